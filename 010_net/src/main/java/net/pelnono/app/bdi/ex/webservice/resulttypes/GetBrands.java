/*
 * Retrieves the brand list as one complete gzip download and stores each row as a new DTO holding
 * the brand code and description, flagged insert-or-update and unprocessed. The private worker
 * sets the fixed path, gets the DTO service and passes a row mapper to the interchange object. The
 * public method reduces the resulting status to true or false.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_BrandDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.brand.BrandEntry;
import net.pelnono.app.bdi.ex.webservice.entities.brand.Brands;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetBrands {
	private static Logger log = LoggerFactory.getLogger(GetBrands.class.getName());

	private static EInterchangeStatus doGetBrands(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetBrands begin");
			String requestURL="/api/v1.0/Brand";
			
			// This service is both passed to the interchange call and used inside the mapper.
			IDTOService<BID_BrandDto> dtoService = DtoServiceAccess.getService(BID_BrandDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,"BRAND", Brands.class, dtoService, (entry, headDto, uuid) -> { 
						BrandEntry e = (BrandEntry) entry;
						BID_BrandDto newDto = new BID_BrandDto();
						// Turns off event notifications on the shared service; the call is made
						// again for every brand row.
						dtoService.setSendEventNotifications(false);
						// Each brand row takes its parent link and ccid from the head DTO.
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						newDto.setBrandCode(e.BrandCode);
						newDto.setBrandDescription(e.BrandDescription);
					return newDto;
				});
			log.info("doGetBrands end");
			return result;
		} catch (Exception e) {
			// Exceptions are logged through bdi and mapped to unhandledException, which the
			// wrapper reports as false.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getBrands(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetBrands(bdi);
		// Success means exactly dataPersisted; every other status returns false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
