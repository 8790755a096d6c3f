/*
 * Static JPA metamodel for BID_ProductGroup: the persistence provider fills these typed attribute
 * handles when it initializes, and criteria queries use them to name the entity's attributes
 * without strings; inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductGroup.class)
public abstract class BID_ProductGroup_ extends
		BaseSEQ_ {
	public static volatile SingularAttribute<BID_ProductGroup, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductGroup, String> productGroupCode;
	public static volatile SingularAttribute<BID_ProductGroup, Long> ccid;
	public static volatile SingularAttribute<BID_ProductGroup, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductGroup, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductGroup, String> productCodeDescription;
	public static volatile SingularAttribute<BID_ProductGroup, Integer> seq;
}
