/*
 * Converts supplier product orderability records between entity and DTO form, field by field, in
 * both directions. Each public mapping call checks for a MappingContext, registers the target
 * under a hash before copying, then runs the per-field helpers in a fixed order. The entity
 * direction also resolves the optional headEntry link. It first searches the context cache, then
 * the entity manager by id, and otherwise builds a new head through the mapper that the bound
 * IMapperAccess supplies for the head DTO's class. Apart from the change type, which is translated
 * by constant name, every field is copied unchanged.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductOrderableDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The mapper holds no per-mapping state, so repeated or concurrent mappings are kept apart only by
 * the MappingContext each call receives.
 */
public class BID_SupplierProductOrderableDtoMapper<DTO extends BID_SupplierProductOrderableDto, ENTITY extends BID_SupplierProductOrderable>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Bound and unbound through the two protected methods below. While it is null, both lookup
	 * methods fail with a NullPointerException, which matters only once a resolved head entry has
	 * to be mapped.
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
	 * Clears the reference whatever argument is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_SupplierProductOrderableDtoMapper() {
	}

	public BID_SupplierProductOrderable createEntity() {
		return new BID_SupplierProductOrderable();
	}

	public BID_SupplierProductOrderableDto createDto() {
		return new BID_SupplierProductOrderableDto();
	}

	/**
	 * Fills dto from the entity and leaves its head link untouched. Without a context it throws
	 * IllegalArgumentException before dto is touched.
	 */
	public void mapToDTO(BID_SupplierProductOrderableDto dto, BID_SupplierProductOrderable in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// register mapped dto in context
		context.register(createDtoHash(in), dto);

		// Registration has already happened by now, so any mapping triggered from the copies below
		// that reaches this entity again gets the same DTO back from the context.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setChangeType(toDto_changeType(in, context));
		dto.setCustomerId(toDto_customerId(in, context));
		dto.setCpc(toDto_cpc(in, context));
		dto.setBusinessCase(toDto_businessCase(in, context));
		dto.setLogisticPartner(toDto_logisticPartner(in, context));
		dto.setPricelistCode(toDto_pricelistCode(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setConsumerDeliveryOption(toDto_consumerDeliveryOption(in, context));
		dto.setPromotionSalesOption(toDto_promotionSalesOption(in, context));
		dto.setBlockedWWS(toDto_blockedWWS(in, context));
		dto.setBlockedWebshop(toDto_blockedWebshop(in, context));
		dto.setPrice(toDto_price(in, context));
		dto.setStockIndicator(toDto_stockIndicator(in, context));
	}

	/**
	 * Copies the DTO into the supplied entity and rejects a null context with
	 * IllegalArgumentException before any change is made.
	 */
	public void mapToEntity(BID_SupplierProductOrderableDto dto, BID_SupplierProductOrderable in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// register mapped entity in context
		context.register(createEntityHash(dto), in);
		// Registering under the DTO-derived key before the field copies means a cycle that returns
		// to this DTO through headEntry resolution finds the half-filled entity in the context
		// instead of recursing.
		context.registerMappingRoot(createEntityHash(dto), dto);
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setChangeType(toEntity_changeType(dto, in, context));

		// An unresolved head is skipped, so the entity keeps whatever head it had; a resolved head
		// with a null value clears it, because toEntity_headEntry then returns null.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}

		// The remaining fields are plain copies, so their relative order carries no dependency.
		in.setCustomerId(toEntity_customerId(dto, in, context));
		in.setCpc(toEntity_cpc(dto, in, context));
		in.setBusinessCase(toEntity_businessCase(dto, in, context));
		in.setLogisticPartner(toEntity_logisticPartner(dto, in, context));
		in.setPricelistCode(toEntity_pricelistCode(dto, in, context));
		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setSupplierProductId(toEntity_supplierProductId(dto, in, context));
		in.setConsumerDeliveryOption(toEntity_consumerDeliveryOption(dto, in, context));
		in.setPromotionSalesOption(toEntity_promotionSalesOption(dto, in, context));
		in.setBlockedWWS(toEntity_blockedWWS(dto, in, context));
		in.setBlockedWebshop(toEntity_blockedWebshop(dto, in, context));
		in.setPrice(toEntity_price(dto, in, context));
		in.setStockIndicator(toEntity_stockIndicator(dto, in, context));
	}

	protected String toDto_id(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getId();
	}

	protected int toDto_version(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getProcessed();
	}

	/**
	 * The entity constant's name selects the DTO constant. A name missing from the DTO enum makes
	 * valueOf throw IllegalArgumentException, while null passes through as null.
	 */
	protected EChangeType toDto_changeType(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getChangeType() != null ? EChangeType.valueOf(in.getChangeType().name()) : null;
	}

	/**
	 * Same name-based translation in the other direction, into the entity-side enum named in full
	 * to avoid clashing with the imported DTO enum.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierProductOrderableDto in,
			BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getChangeType() != null ? net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name()) : null;
	}

	/**
	 * Returns the entity for the head DTO, or null when the DTO carries no head.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity,
			MappingContext context) {
		if (in.getHeadEntry() != null) {
			// A missing mapper for the head DTO's runtime class is reported as
			// IllegalStateException rather than left to fail later.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;

			// A head already mapped earlier with this context, for example by another record
			// sharing the same head DTO, is returned as that same instance.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}

			// Found by the head DTO's id through the context's entity manager. The hit is
			// registered under the head mapper's hash, so the next record with the same head stops
			// at the cache check above.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// A new head is created only after both lookups miss, and it is filled by the head
			// mapper with the same context, so nested links share the cache.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;

		}
		return null;
	}

	protected long toDto_customerId(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getCustomerId();
	}

	protected long toEntity_customerId(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getCustomerId();
	}

	protected String toDto_cpc(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getCpc();
	}

	protected String toEntity_cpc(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getCpc();
	}

	protected String toDto_businessCase(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getBusinessCase();
	}

	protected String toEntity_businessCase(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getBusinessCase();
	}

	/**
	 * Carried as a long number in both directions, like customerId and supplierId, with no
	 * conversion.
	 */
	protected long toDto_logisticPartner(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getLogisticPartner();
	}

	protected long toEntity_logisticPartner(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getLogisticPartner();
	}

	protected String toDto_pricelistCode(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getPricelistCode();
	}

	protected String toEntity_pricelistCode(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getPricelistCode();
	}

	protected long toDto_supplierId(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getSupplierId();
	}

	protected long toEntity_supplierId(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getSupplierId();
	}

	protected String toDto_supplierProductId(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toEntity_supplierProductId(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toDto_consumerDeliveryOption(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getConsumerDeliveryOption();
	}

	protected String toEntity_consumerDeliveryOption(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getConsumerDeliveryOption();
	}

	protected String toDto_promotionSalesOption(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getPromotionSalesOption();
	}

	protected String toEntity_promotionSalesOption(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity,
			MappingContext context) {
		return in.getPromotionSalesOption();
	}

	/**
	 * Kept as a String rather than a boolean on both sides, so any text the entity holds is copied
	 * as is.
	 */
	protected String toDto_blockedWWS(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getBlockedWWS();
	}

	protected String toEntity_blockedWWS(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getBlockedWWS();
	}

	protected String toDto_blockedWebshop(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getBlockedWebshop();
	}

	protected String toEntity_blockedWebshop(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity,
			MappingContext context) {
		return in.getBlockedWebshop();
	}

	/**
	 * Passed through as a float in both directions; no rounding or scale is applied here.
	 */
	protected float toDto_price(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getPrice();
	}

	protected float toEntity_price(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getPrice();
	}

	protected String toDto_stockIndicator(BID_SupplierProductOrderable in, MappingContext context) {
		return in.getStockIndicator();
	}

	protected String toEntity_stockIndicator(BID_SupplierProductOrderableDto in, BID_SupplierProductOrderable parentEntity, MappingContext context) {
		return in.getStockIndicator();
	}

	/**
	 * Builds the context key for DTOs from the DTO class and the object passed in, which mapToDTO
	 * supplies as the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductOrderableDto.class, in);
	}

	/**
	 * mapToEntity passes the DTO here, so two DTOs with the same id land on one entity key within
	 * a context.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductOrderable.class, in);
	}

}
