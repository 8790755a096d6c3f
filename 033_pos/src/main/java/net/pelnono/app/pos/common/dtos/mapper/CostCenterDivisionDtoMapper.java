package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.CostCenterDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.entities.CostCenter;
import net.pelnono.app.pos.common.entities.CostCenterDivision;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps a cost center division and its three to-one links (store, division, cost center). Only the
 * entity direction resolves those links; mapToDTO adds nothing beyond the base mapper's work.
 */
@SuppressWarnings("all")
public class CostCenterDivisionDtoMapper<DTO extends CostCenterDivisionDto, ENTITY extends CostCenterDivision> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override
  public CostCenterDivision createEntity() {
    return new net.pelnono.app.pos.common.entities.CostCenterDivision();
  }
  
  @Override
  public CostCenterDivisionDto createDto() {
    return new net.pelnono.app.pos.common.dtos.CostCenterDivisionDto();
  }
  
  /**
   * Maps the entity {@link CostCenterDivision} to the dto {@link CostCenterDivisionDto}. 
   */
  public void mapToDTO(final CostCenterDivisionDto dto, final CostCenterDivision in, final MappingContext context) {
    // Checked before anything else because every later step writes to the context, so a null
    // context would otherwise fail halfway through with a partly filled dto.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createDtoHash(in), dto);
    		
    // mapping {@link CostCenterDivision} to {@link CostCenterDivisionDto}
    // with mapping bean {@link CostCenterDivisionDtoMapper} 
    super.mapToDTO(dto, in, context);
    
  }
  
  /**
   * Maps the dto {@link CostCenterDivisionDto} to the entity {@link CostCenterDivision}. 
   */
  public void mapToEntity(final CostCenterDivisionDto dto, final CostCenterDivision in, final MappingContext context) {
    // Same guard as mapToDTO. Without it the entity would be half written before a
    // NullPointerException.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // register mapped entity for cycle resolving
    context.register(createEntityHash(dto), in);
    // remember the dto as mapping root
    context.registerMappingRoot(createEntityHash(dto), dto);
    // mapping {@link CostCenterDivisionDto} to {@link CostCenterDivision}
    // with mapping bean {@link CostCenterDivisionDtoMapper} 
    super.mapToEntity(dto, in, context);
    
    // toOne relation property 'store'
    if(dto.is$$storeResolved()) {
    	// A link is written only when its resolved flag is set. An unresolved store keeps the
    	// entity's current value, while a resolved null clears it. The same rule holds for
    	// division and cost center below.
    	in.setStore(toEntity_store(dto, in, context));
    }
    
    // toOne relation property 'division'
    if(dto.is$$divisionResolved()) {
    	in.setDivision(toEntity_division(dto, in, context));
    }
    
    // toOne relation property 'costCenter'
    if(dto.is$$costCenterResolved()) {
    	in.setCostCenter(toEntity_costCenter(dto, in, context));
    }
    
  }
  
  /* 
   * SPECIFIC TO ENTITY MAPPING FOR {@link CostCenterDivision#store}
   */
  protected Mstore toEntity_store(final CostCenterDivisionDto in, final CostCenterDivision parentEntity, final MappingContext context) {
  	// check if there is something to map otherwise return null.
  	if(in.getStore() != null) {
  		// create and get a mapper for the leaf entity.
  		final IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
  		// mapper must not be null
  		if (mapper == null) {
  			// The mapper is looked up by the dto's runtime class, so a dto subclass with no mapper
  			// entry to Mstore ends here.
  			throw new IllegalStateException("Mapper must not be null!");
  		}
  		
  		Mstore entity = null;
  					
  		// check if entity is already mapped in the context - this handles cycles. 
  		entity = context.get(mapper.createEntityHash(in.getStore()));
  		// A hit means this store was already mapped in this pass, possibly by a call that is still
  		// running. Returning it keeps one instance per id and stops endless recursion on cycles.
  		if (entity != null) {
  			return entity;
  		}
  
  		// not mapped yet: reuse the entity from the entity manager if it exists
  		entity = (Mstore) context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
  		// A persisted store is reused as it is, and its fields are not overwritten from the dto.
  		// Registering it lets later references in the same pass skip the entity manager lookup.
  		if (entity != null) {
  			context.register(mapper.createEntityHash(in.getStore()), entity);
  			return entity;
  		}
  		// otherwise delegate the mapping to the corresponding mapper
  		entity = mapper.createEntity();
  		// The new entity is not registered here. Each mapToEntity in these mappers registers its
  		// entity on entry, before following its own links.
  		mapper.mapToEntity(in.getStore(), entity, context);
  		return entity;
  	}
  	// A null dto reference maps to null, which the caller then writes into the relation.
  	return null;
  }
  
  /* 
   * SPECIFIC TO ENTITY MAPPING FOR {@link CostCenterDivision#division}
   */
  protected SelectionTypeItem toEntity_division(final CostCenterDivisionDto in, final CostCenterDivision parentEntity, final MappingContext context) {
  	// check if there is something to map otherwise return null.
  	if(in.getDivision() != null) {
  		// create and get a mapper for the leaf entity.
  		final IMapper<SelectionTypeItemDto, SelectionTypeItem> mapper = getToEntityMapper(in.getDivision().getClass(), SelectionTypeItem.class);
  		// mapper must not be null
  		if (mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}
  		
  		SelectionTypeItem entity = null;
  					
  		// check if entity is already mapped in the context - this handles cycles. 
  		entity = context.get(mapper.createEntityHash(in.getDivision()));
  		if (entity != null) {
  			return entity;
  		}
  
  		// not mapped yet: reuse the entity from the entity manager if it exists
  		entity = (SelectionTypeItem) context.findEntityByEntityManager(SelectionTypeItem.class, in.getDivision().getId());
  		if (entity != null) {
  			context.register(mapper.createEntityHash(in.getDivision()), entity);
  			return entity;
  		}
  		// otherwise delegate the mapping to the corresponding mapper
  		entity = mapper.createEntity();
  		mapper.mapToEntity(in.getDivision(), entity, context);
  		return entity;
  	}
  	return null;
  }
  
  /* 
   * SPECIFIC TO ENTITY MAPPING FOR {@link CostCenterDivision#costCenter}
   */
  protected CostCenter toEntity_costCenter(final CostCenterDivisionDto in, final CostCenterDivision parentEntity, final MappingContext context) {
  	// check if there is something to map otherwise return null.
  	if(in.getCostCenter() != null) {
  		// create and get a mapper for the leaf entity.
  		final IMapper<CostCenterDto, CostCenter> mapper = getToEntityMapper(in.getCostCenter().getClass(), CostCenter.class);
  		// mapper must not be null
  		if (mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}
  		
  		CostCenter entity = null;
  					
  		// check if entity is already mapped in the context - this handles cycles. 
  		entity = context.get(mapper.createEntityHash(in.getCostCenter()));
  		if (entity != null) {
  			return entity;
  		}
  
  		// not mapped yet: reuse the entity from the entity manager if it exists
  		entity = (CostCenter) context.findEntityByEntityManager(CostCenter.class, in.getCostCenter().getId());
  		if (entity != null) {
  			context.register(mapper.createEntityHash(in.getCostCenter()), entity);
  			return entity;
  		}
  		// otherwise delegate the mapping to the corresponding mapper
  		entity = mapper.createEntity();
  		mapper.mapToEntity(in.getCostCenter(), entity, context);
  		return entity;
  	}
  	return null;
  }
  
  /**
   * Creates the hash used to register dtos in the mapping context.
   */
  public String createDtoHash(Object in) {
    // mapToDTO passes the entity here, so any lookup for the same dto must also pass the entity.
    return HashUtil.createObjectWithIdHash(CostCenterDivisionDto.class, in);
  }
  
  /**
   * Creates the hash used to register entities in the mapping context.
   */
  public String createEntityHash(Object in) {
    // Both mapToEntity and the parent mappers' lookups pass the dto here, which is why an entity
    // registered under this key is found again.
    return HashUtil.createObjectWithIdHash(CostCenterDivision.class, in);
  }
}
