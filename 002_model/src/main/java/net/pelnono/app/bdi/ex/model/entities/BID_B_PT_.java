/*
 * JPA static metamodel for BID_B_PT, with one SingularAttribute per persistent field. The provider
 * fills these in when the persistence unit starts, for use in typed Criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_PT.class)
public abstract class BID_B_PT_ {
  public static volatile SingularAttribute<BID_B_PT, Date> netDueDate;
  
  public static volatile SingularAttribute<BID_B_PT, BigDecimal> discountPercentage;
  
  public static volatile SingularAttribute<BID_B_PT, Date> discountDueDate;
  
  /**
   * Typed as Integer because generic type arguments cannot be the primitive int that the field
   * uses.
   */
  public static volatile SingularAttribute<BID_B_PT, Integer> netDueTime;
  
  public static volatile SingularAttribute<BID_B_PT, BigDecimal> discountAmount;
  
  public static volatile SingularAttribute<BID_B_PT, BigDecimal> netDueDays;
  
  public static volatile SingularAttribute<BID_B_PT, Integer> discountDueTime;
  
  public static volatile SingularAttribute<BID_B_PT, BigDecimal> discountDueDays;
}
