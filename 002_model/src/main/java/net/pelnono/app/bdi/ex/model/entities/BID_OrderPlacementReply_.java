/*
 * Static JPA metamodel for BID_OrderPlacementReply, with one attribute per persistent field on top
 * of those inherited from BaseSEQ_. The JPA provider fills these static fields at startup, and
 * criteria queries use them to name attributes with checked types. Primitive fields such as ccid
 * and processed appear under their boxed types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_OrderPlacementReply.class)
public abstract class BID_OrderPlacementReply_ extends BaseSEQ_   {

	public static volatile SingularAttribute<BID_OrderPlacementReply, Long> supplierId;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Date> expectedDeliveryDate;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Long> customerGLN;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Long> customerItemNumber;
	public static volatile SingularAttribute<BID_OrderPlacementReply, String> supplierProductId;
	public static volatile SingularAttribute<BID_OrderPlacementReply, String> customerOrderNumber;
	public static volatile SingularAttribute<BID_OrderPlacementReply, BigDecimal> confirmedQuantity;
	public static volatile SingularAttribute<BID_OrderPlacementReply, BigDecimal> orderQuantity;
	/**
	 * feedbackItems is the only collection here, so it is a ListAttribute whose element type is
	 * the feedback item entity.
	 */
	public static volatile ListAttribute<BID_OrderPlacementReply, BID_OrderPlacementFeedbackArea> feedbackItems;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Boolean> processed;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Long> ccid;
	public static volatile SingularAttribute<BID_OrderPlacementReply, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_OrderPlacementReply, Integer> seq;

}
