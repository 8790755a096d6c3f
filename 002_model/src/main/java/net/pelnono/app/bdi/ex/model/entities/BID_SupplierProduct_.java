/*
 * Static JPA metamodel for BID_SupplierProduct, giving Criteria queries compile-checked handles to
 * each persistent attribute along with its Java type. The provider fills the volatile static
 * fields at startup, so they read as null before the persistence unit is initialized. BaseSEQ_
 * supplies the handles for the inherited base attributes.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The annotation ties these handles to BID_SupplierProduct; each field name must equal an entity
 * attribute name to be populated.
 */
@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.class)
@SuppressWarnings("all")
public abstract class BID_SupplierProduct_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_SupplierProduct, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierProduct, String> consumerDeliveryOption;
	/**
	 * Types differ across similar-looking attributes: logisticPartner, packageUnit,
	 * handlingChargeParty and invoicingParty are Integer, while blocked_WWS, expirationFlag and
	 * deliveryDate are String, so predicates must pass values of exactly those types.
	 */
	public static volatile SingularAttribute<BID_SupplierProduct, Integer> logisticPartner;
	public static volatile SingularAttribute<BID_SupplierProduct, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierProduct, Integer> packageUnit;
	public static volatile SingularAttribute<BID_SupplierProduct, String> blocked_WWS;
	public static volatile SingularAttribute<BID_SupplierProduct, String> supplierProductId;
	public static volatile SingularAttribute<BID_SupplierProduct, String> packageUnitMantatory;
	/**
	 * processed is the only Boolean attribute here, so it can go straight into
	 * CriteriaBuilder.isTrue or isFalse.
	 */
	public static volatile SingularAttribute<BID_SupplierProduct, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierProduct, String> positionTypeCode;
	public static volatile SingularAttribute<BID_SupplierProduct, String> bonusCode;
	public static volatile SingularAttribute<BID_SupplierProduct, String> reverseCharge;
	public static volatile SingularAttribute<BID_SupplierProduct, String> discountableFlag;
	public static volatile SingularAttribute<BID_SupplierProduct, Long> ccid;
	/**
	 * Relationship handle to OSInterchangeHead, usable with join or get to filter on the head
	 * entry's own attributes.
	 */
	public static volatile SingularAttribute<BID_SupplierProduct, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierProduct, String> countryCode;
	public static volatile SingularAttribute<BID_SupplierProduct, String> cpc;
	public static volatile SingularAttribute<BID_SupplierProduct, Integer> handlingChargeParty;
	public static volatile SingularAttribute<BID_SupplierProduct, String> blocked_Webshop;
	public static volatile SingularAttribute<BID_SupplierProduct, String> expirationFlag;
	public static volatile SingularAttribute<BID_SupplierProduct, Integer> invoicingParty;
	public static volatile SingularAttribute<BID_SupplierProduct, String> deliveryDate;
	public static volatile SingularAttribute<BID_SupplierProduct, String> businessCaseCode;
	public static volatile SingularAttribute<BID_SupplierProduct, Integer> seq;
}
