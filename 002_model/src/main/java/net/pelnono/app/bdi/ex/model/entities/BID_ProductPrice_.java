/*
 * Static JPA metamodel for BID_ProductPrice, used to build type-safe criteria queries. It has one
 * typed attribute per field mapped in that class, and the inherited ones come from BaseSEQ_.
 * Primitive fields appear with their wrapper types, for example Integer for seq and Float for
 * price. The JPA provider fills these fields when it starts, and they stay null until then.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductPrice.class)
public abstract class BID_ProductPrice_ extends BaseSEQ_ {

	/**
	 * Declared volatile so values the provider assigns during startup are visible to other
	 * threads.
	 */
	public static volatile SingularAttribute<BID_ProductPrice, Integer> validFromTime;
	public static volatile SingularAttribute<BID_ProductPrice, Integer> validToTime;
	public static volatile SingularAttribute<BID_ProductPrice, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductPrice, Integer> priceUnitValue;
	public static volatile SingularAttribute<BID_ProductPrice, String> conditionCode;
	public static volatile SingularAttribute<BID_ProductPrice, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductPrice, Long> ccid;
	public static volatile SingularAttribute<BID_ProductPrice, String> countryCode;
	public static volatile SingularAttribute<BID_ProductPrice, Float> price;
	public static volatile SingularAttribute<BID_ProductPrice, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductPrice, String> cpc;
	public static volatile SingularAttribute<BID_ProductPrice, String> priceUnitCode;
	public static volatile SingularAttribute<BID_ProductPrice, Date> validFromDate;
	public static volatile SingularAttribute<BID_ProductPrice, String> currencyCode;
	public static volatile SingularAttribute<BID_ProductPrice, Integer> seq;
	public static volatile SingularAttribute<BID_ProductPrice, Date> validToDate;


}
