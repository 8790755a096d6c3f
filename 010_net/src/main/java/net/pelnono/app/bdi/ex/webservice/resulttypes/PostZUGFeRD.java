/*
 * Turns one stored invoice request, found by its ccid, into a Cross Industry Invoice XML and
 * delivers it by FTP, email, database row or a file with a PDF embedding, recording each stage on
 * a head entry and in monitor entries. The public postZUGFeRD calls doPostZUGFeRD and reduces the
 * returned status to a boolean. The work runs in three transactions that all share one random UUID
 * context: the first finds the request and creates or reuses the head, the second persists a short
 * payload, and the third builds and delivers the XML and marks the head processed. Each failure
 * step rolls back the open transaction, records the error, sends an error mail, calls
 * FTPProcessFinished and returns its own status. A finally block logs out of FTP on every exit
 * except the early alreadyRunning one.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.persistence.LockModeType;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.SystemService;
import net.pelnono.app.bdi.ex.webservice.zugferd.DeliveryDateCalculator;
import net.pelnono.app.bdi.ex.webservice.zugferd.LineCalculator;
import net.pelnono.app.bdi.ex.webservice.zugferd.Profiles;
import net.pelnono.app.bdi.ex.webservice.zugferd.XSDToXMLMapper;
import net.pelnono.app.bdi.ex.webservice.zugferd.ZUGFeRDPDFEmbedder;

import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and static constants, so no instance state is shared between calls.
 */
public class PostZUGFeRD {
	
	/** The log. */
	private static Logger log = LoggerFactory.getLogger(PostXRechnung.class.getName());

	/** The result type used for monitor entries, mails and head entries. */
	private static final String ZUGFERD_UP = "ZUGFERD_UP";


