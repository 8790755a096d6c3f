/*
 * Static JPA metamodel for the sales report request entity, filled by the JPA provider when the
 * persistence unit is initialized. It exposes the request's list of items, its link to an
 * OSInterchangeHead entry, and its sender, receiver and customer numbers as Long attributes for
 * typed criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@SuppressWarnings("all")
@StaticMetamodel(BID_SalesReportRequest.class)
public abstract class BID_SalesReportRequest_ {
  public static volatile SingularAttribute<BID_SalesReportRequest, Boolean> processed;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, Long> receiverILN;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, Long> ccid;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, OSInterchangeHead> headEntry;
  
  public static volatile ListAttribute<BID_SalesReportRequest, BID_SalesReportRequestItem> requestItems;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, String> id;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, Long> senderILN;
  
  public static volatile SingularAttribute<BID_SalesReportRequest, Long> customerILN;
}
