/*
 * Maps a store between entity and DTO on top of the inherited base mapping, copying the store
 * number both ways. Only mapToEntity resolves the address, first from the context cache, then by
 * id through the entity manager, and otherwise by creating and mapping a new address.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFin_AddressDto;
import net.pelnono.app.pos.common.dtos.DSFin_StoreDto;
import net.pelnono.app.pos.common.entities.DSFin_Address;
import net.pelnono.app.pos.common.entities.DSFin_Store;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class DSFin_StoreDtoMapper<DTO extends DSFin_StoreDto, ENTITY extends DSFin_Store> extends DSFin_BaseDtoMapper<DTO, ENTITY> {
  @Override
  public DSFin_Store createEntity() {
    return new DSFin_Store();
  }
  
  @Override
  public DSFin_StoreDto createDto() {
    return new DSFin_StoreDto();
  }
  
  @Override
  public void mapToDTO(final DSFin_StoreDto dto, final DSFin_Store in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    // Only the store number is copied to the DTO; the address is not set here.
    dto.setStoreNumber(toDto_storeNumber(in, context));
  }
  
  @Override
  public void mapToEntity(final DSFin_StoreDto dto, final DSFin_Store in, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(in);
    
    // The entity is registered before the address is resolved, so nested mappings checking the
    // context can find this store.
    context.register(createEntityHash(dto), in);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, in, context);
    
    in.setStoreNumber(toEntity_storeNumber(dto, in, context));
    // The address is replaced only when the DTO marks it resolved; a resolved null clears it.
    if (dto.is$$addressResolved()) {
      in.setAddress(toEntity_address(dto, in, context));
    }
  }
  
  protected int toDto_storeNumber(final DSFin_Store in, final MappingContext context) {
    return in.getStoreNumber();
  }
  
  protected int toEntity_storeNumber(final DSFin_StoreDto dto, final DSFin_Store in, final MappingContext context) {
    return dto.getStoreNumber();
  }
  
  /**
   * The cache is keyed by the address mapper's entity hash, and a repository hit is registered
   * under that key for later lookups.
   */
  protected DSFin_Address toEntity_address(final DSFin_StoreDto dto, final DSFin_Store in, final MappingContext context) {
    if (dto.getAddress() != null) {
      final org.eclipse.osbp.dsl.dto.lib.IMapper<DSFin_AddressDto, DSFin_Address> mapper = getToEntityMapper(
          dto.getAddress().getClass(), 
          DSFin_Address.class);
      
      if(mapper == null) {
      	throw new IllegalStateException("Mapper must not be null!");
      }
          
      // check cache
      DSFin_Address entity = null;
      entity = (DSFin_Address)context.get(mapper.createEntityHash(dto.getAddress()));
      if(entity != null) {
      	return entity;
      }
      
      // check repository
      entity = (DSFin_Address)context.findEntityByEntityManager(DSFin_Address.class, dto.getAddress().getId());
      if (entity !=null){
        context.register(mapper.createEntityHash(dto.getAddress()), entity);
        return entity;
      }
      
      // create instance
      entity = (DSFin_Address)mapper.createEntity();
      mapper.mapToEntity(dto.getAddress(), entity, context);
      return entity;
    } else {
      return null;
    }
      
  }
  
  @Override
  public String createDtoHash(final Object dto) {
    // DTO keys use DSFin_StoreDto.class and entity keys DSFin_Store.class, so the same object
    // yields distinct keys per side.
    return HashUtil.createObjectWithIdHash(DSFin_StoreDto.class, dto);
  }
  
  @Override
  public String createEntityHash(final Object entity) {
    return HashUtil.createObjectWithIdHash(DSFin_Store.class, entity);
  }
}
