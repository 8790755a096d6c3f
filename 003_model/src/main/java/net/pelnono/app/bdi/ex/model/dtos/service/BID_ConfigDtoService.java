/*
 * Supplies the AbstractDTOService base with what it needs for BID_ConfigDto and BID_Config: both
 * classes, the persistence id, and how to read a dto's id.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.BID_ConfigDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Config;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

public class BID_ConfigDtoService extends AbstractDTOService<BID_ConfigDto, BID_Config> {
	public BID_ConfigDtoService() {
		super();
		// Uses the same "businessdata" persistence id as AccessDataDtoService.
		setPersistenceId("businessdata");
	}

	public Class<BID_ConfigDto> getDtoClass() {
		return BID_ConfigDto.class;
	}

	public Class<BID_Config> getEntityClass() {
		return BID_Config.class;
	}

	@Override
	public Object getId(BID_ConfigDto dto) {
		return dto.getId();
	}

}
