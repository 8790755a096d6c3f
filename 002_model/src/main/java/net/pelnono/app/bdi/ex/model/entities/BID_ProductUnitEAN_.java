/*
 * A JPA static metamodel for BID_ProductUnitEAN declares one typed attribute per persistent field
 * for use in Criteria queries. The attributes for the inherited fields come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * The persistence provider fills these static fields when the persistence unit initializes. Until
 * then they are null.
 */
@StaticMetamodel(BID_ProductUnitEAN.class)
public abstract class BID_ProductUnitEAN_  extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_ProductUnitEAN, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductUnitEAN, String> ean;
	public static volatile SingularAttribute<BID_ProductUnitEAN, Long> ccid;
	/**
	 * Because headEntry is typed as OSInterchangeHead, Criteria queries can join or filter on the
	 * related head.
	 */
	public static volatile SingularAttribute<BID_ProductUnitEAN, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductUnitEAN, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductUnitEAN, String> cpc;
	public static volatile SingularAttribute<BID_ProductUnitEAN, String> unitCode;
	public static volatile SingularAttribute<BID_ProductUnitEAN, Integer> seq;

}
