// Stand-in for the partner's schema type INVOICCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INVOICCT", propOrder = {"documentNameCode", "documentNumber", "documentDate", "bookingDate", "dataOrigin", "currencyCode", "supplierId", "supplierILN", "customerId", "customerILN", "supplierCustomerId", "bonusCode", "deliveryParty", "paymentTerms", "supplierContact", "allowanceOrCharge", "referenceList", "freeText", "invoiceItem", "invoiceTrailer"})
public class INVOICCT {
	@XmlElement(name = "DocumentNameCode")
	protected String documentNameCode;
	@XmlElement(name = "DocumentNumber")
	protected String documentNumber;
	@XmlElement(name = "DocumentDate")
	protected XMLGregorianCalendar documentDate;
	@XmlElement(name = "BookingDate")
	protected XMLGregorianCalendar bookingDate;
	@XmlElement(name = "DataOrigin")
	protected String dataOrigin;
	@XmlElement(name = "CurrencyCode")
	protected String currencyCode;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "SupplierILN")
	protected BigDecimal supplierILN;
	@XmlElement(name = "CustomerId")
	protected BigDecimal customerId;
	@XmlElement(name = "CustomerILN")
	protected BigDecimal customerILN;
	@XmlElement(name = "SupplierCustomerId")
	protected String supplierCustomerId;
	@XmlElement(name = "BonusCode")
	protected String bonusCode;
	@XmlElement(name = "DeliveryParty")
	protected CTDeliveryParty deliveryParty;
	@XmlElement(name = "PaymentTerms")
	protected PaymentTermsCT paymentTerms;
	@XmlElement(name = "SupplierContact")
	protected List<SupplierContactCT> supplierContact;
	@XmlElement(name = "AllowanceOrCharge")
	protected List<AllowanceOrChargeCT> allowanceOrCharge;
	@XmlElement(name = "ReferenceList")
	protected List<ReferenceListCT> referenceList;
	@XmlElement(name = "FreeText")
	protected List<String> freeText;
	@XmlElement(name = "InvoiceItem")
	protected List<InvoiceItemCT> invoiceItem;
	@XmlElement(name = "InvoiceTrailer")
	protected InvoiceTrailerCT invoiceTrailer;

	public String getDocumentNameCode() {
		return documentNameCode;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public XMLGregorianCalendar getDocumentDate() {
		return documentDate;
	}

	public XMLGregorianCalendar getBookingDate() {
		return bookingDate;
	}

	public String getDataOrigin() {
		return dataOrigin;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public BigDecimal getSupplierId() {
		return supplierId;
	}

	public BigDecimal getSupplierILN() {
		return supplierILN;
	}

	public BigDecimal getCustomerId() {
		return customerId;
	}

	public BigDecimal getCustomerILN() {
		return customerILN;
	}

	public String getSupplierCustomerId() {
		return supplierCustomerId;
	}

	public String getBonusCode() {
		return bonusCode;
	}

	public CTDeliveryParty getDeliveryParty() {
		return deliveryParty;
	}

	public PaymentTermsCT getPaymentTerms() {
		return paymentTerms;
	}

	public List<SupplierContactCT> getSupplierContact() {
		if (supplierContact == null) {
			supplierContact = new ArrayList<SupplierContactCT>();
		}
		return supplierContact;
	}

	public List<AllowanceOrChargeCT> getAllowanceOrCharge() {
		if (allowanceOrCharge == null) {
			allowanceOrCharge = new ArrayList<AllowanceOrChargeCT>();
		}
		return allowanceOrCharge;
	}

	public List<ReferenceListCT> getReferenceList() {
		if (referenceList == null) {
			referenceList = new ArrayList<ReferenceListCT>();
		}
		return referenceList;
	}

	public List<String> getFreeText() {
		if (freeText == null) {
			freeText = new ArrayList<String>();
		}
		return freeText;
	}

	public List<InvoiceItemCT> getInvoiceItem() {
		if (invoiceItem == null) {
			invoiceItem = new ArrayList<InvoiceItemCT>();
		}
		return invoiceItem;
	}

	public InvoiceTrailerCT getInvoiceTrailer() {
		return invoiceTrailer;
	}
}
