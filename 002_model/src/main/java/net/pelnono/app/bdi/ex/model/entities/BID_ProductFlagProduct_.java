/*
 * Static metamodel for BID_ProductFlagProduct, filled by the JPA provider and used for
 * type-checked Criteria paths. Each field name must match an entity attribute exactly for the
 * provider to fill it.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductFlagProduct.class)
public abstract class BID_ProductFlagProduct_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_ProductFlagProduct, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductFlagProduct, Long> ccid;
	public static volatile SingularAttribute<BID_ProductFlagProduct, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductFlagProduct, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductFlagProduct, String> cpc;
	public static volatile SingularAttribute<BID_ProductFlagProduct, BID_ProductFlag> productFlag;
	/**
	 * List-valued attribute typed with BID_ProductFlagProductAttribute, the entity whose product
	 * link points back here. In Criteria queries it is reached with join or fetch rather than get.
	 */
	public static volatile ListAttribute<BID_ProductFlagProduct, BID_ProductFlagProductAttribute> attributes;
	public static volatile SingularAttribute<BID_ProductFlagProduct, String> customerGLN;
	public static volatile ListAttribute<BID_ProductFlagProduct, BID_ProductFlagProductAssortment> assortments;
	public static volatile SingularAttribute<BID_ProductFlagProduct, Integer> seq;
	
}
