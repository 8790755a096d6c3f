/*
 * Copies an EpayTransaction between entity and DTO. Each direction rejects a null context,
 * registers the target in the context, runs the base mapper, and then assigns each field through
 * its own protected toDto_ or toEntity_ method. Both directions set the same seventeen fields.
 * None of these fields refers to another mapped type, so no nested lookups happen. Every field
 * passes through unchanged except status, which is converted by constant name between the DTO and
 * entity EpayTransactionState enums.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.EpayTransactionDto;
import net.pelnono.app.pos.common.entities.EpayTransaction;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters bound the DTO and entity types, while the overrides work directly on
 * EpayTransaction and EpayTransactionDto.
 */
@SuppressWarnings("all")
public class EpayTransactionDtoMapper<DTO extends EpayTransactionDto, ENTITY extends EpayTransaction> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public EpayTransaction createEntity() {
		return new EpayTransaction();
	}

	@Override
	public EpayTransactionDto createDto() {
		return new EpayTransactionDto();
	}

	/**
	 * Registers dto under the hash built from the entity before copying, so a lookup with that key
	 * during this mapping returns the same DTO instance. The field setters have no order
	 * dependencies, because each reads only from the entity.
	 */
	@Override
	public void mapToDTO(EpayTransactionDto dto, EpayTransaction entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		dto.setPositionId(toDto_positionId(entity, context));
		dto.setTransactionTime(toDto_transactionTime(entity, context));
		dto.setType(toDto_type(entity, context));
		dto.setTransactionId(toDto_transactionId(entity, context));
		dto.setTerminalId(toDto_terminalId(entity, context));
		dto.setEan(toDto_ean(entity, context));
		dto.setPan(toDto_pan(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setCurrency(toDto_currency(entity, context));
		dto.setResultCode(toDto_resultCode(entity, context));
		dto.setResultText(toDto_resultText(entity, context));
		dto.setAid(toDto_aid(entity, context));
		dto.setPin(toDto_pin(entity, context));
		dto.setSerialNumber(toDto_serialNumber(entity, context));
		dto.setNewAmount(toDto_newAmount(entity, context));
		dto.setStatus(toDto_status(entity, context));
		dto.setReceiptLines(toDto_receiptLines(entity, context));
	}

	/**
	 * Registers the entity, and records dto as the mapping root, under createEntityHash(dto)
	 * before the base mapper runs. This keeps the context holding this entity for the rest of the
	 * mapping run.
	 */
	@Override
	public void mapToEntity(EpayTransactionDto dto, EpayTransaction entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
	
		entity.setPositionId(toEntity_positionId(dto, entity, context));
		entity.setTransactionTime(toEntity_transactionTime(dto, entity, context));
		entity.setType(toEntity_type(dto, entity, context));
		entity.setTransactionId(toEntity_transactionId(dto, entity, context));
		entity.setTerminalId(toEntity_terminalId(dto, entity, context));
		entity.setEan(toEntity_ean(dto, entity, context));
		entity.setPan(toEntity_pan(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setCurrency(toEntity_currency(dto, entity, context));
		entity.setResultCode(toEntity_resultCode(dto, entity, context));
		entity.setResultText(toEntity_resultText(dto, entity, context));
		entity.setAid(toEntity_aid(dto, entity, context));
		entity.setPin(toEntity_pin(dto, entity, context));
		entity.setSerialNumber(toEntity_serialNumber(dto, entity, context));
		entity.setNewAmount(toEntity_newAmount(dto, entity, context));
		entity.setStatus(toEntity_status(dto, entity, context));
		entity.setReceiptLines(toEntity_receiptLines(dto, entity, context));
	}

	protected String toDto_positionId(EpayTransaction in, MappingContext context){
		
		return in.getPositionId();
	}

	protected String toEntity_positionId(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getPositionId();
	}

	/**
	 * Returns the Date exactly as the getter gives it. This method does no conversion.
	 */
	protected java.util.Date toDto_transactionTime(EpayTransaction in, MappingContext context){
		
		return in.getTransactionTime();
	}

	protected java.util.Date toEntity_transactionTime(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getTransactionTime();
	}

	protected String toDto_type(EpayTransaction in, MappingContext context){
		
		return in.getType();
	}

	protected String toEntity_type(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getType();
	}

	protected String toDto_transactionId(EpayTransaction in, MappingContext context){
		
		return in.getTransactionId();
	}

	protected String toEntity_transactionId(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getTransactionId();
	}

	protected String toDto_terminalId(EpayTransaction in, MappingContext context){
		
		return in.getTerminalId();
	}

	protected String toEntity_terminalId(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getTerminalId();
	}

	protected String toDto_ean(EpayTransaction in, MappingContext context){
		
		return in.getEan();
	}

	protected String toEntity_ean(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getEan();
	}

	protected String toDto_pan(EpayTransaction in, MappingContext context){
		
		return in.getPan();
	}

	protected String toEntity_pan(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getPan();
	}

	/**
	 * amount is a primitive double on both sides, so it has no null state here. A value such as
	 * 12.5 is handed over as 12.5, with no rounding or scaling.
	 */
	protected double toDto_amount(EpayTransaction in, MappingContext context){
		
		return in.getAmount();
	}

	protected double toEntity_amount(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getAmount();
	}

	protected String toDto_currency(EpayTransaction in, MappingContext context){
		
		return in.getCurrency();
	}

	protected String toEntity_currency(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getCurrency();
	}

	/**
	 * resultCode is copied as a plain int. This mapper attaches no meaning to particular codes.
	 */
	protected int toDto_resultCode(EpayTransaction in, MappingContext context){
		
		return in.getResultCode();
	}

	protected int toEntity_resultCode(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getResultCode();
	}

	protected String toDto_resultText(EpayTransaction in, MappingContext context){
		
		return in.getResultText();
	}

	protected String toEntity_resultText(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getResultText();
	}

	protected String toDto_aid(EpayTransaction in, MappingContext context){
		
		return in.getAid();
	}

	protected String toEntity_aid(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getAid();
	}

	protected String toDto_pin(EpayTransaction in, MappingContext context){
		
		return in.getPin();
	}

	protected String toEntity_pin(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getPin();
	}

	protected String toDto_serialNumber(EpayTransaction in, MappingContext context){
		
		return in.getSerialNumber();
	}

	protected String toEntity_serialNumber(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getSerialNumber();
	}

	protected double toDto_newAmount(EpayTransaction in, MappingContext context){
		
		return in.getNewAmount();
	}

	protected double toEntity_newAmount(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getNewAmount();
	}

	/**
	 * Converts between enums by name: the entity constant's name() is looked up in the DTO enum.
	 * valueOf throws IllegalArgumentException if the DTO enum has no constant with that name, so
	 * both enums must keep matching constant names. A null status maps to null.
	 */
	protected net.pelnono.app.pos.common.dtos.EpayTransactionState toDto_status(EpayTransaction in, MappingContext context){
		
		if(in.getStatus() != null) {
			return net.pelnono.app.pos.common.dtos.EpayTransactionState.valueOf(in.getStatus().name());
		}
		return null;
	}

	/**
	 * Works in the reverse direction of toDto_status, with the same null handling and the same
	 * need for matching constant names in both enums.
	 */
	protected net.pelnono.app.pos.common.entities.EpayTransactionState toEntity_status(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		if(in.getStatus() != null) {
			return net.pelnono.app.pos.common.entities.EpayTransactionState.valueOf(in.getStatus().name());
		}
		return null;
	}

	/**
	 * Passes on the byte array the getter returns. This method does not interpret the receipt
	 * content.
	 */
	protected byte[] toDto_receiptLines(EpayTransaction in, MappingContext context){
		
		return in.getReceiptLines();
	}

	protected byte[] toEntity_receiptLines(EpayTransactionDto in, EpayTransaction parentEntity, MappingContext context){
		
		return in.getReceiptLines();
	}

	/**
	 * Builds the context key for the DTO side from EpayTransactionDto.class and the passed object.
	 * mapToDTO passes the entity here.
	 */
	@Override
	public String createDtoHash(Object dto) {
		return HashUtil.createObjectWithIdHash(EpayTransactionDto.class, dto);
	}

	/**
	 * Builds the context key for the entity side from EpayTransaction.class and the passed object.
	 * mapToEntity passes the DTO here.
	 */
	@Override
	public String createEntityHash(Object entity) {
		return HashUtil.createObjectWithIdHash(EpayTransaction.class, entity);
	}
}
