/*
 * Static JPA metamodel for BID_GoodsReceiptReportRequestItem: one typed attribute handle per
 * persistent attribute, used to build type-checked Criteria queries instead of passing attribute
 * names as strings. The fields stay null until the JPA provider fills them when the persistence
 * unit initializes, so reading them earlier gives null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_GoodsReceiptReportRequestItem.class)
public abstract class BID_GoodsReceiptReportRequestItem_ {

	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> supplierName;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Long> itemNumber;
	/**
	 * The only entity-valued attribute here; it points back to the owning request, so a path from
	 * an item can reach BID_GoodsReceiptReportRequest attributes with type checking.
	 */
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, BID_GoodsReceiptReportRequest> request;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Long> supplierId;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> producerProductId;
	/**
	 * Receipt date and receipt time are separate attributes, a Date and an Integer, so a query
	 * filtering on a moment must constrain both paths.
	 */
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Date> receiptDate;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> crFlag;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productDescription2;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Boolean> processed;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> itemId;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productDescription1;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productCode;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productGroupCode;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productDescription3;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> brandDescription;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Integer> receiptTime;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Long> ccid;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> productGroupDescription;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> eanCode;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> cpc;
	/**
	 * Float-typed, so Criteria comparisons on the received quantity take Float or numeric
	 * expressions.
	 */
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Float> receivedQuantity;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> unitCode;
	/**
	 * The id is String-typed, as in BID_GoodsReceiptReportRequest_.
	 */
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, String> id;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequestItem, Long> deliveryNoteNumber;

}
