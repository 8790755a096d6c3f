/*
 * A JPA static metamodel for BID_ProductUnit declares 15 typed singular attributes for Criteria
 * queries, and inherits base attributes from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The provider assigns these fields when the persistence unit initializes, so reading them earlier
 * yields null.
 */
@StaticMetamodel(BID_ProductUnit.class)
public abstract class BID_ProductUnit_  extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_ProductUnit, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductUnit, Float> length;
	public static volatile SingularAttribute<BID_ProductUnit, Float> weight;
	public static volatile SingularAttribute<BID_ProductUnit, String> weightUnitCode;
	/**
	 * Numerator and denominator are Integer attributes, so Criteria queries compare them
	 * numerically.
	 */
	public static volatile SingularAttribute<BID_ProductUnit, Integer> numerator;
	public static volatile SingularAttribute<BID_ProductUnit, Integer> denominator;
	public static volatile SingularAttribute<BID_ProductUnit, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductUnit, String> dimensionUnitCode;
	public static volatile SingularAttribute<BID_ProductUnit, Long> ccid;
	/**
	 * The only relation attribute here is headEntry, typed as OSInterchangeHead, which is what
	 * lets queries join from a unit to its head.
	 */
	public static volatile SingularAttribute<BID_ProductUnit, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductUnit, String> cpc;
	public static volatile SingularAttribute<BID_ProductUnit, String> unitCode;
	public static volatile SingularAttribute<BID_ProductUnit, Float> width;
	public static volatile SingularAttribute<BID_ProductUnit, Integer> seq;
	public static volatile SingularAttribute<BID_ProductUnit, Float> height;

}
