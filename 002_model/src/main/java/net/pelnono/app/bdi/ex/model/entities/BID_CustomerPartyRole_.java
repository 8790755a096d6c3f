/*
 * Static JPA metamodel for BID_CustomerPartyRole, with one typed attribute descriptor for each
 * persistent field declared there. The persistence provider fills in these static fields when it
 * initializes, so criteria queries can refer to fields by type instead of by string. Inherited
 * attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CustomerPartyRole.class)
@SuppressWarnings("all")
public abstract class BID_CustomerPartyRole_ extends BaseSEQ_ {
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Boolean> processed;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Long> rolePartnerId;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Long> rolePartnerGLN;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Long> ccid;
  
  /**
   * Typed with the OSInterchangeHead entity, so a criteria join from a role to its head goes
   * through this attribute.
   */
  public static volatile SingularAttribute<BID_CustomerPartyRole, OSInterchangeHead> headEntry;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, EChangeType> changeType;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Long> customerId;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Long> customerGLN;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, String> partnerRoleCode;
  
  public static volatile SingularAttribute<BID_CustomerPartyRole, Integer> seq;
}
