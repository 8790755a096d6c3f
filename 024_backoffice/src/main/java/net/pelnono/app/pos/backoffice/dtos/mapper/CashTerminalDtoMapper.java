/*
 * Converts between CashTerminal entities and CashTerminalDto objects after the inherited base
 * mapping. The name, ip, port, password and configuration values are copied one-to-one in each
 * direction. Registers are handled only on the way to the entity: the dto's register list pushes
 * its changes into the entity through add and remove callbacks. They are left out on the way to
 * the dto. A null context raises IllegalArgumentException before anything is registered.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CashTerminalDto;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.CashTerminal;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashTerminalDtoMapper<DTO extends CashTerminalDto, ENTITY extends CashTerminal> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public CashTerminal createEntity() {
		return new CashTerminal();
	}
	
	@Override
	public CashTerminalDto createDto() {
		return new CashTerminalDto();
	}
	
	@Override	
	public void mapToDTO(CashTerminalDto dto, CashTerminal entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered under the entity's hash before any field is set, so lookups under that key
		// during mapping find this dto.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setIp(toDto_ip(entity, context));
		dto.setPort(toDto_port(entity, context));
		dto.setPassword(toDto_password(entity, context));
		dto.setConfiguration(toDto_configuration(entity, context));
	}
	
	@Override
	public void mapToEntity(CashTerminalDto dto, CashTerminal entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The dto is recorded as mapping root under the same key as the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setIp(toEntity_ip(dto, entity, context));
		entity.setPort(toEntity_port(dto, entity, context));
		entity.setPassword(toEntity_password(dto, entity, context));
		entity.setConfiguration(toEntity_configuration(dto, entity, context));
		// Called for its effect on the entity's registers. Its return value is not used, and it
		// runs after the plain fields are set.
		toEntity_registers(dto, entity, context);
	}
	
	protected String toDto_name(CashTerminal in, MappingContext context){
		return in.getName();
	}
	
	protected String toEntity_name(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		return in.getName();
	}
	protected String toDto_ip(CashTerminal in, MappingContext context){
		return in.getIp();
	}
	
	protected String toEntity_ip(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		return in.getIp();
	}
	protected int toDto_port(CashTerminal in, MappingContext context){
		return in.getPort();
	}
	
	protected int toEntity_port(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		return in.getPort();
	}
	protected String toDto_password(CashTerminal in, MappingContext context){
		return in.getPassword();
	}
	
	protected String toEntity_password(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		return in.getPassword();
	}
	protected String toDto_configuration(CashTerminal in, MappingContext context){
		return in.getConfiguration();
	}
	
	protected String toEntity_configuration(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		return in.getConfiguration();
	}
	
	/**
	 * Always returns null, and mapToDTO does not call it, so a dto mapped here carries no
	 * registers.
	 */
	protected List<CashRegisterDto> toDto_registers(CashTerminal in, MappingContext context){
		
		// the registers are not mapped to the dto
		return null;
		
	}
	
	/**
	 * The mapper is looked up for the fixed CashRegisterDto and CashRegister classes, not for
	 * runtime classes. If none is registered, an IllegalStateException is thrown before the list
	 * is touched.
	 */
	protected List<CashRegister> toEntity_registers(CashTerminalDto in, CashTerminal parentEntity, MappingContext context){
		final IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(CashRegisterDto.class, CashRegister.class);
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");
			
		{
			// The dto's internal register list must be an IEntityMappingList, or the cast throws
			// ClassCastException. It maps its entries with the mapper and uses one callback to add
			// a register to the parent and another to remove it.
			final IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>)in.internalGetRegisters();
			childsList.mapToEntity(mapper,
				(o) -> parentEntity.addToRegisters((CashRegister)o),
				(o) -> parentEntity.internalRemoveFromRegisters((CashRegister)o));
		}
		// Returns null; the mapping's result lives in the parent entity's register collection.
		return null;
	}
		
	@Override
	public String createDtoHash(Object in) {
		// Dtos are keyed by CashTerminalDto.class together with the entity passed in from
		// mapToDTO.
		return HashUtil.createObjectWithIdHash(CashTerminalDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashTerminal.class, in);
	}
}
