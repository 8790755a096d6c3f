/*
 * Maps a Currency between entity and DTO. Toward the DTO it copies name, symbol and the single
 * official reference; the units, stores and payments collections stay unmapped there. Toward the
 * entity it copies the same fields and also applies each DTO child list to the parent through add
 * and remove callbacks. Both directions register their target in the shared MappingContext before
 * any child is mapped. As a result, a reference back to this currency met during child mapping
 * resolves to the object already registered.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashPaymentDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.backoffice.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.backoffice.dtos.MstoreDto;
import net.pelnono.app.pos.backoffice.entities.CashPayment;
import net.pelnono.app.pos.backoffice.entities.Currency;
import net.pelnono.app.pos.backoffice.entities.CurrencyUnit;
import net.pelnono.app.pos.backoffice.entities.McurrencyNames;
import net.pelnono.app.pos.backoffice.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CurrencyDtoMapper<DTO extends CurrencyDto, ENTITY extends Currency> extends BaseIDDtoMapper<DTO, ENTITY> {
	public Currency createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.Currency();
	}

	public CurrencyDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.CurrencyDto();
	}

	public void mapToDTO(CurrencyDto dto, Currency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The key comes from the entity, so any toDto_ helper that later meets this Currency in
		// the same pass gets this DTO from context.get.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setSymbol(toDto_symbol(entity, context));
		dto.setOfficial(toDto_official(entity, context));

	}

	public void mapToEntity(CurrencyDto dto, Currency entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Example: a CurrencyDto has a unit whose currency points back to it, and
		// CurrencyUnitDtoMapper maps that unit with this class as its Currency mapper. Its
		// toEntity_currency computes createEntityHash of that same DTO, finds the entity
		// registered here and returns it. Parent and child then share one Currency.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setSymbol(toEntity_symbol(dto, entity, context));
		// The collection helpers change the entity through callbacks, and their null results are
		// discarded.
		toEntity_units(dto, entity, context);
		toEntity_stores(dto, entity, context);
		toEntity_payments(dto, entity, context);
		entity.setOfficial(toEntity_official(dto, entity, context));
	}

	protected String toDto_name(Currency in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(CurrencyDto in, Currency parentEntity, MappingContext context) {
		return in.getName();
	}

	protected String toDto_symbol(Currency in, MappingContext context) {
		return in.getSymbol();
	}

	protected String toEntity_symbol(CurrencyDto in, Currency parentEntity, MappingContext context) {
		return in.getSymbol();
	}

	protected List<CurrencyUnitDto> toDto_units(Currency in, MappingContext context) {
		// collection is not mapped to the DTO
		return null;
	}

	/**
	 * Fetches the mapper for the declared DTO and entity classes and throws IllegalStateException
	 * if it is absent. It then casts the DTO's internal units list to IEntityMappingList, which
	 * applies changes through addToUnits and internalRemoveFromUnits. Always returns null.
	 */
	protected List<CurrencyUnit> toEntity_units(CurrencyDto in, Currency parentEntity, MappingContext context) {

		IMapper<CurrencyUnitDto, CurrencyUnit> mapper = getToEntityMapper(CurrencyUnitDto.class, CurrencyUnit.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CurrencyUnitDto> childsList = (IEntityMappingList<CurrencyUnitDto>) in.internalGetUnits();
		childsList.mapToEntity(mapper, (CurrencyUnit t) -> {
			parentEntity.addToUnits(t);
		}, (CurrencyUnit t) -> {
			parentEntity.internalRemoveFromUnits(t);
		});

		return null;
	}

	protected List<MstoreDto> toDto_stores(Currency in, MappingContext context) {
		// collection is not mapped to the DTO
		return null;
	}

	/**
	 * Same shape as toEntity_units for stores, using addToStores and internalRemoveFromStores.
	 */
	protected List<Mstore> toEntity_stores(CurrencyDto in, Currency parentEntity, MappingContext context) {

		IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStores();
		childsList.mapToEntity(mapper, (Mstore t) -> {
			parentEntity.addToStores(t);
		}, (Mstore t) -> {
			parentEntity.internalRemoveFromStores(t);
		});

		return null;
	}

	protected List<CashPaymentDto> toDto_payments(Currency in, MappingContext context) {
		// collection is not mapped to the DTO
		return null;
	}

	/**
	 * Same shape as toEntity_units for payments, using addToPayments and
	 * internalRemoveFromPayments.
	 */
	protected List<CashPayment> toEntity_payments(CurrencyDto in, Currency parentEntity, MappingContext context) {

		IMapper<CashPaymentDto, CashPayment> mapper = getToEntityMapper(CashPaymentDto.class, CashPayment.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashPaymentDto> childsList = (IEntityMappingList<CashPaymentDto>) in.internalGetPayments();
		childsList.mapToEntity(mapper, (CashPayment t) -> {
			parentEntity.addToPayments(t);
		}, (CashPayment t) -> {
			parentEntity.internalRemoveFromPayments(t);
		});

		return null;
	}

	/**
	 * A null official gives null. A DTO already in the context is reused and remapped only when
	 * refresh is on. Otherwise a new DTO is built one context level deeper.
	 */
	protected McurrencyNamesDto toDto_official(Currency in, MappingContext context) {

		if (in.getOfficial() != null) {
			IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToDtoMapper(McurrencyNamesDto.class,
					in.getOfficial().getClass());

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			McurrencyNamesDto dto = null;

			dto = (McurrencyNamesDto) context.get(mapper.createDtoHash(in.getOfficial()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getOfficial(), context);
				}
				return dto;
			}

			context.increaseLevel();
			dto = (McurrencyNamesDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getOfficial(), context);

			context.decreaseLevel();

			return dto;

		} else {
			return null;
		}

	}

	/**
	 * Looks in the context first, then loads by the DTO's id through the entity manager. A loaded
	 * McurrencyNames is registered and returned without the DTO's fields applied. Only when both
	 * lookups fail is a new entity created and filled.
	 */
	protected McurrencyNames toEntity_official(CurrencyDto in, Currency parentEntity, MappingContext context) {

		if (in.getOfficial() != null) {
			IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToEntityMapper(in.getOfficial().getClass(),
					McurrencyNames.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			McurrencyNames entity = null;

			entity = (McurrencyNames) context.get(mapper.createEntityHash(in.getOfficial()));
			if (entity != null) {
				return entity;
			}

			entity = (McurrencyNames) context.findEntityByEntityManager(McurrencyNames.class, in.getOfficial().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getOfficial()), entity);
				return entity;
			}

			entity = (McurrencyNames) mapper.createEntity();

			mapper.mapToEntity(in.getOfficial(), entity, context);

			return entity;

		} else {
			return null;
		}

	}

	/**
	 * Called with the entity being mapped. It passes the DTO class to HashUtil, while
	 * createEntityHash passes the entity class and is called with the DTO.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.CurrencyDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.Currency.class, in);
	}

}
