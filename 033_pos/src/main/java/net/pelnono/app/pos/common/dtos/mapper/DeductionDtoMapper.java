/*
 * Maps a deduction between entity and DTO. Beyond the base UUID fields, mapToDTO copies only
 * paymentid, while mapToEntity also attaches the voucher the deduction refers to. Both directions
 * register the target in the shared MappingContext before copying, so nested mappings can find it.
 * The voucher is set only when the DTO marks it resolved, and toEntity_voucher prefers a voucher
 * already in the context or the entity manager over mapping a new one.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.DeductionDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.entities.Deduction;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DeductionDtoMapper<DTO extends DeductionDto, ENTITY extends Deduction> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Deduction createEntity() {
		return new Deduction();
	}

	@Override
	public DeductionDto createDto() {
		return new DeductionDto();
	}

	@Override
	public void mapToDTO(DeductionDto dto, Deduction in, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		super.mapToDTO(dto, in, context);
		dto.setPaymentid(toDto_paymentid(in, context));
	}

	@Override
	public void mapToEntity(DeductionDto in, Deduction entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registration comes before the voucher is resolved, so a lookup of this deduction's
		// entity hash during voucher mapping returns this entity.
		in.initialize(entity);
		context.register(createEntityHash(in), entity);
		context.registerMappingRoot(createEntityHash(in), in);
		super.mapToEntity(in, entity, context);
		// If the flag is not set, the entity keeps its current voucher. If it is set, a null
		// voucher on the DTO clears the entity's voucher.
		if(in.is$$voucherResolved()) { 
			entity.setVoucher(toEntity_voucher(in, entity, context));
		}
		entity.setPaymentid(toEntity_paymentid(in, entity, context));
	}

	/**
	 * The lookup order is context hash, then entity manager by id, then a new entity from the
	 * voucher mapper. A voucher found in the entity manager is registered, so a second deduction
	 * naming it in the same context receives the same instance.
	 */
	protected Voucher toEntity_voucher(DeductionDto in, Deduction parentEntity, MappingContext context) {
		if(in.getVoucher() != null) {
			// get the mapper for mapping VoucherDto to Voucher
			IMapper<VoucherDto, Voucher> mapper = getToEntityMapper(
				in.getVoucher().getClass(), 
				Voucher.class
			);

			// A missing mapper for the voucher DTO's runtime class stops the mapping with an
			// exception.
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");

			Voucher entity = null;

			// get the entity from the context, if handled there...
			entity = context.get(mapper.createEntityHash(in.getVoucher()));
					
			if (entity != null) { return entity; } 

			// or find it in the entity manager...
			entity = context.findEntityByEntityManager(Voucher.class, in.getVoucher().getId());

			if (entity != null) { 
			
				// remember that for the next referer
				context.register(mapper.createEntityHash(in.getVoucher()), entity);
				return entity; 
			} 
		
			// or create (and register) it from scratch
			
			entity = mapper.createEntity();
			// The new voucher is mapped with the same context, so anything it reaches shares the
			// registrations made so far.
			mapper.mapToEntity(in.getVoucher(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_paymentid(Deduction in, MappingContext context){
		return in.getPaymentid();
	}
	protected String toEntity_paymentid(DeductionDto in, Deduction parentEntity, MappingContext context){
		return in.getPaymentid();
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DeductionDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Deduction.class, in);
	}
}
