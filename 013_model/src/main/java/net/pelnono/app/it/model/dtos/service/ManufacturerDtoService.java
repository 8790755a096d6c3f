/*
 * Binds ManufacturerDto and Manufacturer to the generic DTO service by supplying their classes,
 * the persistence unit and the id getter.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.ManufacturerDto;
import net.pelnono.app.it.model.entities.Manufacturer;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Manufacturer} on the "businessdata" persistence unit.
 */
public class ManufacturerDtoService extends AbstractDTOService<ManufacturerDto, Manufacturer> {

	public ManufacturerDtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<ManufacturerDto> getDtoClass() {
		return ManufacturerDto.class;
	}

	@Override
	public Class<Manufacturer> getEntityClass() {
		return Manufacturer.class;
	}

	@Override
	public Object getId(ManufacturerDto dto) {
		// The key is the DTO's own id, returned as is, and a null id passes through.
		return dto.getId();
	}
}
