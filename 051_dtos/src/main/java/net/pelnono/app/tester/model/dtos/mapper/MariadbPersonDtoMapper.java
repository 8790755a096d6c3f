/*
 * Copies person data both ways between a MariadbPerson entity and a MariadbPersonDto through a
 * MappingContext that is shared across one mapping run. mapToDTO and mapToEntity first register
 * the target object under a hash key, then call the superclass step, then fill each field through
 * a protected toDto_ or toEntity_ hook that a subclass can override. Plain fields are passed
 * straight through. The company reference goes through a company mapper from the base class, which
 * reuses any object the context or entity manager already holds before it builds a new one. Both
 * entry points reject a null context.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.MariadbCompanyDto;
import net.pelnono.app.tester.model.dtos.MariadbPersonDto;
import net.pelnono.app.tester.model.entities.MariadbCompany;
import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**	
 * 
 * This class translates entities <-> dtos. Usually, you do not change this class.
 */ 
public class MariadbPersonDtoMapper<DTO extends MariadbPersonDto, ENTITY extends MariadbPerson> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public MariadbPerson createEntity() {
		return new MariadbPerson();
	}

	@Override
	public MariadbPersonDto createDto() {
		return new MariadbPersonDto();
	}	
	
	@Override
	public void mapToDTO(MariadbPersonDto dto, MariadbPerson entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The DTO is registered before any field is copied, so a nested mapping that computes the
		// same key during this call finds this instance instead of building a second one.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setFirstName(toDto_firstName(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		dto.setBirthdate(toDto_birthdate(entity, context));
		dto.setAnotherDate(toDto_anotherDate(entity, context));
		// If the entity has no company, the DTO's company is set to null.
		dto.setCompany(toDto_company(entity, context));
		dto.setRtAttribute(toDto_rtAttribute(entity, context));
		dto.setRtlongAttribute(toDto_rtlongAttribute(entity, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(entity, context));
	}
	
	@Override
	public void mapToEntity(MariadbPersonDto dto, MariadbPerson entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The key comes from the DTO and is set before any field or reference is mapped, so nested
		// lookups during this call resolve to this entity. The DTO is also recorded as the mapping
		// root under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);	
		
		super.mapToEntity(dto, entity, context);

		entity.setFirstName(toEntity_firstName(dto, entity, context));
		entity.setLastName(toEntity_lastName(dto, entity, context));
		entity.setBirthdate(toEntity_birthdate(dto, entity, context));
		entity.setAnotherDate(toEntity_anotherDate(dto, entity, context));
		// The company is resolved through the context or the entity manager before any new entity
		// is created; see toEntity_company.
		entity.setCompany(toEntity_company(dto, entity, context));
		entity.setRtAttribute(toEntity_rtAttribute(dto, entity, context));
		entity.setRtlongAttribute(toEntity_rtlongAttribute(dto, entity, context));
		entity.setRtshortAttribute(toEntity_rtshortAttribute(dto, entity, context));
	}
		
	protected String toDto_firstName(MariadbPerson in, MappingContext context){
	 	return in.getFirstName();
	}
	
	protected String toEntity_firstName(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getFirstName();
	}
	
	protected String toDto_lastName(MariadbPerson in, MappingContext context){
	 	return in.getLastName();
	}
	
	protected String toEntity_lastName(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getLastName();
	}
	
	protected java.util.Date toDto_birthdate(MariadbPerson in, MappingContext context){
	 	return in.getBirthdate();
	}
	
	protected java.util.Date toEntity_birthdate(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getBirthdate();
	}
	
	protected java.util.Date toDto_anotherDate(MariadbPerson in, MappingContext context){
	 	return in.getAnotherDate();
	}
	
	protected java.util.Date toEntity_anotherDate(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getAnotherDate();
	}
	
	/**
	 * The mapper is chosen by the company's runtime class, so a subclass instance can get its own
	 * mapper; a missing mapper throws IllegalStateException. If a DTO is already registered for
	 * this company, it is returned and is only re-mapped when the context is in refresh mode.
	 * Otherwise a new DTO is created and mapped.
	 */
	protected MariadbCompanyDto toDto_company(MariadbPerson in, MappingContext context){
		MariadbCompanyDto dto = null;
		if(in.getCompany() != null){
			IMapper<MariadbCompanyDto, MariadbCompany> mapper = getToDtoMapper(MariadbCompanyDto.class, in.getCompany().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}

			dto = context.get(mapper.createDtoHash(in.getCompany()));
			if(dto != null){
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}
					
			// The nested company mapping is bracketed by increaseLevel and decreaseLevel, so the
			// context can tell it runs one level below this person.
			context.increaseLevel();
	 		dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCompany(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Resolves the company in three steps: first an entity already registered in the context under
	 * the company DTO's key, then one the entity manager finds by the DTO's id, and last a new
	 * entity mapped from the DTO. Example: a company DTO with id 7 that is not yet in the context
	 * but is known to the entity manager returns that managed entity. Its fields are not
	 * overwritten from the DTO.
	 */
	protected MariadbCompany toEntity_company(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
		MariadbCompany entity = null;
		if(in.getCompany() != null){
			IMapper<MariadbCompanyDto, MariadbCompany> mapper = getToEntityMapper(in.getCompany().getClass(), MariadbCompany.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			// test, if entity is already registered in context
			entity = context.get(mapper.createEntityHash(in.getCompany()));
			if(entity != null){
				return entity;
			}
			
			// test, if entity is already listed in entity manager
			entity = (MariadbCompany) context.findEntityByEntityManager(MariadbCompany.class, in.getCompany().getId());
			if(entity != null){
				// The entity found by the entity manager is registered, so later references to the
				// same company DTO in this run hit the context instead of querying again.
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}

	 		entity = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);
		}
		
		return entity;
	}
	
	protected String toDto_rtAttribute(MariadbPerson in, MappingContext context){
	 	return in.getRtAttribute();
	}
	
	protected String toEntity_rtAttribute(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getRtAttribute();
	}
	
	protected byte[] toDto_rtlongAttribute(MariadbPerson in, MappingContext context){
	 	return in.getRtlongAttribute();
	}
	
	protected byte[] toEntity_rtlongAttribute(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getRtlongAttribute();
	}
	
	protected String toDto_rtshortAttribute(MariadbPerson in, MappingContext context){
	 	return in.getRtshortAttribute();
	}
	
	protected String toEntity_rtshortAttribute(MariadbPersonDto in, MariadbPerson parentEntity, MappingContext context){
	 	return in.getRtshortAttribute();
	}
				
		
	/**
	 * Callers pass entities here, so the DTO-side key is built from the DTO class together with
	 * the entity being mapped.
	 */
	@Override
	public String createDtoHash(Object in){
		return HashUtil.createObjectWithIdHash(MariadbPersonDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		// Callers pass DTOs here, so the entity-side key is built from the entity class together
		// with the DTO being mapped.
		return HashUtil.createObjectWithIdHash(MariadbPerson.class, in);
	}
}
