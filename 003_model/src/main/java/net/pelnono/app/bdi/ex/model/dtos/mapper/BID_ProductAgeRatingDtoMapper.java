/*
 * Maps BID_ProductAgeRating entities to BID_ProductAgeRatingDto objects and back, with the field
 * set cpc, schema_field and value_field alongside the shared bookkeeping fields. Each direction
 * registers its target in the shared MappingContext first and then fills the fields through
 * overridable per-field methods. On the way to the entity, the head entry is resolved from the
 * context, then through an id lookup, and otherwise by mapping a new OSInterchangeHead. For this,
 * the head mapper comes from the IMapperAccess bound beforehand.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductAgeRatingDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_ProductAgeRatingDtoMapper<DTO extends BID_ProductAgeRatingDto, ENTITY extends BID_ProductAgeRating> implements IMapper<DTO, ENTITY> {

	/**
	 * Only the head-entry resolution reads this field. A null value, either before binding or
	 * after unbinding, turns that path into a NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * The returned mapper may be null; the only caller, toEntity_headEntry, checks for null and
	 * raises IllegalStateException.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = null;
	}

	public BID_ProductAgeRating createEntity(){
		return new BID_ProductAgeRating();
	}

	public BID_ProductAgeRatingDto createDto(){
		return new BID_ProductAgeRatingDto();
	}

	/**
	 * Rejects a null context before changing anything. Registering the DTO under the entity's DTO
	 * hash comes before the field copies.
	 */
	public void mapToDTO(BID_ProductAgeRatingDto dto, BID_ProductAgeRating entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
	
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setCpc(toDto_cpc(entity, context));
		dto.setSchema_field(toDto_schema_field(entity, context));
		dto.setValue_field(toDto_value_field(entity, context));
	}

	
	/**
	 * Registering the entity and the mapping root under the DTO's entity hash happens before any
	 * setter, so a nested mapping in this context that reaches the same DTO reuses this entity.
	 */
	public void mapToEntity(BID_ProductAgeRatingDto dto, BID_ProductAgeRating entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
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
		
		// If the DTO does not report its head entry as resolved, the entity's current head entry
		// is left untouched. If it is resolved and null, the head entry is set to null.
		if(dto.is$$headEntryResolved()){
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		
		entity.setCpc(toEntity_cpc(dto, entity, context));
		entity.setSchema_field(toEntity_schema_field(dto, entity, context));
		entity.setValue_field(toEntity_value_field(dto, entity, context));
	}
	
	protected String toDto_id(BID_ProductAgeRating in, MappingContext context){
		return in.getId();
	}
	
	protected String toEntity_id(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getId(); 
	}
	
	protected int toDto_version(BID_ProductAgeRating in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getVersion(); 
	}
	
	protected Date toDto_creationDate(BID_ProductAgeRating in, MappingContext context){
		return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getCreationDate(); 
	}
	
	protected int toDto_creationTime(BID_ProductAgeRating in, MappingContext context){
		return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getCreationTime(); 
	}
	
	protected int toDto_seq(BID_ProductAgeRating in, MappingContext context){
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getSeq(); 
	}
	
	protected long toDto_ccid(BID_ProductAgeRating in, MappingContext context){
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getCcid(); 
	}
	
	protected boolean toDto_processed(BID_ProductAgeRating in, MappingContext context){
		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getProcessed(); 
	}
	
	/**
	 * The two EChangeType enums are bridged by constant name. A null value stays null, and an
	 * unknown name throws IllegalArgumentException from valueOf.
	 */
	protected EChangeType toDto_changeType(BID_ProductAgeRating in, MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	/**
	 * Returns null for a null head DTO. Otherwise it looks up the mapper by the head DTO's runtime
	 * class and fails with IllegalStateException if there is none.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		if(in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			OSInterchangeHead entity = null; 
			
			// A head already mapped or registered in this context under the same entity hash is
			// reused, so several references to one head DTO share one entity.
			entity = (OSInterchangeHead)context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			
			// The id lookup runs only after the context misses. A hit is registered, so the next
			// lookup for the same head stops at the context.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;	
			}
		
			// This step is reached only after both lookups miss, and the head mapper then fills a
			// new entity from the head DTO.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_cpc(BID_ProductAgeRating in, MappingContext context){
		return in.getCpc();
	}
	
	protected String toEntity_cpc(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getCpc(); 
	}
	
	protected String toDto_schema_field(BID_ProductAgeRating in, MappingContext context){
		return in.getSchema_field();
	}
	
	protected String toEntity_schema_field(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getSchema_field(); 
	}
	
	/**
	 * value_field is a primitive int on both sides, so it copies straight across and can never be
	 * null.
	 */
	protected int toDto_value_field(BID_ProductAgeRating in, MappingContext context){
		return in.getValue_field();
	}
	
	protected int toEntity_value_field(BID_ProductAgeRatingDto in, BID_ProductAgeRating parentEntity, MappingContext context){
		return in.getValue_field(); 
	}

	
	/**
	 * The DTO hash is built from the entity in mapToDTO and the entity hash from the DTO in
	 * mapToEntity. Each hash fixes the class passed to HashUtil and leaves the object as given.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_ProductAgeRatingDto.class, in);
	}

	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_ProductAgeRating.class, in);
	}
}
