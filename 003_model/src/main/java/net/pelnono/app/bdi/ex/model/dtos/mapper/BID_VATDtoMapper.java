/*
 * Converts between BID_VAT entities and BID_VATDto objects inside a caller-supplied
 * MappingContext. Each direction rejects a null context, calls dto.initialize(entity), registers
 * its target under a hash key, and then copies the fields one by one through overridable per-field
 * methods. The VAT fields, including vatRate, travel as strings on both sides. Only mapToEntity
 * sets the headEntry reference, and only when the DTO marks it as resolved. It builds that
 * reference through a nested mapper obtained via mapperAccess, so bindMapperAccess must have been
 * called before such a mapping.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_VATDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_VAT;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_VATDtoMapper<DTO extends BID_VATDto, ENTITY extends BID_VAT> implements IMapper<DTO, ENTITY> {

	/**
	 * Holds the mapper registry used to find nested mappers; it is null before bindMapperAccess
	 * and after unbindMapperAccess, and a lookup in that state throws NullPointerException.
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
	 * The parameter is ignored, and the field is cleared unconditionally.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_VATDtoMapper() {
		super();
	}

	public BID_VAT createEntity() {
		return new BID_VAT();
	}

	public BID_VATDto createDto() {
		return new BID_VATDto();
	}

	/**
	 * Copies entity state into an existing DTO. The registration under createDtoHash(entity) comes
	 * first, so the context holds this DTO before any field is copied. The head entry reference is
	 * not carried over in this direction.
	 */
	public void mapToDTO(BID_VATDto dto, BID_VAT entity, MappingContext context) {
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
		// The DTO and the entity each have their own EChangeType enum, so this value is converted
		// rather than copied.
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setVatCountryCode(toDto_vatCountryCode(entity, context));
		dto.setVatId(toDto_vatId(entity, context));
		// vatRate is a String on both sides and is passed through without parsing or rounding.
		dto.setVatRate(toDto_vatRate(entity, context));
		dto.setVatDescription(toDto_vatDescription(entity, context));
	}

	/**
	* Set attribute
	*/
	protected String toDto_id(BID_VAT in, MappingContext context) {
		
		return in.getId();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_version(BID_VAT in, MappingContext context) {
		
		return in.getVersion();
	};
	
	/**
	* Set attribute
	*/
	protected Date toDto_creationDate(BID_VAT in, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_creationTime(BID_VAT in, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_seq(BID_VAT in, MappingContext context) {
		
		return in.getSeq();
	};
	
	/**
	* Set attribute
	*/
	protected long toDto_ccid(BID_VAT in, MappingContext context) {
		
		return in.getCcid();
	};
	
	/**
	* Set attribute
	*/
	protected boolean toDto_processed(BID_VAT in, MappingContext context) {
		
		return in.getProcessed();
	};
	
	/**
	* Set attribute
	*/
	protected EChangeType toDto_changeType(BID_VAT in, MappingContext context) {
		
		if(in.getChangeType() != null) {
			// Conversion by name(): each entity constant becomes the DTO constant spelled the same
			// way. A null value returns null, and a name the DTO enum lacks makes valueOf throw
			// IllegalArgumentException.
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_vatCountryCode(BID_VAT in, MappingContext context) {
		
		return in.getVatCountryCode();
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_vatId(BID_VAT in, MappingContext context) {
		
		return in.getVatId();
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_vatRate(BID_VAT in, MappingContext context) {
		
		return in.getVatRate();
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_vatDescription(BID_VAT in, MappingContext context) {
		
		return in.getVatDescription();
	};
	
	
	/**
	 * Copies DTO state into an existing entity. The entity is registered under a key derived from
	 * the DTO, and the DTO is recorded as mapping root under that same key, both before any field
	 * is set. A nested mapping that reaches this DTO again in the same context can then find this
	 * entity.
	 */
	public void mapToEntity(BID_VATDto dto, BID_VAT entity, MappingContext context) {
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
		// The head reference is touched only when the DTO marks it as resolved; otherwise the
		// entity's existing headEntry stays as it is. A resolved but null head entry clears it.
		if(dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));	
		}
		entity.setVatCountryCode(toEntity_vatCountryCode(dto, entity, context));
		entity.setVatId(toEntity_vatId(dto, entity, context));
		entity.setVatRate(toEntity_vatRate(dto, entity, context));
		entity.setVatDescription(toEntity_vatDescription(dto, entity, context));
	}
	
	/**
	* Set attribute
	*/
	protected String toEntity_id(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getId();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_version(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getVersion();
	};
	
	
	/**
	* Set attribute
	*/
	protected Date toEntity_creationDate(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_creationTime(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_seq(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getSeq();
	};
	
	
	/**
	* Set attribute
	*/
	protected long toEntity_ccid(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getCcid();
	};
	
	
	/**
	* Set attribute
	*/
	protected boolean toEntity_processed(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getProcessed();
	};
	
	
	/**
	* Set attribute
	*/
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		if(in.getChangeType() != null) {
			// The same name-based conversion as toDto_changeType in the opposite direction; a
			// constant missing from the entity enum makes valueOf throw IllegalArgumentException.
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	};
	
	/**
	* Set reference
	*/
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		// A null head entry returns null at once. Otherwise three sources are tried in turn: the
		// context, the entity manager by id, and finally a fresh entity.
		if (in.getHeadEntry() != null){
			// The mapper is chosen by the DTO's runtime class, so a subclass of
			// OSInterchangeHeadDto gets its own mapper. A missing registration raises
			// IllegalStateException.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
		
			OSInterchangeHead entity = null;
			// The key comes from the nested mapper applied to the DTO, which is the same form the
			// nested mapToEntity would register under, so a head mapped earlier in this context is
			// returned as is.
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
			if(entity != null) {
				return entity;
			}
			
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if (entity != null) {
				// Caching the loaded entity under the DTO-based key means a second reference to
				// the same head in this pass skips the entity-manager lookup.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			
			entity = (OSInterchangeHead) mapper.createEntity();
			// The same context is passed on, so the new head is registered there and shared with
			// later references.
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			
			return entity;
		}
		
		return null;
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_vatCountryCode(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getVatCountryCode();
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_vatId(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getVatId();
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_vatRate(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		// Stored as text, exactly as the DTO holds it.
		return in.getVatRate();
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_vatDescription(BID_VATDto in, BID_VAT parentEntity, MappingContext context) {
		
		return in.getVatDescription();
	};
	
	
	/**
	 * mapToDTO passes the entity, so DTO keys pair BID_VATDto.class with an entity object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_VATDto.class, in);
	}
	
	/**
	 * mapToEntity and the head lookup pass DTOs, so entity keys pair BID_VAT.class with a DTO
	 * object.
	 */
	@SuppressWarnings("unchecked")
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_VAT.class, in);
	}	
	
	
	
	
}
