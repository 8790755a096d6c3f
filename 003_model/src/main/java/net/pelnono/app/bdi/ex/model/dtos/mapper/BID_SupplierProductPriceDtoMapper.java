/*
 * Copies a supplier product price record between its persistence entity and its DTO, in both
 * directions, one field at a time. mapToDTO and mapToEntity first demand a MappingContext,
 * register the target object in it under a hash, and then set each field from a small protected
 * toDto_ or toEntity_ helper, so a subclass can override how a single field is mapped. Most
 * helpers return the source value unchanged. The change type is converted between two separate
 * EChangeType enums by constant name. The head entry is mapped only toward the entity, through a
 * second mapper taken from the bound IMapperAccess, so bindMapperAccess must have run before that
 * path is reached.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductPriceDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters are bounded by the concrete DTO and entity classes, while the mapping
 * methods take those concrete classes directly.
 */
public class BID_SupplierProductPriceDtoMapper<DTO extends BID_SupplierProductPriceDto, ENTITY extends BID_SupplierProductPrice>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Registry for mappers of related types. Only bindMapperAccess and unbindMapperAccess write
	 * it, so it is null before binding and after unbinding, and both getters below then fail with
	 * a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The argument is not compared with the held registry; the field is cleared whatever
		// instance is passed.
		this.mapperAccess = null;
	}

	public BID_SupplierProductPriceDtoMapper() {
	}

	@Override
	public BID_SupplierProductPrice createEntity() {
		return new BID_SupplierProductPrice();
	}

	@Override
	public BID_SupplierProductPriceDto createDto() {
		return new BID_SupplierProductPriceDto();
	}

	/**
	 * maps the given entity to the given DTO
	 *
	 */
	@Override
	public void mapToDTO(final BID_SupplierProductPriceDto dto, final BID_SupplierProductPrice in,
			final MappingContext context) {

		// A missing context is rejected before anything is written, so a failed call leaves the
		// DTO as it was.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The DTO is initialised with the source entity before any field is copied. It is then
		// registered under a hash built from the DTO class and the entity, so a later lookup in
		// the same context can find it while it is still being filled.
		dto.initialize(in);
		context.register(createDtoHash(in), dto);

		// The id is set before the other fields; each remaining setter takes its value from its
		// own helper below.
		dto.setId(toDto_id(in, context));

		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		// The change type needs a conversion rather than a plain copy, because the entity package
		// and the DTO package each declare their own EChangeType.
		dto.setChangeType(toDto_changeType(in, context));
		dto.setCustomerId(toDto_customerId(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setCountryCode(toDto_countryCode(in, context));
		dto.setPricelistTypeCode(toDto_pricelistTypeCode(in, context));
		dto.setPricelistCode(toDto_pricelistCode(in, context));
		dto.setConditionCode(toDto_conditionCode(in, context));
		dto.setValidFromDate(toDto_validFromDate(in, context));
		dto.setValidFromTime(toDto_validFromTime(in, context));
		dto.setValidToDate(toDto_validToDate(in, context));
		dto.setValidToTime(toDto_validToTime(in, context));
		dto.setPromotionSalesOption(toDto_promotionSalesOption(in, context));
		dto.setQuantityFrom(toDto_quantityFrom(in, context));
		dto.setPrice(toDto_price(in, context));
	}

	/**
	 * maps the given DTO to the given entity
	 *
	 */
	@Override
	public void mapToEntity(final BID_SupplierProductPriceDto dto, final BID_SupplierProductPrice in,
			final MappingContext context) {

		// As in mapToDTO, a null context fails fast before the entity is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mappings
		context.register(createEntityHash(dto), in);
		// The same hash key, built from the entity class and the DTO, is used twice: once to
		// register the entity and once to register the DTO as the mapping root.
		context.registerMappingRoot(createEntityHash(dto), dto);

		in.setId(toEntity_id(dto, in, context));

		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setChangeType(toEntity_changeType(dto, in, context));
		// The head entry is written only when the DTO reports it as resolved. Otherwise the entity
		// keeps the head entry it already had, and no nested mapper is looked up.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}

		in.setCustomerId(toEntity_customerId(dto, in, context));
		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setSupplierProductId(toEntity_supplierProductId(dto, in, context));
		in.setCountryCode(toEntity_countryCode(dto, in, context));
		in.setPricelistTypeCode(toEntity_pricelistTypeCode(dto, in, context));
		in.setPricelistCode(toEntity_pricelistCode(dto, in, context));
		in.setConditionCode(toEntity_conditionCode(dto, in, context));
		in.setValidFromDate(toEntity_validFromDate(dto, in, context));
		in.setValidFromTime(toEntity_validFromTime(dto, in, context));
		in.setValidToDate(toEntity_validToDate(dto, in, context));
		in.setValidToTime(toEntity_validToTime(dto, in, context));
		in.setPromotionSalesOption(toEntity_promotionSalesOption(dto, in, context));
		in.setQuantityFrom(toEntity_quantityFrom(dto, in, context));
		in.setPrice(toEntity_price(dto, in, context));
	}

	/**
	 * Like most helpers in this class, it returns the source value unchanged. Overriding one
	 * helper changes only that field's mapping in mapToDTO.
	 */
	protected String toDto_id(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getId();
		return result;
	}

	protected String toEntity_id(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getId();
		return result;
	}
	/**
	 * Primitive fields such as version come from int getters, so no null can reach the setter. An
	 * unset value arrives as whatever the source holds, for example 0.
	 */
	protected int toDto_version(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getVersion();
		return result;
	}

	protected int toEntity_version(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getVersion();
		return result;
	}
	protected Date toDto_creationDate(BID_SupplierProductPrice in, MappingContext context) {

		Date result = in.getCreationDate();
		return result;
	}

	protected Date toEntity_creationDate(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		Date result = in.getCreationDate();
		return result;
	}
	protected int toDto_creationTime(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getCreationTime();
		return result;
	}

	protected int toEntity_creationTime(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getCreationTime();
		return result;
	}
	protected int toDto_seq(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getSeq();
		return result;
	}

	protected int toEntity_seq(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getSeq();
		return result;
	}
	protected long toDto_ccid(BID_SupplierProductPrice in, MappingContext context) {

		long result = in.getCcid();
		return result;
	}

	protected long toEntity_ccid(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		long result = in.getCcid();
		return result;
	}
	protected boolean toDto_processed(BID_SupplierProductPrice in, MappingContext context) {

		boolean result = in.getProcessed();
		return result;
	}

	protected boolean toEntity_processed(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		boolean result = in.getProcessed();
		return result;
	}
	/**
	 * Converts by constant name: the entity constant's name() is looked up with valueOf on the DTO
	 * enum, so a constant named X becomes the DTO's X. A null change type stays null. A name that
	 * is missing from the DTO enum makes valueOf throw IllegalArgumentException.
	 */
	protected net.pelnono.app.bdi.ex.model.dtos.EChangeType toDto_changeType(BID_SupplierProductPrice in,
			MappingContext context) {

		net.pelnono.app.bdi.ex.model.dtos.EChangeType result = null;
		if (in.getChangeType() != null) {
			result = net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;
	}

	/**
	 * Reverse of the conversion above, from the DTO enum to the entity enum, with the same null
	 * and missing-name behaviour.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_SupplierProductPriceDto in,
			final BID_SupplierProductPrice entity, final MappingContext context) {
		net.pelnono.app.bdi.ex.model.entities.EChangeType result = null;
		if (in.getChangeType() != null) {
			result = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return result;
	}

	/**
	 * Resolves the DTO's head entry to an OSInterchangeHead entity, or returns null when the DTO
	 * has none. The nested mapper is chosen by the runtime class of the head entry DTO, so a DTO
	 * subclass gets the mapper registered for that subclass.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead toEntity_headEntry(
			BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity, final MappingContext context) {

		if (in.getHeadEntry() != null) {
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) ((Object) in.getHeadEntry()).getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			// A missing mapper for that DTO class is treated as a configuration error, not as an
			// absent head entry.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead result = null;

			// check cycle
			result = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context
					.get(mapper.createEntityHash(in.getHeadEntry()));
			// An entity already registered under the head entry's hash in this context is reused.
			// This stops the recursion when the head entry leads back to an object that is already
			// being mapped.
			if (result != null) {
				return result;
			}

			// Second source is the persisted entity with the head entry DTO's id, found through
			// the context's entity manager. It is registered under the same hash so that later
			// lookups in this mapping take the first branch.
			result = context.findEntityByEntityManager(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class,
					in.getHeadEntry().getId());
			if (result != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), result);
				return result;
			}

			// A new entity is created only when neither the context nor the entity manager has
			// one. The nested mapper then fills it using the same context, so its own references
			// are resolved against the same registrations.
			result = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), result, context);
			return result;
		} else {
			return null;
		}
	}

	protected long toDto_customerId(BID_SupplierProductPrice in, MappingContext context) {

		long result = in.getCustomerId();
		return result;
	}

	protected long toEntity_customerId(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		long result = in.getCustomerId();
		return result;
	}
	protected long toDto_supplierId(BID_SupplierProductPrice in, MappingContext context) {

		long result = in.getSupplierId();
		return result;
	}

	protected long toEntity_supplierId(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		long result = in.getSupplierId();
		return result;
	}
	protected String toDto_supplierProductId(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getSupplierProductId();
		return result;
	}

	protected String toEntity_supplierProductId(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getSupplierProductId();
		return result;
	}
	protected String toDto_countryCode(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getCountryCode();
		return result;
	}

	protected String toEntity_countryCode(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getCountryCode();
		return result;
	}
	protected String toDto_pricelistTypeCode(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getPricelistTypeCode();
		return result;
	}

	protected String toEntity_pricelistTypeCode(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getPricelistTypeCode();
		return result;
	}
	protected String toDto_pricelistCode(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getPricelistCode();
		return result;
	}

	protected String toEntity_pricelistCode(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getPricelistCode();
		return result;
	}
	protected String toDto_conditionCode(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getConditionCode();
		return result;
	}

	protected String toEntity_conditionCode(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getConditionCode();
		return result;
	}
	/**
	 * Dates and their separate int time fields are copied independently; no helper combines them
	 * or checks the from values against the to values.
	 */
	protected Date toDto_validFromDate(BID_SupplierProductPrice in, MappingContext context) {

		Date result = in.getValidFromDate();
		return result;
	}

	protected Date toEntity_validFromDate(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		Date result = in.getValidFromDate();
		return result;
	}
	protected int toDto_validFromTime(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getValidFromTime();
		return result;
	}

	protected int toEntity_validFromTime(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getValidFromTime();
		return result;
	}
	protected Date toDto_validToDate(BID_SupplierProductPrice in, MappingContext context) {

		Date result = in.getValidToDate();
		return result;
	}

	protected Date toEntity_validToDate(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		Date result = in.getValidToDate();
		return result;
	}
	protected int toDto_validToTime(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getValidToTime();
		return result;
	}

	protected int toEntity_validToTime(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getValidToTime();
		return result;
	}
	protected String toDto_promotionSalesOption(BID_SupplierProductPrice in, MappingContext context) {

		String result = in.getPromotionSalesOption();
		return result;
	}

	protected String toEntity_promotionSalesOption(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		String result = in.getPromotionSalesOption();
		return result;
	}
	protected int toDto_quantityFrom(BID_SupplierProductPrice in, MappingContext context) {

		int result = in.getQuantityFrom();
		return result;
	}

	protected int toEntity_quantityFrom(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		int result = in.getQuantityFrom();
		return result;
	}
	/**
	 * The price is a float and is passed through as is, with no rounding or scaling in either
	 * direction.
	 */
	protected float toDto_price(BID_SupplierProductPrice in, MappingContext context) {

		float result = in.getPrice();
		return result;
	}

	protected float toEntity_price(BID_SupplierProductPriceDto in, final BID_SupplierProductPrice entity,
			final MappingContext context) {
		float result = in.getPrice();
		return result;
	}

	/**
	 * Builds the DTO-side key from the DTO class and the given object. mapToDTO passes the entity
	 * here, so the key pairs the DTO class with that entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductPriceDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SupplierProductPrice.class, in);
	}

}
