/*
 * Converts between CashSlipTax entities and CashSlipTaxDto objects in both directions, on top of
 * the inherited base mapping. Each direction first registers the target in the MappingContext
 * under a hash of the source, then runs the base mapping, then fills the slip and sales tax
 * references and the tax and amount values. References go through mappers looked up by type, which
 * reuse objects already in the context before creating new ones. A null context is rejected with
 * IllegalArgumentException in both directions.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashSlipDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.backoffice.dtos.SalesTaxDto;
import net.pelnono.app.pos.backoffice.entities.CashSlip;
import net.pelnono.app.pos.backoffice.entities.CashSlipTax;
import net.pelnono.app.pos.backoffice.entities.SalesTax;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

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
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the nested mappings means any lookup under this hash made while
		// mapping the slip or sales tax below returns this dto rather than a second one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		dto.setSlip(toDto_slip(entity, context));
		dto.setSalestax(toDto_salestax(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setAmount(toDto_amount(entity, context));
	}
	
	@Override
	public void mapToEntity(CashSlipTaxDto dto, CashSlipTax entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createEntityHash(dto), entity);
		// The dto is also recorded as mapping root under the same key that holds the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setSlip(toEntity_slip(dto, entity, context));
		entity.setSalestax(toEntity_salestax(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
	}
	
	/**
	 * Returns null when the entity has no slip. Otherwise the slip's dto is taken from the context
	 * if present, and re-mapped only in refresh mode; a new dto is built only on a miss.
	 */
	protected CashSlipDto toDto_slip(CashSlipTax in, MappingContext context){
		
		if(in.getSlip() != null){
			// The mapper is chosen by the slip's runtime class, so an entity subclass can get its
			// own mapper; if none is found, an IllegalStateException is thrown.
			final IMapper<CashSlipDto, CashSlip> mapper = getToDtoMapper(CashSlipDto.class, in.getSlip().getClass());
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");
			CashSlipDto dto = null;
			// if the dto is in the context, take it from there
			dto = context.get(mapper.createDtoHash(in.getSlip()));
			if(dto != null){
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getSlip(), context);
				}
				return dto;
			}
			
			// create a new dto in the context
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getSlip(), context);
			context.decreaseLevel();
			
			return dto;
		} else {return null;}
	}
	
	/**
	 * Resolves the slip entity in three steps: the context, then the entity manager by the dto's
	 * id, then a new entity mapped from the dto. Only a managed-entity hit is registered here.
	 */
	protected CashSlip toEntity_slip(CashSlipTaxDto in, CashSlipTax parentEntity, MappingContext context){
		
		if(in.getSlip() != null) {
			final IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");
			CashSlip entity = null;
			
			// if the entity is in the context, take it from there
			entity = context.get(mapper.createEntityHash(in.getSlip()));
			// A context hit is returned as is, so the dto's values are not applied to it again
			// here.
			if(entity != null) return entity;
			
			
			// if the entity is managed, return it.
			entity = (CashSlip) context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity;
			}
			
			// Only this path copies the dto's fields into the slip entity; both earlier hits
			// return the existing entity unchanged.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSlip(), entity, context);
			return entity;
		} else { return null;}
	}
	protected SalesTaxDto toDto_salestax(CashSlipTax in, MappingContext context){
		
		if(in.getSalestax() != null){
			final IMapper<SalesTaxDto, SalesTax> mapper = getToDtoMapper(SalesTaxDto.class, in.getSalestax().getClass());
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");
			SalesTaxDto dto = null;
			// if the dto is in the context, take it from there
			dto = context.get(mapper.createDtoHash(in.getSalestax()));
			if(dto != null){
				if(context.isRefresh()){
					mapper.mapToDTO(dto, in.getSalestax(), context);
				}
				return dto;
			}
			
			// create a new dto in the context
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getSalestax(), context);
			context.decreaseLevel();
			
			return dto;
		} else {return null;}
	}
	
	/**
	 * Follows the same order as toEntity_slip for the sales tax: context first, then the entity
	 * manager by id, then a new mapped entity.
	 */
	protected SalesTax toEntity_salestax(CashSlipTaxDto in, CashSlipTax parentEntity, MappingContext context){
		
		if(in.getSalestax() != null) {
			final IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(in.getSalestax().getClass(), SalesTax.class);
			if(mapper == null) throw new IllegalStateException("Mapper must not be null!");
			SalesTax entity = null;
			
			// if the entity is in the context, take it from there
			entity = context.get(mapper.createEntityHash(in.getSalestax()));
			if(entity != null) return entity;
			
			
			// if the entity is managed, return it.
			entity = (SalesTax) context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getSalestax()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSalestax(), entity, context);
			return entity;
		} else { return null;}
	}
	/**
	 * Tax and amount pass through as boxed Double values, so a null on one side stays null on the
	 * other.
	 */
	protected Double toDto_tax(CashSlipTax in, MappingContext context){
		return in.getTax();
	}
	
	protected Double toEntity_tax(CashSlipTaxDto in, CashSlipTax parentEntity, MappingContext context){
		return in.getTax();
	}
	protected Double toDto_amount(CashSlipTax in, MappingContext context){
		return in.getAmount();
	}
	
	protected Double toEntity_amount(CashSlipTaxDto in, CashSlipTax parentEntity, MappingContext context){
		return in.getAmount();
	}
		
	@Override
	public String createDtoHash(Object in) {
		// mapToDTO passes the entity here, so a dto is keyed by the dto class together with the
		// entity it was built from.
		return HashUtil.createObjectWithIdHash(CashSlipTaxDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the dto here, so an entity is keyed by the entity class together with
		// the dto it is mapped from.
		return HashUtil.createObjectWithIdHash(CashSlipTax.class, in);
	}
}
