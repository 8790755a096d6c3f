/*
 * Static JPA metamodel for the embeddable BID_B_Supplier, giving typed criteria-query handles to
 * its partnerILN and partnerId attributes.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_Supplier.class)
@SuppressWarnings("all")
public abstract class BID_B_Supplier_ {
  
  public static volatile SingularAttribute<BID_B_Supplier, Long> partnerILN;
  
  public static volatile SingularAttribute<BID_B_Supplier, Long> partnerId;
}
