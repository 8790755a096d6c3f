/*
 * Pulls the bonus code list as one complete gzip download and turns each row into a new DTO that
 * keeps the code and description, marked insert-or-update and not processed. The worker returns
 * the interchange status, or unhandledException if anything throws. The public method reports
 * success only when that status is dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.bonus.Boni;
import net.pelnono.app.bdi.ex.webservice.entities.bonus.BonusEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetBoni {
	private static Logger log = LoggerFactory.getLogger(GetBoni.class.getName());

	private static EInterchangeStatus doGetBoni(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetBoni begin");
			String requestURL="/api/v1.0/Bonus";
			
			// The service is looked up on each call and is shared with the mapper below.
			IDTOService<BID_BonusDto> dtoService = DtoServiceAccess.getService(BID_BonusDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,"BONUS", Boni.class, dtoService, (entry, headDto, uuid) -> { 
						BonusEntry e = (BonusEntry) entry;
						BID_BonusDto newDto = new BID_BonusDto();
						// Notifications on the shared service are switched off, and this call
						// repeats for every row.
						dtoService.setSendEventNotifications(false);
						// The head DTO supplies both the parent link and the ccid stored on the
						// row.
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						newDto.setBonusCode(e.BonusCode);
						newDto.setBonusDescription(e.BonusDescription);
					return newDto;
				});
			log.info("doGetBoni end");
			return result;
		} catch (Exception e) {
			// Any Exception is logged through bdi, so callers see a status and not an exception.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getBoni(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetBoni(bdi);
		// Any status other than dataPersisted, including unhandledException, yields false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
