package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequestItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * A builder mapper for entity {@link BID_InventoryReportRequest} to {@link BID_InventoryReportRequestDto}.
 * 
 */
public class BID_InventoryReportRequestDtoMapper<DTO extends BID_InventoryReportRequestDto, ENTITY extends BID_InventoryReportRequest>
	implements IMapper<DTO, ENTITY> {

	/**
	 * Set only through bindMapperAccess. Until then, and after unbindMapperAccess, both lookup
	 * methods below throw a NullPointerException.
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
	 * Clears the field whatever instance is passed; the argument is not compared with the bound
	 * one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	

	public BID_InventoryReportRequestDtoMapper() {
	}

	public BID_InventoryReportRequest createEntity() {
		return new BID_InventoryReportRequest();
	}

	public BID_InventoryReportRequestDto createDto() {
		return new BID_InventoryReportRequestDto();
	}

	/**
	 * Rejects a null context first. The dto is registered under the entity's hash before any field
	 * is copied, so it is findable in the context while still partly filled.
	 */
	@Override
	public void mapToDTO(BID_InventoryReportRequestDto dto, BID_InventoryReportRequest entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// first try to load complex attributes in normal way...
		dto.initialize(entity);
		// register after initialize() so we don't have to write initialize() ourselves!
		context.register(createDtoHash(entity), dto);
		
		dto.setId( 
			toDto_id(entity, context)
		);
		
		dto.setCcid( 
			toDto_ccid(entity, context)
		);
		
		dto.setProcessed( 
			toDto_processed(entity, context)
		);
		
	
		dto.setSenderILN(
			toDto_senderILN(entity, context)
		);
		

		dto.setReceiverILN(
			toDto_receiverILN(entity, context)
		);
		

		dto.setCustomerILN(
			toDto_customerILN(entity, context)
		);
		

		dto.setReferenceDate(
			toDto_referenceDate(entity, context)
		);
		
	}

	/**
	 * The entity and the dto as mapping root share the key createEntityHash(dto) and are
	 * registered before fields are written. Request items are applied last, after the head entry.
	 */
	@Override
	public void mapToEntity(BID_InventoryReportRequestDto dto, BID_InventoryReportRequest entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// first try to load complex attributes in normal way...
		dto.initialize(entity);
		// register after initialize() so we don't have to write initialize() ourselves!
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
	
	
		entity.setId(
			toEntity_id(dto, entity, context)
		);
		
		entity.setCcid(
			toEntity_ccid(dto, entity, context)
		);
		
		entity.setProcessed(
			toEntity_processed(dto, entity, context)
		);
		
	
		entity.setSenderILN(
			toEntity_senderILN(dto, entity, context)
		);
		

		entity.setReceiverILN(
			toEntity_receiverILN(dto, entity, context)
		);
		

		entity.setCustomerILN(
			toEntity_customerILN(dto, entity, context)
		);
		

		entity.setReferenceDate(
			toEntity_referenceDate(dto, entity, context)
		);
		

		// 1:1
		if (dto.is$$headEntryResolved()) {
		// Reached only when the dto marks its head entry as resolved; otherwise the entity's
		// existing head entry is kept. A resolved null head clears it.
		entity.setHeadEntry(
			toEntity_headEntry(dto, entity, context)
		);
		}
		
				// The return value is not used. The items reach the entity through the add and
				// remove callbacks inside toEntity_requestItems.
				toEntity_requestItems(dto, entity, context);
				
	}	

	/**
	 * Converts entity property {@link entity.getId()} to dto property {@link dto.getId()}.
	 */
	protected String toDto_id(BID_InventoryReportRequest in, MappingContext context){
		return in.getId();
	}
	 /** 
	 * Converts dto property {@link in.getId()} to entity property {@link in.setId()}.
	 */
	protected String toEntity_id(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getId();
	}
	/**
	 * Converts entity property {@link entity.getCcid()} to dto property {@link dto.getCcid()}.
	 * The dto property was created from type {long}.
	 */
	protected long toDto_ccid(BID_InventoryReportRequest in, MappingContext context){
		return in.getCcid();
	}
	 /** 
	 * Converts dto property {@link in.getCcid()} to entity property {@link in.setCcid()}.
	 * The entity property has type {long}.
	 */
	protected long toEntity_ccid(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getCcid();
	}
	/**
	 * Converts entity property {@link entity.getProcessed()} to dto property {@link dto.getProcessed()}.
	 * The dto property was created from type {boolean}.
	 */
	protected boolean toDto_processed(BID_InventoryReportRequest in, MappingContext context){
		return in.getProcessed();
	}
	 /** 
	 * Converts dto property {@link in.getProcessed()} to entity property {@link in.setProcessed()}.
	 * The entity property has type {boolean}.
	 */
	protected boolean toEntity_processed(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getProcessed();
	}
	/**
	 * Converts entity property {@link entity.getSenderILN()} to dto property {@link dto.getSenderILN()}.
	 * The dto property was created from type {long}.
	 */
	protected long toDto_senderILN(BID_InventoryReportRequest in, MappingContext context){
		return in.getSenderILN();
	}
	 /** 
	 * Converts dto property {@link in.getSenderILN()} to entity property {@link in.setSenderILN()}.
	 * The entity property has type {long}.
	 */
	protected long toEntity_senderILN(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getSenderILN();
	}
	/**
	 * Converts entity property {@link entity.getReceiverILN()} to dto property {@link dto.getReceiverILN()}.
	 * The dto property was created from type {long}.
	 */
	protected long toDto_receiverILN(BID_InventoryReportRequest in, MappingContext context){
		return in.getReceiverILN();
	}
	 /** 
	 * Converts dto property {@link in.getReceiverILN()} to entity property {@link in.setReceiverILN()}.
	 * The entity property has type {long}.
	 */
	protected long toEntity_receiverILN(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getReceiverILN();
	}
	/**
	 * Converts entity property {@link entity.getCustomerILN()} to dto property {@link dto.getCustomerILN()}.
	 * The dto property was created from type {long}.
	 */
	protected long toDto_customerILN(BID_InventoryReportRequest in, MappingContext context){
		return in.getCustomerILN();
	}
	 /** 
	 * Converts dto property {@link in.getCustomerILN()} to entity property {@link in.setCustomerILN()}.
	 * The entity property has type {long}.
	 */
	protected long toEntity_customerILN(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getCustomerILN();
	}
	/**
	 * Converts entity property {@link entity.getReferenceDate()} to dto property {@link dto.getReferenceDate()}.
	 * The dto property was created from type {Date}.
	 */
	protected Date toDto_referenceDate(BID_InventoryReportRequest in, MappingContext context){
		return in.getReferenceDate();
	}
	 /** 
	 * Converts dto property {@link in.getReferenceDate()} to entity property {@link in.setReferenceDate()}.
	 * The entity property has type {Date}.
	 */
	protected Date toEntity_referenceDate(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		return in.getReferenceDate();
	}
 	/**
	 * Converts {@link BID_InventoryReportRequestDto#getHeadEntry() in.getHeadEntry()} to {@link BID_InventoryReportRequest#setHeadEntry(OSInterchangeHead headEntry)}.
	 * The entity property has type {OSInterchangeHead}.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		// Lookup order: the context first, then the entity manager by id, then a new entity. This
		// keeps one head instance per mapping context when several dtos point to the same head.
		if( in.getHeadEntry() != null ) {
			// Chosen by the runtime class of the head dto, so subclasses use their own mapper. A
			// missing mapper throws IllegalStateException.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			
			// Try to find an instance already mapped in this context
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			
			// Check if object is already persisted...
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				// Registered so later references to this head in the same context are answered
				// from the context without another query.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// Object not yet persisted, so map a new entity
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	/**
	 * Converts entity property {@link entity.getRequestItems()} to dto property {@link dto.getRequestItems()}.
	 * The dto property was created from type {List<BID_InventoryReportRequestItemDto>}.
	 */
	protected List<BID_InventoryReportRequestItemDto> toDto_requestItems(BID_InventoryReportRequest in, MappingContext context){
		return null;
	}
	 /** 
	 * Converts dto property {@link in.getRequestItems()} to entity property {@link in.setRequestItems()}.
	 * The entity property has type {List<BID_InventoryReportRequestItem>}.
	 */
	protected List<BID_InventoryReportRequestItem> toEntity_requestItems(BID_InventoryReportRequestDto in, BID_InventoryReportRequest parentEntity, MappingContext context){
		// The mapper is resolved before the list is checked. A missing item mapper therefore
		// throws even when the dto carries no item list.
		IMapper<BID_InventoryReportRequestItemDto, BID_InventoryReportRequestItem> mapper = getToEntityMapper(BID_InventoryReportRequestItemDto.class, BID_InventoryReportRequestItem.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}			
		
		// The cast to IEntityMappingList is checked at runtime. Any other list type from
		// internalGetRequestItems throws ClassCastException.
		IEntityMappingList<BID_InventoryReportRequestItemDto> childsList = (IEntityMappingList<BID_InventoryReportRequestItemDto>) in.internalGetRequestItems(); 
		// A null list leaves the entity's current items untouched.
		if (childsList != null) {
			// Items are written through parentEntity::addToRequestItems and
			// parentEntity::internalRemoveFromRequestItems, so the entity's own add and remove
			// logic runs for each change.
			childsList.mapToEntity(mapper, parentEntity::addToRequestItems, parentEntity::internalRemoveFromRequestItems);
		}
		
		// Always null. The entity has already been changed through the callbacks above.
		return null;
		
	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InventoryReportRequestDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InventoryReportRequest.class, in);
	}
	
}
