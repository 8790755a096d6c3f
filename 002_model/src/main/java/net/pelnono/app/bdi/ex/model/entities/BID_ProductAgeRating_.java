/*
 * JPA static metamodel for BID_ProductAgeRating: the provider fills these static fields when the
 * persistence unit initialises, so Criteria queries can name attributes type-safely, e.g.
 * BID_ProductAgeRating_.processed; inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductAgeRating.class)
public abstract class BID_ProductAgeRating_ extends BaseSEQ_ {

	/**
	 * Primitive entity fields appear with wrapper types here, e.g. boolean processed as Boolean.
	 */
	public static volatile SingularAttribute<BID_ProductAgeRating, Boolean> processed;
	
	public static volatile SingularAttribute<BID_ProductAgeRating, Long> ccid;
	
	public static volatile SingularAttribute<BID_ProductAgeRating, OSInterchangeHead> headEntry;
	
	
	public static volatile SingularAttribute<BID_ProductAgeRating, EChangeType> changeType;
	
	public static volatile SingularAttribute<BID_ProductAgeRating, java.lang.String> cpc;
	
	public static volatile SingularAttribute<BID_ProductAgeRating, java.lang.String> schema_field;
	
	public static volatile SingularAttribute<BID_ProductAgeRating, Integer> value_field;
	
	
	
	public static volatile SingularAttribute<BID_ProductAgeRating, Integer> seq;
	

}
