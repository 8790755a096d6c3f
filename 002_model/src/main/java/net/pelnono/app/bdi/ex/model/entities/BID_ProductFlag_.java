/*
 * Static metamodel for BID_ProductFlag, filled by the JPA provider and read by Criteria queries.
 * It lists the same bookkeeping attributes as the product metamodels, plus a customer id and a
 * text-typed creation date field.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductFlag.class)
public abstract class BID_ProductFlag_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_ProductFlag, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductFlag, Long> ccid;
	public static volatile SingularAttribute<BID_ProductFlag, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductFlag, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductFlag, String> creationDate_field;
	public static volatile SingularAttribute<BID_ProductFlag, Long> customerId;
	public static volatile SingularAttribute<BID_ProductFlag, String> customerGLN;
	public static volatile SingularAttribute<BID_ProductFlag, Integer> seq;
	/**
	 * Collection attribute for the product rows under a flag. Its element type
	 * BID_ProductFlagProduct has a productFlag attribute in its own metamodel.
	 */
	public static volatile ListAttribute<BID_ProductFlag, BID_ProductFlagProduct> productFlagProducts;
	
}
