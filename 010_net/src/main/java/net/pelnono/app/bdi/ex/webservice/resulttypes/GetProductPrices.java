/*
 * Downloads product prices either as a complete list or as a delta, and maps each received price
 * onto a new unprocessed BID_ProductPriceDto tied to the journal head, which the callback returns
 * to getDataForResultType. getProductPrices picks the request. It makes a complete download when
 * one is forced or when no successful PRODUCTPRICE journal entry exists yet, and a delta
 * otherwise. If the delta run reports needsCompleteDownload, it falls back to a complete download.
 * Only dataPersisted counts as success.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.productprice.ProductPriceEntry;
import net.pelnono.app.bdi.ex.webservice.entities.productprice.ProductPrices;
import net.pelnono.app.bdi.ex.webservice.entities.productprice.ProductPricesDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetProductPrices {

	private static Logger log = LoggerFactory.getLogger(GetProductPrices.class.getName());

	/**
	 * Any request type other than COMPLETE selects the delta endpoint and its result class, and
	 * the request type itself is passed on to getDataForResultType.
	 */
	private static EInterchangeStatus doGetProductPrices(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetProductPrices begin with request type " + requestType);

			String requestURL;
			Class<?> clazz;
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/ProductPrice";
				clazz = ProductPrices.class;
			} else {
				requestURL = "/api/v1.0/ProductPriceDelta";
				clazz = ProductPricesDelta.class;
			}

			IDTOService<BID_ProductPriceDto> dtoService = DtoServiceAccess.getService(BID_ProductPriceDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"PRODUCTPRICE", clazz, dtoService, (entry, headDto, uuid) -> {
						ProductPriceEntry e = (ProductPriceEntry) entry;

						BID_ProductPriceDto newDto = new BID_ProductPriceDto();

						dtoService.setSendEventNotifications(false);

						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());

						// Maps the received change code: a missing code or "I/U" becomes
						// INSERTORUPDATE, "D" becomes DELETE, and any other value, for instance
						// "X", throws and so fails that entry.
						if (e.ChangeType != null) {
							if ("I/U".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
							} else if ("D".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.DELETE);
							} else {
								throw new RuntimeException("Invalid change type given: " + e.ChangeType);
							}
						} else {
							newDto.setChangeType(EChangeType.INSERTORUPDATE);
						}

						newDto.setProcessed(Boolean.valueOf(false));
						newDto.setCpc(e.CPC);
						newDto.setConditionCode(e.ConditionCode);
						newDto.setCountryCode(e.CountryCode);
						newDto.setCurrencyCode(e.CurrencyCode);
						newDto.setPriceUnitValue(e.PriceUnitValue);
						newDto.setPriceUnitCode(e.PriceUnitCode);
						newDto.setValidFromDate(e.ValidFrom);
						newDto.setValidToDate(e.ValidTo);
						newDto.setPrice(e.Price);

						return newDto;
					});

			log.info("doGetProductPrices end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
		}
		return EInterchangeStatus.unhandledException;
	}

	public static boolean getProductPrices(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		if (alwaysComplete) {
			{
				EInterchangeStatus result = doGetProductPrices(ERequestType.COMPLETE, bdi);
				if (result == EInterchangeStatus.dataPersisted) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			// A null result means no PRODUCTPRICE download has succeeded yet, so a complete
			// download is made instead of a delta.
			OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("PRODUCTPRICE", null);
			if (lastrequestDto == null) {
				EInterchangeStatus result = doGetProductPrices(ERequestType.COMPLETE, bdi);
				if (result == EInterchangeStatus.dataPersisted) {
					return true;
				} else {
					return false;
				}
			} else {
				EInterchangeStatus result = doGetProductPrices(ERequestType.DELTA, bdi);
				// After the fallback, the complete run's status alone decides the result; a delta
				// ending in any status other than needsCompleteDownload or dataPersisted falls
				// through to false.
				if (result == EInterchangeStatus.needsCompleteDownload) {
					result = doGetProductPrices(ERequestType.COMPLETE, bdi);
					if (result == EInterchangeStatus.dataPersisted) {
						return true;
					} else {
						return false;
					}
				} else if (result == EInterchangeStatus.dataPersisted) {
					return true;
				}
			}
		}

		return false;
	}
}
