/*
 * Loads the full VAT table and stores each entry as a BID_VATDto holding country code, VAT id,
 * rate and description. Every run is one COMPLETE request with no journal lookup or delta
 * handling. getVATs returns true only for dataPersisted, and any exception is logged and reported
 * as unhandledException.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_VATDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.vat.VAT;
import net.pelnono.app.bdi.ex.webservice.entities.vat.VATEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetVAT {
	private static Logger log = LoggerFactory.getLogger(GetVAT.class.getName());

	private static EInterchangeStatus doGetVATs(IBusinessDataInterchange bdi) {

		try {
			log.info("doGetVAT begin");

			String requestURL = "/api/v1.0/VAT";

			IDTOService<BID_VATDto> dtoService = DtoServiceAccess.getService(BID_VATDto.class);

			// VAT.class is the type the response is read into; the callback casts each of its
			// entries to VATEntry and builds one DTO from it.
			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/VAT", ERequestType.COMPLETE,
					EOriginFormat.GZIP, "VAT", VAT.class, dtoService, (entry, headDto,
							uuid) -> {

						VATEntry e1 = (VATEntry) entry;
						BID_VATDto newDto = new BID_VATDto();

						// This switches off event notifications on the shared DTO service and runs
						// again for each entry.
						dtoService.setSendEventNotifications(false);

						// set mandatory fields
						newDto.setHeadEntry(headDto);
						// Each row inherits the ccid of its head entry.
						newDto.setCcid(headDto.getCcid());

						// add value mapping here
						// only change type INSERTORUPDATE for importinterface
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						// Since every row is INSERTORUPDATE, this pull never emits DELETE rows.
						newDto.setProcessed(false);

						// All four fields are copied as received with no null checks or
						// conversion, so missing values are stored as null.
						newDto.setVatCountryCode(e1.VATCountryCode);
						newDto.setVatId(e1.VATID);
						newDto.setVatRate(e1.VATRate);
						newDto.setVatDescription(e1.VATDescription);

						return newDto;
					});
			log.info("doGetVAT end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}

	}

	// 2. Trigger new endpoint and data pull
	public static boolean getVATs(IBusinessDataInterchange bdi) {

		EInterchangeStatus result;

		result = doGetVATs(bdi);
		if (result == EInterchangeStatus.dataPersisted)
			return true;
		return false;
	}
}
