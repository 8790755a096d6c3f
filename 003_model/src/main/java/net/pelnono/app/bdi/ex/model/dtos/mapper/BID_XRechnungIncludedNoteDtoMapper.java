/*
 * Maps XRechnung included notes between entity and DTO within a MappingContext that records the
 * objects it maps under a class-and-id hash. Both directions reject a missing context and register
 * the target first. They then copy the id, version, creation stamps, seq, ccid, processed flag,
 * byte-array content and subject code through per-field protected helpers. Only the entity
 * direction attaches the parent XRechnung, and only when the DTO reports it as resolved; it reuses
 * a context or entity-manager instance before creating one via a mapper obtained from the bound
 * IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungIncludedNoteDtoMapper<DTO extends BID_XRechnungIncludedNoteDto, ENTITY extends BID_XRechnungIncludedNote> implements IMapper<DTO, ENTITY> {

	@Override
	public BID_XRechnungIncludedNote createEntity() {
		return new BID_XRechnungIncludedNote();
	}

	@Override
	public BID_XRechnungIncludedNoteDto createDto() {
		return new BID_XRechnungIncludedNoteDto();
	}

	@Override
	public void mapToDTO(BID_XRechnungIncludedNoteDto dto, BID_XRechnungIncludedNote entity, MappingContext context) {
		// Guarding first keeps a null context from reaching register below.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering under createDtoHash(entity) before the fields are copied makes this DTO the
		// object the context returns for that key for the rest of the mapping run.
		context.register(createDtoHash(entity), dto);
		
		// Only scalar fields are copied here; the note's XRechnung link is handled only in the
		// entity direction.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setContent(toDto_content(entity, context));
		dto.setSubjectCode(toDto_subjectCode(entity, context));
	}
	
	@Override
	public void mapToEntity(BID_XRechnungIncludedNoteDto dto, BID_XRechnungIncludedNote entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Entity and DTO share one key, as mapped object and mapping root respectively, so a later
		// context.get with this key returns this entity instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setContent(toEntity_content(dto, entity, context));
		entity.setSubjectCode(toEntity_subjectCode(dto, entity, context));
		// Without the resolved flag the XRechnung link is left untouched; with it, a null
		// XRechnung on the DTO sets the link to null.
		if (dto.is$$xRechnungResolved()) {
			entity.setXRechnung(toEntity_xRechnung(dto, entity, context));
		}
	}
	
	/**
	 * Creates a hash using the given id and the clazz to identify the object uniquely.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungIncludedNoteDto.class, in);
	}
	
	/**
	 * Creates a hash using the given id and the clazz to identify the object uniquely.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungIncludedNote.class, in);
	}
	
	/**
	 * The helpers from here on pass one property through unchanged; overriding a single one in a
	 * subclass alters that field in the matching map method only.
	 */
	protected String toDto_id(BID_XRechnungIncludedNote in, MappingContext context){
		String out = (String) in.getId();
		return out;
	}
	
	protected String toEntity_id(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		String out = (String) in.getId();
		return out;
	}
	
	protected int toDto_version(BID_XRechnungIncludedNote in, MappingContext context){
		int out = (int) in.getVersion();
		return out;
	}
	
	protected int toEntity_version(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		int out = (int) in.getVersion();
		return out;
	}
	
	protected Date toDto_creationDate(BID_XRechnungIncludedNote in, MappingContext context){
		Date out = (Date) in.getCreationDate();
		return out;
	}
	
	protected Date toEntity_creationDate(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		Date out = (Date) in.getCreationDate();
		return out;
	}
	
	protected int toDto_creationTime(BID_XRechnungIncludedNote in, MappingContext context){
		int out = (int) in.getCreationTime();
		return out;
	}
	
	protected int toEntity_creationTime(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		int out = (int) in.getCreationTime();
		return out;
	}
	
	protected int toDto_seq(BID_XRechnungIncludedNote in, MappingContext context){
		int out = (int) in.getSeq();
		return out;
	}
	
	protected int toEntity_seq(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		int out = (int) in.getSeq();
		return out;
	}
	
	protected long toDto_ccid(BID_XRechnungIncludedNote in, MappingContext context){
		long out = (long) in.getCcid();
		return out;
	}
	
	protected long toEntity_ccid(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		long out = (long) in.getCcid();
		return out;
	}
	
	protected boolean toDto_processed(BID_XRechnungIncludedNote in, MappingContext context){
		boolean out = (boolean) in.getProcessed();
		return out;
	}
	
	protected boolean toEntity_processed(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		boolean out = (boolean) in.getProcessed();
		return out;
	}
	
	protected byte[] toDto_content(BID_XRechnungIncludedNote in, MappingContext context){
		byte[] out = (byte[]) in.getContent();
		return out;
	}
	
	protected byte[] toEntity_content(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		byte[] out = (byte[]) in.getContent();
		return out;
	}
	
	protected String toDto_subjectCode(BID_XRechnungIncludedNote in, MappingContext context){
		String out = (String) in.getSubjectCode();
		return out;
	}
	
	protected String toEntity_subjectCode(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		String out = (String) in.getSubjectCode();
		return out;
	}
	
	/**
	 * Finds the parent in three stages: the context cache keyed by the XRechnung mapper's entity
	 * hash, then the entity manager by the DTO's id, and only then a fresh entity mapped from the
	 * DTO. For example, a DTO whose id already exists in the database is found in stage two on its
	 * first reference and registered. A second note that references it in the same context then
	 * stops at stage one.
	 */
	protected BID_XRechnung toEntity_xRechnung(BID_XRechnungIncludedNoteDto in, BID_XRechnungIncludedNote parentEntity, MappingContext context){
		if (in.getXRechnung() != null) {
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if(mapper == null) {
				// With no mapper for the DTO's runtime class, mapping stops here with
				// IllegalStateException rather than returning a half-built link.
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			BID_XRechnung entity = null;
			
			// fetch already mapped objects from the context
			entity = context.get(mapper.createEntityHash(in.getXRechnung()));
			if(entity != null) {
				return entity;
			}
			
			// fetch already persistent objects from the database
			entity = context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
		
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getXRechnung(), entity, context);
		
			return entity;
		}
		
		return null;
	}
	

	
	/**
	 * Null until bindMapperAccess runs and again after unbindMapperAccess; getToEntityMapper and
	 * getToDtoMapper both dereference it.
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
		// The passed instance is not compared, so unbinding always clears the field.
		this.mapperAccess = null;
	}
}
