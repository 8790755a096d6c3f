/*
 * Converts between the MandatorySupplement entity and MandatorySupplementDto within a shared
 * MappingContext, on top of BaseUUIDDtoMapper. Toward the DTO only the ordering value is copied;
 * toward the entity, ordering is copied and the sgroup and supplement references are set only when
 * the DTO marks them as resolved. Each reference is taken from the context, else loaded by id
 * through the entity manager, else created and filled by the child mapper with the same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.entities.MandatorySupplement;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.PositionSupplementType;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class MandatorySupplementDtoMapper<DTO extends MandatorySupplementDto, ENTITY extends MandatorySupplement> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public MandatorySupplement createEntity() {
    return new MandatorySupplement();
  }
  
  @Override
  public MandatorySupplementDto createDto() {
    return new MandatorySupplementDto();
  }
  
  @Override
  public void mapToDTO(final MandatorySupplementDto dto, final MandatorySupplement entity, final MappingContext context) {
    // Rejects a missing context before the DTO is initialized or registered.
    if (context == null) throw new IllegalArgumentException("Please pass a context!");
    
    dto.initialize(entity);
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
		// Only ordering is added here; the sgroup and supplement references are not copied into
		// the DTO.
		dto.setOrdering(toDto_ordering(entity, context));
  }
  
  @Override
  public void mapToEntity(final MandatorySupplementDto dto, final MandatorySupplement entity, final MappingContext context) {
    if (context == null) throw new IllegalArgumentException("Please pass a context!");
    
    dto.initialize(entity);
    // The entity and the DTO as mapping root are registered before references are resolved, so
    // nested mappings that build the same key find this entity in the context.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
		entity.setOrdering(toEntity_ordering(dto, entity, context));
    // An unresolved flag leaves the entity's current group untouched; a resolved flag with a null
    // group DTO sets the group to null.
    if(dto.is$$sgroupResolved()){
    	entity.setSgroup(toEntity_sgroup(dto, entity, context));
    }
    if(dto.is$$supplementResolved()){
    	entity.setSupplement(toEntity_supplement(dto, entity, context));
    }
  }
  
  /**
   * Looks up the group in the context, then through the entity manager by id (caching a found
   * entity), and otherwise creates one and maps it with the mapper for the DTO's runtime class.
   */
  protected MandatorySupplementGroup toEntity_sgroup(final MandatorySupplementDto in, final MandatorySupplement parentEntity, final MappingContext context) {
    if(in.getSgroup() != null){
    
    	IMapper<MandatorySupplementGroupDto, MandatorySupplementGroup> mapper = getToEntityMapper(in.getSgroup().getClass(), MandatorySupplementGroup.class);
    	
    	if(mapper == null){
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	MandatorySupplementGroup entity = null;
    	// Try to get entity from context.
    	entity = context.get(mapper.createEntityHash(in.getSgroup()));
    	if(entity != null){
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(MandatorySupplementGroup.class, in.getSgroup().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getSgroup()), entity);
    		return entity;
    	}
    	
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getSgroup(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * Same three-step lookup as toEntity_sgroup, for the supplement type; a missing mapper throws
   * IllegalStateException.
   */
  protected PositionSupplementType toEntity_supplement(final MandatorySupplementDto in, final MandatorySupplement parentEntity, final MappingContext context) {
    if(in.getSupplement() != null){
    
    	IMapper<PositionSupplementTypeDto, PositionSupplementType> mapper = getToEntityMapper(in.getSupplement().getClass(), PositionSupplementType.class);
    	
    	if(mapper == null){
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	PositionSupplementType entity = null;
    	// Try to get entity from context.
    	entity = context.get(mapper.createEntityHash(in.getSupplement()));
    	if(entity != null){
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(PositionSupplementType.class, in.getSupplement().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getSupplement()), entity);
    		return entity;
    	}
    	
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getSupplement(), entity, context);
    	return entity;
    }
    return null;
  }
  
	protected int toDto_ordering(MandatorySupplement in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(MandatorySupplementDto in, MandatorySupplement parentEntity, MappingContext context) {
		return in.getOrdering();
	}

  /**
   * Keys are built from the fixed class and the given object, so mapToDTO registers the DTO under
   * a key made from MandatorySupplementDto.class and the entity.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(MandatorySupplementDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(MandatorySupplement.class, in);
  }
}
