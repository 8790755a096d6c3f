/*
 * Copies data between CashPaymentMethod entities and CashPaymentMethodDto objects. It handles
 * scalar fields, converts two enums by constant name, and, toward the entity only, updates five
 * child collections. Both map methods require a MappingContext and register the target under a
 * hash built from the source before calling the superclass. Each scalar field then goes through
 * its own protected toDto_/toEntity_ hook, so a subclass can change one conversion without
 * touching the rest. Collection hooks do not return a list. They update the parent entity through
 * add and remove callbacks handed to the DTO's IEntityMappingList.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashPaymentMethodDtoMapper<DTO extends CashPaymentMethodDto, ENTITY extends CashPaymentMethod> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPaymentMethod createEntity() {
		return new CashPaymentMethod();
	}

	@Override
	public CashPaymentMethodDto createDto() {
		return new CashPaymentMethodDto();
	}

	@Override
	public void mapToDTO(CashPaymentMethodDto dto, CashPaymentMethod entity, MappingContext context) {
		// Fails before any state is touched, since registration and child mapping depend on the
		// context.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before the superclass and the field hooks run, so a lookup under
		// this hash during the same mapping finds the DTO being filled.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Only scalar and enum fields are copied toward the DTO. The five collections are not set
		// here, and the matching toDto_ collection hooks each return null.
		dto.setNum(toDto_num(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setAbreviation(toDto_abreviation(entity, context));
		dto.setImageName(toDto_imageName(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setLowerLimit(toDto_lowerLimit(entity, context));
		dto.setNeedsDrawer(toDto_needsDrawer(entity, context));
		dto.setOpenDrawer(toDto_openDrawer(entity, context));
		dto.setUseCashRecycler(toDto_useCashRecycler(entity, context));
		dto.setPaymentTerminal(toDto_paymentTerminal(entity, context));
		dto.setEpayGiftcards(toDto_epayGiftcards(entity, context));
		dto.setChangeA(toDto_changeA(entity, context));
		dto.setClosing_show(toDto_closing_show(entity, context));
		dto.setClosing_count(toDto_closing_count(entity, context));
		dto.setInout_show(toDto_inout_show(entity, context));
		dto.setInout_count(toDto_inout_count(entity, context));
		dto.setBill(toDto_bill(entity, context));
		dto.setForward(toDto_forward(entity, context));
		dto.setDeposit(toDto_deposit(entity, context));
		dto.setDsfinvPaymentType(toDto_dsfinvPaymentType(entity, context));
		dto.setSignaturePad(toDto_signaturePad(entity, context));
		dto.setBillingMode(toDto_billingMode(entity, context));
		dto.setGeldKarte(toDto_geldKarte(entity, context));
		dto.setCheckonline(toDto_checkonline(entity, context));
		dto.setPtDecision(toDto_ptDecision(entity, context));
		dto.setUsePin(toDto_usePin(entity, context));
		dto.setDkname(toDto_dkname(entity, context));
	}

	@Override
	public void mapToEntity(CashPaymentMethodDto dto, CashPaymentMethod entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity key is built from the DTO using the entity class, the same form a parent
		// mapper uses in its context lookup, so a later reference to this DTO resolves to this
		// entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setName(toEntity_name(dto, entity, context));
		entity.setAbreviation(toEntity_abreviation(dto, entity, context));
		entity.setImageName(toEntity_imageName(dto, entity, context));
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setLowerLimit(toEntity_lowerLimit(dto, entity, context));
		entity.setNeedsDrawer(toEntity_needsDrawer(dto, entity, context));
		entity.setOpenDrawer(toEntity_openDrawer(dto, entity, context));
		entity.setUseCashRecycler(toEntity_useCashRecycler(dto, entity, context));
		entity.setPaymentTerminal(toEntity_paymentTerminal(dto, entity, context));
		entity.setEpayGiftcards(toEntity_epayGiftcards(dto, entity, context));
		// The return value is ignored because the hook returns null. Its effect comes from the
		// callbacks that add to or remove from the entity's payments.
		toEntity_payments(dto, entity, context);
		toEntity_customers(dto, entity, context);
		entity.setChangeA(toEntity_changeA(dto, entity, context));
		entity.setClosing_show(toEntity_closing_show(dto, entity, context));
		entity.setClosing_count(toEntity_closing_count(dto, entity, context));
		entity.setInout_show(toEntity_inout_show(dto, entity, context));
		entity.setInout_count(toEntity_inout_count(dto, entity, context));
		entity.setBill(toEntity_bill(dto, entity, context));
		entity.setForward(toEntity_forward(dto, entity, context));
		entity.setDeposit(toEntity_deposit(dto, entity, context));
		entity.setDsfinvPaymentType(toEntity_dsfinvPaymentType(dto, entity, context));
		entity.setSignaturePad(toEntity_signaturePad(dto, entity, context));
		entity.setBillingMode(toEntity_billingMode(dto, entity, context));
		entity.setGeldKarte(toEntity_geldKarte(dto, entity, context));
		entity.setCheckonline(toEntity_checkonline(dto, entity, context));
		entity.setPtDecision(toEntity_ptDecision(dto, entity, context));
		entity.setUsePin(toEntity_usePin(dto, entity, context));
		// Like payments and customers, the sums, suminout and excludedCustomers hooks change the
		// entity in place rather than returning a list to set.
		toEntity_sums(dto, entity, context);
		toEntity_suminout(dto, entity, context);
		toEntity_excludedCustomers(dto, entity, context);
		entity.setDkname(toEntity_dkname(dto, entity, context));
	}

	protected String toDto_num(CashPaymentMethod in, MappingContext context) { 
		return in.getNum();
	}

	protected String toEntity_num(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getNum();
	}

	protected String toDto_name(CashPaymentMethod in, MappingContext context) { 
		return in.getName();
	}

	protected String toEntity_name(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getName();
	}

	protected String toDto_abreviation(CashPaymentMethod in, MappingContext context) { 
		return in.getAbreviation();
	}

	protected String toEntity_abreviation(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getAbreviation();
	}

	protected String toDto_imageName(CashPaymentMethod in, MappingContext context) { 
		return in.getImageName();
	}

	protected String toEntity_imageName(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getImageName();
	}

	protected int toDto_ordering(CashPaymentMethod in, MappingContext context) { 
		return in.getOrdering();
	}

	protected int toEntity_ordering(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getOrdering();
	}

	protected double toDto_lowerLimit(CashPaymentMethod in, MappingContext context) { 
		return in.getLowerLimit();
	}

	protected double toEntity_lowerLimit(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getLowerLimit();
	}

	protected boolean toDto_needsDrawer(CashPaymentMethod in, MappingContext context) { 
		return in.getNeedsDrawer();
	}

	protected boolean toEntity_needsDrawer(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getNeedsDrawer();
	}

	protected boolean toDto_openDrawer(CashPaymentMethod in, MappingContext context) { 
		return in.getOpenDrawer();
	}

	protected boolean toEntity_openDrawer(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getOpenDrawer();
	}

	protected boolean toDto_useCashRecycler(CashPaymentMethod in, MappingContext context) { 
		return in.getUseCashRecycler();
	}

	protected boolean toEntity_useCashRecycler(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getUseCashRecycler();
	}

	protected boolean toDto_paymentTerminal(CashPaymentMethod in, MappingContext context) { 
		return in.getPaymentTerminal();
	}

	protected boolean toEntity_paymentTerminal(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getPaymentTerminal();
	}

	protected boolean toDto_epayGiftcards(CashPaymentMethod in, MappingContext context) { 
		return in.getEpayGiftcards();
	}

	protected boolean toEntity_epayGiftcards(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getEpayGiftcards();
	}

	/**
	 * Returns null and is not called by mapToDTO, so payments never reach the DTO through this
	 * mapper.
	 */
	protected List<CashPaymentDto> toDto_payments(CashPaymentMethod in, MappingContext context) {
		return null;
	}

	protected List<CashPayment> toEntity_payments(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) {
		
		// The child mapper is looked up by the fixed DTO and entity classes, not by each item's
		// runtime class. A missing mapper throws before any child is processed.
		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class , CashPayment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The cast assumes the DTO's internal list implements IEntityMappingList. Another list
		// type would fail here with a ClassCastException.
		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in.internalGetPayments();
		// A null list means there is nothing to sync, and the entity's payments stay as they are.
		if(childsList != null){	
		// The list drives the sync: items to add go through addToPayments, and items to drop go
		// through internalRemoveFromPayments. The casts assume the given mapper produced
		// CashPayment objects.
		childsList.mapToEntity(mapper,
			    		    item -> parentEntity.addToPayments((CashPayment) item), 
			    		    item -> parentEntity.internalRemoveFromPayments((CashPayment) item));
		}
		// Returns null on every path; callers rely on the side effects above.
		return null;
	}
	protected List<McustomerDto> toDto_customers(CashPaymentMethod in, MappingContext context) {
		return null;
	}

	/**
	 * Same pattern as toEntity_payments, applied to Mcustomer children and the entity's customers
	 * collection.
	 */
	protected List<Mcustomer> toEntity_customers(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) {
		
		IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class , Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>) in.internalGetCustomers();
		if(childsList != null){	
		childsList.mapToEntity(mapper,
			    		    item -> parentEntity.addToCustomers((Mcustomer) item), 
			    		    item -> parentEntity.internalRemoveFromCustomers((Mcustomer) item));
		}
		return null;
	}
	protected boolean toDto_changeA(CashPaymentMethod in, MappingContext context) { 
		return in.getChangeA();
	}

	protected boolean toEntity_changeA(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getChangeA();
	}

	protected boolean toDto_closing_show(CashPaymentMethod in, MappingContext context) { 
		return in.getClosing_show();
	}

	protected boolean toEntity_closing_show(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getClosing_show();
	}

	protected boolean toDto_closing_count(CashPaymentMethod in, MappingContext context) { 
		return in.getClosing_count();
	}

	protected boolean toEntity_closing_count(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getClosing_count();
	}

	protected boolean toDto_inout_show(CashPaymentMethod in, MappingContext context) { 
		return in.getInout_show();
	}

	protected boolean toEntity_inout_show(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getInout_show();
	}

	protected boolean toDto_inout_count(CashPaymentMethod in, MappingContext context) { 
		return in.getInout_count();
	}

	protected boolean toEntity_inout_count(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getInout_count();
	}

	protected boolean toDto_bill(CashPaymentMethod in, MappingContext context) { 
		return in.getBill();
	}

	protected boolean toEntity_bill(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getBill();
	}

	protected boolean toDto_forward(CashPaymentMethod in, MappingContext context) { 
		return in.getForward();
	}

	protected boolean toEntity_forward(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getForward();
	}

	protected boolean toDto_deposit(CashPaymentMethod in, MappingContext context) { 
		return in.getDeposit();
	}

	protected boolean toEntity_deposit(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getDeposit();
	}

	/**
	 * Enums are converted by constant name, so the DTO and entity enums must declare the same
	 * names. If the entity holds constant X, the DTO gets DSFinV_PaymentTypes.X. A name missing on
	 * the other side makes valueOf throw IllegalArgumentException. Null stays null.
	 */
	protected DSFinV_PaymentTypes toDto_dsfinvPaymentType(CashPaymentMethod in, MappingContext context) { 
		if(in.getDsfinvPaymentType() != null){ 
			return DSFinV_PaymentTypes.valueOf(in.getDsfinvPaymentType().name());
		} 
return null;
	}

	/**
	 * Reverse of toDto_dsfinvPaymentType, using the fully qualified entity enum because the DTO
	 * enum of the same simple name is imported.
	 */
	protected net.pelnono.app.pos.common.entities.DSFinV_PaymentTypes toEntity_dsfinvPaymentType(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		if(in.getDsfinvPaymentType() != null){ 
			return net.pelnono.app.pos.common.entities.DSFinV_PaymentTypes.valueOf(in.getDsfinvPaymentType().name());
		} 
return null;
	}

	protected boolean toDto_signaturePad(CashPaymentMethod in, MappingContext context) { 
		return in.getSignaturePad();
	}

	protected boolean toEntity_signaturePad(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getSignaturePad();
	}

	/**
	 * Name-based conversion like dsfinvPaymentType: a null billing mode stays null, and a constant
	 * missing from the DTO enum throws IllegalArgumentException.
	 */
	protected BillingMode toDto_billingMode(CashPaymentMethod in, MappingContext context) { 
		if(in.getBillingMode() != null){ 
			return BillingMode.valueOf(in.getBillingMode().name());
		} 
return null;
	}

	/**
	 * The fully qualified entity type is needed because the imported BillingMode is the DTO enum.
	 */
	protected net.pelnono.app.pos.common.entities.BillingMode toEntity_billingMode(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		if(in.getBillingMode() != null){ 
			return net.pelnono.app.pos.common.entities.BillingMode.valueOf(in.getBillingMode().name());
		} 
return null;
	}

	protected boolean toDto_geldKarte(CashPaymentMethod in, MappingContext context) { 
		return in.getGeldKarte();
	}

	protected boolean toEntity_geldKarte(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getGeldKarte();
	}

	protected boolean toDto_checkonline(CashPaymentMethod in, MappingContext context) { 
		return in.getCheckonline();
	}

	protected boolean toEntity_checkonline(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getCheckonline();
	}

	protected boolean toDto_ptDecision(CashPaymentMethod in, MappingContext context) { 
		return in.getPtDecision();
	}

	protected boolean toEntity_ptDecision(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getPtDecision();
	}

	protected boolean toDto_usePin(CashPaymentMethod in, MappingContext context) { 
		return in.getUsePin();
	}

	protected boolean toEntity_usePin(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getUsePin();
	}

	protected List<CashDrawerSumDto> toDto_sums(CashPaymentMethod in, MappingContext context) {
		return null;
	}

	/**
	 * Same sync pattern as payments, applied to CashDrawerSum children, with addToSums and
	 * internalRemoveFromSums as the callbacks.
	 */
	protected List<CashDrawerSum> toEntity_sums(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) {
		
		IMapper<CashDrawerSumDto, CashDrawerSum> mapper = getToEntityMapper(CashDrawerSumDto.class , CashDrawerSum.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerSumDto> childsList = (IEntityMappingList<CashDrawerSumDto>) in.internalGetSums();
		if(childsList != null){	
		childsList.mapToEntity(mapper,
			    		    item -> parentEntity.addToSums((CashDrawerSum) item), 
			    		    item -> parentEntity.internalRemoveFromSums((CashDrawerSum) item));
		}
		return null;
	}
	protected List<CashDrawerSumInOutDto> toDto_suminout(CashPaymentMethod in, MappingContext context) {
		return null;
	}

	/**
	 * Same sync pattern applied to CashDrawerSumInOut children of the suminout collection.
	 */
	protected List<CashDrawerSumInOut> toEntity_suminout(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) {
		
		IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class , CashDrawerSumInOut.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>) in.internalGetSuminout();
		if(childsList != null){	
		childsList.mapToEntity(mapper,
			    		    item -> parentEntity.addToSuminout((CashDrawerSumInOut) item), 
			    		    item -> parentEntity.internalRemoveFromSuminout((CashDrawerSumInOut) item));
		}
		return null;
	}
	protected List<ExcludedPayMethodsDto> toDto_excludedCustomers(CashPaymentMethod in, MappingContext context) {
		return null;
	}

	/**
	 * Despite its name, this collection holds ExcludedPayMethods entities, synced through
	 * addToExcludedCustomers and internalRemoveFromExcludedCustomers.
	 */
	protected List<ExcludedPayMethods> toEntity_excludedCustomers(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) {
		
		IMapper<ExcludedPayMethodsDto, ExcludedPayMethods> mapper = getToEntityMapper(ExcludedPayMethodsDto.class , ExcludedPayMethods.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<ExcludedPayMethodsDto> childsList = (IEntityMappingList<ExcludedPayMethodsDto>) in.internalGetExcludedCustomers();
		if(childsList != null){	
		childsList.mapToEntity(mapper,
			    		    item -> parentEntity.addToExcludedCustomers((ExcludedPayMethods) item), 
			    		    item -> parentEntity.internalRemoveFromExcludedCustomers((ExcludedPayMethods) item));
		}
		return null;
	}
	protected String toDto_dkname(CashPaymentMethod in, MappingContext context) { 
		return in.getDkname();
	}

	protected String toEntity_dkname(CashPaymentMethodDto in, CashPaymentMethod parentEntity, MappingContext context) { 
		return in.getDkname();
	}

	@Override
	public String createDtoHash(Object in) {
		// The DTO and entity hashes pass different class tokens, so keys for the same input object
		// stay distinct between the two directions.
		return HashUtil.createObjectWithIdHash(CashPaymentMethodDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPaymentMethod.class, in);
	}
}
