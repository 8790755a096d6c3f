/*
 * Copies the despatch-advice order-text item between entity and DTO: id, version, creation date
 * and time, seq, ccid, processed flag, text qualifier and text line, each through its own
 * overridable hook. Every mapping call first stores its target in the MappingContext, so repeated
 * references within one run share one object. The entity direction alone also sets the parent
 * despatch-advice item. It looks the item up in the context, then in the entity manager, and
 * otherwise maps it anew with a mapper obtained through IMapperAccess, which must therefore be
 * bound first.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVOrderTextItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVOrderTextItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_DESADVOrderTextItemDtoMapper<DTO extends BID_DESADVOrderTextItemDto, ENTITY extends BID_DESADVOrderTextItem> implements IMapper<DTO, ENTITY> {
	
	/**
	 * Null until bindMapperAccess is called and again after unbindMapperAccess; the getTo*Mapper
	 * methods dereference it without a check.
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
	 * The argument is ignored; the field is cleared unconditionally.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	@Override
	public BID_DESADVOrderTextItem createEntity() {
		return new BID_DESADVOrderTextItem();
	}
	
	@Override
	public BID_DESADVOrderTextItemDto createDto() {
		return new BID_DESADVOrderTextItemDto();
	}
	
	@Override
	public void mapToDTO(BID_DESADVOrderTextItemDto dto, BID_DESADVOrderTextItem entity, MappingContext context) {
		// Fails fast on a missing context, since every later step registers in it or reads from
		// it.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO goes into the context before its fields are set, keyed by the DTO class together
		// with the entity object.
		context.register(createDtoHash(entity), dto);
    	
		// Plain copies; the parent despatch-advice item is not mapped toward the DTO.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setTextQualifier(toDto_textQualifier(entity, context));
		dto.setTextLine(toDto_textLine(entity, context));
		
	}
	
	@Override
	public void mapToEntity(BID_DESADVOrderTextItemDto dto, BID_DESADVOrderTextItem entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is stored under the DTO's hash before the link is resolved, so if the nested
		// mapping looks up that same hash, it finds this entity rather than creating another.
		context.register(createEntityHash(dto), entity);
		// The DTO is additionally marked as the mapping root under that key.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setTextQualifier(toEntity_textQualifier(dto, entity, context));
		entity.setTextLine(toEntity_textLine(dto, entity, context));
		
		// A false flag keeps whatever item the entity already has. A true flag with a null
		// reference in the DTO clears it.
		if(dto.is$$despatchAdviceItemResolved()) {
			entity.setDespatchAdviceItem(toEntity_despatchAdviceItem(dto, entity, context));
		}
		
	}
	
	/**
	 * Scalar hooks return the source value unchanged; overriding one changes a single field's
	 * mapping, and their context and parentEntity parameters go unused.
	 */
	protected String toDto_id(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getId();
	}
	protected String toEntity_id(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getVersion();
	}
	protected int toEntity_version(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getCreationDate();
	}
	protected Date toEntity_creationDate(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getCreationTime();
	}
	protected int toEntity_creationTime(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getSeq();
	}
	protected int toEntity_seq(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getCcid();
	}
	protected long toEntity_ccid(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getProcessed();
	}
	protected boolean toEntity_processed(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getProcessed();
	}
	protected String toDto_textQualifier(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getTextQualifier();
	}
	protected String toEntity_textQualifier(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getTextQualifier();
	}
	protected String toDto_textLine(BID_DESADVOrderTextItem in, MappingContext context){
		return in.getTextLine();
	}
	protected String toEntity_textLine(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		return in.getTextLine();
	}
	/**
	 * Returns the first match among three sources: an object already in the context, an entity
	 * loaded by id through the entity manager, or a freshly created entity mapped from the DTO.
	 * Example: order-text items A and B both reference item DTO "X"; mapping A fills the context,
	 * so B's call returns at the first check without touching the store.
	 */
	protected BID_DESADVDespatchAdviceItem toEntity_despatchAdviceItem(BID_DESADVOrderTextItemDto in, BID_DESADVOrderTextItem parentEntity, MappingContext context){
		if(in.getDespatchAdviceItem() != null) {
			// The lookup uses the nested DTO's actual class, not the declared one; a missing
			// mapper raises IllegalStateException.
			IMapper<BID_DESADVDespatchAdviceItemDto, BID_DESADVDespatchAdviceItem> mapper = getToEntityMapper((Class<BID_DESADVDespatchAdviceItemDto>) in.getDespatchAdviceItem().getClass(), BID_DESADVDespatchAdviceItem.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			BID_DESADVDespatchAdviceItem entity = null;
			
			entity = (BID_DESADVDespatchAdviceItem) context.get(mapper.createEntityHash(in.getDespatchAdviceItem()));
			if(entity != null){ 
				return entity;
			}
    	
			entity = (BID_DESADVDespatchAdviceItem) context.findEntityByEntityManager(BID_DESADVDespatchAdviceItem.class, in.getDespatchAdviceItem().getId());
			if(entity!= null){
				// Caching the loaded entity here spares the same store lookup for every further
				// reference in this run.
				context.register(mapper.createEntityHash(in.getDespatchAdviceItem()), entity);
				return entity;
			}
			
			// Last resort when nothing was found; the new entity is not registered by this method.
			entity = (BID_DESADVDespatchAdviceItem) mapper.createEntity();
			
			mapper.mapToEntity(in.getDespatchAdviceItem(), entity,  context);
			return entity;
		}
		// A null reference yields null, so the caller sets the entity's link to null.
		return null;
	}
	
	/**
	 * Called with the entity from mapToDTO, giving a key of DTO class plus source entity.
	 */
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_DESADVOrderTextItemDto.class, in);
	}
	
	/**
	 * Called with the DTO from mapToEntity, giving a key of entity class plus source DTO.
	 */
	@Override
	public String createEntityHash(Object in){
		return HashUtil.createObjectWithIdHash(BID_DESADVOrderTextItem.class, in);
	}

}
