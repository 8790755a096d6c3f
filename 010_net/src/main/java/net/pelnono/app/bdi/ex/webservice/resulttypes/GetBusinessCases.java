/*
 * Fetches the business-case list as a complete gzip download and turns each row into a new DTO
 * with the case code and description, marked insert-or-update and not yet processed. The worker
 * passes the path, the DTO service and a mapper to the interchange object and returns its status,
 * or unhandledException when an exception is thrown. The public method turns that status into a
 * boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_BusinessCaseDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.businesscase.BusinessCaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.businesscase.BusinessCases;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetBusinessCases {
	private static Logger log = LoggerFactory.getLogger(GetBusinessCases.class.getName());

	private static EInterchangeStatus doGetBusinessCases(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetBusinessCases begin");
			// The path is fixed and carries no customer part.
			String requestURL="/api/v1.0/BusinessCase";
			
			IDTOService<BID_BusinessCaseDto> dtoService = DtoServiceAccess.getService(BID_BusinessCaseDto.class);

			// The string BUSINESSCASE and the BusinessCases class go along with the path, and the
			// lambda maps each entry it receives to one DTO.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,"BUSINESSCASE", BusinessCases.class, dtoService, (entry, headDto, uuid) -> { 
						BusinessCaseEntry e = (BusinessCaseEntry) entry;
						BID_BusinessCaseDto newDto = new BID_BusinessCaseDto();
						// Event notifications on the shared service are turned off again for each
						// row being mapped.
						dtoService.setSendEventNotifications(false);
						// The row is linked to the head entry and takes over its ccid.
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						newDto.setBusinessCaseCode(e.BusinessCaseCode);
						newDto.setBusinessCaseDescription(e.BusinessCaseDescription);
					return newDto;
				});
			log.info("doGetBusinessCases end");
			return result;
		} catch (Exception e) {
			// Exceptions are logged via bdi rather than thrown, and surface as unhandledException.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getBusinessCases(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetBusinessCases(bdi);
		// Only dataPersisted yields true; any other status, a failure included, yields false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
