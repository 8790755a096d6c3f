/*
 * Downloads product components, completely or as a delta, and stores each entry as a
 * BID_ProductComponentDto. getProductComponents decides the request type: a complete download when
 * alwaysComplete is set or when no successful journal entry exists for "PRODUCTCOMPONENT",
 * otherwise a delta. A delta answered with needsCompleteDownload is retried once as a complete
 * download. doGetProductComponents selects the URL and entity class and passes a lambda that maps
 * each ProductComponentEntry to a DTO to bdi.getDataForResultType.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productcomponent.ProductComponentEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productcomponent.ProductComponents;
import net.pelnono.app.bdi.ex.webservice.entities.productcomponent.ProductComponentsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;

public class GetProductComponents {

	static private Logger log = org.slf4j.LoggerFactory.getLogger(GetProductComponents.class.getName());
	
	private static EInterchangeStatus doGetProductComponents(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductAgeRatings begin with request type " + requestType);
			final String requestURL;
			Class<?> clazz;
			// Only COMPLETE uses the full endpoint with ProductComponents; every other type uses
			// the delta endpoint with ProductComponentsDelta.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/ProductComponent";
				clazz = ProductComponents.class;
			}
			else {
				requestURL = "/api/v1.0/ProductComponentDelta";
				clazz = ProductComponentsDelta.class;
			}
			
			final IDTOService<BID_ProductComponentDto> dtoService = DtoServiceAccess.getService(BID_ProductComponentDto.class);

			// The "PRODUCTCOMPONENT" key here matches the journal lookup in getProductComponents,
			// so both must be renamed together.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP, "PRODUCTCOMPONENT",
					clazz, dtoService, (entry, headDto, uuid) -> {
				ProductComponentEntry typedEntry = (ProductComponentEntry)entry;
				BID_ProductComponentDto execEntry = null;
				execEntry = new BID_ProductComponentDto();
				dtoService.setSendEventNotifications(false);
				execEntry.setHeadEntry(headDto);
				execEntry.setCcid(headDto.getCcid());
				// "I/U" maps to INSERTORUPDATE and "D" to DELETE; a null change type is treated as
				// insert-or-update. Any other value throws a RuntimeException rather than storing
				// a row with an undefined change type.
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
				// The component row stores the containing set's CPC, the position, the component's
				// CPC, the quantity and its unit code, copied unchanged from the entry.
				execEntry.setSetcpc(typedEntry.SetCPC);
				execEntry.setPosition_field(typedEntry.Position);
				execEntry.setCpc(typedEntry.CPC);
				execEntry.setQuantity(typedEntry.Quantity);
				execEntry.setUnitCode(typedEntry.UnitCode);
				return execEntry;
				
			});
			log.info("doGetProductAgeRatings end");
			return result;
		}
		catch (Exception e) {
			// The failure is logged through bdi and mapped to unhandledException, which the public
			// method reports as false.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
		
	}
	
	public static boolean getProductComponents(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		OSInterchangeHeadDto lastrequestDto;
		
		// A forced complete download ignores the journal entirely.
		if (alwaysComplete) {
			EInterchangeStatus result = doGetProductComponents(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;
		}
		
		//local data available?
		lastrequestDto = bdi.getLastSuccessfulJournalEntry("PRODUCTCOMPONENT", null);
		// A delta can only apply to data already stored, so a missing successful journal entry
		// forces a complete download.
		if (lastrequestDto == null) {
			//no previous request was successful
			EInterchangeStatus result = doGetProductComponents(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;
		}
		
		EInterchangeStatus result = doGetProductComponents(ERequestType.DELTA, bdi);
		// The retry happens at most once; if the complete download does not return dataPersisted,
		// the method returns false.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			//complete download needed, try again
			result = doGetProductComponents(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
			return false;

		}
		// Any other delta status, such as unhandledException, returns false without a fallback.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
