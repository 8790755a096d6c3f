/*
 * A JPA static metamodel for BID_CRDATAProductStatus, with one typed attribute per persistent
 * field, including the inherited BaseSEQ attributes. The persistence provider fills these static
 * fields when the persistence unit starts, so they stay null until then. Criteria queries use them
 * to name attributes with checked types instead of strings.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATAProductStatus.class)
@SuppressWarnings("all")
public abstract class BID_CRDATAProductStatus_ extends BaseSEQ_ {
  /**
   * Each attribute's type argument is the wrapper of the entity field's primitive type, here Long
   * for a long field. Queries that compare values must use that wrapper type.
   */
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> increment_val;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> supplierId;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> recordActive;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> moduleName;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> shippingQuantity;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> businessCase;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> reorderLevel;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Boolean> processed;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> blockedDeliveryQuantity;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> ccid;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> nominalQuantity;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Date> lastReportDate;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> cpc;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> unitCode;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, String> sap_article_number;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Long> backlogQuantity;
  
  /**
   * Singular because each status row refers to at most one location. Criteria joins along this
   * attribute follow the LOCATION_ID column.
   */
  public static volatile SingularAttribute<BID_CRDATAProductStatus, BID_CRDATALocation> location;
  
  public static volatile SingularAttribute<BID_CRDATAProductStatus, Integer> seq;
}
