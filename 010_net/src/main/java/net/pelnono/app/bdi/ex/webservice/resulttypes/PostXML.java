/*
 * Exports one record as XML and delivers it by FTP, e-mail, a database row or a disk file,
 * recording each stage on an interchange head record and in monitor entries. doPostXML finds the
 * request row whose configured field equals the given value. It then reuses or creates a head
 * record, stores a short placeholder payload, maps the row through an XSD-based mapper into XML
 * bytes, delivers them and marks the head processed. Three request transactions run in turn under
 * one UUID key. Each failure path rolls back, records the error, sends an error mail, calls
 * FTPProcessFinished and returns its own status, which postXML reduces to a boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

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

import net.pelnono.app.bdi.ex.model.dtos.BID_XMLExportDataDto;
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

import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and a logger, so it keeps no state between calls.
 */
public class PostXML {
	private static Logger log = LoggerFactory.getLogger(PostXML.class.getName());

	/**
	 * Returns dataPersisted only after delivery and the final commit succeed. Every other return
	 * is an error or alreadyRunning status, and each one after the FTP guard calls
	 * bdi.FTPProcessFinished() before returning.
	 */
	private static EInterchangeStatus doPostXML(long value, IBusinessDataInterchange bdi) {
		// Set only when another FTP run is detected, so the finally block skips logoutFTP on that
		// one path.
		boolean ftpRunningElsewhere = false;
		try {
			log.info("doPostXML begin");
			// Runs before any of the getExportXML getters used below are read.
			bdi.loadExportXMLAccessData();

			// The concurrency guard applies only in FTP mode; the other upload modes never check
			// isFTPProcessRunning.
			if (bdi.getExportXMLUploadMode() == EXRechnungUploadMode.FTP) {
				// determine if another instance of this process is already running
				if (bdi.isFTPProcessRunning()) {
					String reason = "process using FTP already running";
					log.info(reason);
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.alreadyRunning, reason);
					ftpRunningElsewhere = true;
					// This return skips FTPProcessFinished, unlike every later exit.
					return EInterchangeStatus.alreadyRunning;
				}
			}

			// The head service is typed, but the request service is looked up by the DTO name from
			// configuration and is therefore raw.
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess
					.getService(OSInterchangeHeadDto.class);
			String table = bdi.getExportXMLUsedDto();
			@SuppressWarnings("rawtypes")
			IDTOService requestDtoService = DtoServiceAccess.getService(table);
			// The same key is passed to every begin, commit, rollback, find and head or payload
			// call below. The request transaction is begun three times in turn: for head setup,
			// for the payload and for conversion plus delivery.
			UUID uuidKey = UUID.randomUUID();
			requestDtoService.transactionBegin(uuidKey);
			// This query is reused for the head lookup, so the head table is filtered on the same
			// field name and value as the request table.
			Query queryValue = new Query(new LCompare.Equal(bdi.getExportXMLUsedField(), value));
			// we first find the request dto using the condition configured field = value
			Collection<?> requestResult = requestDtoService.find(queryValue, uuidKey, LockModeType.READ);
			// With no match, the else branch rolls back and reports errorOnDataConvert.
			if (requestResult.size() > 0) {
				// only the first entry found is used
				Object requestHead = requestResult.iterator().next();

				// write start time to db
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.headEntryCreating, "Creating head element begin");

				// then find the head entry
				OSInterchangeHeadDto headDto = null;
				// The read lock and the key place this lookup in the transaction begun just above.
				Collection<OSInterchangeHeadDto> headResult = headDtoService.find(queryValue, uuidKey, LockModeType.READ);
				boolean validHead = false;
				if (headResult.size() > 0) {
					// search for possible head dtos
					Iterator<OSInterchangeHeadDto> i = headResult.iterator();
					// Only the first head with processed == false is reused. If every head found
					// is already processed, or none exists, validHead stays false and a new head
					// is created.
					while (i.hasNext()) {
						OSInterchangeHeadDto possibleHeadDto = i.next();
						// reuse the first head entry which is not processed
						if (possibleHeadDto.getProcessed() == false) {
							log.info("Reusing head entry with ccid " + value);
							headDto = possibleHeadDto;
							validHead = true;
							break;
						}
					}
				}

				if (validHead == false) {
					// there is no head entry --> create one
					try {
						log.info("Creating new head entry");
						// The new head is created under the request transaction key, so the
						// rollback in the catch below undoes it together with the request work.
						headDto = bdi.createOSInterchangeHead(value, "XMLExport", ERequestType.COMPLETE,
								EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, bdi.getExportXMLResultType(), "XMLExport", uuidKey);
						// write time of head entry creation to db
						SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated, "Creating head element end");
					} catch (Exception e) {
						log.error("Unhandled exception when creating head entry");
						bdi.logStacktrace(e);
						// The rollback comes before the monitor entry and mail, so the failure is
						// reported after the head work is discarded.
						requestDtoService.transactionRollback(uuidKey);
						SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				} else {
					try {
						log.info("Setting existing head entry values");
						headDto = bdi.setOSInterchangeHeadValues(headDto, EInterchangeStatus.headEntryCreated, "XMLExport",
								ERequestType.COMPLETE, EHTTPVerb.FTPPUT, EOriginFormat.PLAIN, bdi.getExportXMLResultType(),
								"XMLExport", uuidKey);
						// write time of head entry creation to db
						SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.headEntryCreated, "Setting existing head entry values end");
					} catch (Exception e) {
						log.error("Unhandled exception when setting existing head entry values");
						bdi.logStacktrace(e);
						requestDtoService.transactionRollback(uuidKey);
						SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e);
						bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
								EInterchangeStatus.errorOnHeadCreate, e.getMessage());
						bdi.FTPProcessFinished();
						return EInterchangeStatus.errorOnHeadCreate;
					}
				}
				// The commit ends the first transaction so the head exists before the status
				// updates that follow.
				requestDtoService.transactionCommit(uuidKey);

				log.info("Creating FTP upload request begin");
				// set processing state
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.dataConverting, "Creating request for FTP upload begin");
				// This status update runs between a commit and the next transactionBegin, so no
				// request transaction is open at this point.
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuidKey);
				log.info("Creating FTP upload request end");
				requestDtoService.transactionBegin(uuidKey);

				// write end of FTP upload request creation to db
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.dataConverted, "Creating request for FTP upload end");
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuidKey);
				log.info("Persisting request begin");

				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting, "Persisting request begin");

				// request created --> persist
				String jsonString = "Dataset with result type " + bdi.getExportXMLResultType();
				byte[] payload = jsonString.getBytes();
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuidKey);
				// write payload size in kBytes to monitor
				boolean payloadCreated = false;
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisting, "Going to persist " + payload.length / 1024 + " kBytes of sent data.");
				try {
					payloadCreated = bdi.createPayload(payload, headDto, uuidKey);
				} catch (Exception e) {
					log.error("Unhandled exception when creating request payload");
					bdi.logStacktrace(e);
					requestDtoService.transactionRollback(uuidKey);
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist,
							e.getMessage(), uuidKey);
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e);
					bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnRawDataPersist, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnRawDataPersist;
				}

				// When createPayload returns false, the monitor is given headEntryCreated with a
				// NOT persisted note. Processing still goes on, and the head is set to
				// rawDataPersisted at the end of this block anyway.
				if (payloadCreated) {
					// write persisted payload size in kBytes to monitor
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.rawDataPersisted,
							String.valueOf(payload.length / 1024) + " kBytes of sent data persisted.");
				} else {
					// write not persisted payload size in kBytes to monitor
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.headEntryCreated,
							String.valueOf(payload.length / 1024) + " kBytes of sent data NOT persisted.");
				}
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuidKey);
				log.info("Persisting request end");
				requestDtoService.transactionCommit(uuidKey);

				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted, "Persisting request end");
				// A third transaction covers XML conversion, delivery and the final head update.
				requestDtoService.transactionBegin(uuidKey);
				log.info("XMLExport upload begin");

				// write converting start time to db
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XMLExport converting begin");
				// The monitor entry says rawDataReceiving while the head itself is set to
				// dataConverting.
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuidKey);

				byte[] xmlStringBytes = null;
				try {
					// create the XML from the request

					// the model
					Object[] sources = ArrayUtils.addAll(ArrayUtils.EMPTY_OBJECT_ARRAY, requestHead,
							Profiles.getByName("EN16931"));

					// the helpers
					Map<String, Object> helpers = new HashMap<String, Object>();
					// The helpers are registered as Class objects, not instances, under these
					// string keys.
					helpers.put("lineCalculator", LineCalculator.class);
					helpers.put("deliveryDateCalculator", DeliveryDateCalculator.class);

					// create the xml and store it as bytes
					String jsonFile = bdi.getExportXMLMappingLocation();
					log.info("Using json file from " + jsonFile);
					String schemaFile = bdi.getExportXMLXsdLocation();
					log.info("Using schema file from " + schemaFile);
					String rootElementName = bdi.getExportXMLRootElementName();
					String rootElementType = bdi.getExportXMLRootElementType();

					// The mapper is built from the XSD and the root element settings. doMapping
					// then applies the mapping file to sources and helpers, and marshallToStream
					// writes the result into memory.
					XSDToXMLMapper mapper = new XSDToXMLMapper(schemaFile, true, rootElementName, rootElementType);
					mapper.doMapping(jsonFile, true, sources, helpers);
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					mapper.marshallToStream(os);
					xmlStringBytes = os.toByteArray();
				} catch (Exception e) {
					log.error("Exception during XMLExport creation");
					bdi.logStacktrace(e);

					// rollback complete request transaction
					requestDtoService.transactionRollback(uuidKey);
					// persist error information to headDto element
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getMessage(),
							uuidKey);
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e);
					bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataConvert, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataConvert;
				}
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XMLExport converting end");
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataUploading, uuidKey);
				// upload the data
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.rawDataReceiving, "XMLExport uploading start");
				try {
					// retrieve the timestamp for the new file
					long timestamp = System.currentTimeMillis();
					// The name is the pattern followed by epoch milliseconds. For example, a
					// pattern "inv_" at 1700000000000 gives "inv_1700000000000.xml".
					String filename = bdi.getExportXMLFilenamePattern() + timestamp + ".xml";

					// The mode is read again for each branch. A mode matching none of the four
					// branches reaches the final throw and is reported as errorOnDataUpload.
					if (bdi.getExportXMLUploadMode() == EXRechnungUploadMode.FTP) {
						// login to ftp server
						String exportXMLFTPURL = bdi.getXRechnungFTPURL();
						String exportXMLFTPUsername = bdi.getXRechnungFTPUsername();
						String exportXMLFTPPassword = bdi.getXRechnungFTPPassword();
						bdi.loginFTP(exportXMLFTPURL, exportXMLFTPUsername, exportXMLFTPPassword);

						// change directory to up
						String exportXMLFTPUp = bdi.getXRechnungFTPUp();
						bdi.setFTPDirectory(exportXMLFTPUp);

						// upload the file to ftp server
						bdi.uploadFTPFile(filename, xmlStringBytes);
						log.info("File "+filename+" successfully uploaded");
					} else if (bdi.getExportXMLUploadMode() == EXRechnungUploadMode.EMAIL) {
						// send the file to email address
						String theXML = new String(xmlStringBytes, StandardCharsets.UTF_8);
						bdi.sendXRechnungMail(filename, theXML);
						log.info("XMLExport email successfully sent");
					} else if (bdi.getExportXMLUploadMode() == EXRechnungUploadMode.DB) {
						// store the xml in the export data table
						IDTOService<BID_XMLExportDataDto> dtoService = DtoServiceAccess
								.getService(BID_XMLExportDataDto.class);
						BID_XMLExportDataDto newXMLExportDataDto = new BID_XMLExportDataDto();
						// The millisecond timestamp is stored as its decimal string, for example
						// "1700000000000".
						newXMLExportDataDto.setDataTimestamp(new Long(timestamp).toString());
						newXMLExportDataDto.setContent(xmlStringBytes);
						// The export row is persisted under the open transaction key, so it
						// becomes durable only with the commit further down.
						dtoService.persist(newXMLExportDataDto, uuidKey, LockModeType.WRITE);
						log.info("XMLExport persisted to DB");
					} else if (bdi.getExportXMLUploadMode() == EXRechnungUploadMode.FILE) {
						// save the file to disk
						String theDir = bdi.getExportXMLUploadDir();
						// For example, a directory "/out" and the file above give
						// "/out/inv_1700000000000.xml". FileOutputStream truncates any existing
						// file with that name.
						String xmlFilename = theDir + File.separator + filename;

						FileOutputStream outputStream = new FileOutputStream(xmlFilename);
						outputStream.write(xmlStringBytes);
						outputStream.close();

						// Only file mode records a location on the head; it is saved by
						// updateAndReload below.
						headDto.setRequestURL(xmlFilename);
						log.info("XMLExport saved to file");
					} else {
						throw new RuntimeException("XMLExport upload mode invalid");
					}
				} catch (Exception e) {
					// Login, directory change, upload, mail, persist, file-write and invalid-mode
					// failures all end here with errorOnDataUpload.
					log.error("Exception during XMLExport upload");
					bdi.logStacktrace(e);

					// rollback complete request transaction
					requestDtoService.transactionRollback(uuidKey);
					// persist error information to headDto element
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataUpload, e.getMessage(),
							uuidKey);
					SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e);
					bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
							EInterchangeStatus.errorOnDataUpload, e.getMessage());
					bdi.FTPProcessFinished();
					return EInterchangeStatus.errorOnDataUpload;
				}
				// Marking the head processed means a later run with the same value will not reuse
				// it and will create a new head instead.
				headDto.setProcessed(true);
				// The head update and final status join the request transaction committed below.
				headDto = headDtoService.updateAndReload(headDto, uuidKey);
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuidKey);

				log.info("XMLExport upload end");
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.dataPersisted, "XMLExport upload end");

				log.info("doPostXML end");
				// commit complete request transaction
				requestDtoService.transactionCommit(uuidKey);

				// delete old head entries
				bdi.deleteOldEntries(bdi.getExportXMLResultType(), uuidKey);
				bdi.FTPProcessFinished();

				// dataPersisted is returned only on this path.
				return EInterchangeStatus.dataPersisted;
			} else {
				// didn't find request entry using field and value constraint--> error
				requestDtoService.transactionRollback(uuidKey);
				String errorMessage = "No request element found for column " + bdi.getExportXMLUsedField() + " with value "
						+ value;
				log.error(errorMessage);
				SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert, errorMessage);
				bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
						EInterchangeStatus.errorOnDataConvert, errorMessage);
				bdi.FTPProcessFinished();
				return EInterchangeStatus.errorOnDataConvert;
			}
		} catch (Exception e) {
			log.error("Unhandled exception");
			bdi.logStacktrace(e);
			SystemService.writeMonitorEntry(bdi.getExportXMLResultType(), ERequestType.COMPLETE,
					EInterchangeStatus.unhandledException, e);
			// send an error e-mail
			bdi.sendErrorMail(bdi.getExportXMLResultType(), ERequestType.COMPLETE, EInterchangeStatus.unhandledException,
					e.getMessage());
			bdi.FTPProcessFinished();
			return EInterchangeStatus.unhandledException;
		} finally {
			// make sure the ftp connection is terminated
			if (!ftpRunningElsewhere) try {
				// This runs on every exit but the alreadyRunning return, including non-FTP modes.
				// Its exceptions are only printed, so the status returned above is kept.
				bdi.logoutFTP();
			} catch (Exception e) {
				// Logout failures are only printed, so they never replace the status already being
				// returned.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only for dataPersisted. alreadyRunning and every error status give false, so
	 * callers cannot tell them apart.
	 */
	public static boolean postXML(long value, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doPostXML(value, bdi);
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}

}
