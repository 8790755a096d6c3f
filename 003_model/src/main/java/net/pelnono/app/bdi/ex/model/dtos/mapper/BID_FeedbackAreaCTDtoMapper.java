/*
 * Copies the five scalar fields of a feedback-area record between its entity and DTO forms. On the
 * entity side it also resolves the record's link to an order-placement reply. Both directions
 * reject a null MappingContext. Each direction registers the target object in the context under a
 * class-plus-id hash, calls the base mapper, then sets the fields through protected per-field
 * hooks that subclasses can override one at a time. The reply link is looked up in the context
 * first, then in the entity manager, and only then built and mapped from the DTO.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyCTDto;
import net.pelnono.app.bdi.ex.model.entities.BID_FeedbackAreaCT;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReplyCT;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

	public class BID_FeedbackAreaCTDtoMapper<DTO extends BID_FeedbackAreaCTDto, ENTITY extends BID_FeedbackAreaCT>
		extends BaseSEQDtoMapper<DTO, ENTITY> {
	
	@Override
	public BID_FeedbackAreaCT createEntity() {
		return new BID_FeedbackAreaCT();
	}
		
	@Override
	public BID_FeedbackAreaCTDto createDto() {
		return new BID_FeedbackAreaCTDto();
	}

	@Override
	public void mapToDTO(BID_FeedbackAreaCTDto dto, BID_FeedbackAreaCT entity,
			MappingContext context) {
		// The context is required because every path registers objects in it, and the reply lookup
		// reads from it.
		if (context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		
		
		// Registering before the base call and the field copies means a nested lookup with the
		// same hash during this pass gets this DTO instead of a new one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		
		
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setCustomerOrderNumber(toDto_customerOrderNumber(entity, context));
		dto.setMessageReturnCode(toDto_messageReturnCode(entity, context));
		dto.setMessageText(toDto_messageText(entity, context));
		
		
		
		
	}

	@Override
	public void mapToEntity(BID_FeedbackAreaCTDto dto,
			BID_FeedbackAreaCT entity, MappingContext context) {
		if (context == null) {
		throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		
		
		
		// The entity is stored under its hash and the DTO is marked as the mapping root under the
		// same key. This happens before any field or link is mapped, so children that point back
		// here can find it.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		
		
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setCustomerOrderNumber(toEntity_customerOrderNumber(dto, entity, context));
		entity.setMessageReturnCode(toEntity_messageReturnCode(dto, entity, context));
		entity.setMessageText(toEntity_messageText(dto, entity, context));
		
		
		// The reply is written only when the DTO marks it as resolved. If it is unresolved, the
		// entity keeps whatever reply it already has. If it is resolved but null, toEntity_reply
		// returns null and the link is cleared.
		if(dto.is$$replyResolved()) {
		entity.setReply(toEntity_reply(dto, entity, context));
		}
		
		
		
	}

	protected int toDto_seq(BID_FeedbackAreaCT in,
			MappingContext context) {
				
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
				
		return in.getSeq();
	}
	
	protected long toDto_ccid(BID_FeedbackAreaCT in,
			MappingContext context) {
				
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
				
		return in.getCcid();
	}
	
	protected int toDto_customerOrderNumber(BID_FeedbackAreaCT in,
			MappingContext context) {
				
		return in.getCustomerOrderNumber();
	}
	
	protected int toEntity_customerOrderNumber(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
				
		return in.getCustomerOrderNumber();
	}
	
	protected String toDto_messageReturnCode(BID_FeedbackAreaCT in,
			MappingContext context) {
				
		return in.getMessageReturnCode();
	}
	
	protected String toEntity_messageReturnCode(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
				
		return in.getMessageReturnCode();
	}
	
	protected String toDto_messageText(BID_FeedbackAreaCT in,
			MappingContext context) {
				
		return in.getMessageText();
	}
	
	protected String toEntity_messageText(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
				
		return in.getMessageText();
	}
	
	protected BID_OrderPlacementReplyCT toEntity_reply(BID_FeedbackAreaCTDto in,
		BID_FeedbackAreaCT parentEntity, MappingContext context) {
		
		if(in.getReply() != null) {
		
		// The mapper is chosen by the runtime class of the reply DTO, so a DTO subclass gets its
		// own mapper rather than the one for the declared type.
		IMapper<BID_OrderPlacementReplyCTDto, BID_OrderPlacementReplyCT> mapper = getToEntityMapper(in.getReply().getClass(),
			BID_OrderPlacementReplyCT.class);
		if (mapper == null) {
		throw new IllegalStateException("Mapper must not be null!");
		}

		BID_OrderPlacementReplyCT entity = null;

		//-> 1. look up in context with hashcode(class, id)

		entity = (BID_OrderPlacementReplyCT) context.get(mapper.createEntityHash(in.getReply()));
		if (entity != null) {
			return entity;
		}		

		//-> 2. look up in EntityManager

		entity = (BID_OrderPlacementReplyCT) context
			.findEntityByEntityManager(BID_OrderPlacementReplyCT.class,
			in.getReply().getId());	
		if (entity != null) {
		// Registering the loaded entity means later references to the same reply in this pass stop
		// at the context lookup.
		context.register(mapper.createEntityHash(in.getReply()), entity);
		return entity;
		}

		// With BID_OrderPlacementReplyCTDtoMapper as the mapper, its mapToEntity registers the new
		// entity under this same hash before copying fields. That is why no register call follows
		// here.
		entity = (BID_OrderPlacementReplyCT) mapper.createEntity();
		mapper.mapToEntity(in.getReply(), entity, context);
				
		
		return entity;
		
		} else {
		
		return null;
		
		}
		
	}
	
	
	
	
	
	@Override
	public String createDtoHash(Object in) {
		// The hash is keyed to the DTO class even though it is called with the entity. Because of
		// this, DTO and entity entries with the same id never collide in the context.
		return HashUtil.createObjectWithIdHash(BID_FeedbackAreaCTDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_FeedbackAreaCT.class, in);
	}
}
