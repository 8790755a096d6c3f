/*
 * Converts a supplier-product entity to its DTO and back, copying each field through its own
 * protected hook so a subclass can override one conversion without touching the rest. mapToDTO and
 * mapToEntity both check the MappingContext first and register the target in it under a hash of
 * the source before copying any field, so later references to the same source within one mapping
 * pass can find the instance already produced. The only reference this mapper follows is
 * headEntry, and only when mapping to the entity: it is looked up in the context, then through the
 * entity manager, and only then built by a mapper obtained from the injected IMapperAccess.
 * bindMapperAccess must therefore have run before a DTO carrying a head entry is mapped to an
 * entity. The change-type enums are converted between the DTO and entity enum types by constant
 * name.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters let the mapper be declared for DTO and entity subtypes, while the mapping
 * methods themselves accept the base types.
 */
@SuppressWarnings("all")
public class BID_SupplierProductDtoMapper<DTO extends BID_SupplierProductDto, ENTITY extends BID_SupplierProduct>
		implements
			IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, the two mapper
	 * lookups below fail with a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Returns whatever mapper the injected access supplies for the given DTO and entity classes,
	 * with no caching here.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * toEntity_headEntry uses this to find the head-entry mapper; a null result is turned into an
	 * IllegalStateException there.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored, so any unbind call clears the field, whichever instance it names.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a new, unpopulated entity; callers fill it afterwards with mapToEntity.
	 */
	public BID_SupplierProduct createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct();
	}

	/**
	 * Returns a new, unpopulated DTO; callers fill it afterwards with mapToDTO.
	 */
	public BID_SupplierProductDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto();
	}

	/**
	 * Fills an existing DTO from the entity; both must be non-null, and a null context throws
	 * before anything is touched. The head entry is not copied in this direction.
	 */
	public void mapToDTO(BID_SupplierProductDto dto, BID_SupplierProduct in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);
		// register mapped <code>in</code> object in order to avoid duplicate
		// mapping
		context.register(createDtoHash(in), dto);

		// Each field goes through its toDto_ hook; all are direct copies except changeType, which
		// is converted by enum name.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		// A null change type stays null; otherwise the constant with the same name in the DTO enum
		// is used.
		dto.setChangeType(toDto_changeType(in, context));
		dto.setCountryCode(toDto_countryCode(in, context));
		dto.setSupplierId(toDto_supplierId(in, context));
		dto.setSupplierProductId(toDto_supplierProductId(in, context));
		dto.setCpc(toDto_cpc(in, context));
		dto.setDeliveryDate(toDto_deliveryDate(in, context));
		dto.setExpirationFlag(toDto_expirationFlag(in, context));
		dto.setPackageUnit(toDto_packageUnit(in, context));
		dto.setPackageUnitMantatory(toDto_packageUnitMantatory(in, context));
		dto.setBusinessCaseCode(toDto_businessCaseCode(in, context));
		dto.setInvoicingParty(toDto_invoicingParty(in, context));
		dto.setHandlingChargeParty(toDto_handlingChargeParty(in, context));
		dto.setLogisticPartner(toDto_logisticPartner(in, context));
		dto.setPositionTypeCode(toDto_positionTypeCode(in, context));
		dto.setBonusCode(toDto_bonusCode(in, context));
		dto.setConsumerDeliveryOption(toDto_consumerDeliveryOption(in, context));
		dto.setBlocked_Webshop(toDto_blocked_Webshop(in, context));
		dto.setBlocked_WWS(toDto_blocked_WWS(in, context));
		dto.setReverseCharge(toDto_reverseCharge(in, context));
		dto.setDiscountableFlag(toDto_discountableFlag(in, context));
	}

	/**
	 * Fills an existing entity from the DTO. The entity is registered under a hash built from the
	 * DTO before any field is copied, so a head-entry mapping that leads back to this DTO within
	 * the same context can find this entity.
	 */
	public void mapToEntity(BID_SupplierProductDto in, BID_SupplierProduct out, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		in.initialize(out);
		// register mapped <code>in</code> object in order to avoid duplicate
		// mapping
		context.register(createEntityHash(in), out);
		// The same key also records the DTO as a mapping root in the context.
		context.registerMappingRoot(createEntityHash(in), in);

		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setChangeType(toEntity_changeType(in, out, context));
		// The head entry is written only when the DTO reports it as resolved; otherwise this
		// method leaves the entity's head entry as it was. When it is resolved but null, the
		// setter receives null and the link is cleared.
		if(in.is$$headEntryResolved()){
		out.setHeadEntry(toEntity_headEntry(in, out, context));
		}
		// The remaining fields are copied one to one; none of these hooks looks at the parent
		// entity or the context.
		out.setCountryCode(toEntity_countryCode(in, out, context));
		out.setSupplierId(toEntity_supplierId(in, out, context));
		out.setSupplierProductId(toEntity_supplierProductId(in, out, context));
		out.setCpc(toEntity_cpc(in, out, context));
		out.setDeliveryDate(toEntity_deliveryDate(in, out, context));
		out.setExpirationFlag(toEntity_expirationFlag(in, out, context));
		out.setPackageUnit(toEntity_packageUnit(in, out, context));
		out.setPackageUnitMantatory(toEntity_packageUnitMantatory(in, out, context));
		out.setBusinessCaseCode(toEntity_businessCaseCode(in, out, context));
		out.setInvoicingParty(toEntity_invoicingParty(in, out, context));
		out.setHandlingChargeParty(toEntity_handlingChargeParty(in, out, context));
		out.setLogisticPartner(toEntity_logisticPartner(in, out, context));
		out.setPositionTypeCode(toEntity_positionTypeCode(in, out, context));
		out.setBonusCode(toEntity_bonusCode(in, out, context));
		out.setConsumerDeliveryOption(toEntity_consumerDeliveryOption(in, out, context));
		out.setBlocked_Webshop(toEntity_blocked_Webshop(in, out, context));
		out.setBlocked_WWS(toEntity_blocked_WWS(in, out, context));
		out.setReverseCharge(toEntity_reverseCharge(in, out, context));
		out.setDiscountableFlag(toEntity_discountableFlag(in, out, context));
	}

	// Mapping Entity.id -> Dto.id
	protected String toDto_id(BID_SupplierProduct in, MappingContext context) {
		// Copied unchanged in both directions.
		return in.getId();
	}

	// Mapping Dto.id -> Entity.id
	protected String toEntity_id(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		// The DTO's id is written onto the target, so mapping onto an existing entity replaces
		// that entity's id with the DTO's id.
		return in.getId();
	}

	// Mapping Entity.version -> Dto.version
	protected int toDto_version(BID_SupplierProduct in, MappingContext context) {
		// Primitive int, so there is no null case; the value is copied unchanged in both
		// directions.
		return in.getVersion();
	}

	// Mapping Dto.version -> Entity.version
	protected int toEntity_version(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getVersion();
	}

	// Mapping Entity.creationDate -> Dto.creationDate
	protected Date toDto_creationDate(BID_SupplierProduct in, MappingContext context) {
		return in.getCreationDate();
	}

	// Mapping Dto.creationDate -> Entity.creationDate
	protected Date toEntity_creationDate(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		// Returns the DTO's Date reference as is, with no conversion.
		return in.getCreationDate();
	}

	// Mapping Entity.creationTime -> Dto.creationTime
	protected int toDto_creationTime(BID_SupplierProduct in, MappingContext context) {
		return in.getCreationTime();
	}

	// Mapping Dto.creationTime -> Entity.creationTime
	protected int toEntity_creationTime(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getCreationTime();
	}

	// Mapping Entity.seq -> Dto.seq
	protected int toDto_seq(BID_SupplierProduct in, MappingContext context) {
		return in.getSeq();
	}

	// Mapping Dto.seq -> Entity.seq
	protected int toEntity_seq(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getSeq();
	}

	// Mapping Entity.ccid -> Dto.ccid
	protected long toDto_ccid(BID_SupplierProduct in, MappingContext context) {
		// Primitive long, copied unchanged.
		return in.getCcid();
	}

	// Mapping Dto.ccid -> Entity.ccid
	protected long toEntity_ccid(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getCcid();
	}

	// Mapping Entity.processed -> Dto.processed
	protected boolean toDto_processed(BID_SupplierProduct in, MappingContext context) {
		// Primitive boolean, so an entity whose processed value has never been set arrives as
		// false.
		return in.getProcessed();
	}

	// Mapping Dto.processed -> Entity.processed
	protected boolean toEntity_processed(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getProcessed();
	}

	// Mapping Entity.changeType -> Dto.changeType
	protected EChangeType toDto_changeType(BID_SupplierProduct in, MappingContext context) {
		// valueOf throws IllegalArgumentException if the DTO enum has no constant with this name.
		// For example, an entity constant named X maps to DTO constant X.
		if (in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	// Mapping Dto.changeType -> Entity.changeType
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(
			BID_SupplierProductDto in, BID_SupplierProduct parentEntity, MappingContext context) {
		// This is the reverse of toDto_changeType: the entity enum constant is found by the DTO
		// constant's name and fails the same way when no constant has that name.
		if (in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}

	// Mapping Dto.headEntryDto -> Entity.OSInterchangeHead
	protected OSInterchangeHead toEntity_headEntry(BID_SupplierProductDto in,
			BID_SupplierProduct parentEntity, MappingContext context) {

		// A DTO with no head entry yields null, which mapToEntity writes to the entity when the
		// head entry is marked resolved.
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the runtime class of the head DTO, so a DTO subclass is
			// mapped by whatever mapper is registered for that subclass.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(
					(Class<OSInterchangeHeadDto>) (Class<?>) in.getHeadEntry().getClass(),
					net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead entity = null;

			// try to find in the context first
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context
					.get(mapper.createEntityHash(in.getHeadEntry()));
			// A hit means this head DTO was already mapped in the current pass, so the same entity
			// instance is reused instead of creating a second one.
			if (entity != null) {
				return entity;
			}

			// try to find in the persistence context then
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context
					.findEntityByEntityManager(
							net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class,
							in.getHeadEntry().getId());
			// An entity loaded by the DTO's id is registered in the context and returned without
			// copying any DTO fields onto it.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// finally create entity
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);

			return entity;
		}

		return null;
	}

	// Mapping Entity.countryCode -> Dto.countryCode
	protected String toDto_countryCode(BID_SupplierProduct in, MappingContext context) {
		return in.getCountryCode();
	}

	// Mapping Dto.countryCode -> Entity.countryCode
	protected String toEntity_countryCode(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getCountryCode();
	}

	// Mapping Entity.supplierId -> Dto.supplierId
	protected long toDto_supplierId(BID_SupplierProduct in, MappingContext context) {
		// Primitive long, so there is no null case.
		return in.getSupplierId();
	}

	// Mapping Dto.supplierId -> Entity.supplierId
	protected long toEntity_supplierId(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getSupplierId();
	}

	// Mapping Entity.supplierProductId -> Dto.supplierProductId
	protected String toDto_supplierProductId(BID_SupplierProduct in, MappingContext context) {
		// Copied unchanged, including null.
		return in.getSupplierProductId();
	}

	// Mapping Dto.supplierProductId -> Entity.supplierProductId
	protected String toEntity_supplierProductId(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getSupplierProductId();
	}

	// Mapping Entity.cpc -> Dto.cpc
	protected String toDto_cpc(BID_SupplierProduct in, MappingContext context) {
		return in.getCpc();
	}

	// Mapping Dto.cpc -> Entity.cpc
	protected String toEntity_cpc(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getCpc();
	}

	// Mapping Entity.deliveryDate -> Dto.deliveryDate
	protected String toDto_deliveryDate(BID_SupplierProduct in, MappingContext context) {
		// The delivery date is held as a String on both sides and is passed through without
		// parsing.
		return in.getDeliveryDate();
	}

	// Mapping Dto.deliveryDate -> Entity.deliveryDate
	protected String toEntity_deliveryDate(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getDeliveryDate();
	}

	// Mapping Entity.expirationFlag -> Dto.expirationFlag
	protected String toDto_expirationFlag(BID_SupplierProduct in, MappingContext context) {
		return in.getExpirationFlag();
	}

	// Mapping Dto.expirationFlag -> Entity.expirationFlag
	protected String toEntity_expirationFlag(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getExpirationFlag();
	}

	// Mapping Entity.packageUnit -> Dto.packageUnit
	protected int toDto_packageUnit(BID_SupplierProduct in, MappingContext context) {
		// Primitive int, copied unchanged.
		return in.getPackageUnit();
	}

	// Mapping Dto.packageUnit -> Entity.packageUnit
	protected int toEntity_packageUnit(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getPackageUnit();
	}

	// Mapping Entity.packageUnitMantatory -> Dto.packageUnitMantatory
	protected String toDto_packageUnitMantatory(BID_SupplierProduct in, MappingContext context) {
		// The value is copied as it stands, with no validation.
		return in.getPackageUnitMantatory();
	}

	// Mapping Dto.packageUnitMantatory -> Entity.packageUnitMantatory
	protected String toEntity_packageUnitMantatory(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getPackageUnitMantatory();
	}

	// Mapping Entity.businessCaseCode -> Dto.businessCaseCode
	protected String toDto_businessCaseCode(BID_SupplierProduct in, MappingContext context) {
		return in.getBusinessCaseCode();
	}

	// Mapping Dto.businessCaseCode -> Entity.businessCaseCode
	protected String toEntity_businessCaseCode(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getBusinessCaseCode();
	}

	// Mapping Entity.invoicingParty -> Dto.invoicingParty
	protected int toDto_invoicingParty(BID_SupplierProduct in, MappingContext context) {
		// Primitive int, so there is no null case.
		return in.getInvoicingParty();
	}

	// Mapping Dto.invoicingParty -> Entity.invoicingParty
	protected int toEntity_invoicingParty(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getInvoicingParty();
	}

	// Mapping Entity.handlingChargeParty -> Dto.handlingChargeParty
	protected int toDto_handlingChargeParty(BID_SupplierProduct in, MappingContext context) {
		return in.getHandlingChargeParty();
	}

	// Mapping Dto.handlingChargeParty -> Entity.handlingChargeParty
	protected int toEntity_handlingChargeParty(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getHandlingChargeParty();
	}

	// Mapping Entity.logisticPartner -> Dto.logisticPartner
	protected int toDto_logisticPartner(BID_SupplierProduct in, MappingContext context) {
		return in.getLogisticPartner();
	}

	// Mapping Dto.logisticPartner -> Entity.logisticPartner
	protected int toEntity_logisticPartner(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getLogisticPartner();
	}

	// Mapping Entity.positionTypeCode -> Dto.positionTypeCode
	protected String toDto_positionTypeCode(BID_SupplierProduct in, MappingContext context) {
		// Copied unchanged, including null.
		return in.getPositionTypeCode();
	}

	// Mapping Dto.positionTypeCode -> Entity.positionTypeCode
	protected String toEntity_positionTypeCode(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getPositionTypeCode();
	}

	// Mapping Entity.bonusCode -> Dto.bonusCode
	protected String toDto_bonusCode(BID_SupplierProduct in, MappingContext context) {
		return in.getBonusCode();
	}

	// Mapping Dto.bonusCode -> Entity.bonusCode
	protected String toEntity_bonusCode(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getBonusCode();
	}

	// Mapping Entity.consumerDeliveryOption -> Dto.consumerDeliveryOption
	protected String toDto_consumerDeliveryOption(BID_SupplierProduct in, MappingContext context) {
		return in.getConsumerDeliveryOption();
	}

	// Mapping Dto.consumerDeliveryOption -> Entity.consumerDeliveryOption
	protected String toEntity_consumerDeliveryOption(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getConsumerDeliveryOption();
	}

	// Mapping Entity.blocked_Webshop -> Dto.blocked_Webshop
	protected String toDto_blocked_Webshop(BID_SupplierProduct in, MappingContext context) {
		// Copied unchanged in both directions, like every remaining String field.
		return in.getBlocked_Webshop();
	}

	// Mapping Dto.blocked_Webshop -> Entity.blocked_Webshop
	protected String toEntity_blocked_Webshop(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getBlocked_Webshop();
	}

	// Mapping Entity.blocked_WWS -> Dto.blocked_WWS
	protected String toDto_blocked_WWS(BID_SupplierProduct in, MappingContext context) {
		return in.getBlocked_WWS();
	}

	// Mapping Dto.blocked_WWS -> Entity.blocked_WWS
	protected String toEntity_blocked_WWS(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getBlocked_WWS();
	}

	// Mapping Entity.reverseCharge -> Dto.reverseCharge
	protected String toDto_reverseCharge(BID_SupplierProduct in, MappingContext context) {
		return in.getReverseCharge();
	}

	// Mapping Dto.reverseCharge -> Entity.reverseCharge
	protected String toEntity_reverseCharge(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		return in.getReverseCharge();
	}

	// Mapping Entity.discountableFlag -> Dto.discountableFlag
	protected String toDto_discountableFlag(BID_SupplierProduct in, MappingContext context) {
		// Last field mapped to the DTO; returns the entity's value as is.
		return in.getDiscountableFlag();
	}

	// Mapping Dto.discountableFlag -> Entity.discountableFlag
	protected String toEntity_discountableFlag(BID_SupplierProductDto in, BID_SupplierProduct parentEntity,
			MappingContext context) {
		// Last field mapped to the entity; returns the DTO's value as is.
		return in.getDiscountableFlag();
	}

	/**
	 * mapToDTO passes the entity here, so the DTO is registered under a key built from the DTO
	 * class and the source entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(
				net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto.class, in);
	}

	/**
	 * mapToEntity passes the DTO here, and other mappers call this through the IMapper interface
	 * when they look up or register this entity, as toEntity_headEntry does with its own head
	 * mapper.
	 */
	public String createEntityHash(Object in) {
		return HashUtil
				.createObjectWithIdHash(BID_SupplierProduct.class, in);
	}

}
