/*
 * Maps the single integer charcode between Fnc1 entities and DTOs. In each direction it first
 * registers the target in the MappingContext and lets BaseUUIDDtoMapper map the inherited fields.
 * A null context throws IllegalArgumentException.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.Fnc1Dto;
import net.pelnono.app.pos.common.entities.Fnc1;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class Fnc1DtoMapper<DTO extends Fnc1Dto, ENTITY extends Fnc1> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public Fnc1 createEntity() {
    Fnc1 e = new Fnc1();
    return e;
  }
  
  public Fnc1Dto createDto() {
    Fnc1Dto d = new Fnc1Dto();
    return d;
  }
  
  public void mapToDTO(final Fnc1Dto dto, final Fnc1 in, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(in);
    context.register(createDtoHash(in), dto);
    super.mapToDTO(dto, in, context);
    
    dto.setCharcode(toDto_charcode(in, context));
  }
  
  public void mapToEntity(final Fnc1Dto dto, final Fnc1 out, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    
    dto.initialize(out);
    // The entity is registered under a key computed from the DTO, and the DTO is recorded as the
    // mapping root under that same key.
    context.register(createEntityHash(dto), out);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, out, context);
    
    out.setCharcode(toEntity_charcode(dto, out, context));
  }
  
  /**
   * charcode passes through unchanged in both directions, and no range is checked.
   */
  protected int toDto_charcode(final Fnc1 in, final MappingContext context) {
    int result = in.getCharcode();
    return result;
  }
  
  protected int toEntity_charcode(final Fnc1Dto in, final Fnc1 parentEntity, final MappingContext context) {
    int result = in.getCharcode();
    return result;
  }
  
  public String createDtoHash(final Object dtoObj) {
    String hash = HashUtil.createObjectWithIdHash(Fnc1Dto.class, dtoObj);
    return hash;
  }
  
  public String createEntityHash(final Object entity) {
    String hash = HashUtil.createObjectWithIdHash(Fnc1.class, entity);
    return hash;
  }
}
