/*
 * Loads supplier product prices through the shared business data interchange, either as a complete
 * GZIP download or as a delta, and maps each entry to a product price DTO.
 * getSupplierProductPrices decides between complete and delta from the alwaysComplete flag and the
 * last successful journal entry for the SUPPLIERPRODUCTPRICE key, and it falls back to a complete
 * download when the delta answers needsCompleteDownload. doGetSupplierProductPrices picks the URL
 * and target class for the request type and passes a per-entry mapper to bdi.getDataForResultType,
 * which returns the status that both methods work with.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductPriceDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice.SupplierProductPriceEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice.SupplierProductPrices;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice.SupplierProductPricesDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierProductPrices {
	private static Logger log = LoggerFactory.getLogger(GetSupplierProductPrices.class.getName());

	/**
	 * Every request type other than COMPLETE is treated as a delta and uses the delta endpoint and
	 * class. Exceptions that escape are logged through bdi and become unhandledException.
	 */
	private static EInterchangeStatus doGetSupplierProductPrices(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierProductPrices begin with request type "+requestType);
			String requestURL;
			Class<?> clazz;
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/SupplierProductPrice";
				clazz = SupplierProductPrices.class;
			} else {
				requestURL = "/api/v1.0/SupplierProductPriceDelta";
				clazz = SupplierProductPricesDelta.class;
			}
			IDTOService<BID_SupplierProductPriceDto> dtoService = DtoServiceAccess.getService(BID_SupplierProductPriceDto.class);
			// The same "SUPPLIERPRODUCTPRICE" literal is used for the journal lookup in
			// getSupplierProductPrices, so both must name the same result type.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP, "SUPPLIERPRODUCTPRICE", clazz, dtoService, (entry, headDto, uuid) -> {
				SupplierProductPriceEntry priceEntry = (SupplierProductPriceEntry) entry;
				BID_SupplierProductPriceDto newDto = new BID_SupplierProductPriceDto();
				dtoService.setSendEventNotifications(false);
				// Each DTO is attached to the interchange head passed in and copies its ccid.
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
				// "I/U" maps to INSERTORUPDATE and "D" maps to DELETE. A missing change type is
				// treated as INSERTORUPDATE. Any other string aborts the mapping with a
				// RuntimeException.
				if (priceEntry.ChangeType != null) {
					if ("I/U".equals(priceEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
					} else if ("D".equals(priceEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.DELETE);
					} else {
						throw new RuntimeException("Invalid change type given: "+priceEntry.ChangeType);
					}
				} else {
					newDto.setChangeType(EChangeType.INSERTORUPDATE);
				}
				newDto.setProcessed(false);
				// CustomerId and SupplierId are unboxed with longValue(), so an entry that lacks
				// either one throws a NullPointerException.
				newDto.setCustomerId(priceEntry.CustomerId.longValue());
				newDto.setSupplierId(priceEntry.SupplierId.longValue());
				newDto.setSupplierProductId(priceEntry.SupplierProductId);
				newDto.setCountryCode(priceEntry.CountryCode);
				newDto.setPricelistTypeCode(priceEntry.PricelistTypeCode);
				newDto.setPricelistCode(priceEntry.PricelistCode);
				newDto.setConditionCode(priceEntry.ConditionCode);
				newDto.setValidFromDate(priceEntry.ValidFrom);
				newDto.setValidToDate(priceEntry.ValidTo);
				// QuantityFrom and Price are copied only when present. A null value leaves the
				// DTO's own initial value for that field unchanged instead of setting null.
				if (priceEntry.QuantityFrom != null) newDto.setQuantityFrom(priceEntry.QuantityFrom);
				if (priceEntry.Price != null) newDto.setPrice(priceEntry.Price);
				return newDto;
			});

			log.info("getSupplierProductPrices end");
			return result;		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * The method returns true only when the download that settles the outcome reports
	 * dataPersisted. alwaysComplete skips the journal check entirely.
	 */
	public static boolean getSupplierProductPrices(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		if (alwaysComplete) {
			if (doGetSupplierProductPrices(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		// If no successful SUPPLIERPRODUCTPRICE journal entry exists, there is nothing to compute
		// a delta against, so a complete download is requested instead.
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("SUPPLIERPRODUCTPRICE", null);
		if (lastrequestDto == null) {
			if (doGetSupplierProductPrices(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		EInterchangeStatus result = doGetSupplierProductPrices(ERequestType.DELTA, bdi);
		// A needsCompleteDownload delta result triggers one complete download. For example, DELTA
		// returns needsCompleteDownload, then COMPLETE returns dataPersisted, and the method
		// returns true.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			if (doGetSupplierProductPrices(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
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
