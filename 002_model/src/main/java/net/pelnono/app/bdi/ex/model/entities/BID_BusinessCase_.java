/*
 * Static JPA metamodel for BID_BusinessCase, one typed attribute per mapped field, used for
 * type-safe Criteria queries; the provider assigns these static fields at startup, so they are
 * null until then.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_BusinessCase.class)
public abstract class BID_BusinessCase_ extends BaseSEQ_ {
    // attributes
    public static volatile SingularAttribute<BID_BusinessCase, Boolean> processed;
    public static volatile SingularAttribute<BID_BusinessCase, Long> ccid;	
	// relations
	public static volatile SingularAttribute<BID_BusinessCase, OSInterchangeHead> headEntry;	
        // enums
        public static volatile SingularAttribute<BID_BusinessCase, EChangeType> changeType;	
    public static volatile SingularAttribute<BID_BusinessCase, String> businessCaseCode;
    public static volatile SingularAttribute<BID_BusinessCase, Integer> seq;
    public static volatile SingularAttribute<BID_BusinessCase, String> businessCaseDescription;
}
