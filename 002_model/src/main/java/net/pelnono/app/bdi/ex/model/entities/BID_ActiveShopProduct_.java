/*
 * Typed JPA static metamodel for BID_ActiveShopProduct, used to build type-checked criteria
 * queries without string attribute names. Attributes from the BaseSEQ base come through BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The persistence provider fills these static fields when the persistence unit starts, so they
 * stay null until then.
 */
@StaticMetamodel(BID_ActiveShopProduct.class)
public abstract class BID_ActiveShopProduct_ extends BaseSEQ_ {
	/**
	 * Primitive entity fields appear here as wrapper types, such as boolean to Boolean and float
	 * to Float.
	 */
	public static volatile SingularAttribute<BID_ActiveShopProduct, Boolean> field_online;
	public static volatile SingularAttribute<BID_ActiveShopProduct, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ActiveShopProduct, String> deeplink;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Integer> localStock;
	public static volatile SingularAttribute<BID_ActiveShopProduct, String> customerGLN;
	public static volatile SingularAttribute<BID_ActiveShopProduct, String> promotionID;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Boolean> processed;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Long> ccid;
	/**
	 * Refers to the lazily loaded many-to-one head entry, so queries can join or filter on it.
	 */
	public static volatile SingularAttribute<BID_ActiveShopProduct, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Float> price;
	public static volatile SingularAttribute<BID_ActiveShopProduct, String> cpc;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Integer> availabilityCentralWarehouse;
	public static volatile SingularAttribute<BID_ActiveShopProduct, Integer> seq;
}
