/*
 * Imports DESADV despatch-advice XML messages, taken from an FTP download directory or a local
 * folder, into message, item, object-identity, order-text and reference-list DTOs. Each of the two
 * public entry points picks out the matching files and hands each one to the
 * IBusinessDataInterchange, whose callback passes the file's bytes, a head entry and a ccid to
 * processDESADVData. That method moves the head entry through the converting, converted,
 * raw-persisting, raw-persisted, persisting and persisted states and writes a monitor entry at
 * each step. It skips a message whose document number has already been fully persisted. Every
 * file's outcome comes back as an EInterchangeStatus, and the callers count only dataPersisted and
 * alreadyPersisted as success.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import de.garmebex.vss.vss2.schemas._2.Envelope;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTDESADV;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTDespatchAdviceItem;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTMessage;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTObjectIdentity;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTOrderText;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTReferenceList;
import de.garmebex.vss.vss2.schemas._2_5.desadv.CTShipTo;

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

import net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_SellerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_ShipFromDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_ShipToDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVOrderTextItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVReferenceListItemDto;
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

/**
 * Has only static members, so it keeps no per-instance state and can be called from anywhere
 * without creating an object.
 */
public class GetDESADV {
	
	private static Logger log = LoggerFactory.getLogger(GetDESADV.class.getName());
	
	/**
	 * The lambda adapts the callback signature of getFTPDataForResultType to processDESADVData and
	 * passes the same bdi along, so the status the callback yields becomes this method's result.
	 */
	private static EInterchangeStatus doGetDESADVFTPFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result;

		result = bdi.getFTPDataForResultType(uuid, "DESADV", filename, (ccid, headDto, entryUuid, payload, entryFilename) -> {
			return processDESADVData(ccid, headDto, entryUuid, payload, entryFilename, bdi);
		});

