/*
 * Fetches active shop products as a complete gzip download and turns each row it is handed into a
 * new DTO marked insert-or-update and not yet processed. The private worker picks the request
 * path, looks up the DTO service and passes both to the interchange object, together with a row
 * mapper. The public wrapper then reduces the returned status to a boolean. Failures come back as
 * a status rather than as exceptions.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.activeshopproducts.ActiveShopProductEntry;
import net.pelnono.app.bdi.ex.webservice.entities.activeshopproducts.ActiveShopProducts;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetActiveShopProducts {
	private static Logger log = LoggerFactory.getLogger(GetActiveShopProducts.class.getName());

	private static EInterchangeStatus doGetActiveShopProducts(boolean user, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetActiveShopProducts begin");
			String requestURL;
			// When user is set, the customer GLN from bdi is appended to the path, so a GLN of
			// 4000 gives /api/v1.0/ActiveShopProducts/4000; otherwise the bare path is used.
			if(user){
				requestURL="/api/v1.0/ActiveShopProducts/" + bdi.getGarmebexCustomerGLN() ;				
			}
			else{
				requestURL="/api/v1.0/ActiveShopProducts";
			}
			
			IDTOService<BID_ActiveShopProductDto> dtoService = DtoServiceAccess.getService(BID_ActiveShopProductDto.class);
			// The lambda receives one parsed entry and the head DTO, and returns the DTO to
			// persist; the entry is cast to ActiveShopProductEntry, which matches the
			// ActiveShopProducts class passed just before it.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,"ACTIVESHOPPRODUCT", ActiveShopProducts.class, dtoService, (entry, headDto, uuid) -> { 
						ActiveShopProductEntry e = (ActiveShopProductEntry) entry;
						BID_ActiveShopProductDto newDto = new BID_ActiveShopProductDto();
						// Turns off event notifications on the shared service; this call runs
						// again for every row, not once before the download.
						dtoService.setSendEventNotifications(false);
						// Each row is tied to the head entry and copies its ccid, so every row
						// from one download carries the same ccid.
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						newDto.setCpc(e.CPC);
						newDto.setCustomerGLN(e.CustomerGLN);
						newDto.setDeeplink(e.Deeplink);
						newDto.setLocalStock(e.LocalStock);
						newDto.setAvailabilityCentralWarehouse(e.AvailabilityCentralWarehouse);
						newDto.setField_online(e.Online);
						newDto.setPromotionID(e.PromotionID);
						newDto.setPrice(e.Price);
					return newDto;
				});
			log.info("doGetActiveShopProducts end");
			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getActiveShopProducts(boolean user, IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetActiveShopProducts(user,bdi);
		// Only dataPersisted counts as success; every other status, unhandledException included,
		// yields false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
