/*
 * JPA static metamodel for BID_XRechnungAllowance, with one typed SingularAttribute per persistent
 * field, inherited base attributes from BaseSEQ_, and use in type-safe Criteria queries; the
 * persistence provider fills these static fields when the unit initialises.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungAllowance.class)
public abstract class BID_XRechnungAllowance_ extends BaseSEQ_ {

	/**
	 * Primitive entity fields appear with wrapper types (processed as Boolean, ccid as Long, seq
	 * as Integer), and xRechnung is typed as the parent entity so queries can join through it.
	 */
	public static volatile SingularAttribute<BID_XRechnungAllowance, String> reason;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BigDecimal> amount;
	public static volatile SingularAttribute<BID_XRechnungAllowance, String> taxSchemeId;
	public static volatile SingularAttribute<BID_XRechnungAllowance, String> categoryCode;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BigDecimal> baseAmount;
	public static volatile SingularAttribute<BID_XRechnungAllowance, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BigDecimal> multiplierFactor;
	public static volatile SingularAttribute<BID_XRechnungAllowance, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungAllowance, BigDecimal> taxPercent;
	public static volatile SingularAttribute<BID_XRechnungAllowance, String> reasonCode;
	public static volatile SingularAttribute<BID_XRechnungAllowance, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungAllowance, String> taxCategoryId;
}
