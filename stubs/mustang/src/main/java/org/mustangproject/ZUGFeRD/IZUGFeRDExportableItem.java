// Stand-in for the e-invoice library interface IZUGFeRDExportableItem, written from its callers.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IZUGFeRDExportableItem {
	String getId();

	IZUGFeRDExportableProduct getProduct();

	BigDecimal getPrice();

	BigDecimal getQuantity();

	BigDecimal getBasisQuantity();

	String getQuantityUnitCode();

	Date getInvoicePeriodStart();

	Date getInvoicePeriodEnd();

	BigDecimal getLineExtensionAmount();

	String getOrderLineReference();

	String getBuyerOrderReferencedDocumentLineID();

	String getAdditionalReferencedDocumentID();

	List<String> getNotes();

	IZUGFeRDAllowanceCharge[] getItemAllowances();

	IZUGFeRDAllowanceCharge[] getItemCharges();

	IZUGFeRDAllowanceCharge[] getItemTotalAllowances();

	IReferencedDocument[] getReferencedDocuments();
}
