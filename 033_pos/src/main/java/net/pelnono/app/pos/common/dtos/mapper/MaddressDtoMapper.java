/*
 * Converts between the Maddress entity and MaddressDto inside a shared MappingContext, building on
 * BaseUUIDDtoMapper for the inherited fields. mapToDTO copies only the plain values (name, street,
 * phone, the s-prefixed fields, main, dkname, nameAffix); the country, customer and card
 * references and the three lists are not copied to the DTO. mapToEntity copies the same values
 * back, resolves each reference only when the DTO flags it as resolved, and merges the slips,
 * customers and stores lists into the entity through add/remove callbacks. Each reference is
 * looked up first in the context, then through the entity manager, and only then created and
 * mapped by the child mapper with the same context, so repeated references within one mapping
 * share a single instance.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Generic over DTO and ENTITY so subclasses of MaddressDto and Maddress can reuse this mapper,
 * although the overridden methods take and return the base types.
 */
@SuppressWarnings("all")
public class MaddressDtoMapper<DTO extends MaddressDto, ENTITY extends Maddress> extends BaseUUIDDtoMapper<DTO, ENTITY> {
  /**
   * Fresh, unpopulated instances; callers such as the child-reference methods below fill them
   * afterwards through mapToEntity.
   */
  @Override
  public Maddress createEntity() {
    return new Maddress();
  }
  
  @Override
  public MaddressDto createDto() {
    return new MaddressDto();
  }
  
  @Override
  public void mapToDTO(final MaddressDto dto, final Maddress entity, final MappingContext context) {
    // A context is required because every step registers or looks up objects in it; the check runs
    // before the DTO is touched.
    if (context == null) throw new IllegalArgumentException("Please pass a context!");
    
    dto.initialize(entity);
    // The DTO is registered before any field is copied, under a key built from MaddressDto.class
    // and the entity, so a lookup made later in the same context with that key gets this DTO.
    context.register(createDtoHash(entity), dto);
    // The superclass copies its own inherited fields first; the calls below only handle the fields
    // declared for addresses.
    super.mapToDTO(dto, entity, context);
		dto.setNameAffix(toDto_nameAffix(entity, context));
    dto.setName(toDto_name(entity, context));
    dto.setStreet(toDto_street(entity, context));
    dto.setPostal_code(toDto_postal_code(entity, context));
    dto.setCity(toDto_city(entity, context));
    dto.setState_province(toDto_state_province(entity, context));
    dto.setPhone1(toDto_phone1(entity, context));
    dto.setPhone2(toDto_phone2(entity, context));
    dto.setFax(toDto_fax(entity, context));
    dto.setMain(toDto_main(entity, context));
    dto.setSname(toDto_sname(entity, context));
    dto.setSstreet(toDto_sstreet(entity, context));
    dto.setSzipcode(toDto_szipcode(entity, context));
    dto.setScity(toDto_scity(entity, context));
    dto.setSprovince(toDto_sprovince(entity, context));
    dto.setScountry(toDto_scountry(entity, context));
    dto.setDkname(toDto_dkname(entity, context));
  }
  
  @Override
  public void mapToEntity(final MaddressDto dto, final Maddress entity, final MappingContext context) {
    // Fails before the entity is initialized or registered, so a missing context leaves both
    // objects unchanged.
    if (context == null) throw new IllegalArgumentException("Please pass a context!");
    
    dto.initialize(entity);
    // Registering the entity before its references are resolved means a nested mapping that builds
    // the same key (Maddress.class plus this DTO) finds this instance in the context instead of
    // creating another one.
    context.register(createEntityHash(dto), entity);
    // The same key also records this DTO as the mapping root for the entity.
    context.registerMappingRoot(createEntityHash(dto), dto);
    super.mapToEntity(dto, entity, context);
		entity.setNameAffix(toEntity_nameAffix(dto, entity, context));
    entity.setName(toEntity_name(dto, entity, context));
    entity.setStreet(toEntity_street(dto, entity, context));
    entity.setPostal_code(toEntity_postal_code(dto, entity, context));
    entity.setCity(toEntity_city(dto, entity, context));
    entity.setState_province(toEntity_state_province(dto, entity, context));
    // Each reference is written only when its resolved flag is set; otherwise the entity keeps the
    // country, customer or card it already has, rather than having it cleared to null.
    if(dto.is$$countryResolved()){
    	entity.setCountry(toEntity_country(dto, entity, context));
    }
    entity.setPhone1(toEntity_phone1(dto, entity, context));
    entity.setPhone2(toEntity_phone2(dto, entity, context));
    entity.setFax(toEntity_fax(dto, entity, context));
    if(dto.is$$customerResolved()){
    	entity.setCustomer(toEntity_customer(dto, entity, context));
    }
    if(dto.is$$cardResolved()){
    	entity.setCard(toEntity_card(dto, entity, context));
    }
    // The three list methods return null and are called only for their side effect: they add and
    // remove children on the entity through its callbacks.
    toEntity_slips(dto, entity, context);
    toEntity_customers(dto, entity, context);
    toEntity_stores(dto, entity, context);
    entity.setMain(toEntity_main(dto, entity, context));
    entity.setSname(toEntity_sname(dto, entity, context));
    entity.setSstreet(toEntity_sstreet(dto, entity, context));
    entity.setSzipcode(toEntity_szipcode(dto, entity, context));
    entity.setScity(toEntity_scity(dto, entity, context));
    entity.setSprovince(toEntity_sprovince(dto, entity, context));
    entity.setScountry(toEntity_scountry(dto, entity, context));
    entity.setDkname(toEntity_dkname(dto, entity, context));
  }
  
