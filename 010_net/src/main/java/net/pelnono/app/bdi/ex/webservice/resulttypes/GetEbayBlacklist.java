/*
 * Loads the complete blacklist served at the EbayBlacklist endpoint in GZIP form and stores each
 * returned entry as a BID_EbayBlacklistEntryDto marked for insert-or-update. getEbayBlacklist
 * calls doGetEbayBlacklist, which obtains the DTO service and hands the endpoint path, the
 * COMPLETE request type, the journal key "EBAYBLACKLIST", the EbayBlacklist result class and a
 * mapping lambda to bdi.getDataForResultType. Only full downloads are made here. Errors are logged
 * via bdi and mapped to unhandledException, and the boolean result is true only for dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_EbayBlacklistEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.ebayblacklist.EbayBlacklist;
import net.pelnono.app.bdi.ex.webservice.entities.ebayblacklist.EbayBlacklistEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetEbayBlacklist {
	private static Logger log = LoggerFactory.getLogger(GetEbayBlacklist.class.getName());

	/**
	 * fill ebay blacklist
	 *
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus doGetEbayBlacklist(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetEbayBlacklist begin");

			String requestURL = "/api/v1.0/EbayBlacklist";

			IDTOService<BID_EbayBlacklistEntryDto> dtoService = DtoServiceAccess.getService(BID_EbayBlacklistEntryDto.class);

			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/EbayBlacklist", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "EBAYBLACKLIST", EbayBlacklist.class, dtoService, (entry, headDto, uuid) -> {
				EbayBlacklistEntry e = (EbayBlacklistEntry) entry;

				BID_EbayBlacklistEntryDto newDto = new BID_EbayBlacklistEntryDto();

				// Runs for each mapped entry and turns off event notifications on the captured
				// service before the DTO is returned.
				dtoService.setSendEventNotifications(false);
				
				// set head
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
					
				// always INSERTORUPDATE
				newDto.setChangeType(EChangeType.INSERTORUPDATE);
				newDto.setProcessed(false);

				// set data
				newDto.setCpc(e.CPC);
				newDto.setMarke(e.Marke);
				newDto.setProduktname(e.Produktname);
				newDto.setVertriebslinienschluessel(e.Vertriebslinienschluessel);
				newDto.setVertriebslinienbezeichner(e.Vertriebslinienbezeichner);

				return newDto;
			});

			log.info("doGetEbayBlacklist end");
			return result;

		} catch (Exception e) {
			bdi.logStacktrace(e);
			// Any exception, including a failed cast of an entry, ends here as unhandledException,
			// provided it escapes getDataForResultType.
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill ebay blacklist
	 *
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getEbayBlacklist(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetEbayBlacklist(bdi);

		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}

		return false;
	}
}
