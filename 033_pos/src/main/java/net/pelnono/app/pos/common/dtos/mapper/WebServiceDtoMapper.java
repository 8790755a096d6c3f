/*
 * Copies the connection settings of a WebService entity (host, port, credentials, character set,
 * method, separators, access flag) to and from a WebServiceDto, field by field, with no references
 * to other objects. Both directions first check the MappingContext, call dto.initialize, register
 * the target object in the context under a hash, and let the UUID base mapper copy the inherited
 * fields. Only then are this type's own fields copied. Each toDto_/toEntity_ helper returns the
 * source's getter value unchanged, so a subclass can override one field's conversion without
 * touching the rest.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.entities.WebService;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Concrete mapper for the WebService pair; the generic bounds let subclasses narrow the DTO and
 * entity types while reusing every copy helper.
 */
@SuppressWarnings("all")
     public class WebServiceDtoMapper <DTO extends WebServiceDto, ENTITY extends WebService> extends BaseUUIDDtoMapper <DTO, ENTITY> {
	
    @Override
    public WebService createEntity() {
    	return new WebService();
    }

    @Override
    public WebServiceDto createDto() {
    	return new WebServiceDto();
    }

    @Override
    public void mapToDTO(final WebServiceDto dto, final WebService in, final MappingContext context) {
        // The context is required because both directions register into it; the check runs before
        // the dto is touched, so a null context leaves both objects unchanged.
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	dto.initialize(in);
    	// The key is built from the DTO class plus the entity being read, so a later lookup for
    	// the same entity in this context can find this dto.
    	context.register(createDtoHash(in), dto);
        // Base-class fields are mapped before this type's own fields.
        super.mapToDTO(dto, in, context);
		// These four setters run before the marked block; each one reads only from the entity, so
		// their order relative to the block does not change the result.
		dto.setChar_set(toDto_char_set(in, context));
		dto.setMethod(toDto_method(in, context));
		dto.setPassword(toDto_password(in, context));
		dto.setUsername(toDto_username(in, context));
        // begin DTO mapping
    	dto.setName(toDto_name(in, context));
    	dto.setHost(toDto_host(in, context));
    	dto.setPort(toDto_port(in, context));
    	dto.setService(toDto_service(in, context));
    	dto.setSeparater(toDto_separater(in, context));
    	dto.setSeprater(toDto_seprater(in, context));
    	dto.setAccesible(toDto_accesible(in, context));

        // end DTO mapping
    }

    @Override
    public void mapToEntity(final WebServiceDto dto, final WebService in, final MappingContext context) {
        if(context == null){
            throw new IllegalArgumentException("Please pass a context!");
        }
    	dto.initialize(in);
    	// The entity is keyed by the entity class plus the source dto, and the dto is also
    	// recorded as the mapping root under the same hash.
    	context.register(createEntityHash(dto), in);
    	context.registerMappingRoot(createEntityHash(dto), dto);
        super.mapToEntity(dto, in, context);
		in.setChar_set(toEntity_char_set(dto, in, context));
		in.setMethod(toEntity_method(dto, in, context));
		in.setPassword(toEntity_password(dto, in, context));
		// Credentials are copied as plain strings in both directions, with no transformation.
		in.setUsername(toEntity_username(dto, in, context));
        // begin Entity mapping
    	in.setName(toEntity_name(dto, in, context));
    	in.setHost(toEntity_host(dto, in, context));
    	in.setPort(toEntity_port(dto, in, context));
    	in.setService(toEntity_service(dto, in, context));
    	in.setSeparater(toEntity_separater(dto, in, context));
    	in.setSeprater(toEntity_seprater(dto, in, context));
    	in.setAccesible(toEntity_accesible(dto, in, context));

        // end Entity mapping
    }

    	protected String toDto_name(final WebService in, final MappingContext context){
    	return in.getName();
    } 
    
    		protected String toEntity_name(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getName();
    } 
    
    	protected String toDto_host(final WebService in, final MappingContext context){
    	return in.getHost();
    } 
    
    		protected String toEntity_host(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getHost();
    } 
    
    	/**
    	 * Port is a primitive int, so the value is copied exactly as stored.
    	 */
    	protected int toDto_port(final WebService in, final MappingContext context){
    	return in.getPort();
    } 
    
    		protected int toEntity_port(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getPort();
    } 
    
    	protected String toDto_service(final WebService in, final MappingContext context){
    	return in.getService();
    } 
    
    		protected String toEntity_service(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getService();
    } 
    
    	/**
    	 * separater is a char and seprater is a String; they are two separate fields, and both are
    	 * copied in each direction.
    	 */
    	protected char toDto_separater(final WebService in, final MappingContext context){
    	return in.getSeparater();
    } 
    
    		protected char toEntity_separater(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getSeparater();
    } 
    
    	protected String toDto_seprater(final WebService in, final MappingContext context){
    	return in.getSeprater();
    } 
    
    		protected String toEntity_seprater(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getSeprater();
    } 
    
    	/**
    	 * accesible is carried as an int, not a boolean, in both directions.
    	 */
    	protected int toDto_accesible(final WebService in, final MappingContext context){
    	return in.getAccesible();
    } 
    
    		protected int toEntity_accesible(final WebServiceDto in, final WebService parentEntity, final MappingContext context){
    	return in.getAccesible();
    } 
    
	protected String toDto_char_set(WebService in, MappingContext context) {
		return in.getChar_set();
	}

	protected String toEntity_char_set(WebServiceDto in, WebService parentEntity, MappingContext context) {
		return in.getChar_set();
	}

	protected String toDto_method(WebService in, MappingContext context) {
		return in.getMethod();
	}

	protected String toEntity_method(WebServiceDto in, WebService parentEntity, MappingContext context) {
		return in.getMethod();
	}

	protected String toDto_password(WebService in, MappingContext context) {
		return in.getPassword();
	}

	protected String toEntity_password(WebServiceDto in, WebService parentEntity, MappingContext context) {
		return in.getPassword();
	}

	protected String toDto_username(WebService in, MappingContext context) {
		return in.getUsername();
	}

	protected String toEntity_username(WebServiceDto in, WebService parentEntity, MappingContext context) {
		return in.getUsername();
	}

   	@Override
	public String createDtoHash(final Object in){
		return HashUtil.createObjectWithIdHash(WebServiceDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in){
		return HashUtil.createObjectWithIdHash(WebService.class, in);
	}
}
