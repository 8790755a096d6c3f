/*
 * Converts a weight supplement between the WeightSupplement entity and WeightSupplementDto: its
 * name, ordering, target and in-advance flag, plus one link to a PositionSupplementType. mapToDTO
 * copies only the four scalars. mapToEntity also sets the supplement type, but only when the dto
 * reports that link as resolved. The type is looked up first in the shared MappingContext, then by
 * id through the entity manager, and otherwise created new and mapped from the dto. Both
 * directions register the target object in the context before the base UUID mapper runs.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.WeightSupplementDto;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.WeightSupplement;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Concrete mapper for the weight supplement pair; subclasses may narrow the generic types and
 * override single field helpers.
 */
@SuppressWarnings("all")
     public class WeightSupplementDtoMapper <DTO extends WeightSupplementDto, ENTITY extends WeightSupplement> extends BaseUUIDDtoMapper <DTO, ENTITY> {
	
    @Override
    public WeightSupplement createEntity() {
    	return new WeightSupplement();
    }

    @Override
    public WeightSupplementDto createDto() {
    	return new WeightSupplementDto();
    }

    @Override
    public void mapToDTO(final WeightSupplementDto dto, final WeightSupplement in, final MappingContext context) {
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	dto.initialize(in);
    	// Registering before super means the base mapping and any later lookup in this context
    	// find this dto for the entity.
    	context.register(createDtoHash(in), dto);
        super.mapToDTO(dto, in, context);
        // begin DTO mapping
    	dto.setName(toDto_name(in, context));
    	dto.setOrdering(toDto_ordering(in, context));
    	dto.setTarget(toDto_target(in, context));
    	dto.setInAdvance(toDto_inAdvance(in, context));

        // end DTO mapping
    }

    @Override
    public void mapToEntity(final WeightSupplementDto dto, final WeightSupplement in, final MappingContext context) {
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	dto.initialize(in);
    	context.register(createEntityHash(dto), in);
    	// The dto is recorded as the mapping root under the same entity hash that keys the entity
    	// itself.
    	context.registerMappingRoot(createEntityHash(dto), dto);
        super.mapToEntity(dto, in, context);
        // begin Entity mapping
    	in.setName(toEntity_name(dto, in, context));
        	// Without the resolved flag the psType setter is skipped, so an unresolved dto never
        	// clears an existing type on the entity.
        	if(dto.is$$psTypeResolved()){
    		in.setPsType(toEntity_psType(dto, in, context));
    	}
    	in.setOrdering(toEntity_ordering(dto, in, context));
    	in.setTarget(toEntity_target(dto, in, context));
    	in.setInAdvance(toEntity_inAdvance(dto, in, context));

        // end Entity mapping
    }

    	protected String toDto_name(final WeightSupplement in, final MappingContext context){
    	return in.getName();
    } 
    
    		protected String toEntity_name(final WeightSupplementDto in, final WeightSupplement parentEntity, final MappingContext context){
    	return in.getName();
    } 
    
    		/**
    		 * Returns null when the dto has no type. Otherwise the context entry is preferred over
    		 * a database lookup by id, which is preferred over a newly created entity. A type
    		 * loaded by id is registered, so a second supplement in the same pass that points to
    		 * it reuses that instance.
    		 */
    		protected PositionSupplementType toEntity_psType(final WeightSupplementDto in, final WeightSupplement parentEntity, final MappingContext context){
	
					if (in.getPsType() != null) {
				// A missing mapper for the dto's runtime class raises an IllegalStateException
				// instead of leaving psType unset.
				IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(in.getPsType().getClass(), PositionSupplementType.class);
				if(mapper == null){
					throw new IllegalStateException("Mapper must not be null!");
				}
				
				PositionSupplementType entity = null;
				
				// try to get from context first
				entity = context.get(mapper.createEntityHash(in.getPsType()));
				if(entity != null){
					return entity;
				}
				
				// not in context yet - look it up by id and register in context
				entity = context.findEntityByEntityManager(PositionSupplementType.class, in.getPsType().getId());
				if(entity != null){
					context.register(mapper.createEntityHash(in.getPsType()), entity);
					return entity; 
				}
	
				// no entity found for id - so create new one and map the dto into it
				entity = mapper.createEntity();
				// The new type is filled from its dto using the same context, so its own links
				// resolve against entities already seen.
				mapper.mapToEntity(in.getPsType(), entity, context);
				
				return entity;
			}
			return null;
			
    } 
    
    	protected int toDto_ordering(final WeightSupplement in, final MappingContext context){
    	return in.getOrdering();
    } 
    
    		protected int toEntity_ordering(final WeightSupplementDto in, final WeightSupplement parentEntity, final MappingContext context){
    	return in.getOrdering();
    } 
    
    	protected String toDto_target(final WeightSupplement in, final MappingContext context){
    	return in.getTarget();
    } 
    
    		protected String toEntity_target(final WeightSupplementDto in, final WeightSupplement parentEntity, final MappingContext context){
    	return in.getTarget();
    } 
    
    	/**
    	 * inAdvance is a primitive boolean in both helpers, so it is never null here.
    	 */
    	protected boolean toDto_inAdvance(final WeightSupplement in, final MappingContext context){
    	return in.getInAdvance();
    } 
    
    		protected boolean toEntity_inAdvance(final WeightSupplementDto in, final WeightSupplement parentEntity, final MappingContext context){
    	return in.getInAdvance();
    } 
    
   	@Override
	public String createDtoHash(final Object in){
		return HashUtil.createObjectWithIdHash(WeightSupplementDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in){
		return HashUtil.createObjectWithIdHash(WeightSupplement.class, in);
	}
}