	/**
	 * Execute the BDI request
	 * 
	 * @param ccid
	 * @param activeRequest
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus doPostZUGFeRD(long ccid, IBusinessDataInterchange activeRequest) {
		// Set only on the early alreadyRunning exit, so the finally block skips logoutFTP on the
		// one path where this call neither logged in nor did any work.
		boolean ftpRunningElsewhere = false;
		try {
			log.info("doPostXRechnung begin");

			// The concurrency guard applies only in FTP mode, and the other upload modes always go
			// on. This exit also does not call FTPProcessFinished, unlike the other exits.
			if (activeRequest.getXRechnungModeUp() == EXRechnungUploadMode.FTP && activeRequest.isFTPProcessRunning()) {
				log.info("process using FTP already running");
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.alreadyRunning, "process using FTP already running");
				ftpRunningElsewhere = true;
				return EInterchangeStatus.alreadyRunning;
			}

			// load the access configuration
			activeRequest.loadXRechnungAccessData();

			// Both services are used with the same transactionContext, while begin, commit and
			// rollback are always called on requestDtoService.
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess
					.getService(OSInterchangeHeadDto.class);
			IDTOService<BID_XRechnungDto> requestDtoService = DtoServiceAccess.getService(BID_XRechnungDto.class);

			// start the transaction, not using the context here
			Object transactionContext = UUID.randomUUID();
			BID_XRechnungDto requestHead;
			OSInterchangeHeadDto headDto;
			Collection<BID_XRechnungDto> requestResult;
			Collection<OSInterchangeHeadDto> headResult;

			// The first transaction covers the request lookup and the head creation or reuse, and
			// it is committed once the head entry is ready.
			requestDtoService.transactionBegin(transactionContext);

			// search for record corresponding to CCID
			Query queryCCID = new Query(new LCompare.Equal("ccid", ccid));

			// we have to find the request, otherwise its not possible to go further
			requestResult = requestDtoService.find(queryCCID, transactionContext, LockModeType.READ);
			// If several requests share the ccid, only the first one the iterator returns is used.
			// An empty result goes to the else branch, which reports errorOnDataConvert.
			if (requestResult.size() > 0) {
				requestHead = requestResult.iterator().next();
				
				// An already processed request is rolled back before any head is looked at, so no
				// head entry is created or changed on this exit.
				if (requestHead.getProcessed()) {
					log.error("Request with ccid " + ccid + " has already been processed");
					requestDtoService.transactionRollback(transactionContext);
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted,
							"Request with ccid " + ccid + "has already been processed");
					activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted,
							"no request item elements found for ccid " + ccid);

					activeRequest.FTPProcessFinished();
					return EInterchangeStatus.alreadyPersisted;
				}
				// create the head entry or reuse an unprocessed one
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE, EInterchangeStatus.headEntryCreating,
						"Creating head element begin");
				headDto = null;
				// The ccid query is reused against the head service, so it finds heads of any
				// result type that carry this ccid.
				headResult = headDtoService.find(queryCCID, transactionContext, LockModeType.READ);
				if (headResult.size() > 0) {
					OSInterchangeHeadDto possibleHeadDto = null;
					Iterator<OSInterchangeHeadDto> headIterator = headResult.iterator();
					while (headIterator.hasNext()) {
						possibleHeadDto = headIterator.next();
						// Only an unprocessed ZUGFERD_UP head can be reused, and the first one in
						// iteration order wins. For example, with heads [another type unprocessed,
						// ZUGFERD_UP processed, ZUGFERD_UP unprocessed], the third one is picked.
						if (ZUGFERD_UP.equals(possibleHeadDto.getResultType()) && !possibleHeadDto.getProcessed()) {
							log.info("Reusing head entry with ccid " + ccid);
							headDto = possibleHeadDto;
							break;
						}
					}
				}

				// A new head is linked to the request, and the request is reloaded, so later reads
				// such as getXrNumber use the reloaded object.
				if (headDto == null) {
					try {
						log.info("Creating new head entry");
						headDto = activeRequest.createOSInterchangeHead(ccid, "ZUGFeRD", ERequestType.COMPLETE,
								EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, ZUGFERD_UP, "ZUGFeRD", transactionContext);
						SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated, "Creating head element end");
						requestHead.setHeadEntry(headDto);
						requestHead = requestDtoService.updateAndReload(requestHead, transactionContext);
					} catch (Exception e) {
						log.error("Unhandled exception when creating head entry");
						activeRequest.logStacktrace(e);
						requestDtoService.transactionRollback(transactionContext);
						SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());

						activeRequest.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				} else {
					// A reused head gets its values reset with the status headEntryCreated, and
					// the request's head link is not written again.
					try {
						log.info("Setting existing head entry values");
						headDto = activeRequest.setOSInterchangeHeadValues(headDto,
								EInterchangeStatus.headEntryCreated, "ZUGFeRD", ERequestType.COMPLETE,
								EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, ZUGFERD_UP, "ZUGFeRD",
								transactionContext);
						SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated, "Setting existing head entry values end");
					} catch (Exception e) {
						log.error("Unhandled exception when setting existing head entry values");
						activeRequest.logStacktrace(e);
						requestDtoService.transactionRollback(transactionContext);
						SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());

						activeRequest.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				}

				// commit the intermediate result of creation of the incoming data and the head
				requestDtoService.transactionCommit(transactionContext);

				// CREATING THE REQUEST
				log.info("Creating FTP upload request begin");
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.dataConverting, "Creating request for FTP upload begin");

				// This status update runs after the first commit and before the next
				// transactionBegin, though it still passes the same context object.
				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting,
						transactionContext);

				log.info("Creating FTP upload request end");
				// The second transaction covers the payload persistence and ends with the commit
				// after rawDataPersisted.
				requestDtoService.transactionBegin(transactionContext);
				
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.dataConverted, "Creating request for FTP upload end");
				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted,
						transactionContext);
				String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
				Gson GSON = new GsonBuilder().setDateFormat(TIME_FORMAT).create();
				// save the sent data
				log.info("Persisting request begin");
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting, "Persisting request begin");
				// Gson serialises a plain string here, so the payload is that sentence as a quoted
				// JSON string. With invoice number 4711 it becomes "\"ZUGFeRD data with invoice
				// number 4711\"", 40 characters.
				String jsonString = GSON.toJson("ZUGFeRD data with invoice number " + requestHead.getXrNumber());

				// getBytes without a charset argument encodes with the platform default charset.
				byte[] payload = jsonString.getBytes();

				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting,
						transactionContext);

				boolean payloadCreated = false;
				// The kByte figure uses integer division, so any payload under 1024 bytes is
				// reported as 0. The 40-byte example gives 40 / 1024 = 0.
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting,
						"Going to persist " + payload.length / 1024 + " kBytes of sent data.");
				try {
					payloadCreated = activeRequest.createPayload(payload, headDto, transactionContext);
				} catch (Exception e) {
					log.error("Unhandled exception when creating request payload");
					activeRequest.logStacktrace(e);
					requestDtoService.transactionRollback(transactionContext);
					activeRequest.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist,
							e.getMessage(), transactionContext);
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e);
					activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e.getMessage());

					activeRequest.FTPProcessFinished();
					return EInterchangeStatus.errorOnRawDataPersist;
				}
				// A false result only changes the monitor message, and the head is still moved to
				// rawDataPersisted on the next step.
				if (payloadCreated) {
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.rawDataPersisted,
							payload.length / 1024 + " kBytes of sent data persisted.");
				} else {
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.headEntryCreated,
							payload.length / 1024 + " kBytes of sent data NOT persisted.");
				}
				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted,
						transactionContext);

				log.info("Persisting request end");
				requestDtoService.transactionCommit(transactionContext);
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted, "Persisting request end");


				// The third transaction covers the XML conversion, the delivery and the processed
				// flag, and it is committed only after all of them succeed.
				requestDtoService.transactionBegin(transactionContext);

				// create the XML with the CII syntax
				log.info("ZUGFeRD upload begin");
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "ZUGFeRD converting begin");

				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting,
						transactionContext);
				byte[] xmlStringBytes = null;
				try {
					// The request head comes first and the EN16931 profile second. This is the
					// order in which the mapper receives its sources.
					Object[] sources = ArrayUtils.addAll(
							ArrayUtils.EMPTY_OBJECT_ARRAY,
							requestHead,
							Profiles.getByName("EN16931")
					);
					Map<String, Object> helpers = new HashMap<String, Object>();
					// The helpers are put in as Class objects, not instances, each keyed by the
					// name given here.
					helpers.put("lineCalculator", LineCalculator.class);
					helpers.put("deliveryDateCalculator", DeliveryDateCalculator.class );

					// The custom path is a plain string join, so the match depends on the
					// configuration path ending in a separator. For example, "/opt/conf/" +
					// "resources/mapping.json" gives "/opt/conf/resources/mapping.json".
					String configFilePath = ProductConfiguration.getConfigurationFilePath();
					boolean isAbsoluteJson = false;
					String jsonFile = "resources/mapping.json";
					/* 
					 * if a file with the same name exists in the configuration folder 
					 * then this mapping is used. By default it's taken from the bundle here.
					 */
					String jsonCustomPath = configFilePath + jsonFile;
					File jsonCustomFile = new File(jsonCustomPath);
					String json;
					// The flag tells the mapper whether json is a file system path or a bundle
					// path. The fallback has a leading slash, giving "/resources/mapping.json".
					if (jsonCustomFile.exists()) {
						json = jsonCustomFile.getAbsolutePath();
						isAbsoluteJson = true;
					} else {
						json = "/" + jsonFile;
					}
					log.info("Using json file from " + json);
					boolean isAbsoluteSchema = false;
					String schemaFile = "resources/schemas/Factur-X_1.07.2_EN16931.xsd";
					/* 
					 * if a file with the same name exists in the configuration folder 
					 * then this schema is used. By default it's taken from the bundle here.
					 */
					String schemaCustomPath = configFilePath + schemaFile;
					File schemaCustomFile = new File(schemaCustomPath);
					String schemaDefinition;
					// The same override rule as for the mapping applies to the XSD, and
					// isAbsoluteSchema tells the mapper how to resolve it.
					if (schemaCustomFile.exists()) {
						schemaDefinition = schemaCustomFile.getAbsolutePath();
						isAbsoluteSchema = true;
					} else {
						schemaDefinition = "/" + schemaFile;
					}
					log.info("Using schema file from " + schemaDefinition);

