/*
 * Copies a company between its entity and DTO forms. mapToDTO fills the dto's cname and subTitle
 * from the entity. mapToEntity copies those two fields back and then merges the DTO's people into
 * the entity through the person mapper. Both directions reject a null context and register the
 * target object under a hash before the base mapper and the field copies run.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.H2localfileCompanyDto;
import net.pelnono.app.tester.model.dtos.H2localfilePersonDto;
import net.pelnono.app.tester.model.entities.H2localfileCompany;
import net.pelnono.app.tester.model.entities.H2localfilePerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class H2localfileCompanyDtoMapper<DTO extends H2localfileCompanyDto, ENTITY extends H2localfileCompany> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public H2localfileCompany createEntity() {
		return new H2localfileCompany();
	}

	@Override
	public H2localfileCompanyDto createDto() {
		return new H2localfileCompanyDto();
	}

	@Override
	public void mapToDTO(H2localfileCompanyDto dto, H2localfileCompany entity, MappingContext context) {
		
		
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The dto is registered before super and the field copies run, so a nested mapping that
		// asks the context for this entity's DTO hash gets this dto instead of a new one.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setCname(toDto_cname(entity, context));
		dto.setSubTitle(toDto_subTitle(entity, context));

	}

	@Override
	public void mapToEntity(H2localfileCompanyDto dto, H2localfileCompany entity, MappingContext context) {
		
		
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// The entity is registered under the key computed from the dto before the people are
		// mapped. A person mapper that looks up this company by the same hash, as toEntity_company
		// does, then reuses this entity instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);
		entity.setCname(toEntity_cname(dto, entity, context));
		entity.setSubTitle(toEntity_subTitle(dto, entity, context));
		toEntity_people(dto, entity, context);

	}

	protected String toDto_cname(H2localfileCompany in, MappingContext context) {

		return in.getCname();
	}

	protected String toEntity_cname(H2localfileCompanyDto in, H2localfileCompany parentEntity, MappingContext context) {

		return in.getCname();
	}

	protected String toDto_subTitle(H2localfileCompany in, MappingContext context) {

		return in.getSubTitle();
	}

	protected String toEntity_subTitle(H2localfileCompanyDto in, H2localfileCompany parentEntity, MappingContext context) {

		return in.getSubTitle();
	}

	protected List<H2localfilePersonDto> toDto_people(H2localfileCompany in, MappingContext context) {

		return null;

	}

	protected List<H2localfilePerson> toEntity_people(H2localfileCompanyDto in, H2localfileCompany parentEntity, MappingContext context) {

		IMapper<H2localfilePersonDto, H2localfilePerson> mapper = getToEntityMapper(H2localfilePersonDto.class, H2localfilePerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The cast assumes the DTO's internal people list is an IEntityMappingList. When that list
		// is null, the entity's people are left untouched.
		IEntityMappingList<H2localfilePersonDto> childsList = (IEntityMappingList<H2localfilePersonDto>) in.internalGetPeople();
		if (childsList != null) {
			// The list runs the mapping with the person mapper and hands each child to addToPeople
			// or internalRemoveFromPeople on parentEntity. The method's null return value is
			// ignored by mapToEntity.
			childsList.mapToEntity(mapper, child -> parentEntity.addToPeople(child), child -> parentEntity.internalRemoveFromPeople(child));
		}
		return null;

	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(H2localfileCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(H2localfileCompany.class, in);
	}


}
