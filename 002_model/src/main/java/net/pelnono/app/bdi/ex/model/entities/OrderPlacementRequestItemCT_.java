/*
 * Holds static, typed references to the attributes of OrderPlacementRequestItemCT for JPA Criteria
 * queries, one for each mapped field of that entity. The provider fills them at startup, and
 * before then they are null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(value=OrderPlacementRequestItemCT.class)
public abstract class OrderPlacementRequestItemCT_ {

	public static volatile SingularAttribute<OrderPlacementRequestItemCT, String> commissionContent;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, BigDecimal> deliveryGLN;
	/**
	 * Typed Long although the entity field is a primitive long, because the type argument must be
	 * a reference type; queries see this attribute as Long.
	 */
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, Long> ccid;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, BigDecimal> expectedPrice;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, Date> expectedDeliveryDate;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, String> onlineReference;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, String> id;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, BigDecimal> customerItemNumber;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, String> pricelistCode;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, String> supplierProductId;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, BigDecimal> customerOrderNumber;
	public static volatile SingularAttribute<OrderPlacementRequestItemCT, BigDecimal> orderQuantity;

}
