/*
 * Builds an inventory report for one stored request, picked by ccid, and uploads it as an XML file
 * over FTP, recording each stage both in the monitor log and on an interchange head record. The
 * public entry point delegates to a private worker that returns a status, then turns that status
 * into a boolean. The worker loads the request, creates the head entry in its own transaction, and
 * converts the request items into a message. It stores that message as a JSON payload, wraps it in
 * an envelope marshalled to XML with JAXB, and uploads it. It then marks the request processed,
 * prunes old entries and sends a success mail. Shared state lives in the IBusinessDataInterchange
 * passed in (FTP-running flag, access data, FTP session) and in a random uuid handed to every
 * service and bdi call that takes one.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_3.invrpt.HeaderCT;
import de.garmebex.vss.vss2.schemas._2_3.invrpt.INVRPTCT;
import de.garmebex.vss.vss2.schemas._2_3.invrpt.InventoryItemCT;
import de.garmebex.vss.vss2.schemas._2_3.invrpt.MessageCT;
import de.garmebex.vss.vss2.schemas._2_3.invrpt.YesNoCodedST;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestItemDto;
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

/**
 * Holds only static members; the shown code never creates an instance.
 */
public class PostInventoryReport {
	private static Logger log = LoggerFactory.getLogger(PostInventoryReport.class.getName());

