/*
 * Static JPA metamodel for BID_XRechnungTaxSubtotal, with one typed attribute per persistent
 * field. The provider fills these fields at runtime so criteria queries can refer to attributes
 * such as taxAmount without string names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_XRechnungTaxSubtotal.class)
public abstract class BID_XRechnungTaxSubtotal_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_ {

	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.math.BigDecimal> taxableAmount;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.lang.String> excemptionReason;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.lang.String> taxSchemeId;
	/**
	 * Typed handle for the many-to-one link, usable in criteria joins or filters on the owning
	 * total.
	 */
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,BID_XRechnungTaxTotal> taxTotal;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.lang.String> excemptionReasonCode;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.math.BigDecimal> taxAmount;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.math.BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungTaxSubtotal,java.lang.String> taxCategoryId;
}
