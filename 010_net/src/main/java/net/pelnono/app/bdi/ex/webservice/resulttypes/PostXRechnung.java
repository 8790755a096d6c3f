/*
 * Builds an XRechnung invoice from a stored request row identified by a ccid and delivers the
 * generated XML by FTP, email, a database row or a local file, while recording progress on an
 * interchange head record. postXRechnung calls doPostXRechnung, which loads the request, reuses or
 * creates a head entry, and maps the request's fields and child collections onto an Invoice model,
 * using getTradeParty for sender and recipient. It then stores a JSON copy as payload, generates
 * XML with XRechnungPullProvider and passes the bytes to the configured upload mode. The uuid
 * transaction key is reused across several begin and commit cycles, so the steps commit in
 * separate stages, and each step writes a monitor entry and usually a head status.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungCashDiscountDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungFileAttachmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;
import net.pelnono.app.bdi.ex.webservice.xrechnung.XRechnungPullProvider;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.mustangproject.Allowance;
import org.mustangproject.BankDetails;
import org.mustangproject.CashDiscount;
import org.mustangproject.Charge;
import org.mustangproject.Contact;
import org.mustangproject.FileAttachment;
import org.mustangproject.Invoice;
import org.mustangproject.Item;
import org.mustangproject.LegalOrganisation;
import org.mustangproject.PartyLegalEntity;
import org.mustangproject.PartyTaxScheme;
import org.mustangproject.Product;
import org.mustangproject.TaxSubtotal;
import org.mustangproject.TaxTotal;
import org.mustangproject.TradeParty;
import org.mustangproject.ZUGFeRD.IZUGFeRDPaymentDiscountTerms;
import org.mustangproject.ZUGFeRD.IZUGFeRDPaymentTerms;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and no instance state, so separate calls share state only through the
 * bdi argument and the DTO services.
 */
public class PostXRechnung {
	private static Logger log = LoggerFactory.getLogger(PostXRechnung.class.getName());

	/**
	 * Returns a status that tells where the run stopped. dataPersisted is returned only after the
	 * upload succeeded and the head was marked processed. Failures inside the flow roll back the
	 * open uuid transaction, write a monitor entry, send an error mail, call FTPProcessFinished
	 * and return their own error status. The outer catch does the same except for the rollback.
	 */
	private static EInterchangeStatus doPostXRechnung(long ccid, final IBusinessDataInterchange bdi) {
		// Set only on the early alreadyRunning exit, so the finally block does not call logoutFTP
		// when this call stops because another FTP run is active.
		boolean ftpRunningElsewhere = false;
		try {
			log.info("doPostXRechnung begin");

			// This check applies only in FTP upload mode. Its exit does not call
			// FTPProcessFinished, so the running process's flag is left as it is.
			if (bdi.getXRechnungModeUp() == EXRechnungUploadMode.FTP && bdi.isFTPProcessRunning()) {
				log.info("process using FTP already running");
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.alreadyRunning, "process using FTP already running");
				ftpRunningElsewhere = true;
				return EInterchangeStatus.alreadyRunning;
			}
			// load interface access data
			bdi.loadXRechnungAccessData();

			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess.getService(OSInterchangeHeadDto.class);
			IDTOService<BID_XRechnungDto> requestDtoService = DtoServiceAccess
					.getService(BID_XRechnungDto.class);

			// Serves as the transaction key for almost every service call below. The same key is
			// begun and committed more than once, which splits the work into stages that commit
			// independently.
			Object uuid = UUID.randomUUID();
			requestDtoService.transactionBegin(uuid);

			// The request lookup and the head lookup both reuse this query, and each matches on
			// its own "ccid" attribute.
			Query queryCCID = new Query(new LCompare.Equal("ccid", ccid));

			Collection<BID_XRechnungDto> requestResult = requestDtoService
					.find(queryCCID, uuid, LockModeType.READ);
			// Only the first matching request is used, and any other rows with the same ccid are
			// ignored. An empty result goes to the else branch at the end, which reports
			// errorOnDataConvert.
			if (requestResult.size() > 0) {
				BID_XRechnungDto requestHead = requestResult.iterator().next();

				// refuse to handle data that has already been processed
				if (requestHead.getProcessed()) {
					log.error("Request with ccid " + ccid + " has already been processed");
					requestDtoService.transactionRollback(uuid);
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted,
							"Request with ccid " + ccid + "has already been processed");
					bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted,
							"no request item elements found for ccid " + ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.alreadyPersisted;
				}

				// first search for unhandled BDI Interchange Head elements to reuse
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.headEntryCreating, "Creating head element begin");
				OSInterchangeHeadDto headDto = null;
				Collection<OSInterchangeHeadDto> headResult = headDtoService
						.find(queryCCID, uuid, LockModeType.READ);
				// Picks the first head with result type XRECHNUNG_UP that is not yet processed.
				// Heads from earlier successful runs have processed set to true near the end of
				// this method, so they are skipped and a fresh head is created instead.
				if (headResult.size() > 0) {
					Iterator<OSInterchangeHeadDto> i = headResult.iterator();
					while (i.hasNext()) {
						OSInterchangeHeadDto possibleHeadDto = i.next();
						if ("XRECHNUNG_UP".equals(possibleHeadDto.getResultType())
								&& possibleHeadDto.getProcessed() == false) {
							log.info("Reusing head entry with ccid " + ccid);
							headDto = possibleHeadDto;
							break;
						}
					}
				}

