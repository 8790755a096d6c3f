/*
 * Downloads product unit EAN codes, either all of them or only the changes, and maps each received
 * entry onto a new unprocessed BID_ProductUnitEANDto carrying CPC, unit code and EAN, which the
 * callback returns to getDataForResultType. getProductUnitEANs asks for a delta only when a
 * complete download is not forced and an earlier PRODUCTUNITEAN run succeeded. It repeats the
 * request as a complete download when the delta reports needsCompleteDownload, and it returns true
 * only for dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productunitean.ProductUnitEANEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productunitean.ProductUnitsEAN;
import net.pelnono.app.bdi.ex.webservice.entities.productunitean.ProductUnitsEANDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetProductUnitEANs {

	private static Logger log = LoggerFactory.getLogger(GetProductUnitEANs.class.getName());

	/**
	 * COMPLETE selects the full endpoint and ProductUnitsEAN, and every other request type selects
	 * the delta endpoint and ProductUnitsEANDelta. Any exception reaching this method is logged
	 * and yields unhandledException.
	 */
	private static EInterchangeStatus doGetProductUnitEANs(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductUnitEANs begin with request type " + requestType);

			String requestURL;
			Class<?> clazz;
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/ProductUnitEAN";
				clazz = ProductUnitsEAN.class;
			} else {
				requestURL = "/api/v1.0/ProductUnitEANDelta";
				clazz = ProductUnitsEANDelta.class;
			}

			IDTOService<BID_ProductUnitEANDto> dtoService = DtoServiceAccess.getService(BID_ProductUnitEANDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"PRODUCTUNITEAN", clazz, dtoService, (entry, headDto, uuid) -> {
						ProductUnitEANEntry e = (ProductUnitEANEntry) entry;

						BID_ProductUnitEANDto newDto = new BID_ProductUnitEANDto();

						dtoService.setSendEventNotifications(false);

						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());

						// A null change code is read as insert-or-update, "I/U" and "D" map to
						// their change types, and any other code throws a RuntimeException that
						// fails the entry.
						if (e.ChangeType != null) {
							if ("I/U".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
							} else if ("D".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.DELETE);
							} else {
								throw new RuntimeException("Invalid change type given: " + e.ChangeType);
							}
						} else {
							newDto.setChangeType(EChangeType.INSERTORUPDATE);
						}

						newDto.setProcessed(Boolean.valueOf(false));
						newDto.setCpc(e.CPC);
						newDto.setUnitCode(e.UnitCode);
						newDto.setEan(e.EAN);

						return newDto;
					});

			log.info("doGetProductUnitEANs end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
		}
		return EInterchangeStatus.unhandledException;
	}

	public static boolean getProductUnitEANs(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		if (alwaysComplete) {
			{
				EInterchangeStatus result = doGetProductUnitEANs(ERequestType.COMPLETE, bdi);
				if (result == EInterchangeStatus.dataPersisted) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			// Without an earlier successful PRODUCTUNITEAN journal entry there is nothing to build
			// a delta on, so the complete list is fetched.
			OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("PRODUCTUNITEAN", null);
			if (lastrequestDto == null) {
				EInterchangeStatus result = doGetProductUnitEANs(ERequestType.COMPLETE, bdi);
				if (result == EInterchangeStatus.dataPersisted) {
					return true;
				} else {
					return false;
				}
			} else {
				EInterchangeStatus result = doGetProductUnitEANs(ERequestType.DELTA, bdi);
				// needsCompleteDownload from the delta triggers one complete download, whose
				// status then decides the result; other delta statuses except dataPersisted end in
				// false.
				if (result == EInterchangeStatus.needsCompleteDownload) {
					result = doGetProductUnitEANs(ERequestType.COMPLETE, bdi);
					if (result == EInterchangeStatus.dataPersisted) {
						return true;
					} else {
						return false;
					}
				} else if (result == EInterchangeStatus.dataPersisted) {
					return true;
				}
			}
		}

		return false;
	}

}
