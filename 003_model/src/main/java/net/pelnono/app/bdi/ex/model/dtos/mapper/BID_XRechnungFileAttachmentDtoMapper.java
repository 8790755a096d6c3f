/*
 * Converts XRechnung file attachment records between their persistence entity and DTO forms inside
 * a shared MappingContext. mapToDTO and mapToEntity each check the context, register the target
 * object under a class-plus-id hash, and then copy the scalar fields one at a time through small
 * protected toDto_ and toEntity_ helpers. Only the entity direction follows the link to the parent
 * XRechnung, and only when the DTO reports that link as resolved. It reuses an instance already in
 * the context, then one the entity manager finds, and only otherwise builds a new one through a
 * mapper looked up via the bound IMapperAccess, so bindMapperAccess must run before any such
 * lookup.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungFileAttachmentDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters only narrow the IMapper contract; every method here takes and returns the
 * concrete attachment DTO and entity types, so subtypes of either are handled as the base types.
 */
public class BID_XRechnungFileAttachmentDtoMapper<DTO extends BID_XRechnungFileAttachmentDto, ENTITY extends BID_XRechnungFileAttachment> implements IMapper<DTO, ENTITY> {

	@Override
	public BID_XRechnungFileAttachment createEntity() {
		return new BID_XRechnungFileAttachment();
	}

	@Override
	public BID_XRechnungFileAttachmentDto createDto() {
		return new BID_XRechnungFileAttachmentDto();
	}

	@Override
	public void mapToDTO(BID_XRechnungFileAttachmentDto dto, BID_XRechnungFileAttachment entity, MappingContext context) {
		// The check comes first because the context is used on the following lines; a null context
		// fails here with IllegalArgumentException rather than with a NullPointerException partway
		// through mapping.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before any field is copied, so later lookups of this hash in the
		// same context return this instance.
		context.register(createDtoHash(entity), dto);
		
		// Each field is read from the entity through its helper and written to the DTO; the parent
		// XRechnung reference is not mapped in this direction.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setAttachmentId(toDto_attachmentId(entity, context));
		dto.setDescription(toDto_description(entity, context));
		dto.setFilename(toDto_filename(entity, context));
		dto.setMimetype(toDto_mimetype(entity, context));
		dto.setData(toDto_data(entity, context));
	}
	
	@Override
	public void mapToEntity(BID_XRechnungFileAttachmentDto dto, BID_XRechnungFileAttachment entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The same entity hash stores the entity as the mapped object and the DTO as the mapping
		// root, and this happens before the fields are copied, so a later context.get with this
		// key returns this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setAttachmentId(toEntity_attachmentId(dto, entity, context));
		entity.setDescription(toEntity_description(dto, entity, context));
		entity.setFilename(toEntity_filename(dto, entity, context));
		entity.setMimetype(toEntity_mimetype(dto, entity, context));
		entity.setData(toEntity_data(dto, entity, context));
		// The parent link is set only when the DTO marks it resolved; otherwise the entity keeps
		// whatever XRechnung it already had. When the link is resolved but the DTO holds no
		// XRechnung, the helper returns null and the link is cleared.
		if (dto.is$$xRechnungResolved()) {
			entity.setXRechnung(toEntity_xRechnung(dto, entity, context));
		}
	}
	
	/**
	 * Creates a hash using the given id and the clazz to identify the object uniquely.
	 */
	public String createDtoHash(Object in) {
		// The DTO class is passed here while mapToDTO hands in the entity, so the key combines the
		// DTO class with what identifies the entity and differs from the key createEntityHash
		// builds for the same input.
		return HashUtil.createObjectWithIdHash(BID_XRechnungFileAttachmentDto.class, in);
	}
	
