/*
 * Static JPA metamodel for the feedback area entity, extending the base metamodel with one typed
 * attribute per mapped field. Criteria queries use these attributes to refer to the fields without
 * string names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/** 
 * The canonical metamodel for type <code>{@link net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea}</code>
*/ 
@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.class)
@SuppressWarnings("all")
public abstract class BID_OrderPlacementFeedbackArea_  extends BaseSEQ_ {
	/**
	 * These fields are null until the persistence provider fills them in when the unit starts, so
	 * they are only usable after that point.
	 */
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, Boolean> processed;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, String> messageText;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, Long> ccid;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, Long> customerItemNumber;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, BID_OrderPlacementReply> reply;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, String> customerOrderNumber;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, Integer> seq;
	public static volatile SingularAttribute<BID_OrderPlacementFeedbackArea, String> messageReturnCode;
}
