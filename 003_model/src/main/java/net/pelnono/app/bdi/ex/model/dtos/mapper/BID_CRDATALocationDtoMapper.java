/*
 * Copies data between a BID_CRDATALocationDto and a BID_CRDATALocation entity through a
 * MappingContext that caches every mapped object under a class-and-object hash. mapToDTO fills
 * only the scalar fields, including customerGLN and customerId. mapToEntity fills the same
 * scalars, resolves the parent head when the DTO marks it resolved, and lets the availableModules
 * and productStatus lists push their changes into the entity. The head lookup and the child-list
 * mappers come from the injected IMapperAccess, which must be bound before mapToEntity runs
 * because both child-list steps always query it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAAvailableModuleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductStatusDto;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Instances hold no mapping state besides mapperAccess; all per-call state lives in the
 * MappingContext passed to each method.
 */
@SuppressWarnings("all")
public class BID_CRDATALocationDtoMapper<DTO extends BID_CRDATALocationDto, ENTITY extends BID_CRDATALocation> implements IMapper<DTO, ENTITY> {
	
	/**
	 * The delegate mapper access field.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass){
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	/**
	 * Returns whatever mapperAccess yields, possibly null; each caller below checks for null and
	 * throws IllegalStateException.
	 */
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
		// Clears the field regardless of the argument; entity mapping then fails at its first
		// mapper lookup.
		this.mapperAccess = null;
	}
	
	public BID_CRDATALocation createEntity() {
		return new BID_CRDATALocation();
	}
	
	public BID_CRDATALocationDto createDto() {
		return new BID_CRDATALocationDto();
	}
	
	/**
	 * A null context is rejected up front because the dto has to be registered in it.
	 */
	public void mapToDTO(BID_CRDATALocationDto dto, BID_CRDATALocation in, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		context.register(createDtoHash(in), dto);
		// The head relation and both child lists are not copied to the DTO; only the nine scalar
		// values set here are.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setCustomerGLN(toDto_customerGLN(in, context));
		dto.setCustomerId(toDto_customerId(in, context));
	}
	
	public void mapToEntity(BID_CRDATALocationDto in, BID_CRDATALocation out, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		in.initialize(out);
		// Registering out, and the DTO as mapping root, before the head is resolved means that if
		// resolving head leads back to this location in the same context, context.get returns this
		// out rather than a duplicate.
		context.register(createEntityHash(in), out);
		context.registerMappingRoot(createEntityHash(in), in);
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setCustomerGLN(toEntity_customerGLN(in, out, context));
		out.setCustomerId(toEntity_customerId(in, out, context));
		// The head is written only for a resolved reference, so an unresolved DTO never clears or
		// replaces the entity's existing head.
		if(in.is$$headResolved())
			out.setHead(toEntity_head(in, out, context));
		// The list steps work through callbacks on out, and their return values are ignored.
		toEntity_availableModules(in, out, context);
		toEntity_productStatus(in, out, context);
	}
	
	/**
	 * toDto_ methods
	 */
	protected String toDto_id(BID_CRDATALocation in, MappingContext context) {
				
		return in.getId();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected String toEntity_id(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getId();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_version(BID_CRDATALocation in, MappingContext context) {
				
		return in.getVersion();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_version(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getVersion();
	}
	
	/**
	 * toDto_ methods
	 */
	protected Date toDto_creationDate(BID_CRDATALocation in, MappingContext context) {
				
		return in.getCreationDate();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected Date toEntity_creationDate(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getCreationDate();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_creationTime(BID_CRDATALocation in, MappingContext context) {
				
		return in.getCreationTime();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_creationTime(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getCreationTime();
	}
	
	/**
	 * toDto_ methods
	 */
	protected int toDto_seq(BID_CRDATALocation in, MappingContext context) {
				
		return in.getSeq();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected int toEntity_seq(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getSeq();
	}
	
	/**
	 * toDto_ methods
	 */
	protected long toDto_ccid(BID_CRDATALocation in, MappingContext context) {
				
		return in.getCcid();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected long toEntity_ccid(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getCcid();
	}
	
	/**
	 * toDto_ methods
	 */
	protected boolean toDto_processed(BID_CRDATALocation in, MappingContext context) {
				
		return in.getProcessed();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected boolean toEntity_processed(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getProcessed();
	}
	
	/**
	 * toDto_ methods
	 */
	protected long toDto_customerGLN(BID_CRDATALocation in, MappingContext context) {
				
		return in.getCustomerGLN();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected long toEntity_customerGLN(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getCustomerGLN();
	}
	
	/**
	 * toDto_ methods
	 */
	protected long toDto_customerId(BID_CRDATALocation in, MappingContext context) {
				
		return in.getCustomerId();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected long toEntity_customerId(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
				
		return in.getCustomerId();
	}
	
	/**
	 * toEntity_ methods
	 */
	protected BID_CRDATAHead toEntity_head(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
		
		// A null head returns null, which mapToEntity then stores, so a resolved but empty head
		// leaves the location with no head.
		if(in.getHead() != null) {
			// The mapper is looked up by the head DTO's runtime class, so a subclass of
			// BID_CRDATAHeadDto is mapped by whatever mapper is registered for that subclass.
			IMapper<BID_CRDATAHeadDto, BID_CRDATAHead> mapper = getToEntityMapper((Class<BID_CRDATAHeadDto>) in.getHead().getClass(), BID_CRDATAHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_CRDATAHead entity = null;
			// Lookup order: first an instance already registered in this context, then a stored
			// entity loaded by the DTO's id, and last a new entity. For example, when
			// BID_CRDATAHeadDtoMapper has just mapped this head DTO in the same context, it
			// registered its out before mapping locations, so that same instance is returned here.
			entity = context.get(mapper.createEntityHash(in.getHead()));
			if(entity != null) {
				return entity;
			}
			entity = context.findEntityByEntityManager(BID_CRDATAHead.class, in.getHead().getId());
			if(entity != null) {
				// Registering the loaded head means other locations of the same head mapped in
				// this context get this instance from the first step.
				context.register(mapper.createEntityHash(in.getHead()), entity);
				return entity;
			}
			// Neither the context nor the entity manager knows this head, so a new entity is
			// created and filled by the head mapper with the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getHead(), entity, context);
			return entity;
		}
		return null;
	}
	
	
	/**
	 * toDto_ methods
	 */
	protected List<BID_CRDATAAvailableModuleDto> toDto_availableModules(BID_CRDATALocation in, MappingContext context) {
		// Child lists are not mapped to DTOs.
		return null;
	}
	
	/**
	 * toEntity_ methods
	 */
	protected List<BID_CRDATAAvailableModule> toEntity_availableModules(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
		IMapper<BID_CRDATAAvailableModuleDto, BID_CRDATAAvailableModule> mapper = getToEntityMapper(BID_CRDATAAvailableModuleDto.class, BID_CRDATAAvailableModule.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// A null availableModules list leaves the entity's collection as it is; otherwise the list
		// applies its changes through addToAvailableModules and
		// internalRemoveFromAvailableModules.
		IEntityMappingList<BID_CRDATAAvailableModuleDto> childsList = (IEntityMappingList)in.internalGetAvailableModules();
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToAvailableModules ,parentEntity::internalRemoveFromAvailableModules );
		}
		// Always returns null; the effect is on parentEntity.
		return null;
	}
	
	
	/**
	 * toDto_ methods
	 */
	protected List<BID_CRDATAProductStatusDto> toDto_productStatus(BID_CRDATALocation in, MappingContext context) {
		// Child lists are not mapped to DTOs.
		return null;
	}
	
	/**
	 * toEntity_ methods
	 */
	protected List<BID_CRDATAProductStatus> toEntity_productStatus(BID_CRDATALocationDto in, BID_CRDATALocation parentEntity, MappingContext context) {
		IMapper<BID_CRDATAProductStatusDto, BID_CRDATAProductStatus> mapper = getToEntityMapper(BID_CRDATAProductStatusDto.class, BID_CRDATAProductStatus.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Same pattern as availableModules: a null list is skipped, otherwise additions and
		// removals reach the entity through its productStatus callbacks.
		IEntityMappingList<BID_CRDATAProductStatusDto> childsList = (IEntityMappingList)in.internalGetProductStatus();
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToProductStatus ,parentEntity::internalRemoveFromProductStatus );
		}
		return null;
	}
	
	
	/**
	 * Keyed on the DTO class, while createEntityHash keys on the entity class, so the DTO and
	 * entity forms of the same location are cached under different keys.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATALocationDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_CRDATALocation.class, in);
	}
	
}
