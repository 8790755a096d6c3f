package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
   * Meta model for the entity {@link BID_Config_XRechnung}.
   * 
   */
  @StaticMetamodel(value = BID_Config_XRechnung.class)
  public abstract class BID_Config_XRechnung_ extends AccessData_{

  

  

  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungFtpURL
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungFtpURL;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungFtpPassword
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungFtpPassword;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungFtpDown
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungFtpDown;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungLocalUp
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungLocalUp;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungFtpUp
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungFtpUp;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungFtpUsername
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungFtpUsername;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungEmailAddressUp
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungEmailAddressUp;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungLocalDown
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, String> xrechnungLocalDown;
  /**
   * @see net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung#xrechnungUploadMode
   **/
  public static volatile SingularAttribute<BID_Config_XRechnung, EXRechnungUploadMode> xrechnungUploadMode;

  }
