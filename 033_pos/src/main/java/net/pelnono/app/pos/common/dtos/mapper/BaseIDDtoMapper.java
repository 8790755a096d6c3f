/*
 * Provides the base id-and-version mapping that other mappers can build on, and resolves mappers
 * for other types. It implements IMapper by copying the int id and version between BaseID entities
 * and BaseIDDto DTOs, registering each object in the MappingContext under a class-plus-object
 * hash. Mapper lookups go through an IMapperAccess that bindMapperAccess sets and
 * unbindMapperAccess clears. The lookups therefore only work between a bind and the next unbind.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.BaseIDDto;
import net.pelnono.app.pos.common.entities.BaseID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BaseIDDtoMapper<DTO extends BaseIDDto, ENTITY extends BaseID> implements IMapper<DTO, ENTITY> {
  /**
   * Stays null until bindMapperAccess runs; both lookup methods then dereference it and throw
   * NullPointerException if called before binding or after unbinding.
   */
  @SuppressWarnings("unused")
  private IMapperAccess mapperAccess;
  
  @SuppressWarnings("unchecked")
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<? extends E> entityClass) {
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  @SuppressWarnings("unchecked")
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<? extends D> dtoClass, final Class<E> entityClass) {
    // The result is cast to the requested generic types with no runtime check, so a mismatched
    // mapper only fails later, when its methods are used.
    return (IMapper<D, E>) mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  @SuppressWarnings("unused")
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  @SuppressWarnings("unused")
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    // The field is cleared whatever instance is passed in.
    this.mapperAccess = null;
  }
  
  /**
   * Creates a new entity instance. Don't set any attributes values here.
   * It is best practice to put as much logic as possible into the mapToEntity method .
   */
  public BaseID createEntity() {
    return new BaseID();
  }
  
  public BaseIDDto createDto() {
    return new BaseIDDto();
  }
  
  /**
   * Maps the entity to the dto.
   */
  public void mapToDTO(final BaseIDDto dto, final BaseID entity, final MappingContext context) {
    // A null context is rejected before any field is read or registered.
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    context.register(createDtoHash(entity), dto);
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
  }
  
  /**
   * Maps the dto to the entity.
   */
  public void mapToEntity(final BaseIDDto dto, final BaseID entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    // The entity is registered under the DTO's hash before its fields are set, so a later lookup
    // of the same DTO in this context returns this entity.
    dto.initialize(entity);
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    // Id and version are copied from the DTO as they are; this method does no version comparison.
    entity.setId(toEntity_id(dto, entity, context));
    entity.setVersion(toEntity_version(dto, entity, context));
  }
  
  protected int toDto_id(final BaseID in, final MappingContext context) {
    return in.getId();
  }
  
  protected int toEntity_id(final BaseIDDto in, final BaseID parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BaseID in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BaseIDDto in, final BaseID parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  /**
   * The key joins the BaseIDDto class with the given object, and the entity-side key uses BaseID,
   * so both directions can share one context.
   */
  public String createDtoHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(BaseIDDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(BaseID.class, in);
  }
}
