/*
 * Maps a customer group head between DTO and entity through a shared MappingContext. mapToDTO
 * copies only the useFirst flag beyond what the base mapper handles. mapToEntity also resolves
 * three references: type, customer and multi group, each written only when the DTO marks it as
 * resolved. Every reference is resolved in the same order: first a context lookup by key, then an
 * entity-manager lookup by id, then a new entity filled by the matching mapper. The head is
 * registered before any reference is mapped, so a nested lookup with the same key finds it.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomerGroupHeadDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupTypeDto;
import net.pelnono.app.pos.common.dtos.CustomerMultiGroupDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerGroupType;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CustomerGroupHeadDtoMapper<DTO extends CustomerGroupHeadDto, ENTITY extends CustomerGroupHead> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CustomerGroupHead createEntity() {
		return new net.pelnono.app.pos.common.entities.CustomerGroupHead();
	}
	
	public CustomerGroupHeadDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CustomerGroupHeadDto();
	}
	
	@Override
	public void mapToDTO(CustomerGroupHeadDto dto, net.pelnono.app.pos.common.entities.CustomerGroupHead entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is stored under a key built from the entity before the base class or useFirst
		// runs.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);

		
		dto.setUseFirst(toDto_useFirst(entity, context));
	}
	
	@Override
	public void mapToEntity(CustomerGroupHeadDto dto, net.pelnono.app.pos.common.entities.CustomerGroupHead entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity and the DTO are both registered under the key built from the DTO, which is
		// the kind of key the reference resolvers below look up.
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		super.mapToEntity(dto, entity, context);

		
		// Each reference has its own resolved flag. An unresolved one leaves the entity's current
		// value in place; a resolved one is overwritten, with null when the DTO holds none.
		if (dto.is$$typeResolved()) {
			entity.setType(toEntity_type(dto, entity, context));
		}

		

		if (dto.is$$customerResolved()) {
			entity.setCustomer(toEntity_customer(dto, entity, context));
		}

		if (dto.is$$multiGroupResolved()) {
			entity.setMultiGroup(toEntity_multiGroup(dto, entity, context));
		}

		// useFirst is copied on every call, after the references, since no flag guards it.
		entity.setUseFirst(toEntity_useFirst(dto, entity, context));
	}
	
	/**
	 * The mapper is picked by the type DTO's runtime class, and a missing one throws
	 * IllegalStateException rather than letting the reference be dropped.
	 */
	protected net.pelnono.app.pos.common.entities.CustomerGroupType toEntity_type(CustomerGroupHeadDto in, net.pelnono.app.pos.common.entities.CustomerGroupHead parentEntity, final MappingContext context) {
		if(in.getType() != null) {
		@SuppressWarnings("unchecked")
		final IMapper<CustomerGroupTypeDto, net.pelnono.app.pos.common.entities.CustomerGroupType> mapper = getToEntityMapper(in.getType().getClass(), net.pelnono.app.pos.common.entities.CustomerGroupType.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		net.pelnono.app.pos.common.entities.CustomerGroupType entity = null;

		// reuse an entity already mapped in this context or persisted before creating a new one
		entity = context.get(mapper.createEntityHash(in.getType()));
		if (entity != null) {
			return entity;
		}
		entity = (net.pelnono.app.pos.common.entities.CustomerGroupType) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.CustomerGroupType.class, in.getType().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getType()), entity);
			return entity;
		}
		
		entity = mapper.createEntity();
		
		mapper.mapToEntity(in.getType(), entity, context);
		return entity;

		}

		return null;
	}

	protected Mcustomer toEntity_customer(CustomerGroupHeadDto in, net.pelnono.app.pos.common.entities.CustomerGroupHead parentEntity, final MappingContext context) {
		if(in.getCustomer() != null) {
		@SuppressWarnings("unchecked")
		final IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		Mcustomer entity = null;

		// A customer already mapped or loaded in this context is returned as is, so every head in
		// one run that points at the same customer shares one instance.
		entity = context.get(mapper.createEntityHash(in.getCustomer()));
		if (entity != null) {
			return entity;
		}
		// An entity found by id is registered under the mapper's key before it is returned, so the
		// next reference to it is answered from the context.
		entity = (Mcustomer) context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getCustomer()), entity);
			return entity;
		}
		
		// Mapping a new customer recursively can register and resolve further objects in the same
		// context.
		entity = mapper.createEntity();
		
		mapper.mapToEntity(in.getCustomer(), entity, context);
		return entity;

		}

		return null;
	}

	/**
	 * Resolved the same way as type and customer. A null multi group yields null, which
	 * mapToEntity then sets, clearing the link.
	 */
	protected net.pelnono.app.pos.common.entities.CustomerMultiGroup toEntity_multiGroup(CustomerGroupHeadDto in, net.pelnono.app.pos.common.entities.CustomerGroupHead parentEntity, final MappingContext context) {
		if(in.getMultiGroup() != null) {
		@SuppressWarnings("unchecked")
		final IMapper<CustomerMultiGroupDto, net.pelnono.app.pos.common.entities.CustomerMultiGroup> mapper = getToEntityMapper(in.getMultiGroup().getClass(), net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		net.pelnono.app.pos.common.entities.CustomerMultiGroup entity = null;

		entity = context.get(mapper.createEntityHash(in.getMultiGroup()));
		if (entity != null) {
			return entity;
		}
		entity = (net.pelnono.app.pos.common.entities.CustomerMultiGroup) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.CustomerMultiGroup.class, in.getMultiGroup().getId());
		if (entity != null) {
			context.register(mapper.createEntityHash(in.getMultiGroup()), entity);
			return entity;
		}
		
		entity = mapper.createEntity();
		
		mapper.mapToEntity(in.getMultiGroup(), entity, context);
		return entity;

		}

		return null;
	}

	

	/**
	 * Plain pass-through; as a protected method, it is the hook a subclass overrides to change the
	 * value in this direction.
	 */
	protected boolean toDto_useFirst(net.pelnono.app.pos.common.entities.CustomerGroupHead in, MappingContext context) {
		return in.getUseFirst();
	}

	protected boolean toEntity_useFirst(CustomerGroupHeadDto in, net.pelnono.app.pos.common.entities.CustomerGroupHead parentEntity, MappingContext context) {
		return in.getUseFirst();
	}
	/**
	 * DTO keys use CustomerGroupHeadDto.class and entity keys use CustomerGroupHead.class. Each is
	 * built from the object passed in: the entity in mapToDTO, the DTO in mapToEntity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupHeadDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CustomerGroupHead.class, in);
	}
	
	
}
