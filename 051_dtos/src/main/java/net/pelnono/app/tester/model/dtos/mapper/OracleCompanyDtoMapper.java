package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.OracleCompanyDto;
import net.pelnono.app.tester.model.dtos.OraclePersonDto;
import net.pelnono.app.tester.model.entities.OracleCompany;
import net.pelnono.app.tester.model.entities.OraclePerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps OracleCompany to OracleCompanyDto and back. Toward the entity it also brings the people
 * collection in line with the DTO's list.
 */
public class OracleCompanyDtoMapper<DTO extends OracleCompanyDto,ENTITY extends OracleCompany> extends BaseIDDtoMapper<DTO,ENTITY>  {
	
	public OracleCompanyDtoMapper() {
	}
	
	public OracleCompany createEntity() {
		return new OracleCompany();
	}
	
	public OracleCompanyDto createDto() {
		return new OracleCompanyDto();
	}
	
	@Override
	public void mapToDTO(OracleCompanyDto dto, OracleCompany in, MappingContext context) {
			
		if (context==null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
	
		dto.setCname(toDto_cname(in, context));
		dto.setSubTitle(toDto_subTitle(in, context));
	}
	
	@Override
	public void mapToEntity(OracleCompanyDto dto, OracleCompany in, MappingContext context) {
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
	
	protected String toDto_cname(OracleCompany in, MappingContext context){
		
		String cname = in.getCname();
		
		return cname;
	}
	
	protected String toEntity_cname(OracleCompanyDto in, OracleCompany parentEntity, MappingContext context){
		
		String cname = in.getCname();
		
		return cname;
	}
	
	protected String toDto_subTitle(OracleCompany in, MappingContext context){
		
		String subTitle = in.getSubTitle();
		
		return subTitle;
	}
	
	protected String toEntity_subTitle(OracleCompanyDto in, OracleCompany parentEntity, MappingContext context){
		
		String subTitle = in.getSubTitle();
		
		return subTitle;
	}
	
	protected List<OraclePersonDto> toDto_people(OracleCompany in, MappingContext context){
		
		return null;
	}
	
	protected List<OraclePerson> toEntity_people(OracleCompanyDto in, OracleCompany parentEntity, MappingContext context) {
		
		// The mapper is fixed to OraclePersonDto and OraclePerson rather than chosen by each
		// element's runtime class.
		IMapper<OraclePersonDto, OraclePerson> mapper = getToEntityMapper(OraclePersonDto.class, OraclePerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		// we need the childs as entity:
		// regarding the to many relation:
		// 1) remove all relations from the parentEntity which are not referenced in the in dto list anymore
		// 2) add all relations which are in the in dto list but not in the parentEntity
		// the following lambda expressions implements the proposed cares.
		IEntityMappingList<OraclePersonDto> childsList = (IEntityMappingList<OraclePersonDto>) in.internalGetPeople();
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
		return HashUtil.createObjectWithIdHash(OracleCompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(OracleCompany.class, in);
	}
	
}
