/*
 * Converts one exportable item note between entity and DTO in both directions, keeping a
 * MappingContext registry so repeated references resolve to the same instance. Both map methods
 * register their target before copying fields through overridable per-field hooks, and the binary
 * content travels like the other fields. Only the DTO-to-entity direction touches the parent
 * exportable item, and only when the DTO reports that reference as resolved; resolving it needs an
 * IMapperAccess set through bindMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemNoteDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemNote;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XRechnungExportableItemNoteDtoMapper<DTO extends BID_XRechnungExportableItemNoteDto, ENTITY extends BID_XRechnungExportableItemNote>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bound; getToDtoMapper and getToEntityMapper dereference it directly, so both fail
	 * with NullPointerException while unbound.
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

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		// The argument is not compared with the bound value; any unbind clears access.
		this.mapperAccess = null;
	}

	public BID_XRechnungExportableItemNoteDtoMapper() {
	}

	@Override
	public BID_XRechnungExportableItemNote createEntity() {
		return new BID_XRechnungExportableItemNote();
	}

	@Override
	public BID_XRechnungExportableItemNoteDto createDto() {
		return new BID_XRechnungExportableItemNoteDto();
	}

	/**
	 * Maps BID_XRechnungExportableItemNote to BID_XRechnungExportableItemNoteDto.
	 */
	@Override
	public void mapToDTO(BID_XRechnungExportableItemNoteDto dto, BID_XRechnungExportableItemNote in, MappingContext context) {
		// Rejecting a null context before initialize means a failed call changes nothing on the
		// DTO.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The DTO is stored under a key built with the DTO class and the note entity, so further
		// lookups for this note in the same context find this instance.
		context.register(createDtoHash(in), dto);
		
		// map attributes
		dto.setId(toDto_id(in, context));
		// These copies have no dependencies on each other and none consults the context, so they
		// can be reordered freely.
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setContent(toDto_content(in, context));
	}

	/**
	 * Maps BID_XRechnungExportableItemNoteDto to BID_XRechnungExportableItemNote.
	 */
	@Override
	public void mapToEntity(BID_XRechnungExportableItemNoteDto dto, BID_XRechnungExportableItemNote in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(in);
		// The entity and the mapping root share one key derived from the DTO, and both are stored
		// before the reference mapping below can look them up.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// map attributes 
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setContent(toEntity_content(dto, in, context));
		
		// map references if haven't been mapped yet
		if(dto.is$$exportableItemResolved()){
			// Guarded by the resolved flag, so an unresolved reference leaves the entity's
			// exportable item as it was, and a resolved null one sets it to null.
			in.setExportableItem(toEntity_exportableItem(dto, in, context));
		}
	}
	
	/**
	 * Each attribute hook returns the source value as is; the entity-side variants accept
	 * parentEntity and context without using them.
	 */
	protected String toDto_id(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getId();
	}

	protected String toEntity_id(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getVersion();
	}

	protected int toEntity_version(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getCreationDate();
	}

	protected Date toEntity_creationDate(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getCreationTime();
	}

	protected int toEntity_creationTime(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getSeq();
	}

	protected int toEntity_seq(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getCcid();
	}

	protected long toEntity_ccid(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getProcessed();
	}
	/**
	 * The byte array is passed on as the getter returns it; this mapper makes no copy of its own.
	 */
	protected byte[] toDto_content(BID_XRechnungExportableItemNote in, MappingContext context){
		return in.getContent();
	}

	protected byte[] toEntity_content(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		return in.getContent();
	}
		
	/**
	 * Tries the context registry, then the entity manager by the item DTO's id, then builds a new
	 * entity through the item mapper; a null item on the DTO yields null without any lookup.
	 */
	protected BID_XRechnungExportableItem toEntity_exportableItem(BID_XRechnungExportableItemNoteDto in, BID_XRechnungExportableItemNote parentEntity, MappingContext context){
		if(in.getExportableItem() != null){
			// Looking up by the item DTO's runtime class lets a subclass DTO pick its own
			// registered mapper.
			IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper((Class<BID_XRechnungExportableItemDto>) in.getExportableItem().getClass(), BID_XRechnungExportableItem.class);
			if(mapper == null){
				// Without a mapper no step can run, so the whole mapping stops here.
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			BID_XRechnungExportableItem entity = null;
			
			// try to get already mapped instance
			entity = (BID_XRechnungExportableItem) context.get(mapper.createEntityHash(in.getExportableItem()));
			// An entity already mapped in this context is reused, so notes pointing to the same
			// item share one instance.
			if(entity != null){
				return entity;
			}
			
			// try to get instance by find method 
			entity = (BID_XRechnungExportableItem) context.findEntityByEntityManager(BID_XRechnungExportableItem.class, in.getExportableItem().getId());
			if(entity != null){
				// Registering the found entity keeps later references in this context from
				// querying the entity manager again.
				context.register(mapper.createEntityHash(in.getExportableItem()), entity);
				return entity;
			}
		
			// create new instance within context
			entity = (BID_XRechnungExportableItem) mapper.createEntity();
			mapper.mapToEntity(in.getExportableItem(), entity, context);
			return entity;
		} else {
			return null;
		}
	}
	

	/**
	 * Creates a unique hash for the given DTO's Id's.
	 */
	public String createDtoHash(Object in) {
		// The key always uses the DTO class, even when mapToDTO passes the entity.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemNoteDto.class, in);
	}

	/**
	 * Creates a unique hash for the given entity's Id's.
	 */
	@Override
	public String createEntityHash(Object in) {
		// The key uses the entity class, and mapToEntity passes the DTO, so the entity's key comes
		// from the DTO's data.
		return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemNote.class, in);
	}
	
}
