/*
 * Copies a company's data between the entity and its DTO in both directions, sharing a
 * MappingContext in which mapped objects are registered under hash keys. Both map methods require
 * a context, register the target first, let the base mapper run, then copy cname and subTitle
 * through one protected hook per field. Mapping to the entity also pushes the DTO's people into
 * the company through the person mapper.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.DerbylocalfileCompanyDto;
import net.pelnono.app.tester.model.dtos.DerbylocalfilePersonDto;
import net.pelnono.app.tester.model.entities.DerbylocalfileCompany;
import net.pelnono.app.tester.model.entities.DerbylocalfilePerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DerbylocalfileCompanyDtoMapper<DTO extends DerbylocalfileCompanyDto, ENTITY extends DerbylocalfileCompany>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public DerbylocalfileCompany createEntity() {
		return new DerbylocalfileCompany();
	}

	@Override
	public DerbylocalfileCompanyDto createDto() {
		return new DerbylocalfileCompanyDto();
	}

	@Override
	public void mapToDTO(DerbylocalfileCompanyDto dto, DerbylocalfileCompany in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before its fields are filled, so a lookup made later in the same
		// context by this hash, as the person mapper's toDto_company makes, reuses this instance.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setCname(toDto_cname(in, context));
		dto.setSubTitle(toDto_subTitle(in, context));
	}

	@Override
	public void mapToEntity(DerbylocalfileCompanyDto dto, DerbylocalfileCompany in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This is the key the person mapper's toEntity_company checks first, so people mapped in
		// the same context get this company instance back instead of a new or loaded one.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setCname(toEntity_cname(dto, in, context));
		in.setSubTitle(toEntity_subTitle(dto, in, context));
		// People are mapped last, once the company's own fields are set; the work is done through
		// the entity's add and remove calls, and the return value is dropped.
		toEntity_people(dto, in, context);
	}

	protected String toDto_cname(DerbylocalfileCompany in, MappingContext context) {
		return in.getCname();
	}

	protected String toEntity_cname(DerbylocalfileCompanyDto in, DerbylocalfileCompany parentEntity,
			MappingContext context) {
		return in.getCname();
	}

	protected String toDto_subTitle(DerbylocalfileCompany in, MappingContext context) {
		return in.getSubTitle();
	}

	protected String toEntity_subTitle(DerbylocalfileCompanyDto in, DerbylocalfileCompany parentEntity,
			MappingContext context) {
		return in.getSubTitle();
	}

	protected List<DerbylocalfilePersonDto> toDto_people(DerbylocalfileCompany in, MappingContext context) {
		return null;
	}

	protected List<DerbylocalfilePerson> toEntity_people(DerbylocalfileCompanyDto in,
			DerbylocalfileCompany parentEntity, MappingContext context) {

		IMapper<DerbylocalfilePersonDto, DerbylocalfilePerson> mapper = getToEntityMapper(DerbylocalfilePersonDto.class,
				DerbylocalfilePerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The people list must be an IEntityMappingList or this cast throws ClassCastException;
		// when it is null the entity's people are left untouched.
		IEntityMappingList<DerbylocalfilePersonDto> childsList = (IEntityMappingList<DerbylocalfilePersonDto>) in
				.internalGetPeople();

		if (childsList != null) {
			childsList.mapToEntity(mapper, (child) -> parentEntity.addToPeople(child),
					(child) -> parentEntity.internalRemoveFromPeople(child));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Built from the DTO class, whereas createEntityHash uses the entity class, so the two
		// kinds of key come from different types.
		return HashUtil.createObjectWithIdHash(DerbylocalfileCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DerbylocalfileCompany.class, in);
	}
}
