/*
 * Maps a CurrencyUnit between entity and DTO. Name, factor, ordering and type are copied directly,
 * and the parent currency reference is resolved through the Currency mapper. Both directions
 * register the unit in the shared MappingContext before they map the currency. The currency
 * lookups reuse any Currency or CurrencyDto already registered in the same pass, so a unit reached
 * through its currency's unit list can point at that same currency object.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.backoffice.entities.Currency;
import net.pelnono.app.pos.backoffice.entities.CurrencyUnit;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CurrencyUnitDtoMapper<DTO extends CurrencyUnitDto, ENTITY extends CurrencyUnit> extends BaseIDDtoMapper<DTO, ENTITY> {
	public CurrencyUnit createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.CurrencyUnit();
	}

	public CurrencyUnitDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.CurrencyUnitDto();
	}

	public void mapToDTO(CurrencyUnitDto dto, CurrencyUnit entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Registered first, so a nested mapping that comes back to this unit receives this DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setCurrency(toDto_currency(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setFactor(toDto_factor(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setType(toDto_type(entity, context));

	}

	public void mapToEntity(CurrencyUnitDto dto, CurrencyUnit entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setCurrency(toEntity_currency(dto, entity, context));
		entity.setName(toEntity_name(dto, entity, context));
		entity.setFactor(toEntity_factor(dto, entity, context));
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setType(toEntity_type(dto, entity, context));
	}

	/**
	 * A currency DTO already present in this pass is reused and remapped only when refresh is on;
	 * otherwise a new one is mapped one level deeper. When the mapper is CurrencyDtoMapper, its
	 * mapToDTO maps name, symbol and official but no units, so building the currency does not lead
	 * back to this unit.
	 */
	protected CurrencyDto toDto_currency(CurrencyUnit in, MappingContext context) {

		if (in.getCurrency() != null) {
			IMapper<CurrencyDto, Currency> mapper = getToDtoMapper(CurrencyDto.class, in.getCurrency().getClass());

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CurrencyDto dto = null;

			dto = (CurrencyDto) context.get(mapper.createDtoHash(in.getCurrency()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCurrency(), context);
				}
				return dto;
			}

			context.increaseLevel();
			dto = (CurrencyDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getCurrency(), context);

			context.decreaseLevel();

			return dto;

		} else {
			return null;
		}

	}

	/**
	 * Resolves the currency from the context first, then through the entity manager by the DTO's
	 * id, then as a new Currency filled from the DTO. Example: CurrencyDtoMapper.mapToEntity
	 * registers its Currency under createEntityHash of the CurrencyDto before it maps units. A
	 * unit whose currency is that same DTO therefore gets that entity from context.get.
	 */
	protected Currency toEntity_currency(CurrencyUnitDto in, CurrencyUnit parentEntity, MappingContext context) {

		if (in.getCurrency() != null) {
			IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Currency entity = null;

			entity = (Currency) context.get(mapper.createEntityHash(in.getCurrency()));
			if (entity != null) {
				return entity;
			}

			entity = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}

			entity = (Currency) mapper.createEntity();

			mapper.mapToEntity(in.getCurrency(), entity, context);

			return entity;

		} else {
			return null;
		}

	}

	protected String toDto_name(CurrencyUnit in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CurrencyUnitDto in, CurrencyUnit parentEntity, MappingContext context) {
		return in.getName();
	}

	/**
	 * Factor, ordering and type are primitives, so each always carries a value in both directions,
	 * and zero passes through like any other number.
	 */
	protected double toDto_factor(CurrencyUnit in, MappingContext context) {
		return in.getFactor();
	}

	protected double toEntity_factor(CurrencyUnitDto in, CurrencyUnit parentEntity, MappingContext context) {
		return in.getFactor();
	}

	protected int toDto_ordering(CurrencyUnit in, MappingContext context) {
		return in.getOrdering();
	}

	protected int toEntity_ordering(CurrencyUnitDto in, CurrencyUnit parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	protected int toDto_type(CurrencyUnit in, MappingContext context) {
		return in.getType();
	}

	protected int toEntity_type(CurrencyUnitDto in, CurrencyUnit parentEntity, MappingContext context) {
		return in.getType();
	}

	/**
	 * Called with the entity being mapped. It passes the DTO class to HashUtil, while
	 * createEntityHash is called with the DTO and passes the entity class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.CurrencyUnitDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.CurrencyUnit.class, in);
	}

}
