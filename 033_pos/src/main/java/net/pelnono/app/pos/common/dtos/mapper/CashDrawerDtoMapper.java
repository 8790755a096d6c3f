/*
 * Converts cash drawer entities to DTOs and back, using a shared MappingContext that records every
 * object already mapped so that shared or cyclic references resolve to one instance. mapToDTO
 * copies only the inherited base data and the scalar fields. mapToEntity also rebuilds the store,
 * cashier and cash recycler references through child mappers. It merges the days, registers,
 * owners and analyses collections through their own child mappers. Each object is registered in
 * the context before its fields or relations are mapped, so a nested mapping that reaches the same
 * object again finds it rather than building a copy.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRecyclerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashRecycler;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type bounds let subclass mappers reuse this logic; the overridden methods
 * still work on the base CashDrawerDto and CashDrawer types.
 */
public class CashDrawerDtoMapper<DTO extends CashDrawerDto, ENTITY extends CashDrawer> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawer createEntity() {
		return new net.pelnono.app.pos.common.entities.CashDrawer();
	}

	@Override
	public CashDrawerDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CashDrawerDto();
	}

	/**
	 * Throws IllegalArgumentException when context is null. No relation or list is copied to the
	 * DTO here, only the scalar attributes.
	 */
	@Override
	public void mapToDTO(CashDrawerDto dto, CashDrawer entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registering the DTO before copying lets later lookups in the same context return this
		// instance for the entity; the key comes from createDtoHash applied to the entity.
		context.register(createDtoHash(entity), dto);

		// mapping attributes
		super.mapToDTO(dto, entity, context);
		dto.setDrawerNumber(toDto_drawerNumber(entity, context));
		dto.setDrawerDescription(toDto_drawerDescription(entity, context));
		dto.setBarcode(toDto_barcode(entity, context));
		dto.setCurrentRegister(toDto_currentRegister(entity, context));
		dto.setCurrentBusinessDay(toDto_currentBusinessDay(entity, context));
		dto.setSafe(toDto_safe(entity, context));
		dto.setUnrelatable(toDto_unrelatable(entity, context));
		dto.setAutoAdaptionDay(toDto_autoAdaptionDay(entity, context));
		dto.setDeviationInClose(toDto_deviationInClose(entity, context));
		dto.setDkname(toDto_dkname(entity, context));
	}

	/**
	 * Fills an entity from the DTO. A reference field is written only when the DTO reports that
	 * relation as resolved, so an unresolved reference keeps whatever the entity already holds.
	 * The collections are merged item by item rather than replaced.
	 */
	@Override
	public void mapToEntity(CashDrawerDto dto, CashDrawer entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered, and the DTO recorded as mapping root, before any child mapping
		// runs. A child that points back at this drawer then gets this entity from the context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping attributes
		super.mapToEntity(dto, entity, context);
		entity.setDrawerNumber(toEntity_drawerNumber(dto, entity, context));
		entity.setDrawerDescription(toEntity_drawerDescription(dto, entity, context));
		entity.setBarcode(toEntity_barcode(dto, entity, context));
		// mapping cascaded->resolved relations
		if (dto.is$$storeResolved()) {
			// With a null store in the DTO, toEntity_store returns null, so a resolved but empty
			// store clears the entity's store.
			entity.setStore(toEntity_store(dto, entity, context));
		}
		if (dto.is$$casheerResolved()) {
			entity.setCasheer(toEntity_casheer(dto, entity, context));
		}
		// mapping attributes
		entity.setCurrentRegister(toEntity_currentRegister(dto, entity, context));
		entity.setCurrentBusinessDay(toEntity_currentBusinessDay(dto, entity, context));
		entity.setSafe(toEntity_safe(dto, entity, context));
		entity.setUnrelatable(toEntity_unrelatable(dto, entity, context));
		entity.setAutoAdaptionDay(toEntity_autoAdaptionDay(dto, entity, context));
		entity.setDeviationInClose(toEntity_deviationInClose(dto, entity, context));
		// mapping bidirectional relations
		toEntity_days(dto, entity, context);
		// These collection methods always return null. They change the entity through add and
		// remove callbacks, so their return values are not used here.
		toEntity_registers(dto, entity, context);
		toEntity_owners(dto, entity, context);
		// mapping cascaded->resolved relations
		if (dto.is$$cashRecyclerResolved()) {
			entity.setCashRecycler(toEntity_cashRecycler(dto, entity, context));
		}
		// mapping bidirectional relations
		toEntity_analyses(dto, entity, context);
		// dkname is set after every relation has been mapped.
		entity.setDkname(toEntity_dkname(dto, entity, context));
	}

	/**
	 * Each toDto_ and toEntity_ scalar helper passes the value through unchanged. A subclass can
	 * override one to convert a single field without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_drawerNumber(CashDrawer in, MappingContext context) {
		final String result = in.getDrawerNumber();
		return result;
	}

	protected String toEntity_drawerNumber(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final String result = in.getDrawerNumber();
		return result;
	}

	protected String toDto_drawerDescription(CashDrawer in, MappingContext context) {
		final String result = in.getDrawerDescription();
		return result;
	}

	protected String toEntity_drawerDescription(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final String result = in.getDrawerDescription();
		return result;
	}

	protected String toDto_barcode(CashDrawer in, MappingContext context) {
		final String result = in.getBarcode();
		return result;
	}

	protected String toEntity_barcode(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final String result = in.getBarcode();
		return result;
	}

	/**
	 * Resolves the store reference in three steps: the mapping context, then the entity manager by
	 * the DTO's id, then a new entity filled by the store mapper. It returns null when the DTO has
	 * no store.
	 */
	protected Mstore toEntity_store(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		if (in.getStore() != null) {
			// The mapper is chosen by the runtime class of the store DTO, so a DTO subclass gets
			// its own mapper. Throws IllegalStateException when none is registered.
			final IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(in.getStore().getClass(), Mstore.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mstore entity = null;
			// lookup in mapping context
			entity = (Mstore) context.get(mapper.createEntityHash(in.getStore()));
			if (entity != null) {
				return entity;
			}

			// lookup via entity manager
			entity = context.findEntityByEntityManager(Mstore.class, in.getStore().getId());
			// An entity found by id is registered under the DTO's hash, so later references in
			// this run hit the context. It is returned without copying the DTO's store fields onto
			// it.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getStore()), entity);
				return entity;
			}

			// create new
			entity = mapper.createEntity();
			// Only a newly created store entity is filled from the DTO. Any nested references it
			// has go through the same context.
			mapper.mapToEntity(in.getStore(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Resolves the cashier the same way as toEntity_store: context, then entity manager by id,
	 * then a new mapped entity. Returns null for a null cashier and throws IllegalStateException
	 * when no mapper matches the cashier DTO's runtime class.
	 */
	protected Cashier toEntity_casheer(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		if (in.getCasheer() != null) {
			final IMapper<CashierDto, Cashier> mapper = getToEntityMapper(in.getCasheer().getClass(), Cashier.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Cashier entity = null;
			// lookup in mapping context
			entity = (Cashier) context.get(mapper.createEntityHash(in.getCasheer()));
			if (entity != null) {
				return entity;
			}

			// lookup via entity manager
			entity = context.findEntityByEntityManager(Cashier.class, in.getCasheer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCasheer()), entity);
				return entity;
			}

			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCasheer(), entity, context);
			return entity;
		}
		return null;
	}

	protected String toDto_currentRegister(CashDrawer in, MappingContext context) {
		final String result = in.getCurrentRegister();
		return result;
	}

	protected String toEntity_currentRegister(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final String result = in.getCurrentRegister();
		return result;
	}

	protected java.util.Date toDto_currentBusinessDay(CashDrawer in, MappingContext context) {
		final java.util.Date result = in.getCurrentBusinessDay();
		return result;
	}

	protected java.util.Date toEntity_currentBusinessDay(CashDrawerDto in, CashDrawer parentEntity,
			MappingContext context) {
		final java.util.Date result = in.getCurrentBusinessDay();
		return result;
	}

	/**
	 * The four boolean helpers return primitive boolean values taken straight from the getters.
	 */
	protected boolean toDto_safe(CashDrawer in, MappingContext context) {
		final boolean result = in.getSafe();
		return result;
	}

	protected boolean toEntity_safe(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final boolean result = in.getSafe();
		return result;
	}

	protected boolean toDto_unrelatable(CashDrawer in, MappingContext context) {
		final boolean result = in.getUnrelatable();
		return result;
	}

	protected boolean toEntity_unrelatable(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final boolean result = in.getUnrelatable();
		return result;
	}

	protected boolean toDto_autoAdaptionDay(CashDrawer in, MappingContext context) {
		final boolean result = in.getAutoAdaptionDay();
		return result;
	}

	protected boolean toEntity_autoAdaptionDay(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final boolean result = in.getAutoAdaptionDay();
		return result;
	}

	protected boolean toDto_deviationInClose(CashDrawer in, MappingContext context) {
		final boolean result = in.getDeviationInClose();
		return result;
	}

	protected boolean toEntity_deviationInClose(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final boolean result = in.getDeviationInClose();
		return result;
	}

	// the days list is not mapped to the DTO
	protected List<CashDrawerDayDto> toDto_days(CashDrawer in, MappingContext context) {
		// Always returns null, and mapToDTO does not call it.
		return null;
	}

	/**
	 * Merges the DTO's days into the entity. Throws IllegalStateException when no CashDrawerDayDto
	 * mapper exists, even if the DTO has no days list.
	 */
	protected List<CashDrawerDay> toEntity_days(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final IMapper<CashDrawerDayDto, CashDrawerDay> mapper = getToEntityMapper(CashDrawerDayDto.class,
				CashDrawerDay.class);
		if (mapper != null) {
			// The cast requires the DTO's internal days list to be an IEntityMappingList; a null
			// list leaves the entity's days untouched.
			final IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList<CashDrawerDayDto>) in
					.internalGetDays();
			if (childsList != null) {
				// The list maps its items with the given mapper. It calls addToDays for items to
				// add and internalRemoveFromDays for items to remove, so the entity updates its
				// own collection.
				childsList.mapToEntity(mapper, item -> parentEntity.addToDays((CashDrawerDay) item),
						item -> parentEntity.internalRemoveFromDays((CashDrawerDay) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	// the registers list is not mapped to the DTO
	protected List<CashRegisterDrawersDto> toDto_registers(CashDrawer in, MappingContext context) {
		return null;
	}

	/**
	 * Same merge pattern as toEntity_days, applied to the registers collection through
	 * addToRegisters and internalRemoveFromRegisters. A missing mapper throws
	 * IllegalStateException and a null list changes nothing.
	 */
	protected List<CashRegisterDrawers> toEntity_registers(CashDrawerDto in, CashDrawer parentEntity,
			MappingContext context) {
		final IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(
				CashRegisterDrawersDto.class, CashRegisterDrawers.class);
		if (mapper != null) {
			final IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList<CashRegisterDrawersDto>) in
					.internalGetRegisters();
			if (childsList != null) {
				childsList.mapToEntity(mapper, item -> parentEntity.addToRegisters((CashRegisterDrawers) item),
						item -> parentEntity.internalRemoveFromRegisters((CashRegisterDrawers) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	// the owners list is not mapped to the DTO
	protected List<CashierDto> toDto_owners(CashDrawer in, MappingContext context) {
		return null;
	}

	/**
	 * Merges owners using the CashierDto mapper picked by declared class. toEntity_casheer instead
	 * picks its mapper by the runtime class of the single cashier.
	 */
	protected List<Cashier> toEntity_owners(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final IMapper<CashierDto, Cashier> mapper = getToEntityMapper(CashierDto.class, Cashier.class);
		if (mapper != null) {
			final IEntityMappingList<CashierDto> childsList = (IEntityMappingList<CashierDto>) in.internalGetOwners();
			if (childsList != null) {
				childsList.mapToEntity(mapper, item -> parentEntity.addToOwners((Cashier) item),
						item -> parentEntity.internalRemoveFromOwners((Cashier) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	/**
	 * Resolves the cash recycler with the same context, entity manager, create order as
	 * toEntity_store. It returns null when the DTO holds none, and throws IllegalStateException
	 * for a missing mapper.
	 */
	protected CashRecycler toEntity_cashRecycler(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		if (in.getCashRecycler() != null) {
			final IMapper<CashRecyclerDto, CashRecycler> mapper = getToEntityMapper(in.getCashRecycler().getClass(),
					CashRecycler.class);
			if (mapper == null) {
				throw new java.lang.IllegalStateException("Mapper must not be null!");
			}

			CashRecycler entity = null;
			// lookup in mapping context
			entity = (CashRecycler) context.get(mapper.createEntityHash(in.getCashRecycler()));
			if (entity != null) {
				return entity;
			}

			// lookup via entity manager
			entity = context.findEntityByEntityManager(CashRecycler.class, in.getCashRecycler().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCashRecycler()), entity);
				return entity;
			}

			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCashRecycler(), entity, context);
			return entity;
		}
		return null;
	}

	// the analyses list is not mapped to the DTO
	protected List<AnalizedDrawerDto> toDto_analyses(CashDrawer in, MappingContext context) {
		return null;
	}

	/**
	 * Merges the analyses collection through addToAnalyses and internalRemoveFromAnalyses. It
	 * fails with IllegalStateException when no AnalizedDrawerDto mapper is available.
	 */
	protected List<AnalizedDrawer> toEntity_analyses(CashDrawerDto in, CashDrawer parentEntity,
			MappingContext context) {
		final IMapper<AnalizedDrawerDto, AnalizedDrawer> mapper = getToEntityMapper(AnalizedDrawerDto.class,
				AnalizedDrawer.class);
		if (mapper != null) {
			final IEntityMappingList<AnalizedDrawerDto> childsList = (IEntityMappingList<AnalizedDrawerDto>) in
					.internalGetAnalyses();
			if (childsList != null) {
				childsList.mapToEntity(mapper, item -> parentEntity.addToAnalyses((AnalizedDrawer) item),
						item -> parentEntity.internalRemoveFromAnalyses((AnalizedDrawer) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	protected String toDto_dkname(CashDrawer in, MappingContext context) {
		final String result = in.getDkname();
		return result;
	}

	protected String toEntity_dkname(CashDrawerDto in, CashDrawer parentEntity, MappingContext context) {
		final String result = in.getDkname();
		return result;
	}

	/**
	 * Builds the context key for a DTO from the DTO class and the object passed in. mapToDTO
	 * passes the entity here.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CashDrawerDto.class, in);
	}

	/**
	 * Uses the entity class instead of the DTO class, so entity registrations are keyed apart from
	 * DTO registrations made for the same object.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CashDrawer.class, in);
	}
}
