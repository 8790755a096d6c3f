/*
 * Adapts the generic DTO service to DevicesDto and Devices, supplying both classes, the
 * persistence unit and the id accessor.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.DevicesDto;
import net.pelnono.app.it.model.entities.Devices;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Devices} on the "businessdata" persistence unit.
 */
public class DevicesDtoService extends AbstractDTOService<DevicesDto, Devices> {

	public DevicesDtoService() {
		// Matches Devices.getPersistenceUnit, so the service and the entity use one unit.
		setPersistenceId("businessdata");
	}

	@Override
	public Class<DevicesDto> getDtoClass() {
		return DevicesDto.class;
	}

	@Override
	public Class<Devices> getEntityClass() {
		return Devices.class;
	}

	@Override
	public Object getId(DevicesDto dto) {
		return dto.getId();
	}
}
