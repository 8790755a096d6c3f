/*
 * Static JPA metamodel for BID_XRechnungTaxTotal; the provider fills these attributes so Criteria
 * queries can refer to its fields and relations with type checking, and inherited ones come from
 * BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungTaxTotal.class)
public abstract class BID_XRechnungTaxTotal_ extends BaseSEQ_ {	
	/**
	 * List attribute for the subtotal relation, usable for Criteria joins.
	 */
	public static volatile ListAttribute<BID_XRechnungTaxTotal,BID_XRechnungTaxSubtotal> taxSubtotals;
	
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,java.math.BigDecimal> taxAmount;
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,String> currencyId;
	public static volatile SingularAttribute<BID_XRechnungTaxTotal,Integer> seq;
	
	
}
