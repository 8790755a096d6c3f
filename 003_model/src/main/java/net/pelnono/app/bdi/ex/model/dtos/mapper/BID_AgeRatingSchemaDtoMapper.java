/*
 * Copies an age-rating schema record between its entity and its DTO in both directions, with a
 * required MappingContext. Each direction registers the target under a class-plus-source hash
 * before copying the fields. The common id, version, creation, sequence, ccid, processed and
 * change-type fields are copied first, then schema_field and value_field. On the way to the
 * entity, the head entry is resolved only when the DTO marks it resolved, using a mapper found
 * through the IMapperAccess that must be bound beforehand.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_AgeRatingSchemaDtoMapper<DTO extends BID_AgeRatingSchemaDto, ENTITY extends BID_AgeRatingSchema> implements IMapper<DTO, ENTITY> {
	
	// IMapperAccess
	protected <D, E> IMapper<D, E> getToDtoMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      // Needs a bound mapperAccess; the field is null before bindMapperAccess and after
	      // unbindMapperAccess.
	      return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	protected <D, E> IMapper<D, E> getToEntityMapper(
	                      Class<D> dtoClass, Class<E> entityClass) {
	      return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = mapperAccess;
	}
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
	      this.mapperAccess = null;
	 }
	/**
	 * Lookup for mappers of referenced types; only toEntity_headEntry reaches it in this class.
	 */
	private IMapperAccess mapperAccess;
	// IMapperAccess
	
	@Override
	public BID_AgeRatingSchema createEntity() {
		return new BID_AgeRatingSchema();
	}
	
	@Override
	public net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto createDto() {
		return new net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto();
	}
	
	@Override
	public void mapToDTO(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto dto, BID_AgeRatingSchema entity, MappingContext context) {
		// The context is mandatory because the DTO is registered in it right after this check.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Keyed by the DTO class and the entity, and done before the fields are copied, so nested
		// mapping in the same context can find this DTO.
		context.register(createDtoHash(entity), dto);
		
		// Every field passes through an overridable protected converter; all of them copy
		// unchanged except changeType, which switches enum types.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
		dto.setSeq(toDto_seq(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setChangeType(toDto_changeType(entity, context));
		dto.setSchema_field(toDto_schema_field(entity, context));
		dto.setValue_field(toDto_value_field(entity, context));
	}
	
	@Override
	public void mapToEntity(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto dto, BID_AgeRatingSchema entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registers the entity under the entity-class key of the DTO, the key form
		// toEntity_headEntry probes, so repeated references within one mapping share this
		// instance.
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
		// Without the resolved flag the entity's current head entry is left as it is; with the
		// flag and a null head in the DTO, the head is set to null.
		if (dto.is$$headEntryResolved()) {
			entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
		}
		entity.setSchema_field(toEntity_schema_field(dto, entity, context));
		entity.setValue_field(toEntity_value_field(dto, entity, context));
	}
	
	protected String toDto_id(BID_AgeRatingSchema in, MappingContext context) {
		
		String out = in.getId();
		return out;
	}
	
	protected String toEntity_id(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		String out = in.getId();
		return out;
	}
	
	protected int toDto_version(BID_AgeRatingSchema in, MappingContext context) {
		
		int out = in.getVersion();
		return out;
	}
	
	protected int toEntity_version(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		int out = in.getVersion();
		return out;
	}
	
	protected Date toDto_creationDate(BID_AgeRatingSchema in, MappingContext context) {
		
		Date out = in.getCreationDate();
		return out;
	}
	
	protected Date toEntity_creationDate(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		Date out = in.getCreationDate();
		return out;
	}
	
	protected int toDto_creationTime(BID_AgeRatingSchema in, MappingContext context) {
		
		int out = in.getCreationTime();
		return out;
	}
	
	protected int toEntity_creationTime(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		int out = in.getCreationTime();
		return out;
	}
	
	protected int toDto_seq(BID_AgeRatingSchema in, MappingContext context) {
		
		int out = in.getSeq();
		return out;
	}
	
	protected int toEntity_seq(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		int out = in.getSeq();
		return out;
	}
	
	protected long toDto_ccid(BID_AgeRatingSchema in, MappingContext context) {
		
		long out = in.getCcid();
		return out;
	}
	
	protected long toEntity_ccid(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		long out = in.getCcid();
		return out;
	}
	
	protected boolean toDto_processed(BID_AgeRatingSchema in, MappingContext context) {
		
		boolean out = in.getProcessed();
		return out;
	}
	
	protected boolean toEntity_processed(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		boolean out = in.getProcessed();
		return out;
	}
	
	/**
	 * Maps the enum by constant name. For example, an entity constant whose name() is some string
	 * S becomes the DTO constant named S. A missing name makes valueOf throw
	 * IllegalArgumentException, and null passes through as null.
	 */
	protected EChangeType toDto_changeType(BID_AgeRatingSchema in, MappingContext context) {
		if (in.getChangeType() != null) {
			EChangeType out = EChangeType.valueOf(in.getChangeType().name());
			return out;
		} else {
			return null;
		}
	}
	
	/**
	 * Reverse direction of toDto_changeType, by the same name matching.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		if (in.getChangeType() != null) {
			net.pelnono.app.bdi.ex.model.entities.EChangeType out = net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
			return out;
		} else {
			return null;
		}
	}
	
	/**
	 * Lookup order for the head entity: the context cache under the head mapper's entity hash,
	 * then the entity manager by the head's id (registering the result), then a fresh entity
	 * filled in by the head mapper.
	 */
	@SuppressWarnings("unchecked")
	protected OSInterchangeHead toEntity_headEntry(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity, MappingContext context) {
		if (in.getHeadEntry() != null) {
			// The mapper is chosen by the head DTO's runtime class; a null result means no mapper
			// is known for that pair and stops the mapping with IllegalStateException.
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class<OSInterchangeHeadDto>) in.getHeadEntry().getClass(), OSInterchangeHead.class);
			OSInterchangeHead entity;
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			// Reusing a registered instance keeps one entity per head within a single mapping
			// context.
			if((entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()))) != null) {
				return entity;
			} else if ((entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId())) != null) {
				// Later lookups for the same head in this context are answered by the cache check
				// above.
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// Reached only when the head is neither registered nor found by id, so a new entity is
			// created and populated from the head DTO.
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead out = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), out, context);
			
			return out;
		} else {
			return null;
		}
	}
	
	/**
	 * Schema and value fields are copied as they are: a String reference and an int.
	 */
	protected String toDto_schema_field(BID_AgeRatingSchema in, MappingContext context) {
		
		String out = in.getSchema_field();
		return out;
	}
	
	protected String toEntity_schema_field(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		String out = in.getSchema_field();
		return out;
	}
	
	protected int toDto_value_field(BID_AgeRatingSchema in, MappingContext context) {
		
		int out = in.getValue_field();
		return out;
	}
	
	protected int toEntity_value_field(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto in, BID_AgeRatingSchema parentEntity , MappingContext context) {
		
		int out = in.getValue_field();
		return out;
	}
	
	/**
	 * Key for this mapper's DTOs, built from the DTO class and the given object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto.class, in);
	}
	/**
	 * Same key form with the entity class; other mappers' reference lookups use it through
	 * IMapper.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_AgeRatingSchema.class, in);
	}	
}
