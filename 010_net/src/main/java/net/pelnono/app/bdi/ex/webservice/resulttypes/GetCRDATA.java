/*
 * Imports CRDATA XML messages from either a local directory or an FTP directory and stores each
 * one as a tree of BID_CRDATA records. The two public entry points pick the files whose names end
 * in CRDATA.XML and pass each one to a bdi fetch method, which calls back into processCRDATA with
 * the payload and an interchange head DTO. processCRDATA moves that head through a fixed series of
 * statuses: it converts the XML, checks whether the message number was already persisted, stores
 * the raw payload, and then persists the structured records. Each of these stages runs in its own
 * transaction, keyed by the same uuid on the head service. Every return from processCRDATA is
 * preceded by bdi.processFinished("CRDATA").
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import de.garmebex.vss.vss3.schemas._3.Envelope;
import de.garmebex.vss.vss3.schemas._3_0.crdata.AvailableModuleCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.CRDATACT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.ContentCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.LocationCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.MessageCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.ModuleCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.ProductCT;
import de.garmebex.vss.vss3.schemas._3_0.crdata.ProductStatusCT;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.persistence.LockModeType;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.stream.XMLInputFactory;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAAvailableModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductStatusDto;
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

public class GetCRDATA {

	private static Logger log = LoggerFactory.getLogger(GetCRDATA.class.getName());	

	/**
	 * Fetches the named file over FTP under result type "CRDATA" and returns the status that bdi
	 * reports. The callback hands the ccid, the head DTO, the uuid, the payload bytes and the file
	 * name to processCRDATA, so the FTP path and the local path share the same conversion and
	 * persistence logic.
	 */
	private static EInterchangeStatus doGetCRDATAFTPFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getFTPDataForResultType(uuid, "CRDATA", filename,
				(ccid, headDto, uuidCurrent, payload, filenameCurrent) -> {

					return processCRDATA(ccid,headDto, uuidCurrent, payload, filenameCurrent, bdi);
					
				});

		return result;
	}


	/**
	 * Works the same way as the FTP variant, but reads the file from local storage through
	 * getLocalDataForResultType.
	 */
	private static EInterchangeStatus doGetCRDATALocalFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = bdi.getLocalDataForResultType(uuid, "CRDATA", filename,
				(ccid, headDto, uuidCurrent, payload, filenameCurrent) -> {

					return processCRDATA(ccid, headDto, uuidCurrent, payload, filenameCurrent, bdi);
					
				});
		return result;
	}
	
	/**
	 * The result depends on the outcome. It returns dataPersisted on success and alreadyPersisted
	 * when an earlier head with the same message number reached dataPersisted. It returns
	 * errorOnDataConvert when the XML cannot be read, errorOnDataPersist when the raw payload or
	 * the record persistence fails, and unhandledException for any other exception.
	 */
	private static EInterchangeStatus processCRDATA(long ccid, OSInterchangeHeadDto headDto, Object uuid, byte[] payload,
			String filename, IBusinessDataInterchange bdi) {

		try {
			log.info("processCRDATA begin");

			String charsetName;
			// Transactions below are begun, committed and rolled back only through headDtoService,
			// using the same uuid that every persist call on the six record services also passes.
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess
					.getService(OSInterchangeHeadDto.class);

			IDTOService<BID_CRDATAHeadDto> dataHeadDtoService = DtoServiceAccess
					.getService(BID_CRDATAHeadDto.class);
			IDTOService<BID_CRDATAModuleDto> moduleDtoService = DtoServiceAccess
					.getService(BID_CRDATAModuleDto.class);
			IDTOService<BID_CRDATAProductDto> productDtoService = DtoServiceAccess
					.getService(BID_CRDATAProductDto.class);
			IDTOService<BID_CRDATALocationDto> locationDtoService = DtoServiceAccess
					.getService(BID_CRDATALocationDto.class);
			IDTOService<BID_CRDATAAvailableModuleDto> availableModuleDtoService = DtoServiceAccess
					.getService(BID_CRDATAAvailableModuleDto.class);
			IDTOService<BID_CRDATAProductStatusDto> productStatusDtoService = DtoServiceAccess
					.getService(BID_CRDATAProductStatusDto.class);

			BID_CRDATAHeadDto newDataHeadDto;
			BID_CRDATAModuleDto newModuleDto;
			BID_CRDATAProductDto newProductDto;
			BID_CRDATALocationDto newLocationDto;
			BID_CRDATAAvailableModuleDto newAvailableModuleDto;
			BID_CRDATAProductStatusDto newProductStatusDto;

			// read XML
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuid);
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.dataConverting,
					"Loading and converting XML");
			headDtoService.transactionBegin(uuid);

			MessageCT message = null;
			CRDATACT crdata = null;

			try {
                // With the single-argument BOMInputStream constructor, only a UTF-8 byte order
                // mark is detected, and it is stripped so the XML parser never sees it. A payload
                // without a mark is also read as UTF-8.
                ByteArrayInputStream byteInput = new ByteArrayInputStream(payload);
                BOMInputStream bomInput = new BOMInputStream(byteInput);
                ByteOrderMark bom = bomInput.getBOM();
                charsetName = bom == null ? "UTF-8" : bom.getCharsetName();
                BufferedInputStream bufferedInput = new BufferedInputStream(bomInput);
                
            	InputStreamReader reader = new InputStreamReader(bufferedInput, charsetName);

                // Unmarshalling happens in two stages: first the envelope, then the first element
                // of its body, taken as a DOM node, is unmarshalled separately into MessageCT.
                JAXBContext eIJC = JAXBContext.newInstance(Envelope.class);
                Unmarshaller eIJU = eIJC.createUnmarshaller();
                // DefaultValidationEventHandler stops unmarshalling at the first error or fatal
                // error, so malformed or schema-violating content ends up in the catch below as a
                // conversion error.
                eIJU.setEventHandler(new DefaultValidationEventHandler());
                // no DTDs and no external entities in received XML
                XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
                xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                Envelope envelope = (Envelope) eIJU.unmarshal(xmlInputFactory.createXMLStreamReader(reader));
                Envelope.Body body = envelope.getBody();
                // Only the first child of the body is used. An empty body makes get(0) throw,
                // which is likewise reported as errorOnDataConvert.
                Node carrier = (Node) body.getAny().get(0);

                JAXBContext mIJC = JAXBContext.newInstance(MessageCT.class);
                Unmarshaller mIJU = mIJC.createUnmarshaller();
                mIJU.setEventHandler(new DefaultValidationEventHandler());
                JAXBElement<MessageCT> messageJAXO = mIJU.unmarshal(carrier, MessageCT.class);

                message = messageJAXO.getValue();
                crdata = message.getCRDATA();
			} catch (Exception e) {
				bdi.processFinished("CRDATA");
				headDtoService.transactionRollback(uuid);
				// When the exception has no message of its own but its cause does, the cause's
				// message is stored, so the head error text is not left empty.
				if (e.getMessage() == null && e.getCause() != null && e.getCause().getMessage() != null)
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getCause().getMessage(),
							uuid);
				else
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert,
						e);
				return EInterchangeStatus.errorOnDataConvert;
			}
			// The head is marked dataConverted only after the conversion transaction has been
			// committed.
			headDtoService.transactionCommit(uuid);
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuid);
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.dataConverted,
					"Loading and converting XML finished");

			// A message without a header throws a NullPointerException here, which only the
			// outermost catch handles, giving unhandledException.
			long messageNumber = bdi.bigDecimalToLong(message.getHeader().getMessageNumber());

			// This is the duplicate check. Only the first data head found with this message number
			// is examined. If its head entry is dataPersisted, the current head is marked
			// alreadyPersisted, deleted, and nothing further is stored. If the earlier import
			// stopped at any other status, the message is imported again.
			Query query = new Query(new LCompare.Equal("messageNumber", messageNumber));
			Collection<BID_CRDATAHeadDto> results = dataHeadDtoService.find(query, uuid, LockModeType.NONE);
			if (results.size() > 0) {
				BID_CRDATAHeadDto dto = results.iterator().next();
				if (dto.getHeadEntry().getStatus() == EInterchangeStatus.dataPersisted) {
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.alreadyPersisted, uuid);
					headDtoService.delete(headDto);
					SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE,
							EInterchangeStatus.alreadyPersisted,
							"CRDATA message with message number " + messageNumber + " already persisted");
					bdi.processFinished("CRDATA");
					return EInterchangeStatus.alreadyPersisted;
				}
			}

			// persist CRDATA
			headDtoService.transactionBegin(uuid);
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuid);
			
			boolean payloadCreated = false;

			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting,
					"going to persist " + payload.length / 1024 + " kBytes of received data.");

			try {
				payloadCreated = bdi.createPayload(payload, headDto, uuid);
			} catch (Exception e) {
				bdi.processFinished("CRDATA");
				headDtoService.transactionRollback(uuid);
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist,
						e);
				return EInterchangeStatus.errorOnDataPersist;
			}

			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuid);
			// The head is set to rawDataPersisted either way. Only the monitor entry distinguishes
			// whether createPayload reported that it stored the payload, using headEntryCreated
			// and a "NOT persisted" text when it did not.
			if(payloadCreated) {
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE,
						EInterchangeStatus.rawDataPersisted, payload.length / 1024 + " kBytes of received data persisted.");
			}else
			{
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE,
						EInterchangeStatus.headEntryCreated, payload.length / 1024 + " kBytes of received data NOT persisted.");
			}
			// Committing here keeps the raw payload stored even if the record transaction below is
			// rolled back.
			headDtoService.transactionCommit(uuid);

			log.info("Persisting start");

			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisting, uuid);
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.dataPersisting,
					"Persisting start");
			headDtoService.transactionBegin(uuid);
			try {
				// The data head is persisted first because the records below reference it, and its
				// order matters. Modules and locations point to the head, products point to their
				// module, and available modules and product statuses point to their location.
				// Every record carries the ccid and starts with processed=false.
				newDataHeadDto = new BID_CRDATAHeadDto();
				newDataHeadDto.setCcid(ccid);
				newDataHeadDto.setProcessed(false);
				newDataHeadDto.setHeadEntry(headDto);
				newDataHeadDto.setMessageNumber(messageNumber);
				dataHeadDtoService.persist(newDataHeadDto, uuid, LockModeType.NONE);

				// A missing modules element throws a NullPointerException, which rolls back the
				// whole record transaction and returns errorOnDataPersist. The same holds for
				// missing locations, module lists or product lists.
				for (ModuleCT module : crdata.getModules().getModule()) {

					newModuleDto = new BID_CRDATAModuleDto();
					newModuleDto.setCcid(ccid);
					newModuleDto.setProcessed(false);
					newModuleDto.setHead(newDataHeadDto);
					newModuleDto.setSupplierId(bdi.bigDecimalToLong(module.getSupplierId()));
					newModuleDto.setModuleName(module.getModuleName());
					newModuleDto.setDescription(module.getDescription());
					newModuleDto.setValidFrom(bdi.XMLCalendarToDate(module.getValidFrom()));
					newModuleDto.setValidTo(bdi.XMLCalendarToDate(module.getValidTo()));
					moduleDtoService.persist(newModuleDto, uuid, LockModeType.NONE);

					// Products from every content block of a module are stored flat under that
					// module. The content level itself is not stored.
					for (ContentCT content : module.getContent()) {
						for (ProductCT product : content.getProduct()) {
							newProductDto = new BID_CRDATAProductDto();
							newProductDto.setCcid(ccid);
							newProductDto.setProcessed(false);
							newProductDto.setModule_ref(newModuleDto);
							newProductDto.setCpc(product.getCPC().toString());
							newProductDto.setValidFrom(bdi.XMLCalendarToDate(product.getValidFrom()));
							newProductDto.setValidTo(bdi.XMLCalendarToDate(product.getValidTo()));
							productDtoService.persist(newProductDto, uuid, LockModeType.NONE);
						}
					}
				}

				for (LocationCT location : crdata.getLocations().getLocation()) {
					newLocationDto = new BID_CRDATALocationDto();
					newLocationDto.setCcid(ccid);
					newLocationDto.setProcessed(false);
					newLocationDto.setHead(newDataHeadDto);
					newLocationDto.setCustomerId(bdi.bigDecimalToLong(location.getCustomerId()));
					newLocationDto.setCustomerGLN(bdi.bigDecimalToLong(location.getCustomerGLN()));
					locationDtoService.persist(newLocationDto, uuid, LockModeType.NONE);

					for (AvailableModuleCT availableModule : location.getModuleList().getAvailableModule()) {
						newAvailableModuleDto = new BID_CRDATAAvailableModuleDto();
						newAvailableModuleDto.setCcid(ccid);
						newAvailableModuleDto.setProcessed(false);
						newAvailableModuleDto.setLocation(newLocationDto);
						newAvailableModuleDto.setSupplierId(bdi.bigDecimalToLong(availableModule.getSupplierId()));
						newAvailableModuleDto.setModuleName(availableModule.getModuleName());
						newAvailableModuleDto.setValidFrom(bdi.XMLCalendarToDate(availableModule.getValidFrom()));
						newAvailableModuleDto.setValidTo(bdi.XMLCalendarToDate(availableModule.getValidTo()));
						// The three block flags are stored as strings via toString(), so any one
						// of them being null aborts and rolls back the entire message.
						newAvailableModuleDto.setCr_block(availableModule.getCRBlock().toString());
						newAvailableModuleDto.setCreditBlock(availableModule.getCreditBlock().toString());
						newAvailableModuleDto.setInitialPlacement(availableModule.getInitialPlacement().toString());
						availableModuleDtoService.persist(newAvailableModuleDto, uuid, LockModeType.NONE);
					}

					for (ProductStatusCT productStatus : location.getProductList().getProductStatus()) {
						newProductStatusDto = new BID_CRDATAProductStatusDto();
						newProductStatusDto.setCcid(ccid);
						newProductStatusDto.setProcessed(false);
						newProductStatusDto.setLocation(newLocationDto);
						newProductStatusDto.setSap_article_number(productStatus.getSAPArtikelnummer());
						newProductStatusDto.setCpc(productStatus.getCPC().toString());
						newProductStatusDto.setRecordActive(productStatus.getRecordActive().toString());
						newProductStatusDto.setNominalQuantity(bdi.bigDecimalToLong(productStatus.getNominalQuantity()));
						newProductStatusDto.setReorderLevel(bdi.bigDecimalToLong(productStatus.getReorderLevel()));
						newProductStatusDto.setIncrement_val(bdi.bigDecimalToLong(productStatus.getIncrement()));
						newProductStatusDto.setBacklogQuantity(bdi.bigDecimalToLong(productStatus.getBacklogQuantity()));
						newProductStatusDto
								.setShippingQuantity(bdi.bigDecimalToLong(productStatus.getShippingQuantity()));
						newProductStatusDto.setBlockedDeliveryQuantity(
								bdi.bigDecimalToLong(productStatus.getBlockedDeliveryQuantity()));
						newProductStatusDto.setUnitCode(productStatus.getUnitCode());
						newProductStatusDto.setSupplierId(bdi.bigDecimalToLong(productStatus.getSupplierId()));
						newProductStatusDto.setModuleName(productStatus.getModuleName());
						newProductStatusDto.setBusinessCase(productStatus.getBusinessCase());
						// lastReportDate is the only value in this loop that is checked for null
						// before conversion. When it is absent, the DTO keeps its default.
						if (productStatus.getLastReportDate() != null) {
							newProductStatusDto
									.setLastReportDate(bdi.XMLCalendarToDate(productStatus.getLastReportDate()));
						}

						productStatusDtoService.persist(newProductStatusDto, uuid, LockModeType.NONE);
					}
				}

				// All records of one message are committed together. A failure on any single
				// record rolls back every record of the message, while the raw payload stays
				// stored.
				headDtoService.transactionCommit(uuid);
				log.info("Persisting complete");
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuid);
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted, "Persisting complete");

			} catch (Exception ex) {
				bdi.processFinished("CRDATA");
				headDtoService.transactionRollback(uuid);
				// The error is written to the head after the rollback, so the head ends at
				// errorOnDataPersist.
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataPersist, ex.getMessage(), uuid);
				SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist,
						ex);
				return EInterchangeStatus.errorOnDataPersist;
			}

			log.info("processCRDATA end");
			bdi.processFinished("CRDATA");
			return EInterchangeStatus.dataPersisted;
		} catch (Exception e) {
			// This handles exceptions the inner handlers do not, such as a missing header. It
			// writes unhandledException to the monitor but sets no head error.
			bdi.processFinished("CRDATA");
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * Scans SystemService.getFTPLocalDir() and matches the absolute path case-insensitively, so a
	 * name such as x_crdata.xml is also processed. It returns true only if every matching file
	 * ends as dataPersisted or alreadyPersisted, and also when no file matches.
	 */
	public static boolean getCRDATALocalFiles(IBusinessDataInterchange bdi) {
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		// All files in one run share this single uuid for their transactions and status updates.
		UUID uuid = UUID.randomUUID();
		EInterchangeStatus result;
		boolean successful = true;

		try {

			String dir = SystemService.getFTPLocalDir();

			File folder = new File(dir);
			// listFiles returns null when the path is not a readable directory. The loop then
			// throws, and the method returns false after writing errorOnRawDataReceive to the
			// monitor.
			File[] listOfFiles = folder.listFiles();

			for (File file : listOfFiles) {
				String fileName = file.getAbsolutePath();
				String fileNameUpperCase = fileName.toUpperCase();
				if (fileNameUpperCase.endsWith("CRDATA.XML")) {
					result = doGetCRDATALocalFile(uuid, fileName, bdi);
					// Any other status marks the run as unsuccessful, but the remaining files are
					// still processed.
					if (result == EInterchangeStatus.dataPersisted || result == EInterchangeStatus.alreadyPersisted) {
					} else {
						successful = false;
					}
				}
			}

			return successful;
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		}
	}	
	
	/**
	 * Logs in with the loaded access data, switches to the down directory and processes the listed
	 * files. Unlike the local scan, the name match here is case-sensitive. It returns false for a
	 * null listing or any exception, and otherwise follows the same success rule as the local
	 * scan.
	 */
	public static boolean getCRDATAFTPFiles(IBusinessDataInterchange bdi) {
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		UUID uuid = UUID.randomUUID();
		EInterchangeStatus result;
		boolean successful = true;

		try {

			bdi.loadGarmebexAccessData();

			bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());
			bdi.setFTPDirectory(bdi.getGarmebexFTPV3Down());
			List<String> files = bdi.listFTPFiles();
			if (files != null) {
				for (String filename : files) {
					if (filename.endsWith("CRDATA.XML")) {
						result = doGetCRDATAFTPFile(uuid, filename, bdi);
						if (result == EInterchangeStatus.dataPersisted || result == EInterchangeStatus.alreadyPersisted) {
						} else {
							successful = false;
						}
					}
				}
			} else {
				// The finally block below still logs out before this return takes effect.
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("CRDATA", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		} finally {
			// A failing logout is only printed and does not change the returned result.
			try {
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return successful;
	}	

}
