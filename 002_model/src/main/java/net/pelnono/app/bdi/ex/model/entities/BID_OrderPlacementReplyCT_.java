/*
 * Static JPA metamodel for BID_OrderPlacementReplyCT. The provider fills these static fields when
 * the persistence unit starts, and Criteria queries use them to name attributes with type checks,
 * for example root.get(BID_OrderPlacementReplyCT_.orderQuantity). Until then each field is null.
 * Attributes declared in BaseSEQ are reached through BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_OrderPlacementReplyCT.class)
public abstract class BID_OrderPlacementReplyCT_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_ {
 		
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> head;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,BigDecimal> supplierId;
     	
	/**
	 * Typed as Long, the wrapper of the primitive ccid field, since attribute types cannot be
	 * primitives; seq below uses Integer for the same reason.
	 */
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,java.lang.Long> ccid;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,Date> expectedDeliveryDate;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,BigDecimal> customerGLN;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,BigDecimal> customerItemNumber;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,java.lang.String> supplierProductId;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,java.lang.String> customerOrderNumber;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,BigDecimal> confirmedQuantity;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,java.lang.Integer> seq;
     	
	public static volatile SingularAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,BigDecimal> orderQuantity;
     	
	/**
	 * A ListAttribute, so a join on feedbackItems yields BID_FeedbackAreaCT elements.
	 */
	public static volatile ListAttribute<net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT,net.pelnono.app.bdi.ex.model.entities.BID_FeedbackAreaCT> feedbackItems;
     
}
