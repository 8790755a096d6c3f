/*
 * Static JPA metamodel for BID_Customer: one typed descriptor per persistent field, filled in by
 * the persistence provider when it initializes. Criteria queries use these descriptors to name the
 * address, identification and processing fields with compile-time types. Attributes inherited from
 * the base entity are described in BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_Customer.class)
@SuppressWarnings("all")
public abstract class BID_Customer_ extends BaseSEQ_ {
  
  public static volatile SingularAttribute<BID_Customer, String> postalCodePoBox;
  
  public static volatile SingularAttribute<BID_Customer, String> city;
  
  /**
   * Typed as the EChangeType enum, so criteria predicates on this attribute compare against enum
   * constants.
   */
  public static volatile SingularAttribute<BID_Customer, EChangeType> changeType;
  
  public static volatile SingularAttribute<BID_Customer, String> postalCode;
  
  public static volatile SingularAttribute<BID_Customer, Long> customerGLN;
  
  public static volatile SingularAttribute<BID_Customer, Boolean> processed;
  
  public static volatile SingularAttribute<BID_Customer, String> poBox;
  
  public static volatile SingularAttribute<BID_Customer, Long> ccid;
  
  /**
   * Single-valued link to an OSInterchangeHead, usable as a criteria join path.
   */
  public static volatile SingularAttribute<BID_Customer, OSInterchangeHead> headEntry;
  
  public static volatile SingularAttribute<BID_Customer, String> street;
  
  public static volatile SingularAttribute<BID_Customer, String> countryCode;
  
  public static volatile SingularAttribute<BID_Customer, Long> customerId;
  
  public static volatile SingularAttribute<BID_Customer, String> name2;
  
  public static volatile SingularAttribute<BID_Customer, String> name1;
  
  public static volatile SingularAttribute<BID_Customer, Integer> seq;
}
