/*
 * Moves a Timeline's id, version, timeline Date and six date-part strings between TimelineDto and
 * the Timeline entity, each through its own overridable toDto_ or toEntity_ method. Both
 * directions require a MappingContext and register the target in it before copying, so the same
 * object met twice in one run maps to one instance. No field refers to another mapped type, so
 * nothing here calls getToEntityMapper.
 */
package net.pelnono.app.it.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.it.model.dtos.TimelineDto;
import net.pelnono.app.it.model.entities.Timeline;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps Timeline between DTO and entity; references and children need a bound IMapperAccess.
 */
public class TimelineDtoMapper<DTO extends TimelineDto, ENTITY extends Timeline> implements IMapper<DTO, ENTITY> {

	/**
	 * Bound through bindMapperAccess, but no mapping step in this class reads it.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	public Timeline createEntity() {
		return new Timeline();
	}

	public TimelineDto createDto() {
		return new TimelineDto();
	}

	public void mapToDTO(TimelineDto dto, Timeline entity, MappingContext context) {
		// A null context is rejected before the DTO is initialised or registered.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before the fields are copied, so a cycle back to this entity finds this DTO.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		// The Date passes through unconverted, with no time zone or format applied here.
		dto.setTimeline(toDto_timeline(entity, context));
		// The date parts are copied as separate strings rather than derived from the timeline
		// Date, so whether they agree with it depends entirely on the source object.
		dto.setThe_year(toDto_the_year(entity, context));
		dto.setThe_month(toDto_the_month(entity, context));
		dto.setThe_day(toDto_the_day(entity, context));
		dto.setThe_hour(toDto_the_hour(entity, context));
		dto.setThe_minute(toDto_the_minute(entity, context));
		dto.setThe_second(toDto_the_second(entity, context));
	}

	public void mapToEntity(TimelineDto dto, Timeline entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is keyed by the entity-class hash of the DTO, so a later lookup with
		// createEntityHash of the same DTO within this context finds this instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		// The DTO's id and version overwrite the entity's own.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		// The order matches mapToDTO, and since none of these toEntity_ methods reads another
		// field, the order carries no meaning.
		entity.setTimeline(toEntity_timeline(dto, entity, context));
		entity.setThe_year(toEntity_the_year(dto, entity, context));
		entity.setThe_month(toEntity_the_month(dto, entity, context));
		entity.setThe_day(toEntity_the_day(dto, entity, context));
		entity.setThe_hour(toEntity_the_hour(dto, entity, context));
		entity.setThe_minute(toEntity_the_minute(dto, entity, context));
		entity.setThe_second(toEntity_the_second(dto, entity, context));
	}

	protected String toDto_id(Timeline in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(Timeline in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_timeline(Timeline in, MappingContext context) {
		return in.getTimeline();
	}

	protected Date toEntity_timeline(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getTimeline();
	}

	/**
	 * Year, month, day, hour, minute and second are kept as text on both sides, with no parsing or
	 * padding in either direction.
	 */
	protected String toDto_the_year(Timeline in, MappingContext context) {
		return in.getThe_year();
	}

	protected String toEntity_the_year(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_year();
	}

	protected String toDto_the_month(Timeline in, MappingContext context) {
		return in.getThe_month();
	}

	protected String toEntity_the_month(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_month();
	}

	protected String toDto_the_day(Timeline in, MappingContext context) {
		return in.getThe_day();
	}

	protected String toEntity_the_day(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_day();
	}

	protected String toDto_the_hour(Timeline in, MappingContext context) {
		return in.getThe_hour();
	}

	protected String toEntity_the_hour(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_hour();
	}

	protected String toDto_the_minute(Timeline in, MappingContext context) {
		return in.getThe_minute();
	}

	protected String toEntity_the_minute(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_minute();
	}

	protected String toDto_the_second(Timeline in, MappingContext context) {
		return in.getThe_second();
	}

	protected String toEntity_the_second(TimelineDto in, Timeline parentEntity, MappingContext context) {
		return in.getThe_second();
	}

	/**
	 * Built from TimelineDto.class and whatever object is passed; mapToDTO passes the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(TimelineDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Timeline.class, in);
	}
}