	/**
	 * Every return after the running check calls FTPProcessFinished. The finally block tries to
	 * log out of FTP on every path but the already-running exit, including the early ones.
	 */
	private static EInterchangeStatus doPostInventoryReport(long ccid, IBusinessDataInterchange bdi) {
		// Records that another process owns FTP, so the finally block must not log out a session
		// this call never opened.
		boolean ftpRunningElsewhere = false;
		try {
			log.info("doPostInventoryReport begin");

			// This check comes before any other work, and its early return skips
			// FTPProcessFinished, which leaves the other process's running state untouched.
			if(bdi.isFTPProcessRunning()) {
				log.info("process using FTP already running for result type INVENTORYREPORT");

				SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.alreadyRunning, "process using FTP already running for result typeINVENTORYREPORT");
				ftpRunningElsewhere = true;
				return EInterchangeStatus.alreadyRunning;
			}

			IDTOService<BID_InventoryReportRequestDto> requestDtoService = DtoServiceAccess.getService(BID_InventoryReportRequestDto.class);
			// The same random value is passed to find, to the transaction calls and to every bdi
			// method below that takes a uuid.
			Object uuid = UUID.randomUUID();

			// Must run before the Garmebex URL, username and FTP credential getters are read
			// further down.
			bdi.loadGarmebexAccessData();
			
			Query query = new Query(new LCompare.Equal("ccid", ccid));
			Collection<BID_InventoryReportRequestDto> requestResult = requestDtoService.find(query, uuid, LockModeType.NONE);
			// If several requests share the ccid, only the first one the iterator yields is used;
			// an empty result goes to the final else branch.
			if(requestResult.size() > 0) {
				BID_InventoryReportRequestDto requestHead = requestResult.iterator().next();

				// The processed flag is set only after a successful upload, so a request that
				// failed partway can be run again, while one already sent is rejected here.
				if(requestHead.getProcessed()) {
					log.error("Request with ccid " + ccid + " has already been processed");

					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted, "Request with ccid " + ccid + "has already been processed");
					bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted, "no request item elements found for ccid " + ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.alreadyPersisted;
				}
				
				// A request with zero items ends with errorOnDataConvert instead of uploading an
				// empty report.
				if(requestHead.getRequestItems().size() > 0) {
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreating, "Creating head element begin");
					
					// This URL is only recorded on the head entry; the transfer itself is done by
					// FTP, matching the FTPPUT verb.
					String completeRequestURL = bdi.getGarmebexPushWebServiceURL() + "/InventoryReport";

					// create head entry
					requestDtoService.transactionBegin(uuid);
					OSInterchangeHeadDto headDto;
					// Head creation is the only step wrapped in an explicit transaction; on
					// failure it is rolled back before the early return.
					try {
						headDto = bdi.createOSInterchangeHead(ccid, completeRequestURL, ERequestType.COMPLETE, EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, "INVENTORYREPORT", bdi.getGarmebexPushUsername(), uuid);
					}
					catch (Exception e) {
						log.error("Unhandled exception when creating head entry");

						requestDtoService.transactionRollback(uuid);
						SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnHeadCreate, e);
						bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnHeadCreate, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}		

					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated, "Creating head element end");
					requestDtoService.transactionCommit(uuid);

					// Each status call returns the updated head, so headDto is reassigned every
					// time; updateAndReload likewise replaces requestHead, so the later
					// setProcessed works on the reloaded copy.
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.headEntryCreated, uuid);
					requestHead.setHeadEntry(headDto);
					requestHead = requestDtoService.updateAndReload(requestHead);

					log.info("Creating FTP upload request begin");

					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataConverting, "Creating request for FTP upload begin");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuid);
					
					MessageCT message = new MessageCT();

					HeaderCT header = new HeaderCT();
					// The ccid is reused as message number, envelope number and file name prefix,
					// e.g. ccid 4711 gives message number 4711 and file "4711INVRPT.xml".
					header.setMessageType("INVRPT");
					header.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));
					header.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));
					header.setMessageNumber(BigDecimal.valueOf(ccid));
					header.setMessageVersion("2.3");
					// The generating time is the moment of conversion, not the request's reference
					// date set below.
					header.setGeneratingDateTime(bdi.dateTimeToXMLCalendar(new Date()));
					message.setHeader(header);

					INVRPTCT invrpt = new INVRPTCT();
					invrpt.setCustomerILN(BigDecimal.valueOf(requestHead.getCustomerILN()));
					invrpt.setReferenceDate(bdi.dateToXMLCalendar(requestHead.getReferenceDate()));
					// Each request item becomes one InventoryItemCT; null source fields stay
					// unset, except stock and open quantity, which default to zero.
					for(BID_InventoryReportRequestItemDto sourceRequestItem : requestHead.getRequestItems()) {
						InventoryItemCT inventoryItem = new InventoryItemCT();
						if(sourceRequestItem.getItemNumber() != null) {
							// Going through longValue drops any fractional part of the item
							// number.
							inventoryItem.setItemNumber(BigDecimal.valueOf(sourceRequestItem.getItemNumber().longValue()));
						}
						if(sourceRequestItem.getCpc() != null) {
							inventoryItem.setCPC(new BigDecimal(sourceRequestItem.getCpc()));
						}
						if(sourceRequestItem.getEanCode() != null) {
							inventoryItem.setEANCode(sourceRequestItem.getEanCode());
						}
						if(sourceRequestItem.getProductCode() != null) {
							inventoryItem.setProductCode(sourceRequestItem.getProductCode());
						}
						if(sourceRequestItem.getProductGroupCode() != null) {
							inventoryItem.setProductGroupCode(sourceRequestItem.getProductGroupCode());
						}
						if(sourceRequestItem.getProductGroupDescription() != null) {
							inventoryItem.setProductGroupDescription(sourceRequestItem.getProductGroupDescription());
						}
						if(sourceRequestItem.getProductDescription1() != null) {
							inventoryItem.setProductDescription1(sourceRequestItem.getProductDescription1());
						}
						if(sourceRequestItem.getProductDescription2() != null) {
							inventoryItem.setProductDescription2(sourceRequestItem.getProductDescription2());
						}
						if(sourceRequestItem.getProductDescription3() != null) {
							inventoryItem.setProductDescription3(sourceRequestItem.getProductDescription3());
						}
						if(sourceRequestItem.getProducerProductId() != null) {
							inventoryItem.setProducerProductId(sourceRequestItem.getProducerProductId());
						}
						if(sourceRequestItem.getBrandDescription() != null) {
							inventoryItem.setBrandDescription(sourceRequestItem.getBrandDescription());
						}
						if(sourceRequestItem.getCrFlag() != null) {
							// Any exception thrown by valueOf for an unmatched flag is not caught
							// here and ends in the outer catch as unhandledException.
							inventoryItem.setCRFlag(YesNoCodedST.valueOf(sourceRequestItem.getCrFlag()));
						}
						if(sourceRequestItem.getStockQuantity() != null) {
							// Converting through toString keeps the printed value; for a Double
							// 0.1 this yields 0.1 rather than the long binary expansion that new
							// BigDecimal(double) would give.
							inventoryItem.setStockQuantity(new BigDecimal(sourceRequestItem.getStockQuantity().toString()));
						}
						else {
							// Stock and open quantity are the only quantities given a zero
							// default; the remaining quantities stay absent when null.
							inventoryItem.setStockQuantity(new BigDecimal(0));
						}
						if(sourceRequestItem.getIssueQuantity() != null) {
							inventoryItem.setIssueQuantity(new BigDecimal(sourceRequestItem.getIssueQuantity().toString()));
						}
						if(sourceRequestItem.getBacklogQuantity() != null) {
							inventoryItem.setBackLogQuantity(new BigDecimal(sourceRequestItem.getBacklogQuantity().toString()));
						}
						if(sourceRequestItem.getOpenQuantity() != null) {
							inventoryItem.setOpenQuantity(new BigDecimal(sourceRequestItem.getOpenQuantity().toString()));
						}
						else {
							inventoryItem.setOpenQuantity(new BigDecimal(0));
						}
						if(sourceRequestItem.getStockInTransitQuantity() != null) {
							inventoryItem.setStockInTransitQuantity(new BigDecimal(sourceRequestItem.getStockInTransitQuantity().toString()));
						}
						if(sourceRequestItem.getStockInDeliveryQuantity() != null) {
							inventoryItem.setStockInDeliveryQuantity(new BigDecimal(sourceRequestItem.getStockInDeliveryQuantity().toString()));
						}
						if(sourceRequestItem.getUnitCode() != null) {
							inventoryItem.setUnitCode(sourceRequestItem.getUnitCode());
						}
						if(sourceRequestItem.getCurrencyCode() != null) {
							inventoryItem.setCurrencyCode(sourceRequestItem.getCurrencyCode());
						}
						if(sourceRequestItem.getSalesPrice() != null) {
							inventoryItem.setSalesPrice(new BigDecimal(sourceRequestItem.getSalesPrice().toString()));
						}
						if(sourceRequestItem.getNetPrice() != null) {
							inventoryItem.setNetPrice(new BigDecimal(sourceRequestItem.getNetPrice().toString()));
						}
						if(sourceRequestItem.getNetPurchasePrice() != null) {
							inventoryItem.setNetPurchasePrice(new BigDecimal(sourceRequestItem.getNetPurchasePrice().toString()));
						}
						if(sourceRequestItem.getStockValue() != null) {
							inventoryItem.setStockValue(new BigDecimal(sourceRequestItem.getStockValue().toString()));
						}
						if(sourceRequestItem.getLastGoodsReceiptDate() != null) {
							inventoryItem.setLastGoodsReceiptDate(bdi.dateToXMLCalendar(sourceRequestItem.getLastGoodsReceiptDate()));
						}
						if(sourceRequestItem.getStockTurnover() != null) {
							inventoryItem.setStockTurnover(new BigDecimal(sourceRequestItem.getStockTurnover().toString()));
						}
						if(sourceRequestItem.getAverageTimeOnStock() != null) {
							inventoryItem.setAverageTimeOnStock(new BigDecimal(sourceRequestItem.getAverageTimeOnStock().toString()));
						}
						
						invrpt.getInventoryItem().add(inventoryItem);
					}
					message.setINVRPT(invrpt);

					log.info("Creating FTP upload request end");
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataConverted, "Creating request for FTP upload end");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuid);

					String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
					// A new Gson is built on each call; its date format applies only to
					// java.util.Date values in the message.
					final Gson GSON = new GsonBuilder().setDateFormat(TIME_FORMAT).create();

					log.info("Persisting request begin");
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting, "Persisting request begin");
					// The persisted payload is JSON of the message, not the XML envelope that is
					// uploaded later, so the stored copy and the sent file differ in format.
					String jsonString = GSON.toJson(message);
					// getBytes uses the platform default charset.
					byte[] payload = jsonString.getBytes();
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuid);
					
					boolean payloadCreated = false;
					// Integer division floors the size, e.g. 1500 bytes is reported as 1 kBytes
					// and anything under 1024 bytes as 0.
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting, "Going to persist " + (payload.length/1024) + " kBytes of sent data.");					
					try {
						payloadCreated = bdi.createPayload(payload, headDto, uuid);
					}
					catch(Exception e) {
						log.error("Unhandled exception when creating request payload");

						bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
						SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataPersist, e);
						bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataPersist, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnRawDataPersist;
					}
					// A false result is only noted in the monitor; the head still advances to
					// rawDataPersisted and the upload goes ahead.
					if(payloadCreated) {
						SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted, ((Integer)(payload.length/1024)).toString() + " kBytes of sent data persisted.");
					}
					else {
						SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated, ((Integer)(payload.length/1024)).toString() + " kBytes of sent data NOT persisted.");					
					}
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuid);
					log.info("Persisting request end");
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted, "Persisting request end");

					// do FTP upload
					log.info("Do FTP upload begin");
					// The monitor entry uses rawDataReceiving while the head is set to
					// dataUploading, so the two logs show different statuses for this step.
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.rawDataReceiving, "Do FTP upload begin");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataUploading, uuid);
					Envelope env = new Envelope();
					env.setEnvelopeNumber(BigDecimal.valueOf(ccid));
					env.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));
					env.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));

					Envelope.Body b = new Envelope.Body();
					env.setBody(b);
					// The message sits in the body's any list, which is why MessageCT is passed to
					// the JAXB context together with Envelope.
					b.getAny().add(message);

					JAXBContext context = JAXBContext.newInstance(Envelope.class, MessageCT.class);

					Marshaller marshaller = context.createMarshaller();
					// output pretty printed
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					// The whole envelope is marshalled into memory; the bytes use the Marshaller's
					// default encoding.
					marshaller.marshal(env, os);

					byte[] xmlStringBytes = os.toByteArray();

					// upload file to FTP server
					String filename = String.valueOf(ccid) + "INVRPT.xml";

					// Login, directory change and upload share one try, so a failure in any of
					// them records errorOnDataUpload on the head and returns early.
					try {
						bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());
						bdi.setFTPDirectory(bdi.getGarmebexFTPV2Up());
						bdi.uploadFTPFile(filename, xmlStringBytes);
						
						log.info("File " + filename + " successfully uploaded");
					}
					catch(Exception e) {
						log.error("Unhandled exception during FTP upload");

						bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataUpload, e.getMessage(), uuid);
						SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataUpload, e);
						bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataUpload, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnDataUpload;
					}					
					// Set only after the upload succeeded, so the processed check earlier blocks a
					// second send of the same ccid.
					requestHead.setProcessed(true);
					requestHead = requestDtoService.updateAndReload(requestHead);
				
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuid);

					log.info("Do FTP upload end");
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted, "Do FTP upload end");

					log.info("doPostInventoryReport end");

					// Old entries are pruned only on this success path, never after an error.
					bdi.deleteOldEntries("INVENTORYREPORT", uuid);
					bdi.sendSuccessMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted);
					bdi.FTPProcessFinished();

					return EInterchangeStatus.dataPersisted;
				}
				else {
					log.error("No request item elements found for ccid " + ccid);
					SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, "no request item elements found for ccid " + ccid);
					bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, "no request item elements found for ccid " + ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;
				}
			}			
			else {
				log.error("No request element found for ccid " + ccid);
				SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, "no request element found for ccid " + ccid);
				bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, "no request element found for ccid " + ccid);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;
			}
		}
		catch(Exception e) {
			log.error("Unhandled exception");
			bdi.logStacktrace(e);

			SystemService.writeMonitorEntry("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, e);
			bdi.sendErrorMail("INVENTORYREPORT", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, e.getMessage());
			bdi.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;
		}
		finally {
			// Any logout failure is caught and printed, so an exception thrown in finally cannot
			// replace the status already being returned.
			if (!ftpRunningElsewhere) try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}	

	/**
	 * Returns true only for dataPersisted; alreadyRunning, alreadyPersisted and every error status
	 * all give false, so callers cannot tell them apart.
	 */
	public static boolean postInventoryReport(long ccid, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doPostInventoryReport(ccid, bdi);
		if(result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		else {
			return false;
		}
	}
}
