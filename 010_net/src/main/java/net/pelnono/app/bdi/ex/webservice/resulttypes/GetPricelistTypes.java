/*
 * Downloads the complete list of price list types and stores each as a BID_PricelistTypeDto.
 * getPricelistTypes runs doGetPricelistTypes and maps the status to a boolean, true only for
 * dataPersisted. doGetPricelistTypes hands the request path, the DTO service and a per-entry
 * mapping lambda to bdi.getDataForResultType.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.pricelisttype.PricelistTypeEntry;
import net.pelnono.app.bdi.ex.webservice.entities.pricelisttype.PricelistTypes;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;

public class GetPricelistTypes {

	static private Logger log = org.slf4j.LoggerFactory.getLogger(GetPricelistTypes.class.getName());
	
	private static EInterchangeStatus doGetPricelistTypes(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetPricelistTypes begin");
			final String requestURL = "/api/v1.0/PricelistType";
			final IDTOService<BID_PricelistTypeDto> dtoService = DtoServiceAccess.getService(BID_PricelistTypeDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP, "PRICELISTTYPE",
					PricelistTypes.class, dtoService, (entry, headDto, uuid) -> {
				PricelistTypeEntry typedEntry = (PricelistTypeEntry)entry;
				BID_PricelistTypeDto execEntry = null;
				execEntry = new BID_PricelistTypeDto();
				// Turns off event notifications on the service instance given to
				// getDataForResultType; being set per entry, it stays off for the whole run.
				dtoService.setSendEventNotifications(false);
				execEntry.setHeadEntry(headDto);
				execEntry.setCcid(headDto.getCcid());
				// No change type is read from the entry, so every row is stored as
				// insert-or-update and marked unprocessed.
				execEntry.setChangeType(EChangeType.INSERTORUPDATE);
				execEntry.setProcessed(false);
				execEntry.setPricelistTypeCode(typedEntry.PricelistTypeCode);
				execEntry.setPricelistTypeDescription(typedEntry.PricelistTypeDescription);
				execEntry.setCrpricelist(typedEntry.CRPricelist);
				execEntry.setOrderableFlag(typedEntry.OrderableFlag);
				return execEntry;
				
			});
			log.info("doGetPricelistTypes end");
			return result;
		}
		catch (Exception e) {
			// Exceptions are logged through bdi and converted to unhandledException, which the
			// public method reports as false.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
		
	}
	
	public static boolean getPricelistTypes(IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = doGetPricelistTypes(bdi);
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
