/*
 * Static JPA metamodel for the invoice item entity, whose fields the persistence provider fills so
 * criteria queries can address its attributes by typed reference. Single-valued columns such as
 * prices, amounts, tax rate and codes use SingularAttribute, while the four child collections use
 * ListAttribute.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceItem.class)
public abstract class BID_InvoiceItem_ extends BaseSEQ_{

	public static volatile SingularAttribute<BID_InvoiceItem, Long>  itemNumber;
		public static volatile SingularAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_B_DP>  deliveryParty;
		/**
		 * Collection attributes like this one are used with criteria joins rather than direct
		 * value comparisons, since each refers to many rows.
		 */
		public static volatile  ListAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem>  objectIdentityItems;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  netPrice;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  grossPrice;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  productDescription2;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  productDescription1;
		public static volatile  ListAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem>  referenceListItems;
		public static volatile SingularAttribute<BID_InvoiceItem, Long>  ccid;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  eanCode;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  cpc;
		public static volatile SingularAttribute<BID_InvoiceItem, Integer>  seq;
		/**
		 * subLineIndicator and discountableFlag are typed with the EYesNo enum rather than
		 * Boolean, so criteria comparisons on them need EYesNo values.
		 */
		public static volatile SingularAttribute<BID_InvoiceItem, EYesNo>  subLineIndicator;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  taxFreeType;
		public static volatile  ListAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem>  allowanceOrChargeItems;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  netAmount;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  grossAmount;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  supplierProductId;
		/**
		 * Typed reference for joining from an item to its BID_InvoiceFreeText records, the entity
		 * whose invoiceItem attribute points back to this item type.
		 */
		public static volatile  ListAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText>  freeTextItems;
		public static volatile SingularAttribute<BID_InvoiceItem, Boolean>  processed;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  taxRate;
		public static volatile SingularAttribute<BID_InvoiceItem, String>  bonusCode;
		public static volatile SingularAttribute<BID_InvoiceItem, EYesNo>  discountableFlag;
		public static volatile SingularAttribute<BID_InvoiceItem, BigDecimal>  invoiceQuantity;
		/**
		 * Links the item to its parent invoice, the same target type that the free-text entity
		 * also references directly through its own invoice attribute.
		 */
		public static volatile SingularAttribute<BID_InvoiceItem, net.pelnono.app.bdi.ex.model.entities.BID_Invoice>  invoice;
	}
