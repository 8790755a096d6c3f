/*
 * Static JPA metamodel for the sales report request item entity, with one volatile field per
 * persisted attribute that the JPA provider fills when the persistence unit is initialized.
 * Criteria queries and typed paths refer to these fields instead of attribute name strings, and
 * the provider matches each field to an entity attribute by name, so renaming an attribute in the
 * entity means renaming it here too. Each field stays null until the provider has populated it.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@SuppressWarnings("all")
@StaticMetamodel(BID_SalesReportRequestItem.class)
public abstract class BID_SalesReportRequestItem_ {
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> itemNumber;
  
  /**
   * Single-valued link to the request entity, whose own metamodel lists items under requestItems.
   */
  public static volatile SingularAttribute<BID_SalesReportRequestItem, BID_SalesReportRequest> request;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> voucherItemNumber;
  
  /**
   * Prices, yields and margins are Float attributes, so criteria expressions built on them take
   * Float arguments.
   */
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> salesPrice;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> netPrice;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> grossPrice;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> netPurchasePrice;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> salesChannel;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> productDescription2;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> netYield;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> productDescription1;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> productDescription3;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> brandDescription;
  
  /**
   * List-valued attribute whose elements are extension field entities; a join through it reaches
   * the fieldName and fieldValue pairs attached to an item.
   */
  public static volatile ListAttribute<BID_SalesReportRequestItem, BID_SalesReportRequestExtensionField> extensionFields;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> ccid;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> eanCode;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> salesQuantity;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> cpc;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> unitCode;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> voucherNumber;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> id;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> serialNumber;
  
  /**
   * A java.util.Date attribute; salesTime is kept separately as an Integer.
   */
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Date> salesDate;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> voucherCanceled;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> producerProductId;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Float> netMargin;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> crFlag;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Boolean> processed;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> itemId;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> productCode;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Long> turnoverPeriod;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, String> currencyCode;
  
  public static volatile SingularAttribute<BID_SalesReportRequestItem, Integer> salesTime;
}
