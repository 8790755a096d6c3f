/*
 * Copies every scalar property of a configuration entity into its DTO and back, one property at a
 * time, with no conversion. mapToDTO and mapToEntity both refuse a null MappingContext and call
 * dto.initialize(entity). They then register the target object in the context under a key built by
 * createDtoHash or createEntityHash. Only after that does each property go through its own
 * protected toDto_ or toEntity_ hook and into the target's setter, in a fixed order. The
 * mapperAccess field, set by bindMapperAccess and cleared by unbindMapperAccess, is read only by
 * getToDtoMapper and getToEntityMapper, and no hook in this class calls either of them.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Config_Garmebex;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**                                                                               
 * A class for mapping between BID_Config_GarmebexDto and BID_Config_Garmebex.      
 */
public class BID_Config_GarmebexDtoMapper<DTO extends BID_Config_GarmebexDto, ENTITY extends BID_Config_Garmebex> implements IMapper<DTO, ENTITY> {

	/**
	 * Holds the mapper registry while bound and is null before bindMapperAccess and after
	 * unbindMapperAccess. The two lookup methods dereference it without a check, so calling them
	 * while unbound throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		// The lookup is handed straight to the bound IMapperAccess. The casts change nothing at
		// runtime because the arguments already have the types D and E.
		return mapperAccess.getToDtoMapper((Class<D>)dtoClass, (Class<E>)entityClass); 
	}
	
	@SuppressWarnings("unchecked")
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper((Class<D>)dtoClass, (Class<E>)entityClass);
	}

	/**
	 * Each call replaces whatever access was bound before, so only the most recent binding is
	 * used.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored; the field is cleared whichever instance is passed in.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	/**
	 * Always creates a plain BID_Config_Garmebex. The cast to ENTITY is erased, so if ENTITY is
	 * bound to a subclass, a ClassCastException appears only where the caller uses the result as
	 * that subclass.
	 */
	@SuppressWarnings("unchecked")
	public ENTITY createEntity() {
		return (ENTITY) new BID_Config_Garmebex();
	}

	/**
	 * Like createEntity, this always returns a plain BID_Config_GarmebexDto, whatever DTO is bound
	 * to.
	 */
	@SuppressWarnings("unchecked")
	public DTO createDto(){
		return (DTO) new BID_Config_GarmebexDto();
	}

	/**         
	 * Maps the entity BID_Config_Garmebex into the dto BID_Config_GarmebexDto using the context for registered mappings.
	 *         
	 * @param dto the target dto
	 * @param entity the source entity
		 * @param context the mapping context containing all current mappings in the dto graph
	 */
	public void mapToDTO(DTO dto, ENTITY entity, MappingContext context) {
		// The check comes before any write, so a missing context leaves both dto and entity
		// untouched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Both dto and entity must be non-null: a null dto fails here, and a null entity fails at
		// the latest in the first getter below.
		dto.initialize(entity);
		// The dto is stored under a key derived from the DTO class and the source entity, and this
		// happens before any property is set. Another lookup in the same context for this entity
		// can then find the dto already being filled.
		context.register(createDtoHash(entity), dto);
		
		// Id and version are taken over from the entity as they are, so the dto carries the same
		// identity that createDtoHash and createEntityHash work with.
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setActive(toDto_active(entity, context));
		dto.setPartner(toDto_partner(entity, context));
		dto.setGarmebexTenantID(toDto_garmebexTenantID(entity, context));
		dto.setGarmebexClientID(toDto_garmebexClientID(entity, context));
		dto.setGarmebexCustomerGLN(toDto_garmebexCustomerGLN(entity, context));
		// The password values pass through the hook unchanged, just like the other String
		// properties; nothing here transforms or hides them.
		dto.setGarmebexPassword(toDto_garmebexPassword(entity, context));
		dto.setGarmebexUsedResource(toDto_garmebexUsedResource(entity, context));
		dto.setGarmebexWebserviceURL(toDto_garmebexWebserviceURL(entity, context));
		dto.setGarmebexUsername(toDto_garmebexUsername(entity, context));
		dto.setGarmebexPushWebserviceURL(toDto_garmebexPushWebserviceURL(entity, context));
		dto.setGarmebexPushUsername(toDto_garmebexPushUsername(entity, context));
		dto.setGarmebexFtpURL(toDto_garmebexFtpURL(entity, context));
		dto.setGarmebexFtpUsername(toDto_garmebexFtpUsername(entity, context));
		dto.setGarmebexFtpPassword(toDto_garmebexFtpPassword(entity, context));
		dto.setGarmebexFtpV2Down(toDto_garmebexFtpV2Down(entity, context));
		dto.setGarmebexFtpV2Up(toDto_garmebexFtpV2Up(entity, context));
		dto.setGarmebexFtpV2ErrorFb(toDto_garmebexFtpV2ErrorFb(entity, context));
		// The last property set, so all properties are assigned in one pass with no nested mappers
		// and no context lookups.
		dto.setGarmebexFtpV3Down(toDto_garmebexFtpV3Down(entity, context));
		
	}

