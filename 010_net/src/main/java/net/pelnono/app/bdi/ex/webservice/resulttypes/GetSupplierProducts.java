/*
 * Retrieves supplier product master data from the interchange web service, either as a complete
 * set or as a delta, and maps each entry onto a supplier product DTO. getSupplierProducts chooses
 * the request: complete when forced by alwaysComplete or when no successful journal entry exists
 * for SUPPLIERPRODUCT, otherwise delta, with one complete retry if the delta reports
 * needsCompleteDownload. doGetSupplierProducts resolves the endpoint and entity class for the
 * request type, hands them with the shared DTO service and a mapping lambda to
 * bdi.getDataForResultType, and converts any exception into unhandledException.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproduct.SupplierProductEntry;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproduct.SupplierProducts;
import net.pelnono.app.bdi.ex.webservice.entities.supplierproduct.SupplierProductsDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSupplierProducts {
	private static Logger log = LoggerFactory.getLogger(GetSupplierProducts.class.getName());

	/**
	 * COMPLETE selects the full endpoint and SupplierProducts. Every other request type selects
	 * the delta endpoint and SupplierProductsDelta.
	 */
	private static EInterchangeStatus doGetSupplierProducts(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("doGetSupplierProducts begin with request type "+requestType);
			String requestURL;
			Class<?> clazz;
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/SupplierProduct";
				clazz = SupplierProducts.class;
			} else {
				requestURL = "/api/v1.0/SupplierProductDelta";
				clazz = SupplierProductsDelta.class;
			}
			IDTOService<BID_SupplierProductDto> dtoService = DtoServiceAccess.getService(BID_SupplierProductDto.class);
			// The result-type key passed here must match the one used by
			// getLastSuccessfulJournalEntry in getSupplierProducts.
			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP, "SUPPLIERPRODUCT", clazz, dtoService, (entry, headDto, uuid) -> {
				SupplierProductEntry productEntry = (SupplierProductEntry) entry;
				BID_SupplierProductDto newDto = new BID_SupplierProductDto();
				// Event notifications on the shared service are turned off again before each entry
				// is mapped.
				dtoService.setSendEventNotifications(false);
				newDto.setHeadEntry(headDto);
				newDto.setCcid(headDto.getCcid());
				// The change type is mapped as follows: "I/U" becomes INSERTORUPDATE, "D" becomes
				// DELETE, and null is treated as INSERTORUPDATE. Any other value, for example "U",
				// throws a RuntimeException and stops the mapping.
				if (productEntry.ChangeType != null) {
					if ("I/U".equals(productEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
					} else if ("D".equals(productEntry.ChangeType)) {
						newDto.setChangeType(EChangeType.DELETE);
					} else {
						throw new RuntimeException("Invalid change type given: "+productEntry.ChangeType);
					}
				} else {
					newDto.setChangeType(EChangeType.INSERTORUPDATE);
				}
				newDto.setProcessed(false);
				newDto.setCountryCode(productEntry.CountryCode);
				// SupplierId is passed to the setter directly, without a longValue() call.
				newDto.setSupplierId(productEntry.SupplierId);
				newDto.setSupplierProductId(productEntry.SupplierProductId);
				// The remaining fields are copied one-to-one from the entry without checks or
				// conversion, so nulls in the entry reach the DTO as they are.
				newDto.setCpc(productEntry.CPC);
				newDto.setDeliveryDate(productEntry.DeliveryDate);
				newDto.setExpirationFlag(productEntry.ExpirationFlag);
				newDto.setPackageUnit(productEntry.PackageUnit);
				newDto.setPackageUnitMantatory(productEntry.PackageUnitMandatory);
				newDto.setBusinessCaseCode(productEntry.BusinessCaseCode);
				newDto.setInvoicingParty(productEntry.InvoicingParty);
				newDto.setHandlingChargeParty(productEntry.HandlingChargeParty);
				newDto.setLogisticPartner(productEntry.LogisticPartner);
				newDto.setPositionTypeCode(productEntry.PositionTypeCode);
				newDto.setBonusCode(productEntry.BonusCode);
				newDto.setConsumerDeliveryOption(productEntry.ConsumerDeliveryOption);
				newDto.setBlocked_Webshop(productEntry.Blocked_Webshop);
				newDto.setBlocked_WWS(productEntry.Blocked_WWS);
				newDto.setReverseCharge(productEntry.ReverseCharge);
				newDto.setDiscountableFlag(productEntry.DiscountableFlag);
				return newDto;
			});

			log.info("doGetSupplierProducts end");
			// The status from getDataForResultType is returned unchanged. Exceptions that escape
			// are logged through bdi and mapped to unhandledException, so callers never see them
			// thrown.
			return result;		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * The method returns true only if the download that decides the outcome reports dataPersisted.
	 */
	public static boolean getSupplierProducts(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		if (alwaysComplete) {
			if (doGetSupplierProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		// The second argument is passed as null. A null result means no successful SUPPLIERPRODUCT
		// download is recorded, and a complete download follows.
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("SUPPLIERPRODUCT", null);
		if (lastrequestDto == null) {
			if (doGetSupplierProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
				return true;
			} else {
				return false;
			}
		}

		EInterchangeStatus result = doGetSupplierProducts(ERequestType.DELTA, bdi);
		// If the delta reports needsCompleteDownload, exactly one complete download follows, and
		// its status decides the result. Any other delta status that is not dataPersisted returns
		// false without a retry.
		if (result == EInterchangeStatus.needsCompleteDownload) {
			if (doGetSupplierProducts(ERequestType.COMPLETE, bdi) == EInterchangeStatus.dataPersisted) {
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
