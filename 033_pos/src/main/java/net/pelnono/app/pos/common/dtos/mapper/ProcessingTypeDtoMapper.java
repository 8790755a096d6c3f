/*
 * Converts processing types between ProcessingTypeDto and the ProcessingType entity inside a
 * MappingContext. The DTO direction copies name and ordering after the base mapper. The entity
 * direction does the same and then synchronises the processors collection through the DTO's
 * mapping list. Both directions reject a null context and register the object being filled before
 * mapping its fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.ProcessingTypeDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.entities.ProcessingType;
import net.pelnono.app.pos.common.entities.Processor;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ProcessingTypeDtoMapper<DTO extends ProcessingTypeDto, ENTITY extends ProcessingType> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public ProcessingType createEntity() {
    return new ProcessingType();
  }
  
  @Override
  public ProcessingTypeDto createDto() {
    return new ProcessingTypeDto();
  }
  
  @Override
  public void mapToDTO(final ProcessingTypeDto dto, final ProcessingType in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    
    super.mapToDTO(dto, in, context);
    dto.setName(toDto_name(in, context));
    dto.setOrdering(toDto_ordering(in, context));
    
    
  }
  
  @Override
  public void mapToEntity(final ProcessingTypeDto dto, final ProcessingType in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    // The entity is registered under the entity hash of the DTO before the processors are mapped,
    // so any lookup with this key during child mapping gets this entity.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    super.mapToEntity(dto, in, context);
    in.setName(toEntity_name(dto, in, context));
    in.setOrdering(toEntity_ordering(dto, in, context));
    
    
    toEntity_processors(dto, in, context);
    
  }
  
  protected String toDto_name(final ProcessingType in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final ProcessingTypeDto in, final ProcessingType parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  /**
   * Ordering is an int copied unchanged; this mapper does not sort anything by it.
   */
  protected int toDto_ordering(final ProcessingType in, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected int toEntity_ordering(final ProcessingTypeDto in, final ProcessingType parentEntity, final MappingContext context) {
    return in.getOrdering();
  }
  
  protected List<ProcessorDto> toDto_processors(final ProcessingType in, final MappingContext context) {
    // TODO Please implement this mapping function for processors
    return null;
  }
  
  /**
   * The Processor mapper is looked up by the static ProcessorDto class and must exist. The DTO's
   * processors list is cast to IEntityMappingList and, if not null, applied with callbacks to
   * addToProcessors and internalRemoveFromProcessors on the parent. A null list leaves the
   * entity's processors as they were.
   */
  protected List<Processor> toEntity_processors(final ProcessingTypeDto in, final ProcessingType parentEntity, final MappingContext context) {
    
    final IMapper<ProcessorDto,Processor> mapper = getToEntityMapper(ProcessorDto.class, Processor.class);
    if (mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    final IEntityMappingList<ProcessorDto> childsList = (IEntityMappingList<ProcessorDto>)in.internalGetProcessors();
    if (childsList != null) {
    	childsList.mapToEntity(mapper, child -> parentEntity.addToProcessors(child), child -> parentEntity.internalRemoveFromProcessors(child));
    }
    return null;
  }
  
  /**
   * The DTO and entity keys differ only in the class passed with the object: ProcessingTypeDto
   * here, ProcessingType below.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(ProcessingTypeDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(ProcessingType.class, in);
  }
}
