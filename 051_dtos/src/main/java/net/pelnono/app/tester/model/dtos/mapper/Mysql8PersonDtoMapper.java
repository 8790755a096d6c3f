/*
 * Copies person data both ways between a Mysql8Person entity and a Mysql8PersonDto, sharing one
 * MappingContext so each object is mapped only once per run. Each direction registers the target
 * under a hash key, runs the UUID base mapper's step, then sets every field through an overridable
 * protected hook. Most fields are copied as they are. The company link is the one place with
 * lookup logic: existing DTOs or entities in the context, or entities loaded by the entity
 * manager, are reused before a new object is built. A null context throws
 * IllegalArgumentException.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import net.pelnono.app.tester.model.dtos.Mysql8CompanyDto;
import net.pelnono.app.tester.model.dtos.Mysql8PersonDto;
import net.pelnono.app.tester.model.entities.Mysql8Company;
import net.pelnono.app.tester.model.entities.Mysql8Person;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**	
 * 
 * This class translates entities <-> dtos. Usually, you do not change this class.
 */ 
public class Mysql8PersonDtoMapper<DTO extends Mysql8PersonDto, ENTITY extends Mysql8Person> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public Mysql8Person createEntity() {
		return new Mysql8Person();
	}

	@Override
	public Mysql8PersonDto createDto() {
		return new Mysql8PersonDto();
	}	
	
	@Override
	public void mapToDTO(Mysql8PersonDto dto, Mysql8Person entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering first means that if the company mapping below reaches this person again
		// during the same run, it finds this DTO in the context rather than creating another.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setFirstName(toDto_firstName(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		dto.setBirthdate(toDto_birthdate(entity, context));
		dto.setAnotherDate(toDto_anotherDate(entity, context));
		// A person without a company gets a null company on the DTO.
		dto.setCompany(toDto_company(entity, context));
		dto.setRtAttribute(toDto_rtAttribute(entity, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(entity, context));
	}
	
	@Override
	public void mapToEntity(Mysql8PersonDto dto, Mysql8Person entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registration happens before the company is resolved, so the entity is findable under the
		// DTO's key for the rest of this call. The DTO is recorded as the mapping root under that
		// key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);	
		
		super.mapToEntity(dto, entity, context);

		entity.setFirstName(toEntity_firstName(dto, entity, context));
		entity.setLastName(toEntity_lastName(dto, entity, context));
		entity.setBirthdate(toEntity_birthdate(dto, entity, context));
		entity.setAnotherDate(toEntity_anotherDate(dto, entity, context));
		// toEntity_company may return an existing entity from the context or entity manager rather
		// than a copy built from the DTO.
		entity.setCompany(toEntity_company(dto, entity, context));
		entity.setRtAttribute(toEntity_rtAttribute(dto, entity, context));
		entity.setRtshortAttribute(toEntity_rtshortAttribute(dto, entity, context));
	}
		
	protected String toDto_firstName(Mysql8Person in, MappingContext context){
	 	return in.getFirstName();
	}
	
	protected String toEntity_firstName(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getFirstName();
	}
	
	protected String toDto_lastName(Mysql8Person in, MappingContext context){
	 	return in.getLastName();
	}
	
	protected String toEntity_lastName(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getLastName();
	}
	
	protected java.util.Date toDto_birthdate(Mysql8Person in, MappingContext context){
	 	return in.getBirthdate();
	}
	
	protected java.util.Date toEntity_birthdate(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getBirthdate();
	}
	
	protected java.util.Date toDto_anotherDate(Mysql8Person in, MappingContext context){
	 	return in.getAnotherDate();
	}
	
	protected java.util.Date toEntity_anotherDate(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getAnotherDate();
	}
	
	/**
	 * A null company returns null without needing a mapper. Otherwise the mapper is chosen by the
	 * company's runtime class. A DTO already registered for that company is reused and is
	 * re-mapped only when the context is in refresh mode; this keeps one DTO per company even when
	 * many people share it.
	 */
	protected Mysql8CompanyDto toDto_company(Mysql8Person in, MappingContext context){
		Mysql8CompanyDto dto = null;
		if(in.getCompany() != null){
			IMapper<Mysql8CompanyDto, Mysql8Company> mapper = getToDtoMapper(Mysql8CompanyDto.class, in.getCompany().getClass());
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
					
			// The level is raised only around a newly built company DTO, so the context sees that
			// mapping as nested one step below this person.
			context.increaseLevel();
	 		dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCompany(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	
	/**
	 * Lookup order is context, then entity manager by the company DTO's id, then a new entity. In
	 * the first two cases the existing entity is returned as it is, without copying DTO fields
	 * into it. Example: two persons pointing at company DTO id 3 in one run resolve to the same
	 * entity, because the first resolution leaves it registered.
	 */
	protected Mysql8Company toEntity_company(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
		Mysql8Company entity = null;
		if(in.getCompany() != null){
			IMapper<Mysql8CompanyDto, Mysql8Company> mapper = getToEntityMapper(in.getCompany().getClass(), Mysql8Company.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			// test, if entity is already registered in context
			entity = context.get(mapper.createEntityHash(in.getCompany()));
			if(entity != null){
				return entity;
			}
			
			// test, if entity is already listed in entity manager
			entity = (Mysql8Company) context.findEntityByEntityManager(Mysql8Company.class, in.getCompany().getId());
			if(entity != null){
				context.register(mapper.createEntityHash(in.getCompany()), entity);
				return entity;
			}

	 		entity = mapper.createEntity();
			// When the mapper is Mysql8CompanyDtoMapper, its mapToEntity registers the new entity
			// under the company DTO's key, so later references in this run reuse it.
			mapper.mapToEntity(in.getCompany(), entity, context);
		}
		
		return entity;
	}
	
	protected String toDto_rtAttribute(Mysql8Person in, MappingContext context){
	 	return in.getRtAttribute();
	}
	
	protected String toEntity_rtAttribute(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getRtAttribute();
	}
	
	protected String toDto_rtshortAttribute(Mysql8Person in, MappingContext context){
	 	return in.getRtshortAttribute();
	}
	
	protected String toEntity_rtshortAttribute(Mysql8PersonDto in, Mysql8Person parentEntity, MappingContext context){
	 	return in.getRtshortAttribute();
	}
				
		
	@Override
	public String createDtoHash(Object in){
		// Callers pass the entity here; the key pairs the DTO class with that entity.
		return HashUtil.createObjectWithIdHash(Mysql8PersonDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		// Callers pass the DTO here; the key pairs the entity class with that DTO.
		return HashUtil.createObjectWithIdHash(Mysql8Person.class, in);
	}
}
