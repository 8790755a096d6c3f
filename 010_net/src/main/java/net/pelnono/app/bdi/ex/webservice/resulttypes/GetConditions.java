/*
 * Downloads all condition entries from the "/api/v1.0/Condition" endpoint as a complete,
 * GZIP-format request through bdi.getDataForResultType under result type "CONDITION". That method
 * invokes the callback once per entry to build a BID_ConditionDto, and getConditions reduces the
 * resulting status to a boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ConditionDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.condition.ConditionEntry;
import net.pelnono.app.bdi.ex.webservice.entities.condition.Conditions;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetConditions {

	private static Logger log = LoggerFactory.getLogger(GetConditions.class.getName());
	
	private static EInterchangeStatus doGetConditions(IBusinessDataInterchange bdi) {

		try {
			log.info("doGetConditions begin");
			String requestURL = "/api/v1.0/Condition";

			IDTOService<BID_ConditionDto> dtoService = DtoServiceAccess.getService(BID_ConditionDto.class);
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,
					"CONDITION", Conditions.class, dtoService,
					(entry, headDto, uuid) -> {
						ConditionEntry conditionEntry = (ConditionEntry) entry;
						
						BID_ConditionDto newDto = new BID_ConditionDto();
						// Event notifications are switched off on the shared service again for
						// every entry, before the DTO is populated.
						dtoService.setSendEventNotifications(false);
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						newDto.setConditionCode(conditionEntry.ConditionCode);
						newDto.setConditionDescription(conditionEntry.ConditionDescription);
						newDto.setConditionTypeCode(conditionEntry.ConditionTypeCode);
						
						return newDto;
					});
			log.info("doGetConditions end");
			return result;
			
	
		} catch (Exception e) {
			// Exceptions from the service lookup or from getDataForResultType are logged through
			// bdi and mapped to unhandledException.
			bdi.logStacktrace(e);			
			return EInterchangeStatus.unhandledException;
		}
	}
	
	/**
	 * Only dataPersisted counts as success here, and any other status, including errors, yields
	 * false.
	 */
	public static boolean getConditions(IBusinessDataInterchange bdi) {
		EInterchangeStatus result;

		result = doGetConditions(bdi);
		
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
