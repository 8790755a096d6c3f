/*
 * Copies an interchange head between its entity form and its DTO form, in both directions.
 * mapToDTO fills a DTO from an entity and copies only the nineteen scalar fields, while
 * mapToEntity fills an entity from a DTO, copies the same nineteen fields and then walks forty-six
 * child collections, each through a child mapper fetched from the bound IMapperAccess. Both
 * directions reject a null MappingContext and register the target object in it before any field is
 * copied. The per-field toDto_ and toEntity_ methods are protected, so a subclass can change one
 * field's conversion without touching the mapping sequence. An IMapperAccess must be bound before
 * mapToEntity runs, because every child collection asks it for a mapper.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_BrandDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_BusinessCaseDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ConditionDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CountryDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_EbayBlacklistEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_FlagTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_GoodsSectorDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_MasitconClickCostEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistTypeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductAgeRatingDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductGroupDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductFlagDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductOrderableDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductPriceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_UnitISODto;
import net.pelnono.app.bdi.ex.model.dtos.BID_VATDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct;
import net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema;
import net.pelnono.app.bdi.ex.model.entities.BID_Bonus;
import net.pelnono.app.bdi.ex.model.entities.BID_Brand;
import net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase;
import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead;
import net.pelnono.app.bdi.ex.model.entities.BID_Condition;
import net.pelnono.app.bdi.ex.model.entities.BID_Country;
import net.pelnono.app.bdi.ex.model.entities.BID_Customer;
import net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole;
import net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage;
import net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry;
import net.pelnono.app.bdi.ex.model.entities.BID_FlagType;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector;
import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply;
import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry;
import net.pelnono.app.bdi.ex.model.entities.BID_PricelistType;
import net.pelnono.app.bdi.ex.model.entities.BID_Product;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit;
import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN;
import net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest;
import net.pelnono.app.bdi.ex.model.entities.BID_Supplier;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable;
import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice;
import net.pelnono.app.bdi.ex.model.entities.BID_TableChange;
import net.pelnono.app.bdi.ex.model.entities.BID_UnitISO;
import net.pelnono.app.bdi.ex.model.entities.BID_VAT;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters DTO and ENTITY are bounded by the head types, but every method here is
 * written against OSInterchangeHeadDto and OSInterchangeHead directly, so the mapping works the
 * same for any bound subtype. Instances hold one piece of state, the mapper access, which is set
 * and cleared through the bind and unbind methods.
 */
