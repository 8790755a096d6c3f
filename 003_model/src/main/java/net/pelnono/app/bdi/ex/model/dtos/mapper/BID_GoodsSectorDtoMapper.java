package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsSectorDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/** 
 * A builder mapper for entity {@link BID_GoodsSector} to {@link BID_GoodsSectorDto}.
 * 
 */
public class BID_GoodsSectorDtoMapper<DTO extends BID_GoodsSectorDto, ENTITY extends BID_GoodsSector>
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
	 * Clears the field whatever instance is passed; the argument is never compared with the one
	 * that was bound.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	

	public BID_GoodsSectorDtoMapper() {
	}

	public BID_GoodsSector createEntity() {
		return new BID_GoodsSector();
	}

	public BID_GoodsSectorDto createDto() {
		return new BID_GoodsSectorDto();
	}

	/**
	 * Rejects a null context before touching dto or entity. The dto is registered before its
	 * fields are copied, so it can already be found in the context under the entity's hash while
	 * still partly filled.
	 */
	@Override
	public void mapToDTO(BID_GoodsSectorDto dto, BID_GoodsSector entity, MappingContext context) {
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
		
		dto.setVersion( 
			toDto_version(entity, context)
		);
		
		dto.setCreationDate( 
			toDto_creationDate(entity, context)
		);
		
		dto.setCreationTime( 
			toDto_creationTime(entity, context)
		);
		
		dto.setSeq( 
			toDto_seq(entity, context)
		);
		
		dto.setCcid( 
			toDto_ccid(entity, context)
		);
		
		dto.setProcessed( 
			toDto_processed(entity, context)
		);
		
		dto.setChangeType( 
			toDto_changeType(entity, context)
		);
		
	
		dto.setGoodsSectorCode(
			toDto_goodsSectorCode(entity, context)
		);
		

		dto.setGoodsSectorDescription(
			toDto_goodsSectorDescription(entity, context)
		);
		


				
	}

	/**
	 * The entity and the dto as mapping root go into the context under the same key,
	 * createEntityHash(dto), before any field is written.
	 */
	@Override
	public void mapToEntity(BID_GoodsSectorDto dto, BID_GoodsSector entity, MappingContext context) {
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
		
		entity.setVersion(
			toEntity_version(dto, entity, context)
		);
		
		entity.setCreationDate(
			toEntity_creationDate(dto, entity, context)
		);
		
		entity.setCreationTime(
			toEntity_creationTime(dto, entity, context)
		);
		
		entity.setSeq(
			toEntity_seq(dto, entity, context)
		);
		
		entity.setCcid(
			toEntity_ccid(dto, entity, context)
		);
		
		entity.setProcessed(
			toEntity_processed(dto, entity, context)
		);
		
		entity.setChangeType(
			toEntity_changeType(dto, entity, context)
		);
		

		// 1:1
		if (dto.is$$headEntryResolved()) {
		// Reached only when the dto marks its head entry as resolved. Otherwise the entity keeps
		// the head entry it already had. A resolved null head clears the reference, because
		// toEntity_headEntry returns null for it.
		entity.setHeadEntry(
			toEntity_headEntry(dto, entity, context)
		);
		}
		
		entity.setGoodsSectorCode(
			toEntity_goodsSectorCode(dto, entity, context)
		);
		
		entity.setGoodsSectorDescription(
			toEntity_goodsSectorDescription(dto, entity, context)
		);
		

				
	}	

	/**
	 * Converts entity property {@link entity.getId()} to dto property {@link dto.getId()}.
	 */
	protected String toDto_id(BID_GoodsSector in, MappingContext context){
		return in.getId();
	}
	 /** 
	 * Converts dto property {@link in.getId()} to entity property {@link in.setId()}.
	 */
	protected String toEntity_id(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getId();
	}
	/**
	 * Converts entity property {@link entity.getVersion()} to dto property {@link dto.getVersion()}.
	 * The dto property was created from type {int}.
	 */
	protected int toDto_version(BID_GoodsSector in, MappingContext context){
		return in.getVersion();
	}
	 /** 
	 * Converts dto property {@link in.getVersion()} to entity property {@link in.setVersion()}.
	 * The entity property has type {int}.
	 */
	protected int toEntity_version(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getVersion();
	}
	/**
	 * Converts entity property {@link entity.getCreationDate()} to dto property {@link dto.getCreationDate()}.
	 * The dto property was created from type {Date}.
	 */
	protected Date toDto_creationDate(BID_GoodsSector in, MappingContext context){
		return in.getCreationDate();
	}
	 /** 
	 * Converts dto property {@link in.getCreationDate()} to entity property {@link in.setCreationDate()}.
	 * The entity property has type {Date}.
	 */
	protected Date toEntity_creationDate(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	/**
	 * Converts entity property {@link entity.getCreationTime()} to dto property {@link dto.getCreationTime()}.
	 * The dto property was created from type {int}.
	 */
	protected int toDto_creationTime(BID_GoodsSector in, MappingContext context){
		return in.getCreationTime();
	}
	 /** 
	 * Converts dto property {@link in.getCreationTime()} to entity property {@link in.setCreationTime()}.
	 * The entity property has type {int}.
	 */
	protected int toEntity_creationTime(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	/**
	 * Converts entity property {@link entity.getSeq()} to dto property {@link dto.getSeq()}.
	 * The dto property was created from type {int}.
	 */
	protected int toDto_seq(BID_GoodsSector in, MappingContext context){
		return in.getSeq();
	}
	 /** 
	 * Converts dto property {@link in.getSeq()} to entity property {@link in.setSeq()}.
	 * The entity property has type {int}.
	 */
	protected int toEntity_seq(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getSeq();
	}
	/**
	 * Converts entity property {@link entity.getCcid()} to dto property {@link dto.getCcid()}.
	 * The dto property was created from type {long}.
	 */
	protected long toDto_ccid(BID_GoodsSector in, MappingContext context){
		return in.getCcid();
	}
	 /** 
	 * Converts dto property {@link in.getCcid()} to entity property {@link in.setCcid()}.
	 * The entity property has type {long}.
	 */
	protected long toEntity_ccid(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getCcid();
	}
	/**
	 * Converts entity property {@link entity.getProcessed()} to dto property {@link dto.getProcessed()}.
	 * The dto property was created from type {boolean}.
	 */
	protected boolean toDto_processed(BID_GoodsSector in, MappingContext context){
		return in.getProcessed();
	}
	 /** 
	 * Converts dto property {@link in.getProcessed()} to entity property {@link in.setProcessed()}.
	 * The entity property has type {boolean}.
	 */
	protected boolean toEntity_processed(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getProcessed();
	}
	/**
	 * Converts entity property {@link entity.getChangeType()} to dto property {@link dto.getChangeType()}.
	 * The dto property was created from type {EChangeType}.
	 */
	protected EChangeType toDto_changeType(BID_GoodsSector in, MappingContext context){
		// The dto and entity EChangeType enums are separate types matched by constant name.
		// valueOf throws IllegalArgumentException for a name the target enum lacks. Null stays
		// null.
		if(in.getChangeType()!=null) {
			return net.pelnono.app.bdi.ex.model.dtos.EChangeType.valueOf(in.getChangeType().name());
		} else {
			return null;
		}
	}
	 /** 
	 * Converts dto property {@link in.getChangeType()} to entity property {@link in.setChangeType()}.
	 * The entity property has type {EChangeType}.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		// Same name-based conversion in the other direction. Null stays null.
		if(in.getChangeType()!=null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		} else {
			return null;
		}
	}
 	/**
	 * Converts {@link BID_GoodsSectorDto#getHeadEntry() in.getHeadEntry()} to {@link BID_GoodsSector#setHeadEntry(OSInterchangeHead headEntry)}.
	 * The entity property has type {OSInterchangeHead}.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		// The lookup order matters: the context first, then the entity manager by id, and only
		// then a new entity. This yields one head instance per mapping context, so several dtos
		// naming the same head share it.
		if( in.getHeadEntry() != null ) {
			// The mapper is picked by the runtime class of the head dto, so a subclass gets its
			// own registered mapper. A missing mapper is an IllegalStateException, never a silent
			// null.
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
				// Registered under the mapper's hash so later references in this context return at
				// the first lookup without querying again.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}

			// Object not yet persisted, so map a new entity
			entity = (OSInterchangeHead) mapper.createEntity();
			// The new entity is not registered here; that is left to mapper.mapToEntity.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	/**
	 * Converts entity property {@link entity.getGoodsSectorCode()} to dto property {@link dto.getGoodsSectorCode()}.
	 * The dto property was created from type {String}.
	 */
	protected String toDto_goodsSectorCode(BID_GoodsSector in, MappingContext context){
		return in.getGoodsSectorCode();
	}
	 /** 
	 * Converts dto property {@link in.getGoodsSectorCode()} to entity property {@link in.setGoodsSectorCode()}.
	 * The entity property has type {String}.
	 */
	protected String toEntity_goodsSectorCode(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getGoodsSectorCode();
	}
	/**
	 * Converts entity property {@link entity.getGoodsSectorDescription()} to dto property {@link dto.getGoodsSectorDescription()}.
	 * The dto property was created from type {String}.
	 */
	protected String toDto_goodsSectorDescription(BID_GoodsSector in, MappingContext context){
		return in.getGoodsSectorDescription();
	}
	 /** 
	 * Converts dto property {@link in.getGoodsSectorDescription()} to entity property {@link in.setGoodsSectorDescription()}.
	 * The entity property has type {String}.
	 */
	protected String toEntity_goodsSectorDescription(BID_GoodsSectorDto in, BID_GoodsSector parentEntity, MappingContext context){
		return in.getGoodsSectorDescription();
	}

	
	/**
	 * createDtoHash and createEntityHash pass different classes to HashUtil, so the dto key and
	 * the entity key for the same input are built from different class arguments.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_GoodsSectorDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_GoodsSector.class, in);
	}
	
}
