package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.backoffice.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.backoffice.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplement;
import net.pelnono.app.pos.backoffice.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.backoffice.entities.PositionSupplementType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps a MandatorySupplement and its two single-valued references, sgroup and supplement, in both
 * directions.
 */
public class MandatorySupplementDtoMapper<DTO extends MandatorySupplementDto, ENTITY extends MandatorySupplement> extends BaseUUIDDtoMapper<DTO, ENTITY>  {

	public MandatorySupplementDtoMapper() {
		super();
	}



	@Override
	public MandatorySupplement createEntity() {
		return new MandatorySupplement();
	}

	@Override
	public MandatorySupplementDto createDto() {
		return new MandatorySupplementDto();
	}
	
	@Override
	public void mapToDTO(MandatorySupplementDto dto, MandatorySupplement entity, MappingContext context) {
		// The context is required because it holds every instance already mapped in this run, and
		// references are shared through it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is registered under the entity's DTO hash before any reference is mapped. A
		// reference that leads back to this entity then finds this instance in the context instead
		// of mapping it again.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		// mapping references

		dto.setSgroup(toDto_sgroup(entity, context));
		dto.setSupplement(toDto_supplement(entity, context));

	}

	@Override
	public void mapToEntity(MandatorySupplementDto dto, MandatorySupplement entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Both keys are computed from the DTO with the entity hash. This is the same key
		// toEntity_sgroup and toEntity_supplement build from a referenced DTO, so a nested
		// reference back to this DTO resolves to this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
	
		// mapping references
		entity.setSgroup(toEntity_sgroup(dto, entity, context));
		entity.setSupplement(toEntity_supplement(dto, entity, context));
	}
	

	
	/**
	 * Returns null when there is no group. The mapper is chosen by the group's runtime class, so a
	 * subclass gets its own mapper. If no mapper is registered, an IllegalStateException is
	 * thrown.
	 */
	protected MandatorySupplementGroupDto toDto_sgroup(MandatorySupplement in, MappingContext context) {
		if (in.getSgroup() != null) {
			IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = getToDtoMapper(MandatorySupplementGroupDto.class, in.getSgroup().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			// check, if the context already contains the mapped dto
			MandatorySupplementGroupDto dto = null;
			dto = (MandatorySupplementGroupDto) context.get(mapper.createDtoHash(in.getSgroup()));
			
			if (dto != null) {
				// Without refresh, a cached DTO is returned unchanged even if the entity has
				// changed since it was mapped.
				if(context.isRefresh()) {
					// map the entity to the context registered dto instance
					mapper.mapToDTO(dto, in.getSgroup(), context);	
				}
				return dto;
			} 

				
			// The level is raised only around mapping a DTO that is not yet in the context. Cache
			// hits return without touching it.
			context.increaseLevel();
			
			// context does not contain mapped dto
			dto = (MandatorySupplementGroupDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getSgroup(), context);
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	

	/**
	 * Resolves the group in three steps: an instance already mapped in this context, then the
	 * persisted entity with the DTO's id, then a new entity filled from the DTO.
	 */
	protected MandatorySupplementGroup toEntity_sgroup(
		MandatorySupplementDto in, 
		MandatorySupplement parentEntity, 
		MappingContext context) {
			// lookup the entities mapping
			if (in.getSgroup() != null) {
				IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = getToEntityMapper(in.getSgroup().getClass(), MandatorySupplementGroup.class);
				if (mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
				}
				MandatorySupplementGroup retval = null;
	
				// check if this mapping has been processed before
				retval =  (MandatorySupplementGroup) context.get(mapper.createEntityHash(in.getSgroup()));
				if(retval != null) {
					return retval;
				}
	
				// check if this entity is in the context
				retval = (MandatorySupplementGroup) context.findEntityByEntityManager(MandatorySupplementGroup.class, in.getSgroup().getId());
				
	
				// if the entity is in the context, we need to map to the very entity
				if(retval != null) {
					// A persisted entity is registered and returned as found. Values in the
					// referenced DTO are not copied onto it.
					context.register(mapper.createEntityHash(in.getSgroup()), retval);
					return retval;
				}			
				// map to a new reference
				retval = mapper.createEntity();
				// The new entity is not registered here. The nested mapToEntity registers it under
				// the same hash.
				mapper.mapToEntity(in.getSgroup(), retval, context);
	
				return retval;
			} else {
				return null;
			}
		}
		
	
	/**
	 * Follows the same rules as toDto_sgroup, applied to the supplement type.
	 */
	protected PositionSupplementTypeDto toDto_supplement(MandatorySupplement in, MappingContext context) {
		if (in.getSupplement() != null) {
			IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToDtoMapper(PositionSupplementTypeDto.class, in.getSupplement().getClass());
			
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
	
			// check, if the context already contains the mapped dto
			PositionSupplementTypeDto dto = null;
			dto = (PositionSupplementTypeDto) context.get(mapper.createDtoHash(in.getSupplement()));
			
			if (dto != null) {
				if(context.isRefresh()) {
					// map the entity to the context registered dto instance
					mapper.mapToDTO(dto, in.getSupplement(), context);	
				}
				return dto;
			} 

				
			context.increaseLevel();
			
			// context does not contain mapped dto
			dto = (PositionSupplementTypeDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getSupplement(), context);
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	

	/**
	 * Uses the same three-step lookup as toEntity_sgroup, applied to the supplement type.
	 */
	protected PositionSupplementType toEntity_supplement(
		MandatorySupplementDto in, 
		MandatorySupplement parentEntity, 
		MappingContext context) {
			// lookup the entities mapping
			if (in.getSupplement() != null) {
				IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(in.getSupplement().getClass(), PositionSupplementType.class);
				if (mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
				}
				PositionSupplementType retval = null;
	
				// check if this mapping has been processed before
				retval =  (PositionSupplementType) context.get(mapper.createEntityHash(in.getSupplement()));
				if(retval != null) {
					return retval;
				}
	
				// check if this entity is in the context
				retval = (PositionSupplementType) context.findEntityByEntityManager(PositionSupplementType.class, in.getSupplement().getId());
				
	
				// if the entity is in the context, we need to map to the very entity
				if(retval != null) {
					context.register(mapper.createEntityHash(in.getSupplement()), retval);
					return retval;
				}			
				// map to a new reference
				retval = mapper.createEntity();
				mapper.mapToEntity(in.getSupplement(), retval, context);
	
				return retval;
			} else {
				return null;
			}
		}
		
	
	// create DTO hash
	@Override
	public String createDtoHash(Object in) {		
		// The key is built from the DTO class and the given object. mapToDTO passes the entity, as
		// the other mappers' lookups do.
		return HashUtil.createObjectWithIdHash(MandatorySupplementDto.class, in);
	}
	
	// create Entity hash
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(MandatorySupplement.class, in);
	}
	
}
