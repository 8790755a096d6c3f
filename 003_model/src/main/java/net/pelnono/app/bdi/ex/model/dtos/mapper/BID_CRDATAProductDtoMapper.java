/*
 * Copies the scalar fields of a product record between its entity and DTO form, in both
 * directions, and on the way to the entity also resolves the module_ref reference. Both map
 * methods register their target in the shared MappingContext first. When the module mapper maps
 * its product list and a product's module_ref points back to that same module, toEntity_module_ref
 * can find the module entity already registered and return it rather than mapping it again.
 * mapperAccess must be bound before mapToEntity reaches a non-null module_ref. The DTO direction
 * sets only scalar fields, not module_ref.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_CRDATAProductDtoMapper<DTO extends BID_CRDATAProductDto, ENTITY extends BID_CRDATAProduct> 
		implements IMapper<DTO, ENTITY> {
	
	/**
	 * Null until bindMapperAccess runs and after unbindMapperAccess; both lookup methods
	 * dereference it and fail with a NullPointerException while it is null.
	 */
	private IMapperAccess mapperAccess;

	
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> 
		getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
			return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * Used by toEntity_module_ref, which treats a null result as an error.
	 */
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToEntityMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever argument is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = null;
	}


    @Override
    public BID_CRDATAProduct createEntity() {
        return new BID_CRDATAProduct();
    }
    
    @Override
    public BID_CRDATAProductDto createDto() {
        return new BID_CRDATAProductDto();
         }

    @Override
    public void mapToDTO(BID_CRDATAProductDto dto, BID_CRDATAProduct entity, MappingContext context) {
        // Rejected before the DTO is touched, since registration needs the context.
        if(context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        
        dto.initialize(entity);
        
        // The key combines the product DTO class with this entity, so the DTO can be found again
        // within the same mapping run.
        context.register(createDtoHash(entity), dto);
        
        // Scalars are copied one by one through protected methods that a subclass can override
        // individually.
        dto.setId(toDto_id(entity, context));
        dto.setVersion(toDto_version(entity, context));
        dto.setCreationDate(toDto_creationDate(entity, context));
        dto.setCreationTime(toDto_creationTime(entity, context));
        dto.setSeq(toDto_seq(entity, context));
        dto.setCcid(toDto_ccid(entity, context));
        dto.setProcessed(toDto_processed(entity, context));
        dto.setCpc(toDto_cpc(entity, context));
        dto.setValidFrom(toDto_validFrom(entity, context));
        dto.setValidTo(toDto_validTo(entity, context));
        
    }
    
    @Override
    public void mapToEntity(BID_CRDATAProductDto dto, BID_CRDATAProduct entity, MappingContext context) {
        if(context == null) {
            throw new IllegalArgumentException("Please pass a context!");
        }
        
        dto.initialize(entity);
        
        // Registration comes before module_ref is resolved, so a lookup reaching this product
        // again through the same context finds this entity.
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
        entity.setCpc(toEntity_cpc(dto, entity, context));
        entity.setValidFrom(toEntity_validFrom(dto, entity, context));
        entity.setValidTo(toEntity_validTo(dto, entity, context));
        
        // module_ref is written only when the DTO marks it resolved; otherwise the entity keeps
        // its current module. A resolved but null module_ref clears it.
        if(dto.is$$module_refResolved()) {
            entity.setModule_ref(toEntity_module_ref(dto, entity, context));
        }
        
    }
    
    /**
     * Each pair below returns its field unchanged; Date and String values are passed on as the
     * same reference.
     */
    protected String toDto_id(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getId();
    }
    
    protected String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getId();
    }
    protected int toDto_version(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getVersion();
    }
    
    protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getVersion();
    }
    protected Date toDto_creationDate(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getCreationDate();
    }
    
    protected Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getCreationDate();
    }
    protected int toDto_creationTime(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getCreationTime();
    }
    
    protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getCreationTime();
    }
    protected int toDto_seq(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getSeq();
    }
    
    protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getSeq();
    }
    protected long toDto_ccid(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getCcid();
    }
    
    protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getCcid();
    }
    protected boolean toDto_processed(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getProcessed();
    }
    
    protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getProcessed();
    }
    protected String toDto_cpc(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getCpc();
    }
    
    protected String toEntity_cpc(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getCpc();
    }
    protected Date toDto_validFrom(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getValidFrom();
    }
    
    protected Date toEntity_validFrom(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getValidFrom();
    }
    protected Date toDto_validTo(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct in, MappingContext context) {
        return in.getValidTo();
    }
    
    protected Date toEntity_validTo(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in, BID_CRDATAProduct parentEntity, MappingContext context) {
        return in.getValidTo();
    }
    
    /**
     * Resolution order: the context under the module DTO's hash, then the entity manager by the
     * DTO's id, and finally a new entity filled by the module mapper. That mapper is chosen by the
     * runtime class of the referenced DTO.
     */
    protected net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule toEntity_module_ref(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto in,
            net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct parentEntity, MappingContext context) {
        if (in.getModule_ref() != null) {

            IMapper<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto, net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule> mapper = getToEntityMapper((Class) in.getModule_ref().getClass(), net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.class);
            if (mapper == null) {
                throw new IllegalStateException("Mapper must not be null!");
            }
            net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule entity = null;
            // A hit here may be the module whose product list is being mapped right now; it is
            // returned without copying its fields again.
            entity = context.get(mapper.createEntityHash(in.getModule_ref()));
            if (entity != null) {
                return entity;
            }
            // A module found by id is registered under the DTO's hash, so later products in the
            // same context get it from the first step. Its fields are not updated from the DTO.
            entity = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.class, in.getModule_ref().getId());
            if (entity != null) {
                context.register(mapper.createEntityHash(in.getModule_ref()), entity);
                return entity;
            }
            // Only when both lookups miss is the referenced module DTO mapped in full, which in
            // turn maps that module's head and products.
            entity = mapper.createEntity();
            mapper.mapToEntity(in.getModule_ref(), entity, context);
            return entity;
        }
        // A null module_ref yields null.
        return null;
    }
	
	/**
	 * Key under which mapToDTO registers the DTO, built from the product DTO class and the object
	 * passed in.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto.class, in);
	}

	/**
	 * Key under which mapToEntity registers the entity and the mapping root, built from the
	 * product entity class and the DTO passed in.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.class, in);

	}
	
	
}
