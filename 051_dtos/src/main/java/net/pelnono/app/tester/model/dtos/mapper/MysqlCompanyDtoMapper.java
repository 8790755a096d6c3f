/*
 * Maps MysqlCompany entities to and from MysqlCompanyDto through a shared MappingContext,
 * extending the id-based base mapper. Both directions register the target object under a hash key
 * before the superclass step and the name and subtitle hooks. The entity direction also replays
 * the DTO people list's recorded changes onto the entity through a person mapper. A null context
 * is rejected with IllegalArgumentException.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.MysqlCompanyDto;
import net.pelnono.app.tester.model.dtos.MysqlPersonDto;
import net.pelnono.app.tester.model.entities.MysqlCompany;
import net.pelnono.app.tester.model.entities.MysqlPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**	
 * 
 * This class translates entities <-> dtos. Usually, you do not change this class.
 */ 
public class MysqlCompanyDtoMapper<DTO extends MysqlCompanyDto, ENTITY extends MysqlCompany> extends BaseIDDtoMapper<DTO, ENTITY> {
	@Override
	public MysqlCompany createEntity() {
		return new MysqlCompany();
	}

	@Override
	public MysqlCompanyDto createDto() {
		return new MysqlCompanyDto();
	}	
	
	@Override
	public void mapToDTO(MysqlCompanyDto dto, MysqlCompany entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);

		dto.setCname(toDto_cname(entity, context));
		dto.setSubTitle(toDto_subTitle(entity, context));
	}
	
	@Override
	public void mapToEntity(MysqlCompanyDto dto, MysqlCompany entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// The entity is registered before the people are mapped, so a person whose company DTO has
		// this key gets this entity back from the context instead of a new one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);	
		
		super.mapToEntity(dto, entity, context);

		entity.setCname(toEntity_cname(dto, entity, context));
		entity.setSubTitle(toEntity_subTitle(dto, entity, context));
		// The returned list is ignored; the people hook only changes the parent entity through its
		// callbacks.
		toEntity_people(dto, entity, context);
	}
		
	protected String toDto_cname(MysqlCompany in, MappingContext context){
	 	return in.getCname();
	}
	
	protected String toEntity_cname(MysqlCompanyDto in, MysqlCompany parentEntity, MappingContext context){
	 	return in.getCname();
	}
	
	protected String toDto_subTitle(MysqlCompany in, MappingContext context){
	 	return in.getSubTitle();
	}
	
	protected String toEntity_subTitle(MysqlCompanyDto in, MysqlCompany parentEntity, MappingContext context){
	 	return in.getSubTitle();
	}
	
	protected List<MysqlPersonDto> toDto_people(MysqlCompany in, MappingContext context){
		return null;
	}
	
	/**
	 * The person mapper is looked up by fixed classes and must exist. If the DTO's people list is
	 * null, nothing is changed on the entity. Otherwise added records are passed to addToPeople
	 * and removed ones to internalRemoveFromPeople.
	 */
	protected List<MysqlPerson> toEntity_people(MysqlCompanyDto in, MysqlCompany parentEntity, MappingContext context){
		IMapper<MysqlPersonDto, MysqlPerson> mapper = getToEntityMapper(MysqlPersonDto.class, MysqlPerson.class);
		if(mapper == null){
			throw new IllegalStateException("Mapper must not be null!");
		}
		// applies the recorded additions and removals of the dto list to the parent entity
		IEntityMappingList<MysqlPersonDto> childsList = (IEntityMappingList<MysqlPersonDto>) in.internalGetPeople();
		if(childsList != null){
			childsList.mapToEntity(mapper, record -> parentEntity.addToPeople(record), record -> parentEntity.internalRemoveFromPeople(record));
		}
		return null;
	}
			
		
	@Override
	public String createDtoHash(Object in){
		// Called with the entity during DTO mapping; the key joins the DTO class with that entity.
		return HashUtil.createObjectWithIdHash(MysqlCompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in){
		// Called with the DTO during entity mapping; the key joins the entity class with that DTO.
		return HashUtil.createObjectWithIdHash(MysqlCompany.class, in);
	}
}