				// A new head is created inside the uuid transaction and linked to the request.
				// updateAndReload replaces requestHead with the stored instance, so the mapping
				// below reads the reloaded request.
				if (headDto == null) {
					try {
						log.info("Creating new head entry");
	
						headDto = bdi.createOSInterchangeHead(ccid, "XRechnung", ERequestType.COMPLETE,
								EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, "XRECHNUNG_UP",
								"XRechnung", uuid);
		
						SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated, "Creating head element end");
						requestHead.setHeadEntry(headDto);
						requestHead = requestDtoService.updateAndReload(requestHead, uuid);
					} catch (Exception e) {
						log.error("Unhandled exception when creating head entry");
						bdi.logStacktrace(e);
						requestDtoService.transactionRollback(uuid);
						SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				} else {
					// A reused head has its values and status reset to headEntryCreated, so it
					// looks the same as a freshly created one to the later steps.
					try {
						log.info("Setting existing head entry values");
						headDto = bdi.setOSInterchangeHeadValues(headDto,
								EInterchangeStatus.headEntryCreated, "XRechnung",
								ERequestType.COMPLETE, EHTTPVerb.FTPPUT, EOriginFormat.PLAIN,
								"XRECHNUNG_UP", "XRechnung", uuid);
						SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated,
								"Setting existing head entry values end");
					} catch (Exception e) {
						log.error("Unhandled exception when setting existing head entry values");
						bdi.logStacktrace(e);
						requestDtoService.transactionRollback(uuid);
						SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				}
				// Commits the head entry and its link to the request before the invoice mapping
				// starts. A later failure therefore cannot undo the head, and it can only mark the
				// head with an error status.
				requestDtoService.transactionCommit(uuid);

