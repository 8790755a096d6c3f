/*
 * Declares the JPA static metamodel for BID_SupplierProductOrderable, with one typed attribute for
 * each persistent field, for building type-checked criteria queries. It extends BaseSEQ_, so
 * attributes of the base entity are reachable through the same class.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Abstract and never instantiated. The provider fills the static fields when the persistence unit
 * starts, so they are null before that.
 */
@StaticMetamodel(BID_SupplierProductOrderable.class)
public abstract class BID_SupplierProductOrderable_ extends BaseSEQ_ {
	/**
	 * Volatile, so values written by the initialising thread are visible to threads that build
	 * queries.
	 */
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> blockedWebshop;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> consumerDeliveryOption;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Long> logisticPartner;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> promotionSalesOption;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> supplierProductId;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> businessCase;
	/**
	 * Primitive columns appear with wrapper types such as Boolean, Long, Float and Integer,
	 * because generic type arguments cannot be primitives.
	 */
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Long> ccid;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> stockIndicator;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Float> price;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> cpc;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Long> customerId;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> pricelistCode;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, String> blockedWWS;
	public static volatile SingularAttribute<BID_SupplierProductOrderable, Integer> seq;
}
