package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps one note between its dto and entity forms. Each direction registers its result in the
 * MappingContext under a hash, so that one context holds one instance per object. Nested mappers
 * come from the OSGi-bound mapper access.
 */
@SuppressWarnings("all")
public class BID_XRechnungNoteDtoMapper<DTO extends  BID_XRechnungNoteDto, ENTITY extends  BID_XRechnungNote> implements IMapper<DTO, ENTITY> {
	
	private IMapperAccess mapperAccess;
	
	/**
	 * Gets mappper for the given dto and entity classes.
	 * 
	 */
	
	protected <D,E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		// mapperAccess is null before bind and after unbind, so a call at those times throws
		// NullPointerException.
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * Gets mappper for the given entity and dto classes.
	 * 
	 */
	
	protected <D,E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * The OSGi-method to bind the dto-mapper access on activation.
	 * 
	 */
	
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}
	
	
	/**
	 * The OSGi-method to unbind the dto-mapper access on deactivation.
	 * 
	 */
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = null;
	}
	
	/**
	 * Creates an instance of the entity.
	 * 
	 */
	
	public  BID_XRechnungNote createEntity(){
		return new  BID_XRechnungNote();
	}
	
	/**
	 * Creates an instance of the dto.
	 * 
	 */
	
	public  BID_XRechnungNoteDto createDto(){
		return new  BID_XRechnungNoteDto();
	}
	
	/**
	 * Maps the entity to the dto
	 * 
	 */
	
	public void mapToDTO(BID_XRechnungNoteDto dto,  BID_XRechnungNote in, MappingContext context) {
		// This is checked first, so a missing context fails before the dto is touched or anything
		// is registered.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

		// dto attribute mapping
		dto.initialize(in);
		// The entity is hashed under the dto class and registered before the properties are
		// copied, so a lookup of this hash in the same context returns this dto.
		context.register(createDtoHash(in), dto);

		// dto online property mapping
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setEntryNumber(toDto_entryNumber(in, context));
		dto.setContent(toDto_content(in, context));
	}
	
	/**
	 * Maps the dto to the entity
	 * 
	 */
	
	public void mapToEntity(BID_XRechnungNoteDto in,  BID_XRechnungNote out, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}

	
		// entity attribute mapping
		in.initialize(out);
		// The dto is hashed under the entity class, matching how toEntity_xRechnung hashes a dto
		// before looking up an entity. Registering out before the xRechnung is mapped means a
		// nested lookup of this hash gets out instead of a second entity.
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);
		
		// entity property mapping
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setEntryNumber(toEntity_entryNumber(in, out, context));
		out.setContent(toEntity_content(in, out, context));
		// Only a resolved reference is written. An unloaded xRechnung leaves the entity's current
		// one in place instead of nulling it.
		if(in.is$$xRechnungResolved()){
			out.setXRechnung(
				toEntity_xRechnung(in, out, context));
		}
	}
	
	
	/**
	 * Maps entity property BID_XRechnungNote::id to the dto.
	 * 
	 */
	
	protected String toDto_id( BID_XRechnungNote in, MappingContext context){

		return in.getId();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::id to entity.
	 * 
	 */
	
	protected String toEntity_id( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getId();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::version to the dto.
	 * 
	 */
	
	protected int toDto_version( BID_XRechnungNote in, MappingContext context){

		return in.getVersion();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::version to entity.
	 * 
	 */
	
	protected int toEntity_version( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getVersion();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::creationDate to the dto.
	 * 
	 */
	
	protected Date toDto_creationDate( BID_XRechnungNote in, MappingContext context){

		return in.getCreationDate();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::creationDate to entity.
	 * 
	 */
	
	protected Date toEntity_creationDate( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getCreationDate();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::creationTime to the dto.
	 * 
	 */
	
	protected int toDto_creationTime( BID_XRechnungNote in, MappingContext context){

		return in.getCreationTime();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::creationTime to entity.
	 * 
	 */
	
	protected int toEntity_creationTime( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getCreationTime();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::seq to the dto.
	 * 
	 */
	
	protected int toDto_seq( BID_XRechnungNote in, MappingContext context){

		return in.getSeq();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::seq to entity.
	 * 
	 */
	
	protected int toEntity_seq( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getSeq();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::ccid to the dto.
	 * 
	 */
	
	protected long toDto_ccid( BID_XRechnungNote in, MappingContext context){

		return in.getCcid();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::ccid to entity.
	 * 
	 */
	
	protected long toEntity_ccid( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getCcid();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::processed to the dto.
	 * 
	 */
	
	protected boolean toDto_processed( BID_XRechnungNote in, MappingContext context){

		return in.getProcessed();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::processed to entity.
	 * 
	 */
	
	protected boolean toEntity_processed( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getProcessed();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::entryNumber to the dto.
	 * 
	 */
	
	protected int toDto_entryNumber( BID_XRechnungNote in, MappingContext context){

		return in.getEntryNumber();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::entryNumber to entity.
	 * 
	 */
	
	protected int toEntity_entryNumber( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getEntryNumber();
	}
	
	/**
	 * Maps entity property BID_XRechnungNote::content to the dto.
	 * 
	 */
	
	protected byte[] toDto_content( BID_XRechnungNote in, MappingContext context){

		return in.getContent();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::content to entity.
	 * 
	 */
	
	protected byte[] toEntity_content( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		return in.getContent();
	}
	
	/**
	 * Maps dto property BID_XRechnungNote::xRechnung to entity.
	 * 
	 */

	protected BID_XRechnung toEntity_xRechnung( BID_XRechnungNoteDto in,  BID_XRechnungNote parentEntity, MappingContext context){

		// A null reference maps to null, which clears the entity's xRechnung when the flag is set.
		if(in.getXRechnung() != null){
			// The runtime class of the dto selects the mapper, and a missing one fails
			// immediately.
			IMapper<BID_XRechnungDto, BID_XRechnung> mapper  = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			BID_XRechnung entity = null;
			// The lookup order is this context, then the entity manager by id, then a new entity
			// built from the dto.
			entity = (BID_XRechnung) context.get(mapper.createEntityHash(in.getXRechnung()));
			if (entity != null) {
				return entity;
			}

			entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
			if(entity != null){
				// The loaded instance is registered so later references to the same object in this
				// context reuse it.
				context.register(mapper.createEntityHash(in.getXRechnung()), entity);
				return entity;
			}

			entity = (BID_XRechnung)mapper.createEntity();
			// mapToEntity registers the new entity itself before copying its properties.
			mapper.mapToEntity(in.getXRechnung(), entity, context);
			return entity;
		}
		else {
			return null;
		}
	}
	
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.class, in);
	}
}
