/*
 * Static JPA metamodel of BID_Invoice. The provider assigns these attributes when the persistence
 * unit starts, and each field stays null until then. Criteria queries use them for type-checked
 * paths; for example, root.get(BID_Invoice_.documentNumber) yields a String path. Attributes
 * declared on the base entity are inherited from BaseSEQ_ and are not repeated here.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_Invoice.class)
public abstract class BID_Invoice_  extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_Invoice, Date> documentDate;
	public static volatile SingularAttribute<BID_Invoice, Long> supplierId;
	public static volatile SingularAttribute<BID_Invoice, BID_B_PT> pt;
	public static volatile SingularAttribute<BID_Invoice, String> documentNumber;
	public static volatile SingularAttribute<BID_Invoice, BID_B_DP> dp;
	public static volatile SingularAttribute<BID_Invoice, Long> customerILN;
	/**
	 * A ListAttribute marks a collection mapping. It is reached in queries through a join, e.g.
	 * root.join(BID_Invoice_.taxListItems), which gives a Join whose paths are
	 * BID_InvoiceTaxListItem attributes.
	 */
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceTaxListItem> taxListItems;
	public static volatile SingularAttribute<BID_Invoice, String> supplierCustomerId;
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceReferenceListItem> referenceListItems;
	public static volatile SingularAttribute<BID_Invoice, Long> ccid;
	public static volatile SingularAttribute<BID_Invoice, Long> customerId;
	public static volatile SingularAttribute<BID_Invoice, EDataOrigin> dataOrigin;
	public static volatile SingularAttribute<BID_Invoice, BigDecimal> totalLineItemAmount;
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceSupplierContact> supplierContacts;
	public static volatile SingularAttribute<BID_Invoice, Integer> seq;
	public static volatile SingularAttribute<BID_Invoice, Integer> bookingTime;
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceAllowanceOrChargeItem> allowanceOrChargeItems;
	public static volatile SingularAttribute<BID_Invoice, BigDecimal> totalNetAmount;
	public static volatile SingularAttribute<BID_Invoice, String> documentNameCode;
	public static volatile SingularAttribute<BID_Invoice, Long> supplierILN;
	public static volatile SingularAttribute<BID_Invoice, BigDecimal> totalMonetaryAmount;
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceFreeText> freeTextItems;
	public static volatile SingularAttribute<BID_Invoice, Boolean> processed;
	public static volatile SingularAttribute<BID_Invoice, String> bonusCode;
	public static volatile ListAttribute<BID_Invoice, BID_InvoiceItem> invoiceItems;
	/**
	 * Entity-typed singular attributes such as headEntry, pt and dp are references. A path through
	 * them, e.g. root.get(BID_Invoice_.headEntry), can be followed into the referenced entity's
	 * own attributes.
	 */
	public static volatile SingularAttribute<BID_Invoice, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Invoice, Integer> documentTime;
	public static volatile SingularAttribute<BID_Invoice, Date> bookingDate;
	public static volatile SingularAttribute<BID_Invoice, BigDecimal> totalTaxAmount;
	public static volatile SingularAttribute<BID_Invoice, String> currencyCode;
}
