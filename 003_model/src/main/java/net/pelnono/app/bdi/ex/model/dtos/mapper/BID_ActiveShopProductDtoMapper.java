/*
 * Copies a shop-product record field by field between its persistence entity and its DTO, in both
 * directions, under a MappingContext that each direction requires to be non-null. mapToDTO and
 * mapToEntity first register the target object in the context. The key is built from the target's
 * class and the source object. Each then calls one protected toDto_ or toEntity_ method per field.
 * Only the head-entry reference reaches outside this class. On the entity side it is resolved
 * through another mapper obtained from the bound IMapperAccess, so bindMapperAccess must have been
 * called before such a DTO is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ActiveShopProductDtoMapper<DTO extends BID_ActiveShopProductDto, ENTITY extends BID_ActiveShopProduct> implements IMapper<DTO, ENTITY> {
	
	// IMapperAccess
	protected <D, E> IMapper<D, E> getToDtoMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      // Works only while an IMapperAccess is bound: mapperAccess is null before
	      // bindMapperAccess and after unbindMapperAccess, and both lookups dereference it
	      // directly.
	      return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	protected <D, E> IMapper<D, E> getToEntityMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	/**
	 * Supplies the lookup used to find mappers for referenced types; unbindMapperAccess sets the
	 * field back to null.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = mapperAccess;
	}
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = null;
	 }
	/**
	 * Source of the mappers for other DTO and entity pairs; toEntity_headEntry is the caller in
	 * this class.
	 */
	private IMapperAccess mapperAccess;
	// IMapperAccess
	
	@Override
	public BID_ActiveShopProduct createEntity() {
		return new BID_ActiveShopProduct();
	}
	
	@Override
	public net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto();
	}
	
	@Override
	public void mapToDTO(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto dto, BID_ActiveShopProduct entity, MappingContext context) {
		// A null context is rejected up front because the DTO is registered in it before any field
		// is copied.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key pairs the DTO class with the source entity, so a later lookup made from the same
		// entity finds this DTO. Registering before the fields are copied makes the instance
		// visible to any nested mapping in the same context.
		context.register(createDtoHash(entity), dto);
		
		// Each field goes through its own protected converter, so a subclass that overrides one
		// converter changes how only that field is mapped.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		// The change type moves between two separate enum types, the entity one and the DTO one;
		// see toDto_changeType.
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setCustomerGLN(toDto_customerGLN(entity, context));
		dto.setDeeplink(toDto_deeplink(entity, context));
		dto.setLocalStock(toDto_localStock(entity, context));
		dto.setAvailabilityCentralWarehouse(toDto_availabilityCentralWarehouse(entity, context));
		dto.setField_online(toDto_field_online(entity, context));
		dto.setPromotionID(toDto_promotionID(entity, context));
		dto.setPrice(toDto_price(entity, context));
	}
	
	@Override
	public void mapToEntity(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto dto, BID_ActiveShopProduct entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under the entity-class hash of the DTO. That is the same form
		// of key toEntity_headEntry checks with context.get, so a later reference to this DTO in
		// the same mapping reuses this entity.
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
		// The head entry is written only when the DTO reports it resolved; otherwise the entity
		// keeps whatever head entry it already had. A resolved DTO with a null head clears the
		// entity's head, because toEntity_headEntry then returns null.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
		entity.setDeeplink(toEntity_deeplink(dto, entity, context));
		entity.setLocalStock(toEntity_localStock(dto, entity, context));
		entity.setAvailabilityCentralWarehouse(toEntity_availabilityCentralWarehouse(dto, entity, context));
		entity.setField_online(toEntity_field_online(dto, entity, context));
		entity.setPromotionID(toEntity_promotionID(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
	}
	
	/**
	 * Each toDto_ and toEntity_ pair below copies one attribute unchanged through its getter; only
	 * changeType and headEntry do more than that.
	 */
	protected String toDto_id(BID_ActiveShopProduct in, MappingContext context) {
		
		String out = in.getId();
		return out;
	}
	
	protected String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		String out = in.getId();
		return out;
	}
	
	protected int toDto_version(BID_ActiveShopProduct in, MappingContext context) {
		
		int out = in.getVersion();
		return out;
	}
	
	protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		int out = in.getVersion();
		return out;
	}
	
	protected Date toDto_creationDate(BID_ActiveShopProduct in, MappingContext context) {
		
		Date out = in.getCreationDate();
		return out;
	}
	
	protected Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		Date out = in.getCreationDate();
		return out;
	}
	
	protected int toDto_creationTime(BID_ActiveShopProduct in, MappingContext context) {
		
		int out = in.getCreationTime();
		return out;
	}
	
	protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		int out = in.getCreationTime();
		return out;
	}
	
	protected int toDto_seq(BID_ActiveShopProduct in, MappingContext context) {
		
		int out = in.getSeq();
		return out;
	}
	
	protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		int out = in.getSeq();
		return out;
	}
	
	protected long toDto_ccid(BID_ActiveShopProduct in, MappingContext context) {
		
		long out = in.getCcid();
		return out;
	}
	
	protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		long out = in.getCcid();
		return out;
	}
	
	protected boolean toDto_processed(BID_ActiveShopProduct in, MappingContext context) {
		
		boolean out = in.getProcessed();
		return out;
	}
	
	protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		boolean out = in.getProcessed();
		return out;
	}
	
	/**
	 * Converts between the entity-side and DTO-side enum by matching constant names through name()
	 * and valueOf. Null stays null, and a name with no constant in the target enum makes valueOf
	 * throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_ActiveShopProduct in, MappingContext context) {
		if (in.getChangeType() != null) {
			EChangeType out = EChangeType.valueOf(in.getChangeType().name());
			return out;
		} else {
			return null;
		}
	}
	
	/**
	 * The same name-based conversion in the other direction, producing the entity-side enum.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		if (in.getChangeType() != null) {
			net.pelnono.app.bdi.ex.model.entities.EChangeType out = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
			return out;
		} else {
			return null;
		}
	}
	
	/**
	 * Resolves the DTO's head entry to an entity in three steps. First it reuses an entity already
	 * registered in the context under the head's entity hash. Otherwise it loads one by the head's
	 * id through the context's entity manager and registers it. Failing both, it creates a new
	 * entity and maps the head DTO into it with the head's own mapper.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is looked up by the runtime class of the head DTO, so a subclass of
			// OSInterchangeHeadDto gets the mapper registered for that subclass; the cast of
			// getClass() is the unchecked one the annotation silences.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			OSInterchangeHead entity;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// Checked first so that a head already mapped or loaded earlier in this context is
			// shared rather than built or loaded again.
			if((entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()))) != null) {
				return entity;
			} else if ((entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId())) != null) {
				// Registering the loaded entity makes the next reference to the same head in this
				// context hit the cache check above.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// A new entity is built only when neither the context nor the entity manager knows the
			// head; the head's mapper then fills it in within the same context.
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead out = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), out, context);
			
			return out;
		} else {
			return null;
		}
	}
	
	protected String toDto_cpc(BID_ActiveShopProduct in, MappingContext context) {
		
		String out = in.getCpc();
		return out;
	}
	
	protected String toEntity_cpc(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		String out = in.getCpc();
		return out;
	}
	
	protected String toDto_customerGLN(BID_ActiveShopProduct in, MappingContext context) {
		
		String out = in.getCustomerGLN();
		return out;
	}
	
	protected String toEntity_customerGLN(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		String out = in.getCustomerGLN();
		return out;
	}
	
	protected String toDto_deeplink(BID_ActiveShopProduct in, MappingContext context) {
		
		String out = in.getDeeplink();
		return out;
	}
	
	protected String toEntity_deeplink(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		String out = in.getDeeplink();
		return out;
	}
	
	protected int toDto_localStock(BID_ActiveShopProduct in, MappingContext context) {
		
		int out = in.getLocalStock();
		return out;
	}
	
	protected int toEntity_localStock(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		int out = in.getLocalStock();
		return out;
	}
	
	protected int toDto_availabilityCentralWarehouse(BID_ActiveShopProduct in, MappingContext context) {
		
		int out = in.getAvailabilityCentralWarehouse();
		return out;
	}
	
	protected int toEntity_availabilityCentralWarehouse(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		int out = in.getAvailabilityCentralWarehouse();
		return out;
	}
	
	protected boolean toDto_field_online(BID_ActiveShopProduct in, MappingContext context) {
		
		boolean out = in.getField_online();
		return out;
	}
	
	protected boolean toEntity_field_online(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		boolean out = in.getField_online();
		return out;
	}
	
	protected String toDto_promotionID(BID_ActiveShopProduct in, MappingContext context) {
		
		String out = in.getPromotionID();
		return out;
	}
	
	protected String toEntity_promotionID(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		String out = in.getPromotionID();
		return out;
	}
	
	protected float toDto_price(BID_ActiveShopProduct in, MappingContext context) {
		
		float out = in.getPrice();
		return out;
	}
	
	protected float toEntity_price(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto in, BID_ActiveShopProduct parentEntity , MappingContext context) {
		
		float out = in.getPrice();
		return out;
	}
	
	/**
	 * Pairs the DTO class with the given object. createEntityHash does the same with the entity
	 * class, so the two keys made for one object are formed from different classes.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto.class, in);
	}
	/**
	 * Besides its use in mapToEntity, other mappers call this through IMapper, as
	 * toEntity_headEntry does on the head mapper, to find an entity already registered for a DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ActiveShopProduct.class, in);
	}	
}
