/*
 * Converts a selection type item between its entity and DTO forms in both directions. It copies
 * the description and resolves the nested selection type through a mapper looked up by class pair.
 * Each public map method rejects a null context, registers its target, lets the superclass map
 * inherited fields, and then fills its own fields. The shared MappingContext acts as an identity
 * cache keyed by hash strings, so a child already mapped in the same run is reused rather than
 * built again.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto;
import net.pelnono.app.pos.backoffice.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.backoffice.entities.SelectionType;
import net.pelnono.app.pos.backoffice.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SelectionTypeItemDtoMapper<DTO extends SelectionTypeItemDto, ENTITY extends SelectionTypeItem> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public SelectionTypeItem createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.SelectionTypeItem();
	}

	public SelectionTypeItemDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.SelectionTypeItemDto();
	}

	public void mapToDTO(SelectionTypeItemDto dto, SelectionTypeItem in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the superclass and child steps means a nested lookup with the same
		// key, built from the DTO class and this entity, finds this DTO instead of creating
		// another one.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setSelType(toDto_selType(in, context));
		dto.setDescription(toDto_description(in, context));
	}

	public void mapToEntity(SelectionTypeItemDto dto, SelectionTypeItem in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The key combines the entity class with the DTO, the same form child resolvers compute
		// with createEntityHash on a DTO, so a graph that points back here finds this entity; the
		// DTO is also recorded as a mapping root under that key.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setSelType(toEntity_selType(dto, in, context));
		in.setDescription(toEntity_description(dto, in, context));
	}

	/**
	 * Returns null when the entity has no selection type. Otherwise a DTO already in the context
	 * is returned, and is re-mapped only in refresh mode; failing that, a new DTO is created and
	 * mapped one nesting level deeper.
	 */
	protected net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto toDto_selType(SelectionTypeItem in, MappingContext context) {
		if (in.getSelType() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto, net.pelnono.app.pos.backoffice.entities.SelectionType> mapper = (IMapper<net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto, net.pelnono.app.pos.backoffice.entities.SelectionType>) getToDtoMapper(
					net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto.class, in.getSelType().getClass());
			// A missing mapper for the child's runtime class is treated as a configuration error
			// rather than leaving the reference unset.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto dtoChild = null;
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto) context.get(mapper.createDtoHash(in.getSelType()));
			if (dtoChild != null) {
				if (context.isRefresh()) {
					// only map if refresh is needed!
					mapper.mapToDTO(dtoChild, in.getSelType(), context);
				}
				return dtoChild;
			}
			;
			context.increaseLevel();
			// create dto and map it
			dtoChild = (net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto) mapper.createDto();
			mapper.mapToDTO(dtoChild, in.getSelType(), context);
			context.decreaseLevel();
			return dtoChild;
		}
		return null;
	}

	/**
	 * Resolves the referenced selection type in order: an entity already in the context, then one
	 * loaded through the entity manager by the DTO's id, and last a new entity filled from the
	 * DTO. A loaded entity is registered but does not receive the DTO's field values.
	 */
	protected net.pelnono.app.pos.backoffice.entities.SelectionType toEntity_selType(SelectionTypeItemDto in, SelectionTypeItem parentEntity, MappingContext context) {
		if (in.getSelType() != null) {
			@SuppressWarnings("unchecked")
			IMapper<net.pelnono.app.pos.backoffice.dtos.SelectionTypeDto, net.pelnono.app.pos.backoffice.entities.SelectionType> mapper = (IMapper<SelectionTypeDto, SelectionType>) getToEntityMapper(
					in.getSelType().getClass(), net.pelnono.app.pos.backoffice.entities.SelectionType.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.pos.backoffice.entities.SelectionType entityChild = null;
			entityChild = (net.pelnono.app.pos.backoffice.entities.SelectionType) context.get(mapper.createEntityHash(in.getSelType()));
			if (entityChild != null) {
				return entityChild;
			}
			;
			// find by id
			entityChild = (net.pelnono.app.pos.backoffice.entities.SelectionType) context.findEntityByEntityManager(net.pelnono.app.pos.backoffice.entities.SelectionType.class,
					in.getSelType().getId());
			if (entityChild != null) {
				context.register(mapper.createEntityHash(in.getSelType()), entityChild);
				return entityChild;
			}
			;

			// create entity and map it
			entityChild = (net.pelnono.app.pos.backoffice.entities.SelectionType) mapper.createEntity();
			mapper.mapToEntity(in.getSelType(), entityChild, context);
			return entityChild;
		}
		return null;
	}

	protected String toDto_description(SelectionTypeItem in, MappingContext context) {
		return in.getDescription();
	}

	protected String toEntity_description(SelectionTypeItemDto in, SelectionTypeItem parentEntity, MappingContext context) {
		return in.getDescription();
	}

	/**
	 * Both keys pair a fixed class with the given object through HashUtil, so DTO-side and
	 * entity-side entries for the same object stay apart in the shared context.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.SelectionTypeItemDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.SelectionTypeItem.class, in);
	}
}
