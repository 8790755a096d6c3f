/*
 * Imports customer master data, complete or as a delta, into BID_CustomerDto records.
 * getCustomers(boolean, bdi) requests the complete set when alwaysComplete is true or no
 * successful "CUSTOMER" journal entry exists, tries a delta otherwise and switches to a complete
 * request when the delta returns needsCompleteDownload. getCustomers(ERequestType, bdi) selects
 * endpoint and result class, then lets bdi.getDataForResultType fetch the GZIP data and build each
 * DTO through the lambda. Failures surface as unhandledException, and only dataPersisted counts as
 * success.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.customer.CustomerEntry;
import net.pelnono.app.bdi.ex.webservice.entities.customer.Customers;
import net.pelnono.app.bdi.ex.webservice.entities.customer.CustomersDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCustomers {
	private static Logger log = LoggerFactory.getLogger(GetCustomers.class.getName());

	/**
	 * fill customers
	 *
	 * @param requestType
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus getCustomers(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("getCustomers begin with request type " + requestType);

			String requestURL;
			Class<?> clazz;
			// COMPLETE selects the full list; every other request type uses the delta endpoint
			// with CustomersDelta.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/Customer";
				clazz = Customers.class;
			} else {
				requestURL = "/api/v1.0/CustomerDelta";
				clazz = CustomersDelta.class;
			}

			IDTOService<BID_CustomerDto> dtoService = DtoServiceAccess.getService(BID_CustomerDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"CUSTOMER", clazz, dtoService, (entry, headDto, uuid) -> {
						// The cast expects CustomerEntry objects from either result class,
						// Customers or CustomersDelta.
						CustomerEntry e = (CustomerEntry) entry;

						BID_CustomerDto newDto = new BID_CustomerDto();

						dtoService.setSendEventNotifications(false);

						// set head
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());

						// change type is either I/U or D; none means I/U
						if (e.ChangeType != null) {
							if ("I/U".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.INSERTORUPDATE);
							} else if ("D".equals(e.ChangeType)) {
								newDto.setChangeType(EChangeType.DELETE);
							} else {
								// An unknown code such as "X" throws RuntimeException, which
								// reaches the catch below only if getDataForResultType lets it
								// escape.
								throw new RuntimeException("Invalid change type given: " + e.ChangeType);
							}
						} else {
							newDto.setChangeType(EChangeType.INSERTORUPDATE);
						}

						newDto.setProcessed(false);

						// set data
						newDto.setCustomerId(e.CustomerId.longValue());
						newDto.setCustomerGLN(e.CustomerGLN.longValue());
						newDto.setName1(e.Name1);
						newDto.setName2(e.Name2);
						newDto.setStreet(e.Street);
						newDto.setPoBox(e.PoBox);
						newDto.setCountryCode(e.CountryCode);
						newDto.setPostalCode(e.PostalCode);
						newDto.setPostalCodePoBox(e.PostalCodePoBox);
						newDto.setCity(e.City);

						return newDto;
					});

			log.info("getCustomers end");
			return result;

		} catch (Exception e) {
			// The stack trace goes to bdi's log and the returned status stands in for the
			// exception, so the caller gets a status instead of a throw.
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill customers
	 *
	 * @param alwaysComplete If true, the complete result is always fetched
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getCustomers(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		EInterchangeStatus result;

		// when the complete data is always requested, do it
		if (alwaysComplete == true) {
			result = getCustomers(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}

			return false;
		}

		// A null here means no successful "CUSTOMER" fetch is on record, and the method requests
		// the complete list.
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("CUSTOMER", null);

		// no fetch before -> fetch complete
		if (lastrequestDto == null) {
			result = getCustomers(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}

			return false;
		}

		// try to fetch delta
		result = getCustomers(ERequestType.DELTA, bdi);

		// if a complete download is needed, fetch complete
		if (result == EInterchangeStatus.needsCompleteDownload) {
			// A second call is made only for needsCompleteDownload; for example, a delta returning
			// unhandledException is not retried and yields false.
			result = getCustomers(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}

			return false;
		}

		// default: successful delta fetch -> return true;
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		}

		return false;
	}

}
