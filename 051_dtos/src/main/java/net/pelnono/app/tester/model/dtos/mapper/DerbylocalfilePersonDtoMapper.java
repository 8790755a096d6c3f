/*
 * Copies person data between the entity and its DTO in both directions through a shared
 * MappingContext. Each map method requires a context, registers its target under a hash key, runs
 * the base mapper, then fills each field through its own protected hook. Plain fields are passed
 * through as is; the company reference is resolved through the company mapper, reusing anything
 * already in the context before building a new object. Toward the entity, a company is looked for
 * first in the context, then through the entity manager by id, and only then created and mapped.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.DerbylocalfileCompanyDto;
import net.pelnono.app.tester.model.dtos.DerbylocalfilePersonDto;
import net.pelnono.app.tester.model.entities.DerbylocalfileCompany;
import net.pelnono.app.tester.model.entities.DerbylocalfilePerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DerbylocalfilePersonDtoMapper<DTO extends DerbylocalfilePersonDto, ENTITY extends DerbylocalfilePerson>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DerbylocalfilePerson createEntity() {
		return new DerbylocalfilePerson();
	}

	@Override
	public DerbylocalfilePersonDto createDto() {
		return new DerbylocalfilePersonDto();
	}

	@Override
	public void mapToDTO(DerbylocalfilePersonDto dto, DerbylocalfilePerson in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before the company is mapped, so any lookup made later in this context by
		// this person's DTO hash finds this instance.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setFirstName(toDto_firstName(in, context));
		dto.setLastName(toDto_lastName(in, context));
		dto.setBirthdate(toDto_birthdate(in, context));
		dto.setAnotherDate(toDto_anotherDate(in, context));
		dto.setCompany(toDto_company(in, context));
		dto.setRtAttribute(toDto_rtAttribute(in, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(in, context));
	}

	@Override
	public void mapToEntity(DerbylocalfilePersonDto dto, DerbylocalfilePerson in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The person entity is registered before toEntity_company runs, so mapping that follows in
		// this context can look it up by the DTO's entity hash.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setFirstName(toEntity_firstName(dto, in, context));
		in.setLastName(toEntity_lastName(dto, in, context));
		in.setBirthdate(toEntity_birthdate(dto, in, context));
		in.setAnotherDate(toEntity_anotherDate(dto, in, context));
		// Yields a company taken from the context, loaded from the database, or newly mapped, or
		// null when the DTO has no company.
		in.setCompany(toEntity_company(dto, in, context));
		in.setRtAttribute(toEntity_rtAttribute(dto, in, context));
		in.setRtshortAttribute(toEntity_rtshortAttribute(dto, in, context));
	}

	protected String toDto_firstName(DerbylocalfilePerson in, MappingContext context) {
		return in.getFirstName();
	}

	protected String toEntity_firstName(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getFirstName();
	}

	protected String toDto_lastName(DerbylocalfilePerson in, MappingContext context) {
		return in.getLastName();
	}

	protected String toEntity_lastName(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getLastName();
	}

	protected Date toDto_birthdate(DerbylocalfilePerson in, MappingContext context) {
		return in.getBirthdate();
	}

	protected Date toEntity_birthdate(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getBirthdate();
	}

	protected Date toDto_anotherDate(DerbylocalfilePerson in, MappingContext context) {
		return in.getAnotherDate();
	}

	protected Date toEntity_anotherDate(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getAnotherDate();
	}

	protected DerbylocalfileCompanyDto toDto_company(DerbylocalfilePerson in, MappingContext context) {

		if (in.getCompany() != null) {
			// The mapper is chosen by the company's runtime class, so a subclass instance gets its
			// own mapper; when none is found the call fails rather than leaving the company unset.
			IMapper<DerbylocalfileCompanyDto, DerbylocalfileCompany> mapper = getToDtoMapper(
					DerbylocalfileCompanyDto.class, in.getCompany().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// ask the context at first
			DerbylocalfileCompanyDto dto = null;
			// A DTO already in the context is returned as it is; it is mapped again only when the
			// context is in refresh mode.
			dto = (DerbylocalfileCompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}

			// do the mapping
			context.increaseLevel();

			// The new DTO is filled between increaseLevel and decreaseLevel; the company mapper
			// registers it under its DTO hash, so later people with the same company in this
			// context reuse it.
			dto = (DerbylocalfileCompanyDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCompany(), context);
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}

	protected DerbylocalfileCompany toEntity_company(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {

		if (in.getCompany() != null) {

			IMapper<DerbylocalfileCompanyDto, DerbylocalfileCompany> mapper = getToEntityMapper(
					in.getCompany().getClass(), DerbylocalfileCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// ask the context at first
			DerbylocalfileCompany entity = null;
			// Looked up by the company DTO's entity hash, the key the company mapper registers in
			// mapToEntity, so one company DTO yields one entity per context.
			entity = (DerbylocalfileCompany) context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}
			// check if the entity is already in the database
			entity = (DerbylocalfileCompany) context.findEntityByEntityManager(DerbylocalfileCompany.class,
					in.getCompany().getId());
			// A company loaded by id is returned as stored, without copying the DTO's fields onto
			// it, and is registered so later people in this context get the same instance.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}

			// do the mapping
			entity = (DerbylocalfileCompany) mapper.createEntity();
			// No register call is needed here, since the company mapper's mapToEntity registers
			// the new entity itself before mapping its fields and people.
			mapper.mapToEntity(in.getCompany(), entity, context);

			return entity;
		} else {
			return null;
		}
	}

	protected String toDto_rtAttribute(DerbylocalfilePerson in, MappingContext context) {
		return in.getRtAttribute();
	}

	protected String toEntity_rtAttribute(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getRtAttribute();
	}

	protected String toDto_rtshortAttribute(DerbylocalfilePerson in, MappingContext context) {
		return in.getRtshortAttribute();
	}

	protected String toEntity_rtshortAttribute(DerbylocalfilePersonDto in, DerbylocalfilePerson parentEntity,
			MappingContext context) {
		return in.getRtshortAttribute();
	}

	@Override
	public String createDtoHash(Object in) {
		// Built from the DTO class, unlike createEntityHash, which uses the entity class.
		return HashUtil.createObjectWithIdHash(DerbylocalfilePersonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DerbylocalfilePerson.class, in);
	}
}
