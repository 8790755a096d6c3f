/*
 * Converts between BID_UnitISO entities and BID_UnitISODto objects inside a caller-supplied
 * MappingContext. mapToDTO and mapToEntity both reject a null context, call
 * dto.initialize(entity), register the target object under a hash key, and then copy each field
 * through its own protected method, which a subclass can override. Only mapToEntity handles the
 * headEntry reference, and only when the DTO reports it as resolved. That path gets a nested
 * mapper through mapperAccess, so bindMapperAccess must have run first. The two hash methods build
 * the keys the context uses to store and find DTOs and entities.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_UnitISODto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_UnitISO;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_UnitISODtoMapper<DTO extends BID_UnitISODto, ENTITY extends BID_UnitISO> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and set back to null by unbindMapperAccess; while it is null, both
	 * getter methods below throw NullPointerException.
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
	 * Clears the field whatever instance is passed in; the argument is never compared with the
	 * bound one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_UnitISODtoMapper() {
		super();
	}

	public BID_UnitISO createEntity() {
		return new BID_UnitISO();
	}

	public BID_UnitISODto createDto() {
		return new BID_UnitISODto();
	}

	/**
	 * Fills an existing DTO rather than creating one. The DTO is registered under a key built from
	 * the entity before any field is copied, so the context already holds it while the per-field
	 * methods run. headEntry is not copied in this direction.
	 */
	public void mapToDTO(BID_UnitISODto dto, BID_UnitISO entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		// changeType needs an enum conversion because the DTO and the entity use different
		// EChangeType types; toDto_changeType handles it.
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setUnitCode(toDto_unitCode(entity, context));
		dto.setUnitDescription(toDto_unitDescription(entity, context));
	}

	/**
	* Set attribute
	*/
	protected String toDto_id(BID_UnitISO in, MappingContext context) {
		
		return in.getId();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_version(BID_UnitISO in, MappingContext context) {
		
		return in.getVersion();
	};
	
	/**
	* Set attribute
	*/
	protected Date toDto_creationDate(BID_UnitISO in, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_creationTime(BID_UnitISO in, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_seq(BID_UnitISO in, MappingContext context) {
		
		return in.getSeq();
	};
	
	/**
	* Set attribute
	*/
	protected long toDto_ccid(BID_UnitISO in, MappingContext context) {
		
		return in.getCcid();
	};
	
	/**
	* Set attribute
	*/
	protected boolean toDto_processed(BID_UnitISO in, MappingContext context) {
		
		return in.getProcessed();
	};
	
	/**
	* Set attribute
	*/
	protected EChangeType toDto_changeType(BID_UnitISO in, MappingContext context) {
		
		// Maps by constant name: an entity constant becomes the DTO constant with the identical
		// name(), null stays null, and a name missing from the DTO enum makes valueOf throw
		// IllegalArgumentException.
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_unitCode(BID_UnitISO in, MappingContext context) {
		
		return in.getUnitCode();
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_unitDescription(BID_UnitISO in, MappingContext context) {
		
		return in.getUnitDescription();
	};
	
	
	/**
	 * Fills an existing entity from a DTO. The entity is registered under createEntityHash(dto),
	 * the key form toEntity_headEntry passes to context.get. The DTO is then recorded as mapping
	 * root under the same key, and only after that are the fields set.
	 */
	public void mapToEntity(BID_UnitISODto dto, BID_UnitISO entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
		entity.setSeq(toEntity_seq(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setChangeType(toEntity_changeType(dto, entity, context));
		// If headEntry is not resolved, the entity keeps its current reference. If it is resolved
		// and the DTO's head entry is null, toEntity_headEntry returns null and the reference is
		// cleared.
		if(dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));	
		}
		entity.setUnitCode(toEntity_unitCode(dto, entity, context));
		entity.setUnitDescription(toEntity_unitDescription(dto, entity, context));
	}
	
	/**
	* Set attribute
	*/
	protected String toEntity_id(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getId();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_version(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getVersion();
	};
	
	
	/**
	* Set attribute
	*/
	protected Date toEntity_creationDate(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_creationTime(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_seq(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getSeq();
	};
	
	
	/**
	* Set attribute
	*/
	protected long toEntity_ccid(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getCcid();
	};
	
	
	/**
	* Set attribute
	*/
	protected boolean toEntity_processed(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getProcessed();
	};
	
	
	/**
	* Set attribute
	*/
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	};
	
	/**
	* Set reference
	*/
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		// Resolves the head in a fixed order: first an entity already registered in this context,
		// then one loaded by id through the context's entity manager, and only then a new entity
		// filled by the nested mapper.
		if (in.getHeadEntry() != null){
			// The lookup uses the runtime class of the head entry DTO, so a DTO subclass selects
			// its own mapper.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			OSInterchangeHead entity = null;
			// The nested mapper builds the key from the DTO, as mapToEntity does for its own
			// entity, so a head already mapped in this context is reused rather than created
			// twice.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// Registering the loaded entity lets later references to the same head in this
				// context be answered by the first lookup, without the entity manager.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			
			entity = (OSInterchangeHead) mapper.createEntity();
			// The nested mapToEntity receives the same context, so the new head and any entities
			// it reaches are registered there as well.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			
			return entity;
		}
		
		return null;
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_unitCode(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getUnitCode();
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_unitDescription(BID_UnitISODto in, BID_UnitISO parentEntity, MappingContext context) {
		
		return in.getUnitDescription();
	};
	
	
	/**
	 * mapToDTO passes the entity here, so DTO keys combine BID_UnitISODto.class with the entity
	 * object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_UnitISODto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO here, so entity keys combine BID_UnitISO.class with the DTO
	 * object.
	 */
	@SuppressWarnings("unchecked")
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_UnitISO.class, in);
	}	
	
	
	
	
}
