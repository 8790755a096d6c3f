/*
 * Fetches all flag types as one GZIP-compressed complete result and turns each entry into a
 * BID_FlagTypeDto with change type INSERTORUPDATE and processed set to false. The public
 * getFlagTypes runs doGetFlagTypes, which passes the endpoint path, journal key "FLAGTYPE",
 * FlagTypes result class, DTO service and a mapping lambda to bdi.getDataForResultType. Exceptions
 * are logged through bdi and become unhandledException; the public method returns true only when
 * the status is dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_FlagTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.flagtype.FlagTypeEntry;
import net.pelnono.app.bdi.ex.webservice.entities.flagtype.FlagTypes;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetFlagTypes {
	private static Logger log = LoggerFactory.getLogger(GetFlagTypes.class.getName());

	/**
	 * fill flag types
	 *
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus doGetFlagTypes(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetFlagTypes begin");

			String requestURL = "/api/v1.0/FlagType";

			IDTOService<BID_FlagTypeDto> dtoService = DtoServiceAccess.getService(BID_FlagTypeDto.class);

			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/FlagType", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "FLAGTYPE", FlagTypes.class, dtoService, (entry, headDto, uuid) -> {
				FlagTypeEntry e = (FlagTypeEntry) entry;

				BID_FlagTypeDto newDto = new BID_FlagTypeDto();

				dtoService.setSendEventNotifications(false);
				
				// set head
				newDto.setHeadEntry(headDto);
				// Each DTO carries the head entry handed to the lambda and copies that head's
				// ccid.
				newDto.setCcid(headDto.getCcid());
					
				// always INSERTORUPDATE
				newDto.setChangeType(EChangeType.INSERTORUPDATE);
				newDto.setProcessed(false);

				// set data
				newDto.setFlagTypeCode(e.FlagTypeCode);
				newDto.setFlagTypeDescription(e.FlagTypeDescription);

				return newDto;
			});

			log.info("doGetFlagTypes end");
			return result;

		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill flag types
	 *
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getFlagTypes(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetFlagTypes(bdi);

		// unhandledException and every other non-persisted status give false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}

		return false;
	}
}
