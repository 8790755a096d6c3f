/*
 * Downloads orderable supplier-product records and turns each received entry into a
 * BID_SupplierProductOrderableDto. getSupplierProductsOrderable picks the request type. It uses
 * COMPLETE when forced or when no successful journal entry exists for the SUPPLIERPRODUCTORDERABLE
 * tag, and DELTA otherwise. A DELTA answered with needsCompleteDownload is repeated once as
 * COMPLETE. doGetSupplierProductsOrderable chooses the endpoint and result class for the request
 * type and hands the transfer to getDataForResultType, supplying only the per-entry mapping
 * callback. Callers get true only for the dataPersisted status.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductOrderableDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable.SupplierProductOrderableEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable.SupplierProductsOrderable;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable.SupplierProductsOrderableDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierProductsOrderable {
	private static Logger log = LoggerFactory.getLogger(GetSupplierProductsOrderable.class.getName());

	/**
	 * Returns the status from getDataForResultType. Any exception thrown during setup or by that
	 * call is logged through bdi.logStacktrace and returned as unhandledException, so callers only
	 * inspect a status.
	 */
	private static EInterchangeStatus doGetSupplierProductsOrderable(ERequestType requestType,
			IBusinessDataInterchange bdi) {

		try {
			log.info("doGetSupplierProductsOrderable begin with request type " + requestType);

			String requestURL = "";
			Class<?> clazz;

			// Only COMPLETE selects the full endpoint; every other request type falls through to
			// the delta endpoint and the delta result class.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/SupplierProductsOrderable";
				clazz = SupplierProductsOrderable.class;
			} else {
				requestURL = "/api/v1.0/SupplierProductsOrderableDelta";
				clazz = SupplierProductsOrderableDelta.class;
			}

			IDTOService<BID_SupplierProductOrderableDto> dtoService = DtoServiceAccess
					.getService(BID_SupplierProductOrderableDto.class);

			// The tag passed here is the same string the public method uses for its journal
			// lookup, so keep the two in step when changing either.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"SUPPLIERPRODUCTORDERABLE", clazz, dtoService, (entry, headDto,
							uuid) -> {

						SupplierProductOrderableEntry e1 = (SupplierProductOrderableEntry) entry;
						BID_SupplierProductOrderableDto newDto = new BID_SupplierProductOrderableDto();

						// This runs for every entry and switches off event notifications on the
						// service that getDataForResultType also receives.
						dtoService.setSendEventNotifications(false);

						// set mandatory fields
						newDto.setHeadEntry(headDto);
						// Each row takes the ccid of its head entry, which ties it to the
						// interchange run that delivered it.
						newDto.setCcid(headDto.getCcid());

						// add value mapping here
						if (e1.ChangeType != null) {
							// "I/U" maps to INSERTORUPDATE and "D" maps to DELETE. Any other code,
							// for example "X", throws a RuntimeException naming it, while a
							// missing code falls back to INSERTORUPDATE below.
							if ("I/U".equals(e1.ChangeType))
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
							else if ("D".equals(e1.ChangeType))
								newDto.setChangeType(EChangeType.DELETE);
							else
								throw new RuntimeException("Invalid change type given: " + e1.ChangeType);
						} else
							newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);

						// Each field is set only when present, so absent values leave the DTO
						// default. The id fields need the check because longValue on null would
						// throw NullPointerException.
						if (e1.CustomerId != null)
							newDto.setCustomerId(e1.CustomerId.longValue());
						if (e1.CPC != null)
							newDto.setCpc(e1.CPC);
						if (e1.BusinessCase != null)
							newDto.setBusinessCase(e1.BusinessCase);
						if (e1.LogisticPartner != null)
							newDto.setLogisticPartner(e1.LogisticPartner.longValue());
						if (e1.PricelistCode != null)
							newDto.setPricelistCode(e1.PricelistCode);
						if (e1.SupplierId != null)
							newDto.setSupplierId(e1.SupplierId.longValue());
						if (e1.SupplierProductId != null)
							newDto.setSupplierProductId(e1.SupplierProductId);
						if (e1.ConsumerDeliveryOption != null)
							newDto.setConsumerDeliveryOption(e1.ConsumerDeliveryOption);
						if (e1.PromotionSalesOption != null)
							newDto.setPromotionSalesOption(e1.PromotionSalesOption);
						if (e1.BlockedWebshop != null)
							newDto.setBlockedWebshop(e1.BlockedWebshop);
						if (e1.BlockedWWS != null)
							newDto.setBlockedWWS(e1.BlockedWWS);
						if (e1.Price != null)
							newDto.setPrice(e1.Price);
						if (e1.StockIndicator != null)
							newDto.setStockIndicator(e1.StockIndicator);

						return newDto;
					});
			log.info("doGetSupplierProductsOrderable end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}

	}

	// 2. Trigger new endpoint and data pull
	public static boolean getSupplierProductsOrderable(boolean alwaysComplete, IBusinessDataInterchange bdi) {

		// A forced complete pull skips the journal lookup; every status other than dataPersisted,
		// unhandledException included, gives false.
		if (alwaysComplete) {
			EInterchangeStatus result;
			result = doGetSupplierProductsOrderable(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted)
				return true;
			return false;
		}

		// find last Interchange of type, if null get COMPLETE
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("SUPPLIERPRODUCTORDERABLE", null);
		// Only the existence of a journal entry matters here; none of its fields are read.
		if (lastrequestDto == null) {
			EInterchangeStatus result;
			result = doGetSupplierProductsOrderable(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted)
				return true;
			return false;
		}

		// Pull delta
		EInterchangeStatus result;
		result = doGetSupplierProductsOrderable(ERequestType.DELTA, bdi);
		// A needsCompleteDownload answer triggers exactly one COMPLETE pull, whose status alone
		// decides the result, with no further retry.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			result = doGetSupplierProductsOrderable(ERequestType.COMPLETE, bdi);
			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		} else if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
