/*
 * Configures the generic DTO service for TimelineDto and Timeline by returning both classes, the
 * persistence unit and the DTO id.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.TimelineDto;
import net.pelnono.app.it.model.entities.Timeline;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Timeline} on the "businessdata" persistence unit.
 */
public class TimelineDtoService extends AbstractDTOService<TimelineDto, Timeline> {

	public TimelineDtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<TimelineDto> getDtoClass() {
		return TimelineDto.class;
	}

	@Override
	public Class<Timeline> getEntityClass() {
		return Timeline.class;
	}

	@Override
	public Object getId(TimelineDto dto) {
		// The key is the DTO's string id, not the timeline Date.
		return dto.getId();
	}
}
