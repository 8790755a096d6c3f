/*
 * Static JPA metamodel for the BID_CRDATAProduct entity. It adds typed attributes for the
 * processed flag, CCID, cpc, module reference, validity dates and seq to those inherited from
 * BaseSEQ_. The JPA provider fills the volatile static fields at startup so Criteria queries can
 * name attributes without string literals.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATAProduct.class)
public abstract class BID_CRDATAProduct_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_CRDATAProduct, Boolean> processed;
	public static volatile SingularAttribute<BID_CRDATAProduct, Long> ccid;
	public static volatile SingularAttribute<BID_CRDATAProduct, String> cpc;
	public static volatile SingularAttribute<BID_CRDATAProduct, BID_CRDATAModule> module_ref;
	public static volatile SingularAttribute<BID_CRDATAProduct, Date> validFrom;
	public static volatile SingularAttribute<BID_CRDATAProduct, Integer> seq;
	public static volatile SingularAttribute<BID_CRDATAProduct, Date> validTo;
}