	/**
	 * Maps the dto BID_Config_GarmebexDto into the entity BID_Config_Garmebex using the context for registered mappings.
	 *
	 * @param dto the source dto
	 * @param entity the target entity
		 * @param context the mapping context containing all current mappings in the dto graph
	 */
	public void mapToEntity(DTO dto, ENTITY entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// As in mapToDTO, initialize is called on the dto with the entity as its argument, before
		// anything is registered.
		dto.initialize(entity);
		// The same key, createEntityHash(dto), is used twice: first the entity is registered as
		// the mapped object, then the dto is recorded as the mapping root under that key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		

		// Id and version are overwritten from the dto as well, so the entity ends up with whatever
		// identity and version number the dto carries.
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setActive(toEntity_active(dto, entity, context));
		entity.setPartner(toEntity_partner(dto, entity, context));
		entity.setGarmebexTenantID(toEntity_garmebexTenantID(dto, entity, context));
		entity.setGarmebexClientID(toEntity_garmebexClientID(dto, entity, context));
		entity.setGarmebexCustomerGLN(toEntity_garmebexCustomerGLN(dto, entity, context));
		entity.setGarmebexPassword(toEntity_garmebexPassword(dto, entity, context));
		entity.setGarmebexUsedResource(toEntity_garmebexUsedResource(dto, entity, context));
		entity.setGarmebexWebserviceURL(toEntity_garmebexWebserviceURL(dto, entity, context));
		entity.setGarmebexUsername(toEntity_garmebexUsername(dto, entity, context));
		entity.setGarmebexPushWebserviceURL(toEntity_garmebexPushWebserviceURL(dto, entity, context));
		entity.setGarmebexPushUsername(toEntity_garmebexPushUsername(dto, entity, context));
		entity.setGarmebexFtpURL(toEntity_garmebexFtpURL(dto, entity, context));
		entity.setGarmebexFtpUsername(toEntity_garmebexFtpUsername(dto, entity, context));
		entity.setGarmebexFtpPassword(toEntity_garmebexFtpPassword(dto, entity, context));
		entity.setGarmebexFtpV2Down(toEntity_garmebexFtpV2Down(dto, entity, context));
		entity.setGarmebexFtpV2Up(toEntity_garmebexFtpV2Up(dto, entity, context));
		entity.setGarmebexFtpV2ErrorFb(toEntity_garmebexFtpV2ErrorFb(dto, entity, context));
		entity.setGarmebexFtpV3Down(toEntity_garmebexFtpV3Down(dto, entity, context));
		
	}

	/**
	 * Every toDto_ hook receives the mapping context but does not use it, and returns the entity
	 * getter's value as is. A subclass can override a single hook to change how one property is
	 * mapped.
	 */
	protected String toDto_id(BID_Config_Garmebex in, MappingContext context){
		return in.getId();
	}
	
