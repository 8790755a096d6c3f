/*
 * Converts between the persistent XRechnung exportable line-item entity and its DTO, in both
 * directions, for the OSBP DTO mapping runtime. mapToDTO copies only the scalar fields from entity
 * to DTO. mapToEntity copies the same scalar fields back, then merges the five child lists through
 * child mappers, and sets the parent XRechnung reference only when the DTO marks it as resolved.
 * Both directions share one MappingContext, in which each mapped object is registered under a hash
 * key built by createDtoHash or createEntityHash. Child and reference mappers come from an
 * injected IMapperAccess, so bindMapperAccess must run before any mapping that needs them.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemReferencedDocumentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemTotalAllowanceDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemAllowance;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemCharge;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemNote;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemReferencedDocument;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemTotalAllowance;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Suppresses every warning for the class, including those from the unchecked casts of the child
 * lists and of the referenced DTO's runtime class further down.
 */
@SuppressWarnings("all")
public class BID_XRechnungExportableItemDtoMapper<DTO extends BID_XRechnungExportableItemDto, ENTITY extends BID_XRechnungExportableItem> implements IMapper<DTO, ENTITY> {
  /**
   * Lookup service for other mappers; it is null until bindMapperAccess runs and again after
   * unbindMapperAccess, and it is read by the two getTo*Mapper helpers without a null check.
   */
  private IMapperAccess mapperAccess;
  
