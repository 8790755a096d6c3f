/*
 * Pulls the names of changed tables from the TableChanges endpoint and stores one
 * BID_TableChangeDto per entry. It always sends DELTA_WITHOUT_COMPLETE, looks up no journal entry
 * and has no complete-download fallback. getTableChanges therefore returns true only when that
 * single call reports dataPersisted.
 */
package net.pelnono.app.bdi.ex.webservice.resulttypes;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;
import net.pelnono.app.bdi.ex.webservice.entities.tablechanges.TableChangeEntry;
import net.pelnono.app.bdi.ex.webservice.entities.tablechanges.TableChanges;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetTableChanges {
	private static Logger log = LoggerFactory.getLogger(GetTableChanges.class.getName());

	/**
	 * Any exception during setup or the transfer is logged through bdi.logStacktrace and reported
	 * as unhandledException.
	 */
	private static EInterchangeStatus doGetTableChanges(IBusinessDataInterchange bdi) {

		try {
			log.info("doGetTableChanges begin");

			String requestURL = "/api/v1.0/TableChanges";

			IDTOService<BID_TableChangeDto> dtoService = DtoServiceAccess.getService(BID_TableChangeDto.class);

			EInterchangeStatus result = bdi.getDataForResultType("/api/v1.0/TableChanges",
					ERequestType.DELTA_WITHOUT_COMPLETE, EOriginFormat.GZIP, "TABLECHANGES", TableChanges.class,
					dtoService, (entry, headDto, uuid) -> {
						TableChangeEntry e1 = (TableChangeEntry) entry;
						BID_TableChangeDto newDto = new BID_TableChangeDto();
						// This runs for every entry and switches off event notifications on the
						// same service handed to getDataForResultType.
						dtoService.setSendEventNotifications(false);
						newDto.setHeadEntry(headDto);
						newDto.setCcid(headDto.getCcid());
						// The creation date is the local clock when each entry is mapped, not a
						// value taken from the source.
						newDto.setCreationDate(new Date());
						newDto.setProcessed(false);
						// The table name is the only field read from the entry, and no change type
						// is set on these rows.
						newDto.setTableName_field(e1.TableName);
						return newDto;
					});
			log.info("doGetTableChanges end");

			return result;
		} catch (Exception e) {
			bdi.logStacktrace(e);
			return EInterchangeStatus.unhandledException;
		}

	}

	// 2. Trigger new endpoint and data pull
	public static boolean getTableChanges(IBusinessDataInterchange bdi) {

		EInterchangeStatus result;

		result = doGetTableChanges(bdi);
		if (result == EInterchangeStatus.dataPersisted)
			return true;
		return false;
	}
}
