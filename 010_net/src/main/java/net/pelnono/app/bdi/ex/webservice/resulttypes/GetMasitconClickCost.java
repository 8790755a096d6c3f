/*
 * Downloads one day of click-cost records and stores each as a BID_MasitconClickCostEntryDto.
 * getMasitconClickCost defaults the date to yesterday, calls doGetMasitconClickCost and turns its
 * EInterchangeStatus into a boolean. doGetMasitconClickCost hands bdi.getDataForResultType the
 * request path, the DTO service and a lambda that maps each MasitconClickCostEntry to a new DTO.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_MasitconClickCostEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.masitconclickcost.MasitconClickCost;
import net.pelnono.app.bdi.ex.webservice.entities.masitconclickcost.MasitconClickCostEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;

public class GetMasitconClickCost {

	static private Logger log = org.slf4j.LoggerFactory.getLogger(GetMasitconClickCost.class.getName());
	
	private static EInterchangeStatus doGetMasitconClickCost(String date, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetMasitconClickCost begin");
			final String requestURL = "/api/v1.0/MasitconClickCost/" + date;
			final IDTOService<BID_MasitconClickCostEntryDto> dtoService = DtoServiceAccess.getService(BID_MasitconClickCostEntryDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP, "MASITCONCLICKCOST",
					MasitconClickCost.class, dtoService, (entry, headDto, uuid) -> {
				MasitconClickCostEntry typedEntry = (MasitconClickCostEntry)entry;
				BID_MasitconClickCostEntryDto execEntry = null;
				execEntry = new BID_MasitconClickCostEntryDto();
				// Switches off event notifications on the same service passed to
				// getDataForResultType; repeating it for every entry keeps it off for the whole
				// download.
				dtoService.setSendEventNotifications(false);
				execEntry.setHeadEntry(headDto);
				execEntry.setCcid(headDto.getCcid());
				// The mapping reads no change type from the entry, so every row is stored as
				// insert-or-update and marked unprocessed.
				execEntry.setChangeType(EChangeType.INSERTORUPDATE);
				execEntry.setProcessed(false);
				execEntry.setCustomerGLN(typedEntry.CustomerGLN);
				execEntry.setCpc(typedEntry.CPC);
				execEntry.setDateFieldDate(typedEntry.Date);
				execEntry.setClicks(typedEntry.Clicks);
				execEntry.setClickCost(typedEntry.ClickCost);
				execEntry.setImpression(typedEntry.Impression);
				return execEntry;
				
			});
			log.info("doGetMasitconClickCost end");
			return result;
		}
		catch (Exception e) {
			// Any exception reaching here is logged through bdi and returned as unhandledException
			// rather than rethrown.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
		
	}
	
	public static boolean getMasitconClickCost(String date, IBusinessDataInterchange bdi) {
		// An empty date means yesterday in the default time zone, formatted yyyy-MM-dd.
		// Calendar.add rolls the month, so on the first of a month this gives the previous month's
		// last day. A null date throws on isEmpty.
		if (date.isEmpty()) {
			Calendar cal = Calendar.getInstance();
			Date today = new Date();
			cal.setTime(today);
			cal.add(Calendar.DATE, -1);

			Date lastDay = cal.getTime();
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			date = formatter.format(lastDay);
		}
		
		EInterchangeStatus result = doGetMasitconClickCost(date, bdi);
		// Only dataPersisted counts as success; every other status, including unhandledException,
		// yields false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}
		return false;
	}
}
