/*
 * Static JPA metamodel for BID_InventoryReportRequestItem, with one typed attribute handle per
 * persistent field. The JPA provider fills these static fields when the persistence unit starts,
 * so Criteria queries can name attributes with checked types instead of strings. Until that
 * happens, each field is null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_InventoryReportRequestItem.class)
public abstract class BID_InventoryReportRequestItem_ {

	/**
	 * Volatile, so handles written by the provider during startup are visible to query code
	 * running on other threads.
	 */
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Long> itemNumber;
	/**
	 * A singular attribute because each item refers to at most one request; it is the inverse side
	 * of the request's requestItems list.
	 */
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, BID_InventoryReportRequest> request;
	/**
	 * Quantities, prices and stock figures are declared as Float, so a Criteria expression on them
	 * compares floating-point values.
	 */
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> stockInTransitQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> salesPrice;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> stockQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> netPrice;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> netPurchasePrice;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> openQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productDescription2;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> stockValue;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productDescription1;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productGroupCode;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productDescription3;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> brandDescription;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> averageTimeOnStock;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Long> ccid;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productGroupDescription;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> eanCode;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> cpc;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> unitCode;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> id;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> issueQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> producerProductId;
	/**
	 * Only a Date typed handle is given here, so this metamodel does not tell whether the time of
	 * day is kept.
	 */
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Date> lastGoodsReceiptDate;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> stockTurnover;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> crFlag;
	/**
	 * Boolean handle for the item's processed flag, usable in Criteria predicates such as
	 * equal(root.get(processed), false).
	 */
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Boolean> processed;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> productCode;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> receivedQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> backlogQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, Float> stockInDeliveryQuantity;
	public static volatile SingularAttribute<BID_InventoryReportRequestItem, String> currencyCode;

}
