/*
 * Static JPA metamodel for BID_UnitISO: the persistence provider fills these typed attribute
 * handles for criteria queries, and extending BaseSEQ_ supplies the inherited attributes.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_UnitISO.class)
public abstract class BID_UnitISO_  extends BaseSEQ_  {
		public static volatile SingularAttribute<BID_UnitISO, Boolean> processed;
		public static volatile SingularAttribute<BID_UnitISO, Long> ccid;
		public static volatile SingularAttribute<BID_UnitISO, OSInterchangeHead> headEntry;
		public static volatile SingularAttribute<BID_UnitISO, EChangeType> changeType;
		public static volatile SingularAttribute<BID_UnitISO, String> unitCode;
		public static volatile SingularAttribute<BID_UnitISO, String> unitDescription;
		public static volatile SingularAttribute<BID_UnitISO, Integer> seq;

}
