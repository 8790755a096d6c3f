package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.PostgreSQLCompanyDto;
import net.pelnono.app.tester.model.dtos.PostgreSQLPersonDto;
import net.pelnono.app.tester.model.entities.PostgreSQLCompany;
import net.pelnono.app.tester.model.entities.PostgreSQLPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps PostgreSQLCompany to PostgreSQLCompanyDto and back. Toward the entity it also brings the
 * people collection in line with the DTO's list.
 */
public class PostgreSQLCompanyDtoMapper<DTO extends PostgreSQLCompanyDto,ENTITY extends PostgreSQLCompany> extends BaseIDDtoMapper<DTO,ENTITY>  {
	
	public PostgreSQLCompanyDtoMapper() {
	}
	
	public PostgreSQLCompany createEntity() {
		return new PostgreSQLCompany();
	}
	
	public PostgreSQLCompanyDto createDto() {
		return new PostgreSQLCompanyDto();
	}
	
	@Override
	public void mapToDTO(PostgreSQLCompanyDto dto, PostgreSQLCompany in, MappingContext context) {
			
		if (context==null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
	
		dto.setCname(toDto_cname(in, context));
		dto.setSubTitle(toDto_subTitle(in, context));
	}
	
	@Override
	public void mapToEntity(PostgreSQLCompanyDto dto, PostgreSQLCompany in, MappingContext context) {
		if (context==null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// register this mapping for avoiding duplicate mappings in recursive scenarios
		context.register(createEntityHash(dto), in);
		// The entity must be registered before the people are mapped. Each person's company
		// reference is looked up by this DTO's hash and then resolves to this entity, not a new
		// one.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
				
		super.mapToEntity(dto, in, context);
		
		in.setCname(toEntity_cname(dto, in, context));
		in.setSubTitle(toEntity_subTitle(dto, in, context));
		// This is called only for its effect on the entity's people collection; its return value
		// is always null.
		toEntity_people(dto, in, context);
	}
	
	protected String toDto_cname(PostgreSQLCompany in, MappingContext context){
		
		String cname = in.getCname();
		
		return cname;
	}
	
	protected String toEntity_cname(PostgreSQLCompanyDto in, PostgreSQLCompany parentEntity, MappingContext context){
		
		String cname = in.getCname();
		
		return cname;
	}
	
	protected String toDto_subTitle(PostgreSQLCompany in, MappingContext context){
		
		String subTitle = in.getSubTitle();
		
		return subTitle;
	}
	
	protected String toEntity_subTitle(PostgreSQLCompanyDto in, PostgreSQLCompany parentEntity, MappingContext context){
		
		String subTitle = in.getSubTitle();
		
		return subTitle;
	}
	
	protected List<PostgreSQLPersonDto> toDto_people(PostgreSQLCompany in, MappingContext context){
		
		return null;
	}
	
	protected List<PostgreSQLPerson> toEntity_people(PostgreSQLCompanyDto in, PostgreSQLCompany parentEntity, MappingContext context) {
		
		// The mapper is fixed to PostgreSQLPersonDto and PostgreSQLPerson rather than chosen by
		// each element's runtime class.
		IMapper<PostgreSQLPersonDto, PostgreSQLPerson> mapper = getToEntityMapper(PostgreSQLPersonDto.class, PostgreSQLPerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// we need the childs as entity:
		// regarding the to many relation:
		// 1) remove all relations from the parentEntity which are not referenced in the in dto list anymore
		// 2) add all relations which are in the in dto list but not in the parentEntity
		// the following lambda expressions implements the proposed cares.
		IEntityMappingList<PostgreSQLPersonDto> childsList = (IEntityMappingList<PostgreSQLPersonDto>) in.internalGetPeople();
		// The cast requires internalGetPeople to return an IEntityMappingList. A null list leaves
		// the entity's people unchanged.
		if(childsList != null){
			childsList.mapToEntity(mapper,
					// lambda for adding the entity to the parent
					person -> parentEntity.addToPeople(person),
			
					// lambda for removing the entity from parent
					person -> parentEntity.internalRemoveFromPeople(person));
		}
	
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// The key is built from a class and the object's id. Using the DTO class keeps DTO entries
		// apart from entity entries in the same context.
		return HashUtil.createObjectWithIdHash(PostgreSQLCompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(PostgreSQLCompany.class, in);
	}
	
}
