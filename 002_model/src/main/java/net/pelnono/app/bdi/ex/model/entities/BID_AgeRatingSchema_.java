/*
 * Static JPA metamodel for BID_AgeRatingSchema, with one typed attribute per persistent field for
 * type-safe Criteria queries. The attributes from BaseSEQ_ are inherited.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_AgeRatingSchema.class)
public abstract class BID_AgeRatingSchema_ extends BaseSEQ_ {
	/**
	 * Primitive fields appear as wrapper types, for example boolean processed as Boolean.
	 */
	public static volatile SingularAttribute<BID_AgeRatingSchema, Boolean> processed;
	public static volatile SingularAttribute<BID_AgeRatingSchema, Long> ccid;
	public static volatile SingularAttribute<BID_AgeRatingSchema, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_AgeRatingSchema, EChangeType> changeType;
	public static volatile SingularAttribute<BID_AgeRatingSchema, String> schema_field;
	public static volatile SingularAttribute<BID_AgeRatingSchema, Integer> value_field;
	public static volatile SingularAttribute<BID_AgeRatingSchema, Integer> seq;
}
