/*
 * Static JPA metamodel for BID_InventoryReportRequest, with one typed handle per persistent
 * attribute. The provider assigns these fields at startup, and Criteria queries use them to refer
 * to the request's columns and associations.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_InventoryReportRequest.class)
public abstract class BID_InventoryReportRequest_ {

	public static volatile SingularAttribute<BID_InventoryReportRequest, Boolean> processed;
	public static volatile SingularAttribute<BID_InventoryReportRequest, Long> receiverILN;
	public static volatile SingularAttribute<BID_InventoryReportRequest, Long> ccid;
	public static volatile SingularAttribute<BID_InventoryReportRequest, OSInterchangeHead> headEntry;
	/**
	 * A ListAttribute because requestItems is a List, so a Criteria query reaches the items
	 * through a join rather than through get.
	 */
	public static volatile ListAttribute<BID_InventoryReportRequest, BID_InventoryReportRequestItem> requestItems;
	public static volatile SingularAttribute<BID_InventoryReportRequest, String> id;
	public static volatile SingularAttribute<BID_InventoryReportRequest, Long> senderILN;
	public static volatile SingularAttribute<BID_InventoryReportRequest, Date> referenceDate;
	public static volatile SingularAttribute<BID_InventoryReportRequest, Long> customerILN;

}
