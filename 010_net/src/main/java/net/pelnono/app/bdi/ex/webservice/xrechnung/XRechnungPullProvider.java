/*
 * Builds a UBL invoice DOM from a mustang Invoice and keeps it as UTF-8 bytes. generateXML first
 * appends everything without regard to order: plain fields through writeAll with the UBLMapping
 * mappings, then notes, references, attachments, parties, payment means and terms, allowances and
 * charges, tax totals and lines. Only then does arrange sort every element's children into
 * SCHEMA_ORDER and add the missing currency and VAT tax scheme entries, so any new element has to
 * be appended before that call. The serialized bytes replace the xml field, which getXML returns;
 * it is null before the first generateXML.
 */
package net.pelnono.app.bdi.ex.webservice.xrechnung;

import static net.pelnono.app.bdi.ex.webservice.xrechnung.UBLMapping.*;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.mustangproject.BankDetails;
import org.mustangproject.FileAttachment;
import org.mustangproject.Invoice;
import org.mustangproject.PartyTaxScheme;
import org.mustangproject.TaxSubtotal;
import org.mustangproject.TaxTotal;
import org.mustangproject.TradeParty;
import org.mustangproject.ZUGFeRD.IZUGFeRDAllowanceCharge;
import org.mustangproject.ZUGFeRD.IZUGFeRDCashDiscount;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes an invoice as an XRechnung in the UBL syntax; getXML hands out the document of the last
 * generateXML.
 */
public class XRechnungPullProvider {
	private byte[] xml;

	public void generateXML(Invoice invoice) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().newDocument();
		Element root = document.createElementNS(NS_INVOICE, "Invoice");
		// The cac and cbc prefixes are declared on the root element as xmlns attributes.
		root.setAttribute("xmlns:cac", NS_CAC);
		root.setAttribute("xmlns:cbc", NS_CBC);
		document.appendChild(root);

		writeAll(root, invoice, INVOICE);
		if (invoice.getSubjectNote() != null) {
			// The subject note is written as a note led by "#AAI#", ahead of the plain notes.
			append(root, "cbc:Note").setTextContent("#AAI#" + invoice.getSubjectNote());
		}
		for (String note : invoice.getNotes()) {
			append(root, "cbc:Note").setTextContent(note);
		}
		write(root, DELIVERY_PERIOD_FROM, format(invoice.getDetailedDeliveryPeriodFrom()));
		write(root, DELIVERY_PERIOD_TO, format(invoice.getDetailedDeliveryPeriodTo()));
		// Each named reference that has a value becomes an AdditionalDocumentReference, with the
		// formatted value as cbc:ID and the reference's name as cbc:DocumentType.
		// XRechnungInvoiceImporter uses that DocumentType to tell it from an attachment.
		for (String reference : OTHER_REFERENCES) {
			Object value = get(invoice, reference);
			if (value != null) {
				Element documentReference = append(root, "cac:AdditionalDocumentReference");
				write(documentReference, "cbc:ID", format(value));
				write(documentReference, "cbc:DocumentType", reference);
			}
		}
		for (FileAttachment attachment : invoice.getAdditionalReferencedDocuments()) {
			Element documentReference = append(root, "cac:AdditionalDocumentReference");
			write(documentReference, "cbc:ID", attachment.getId());
			write(documentReference, "cbc:DocumentDescription", attachment.getDescription());
			// The Base64 body is written only when there is data; the importer decodes it with the
			// MIME decoder.
			if (attachment.getData() != null) {
				write(documentReference, "cac:Attachment/cbc:EmbeddedDocumentBinaryObject", Base64.getEncoder().encodeToString(attachment.getData()));
			}
			write(documentReference, "cac:Attachment/cbc:EmbeddedDocumentBinaryObject@mimeCode", attachment.getMimetype());
			write(documentReference, "cac:Attachment/cbc:EmbeddedDocumentBinaryObject@filename", attachment.getFilename());
		}
		// Both role elements are appended even for a null party, and writeParty then leaves that
		// role empty.
		writeParty(append(root, "cac:AccountingSupplierParty"), invoice.getSender());
		writeParty(append(root, "cac:AccountingCustomerParty"), invoice.getRecipient());

