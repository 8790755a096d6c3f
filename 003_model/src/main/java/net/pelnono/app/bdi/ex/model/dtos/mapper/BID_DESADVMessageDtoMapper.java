/*
 * Copies a despatch advice message between its entity form and its DTO form in both directions.
 * Scalar fields pass through unchanged, and the five party references (supplier, customer, seller,
 * ship-from, ship-to) are handed to other mappers. Those mappers are looked up through an
 * IMapperAccess, which must be bound before any mapping runs. A MappingContext is shared across
 * the whole mapping so that an object reached twice maps to a single result. In the entity
 * direction the head entry and the two child lists are also mapped, with children applied to the
 * parent through its add and remove methods.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_SellerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_ShipFromDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_ShipToDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Customer;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Seller;
import net.pelnono.app.bdi.ex.model.entities.BID_B_ShipFrom;
import net.pelnono.app.bdi.ex.model.entities.BID_B_ShipTo;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Supplier;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic bounds let a subclass mapper reuse this logic for subtypes, but the overridden methods
 * take and return the concrete message types.
 */
public class BID_DESADVMessageDtoMapper<DTO extends BID_DESADVMessageDto, ENTITY extends BID_DESADVMessage> implements IMapper<DTO, ENTITY> {
	/**
	 * Null until bindMapperAccess runs, so any mapper lookup before binding, or after unbinding,
	 * throws a NullPointerException.
	 */
	private IMapperAccess mapperAccess;
	
	/**
	 * Delegates to the bound access, which may return null; every caller below checks for null and
	 * throws IllegalStateException.
	 */
	protected  < D, E > IMapper< D, E > getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Same as getToDtoMapper but for the DTO-to-entity direction; callers pass the runtime DTO
	 * class where they have one.
	 */
	protected  < D, E > IMapper< D, E > getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Clears the field whatever argument is passed, so the field is always null afterwards.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override	
	public BID_DESADVMessage createEntity(){
		return new BID_DESADVMessage();
	}
	
	@Override
	public BID_DESADVMessageDto createDto(){
		return new BID_DESADVMessageDto();
	}
	
