package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The JPA provider fills these fields when the persistence unit starts; before that they are null.
 * Primitive entity fields appear as their wrapper types (Boolean, Long, Integer). Typical use is
 * type-safe paths in criteria queries, such as root.get(BID_XRechnungCharge_.amount), which keep
 * compiling checks on attribute names and types.
 */
@StaticMetamodel(BID_XRechnungCharge.class)
public abstract class BID_XRechnungCharge_ extends BaseSEQ_ {
  /**
  * The attribute representing the 'reason' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, String> reason;
  /**
  * The attribute representing the 'amount' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, BigDecimal> amount;
  /**
  * The attribute representing the 'taxSchemeId' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, String> taxSchemeId;
  /**
  * The attribute representing the 'categoryCode' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, String> categoryCode;
  /**
  * The attribute representing the 'percent' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, BigDecimal> percent;
  /**
  * The attribute representing the 'baseAmount' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, BigDecimal> baseAmount;
  /**
  * The attribute representing the 'processed' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, Boolean> processed;
  /**
  * The attribute representing the 'multiplierFactor' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, BigDecimal> multiplierFactor;
  /**
  * The attribute representing the 'ccid' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, Long> ccid;
  /**
  * The attribute representing the 'xRechnung' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, net.pelnono.app.bdi.ex.model.entities.BID_XRechnung> xRechnung;
  /**
  * The attribute representing the 'taxPercent' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, BigDecimal> taxPercent;
  /**
  * The attribute representing the 'reasonCode' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, String> reasonCode;
  /**
  * The attribute representing the 'seq' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, Integer> seq;
  /**
  * The attribute representing the 'taxCategoryId' property for the 'BID_XRechnungCharge' entity
  */
	public static volatile SingularAttribute<BID_XRechnungCharge, String> taxCategoryId;
}
