/*
 * Converts cash slips between the persistent CashSlip entity and the CashSlipDto in both
 * directions, with both sides sharing one MappingContext. The context works as a cache keyed by
 * the hashes at the bottom of the class, so an object reached twice in one mapping run is built
 * once and reused. Plain fields are copied as they are. Customer, cid and register are each handed
 * to the mapper for their own type, while the child lists are only written toward the entity,
 * through IEntityMappingList callbacks that add children to or remove them from the parent slip.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashJournalDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.backoffice.dtos.ClaimDto;
import net.pelnono.app.pos.backoffice.dtos.CustomerIDDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.dtos.VoucherDto;
import net.pelnono.app.pos.backoffice.entities.CashJournal;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.CashSlipSelection;
import net.pelnono.app.pos.backoffice.entities.CashSlipTax;
import net.pelnono.app.pos.backoffice.entities.Claim;
import net.pelnono.app.pos.backoffice.entities.CustomerID;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;
import net.pelnono.app.pos.backoffice.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only bound what callers may declare; createEntity and createDto still build
 * plain CashSlip and CashSlipDto objects.
 */
@SuppressWarnings("all")
public class CashSlipDtoMapper<DTO extends CashSlipDto, ENTITY extends CashSlip> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashSlip createEntity() {
		return new CashSlip();
	}

	@Override
	public CashSlipDto createDto() {
		return new CashSlipDto();
	}

	@Override
	public void mapToDTO(CashSlipDto dto, CashSlip entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createDtoHash(entity), dto);
		// The superclass mapping runs after registration and before the slip's own fields.
		super.mapToDTO(dto, entity, context);
	
		dto.setCurrentDay(toDto_currentDay(entity, context));
		dto.setNow(toDto_now(entity, context));
		dto.setCashier(toDto_cashier(entity, context));
		dto.setTotal(toDto_total(entity, context));
		dto.setSerial(toDto_serial(entity, context));
		dto.setPayed(toDto_payed(entity, context));
		dto.setExported(toDto_exported(entity, context));
		dto.setCustomer(toDto_customer(entity, context));
		dto.setCid(toDto_cid(entity, context));
		dto.setRegister(toDto_register(entity, context));
		dto.setTaxDate(toDto_taxDate(entity, context));
		dto.setStatus(toDto_status(entity, context));
	}

	@Override
	public void mapToEntity(CashSlipDto dto, CashSlip entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The dto is also recorded as the mapping root under the same key, alongside the entity
		// registered on the line above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
	
		entity.setCurrentDay(toEntity_currentDay(dto, entity, context));
		entity.setNow(toEntity_now(dto, entity, context));
		entity.setCashier(toEntity_cashier(dto, entity, context));
		entity.setTotal(toEntity_total(dto, entity, context));
		entity.setSerial(toEntity_serial(dto, entity, context));
		entity.setPayed(toEntity_payed(dto, entity, context));
		entity.setExported(toEntity_exported(dto, entity, context));
		toEntity_positions(dto, entity, context);
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setCid(toEntity_cid(dto, entity, context));
		entity.setRegister(toEntity_register(dto, entity, context));
		toEntity_payments(dto, entity, context);
		toEntity_taxes(dto, entity, context);
		toEntity_bills(dto, entity, context);
		entity.setTaxDate(toEntity_taxDate(dto, entity, context));
		entity.setStatus(toEntity_status(dto, entity, context));
		toEntity_targets(dto, entity, context);
		toEntity_source(dto, entity, context);
		toEntity_vouchers(dto, entity, context);
		toEntity_journal(dto, entity, context);
	}

	/**
	 * Each toDto_/toEntity_ pair for a plain field returns the source getter's value unchanged.
	 * The parentEntity and context arguments are not used by these pairs.
	 */
	protected String  toDto_currentDay(CashSlip in, MappingContext context){
		return in.getCurrentDay();
	}
	protected String  toEntity_currentDay(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getCurrentDay();
	}
	protected Date  toDto_now(CashSlip in, MappingContext context){
		return in.getNow();
	}
	protected Date  toEntity_now(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getNow();
	}
	protected String  toDto_cashier(CashSlip in, MappingContext context){
		return in.getCashier();
	}
	protected String  toEntity_cashier(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getCashier();
	}
	protected Double  toDto_total(CashSlip in, MappingContext context){
		return in.getTotal();
	}
	protected Double  toEntity_total(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTotal();
	}
	/**
	 * serial is a primitive long on both sides, so the value passes straight through with no null
	 * case.
	 */
	protected long  toDto_serial(CashSlip in, MappingContext context){
		return in.getSerial();
	}
	protected long  toEntity_serial(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getSerial();
	}
	/**
	 * payed and exported travel as primitive booleans in both directions.
	 */
	protected boolean  toDto_payed(CashSlip in, MappingContext context){
		return in.getPayed();
	}
	protected boolean  toEntity_payed(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getPayed();
	}
	protected boolean  toDto_exported(CashSlip in, MappingContext context){
		return in.getExported();
	}
	protected boolean  toEntity_exported(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getExported();
	}
	
	protected List<CashPositionDto> toDto_positions(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Finds the registered CashPosition mapper and fails with IllegalStateException if none
	 * exists, before the dto's list is touched. The dto's internal list must really be an
	 * IEntityMappingList; otherwise the raw cast throws ClassCastException. Children go to the
	 * slip through addToPositions and leave it through internalRemoveFromPositions. Always returns
	 * null.
	 */
	protected List<CashPosition> toEntity_positions(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList) in.internalGetPositions();
		// The two lambdas cast each child to CashPosition, so the mapper has to produce
		// CashPosition instances.
		childsList.mapToEntity(mapper, child -> parentEntity.addToPositions((CashPosition)child), child -> parentEntity.internalRemoveFromPositions((CashPosition)child));

		
		return null;
	}
	
	/**
	 * Returns null when the slip has no customer. The mapper is chosen by the customer's runtime
	 * class, so a subclass instance is mapped by its own mapper. If a dto for this customer is
	 * already in the context, it is returned as is, or mapped again first when the context is in
	 * refresh mode. For example, two slips sharing one customer and mapped in one context end up
	 * pointing to the same McustomerDto.
	 */
	protected McustomerDto  toDto_customer(CashSlip in, MappingContext context){
		McustomerDto dto = null;
		if (in.getCustomer() != null) {
			final IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class, in.getCustomer().getClass());
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			dto = context.get(mapper.createDtoHash(in.getCustomer()));
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getCustomer(), context);
				}
				return dto;
			}
			// The level is raised only around building a new nested dto, never on a cache hit.
			context.increaseLevel();
			dto = (McustomerDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCustomer(), context);
			context.decreaseLevel();
		}
		return dto;
	}
	/**
	 * Resolves the customer in three steps: the context cache, then the entity manager by the
	 * dto's id, then a brand-new entity filled from the dto. In the first two cases the found
	 * entity is returned without any dto fields applied to it. Only the new-entity branch calls
	 * mapToEntity on the customer.
	 */
	protected Mcustomer  toEntity_customer(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		Mcustomer entity = null;
		if (in.getCustomer() != null) {
			final IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			entity = context.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				return entity;
			}
			// An entity loaded here is registered under the dto-based hash, so later references to
			// the same customer in this run come from the cache instead of the entity manager.
			entity = context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			} else {
				entity = (Mcustomer) mapper.createEntity();
				mapper.mapToEntity(in.getCustomer(), entity, context);
			}
		}
		return entity;
	}
	/**
	 * Uses the same cache-then-create flow as toDto_customer, applied to the CustomerID reference.
	 */
	protected CustomerIDDto  toDto_cid(CashSlip in, MappingContext context){
		CustomerIDDto dto = null;
		if (in.getCid() != null) {
			final IMapper<CustomerIDDto, CustomerID> mapper = getToDtoMapper(CustomerIDDto.class, in.getCid().getClass());
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			dto = context.get(mapper.createDtoHash(in.getCid()));
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getCid(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (CustomerIDDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCid(), context);
			context.decreaseLevel();
		}
		return dto;
	}
	/**
	 * Uses the same cache, entity manager, new-entity order as toEntity_customer, keyed on the cid
	 * dto's id.
	 */
	protected CustomerID  toEntity_cid(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		CustomerID entity = null;
		if (in.getCid() != null) {
			final IMapper<CustomerIDDto, CustomerID> mapper = getToEntityMapper(in.getCid().getClass(), CustomerID.class);
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			entity = context.get(mapper.createEntityHash(in.getCid()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(CustomerID.class, in.getCid().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCid()), entity);
				return entity;
			} else {
				entity = (CustomerID) mapper.createEntity();
				mapper.mapToEntity(in.getCid(), entity, context);
			}
		}
		return entity;
	}
	/**
	 * Uses the same cache-then-create flow as toDto_customer, for the register the slip belongs
	 * to.
	 */
	protected CashRegisterDto  toDto_register(CashSlip in, MappingContext context){
		CashRegisterDto dto = null;
		if (in.getRegister() != null) {
			final IMapper<CashRegisterDto, CashRegister> mapper = getToDtoMapper(CashRegisterDto.class, in.getRegister().getClass());
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			dto = context.get(mapper.createDtoHash(in.getRegister()));
			if (dto != null) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getRegister(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = (CashRegisterDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getRegister(), context);
			context.decreaseLevel();
		}
		return dto;
	}
	/**
	 * Resolves the CashRegister like the customer. A register found in the context or the entity
	 * manager keeps its current state, whatever the register dto contains.
	 */
	protected CashRegister  toEntity_register(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		CashRegister entity = null;
		if (in.getRegister() != null) {
			final IMapper<CashRegisterDto, CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
			if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
			entity = context.get(mapper.createEntityHash(in.getRegister()));
			if (entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			} else {
				entity = (CashRegister) mapper.createEntity();
				mapper.mapToEntity(in.getRegister(), entity, context);
			}
		}
		return entity;
	}
	
	protected List<CashPaymentDto> toDto_payments(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Synchronises payments the same way as positions: the mapper must exist, the list must be an
	 * IEntityMappingList, and children are attached or detached through the slip's payment
	 * methods.
	 */
	protected List<CashPayment> toEntity_payments(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList) in.internalGetPayments();
		childsList.mapToEntity(mapper, child -> parentEntity.addToPayments((CashPayment)child), child -> parentEntity.internalRemoveFromPayments((CashPayment)child));

		
		return null;
	}
	
	protected List<CashSlipTaxDto> toDto_taxes(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Synchronises the tax lines through addToTaxes and internalRemoveFromTaxes, with the same
	 * mapper check and cast as the other lists.
	 */
	protected List<CashSlipTax> toEntity_taxes(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashSlipTaxDto, CashSlipTax> mapper = getToEntityMapper(CashSlipTaxDto.class, CashSlipTax.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashSlipTaxDto> childsList = (IEntityMappingList) in.internalGetTaxes();
		childsList.mapToEntity(mapper, child -> parentEntity.addToTaxes((CashSlipTax)child), child -> parentEntity.internalRemoveFromTaxes((CashSlipTax)child));

		
		return null;
	}
	
	protected List<ClaimDto> toDto_bills(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * The bills list holds Claim children, mapped with the Claim mapper and attached through
	 * addToBills.
	 */
	protected List<Claim> toEntity_bills(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<ClaimDto, Claim> mapper = getToEntityMapper(ClaimDto.class, Claim.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<ClaimDto> childsList = (IEntityMappingList) in.internalGetBills();
		childsList.mapToEntity(mapper, child -> parentEntity.addToBills((Claim)child), child -> parentEntity.internalRemoveFromBills((Claim)child));

		
		return null;
	}
	protected Date  toDto_taxDate(CashSlip in, MappingContext context){
		return in.getTaxDate();
	}
	protected Date  toEntity_taxDate(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getTaxDate();
	}
	/**
	 * status is a primitive int on both sides and is copied without any translation.
	 */
	protected int  toDto_status(CashSlip in, MappingContext context){
		return in.getStatus();
	}
	protected int  toEntity_status(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		return in.getStatus();
	}
	
	protected List<CashSlipSelectionDto> toDto_targets(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Uses the CashSlipSelection mapper and writes only to the targets collection.
	 */
	protected List<CashSlipSelection> toEntity_targets(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashSlipSelectionDto, CashSlipSelection> mapper = getToEntityMapper(CashSlipSelectionDto.class, CashSlipSelection.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashSlipSelectionDto> childsList = (IEntityMappingList) in.internalGetTargets();
		childsList.mapToEntity(mapper, child -> parentEntity.addToTargets((CashSlipSelection)child), child -> parentEntity.internalRemoveFromTargets((CashSlipSelection)child));

		
		return null;
	}
	
	protected List<CashSlipSelectionDto> toDto_source(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Shares the CashSlipSelection mapper with targets but reads the dto's separate source list
	 * and calls the source add and remove methods. An entry therefore lands in whichever
	 * collection its dto list belongs to.
	 */
	protected List<CashSlipSelection> toEntity_source(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashSlipSelectionDto, CashSlipSelection> mapper = getToEntityMapper(CashSlipSelectionDto.class, CashSlipSelection.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashSlipSelectionDto> childsList = (IEntityMappingList) in.internalGetSource();
		childsList.mapToEntity(mapper, child -> parentEntity.addToSource((CashSlipSelection)child), child -> parentEntity.internalRemoveFromSource((CashSlipSelection)child));

		
		return null;
	}
	
	protected List<VoucherDto> toDto_vouchers(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Synchronises vouchers with the same mapper check, cast and add/remove callbacks as the other
	 * child lists.
	 */
	protected List<Voucher> toEntity_vouchers(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<VoucherDto, Voucher> mapper = getToEntityMapper(VoucherDto.class, Voucher.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<VoucherDto> childsList = (IEntityMappingList) in.internalGetVouchers();
		childsList.mapToEntity(mapper, child -> parentEntity.addToVouchers((Voucher)child), child -> parentEntity.internalRemoveFromVouchers((Voucher)child));

		
		return null;
	}
	
	protected List<CashJournalDto> toDto_journal(CashSlip in, MappingContext context){
		// EntityMappingList are write-only here.
		return null;
	}
	/**
	 * Synchronises journal entries last. Like the other list steps, it returns null and leaves the
	 * slip changed through its callbacks.
	 */
	protected List<CashJournal> toEntity_journal(CashSlipDto in, CashSlip parentEntity, MappingContext context){
		final IMapper<CashJournalDto, CashJournal> mapper = getToEntityMapper(CashJournalDto.class, CashJournal.class);
		if(mapper == null){ throw new IllegalStateException("Mapper must not be null!"); }
		
		IEntityMappingList<CashJournalDto> childsList = (IEntityMappingList) in.internalGetJournal();
		childsList.mapToEntity(mapper, child -> parentEntity.addToJournal((CashJournal)child), child -> parentEntity.internalRemoveFromJournal((CashJournal)child));

		
		return null;
	}
	
	/**
	 * The class argument stays fixed whatever is passed in. mapToEntity relies on this when it
	 * hashes the dto yet stores the entity, so dto and entity lookups for one slip meet at
	 * matching keys.
	 */
	public String createDtoHash(Object in){ return HashUtil.createObjectWithIdHash(CashSlipDto.class, in); }
	/**
	 * Keyed on CashSlip.class. The nested toEntity_ lookups call the child mapper's version of
	 * this method with the child dto as input.
	 */
	public String createEntityHash(Object in){ return HashUtil.createObjectWithIdHash(CashSlip.class, in); }
}
