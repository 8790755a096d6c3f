/*
 * Requests the complete goods sector list in GZIP form and builds a BID_GoodsSectorDto, marked
 * INSERTORUPDATE and unprocessed, from each entry. getGoodsSectors delegates to doGetGoodsSectors,
 * which supplies bdi.getDataForResultType with the endpoint path, journal key "GOODSSECTOR",
 * GoodsSectors result class, DTO service and a mapping lambda. No delta variant exists for this
 * type. Caught exceptions are logged via bdi and returned as unhandledException, and the public
 * method maps only dataPersisted to true.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsSectorDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.goodssector.GoodsSectorEntry;
import net.pelnono.app.bdi.ex.webservice.entities.goodssector.GoodsSectors;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetGoodsSectors {
	private static Logger log = LoggerFactory.getLogger(GetGoodsSectors.class.getName());

	/**
	 * fill goods sectors
	 *
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus doGetGoodsSectors(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetGoodsSectors begin");

			String requestURL = "/api/v1.0/GoodsSector";

			// Looked up before the call so the lambda can capture it and disable event
			// notifications on it.
			IDTOService<BID_GoodsSectorDto> dtoService = DtoServiceAccess.getService(BID_GoodsSectorDto.class);

			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/GoodsSector", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "GOODSSECTOR", GoodsSectors.class, dtoService, (entry, headDto, uuid) -> {
				// The cast assumes GoodsSectors yields GoodsSectorEntry objects; anything else
				// throws ClassCastException.
				GoodsSectorEntry e = (GoodsSectorEntry) entry;

				BID_GoodsSectorDto newDto = new BID_GoodsSectorDto();

				dtoService.setSendEventNotifications(false);
				
				// set head
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
					
				// always INSERTORUPDATE
				newDto.setChangeType(EChangeType.INSERTORUPDATE);
				newDto.setProcessed(false);

				// set data
				newDto.setGoodsSectorCode(e.GoodsSectorCode);
				newDto.setGoodsSectorDescription(e.GoodsSectorDescription);

				return newDto;
			});

			log.info("doGetGoodsSectors end");
			return result;

		} catch (Exception e) {
			// The status replaces the exception, so getGoodsSectors sees false rather than a
			// thrown error.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill goods sectors
	 *
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getGoodsSectors(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetGoodsSectors(bdi);

		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}

		return false;
	}
}
