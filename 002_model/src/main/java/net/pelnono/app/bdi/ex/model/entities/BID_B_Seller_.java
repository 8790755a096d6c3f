/*
 * JPA static metamodel for BID_B_Seller; the provider fills in both attributes, typed as Long, for
 * Criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_Seller.class)
public abstract class BID_B_Seller_ {
  public static volatile SingularAttribute<BID_B_Seller, Long> partnerILN;
  
  public static volatile SingularAttribute<BID_B_Seller, Long> partnerId;
}