		if (invoice.getSender() != null) {
			for (BankDetails details : invoice.getSender().getBankDetails()) {
				writeAll(append(root, "cac:PaymentMeans"), details, PAYMENT_MEANS);
			}
		}
		// The terms note is the description followed by each cash discount in its XRechnung form,
		// one per line, then trimmed. E.g. the description "Net 30" and one discount give "Net
		// 30", a newline and the discount text. A PaymentTerms element is written when this note
		// is non-empty or the invoice has payment terms, and the due date comes only from the
		// latter.
		StringBuilder terms = new StringBuilder();
		if (invoice.getPaymentTermDescription() != null) {
			terms.append(invoice.getPaymentTermDescription()).append('\n');
		}
		for (IZUGFeRDCashDiscount discount : invoice.getCashDiscounts()) {
			terms.append(discount.getAsXRechnung()).append('\n');
		}
		if (terms.length() > 0 || invoice.getPaymentTerms() != null) {
			Element paymentTerms = append(root, "cac:PaymentTerms");
			write(paymentTerms, "cbc:Note", terms.length() > 0 ? terms.toString().trim() : null);
			if (invoice.getPaymentTerms() != null) {
				write(paymentTerms, "cbc:PaymentDueDate", format(invoice.getPaymentTerms().getDueDate()));
			}
		}
		// Allowances are written before charges, each with its own ChargeIndicator; the stable
		// sort in arrange keeps that order among same-named elements.
		writeAllowanceCharges(root, invoice.getZFAllowances(), false);
		writeAllowanceCharges(root, invoice.getZFCharges(), true);
		for (TaxTotal total : invoice.getTaxTotals()) {
			Element taxTotal = append(root, "cac:TaxTotal");
			write(taxTotal, "cbc:TaxAmount", format(total.getTaxAmount()));
			write(taxTotal, "cbc:TaxAmount@currencyID", total.getCurrencyId());
			for (TaxSubtotal subtotal : total.getTaxSubtotals()) {
				writeAll(append(taxTotal, "cac:TaxSubtotal"), subtotal, TAX_SUBTOTAL);
			}
		}
		for (IZUGFeRDExportableItem item : invoice.getZFItems()) {
			Element line = append(root, "cac:InvoiceLine");
			write(line, "cbc:ID", item.getId());
			for (String note : item.getNotes()) {
				append(line, "cbc:Note").setTextContent(note);
			}
			writeAll(line, item, LINE);
			// A missing line total is derived as price × quantity ÷ basis quantity, rounded half
			// up to two decimals, with a null or zero basis taken as 1. E.g. price 10.00, quantity
			// 1 and basis 3 give 3.33. Without a price or a quantity, no total is written.
			if (item.getLineExtensionAmount() == null && item.getPrice() != null && item.getQuantity() != null) {
				BigDecimal basis = item.getBasisQuantity() == null || item.getBasisQuantity().signum() == 0 ? BigDecimal.ONE : item.getBasisQuantity();
				write(line, "cbc:LineExtensionAmount", format(item.getPrice().multiply(item.getQuantity()).divide(basis, 2, RoundingMode.HALF_UP)));
			}
			// a price without a basis quantity is the price of one unit
			if (item.getBasisQuantity() == null && read(line, "cac:Price/cbc:BaseQuantity@unitCode") != null) {
				// The unit code checked here was written by writeAll, so this step has to follow
				// it.
				write(line, "cac:Price/cbc:BaseQuantity", "1");
			}
			// Intra-community supply takes precedence when both flags are set;
			// XRechnungInvoiceImporter maps these two codes back to the same flags.
			if (item.getProduct() != null && item.getProduct().isIntraCommunitySupply()) {
				write(line, "cac:Item/cac:ClassifiedTaxCategory/cbc:TaxExemptionReasonCode", "VATEX-EU-IC");
			} else if (item.getProduct() != null && item.getProduct().isReverseCharge()) {
				write(line, "cac:Item/cac:ClassifiedTaxCategory/cbc:TaxExemptionReasonCode", "VATEX-EU-AE");
			}
		}
		// arrange runs last so that it sees every element appended above.
		arrange(root, invoice.getCurrency());

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Indented UTF-8 output; the bytes replace any earlier document held in xml.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transformer.transform(new DOMSource(document), new StreamResult(out));
		xml = out.toByteArray();
	}

	/**
	 * Puts the children of the element, and of each element below it, in the schema's order, gives
	 * each amount the invoice's currency where it names none, and each tax category or party tax
	 * scheme the tax scheme VAT where it names none, as the schema requires both.
	 */
	private static void arrange(Element element, String currency) {
		// Any element whose local name ends in Amount, such as TaxAmount or LineExtensionAmount,
		// gets the invoice currency unless it names one; a null currency adds nothing.
		if (element.getLocalName().endsWith("Amount") && !element.hasAttribute("currencyID") && currency != null) {
			element.setAttribute("currencyID", currency);
		}
		// Tax categories (any local name ending in TaxCategory) and party tax schemes without a
		// cac:TaxScheme child get the ID VAT. This runs before the children are collected, so the
		// added element is sorted and visited too.
		if ((element.getLocalName().endsWith("TaxCategory") || "PartyTaxScheme".equals(element.getLocalName())) && child(element, "cac:TaxScheme") == null) {
			write(element, "cac:TaxScheme/cbc:ID", "VAT");
		}
		List<Element> children = new ArrayList<>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		// Names missing from SCHEMA_ORDER get index -1 and move ahead of the known ones. The sort
		// is stable, so elements with the same name keep their relative order.
		children.sort(Comparator.comparingInt(child -> SCHEMA_ORDER.indexOf(child.getLocalName())));
		for (Element child : children) {
			// Appending an existing child moves it to the end, so appending in sorted order
			// rebuilds the sequence; non-element children such as whitespace text stay ahead of
			// the elements.
			element.appendChild(child);
			arrange(child, currency);
		}
	}

	private static void writeParty(Element role, TradeParty party) throws ReflectiveOperationException {
		// A null party writes nothing, so the role element stays empty.
		if (party == null) {
			return;
		}
		Element element = append(role, "cac:Party");
		writeAll(element, party, PARTY);
		for (PartyTaxScheme scheme : party.getPartyTaxSchemes()) {
			Element taxScheme = append(element, "cac:PartyTaxScheme");
			write(taxScheme, "cbc:CompanyID", scheme.getCompanyId());
			write(taxScheme, "cac:TaxScheme/cbc:ID", scheme.getTaxSchemeId());
		}
	}

	private static void writeAllowanceCharges(Element root, IZUGFeRDAllowanceCharge[] entries, boolean charge) throws ReflectiveOperationException {
		for (IZUGFeRDAllowanceCharge entry : entries) {
			Element element = append(root, "cac:AllowanceCharge");
			// String.valueOf gives "true" or "false", and "true" is the exact text
			// XRechnungInvoiceImporter tests for when it decides on a charge.
			write(element, "cbc:ChargeIndicator", String.valueOf(charge));
			writeAll(element, entry, ALLOWANCE_CHARGE);
		}
	}

	public byte[] getXML() {
		return xml;
	}
}