  protected String toDto_name(final Maddress in, final MappingContext context) {
    return in.getName();
  }
  
  protected String toEntity_name(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getName();
  }
  
  protected String toDto_street(final Maddress in, final MappingContext context) {
    return in.getStreet();
  }
  
  protected String toEntity_street(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getStreet();
  }
  
  protected String toDto_postal_code(final Maddress in, final MappingContext context) {
    return in.getPostal_code();
  }
  
  protected String toEntity_postal_code(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getPostal_code();
  }
  
  protected String toDto_city(final Maddress in, final MappingContext context) {
    return in.getCity();
  }
  
  protected String toEntity_city(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getCity();
  }
  
  protected String toDto_state_province(final Maddress in, final MappingContext context) {
    return in.getState_province();
  }
  
  protected String toEntity_state_province(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getState_province();
  }
  
  /**
   * Resolves in three steps and stops at the first hit: the context cache, then the entity manager
   * by the DTO's id (the found entity is cached for later lookups), then a new entity mapped from
   * the DTO. A null country DTO returns null, which clears the entity's country when the resolved
   * flag is set. For example, if two addresses mapped in one context both name country id 7, the
   * first call loads it from the entity manager and registers it, and the second call gets the
   * same instance from the context.
   */
  protected Country toEntity_country(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    if(in.getCountry() != null){
    
    	// The mapper is chosen by the runtime class of the nested DTO, so a DTO subclass is
    	// handled by the mapper registered for that subclass.
    	IMapper<CountryDto, Country> mapper = getToEntityMapper(in.getCountry().getClass(), Country.class);
    	
    	// No mapper registered for this DTO and entity pair is treated as a configuration error
    	// rather than skipped.
    	if(mapper == null){
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	Country entity = null;
    	// Try to get entity from context.
    	entity = context.get(mapper.createEntityHash(in.getCountry()));
    	if(entity != null){
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(Country.class, in.getCountry().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getCountry()), entity);
    		return entity;
    	}
    	
    	// Reached only when neither the context nor the entity manager knows the DTO; the child
    	// mapper fills the new entity using the same context, so it can resolve references back to
    	// objects already registered here.
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getCountry(), entity, context);
    	return entity;
    }
    return null;
  }
  
  protected String toDto_phone1(final Maddress in, final MappingContext context) {
    return in.getPhone1();
  }
  
  protected String toEntity_phone1(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getPhone1();
  }
  
  protected String toDto_phone2(final Maddress in, final MappingContext context) {
    return in.getPhone2();
  }
  
  protected String toEntity_phone2(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getPhone2();
  }
  
  protected String toDto_fax(final Maddress in, final MappingContext context) {
    return in.getFax();
  }
  
  protected String toEntity_fax(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getFax();
  }
  
  /**
   * Uses the same three-step lookup as toEntity_country, for the customer reference.
   */
  protected Mcustomer toEntity_customer(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    if(in.getCustomer() != null){
    
    	IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
    	
    	if(mapper == null){
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	Mcustomer entity = null;
    	// Try to get entity from context.
    	entity = context.get(mapper.createEntityHash(in.getCustomer()));
    	if(entity != null){
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getCustomer()), entity);
    		return entity;
    	}
    	
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getCustomer(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * Uses the same three-step lookup as toEntity_country, for the card reference.
   */
  protected CustomerID toEntity_card(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    if(in.getCard() != null){
    
    	IMapper<CustomerIDDto, CustomerID> mapper = getToEntityMapper(in.getCard().getClass(), CustomerID.class);
    	
    	if(mapper == null){
    		throw new IllegalStateException("Mapper must not be null!");
    	}
    	CustomerID entity = null;
    	// Try to get entity from context.
    	entity = context.get(mapper.createEntityHash(in.getCard()));
    	if(entity != null){
    		return entity;
    	}
    	entity = context.findEntityByEntityManager(CustomerID.class, in.getCard().getId());
    	if(entity != null){
    		context.register(mapper.createEntityHash(in.getCard()), entity);
    		return entity;
    	}
    	
    	entity = mapper.createEntity();
    	mapper.mapToEntity(in.getCard(), entity, context);
    	return entity;
    }
    return null;
  }
  
  /**
   * Returns null for the slips; mapToDTO does not call it, and the customers and stores
   * counterparts below do the same.
   */
  protected List<CashSlipDto> toDto_slips(final Maddress in, final MappingContext context) {
    // Not mapped to the DTO.
    return null;
  }
  
  /**
   * Unlike the single references, the mapper is looked up by the static CashSlipDto class, and a
   * missing mapper throws even when the DTO holds no slips list.
   */
  protected List<CashSlip> toEntity_slips(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    IMapper<CashSlipDto, CashSlip> mapper = getToEntityMapper(CashSlipDto.class, CashSlip.class);
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    // The DTO's internal list is cast to IEntityMappingList, which performs the merge; when it is
    // null the entity's slips are left unchanged.
    IEntityMappingList<CashSlipDto> childsList = (IEntityMappingList<CashSlipDto>)in.internalGetSlips();
    
    if(childsList != null){
    	// The list maps each child with the given mapper and reports additions and removals
    	// through the two callbacks, which change the entity's slips through addToSlips and
    	// internalRemoveFromSlips.
    	childsList.mapToEntity(mapper, child -> parentEntity.addToSlips((CashSlip) child), child -> parentEntity.internalRemoveFromSlips((CashSlip) child));
    }
    
    return null;
  }
  
  protected List<McustomerDto> toDto_customers(final Maddress in, final MappingContext context) {
    // Not mapped to the DTO.
    return null;
  }
  
  /**
   * Same merge as toEntity_slips, applied to the customers list through addToCustomers and
   * internalRemoveFromCustomers.
   */
  protected List<Mcustomer> toEntity_customers(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(McustomerDto.class, Mcustomer.class);
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<McustomerDto> childsList = (IEntityMappingList<McustomerDto>)in.internalGetCustomers();
    
    if(childsList != null){
    	childsList.mapToEntity(mapper, child -> parentEntity.addToCustomers((Mcustomer) child), child -> parentEntity.internalRemoveFromCustomers((Mcustomer) child));
    }
    
    return null;
  }
  
  protected List<MstoreDto> toDto_stores(final Maddress in, final MappingContext context) {
    // Not mapped to the DTO.
    return null;
  }
  
  /**
   * Same merge as toEntity_slips, applied to the stores list through addToStores and
   * internalRemoveFromStores.
   */
  protected List<Mstore> toEntity_stores(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(MstoreDto.class, Mstore.class);
    if(mapper == null){
    	throw new IllegalStateException("Mapper must not be null!");
    }
    
    IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>)in.internalGetStores();
    
    if(childsList != null){
    	childsList.mapToEntity(mapper, child -> parentEntity.addToStores((Mstore) child), child -> parentEntity.internalRemoveFromStores((Mstore) child));
    }
    
    return null;
  }
  
  protected boolean toDto_main(final Maddress in, final MappingContext context) {
    return in.getMain();
  }
  
  protected boolean toEntity_main(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getMain();
  }
  
  protected String toDto_sname(final Maddress in, final MappingContext context) {
    return in.getSname();
  }
  
  protected String toEntity_sname(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getSname();
  }
  
  protected String toDto_sstreet(final Maddress in, final MappingContext context) {
    return in.getSstreet();
  }
  
  protected String toEntity_sstreet(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getSstreet();
  }
  
  protected String toDto_szipcode(final Maddress in, final MappingContext context) {
    return in.getSzipcode();
  }
  
  protected String toEntity_szipcode(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getSzipcode();
  }
  
  protected String toDto_scity(final Maddress in, final MappingContext context) {
    return in.getScity();
  }
  
  protected String toEntity_scity(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getScity();
  }
  
  protected String toDto_sprovince(final Maddress in, final MappingContext context) {
    return in.getSprovince();
  }
  
  protected String toEntity_sprovince(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getSprovince();
  }
  
  protected String toDto_scountry(final Maddress in, final MappingContext context) {
    return in.getScountry();
  }
  
  protected String toEntity_scountry(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getScountry();
  }
  
  protected String toDto_dkname(final Maddress in, final MappingContext context) {
    return in.getDkname();
  }
  
  protected String toEntity_dkname(final MaddressDto in, final Maddress parentEntity, final MappingContext context) {
    return in.getDkname();
  }
  
	protected String toDto_nameAffix(Maddress in, MappingContext context) {
		return in.getNameAffix();
	}

	protected String toEntity_nameAffix(MaddressDto in, Maddress parentEntity, MappingContext context) {
		return in.getNameAffix();
	}

  /**
   * Both hash methods accept any object; the key is built by HashUtil.createObjectWithIdHash from
   * the fixed class and that object, which is why mapToDTO passes the entity here while
   * mapToEntity passes the DTO to createEntityHash.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(MaddressDto.class, in);
  }
  
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(Maddress.class, in);
  }
}
