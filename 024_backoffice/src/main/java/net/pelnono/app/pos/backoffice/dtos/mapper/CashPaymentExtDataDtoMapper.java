/*
 * Maps extra payment data, a payment link plus a reference string, between its entity and DTO
 * forms in both directions through a shared MappingContext. Each direction registers its target
 * under this mapper's hash, runs the base mapper, and then sets the payment and the reference
 * through protected per-field methods. The payment is resolved through the CashPayment mapper,
 * with the context acting as an identity cache. The reference string is copied directly.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.CashPaymentExtData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public  class CashPaymentExtDataDtoMapper<DTO extends CashPaymentExtDataDto, ENTITY extends CashPaymentExtData> extends BaseUUIDDtoMapper<DTO, ENTITY> {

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
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before the payment is mapped, so a payment whose mapping leads
		// back to this record reuses this DTO instead of recursing.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setPayment(toDto_payment(entity, context));
		dto.setReference(toDto_reference(entity, context));
	}

	@Override
	public void mapToEntity(CashPaymentExtDataDto dto, CashPaymentExtData entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered and the DTO is recorded as the mapping root before any child is
		// mapped, both under the entity hash of the DTO.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setPayment(toEntity_payment(dto, entity, context));
		entity.setReference(toEntity_reference(dto, entity, context));
	}

	
	/**
	 * Returns null when no payment is linked. Otherwise it reuses a DTO from the context,
	 * remapping it first in refresh mode, or builds a new one one nesting level deeper.
	 */
	protected CashPaymentDto toDto_payment(CashPaymentExtData in, MappingContext context){
		if(in.getPayment() != null) {
			IMapper<CashPaymentDto, CashPayment> mapper = getToDtoMapper(CashPaymentDto.class, in.getPayment().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPaymentDto dto = null;
			
				dto = (CashPaymentDto) context.get(mapper.createDtoHash(in.getPayment()));
				if(dto != null) {
					if(context.isRefresh()) {
						mapper.mapToDTO(dto, in.getPayment(), context);
					}
					return dto;
				}
				context.increaseLevel();
				dto = (CashPaymentDto) mapper.createDto();
				mapper.mapToDTO(dto, in.getPayment(), context);
				
			context.decreaseLevel();
			return dto;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Looks up the payment in the context, then through the entity manager by the DTO's id, and
	 * only then creates and fills a new CashPayment. An entity loaded from the entity manager is
	 * registered but not updated from the DTO.
	 */
	protected CashPayment toEntity_payment(CashPaymentExtDataDto in, CashPaymentExtData parentEntity, MappingContext context) {
		if(in.getPayment() != null) {
			IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(in.getPayment().getClass(), CashPayment.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPayment entity = null;
			
			entity = (CashPayment) context.get(mapper.createEntityHash(in.getPayment()));
			if(entity != null) {
				return entity;
			}
			entity =  (CashPayment) context.findEntityByEntityManager(CashPayment.class, in.getPayment().getId());
			if(entity == null){
				entity = (CashPayment) mapper.createEntity();
				mapper.mapToEntity(in.getPayment(), entity, context);
				return entity;
			}
			
			context.register(mapper.createEntityHash(in.getPayment()), entity);
			return entity;
		} else {
			return null;
		}
	}
	
	
	protected String toDto_reference(CashPaymentExtData in, MappingContext context){
		return in.getReference();
	}
	
	
	protected String toEntity_reference(CashPaymentExtDataDto in, CashPaymentExtData parentEntity, MappingContext context) {
		return in.getReference();
	}
	
	
	/**
	 * The DTO key pairs the CashPaymentExtDataDto class with the entity passed in mapToDTO,
	 * matching lookups by other mappers that reference this record.
	 */
	@Override
	public String createDtoHash(Object in) {		
		return HashUtil.createObjectWithIdHash(CashPaymentExtDataDto.class, in);
	}
	
	/**
	 * The entity key pairs the CashPaymentExtData class with the passed DTO, which is the key
	 * mapToEntity registers under.
	 */
	@Override
	public String createEntityHash(Object in) {		
		return HashUtil.createObjectWithIdHash(CashPaymentExtData.class, in);
	}		
}
