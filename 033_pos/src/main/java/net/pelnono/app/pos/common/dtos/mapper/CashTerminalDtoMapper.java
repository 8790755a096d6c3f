/*
 * Converts cash terminal records between the stored entity and its transfer object, copying flags,
 * connection settings and text fields one at a time through small per-field methods. Entity to DTO
 * copies only these scalar fields, so the registers collection is not set on the DTO. DTO to
 * entity copies the same fields back and then handles the registers collection. It gives the DTO's
 * internal register list the register mapper plus add and remove callbacks that act on the entity.
 * Both directions require a MappingContext, in which this object is registered under a
 * type-specific hash before its fields are mapped.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashTerminal;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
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
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setAdministrationPossible(toDto_administrationPossible(entity, context));
		dto.setAmountInputPossible(toDto_amountInputPossible(entity, context));
		dto.setHardwareid(toDto_hardwareid(entity, context));
		dto.setPrintViaTerminal(toDto_printViaTerminal(entity, context));
		dto.setReceiptTrailer(toDto_receiptTrailer(entity, context));
		dto.setSendIntermediateStatus(toDto_sendIntermediateStatus(entity, context));
		dto.setTradingConditions(toDto_tradingConditions(entity, context));
		dto.setName( toDto_name(entity, context) );
		dto.setIp( toDto_ip(entity, context) );
		dto.setPort( toDto_port(entity, context) );
		dto.setPassword( toDto_password(entity, context) );
		dto.setConfiguration( toDto_configuration(entity, context) );
		dto.setPaymentType( toDto_paymentType(entity, context) );
	}
	
	@Override
	public void mapToEntity(CashTerminalDto dto, CashTerminal entity, MappingContext context) {
			
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered under the entity-class hash before super.mapToEntity and the
		// register mapping run. A nested lookup of this hash in the same context then returns this
		// entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setAdministrationPossible(toEntity_administrationPossible(dto, entity, context));
		entity.setAmountInputPossible(toEntity_amountInputPossible(dto, entity, context));
		entity.setHardwareid(toEntity_hardwareid(dto, entity, context));
		entity.setPrintViaTerminal(toEntity_printViaTerminal(dto, entity, context));
		entity.setReceiptTrailer(toEntity_receiptTrailer(dto, entity, context));
		entity.setSendIntermediateStatus(toEntity_sendIntermediateStatus(dto, entity, context));
		entity.setTradingConditions(toEntity_tradingConditions(dto, entity, context));
		entity.setName( toEntity_name(dto, entity, context) );
		entity.setIp( toEntity_ip(dto, entity, context) );
		entity.setPort( toEntity_port(dto, entity, context) );
		entity.setPassword( toEntity_password(dto, entity, context) );
		entity.setConfiguration( toEntity_configuration(dto, entity, context) );
		entity.setPaymentType( toEntity_paymentType(dto, entity, context) );
		toEntity_registers(dto, entity, context);
	}
	
	protected String toDto_name(final CashTerminal in, final MappingContext context){
		return in.getName();
	} 
	
	
	protected String toEntity_name(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getName();
	} 
		
	
	protected String toDto_ip(final CashTerminal in, final MappingContext context){
		return in.getIp();
	} 
	
	
	protected String toEntity_ip(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getIp();
	} 
		
	
	/**
	 * The port is passed through as an int with no range check in this mapper.
	 */
	protected int toDto_port(final CashTerminal in, final MappingContext context){
		return in.getPort();
	} 
	
	
	protected int toEntity_port(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getPort();
	} 
		
	
	/**
	 * The password string is copied as it stands in both directions, with no change made in this
	 * mapper.
	 */
	protected String toDto_password(final CashTerminal in, final MappingContext context){
		return in.getPassword();
	} 
	
	
	protected String toEntity_password(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getPassword();
	} 
		
	
	protected String toDto_configuration(final CashTerminal in, final MappingContext context){
		return in.getConfiguration();
	} 
	
	
	protected String toEntity_configuration(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getConfiguration();
	} 
		
	
	protected String toDto_paymentType(final CashTerminal in, final MappingContext context){
		return in.getPaymentType();
	} 
	
	
	protected String toEntity_paymentType(final CashTerminalDto in, final CashTerminal parentEntity, final MappingContext context){
		return in.getPaymentType();
	} 
		
	

	protected List<CashRegisterDto> toDto_registers(final CashTerminal in,
			final MappingContext context) {
		return null;
	}

	
	@SuppressWarnings("all")
	protected List<CashRegister> toEntity_registers(final CashTerminalDto in,
		final CashTerminal parentEntity,
		final MappingContext context) {
			@SuppressWarnings("unchecked")
			IMapper<CashRegisterDto, CashRegister> mapper = (IMapper<CashRegisterDto, CashRegister>) getToEntityMapper(CashRegisterDto.class, CashRegister.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<CashRegisterDto> childsList = (IEntityMappingList<CashRegisterDto>) in.internalGetRegisters();
			// Adding goes through addToRegisters on the parent entity, while removal goes through
			// internalRemoveFromRegisters. The list receives both operations as callbacks together
			// with the mapper.
			if(childsList != null) {
				// this parent entity (parentEntity) does have the add/remove methods 
				// pass the callbacks to the list
				childsList.mapToEntity(
					mapper,
					item -> {parentEntity.addToRegisters((CashRegister) item);},
					item -> {parentEntity.internalRemoveFromRegisters((CashRegister) item);}
				);
			}
		
		// The returned value is always null. mapToEntity calls this method only for its effect on
		// the entity.
		return null;
	}
		
	protected boolean toDto_administrationPossible(CashTerminal in, MappingContext context) {
		return in.getAdministrationPossible();
	}

	/**
	 * Each flag is copied as a primitive boolean, so the entity always receives true or false.
	 */
	protected boolean toEntity_administrationPossible(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getAdministrationPossible();
	}

	protected boolean toDto_amountInputPossible(CashTerminal in, MappingContext context) {
		return in.getAmountInputPossible();
	}

	protected boolean toEntity_amountInputPossible(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getAmountInputPossible();
	}

	protected String toDto_hardwareid(CashTerminal in, MappingContext context) {
		return in.getHardwareid();
	}

	protected String toEntity_hardwareid(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getHardwareid();
	}

	protected boolean toDto_printViaTerminal(CashTerminal in, MappingContext context) {
		return in.getPrintViaTerminal();
	}

	protected boolean toEntity_printViaTerminal(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getPrintViaTerminal();
	}

	protected String toDto_receiptTrailer(CashTerminal in, MappingContext context) {
		return in.getReceiptTrailer();
	}

	protected String toEntity_receiptTrailer(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getReceiptTrailer();
	}

	protected boolean toDto_sendIntermediateStatus(CashTerminal in, MappingContext context) {
		return in.getSendIntermediateStatus();
	}

	protected boolean toEntity_sendIntermediateStatus(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getSendIntermediateStatus();
	}

	protected String toDto_tradingConditions(CashTerminal in, MappingContext context) {
		return in.getTradingConditions();
	}

	protected String toEntity_tradingConditions(CashTerminalDto in, CashTerminal parentEntity, MappingContext context) {
		return in.getTradingConditions();
	}

	/**
	 * The hash is built with the DTO class even when mapToDTO passes the entity, so the key names
	 * the type being produced.
	 */
	@Override
	public String createDtoHash(final Object in) {
		return HashUtil.createObjectWithIdHash(CashTerminalDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(CashTerminal.class, in);
	}

}
