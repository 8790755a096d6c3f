/*
 * Copies a PostgreSQLPerson entity into a PostgreSQLPersonDto and back, field by field, with one
 * MappingContext shared by all nested calls. mapToDTO and mapToEntity each reject a null context
 * and register the target object under a hash. They then let the superclass map inherited state
 * and call one toDto_ or toEntity_ helper per field. Plain fields are passed through as
 * references. Only the company reference is resolved through a second mapper, fetched with
 * getToDtoMapper or getToEntityMapper.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.PostgreSQLCompanyDto;
import net.pelnono.app.tester.model.dtos.PostgreSQLPersonDto;
import net.pelnono.app.tester.model.entities.PostgreSQLCompany;
import net.pelnono.app.tester.model.entities.PostgreSQLPerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PostgreSQLPersonDtoMapper<DTO extends PostgreSQLPersonDto, ENTITY extends PostgreSQLPerson>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public PostgreSQLPerson createEntity() {
		return new PostgreSQLPerson();
	}

	@Override
	public PostgreSQLPersonDto createDto() {
		return new PostgreSQLPersonDto();
	}

	@Override
	public void mapToDTO(PostgreSQLPersonDto dto, PostgreSQLPerson in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before any field is mapped means a nested mapper that looks up this entity's
		// dto hash in the context finds this partly filled dto already there.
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
	public void mapToEntity(PostgreSQLPersonDto dto, PostgreSQLPerson in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is keyed by createEntityHash applied to the dto, and the dto is recorded as
		// mapping root under the same key.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);

		in.setFirstName(toEntity_firstName(dto, in, context));
		in.setLastName(toEntity_lastName(dto, in, context));
		in.setBirthdate(toEntity_birthdate(dto, in, context));
		in.setAnotherDate(toEntity_anotherDate(dto, in, context));
		in.setCompany(toEntity_company(dto, in, context));
		in.setRtAttribute(toEntity_rtAttribute(dto, in, context));
		in.setRtshortAttribute(toEntity_rtshortAttribute(dto, in, context));
	}

	protected String toDto_firstName(PostgreSQLPerson in, MappingContext context) {
		String firstName = in.getFirstName();
		return firstName;
	}

	protected String toEntity_firstName(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		String firstName = in.getFirstName();
		return firstName;
	}

	protected String toDto_lastName(PostgreSQLPerson in, MappingContext context) {
		String lastName = in.getLastName();
		return lastName;
	}

	protected String toEntity_lastName(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		String lastName = in.getLastName();
		return lastName;
	}

	protected Date toDto_birthdate(PostgreSQLPerson in, MappingContext context) {
		Date birthdate = in.getBirthdate();
		return birthdate;
	}

	protected Date toEntity_birthdate(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		Date birthdate = in.getBirthdate();
		return birthdate;
	}

	protected Date toDto_anotherDate(PostgreSQLPerson in, MappingContext context) {
		Date anotherDate = in.getAnotherDate();
		return anotherDate;
	}

	protected Date toEntity_anotherDate(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		Date anotherDate = in.getAnotherDate();
		return anotherDate;
	}

	@SuppressWarnings("unchecked")
	protected PostgreSQLCompanyDto toDto_company(PostgreSQLPerson in, MappingContext context) {
		// Returns null when the person has no company. Otherwise it either returns a dto already
		// held in the context, remapped only in refresh mode, or builds a new one one level
		// deeper.
		if (in.getCompany() != null) {
			// entity: PostgreSQLCompany
			// dto: PostgreSQLCompanyDto

			// check the context for the mapped entity
			IMapper<PostgreSQLCompanyDto, PostgreSQLCompany> mapper = getToDtoMapper(PostgreSQLCompanyDto.class, in.getCompany().getClass());
			// The mapper is chosen by the company's runtime class, so a class with no registered
			// mapper stops the mapping here.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PostgreSQLCompanyDto element = null;
			String hash = mapper.createDtoHash(in.getCompany());
			element = (PostgreSQLCompanyDto) context.get(hash);
			// Example: if two persons share one company and the company mapper registers its dto
			// under this hash, the first call builds that dto and the second returns the same
			// instance.
			if (element != null) {
				// update in refresh case only
				if (context.isRefresh()) {
					mapper.mapToDTO(element, in.getCompany(), context);
				}
				return element;
			}
			// The level is raised only while a new dto is built; context hits return without
			// changing it.
			context.increaseLevel();
			element = mapper.createDto();
			mapper.mapToDTO(element, in.getCompany(), context);

			context.decreaseLevel();
			return element;
		}
		return null;
	}

	protected PostgreSQLCompany toEntity_company(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		// Lookup order is the context, then the entity manager by the company dto's id, then a new
		// entity. Only a new entity gets the dto's fields copied onto it.
		if (in.getCompany() != null) {
			// dto: PostgreSQLCompanyDto
			// entity: PostgreSQLCompany

			// check the context for the mapped entity
			IMapper<PostgreSQLCompanyDto, PostgreSQLCompany> mapper = getToEntityMapper(in.getCompany().getClass(), PostgreSQLCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			PostgreSQLCompany element = null;
			String hash = mapper.createEntityHash(in.getCompany());
			element = (PostgreSQLCompany) context.get(hash);
			if (element != null) {
				return element;
			}

			// check the entitymanager for the entity
			element = (PostgreSQLCompany) context.findEntityByEntityManager(PostgreSQLCompany.class,
					in.getCompany().getId());
			// An entity loaded by id is registered under the dto-derived hash so later references
			// in this mapping reuse it. It is returned without applying the dto's values.
			if (element != null) {
				// put the element into the context
				context.register(mapper.createEntityHash(in.getCompany()), element);
				return element;
			}

			// The new company is filled by its own mapper using the same context.
			element = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), element, context);
			return element;
		}
		return null;
	}

	protected String toDto_rtAttribute(PostgreSQLPerson in, MappingContext context) {
		String rtAttribute = in.getRtAttribute();
		return rtAttribute;
	}

	protected String toEntity_rtAttribute(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		String rtAttribute = in.getRtAttribute();
		return rtAttribute;
	}

	protected String toDto_rtshortAttribute(PostgreSQLPerson in, MappingContext context) {
		String rtshortAttribute = in.getRtshortAttribute();
		return rtshortAttribute;
	}

	protected String toEntity_rtshortAttribute(PostgreSQLPersonDto in, PostgreSQLPerson parentEntity,
			MappingContext context) {
		String rtshortAttribute = in.getRtshortAttribute();
		return rtshortAttribute;
	}

	/**
	 * Both hash methods pass a fixed class along with o, so the key is tied to that class whatever
	 * o's own type is.
	 */
	@Override
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(PostgreSQLPersonDto.class, o);
	}

	@Override
	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(PostgreSQLPerson.class, o);
	}
}
