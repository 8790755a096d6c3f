/*
 * Declares the JPA static metamodel for BID_XRechnungLogisticsServiceCharge: one SingularAttribute
 * per mapped field, typed with boxed Java types, for type-safe Criteria queries. The persistence
 * provider fills these static volatile fields when the unit starts, so they stay null until then.
 * Their names must match the entity's field names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungLogisticsServiceCharge.class)
public abstract class BID_XRechnungLogisticsServiceCharge_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, String> reason;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BigDecimal> amount;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, Boolean> charge;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, String> categoryCode;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BigDecimal> baseAmount;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BigDecimal> multiplierFactor;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, Long> ccid;
	/**
	 * Typed with the parent entity, so Criteria queries can join or filter on the owning invoice.
	 */
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, BigDecimal> taxPercent;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, String> reasonCode;
	public static volatile SingularAttribute<BID_XRechnungLogisticsServiceCharge, Integer> seq;

}
