/*
 * Maps id and version between BaseUUID entities and BaseUUIDDto objects and is the base of the
 * concrete mappers. The mapper access is bound and unbound from outside and is only used to find
 * mappers for referenced types. Both directions need a MappingContext, hand the entity to the dto,
 * and register the target under a hash from HashUtil before copying any field. Subclasses can
 * therefore run these methods first and then add their own fields.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.BaseUUIDDto;
import net.pelnono.app.pos.common.entities.BaseUUID;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BaseUUIDDtoMapper<DTO extends BaseUUIDDto, ENTITY extends BaseUUID> implements IMapper<DTO, ENTITY> {
  @SuppressWarnings("unused")
  private IMapperAccess mapperAccess;
  
  @SuppressWarnings("unchecked")
  protected IMapper getToDtoMapper(final Class<?> dtoClass, final Class<?> entityClass) {
    // Needs a bound mapper access; while the field is null, before binding or after unbinding,
    // this throws NullPointerException.
    return mapperAccess.getToDtoMapper(dtoClass, entityClass);
  }
  
  @SuppressWarnings("unchecked")
  protected IMapper getToEntityMapper(final Class<?> dtoClass, final Class<?> entityClass) {
    return mapperAccess.getToEntityMapper(dtoClass, entityClass);
  }
  
  @SuppressWarnings("unused")
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  @SuppressWarnings("unused")
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    // The argument is ignored: the field is cleared whichever instance is passed.
    this.mapperAccess = null;
  }
  
  /**
   * Creates a new entity instance. Don't set any attributes values here.
   * It is best practice to put as much logic as possible into the mapToEntity method .
   */
  public BaseUUID createEntity() {
    return new BaseUUID();
  }
  
  public BaseUUIDDto createDto() {
    return new BaseUUIDDto();
  }
  
  /**
   * Maps the entity to the dto.
   */
  public void mapToDTO(final BaseUUIDDto dto, final BaseUUID entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Here the dto's key is built from the entity, while mapToEntity builds the entity's key from
    // the dto.
    context.register(createDtoHash(entity), dto);
    // setId always passes an "id" event on, while setVersion fires only when the version changes.
    dto.setId(toDto_id(entity, context));
    dto.setVersion(toDto_version(entity, context));
  }
  
  /**
   * Maps the dto to the entity.
   */
  public void mapToEntity(final BaseUUIDDto dto, final BaseUUID entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered before any field is set, so lookups during the rest of the mapping
    // find it.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    entity.setId(toEntity_id(dto, entity, context));
    // The version is taken from the dto, overwriting whatever version the entity held.
    entity.setVersion(toEntity_version(dto, entity, context));
  }
  
  protected String toDto_id(final BaseUUID in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BaseUUIDDto in, final BaseUUID parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  protected int toDto_version(final BaseUUID in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BaseUUIDDto in, final BaseUUID parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  public String createDtoHash(final Object in) {
  	// Fixed to BaseUUIDDto, so subclasses override both hash methods to key under their own
  	// classes, as CashDrawerCoinDtoMapper does.
  	return HashUtil.createObjectWithIdHash(BaseUUIDDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(BaseUUID.class, in);
  }
}
