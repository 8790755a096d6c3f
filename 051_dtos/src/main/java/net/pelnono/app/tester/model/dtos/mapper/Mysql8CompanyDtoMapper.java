/*
 * Maps Mysql8Company entities to and from Mysql8CompanyDto through a shared MappingContext, on top
 * of the id-based base mapper. In both directions the target is registered under a hash key before
 * the superclass step and the name and subtitle hooks run. Only the entity direction handles the
 * people collection: the changes recorded in the DTO's list are replayed onto the entity through a
 * person mapper. A null context is rejected with IllegalArgumentException.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.Mysql8CompanyDto;
import net.pelnono.app.tester.model.dtos.Mysql8PersonDto;
import net.pelnono.app.tester.model.entities.Mysql8Company;
import net.pelnono.app.tester.model.entities.Mysql8Person;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**	
 * 
 * This class translates entities <-> dtos. Usually, you do not change this class.
 */ 
public class Mysql8CompanyDtoMapper<DTO extends Mysql8CompanyDto, ENTITY extends Mysql8Company> extends BaseIDDtoMapper<DTO, ENTITY> {
	@Override
	public Mysql8Company createEntity() {
		return new Mysql8Company();
	}

	@Override
	public Mysql8CompanyDto createDto() {
		return new Mysql8CompanyDto();
	}	
	
	@Override
	public void mapToDTO(Mysql8CompanyDto dto, Mysql8Company entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setCname(toDto_cname(entity, context));
		dto.setSubTitle(toDto_subTitle(entity, context));
	}
	
	@Override
	public void mapToEntity(Mysql8CompanyDto dto, Mysql8Company entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Registering the entity before toEntity_people runs lets person mappings that look up
		// their company in the context get back this same entity instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);	
		
		super.mapToEntity(dto, entity, context);

		entity.setCname(toEntity_cname(dto, entity, context));
		entity.setSubTitle(toEntity_subTitle(dto, entity, context));
		// The return value is not used; this hook works only by changing the parent entity through
		// callbacks.
		toEntity_people(dto, entity, context);
	}
		
	protected String toDto_cname(Mysql8Company in, MappingContext context){
	 	return in.getCname();
	}
	
	protected String toEntity_cname(Mysql8CompanyDto in, Mysql8Company parentEntity, MappingContext context){
	 	return in.getCname();
	}
	
	protected String toDto_subTitle(Mysql8Company in, MappingContext context){
	 	return in.getSubTitle();
	}
	
	protected String toEntity_subTitle(Mysql8CompanyDto in, Mysql8Company parentEntity, MappingContext context){
	 	return in.getSubTitle();
	}
	
	protected List<Mysql8PersonDto> toDto_people(Mysql8Company in, MappingContext context){
		return null;
	}
	
	/**
	 * The person mapper is found by fixed DTO and entity classes, not by runtime class, and a
	 * missing mapper throws. If the DTO's people list is null, the entity's people stay as they
	 * are. Added records go through addToPeople and removed ones through internalRemoveFromPeople.
	 */
	protected List<Mysql8Person> toEntity_people(Mysql8CompanyDto in, Mysql8Company parentEntity, MappingContext context){
		IMapper<Mysql8PersonDto, Mysql8Person> mapper = getToEntityMapper(Mysql8PersonDto.class, Mysql8Person.class);
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		// applies the recorded additions and removals of the dto list to the parent entity
		IEntityMappingList<Mysql8PersonDto> childsList = (IEntityMappingList<Mysql8PersonDto>) in.internalGetPeople();
		if(childsList != null){
			childsList.mapToEntity(mapper, record -> parentEntity.addToPeople(record), record -> parentEntity.internalRemoveFromPeople(record));
		}
		return null;
	}
			
		
	@Override
	public String createDtoHash(Object in){
		// Called with the entity when mapping to a DTO, so the key combines the DTO class with
		// that entity.
		return HashUtil.createObjectWithIdHash(Mysql8CompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		// Called with the DTO when mapping to an entity, so the key combines the entity class with
		// that DTO.
		return HashUtil.createObjectWithIdHash(Mysql8Company.class, in);
	}
}
