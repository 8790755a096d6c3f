/*
 * Maps a price group between entity and DTO. Toward the DTO, only the base fields and the name are
 * copied. Toward the entity, the name is set, and then the DTO's customers and prices lists are
 * applied to the entity's collections through add and remove callbacks. Each direction rejects a
 * null context first and registers its target in the MappingContext before touching any field. A
 * missing child mapper stops entity mapping with IllegalStateException.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MpriceGroupDto;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let the mapper be typed for subclasses, but createEntity and createDto always
 * build the base MpriceGroup and MpriceGroupDto.
 */
public class MpriceGroupDtoMapper<DTO extends MpriceGroupDto, ENTITY extends MpriceGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public MpriceGroup createEntity() {
		return new MpriceGroup();
	}

	@Override
	public MpriceGroupDto createDto() {
		return new MpriceGroupDto();
	}

	@Override
	public void mapToDTO(MpriceGroupDto dto, MpriceGroup entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before any field is mapped, so the context already holds this dto under the
		// entity's hash while the base and name mapping run.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
	}

	@Override
	public void mapToEntity(MpriceGroupDto dto, MpriceGroup entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The dto is also recorded as mapping root under the same entity hash used for the entity
		// itself.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		// The collection helpers run after the base mapping and the name. Their return values are
		// ignored because they change the entity directly.
		toEntity_customers(dto, entity, context);
		toEntity_prices(dto, entity, context);
		
	}
	
	protected String toDto_name(MpriceGroup in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(MpriceGroupDto in, MpriceGroup parentEntity, MappingContext context){
		return in.getName();
	}
	
	/**
	 * Always returns null, and mapToDTO does not call it, so a DTO mapped here carries no
	 * customers from the entity.
	 */
	protected List<McustomerDto> toDto_customers(MpriceGroup in, MappingContext context){
		return null;
	}
	
	protected List<Mcustomer> toEntity_customers(MpriceGroupDto in, MpriceGroup parentEntity, MappingContext context){
		// The customer mapper is looked up by the fixed base classes, not by the runtime class of
		// each child.
		IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(
				McustomerDto.class,
				Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast expects the dto's customer list to be an IEntityMappingList; any other list
		// type fails here with ClassCastException.
		IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>) in
				.internalGetCustomers();
		// Children the list reports as added go through addToCustomers, removed ones through
		// internalRemoveFromCustomers.
		childsList.mapToEntity(mapper,
				(given) -> {
					parentEntity.addToCustomers((Mcustomer) given);
				},
				(given) -> {
					parentEntity.internalRemoveFromCustomers((Mcustomer) given);
				});
		// Always returns null; mapToEntity ignores the result, since the parent is changed through
		// the callbacks.
		return null;
	}
	
	/**
	 * Always returns null, and mapToDTO does not call it, so prices are never copied onto the DTO.
	 */
	protected List<MgroupPriceDto> toDto_prices(MpriceGroup in, MappingContext context){
		return null;
	}
	
	protected List<MgroupPrice> toEntity_prices(MpriceGroupDto in, MpriceGroup parentEntity, MappingContext context){
		IMapper<MgroupPriceDto, MgroupPrice> mapper = getToEntityMapper(
				MgroupPriceDto.class,
				MgroupPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The same cast rule applies as for customers: the prices list must be an
		// IEntityMappingList.
		IEntityMappingList<MgroupPriceDto> childsList = (IEntityMappingList<MgroupPriceDto>) in
				.internalGetPrices();
		// Added prices go through addToPrices and removed ones through internalRemoveFromPrices,
		// which mirrors the customer callbacks.
		childsList.mapToEntity(mapper,
				(given) -> {
					parentEntity.addToPrices((MgroupPrice) given);
				},
				(given) -> {
					parentEntity.internalRemoveFromPrices((MgroupPrice) given);
				});
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The key combines the class with the object's id, so a dto and an entity with the same id
		// get different keys.
		return HashUtil.createObjectWithIdHash(MpriceGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// Entity keys use MpriceGroup.class. mapToEntity passes the DTO here, so the key pairs the
		// entity class with the DTO's id.
		return HashUtil.createObjectWithIdHash(MpriceGroup.class, in);
	}

}
