/*
 * Maps SecurityDevice entities to SecurityDeviceDto and back through a shared MappingContext. Both
 * directions require a non-null context, initialize the DTO from the entity and register the
 * target object under its hash. Each then maps inherited fields through the superclass before
 * copying the name. Only toward the entity does it also synchronize the registers collection of
 * CashRegister children, using the CashRegister mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.SecurityDevice;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SecurityDeviceDtoMapper<DTO extends SecurityDeviceDto, ENTITY extends SecurityDevice>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public SecurityDevice createEntity() {
		return new SecurityDevice();
	}

	@Override
	public SecurityDeviceDto createDto() {
		return new SecurityDeviceDto();
	}

	@Override
	public void mapToDTO(final SecurityDeviceDto dto, final SecurityDevice in, final MappingContext context) {
	
		// A null context is rejected before any state changes.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
	
		// map the super type
		super.mapToDTO(dto, in, context);
		
		dto.setName(toDto_name(in, context));

	}
	
	@Override
	public void mapToEntity(final SecurityDeviceDto dto, final SecurityDevice in, final MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Add entity->dto mapping for current in->dto mapping to context
		dto.initialize(in);
		// This is registered before super and the field copies, so anything mapped afterwards that
		// looks up this DTO's entity hash gets this same entity instead of a new one.
		context.register(createEntityHash(dto), in);
		
		// every method uses the eventually registered entity for the dto
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map the super type
		super.mapToEntity(dto, in, context);
		
		in.setName(toEntity_name(dto, in, context));
		// The return value is always null. The entity's registers change only through the add and
		// remove callbacks inside toEntity_registers.
		toEntity_registers(dto, in, context);

	}
	

	protected String toDto_name(SecurityDevice in, MappingContext context){
			return in.getName();
	}
		
	protected String toEntity_name(SecurityDeviceDto in, SecurityDevice parentEntity, MappingContext context){
			return in.getName();
	}

	protected List<CashRegisterDto> toDto_registers(SecurityDevice in, MappingContext context){
		return null;
	}
		
	/**
	 * Throws IllegalStateException if no CashRegister mapper exists, even when the DTO has no
	 * registers list. A null list leaves the entity unchanged. Otherwise the list maps its items
	 * with the child mapper, calling addToRegisters for additions and internalRemoveFromRegisters
	 * for removals.
	 */
	protected List<CashRegister> toEntity_registers(SecurityDeviceDto in, SecurityDevice parentEntity, MappingContext context){
		IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(CashRegisterDto.class, CashRegister.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>) in.internalGetRegisters();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> parentEntity.addToRegisters((CashRegister)item), item -> parentEntity.internalRemoveFromRegisters((CashRegister)item));
		}
		return null;

	}

	@Override
	public String createDtoHash(Object in) {
	
		// Hash keys use the DTO class here and SecurityDevice.class in createEntityHash.
		return HashUtil.createObjectWithIdHash(SecurityDeviceDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
	
		return HashUtil.createObjectWithIdHash(SecurityDevice.class, in);
	}

}
