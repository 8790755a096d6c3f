/*
 * Maps person data between the entity and its DTO in both directions using a shared
 * MappingContext. Each map method requires a context, registers its target under a hash key, runs
 * the base mapper, then sets each field through a protected hook. Most fields are passed straight
 * through; the company reference goes through the company mapper, reusing objects already in the
 * context. Toward the entity, a company is taken from the context, else loaded by id through the
 * entity manager, else created and mapped.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.DerbymemoryCompanyDto;
import net.pelnono.app.tester.model.dtos.DerbymemoryPersonDto;
import net.pelnono.app.tester.model.entities.DerbymemoryCompany;
import net.pelnono.app.tester.model.entities.DerbymemoryPerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DerbymemoryPersonDtoMapper<DTO extends DerbymemoryPersonDto, ENTITY extends DerbymemoryPerson>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DerbymemoryPerson createEntity() {
		return new DerbymemoryPerson();
	}

	@Override
	public DerbymemoryPersonDto createDto() {
		return new DerbymemoryPersonDto();
	}

	@Override
	public void mapToDTO(DerbymemoryPersonDto dto, DerbymemoryPerson in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before the company is mapped, so a later lookup in this context by this
		// person's DTO hash finds this same DTO.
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
	public void mapToEntity(DerbymemoryPersonDto dto, DerbymemoryPerson in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered before toEntity_company runs, so mapping that follows in this
		// context finds it by the DTO's entity hash.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setFirstName(toEntity_firstName(dto, in, context));
		in.setLastName(toEntity_lastName(dto, in, context));
		in.setBirthdate(toEntity_birthdate(dto, in, context));
		in.setAnotherDate(toEntity_anotherDate(dto, in, context));
		// Sets a company that comes from the context, the database, or fresh mapping, or null when
		// the DTO holds no company.
		in.setCompany(toEntity_company(dto, in, context));
		in.setRtAttribute(toEntity_rtAttribute(dto, in, context));
		in.setRtshortAttribute(toEntity_rtshortAttribute(dto, in, context));
	}

	protected String toDto_firstName(DerbymemoryPerson in, MappingContext context) {
		return in.getFirstName();
	}

	protected String toEntity_firstName(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getFirstName();
	}

	protected String toDto_lastName(DerbymemoryPerson in, MappingContext context) {
		return in.getLastName();
	}

	protected String toEntity_lastName(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getLastName();
	}

	protected Date toDto_birthdate(DerbymemoryPerson in, MappingContext context) {
		return in.getBirthdate();
	}

	protected Date toEntity_birthdate(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getBirthdate();
	}

	protected Date toDto_anotherDate(DerbymemoryPerson in, MappingContext context) {
		return in.getAnotherDate();
	}

	protected Date toEntity_anotherDate(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getAnotherDate();
	}

	protected DerbymemoryCompanyDto toDto_company(DerbymemoryPerson in, MappingContext context) {

		if (in.getCompany() != null) {
			// Chosen by the company's runtime class so subclasses get their own mapper; a missing
			// mapper throws instead of silently skipping the company.
			IMapper<DerbymemoryCompanyDto, DerbymemoryCompany> mapper = getToDtoMapper(DerbymemoryCompanyDto.class,
					in.getCompany().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// ask the context at first
			DerbymemoryCompanyDto dto = null;
			// A DTO found in the context is returned directly and is only mapped again when the
			// context asks for a refresh.
			dto = (DerbymemoryCompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}

			// do the mapping
			context.increaseLevel();

			// Filled between increaseLevel and decreaseLevel; the company mapper registers it, so
			// later people sharing this company reuse it within this context.
			dto = (DerbymemoryCompanyDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCompany(), context);
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}

	protected DerbymemoryCompany toEntity_company(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {

		if (in.getCompany() != null) {

			IMapper<DerbymemoryCompanyDto, DerbymemoryCompany> mapper = getToEntityMapper(in.getCompany().getClass(),
					DerbymemoryCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// ask the context at first
			DerbymemoryCompany entity = null;
			// Same key the company mapper registers in mapToEntity, so one company DTO becomes one
			// entity per context.
			entity = (DerbymemoryCompany) context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}
			// check if the entity is already in the database
			entity = (DerbymemoryCompany) context.findEntityByEntityManager(DerbymemoryCompany.class,
					in.getCompany().getId());
			// A loaded company keeps its stored fields, since the DTO's values are not copied onto
			// it here, and is registered for reuse by later people.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}

			// do the mapping
			entity = (DerbymemoryCompany) mapper.createEntity();
			// The company mapper registers this new entity itself, so no register call follows
			// here.
			mapper.mapToEntity(in.getCompany(), entity, context);

			return entity;
		} else {
			return null;
		}
	}

	protected String toDto_rtAttribute(DerbymemoryPerson in, MappingContext context) {
		return in.getRtAttribute();
	}

	protected String toEntity_rtAttribute(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getRtAttribute();
	}

	protected String toDto_rtshortAttribute(DerbymemoryPerson in, MappingContext context) {
		return in.getRtshortAttribute();
	}

	protected String toEntity_rtshortAttribute(DerbymemoryPersonDto in, DerbymemoryPerson parentEntity,
			MappingContext context) {
		return in.getRtshortAttribute();
	}

	@Override
	public String createDtoHash(Object in) {
		// Uses the DTO class, unlike createEntityHash, which uses the entity class.
		return HashUtil.createObjectWithIdHash(DerbymemoryPersonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DerbymemoryPerson.class, in);
	}
}
