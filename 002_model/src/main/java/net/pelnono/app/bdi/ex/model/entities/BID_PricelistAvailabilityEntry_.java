/*
 * Exposes each persistent attribute of BID_PricelistAvailabilityEntry as a typed JPA static
 * metamodel field, so Criteria queries and paths can name attributes through checked references
 * instead of strings. The persistence provider assigns these static fields when the persistence
 * unit starts; before that they are null, so they can only be used once the unit is up.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Extending BaseSEQ_ lets queries on this entity also reach the attributes declared in the base
 * metamodel through this class.
 */
@StaticMetamodel(BID_PricelistAvailabilityEntry.class)
public abstract class BID_PricelistAvailabilityEntry_ extends BaseSEQ_{
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Long> supplierId;
	/**
	 * Validity is split into a Date part and a separate Integer time part, here and in
	 * validUntilDate and validUntilTime, so a range query has to compare both members of each
	 * pair.
	 */
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Integer> validFromTime;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, EChangeType> changeType;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> crPricelistFlag;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Long> customerGLN;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Date> validUntilDate;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> promotionSalesOption;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Integer> validUntilTime;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Boolean> processed;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> orderableFlag;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> pricelistTypeCode;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Long> ccid;
	/**
	 * The only attribute here that refers to another entity, so it is the one to use for joins or
	 * fetches to the OSInterchangeHead.
	 */
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> countryCode;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> customerSpecificFlag;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Long> customerId;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Date> validFromDate;
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, String> pricelistCode;
	/**
	 * Declared with the wrapper type Integer, as metamodel attributes always use object types even
	 * where the entity field is a primitive.
	 */
	public static volatile SingularAttribute<BID_PricelistAvailabilityEntry, Integer> seq;

}
