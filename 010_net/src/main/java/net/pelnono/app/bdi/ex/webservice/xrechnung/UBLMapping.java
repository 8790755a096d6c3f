/*
 * Maps invoice beans to and from a UBL DOM using tables of property and path pairs. On export, get
 * follows a dotted chain of getters, format turns the value into text, and write walks or creates
 * the elements of the path. Import runs the other way: read finds the text and set parses it to
 * the setter's parameter type. writeAll and readAll apply one table to one parent element, so the
 * caller must pass the parent the table is relative to, such as the cac:Party element for PARTY.
 * Elements are matched and created by namespace, chosen from the cac:/cbc: prefix, and write
 * reuses the first existing child, so entries sharing a prefix fill one element.
 */
package net.pelnono.app.bdi.ex.webservice.xrechnung;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Where each property of an invoice, trade party or line stands in an XRechnung (UBL 2.1)
 * document, and the DOM steps shared by the export and the import. A path is a list of element
 * names below the parent, "cac:"/"cbc:" prefixed; "@name" at its end names an attribute of the
 * last element. References without an element of their own stand in an
 * AdditionalDocumentReference whose DocumentType is the property's name.
 */
final class UBLMapping {
	/**
	 * Namespace URIs of the Invoice root, the aggregate components and the basic components; in a
	 * path, a "cac:" prefix selects NS_CAC and any other prefix selects NS_CBC.
	 */
	static final String NS_INVOICE = "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2";
	static final String NS_CAC = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2";
	static final String NS_CBC = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2";

