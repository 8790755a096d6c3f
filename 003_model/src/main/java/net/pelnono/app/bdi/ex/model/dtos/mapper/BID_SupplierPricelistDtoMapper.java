/*
 * Copies a supplier pricelist's fields both ways between its persistence entity and its DTO,
 * within a caller-supplied MappingContext that records mapped objects under hash keys so they can
 * be reused. mapToDTO and mapToEntity each reject a null context, call dto.initialize(entity),
 * register their target in the context, and then copy every field through its own protected
 * toDto_/toEntity_ hook, which a subclass can override. The change type is converted by constant
 * name between the DTO and entity enum types. The head entry is mapped only toward the entity, and
 * only when the DTO marks it resolved. It goes through a mapper looked up via the IMapperAccess
 * set by bindMapperAccess, so that binding must be in place before such a DTO is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters narrow the IMapper contract, but the mapping methods themselves take and
 * return the concrete pricelist DTO and entity types.
 */
public class BID_SupplierPricelistDtoMapper<DTO extends BID_SupplierPricelistDto, ENTITY extends BID_SupplierPricelist> implements IMapper<DTO, ENTITY> {

	 /**
	  * This is null until bindMapperAccess runs and again after unbindMapperAccess; the mapper
	  * lookups below dereference it, so they throw NullPointerException while it is unset.
	  */
	 private IMapperAccess mapperAccess;

	 /**
	  * Delegates the lookup of a DTO-to-entity-direction mapper for the given class pair to the
	  * bound mapper access.
	  */
	 protected <D,E> IMapper<D,E> getToDtoMapper(Class<D> dtoClass,Class<E> entityClass){
	 	return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	 }
	 
	 /**
	  * Delegates to the bound mapper access; toEntity_headEntry uses it to find the mapper for the
	  * nested head entry.
	  */
	 protected <D,E> IMapper<D,E> getToEntityMapper(Class<D> dtoClass,Class<E> entityClass){
	 	return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	 }
	 
	 protected void bindMapperAccess(IMapperAccess mapperAccess) {
	 	this.mapperAccess = mapperAccess;
	 }
	 
	 /**
	  * The argument is ignored: the field is cleared whatever instance is passed in.
	  */
	 protected void unbindMapperAccess(IMapperAccess mapperAccess) {
	 	this.mapperAccess = null;
	 }

	  @Override
	public BID_SupplierPricelist createEntity() {
		return new BID_SupplierPricelist();
	}
	
	@Override
	public BID_SupplierPricelistDto createDto() {
		return new BID_SupplierPricelistDto();
	}
	
	@Override
	public void mapToDTO(BID_SupplierPricelistDto dto, BID_SupplierPricelist entity, MappingContext context) {

		// Fails before anything on the DTO is touched, so a missing context never leaves a
		// half-filled DTO.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
	    	// initialize runs before any setter, so the field copies below overwrite whatever
	    	// state it sets up.
	    	dto.initialize(entity);
		// The key combines the DTO class with the entity passed in, not the DTO, so a later lookup
		// must hash the entity in the same way to find this DTO.
		context.register(createDtoHash(entity), dto);
		
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setSupplierId(toDto_supplierId(entity, context));
		dto.setPricelistCode(toDto_pricelistCode(entity, context));
		dto.setCountryCode(toDto_countryCode(entity, context));
		dto.setCurrencyCode(toDto_currencyCode(entity, context));
		dto.setPricelistDescription(toDto_pricelistDescription(entity, context));
		dto.setValidFromDate(toDto_validFromDate(entity, context));
		dto.setValidFromTime(toDto_validFromTime(entity, context));
		dto.setValidToDate(toDto_validToDate(entity, context));
		dto.setValidToTime(toDto_validToTime(entity, context));
		dto.setCrpricelistFlag(toDto_crpricelistFlag(entity, context));
		dto.setCustomerSpecificFlag(toDto_customerSpecificFlag(entity, context));
		dto.setPublishingFromDate(toDto_publishingFromDate(entity, context));
		dto.setPublishingFromTime(toDto_publishingFromTime(entity, context));
		dto.setPublishingToDate(toDto_publishingToDate(entity, context));
		dto.setPublishingToTime(toDto_publishingToTime(entity, context));
		dto.setOnlineFromDate(toDto_onlineFromDate(entity, context));
		dto.setOnlineFromTime(toDto_onlineFromTime(entity, context));
		dto.setOnlineToDate(toDto_onlineToDate(entity, context));
		dto.setOnlineToTime(toDto_onlineToTime(entity, context));
		dto.setPromotionalPriceFromDate(toDto_promotionalPriceFromDate(entity, context));
		dto.setPromotionalPriceFromTime(toDto_promotionalPriceFromTime(entity, context));
		dto.setPromotionalPriceToDate(toDto_promotionalPriceToDate(entity, context));
		dto.setPromotionalPriceToTime(toDto_promotionalPriceToTime(entity, context));
		dto.setOrderableFlag(toDto_orderableFlag(entity, context));
	}

