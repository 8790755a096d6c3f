/*
 * Copies four shared attributes (a date, a double, a float and a password string) between an
 * H2memoryCommon entity and its DTO, in both directions, on top of whatever BaseUUIDDtoMapper
 * maps. Each direction registers the target object in the MappingContext under a hash built from a
 * class and the source object. It then calls the superclass and sets the four attributes through
 * protected per-field hooks. The company and person mappers extend this class and reach these
 * methods through super.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.H2memoryCommonDto;
import net.pelnono.app.tester.model.entities.H2memoryCommon;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class H2memoryCommonDtoMapper<DTO extends H2memoryCommonDto, ENTITY extends H2memoryCommon> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public H2memoryCommon createEntity() {
		return new H2memoryCommon();
	}

	@Override
	public H2memoryCommonDto createDto() {
		return new H2memoryCommonDto();
	}

	@Override
	public void mapToDTO(H2memoryCommonDto dto, H2memoryCommon entity, MappingContext context) {
		// A null context is rejected before anything happens, because registration and every field
		// hook need it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering the DTO before any field is mapped lets a nested mapping that reaches this
		// entity again find the DTO by the same hash.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setCommonDatetimeAttribute(toDto_commonDatetimeAttribute(entity, context));
		dto.setCommonDoubleAttribute(toDto_commonDoubleAttribute(entity, context));
		dto.setCommonFloatAttribute(toDto_commonFloatAttribute(entity, context));
		dto.setCommonPasswordAttribute(toDto_commonPasswordAttribute(entity, context));
	}

	@Override
	public void mapToEntity(H2memoryCommonDto dto, H2memoryCommon entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is stored under the entity hash computed from the DTO, and the DTO itself is
		// recorded as mapping root under that same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setCommonDatetimeAttribute(toEntity_commonDatetimeAttribute(dto, entity, context));
		entity.setCommonDoubleAttribute(toEntity_commonDoubleAttribute(dto, entity, context));
		entity.setCommonFloatAttribute(toEntity_commonFloatAttribute(dto, entity, context));
		entity.setCommonPasswordAttribute(toEntity_commonPasswordAttribute(dto, entity, context));

	}

	/**
	 * Each hook returns the source value unchanged, with no copy or conversion; overriding a hook
	 * changes one attribute without touching mapToDTO or mapToEntity.
	 */
	protected java.util.Date toDto_commonDatetimeAttribute(H2memoryCommon in, MappingContext context) {

		java.util.Date result = in.getCommonDatetimeAttribute();
		return result;
	}

	/**
	 * The parentEntity and context parameters are not read here; they are there so overrides can
	 * use them.
	 */
	protected java.util.Date toEntity_commonDatetimeAttribute(H2memoryCommonDto in, H2memoryCommon parentEntity, MappingContext context) {

		java.util.Date result = in.getCommonDatetimeAttribute();
		return result;
	}

	protected java.lang.Double toDto_commonDoubleAttribute(H2memoryCommon in, MappingContext context) {

		java.lang.Double result = in.getCommonDoubleAttribute();
		return result;
	}

	protected java.lang.Double toEntity_commonDoubleAttribute(H2memoryCommonDto in, H2memoryCommon parentEntity, MappingContext context) {

		java.lang.Double result = in.getCommonDoubleAttribute();
		return result;
	}

	protected java.lang.Float toDto_commonFloatAttribute(H2memoryCommon in, MappingContext context) {

		java.lang.Float result = in.getCommonFloatAttribute();
		return result;
	}

	protected java.lang.Float toEntity_commonFloatAttribute(H2memoryCommonDto in, H2memoryCommon parentEntity, MappingContext context) {

		java.lang.Float result = in.getCommonFloatAttribute();
		return result;
	}

	protected java.lang.String toDto_commonPasswordAttribute(H2memoryCommon in, MappingContext context) {

		java.lang.String result = in.getCommonPasswordAttribute();
		return result;
	}

	protected java.lang.String toEntity_commonPasswordAttribute(H2memoryCommonDto in, H2memoryCommon parentEntity, MappingContext context) {

		java.lang.String result = in.getCommonPasswordAttribute();
		return result;
	}

	/**
	 * The key combines the given class with the passed object, so createDtoHash and
	 * createEntityHash give different keys for the same input.
	 */
	@Override
	public String createDtoHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryCommonDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {

		return HashUtil.createObjectWithIdHash(H2memoryCommon.class, in);
	}

}