					// Both names must match the root element and its type in the chosen schema, or
					// the mapper is built around the wrong element.
					String rootElementName = "CrossIndustryInvoice";
					String rootElementType = "CrossIndustryInvoiceType";

					// Mapping must run before marshallToStream, because the stream receives
					// whatever the mapper has built.
					XSDToXMLMapper mapper = new XSDToXMLMapper(schemaDefinition, isAbsoluteSchema, rootElementName, rootElementType);
					mapper.doMapping(json, isAbsoluteJson, sources, helpers);

					// write to a byte stream
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					// The whole XML is held in memory as bytes, so every delivery mode below reads
					// the same buffer.
					mapper.marshallToStream(os);

					xmlStringBytes = os.toByteArray();

				} catch (Exception e) {
					log.error("Exception during ZUGFeRD creation");
					activeRequest.logStacktrace(e);
					// The rollback comes first, and the head error is then written with the same
					// context object.
					requestDtoService.transactionRollback(transactionContext);
					activeRequest.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert,
							e.getMessage(), transactionContext);
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e);
					activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e.getMessage());

					activeRequest.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;
				}
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "ZUGFeRD converting end");
				// The head is set to dataUploading before the mode branches, so a failure in any
				// mode leaves errorOnDataUpload as the last recorded status.
				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataUploading,
						transactionContext);
				
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "ZUGFeRD uploading start");
				try {
					// Each branch calls getXRechnungModeUp again, and the modes are tested in the
					// order FTP, EMAIL, DB, FILE.
					if (activeRequest.getXRechnungModeUp() == EXRechnungUploadMode.FTP) {
						// upload xml string as file via ftp to the destination provided in XR Configuration
						String filename = "ZUGFeRD" + requestHead.getXrNumber() + ".xml";
						// A login happens on each FTP run, and the matching logoutFTP is in the
						// finally block.
						activeRequest.loginFTP(activeRequest.getXRechnungFTPURL(),
								activeRequest.getXRechnungFTPUsername(), activeRequest.getXRechnungFTPPassword());
						activeRequest.setFTPDirectory(activeRequest.getXRechnungFTPUp());
						activeRequest.uploadFTPFile(filename, xmlStringBytes);
						log.info("File " + filename + " successfully uploaded");
					} 
						
					else if (activeRequest.getXRechnungModeUp() == EXRechnungUploadMode.EMAIL) {
						// send the ZUGFeRD file per email
						String theXML = new String(xmlStringBytes, StandardCharsets.UTF_8);
						activeRequest.sendXRechnungMail("ZUGFeRD_" + requestHead.getXrNumber() + ".xml", theXML);
						log.info("ZUGFeRD email successfully sent");
					} 
						
					else if (activeRequest.getXRechnungModeUp() == EXRechnungUploadMode.DB) {
						// create the BID_XRechnungPersistedInvoiceDto and persist
						// it
						IDTOService<BID_XRechnungPersistedInvoiceDto> dtoService = DtoServiceAccess.getService(BID_XRechnungPersistedInvoiceDto.class);
						// The persisted invoice starts unprocessed and carries the ccid, the
						// invoice number, the XML bytes and a link to the request. It is persisted
						// with the open transaction's context.
						BID_XRechnungPersistedInvoiceDto newPersistedInvoiceDto = new BID_XRechnungPersistedInvoiceDto();
						newPersistedInvoiceDto.setCcid(ccid);
						newPersistedInvoiceDto.setProcessed(false);
						newPersistedInvoiceDto.setInvoiceNumber(requestHead.getXrNumber());
						newPersistedInvoiceDto.setContent(xmlStringBytes);
						
						newPersistedInvoiceDto.setXRechnung(requestHead);
						
						dtoService.persist(newPersistedInvoiceDto, transactionContext, LockModeType.WRITE);

						log.info("ZUGFeRD persisted to DB");
					}

					else if (activeRequest.getXRechnungModeUp() == EXRechnungUploadMode.FILE) {
						String uploadDir = activeRequest.getXRechnungLocalUp();
						// File mode needs a PDF named after the invoice number to already be in
						// uploadDir. For number 4711, ZUGFeRD4711.xml is written next to
						// ZUGFeRD4711.pdf, attached to it, and the PDF is then overwritten in
						// place.
						String xmlFilename = uploadDir + File.separator + "ZUGFeRD" + requestHead.getXrNumber() + ".xml";
						FileOutputStream outputStream = new FileOutputStream(xmlFilename);

						outputStream.write(xmlStringBytes);
						// The stream is closed before the embedder reads the XML file, so its
						// content is on disk when it is attached.
						outputStream.close();
						
						String pdfFilename = uploadDir + File.separator + "ZUGFeRD" + requestHead.getXrNumber() + ".pdf";
						ZUGFeRDPDFEmbedder embedder = new ZUGFeRDPDFEmbedder();
						embedder.load(pdfFilename);
						embedder.PDFAttachGenericFile(xmlFilename, "ZUGFeRD", "ZUGFeRD embedded invoice", "text/xml");
						embedder.export(pdfFilename);

						// the headDto doesn't have an xmlString tied so we have to save the URL
						headDto.setRequestURL(xmlFilename);
						requestHead.setFilenameExport(xmlFilename);
						// This update passes a new random UUID instead of transactionContext.
						requestHead = requestDtoService.updateAndReload(requestHead, UUID.randomUUID());
						log.info("ZUGFeRD saved to file");
					}

					else {
						// An unknown mode lands in the catch below and is reported as
						// errorOnDataUpload, like a failed delivery.
						throw new RuntimeException("ZUGFeRD upload mode invalid");
					}
				} catch (Exception e) {
					log.error("Exception during ZUGFeRD upload");
					activeRequest.logStacktrace(e);
					requestDtoService.transactionRollback(transactionContext);
					activeRequest.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataUpload,
							e.getMessage(), transactionContext);
					SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e);
					activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e.getMessage());

					activeRequest.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataUpload;
				}

				// Setting processed here stops the reuse search above from picking this head
				// again. It is saved in the open transaction, which holds the head's status updates.
				headDto.setProcessed(true);
				headDto = headDtoService.updateAndReload(headDto, transactionContext);

				// dataPersisted is also the only status that makes postZUGFeRD return true.
				headDto = activeRequest.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted,
						transactionContext);
				log.info("ZUGFeRD upload end");

				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.dataPersisted, "ZUGFeRD upload end");

				log.info("doPostZUGFeRD end");

				// The commit comes before deleteOldEntries, so the delivery and the processed flag
				// are already saved before any cleanup runs.
				requestDtoService.transactionCommit(transactionContext);

				// An exception here reaches the outer catch, which returns unhandledException even
				// though the commit has already happened.
				activeRequest.deleteOldEntries(ZUGFERD_UP, transactionContext);

				activeRequest.FTPProcessFinished();
				return EInterchangeStatus.dataPersisted;
			} else {
				// A missing request is reported as errorOnDataConvert, the same status as a failed
				// conversion.
				log.error("No request element found for ccid " + ccid);
				requestDtoService.transactionRollback(transactionContext);
				SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert,
						"no request element found for ccid " + ccid);
				activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert, "no request element found for ccid " + ccid);

				activeRequest.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;
			}

		} catch (Exception e) {
			// This catch handles anything thrown outside the inner try blocks, such as status
			// updates, commits or the cleanup, and it does no transaction rollback.
			log.error("Unhandled exception");
			activeRequest.logStacktrace(e);
			SystemService.writeMonitorEntry(ZUGFERD_UP, ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e);
			activeRequest.sendErrorMail(ZUGFERD_UP, ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e.getMessage());

			activeRequest.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;
		} finally {
			if (!ftpRunningElsewhere) try {
				// This finally block runs on every return but the early alreadyRunning exit,
				// including the non-FTP modes. A logout failure is only printed, so it never replaces
				// the status already being returned.
				activeRequest.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The function returns a boolean as to whether or not the process was
	 * completely successful.
	 * 
	 * @param ccid
	 * @param activeRequest
	 * @return boolean
	 */
	public static boolean postZUGFeRD(long ccid, IBusinessDataInterchange activeRequest) {
		// Every status other than dataPersisted maps to false, including alreadyRunning and
		// alreadyPersisted.
		EInterchangeStatus result = doPostZUGFeRD(ccid, activeRequest);

		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
