/*
 * Converts per-currency cash drawer in/out records between entity and DTO form within a shared
 * MappingContext. Toward the DTO only the inherited base data is copied. Toward the entity, the
 * drawer and currency references are resolved in turn: from the context, then by id through the
 * entity manager, then by creating and mapping a new entity. The coin, bill and sum collections
 * are then merged item by item through their own child mappers. Each object is registered in the
 * context before its relations are mapped, so references back to it resolve to the same instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.entities.CashDrawerBillInOut;
import net.pelnono.app.pos.common.entities.CashDrawerCoinInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * DTO and ENTITY bounds allow subclass mappers; the overrides work on the base
 * CashDrawerInOutCurrency types.
 */
public class CashDrawerInOutCurrencyDtoMapper<DTO extends CashDrawerInOutCurrencyDto, ENTITY extends CashDrawerInOutCurrency> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public CashDrawerInOutCurrency createEntity() {
		return new net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency();
	}

	@Override
	public CashDrawerInOutCurrencyDto createDto() {
		return new net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto();
	}

	/**
	 * Throws IllegalArgumentException on a null context. It registers the DTO under the entity's
	 * DTO hash, then copies only the base-class attributes: no reference or collection is set on
	 * the DTO.
	 */
	@Override
	public void mapToDTO(CashDrawerInOutCurrencyDto dto, CashDrawerInOutCurrency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		// mapping attributes
		super.mapToDTO(dto, entity, context);
	}

	/**
	 * Requires a context, and registers the entity and the mapping root before any child is
	 * mapped. Drawer and currency are written only when flagged as resolved, while the three
	 * collections are always merged.
	 */
	@Override
	public void mapToEntity(CashDrawerInOutCurrencyDto dto, CashDrawerInOutCurrency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping attributes
		super.mapToEntity(dto, entity, context);
		// mapping cascaded->resolved relations
		if (dto.is$$drawerResolved()) {
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		if (dto.is$$currencyResolved()) {
			entity.setCurrency(toEntity_currency(dto, entity, context));
		}
		// mapping bidirectional relations
		toEntity_inoutcoins(dto, entity, context);
		toEntity_inoutbills(dto, entity, context);
		toEntity_sums(dto, entity, context);
	}

	/**
	 * Returns null when the DTO has no drawer, which clears the entity's drawer if the relation is
	 * flagged as resolved. A missing mapper for the drawer DTO's runtime class throws
	 * IllegalStateException.
	 */
	protected CashDrawerInOut toEntity_drawer(CashDrawerInOutCurrencyDto in, CashDrawerInOutCurrency parentEntity, MappingContext context) {
		if (in.getDrawer() != null) {
			final IMapper<CashDrawerInOutDto, CashDrawerInOut> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOut.class);
			if (mapper == null) {
				throw new java.lang.IllegalStateException("Mapper must not be null!");
			}

			CashDrawerInOut entity = null;
			// lookup in mapping context
			entity = (CashDrawerInOut) context.get(mapper.createEntityHash(in.getDrawer()));
			// An entity already mapped in this context is reused as is, which also ends cycles
			// back to it.
			if (entity != null) {
				return entity;
			}

			// lookup via entity manager
			entity = context.findEntityByEntityManager(CashDrawerInOut.class, in.getDrawer().getId());
			// A drawer loaded by id is registered for later lookups and returned without applying
			// the DTO's drawer fields.
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}

			// create new
			entity = mapper.createEntity();
			// Only a newly created drawer entity is filled from the DTO by the child mapper.
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Resolves the currency in the same context, entity manager, create order as toEntity_drawer,
	 * returning null for a null currency.
	 */
	protected Currency toEntity_currency(CashDrawerInOutCurrencyDto in, CashDrawerInOutCurrency parentEntity, MappingContext context) {
		if (in.getCurrency() != null) {
			final IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
			if (mapper == null) {
				throw new java.lang.IllegalStateException("Mapper must not be null!");
			}

			Currency entity = null;
			// lookup in mapping context
			entity = (Currency) context.get(mapper.createEntityHash(in.getCurrency()));
			if (entity != null) {
				return entity;
			}

			// lookup via entity manager
			entity = context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}

			// create new
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;
		}
		return null;
	}

	// the inoutcoins list is not mapped to the DTO
	protected List<CashDrawerCoinInOutDto> toDto_inoutcoins(CashDrawerInOutCurrency in, MappingContext context) {
		// Always returns null; mapToDTO never calls it.
		return null;
	}

	/**
	 * Throws IllegalStateException when no coin mapper exists, even if the DTO has no coin list. A
	 * null internal list leaves the entity's coins unchanged.
	 */
	protected List<CashDrawerCoinInOut> toEntity_inoutcoins(CashDrawerInOutCurrencyDto in, CashDrawerInOutCurrency parentEntity, MappingContext context) {
		final IMapper<CashDrawerCoinInOutDto, CashDrawerCoinInOut> mapper = getToEntityMapper(CashDrawerCoinInOutDto.class, CashDrawerCoinInOut.class);
		if (mapper != null) {
			final IEntityMappingList<CashDrawerCoinInOutDto> childsList = (IEntityMappingList<CashDrawerCoinInOutDto>) in.internalGetInoutcoins();
			if (childsList != null) {
				// Items are added through addToInoutcoins and removed through
				// internalRemoveFromInoutcoins, so the entity itself keeps its coin collection.
				childsList.mapToEntity(mapper, item -> parentEntity.addToInoutcoins((CashDrawerCoinInOut) item), item -> parentEntity.internalRemoveFromInoutcoins((CashDrawerCoinInOut) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	// the inoutbills list is not mapped to the DTO
	protected List<CashDrawerBillInOutDto> toDto_inoutbills(CashDrawerInOutCurrency in, MappingContext context) {
		return null;
	}

	/**
	 * Same merge as the coins, applied to bills through addToInoutbills and
	 * internalRemoveFromInoutbills. The return value is always null.
	 */
	protected List<CashDrawerBillInOut> toEntity_inoutbills(CashDrawerInOutCurrencyDto in, CashDrawerInOutCurrency parentEntity, MappingContext context) {
		final IMapper<CashDrawerBillInOutDto, CashDrawerBillInOut> mapper = getToEntityMapper(CashDrawerBillInOutDto.class, CashDrawerBillInOut.class);
		if (mapper != null) {
			final IEntityMappingList<CashDrawerBillInOutDto> childsList = (IEntityMappingList<CashDrawerBillInOutDto>) in.internalGetInoutbills();
			if (childsList != null) {
				childsList.mapToEntity(mapper, item -> parentEntity.addToInoutbills((CashDrawerBillInOut) item), item -> parentEntity.internalRemoveFromInoutbills((CashDrawerBillInOut) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	// the sums list is not mapped to the DTO
	protected List<CashDrawerSumInOutDto> toDto_sums(CashDrawerInOutCurrency in, MappingContext context) {
		return null;
	}

	/**
	 * Merges the sums collection the same way. It throws IllegalStateException only when the sum
	 * mapper is missing.
	 */
	protected List<CashDrawerSumInOut> toEntity_sums(CashDrawerInOutCurrencyDto in, CashDrawerInOutCurrency parentEntity, MappingContext context) {
		final IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
		if (mapper != null) {
			final IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>) in.internalGetSums();
			if (childsList != null) {
				childsList.mapToEntity(mapper, item -> parentEntity.addToSums((CashDrawerSumInOut) item), item -> parentEntity.internalRemoveFromSums((CashDrawerSumInOut) item));
			}
		} else {
			throw new java.lang.IllegalStateException("Mapper must not be null!");
		}
		return null;
	}

	/**
	 * The key combines the DTO class with the object passed in; mapToDTO passes the entity.
	 */
	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto.class, in);
	}

	/**
	 * Keyed by the entity class, so entity entries stay apart from DTO entries built from the same
	 * object.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency.class, in);
	}
}
