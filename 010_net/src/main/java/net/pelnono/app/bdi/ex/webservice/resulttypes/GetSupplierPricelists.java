/*
 * Fetches the complete supplier pricelist data set from a GZIP-encoded web endpoint through the
 * shared business data interchange and turns each received entry into a pricelist DTO.
 * getSupplierPricelists calls doGetSupplierPricelists and reduces the returned interchange status
 * to a boolean. doGetSupplierPricelists hands the URL, the result-type key, the DTO service and a
 * per-entry mapping lambda to bdi.getDataForResultType. There is no delta path here: every run
 * requests the full list with ERequestType.COMPLETE.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierpricelist.SupplierPricelistEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierpricelist.SupplierPricelists;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierPricelists {
	private static Logger log = LoggerFactory.getLogger(GetSupplierPricelists.class.getName());

	/**
	 * Returns the status reported by bdi.getDataForResultType. Any exception that escapes the
	 * setup or the request is logged through bdi and reported as unhandledException instead of
	 * propagating to the caller.
	 */
	private static EInterchangeStatus doGetSupplierPricelists(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierPricelists begin");
			String requestURL = "/api/v1.0/SupplierPricelist";
			IDTOService<BID_SupplierPricelistDto> dtoService = DtoServiceAccess.getService(BID_SupplierPricelistDto.class);
			// The lambda is called with each received entry and the interchange head DTO. Every
			// new DTO is linked to that head and copies its ccid, so all rows from one download
			// carry the head's ccid.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP, "SUPPLIERPRICELIST", SupplierPricelists.class, dtoService, (entry, headDto, uuid) -> {
				SupplierPricelistEntry pricelistEntry = (SupplierPricelistEntry) entry;
				BID_SupplierPricelistDto newDto = new BID_SupplierPricelistDto();
				// Event notifications are switched off on the shared service, and this is repeated
				// for every mapped entry.
				dtoService.setSendEventNotifications(false);
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
				// Pricelist entries carry no change type of their own, so every row is marked
				// insert-or-update and starts with processed set to false.
				newDto.setChangeType(EChangeType.INSERTORUPDATE);
				newDto.setProcessed(false);
				// longValue() unboxes SupplierId, so an entry without a SupplierId throws a
				// NullPointerException inside the mapper.
				newDto.setSupplierId(pricelistEntry.SupplierId.longValue());
				newDto.setPricelistCode(pricelistEntry.PricelistCode);
				newDto.setCountryCode(pricelistEntry.CountryCode);
				newDto.setCurrencyCode(pricelistEntry.CurrencyCode);
				newDto.setPricelistDescription(pricelistEntry.PricelistDescription);
				newDto.setValidFromDate(pricelistEntry.ValidFrom);
				newDto.setValidToDate(pricelistEntry.ValidTo);
				newDto.setCrpricelistFlag(pricelistEntry.CRPricelistFlag);
				newDto.setCustomerSpecificFlag(pricelistEntry.CustomerSpecificFlag);
				newDto.setPublishingFromDate(pricelistEntry.PublishingFrom);
				newDto.setPublishingToDate(pricelistEntry.PublishingTo);
				newDto.setOnlineFromDate(pricelistEntry.OnlineFrom);
				newDto.setOnlineToDate(pricelistEntry.OnlineTo);
				newDto.setPromotionalPriceFromDate(pricelistEntry.PromotionalPriceFrom);
				newDto.setPromotionalPriceToDate(pricelistEntry.PromotionalPriceTo);
				newDto.setOrderableFlag(pricelistEntry.OrderableFlag);
				return newDto;
			});

			log.info("doGetSupplierPricelists end");
			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * Returns true only when the interchange reports dataPersisted. Every other status, including
	 * unhandledException, yields false.
	 */
	public static boolean getSupplierPricelists(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetSupplierPricelists(bdi);
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
