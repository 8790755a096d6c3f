/*
 * Copies a country change record between its entity and its DTO form inside a shared
 * MappingContext. It uses a register-then-fill pattern: the target is registered under a hash,
 * then each field is set through its own protected toDto_ or toEntity_ method. Dates, counters,
 * the processed flag and the texts are copied unchanged, and the change type is converted between
 * the entity and DTO enums by constant name. Only the entity direction handles headEntry. When the
 * DTO reports that entry as resolved, toEntity_headEntry finds or builds the OSInterchangeHead
 * entity through a mapper taken from the bound mapper access, so bindMapperAccess must run before
 * any such mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_CountryDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.entities.BID_Country;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

/**
 * Generic over subtypes, but the mapping methods take the base types, so only base fields are
 * copied.
 */
public class BID_CountryDtoMapper<DTO extends BID_CountryDto, ENTITY extends BID_Country>
		implements
			IMapper<DTO, ENTITY> {
			
	/**
	 * Null until bindMapperAccess runs. toEntity_headEntry needs it whenever a head entry is
	 * present.
	 */
	private org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess;
	
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Clears the field whatever argument is passed.
	 */
	protected void unbindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_CountryDtoMapper() {

	}
	
	public BID_Country createEntity() {
		return new BID_Country();
	}
	
	public BID_CountryDto createDto()	{
		return new BID_CountryDto();
	}
		
	/**
	 * A null context causes IllegalArgumentException; the head entry is not copied in this
	 * direction.
	 */
	public void mapToDTO(BID_CountryDto dto, BID_Country entity, MappingContext context) {
		if(context == null)
			throw new IllegalArgumentException("Please pass a context!");
			
		dto.initialize(entity);
		// Registered under a hash built from the DTO class and the source entity, before any field
		// is copied.
		context.register(createDtoHash(entity), dto);
		dto.setId( toDto_id(entity, context));
		dto.setVersion( toDto_version(entity, context));
		dto.setCreationDate( toDto_creationDate(entity, context));
		dto.setCreationTime( toDto_creationTime(entity, context));
		dto.setSeq( toDto_seq(entity, context));
		dto.setCcid( toDto_ccid(entity, context));
		dto.setProcessed( toDto_processed(entity, context));
		dto.setChangeType( toDto_changeType(entity, context));
		dto.setCountryCode( toDto_countryCode(entity, context));
		dto.setCountryDescription( toDto_countryDescription(entity, context));
    }
    
	/**
	 * The entity is registered and recorded as the mapping root before its fields are set, so the
	 * nested head entry mapping can find it in the context.
	 */
	public void mapToEntity(BID_CountryDto dto, BID_Country entity, MappingContext context) {
		if(context == null)
			throw new IllegalArgumentException("Please pass a context!");
		dto.initialize(entity);
    	context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId( toEntity_id(dto, entity, context));
		entity.setVersion( toEntity_version(dto, entity, context));
		entity.setCreationDate( toEntity_creationDate(dto, entity, context));
		entity.setCreationTime( toEntity_creationTime(dto, entity, context));
		entity.setSeq( toEntity_seq(dto, entity, context));
		entity.setCcid( toEntity_ccid(dto, entity, context));
		entity.setProcessed( toEntity_processed(dto, entity, context));
		entity.setChangeType( toEntity_changeType(dto, entity, context));
		// If the DTO does not report the head entry as resolved, the entity's existing head entry
		// is left as it is instead of being overwritten.
		if(dto.is$$headEntryResolved()){
			entity.setHeadEntry( toEntity_headEntry(dto, entity, context));
		}
		entity.setCountryCode( toEntity_countryCode(dto, entity, context));
		entity.setCountryDescription( toEntity_countryDescription(dto, entity, context));
    }
    
	
	protected String toDto_id(BID_Country in, MappingContext context){
		
		
		
			return in.getId(); 
	}
	
	protected String toEntity_id(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getId(); 
	}
		
	
	protected int toDto_version(BID_Country in, MappingContext context){
		
		
		
			return in.getVersion(); 
	}
	
	protected int toEntity_version(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getVersion(); 
	}
		
	
	/**
	 * Creation date and time, sequence, ccid and processed are copied without conversion; the int
	 * and long values keep their exact numbers.
	 */
	protected Date toDto_creationDate(BID_Country in, MappingContext context){
		
		
		
			return in.getCreationDate(); 
	}
	
	protected Date toEntity_creationDate(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getCreationDate(); 
	}
		
	
	protected int toDto_creationTime(BID_Country in, MappingContext context){
		
		
		
			return in.getCreationTime(); 
	}
	
	protected int toEntity_creationTime(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getCreationTime(); 
	}
		
	
	protected int toDto_seq(BID_Country in, MappingContext context){
		
		
		
			return in.getSeq(); 
	}
	
	protected int toEntity_seq(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getSeq(); 
	}
		
	
	protected long toDto_ccid(BID_Country in, MappingContext context){
		
		
		
			return in.getCcid(); 
	}
	
	protected long toEntity_ccid(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getCcid(); 
	}
		
	
	protected boolean toDto_processed(BID_Country in, MappingContext context){
		
		
		
			return in.getProcessed(); 
	}
	
	protected boolean toEntity_processed(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getProcessed(); 
	}
		
	
	/**
	 * Matched by name() between the two enum types. Null stays null, and an unknown name makes
	 * valueOf throw IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_Country in, MappingContext context){
		if (in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null; 
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		if (in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null; 
	}
		
	/**
	 * Resolves the head entry in three steps and stops at the first that succeeds: the context
	 * cache, then the entity manager by id, then a new entity mapped from the DTO. Returns null
	 * when the DTO has no head entry.
	 */
	@SuppressWarnings("unchecked")
	protected net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead toEntity_headEntry(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		if (in.getHeadEntry() != null) {
			// The mapper is looked up by the head DTO's runtime class, so a DTO subclass gets the
			// mapper registered for that subclass.
			IMapper<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto, net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead> mapper = getToEntityMapper(
					(Class<net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto>) in.getHeadEntry().getClass(), net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class);
			// Fails with IllegalStateException when no mapper is registered for that pair, rather
			// than returning a half-built entity.
			if (mapper == null)
				throw new IllegalStateException("Mapper must not be null!");

			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead entity = null;
			// An entity already mapped earlier in this context is reused, so references to the
			// same head share one instance.
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
			// Looks up a stored entity by the head DTO's id when the context has none yet.
			entity = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) context.findEntityByEntityManager(
					net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// Registers the loaded entity so later references in this mapping get it straight
				// from the context.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// Neither lookup found one, so a new entity is created and filled by the head mapper's
			// mapToEntity, using the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null; 
	}
	
    		
	
	/**
	 * Country code and description are copied unchanged in both directions.
	 */
	protected String toDto_countryCode(BID_Country in, MappingContext context){
		
		
		
			return in.getCountryCode(); 
	}
	
	protected String toEntity_countryCode(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getCountryCode(); 
	}
		
	
	protected String toDto_countryDescription(BID_Country in, MappingContext context){
		
		
		
			return in.getCountryDescription(); 
	}
	
	protected String toEntity_countryDescription(BID_CountryDto in, BID_Country parentEntity, MappingContext context){
		
		
		
			return in.getCountryDescription(); 
	}
		
	/**
	 * The key pairs the target class with the source object: the DTO class with the entity here,
	 * and the entity class with the DTO in createEntityHash.
	 */
	public String createDtoHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_CountryDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_Country.class, in);
	}
}
