/*
 * Maps between SqlserverCompany entities and SqlserverCompanyDto in both directions and needs a
 * non-null MappingContext. Towards the dto, only cname and subTitle are copied after the
 * superclass step. Towards the entity, the people collection is also mapped, by giving the dto's
 * mapping list a SqlserverPerson mapper and callbacks that change the parent entity.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.SqlserverCompanyDto;
import net.pelnono.app.tester.model.dtos.SqlserverPersonDto;
import net.pelnono.app.tester.model.entities.SqlserverCompany;
import net.pelnono.app.tester.model.entities.SqlserverPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class SqlserverCompanyDtoMapper<DTO extends SqlserverCompanyDto, ENTITY extends SqlserverCompany>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public SqlserverCompany createEntity() {
		return new SqlserverCompany();
	}

	@Override
	public SqlserverCompanyDto createDto() {
		return new SqlserverCompanyDto();
	}

	@Override
	public void mapToDTO(SqlserverCompanyDto dto, SqlserverCompany in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);

		dto.setCname(toDto_cname(in, context));
		dto.setSubTitle(toDto_subTitle(in, context));
	}

	@Override
	public void mapToEntity(SqlserverCompanyDto dto, SqlserverCompany in, MappingContext context) {
		// context extern registrieren
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The key comes from the dto through createEntityHash, matching how person mappers key a
		// company dto when they resolve it.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, in, context);

		in.setCname(toEntity_cname(dto, in, context));
		in.setSubTitle(toEntity_subTitle(dto, in, context));
		// The return value is not assigned; people reach the entity only through the add and
		// remove callbacks inside toEntity_people.
		toEntity_people(dto, in, context);
	}

	protected String toDto_cname(SqlserverCompany in, MappingContext context) {
		String cname = in.getCname();
		return cname;
	}

	protected String toEntity_cname(SqlserverCompanyDto in, SqlserverCompany parentEntity, MappingContext context) {
		String cname = in.getCname();
		return cname;
	}

	protected String toDto_subTitle(SqlserverCompany in, MappingContext context) {
		String subTitle = in.getSubTitle();
		return subTitle;
	}

	protected String toEntity_subTitle(SqlserverCompanyDto in, SqlserverCompany parentEntity, MappingContext context) {
		String subTitle = in.getSubTitle();
		return subTitle;
	}

	protected List<SqlserverPersonDto> toDto_people(SqlserverCompany in, MappingContext context) {
		List<SqlserverPersonDto> people = null;
		// in case of entity mapping no childs are mapped into the dto
		return people;
	}

	@SuppressWarnings("unchecked")
	protected List<SqlserverPerson> toEntity_people(SqlserverCompanyDto in, SqlserverCompany parentEntity,
			MappingContext context) {
		List<SqlserverPerson> result = null;
		// spawn the child mapping
		IMapper<SqlserverPersonDto, SqlserverPerson> mapper = getToEntityMapper(SqlserverPersonDto.class,
				SqlserverPerson.class);
		// The mapper lookup and this check happen before the list is inspected, so a missing
		// person mapper fails even when the dto has no people.
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// map onto the children
		IEntityMappingList<SqlserverPersonDto> childsList = (IEntityMappingList<SqlserverPersonDto>)in.internalGetPeople();
		// A null list leaves the entity's people as they are. Otherwise the list drives the
		// mapping, adding or removing each child on parentEntity after casting it to
		// SqlserverPerson.
		if(childsList != null) {
		childsList.mapToEntity(mapper,
				x -> parentEntity.addToPeople((SqlserverPerson) x),
				x-> parentEntity.internalRemoveFromPeople((SqlserverPerson) x));
		}
		return result;
	}

	/**
	 * The fixed class given to HashUtil ties the key to the dto type, whichever object is passed.
	 */
	@Override
	public String createDtoHash(Object o) {
		return HashUtil.createObjectWithIdHash(SqlserverCompanyDto.class, o);
	}

	@Override
	public String createEntityHash(Object o) {
		return HashUtil.createObjectWithIdHash(SqlserverCompany.class, o);
	}
}