	/** Invoice properties and their paths below the root. */
	static final String[][] INVOICE = {
			{ "CustomizationID", "cbc:CustomizationID" },
			{ "ProfileID", "cbc:ProfileID" },
			{ "Number", "cbc:ID" },
			{ "IssueDate", "cbc:IssueDate" },
			{ "DueDate", "cbc:DueDate" },
			{ "InvoiceTypeCode", "cbc:InvoiceTypeCode" },
			{ "DocumentCode", "cbc:InvoiceTypeCode@listID" },
			{ "DocumentName", "cbc:InvoiceTypeCode@name" },
			{ "TaxPointDate", "cbc:TaxPointDate" },
			{ "Currency", "cbc:DocumentCurrencyCode" },
			{ "TaxCurrencyCode", "cbc:TaxCurrencyCode" },
			{ "ReferenceNumber", "cbc:BuyerReference" },
			{ "InvoicePeriodStartDate", "cac:InvoicePeriod/cbc:StartDate" },
			{ "InvoicePeriodEndDate", "cac:InvoicePeriod/cbc:EndDate" },
			{ "VATDueDateTypeCode", "cac:InvoicePeriod/cbc:DescriptionCode" },
			// both name the buyer's order number; OrderReferenceId, written later, wins where both are set
			{ "BuyerOrderReferencedDocumentID", "cac:OrderReference/cbc:ID" },
			{ "BuyerOrderReferencedDocumentIssueDateTime", "cac:OrderReference/cbc:IssueDate" },
			{ "OrderReferenceSalesOrderId", "cac:OrderReference/cbc:SalesOrderID" },
			{ "OrderReferenceId", "cac:OrderReference/cbc:ID" },
			{ "BillingInvoiceDocumentReference", "cac:BillingReference/cac:InvoiceDocumentReference/cbc:ID" },
			{ "InvoiceReferencedDocumentID", "cac:BillingReference/cac:InvoiceDocumentReference/cbc:UUID" },
			{ "InvoiceReferencedIssueDate", "cac:BillingReference/cac:InvoiceDocumentReference/cbc:IssueDate" },
			{ "DespatchDocumentReferenceID", "cac:DespatchDocumentReference/cbc:ID" },
			{ "OriginatorDocumentReferenceId", "cac:OriginatorDocumentReference/cbc:ID" },
			{ "ContractDocumentReferenceId", "cac:ContractDocumentReference/cbc:ID" },
			{ "ProjectReferenceId", "cac:ProjectReference/cbc:ID" },
			{ "OwnOrganisationName", "cac:SellerSupplierParty/cac:Party/cac:PartyLegalEntity/cbc:RegistrationName" },
			{ "OwnForeignOrganisationID", "cac:SellerSupplierParty/cac:Party/cac:PartyLegalEntity/cbc:CompanyID" },
			{ "OwnOrganisationFullPlaintextInfo", "cac:SellerSupplierParty/cac:Party/cac:PartyLegalEntity/cbc:CompanyLegalForm" },
			{ "OwnTaxID", "cac:SellerSupplierParty/cac:Party/cac:PartyIdentification/cbc:ID" },
			{ "OwnVATID", "cac:SellerSupplierParty/cac:Party/cac:PartyTaxScheme/cbc:CompanyID" },
			{ "PayeePartyId", "cac:PayeeParty/cac:PartyIdentification/cbc:ID" },
			{ "PayeePartyName", "cac:PayeeParty/cac:PartyName/cbc:Name" },
			{ "TaxRepresentativePartyName", "cac:TaxRepresentativeParty/cac:PartyName/cbc:Name" },
			{ "TaxRepresentativeCountryId", "cac:TaxRepresentativeParty/cac:PostalAddress/cac:Country/cbc:IdentificationCode" },
			{ "TaxRepresentativePartyTaxSchemeCompanyId", "cac:TaxRepresentativeParty/cac:PartyTaxScheme/cbc:CompanyID" },
			{ "TaxRepresentativePartyTaxSchemeId", "cac:TaxRepresentativeParty/cac:PartyTaxScheme/cac:TaxScheme/cbc:ID" },
			{ "DeliveryDate", "cac:Delivery/cbc:ActualDeliveryDate" },
			{ "DeliveryLocationId", "cac:Delivery/cac:DeliveryLocation/cbc:ID" },
			{ "DeliveryAddressStreet", "cac:Delivery/cac:DeliveryLocation/cac:Address/cbc:StreetName" },
			{ "DeliveryAddressAdditionalStreet", "cac:Delivery/cac:DeliveryLocation/cac:Address/cbc:AdditionalStreetName" },
			{ "DeliveryAddressCity", "cac:Delivery/cac:DeliveryLocation/cac:Address/cbc:CityName" },
			{ "DeliveryAddressPostalZone", "cac:Delivery/cac:DeliveryLocation/cac:Address/cbc:PostalZone" },
			{ "DeliveryAddressCountrySubentity", "cac:Delivery/cac:DeliveryLocation/cac:Address/cbc:CountrySubentity" },
			{ "DeliveryAddressCountryId", "cac:Delivery/cac:DeliveryLocation/cac:Address/cac:Country/cbc:IdentificationCode" },
			{ "DeliveryPartyName", "cac:Delivery/cac:DeliveryParty/cac:PartyName/cbc:Name" },
			{ "ShipToOrganisationID", "cac:Delivery/cac:Despatch/cbc:ID" },
			{ "ShipToStreet", "cac:Delivery/cac:Despatch/cac:DespatchAddress/cbc:StreetName" },
			{ "ShipToLocation", "cac:Delivery/cac:Despatch/cac:DespatchAddress/cbc:CityName" },
			{ "ShipToZIP", "cac:Delivery/cac:Despatch/cac:DespatchAddress/cbc:PostalZone" },
			{ "ShipToCountry", "cac:Delivery/cac:Despatch/cac:DespatchAddress/cac:Country/cbc:IdentificationCode" },
			{ "LineExtensionAmount", "cac:LegalMonetaryTotal/cbc:LineExtensionAmount" },
			{ "TaxExclusiveAmount", "cac:LegalMonetaryTotal/cbc:TaxExclusiveAmount" },
			{ "TaxInclusiveAmount", "cac:LegalMonetaryTotal/cbc:TaxInclusiveAmount" },
			{ "AllowanceTotalAmount", "cac:LegalMonetaryTotal/cbc:AllowanceTotalAmount" },
			{ "ChargeTotalAmount", "cac:LegalMonetaryTotal/cbc:ChargeTotalAmount" },
			{ "PrepaidAmount", "cac:LegalMonetaryTotal/cbc:PrepaidAmount" },
			{ "PayableAmount", "cac:LegalMonetaryTotal/cbc:PayableAmount" } };

