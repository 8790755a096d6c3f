/*
 * Maps H2memoryCompany entities to and from their DTOs, extending the common mapper with name,
 * subtitle, four entity-level attributes and the people collection. mapToDTO and mapToEntity
 * register the target in the MappingContext, let H2memoryCommonDtoMapper map the shared fields,
 * then set this class's fields through one hook per field. Only the entity direction handles
 * people: it obtains a person mapper through getToEntityMapper and lets the DTO's internal people
 * list apply its changes to the entity through add and remove callbacks. The DTO direction leaves
 * people untouched.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.H2memoryCompanyDto;
import net.pelnono.app.tester.model.dtos.H2memoryPersonDto;
import net.pelnono.app.tester.model.entities.H2memoryCompany;
import net.pelnono.app.tester.model.entities.H2memoryPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class H2memoryCompanyDtoMapper<DTO extends H2memoryCompanyDto, ENTITY extends H2memoryCompany> extends H2memoryCommonDtoMapper<DTO, ENTITY> {

	@Override
	public H2memoryCompany createEntity() {
		return new H2memoryCompany();
	}

	@Override
	public H2memoryCompanyDto createDto() {
		return new H2memoryCompanyDto();
	}

	@Override
	public void mapToDTO(H2memoryCompanyDto dto, H2memoryCompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Because createDtoHash is overridden, the super.mapToDTO call below computes this same
		// company-class key, so both registrations refer to one entry.
		context.register(createDtoHash(entity), dto);

		// The superclass maps the common attributes first, and the company-specific setters
		// follow.
		super.mapToDTO(dto, entity, context);
		dto.setCname(toDto_cname(entity, context));
		dto.setSubTitle(toDto_subTitle(entity, context));
		dto.setEntityDatetimeAtt(toDto_entityDatetimeAtt(entity, context));
		dto.setEntityDoubleAtt(toDto_entityDoubleAtt(entity, context));
		dto.setEntityFloatAtt(toDto_entityFloatAtt(entity, context));
		dto.setEntityPasswordAtt(toDto_entityPasswordAtt(entity, context));
	}

	@Override
	public void mapToEntity(H2memoryCompanyDto dto, H2memoryCompany entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// Runs after registration, so by the time the superclass maps the shared fields the entity
		// and the DTO are already recorded as mapping root.
		super.mapToEntity(dto, entity, context);
		entity.setCname(toEntity_cname(dto, entity, context));
		entity.setSubTitle(toEntity_subTitle(dto, entity, context));
		entity.setEntityDatetimeAtt(toEntity_entityDatetimeAtt(dto, entity, context));
		entity.setEntityDoubleAtt(toEntity_entityDoubleAtt(dto, entity, context));
		entity.setEntityFloatAtt(toEntity_entityFloatAtt(dto, entity, context));
		entity.setEntityPasswordAtt(toEntity_entityPasswordAtt(dto, entity, context));
		// People is handled last and its return value is ignored, because the hook changes the
		// entity's collection through callbacks instead of returning a list.
		toEntity_people(dto, entity, context);
	}

	protected java.lang.String toDto_cname(H2memoryCompany in, MappingContext context) {

		java.lang.String result = in.getCname();
		return result;
	}

	protected java.lang.String toEntity_cname(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.lang.String result = in.getCname();
		return result;
	}

	protected java.lang.String toDto_subTitle(H2memoryCompany in, MappingContext context) {

		java.lang.String result = in.getSubTitle();
		return result;
	}

	protected java.lang.String toEntity_subTitle(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.lang.String result = in.getSubTitle();
		return result;
	}

	protected java.util.Date toDto_entityDatetimeAtt(H2memoryCompany in, MappingContext context) {

		java.util.Date result = in.getEntityDatetimeAtt();
		return result;
	}

	protected java.util.Date toEntity_entityDatetimeAtt(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.util.Date result = in.getEntityDatetimeAtt();
		return result;
	}

	protected java.lang.Double toDto_entityDoubleAtt(H2memoryCompany in, MappingContext context) {

		java.lang.Double result = in.getEntityDoubleAtt();
		return result;
	}

	protected java.lang.Double toEntity_entityDoubleAtt(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.lang.Double result = in.getEntityDoubleAtt();
		return result;
	}

	protected java.lang.Float toDto_entityFloatAtt(H2memoryCompany in, MappingContext context) {

		java.lang.Float result = in.getEntityFloatAtt();
		return result;
	}

	protected java.lang.Float toEntity_entityFloatAtt(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.lang.Float result = in.getEntityFloatAtt();
		return result;
	}

	protected java.lang.String toDto_entityPasswordAtt(H2memoryCompany in, MappingContext context) {

		java.lang.String result = in.getEntityPasswordAtt();
		return result;
	}

	protected java.lang.String toEntity_entityPasswordAtt(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		java.lang.String result = in.getEntityPasswordAtt();
		return result;
	}

	/**
	 * mapToDTO never calls this hook, so people is not filled in on the DTO.
	 */
	protected java.util.List<H2memoryPersonDto> toDto_people(H2memoryCompany in, MappingContext context) {

		// this mapping does not handle lists
		return null;
	}

	/**
	 * The person mapper is looked up by the fixed pair H2memoryPersonDto and H2memoryPerson, not
	 * by the runtime class of each child.
	 */
	protected java.util.List<H2memoryPerson> toEntity_people(H2memoryCompanyDto in, H2memoryCompany parentEntity, MappingContext context) {

		@SuppressWarnings("unchecked")
		IMapper<H2memoryPersonDto, H2memoryPerson> mapper = (IMapper<H2memoryPersonDto, H2memoryPerson>) this
				.getToEntityMapper(H2memoryPersonDto.class, H2memoryPerson.class);
		// The check comes before the list is read, so a missing person mapper stops the mapping
		// even when the DTO carries no people.
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast assumes internalGetPeople returns an IEntityMappingList; any other list type
		// causes a ClassCastException here.
		IEntityMappingList<H2memoryPersonDto> childsList = (IEntityMappingList<H2memoryPersonDto>) in.internalGetPeople();
		// A null list leaves the entity's people collection exactly as it was.
		if (childsList != null) {
			// The list decides which children are mapped, added or removed; additions go to
			// addToPeople and removals to internalRemoveFromPeople on the parent entity.
			childsList.mapToEntity(mapper, child -> parentEntity.addToPeople(child), child -> parentEntity.internalRemoveFromPeople(child));
		}
		return null;
	}

	/**
	 * Keys use H2memoryCompanyDto and H2memoryCompany, which replaces the H2memoryCommon keys for
	 * every registration, including those made inside the superclass.
	 */
	@Override
	public String createDtoHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryCompany.class, in);
	}

}
