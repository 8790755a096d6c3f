/*
 * Static JPA metamodel for the order placement request item entity, with one typed
 * SingularAttribute per persistent field for writing type-checked Criteria queries. The JPA
 * provider assigns these static fields when the persistence unit starts, so each is null before
 * then. The long fields ccid, customerItemNumber and deliveryGLN appear as Long, because the type
 * parameter must be a reference type. The volatile modifier makes the assigned values visible to
 * every thread.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_OrderPlacementRequestItem.class)
public abstract class BID_OrderPlacementRequestItem_ {

	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> commissionContent;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, Long> deliveryGLN;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, Long> ccid;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, BigDecimal> expectedPrice;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, Date> expectedDeliveryDate;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> onlineReference;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> id;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, Long> customerItemNumber;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> pricelistCode;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> supplierProductId;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, String> customerOrderNumber;
	public static volatile SingularAttribute<BID_OrderPlacementRequestItem, BigDecimal> orderQuantity;

}