	/**
	 * These are kept outside INVOICE, so writeAll and readAll over that table never touch the
	 * requested delivery period. They share cac:Delivery with the table's delivery paths, so write
	 * puts them into the same Delivery element rather than a second one.
	 */
	static final String DELIVERY_PERIOD_FROM = "cac:Delivery/cac:RequestedDeliveryPeriod/cbc:StartDate";
	static final String DELIVERY_PERIOD_TO = "cac:Delivery/cac:RequestedDeliveryPeriod/cbc:EndDate";

	/** Invoice references kept as AdditionalDocumentReference of their property's name. */
	static final String[] OTHER_REFERENCES = { "ContractReferencedDocument", "SellerOrderReferencedDocumentID", "SpecifiedProcuringProjectID",
			"SpecifiedProcuringProjectName", "PaymentTermsNote" };

	/** Trade party properties below cac:Party. */
	static final String[][] PARTY = {
			{ "SchemeID.ID", "cac:PartyIdentification/cbc:ID" },
			{ "SchemeID.Scheme", "cac:PartyIdentification/cbc:ID@schemeID" },
			{ "GlobalSchemeId.ID", "cac:PhysicalLocation/cbc:ID" },
			{ "GlobalSchemeId.Scheme", "cac:PhysicalLocation/cbc:ID@schemeID" },
			{ "LegalOrganisation.ID", "cbc:EndpointID" },
			{ "LegalOrganisation.SchemeID", "cbc:EndpointID@schemeID" },
			{ "Name", "cac:PartyName/cbc:Name" },
			{ "Street", "cac:PostalAddress/cbc:StreetName" },
			{ "AdditionalAddress", "cac:PostalAddress/cbc:AdditionalStreetName" },
			{ "AdditionalAddressExtension", "cac:PostalAddress/cac:AddressLine/cbc:Line" },
			{ "Location", "cac:PostalAddress/cbc:CityName" },
			{ "ZIP", "cac:PostalAddress/cbc:PostalZone" },
			{ "Country", "cac:PostalAddress/cac:Country/cbc:IdentificationCode" },
			{ "TaxID", "cac:PartyLegalEntity/cbc:CompanyLegalFormCode" },
			{ "VATID", "cac:PartyTaxScheme/cbc:CompanyID" },
			{ "PartyLegalEntity.RegistrationName", "cac:PartyLegalEntity/cbc:RegistrationName" },
			{ "PartyLegalEntity.CompanyId", "cac:PartyLegalEntity/cbc:CompanyID" },
			{ "PartyLegalEntity.CompanySchemeId", "cac:PartyLegalEntity/cbc:CompanyID@schemeID" },
			{ "PartyLegalEntity.CompanyLegalForm", "cac:PartyLegalEntity/cbc:CompanyLegalForm" },
			{ "Email", "cac:Contact/cbc:Note" },
			{ "Contact.ID", "cac:Contact/cbc:ID" },
			{ "Contact.Name", "cac:Contact/cbc:Name" },
			{ "Contact.Phone", "cac:Contact/cbc:Telephone" },
			{ "Contact.Fax", "cac:Contact/cbc:Telefax" },
			{ "Contact.EMail", "cac:Contact/cbc:ElectronicMail" } };

	/** Bank details below cac:PaymentMeans. */
	static final String[][] PAYMENT_MEANS = {
			{ "PaymentMeansCode", "cbc:PaymentMeansCode" },
			{ "PaymentMeansCodeName", "cbc:PaymentMeansCode@name" },
			{ "PaymentID", "cbc:PaymentID" },
			{ "CardAccountPrimaryAccountNumberId", "cac:CardAccount/cbc:PrimaryAccountNumberID" },
			{ "CardAccountNetworkId", "cac:CardAccount/cbc:NetworkID" },
			{ "CardAccountHolderName", "cac:CardAccount/cbc:HolderName" },
			{ "IBAN", "cac:PayeeFinancialAccount/cbc:ID" },
			{ "AccountName", "cac:PayeeFinancialAccount/cbc:Name" },
			{ "PaymentFinancialInstitutionBranch", "cac:PayeeFinancialAccount/cac:FinancialInstitutionBranch/cbc:ID" },
			{ "PaymentMandateId", "cac:PaymentMandate/cbc:ID" },
			{ "PaymentPayerFinancialAccountId", "cac:PaymentMandate/cac:PayerFinancialAccount/cbc:ID" } };

