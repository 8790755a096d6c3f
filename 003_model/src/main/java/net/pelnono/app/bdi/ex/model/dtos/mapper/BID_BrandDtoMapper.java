/*
 * Copies a BID_Brand entity to a BID_BrandDto and back through a protected hook for each field,
 * which a subclass can override to change one conversion. Each direction rejects a null
 * MappingContext, calls dto.initialize(entity), and registers the target under a hash before any
 * field is written. When its DTO marks it as resolved, the OSInterchangeHead reference is turned
 * into an entity through a mapper from the bound IMapperAccess, so that access must be bound
 * first. mapToDTO does not touch the head entry.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_BrandDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Brand;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_BrandDtoMapper<DTO extends BID_BrandDto, ENTITY extends BID_Brand> implements IMapper<DTO, ENTITY> {

	/**
	 * Held between bindMapperAccess and unbindMapperAccess. The unbind method ignores its argument
	 * and always sets the field to null.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D,E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
		
	protected <D,E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_Brand createEntity() {
		return new BID_Brand();
	}
	
	public BID_BrandDto createDto() {
		return new BID_BrandDto();
	}
	
	public void mapToDTO(BID_BrandDto dto, BID_Brand entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered under the entity's hash before its fields are set, so context
		// lookups made during this mapping already see it.
		context.register(createDtoHash(entity), dto);
		dto.setId( toDto_id(entity, context));
		dto.setVersion( toDto_version(entity, context));
		dto.setCreationDate( toDto_creationDate(entity, context));
		dto.setCreationTime( toDto_creationTime(entity, context));
		dto.setSeq( toDto_seq(entity, context));
		dto.setCcid( toDto_ccid(entity, context));
		dto.setProcessed( toDto_processed(entity, context));
		dto.setChangeType( toDto_changeType(entity, context));
		dto.setBrandCode( toDto_brandCode(entity, context));
		dto.setBrandDescription( toDto_brandDescription(entity, context));
	}
	
	public void mapToEntity(BID_BrandDto dto, BID_Brand entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered under a hash computed from the DTO with BID_Brand.class, the
		// same kind of key toEntity_headEntry builds for a head DTO. The DTO is stored as the
		// mapping root under that same key.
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
		// The head entry is skipped unless the DTO reports it as resolved, which keeps the
		// entity's existing reference. If it is resolved but null, the entity's head entry is set
		// to null.
		if(dto.is$$headEntryResolved()) {
			entity.setHeadEntry( toEntity_headEntry(dto, entity, context));
		}
		entity.setBrandCode( toEntity_brandCode(dto, entity, context));
		entity.setBrandDescription( toEntity_brandDescription(dto, entity, context));
	}
	
	protected String toDto_id(BID_Brand in, MappingContext context){
		return in.getId();
	}
	
	protected String toEntity_id(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getId();
	}
		
	protected int toDto_version(BID_Brand in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getVersion();
	}
		
	protected Date toDto_creationDate(BID_Brand in, MappingContext context){
		return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getCreationDate();
	}
		
	protected int toDto_creationTime(BID_Brand in, MappingContext context){
		return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getCreationTime();
	}
		
	protected int toDto_seq(BID_Brand in, MappingContext context){
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getSeq();
	}
		
	protected long toDto_ccid(BID_Brand in, MappingContext context){
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getCcid();
	}
		
	protected boolean toDto_processed(BID_Brand in, MappingContext context){
		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getProcessed();
	}
		
	/**
	 * The two EChangeType enums are matched by constant name through name() and valueOf. A null
	 * value maps to null, and a name missing from the target enum makes valueOf throw
	 * IllegalArgumentException.
	 */
	protected EChangeType toDto_changeType(BID_Brand in, MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
		
	/**
	 * Looks up the head entity in order: the context cache keyed by the head mapper's entity hash,
	 * then the entity manager by the head DTO's id, then a freshly created entity mapped from the
	 * DTO. Only the entity-manager result is registered here. For example, if two brands in one
	 * context share a head that exists in storage, the first call loads and registers it, and the
	 * second returns that same instance from the cache.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
		if(in.getHeadEntry() != null) {
			// The mapper is looked up by the head DTO's actual class, so a DTO subclass gets its
			// own mapper. A null mapper fails with IllegalStateException.
			final IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));	
			if(entity != null) {
				return entity;
			}
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}		
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
		
	protected String toDto_brandCode(BID_Brand in, MappingContext context){
		return in.getBrandCode();
	}
	
	protected String toEntity_brandCode(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getBrandCode();
	}
		
	protected String toDto_brandDescription(BID_Brand in, MappingContext context){
		return in.getBrandDescription();
	}
	
	protected String toEntity_brandDescription(BID_BrandDto in, BID_Brand parentEntity, MappingContext context){
	return in.getBrandDescription();
	}
		
	/**
	 * Each hash method passes its own fixed class to HashUtil together with whatever object it is
	 * given. createEntityHash is called with DTOs in mapToEntity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_BrandDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_Brand.class, in);
	}
	
}
