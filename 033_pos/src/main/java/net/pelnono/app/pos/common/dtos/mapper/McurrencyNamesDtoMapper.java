/*
 * Copies McurrencyNames entities into McurrencyNamesDto objects and back, inside a shared
 * MappingContext that tracks what has already been mapped. Both directions reject a null context,
 * initialize the DTO from the entity, register the target object under a hash, and let the base
 * mapper handle inherited fields before copying isoCode, name and countries. Only the entity
 * direction walks the two child collections. It hands each DTO list to the mapper found for
 * McurrencyDto or CurrencyDto, which attaches or detaches children on the parent entity through
 * callbacks.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyNames;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class McurrencyNamesDtoMapper<DTO extends McurrencyNamesDto, ENTITY extends McurrencyNames> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  public McurrencyNames createEntity() {
    return new McurrencyNames();
  }
  
  public McurrencyNamesDto createDto() {
    return new McurrencyNamesDto();
  }
  
  public void mapToDTO(final McurrencyNamesDto dto, final McurrencyNames entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // Registering the DTO before the base mapper and the field copies run lets later lookups in
    // the same context reach this DTO through createDtoHash.
    context.register(createDtoHash(entity), dto);
    super.mapToDTO(dto, entity, context);
    	dto.setIsoCode(toDto_isoCode(entity, context));
    	dto.setName(toDto_name(entity, context));
    	dto.setCountries(toDto_countries(entity, context));
  }
  
  public void mapToEntity(final McurrencyNamesDto dto, final McurrencyNames entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    dto.initialize(entity);
    // The entity is registered before any child is mapped, so a child such as Mcurrency that
    // points back here finds it with context.get in toEntity_currency_name and does not create a
    // second McurrencyNames.
    context.register(createEntityHash(dto), entity);
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
    entity.setIsoCode(toEntity_isoCode(dto, entity, context));
    entity.setName(toEntity_name(dto, entity, context));
    entity.setCountries(toEntity_countries(dto, entity, context));
    
    // Collections are mapped after the scalar fields, currency rates first and then currencies;
    // their return values are discarded.
    toEntity_currencyRates(dto, entity, context);
    
    toEntity_currency(dto, entity, context);
    
  }
  
  protected String toDto_isoCode(final McurrencyNames in, final MappingContext context) {
    return in.getIsoCode();
  }
  
  protected String toEntity_isoCode(final McurrencyNamesDto in, final McurrencyNames parentEntity, final MappingContext context) {
    return in.getIsoCode();
  }
  
  protected String toDto_name(final McurrencyNames in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final McurrencyNamesDto in, final McurrencyNames parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_countries(final McurrencyNames in, final MappingContext context) {
    return in.getCountries();
  }
  
  protected String toEntity_countries(final McurrencyNamesDto in, final McurrencyNames parentEntity, final MappingContext context) {
    return in.getCountries();
  }
  
  protected List<McurrencyDto> toDto_currencyRates(final McurrencyNames in, final MappingContext context) {
    return null;
  }
  
  protected List<Mcurrency> toEntity_currencyRates(final McurrencyNamesDto in, final McurrencyNames parentEntity, final MappingContext context) {
    // find the mapper for the entity to create/continue the mapping process
    IMapper<McurrencyDto, Mcurrency> mapper = getToEntityMapper(McurrencyDto.class, Mcurrency.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    List<Mcurrency> resultCurrencyRates = null;
    
    // map the dtos to entities
    IEntityMappingList<McurrencyDto> childsList = (IEntityMappingList) in.internalGetCurrencyRates();
    // A null list leaves the parent's collection as it is. Otherwise the mapping list decides per
    // child whether to call the add or the remove callback, so the parent entity's own methods
    // maintain the relation.
    if(childsList != null) {
      childsList.mapToEntity(mapper,  given -> parentEntity.addToCurrencyRates((Mcurrency) given),  given -> parentEntity.internalRemoveFromCurrencyRates((Mcurrency) given));
    }
    // The result stays null; the effect of this method lies only in the callbacks above.
    return resultCurrencyRates;
  }
  
  protected List<CurrencyDto> toDto_currency(final McurrencyNames in, final MappingContext context) {
    return null;
  }
  
  protected List<Currency> toEntity_currency(final McurrencyNamesDto in, final McurrencyNames parentEntity, final MappingContext context) {
    // find the mapper for the entity to create/continue the mapping process
    IMapper<CurrencyDto, Currency> mapper = getToEntityMapper(CurrencyDto.class, Currency.class);
    if(mapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    List<Currency> resultCurrency = null;
    
    // map the dtos to entities
    IEntityMappingList<CurrencyDto> childsList = (IEntityMappingList) in.internalGetCurrency();
    // Same pattern as the currency rates: skipped when the DTO list is null, otherwise children
    // are added or removed through the parent's methods.
    if(childsList != null) {
      childsList.mapToEntity(mapper,  given -> parentEntity.addToCurrency((Currency) given),  given -> parentEntity.internalRemoveFromCurrency((Currency) given));
    }
    return resultCurrency;
  }
  
  /**
   * The class argument differs from createEntityHash, which keeps the context keys for a DTO and
   * for its entity separate.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(McurrencyNamesDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(McurrencyNames.class, in);
  }
}
