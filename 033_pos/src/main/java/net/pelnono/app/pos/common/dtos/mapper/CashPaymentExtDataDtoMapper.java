/*
 * Copies data between CashPaymentExtData entities and CashPaymentExtDataDto objects in both
 * directions, passing reference and remainingDeposit through unchanged. Each direction requires a
 * MappingContext and registers its target under a hash before the superclass and field mapping
 * run. When mapping to the entity, it also resolves the linked CashPayment. toEntity_payment tries
 * three sources in turn: the context, then the entity manager by id, and only then a newly created
 * and mapped CashPayment.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentExtData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashPaymentExtDataDtoMapper<DTO extends CashPaymentExtDataDto, ENTITY extends CashPaymentExtData> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPaymentExtData createEntity() {
		return new CashPaymentExtData();
	}

	@Override
	public CashPaymentExtDataDto createDto() {
		return new CashPaymentExtDataDto();
	}

	@Override
	public void mapToDTO(CashPaymentExtDataDto dto, CashPaymentExtData entity, MappingContext context) {
		// The context is used for registration and lookups, so a null one fails at once, before
		// the DTO or entity is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// The payment link is not copied in this direction; only reference and remainingDeposit
		// reach the DTO.
		dto.setReference(toDto_reference(entity, context));
		dto.setRemainingDeposit(toDto_remainingDeposit(entity, context));
	}

	@Override
	public void mapToEntity(CashPaymentExtDataDto dto, CashPaymentExtData entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is built from the DTO using the entity class, the same form toEntity_payment
		// builds with mapper.createEntityHash, so lookups of the same DTO in this context match.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the resolved flag is false the setter is skipped and the entity keeps its current
		// payment. When it is true, a null payment DTO clears the link.
		if (dto.is$$paymentResolved()) entity.setPayment(toEntity_payment(dto, entity, context));
		entity.setReference(toEntity_reference(dto, entity, context));
		entity.setRemainingDeposit(toEntity_remainingDeposit(dto, entity, context));
	}

	protected CashPayment toEntity_payment(CashPaymentExtDataDto in, CashPaymentExtData parentEntity, MappingContext context) {
	
		
		if(in.getPayment() != null){
			// The mapper is chosen by the payment DTO's runtime class, so a DTO subclass is mapped
			// by the mapper registered for that class.
			IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper( in.getPayment().getClass(), CashPayment.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			
			CashPayment entity = null;
			// An entity already mapped in this context is reused, so one DTO never yields two
			// CashPayment instances in the same run.
			entity = (CashPayment) context.get(mapper.createEntityHash(in.getPayment()));
			if (entity != null) {
				return entity;
			}

			entity = (CashPayment) context.findEntityByEntityManager(CashPayment.class, in.getPayment().getId());
			if (entity != null) {
				// Registering the found entity means any later lookup for this payment in the
				// context returns at the check above.
				context.register(mapper.createEntityHash(in.getPayment()), entity);
				return entity;
			}
			
			// Reached only when neither the context nor the entity manager has the payment, so a
			// fresh entity is filled from the DTO.
			entity = (CashPayment) mapper.createEntity();
			mapper.mapToEntity(in.getPayment(), entity, context);
			return entity;
			
		}
		
		return null;
	}

	protected String toDto_reference(CashPaymentExtData in, MappingContext context) { 
		return in.getReference();
	}

	protected String toEntity_reference(CashPaymentExtDataDto in, CashPaymentExtData parentEntity, MappingContext context) { 
		return in.getReference();
	}

	protected Double toDto_remainingDeposit(CashPaymentExtData in, MappingContext context) { 
		return in.getRemainingDeposit();
	}

	protected Double toEntity_remainingDeposit(CashPaymentExtDataDto in, CashPaymentExtData parentEntity, MappingContext context) { 
		return in.getRemainingDeposit();
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPaymentExtDataDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashPaymentExtData.class, in);
	}
}
