/*
 * Extends the AccessData mapping to BID_Config, a record of sixteen String settings such as ids,
 * user names, passwords and URLs for webservice, push and FTP access. mapToDTO and mapToEntity
 * first run the AccessDataDtoMapper step, which copies active and partner. They then copy each of
 * their own fields through a pair of protected hooks that return the value unchanged. The two hash
 * methods fix the key type to BID_ConfigDto or BID_Config. Because they override the parent's
 * methods, the parent's registrations use these same keys.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_ConfigDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Config;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_ConfigDtoMapper<DTO extends BID_ConfigDto, ENTITY extends BID_Config> extends AccessDataDtoMapper<DTO, ENTITY> {

	@Override
	public BID_Config createEntity() {
		return new BID_Config();
	}

	@Override
	public BID_ConfigDto createDto() {
		return new BID_ConfigDto();
	}

	/**
	 * A null context fails fast with IllegalArgumentException before the DTO is touched. Otherwise
	 * the DTO is initialized from the entity and registered, AccessDataDtoMapper copies its
	 * fields, and the sixteen fields of this class are set last.
	 */
	@Override
	public void mapToDTO(BID_ConfigDto dto, BID_Config entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);
		// The superclass repeats the registration. Its createDtoHash call dispatches to this
		// class's override, so it registers this same DTO under this exact key.
		super.mapToDTO(dto, entity, context);
		// Each value is passed through as returned by the entity getter. The hooks do no null
		// check or conversion.
		dto.setTenantID(toDto_tenantID(entity, context));
		dto.setClientID(toDto_clientID(entity, context));
		dto.setCustomerGLN(toDto_customerGLN(entity, context));
		dto.setPassword(toDto_password(entity, context));
		dto.setUsedResource(toDto_usedResource(entity, context));
		dto.setWebserviceURL(toDto_webserviceURL(entity, context));
		dto.setUsername(toDto_username(entity, context));
		dto.setPushWebserviceURL(toDto_pushWebserviceURL(entity, context));
		dto.setPushUsername(toDto_pushUsername(entity, context));
		dto.setFtpURL(toDto_ftpURL(entity, context));
		dto.setFtpUsername(toDto_ftpUsername(entity, context));
		dto.setFtpPassword(toDto_ftpPassword(entity, context));
		dto.setFtpV2Down(toDto_ftpV2Down(entity, context));
		dto.setFtpV2Up(toDto_ftpV2Up(entity, context));
		dto.setFtpV2ErrorFb(toDto_ftpV2ErrorFb(entity, context));
		dto.setFtpV3Down(toDto_ftpV3Down(entity, context));
	}
	
	/**
	 * Mirrors mapToDTO in the entity direction. dto.initialize(entity) also runs here, and the key
	 * comes from createEntityHash applied to the DTO, pairing BID_Config.class with the DTO.
	 */
	@Override
	public void mapToEntity(BID_ConfigDto dto, BID_Config entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The DTO is recorded as mapping root under that same key. The superclass then repeats
		// both registrations through the overridden hash method.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// Own fields are written after the superclass step, so active and partner are already set
		// on the entity at this point.
		entity.setTenantID(toEntity_tenantID(dto, entity, context));
		entity.setClientID(toEntity_clientID(dto, entity, context));
		entity.setCustomerGLN(toEntity_customerGLN(dto, entity, context));
		entity.setPassword(toEntity_password(dto, entity, context));
		entity.setUsedResource(toEntity_usedResource(dto, entity, context));
		entity.setWebserviceURL(toEntity_webserviceURL(dto, entity, context));
		entity.setUsername(toEntity_username(dto, entity, context));
		entity.setPushWebserviceURL(toEntity_pushWebserviceURL(dto, entity, context));
		entity.setPushUsername(toEntity_pushUsername(dto, entity, context));
		entity.setFtpURL(toEntity_ftpURL(dto, entity, context));
		entity.setFtpUsername(toEntity_ftpUsername(dto, entity, context));
		entity.setFtpPassword(toEntity_ftpPassword(dto, entity, context));
		entity.setFtpV2Down(toEntity_ftpV2Down(dto, entity, context));
		entity.setFtpV2Up(toEntity_ftpV2Up(dto, entity, context));
		entity.setFtpV2ErrorFb(toEntity_ftpV2ErrorFb(dto, entity, context));
		entity.setFtpV3Down(toEntity_ftpV3Down(dto, entity, context));
	}

	/**
	 * Hooks come in pairs. toDto_ reads the entity getter and toEntity_ reads the DTO getter.
	 * parentEntity and context are unused here, and overriding one hook changes only that field in
	 * that direction.
	 */
	protected String toDto_tenantID(BID_Config in, final MappingContext context){
		
		return in.getTenantID();
	}
	protected String toEntity_tenantID(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getTenantID();
	}
	protected String toDto_clientID(BID_Config in, final MappingContext context){
		
		return in.getClientID();
	}
	protected String toEntity_clientID(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getClientID();
	}
	protected String toDto_customerGLN(BID_Config in, final MappingContext context){
		
		return in.getCustomerGLN();
	}
	protected String toEntity_customerGLN(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getCustomerGLN();
	}
	/**
	 * The password goes across verbatim in both directions, just like every other String field in
	 * this class.
	 */
	protected String toDto_password(BID_Config in, final MappingContext context){
		
		return in.getPassword();
	}
	protected String toEntity_password(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getPassword();
	}
	protected String toDto_usedResource(BID_Config in, final MappingContext context){
		
		return in.getUsedResource();
	}
	protected String toEntity_usedResource(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getUsedResource();
	}
	protected String toDto_webserviceURL(BID_Config in, final MappingContext context){
		
		return in.getWebserviceURL();
	}
	protected String toEntity_webserviceURL(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getWebserviceURL();
	}
	protected String toDto_username(BID_Config in, final MappingContext context){
		
		return in.getUsername();
	}
	protected String toEntity_username(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getUsername();
	}
	protected String toDto_pushWebserviceURL(BID_Config in, final MappingContext context){
		
		return in.getPushWebserviceURL();
	}
	protected String toEntity_pushWebserviceURL(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getPushWebserviceURL();
	}
	protected String toDto_pushUsername(BID_Config in, final MappingContext context){
		
		return in.getPushUsername();
	}
	protected String toEntity_pushUsername(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getPushUsername();
	}
	protected String toDto_ftpURL(BID_Config in, final MappingContext context){
		
		return in.getFtpURL();
	}
	protected String toEntity_ftpURL(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpURL();
	}
	protected String toDto_ftpUsername(BID_Config in, final MappingContext context){
		
		return in.getFtpUsername();
	}
	protected String toEntity_ftpUsername(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpUsername();
	}
	protected String toDto_ftpPassword(BID_Config in, final MappingContext context){
		
		return in.getFtpPassword();
	}
	protected String toEntity_ftpPassword(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpPassword();
	}
	/**
	 * The four ftpV2/ftpV3 settings are plain Strings handled the same way as the rest, with no
	 * parsing or validation.
	 */
	protected String toDto_ftpV2Down(BID_Config in, final MappingContext context){
		
		return in.getFtpV2Down();
	}
	protected String toEntity_ftpV2Down(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpV2Down();
	}
	protected String toDto_ftpV2Up(BID_Config in, final MappingContext context){
		
		return in.getFtpV2Up();
	}
	protected String toEntity_ftpV2Up(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpV2Up();
	}
	protected String toDto_ftpV2ErrorFb(BID_Config in, final MappingContext context){
		
		return in.getFtpV2ErrorFb();
	}
	protected String toEntity_ftpV2ErrorFb(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpV2ErrorFb();
	}
	protected String toDto_ftpV3Down(BID_Config in, final MappingContext context){
		
		return in.getFtpV3Down();
	}
	protected String toEntity_ftpV3Down(BID_ConfigDto in, BID_Config parentEntity, final MappingContext context){
		
		return in.getFtpV3Down();
	}
	
	/**
	 * The class argument ties every DTO-side key to BID_ConfigDto. Because this overrides the
	 * parent method, the inherited AccessDataDtoMapper code also registers under this key.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_ConfigDto.class, in);
	}

	/**
	 * Entity-side keys use BID_Config.class. Both registrations in mapToEntity, and the parent's
	 * repeats of them, call this method.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_Config.class, in);
	}


}
