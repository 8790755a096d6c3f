/*
 * Copies the fields of one invoice line between its persistence entity (BID_InvoiceItem) and its
 * transfer object (BID_InvoiceItemDto), in both directions. mapToDTO and mapToEntity each check
 * the MappingContext, register the target object in it, and then fill every field through a
 * protected per-field toDto_/toEntity_ method. Scalars and dates pass straight through, and the
 * two yes/no enums are converted by constant name. The delivery party, the parent invoice and four
 * child lists are delegated to other mappers, which are looked up through the IMapperAccess that
 * bindMapperAccess stores. The MappingContext is shared across the whole nested mapping, so an
 * object already reached is found again rather than built twice.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_DPDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EYesNo;
import net.pelnono.app.bdi.ex.model.entities.BID_B_DP;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Stateless apart from mapperAccess, so one instance can map any number of items as long as each
 * call gets its own or a shared MappingContext.
 */
public class BID_InvoiceItemDtoMapper<DTO extends BID_InvoiceItemDto, ENTITY extends BID_InvoiceItem> implements IMapper<DTO, ENTITY> {
	/**
	 * Registry used to find the mappers for nested types, set by bindMapperAccess and cleared by
	 * unbindMapperAccess; every nested lookup dereferences it, so it must be bound before mapping
	 * any item that has a delivery party, an invoice or child lists.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Resolves the mapper that turns an entity of entityClass into a dto of dtoClass, by
	 * delegating to the bound registry.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * Must run before any nested mapping, because the lookup methods above have no fallback when
	 * mapperAccess is null.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * Ignores its argument and clears the field outright, so any mapper lookup made afterwards
	 * throws NullPointerException.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_InvoiceItem createEntity() {
		return new BID_InvoiceItem();
	}

	@Override
	public BID_InvoiceItemDto createDto() {
		return new BID_InvoiceItemDto();
	}

	@Override
	public void mapToDTO(BID_InvoiceItemDto dto, BID_InvoiceItem entity, MappingContext context) {
		// The context is required, since it is written to on the next lines and passed to every
		// nested mapper.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The dto is registered under a key built from the entity before any field is copied, so
		// nested mappings in the same context can already find this dto while the delivery party
		// is being mapped below.
		context.register(createDtoHash(entity), dto);
		// Each field goes through its own protected toDto_ method, so a subclass can override the
		// conversion of a single field without touching this sequence.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setItemNumber(toDto_itemNumber(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setEanCode(toDto_eanCode(entity, context));
		dto.setSupplierProductId(toDto_supplierProductId(entity, context));
		dto.setProductDescription1(toDto_productDescription1(entity, context));
		dto.setProductDescription2(toDto_productDescription2(entity, context));
		dto.setSubLineIndicator(toDto_subLineIndicator(entity, context));
		dto.setInvoiceQuantity(toDto_invoiceQuantity(entity, context));
		dto.setNetPrice(toDto_netPrice(entity, context));
		dto.setGrossPrice(toDto_grossPrice(entity, context));
		dto.setNetAmount(toDto_netAmount(entity, context));
		dto.setGrossAmount(toDto_grossAmount(entity, context));
		dto.setTaxRate(toDto_taxRate(entity, context));
		dto.setTaxFreeType(toDto_taxFreeType(entity, context));
		dto.setBonusCode(toDto_bonusCode(entity, context));
		dto.setDiscountableFlag(toDto_discountableFlag(entity, context));
		// The delivery party is the only reference mapped in this direction; the invoice and the
		// four child lists are not set on the dto here.
		dto.setDeliveryParty(toDto_deliveryParty(entity, context));
	}

	@Override
	public void mapToEntity(BID_InvoiceItemDto dto, BID_InvoiceItem entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Note that initialize is called with the entity here as well, before any field is
		// written.
		dto.initialize(entity);
		// The entity is registered under a key derived from the dto (with BID_InvoiceItem as the
		// class), and the dto is recorded as a mapping root under the same key, both before the
		// fields are copied so that nested mappers reaching this item through the context find
		// this entity instead of making another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setEanCode(toEntity_eanCode(dto, entity, context));
		entity.setSupplierProductId(toEntity_supplierProductId(dto, entity, context));
		entity.setProductDescription1(toEntity_productDescription1(dto, entity, context));
		entity.setProductDescription2(toEntity_productDescription2(dto, entity, context));
		entity.setSubLineIndicator(toEntity_subLineIndicator(dto, entity, context));
		entity.setInvoiceQuantity(toEntity_invoiceQuantity(dto, entity, context));
		entity.setNetPrice(toEntity_netPrice(dto, entity, context));
		entity.setGrossPrice(toEntity_grossPrice(dto, entity, context));
		entity.setNetAmount(toEntity_netAmount(dto, entity, context));
		entity.setGrossAmount(toEntity_grossAmount(dto, entity, context));
		entity.setTaxRate(toEntity_taxRate(dto, entity, context));
		entity.setTaxFreeType(toEntity_taxFreeType(dto, entity, context));
		entity.setBonusCode(toEntity_bonusCode(dto, entity, context));
		entity.setDiscountableFlag(toEntity_discountableFlag(dto, entity, context));
		entity.setDeliveryParty(toEntity_deliveryParty(dto, entity, context));
		// The invoice is only written when the dto reports it as resolved; otherwise the entity
		// keeps whatever invoice it already had, and neither context nor database is touched for
		// it.
		if (dto.is$$invoiceResolved()) {
			entity.setInvoice(toEntity_invoice(dto, entity, context));
		}
		// lists - start
		toEntity_objectIdentityItems(dto, entity, context);
		// These child-list calls run after the scalar fields and the invoice, and work only by
		// changing the entity's collections; their return values are not used.
		toEntity_freeTextItems(dto, entity, context);
		toEntity_referenceListItems(dto, entity, context);
		toEntity_allowanceOrChargeItems(dto, entity, context);
		// lists - end

	}

	/**
	 * Plain pass-through: the value read from the source is returned unchanged, so the entity and
	 * dto share the same id string.
	 */
	protected String toDto_id(BID_InvoiceItem in, MappingContext context) {
		return in.getId();
	}

