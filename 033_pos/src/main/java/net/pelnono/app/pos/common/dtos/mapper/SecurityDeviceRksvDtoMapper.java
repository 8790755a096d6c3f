/*
 * Maps SecurityDeviceRksv entities to DTOs and back without adding fields of its own. Each
 * direction checks the context and registers the target object in the MappingContext under a
 * HashUtil key. It then hands the rest of the work to SecurityDeviceDtoMapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.SecurityDeviceRksvDto;
import net.pelnono.app.pos.common.entities.SecurityDeviceRksv;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class SecurityDeviceRksvDtoMapper<DTO extends SecurityDeviceRksvDto, ENTITY extends SecurityDeviceRksv> extends SecurityDeviceDtoMapper<DTO, ENTITY> {
  @Override
  public SecurityDeviceRksv createEntity() {
    return new net.pelnono.app.pos.common.entities.SecurityDeviceRksv();
  }
  
  @Override
  public SecurityDeviceRksvDto createDto() {
    return new net.pelnono.app.pos.common.dtos.SecurityDeviceRksvDto();
  }
  
  @Override
  public void mapToDTO(final SecurityDeviceRksvDto dto, final SecurityDeviceRksv in, final MappingContext context) {
    // A missing context fails before the DTO is initialized or anything is registered.
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    // The DTO is registered before the superclass runs, so the context already holds this instance
    // while the inherited fields are mapped.
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
  }
  
  @Override
  public void mapToEntity(final SecurityDeviceRksvDto dto, final SecurityDeviceRksv in, final MappingContext context) {
    if(context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    context.register(createEntityHash(dto), in);
    // The entity is keyed by a hash of the DTO rather than of the entity. Resolvers that hash a
    // DTO reference, such as toEntity_sdInternals in the TSE mapper, therefore find it, and the
    // same key marks the DTO as the mapping root.
    context.registerMappingRoot((createEntityHash(dto)), dto);
    super.mapToEntity(dto, in, context);
  }
  
  @Override
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SecurityDeviceRksvDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(SecurityDeviceRksv.class, in);
  }
}
