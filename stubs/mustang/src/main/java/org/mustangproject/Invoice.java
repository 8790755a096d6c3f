// Stand-in for the e-invoice library class Invoice, written from its callers.
package org.mustangproject;

import org.mustangproject.ZUGFeRD.IZUGFeRDTradeSettlementPayment;
import org.mustangproject.ZUGFeRD.IZUGFeRDTradeSettlement;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;
import org.mustangproject.ZUGFeRD.IZUGFeRDCashDiscount;
import org.mustangproject.ZUGFeRD.IZUGFeRDAllowanceCharge;
import java.util.List;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.util.Date;
import org.mustangproject.ZUGFeRD.IZUGFeRDPaymentTerms;

public class Invoice {
	private String number;
	private String buyerOrderReferencedDocumentID;
	private String buyerOrderReferencedDocumentIssueDateTime;
	private String contractReferencedDocument;
	private String currency;
	private String despatchDocumentReferenceID;
	private String documentCode;
	private String documentName;
	private String invoiceReferencedDocumentID;
	private String paymentTermsNote;
	private String payeePartyName;
	private String payeePartyId;
	private String taxRepresentativePartyName;
	private String taxRepresentativeCountryId;
	private String taxRepresentativePartyTaxSchemeCompanyId;
	private String taxRepresentativePartyTaxSchemeId;
	private TradeParty sender;
	private TradeParty recipient;
	private String ownVATID;
	private String ownTaxID;
	private String ownForeignOrganisationID;
	private String ownOrganisationFullPlaintextInfo;
	private String ownOrganisationName;
	private String paymentTermDescription;
	private String referenceNumber;
	private String sellerOrderReferencedDocumentID;
	private String shipToCountry;
	private String shipToLocation;
	private String shipToOrganisationID;
	private String shipToStreet;
	private String shipToZIP;
	private String specifiedProcuringProjectID;
	private String specifiedProcuringProjectName;
	private String vATDueDateTypeCode;
	private Date deliveryDate;
	private Date dueDate;
	private Date invoiceReferencedIssueDate;
	private Date issueDate;
	private String orderReferenceSalesOrderId;
	private String orderReferenceId;
	private String invoiceTypeCode;
	private BigDecimal lineExtensionAmount;
	private BigDecimal taxExclusiveAmount;
	private BigDecimal taxInclusiveAmount;
	private BigDecimal payableAmount;
	private BigDecimal allowanceTotalAmount;
	private BigDecimal chargeTotalAmount;
	private BigDecimal prepaidAmount;
	private String contractDocumentReferenceId;
	private String customizationID;
	private String profileID;
	private Date invoicePeriodStartDate;
	private Date invoicePeriodEndDate;
	private String projectReferenceId;
	private String deliveryAddressCity;
	private String deliveryAddressPostalZone;
	private String deliveryAddressCountryId;
	private String deliveryAddressCountrySubentity;
	private String deliveryAddressStreet;
	private String deliveryAddressAdditionalStreet;
	private String deliveryPartyName;
	private String deliveryLocationId;
	private String originatorDocumentReferenceId;
	private String billingInvoiceDocumentReference;
	private Date taxPointDate;
	private IZUGFeRDAllowanceCharge[] logisticsServiceCharges;
	private IZUGFeRDTradeSettlement[] tradeSettlement;
	private IZUGFeRDTradeSettlementPayment[] tradeSettlementPayment;
	private String taxCurrencyCode;
	private IZUGFeRDPaymentTerms paymentTerms;
	private String subjectNote;
	private Date detailedDeliveryPeriodFrom;
	private Date detailedDeliveryPeriodTo;
	private final List<Item> items = new ArrayList<>();
	private final List<Charge> allowances = new ArrayList<>();
	private final List<Charge> charges = new ArrayList<>();
	private final List<String> notes = new ArrayList<>();
	private final List<IncludedNote> notesWithSubjectCode = new ArrayList<>();
	private final List<FileAttachment> additionalReferencedDocuments = new ArrayList<>();
	private final List<CashDiscount> cashDiscounts = new ArrayList<>();
	private final List<TaxTotal> taxTotals = new ArrayList<>();

	public void setDetailedDeliveryPeriod(Date from, Date to) {
		detailedDeliveryPeriodFrom = from;
		detailedDeliveryPeriodTo = to;
	}

