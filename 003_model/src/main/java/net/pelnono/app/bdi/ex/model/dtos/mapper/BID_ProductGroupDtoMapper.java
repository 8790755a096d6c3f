/*
 * Copies fields between BID_ProductGroup entities and their DTOs inside a MappingContext that
 * holds already mapped objects under hash keys. mapToDTO copies the scalar fields, the change type
 * and the two product group texts. mapToEntity copies the same fields back and also sets the head
 * entry reference when the DTO marks it resolved. Only the head entry needs another mapper,
 * fetched through the bound IMapperAccess, so bindMapperAccess must run before a resolved,
 * non-null head entry is mapped.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductGroupDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductGroupDtoMapper<DTO extends BID_ProductGroupDto, ENTITY extends BID_ProductGroup> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, the mapper
	 * lookups throw NullPointerException.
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
	 * The argument is ignored, and the field is cleared regardless of which instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_ProductGroup createEntity() {
		return new BID_ProductGroup();
	}

	public BID_ProductGroupDto createDto() {
		return new BID_ProductGroupDto();
	}

	/**
	 * The head entry is not copied to the DTO; only scalar fields and the change type are set.
	 */
	public void mapToDTO(BID_ProductGroupDto dto, BID_ProductGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// those are available within the mapper
		dto.initialize(entity);

		// The DTO is registered before its fields are filled, under the key createDtoHash builds
		// from the entity.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		
		
		
		dto.setVersion(toDto_version(entity, context));
		
		
		
		dto.setCreationDate(toDto_creationDate(entity, context));
		
		
		
		dto.setCreationTime(toDto_creationTime(entity, context));
		
		
		
		dto.setSeq(toDto_seq(entity, context));
		
		
		
		dto.setCcid(toDto_ccid(entity, context));
		
		
		
		dto.setProcessed(toDto_processed(entity, context));
		
		
		
		dto.setChangeType(toDto_changeType(entity, context));
		
		
		
		dto.setProductGroupCode(toDto_productGroupCode(entity, context));
		
		
		
		dto.setProductCodeDescription(toDto_productCodeDescription(entity, context));


		
	}

	/**
	 * Scalar fields are always overwritten from the DTO, while the head entry changes only when
	 * marked resolved.
	 */
	public void mapToEntity(BID_ProductGroupDto dto, BID_ProductGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// those are available within the mapper
		dto.initialize(entity);

		// Registering the entity before setting fields lets a nested mapping that returns to this
		// DTO find this entity in the context instead of creating a duplicate. The DTO is also
		// recorded as mapping root under the same key.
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
		
		
		// An unresolved head entry leaves the entity's existing reference. A resolved null clears
		// it, because toEntity_headEntry returns null.
		if(dto.is$$headEntryResolved()) {
		entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		
		entity.setProductGroupCode(toEntity_productGroupCode(dto, entity, context));
		
		
		
		entity.setProductCodeDescription(toEntity_productCodeDescription(dto, entity, context));

	}



	protected String toDto_id(BID_ProductGroup in, MappingContext context) {
		return in.getId();
    }
    
    protected String toEntity_id(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getId();
    }
    
	protected int toDto_version(BID_ProductGroup in, MappingContext context) {
		return in.getVersion();
    }
    
    protected int toEntity_version(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getVersion();
    }
    
	protected Date toDto_creationDate(BID_ProductGroup in, MappingContext context) {
		return in.getCreationDate();
    }
    
    protected Date toEntity_creationDate(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getCreationDate();
    }
    
	protected int toDto_creationTime(BID_ProductGroup in, MappingContext context) {
		return in.getCreationTime();
    }
    
    protected int toEntity_creationTime(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getCreationTime();
    }
    
	protected int toDto_seq(BID_ProductGroup in, MappingContext context) {
		return in.getSeq();
    }
    
    protected int toEntity_seq(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getSeq();
    }
    
	protected long toDto_ccid(BID_ProductGroup in, MappingContext context) {
		return in.getCcid();
    }
    
    protected long toEntity_ccid(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getCcid();
    }
    
	protected boolean toDto_processed(BID_ProductGroup in, MappingContext context) {
		return in.getProcessed();
    }
    
    protected boolean toEntity_processed(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getProcessed();
    }
    
	/**
	 * Maps by constant name, so entity constant X becomes DTO constant X. Enum.valueOf throws
	 * IllegalArgumentException when the name is missing from the target enum.
	 */
	protected EChangeType toDto_changeType(BID_ProductGroup in, MappingContext context) {
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
    }
    
    protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
    	if(in.getChangeType() != null) {
		return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
    	}
    	return null;
    }
    
	
	/**
	 * Looks for the head first in the context, then by the DTO's id through the context,
	 * registering any entity found that way. Only if both fail does it create a new entity and map
	 * it with the head mapper.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		if(in.getHeadEntry() != null) {
		
		// The lookup uses the DTO's runtime class, so subclass DTOs get their own mapper. If none
		// is found, IllegalStateException is thrown.
		IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		OSInterchangeHead entity = null;

		entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
		if (entity != null) {
			return entity;
		}

		entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
			return entity;
		}

		entity = mapper.createEntity();
		mapper.mapToEntity(in.getHeadEntry(), entity, context);
		return entity;
		}
		return null;
	}
	protected String toDto_productGroupCode(BID_ProductGroup in, MappingContext context) {
		return in.getProductGroupCode();
    }
    
    protected String toEntity_productGroupCode(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getProductGroupCode();
    }
    
	protected String toDto_productCodeDescription(BID_ProductGroup in, MappingContext context) {
		return in.getProductCodeDescription();
    }
    
    protected String toEntity_productCodeDescription(BID_ProductGroupDto in, BID_ProductGroup parentEntity, MappingContext context) {
		return in.getProductCodeDescription();
    }
    
	

	/**
	 * createDtoHash keys with the DTO class and createEntityHash with the entity class. These are
	 * the keys mapToDTO and mapToEntity register under.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductGroupDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductGroup.class, in);
	}

}
