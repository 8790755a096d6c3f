/*
 * Maps MariadbCompany entities to and from their DTOs on top of BaseIDDtoMapper, copying name and
 * subtitle, and the people collection in the entity direction only. Each direction registers the
 * target in the MappingContext, lets the superclass map its fields, then sets each field through
 * an overridable hook. People are not returned as a list; the DTO's internal list applies its
 * changes to the entity through add and remove callbacks.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.MariadbCompanyDto;
import net.pelnono.app.tester.model.dtos.MariadbPersonDto;
import net.pelnono.app.tester.model.entities.MariadbCompany;
import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class MariadbCompanyDtoMapper<DTO extends MariadbCompanyDto, ENTITY extends MariadbCompany> extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public MariadbCompany createEntity() {
		return new MariadbCompany();
	}

	@Override
	public MariadbCompanyDto createDto() {
		return new MariadbCompanyDto();
	}

	@Override
	public void mapToDTO(MariadbCompanyDto dto, MariadbCompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The superclass call below computes the same key through this overridden createDtoHash,
		// so both registrations refer to one entry.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setCname(toDto_cname(entity, context));
		dto.setSubTitle(toDto_subTitle(entity, context));
	}

	@Override
	public void mapToEntity(MariadbCompanyDto dto, MariadbCompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity and the mapping-root DTO are registered under one key before the superclass
		// maps any field.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setCname(toEntity_cname(dto, entity, context));
		entity.setSubTitle(toEntity_subTitle(dto, entity, context));
		// Runs after the scalar fields, and its return value is ignored because the entity's
		// people collection is changed in place.
		toEntity_people(dto, entity, context);
	}

	protected java.lang.String toDto_cname(MariadbCompany in, MappingContext context) {

		java.lang.String result = in.getCname();
		return result;
	}

	protected java.lang.String toEntity_cname(MariadbCompanyDto in, MariadbCompany parentEntity, MappingContext context) {

		java.lang.String result = in.getCname();
		return result;
	}

	protected java.lang.String toDto_subTitle(MariadbCompany in, MappingContext context) {

		java.lang.String result = in.getSubTitle();
		return result;
	}

	protected java.lang.String toEntity_subTitle(MariadbCompanyDto in, MariadbCompany parentEntity, MappingContext context) {

		java.lang.String result = in.getSubTitle();
		return result;
	}

	/**
	 * mapToDTO does not call this hook, so the DTO's people are never filled in by this mapper.
	 */
	protected java.util.List<MariadbPersonDto> toDto_people(MariadbCompany in, MappingContext context) {

		// this mapping does not handle lists
		return null;
	}

	/**
	 * The person mapper is looked up by the fixed MariadbPersonDto and MariadbPerson classes.
	 */
	protected java.util.List<MariadbPerson> toEntity_people(MariadbCompanyDto in, MariadbCompany parentEntity, MappingContext context) {

		@SuppressWarnings("unchecked")
		IMapper<MariadbPersonDto, MariadbPerson> mapper = (IMapper<MariadbPersonDto, MariadbPerson>) this
				.getToEntityMapper(MariadbPersonDto.class, MariadbPerson.class);
		// A missing person mapper stops the mapping even when the DTO has no people, because this
		// check runs before the list is read.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MariadbPersonDto> childsList = (IEntityMappingList<MariadbPersonDto>) in.internalGetPeople();
		// A null people list leaves the entity's collection unchanged; otherwise the list adds
		// children through addToPeople and removes them through internalRemoveFromPeople.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToPeople(child), child -> parentEntity.internalRemoveFromPeople(child));
		}
		return null;
	}

	/**
	 * Keys use the Mariadb company classes, and BaseIDDtoMapper's registrations resolve to the
	 * same keys through these overrides.
	 */
	@Override
	public String createDtoHash(Object in) {

		return HashUtil.createObjectWithIdHash(MariadbCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {

		return HashUtil.createObjectWithIdHash(MariadbCompany.class, in);
	}

}