				log.info("Creating FTP upload request begin");
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.dataConverting, "Creating request for FTP upload begin");
				// Each status call returns the head, and headDto is reassigned every time so that
				// later calls work on the returned instance.
				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.dataConverting, uuid);

				log.info("Creating invoice");
				// Copies the request's scalar fields one to one onto the Invoice model. Nothing is
				// validated here, so null values are passed on unchanged.
				Invoice invoice = new Invoice();
				invoice.setNumber(requestHead.getXrNumber());
				invoice.setBuyerOrderReferencedDocumentID(requestHead.getBoReferencedDocumentId());
				invoice.setBuyerOrderReferencedDocumentIssueDateTime(
						requestHead.getBoReferencedDocumentIDT());
				invoice.setContractReferencedDocument(requestHead.getContactReferencedDocument());
				invoice.setCurrency(requestHead.getCurrency());
				invoice.setDespatchDocumentReferenceID(requestHead.getDdocumentReferenceId());
				invoice.setDocumentCode(requestHead.getDocumentCode());
				invoice.setDocumentName(requestHead.getDocumentName());
				invoice.setInvoiceReferencedDocumentID(requestHead.getIreferencedDocumentId());
				invoice.setPaymentTermsNote(requestHead.getPaymentTermsNote());
				invoice.setPayeePartyName(requestHead.getPayeePartyName());
				invoice.setPayeePartyId(requestHead.getPayeePartyId());
				invoice.setTaxRepresentativePartyName(requestHead.getTrPartyName());
				invoice.setTaxRepresentativeCountryId(requestHead.getTrCountryId());
				invoice.setTaxRepresentativePartyTaxSchemeCompanyId(
						requestHead.getTrPartyTaxSchemeCompanyId());
				invoice.setTaxRepresentativePartyTaxSchemeId(requestHead.getTrPartyTaxSchemeId());
				// Sender, own VAT and tax IDs and the bank details are set only when the request
				// has a sender. The payment means loop adds to invoice.getSender(), so it must run
				// after setSender. Without a sender, the payment means rows are skipped entirely.
				if (requestHead.getSender() != null) {
					invoice.setSender(getTradeParty(requestHead.getSender()));
					invoice.setOwnVATID(requestHead.getOwnVATId());
					invoice.setOwnTaxID(requestHead.getOwnTaxId());
					
					// Each payment means row becomes one BankDetails on the sender. The IBAN field
					// receives the payee financial account id.
					for (BID_XRechnungPaymentMeansDto pm : requestHead.getPaymentMeans()) {
						BankDetails bd = new BankDetails();
						bd.setIBAN(pm.getPayeeFinancialAccountId());
						bd.setPaymentMeansCode(pm.getPaymentMeansCode());
						bd.setPaymentMeansCodeName(pm.getPaymentMeansCodeName());
						bd.setAccountName(pm.getAccountName());
						bd.setPaymentID(pm.getPaymentID());
						bd.setPaymentFinancialInstitutionBranch(pm.getPFinancialInstitutionBranch());
						bd.setCardAccountPrimaryAccountNumberId(pm.getCaPrimaryAccountNumberId());
						bd.setCardAccountHolderName(pm.getCaHolderName());
						bd.setCardAccountNetworkId(pm.getCaNetworkId());
						bd.setPaymentMandateId(pm.getPaymentMandateId());
						bd.setPaymentPayerFinancialAccountId(pm.getPaymentPFAccountId());
						invoice.getSender().addBankDetails(bd);
					}
				}
				invoice.setOwnForeignOrganisationID(requestHead.getOwnForeignOID());
				invoice.setOwnOrganisationFullPlaintextInfo(requestHead.getOoFullPlaintextInfo());
				invoice.setOwnOrganisationName(requestHead.getOoName());
				invoice.setPaymentTermDescription(requestHead.getPaymentTermDescription());
				invoice.setReferenceNumber(requestHead.getReferenceNumber());
				invoice.setSellerOrderReferencedDocumentID(requestHead.getSoReferencedDocumentId());
				invoice.setShipToCountry(requestHead.getShipToCountry());
				invoice.setShipToLocation(requestHead.getShipToLocation());
				invoice.setShipToOrganisationID(requestHead.getShipToOrganisationId());
				invoice.setShipToStreet(requestHead.getShipToStreet());
				invoice.setSpecifiedProcuringProjectID(requestHead.getSpProjectId());
				invoice.setSpecifiedProcuringProjectName(requestHead.getSpProjectName());
				// The subject note is added as a general note, apart from the ordered notes that
				// are added further down.
				invoice.addGeneralNote(requestHead.getSubjectNote());
				invoice.setVATDueDateTypeCode(requestHead.getVatDueDateTypeCode());

				invoice.setDeliveryDate(requestHead.getDeliveryDate());
				invoice.setDetailedDeliveryPeriod(requestHead.getDdeliveryPeriodFrom(),
						requestHead.getDdeliveryPeriodTo());
				invoice.setDueDate(requestHead.getDueDate());
				invoice.setInvoiceReferencedIssueDate(requestHead.getIreferencedIssueDate());
				invoice.setIssueDate(requestHead.getIssueDate());
				invoice.setOrderReferenceSalesOrderId(requestHead.getOrderReferenceSalesOrderId());

				invoice.setOrderReferenceId(requestHead.getOrderReferenceId());
				invoice.setInvoiceTypeCode(requestHead.getInvoiceTypeCode());
				invoice.setLineExtensionAmount(requestHead.getLineExtensionAmount());
				invoice.setTaxExclusiveAmount(requestHead.getTaxExclusiveAmount());
				invoice.setTaxInclusiveAmount(requestHead.getTaxInclusiveAmount());
				invoice.setPayableAmount(requestHead.getPayableAmount());
				invoice.setAllowanceTotalAmount(requestHead.getAllowanceTotalAmount());
				invoice.setChargeTotalAmount(requestHead.getChargeTotalAmount());
				invoice.setPrepaidAmount(requestHead.getPrepaidAmount());
				invoice.setContractDocumentReferenceId(requestHead.getContractDocumentReferenceId());
				invoice.setCustomizationID(requestHead.getCustomizationID());
				invoice.setProfileID(requestHead.getProfileID());
				invoice.setInvoicePeriodStartDate(requestHead.getInvoicePeriodStartDate());
				invoice.setInvoicePeriodEndDate(requestHead.getInvoicePeriodEndDate());
				invoice.setProjectReferenceId(requestHead.getProjectReferenceId());
				invoice.setDeliveryAddressCity(requestHead.getDaCity());
				invoice.setDeliveryAddressPostalZone(requestHead.getDaPostalZone());
				invoice.setDeliveryAddressCountryId(requestHead.getDaCountryId());
				invoice.setDeliveryAddressCountrySubentity(requestHead.getDaCountrySubentity());
				invoice.setDeliveryAddressStreet(requestHead.getDaStreet());
				invoice.setDeliveryAddressAdditionalStreet(requestHead.getDaAdditionalStreet());
				invoice.setDeliveryPartyName(requestHead.getDeliveryPartyName());
				invoice.setDeliveryLocationId(requestHead.getDeliveryLocationId());
				invoice.setOriginatorDocumentReferenceId(requestHead.getOdReferenceId());
				invoice.setBillingInvoiceDocumentReference(requestHead.getBiDocumentReference());
				invoice.setTaxPointDate(requestHead.getTaxPointDate());
				invoice.setTaxCurrencyCode(requestHead.getTaxCurrencyCode());

				log.info("Creating payment terms");
				// The anonymous payment terms class can capture only effectively final variables,
				// and requestHead is reassigned again in the FILE upload branch, so a final copy
				// is captured instead.
				final BID_XRechnungDto rh = requestHead;
				// The due date and description are read from the captured request each time they
				// are requested, not copied now. No discount terms are supplied here, because cash
				// discounts are added separately through addCashDiscount.
				invoice.setPaymentTerms(new IZUGFeRDPaymentTerms() {

					@Override
					public Date getDueDate() {
						return rh.getPaymentTermsDueDate();
					}

					public IZUGFeRDPaymentDiscountTerms getDiscountTerms() {
						return null;
					}

					@Override
					public String getDescription() {
						return rh.getPaymentTermDescription();
					}
				});
				// getTradeParty already returns null for a null DTO. This check only avoids the
				// log line and a setRecipient(null) call.
				if (requestHead.getReceipient() != null) {
					log.info("Creating receipient");
					invoice.setRecipient(getTradeParty(requestHead.getReceipient()));
				}

				log.info("Creating attached documents");
				// Each attachment row is embedded into the XML with its id, description, filename,
				// MIME type and raw data bytes.
				for (BID_XRechnungFileAttachmentDto arDocument : requestHead.getArDocuments()) {
					FileAttachment newFileAttachment = new FileAttachment();

					newFileAttachment.setId(arDocument.getId());
					newFileAttachment.setDescription(arDocument.getDescription());
					newFileAttachment.setFilename(arDocument.getFilename());
					newFileAttachment.setMimetype(arDocument.getMimetype());
					newFileAttachment.setData(arDocument.getData());
					invoice.embedFileInXML(newFileAttachment);
				}

				log.info("Creating notes");
				// Copies the notes into an ArrayList, so sorting needs a mutable list and the
				// DTO's own collection keeps its order.
				List<BID_XRechnungNoteDto> notes = new ArrayList<BID_XRechnungNoteDto>(requestHead.getNotes());
				// Orders notes by ascending entry number, for example entry numbers 3, 1, 2 become
				// 1, 2, 3, which fixes the order in which notes appear in the invoice.
				class NoteEntryNumberComparator implements Comparator<BID_XRechnungNoteDto> {
					@Override
					public int compare(BID_XRechnungNoteDto obj1, BID_XRechnungNoteDto obj2) {
						return obj1.getEntryNumber() - obj2.getEntryNumber();
					}
				}
				notes.sort(new NoteEntryNumberComparator());

				for (BID_XRechnungNoteDto note : notes) {
					// Note content is a byte array, and new String(byte[]) decodes it with the
					// platform default charset.
					invoice.addNote(new String(note.getContent()));
				}
				// Notes with a subject code are appended after all ordinary notes, in the
				// collection's own order and without sorting.
				for (BID_XRechnungIncludedNoteDto noteWithSubjectCode : requestHead
						.getNotesWithSubjectCode()) {
					invoice.addNote(new String(noteWithSubjectCode.getContent()));
				}

				// Each cash discount row becomes one CashDiscount with its percent and its number
				// of days.
				for (BID_XRechnungCashDiscountDto cashDiscount : requestHead.getCashDiscounts()) {
					invoice.addCashDiscount(new CashDiscount(cashDiscount.getPercent(), cashDiscount.getDays()));
				}

				log.info("Creating allowances");
				// Each allowance copies reason, total amount, tax percent, category and scheme,
				// reason code, base amount and multiplier factor. Charges below use the same
				// layout.
				for (BID_XRechnungAllowanceDto allowance : requestHead.getAllowances()) {
					Allowance newAllowance = new Allowance();
					newAllowance.setReason(allowance.getReason());
					newAllowance.setTotalAmount(allowance.getAmount());

					newAllowance.setTaxPercent(allowance.getTaxPercent());
					newAllowance.setTaxCategoryId(allowance.getTaxCategoryId());
					newAllowance.setTaxSchemeId(allowance.getTaxSchemeId());

					newAllowance.setReasonCode(allowance.getReasonCode());
					newAllowance.setBaseAmount(allowance.getBaseAmount());
					newAllowance.setMultiplierFactor(allowance.getMultiplierFactor());

					invoice.addAllowance(newAllowance);
				}
				log.info("Creating charges");
				for (BID_XRechnungChargeDto charge : requestHead.getCharges()) {
					Charge newCharge = new Charge();
					newCharge.setReason(charge.getReason());
					newCharge.setTotalAmount(charge.getAmount());

					newCharge.setTaxPercent(charge.getTaxPercent());
					newCharge.setTaxCategoryId(charge.getTaxCategoryId());
					newCharge.setTaxSchemeId(charge.getTaxSchemeId());

					newCharge.setReasonCode(charge.getReasonCode());
					newCharge.setBaseAmount(charge.getBaseAmount());
					newCharge.setMultiplierFactor(charge.getMultiplierFactor());

					invoice.addCharge(newCharge);
				}

				log.info("Creating exportable items");
				int itemsProcessed = 0;

				// Items are loaded through their own query instead of a getter on the request, so
				// the result can be sorted on entryNumber. The invoice lines follow that order.
				IDTOService<BID_XRechnungExportableItemDto> exportableItemDtoService = DtoServiceAccess.getService(BID_XRechnungExportableItemDto.class);
				SortBy sortby = new SortBy("entryNumber", true);
				final SortOrder sort = new SortOrder();
				sort.add(sortby);
				// Matches items through their xRechnung reference against the request's id.
				// LockModeType.NONE reads them without a lock.
				Query queryXRechnung = new Query(new LCompare.Equal("xRechnung.id", requestHead.getId()), sort);
				Collection<BID_XRechnungExportableItemDto> sortedResult = exportableItemDtoService.find(queryXRechnung, uuid, LockModeType.NONE);

				Iterator<BID_XRechnungExportableItemDto> i = sortedResult.iterator();
				while (i.hasNext()) {
					BID_XRechnungExportableItemDto exportableItem = i.next();
					Product newProduct = new Product();
					newProduct.setUnit(exportableItem.getProductUnit());
					newProduct.setName(exportableItem.getProductName());
					// The product always receives a non-null description, so a missing description
					// becomes an empty string.
					if (exportableItem.getProductDescription() != null) {
						newProduct.setDescription(exportableItem.getProductDescription());
					} else {
						newProduct.setDescription("");
					}
					newProduct.setSellerAssignedID(exportableItem.getProductSellerAssignedId());
					newProduct.setBuyerAssignedID(exportableItem.getProductBuyerAssignedId());
					newProduct.setVATPercent(exportableItem.getProductVATPercent());
					// Both flags are nullable Booleans. The null check comes first because
					// unboxing a null Boolean would throw NullPointerException, so a null flag
					// counts as false.
					if (exportableItem.getProductIntraCommunitySupply() != null
							&& exportableItem.getProductIntraCommunitySupply()) {
						newProduct.setIntraCommunitySupply();
					}
					if (exportableItem.getProductReverseCharge() != null
							&& exportableItem.getProductReverseCharge()) {
						newProduct.setReverseCharge();
					}
					newProduct.getGlobalID().setId(exportableItem.getProductGlobalId());
					newProduct.getGlobalID().setScheme(exportableItem.getProductGlobalIdScheme());

					newProduct.setSellersItemIdentificationID(exportableItem.getPsItemIdentificationID());
					newProduct.setClassifiedTaxCategoryID(exportableItem.getPcTaxCategoryID());
					newProduct
							.setClassifiedTaxCategoryTaxSchemeID(exportableItem.getPcTaxCategoryTaxSchemeID());
					newProduct
							.setCommodityClassificationCode(exportableItem.getCClassificationCode());
					newProduct
							.setCommodityClassificationListID(exportableItem.getCClassificationListID());

					// The Item takes the product together with the row's price and quantity. The
					// line-level fields are set on it afterwards.
					Item newItem = new Item(newProduct, exportableItem.getPrice(),
							exportableItem.getQuantity());

					newItem.setId(exportableItem.getItemId());
					newItem.setInvoicePeriodStart(exportableItem.getInvoicePeriodStart());
					newItem.setInvoicePeriodEnd(exportableItem.getInvoicePeriodEnd());
					newItem.setLineExtensionAmount(exportableItem.getLineExtensionAmount());
					newItem.setOrderLineReference(exportableItem.getOrderLineReference());
					newItem.setBasisQuantity(exportableItem.getBasisQuantity());
					newItem.setQuantityUnitCode(exportableItem.getQuantityUnitCode());

					// Empty byte arrays and content that is blank after trimming are dropped, and
					// kept notes are stored trimmed. For example, "  \n" is skipped and " Urgent "
					// becomes "Urgent".
					for (BID_XRechnungExportableItemNoteDto note : exportableItem.getItemNotes()) {
						if (note.getContent().length > 0) {
							String noteString = new String(note.getContent()).trim();
							if (!noteString.isEmpty()) {
								newItem.getNotes().add(noteString);
							}
						}
					}

					invoice.addItem(newItem);

					itemsProcessed++;
					// Logs the running count against the total, such as "Processing exportable
					// items 3/10".
					log.info("Processing exportable items " + itemsProcessed + "/" + sortedResult.size());
				}

				// append tax totals
				log.info("Creating tax totals");
				// Each tax total is rebuilt with all its subtotals and appended directly to the
				// list returned by invoice.getTaxTotals().
				for (BID_XRechnungTaxTotalDto taxTotal : requestHead.getTaxTotals()) {
					TaxTotal tt = new TaxTotal();

					tt.setTaxAmount(taxTotal.getTaxAmount());
					tt.setCurrencyId(taxTotal.getCurrencyId());

					for (BID_XRechnungTaxSubtotalDto taxSubtotal : taxTotal.getTaxSubtotals()) {
						TaxSubtotal newTaxSubtotal = new TaxSubtotal();

						newTaxSubtotal.setPercent(taxSubtotal.getPercent());
						newTaxSubtotal.setTaxableAmount(taxSubtotal.getTaxableAmount());
						newTaxSubtotal.setTaxAmount(taxSubtotal.getTaxAmount());
						newTaxSubtotal.setTaxCategoryId(taxSubtotal.getTaxCategoryId());
						newTaxSubtotal.setTaxSchemeId(taxSubtotal.getTaxSchemeId());
						newTaxSubtotal.setExemptionReason(taxSubtotal.getExcemptionReason());
						newTaxSubtotal.setExemptionReasonCode(taxSubtotal.getExcemptionReasonCode());

						tt.getTaxSubtotals().add(newTaxSubtotal);
					}

					invoice.getTaxTotals().add(tt);
				}
				log.info("Creating FTP upload request end");
				// Opens the second stage, in which status changes and the JSON payload are stored
				// together and committed as one unit.
				requestDtoService.transactionBegin(uuid);
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.dataConverted, "Creating request for FTP upload end");

				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.dataConverted, uuid);

				// store raw data
				final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
				Gson GSON = new GsonBuilder().setDateFormat(TIME_FORMAT).create();

				log.info("Persisting request begin");
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting, "Persisting request begin");
				// The whole Invoice model is serialized as the raw payload. getBytes() encodes it
				// with the platform default charset.
				String jsonString = GSON.toJson(invoice);
				byte[] payload = jsonString.getBytes();

				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.rawDataPersisting, uuid);
				
				boolean payloadCreated = false;
				// The size is shown in whole kilobytes by integer division, so 2047 bytes show as
				// 1 and anything under 1024 bytes shows as 0.
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting,
						"Going to persist " + (payload.length / 1024) + " kBytes of sent data.");
				try {
					payloadCreated = bdi.createPayload(payload, headDto, uuid);
				} catch (Exception e) {
					log.error("Unhandled exception when creating request payload");
					bdi.logStacktrace(e);
					requestDtoService.transactionRollback(uuid);
					bdi.setOSInterchangeHeadError(headDto,
							EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e);
					bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnRawDataPersist;
				}
				// A false result only changes the monitor message. The head status is still set to
				// rawDataPersisted just below, and the run goes on to the upload.
				if (payloadCreated) {
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.rawDataPersisted,
							(payload.length / 1024) + " kBytes of sent data persisted.");
				} else {
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.headEntryCreated,
							(payload.length / 1024) + " kBytes of sent data NOT persisted.");
				}
				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.rawDataPersisted, uuid);
				log.info("Persisting request end");
				// Commits the payload stage, and a new stage on the same key is begun right after
				// it for conversion and upload.
				requestDtoService.transactionCommit(uuid);

				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted, "Persisting request end");
				requestDtoService.transactionBegin(uuid);

				log.info("XRechnung upload begin");
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XRechnung converting begin");
				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.dataConverting, uuid);

				byte[] xmlStringBytes = null;
				try {
					// Any exception while generating the XML ends the run with errorOnDataConvert,
					// and the payload committed earlier is kept.
					XRechnungPullProvider xrpp = new XRechnungPullProvider();
					xrpp.generateXML(invoice);
					xmlStringBytes = xrpp.getXML();
				} catch (Exception e) {
					log.error("Exception during XRechnung creation");
					bdi.logStacktrace(e);
					requestDtoService.transactionRollback(uuid);
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert,
							e.getMessage(), uuid);
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e);
					bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;
				}
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XRechnung converting end");
				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.dataUploading, uuid);
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XRechnung uploading start");
				// The upload mode is read from bdi once more here. A mode outside the four handled
				// values throws, and the catch below turns that into errorOnDataUpload.
				try {
					if (bdi.getXRechnungModeUp() == EXRechnungUploadMode.FTP) {
						// An invoice number of 4711 gives the file name XRechnung4711.xml on the
						// FTP server. The email branch adds an underscore, giving
						// XRechnung_4711.xml.
						String filename = "XRechnung" + invoice.getNumber() + ".xml";

						// Logs in, switches to the configured upload directory and uploads the
						// bytes. The logout happens in the finally block, which runs whether or
						// not the upload succeeded.
						bdi.loginFTP(bdi.getXRechnungFTPURL(),
								bdi.getXRechnungFTPUsername(), bdi.getXRechnungFTPPassword());
						bdi.setFTPDirectory(bdi.getXRechnungFTPUp());
						bdi.uploadFTPFile(filename, xmlStringBytes);
						log.info("File " + filename + " successfully uploaded");
					} else if (bdi.getXRechnungModeUp() == EXRechnungUploadMode.EMAIL) {
						// The XML bytes are decoded as UTF-8 and sent as the mail content,
						// together with an attachment name.
						String theXML = new String(xmlStringBytes, StandardCharsets.UTF_8);
						bdi.sendXRechnungMail("XRechnung_" + invoice.getNumber() + ".xml", theXML);
						log.info("XRechnung email successfully sent");
					} else if (bdi.getXRechnungModeUp() == EXRechnungUploadMode.DB) {
						// Stores the XML as a new row marked unprocessed and linked to the
						// request. The row is written in the uuid transaction, which is committed
						// at the end of the method.
						IDTOService<BID_XRechnungPersistedInvoiceDto> dtoService = DtoServiceAccess.getService(BID_XRechnungPersistedInvoiceDto.class);
						BID_XRechnungPersistedInvoiceDto newPersistedInvoiceDto = new BID_XRechnungPersistedInvoiceDto();
						newPersistedInvoiceDto.setCcid(ccid);
						newPersistedInvoiceDto.setProcessed(false);
						newPersistedInvoiceDto.setInvoiceNumber(invoice.getNumber());
						newPersistedInvoiceDto.setContent(xmlStringBytes);
						newPersistedInvoiceDto.setXRechnung(requestHead);
						
						dtoService.persist(newPersistedInvoiceDto, uuid, LockModeType.WRITE);
						
						log.info("XRechnung persisted to DB");
					} else if (bdi.getXRechnungModeUp() == EXRechnungUploadMode.FILE) {
						// Writes the file into the configured local directory. Its path is
						// recorded both as the head's request URL and as the request's export
						// filename.
						String dir = bdi.getXRechnungLocalUp();
						String filename = dir + File.separator + "XRechnung" + invoice.getNumber() + ".xml";
						FileOutputStream outputStream = new FileOutputStream(filename);
						outputStream.write(xmlStringBytes);
						outputStream.close();
						headDto.setRequestURL(filename);

						requestHead.setFilenameExport(filename);
						// This update runs under a freshly generated transaction key, not under
						// uuid, so it is separate from the upload stage.
						requestHead = requestDtoService.updateAndReload(requestHead, UUID.randomUUID());
						log.info("XRechnung saved to file"); 
					} else {
						throw new RuntimeException("XRechnung upload mode invalid");
					}
				} catch (Exception e) {
					log.error("Exception during XRechnung upload");
					bdi.logStacktrace(e);
					requestDtoService.transactionRollback(uuid);
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataUpload,
							e.getMessage(), uuid);
					SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e);
					bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataUpload;
				}

				// Marking the head processed keeps later runs for the same ccid from reusing it,
				// because the head search above skips processed heads.
				headDto.setProcessed(true);
				headDto = headDtoService.updateAndReload(headDto, uuid);

				headDto = bdi.setOSInterchangeHeadStatus(headDto,
						EInterchangeStatus.dataPersisted, uuid);

				log.info("XRechnung upload end");
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.dataPersisted, "XRechnung upload end");
			} else {
				// Reached when no request row matches the ccid. The run stops before any head
				// entry is created or changed.
				log.error("No request element found for ccid " + ccid);
				requestDtoService.transactionRollback(uuid);
				SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert,
						"no request element found for ccid " + ccid);
				bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert,
						"no request element found for ccid " + ccid);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;
			}

			log.info("doPostXRechnung end");
			// Commits the final stage. deleteOldEntries then runs for this result type with the
			// same key, after the commit.
			requestDtoService.transactionCommit(uuid);
			bdi.deleteOldEntries("XRECHNUNG_UP", uuid);
 
			bdi.FTPProcessFinished();
			return EInterchangeStatus.dataPersisted;
		} catch (Exception e) {
			log.error("Unhandled exception");
			bdi.logStacktrace(e);
			SystemService.writeMonitorEntry("XRECHNUNG_UP", ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e);
			bdi.sendErrorMail("XRECHNUNG_UP", ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e.getMessage());
			bdi.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;
		} finally {
			// Runs on every exit except the alreadyRunning one, including the email, DB and FILE
			// modes. Errors raised by logoutFTP are only printed.
			if (!ftpRunningElsewhere) try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts a trade party DTO into a TradeParty and returns null for null input. The address,
	 * scheme IDs and name go on the party. The fields prefixed C go to a Contact, and the legal
	 * organisation, the party legal entity and each tax scheme are built as nested objects.
	 */
	private static TradeParty getTradeParty(BID_XRechnungTradePartyDto tradePartyDto) {
		if (tradePartyDto == null) {
			return null;
		}
		TradeParty newTradeParty = new TradeParty();

		newTradeParty.setAdditionalAddress(tradePartyDto.getAdditionalAddress());
		newTradeParty.setAdditionalAddressExtension(tradePartyDto.getAdditionalAddressExtension());
		newTradeParty.setCountry(tradePartyDto.getCountry());
		newTradeParty.setEmail(tradePartyDto.getEmail());
		newTradeParty.setTaxID(tradePartyDto.getTaxId());
		newTradeParty.getSchemeID().setId(tradePartyDto.getTpId());
		newTradeParty.getSchemeID().setScheme(tradePartyDto.getSchemeId());
		newTradeParty.getGlobalSchemeId().setId(tradePartyDto.getGlobalId());
		newTradeParty.getGlobalSchemeId().setScheme(tradePartyDto.getGlobalIdScheme());
		newTradeParty.setStreet(tradePartyDto.getStreet());
		newTradeParty.setLocation(tradePartyDto.getLocation());
		newTradeParty.setZIP(tradePartyDto.getZip());
		newTradeParty.setName(tradePartyDto.getName());

		newTradeParty.setAdditionalAddress(tradePartyDto.getAdditionalAddress());
		newTradeParty.setAdditionalAddressExtension(tradePartyDto.getAdditionalAddressExtension());

		Contact newContact = new Contact();
		newContact.setCountry(tradePartyDto.getCCountry());
		newContact.setEMail(tradePartyDto.getCEmail());
		newContact.setFax(tradePartyDto.getCFax());
		newContact.setLocation(tradePartyDto.getCLocation());
		newContact.setName(tradePartyDto.getCName());
		newContact.setPhone(tradePartyDto.getCPhone());
		newContact.setStreet(tradePartyDto.getCStreet());
		newContact.setZIP(tradePartyDto.getCZip());
		newTradeParty.setContact(newContact);

		LegalOrganisation newLegalOrganization = new LegalOrganisation();
		newLegalOrganization.setID(tradePartyDto.getUriUcId());
		newLegalOrganization.setSchemeID(tradePartyDto.getUriUcIdScheme());
		newTradeParty.setLegalOrganisation(newLegalOrganization);

		PartyLegalEntity newPartyLegalEntity = new PartyLegalEntity();
		newPartyLegalEntity.setRegistrationName(tradePartyDto.getPleCompanyRegistrationName());
		newPartyLegalEntity.setCompanyId(tradePartyDto.getPleCompanyId());
		newPartyLegalEntity.setCompanyLegalForm(tradePartyDto.getPleCompanyLegalForm());
		newPartyLegalEntity.setCompanySchemeId(tradePartyDto.getPleCompanySchemeId());
		newTradeParty.setPartyLegalEntity(newPartyLegalEntity);

		// Each tax scheme row adds one PartyTaxScheme, made of company id and tax scheme id, to
		// the party's list.
		for (BID_XRechnungTradePartyTaxSchemeDto ts : tradePartyDto.getTaxSchemes()) {
			PartyTaxScheme newPartyTaxScheme = new PartyTaxScheme();

			newPartyTaxScheme.setCompanyId(ts.getCompanyId());
			newPartyTaxScheme.setTaxSchemeId(ts.getTaxSchemeId());

			newTradeParty.getPartyTaxSchemes().add(newPartyTaxScheme);
		}

		return newTradeParty;
	}

	/**
	 * Public entry point that reduces the detailed status to a boolean. Only dataPersisted yields
	 * true, and every other outcome, including alreadyRunning and alreadyPersisted, yields false.
	 * The cause of a failure can be found in the monitor entries and the head status.
	 */
	public static boolean postXRechnung(long ccid, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doPostXRechnung(ccid, bdi);
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
