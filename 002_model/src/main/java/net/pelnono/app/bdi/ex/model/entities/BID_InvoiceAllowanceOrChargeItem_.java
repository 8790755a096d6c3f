/*
 * JPA static metamodel for BID_InvoiceAllowanceOrChargeItem: it has one typed attribute per
 * persistent field, and the persistence provider fills these in when it starts. Criteria queries
 * use them to name fields with checked types instead of strings. Attributes declared in BaseSEQ
 * come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceAllowanceOrChargeItem.class)
@SuppressWarnings("all")
public abstract class BID_InvoiceAllowanceOrChargeItem_ extends BaseSEQ_
{
  
  /**
   * Null until the provider fills it in; being volatile, the filled value is visible to all
   * threads. For example, root.get(BID_InvoiceAllowanceOrChargeItem_.processed) gives a Path of
   * Boolean.
   */
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, java.math.BigDecimal> alcBaseAmount;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, String> taxFreeType;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, java.math.BigDecimal> alcAmount;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, String> alcText;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, Boolean> processed;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, java.math.BigDecimal> taxRate;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, Long> ccid;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, BID_InvoiceItem> invoiceItem;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, java.math.BigDecimal> alcPercentage;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, java.math.BigDecimal> calculationSequence;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, BID_Invoice> invoice;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, Integer> seq;
  
  public static volatile SingularAttribute<BID_InvoiceAllowanceOrChargeItem, EALCCode> alcCode;
}
