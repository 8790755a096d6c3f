/*
 * Typed static metamodel for the BID_SupplierProductPrice entity. The JPA provider assigns each
 * static field when the persistence unit starts. Criteria queries then name attributes through
 * these fields instead of strings. A field whose name does not match an entity attribute is left
 * null, and attributes inherited from BaseSEQ come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Binds this class to its entity; the provider fills only metamodel classes whose annotated target
 * matches a managed type.
 */
@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.class)
@SuppressWarnings("all")
public abstract class BID_SupplierProductPrice_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_SupplierProductPrice, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Integer> validFromTime;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Integer> validToTime;
	/**
	 * Typed as EChangeType, so Criteria comparisons must pass enum constants rather than their
	 * stored text.
	 */
	public static volatile SingularAttribute<BID_SupplierProductPrice, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> promotionSalesOption;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Integer> quantityFrom;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> supplierProductId;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> conditionCode;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> pricelistTypeCode;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Long> ccid;
	/**
	 * A single-valued reference to OSInterchangeHead, so it can serve as a join or path target,
	 * not only as a column value.
	 */
	public static volatile SingularAttribute<BID_SupplierProductPrice, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> countryCode;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Float> price;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Long> customerId;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Date> validFromDate;
	public static volatile SingularAttribute<BID_SupplierProductPrice, String> pricelistCode;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Integer> seq;
	public static volatile SingularAttribute<BID_SupplierProductPrice, Date> validToDate;
}
