/*
 * Imports customer party roles from the web service, either as a complete list or as a delta, into
 * BID_CustomerPartyRoleDto records. The public overload decides the request type: complete when
 * alwaysComplete is set or when the journal holds no successful "CUSTOMERPARTYROLE" entry,
 * otherwise delta, repeated as complete if the delta call answers needsCompleteDownload. The
 * private overload picks endpoint and result class for that type and hands them, with a lambda
 * mapping one entry to a DTO, to bdi.getDataForResultType. Exceptions are logged and returned as
 * unhandledException, and the public overload collapses the final status to true only for
 * dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole.CustomerPartyRoleEntry;
import net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole.CustomerPartyRoles;
import net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole.CustomerPartyRolesDelta;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCustomerPartyRoles {
	private static Logger log = LoggerFactory.getLogger(GetCustomerPartyRoles.class.getName());

	/**
	 * fill customer party roles
	 *
	 * @param requestType
	 * @param bdi
	 * @return EInterchangeStatus
	 */
	private static EInterchangeStatus getCustomerPartyRoles(ERequestType requestType, IBusinessDataInterchange bdi) {
		try {
			log.info("getCustomerPartyRoles begin with request type " + requestType);

			String requestURL;
			Class<?> clazz;
			// Any request type other than COMPLETE, not just DELTA, takes the delta endpoint and
			// the CustomerPartyRolesDelta class.
			if (requestType == ERequestType.COMPLETE) {
				requestURL = "/api/v1.0/CustomerPartyRole";
				clazz = CustomerPartyRoles.class;
			} else {
				requestURL = "/api/v1.0/CustomerPartyRoleDelta";
				clazz = CustomerPartyRolesDelta.class;
			}

			IDTOService<BID_CustomerPartyRoleDto> dtoService = DtoServiceAccess
					.getService(BID_CustomerPartyRoleDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, requestType, EOriginFormat.GZIP,
					"CUSTOMERPARTYROLE", clazz, dtoService, (entry, headDto, uuid) -> {
						CustomerPartyRoleEntry e = (CustomerPartyRoleEntry) entry;

						BID_CustomerPartyRoleDto newDto = new BID_CustomerPartyRoleDto();

						dtoService.setSendEventNotifications(false);

						// set head
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());

						// Entry change types map as "I/U" to INSERTORUPDATE and "D" to DELETE; a
						// missing value counts as INSERTORUPDATE, and any other text, such as "X",
						// throws RuntimeException.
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

						newDto.setProcessed(false);

						// set data
						newDto.setCustomerId(e.CustomerId.longValue());
						newDto.setPartnerRoleCode(e.PartnerRoleCode);
						newDto.setRolePartnerId(e.RolePartnerId.longValue());
						newDto.setCustomerGLN(e.CustomerGLN);
						// The setter is skipped for a null RolePartnerGLN, so the DTO keeps
						// whatever default it was created with.
						if (e.RolePartnerGLN != null) {
							newDto.setRolePartnerGLN(e.RolePartnerGLN);
						}

						return newDto;
					});

			log.info("getCustomerPartyRoles end");
			return result;

		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	/**
	 * fill customer party roles
	 *
	 * @param alwaysComplete If true, the complete result is always fetched
	 * @param bdi
	 * @return true if data was persisted successfully
	 */
	public static boolean getCustomerPartyRoles(boolean alwaysComplete, IBusinessDataInterchange bdi) {
		EInterchangeStatus result;

		// when the complete data is always requested, do it
		if (alwaysComplete == true) {
			result = getCustomerPartyRoles(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}

			return false;
		}

		// The same key as in getDataForResultType is used, so a null here means no earlier
		// successful fetch of this result type is on record.
		OSInterchangeHeadDto lastrequestDto = bdi.getLastSuccessfulJournalEntry("CUSTOMERPARTYROLE", null);

		// no fetch before -> fetch complete
		if (lastrequestDto == null) {
			result = getCustomerPartyRoles(ERequestType.COMPLETE, bdi);

			if (result == EInterchangeStatus.dataPersisted) {
				return true;
			}

			return false;
		}

		// try to fetch delta
		result = getCustomerPartyRoles(ERequestType.DELTA, bdi);

		// if a complete download is needed, fetch complete
		if (result == EInterchangeStatus.needsCompleteDownload) {
			// Only needsCompleteDownload leads to a second, complete request; any other failed
			// delta status, such as unhandledException, falls through to false without a retry.
			result = getCustomerPartyRoles(ERequestType.COMPLETE, bdi);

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
