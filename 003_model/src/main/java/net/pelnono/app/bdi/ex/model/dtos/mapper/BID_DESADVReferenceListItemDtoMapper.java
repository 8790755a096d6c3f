/*
 * Copies the fields of a reference-list item between its entity and its DTO, in both directions,
 * within a shared MappingContext. mapToDTO and mapToEntity each register the target object in the
 * context under a hash of the source before copying anything, then pass every scalar field through
 * a protected toDto_/toEntity_ hook that returns the value unchanged. Only the entity direction
 * handles the message and advice-item references, and only when the DTO marks them as resolved.
 * Those references are looked up through other mappers, which the IMapperAccess supplies, so
 * bindMapperAccess must run before mapToEntity meets a non-null reference.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters only fix the IMapper signature; every method here is written
 * against the concrete reference-list-item types.
 */
public class BID_DESADVReferenceListItemDtoMapper<DTO extends BID_DESADVReferenceListItemDto, ENTITY extends BID_DESADVReferenceListItem> implements IMapper<DTO, ENTITY> {
	
	/**
	 * Null until bindMapperAccess runs and again after unbindMapperAccess; the lookup helpers
	 * below dereference it without a check, so they throw NullPointerException while unbound.
	 */
	private IMapperAccess mapperAccess;
	
