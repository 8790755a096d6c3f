/*
 * Maps a deposit charge between entity and DTO through a shared MappingContext: its refund flag,
 * amount, timestamp, remark and the customer deposit it belongs to. mapToDTO copies the scalar
 * fields only, while mapToEntity also attaches the deposit when the DTO marks it resolved. Both
 * directions register the target in the context before any copying. toEntity_deposit prefers an
 * already registered or persisted deposit over mapping a new one, so several charges against one
 * deposit in the same mapping end up sharing one entity.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.DepositChargeDto;
import net.pelnono.app.pos.common.entities.CustomerDeposit;
import net.pelnono.app.pos.common.entities.DepositCharge;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DepositChargeDtoMapper<DTO extends DepositChargeDto, ENTITY extends DepositCharge> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DepositCharge createEntity() {
		return new DepositCharge();
	}

	@Override
	public DepositChargeDto createDto() {
		return new DepositChargeDto();
	}

	/**
	 * The DTO is registered under its hash before super.mapToDTO and the field hooks, so nested
	 * mappings in the same context find it.
	 */
	@Override
	public void mapToDTO(DepositChargeDto dto, DepositCharge in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setRefund(toDto_refund(in, context));
		dto.setAmount(toDto_amount(in, context));
		dto.setNow(toDto_now(in, context));
		dto.setRemark(toDto_remark(in, context));
	}

	/**
	 * The entity and the DTO mapping root are registered before the deposit is resolved, so a
	 * deposit mapping that reaches back to this charge finds this entity.
	 */
	@Override
	public void mapToEntity(DepositChargeDto in, DepositCharge entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(entity);
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, entity, context);
		entity.setRefund(toEntity_refund(in, entity, context));
		// Without the resolved flag the entity keeps its current deposit. With the flag set, a
		// null deposit on the DTO clears it.
		if(in.is$$depositResolved()) { 
			entity.setDeposit(toEntity_deposit(in, entity, context));
		}
		entity.setAmount(toEntity_amount(in, entity, context));
		entity.setNow(toEntity_now(in, entity, context));
		entity.setRemark(toEntity_remark(in, entity, context));
	}

	/**
	 * The mapper is chosen by the deposit DTO's runtime class. Resolution goes context hash first,
	 * then the entity manager by id (the hit is registered for the next referrer), then a fresh
	 * entity mapped in the same context. Returns null when the DTO has no deposit.
	 */
	protected CustomerDeposit toEntity_deposit(DepositChargeDto in, DepositCharge parentEntity, MappingContext context) {
		if(in.getDeposit() != null) {
			// get the mapper for mapping CustomerDepositDto to CustomerDeposit
			IMapper<CustomerDepositDto, CustomerDeposit> mapper = getToEntityMapper(
				in.getDeposit().getClass(), 
				CustomerDeposit.class
			);

			// With no mapper for that class there is no way to build the deposit, so mapping stops
			// here.
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

			CustomerDeposit entity = null;

			// get the entity from the context, if handled there...
			entity = context.get(mapper.createEntityHash(in.getDeposit()));
					
			if (entity != null) { return entity; } 

			// or find it in the entity manager...
			entity = context.findEntityByEntityManager(CustomerDeposit.class, in.getDeposit().getId());

			if (entity != null) { 
			
				// remember that for the next referer
				context.register(mapper.createEntityHash(in.getDeposit()), entity);
				return entity; 
			} 
		
			// or create (and register) it from scratch
			
			entity = mapper.createEntity();
			// The new deposit is filled with the same context, so it shares every registration
			// made so far, including this charge's entity.
			mapper.mapToEntity(in.getDeposit(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The amount is a primitive double in both directions: copied unchanged, with no null case.
	 */
	protected double toDto_amount(DepositCharge in, MappingContext context){
		return in.getAmount();
	}
	protected double toEntity_amount(DepositChargeDto in, DepositCharge parentEntity, MappingContext context){
		return in.getAmount();
	}
	protected Date toDto_now(DepositCharge in, MappingContext context){
		return in.getNow();
	}
	protected Date toEntity_now(DepositChargeDto in, DepositCharge parentEntity, MappingContext context){
		return in.getNow();
	}
	protected String toDto_remark(DepositCharge in, MappingContext context){
		return in.getRemark();
	}
	protected String toEntity_remark(DepositChargeDto in, DepositCharge parentEntity, MappingContext context){
		return in.getRemark();
	}

	protected boolean toDto_refund(DepositCharge in, MappingContext context) {
		return in.getRefund();
	}

	protected boolean toEntity_refund(DepositChargeDto in, DepositCharge parentEntity, MappingContext context) {
		return in.getRefund();
	}

	/**
	 * DTO and entity keys differ in the class argument, so both views of one charge can be held in
	 * one context.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DepositChargeDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DepositCharge.class, in);
	}
}
