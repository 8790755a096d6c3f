// Stand-in for the e-invoice library class Item, written from its callers.
package org.mustangproject;

import org.mustangproject.ZUGFeRD.IReferencedDocument;
import org.mustangproject.ZUGFeRD.IZUGFeRDAllowanceCharge;
import java.util.List;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.util.Date;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;

public class Item implements IZUGFeRDExportableItem {
	private String id;
	private Product product;
	private BigDecimal price;
	private BigDecimal quantity;
	private BigDecimal basisQuantity;
	private String quantityUnitCode;
	private Date invoicePeriodStart;
	private Date invoicePeriodEnd;
	private BigDecimal lineExtensionAmount;
	private String orderLineReference;
	private String buyerOrderReferencedDocumentLineID;
	private String additionalReferencedDocumentID;
	private final List<String> notes = new ArrayList<>();
	private IZUGFeRDAllowanceCharge[] itemAllowances;
	private IZUGFeRDAllowanceCharge[] itemCharges;
	private IZUGFeRDAllowanceCharge[] itemTotalAllowances;
	private IReferencedDocument[] referencedDocuments;

	public Item(Product product, BigDecimal price, BigDecimal quantity) {
		this.product = product;
		this.price = price;
		this.quantity = quantity;
	}

	public List<String> getNotes() {
		return notes;
	}

	/** The allowances on the item's price. */
	public IZUGFeRDAllowanceCharge[] getItemAllowances() {
		return itemAllowances;
	}

	/**
	 * This stub's setters return void, while the library's Item returns the item itself from them
	 * so that calls can be chained.
	 */
	public void setItemAllowances(IZUGFeRDAllowanceCharge[] itemAllowances) {
		this.itemAllowances = itemAllowances;
	}

	public IZUGFeRDAllowanceCharge[] getItemCharges() {
		return itemCharges;
	}

	public void setItemCharges(IZUGFeRDAllowanceCharge[] itemCharges) {
		this.itemCharges = itemCharges;
	}

	/** The allowances on the line's total. */
	public IZUGFeRDAllowanceCharge[] getItemTotalAllowances() {
		return itemTotalAllowances;
	}

	public void setItemTotalAllowances(IZUGFeRDAllowanceCharge[] itemTotalAllowances) {
		this.itemTotalAllowances = itemTotalAllowances;
	}

	public IReferencedDocument[] getReferencedDocuments() {
		return referencedDocuments;
	}

	public void setReferencedDocuments(IReferencedDocument[] referencedDocuments) {
		this.referencedDocuments = referencedDocuments;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getBasisQuantity() {
		return basisQuantity;
	}

	public void setBasisQuantity(BigDecimal basisQuantity) {
		this.basisQuantity = basisQuantity;
	}

	public String getQuantityUnitCode() {
		return quantityUnitCode;
	}

	public void setQuantityUnitCode(String quantityUnitCode) {
		this.quantityUnitCode = quantityUnitCode;
	}

	public Date getInvoicePeriodStart() {
		return invoicePeriodStart;
	}

	public void setInvoicePeriodStart(Date invoicePeriodStart) {
		this.invoicePeriodStart = invoicePeriodStart;
	}

	public Date getInvoicePeriodEnd() {
		return invoicePeriodEnd;
	}

	public void setInvoicePeriodEnd(Date invoicePeriodEnd) {
		this.invoicePeriodEnd = invoicePeriodEnd;
	}

	public BigDecimal getLineExtensionAmount() {
		return lineExtensionAmount;
	}

	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		this.lineExtensionAmount = lineExtensionAmount;
	}

	public String getOrderLineReference() {
		return orderLineReference;
	}

	public void setOrderLineReference(String orderLineReference) {
		this.orderLineReference = orderLineReference;
	}

	public String getBuyerOrderReferencedDocumentLineID() {
		return buyerOrderReferencedDocumentLineID;
	}

	public void setBuyerOrderReferencedDocumentLineID(String buyerOrderReferencedDocumentLineID) {
		this.buyerOrderReferencedDocumentLineID = buyerOrderReferencedDocumentLineID;
	}

	public String getAdditionalReferencedDocumentID() {
		return additionalReferencedDocumentID;
	}

	public void setAdditionalReferencedDocumentID(String additionalReferencedDocumentID) {
		this.additionalReferencedDocumentID = additionalReferencedDocumentID;
	}
}
