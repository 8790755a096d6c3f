/*
 * Copies a person between entity and DTO form, including its reference to a company. The names,
 * the two dates and the two rt attributes are copied one to one in each direction. The company
 * reference is handed to a company mapper obtained from the base class. Both directions reject a
 * null context and register the target under a hash before mapping, which lets the company lookups
 * reuse objects already produced in the same context.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.H2localfileCompanyDto;
import net.pelnono.app.tester.model.dtos.H2localfilePersonDto;
import net.pelnono.app.tester.model.entities.H2localfileCompany;
import net.pelnono.app.tester.model.entities.H2localfilePerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class H2localfilePersonDtoMapper<DTO extends H2localfilePersonDto, ENTITY extends H2localfilePerson> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public H2localfilePerson createEntity() {
		return new H2localfilePerson();
	}

	@Override
	public H2localfilePersonDto createDto() {
		return new H2localfilePersonDto();
	}

	@Override
	public void mapToDTO(H2localfilePersonDto dto, H2localfilePerson entity, MappingContext context) {
		
		
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The dto is registered before the company is mapped, so the context already holds it
		// under its hash while nested mapping runs.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setFirstName(toDto_firstName(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		dto.setBirthdate(toDto_birthdate(entity, context));
		dto.setAnotherDate(toDto_anotherDate(entity, context));
		dto.setCompany(toDto_company(entity, context));
		dto.setRtAttribute(toDto_rtAttribute(entity, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(entity, context));

	}

	@Override
	public void mapToEntity(H2localfilePersonDto dto, H2localfilePerson entity, MappingContext context) {
		
		
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered under the DTO's key before toEntity_company runs, so a lookup
		// in the same context by that key returns it.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setFirstName(toEntity_firstName(dto, entity, context));
		entity.setLastName(toEntity_lastName(dto, entity, context));
		entity.setBirthdate(toEntity_birthdate(dto, entity, context));
		entity.setAnotherDate(toEntity_anotherDate(dto, entity, context));
		entity.setCompany(toEntity_company(dto, entity, context));
		entity.setRtAttribute(toEntity_rtAttribute(dto, entity, context));
		entity.setRtshortAttribute(toEntity_rtshortAttribute(dto, entity, context));

	}

	protected String toDto_firstName(H2localfilePerson in, MappingContext context) {

		return in.getFirstName();
	}

	protected String toEntity_firstName(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getFirstName();
	}

	protected String toDto_lastName(H2localfilePerson in, MappingContext context) {

		return in.getLastName();
	}

	protected String toEntity_lastName(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getLastName();
	}

	protected Date toDto_birthdate(H2localfilePerson in, MappingContext context) {

		return in.getBirthdate();
	}

	protected Date toEntity_birthdate(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getBirthdate();
	}

	protected Date toDto_anotherDate(H2localfilePerson in, MappingContext context) {

		return in.getAnotherDate();
	}

	protected Date toEntity_anotherDate(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getAnotherDate();
	}

	protected H2localfileCompanyDto toDto_company(H2localfilePerson in, MappingContext context) {
		if (in.getCompany() != null) {
			// The lookup passes the company's runtime class, not the declared type. If no mapper
			// is found, an IllegalStateException is thrown.
			IMapper<H2localfileCompanyDto, H2localfileCompany> mapper = getToDtoMapper(H2localfileCompanyDto.class, in.getCompany().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			H2localfileCompanyDto dto = null;

			// A DTO already registered for this company is returned as is, or refreshed in place
			// first when the context is in refresh mode. A company shared by several people mapped
			// in one context therefore yields one DTO.
			dto = (H2localfileCompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}

			// The level is raised only around building a new DTO. The cached path above returns
			// without touching it.
			context.increaseLevel();
			dto = mapper.createDto();

			mapper.mapToDTO(dto, in.getCompany(), context);

			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	protected H2localfileCompany toEntity_company(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		if (in.getCompany() != null) {
			IMapper<H2localfileCompanyDto, H2localfileCompany> mapper = getToEntityMapper(in.getCompany().getClass(), H2localfileCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			H2localfileCompany entity = null;

			// The first source is an entity already registered in this context under the company
			// DTO's key.
			entity = (H2localfileCompany) context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}

			// The second source is the stored entity with the DTO's id, loaded through the
			// context's entity manager. It is registered for later lookups and returned without
			// the DTO's fields being copied onto it.
			entity = (H2localfileCompany) context.findEntityByEntityManager(H2localfileCompany.class, in.getCompany().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}

			// As a last resort, a new entity is filled from the DTO. When the mapper is
			// H2localfileCompanyDtoMapper, its mapToEntity registers the entity and merges that
			// DTO's people.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);

			return entity;
		}
		return null;

	}

	protected String toDto_rtAttribute(H2localfilePerson in, MappingContext context) {

		return in.getRtAttribute();
	}

	protected String toEntity_rtAttribute(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getRtAttribute();
	}

	protected String toDto_rtshortAttribute(H2localfilePerson in, MappingContext context) {

		return in.getRtshortAttribute();
	}

	protected String toEntity_rtshortAttribute(H2localfilePersonDto in, H2localfilePerson parentEntity, MappingContext context) {

		return in.getRtshortAttribute();
	}

	@Override
	public String createDtoHash(Object in) {
		// mapToDTO registers under this key. createEntityHash passes the entity class instead, and
		// mapToEntity calls it with the DTO.
		return HashUtil.createObjectWithIdHash(H2localfilePersonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(H2localfilePerson.class, in);
	}


}
