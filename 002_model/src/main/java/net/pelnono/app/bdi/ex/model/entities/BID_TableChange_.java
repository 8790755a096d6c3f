/*
 * Static JPA metamodel for BID_TableChange, populated by the provider at startup so Criteria
 * queries can filter change records, for example on processed, which the entity sets false in its
 * pre-persist hook.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_TableChange.class)
@SuppressWarnings("all")
public abstract class BID_TableChange_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_TableChange, Boolean> processed;
	public static volatile SingularAttribute<BID_TableChange, Long> ccid;
	public static volatile SingularAttribute<BID_TableChange, OSInterchangeHead> headEntry;
	/**
	 * Compares as EChangeType; the entity's converter stores INSERTORUPDATE or DELETE as strings
	 * in CHANGE_TYPE.
	 */
	public static volatile SingularAttribute<BID_TableChange, EChangeType> changeType;
	public static volatile SingularAttribute<BID_TableChange, String> tableName_field;
	public static volatile SingularAttribute<BID_TableChange, Integer> seq;
}
