/*
 * Static JPA metamodel for BID_Condition, declaring typed attributes for its processed flag, CCID,
 * condition code, description and type code, change type, head entry link and seq, on top of those
 * inherited from BaseSEQ_. The provider sets these volatile static fields so Criteria queries can
 * refer to the attributes in a type-checked way.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_Condition.class)
public abstract class BID_Condition_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_Condition, Boolean> processed;
	public static volatile SingularAttribute<BID_Condition, Long> ccid;
	public static volatile SingularAttribute<BID_Condition, String> conditionTypeCode;
	public static volatile SingularAttribute<BID_Condition, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Condition, EChangeType> changeType;
	public static volatile SingularAttribute<BID_Condition, String> conditionDescription;
	public static volatile SingularAttribute<BID_Condition, Integer> seq;
	public static volatile SingularAttribute<BID_Condition, String> conditionCode;
}
