/*
 * Copies a per-payment-type sum between the entity and its DTO through a shared MappingContext.
 * mapToDTO copies the payment type, subtype and sum, converting the payment type enum by constant
 * name. mapToEntity does the same in reverse and, only when the DTO flags the closing as resolved,
 * resolves it from the context registry, the entity manager or a newly mapped entity. Targets are
 * registered in the context before fields are copied, and a null context is rejected.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.DSFin_SumPerPaymentDto;
import net.pelnono.app.pos.common.entities.DSFin_Close;
import net.pelnono.app.pos.common.entities.DSFin_SumPerPayment;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DSFin_SumPerPaymentDtoMapper<DTO extends DSFin_SumPerPaymentDto, ENTITY extends DSFin_SumPerPayment> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DSFin_SumPerPayment createEntity() {
		return new DSFin_SumPerPayment();
	}

	@Override
	public DSFin_SumPerPaymentDto createDto() {
		return new DSFin_SumPerPaymentDto();
	}


	@Override
	public void mapToDTO(DSFin_SumPerPaymentDto dto, DSFin_SumPerPayment entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registration precedes super and the field copies, so later lookups in this context
		// return this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
	
		dto.setPaymentType(toDto_paymentType(entity, context));
		dto.setPaymentSubtype(toDto_paymentSubtype(entity, context));
		dto.setSumPayments(toDto_sumPayments(entity, context));
	}
	
	@Override
	public void mapToEntity(DSFin_SumPerPaymentDto dto, DSFin_SumPerPayment entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as mapping root under the same key used for the entity registration
		// just above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// If the closing is not resolved, the setter is skipped and the entity's existing closing
		// stays.
		if(dto.is$$closingResolved()) {
			entity.setClosing(toEntity_closing(dto, entity, context));
		}
		entity.setPaymentType(toEntity_paymentType(dto, entity, context));
		entity.setPaymentSubtype(toEntity_paymentSubtype(dto, entity, context));
		entity.setSumPayments(toEntity_sumPayments(dto, entity, context));
	}
	 
	/**
	 * Tries the registry, then the entity manager by id, then creates and maps a new closing;
	 * returns null for a null closing, which clears the entity's closing.
	 */
	protected DSFin_Close toEntity_closing(DSFin_SumPerPaymentDto in, DSFin_SumPerPayment parentEntity, MappingContext context) {
		if(in.getClosing() != null) {
			// The mapper is looked up by the runtime class of the closing DTO, and an unregistered
			// pair throws IllegalStateException.
			IMapper<DSFin_CloseDto, DSFin_Close> mapper = getToEntityMapper(in.getClosing().getClass(), DSFin_Close.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			DSFin_Close entity = null;
			// check, if am empty id will cause an incorrect behaviour!
			// if not, try to find the entity in the context's entity registry
			entity = (DSFin_Close)context.get(mapper.createEntityHash(in.getClosing()));
			if(entity != null) {
				return entity;
			}
			// entity was not found in the registry, we try it with the backend
			entity = context.findEntityByEntityManager(DSFin_Close.class, in.getClosing().getId());
			if(entity != null) {
				// register the found entity for later use and to prevent further lookups
				context.register(mapper.createEntityHash(in.getClosing()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getClosing(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected DSFinV_PaymentTypes toDto_paymentType(DSFin_SumPerPayment in, MappingContext context){
		if(in.getPaymentType() != null) {
			// The DTO constant is picked by name: entity constant X becomes DTO constant X, and a
			// name missing from the DTO enum makes valueOf throw IllegalArgumentException.
			return DSFinV_PaymentTypes.valueOf(in.getPaymentType().name());
		} 
		return null;
	}
	
	protected net.pelnono.app.pos.common.entities.DSFinV_PaymentTypes toEntity_paymentType(DSFin_SumPerPaymentDto in, DSFin_SumPerPayment parentEntity, MappingContext context){
		if(in.getPaymentType() != null) {
			// The reverse conversion also matches names, so the two enums must declare the same
			// constant names.
			return net.pelnono.app.pos.common.entities.DSFinV_PaymentTypes.valueOf(in.getPaymentType().name());
		} 
		return null;
	}
	
	protected String toDto_paymentSubtype(DSFin_SumPerPayment in, MappingContext context){
		// The subtype string passes through unchanged, null included.
		return in.getPaymentSubtype();
	}
	
	protected String toEntity_paymentSubtype(DSFin_SumPerPaymentDto in, DSFin_SumPerPayment parentEntity, MappingContext context){
		return in.getPaymentSubtype();
	}
	
	/**
	 * The primitive double sum is copied exactly as stored.
	 */
	protected double toDto_sumPayments(DSFin_SumPerPayment in, MappingContext context){
		return in.getSumPayments();
	}
	
	protected double toEntity_sumPayments(DSFin_SumPerPaymentDto in, DSFin_SumPerPayment parentEntity, MappingContext context){
		return in.getSumPayments();
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String createDtoHash(Object in){
		// The key passes the DTO class plus the object; mapToDTO hands in the entity.
		return HashUtil.createObjectWithIdHash(DSFin_SumPerPaymentDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(DSFin_SumPerPayment.class, in);
	}
}
