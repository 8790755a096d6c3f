/*
 * Static JPA metamodel for the extension field entity: the provider fills each volatile field with
 * a typed handle to the matching attribute when the persistence unit is initialized, and Criteria
 * API queries use these handles in place of attribute name strings. Primitive columns appear as
 * their wrapper types, Boolean and Long.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@SuppressWarnings("all")
@StaticMetamodel(BID_SalesReportRequestExtensionField.class)
public abstract class BID_SalesReportRequestExtensionField_ {
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, Boolean> processed;
  
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, String> fieldName;
  
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, Long> ccid;
  
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, BID_SalesReportRequestItem> requestItem;
  
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, String> id;
  
  public static volatile SingularAttribute<BID_SalesReportRequestExtensionField, String> fieldValue;
}