	/**
	 * Creates a hash using the given id and the clazz to identify the object uniquely.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungFileAttachment.class, in);
	}
	
	/**
	 * Each toDto_ and toEntity_ helper below reads one property from the source and returns it
	 * unchanged. Because they are protected, a subclass can override one to change a single
	 * field's mapping without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_id(BID_XRechnungFileAttachment in, MappingContext context){
		String out = (String) in.getId();
		return out;
	}
	
	protected String toEntity_id(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		String out = (String) in.getId();
		return out;
	}
	
	protected int toDto_version(BID_XRechnungFileAttachment in, MappingContext context){
		int out = (int) in.getVersion();
		return out;
	}
	
	protected int toEntity_version(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		int out = (int) in.getVersion();
		return out;
	}
	
	protected Date toDto_creationDate(BID_XRechnungFileAttachment in, MappingContext context){
		Date out = (Date) in.getCreationDate();
		return out;
	}
	
	protected Date toEntity_creationDate(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		Date out = (Date) in.getCreationDate();
		return out;
	}
	
	protected int toDto_creationTime(BID_XRechnungFileAttachment in, MappingContext context){
		int out = (int) in.getCreationTime();
		return out;
	}
	
	protected int toEntity_creationTime(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		int out = (int) in.getCreationTime();
		return out;
	}
	
	protected int toDto_seq(BID_XRechnungFileAttachment in, MappingContext context){
		int out = (int) in.getSeq();
		return out;
	}
	
	protected int toEntity_seq(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		int out = (int) in.getSeq();
		return out;
	}
	
	protected long toDto_ccid(BID_XRechnungFileAttachment in, MappingContext context){
		long out = (long) in.getCcid();
		return out;
	}
	
	protected long toEntity_ccid(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		long out = (long) in.getCcid();
		return out;
	}
	
	protected boolean toDto_processed(BID_XRechnungFileAttachment in, MappingContext context){
		boolean out = (boolean) in.getProcessed();
		return out;
	}
	
	protected boolean toEntity_processed(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		boolean out = (boolean) in.getProcessed();
		return out;
	}
	
	protected String toDto_attachmentId(BID_XRechnungFileAttachment in, MappingContext context){
		String out = (String) in.getAttachmentId();
		return out;
	}
	
	protected String toEntity_attachmentId(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		String out = (String) in.getAttachmentId();
		return out;
	}
	
	protected String toDto_description(BID_XRechnungFileAttachment in, MappingContext context){
		String out = (String) in.getDescription();
		return out;
	}
	
	protected String toEntity_description(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		String out = (String) in.getDescription();
		return out;
	}
	
	protected String toDto_filename(BID_XRechnungFileAttachment in, MappingContext context){
		String out = (String) in.getFilename();
		return out;
	}
	
	protected String toEntity_filename(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		String out = (String) in.getFilename();
		return out;
	}
	
	protected String toDto_mimetype(BID_XRechnungFileAttachment in, MappingContext context){
		String out = (String) in.getMimetype();
		return out;
	}
	
	protected String toEntity_mimetype(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		String out = (String) in.getMimetype();
		return out;
	}
	
	protected byte[] toDto_data(BID_XRechnungFileAttachment in, MappingContext context){
		byte[] out = (byte[]) in.getData();
		return out;
	}
	
	protected byte[] toEntity_data(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		byte[] out = (byte[]) in.getData();
		return out;
	}
	
	/**
	 * Resolves the DTO's XRechnung into an entity, trying the context and then the database before
	 * creating anything; it returns null when the DTO has no XRechnung.
	 */
	protected BID_XRechnung toEntity_xRechnung(BID_XRechnungFileAttachmentDto in, BID_XRechnungFileAttachment parentEntity, MappingContext context){
		if (in.getXRechnung() != null) {
			// The mapper is chosen by the DTO's runtime class, so a DTO subclass gets the mapper
			// registered for that class; the lookup goes through mapperAccess and so needs
			// bindMapperAccess to have run.
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if(mapper == null) {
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
				// Registering the loaded entity means further references to the same XRechnung
				// within this context hit the cache above instead of querying the entity manager
				// again.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}
		
			// Neither the context nor the database knows this XRechnung, so a new entity is
			// created and filled by the nested mapper within this same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getXRechnung(), entity, context);
		
			return entity;
		}
		
		return null;
	}
	

	
	/**
	 * Set by bindMapperAccess and reset to null by unbindMapperAccess; both lookup methods
	 * dereference it, so calling them while unbound throws NullPointerException.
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
		// The argument is ignored; any unbind call drops the current access regardless of which
		// instance is passed.
		this.mapperAccess = null;
	}
}
