/*
 * Converts between BID_XMLExportData entities and BID_XMLExportDataDto objects inside a
 * caller-supplied MappingContext. Both directions reject a null context, call
 * dto.initialize(entity), register the target object under a hash key, and then copy each field
 * through its own overridable method. Every field is a plain value; there are no references to
 * other entities.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_XMLExportDataDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XMLExportData;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_XMLExportDataDtoMapper<DTO extends BID_XMLExportDataDto, ENTITY extends BID_XMLExportData> implements IMapper<DTO, ENTITY> {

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
		this.mapperAccess = null;
	}

	public BID_XMLExportDataDtoMapper() {
		super();
	}

	public BID_XMLExportData createEntity() {
		return new BID_XMLExportData();
	}

	public BID_XMLExportDataDto createDto() {
		return new BID_XMLExportDataDto();
	}

	/**
	 * Fills an existing DTO. The DTO is registered under a key built from the entity before any
	 * field is copied, so the context already maps that key to this DTO.
	 */
	public void mapToDTO(BID_XMLExportDataDto dto, BID_XMLExportData entity, MappingContext context) {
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
		// dataTimestamp is a String on both sides and is handed over as is, with no date parsing.
		dto.setDataTimestamp(toDto_dataTimestamp(entity, context));
		// The byte array is handed over through the getter and setter without being converted; an
		// empty or null array passes through in the same way.
		dto.setContent(toDto_content(entity, context));
	}

	/**
	* Set attribute
	*/
	protected String toDto_id(BID_XMLExportData in, MappingContext context) {
		
		return in.getId();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_version(BID_XMLExportData in, MappingContext context) {
		
		return in.getVersion();
	};
	
	/**
	* Set attribute
	*/
	protected Date toDto_creationDate(BID_XMLExportData in, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_creationTime(BID_XMLExportData in, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	/**
	* Set attribute
	*/
	protected int toDto_seq(BID_XMLExportData in, MappingContext context) {
		
		return in.getSeq();
	};
	
	/**
	* Set attribute
	*/
	protected String toDto_dataTimestamp(BID_XMLExportData in, MappingContext context) {
		
		return in.getDataTimestamp();
	};
	
	/**
	* Set attribute
	*/
	protected byte[] toDto_content(BID_XMLExportData in, MappingContext context) {
		
		return in.getContent();
	};
	
	
	/**
	 * Fills an existing entity. It is registered under createEntityHash(dto), and the DTO is
	 * recorded as mapping root under the same key, before any attribute is set.
	 */
	public void mapToEntity(BID_XMLExportDataDto dto, BID_XMLExportData entity, MappingContext context) {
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
		entity.setDataTimestamp(toEntity_dataTimestamp(dto, entity, context));
		entity.setContent(toEntity_content(dto, entity, context));
	}
	
	/**
	* Set attribute
	*/
	protected String toEntity_id(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getId();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_version(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getVersion();
	};
	
	
	/**
	* Set attribute
	*/
	protected Date toEntity_creationDate(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getCreationDate();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_creationTime(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getCreationTime();
	};
	
	
	/**
	* Set attribute
	*/
	protected int toEntity_seq(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getSeq();
	};
	
	
	/**
	* Set attribute
	*/
	protected String toEntity_dataTimestamp(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		return in.getDataTimestamp();
	};
	
	
	/**
	* Set attribute
	*/
	protected byte[] toEntity_content(BID_XMLExportDataDto in, BID_XMLExportData parentEntity, MappingContext context) {
		
		// Returns whatever array the DTO holds, null included.
		return in.getContent();
	};
	
	
	/**
	 * mapToDTO passes the entity here, so DTO keys combine BID_XMLExportDataDto.class with an
	 * entity object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XMLExportDataDto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO here, so entity keys combine BID_XMLExportData.class with a DTO
	 * object.
	 */
	@SuppressWarnings("unchecked")
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XMLExportData.class, in);
	}	
	
	
	
	
}
