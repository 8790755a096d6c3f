/*
 * Maps CustomersMandatoryGroup between entity and DTO through a MappingContext. Apart from the
 * base fields, only the conditional flag goes toward the DTO. Toward the entity, the flag is
 * copied, and the customer and sgroup references are resolved when the DTO reports them as
 * resolved. Each reference is looked up first among entities already registered in the context,
 * then through the context's entity manager by id, and only then built anew by the referenced
 * type's mapper. Entities are registered before their fields are mapped, so repeated or cyclic
 * references end on one instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomersMandatoryGroupDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto, ENTITY extends net.pelnono.app.pos.common.entities.CustomersMandatoryGroup>
		extends net.pelnono.app.pos.common.dtos.mapper.BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public net.pelnono.app.pos.common.entities.CustomersMandatoryGroup createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomersMandatoryGroup();
	}

	@Override
	public net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto();
	}

	/**
	 * A null context throws IllegalArgumentException. Only conditional is copied beyond what the
	 * base mapper maps; the references are not put on the DTO.
	 */
	@Override
	public void mapToDTO(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto dto, net.pelnono.app.pos.common.entities.CustomersMandatoryGroup entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// map super's features
		super.mapToDTO(dto, entity, context);
		dto.setConditional(toDto_conditional(entity, context));

	}

	@Override
	public void mapToEntity(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto dto, net.pelnono.app.pos.common.entities.CustomersMandatoryGroup entity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registering under createEntityHash(dto) before the references are mapped lets a nested
		// mapping that refers back to this group reuse this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// map super's features
		super.mapToEntity(dto, entity, context);
		// Unresolved references are left untouched on the entity rather than set to null; only a
		// resolved reference, including a resolved null, is written.
		if(dto.is$$customerResolved()){
	 		entity.setCustomer(toEntity_customer(dto, entity, context));
		}
		if(dto.is$$sgroupResolved()){
	 		entity.setSgroup(toEntity_sgroup(dto, entity, context));
		}

		// Unlike the two references, conditional is written on every call.
		entity.setConditional(toEntity_conditional(dto, entity, context));

	}

	// methods for mapping one to one relations
	protected net.pelnono.app.pos.common.entities.Mcustomer toEntity_customer(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto in, net.pelnono.app.pos.common.entities.CustomersMandatoryGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(in.getCustomer() != null){
			// The mapper is chosen by the nested DTO's runtime class; if none is found,
			// IllegalStateException aborts the mapping.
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
			entity = (net.pelnono.app.pos.common.entities.Mcustomer)context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Mcustomer.class, in.getCustomer().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}
			// A new Mcustomer is created only when neither the context nor the entity manager has
			// one with this id, and it is filled by the customer mapper with the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCustomer(), entity, context);

			return entity;
		}
		return null;
	}
	/**
	 * Resolves sgroup to a MandatorySupplementGroup in the same order as toEntity_customer:
	 * registered instance, then entity manager by id, then a new entity from its mapper.
	 */
	protected net.pelnono.app.pos.common.entities.MandatorySupplementGroup toEntity_sgroup(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto in, net.pelnono.app.pos.common.entities.CustomersMandatoryGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		if(in.getSgroup() != null){
			org.eclipse.osbp.dsl.dto.lib.IMapper<net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto, net.pelnono.app.pos.common.entities.MandatorySupplementGroup> mapper = getToEntityMapper(in.getSgroup().getClass(), net.pelnono.app.pos.common.entities.MandatorySupplementGroup.class);
			if(mapper == null){ 
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.MandatorySupplementGroup entity = null;
				
			// try first to find an existing registered entity not to overwrite existing object graphs
			entity = (net.pelnono.app.pos.common.entities.MandatorySupplementGroup)context.get(mapper.createEntityHash(in.getSgroup()));
			if(entity != null) {
				return entity;
			}
			// An entity found through the entity manager is registered here so the next lookup
			// with the same key stops at context.get.
			entity = (net.pelnono.app.pos.common.entities.MandatorySupplementGroup)context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.MandatorySupplementGroup.class, in.getSgroup().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSgroup()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSgroup(), entity, context);

			return entity;
		}
		return null;
	}
	// methods for mapping direct features
	protected boolean toDto_conditional(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup in, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getConditional();
	}

	protected boolean toEntity_conditional(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto in, net.pelnono.app.pos.common.entities.CustomersMandatoryGroup parentEntity, org.eclipse.osbp.dsl.dto.lib.MappingContext context) {
		return in.getConditional();
	}

	@Override
	public String createDtoHash(Object in) {
		// The hash methods give the keys under which this mapper registers its DTOs and entities
		// in the context.
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.class, in);
	}

}
