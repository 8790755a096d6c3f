/*
 * Downloads supplier product flags through the shared business data interchange and maps each
 * received entry to a product flag DTO. The download is either the complete set or a delta.
 * getSupplierProductFlags chooses the request type from the alwaysComplete switch and from whether
 * a successful journal entry exists for the SUPPLIERPRODUCTFLAG key, and it may fall back from a
 * delta to a complete download. doGetSupplierProductFlags selects the endpoint and target class
 * for that request type and supplies the mapping lambda.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag.SupplierProductFlagEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag.SupplierProductFlags;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag.SupplierProductFlagsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierProductFlags {
	private static Logger log = LoggerFactory.getLogger(GetSupplierProductFlags.class.getName());

	/**
	 * Any request type other than COMPLETE uses the delta endpoint with SupplierProductFlagsDelta
	 * as the target class. Exceptions that escape are logged through bdi and returned as
	 * unhandledException.
	 */
	private static EInterchangeStatus doGetSupplierProductFlags(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierProductFlags begin with request type "+requestType);
			String requestURL;
			Class<?> clazz;
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/SupplierProductFlag";
				clazz = SupplierProductFlags.class;
			} else {
				requestURL = "/api/v1.0/SupplierProductFlagDelta";
				clazz = SupplierProductFlagsDelta.class;
			}
			IDTOService<BID_SupplierProductFlagDto> dtoService = DtoServiceAccess.getService(BID_SupplierProductFlagDto.class);
			// "SUPPLIERPRODUCTFLAG" here and in the journal lookup in getSupplierProductFlags name
			// the same result type, so the two literals must stay identical.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP, "SUPPLIERPRODUCTFLAG", clazz, dtoService, (entry, headDto, uuid) -> {
				SupplierProductFlagEntry flagEntry = (SupplierProductFlagEntry) entry;
				BID_SupplierProductFlagDto newDto = new BID_SupplierProductFlagDto();
				dtoService.setSendEventNotifications(false);
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
				// The change type is mapped as follows: "I/U" becomes INSERTORUPDATE, "D" becomes
				// DELETE, and a null value defaults to INSERTORUPDATE. Any other value, for
				// example "X", throws a RuntimeException from the mapper.
				if (flagEntry.ChangeType != null) {
					if ("I/U".equals(flagEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
					} else if ("D".equals(flagEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.DELETE);
					} else {
						throw new RuntimeException("Invalid change type given: "+flagEntry.ChangeType);
					}
				} else {
					newDto.setChangeType(EChangeType.INSERTORUPDATE);
				}
				newDto.setProcessed(false);
				// An entry with a null SupplierId throws a NullPointerException here when it is
				// unboxed.
				newDto.setSupplierId(flagEntry.SupplierId.longValue());
				newDto.setSupplierProductId(flagEntry.SupplierProductId);
				newDto.setSupplierFlagCode(flagEntry.SupplierFlagCode);
				newDto.setFlagTypeCode(flagEntry.FlagTypeCode);
				return newDto;
			});

			log.info("doGetSupplierProductFlags end");
			return result;		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * The request type is chosen in this order: alwaysComplete forces a complete download;
	 * otherwise, a missing successful journal entry also leads to a complete download; otherwise a
	 * delta is tried. The method returns true only if the attempt that decides the outcome reports
	 * dataPersisted.
	 */
	public static boolean getSupplierProductFlags(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		if (alwaysComplete) {
			if (doGetSupplierProductFlags(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("SUPPLIERPRODUCTFLAG", null);
		if (lastrequestDto == null) {
			if (doGetSupplierProductFlags(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		EInterchangeStatus result = doGetSupplierProductFlags(ERequestType.DELTA, bdi);
		// If the delta reports needsCompleteDownload, exactly one complete download is tried, and
		// its status decides the result. Any other delta status that is not dataPersisted returns
		// false without a retry.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			if (doGetSupplierProductFlags(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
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
