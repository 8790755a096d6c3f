/*
 * Copies an XRechnung cash discount, made of a percent, a number of days and bookkeeping fields,
 * between its entity and its DTO inside a shared MappingContext. Each direction needs a non-null
 * context and registers its target there before copying fields one by one through protected
 * helpers. Only the entity direction sets the parent BID_XRechnung, and only when the DTO marks
 * that reference as resolved. The invoice is found in the context, then through the entity
 * manager, or else built by the mapper that the bound IMapperAccess returns for the invoice DTO's
 * class.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungCashDiscountDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungCashDiscountDtoMapper<DTO extends BID_XRechnungCashDiscountDto, ENTITY extends BID_XRechnungCashDiscount>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Holds the mapper registry between bind and unbind; the lookups below throw
	 * NullPointerException when it is unset.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field regardless of which instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_XRechnungCashDiscount createEntity() {
		return new BID_XRechnungCashDiscount();
	}

	public BID_XRechnungCashDiscountDto createDto() {
		return new BID_XRechnungCashDiscountDto();
	}

	/**
	 * Fills the DTO's fields from the entity; the invoice reference is not copied in this
	 * direction.
	 */
	public void mapToDTO(BID_XRechnungCashDiscountDto dto, BID_XRechnungCashDiscount entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			dto.initialize(entity);
		// The DTO is registered under a key taken from the entity before its fields are filled.
		context.register(createDtoHash(entity), dto);

		dto.setId(this.toDto_id(entity, context));
		dto.setVersion(this.toDto_version(entity, context));
		dto.setCreationDate(this.toDto_creationDate(entity, context));
		dto.setCreationTime(this.toDto_creationTime(entity, context));
		dto.setSeq(this.toDto_seq(entity, context));
		dto.setCcid(this.toDto_ccid(entity, context));
		dto.setProcessed(this.toDto_processed(entity, context));
		dto.setPercent(this.toDto_percent(entity, context));
		dto.setDays(this.toDto_days(entity, context));
}

	/**
	 * Fills the entity from the DTO; pass the same context to nested mappings so that shared
	 * invoices are not created twice.
	 */
	public void mapToEntity(BID_XRechnungCashDiscountDto dto, BID_XRechnungCashDiscount entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
			dto.initialize(entity);
		// The same DTO-derived key is used both for the entity and for the DTO as mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(this.toEntity_id(dto, entity, context));
		entity.setVersion(this.toEntity_version(dto, entity, context));
		entity.setCreationDate(this.toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(this.toEntity_creationTime(dto, entity, context));
		entity.setSeq(this.toEntity_seq(dto, entity, context));
		entity.setCcid(this.toEntity_ccid(dto, entity, context));
		entity.setProcessed(this.toEntity_processed(dto, entity, context));
		entity.setPercent(this.toEntity_percent(dto, entity, context));
		entity.setDays(this.toEntity_days(dto, entity, context));
		// An unresolved reference leaves the entity's current invoice untouched; a resolved null
		// reference clears it.
		if(dto.is$$xRechnungResolved()) {
			entity.setXRechnung(this.toEntity_xRechnung(dto, entity, context));
		}

}


	/**
	 * The helpers below pass values through unchanged; parentEntity and context exist only so that
	 * overrides can use them.
	 */
	protected String toDto_id(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getId();
	}


	protected int toDto_version(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getVersion();
	}


	protected Date toDto_creationDate(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getCreationDate();
	}


	protected int toDto_creationTime(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getCreationTime();
	}


	protected int toDto_seq(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getSeq();
	}

	protected int toEntity_seq(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getSeq();
	}


	protected long toDto_ccid(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getCcid();
	}


	protected boolean toDto_processed(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getProcessed();
	}


	protected BigDecimal toDto_percent(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getPercent();
	}

	protected BigDecimal toEntity_percent(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getPercent();
	}


	/**
	 * days is a primitive int, so it is copied as a value.
	 */
	protected int toDto_days(BID_XRechnungCashDiscount in, MappingContext context){
		return in.getDays();
	}

	protected int toEntity_days(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context){
		return in.getDays();
	}



	/**
	 * Returns the invoice from the context cache first, then from the entity manager by id, and
	 * only then creates and maps a new one. It returns null when the DTO has no invoice.
	 */
	@SuppressWarnings("unchecked")
	protected BID_XRechnung toEntity_xRechnung(BID_XRechnungCashDiscountDto in, BID_XRechnungCashDiscount parentEntity, MappingContext context) {
		if(in.getXRechnung() != null) {
   		    // The mapper is chosen by the runtime class of the invoice DTO, not by the declared
   		    // BID_XRechnungDto type.
   		    IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_XRechnung entity = null;
			entity = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}
			entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if (entity != null) {
				// Registering the stored entity makes later lookups in this context return the
				// same instance.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
			entity = (BID_XRechnung) mapper.createEntity();
			// The invoice mapper fills the new entity with the same context.
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}
		return null;
	}



	/**
	 * The hash key is qualified by the DTO class, while createEntityHash qualifies it by the
	 * entity class.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungCashDiscountDto.class, in);
	}
	
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_XRechnungCashDiscount.class, in);
	}

}
