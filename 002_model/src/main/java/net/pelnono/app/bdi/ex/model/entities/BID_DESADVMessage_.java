/*
 * Static JPA metamodel for BID_DESADVMessage, filled in by the persistence provider when it
 * initializes. It gives criteria queries typed handles for the message's header fields and for its
 * links to the interchange head and the party entities. It also covers its lists of despatch
 * advice items and reference items. Inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_DESADVMessage.class)
@SuppressWarnings("all")
public abstract class BID_DESADVMessage_ extends BaseSEQ_ {
  
  /**
   * Each date here is a java.util.Date, while the matching time of day is a separate Integer
   * attribute, such as documentTime for documentDate.
   */
  public static volatile SingularAttribute<BID_DESADVMessage, Date> documentDate;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Integer> despatchTime;
  
  /**
   * The party links (seller, supplier, customer, ship-from, ship-to) are single-valued attributes
   * typed with their BID_B_ entities, usable as criteria join paths.
   */
  public static volatile SingularAttribute<BID_DESADVMessage, BID_B_Seller> seller;
  
  public static volatile SingularAttribute<BID_DESADVMessage, BID_B_ShipFrom> shipFrom;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Integer> deliveryTime;
  
  public static volatile SingularAttribute<BID_DESADVMessage, String> documentNumber;
  
  /**
   * An ordered collection of despatch advice items. Each item in turn carries a message attribute
   * pointing to a BID_DESADVMessage.
   */
  public static volatile ListAttribute<BID_DESADVMessage, BID_DESADVDespatchAdviceItem> despatchAdviceItems;
  
  public static volatile SingularAttribute<BID_DESADVMessage, String> shipmentMode;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Boolean> processed;
  
  public static volatile SingularAttribute<BID_DESADVMessage, String> deliveryCondition;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Long> ccid;
  
  public static volatile SingularAttribute<BID_DESADVMessage, OSInterchangeHead> headEntry;
  
  public static volatile SingularAttribute<BID_DESADVMessage, BID_B_Supplier> supplier;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Integer> documentTime;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Date> despatchDate;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Date> deliveryDate;
  
  public static volatile SingularAttribute<BID_DESADVMessage, Integer> seq;
  
  public static volatile SingularAttribute<BID_DESADVMessage, BID_B_Customer> customer;
  
  public static volatile SingularAttribute<BID_DESADVMessage, BID_B_ShipTo> shipTo;
  
  public static volatile ListAttribute<BID_DESADVMessage, BID_DESADVReferenceListItem> referenceItems;
}
