/*
 * Specialises the generic DTO service for MeasureDto and Measure by naming both classes, the unit
 * and the id accessor.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.MeasureDto;
import net.pelnono.app.it.model.entities.Measure;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Measure} on the "businessdata" persistence unit.
 */
public class MeasureDtoService extends AbstractDTOService<MeasureDto, Measure> {

	public MeasureDtoService() {
		// Fixed at construction, before any inherited operation can run.
		setPersistenceId("businessdata");
	}

	@Override
	public Class<MeasureDto> getDtoClass() {
		return MeasureDto.class;
	}

	@Override
	public Class<Measure> getEntityClass() {
		return Measure.class;
	}

	@Override
	public Object getId(MeasureDto dto) {
		return dto.getId();
	}
}