@SuppressWarnings("all")
public class OSInterchangeHeadDtoMapper<DTO extends OSInterchangeHeadDto, ENTITY extends OSInterchangeHead> implements IMapper<DTO, ENTITY> {
  /**
   * Lookup service for child mappers; it stays null until bindMapperAccess is called and returns
   * to null after unbindMapperAccess. Both lookup methods dereference it, so any lookup while it
   * is null ends in a NullPointerException.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates the lookup of a DTO-direction mapper to the bound access object and returns its
   * answer unchanged, including null; it needs the access object to be bound.
   */
  protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Delegates the lookup of an entity-direction mapper to the bound access object. Each toEntity_
   * method for a child collection calls this and throws IllegalStateException when the answer is
   * null, so a missing registration for any child type stops mapToEntity at that collection.
   */
  protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * Stores the access object used by both lookup methods; a later call replaces the earlier one.
   * It has to happen before mapToEntity, because that method always reaches getToEntityMapper,
   * even for a DTO whose child lists are all empty or null.
   */
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field no matter which access object is passed in, so unbinding an object other than
   * the current one still leaves the mapper without an access object. After this, mapToEntity
   * fails on its first child collection, while mapToDTO keeps working because it looks up no child
   * mappers.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  /**
   * Returns a new, empty entity on each call; nothing is cached or shared between calls.
   */
  @Override
  public OSInterchangeHead createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead();
  }
  
  /**
   * Returns a new, empty DTO on each call, typed as the concrete head DTO rather than the DTO type
   * parameter.
   */
  @Override
  public OSInterchangeHeadDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto();
  }
  
  /**
   * Maps entity content of type {@link OSInterchangeHead} to the dto of type {@link OSInterchangeHeadDto}.
   */
  @Override
  public void mapToDTO(final OSInterchangeHeadDto dto, final OSInterchangeHead in, final MappingContext context) {
    // The context is checked before anything touches the DTO, so a call without a context leaves
    // the DTO exactly as it was.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // The DTO is handed the source entity before registration and before any setter runs; in
    // mapToEntity the DTO's initialize also receives the entity, so in both directions the DTO
    // side is initialized from the entity side.
    dto.initialize(in);
    
    // add to context - "context" manages cycles
    context.register(createDtoHash(in), dto);
    // DIRECT ATTRIBUTES
    dto.setId(toDto_id(in, context));
    // Version is a primitive int on both sides and is copied as it stands, for example 3 stays 3;
    // nothing here compares or increments it.
    dto.setVersion(toDto_version(in, context));
    // The creation date and time are copied as two separate values, a Date and an int, and the int
    // is not derived from the Date here.
    dto.setCreationDate(toDto_creationDate(in, context));
    dto.setCreationTime(toDto_creationTime(in, context));
    // Seq is a boxed Integer, so a null sequence on the entity arrives as null on the DTO rather
    // than as zero.
    dto.setSeq(toDto_seq(in, context));
    dto.setCcid(toDto_ccid(in, context));
    // Status, HTTP verb, request type and origin format each go through a converter that matches
    // enum constants by name between the entity and DTO enum types; a null value stays null.
    dto.setStatus(toDto_status(in, context));
    dto.setErrorMessage(toDto_errorMessage(in, context));
    dto.setRequestURL(toDto_requestURL(in, context));
    dto.setStatusChangeDate(toDto_statusChangeDate(in, context));
    dto.setStatusChangeTime(toDto_statusChangeTime(in, context));
    // Program, call version, calling user and result type are plain strings and pass through
    // unchanged, null and empty strings included.
    dto.setProgram(toDto_program(in, context));
    dto.setCallVersion(toDto_callVersion(in, context));
    dto.setCallingUser(toDto_callingUser(in, context));
    dto.setResultType(toDto_resultType(in, context));
    dto.setHttpVerb(toDto_httpVerb(in, context));
    dto.setRequestType(toDto_requestType(in, context));
    dto.setOriginFormat(toDto_originFormat(in, context));
    // Processed is the last scalar copied; no child collection is copied into the DTO afterwards,
    // because none of the toDto_ list methods is called from here.
    dto.setProcessed(toDto_processed(in, context));
  }
  
  /**
   * Maps dto content of type {@link OSInterchangeHeadDto} to the entity of type {@link OSInterchangeHead}.
   */
  @Override
  public void mapToEntity(final OSInterchangeHeadDto in, final OSInterchangeHead out, final MappingContext context) {
    // Checked first, so with a null context neither the DTO nor the entity is touched and no child
    // mapper is looked up.
    if(context == null) {
    	throw new IllegalArgumentException("Please pass a context!");
    }
    
    // As in mapToDTO, the DTO's initialize receives the entity; here the entity is the object
    // being filled.
    in.initialize(out);
    
    // add to context - "context" manages cycles
    context.register(createEntityHash(in), out);
    // also register the current mapping root for handling dependencies
    context.registerMappingRoot(createEntityHash(in), in);
    
    // DIRECT ATTRIBUTES
    out.setId(toEntity_id(in, out, context));
    // The nineteen scalar setters run before any child collection, so when a child mapper runs,
    // the parent entity already carries its id, version and status from the DTO.
    out.setVersion(toEntity_version(in, out, context));
    out.setCreationDate(toEntity_creationDate(in, out, context));
    out.setCreationTime(toEntity_creationTime(in, out, context));
    out.setSeq(toEntity_seq(in, out, context));
    out.setCcid(toEntity_ccid(in, out, context));
    // A DTO status whose name has no matching constant in the entity enum makes valueOf throw
    // IllegalArgumentException here, after id, version, dates, seq and ccid have already been
    // written to the entity.
    out.setStatus(toEntity_status(in, out, context));
    out.setErrorMessage(toEntity_errorMessage(in, out, context));
    out.setRequestURL(toEntity_requestURL(in, out, context));
    out.setStatusChangeDate(toEntity_statusChangeDate(in, out, context));
    out.setStatusChangeTime(toEntity_statusChangeTime(in, out, context));
    out.setProgram(toEntity_program(in, out, context));
    out.setCallVersion(toEntity_callVersion(in, out, context));
    out.setCallingUser(toEntity_callingUser(in, out, context));
    out.setResultType(toEntity_resultType(in, out, context));
    out.setHttpVerb(toEntity_httpVerb(in, out, context));
    out.setRequestType(toEntity_requestType(in, out, context));
    out.setOriginFormat(toEntity_originFormat(in, out, context));
    // Processed is a primitive boolean on both sides, so the entity always receives true or false
    // from this setter.
    out.setProcessed(toEntity_processed(in, out, context));
    
    // CONTAINMENT REFERENCES
    toEntity_payloads(in, out, context);
    // The child collections are processed one after another in this fixed order, each with its own
    // mapper lookup. If a lookup fails partway, for example for suppliers, the entity keeps the
    // scalar fields and every collection mapped before that point, and the collections after it
    // are not touched.
    toEntity_orderPlacementRequests(in, out, context);
    toEntity_products(in, out, context);
    toEntity_productprices(in, out, context);
    toEntity_productcomponents(in, out, context);
    toEntity_productflags(in, out, context);
    toEntity_productunits(in, out, context);
    toEntity_productuniteans(in, out, context);
    toEntity_productageratings(in, out, context);
    toEntity_customers(in, out, context);
    toEntity_customerpartyroles(in, out, context);
    toEntity_suppliers(in, out, context);
    toEntity_activeShopProducts(in, out, context);
    toEntity_eBayBlacklistEntries(in, out, context);
    toEntity_masitconClickCostEntries(in, out, context);
    toEntity_pricelistAvailabilityEntries(in, out, context);
    toEntity_ageRatingSchemas(in, out, context);
    toEntity_boni(in, out, context);
    toEntity_brands(in, out, context);
    toEntity_businessCases(in, out, context);
    toEntity_conditions(in, out, context);
    // Reference-style collections such as countries, flag types and VAT entries are treated
    // exactly like the transactional ones: each is mapped as a containment of this head, through
    // add and remove callbacks on the parent.
    toEntity_countries(in, out, context);
    toEntity_flagTypes(in, out, context);
    toEntity_goodsSectors(in, out, context);
    toEntity_pricelistTypes(in, out, context);
    toEntity_productGroups(in, out, context);
    toEntity_tableChanges(in, out, context);
    toEntity_unitISOs(in, out, context);
    toEntity_vats(in, out, context);
    toEntity_supplierFlags(in, out, context);
    toEntity_supplierFlagAuthorisations(in, out, context);
    toEntity_supplierHandlingCharges(in, out, context);
    toEntity_supplierPricelists(in, out, context);
    // Order placement replies are mapped after the supplier data and before DESADV messages and
    // the supplier product collections, following the same fixed sequence as the rest.
    toEntity_orderPlacementReplies(in, out, context);
    toEntity_desadvMessages(in, out, context);
    toEntity_supplierProducts(in, out, context);
    toEntity_supplierProductPrices(in, out, context);
    toEntity_supplierProductFlags(in, out, context);
    toEntity_supplierProductsOrderable(in, out, context);
    // Invoices, CRDATA heads, the three report request kinds, report error heads and XRechnung
    // items close the sequence, so a missing mapper for one of them only stops the collections
    // that follow it.
    toEntity_invoices(in, out, context);
    toEntity_crdataheads(in, out, context);
    toEntity_inventoryReportRequests(in, out, context);
    toEntity_goodsReceiptReportRequests(in, out, context);
    toEntity_salesReportRequests(in, out, context);
    toEntity_reportErrorHeads(in, out, context);
    // Last step of mapToEntity; the method returns nothing, and the filled entity is the out
    // argument passed in by the caller.
    toEntity_xRechnungItems(in, out, context);
  }
  
  /**
   * Id is a String and is passed through with no null check or trimming, so a null id on the
   * entity becomes a null id on the DTO.
   */
  protected String toDto_id(final OSInterchangeHead in, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * The DTO's id is written onto the entity as it stands; the parent entity argument is not used
   * for scalar fields and is only there to give every toEntity_ method the same signature.
   */
  protected String toEntity_id(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * Primitive int, so a missing version cannot be represented and arrives as whatever int the
   * getter returns.
   */
  protected int toDto_version(final OSInterchangeHead in, final MappingContext context) {
    return in.getVersion();
  }
  
  /**
   * The DTO's version overwrites the entity's version without any comparison, so this mapper
   * performs no version check of its own.
   */
  protected int toEntity_version(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  /**
   * Returns the entity's Date object as the getter supplies it; this method makes no copy of its
   * own.
   */
  protected Date toDto_creationDate(final OSInterchangeHead in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  /**
   * Same for the entity direction: the Date from the DTO getter is handed to the entity setter as
   * it is.
   */
  protected Date toEntity_creationDate(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  /**
   * Creation time is a primitive int held separately from the creation date; it is copied without
   * any range check.
   */
  protected int toDto_creationTime(final OSInterchangeHead in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  /**
   * Copied from the DTO to the entity as an int with no conversion.
   */
  protected int toEntity_creationTime(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  /**
   * Boxed Integer, so null is a valid value and survives the mapping in this direction.
   */
  protected Integer toDto_seq(final OSInterchangeHead in, final MappingContext context) {
    return in.getSeq();
  }
  
  /**
   * A null seq on the DTO is written to the entity as null; no default number is filled in.
   */
  protected Integer toEntity_seq(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  /**
   * Primitive long on both sides; values beyond the int range, such as 3000000000, pass through
   * intact.
   */
  protected long toDto_ccid(final OSInterchangeHead in, final MappingContext context) {
    return in.getCcid();
  }
  
  /**
   * The long is copied from the DTO without narrowing.
   */
  protected long toEntity_ccid(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  /**
   * Converts by constant name: the entity constant's name() is looked up with valueOf on the DTO
   * enum, so a constant named N becomes the DTO constant named N. A name missing on the DTO side
   * makes valueOf throw IllegalArgumentException.
   */
  protected EInterchangeStatus toDto_status(final OSInterchangeHead in, final MappingContext context) {
    if (in.getStatus() != null) {
      return net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus.valueOf(in.getStatus().name());
    }
    // A null status is returned as null instead of being passed to valueOf, which would fail on
    // it.
    return null;
  }
  
  /**
   * Same name-based conversion in the other direction, from the DTO enum to the entity enum, with
   * the same exception if a name exists only on the DTO side.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EInterchangeStatus toEntity_status(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    if (in.getStatus() != null) {
      return net.pelnono.app.bdi.ex.model.entities.EInterchangeStatus.valueOf(in.getStatus().name());
    }
    // A null DTO status clears the entity status, since the setter receives null.
    return null;
  }
  
  /**
   * Error message text is passed through unchanged, null included.
   */
  protected String toDto_errorMessage(final OSInterchangeHead in, final MappingContext context) {
    return in.getErrorMessage();
  }
  
  /**
   * The DTO's error message replaces the entity's, so a null on the DTO clears it on the entity.
   */
  protected String toEntity_errorMessage(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getErrorMessage();
  }
  
  /**
   * Request URL is copied as a plain string; no parsing or validation takes place.
   */
  protected String toDto_requestURL(final OSInterchangeHead in, final MappingContext context) {
    return in.getRequestURL();
  }
  
  /**
   * Same pass-through from DTO to entity.
   */
  protected String toEntity_requestURL(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getRequestURL();
  }
  
  /**
   * Status change date is handed over as the Date the getter returns, like the creation date.
   */
  protected Date toDto_statusChangeDate(final OSInterchangeHead in, final MappingContext context) {
    return in.getStatusChangeDate();
  }
  
  /**
   * Written to the entity without a copy made here.
   */
  protected Date toEntity_statusChangeDate(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getStatusChangeDate();
  }
  
  /**
   * Status change time is a primitive int kept apart from the status change date.
   */
  protected int toDto_statusChangeTime(final OSInterchangeHead in, final MappingContext context) {
    return in.getStatusChangeTime();
  }
  
  /**
   * Copied to the entity with no range check.
   */
  protected int toEntity_statusChangeTime(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getStatusChangeTime();
  }
  
  /**
   * Program name passes through unchanged.
   */
  protected String toDto_program(final OSInterchangeHead in, final MappingContext context) {
    return in.getProgram();
  }
  
  /**
   * Overwrites the entity's program with the DTO value, null included.
   */
  protected String toEntity_program(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getProgram();
  }
  
  /**
   * Call version is a string on both sides and is not interpreted or compared.
   */
  protected String toDto_callVersion(final OSInterchangeHead in, final MappingContext context) {
    return in.getCallVersion();
  }
  
  /**
   * Copied to the entity as it stands.
   */
  protected String toEntity_callVersion(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getCallVersion();
  }
  
  /**
   * Calling user passes through unchanged.
   */
  protected String toDto_callingUser(final OSInterchangeHead in, final MappingContext context) {
    return in.getCallingUser();
  }
  
  /**
   * Copied to the entity as it stands, so a null here clears the stored user.
   */
  protected String toEntity_callingUser(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getCallingUser();
  }
  
  /**
   * Result type is a free string here, not an enum, so no name matching happens.
   */
  protected String toDto_resultType(final OSInterchangeHead in, final MappingContext context) {
    return in.getResultType();
  }
  
  /**
   * Copied to the entity without validation.
   */
  protected String toEntity_resultType(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getResultType();
  }
  
  /**
   * Name-based conversion between the entity and DTO HTTP verb enums; the two enums must share
   * constant names for each value actually used.
   */
  protected EHTTPVerb toDto_httpVerb(final OSInterchangeHead in, final MappingContext context) {
    if (in.getHttpVerb() != null) {
      return net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb.valueOf(in.getHttpVerb().name());
    }
    // Null stays null instead of reaching valueOf.
    return null;
  }
  
  /**
   * From DTO to entity by constant name; an unknown name throws IllegalArgumentException partway
   * through the scalar copy in mapToEntity.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EHTTPVerb toEntity_httpVerb(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    if (in.getHttpVerb() != null) {
      return net.pelnono.app.bdi.ex.model.entities.EHTTPVerb.valueOf(in.getHttpVerb().name());
    }
    // A null verb on the DTO clears the entity's verb.
    return null;
  }
  
  /**
   * Request type converted by constant name from the entity enum to the DTO enum.
   */
  protected ERequestType toDto_requestType(final OSInterchangeHead in, final MappingContext context) {
    if (in.getRequestType() != null) {
      return net.pelnono.app.bdi.ex.model.dtos.ERequestType.valueOf(in.getRequestType().name());
    }
    // Null stays null.
    return null;
  }
  
  /**
   * Request type converted by constant name from the DTO enum to the entity enum.
   */
  protected net.pelnono.app.bdi.ex.model.entities.ERequestType toEntity_requestType(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    if (in.getRequestType() != null) {
      return net.pelnono.app.bdi.ex.model.entities.ERequestType.valueOf(in.getRequestType().name());
    }
    // A null request type on the DTO clears it on the entity.
    return null;
  }
  
  /**
   * Origin format converted by constant name from the entity enum to the DTO enum.
   */
  protected EOriginFormat toDto_originFormat(final OSInterchangeHead in, final MappingContext context) {
    if (in.getOriginFormat() != null) {
      return net.pelnono.app.bdi.ex.model.dtos.EOriginFormat.valueOf(in.getOriginFormat().name());
    }
    // Null stays null.
    return null;
  }
  
  /**
   * Origin format converted by constant name from the DTO enum to the entity enum, the last enum
   * field in the scalar sequence.
   */
  protected net.pelnono.app.bdi.ex.model.entities.EOriginFormat toEntity_originFormat(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    if (in.getOriginFormat() != null) {
      return net.pelnono.app.bdi.ex.model.entities.EOriginFormat.valueOf(in.getOriginFormat().name());
    }
    // A null origin format on the DTO clears it on the entity.
    return null;
  }
  
  /**
   * Processed flag copied into the DTO as a primitive boolean.
   */
  protected boolean toDto_processed(final OSInterchangeHead in, final MappingContext context) {
    return in.getProcessed();
  }
  
  /**
   * Processed flag copied into the entity as a primitive boolean, the last scalar before the child
   * collections.
   */
  protected boolean toEntity_processed(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  // reference and containment methods
  protected List<OSInterchangeRequestPayloadDto> toDto_payloads(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Works only through side effects on the parent entity: the child DTOs are mapped into child
   * entities and attached or detached through the parent's own callbacks. The null return value is
   * ignored by mapToEntity.
   */
  protected List<OSInterchangeRequestPayload> toEntity_payloads(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    // Looked up on every call rather than cached, so a mapper bound later or rebound between calls
    // is picked up.
    IMapper<OSInterchangeRequestPayloadDto, OSInterchangeRequestPayload> mapper = getToEntityMapper(OSInterchangeRequestPayloadDto.class, OSInterchangeRequestPayload.class);
    // Fails before the child list is read, so even a DTO with no payloads cannot be mapped while
    // no payload mapper is registered.
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	// The payload list is cast to IEntityMappingList; if the DTO returns a list of another kind,
  	// the cast throws ClassCastException at runtime.
  	IEntityMappingList<OSInterchangeRequestPayloadDto> childsList = (IEntityMappingList<OSInterchangeRequestPayloadDto>) in.internalGetPayloads();
  	// A null list means there is nothing to reconcile, and the entity's payloads are left as they
  	// were; an empty but non-null list is still handed over.
  	if (childsList != null) {
  		// The list receives the payload mapper plus two callbacks bound to this parent entity, one
  		// that adds a child and one that removes it, so changes to the collection go through the
  		// parent's own methods.
  		childsList.mapToEntity(mapper, parentEntity::addToPayloads, parentEntity::internalRemoveFromPayloads);
  	}
  
    // The return value carries nothing; callers must read the result from the parent entity.
    return null;
  }
  
  /**
   * Returns null; mapToDTO does not call it, so order placement requests are not mapped into the
   * DTO.
   */
  protected List<BID_OrderPlacementRequestDto> toDto_orderPlacementRequests(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Same reconcile pattern as payloads: the order placement request mapper must be registered, the
   * DTO's list is cast to IEntityMappingList, and a non-null list is mapped into the parent
   * through addToOrderPlacementRequests and internalRemoveFromOrderPlacementRequests.
   */
  protected List<BID_OrderPlacementRequest> toEntity_orderPlacementRequests(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_OrderPlacementRequestDto, BID_OrderPlacementRequest> mapper = getToEntityMapper(BID_OrderPlacementRequestDto.class, BID_OrderPlacementRequest.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_OrderPlacementRequestDto> childsList = (IEntityMappingList<BID_OrderPlacementRequestDto>) in.internalGetOrderPlacementRequests();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToOrderPlacementRequests, parentEntity::internalRemoveFromOrderPlacementRequests);
  	}
  
    return null;
  }
  
  /**
   * Returns null; products reach the DTO side through no path in this mapper.
   */
  protected List<BID_ProductDto> toDto_products(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps the DTO's product children into the parent with addToProducts and
   * internalRemoveFromProducts; a missing product mapper throws IllegalStateException, and a null
   * product list leaves the entity's products untouched.
   */
  protected List<BID_Product> toEntity_products(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductDto, BID_Product> mapper = getToEntityMapper(BID_ProductDto.class, BID_Product.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductDto> childsList = (IEntityMappingList<BID_ProductDto>) in.internalGetProducts();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProducts, parentEntity::internalRemoveFromProducts);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product prices are not mapped into the DTO.
   */
  protected List<BID_ProductPriceDto> toDto_productprices(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Product prices follow the same path: the mapper lookup must succeed, and only a non-null list
   * is passed on with the parent's add and remove callbacks for product prices.
   */
  protected List<BID_ProductPrice> toEntity_productprices(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductPriceDto, BID_ProductPrice> mapper = getToEntityMapper(BID_ProductPriceDto.class, BID_ProductPrice.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductPriceDto> childsList = (IEntityMappingList<BID_ProductPriceDto>) in.internalGetProductprices();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductprices, parentEntity::internalRemoveFromProductprices);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product components are not mapped into the DTO.
   */
  protected List<BID_ProductComponentDto> toDto_productcomponents(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps product components through the component mapper and the parent's addToProductcomponents
   * and internalRemoveFromProductcomponents callbacks; a null list skips the step.
   */
  protected List<BID_ProductComponent> toEntity_productcomponents(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductComponentDto, BID_ProductComponent> mapper = getToEntityMapper(BID_ProductComponentDto.class, BID_ProductComponent.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductComponentDto> childsList = (IEntityMappingList<BID_ProductComponentDto>) in.internalGetProductcomponents();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductcomponents, parentEntity::internalRemoveFromProductcomponents);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product flags are not mapped into the DTO.
   */
  protected List<BID_ProductFlagDto> toDto_productflags(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Product flags need their own mapper registration; without it this call throws and the
   * collections after it in mapToEntity are not processed.
   */
  protected List<BID_ProductFlag> toEntity_productflags(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductFlagDto, BID_ProductFlag> mapper = getToEntityMapper(BID_ProductFlagDto.class, BID_ProductFlag.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductFlagDto> childsList = (IEntityMappingList<BID_ProductFlagDto>) in.internalGetProductflags();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductflags, parentEntity::internalRemoveFromProductflags);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product units are not mapped into the DTO.
   */
  protected List<BID_ProductUnitDto> toDto_productunits(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps product units into the parent through its add and internal-remove callbacks for units,
   * skipped when the DTO's list is null.
   */
  protected List<BID_ProductUnit> toEntity_productunits(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductUnitDto, BID_ProductUnit> mapper = getToEntityMapper(BID_ProductUnitDto.class, BID_ProductUnit.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductUnitDto> childsList = (IEntityMappingList<BID_ProductUnitDto>) in.internalGetProductunits();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductunits, parentEntity::internalRemoveFromProductunits);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product unit EANs are not mapped into the DTO.
   */
  protected List<BID_ProductUnitEANDto> toDto_productuniteans(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Product unit EANs are a separate collection from product units, with their own mapper and
   * their own add and remove callbacks on the parent.
   */
  protected List<BID_ProductUnitEAN> toEntity_productuniteans(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductUnitEANDto, BID_ProductUnitEAN> mapper = getToEntityMapper(BID_ProductUnitEANDto.class, BID_ProductUnitEAN.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductUnitEANDto> childsList = (IEntityMappingList<BID_ProductUnitEANDto>) in.internalGetProductuniteans();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductuniteans, parentEntity::internalRemoveFromProductuniteans);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product age ratings are not mapped into the DTO.
   */
  protected List<BID_ProductAgeRatingDto> toDto_productageratings(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps product age ratings through the age rating mapper; the IEntityMappingList cast applies to
   * the list the DTO returns, and a null list skips the step.
   */
  protected List<BID_ProductAgeRating> toEntity_productageratings(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductAgeRatingDto, BID_ProductAgeRating> mapper = getToEntityMapper(BID_ProductAgeRatingDto.class, BID_ProductAgeRating.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductAgeRatingDto> childsList = (IEntityMappingList<BID_ProductAgeRatingDto>) in.internalGetProductageratings();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductageratings, parentEntity::internalRemoveFromProductageratings);
  	}
  
    return null;
  }
  
  /**
   * Returns null; customers are not mapped into the DTO.
   */
  protected List<BID_CustomerDto> toDto_customers(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Customers are reconciled into the parent with addToCustomers and internalRemoveFromCustomers;
   * a missing customer mapper stops mapToEntity here with IllegalStateException.
   */
  protected List<BID_Customer> toEntity_customers(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_CustomerDto, BID_Customer> mapper = getToEntityMapper(BID_CustomerDto.class, BID_Customer.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_CustomerDto> childsList = (IEntityMappingList<BID_CustomerDto>) in.internalGetCustomers();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToCustomers, parentEntity::internalRemoveFromCustomers);
  	}
  
    return null;
  }
  
  /**
   * Returns null; customer party roles are not mapped into the DTO.
   */
  protected List<BID_CustomerPartyRoleDto> toDto_customerpartyroles(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Customer party roles are mapped as their own collection of the head, after the customers, with
   * their own mapper and callbacks.
   */
  protected List<BID_CustomerPartyRole> toEntity_customerpartyroles(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_CustomerPartyRoleDto, BID_CustomerPartyRole> mapper = getToEntityMapper(BID_CustomerPartyRoleDto.class, BID_CustomerPartyRole.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_CustomerPartyRoleDto> childsList = (IEntityMappingList<BID_CustomerPartyRoleDto>) in.internalGetCustomerpartyroles();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToCustomerpartyroles, parentEntity::internalRemoveFromCustomerpartyroles);
  	}
  
    return null;
  }
  
  /**
   * Returns null; suppliers are not mapped into the DTO.
   */
  protected List<BID_SupplierDto> toDto_suppliers(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps supplier children through the supplier mapper and the parent's supplier callbacks; a null
   * supplier list leaves the entity's suppliers unchanged.
   */
  protected List<BID_Supplier> toEntity_suppliers(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierDto, BID_Supplier> mapper = getToEntityMapper(BID_SupplierDto.class, BID_Supplier.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierDto> childsList = (IEntityMappingList<BID_SupplierDto>) in.internalGetSuppliers();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSuppliers, parentEntity::internalRemoveFromSuppliers);
  	}
  
    return null;
  }
  
  /**
   * Returns null; active shop products are not mapped into the DTO.
   */
  protected List<BID_ActiveShopProductDto> toDto_activeShopProducts(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Active shop products use their own mapper and the parent's addToActiveShopProducts and
   * internalRemoveFromActiveShopProducts callbacks.
   */
  protected List<BID_ActiveShopProduct> toEntity_activeShopProducts(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ActiveShopProductDto, BID_ActiveShopProduct> mapper = getToEntityMapper(BID_ActiveShopProductDto.class, BID_ActiveShopProduct.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ActiveShopProductDto> childsList = (IEntityMappingList<BID_ActiveShopProductDto>) in.internalGetActiveShopProducts();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToActiveShopProducts, parentEntity::internalRemoveFromActiveShopProducts);
  	}
  
    return null;
  }
  
  /**
   * Returns null; blacklist entries are not mapped into the DTO.
   */
  protected List<BID_EbayBlacklistEntryDto> toDto_eBayBlacklistEntries(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * The DTO getter and the parent callbacks spell the collection as EBayBlacklistEntries while
   * this method uses eBayBlacklistEntries; a rename must follow both spellings.
   */
  protected List<BID_EbayBlacklistEntry> toEntity_eBayBlacklistEntries(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_EbayBlacklistEntryDto, BID_EbayBlacklistEntry> mapper = getToEntityMapper(BID_EbayBlacklistEntryDto.class, BID_EbayBlacklistEntry.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_EbayBlacklistEntryDto> childsList = (IEntityMappingList<BID_EbayBlacklistEntryDto>) in.internalGetEBayBlacklistEntries();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToEBayBlacklistEntries, parentEntity::internalRemoveFromEBayBlacklistEntries);
  	}
  
    return null;
  }
  
  /**
   * Returns null; click cost entries are not mapped into the DTO.
   */
  protected List<BID_MasitconClickCostEntryDto> toDto_masitconClickCostEntries(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps click cost entries through their mapper into the parent; a null list skips the step,
   * while an empty list is still passed on.
   */
  protected List<BID_MasitconClickCostEntry> toEntity_masitconClickCostEntries(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_MasitconClickCostEntryDto, BID_MasitconClickCostEntry> mapper = getToEntityMapper(BID_MasitconClickCostEntryDto.class, BID_MasitconClickCostEntry.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_MasitconClickCostEntryDto> childsList = (IEntityMappingList<BID_MasitconClickCostEntryDto>) in.internalGetMasitconClickCostEntries();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToMasitconClickCostEntries, parentEntity::internalRemoveFromMasitconClickCostEntries);
  	}
  
    return null;
  }
  
  /**
   * Returns null; pricelist availability entries are not mapped into the DTO.
   */
  protected List<BID_PricelistAvailabilityEntryDto> toDto_pricelistAvailabilityEntries(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Pricelist availability entries are reconciled through their mapper and the parent's add and
   * internal-remove callbacks for that collection.
   */
  protected List<BID_PricelistAvailabilityEntry> toEntity_pricelistAvailabilityEntries(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_PricelistAvailabilityEntryDto, BID_PricelistAvailabilityEntry> mapper = getToEntityMapper(BID_PricelistAvailabilityEntryDto.class, BID_PricelistAvailabilityEntry.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_PricelistAvailabilityEntryDto> childsList = (IEntityMappingList<BID_PricelistAvailabilityEntryDto>) in.internalGetPricelistAvailabilityEntries();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToPricelistAvailabilityEntries, parentEntity::internalRemoveFromPricelistAvailabilityEntries);
  	}
  
    return null;
  }
  
  /**
   * Returns null; age rating schemas are not mapped into the DTO.
   */
  protected List<BID_AgeRatingSchemaDto> toDto_ageRatingSchemas(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Age rating schemas are mapped as children of the head like every other collection here,
   * through their own mapper and callbacks.
   */
  protected List<BID_AgeRatingSchema> toEntity_ageRatingSchemas(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_AgeRatingSchemaDto, BID_AgeRatingSchema> mapper = getToEntityMapper(BID_AgeRatingSchemaDto.class, BID_AgeRatingSchema.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_AgeRatingSchemaDto> childsList = (IEntityMappingList<BID_AgeRatingSchemaDto>) in.internalGetAgeRatingSchemas();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToAgeRatingSchemas, parentEntity::internalRemoveFromAgeRatingSchemas);
  	}
  
    return null;
  }
  
  /**
   * Returns null; boni are not mapped into the DTO.
   */
  protected List<BID_BonusDto> toDto_boni(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * The bonus collection is named boni on both sides; its mapper is looked up for BID_BonusDto and
   * BID_Bonus, and children go through addToBoni and internalRemoveFromBoni.
   */
  protected List<BID_Bonus> toEntity_boni(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_BonusDto, BID_Bonus> mapper = getToEntityMapper(BID_BonusDto.class, BID_Bonus.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_BonusDto> childsList = (IEntityMappingList<BID_BonusDto>) in.internalGetBoni();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToBoni, parentEntity::internalRemoveFromBoni);
  	}
  
    return null;
  }
  
  /**
   * Returns null; brands are not mapped into the DTO.
   */
  protected List<BID_BrandDto> toDto_brands(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps brand children through the brand mapper into the parent; a null list skips the step.
   */
  protected List<BID_Brand> toEntity_brands(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_BrandDto, BID_Brand> mapper = getToEntityMapper(BID_BrandDto.class, BID_Brand.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_BrandDto> childsList = (IEntityMappingList<BID_BrandDto>) in.internalGetBrands();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToBrands, parentEntity::internalRemoveFromBrands);
  	}
  
    return null;
  }
  
  /**
   * Returns null; business cases are not mapped into the DTO.
   */
  protected List<BID_BusinessCaseDto> toDto_businessCases(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Business cases follow the same lookup, null-check, cast and reconcile steps as the other
   * collections.
   */
  protected List<BID_BusinessCase> toEntity_businessCases(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_BusinessCaseDto, BID_BusinessCase> mapper = getToEntityMapper(BID_BusinessCaseDto.class, BID_BusinessCase.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_BusinessCaseDto> childsList = (IEntityMappingList<BID_BusinessCaseDto>) in.internalGetBusinessCases();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToBusinessCases, parentEntity::internalRemoveFromBusinessCases);
  	}
  
    return null;
  }
  
  /**
   * Returns null; conditions are not mapped into the DTO.
   */
  protected List<BID_ConditionDto> toDto_conditions(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps condition children through the condition mapper and the parent's condition callbacks.
   */
  protected List<BID_Condition> toEntity_conditions(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ConditionDto, BID_Condition> mapper = getToEntityMapper(BID_ConditionDto.class, BID_Condition.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ConditionDto> childsList = (IEntityMappingList<BID_ConditionDto>) in.internalGetConditions();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToConditions, parentEntity::internalRemoveFromConditions);
  	}
  
    return null;
  }
  
  /**
   * Returns null; countries are not mapped into the DTO.
   */
  protected List<BID_CountryDto> toDto_countries(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Countries are mapped as children of this head, so every country in the DTO's list goes through
   * the country mapper and the parent's add and remove callbacks.
   */
  protected List<BID_Country> toEntity_countries(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_CountryDto, BID_Country> mapper = getToEntityMapper(BID_CountryDto.class, BID_Country.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_CountryDto> childsList = (IEntityMappingList<BID_CountryDto>) in.internalGetCountries();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToCountries, parentEntity::internalRemoveFromCountries);
  	}
  
    return null;
  }
  
  /**
   * Returns null; flag types are not mapped into the DTO.
   */
  protected List<BID_FlagTypeDto> toDto_flagTypes(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Flag types need a registered mapper like every other collection; without it this step throws
   * IllegalStateException.
   */
  protected List<BID_FlagType> toEntity_flagTypes(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_FlagTypeDto, BID_FlagType> mapper = getToEntityMapper(BID_FlagTypeDto.class, BID_FlagType.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_FlagTypeDto> childsList = (IEntityMappingList<BID_FlagTypeDto>) in.internalGetFlagTypes();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToFlagTypes, parentEntity::internalRemoveFromFlagTypes);
  	}
  
    return null;
  }
  
  /**
   * Returns null; goods sectors are not mapped into the DTO.
   */
  protected List<BID_GoodsSectorDto> toDto_goodsSectors(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps goods sectors through their mapper into the parent, skipped when the DTO's list is null.
   */
  protected List<BID_GoodsSector> toEntity_goodsSectors(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_GoodsSectorDto, BID_GoodsSector> mapper = getToEntityMapper(BID_GoodsSectorDto.class, BID_GoodsSector.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_GoodsSectorDto> childsList = (IEntityMappingList<BID_GoodsSectorDto>) in.internalGetGoodsSectors();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToGoodsSectors, parentEntity::internalRemoveFromGoodsSectors);
  	}
  
    return null;
  }
  
  /**
   * Returns null; pricelist types are not mapped into the DTO.
   */
  protected List<BID_PricelistTypeDto> toDto_pricelistTypes(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Pricelist types are reconciled through their own mapper and callbacks, separate from supplier
   * pricelists further down.
   */
  protected List<BID_PricelistType> toEntity_pricelistTypes(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_PricelistTypeDto, BID_PricelistType> mapper = getToEntityMapper(BID_PricelistTypeDto.class, BID_PricelistType.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_PricelistTypeDto> childsList = (IEntityMappingList<BID_PricelistTypeDto>) in.internalGetPricelistTypes();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToPricelistTypes, parentEntity::internalRemoveFromPricelistTypes);
  	}
  
    return null;
  }
  
  /**
   * Returns null; product groups are not mapped into the DTO.
   */
  protected List<BID_ProductGroupDto> toDto_productGroups(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Product groups are a collection distinct from products and are mapped later in the sequence,
   * with their own mapper.
   */
  protected List<BID_ProductGroup> toEntity_productGroups(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ProductGroupDto, BID_ProductGroup> mapper = getToEntityMapper(BID_ProductGroupDto.class, BID_ProductGroup.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ProductGroupDto> childsList = (IEntityMappingList<BID_ProductGroupDto>) in.internalGetProductGroups();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToProductGroups, parentEntity::internalRemoveFromProductGroups);
  	}
  
    return null;
  }
  
  /**
   * Returns null; table changes are not mapped into the DTO.
   */
  protected List<BID_TableChangeDto> toDto_tableChanges(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps table change children through their mapper and the parent's addToTableChanges and
   * internalRemoveFromTableChanges.
   */
  protected List<BID_TableChange> toEntity_tableChanges(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_TableChangeDto, BID_TableChange> mapper = getToEntityMapper(BID_TableChangeDto.class, BID_TableChange.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_TableChangeDto> childsList = (IEntityMappingList<BID_TableChangeDto>) in.internalGetTableChanges();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToTableChanges, parentEntity::internalRemoveFromTableChanges);
  	}
  
    return null;
  }
  
  /**
   * Returns null; ISO units are not mapped into the DTO.
   */
  protected List<BID_UnitISODto> toDto_unitISOs(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * ISO units use the BID_UnitISO mapper pair; a null list leaves the entity's ISO units
   * untouched.
   */
  protected List<BID_UnitISO> toEntity_unitISOs(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_UnitISODto, BID_UnitISO> mapper = getToEntityMapper(BID_UnitISODto.class, BID_UnitISO.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_UnitISODto> childsList = (IEntityMappingList<BID_UnitISODto>) in.internalGetUnitISOs();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToUnitISOs, parentEntity::internalRemoveFromUnitISOs);
  	}
  
    return null;
  }
  
  /**
   * Returns null; VAT entries are not mapped into the DTO.
   */
  protected List<BID_VATDto> toDto_vats(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * VAT entries are reconciled through their mapper into the parent with the VAT callbacks.
   */
  protected List<BID_VAT> toEntity_vats(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_VATDto, BID_VAT> mapper = getToEntityMapper(BID_VATDto.class, BID_VAT.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_VATDto> childsList = (IEntityMappingList<BID_VATDto>) in.internalGetVats();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToVats, parentEntity::internalRemoveFromVats);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier flags are not mapped into the DTO.
   */
  protected List<BID_SupplierFlagDto> toDto_supplierFlags(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Supplier flags are mapped after the supplier list itself in the sequence, through their own
   * mapper and callbacks.
   */
  protected List<BID_SupplierFlag> toEntity_supplierFlags(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierFlagDto, BID_SupplierFlag> mapper = getToEntityMapper(BID_SupplierFlagDto.class, BID_SupplierFlag.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierFlagDto> childsList = (IEntityMappingList<BID_SupplierFlagDto>) in.internalGetSupplierFlags();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierFlags, parentEntity::internalRemoveFromSupplierFlags);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier flag authorisations are not mapped into the DTO.
   */
  protected List<BID_SupplierFlagAuthorisationDto> toDto_supplierFlagAuthorisations(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps supplier flag authorisations through their mapper; a missing registration throws before
   * the DTO's list is read.
   */
  protected List<BID_SupplierFlagAuthorisation> toEntity_supplierFlagAuthorisations(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierFlagAuthorisationDto, BID_SupplierFlagAuthorisation> mapper = getToEntityMapper(BID_SupplierFlagAuthorisationDto.class, BID_SupplierFlagAuthorisation.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierFlagAuthorisationDto> childsList = (IEntityMappingList<BID_SupplierFlagAuthorisationDto>) in.internalGetSupplierFlagAuthorisations();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierFlagAuthorisations, parentEntity::internalRemoveFromSupplierFlagAuthorisations);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier handling charges are not mapped into the DTO.
   */
  protected List<BID_SupplierHandlingChargeDto> toDto_supplierHandlingCharges(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Supplier handling charges follow the same lookup, null-check, cast and reconcile steps, with
   * the parent's handling charge callbacks.
   */
  protected List<BID_SupplierHandlingCharge> toEntity_supplierHandlingCharges(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierHandlingChargeDto, BID_SupplierHandlingCharge> mapper = getToEntityMapper(BID_SupplierHandlingChargeDto.class, BID_SupplierHandlingCharge.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierHandlingChargeDto> childsList = (IEntityMappingList<BID_SupplierHandlingChargeDto>) in.internalGetSupplierHandlingCharges();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierHandlingCharges, parentEntity::internalRemoveFromSupplierHandlingCharges);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier pricelists are not mapped into the DTO.
   */
  protected List<BID_SupplierPricelistDto> toDto_supplierPricelists(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps supplier pricelists through their mapper into the parent, skipped when the list is null.
   */
  protected List<BID_SupplierPricelist> toEntity_supplierPricelists(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierPricelistDto, BID_SupplierPricelist> mapper = getToEntityMapper(BID_SupplierPricelistDto.class, BID_SupplierPricelist.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierPricelistDto> childsList = (IEntityMappingList<BID_SupplierPricelistDto>) in.internalGetSupplierPricelists();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierPricelists, parentEntity::internalRemoveFromSupplierPricelists);
  	}
  
    return null;
  }
  
  /**
   * Returns null; order placement replies are not mapped into the DTO.
   */
  protected List<BID_OrderPlacementReplyDto> toDto_orderPlacementReplies(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Order placement replies are a separate collection from the requests mapped near the start,
   * with their own mapper and callbacks.
   */
  protected List<BID_OrderPlacementReply> toEntity_orderPlacementReplies(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_OrderPlacementReplyDto, BID_OrderPlacementReply> mapper = getToEntityMapper(BID_OrderPlacementReplyDto.class, BID_OrderPlacementReply.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_OrderPlacementReplyDto> childsList = (IEntityMappingList<BID_OrderPlacementReplyDto>) in.internalGetOrderPlacementReplies();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToOrderPlacementReplies, parentEntity::internalRemoveFromOrderPlacementReplies);
  	}
  
    return null;
  }
  
  /**
   * Returns null; DESADV messages are not mapped into the DTO.
   */
  protected List<BID_DESADVMessageDto> toDto_desadvMessages(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps DESADV messages through their mapper and the parent's addToDesadvMessages and
   * internalRemoveFromDesadvMessages.
   */
  protected List<BID_DESADVMessage> toEntity_desadvMessages(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_DESADVMessageDto, BID_DESADVMessage> mapper = getToEntityMapper(BID_DESADVMessageDto.class, BID_DESADVMessage.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_DESADVMessageDto> childsList = (IEntityMappingList<BID_DESADVMessageDto>) in.internalGetDesadvMessages();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToDesadvMessages, parentEntity::internalRemoveFromDesadvMessages);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier products are not mapped into the DTO.
   */
  protected List<BID_SupplierProductDto> toDto_supplierProducts(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Supplier products are reconciled through their mapper; the three supplier product collections
   * that follow depend on this step completing without an exception.
   */
  protected List<BID_SupplierProduct> toEntity_supplierProducts(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierProductDto, BID_SupplierProduct> mapper = getToEntityMapper(BID_SupplierProductDto.class, BID_SupplierProduct.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierProductDto> childsList = (IEntityMappingList<BID_SupplierProductDto>) in.internalGetSupplierProducts();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierProducts, parentEntity::internalRemoveFromSupplierProducts);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier product prices are not mapped into the DTO.
   */
  protected List<BID_SupplierProductPriceDto> toDto_supplierProductPrices(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps supplier product prices through their mapper into the parent, skipped when the list is
   * null.
   */
  protected List<BID_SupplierProductPrice> toEntity_supplierProductPrices(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierProductPriceDto, BID_SupplierProductPrice> mapper = getToEntityMapper(BID_SupplierProductPriceDto.class, BID_SupplierProductPrice.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierProductPriceDto> childsList = (IEntityMappingList<BID_SupplierProductPriceDto>) in.internalGetSupplierProductPrices();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierProductPrices, parentEntity::internalRemoveFromSupplierProductPrices);
  	}
  
    return null;
  }
  
  /**
   * Returns null; supplier product flags are not mapped into the DTO.
   */
  protected List<BID_SupplierProductFlagDto> toDto_supplierProductFlags(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Supplier product flags use their own mapper and the parent's add and internal-remove callbacks
   * for that collection.
   */
  protected List<BID_SupplierProductFlag> toEntity_supplierProductFlags(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierProductFlagDto, BID_SupplierProductFlag> mapper = getToEntityMapper(BID_SupplierProductFlagDto.class, BID_SupplierProductFlag.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierProductFlagDto> childsList = (IEntityMappingList<BID_SupplierProductFlagDto>) in.internalGetSupplierProductFlags();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierProductFlags, parentEntity::internalRemoveFromSupplierProductFlags);
  	}
  
    return null;
  }
  
  /**
   * Returns null; orderable supplier products are not mapped into the DTO.
   */
  protected List<BID_SupplierProductOrderableDto> toDto_supplierProductsOrderable(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * The collection is named supplierProductsOrderable on the head while its element type is
   * BID_SupplierProductOrderable; both names appear in the lookup and the callbacks.
   */
  protected List<BID_SupplierProductOrderable> toEntity_supplierProductsOrderable(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SupplierProductOrderableDto, BID_SupplierProductOrderable> mapper = getToEntityMapper(BID_SupplierProductOrderableDto.class, BID_SupplierProductOrderable.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SupplierProductOrderableDto> childsList = (IEntityMappingList<BID_SupplierProductOrderableDto>) in.internalGetSupplierProductsOrderable();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSupplierProductsOrderable, parentEntity::internalRemoveFromSupplierProductsOrderable);
  	}
  
    return null;
  }
  
  /**
   * Returns null; invoices are not mapped into the DTO.
   */
  protected List<BID_InvoiceDto> toDto_invoices(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps invoices through the invoice mapper into the parent; a missing invoice mapper stops
   * mapToEntity before the CRDATA heads and the report collections.
   */
  protected List<BID_Invoice> toEntity_invoices(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_InvoiceDto, BID_Invoice> mapper = getToEntityMapper(BID_InvoiceDto.class, BID_Invoice.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_InvoiceDto> childsList = (IEntityMappingList<BID_InvoiceDto>) in.internalGetInvoices();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToInvoices, parentEntity::internalRemoveFromInvoices);
  	}
  
    return null;
  }
  
  /**
   * Returns null; CRDATA heads are not mapped into the DTO.
   */
  protected List<BID_CRDATAHeadDto> toDto_crdataheads(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * CRDATA heads are reconciled through their mapper and the parent's crdatahead callbacks,
   * skipped when the list is null.
   */
  protected List<BID_CRDATAHead> toEntity_crdataheads(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_CRDATAHeadDto, BID_CRDATAHead> mapper = getToEntityMapper(BID_CRDATAHeadDto.class, BID_CRDATAHead.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_CRDATAHeadDto> childsList = (IEntityMappingList<BID_CRDATAHeadDto>) in.internalGetCrdataheads();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToCrdataheads, parentEntity::internalRemoveFromCrdataheads);
  	}
  
    return null;
  }
  
  /**
   * Returns null; inventory report requests are not mapped into the DTO.
   */
  protected List<BID_InventoryReportRequestDto> toDto_inventoryReportRequests(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps inventory report requests through their mapper, the first of the three report request
   * collections.
   */
  protected List<BID_InventoryReportRequest> toEntity_inventoryReportRequests(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_InventoryReportRequestDto, BID_InventoryReportRequest> mapper = getToEntityMapper(BID_InventoryReportRequestDto.class, BID_InventoryReportRequest.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_InventoryReportRequestDto> childsList = (IEntityMappingList<BID_InventoryReportRequestDto>) in.internalGetInventoryReportRequests();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToInventoryReportRequests, parentEntity::internalRemoveFromInventoryReportRequests);
  	}
  
    return null;
  }
  
  /**
   * Returns null; goods receipt report requests are not mapped into the DTO.
   */
  protected List<BID_GoodsReceiptReportRequestDto> toDto_goodsReceiptReportRequests(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Goods receipt report requests follow the inventory ones, with their own mapper and callbacks.
   */
  protected List<BID_GoodsReceiptReportRequest> toEntity_goodsReceiptReportRequests(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_GoodsReceiptReportRequestDto, BID_GoodsReceiptReportRequest> mapper = getToEntityMapper(BID_GoodsReceiptReportRequestDto.class, BID_GoodsReceiptReportRequest.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_GoodsReceiptReportRequestDto> childsList = (IEntityMappingList<BID_GoodsReceiptReportRequestDto>) in.internalGetGoodsReceiptReportRequests();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToGoodsReceiptReportRequests, parentEntity::internalRemoveFromGoodsReceiptReportRequests);
  	}
  
    return null;
  }
  
  /**
   * Returns null; sales report requests are not mapped into the DTO.
   */
  protected List<BID_SalesReportRequestDto> toDto_salesReportRequests(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Maps sales report requests through their mapper into the parent, the last of the report
   * request collections.
   */
  protected List<BID_SalesReportRequest> toEntity_salesReportRequests(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_SalesReportRequestDto, BID_SalesReportRequest> mapper = getToEntityMapper(BID_SalesReportRequestDto.class, BID_SalesReportRequest.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_SalesReportRequestDto> childsList = (IEntityMappingList<BID_SalesReportRequestDto>) in.internalGetSalesReportRequests();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToSalesReportRequests, parentEntity::internalRemoveFromSalesReportRequests);
  	}
  
    return null;
  }
  
  /**
   * Returns null; report error heads are not mapped into the DTO.
   */
  protected List<BID_ReportErrorHeadDto> toDto_reportErrorHeads(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Report error heads are reconciled through their mapper and the parent's error head callbacks,
   * skipped when the list is null.
   */
  protected List<BID_ReportErrorHead> toEntity_reportErrorHeads(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_ReportErrorHeadDto, BID_ReportErrorHead> mapper = getToEntityMapper(BID_ReportErrorHeadDto.class, BID_ReportErrorHead.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_ReportErrorHeadDto> childsList = (IEntityMappingList<BID_ReportErrorHeadDto>) in.internalGetReportErrorHeads();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToReportErrorHeads, parentEntity::internalRemoveFromReportErrorHeads);
  	}
  
    return null;
  }
  
  /**
   * Returns null; XRechnung items are not mapped into the DTO.
   */
  protected List<BID_XRechnungDto> toDto_xRechnungItems(final OSInterchangeHead in, final MappingContext context) {
    //containment, do not create dtos
    	return null;
  }
  
  /**
   * Last child collection in mapToEntity; once it returns, the entity holds every scalar field
   * from the DTO and each collection has been reconciled.
   */
  protected List<BID_XRechnung> toEntity_xRechnungItems(final OSInterchangeHeadDto in, final OSInterchangeHead parentEntity, final MappingContext context) {
    IMapper<BID_XRechnungDto, BID_XRechnung> mapper = getToEntityMapper(BID_XRechnungDto.class, BID_XRechnung.class);
    if(mapper == null) {
    	throw new IllegalStateException("Mapper must not be null!");
    }
  	
  	IEntityMappingList<BID_XRechnungDto> childsList = (IEntityMappingList<BID_XRechnungDto>) in.internalGetXRechnungItems();
  	if (childsList != null) {
  		childsList.mapToEntity(mapper, parentEntity::addToXRechnungItems, parentEntity::internalRemoveFromXRechnungItems);
  	}
  
    return null;
  }
  
  /**
   * Builds the context key for a DTO mapped from the given entity by combining the DTO class with
   * that entity, so mapping the same entity twice in one context yields the same key.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(OSInterchangeHeadDto.class, in);
  }
  
  /**
   * Builds the context key for an entity mapped from the given DTO; mapToEntity uses it both for
   * the entity registration and for the mapping root, so the two share one key.
   */
  @Override
  public String createEntityHash(final Object in) {
    return HashUtil.createObjectWithIdHash(OSInterchangeHead.class, in);
  }
}
