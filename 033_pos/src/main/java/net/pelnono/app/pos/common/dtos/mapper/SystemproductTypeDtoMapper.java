/*
 * Maps SystemproductType between entity and DTO through a MappingContext. Toward the DTO, only
 * name and description are copied after the base fields. Toward the entity, name and description
 * are always written. The priceType and selType references are written only when resolved, each
 * found through the context cache, then the entity manager by id, or else created by the child
 * mapper. The entity's systemproduct list is then merged from the DTO through add and remove
 * callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.entities.PriceType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.SystemproductType;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Dto mapper for DTO for {@link SystemproductType}.
 */
@SuppressWarnings("all")
public class SystemproductTypeDtoMapper<DTO extends SystemproductTypeDto, ENTITY extends SystemproductType> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SystemproductType createEntity() {
		return new SystemproductType();
	}

	@Override
	public SystemproductTypeDto createDto() {
		return new SystemproductTypeDto();
	}
	
	@Override
	public void mapToDTO(SystemproductTypeDto dto, SystemproductType in, MappingContext context) {
		
		// A null context is rejected before any initialization or registration.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		// Registering the DTO first makes later lookups under this hash during the mapping return
		// this instance.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		
		// bean: name
		dto.setName(toDto_name(in, context));
		
		// bean: description
		dto.setDescription(toDto_description(in, context));
		
	}

	/**
	 * Writes the DTO into the entity the caller passes in. Scalars are written unconditionally, so
	 * a null name in the DTO sets a null name on the entity.
	 */
	@Override
	public void mapToEntity(SystemproductTypeDto dto, SystemproductType in, MappingContext context) {
		
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		
		// The type is registered before its references and products are walked. A Systemproduct in
		// the list whose type points back here can then find this instance in the cache through
		// SystemproductDtoMapper.toEntity_type, as long as the hashes match.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);
		
		// bean: name
		in.setName(toEntity_name(dto, in, context));
		
		// bean: description
		in.setDescription(toEntity_description(dto, in, context));
		
		// check resolved flags
		if (dto.is$$priceTypeResolved()){
			// bean: priceType
			in.setPriceType(toEntity_priceType(dto, in, context));
		}
		// selType is written only when its resolved flag is true; when the flag is false, the
		// entity keeps its current selection type.
		if (dto.is$$selTypeResolved()){
			// bean: selType
			in.setSelType(toEntity_selType(dto, in, context));
		}
		

		// list: systemproduct
		toEntity_systemproduct(dto, in, context);
		
	}

	
	protected String toDto_name(final SystemproductType in, final MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(final SystemproductTypeDto in, final SystemproductType parentEntity, final MappingContext context){
		return in.getName();
	}
	
	
	protected String toDto_description(final SystemproductType in, final MappingContext context){
		return in.getDescription();
	}
	
	protected String toEntity_description(final SystemproductTypeDto in, final SystemproductType parentEntity, final MappingContext context){
		return in.getDescription();
	}
	
	
	/**
	 * Resolves priceType in three steps: the cached entity under the child mapper's hash, then a
	 * database load by id that is then cached, and last a new entity mapped by the child mapper. A
	 * null DTO value returns null and clears the link.
	 */
	protected PriceType toEntity_priceType(
			final SystemproductTypeDto in, 
			final SystemproductType parentEntity, 
			final MappingContext context) {
		
		if(in.getPriceType() != null) {
			// The mapper is looked up by the runtime class of the nested DTO. If none is found, an
			// IllegalStateException is thrown.
			IMapper<PriceTypeDto, PriceType> mapper = getToEntityMapper((Class<PriceTypeDto>)in.getPriceType().getClass(),PriceType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			PriceType entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getPriceType()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(PriceType.class, in.getPriceType().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getPriceType()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPriceType(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	/**
	 * Resolves selType with the same cache, then database, then create sequence as
	 * toEntity_priceType.
	 */
	protected SelectionType toEntity_selType(
			final SystemproductTypeDto in, 
			final SystemproductType parentEntity, 
			final MappingContext context) {
		
		if(in.getSelType() != null) {
			IMapper<SelectionTypeDto, SelectionType> mapper = getToEntityMapper((Class<SelectionTypeDto>)in.getSelType().getClass(),SelectionType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SelectionType entity = null;
			
			// try to get cached entity
			entity = context.get(mapper.createEntityHash(in.getSelType()));
			if(entity != null) {
				return entity;
			}
			
			// try to get entity from db by id
			entity = context.findEntityByEntityManager(SelectionType.class, in.getSelType().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSelType()), entity);
				return entity;
			}
			
			// create new entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSelType(), entity, context);
			return entity;
			
		} else {
			return null;
		}

	}
	
	
	protected List<SystemproductDto> toDto_systemproduct(final SystemproductType in, final MappingContext context){
		return null;
	}
	
	/**
	 * Merges the DTO's systemproduct list into parentEntity using one mapper looked up by the
	 * declared SystemproductDto class. Each element the list maps goes through
	 * SystemproductDtoMapper when that is the registered mapper, so a whole product with its own
	 * references and reasons can be mapped from here.
	 */
	protected List<Systemproduct> toEntity_systemproduct(final SystemproductTypeDto in, final SystemproductType parentEntity, final MappingContext context) {
		IMapper<SystemproductDto, Systemproduct> mapper = getToEntityMapper((Class<SystemproductDto>)(Class<?>)SystemproductDto.class,Systemproduct.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<SystemproductDto> childsList = (IEntityMappingList<SystemproductDto>) in.internalGetSystemproduct();
		// A null internal list leaves the entity's products untouched. Otherwise additions go
		// through addToSystemproduct and removals through internalRemoveFromSystemproduct.
		if(childsList != null){
			childsList.mapToEntity(
				mapper,
				(e) -> parentEntity.addToSystemproduct((Systemproduct) e),
				(e) -> parentEntity.internalRemoveFromSystemproduct((Systemproduct) e)
			);
		}
		// Always returns null; the caller uses only the changes made to parentEntity.
		return null;
	}
	
	@Override
	public String createDtoHash(Object e) {
		return HashUtil.createObjectWithIdHash(SystemproductTypeDto.class, e);
	}

	/**
	 * The entity key is tagged with SystemproductType and built from the DTO. toEntity_type in
	 * SystemproductDtoMapper uses the same kind of key to find this entity in the cache.
	 */
	@Override
	public String createEntityHash(Object e) {
		return HashUtil.createObjectWithIdHash(SystemproductType.class, e);
	}



}
