/*
 * Declares the JPA static metamodel for the OSInterchangeHead entity. Its scalar attributes
 * describe a request and its progress, such as requestURL, httpVerb, requestType, status,
 * errorMessage and callingUser. Its list attributes describe the associated BID_ record
 * collections and the request payloads. The persistence provider assigns these static fields when
 * the persistence unit starts, and Criteria API queries use them to filter heads or join from a
 * head into its records. BID_XRechnung_.headEntry points back at this entity, matching the
 * xRechnungItems list here.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Abstract with no instances. Field names must equal the persistent attribute names of
 * OSInterchangeHead for the provider to assign them, so entity renames must be mirrored here.
 */
@StaticMetamodel(OSInterchangeHead.class)
public abstract class OSInterchangeHead_ extends BaseSEQ_ {

	/**
	 * Joining several list associations in one query multiplies the result rows. For example, a
	 * head with 3 suppliers and 4 invoices yields 3 × 4 = 12 rows when both lists are joined.
	 */
	public static volatile ListAttribute<OSInterchangeHead, BID_Supplier> suppliers;
	public static volatile ListAttribute<OSInterchangeHead, BID_OrderPlacementReply> orderPlacementReplies;
	public static volatile ListAttribute<OSInterchangeHead, BID_OrderPlacementRequest> orderPlacementRequests;
	public static volatile ListAttribute<OSInterchangeHead, BID_CustomerPartyRole> customerpartyroles;
	public static volatile SingularAttribute<OSInterchangeHead, String> program;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierHandlingCharge> supplierHandlingCharges;
	/**
	 * The status change moment is split between statusChangeDate, a Date, and statusChangeTime, an
	 * Integer, so ordering by that moment needs both paths in orderBy.
	 */
	public static volatile SingularAttribute<OSInterchangeHead, Date> statusChangeDate;
	public static volatile ListAttribute<OSInterchangeHead, BID_SalesReportRequest> salesReportRequests;
	public static volatile ListAttribute<OSInterchangeHead, BID_GoodsSector> goodsSectors;
	public static volatile ListAttribute<OSInterchangeHead, BID_Invoice> invoices;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierFlagAuthorisation> supplierFlagAuthorisations;
	public static volatile ListAttribute<OSInterchangeHead, BID_BusinessCase> businessCases;
	public static volatile ListAttribute<OSInterchangeHead, BID_ReportErrorHead> reportErrorHeads;
	public static volatile ListAttribute<OSInterchangeHead, BID_DESADVMessage> desadvMessages;
	public static volatile ListAttribute<OSInterchangeHead, BID_InventoryReportRequest> inventoryReportRequests;
	public static volatile SingularAttribute<OSInterchangeHead, String> resultType;
	public static volatile SingularAttribute<OSInterchangeHead, Integer> statusChangeTime;
	public static volatile ListAttribute<OSInterchangeHead, BID_TableChange> tableChanges;
	/**
	 * Enum-typed attributes such as originFormat, status, httpVerb and requestType are compared
	 * with constants, e.g. cb.equal(root.get(OSInterchangeHead_.status),
	 * EInterchangeStatus.dataPersisted).
	 */
	public static volatile SingularAttribute<OSInterchangeHead, EOriginFormat> originFormat;
	public static volatile ListAttribute<OSInterchangeHead, BID_Country> countries;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductFlag> productflags;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductUnitEAN> productuniteans;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierProduct> supplierProducts;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierProductFlag> supplierProductFlags;
	public static volatile SingularAttribute<OSInterchangeHead, String> callingUser;
	public static volatile ListAttribute<OSInterchangeHead, BID_UnitISO> unitISOs;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductGroup> productGroups;
	public static volatile ListAttribute<OSInterchangeHead, BID_Condition> conditions;
	/**
	 * EInterchangeStatus has no separate error flag, so selecting failed heads means listing the
	 * error constants in a cb.in predicate, e.g. errorOnHeadCreate through errorOnDataUpload.
	 */
	public static volatile SingularAttribute<OSInterchangeHead, EInterchangeStatus> status;
	public static volatile ListAttribute<OSInterchangeHead, BID_MasitconClickCostEntry> masitconClickCostEntries;
	public static volatile ListAttribute<OSInterchangeHead, BID_AgeRatingSchema> ageRatingSchemas;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierProductPrice> supplierProductPrices;
	/**
	 * payloads lists OSInterchangeRequestPayload rows; it is the one collection here whose element
	 * type is not a BID_ entity.
	 */
	public static volatile ListAttribute<OSInterchangeHead, OSInterchangeRequestPayload> payloads;
	public static volatile ListAttribute<OSInterchangeHead, BID_PricelistType> pricelistTypes;
	public static volatile ListAttribute<OSInterchangeHead, BID_GoodsReceiptReportRequest> goodsReceiptReportRequests;
	public static volatile SingularAttribute<OSInterchangeHead, String> callVersion;
	public static volatile ListAttribute<OSInterchangeHead, BID_PricelistAvailabilityEntry> pricelistAvailabilityEntries;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductUnit> productunits;
	public static volatile ListAttribute<OSInterchangeHead, BID_Product> products;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductComponent> productcomponents;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductAgeRating> productageratings;
	public static volatile SingularAttribute<OSInterchangeHead, Long> ccid;
	public static volatile SingularAttribute<OSInterchangeHead, EHTTPVerb> httpVerb;
	public static volatile SingularAttribute<OSInterchangeHead, String> requestURL;
	public static volatile ListAttribute<OSInterchangeHead, BID_Customer> customers;
	public static volatile ListAttribute<OSInterchangeHead, BID_VAT> vats;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierPricelist> supplierPricelists;
	public static volatile SingularAttribute<OSInterchangeHead, Integer> seq;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierProductOrderable> supplierProductsOrderable;
	public static volatile ListAttribute<OSInterchangeHead, BID_Brand> brands;
	public static volatile SingularAttribute<OSInterchangeHead, ERequestType> requestType;
	public static volatile ListAttribute<OSInterchangeHead, BID_Bonus> boni;
	public static volatile SingularAttribute<OSInterchangeHead, String> errorMessage;
	public static volatile ListAttribute<OSInterchangeHead, BID_ActiveShopProduct> activeShopProducts;
	public static volatile ListAttribute<OSInterchangeHead, BID_CRDATAHead> crdataheads;
	/**
	 * processed is a Boolean, so a null value matches neither cb.isTrue nor cb.isFalse and needs
	 * cb.isNull to be selected.
	 */
	public static volatile SingularAttribute<OSInterchangeHead, Boolean> processed;
	public static volatile ListAttribute<OSInterchangeHead, BID_ProductPrice> productprices;
	public static volatile ListAttribute<OSInterchangeHead, BID_FlagType> flagTypes;
	public static volatile ListAttribute<OSInterchangeHead, BID_XRechnung> xRechnungItems;
	public static volatile ListAttribute<OSInterchangeHead, BID_SupplierFlag> supplierFlags;
	public static volatile ListAttribute<OSInterchangeHead, BID_EbayBlacklistEntry> eBayBlacklistEntries;

}
