/*
 * Static JPA metamodel for BID_Bonus, adding to the base metamodel a typed attribute handle for
 * each field declared in the entity. The provider fills these volatile fields when the persistence
 * unit starts.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_Bonus.class)
@SuppressWarnings("all")
public abstract class BID_Bonus_ extends BaseSEQ_ {
  
  public static volatile SingularAttribute<BID_Bonus, Boolean> processed;
  
  public static volatile SingularAttribute<BID_Bonus, String> bonusCode;
  
  public static volatile SingularAttribute<BID_Bonus, Long> ccid;
  
  public static volatile SingularAttribute<BID_Bonus, OSInterchangeHead> headEntry;
  
  public static volatile SingularAttribute<BID_Bonus, EChangeType> changeType;
  
  public static volatile SingularAttribute<BID_Bonus, String> bonusDescription;
  
  public static volatile SingularAttribute<BID_Bonus, Integer> seq;
}