	/** Allowances and charges below cac:AllowanceCharge (after cbc:ChargeIndicator). */
	static final String[][] ALLOWANCE_CHARGE = {
			{ "ReasonCode", "cbc:AllowanceChargeReasonCode" },
			{ "Reason", "cbc:AllowanceChargeReason" },
			{ "MultiplierFactor", "cbc:MultiplierFactorNumeric" },
			{ "TotalAmount", "cbc:Amount" },
			{ "BaseAmount", "cbc:BaseAmount" },
			{ "TaxCategoryId", "cac:TaxCategory/cbc:ID" },
			{ "TaxPercent", "cac:TaxCategory/cbc:Percent" },
			{ "TaxSchemeId", "cac:TaxCategory/cac:TaxScheme/cbc:ID" } };

	/** Tax subtotals below cac:TaxSubtotal. */
	static final String[][] TAX_SUBTOTAL = {
			{ "TaxableAmount", "cbc:TaxableAmount" },
			{ "TaxAmount", "cbc:TaxAmount" },
			{ "TaxCategoryId", "cac:TaxCategory/cbc:ID" },
			{ "Percent", "cac:TaxCategory/cbc:Percent" },
			{ "ExemptionReasonCode", "cac:TaxCategory/cbc:TaxExemptionReasonCode" },
			{ "ExemptionReason", "cac:TaxCategory/cbc:TaxExemptionReason" },
			{ "TaxSchemeId", "cac:TaxCategory/cac:TaxScheme/cbc:ID" } };

	/** Invoice lines below cac:InvoiceLine (notes follow cbc:ID). */
	static final String[][] LINE = {
			{ "Quantity", "cbc:InvoicedQuantity" },
			{ "QuantityUnitCode", "cbc:InvoicedQuantity@unitCode" },
			{ "LineExtensionAmount", "cbc:LineExtensionAmount" },
			{ "InvoicePeriodStart", "cac:InvoicePeriod/cbc:StartDate" },
			{ "InvoicePeriodEnd", "cac:InvoicePeriod/cbc:EndDate" },
			// both name the line of the buyer's order; OrderLineReference, written later, wins where both are set
			{ "BuyerOrderReferencedDocumentLineID", "cac:OrderLineReference/cbc:LineID" },
			{ "OrderLineReference", "cac:OrderLineReference/cbc:LineID" },
			{ "Product.Description", "cac:Item/cbc:Description" },
			{ "Product.Name", "cac:Item/cbc:Name" },
			{ "Product.BuyerAssignedID", "cac:Item/cac:BuyersItemIdentification/cbc:ID" },
			{ "Product.SellerAssignedID", "cac:Item/cac:SellersItemIdentification/cbc:ID" },
			{ "Product.SellersItemIdentificationID", "cac:Item/cac:ManufacturersItemIdentification/cbc:ID" },
			{ "Product.GlobalID.ID", "cac:Item/cac:StandardItemIdentification/cbc:ID" },
			{ "Product.GlobalID.Scheme", "cac:Item/cac:StandardItemIdentification/cbc:ID@schemeID" },
			{ "Product.CommodityClassificationCode", "cac:Item/cac:CommodityClassification/cbc:ItemClassificationCode" },
			{ "Product.CommodityClassificationListID", "cac:Item/cac:CommodityClassification/cbc:ItemClassificationCode@listID" },
			// both name the line's tax category; ClassifiedTaxCategoryID, written later, wins where both are set
			{ "Product.TaxCategoryCode", "cac:Item/cac:ClassifiedTaxCategory/cbc:ID" },
			{ "Product.ClassifiedTaxCategoryID", "cac:Item/cac:ClassifiedTaxCategory/cbc:ID" },
			{ "Product.VATPercent", "cac:Item/cac:ClassifiedTaxCategory/cbc:Percent" },
			{ "Product.TaxExemptionReason", "cac:Item/cac:ClassifiedTaxCategory/cbc:TaxExemptionReason" },
			{ "Product.ClassifiedTaxCategoryTaxSchemeID", "cac:Item/cac:ClassifiedTaxCategory/cac:TaxScheme/cbc:ID" },
			{ "Price", "cac:Price/cbc:PriceAmount" },
			{ "BasisQuantity", "cac:Price/cbc:BaseQuantity" },
			{ "Product.Unit", "cac:Price/cbc:BaseQuantity@unitCode" } };

