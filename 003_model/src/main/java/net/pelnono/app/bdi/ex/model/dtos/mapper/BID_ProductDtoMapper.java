/*
 * Copies product data between a BID_Product entity and a BID_ProductDto in both directions, using
 * a MappingContext that holds already-mapped objects under hash keys. mapToDTO and mapToEntity
 * follow the same pattern: reject a null context, call dto.initialize(entity), register the target
 * object in the context, then assign each field through its own protected toDto_/toEntity_ method,
 * which a subclass can override one field at a time. Most fields are copied unchanged; the change
 * type is converted between two separate EChangeType enums by constant name. The head entry
 * reference is handled only on the DTO-to-entity path, where it is resolved from the context, then
 * the entity manager, then a fresh nested mapping. Mappers for other types come from an injected
 * IMapperAccess, which must be bound before toEntity_headEntry runs.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Product;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Suppressing all warnings also hides the raw-type and unchecked warnings caused by the raw Class
 * cast in toEntity_headEntry.
 */
@SuppressWarnings("all")
public class BID_ProductDtoMapper<DTO extends BID_ProductDto, ENTITY extends BID_Product>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Delegates the lookup of an entity-to-DTO mapper for a class pair to mapperAccess; calling it
	 * before bindMapperAccess, or after unbindMapperAccess, throws a NullPointerException because
	 * the field is null then.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Same delegation for the DTO-to-entity direction; toEntity_headEntry relies on it and adds
	 * its own check for a null result.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Holds the service that supplies mappers for other types; it is null until bindMapperAccess
	 * runs and becomes null again after unbindMapperAccess.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Replaces any earlier reference, so only the most recently bound access is used.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored and the field is cleared unconditionally, even if a different
	 * instance is currently bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a new, empty entity for callers to pass into mapToEntity; no field is filled here.
	 */
	@Override
	public BID_Product createEntity() {
		return new BID_Product();
	}

	/**
	 * Returns a new, empty DTO that a caller then fills with mapToDTO.
	 */
	@Override
	public BID_ProductDto createDto() {
		return new BID_ProductDto();
	}

	@Override
	public void mapToDTO(BID_ProductDto dto, BID_Product entity,
			MappingContext context) {
		// Fails before the DTO is touched, because registration and every field method below need
		// a non-null context.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Runs before any field assignment, so the setters below operate on a DTO that has already
		// been initialized against this entity.
		dto.initialize(entity);
		// The DTO is registered under a hash built from the entity before any field is copied, so
		// the context already holds it while the remaining steps run.
		context.register(createDtoHash(entity), dto);
		// Each field goes through its own overridable method in a fixed order; the head entry is
		// never set on this path, so the DTO's head entry is left as it was.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		// Unlike the plain copies around it, this converts the entity enum into the DTO enum by
		// constant name; see toDto_changeType.
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setProducerProductId(toDto_producerProductId(entity, context));
		dto.setProductDescription1(toDto_productDescription1(entity, context));
		dto.setProductDescription2(toDto_productDescription2(entity, context));
		dto.setLength(toDto_length(entity, context));
		dto.setWidth(toDto_width(entity, context));
		dto.setHeight(toDto_height(entity, context));
		dto.setColor(toDto_color(entity, context));
		dto.setWeight(toDto_weight(entity, context));
		dto.setDimensionUnitCode(toDto_dimensionUnitCode(entity, context));
		dto.setWeightUnitCode(toDto_weightUnitCode(entity, context));
		dto.setProductShortName(toDto_productShortName(entity, context));
		dto.setPublishingDate(toDto_publishingDate(entity, context));
		dto.setBrandCode(toDto_brandCode(entity, context));
		dto.setProductGroupCode(toDto_productGroupCode(entity, context));
		dto.setExpirationDate(toDto_expirationDate(entity, context));
		dto.setProdanetEAN(toDto_prodanetEAN(entity, context));
		dto.setVatid(toDto_vatid(entity, context));
		dto.setProductStatus(toDto_productStatus(entity, context));
		dto.setBaseUnitCode(toDto_baseUnitCode(entity, context));
		dto.setCommodityCode(toDto_commodityCode(entity, context));
		dto.setCountryOfOrigin(toDto_countryOfOrigin(entity, context));
		dto.setRegionOfOrigin(toDto_regionOfOrigin(entity, context));
		dto.setManuProductCode(toDto_manuProductCode(entity, context));
		dto.setGoodsSector(toDto_goodsSector(entity, context));
		dto.setContentStatus(toDto_contentStatus(entity, context));
		dto.setSalesProgram(toDto_salesProgram(entity, context));
		dto.setForwardingAgencyFlag(toDto_forwardingAgencyFlag(entity, context));
		dto.setProductTypeCode(toDto_productTypeCode(entity, context));
		dto.setBapContentUnitISO(toDto_bapContentUnitISO(entity, context));
		dto.setBapNetContent(toDto_bapNetContent(entity, context));
		dto.setBapGrossContent(toDto_bapGrossContent(entity, context));
		dto.setBapCompPriceUnit(toDto_bapCompPriceUnit(entity, context));
	}

	@Override
	public void mapToEntity(BID_ProductDto dto, BID_Product entity,
			MappingContext context) {
		// Same guard as in mapToDTO: nothing is registered or assigned without a context.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity and the source DTO are both stored under the same entity hash of the DTO, the
		// entity as the mapped result and the DTO as the mapping root.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		// The change type goes the other way here, from the DTO enum to the entity enum by name.
		entity.setChangeType(toEntity_changeType(dto, entity, context));
		{
			// Ermitteln, ob vom Markierer schon ein 'wasResolved' existiert
			if (dto.is$$headEntryResolved()) {
				// When the resolved flag is false, setHeadEntry is not called at all, so the
				// entity keeps the head entry it already had instead of being set to null.
				entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
			}
		}
		// From here on every field is a direct copy from the DTO getter into the entity setter, in
		// the same order as mapToDTO.
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setProducerProductId(toEntity_producerProductId(dto, entity,
				context));
		entity.setProductDescription1(toEntity_productDescription1(dto, entity,
				context));
		entity.setProductDescription2(toEntity_productDescription2(dto, entity,
				context));
		entity.setLength(toEntity_length(dto, entity, context));
		entity.setWidth(toEntity_width(dto, entity, context));
		entity.setHeight(toEntity_height(dto, entity, context));
		entity.setColor(toEntity_color(dto, entity, context));
		entity.setWeight(toEntity_weight(dto, entity, context));
		entity.setDimensionUnitCode(toEntity_dimensionUnitCode(dto, entity,
				context));
		entity.setWeightUnitCode(toEntity_weightUnitCode(dto, entity, context));
		entity.setProductShortName(toEntity_productShortName(dto, entity,
				context));
		entity.setPublishingDate(toEntity_publishingDate(dto, entity, context));
		entity.setBrandCode(toEntity_brandCode(dto, entity, context));
		entity.setProductGroupCode(toEntity_productGroupCode(dto, entity,
				context));
		entity.setExpirationDate(toEntity_expirationDate(dto, entity, context));
		entity.setProdanetEAN(toEntity_prodanetEAN(dto, entity, context));
		entity.setVatid(toEntity_vatid(dto, entity, context));
		entity.setProductStatus(toEntity_productStatus(dto, entity, context));
		entity.setBaseUnitCode(toEntity_baseUnitCode(dto, entity, context));
		entity.setCommodityCode(toEntity_commodityCode(dto, entity, context));
		entity.setCountryOfOrigin(toEntity_countryOfOrigin(dto, entity, context));
		entity.setRegionOfOrigin(toEntity_regionOfOrigin(dto, entity, context));
		entity.setManuProductCode(toEntity_manuProductCode(dto, entity, context));
		entity.setGoodsSector(toEntity_goodsSector(dto, entity, context));
		entity.setContentStatus(toEntity_contentStatus(dto, entity, context));
		entity.setSalesProgram(toEntity_salesProgram(dto, entity, context));
		entity.setForwardingAgencyFlag(toEntity_forwardingAgencyFlag(dto,
				entity, context));
		entity.setProductTypeCode(toEntity_productTypeCode(dto, entity, context));
		entity.setBapContentUnitISO(toEntity_bapContentUnitISO(dto, entity,
				context));
		entity.setBapNetContent(toEntity_bapNetContent(dto, entity, context));
		entity.setBapGrossContent(toEntity_bapGrossContent(dto, entity, context));
		entity.setBapCompPriceUnit(toEntity_bapCompPriceUnit(dto, entity,
				context));
	}

	/**
	 * Both directions copy the String id unchanged; the unused context parameter, and parentEntity
	 * on the entity side, give overriding subclasses access to the surrounding mapping.
	 */
	protected String toDto_id(BID_Product in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getId();
	}

	/**
	 * The int version is copied as is in both directions, with no increment or comparison against
	 * the current entity value.
	 */
	protected int toDto_version(BID_Product in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getVersion();
	}

	/**
	 * The Date returned by the getter is assigned without conversion or formatting.
	 */
	protected Date toDto_creationDate(BID_Product in, MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_Product in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getCreationTime();
	}

	protected int toDto_seq(BID_Product in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getSeq();
	}

	/**
	 * The long ccid is copied unchanged in both directions.
	 */
	protected long toDto_ccid(BID_Product in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getCcid();
	}

	/**
	 * The primitive boolean is copied as is, so this flag can never be null in either direction.
	 */
	protected boolean toDto_processed(BID_Product in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProcessed();
	}

	/**
	 * Looks up the DTO constant with the same name as the entity constant; for example an entity
	 * value whose name() is X becomes the DTO constant X. A null change type stays null, and a
	 * name absent from the DTO enum makes valueOf throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_Product in,
			MappingContext context) {
		if (in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	/**
	 * Mirror of toDto_changeType: the DTO constant's name selects the entity constant, null maps
	 * to null, and an unknown name throws IllegalArgumentException.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
			BID_ProductDto in, BID_Product parentEntity, MappingContext context) {
		if (in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in
					.getChangeType().name());
		}
		return null;
	}

	/**
	 * Resolves the head entry DTO to a single OSInterchangeHead instance, trying three sources in
	 * order: objects already mapped in this context, the persistent store by id, and finally a
	 * newly created entity mapped from the DTO.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the runtime class of the head entry DTO, so a subclass DTO
			// gets its own mapper; the raw Class cast is what lets that runtime class fit the
			// generic signature.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			// A missing mapper is treated as a configuration error rather than silently dropping
			// the reference.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// Checking the context first returns the instance already mapped in this run, so two
			// products that point at the same head entry share one entity instead of creating
			// duplicates.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in
					.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
			// If nothing was mapped yet, the head entry is loaded through the entity manager using
			// the DTO's id.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(
					OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// A loaded entity is registered under the same hash that was looked up above, so
				// later references in this mapping run are found in the context and skip the store
				// lookup.
				context.register(mapper.createEntityHash(in.getHeadEntry()),
						entity);
				return entity;
			}
			// Only when neither the context nor the store has it is a new entity created and
			// filled by the head entry mapper with the same context; this method does not register
			// it itself.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		// A null head entry DTO yields null, and because mapToEntity calls this only when the
		// resolved flag is set, a resolved but empty reference clears the entity's head entry.
		return null;
	}

	protected String toDto_cpc(BID_Product in, MappingContext context) {
		return in.getCpc();
	}

	protected String toEntity_cpc(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getCpc();
	}

	protected String toDto_producerProductId(BID_Product in,
			MappingContext context) {
		return in.getProducerProductId();
	}

	protected String toEntity_producerProductId(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProducerProductId();
	}

	protected String toDto_productDescription1(BID_Product in,
			MappingContext context) {
		return in.getProductDescription1();
	}

	protected String toEntity_productDescription1(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductDescription1();
	}

	protected String toDto_productDescription2(BID_Product in,
			MappingContext context) {
		return in.getProductDescription2();
	}

	protected String toEntity_productDescription2(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductDescription2();
	}

	/**
	 * Length, width, height and weight are primitive floats copied as is in both directions, with
	 * no unit conversion; the unit codes travel separately as Strings.
	 */
	protected float toDto_length(BID_Product in, MappingContext context) {
		return in.getLength();
	}

	protected float toEntity_length(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getLength();
	}

	protected float toDto_width(BID_Product in, MappingContext context) {
		return in.getWidth();
	}

	protected float toEntity_width(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getWidth();
	}

	protected float toDto_height(BID_Product in, MappingContext context) {
		return in.getHeight();
	}

	protected float toEntity_height(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getHeight();
	}

	protected String toDto_color(BID_Product in, MappingContext context) {
		return in.getColor();
	}

	protected String toEntity_color(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getColor();
	}

	protected float toDto_weight(BID_Product in, MappingContext context) {
		return in.getWeight();
	}

	protected float toEntity_weight(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getWeight();
	}

	protected String toDto_dimensionUnitCode(BID_Product in,
			MappingContext context) {
		return in.getDimensionUnitCode();
	}

	protected String toEntity_dimensionUnitCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getDimensionUnitCode();
	}

	protected String toDto_weightUnitCode(BID_Product in, MappingContext context) {
		return in.getWeightUnitCode();
	}

	protected String toEntity_weightUnitCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getWeightUnitCode();
	}

	protected String toDto_productShortName(BID_Product in,
			MappingContext context) {
		return in.getProductShortName();
	}

	protected String toEntity_productShortName(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductShortName();
	}

	/**
	 * The publishing date is a String on both sides and is copied without any date parsing; the
	 * same holds for expirationDate.
	 */
	protected String toDto_publishingDate(BID_Product in, MappingContext context) {
		return in.getPublishingDate();
	}

	protected String toEntity_publishingDate(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getPublishingDate();
	}

	protected String toDto_brandCode(BID_Product in, MappingContext context) {
		return in.getBrandCode();
	}

	protected String toEntity_brandCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBrandCode();
	}

	protected String toDto_productGroupCode(BID_Product in,
			MappingContext context) {
		return in.getProductGroupCode();
	}

	protected String toEntity_productGroupCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductGroupCode();
	}

	protected String toDto_expirationDate(BID_Product in,
			MappingContext context) {
		return in.getExpirationDate();
	}

	protected String toEntity_expirationDate(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getExpirationDate();
	}

	protected String toDto_prodanetEAN(BID_Product in, MappingContext context) {
		return in.getProdanetEAN();
	}

	protected String toEntity_prodanetEAN(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProdanetEAN();
	}

	protected String toDto_vatid(BID_Product in, MappingContext context) {
		return in.getVatid();
	}

	protected String toEntity_vatid(BID_ProductDto in, BID_Product parentEntity,
			MappingContext context) {

		return in.getVatid();
	}

	/**
	 * The int product status is copied unchanged, so it defaults to zero rather than null when
	 * never set.
	 */
	protected int toDto_productStatus(BID_Product in, MappingContext context) {
		return in.getProductStatus();
	}

	protected int toEntity_productStatus(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductStatus();
	}

	protected String toDto_baseUnitCode(BID_Product in, MappingContext context) {
		return in.getBaseUnitCode();
	}

	protected String toEntity_baseUnitCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBaseUnitCode();
	}

	protected String toDto_commodityCode(BID_Product in, MappingContext context) {
		return in.getCommodityCode();
	}

	protected String toEntity_commodityCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getCommodityCode();
	}

	protected String toDto_countryOfOrigin(BID_Product in,
			MappingContext context) {
		return in.getCountryOfOrigin();
	}

	protected String toEntity_countryOfOrigin(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getCountryOfOrigin();
	}

	protected String toDto_regionOfOrigin(BID_Product in,
			MappingContext context) {
		return in.getRegionOfOrigin();
	}

	protected String toEntity_regionOfOrigin(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getRegionOfOrigin();
	}

	protected String toDto_manuProductCode(BID_Product in,
			MappingContext context) {
		return in.getManuProductCode();
	}

	protected String toEntity_manuProductCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getManuProductCode();
	}

	protected String toDto_goodsSector(BID_Product in, MappingContext context) {
		return in.getGoodsSector();
	}

	protected String toEntity_goodsSector(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getGoodsSector();
	}

	protected String toDto_contentStatus(BID_Product in, MappingContext context) {
		return in.getContentStatus();
	}

	protected String toEntity_contentStatus(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getContentStatus();
	}

	protected String toDto_salesProgram(BID_Product in, MappingContext context) {
		return in.getSalesProgram();
	}

	protected String toEntity_salesProgram(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getSalesProgram();
	}

	protected String toDto_forwardingAgencyFlag(BID_Product in,
			MappingContext context) {
		return in.getForwardingAgencyFlag();
	}

	protected String toEntity_forwardingAgencyFlag(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getForwardingAgencyFlag();
	}

	protected String toDto_productTypeCode(BID_Product in,
			MappingContext context) {
		return in.getProductTypeCode();
	}

	protected String toEntity_productTypeCode(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getProductTypeCode();
	}

	protected String toDto_bapContentUnitISO(BID_Product in,
			MappingContext context) {
		return in.getBapContentUnitISO();
	}

	protected String toEntity_bapContentUnitISO(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBapContentUnitISO();
	}

	/**
	 * The three bap float values are copied as they are, with no rounding or unit handling.
	 */
	protected float toDto_bapNetContent(BID_Product in, MappingContext context) {
		return in.getBapNetContent();
	}

	protected float toEntity_bapNetContent(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBapNetContent();
	}

	protected float toDto_bapGrossContent(BID_Product in,
			MappingContext context) {
		return in.getBapGrossContent();
	}

	protected float toEntity_bapGrossContent(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBapGrossContent();
	}

	protected float toDto_bapCompPriceUnit(BID_Product in,
			MappingContext context) {
		return in.getBapCompPriceUnit();
	}

	protected float toEntity_bapCompPriceUnit(BID_ProductDto in,
			BID_Product parentEntity, MappingContext context) {

		return in.getBapCompPriceUnit();
	}

	/**
	 * Builds the context key for a DTO with BID_ProductDto.class as the type part; mapToDTO passes
	 * the entity here, so the key comes from the entity object while still naming the DTO type.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductDto.class, in);
	}

	/**
	 * Builds the key for an entity with BID_Product.class as the type part; mapToEntity passes the
	 * DTO, so the same key is used to register the entity and its mapping root and is distinct
	 * from the createDtoHash key.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_Product.class, in);
	}

}
