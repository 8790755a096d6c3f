/*
 * Converts between the despatch-advice object-identity entity and its DTO in both directions,
 * copying id, version, creation date and time, seq, ccid, processed flag, identity qualifier and
 * identity number through per-field protected hooks. Both mapping methods register their target in
 * the shared MappingContext before filling it, so an object reached again within one mapping run
 * is reused. Only the entity direction handles the link to the parent despatch-advice item. It
 * resolves that link through the context, then the entity manager, then a fresh mapping by the
 * mapper obtained from the bound IMapperAccess, so bindMapperAccess must run before any link is
 * resolved.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVObjectIdentityItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVObjectIdentityItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_DESADVObjectIdentityItemDtoMapper<DTO extends BID_DESADVObjectIdentityItemDto, ENTITY extends BID_DESADVObjectIdentityItem> implements IMapper<DTO, ENTITY> {
	
	/**
	 * Set only by bindMapperAccess; while it is null, both getTo*Mapper methods throw
	 * NullPointerException, so resolving the despatch-advice item fails until it is bound.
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
	 * Clears the field whatever instance is passed in, so any later reference resolution fails
	 * until bind is called again.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	@Override
	public BID_DESADVObjectIdentityItem createEntity() {
		return new BID_DESADVObjectIdentityItem();
	}
	
	@Override
	public BID_DESADVObjectIdentityItemDto createDto() {
		return new BID_DESADVObjectIdentityItemDto();
	}
	
	@Override
	public void mapToDTO(BID_DESADVObjectIdentityItemDto dto, BID_DESADVObjectIdentityItem entity, MappingContext context) {
		// A null context is rejected before anything is touched, because both registration and
		// reference lookup depend on it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key combines the DTO class with the entity passed in, and the DTO is registered
		// before any field is copied into it.
		context.register(createDtoHash(entity), dto);
    	
		// Fields are copied as they are; this direction never sets the DTO's despatch-advice item.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setIdentityQualifier(toDto_identityQualifier(entity, context));
		dto.setIdentityNumber(toDto_identityNumber(entity, context));
		
	}
	
	@Override
	public void mapToEntity(BID_DESADVObjectIdentityItemDto dto, BID_DESADVObjectIdentityItem entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the entity under the DTO's hash before its fields and link are mapped means
		// a nested lookup through context.get with that same hash returns this entity instead of
		// building a second one.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as a mapping root under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setIdentityQualifier(toEntity_identityQualifier(dto, entity, context));
		entity.setIdentityNumber(toEntity_identityNumber(dto, entity, context));
		
		// When the flag is false, the entity's current despatch-advice item is left untouched.
		// When it is true and the DTO holds null, the link is set to null.
		if(dto.is$$despatchAdviceItemResolved()) {
			entity.setDespatchAdviceItem(toEntity_despatchAdviceItem(dto, entity, context));
		}
		
	}
	
	/**
	 * Each toDto_/toEntity_ pair is a pass-through hook, so a subclass can override one to
	 * transform a single field without rewriting mapToDTO or mapToEntity; parentEntity and context
	 * are unused in these scalar hooks.
	 */
	protected String toDto_id(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getId();
	}
	protected String toEntity_id(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getVersion();
	}
	protected int toEntity_version(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getCreationDate();
	}
	protected Date toEntity_creationDate(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getCreationTime();
	}
	protected int toEntity_creationTime(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getSeq();
	}
	protected int toEntity_seq(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getCcid();
	}
	protected long toEntity_ccid(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getProcessed();
	}
	protected boolean toEntity_processed(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getProcessed();
	}
	protected String toDto_identityQualifier(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getIdentityQualifier();
	}
	protected String toEntity_identityQualifier(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getIdentityQualifier();
	}
	protected String toDto_identityNumber(BID_DESADVObjectIdentityItem in, MappingContext context){
		return in.getIdentityNumber();
	}
	protected String toEntity_identityNumber(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		return in.getIdentityNumber();
	}
	/**
	 * Resolves the referenced item in three steps and stops at the first hit: the context, then
	 * the entity manager by the nested DTO's id, then a new entity filled by the nested mapper.
	 * For example, if two identity items in one run point to a DTO with id "A1", the first call
	 * loads or builds it, and the second gets that same instance from context.get.
	 */
	protected BID_DESADVDespatchAdviceItem toEntity_despatchAdviceItem(BID_DESADVObjectIdentityItemDto in, BID_DESADVObjectIdentityItem parentEntity, MappingContext context){
		if(in.getDespatchAdviceItem() != null) {
			// The mapper is chosen by the runtime class of the nested DTO, so a DTO subclass is
			// handled by the mapper registered for that subclass; with no such mapper, mapping
			// stops with IllegalStateException.
			IMapper<BID_DESADVDespatchAdviceItemDto, BID_DESADVDespatchAdviceItem> mapper = getToEntityMapper((Class<BID_DESADVDespatchAdviceItemDto>) in.getDespatchAdviceItem().getClass(), BID_DESADVDespatchAdviceItem.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			BID_DESADVDespatchAdviceItem entity = null;
			
			entity = (BID_DESADVDespatchAdviceItem) context.get(mapper.createEntityHash(in.getDespatchAdviceItem()));
			if(entity != null){ 
				return entity;
			}
    	
			// A hit in the entity manager is registered under the nested mapper's hash so later
			// references in the same run skip this lookup.
			entity = (BID_DESADVDespatchAdviceItem) context.findEntityByEntityManager(BID_DESADVDespatchAdviceItem.class, in.getDespatchAdviceItem().getId());
			if(entity!= null){
				context.register(mapper.createEntityHash(in.getDespatchAdviceItem()), entity);
				return entity;
			}
			
			// Neither the context nor the store had it, so a new entity is built and filled from
			// the DTO; this method does not register it itself.
			entity = (BID_DESADVDespatchAdviceItem) mapper.createEntity();
			
			mapper.mapToEntity(in.getDespatchAdviceItem(), entity,  context);
			return entity;
		}
		// Reached only when the DTO holds no item, which lets mapToEntity clear the link.
		return null;
	}
	
	/**
	 * mapToDTO passes the entity here, so the DTO is keyed by the DTO class plus its source
	 * entity.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_DESADVObjectIdentityItemDto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO here, so an entity is keyed by the entity class plus the DTO it
	 * was built from.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_DESADVObjectIdentityItem.class, in);
	}

}
