/*
 * Copies a product price record between its persistent entity form and its DTO form, field by
 * field, inside a shared MappingContext. mapToDTO and mapToEntity each reject a null context,
 * register the target object in the context, and then call one toDto_ or toEntity_ helper per
 * field. Most helpers return the source getter's value unchanged. The change type crosses between
 * the DTO and entity enums by constant name. The head entry is mapped only toward the entity,
 * using a nested mapper obtained from the bound IMapperAccess, so bindMapperAccess must run before
 * that path is reached.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductPriceDtoMapper<DTO extends BID_ProductPriceDto, ENTITY extends BID_ProductPrice> implements IMapper<DTO, ENTITY> {

	/**
	 * Source of mappers for related types. It is set by bindMapperAccess and cleared by
	 * unbindMapperAccess, and it is null until bound, so both getTo...Mapper methods throw
	 * NullPointerException while it is unset.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(java.lang.Class<D> dtoClass, java.lang.Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Called by toEntity_headEntry with the runtime class of the nested DTO, so a DTO subclass can
	 * resolve to a different mapper than OSInterchangeHeadDto itself would.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(java.lang.Class<D> dtoClass, java.lang.Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is not read: any unbind clears the field, even when it passes a different
	 * access object from the one bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_ProductPriceDtoMapper() {
	}

	@Override
	public BID_ProductPrice createEntity() {
		return new BID_ProductPrice();
	}
	
	@Override
	public BID_ProductPriceDto createDto() {
		return new BID_ProductPriceDto();
	}

	/**
	 * Fills dto from entity. The context check comes first, so a null context throws before dto or
	 * entity is touched.
	 */
	@Override
	public void mapToDTO(BID_ProductPriceDto dto, BID_ProductPrice entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// dto.initialize(entity) runs before any setter. The registration key is built from the
		// entity, so a later lookup in this context with that hash yields this dto.
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// Fields are copied in a fixed order. No head-entry step exists in this direction, so the
		// dto's head entry is never set by this method.
		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setChangeType(toDto_changeType(entity, context));

		dto.setCpc(toDto_cpc(entity, context));

		dto.setConditionCode(toDto_conditionCode(entity, context));

		dto.setCountryCode(toDto_countryCode(entity, context));

		dto.setCurrencyCode(toDto_currencyCode(entity, context));

		dto.setPriceUnitValue(toDto_priceUnitValue(entity, context));

		dto.setPriceUnitCode(toDto_priceUnitCode(entity, context));

		dto.setValidFromDate(toDto_validFromDate(entity, context));

		dto.setValidFromTime(toDto_validFromTime(entity, context));

		dto.setValidToDate(toDto_validToDate(entity, context));

		dto.setValidToTime(toDto_validToTime(entity, context));

		dto.setPrice(toDto_price(entity, context));
	}

	/**
	 * Fills entity from dto, the reverse of mapToDTO. The head entry is the one reference here
	 * that needs a nested mapper.
	 */
	@Override
	public void mapToEntity(BID_ProductPriceDto dto, BID_ProductPrice entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered under the dto's hash before any field is set. A nested lookup
		// for that hash during this call, such as the context.get check in toEntity_headEntry,
		// therefore finds this entity instead of building a second one. registerMappingRoot
		// records the dto under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));

		entity.setVersion(toEntity_version(dto, entity, context));

		entity.setCreationDate(toEntity_creationDate(dto, entity, context));

		entity.setCreationTime(toEntity_creationTime(dto, entity, context));

		entity.setSeq(toEntity_seq(dto, entity, context));

		entity.setCcid(toEntity_ccid(dto, entity, context));

		entity.setProcessed(toEntity_processed(dto, entity, context));

		entity.setChangeType(toEntity_changeType(dto, entity, context));

		// The head entry is replaced only when the dto reports it as resolved. Otherwise the
		// entity keeps the head entry it already has, and it is not cleared to null.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		entity.setCpc(toEntity_cpc(dto, entity, context));

		entity.setConditionCode(toEntity_conditionCode(dto, entity, context));

		entity.setCountryCode(toEntity_countryCode(dto, entity, context));

		entity.setCurrencyCode(toEntity_currencyCode(dto, entity, context));

		entity.setPriceUnitValue(toEntity_priceUnitValue(dto, entity, context));

		entity.setPriceUnitCode(toEntity_priceUnitCode(dto, entity, context));

		entity.setValidFromDate(toEntity_validFromDate(dto, entity, context));

		entity.setValidFromTime(toEntity_validFromTime(dto, entity, context));

		entity.setValidToDate(toEntity_validToDate(dto, entity, context));

		entity.setValidToTime(toEntity_validToTime(dto, entity, context));

		entity.setPrice(toEntity_price(dto, entity, context));
	}

	/**
	 * Each plain-field helper below returns the source getter's value unchanged, and the context
	 * and parentEntity arguments are not read. The helpers are protected, so a subclass can
	 * override one field's conversion without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_id(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getId();
		return result;

	}

	protected String toEntity_id(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getId();
		return result;

	}

	protected int toDto_version(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getVersion();
		return result;

	}

	protected int toEntity_version(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getVersion();
		return result;

	}

	protected Date toDto_creationDate(
		BID_ProductPrice in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;

	}

	protected Date toEntity_creationDate(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		Date result = in.getCreationDate();
		return result;

	}

	protected int toDto_creationTime(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getCreationTime();
		return result;

	}

	protected int toEntity_creationTime(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getCreationTime();
		return result;

	}

	protected int toDto_seq(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getSeq();
		return result;

	}

	protected int toEntity_seq(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getSeq();
		return result;

	}

	protected long toDto_ccid(
		BID_ProductPrice in, MappingContext context) {

		long result = in.getCcid();
		return result;

	}

	protected long toEntity_ccid(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		long result = in.getCcid();
		return result;

	}

	protected boolean toDto_processed(
		BID_ProductPrice in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;

	}

	protected boolean toEntity_processed(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		boolean result = in.getProcessed();
		return result;

	}

	/**
	 * Translates by constant name: an entity constant named X becomes the DTO constant named X.
	 * null stays null, and a name missing from the DTO enum makes valueOf throw
	 * IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(
		BID_ProductPrice in, MappingContext context) {

		EChangeType result = null;
		if(in.getChangeType() != null){
			result = EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	/**
	 * Same name-based translation toward the entity enum. This is the reason for the fully
	 * qualified type, since the imported EChangeType is the DTO one.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
		if(in.getChangeType() != null){
			result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;

	}

	/**
	 * Resolves the dto's head entry to an entity and returns at the first hit. It checks the
	 * context cache keyed by the nested mapper's entity hash, then the entity manager by id, then
	 * builds a fresh entity mapped recursively. It returns null when the dto has no head entry.
	 */
	protected OSInterchangeHead toEntity_headEntry(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		if (in.getHeadEntry() != null) {

			
				
					// avoid cast errors from generated code
					@SuppressWarnings({"unchecked"})
					IMapper<OSInterchangeHeadDto,OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto,OSInterchangeHead>) getToEntityMapper(
							  in.getHeadEntry().getClass(), OSInterchangeHead.class);
								
					// A missing mapper for the head entry's class fails here with
					// IllegalStateException instead of a later NullPointerException.
					if (mapper == null) {
						throw new IllegalStateException("Mapper must not be null!");
					}
					
					OSInterchangeHead entity = null;
					
					// Checked first, so an object already mapped in this context is reused and not
					// loaded or built again. This includes an object registered at the start of an
					// enclosing mapToEntity.
					entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
					if(entity != null) {
						return entity;
					}	
					

					// Looks up the head entry by the dto's id. When found, the entity is
					// registered under the same hash, so later references in this context take the
					// cache path above.
					entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
					if(entity != null) {
						context.register(mapper.createEntityHash(in.getHeadEntry()), entity);	
						return entity;
					}
					
					// Neither source had the head entry, so a new entity is created and filled by
					// the nested mapper's mapToEntity with the same context. No register call is
					// made here.
					entity = (OSInterchangeHead) mapper.createEntity();
					mapper.mapToEntity(in.getHeadEntry(), entity, context);
					return entity;
				
			}
		return null;

	}

	protected String toDto_cpc(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getCpc();
		return result;

	}

	protected String toEntity_cpc(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getCpc();
		return result;

	}

	protected String toDto_conditionCode(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getConditionCode();
		return result;

	}

	protected String toEntity_conditionCode(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getConditionCode();
		return result;

	}

	protected String toDto_countryCode(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getCountryCode();
		return result;

	}

	protected String toEntity_countryCode(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getCountryCode();
		return result;

	}

	protected String toDto_currencyCode(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getCurrencyCode();
		return result;

	}

	protected String toEntity_currencyCode(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getCurrencyCode();
		return result;

	}

	protected int toDto_priceUnitValue(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getPriceUnitValue();
		return result;

	}

	protected int toEntity_priceUnitValue(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getPriceUnitValue();
		return result;

	}

	protected String toDto_priceUnitCode(
		BID_ProductPrice in, MappingContext context) {

		String result = in.getPriceUnitCode();
		return result;

	}

	protected String toEntity_priceUnitCode(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		String result = in.getPriceUnitCode();
		return result;

	}

	protected Date toDto_validFromDate(
		BID_ProductPrice in, MappingContext context) {

		Date result = in.getValidFromDate();
		return result;

	}

	protected Date toEntity_validFromDate(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		Date result = in.getValidFromDate();
		return result;

	}

	protected int toDto_validFromTime(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getValidFromTime();
		return result;

	}

	protected int toEntity_validFromTime(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getValidFromTime();
		return result;

	}

	protected Date toDto_validToDate(
		BID_ProductPrice in, MappingContext context) {

		Date result = in.getValidToDate();
		return result;

	}

	protected Date toEntity_validToDate(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		Date result = in.getValidToDate();
		return result;

	}

	protected int toDto_validToTime(
		BID_ProductPrice in, MappingContext context) {

		int result = in.getValidToTime();
		return result;

	}

	protected int toEntity_validToTime(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		int result = in.getValidToTime();
		return result;

	}

	/**
	 * Price is a float on both sides and passes through without rounding or conversion.
	 */
	protected float toDto_price(
		BID_ProductPrice in, MappingContext context) {

		float result = in.getPrice();
		return result;

	}

	protected float toEntity_price(
		BID_ProductPriceDto in, 
		BID_ProductPrice parentEntity, MappingContext context) {
		
		float result = in.getPrice();
		return result;

	}

	/**
	 * Key for DTO registrations, built by HashUtil from BID_ProductPriceDto.class and the passed
	 * object. mapToDTO passes the entity here, not the dto.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductPriceDto.class, in);
	}

	/**
	 * Key for entity registrations, built from BID_ProductPrice.class and the passed object.
	 * mapToEntity passes the dto, and toEntity_headEntry calls the nested mapper's version the
	 * same way to find an already mapped entity.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductPrice.class, in);
	}
}
