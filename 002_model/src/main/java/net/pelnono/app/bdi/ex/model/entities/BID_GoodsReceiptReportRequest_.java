/*
 * Static JPA metamodel for BID_GoodsReceiptReportRequest, filled by the provider at startup and
 * null before that. Each column and headEntry is a SingularAttribute, while requestItems is a
 * ListAttribute because the entity holds its children in a java.util.List; a Criteria join over it
 * yields item paths.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_GoodsReceiptReportRequest.class)
public abstract class BID_GoodsReceiptReportRequest_ {

	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, Boolean> processed;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, Long> receiverILN;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, Long> ccid;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, OSInterchangeHead> headEntry;
	public static volatile ListAttribute<BID_GoodsReceiptReportRequest, BID_GoodsReceiptReportRequestItem> requestItems;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, String> id;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, Long> senderILN;
	public static volatile SingularAttribute<BID_GoodsReceiptReportRequest, Long> customerILN;

}