	/**
	 * The toEntity_ hooks also receive the target entity as parentEntity, and they ignore it just
	 * as they ignore the context.
	 */
	protected String toEntity_id(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getId();
	}
	/**
	 * The version number is a primitive int on this path, so the dto and entity values must match
	 * exactly.
	 */
	protected int toDto_version(BID_Config_Garmebex in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getVersion();
	}
	/**
	 * Active is a primitive boolean, so it always has a value on both sides after mapping.
	 */
	protected boolean toDto_active(BID_Config_Garmebex in, MappingContext context){
		return in.getActive();
	}
	
	protected boolean toEntity_active(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getActive();
	}
	protected String toDto_partner(BID_Config_Garmebex in, MappingContext context){
		return in.getPartner();
	}
	
	protected String toEntity_partner(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getPartner();
	}
	protected String toDto_garmebexTenantID(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexTenantID();
	}
	
	protected String toEntity_garmebexTenantID(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexTenantID();
	}
	protected String toDto_garmebexClientID(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexClientID();
	}
	
	protected String toEntity_garmebexClientID(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexClientID();
	}
	protected String toDto_garmebexCustomerGLN(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexCustomerGLN();
	}
	
	protected String toEntity_garmebexCustomerGLN(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexCustomerGLN();
	}
	protected String toDto_garmebexPassword(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexPassword();
	}
	
	protected String toEntity_garmebexPassword(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexPassword();
	}
	protected String toDto_garmebexUsedResource(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexUsedResource();
	}
	
	protected String toEntity_garmebexUsedResource(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexUsedResource();
	}
	protected String toDto_garmebexWebserviceURL(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexWebserviceURL();
	}
	
	protected String toEntity_garmebexWebserviceURL(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexWebserviceURL();
	}
	protected String toDto_garmebexUsername(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexUsername();
	}
	
	protected String toEntity_garmebexUsername(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexUsername();
	}
	protected String toDto_garmebexPushWebserviceURL(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexPushWebserviceURL();
	}
	
	protected String toEntity_garmebexPushWebserviceURL(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexPushWebserviceURL();
	}
	protected String toDto_garmebexPushUsername(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexPushUsername();
	}
	
	protected String toEntity_garmebexPushUsername(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexPushUsername();
	}
	protected String toDto_garmebexFtpURL(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpURL();
	}
	
	protected String toEntity_garmebexFtpURL(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpURL();
	}
	protected String toDto_garmebexFtpUsername(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpUsername();
	}
	
	protected String toEntity_garmebexFtpUsername(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpUsername();
	}
	protected String toDto_garmebexFtpPassword(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpPassword();
	}
	
	protected String toEntity_garmebexFtpPassword(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpPassword();
	}
	protected String toDto_garmebexFtpV2Down(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpV2Down();
	}
	
	protected String toEntity_garmebexFtpV2Down(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpV2Down();
	}
	protected String toDto_garmebexFtpV2Up(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpV2Up();
	}
	
	protected String toEntity_garmebexFtpV2Up(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpV2Up();
	}
	protected String toDto_garmebexFtpV2ErrorFb(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpV2ErrorFb();
	}
	
	protected String toEntity_garmebexFtpV2ErrorFb(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpV2ErrorFb();
	}
	protected String toDto_garmebexFtpV3Down(BID_Config_Garmebex in, MappingContext context){
		return in.getGarmebexFtpV3Down();
	}
	
	protected String toEntity_garmebexFtpV3Down(DTO in, ENTITY parentEntity, MappingContext context){
		return in.getGarmebexFtpV3Down();
	}


   /**
    * mapToDTO passes the entity here, so the key combines BID_Config_GarmebexDto.class with the
    * source entity, not with the dto itself.
    */
   public String createDtoHash(Object in) {
      return HashUtil.createObjectWithIdHash(BID_Config_GarmebexDto.class, in);
   }
   
   /**
    * mapToEntity passes the dto here, and the same string is used both for register and for
    * registerMappingRoot.
    */
   public String createEntityHash(Object in) {
      return HashUtil.createObjectWithIdHash(BID_Config_Garmebex.class, in);
   }

}
