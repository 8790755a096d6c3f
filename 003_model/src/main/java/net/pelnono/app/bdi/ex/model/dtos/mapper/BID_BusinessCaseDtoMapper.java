/*
 * Copies the fields of a BID_BusinessCase entity into a BID_BusinessCaseDto and back, for a
 * mapping framework that passes a MappingContext through every call. Each direction first
 * registers the target object in the context under a key from HashUtil, then copies the fields one
 * by one through small protected toDto_/toEntity_ hooks. The headEntry reference is mapped only
 * toward the entity. It is resolved through a child mapper obtained from the bound IMapperAccess,
 * which is therefore needed before any such nested mapping runs.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_BusinessCaseDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters are not used inside the class; every method works on the concrete
 * BID_BusinessCase and BID_BusinessCaseDto types.
 */
public class BID_BusinessCaseDtoMapper<DTO extends BID_BusinessCaseDto, ENTITY extends BID_BusinessCase> implements IMapper<DTO, ENTITY> {
	/**
	 * The only state. It is set by bindMapperAccess and cleared by unbindMapperAccess, and it is
	 * used to look up mappers for referenced types.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Plain delegation, so calling this while mapperAccess is null throws a NullPointerException.
	 */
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
	 * Clears the field whatever instance is passed, rather than checking that it is the bound one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_BusinessCase createEntity() {
		return new BID_BusinessCase();
	}

	@Override
	public BID_BusinessCaseDto createDto() {
		return new BID_BusinessCaseDto();
	}
	
	@Override
	public void mapToDTO(BID_BusinessCaseDto dto, BID_BusinessCase entity, MappingContext context) {
		// The context is needed for the registration below and for nested lookups, so a null
		// context fails at once, before the DTO is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is stored under a key built from the DTO class and the source entity, before any
		// field is copied.
		context.register(createDtoHash(entity), dto);
		
		// Simple fields are copied in declaration order; headEntry has no counterpart in this
		// direction.
		dto.setId(toDto_id(entity, context));

		dto.setVersion(toDto_version(entity, context));

		dto.setCreationDate(toDto_creationDate(entity, context));

		dto.setCreationTime(toDto_creationTime(entity, context));

		dto.setSeq(toDto_seq(entity, context));

		dto.setCcid(toDto_ccid(entity, context));

		dto.setProcessed(toDto_processed(entity, context));

		dto.setChangeType(toDto_changeType(entity, context));

		dto.setBusinessCaseCode(toDto_businessCaseCode(entity, context));

		dto.setBusinessCaseDescription(toDto_businessCaseDescription(entity, context));

	}
	
	@Override
	public void mapToEntity(BID_BusinessCaseDto dto, BID_BusinessCase entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering the entity before any field is mapped lets nested mappings find it with
		// context.get and reuse it, the way toEntity_headEntry looks up its child first, instead
		// of creating a second entity.
		context.register(createEntityHash(dto), entity);
		// The same key also records this DTO as the root of the current mapping run.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		entity.setId(toEntity_id(dto, entity, context));
		
		entity.setVersion(toEntity_version(dto, entity, context));
		
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		
		entity.setSeq(toEntity_seq(dto, entity, context));
		
		entity.setCcid(toEntity_ccid(dto, entity, context));
		
		entity.setProcessed(toEntity_processed(dto, entity, context));
		
		entity.setChangeType(toEntity_changeType(dto, entity, context));
		
		// The reference is written only when the DTO marks it as resolved; otherwise the setter is
		// skipped and the entity keeps whatever headEntry it already had.
		if(dto.is$$headEntryResolved()) {
		entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		
		entity.setBusinessCaseCode(toEntity_businessCaseCode(dto, entity, context));
		
		entity.setBusinessCaseDescription(toEntity_businessCaseDescription(dto, entity, context));
		
	}

	/**
	 * Straight pass-through copies: the id, version, dates, counters and flags travel unchanged in
	 * both directions, so null Strings and Dates stay null.
	 */
	protected String toDto_id(BID_BusinessCase in, MappingContext context){
		return in.getId();
	}	
	protected String toEntity_id(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_BusinessCase in, MappingContext context){
		return in.getVersion();
	}	
	protected int toEntity_version(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BID_BusinessCase in, MappingContext context){
		return in.getCreationDate();
	}	
	protected Date toEntity_creationDate(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BID_BusinessCase in, MappingContext context){
		return in.getCreationTime();
	}	
	protected int toEntity_creationTime(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getCreationTime();
	}
	protected int toDto_seq(BID_BusinessCase in, MappingContext context){
		return in.getSeq();
	}	
	protected int toEntity_seq(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getSeq();
	}
	protected long toDto_ccid(BID_BusinessCase in, MappingContext context){
		return in.getCcid();
	}	
	protected long toEntity_ccid(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getCcid();
	}
	protected boolean toDto_processed(BID_BusinessCase in, MappingContext context){
		return in.getProcessed();
	}	
	protected boolean toEntity_processed(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getProcessed();
	}
	/**
	 * The DTO and entity each have their own EChangeType enum, so a constant is converted by its
	 * name. A constant called X on one side becomes the same-named X on the other, and valueOf
	 * throws IllegalArgumentException if that name does not exist there.
	 */
	protected EChangeType toDto_changeType(BID_BusinessCase in, MappingContext context){
		if (in.getChangeType() != null){
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}	
	/**
	 * Same name-based conversion as toDto_changeType, in the other direction; null maps to null.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		if(in.getChangeType()!=null){
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	/**
	 * Resolves the referenced head in three steps: an entity already in the context, then one
	 * loaded by id through the context's entity manager, and finally a new entity filled by the
	 * child mapper. A null headEntry on the DTO returns null, which clears the reference when the
	 * flag above is set.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		if (in.getHeadEntry() != null){	
			// The mapper is chosen by the runtime class of the DTO object, so a subclass of
			// OSInterchangeHeadDto gets its own mapper if one is registered.
			IMapper<OSInterchangeHeadDto,OSInterchangeHead> mapper =  getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// Find in context
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;			
			}
			// find by id		
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// A loaded entity is registered so later references in the same run hit the
				// context and skip the database lookup.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;			
			}
			// The last step builds the child with its own mapper, which registers it in the shared
			// context itself.
			entity = (OSInterchangeHead)mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	protected String toDto_businessCaseCode(BID_BusinessCase in, MappingContext context){
		return in.getBusinessCaseCode();
	}	
	protected String toEntity_businessCaseCode(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getBusinessCaseCode();
	}
	protected String toDto_businessCaseDescription(BID_BusinessCase in, MappingContext context){
		return in.getBusinessCaseDescription();
	}	
	protected String toEntity_businessCaseDescription(BID_BusinessCaseDto in, BID_BusinessCase parentEntity, MappingContext context){
		return in.getBusinessCaseDescription();
	}
	
	/**
	 * Keys DTO registrations by BID_BusinessCaseDto.class together with the object passed in.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_BusinessCaseDto.class, in);
	}
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_BusinessCase.class, in);	
	}
}
