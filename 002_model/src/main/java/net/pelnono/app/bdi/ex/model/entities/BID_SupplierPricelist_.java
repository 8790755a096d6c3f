/*
 * JPA static metamodel for BID_SupplierPricelist, giving criteria queries typed attributes that
 * the JPA provider fills when the persistence unit starts and that are null before. Most Date
 * attributes pair with an Integer time attribute, such as validFromDate with validFromTime or
 * onlineToDate with onlineToTime. The flags are Strings.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_SupplierPricelist.class)
public abstract class BID_SupplierPricelist_
		extends BaseSEQ_ {

	/**
	 * Each field name must match the entity's attribute name and type, because the provider binds
	 * these fields by name when it fills them.
	 */
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> publishingFromTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> validFromTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> validToTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> crpricelistFlag;
	public static volatile SingularAttribute<BID_SupplierPricelist, Date> onlineFromDate;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> promotionalPriceToTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> onlineToTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> orderableFlag;

	/**
	 * ccid and supplierId are Long and seq is Integer, the same types as in
	 * BID_SupplierHandlingCharge_.
	 */
	public static volatile SingularAttribute<BID_SupplierPricelist, Long> ccid;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> countryCode;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> pricelistDescription;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> customerSpecificFlag;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> seq;

	public static volatile SingularAttribute<BID_SupplierPricelist, Date> validToDate;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> promotionalPriceFromTime;

	public static volatile SingularAttribute<BID_SupplierPricelist, Date> publishingToDate;
	public static volatile SingularAttribute<BID_SupplierPricelist, Date> promotionalPriceToDate;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> onlineFromTime;

	/**
	 * changeType, processed and headEntry have the same types as in the handling-charge metamodel,
	 * so both entities can be filtered on them the same way.
	 */
	public static volatile SingularAttribute<BID_SupplierPricelist, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierPricelist, Date> publishingFromDate;
	/**
	 * processed is Boolean here, unlike the String flags such as crpricelistFlag, orderableFlag
	 * and customerSpecificFlag.
	 */
	public static volatile SingularAttribute<BID_SupplierPricelist, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierPricelist, OSInterchangeHead> headEntry;

	public static volatile SingularAttribute<BID_SupplierPricelist, Date> promotionalPriceFromDate;

	public static volatile SingularAttribute<BID_SupplierPricelist, Date> validFromDate;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> pricelistCode;
	public static volatile SingularAttribute<BID_SupplierPricelist, String> currencyCode;
	public static volatile SingularAttribute<BID_SupplierPricelist, Integer> publishingToTime;
	public static volatile SingularAttribute<BID_SupplierPricelist, Date> onlineToDate;

}
