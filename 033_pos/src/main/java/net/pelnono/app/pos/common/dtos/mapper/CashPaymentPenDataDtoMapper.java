/*
 * Copies the pen sample values rdy, sw, pressure, x and y between a CashPaymentPenData entity and
 * its DTO in either direction. When mapping to the entity, it also resolves the payment reference.
 * Each direction first registers its target object in the MappingContext under a hash, and only
 * then lets the superclass map inherited fields and copies the local ones. A payment is looked up
 * in the context first, then through the entity manager by id, and is created through the mapper
 * for the DTO's runtime class only when both lookups miss.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentPenDataDto;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentPenData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CashPaymentPenDataDtoMapper<DTO extends CashPaymentPenDataDto, ENTITY extends CashPaymentPenData> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashPaymentPenData createEntity() {
		return new CashPaymentPenData();
	}
			
	@Override
	public CashPaymentPenDataDto createDto() {
		return new CashPaymentPenDataDto();
	}
	
	@Override
	public void mapToDTO(CashPaymentPenDataDto dto, CashPaymentPenData in, MappingContext context) {
	    // Every later step registers in or reads from the context, so a missing context is
	    // rejected before the DTO is touched.
	    if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The DTO is registered under a hash of the entity before the superclass and field copies
		// run, so it can already be found in the context while the rest of the mapping proceeds.
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
				dto.setRdy(toDto_rdy(in, context));
				dto.setSw(toDto_sw(in, context));
				dto.setPressure(toDto_pressure(in, context));
				dto.setX(toDto_x(in, context));
				dto.setY(toDto_y(in, context));
			}
	
	@Override
	public void mapToEntity(CashPaymentPenDataDto dto, CashPaymentPenData in, MappingContext context) {
	
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createEntityHash(dto), in);
		// The same entity hash is recorded twice: once pointing at the entity as a registered
		// object, and once pointing at the DTO as the mapping root.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
					in.setRdy(toEntity_rdy(dto, in, context));
				in.setSw(toEntity_sw(dto, in, context));
				in.setPressure(toEntity_pressure(dto, in, context));
				in.setX(toEntity_x(dto, in, context));
				in.setY(toEntity_y(dto, in, context));
		
		// The payment is written only when the DTO flags it as resolved; otherwise the entity
		// keeps whatever payment it already has.
		if (dto.is$$paymentResolved()){
			in.setPayment(toEntity_payment(dto, in, context));
		}
	}
	
	protected int toDto_rdy(CashPaymentPenData in, MappingContext context){
		return in.getRdy();
	}
	
	protected int toEntity_rdy(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context){
		return in.getRdy();
	}
	
	protected int toDto_sw(CashPaymentPenData in, MappingContext context){
		return in.getSw();
	}
	
	protected int toEntity_sw(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context){
		return in.getSw();
	}
	
	protected int toDto_pressure(CashPaymentPenData in, MappingContext context){
		return in.getPressure();
	}
	
	protected int toEntity_pressure(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context){
		return in.getPressure();
	}
	
	protected int toDto_x(CashPaymentPenData in, MappingContext context){
		return in.getX();
	}
	
	protected int toEntity_x(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context){
		return in.getX();
	}
	
	protected int toDto_y(CashPaymentPenData in, MappingContext context){
		return in.getY();
	}
	
	protected int toEntity_y(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context){
		return in.getY();
	}
	
	/**
	 * Returns the entity for the DTO's payment, reusing an instance wherever possible: first from
	 * the context, then from the entity manager, and only then a newly created one.
	 */
	protected CashPayment toEntity_payment(CashPaymentPenDataDto in, CashPaymentPenData parentEntity, MappingContext context) {
		if (in.getPayment() != null) {
			// The mapper is chosen by the payment DTO's runtime class, so a subclass of
			// CashPaymentDto gets its own mapper if one is registered.
			IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(
					in.getPayment().getClass(), CashPayment.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPayment entity = null;
			entity = (CashPayment) context
	                   .get(mapper.createEntityHash(in.getPayment()));
			if (entity != null) {
				return entity;
			}
			// On a cache miss, the entity is fetched by the payment DTO's id, then registered so
			// that later lookups with the same hash in this context return the same instance.
			entity = (CashPayment) context.findEntityByEntityManager(CashPayment.class,
					in.getPayment().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPayment()), entity);
				return entity;
			}
			
			// If neither lookup finds an entity, a new one is created and filled from the payment
			// DTO by that DTO's mapper.
			entity = (CashPayment) mapper.createEntity();
			mapper.mapToEntity(in.getPayment(), entity, context);
			return entity;
		} else {
			// A null payment in a resolved DTO yields null, which clears the entity's payment.
			return null;
		}
	}
	

	@Override
	public String createDtoHash(Object in) {
		// The key type is the DTO class, while createEntityHash uses the entity class, so the two
		// kinds of registration stay apart even for the same object.
		return HashUtil.createObjectWithIdHash(CashPaymentPenDataDto.class, in);
	}

	@Override
	public String createEntityHash(Object dto) {
		return HashUtil.createObjectWithIdHash(CashPaymentPenData.class, dto);
	}
}
