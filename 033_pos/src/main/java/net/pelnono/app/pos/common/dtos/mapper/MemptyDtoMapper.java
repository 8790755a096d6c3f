/*
 * Maps an Mempty entity's ordering value to and from MemptyDto. Toward the entity only, it also
 * turns the DTO's product reference into an Mproduct entity. Both directions need a MappingContext
 * and register the target before the base class mapping and the field copies. The product is
 * looked up first in the context, then through the entity manager by id, and only then created
 * through the mapper chosen by the product DTO's runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MemptyDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Mempty;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MemptyDtoMapper<DTO extends MemptyDto, ENTITY extends Mempty> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Mempty createEntity() {
		return new net.pelnono.app.pos.common.entities.Mempty();
	}

	public MemptyDto createDto() {
		return new net.pelnono.app.pos.common.dtos.MemptyDto();
	}

    public void mapToDTO(MemptyDto dto, Mempty  mempty, MappingContext context) {
        if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
        dto.initialize(mempty);
        context.register(createDtoHash(mempty), dto);
		
        super.mapToDTO(dto, mempty, context);
        
        {
        	// attribute map	
            dto.setOrdering(toDto_ordering(mempty, context));
        }

    }

	public void mapToEntity(MemptyDto dto, Mempty mempty, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(mempty);
        // The entity is registered under a DTO-based hash before the product is resolved, so a
        // product mapping that leads back to this DTO finds this entity in the context instead of
        // creating another.
        context.register(createEntityHash(dto), mempty);
        context.registerMappingRoot(createEntityHash(dto), dto);
        
        super.mapToEntity(dto, mempty, context);        
		
		{
			// attribute map	
			mempty.setOrdering(toEntity_ordering(dto, mempty, context));
		}
            // 1
            if(dto.is$$productResolved()) {
            	// Skipped unless the DTO marks the product as resolved; a resolved null product
            	// clears the entity's product.
            	mempty.setProduct(toEntity_product(dto, mempty, context));
            }
	}
			
	// ((((((((((((((((((((((((((( 1 )))))))))))))))))))))))))))))))
	protected Mproduct toEntity_product(final MemptyDto in, final Mempty mempty, final MappingContext context){

		// Example: a product DTO whose hash is already in the context returns that entity at once.
		// One whose id the entity manager finds returns the stored entity after it is registered.
		// Any other gets a new Mproduct filled by the subtype's mapper.
		if(in.getProduct() != null) {

			// discover the mapper for the dto subtype
			final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass() , net.pelnono.app.pos.common.entities.Mproduct.class);
			// The exception ends mapToEntity after ordering has already been set on the entity.
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mproduct entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mproduct.class, in.getProduct().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        mapper.mapToEntity(in.getProduct(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}

    /**
     * Ordering is an int copied unchanged in both directions.
     */
    protected int toDto_ordering(final Mempty in, final MappingContext context){
        return in.getOrdering();
    }    
    protected int toEntity_ordering(final MemptyDto in, Mempty mempty, final MappingContext context){       
        return in.getOrdering();
    }    
    
    @Override
    public String createDtoHash(Object in){
    	return HashUtil.createObjectWithIdHash(MemptyDto.class, in);
    }

    @Override
    public String createEntityHash(Object in){
    	return HashUtil.createObjectWithIdHash(Mempty.class, in);
    }
}
