/*
 * Converts SqlserverPerson entities to SqlserverPersonDto and back using a shared MappingContext
 * that must not be null. Each direction first registers its target under a hash and runs the
 * superclass mapping. It then fills names, dates, the two rt attributes and the company link
 * through one helper per field. Scalar values are copied as they are. The company is resolved
 * through another mapper, reusing objects the context or the entity manager already holds.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.SqlserverCompanyDto;
import net.pelnono.app.tester.model.dtos.SqlserverPersonDto;
import net.pelnono.app.tester.model.entities.SqlserverCompany;
import net.pelnono.app.tester.model.entities.SqlserverPerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SqlserverPersonDtoMapper<DTO extends SqlserverPersonDto, ENTITY extends SqlserverPerson>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SqlserverPerson createEntity() {
		return new SqlserverPerson();
	}

	@Override
	public SqlserverPersonDto createDto() {
		return new SqlserverPersonDto();
	}

	@Override
	public void mapToDTO(SqlserverPersonDto dto, SqlserverPerson in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The dto is registered before its fields are filled, so a nested mapping that reaches
		// this same person through its company can find it via context.get.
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
	public void mapToEntity(SqlserverPersonDto dto, SqlserverPerson in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), in);
		// Both registrations use the hash derived from the dto, which serves as the key for the
		// entity and for the mapping root.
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

	protected String toDto_firstName(SqlserverPerson in, MappingContext context) {
		String firstName = in.getFirstName();
		return firstName;
	}

	protected String toEntity_firstName(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		String firstName = in.getFirstName();
		return firstName;
	}

	protected String toDto_lastName(SqlserverPerson in, MappingContext context) {
		String lastName = in.getLastName();
		return lastName;
	}

	protected String toEntity_lastName(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		String lastName = in.getLastName();
		return lastName;
	}

	protected Date toDto_birthdate(SqlserverPerson in, MappingContext context) {
		Date birthdate = in.getBirthdate();
		return birthdate;
	}

	protected Date toEntity_birthdate(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		Date birthdate = in.getBirthdate();
		return birthdate;
	}

	protected Date toDto_anotherDate(SqlserverPerson in, MappingContext context) {
		Date anotherDate = in.getAnotherDate();
		return anotherDate;
	}

	protected Date toEntity_anotherDate(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		Date anotherDate = in.getAnotherDate();
		return anotherDate;
	}

	@SuppressWarnings("unchecked")
	protected SqlserverCompanyDto toDto_company(SqlserverPerson in, MappingContext context) {
		// A person without a company yields a null dto company. Otherwise the company dto is
		// reused from the context or newly built.
		if (in.getCompany() != null) {
			// entity: SqlserverCompany
			// dto: SqlserverCompanyDto

			// check the context for the mapped entity
			IMapper<SqlserverCompanyDto, SqlserverCompany> mapper = getToDtoMapper(SqlserverCompanyDto.class, in.getCompany().getClass());
			// The mapper lookup uses the company's runtime class, so every company subclass needs
			// its own registered mapper or this throws.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SqlserverCompanyDto element = null;
			String hash = mapper.createDtoHash(in.getCompany());
			element = (SqlserverCompanyDto) context.get(hash);
			// A dto already in the context is remapped only when the context is refreshing;
			// otherwise it is returned as it stands.
			if (element != null) {
				// update in refresh case only
				if (context.isRefresh()) {
					mapper.mapToDTO(element, in.getCompany(), context);
				}
				return element;
			}
			// Only a newly built company dto is mapped inside a raised level, and the level is
			// lowered again once mapping finishes.
			context.increaseLevel();
			element = mapper.createDto();
			mapper.mapToDTO(element, in.getCompany(), context);

			context.decreaseLevel();
			return element;
		}
		return null;
	}

	protected SqlserverCompany toEntity_company(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		// Tries the context first, then the entity manager by the dto's id, and only then creates
		// and fills a new SqlserverCompany.
		if (in.getCompany() != null) {
			// dto: SqlserverCompanyDto
			// entity: SqlserverCompany

			// check the context for the mapped entity
			IMapper<SqlserverCompanyDto, SqlserverCompany> mapper = getToEntityMapper(in.getCompany().getClass(), SqlserverCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			SqlserverCompany element = null;
			String hash = mapper.createEntityHash(in.getCompany());
			element = (SqlserverCompany) context.get(hash);
			if (element != null) {
				return element;
			}

			// check the entitymanager for the entity
			element = (SqlserverCompany) context.findEntityByEntityManager(SqlserverCompany.class,
					in.getCompany().getId());
			// A company found by id is put into the context under the dto-derived hash and
			// returned; the dto's field values are not applied to it.
			if (element != null) {
				// put the element into the context
				context.register(mapper.createEntityHash(in.getCompany()), element);
				return element;
			}

			// Only this branch copies the company dto's fields, through the company mapper and the
			// same context.
			element = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), element, context);
			return element;
		}
		return null;
	}

	protected String toDto_rtAttribute(SqlserverPerson in, MappingContext context) {
		String rtAttribute = in.getRtAttribute();
		return rtAttribute;
	}

	protected String toEntity_rtAttribute(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		String rtAttribute = in.getRtAttribute();
		return rtAttribute;
	}

	protected String toDto_rtshortAttribute(SqlserverPerson in, MappingContext context) {
		String rtshortAttribute = in.getRtshortAttribute();
		return rtshortAttribute;
	}

	protected String toEntity_rtshortAttribute(SqlserverPersonDto in, SqlserverPerson parentEntity,
			MappingContext context) {
		String rtshortAttribute = in.getRtshortAttribute();
		return rtshortAttribute;
	}

	/**
	 * HashUtil receives SqlserverPersonDto.class rather than o's class, so the key depends on that
	 * fixed class together with o.
	 */
	@Override
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(SqlserverPersonDto.class, o);
	}

	@Override
	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(SqlserverPerson.class, o);
	}
}
