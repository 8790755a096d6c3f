/*
 * Copies an Mdependent entity's quantity and byOption into an MdependentDto and back; on the way
 * to the entity it also turns the DTO's bundle and product references into Mbundle and Mproduct
 * entities. Both directions require a MappingContext and register the target under a hash before
 * the base class mapping and the field copies run. A reference is looked up first in the context,
 * then through the entity manager by id, and only then built by the mapper found for the
 * referenced DTO's runtime class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MdependentDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MdependentDtoMapper<DTO extends MdependentDto, ENTITY extends Mdependent> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Mdependent createEntity() {
		return new net.pelnono.app.pos.common.entities.Mdependent();
	}

	public MdependentDto createDto() {
		return new net.pelnono.app.pos.common.dtos.MdependentDto();
	}

    /**
     * The DTO is registered under the hash of the source entity before the base mapping, so
     * lookups by that hash during the rest of the mapping find this DTO. This method itself copies
     * only quantity and byOption.
     */
    public void mapToDTO(MdependentDto dto, Mdependent  mdependent, MappingContext context) {
        if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
        dto.initialize(mdependent);
        context.register(createDtoHash(mdependent), dto);
		
        super.mapToDTO(dto, mdependent, context);
        
        {
        	// attribute map	
            dto.setQuantity(toDto_quantity(mdependent, context));
            dto.setByOption(toDto_byOption(mdependent, context));
        }

    }

	public void mapToEntity(MdependentDto dto, Mdependent mdependent, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(mdependent);
        // The entity is registered under a hash computed from the DTO before any reference is
        // resolved. toEntity_bundle and toEntity_product look up the context with the same kind of
        // DTO-based hash, so a reference that leads back to this DTO gets this partly filled
        // entity instead of a second copy.
        context.register(createEntityHash(dto), mdependent);
        context.registerMappingRoot(createEntityHash(dto), dto);
        
        super.mapToEntity(dto, mdependent, context);        
		
        // 1
        if(dto.is$$bundleResolved()) {
			// Runs only when the DTO marks the bundle as resolved, leaving the entity's bundle
			// untouched otherwise; a resolved but null bundle sets it to null.
			mdependent.setBundle(toEntity_bundle(dto, mdependent, context));
		}
        // 2
        if(dto.is$$productResolved()) {
			mdependent.setProduct(toEntity_product(dto, mdependent, context));
		}
		
		{
			// attribute map	
			mdependent.setQuantity(toEntity_quantity(dto, mdependent, context));
			mdependent.setByOption(toEntity_byOption(dto, mdependent, context));
		}
	}
			
	// ((((((((((((((((((((((((((( 1 )))))))))))))))))))))))))))))))
	protected Mbundle toEntity_bundle(final MdependentDto in, final Mdependent mdependent, final MappingContext context){

		// Each lookup step returns as soon as it yields an entity, so an entity manager query
		// happens only on a context miss.
		if(in.getBundle() != null) {

			// discover the mapper for the dto subtype
			final IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass() , net.pelnono.app.pos.common.entities.Mbundle.class);
			// The exception propagates out of mapToEntity before the product and the attribute
			// copies run.
			if(mapper == null){				
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mbundle entity = null;

			// 2.1 first try the context to prevent from duplicates and loops
			entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if(entity != null){
				return entity;
			}
			
			// 2.2 try the persistence if id is set
			entity = context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mbundle.class, in.getBundle().getId());
			if (entity != null) {
				// register the found entity to prevent an overwrite by merging
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}
		
			// 2.3 create the entity and register it at the context
	        entity = mapper.createEntity();
	        // Registering the new entity is left to the called mapToEntity, as this class's own
	        // mapToEntity does.
	        mapper.mapToEntity(in.getBundle(), entity, context);
	        
	        return entity;
        
        }else{
            return null;
        }
	}
	
	// ((((((((((((((((((((((((((( 2 )))))))))))))))))))))))))))))))
	protected Mproduct toEntity_product(final MdependentDto in, final Mdependent mdependent, final MappingContext context){

		// Same three-step lookup as toEntity_bundle, applied to the product reference.
		if(in.getProduct() != null) {

			// discover the mapper for the dto subtype
			final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass() , net.pelnono.app.pos.common.entities.Mproduct.class);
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
     * Plain value copies in each direction; the context and target entity parameters are not read.
     */
    protected double toDto_quantity(final Mdependent in, final MappingContext context){
        return in.getQuantity();
    }    
    protected double toEntity_quantity(final MdependentDto in, Mdependent mdependent, final MappingContext context){       
        return in.getQuantity();
    }    
    
    protected boolean toDto_byOption(final Mdependent in, final MappingContext context){
        return in.getByOption();
    }    
    protected boolean toEntity_byOption(final MdependentDto in, Mdependent mdependent, final MappingContext context){       
        return in.getByOption();
    }    
    
    /**
     * mapToDTO passes the entity here and mapToEntity passes the DTO, each paired with the class
     * named in the call.
     */
    @Override
    public String createDtoHash(Object in){
    	return HashUtil.createObjectWithIdHash(MdependentDto.class, in);
    }

    @Override
    public String createEntityHash(Object in){
    	return HashUtil.createObjectWithIdHash(Mdependent.class, in);
    }
}
