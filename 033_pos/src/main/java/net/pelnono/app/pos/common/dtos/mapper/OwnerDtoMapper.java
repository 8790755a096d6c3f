/*
 * Copies an owner's name and num between the Owner entity and OwnerDto after the base mapper has
 * handled the inherited fields. The target object is registered in the MappingContext first, so
 * lookups later in the same pass find it. Both directions throw IllegalArgumentException on a null
 * context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.entities.Owner;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class OwnerDtoMapper<DTO extends OwnerDto, ENTITY extends Owner> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Owner createEntity() {
		return new Owner();
	}

	@Override
	public OwnerDto createDto() {
		return new OwnerDto();
	}

	@Override
	public void mapToDTO(OwnerDto dto, Owner entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// map entity to dto
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setNum(toDto_num(entity, context));
	}

	@Override
	public void mapToEntity(OwnerDto dto, Owner entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is keyed by a hash built from the dto with the Owner class, which is the same
		// key createEntityHash gives for any later lookup of this dto.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));

	}

	/**
	 * These are plain pass-through hooks; overriding one changes how that single field is
	 * converted.
	 */
	protected String toDto_name(Owner in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(OwnerDto in, Owner parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_num(Owner in, MappingContext context) {
		return in.getNum();
	}

	protected String toEntity_num(OwnerDto in, Owner parentEntity, MappingContext context) {
		return in.getNum();
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(OwnerDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Owner.class, in);
	}

}
