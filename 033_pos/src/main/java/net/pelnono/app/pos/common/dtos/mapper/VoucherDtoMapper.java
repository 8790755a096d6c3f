/*
 * Maps a voucher between its DTO and entity forms. Toward the DTO only reference, amount, source,
 * advance and confirm are copied. Toward the entity these are written too, along with the owner,
 * customer, slip and currency references and the deductions list. Each single reference is set
 * only when the DTO marks it resolved. Its value is found in the MappingContext, then through the
 * entity manager by id, and otherwise built new by the referenced type's mapper. Deductions are
 * merged into the entity's collection through callbacks rather than returned.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.OwnerDto;
import net.pelnono.app.pos.common.entities.Owner;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DeductionDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.Deduction;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class VoucherDtoMapper<DTO extends VoucherDto, ENTITY extends Voucher> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public Voucher createEntity() {
		return new Voucher();
	}
	
	@Override
	public VoucherDto createDto() {
		return new VoucherDto();
	}
	
	@Override
	public void mapToDTO(VoucherDto dto, Voucher in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is registered under its hash before the superclass and field mapping run, so
		// lookups made during those steps find this instance.
		dto.initialize(in);
		// register mapped <-> dto instance
		context.register(createDtoHash(in), dto);
		
		super.mapToDTO(dto, in, context);
		// Only scalar values reach the DTO here; the deductions and the owner, customer, slip and
		// currency references are not set by this method.
		dto.setReference(toDto_reference(in, context));
		dto.setAmount(toDto_amount(in, context));
		dto.setSource(toDto_source(in, context));
		dto.setAdvance(toDto_advance(in, context));
		dto.setConfirm(toDto_confirm(in, context));
	}
	
	@Override
	public void mapToEntity(VoucherDto in, Voucher entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		in.initialize(entity);
		// register mapped <-> dto instance
		context.register(createEntityHash(in), entity);
		// The entity key is built from the DTO with the Voucher class, matching the key other
		// mappers compute with createEntityHash when resolving a reference to this voucher.
		context.registerMappingRoot(createEntityHash(in), in);
		
		super.mapToEntity(in, entity, context);
		// Each reference is written only when its is$$...Resolved() flag is true, so an unresolved
		// DTO keeps the entity's current value, while a resolved null clears it.
		if (in.is$$ownerResolved()) {
			entity.setOwner(toEntity_owner(in, entity, context));
		}
		entity.setReference(toEntity_reference(in, entity, context));
		entity.setAmount(toEntity_amount(in, entity, context));
		// Deductions are processed on every call with no resolved flag, and the helper's null
		// result is discarded because it changes the entity's collection directly.
		toEntity_deductions(in, entity, context);
		if(in.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(in, entity, context));
		}
		if(in.is$$slipResolved()) {
			entity.setSlip(toEntity_slip(in, entity, context));
		}
		entity.setSource(toEntity_source(in, entity, context));
		entity.setAdvance(toEntity_advance(in, entity, context));
		if(in.is$$currencyResolved()) {
			entity.setCurrency(toEntity_currency(in, entity, context));
		}
		entity.setConfirm(toEntity_confirm(in, entity, context));
	}
	
	protected String toDto_reference(Voucher in, MappingContext context) {
		return in.getReference();
	}
	
	protected String toEntity_reference(VoucherDto in, Voucher parentEntity, MappingContext context) {
		return in.getReference();
	}
	protected Double toDto_amount(Voucher in, MappingContext context) {
		return in.getAmount();
	}
	
	protected Double toEntity_amount(VoucherDto in, Voucher parentEntity, MappingContext context) {
		return in.getAmount();
	}
	protected List<DeductionDto> toDto_deductions(Voucher in, MappingContext context) {
		return null;
	}
	
	protected List<Deduction> toEntity_deductions(VoucherDto in, Voucher parentEntity, MappingContext context) {
		// The mapper is fixed to DeductionDto and Deduction rather than chosen by runtime class. A
		// missing mapper throws even when the DTO holds no deductions list.
		IMapper<DeductionDto, Deduction> mapper = getToEntityMapper(DeductionDto.class, Deduction.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The DTO's internal list is cast to IEntityMappingList so the list drives the child
		// mapping itself; a null list leaves the entity's deductions unchanged.
		IEntityMappingList<DeductionDto> childsList = (IEntityMappingList<DeductionDto>)in.internalGetDeductions();
		if (childsList != null) {
			// Mapped children reach the entity through addToDeductions, and removals go through
			// internalRemoveFromDeductions, so all changes pass through the entity's own methods.
			childsList.mapToEntity(mapper, x-> parentEntity.addToDeductions(x), x-> parentEntity.internalRemoveFromDeductions(x));
		}
		// The return value is always null; the outcome lives in parentEntity's deductions.
		return null;
	}
	
	/**
	 * Resolves the customer in the usual order: context hit, then persisted Mcustomer with the
	 * DTO's id, registered for reuse, then a newly mapped entity; a null customer yields null.
	 */
	protected Mcustomer toEntity_customer(VoucherDto in, Voucher parentEntity, MappingContext context) {
		if(in.getCustomer() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Mcustomer _entity = null;
			Mcustomer tmpentity = (Mcustomer)context.get(mapper.createEntityHash(in.getCustomer()));
			if(tmpentity != null) {
				return tmpentity;
			}
			tmpentity = (Mcustomer)context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if(tmpentity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), tmpentity);
				return tmpentity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), _entity, context);
			return _entity;
		}
		return null;
	}
	
	/**
	 * Resolves the cash slip the same way, using the mapper for the slip DTO's runtime class.
	 */
	protected CashSlip toEntity_slip(VoucherDto in, Voucher parentEntity, MappingContext context) {
		if(in.getSlip() != null) {
			IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlip _entity = null;
			CashSlip tmpEntity = (CashSlip)context.get(mapper.createEntityHash(in.getSlip()));
			if(tmpEntity != null) {
				return tmpEntity;
			}
			tmpEntity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(tmpEntity != null) {
				context.register(mapper.createEntityHash(in.getSlip()), tmpEntity);
				return tmpEntity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getSlip(), _entity, context);
			return _entity;
		}
		return null;
	}
	
	protected String toDto_source(Voucher in, MappingContext context) {
		return in.getSource();
	}
	
	protected String toEntity_source(VoucherDto in, Voucher parentEntity, MappingContext context) {
		return in.getSource();
	}
	protected boolean toDto_advance(Voucher in, MappingContext context) {
		return in.getAdvance();
	}
	
	protected boolean toEntity_advance(VoucherDto in, Voucher parentEntity, MappingContext context) {
		return in.getAdvance();
	}
	
	/**
	 * Resolves the currency the same way; a found persisted Currency is registered so later
	 * references to that DTO in this run reuse it.
	 */
	protected Currency toEntity_currency(VoucherDto in, Voucher parentEntity, MappingContext context) {
		if(in.getCurrency() != null) {
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Currency _entity = null;
			Currency tmpentity = (Currency)context.get(mapper.createEntityHash(in.getCurrency()));
			if(tmpentity != null) {
				return tmpentity;
			}
			tmpentity = (Currency)context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			if(tmpentity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), tmpentity);
				return tmpentity;
			}
			_entity = mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), _entity, context);
			return _entity;
		}
		return null;
	}
	protected boolean toDto_confirm(Voucher in, MappingContext context) {
		return in.getConfirm();
	}
	
	protected boolean toEntity_confirm(VoucherDto in, Voucher parentEntity, MappingContext context) {
		return in.getConfirm();
	}
	
	/**
	 * Uses the same lookup order as the other reference helpers, reusing one variable for the
	 * cached, persisted or newly created Owner; the result of createEntity is cast to Owner.
	 */
	protected Owner toEntity_owner(VoucherDto in, Voucher parentEntity, MappingContext context) {
		if (in.getOwner() != null) {
			IMapper<OwnerDto, Owner> mapper = getToEntityMapper(in.getOwner().getClass(), Owner.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Owner entity = (Owner) context.get(mapper.createEntityHash(in.getOwner()));
			if (entity != null) {
				return entity;
			}
			entity = (Owner) context.findEntityByEntityManager(Owner.class, in.getOwner().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getOwner()), entity);
				return entity;
			}
			entity = (Owner) mapper.createEntity();
			mapper.mapToEntity(in.getOwner(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * DTO and entity keys differ only in the class given to HashUtil, so a voucher's DTO and
	 * entity registrations never share a key.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(VoucherDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Voucher.class, in);
	}
	
	
}
