/*
 * Maps an order-placement reply between its entity and DTO forms. On the entity side it also
 * resolves the interchange head and the list of feedback-area children. Both directions reject a
 * null context, register the target under a class-plus-id hash, call the base mapper, then copy
 * ten scalar fields through protected per-field hooks. The head is resolved like any single link:
 * first from the context, then from the entity manager, and only then by mapping a new entity.
 * Feedback items are mapped last, through the DTO's internal mapping list, after the parent is
 * registered so that children pointing back to it can find it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyCTDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_FeedbackAreaCT;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

	public class BID_OrderPlacementReplyCTDtoMapper<DTO extends BID_OrderPlacementReplyCTDto, ENTITY extends BID_OrderPlacementReplyCT>
		extends BaseSEQDtoMapper<DTO, ENTITY> {
	
	@Override
	public BID_OrderPlacementReplyCT createEntity() {
		return new BID_OrderPlacementReplyCT();
	}
		
	@Override
	public BID_OrderPlacementReplyCTDto createDto() {
		return new BID_OrderPlacementReplyCTDto();
	}

	@Override
	public void mapToDTO(BID_OrderPlacementReplyCTDto dto, BID_OrderPlacementReplyCT entity,
			MappingContext context) {
		// The context must be present because both registration and every link lookup go through
		// it.
		if (context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		
		
		// The DTO is registered before the base call so that a nested mapping hitting the same
		// hash reuses it.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		
		
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setCustomerGLN(toDto_customerGLN(entity, context));
		dto.setSupplierId(toDto_supplierId(entity, context));
		dto.setCustomerOrderNumber(toDto_customerOrderNumber(entity, context));
		dto.setCustomerItemNumber(toDto_customerItemNumber(entity, context));
		dto.setSupplierProductId(toDto_supplierProductId(entity, context));
		dto.setOrderQuantity(toDto_orderQuantity(entity, context));
		dto.setConfirmedQuantity(toDto_confirmedQuantity(entity, context));
		dto.setExpectedDeliveryDate(toDto_expectedDeliveryDate(entity, context));
		
		
		
		
	}

	@Override
	public void mapToEntity(BID_OrderPlacementReplyCTDto dto,
			BID_OrderPlacementReplyCT entity, MappingContext context) {
		if (context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		
		
		
		// For example, a reply DTO with id 7 registers the entity under the hash of
		// (BID_OrderPlacementReplyCT, 7). A feedback item whose reply also has id 7 then gets this
		// entity back from the context in its own reply lookup.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		
		
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
		entity.setSupplierId(toEntity_supplierId(dto, entity, context));
		entity.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, entity, context));
		entity.setCustomerItemNumber(toEntity_customerItemNumber(dto, entity, context));
		entity.setSupplierProductId(toEntity_supplierProductId(dto, entity, context));
		entity.setOrderQuantity(toEntity_orderQuantity(dto, entity, context));
		entity.setConfirmedQuantity(toEntity_confirmedQuantity(dto, entity, context));
		entity.setExpectedDeliveryDate(toEntity_expectedDeliveryDate(dto, entity, context));
		
		
		// The head is touched only when the DTO marks it as resolved. When it is resolved but
		// null, the entity's head is set to null.
		if(dto.is$$headResolved()) {
		entity.setHead(toEntity_head(dto, entity, context));
		}
		
		// Feedback items are mapped unconditionally and after the scalar fields and the head, so
		// each child sees a fully registered parent.
		toEntity_feedbackItems(dto, entity, context);
		
		
	}

	protected int toDto_seq(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getSeq();
	}
	
	protected long toDto_ccid(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getCcid();
	}
	
	protected BigDecimal toDto_customerGLN(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getCustomerGLN();
	}
	
	protected BigDecimal toEntity_customerGLN(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getCustomerGLN();
	}
	
	protected BigDecimal toDto_supplierId(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getSupplierId();
	}
	
	protected BigDecimal toEntity_supplierId(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getSupplierId();
	}
	
	protected String toDto_customerOrderNumber(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getCustomerOrderNumber();
	}
	
	protected String toEntity_customerOrderNumber(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getCustomerOrderNumber();
	}
	
	protected BigDecimal toDto_customerItemNumber(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getCustomerItemNumber();
	}
	
	protected BigDecimal toEntity_customerItemNumber(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getCustomerItemNumber();
	}
	
	protected String toDto_supplierProductId(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getSupplierProductId();
	}
	
	protected String toEntity_supplierProductId(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getSupplierProductId();
	}
	
	protected BigDecimal toDto_orderQuantity(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getOrderQuantity();
	}
	
	protected BigDecimal toEntity_orderQuantity(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getOrderQuantity();
	}
	
	protected BigDecimal toDto_confirmedQuantity(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getConfirmedQuantity();
	}
	
	protected BigDecimal toEntity_confirmedQuantity(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getConfirmedQuantity();
	}
	
	protected Date toDto_expectedDeliveryDate(BID_OrderPlacementReplyCT in,
			MappingContext context) {
				
		return in.getExpectedDeliveryDate();
	}
	
	protected Date toEntity_expectedDeliveryDate(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
				
		return in.getExpectedDeliveryDate();
	}
	
	protected OSInterchangeHead toEntity_head(BID_OrderPlacementReplyCTDto in,
		BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
		
		if(in.getHead() != null) {
		
		// The mapper comes from the head DTO's runtime class, so subclasses of the head DTO are
		// mapped by their own mapper.
		IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper(in.getHead().getClass(),
			OSInterchangeHead.class);
		if (mapper == null) {
		throw new IllegalStateException("Mapper must not be null!");
		}

		OSInterchangeHead entity = null;

		//-> 1. look up in context with hashcode(class, id)

		entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHead()));
		if (entity != null) {
			return entity;
		}		

		//-> 2. look up in EntityManager

		entity = (OSInterchangeHead) context
			.findEntityByEntityManager(OSInterchangeHead.class,
			in.getHead().getId());	
		if (entity != null) {
		// The loaded head is cached in the context, so repeated references in this pass skip the
		// entity manager.
		context.register(mapper.createEntityHash(in.getHead()), entity);
		return entity;
		}

		// The head is built only when neither the context nor the entity manager has one. The
		// mapper then fills it from the DTO.
		entity = (OSInterchangeHead) mapper.createEntity();
		mapper.mapToEntity(in.getHead(), entity, context);
				
		
		return entity;
		
		} else {
		
		return null;
		
		}
		
	}
	
	protected List<BID_FeedbackAreaCTDto> toDto_feedbackItems(BID_OrderPlacementReplyCT in, MappingContext context) {
		
		return null;
		
	}
	
	protected List<BID_FeedbackAreaCT> toEntity_feedbackItems(BID_OrderPlacementReplyCTDto in,
	BID_OrderPlacementReplyCT parentEntity, MappingContext context) {
	
	
	// Unlike the head, the child mapper is looked up by the declared DTO class, not by each
	// element's runtime class.
	IMapper<BID_FeedbackAreaCTDto, BID_FeedbackAreaCT>mapper = getToEntityMapper(BID_FeedbackAreaCTDto.class, BID_FeedbackAreaCT.class);
	if (mapper == null) {
	throw new IllegalStateException("Mapper must not be null!");
	}
	
	
	// The cast assumes the DTO's internal feedback list implements IEntityMappingList. A null list
	// means there is nothing to sync, and the parent's children are left as they are.
	IEntityMappingList<BID_FeedbackAreaCTDto> childsList = (IEntityMappingList<BID_FeedbackAreaCTDto>) in.internalGetFeedbackItems();

	
	if (childsList != null) {
		// The list drives the sync. Each mapped child is passed to addToFeedbackItems on the
		// parent, and each removed one goes to internalRemoveFromFeedbackItems.
		childsList.mapToEntity(mapper, 
			feedbackItem -> parentEntity.addToFeedbackItems(feedbackItem),
			feedbackItem -> parentEntity.internalRemoveFromFeedbackItems(feedbackItem)
		);		
	}
	
	
	// The result is always null and mapToEntity ignores it. All of the effect is on parentEntity
	// through the callbacks above.
	return null;
}

	
	
	
	@Override
	public String createDtoHash(Object in) {
		// The hash pairs the DTO class with the object's id. Because of this, a DTO and an entity
		// with the same id stay under different context keys.
		return HashUtil.createObjectWithIdHash(BID_OrderPlacementReplyCTDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_OrderPlacementReplyCT.class, in);
	}
}
