/*
 * JPA static metamodel for BID_FlagType, giving typed attribute handles for criteria queries over
 * its columns.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The persistence provider fills these volatile fields when it starts; until then each is null, so
 * criteria code must run after initialization.
 */
@StaticMetamodel(BID_FlagType.class)
public abstract class BID_FlagType_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_FlagType, Boolean> processed;
	public static volatile SingularAttribute<BID_FlagType, String> flagTypeCode;
	public static volatile SingularAttribute<BID_FlagType, String> flagTypeDescription;
	public static volatile SingularAttribute<BID_FlagType, Long> ccid;
	public static volatile SingularAttribute<BID_FlagType, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_FlagType, net.pelnono.app.bdi.ex.model.entities.EChangeType> changeType;
	public static volatile SingularAttribute<BID_FlagType, Integer> seq;

}
