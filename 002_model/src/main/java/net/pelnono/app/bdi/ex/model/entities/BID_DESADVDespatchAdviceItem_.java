/*
 * Static JPA metamodel for BID_DESADVDespatchAdviceItem, filled in by the persistence provider
 * when it initializes. It gives criteria queries typed handles for each item field, for the link
 * to its owning BID_DESADVMessage, and for three lists of child items. SingularAttribute marks
 * single values and single links, while ListAttribute marks ordered collections. Inherited
 * attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_DESADVDespatchAdviceItem.class)
@SuppressWarnings("all")
public abstract class BID_DESADVDespatchAdviceItem_ extends BaseSEQ_ {
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, Long> itemNumber;
  
  /**
   * A ListAttribute rather than a SingularAttribute. Joining on it yields one result row per
   * object identity item of the despatch advice item.
   */
  public static volatile ListAttribute<BID_DESADVDespatchAdviceItem, BID_DESADVObjectIdentityItem> objectIdentityItems;
  
  /**
   * Price and quantity attributes are BigDecimal, so criteria comparisons and arithmetic on them
   * work on decimal values rather than floating point.
   */
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, BigDecimal> netPrice;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> supplierProductId;
  
  /**
   * Single-valued link from the item to a BID_DESADVMessage. The message metamodel lists its items
   * under despatchAdviceItems.
   */
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, BID_DESADVMessage> message;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> productDescription2;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, Boolean> processed;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, Long> superiorItemNumber;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> productDescription1;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> sellerProductId;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> bonusCode;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> manufacturerProductCode;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, Long> ccid;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> eanCode;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> cpc;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, String> unitCode;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, BigDecimal> deliveryQuantity;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, Integer> seq;
  
  public static volatile SingularAttribute<BID_DESADVDespatchAdviceItem, BigDecimal> priceRSP;
  
  /**
   * Like objectIdentityItems, the order text and reference lists are collections, so criteria
   * joins through them multiply the result rows.
   */
  public static volatile ListAttribute<BID_DESADVDespatchAdviceItem, BID_DESADVOrderTextItem> orderTextItems;
  
  public static volatile ListAttribute<BID_DESADVDespatchAdviceItem, BID_DESADVReferenceListItem> referenceItems;
}
