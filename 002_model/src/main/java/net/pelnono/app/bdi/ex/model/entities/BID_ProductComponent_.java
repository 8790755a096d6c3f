/*
 * Static JPA metamodel for BID_ProductComponent, with one typed attribute per persistent field,
 * for building type-checked Criteria queries. The provider fills these static fields at startup;
 * until then they are null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Extends BaseSEQ_ so that inherited attributes are reachable through this class as well.
 */
@StaticMetamodel(BID_ProductComponent.class)
public abstract class BID_ProductComponent_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_ProductComponent, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductComponent, Integer> position_field;
	public static volatile SingularAttribute<BID_ProductComponent, Integer> quantity;
	public static volatile SingularAttribute<BID_ProductComponent, Long> ccid;
	public static volatile SingularAttribute<BID_ProductComponent, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductComponent, String> setcpc;
	public static volatile SingularAttribute<BID_ProductComponent, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductComponent, String> cpc;
	public static volatile SingularAttribute<BID_ProductComponent, String> unitCode;
	public static volatile SingularAttribute<BID_ProductComponent, Integer> seq;

}
