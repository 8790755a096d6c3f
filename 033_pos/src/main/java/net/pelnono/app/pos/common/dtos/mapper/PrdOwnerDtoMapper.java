/*
 * Maps a product owner's name and num between entity and DTO in both directions. Each call needs a
 * MappingContext and registers its target under a hash key before the base mapper copies inherited
 * fields. It then copies the two Strings through their toDto_ and toEntity_ helpers. The entity
 * direction also records the DTO as the mapping root under the entity key.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.PrdOwnerDto;
import net.pelnono.app.pos.common.entities.PrdOwner;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class PrdOwnerDtoMapper<DTO extends PrdOwnerDto, ENTITY extends PrdOwner> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  public PrdOwner createEntity() {
    return new PrdOwner();
  }  
  
  public PrdOwnerDto createDto() {
  	return new PrdOwnerDto();
  }
  
    public void mapToDTO(PrdOwnerDto dto, PrdOwner entity, MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(entity);

		context.register(createDtoHash(entity), dto);
  	
    super.mapToDTO(dto, entity, context);
    dto.setName(toDto_name(entity, context));
    dto.setNum(toDto_num(entity, context));
}

  	public void mapToEntity(PrdOwnerDto dto, PrdOwner entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);

		// createEntityHash is given the DTO, so the key is built from PrdOwner.class and the DTO.
		// Other mappers' toEntity_ helpers use the same scheme when they call
		// mapper.createEntityHash on a DTO, so they can find this entity in the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));
}

  	

  	
 	
 	protected String toDto_name(final PrdOwner in, final MappingContext context) {
		return in.getName();
 	}
 	

	protected String toEntity_name(final PrdOwnerDto in, final PrdOwner parentEntity, final MappingContext context) {
		return in.getName();
	}
 	
 	
 	protected String toDto_num(final PrdOwner in, final MappingContext context) {
		return in.getNum();
 	}
 	

	protected String toEntity_num(final PrdOwnerDto in, final PrdOwner parentEntity, final MappingContext context) {
		return in.getNum();
	}
 	

  
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(PrdOwnerDto.class, o);
	}

	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(PrdOwner.class, o);
	}
}
