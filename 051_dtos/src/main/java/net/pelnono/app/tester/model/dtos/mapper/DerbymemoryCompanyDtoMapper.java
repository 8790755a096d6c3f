/*
 * Maps company data between the entity and its DTO both ways, registering each mapped object in a
 * shared MappingContext under a hash key. Each direction requires a context, registers the target
 * first, runs the base mapper, then copies cname and subTitle through per-field hooks. Mapping to
 * the entity also pushes the DTO's people list into the company through the person mapper.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.DerbymemoryCompanyDto;
import net.pelnono.app.tester.model.dtos.DerbymemoryPersonDto;
import net.pelnono.app.tester.model.entities.DerbymemoryCompany;
import net.pelnono.app.tester.model.entities.DerbymemoryPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DerbymemoryCompanyDtoMapper<DTO extends DerbymemoryCompanyDto, ENTITY extends DerbymemoryCompany>
		extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public DerbymemoryCompany createEntity() {
		return new DerbymemoryCompany();
	}

	@Override
	public DerbymemoryCompanyDto createDto() {
		return new DerbymemoryCompanyDto();
	}

	@Override
	public void mapToDTO(DerbymemoryCompanyDto dto, DerbymemoryCompany in, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The DTO is registered before its fields are copied, so a later lookup in this context by
		// the same hash, such as the person mapper's toDto_company, returns this instance.
		context.register(createDtoHash(in), dto);

		super.mapToDTO(dto, in, context);
		dto.setCname(toDto_cname(in, context));
		dto.setSubTitle(toDto_subTitle(in, context));
	}

	@Override
	public void mapToEntity(DerbymemoryCompanyDto dto, DerbymemoryCompany in, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// This is the key the person mapper's toEntity_company checks before loading or creating a
		// company, so people mapped in this context are tied to this instance.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, in, context);
		in.setCname(toEntity_cname(dto, in, context));
		in.setSubTitle(toEntity_subTitle(dto, in, context));
		// Runs after the company's own fields are set; its effect comes only from the entity's add
		// and remove calls, and the return value is ignored.
		toEntity_people(dto, in, context);
	}

	protected String toDto_cname(DerbymemoryCompany in, MappingContext context) {
		return in.getCname();
	}

	protected String toEntity_cname(DerbymemoryCompanyDto in, DerbymemoryCompany parentEntity,
			MappingContext context) {
		return in.getCname();
	}

	protected String toDto_subTitle(DerbymemoryCompany in, MappingContext context) {
		return in.getSubTitle();
	}

	protected String toEntity_subTitle(DerbymemoryCompanyDto in, DerbymemoryCompany parentEntity,
			MappingContext context) {
		return in.getSubTitle();
	}

	protected List<DerbymemoryPersonDto> toDto_people(DerbymemoryCompany in, MappingContext context) {
		return null;
	}

	protected List<DerbymemoryPerson> toEntity_people(DerbymemoryCompanyDto in, DerbymemoryCompany parentEntity,
			MappingContext context) {

		IMapper<DerbymemoryPersonDto, DerbymemoryPerson> mapper = getToEntityMapper(DerbymemoryPersonDto.class,
				DerbymemoryPerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The list must be an IEntityMappingList, or this cast throws ClassCastException; a null
		// list leaves the entity's people unchanged.
		IEntityMappingList<DerbymemoryPersonDto> childsList = (IEntityMappingList<DerbymemoryPersonDto>) in
				.internalGetPeople();

		if (childsList != null) {
			// Children are attached with addToPeople and detached with internalRemoveFromPeople on
			// this company.
			childsList.mapToEntity(mapper, (child) -> parentEntity.addToPeople(child),
					(child) -> parentEntity.internalRemoveFromPeople(child));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Uses the DTO class, while createEntityHash uses the entity class, so the two keys are
		// made from different types.
		return HashUtil.createObjectWithIdHash(DerbymemoryCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DerbymemoryCompany.class, in);
	}
}
