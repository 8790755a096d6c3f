/*
 * Downloads the complete product group list as gzip data and maps each received group onto a new
 * unprocessed BID_ProductGroupDto, tied to the journal head and marked insert-or-update. The
 * callback returns that dto to getDataForResultType, and getProductGroups turns the resulting
 * status into true only for dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductGroupDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productgroup.ProductGroupEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productgroup.ProductGroups;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetProductGroups {

	private static Logger log = LoggerFactory.getLogger(GetProductGroups.class.getName());

	/**
	 * Unlike the product flag download, this loads no access data and the URL carries no customer
	 * GLN. An exception reaching this method is logged and reported as unhandledException.
	 */
	private static EInterchangeStatus doGetProductGroups(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductGroups begin");

			String requestURL = "/api/v1.0/ProductGroup";

			IDTOService<BID_ProductGroupDto> dtoService = DtoServiceAccess.getService(BID_ProductGroupDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE,
					EOriginFormat.GZIP, "PRODUCTGROUP", ProductGroups.class, dtoService, (entry, headDto, uuid) -> {
						ProductGroupEntry e = (ProductGroupEntry) entry;

						BID_ProductGroupDto newDto = new BID_ProductGroupDto();

						// Event notifications are turned off on the shared service for each entry
						// before its dto is returned.
						dtoService.setSendEventNotifications(false);

						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(Boolean.valueOf(false));
						newDto.setProductGroupCode(e.ProductGroupCode);
						// The received group description goes into the field named product code
						// description.
						newDto.setProductCodeDescription(e.ProductGroupDescription);

						return newDto;
					});

			log.info("doGetProductGroups end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
		}
		return EInterchangeStatus.unhandledException;
	}

	public static boolean getProductGroups(IBusinessDataInterchange bdi) {
		{
			EInterchangeStatus result = doGetProductGroups(bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}
		}
		return false;
	}

}