	@Override
	public void mapToEntity(BID_SupplierPricelistDto dto, BID_SupplierPricelist entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
	    	dto.initialize(entity);
		// Both registrations use the same key, built from the entity class and the DTO;
		// toEntity_headEntry builds its lookup key the same way through the nested mapper's
		// createEntityHash.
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
		// When the DTO does not report its head entry as resolved, the entity's current head entry
		// is kept unchanged, rather than being overwritten with null.
		if(dto.is$$headEntryResolved()){
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		entity.setSupplierId(toEntity_supplierId(dto, entity, context));
		entity.setPricelistCode(toEntity_pricelistCode(dto, entity, context));
		entity.setCountryCode(toEntity_countryCode(dto, entity, context));
		entity.setCurrencyCode(toEntity_currencyCode(dto, entity, context));
		entity.setPricelistDescription(toEntity_pricelistDescription(dto, entity, context));
		entity.setValidFromDate(toEntity_validFromDate(dto, entity, context));
		entity.setValidFromTime(toEntity_validFromTime(dto, entity, context));
		entity.setValidToDate(toEntity_validToDate(dto, entity, context));
		entity.setValidToTime(toEntity_validToTime(dto, entity, context));
		entity.setCrpricelistFlag(toEntity_crpricelistFlag(dto, entity, context));
		entity.setCustomerSpecificFlag(toEntity_customerSpecificFlag(dto, entity, context));
		entity.setPublishingFromDate(toEntity_publishingFromDate(dto, entity, context));
		entity.setPublishingFromTime(toEntity_publishingFromTime(dto, entity, context));
		entity.setPublishingToDate(toEntity_publishingToDate(dto, entity, context));
		entity.setPublishingToTime(toEntity_publishingToTime(dto, entity, context));
		entity.setOnlineFromDate(toEntity_onlineFromDate(dto, entity, context));
		entity.setOnlineFromTime(toEntity_onlineFromTime(dto, entity, context));
		entity.setOnlineToDate(toEntity_onlineToDate(dto, entity, context));
		entity.setOnlineToTime(toEntity_onlineToTime(dto, entity, context));
		entity.setPromotionalPriceFromDate(toEntity_promotionalPriceFromDate(dto, entity, context));
		entity.setPromotionalPriceFromTime(toEntity_promotionalPriceFromTime(dto, entity, context));
		entity.setPromotionalPriceToDate(toEntity_promotionalPriceToDate(dto, entity, context));
		entity.setPromotionalPriceToTime(toEntity_promotionalPriceToTime(dto, entity, context));
		entity.setOrderableFlag(toEntity_orderableFlag(dto, entity, context));
	}

	/**
	 * The id is copied unchanged in both directions, so mapping never assigns a new id.
	 */
	protected String toDto_id(BID_SupplierPricelist in, MappingContext context){

		return in.getId();
	}

	protected String toEntity_id(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getId(); 
	}
	/**
	 * Version is a primitive int, so it can never be null here; the value from the DTO overwrites
	 * the entity's version as is.
	 */
	protected int toDto_version(BID_SupplierPricelist in, MappingContext context){

		return in.getVersion();
	}

	protected int toEntity_version(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getVersion(); 
	}
	protected Date toDto_creationDate(BID_SupplierPricelist in, MappingContext context){

		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCreationDate(); 
	}
	protected int toDto_creationTime(BID_SupplierPricelist in, MappingContext context){

		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getCreationTime(); 
	}
	protected int toDto_seq(BID_SupplierPricelist in, MappingContext context){

		return in.getSeq();
	}

	protected int toEntity_seq(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getSeq(); 
	}
	/**
	 * ccid is a long in both directions, so it passes through without narrowing.
	 */
	protected long toDto_ccid(BID_SupplierPricelist in, MappingContext context){

		return in.getCcid();
	}

	protected long toEntity_ccid(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCcid(); 
	}
	protected boolean toDto_processed(BID_SupplierPricelist in, MappingContext context){

		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getProcessed(); 
	}
	/**
	 * Converts by constant name: an entity constant named X becomes the DTO constant X, and a null
	 * change type stays null. A name that is missing from the DTO enum makes Enum.valueOf throw
	 * IllegalArgumentException.
	 */
	protected net.pelnono.app.bdi.ex.model.dtos.EChangeType toDto_changeType(BID_SupplierPricelist in, MappingContext context){

		if(in.getChangeType()!=null){
			return net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	/**
	 * This is the mirror of toDto_changeType and converts the DTO enum to the entity enum by name,
	 * with the same null handling and the same exception for a name that is not present.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		if(in.getChangeType()!=null){
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null; 
	}

	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		if(in.getHeadEntry() !=null) {
			// The mapper is chosen by the head entry's runtime class, so a DTO subclass is looked
			// up with its own class and not OSInterchangeHeadDto.
			IMapper<OSInterchangeHeadDto , OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead .class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// A head entry already mapped earlier in this context is returned as that same
			// instance, so several pricelists that share one head point to one entity.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			// The entity manager is searched by the head DTO's id; any match is registered under
			// the same key as the context lookup, so later references in this context take the
			// earlier branch.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// Falls back to a new entity filled by the nested mapper, using this same context so
			// its registrations are visible to the rest of this mapping.
			entity = (OSInterchangeHead)mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		} 
		return null; 
	}

	protected long toDto_supplierId(BID_SupplierPricelist in, MappingContext context){

		return in.getSupplierId();
	}

	/**
	 * supplierId is a primitive long, so a DTO whose value was never set maps to 0.
	 */
	protected long toEntity_supplierId(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getSupplierId(); 
	}
	/**
	 * The code strings below are passed through without trimming, case change or validation.
	 */
	protected String toDto_pricelistCode(BID_SupplierPricelist in, MappingContext context){

		return in.getPricelistCode();
	}

	protected String toEntity_pricelistCode(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPricelistCode(); 
	}
	protected String toDto_countryCode(BID_SupplierPricelist in, MappingContext context){

		return in.getCountryCode();
	}

	protected String toEntity_countryCode(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCountryCode(); 
	}
	protected String toDto_currencyCode(BID_SupplierPricelist in, MappingContext context){

		return in.getCurrencyCode();
	}

	protected String toEntity_currencyCode(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCurrencyCode(); 
	}
	protected String toDto_pricelistDescription(BID_SupplierPricelist in, MappingContext context){

		return in.getPricelistDescription();
	}

	protected String toEntity_pricelistDescription(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPricelistDescription(); 
	}
	protected Date toDto_validFromDate(BID_SupplierPricelist in, MappingContext context){

		return in.getValidFromDate();
	}

	protected Date toEntity_validFromDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getValidFromDate(); 
	}
	/**
	 * Each time value is an int held apart from its matching Date; the two are copied
	 * independently, with no combining or range check.
	 */
	protected int toDto_validFromTime(BID_SupplierPricelist in, MappingContext context){

		return in.getValidFromTime();
	}

	protected int toEntity_validFromTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getValidFromTime(); 
	}
	protected Date toDto_validToDate(BID_SupplierPricelist in, MappingContext context){

		return in.getValidToDate();
	}

	protected Date toEntity_validToDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getValidToDate(); 
	}
	protected int toDto_validToTime(BID_SupplierPricelist in, MappingContext context){

		return in.getValidToTime();
	}

