/*
 * Ties PartitionsDto and Partitions to the generic DTO service, supplying both classes, the
 * persistence unit and the id getter.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.PartitionsDto;
import net.pelnono.app.it.model.entities.Partitions;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Partitions} on the "businessdata" persistence unit.
 */
public class PartitionsDtoService extends AbstractDTOService<PartitionsDto, Partitions> {

	public PartitionsDtoService() {
		// Same unit as Devices.getPersistenceUnit, which fits because each partition refers to a
		// device.
		setPersistenceId("businessdata");
	}

	@Override
	public Class<PartitionsDto> getDtoClass() {
		return PartitionsDto.class;
	}

	@Override
	public Class<Partitions> getEntityClass() {
		return Partitions.class;
	}

	@Override
	public Object getId(PartitionsDto dto) {
		return dto.getId();
	}
}
