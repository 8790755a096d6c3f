/*
 * Connects MeasurementDto and Measurement to the generic DTO service, giving it the two classes,
 * the businessdata unit and the id accessor.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.MeasurementDto;
import net.pelnono.app.it.model.entities.Measurement;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Measurement} on the "businessdata" persistence unit.
 */
public class MeasurementDtoService extends AbstractDTOService<MeasurementDto, Measurement> {

	public MeasurementDtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<MeasurementDto> getDtoClass() {
		return MeasurementDto.class;
	}

	@Override
	public Class<Measurement> getEntityClass() {
		return Measurement.class;
	}

	@Override
	public Object getId(MeasurementDto dto) {
		// The key is the DTO's id, passed through without conversion.
		return dto.getId();
	}
}
