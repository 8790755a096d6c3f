/*
 * Downloads supplier master data and maps each received entry to a BID_SupplierDto. getSuppliers
 * chooses COMPLETE when forced or when no successful SUPPLIER journal entry exists, and DELTA
 * otherwise. It repeats a DELTA as COMPLETE when told needsCompleteDownload, and returns true only
 * for dataPersisted. doGetSuppliers selects the endpoint and result class and lets
 * getDataForResultType run the transfer with the mapping callback.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplier.SupplierEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplier.Suppliers;
import net.pelnono.app.bdi.ex.webservice.entities.supplier.SuppliersDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSuppliers {
	private static Logger log = LoggerFactory.getLogger(GetSuppliers.class.getName());

	/**
	 * Exceptions from setup or from getDataForResultType are logged via bdi.logStacktrace and come
	 * back as unhandledException rather than propagating.
	 */
	private static EInterchangeStatus doGetSuppliers(ERequestType requestType, IBusinessDataInterchange bdi) {

		try {
			log.info("getSuppliers begin with request type " + requestType);

			String requestURL = "";
			Class<?> clazz;

			// Anything other than COMPLETE, DELTA included, uses the delta endpoint and
			// SuppliersDelta.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/Supplier";
				clazz = Suppliers.class;
			} else {
				requestURL = "/api/v1.0/SupplierDelta";
				clazz = SuppliersDelta.class;
			}

			IDTOService<BID_SupplierDto> dtoService = DtoServiceAccess.getService(BID_SupplierDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"SUPPLIER", clazz, dtoService, (entry, headDto,
							uuid) -> {

						SupplierEntry e1 = (SupplierEntry) entry;
						BID_SupplierDto newDto = new BID_SupplierDto();

						// This is repeated for every mapped entry and turns off event
						// notifications on the shared DTO service.
						dtoService.setSendEventNotifications(false);

						// set mandatory fields
						newDto.setHeadEntry(headDto);
						// The ccid is copied from the head entry, so every row of one run carries
						// the same value.
						newDto.setCcid(headDto.getCcid());

						// add value mapping here
						if (e1.ChangeType != null) {
							// An unknown code such as "X" throws with the value in the message,
							// while a missing code defaults to INSERTORUPDATE.
							if ("I/U".equals(e1.ChangeType))
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
							else if ("D".equals(e1.ChangeType))
								newDto.setChangeType(EChangeType.DELETE);
							else
								throw new RuntimeException("Invalid change type given: " + e1.ChangeType);
						} else
							newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);

						// Apart from the numeric ids, fields are copied without null checks, so
						// missing source values arrive as null.
						if (e1.SupplierId != null)
							newDto.setSupplierId(e1.SupplierId.longValue());
						// Like SupplierId, the GLN is unboxed to long only when present, since
						// longValue on null would throw NullPointerException.
						if (e1.SupplierGLN != null)
							newDto.setSupplierGLN(e1.SupplierGLN.longValue());
						newDto.setName1(e1.Name1);
						newDto.setName2(e1.Name2);
						newDto.setStreet(e1.Street);
						newDto.setPoBox(e1.PoBox);
						newDto.setCountryCode(e1.CountryCode);
						newDto.setPostalCode(e1.PostalCode);
						newDto.setPostalCodePoBox(e1.PostalCodePoBox);
						newDto.setCity(e1.City);
						newDto.setOrderableFlag(e1.OrderableFlag);

						return newDto;
					});
			log.info("getSuppliers end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}

	}

	// 2. Trigger new endpoint and data pull
	public static boolean getSuppliers(boolean alwaysComplete, IBusinessDataInterchange bdi) {

		// Forcing a complete pull bypasses the journal lookup entirely.
		if (alwaysComplete) {
			EInterchangeStatus result;
			result = doGetSuppliers(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted)
				return true;
			return false;
		}

		// find last Interchange of type, if null get COMPLETE
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("SUPPLIER", null);
		// The lookup result is only tested for null; its contents are not used.
		if (lastrequestDto == null) {
			EInterchangeStatus result;
			result = doGetSuppliers(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted)
				return true;
			return false;
		}

		// Pull delta
		EInterchangeStatus result;
		result = doGetSuppliers(ERequestType.DELTA, bdi);
		// After needsCompleteDownload, one COMPLETE pull follows and its status decides the return
		// value.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			result = doGetSuppliers(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		} else if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
