/*
 * Supplies the AbstractDTOService base with what it needs for AccessDataDto and AccessData: both
 * classes, the persistence id, and how to read a dto's id.
 */
package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.dtos.AccessDataDto;
import net.pelnono.app.bdi.ex.model.entities.AccessData;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

public class AccessDataDtoService extends AbstractDTOService<AccessDataDto, AccessData> {
	public AccessDataDtoService() {
		super();
		// Set in the constructor, so the id is already in place once the object exists.
		setPersistenceId("businessdata");
	}

	public Class<AccessDataDto> getDtoClass() {
		return AccessDataDto.class;
	}

	public Class<AccessData> getEntityClass() {
		return AccessData.class;
	}

	@Override
	public Object getId(AccessDataDto dto) {
		return dto.getId();
	}

}
