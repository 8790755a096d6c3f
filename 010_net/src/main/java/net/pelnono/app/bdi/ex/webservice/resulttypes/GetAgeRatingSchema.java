/*
 * Downloads the age-rating schema list as a complete gzip response and stores each row as a new
 * DTO marked insert-or-update and unprocessed. The private worker builds the request from a fixed
 * path, fetches the DTO service and hands the interchange object a mapper that copies schema and
 * value. The public method turns the returned status into a boolean.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.ageratingschema.AgeRatingSchema;
import net.pelnono.app.bdi.ex.webservice.entities.ageratingschema.AgeRatingSchemaEntry;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAgeRatingSchema {
	private static Logger log = LoggerFactory.getLogger(GetAgeRatingSchema.class.getName());

	private static EInterchangeStatus doGetAgeRatingSchemas(IBusinessDataInterchange bdi) {
		try {
			log.info("doGetAgeRatingSchemas begin");
			// The path has no per-customer variant, so every call sends the same request.
			String requestURL="/api/v1.0/AgeRatingSchema";
			
			IDTOService<BID_AgeRatingSchemaDto> dtoService = DtoServiceAccess.getService(BID_AgeRatingSchemaDto.class);

			EInterchangeStatus result = bdi.getDataForResultType(requestURL, ERequestType.COMPLETE, EOriginFormat.GZIP,"AGERATINGSCHEMA", AgeRatingSchema.class, dtoService, (entry, headDto, uuid) -> { 
						AgeRatingSchemaEntry e = (AgeRatingSchemaEntry) entry;
						BID_AgeRatingSchemaDto newDto = new BID_AgeRatingSchemaDto();
						// Disables event notifications on the shared service, and repeats this for
						// each mapped row.
						dtoService.setSendEventNotifications(false);
						// Linking to the head entry and copying its ccid ties the row to the
						// download it came from.
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						newDto.setChangeType(EChangeType.INSERTORUPDATE);
						newDto.setProcessed(false);
						// The entry's Schema and Value map onto the setters ending in _field.
						newDto.setSchema_field(e.Schema);
						newDto.setValue_field(e.Value);
					return newDto;
				});
			log.info("doGetAgeRatingSchemas end");
			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}
	}

	public static boolean getAgeRatingSchemas(IBusinessDataInterchange bdi) {
		EInterchangeStatus result = doGetAgeRatingSchemas(bdi);
		// Returns true only for dataPersisted; any other status gives false.
		if (result == EInterchangeStatus.dataPersisted) {
			return true;
		} else {
			return false;
		}
	}
}
