/*
 * Converts AnalizedDrawer entities to AnalizedDrawerDto objects and back, sharing one
 * MappingContext across the whole object graph. mapToDTO registers the dto under a hash of the
 * entity and copies only the date and numeric values. mapToEntity registers the entity, and the
 * dto as mapping root, under a hash of the dto, copies the same values, and resolves each
 * reference the dto marks as resolved through a toEntity_ helper. Each helper looks in the context
 * first, then asks the entity manager by id, and only then builds a new entity through the
 * referenced type's mapper with the same context. The base mapper runs through the super calls
 * before this class's own fields are set.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds let subclasses of the dto and entity pass through this mapper, while the
 * mapping methods themselves take the concrete AnalizedDrawerDto and AnalizedDrawer types.
 */
public class AnalizedDrawerDtoMapper<DTO extends AnalizedDrawerDto, ENTITY extends AnalizedDrawer>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	/**
	 * Returns a blank entity; the resolve helpers below call the same factory on other mappers
	 * when a referenced entity is found neither in the context nor through the entity manager.
	 */
	public AnalizedDrawer createEntity() {
		return new AnalizedDrawer();
	}

	public AnalizedDrawerDto createDto() {
		return new AnalizedDrawerDto();
	}

	/**
	 * Maps the entity containing {@link AnalizedDrawer} to the dto containing
	 * {@link AnalizedDrawerDto}
	 * 
	 * @param dto
	 *            mapped data object
	 * @param entity
	 *            source entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToDTO(AnalizedDrawerDto dto, AnalizedDrawer entity, MappingContext context) {
		// A missing context is rejected before the dto is initialized or anything is registered,
		// since registration and the base mapping both need it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>dto</code> along with its <code>entity</code>
		// in the context.
		context.register(createDtoHash(entity), dto);
		// The dto is registered under the entity-based hash before the base mapper runs, so it is
		// already in the context while the base and field mappings proceed.
		super.mapToDTO(dto, entity, context);

		// Only plain values travel toward the dto: the now date and the double amounts; none of
		// the seven references (analysis, drawer, register, currency, cashier, finalclose,
		// previous) is set on the dto here.
		dto.setNow(toDto_now(entity, context));
		dto.setInitialContent(toDto_initialContent(entity, context));
		dto.setCash(toDto_cash(entity, context));
		dto.setIncoming(toDto_incoming(entity, context));
		dto.setOutgoing(toDto_outgoing(entity, context));
		dto.setReturned(toDto_returned(entity, context));
		dto.setExpected(toDto_expected(entity, context));
		dto.setDifference(toDto_difference(entity, context));
		dto.setDetermined(toDto_determined(entity, context));
		dto.setBags(toDto_bags(entity, context));
		dto.setFinalContent(toDto_finalContent(entity, context));
	}

	/**
	 * Maps the dto containing {@link AnalizedDrawerDto} to the entity containing {@link AnalizedDrawer}
	 * 
	 * @param dto
	 *            source dto
	 * @param entity
	 *            mapped entity
	 * @param context
	 *            the mapping context for the current mapping
	 */
	public void mapToEntity(AnalizedDrawerDto dto, AnalizedDrawer entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// Object mapping
		dto.initialize(entity);

		// register mapped <code>entity</code> along with its <code>dto</code>
		// in the context.
		context.register(createEntityHash(dto), entity);
		// The same dto-based hash keys both the entity and the dto as mapping root, so the context
		// can link this entity to the dto that produced it.
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);

		// A reference is written only when the dto reports it as resolved; an unresolved reference
		// leaves the entity's current value untouched, while a resolved but null reference clears
		// it because the helper returns null.
		if (dto.is$$analysisResolved()) {
			entity.setAnalysis(toEntity_analysis(dto, entity, context));
		}
		if (dto.is$$drawerResolved()) {
			entity.setDrawer(toEntity_drawer(dto, entity, context));
		}
		if (dto.is$$registerResolved()) {
			entity.setRegister(toEntity_register(dto, entity, context));
		}
		// The Date object is handed over as returned by the dto getter.
		entity.setNow(toEntity_now(dto, entity, context));
		if (dto.is$$currencyResolved()) {
			entity.setCurrency(toEntity_currency(dto, entity, context));
		}
		// The amounts are copied verbatim with no arithmetic: expected, difference and
		// finalContent are stored as the dto holds them and are not recomputed from
		// initialContent, incoming, outgoing or returned.
		entity.setInitialContent(toEntity_initialContent(dto, entity, context));
		entity.setCash(toEntity_cash(dto, entity, context));
		entity.setIncoming(toEntity_incoming(dto, entity, context));
		entity.setOutgoing(toEntity_outgoing(dto, entity, context));
		entity.setReturned(toEntity_returned(dto, entity, context));
		entity.setExpected(toEntity_expected(dto, entity, context));
		entity.setDifference(toEntity_difference(dto, entity, context));
		entity.setDetermined(toEntity_determined(dto, entity, context));
		entity.setBags(toEntity_bags(dto, entity, context));
		entity.setFinalContent(toEntity_finalContent(dto, entity, context));
		if (dto.is$$cashierResolved()) {
			entity.setCashier(toEntity_cashier(dto, entity, context));
		}
		if (dto.is$$finalcloseResolved()) {
			entity.setFinalclose(toEntity_finalclose(dto, entity, context));
		}
		if (dto.is$$previousResolved()) {
			entity.setPrevious(toEntity_previous(dto, entity, context));
		}
	}

	/**
	 * Resolves the analysis reference in three steps. For example, if the dto's analysis has id 7:
	 * a context hit for its hash returns that instance; otherwise the entity manager is asked for
	 * DrawerAnalysis 7; only if that also yields nothing is a new entity created and filled.
	 */
	protected DrawerAnalysis toEntity_analysis(AnalizedDrawerDto in, AnalizedDrawer parentEntity,
			MappingContext context) {
		if (in.getAnalysis() != null) {
			IMapper<DrawerAnalysisDto, DrawerAnalysis> mapper = (IMapper<DrawerAnalysisDto, DrawerAnalysis>) getToEntityMapper(
					in.getAnalysis().getClass(), DrawerAnalysis.class);
			// Without a mapper for the dto's runtime class there is no way to hash or build the
			// entity, so mapping stops with an IllegalStateException.
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			DrawerAnalysis entity = null;
			// try to fetch from context using hash
			entity = (DrawerAnalysis) context.get(mapper.createEntityHash(in.getAnalysis()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (DrawerAnalysis) context.findEntityByEntityManager(DrawerAnalysis.class, in.getAnalysis().getId());
			if (entity != null) {
				// Registering the loaded entity means later references to the same id within this
				// mapping reuse this instance instead of querying again.
				context.register(mapper.createEntityHash(in.getAnalysis()), entity);
				return entity;
			}
			// create new instance
			entity = (DrawerAnalysis) mapper.createEntity();
			// The nested mapper receives the same context, so references inside the new entity
			// resolve against the registrations already made in this mapping.
			mapper.mapToEntity(in.getAnalysis(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same context, entity manager, then create order as the analysis helper, applied to the
	 * CashDrawer reference; a null drawer yields null.
	 */
	protected CashDrawer toEntity_drawer(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		if (in.getDrawer() != null) {
			IMapper<CashDrawerDto, CashDrawer> mapper = (IMapper<CashDrawerDto, CashDrawer>) getToEntityMapper(
					in.getDrawer().getClass(), CashDrawer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawer entity = null;
			// try to fetch from context using hash
			entity = (CashDrawer) context.get(mapper.createEntityHash(in.getDrawer()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (CashDrawer) context.findEntityByEntityManager(CashDrawer.class, in.getDrawer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getDrawer()), entity);
				return entity;
			}
			// create new instance
			entity = (CashDrawer) mapper.createEntity();
			mapper.mapToEntity(in.getDrawer(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * Same three-step resolution for the CashRegister reference, keyed by the register dto's hash
	 * and id.
	 */
	protected CashRegister toEntity_register(AnalizedDrawerDto in, AnalizedDrawer parentEntity,
			MappingContext context) {
		if (in.getRegister() != null) {
			IMapper<CashRegisterDto, CashRegister> mapper = (IMapper<CashRegisterDto, CashRegister>) getToEntityMapper(
					in.getRegister().getClass(), CashRegister.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegister entity = null;
			// try to fetch from context using hash
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (CashRegister) context.findEntityByEntityManager(CashRegister.class, in.getRegister().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			// create new instance
			entity = (CashRegister) mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}

	protected Date toDto_now(AnalizedDrawer in, MappingContext context) {
		return in.getNow();
	}

	protected Date toEntity_now(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getNow();
	}
	/**
	 * Same three-step resolution for the Currency reference; a null currency on the dto clears it
	 * on the entity when marked resolved.
	 */
	protected Currency toEntity_currency(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		if (in.getCurrency() != null) {
			IMapper<CurrencyDto, Currency> mapper = (IMapper<CurrencyDto, Currency>) getToEntityMapper(
					in.getCurrency().getClass(), Currency.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Currency entity = null;
			// try to fetch from context using hash
			entity = (Currency) context.get(mapper.createEntityHash(in.getCurrency()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (Currency) context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCurrency()), entity);
				return entity;
			}
			// create new instance
			entity = (Currency) mapper.createEntity();
			mapper.mapToEntity(in.getCurrency(), entity, context);
			return entity;
		}
		return null;
	}


	/**
	 * Each toDto_ and toEntity_ pair below returns the getter value unchanged; overriding one of
	 * them is the place to add conversion for a single field in one direction.
	 */
	protected double toDto_initialContent(AnalizedDrawer in, MappingContext context) {
		return in.getInitialContent();
	}

	protected double toEntity_initialContent(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getInitialContent();
	}

	protected double toDto_cash(AnalizedDrawer in, MappingContext context) {
		return in.getCash();
	}

	protected double toEntity_cash(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getCash();
	}

	protected double toDto_incoming(AnalizedDrawer in, MappingContext context) {
		return in.getIncoming();
	}

	protected double toEntity_incoming(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getIncoming();
	}

	protected double toDto_outgoing(AnalizedDrawer in, MappingContext context) {
		return in.getOutgoing();
	}

	protected double toEntity_outgoing(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getOutgoing();
	}

	protected double toDto_returned(AnalizedDrawer in, MappingContext context) {
		return in.getReturned();
	}

	protected double toEntity_returned(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getReturned();
	}

	protected double toDto_expected(AnalizedDrawer in, MappingContext context) {
		return in.getExpected();
	}

	protected double toEntity_expected(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getExpected();
	}

	protected double toDto_difference(AnalizedDrawer in, MappingContext context) {
		return in.getDifference();
	}

	protected double toEntity_difference(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getDifference();
	}

	protected double toDto_determined(AnalizedDrawer in, MappingContext context) {
		return in.getDetermined();
	}

	protected double toEntity_determined(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getDetermined();
	}

	protected double toDto_bags(AnalizedDrawer in, MappingContext context) {
		return in.getBags();
	}

	protected double toEntity_bags(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getBags();
	}

	protected double toDto_finalContent(AnalizedDrawer in, MappingContext context) {
		return in.getFinalContent();
	}

	protected double toEntity_finalContent(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		return in.getFinalContent();
	}
	/**
	 * Same three-step resolution for the Cashier reference; the cast of the mapper relies on
	 * getToEntityMapper returning a Cashier mapper for the dto's class.
	 */
	protected Cashier toEntity_cashier(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		if (in.getCashier() != null) {
			IMapper<CashierDto, Cashier> mapper = (IMapper<CashierDto, Cashier>) getToEntityMapper(in.getCashier().getClass(), Cashier.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			Cashier entity = null;
			// try to fetch from context using hash
			entity = (Cashier) context.get(mapper.createEntityHash(in.getCashier()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (Cashier) context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCashier()), entity);
				return entity;
			}
			// create new instance
			entity = (Cashier) mapper.createEntity();
			mapper.mapToEntity(in.getCashier(), entity, context);
			return entity;
		}
		return null;
	}
	/**
	 * Finalclose and previous both resolve to CashDrawerSum; if both dto references share an id
	 * and the first was loaded through the entity manager, the second call finds it in the context
	 * and both fields point to one instance.
	 */
	protected CashDrawerSum toEntity_finalclose(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		if (in.getFinalclose() != null) {
			IMapper<CashDrawerSumDto, CashDrawerSum> mapper = (IMapper<CashDrawerSumDto, CashDrawerSum>) getToEntityMapper(in.getFinalclose().getClass(), CashDrawerSum.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerSum entity = null;
			// try to fetch from context using hash
			entity = (CashDrawerSum) context.get(mapper.createEntityHash(in.getFinalclose()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (CashDrawerSum) context.findEntityByEntityManager(CashDrawerSum.class, in.getFinalclose().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getFinalclose()), entity);
				return entity;
			}
			// create new instance
			entity = (CashDrawerSum) mapper.createEntity();
			mapper.mapToEntity(in.getFinalclose(), entity, context);
			return entity;
		}
		return null;
	}
	/**
	 * Same resolution as finalclose, applied to the previous reference; mapToEntity calls it last,
	 * after every other field has been set.
	 */
	protected CashDrawerSum toEntity_previous(AnalizedDrawerDto in, AnalizedDrawer parentEntity, MappingContext context) {
		if (in.getPrevious() != null) {
			IMapper<CashDrawerSumDto, CashDrawerSum> mapper = (IMapper<CashDrawerSumDto, CashDrawerSum>) getToEntityMapper(in.getPrevious().getClass(), CashDrawerSum.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashDrawerSum entity = null;
			// try to fetch from context using hash
			entity = (CashDrawerSum) context.get(mapper.createEntityHash(in.getPrevious()));
			if (entity != null) {
				return entity;
			}
			// try to fetch from JPA
			entity = (CashDrawerSum) context.findEntityByEntityManager(CashDrawerSum.class, in.getPrevious().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPrevious()), entity);
				return entity;
			}
			// create new instance
			entity = (CashDrawerSum) mapper.createEntity();
			mapper.mapToEntity(in.getPrevious(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * The key is built from the dto class together with the passed object, so the entity-based key
	 * from mapToDTO and the dto-based key from mapToEntity are made with different classes.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(AnalizedDrawerDto.class, in);
	}

	/**
	 * Used by mapToEntity with the dto as input, and by other mappers' resolve helpers through the
	 * mapper interface to look up an AnalizedDrawer already in the context.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(AnalizedDrawer.class, in);
	}
}
