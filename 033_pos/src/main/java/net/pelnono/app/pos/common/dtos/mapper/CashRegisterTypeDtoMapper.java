/*
 * Maps cash register type settings between the CashRegisterType entity and CashRegisterTypeDto in
 * both directions, keeping track of mapped objects in a shared MappingContext. mapToDTO registers
 * the DTO and copies seventeen scalar settings: two strings, four integers and eleven flags.
 * mapToEntity copies the same seventeen values and also sets the printing reference to a
 * CashSlipParameter, but only when the DTO marks that reference as resolved. The printing
 * reference is taken from the context, then from the entity manager by id, and is otherwise
 * created and filled by the mapper registered for its type.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.entities.CashRegisterType;
import net.pelnono.app.pos.common.entities.CashSlipParameter;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Each setting has its own protected toDto_ and toEntity_ method, which a subclass can override to
 * change how a single value crosses in one direction while the surrounding order stays the same.
 */
public class CashRegisterTypeDtoMapper<DTO extends CashRegisterTypeDto, ENTITY extends CashRegisterType> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashRegisterType createEntity() {
		return new CashRegisterType();
	}
	
	@Override
	public CashRegisterTypeDto createDto() {
		return new CashRegisterTypeDto();
	}

	/**
	 * Fills an existing DTO from the entity. The printing reference has no toDto_ method and is
	 * not set in this direction, so the DTO keeps whatever printing value it had after initialize.
	 */
	@Override
	public void mapToDTO(CashRegisterTypeDto dto, CashRegisterType entity, MappingContext context) {
		// context is used to avoid endless recursion and to identify references
		if(context == null) {
			// Thrown before dto.initialize runs, so a missing context leaves the DTO unchanged.
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize dto with values from entity
		dto.initialize(entity);
		// The DTO is registered under createDtoHash of the source entity before the superclass and
		// the seventeen settings are mapped. Anything reached later in the same run can therefore
		// look up this DTO instead of creating a second one.
		context.register(createDtoHash(entity), dto);
		// The superclass runs after registration and before the settings, so the settings below
		// are written after whatever it copies and win if both touch the same field.
		super.mapToDTO(dto, entity, context);

		// name
		dto.setName(toDto_name(entity, context));
		// slipReport
		dto.setSlipReport(toDto_slipReport(entity, context));
		// voucherToposPrinter
		dto.setVoucherToposPrinter(toDto_voucherToposPrinter(entity, context));
		// captionForBackspace
		dto.setCaptionForBackspace(toDto_captionForBackspace(entity, context));
		// customerChangeMode
		dto.setCustomerChangeMode(toDto_customerChangeMode(entity, context));
		// noCutBeforeTerminalReceipt
		dto.setNoCutBeforeTerminalReceipt(toDto_noCutBeforeTerminalReceipt(entity, context));
		// noCheckForClaims
		dto.setNoCheckForClaims(toDto_noCheckForClaims(entity, context));
		// manuelClaimReduction
		dto.setManuelClaimReduction(toDto_manuelClaimReduction(entity, context));
		// printCanBeDeferred
		dto.setPrintCanBeDeferred(toDto_printCanBeDeferred(entity, context));
		// reverseTerminalReceipt
		dto.setReverseTerminalReceipt(toDto_reverseTerminalReceipt(entity, context));
		// cashMenuLayout
		dto.setCashMenuLayout(toDto_cashMenuLayout(entity, context));
		// mixOfPaymentTypes
		dto.setMixOfPaymentTypes(toDto_mixOfPaymentTypes(entity, context));
		// addressInPosview
		dto.setAddressInPosview(toDto_addressInPosview(entity, context));
		// parkedFirst
		dto.setParkedFirst(toDto_parkedFirst(entity, context));
		// lenOfRep
		dto.setLenOfRep(toDto_lenOfRep(entity, context));
		// delayInClose
		dto.setDelayInClose(toDto_delayInClose(entity, context));
		// noDeliveryNoteInClaims
		dto.setNoDeliveryNoteInClaims(toDto_noDeliveryNoteInClaims(entity, context));

	}

	/**
	 * Writes DTO settings into an existing entity. Example: when is$$printingResolved() is false,
	 * the entity keeps its current CashSlipParameter even if the DTO's printing is null. When it
	 * is true and printing is null, the entity's reference is cleared.
	 */
	@Override
	public void mapToEntity(CashRegisterTypeDto dto, CashRegisterType entity, MappingContext context) {
		// context is used to avoid endless recursion and to identify references
		if(context == null) {
			// The check runs before dto.initialize and before any registration, so nothing is
			// changed when the context is missing.
			throw new IllegalArgumentException("Please pass a context!");
		}
		// initialize entity with values from dto
		dto.initialize(entity);
		// Both registrations share the key from createEntityHash(dto). The entity goes in as the
		// lookup target and the DTO as the mapping root, and both happen before the superclass
		// mapping.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		// name
		entity.setName(toEntity_name(dto, entity, context));
		// slipReport
		entity.setSlipReport(toEntity_slipReport(dto, entity, context));
		// voucherToposPrinter
		entity.setVoucherToposPrinter(toEntity_voucherToposPrinter(dto, entity, context));
		// printing
		// lazy mapping
		if(dto.is$$printingResolved()) {
			// Done between voucherToposPrinter and captionForBackspace. The neighbouring setters
			// only take plain values from the DTO, so the position of this call does not change
			// what they set.
			entity.setPrinting(toEntity_printing(dto, entity, context));
		}
		// captionForBackspace
		entity.setCaptionForBackspace(toEntity_captionForBackspace(dto, entity, context));
		// customerChangeMode
		entity.setCustomerChangeMode(toEntity_customerChangeMode(dto, entity, context));
		// noCutBeforeTerminalReceipt
		entity.setNoCutBeforeTerminalReceipt(toEntity_noCutBeforeTerminalReceipt(dto, entity, context));
		// noCheckForClaims
		entity.setNoCheckForClaims(toEntity_noCheckForClaims(dto, entity, context));
		// manuelClaimReduction
		entity.setManuelClaimReduction(toEntity_manuelClaimReduction(dto, entity, context));
		// printCanBeDeferred
		entity.setPrintCanBeDeferred(toEntity_printCanBeDeferred(dto, entity, context));
		// reverseTerminalReceipt
		entity.setReverseTerminalReceipt(toEntity_reverseTerminalReceipt(dto, entity, context));
		// cashMenuLayout
		entity.setCashMenuLayout(toEntity_cashMenuLayout(dto, entity, context));
		// mixOfPaymentTypes
		entity.setMixOfPaymentTypes(toEntity_mixOfPaymentTypes(dto, entity, context));
		// addressInPosview
		entity.setAddressInPosview(toEntity_addressInPosview(dto, entity, context));
		// parkedFirst
		entity.setParkedFirst(toEntity_parkedFirst(dto, entity, context));
		// lenOfRep
		entity.setLenOfRep(toEntity_lenOfRep(dto, entity, context));
		// delayInClose
		entity.setDelayInClose(toEntity_delayInClose(dto, entity, context));
		// noDeliveryNoteInClaims
		entity.setNoDeliveryNoteInClaims(toEntity_noDeliveryNoteInClaims(dto, entity, context));

	}

	/**
	 * The string settings are returned as they are, so null names and reports pass straight
	 * through in both directions.
	 */
	protected String toDto_name(CashRegisterType in, MappingContext context){
		return in.getName();
	}

	protected String toEntity_name(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getName();
	}

	protected String toDto_slipReport(CashRegisterType in, MappingContext context){
		return in.getSlipReport();
	}

	protected String toEntity_slipReport(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getSlipReport();
	}

	/**
	 * Boolean settings are read through get-style accessors and copied unchanged.
	 */
	protected boolean toDto_voucherToposPrinter(CashRegisterType in, MappingContext context){
		return in.getVoucherToposPrinter();
	}

	protected boolean toEntity_voucherToposPrinter(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getVoucherToposPrinter();
	}

	/**
	 * Resolves the printing parameter in three steps: an instance already in the context under its
	 * mapper's entity hash, then one loaded by the entity manager with the DTO's id, and only then
	 * a new instance. Example: a parameter id already registered earlier in the run returns that
	 * same instance at once, so two register types sharing one parameter end up pointing at one
	 * entity.
	 */
	protected CashSlipParameter toEntity_printing(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context) {
		if(in.getPrinting() != null){
			// The mapper is looked up by the runtime class of the nested DTO, so a subclass of
			// CashSlipParameterDto picks the mapper registered for it. If no mapper is found, the
			// call fails here rather than leaving the reference half set.
			IMapper<CashSlipParameterDto, CashSlipParameter> mapper = getToEntityMapper(in.getPrinting().getClass(), CashSlipParameter.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlipParameter entity = null;
		
			// check 2nd level cache
			entity = (CashSlipParameter) context.get(mapper.createEntityHash(in.getPrinting()));
			if(entity != null){
				return entity;
			}
			// find by id or use new instance
			entity = (CashSlipParameter) context.findEntityByEntityManager(CashSlipParameter.class, in.getPrinting().getId());
			// The loaded entity is registered and returned as it is, so DTO values are not copied
			// onto a parameter that already exists in the entity manager.
			if(entity != null){
				// register before mapping to avoid recursion
				context.register(mapper.createEntityHash(in.getPrinting()), entity);
				// no mapping necessary, because, dto was already seen
				return entity;
			}
		
			// Reached only when neither the context nor the entity manager has the parameter. The
			// new instance is filled by its mapper using this same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPrinting(), entity, context);
			return entity;
		}
		// A null nested DTO yields null, which clears the entity's printing reference once the
		// reference is marked resolved.
		return null;
	}

	protected boolean toDto_captionForBackspace(CashRegisterType in, MappingContext context){
		return in.getCaptionForBackspace();
	}

	protected boolean toEntity_captionForBackspace(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getCaptionForBackspace();
	}

	/**
	 * Integer settings such as customerChangeMode, cashMenuLayout, lenOfRep and delayInClose are
	 * copied as they are, with no range check in either direction.
	 */
	protected int toDto_customerChangeMode(CashRegisterType in, MappingContext context){
		return in.getCustomerChangeMode();
	}

	protected int toEntity_customerChangeMode(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getCustomerChangeMode();
	}

	protected boolean toDto_noCutBeforeTerminalReceipt(CashRegisterType in, MappingContext context){
		return in.getNoCutBeforeTerminalReceipt();
	}

	protected boolean toEntity_noCutBeforeTerminalReceipt(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getNoCutBeforeTerminalReceipt();
	}

	protected boolean toDto_noCheckForClaims(CashRegisterType in, MappingContext context){
		return in.getNoCheckForClaims();
	}

	protected boolean toEntity_noCheckForClaims(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getNoCheckForClaims();
	}

	protected boolean toDto_manuelClaimReduction(CashRegisterType in, MappingContext context){
		return in.getManuelClaimReduction();
	}

	protected boolean toEntity_manuelClaimReduction(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getManuelClaimReduction();
	}

	protected boolean toDto_printCanBeDeferred(CashRegisterType in, MappingContext context){
		return in.getPrintCanBeDeferred();
	}

	protected boolean toEntity_printCanBeDeferred(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getPrintCanBeDeferred();
	}

	protected boolean toDto_reverseTerminalReceipt(CashRegisterType in, MappingContext context){
		return in.getReverseTerminalReceipt();
	}

	protected boolean toEntity_reverseTerminalReceipt(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getReverseTerminalReceipt();
	}

	protected int toDto_cashMenuLayout(CashRegisterType in, MappingContext context){
		return in.getCashMenuLayout();
	}

	protected int toEntity_cashMenuLayout(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getCashMenuLayout();
	}

	protected boolean toDto_mixOfPaymentTypes(CashRegisterType in, MappingContext context){
		return in.getMixOfPaymentTypes();
	}

	protected boolean toEntity_mixOfPaymentTypes(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getMixOfPaymentTypes();
	}

	protected boolean toDto_addressInPosview(CashRegisterType in, MappingContext context){
		return in.getAddressInPosview();
	}

	protected boolean toEntity_addressInPosview(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getAddressInPosview();
	}

	protected boolean toDto_parkedFirst(CashRegisterType in, MappingContext context){
		return in.getParkedFirst();
	}

	protected boolean toEntity_parkedFirst(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getParkedFirst();
	}

	protected int toDto_lenOfRep(CashRegisterType in, MappingContext context){
		return in.getLenOfRep();
	}

	protected int toEntity_lenOfRep(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getLenOfRep();
	}

	protected int toDto_delayInClose(CashRegisterType in, MappingContext context){
		return in.getDelayInClose();
	}

	protected int toEntity_delayInClose(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getDelayInClose();
	}

	protected boolean toDto_noDeliveryNoteInClaims(CashRegisterType in, MappingContext context){
		return in.getNoDeliveryNoteInClaims();
	}

	protected boolean toEntity_noDeliveryNoteInClaims(CashRegisterTypeDto in, CashRegisterType parentEntity, MappingContext context){
		return in.getNoDeliveryNoteInClaims();
	}

	/**
	 * Builds the key from CashRegisterTypeDto.class and the given object. mapToDTO passes the
	 * source entity here.
	 */
	@Override
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(CashRegisterTypeDto.class,in);
	}
	
	/**
	 * Builds the key from CashRegisterType.class and the given object. mapToEntity calls it with
	 * the DTO for both of its registrations.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(CashRegisterType.class,in);
	}
}
