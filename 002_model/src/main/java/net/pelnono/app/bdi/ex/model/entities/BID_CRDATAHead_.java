/*
 * JPA static metamodel for BID_CRDATAHead. The persistence provider fills these static attributes
 * at runtime so that criteria queries can refer to the entity's fields in a type-safe way. The
 * inherited attributes come from BaseSEQ_, mirroring the entity's BaseSEQ superclass.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATAHead.class)
public abstract class BID_CRDATAHead_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_CRDATAHead, Boolean> processed;
	public static volatile SingularAttribute<BID_CRDATAHead, Long> messageNumber;
	public static volatile SingularAttribute<BID_CRDATAHead, Long> ccid;
	public static volatile SingularAttribute<BID_CRDATAHead, OSInterchangeHead> headEntry;
	public static volatile ListAttribute<BID_CRDATAHead, BID_CRDATALocation> locations;
	public static volatile SingularAttribute<BID_CRDATAHead, Integer> seq;
	public static volatile ListAttribute<BID_CRDATAHead, BID_CRDATAModule> modules;

}
