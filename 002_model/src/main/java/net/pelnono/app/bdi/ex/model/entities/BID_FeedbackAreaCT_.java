/*
 * JPA static metamodel for BID_FeedbackAreaCT: the persistence provider fills each static
 * attribute when the metamodel initializes, so criteria queries can refer to entity fields
 * type-safely, for example BID_FeedbackAreaCT_.ccid as a Long path.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_FeedbackAreaCT.class)
public abstract class BID_FeedbackAreaCT_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_FeedbackAreaCT, String> messageText;
	public static volatile SingularAttribute<BID_FeedbackAreaCT, Long> ccid;
	public static volatile SingularAttribute<BID_FeedbackAreaCT, BID_OrderPlacementReplyCT> reply;
	public static volatile SingularAttribute<BID_FeedbackAreaCT, Integer> customerOrderNumber;
	public static volatile SingularAttribute<BID_FeedbackAreaCT, Integer> seq;
	public static volatile SingularAttribute<BID_FeedbackAreaCT, String> messageReturnCode;
}
