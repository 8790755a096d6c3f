/*
 * Copies a PLU group between PluGroup and PluGroupDto through a required MappingContext. The DTO
 * direction registers the new DTO and then copies c_name, c_ordering and grp. The entity direction
 * registers the entity and records the DTO as mapping root. It then resolves the c_set link to its
 * PluGroupSet, but only when the DTO marks it resolved, and copies the same three scalar fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;
import net.pelnono.app.pos.common.entities.PluGroup;
import net.pelnono.app.pos.common.entities.PluGroupSet;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PluGroupDtoMapper<DTO extends PluGroupDto, ENTITY extends PluGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public PluGroup createEntity() {
		return new PluGroup();
	}

	public PluGroupDto createDto() {
		return new PluGroupDto();
	}

	public void mapToDTO(PluGroupDto dto, PluGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setC_name(toDto_c_name(entity, context));
		dto.setC_ordering(toDto_c_ordering(entity, context));
		dto.setGrp(toDto_grp(entity, context));
	}

	public void mapToEntity(PluGroupDto dto, PluGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering before super.mapToEntity and toEntity_c_set lets any lookup by this hash
		// during the set's mapping find this entity rather than a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// An unresolved c_set leaves the entity's current set in place; a resolved null set makes
		// toEntity_c_set return null and clears it.
		if (dto.is$$c_setResolved()) {
			entity.setC_set(toEntity_c_set(dto, entity, context));
		}
		entity.setC_name(toEntity_c_name(dto, entity, context));
		entity.setC_ordering(toEntity_c_ordering(dto, entity, context));
		entity.setGrp(toEntity_grp(dto, entity, context));
	}

	/**
	 * Maps dto.c_set to its entity. An entity already registered in the context
	 * or found by the entity manager is reused; otherwise a new one is created and mapped.
	 */
	protected PluGroupSet toEntity_c_set(PluGroupDto in, PluGroup parentEntity, MappingContext context) {
		if (in.getC_set() != null) {
			IMapper<PluGroupSetDto, PluGroupSet> mapper = getToEntityMapper(in.getC_set().getClass(), PluGroupSet.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PluGroupSet entity = null;
			// lookup on context by hash
			entity = (PluGroupSet) context.get(mapper.createEntityHash(in.getC_set()));
			if (entity != null) {
				return entity;
			}
			entity = (PluGroupSet) context.findEntityByEntityManager(PluGroupSet.class, in.getC_set().getId());
			if (entity != null) {
				// The entity-manager hit is cached under its hash, so later references to the same
				// set in this mapping skip the entity manager.
				context.register(mapper.createEntityHash(in.getC_set()), entity);
				return entity;
			}

			entity = (PluGroupSet) mapper.createEntity();
			// The new set is mapped with this context. If the mapper is PluGroupSetDtoMapper, its
			// mapToEntity registers the set before syncing its groups.
			mapper.mapToEntity(in.getC_set(), entity, context);
			return entity;
		}
		return null;
	}
	protected String toDto_c_name(PluGroup in, MappingContext context) {
		return in.getC_name();
	}
	protected String toEntity_c_name(PluGroupDto in, PluGroup parentEntity, MappingContext context) {
		return in.getC_name();
	}
	protected int toDto_c_ordering(PluGroup in, MappingContext context) {
		return in.getC_ordering();
	}
	protected int toEntity_c_ordering(PluGroupDto in, PluGroup parentEntity, MappingContext context) {
		return in.getC_ordering();
	}
	protected int toDto_grp(PluGroup in, MappingContext context) {
		return in.getGrp();
	}
	protected int toEntity_grp(PluGroupDto in, PluGroup parentEntity, MappingContext context) {
		return in.getGrp();
	}

	@Override
	public String createDtoHash(Object in) {
		// Called from mapToDTO with the entity, so the DTO's key is derived from PluGroupDto.class
		// and its source entity.
		return HashUtil.createObjectWithIdHash(PluGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(PluGroup.class, in);
	}

}
