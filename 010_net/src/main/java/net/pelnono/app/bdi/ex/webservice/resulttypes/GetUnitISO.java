/*
 * Loads the full list of unit codes and descriptions and stores each entry as a BID_UnitISODto.
 * Every run is a single COMPLETE request with no journal lookup, delta or fallback. getUnitISOs
 * returns true only when getDataForResultType reports dataPersisted, and an exception is logged
 * and mapped to unhandledException.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_UnitISODto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.unitiso.UnitISO;
import net.pelnono.app.bdi.ex.webservice.entities.unitiso.UnitISOEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetUnitISO {
	private static Logger log = LoggerFactory.getLogger(GetUnitISO.class.getName());

	private static EInterchangeStatus doGetUnitISOs(IBusinessDataInterchange bdi) {

		try {
			log.info("doGetUnitISOs begin");

			String requestURL = "/api/v1.0/UnitISO";

			IDTOService<BID_UnitISODto> dtoService = DtoServiceAccess.getService(BID_UnitISODto.class);

			// UnitISO.class is the result type the response is read into, and the callback casts
			// each of its entries to UnitISOEntry.
			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/UnitISO", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "UNITISO", UnitISO.class, dtoService, (entry, headDto,
							uuid) -> {

						UnitISOEntry e1 = (UnitISOEntry) entry;
						BID_UnitISODto newDto = new BID_UnitISODto();

						// This is repeated for every entry and turns off event notifications on
						// the shared DTO service.
						dtoService.setSendEventNotifications(false);

						// set mandatory fields
						newDto.setHeadEntry(headDto);
						// The ccid comes from the head entry, so all rows of one run share it.
						newDto.setCcid(headDto.getCcid());

						// add value mapping here
						// only change type INSERTORUPDATE for importinterface
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						// Because the change type is fixed, this pull never produces DELETE rows.
						newDto.setProcessed(false);

						// Both values are copied without null checks, so a missing code or
						// description is stored as null.
						newDto.setUnitCode(e1.UnitCode);
						newDto.setUnitDescription(e1.UnitDescription);

						return newDto;
					});
			log.info("doGetUnitISOs end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}

	}

	// 2. Trigger new endpoint and data pull
	public static boolean getUnitISOs(IBusinessDataInterchange bdi) {

		EInterchangeStatus result;

		result = doGetUnitISOs(bdi);
		if (result == EInterchangeStatus.dataPersisted)
			return true;
		return false;
	}
}
