/*
 * Maps a per-currency cash drawer in/out record between its entity and its DTO. mapToDTO and
 * mapToEntity register the target in the MappingContext under a hash of the source and let the
 * base mapper copy its fields. They then resolve the drawer and currency references through
 * mappers obtained from the base class. The coin, bill and sum collections are handled only when
 * mapping to the entity, by passing add and remove callbacks of the parent entity to the DTO's
 * mapping list. Both directions need a non-null context, because every reference lookup and
 * registration goes through it.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.backoffice.dtos.CurrencyDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerBillInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCoinInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOut;
import net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.backoffice.entities.Currency;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds allow DTO and entity subtypes, while the two factory methods return plain
 * CashDrawerInOutCurrency instances.
 */
@SuppressWarnings("all")
public class CashDrawerInOutCurrencyDtoMapper<DTO extends CashDrawerInOutCurrencyDto, ENTITY extends CashDrawerInOutCurrency> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  @Override
  public CashDrawerInOutCurrency createEntity() {
    return new net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency();
  }
  
  @Override
  public CashDrawerInOutCurrencyDto createDto() {
    return new net.pelnono.app.pos.backoffice.dtos.CashDrawerInOutCurrencyDto();
  }
  
  /**
   * Fills dto from entity and throws IllegalArgumentException before any copying when no context
   * is given.
   */
  public void mapToDTO(final CashDrawerInOutCurrencyDto dto, final CashDrawerInOutCurrency entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    // Registration comes before the references are mapped, so if mapping the drawer leads back to
    // this record, context.get returns this dto instead of a new copy.
    context.register(createDtoHash(entity), dto);
    
    super.mapToDTO(dto, entity, context);		
    dto.setDrawer(toDto_drawer(entity, context));
    dto.setCurrency(toDto_currency(entity, context));
    
    
    
    
  }
  
  /**
   * Registers entity and marks dto as the mapping root under the same key before the base fields,
   * references and collections are mapped.
   */
  public void mapToEntity(final CashDrawerInOutCurrencyDto dto, final CashDrawerInOutCurrency entity, final MappingContext context) {
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    entity.setDrawer(toEntity_drawer(dto, entity, context));
    entity.setCurrency(toEntity_currency(dto, entity, context));
    // The collections are mapped last and their null results are discarded, because each call
    // changes the entity through callbacks.
    toEntity_inoutcoins(dto, entity, context);
    toEntity_inoutbills(dto, entity, context);
    toEntity_sums(dto, entity, context);
    
    
  }
  
  /**
   * Maps the drawer reference, and a null drawer yields null. The mapper is chosen by the drawer's
   * runtime class, and a missing mapper throws IllegalStateException.
   */
  protected CashDrawerInOutDto toDto_drawer(final CashDrawerInOutCurrency in, final MappingContext context) {
    if(in.getDrawer() != null ) {
      IMapper<CashDrawerInOutDto, CashDrawerInOut> mapper = getToDtoMapper(CashDrawerInOutDto.class, in.getDrawer().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerInOutDto dto = null;
      // A DTO already built in this pass is reused, and it is remapped from the entity first only
      // when the context is in refresh mode.
      dto = (CashDrawerInOutDto)context.get(mapper.createDtoHash(in.getDrawer()));
      if(dto != null) {
        if(context.isRefresh()) {
          mapper.mapToDTO(dto, in.getDrawer(), context);
        }
    	return dto;
      }
      // The nested mapping runs one context level deeper, and the matching decrease restores the
      // level.
      context.increaseLevel();
      dto = (CashDrawerInOutDto) mapper.createDto();
      mapper.mapToDTO(dto, in.getDrawer(), context);
      context.decreaseLevel();
      return dto;
    }
    else
    	return null;
  }
  
  /**
   * Resolves the drawer DTO by context lookup, then by id through the entity manager, then by
   * creating a new entity. For example, a drawer DTO whose id is neither registered nor stored
   * gets a fresh CashDrawerInOut from createEntity, which the nested mapToEntity then fills.
   */
  protected CashDrawerInOut toEntity_drawer(final CashDrawerInOutCurrencyDto in, final CashDrawerInOutCurrency parentEntity, final MappingContext context) {
    if(in.getDrawer() != null ) {
      IMapper<CashDrawerInOutDto, CashDrawerInOut> mapper = getToEntityMapper(in.getDrawer().getClass(), CashDrawerInOut.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CashDrawerInOut entity = null;
      entity = (CashDrawerInOut)context.get(mapper.createEntityHash(in.getDrawer()));
      if(entity != null) {
        return entity;
      }
      // A stored entity is registered under the hash so that later references in the same pass
      // stop at the first step, and its fields are not overwritten from the DTO.
      entity = (CashDrawerInOut)context.findEntityByEntityManager(CashDrawerInOut.class, in.getDrawer().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getDrawer()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getDrawer(), entity, context);
      return entity;
    }
    else
    	return null;
  }
  
  /**
   * Uses the same lookup, refresh and level handling as toDto_drawer, applied to the currency
   * reference.
   */
  protected CurrencyDto toDto_currency(final CashDrawerInOutCurrency in, final MappingContext context) {
    if(in.getCurrency() != null ) {
      IMapper<CurrencyDto, Currency> mapper = getToDtoMapper(CurrencyDto.class, in.getCurrency().getClass());
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      CurrencyDto dto = null;
      dto = (CurrencyDto)context.get(mapper.createDtoHash(in.getCurrency()));
      if(dto != null) {
        if(context.isRefresh()) {
          mapper.mapToDTO(dto, in.getCurrency(), context);
        }
    	return dto;
      }
      context.increaseLevel();
      dto = (CurrencyDto) mapper.createDto();
      mapper.mapToDTO(dto, in.getCurrency(), context);
      context.decreaseLevel();
      return dto;
    }
    else
    	return null;
  }
  
  /**
   * Uses the same three-step resolution as toEntity_drawer, yielding a registered, stored or newly
   * mapped Currency.
   */
  protected Currency toEntity_currency(final CashDrawerInOutCurrencyDto in, final CashDrawerInOutCurrency parentEntity, final MappingContext context) {
    if(in.getCurrency() != null ) {
      IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(in.getCurrency().getClass(), Currency.class);
      if(mapper == null) {
    	  throw new IllegalStateException("Mapper must not be null!");
      }
      Currency entity = null;
      entity = (Currency)context.get(mapper.createEntityHash(in.getCurrency()));
      if(entity != null) {
        return entity;
      }
      entity = (Currency)context.findEntityByEntityManager(Currency.class, in.getCurrency().getId());
      if(entity != null) {
        context.register(mapper.createEntityHash(in.getCurrency()), entity);
        return entity;
      }
      entity = mapper.createEntity();
      mapper.mapToEntity(in.getCurrency(), entity, context);
      return entity;
    }
    else
    	return null;
  }
  
  protected List<CashDrawerCoinInOutDto> toDto_inoutcoins(final CashDrawerInOutCurrency in, final MappingContext context) {
	return null;
  }
  
  /**
   * Maps the coin lines. The DTO's list, cast to IEntityMappingList, maps each child with the coin
   * mapper and reports additions and removals through the parent's addToInoutcoins and
   * internalRemoveFromInoutcoins, and the method always returns null.
   */
  protected List<CashDrawerCoinInOut> toEntity_inoutcoins(final CashDrawerInOutCurrencyDto in, final CashDrawerInOutCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerCoinInOutDto, CashDrawerCoinInOut> mapper = getToEntityMapper(CashDrawerCoinInOutDto.class, CashDrawerCoinInOut.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashDrawerCoinInOutDto> childsList = (IEntityMappingList) in.internalGetInoutcoins();
    childsList.mapToEntity(mapper, child -> parentEntity.addToInoutcoins(child), child -> parentEntity.internalRemoveFromInoutcoins(child));
    return null;
  }
  
  protected List<CashDrawerBillInOutDto> toDto_inoutbills(final CashDrawerInOutCurrency in, final MappingContext context) {
	return null;
  }
  
  /**
   * Works like toEntity_inoutcoins, for bill lines through the inoutbills callbacks.
   */
  protected List<CashDrawerBillInOut> toEntity_inoutbills(final CashDrawerInOutCurrencyDto in, final CashDrawerInOutCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerBillInOutDto, CashDrawerBillInOut> mapper = getToEntityMapper(CashDrawerBillInOutDto.class, CashDrawerBillInOut.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashDrawerBillInOutDto> childsList = (IEntityMappingList) in.internalGetInoutbills();
    childsList.mapToEntity(mapper, child -> parentEntity.addToInoutbills(child), child -> parentEntity.internalRemoveFromInoutbills(child));
    return null;
  }
  
  protected List<CashDrawerSumInOutDto> toDto_sums(final CashDrawerInOutCurrency in, final MappingContext context) {
	return null;
  }
  
  /**
   * Works like toEntity_inoutcoins, for sum lines, and a missing sum mapper throws before the list
   * is touched.
   */
  protected List<CashDrawerSumInOut> toEntity_sums(final CashDrawerInOutCurrencyDto in, final CashDrawerInOutCurrency parentEntity, final MappingContext context) {
    IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
    // to-many
    IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList) in.internalGetSums();
    childsList.mapToEntity(mapper, child -> parentEntity.addToSums(child), child -> parentEntity.internalRemoveFromSums(child));
    return null;
  }
  
  /**
   * Builds the DTO-side context key from the CashDrawerInOutCurrencyDto class and the given
   * object, which mapToDTO passes as the entity.
   */
  public String createDtoHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawerInOutCurrencyDto.class, in);
  }
  
  /**
   * Builds the entity-side key on the CashDrawerInOutCurrency class, and mapToEntity passes the
   * dto here.
   */
  public String createEntityHash(final Object in) {
  	return HashUtil.createObjectWithIdHash(CashDrawerInOutCurrency.class, in);
  }
}
