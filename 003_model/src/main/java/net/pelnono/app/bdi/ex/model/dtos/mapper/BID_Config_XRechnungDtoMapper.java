/*
 * Copies the fields of an XRechnung configuration record between its entity and its DTO form,
 * inside a MappingContext that both directions share. mapToDTO and mapToEntity first register the
 * target object in the context under a hash. They then call one protected toDto_ or toEntity_
 * method per field. Most of those methods return the source value unchanged, but the upload mode
 * is converted between two separate enum types by constant name. The mapper access handle is set
 * by bindMapperAccess, cleared by unbindMapperAccess, and read only by the two lookup helpers.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.entities.BID_Config_XRechnung;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

/**
 * Generic over DTO and entity subtypes, but the mapping methods take the base types, so only the
 * fields declared on the base types are copied.
 */
public class BID_Config_XRechnungDtoMapper<DTO extends BID_Config_XRechnungDto, ENTITY extends BID_Config_XRechnung>
		implements
			IMapper<DTO, ENTITY> {
			
	/**
	 * Supplies mappers for other DTO and entity pairs. It stays null until bindMapperAccess runs
	 * and becomes null again after unbindMapperAccess.
	 */
	private org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess;
	
	/**
	 * Delegates straight to mapperAccess, so calling it while no access is bound throws
	 * NullPointerException.
	 */
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
	
	protected <D, E> org.eclipse.osbp.dsl.dto.lib.IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * Clears the field whatever argument is passed, because the parameter is never compared with
	 * the bound instance.
	 */
	protected void unbindMapperAccess(org.eclipse.osbp.dsl.dto.lib.IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_Config_XRechnungDtoMapper() {

	}
	
	/**
	 * Returns a new, empty entity; the caller passes it as the target of mapToEntity.
	 */
	public BID_Config_XRechnung createEntity() {
		return new BID_Config_XRechnung();
	}
	
	public BID_Config_XRechnungDto createDto()	{
		return new BID_Config_XRechnungDto();
	}
		
	/**
	 * A null context causes IllegalArgumentException before the DTO is touched.
	 */
	public void mapToDTO(BID_Config_XRechnungDto dto, BID_Config_XRechnung entity, MappingContext context) {
		if(context == null)
			throw new IllegalArgumentException("Please pass a context!");
			
		dto.initialize(entity);
		// The DTO is registered before any field is copied, so other mappings that share this
		// context can find it while it is still being filled.
		context.register(createDtoHash(entity), dto);
		// Each field goes through its own protected method, so a subclass can change one
		// conversion by overriding only that method.
		dto.setId( toDto_id(entity, context));
		dto.setVersion( toDto_version(entity, context));
		dto.setActive( toDto_active(entity, context));
		dto.setPartner( toDto_partner(entity, context));
		dto.setXrechnungUploadMode( toDto_xrechnungUploadMode(entity, context));
		dto.setXrechnungFtpURL( toDto_xrechnungFtpURL(entity, context));
		dto.setXrechnungFtpUsername( toDto_xrechnungFtpUsername(entity, context));
		dto.setXrechnungFtpPassword( toDto_xrechnungFtpPassword(entity, context));
		dto.setXrechnungFtpDown( toDto_xrechnungFtpDown(entity, context));
		dto.setXrechnungFtpUp( toDto_xrechnungFtpUp(entity, context));
		dto.setXrechnungLocalDown( toDto_xrechnungLocalDown(entity, context));
		dto.setXrechnungLocalUp( toDto_xrechnungLocalUp(entity, context));
		dto.setXrechnungEmailAddressUp( toDto_xrechnungEmailAddressUp(entity, context));
    }
    
	/**
	 * Follows the same order as mapToDTO: null check, registration, then one setter per field.
	 */
	public void mapToEntity(BID_Config_XRechnungDto dto, BID_Config_XRechnung entity, MappingContext context) {
		if(context == null)
			throw new IllegalArgumentException("Please pass a context!");
		dto.initialize(entity);
    	context.register(createEntityHash(dto), entity);
		// Records the DTO as the mapping root under the same entity hash used for the registration
		// just above.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId( toEntity_id(dto, entity, context));
		entity.setVersion( toEntity_version(dto, entity, context));
		entity.setActive( toEntity_active(dto, entity, context));
		entity.setPartner( toEntity_partner(dto, entity, context));
		entity.setXrechnungUploadMode( toEntity_xrechnungUploadMode(dto, entity, context));
		entity.setXrechnungFtpURL( toEntity_xrechnungFtpURL(dto, entity, context));
		entity.setXrechnungFtpUsername( toEntity_xrechnungFtpUsername(dto, entity, context));
		entity.setXrechnungFtpPassword( toEntity_xrechnungFtpPassword(dto, entity, context));
		entity.setXrechnungFtpDown( toEntity_xrechnungFtpDown(dto, entity, context));
		entity.setXrechnungFtpUp( toEntity_xrechnungFtpUp(dto, entity, context));
		entity.setXrechnungLocalDown( toEntity_xrechnungLocalDown(dto, entity, context));
		entity.setXrechnungLocalUp( toEntity_xrechnungLocalUp(dto, entity, context));
		entity.setXrechnungEmailAddressUp( toEntity_xrechnungEmailAddressUp(dto, entity, context));
    }
    
	
	/**
	 * Plain pass-through: id, version and active are copied as they are, with no conversion.
	 */
	protected String toDto_id(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getId(); 
	}
	
	protected String toEntity_id(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getId(); 
	}
		
	
	protected int toDto_version(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getVersion(); 
	}
	
	protected int toEntity_version(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getVersion(); 
	}
		
	
	protected boolean toDto_active(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getActive(); 
	}
	
	protected boolean toEntity_active(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getActive(); 
	}
		
	
	protected String toDto_partner(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getPartner(); 
	}
	
	protected String toEntity_partner(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getPartner(); 
	}
		
	
	/**
	 * The entity enum and the DTO enum are distinct types, so the constant is matched by name(). A
	 * null mode stays null, and a name that is missing from the target enum makes valueOf throw
	 * IllegalArgumentException.
	 */
	protected EXRechnungUploadMode toDto_xrechnungUploadMode(BID_Config_XRechnung in, MappingContext context){
		if (in.getXrechnungUploadMode() != null) {
			return EXRechnungUploadMode.valueOf(in.getXrechnungUploadMode().name());
		}
		return null; 
	}
	
	/**
	 * Reverse of toDto_xrechnungUploadMode, with the same name matching and null handling.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode toEntity_xrechnungUploadMode(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		if (in.getXrechnungUploadMode() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EXRechnungUploadMode.valueOf(in.getXrechnungUploadMode().name());
		}
		return null; 
	}
		
	
	/**
	 * The FTP, local path and e-mail strings from here on are copied unchanged in both directions,
	 * including null and empty values.
	 */
	protected String toDto_xrechnungFtpURL(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungFtpURL(); 
	}
	
	protected String toEntity_xrechnungFtpURL(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungFtpURL(); 
	}
		
	
	protected String toDto_xrechnungFtpUsername(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungFtpUsername(); 
	}
	
	protected String toEntity_xrechnungFtpUsername(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungFtpUsername(); 
	}
		
	
	protected String toDto_xrechnungFtpPassword(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungFtpPassword(); 
	}
	
	protected String toEntity_xrechnungFtpPassword(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungFtpPassword(); 
	}
		
	
	protected String toDto_xrechnungFtpDown(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungFtpDown(); 
	}
	
	protected String toEntity_xrechnungFtpDown(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungFtpDown(); 
	}
		
	
	protected String toDto_xrechnungFtpUp(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungFtpUp(); 
	}
	
	protected String toEntity_xrechnungFtpUp(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungFtpUp(); 
	}
		
	
	protected String toDto_xrechnungLocalDown(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungLocalDown(); 
	}
	
	protected String toEntity_xrechnungLocalDown(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungLocalDown(); 
	}
		
	
	protected String toDto_xrechnungLocalUp(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungLocalUp(); 
	}
	
	protected String toEntity_xrechnungLocalUp(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungLocalUp(); 
	}
		
	
	protected String toDto_xrechnungEmailAddressUp(BID_Config_XRechnung in, MappingContext context){
		
		
		
			return in.getXrechnungEmailAddressUp(); 
	}
	
	protected String toEntity_xrechnungEmailAddressUp(BID_Config_XRechnungDto in, BID_Config_XRechnung parentEntity, MappingContext context){
		
		
		
			return in.getXrechnungEmailAddressUp(); 
	}
		
	/**
	 * mapToDTO passes the entity here, so the key pairs the DTO class with the source entity.
	 */
	public String createDtoHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_Config_XRechnungDto.class, in);
	}
	
	/**
	 * mapToEntity passes the DTO here, so in both directions the key pairs the target class with
	 * the source object.
	 */
	@Override
	public String createEntityHash(Object in) {
		return org.eclipse.osbp.runtime.common.hash.HashUtil.createObjectWithIdHash(BID_Config_XRechnung.class, in);
	}
}