	/**
	 * The element names in an order that agrees with the UBL 2.1 schema's sequence in every element
	 * that the paths above write to.
	 */
	static final List<String> SCHEMA_ORDER = Arrays.asList("CustomizationID", "ProfileID", "ID", "SalesOrderID", "UUID", "IssueDate",
			"DueDate", "InvoiceTypeCode", "DocumentTypeCode", "DocumentType", "DocumentDescription", "Attachment", "EmbeddedDocumentBinaryObject",
			"ChargeIndicator", "AllowanceChargeReasonCode", "AllowanceChargeReason", "MultiplierFactorNumeric", "PrimaryAccountNumberID",
			"NetworkID", "HolderName", "PaymentMeansCode", "PaymentID", "CardAccount", "PayerFinancialAccount", "PayeeFinancialAccount",
			"PaymentMandate", "StartDate", "EndDate", "DescriptionCode", "IdentificationCode", "EndpointID", "RegistrationName", "CompanyID",
			"CompanyLegalFormCode", "CompanyLegalForm", "Description", "Name", "Telephone", "Telefax", "ElectronicMail", "Note", "TaxPointDate",
			"DocumentCurrencyCode", "TaxCurrencyCode", "BuyerReference", "InvoicedQuantity", "LineExtensionAmount", "TaxExclusiveAmount",
			"TaxInclusiveAmount", "AllowanceTotalAmount", "ChargeTotalAmount", "PrepaidAmount", "PayableAmount", "Amount", "BaseAmount",
			"TaxableAmount", "TaxAmount", "Percent", "TaxExemptionReasonCode", "TaxExemptionReason", "PriceAmount", "BaseQuantity",
			"ActualDeliveryDate", "PaymentDueDate", "InvoicePeriod", "OrderReference", "OrderLineReference", "LineID", "BillingReference",
			"InvoiceDocumentReference", "DespatchDocumentReference", "OriginatorDocumentReference", "ContractDocumentReference",
			"DocumentReference", "AdditionalDocumentReference", "ProjectReference", "AccountingSupplierParty", "AccountingCustomerParty",
			"PayeeParty", "SellerSupplierParty", "TaxRepresentativeParty", "Party", "PartyIdentification", "PartyName", "PostalAddress",
			"StreetName", "AdditionalStreetName", "CityName", "PostalZone", "CountrySubentity", "AddressLine", "Line", "Country",
			"PhysicalLocation", "PartyTaxScheme", "PartyLegalEntity", "Contact", "Delivery", "DeliveryLocation", "Address",
			"RequestedDeliveryPeriod", "DeliveryParty", "Despatch", "DespatchAddress", "PaymentMeans", "PaymentTerms",
			"FinancialInstitutionBranch", "AllowanceCharge", "TaxCategory", "TaxScheme", "TaxTotal", "TaxSubtotal", "LegalMonetaryTotal",
			"InvoiceLine", "Item", "BuyersItemIdentification", "SellersItemIdentification", "ManufacturersItemIdentification",
			"StandardItemIdentification", "CommodityClassification", "ItemClassificationCode", "ClassifiedTaxCategory", "Price");

	/**
	 * Only static members exist here, so the private constructor prevents instances.
	 */
	private UBLMapping() {
	}

	// === properties ========================================================================

	/** The value of a dotted property path, e.g. "Contact.Name", or null where a step is null. */
	static Object get(Object bean, String property) throws ReflectiveOperationException {
		// With a null bean the loop returns null at its first step, so a null root is treated like
		// a null intermediate value.
		Object current = bean;
		// The dot is escaped because split takes a regular expression, where an unescaped "."
		// would match every character and leave no steps.
		for (String step : property.split("\\.")) {
			// This check runs before each getter call, so for "Contact.Name" a null getContact()
			// result ends the walk with null rather than a NullPointerException.
			if (current == null) {
				return null;
			}
			// The getter is looked up on the runtime class, so a subclass's public getters are
			// found too; a missing getter surfaces as NoSuchMethodException.
			current = getter(current.getClass(), step).invoke(current);
		}
		return current;
	}

