/*
 * Static JPA metamodel for BID_CRDATALocation: the persistence provider fills these static fields
 * so criteria queries can refer to the entity's attributes with checked types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATALocation.class)
public abstract class BID_CRDATALocation_ extends BaseSEQ_ {

  public static volatile SingularAttribute<BID_CRDATALocation, BID_CRDATAHead> head;

  public static volatile SingularAttribute<BID_CRDATALocation, Boolean> processed;

  /**
   * ListAttribute is used for both child collections because the entity maps them as List-valued
   * one-to-many links.
   */
  public static volatile ListAttribute<BID_CRDATALocation, BID_CRDATAAvailableModule> availableModules;

  public static volatile SingularAttribute<BID_CRDATALocation, Long> ccid;

  public static volatile SingularAttribute<BID_CRDATALocation, Long> customerId;

  public static volatile ListAttribute<BID_CRDATALocation, BID_CRDATAProductStatus> productStatus;

  public static volatile SingularAttribute<BID_CRDATALocation, Long> customerGLN;

  public static volatile SingularAttribute<BID_CRDATALocation, Integer> seq;
}
