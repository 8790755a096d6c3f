/*
 * Turns a stored sales-report request, found by its ccid, into an SLSRPT 2.3 message, keeps a JSON
 * copy of it as a payload, wraps it in an XML envelope and uploads it by FTP. postSalesReport
 * calls doPostSalesReport and reduces its status to a boolean. All outside work goes through the
 * IBusinessDataInterchange argument: the guard against a second FTP process, the interchange head
 * record and its status steps, the payload store, FTP login, upload and logout, and the mails.
 * Each stage also writes a monitor entry under "SALESREPORT". The request is marked processed only
 * after an upload succeeds, so a failed run leaves it open for another call.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.ExtensionFieldCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.HeaderCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.MessageCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.SLSRPTCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.SalesItemCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.VoucherCT;
import de.garmebex.vss.vss2.schemas._2_3.slsrpt.YesNoCodedST;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestExtensionFieldDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PostSalesReport {

	private static Logger log = LoggerFactory.getLogger(PostSalesReport.class.getName());

	/**
	 * Every path returns a status and never throws. Every return except the "already running" one
	 * calls FTPProcessFinished, and the finally block attempts an FTP logout on every other path.
	 */
	private static EInterchangeStatus doPostSalesReport(long ccid, IBusinessDataInterchange bdi) {
		// Read in the finally block to skip the logout when another process holds the FTP session,
		// so that session is not closed under it.
		boolean ftpRunningElsewhere = false;
		try {
			log.info("doPostSalesReport begin");
			// This exit returns before FTPProcessFinished, so the running process keeps its claim
			// on FTP.
			if (bdi.isFTPProcessRunning()) {
				log.info("process using FTP already running for result type SALESREPORT");
				SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.alreadyRunning,
						"process using FTP already running for result typeSALESREPORT");
				ftpRunningElsewhere = true;
				return EInterchangeStatus.alreadyRunning;
			}

			IDTOService<BID_SalesReportRequestDto> requestDtoService = DtoServiceAccess
					.getService(BID_SalesReportRequestDto.class);
			// One random id per run ties the find, the head transaction, every head status update
			// and the cleanup of old entries to this run.
			Object correlationId = UUID.randomUUID();
			// Loaded before the push URL, the push username and the FTP credentials are read
			// further down.
			bdi.loadGarmebexAccessData();

			// find request elements
			Query requestFilter = new Query(new LCompare.Equal("ccid", ccid));
			Collection<BID_SalesReportRequestDto> requestResult = requestDtoService.find(requestFilter, correlationId,
					LockModeType.NONE);
			if (requestResult.size() > 0) {
				// Only the first match is used; any other request with the same ccid is ignored.
				BID_SalesReportRequestDto requestHead = requestResult.iterator().next();
				if (requestHead.getProcessed()) {
					// process is already done
					log.error("Request with ccid " + ccid + " has already been processed");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted, "Request with ccid " + ccid + "has already been processed");
					bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted,
							"no request item elements found for ccid " + ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.alreadyPersisted;
				} else if (requestHead.getRequestItems().size() > 0) {

					// create header element
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreating,
							"Creating head element begin");
					// The endpoint is the configured push base with "/SalesReport" appended, so a
					// base "base/ws" gives "base/ws/SalesReport"; it is recorded on the head
					// entry.
					String completeRequestURL = bdi.getGarmebexPushWebServiceURL() + "/SalesReport";
					// The transaction covers only head creation: it is rolled back in the catch
					// below and committed once the head exists.
					requestDtoService.transactionBegin(correlationId);
					OSInterchangeHeadDto headDto;
					try {
						headDto = bdi.createOSInterchangeHead(ccid, completeRequestURL, ERequestType.COMPLETE, EHTTPVerb.FTPPUT,
								EOriginFormat.PLAIN, "SALESREPORT", bdi.getGarmebexPushUsername(), correlationId);
					} catch (Exception ex) {
						log.error("Unhandled exception when creating head entry");
						requestDtoService.transactionRollback(correlationId);
						SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnHeadCreate, ex);
						bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnHeadCreate,
								ex.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated,
							"Creating head element end");
					// Committed before the status update and updateAndReload, which therefore run
					// outside this transaction.
					requestDtoService.transactionCommit(correlationId);
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.headEntryCreated, correlationId);
					// The head is linked to the request and the request is reloaded, so the later
					// setProcessed update starts from the stored state.
					requestHead.setHeadEntry(headDto);
					requestHead = (BID_SalesReportRequestDto) requestDtoService.updateAndReload(requestHead);

					// create request for FTP upload
					log.info("Creating FTP upload request begin");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataConverting,
							"Creating request for FTP upload begin");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, correlationId);
					MessageCT message = new MessageCT();
					HeaderCT header = new HeaderCT();
					header.setMessageType("SLSRPT");
					// The same sender and receiver ILN are repeated on the envelope below.
					header.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));
					header.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));
					// The ccid serves as message number, envelope number and file name prefix, so
					// all three match.
					header.setMessageNumber(BigDecimal.valueOf(ccid));
					header.setMessageVersion("2.3");
					header.setGeneratingDateTime(bdi.dateTimeToXMLCalendar(new Date()));
					message.setHeader(header);
					SLSRPTCT slsrpt = new SLSRPTCT();
					slsrpt.setCustomerILN(BigDecimal.valueOf(requestHead.getCustomerILN()));
					// Each request item becomes one SalesItemCT, in source order. A null source
					// field is skipped, which leaves the target field unset.
					for (BID_SalesReportRequestItemDto sourceRequestItem : requestHead.getRequestItems()) {
						SalesItemCT salesItem = new SalesItemCT();
						if (sourceRequestItem.getItemNumber() != null)
							salesItem.setItemNumber(BigDecimal.valueOf(sourceRequestItem.getItemNumber().longValue()));
						if (sourceRequestItem.getItemId() != null)
							salesItem.setItemId(sourceRequestItem.getItemId());
						if (sourceRequestItem.getCpc() != null)
							salesItem.setCPC(new BigDecimal(sourceRequestItem.getCpc()));
						if (sourceRequestItem.getEanCode() != null)
							salesItem.setEANCode(sourceRequestItem.getEanCode());
						if (sourceRequestItem.getProductCode() != null)
							salesItem.setProductCode(sourceRequestItem.getProductCode());
						if (sourceRequestItem.getProductDescription1() != null)
							salesItem.setProductDescription1(sourceRequestItem.getProductDescription1());
						if (sourceRequestItem.getProductDescription2() != null)
							salesItem.setProductDescription2(sourceRequestItem.getProductDescription2());
						if (sourceRequestItem.getProductDescription3() != null)
							salesItem.setProductDescription3(sourceRequestItem.getProductDescription3());
						if (sourceRequestItem.getProducerProductId() != null)
							salesItem.setProducerProductId(sourceRequestItem.getProducerProductId());
						if (sourceRequestItem.getBrandDescription() != null)
							salesItem.setBrandDescription(sourceRequestItem.getBrandDescription());
						if (sourceRequestItem.getCrFlag() != null)
							salesItem.setCRFlag(YesNoCodedST.valueOf(sourceRequestItem.getCrFlag()));
						if (sourceRequestItem.getSalesQuantity() != null)
							salesItem.setSalesQuantity(BigDecimal.valueOf(sourceRequestItem.getSalesQuantity().longValue()));
						if (sourceRequestItem.getSalesDate() != null)
							salesItem.setSalesDate(bdi.dateToXMLCalendar(sourceRequestItem.getSalesDate()));
						// Sales time has no null check, so it is set for every item from whatever
						// getSalesTime returns.
						salesItem.setSalesTime(bdi.secondsToXMLCalendar(sourceRequestItem.getSalesTime()));
						if (sourceRequestItem.getUnitCode() != null)
							salesItem.setUnitCode(sourceRequestItem.getUnitCode());
						if (sourceRequestItem.getCurrencyCode() != null)
							salesItem.setCurrencyCode(sourceRequestItem.getCurrencyCode());
						if (sourceRequestItem.getSalesPrice() != null)
							salesItem.setSalesPrice(new BigDecimal(sourceRequestItem.getSalesPrice().toString()));
						if (sourceRequestItem.getNetPrice() != null)
							salesItem.setNetPrice(new BigDecimal(sourceRequestItem.getNetPrice().toString()));
						if (sourceRequestItem.getGrossPrice() != null)
							salesItem.setGrossPrice(new BigDecimal(sourceRequestItem.getGrossPrice().toString()));
						if (sourceRequestItem.getNetPurchasePrice() != null)
							salesItem.setNetPurchasePrice(new BigDecimal(sourceRequestItem.getNetPurchasePrice().toString()));
						if (sourceRequestItem.getNetMargin() != null)
							salesItem.setNetMargin(new BigDecimal(sourceRequestItem.getNetMargin().toString()));
						if (sourceRequestItem.getNetYield() != null)
							salesItem.setNetYield(new BigDecimal(sourceRequestItem.getNetYield().toString()));
						if (sourceRequestItem.getTurnoverPeriod() != null)
							salesItem.setTurnoverPeriod(BigDecimal.valueOf(sourceRequestItem.getTurnoverPeriod().longValue()));
						if (sourceRequestItem.getSerialNumber() != null)
							salesItem.getSerialNumber().add(sourceRequestItem.getSerialNumber());
						if (sourceRequestItem.getSalesChannel() != null)
							salesItem.getSalesChannel().add(sourceRequestItem.getSalesChannel().toString());
						// A voucher is attached to every item, even when all three source fields
						// are null, which gives an empty voucher element.
						VoucherCT v = new VoucherCT();
						if (sourceRequestItem.getVoucherNumber() != null)
							v.setVoucherNo((sourceRequestItem.getVoucherNumber().toString()));
						if (sourceRequestItem.getVoucherItemNumber() != null)
							v.setVoucherItemNo((sourceRequestItem.getVoucherItemNumber().toString()));
						if (sourceRequestItem.getVoucherCanceled() != null)
							v.setCanceled((sourceRequestItem.getVoucherCanceled().toString()));
						salesItem.setVoucher(v);
						// Extension fields are copied in order. One whose name and value are both
						// null still adds an empty ExtensionFieldCT.
						for (BID_SalesReportRequestExtensionFieldDto sourceExtensionFieldItem : sourceRequestItem
								.getExtensionFields()) {
							ExtensionFieldCT ef = new ExtensionFieldCT();
							if (sourceExtensionFieldItem.getFieldName() != null)
								ef.setFieldName(sourceExtensionFieldItem.getFieldName());
							if (sourceExtensionFieldItem.getFieldValue() != null)
								ef.setFieldValue(sourceExtensionFieldItem.getFieldValue());
							salesItem.getExtensionField().add(ef);
						}
						slsrpt.getSalesItem().add(salesItem);
					}
					message.setSLSRPT(slsrpt);
					log.info("Creating FTP upload request end");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataConverted,
							"Creating request for FTP upload end");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, correlationId);

					String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
					// The date format applies to java.util.Date values that Gson serializes. This
					// JSON is only the stored payload; the uploaded file is the XML built below.
					Gson GSON = new GsonBuilder().setDateFormat(TIME_FORMAT).create();

					// persist the request for FTP upload
					log.info("Persisting request begin");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting,
							"Persisting request begin");
					String jsonString = GSON.toJson(message);
					// getBytes uses the platform default charset, so the stored bytes depend on
					// the JVM setting.
					byte[] payload = jsonString.getBytes();
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, correlationId);
					boolean payloadCreated = false;
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting,
							"Going to persist " + payload.length / 1024 + " kBytes of sent data.");
					try {
						// A false result only changes the monitor text below; the run still goes
						// on to the upload.
						payloadCreated = bdi.createPayload(payload, headDto, correlationId);
					} catch (Exception ex) {
						log.error("Unhandled exception when creating request payload");
						bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, ex.getMessage(),
								correlationId);
						SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataPersist,
								ex);
						bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataPersist,
								ex.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnRawDataPersist;
					}
					if (payloadCreated) {
						SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted,
								payload.length / 1024 + " kBytes of sent data persisted.");
					} else {
						SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated,
								payload.length / 1024 + " kBytes of sent data NOT persisted.");
					}
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, correlationId);
					log.info("Persisting request end");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted,
							"Persisting request end");

					// do FTP upload
					log.info("Do FTP upload begin");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataReceiving,
							"Do FTP upload begin");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataUploading, correlationId);
					Envelope env = new Envelope();
					env.setEnvelopeNumber(BigDecimal.valueOf(ccid));
					env.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));
					env.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));
					// The message goes into the body's open content list, and the envelope
					// supplies the outer number and ILNs.
					Envelope.Body b = new Envelope.Body();
					env.setBody(b);
					b.getAny().add(message);

					// MessageCT is listed next to Envelope so the marshaller can write the message
					// held in the open body list. Formatted output gives indented XML.
					JAXBContext context = JAXBContext.newInstance(Envelope.class, MessageCT.class);
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					marshaller.marshal(env, os);
					byte[] xmlStringBytes = os.toByteArray();
					// For ccid 42 the file name is "42SLSRPT.xml", so an upload of the same ccid
					// uses the same name.
					String filename = String.valueOf(ccid) + "SLSRPT.xml";
					try {
						// Login, change of directory and upload run in that order. A failure in
						// any one of them lands in the catch below, and the finally block still
						// attempts a logout.
						bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());
						bdi.setFTPDirectory(bdi.getGarmebexFTPV2Up());
						bdi.uploadFTPFile(filename, xmlStringBytes);
						log.info("File " + filename + " successfully uploaded");
					} catch (Exception ex) {
						log.error("Unhandled exception during FTP upload");
						bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataUpload, ex.getMessage(),
								correlationId);
						SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataUpload,
								ex);
						bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataUpload,
								ex.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnDataUpload;
					}

					// update request as processed
					requestHead.setProcessed(true);
					// Set only after the upload succeeded, so a later call for this ccid takes the
					// alreadyPersisted branch instead of uploading again.
					requestHead = (BID_SalesReportRequestDto) requestDtoService.updateAndReload(requestHead);
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, correlationId);

					log.info("Do FTP upload end");
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted,
							"Do FTP upload end");
					log.info("doPostSalesReport end");
					// Old entries are removed only on this success path, using this run's
					// correlation id.
					bdi.deleteOldEntries("SALESREPORT", correlationId);
					bdi.sendSuccessMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.dataPersisted;
				} else {
					// A request with an empty item list gets no head entry, and nothing is
					// uploaded.
					log.error("No request item elements found for ccid " + ccid);
					SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert,
							"no request item elements found for ccid " + ccid);
					bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert,
							"no request item elements found for ccid " + ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;
				}
			} else {
				// A ccid with no stored request ends with the same status as an empty item list,
				// so the status alone does not tell the two apart.
				log.error("No request element found for ccid " + ccid);
				SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert,
						"no request element found for ccid " + ccid);
				bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert,
						"no request element found for ccid " + ccid);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;
			}
		} catch (Exception ex) {
			// Catches what the inner handlers do not cover, such as failed conversions, JAXB
			// marshalling, updateAndReload and the head status updates.
			log.error("Unhandled exception");
			bdi.logStacktrace(ex);
			SystemService.writeMonitorEntry("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, ex);
			bdi.sendErrorMail("SALESREPORT", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, ex.getMessage());
			bdi.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;
		} finally {
			// Logout runs on every path but the already-running exit, including ones that never
			// logged in. Its exceptions are printed and dropped so they cannot replace the returned
			// status.
			if (!ftpRunningElsewhere) try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true if the sales report has been uploaded and persisted.
	 */
	public static boolean postSalesReport(long ccid, IBusinessDataInterchange bdi) {
		// Only dataPersisted gives true. Every other status, including alreadyRunning, gives
		// false, so a caller cannot tell a busy FTP process from a failure.
		EInterchangeStatus result = doPostSalesReport(ccid, bdi);
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}

}
