/*
 * Copies a beeper's name, type, length and frequency between the Beeper entity and BeeperDto, and
 * registers each mapped object in the shared MappingContext under an id-based hash. Going to the
 * entity, the store reference is set only when the dto marks it resolved. It is looked up first in
 * the context, then through the entity manager by id, and only then created and mapped as a new
 * Mstore. Both directions require a non-null context and run the superclass mapping before the
 * fields here.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.BeeperDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.Beeper;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BeeperDtoMapper<DTO extends BeeperDto, ENTITY extends Beeper> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Beeper createEntity() {
		return new Beeper();
	}

	@Override
	public BeeperDto createDto() {
		return new BeeperDto();
	}

	/**
	 * A null context throws IllegalArgumentException. The dto is registered under the entity's dto
	 * hash before any field is copied, so a lookup by that hash later in the same mapping finds
	 * this dto.
	 */
	@Override
	public void mapToDTO(BeeperDto dto, Beeper entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context)); 
		dto.setType(toDto_type(entity, context)); 
		dto.setLength(toDto_length(entity, context)); 
		dto.setFrequency(toDto_frequency(entity, context)); 
	}

	@Override
	public void mapToEntity(BeeperDto dto, Beeper entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered before the store is resolved, so any nested lookup of this hash
		// during the call gets this instance rather than a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context)); 
		entity.setType(toEntity_type(dto, entity, context)); 
		entity.setLength(toEntity_length(dto, entity, context)); 
		entity.setFrequency(toEntity_frequency(dto, entity, context)); 

		// When the flag is false, the entity's store is left unchanged. When it is true and the
		// dto's store is null, toEntity_store returns null and the association is cleared.
		if (dto.is$$storeResolved()) {
			entity.setStore(toEntity_store(dto, entity, context));
		} 
	}

	protected String toDto_name(Beeper in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(BeeperDto in, Beeper parentEntity, MappingContext context) {
		return in.getName();
	}
	
	
	
	protected int toDto_type(Beeper in, MappingContext context) {
		return in.getType();
	}

	protected int toEntity_type(BeeperDto in, Beeper parentEntity, MappingContext context) {
		return in.getType();
	}
	
	
	
	protected int toDto_length(Beeper in, MappingContext context) {
		return in.getLength();
	}

	protected int toEntity_length(BeeperDto in, Beeper parentEntity, MappingContext context) {
		return in.getLength();
	}
	
	
	
	protected int toDto_frequency(Beeper in, MappingContext context) {
		return in.getFrequency();
	}

	protected int toEntity_frequency(BeeperDto in, Beeper parentEntity, MappingContext context) {
		return in.getFrequency();
	}
	
	
	protected Mstore toEntity_store(BeeperDto in, Beeper parentEntity, MappingContext context){
		Mstore any = null;
		if (in.getStore() != null) { 
			// The mapper is chosen by the runtime class of the store dto. If no mapper exists for
			// that class pair, an IllegalStateException is thrown.
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			String hash = mapper.createEntityHash(in.getStore());
			// check in context first
			any = (Mstore) context.get(hash); 
			if(any != null){
				return any; 
			}
			
			// check in entity manager
			any = (Mstore) context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			if(any != null){
				// found by the entity manager -> register it in the context and return it
				context.register(hash, any); 
				return any;
			}
			
			// neither in context nor in entity manager -> create 
			any = (Mstore) mapper.createEntity();
			mapper.mapToEntity(in.getStore(), any, context);
			
		}
		return any;
	}
	
	
	/**
	 * Both hashes pass a fixed class, so the key follows the mapping target type rather than the
	 * bean's runtime class. mapToDTO hashes the entity with the dto class, and mapToEntity hashes
	 * the dto with the entity class.
	 */
	@Override
	public String createDtoHash(Object bean){
		return HashUtil.createObjectWithIdHash(BeeperDto.class, bean);
	}
	
	@Override
	public String createEntityHash(Object bean){
		return HashUtil.createObjectWithIdHash(Beeper.class, bean);
	}
}
