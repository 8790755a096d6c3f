/*
 * Downloads the complete country ISO list in GZIP form and converts each returned entry into a
 * BID_CountryDto marked for insert-or-update. getCountryISOs delegates to doGetCountryISOs, which
 * looks up the DTO service and passes the endpoint path, the COMPLETE request type, the journal
 * key "COUNTRYISO", the Countries result class and a mapping lambda to bdi.getDataForResultType.
 * No delta path exists here, so every run requests the full set. Exceptions are logged through bdi
 * and turned into unhandledException, and the public method reports true only for dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_CountryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.country.Countries;
import net.pelnono.app.bdi.ex.webservice.entities.country.CountryEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCountryISO {
	private static Logger log = LoggerFactory.getLogger(GetCountryISO.class.getName());

	/**
	 * fill country ISOs
	 *
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus doGetCountryISOs(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetCountryISOs begin");

			String requestURL = "/api/v1.0/CountryISO";

			IDTOService<BID_CountryDto> dtoService = DtoServiceAccess.getService(BID_CountryDto.class);

			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/CountryISO", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "COUNTRYISO", Countries.class, dtoService, (entry, headDto, uuid) -> {
				// The lambda receives entries typed loosely, so the cast relies on the Countries
				// result yielding CountryEntry objects; any other type throws ClassCastException.
				CountryEntry e = (CountryEntry) entry;

				BID_CountryDto newDto = new BID_CountryDto();

				// Runs on every mapped entry, switching event notifications off on the service
				// captured from the enclosing method before the DTO is returned.
				dtoService.setSendEventNotifications(false);
				
				// set head
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
					
				// always INSERTORUPDATE
				newDto.setChangeType(EChangeType.INSERTORUPDATE);
				newDto.setProcessed(false);
				
				// set data
				newDto.setCountryCode(e.CountryCode);
				newDto.setCountryDescription(e.CountryDescription);

				return newDto;
			});

			log.info("doGetCountryISOs end");
			return result;

		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill country ISOs
	 *
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getCountryISOs(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetCountryISOs(bdi);

		// Every other status, including unhandledException, gives false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}

		return false;
	}
}
