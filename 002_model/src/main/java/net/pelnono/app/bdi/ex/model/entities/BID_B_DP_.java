/*
 * Static JPA metamodel for BID_B_DP, with one typed attribute per persisted field; the JPA
 * provider fills these in for type-checked Criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_DP.class)
public abstract class BID_B_DP_ {
    public static volatile SingularAttribute<BID_B_DP, String> city;

    /**
     * deliveryILN is a primitive long in the entity but appears here as Long, because generic type
     * arguments must be reference types.
     */
    public static volatile SingularAttribute<BID_B_DP, Long> deliveryILN;

    public static volatile SingularAttribute<BID_B_DP, String> street;

    public static volatile SingularAttribute<BID_B_DP, String> countryCode;

    public static volatile SingularAttribute<BID_B_DP, String> postalCode;

    public static volatile SingularAttribute<BID_B_DP, String> name2;

    public static volatile SingularAttribute<BID_B_DP, String> name1;
}