	protected int toEntity_validToTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getValidToTime(); 
	}
	/**
	 * The flag fields are Strings, not booleans, and are copied verbatim, so whatever values the
	 * source holds reach the target unchanged.
	 */
	protected String toDto_crpricelistFlag(BID_SupplierPricelist in, MappingContext context){

		return in.getCrpricelistFlag();
	}

	protected String toEntity_crpricelistFlag(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCrpricelistFlag(); 
	}
	protected String toDto_customerSpecificFlag(BID_SupplierPricelist in, MappingContext context){

		return in.getCustomerSpecificFlag();
	}

	protected String toEntity_customerSpecificFlag(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getCustomerSpecificFlag(); 
	}
	protected Date toDto_publishingFromDate(BID_SupplierPricelist in, MappingContext context){

		return in.getPublishingFromDate();
	}

	protected Date toEntity_publishingFromDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPublishingFromDate(); 
	}
	protected int toDto_publishingFromTime(BID_SupplierPricelist in, MappingContext context){

		return in.getPublishingFromTime();
	}

	protected int toEntity_publishingFromTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getPublishingFromTime(); 
	}
	protected Date toDto_publishingToDate(BID_SupplierPricelist in, MappingContext context){

		return in.getPublishingToDate();
	}

	protected Date toEntity_publishingToDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPublishingToDate(); 
	}
	protected int toDto_publishingToTime(BID_SupplierPricelist in, MappingContext context){

		return in.getPublishingToTime();
	}

	protected int toEntity_publishingToTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getPublishingToTime(); 
	}
	protected Date toDto_onlineFromDate(BID_SupplierPricelist in, MappingContext context){

		return in.getOnlineFromDate();
	}

	protected Date toEntity_onlineFromDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getOnlineFromDate(); 
	}
	protected int toDto_onlineFromTime(BID_SupplierPricelist in, MappingContext context){

		return in.getOnlineFromTime();
	}

	protected int toEntity_onlineFromTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getOnlineFromTime(); 
	}
	protected Date toDto_onlineToDate(BID_SupplierPricelist in, MappingContext context){

		return in.getOnlineToDate();
	}

	protected Date toEntity_onlineToDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getOnlineToDate(); 
	}
	protected int toDto_onlineToTime(BID_SupplierPricelist in, MappingContext context){

		return in.getOnlineToTime();
	}

	protected int toEntity_onlineToTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getOnlineToTime(); 
	}
	/**
	 * The promotional price window has the same date-plus-int-time layout as the validity,
	 * publishing and online windows; none of these hooks compares the from and to values.
	 */
	protected Date toDto_promotionalPriceFromDate(BID_SupplierPricelist in, MappingContext context){

		return in.getPromotionalPriceFromDate();
	}

	protected Date toEntity_promotionalPriceFromDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPromotionalPriceFromDate(); 
	}
	protected int toDto_promotionalPriceFromTime(BID_SupplierPricelist in, MappingContext context){

		return in.getPromotionalPriceFromTime();
	}

	protected int toEntity_promotionalPriceFromTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getPromotionalPriceFromTime(); 
	}
	protected Date toDto_promotionalPriceToDate(BID_SupplierPricelist in, MappingContext context){

		return in.getPromotionalPriceToDate();
	}

	protected Date toEntity_promotionalPriceToDate(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getPromotionalPriceToDate(); 
	}
	protected int toDto_promotionalPriceToTime(BID_SupplierPricelist in, MappingContext context){

		return in.getPromotionalPriceToTime();
	}

	protected int toEntity_promotionalPriceToTime(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		return in.getPromotionalPriceToTime(); 
	}
	/**
	 * orderableFlag is the last field copied in both map methods, so an override of this hook sees
	 * every other field already set on the target.
	 */
	protected String toDto_orderableFlag(BID_SupplierPricelist in, MappingContext context){

		return in.getOrderableFlag();
	}

	protected String toEntity_orderableFlag(BID_SupplierPricelistDto in, BID_SupplierPricelist parentEntity, MappingContext context){
		 
		return in.getOrderableFlag(); 
	}

	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierPricelistDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierPricelist.class, in);
	}

}
