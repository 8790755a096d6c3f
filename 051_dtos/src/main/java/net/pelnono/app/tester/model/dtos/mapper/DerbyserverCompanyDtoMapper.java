/*
 * Copies a company between its entity and DTO forms. mapToDTO fills the dto's cname and subTitle
 * from the entity. mapToEntity copies those two fields back and then merges the DTO's people into
 * the entity through the person mapper. Both directions reject a null context and register the
 * target object under a hash before the base mapper and the field copies run.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.List;

import net.pelnono.app.tester.model.dtos.DerbyserverCompanyDto;
import net.pelnono.app.tester.model.dtos.DerbyserverPersonDto;
import net.pelnono.app.tester.model.entities.DerbyserverCompany;
import net.pelnono.app.tester.model.entities.DerbyserverPerson;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DerbyserverCompanyDtoMapper<DTO extends DerbyserverCompanyDto, ENTITY extends DerbyserverCompany> extends BaseIDDtoMapper<DTO, ENTITY> {

	@Override
	public DerbyserverCompany createEntity() {
		return new DerbyserverCompany();
	}

	@Override
	public DerbyserverCompanyDto createDto() {
		return new DerbyserverCompanyDto();
	}

	@Override
	public void mapToDTO(DerbyserverCompanyDto dto, DerbyserverCompany entity, MappingContext context) {
		
		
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
	public void mapToEntity(DerbyserverCompanyDto dto, DerbyserverCompany entity, MappingContext context) {
		
		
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

	protected String toDto_cname(DerbyserverCompany in, MappingContext context) {

		return in.getCname();
	}

	protected String toEntity_cname(DerbyserverCompanyDto in, DerbyserverCompany parentEntity, MappingContext context) {

		return in.getCname();
	}

	protected String toDto_subTitle(DerbyserverCompany in, MappingContext context) {

		return in.getSubTitle();
	}

	protected String toEntity_subTitle(DerbyserverCompanyDto in, DerbyserverCompany parentEntity, MappingContext context) {

		return in.getSubTitle();
	}

	protected List<DerbyserverPersonDto> toDto_people(DerbyserverCompany in, MappingContext context) {

		return null;

	}

	protected List<DerbyserverPerson> toEntity_people(DerbyserverCompanyDto in, DerbyserverCompany parentEntity, MappingContext context) {

		IMapper<DerbyserverPersonDto, DerbyserverPerson> mapper = getToEntityMapper(DerbyserverPersonDto.class, DerbyserverPerson.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The cast assumes the DTO's internal people list is an IEntityMappingList. When that list
		// is null, the entity's people are left untouched.
		IEntityMappingList<DerbyserverPersonDto> childsList = (IEntityMappingList<DerbyserverPersonDto>) in.internalGetPeople();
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
		return HashUtil.createObjectWithIdHash(DerbyserverCompanyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DerbyserverCompany.class, in);
	}


}