	/**
	 * Fills an existing DTO from the entity; the caller supplies both objects, and createDto can
	 * provide the DTO.
	 */
	@Override	
	public void mapToDTO(BID_DESADVMessageDto dto, BID_DESADVMessage entity, final MappingContext context) {
		// The check runs before the DTO is touched, so a missing context leaves the DTO unchanged.
		if(context == null){
			// context ("hash map") is needed: If different DTOs reference one entity, then only 
			// one DTO must be created during mapping!
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		
		// Initialization comes first so the DTO is ready before it is registered and before its
		// setters run.
		dto.initialize(entity);
		
		// register mapped dto early for recursive mapping
		context.register(createDtoHash(entity), dto);
		// Scalars are plain copies; their order does not matter, but all of them run after
		// registration.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setDocumentNumber(toDto_documentNumber(entity, context));
		dto.setDocumentDate(toDto_documentDate(entity, context));
		dto.setDocumentTime(toDto_documentTime(entity, context));
		dto.setShipmentMode(toDto_shipmentMode(entity, context));
		dto.setDeliveryCondition(toDto_deliveryCondition(entity, context));
		dto.setDespatchDate(toDto_despatchDate(entity, context));
		dto.setDespatchTime(toDto_despatchTime(entity, context));
		dto.setDeliveryDate(toDto_deliveryDate(entity, context));
		dto.setDeliveryTime(toDto_deliveryTime(entity, context));
		// Each party reference is mapped by its own nested mapper inside this same context, so a
		// party already registered there can be reused.
		dto.setSupplier(toDto_supplier(entity, context));
		dto.setCustomer(toDto_customer(entity, context));
		dto.setSeller(toDto_seller(entity, context));
		dto.setShipFrom(toDto_shipFrom(entity, context));
		dto.setShipTo(toDto_shipTo(entity, context));
		}
	
	/**
	 * Fills an existing entity from the DTO; the context is needed for the same reasons as in
	 * mapToDTO.
	 */
	@Override
	public void mapToEntity(BID_DESADVMessageDto dto, BID_DESADVMessage entity, final MappingContext context) { 
		if(context == null){
			// Context ("HashMap") is needed: If different entities reference one DTO, then only 
			// one entity must be created during mapping!
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// register mapped entity early for recursive mapping
		context.register(createEntityHash(dto), entity);
		// The same hash key also records the DTO as a mapping root in the context.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setDocumentNumber(toEntity_documentNumber(dto, entity, context));
		entity.setDocumentDate(toEntity_documentDate(dto, entity, context));
		entity.setDocumentTime(toEntity_documentTime(dto, entity, context));
		entity.setShipmentMode(toEntity_shipmentMode(dto, entity, context));
		entity.setDeliveryCondition(toEntity_deliveryCondition(dto, entity, context));
		entity.setDespatchDate(toEntity_despatchDate(dto, entity, context));
		entity.setDespatchTime(toEntity_despatchTime(dto, entity, context));
		entity.setDeliveryDate(toEntity_deliveryDate(dto, entity, context));
		entity.setDeliveryTime(toEntity_deliveryTime(dto, entity, context));
		// Unlike the head entry, these references always yield a fresh entity from the nested
		// mapper, or null when the DTO reference is null.
		entity.setSupplier(toEntity_supplier(dto, entity, context));
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setSeller(toEntity_seller(dto, entity, context));
		entity.setShipFrom(toEntity_shipFrom(dto, entity, context));
		entity.setShipTo(toEntity_shipTo(dto, entity, context));
			
		// When the flag is false, setHeadEntry is not called and the entity keeps whatever head
		// entry it already had.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}						
		
		// Both child lists are mapped last, once the parent's own fields are set; the return
		// values are discarded because the work happens through callbacks on the entity.
		toEntity_despatchAdviceItems(dto, entity, context);
			
		toEntity_referenceItems(dto, entity, context);
			}
	
	/**
	 * Each scalar toDto_/toEntity_ pair returns the source value unchanged and ignores
	 * parentEntity and context; being protected, one can be overridden in a subclass to convert a
	 * single field.
	 */
	protected String toDto_id(BID_DESADVMessage in, final MappingContext context){
		return in.getId();
	}
	protected String toEntity_id(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getId();
	}

	/**
	 * Primitive int; an unset value on either side arrives as whatever the getter returns, with no
	 * null case.
	 */
	protected int toDto_version(BID_DESADVMessage in, final MappingContext context){
		return in.getVersion();
	}
	protected int toEntity_version(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getVersion();
	}

	/**
	 * Returns the same Date reference the getter hands out; this method makes no copy of its own.
	 */
	protected java.util.Date toDto_creationDate(BID_DESADVMessage in, final MappingContext context){
		return in.getCreationDate();
	}
	protected java.util.Date toEntity_creationDate(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getCreationDate();
	}

	protected int toDto_creationTime(BID_DESADVMessage in, final MappingContext context){
		return in.getCreationTime();
	}
	protected int toEntity_creationTime(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getCreationTime();
	}

	protected int toDto_seq(BID_DESADVMessage in, final MappingContext context){
		return in.getSeq();
	}
	protected int toEntity_seq(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getSeq();
	}

	/**
	 * Long is kept as long in both directions, so no narrowing happens.
	 */
	protected long toDto_ccid(BID_DESADVMessage in, final MappingContext context){
		return in.getCcid();
	}
	protected long toEntity_ccid(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getCcid();
	}

	/**
	 * Boolean flag copied as returned by the getter.
	 */
	protected boolean toDto_processed(BID_DESADVMessage in, final MappingContext context){
		return in.getProcessed();
	}
	protected boolean toEntity_processed(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getProcessed();
	}

	protected String toDto_documentNumber(BID_DESADVMessage in, final MappingContext context){
		return in.getDocumentNumber();
	}
	protected String toEntity_documentNumber(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDocumentNumber();
	}

	protected java.util.Date toDto_documentDate(BID_DESADVMessage in, final MappingContext context){
		return in.getDocumentDate();
	}
	protected java.util.Date toEntity_documentDate(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDocumentDate();
	}

	protected int toDto_documentTime(BID_DESADVMessage in, final MappingContext context){
		return in.getDocumentTime();
	}
	protected int toEntity_documentTime(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDocumentTime();
	}

	protected String toDto_shipmentMode(BID_DESADVMessage in, final MappingContext context){
		return in.getShipmentMode();
	}
	protected String toEntity_shipmentMode(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getShipmentMode();
	}

	protected String toDto_deliveryCondition(BID_DESADVMessage in, final MappingContext context){
		return in.getDeliveryCondition();
	}
	protected String toEntity_deliveryCondition(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDeliveryCondition();
	}

	protected java.util.Date toDto_despatchDate(BID_DESADVMessage in, final MappingContext context){
		return in.getDespatchDate();
	}
	protected java.util.Date toEntity_despatchDate(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDespatchDate();
	}

	protected int toDto_despatchTime(BID_DESADVMessage in, final MappingContext context){
		return in.getDespatchTime();
	}
	protected int toEntity_despatchTime(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDespatchTime();
	}

	protected java.util.Date toDto_deliveryDate(BID_DESADVMessage in, final MappingContext context){
		return in.getDeliveryDate();
	}
	protected java.util.Date toEntity_deliveryDate(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDeliveryDate();
	}

	protected int toDto_deliveryTime(BID_DESADVMessage in, final MappingContext context){
		return in.getDeliveryTime();
	}
	protected int toEntity_deliveryTime(BID_DESADVMessageDto in, BID_DESADVMessage parentEntity, final MappingContext context) {
		return in.getDeliveryTime();
	}

	/**
	 * The mapper is chosen by the entity's runtime class, so a subclass of the supplier entity is
	 * served by the mapper registered for that subclass.
	 */
	protected BID_B_SupplierDto toDto_supplier(BID_DESADVMessage in, final MappingContext context){
		if(in.getSupplier() != null){
			IMapper<BID_B_SupplierDto, BID_B_Supplier> mapper = getToDtoMapper(BID_B_SupplierDto.class, (Class<BID_B_Supplier>) in.getSupplier().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			// The nested mapping runs one context level deeper, and the level is restored before
			// the DTO is returned.
			BID_B_SupplierDto dto = null;
				context.increaseLevel();
					dto = mapper.createDto();
					mapper.mapToDTO(dto, in.getSupplier(), context);
				context.decreaseLevel();
			return dto;
		}
		
		// A null supplier maps to null, and no mapper lookup happens.
		return null;
	}

	
	/**
	 * The mapper is chosen by the DTO's runtime class; parentEntity is not used, and the context
	 * is only passed through to the nested mapper.
	 */
	protected BID_B_Supplier toEntity_supplier(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context){
		if(in.getSupplier() != null){
			IMapper<BID_B_SupplierDto, BID_B_Supplier> mapper = getToEntityMapper((Class<BID_B_SupplierDto>) in.getSupplier().getClass(), BID_B_Supplier.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			// A new entity is created on every call; no context or entity-manager lookup is done
			// here, unlike toEntity_headEntry.
			BID_B_Supplier entity = mapper.createEntity();
			mapper.mapToEntity(in.getSupplier(), entity, context);
			return entity;
		
		} 
		return null;		
	}
	/**
	 * Same pattern as toDto_supplier, for the customer reference.
	 */
	protected BID_B_CustomerDto toDto_customer(BID_DESADVMessage in, final MappingContext context){
		if(in.getCustomer() != null){
			IMapper<BID_B_CustomerDto, BID_B_Customer> mapper = getToDtoMapper(BID_B_CustomerDto.class, (Class<BID_B_Customer>) in.getCustomer().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_CustomerDto dto = null;
				context.increaseLevel();
					dto = mapper.createDto();
					mapper.mapToDTO(dto, in.getCustomer(), context);
				context.decreaseLevel();
			return dto;
		}
		
		return null;
	}

	
	/**
	 * Same pattern as toEntity_supplier: a new customer entity per call, or null when the DTO has
	 * none.
	 */
	protected BID_B_Customer toEntity_customer(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context){
		if(in.getCustomer() != null){
			IMapper<BID_B_CustomerDto, BID_B_Customer> mapper = getToEntityMapper((Class<BID_B_CustomerDto>) in.getCustomer().getClass(), BID_B_Customer.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_Customer entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);
			return entity;
		
		} 
		return null;		
	}
	/**
	 * Same pattern as toDto_supplier, for the seller reference.
	 */
	protected BID_B_SellerDto toDto_seller(BID_DESADVMessage in, final MappingContext context){
		if(in.getSeller() != null){
			IMapper<BID_B_SellerDto, BID_B_Seller> mapper = getToDtoMapper(BID_B_SellerDto.class, (Class<BID_B_Seller>) in.getSeller().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_SellerDto dto = null;
				context.increaseLevel();
					dto = mapper.createDto();
					mapper.mapToDTO(dto, in.getSeller(), context);
				context.decreaseLevel();
			return dto;
		}
		
		return null;
	}

	
	/**
	 * Same pattern as toEntity_supplier, for the seller reference.
	 */
	protected BID_B_Seller toEntity_seller(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context){
		if(in.getSeller() != null){
			IMapper<BID_B_SellerDto, BID_B_Seller> mapper = getToEntityMapper((Class<BID_B_SellerDto>) in.getSeller().getClass(), BID_B_Seller.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_Seller entity = mapper.createEntity();
			mapper.mapToEntity(in.getSeller(), entity, context);
			return entity;
		
		} 
		return null;		
	}
	/**
	 * Same pattern as toDto_supplier, for the ship-from reference.
	 */
	protected BID_B_ShipFromDto toDto_shipFrom(BID_DESADVMessage in, final MappingContext context){
		if(in.getShipFrom() != null){
			IMapper<BID_B_ShipFromDto, BID_B_ShipFrom> mapper = getToDtoMapper(BID_B_ShipFromDto.class, (Class<BID_B_ShipFrom>) in.getShipFrom().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_ShipFromDto dto = null;
				context.increaseLevel();
					dto = mapper.createDto();
					mapper.mapToDTO(dto, in.getShipFrom(), context);
				context.decreaseLevel();
			return dto;
		}
		
		return null;
	}

	
	/**
	 * Same pattern as toEntity_supplier, for the ship-from reference.
	 */
	protected BID_B_ShipFrom toEntity_shipFrom(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context){
		if(in.getShipFrom() != null){
			IMapper<BID_B_ShipFromDto, BID_B_ShipFrom> mapper = getToEntityMapper((Class<BID_B_ShipFromDto>) in.getShipFrom().getClass(), BID_B_ShipFrom.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_ShipFrom entity = mapper.createEntity();
			mapper.mapToEntity(in.getShipFrom(), entity, context);
			return entity;
		
		} 
		return null;		
	}
	/**
	 * Same pattern as toDto_supplier, for the ship-to reference.
	 */
	protected BID_B_ShipToDto toDto_shipTo(BID_DESADVMessage in, final MappingContext context){
		if(in.getShipTo() != null){
			IMapper<BID_B_ShipToDto, BID_B_ShipTo> mapper = getToDtoMapper(BID_B_ShipToDto.class, (Class<BID_B_ShipTo>) in.getShipTo().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_ShipToDto dto = null;
				context.increaseLevel();
					dto = mapper.createDto();
					mapper.mapToDTO(dto, in.getShipTo(), context);
				context.decreaseLevel();
			return dto;
		}
		
		return null;
	}

	
	/**
	 * Same pattern as toEntity_supplier, for the ship-to reference.
	 */
	protected BID_B_ShipTo toEntity_shipTo(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context){
		if(in.getShipTo() != null){
			IMapper<BID_B_ShipToDto, BID_B_ShipTo> mapper = getToEntityMapper((Class<BID_B_ShipToDto>) in.getShipTo().getClass(), BID_B_ShipTo.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_ShipTo entity = mapper.createEntity();
			mapper.mapToEntity(in.getShipTo(), entity, context);
			return entity;
		
		} 
		return null;		
	}
	
			
	/**
	 * Resolves the head entry in three steps: first the context, then the entity manager by id,
	 * and only then a new entity. For example, two messages that share one head DTO in the same
	 * context get the same entity, because the second lookup hits the context.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context) {
		if (in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// check if the mapping context already has the value
			entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
					
			// check if the entity manager already knows the entity
			entity = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
					
			// Only reached when both lookups miss; the nested mapper fills the new entity from the
			// DTO and is expected to register it in the context itself.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}

									
	protected List<BID_DESADVDespatchAdviceItemDto> toDto_despatchAdviceItems(BID_DESADVMessage in, final MappingContext context) {
		return null;
	}

	protected List<BID_DESADVDespatchAdviceItem> toEntity_despatchAdviceItems(
		BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context) {
	
		// Unlike the party references, the mapper is looked up by the fixed item DTO class, not by
		// each child's runtime class.
		IMapper<BID_DESADVDespatchAdviceItemDto, BID_DESADVDespatchAdviceItem> mapper = getToEntityMapper(BID_DESADVDespatchAdviceItemDto.class, BID_DESADVDespatchAdviceItem.class);

		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// The raw list is cast to IEntityMappingList so it can apply its changes; when the DTO
		// holds no list, the entity's collection is left untouched.
		IEntityMappingList<BID_DESADVDespatchAdviceItemDto> childsList = (IEntityMappingList<BID_DESADVDespatchAdviceItemDto>) in.internalGetDespatchAdviceItems();
		if(childsList != null) {
			// The list receives the mapper plus the parent's add and internal-remove methods, and
			// applies its changes to the entity's collection through them.
			childsList.mapToEntity(mapper, parentEntity::addToDespatchAdviceItems, parentEntity::internalRemoveFromDespatchAdviceItems);
		}
		// Always null; the mapped children reach the entity only through the callbacks above.
		return null;
	}


									
	protected List<BID_DESADVReferenceListItemDto> toDto_referenceItems(BID_DESADVMessage in, final MappingContext context) {
		return null;
	}

	protected List<BID_DESADVReferenceListItem> toEntity_referenceItems(
		BID_DESADVMessageDto in, final BID_DESADVMessage parentEntity, final MappingContext context) {
	
		// Same lookup as for the despatch advice items: fixed DTO class, and a missing mapper
		// throws.
		IMapper<BID_DESADVReferenceListItemDto, BID_DESADVReferenceListItem> mapper = getToEntityMapper(BID_DESADVReferenceListItemDto.class, BID_DESADVReferenceListItem.class);

		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// As with the despatch advice items, a null list means the entity's reference items are
		// not changed.
		IEntityMappingList<BID_DESADVReferenceListItemDto> childsList = (IEntityMappingList<BID_DESADVReferenceListItemDto>) in.internalGetReferenceItems();
		if(childsList != null) {
			// The reference-item list applies its changes through the parent's add and
			// internal-remove methods.
			childsList.mapToEntity(mapper, parentEntity::addToReferenceItems, parentEntity::internalRemoveFromReferenceItems);
		}
		return null;
	}


			
	/**
	 * Keyed by the DTO class together with the given object; mapToDTO passes the entity here, so
	 * another mapping of the same entity in one context finds the DTO already registered.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_DESADVMessageDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_DESADVMessage.class, in);
	}
}