  /**
   * Delegates straight to the bound IMapperAccess; if no access is bound, the field is null and
   * the call throws a NullPointerException instead of returning null.
   */
  protected <D extends Object, E extends Object> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
  }
  
  /**
   * Used by every containment and reference step of mapToEntity to obtain the child or referenced
   * mapper; those callers turn a null result into an IllegalStateException, but an unbound access
   * fails earlier with a NullPointerException here.
   */
  protected <D extends Object, E extends Object> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
    return mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
  }
  
  /**
   * Injection hook that supplies the mapper lookup; it must be called before mapToEntity reaches
   * the child lists or the XRechnung reference.
   */
  protected void bindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = mapperAccess;
  }
  
  /**
   * Clears the field whatever instance is passed in, so after this call any mapping that needs
   * another mapper fails until a new access is bound.
   */
  protected void unbindMapperAccess(final IMapperAccess mapperAccess) {
    this.mapperAccess = null;
  }
  
  /**
   * Returns the concrete entity class rather than the ENTITY type parameter, so callers get a
   * plain new entity with no fields set; mapToEntity fills it.
   */
  @Override
  public BID_XRechnungExportableItem createEntity() {
    return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem();
  }
  
  /**
   * Like createEntity, this returns an empty concrete DTO that mapToDTO is expected to fill.
   */
  @Override
  public BID_XRechnungExportableItemDto createDto() {
    return new net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto();
  }
  
  /**
   * Copies the entity's scalar fields into the DTO one setter at a time, each value coming from
   * the matching protected toDto_ method; the child lists and the XRechnung reference are not
   * touched in this direction.
   */
  @Override
  public void mapToDTO(final BID_XRechnungExportableItemDto dto, final BID_XRechnungExportableItem entity, final MappingContext context) {
    // The context is required because it is used right away to register the DTO; passing null
    // fails fast here instead of with a NullPointerException inside register.
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    // Runs before any field is set, so whatever initialize sets up on the DTO is in place before
    // the setters below run.
    dto.initialize(entity);
    // The DTO is registered before its fields are filled, so any lookup under this key during or
    // after the copy returns this same DTO object; the key is built from the entity, with the DTO
    // class.
    context.register(createDtoHash(entity), dto);
    
    // dataTypes 
    dto.setId(toDto_id(entity, context));
    // Version, creation time, seq, ccid, entry number and processed are primitives in the
    // signatures of their toDto_ methods, so they always carry a value, while the Boolean,
    // BigDecimal, Date and String fields below can pass null through unchanged.
    dto.setVersion(toDto_version(entity, context));
    dto.setCreationDate(toDto_creationDate(entity, context));
    dto.setCreationTime(toDto_creationTime(entity, context));
    dto.setSeq(toDto_seq(entity, context));
    dto.setCcid(toDto_ccid(entity, context));
    dto.setProcessed(toDto_processed(entity, context));
    dto.setEntryNumber(toDto_entryNumber(entity, context));
    dto.setBoReferencedDocumentLineId(toDto_boReferencedDocumentLineId(entity, context));
    dto.setPrice(toDto_price(entity, context));
    dto.setQuantity(toDto_quantity(entity, context));
    dto.setBasisQuantity(toDto_basisQuantity(entity, context));
    dto.setAReferencedDocumentId(toDto_aReferencedDocumentId(entity, context));
    dto.setItemId(toDto_itemId(entity, context));
    dto.setProductUnit(toDto_productUnit(entity, context));
    dto.setProductName(toDto_productName(entity, context));
    dto.setProductDescription(toDto_productDescription(entity, context));
    dto.setProductSellerAssignedId(toDto_productSellerAssignedId(entity, context));
    dto.setProductBuyerAssignedId(toDto_productBuyerAssignedId(entity, context));
    dto.setProductVATPercent(toDto_productVATPercent(entity, context));
    dto.setProductIntraCommunitySupply(toDto_productIntraCommunitySupply(entity, context));
    dto.setProductReverseCharge(toDto_productReverseCharge(entity, context));
    dto.setProductTaxCategoryCode(toDto_productTaxCategoryCode(entity, context));
    dto.setProductGlobalId(toDto_productGlobalId(entity, context));
    dto.setProductGlobalIdScheme(toDto_productGlobalIdScheme(entity, context));
    dto.setProductTaxExemptionReason(toDto_productTaxExemptionReason(entity, context));
    dto.setPsItemIdentificationID(toDto_psItemIdentificationID(entity, context));
    dto.setPcTaxCategoryID(toDto_pcTaxCategoryID(entity, context));
    dto.setPcTaxCategoryTaxSchemeID(toDto_pcTaxCategoryTaxSchemeID(entity, context));
    dto.setInvoicePeriodStart(toDto_invoicePeriodStart(entity, context));
    dto.setInvoicePeriodEnd(toDto_invoicePeriodEnd(entity, context));
    dto.setLineExtensionAmount(toDto_lineExtensionAmount(entity, context));
    dto.setOrderLineReference(toDto_orderLineReference(entity, context));
    dto.setCClassificationCode(toDto_cClassificationCode(entity, context));
    dto.setCClassificationListID(toDto_cClassificationListID(entity, context));
    // This is the last field copied toward the DTO; unlike mapToEntity, nothing follows for
    // containments or references.
    dto.setQuantityUnitCode(toDto_quantityUnitCode(entity, context));
    
  }
  
  /**
   * Fills an entity from the DTO in three phases: scalar fields, then the five child lists, then
   * the parent XRechnung reference. The order matters: children are attached through the entity's
   * own add and remove methods, so the entity must already be registered, and the reference is
   * mapped last, through the shared context.
   */
  @Override
  public void mapToEntity(final BID_XRechnungExportableItemDto dto, final BID_XRechnungExportableItem entity, final MappingContext context) {
    if (context == null) {
      throw new IllegalArgumentException("Please pass a context!");
    }
    // The same initialize call as in mapToDTO, made before any entity setter runs.
    dto.initialize(entity);
    // The entity is registered under a key computed from the DTO with the entity class.
    // toEntity_xRechnung looks up related entities under the same kind of DTO-derived key, so a
    // second mapping of the same DTO in this context can find this entity.
    context.register(createEntityHash(dto), entity);
    // Also records the DTO as a mapping root under the same key, alongside the entity registered
    // on the previous line.
    context.registerMappingRoot(createEntityHash(dto), dto);
    
    // datatypes 
    entity.setId(toEntity_id(dto, entity, context));
    entity.setVersion(toEntity_version(dto, entity, context));
    entity.setCreationDate(toEntity_creationDate(dto, entity, context));
    entity.setCreationTime(toEntity_creationTime(dto, entity, context));
    entity.setSeq(toEntity_seq(dto, entity, context));
    entity.setCcid(toEntity_ccid(dto, entity, context));
    entity.setProcessed(toEntity_processed(dto, entity, context));
    entity.setEntryNumber(toEntity_entryNumber(dto, entity, context));
    entity.setBoReferencedDocumentLineId(toEntity_boReferencedDocumentLineId(dto, entity, context));
    entity.setPrice(toEntity_price(dto, entity, context));
    entity.setQuantity(toEntity_quantity(dto, entity, context));
    entity.setBasisQuantity(toEntity_basisQuantity(dto, entity, context));
    entity.setAReferencedDocumentId(toEntity_aReferencedDocumentId(dto, entity, context));
    entity.setItemId(toEntity_itemId(dto, entity, context));
    entity.setProductUnit(toEntity_productUnit(dto, entity, context));
    entity.setProductName(toEntity_productName(dto, entity, context));
    entity.setProductDescription(toEntity_productDescription(dto, entity, context));
    entity.setProductSellerAssignedId(toEntity_productSellerAssignedId(dto, entity, context));
    entity.setProductBuyerAssignedId(toEntity_productBuyerAssignedId(dto, entity, context));
    entity.setProductVATPercent(toEntity_productVATPercent(dto, entity, context));
    entity.setProductIntraCommunitySupply(toEntity_productIntraCommunitySupply(dto, entity, context));
    entity.setProductReverseCharge(toEntity_productReverseCharge(dto, entity, context));
    entity.setProductTaxCategoryCode(toEntity_productTaxCategoryCode(dto, entity, context));
    entity.setProductGlobalId(toEntity_productGlobalId(dto, entity, context));
    entity.setProductGlobalIdScheme(toEntity_productGlobalIdScheme(dto, entity, context));
    entity.setProductTaxExemptionReason(toEntity_productTaxExemptionReason(dto, entity, context));
    entity.setPsItemIdentificationID(toEntity_psItemIdentificationID(dto, entity, context));
    entity.setPcTaxCategoryID(toEntity_pcTaxCategoryID(dto, entity, context));
    entity.setPcTaxCategoryTaxSchemeID(toEntity_pcTaxCategoryTaxSchemeID(dto, entity, context));
    entity.setInvoicePeriodStart(toEntity_invoicePeriodStart(dto, entity, context));
    entity.setInvoicePeriodEnd(toEntity_invoicePeriodEnd(dto, entity, context));
    entity.setLineExtensionAmount(toEntity_lineExtensionAmount(dto, entity, context));
    entity.setOrderLineReference(toEntity_orderLineReference(dto, entity, context));
    entity.setCClassificationCode(toEntity_cClassificationCode(dto, entity, context));
    entity.setCClassificationListID(toEntity_cClassificationListID(dto, entity, context));
    entity.setQuantityUnitCode(toEntity_quantityUnitCode(dto, entity, context));
    
    // containments 
    toEntity_itemAllowances(dto, entity, context);
    // Each containment step runs on its own and returns nothing used here; the steps write into
    // the entity only through the add and remove callbacks they pass to the DTO's child list.
    toEntity_itemCharges(dto, entity, context);
    toEntity_itemTotalAllowances(dto, entity, context);
    toEntity_itemNotes(dto, entity, context);
    toEntity_itemReferencedDocuments(dto, entity, context);
    
    // references 
    if(dto.is$$xRechnungResolved()) {
      // When resolved but the DTO holds no XRechnung, toEntity_xRechnung returns null and this
      // clears the entity's reference.
      entity.setXRechnung(toEntity_xRechnung(dto, entity, context));
    }
    
  }
  
  /**
   * Each scalar field has a toDto_ and a toEntity_ method that return the source getter's value
   * unchanged; the context, and in the entity direction the parent entity, are not read. They are
   * protected, so a subclass can change one field's conversion without rewriting mapToDTO or
   * mapToEntity.
   */
  protected String toDto_id(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getId();
  }
  
  protected String toEntity_id(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getId();
  }
  
  /**
   * Version is copied like any other field in both directions, so a DTO carrying a different
   * version number overwrites the entity's value in mapToEntity.
   */
  protected int toDto_version(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getVersion();
  }
  
  protected int toEntity_version(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getVersion();
  }
  
  protected Date toDto_creationDate(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected Date toEntity_creationDate(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getCreationDate();
  }
  
  protected int toDto_creationTime(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toEntity_creationTime(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getCreationTime();
  }
  
  protected int toDto_seq(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getSeq();
  }
  
  protected int toEntity_seq(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getSeq();
  }
  
  protected long toDto_ccid(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getCcid();
  }
  
  protected long toEntity_ccid(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getCcid();
  }
  
  /**
   * Processed is a primitive boolean, so there is no null state for it in either direction.
   */
  protected boolean toDto_processed(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected boolean toEntity_processed(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProcessed();
  }
  
  protected int toDto_entryNumber(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getEntryNumber();
  }
  
  protected int toEntity_entryNumber(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getEntryNumber();
  }
  
  protected String toDto_boReferencedDocumentLineId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getBoReferencedDocumentLineId();
  }
  
  protected String toEntity_boReferencedDocumentLineId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getBoReferencedDocumentLineId();
  }
  
  /**
   * Price, quantity, basis quantity, VAT percent and line extension amount are passed through as
   * BigDecimal with no rounding or scale change; for example, a price of 12.50 reaches the other
   * side with the same value and scale.
   */
  protected BigDecimal toDto_price(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getPrice();
  }
  
  protected BigDecimal toEntity_price(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getPrice();
  }
  
  protected BigDecimal toDto_quantity(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected BigDecimal toEntity_quantity(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getQuantity();
  }
  
  protected BigDecimal toDto_basisQuantity(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getBasisQuantity();
  }
  
  protected BigDecimal toEntity_basisQuantity(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getBasisQuantity();
  }
  
  protected String toDto_aReferencedDocumentId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getAReferencedDocumentId();
  }
  
  protected String toEntity_aReferencedDocumentId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getAReferencedDocumentId();
  }
  
  protected String toDto_itemId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getItemId();
  }
  
  protected String toEntity_itemId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getItemId();
  }
  
  protected String toDto_productUnit(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductUnit();
  }
  
  protected String toEntity_productUnit(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductUnit();
  }
  
  protected String toDto_productName(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductName();
  }
  
  protected String toEntity_productName(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductName();
  }
  
  protected String toDto_productDescription(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductDescription();
  }
  
  protected String toEntity_productDescription(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductDescription();
  }
  
  protected String toDto_productSellerAssignedId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductSellerAssignedId();
  }
  
  protected String toEntity_productSellerAssignedId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductSellerAssignedId();
  }
  
  protected String toDto_productBuyerAssignedId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductBuyerAssignedId();
  }
  
  protected String toEntity_productBuyerAssignedId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductBuyerAssignedId();
  }
  
  protected BigDecimal toDto_productVATPercent(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductVATPercent();
  }
  
  protected BigDecimal toEntity_productVATPercent(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductVATPercent();
  }
  
  /**
   * The two product tax flags are boxed Boolean, so a null, meaning not set, survives the copy
   * distinctly from false, unlike the primitive processed flag.
   */
  protected Boolean toDto_productIntraCommunitySupply(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductIntraCommunitySupply();
  }
  
  protected Boolean toEntity_productIntraCommunitySupply(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductIntraCommunitySupply();
  }
  
  protected Boolean toDto_productReverseCharge(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductReverseCharge();
  }
  
  protected Boolean toEntity_productReverseCharge(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductReverseCharge();
  }
  
  protected String toDto_productTaxCategoryCode(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductTaxCategoryCode();
  }
  
  protected String toEntity_productTaxCategoryCode(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductTaxCategoryCode();
  }
  
  protected String toDto_productGlobalId(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductGlobalId();
  }
  
  protected String toEntity_productGlobalId(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductGlobalId();
  }
  
  protected String toDto_productGlobalIdScheme(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductGlobalIdScheme();
  }
  
  protected String toEntity_productGlobalIdScheme(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductGlobalIdScheme();
  }
  
  protected String toDto_productTaxExemptionReason(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getProductTaxExemptionReason();
  }
  
  protected String toEntity_productTaxExemptionReason(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getProductTaxExemptionReason();
  }
  
  protected String toDto_psItemIdentificationID(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getPsItemIdentificationID();
  }
  
  protected String toEntity_psItemIdentificationID(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getPsItemIdentificationID();
  }
  
  protected String toDto_pcTaxCategoryID(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getPcTaxCategoryID();
  }
  
  protected String toEntity_pcTaxCategoryID(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getPcTaxCategoryID();
  }
  
  protected String toDto_pcTaxCategoryTaxSchemeID(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getPcTaxCategoryTaxSchemeID();
  }
  
  protected String toEntity_pcTaxCategoryTaxSchemeID(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getPcTaxCategoryTaxSchemeID();
  }
  
  /**
   * The invoice period dates are passed through as the same java.util.Date objects returned by the
   * getter; no range check between start and end happens here.
   */
  protected Date toDto_invoicePeriodStart(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getInvoicePeriodStart();
  }
  
  protected Date toEntity_invoicePeriodStart(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getInvoicePeriodStart();
  }
  
  protected Date toDto_invoicePeriodEnd(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getInvoicePeriodEnd();
  }
  
  protected Date toEntity_invoicePeriodEnd(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getInvoicePeriodEnd();
  }
  
  protected BigDecimal toDto_lineExtensionAmount(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getLineExtensionAmount();
  }
  
  protected BigDecimal toEntity_lineExtensionAmount(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getLineExtensionAmount();
  }
  
  protected String toDto_orderLineReference(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getOrderLineReference();
  }
  
  protected String toEntity_orderLineReference(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getOrderLineReference();
  }
  
  protected String toDto_cClassificationCode(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getCClassificationCode();
  }
  
  protected String toEntity_cClassificationCode(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getCClassificationCode();
  }
  
  protected String toDto_cClassificationListID(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getCClassificationListID();
  }
  
  protected String toEntity_cClassificationListID(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getCClassificationListID();
  }
  
  protected String toDto_quantityUnitCode(final BID_XRechnungExportableItem in, final MappingContext context) {
    return in.getQuantityUnitCode();
  }
  
  protected String toEntity_quantityUnitCode(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    return in.getQuantityUnitCode();
  }
  
  protected List<BID_XRechnungExportableItemAllowanceDto> toDto_itemAllowances(final BID_XRechnungExportableItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Merges the DTO's allowance children into the entity. It fetches the allowance mapper, then
   * hands the DTO's list the parent entity's add and internal-remove methods as callbacks, so the
   * list itself decides which children to add or remove. A null list leaves the entity's
   * allowances untouched.
   */
  protected List<BID_XRechnungExportableItemAllowance> toEntity_itemAllowances(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    // The child mapper is looked up by the fixed DTO and entity classes on each call, not by the
    // runtime class of each element.
    IMapper<BID_XRechnungExportableItemAllowanceDto, BID_XRechnungExportableItemAllowance> i2iMapper = getToEntityMapper(BID_XRechnungExportableItemAllowanceDto.class, BID_XRechnungExportableItemAllowance.class);
    if (i2iMapper == null) {
      // A missing child mapper is a configuration error, reported before the list is touched so
      // that no child is half-merged.
      throw new IllegalStateException("Mapper must not be null!");
    }
    // The cast assumes the DTO's internal list implements IEntityMappingList; any other list type
    // raises a ClassCastException here.
    IEntityMappingList<BID_XRechnungExportableItemAllowanceDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemAllowanceDto>) in.internalGetItemAllowances();
    // A null list means nothing to merge; the entity's existing allowances stay as they are, and
    // no removal happens.
    if (childsList != null) {
      // The method references bind to this parent entity, so added or removed children are
      // attached to or detached from it.
      childsList.mapToEntity(i2iMapper, parentEntity::addToItemAllowances, parentEntity::internalRemoveFromItemAllowances);
    }
    
    // The return value is always null; mapToEntity calls this for its side effect on the parent
    // entity only.
    return null;
  }
  
  protected List<BID_XRechnungExportableItemChargeDto> toDto_itemCharges(final BID_XRechnungExportableItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same steps as the allowance merge, for the charge children and the entity's charge add and
   * remove methods.
   */
  protected List<BID_XRechnungExportableItemCharge> toEntity_itemCharges(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    IMapper<BID_XRechnungExportableItemChargeDto, BID_XRechnungExportableItemCharge> i2iMapper = getToEntityMapper(BID_XRechnungExportableItemChargeDto.class, BID_XRechnungExportableItemCharge.class);
    if (i2iMapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<BID_XRechnungExportableItemChargeDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemChargeDto>) in.internalGetItemCharges();
    if (childsList != null) {
      // As with allowances, a null charge list skips the merge, so the entity keeps its existing
      // charges.
      childsList.mapToEntity(i2iMapper, parentEntity::addToItemCharges, parentEntity::internalRemoveFromItemCharges);
    }
    
    return null;
  }
  
  protected List<BID_XRechnungExportableItemTotalAllowanceDto> toDto_itemTotalAllowances(final BID_XRechnungExportableItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same merge steps, applied to the total-allowance children, with their own mapper and the
   * entity's total-allowance callbacks.
   */
  protected List<BID_XRechnungExportableItemTotalAllowance> toEntity_itemTotalAllowances(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    IMapper<BID_XRechnungExportableItemTotalAllowanceDto, BID_XRechnungExportableItemTotalAllowance> i2iMapper = getToEntityMapper(BID_XRechnungExportableItemTotalAllowanceDto.class, BID_XRechnungExportableItemTotalAllowance.class);
    if (i2iMapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<BID_XRechnungExportableItemTotalAllowanceDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemTotalAllowanceDto>) in.internalGetItemTotalAllowances();
    if (childsList != null) {
      childsList.mapToEntity(i2iMapper, parentEntity::addToItemTotalAllowances, parentEntity::internalRemoveFromItemTotalAllowances);
    }
    
    return null;
  }
  
  protected List<BID_XRechnungExportableItemNoteDto> toDto_itemNotes(final BID_XRechnungExportableItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same merge steps for the note children; a missing note mapper throws before any note is
   * merged.
   */
  protected List<BID_XRechnungExportableItemNote> toEntity_itemNotes(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    IMapper<BID_XRechnungExportableItemNoteDto, BID_XRechnungExportableItemNote> i2iMapper = getToEntityMapper(BID_XRechnungExportableItemNoteDto.class, BID_XRechnungExportableItemNote.class);
    if (i2iMapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<BID_XRechnungExportableItemNoteDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemNoteDto>) in.internalGetItemNotes();
    if (childsList != null) {
      childsList.mapToEntity(i2iMapper, parentEntity::addToItemNotes, parentEntity::internalRemoveFromItemNotes);
    }
    
    return null;
  }
  
  protected List<BID_XRechnungExportableItemReferencedDocumentDto> toDto_itemReferencedDocuments(final BID_XRechnungExportableItem in, final MappingContext context) {
    return null;
  }
  
  /**
   * Same merge steps for the referenced-document children, the last of the five lists merged by
   * mapToEntity.
   */
  protected List<BID_XRechnungExportableItemReferencedDocument> toEntity_itemReferencedDocuments(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    IMapper<BID_XRechnungExportableItemReferencedDocumentDto, BID_XRechnungExportableItemReferencedDocument> i2iMapper = getToEntityMapper(BID_XRechnungExportableItemReferencedDocumentDto.class, BID_XRechnungExportableItemReferencedDocument.class);
    if (i2iMapper == null) {
      throw new IllegalStateException("Mapper must not be null!");
    }
    IEntityMappingList<BID_XRechnungExportableItemReferencedDocumentDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemReferencedDocumentDto>) in.internalGetItemReferencedDocuments();
    if (childsList != null) {
      childsList.mapToEntity(i2iMapper, parentEntity::addToItemReferencedDocuments, parentEntity::internalRemoveFromItemReferencedDocuments);
    }
    
    // Like the other containment methods, this returns null; its effect is in the callbacks.
    return null;
  }
  
  /**
   * Resolves the entity for the DTO's XRechnung reference in up to three steps, returning the
   * first hit. For example, if two line items in one mapping context point at the same XRechnung
   * DTO, the first call finds or creates the entity and registers it, and the second call returns
   * that same instance from the context.
   */
  protected BID_XRechnung toEntity_xRechnung(final BID_XRechnungExportableItemDto in, final BID_XRechnungExportableItem parentEntity, final MappingContext context) {
    // A null reference on the DTO makes the whole method return null, which mapToEntity then
    // stores on the entity.
    if (in.getXRechnung() != null) {
      // The mapper is chosen by the runtime class of the referenced DTO, so a subclass of the
      // XRechnung DTO is mapped by the mapper registered for that subclass.
      IMapper<BID_XRechnungDto, BID_XRechnung> i2iMapper = getToEntityMapper((Class<BID_XRechnungDto>) in.getXRechnung().getClass(), BID_XRechnung.class);
      if (i2iMapper == null) {
        // Thrown before any context or database lookup, so a missing mapper never yields a
        // half-resolved reference.
        throw new IllegalStateException("Mapper must not be null!");
      }
      
      // reuse an entity already mapped in this context or persisted before creating a new one
      BID_XRechnung entity = null;
      // The key comes from the referenced mapper's createEntityHash of the referenced DTO, the
      // same kind of key mapToEntity uses when registering an entity, so an entity already mapped
      // in this context is returned as is.
      entity = (BID_XRechnung) context.get(i2iMapper.createEntityHash(in.getXRechnung()));
      if (entity != null) {
        return entity;
      }
      // Falls back to the entity manager by the referenced DTO's id; an entity found this way is
      // returned without copying the referenced DTO's fields onto it.
      entity = (BID_XRechnung) context.findEntityByEntityManager(BID_XRechnung.class, in.getXRechnung().getId());
      if (entity != null) {
        // Registering the loaded entity under the same key means later references to this
        // XRechnung in the same context are answered by the context lookup above, without another
        // entity manager call.
        context.register(i2iMapper.createEntityHash(in.getXRechnung()), entity);
        return entity;
      }
      // Neither the context nor the entity manager had the entity, so a fresh one is created and
      // filled from the referenced DTO by its own mapper, with the shared context.
      entity = (BID_XRechnung) i2iMapper.createEntity();
      i2iMapper.mapToEntity(in.getXRechnung(), entity, context);
      return entity;
    }
    // Reached only when the DTO's XRechnung is null.
    return null;
    
  }
  
  /**
   * Key for the DTO side: built from the given object with the DTO class, and mapToDTO passes the
   * entity here. It is public but not part of the overridden interface methods.
   */
  public String createDtoHash(final Object in) {
    return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItemDto.class, in);
  }
  
  @Override
  public String createEntityHash(final Object in) {
    // Key for the entity side: built from the given object with the entity class, and mapToEntity
    // passes the DTO here, so the entity registered for a DTO is found again under a key derived
    // from that DTO.
    return HashUtil.createObjectWithIdHash(BID_XRechnungExportableItem.class, in);
  }
}
