/*
 * Maps the CashDrawerClose entity and its DTO. Toward the DTO, only closingtime, finished,
 * username and dumy are copied, and every list and reference is left alone. Toward the entity,
 * those scalars are copied, the drawer, cashier and columns references are resolved when the DTO
 * marks them resolved, and five child lists (currencies, drawers, cashiers, followers, reports)
 * are merged. Single references use a lookup chain of the MappingContext first, then the entity
 * manager by id, then a new entity. The lists are handed to the DTO's IEntityMappingList, which
 * gets callbacks that add to or remove from the parent entity. A non-null MappingContext is
 * required, and the entity is registered in it before any child is touched.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCreport;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class CashDrawerCloseDtoMapper<DTO extends CashDrawerCloseDto, ENTITY extends CashDrawerClose> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  
  @Override public CashDrawerClose createEntity() {
  	return new net.pelnono.app.pos.common.entities.CashDrawerClose();
  }
  
  @Override public CashDrawerCloseDto createDto() {
  	return new net.pelnono.app.pos.common.dtos.CashDrawerCloseDto();
  }
  
  /**
   * Order is initialize, register the DTO under createDtoHash of the entity, base mapping, then
   * the four scalar fields; the drawer, cashier and columns references are not copied either.
   */
  @Override public void mapToDTO(final CashDrawerCloseDto dto, final CashDrawerClose in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	context.register(createDtoHash(in), dto);
  	
  	super.mapToDTO(dto, in, context);
  	
  				dto.setClosingtime(toDto_closingtime(in, context));
  				dto.setFinished(toDto_finished(in, context));
  				// currencies is mapped by reference only
  				// drawers is mapped by reference only
  				// cashiers is mapped by reference only
  				// followers is mapped by reference only
  				dto.setUsername(toDto_username(in, context));
  				dto.setDumy(toDto_dumy(in, context));
  				// columns is mapped by reference only
  				// reports is mapped by reference only
  			}
  
  /**
   * The entity is registered under createEntityHash of the DTO, and the DTO is recorded as mapping
   * root, before any child list or reference is mapped.
   */
  @Override public void mapToEntity(final CashDrawerCloseDto dto, final CashDrawerClose in, final MappingContext context) {
  	if(context == null) {
  		throw new IllegalArgumentException("Please pass a context!");
  	}
  	dto.initialize(in);
  	context.register(createEntityHash(dto), in);
  	context.registerMappingRoot(createEntityHash(dto), dto);
  	
  	super.mapToEntity(dto, in, context);
  	
  				// The drawer, cashier and columns references are set only when the DTO flags them
  				// resolved; the five list calls run every time, and each does nothing to the
  				// entity when its list is null.
  				if (dto.is$$drawerResolved()) {
  					in.setDrawer(toEntity_drawer(dto, in, context));
  				}
  				in.setClosingtime(toEntity_closingtime(dto, in, context));
  				in.setFinished(toEntity_finished(dto, in, context));
  				// The list methods return null and act only through the add and remove callbacks
  				// on the parent entity, so their results are not assigned.
  				toEntity_currencies(dto, in, context);
  				toEntity_drawers(dto, in, context);
  				toEntity_cashiers(dto, in, context);
  				toEntity_followers(dto, in, context);
  				in.setUsername(toEntity_username(dto, in, context));
  				if (dto.is$$cashierResolved()) {
  					in.setCashier(toEntity_cashier(dto, in, context));
  				}
  				in.setDumy(toEntity_dumy(dto, in, context));
  				if (dto.is$$columnsResolved()) {
  					in.setColumns(toEntity_columns(dto, in, context));
  				}
  				toEntity_reports(dto, in, context);
  			}
  
  /**
   * Resolves the drawer day: null when the DTO has no drawer, otherwise the context entry, then
   * the entity manager by id (registered on success), then a new CashDrawerDay mapped from the
   * DTO. A missing mapper throws IllegalStateException.
   */
  protected CashDrawerDay toEntity_drawer(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	if (in.getDrawer() != null) {
  		IMapper<CashDrawerDayDto, CashDrawerDay> mapper =
  		getToEntityMapper(in.getDrawer().getClass(), CashDrawerDay.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		CashDrawerDay entity = null;
  		entity = context.get(mapper.createEntityHash(in.getDrawer()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(CashDrawerDay.class, in.getDrawer().getId());
  		if (entity != null)
  		{
  			context.register(mapper.createEntityHash(in.getDrawer()), entity);
  			return entity;
  		}
  		
  		entity = (CashDrawerDay) mapper.createEntity();
  		mapper.mapToEntity(in.getDrawer(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  
  protected Date toDto_closingtime(final CashDrawerClose in, final MappingContext context) {
    return in.getClosingtime();
  }
  
  protected Date toEntity_closingtime(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
    return in.getClosingtime();
  }
  
  protected boolean toDto_finished(final CashDrawerClose in, final MappingContext context) {
    return in.getFinished();
  }
  
  protected boolean toEntity_finished(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
    return in.getFinished();
  }
  
  protected List<CashDrawerCurrencyDto> toDto_currencies(final CashDrawerClose in, final MappingContext context) {
  	// we do not map the opposite site
  	return null;
  	}
  
  /**
   * Merges the DTO's currencies into the entity. Unlike the single references, the mapper is
   * chosen by the fixed CashDrawerCurrencyDto class rather than an item's runtime class.
   */
  protected List<CashDrawerCurrency> toEntity_currencies(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	IMapper<CashDrawerCurrencyDto, CashDrawerCurrency> mapper =
  	getToEntityMapper(CashDrawerCurrencyDto.class, CashDrawerCurrency.class);
  	// The mapper lookup and its check come before the list's null check, so a missing mapper
  	// throws even when the DTO carries no currencies.
  	if(mapper == null) {
  		throw new IllegalStateException("Mapper must not be null!");
  	}

  		// internalGetCurrencies is cast to IEntityMappingList, and the list itself drives the
  		// mapping with the mapper it is given.
  		IEntityMappingList<CashDrawerCurrencyDto> childsList = (IEntityMappingList<CashDrawerCurrencyDto>) in.internalGetCurrencies();
  		if (childsList != null) {
  			// The first callback adds an item through addToCurrencies; the second removes one
  			// through internalRemoveFromCurrencies. Each casts the item to CashDrawerCurrency.
  			childsList.mapToEntity(mapper, item -> parentEntity.addToCurrencies((CashDrawerCurrency) item),
  				item -> parentEntity.internalRemoveFromCurrencies((CashDrawerCurrency) item));
  	}
  	return null;
  }
  	
  protected List<CashDrawerDayDto> toDto_drawers(final CashDrawerClose in, final MappingContext context) {
  	// we do not map the opposite site
  	return null;
  	}
  
  /**
   * Same merge for drawers, using the CashDrawerDayDto mapper and the addToDrawers and
   * internalRemoveFromDrawers callbacks; it returns null whether or not the list is present.
   */
  protected List<CashDrawerDay> toEntity_drawers(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	IMapper<CashDrawerDayDto, CashDrawerDay> mapper =
  	getToEntityMapper(CashDrawerDayDto.class, CashDrawerDay.class);
  	if(mapper == null) {
  		throw new IllegalStateException("Mapper must not be null!");
  	}

  		IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList<CashDrawerDayDto>) in.internalGetDrawers();
  		if (childsList != null) {
  			childsList.mapToEntity(mapper, item -> parentEntity.addToDrawers((CashDrawerDay) item),
  				item -> parentEntity.internalRemoveFromDrawers((CashDrawerDay) item));
  	}
  	return null;
  }
  	
  protected List<CashDrawerCashierDto> toDto_cashiers(final CashDrawerClose in, final MappingContext context) {
  	// we do not map the opposite site
  	return null;
  	}
  
  /**
   * Same merge for cashiers, with the CashDrawerCashierDto mapper and the cashier callbacks. A
   * missing mapper throws IllegalStateException before the list is read.
   */
  protected List<CashDrawerCashier> toEntity_cashiers(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper =
  	getToEntityMapper(CashDrawerCashierDto.class, CashDrawerCashier.class);
  	if(mapper == null) {
  		throw new IllegalStateException("Mapper must not be null!");
  	}

  		IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) in.internalGetCashiers();
  		if (childsList != null) {
  			childsList.mapToEntity(mapper, item -> parentEntity.addToCashiers((CashDrawerCashier) item),
  				item -> parentEntity.internalRemoveFromCashiers((CashDrawerCashier) item));
  	}
  	return null;
  }
  	
  protected List<CashDrawerDayDto> toDto_followers(final CashDrawerClose in, final MappingContext context) {
  	// we do not map the opposite site
  	return null;
  	}
  
  /**
   * Followers share the CashDrawerDayDto-to-CashDrawerDay mapper with drawers but read
   * internalGetFollowers and go through the follower add and remove methods, so the two lists stay
   * separate.
   */
  protected List<CashDrawerDay> toEntity_followers(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	IMapper<CashDrawerDayDto, CashDrawerDay> mapper =
  	getToEntityMapper(CashDrawerDayDto.class, CashDrawerDay.class);
  	if(mapper == null) {
  		throw new IllegalStateException("Mapper must not be null!");
  	}

  		IEntityMappingList<CashDrawerDayDto> childsList = (IEntityMappingList<CashDrawerDayDto>) in.internalGetFollowers();
  		if (childsList != null) {
  			childsList.mapToEntity(mapper, item -> parentEntity.addToFollowers((CashDrawerDay) item),
  				item -> parentEntity.internalRemoveFromFollowers((CashDrawerDay) item));
  	}
  	return null;
  }
  	
  protected String toDto_username(final CashDrawerClose in, final MappingContext context) {
    return in.getUsername();
  }
  
  protected String toEntity_username(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
    return in.getUsername();
  }
  
  /**
   * Resolves the cashier by the context, then the entity manager, then a new mapped Cashier; a
   * null cashier on the DTO yields null, which clears the field when the cashier is flagged
   * resolved.
   */
  protected Cashier toEntity_cashier(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	if (in.getCashier() != null) {
  		IMapper<CashierDto, Cashier> mapper =
  		getToEntityMapper(in.getCashier().getClass(), Cashier.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		Cashier entity = null;
  		entity = context.get(mapper.createEntityHash(in.getCashier()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		entity = context.findEntityByEntityManager(Cashier.class, in.getCashier().getId());
  		if (entity != null)
  		{
  			context.register(mapper.createEntityHash(in.getCashier()), entity);
  			return entity;
  		}
  		
  		entity = (Cashier) mapper.createEntity();
  		mapper.mapToEntity(in.getCashier(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  
  protected boolean toDto_dumy(final CashDrawerClose in, final MappingContext context) {
    return in.getDumy();
  }
  
  protected boolean toEntity_dumy(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
    return in.getDumy();
  }
  	
  /**
   * Resolves the column set with the same chain; the mapper is picked by the columns DTO's runtime
   * class, and an entity-manager hit is registered under that mapper's createEntityHash of the
   * DTO.
   */
  protected DrawerCurrencyColumns toEntity_columns(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	if (in.getColumns() != null) {
  		IMapper<DrawerCurrencyColumnsDto, DrawerCurrencyColumns> mapper =
  		getToEntityMapper(in.getColumns().getClass(), DrawerCurrencyColumns.class);
  		if(mapper == null) {
  			throw new IllegalStateException("Mapper must not be null!");
  		}

  		DrawerCurrencyColumns entity = null;
  		entity = context.get(mapper.createEntityHash(in.getColumns()));
  		if (entity != null)
  		{
  			return entity;
  		}
  		
  		// The entity manager is queried with the columns DTO's id, so that DTO's id must match the
  		// stored entity's id for an existing row to be reused.
  		entity = context.findEntityByEntityManager(DrawerCurrencyColumns.class, in.getColumns().getId());
  		if (entity != null)
  		{
  			context.register(mapper.createEntityHash(in.getColumns()), entity);
  			return entity;
  		}
  		
  		entity = (DrawerCurrencyColumns) mapper.createEntity();
  		mapper.mapToEntity(in.getColumns(), entity, context);
  		return entity;
  		}
  	return null;
  	}
  	
  protected List<CashDrawerCreportDto> toDto_reports(final CashDrawerClose in, final MappingContext context) {
  	// we do not map the opposite site
  	return null;
  	}
  
  /**
   * Merges report rows through the CashDrawerCreportDto mapper, with addToReports and
   * internalRemoveFromReports as callbacks; it runs last in mapToEntity, after all other fields
   * and lists.
   */
  protected List<CashDrawerCreport> toEntity_reports(final CashDrawerCloseDto in, final CashDrawerClose parentEntity, final MappingContext context) {
  	IMapper<CashDrawerCreportDto, CashDrawerCreport> mapper =
  	getToEntityMapper(CashDrawerCreportDto.class, CashDrawerCreport.class);
  	if(mapper == null) {
  		throw new IllegalStateException("Mapper must not be null!");
  	}

  		IEntityMappingList<CashDrawerCreportDto> childsList = (IEntityMappingList<CashDrawerCreportDto>) in.internalGetReports();
  		if (childsList != null) {
  			childsList.mapToEntity(mapper, item -> parentEntity.addToReports((CashDrawerCreport) item),
  				item -> parentEntity.internalRemoveFromReports((CashDrawerCreport) item));
  	}
  	return null;
  }
  
  /**
   * The DTO-side key is scoped to CashDrawerCloseDto and is used only by mapToDTO for the DTO it
   * fills.
   */
  @Override public String createDtoHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerCloseDto.class, object);
  }
  
  /**
   * The entity-side key is scoped to CashDrawerClose. mapToEntity registers under it, and a
   * resolver that reaches this close from another mapper looks up the same form of key.
   */
  @Override public String createEntityHash(final Object object) {
    return HashUtil.createObjectWithIdHash(CashDrawerClose.class, object);
  }
}
