/*
 * Copies the scalar fields of a module record between its entity and DTO form, in both directions.
 * On the way to the entity it also resolves the head reference and applies the DTO's product child
 * list. Both map methods first register their target in the shared MappingContext under a hash, so
 * nested mappers reached through head or product references can find the object already being
 * built instead of creating another. Mappers for the referenced types come from the IMapperAccess
 * field, so bindMapperAccess must run before any mapToEntity call that reaches the head or the
 * products. The DTO direction sets only scalar fields; head and products are not set there.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_CRDATAModuleDtoMapper<DTO extends BID_CRDATAModuleDto, ENTITY extends BID_CRDATAModule> 
		implements IMapper<DTO, ENTITY> {
	
	/**
	 * Source of mappers for other DTO/entity pairs. It is null until bindMapperAccess runs and
	 * again after unbindMapperAccess, and either lookup method then fails with a
	 * NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> 
		getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
			return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * Returns the mapper for the given pair from the bound access; toEntity_head and
	 * toEntity_products throw IllegalStateException when this returns null.
	 */
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToEntityMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Stores the given access, on which every reference lookup in mapToEntity depends.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field without comparing the argument to the stored access.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = null;
	}


    @Override
    public BID_CRDATAModule createEntity() {
        return new BID_CRDATAModule();
    }
    
    @Override
    public BID_CRDATAModuleDto createDto() {
        return new BID_CRDATAModuleDto();
         }

    @Override
    public void mapToDTO(BID_CRDATAModuleDto dto, BID_CRDATAModule entity, MappingContext context) {
        // The context is checked before anything else, because registration and all reference
        // lookups go through it.
        if(context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        
        dto.initialize(entity);
        
        // Registers the DTO under a key built from the DTO class and this entity, so later
        // mappings in the same context can look it up.
        context.register(createDtoHash(entity), dto);
        
        // Each scalar goes through its own protected toDto_ method, so a subclass can convert one
        // field by overriding just that method.
        dto.setId(toDto_id(entity, context));
        dto.setVersion(toDto_version(entity, context));
        dto.setCreationDate(toDto_creationDate(entity, context));
        dto.setCreationTime(toDto_creationTime(entity, context));
        dto.setSeq(toDto_seq(entity, context));
        dto.setCcid(toDto_ccid(entity, context));
        dto.setProcessed(toDto_processed(entity, context));
        dto.setSupplierId(toDto_supplierId(entity, context));
        dto.setModuleName(toDto_moduleName(entity, context));
        dto.setDescription(toDto_description(entity, context));
        dto.setValidFrom(toDto_validFrom(entity, context));
        dto.setValidTo(toDto_validTo(entity, context));
        
    }
    
    @Override
    public void mapToEntity(BID_CRDATAModuleDto dto, BID_CRDATAModule entity, MappingContext context) {
        if(context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        
        dto.initialize(entity);
        
        // The entity is registered before head and products are mapped. A nested lookup that
        // hashes to the same key gets this entity from context.get instead of building a second
        // one; one such lookup is a product's module_ref resolved through this class's
        // createEntityHash.
        context.register(createEntityHash(dto), entity);
        // The DTO is also recorded as a mapping root under the same key.
        context.registerMappingRoot(createEntityHash(dto), dto);
        entity.setId(toEntity_id(dto, entity, context));
        entity.setVersion(toEntity_version(dto, entity, context));
        entity.setCreationDate(toEntity_creationDate(dto, entity, context));
        entity.setCreationTime(toEntity_creationTime(dto, entity, context));
        entity.setSeq(toEntity_seq(dto, entity, context));
        entity.setCcid(toEntity_ccid(dto, entity, context));
        entity.setProcessed(toEntity_processed(dto, entity, context));
        entity.setSupplierId(toEntity_supplierId(dto, entity, context));
        entity.setModuleName(toEntity_moduleName(dto, entity, context));
        entity.setDescription(toEntity_description(dto, entity, context));
        entity.setValidFrom(toEntity_validFrom(dto, entity, context));
        entity.setValidTo(toEntity_validTo(dto, entity, context));
        
        // The head is written only when the DTO reports it resolved; otherwise the entity keeps
        // its current head. If it is resolved but the DTO's head is null, toEntity_head returns
        // null and the entity's head is cleared.
        if(dto.is$$headResolved()) {
            entity.setHead(toEntity_head(dto, entity, context));
        }
        // Products are processed on every call; the method works through callbacks on the entity,
        // and its null return is ignored.
        toEntity_products(dto, entity, context);
        
    }
    
    /**
     * Field copiers come in pairs. Each returns the source value unchanged: primitives by value,
     * and String or Date as the same reference.
     */
    protected String toDto_id(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getId();
    }
    
    protected String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getId();
    }
    protected int toDto_version(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getVersion();
    }
    
    protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getVersion();
    }
    protected Date toDto_creationDate(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getCreationDate();
    }
    
    protected Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getCreationDate();
    }
    protected int toDto_creationTime(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getCreationTime();
    }
    
    protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getCreationTime();
    }
    protected int toDto_seq(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getSeq();
    }
    
    protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getSeq();
    }
    protected long toDto_ccid(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getCcid();
    }
    
    protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getCcid();
    }
    protected boolean toDto_processed(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getProcessed();
    }
    
    protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getProcessed();
    }
    protected long toDto_supplierId(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getSupplierId();
    }
    
    protected long toEntity_supplierId(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getSupplierId();
    }
    protected String toDto_moduleName(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getModuleName();
    }
    
    protected String toEntity_moduleName(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getModuleName();
    }
    protected String toDto_description(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getDescription();
    }
    
    protected String toEntity_description(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getDescription();
    }
    protected Date toDto_validFrom(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getValidFrom();
    }
    
    protected Date toEntity_validFrom(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getValidFrom();
    }
    protected Date toDto_validTo(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in, MappingContext context) {
        return in.getValidTo();
    }
    
    protected Date toEntity_validTo(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in, BID_CRDATAModule parentEntity, MappingContext context) {
        return in.getValidTo();
    }
    
    /**
     * Resolves the head in three steps. It first looks for an entity already in the context under
     * the head DTO's hash, then one the context's entity manager finds by the DTO's id, and only
     * then fills a new entity through the head mapper. The mapper is chosen by the runtime class
     * of the head DTO, so a DTO subclass gets the mapper registered for that subclass.
     */
    protected net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead toEntity_head(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in,
            net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule parentEntity, MappingContext context) {
        if (in.getHead() != null) {

            IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto, net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead> mapper = getToEntityMapper((Class) in.getHead().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead entity = null;
            // A context hit is returned as is, so its fields are not copied again and a cycle that
            // leads back to this head stops here.
            entity = context.get(mapper.createEntityHash(in.getHead()));
            if (entity != null) {
                return entity;
            }
            // An entity loaded by id is registered so that later references in the same context
            // reuse it; its fields are not overwritten from the DTO.
            entity = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.class, in.getHead().getId());
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getHead()), entity);
                return entity;
            }
            // Neither lookup found the head, so the head DTO's fields are mapped into a fresh
            // entity.
            entity = mapper.createEntity();
            mapper.mapToEntity(in.getHead(), entity, context);
            return entity;
        }
        return null;
    }
    
    protected java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto> toDto_products(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule in,
            MappingContext context) {
        return null;
    }
    
    protected java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct> toEntity_products(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto in,
            net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule parentEntity, MappingContext context) {
        // Unlike the head, the product mapper is looked up by the fixed product DTO class, not by
        // the runtime class of each child.
        IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto, net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct> mapper = getToEntityMapper(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto.class, net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.class);
        if (mapper == null) {
            throw new IllegalStateException("Mapper must not be null!");
        }
        // The DTO's product list is cast to IEntityMappingList, which carries the changes to
        // apply. When it is null, the entity's products are left as they are.
        IEntityMappingList<BID_CRDATAProductDto> childsList = (IEntityMappingList<BID_CRDATAProductDto>) in.internalGetProducts();
        if (childsList != null) {
            // The list maps its children with the product mapper and passes the results to the
            // parent through addToProducts and internalRemoveFromProducts. The entity's collection
            // is therefore changed in place rather than replaced.
            childsList.mapToEntity(mapper, parentEntity::addToProducts,
                    parentEntity::internalRemoveFromProducts);
        }                
        return null;
    }
	
	/**
	 * Key under which mapToDTO registers the DTO, built from the module DTO class and the object
	 * passed in, which there is the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto.class, in);
	}

	/**
	 * Key used by mapToEntity and by other mappers' reference lookups for module entities. It is
	 * built from the module entity class and the object passed in, which is the DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.class, in);

	}
	
	
}