	protected String toEntity_id(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getId();
	}

	/**
	 * Primitive fields such as version, creationTime, seq, ccid, processed and itemNumber are
	 * returned by value, so later changes to one side do not show up on the other.
	 */
	protected int toDto_version(BID_InvoiceItem in, MappingContext context) {
		return in.getVersion();
	}

	protected int toEntity_version(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getVersion();
	}

	protected Date toDto_creationDate(BID_InvoiceItem in, MappingContext context) {
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_InvoiceItem in, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_InvoiceItem in, MappingContext context) {
		return in.getSeq();
	}

	protected int toEntity_seq(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getSeq();
	}

	protected long toDto_ccid(BID_InvoiceItem in, MappingContext context) {
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getCcid();
	}

	protected boolean toDto_processed(BID_InvoiceItem in, MappingContext context) {
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getProcessed();
	}

	protected long toDto_itemNumber(BID_InvoiceItem in, MappingContext context) {
		return in.getItemNumber();
	}

	protected long toEntity_itemNumber(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getItemNumber();
	}

	protected String toDto_cpc(BID_InvoiceItem in, MappingContext context) {
		return in.getCpc();
	}

	protected String toEntity_cpc(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getCpc();
	}

	protected String toDto_eanCode(BID_InvoiceItem in, MappingContext context) {
		return in.getEanCode();
	}

	protected String toEntity_eanCode(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getEanCode();
	}