	/**
	 * Delegates to the bound IMapperAccess; nothing in this class calls it, because mapToDTO maps
	 * no references.
	 */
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
	 * Clears the field whatever argument is passed; the parameter is not compared with the bound
	 * instance.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}


	@Override
	public BID_DESADVReferenceListItem createEntity() {
		return new BID_DESADVReferenceListItem();
	}
	
	@Override
	public BID_DESADVReferenceListItemDto createDto() {
		return new BID_DESADVReferenceListItemDto();
	}


	@Override
	public void mapToDTO(BID_DESADVReferenceListItemDto dto, BID_DESADVReferenceListItem entity, MappingContext context) {
		// The context is required because the registration calls below write to it before any
		// field is copied.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The dto is stored under the entity's hash before any field is copied, so the context
		// already holds it while the rest of the copy runs.
		context.register(createDtoHash(entity), dto);	
			
		// Ignoriere serialVersionUID
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setReferenceCode(toDto_referenceCode(entity, context));
		dto.setReferenceNumber(toDto_referenceNumber(entity, context));
		dto.setReferenceDate(toDto_referenceDate(entity, context));
		dto.setReferenceTime(toDto_referenceTime(entity, context));
		dto.setItemNumber(toDto_itemNumber(entity, context));
	}
	
	@Override
	public void mapToEntity(BID_DESADVReferenceListItemDto dto, BID_DESADVReferenceListItem entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity and, on the next line, the dto as mapping root are stored under the same key,
		// the entity hash computed from the dto.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setReferenceCode(toEntity_referenceCode(dto, entity, context));
		entity.setReferenceNumber(toEntity_referenceNumber(dto, entity, context));
		entity.setReferenceDate(toEntity_referenceDate(dto, entity, context));
		entity.setReferenceTime(toEntity_referenceTime(dto, entity, context));
		entity.setItemNumber(toEntity_itemNumber(dto, entity, context));
		// When the flag is false, setMessage is never called and the entity keeps whatever message
		// it already had. When it is true and the DTO's message is null, the entity's message is
		// set to null.
		if(dto.is$$messageResolved()) {
			entity.setMessage(toEntity_message(dto, entity, context));
		}
		if(dto.is$$adviceItemResolved()) {
			entity.setAdviceItem(toEntity_adviceItem(dto, entity, context));
		}
	}
	
	
	/**
	 * Each scalar hook below returns its input field unchanged; because they are protected, a
	 * subclass can override a single hook to convert one field without rewriting mapToDTO or
	 * mapToEntity.
	 */
	protected String toDto_id(BID_DESADVReferenceListItem in, MappingContext context) {
		String out;

		out = in.getId();

		return out;
	}
	
	protected String toEntity_id(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		String out;


		out = in.getId();

		return out;
	}
	
	protected int toDto_version(BID_DESADVReferenceListItem in, MappingContext context) {
		int out;

		out = in.getVersion();

		return out;
	}
	
	protected int toEntity_version(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		int out;


		out = in.getVersion();

		return out;
	}
	
	protected java.util.Date toDto_creationDate(BID_DESADVReferenceListItem in, MappingContext context) {
		java.util.Date out;

		out = in.getCreationDate();

		return out;
	}
	
	protected java.util.Date toEntity_creationDate(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		java.util.Date out;


		out = in.getCreationDate();

		return out;
	}
	
	protected int toDto_creationTime(BID_DESADVReferenceListItem in, MappingContext context) {
		int out;

		out = in.getCreationTime();

		return out;
	}
	
	protected int toEntity_creationTime(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		int out;


		out = in.getCreationTime();

		return out;
	}
	
	protected int toDto_seq(BID_DESADVReferenceListItem in, MappingContext context) {
		int out;

		out = in.getSeq();

		return out;
	}
	
	protected int toEntity_seq(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		int out;


		out = in.getSeq();

		return out;
	}
	
	protected long toDto_ccid(BID_DESADVReferenceListItem in, MappingContext context) {
		long out;

		out = in.getCcid();

		return out;
	}
	
	protected long toEntity_ccid(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		long out;


		out = in.getCcid();

		return out;
	}
	
	protected boolean toDto_processed(BID_DESADVReferenceListItem in, MappingContext context) {
		boolean out;

		out = in.getProcessed();

		return out;
	}
	
	protected boolean toEntity_processed(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		boolean out;


		out = in.getProcessed();

		return out;
	}
	
	protected String toDto_referenceCode(BID_DESADVReferenceListItem in, MappingContext context) {
		String out;

		out = in.getReferenceCode();

		return out;
	}
	
	protected String toEntity_referenceCode(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		String out;


		out = in.getReferenceCode();

		return out;
	}
	
	protected String toDto_referenceNumber(BID_DESADVReferenceListItem in, MappingContext context) {
		String out;

		out = in.getReferenceNumber();

		return out;
	}
	
	protected String toEntity_referenceNumber(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		String out;


		out = in.getReferenceNumber();

		return out;
	}
	
	protected java.util.Date toDto_referenceDate(BID_DESADVReferenceListItem in, MappingContext context) {
		java.util.Date out;

		out = in.getReferenceDate();

		return out;
	}
	
	protected java.util.Date toEntity_referenceDate(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		java.util.Date out;


		out = in.getReferenceDate();

		return out;
	}
	
	protected int toDto_referenceTime(BID_DESADVReferenceListItem in, MappingContext context) {
		int out;

		out = in.getReferenceTime();

		return out;
	}
	
	protected int toEntity_referenceTime(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		int out;


		out = in.getReferenceTime();

		return out;
	}
	
	protected long toDto_itemNumber(BID_DESADVReferenceListItem in, MappingContext context) {
		long out;

		out = in.getItemNumber();

		return out;
	}
	
	protected long toEntity_itemNumber(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		long out;


		out = in.getItemNumber();

		return out;
	}
	
	/**
	 * Resolves the message in three steps. It first checks the context cache by hash, then asks
	 * the entity manager by the DTO's id, and otherwise creates a fresh entity and fills it
	 * through the message mapper. For example, a message DTO already mapped earlier in the same
	 * context is returned from the first step, so the same entity instance is shared and no second
	 * one is built.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage toEntity_message(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		if(in.getMessage() != null) {
			// The mapper is chosen by the runtime class of the message DTO, so a DTO subclass gets
			// its own registered mapper rather than the base type's.
			IMapper<BID_DESADVMessageDto, BID_DESADVMessage> mapper = getToEntityMapper((Class<BID_DESADVMessageDto>) in.getMessage().getClass(), BID_DESADVMessage.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_DESADVMessage entity = null;
			
			// The cache key comes from the message mapper's own createEntityHash, not from this
			// class's.
			entity = (BID_DESADVMessage) context.get(mapper.createEntityHash(in.getMessage()));
			if(entity != null) {
				return entity;
			}		
			
			entity = (BID_DESADVMessage) context.findEntityByEntityManager(BID_DESADVMessage.class, in.getMessage().getId());

			if(entity != null) {
				// A persisted entity found by id is registered so later lookups in the same
				// context stop at the cache step.
				context.register(mapper.createEntityHash(in.getMessage()), entity);
				return entity;
			}
			
			entity = (BID_DESADVMessage) mapper.createEntity();
			// The new entity is populated by the message mapper, which may in turn resolve that
			// message's own references.
			mapper.mapToEntity(in.getMessage(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * Resolves the advice item with the same cache, then entity manager, then create-and-map
	 * sequence used for the message; a null advice item yields null.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem toEntity_adviceItem(BID_DESADVReferenceListItemDto in, BID_DESADVReferenceListItem parentEntity, MappingContext context) {
		if(in.getAdviceItem() != null) {
			IMapper<BID_DESADVDespatchAdviceItemDto, BID_DESADVDespatchAdviceItem> mapper = getToEntityMapper((Class<BID_DESADVDespatchAdviceItemDto>) in.getAdviceItem().getClass(), BID_DESADVDespatchAdviceItem.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_DESADVDespatchAdviceItem entity = null;
			
			entity = (BID_DESADVDespatchAdviceItem) context.get(mapper.createEntityHash(in.getAdviceItem()));
			if(entity != null) {
				return entity;
			}		
			
			entity = (BID_DESADVDespatchAdviceItem) context.findEntityByEntityManager(BID_DESADVDespatchAdviceItem.class, in.getAdviceItem().getId());

			if(entity != null) {
				context.register(mapper.createEntityHash(in.getAdviceItem()), entity);
				return entity;
			}
			
			entity = (BID_DESADVDespatchAdviceItem) mapper.createEntity();
			mapper.mapToEntity(in.getAdviceItem(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * mapToDTO calls this with the entity, so the key pairs the DTO class with the entity object
	 * passed in.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_DESADVReferenceListItemDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_DESADVReferenceListItem.class, in);
	}
}
