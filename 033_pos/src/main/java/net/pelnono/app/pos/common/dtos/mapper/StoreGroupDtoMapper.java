/*
 * Maps store groups between entity and DTO, on top of BaseUUIDDtoMapper. Going to the DTO, it
 * copies only the name, grouping and group id after the base fields. Going to the entity, it also
 * resolves the master group and drives four child collections: member groups, stores, customer
 * prices and group rebates. Each collection is handed to its own mapping list with add and remove
 * callbacks. Groups refer to groups through both master and members, so the registration at the
 * start of mapToEntity and the context-first lookup in toEntity_master work together to reuse
 * objects already met in the same context.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class StoreGroupDtoMapper<DTO extends StoreGroupDto, ENTITY extends StoreGroup> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public StoreGroup createEntity() {
		return new StoreGroup();
	}

	@Override
	public StoreGroupDto createDto() {
		return new StoreGroupDto();
	}

	@Override
	public void mapToDTO(StoreGroupDto dto, StoreGroup entity, MappingContext context) {
		// Without a context there is nowhere to register or look up objects, so the call is
		// rejected immediately.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before super.mapToDTO, so any nested mapping in this context that
		// computes the same hash reuses it.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setName(this.toDto_name(entity, context));
		dto.setGrouping(this.toDto_grouping(entity, context));
		dto.setGroupId(this.toDto_groupId(entity, context));
	}

	@Override
	public void mapToEntity(StoreGroupDto dto, StoreGroup entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// This group's entity is registered before the master and members are resolved, so a
		// reference back to this group under the same hash is found in the context rather than
		// mapped again.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(this.toEntity_name(dto, entity, context));
		entity.setGrouping(this.toEntity_grouping(dto, entity, context));
		entity.setGroupId(this.toEntity_groupId(dto, entity, context));
		// The master is replaced only when the DTO marks it resolved; an unresolved master leaves
		// the entity's current master as it is.
		if( dto.is$$masterResolved() ) {
			entity.setMaster(this.toEntity_master(dto, entity, context));
		}
		// The four collections are handed over in a fixed order (members, stores, prices,
		// rebates). Each call works through callbacks on the parent and has no return value to
		// assign.
		this.toEntity_members(dto, entity, context);
		this.toEntity_stores(dto, entity, context);
		this.toEntity_prices(dto, entity, context);
		this.toEntity_rebates(dto, entity, context);

	}

	protected String toDto_name(StoreGroup in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(StoreGroupDto in, StoreGroup parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_grouping(StoreGroup in, MappingContext context) {
		return in.getGrouping();
	}

	protected String toEntity_grouping(StoreGroupDto in, StoreGroup parentEntity, MappingContext context) {
		return in.getGrouping();
	}

	protected String toDto_groupId(StoreGroup in, MappingContext context) {
		return in.getGroupId();
	}

	protected String toEntity_groupId(StoreGroupDto in, StoreGroup parentEntity, MappingContext context) {
		return in.getGroupId();
	}

	/**
	 * The master is resolved like any single reference: first the context entry under the master's
	 * hash, then the entity manager by id, and last a new StoreGroup mapped by the master's
	 * mapper. A null master yields null.
	 */
	protected StoreGroup toEntity_master(StoreGroupDto in, StoreGroup parentEntity, MappingContext context) {
		if (in.getMaster() != null) {
			// The mapper is found from the master DTO's runtime class. A missing mapper raises
			// IllegalStateException instead of leaving the master unmapped.
			@SuppressWarnings("unchecked")
			IMapper<StoreGroupDto, StoreGroup> mapper = (IMapper<StoreGroupDto, StoreGroup>) getToEntityMapper(in.getMaster().getClass(),
					StoreGroup.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			StoreGroup entity = null;
			// try to get from the mapping context first.
			entity = (StoreGroup) context.get(mapper.createEntityHash(in.getMaster()));
			if (entity != null) {
				return entity;
			}
			// try to find by id in the db.
			entity = (StoreGroup) context.findEntityByEntityManager(StoreGroup.class, in.getMaster().getId());
			if (entity != null) {
				// A master found in the database is registered under its hash, so a second
				// reference to it in the same context needs no new query.
				context.register(mapper.createEntityHash(in.getMaster()), entity);
				return entity;
			}
			entity = (StoreGroup) mapper.createEntity();
			mapper.mapToEntity(in.getMaster(), entity, context);
			return entity;
		}
		return null;
	}

	protected List<StoreGroupDto> toDto_members(StoreGroup in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<StoreGroup> toEntity_members(StoreGroupDto in, StoreGroup parentEntity,
			MappingContext context) {

		// Members are StoreGroupDto themselves, so the mapper found here is one for this same pair
		// of types. Mapping a member can therefore bring in its own master and members in turn.
		IMapper<StoreGroupDto, StoreGroup> mapper = (IMapper<StoreGroupDto, StoreGroup>) getToEntityMapper(StoreGroupDto.class,
				StoreGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<StoreGroupDto> childsList = (IEntityMappingList) in.internalGetMembers();
		if (childsList != null) {
			// The callbacks cast each child to StoreGroup and call addToMembers or
			// internalRemoveFromMembers on the parent group.
			childsList.mapToEntity(mapper, child -> parentEntity.addToMembers((StoreGroup) child), child -> parentEntity.internalRemoveFromMembers((StoreGroup) child));
		}
		return null;
	}

	protected List<MstoreDto> toDto_stores(StoreGroup in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<Mstore> toEntity_stores(StoreGroupDto in, StoreGroup parentEntity,
			MappingContext context) {

		// Store children use the mapper registered for the declared MstoreDto class, whatever the
		// runtime class of each element.
		IMapper<MstoreDto, Mstore> mapper = (IMapper<MstoreDto, Mstore>) getToEntityMapper(MstoreDto.class,
				Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MstoreDto> childsList = (IEntityMappingList) in.internalGetStores();
		if (childsList != null) {
			// Each store child is added to or removed from the parent group through callbacks
			// bound to parentEntity.
			childsList.mapToEntity(mapper, child -> parentEntity.addToStores((Mstore) child), child -> parentEntity.internalRemoveFromStores((Mstore) child));
		}
		return null;
	}

	protected List<McustomerPriceDto> toDto_prices(StoreGroup in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<McustomerPrice> toEntity_prices(StoreGroupDto in, StoreGroup parentEntity,
			MappingContext context) {

		// Price children are mapped with the McustomerPriceDto mapper. A missing mapper throws
		// even when the DTO holds no price list.
		IMapper<McustomerPriceDto, McustomerPrice> mapper = (IMapper<McustomerPriceDto, McustomerPrice>) getToEntityMapper(McustomerPriceDto.class,
				McustomerPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<McustomerPriceDto> childsList = (IEntityMappingList) in.internalGetPrices();
		if (childsList != null) {
			// Price children are cast to McustomerPrice and added to or removed from the group's
			// prices.
			childsList.mapToEntity(mapper, child -> parentEntity.addToPrices((McustomerPrice) child), child -> parentEntity.internalRemoveFromPrices((McustomerPrice) child));
		}
		return null;
	}

	protected List<MgroupRebateDto> toDto_rebates(StoreGroup in, MappingContext context) {
		return null;
	}

	@SuppressWarnings("unchecked") protected List<MgroupRebate> toEntity_rebates(StoreGroupDto in, StoreGroup parentEntity,
			MappingContext context) {

		// Rebate children use the MgroupRebateDto mapper. As with the other lists, a null list
		// from internalGetRebates skips the mapping entirely.
		IMapper<MgroupRebateDto, MgroupRebate> mapper = (IMapper<MgroupRebateDto, MgroupRebate>) getToEntityMapper(MgroupRebateDto.class,
				MgroupRebate.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<MgroupRebateDto> childsList = (IEntityMappingList) in.internalGetRebates();
		if (childsList != null) {
			// Rebate children are cast to MgroupRebate and added to or removed from the parent's
			// rebates.
			childsList.mapToEntity(mapper, child -> parentEntity.addToRebates((MgroupRebate) child), child -> parentEntity.internalRemoveFromRebates((MgroupRebate) child));
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// The DTO key pairs the StoreGroupDto class with the object passed in. createEntityHash
		// does the same with StoreGroup.
		return HashUtil.createObjectWithIdHash(StoreGroupDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(StoreGroup.class, in);
	}
}
