/*
 * Maps a Currency between entity and DTO. In the DTO direction it copies only name and symbol. In
 * the entity direction it also resolves the official reference and synchronises the units, stores,
 * drawers, zreports and creports child lists. The entity is registered in the MappingContext
 * before any child or reference is mapped, so nested mappers sharing that context reuse it. The
 * official reference is looked up in the context, then in the database by id, and only then
 * created anew.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.CashDrawerCreport;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerZreport;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.CurrencyUnit;
import net.pelnono.app.pos.common.entities.McurrencyNames;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class CurrencyDtoMapper<DTO extends CurrencyDto, ENTITY extends Currency>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Currency createEntity() {
		return new Currency();
	}

	@Override
	public CurrencyDto createDto() {
		return new CurrencyDto();
	}

	@Override
	public void mapToDTO(CurrencyDto dto, Currency entity, MappingContext context) {
		if(context == null) {
			// A null context is rejected up front because both the dto registration and every
			// later lookup depend on it.
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The dto is registered under a key made from CurrencyDto.class and the entity before the
		// base class maps its fields.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setSymbol(toDto_symbol(entity, context));
	}

	@Override
	public void mapToEntity(CurrencyDto dto, Currency entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity registration must come before the child lists and the official reference, so
		// a unit or store that points back to this currency resolves to this same instance.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setSymbol(toEntity_symbol(dto, entity, context));
		// The five list methods are called only for their effect on the entity; each returns null.
		// None depends on another, so their order among themselves only affects the order of adds
		// and removes.
		toEntity_units(dto, entity, context);
		toEntity_stores(dto, entity, context);
		// Official is replaced only when the dto reports it resolved; otherwise the entity's
		// current value is kept.
		if(dto.is$$officialResolved()) {
			entity.setOfficial(toEntity_official(dto, entity, context));
		}
		toEntity_drawers(dto, entity, context);
		toEntity_zreports(dto, entity, context);
		toEntity_creports(dto, entity, context);
	}

	protected String toDto_name(Currency in, MappingContext context) {
		return in.getName();
	}

	protected String toEntity_name(final CurrencyDto in, final Currency parentEntity, final MappingContext context) {
		return in.getName();
	}

	protected String toDto_symbol(Currency in, MappingContext context) {
		return in.getSymbol();
	}

	protected String toEntity_symbol(final CurrencyDto in, final Currency parentEntity, final MappingContext context) {
		return in.getSymbol();
	}

	protected List<CurrencyUnitDto> toDto_units(Currency in, MappingContext context) {
		return null;
	}

	protected List<CurrencyUnit> toEntity_units(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {
		// Each list method looks up its mapper by the static dto class and throws
		// IllegalStateException if it is missing, before checking whether the dto has a list at
		// all.
		IMapper<CurrencyUnitDto, CurrencyUnit> mapper = getToEntityMapper(CurrencyUnitDto.class,
				CurrencyUnit.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// A null units list is skipped, so the entity's units stay as they are.
		IEntityMappingList<CurrencyUnitDto> childsList = (IEntityMappingList<CurrencyUnitDto>) in.internalGetUnits();
		if(childsList != null) {
			// The list hands entities to add to addToUnits and entities to drop to
			// internalRemoveFromUnits, so the entity's own collection methods do the change.
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToUnits((CurrencyUnit) item);
			}, item -> {
				parentEntity.internalRemoveFromUnits((CurrencyUnit) item);
			});
		}
		return null;
	}

	protected List<MstoreDto> toDto_stores(Currency in, MappingContext context) {
		return null;
	}

	protected List<Mstore> toEntity_stores(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {
		IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class,
				Mstore.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStores();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToStores((Mstore) item);
			}, item -> {
				parentEntity.internalRemoveFromStores((Mstore) item);
			});
		}
		return null;
	}

	protected McurrencyNames toEntity_official(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {

		if(in.getOfficial() != null) {
			// The mapper comes from the runtime class of the official dto, so a subclass dto gets
			// its own mapper.
			IMapper<McurrencyNamesDto, McurrencyNames> mapper = getToEntityMapper(in.getOfficial().getClass(),
					McurrencyNames.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// try to get entity from context
			McurrencyNames entity = null;
			// A context hit returns immediately, which keeps one instance per referenced dto
			// within a mapping run.
			entity = context.get(mapper.createEntityHash(in.getOfficial()));
			if(entity != null) {
				return entity;
			}
	
			// try to get entity from DB by ID
			entity = context.findEntityByEntityManager(McurrencyNames.class, in.getOfficial().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getOfficial()), entity);
				return entity;
			}
			
			// A new entity is filled by the McurrencyNames mapper using the same context; a null
			// official on a resolved dto instead returns null and clears the reference.
			entity = mapper.createEntity();
			
			mapper.mapToEntity(in.getOfficial(), entity, context);
			return entity;
		} else {
			return null;
		}
	
	}

	protected List<CashDrawerCurrencyDto> toDto_drawers(Currency in, MappingContext context) {
		return null;
	}

	protected List<CashDrawerCurrency> toEntity_drawers(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {
		IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper = getToEntityMapper(CashDrawerCurrencyDto.class,
				CashDrawerCurrency.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Drawers, zreports and creports follow the units pattern: a null list changes nothing,
		// and adds and removes go through the matching entity methods.
		IEntityMappingList<CashDrawerCurrencyDto> childsList = (IEntityMappingList<CashDrawerCurrencyDto>) in.internalGetDrawers();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToDrawers((CashDrawerCurrency) item);
			}, item -> {
				parentEntity.internalRemoveFromDrawers((CashDrawerCurrency) item);
			});
		}
		return null;
	}

	protected List<CashDrawerZreportDto> toDto_zreports(Currency in, MappingContext context) {
		return null;
	}

	protected List<CashDrawerZreport> toEntity_zreports(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {
		IMapper<CashDrawerZreportDto, CashDrawerZreport> mapper = getToEntityMapper(CashDrawerZreportDto.class,
				CashDrawerZreport.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerZreportDto> childsList = (IEntityMappingList<CashDrawerZreportDto>) in.internalGetZreports();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToZreports((CashDrawerZreport) item);
			}, item -> {
				parentEntity.internalRemoveFromZreports((CashDrawerZreport) item);
			});
		}
		return null;
	}

	protected List<CashDrawerCreportDto> toDto_creports(Currency in, MappingContext context) {
		return null;
	}

	protected List<CashDrawerCreport> toEntity_creports(final CurrencyDto in, final Currency parentEntity,
			final MappingContext context) {
		IMapper<CashDrawerCreportDto, CashDrawerCreport> mapper = getToEntityMapper(CashDrawerCreportDto.class,
				CashDrawerCreport.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerCreportDto> childsList = (IEntityMappingList<CashDrawerCreportDto>) in.internalGetCreports();
		if(childsList != null) {
			childsList.mapToEntity(mapper, item -> {
				parentEntity.addToCreports((CashDrawerCreport) item);
			}, item -> {
				parentEntity.internalRemoveFromCreports((CashDrawerCreport) item);
			});
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// Dto keys are built with CurrencyDto.class and entity keys with Currency.class, so the
		// two kinds of registration for one object never share a key.
		return HashUtil.createObjectWithIdHash(CurrencyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Currency.class, in);
	}
}
