/*
 * Holds the JPA static metamodel for BID_CRDATAModule: one typed attribute handle per persisted
 * field, which the persistence provider fills in at startup so criteria queries can name module
 * fields without string literals.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATAModule.class)
public abstract class BID_CRDATAModule_ extends BaseSEQ_ {

	/**
	 * Head is a single-valued reference, so queries reach its fields through a join or path on it.
	 */
	public static volatile SingularAttribute<BID_CRDATAModule, BID_CRDATAHead> head;
	public static volatile SingularAttribute<BID_CRDATAModule, Boolean> processed;
	public static volatile SingularAttribute<BID_CRDATAModule, Long> supplierId;
	public static volatile SingularAttribute<BID_CRDATAModule, Long> ccid;
	public static volatile SingularAttribute<BID_CRDATAModule, String> moduleName;
	public static volatile SingularAttribute<BID_CRDATAModule, String> description;
	public static volatile SingularAttribute<BID_CRDATAModule, Date> validFrom;
	public static volatile SingularAttribute<BID_CRDATAModule, Integer> seq;
	public static volatile SingularAttribute<BID_CRDATAModule, Date> validTo;
	/**
	 * Products is a list attribute and needs a join in criteria queries.
	 */
	public static volatile ListAttribute<BID_CRDATAModule, BID_CRDATAProduct> products;

}
