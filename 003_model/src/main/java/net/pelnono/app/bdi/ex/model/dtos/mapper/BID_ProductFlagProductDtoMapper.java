/*
 * Copies fields between BID_ProductFlagProduct entities and their DTOs inside a MappingContext,
 * which holds objects already mapped under hash keys. mapToDTO copies only the scalar fields and
 * the change type. mapToEntity also sets the head entry and product flag references and merges the
 * attribute and assortment child lists. Those references and children are handled by other mappers
 * looked up through the bound IMapperAccess, so bindMapperAccess must run before mapToEntity,
 * which always looks up the child mappers. Each object is registered in the context before its
 * fields are filled, so nested mappings can reuse it.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAssortmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAttributeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAssortment;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAttribute;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ProductFlagProductDtoMapper<DTO extends BID_ProductFlagProductDto, ENTITY extends BID_ProductFlagProduct> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and cleared by unbindMapperAccess; while it is null, getToDtoMapper
	 * and getToEntityMapper throw NullPointerException.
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
	 * The argument is ignored: the field is cleared whichever instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_ProductFlagProduct createEntity() {
		return new BID_ProductFlagProduct();
	}

	public BID_ProductFlagProductDto createDto() {
		return new BID_ProductFlagProductDto();
	}

	/**
	 * A context is required because the DTO is registered in it. Head entry, product flag and the
	 * child lists are not copied here, so those DTO properties keep whatever initialize left in
	 * them.
	 */
	public void mapToDTO(BID_ProductFlagProductDto dto, BID_ProductFlagProduct entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// those are available within the mapper
		dto.initialize(entity);

		// Registering before any field is copied lets a later lookup in the same context find this
		// DTO. The key is built by createDtoHash from the entity argument.
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		
		
		
		dto.setVersion(toDto_version(entity, context));
		
		
		
		dto.setCreationDate(toDto_creationDate(entity, context));
		
		
		
		dto.setCreationTime(toDto_creationTime(entity, context));
		
		
		
		dto.setSeq(toDto_seq(entity, context));
		
		
		
		dto.setCcid(toDto_ccid(entity, context));
		
		
		
		dto.setProcessed(toDto_processed(entity, context));
		
		
		
		dto.setChangeType(toDto_changeType(entity, context));
		
		
		
		dto.setCpc(toDto_cpc(entity, context));
		
		
		
		dto.setCustomerGLN(toDto_customerGLN(entity, context));

	}

	/**
	 * Scalar fields are always overwritten from the DTO. References are replaced only when the DTO
	 * marks them resolved, and child lists are merged rather than replaced.
	 */
	public void mapToEntity(BID_ProductFlagProductDto dto, BID_ProductFlagProduct entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// those are available within the mapper
		dto.initialize(entity);

		// The entity is registered under the DTO's entity hash before any field is set. A
		// referenced object whose mapping leads back to this DTO then finds this same entity
		// through context.get instead of building a second one. The DTO is also recorded as
		// mapping root under the same key.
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
		
		
		// An unresolved head entry is skipped, which leaves the entity's current reference in
		// place. A resolved but null head entry clears it, because toEntity_headEntry returns
		// null.
		if(dto.is$$headEntryResolved()) {
		entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}

		
		entity.setCpc(toEntity_cpc(dto, entity, context));
		
		
		
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));


		

		// Same rule as for the head entry: an unresolved product flag leaves the entity's
		// reference unchanged.
		if(dto.is$$productFlagResolved()) {
				entity.setProductFlag(toEntity_productFlag(dto, entity, context));	
		}

		
		// The attribute and assortment lists are changed in place on the entity, and the null
		// return values are discarded.
		toEntity_attributes(dto, entity, context);
		

		
		toEntity_assortments(dto, entity, context);
		
	}



	protected String toDto_id(BID_ProductFlagProduct in, MappingContext context) {
		return in.getId();
    }
    
    protected String toEntity_id(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getId();
    }
    
	protected int toDto_version(BID_ProductFlagProduct in, MappingContext context) {
		return in.getVersion();
    }
    
    protected int toEntity_version(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getVersion();
    }
    
	protected Date toDto_creationDate(BID_ProductFlagProduct in, MappingContext context) {
		return in.getCreationDate();
    }
    
    protected Date toEntity_creationDate(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getCreationDate();
    }
    
	protected int toDto_creationTime(BID_ProductFlagProduct in, MappingContext context) {
		return in.getCreationTime();
    }
    
    protected int toEntity_creationTime(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getCreationTime();
    }
    
	protected int toDto_seq(BID_ProductFlagProduct in, MappingContext context) {
		return in.getSeq();
    }
    
    protected int toEntity_seq(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getSeq();
    }
    
	protected long toDto_ccid(BID_ProductFlagProduct in, MappingContext context) {
		return in.getCcid();
    }
    
    protected long toEntity_ccid(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getCcid();
    }
    
	protected boolean toDto_processed(BID_ProductFlagProduct in, MappingContext context) {
		return in.getProcessed();
    }
    
    protected boolean toEntity_processed(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getProcessed();
    }
    
	/**
	 * Converts by constant name, so a constant named X in the entity enum becomes the DTO constant
	 * named X. Enum.valueOf throws IllegalArgumentException if the DTO enum has no constant of
	 * that name.
	 */
	protected EChangeType toDto_changeType(BID_ProductFlagProduct in, MappingContext context) {
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
    }
    
    protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
    	if(in.getChangeType() != null) {
		return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
    	}
    	return null;
    }
    
	
	/**
	 * Resolves the head in three steps. First it uses an entity already in the context under the
	 * mapper's entity hash. Next it tries one found by the DTO's id through the context,
	 * registering it so the next lookup hits the context. Only then does it create a new entity
	 * and fill it with the head mapper.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		if(in.getHeadEntry() != null) {
		
		// The mapper is chosen by the DTO's runtime class, so a DTO subclass uses its own mapper.
		// If no mapper is found, IllegalStateException is thrown.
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
	
	
	protected String toDto_cpc(BID_ProductFlagProduct in, MappingContext context) {
		return in.getCpc();
    }
    
    protected String toEntity_cpc(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getCpc();
    }
    
	
	protected String toDto_customerGLN(BID_ProductFlagProduct in, MappingContext context) {
		return in.getCustomerGLN();
    }
    
    protected String toEntity_customerGLN(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		return in.getCustomerGLN();
    }
    
	
	/**
	 * Resolves the product flag with the same three steps as toEntity_headEntry: context entry,
	 * then lookup by id, then a newly mapped entity.
	 */
	protected BID_ProductFlag toEntity_productFlag(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		if(in.getProductFlag() != null) {
		
		IMapper<BID_ProductFlagDto, BID_ProductFlag> mapper = getToEntityMapper((Class<BID_ProductFlagDto>) in.getProductFlag().getClass(), BID_ProductFlag.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		BID_ProductFlag entity = null;

		entity = (BID_ProductFlag) context.get(mapper.createEntityHash(in.getProductFlag()));
		if (entity != null) {
			return entity;
		}

		entity = (BID_ProductFlag) context.findEntityByEntityManager(BID_ProductFlag.class, in.getProductFlag().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getProductFlag()), entity);
			return entity;
		}

		entity = mapper.createEntity();
		mapper.mapToEntity(in.getProductFlag(), entity, context);
		return entity;
		}
		return null;
	}
	protected List<BID_ProductFlagProductAttributeDto> toDto_attributes(BID_ProductFlagProduct in, MappingContext context) {
		return null;
	}

	/**
	 * The mapper is fetched before the list is checked, so a missing mapper throws even when there
	 * are no children. The mapping list applies additions through addToAttributes and removals
	 * through internalRemoveFromAttributes on the parent. The method always returns null.
	 */
	protected List<BID_ProductFlagProductAttribute> toEntity_attributes(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		IMapper<BID_ProductFlagProductAttributeDto, BID_ProductFlagProductAttribute> mapper = getToEntityMapper(BID_ProductFlagProductAttributeDto.class, BID_ProductFlagProductAttribute.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// A null list leaves the entity's attributes untouched.
		IEntityMappingList<BID_ProductFlagProductAttributeDto> childsList = (IEntityMappingList<BID_ProductFlagProductAttributeDto>) in.internalGetAttributes();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToAttributes, parentEntity::internalRemoveFromAttributes);
		}
		return null;
	}

	protected List<BID_ProductFlagProductAssortmentDto> toDto_assortments(BID_ProductFlagProduct in, MappingContext context) {
		return null;
	}

	/**
	 * Works like toEntity_attributes but for assortments, using addToAssortments and
	 * internalRemoveFromAssortments.
	 */
	protected List<BID_ProductFlagProductAssortment> toEntity_assortments(BID_ProductFlagProductDto in, BID_ProductFlagProduct parentEntity, MappingContext context) {
		IMapper<BID_ProductFlagProductAssortmentDto, BID_ProductFlagProductAssortment> mapper = getToEntityMapper(BID_ProductFlagProductAssortmentDto.class, BID_ProductFlagProductAssortment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_ProductFlagProductAssortmentDto> childsList = (IEntityMappingList<BID_ProductFlagProductAssortmentDto>) in.internalGetAssortments();
		if (childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToAssortments, parentEntity::internalRemoveFromAssortments);
		}
		return null;
	}

	/**
	 * The DTO key passes the DTO class and the entity key passes the entity class. mapToDTO
	 * registers under the first and mapToEntity under the second.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlagProductDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ProductFlagProduct.class, in);
	}

}
