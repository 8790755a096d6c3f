/*
 * Maps an XML export configuration between its entity and its DTO in both directions, in the same
 * way as the other mapper. Most properties are Strings, ints or booleans that the hooks pass
 * through unchanged. The upload mode is the exception: it is converted between two separate
 * EXRechnungUploadMode enums by constant name, and null stays null. Each mapping refuses a null
 * context, initializes the dto, and registers the target under a class-plus-object hash before
 * setting properties in a fixed order.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XMLExportDto;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.entities.BID_Config_XMLExport;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**                                                                               
 * A class for mapping between BID_Config_XMLExportDto and BID_Config_XMLExport.      
 */
public class BID_Config_XMLExportDtoMapper<DTO extends BID_Config_XMLExportDto, ENTITY extends BID_Config_XMLExport> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs. The lookup methods read it without a null check.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToDtoMapper((Class<D>)dtoClass, (Class<E>)entityClass); 
	}
	
	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper((Class<D>)dtoClass, (Class<E>)entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored; the field is cleared no matter which access is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	/**
	 * Always builds a plain BID_Config_XMLExport. Because the ENTITY cast is erased, a
	 * ClassCastException for a narrower ENTITY would appear only at the caller.
	 */
	@SuppressWarnings("unchecked")
	public ENTITY createEntity() {
		return (ENTITY) new BID_Config_XMLExport();
	}

	/**
	 * Always builds a plain BID_Config_XMLExportDto, whatever type DTO is bound to.
	 */
	@SuppressWarnings("unchecked")
	public DTO createDto(){
		return (DTO) new BID_Config_XMLExportDto();
	}

	/**         
	 * Maps the entity BID_Config_XMLExport into the dto BID_Config_XMLExportDto using the context for registered mappings.
	 *         
	 * @param dto the target dto
	 * @param entity the source entity
		 * @param context the mapping context containing all current mappings in the dto graph
	 */
	public void mapToDTO(DTO dto, ENTITY entity, MappingContext context) {
		// Rejects a missing context before anything is written to the dto.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registers the dto before the properties are set, keyed by the DTO class and the source
		// entity.
		context.register(createDtoHash(entity), dto);
		
		// Properties are set in a fixed order, with the identity fields first.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setActive(toDto_active(entity, context));
		dto.setPartner(toDto_partner(entity, context));
		dto.setExportXMLXsdLocation(toDto_exportXMLXsdLocation(entity, context));
		dto.setExportXMLMappingLocation(toDto_exportXMLMappingLocation(entity, context));
		dto.setExportXMLUsedDto(toDto_exportXMLUsedDto(entity, context));
		dto.setExportXMLUsedField(toDto_exportXMLUsedField(entity, context));
		dto.setExportXMLUploadDir(toDto_exportXMLUploadDir(entity, context));
		dto.setExportXMLFilenamePattern(toDto_exportXMLFilenamePattern(entity, context));
		dto.setExportXMLResultType(toDto_exportXMLResultType(entity, context));
		dto.setExportXMLRootElementName(toDto_exportXMLRootElementName(entity, context));
		dto.setExportXMLRootElementType(toDto_exportXMLRootElementType(entity, context));
		// The only property that is converted rather than passed through: the entity's enum value
		// is turned into the DTO's enum by constant name.
		dto.setExportXMLUploadMode(toDto_exportXMLUploadMode(entity, context));
		
	}

	/**
	 * Maps the dto BID_Config_XMLExportDto into the entity BID_Config_XMLExport using the context for registered mappings.
	 *
	 * @param dto the source dto
	 * @param entity the target entity
		 * @param context the mapping context containing all current mappings in the dto graph
	 */
	public void mapToEntity(DTO dto, ENTITY entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Both calls use the same key, createEntityHash(dto): the entity as the mapped object,
		// then the dto as the root of this mapping.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		

		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setActive(toEntity_active(dto, entity, context));
		entity.setPartner(toEntity_partner(dto, entity, context));
		entity.setExportXMLXsdLocation(toEntity_exportXMLXsdLocation(dto, entity, context));
		entity.setExportXMLMappingLocation(toEntity_exportXMLMappingLocation(dto, entity, context));
		entity.setExportXMLUsedDto(toEntity_exportXMLUsedDto(dto, entity, context));
		entity.setExportXMLUsedField(toEntity_exportXMLUsedField(dto, entity, context));
		entity.setExportXMLUploadDir(toEntity_exportXMLUploadDir(dto, entity, context));
		entity.setExportXMLFilenamePattern(toEntity_exportXMLFilenamePattern(dto, entity, context));
		entity.setExportXMLResultType(toEntity_exportXMLResultType(dto, entity, context));
		entity.setExportXMLRootElementName(toEntity_exportXMLRootElementName(dto, entity, context));
		entity.setExportXMLRootElementType(toEntity_exportXMLRootElementType(dto, entity, context));
		// The upload mode goes back through the name-based enum conversion; all other properties
		// above are assigned unchanged.
		entity.setExportXMLUploadMode(toEntity_exportXMLUploadMode(dto, entity, context));
		
	}

	protected String toDto_id(BID_Config_XMLExport in, MappingContext context){
		return in.getId();
	}
	
	protected String toEntity_id(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getId();
	}
	protected int toDto_version(BID_Config_XMLExport in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getVersion();
	}
	protected boolean toDto_active(BID_Config_XMLExport in, MappingContext context){
		return in.getActive();
	}
	
	protected boolean toEntity_active(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getActive();
	}
	protected String toDto_partner(BID_Config_XMLExport in, MappingContext context){
		return in.getPartner();
	}
	
	protected String toEntity_partner(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getPartner();
	}
	protected String toDto_exportXMLXsdLocation(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLXsdLocation();
	}
	
	protected String toEntity_exportXMLXsdLocation(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLXsdLocation();
	}
	protected String toDto_exportXMLMappingLocation(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLMappingLocation();
	}
	
	protected String toEntity_exportXMLMappingLocation(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLMappingLocation();
	}
	protected String toDto_exportXMLUsedDto(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLUsedDto();
	}
	
	protected String toEntity_exportXMLUsedDto(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLUsedDto();
	}
	protected String toDto_exportXMLUsedField(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLUsedField();
	}
	
	protected String toEntity_exportXMLUsedField(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLUsedField();
	}
	protected String toDto_exportXMLUploadDir(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLUploadDir();
	}
	
	protected String toEntity_exportXMLUploadDir(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLUploadDir();
	}
	protected String toDto_exportXMLFilenamePattern(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLFilenamePattern();
	}
	
	protected String toEntity_exportXMLFilenamePattern(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLFilenamePattern();
	}
	protected String toDto_exportXMLResultType(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLResultType();
	}
	
	protected String toEntity_exportXMLResultType(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLResultType();
	}
	protected String toDto_exportXMLRootElementName(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLRootElementName();
	}
	
	protected String toEntity_exportXMLRootElementName(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLRootElementName();
	}
	protected String toDto_exportXMLRootElementType(BID_Config_XMLExport in, MappingContext context){
		return in.getExportXMLRootElementType();
	}
	
	protected String toEntity_exportXMLRootElementType(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getExportXMLRootElementType();
	}
	/**
	 * Converts by constant name: the entity constant's name() is looked up with the DTO enum's
	 * valueOf, so a constant named A maps to the DTO constant named A. A null mode returns null;
	 * if the DTO enum has no constant with that name, valueOf throws IllegalArgumentException.
	 */
	protected EXRechnungUploadMode toDto_exportXMLUploadMode(BID_Config_XMLExport in, MappingContext context){
		if(in.getExportXMLUploadMode() != null){
			return EXRechnungUploadMode.valueOf(in.getExportXMLUploadMode().name());
		}else{
			return null;
		}
	}
	
	/**
	 * The entity-side enum is fully qualified because the simple name EXRechnungUploadMode is
	 * imported for the DTO enum. The same name lookup applies here, and null again maps to null.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode toEntity_exportXMLUploadMode(DTO in, ENTITY parentEntity, MappingContext context){
		if(in.getExportXMLUploadMode() != null){
			return net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode.valueOf(in.getExportXMLUploadMode().name());
		}else{
			return null;
		}
	}


   /**
    * Called with the entity from mapToDTO, so the key joins BID_Config_XMLExportDto.class with the
    * source entity.
    */
   public String createDtoHash(Object in) {
      return HashUtil.createObjectWithIdHash(BID_Config_XMLExportDto.class, in);
   }
   
   /**
    * Called with the dto from mapToEntity, and the resulting string serves as the key for both
    * register and registerMappingRoot.
    */
   public String createEntityHash(Object in) {
      return HashUtil.createObjectWithIdHash(BID_Config_XMLExport.class, in);
   }

}
