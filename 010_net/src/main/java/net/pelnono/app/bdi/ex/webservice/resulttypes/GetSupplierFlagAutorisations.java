/*
 * Loads supplier flag authorisations from the "/api/v1.0/SupplierFlagAuthorisation" endpoint
 * through bdi.getDataForResultType. A callback maps each received entry to a new
 * BID_SupplierFlagAuthorisationDto, and the public method reduces the final status to a boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierflagauthorisation.SupplierFlagAuthorisationEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierflagauthorisation.SupplierFlagAuthorisations;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierFlagAutorisations {

	private static Logger log = LoggerFactory
			.getLogger(GetSupplierFlagAutorisations.class.getName());

	/**
	 * Requests a complete, GZIP-format load under result type "SUPPLIERFLAGAUTHORISATION", read as
	 * SupplierFlagAuthorisations. The lambda gets an entry, the current head DTO and uuid, and
	 * returns the new DTO built from them.
	 */
	private static EInterchangeStatus doGetSupplierFlagAuthorisations(
			IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierFlagAuthorisations begin");

			String requestURL = "/api/v1.0/SupplierFlagAuthorisation";

			// create DTO-Service
			IDTOService<BID_SupplierFlagAuthorisationDto> dtoService = DtoServiceAccess
					.getService(BID_SupplierFlagAuthorisationDto.class);

			// load and persist data using a callback which maps the entities to DTOs and create a
			// new DTO
			EInterchangeStatus result = bdi
					.getDataForResultType(
							requestURL,
							ERequestType.COMPLETE,
							EOriginFormat.GZIP,
							"SUPPLIERFLAGAUTHORISATION",
							SupplierFlagAuthorisations.class,
							dtoService,
							(entry, headDto, uuid) -> {
								SupplierFlagAuthorisationEntry e1 = (SupplierFlagAuthorisationEntry) entry;
								// create new DTO
								BID_SupplierFlagAuthorisationDto newDto = new BID_SupplierFlagAuthorisationDto();
								// Event notifications are switched off on the same dtoService that
								// was handed to the loader. This is repeated for every mapped
								// entry, and nothing here switches them back on.
								dtoService.setSendEventNotifications(false);
								newDto.setHeadEntry(headDto);
								// Each row takes its ccid from the head entry and is marked
								// INSERTORUPDATE and unprocessed.
								newDto.setCcid(headDto.getCcid());
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
								newDto.setProcessed(false);
								newDto.setCustomerId(e1.CustomerId);
								newDto.setCustomerGLN(e1.CustomerGLN);
								newDto.setSupplierId(e1.SupplierId);
								newDto.setSupplierFlagCode(e1.SupplierFlagCode);
								newDto.setFlagTypeCode(e1.FlagTypeCode);

								return newDto;
							});
			log.info("doGetSupplierFlagAuthorisations end");
			return result;
		} catch (Exception e) {
			// Any exception, including one raised inside the loader, is logged and reported as
			// unhandledException rather than rethrown.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getSupplierFlagAuthorisations(
			IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = doGetSupplierFlagAuthorisations(bdi);
		// Only dataPersisted counts as success. Every other status, including unhandledException,
		// gives false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}

}
