/*
 * Maps CustomersExclusiveGroup between entity and DTO through a MappingContext. Toward the DTO,
 * the base fields plus num, validFrom and validTo are copied. Toward the entity, the same values
 * are copied, and the customer and egroup references are also turned into entities when the DTO
 * marks them as resolved. Each reference is resolved in a fixed order: first an instance already
 * registered in the context, then one the context finds through the entity manager by the DTO's
 * id, and only then a new entity filled by the referenced type's own mapper.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto;
import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomersExclusiveGroupDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto, ENTITY extends net.pelnono.app.pos.common.entities.CustomersExclusiveGroup>
		extends net.pelnono.app.pos.common.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public net.pelnono.app.pos.common.entities.CustomersExclusiveGroup createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomersExclusiveGroup();
	}

	@Override
	public net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto();
	}

	/**
	 * Only direct values are carried toward the DTO; the customer and egroup references are not
	 * set on it here.
	 */
	@Override
	public void mapToDTO(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto dto, net.pelnono.app.pos.common.entities.CustomersExclusiveGroup entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// map super's features
		super.mapToDTO(dto, entity, context);
		dto.setNum(toDto_num(entity, context));
		dto.setValidFrom(toDto_validFrom(entity, context));
		dto.setValidTo(toDto_validTo(entity, context));

	}

	@Override
	public void mapToEntity(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto dto, net.pelnono.app.pos.common.entities.CustomersExclusiveGroup entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before its references are resolved, so a reference chain that
		// leads back to this group finds this instance in the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map super's features
		super.mapToEntity(dto, entity, context);
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setValidFrom(toEntity_validFrom(dto, entity, context));
		entity.setValidTo(toEntity_validTo(dto, entity, context));
		// When the DTO does not report customer as resolved, setCustomer is not called at all, so
		// the entity keeps whatever customer it already held instead of being cleared.
		if(dto.is$$customerResolved()){
	 		entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		// Same rule for egroup: it is skipped entirely unless the DTO reports it resolved.
		if(dto.is$$egroupResolved()){
	 		entity.setEgroup(toEntity_egroup(dto, entity, context));
		}

	}

	// methods for mapping one to one relations
	protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto in, net.pelnono.app.pos.common.entities.CustomersExclusiveGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(in.getCustomer() != null){
			// The mapper is looked up from the nested DTO's runtime class and the Mcustomer entity
			// class; if none is found, the whole mapping stops with IllegalStateException.
			org.eclipse.osbp.dsl.dto.lib.IMapper<net.pelnono.app.pos.common.dtos.McustomerDto, net.pelnono.app.pos.common.entities.Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), net.pelnono.app.pos.common.entities.Mcustomer.class);
			if(mapper == null){ 
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Mcustomer entity = null;
				
			// try first to find an existing registered entity not to overwrite existing object graphs
			entity = (net.pelnono.app.pos.common.entities.Mcustomer)context.get(mapper.createEntityHash(in.getCustomer()));
			if(entity != null) {
				return entity;
			}
			// The customer was not yet in the context, so the context is asked for a persisted
			// Mcustomer with the DTO's id. A hit is registered under the same key, so later
			// references in this mapping take the cheaper context.get path.
			entity = (net.pelnono.app.pos.common.entities.Mcustomer)context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCustomer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}
			// Neither lookup found one, so a fresh entity is filled from the nested DTO. Mappers
			// like those in this document register the entity themselves at the start of
			// mapToEntity, so it is not registered again here.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);

			return entity;
		}
		return null;
	}
	/**
	 * Resolves egroup to an ExclusiveProductGroup using the same context, entity manager, then new
	 * entity order as toEntity_customer.
	 */
	protected net.pelnono.app.pos.common.entities.ExclusiveProductGroup toEntity_egroup(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto in, net.pelnono.app.pos.common.entities.CustomersExclusiveGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(in.getEgroup() != null){
			org.eclipse.osbp.dsl.dto.lib.IMapper<net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto, net.pelnono.app.pos.common.entities.ExclusiveProductGroup> mapper = getToEntityMapper(in.getEgroup().getClass(), net.pelnono.app.pos.common.entities.ExclusiveProductGroup.class);
			if(mapper == null){ 
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.ExclusiveProductGroup entity = null;
				
			// try first to find an existing registered entity not to overwrite existing object graphs
			entity = (net.pelnono.app.pos.common.entities.ExclusiveProductGroup)context.get(mapper.createEntityHash(in.getEgroup()));
			if(entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.ExclusiveProductGroup)context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.ExclusiveProductGroup.class, in.getEgroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getEgroup()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getEgroup(), entity, context);

			return entity;
		}
		return null;
	}

	protected String toDto_num(CustomersExclusiveGroup in, MappingContext context) {
		return in.getNum();
	}

	protected String toEntity_num(CustomersExclusiveGroupDto in, CustomersExclusiveGroup parentEntity, MappingContext context) {
		return in.getNum();
	}

	/**
	 * The validity dates are handed over as they are; nothing here checks that validFrom comes
	 * before validTo.
	 */
	protected java.util.Date toDto_validFrom(CustomersExclusiveGroup in, MappingContext context) {
		return in.getValidFrom();
	}

	protected java.util.Date toEntity_validFrom(CustomersExclusiveGroupDto in, CustomersExclusiveGroup parentEntity, MappingContext context) {
		return in.getValidFrom();
	}

	protected java.util.Date toDto_validTo(CustomersExclusiveGroup in, MappingContext context) {
		return in.getValidTo();
	}

	protected java.util.Date toEntity_validTo(CustomersExclusiveGroupDto in, CustomersExclusiveGroup parentEntity, MappingContext context) {
		return in.getValidTo();
	}

	@Override
	public String createDtoHash(Object in) {
		// Keys built here and in createEntityHash must match the ones the relation helpers of
		// other mappers compute, or a registered group would not be found again in a shared
		// context.
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.class, in);
	}

}
