/*
 * Maps H2memoryPerson entities to and from their DTOs on top of the common mapper, copying names,
 * two dates, three string attributes and the reference to the person's company. Plain fields are
 * copied through one hook each. The company reference is resolved through a company mapper
 * obtained from the mapper lookup. In the DTO direction the company DTO is reused from the
 * MappingContext when it is already registered, and it is mapped again only when the context is in
 * refresh mode. In the entity direction the company entity is taken from the context, then from
 * the entity manager by id, and only then created and mapped.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.H2memoryCompanyDto;
import net.pelnono.app.tester.model.dtos.H2memoryPersonDto;
import net.pelnono.app.tester.model.entities.H2memoryCompany;
import net.pelnono.app.tester.model.entities.H2memoryPerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class H2memoryPersonDtoMapper<DTO extends H2memoryPersonDto, ENTITY extends H2memoryPerson> extends H2memoryCommonDtoMapper<DTO, ENTITY> {

	@Override
	public H2memoryPerson createEntity() {
		return new H2memoryPerson();
	}

	@Override
	public H2memoryPersonDto createDto() {
		return new H2memoryPersonDto();
	}

	@Override
	public void mapToDTO(H2memoryPersonDto dto, H2memoryPerson entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the company is mapped means that a nested mapping which reaches this
		// person again finds this DTO instead of a new one.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setFirstName(toDto_firstName(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		dto.setBirthdate(toDto_birthdate(entity, context));
		dto.setAnotherDate(toDto_anotherDate(entity, context));
		// The only field that can start a nested mapping; every other setter here copies a value
		// directly.
		dto.setCompany(toDto_company(entity, context));
		dto.setRtAttribute(toDto_rtAttribute(entity, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(entity, context));
		dto.setMyDefaulttestBrowser(toDto_myDefaulttestBrowser(entity, context));
		dto.setMyBrowser(toDto_myBrowser(entity, context));
	}

	@Override
	public void mapToEntity(H2memoryPersonDto dto, H2memoryPerson entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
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
		entity.setMyDefaulttestBrowser(toEntity_myDefaulttestBrowser(dto, entity, context));
		entity.setMyBrowser(toEntity_myBrowser(dto, entity, context));
	}

	protected java.lang.String toDto_firstName(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getFirstName();
		return result;
	}

	protected java.lang.String toEntity_firstName(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getFirstName();
		return result;
	}

	protected java.lang.String toDto_lastName(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getLastName();
		return result;
	}

	protected java.lang.String toEntity_lastName(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getLastName();
		return result;
	}

	protected java.util.Date toDto_birthdate(H2memoryPerson in, MappingContext context) {

		java.util.Date result = in.getBirthdate();
		return result;
	}

	protected java.util.Date toEntity_birthdate(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.util.Date result = in.getBirthdate();
		return result;
	}

	protected java.util.Date toDto_anotherDate(H2memoryPerson in, MappingContext context) {

		java.util.Date result = in.getAnotherDate();
		return result;
	}

	protected java.util.Date toEntity_anotherDate(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.util.Date result = in.getAnotherDate();
		return result;
	}

	/**
	 * Returns null when the person has no company; otherwise it returns a registered or newly
	 * mapped company DTO.
	 */
	protected net.pelnono.app.tester.model.dtos.H2memoryCompanyDto toDto_company(H2memoryPerson in, MappingContext context) {

		if (in.getCompany() != null) {
			// The lookup uses the company's runtime class, so an entity of a subclass is matched
			// with the mapper registered for that class.
			@SuppressWarnings("unchecked")
			IMapper<H2memoryCompanyDto, H2memoryCompany> mapper = (IMapper<H2memoryCompanyDto, H2memoryCompany>) this
					.getToDtoMapper(H2memoryCompanyDto.class, in.getCompany().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			H2memoryCompanyDto dto = null;
			// The key comes from the company mapper's createDtoHash, which is the same key its
			// mapToDTO uses when it registers a DTO.
			dto = (H2memoryCompanyDto) context.get(mapper.createDtoHash(in.getCompany()));
			if (dto != null) {
				// A registered DTO is normally returned as it is; in refresh mode its fields are
				// overwritten in place, so the same instance stays shared.
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}
			// The nested mapping runs one level deeper in the context, and the level is restored
			// before the DTO is returned.
			context.increaseLevel();
			dto = (H2memoryCompanyDto) mapper.createDto();
			// The company mapper's mapToDTO registers the new DTO first, so later references to
			// this company in the same context take the lookup path above.
			mapper.mapToDTO(dto, in.getCompany(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	/**
	 * Returns null when the DTO has no company; otherwise the lookups below run in order and stop
	 * at the first hit.
	 */
	protected net.pelnono.app.tester.model.entities.H2memoryCompany toEntity_company(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		if (in.getCompany() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.tester.model.dtos.H2memoryCompanyDto, net.pelnono.app.tester.model.entities.H2memoryCompany> mapper = (IMapper<net.pelnono.app.tester.model.dtos.H2memoryCompanyDto, net.pelnono.app.tester.model.entities.H2memoryCompany>) this
					.getToEntityMapper(in.getCompany().getClass(), net.pelnono.app.tester.model.entities.H2memoryCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.tester.model.entities.H2memoryCompany entity = null;
			// Reuses an entity already mapped or loaded in this context, so one company DTO
			// referenced by several persons yields one entity.
			entity = context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			}
			// An entity found by id is registered and returned without copying any fields from the
			// company DTO into it.
			entity = context.findEntityByEntityManager(net.pelnono.app.tester.model.entities.H2memoryCompany.class, in.getCompany().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}
			// Only reached when neither the context nor the entity manager knows the company; the
			// company mapper registers the new entity and also maps its people.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);
			return entity;
		}
		return null;
	}

	protected java.lang.String toDto_rtAttribute(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getRtAttribute();
		return result;
	}

	protected java.lang.String toEntity_rtAttribute(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getRtAttribute();
		return result;
	}

	protected java.lang.String toDto_rtshortAttribute(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getRtshortAttribute();
		return result;
	}

	protected java.lang.String toEntity_rtshortAttribute(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getRtshortAttribute();
		return result;
	}

	protected java.lang.String toDto_myDefaulttestBrowser(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getMyDefaulttestBrowser();
		return result;
	}

	protected java.lang.String toEntity_myDefaulttestBrowser(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getMyDefaulttestBrowser();
		return result;
	}

	protected java.lang.String toDto_myBrowser(H2memoryPerson in, MappingContext context) {

		java.lang.String result = in.getMyBrowser();
		return result;
	}

	protected java.lang.String toEntity_myBrowser(H2memoryPersonDto in, H2memoryPerson parentEntity, MappingContext context) {

		java.lang.String result = in.getMyBrowser();
		return result;
	}

	/**
	 * Person-class keys replace the H2memoryCommon ones, including those computed inside the
	 * superclass.
	 */
	@Override
	public String createDtoHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryPersonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryPerson.class, in);
	}

}
