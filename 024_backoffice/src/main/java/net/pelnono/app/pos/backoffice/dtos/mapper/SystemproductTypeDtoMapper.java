/*
 * Converts a system product type between its entity and DTO forms, copying the name and
 * description. In the entity direction it also reconciles the type's collection of system
 * products. mapToEntity registers the target and maps the scalar fields, then hands the DTO's
 * child list, its mapper, and add and remove callbacks on the parent entity to the list's own
 * mapToEntity. The DTO direction maps the scalar fields only.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.backoffice.entities.SystemproductType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SystemproductTypeDtoMapper<DTO extends SystemproductTypeDto, ENTITY extends SystemproductType> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public SystemproductType createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.SystemproductType();
	}

	public SystemproductTypeDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto();
	}

	public void mapToDTO(SystemproductTypeDto dto, SystemproductType in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setName(toDto_name(in, context));
		dto.setDescription(toDto_description(in, context));
	}

	public void mapToEntity(SystemproductTypeDto dto, SystemproductType in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registration happens before the child list is processed, so children whose back
		// reference points to this type can resolve it from the context.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setName(toEntity_name(dto, in, context));
		in.setDescription(toEntity_description(dto, in, context));
		// This call runs last and is used only for its side effects on the entity's collection;
		// its return value is discarded.
		toEntity_systemproduct(dto, in, context);
	}

	protected String toDto_name(SystemproductType in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(SystemproductTypeDto in, SystemproductType parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_description(SystemproductType in, MappingContext context) {
		return in.getDescription();
	}

	protected String toEntity_description(SystemproductTypeDto in, SystemproductType parentEntity, MappingContext context) {
		return in.getDescription();
	}

	protected List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> toDto_systemproduct(SystemproductType in, MappingContext context){
		return null;
	}

	/**
	 * The mapper is looked up by fixed DTO and entity classes, not by runtime class. The DTO's
	 * internal list is cast to IEntityMappingList and drives the update, calling
	 * addToSystemproduct or internalRemoveFromSystemproduct on the parent for each entity it adds
	 * or removes.
	 */
	protected List<net.pelnono.app.pos.backoffice.entities.Systemproduct> toEntity_systemproduct(SystemproductTypeDto in, SystemproductType parentEntity, MappingContext context){
		@SuppressWarnings("unchecked")
		IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductDto, net.pelnono.app.pos.backoffice.entities.Systemproduct> mapper = (IMapper<net.pelnono.app.pos.backoffice.dtos.SystemproductDto, net.pelnono.app.pos.backoffice.entities.Systemproduct>) getToEntityMapper(
				net.pelnono.app.pos.backoffice.dtos.SystemproductDto.class, net.pelnono.app.pos.backoffice.entities.Systemproduct.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> childsList = (IEntityMappingList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>) in.internalGetSystemproduct();
		childsList.mapToEntity(mapper, systemproduct -> parentEntity.addToSystemproduct((net.pelnono.app.pos.backoffice.entities.Systemproduct) systemproduct),
				systemproduct -> parentEntity.internalRemoveFromSystemproduct((net.pelnono.app.pos.backoffice.entities.Systemproduct) systemproduct));
		return null;// not used in setter
	}

	/**
	 * The DTO-side and entity-side keys pair different classes with the same object, so both can
	 * live in one context without clashing.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.SystemproductType.class, in);
	}
}
