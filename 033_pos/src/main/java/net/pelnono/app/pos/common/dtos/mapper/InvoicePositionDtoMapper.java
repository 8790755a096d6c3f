/*
 * Copies an invoice position between its entity and DTO forms in both directions, on top of the
 * state handled by BaseUUIDDtoMapper. Each public mapping method first registers its target object
 * in the shared MappingContext under a class-and-id hash. It then lets the base mapper run and
 * copies the plain fields one at a time through protected toDto_/toEntity_ hooks. Only the entity
 * direction resolves the sales tax and invoice head references, and only when the DTO marks them
 * as resolved. Both mapping methods need a non-null context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.entities.Invoicehead;
import net.pelnono.app.pos.common.entities.InvoicePosition;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic bounds let subclasses of InvoicePositionDto and InvoicePosition reuse this mapper, but
 * both factory methods return the base types.
 */
public class InvoicePositionDtoMapper<DTO extends InvoicePositionDto, ENTITY extends InvoicePosition> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	
	@Override
	public InvoicePosition createEntity() {
		return new InvoicePosition();
	}
	
	@Override
	public InvoicePositionDto createDto() {
		return new InvoicePositionDto();
	}
	
	@Override
	public void mapToDTO(InvoicePositionDto dto, InvoicePosition entity, MappingContext context) {
		// Every registration and reference lookup goes through the context, so a null context is
		// rejected before the DTO is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered under the entity's hash before any field is copied, so later
		// lookups in the same context for this entity get this DTO back.
		context.register(createDtoHash(entity), dto);
		 
		super.mapToDTO(dto, entity, context);
		// Date, discount and posid are set before the block marked as entity state; the order does
		// not matter because each setter only reads the entity.
		dto.setDate(toDto_date(entity, context));
		dto.setDiscount(toDto_discount(entity, context));
		dto.setPosid(toDto_posid(entity, context));
		
		// propagate entity state to dto
		dto.setSku(toDto_sku(entity, context));
		dto.setDescription(toDto_description(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setVatAmount(toDto_vatAmount(entity, context));
		dto.setNetAmount(toDto_netAmount(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setTaxDate(toDto_taxDate(entity, context));
	}
	
	@Override
	public void mapToEntity(InvoicePositionDto dto, InvoicePosition entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered, and the DTO recorded as mapping root under the same key,
		// before the references are resolved, so a lookup with this hash during that resolution
		// returns this entity through context.get.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setDate(toEntity_date(dto, entity, context));
		entity.setDiscount(toEntity_discount(dto, entity, context));
		entity.setPosid(toEntity_posid(dto, entity, context));
		// When the flag is false, the entity keeps its current sales tax. When the flag is true
		// and the DTO holds no sales tax, the entity's sales tax becomes null.
		if (dto.is$$salestaxResolved()) {
			entity.setSalestax(toEntity_salestax(dto, entity, context));
		}
		
		// resolve mappedby attributes
		if (dto.is$$invoiceResolved()) {
			entity.setInvoice(toEntity_invoice(dto, entity, context));
		}
		
		// propagate dto state to entity
		
		entity.setSku(toEntity_sku(dto, entity, context));
		entity.setDescription(toEntity_description(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setVatAmount(toEntity_vatAmount(dto, entity, context));
		entity.setNetAmount(toEntity_netAmount(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		entity.setTaxDate(toEntity_taxDate(dto, entity, context));
		
	}
	
	// Mapping invoice
	protected Invoicehead toEntity_invoice(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context) {
		// Finds the invoice head in three steps: the entity already registered in this context
		// under the head's hash, then the stored one found by id through the entity manager, and
		// only if both miss, a new entity mapped from the DTO. A null head on the DTO yields null.
		if ( in.getInvoice() != null ) {
			// The mapper is chosen by the runtime class of the head DTO, so a subclass is mapped
			// by its own registered mapper; if no mapper is registered, an IllegalStateException
			// is thrown.
			IMapper<InvoiceheadDto, Invoicehead> mapper = getToEntityMapper(in.getInvoice().getClass(), Invoicehead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Invoicehead entity = null;
			
			// find mapped entity
			entity = (Invoicehead) context.get(mapper.createEntityHash(in.getInvoice()));
			if(entity != null) {
				return entity;
			}
			
			// find by id and register in context
			entity = (Invoicehead) context.findEntityByEntityManager(Invoicehead.class, in.getInvoice().getId());
			if (entity != null) {
				// The head found by id is registered so that a second position pointing at the
				// same head in this context stops at the first step.
				context.register(mapper.createEntityHash(in.getInvoice()), entity);
				return entity;
			}
			
			// create and map entity
			entity = (Invoicehead) mapper.createEntity();
			mapper.mapToEntity(in.getInvoice(), entity, context);
			return entity;
		}
		return null;
	}
	
	
	/**
	 * Each toDto_/toEntity_ pair passes its value through unchanged; overriding one hook changes
	 * how a single field converts without touching the mapping methods.
	 */
	protected String toDto_sku(InvoicePosition in, MappingContext context){
		return in.getSku();
	}
	
	
	
	protected String toEntity_sku(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getSku();
	}
	
	protected String toDto_description(InvoicePosition in, MappingContext context){
		return in.getDescription();
	}
	
	
	
	protected String toEntity_description(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getDescription();
	}
	
	protected double toDto_quantity(InvoicePosition in, MappingContext context){
		return in.getQuantity();
	}
	
	
	
	protected double toEntity_quantity(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getQuantity();
	}
	
	protected Double toDto_vatAmount(InvoicePosition in, MappingContext context){
		return in.getVatAmount();
	}
	
	
	
	protected Double toEntity_vatAmount(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getVatAmount();
	}
	
	protected Double toDto_netAmount(InvoicePosition in, MappingContext context){
		return in.getNetAmount();
	}
	
	
	
	protected Double toEntity_netAmount(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getNetAmount();
	}
	
	protected Double toDto_amount(InvoicePosition in, MappingContext context){
		return in.getAmount();
	}
	
	
	
	protected Double toEntity_amount(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getAmount();
	}
	
	protected double toDto_tax(InvoicePosition in, MappingContext context){
		return in.getTax();
	}
	
	
	
	protected double toEntity_tax(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getTax();
	}
	
	protected String toDto_taxDate(InvoicePosition in, MappingContext context){
		return in.getTaxDate();
	}
	
	
	
	protected String toEntity_taxDate(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context){
		return  in.getTaxDate();
	}
	
	
	protected String toDto_date(InvoicePosition in, MappingContext context) {
		return in.getDate();
	}

	protected String toEntity_date(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context) {
		return in.getDate();
	}

	protected Double toDto_discount(InvoicePosition in, MappingContext context) {
		return in.getDiscount();
	}

	protected Double toEntity_discount(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context) {
		return in.getDiscount();
	}

	protected String toDto_posid(InvoicePosition in, MappingContext context) {
		return in.getPosid();
	}

	protected String toEntity_posid(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context) {
		return in.getPosid();
	}

	/**
	 * Resolves the sales tax in the same order as the invoice head: the context, then the entity
	 * manager by id, then a new entity. For example, two positions whose DTOs carry the same sales
	 * tax id in one context get the same SalesTax instance once the first lookup has registered
	 * it.
	 */
	protected SalesTax toEntity_salestax(InvoicePositionDto in, InvoicePosition parentEntity, MappingContext context) {
		if (in.getSalestax() != null) {
			IMapper<SalesTaxDto, SalesTax> mapper = getToEntityMapper(in.getSalestax().getClass(), SalesTax.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			SalesTax entity = (SalesTax) context.get(mapper.createEntityHash(in.getSalestax()));
			if (entity != null) {
				return entity;
			}
			entity = (SalesTax) context.findEntityByEntityManager(SalesTax.class, in.getSalestax().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getSalestax()), entity);
				return entity;
			}
			entity = (SalesTax) mapper.createEntity();
			mapper.mapToEntity(in.getSalestax(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Differs from createEntityHash only in the class passed, which keeps DTO registrations
		// and entity registrations for the same id under separate keys.
		return HashUtil.createObjectWithIdHash(InvoicePositionDto.class,  in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(InvoicePosition.class,  in);
	}
}