	/** Sets the last step of a dotted property path; the steps before it must not be null. */
	static void set(Object bean, String property, String text) throws ReflectiveOperationException {
		// Only the last step is set; the steps before it are read through get. For
		// "PartyLegalEntity.CompanyId", dot is 16, target is the result of getPartyLegalEntity(),
		// and name is "CompanyId".
		int dot = property.lastIndexOf('.');
		// When get returns null for the prefix, target.getClass() below throws a
		// NullPointerException, which is why the intermediate objects must already exist.
		Object target = dot < 0 ? bean : get(bean, property.substring(0, dot));
		String name = dot < 0 ? property : property.substring(dot + 1);
		Method setter = setter(target.getClass(), name);
		// The text is converted to the setter's single parameter type, so the same string becomes
		// a Date, a BigDecimal or stays a String depending on the bean.
		setter.invoke(target, parse(text, setter.getParameterTypes()[0]));
	}

	/**
	 * Looks up a public no-argument getter, trying "get" and then "is" for boolean-style
	 * accessors. The name is used case-sensitively, so "SchemeID" needs getSchemeID or isSchemeID.
	 */
	private static Method getter(Class<?> type, String name) throws NoSuchMethodException {
		try {
			return type.getMethod("get" + name);
		} catch (NoSuchMethodException e) {
			// If neither form exists, the NoSuchMethodException from this second lookup is the one
			// that propagates.
			return type.getMethod("is" + name);
		}
	}

