/*
 * Typed metamodel handles for BID_Country's attributes, one per persistent field, for building
 * criteria queries that refer to attributes without string names. The persistence provider fills
 * these volatile fields when the unit starts, and they are null before then.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The static metamodel for the BID_Country entity.
 */
@StaticMetamodel(BID_Country.class)
public abstract class BID_Country_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_Country, Boolean> processed;
	public static volatile SingularAttribute<BID_Country, String> countryDescription;
	public static volatile SingularAttribute<BID_Country, Long> ccid;
	public static volatile SingularAttribute<BID_Country, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Country, String> countryCode;
	public static volatile SingularAttribute<BID_Country, EChangeType> changeType;
	public static volatile SingularAttribute<BID_Country, Integer> seq;

}
