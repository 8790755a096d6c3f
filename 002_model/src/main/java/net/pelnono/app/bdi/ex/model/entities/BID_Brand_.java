/*
 * JPA static metamodel for BID_Brand. The persistence provider fills these static attribute
 * fields, so criteria queries can refer to each mapped field with checked types. The inherited
 * BaseSEQ_ fields cover the base class columns.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_Brand.class)
public abstract class BID_Brand_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_Brand, Boolean> processed;
	public static volatile SingularAttribute<BID_Brand, String> brandDescription;
	public static volatile SingularAttribute<BID_Brand, Long> ccid;
	public static volatile SingularAttribute<BID_Brand, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Brand, EChangeType> changeType;
	public static volatile SingularAttribute<BID_Brand, Integer> seq;
	public static volatile SingularAttribute<BID_Brand, String> brandCode;

}
