/*
 * Imports error feedback files from an FTP directory and stores their contents.
 * getReportErrorsFTPFiles logs in, lists the directory and passes each file whose name starts with
 * "ErrorFeedback" to bdi.getFTPDataForResultType. That loader calls processReportErrors with the
 * file bytes. processReportErrors unmarshals an Envelope and reads a MessageCT from the first body
 * element. It skips a message number whose stored head already reached dataPersisted, stores the
 * raw payload, then writes one head row and one item row per error item. Every step advances the
 * interchange head status and writes a monitor entry, and one UUID is shared by all files of a
 * run.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_3.errorfeedback.ErrorFeedbackCT;
import de.garmebex.vss.vss2.schemas._2_3.errorfeedback.ErrorItemCT;
import de.garmebex.vss.vss2.schemas._2_3.errorfeedback.MessageCT;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.helpers.DefaultValidationEventHandler;

import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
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

public class GetReportErrors {

	private static Logger log = LoggerFactory
			.getLogger(GetReportErrors.class.getName());
	
	/**
	 * Hands one named file to the loader under result type "REPORTERRORS". The lambda passes the
	 * ccid, head DTO, uuid, bytes and name it receives on to processReportErrors, and the loader's
	 * status is returned unchanged.
	 */
	private static EInterchangeStatus doGetReportErrorsFTPFile(
			Object uuid,
			String filename,
			IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = bdi
				.getFTPDataForResultType(
						uuid,
						"REPORTERRORS",
						filename,
						(l_ccid, l_headDto, l_uuid, l_payload, l_filename) -> {
							return processReportErrors(
									l_ccid, l_headDto,
									l_uuid, l_payload, l_filename, bdi);
						});
		return result;
	}
	
	/**
	 * Converts and stores one error feedback file. The caller treats only dataPersisted and
	 * alreadyPersisted as success. headDto is reassigned after each setOSInterchangeHeadStatus
	 * call so that later steps use the returned DTO. Each return statement is preceded by
	 * processFinished("REPORTERRORS").
	 */
	private static EInterchangeStatus processReportErrors(
			long ccid, OSInterchangeHeadDto headDto, Object uuid, byte[] payload,
			String filename, IBusinessDataInterchange bdi) {

		try {
			log.info("processReportErrors begin");
			
			// create DTO-Service
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess
					.getService(OSInterchangeHeadDto.class);
			IDTOService<BID_ReportErrorHeadDto> dataHeadDtoService = DtoServiceAccess
					.getService(BID_ReportErrorHeadDto.class);
			// Update the current OSInterchange head entry with status data converting
			headDto = bdi.setOSInterchangeHeadStatus(headDto,
					EInterchangeStatus.dataConverting, uuid);
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.dataConverting, "Loading and converting XML");
			// This transaction covers only the XML conversion. It is rolled back in the catch
			// below, or committed right after the try.
			headDtoService.transactionBegin(uuid);
			MessageCT errorMessage;
		    try {
				// load XML from sent bytes into memory
				ByteArrayInputStream bis = new ByteArrayInputStream(payload);
				BOMInputStream bomis = new BOMInputStream(bis);

				// A null BOM means no byte order mark was recognised, and UTF-8 is then used.
				// Otherwise the BOM's charset name is used, and BOMInputStream has already
				// consumed the BOM bytes so the reader starts at the XML.
				ByteOrderMark bom = bomis.getBOM();
				String charsetName = bom == null ? "UTF-8" : bom.getCharsetName();
				BufferedInputStream bufis = new BufferedInputStream(bomis);
				InputStreamReader ir = new InputStreamReader(bufis, charsetName);
				// attach existing Envelope class to JAXB context (so that the envelope class is not
				// included into the created context)
				JAXBContext envelopeContext = JAXBContext
						.newInstance(Envelope.class);
				Unmarshaller envelopeUnmarshaller = envelopeContext.createUnmarshaller();
				// With DefaultValidationEventHandler, unmarshalling stops at the first error or
				// fatal error and throws, so malformed XML ends in the conversion catch below.
				envelopeUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				Envelope envelope = (Envelope) envelopeUnmarshaller.unmarshal(ir);
				// extract from the unmarshalled envelope the body data as data part for the new
				// unmarshalled document
				Envelope.Body body = envelope.getBody();
				// get the body content as node and use this node as input stream
				Node n = (Node) body.getAny().get(0);
				// The first node of the body's any-content is unmarshalled a second time as
				// MessageCT. An empty body makes get(0) throw, which is handled as a conversion
				// error.
				JAXBContext messageContext = JAXBContext
						.newInstance(MessageCT.class);
				Unmarshaller messageUnmarshaller = messageContext.createUnmarshaller();
				messageUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				// Unmarshalling a node with a declared type returns a JAXBElement, so getValue
				// unwraps the MessageCT.
				errorMessage = (MessageCT) messageUnmarshaller.unmarshal(n, MessageCT.class)
						.getValue();
			} catch (Exception e) {
				bdi.processFinished("REPORTERRORS");
				headDtoService.transactionRollback(uuid);
				// When the exception has no message but its cause does, the cause's text is used,
				// so the head error text is not null for wrapped exceptions.
				if (e.getMessage() == null && e.getCause() != null
						&& e.getCause().getMessage() != null) {
					bdi.setOSInterchangeHeadError(headDto,
							EInterchangeStatus.errorOnDataConvert,
							e.getCause().getMessage(), uuid);
				} else {
					bdi.setOSInterchangeHeadError(headDto,
							EInterchangeStatus.errorOnDataConvert, e.getMessage(),
							uuid);
				}
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert, e);
				return EInterchangeStatus.errorOnDataConvert;
			}
			// Reached only when both unmarshal steps succeeded, so errorMessage is assigned from
			// here on.
			headDtoService.transactionCommit(uuid);
			headDto = bdi.setOSInterchangeHeadStatus(
					headDto, EInterchangeStatus.dataConverted, uuid);
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.dataConverted, "Loading and converting XML finished");
			// check if record already exists
			long messageNumber = bdi.bigDecimalToLong(errorMessage.getHeader().getMessageNumber());
			// Build query to determine, if an equal record already exists
			Query query = new Query(new LCompare.Equal("messageNumber", messageNumber));
			// Search entry for same messageNumber
			Collection<BID_ReportErrorHeadDto> results = dataHeadDtoService
					.find(query, uuid, LockModeType.NONE);
			// Only the first record with the same message number is inspected. The file is skipped
			// only if that record's head reached dataPersisted, so an earlier attempt left in
			// another status does not block a new import.
			if (results.size() > 0) {
				// check if result status of sent entry is already persisted
				BID_ReportErrorHeadDto dto = results.iterator().next();
				if (dto.getHeadEntry().getStatus() == EInterchangeStatus.dataPersisted) {
					headDto = bdi.setOSInterchangeHeadStatus(headDto,
							EInterchangeStatus.alreadyPersisted, uuid);
					// The head entry created for this duplicate file is deleted after its status
					// is set to alreadyPersisted.
					headDtoService.delete(headDto);
					SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted,
							"Report errors message with message number " + messageNumber + " already persisted");
					bdi.processFinished("REPORTERRORS");
					return EInterchangeStatus.alreadyPersisted;
				}
			}
			// Update the current OSInterchange head entry with status message string data persisting
			headDto = bdi.setOSInterchangeHeadStatus(headDto,
					EInterchangeStatus.rawDataPersisting, uuid);
			// try to persist the converted JAXB data and the received string data
			boolean payloadCreated = false;
			// payload.length / 1024 is integer division. For example, 1500 bytes is reported as 1
			// kBytes, and anything under 1024 bytes as 0.
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.rawDataPersisting, "going to persist " + payload.length / 1024
							+ " kBytes of received data.");
			try {
				// The returned flag only chooses which monitor message is written below. In both
				// cases the head moves on to rawDataPersisted.
				payloadCreated = bdi.createPayload(payload, headDto, uuid);
			} catch (Exception e) {
				bdi.processFinished("REPORTERRORS");
				bdi.setOSInterchangeHeadError(headDto,
						EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataPersist, e);
				return EInterchangeStatus.errorOnDataPersist;
			}
			headDto = bdi.setOSInterchangeHeadStatus(headDto,
					EInterchangeStatus.rawDataPersisted, uuid);
			if (payloadCreated) {
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted,
						payload.length / 1024 + " kBytes of received data persisted.");
			} else {
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.headEntryCreated,
						payload.length / 1024 + " kBytes of received data NOT persisted.");
			}
			log.info("Persisting start");
			headDto = bdi.setOSInterchangeHeadStatus(
					headDto, EInterchangeStatus.dataPersisting, uuid);
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.dataPersisting, "Persisting start");
			// A second transaction wraps the head row and all item rows, so a failure on any item
			// rolls back the head row too.
			headDtoService.transactionBegin(uuid);
			// starting persisting
			try {
				// create new entry in data head table and persist data
				BID_ReportErrorHeadDto newReportErrorHead = new BID_ReportErrorHeadDto();
				newReportErrorHead.setCcid(ccid);
				// The same conversion as messageNumber above is repeated here for the stored head.
				newReportErrorHead.setMessageNumber(
						bdi.bigDecimalToLong(errorMessage.getHeader().getMessageNumber()));
				newReportErrorHead.setFileName(errorMessage.getErrorFeedback().getFileName());
				newReportErrorHead.setHeadEntry(headDto);
				dataHeadDtoService.persist(newReportErrorHead, uuid, LockModeType.NONE);
				// now process the items
				IDTOService<BID_ReportErrorItemDto> errorItemDtoService = DtoServiceAccess
						.getService(BID_ReportErrorItemDto.class);
				ErrorFeedbackCT errorFeedback = errorMessage.getErrorFeedback();
				// One item row is written per ErrorItemCT across all FailedMessage entries. For
				// example, two failed messages with three and one items give four rows, each
				// linked to newReportErrorHead and marked unprocessed.
				for (ErrorFeedbackCT.FailedMessage failedMessage: errorFeedback.getFailedMessage()) {
					for (ErrorItemCT errorItem: failedMessage.getErrorItem()) {
						BID_ReportErrorItemDto newDto = new BID_ReportErrorItemDto();
						newDto.setCcid(ccid);
						newDto.setProcessed(false);
						newDto.setHeadEntry(newReportErrorHead);
						// messageCcid stays unset when the failed message carries no number.
						if (failedMessage.getMessageNumber() != null) {
							newDto.setMessageCcid(
									bdi.bigDecimalToLong(failedMessage.getMessageNumber()));
						}
						newDto.setItemId(errorItem.getItemId());
						newDto.setErrorSeverity(errorItem.getSeverity());
						newDto.setErrorElement(errorItem.getErrorElement());
						newDto.setErrorText(errorItem.getErrorText());
						errorItemDtoService.persist(newDto, uuid, LockModeType.NONE);
					}
				}
				headDtoService.transactionCommit(uuid);
				log.info("Persisting complete");
				headDto = bdi.setOSInterchangeHeadStatus(
						headDto, EInterchangeStatus.dataPersisted, uuid);
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.dataPersisted, "Persisting complete");
			} catch (Exception ex) {
				// if an exception occured, no save to db could be done,
				// so set error message to be able to handle this or re-try later!
				bdi.processFinished("REPORTERRORS");
				headDtoService.transactionRollback(uuid);
				bdi.setOSInterchangeHeadError(headDto,
						EInterchangeStatus.errorOnDataPersist, ex.getMessage(), uuid);
				SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataPersist, ex);
				return EInterchangeStatus.errorOnDataPersist;
			}
			log.info("processReportErrors end");
			bdi.processFinished("REPORTERRORS");
			return EInterchangeStatus.dataPersisted;	
		} catch (Exception e) {
			bdi.processFinished("REPORTERRORS");
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e);
			return EInterchangeStatus.unhandledException;
		}
	}
	
	/**
	 * Returns true only if every file starting with "ErrorFeedback" ended as dataPersisted or
	 * alreadyPersisted. It also returns true when no file matches. A failed file does not stop the
	 * loop. A null file list, or an exception during login or listing, returns false.
	 */
	public static boolean getReportErrorsFTPFiles(IBusinessDataInterchange bdi) {
		// create DTO-Service
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		// loading and persisting are only related to the header of database access
		Object uuid = UUID.randomUUID();
		// The uuid created above is passed for every file of this run, so all of them use the same
		// transaction key.
		boolean successful = true;
		try {
			bdi.loadGarmebexAccessData();
			bdi.loginFTP(
					bdi.getGarmebexFTPURL(),
					bdi.getGarmebexFTPUsername(),
					bdi.getGarmebexFTPPassword());
			// The directory is changed before listing, so only names in the error feedback
			// directory are returned.
			bdi.setFTPDirectory(bdi.getGarmebexFTPV2ErrorFB());
			// read list of files to process from FTP server
			List<String> files = bdi.listFTPFiles();
			if (files != null) {
	 			// iterate through all returned filenames and process if they are of the desired type
				for (String filename : files) {
					// process only files with starting with ErrorFeedback
					if (filename.startsWith("ErrorFeedback")) {
						// A failure only clears the flag, and the remaining files are still
						// processed.
						EInterchangeStatus result = doGetReportErrorsFTPFile(
								uuid, filename, bdi);
						if (result != EInterchangeStatus.dataPersisted &&
								result != EInterchangeStatus.alreadyPersisted) {
							successful = false;
						}
					}
				}
			}
			else {
				// A null listing counts as failure, while an empty list falls through and returns
				// true.
				return (false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("REPORTERRORS", ERequestType.COMPLETE,
					EInterchangeStatus.errorOnRawDataReceive, e);
			return (false);
		} finally {
			try {
				// This runs in finally, so logout is also attempted after the early returns. Its
				// exceptions are printed and swallowed so they cannot replace the result.
				bdi.logoutFTP();
			} catch (Exception e) {
				// nothing to do
				e.printStackTrace();
			}
		}
		return (successful);
	}

}
