/*
 * Imports XRechnung invoices, read from a local download directory or an FTP directory, into
 * BID_XRechnung DTO tables. The two public entry points pick the files and share one uuid across
 * all files in a call. Each file goes to a bdi loader along with a callback. The callback parses
 * the XML into a mustang Invoice, moves the interchange head through its statuses and stores the
 * raw payload. It then maps the invoice and its nested lists into rows through the persist
 * helpers. Every helper receives the same ccid and uuid, so all rows for one file are written
 * under that file's transaction.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungCashDiscountDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemReferencedDocumentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemTotalAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungFileAttachmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;
import net.pelnono.app.bdi.ex.webservice.xrechnung.XRechnungInvoiceImporter;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.mustangproject.BankDetails;
import org.mustangproject.FileAttachment;
import org.mustangproject.IncludedNote;
import org.mustangproject.Invoice;
import org.mustangproject.PartyTaxScheme;
import org.mustangproject.TaxSubtotal;
import org.mustangproject.TaxTotal;
import org.mustangproject.TradeParty;
import org.mustangproject.ZUGFeRD.IReferencedDocument;
import org.mustangproject.ZUGFeRD.IZUGFeRDAllowanceCharge;
import org.mustangproject.ZUGFeRD.IZUGFeRDCashDiscount;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableContact;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableItem;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableProduct;
import org.mustangproject.ZUGFeRD.IZUGFeRDTradeSettlement;
import org.mustangproject.ZUGFeRD.IZUGFeRDTradeSettlementPayment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, and the only field is the logger. Calls are kept apart only by the uuid
 * that each entry point creates and passes down to every transaction and persist call.
 */
public class GetXRechnung {

	private static Logger log = LoggerFactory.getLogger(GetXRechnung.class.getName());

	/**
	 * Hands the file to bdi's local loader under the result type "XRECHNUNG_DOWN" together with a
	 * callback. bdi passes ccid, head entry, uuid, bytes and filename to the callback, which
	 * forwards them to processXRechnungData along with this same bdi. The status returned is
	 * whatever the loader returns.
	 */
	private static EInterchangeStatus doGetXRechnungLocalFile(Object uuid, String filename,
			IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getLocalDataForResultType(uuid, "XRECHNUNG_DOWN", filename,
				(l_ccid, l_headDto, l_uuid, l_payload, l_filename) -> {
					return processXRechnungData(l_ccid, l_headDto, l_uuid, l_payload, l_filename, bdi);
				});
		return result;
	}

	/**
	 * Works like the local variant but goes through bdi's FTP loader. getXRechnungFTPFiles logs in
	 * and switches to the download directory before calling this, so the filename is relative to
	 * that FTP directory.
	 */
	private static EInterchangeStatus doGetXRechnungFTPFile(Object uuid, String filename,
			IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getFTPDataForResultType(uuid, "XRECHNUNG_DOWN", filename,
				(l_ccid, l_headDto, l_uuid, l_payload, l_filename) -> {
					return processXRechnungData(l_ccid, l_headDto, l_uuid, l_payload, l_filename, bdi);
				});
		return result;
	}

	/**
	 * Runs in three transactions on the same uuid. The first covers the dataConverting status and
	 * the parsing, the second the status steps and the raw payload, and the third every invoice
	 * row. A parse failure rolls back the first, a payload failure the second, and a failure while
	 * building rows the third. Each return path calls processFinished("XRECHNUNG_DOWN") before
	 * returning.
	 */
	private static EInterchangeStatus processXRechnungData(long ccid, OSInterchangeHeadDto headDto, Object uuid,
			byte[] payload, String filename, IBusinessDataInterchange bdi) {

		try {
			log.info("processXRechnungData begin");
			// Both services are looked up once. All begins, commits and rollbacks go through
			// headDtoService with the run's uuid. messageDtoService is used only to persist the
			// finished invoice row in the last transaction.
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess.getService(OSInterchangeHeadDto.class);
			IDTOService<BID_XRechnungDto> messageDtoService = DtoServiceAccess.getService(BID_XRechnungDto.class);

			// #### IMPORTANT: ####
			// AN INSERT TRANSACTION BEGIN HERE
			headDtoService.transactionBegin(uuid);

			// The status is set before parsing, so monitors show dataConverting while the XML is
			// read. If parsing fails, it is replaced by errorOnDataConvert.
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuid);
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.dataConverting, "Loading and converting XML");

