/*
 * Loads supplier flags from the "/api/v1.0/SupplierFlag" endpoint through
 * bdi.getDataForResultType. A callback turns each received SupplierFlagEntry into a new
 * BID_SupplierFlagDto, and the public method reduces the resulting status to a boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierflag.SupplierFlagEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierflag.SupplierFlags;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierFlags {

	private static Logger log = LoggerFactory.getLogger(GetSupplierFlags.class
			.getName());

	/**
	 * Requests a complete, GZIP-format load under result type "SUPPLIERFLAG", read as
	 * SupplierFlags. The lambda gets an entry, the head DTO and uuid, and returns the DTO to store
	 * for that entry.
	 */
	private static EInterchangeStatus doGetSupplierFlags(
			IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierFlags begin");

			String requestURL = "/api/v1.0/SupplierFlag";

			// create DTO-Service
			IDTOService<BID_SupplierFlagDto> dtoService = DtoServiceAccess
					.getService(BID_SupplierFlagDto.class);

			// load and persist data using a callback which maps the entities to DTOs and create a
			// new DTO
			EInterchangeStatus result = bdi
					.getDataForResultType(
							requestURL,
							ERequestType.COMPLETE,
							EOriginFormat.GZIP,
							"SUPPLIERFLAG",
							SupplierFlags.class,
							dtoService,
							(entry, headDto, uuid) -> {
								SupplierFlagEntry e1 = (SupplierFlagEntry) entry;
								// create new DTO
								BID_SupplierFlagDto newDto = new BID_SupplierFlagDto();
								// This switches off event notifications on the service passed to
								// the loader, once per mapped entry. Nothing in this method turns
								// them back on.
								dtoService.setSendEventNotifications(false);
								newDto.setHeadEntry(headDto);
								// Each row copies the head's ccid and starts as INSERTORUPDATE and
								// unprocessed.
								newDto.setCcid(headDto.getCcid());
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
								newDto.setProcessed(false);
								newDto.setSupplierId(e1.SupplierId);
								newDto.setSupplierFlagCode(e1.SupplierFlagCode);
								newDto.setSupplierFlagDescription(e1.SupplierFlagDescription);
								// The entry's ValidFrom and ValidTo are copied as they arrive into
								// the validFromDate and validToDate fields.
								newDto.setValidFromDate(e1.ValidFrom);
								newDto.setValidToDate(e1.ValidTo);

								return newDto;
							});
			log.info("doGetSupplierFlags end");
			return result;
		} catch (Exception e) {
			// An exception from the loader or the callback is logged and turned into
			// unhandledException, so the caller never sees it thrown.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getSupplierFlags(IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = doGetSupplierFlags(bdi);
		// Only dataPersisted yields true. Any other status, including unhandledException from the
		// catch above, yields false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}

}