	public Date getDetailedDeliveryPeriodFrom() {
		return detailedDeliveryPeriodFrom;
	}

	public Date getDetailedDeliveryPeriodTo() {
		return detailedDeliveryPeriodTo;
	}

	public String getOwnStreet() {
		return sender == null ? null : sender.getStreet();
	}

	public String getOwnZIP() {
		return sender == null ? null : sender.getZIP();
	}

	public String getOwnLocation() {
		return sender == null ? null : sender.getLocation();
	}

	public String getOwnCountry() {
		return sender == null ? null : sender.getCountry();
	}

	/**
	 * This stub's setters and add methods return void, while the library's Invoice returns the
	 * invoice itself from them so that calls can be chained.
	 */
	public void addItem(Item item) {
		items.add(item);
	}

	public IZUGFeRDExportableItem[] getZFItems() {
		return items.toArray(new IZUGFeRDExportableItem[0]);
	}

	public void addAllowance(Charge allowance) {
		allowances.add(allowance);
	}

	public IZUGFeRDAllowanceCharge[] getZFAllowances() {
		return allowances.toArray(new IZUGFeRDAllowanceCharge[0]);
	}

	public void addCharge(Charge charge) {
		charges.add(charge);
	}

	public IZUGFeRDAllowanceCharge[] getZFCharges() {
		return charges.toArray(new IZUGFeRDAllowanceCharge[0]);
	}

	public IZUGFeRDAllowanceCharge[] getZFLogisticsServiceCharges() {
		return logisticsServiceCharges;
	}

	public void setZFLogisticsServiceCharges(IZUGFeRDAllowanceCharge[] logisticsServiceCharges) {
		this.logisticsServiceCharges = logisticsServiceCharges;
	}

	/** The general note is the invoice's subject note. */
	public void addGeneralNote(String note) {
		subjectNote = note;
	}

	public void addNote(String note) {
		notes.add(note);
	}

	public String[] getNotes() {
		return notes.toArray(new String[0]);
	}

	public List<IncludedNote> getNotesWithSubjectCode() {
		return notesWithSubjectCode;
	}

	public void embedFileInXML(FileAttachment attachment) {
		additionalReferencedDocuments.add(attachment);
	}

	public FileAttachment[] getAdditionalReferencedDocuments() {
		return additionalReferencedDocuments.toArray(new FileAttachment[0]);
	}

	public void addCashDiscount(CashDiscount cashDiscount) {
		cashDiscounts.add(cashDiscount);
	}

	public IZUGFeRDCashDiscount[] getCashDiscounts() {
		return cashDiscounts.toArray(new IZUGFeRDCashDiscount[0]);
	}

	public IZUGFeRDTradeSettlement[] getTradeSettlement() {
		return tradeSettlement;
	}

	public void setTradeSettlement(IZUGFeRDTradeSettlement[] tradeSettlement) {
		this.tradeSettlement = tradeSettlement;
	}

	public IZUGFeRDTradeSettlementPayment[] getTradeSettlementPayment() {
		return tradeSettlementPayment;
	}

	public void setTradeSettlementPayment(IZUGFeRDTradeSettlementPayment[] tradeSettlementPayment) {
		this.tradeSettlementPayment = tradeSettlementPayment;
	}

