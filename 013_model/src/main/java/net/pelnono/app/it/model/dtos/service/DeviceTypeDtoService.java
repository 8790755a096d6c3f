/*
 * Adapts the generic DTO service to DeviceTypeDto and DeviceType, supplying the DTO and entity
 * classes, the persistence unit and the way to read a DTO's id.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.DeviceTypeDto;
import net.pelnono.app.it.model.entities.DeviceType;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link DeviceType} on the "businessdata" persistence unit.
 */
public class DeviceTypeDtoService extends AbstractDTOService<DeviceTypeDto, DeviceType> {

	public DeviceTypeDtoService() {
		// This is the same unit name that DeviceType.getPersistenceUnit returns.
		setPersistenceId("businessdata");
	}

	@Override
	public Class<DeviceTypeDto> getDtoClass() {
		return DeviceTypeDto.class;
	}

	@Override
	public Class<DeviceType> getEntityClass() {
		return DeviceType.class;
	}

	@Override
	public Object getId(DeviceTypeDto dto) {
		return dto.getId();
	}
}
