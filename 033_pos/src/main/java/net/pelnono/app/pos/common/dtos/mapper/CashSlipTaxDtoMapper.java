/*
 * Converts cash slip tax records between the stored entity and its transfer object, in both
 * directions, through one MappingContext that holds objects already mapped, keyed by hash. Entity
 * to DTO copies only the inherited fields and the four Double values. DTO to entity copies the
 * same values back. It also resolves the slip and sales tax references, but only when the DTO
 * marks each one as resolved. A referenced object is looked up first in the context, then by id
 * through the entity manager, and only then created and filled by the mapper found for its DTO
 * class.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipTax;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashSlipTaxDtoMapper<DTO extends CashSlipTaxDto, ENTITY extends CashSlipTax> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	
	@Override
	public CashSlipTax createEntity() {
		return new CashSlipTax();
	}
		
	@Override
	public CashSlipTaxDto createDto() {
		return new CashSlipTaxDto();
	}
	
	@Override
	public void mapToDTO(CashSlipTaxDto dto, CashSlipTax entity, MappingContext context) {
		
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setTax( toDto_tax(entity, context) );
		dto.setAmount( toDto_amount(entity, context) );
		dto.setRebatebase( toDto_rebatebase(entity, context) );
		dto.setCalcTax( toDto_calcTax(entity, context) );
	}
	
	@Override
	public void mapToEntity(CashSlipTaxDto dto, CashSlipTax entity, MappingContext context) {
			
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// Both registrations happen before any reference is resolved. A nested mapping in this
		// context that asks for this hash therefore gets this entity back instead of creating
		// another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// When the flag is false, the entity keeps the slip it already has. When the flag is true
		// and the DTO's slip is null, toEntity_slip returns null and the entity's slip is cleared.
		if(dto.is$$slipResolved()){
			entity.setSlip(toEntity_slip(dto, entity, context));
		}
		if(dto.is$$salestaxResolved()){
			entity.setSalestax(toEntity_salestax(dto, entity, context));
		}
		entity.setTax( toEntity_tax(dto, entity, context) );
		entity.setAmount( toEntity_amount(dto, entity, context) );
		entity.setRebatebase( toEntity_rebatebase(dto, entity, context) );
		entity.setCalcTax( toEntity_calcTax(dto, entity, context) );
	}
	
	@SuppressWarnings("all")
	protected CashSlip toEntity_slip(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context) {
		if (in.getSlip() != null) {
		    @SuppressWarnings("unchecked")
			IMapper<CashSlipDto, CashSlip> mapper = (IMapper<CashSlipDto, CashSlip>) getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		    CashSlip entity = null;
		    // try to get an existing entity from context
			entity = (CashSlip)context.get(mapper.createEntityHash(in.getSlip()));
			if(entity != null) {
				return entity;
			}
			// try to find the entity using entity manager
			entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity;
			}
			entity = (CashSlip)mapper.createEntity();
		    mapper.mapToEntity(in.getSlip(), entity, context);
	    	return entity;
		}
		return null;
	}
	
	@SuppressWarnings("all")
	protected SalesTax toEntity_salestax(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context) {
		if (in.getSalestax() != null) {
		    @SuppressWarnings("unchecked")
			IMapper<SalesTaxDto, SalesTax> mapper = (IMapper<SalesTaxDto, SalesTax>) getToEntityMapper(in.getSalestax().getClass(), SalesTax.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		    SalesTax entity = null;
		    // try to get an existing entity from context
			entity = (SalesTax)context.get(mapper.createEntityHash(in.getSalestax()));
			if(entity != null) {
				return entity;
			}
			// try to find the entity using entity manager
			entity = (SalesTax)context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSalestax()), entity);
				return entity;
			}
			entity = (SalesTax)mapper.createEntity();
		    mapper.mapToEntity(in.getSalestax(), entity, context);
	    	return entity;
		}
		return null;
	}
	
	
	/**
	 * The Double values pass through unchanged in both directions, null included.
	 */
	protected Double toDto_tax(final CashSlipTax in, final MappingContext context){
		return in.getTax();
	} 
	
	
	protected Double toEntity_tax(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context){
		return in.getTax();
	} 
		
	
	protected Double toDto_amount(final CashSlipTax in, final MappingContext context){
		return in.getAmount();
	} 
	
	
	protected Double toEntity_amount(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context){
		return in.getAmount();
	} 
		
	
	protected Double toDto_rebatebase(final CashSlipTax in, final MappingContext context){
		return in.getRebatebase();
	} 
	
	
	protected Double toEntity_rebatebase(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context){
		return in.getRebatebase();
	} 
		
	
	protected Double toDto_calcTax(final CashSlipTax in, final MappingContext context){
		return in.getCalcTax();
	} 
	
	
	protected Double toEntity_calcTax(final CashSlipTaxDto in, final CashSlipTax parentEntity, final MappingContext context){
		return in.getCalcTax();
	} 
		
	
	@Override
	public String createDtoHash(final Object in) {
		// The key is built with the DTO class even though mapToDTO passes the entity, so the key
		// carries the type being produced.
		return HashUtil.createObjectWithIdHash(CashSlipTaxDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		return HashUtil.createObjectWithIdHash(CashSlipTax.class, in);
	}

}