	/**
	 * Unlike getter, the match ignores case, so a table step "CompanyId" also finds setCompanyID.
	 * The first public one-argument method whose name matches is returned.
	 */
	private static Method setter(Class<?> type, String name) throws NoSuchMethodException {
		for (Method method : type.getMethods()) {
			if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterCount() == 1) {
				return method;
			}
		}
		// The message names the class and the setter that was expected, for example
		// "...Contact.setName".
		throw new NoSuchMethodException(type.getName() + ".set" + name);
	}

	/**
	 * Turns a bean value into the text written to XML; a null result makes write skip the path
	 * entirely.
	 */
	static String format(Object value) {
		if (value instanceof Date) {
			// A new formatter is built on every call, so no SimpleDateFormat instance is shared
			// between threads. The date is written as yyyy-MM-dd, the form UBL date elements use.
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
		} else if (value instanceof BigDecimal) {
			// toPlainString avoids exponent notation; a BigDecimal scaled as 1E+3 is written as
			// "1000" rather than "1E+3".
			return ((BigDecimal) value).toPlainString();
		}
		// Other types use toString, so enum and String values are written as they print.
		return value == null ? null : value.toString();
	}

	/**
	 * Inverse of format for the types the setters take. Any other parameter type receives the
	 * String unchanged, so Method.invoke succeeds only if that parameter accepts a String.
	 */
	private static Object parse(String text, Class<?> type) {
		if (type == Date.class) {
			return date(text);
		} else if (type == BigDecimal.class) {
			// An empty string or a text such as "12,50" throws NumberFormatException here; readAll
			// never passes an empty text, because read turns empty content into null.
			return new BigDecimal(text);
		}
		return text;
	}

	/** The date of an XML date (yyyy-MM-dd), or null for null. */
	static Date date(String text) {
		try {
			// DateFormat.parse reads from the start and need not consume the whole text, so a date
			// followed by a time zone suffix still yields the date part.
			return text == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(text);
		} catch (ParseException e) {
			// The checked ParseException is wrapped in an unchecked exception, so callers only
			// need to declare ReflectiveOperationException.
			throw new IllegalArgumentException("Not a date: " + text, e);
		}
	}

	// === DOM ===============================================================================

	/** Writes the value at the path below the parent, creating the elements that are missing. */
	static void write(Element parent, String path, String value) {
		// Returning before any element is created means an unset property leaves no empty element
		// behind.
		if (value == null) {
			return;
		}
		// For "cbc:InvoiceTypeCode@listID" this gives the element path and "listID"; a path
		// without "@" gives a single part, so the value becomes text.
		String[] at = path.split("@");
		Element element = parent;
		for (String name : at[0].split("/")) {
			// Reusing the first matching child lets paths with a common prefix share elements; for
			// example, the StartDate and EndDate entries both land in one cac:InvoicePeriod.
			Element child = child(element, name);
			if (child == null) {
				// The element keeps its prefixed qualified name in the namespace picked from the
				// prefix, so children() can find it again by local name and namespace.
				child = parent.getOwnerDocument().createElementNS(name.startsWith("cac:") ? NS_CAC : NS_CBC, name);
				// New children go to the end, so sibling order follows the order in which the
				// table entries are first written.
				element.appendChild(child);
			}
			element = child;
		}
		if (at.length > 1) {
			// The attribute is set without a namespace, matching how read looks it up with
			// hasAttribute and getAttribute.
			element.setAttribute(at[1], value);
		} else {
			// setTextContent replaces the element's content, so a second write to the same path
			// overwrites the first. This is why the later of two table entries on one path wins.
			element.setTextContent(value);
		}
	}

	/** Appends a new element of the name to the parent. */
	static Element append(Element parent, String name) {
		// Unlike write, this never reuses an existing child, so repeated siblings such as several
		// lines or allowances each get their own element.
		Element child = parent.getOwnerDocument().createElementNS(name.startsWith("cac:") ? NS_CAC : NS_CBC, name);
		parent.appendChild(child);
		return child;
	}

	/** The text or attribute at the path below the parent, or null where it is absent or empty. */
	static String read(Element parent, String path) {
		// The path is split the same way as in write, so one table entry serves both directions.
		String[] at = path.split("@");
		Element element = parent;
		for (String name : at[0].split("/")) {
			// Only the first matching child at each step is followed; any later siblings of the
			// same name are never read by this method.
			element = child(element, name);
			if (element == null) {
				return null;
			}
		}
		if (at.length > 1) {
			// The hasAttribute check is needed because getAttribute returns an empty string for an
			// absent attribute, which would otherwise reach set as a value.
			return element.hasAttribute(at[1]) ? element.getAttribute(at[1]) : null;
		}
		// an element may stand only for its attributes
		return element.getTextContent().isEmpty() ? null : element.getTextContent();
	}

	/**
	 * Returns the first direct child that children() matches, or null when there is none.
	 */
	static Element child(Element parent, String name) {
		List<Element> found = children(parent, name);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Matches direct children only, by local name and namespace URI, so the prefix used in the
	 * parsed document does not matter. The document must be built namespace-aware, because DOM
	 * Level 1 nodes have a null local name and would never match.
	 */
	static List<Element> children(Element parent, String name) {
		List<Element> found = new ArrayList<>();
		// For "cbc:ID" this yields "ID"; a name without a colon gives indexOf -1, so the whole
		// name is used as the local name.
		String local = name.substring(name.indexOf(':') + 1);
		// Every name not starting with "cac:" is looked up in the cbc namespace, the same rule
		// write and append use when creating elements.
		String ns = name.startsWith("cac:") ? NS_CAC : NS_CBC;
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && local.equals(node.getLocalName()) && ns.equals(node.getNamespaceURI())) {
				found.add((Element) node);
			}
		}
		return found;
	}

	/** Writes every property of the table that the bean holds. */
	static void writeAll(Element parent, Object bean, String[][] table) throws ReflectiveOperationException {
		for (String[] entry : table) {
			// Entries run in table order, so a later entry whose value is non-null overwrites an
			// earlier one on the same path. A null value leaves any earlier text in place.
			write(parent, entry[1], format(get(bean, entry[0])));
		}
	}

	/** Sets every property of the table that the element holds. */
	static void readAll(Element parent, Object bean, String[][] table) throws ReflectiveOperationException {
		for (String[] entry : table) {
			// Entries sharing a path all receive the same text; for example, both
			// BuyerOrderReferencedDocumentID and OrderReferenceId get the
			// cac:OrderReference/cbc:ID value.
			String text = read(parent, entry[1]);
			// A property whose path is absent or empty is not set, so the bean keeps the value it
			// had before readAll.
			if (text != null) {
				set(bean, entry[0], text);
			}
		}
	}
}
