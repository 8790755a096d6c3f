/*
 * Maps a department between entity and DTO, including its store and its product and cash register
 * collections. Beyond the base fields, mapToDTO copies only the name. mapToEntity copies the name,
 * resolves the store when the DTO marks it resolved, and replays the DTO's child lists onto the
 * entity. Both directions register the target in the MappingContext first, so references reached
 * later in the same mapping find it. The collection hooks act on the parent entity through
 * callbacks and return null, which is why mapToEntity calls them without using a result.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.DepartmentDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DepartmentDtoMapper<DTO extends DepartmentDto, ENTITY extends Department> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Department createEntity() {
		return new Department();
	}

	@Override
	public DepartmentDto createDto() {
		return new DepartmentDto();
	}

	@Override
	public void mapToDTO(DepartmentDto dto, Department in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setName(toDto_name(in, context));
	}

	/**
	 * The entity is registered before the store and the collections are mapped, so children
	 * pointing back to this department resolve to this entity rather than a new one.
	 */
	@Override
	public void mapToEntity(DepartmentDto in, Department entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(entity);
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, entity, context);
		entity.setName(toEntity_name(in, entity, context));
		// Without the resolved flag the current store is kept. With the flag set, a null store on
		// the DTO clears it.
		if(in.is$$storeResolved()) { 
			entity.setStore(toEntity_store(in, entity, context));
		}
		toEntity_products(in, entity, context);
		toEntity_registers(in, entity, context);
	}

	protected String toDto_name(Department in, MappingContext context){
		return in.getName();
	}
	protected String toEntity_name(DepartmentDto in, Department parentEntity, MappingContext context){
		return in.getName();
	}

	/**
	 * Same three-step resolution as for other references: context hash, then entity manager by id
	 * (registered once found), then a new store mapped in the same context. Returns null when the
	 * DTO has no store.
	 */
	protected Mstore toEntity_store(DepartmentDto in, Department parentEntity, MappingContext context) {
		if(in.getStore() != null) {
			// get the mapper for mapping MstoreDto to Mstore
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(
				in.getStore().getClass(), 
				Mstore.class
			);

			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

			Mstore entity = null;

			// get the entity from the context, if handled there...
			entity = context.get(mapper.createEntityHash(in.getStore()));
					
			if (entity != null) { return entity; } 

			// or find it in the entity manager...
			entity = context.findEntityByEntityManager(Mstore.class, in.getStore().getId());

			if (entity != null) { 
			
				// remember that for the next referer
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity; 
			} 
		
			// or create (and register) it from scratch
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	protected List<MproductDto> toDto_products(Department in, MappingContext context){
		return null;
	}
	/**
	 * Unlike the single references, the mapper here is fetched for MproductDto itself rather than
	 * for each child's runtime class.
	 */
	protected List<Mproduct> toEntity_products(DepartmentDto in, Department parentEntity, MappingContext context){
		IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(MproductDto.class, Mproduct.class);

		if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

		// Assumes the DTO keeps its products in an IEntityMappingList. The list maps its entries
		// with the mapper and decides which ones go to the add callback and which to the remove
		// callback; the callbacks update the parent entity. A null list leaves the entity's
		// products unchanged.
		IEntityMappingList<MproductDto> childsList = (IEntityMappingList<MproductDto>)in.internalGetProducts();
		if(childsList != null) {
			childsList.mapToEntity(
				mapper, 
				product -> {parentEntity.addToProducts((Mproduct) product);}, 
				product -> {parentEntity.internalRemoveFromProducts((Mproduct) product);}
			);
		}
		return null;
	}

	protected List<CashRegisterDto> toDto_registers(Department in, MappingContext context){
		return null;
	}
	/**
	 * Works like toEntity_products, but for cash registers: the list drives addToRegisters and
	 * internalRemoveFromRegisters on the parent, and a null list changes nothing.
	 */
	protected List<CashRegister> toEntity_registers(DepartmentDto in, Department parentEntity, MappingContext context){
		IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(CashRegisterDto.class, CashRegister.class);

		if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

		IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>)in.internalGetRegisters();
		if(childsList != null) {
			childsList.mapToEntity(
				mapper, 
				register -> {parentEntity.addToRegisters((CashRegister) register);}, 
				register -> {parentEntity.internalRemoveFromRegisters((CashRegister) register);}
			);
		}
		return null;
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DepartmentDto.class, in);
	}

	/**
	 * mapToEntity passes the DTO here, so the entity key is built from the Department class and
	 * the DTO object.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Department.class, in);
	}
}
