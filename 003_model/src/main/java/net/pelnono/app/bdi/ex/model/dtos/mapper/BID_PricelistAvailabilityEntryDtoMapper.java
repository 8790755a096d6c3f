/*
 * Copies the fields of a pricelist-availability entry between its entity and its DTO in both
 * directions, using a MappingContext in which each mapped object is registered under a hash key.
 * Each mapping direction requires a non-null context, then calls initialize on the DTO, registers
 * the target, and sets every field through its own protected toDto_ or toEntity_ method. Most of
 * those methods return the source getter's value unchanged. The change type is converted between
 * two enum types by constant name. The head entry is resolved only when mapping to the entity,
 * through a mapper obtained from the bound IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * DTO and ENTITY only parameterize the implemented IMapper interface; the mapping and factory
 * methods take and return the concrete entry classes.
 */
public class BID_PricelistAvailabilityEntryDtoMapper<DTO extends BID_PricelistAvailabilityEntryDto, ENTITY extends BID_PricelistAvailabilityEntry>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; both mapper lookups below
	 * dereference it, so calling them while it is null throws a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Delegates the lookup of a mapper for another DTO/entity pair to the bound IMapperAccess;
	 * this class does not call it itself.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Used by toEntity_headEntry to find the mapper for the head entry's runtime DTO class.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Clears the field whatever argument is passed, so a later head-entry mapping cannot reach any
	 * mapper.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_PricelistAvailabilityEntry createEntity() {
		return new BID_PricelistAvailabilityEntry();
	}

	@Override
	public BID_PricelistAvailabilityEntryDto createDto() {
		return new BID_PricelistAvailabilityEntryDto();
	}

	@Override
	public void mapToDTO(BID_PricelistAvailabilityEntryDto dto, BID_PricelistAvailabilityEntry entity,
			MappingContext context) {
		// The context is checked before the DTO is touched, so a null context leaves the DTO
		// unchanged.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The DTO is registered before its fields are filled, under a key built from the entity
		// and the DTO class.
		context.register(createDtoHash(entity), dto);

		// Each value goes through its own toDto_ method, so a subclass can change one conversion
		// without rewriting this sequence.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCustomerId(toDto_customerId(entity, context));
		dto.setCustomerGLN(toDto_customerGLN(entity, context));
		dto.setSupplierId(toDto_supplierId(entity, context));
		dto.setPricelistTypeCode(toDto_pricelistTypeCode(entity, context));
		dto.setPricelistCode(toDto_pricelistCode(entity, context));
		dto.setCountryCode(toDto_countryCode(entity, context));
		dto.setCrPricelistFlag(toDto_crPricelistFlag(entity, context));
		dto.setCustomerSpecificFlag(toDto_customerSpecificFlag(entity, context));
		dto.setOrderableFlag(toDto_orderableFlag(entity, context));
		dto.setValidFromDate(toDto_validFromDate(entity, context));
		dto.setValidFromTime(toDto_validFromTime(entity, context));
		dto.setValidUntilDate(toDto_validUntilDate(entity, context));
		dto.setValidUntilTime(toDto_validUntilTime(entity, context));
		dto.setPromotionSalesOption(toDto_promotionSalesOption(entity, context));
	}

	@Override
	public void mapToEntity(BID_PricelistAvailabilityEntryDto dto, BID_PricelistAvailabilityEntry entity,
			MappingContext context) {
		// As in mapToDTO, a null context is rejected before the entity or DTO is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// The same DTO-derived key is used both for the entity and for the DTO as mapping root,
		// and is registered before any field is copied.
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
		// The head entry is assigned only when the DTO reports it as resolved; otherwise the
		// entity keeps whatever head entry it already had.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setCustomerId(toEntity_customerId(dto, entity, context));
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
		entity.setSupplierId(toEntity_supplierId(dto, entity, context));
		entity.setPricelistTypeCode(toEntity_pricelistTypeCode(dto, entity, context));
		entity.setPricelistCode(toEntity_pricelistCode(dto, entity, context));
		entity.setCountryCode(toEntity_countryCode(dto, entity, context));
		entity.setCrPricelistFlag(toEntity_crPricelistFlag(dto, entity, context));
		entity.setCustomerSpecificFlag(toEntity_customerSpecificFlag(dto, entity, context));
		entity.setOrderableFlag(toEntity_orderableFlag(dto, entity, context));
		entity.setValidFromDate(toEntity_validFromDate(dto, entity, context));
		entity.setValidFromTime(toEntity_validFromTime(dto, entity, context));
		entity.setValidUntilDate(toEntity_validUntilDate(dto, entity, context));
		entity.setValidUntilTime(toEntity_validUntilTime(dto, entity, context));
		entity.setPromotionSalesOption(toEntity_promotionSalesOption(dto, entity, context));
	}

	/**
	 * The scalar toDto_/toEntity_ pairs return the source getter's value as is; the parentEntity
	 * and context parameters give overriding subclasses access to the target and to the mapping
	 * state.
	 */
	protected String toDto_id(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getId();
	}

	protected String toEntity_id(BID_PricelistAvailabilityEntryDto in, BID_PricelistAvailabilityEntry parentEntity,
			MappingContext context) {

		return in.getId();
	}

	/**
	 * The version is copied like any other int in both directions, so the entity takes whatever
	 * version the DTO carries.
	 */
	protected int toDto_version(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getVersion();
	}

	protected int toEntity_version(BID_PricelistAvailabilityEntryDto in, BID_PricelistAvailabilityEntry parentEntity,
			MappingContext context) {

		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCreationTime();
	}

	protected int toDto_seq(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getSeq();
	}

	protected int toEntity_seq(BID_PricelistAvailabilityEntryDto in, BID_PricelistAvailabilityEntry parentEntity,
			MappingContext context) {

		return in.getSeq();
	}

	protected long toDto_ccid(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCcid();
	}

	protected long toEntity_ccid(BID_PricelistAvailabilityEntryDto in, BID_PricelistAvailabilityEntry parentEntity,
			MappingContext context) {

		return in.getCcid();
	}

	/**
	 * Copied as a primitive boolean on both sides.
	 */
	protected boolean toDto_processed(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getProcessed();
	}

	/**
	 * Converts by constant name: a source constant named X becomes the DTO enum's constant named
	 * X, and null stays null. If the DTO enum has no constant of that name, valueOf throws an
	 * IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_PricelistAvailabilityEntry in, MappingContext context) {
		if (in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	/**
	 * Reverse of toDto_changeType, producing the entity-package enum by name; it has the same null
	 * passthrough and the same exception for a missing name.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
			BID_PricelistAvailabilityEntryDto in, BID_PricelistAvailabilityEntry parentEntity,
			MappingContext context) {
		if (in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	/**
	 * Resolves the referenced head in three steps, stopping at the first that yields an entity:
	 * the context registry, then the entity manager by the head DTO's id, then a new entity filled
	 * by the head's own mapper. A null head entry returns null, so a resolved but empty reference
	 * clears the entity's head entry.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the head DTO's runtime class, so a subclass of
			// OSInterchangeHeadDto gets the mapper registered for that subclass.
			@SuppressWarnings("unchecked")
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			// A missing mapper for the head DTO class aborts the whole mapToEntity call.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;

			// The first step reuses an entity already created or found for the same head in this
			// context, so two entries that share a head end up pointing to one entity.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
			// The second step looks up a persisted head by the id carried in the head DTO.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class,
					in.getHeadEntry().getId());
			if (entity != null) {
				// A head found through the entity manager is registered in the context, so later
				// entries referring to the same head take the first step instead of a second
				// lookup.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// The third step builds a new head entity and lets the head's mapper fill it through
			// the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The customer, GLN and supplier numbers are primitive longs on both sides and are copied
	 * unchanged.
	 */
	protected long toDto_customerId(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCustomerId();
	}

	protected long toEntity_customerId(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCustomerId();
	}

	protected long toDto_customerGLN(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCustomerGLN();
	}

	protected long toEntity_customerGLN(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCustomerGLN();
	}

	protected long toDto_supplierId(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getSupplierId();
	}

	protected long toEntity_supplierId(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getSupplierId();
	}

	/**
	 * The code and flag fields below are Strings passed through as is, including null.
	 */
	protected String toDto_pricelistTypeCode(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getPricelistTypeCode();
	}

	protected String toEntity_pricelistTypeCode(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getPricelistTypeCode();
	}

	protected String toDto_pricelistCode(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getPricelistCode();
	}

	protected String toEntity_pricelistCode(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getPricelistCode();
	}

	protected String toDto_countryCode(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCountryCode();
	}

	protected String toEntity_countryCode(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCountryCode();
	}

	protected String toDto_crPricelistFlag(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCrPricelistFlag();
	}

	protected String toEntity_crPricelistFlag(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCrPricelistFlag();
	}

	protected String toDto_customerSpecificFlag(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getCustomerSpecificFlag();
	}

	protected String toEntity_customerSpecificFlag(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getCustomerSpecificFlag();
	}

	protected String toDto_orderableFlag(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getOrderableFlag();
	}

	protected String toEntity_orderableFlag(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getOrderableFlag();
	}

	/**
	 * The validity window is held as a Date plus a separate int time for each end; the four parts
	 * are copied independently, so no check ties the from values to the until values.
	 */
	protected Date toDto_validFromDate(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getValidFromDate();
	}

	protected Date toEntity_validFromDate(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getValidFromDate();
	}

	protected int toDto_validFromTime(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getValidFromTime();
	}

	protected int toEntity_validFromTime(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getValidFromTime();
	}

	protected Date toDto_validUntilDate(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getValidUntilDate();
	}

	protected Date toEntity_validUntilDate(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getValidUntilDate();
	}

	protected int toDto_validUntilTime(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getValidUntilTime();
	}

	protected int toEntity_validUntilTime(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getValidUntilTime();
	}

	/**
	 * Last field in both mapping sequences; it is passed through unchanged like the other Strings.
	 */
	protected String toDto_promotionSalesOption(BID_PricelistAvailabilityEntry in, MappingContext context) {

		return in.getPromotionSalesOption();
	}

	protected String toEntity_promotionSalesOption(BID_PricelistAvailabilityEntryDto in,
			BID_PricelistAvailabilityEntry parentEntity, MappingContext context) {

		return in.getPromotionSalesOption();
	}

	/**
	 * Builds the context key from the DTO class and the given object; mapToDTO passes the entity
	 * here, so the key comes from the entity while naming the DTO class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_PricelistAvailabilityEntryDto.class, in);
	}

	/**
	 * Builds the key from the entity class and the given object; mapToEntity and the head-entry
	 * lookup pass DTOs here, so the keys for a DTO and for its entity differ only in the class
	 * used.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_PricelistAvailabilityEntry.class, in);
	}
}
