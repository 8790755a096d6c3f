/*
 * Loads supplier handling charges from the "/api/v1.0/SupplierHandlingCharge" endpoint through
 * bdi.getDataForResultType. A callback maps each SupplierHandlingChargeEntry to a new
 * BID_SupplierHandlingChargeDto, and the public method reports success only for a dataPersisted
 * result.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierhandlingcharge.SupplierHandlingChargeEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierhandlingcharge.SupplierHandlingCharges;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierHandlingCharges {

	private static Logger log = LoggerFactory
			.getLogger(GetSupplierHandlingCharges.class.getName());

	/**
	 * Requests a complete, GZIP-format load under result type "SUPPLIERHANDLINGCHARGE", read as
	 * SupplierHandlingCharges. The lambda receives an entry, the current head DTO and uuid, and
	 * returns a new DTO linked to that head.
	 */
	private static EInterchangeStatus doGetSupplierHandlingCharges(
			IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierHandlingCharges begin");

			String requestURL = "/api/v1.0/SupplierHandlingCharge";

			// create DTO-Service
			IDTOService<BID_SupplierHandlingChargeDto> dtoService = DtoServiceAccess
					.getService(BID_SupplierHandlingChargeDto.class);

			// load and persist data using a callback which maps the entities to DTOs and create a
			// new DTO
			EInterchangeStatus result = bdi
					.getDataForResultType(
							requestURL,
							ERequestType.COMPLETE,
							EOriginFormat.GZIP,
							"SUPPLIERHANDLINGCHARGE",
							SupplierHandlingCharges.class,
							dtoService,
							(entry, headDto, uuid) -> {
								SupplierHandlingChargeEntry e1 = (SupplierHandlingChargeEntry) entry;
								// create new DTO
								BID_SupplierHandlingChargeDto newDto = new BID_SupplierHandlingChargeDto();
								// Event notifications are disabled on the same service the loader
								// uses. The call repeats for each mapped entry and is never
								// reverted here.
								dtoService.setSendEventNotifications(false);
								newDto.setHeadEntry(headDto);
								// Each row takes ccid from the head entry, and is marked
								// INSERTORUPDATE and unprocessed.
								newDto.setCcid(headDto.getCcid());
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
								newDto.setProcessed(false);
								newDto.setSupplierId(e1.SupplierId);
								// The supplier id, order value and charge amount are copied from
								// the entry as they arrive.
								newDto.setOrderValue(e1.OrderValue);
								newDto.setChargeAmount(e1.ChargeAmount);

								return newDto;
							});
			log.info("doGetSupplierHandlingCharges end");
			return result;
		} catch (Exception e) {
			// Any exception from the load is logged and mapped to unhandledException instead of
			// being thrown to the caller.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getSupplierHandlingCharges(IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = doGetSupplierHandlingCharges(bdi);
		// Only dataPersisted returns true. All other statuses, including unhandledException,
		// return false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}

}
