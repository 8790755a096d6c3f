/*
 * Converts between BID_PricelistType entities and BID_PricelistTypeDto objects in both directions,
 * one field at a time, through small protected toDto_/toEntity_ methods that a subclass can
 * override one by one. mapToDTO and mapToEntity each register their target in the MappingContext
 * under a hash before copying any field, so later lookups in the same context can find it. The
 * head entry is the one reference that the entity side resolves, using the OSInterchangeHead
 * mapper obtained from the bound IMapperAccess. For that reason bindMapperAccess must have run
 * before mapToEntity meets a resolved head entry.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_PricelistType;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class BID_PricelistTypeDtoMapper<DTO extends BID_PricelistTypeDto, ENTITY extends BID_PricelistType> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, both getter
	 * helpers below throw NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * toEntity_headEntry calls this with the runtime class of the head DTO, so a DTO subclass is
	 * looked up under its own class.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Clears the field whatever instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = null;
	}

	public BID_PricelistType createEntity(){
		return new BID_PricelistType();
	}

	public BID_PricelistTypeDto createDto(){
		return new BID_PricelistTypeDto();
	}

	/**
	 * A null context fails with IllegalArgumentException before the DTO is touched. The DTO is
	 * registered under the entity's DTO hash before any field is copied.
	 */
	public void mapToDTO(BID_PricelistTypeDto dto, BID_PricelistType entity, MappingContext context) {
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
		dto.setPricelistTypeCode(toDto_pricelistTypeCode(entity, context));
		dto.setPricelistTypeDescription(toDto_pricelistTypeDescription(entity, context));
		dto.setCustomerSpecific(toDto_customerSpecific(entity, context));
		dto.setCrpricelist(toDto_crpricelist(entity, context));
		dto.setOrderableFlag(toDto_orderableFlag(entity, context));
	}

	
	/**
	 * The entity is registered under the DTO's entity hash, and the DTO is recorded as mapping
	 * root, before any setter runs. A nested mapping in the same context that computes this DTO's
	 * entity hash then gets this instance back instead of building another.
	 */
	public void mapToEntity(BID_PricelistTypeDto dto, BID_PricelistType entity, MappingContext context) {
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
		
		// The head entry is written only when the DTO reports it resolved; otherwise the entity
		// keeps the head entry it already had. A resolved but null head entry clears it, because
		// toEntity_headEntry then returns null.
		if(dto.is$$headEntryResolved()){
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		
		entity.setPricelistTypeCode(toEntity_pricelistTypeCode(dto, entity, context));
		entity.setPricelistTypeDescription(toEntity_pricelistTypeDescription(dto, entity, context));
		entity.setCustomerSpecific(toEntity_customerSpecific(dto, entity, context));
		entity.setCrpricelist(toEntity_crpricelist(dto, entity, context));
		entity.setOrderableFlag(toEntity_orderableFlag(dto, entity, context));
	}
	
	protected String toDto_id(BID_PricelistType in, MappingContext context){
		return in.getId();
	}
	
	protected String toEntity_id(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getId(); 
	}
	
	protected int toDto_version(BID_PricelistType in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getVersion(); 
	}
	
	protected Date toDto_creationDate(BID_PricelistType in, MappingContext context){
		return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getCreationDate(); 
	}
	
	protected int toDto_creationTime(BID_PricelistType in, MappingContext context){
		return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getCreationTime(); 
	}
	
	protected int toDto_seq(BID_PricelistType in, MappingContext context){
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getSeq(); 
	}
	
	protected long toDto_ccid(BID_PricelistType in, MappingContext context){
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getCcid(); 
	}
	
	protected boolean toDto_processed(BID_PricelistType in, MappingContext context){
		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getProcessed(); 
	}
	
	/**
	 * The DTO side and the entity side each have their own EChangeType enum, so the value is
	 * carried across by constant name into the constant of the same name. Null stays null. A name
	 * missing from the target enum makes valueOf throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_PricelistType in, MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	/**
	 * Resolves the head in three steps and stops at the first hit. It first checks for an object
	 * already registered in the context under the head mapper's entity hash, then looks for an
	 * entity found through the context by the head DTO's id, and finally builds a new entity
	 * filled by the head mapper.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		if(in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			// A missing mapper for the head DTO class is a hard error, not a silently dropped head
			// entry.
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			OSInterchangeHead entity = null; 
			
			entity = (OSInterchangeHead)context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				// After this registration, a second reference to the same head in this context
				// returns at the first step without another id lookup.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;	
			}
		
			// This step is reached only when neither the context nor the id lookup knew the head,
			// so a fresh entity is built from the DTO's data.
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_pricelistTypeCode(BID_PricelistType in, MappingContext context){
		return in.getPricelistTypeCode();
	}
	
	protected String toEntity_pricelistTypeCode(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getPricelistTypeCode(); 
	}
	
	protected String toDto_pricelistTypeDescription(BID_PricelistType in, MappingContext context){
		return in.getPricelistTypeDescription();
	}
	
	protected String toEntity_pricelistTypeDescription(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getPricelistTypeDescription(); 
	}
	
	protected String toDto_customerSpecific(BID_PricelistType in, MappingContext context){
		return in.getCustomerSpecific();
	}
	
	protected String toEntity_customerSpecific(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getCustomerSpecific(); 
	}
	
	protected String toDto_crpricelist(BID_PricelistType in, MappingContext context){
		return in.getCrpricelist();
	}
	
	protected String toEntity_crpricelist(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getCrpricelist(); 
	}
	
	protected String toDto_orderableFlag(BID_PricelistType in, MappingContext context){
		return in.getOrderableFlag();
	}
	
	protected String toEntity_orderableFlag(BID_PricelistTypeDto in, BID_PricelistType parentEntity, MappingContext context){
		return in.getOrderableFlag(); 
	}

	
	/**
	 * Both hashes give HashUtil a fixed class and the object passed in. mapToDTO passes the entity
	 * here, while mapToEntity passes the DTO to createEntityHash, so each key is computed from the
	 * source side of the mapping.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_PricelistTypeDto.class, in);
	}

	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_PricelistType.class, in);
	}
}