		return result;
	}

	/**
	 * Works like the FTP variant, but reads the named file from the local file system through
	 * getLocalDataForResultType.
	 */
	private static EInterchangeStatus doGetDESADVLocalFile(Object uuid, String filename, IBusinessDataInterchange bdi) {
		EInterchangeStatus result;

		result = bdi.getLocalDataForResultType(uuid, "DESADV", filename, (ccid, headDto, entryUuid, payload, entryFilename) -> {
			return processDESADVData(ccid, headDto, entryUuid, payload, entryFilename, bdi);
		});

		return result;
	}

	/**
	 * Works in two transactions under the same uuid: the first surrounds XML parsing and the
	 * second surrounds all DTO persists, with the raw payload stored between them. Every early
	 * return reports its own status instead of throwing, and each one calls
	 * processFinished("DESADV") before it leaves.
	 */
	private static EInterchangeStatus processDESADVData(long ccid, OSInterchangeHeadDto headDto, Object uuid, byte[] payload, String filename, IBusinessDataInterchange bdi) {
		try {
			log.info("processDESADVData begin");
			// get HeadEntry Service
			IDTOService<OSInterchangeHeadDto> headDtoService = DtoServiceAccess.getService(OSInterchangeHeadDto.class);

			// get Service classes for DESADV entities
			IDTOService<BID_DESADVMessageDto> messageDtoService = DtoServiceAccess.getService(BID_DESADVMessageDto.class);
			IDTOService<BID_DESADVDespatchAdviceItemDto> itemDtoService = DtoServiceAccess.getService(BID_DESADVDespatchAdviceItemDto.class);
			IDTOService<BID_DESADVObjectIdentityItemDto> objectIdentityDtoService = DtoServiceAccess.getService(BID_DESADVObjectIdentityItemDto.class);
			IDTOService<BID_DESADVOrderTextItemDto> orderTextItemDtoService = DtoServiceAccess.getService(BID_DESADVOrderTextItemDto.class);
			IDTOService<BID_DESADVReferenceListItemDto> referenceListItemDtoService = DtoServiceAccess.getService(BID_DESADVReferenceListItemDto.class);

			// The status returned by setOSInterchangeHeadStatus replaces headDto, so every later
			// status change and the final setHeadEntry work on the latest head entry.
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverting, uuid);
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.dataConverting, "Loading and converting XML");

			// first convert XML to the JAXB beans
			headDtoService.transactionBegin(uuid);

			CTDESADV desadv = null;
			try {
				// convert from the binary buffer to the JAXB bean CTDESADV - using envelope and body
				ByteArrayInputStream bis = new ByteArrayInputStream(payload);
				// The default BOMInputStream detects a UTF-8 byte order mark and strips it, so the
				// XML reader never sees those leading bytes.
				BOMInputStream bomis = new BOMInputStream(bis);
				ByteOrderMark bom = bomis.getBOM();
				// When there is no mark, the payload is read as UTF-8; when there is one, its
				// charset name is used.
				String charsetName = bom == null ? "UTF-8" : bom.getCharsetName();
				BufferedInputStream bufis = new BufferedInputStream(bomis);
				InputStreamReader ir = new InputStreamReader(bufis, charsetName);
				
				JAXBContext envelopeContext = JAXBContext.newInstance(Envelope.class);
				Unmarshaller envelopeUnmarshaller = envelopeContext.createUnmarshaller();
				// DefaultValidationEventHandler ends unmarshalling at the first error or fatal
				// error, so malformed input throws and lands in the errorOnDataConvert branch
				// below.
				envelopeUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				
				// external entities and DTDs are not resolved
				XMLInputFactory xif = XMLInputFactory.newFactory();
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				XMLStreamReader reader = xif.createXMLStreamReader(ir);
				
				Envelope e = (Envelope)envelopeUnmarshaller.unmarshal(reader);
				
				
				Envelope.Body b = e.getBody();
				// Only the first element of the envelope body is used; an empty body throws
				// IndexOutOfBoundsException, and a non-DOM element throws ClassCastException, and
				// both are handled as conversion errors.
				Node n = (Node) b.getAny().get(0);
				
				JAXBContext messageContext = JAXBContext.newInstance(CTMessage.class);
				Unmarshaller messageUnmarshaller = messageContext.createUnmarshaller();
				messageUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
				// Unmarshalling by declared type binds the DOM node to CTMessage whatever the
				// node's element name is, and the DESADV part is then taken from it.
				CTMessage m = messageUnmarshaller.unmarshal(n, CTMessage.class).getValue();
				desadv = m.getDESADV();
				
			} catch (Exception e) {
				bdi.processFinished("DESADV");
				headDtoService.transactionRollback(uuid);
				// The cause's message is preferred only when the exception itself has none; for
				// example, an exception with a null message whose cause says "Premature end of
				// file" stores that cause text as the head error.
				if (e.getMessage() == null && e.getCause() != null && e.getCause().getMessage() != null) {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getCause().getMessage(), uuid);
				} else {
					bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataConvert, e.getMessage(), uuid);
				}
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataConvert, e);
				return EInterchangeStatus.errorOnDataConvert;
			}
			// Parsing succeeded, so desadv is non-null from here on; the commit only closes the
			// transaction opened before parsing.
			headDtoService.transactionCommit(uuid);
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataConverted, uuid);
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.dataConverted, "Loading and converting XML finished");
			
			// we check, if an entry already exists with the same document number 			
			Query query = new Query(new LCompare.Equal("documentNumber", desadv.getDocumentNumber()));
			// Looks up any existing message with the same document number, without locking it.
			Collection<BID_DESADVMessageDto> results = messageDtoService.find(query, uuid, LockModeType.NONE);
			if (results.size() > 0) {
				BID_DESADVMessageDto dto = results.iterator().next();
				// Only the first match is checked; a match whose head entry is in any status other
				// than dataPersisted does not stop the import, so a second message with the same
				// number is stored.
				if (dto.getHeadEntry().getStatus() == EInterchangeStatus.dataPersisted) {
					log.info("processDESADVData end because message is already persisted");
					headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.alreadyPersisted, uuid);
					// then we delete the OSInterchangeHeadDto
					headDtoService.delete(headDto);
					SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.alreadyPersisted, "DESADV message with document number " + desadv.getDocumentNumber() + " already persisted");
					bdi.processFinished("DESADV");
					return EInterchangeStatus.alreadyPersisted;
				}
			}
			
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisting, uuid);

			// The whole received data will be persisted in the head entry.
			boolean payloadCreated = false;
			// Sizes use integer division: a 2,500-byte payload is reported as 2 kBytes, and
			// anything under 1,024 bytes as 0.
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisting, "going to persist " + (payload.length / 1024) + " kBytes of received data.");
			try {
				payloadCreated = bdi.createPayload(payload, headDto, uuid);
			} catch (Exception e) {
				bdi.processFinished("DESADV");
				// The head entry is marked errorOnRawDataPersist, while the monitor entry and the
				// return value use errorOnDataPersist.
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnRawDataPersist, e.getMessage(), uuid);
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist, e);
				return EInterchangeStatus.errorOnDataPersist;
			}

			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.rawDataPersisted, uuid);
			if (payloadCreated) {
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.rawDataPersisted, (payload.length / 1024) + " kBytes of received data persisted.");
			} else {				
				// When createPayload returns false, the head still moves to rawDataPersisted, but
				// the monitor entry is written with the headEntryCreated status.
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.headEntryCreated, (payload.length / 1024) + " kBytes of received data NOT persisted.");
			}

			log.info("Persisting start");
			headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisting, uuid);
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.dataPersisting, "Persisting start");

			// now we did the required conversion steps to have the data ready to persist
			headDtoService.transactionBegin(uuid);
			// Everything persisted inside this try belongs to one transaction, so any exception
			// rolls back the message and all of its items together.
			try {
				// all persisting happens here ...
				
				BID_DESADVMessageDto newMessageDto = new BID_DESADVMessageDto();
				newMessageDto.setCcid(ccid);
				newMessageDto.setProcessed(false);
				newMessageDto.setDocumentNumber(desadv.getDocumentNumber());
				// The document number and date are set on every message; the optional partner
				// blocks and later dates are copied only when present in the XML.
				newMessageDto.setDocumentDate(bdi.XMLCalendarToDate(desadv.getDocumentDate()));

				if (desadv.getSupplier() != null) {
					BID_B_SupplierDto newSupplierBeanDto = new BID_B_SupplierDto();
					newSupplierBeanDto.setPartnerId(bdi.bigDecimalToLong(desadv.getSupplier().getPartnerId()));
					if (desadv.getSupplier().getPartnerILN() != null) {
						newSupplierBeanDto.setPartnerILN(bdi.bigDecimalToLong(desadv.getSupplier().getPartnerILN()));
					}
					newMessageDto.setSupplier(newSupplierBeanDto);
				}

				if (desadv.getCustomer() != null) {
					BID_B_CustomerDto newCustomerBeanDto = new BID_B_CustomerDto();
					if (desadv.getCustomer().getPartnerId() != null) {
						newCustomerBeanDto.setPartnerId(bdi.bigDecimalToLong(desadv.getCustomer().getPartnerId()));
					}
					if (desadv.getCustomer().getPartnerILN() != null) {
						newCustomerBeanDto.setPartnerILN(bdi.bigDecimalToLong(desadv.getCustomer().getPartnerILN()));
					}
					if (desadv.getCustomer().getCustomerId() != null) {
						newCustomerBeanDto.setId(bdi.bigDecimalToLong(desadv.getCustomer().getCustomerId()));
					}
					newMessageDto.setCustomer(newCustomerBeanDto);
				}
				
				if (desadv.getSeller() != null) {
					BID_B_SellerDto newSellerBeanDto = new BID_B_SellerDto();
					newSellerBeanDto.setPartnerId(bdi.bigDecimalToLong(desadv.getSeller().getPartnerId()));
					if (desadv.getSeller().getPartnerILN() != null) {
						newSellerBeanDto.setPartnerILN(bdi.bigDecimalToLong(desadv.getSeller().getPartnerILN()));
					}
					newMessageDto.setSeller(newSellerBeanDto);
				}

				if (desadv.getShipFrom() != null) {
					BID_B_ShipFromDto newShipFromBeanDto = new BID_B_ShipFromDto();
					newShipFromBeanDto.setPartnerId(bdi.bigDecimalToLong(desadv.getShipFrom().getPartnerId()));
					if (desadv.getShipFrom().getPartnerILN() != null) {
						newShipFromBeanDto.setPartnerILN(bdi.bigDecimalToLong(desadv.getShipFrom().getPartnerILN()));
					}
					newMessageDto.setShipFrom(newShipFromBeanDto);
				}

				CTShipTo shipTo = desadv.getShipTo();
				if (shipTo != null) {
					BID_B_ShipToDto newShipToBeanDto = new BID_B_ShipToDto();
					if (shipTo.getPartnerId() != null) {
						newShipToBeanDto.setPartnerId(bdi.bigDecimalToLong(shipTo.getPartnerId()));
					}
					if (shipTo.getPartnerILN() != null) {
						newShipToBeanDto.setPartnerILN(bdi.bigDecimalToLong(shipTo.getPartnerILN()));
					}
					if (shipTo.getName1() != null) {
						newShipToBeanDto.setName1(shipTo.getName1());
					}
					if (shipTo.getName2() != null) {
						newShipToBeanDto.setName2(shipTo.getName2());
					}
					if (shipTo.getStreet() != null) {
						newShipToBeanDto.setStreet(shipTo.getStreet());
					}
					if (shipTo.getCountryCode() != null) {
						newShipToBeanDto.setCountryCode(shipTo.getCountryCode());
					}
					if (shipTo.getPostalCode() != null) {
						newShipToBeanDto.setPostalCode(shipTo.getPostalCode());
					}
					if (shipTo.getCity() != null) {
						newShipToBeanDto.setCity(shipTo.getCity());
					}
					newMessageDto.setShipTo(newShipToBeanDto);
				}
				
				if (desadv.getShipmentMode() != null) {
					newMessageDto.setShipmentMode(desadv.getShipmentMode());
				}
				if (desadv.getDeliveryCondition() != null) {
					newMessageDto.setDeliveryCondition(desadv.getDeliveryCondition());
				}
				if (desadv.getDespatchDate() != null) {
					newMessageDto.setDespatchDate(bdi.XMLCalendarToDate(desadv.getDespatchDate()));
				}
				if (desadv.getDeliveryDate() != null) {
					newMessageDto.setDeliveryDate(bdi.XMLCalendarToDate(desadv.getDeliveryDate()));
				}
				
				// set the HeadEntry (Header Data)
				newMessageDto.setHeadEntry(headDto);
				// The message is persisted before any child, and each child is linked to this
				// instance before its own persist, so parents are always stored ahead of the rows
				// that point to them.
				messageDtoService.persist(newMessageDto, uuid, LockModeType.NONE);

				// now for the reference list
				for (CTReferenceList referenceListItem : desadv.getReferenceList()) {

					// These references come from the message header and are linked through
					// setMessage; item-level references of the same DTO type are linked through
					// setAdviceItem further down.
					BID_DESADVReferenceListItemDto newReferenceDto = new BID_DESADVReferenceListItemDto();
					newReferenceDto.setCcid(ccid);
					newReferenceDto.setProcessed(false);
					if (referenceListItem.getReferenceCode() != null) {
						newReferenceDto.setReferenceCode(referenceListItem.getReferenceCode());
					}
					newReferenceDto.setReferenceNumber(referenceListItem.getReferenceNumber());
					if (referenceListItem.getReferenceDate() != null) {
						newReferenceDto.setReferenceDate(bdi.XMLCalendarToDate(referenceListItem.getReferenceDate()));
					}
					if (referenceListItem.getItemNumber() != null) {
						newReferenceDto.setItemNumber(bdi.bigDecimalToLong(referenceListItem.getItemNumber()));
					}
					newReferenceDto.setMessage(newMessageDto);
					referenceListItemDtoService.persist(newReferenceDto, uuid, LockModeType.NONE);
				}

				// now for the despatch advice items
				for (CTDespatchAdviceItem despatchAdviceItem : desadv.getDespatchAdviceItem()) {

					// One despatch advice item DTO is made per XML item, and it is persisted
					// before its object identities, references and order texts are created.
					BID_DESADVDespatchAdviceItemDto newItemDto = new BID_DESADVDespatchAdviceItemDto();
					newItemDto.setCcid(ccid);
					newItemDto.setProcessed(false);
					if (despatchAdviceItem.getItemNumber() != null) {
						newItemDto.setItemNumber(bdi.bigDecimalToLong(despatchAdviceItem.getItemNumber()));
					}
					if (despatchAdviceItem.getSuperiorItemNumber() != null) {
						newItemDto.setSuperiorItemNumber(bdi.bigDecimalToLong(despatchAdviceItem.getSuperiorItemNumber()));
					}
					if (despatchAdviceItem.getSellerProductId() != null) {
						newItemDto.setSellerProductId(despatchAdviceItem.getSellerProductId());
					}
					if (despatchAdviceItem.getProductDescription1() != null) {
						newItemDto.setProductDescription1(despatchAdviceItem.getProductDescription1());
					}
					if (despatchAdviceItem.getProductDescription2() != null) {
						newItemDto.setProductDescription2(despatchAdviceItem.getProductDescription2());
					}
					if (despatchAdviceItem.getCPC() != null) {
						// The CPC value is stored in its toString form, because the DTO field
						// takes a string.
						newItemDto.setCpc(despatchAdviceItem.getCPC().toString());
					}
					if (despatchAdviceItem.getEANCode() != null) {
						newItemDto.setEanCode(despatchAdviceItem.getEANCode());
					}
					if (despatchAdviceItem.getManufacturerProductCode() != null) {
						newItemDto.setManufacturerProductCode(despatchAdviceItem.getManufacturerProductCode());
					}
					newItemDto.setDeliveryQuantity(despatchAdviceItem.getDeliveryQuantity());
					if (despatchAdviceItem.getUnitCode() != null) {
						newItemDto.setUnitCode(despatchAdviceItem.getUnitCode());
					}
					if (despatchAdviceItem.getNetPrice() != null) {
						newItemDto.setNetPrice(despatchAdviceItem.getNetPrice());
					}
					if (despatchAdviceItem.getPriceRSP() != null) {
						newItemDto.setPriceRSP(despatchAdviceItem.getPriceRSP());
					}
					if (despatchAdviceItem.getBonusCode() != null) {
						newItemDto.setBonusCode(despatchAdviceItem.getBonusCode());
					}
					newItemDto.setMessage(newMessageDto);
					itemDtoService.persist(newItemDto, uuid, LockModeType.NONE);

					// Each object identity becomes its own row linked to the current item,
					// carrying the number and qualifier unchanged.
					for (CTObjectIdentity objectIdentity : despatchAdviceItem.getObjectIdentity()) {

						BID_DESADVObjectIdentityItemDto newObjectIdentityDto = new BID_DESADVObjectIdentityItemDto();
						newObjectIdentityDto.setCcid(ccid);
						newObjectIdentityDto.setProcessed(false);
						newObjectIdentityDto.setIdentityNumber(objectIdentity.getIdentityNumber());
						newObjectIdentityDto.setIdentityQualifier(objectIdentity.getIdentityQualifier());
						newObjectIdentityDto.setDespatchAdviceItem(newItemDto);
						objectIdentityDtoService.persist(newObjectIdentityDto, uuid, LockModeType.NONE);

					}

					for (CTReferenceList reference : despatchAdviceItem.getReferenceList()) {

						// These are item-level references; they differ from the header references
						// only in being linked to the item instead of the message.
						BID_DESADVReferenceListItemDto newReferenceDto = new BID_DESADVReferenceListItemDto();
						newReferenceDto.setCcid(ccid);
						newReferenceDto.setProcessed(false);
						if (reference.getReferenceCode() != null) {
							newReferenceDto.setReferenceCode(reference.getReferenceCode());
						}
						newReferenceDto.setReferenceNumber(reference.getReferenceNumber());
						if (reference.getReferenceDate() != null) {
							newReferenceDto.setReferenceDate(bdi.XMLCalendarToDate(reference.getReferenceDate()));
						}
						if (reference.getItemNumber() != null) {
							newReferenceDto.setItemNumber(bdi.bigDecimalToLong(reference.getItemNumber()));
						}
						newReferenceDto.setAdviceItem(newItemDto);
						referenceListItemDtoService.persist(newReferenceDto, uuid, LockModeType.NONE);

					}

					for (CTOrderText orderText : despatchAdviceItem.getOrderText()) {

						for (String orderTextLine : orderText.getTextLine()) {

							// One row is stored per text line, each repeating the block's
							// qualifier; an order text with one qualifier and three lines gives
							// three rows that share that qualifier.
							BID_DESADVOrderTextItemDto newOrderTextDto = new BID_DESADVOrderTextItemDto();
							newOrderTextDto.setCcid(ccid);
							newOrderTextDto.setProcessed(false);
							newOrderTextDto.setTextQualifier(orderText.getTextQualifier());
							newOrderTextDto.setTextLine(orderTextLine);
							newOrderTextDto.setDespatchAdviceItem(newItemDto);
							orderTextItemDtoService.persist(newOrderTextDto, uuid, LockModeType.NONE);

						}

					}

				}

				// The commit comes only after all children of all items have been persisted, and
				// the head moves to dataPersisted only after the commit succeeds.
				headDtoService.transactionCommit(uuid);
				log.info("Persisting complete");
				headDto = bdi.setOSInterchangeHeadStatus(headDto, EInterchangeStatus.dataPersisted, uuid);
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.dataPersisted, "Persisting complete");
			} catch (Exception ex) {
				bdi.processFinished("DESADV");
				// The rollback discards every DTO persisted in this transaction; the raw payload
				// was stored before the transaction began and is not part of it.
				headDtoService.transactionRollback(uuid);
				bdi.setOSInterchangeHeadError(headDto, EInterchangeStatus.errorOnDataPersist, ex.getMessage(), uuid);
				SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataPersist, ex);
				return EInterchangeStatus.errorOnDataPersist;
			}
			log.info("processDESADVData end");
			bdi.processFinished("DESADV");
			return EInterchangeStatus.dataPersisted;

		} catch (Exception e) {
			// Catches anything thrown outside the inner try blocks, such as a failure in a status
			// update, and reports it as unhandledException.
			bdi.processFinished("DESADV");
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.unhandledException, e);
			return EInterchangeStatus.unhandledException;
		}
	}
	
	/**
	 * Imports every DESADV file from the configured local directory and returns true only if each
	 * matching file ended as dataPersisted or alreadyPersisted; a directory with no matching files
	 * gives true.
	 */
	public static boolean getDESADVLocalFiles(IBusinessDataInterchange bdi) {
		// get HeadEntry Service
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		// A single random UUID is created for this run and passed for every file it handles.
		Object uuid = UUID.randomUUID();
		boolean successful = true;
		try {
			String dir = net.pelnono.app.bdi.ex.webservice.SystemService.getFTPLocalDir();
			File folder = new File(dir);
			// listFiles returns null when the path is not a readable directory; the loop then
			// throws NullPointerException, which the catch below turns into false.
			for (File file : folder.listFiles()) {
				String path = file.getAbsolutePath();
				String fileNameUpperCase = path.toUpperCase();
				// The whole absolute path is upper-cased before the suffix test, so a file named
				// "x_desadv.xml" matches as well.
				if (fileNameUpperCase.endsWith("DESADV.XML")) {
					EInterchangeStatus result = doGetDESADVLocalFile(uuid, path, bdi);
					// A failed file only clears the success flag; the loop goes on with the
					// remaining files.
					if ((result != EInterchangeStatus.dataPersisted) && (result != EInterchangeStatus.alreadyPersisted)) {
						successful = false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		}
		return successful;
	}

	/**
	 * Logs in to FTP with the stored access data, imports every DESADV file from the download
	 * directory, and logs out again on every path.
	 */
	public static boolean getDESADVFTPFiles(IBusinessDataInterchange bdi) {
		// get HeadEntry Service
		DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		Object uuid = UUID.randomUUID();
		boolean successful = true;
		try {
			// The access data must be loaded before the URL, user name and password getters are
			// read for the login.
			bdi.loadGarmebexAccessData();
			bdi.loginFTP(bdi.getGarmebexFTPURL(), bdi.getGarmebexFTPUsername(), bdi.getGarmebexFTPPassword());

			bdi.setFTPDirectory(bdi.getGarmebexFTPV2Down());

			// handle all received files
			List<String> files = bdi.listFTPFiles();
			if (files != null) {
				for (String filename : files) {
					// This test is case-sensitive, unlike the local variant, so only names ending
					// in upper-case "DESADV.XML" are imported.
					if (filename.endsWith("DESADV.XML")) {

						EInterchangeStatus result = doGetDESADVFTPFile(uuid, filename, bdi);

						if ((result != EInterchangeStatus.dataPersisted) && (result != EInterchangeStatus.alreadyPersisted)) {
							successful = false;
						}

					}
				}			
			} else {
				// A null file list counts as a failure, but the finally block still logs out.
				return false;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			SystemService.writeMonitorEntry("DESADV", ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return false;
		} finally {
			try {
				// A failure during logout is only printed, so it never changes the result already
				// decided above.
				bdi.logoutFTP();
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		return successful;
	}

}
