/*
 * Downloads product age ratings either completely or as a delta and stores each entry as a
 * BID_ProductAgeRatingDto. getProductAgeRatings chooses the request type from the alwaysComplete
 * flag and from the last successful journal entry for "PRODUCTAGERATING". When a delta reports
 * needsCompleteDownload, it falls back to a complete download. doGetProductAgeRatings picks the
 * URL and entity class for the chosen type and lets bdi.getDataForResultType run the per-entry
 * mapping lambda.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductAgeRatingDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productagerating.ProductAgeRatingEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productagerating.ProductAgeRatings;
import net.pelnono.app.bdi.ex.webservice.entities.productagerating.ProductAgeRatingsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;

public class GetProductAgeRatings {

	static private Logger log = org.slf4j.LoggerFactory.getLogger(GetProductAgeRatings.class.getName());
	
	private static EInterchangeStatus doGetProductAgeRatings(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductAgeRatings begin with request type " + requestType);
			final String requestURL;
			Class<?> clazz;
			// Any type other than COMPLETE takes the delta endpoint and ProductAgeRatingsDelta, so
			// URL and entity class always change together.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/ProductAgeRating";
				clazz = ProductAgeRatings.class;
			}
			else {
				requestURL = "/api/v1.0/ProductAgeRatingDelta";
				clazz = ProductAgeRatingsDelta.class;
			}
			
			final IDTOService<BID_ProductAgeRatingDto> dtoService = DtoServiceAccess.getService(BID_ProductAgeRatingDto.class);

			// The same "PRODUCTAGERATING" key is used for the journal lookup in
			// getProductAgeRatings, so the two strings have to change together.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP, "PRODUCTAGERATING",
					clazz, dtoService, (entry, headDto, uuid) -> {
				ProductAgeRatingEntry typedEntry = (ProductAgeRatingEntry)entry;
				BID_ProductAgeRatingDto execEntry = null;
				execEntry = new BID_ProductAgeRatingDto();
				dtoService.setSendEventNotifications(false);
				execEntry.setHeadEntry(headDto);
				execEntry.setCcid(headDto.getCcid());
				// Maps the source change type: "I/U" gives INSERTORUPDATE, "D" gives DELETE, and a
				// missing value defaults to INSERTORUPDATE. Any other string throws instead of
				// storing a row with an unknown change type.
				if (typedEntry.ChangeType != null) {
					if ("I/U".equals(typedEntry.ChangeType)) {
						execEntry.setChangeType(EChangeType.INSERTORUPDATE);
					}
					else if ("D".equals(typedEntry.ChangeType)) {
						execEntry.setChangeType(EChangeType.DELETE);
					}
					else {
						throw new RuntimeException("Invalid change type given: " + typedEntry.ChangeType);
					}
				}
				else {
					execEntry.setChangeType(EChangeType.INSERTORUPDATE);
				}
				execEntry.setProcessed(false);
				execEntry.setCpc(typedEntry.CPC);
				execEntry.setSchema_field(typedEntry.Schema);
				execEntry.setValue_field(typedEntry.Value);
				return execEntry;
				
			});
			log.info("doGetProductAgeRatings end");
			return result;
		}
		catch (Exception e) {
			// Any exception reaching here is logged through bdi and returned as
			// unhandledException.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
		
	}
	
	public static boolean getProductAgeRatings(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		OSInterchangeHeadDto lastrequestDto;
		
		// alwaysComplete skips the journal check and forces a full download.
		if (alwaysComplete) {
			EInterchangeStatus result = doGetProductAgeRatings(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;
		}
		
		//local data available?
		lastrequestDto = bdi.getLastSuccessfulJournalEntry("PRODUCTAGERATING", null);
		// Without an earlier successful run there is no stored base for a delta to apply to.
		if (lastrequestDto == null) {
			//no previous request was successful
			EInterchangeStatus result = doGetProductAgeRatings(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;
		}
		
		EInterchangeStatus result = doGetProductAgeRatings(ERequestType.DELTA, bdi);
		// The complete fallback runs at most once, and its status alone decides the result; a
		// second needsCompleteDownload gives false.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			//complete download needed, try again
			result = doGetProductAgeRatings(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;

		}
		// A delta that returns any status other than dataPersisted or needsCompleteDownload yields
		// false without a retry.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
