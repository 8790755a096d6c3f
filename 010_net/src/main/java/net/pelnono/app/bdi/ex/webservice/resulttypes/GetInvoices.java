/*
 * Reads invoice XML messages from a local directory or an FTP download folder and stores each one
 * as a tree of invoice DTO rows. The two public entry points pick the files whose names end in
 * INVOIC.XML. Each filename goes, with one random id shared by the whole run, to a private
 * wrapper, which gives the business data interchange object a callback that reaches
 * processInvoiceData with the file's bytes and head entry. processInvoiceData moves the head entry
 * through converting, duplicate checking, raw payload storage and row persisting, reports each
 * step to the monitor, and calls processFinished("INVOICE") on each return path. A run counts as
 * successful only if nothing throws and every matching file ends as dataPersisted or
 * alreadyPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_5.invoic.AllowanceOrChargeCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.CTDeliveryParty;
import de.garmebex.vss.vss2.schemas._2_5.invoic.INVOICCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.InvoiceItemCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.MessageCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.ObjectIdentityCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.PaymentTermsCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.ReferenceListCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.SupplierContactCT;
import de.garmebex.vss.vss2.schemas._2_5.invoic.TaxListCT;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_DPDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_PTDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceSupplierContactDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceTaxListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EALCCode;
import net.pelnono.app.bdi.ex.model.dtos.EDataOrigin;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EYesNo;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

// receive "INVOIC" resulttype
public class GetInvoices {
	
	/**
	 * Shared by all static methods, though only processInvoiceData logs through it; the batch
	 * methods print stack traces instead.
	 */
	static private Logger log = LoggerFactory.getLogger(GetInvoices.class.getName());
	
	/**
	 * Handles one file fetched over FTP. The bdi call gets the result type "INVOICE", the filename
	 * and a callback that forwards the ccid, head entry, id, payload and filename it supplies to
	 * processInvoiceData, adding the same bdi. Whatever status the bdi call returns is passed on
	 * unchanged.
	 */
	static private EInterchangeStatus doGetInvoiceFTPFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getFTPDataForResultType(uuid, "INVOICE", filename, (l_ccid, l_headDto, l_uuid, l_payload, l_filename) -> processInvoiceData(l_ccid, l_headDto, l_uuid, l_payload, l_filename, bdi));
		return result;
	}
	
	/**
	 * Same as the FTP variant but through getLocalDataForResultType, so local and FTP batches end
	 * in the same processing code.
	 */
	static private EInterchangeStatus doGetInvoiceLocalFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getLocalDataForResultType(uuid, "INVOICE", filename, (l_ccid, l_headDto, l_uuid, l_payload, l_filename) -> processInvoiceData(l_ccid, l_headDto, l_uuid, l_payload, l_filename, bdi));
		return result;
	}
	
	/**
	 * Converts one payload and persists it, returning the final interchange status. Steps run in
	 * this order: mark dataConverting, parse inside a transaction, commit and mark dataConverted,
	 * check for an already persisted invoice with the same document number, store the raw bytes,
	 * then persist the invoice and all its children in a second transaction and mark
	 * dataPersisted. Failures map to errorOnDataConvert, errorOnDataPersist or unhandledException.
	 */
	static private EInterchangeStatus processInvoiceData(long ccid, OSInterchangeHeadDto headDto, Object uuid, byte[] payload, String filename, IBusinessDataInterchange bdi) {
		
		try {
							
			log.info("processInvoiceData begin");
			
			// One DTO service per row type. Every persist below passes the same uuid that the head
			// service's transactions are begun, committed and rolled back with.
			IDTOService<OSInterchangeHeadDto> headDtoService     = DtoServiceAccess.getService(OSInterchangeHeadDto.class);
			IDTOService<BID_InvoiceDto> invoiceDtoService        = DtoServiceAccess.getService(BID_InvoiceDto.class);
			IDTOService<BID_InvoiceItemDto> invoiceItemDtoService = DtoServiceAccess.getService(BID_InvoiceItemDto.class);
			IDTOService<BID_InvoiceTaxListItemDto> taxListItemDtoService = DtoServiceAccess.getService(BID_InvoiceTaxListItemDto.class);
			IDTOService<BID_InvoiceSupplierContactDto> supplierContactDtoService = DtoServiceAccess.getService(BID_InvoiceSupplierContactDto.class);
			IDTOService<BID_InvoiceAllowanceOrChargeItemDto> allowanceOrChargeItemDtoService = DtoServiceAccess.getService(BID_InvoiceAllowanceOrChargeItemDto.class);
			IDTOService<BID_InvoiceReferenceListItemDto> referenceListItemDtoService = DtoServiceAccess.getService(BID_InvoiceReferenceListItemDto.class);
			IDTOService<BID_InvoiceFreeTextDto> freeTextDtoService = DtoServiceAccess.getService(BID_InvoiceFreeTextDto.class);
			IDTOService<BID_InvoiceObjectIdentityItemDto> objectIdentityDtoService = DtoServiceAccess.getService(BID_InvoiceObjectIdentityItemDto.class);
			
			// change detail status 
			
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuid);	
						
			// Monitor entries carry the "INVOICE" type and the current status, following the head
			// entry status changes made through bdi.
			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.dataConverting, "Loading and converting XML");
			
			// load and convert data
			
			headDtoService.transactionBegin(uuid);
			
			// Stays null only if parsing throws, and that path returns before invoice is read.
			INVOICCT invoice = null;
			try {
				ByteArrayInputStream bis = new ByteArrayInputStream(payload);
				// BOMInputStream built with no further arguments looks only for a UTF-8 byte order
				// mark and strips it, so the XML reader never sees those leading bytes.
				BOMInputStream 		 bomis = new BOMInputStream(bis);
				ByteOrderMark        bom = bomis.getBOM();
				// With no mark found UTF-8 is assumed; a detected mark supplies its own charset
				// name instead.
				String               charsetName = (bom == null) ? "UTF-8" : bom.getCharsetName();
				BufferedInputStream  bufis = new BufferedInputStream(bomis);
				InputStreamReader    ir = new InputStreamReader(bufis, charsetName);

				// parse without DTDs and external entities
				XMLInputFactory xif = XMLInputFactory.newFactory();
				// With DTD support and external entities turned off, a DOCTYPE or entity reference
				// in the received file is not expanded from outside the payload.
				xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader xsr = xif.createXMLStreamReader(ir);

				// Parsing has two stages: the outer envelope is bound first with its body left as
				// generic DOM content, then the message inside is bound separately against
				// MessageCT.
				JAXBContext envelopeContext = JAXBContext.newInstance(Envelope.class);
				Unmarshaller envelopeUnmarshaller = envelopeContext.createUnmarshaller();
				// DefaultValidationEventHandler stops unmarshalling with an exception on the first
				// error or fatal event, which lands in the catch below as errorOnDataConvert.
				envelopeUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				Envelope e = (Envelope) envelopeUnmarshaller.unmarshal(xsr);
				Envelope.Body b = e.getBody();
				// Only the first body element is used; an empty body throws
				// IndexOutOfBoundsException and is reported as a conversion error.
				Node n = (Node) b.getAny().get(0);
				
				JAXBContext messageContext = JAXBContext.newInstance(MessageCT.class);
				Unmarshaller messageUnmarshaller = messageContext.createUnmarshaller();
				messageUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				// Unmarshalling with a declared type binds the node as MessageCT whatever its
				// element name, and getValue unwraps the JAXBElement.
				MessageCT m = messageUnmarshaller.unmarshal(n, MessageCT.class).getValue();
				
				// Null if the message holds no INVOIC element; the first dereference below then
				// throws outside this try, and the outer catch reports unhandledException.
				invoice = m.getINVOIC();
			} catch (Exception e) {
				// cleanup, return with EInterchangeStatus.errorOnDataConvert
				bdi.processFinished("INVOICE");
				// Ends the transaction begun before parsing, under the same id.
				headDtoService.transactionRollback(uuid);
				// Picks the text to store. When the exception's own message is null but its cause
				// has one, the cause's text is used: a wrapper with a null message around a cause
				// reading "bad element" records "bad element". Otherwise the exception's own
				// message is stored, even if null.
				if (e.getMessage() == null && e.getCause() != null && e.getCause().getMessage() != null) {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getCause().getMessage(), uuid);
				} else {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getMessage(), uuid);
				}
				SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, e);
				return EInterchangeStatus.errorOnDataConvert;
			}
						
			// Closes the conversion transaction before the duplicate lookup and payload storage,
			// which run outside any transaction begun here.
			headDtoService.transactionCommit(uuid);
			
			// headDto is reassigned from each status call, so later calls and the invoice's link
			// to its head entry use the instance bdi returned.
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuid);
			
			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.dataConverted, "Loading and converting XML finished");
			
			// first, check if invoice exists (the invoice number must be unique)
			
			Query query = new Query(new LCompare.Equal("documentNumber", invoice.getDocumentNumber()));
			// Lookup by document number without locking; the number is treated as the invoice's
			// unique key.
			Collection<BID_InvoiceDto> results = invoiceDtoService.find(query, uuid, LockModeType.NONE);
			if (results.size() > 0) {
				// Only the first match is inspected. If its head entry reached dataPersisted, this
				// message is dropped; if it stopped at an earlier status, processing goes on and a
				// new invoice with the same number is written.
				BID_InvoiceDto dto = results.iterator().next();
				if (dto.getHeadEntry().getStatus() == EInterchangeStatus.dataPersisted) {
					// set status alreadyPersisted
					// cancel persist code and set the status
			 		headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.alreadyPersisted, uuid);
			 		// This interchange's own head entry is marked alreadyPersisted and then
			 		// removed through the head service, so only the earlier interchange keeps its
			 		// record.
			 		headDtoService.delete(headDto);
					SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted, new StringBuilder("Invoice message with document number ").append(invoice.getDocumentNumber()).append(" already persisted").toString());
					bdi.processFinished("INVOICE");
					// alreadyPersisted counts as success in both batch loops.
					return EInterchangeStatus.alreadyPersisted;										
				}
			}
			
			// not yet persisted, go ahead
			
			// write the raw XML data to the head entry
			
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuid);
	    	// Becomes true only if createPayload reports that it stored the bytes; the flag
	    	// selects nothing but the monitor message below.
	    	boolean payloadCreated = false;
			
    		// Sizes are whole kilobytes by integer division: 1500 bytes reports 1, anything under
    		// 1024 bytes reports 0.
    		SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting, new StringBuilder("going to persist ").append((payload.length / 1024)).append(" kBytes of received data.").toString());
	    	
    		try {
    			// The raw bytes are stored against the head entry before any invoice row is
    			// written, outside both transactions begun on the head service.
    			payloadCreated = bdi.createPayload(payload, headDto, uuid);
    		} catch (Exception e) {
    			bdi.processFinished("INVOICE");
    			// The head entry records errorOnRawDataPersist while the monitor and the caller
    			// get errorOnDataPersist.
    			bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
    			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist, e);
    			return EInterchangeStatus.errorOnDataPersist;
    		}
		    	
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuid);
	    	// A false return is not treated as an error: processing continues and only the monitor
	    	// text says the data was not persisted.
	    	if (payloadCreated) {
	    		SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted, new StringBuilder(String.valueOf((payload.length / 1024))).append(" kBytes of received data persisted.").toString());
	    	 } else {
	    		SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated, new StringBuilder(String.valueOf((payload.length / 1024))).append(" kBytes of received data NOT persisted.").toString());
	    	 }

			// persist entity
			
			log.info("Persisting start");
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisting, uuid);
							
			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.dataPersisting, "Persisting start");
			
			// Second transaction, begun here and committed or rolled back around all the row
			// writes below, under the uuid each persist call also receives.
			headDtoService.transactionBegin(uuid);
			
			try {
				
				// The invoice and every list row below get the message's ccid and processed set to
				// false; the payment terms and delivery party objects do not.
				BID_InvoiceDto newInvoiceDto = new BID_InvoiceDto();
				
				newInvoiceDto.setCcid(ccid);
				newInvoiceDto.setProcessed(false);
				// Links the invoice to this interchange's head entry, whose status is what the
				// duplicate check of later messages reads.
				newInvoiceDto.setHeadEntry(headDto);
				newInvoiceDto.setDocumentNameCode(invoice.getDocumentNameCode());
				newInvoiceDto.setDocumentNumber(invoice.getDocumentNumber());
				// Fields set without a null test are treated as always present in the message;
				// optional ones sit behind null tests, so their setters are skipped and the DTO
				// keeps its default.
				newInvoiceDto.setDocumentDate(bdi.XMLCalendarToDate(invoice.getDocumentDate()));
				newInvoiceDto.setSupplierId(bdi.bigDecimalToLong(invoice.getSupplierId()));
				if (invoice.getSupplierILN() != null) {
					newInvoiceDto.setSupplierILN(bdi.bigDecimalToLong(invoice.getSupplierILN()));
				}
				if (invoice.getCustomerId() != null) {
					newInvoiceDto.setCustomerId(bdi.bigDecimalToLong(invoice.getCustomerId()));
				}
				newInvoiceDto.setCustomerILN(bdi.bigDecimalToLong(invoice.getCustomerILN()));
				if (invoice.getSupplierCustomerId() != null) {
					newInvoiceDto.setSupplierCustomerId(invoice.getSupplierCustomerId());
				}
				if (invoice.getBonusCode() != null) {
					newInvoiceDto.setBonusCode(invoice.getBonusCode());
				}
				newInvoiceDto.setCurrencyCode(invoice.getCurrencyCode());
				if (invoice.getDataOrigin() != null) {
					// Enum.valueOf needs the schema value's toString to equal an EDataOrigin
					// constant name exactly; any other text throws IllegalArgumentException and
					// the whole invoice is rolled back as errorOnDataPersist.
					newInvoiceDto.setDataOrigin(EDataOrigin.valueOf(invoice.getDataOrigin().toString()));
				}
				if (invoice.getBookingDate() != null) {
					newInvoiceDto.setBookingDate(bdi.XMLCalendarToDate(invoice.getBookingDate()));
				}
				// The trailer is read without a null test; the four totals and the tax list loop
				// both depend on it.
				newInvoiceDto.setTotalLineItemAmount(invoice.getInvoiceTrailer().getTotalLineItemAmount());
				newInvoiceDto.setTotalNetAmount(invoice.getInvoiceTrailer().getTotalNetAmount());
				newInvoiceDto.setTotalTaxAmount(invoice.getInvoiceTrailer().getTotalTaxAmount());
				newInvoiceDto.setTotalMonetaryAmount(invoice.getInvoiceTrailer().getTotalMonetaryAmount());
				//Invoice.PaymentTerms to BID_B_PT
				if (invoice.getPaymentTerms() != null) {
					// Payment terms are built only when present and attached to the invoice
					// object, not persisted through a service of their own.
					BID_B_PTDto newPaymentTermsDto = new BID_B_PTDto();
					
					PaymentTermsCT paymentTerms = invoice.getPaymentTerms();
					
					if (paymentTerms.getNetDueDays() != null) {
						newPaymentTermsDto.setNetDueDays(paymentTerms.getNetDueDays());
					}
					if (paymentTerms.getNetDueDate() != null) {
						newPaymentTermsDto.setNetDueDate(bdi.XMLCalendarToDate(paymentTerms.getNetDueDate()));
					}
					if (paymentTerms.getDiscountDueDate() != null) {
						newPaymentTermsDto.setDiscountDueDate(bdi.XMLCalendarToDate(paymentTerms.getDiscountDueDate()));
					}	
					if (paymentTerms.getDiscountPercentage() != null) {
						newPaymentTermsDto.setDiscountPercentage(paymentTerms.getDiscountPercentage());
					}
					if (paymentTerms.getDiscountAmount() != null) {
						newPaymentTermsDto.setDiscountAmount(paymentTerms.getDiscountAmount());
					}
					
					newInvoiceDto.setPt(newPaymentTermsDto);
				}
				
				// Invoice.DeliveryParty to BID_B_DP
				if (invoice.getDeliveryParty() != null) {
					// Invoice-level delivery party; the same mapping is repeated for each item's
					// own delivery party further down.
					BID_B_DPDto newDeliveryPartyDto = new BID_B_DPDto();
					
					CTDeliveryParty deliveryParty = invoice.getDeliveryParty();
					
					if (deliveryParty.getDeliveryILN() != null) {
						newDeliveryPartyDto.setDeliveryILN(bdi.bigDecimalToLong(deliveryParty.getDeliveryILN()));
					}
					if (deliveryParty.getName1() != null) {
						newDeliveryPartyDto.setName1(deliveryParty.getName1());
					}
					if (deliveryParty.getName2() != null) {
						newDeliveryPartyDto.setName2(deliveryParty.getName2());
					}	
					if (deliveryParty.getStreet() != null) {
						newDeliveryPartyDto.setStreet(deliveryParty.getStreet());
					}
					if (deliveryParty.getCountryCode() != null) {
						newDeliveryPartyDto.setCountryCode(deliveryParty.getCountryCode());
					}
					if (deliveryParty.getPostalCode() != null) {
						newDeliveryPartyDto.setPostalCode(deliveryParty.getPostalCode());
					}
					if (deliveryParty.getCity() != null) {
						newDeliveryPartyDto.setCity(deliveryParty.getCity());
					}
					
					newInvoiceDto.setDp(newDeliveryPartyDto);
				}
				
				// The invoice is persisted before any child, so each child row that points to
				// newInvoiceDto refers to an invoice already handed to the service.
				invoiceDtoService.persist(newInvoiceDto, uuid, LockModeType.NONE);
				
				//Invoice.InvoiceTrailer.TaxList list to BID_InvoiceTaxListItemDto
				for (TaxListCT taxListItem : invoice.getInvoiceTrailer().getTaxList()) {
					// One row per tax list entry: rate and amount are copied as given, taxable
					// amount and tax-free type only when present.
					BID_InvoiceTaxListItemDto newTaxListItemDto = new BID_InvoiceTaxListItemDto();
					
					newTaxListItemDto.setCcid(ccid);
					newTaxListItemDto.setProcessed(false);
					newTaxListItemDto.setTaxRate(taxListItem.getTaxRate());
					if (taxListItem.getTaxableAmount() != null) {
						newTaxListItemDto.setTaxableAmount(taxListItem.getTaxableAmount());
					}
					newTaxListItemDto.setTaxAmount(taxListItem.getTaxAmount());
					if (taxListItem.getTaxFreeType() != null) {
						newTaxListItemDto.setTaxFreeType(taxListItem.getTaxFreeType());
					}
					// setInvoice marks a header-level row; the item-level rows of the same DTO
					// types further down call setInvoiceItem instead.
					newTaxListItemDto.setInvoice(newInvoiceDto);
					taxListItemDtoService.persist(newTaxListItemDto, uuid, LockModeType.NONE);
				}
				
				// Invoice.SupplierContact list to BID_InvoiceSupplierContact
				for (SupplierContactCT supplierContact : invoice.getSupplierContact()) {
					BID_InvoiceSupplierContactDto newSupplierContactDto = new BID_InvoiceSupplierContactDto();
					
					newSupplierContactDto.setCcid(ccid);
					newSupplierContactDto.setProcessed(false);
					if (supplierContact.getContactDescription() != null) {
						newSupplierContactDto.setContactDescription(supplierContact.getContactDescription());
					}
					if (supplierContact.getPhoneNumber() != null) {
						newSupplierContactDto.setPhoneNumber(supplierContact.getPhoneNumber());
					}
					if (supplierContact.getFaxNumber() != null) {
						newSupplierContactDto.setFaxNumber(supplierContact.getFaxNumber());
					}
					if (supplierContact.getEMail() != null) {
						newSupplierContactDto.setEMail(supplierContact.getEMail());
					}
					newSupplierContactDto.setInvoice(newInvoiceDto);
					supplierContactDtoService.persist(newSupplierContactDto, uuid, LockModeType.NONE);
				}
				
				// Invoice.AllowanceOrCharge list to BID_InvoiceAllowanceOrCharge
				for (AllowanceOrChargeCT allowanceOrCharge : invoice.getAllowanceOrCharge()) {
					BID_InvoiceAllowanceOrChargeItemDto newAllowanceOrChargeItemDto = new BID_InvoiceAllowanceOrChargeItemDto();
					
					newAllowanceOrChargeItemDto.setCcid(ccid);
					newAllowanceOrChargeItemDto.setProcessed(false);
					// The ALC code must match an EALCCode name exactly. A missing code throws
					// NullPointerException and an unmatched one throws IllegalArgumentException;
					// either rolls back the whole invoice.
					newAllowanceOrChargeItemDto.setAlcCode(EALCCode.valueOf(allowanceOrCharge.getALCCode().toString()));
					if (allowanceOrCharge.getALCText() != null) {
						newAllowanceOrChargeItemDto.setAlcText(allowanceOrCharge.getALCText());
					}
					if (allowanceOrCharge.getCalculationSequence() != null) {
						newAllowanceOrChargeItemDto.setCalculationSequence(allowanceOrCharge.getCalculationSequence());
					}
					if (allowanceOrCharge.getALCBaseAmount() != null) {
						newAllowanceOrChargeItemDto.setAlcBaseAmount(allowanceOrCharge.getALCBaseAmount());
					}
					if (allowanceOrCharge.getALCPercentage() != null) {
						newAllowanceOrChargeItemDto.setAlcPercentage(allowanceOrCharge.getALCPercentage());
					}	
					if (allowanceOrCharge.getALCAmount() != null) {
						newAllowanceOrChargeItemDto.setAlcAmount(allowanceOrCharge.getALCAmount());
					}
					if (allowanceOrCharge.getTaxRate() != null) {
						newAllowanceOrChargeItemDto.setTaxRate(allowanceOrCharge.getTaxRate());
					}
					if (allowanceOrCharge.getTaxFreeType() != null) {
						newAllowanceOrChargeItemDto.setTaxFreeType(allowanceOrCharge.getTaxFreeType());
					}
					newAllowanceOrChargeItemDto.setInvoice(newInvoiceDto);
					allowanceOrChargeItemDtoService.persist(newAllowanceOrChargeItemDto, uuid, LockModeType.NONE);
				}
				
				// Invoice.ReferenceList to BID_InvoiceReferenceListItemDto
				for (ReferenceListCT referenceListItem : invoice.getReferenceList()) {
					// Header-level references: code and number are always copied, the date and the
					// position number (converted to long by bdi) only when present.
					BID_InvoiceReferenceListItemDto newReferenceListItemDto = new BID_InvoiceReferenceListItemDto();
					
					newReferenceListItemDto.setCcid(ccid);
					newReferenceListItemDto.setProcessed(false);
					newReferenceListItemDto.setReferenceCode(referenceListItem.getReferenceCode());
					newReferenceListItemDto.setReferenceNumber(referenceListItem.getReferenceNumber());
					if (referenceListItem.getReferenceDate() != null) {
						newReferenceListItemDto.setReferenceDate(bdi.XMLCalendarToDate(referenceListItem.getReferenceDate()));
					}
					if (referenceListItem.getReferencePosNumber() != null) {
						newReferenceListItemDto.setReferencePosNumber(bdi.bigDecimalToLong(referenceListItem.getReferencePosNumber()));
					}
					newReferenceListItemDto.setInvoice(newInvoiceDto);
					referenceListItemDtoService.persist(newReferenceListItemDto, uuid, LockModeType.NONE);
				}
				
				// Invoice.FreeText list to BID_InvoiceFreeTextDto
				for (String freeTextItem : invoice.getFreeText()) {
					// Each free text string becomes its own row, in message order.
					BID_InvoiceFreeTextDto newFreeTextDto = new BID_InvoiceFreeTextDto();
					
					newFreeTextDto.setCcid(ccid);
					newFreeTextDto.setProcessed(false);
					newFreeTextDto.setTextValue(freeTextItem);
					newFreeTextDto.setInvoice(newInvoiceDto);
					freeTextDtoService.persist(newFreeTextDto, uuid, LockModeType.NONE);
				}
			
				// Invoice.InvoiceItem list to BID_InvoiceItemDto
				for (InvoiceItemCT invoiceItem : invoice.getInvoiceItem()) {
					// Items are persisted one at a time, each followed straight away by its own
					// allowances or charges, references, free texts and object identities, which
					// all point to the item just persisted.
					BID_InvoiceItemDto newInvoiceItemDto = new BID_InvoiceItemDto();
					
					newInvoiceItemDto.setCcid(ccid);
					newInvoiceItemDto.setProcessed(false);
					// The item number is converted without a null test, like supplierId and
					// customerILN on the invoice.
					newInvoiceItemDto.setItemNumber(bdi.bigDecimalToLong(invoiceItem.getItemNumber()));
					if (invoiceItem.getCPC() != null) {
						newInvoiceItemDto.setCpc(invoiceItem.getCPC().toString());
					}
					if (invoiceItem.getEANCode() != null) {
						newInvoiceItemDto.setEanCode(invoiceItem.getEANCode());
					}
					if (invoiceItem.getSupplierProductId() != null) {
						newInvoiceItemDto.setSupplierProductId(invoiceItem.getSupplierProductId());
					}
					newInvoiceItemDto.setProductDescription1(invoiceItem.getProductDescription1());
					if (invoiceItem.getProductDescription2() != null) {
						newInvoiceItemDto.setProductDescription2(invoiceItem.getProductDescription2());
					}
					if (invoiceItem.getSubLineIndicator() != null) {
						// Same exact name rule as the other enum conversions, used here for the
						// sub-line indicator and below for the discountable flag.
						newInvoiceItemDto.setSubLineIndicator(EYesNo.valueOf(invoiceItem.getSubLineIndicator().toString()));
					}
					newInvoiceItemDto.setInvoiceQuantity(invoiceItem.getInvoiceQuantity());
					if (invoiceItem.getNetPrice() != null) {
						newInvoiceItemDto.setNetPrice(invoiceItem.getNetPrice());
					}
					if (invoiceItem.getGrossPrice() != null) {
						newInvoiceItemDto.setGrossPrice(invoiceItem.getGrossPrice());
					}
					newInvoiceItemDto.setNetAmount(invoiceItem.getNetAmount());
					newInvoiceItemDto.setGrossAmount(invoiceItem.getGrossAmount());					
					if (invoiceItem.getTaxRate() != null) {
						newInvoiceItemDto.setTaxRate(invoiceItem.getTaxRate());
					}
					if (invoiceItem.getTaxFreeType() != null) {
						newInvoiceItemDto.setTaxFreeType(invoiceItem.getTaxFreeType());
					}
					if (invoiceItem.getBonusCode() != null) {
						newInvoiceItemDto.setBonusCode(invoiceItem.getBonusCode());
					}
					if (invoiceItem.getDiscountableFlag() != null) {
						newInvoiceItemDto.setDiscountableFlag(EYesNo.valueOf(invoiceItem.getDiscountableFlag().toString()));
					}				
					if (invoiceItem.getDeliveryParty() != null) {
						// The item's delivery party is embedded in the item row, built field by
						// field the same way as the invoice-level one.
						BID_B_DPDto newDeliveryPartyDto = new BID_B_DPDto();
						
						CTDeliveryParty deliveryParty = invoiceItem.getDeliveryParty();
						
						if (deliveryParty.getDeliveryILN() != null) {
							newDeliveryPartyDto.setDeliveryILN(bdi.bigDecimalToLong(deliveryParty.getDeliveryILN()));
						}
						if (deliveryParty.getName1() != null) {
							newDeliveryPartyDto.setName1(deliveryParty.getName1());
						}
						if (deliveryParty.getName2() != null) {
							newDeliveryPartyDto.setName2(deliveryParty.getName2());
						}	
						if (deliveryParty.getStreet() != null) {
							newDeliveryPartyDto.setStreet(deliveryParty.getStreet());
						}
						if (deliveryParty.getCountryCode() != null) {
							newDeliveryPartyDto.setCountryCode(deliveryParty.getCountryCode());
						}
						if (deliveryParty.getPostalCode() != null) {
							newDeliveryPartyDto.setPostalCode(deliveryParty.getPostalCode());
						}
						if (deliveryParty.getCity() != null) {
							newDeliveryPartyDto.setCity(deliveryParty.getCity());
						}						
						newInvoiceItemDto.setDeliveryParty(newDeliveryPartyDto);
					}	
					newInvoiceItemDto.setInvoice(newInvoiceDto);
					// Persisted before its children so that they can reference it.
					invoiceItemDtoService.persist(newInvoiceItemDto, uuid, LockModeType.NONE);
					
					// Invoice.InvoiceItem.AllowanceOrCharge list to BID_InvoiceAllowanceOrChargeItemDto
					for (AllowanceOrChargeCT allowanceOrCharge : invoiceItem.getAllowanceOrCharge()) {
						BID_InvoiceAllowanceOrChargeItemDto newAllowanceOrChargeItemDto = new BID_InvoiceAllowanceOrChargeItemDto();
						
						newAllowanceOrChargeItemDto.setCcid(ccid);
						newAllowanceOrChargeItemDto.setProcessed(false);
						// Same ALC mapping as at invoice level; only the parent link below
						// differs.
						newAllowanceOrChargeItemDto.setAlcCode(EALCCode.valueOf(allowanceOrCharge.getALCCode().toString()));
						if (allowanceOrCharge.getALCText() != null) {
							newAllowanceOrChargeItemDto.setAlcText(allowanceOrCharge.getALCText());
						}
						if (allowanceOrCharge.getCalculationSequence() != null) {
							newAllowanceOrChargeItemDto.setCalculationSequence(allowanceOrCharge.getCalculationSequence());
						}
						if (allowanceOrCharge.getALCBaseAmount() != null) {
							newAllowanceOrChargeItemDto.setAlcBaseAmount(allowanceOrCharge.getALCBaseAmount());
						}
						if (allowanceOrCharge.getALCPercentage() != null) {
							newAllowanceOrChargeItemDto.setAlcPercentage(allowanceOrCharge.getALCPercentage());
						}	
						if (allowanceOrCharge.getALCAmount() != null) {
							newAllowanceOrChargeItemDto.setAlcAmount(allowanceOrCharge.getALCAmount());
						}
						if (allowanceOrCharge.getTaxRate() != null) {
							newAllowanceOrChargeItemDto.setTaxRate(allowanceOrCharge.getTaxRate());
						}
						if (allowanceOrCharge.getTaxFreeType() != null) {
							newAllowanceOrChargeItemDto.setTaxFreeType(allowanceOrCharge.getTaxFreeType());
						}
						// Linked to the item rather than the invoice, so item-level and
						// header-level allowances or charges share one DTO type and are told apart
						// by which link is set.
						newAllowanceOrChargeItemDto.setInvoiceItem(newInvoiceItemDto);
						allowanceOrChargeItemDtoService.persist(newAllowanceOrChargeItemDto, uuid, LockModeType.NONE);
					}
								
					// Invoice.InvoiceItem.ReferenceList list to BID_InvoiceReferenceListItemDto
					for (ReferenceListCT referenceListItem : invoiceItem.getReferenceList()) {
						BID_InvoiceReferenceListItemDto newReferenceListItemDto = new BID_InvoiceReferenceListItemDto();
						
						newReferenceListItemDto.setCcid(ccid);
						newReferenceListItemDto.setProcessed(false);
						newReferenceListItemDto.setReferenceCode(referenceListItem.getReferenceCode());
						newReferenceListItemDto.setReferenceNumber(referenceListItem.getReferenceNumber());
						if (referenceListItem.getReferenceDate() != null) {
							newReferenceListItemDto.setReferenceDate(bdi.XMLCalendarToDate(referenceListItem.getReferenceDate()));
						}
						if (referenceListItem.getReferencePosNumber() != null) {
							newReferenceListItemDto.setReferencePosNumber(bdi.bigDecimalToLong(referenceListItem.getReferencePosNumber()));
						}
						// Item-level references follow the same rule: same DTO type as header
						// references, told apart by setInvoiceItem.
						newReferenceListItemDto.setInvoiceItem(newInvoiceItemDto);
						referenceListItemDtoService.persist(newReferenceListItemDto, uuid, LockModeType.NONE);
					}
		
					// Invoice.InvoiceItem.FreeText
					for (String freeTextItem : invoiceItem.getFreeText()) {
						BID_InvoiceFreeTextDto newFreeTextDto = new BID_InvoiceFreeTextDto();
						
						newFreeTextDto.setCcid(ccid);
						newFreeTextDto.setProcessed(false);
						newFreeTextDto.setTextValue(freeTextItem);
						// Item-level free texts are linked the same way, through setInvoiceItem.
						newFreeTextDto.setInvoiceItem(newInvoiceItemDto);
						freeTextDtoService.persist(newFreeTextDto, uuid, LockModeType.NONE);					
					}
			
					// Invoice.InvoiceItem.ObjectIdentity list to BID_InvoiceObjectIdentityItem
					for (ObjectIdentityCT objectIdentityItem : invoiceItem.getObjectIdentity()) {
						// Object identities occur only at item level; qualifier and number are
						// copied without null tests.
						BID_InvoiceObjectIdentityItemDto newObjectIDentityDto = new BID_InvoiceObjectIdentityItemDto();
						
						newObjectIDentityDto.setCcid(ccid);
						newObjectIDentityDto.setProcessed(false);
						newObjectIDentityDto.setIdentityQualifier(objectIdentityItem.getIdentityQualifier());
						newObjectIDentityDto.setIdentityNumber(objectIdentityItem.getIdentityNumber());
						newObjectIDentityDto.setInvoiceItem(newInvoiceItemDto);
						objectIdentityDtoService.persist(newObjectIDentityDto, uuid, LockModeType.NONE);
					}
				
				}
				
				// Commit happens only after every item and child has been persisted; an exception
				// anywhere above skips it and reaches the rollback.
				headDtoService.transactionCommit(uuid);
	
				log.info("Persisting complete");
				// dataPersisted is set only after the commit, and it is this status that makes a
				// later message with the same document number count as a duplicate.
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuid);
											
				SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted, "Persisting complete");
				
			} catch(Exception ex) {
				// cleanup, return with error
				bdi.processFinished("INVOICE");
				// Rolls back the row transaction; the raw payload was stored before that
				// transaction began.
				headDtoService.transactionRollback(uuid);
				
		 		// The exception message is stored as is, without the cause fallback used for
		 		// conversion errors.
		 		bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataPersist, ex.getMessage(), uuid);
				
		 		SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist, ex);
		 		
		 		return EInterchangeStatus.errorOnDataPersist;
			}
			
			// cleanup
			log.info("processInvoiceData end");
			// The success path calls processFinished too, matching every early return above.
			bdi.processFinished("INVOICE");
			
			// Counted as success by the batch loops.
			return EInterchangeStatus.dataPersisted;
		} catch (Exception e) {
			// global cleanup
			bdi.processFinished("INVOICE");
			
	 		// Reached only for exceptions thrown outside the inner try blocks, such as service
	 		// lookup, a status update, the duplicate query or a null invoice. No rollback or head
	 		// entry error is written here.
	 		SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, e);
	 		return EInterchangeStatus.unhandledException;
		}
	}
		
	/**
	 * Processes every file in the configured local directory whose absolute path, upper-cased,
	 * ends with INVOIC.XML, so "invoic.xml" matches too. A failing file does not stop the rest but
	 * makes the result false; an exception while listing or looping returns false at once.
	 */
	static public boolean getInvoiceLocalFiles(IBusinessDataInterchange bdi) {
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);

		// One random id serves all files of this run, so their transactions and DTO calls share
		// it.
		Object uuid = UUID.randomUUID();

		boolean successful = true;
		try {
			String dir = SystemService.getFTPLocalDir();
			// listFiles returns null when the path is not a readable directory; the loop then
			// throws NullPointerException, which the catch turns into false.
			File [] files = new File(dir).listFiles();
			
			for (File file : files) {
				String filename = file.getAbsolutePath();
				// Only the comparison is case-insensitive; the original path is what gets
				// processed.
				String fileNameUpperCase = filename.toUpperCase();
				if (fileNameUpperCase.endsWith("INVOIC.XML")) {
			
					// do the work. get files localy
					
					EInterchangeStatus result = doGetInvoiceLocalFile(uuid, filename, bdi);
					
					// Error statuses and unhandledException mark the run failed, but the loop goes
					// on with the next file.
					if (result != EInterchangeStatus.dataPersisted && result != EInterchangeStatus.alreadyPersisted) {
						successful = false;
					}
				}
			}
		} catch (Exception e) {
			// Any escaping exception ends the run at once, skips the remaining files and is
			// reported to the monitor as errorOnRawDataReceive.
			e.printStackTrace();
			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		}
		
		return successful;
	}
	
	/**
	 * FTP counterpart of the local batch: loads the access data, logs in, switches to the download
	 * directory, lists it and processes each name ending in INVOIC.XML. The success rule is the
	 * same, but the name match is case-sensitive.
	 */
	static public boolean getInvoiceFTPFiles(IBusinessDataInterchange bdi) {
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
				
		// As in the local batch, one random id is shared by every file of this run.
		Object uuid = UUID.randomUUID();

		boolean successful = true;
		try {
			// Calls run in this order: access data is loaded before its URL, user name and
			// password are read, and login comes before changing directory and listing.
			bdi.loadGarmebexAccessData();
			bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());
			bdi.setFTPDirectory(bdi.getGarmebexFTPV2Down());
			List<String> files = bdi.listFTPFiles();
			// A null listing returns false without processing anything; the finally block still
			// logs out.
			if (files == null) {
				return false;
			}
			
			for (String filename : files) {
				// Names are matched exactly as listed, so "invoic.xml" is skipped here.
				if (filename.endsWith("INVOIC.XML")) {
			
					// do the work
					
					EInterchangeStatus result = doGetInvoiceFTPFile(uuid, filename, bdi);
					
					if (result != EInterchangeStatus.dataPersisted && result != EInterchangeStatus.alreadyPersisted) {
						successful = false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("INVOICE", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		} finally {
			// Logout runs after success, failure or the early return; its own exceptions are
			// printed and swallowed, so they never change the returned value.
			try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return successful;
	}
}