	protected String toDto_supplierProductId(BID_InvoiceItem in, MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toEntity_supplierProductId(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getSupplierProductId();
	}

	protected String toDto_productDescription1(BID_InvoiceItem in, MappingContext context) {
		return in.getProductDescription1();
	}

	protected String toEntity_productDescription1(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getProductDescription1();
	}

	protected String toDto_productDescription2(BID_InvoiceItem in, MappingContext context) {
		return in.getProductDescription2();
	}

	protected String toEntity_productDescription2(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getProductDescription2();
	}

	/**
	 * Converts between two separate EYesNo enums by constant name; for example an entity constant
	 * named N becomes the dto constant named N, null stays null, and a name missing from the other
	 * enum makes valueOf throw IllegalArgumentException.
	 */
	protected EYesNo toDto_subLineIndicator(BID_InvoiceItem in, MappingContext context) {
		if (in.getSubLineIndicator() != null) {
			return EYesNo.valueOf(in.getSubLineIndicator().name());
		}
		return null;
	}

	/**
	 * Reverse direction of the same name-based conversion, producing the entity-side EYesNo from
	 * the dto-side value.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EYesNo toEntity_subLineIndicator(BID_InvoiceItemDto in,
			BID_InvoiceItem parentEntity, MappingContext context) {
		if (in.getSubLineIndicator() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EYesNo.valueOf(in.getSubLineIndicator().name());
		}
		return null;
	}

	protected BigDecimal toDto_invoiceQuantity(BID_InvoiceItem in, MappingContext context) {
		return in.getInvoiceQuantity();
	}

	protected BigDecimal toEntity_invoiceQuantity(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getInvoiceQuantity();
	}

	protected BigDecimal toDto_netPrice(BID_InvoiceItem in, MappingContext context) {
		return in.getNetPrice();
	}

	protected BigDecimal toEntity_netPrice(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getNetPrice();
	}

	protected BigDecimal toDto_grossPrice(BID_InvoiceItem in, MappingContext context) {
		return in.getGrossPrice();
	}

	protected BigDecimal toEntity_grossPrice(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getGrossPrice();
	}

	protected BigDecimal toDto_netAmount(BID_InvoiceItem in, MappingContext context) {
		return in.getNetAmount();
	}

	protected BigDecimal toEntity_netAmount(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getNetAmount();
	}

	protected BigDecimal toDto_grossAmount(BID_InvoiceItem in, MappingContext context) {
		return in.getGrossAmount();
	}

	protected BigDecimal toEntity_grossAmount(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getGrossAmount();
	}

	protected BigDecimal toDto_taxRate(BID_InvoiceItem in, MappingContext context) {
		return in.getTaxRate();
	}

	protected BigDecimal toEntity_taxRate(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getTaxRate();
	}

	protected String toDto_taxFreeType(BID_InvoiceItem in, MappingContext context) {
		return in.getTaxFreeType();
	}

	protected String toEntity_taxFreeType(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		return in.getTaxFreeType();
	}

	protected String toDto_bonusCode(BID_InvoiceItem in, MappingContext context) {
		return in.getBonusCode();
	}

	protected String toEntity_bonusCode(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		return in.getBonusCode();
	}

	protected EYesNo toDto_discountableFlag(BID_InvoiceItem in, MappingContext context) {
		if (in.getDiscountableFlag() != null) {
			return EYesNo.valueOf(in.getDiscountableFlag().name());
		}
		return null;
	}

	protected net.pelnono.app.bdi.ex.model.entities.EYesNo toEntity_discountableFlag(BID_InvoiceItemDto in,
			BID_InvoiceItem parentEntity, MappingContext context) {
		if (in.getDiscountableFlag() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EYesNo.valueOf(in.getDiscountableFlag().name());
		}
		return null;
	}

	/**
	 * Maps the delivery party with its own mapper, or returns null when the entity has none.
	 */
	protected BID_B_DPDto toDto_deliveryParty(BID_InvoiceItem in, MappingContext context) {
		if (in.getDeliveryParty() != null) {
			// The mapper is chosen by the runtime class of the party, so a subclass of BID_B_DP is
			// mapped by whatever mapper is registered for that exact class.
			IMapper<BID_B_DPDto, BID_B_DP> mapper = (IMapper<BID_B_DPDto, BID_B_DP>) getToDtoMapper(BID_B_DPDto.class,
					in.getDeliveryParty().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_DPDto dto = null;
			// The level is raised around the nested call and lowered again before returning, so
			// the context can tell the party's mapping apart from this item's.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getDeliveryParty(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}

	/**
	 * Unlike toEntity_invoice, this always creates a fresh BID_B_DP and fills it from the dto; it
	 * does not look in the context or the database first, and it does not change the context
	 * level.
	 */
	protected BID_B_DP toEntity_deliveryParty(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		if (in.getDeliveryParty() != null) {
			IMapper<BID_B_DPDto, BID_B_DP> mapper = (IMapper<BID_B_DPDto, BID_B_DP>) getToEntityMapper(
					in.getDeliveryParty().getClass(), BID_B_DP.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_DP entity = null;
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getDeliveryParty(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Resolves the parent invoice in three steps: the mapping context, then the database by id,
	 * and only then a newly created and mapped entity.
	 */
	protected BID_Invoice toEntity_invoice(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity, MappingContext context) {
		if (in.getInvoice() != null) {
			IMapper<BID_InvoiceDto, BID_Invoice> mapper = (IMapper<BID_InvoiceDto, BID_Invoice>) getToEntityMapper(
					in.getInvoice().getClass(), BID_Invoice.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// The context lookup uses the invoice mapper's own hash of the invoice dto, the same
			// key that mapper registers under, so an invoice whose mapping started this item's
			// mapping is returned as is.
			BID_Invoice entity = null;
			// look in the mapping context first
			entity = (BID_Invoice) context
					.get(mapper.createEntityHash(in.getInvoice()));
			if(entity != null) {
				return entity;
			}

			// no entity found in the mapping context
			// lets look into the database
			entity = context.findEntityByEntityManager(BID_Invoice.class, in.getInvoice().getId());
			// A database hit is registered so later lookups in the same context return this
			// instance, but it is returned as loaded, without copying the dto's invoice fields
			// onto it.
			if(entity != null) {
				// found one in the database, register the entity to the context
				context.register(mapper.createEntityHash(in.getInvoice()), entity);
			} else {
				// nothing found, lets create a new one
				entity = mapper.createEntity();
				// A new invoice is mapped in full from the dto, and that mapper registers it in
				// the context itself.
				mapper.mapToEntity(in.getInvoice(), entity, context);
			}
			return entity;
		}
		return null;
	}

	/**
	 * The dto-direction list methods return null and are not called from mapToDTO.
	 */
	protected List<BID_InvoiceObjectIdentityItemDto> toDto_objectIdentityItems(BID_InvoiceItem in,
			MappingContext context) {
		return null;
	}

	/**
	 * Lets a list mapper apply the dto's object identity items to the parent entity.
	 */
	protected List<BID_InvoiceObjectIdentityItem> toEntity_objectIdentityItems(BID_InvoiceItemDto in,
			BID_InvoiceItem parentEntity, MappingContext context) {
		// The child mapper is looked up even when the dto has no list, so a missing mapper throws
		// IllegalStateException either way.
		IMapper<BID_InvoiceObjectIdentityItemDto, BID_InvoiceObjectIdentityItem> mapper = getToEntityMapper(
				BID_InvoiceObjectIdentityItemDto.class, BID_InvoiceObjectIdentityItem.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The dto's internal list is cast to IEntityMappingList; a list of another type fails here
		// with ClassCastException.
		IEntityMappingList<BID_InvoiceObjectIdentityItemDto> childsList = (IEntityMappingList<BID_InvoiceObjectIdentityItemDto>) in
				.internalGetObjectIdentityItems();
		if (childsList != null) {
			// The list receives the child mapper together with the parent's add and
			// internal-remove methods as callbacks, so the children are attached to or detached
			// from parentEntity through those methods rather than by replacing the collection.
			childsList.mapToEntity(mapper, parentEntity::addToObjectIdentityItems,
					parentEntity::internalRemoveFromObjectIdentityItems);

		}
		// The result is always null; the work is done through the callbacks above.
		return null;
	}

	protected List<BID_InvoiceFreeTextDto> toDto_freeTextItems(BID_InvoiceItem in, MappingContext context) {
		return null;
	}

	/**
	 * Same scheme as the object identity items: mapper lookup, null-guarded list, and the parent's
	 * add and internal-remove methods as callbacks.
	 */
	protected List<BID_InvoiceFreeText> toEntity_freeTextItems(BID_InvoiceItemDto in, BID_InvoiceItem parentEntity,
			MappingContext context) {
		IMapper<BID_InvoiceFreeTextDto, BID_InvoiceFreeText> mapper = getToEntityMapper(BID_InvoiceFreeTextDto.class,
				BID_InvoiceFreeText.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceFreeTextDto> childsList = (IEntityMappingList<BID_InvoiceFreeTextDto>) in
				.internalGetFreeTextItems();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToFreeTextItems,
					parentEntity::internalRemoveFromFreeTextItems);

		}
		return null;
	}

	protected List<BID_InvoiceReferenceListItemDto> toDto_referenceListItems(BID_InvoiceItem in,
			MappingContext context) {
		return null;
	}

	/**
	 * Same scheme applied to the reference list items.
	 */
	protected List<BID_InvoiceReferenceListItem> toEntity_referenceListItems(BID_InvoiceItemDto in,
			BID_InvoiceItem parentEntity, MappingContext context) {
		IMapper<BID_InvoiceReferenceListItemDto, BID_InvoiceReferenceListItem> mapper = getToEntityMapper(
				BID_InvoiceReferenceListItemDto.class, BID_InvoiceReferenceListItem.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceReferenceListItemDto> childsList = (IEntityMappingList<BID_InvoiceReferenceListItemDto>) in
				.internalGetReferenceListItems();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToReferenceListItems,
					parentEntity::internalRemoveFromReferenceListItems);

		}
		return null;
	}

	protected List<BID_InvoiceAllowanceOrChargeItemDto> toDto_allowanceOrChargeItems(BID_InvoiceItem in,
			MappingContext context) {
		return null;
	}

	/**
	 * Same scheme applied to the allowance or charge items, the last step of mapToEntity.
	 */
	protected List<BID_InvoiceAllowanceOrChargeItem> toEntity_allowanceOrChargeItems(BID_InvoiceItemDto in,
			BID_InvoiceItem parentEntity, MappingContext context) {
		IMapper<BID_InvoiceAllowanceOrChargeItemDto, BID_InvoiceAllowanceOrChargeItem> mapper = getToEntityMapper(
				BID_InvoiceAllowanceOrChargeItemDto.class, BID_InvoiceAllowanceOrChargeItem.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceAllowanceOrChargeItemDto> childsList = (IEntityMappingList<BID_InvoiceAllowanceOrChargeItemDto>) in
				.internalGetAllowanceOrChargeItems();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToAllowanceOrChargeItems,
					parentEntity::internalRemoveFromAllowanceOrChargeItems);

		}
		return null;
	}

	/**
	 * Key for the dto side: HashUtil builds it from the BID_InvoiceItemDto class and the given
	 * object; mapToDTO passes the entity here.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceItemDto.class, in);
	}

	/**
	 * Key for the entity side, built from the BID_InvoiceItem class and the given object; other
	 * mappers call it with a dto to look up the matching entity in the context.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceItem.class, in);
	}

}