	public List<TaxTotal> getTaxTotals() {
		return taxTotals;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBuyerOrderReferencedDocumentID() {
		return buyerOrderReferencedDocumentID;
	}

	public void setBuyerOrderReferencedDocumentID(String buyerOrderReferencedDocumentID) {
		this.buyerOrderReferencedDocumentID = buyerOrderReferencedDocumentID;
	}

	public String getBuyerOrderReferencedDocumentIssueDateTime() {
		return buyerOrderReferencedDocumentIssueDateTime;
	}

	public void setBuyerOrderReferencedDocumentIssueDateTime(String buyerOrderReferencedDocumentIssueDateTime) {
		this.buyerOrderReferencedDocumentIssueDateTime = buyerOrderReferencedDocumentIssueDateTime;
	}

	public String getContractReferencedDocument() {
		return contractReferencedDocument;
	}

	public void setContractReferencedDocument(String contractReferencedDocument) {
		this.contractReferencedDocument = contractReferencedDocument;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDespatchDocumentReferenceID() {
		return despatchDocumentReferenceID;
	}

	public void setDespatchDocumentReferenceID(String despatchDocumentReferenceID) {
		this.despatchDocumentReferenceID = despatchDocumentReferenceID;
	}

	public String getDocumentCode() {
		return documentCode;
	}

	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getInvoiceReferencedDocumentID() {
		return invoiceReferencedDocumentID;
	}

	public void setInvoiceReferencedDocumentID(String invoiceReferencedDocumentID) {
		this.invoiceReferencedDocumentID = invoiceReferencedDocumentID;
	}

	public String getPaymentTermsNote() {
		return paymentTermsNote;
	}

	public void setPaymentTermsNote(String paymentTermsNote) {
		this.paymentTermsNote = paymentTermsNote;
	}

	public String getPayeePartyName() {
		return payeePartyName;
	}

	public void setPayeePartyName(String payeePartyName) {
		this.payeePartyName = payeePartyName;
	}

	public String getPayeePartyId() {
		return payeePartyId;
	}

	public void setPayeePartyId(String payeePartyId) {
		this.payeePartyId = payeePartyId;
	}

	public String getTaxRepresentativePartyName() {
		return taxRepresentativePartyName;
	}

	public void setTaxRepresentativePartyName(String taxRepresentativePartyName) {
		this.taxRepresentativePartyName = taxRepresentativePartyName;
	}

	public String getTaxRepresentativeCountryId() {
		return taxRepresentativeCountryId;
	}

	public void setTaxRepresentativeCountryId(String taxRepresentativeCountryId) {
		this.taxRepresentativeCountryId = taxRepresentativeCountryId;
	}

	public String getTaxRepresentativePartyTaxSchemeCompanyId() {
		return taxRepresentativePartyTaxSchemeCompanyId;
	}

	public void setTaxRepresentativePartyTaxSchemeCompanyId(String taxRepresentativePartyTaxSchemeCompanyId) {
		this.taxRepresentativePartyTaxSchemeCompanyId = taxRepresentativePartyTaxSchemeCompanyId;
	}

	public String getTaxRepresentativePartyTaxSchemeId() {
		return taxRepresentativePartyTaxSchemeId;
	}

	public void setTaxRepresentativePartyTaxSchemeId(String taxRepresentativePartyTaxSchemeId) {
		this.taxRepresentativePartyTaxSchemeId = taxRepresentativePartyTaxSchemeId;
	}

	public TradeParty getSender() {
		return sender;
	}

	public void setSender(TradeParty sender) {
		this.sender = sender;
	}

	public TradeParty getRecipient() {
		return recipient;
	}

	public void setRecipient(TradeParty recipient) {
		this.recipient = recipient;
	}

	public String getOwnVATID() {
		return ownVATID;
	}

	public void setOwnVATID(String ownVATID) {
		this.ownVATID = ownVATID;
	}

	public String getOwnTaxID() {
		return ownTaxID;
	}

	public void setOwnTaxID(String ownTaxID) {
		this.ownTaxID = ownTaxID;
	}

	public String getOwnForeignOrganisationID() {
		return ownForeignOrganisationID;
	}

	public void setOwnForeignOrganisationID(String ownForeignOrganisationID) {
		this.ownForeignOrganisationID = ownForeignOrganisationID;
	}

	public String getOwnOrganisationFullPlaintextInfo() {
		return ownOrganisationFullPlaintextInfo;
	}

	public void setOwnOrganisationFullPlaintextInfo(String ownOrganisationFullPlaintextInfo) {
		this.ownOrganisationFullPlaintextInfo = ownOrganisationFullPlaintextInfo;
	}

	public String getOwnOrganisationName() {
		return ownOrganisationName;
	}

	public void setOwnOrganisationName(String ownOrganisationName) {
		this.ownOrganisationName = ownOrganisationName;
	}

	public String getPaymentTermDescription() {
		return paymentTermDescription;
	}

	public void setPaymentTermDescription(String paymentTermDescription) {
		this.paymentTermDescription = paymentTermDescription;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getSellerOrderReferencedDocumentID() {
		return sellerOrderReferencedDocumentID;
	}

	public void setSellerOrderReferencedDocumentID(String sellerOrderReferencedDocumentID) {
		this.sellerOrderReferencedDocumentID = sellerOrderReferencedDocumentID;
	}

	public String getShipToCountry() {
		return shipToCountry;
	}

	public void setShipToCountry(String shipToCountry) {
		this.shipToCountry = shipToCountry;
	}

	public String getShipToLocation() {
		return shipToLocation;
	}

	public void setShipToLocation(String shipToLocation) {
		this.shipToLocation = shipToLocation;
	}

	public String getShipToOrganisationID() {
		return shipToOrganisationID;
	}

	public void setShipToOrganisationID(String shipToOrganisationID) {
		this.shipToOrganisationID = shipToOrganisationID;
	}

	public String getShipToStreet() {
		return shipToStreet;
	}

	public void setShipToStreet(String shipToStreet) {
		this.shipToStreet = shipToStreet;
	}

	public String getShipToZIP() {
		return shipToZIP;
	}

	public void setShipToZIP(String shipToZIP) {
		this.shipToZIP = shipToZIP;
	}

	public String getSpecifiedProcuringProjectID() {
		return specifiedProcuringProjectID;
	}

	public void setSpecifiedProcuringProjectID(String specifiedProcuringProjectID) {
		this.specifiedProcuringProjectID = specifiedProcuringProjectID;
	}

	public String getSpecifiedProcuringProjectName() {
		return specifiedProcuringProjectName;
	}

	public void setSpecifiedProcuringProjectName(String specifiedProcuringProjectName) {
		this.specifiedProcuringProjectName = specifiedProcuringProjectName;
	}

	public String getVATDueDateTypeCode() {
		return vATDueDateTypeCode;
	}

	public void setVATDueDateTypeCode(String vATDueDateTypeCode) {
		this.vATDueDateTypeCode = vATDueDateTypeCode;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getInvoiceReferencedIssueDate() {
		return invoiceReferencedIssueDate;
	}

	public void setInvoiceReferencedIssueDate(Date invoiceReferencedIssueDate) {
		this.invoiceReferencedIssueDate = invoiceReferencedIssueDate;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public String getOrderReferenceSalesOrderId() {
		return orderReferenceSalesOrderId;
	}

	public void setOrderReferenceSalesOrderId(String orderReferenceSalesOrderId) {
		this.orderReferenceSalesOrderId = orderReferenceSalesOrderId;
	}

	public String getOrderReferenceId() {
		return orderReferenceId;
	}

	public void setOrderReferenceId(String orderReferenceId) {
		this.orderReferenceId = orderReferenceId;
	}

	public String getInvoiceTypeCode() {
		return invoiceTypeCode;
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		this.invoiceTypeCode = invoiceTypeCode;
	}

	public BigDecimal getLineExtensionAmount() {
		return lineExtensionAmount;
	}

	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		this.lineExtensionAmount = lineExtensionAmount;
	}

	public BigDecimal getTaxExclusiveAmount() {
		return taxExclusiveAmount;
	}

	public void setTaxExclusiveAmount(BigDecimal taxExclusiveAmount) {
		this.taxExclusiveAmount = taxExclusiveAmount;
	}

	public BigDecimal getTaxInclusiveAmount() {
		return taxInclusiveAmount;
	}

	public void setTaxInclusiveAmount(BigDecimal taxInclusiveAmount) {
		this.taxInclusiveAmount = taxInclusiveAmount;
	}

	public BigDecimal getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(BigDecimal payableAmount) {
		this.payableAmount = payableAmount;
	}

	public BigDecimal getAllowanceTotalAmount() {
		return allowanceTotalAmount;
	}

	public void setAllowanceTotalAmount(BigDecimal allowanceTotalAmount) {
		this.allowanceTotalAmount = allowanceTotalAmount;
	}

	public BigDecimal getChargeTotalAmount() {
		return chargeTotalAmount;
	}

	public void setChargeTotalAmount(BigDecimal chargeTotalAmount) {
		this.chargeTotalAmount = chargeTotalAmount;
	}

	public BigDecimal getPrepaidAmount() {
		return prepaidAmount;
	}

	public void setPrepaidAmount(BigDecimal prepaidAmount) {
		this.prepaidAmount = prepaidAmount;
	}

	public String getContractDocumentReferenceId() {
		return contractDocumentReferenceId;
	}

	public void setContractDocumentReferenceId(String contractDocumentReferenceId) {
		this.contractDocumentReferenceId = contractDocumentReferenceId;
	}

	public String getCustomizationID() {
		return customizationID;
	}

	public void setCustomizationID(String customizationID) {
		this.customizationID = customizationID;
	}

	public String getProfileID() {
		return profileID;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	public Date getInvoicePeriodStartDate() {
		return invoicePeriodStartDate;
	}

	public void setInvoicePeriodStartDate(Date invoicePeriodStartDate) {
		this.invoicePeriodStartDate = invoicePeriodStartDate;
	}

	public Date getInvoicePeriodEndDate() {
		return invoicePeriodEndDate;
	}

	public void setInvoicePeriodEndDate(Date invoicePeriodEndDate) {
		this.invoicePeriodEndDate = invoicePeriodEndDate;
	}

	public String getProjectReferenceId() {
		return projectReferenceId;
	}

	public void setProjectReferenceId(String projectReferenceId) {
		this.projectReferenceId = projectReferenceId;
	}

	public String getDeliveryAddressCity() {
		return deliveryAddressCity;
	}

	public void setDeliveryAddressCity(String deliveryAddressCity) {
		this.deliveryAddressCity = deliveryAddressCity;
	}

	public String getDeliveryAddressPostalZone() {
		return deliveryAddressPostalZone;
	}

	public void setDeliveryAddressPostalZone(String deliveryAddressPostalZone) {
		this.deliveryAddressPostalZone = deliveryAddressPostalZone;
	}

	public String getDeliveryAddressCountryId() {
		return deliveryAddressCountryId;
	}

	public void setDeliveryAddressCountryId(String deliveryAddressCountryId) {
		this.deliveryAddressCountryId = deliveryAddressCountryId;
	}

	public String getDeliveryAddressCountrySubentity() {
		return deliveryAddressCountrySubentity;
	}

	public void setDeliveryAddressCountrySubentity(String deliveryAddressCountrySubentity) {
		this.deliveryAddressCountrySubentity = deliveryAddressCountrySubentity;
	}

	public String getDeliveryAddressStreet() {
		return deliveryAddressStreet;
	}

	public void setDeliveryAddressStreet(String deliveryAddressStreet) {
		this.deliveryAddressStreet = deliveryAddressStreet;
	}

	public String getDeliveryAddressAdditionalStreet() {
		return deliveryAddressAdditionalStreet;
	}

	public void setDeliveryAddressAdditionalStreet(String deliveryAddressAdditionalStreet) {
		this.deliveryAddressAdditionalStreet = deliveryAddressAdditionalStreet;
	}

	public String getDeliveryPartyName() {
		return deliveryPartyName;
	}

	public void setDeliveryPartyName(String deliveryPartyName) {
		this.deliveryPartyName = deliveryPartyName;
	}

	public String getDeliveryLocationId() {
		return deliveryLocationId;
	}

	public void setDeliveryLocationId(String deliveryLocationId) {
		this.deliveryLocationId = deliveryLocationId;
	}

	public String getOriginatorDocumentReferenceId() {
		return originatorDocumentReferenceId;
	}

	public void setOriginatorDocumentReferenceId(String originatorDocumentReferenceId) {
		this.originatorDocumentReferenceId = originatorDocumentReferenceId;
	}

	public String getBillingInvoiceDocumentReference() {
		return billingInvoiceDocumentReference;
	}

	public void setBillingInvoiceDocumentReference(String billingInvoiceDocumentReference) {
		this.billingInvoiceDocumentReference = billingInvoiceDocumentReference;
	}

	public Date getTaxPointDate() {
		return taxPointDate;
	}

	public void setTaxPointDate(Date taxPointDate) {
		this.taxPointDate = taxPointDate;
	}

	public String getTaxCurrencyCode() {
		return taxCurrencyCode;
	}

	public void setTaxCurrencyCode(String taxCurrencyCode) {
		this.taxCurrencyCode = taxCurrencyCode;
	}

	public IZUGFeRDPaymentTerms getPaymentTerms() {
		return paymentTerms;
	}

	public void setPaymentTerms(IZUGFeRDPaymentTerms paymentTerms) {
		this.paymentTerms = paymentTerms;
	}

	public String getSubjectNote() {
		return subjectNote;
	}

	public void setSubjectNote(String subjectNote) {
		this.subjectNote = subjectNote;
	}
}