			Invoice invoice = null;
			try {
				XRechnungInvoiceImporter xri = new XRechnungInvoiceImporter();
				// The importer receives a String, so the bytes are always decoded as UTF-8 here,
				// whatever encoding the XML itself declares.
				String xmlString = new String(payload, StandardCharsets.UTF_8);
				xri.fromXML(xmlString);
				invoice = xri.extractInvoice();
			} catch (Exception e) {
				e.printStackTrace();
				bdi.processFinished("XRECHNUNG_DOWN");
				// The rollback comes before the error status is set, so the error is written
				// outside the transaction being discarded.
				headDtoService.transactionRollback(uuid);
				// Some exceptions carry their text only in a wrapped cause. If the outer message
				// is null and the cause has one, the cause's text is stored. For example, a
				// wrapper with no message around a cause reading "bad date" stores "bad date". In
				// every other case the outer message is stored, even when it is null.
				if (e.getMessage() == null && e.getCause() != null && e.getCause().getMessage() != null) {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert,
							e.getCause().getMessage(), uuid);
				} else {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getMessage(),
							uuid);
				}
				SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert, e);
				return EInterchangeStatus.errorOnDataConvert;
			}

			// #### IMPORTANT: ####
			// AN INSERT TRANSACTION COMMIT HERE
			headDtoService.transactionCommit(uuid);
			// The second transaction starts right after the parse commit. It covers the
			// dataConverted, rawDataPersisting, rawDataPersisted and dataPersisting status changes
			// and the raw payload write.
			headDtoService.transactionBegin(uuid);
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuid);
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.dataConverted, "Loading and converting XML finished");
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuid);
			boolean payloadCreated = false;
			// The size is reported in whole kilobytes by integer division. For example, 1500 bytes
			// gives 1, and anything under 1024 bytes gives 0. The same rounding applies to both
			// messages below.
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.rawDataPersisting,
					new StringBuilder("going to persist ").append(payload.length / 1024).append(" kBytes of received data.")
							.toString());

			try {
				// createPayload can report false without throwing. That path does not stop the
				// import; it only changes which monitor entry is written below.
				payloadCreated = bdi.createPayload(payload, headDto, uuid);
			} catch (Exception e) {
				e.printStackTrace();
				bdi.processFinished("XRECHNUNG_DOWN");
				headDtoService.transactionRollback(uuid);
				// The head is marked errorOnRawDataPersist, while the monitor entry and the return
				// value carry errorOnDataPersist.
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataPersist, e);
				return EInterchangeStatus.errorOnDataPersist;
			}

			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuid);
			if (payloadCreated) {
				SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted,
						new StringBuilder(String.valueOf(payload.length / 1024)).append(" kBytes of received data persisted.")
								.toString());
			} else {
				// When no payload row was created, the monitor entry is tagged headEntryCreated
				// with a NOT persisted message. The head status has still advanced to
				// rawDataPersisted, and the invoice rows are still built afterwards.
				SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
						EInterchangeStatus.headEntryCreated,
						new StringBuilder(String.valueOf(payload.length / 1024)).append(" kBytes of received data NOT persisted.")
								.toString());
			}

			log.info("Persisting start");
			// dataPersisting is committed together with the payload before any invoice row is
			// built. If building the rows fails later, the head shows this status until the catch
			// below sets errorOnDataPersist.
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisting, uuid);
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE, EInterchangeStatus.dataPersisting,
					"Persisting start");
			// #### IMPORTANT: ####
			// AN INSERT TRANSACTION COMMIT HERE
			headDtoService.transactionCommit(uuid);

			// The DTO is created outside the third transaction but is filled and persisted only
			// inside it. The child rows written below hold a link to this object before it is
			// itself persisted at the end of the block.
			BID_XRechnungDto newXRechnungDto = new BID_XRechnungDto();
			headDtoService.transactionBegin(uuid);
			try {

			// The ccid supplied by bdi is set on this row and passed to every helper, so every row
			// derived from one file carries the same ccid.
			newXRechnungDto.setCcid(ccid); // CCID
			newXRechnungDto.setProcessed(false);

			// Header fields are copied from the parsed invoice one by one, with no checks or
			// conversions in this method.
			newXRechnungDto.setXrNumber(invoice.getNumber());

			newXRechnungDto.setBoReferencedDocumentId(invoice.getBuyerOrderReferencedDocumentID());
			newXRechnungDto.setBoReferencedDocumentIDT(invoice.getBuyerOrderReferencedDocumentIssueDateTime());
			newXRechnungDto.setContactReferencedDocument(invoice.getContractReferencedDocument());
			newXRechnungDto.setCurrency(invoice.getCurrency());
			newXRechnungDto.setDdocumentReferenceId(invoice.getDespatchDocumentReferenceID());
			newXRechnungDto.setDocumentCode(invoice.getDocumentCode());
			newXRechnungDto.setDocumentName(invoice.getDocumentName());

			newXRechnungDto.setIreferencedDocumentId(invoice.getInvoiceReferencedDocumentID());
			newXRechnungDto.setOwnCountry(invoice.getOwnCountry());
			newXRechnungDto.setOwnForeignOID(invoice.getOwnForeignOrganisationID());
			newXRechnungDto.setOwnLocation(invoice.getOwnLocation());
			newXRechnungDto.setOoFullPlaintextInfo(invoice.getOwnOrganisationFullPlaintextInfo());
			newXRechnungDto.setOoName(invoice.getOwnOrganisationName());
			newXRechnungDto.setOwnStreet(invoice.getOwnStreet());
			newXRechnungDto.setOwnTaxId(invoice.getOwnTaxID());
			newXRechnungDto.setOwnVATId(invoice.getOwnVATID());
			newXRechnungDto.setOwnZIP(invoice.getOwnZIP());
			newXRechnungDto.setPaymentTermDescription(invoice.getPaymentTermDescription());
			newXRechnungDto.setReferenceNumber(invoice.getReferenceNumber());
			newXRechnungDto.setSoReferencedDocumentId(invoice.getSellerOrderReferencedDocumentID());
			newXRechnungDto.setShipToCountry(invoice.getShipToCountry());
			newXRechnungDto.setShipToLocation(invoice.getShipToLocation());
			newXRechnungDto.setShipToOrganisationId(invoice.getShipToOrganisationID());
			newXRechnungDto.setShipToStreet(invoice.getShipToStreet());
			newXRechnungDto.setShipToZIP(invoice.getShipToZIP());
			newXRechnungDto.setSpProjectId(invoice.getSpecifiedProcuringProjectID());
			newXRechnungDto.setSpProjectName(invoice.getSpecifiedProcuringProjectName());
			newXRechnungDto.setSubjectNote(invoice.getSubjectNote());
			newXRechnungDto.setVatDueDateTypeCode(invoice.getVATDueDateTypeCode());

			newXRechnungDto.setDeliveryDate(invoice.getDeliveryDate());
			newXRechnungDto.setDdeliveryPeriodFrom(invoice.getDetailedDeliveryPeriodFrom());
			newXRechnungDto.setDdeliveryPeriodTo(invoice.getDetailedDeliveryPeriodTo());
			newXRechnungDto.setDueDate(invoice.getDueDate());
			newXRechnungDto.setIreferencedIssueDate(invoice.getInvoiceReferencedIssueDate());
			newXRechnungDto.setIssueDate(invoice.getIssueDate());
			newXRechnungDto.setPaymentTermsNote(invoice.getPaymentTermsNote());

			newXRechnungDto.setPayeePartyName(invoice.getPayeePartyName());
			newXRechnungDto.setPayeePartyId(invoice.getPayeePartyId());
			newXRechnungDto.setOrderReferenceId(invoice.getOrderReferenceId());
			newXRechnungDto.setOrderReferenceSalesOrderId(invoice.getOrderReferenceSalesOrderId());
			newXRechnungDto.setInvoiceTypeCode(invoice.getInvoiceTypeCode());

			newXRechnungDto.setLineExtensionAmount(invoice.getLineExtensionAmount());
			newXRechnungDto.setTaxExclusiveAmount(invoice.getTaxExclusiveAmount());
			newXRechnungDto.setTaxInclusiveAmount(invoice.getTaxInclusiveAmount());
			newXRechnungDto.setAllowanceTotalAmount(invoice.getAllowanceTotalAmount());
			newXRechnungDto.setChargeTotalAmount(invoice.getChargeTotalAmount());
			newXRechnungDto.setPrepaidAmount(invoice.getPrepaidAmount());
			newXRechnungDto.setPayableAmount(invoice.getPayableAmount());
			newXRechnungDto.setContractDocumentReferenceId(invoice.getContractDocumentReferenceId());
			newXRechnungDto.setCustomizationID(invoice.getCustomizationID());

			newXRechnungDto.setProfileID(invoice.getProfileID());
			newXRechnungDto.setInvoicePeriodStartDate(invoice.getInvoicePeriodStartDate());
			newXRechnungDto.setInvoicePeriodEndDate(invoice.getInvoicePeriodEndDate());
			newXRechnungDto.setProjectReferenceId(invoice.getProjectReferenceId());

			newXRechnungDto.setDaCity(invoice.getDeliveryAddressCity());
			newXRechnungDto.setDaPostalZone(invoice.getDeliveryAddressPostalZone());
			newXRechnungDto.setDaCountryId(invoice.getDeliveryAddressCountryId());
			newXRechnungDto.setDaCountrySubentity(invoice.getDeliveryAddressCountrySubentity());
			newXRechnungDto.setDaStreet(invoice.getDeliveryAddressStreet());
			newXRechnungDto.setDaAdditionalStreet(invoice.getDeliveryAddressAdditionalStreet());
			newXRechnungDto.setDeliveryPartyName(invoice.getDeliveryPartyName());
			newXRechnungDto.setDeliveryLocationId(invoice.getDeliveryLocationId());

			newXRechnungDto.setOdReferenceId(invoice.getOriginatorDocumentReferenceId());

			newXRechnungDto.setTrPartyName(invoice.getTaxRepresentativePartyName());
			newXRechnungDto.setTrCountryId(invoice.getTaxRepresentativeCountryId());
			newXRechnungDto.setTrPartyTaxSchemeCompanyId(invoice.getTaxRepresentativePartyTaxSchemeCompanyId());
			newXRechnungDto.setTrPartyTaxSchemeId(invoice.getTaxRepresentativePartyTaxSchemeId());

			newXRechnungDto.setBiDocumentReference(invoice.getBillingInvoiceDocumentReference());
			newXRechnungDto.setTaxPointDate(invoice.getTaxPointDate());
			newXRechnungDto.setTaxCurrencyCode(invoice.getTaxCurrencyCode());

			// Payment terms are optional, and without them both fields stay unset. The plain
			// payment term description copied further up is set either way.
			if (invoice.getPaymentTerms() != null) {
				newXRechnungDto.setPaymentTermsDescription(invoice.getPaymentTerms().getDescription());
				newXRechnungDto.setPaymentTermsDueDate(invoice.getPaymentTerms().getDueDate());
			}

			// recipient
			if (invoice.getRecipient() != null) {
				// The recipient gets its own trade party row, persisted immediately inside
				// persistTradeParty, and the returned DTO is linked as receipient.
				BID_XRechnungTradePartyDto newReceipientDto = persistTradeParty(invoice.getRecipient(), ccid, uuid);
				newXRechnungDto.setReceipient(newReceipientDto);
			}

			// sender
			if (invoice.getSender() != null) {
				BID_XRechnungTradePartyDto newSenderDto = persistTradeParty(invoice.getSender(), ccid, uuid);

				// Bank details are read from the sender, but each resulting payment means row is
				// linked to the invoice, not to the sender's trade party. Without a sender, no
				// payment means rows are written.
				if (invoice.getSender().getBankDetails() != null) {
					for (BankDetails bd : invoice.getSender().getBankDetails()) {
						persistBankDetails(bd, newXRechnungDto, ccid, uuid);
					}
				}
				newXRechnungDto.setSender(newSenderDto);
			}

			// additional referenced documents
			if (invoice.getAdditionalReferencedDocuments() != null) {
				// This list and each one that follows is optional. A null list is skipped, and an
				// empty list writes no rows. Each element becomes one row linked to
				// newXRechnungDto.
				for (FileAttachment fileAttachment : invoice.getAdditionalReferencedDocuments()) {
					persistFileAttachment(fileAttachment, newXRechnungDto, ccid, uuid);
				}
			}

			// cash discounts
			if (invoice.getCashDiscounts() != null) {
				for (IZUGFeRDCashDiscount cashDiscount : invoice.getCashDiscounts()) {
					persistCashDiscount(cashDiscount, newXRechnungDto, ccid, uuid);
				}
			}

			// notes
			if (invoice.getNotes() != null) {
				// entryNumber stores each note's 0-based position in the invoice's note list; for
				// example, the third note is stored with 2.
				int entryNumber = 0;
				for (String note : invoice.getNotes()) {
					persistNote(note, newXRechnungDto, ccid, entryNumber, uuid);
					entryNumber++;
				}
			}

			// notes with subject code
			if (invoice.getNotesWithSubjectCode() != null) {
				for (IncludedNote includedNote : invoice.getNotesWithSubjectCode()) {
					persistIncludedNote(includedNote, newXRechnungDto, ccid, uuid);
				}
			}

			// zfTradeSettlement
			if (invoice.getTradeSettlement() != null) {
				for (IZUGFeRDTradeSettlement settlement : invoice.getTradeSettlement()) {
					persistTradeSettlement(settlement, newXRechnungDto, ccid, uuid);
				}
			}

			// zfTradeSettlementPayment
			if (invoice.getTradeSettlementPayment() != null) {
				for (IZUGFeRDTradeSettlementPayment settlementPayment : invoice.getTradeSettlementPayment()) {
					persistTradeSettlementPayment(settlementPayment, newXRechnungDto, ccid, uuid);
				}
			}

			// zfAllowances
			if (invoice.getZFAllowances() != null) {
				for (IZUGFeRDAllowanceCharge allowance : invoice.getZFAllowances()) {
					persistAllowance(allowance, newXRechnungDto, ccid, uuid);
				}
			}

			// zfCharges
			if (invoice.getZFCharges() != null) {
				for (IZUGFeRDAllowanceCharge charge : invoice.getZFCharges()) {
					persistCharge(charge, newXRechnungDto, ccid, uuid);
				}
			}

			// zfLogisticsServiceCharges
			if (invoice.getZFLogisticsServiceCharges() != null) {
				for (IZUGFeRDAllowanceCharge charge : invoice.getZFLogisticsServiceCharges()) {
					persistLogisticsServiceCharge(charge, newXRechnungDto, ccid, uuid);
				}
			}

			// zfItems
			if (invoice.getZFItems() != null) {
				// Items are numbered the same way, starting at 0. This counter is separate from
				// the note counter above, so both start at 0.
				int entryNumber = 0;
				for (IZUGFeRDExportableItem exportableItem : invoice.getZFItems()) {
					persistExportableItem(exportableItem, newXRechnungDto, ccid, entryNumber, uuid);
					entryNumber++;
				}
			}

			// taxTotals
			if (invoice.getTaxTotals() != null) {
				for (TaxTotal taxtotal : invoice.getTaxTotals()) {
					persistTaxTotal(taxtotal, newXRechnungDto, ccid, uuid);
				}
			}

			// The head linked here is the DTO returned by the last status change, so the link
			// points at the most recent head state.
			newXRechnungDto.setHeadEntry(headDto);
			newXRechnungDto.setFilenameImport(filename);

			// The invoice row is persisted last, after all its child rows. Everything is written
			// under the same uuid-keyed transaction that is committed next or rolled back in the
			// catch below.
			messageDtoService.persist(newXRechnungDto, uuid, LockModeType.WRITE);

			headDtoService.transactionCommit(uuid);
			log.info("Persisting complete");
			// dataPersisted is reported only after the invoice rows are committed.
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuid);
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted,
					"Persisting complete");
			} catch (Exception e) {
				e.printStackTrace();
				bdi.processFinished("XRECHNUNG_DOWN");
				headDtoService.transactionRollback(uuid);
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataPersist, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataPersist, e);
				return EInterchangeStatus.errorOnDataPersist;
			}

			log.info("processXRechnungData end");

			bdi.processFinished("XRECHNUNG_DOWN");

			return EInterchangeStatus.dataPersisted;
		} catch (Exception e) {
			e.printStackTrace();
			bdi.processFinished("XRECHNUNG_DOWN");

			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * Builds and persists one trade party row, then one tax scheme row per PartyTaxScheme, each
	 * linked to that party. The party is persisted first, so the tax scheme rows refer to a party
	 * that is already stored.
	 */
	private static BID_XRechnungTradePartyDto persistTradeParty(TradeParty tp, long ccid, Object uuid)
			throws DtoServiceException {
		IDTOService<BID_XRechnungTradePartyDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungTradePartyDto.class);
		IDTOService<BID_XRechnungTradePartyTaxSchemeDto> dtoService2 = DtoServiceAccess
				.getService(BID_XRechnungTradePartyTaxSchemeDto.class);
		BID_XRechnungTradePartyDto newTradePartyDto = new BID_XRechnungTradePartyDto();
		newTradePartyDto.setCcid(ccid);

		newTradePartyDto.setAdditionalAddress(tp.getAdditionalAddress());
		newTradePartyDto.setAdditionalAddressExtension(tp.getAdditionalAddressExtension());
		newTradePartyDto.setCountry(tp.getCountry());
		newTradePartyDto.setEmail(tp.getEmail());

		// The global scheme id, the scheme id and the party legal entity are dereferenced without
		// null checks. A party missing any of them throws a NullPointerException, which aborts the
		// whole invoice in the caller.
		newTradePartyDto.setGlobalId(tp.getGlobalSchemeId().getID());
		newTradePartyDto.setGlobalIdScheme(tp.getGlobalSchemeId().getScheme());

		newTradePartyDto.setTpId(tp.getSchemeID().getID());
		newTradePartyDto.setSchemeId(tp.getSchemeID().getScheme());

		newTradePartyDto.setLocation(tp.getLocation());
		newTradePartyDto.setName(tp.getName());
		newTradePartyDto.setStreet(tp.getStreet());
		// street2 and street3 hold the same values as the additional address fields set above.
		// vatId and vatId2 come from the two differently cased getters getVatID and getVATID.
		newTradePartyDto.setStreet2(tp.getAdditionalAddress());
		newTradePartyDto.setStreet3(tp.getAdditionalAddressExtension());
		newTradePartyDto.setTaxId(tp.getTaxID());
		newTradePartyDto.setUriUcId(tp.getUriUniversalCommunicationID());
		newTradePartyDto.setUriUcIdScheme(tp.getUriUniversalCommunicationIDScheme());
		newTradePartyDto.setVatId(tp.getVatID());
		newTradePartyDto.setVatId2(tp.getVATID());
		newTradePartyDto.setZip(tp.getZIP());

		newTradePartyDto.setPleCompanyRegistrationName(tp.getPartyLegalEntity().getRegistrationName());
		newTradePartyDto.setPleCompanyId(tp.getPartyLegalEntity().getCompanyId());
		newTradePartyDto.setPleCompanyLegalForm(tp.getPartyLegalEntity().getCompanyLegalForm());
		newTradePartyDto.setPleCompanySchemeId(tp.getPartyLegalEntity().getCompanySchemeId());

		IZUGFeRDExportableContact contact = tp.getContact();
		// Contact fields are filled only when a contact exists; otherwise every C-prefixed field
		// stays unset.
		if (contact != null) {
			newTradePartyDto.setCAdditionalAddress(contact.getAdditionalAddress());
			newTradePartyDto.setCCountry(contact.getCountry());
			newTradePartyDto.setCEmail(contact.getEMail());
			newTradePartyDto.setCFax(contact.getFax());
			newTradePartyDto.setCId(contact.getID());
			newTradePartyDto.setCLocation(contact.getLocation());
			newTradePartyDto.setCName(contact.getName());
			newTradePartyDto.setCCountry(contact.getCountry());

			newTradePartyDto.setCPhone(contact.getPhone());
			newTradePartyDto.setCStreet(contact.getStreet());
			newTradePartyDto.setCVatId(contact.getVATID());
			newTradePartyDto.setCZip(contact.getZIP());
		}

		dtoService.persist(newTradePartyDto, uuid, LockModeType.WRITE);

		// tradePartyTaxScheme
		for (PartyTaxScheme ts : tp.getPartyTaxSchemes()) {
			BID_XRechnungTradePartyTaxSchemeDto newPartyTaxSchemeDto = new BID_XRechnungTradePartyTaxSchemeDto();
			newPartyTaxSchemeDto.setCcid(ccid);
			newPartyTaxSchemeDto.setCompanyId(ts.getCompanyId());
			newPartyTaxSchemeDto.setTaxSchemeId(ts.getTaxSchemeId());
			newPartyTaxSchemeDto.setTradeParty(newTradePartyDto);
			dtoService2.persist(newPartyTaxSchemeDto, uuid, LockModeType.WRITE);
		}
		return newTradePartyDto;
	}

	/**
	 * Persists the attachment row, including its raw data. It then reads the row back under a READ
	 * lock, using the id taken from the attachment, and returns the loaded copy rather than the
	 * local object.
	 */
	private static BID_XRechnungFileAttachmentDto persistFileAttachment(FileAttachment fa, BID_XRechnungDto xr,
			long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungFileAttachmentDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungFileAttachmentDto.class);
		BID_XRechnungFileAttachmentDto newFileAttachmentDto = new BID_XRechnungFileAttachmentDto();
		newFileAttachmentDto.setCcid(ccid);
		newFileAttachmentDto.setId(fa.getId());
		newFileAttachmentDto.setDescription(fa.getDescription());
		newFileAttachmentDto.setFilename(fa.getFilename());
		newFileAttachmentDto.setMimetype(fa.getMimetype());
		newFileAttachmentDto.setData(fa.getData());
		newFileAttachmentDto.setXRechnung(xr);
		dtoService.persist(newFileAttachmentDto, uuid, LockModeType.WRITE);
		newFileAttachmentDto = dtoService.get(newFileAttachmentDto.getId(), uuid, LockModeType.READ);
		return newFileAttachmentDto;
	}

	private static BID_XRechnungCashDiscountDto persistCashDiscount(IZUGFeRDCashDiscount cd, BID_XRechnungDto xr,
			long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungCashDiscountDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungCashDiscountDto.class);
		BID_XRechnungCashDiscountDto newCashDiscountDto = new BID_XRechnungCashDiscountDto();
		newCashDiscountDto.setCcid(ccid);
		// days and percent are taken from the '#'-separated XRechnung representation
		String asXRechnung = cd.getAsXRechnung();
		// After splitting on "#", the second segment holds the days and the third the percent. The
		// first five characters of the days segment and the first eight of the percent segment are
		// dropped before parsing. Fewer than three segments, a segment too short, or a remainder
		// that is not a number all throw, which rolls back the whole invoice.
		String[] parts = asXRechnung.split("#");
		String daysString = parts[1];
		int days = Integer.valueOf(daysString.substring(5));
		newCashDiscountDto.setDays(days);
		String percentString = parts[2];
		BigDecimal percent = new BigDecimal(percentString.substring(8));
		newCashDiscountDto.setPercent(percent);
		newCashDiscountDto.setXRechnung(xr);
		dtoService.persist(newCashDiscountDto, uuid, LockModeType.WRITE);
		return newCashDiscountDto;
	}

	/**
	 * Stores one invoice note as bytes in the platform default charset, along with the list
	 * position supplied by the caller. Null content throws.
	 */
	private static BID_XRechnungNoteDto persistNote(String content, BID_XRechnungDto xr, long ccid, int entryNumber,
			Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungNoteDto> dtoService = DtoServiceAccess.getService(BID_XRechnungNoteDto.class);
		BID_XRechnungNoteDto newNoteDto = new BID_XRechnungNoteDto();
		newNoteDto.setCcid(ccid);
		newNoteDto.setEntryNumber(entryNumber);
		newNoteDto.setContent(content.getBytes());
		newNoteDto.setXRechnung(xr);
		dtoService.persist(newNoteDto, uuid, LockModeType.WRITE);
		return newNoteDto;
	}

	/**
	 * Both the content and the subject code are dereferenced, so a note missing either one throws.
	 * The subject code is stored in its toString form.
	 */
	private static BID_XRechnungIncludedNoteDto persistIncludedNote(IncludedNote in, BID_XRechnungDto xr, long ccid,
			Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungIncludedNoteDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungIncludedNoteDto.class);
		BID_XRechnungIncludedNoteDto newIncludedNoteDto = new BID_XRechnungIncludedNoteDto();
		newIncludedNoteDto.setCcid(ccid);
		newIncludedNoteDto.setContent(in.getContent().getBytes());
		newIncludedNoteDto.setSubjectCode(in.getSubjectCode().toString());
		newIncludedNoteDto.setXRechnung(xr);
		dtoService.persist(newIncludedNoteDto, uuid, LockModeType.WRITE);
		return newIncludedNoteDto;
	}

	/**
	 * The settlement XML and the payment XML are each optional and are stored as bytes only when
	 * present. A settlement with neither still gets a row holding just the ccid and the invoice
	 * link.
	 */
	private static BID_XRechnungTradeSettlementDto persistTradeSettlement(IZUGFeRDTradeSettlement ts,
			BID_XRechnungDto xr, long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungTradeSettlementDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungTradeSettlementDto.class);
		BID_XRechnungTradeSettlementDto newTradeSettlementDto = new BID_XRechnungTradeSettlementDto();
		newTradeSettlementDto.setCcid(ccid);

		if (ts.getSettlementXML() != null) {
			newTradeSettlementDto.setSettlementXml(ts.getSettlementXML().getBytes());
		}
		if (ts.getPaymentXML() != null) {
			newTradeSettlementDto.setPaymentXml(ts.getPaymentXML().getBytes());
		}

		newTradeSettlementDto.setXRechnung(xr);
		dtoService.persist(newTradeSettlementDto, uuid, LockModeType.WRITE);
		return newTradeSettlementDto;
	}

	/**
	 * Unlike persistTradeSettlement, this passes the settlement XML to the DTO as a String rather
	 * than as bytes.
	 */
	private static BID_XRechnungTradeSettlementPaymentDto persistTradeSettlementPayment(
			IZUGFeRDTradeSettlementPayment ts, BID_XRechnungDto xr, long ccid, Object uuid)
			throws DtoServiceException {
		IDTOService<BID_XRechnungTradeSettlementPaymentDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungTradeSettlementPaymentDto.class);
		BID_XRechnungTradeSettlementPaymentDto newTradeSettlementPaymentDto = new BID_XRechnungTradeSettlementPaymentDto();
		newTradeSettlementPaymentDto.setCcid(ccid);
		newTradeSettlementPaymentDto.setOwnPaymentInfoText(ts.getOwnPaymentInfoText());
		newTradeSettlementPaymentDto.setOwnBIC(ts.getOwnBIC());
		newTradeSettlementPaymentDto.setOwnIBAN(ts.getOwnIBAN());
		newTradeSettlementPaymentDto.setAccountName(ts.getAccountName());
		newTradeSettlementPaymentDto.setSettlementXml(ts.getSettlementXML());
		newTradeSettlementPaymentDto.setXRechnung(xr);
		dtoService.persist(newTradeSettlementPaymentDto, uuid, LockModeType.WRITE);
		return newTradeSettlementPaymentDto;
	}

	/**
	 * The amount is taken from the element's total amount. persistCharge maps the same fields into
	 * its own table, so only the list an element came from separates allowances from charges.
	 */
	private static BID_XRechnungAllowanceDto persistAllowance(IZUGFeRDAllowanceCharge allowance, BID_XRechnungDto xr,
			long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungAllowanceDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungAllowanceDto.class);
		BID_XRechnungAllowanceDto newAllowanceDto = new BID_XRechnungAllowanceDto();
		newAllowanceDto.setCcid(ccid);
		newAllowanceDto.setReason(allowance.getReason());
		newAllowanceDto.setAmount(allowance.getTotalAmount());
		newAllowanceDto.setTaxPercent(allowance.getTaxPercent());
		newAllowanceDto.setTaxCategoryId(allowance.getTaxCategoryId());
		newAllowanceDto.setTaxSchemeId(allowance.getTaxSchemeId());
		newAllowanceDto.setReasonCode(allowance.getReasonCode());
		newAllowanceDto.setMultiplierFactor(allowance.getMultiplierFactor());
		newAllowanceDto.setBaseAmount(allowance.getBaseAmount());
		newAllowanceDto.setXRechnung(xr);
		dtoService.persist(newAllowanceDto, uuid, LockModeType.WRITE);
		return newAllowanceDto;
	}

	/**
	 * The field mapping is the same as in persistAllowance; only the target table differs.
	 */
	private static BID_XRechnungChargeDto persistCharge(IZUGFeRDAllowanceCharge charge, BID_XRechnungDto xr, long ccid,
			Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungChargeDto> dtoService = DtoServiceAccess.getService(BID_XRechnungChargeDto.class);
		BID_XRechnungChargeDto newChargeDto = new BID_XRechnungChargeDto();
		newChargeDto.setCcid(ccid);
		newChargeDto.setReason(charge.getReason());
		newChargeDto.setAmount(charge.getTotalAmount());
		newChargeDto.setTaxPercent(charge.getTaxPercent());
		newChargeDto.setTaxCategoryId(charge.getTaxCategoryId());
		newChargeDto.setTaxSchemeId(charge.getTaxSchemeId());
		newChargeDto.setReasonCode(charge.getReasonCode());
		newChargeDto.setMultiplierFactor(charge.getMultiplierFactor());
		newChargeDto.setBaseAmount(charge.getBaseAmount());
		newChargeDto.setXRechnung(xr);
		dtoService.persist(newChargeDto, uuid, LockModeType.WRITE);
		return newChargeDto;
	}

	/**
	 * Only the ccid and the invoice link are stored. No value of the logistics service charge
	 * itself is copied, so each element yields one row holding just those two.
	 */
	private static BID_XRechnungLogisticsServiceChargeDto persistLogisticsServiceCharge(IZUGFeRDAllowanceCharge ac,
			BID_XRechnungDto xr, long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungLogisticsServiceChargeDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungLogisticsServiceChargeDto.class);
		BID_XRechnungLogisticsServiceChargeDto newLogisticsServiceChargeDto = new BID_XRechnungLogisticsServiceChargeDto();
		newLogisticsServiceChargeDto.setCcid(ccid);
		newLogisticsServiceChargeDto.setXRechnung(xr);
		dtoService.persist(newLogisticsServiceChargeDto, uuid, LockModeType.WRITE);
		return newLogisticsServiceChargeDto;
	}

	/**
	 * Builds one line item row and persists its allowance, charge, total allowance, note and
	 * referenced document rows first, each linked to the unsaved item. The item itself is
	 * persisted last.
	 */
	private static BID_XRechnungExportableItemDto persistExportableItem(IZUGFeRDExportableItem item,
			BID_XRechnungDto xr, long ccid, int entryNumber, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemDto.class);
		BID_XRechnungExportableItemDto newExportableItemDto = new BID_XRechnungExportableItemDto();
		newExportableItemDto.setCcid(ccid);
		newExportableItemDto.setEntryNumber(entryNumber);

		newExportableItemDto.setBoReferencedDocumentLineId(item.getBuyerOrderReferencedDocumentLineID());
		newExportableItemDto.setPrice(item.getPrice());
		newExportableItemDto.setQuantity(item.getQuantity());
		newExportableItemDto.setBasisQuantity(item.getBasisQuantity());
		newExportableItemDto.setQuantityUnitCode(item.getQuantityUnitCode());
		newExportableItemDto.setAReferencedDocumentId(item.getAdditionalReferencedDocumentID());
		newExportableItemDto.setItemId(item.getId());
		newExportableItemDto.setInvoicePeriodStart(item.getInvoicePeriodStart());
		newExportableItemDto.setInvoicePeriodEnd(item.getInvoicePeriodEnd());
		newExportableItemDto.setLineExtensionAmount(item.getLineExtensionAmount());
		newExportableItemDto.setOrderLineReference(item.getOrderLineReference());

		// The product is optional. When it is present, its global id is dereferenced without a
		// null check, so a product without one throws.
		if (item.getProduct() != null) {
			IZUGFeRDExportableProduct product = item.getProduct();
			newExportableItemDto.setProductUnit(product.getUnit());
			newExportableItemDto.setProductName(product.getName());
			newExportableItemDto.setProductDescription(product.getDescription());
			newExportableItemDto.setProductSellerAssignedId(product.getSellerAssignedID());
			newExportableItemDto.setProductBuyerAssignedId(product.getBuyerAssignedID());
			newExportableItemDto.setProductVATPercent(product.getVATPercent());
			newExportableItemDto.setProductIntraCommunitySupply(product.isIntraCommunitySupply());
			newExportableItemDto.setProductReverseCharge(product.isReverseCharge());
			newExportableItemDto.setProductTaxCategoryCode(product.getTaxCategoryCode());
			newExportableItemDto.setProductGlobalId(product.getGlobalID().getID());
			newExportableItemDto.setProductGlobalIdScheme(product.getGlobalID().getScheme());
			newExportableItemDto.setProductTaxExemptionReason(product.getTaxExemptionReason());
			newExportableItemDto.setPsItemIdentificationID(product.getSellersItemIdentificationID());
			newExportableItemDto.setPcTaxCategoryID(product.getClassifiedTaxCategoryID());
			newExportableItemDto.setPcTaxCategoryTaxSchemeID(product.getClassifiedTaxCategoryTaxSchemeID());
			newExportableItemDto.setCClassificationCode(product.getCommodityClassificationCode());
			newExportableItemDto.setCClassificationListID(product.getCommodityClassificationListID());
		}

		newExportableItemDto.setXRechnung(xr);

		// Each nested list is skipped when null, and each element becomes one row linked to this
		// item.
		if (item.getItemAllowances() != null) {
			for (IZUGFeRDAllowanceCharge itemAllowance : item.getItemAllowances()) {
				persistExportableItemAllowance(itemAllowance, newExportableItemDto, ccid, uuid);
			}
		}

		if (item.getItemCharges() != null) {
			for (IZUGFeRDAllowanceCharge itemCharge : item.getItemCharges()) {
				persistExportableItemCharge(itemCharge, newExportableItemDto, ccid, uuid);
			}
		}

		if (item.getItemTotalAllowances() != null) {
			for (IZUGFeRDAllowanceCharge itemTotalAllowance : item.getItemTotalAllowances()) {
				persistExportableItemTotalAllowance(itemTotalAllowance, newExportableItemDto, ccid, uuid);
			}
		}

		if (item.getNotes() != null) {
			for (String itemNote : item.getNotes()) {
				persistExportableItemNote(itemNote, newExportableItemDto, ccid, uuid);
			}
		}

		if (item.getReferencedDocuments() != null) {
			for (IReferencedDocument itemReferencedDocument : item.getReferencedDocuments()) {
				persistExportableItemReferencedDocument(itemReferencedDocument, newExportableItemDto, ccid, uuid);
			}
		}

		dtoService.persist(newExportableItemDto, uuid, LockModeType.WRITE);
		return newExportableItemDto;
	}

	/**
	 * The three item-level allowance and charge helpers use the same mapping. The charge flag is
	 * copied from the element itself, so the table records which list held the element, while the
	 * flag keeps the element's own kind.
	 */
	private static BID_XRechnungExportableItemAllowanceDto persistExportableItemAllowance(IZUGFeRDAllowanceCharge ac,
			BID_XRechnungExportableItemDto ei, long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemAllowanceDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemAllowanceDto.class);
		BID_XRechnungExportableItemAllowanceDto newExportableItemAllowanceDto = new BID_XRechnungExportableItemAllowanceDto();
		newExportableItemAllowanceDto.setCcid(ccid);
		newExportableItemAllowanceDto.setPercent(ac.getPercent());
		newExportableItemAllowanceDto.setReason(ac.getReason());
		newExportableItemAllowanceDto.setTaxPercent(ac.getTaxPercent());
		newExportableItemAllowanceDto.setCategoryCode(ac.getCategoryCode());
		newExportableItemAllowanceDto.setCharge(ac.isCharge());
		newExportableItemAllowanceDto.setExportableItem(ei);
		dtoService.persist(newExportableItemAllowanceDto, uuid, LockModeType.WRITE);
		return newExportableItemAllowanceDto;
	}

	private static BID_XRechnungExportableItemChargeDto persistExportableItemCharge(IZUGFeRDAllowanceCharge ac,
			BID_XRechnungExportableItemDto ei, long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemChargeDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemChargeDto.class);
		BID_XRechnungExportableItemChargeDto newExportableItemChargeDto = new BID_XRechnungExportableItemChargeDto();
		newExportableItemChargeDto.setCcid(ccid);
		newExportableItemChargeDto.setPercent(ac.getPercent());
		newExportableItemChargeDto.setReason(ac.getReason());
		newExportableItemChargeDto.setTaxPercent(ac.getTaxPercent());
		newExportableItemChargeDto.setCategoryCode(ac.getCategoryCode());
		newExportableItemChargeDto.setCharge(ac.isCharge());
		newExportableItemChargeDto.setExportableItem(ei);
		dtoService.persist(newExportableItemChargeDto, uuid, LockModeType.WRITE);
		return newExportableItemChargeDto;
	}

	private static BID_XRechnungExportableItemTotalAllowanceDto persistExportableItemTotalAllowance(
			IZUGFeRDAllowanceCharge ac, BID_XRechnungExportableItemDto ei, long ccid, Object uuid)
			throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemTotalAllowanceDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemTotalAllowanceDto.class);
		BID_XRechnungExportableItemTotalAllowanceDto newExportableItemTotalAllowanceDto = new BID_XRechnungExportableItemTotalAllowanceDto();
		newExportableItemTotalAllowanceDto.setCcid(ccid);
		newExportableItemTotalAllowanceDto.setPercent(ac.getPercent());
		newExportableItemTotalAllowanceDto.setReason(ac.getReason());
		newExportableItemTotalAllowanceDto.setTaxPercent(ac.getTaxPercent());
		newExportableItemTotalAllowanceDto.setCategoryCode(ac.getCategoryCode());
		newExportableItemTotalAllowanceDto.setCharge(ac.isCharge());
		newExportableItemTotalAllowanceDto.setExportableItem(ei);
		dtoService.persist(newExportableItemTotalAllowanceDto, uuid, LockModeType.WRITE);
		return newExportableItemTotalAllowanceDto;
	}

	/**
	 * Item notes are stored as bytes in the platform default charset, with no position number,
	 * unlike invoice-level notes.
	 */
	private static BID_XRechnungExportableItemNoteDto persistExportableItemNote(String content,
			BID_XRechnungExportableItemDto ei, long ccid, Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemNoteDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemNoteDto.class);
		BID_XRechnungExportableItemNoteDto newExportableItemNoteDto = new BID_XRechnungExportableItemNoteDto();
		newExportableItemNoteDto.setCcid(ccid);
		newExportableItemNoteDto.setContent(content.getBytes());
		newExportableItemNoteDto.setExportableItem(ei);
		dtoService.persist(newExportableItemNoteDto, uuid, LockModeType.WRITE);
		return newExportableItemNoteDto;
	}

	/**
	 * Stores the issuer id, type code and reference type code of one item document reference,
	 * linked to the item.
	 */
	private static BID_XRechnungExportableItemReferencedDocumentDto persistExportableItemReferencedDocument(
			IReferencedDocument rd, BID_XRechnungExportableItemDto ei, long ccid, Object uuid)
			throws DtoServiceException {
		IDTOService<BID_XRechnungExportableItemReferencedDocumentDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungExportableItemReferencedDocumentDto.class);
		BID_XRechnungExportableItemReferencedDocumentDto newExportableItemReferencedDocumentDto = new BID_XRechnungExportableItemReferencedDocumentDto();
		newExportableItemReferencedDocumentDto.setCcid(ccid);
		newExportableItemReferencedDocumentDto.setIssuerAssignedId(rd.getIssuerAssignedID());
		newExportableItemReferencedDocumentDto.setTypeCode(rd.getTypeCode());
		newExportableItemReferencedDocumentDto.setReferenceTypeCode(rd.getReferenceTypeCode());
		newExportableItemReferencedDocumentDto.setExportableItem(ei);
		dtoService.persist(newExportableItemReferencedDocumentDto, uuid, LockModeType.WRITE);
		return newExportableItemReferencedDocumentDto;
	}

	/**
	 * Unlike line items, the tax total is persisted before its subtotals. Each subtotal then links
	 * to a total that is already stored.
	 */
	private static BID_XRechnungTaxTotalDto persistTaxTotal(TaxTotal tt, BID_XRechnungDto xr, long ccid, Object uuid)
			throws DtoServiceException {
		IDTOService<BID_XRechnungTaxTotalDto> dtoService = DtoServiceAccess.getService(BID_XRechnungTaxTotalDto.class);
		BID_XRechnungTaxTotalDto newTaxTotalDto = new BID_XRechnungTaxTotalDto();
		newTaxTotalDto.setCcid(ccid);
		newTaxTotalDto.setTaxAmount(tt.getTaxAmount());
		newTaxTotalDto.setCurrencyId(tt.getCurrencyId());
		newTaxTotalDto.setXRechnung(xr);
		dtoService.persist(newTaxTotalDto, uuid, LockModeType.WRITE);

		if (tt.getTaxSubtotals() != null) {
			for (TaxSubtotal ts : tt.getTaxSubtotals()) {
				persistTaxSubtotal(ts, newTaxTotalDto, ccid, uuid);
			}
		}

		return newTaxTotalDto;
	}

	/**
	 * Copies the percent, the amounts, the category and scheme ids, and the exemption reason and
	 * code of one subtotal, linked to its tax total.
	 */
	private static BID_XRechnungTaxSubtotalDto persistTaxSubtotal(TaxSubtotal ts, BID_XRechnungTaxTotalDto tt, long ccid,
			Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungTaxSubtotalDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungTaxSubtotalDto.class);
		BID_XRechnungTaxSubtotalDto newTaxSubtotalDto = new BID_XRechnungTaxSubtotalDto();
		newTaxSubtotalDto.setCcid(ccid);
		newTaxSubtotalDto.setPercent(ts.getPercent());
		newTaxSubtotalDto.setTaxableAmount(ts.getTaxableAmount());
		newTaxSubtotalDto.setTaxAmount(ts.getTaxAmount());
		newTaxSubtotalDto.setTaxCategoryId(ts.getTaxCategoryId());
		newTaxSubtotalDto.setTaxSchemeId(ts.getTaxSchemeId());
		newTaxSubtotalDto.setExcemptionReason(ts.getExemptionReason());
		newTaxSubtotalDto.setExcemptionReasonCode(ts.getExemptionReasonCode());
		newTaxSubtotalDto.setTaxTotal(tt);
		dtoService.persist(newTaxSubtotalDto, uuid, LockModeType.WRITE);
		return newTaxSubtotalDto;
	}

	/**
	 * The IBAN is stored as the payee financial account id. Card account, mandate and payer
	 * account fields are copied alongside, and the row is linked to the invoice.
	 */
	private static BID_XRechnungPaymentMeansDto persistBankDetails(BankDetails bd, BID_XRechnungDto xr, long ccid,
			Object uuid) throws DtoServiceException {
		IDTOService<BID_XRechnungPaymentMeansDto> dtoService = DtoServiceAccess
				.getService(BID_XRechnungPaymentMeansDto.class);
		BID_XRechnungPaymentMeansDto newPaymentMeansDto = new BID_XRechnungPaymentMeansDto();
		newPaymentMeansDto.setCcid(ccid);
		newPaymentMeansDto.setPaymentMeansCode(bd.getPaymentMeansCode());
		newPaymentMeansDto.setPaymentMeansCodeName(bd.getPaymentMeansCodeName());
		newPaymentMeansDto.setPayeeFinancialAccountId(bd.getIBAN());
		newPaymentMeansDto.setAccountName(bd.getAccountName());
		newPaymentMeansDto.setPaymentID(bd.getPaymentID());
		newPaymentMeansDto.setPFinancialInstitutionBranch(bd.getPaymentFinancialInstitutionBranch());
		newPaymentMeansDto.setCaPrimaryAccountNumberId(bd.getCardAccountPrimaryAccountNumberId());
		newPaymentMeansDto.setCaNetworkId(bd.getCardAccountNetworkId());
		newPaymentMeansDto.setCaHolderName(bd.getCardAccountHolderName());
		newPaymentMeansDto.setPaymentMandateId(bd.getPaymentMandateId());
		newPaymentMeansDto.setPaymentPFAccountId(bd.getPaymentPayerFinancialAccountId());
		newPaymentMeansDto.setXRechnung(xr);
		dtoService.persist(newPaymentMeansDto, uuid, LockModeType.WRITE);
		return newPaymentMeansDto;
	}

	/**
	 * An empty filename processes every .xml file in the configured local download directory;
	 * otherwise only the named file in it is processed. All files in one call share a single uuid.
	 * Returns true only if every processed file ended as dataPersisted or alreadyPersisted.
	 */
	public static boolean getXRechnungLocalFiles(String filename, IBusinessDataInterchange bdi) {
		Object uuid = UUID.randomUUID();

		try {
			// The access data is loaded first because the download directory is read from bdi
			// right after.
			bdi.loadXRechnungAccessData();

			String dir = bdi.getXRechnungLocalDown();
			log.info(new StringBuilder("Using download dir ").append(dir).toString());
			// A null filename throws here; the catch below turns that into false.
			if (filename.isEmpty()) {
				File directory = new File(dir);
				File[] files = directory.listFiles();
				// listFiles returns null when the path is not a readable directory, and that case
				// returns false. An empty directory returns true, because no file could fail.
				if (files != null) {
					log.info(new StringBuilder(String.valueOf(files.length)).append(" files found").toString());
					boolean successful = true;
					for (File file : files) {
						String path = file.getAbsolutePath();
						log.info(new StringBuilder("Processing ").append(path).toString());
						String fileNameUpperCase = path.toUpperCase();
						// Matching is case-insensitive because the whole path is upper-cased, so
						// "inv.xml" and "INV.Xml" both match. Other files are skipped without
						// affecting the result. A failing file marks the run as failed, but the
						// loop goes on with the remaining files.
						if (fileNameUpperCase.endsWith(".XML")) {
							EInterchangeStatus result = doGetXRechnungLocalFile(uuid, path, bdi);
							if (result == EInterchangeStatus.dataPersisted
									|| result == EInterchangeStatus.alreadyPersisted) {
								// ok
							} else {
								successful = false;
							}
						}
					}
					return successful;
				} else {
					log.info("Scanning dir failed");
					return false;
				}
			} else {
				// The path is built as dir, separator and filename. No suffix check is made for a
				// named file.
				File file = new File(new StringBuilder(String.valueOf(dir)).append(File.separator).append(filename).toString());
				if (!file.exists()) {
					log.info(new StringBuilder("File ").append(file.getAbsolutePath()).append(" not found").toString());
					return false;
				} else {
					log.info(new StringBuilder("File ").append(file.getAbsolutePath()).append(" found").toString());
					String path = file.getAbsolutePath();
					EInterchangeStatus result = doGetXRechnungLocalFile(uuid, path, bdi);
					if (result == EInterchangeStatus.dataPersisted || result == EInterchangeStatus.alreadyPersisted) {
						return true;
					} else {
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		}
	}

	/**
	 * Logs in to FTP with the configured URL and credentials and changes to the download
	 * directory. It then processes each listed file whose name ends with "XRECHNUNG.XML", matched
	 * case-sensitively: "a_XRECHNUNG.XML" matches, "a_xrechnung.xml" does not.
	 */
	public static boolean getXRechnungFTPFiles(IBusinessDataInterchange bdi) {
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		Object uuid = UUID.randomUUID();

		boolean successful = true;

		try {
			bdi.loadXRechnungAccessData();
			bdi.loginFTP(bdi.getXRechnungFTPURL(), bdi.getXRechnungFTPUsername(), bdi.getXRechnungFTPPassword());
			bdi.setFTPDirectory(bdi.getXRechnungFTPDown());
			List<String> files = bdi.listFTPFiles();
			// A null listing returns false. An empty listing returns true, because successful
			// starts out true.
			if (files != null) {
				for (String filename : files) {
					// As in the local variant, a failing file sets successful to false, but the
					// remaining files are still processed.
					if (filename.endsWith("XRECHNUNG.XML")) {
						EInterchangeStatus result = doGetXRechnungFTPFile(uuid, filename, bdi);
						if (result == EInterchangeStatus.dataPersisted || result == EInterchangeStatus.alreadyPersisted) {
							// ok
						} else {
							successful = false;
						}
					}
				}
				return successful;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("XRECHNUNG_DOWN", ERequestType.COMPLETE,
					EInterchangeStatus.errorOnRawDataReceive, e);
		} finally {
			// The finally block logs out after either return and after an exception. Logout errors
			// are only printed, so they never change the result.
			try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only when the try block threw.
		return false;
	}
}
