/*
 * Copies data between a BID_CRDATAHeadDto and a BID_CRDATAHead entity, and registers each mapped
 * object in a MappingContext under a hash of its class and object so that later lookups in the
 * same context reuse that instance. mapToDTO copies only the scalar fields. mapToEntity copies the
 * same scalars, then resolves the headEntry reference and hands the modules and locations child
 * lists to the entity's add and remove methods. Mappers for the referenced and child types come
 * from the injected IMapperAccess, and mapToEntity always asks it for the modules and locations
 * mappers, so bindMapperAccess must run before any entity mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY parameters only bound the IMapper contract; every method here works on the
 * concrete head types.
 */
@SuppressWarnings("all")
public class BID_CRDATAHeadDtoMapper<DTO extends BID_CRDATAHeadDto, ENTITY extends BID_CRDATAHead> implements IMapper<DTO, ENTITY> {
	
	/**
	 * The delegate mapper access field.
	 */
	private IMapperAccess mapperAccess;
	
	/**
	 * Both lookups read mapperAccess with no null check, so calling them before bindMapperAccess
	 * or after unbindMapperAccess throws a NullPointerException.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	/**
	 * Injection-method for the mapper access.
	 * 
	 * @param mapperAccess the mapper access.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess){
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Removal-method of the mapper access.
	 * 
	 * @param mapperAccess the mapper access.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess){
		// The argument is ignored: the field is cleared whatever instance is passed.
		this.mapperAccess = null;
	}
	
	public BID_CRDATAHead createEntity() {
		return new BID_CRDATAHead();
	}
	
	public BID_CRDATAHeadDto createDto() {
		return new BID_CRDATAHeadDto();
	}
	
	/**
	 * Only id, version, creation date and time, seq, ccid, processed and messageNumber are set
	 * here; headEntry, modules and locations are not copied to the DTO.
	 */
	public void mapToDTO(BID_CRDATAHeadDto dto, BID_CRDATAHead in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// The dto is registered before its fields are filled, keyed by createDtoHash of the
		// entity, so anything else mapped through this context can find it under that key.
		context.register(createDtoHash(in), dto);
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setMessageNumber(toDto_messageNumber(in, context));
	}
	
	public void mapToEntity(BID_CRDATAHeadDto in, BID_CRDATAHead out, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(out);
		// Both registrations happen before headEntry and the child lists are mapped, so a location
		// that refers back to this head and looks it up by the same entity hash gets this same out
		// instance from context.get instead of a new entity.
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setMessageNumber(toEntity_messageNumber(in, out, context));
		// headEntry is touched only when the DTO reports it resolved; otherwise the entity keeps
		// its current value. A resolved but null headEntry sets the entity's headEntry to null.
		if(in.is$$headEntryResolved())
			out.setHeadEntry(toEntity_headEntry(in, out, context));
		// These calls change out through its add and remove methods; their null return is
		// discarded.
		toEntity_modules(in, out, context);
		toEntity_locations(in, out, context);
	}
	
	/**
	 * toDto_ methods
	 */
	protected String toDto_id(BID_CRDATAHead in, MappingContext context) {
				
		return in.getId();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected String toEntity_id(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getId();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_version(BID_CRDATAHead in, MappingContext context) {
				
		return in.getVersion();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_version(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getVersion();
	}
	
	/**
	 * toDto_ methods
	 */
	protected Date toDto_creationDate(BID_CRDATAHead in, MappingContext context) {
				
		return in.getCreationDate();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected Date toEntity_creationDate(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getCreationDate();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_creationTime(BID_CRDATAHead in, MappingContext context) {
				
		return in.getCreationTime();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_creationTime(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getCreationTime();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_seq(BID_CRDATAHead in, MappingContext context) {
				
		return in.getSeq();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_seq(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getSeq();
	}
	
	/**
	 * toDto_ methods
	 */
	protected long toDto_ccid(BID_CRDATAHead in, MappingContext context) {
				
		return in.getCcid();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected long toEntity_ccid(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getCcid();
	}
	
	/**
	 * toDto_ methods
	 */
	protected boolean toDto_processed(BID_CRDATAHead in, MappingContext context) {
				
		return in.getProcessed();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected boolean toEntity_processed(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getProcessed();
	}
	
	/**
	 * toDto_ methods
	 */
	protected long toDto_messageNumber(BID_CRDATAHead in, MappingContext context) {
				
		return in.getMessageNumber();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected long toEntity_messageNumber(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
				
		return in.getMessageNumber();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
		
		// The entity is found in three steps: the context cache by hash, then the entity manager
		// by the DTO's id, and only if both miss is a new entity created and filled. For example,
		// a headEntry DTO already mapped earlier in this context returns that entity at once, a
		// stored but not yet seen one is loaded and cached, and an unknown one is built fresh.
		if(in.getHeadEntry() != null) {
			// The mapper is chosen by the DTO's runtime class, so a subclass of
			// OSInterchangeHeadDto gets the mapper registered for it; having no mapper for that
			// class is an error.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				// Caching the loaded entity makes further references to the same headEntry in this
				// context reuse it instead of querying again.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
	
	
	/**
	 * toDto_ methods
	 */
	protected List<BID_CRDATAModuleDto> toDto_modules(BID_CRDATAHead in, MappingContext context) {
		// Child lists are not mapped to DTOs.
		return null;
	}
	
	/**
	 * toEntity_ methods
	 */
	protected List<BID_CRDATAModule> toEntity_modules(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
		IMapper<BID_CRDATAModuleDto, BID_CRDATAModule> mapper = getToEntityMapper(BID_CRDATAModuleDto.class, BID_CRDATAModule.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// A null list leaves the entity's modules unchanged; otherwise the list applies its
		// changes through the entity's addToModules and internalRemoveFromModules.
		IEntityMappingList<BID_CRDATAModuleDto> childsList = (IEntityMappingList)in.internalGetModules();
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToModules ,parentEntity::internalRemoveFromModules );
		}
		// Always null: the result lives in parentEntity, not in the return value.
		return null;
	}
	
	
	/**
	 * toDto_ methods
	 */
	protected List<BID_CRDATALocationDto> toDto_locations(BID_CRDATAHead in, MappingContext context) {
		// Child lists are not mapped to DTOs.
		return null;
	}
	
	/**
	 * toEntity_ methods
	 */
	protected List<BID_CRDATALocation> toEntity_locations(BID_CRDATAHeadDto in, BID_CRDATAHead parentEntity, MappingContext context) {
		IMapper<BID_CRDATALocationDto, BID_CRDATALocation> mapper = getToEntityMapper(BID_CRDATALocationDto.class, BID_CRDATALocation.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_CRDATALocationDto> childsList = (IEntityMappingList)in.internalGetLocations();
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToLocations ,parentEntity::internalRemoveFromLocations );
		}
		return null;
	}
	
	
	/**
	 * The two hashes differ only in the class they are keyed on, so a DTO and its entity
	 * registered in the same context for the same object do not collide.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATAHeadDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATAHead.class, in);
	}
	
}
