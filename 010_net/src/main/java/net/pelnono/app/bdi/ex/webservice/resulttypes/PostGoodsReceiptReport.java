/*
 * Builds a GRCRPT goods receipt report for the one request record matching a ccid and uploads it
 * as an XML file by FTP, recording each stage both as a monitor entry and as a status on an
 * interchange head entry. postGoodsReceiptReport is the public entry point; it calls
 * doPostGoodsReceiptReport and turns the returned status into a boolean. The private method reads
 * the request and its items through a DTO service and creates the head entry in a transaction. It
 * then maps the items into a MessageCT, stores a JSON copy of that message as payload, wraps the
 * message in an Envelope, marshals it with JAXB and uploads it. All head status, payload, mail,
 * access data and FTP calls go through the passed IBusinessDataInterchange.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_3.grcrpt.GRCRPTCT;
import de.garmebex.vss.vss2.schemas._2_3.grcrpt.GoodsReceiptItemCT;
import de.garmebex.vss.vss2.schemas._2_3.grcrpt.HeaderCT;
import de.garmebex.vss.vss2.schemas._2_3.grcrpt.MessageCT;
import de.garmebex.vss.vss2.schemas._2_3.grcrpt.YesNoCodedST;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto;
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

public class PostGoodsReceiptReport {
	
	private static Logger log = LoggerFactory.getLogger(PostGoodsReceiptReport.class.getName());
	private static List<Long> runningCcids = new ArrayList<Long>();
	
	/**
	 * doPostGoodsReceiptReport: Create vss2 Grcrpt XML and upload via FTP to Garmebex web service
	 * 
	 * @param ccid
	 * @param bdi
	 * @return the resulting interchange status
	 */
	private static EInterchangeStatus doPostGoodsReceiptReport(long ccid, IBusinessDataInterchange bdi) {

		// True only when another FTP process was found; the finally block reads it to decide
		// whether to log out, since this run never logged in on that path.
		boolean ftpRunningElsewhere = false;
		// Every return after the running check calls bdi.FTPProcessFinished() first, and the
		// finally block logs out of FTP on every path after that check. Any new exit must keep the
		// FTPProcessFinished call, or later runs keep seeing a running process.
		try {
			// initialize
			log.info("doPostGoodsReceiptReport begin");
			// This check comes before any database or FTP work, so a concurrent run costs only a
			// monitor entry; it returns alreadyRunning, which postGoodsReceiptReport turns into
			// false.
			if (bdi.isFTPProcessRunning()) {
				log.info("process using FTP already running for result type GOODSRECEIPTREPORT");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.alreadyRunning,
						 "process using FTP already running for result typeGOODSRECEIPTREPORT");
				ftpRunningElsewhere = true;
				return EInterchangeStatus.alreadyRunning;
			}
			
			// *********** step 1: read data from database **********
			
			IDTOService<BID_GoodsReceiptReportRequestDto> requestdtoService = DtoServiceAccess.getService(BID_GoodsReceiptReportRequestDto.class);
			// One random key ties together the read, the head transaction and every later head
			// status, payload and cleanup call of this run.
			Object transactionKey = UUID.randomUUID();
			
			// Runs before every getter used below for the push URL, user name and FTP data.
			bdi.loadGarmebexAccessData();
			
			BID_GoodsReceiptReportRequestDto requestHead;
			// search for entry
			Query query = new Query(new LCompare.Equal("ccid", ccid));
			// Reads without locking; if several rows match the ccid, only the first one returned
			// by the iterator is used.
			Collection<BID_GoodsReceiptReportRequestDto> requestResult = requestdtoService.find(query, transactionKey, LockModeType.NONE);
			if (requestResult.size() > 0) {
				// order with this ccid found
				requestHead = requestResult.iterator().next();
				
				// A request counts as done only after a successful upload sets processed further
				// down. A second call for the same ccid after a success therefore ends here with
				// alreadyPersisted and an error mail, while a request whose earlier run failed can
				// be run again.
				if (requestHead.getProcessed() == true) {
					// order has already been processed
					String msg = "Request with ccid "+ccid+" has already been processed";
					log.error(msg);
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.alreadyPersisted,
							 "Request with ccid "+ccid+"has already been processed");
					bdi.sendErrorMail("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.alreadyPersisted,
							 msg);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.alreadyPersisted;	
				}
				
				// A request without items would yield a report with no goods receipt items, so it
				// is rejected as a conversion error before any head entry exists.
				if (requestHead.getRequestItems().size() == 0) {
					// order has no request items
					log.error("No request item elements found for ccid "+ccid);
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.errorOnDataConvert,
							 "no request item elements found for ccid "+ccid);
					bdi.sendErrorMail("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.errorOnDataConvert,
							 "no request item elements found for ccid "+ccid);
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;						
				}				
			}
			else {
				// no data found in database
				log.error("No request element found for ccid "+ccid);
				// When no request is found, nothing is written to an interchange head; the outcome
				// shows only in the monitor entry, the mail and the returned status.
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.errorOnDataConvert,
						 "no request element found for ccid "+ccid);
				bdi.sendErrorMail("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.errorOnDataConvert,
						 "no request element found for ccid "+ccid);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;				
			}
			
			// ************ step 2: create global head DB entry **********
			
			// **** first: create header entry
			SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
					 ERequestType.COMPLETE,
					 EInterchangeStatus.headEntryCreating,
					 "Creating head element begin");
			
				// The URL is only stored on the head entry; the data actually leaves by FTP put,
				// as the verb passed below says.
				String requestURL = bdi.getGarmebexPushWebServiceURL()+"/SalesReport";
				// create DB head entry
				OSInterchangeHeadDto requestHeadDto = null;
			
				// Only the head creation runs inside this explicit transaction; on failure the
				// transaction is rolled back before the error is reported and errorOnHeadCreate is
				// returned.
				requestdtoService.transactionBegin(transactionKey);
				try {
					requestHeadDto = bdi.createOSInterchangeHead(ccid,requestURL,ERequestType.COMPLETE,EHTTPVerb.FTPPUT,EOriginFormat.PLAIN,
							"GOODSRECEIPTREPORT",                     	// method name of Java method, that is called to compose message
							bdi.getGarmebexPushUsername(),  // remote partner id is set to GarmebexPushUsername, because we send the files via FTP to Garmebex
							transactionKey);
				} catch (Exception e) {
					String msg = "Unhandled exception when creating head entry";
					log.error(msg);
					requestdtoService.transactionRollback(transactionKey);
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							ERequestType.COMPLETE,
							EInterchangeStatus.errorOnHeadCreate,
							e);
					bdi.sendErrorMail("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.errorOnHeadCreate,
							 e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnHeadCreate;
				}
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.headEntryCreated,
						 "Creating head element end");
				// The commit comes after the headEntryCreated monitor entry; an exception from the
				// commit itself is not caught here and ends in the outer catch as
				// unhandledException.
				requestdtoService.transactionCommit(transactionKey);
				
				// Each status call returns the head, and the result replaces requestHeadDto so
				// that the next call works on what the previous one returned.
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.headEntryCreated,transactionKey);
				
				// set request head reference
				requestHead.setHeadEntry(requestHeadDto);
				// Links the request to its head; the reloaded copy replaces requestHead, so the
				// later processed update starts from the stored state.
				requestHead = (BID_GoodsReceiptReportRequestDto) requestdtoService.updateAndReload(requestHead);
				
				// ************ step 3: create Postgoodsreceiptreport body **********				
				log.info("Creating FTP upload request begin");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.dataConverting,
						 "Creating request for FTP upload begin");
				
				// store info for later head entry
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.dataConverting,transactionKey);
				
				// attach data to message body
				MessageCT msg = new MessageCT();
				
				// header
				HeaderCT header = new HeaderCT();
				header.setMessageType("GRCRPT");
				header.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));
				header.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));
				// The ccid serves as the message number here and as the envelope number below, so
				// header and envelope carry the same number.
				header.setMessageNumber(BigDecimal.valueOf(ccid));
				header.setMessageVersion("2.3");	
				header.setGeneratingDateTime(bdi.dateTimeToXMLCalendar(new Date()));
				
				msg.setHeader(header);
			
				
				GRCRPTCT grcrpt = new GRCRPTCT();
				grcrpt.setCustomerILN(BigDecimal.valueOf(requestHead.getCustomerILN()));				
				// Each request item becomes one GoodsReceiptItemCT; optional fields are copied
				// only when non-null, so absent values stay unset in the message. Any exception
				// during this mapping, such as a failed conversion, reaches the outer catch.
				for (BID_GoodsReceiptReportRequestItemDto sourceRequestItem : requestHead.getRequestItems()) {
					GoodsReceiptItemCT goodsReceiptItem = new GoodsReceiptItemCT();
					
					if (sourceRequestItem.getItemNumber() != null)
						goodsReceiptItem.setItemNumber((BigDecimal.valueOf(sourceRequestItem.getItemNumber().longValue())));				
					
					if (sourceRequestItem.getItemId() != null)
						goodsReceiptItem.setItemId(sourceRequestItem.getItemId());
					
					if (sourceRequestItem.getCpc() != null)
						goodsReceiptItem.setCPC(new BigDecimal(sourceRequestItem.getCpc()));
					
					if (sourceRequestItem.getEanCode() != null)
						goodsReceiptItem.setEANCode(sourceRequestItem.getEanCode());
					
					if (sourceRequestItem.getProductCode() != null)
						goodsReceiptItem.setProductCode(sourceRequestItem.getProductCode());
					
					if (sourceRequestItem.getProductGroupCode() != null)
						goodsReceiptItem.setProductGroupCode(sourceRequestItem.getProductGroupCode());
					
					if (sourceRequestItem.getProductGroupDescription() != null)
						goodsReceiptItem.setProductGroupDescription(sourceRequestItem.getProductGroupDescription());

					if (sourceRequestItem.getProductDescription1() != null)
						goodsReceiptItem.setProductDescription1(sourceRequestItem.getProductDescription1());

					if (sourceRequestItem.getProductDescription2() != null)
						goodsReceiptItem.setProductDescription2(sourceRequestItem.getProductDescription2());

					if (sourceRequestItem.getProductDescription3() != null)
						goodsReceiptItem.setProductDescription3(sourceRequestItem.getProductDescription3());
					
					if (sourceRequestItem.getProducerProductId() != null)
						goodsReceiptItem.setProducerProductId(sourceRequestItem.getProducerProductId());
					
					if (sourceRequestItem.getBrandDescription() != null)
						goodsReceiptItem.setBrandDescription(sourceRequestItem.getBrandDescription());
					
					if (sourceRequestItem.getCrFlag() != null)
						goodsReceiptItem.setCRFlag(YesNoCodedST.valueOf(sourceRequestItem.getCrFlag()));
					
					// A missing quantity is sent as 0 rather than left out. Going through toString
					// uses the printed decimal of a floating value, e.g. 0.1 stays exactly 0.1
					// instead of becoming its binary expansion.
					if (sourceRequestItem.getReceivedQuantity() != null ) 
						goodsReceiptItem.setReceivedQuantity(new BigDecimal(sourceRequestItem.getReceivedQuantity().toString()));
					else
						goodsReceiptItem.setReceivedQuantity(new BigDecimal(0));
					
					if (sourceRequestItem.getReceiptDate() != null)
						goodsReceiptItem.setReceiptDate(bdi.dateToXMLCalendar(sourceRequestItem.getReceiptDate()));
					
					goodsReceiptItem.setReceiptTime(bdi.secondsToXMLCalendar(sourceRequestItem.getReceiptTime()));
					
					if (sourceRequestItem.getUnitCode() != null)
						goodsReceiptItem.setUnitCode(sourceRequestItem.getUnitCode());
					
					goodsReceiptItem.setSupplierId(BigDecimal.valueOf(sourceRequestItem.getSupplierId()));
					
					if (sourceRequestItem.getSupplierName() != null)
						goodsReceiptItem.setSupplierName(sourceRequestItem.getSupplierName());
					
					if (sourceRequestItem.getDeliveryNoteNumber() != null)
						goodsReceiptItem.setDeliveryNoteNumber(sourceRequestItem.getDeliveryNoteNumber().toString());				
					
					grcrpt.getGoodsReceiptItem().add(goodsReceiptItem);
				}		
				msg.setGRCRPT(grcrpt);
				log.info("Creating FTP upload request end");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.dataConverted,
						 "Creating request for FTP upload end");
				
				// step 4: persist data
			
				// store info for later head entry
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.dataConverted,transactionKey);
				
				final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
				// Gson writes the message as JSON, with any Date fields in the pattern above. This
				// JSON, not the XML uploaded later, is what gets stored as payload.
				Gson GSON = new GsonBuilder().setDateFormat(TIME_FORMAT).create();
				log.info("Persisting request begin");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.rawDataPersisting,
						 "Persisting request begin");
				String jsonString = GSON.toJson(msg);
				// getBytes without a charset encodes with the platform default.
				byte[] payload = jsonString.getBytes();
				
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.rawDataPersisting,transactionKey);
												
				boolean payloadCreated = false;
				// Sizes are whole kilobytes by integer division: 1500 bytes are reported as 1, and
				// anything under 1024 bytes as 0.
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.rawDataPersisting,
						 "Going to persist "+payload.length/1024+" kBytes of sent data.");
				try {
					payloadCreated = bdi.createPayload(payload,requestHeadDto,transactionKey);
				} catch (Exception e) {
					String errorMsg = "Unhandled exception when creating request payload";
					log.error(errorMsg);
					bdi.setOSInterchangeHeadError(
							requestHeadDto,
							EInterchangeStatus.errorOnRawDataPersist,
							e.getMessage(),
							transactionKey);
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist,
							e);
					bdi.sendErrorMail("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.errorOnRawDataPersist,
							 e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnRawDataPersist;	
				}
				// A false result is logged as not persisted but does not stop the run; the head
				// status below still advances to rawDataPersisted.
				if (payloadCreated == true) {
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.rawDataPersisted,
							 payload.length/1024+" kBytes of sent data persisted.");					
				}
				else {
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.headEntryCreated,
							 payload.length/1024+" kBytes of sent data NOT persisted.");
				}
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.rawDataPersisted,transactionKey);
				log.info("Persisting request end");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.rawDataPersisted,
						 "Persisting request end");
				

				// ******************** final step: Upload to Garmebex FTP *********************
				log.info("Do FTP upload begin");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.rawDataReceiving,
						 "Do FTP upload begin");
				// store info for later head entry
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.dataUploading,transactionKey);

				// The envelope repeats the ccid and both ILNs from the request and carries the
				// message as its only body element.
				Envelope env =new Envelope();
				env.setEnvelopeNumber(BigDecimal.valueOf(ccid));
				env.setSenderILN(BigDecimal.valueOf(requestHead.getSenderILN()));						
				env.setReceiverILN(BigDecimal.valueOf(requestHead.getReceiverILN()));
				Envelope.Body b = new Envelope.Body();
				env.setBody(b);
				
				b.getAny().add(msg);
				// MessageCT is passed to the context besides Envelope because the message sits in
				// the body's any-list, which the marshaller can only write for classes the context
				// knows.
				JAXBContext context = JAXBContext.newInstance(Envelope.class, MessageCT.class);
		        Marshaller marshaller = context.createMarshaller();
		        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		        
		        ByteArrayOutputStream os = new ByteArrayOutputStream();

		        marshaller.marshal(env, os);
		        byte xmlStringBytes[] = os.toByteArray();
				// build filename and upload
				
				String filename = (new StringBuilder().append(String.valueOf(ccid))).append("GRCRPT.xml").toString();
				
				// login FTP and upload data
				try {
					// The file is named after the ccid, e.g. ccid 4711 becomes 4711GRCRPT.xml, and
					// is written into the upload directory after login. A failure in any of these
					// three calls marks the head with errorOnDataUpload and leaves the request
					// unprocessed.
					bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());
					bdi.setFTPDirectory(bdi.getGarmebexFTPV2Up());
					bdi.uploadFTPFile(filename, xmlStringBytes);
					log.info("File "+filename+" successfully uploaded");			
		        
				} catch (Exception e) {
					String errorMsg = "Unhandled exception during FTP upload";
					log.error(errorMsg);
					bdi.setOSInterchangeHeadError(
							requestHeadDto,
							EInterchangeStatus.errorOnDataUpload,
							e.getMessage(),
							transactionKey);
					SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
							ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload,
							e);
					bdi.sendErrorMail("GOODSRECEIPTREPORT",
							 ERequestType.COMPLETE,
							 EInterchangeStatus.errorOnDataUpload,
							 e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataUpload;	
				}
				
				// mark db entries as processed
				requestHead.setProcessed(true);
				// Processed is set only after the upload has succeeded, which is what makes the
				// check near the start reject repeats.
				requestHead = (BID_GoodsReceiptReportRequestDto) requestdtoService.updateAndReload(requestHead);
				
				requestHeadDto = bdi.setOSInterchangeHeadStatus(requestHeadDto, EInterchangeStatus.dataPersisted,transactionKey);
				log.info("Do FTP upload end");
				SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.dataPersisted,
						 "Do FTP upload end");
					
				// everything went good
				log.info("doPostSalesReport end");
				// Cleanup of older entries runs only on this success path, before the success mail
				// and the finished flag.
				bdi.deleteOldEntries("GOODSRECEIPTREPORT", transactionKey);
				bdi.sendSuccessMail("GOODSRECEIPTREPORT",
						 ERequestType.COMPLETE,
						 EInterchangeStatus.dataPersisted);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.dataPersisted;			
			
		} catch (Exception e) {
			// Catches everything the inner catches do not, including failures in reading,
			// committing, mapping, JAXB marshalling and the processed update. The head entry, if
			// one exists, is not given an error status here.
			String errorMsg = "Unhandled exception";
			log.error(errorMsg);
			bdi.logStacktrace(e);
			
			SystemService.writeMonitorEntry("GOODSRECEIPTREPORT",
					ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException,
					e);
			bdi.sendErrorMail("GOODSRECEIPTREPORT",
					 ERequestType.COMPLETE,
					 EInterchangeStatus.unhandledException,
					 e.getMessage());
			bdi.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;	
		}
		finally {
			// Logout runs on every path except the already-running exit, even on paths that never
			// logged in. Its exceptions are only printed, so they cannot replace the status already
			// being returned.
			if (!ftpRunningElsewhere) try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns true only when the run ends with dataPersisted; alreadyRunning, alreadyPersisted and
	 * every error status give false, so callers cannot tell them apart.
	 */
	public static boolean postGoodsReceiptReport(long ccid, IBusinessDataInterchange bdi){
	
		EInterchangeStatus result = doPostGoodsReceiptReport(ccid,bdi);	
		if (result == EInterchangeStatus.dataPersisted) return true;
		else return false;
	}

}
