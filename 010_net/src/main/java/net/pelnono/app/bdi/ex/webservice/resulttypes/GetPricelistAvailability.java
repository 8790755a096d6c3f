/*
 * Downloads the complete price list availability set and stores each row as a
 * BID_PricelistAvailabilityEntryDto. getPricelistAvailabilities calls doGetPricelistAvailabilities
 * and returns true only for a dataPersisted status. doGetPricelistAvailabilities gives
 * bdi.getDataForResultType the request path, the DTO service and a lambda that converts each
 * PricelistAvailabilityEntry into a new DTO.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.pricelistavailability.PricelistAvailabilities;
import net.pelnono.app.bdi.ex.webservice.entities.pricelistavailability.PricelistAvailabilityEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;

public class GetPricelistAvailability {

	static private Logger log = org.slf4j.LoggerFactory.getLogger(GetPricelistAvailability.class.getName());
	
	private static EInterchangeStatus doGetPricelistAvailabilities(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetPricelistAvailabilitiesCountries begin");
			final String requestURL = "/api/v1.0/PricelistAvailability";
			final IDTOService<BID_PricelistAvailabilityEntryDto> dtoService = DtoServiceAccess.getService(BID_PricelistAvailabilityEntryDto.class);

			// This is a complete request in GZIP form. The "PRICELISTAVAILABILITY" key identifies
			// the result type to bdi, and the lambda is called for each downloaded entry.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP, "PRICELISTAVAILABILITY",
					PricelistAvailabilities.class, dtoService, (entry, headDto, uuid) -> {
				PricelistAvailabilityEntry typedEntry = (PricelistAvailabilityEntry)entry;
				BID_PricelistAvailabilityEntryDto execEntry = null;
				execEntry = new BID_PricelistAvailabilityEntryDto();
				dtoService.setSendEventNotifications(false);
				// Each DTO links to the head entry of this download and copies its ccid, tying
				// every row to one interchange run.
				execEntry.setHeadEntry(headDto);
				execEntry.setCcid(headDto.getCcid());
				execEntry.setChangeType(EChangeType.INSERTORUPDATE);
				execEntry.setProcessed(false);
				// CustomerId, CustomerGLN and SupplierId are boxed numbers narrowed with
				// longValue(), so an entry missing any of them throws a NullPointerException
				// inside the mapper.
				execEntry.setCustomerId(typedEntry.CustomerId.longValue());
				execEntry.setCustomerGLN(typedEntry.CustomerGLN.longValue());
				execEntry.setSupplierId(typedEntry.SupplierId.longValue());
				execEntry.setPricelistTypeCode(typedEntry.PricelistTypeCode);
				execEntry.setPricelistCode(typedEntry.PricelistCode);
				execEntry.setCountryCode(typedEntry.CountryCode);
				execEntry.setCrPricelistFlag(typedEntry.CRPricelistFlag);
				execEntry.setCustomerSpecificFlag(typedEntry.CustomerSpecificFlag);
				execEntry.setOrderableFlag(typedEntry.OrderableFlag);
				execEntry.setValidFromDate(typedEntry.ValidFrom);
				execEntry.setValidUntilDate(typedEntry.ValidUntil);
				execEntry.setPromotionSalesOption(typedEntry.PromotionSalesOption);
				return execEntry;
				
			});
			log.info("doGetPricelistAvailabilities end");
			return result;
		}
		catch (Exception e) {
			// Any exception reaching here is logged through bdi and turned into
			// unhandledException, so callers only ever see a status.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
		
	}
	
	public static boolean getPricelistAvailabilities(IBusinessDataInterchange bdi) {
		
		EInterchangeStatus result = doGetPricelistAvailabilities(bdi);
		// Any status other than dataPersisted, including unhandledException, is reported as false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
