/*
 * Converts between Deduction entities and DeductionDto objects in both directions, copying the
 * payment id and resolving the linked voucher through the mapper registered for its class. Each
 * direction rejects a null context, then registers the target object in the shared MappingContext
 * under a type-and-id hash before mapping any field. A nested mapper that reaches this deduction
 * again therefore gets the registered instance instead of building a new one.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.DeductionDto;
import net.pelnono.app.pos.backoffice.dtos.VoucherDto;
import net.pelnono.app.pos.backoffice.entities.Deduction;
import net.pelnono.app.pos.backoffice.entities.Voucher;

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
	public void mapToDTO(DeductionDto dto, Deduction entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        // Registered before any field is copied, so a voucher mapper that refers back to this
        // deduction finds this same dto in the context.
        context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setVoucher(toDto_voucher(entity, context));
		dto.setPaymentid(toDto_paymentid(entity, context));
	}

	@Override
	public void mapToEntity(DeductionDto dto, Deduction entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        context.register(createEntityHash(dto), entity);
        // Both calls key on createEntityHash of the dto, which combines Deduction.class with the
        // dto, so the entity and the mapping root share one key.
        context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setVoucher(toEntity_voucher(dto, entity, context));
		entity.setPaymentid(toEntity_paymentid(dto, entity, context));
	}

	protected VoucherDto toDto_voucher(Deduction in, MappingContext context){

		if(in.getVoucher() != null) {
			// The mapper is chosen by the voucher's runtime class, so a Voucher subclass gets
			// whatever mapper is registered for that subclass.
			IMapper<VoucherDto, Voucher> mapper = getToDtoMapper(VoucherDto.class, in.getVoucher().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			VoucherDto dto = null;

			// A dto already built in this run is reused; with refresh on it is mapped again from
			// the entity, otherwise it is returned as is.
			dto = (VoucherDto) context.get(mapper.createDtoHash(in.getVoucher()));
			if(dto != null ) {
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getVoucher(), context);
				}
				return dto;
			}
			// The level is raised only around building a fresh nested dto and lowered right after,
			// so it tracks the nesting depth of new mappings.
			context.increaseLevel();
			dto = (VoucherDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getVoucher(), context);
			context.decreaseLevel();
		    return dto;
		}
		
		return null;
	}

	protected Voucher toEntity_voucher(DeductionDto in, Deduction parentEntity, MappingContext context){

		if(in.getVoucher() != null) {
			IMapper<VoucherDto, Voucher> mapper = getToEntityMapper(in.getVoucher().getClass(), Voucher.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Voucher entity = null;

			// Lookup order is the context cache, then the entity manager by the dto's id, then a
			// new Voucher filled by the voucher mapper.
			entity = (Voucher)context.get(mapper.createEntityHash(in.getVoucher()));
			if(entity != null) {
				return entity;
			}

			// A stored voucher is cached under the hash and returned as loaded, without the dto's
			// voucher fields copied onto it.
			entity = (Voucher) context.findEntityByEntityManager(Voucher.class, in.getVoucher().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getVoucher()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			mapper.mapToEntity(in.getVoucher(), entity, context);
			return entity;
		}
		
		return null;
	}

	protected String toDto_paymentid(Deduction in, MappingContext context){

		return 	in.getPaymentid();
	}

	protected String toEntity_paymentid(DeductionDto in, Deduction parentEntity, MappingContext context){

		return 	in.getPaymentid();
	}

	/**
	* A DTO should always have an hash based on its id and type for caching purpose.
	* The hash is an string that is unique across all DTO and Entity classes.
	*/
    @Override
    public String createDtoHash(Object in){
        return HashUtil.createObjectWithIdHash(DeductionDto.class, in);
    } 
    
	/**
	* Hashes are used for caching, so that object identity persists also for not yet persisted objects of the same persistent class.
	*/
    @Override
    public String createEntityHash(Object in){
        return HashUtil.createObjectWithIdHash(Deduction.class, in);
    }

}
