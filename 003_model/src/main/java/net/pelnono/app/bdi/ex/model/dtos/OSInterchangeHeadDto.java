package net.pelnono.app.bdi.ex.model.dtos;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.AsTable;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import java.beans.PropertyChangeEvent;

@IsDto
 public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	// Beginregion fields
	private static Logger log= LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;
	// Hold the original entity when it is mapped into this DTO.
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted(){
		if(entityDetached !=null){
			return true;
		}
		return false;
	}
	
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto");
		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();
	@Version
	private int version;
	@Valid
	private java.util.Date creationDate;
	private int creationTime;
	@Hidden
	private java.lang.Integer seq;
	private long ccid;
	private EInterchangeStatus status;
	@Properties(properties = {@Property(key = "TextArea",value = "5")})
	private String errorMessage;
	private String requestURL;
	@Properties(properties = {@Property(key = "date_time", value = "SECOND")})
	@Valid
	private java.util.Date statusChangeDate;
	private int statusChangeTime;
	private String program;
	private String callVersion;
	private String callingUser;
	private String resultType;
	private EHTTPVerb httpVerb;
	private ERequestType requestType;
	private EOriginFormat originFormat;
	private boolean processed;
	@DomainReference
	@FilterDepth(depth = 0)
	@AsTable
	private java.util.List<OSInterchangeRequestPayloadDto> payloads;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_OrderPlacementRequestDto> orderPlacementRequests;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductDto> products;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductPriceDto> productprices;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductComponentDto> productcomponents;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductFlagDto> productflags;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductUnitDto> productunits;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductUnitEANDto> productuniteans;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductAgeRatingDto> productageratings;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_CustomerDto> customers;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_CustomerPartyRoleDto> customerpartyroles;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierDto> suppliers;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ActiveShopProductDto> activeShopProducts;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_EbayBlacklistEntryDto> eBayBlacklistEntries;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_MasitconClickCostEntryDto> masitconClickCostEntries;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_PricelistAvailabilityEntryDto> pricelistAvailabilityEntries;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_AgeRatingSchemaDto> ageRatingSchemas;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_BonusDto> boni;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_BrandDto> brands;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_BusinessCaseDto> businessCases;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ConditionDto> conditions;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_CountryDto> countries;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_FlagTypeDto> flagTypes;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_GoodsSectorDto> goodsSectors;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_PricelistTypeDto> pricelistTypes;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductGroupDto> productGroups;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_TableChangeDto> tableChanges;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_UnitISODto> unitISOs;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_VATDto> vats;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierFlagDto> supplierFlags;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierFlagAuthorisationDto> supplierFlagAuthorisations;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierHandlingChargeDto> supplierHandlingCharges;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierPricelistDto> supplierPricelists;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_OrderPlacementReplyDto> orderPlacementReplies;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_DESADVMessageDto> desadvMessages;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierProductDto> supplierProducts;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierProductPriceDto> supplierProductPrices;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierProductFlagDto> supplierProductFlags;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierProductOrderableDto> supplierProductsOrderable;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_InvoiceDto> invoices;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_CRDATAHeadDto> crdataheads;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_InventoryReportRequestDto> inventoryReportRequests;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_GoodsReceiptReportRequestDto> goodsReceiptReportRequests;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SalesReportRequestDto> salesReportRequests;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ReportErrorHeadDto> reportErrorHeads;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_XRechnungDto> xRechnungItems;
	// Endregion fields

	// Beginregion constructors
	public OSInterchangeHeadDto(){
		installLazyCollections();
	}

	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		payloads = new OppositeDtoList<OSInterchangeRequestPayloadDto>(getMappingContext(), OSInterchangeRequestPayloadDto.class, "head.id",(Supplier<Object> & Serializable) () -> getId(),this);
		orderPlacementRequests = new OppositeDtoList<BID_OrderPlacementRequestDto>(getMappingContext(), BID_OrderPlacementRequestDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		products = new OppositeDtoList<BID_ProductDto>(getMappingContext(), BID_ProductDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productprices = new OppositeDtoList<BID_ProductPriceDto>(getMappingContext(), BID_ProductPriceDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productcomponents = new OppositeDtoList<BID_ProductComponentDto>(getMappingContext(), BID_ProductComponentDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productflags = new OppositeDtoList<BID_ProductFlagDto>(getMappingContext(), BID_ProductFlagDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productunits = new OppositeDtoList<BID_ProductUnitDto>(getMappingContext(), BID_ProductUnitDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productuniteans = new OppositeDtoList<BID_ProductUnitEANDto>(getMappingContext(), BID_ProductUnitEANDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productageratings = new OppositeDtoList<BID_ProductAgeRatingDto>(getMappingContext(), BID_ProductAgeRatingDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		customers = new OppositeDtoList<BID_CustomerDto>(getMappingContext(), BID_CustomerDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		customerpartyroles = new OppositeDtoList<BID_CustomerPartyRoleDto>(getMappingContext(), BID_CustomerPartyRoleDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		suppliers = new OppositeDtoList<BID_SupplierDto>(getMappingContext(), BID_SupplierDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		activeShopProducts = new OppositeDtoList<BID_ActiveShopProductDto>(getMappingContext(), BID_ActiveShopProductDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		eBayBlacklistEntries = new OppositeDtoList<BID_EbayBlacklistEntryDto>(getMappingContext(), BID_EbayBlacklistEntryDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		masitconClickCostEntries = new OppositeDtoList<BID_MasitconClickCostEntryDto>(getMappingContext(), BID_MasitconClickCostEntryDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		pricelistAvailabilityEntries = new OppositeDtoList<BID_PricelistAvailabilityEntryDto>(getMappingContext(), BID_PricelistAvailabilityEntryDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		ageRatingSchemas = new OppositeDtoList<BID_AgeRatingSchemaDto>(getMappingContext(), BID_AgeRatingSchemaDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		boni = new OppositeDtoList<BID_BonusDto>(getMappingContext(), BID_BonusDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		brands = new OppositeDtoList<BID_BrandDto>(getMappingContext(), BID_BrandDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		businessCases = new OppositeDtoList<BID_BusinessCaseDto>(getMappingContext(), BID_BusinessCaseDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		conditions = new OppositeDtoList<BID_ConditionDto>(getMappingContext(), BID_ConditionDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		countries = new OppositeDtoList<BID_CountryDto>(getMappingContext(), BID_CountryDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		flagTypes = new OppositeDtoList<BID_FlagTypeDto>(getMappingContext(), BID_FlagTypeDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		goodsSectors = new OppositeDtoList<BID_GoodsSectorDto>(getMappingContext(), BID_GoodsSectorDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		pricelistTypes = new OppositeDtoList<BID_PricelistTypeDto>(getMappingContext(), BID_PricelistTypeDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		productGroups = new OppositeDtoList<BID_ProductGroupDto>(getMappingContext(), BID_ProductGroupDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		tableChanges = new OppositeDtoList<BID_TableChangeDto>(getMappingContext(), BID_TableChangeDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		unitISOs = new OppositeDtoList<BID_UnitISODto>(getMappingContext(), BID_UnitISODto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		vats = new OppositeDtoList<BID_VATDto>(getMappingContext(), BID_VATDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierFlags = new OppositeDtoList<BID_SupplierFlagDto>(getMappingContext(), BID_SupplierFlagDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierFlagAuthorisations = new OppositeDtoList<BID_SupplierFlagAuthorisationDto>(getMappingContext(), BID_SupplierFlagAuthorisationDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierHandlingCharges = new OppositeDtoList<BID_SupplierHandlingChargeDto>(getMappingContext(), BID_SupplierHandlingChargeDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierPricelists = new OppositeDtoList<BID_SupplierPricelistDto>(getMappingContext(), BID_SupplierPricelistDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		orderPlacementReplies = new OppositeDtoList<BID_OrderPlacementReplyDto>(getMappingContext(), BID_OrderPlacementReplyDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		desadvMessages = new OppositeDtoList<BID_DESADVMessageDto>(getMappingContext(), BID_DESADVMessageDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierProducts = new OppositeDtoList<BID_SupplierProductDto>(getMappingContext(), BID_SupplierProductDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierProductPrices = new OppositeDtoList<BID_SupplierProductPriceDto>(getMappingContext(), BID_SupplierProductPriceDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierProductFlags = new OppositeDtoList<BID_SupplierProductFlagDto>(getMappingContext(), BID_SupplierProductFlagDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		supplierProductsOrderable = new OppositeDtoList<BID_SupplierProductOrderableDto>(getMappingContext(), BID_SupplierProductOrderableDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		invoices = new OppositeDtoList<BID_InvoiceDto>(getMappingContext(), BID_InvoiceDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		crdataheads = new OppositeDtoList<BID_CRDATAHeadDto>(getMappingContext(), BID_CRDATAHeadDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		inventoryReportRequests = new OppositeDtoList<BID_InventoryReportRequestDto>(getMappingContext(), BID_InventoryReportRequestDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		goodsReceiptReportRequests = new OppositeDtoList<BID_GoodsReceiptReportRequestDto>(getMappingContext(), BID_GoodsReceiptReportRequestDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		salesReportRequests = new OppositeDtoList<BID_SalesReportRequestDto>(getMappingContext(), BID_SalesReportRequestDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		reportErrorHeads = new OppositeDtoList<BID_ReportErrorHeadDto>(getMappingContext(), BID_ReportErrorHeadDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
		xRechnungItems = new OppositeDtoList<BID_XRechnungDto>(getMappingContext(), BID_XRechnungDto.class, "headEntry.id",(Supplier<Object> & Serializable) () -> getId(),this);
	}
	
	public boolean isDisposed() {
		return disposed;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}
	
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) return;
		if (log.isTraceEnabled()) 
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean b = (Boolean) this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	

	}

	/**
	 * Keeps the entity this DTO was mapped from.
	 * @param entity the entity
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null)
			temp = $$mappingContext;
		else if (MappingContext.getCurrent() != null)
			temp = MappingContext.getCurrent();
		else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) return;
		Boolean b = (Boolean) this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	
	}
	// Endregion constructors
	// Beginregion getters / setters

	
	public Class<?> getEntityClass() {
		return OSInterchangeHead.class;
	}

	/**
	 * Returns the "id" property.
	 * 
	 * @return returns the "id" property as String
	 * @generated
	 */
	public String getId() {
		if(isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	/**
	 * Sets the "id" property.
	 * 
	 * @param id the new "id" property as String
	 * @generated
	 */
	public void setId(String id) {
		checkDisposed();
		if(	log.isTraceEnabled() && this.id != id)
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	 
	}
	/**
	 * Returns the "version" property.
	 * 
	 * @return returns the "version" property as int
	 * @generated
	 */
	public int getVersion() {
		if(isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	/**
	 * Sets the "version" property.
	 * 
	 * @param version the new "version" property as int
	 * @generated
	 */
	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version)
			return;
		if(	log.isTraceEnabled())
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer integer = (Integer) this.version;
		this.version = version;
		firePropertyChange("version", integer, version);
	
	}
	/**
	 * Returns the "creationDate" property.
	 * 
	 * @return returns the "creationDate" property as java.util.Date
	 * @generated
	 */
	public java.util.Date getCreationDate() {
		if(isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	/**
	 * Sets the "creationDate" property.
	 * 
	 * @param creationDate the new "creationDate" property as java.util.Date
	 * @generated
	 */
	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if(	log.isTraceEnabled() && this.creationDate != creationDate)
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		java.util.Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	 
	}
	/**
	 * Returns the "creationTime" property.
	 * 
	 * @return returns the "creationTime" property as int
	 * @generated
	 */
	public int getCreationTime() {
		if(isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
  
  /**
   * Every setter follows one pattern: reject a disposed instance, optionally trace, remember the
   * old value, assign, then fire a change under the field's name.
   */
  public void setCreationTime(final int creationTime) {
    this.checkDisposed();
    // The comparison only decides whether a trace line is written. For reference types != compares
    // identity, so an equal but distinct value is still traced. firePropertyChange is called
    // either way.
    if (log.isTraceEnabled())
      if (this.creationTime != creationTime)
        log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    // The primitive old value is boxed so it can be passed as an Object in the change event.
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    this.firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public Integer getSeq() {
    // Reading a disposed instance is allowed. It is only logged at debug level and the stored
    // value is still returned.
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return seq;
  }
  
  public void setSeq(final Integer seq) {
    // Writing to a disposed instance is rejected before any state changes.
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.seq != seq)
        log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldSeq = this.seq;
    this.seq = seq;
    this.firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return ccid;
  }
  
  public void setCcid(final long ccid) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.ccid != ccid)
        log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    // A long is boxed to Long for the event; a plain int here would not compile.
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    this.firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public EInterchangeStatus getStatus() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return status;
  }
  
  public void setStatus(final EInterchangeStatus status) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.status != status)
        log.trace("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", this.hashCode(), this.status, status, propertyChangeSupport.getPropertyChangeListeners().length);
    EInterchangeStatus oldStatus = this.status;
    this.status = status;
    this.firePropertyChange("status", oldStatus, status);
  }
  
  public String getErrorMessage() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return errorMessage;
  }
  
  public void setErrorMessage(final String errorMessage) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.errorMessage != errorMessage)
        log.trace("firePropertyChange(\"errorMessage\", {}, {}, {} ) to {} listeners", this.hashCode(), this.errorMessage, errorMessage, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldErrorMessage = this.errorMessage;
    this.errorMessage = errorMessage;
    this.firePropertyChange("errorMessage", oldErrorMessage, errorMessage);
  }
  
  public String getRequestURL() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return requestURL;
  }
  
  public void setRequestURL(final String requestURL) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.requestURL != requestURL)
        log.trace("firePropertyChange(\"requestURL\", {}, {}, {} ) to {} listeners", this.hashCode(), this.requestURL, requestURL, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldRequestURL = this.requestURL;
    this.requestURL = requestURL;
    this.firePropertyChange("requestURL", oldRequestURL, requestURL);
  }
  
  public Date getStatusChangeDate() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return statusChangeDate;
  }
  
  public void setStatusChangeDate(final Date statusChangeDate) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.statusChangeDate != statusChangeDate)
        log.trace("firePropertyChange(\"statusChangeDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.statusChangeDate, statusChangeDate, propertyChangeSupport.getPropertyChangeListeners().length);
    Date oldStatusChangeDate = this.statusChangeDate;
    this.statusChangeDate = statusChangeDate;
    this.firePropertyChange("statusChangeDate", oldStatusChangeDate, statusChangeDate);
  }
  
  public int getStatusChangeTime() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return statusChangeTime;
  }
  
  public void setStatusChangeTime(final int statusChangeTime) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.statusChangeTime != statusChangeTime)
        log.trace("firePropertyChange(\"statusChangeTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.statusChangeTime, statusChangeTime, propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldStatusChangeTime = this.statusChangeTime;
    this.statusChangeTime = statusChangeTime;
    this.firePropertyChange("statusChangeTime", oldStatusChangeTime, statusChangeTime);
  }
  
  public String getProgram() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return program;
  }
  
  public void setProgram(final String program) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.program != program)
        log.trace("firePropertyChange(\"program\", {}, {}, {} ) to {} listeners", this.hashCode(), this.program, program, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldProgram = this.program;
    this.program = program;
    this.firePropertyChange("program", oldProgram, program);
  }
  
  public String getCallVersion() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return callVersion;
  }
  
  public void setCallVersion(final String callVersion) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.callVersion != callVersion)
        log.trace("firePropertyChange(\"callVersion\", {}, {}, {} ) to {} listeners", this.hashCode(), this.callVersion, callVersion, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldCallVersion = this.callVersion;
    this.callVersion = callVersion;
    this.firePropertyChange("callVersion", oldCallVersion, callVersion);
  }
  
  public String getCallingUser() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return callingUser;
  }
  
  public void setCallingUser(final String callingUser) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.callingUser != callingUser)
        log.trace("firePropertyChange(\"callingUser\", {}, {}, {} ) to {} listeners", this.hashCode(), this.callingUser, callingUser, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldCallingUser = this.callingUser;
    this.callingUser = callingUser;
    this.firePropertyChange("callingUser", oldCallingUser, callingUser);
  }
  
  public String getResultType() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return resultType;
  }
  
  public void setResultType(final String resultType) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.resultType != resultType)
        log.trace("firePropertyChange(\"resultType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.resultType, resultType, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldResultType = this.resultType;
    this.resultType = resultType;
    this.firePropertyChange("resultType", oldResultType, resultType);
  }
  
  public EHTTPVerb getHttpVerb() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return httpVerb;
  }
  
  public void setHttpVerb(final EHTTPVerb httpVerb) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.httpVerb != httpVerb)
        log.trace("firePropertyChange(\"httpVerb\", {}, {}, {} ) to {} listeners", this.hashCode(), this.httpVerb, httpVerb, propertyChangeSupport.getPropertyChangeListeners().length);
    EHTTPVerb oldHttpVerb = this.httpVerb;
    this.httpVerb = httpVerb;
    this.firePropertyChange("httpVerb", oldHttpVerb, httpVerb);
  }
  
  public ERequestType getRequestType() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return requestType;
  }
  
  public void setRequestType(final ERequestType requestType) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.requestType != requestType)
        log.trace("firePropertyChange(\"requestType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.requestType, requestType, propertyChangeSupport.getPropertyChangeListeners().length);
    ERequestType oldRequestType = this.requestType;
    this.requestType = requestType;
    this.firePropertyChange("requestType", oldRequestType, requestType);
  }
  
  public EOriginFormat getOriginFormat() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return originFormat;
  }
  
  public void setOriginFormat(final EOriginFormat originFormat) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.originFormat != originFormat)
        log.trace("firePropertyChange(\"originFormat\", {}, {}, {} ) to {} listeners", this.hashCode(), this.originFormat, originFormat, propertyChangeSupport.getPropertyChangeListeners().length);
    EOriginFormat oldOriginFormat = this.originFormat;
    this.originFormat = originFormat;
    this.firePropertyChange("originFormat", oldOriginFormat, originFormat);
  }
  
  public boolean getProcessed() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return processed;
  }
  
  public void setProcessed(final boolean processed) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.processed != processed)
        log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    // The boolean is boxed so old and new can be passed as objects to the change event.
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    this.firePropertyChange("processed", oldProcessed, processed);
  }
  
  /**
   * Callers get a read-only view of the live list, so it reflects later adds and removes but
   * cannot be changed through it. Unlike the scalar getters, a disposed instance is rejected here.
   */
  public List<OSInterchangeRequestPayloadDto> getPayloads() {
    this.checkDisposed();
    return Collections.<OSInterchangeRequestPayloadDto>unmodifiableList(this.internalGetPayloads());
  }
  
  /**
   * Creates the list on first use, so it never returns null. The returned list is mutable, and
   * changing it directly sends no property change.
   */
  public List<OSInterchangeRequestPayloadDto> internalGetPayloads() {
    if (this.payloads == null) {
      this.payloads = new ArrayList<OSInterchangeRequestPayloadDto>();
    }
    return this.payloads;
  }
  
  /**
   * The list is not touched here. The link is set from the payload side through setHead, with this
   * head as the new owner. A null argument fails with a NullPointerException.
   */
  public void addToPayloads(final OSInterchangeRequestPayloadDto payloads) {
    this.checkDisposed();
    payloads.setHead(this);
  }
  
  /**
   * Detaching is likewise done from the payload side by clearing its head. A null argument fails
   * with a NullPointerException.
   */
  public void removeFromPayloads(final OSInterchangeRequestPayloadDto payloads) {
    this.checkDisposed();
    payloads.setHead(null);
  }
  
  /**
   * Outside mapping mode this snapshots the list, appends the element and notifies listeners. In
   * mapping mode it does nothing at all, so the list is left unchanged and no event is sent.
   */
  public void internalAddToPayloads(final OSInterchangeRequestPayloadDto payloads) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      // Stage timings are measured from this point and only logged when debug is on. Each debug
      // block moves time forward, so every message reports its own stage only. For example, start
      // 1000, after copy 1003 and after add 1010 gives 3ms and then 7ms.
      long time = System.currentTimeMillis();
      // The old value must be taken before the add below, because the new value handed to
      // listeners is the live list itself. Without the snapshot, old and new would be the same
      // object with the same contents.
      List<OSInterchangeRequestPayloadDto> oldList = null;
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      // A list of this type makes its own copy; any other list is copied into a plain ArrayList.
      if ((_internalGetPayloads instanceof AbstractOppositeDtoList)) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_1 = this.internalGetPayloads();
        oldList = ((AbstractOppositeDtoList<OSInterchangeRequestPayloadDto>) _internalGetPayloads_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalAdd (start -> after copy) payloads time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_2 = this.internalGetPayloads();
        oldList = new ArrayList<OSInterchangeRequestPayloadDto>(_internalGetPayloads_2);
      }
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads_3 = this.internalGetPayloads();
      // Nothing here checks for duplicates, so adding an element that is already present stores it
      // again and still fires an event.
      _internalGetPayloads_3.add(payloads);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalAdd (after copy -> add) products time {}ms", Long.valueOf(_elapsedTime));
      }
      boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
      if (_isTraceEnabled) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_4 = this.internalGetPayloads();
        OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_4, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // Listeners are told only when no DTO service is registered for the element's class, or when
      // that service has event notifications switched on.
      IDTOService dtoService = DtoServiceAccess.getService(payloads.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled_1 = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled_1) {
          List<OSInterchangeRequestPayloadDto> _internalGetPayloads_5 = this.internalGetPayloads();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_5, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_6 = this.internalGetPayloads();
        // The new value is the live backing list, not a copy, so a listener that keeps it will see
        // later changes.
        this.firePropertyChange("payloads", oldList, _internalGetPayloads_6);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalAdd (add -> end) payloads time {}ms", Long.valueOf(_elapsedTime));
      }
    }
  }
  
  /**
   * Outside mapping mode this mirrors internalAddToPayloads: snapshot, remove, then a gated event.
   * In mapping mode the element is removed silently.
   */
  public void internalRemoveFromPayloads(final OSInterchangeRequestPayloadDto payloads) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      long time = System.currentTimeMillis();
      List<OSInterchangeRequestPayloadDto> oldList = null;
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      if ((_internalGetPayloads instanceof AbstractOppositeDtoList)) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_1 = this.internalGetPayloads();
        oldList = ((AbstractOppositeDtoList<OSInterchangeRequestPayloadDto>) _internalGetPayloads_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalRemove (start -> after copy) products time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_2 = this.internalGetPayloads();
        oldList = new ArrayList<OSInterchangeRequestPayloadDto>(_internalGetPayloads_2);
      }
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads_3 = this.internalGetPayloads();
      // List.remove drops only the first equal element. If the element is absent the list is
      // unchanged, but the event below is still fired, with old and new contents equal.
      _internalGetPayloads_3.remove(payloads);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalRemove (after copy -> after remove) products time {}ms", Long.valueOf(_elapsedTime));
      }
      IDTOService dtoService = DtoServiceAccess.getService(payloads.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled) {
          List<OSInterchangeRequestPayloadDto> _internalGetPayloads_4 = this.internalGetPayloads();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_4, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_5 = this.internalGetPayloads();
        this.firePropertyChange("payloads", oldList, _internalGetPayloads_5);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalRemove payloads (after remove) -> end) time {}ms", Long.valueOf(_elapsedTime));
      }
    } else {
      // In mapping mode the list is changed but no timing, trace or property change is produced.
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      _internalGetPayloads.remove(payloads);
    }
  }
  
  /**
   * Replaces the whole association. Every current element is detached first, then each new one is
   * attached, so listeners see one event per element rather than a single replacement.
   */
  public void setPayloads(final List<OSInterchangeRequestPayloadDto> payloads) {
    this.checkDisposed();
    List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
    // The field is read directly here. That is only non-null because internalGetPayloads ran on
    // the line above, so those two lines must stay in this order. Iterating over an array copy
    // keeps the loop stable if detaching an element changes the list.
    OSInterchangeRequestPayloadDto[] _array = _internalGetPayloads.<OSInterchangeRequestPayloadDto>toArray(new OSInterchangeRequestPayloadDto[this.payloads.size()]);
    for (final OSInterchangeRequestPayloadDto dto : _array) {
      this.removeFromPayloads(dto);
    }
    // A null argument leaves the association empty instead of failing.
    if (payloads == null) {
      return;
    }
    for (final OSInterchangeRequestPayloadDto element : payloads) {
      this.addToPayloads(element);
    }
  }
  
  /**
   * Same rules as getPayloads: a read-only live view, and disposed instances are rejected.
   */
  public List<BID_OrderPlacementRequestDto> getOrderPlacementRequests() {
    this.checkDisposed();
    return Collections.<BID_OrderPlacementRequestDto>unmodifiableList(this.internalGetOrderPlacementRequests());
  }
  
  /**
   * Lazily created like the payload list. Direct changes to it send no events.
   */
  public List<BID_OrderPlacementRequestDto> internalGetOrderPlacementRequests() {
    if (this.orderPlacementRequests == null) {
      this.orderPlacementRequests = new ArrayList<BID_OrderPlacementRequestDto>();
    }
    return this.orderPlacementRequests;
  }
  
  /**
   * Attaching goes through the request's setHeadEntry, not through this list. A null argument
   * fails with a NullPointerException.
   */
  public void addToOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    this.checkDisposed();
    orderPlacementRequests.setHeadEntry(this);
  }
  
  /**
   * Detaching clears the request's head entry. A null argument fails with a NullPointerException.
   */
  public void removeFromOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    this.checkDisposed();
    orderPlacementRequests.setHeadEntry(null);
  }
  
  /**
   * Same sequence as internalAddToPayloads: snapshot, append, then an event gated by the request
   * DTO's service. In mapping mode nothing is added.
   */
  public void internalAddToOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      long time = System.currentTimeMillis();
      List<BID_OrderPlacementRequestDto> oldList = null;
      List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests = this.internalGetOrderPlacementRequests();
      if ((_internalGetOrderPlacementRequests instanceof AbstractOppositeDtoList)) {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_1 = this.internalGetOrderPlacementRequests();
        // The snapshot is taken before the append so listeners receive the prior contents as the
        // old value.
        oldList = ((AbstractOppositeDtoList<BID_OrderPlacementRequestDto>) _internalGetOrderPlacementRequests_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalAdd (start -> after copy) orderPlacementRequests time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_2 = this.internalGetOrderPlacementRequests();
        oldList = new ArrayList<BID_OrderPlacementRequestDto>(_internalGetOrderPlacementRequests_2);
      }
      List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_3 = this.internalGetOrderPlacementRequests();
      _internalGetOrderPlacementRequests_3.add(orderPlacementRequests);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalAdd (after copy -> add) products time {}ms", Long.valueOf(_elapsedTime));
      }
      boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
      if (_isTraceEnabled) {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_4 = this.internalGetOrderPlacementRequests();
        OSInterchangeHeadDto.log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetOrderPlacementRequests_4, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(orderPlacementRequests.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled_1 = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled_1) {
          List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_5 = this.internalGetOrderPlacementRequests();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetOrderPlacementRequests_5, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_6 = this.internalGetOrderPlacementRequests();
        // As with payloads, the new value passed is the live list.
        this.firePropertyChange("orderPlacementRequests", oldList, _internalGetOrderPlacementRequests_6);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalAdd (add -> end) orderPlacementRequests time {}ms", Long.valueOf(_elapsedTime));
      }
    }
  }



	/**
	 * Outside mapping mode this removes the entry, snapshots the list first, and fires an
	 * "orderPlacementRequests" change. In mapping mode it only removes the entry.
	 */
	public void internalRemoveFromOrderPlacementRequests(BID_OrderPlacementRequestDto bID_OrderPlacementRequestDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto> oldList = null;
			Object o = null;
			// The list is changed in place, so the old value has to be a separate snapshot.
			// Without it, old and new would be the same object and listeners could not see what
			// changed.
			if (internalGetOrderPlacementRequests() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto>)internalGetOrderPlacementRequests()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto>(internalGetOrderPlacementRequests());
			}
			internalGetOrderPlacementRequests().remove(bID_OrderPlacementRequestDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_OrderPlacementRequestDto.getClass());
			// The event is suppressed only when a service is registered for the child's class and
			// has notifications switched off. With no service the event still fires. The list
			// change itself happens either way.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetOrderPlacementRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("orderPlacementRequests", o, internalGetOrderPlacementRequests());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove orderPlacementRequests (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// Mapping mode changes the list directly, with no snapshot, timing or event.
			internalGetOrderPlacementRequests().remove(bID_OrderPlacementRequestDto);
		}
	}
	
	/**
	 * Every current entry is detached through removeFromOrderPlacementRequests before the new
	 * entries are attached one by one.
	 */
	public void setOrderPlacementRequests(List<BID_OrderPlacementRequestDto> orderPlacementRequests) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto dto : internalGetOrderPlacementRequests().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto[this.orderPlacementRequests.size()])) {
    		removeFromOrderPlacementRequests(dto);
    	}
    	// A null argument leaves the collection empty rather than failing.
    	if(orderPlacementRequests == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto dto : orderPlacementRequests) {
    		addToOrderPlacementRequests(dto); 
    	}

    }
	/**
	 * The returned view cannot be modified, so callers must use addToProducts and
	 * removeFromProducts. Being a view, it still reflects later changes to the list.
	 */
	public List<BID_ProductDto> getProducts() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProducts());
    }
	
	/**
	 * This never returns null. The first call creates an empty list, so callers need no null
	 * check.
	 */
	public List<BID_ProductDto> internalGetProducts() {
        if(products == null){
			products = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>();
		}
        return this.products;
    }

    /**
     * The list is not touched here. Membership is left to setHeadEntry on the child. A null
     * argument throws NullPointerException before anything changes.
     */
    public void addToProducts(BID_ProductDto bID_ProductDto) {
		checkDisposed();
        bID_ProductDto.setHeadEntry(this);
   }

   /**
    * As with adding, only the child's back reference is changed here. Passing a child that is not
    * in the list still calls setHeadEntry(null) on it.
    */
   public void removeFromProducts(BID_ProductDto bID_ProductDto) {
	    checkDisposed();
        bID_ProductDto.setHeadEntry(null);
	}


	/**
	 * Same snapshot, add and event sequence as the remove methods, but this has no mapping-mode
	 * branch.
	 */
	public void internalAddToProducts(BID_ProductDto bID_ProductDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto> currentList = internalGetProducts();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) products time {}ms",
							(endTime - startTime));
					// startTime moves forward after each logged phase, so every debug line reports
					// only its own phase. For example, copy done at 3 ms and add done at 5 ms log
					// as 3 ms and then 2 ms.
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>(currentList);
			}
			// There is no check for an existing entry, so adding the same child twice relies on
			// the list to decide whether a duplicate is kept.
			currentList.add(bID_ProductDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The old value is the snapshot taken before the add and the new value is the live
				// list. Listeners therefore must copy it if they need it to stay fixed.
				firePropertyChange("products", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) products time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Outside mapping mode this snapshots, removes, and fires a "products" change. In mapping mode
	 * it only removes.
	 */
	public void internalRemoveFromProducts(BID_ProductDto bID_ProductDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto> oldList = null;
			Object o = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>)internalGetProducts()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>(internalGetProducts());
			}
			// Removing a child that is not present leaves the list unchanged, but the event below
			// still fires with equal old and new contents.
			internalGetProducts().remove(bID_ProductDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("products", o, internalGetProducts());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove products (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProducts().remove(bID_ProductDto);
		}
	}
	
	/**
	 * The array size reads this.products directly. This is safe because internalGetProducts() is
	 * evaluated first as the call target and has already replaced a null field with an empty list.
	 */
	public void setProducts(List<BID_ProductDto> products) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto dto : internalGetProducts().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto[this.products.size()])) {
    		removeFromProducts(dto);
    	}
    	// A null argument clears the collection and stops here. Elements of a non-null argument go
    	// through addToProducts, so each child gets this DTO as its head entry.
    	if(products == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto dto : products) {
    		addToProducts(dto); 
    	}

    }
	/**
	 * Unmodifiable view with the same rules as getProducts.
	 */
	public List<BID_ProductPriceDto> getProductprices() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductprices());
    }
	
	/**
	 * Lazy creation, never returning null, as for products.
	 */
	public List<BID_ProductPriceDto> internalGetProductprices() {
        if(productprices == null){
			productprices = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>();
		}
        return this.productprices;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		checkDisposed();
        bID_ProductPriceDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
	    checkDisposed();
        bID_ProductPriceDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productprices" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductPriceDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto> currentList = internalGetProductprices();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productprices time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>(currentList);
			}
			currentList.add(bID_ProductPriceDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductPriceDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductprices(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productprices", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productprices time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Snapshot, remove, then an optional "productprices" event. In mapping mode it only removes.
	 */
	public void internalRemoveFromProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto> oldList = null;
			Object o = null;
			if (internalGetProductprices() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>)internalGetProductprices()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>(internalGetProductprices());
			}
			internalGetProductprices().remove(bID_ProductPriceDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductPriceDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductprices(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productprices", o, internalGetProductprices());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove productprices (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProductprices().remove(bID_ProductPriceDto);
		}
	}
	
	/**
	 * The array size reads the field after internalGetProductprices() has created it, so an unset
	 * field does not fail here. A null argument ends with an empty collection.
	 */
	public void setProductprices(List<BID_ProductPriceDto> productprices) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto dto : internalGetProductprices().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto[this.productprices.size()])) {
    		removeFromProductprices(dto);
    	}
    	if(productprices == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto dto : productprices) {
    		addToProductprices(dto); 
    	}

    }
	/**
	 * Unmodifiable view. Changes go through addToProductcomponents and
	 * removeFromProductcomponents.
	 */
	public List<BID_ProductComponentDto> getProductcomponents() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductcomponents());
    }
	
	/**
	 * Never returns null. The first call creates an empty list.
	 */
	public List<BID_ProductComponentDto> internalGetProductcomponents() {
        if(productcomponents == null){
			productcomponents = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>();
		}
        return this.productcomponents;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		checkDisposed();
        bID_ProductComponentDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
	    checkDisposed();
        bID_ProductComponentDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productcomponents" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductComponentDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto> currentList = internalGetProductcomponents();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productcomponents time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>(currentList);
			}
			currentList.add(bID_ProductComponentDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductComponentDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductcomponents(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productcomponents", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productcomponents time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Snapshot, remove, then an optional "productcomponents" event. In mapping mode it only
	 * removes.
	 */
	public void internalRemoveFromProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto> oldList = null;
			Object o = null;
			if (internalGetProductcomponents() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>)internalGetProductcomponents()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>(internalGetProductcomponents());
			}
			internalGetProductcomponents().remove(bID_ProductComponentDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductComponentDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductcomponents(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productcomponents", o, internalGetProductcomponents());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove productcomponents (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProductcomponents().remove(bID_ProductComponentDto);
		}
	}
	
	/**
	 * The field is read for the array size only after internalGetProductcomponents() has created
	 * it. A null argument ends with an empty collection.
	 */
	public void setProductcomponents(List<BID_ProductComponentDto> productcomponents) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto dto : internalGetProductcomponents().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto[this.productcomponents.size()])) {
    		removeFromProductcomponents(dto);
    	}
    	if(productcomponents == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto dto : productcomponents) {
    		addToProductcomponents(dto); 
    	}

    }
	/**
	 * Unmodifiable view. Changes go through addToProductflags and removeFromProductflags.
	 */
	public List<BID_ProductFlagDto> getProductflags() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductflags());
    }
	
	/**
	 * Never returns null. The first call creates an empty list.
	 */
	public List<BID_ProductFlagDto> internalGetProductflags() {
        if(productflags == null){
			productflags = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>();
		}
        return this.productflags;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		checkDisposed();
        bID_ProductFlagDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
	    checkDisposed();
        bID_ProductFlagDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productflags" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductFlagDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto> currentList = internalGetProductflags();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productflags time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>(currentList);
			}
			currentList.add(bID_ProductFlagDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductFlagDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductflags(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productflags", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productflags time {}ms",
						(endTime - startTime));
			}
		}
	}

	public void internalRemoveFromProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductFlagDto> oldList = null;
			if(internalGetProductflags() instanceof AbstractOppositeDtoList) {
				// The snapshot is taken before the list changes, so the event carries the contents
				// before and after. Passing the live list as both values would give listeners
				// nothing to compare.
				oldList = ((AbstractOppositeDtoList)internalGetProductflags()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductFlagDto>(internalGetProductflags());
			}
			// Removing an element that is not present leaves the list unchanged. The event below
			// is still fired, with equal old and new contents.
			internalGetProductflags().remove(bID_ProductFlagDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductFlagDto.getClass());
			// Events are skipped only when a service is registered for the element's class and has
			// notifications switched off. With no service they are always sent.
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductflags(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productflags", oldList, internalGetProductflags());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productflags (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed silently, with no snapshot, no timing and no
			// event.
			internalGetProductflags().remove(bID_ProductFlagDto);
		}
	}	

	public void setProductflags(List<BID_ProductFlagDto> productflags) {
		checkDisposed();
		for (BID_ProductFlagDto dto : internalGetProductflags().toArray(new BID_ProductFlagDto[this.productflags.size()])) {
			removeFromProductflags(dto);
		}
		if (productflags == null) {
			return;
		}
		for(BID_ProductFlagDto dto: productflags) {
			addToProductflags(dto);
		}
	}

	public List<BID_ProductUnitDto> getProductunits() {
		checkDisposed();
		// Callers get a read-only view. Changes must go through addToProductunits and
		// removeFromProductunits so the child's head reference stays in step with this list.
		return Collections.unmodifiableList(internalGetProductunits());
	}

	/**
	 * The list is created on first access, so this never returns null. The returned list is the
	 * live, mutable field, not a copy.
	 */
	public List<BID_ProductUnitDto> internalGetProductunits() {
		if (productunits == null){
			this.productunits = new ArrayList<BID_ProductUnitDto>();
		}
		return productunits;
	}	

	public void addToProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		checkDisposed();
		// The list is not touched here. Only the child's head reference is set to this object.
		bID_ProductUnitDto.setHeadEntry(this);
	}

	public void removeFromProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		checkDisposed();
		// Only the child's head reference is cleared here. This method does not change the list.
		bID_ProductUnitDto.setHeadEntry(null);
	}
	
	public void internalAddToProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		// The element is added and announced only outside mapping mode. In mapping mode this
		// method leaves the list unchanged.
		if(!MappingContext.isMappingMode()) {						
			// Timings reach the log only at debug level. t1 moves forward after each stage, so
			// each logged value covers one stage: with a start at 100 ms, the copy done at 105 and
			// the add done at 112, the logs show 5 ms and then 7 ms.
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitDto> oldList=null;
			List<BID_ProductUnitDto> currentList = internalGetProductunits();				
			// Lists of this type supply their own copy. Any other list is copied into a new
			// ArrayList, so the snapshot never shares storage with the live list.
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productunits time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitDto>(currentList);	
			}	
			// The add happens after the snapshot so that oldList holds the contents without the
			// new element.
			currentList.add(bID_ProductUnitDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The element must not be null: it is already in the list when getClass() is called on
			// it here.
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductunits(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// currentList is the live list, so listeners see its contents as they are when the
				// event is handled.
				firePropertyChange("productunits", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productunits time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitDto> oldList = null;
			if(internalGetProductunits() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductunits()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitDto>(internalGetProductunits());
			}
			// The removal happens after the snapshot, so oldList still contains the element.
			internalGetProductunits().remove(bID_ProductUnitDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductunits(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// The new value is the live list, not a copy.
				firePropertyChange("productunits", oldList, internalGetProductunits());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productunits (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed without a snapshot or an event.
			internalGetProductunits().remove(bID_ProductUnitDto);
		}
	}	

	public void setProductunits(List<BID_ProductUnitDto> productunits) {
		checkDisposed();
		// internalGetProductunits() is evaluated before the array size argument, so the field
		// already exists when this.productunits.size() is read. The loop runs over an array
		// snapshot, so the list may shrink during removal without disturbing the iteration.
		for (BID_ProductUnitDto dto : internalGetProductunits().toArray(new BID_ProductUnitDto[this.productunits.size()])) {
			removeFromProductunits(dto);
		}
		// Existing children have already been detached, so a null argument leaves the collection
		// empty.
		if (productunits == null) {
			return;
		}
		// Each element is linked through addToProductunits, so the given list itself is never
		// stored and later changes to it are not seen.
		for(BID_ProductUnitDto dto: productunits) {
			addToProductunits(dto);
		}
	}

	public List<BID_ProductUnitEANDto> getProductuniteans() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductuniteans());
	}

	public List<BID_ProductUnitEANDto> internalGetProductuniteans() {
		if (productuniteans == null){
			this.productuniteans = new ArrayList<BID_ProductUnitEANDto>();
		}
		return productuniteans;
	}	

	public void addToProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		checkDisposed();
		bID_ProductUnitEANDto.setHeadEntry(this);
	}

	public void removeFromProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		checkDisposed();
		bID_ProductUnitEANDto.setHeadEntry(null);
	}
	
	public void internalAddToProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		if(!MappingContext.isMappingMode()) {						
			// Timings are logged only at debug level, and each logged value covers a single stage.
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitEANDto> oldList=null;
			List<BID_ProductUnitEANDto> currentList = internalGetProductuniteans();				
			// Lists of this type copy themselves. Any other list is copied into a new ArrayList.
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productuniteans time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitEANDto>(currentList);	
			}	
			currentList.add(bID_ProductUnitEANDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitEANDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductuniteans(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// Events are suppressed only when a registered service has notifications switched
				// off.
				firePropertyChange("productuniteans", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productuniteans time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitEANDto> oldList = null;
			if(internalGetProductuniteans() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductuniteans()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitEANDto>(internalGetProductuniteans());
			}
			// The element is removed after the snapshot, so the event shows it in the old contents
			// only.
			internalGetProductuniteans().remove(bID_ProductUnitEANDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitEANDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductuniteans(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productuniteans", oldList, internalGetProductuniteans());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productuniteans (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			internalGetProductuniteans().remove(bID_ProductUnitEANDto);
		}
	}	

	public void setProductuniteans(List<BID_ProductUnitEANDto> productuniteans) {
		checkDisposed();
		// The getter call runs before the size argument, so the lazily created field is never null
		// here. Iterating over an array snapshot keeps the loop independent of removals from the
		// live list.
		for (BID_ProductUnitEANDto dto : internalGetProductuniteans().toArray(new BID_ProductUnitEANDto[this.productuniteans.size()])) {
			removeFromProductuniteans(dto);
		}
		// A null argument leaves the collection empty, because all previous children were detached
		// above.
		if (productuniteans == null) {
			return;
		}
		for(BID_ProductUnitEANDto dto: productuniteans) {
			addToProductuniteans(dto);
		}
	}

	public List<BID_ProductAgeRatingDto> getProductageratings() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductageratings());
	}

	public List<BID_ProductAgeRatingDto> internalGetProductageratings() {
		if (productageratings == null){
			this.productageratings = new ArrayList<BID_ProductAgeRatingDto>();
		}
		return productageratings;
	}	

	public void addToProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		checkDisposed();
		bID_ProductAgeRatingDto.setHeadEntry(this);
	}

	public void removeFromProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		checkDisposed();
		bID_ProductAgeRatingDto.setHeadEntry(null);
	}
	
	/**
	 * Outside mapping mode only. In mapping mode the list stays unchanged.
	 */
	public void internalAddToProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		if(!MappingContext.isMappingMode()) {						
			long t1=System.currentTimeMillis();
			List<BID_ProductAgeRatingDto> oldList=null;
			List<BID_ProductAgeRatingDto> currentList = internalGetProductageratings();				
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productageratings time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductAgeRatingDto>(currentList);	
			}	
			// The element must not be null: getClass() is called on it after this add.
			currentList.add(bID_ProductAgeRatingDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductAgeRatingDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductageratings(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productageratings", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productageratings time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductAgeRatingDto> oldList = null;
			if(internalGetProductageratings() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductageratings()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductAgeRatingDto>(internalGetProductageratings());
			}
			// Removing an absent element changes nothing, yet the event is still sent.
			internalGetProductageratings().remove(bID_ProductAgeRatingDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductAgeRatingDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductageratings(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productageratings", oldList, internalGetProductageratings());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productageratings (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed silently.
			internalGetProductageratings().remove(bID_ProductAgeRatingDto);
		}
	}	

	public void setProductageratings(List<BID_ProductAgeRatingDto> productageratings) {
		checkDisposed();
		// As above, the getter creates the field before its size is read, and the loop walks a
		// snapshot rather than the live list.
		for (BID_ProductAgeRatingDto dto : internalGetProductageratings().toArray(new BID_ProductAgeRatingDto[this.productageratings.size()])) {
			removeFromProductageratings(dto);
		}
		if (productageratings == null) {
			return;
		}
		for(BID_ProductAgeRatingDto dto: productageratings) {
			addToProductageratings(dto);
		}
	}

	public List<BID_CustomerDto> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<BID_CustomerDto> internalGetCustomers() {
		if (customers == null){
			this.customers = new ArrayList<BID_CustomerDto>();
		}
		return customers;
	}	

	public void addToCustomers(BID_CustomerDto bID_CustomerDto) {
		checkDisposed();
		bID_CustomerDto.setHeadEntry(this);
	}

	public void removeFromCustomers(BID_CustomerDto bID_CustomerDto) {
		checkDisposed();
		bID_CustomerDto.setHeadEntry(null);
	}
	
	public void internalAddToCustomers(BID_CustomerDto bID_CustomerDto) {
		// Outside mapping mode only. In mapping mode the list stays unchanged.
		if(!MappingContext.isMappingMode()) {						
			long t1=System.currentTimeMillis();
			List<BID_CustomerDto> oldList=null;
			List<BID_CustomerDto> currentList = internalGetCustomers();				
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) customers time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_CustomerDto>(currentList);	
			}	
			currentList.add(bID_CustomerDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The element must not be null: its class selects the service, and it has already been
			// added by now.
			IDTOService dtoService=DtoServiceAccess.getService(bID_CustomerDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("customers", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) customers time {}ms",(t2-t1));
			}
		}
	}
  
  public void internalRemoveFromCustomers(final BID_CustomerDto bID_CustomerDto) {
    // Outside mapping mode, each timed step resets startTime, so every debug line measures only
    // its own segment. For example, a copy at 3 ms and a remove at 5 ms log 3 ms and then 2 ms.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerDto> oldList = null;
      // A list of type AbstractOppositeDtoList supplies its own copy. Any other list is copied
      // into a plain ArrayList.
      if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetCustomers());	
      }
      // This is the in-place change that oldList must be taken before.
      internalGetCustomers().remove(bID_CustomerDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerDto.getClass());
      // Events are suppressed only when a service exists for the customer's class and has
      // notifications switched off.
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("customers", oldList, internalGetCustomers());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove customers (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetCustomers().remove(bID_CustomerDto);
    }
  }
  
  /**
   * Replacing the relation means detaching every current customer through removeFromCustomers and
   * then attaching each given one through addToCustomers.
   */
  public void setCustomers(final List<BID_CustomerDto> customers) {
    checkDisposed();
    // internalGetCustomers() is evaluated before the array argument, so the field is already set
    // when its size is read. The loop walks an array snapshot, so it is unaffected if the list
    // changes while each entry is detached.
    for (BID_CustomerDto dto : internalGetCustomers().toArray(new BID_CustomerDto[this.customers.size()])) {
      removeFromCustomers(dto);
    }
    // A null argument leaves the relation empty. It is not an error.
    if(customers == null) {
      return;
    }
    for (BID_CustomerDto dto : customers) {
      addToCustomers(dto);
    }
  }
  
  /**
   * This returns a read-only view of the live list. It reflects later changes, but callers must
   * use addToCustomerpartyroles and removeFromCustomerpartyroles to change it.
   */
  public List<BID_CustomerPartyRoleDto> getCustomerpartyroles() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetCustomerpartyroles());
  }
  
  /**
   * The list is created lazily on first access, so this never returns null. It returns the mutable
   * list itself.
   */
  public List<BID_CustomerPartyRoleDto> internalGetCustomerpartyroles() {
    if(this.customerpartyroles == null){
      this.customerpartyroles = new ArrayList<BID_CustomerPartyRoleDto>();
    }
    return this.customerpartyroles;
  }
  
  public void addToCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    checkDisposed();
    // This never touches the list here. It only points the child at this head, so the child's
    // setHeadEntry decides how the list is updated.
    bID_CustomerPartyRoleDto.setHeadEntry(this);
  }
  
  public void removeFromCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    checkDisposed();
    // Detaching means clearing the child's head reference. The list itself is not changed by this
    // method.
    bID_CustomerPartyRoleDto.setHeadEntry(null);
  }
  
  /**
   * This keeps the list and its listeners in step. Outside mapping mode it appends and then
   * reports the change. In mapping mode it does nothing at all.
   */
  public void internalAddToCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerPartyRoleDto> oldList = null;
      List<BID_CustomerPartyRoleDto> currentList = internalGetCustomerpartyroles();
      if(currentList instanceof AbstractOppositeDtoList) {
        // The old value must be a separate copy, because the list is then changed in place. If the
        // same instance were passed as both old and new value, listeners would have nothing to
        // compare.
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) customerpartyroles time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      // A null argument is appended here and then fails at getClass() below, after the list has
      // already grown.
      currentList.add(bID_CustomerPartyRoleDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // The service is looked up by the child's runtime class. The event is sent when no service
      // is registered for that class, or when the registered one has notifications switched on.
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerPartyRoleDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomerpartyroles(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("customerpartyroles", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) customerpartyroles time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * In mapping mode the entry is removed silently, with no copy, timing or event.
   */
  public void internalRemoveFromCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerPartyRoleDto> oldList = null;
      if(internalGetCustomerpartyroles() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCustomerpartyroles()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetCustomerpartyroles());	
      }
      // Removing an element that is not in the list leaves it unchanged, but the event below is
      // still sent with equal old and new contents.
      internalGetCustomerpartyroles().remove(bID_CustomerPartyRoleDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      // A null argument passes remove() and then fails here with NullPointerException.
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerPartyRoleDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomerpartyroles(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("customerpartyroles", oldList, internalGetCustomerpartyroles());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove customerpartyroles (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetCustomerpartyroles().remove(bID_CustomerPartyRoleDto);
    }
  }
  
  public void setCustomerpartyroles(final List<BID_CustomerPartyRoleDto> customerpartyroles) {
    checkDisposed();
    // internalGetCustomerpartyroles() runs before this.customerpartyroles.size() is evaluated, so
    // the lazily created list is never null here. Iterating a snapshot keeps the loop independent
    // of changes made while detaching.
    for (BID_CustomerPartyRoleDto dto : internalGetCustomerpartyroles().toArray(new BID_CustomerPartyRoleDto[this.customerpartyroles.size()])) {
      removeFromCustomerpartyroles(dto);
    }
    if(customerpartyroles == null) {
      return;
    }
    for (BID_CustomerPartyRoleDto dto : customerpartyroles) {
      addToCustomerpartyroles(dto);
    }
  }
  
  /**
   * This is a read-only live view. Changes go through addToSuppliers and removeFromSuppliers.
   */
  public List<BID_SupplierDto> getSuppliers() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSuppliers());
  }
  
  /**
   * The list is created lazily and never returned as null. Callers receive the mutable list.
   */
  public List<BID_SupplierDto> internalGetSuppliers() {
    if(this.suppliers == null){
      this.suppliers = new ArrayList<BID_SupplierDto>();
    }
    return this.suppliers;
  }
  
  public void addToSuppliers(final BID_SupplierDto bID_SupplierDto) {
    checkDisposed();
    bID_SupplierDto.setHeadEntry(this);
  }
  
  public void removeFromSuppliers(final BID_SupplierDto bID_SupplierDto) {
    checkDisposed();
    bID_SupplierDto.setHeadEntry(null);
  }
  
  /**
   * Same contract as internalAddToCustomerpartyroles: in mapping mode nothing is added, and
   * otherwise the append is followed by an optional "suppliers" event.
   */
  public void internalAddToSuppliers(final BID_SupplierDto bID_SupplierDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_SupplierDto> oldList = null;
      List<BID_SupplierDto> currentList = internalGetSuppliers();
      if(currentList instanceof AbstractOppositeDtoList) {
        // A copy is taken before the append so that old and new values are distinct lists.
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) suppliers time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      currentList.add(bID_SupplierDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetSuppliers(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("suppliers", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) suppliers time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * In mapping mode the entry is removed without an event. Otherwise the pre-removal copy and the
   * live list are reported.
   */
  public void internalRemoveFromSuppliers(final BID_SupplierDto bID_SupplierDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_SupplierDto> oldList = null;
      if(internalGetSuppliers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetSuppliers()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetSuppliers());	
      }
      internalGetSuppliers().remove(bID_SupplierDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetSuppliers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("suppliers", oldList, internalGetSuppliers());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove suppliers (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetSuppliers().remove(bID_SupplierDto);
    }
  }
  
  public void setSuppliers(final List<BID_SupplierDto> suppliers) {
    checkDisposed();
    // The receiver call initialises this.suppliers before the array size argument reads it. The
    // snapshot array lets entries be detached without iterating the live list.
    for (BID_SupplierDto dto : internalGetSuppliers().toArray(new BID_SupplierDto[this.suppliers.size()])) {
      removeFromSuppliers(dto);
    }
    if(suppliers == null) {
      return;
    }
    for (BID_SupplierDto dto : suppliers) {
      addToSuppliers(dto);
    }
  }
  
  /**
   * This is a read-only live view. It is modified only through addToActiveShopProducts and
   * removeFromActiveShopProducts.
   */
  public List<BID_ActiveShopProductDto> getActiveShopProducts() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetActiveShopProducts());
  }
  
  /**
   * The list is created lazily on first access and never returned as null.
   */
  public List<BID_ActiveShopProductDto> internalGetActiveShopProducts() {
    if(this.activeShopProducts == null){
      this.activeShopProducts = new ArrayList<BID_ActiveShopProductDto>();
    }
    return this.activeShopProducts;
  }
  
  public void addToActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    checkDisposed();
    bID_ActiveShopProductDto.setHeadEntry(this);
  }
  
  public void removeFromActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    checkDisposed();
    bID_ActiveShopProductDto.setHeadEntry(null);
  }
  
  /**
   * Nothing is added in mapping mode. Otherwise the append is followed by an "activeShopProducts"
   * event when notifications apply.
   */
  public void internalAddToActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_ActiveShopProductDto> oldList = null;
      List<BID_ActiveShopProductDto> currentList = internalGetActiveShopProducts();
      if(currentList instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) activeShopProducts time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      currentList.add(bID_ActiveShopProductDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_ActiveShopProductDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetActiveShopProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("activeShopProducts", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) activeShopProducts time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * Mapping mode removes silently. Otherwise the event carries a copy of the list taken before the
   * removal.
   */
  public void internalRemoveFromActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_ActiveShopProductDto> oldList = null;
      if(internalGetActiveShopProducts() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetActiveShopProducts()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetActiveShopProducts());	
      }
      internalGetActiveShopProducts().remove(bID_ActiveShopProductDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_ActiveShopProductDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetActiveShopProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("activeShopProducts", oldList, internalGetActiveShopProducts());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove activeShopProducts (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetActiveShopProducts().remove(bID_ActiveShopProductDto);
    }
  }
  
  public void setActiveShopProducts(final List<BID_ActiveShopProductDto> activeShopProducts) {
    checkDisposed();
    // internalGetActiveShopProducts() creates the list before the size is read from the field.
    // Detaching works from the snapshot, not the live list.
    for (BID_ActiveShopProductDto dto : internalGetActiveShopProducts().toArray(new BID_ActiveShopProductDto[this.activeShopProducts.size()])) {
      removeFromActiveShopProducts(dto);
    }
    if(activeShopProducts == null) {
      return;
    }
    for (BID_ActiveShopProductDto dto : activeShopProducts) {
      addToActiveShopProducts(dto);
    }
  }
  
  /**
   * This is a read-only live view of the blacklist entries.
   */
  public List<BID_EbayBlacklistEntryDto> getEBayBlacklistEntries() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetEBayBlacklistEntries());
  }
  
  /**
   * The list is created lazily and never returned as null.
   */
  public List<BID_EbayBlacklistEntryDto> internalGetEBayBlacklistEntries() {
    if(this.eBayBlacklistEntries == null){
      this.eBayBlacklistEntries = new ArrayList<BID_EbayBlacklistEntryDto>();
    }
    return this.eBayBlacklistEntries;
  }
  
  /**
   * Only the entry's head reference is set. The list is not changed here.
   */
  public void addToEBayBlacklistEntries(final BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
    checkDisposed();
    bID_EbayBlacklistEntryDto.setHeadEntry(this);
  }
  
  /**
   * Only the entry's head reference is cleared. The list is not changed here.
   */
  public void removeFromEBayBlacklistEntries(final BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
    checkDisposed();
    bID_EbayBlacklistEntryDto.setHeadEntry(null);
  }

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToEBayBlacklistEntries(BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			// In mapping mode this returns before the list is touched, so no entry is added and no
			// event is fired here.
			return;
		}
		// Timings are logged only at debug level. startTime is reset after each logged phase, so
		// every debug line reports that phase alone.
		long startTime = System.currentTimeMillis();
		
		List<BID_EbayBlacklistEntryDto> oldList = null;
		List<BID_EbayBlacklistEntryDto> currentList = internalGetEBayBlacklistEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// The old value has to be copied before the add below. currentList is the live list
			// and is changed in place, so without a separate copy the event would carry the same
			// object as both old and new value. With two entries, o keeps those two while
			// currentList holds three after the add.
			o = ((AbstractOppositeDtoList<BID_EbayBlacklistEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) eBayBlacklistEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_EbayBlacklistEntryDto>(currentList);
		}
		
		currentList.add(bID_EbayBlacklistEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_EbayBlacklistEntryDto.getClass());
		// The event fires when no service is registered for the entry's class, or when that
		// service has notifications switched on. The list has already changed in either case.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetEBayBlacklistEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("eBayBlacklistEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) eBayBlacklistEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromEBayBlacklistEntries(BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
		// In mapping mode the entry is still removed. Only the snapshot and the event are skipped.
		if(MappingContext.isMappingMode()) {
			internalGetEBayBlacklistEntries().remove(bID_EbayBlacklistEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_EbayBlacklistEntryDto> oldList = null;
		Object o = null;

		// The list is read through the getter, which creates it if needed. The snapshot again has
		// to be taken before the remove so the event's old value differs from the live list.
		if (internalGetEBayBlacklistEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_EbayBlacklistEntryDto>) internalGetEBayBlacklistEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_EbayBlacklistEntryDto>(internalGetEBayBlacklistEntries());
		}

		internalGetEBayBlacklistEntries().remove(bID_EbayBlacklistEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_EbayBlacklistEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetEBayBlacklistEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("eBayBlacklistEntries", o, internalGetEBayBlacklistEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove eBayBlacklistEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property eBayBlacklistEntries with the given
	 * {@link List} of {@link BID_EbayBlacklistEntryDto}.
	 * 
	 * @param eBayBlacklistEntries
	 *            the eBayBlacklistEntries to set
	 */
	public void setEBayBlacklistEntries(List<BID_EbayBlacklistEntryDto> eBayBlacklistEntries) {
		checkDisposed();
		// The entries are copied into an array first, so detaching each one cannot disturb the
		// loop if the list shrinks meanwhile. internalGetEBayBlacklistEntries() runs before the
		// array argument is evaluated, so the field is already non-null when its size is read.
		for (BID_EbayBlacklistEntryDto dto : internalGetEBayBlacklistEntries()
				.<BID_EbayBlacklistEntryDto> toArray(new BID_EbayBlacklistEntryDto[this.eBayBlacklistEntries.size()])) {
			removeFromEBayBlacklistEntries(dto);
		}

		// A null argument leaves the property empty, because every existing entry was already
		// detached above.
		if (eBayBlacklistEntries == null) {
			return;
		}

		for (BID_EbayBlacklistEntryDto dto : eBayBlacklistEntries) {
			addToEBayBlacklistEntries(dto);
		}
	}

	/**
	 * Returns a read-only view of the live list. Callers see later changes but must use the add
	 * and remove methods to make them.
	 */
	public List<BID_MasitconClickCostEntryDto> getMasitconClickCostEntries() {
		checkDisposed();
		return Collections.<BID_MasitconClickCostEntryDto>unmodifiableList(internalGetMasitconClickCostEntries());
	}

	/**
	 * Creates the list lazily, so the result is never null. Unlike the public accessor it skips
	 * checkDisposed and hands out the mutable list itself.
	 */
	public List<BID_MasitconClickCostEntryDto> internalGetMasitconClickCostEntries() {
		if (masitconClickCostEntries == null) {
			masitconClickCostEntries = new java.util.ArrayList<BID_MasitconClickCostEntryDto>();
		}

		return this.masitconClickCostEntries;
	}

	/**
	 * This method does not modify the list directly; it only points the entry's head reference at
	 * this object.
	 */
	public void addToMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_MasitconClickCostEntryDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_MasitconClickCostEntryDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_MasitconClickCostEntryDto> oldList = null;
		List<BID_MasitconClickCostEntryDto> currentList = internalGetMasitconClickCostEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot taken before the add for the same reason as in the blacklist variant:
			// currentList is mutated in place and the event needs a distinct old value.
			o = ((AbstractOppositeDtoList<BID_MasitconClickCostEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) masitconClickCostEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_MasitconClickCostEntryDto>(currentList);
		}
		
		currentList.add(bID_MasitconClickCostEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_MasitconClickCostEntryDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetMasitconClickCostEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("masitconClickCostEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) masitconClickCostEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		// In mapping mode the entry is removed without a snapshot or event.
		if(MappingContext.isMappingMode()) {
			internalGetMasitconClickCostEntries().remove(bID_MasitconClickCostEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_MasitconClickCostEntryDto> oldList = null;
		Object o = null;

		// The snapshot must precede the remove so the old and new values are different objects.
		if (internalGetMasitconClickCostEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_MasitconClickCostEntryDto>) internalGetMasitconClickCostEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_MasitconClickCostEntryDto>(internalGetMasitconClickCostEntries());
		}

		internalGetMasitconClickCostEntries().remove(bID_MasitconClickCostEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_MasitconClickCostEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetMasitconClickCostEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("masitconClickCostEntries", o, internalGetMasitconClickCostEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove masitconClickCostEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property masitconClickCostEntries with the
	 * given {@link List} of {@link BID_MasitconClickCostEntryDto}.
	 * 
	 * @param masitconClickCostEntries
	 *            the masitconClickCostEntries to set
	 */
	public void setMasitconClickCostEntries(List<BID_MasitconClickCostEntryDto> masitconClickCostEntries) {
		checkDisposed();
		// Detaching works over an array copy, and the getter runs first so the field is non-null
		// when sized.
		for (BID_MasitconClickCostEntryDto dto : internalGetMasitconClickCostEntries()
				.<BID_MasitconClickCostEntryDto> toArray(new BID_MasitconClickCostEntryDto[this.masitconClickCostEntries.size()])) {
			removeFromMasitconClickCostEntries(dto);
		}

		// A null argument leaves the property empty after the detach loop.
		if (masitconClickCostEntries == null) {
			return;
		}

		for (BID_MasitconClickCostEntryDto dto : masitconClickCostEntries) {
			addToMasitconClickCostEntries(dto);
		}
	}

	public List<BID_PricelistAvailabilityEntryDto> getPricelistAvailabilityEntries() {
		checkDisposed();
		return Collections.<BID_PricelistAvailabilityEntryDto>unmodifiableList(internalGetPricelistAvailabilityEntries());
	}

	public List<BID_PricelistAvailabilityEntryDto> internalGetPricelistAvailabilityEntries() {
		if (pricelistAvailabilityEntries == null) {
			pricelistAvailabilityEntries = new java.util.ArrayList<BID_PricelistAvailabilityEntryDto>();
		}

		return this.pricelistAvailabilityEntries;
	}

	/**
	 * This method does not modify the list directly; it points the entry's head reference at this
	 * object.
	 */
	public void addToPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_PricelistAvailabilityEntryDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_PricelistAvailabilityEntryDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_PricelistAvailabilityEntryDto> oldList = null;
		List<BID_PricelistAvailabilityEntryDto> currentList = internalGetPricelistAvailabilityEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot before the add, since currentList is the live list and is changed in place.
			o = ((AbstractOppositeDtoList<BID_PricelistAvailabilityEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) pricelistAvailabilityEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_PricelistAvailabilityEntryDto>(currentList);
		}
		
		currentList.add(bID_PricelistAvailabilityEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_PricelistAvailabilityEntryDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetPricelistAvailabilityEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("pricelistAvailabilityEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) pricelistAvailabilityEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		// In mapping mode the entry is removed without a snapshot or event.
		if(MappingContext.isMappingMode()) {
			internalGetPricelistAvailabilityEntries().remove(bID_PricelistAvailabilityEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_PricelistAvailabilityEntryDto> oldList = null;
		Object o = null;

		if (internalGetPricelistAvailabilityEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_PricelistAvailabilityEntryDto>) internalGetPricelistAvailabilityEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_PricelistAvailabilityEntryDto>(internalGetPricelistAvailabilityEntries());
		}

		internalGetPricelistAvailabilityEntries().remove(bID_PricelistAvailabilityEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_PricelistAvailabilityEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetPricelistAvailabilityEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("pricelistAvailabilityEntries", o, internalGetPricelistAvailabilityEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove pricelistAvailabilityEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property pricelistAvailabilityEntries with
	 * the given {@link List} of {@link BID_PricelistAvailabilityEntryDto}.
	 * 
	 * @param pricelistAvailabilityEntries
	 *            the pricelistAvailabilityEntries to set
	 */
	public void setPricelistAvailabilityEntries(List<BID_PricelistAvailabilityEntryDto> pricelistAvailabilityEntries) {
		checkDisposed();
		// Detaching works over an array copy, and the getter runs first so the field is non-null
		// when sized.
		for (BID_PricelistAvailabilityEntryDto dto : internalGetPricelistAvailabilityEntries()
				.<BID_PricelistAvailabilityEntryDto> toArray(new BID_PricelistAvailabilityEntryDto[this.pricelistAvailabilityEntries.size()])) {
			removeFromPricelistAvailabilityEntries(dto);
		}

		// A null argument leaves the property empty after the detach loop.
		if (pricelistAvailabilityEntries == null) {
			return;
		}

		for (BID_PricelistAvailabilityEntryDto dto : pricelistAvailabilityEntries) {
			addToPricelistAvailabilityEntries(dto);
		}
	}

	public List<BID_AgeRatingSchemaDto> getAgeRatingSchemas() {
		checkDisposed();
		return Collections.<BID_AgeRatingSchemaDto>unmodifiableList(internalGetAgeRatingSchemas());
	}

	public List<BID_AgeRatingSchemaDto> internalGetAgeRatingSchemas() {
		if (ageRatingSchemas == null) {
			ageRatingSchemas = new java.util.ArrayList<BID_AgeRatingSchemaDto>();
		}

		return this.ageRatingSchemas;
	}

	/**
	 * This method does not modify the list directly; it points the entry's head reference at this
	 * object.
	 */
	public void addToAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_AgeRatingSchemaDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_AgeRatingSchemaDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			// In mapping mode this returns before the list is touched, so nothing is added and no
			// event fires.
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_AgeRatingSchemaDto> oldList = null;
		List<BID_AgeRatingSchemaDto> currentList = internalGetAgeRatingSchemas();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot before the add, since currentList is the live list and is changed in place.
			o = ((AbstractOppositeDtoList<BID_AgeRatingSchemaDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) ageRatingSchemas time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_AgeRatingSchemaDto>(currentList);
		}
		
		currentList.add(bID_AgeRatingSchemaDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_AgeRatingSchemaDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetAgeRatingSchemas(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("ageRatingSchemas", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) ageRatingSchemas time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Removes one child from ageRatingSchemas. Outside mapping mode, a copy of the old contents is
	 * taken first so the event can carry the state before and after the removal. In mapping mode
	 * the element is removed and no event is sent.
	 */
	public void internalRemoveFromAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_AgeRatingSchemaDto> oldList = null;
			// An AbstractOppositeDtoList is snapshotted with its own copy(); any other list is
			// copied into a plain ArrayList.
			if (this.internalGetAgeRatingSchemas() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_AgeRatingSchemaDto>) this.internalGetAgeRatingSchemas())
						.copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					// Resetting t0 after each debug message makes every message time one phase
					// instead of the total so far.
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetAgeRatingSchemas());
			}
			// Removing an element that is not in the list leaves the list as it is, but the method
			// still goes on to the notification step.
			this.internalGetAgeRatingSchemas().remove(bID_AgeRatingSchemaDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_AgeRatingSchemaDto.getClass());
			// Each child's class is looked up separately, so one collection can mix children whose
			// services send events with children whose services do not. A null child fails at
			// getClass above.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetAgeRatingSchemas(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value passed here is the live list itself, not a copy, so it keeps
				// changing after the event.
				this.firePropertyChange("ageRatingSchemas", oldList, this.internalGetAgeRatingSchemas());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove ageRatingSchemas (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			// In mapping mode only the list is changed; no copy, timing or event.
			this.internalGetAgeRatingSchemas().remove(bID_AgeRatingSchemaDto);
		}
	}

	/**
	 * The age rating schema.
	 * 
	 */
	public void setAgeRatingSchemas(List<BID_AgeRatingSchemaDto> ageRatingSchemas) {
		// This runs before any existing child is detached, so nothing has changed yet if it fails.
		checkDisposed();

		// The loop runs over an array snapshot, so detaching children cannot disturb the
		// iteration. A null argument clears the collection and then returns.
		for (BID_AgeRatingSchemaDto dto : this.internalGetAgeRatingSchemas()
				.toArray(new BID_AgeRatingSchemaDto[this.ageRatingSchemas.size()])) {
			removeFromAgeRatingSchemas(dto);
		}

		if (ageRatingSchemas == null) {
			return;
		}

		// Each element goes through addToAgeRatingSchemas one at a time. A null element, or the
		// same child listed twice, is passed on as it is.
		for (BID_AgeRatingSchemaDto dto : ageRatingSchemas) {
			addToAgeRatingSchemas(dto);
		}
	}

	/**
	 * The bonus.
	 * 
	 */
	public List<BID_BonusDto> getBoni() {
		checkDisposed();
		// Callers get a read-only view and must change membership through addToBoni and
		// removeFromBoni.
		return Collections.unmodifiableList(internalGetBoni());
	}

	/**
	 * The bonus.
	 * 
	 */
	public List<BID_BonusDto> internalGetBoni() {
		// The list is created on first access, so this getter never returns null.
		if (boni == null) {
			boni = new ArrayList<BID_BonusDto>();
		}
		return boni;
	}

	/**
	 * The bonus.
	 * 
	 */
	public void addToBoni(BID_BonusDto bID_BonusDto) {
		checkDisposed();

		// This method does not touch boni itself; the link is set on the child, and a null
		// argument fails here.
		bID_BonusDto.setHeadEntry(this);
	}

	/**
	 * The bonus.
	 * 
	 */
	public void removeFromBoni(BID_BonusDto bID_BonusDto) {
		checkDisposed();

		// This only clears the child's head entry; the list is not edited here.
		bID_BonusDto.setHeadEntry(null);
	}

	/**
	 * Appends one child to boni and, outside mapping mode, notifies listeners with old and new
	 * contents. In mapping mode this method changes nothing. No duplicate check is made before the
	 * add.
	 */
	public void internalAddToBoni(BID_BonusDto bID_BonusDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BonusDto> oldList = null;
			// The list is fetched once, so the copy, the add and the event all refer to the same
			// instance.
			List<BID_BonusDto> currentList = this.internalGetBoni();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BonusDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) boni time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			// The add happens only after oldList is taken; the other order would make both event
			// values show the new contents.
			currentList.add(bID_BonusDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BonusDto.getClass());
			// With no service registered for the child's class, the event is sent.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBoni(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("boni", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) boni time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Mirrors internalRemoveFromAgeRatingSchemas for boni. In mapping mode the element is removed
	 * without copy or event.
	 */
	public void internalRemoveFromBoni(BID_BonusDto bID_BonusDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BonusDto> oldList = null;
			if (this.internalGetBoni() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BonusDto>) this.internalGetBoni()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBoni());
			}
			this.internalGetBoni().remove(bID_BonusDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BonusDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"boni\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBoni(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("boni", oldList, this.internalGetBoni());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove boni (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBoni().remove(bID_BonusDto);
		}
	}

	/**
	 * The bonus.
	 * 
	 */
	public void setBoni(List<BID_BonusDto> boni) {
		checkDisposed();

		// Calling internalGetBoni first creates the field, so the size read from boni in the same
		// expression never sees null.
		for (BID_BonusDto dto : this.internalGetBoni().toArray(new BID_BonusDto[this.boni.size()])) {
			removeFromBoni(dto);
		}

		// A null argument leaves boni emptied of the children that were detached above.
		if (boni == null) {
			return;
		}

		for (BID_BonusDto dto : boni) {
			addToBoni(dto);
		}
	}

	/**
	 * The brands.
	 * 
	 */
	public List<BID_BrandDto> getBrands() {
		checkDisposed();
		// This returns a read-only view; all edits go through the addTo, removeFrom and internal
		// methods.
		return Collections.unmodifiableList(internalGetBrands());
	}

	/**
	 * The brands.
	 * 
	 */
	public List<BID_BrandDto> internalGetBrands() {
		// The list is created lazily, so later reads through the field stay non-null.
		if (brands == null) {
			brands = new ArrayList<BID_BrandDto>();
		}
		return brands;
	}

	/**
	 * The brands.
	 * 
	 */
	public void addToBrands(BID_BrandDto bID_BrandDto) {
		checkDisposed();

		// Only the child's head entry is set here; this method never edits brands.
		bID_BrandDto.setHeadEntry(this);
	}

	/**
	 * The brands.
	 * 
	 */
	public void removeFromBrands(BID_BrandDto bID_BrandDto) {
		checkDisposed();

		bID_BrandDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni: copy, add, look up the service, then fire "brands" with
	 * the copy and the live list.
	 */
	public void internalAddToBrands(BID_BrandDto bID_BrandDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BrandDto> oldList = null;
			List<BID_BrandDto> currentList = this.internalGetBrands();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BrandDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) brands time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_BrandDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
						currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BrandDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBrands(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("brands", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) brands time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Same sequence as internalRemoveFromBoni for brands.
	 */
	public void internalRemoveFromBrands(BID_BrandDto bID_BrandDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BrandDto> oldList = null;
			if (this.internalGetBrands() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BrandDto>) this.internalGetBrands()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBrands());
			}
			this.internalGetBrands().remove(bID_BrandDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BrandDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"brands\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList,
							this.internalGetBrands(), this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("brands", oldList, this.internalGetBrands());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove brands (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBrands().remove(bID_BrandDto);
		}
	}

	/**
	 * The brands.
	 * 
	 */
	public void setBrands(List<BID_BrandDto> brands) {
		checkDisposed();

		// The snapshot array is sized from the field after internalGetBrands has ensured it
		// exists.
		for (BID_BrandDto dto : this.internalGetBrands().toArray(new BID_BrandDto[this.brands.size()])) {
			removeFromBrands(dto);
		}

		if (brands == null) {
			return;
		}

		for (BID_BrandDto dto : brands) {
			addToBrands(dto);
		}
	}

	/**
	 * The businessCases.
	 * 
	 */
	public List<BID_BusinessCaseDto> getBusinessCases() {
		checkDisposed();
		// This returns a read-only view of the lazily created list.
		return Collections.unmodifiableList(internalGetBusinessCases());
	}

	/**
	 * The businessCases.
	 * 
	 */
	public List<BID_BusinessCaseDto> internalGetBusinessCases() {
		if (businessCases == null) {
			businessCases = new ArrayList<BID_BusinessCaseDto>();
		}
		return businessCases;
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void addToBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		checkDisposed();

		// The link is set on the child; this method does not edit businessCases.
		bID_BusinessCaseDto.setHeadEntry(this);
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void removeFromBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		checkDisposed();

		bID_BusinessCaseDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni for businessCases. In mapping mode nothing is added.
	 */
	public void internalAddToBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BusinessCaseDto> oldList = null;
			List<BID_BusinessCaseDto> currentList = this.internalGetBusinessCases();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BusinessCaseDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) businessCases time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_BusinessCaseDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_BusinessCaseDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetBusinessCases(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("businessCases", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) businessCases time {}ms", (t1 - t0));
			}
		}
	}

	/**
	 * Same sequence as internalRemoveFromBoni for businessCases.
	 */
	public void internalRemoveFromBusinessCases(BID_BusinessCaseDto bID_BusinessCaseDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_BusinessCaseDto> oldList = null;
			if (this.internalGetBusinessCases() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_BusinessCaseDto>) this.internalGetBusinessCases()).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(this.internalGetBusinessCases());
			}
			this.internalGetBusinessCases().remove(bID_BusinessCaseDto);
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (t1 - t0));
				t0 = t1;
			}

			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			IDTOService dtoService = DtoServiceAccess.getService(bID_BusinessCaseDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"businessCases\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetBusinessCases(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("businessCases", oldList, this.internalGetBusinessCases());
			}

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalRemove businessCases (after remove) -> end) time {}ms", (t1 - t0));
			}
		} else {
			this.internalGetBusinessCases().remove(bID_BusinessCaseDto);
		}
	}

	/**
	 * The businessCases.
	 * 
	 */
	public void setBusinessCases(List<BID_BusinessCaseDto> businessCases) {
		checkDisposed();

		// The loop iterates a snapshot, so detaching each child cannot disturb it. A null argument
		// then returns with the collection cleared.
		for (BID_BusinessCaseDto dto : this.internalGetBusinessCases()
				.toArray(new BID_BusinessCaseDto[this.businessCases.size()])) {
			removeFromBusinessCases(dto);
		}

		if (businessCases == null) {
			return;
		}

		for (BID_BusinessCaseDto dto : businessCases) {
			addToBusinessCases(dto);
		}
	}

	/**
	 * The conditions.
	 * 
	 */
	public List<BID_ConditionDto> getConditions() {
		checkDisposed();
		// This returns a read-only view; changes go through addToConditions and
		// removeFromConditions.
		return Collections.unmodifiableList(internalGetConditions());
	}

	/**
	 * The conditions.
	 * 
	 */
	public List<BID_ConditionDto> internalGetConditions() {
		if (conditions == null) {
			conditions = new ArrayList<BID_ConditionDto>();
		}
		return conditions;
	}

	/**
	 * The conditions.
	 * 
	 */
	public void addToConditions(BID_ConditionDto bID_ConditionDto) {
		checkDisposed();

		// Only the child's head entry is set here; this method never edits conditions.
		bID_ConditionDto.setHeadEntry(this);
	}

	/**
	 * The conditions.
	 * 
	 */
	public void removeFromConditions(BID_ConditionDto bID_ConditionDto) {
		checkDisposed();

		// A null argument fails here, because the method calls a method on it.
		bID_ConditionDto.setHeadEntry(null);
	}

	/**
	 * Same sequence as internalAddToBoni for conditions: copy, add, look up the service, then fire
	 * with the copy and the live list.
	 */
	public void internalAddToConditions(BID_ConditionDto bID_ConditionDto) {
		if (!MappingContext.isMappingMode()) {
			long t0 = System.currentTimeMillis();
			List<BID_ConditionDto> oldList = null;
			List<BID_ConditionDto> currentList = this.internalGetConditions();

			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<BID_ConditionDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long t1 = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) conditions time {}ms", (t1 - t0));
					t0 = t1;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}

			currentList.add(bID_ConditionDto);

			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (t1 - t0));
				t0 = t1;
			}
			// if dto has no specific DtoService registered
			// => we cannot decide, so the default behaviour is to fire the
			// notifications
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			IDTOService dtoService = DtoServiceAccess.getService(bID_ConditionDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, this.internalGetConditions(),
							this.propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("conditions", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long t1 = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) conditions time {}ms", (t1 - t0));
			}
		}
	}
	
	/**
	 * Removes one condition and reports the old and new list contents. In mapping mode the element
	 * is removed with no copy, no event and no timing.
	 */
	public void internalRemoveFromConditions(BID_ConditionDto bID_ConditionDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_ConditionDto> oldList = null;
			// The old list is copied before the removal. Listeners then get the prior contents as
			// the old value, not the same list object as the new value.
			if(internalGetConditions() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_ConditionDto>)internalGetConditions()).copy();
				// startTime moves forward after each log, so every debug line shows one phase
				// only. For example, a copy done at 3 ms and a removal done at 5 ms log 3 and 2.
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_ConditionDto>(internalGetConditions());
			}
			internalGetConditions().remove(bID_ConditionDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_ConditionDto.getClass());
			// An event is sent when no DTO service is registered for the element's class, or when
			// that service has event notifications switched on.
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetConditions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("conditions", oldList, internalGetConditions());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove conditions (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			// In mapping mode only the bare list change is made.
			internalGetConditions().remove(bID_ConditionDto);
		}
	}
	
	/**
	 * Replaces the whole list by removing every current element and then adding each given one. A
	 * null argument leaves the list empty.
	 */
	public void setConditions(List<BID_ConditionDto> conditions) {
		checkDisposed();
		// The loop runs over an array snapshot, so removals that reach back into this list cannot
		// disturb it.
		for(BID_ConditionDto element: internalGetConditions().toArray(new BID_ConditionDto[this.conditions.size()])) {
			removeFromConditions(element);
		}
		if(conditions == null) {
			return;
		}
		for(BID_ConditionDto element: conditions) {
			addToConditions(element);
		}
		
	}
	
	/**
	 * Read-only view of the live list. Changes must go through addToCountries and
	 * removeFromCountries.
	 */
	public List<BID_CountryDto> getCountries() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCountries());
	}
	
	/**
	 * Creates the list on first use, so this never returns null. Unlike the public getter, it
	 * returns the modifiable list.
	 */
	public List<BID_CountryDto> internalGetCountries() {
		if(this.countries == null) {
			this.countries = new ArrayList<>();
		}
		return this.countries;
	}
	
	/**
	 * The list is not edited here. Pointing the country's head entry at this DTO is what links the
	 * two.
	 */
	public void addToCountries(BID_CountryDto bID_CountryDto ) {
		checkDisposed();
		bID_CountryDto.setHeadEntry(this);
	}
	
	/**
	 * Unlinks by clearing the country's head entry rather than editing the list directly.
	 */
	public void removeFromCountries(BID_CountryDto bID_CountryDto ) {
		checkDisposed();
		bID_CountryDto.setHeadEntry(null);
	}
	
	/**
	 * Appends a country and reports the change to listeners. It is named as an internal step,
	 * apart from the public addToCountries.
	 */
	public void internalAddToCountries(BID_CountryDto bID_CountryDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CountryDto> oldList = null;
			// The same list reference is used for the copy, the add and the event, so all three
			// refer to one list.
			List<BID_CountryDto> currentList = internalGetCountries();
			// The snapshot is taken before the add. A list of three countries reaches listeners as
			// old size 3 and new size 4.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_CountryDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) countries time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CountryDto>(currentList);
			}
			currentList.add(bID_CountryDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The notification rule is the same as for the other lists: no service found, or the
			// service has notifications set.
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_CountryDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetCountries(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("countries", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) countries time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes one country and reports the change. In mapping mode it removes the country silently.
	 */
	public void internalRemoveFromCountries(BID_CountryDto bID_CountryDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CountryDto> oldList = null;
			// The copy happens before the removal, so the old value still holds the removed
			// country.
			if(internalGetCountries() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_CountryDto>)internalGetCountries()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CountryDto>(internalGetCountries());
			}
			internalGetCountries().remove(bID_CountryDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_CountryDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetCountries(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("countries", oldList, internalGetCountries());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove countries (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			// This mapping-mode path keeps the list in step but sends no event.
			internalGetCountries().remove(bID_CountryDto);
		}
	}
	
	/**
	 * Replaces all countries. Passing null, or an empty list, only clears the list.
	 */
	public void setCountries(List<BID_CountryDto> countries) {
		checkDisposed();
		// The receiver is evaluated before the array size argument. internalGetCountries therefore
		// sets the field before this.countries.size() reads it, even on first use.
		for(BID_CountryDto element: internalGetCountries().toArray(new BID_CountryDto[this.countries.size()])) {
			removeFromCountries(element);
		}
		// Clearing has already run by this point. Null means an empty list, not "no change".
		if(countries == null) {
			return;
		}
		for(BID_CountryDto element: countries) {
			addToCountries(element);
		}
		
	}
	
	/**
	 * Read-only live view of the flag types.
	 */
	public List<BID_FlagTypeDto> getFlagTypes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFlagTypes());
	}
	
	/**
	 * Lazily creates the list, so it is never null afterwards.
	 */
	public List<BID_FlagTypeDto> internalGetFlagTypes() {
		if(this.flagTypes == null) {
			this.flagTypes = new ArrayList<>();
		}
		return this.flagTypes;
	}
	
	/**
	 * Linking runs through the flag type's head entry, the same way as for countries.
	 */
	public void addToFlagTypes(BID_FlagTypeDto bID_FlagTypeDto ) {
		checkDisposed();
		bID_FlagTypeDto.setHeadEntry(this);
	}
	
	public void removeFromFlagTypes(BID_FlagTypeDto bID_FlagTypeDto ) {
		checkDisposed();
		bID_FlagTypeDto.setHeadEntry(null);
	}
	
	/**
	 * Appends a flag type and sends a "flagTypes" change with a copy of the prior contents as the
	 * old value.
	 */
	public void internalAddToFlagTypes(BID_FlagTypeDto bID_FlagTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_FlagTypeDto> oldList = null;
			List<BID_FlagTypeDto> currentList = internalGetFlagTypes();
			// The snapshot uses the list's own copy when it is an opposite-DTO list, and a plain
			// ArrayList copy otherwise.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_FlagTypeDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) flagTypes time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_FlagTypeDto>(currentList);
			}
			currentList.add(bID_FlagTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_FlagTypeDto.getClass());
			// Events are sent only when no service exists for the element class, or when that
			// service sends notifications.
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetFlagTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("flagTypes", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) flagTypes time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes a flag type. Outside mapping mode it also snapshots the list, times the steps and
	 * notifies listeners.
	 */
	public void internalRemoveFromFlagTypes(BID_FlagTypeDto bID_FlagTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_FlagTypeDto> oldList = null;
			if(internalGetFlagTypes() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_FlagTypeDto>)internalGetFlagTypes()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_FlagTypeDto>(internalGetFlagTypes());
			}
			internalGetFlagTypes().remove(bID_FlagTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_FlagTypeDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetFlagTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("flagTypes", oldList, internalGetFlagTypes());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove flagTypes (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetFlagTypes().remove(bID_FlagTypeDto);
		}
	}
	
	/**
	 * Clears and then refills from the argument. A null argument ends with an empty list.
	 */
	public void setFlagTypes(List<BID_FlagTypeDto> flagTypes) {
		checkDisposed();
		// The snapshot array keeps the loop stable while elements leave the list.
		for(BID_FlagTypeDto element: internalGetFlagTypes().toArray(new BID_FlagTypeDto[this.flagTypes.size()])) {
			removeFromFlagTypes(element);
		}
		if(flagTypes == null) {
			return;
		}
		for(BID_FlagTypeDto element: flagTypes) {
			addToFlagTypes(element);
		}
		
	}
	
	/**
	 * Read-only live view of the goods sectors.
	 */
	public List<BID_GoodsSectorDto> getGoodsSectors() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGoodsSectors());
	}
	
	public List<BID_GoodsSectorDto> internalGetGoodsSectors() {
		if(this.goodsSectors == null) {
			this.goodsSectors = new ArrayList<>();
		}
		return this.goodsSectors;
	}
	
	/**
	 * Membership is changed only through the goods sector's head entry.
	 */
	public void addToGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto ) {
		checkDisposed();
		bID_GoodsSectorDto.setHeadEntry(this);
	}
	
	public void removeFromGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto ) {
		checkDisposed();
		bID_GoodsSectorDto.setHeadEntry(null);
	}
	
	/**
	 * Adds a goods sector using the same copy, add and notify order as the other lists.
	 */
	public void internalAddToGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_GoodsSectorDto> oldList = null;
			List<BID_GoodsSectorDto> currentList = internalGetGoodsSectors();
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_GoodsSectorDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) goodsSectors time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_GoodsSectorDto>(currentList);
			}
			currentList.add(bID_GoodsSectorDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_GoodsSectorDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetGoodsSectors(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("goodsSectors", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) goodsSectors time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes a goods sector. In mapping mode this is a plain list removal.
	 */
	public void internalRemoveFromGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_GoodsSectorDto> oldList = null;
			if(internalGetGoodsSectors() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_GoodsSectorDto>)internalGetGoodsSectors()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_GoodsSectorDto>(internalGetGoodsSectors());
			}
			internalGetGoodsSectors().remove(bID_GoodsSectorDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_GoodsSectorDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetGoodsSectors(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("goodsSectors", oldList, internalGetGoodsSectors());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove goodsSectors (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetGoodsSectors().remove(bID_GoodsSectorDto);
		}
	}
	
	/**
	 * A full replacement: every existing goods sector is unlinked before the new ones are linked.
	 */
	public void setGoodsSectors(List<BID_GoodsSectorDto> goodsSectors) {
		checkDisposed();
		for(BID_GoodsSectorDto element: internalGetGoodsSectors().toArray(new BID_GoodsSectorDto[this.goodsSectors.size()])) {
			removeFromGoodsSectors(element);
		}
		if(goodsSectors == null) {
			return;
		}
		for(BID_GoodsSectorDto element: goodsSectors) {
			addToGoodsSectors(element);
		}
		
	}
	
	/**
	 * Read-only live view of the pricelist types.
	 */
	public List<BID_PricelistTypeDto> getPricelistTypes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPricelistTypes());
	}
	
	public List<BID_PricelistTypeDto> internalGetPricelistTypes() {
		if(this.pricelistTypes == null) {
			this.pricelistTypes = new ArrayList<>();
		}
		return this.pricelistTypes;
	}
	
	/**
	 * Linking runs through the pricelist type's head entry.
	 */
	public void addToPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto ) {
		checkDisposed();
		bID_PricelistTypeDto.setHeadEntry(this);
	}
	
	public void removeFromPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto ) {
		checkDisposed();
		bID_PricelistTypeDto.setHeadEntry(null);
	}
	
	/**
	 * Adds a pricelist type and reports it as a "pricelistTypes" property change.
	 */
	public void internalAddToPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_PricelistTypeDto> oldList = null;
			List<BID_PricelistTypeDto> currentList = internalGetPricelistTypes();
			// The prior contents are captured before the add so that old and new differ by the
			// added element.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_PricelistTypeDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) pricelistTypes time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_PricelistTypeDto>(currentList);
			}
			currentList.add(bID_PricelistTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_PricelistTypeDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetPricelistTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("pricelistTypes", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) pricelistTypes time {}ms", endTime-startTime);
			}
		}
	}
	
	
	/**
	 * Takes the element out of the pricelist types list. In mapping mode the element is removed
	 * silently. Otherwise listeners get a before and after view of the list. If the element is
	 * absent, the list stays unchanged but the event is still fired.
	 */
	public void internalRemoveFromPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto) {
		if(MappingContext.isMappingMode()) {
			internalGetPricelistTypes().remove(bID_PricelistTypeDto);
			return;
		}
		// Timing is only logged at debug level. startTime is reset after each stage, so each log
		// line covers a single stage.
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_PricelistTypeDto> oldList = null;
		// The old value is copied before the list changes, so listeners receive a separate old
		// list rather than the mutated one twice.
		if (internalGetPricelistTypes() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetPricelistTypes()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetPricelistTypes());
		}
		internalGetPricelistTypes().remove(bID_PricelistTypeDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		// The event fires when no service is registered for the element's class, or when that
		// service asks for notifications.
		IDTOService dtoService = DtoServiceAccess.getService(bID_PricelistTypeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetPricelistTypes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("pricelistTypes", o, internalGetPricelistTypes());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove pricelistTypes (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Detaches every current entry, then attaches each entry of the given list. A null argument
	 * leaves the list empty. The receiver call runs before the array size is read, so the field
	 * has already been created when size() is read. Keep that order, or the size read can hit a
	 * null field.
	 */
	public void setPricelistTypes(List<BID_PricelistTypeDto> pricelistTypes) {
		checkDisposed();
		// The loop walks an array snapshot, so changes to the list while each entry is detached do
		// not disturb it.
		for (BID_PricelistTypeDto dto : internalGetPricelistTypes().toArray(new BID_PricelistTypeDto[this.pricelistTypes.size()])) {
			removeFromPricelistTypes(dto);
		}
		if (pricelistTypes == null) {
			return;
		}
		
		for (BID_PricelistTypeDto dto : pricelistTypes) {
			addToPricelistTypes(dto);
		}
	}
	
	
	
	/**
	 * Same replace rules as setPricelistTypes. A null argument only clears the list, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setProductGroups(List<BID_ProductGroupDto> productGroups) {
		checkDisposed();
		for (BID_ProductGroupDto dto : internalGetProductGroups().toArray(new BID_ProductGroupDto[this.productGroups.size()])) {
			removeFromProductGroups(dto);
		}
		if (productGroups == null) {
			return;
		}
		
		for (BID_ProductGroupDto dto : productGroups) {
			addToProductGroups(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. This method never touches productGroups directly.
	 */
	public void addToProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		checkDisposed();
		bID_ProductGroupDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link. The list itself is not edited here.
	 */
	public void removeFromProductGroups(BID_ProductGroupDto bID_ProductGroupDto) { 
		checkDisposed();
		bID_ProductGroupDto.setHeadEntry(null);
	}
	
	
	/**
	 * Creates the list on first use, so this never returns null. Callers get the live list, not a
	 * copy.
	 */
	public List<BID_ProductGroupDto> internalGetProductGroups() {
		if (productGroups == null) {
			productGroups = new ArrayList<BID_ProductGroupDto>();
		}
		return productGroups;
	}
	
	
	/**
	 * Read-only view over the live list. Later changes to the list show through it.
	 */
	public List<BID_ProductGroupDto> getProductGroups() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductGroups()); 
	}
	
	/**
	 * Appends and reports the change. In mapping mode this returns before adding, so the list is
	 * left untouched; removal, by contrast, still edits the list in that mode.
	 */
	public void internalAddToProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_ProductGroupDto> oldList = null;
		// One reference is reused for the copy, the add and the event, so all three refer to the
		// same list.
		List<BID_ProductGroupDto> currentList = internalGetProductGroups();
		if (currentList instanceof AbstractOppositeDtoList) {
			// The snapshot must be taken before the add, or old and new would be the same
			// contents.
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) productGroups time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_ProductGroupDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The event is fired only with no registered service, or with one that wants
		// notifications.
		IDTOService dtoService = DtoServiceAccess.getService(bID_ProductGroupDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetProductGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productGroups", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) productGroups time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode,
	 * and an event still fires when nothing was removed.
	 */
	public void internalRemoveFromProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		if(MappingContext.isMappingMode()) {
			internalGetProductGroups().remove(bID_ProductGroupDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_ProductGroupDto> oldList = null;
		if (internalGetProductGroups() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetProductGroups()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetProductGroups());
		}
		internalGetProductGroups().remove(bID_ProductGroupDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_ProductGroupDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetProductGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productGroups", o, internalGetProductGroups());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove productGroups (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Same replace rules as setPricelistTypes. A null argument only clears the list, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setTableChanges(List<BID_TableChangeDto> tableChanges) {
		checkDisposed();
		// The loop walks an array snapshot, so detaching entries cannot upset it.
		for (BID_TableChangeDto dto : internalGetTableChanges().toArray(new BID_TableChangeDto[this.tableChanges.size()])) {
			removeFromTableChanges(dto);
		}
		if (tableChanges == null) {
			return;
		}
		
		for (BID_TableChangeDto dto : tableChanges) {
			addToTableChanges(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. tableChanges is not edited here.
	 */
	public void addToTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		checkDisposed();
		bID_TableChangeDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromTableChanges(BID_TableChangeDto bID_TableChangeDto) { 
		checkDisposed();
		bID_TableChangeDto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_TableChangeDto> internalGetTableChanges() {
		if (tableChanges == null) {
			tableChanges = new ArrayList<BID_TableChangeDto>();
		}
		return tableChanges;
	}
	
	
	public List<BID_TableChangeDto> getTableChanges() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetTableChanges()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode.
	 */
	public void internalAddToTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_TableChangeDto> oldList = null;
		List<BID_TableChangeDto> currentList = internalGetTableChanges();
		if (currentList instanceof AbstractOppositeDtoList) {
			// The snapshot must precede the add so old and new differ.
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) tableChanges time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_TableChangeDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_TableChangeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetTableChanges(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tableChanges", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) tableChanges time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode.
	 */
	public void internalRemoveFromTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		if(MappingContext.isMappingMode()) {
			internalGetTableChanges().remove(bID_TableChangeDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_TableChangeDto> oldList = null;
		if (internalGetTableChanges() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetTableChanges()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetTableChanges());
		}
		internalGetTableChanges().remove(bID_TableChangeDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_TableChangeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetTableChanges(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tableChanges", o, internalGetTableChanges());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove tableChanges (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Same replace rules as setPricelistTypes. A null argument leaves the list empty, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setUnitISOs(List<BID_UnitISODto> unitISOs) {
		checkDisposed();
		for (BID_UnitISODto dto : internalGetUnitISOs().toArray(new BID_UnitISODto[this.unitISOs.size()])) {
			removeFromUnitISOs(dto);
		}
		if (unitISOs == null) {
			return;
		}
		
		for (BID_UnitISODto dto : unitISOs) {
			addToUnitISOs(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. unitISOs is not edited here.
	 */
	public void addToUnitISOs(BID_UnitISODto bID_UnitISODto) {
		checkDisposed();
		bID_UnitISODto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromUnitISOs(BID_UnitISODto bID_UnitISODto) { 
		checkDisposed();
		bID_UnitISODto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_UnitISODto> internalGetUnitISOs() {
		if (unitISOs == null) {
			unitISOs = new ArrayList<BID_UnitISODto>();
		}
		return unitISOs;
	}
	
	
	public List<BID_UnitISODto> getUnitISOs() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetUnitISOs()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode.
	 */
	public void internalAddToUnitISOs(BID_UnitISODto bID_UnitISODto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_UnitISODto> oldList = null;
		List<BID_UnitISODto> currentList = internalGetUnitISOs();
		if (currentList instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) unitISOs time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_UnitISODto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_UnitISODto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetUnitISOs(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("unitISOs", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) unitISOs time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode.
	 */
	public void internalRemoveFromUnitISOs(BID_UnitISODto bID_UnitISODto) {
		if(MappingContext.isMappingMode()) {
			internalGetUnitISOs().remove(bID_UnitISODto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_UnitISODto> oldList = null;
		if (internalGetUnitISOs() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetUnitISOs()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetUnitISOs());
		}
		internalGetUnitISOs().remove(bID_UnitISODto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_UnitISODto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetUnitISOs(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("unitISOs", o, internalGetUnitISOs());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove unitISOs (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Links from the child side only. vats is not edited here.
	 */
	public void addToVats(BID_VATDto bID_VATDto) {
		checkDisposed();
		bID_VATDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromVats(BID_VATDto bID_VATDto) { 
		checkDisposed();
		bID_VATDto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_VATDto> internalGetVats() {
		if (vats == null) {
			vats = new ArrayList<BID_VATDto>();
		}
		return vats;
	}
	
	
	public List<BID_VATDto> getVats() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetVats()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode, and the old list
	 * is copied before the add.
	 */
	public void internalAddToVats(BID_VATDto bID_VATDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_VATDto> oldList = null;
		List<BID_VATDto> currentList = internalGetVats();
		if (currentList instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) vats time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_VATDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_VATDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetVats(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("vats", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) vats time {}ms",  
			(endTime - startTime));
		}
	}

	/**
	 * Outside mapping mode, this removes the element and sends "vats" with the pre-removal
	 * snapshot as old value and the live list as new value. In mapping mode the element is removed
	 * with no snapshot, timing or event.
	 */
	public void internalRemoveFromVats(BID_VATDto bID_VATDto) {
		if (MappingContext.isMappingMode()) {
			internalGetVats().remove(bID_VATDto);
			return;
		}
		// Timings are logged only at debug level. startTime is reset after each logged phase, so
		// each message reports the length of its own phase.
		long startTime = System.currentTimeMillis();

		List<BID_VATDto> oldList = null;

		Object oldValue = null;
		if (internalGetVats() instanceof AbstractOppositeDtoList) {

			// The snapshot is taken before the mutation. Passing the live list as both old and new
			// value would give listeners no before-state to compare against.
			oldValue = ((AbstractOppositeDtoList<BID_VATDto>) internalGetVats()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			// Any list that is not an AbstractOppositeDtoList is snapshotted into a plain
			// ArrayList.
			oldValue = new ArrayList(internalGetVats());
		}

		internalGetVats().remove(bID_VATDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_VATDto.getClass());
		// The service is looked up by the element's runtime class. A null element gets through the
		// removal above and then throws NullPointerException here, before any event is sent.
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetVats(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list, not a copy, so a listener keeping it also sees later
			// changes.
			firePropertyChange("vats", oldValue, internalGetVats());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove vats (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	/**
	 * Replaces the content by detaching every current element and then attaching each given one. A
	 * null argument only detaches, leaving the list empty. An element in both lists is detached
	 * and attached again: with current [a, b] and argument [b, c], removeFromVats runs for a and
	 * b, then addToVats for b and c.
	 */
	public void setVats(java.util.List<BID_VATDto> vats) {
		// The loop runs over an array copied beforehand, so changes to the list while an element
		// is detached do not disturb it. internalGetVats() is evaluated before this.vats.size() is
		// read, so the field is already non-null when its size is taken.
		checkDisposed();
		// remove all existing

		for (BID_VATDto dto : internalGetVats().toArray(new BID_VATDto[this.vats.size()])) {
			removeFromVats(dto);
		}
		if (vats == null) {
			return;
		}

		for (BID_VATDto dto : vats) {
			addToVats(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierFlagDto. For adding or removal of
	 * elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto>)</code>.
	 * In order to retrieve a modifiable instance of the internal List please use
	 * <code>internalGetSupplierFlags()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto</code>
	 */
	public java.util.List<BID_SupplierFlagDto> getSupplierFlags() {
		// The returned view is read-only but live: changes made through the internal methods show
		// through it.
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierFlags());
	}

	/**
	 * Returns a modifiable list of BID_SupplierFlagDto. This internal method
	 * shall be used in rare cases only, where a bulk of objects have to be
	 * handled without informing other instances. Change listeners will not be
	 * notified. Use this method at your own risk and if you know exactly what
	 * to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto</code>
	 */
	public java.util.List<BID_SupplierFlagDto> internalGetSupplierFlags() {
		// The list is created on first access, so the internal and public getters never return
		// null.
		if (supplierFlags == null) {
			supplierFlags = new ArrayList<>();
		}
		return this.supplierFlags;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierFlagDto
	 */
	public void addToSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// The value must be non-null. This method never changes supplierFlags itself; only the
		// child's head entry is set.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierFlagDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierFlagDto
	 */
	public void removeFromSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// The value must be non-null. The list here is left as it is; only the child's head entry
		// is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierFlagDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// In mapping mode the add is skipped entirely, so the element does not enter this list
		// here. internalRemoveFromSupplierFlags, by contrast, still removes in mapping mode.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagDto> oldList = null;

		List<BID_SupplierFlagDto> currentList = this.internalGetSupplierFlags();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierFlags time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		// There is no duplicate check, so adding an element already present inserts it a second
		// time.
		currentList.add(bID_SupplierFlagDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetSupplierFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The old value is the snapshot from before the add and the new value is the list it
			// was added to, so the event carries the contents before and after.
			firePropertyChange("supplierFlags", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierFlags time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierFlags". In mapping mode the element is
	 * removed without an event.
	 */
	public void internalRemoveFromSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierFlags().remove(bID_SupplierFlagDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierFlags() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagDto>) internalGetSupplierFlags()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierFlags());
		}

		internalGetSupplierFlags().remove(bID_SupplierFlagDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetSupplierFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlags", oldValue, internalGetSupplierFlags());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierFlags (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierFlags(java.util.List<BID_SupplierFlagDto> supplierFlags) {
		// Same replace rules as setVats: every current element is detached through
		// removeFromSupplierFlags, then each given one is attached. A null argument leaves the
		// list empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierFlagDto dto : internalGetSupplierFlags().toArray(new BID_SupplierFlagDto[this.supplierFlags.size()])) {
			removeFromSupplierFlags(dto);
		}
		if (supplierFlags == null) {
			return;
		}

		for (BID_SupplierFlagDto dto : supplierFlags) {
			addToSupplierFlags(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierFlagAuthorisationDto. For
	 * adding or removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierFlagAuthorisations()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto</code>
	 */
	public java.util.List<BID_SupplierFlagAuthorisationDto> getSupplierFlagAuthorisations() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierFlagAuthorisations());
	}

	/**
	 * Returns a modifiable list of BID_SupplierFlagAuthorisationDto. This
	 * internal method shall be used in rare cases only, where a bulk of objects
	 * have to be handled without informing other instances. Change listeners
	 * will not be notified. Use this method at your own risk and if you know
	 * exactly what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto</code>
	 */
	public java.util.List<BID_SupplierFlagAuthorisationDto> internalGetSupplierFlagAuthorisations() {
		if (supplierFlagAuthorisations == null) {
			supplierFlagAuthorisations = new ArrayList<>();
		}
		return this.supplierFlagAuthorisations;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierFlagAuthorisationDto
	 */
	public void addToSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// The value must be non-null. Only the child's head entry is set; this list is not touched
		// here.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierFlagAuthorisationDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierFlagAuthorisationDto
	 */
	public void removeFromSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierFlagAuthorisationDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// Mapping mode skips the add entirely, as in internalAddToSupplierFlags.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagAuthorisationDto> oldList = null;

		List<BID_SupplierFlagAuthorisationDto> currentList = this.internalGetSupplierFlagAuthorisations();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagAuthorisationDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierFlagAuthorisations time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		// Added without a duplicate check, after the snapshot above was taken.
		currentList.add(bID_SupplierFlagAuthorisationDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
					oldValue, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagAuthorisationDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierFlagAuthorisations(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlagAuthorisations", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierFlagAuthorisations time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierFlagAuthorisations".
	 */
	public void internalRemoveFromSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierFlagAuthorisations().remove(bID_SupplierFlagAuthorisationDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagAuthorisationDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierFlagAuthorisations() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagAuthorisationDto>) internalGetSupplierFlagAuthorisations())
					.copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierFlagAuthorisations());
		}

		internalGetSupplierFlagAuthorisations().remove(bID_SupplierFlagAuthorisationDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagAuthorisationDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierFlagAuthorisations(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlagAuthorisations", oldValue, internalGetSupplierFlagAuthorisations());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierFlagAuthorisations (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierFlagAuthorisations(java.util.List<BID_SupplierFlagAuthorisationDto> supplierFlagAuthorisations) {
		// Same replace rules as setVats. The loop copies the list first, and a null argument
		// leaves it empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierFlagAuthorisationDto dto : internalGetSupplierFlagAuthorisations()
				.toArray(new BID_SupplierFlagAuthorisationDto[this.supplierFlagAuthorisations.size()])) {
			removeFromSupplierFlagAuthorisations(dto);
		}
		if (supplierFlagAuthorisations == null) {
			return;
		}

		for (BID_SupplierFlagAuthorisationDto dto : supplierFlagAuthorisations) {
			addToSupplierFlagAuthorisations(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierHandlingChargeDto. For adding
	 * or removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierHandlingCharges()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto</code>
	 */
	public java.util.List<BID_SupplierHandlingChargeDto> getSupplierHandlingCharges() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierHandlingCharges());
	}

	/**
	 * Returns a modifiable list of BID_SupplierHandlingChargeDto. This internal
	 * method shall be used in rare cases only, where a bulk of objects have to
	 * be handled without informing other instances. Change listeners will not
	 * be notified. Use this method at your own risk and if you know exactly
	 * what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto</code>
	 */
	public java.util.List<BID_SupplierHandlingChargeDto> internalGetSupplierHandlingCharges() {
		if (supplierHandlingCharges == null) {
			supplierHandlingCharges = new ArrayList<>();
		}
		return this.supplierHandlingCharges;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierHandlingChargeDto
	 */
	public void addToSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// The value must be non-null. Only the child's head entry is set.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierHandlingChargeDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierHandlingChargeDto
	 */
	public void removeFromSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierHandlingChargeDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// Mapping mode skips the add entirely, as in internalAddToSupplierFlags.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierHandlingChargeDto> oldList = null;

		List<BID_SupplierHandlingChargeDto> currentList = this.internalGetSupplierHandlingCharges();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierHandlingChargeDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierHandlingCharges time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		currentList.add(bID_SupplierHandlingChargeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
					oldValue, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierHandlingChargeDto.getClass());
		// Events are sent when no DTO service exists for the element's class or when that service
		// has notifications enabled. Otherwise the list still changes silently.
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierHandlingCharges(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierHandlingCharges", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierHandlingCharges time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierHandlingCharges".
	 */
	public void internalRemoveFromSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierHandlingCharges().remove(bID_SupplierHandlingChargeDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierHandlingChargeDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierHandlingCharges() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierHandlingChargeDto>) internalGetSupplierHandlingCharges()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierHandlingCharges());
		}

		internalGetSupplierHandlingCharges().remove(bID_SupplierHandlingChargeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierHandlingChargeDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierHandlingCharges(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierHandlingCharges", oldValue, internalGetSupplierHandlingCharges());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierHandlingCharges (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierHandlingCharges(java.util.List<BID_SupplierHandlingChargeDto> supplierHandlingCharges) {
		// Same replace rules as setVats. The loop copies the list first, and a null argument
		// leaves it empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierHandlingChargeDto dto : internalGetSupplierHandlingCharges()
				.toArray(new BID_SupplierHandlingChargeDto[this.supplierHandlingCharges.size()])) {
			removeFromSupplierHandlingCharges(dto);
		}
		if (supplierHandlingCharges == null) {
			return;
		}

		for (BID_SupplierHandlingChargeDto dto : supplierHandlingCharges) {
			addToSupplierHandlingCharges(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierPricelistDto. For adding or
	 * removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierPricelists()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto</code>
	 */
	public java.util.List<BID_SupplierPricelistDto> getSupplierPricelists() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierPricelists());
	}

	/**
	 * Returns a modifiable list of BID_SupplierPricelistDto. This internal
	 * method shall be used in rare cases only, where a bulk of objects have to
	 * be handled without informing other instances. Change listeners will not
	 * be notified. Use this method at your own risk and if you know exactly
	 * what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto</code>
	 */
	public java.util.List<BID_SupplierPricelistDto> internalGetSupplierPricelists() {
		// The list is created on first access, so getSupplierPricelists never sees null.
		if (supplierPricelists == null) {
			supplierPricelists = new ArrayList<>();
		}
		return this.supplierPricelists;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierPricelistDto
	 */
	public void addToSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
		// The value must be non-null. Only the child's head entry is set; supplierPricelists is
		// not touched here.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierPricelistDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierPricelistDto
	 */
	public void removeFromSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierPricelistDto.setHeadEntry(null);
	}

    /**
     * Appends the element and reports the whole list as changed. The element must be non-null,
     * because its class is used below to look up the DTO service.
     */
    public void internalAddToSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
        // In mapping mode this method neither changes the list nor fires an event.
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_SupplierPricelistDto> currentList = internalGetSupplierPricelists();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                // The old value must be a copy taken before the add. If listeners were given the
                // live list, the change would show in both the old and the new value.
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) supplierPricelists time {}ms", (endTime - startTime));
                    // startTime is reset after each debug line, so each message times one segment
                    // only. For example, a 3ms copy followed by a 1ms add logs 3ms and then 1ms,
                    // not a running 4ms.
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_SupplierPricelistDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierPricelistDto.getClass());
            // Events go out when no DTO service is registered for the element's class, or when
            // that service has notifications enabled. The list has already been changed either
            // way.
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetSupplierPricelists(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	// After an add, the new list is always one element longer than the old copy.
            	firePropertyChange("supplierPricelists", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) supplierPricelists time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Removes the element and reports the whole list as changed. The element must be non-null,
     * because its class is used to look up the DTO service.
     */
    public void internalRemoveFromSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            // The copy must be taken before the remove so listeners can see the previous contents.
            if (internalGetSupplierPricelists() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetSupplierPricelists()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetSupplierPricelists());
            }
            internalGetSupplierPricelists().remove(bID_SupplierPricelistDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierPricelistDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
                if (log.isTraceEnabled()) {
                	log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetSupplierPricelists(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
                // If the element was not in the list, the old copy and the new list hold the same
                // elements.
                firePropertyChange("supplierPricelists", oldList, internalGetSupplierPricelists());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove supplierPricelists (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the element is still removed, but no copy is made and no event is
            // fired.
            internalGetSupplierPricelists().remove(bID_SupplierPricelistDto);
        }
    }

    /**
     * Replaces the collection by detaching every current element and then attaching each given
     * one.
     */
    public void setSupplierPricelists(List<BID_SupplierPricelistDto> supplierPricelists) {
        checkDisposed();
        // The receiver is evaluated before the array argument, so internalGetSupplierPricelists()
        // has already created the list by the time this.supplierPricelists.size() is read. The
        // loop runs over a snapshot array, so it stays valid even if a removal changes the list.
        for (BID_SupplierPricelistDto dto : internalGetSupplierPricelists()
                .toArray(new BID_SupplierPricelistDto[this.supplierPricelists.size()])) {
            removeFromSupplierPricelists(dto);
        }
        // A null argument leaves the collection empty.
        if (supplierPricelists == null) {
            return;
        }
        // Each element is attached through its own head entry, not by adding it to the list
        // directly.
        for (BID_SupplierPricelistDto dto : supplierPricelists) {
            addToSupplierPricelists(dto);
        }
    }

    /**
     * Callers get a read-only view. Membership changes go through addToOrderPlacementReplies and
     * removeFromOrderPlacementReplies.
     */
    public List<BID_OrderPlacementReplyDto> getOrderPlacementReplies() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetOrderPlacementReplies());
    }

    /**
     * The list is created on first use, so this never returns null. The add, remove and set
     * methods rely on that.
     */
    public List<BID_OrderPlacementReplyDto> internalGetOrderPlacementReplies() {
        if (orderPlacementReplies == null) {
            orderPlacementReplies = new ArrayList<BID_OrderPlacementReplyDto>();
        }
        return orderPlacementReplies;
    }

    /**
     * Attaches the reply by setting its head entry to this DTO. The list here is not touched
     * directly.
     */
    public void addToOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        checkDisposed();
        bID_OrderPlacementReplyDto.setHeadEntry(this);
    }

    /**
     * Detaches the reply by clearing its head entry. The list here is not touched directly.
     */
    public void removeFromOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        checkDisposed();
        bID_OrderPlacementReplyDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for order placement replies. The element must
     * be non-null.
     */
    public void internalAddToOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_OrderPlacementReplyDto> currentList = internalGetOrderPlacementReplies();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                // Copy taken before the add, so listeners get the previous contents as the old
                // value.
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) orderPlacementReplies time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_OrderPlacementReplyDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_OrderPlacementReplyDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetOrderPlacementReplies(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("orderPlacementReplies", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) orderPlacementReplies time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for order placement replies. The element
     * must be non-null.
     */
    public void internalRemoveFromOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetOrderPlacementReplies() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetOrderPlacementReplies()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetOrderPlacementReplies());
            }
            internalGetOrderPlacementReplies().remove(bID_OrderPlacementReplyDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_OrderPlacementReplyDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetOrderPlacementReplies(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
            	
                firePropertyChange("orderPlacementReplies", oldList, internalGetOrderPlacementReplies());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove orderPlacementReplies (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the reply is removed without an event.
            internalGetOrderPlacementReplies().remove(bID_OrderPlacementReplyDto);
        }
    }

    public void setOrderPlacementReplies(List<BID_OrderPlacementReplyDto> orderPlacementReplies) {
        checkDisposed();
        // internalGetOrderPlacementReplies() runs before the array size is read, so the field is
        // never null here. The snapshot array keeps the loop valid while elements are detached.
        for (BID_OrderPlacementReplyDto dto : internalGetOrderPlacementReplies()
                .toArray(new BID_OrderPlacementReplyDto[this.orderPlacementReplies.size()])) {
            removeFromOrderPlacementReplies(dto);
        }
        // A null argument leaves the collection empty.
        if (orderPlacementReplies == null) {
            return;
        }
        for (BID_OrderPlacementReplyDto dto : orderPlacementReplies) {
            addToOrderPlacementReplies(dto);
        }
    }

    /**
     * Read-only view. Use addToDesadvMessages and removeFromDesadvMessages to change membership.
     */
    public List<BID_DESADVMessageDto> getDesadvMessages() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetDesadvMessages());
    }

    /**
     * Lazily created, so this never returns null.
     */
    public List<BID_DESADVMessageDto> internalGetDesadvMessages() {
        if (desadvMessages == null) {
            desadvMessages = new ArrayList<BID_DESADVMessageDto>();
        }
        return desadvMessages;
    }

    /**
     * Attaches the message by setting its head entry to this DTO.
     */
    public void addToDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        checkDisposed();
        bID_DESADVMessageDto.setHeadEntry(this);
    }

    /**
     * Detaches the message by clearing its head entry.
     */
    public void removeFromDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        checkDisposed();
        bID_DESADVMessageDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for DESADV messages. The element must be
     * non-null.
     */
    public void internalAddToDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_DESADVMessageDto> currentList = internalGetDesadvMessages();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) desadvMessages time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_DESADVMessageDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_DESADVMessageDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
                if (log.isTraceEnabled()) {
                	log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetDesadvMessages(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("desadvMessages", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) desadvMessages time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for DESADV messages. The element must be
     * non-null.
     */
    public void internalRemoveFromDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetDesadvMessages() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetDesadvMessages()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetDesadvMessages());
            }
            internalGetDesadvMessages().remove(bID_DESADVMessageDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_DESADVMessageDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetDesadvMessages(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
                firePropertyChange("desadvMessages", oldList, internalGetDesadvMessages());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove desadvMessages (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the message is removed without an event.
            internalGetDesadvMessages().remove(bID_DESADVMessageDto);
        }
    }

    public void setDesadvMessages(List<BID_DESADVMessageDto> desadvMessages) {
        checkDisposed();
        // The list is created by the receiver call before this.desadvMessages.size() is read.
        // Iterating a snapshot keeps the loop valid while elements are detached.
        for (BID_DESADVMessageDto dto : internalGetDesadvMessages()
                .toArray(new BID_DESADVMessageDto[this.desadvMessages.size()])) {
            removeFromDesadvMessages(dto);
        }
        // A null argument leaves the collection empty.
        if (desadvMessages == null) {
            return;
        }
        for (BID_DESADVMessageDto dto : desadvMessages) {
            addToDesadvMessages(dto);
        }
    }

    /**
     * Read-only view. Use addToSupplierProducts and removeFromSupplierProducts to change
     * membership.
     */
    public List<BID_SupplierProductDto> getSupplierProducts() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetSupplierProducts());
    }

    /**
     * Lazily created, so this never returns null.
     */
    public List<BID_SupplierProductDto> internalGetSupplierProducts() {
        if (supplierProducts == null) {
            supplierProducts = new ArrayList<BID_SupplierProductDto>();
        }
        return supplierProducts;
    }

    /**
     * Attaches the product by setting its head entry to this DTO.
     */
    public void addToSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        checkDisposed();
        bID_SupplierProductDto.setHeadEntry(this);
    }

    /**
     * Detaches the product by clearing its head entry.
     */
    public void removeFromSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        checkDisposed();
        bID_SupplierProductDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for supplier products. The element must be
     * non-null.
     */
    public void internalAddToSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_SupplierProductDto> currentList = internalGetSupplierProducts();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) supplierProducts time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_SupplierProductDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierProductDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetSupplierProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("supplierProducts", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) supplierProducts time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for supplier products. The element must
     * be non-null.
     */
    public void internalRemoveFromSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetSupplierProducts() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetSupplierProducts()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetSupplierProducts());
            }
            internalGetSupplierProducts().remove(bID_SupplierProductDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierProductDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetSupplierProducts(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
            	
                firePropertyChange("supplierProducts", oldList, internalGetSupplierProducts());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove supplierProducts (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the product is removed without an event.
            internalGetSupplierProducts().remove(bID_SupplierProductDto);
        }
    }

	/**
	 * The setter for the feature "supplierProducts".
	 * 
	 */
	public void setSupplierProducts(List<BID_SupplierProductDto> supplierProducts) {
		this.checkDisposed();
		// The receiver is evaluated before the array size, so the list field is already set when
		// its size is read. The loop runs over an array snapshot, so any change the list sees
		// while an element is detached does not disturb the iteration.
		for(BID_SupplierProductDto dto : this.internalGetSupplierProducts().toArray(new BID_SupplierProductDto[this.supplierProducts.size()])) {
			this.removeFromSupplierProducts(dto);
		}
		
		// Existing elements are already detached at this point, so a null argument leaves the
		// feature empty, the same as an empty list.
		if (supplierProducts == null) {
			return;
		}
		
		for(BID_SupplierProductDto dto : supplierProducts) {
			this.addToSupplierProducts(dto);
		}	}

	/**
	 * The getter for the feature "supplierProductPrices".
	 * 
	 */
	public List<BID_SupplierProductPriceDto> getSupplierProductPrices() {
		this.checkDisposed();
		// Callers get a read-only view that follows later changes; edits must go through the add
		// and remove methods.
		return Collections.unmodifiableList(internalGetSupplierProductPrices());
	}

	/**
	 * The internal getter for the feature "supplierProductPrices".
	 * 
	 */
	public List<BID_SupplierProductPriceDto> internalGetSupplierProductPrices() {
		// Lazy creation means this getter never returns null.
		if (supplierProductPrices == null) {
			supplierProductPrices = new ArrayList<BID_SupplierProductPriceDto>();
		}
		return supplierProductPrices;
	}

	/**
	 * Adds the given bID_SupplierProductPriceDto to the feature "supplierProductPrices".
	 * 
	 */
	public void addToSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; this method does not touch the list directly.
		// The argument must not be null.
		bID_SupplierProductPriceDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductPriceDto from the feature "supplierProductPrices".
	 * 
	 */
	public void removeFromSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		this.checkDisposed();
		// Detaches the element by clearing its head entry. The argument must not be null.
		bID_SupplierProductPriceDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductPriceDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The old value must be a snapshot taken before the add, because the live list is
			// passed as the new value. Without the copy, old and new would be the same object and
			// listeners could not tell what changed.
			List<BID_SupplierProductPriceDto> current = internalGetSupplierProductPrices();
			// A list of the AbstractOppositeDtoList kind supplies its own copy; any other list is
			// copied into a plain ArrayList.
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductPrices time {}ms", end-start);
					// start moves forward after each debug message, so each logged time covers one
					// phase only. With debug logging off, the timings are never read.
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductPriceDto>(current);
			}
			// There is no duplicate check: adding an element that is already present stores it
			// twice.
			current.add(bID_SupplierProductPriceDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductPriceDto.getClass());
			// Events go out when no DTO service is found for the element's class, or when that
			// service has notifications turned on; otherwise the list changes without any event.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
				// The new value is the live list, not a copy, so a listener that keeps it also
				// sees later changes.
				firePropertyChange("supplierProductPrices", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductPrices time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductPriceDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductPrices() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductPrices()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductPriceDto>(internalGetSupplierProductPrices());
			}
			// Removes only the first equal element. If the element is absent, the list is
			// unchanged, yet the change event below still fires with equal contents.
			internalGetSupplierProductPrices().remove(bID_SupplierProductPriceDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductPriceDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductPrices", old, internalGetSupplierProductPrices());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductPrices (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot, timing or event.
			internalGetSupplierProductPrices().remove(bID_SupplierProductPriceDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductPrices".
	 * 
	 */
	public void setSupplierProductPrices(List<BID_SupplierProductPriceDto> supplierProductPrices) {
		this.checkDisposed();
		// The receiver is evaluated before the array size, so internalGetSupplierProductPrices has
		// already created the list when this.supplierProductPrices.size() is read. The loop runs
		// over an array snapshot, so any change the list sees while an element is detached does
		// not disturb the iteration.
		for(BID_SupplierProductPriceDto dto : this.internalGetSupplierProductPrices().toArray(new BID_SupplierProductPriceDto[this.supplierProductPrices.size()])) {
			this.removeFromSupplierProductPrices(dto);
		}
		
		if (supplierProductPrices == null) {
			return;
		}
		
		for(BID_SupplierProductPriceDto dto : supplierProductPrices) {
			this.addToSupplierProductPrices(dto);
		}	}

	/**
	 * The getter for the feature "supplierProductFlags".
	 * 
	 */
	public List<BID_SupplierProductFlagDto> getSupplierProductFlags() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierProductFlags());
	}

	/**
	 * The internal getter for the feature "supplierProductFlags".
	 * 
	 */
	public List<BID_SupplierProductFlagDto> internalGetSupplierProductFlags() {
		if (supplierProductFlags == null) {
			supplierProductFlags = new ArrayList<BID_SupplierProductFlagDto>();
		}
		return supplierProductFlags;
	}

	/**
	 * Adds the given bID_SupplierProductFlagDto to the feature "supplierProductFlags".
	 * 
	 */
	public void addToSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; the argument must not be null.
		bID_SupplierProductFlagDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductFlagDto from the feature "supplierProductFlags".
	 * 
	 */
	public void removeFromSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		this.checkDisposed();
		bID_SupplierProductFlagDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductFlagDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, for the same reason as in
			// internalAddToSupplierProductPrices: the live list is the new value.
			List<BID_SupplierProductFlagDto> current = internalGetSupplierProductFlags();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductFlags time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductFlagDto>(current);
			}
			// No duplicate check; an element already present is stored again.
			current.add(bID_SupplierProductFlagDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductFlagDto.getClass());
			// Same rule as for prices: the event fires only when no service is found or the
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductFlags", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductFlags time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductFlagDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductFlags() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductFlags()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductFlagDto>(internalGetSupplierProductFlags());
			}
			// Removes only the first equal element; the event below fires even if nothing was
			// removed.
			internalGetSupplierProductFlags().remove(bID_SupplierProductFlagDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductFlagDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductFlags", old, internalGetSupplierProductFlags());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductFlags (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot or event.
			internalGetSupplierProductFlags().remove(bID_SupplierProductFlagDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductFlags".
	 * 
	 */
	public void setSupplierProductFlags(List<BID_SupplierProductFlagDto> supplierProductFlags) {
		this.checkDisposed();
		// As for supplierProductPrices, the receiver call creates the list before its size is
		// read, and the loop walks an array snapshot, not the live list.
		for(BID_SupplierProductFlagDto dto : this.internalGetSupplierProductFlags().toArray(new BID_SupplierProductFlagDto[this.supplierProductFlags.size()])) {
			this.removeFromSupplierProductFlags(dto);
		}
		
		// A null argument leaves the feature empty, because the loop above has already detached
		// every element.
		if (supplierProductFlags == null) {
			return;
		}
		
		for(BID_SupplierProductFlagDto dto : supplierProductFlags) {
			this.addToSupplierProductFlags(dto);
		}	}

	/**
	 * The getter for the feature "supplierProductsOrderable".
	 * 
	 */
	public List<BID_SupplierProductOrderableDto> getSupplierProductsOrderable() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierProductsOrderable());
	}

	/**
	 * The internal getter for the feature "supplierProductsOrderable".
	 * 
	 */
	public List<BID_SupplierProductOrderableDto> internalGetSupplierProductsOrderable() {
		if (supplierProductsOrderable == null) {
			supplierProductsOrderable = new ArrayList<BID_SupplierProductOrderableDto>();
		}
		return supplierProductsOrderable;
	}

	/**
	 * Adds the given bID_SupplierProductOrderableDto to the feature "supplierProductsOrderable".
	 * 
	 */
	public void addToSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; the argument must not be null.
		bID_SupplierProductOrderableDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductOrderableDto from the feature "supplierProductsOrderable".
	 * 
	 */
	public void removeFromSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		this.checkDisposed();
		bID_SupplierProductOrderableDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductOrderableDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, because the live list is passed as the
			// new value.
			List<BID_SupplierProductOrderableDto> current = internalGetSupplierProductsOrderable();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductsOrderable time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductOrderableDto>(current);
			}
			current.add(bID_SupplierProductOrderableDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductOrderableDto.getClass());
			// The event fires only when no service is found for the element's class or that
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductsOrderable(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductsOrderable", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductsOrderable time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductOrderableDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductsOrderable() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductsOrderable()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductOrderableDto>(internalGetSupplierProductsOrderable());
			}
			// Removes only the first equal element; the event below fires even if nothing was
			// removed.
			internalGetSupplierProductsOrderable().remove(bID_SupplierProductOrderableDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductOrderableDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductsOrderable(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductsOrderable", old, internalGetSupplierProductsOrderable());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductsOrderable (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot or event.
			internalGetSupplierProductsOrderable().remove(bID_SupplierProductOrderableDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductsOrderable".
	 * 
	 */
	public void setSupplierProductsOrderable(List<BID_SupplierProductOrderableDto> supplierProductsOrderable) {
		this.checkDisposed();
		// As for supplierProductPrices, the receiver call creates the list before its size is
		// read, and the loop walks an array snapshot, not the live list.
		for(BID_SupplierProductOrderableDto dto : this.internalGetSupplierProductsOrderable().toArray(new BID_SupplierProductOrderableDto[this.supplierProductsOrderable.size()])) {
			this.removeFromSupplierProductsOrderable(dto);
		}
		
		// A null argument leaves the feature empty, because every element was detached above.
		if (supplierProductsOrderable == null) {
			return;
		}
		
		for(BID_SupplierProductOrderableDto dto : supplierProductsOrderable) {
			this.addToSupplierProductsOrderable(dto);
		}	}

	/**
	 * The getter for the feature "invoices".
	 * 
	 */
	public List<BID_InvoiceDto> getInvoices() {
		this.checkDisposed();
		// Read-only view that follows later changes; edits must go through addToInvoices and
		// removeFromInvoices.
		return Collections.unmodifiableList(internalGetInvoices());
	}

	/**
	 * The internal getter for the feature "invoices".
	 * 
	 */
	public List<BID_InvoiceDto> internalGetInvoices() {
		// Lazy creation means internalGetInvoices never returns null.
		if (invoices == null) {
			invoices = new ArrayList<BID_InvoiceDto>();
		}
		return invoices;
	}

	/**
	 * Adds the given bID_InvoiceDto to the feature "invoices".
	 * 
	 */
	public void addToInvoices(BID_InvoiceDto bID_InvoiceDto) {
		this.checkDisposed();
		// Only the invoice's head entry is set here; the argument must not be null.
		bID_InvoiceDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_InvoiceDto from the feature "invoices".
	 * 
	 */
	public void removeFromInvoices(BID_InvoiceDto bID_InvoiceDto) {
		this.checkDisposed();
		// Detaches the invoice by clearing its head entry; the argument must not be null.
		bID_InvoiceDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_InvoiceDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToInvoices(BID_InvoiceDto bID_InvoiceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, because the live list is passed as the
			// new value.
			List<BID_InvoiceDto> current = internalGetInvoices();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) invoices time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_InvoiceDto>(current);
			}
			// No duplicate check; an element already present is stored again.
			current.add(bID_InvoiceDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceDto.getClass());
			// The event fires only when no service is found for the element's class or that
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetInvoices(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("invoices", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) invoices time {}ms", end-start);
			}
		}
	}
  
  /**
   * Removes one invoice and announces the change as the "invoices" property, unless mapping mode
   * is active.
   */
  public void internalRemoveFromInvoices(final BID_InvoiceDto bID_InvoiceDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InvoiceDto> oldList = null;
      if (internalGetInvoices() instanceof AbstractOppositeDtoList<?>) {
      	// The copy is taken before the remove so that the event carries the contents as they were.
      	// Lists that are not AbstractOppositeDtoList are copied into a plain ArrayList instead.
      	oldList = ((AbstractOppositeDtoList<BID_InvoiceDto>)internalGetInvoices()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InvoiceDto>(internalGetInvoices());
      }
      internalGetInvoices().remove(bID_InvoiceDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InvoiceDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInvoices(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("invoices", oldList, internalGetInvoices());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove invoices (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetInvoices().remove(bID_InvoiceDto);
    }
  }
  
  /**
   * Clears all current invoices through removeFromInvoices, then adds each given one. A null
   * argument only clears.
   */
  public void setInvoices(final List<BID_InvoiceDto> invoices) {
    checkDisposed();
    // internalGetInvoices() runs before the array-size argument is read, so the field is already
    // non-null when this.invoices.size() is called. The loop walks a snapshot array, so removals
    // that shrink the live list cannot disturb it.
    for (BID_InvoiceDto dto : internalGetInvoices().toArray(new BID_InvoiceDto[this.invoices.size()])) {
    	removeFromInvoices(dto);
    }
    
    if(invoices == null) {
    	return;
    }
    
    for (BID_InvoiceDto dto : invoices) {
    	addToInvoices(dto);
    }
  }
  
  public List<BID_CRDATAHeadDto> getCrdataheads() {
    checkDisposed();
    // Callers get a read-only view. Changes must go through addToCrdataheads and
    // removeFromCrdataheads, and the view reflects them later.
    return Collections.unmodifiableList(internalGetCrdataheads());
  }
  
  public List<BID_CRDATAHeadDto> internalGetCrdataheads() {
    	// The list is created on first access, so callers of this method never receive null.
    	if(crdataheads == null){
    		crdataheads = new ArrayList<BID_CRDATAHeadDto>();
    	}
    	return this.crdataheads;
  }
  
  public void addToCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    checkDisposed();
    // The crdataheads list is not changed here; the link is handed to the child's setHeadEntry. A
    // null argument throws NullPointerException.
    bID_CRDATAHeadDto.setHeadEntry(this);
  }
  
  public void removeFromCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    checkDisposed();
    // The child is detached by clearing its head entry; this method does not touch crdataheads
    // directly.
    bID_CRDATAHeadDto.setHeadEntry(null);
  }
  
  public void internalAddToCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    // Outside mapping mode the add is timed, logged and announced. In mapping mode this method
    // leaves crdataheads untouched.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CRDATAHeadDto> oldList = null;
      List<BID_CRDATAHeadDto> currentList = internalGetCrdataheads();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	// The old value must be a separate copy made before the add. If the same live list were
      	// passed as both old and new value, the two would be equal and listeners could not see the
      	// previous contents.
      	oldList = ((AbstractOppositeDtoList<BID_CRDATAHeadDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) crdataheads time {}ms", endTime-startTime);
      		// startTime is reset after each debug message, so each logged duration covers only its
      		// own step.
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_CRDATAHeadDto>(currentList);
      }
      currentList.add(bID_CRDATAHeadDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_CRDATAHeadDto.getClass());
      // The event is sent when no DTO service is registered for the element's class, or when that
      // service has notifications switched on. Otherwise the list still changes, but silently.
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetCrdataheads(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("crdataheads", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) crdataheads time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    // Outside mapping mode the remove is timed, logged and announced. In mapping mode the element
    // is still removed, but no event is sent.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CRDATAHeadDto> oldList = null;
      if (internalGetCrdataheads() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_CRDATAHeadDto>)internalGetCrdataheads()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_CRDATAHeadDto>(internalGetCrdataheads());
      }
      // List.remove drops only the first equal element. If the element is absent, the list is
      // unchanged and the event still fires, with old and new contents equal.
      internalGetCrdataheads().remove(bID_CRDATAHeadDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      // A null argument throws NullPointerException here, after the list remove has already run.
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_CRDATAHeadDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetCrdataheads(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("crdataheads", oldList, internalGetCrdataheads());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove crdataheads (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetCrdataheads().remove(bID_CRDATAHeadDto);
    }
  }
  
  public void setCrdataheads(final List<BID_CRDATAHeadDto> crdataheads) {
    checkDisposed();
    // Every current element is detached first, so the new list replaces the old one rather than
    // merging with it. internalGetCrdataheads() initialises the field before its size is read.
    for (BID_CRDATAHeadDto dto : internalGetCrdataheads().toArray(new BID_CRDATAHeadDto[this.crdataheads.size()])) {
    	removeFromCrdataheads(dto);
    }
    
    // A null argument leaves the list empty: the clear above has already run.
    if(crdataheads == null) {
    	return;
    }
    
    // Elements are attached one by one through the child side. Duplicates in the argument are
    // passed on as given.
    for (BID_CRDATAHeadDto dto : crdataheads) {
    	addToCrdataheads(dto);
    }
  }
  
  public List<BID_InventoryReportRequestDto> getInventoryReportRequests() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetInventoryReportRequests());
  }
  
  public List<BID_InventoryReportRequestDto> internalGetInventoryReportRequests() {
    	// Lazily created, so the first call turns a null field into an empty list.
    	if(inventoryReportRequests == null){
    		inventoryReportRequests = new ArrayList<BID_InventoryReportRequestDto>();
    	}
    	return this.inventoryReportRequests;
  }
  
  public void addToInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    checkDisposed();
    // Linking happens on the child side; this method does not add to inventoryReportRequests
    // itself.
    bID_InventoryReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    checkDisposed();
    bID_InventoryReportRequestDto.setHeadEntry(null);
  }
  
  public void internalAddToInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    // Same pattern as the other lists: copy, add, then fire "inventoryReportRequests" when
    // notifications are allowed for the element's class.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InventoryReportRequestDto> oldList = null;
      List<BID_InventoryReportRequestDto> currentList = internalGetInventoryReportRequests();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_InventoryReportRequestDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) inventoryReportRequests time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InventoryReportRequestDto>(currentList);
      }
      currentList.add(bID_InventoryReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInventoryReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("inventoryReportRequests", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) inventoryReportRequests time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    // The element is removed in both modes; only outside mapping mode is the change timed and
    // announced.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InventoryReportRequestDto> oldList = null;
      if (internalGetInventoryReportRequests() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_InventoryReportRequestDto>)internalGetInventoryReportRequests()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InventoryReportRequestDto>(internalGetInventoryReportRequests());
      }
      internalGetInventoryReportRequests().remove(bID_InventoryReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInventoryReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("inventoryReportRequests", oldList, internalGetInventoryReportRequests());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove inventoryReportRequests (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetInventoryReportRequests().remove(bID_InventoryReportRequestDto);
    }
  }
  
  public void setInventoryReportRequests(final List<BID_InventoryReportRequestDto> inventoryReportRequests) {
    checkDisposed();
    // The snapshot array keeps the loop valid while the list is being emptied. The lazy getter
    // runs before the size is read.
    for (BID_InventoryReportRequestDto dto : internalGetInventoryReportRequests().toArray(new BID_InventoryReportRequestDto[this.inventoryReportRequests.size()])) {
    	removeFromInventoryReportRequests(dto);
    }
    
    // Null clears without adding anything.
    if(inventoryReportRequests == null) {
    	return;
    }
    
    for (BID_InventoryReportRequestDto dto : inventoryReportRequests) {
    	addToInventoryReportRequests(dto);
    }
  }
  
  public List<BID_GoodsReceiptReportRequestDto> getGoodsReceiptReportRequests() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetGoodsReceiptReportRequests());
  }
  
  public List<BID_GoodsReceiptReportRequestDto> internalGetGoodsReceiptReportRequests() {
    	if(goodsReceiptReportRequests == null){
    		goodsReceiptReportRequests = new ArrayList<BID_GoodsReceiptReportRequestDto>();
    	}
    	return this.goodsReceiptReportRequests;
  }
  
  public void addToGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    checkDisposed();
    bID_GoodsReceiptReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    checkDisposed();
    bID_GoodsReceiptReportRequestDto.setHeadEntry(null);
  }
  
  public void internalAddToGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    // Same pattern: copy first so the event's old value is distinct from the live list.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_GoodsReceiptReportRequestDto> oldList = null;
      List<BID_GoodsReceiptReportRequestDto> currentList = internalGetGoodsReceiptReportRequests();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_GoodsReceiptReportRequestDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) goodsReceiptReportRequests time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_GoodsReceiptReportRequestDto>(currentList);
      }
      currentList.add(bID_GoodsReceiptReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_GoodsReceiptReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetGoodsReceiptReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("goodsReceiptReportRequests", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) goodsReceiptReportRequests time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    // The element is removed in both modes; the event is sent only outside mapping mode.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_GoodsReceiptReportRequestDto> oldList = null;
      if (internalGetGoodsReceiptReportRequests() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_GoodsReceiptReportRequestDto>)internalGetGoodsReceiptReportRequests()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_GoodsReceiptReportRequestDto>(internalGetGoodsReceiptReportRequests());
      }
      internalGetGoodsReceiptReportRequests().remove(bID_GoodsReceiptReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_GoodsReceiptReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetGoodsReceiptReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("goodsReceiptReportRequests", oldList, internalGetGoodsReceiptReportRequests());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove goodsReceiptReportRequests (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetGoodsReceiptReportRequests().remove(bID_GoodsReceiptReportRequestDto);
    }
  }
  
  public void setGoodsReceiptReportRequests(final List<BID_GoodsReceiptReportRequestDto> goodsReceiptReportRequests) {
    checkDisposed();
    // Snapshot taken before detaching, so the loop does not iterate the list that the removals
    // change.
    for (BID_GoodsReceiptReportRequestDto dto : internalGetGoodsReceiptReportRequests().toArray(new BID_GoodsReceiptReportRequestDto[this.goodsReceiptReportRequests.size()])) {
    	removeFromGoodsReceiptReportRequests(dto);
    }
    
    // Null clears without adding anything.
    if(goodsReceiptReportRequests == null) {
    	return;
    }
    
    for (BID_GoodsReceiptReportRequestDto dto : goodsReceiptReportRequests) {
    	addToGoodsReceiptReportRequests(dto);
    }
  }
  
  public List<BID_SalesReportRequestDto> getSalesReportRequests() {
    checkDisposed();
    // Read-only view; changes go through addToSalesReportRequests and
    // removeFromSalesReportRequests.
    return Collections.unmodifiableList(internalGetSalesReportRequests());
  }
  
  public List<BID_SalesReportRequestDto> internalGetSalesReportRequests() {
    	if(salesReportRequests == null){
    		salesReportRequests = new ArrayList<BID_SalesReportRequestDto>();
    	}
    	return this.salesReportRequests;
  }
  
  public void addToSalesReportRequests(final BID_SalesReportRequestDto bID_SalesReportRequestDto) {
    checkDisposed();
    // The link is set on the child; salesReportRequests is not modified here.
    bID_SalesReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromSalesReportRequests(final BID_SalesReportRequestDto bID_SalesReportRequestDto) {
    checkDisposed();
    // Detaching clears the child's head entry; the list is not touched directly.
    bID_SalesReportRequestDto.setHeadEntry(null);
  }

	/**
	 * The whole add, including the list change itself, runs only outside mapping mode. In mapping
	 * mode this method leaves the list untouched.
	 */
	public void internalAddToSalesReportRequests(BID_SalesReportRequestDto bID_SalesReportRequestDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			// The old value is copied before the list is changed. Without the copy, old and new
			// would be the same list object and listeners could not see what was there before.
			List<BID_SalesReportRequestDto> oldList = null;
			List<BID_SalesReportRequestDto> currentList = internalGetSalesReportRequests();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) salesReportRequests time {}ms", endTime - startTime);
					// startTime is moved forward after each debug line, so each line reports only
					// its own phase. For example, a 3ms copy followed by a 1ms add logs 3 and 1,
					// not 3 and 4.
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			currentList.add(bID_SalesReportRequestDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The event is sent when no DTO service is registered for the child's class, or when
			// that service has notifications switched on. Otherwise the list still changes, but
			// silently.
			IDTOService dtoService = DtoServiceAccess.getService(bID_SalesReportRequestDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetSalesReportRequests(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// Passes the live list as the new value, so listeners that keep it will see any
				// later changes too.
				firePropertyChange("salesReportRequests", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) salesReportRequests time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Unlike the add, the remove also happens in mapping mode, just without the copy, timing or
	 * event.
	 */
	public void internalRemoveFromSalesReportRequests(BID_SalesReportRequestDto bID_SalesReportRequestDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_SalesReportRequestDto> oldList = null;
			if (internalGetSalesReportRequests() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetSalesReportRequests()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetSalesReportRequests());
			}
			internalGetSalesReportRequests().remove(bID_SalesReportRequestDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_SalesReportRequestDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetSalesReportRequests(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("salesReportRequests", oldList, internalGetSalesReportRequests());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove salesReportRequests (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetSalesReportRequests().remove(bID_SalesReportRequestDto);
		}
	}

	/**
	 * Passing null clears the list and adds nothing back.
	 */
	public void setSalesReportRequests(List<BID_SalesReportRequestDto> salesReportRequests) {
		this.checkDisposed();
		// Loops over an array snapshot rather than the list, because each removeFrom call may
		// change the list while the loop is running.
		for (BID_SalesReportRequestDto dto : internalGetSalesReportRequests()
				.toArray(new BID_SalesReportRequestDto[this.salesReportRequests.size()])) {
			removeFromSalesReportRequests(dto);
		}
		if (salesReportRequests == null) {
			return;
		}
		for (BID_SalesReportRequestDto dto : salesReportRequests) {
			addToSalesReportRequests(dto);
		}
	}

	/**
	 * A list view of the reportErrorHeads is receive with this method.<br>
	 * The view is read-only.<br>
	 * 
	 * <em>To modify the list, use {@link #internalGetReportErrorHeads() }!</em>
	 * 
	 * @return the current list of reportErrorHeads. Cannot be <code>null</code>.
	 */
	public List<BID_ReportErrorHeadDto> getReportErrorHeads() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetReportErrorHeads());
	}

	/**
	 * Do not use {@link #internalGetReportErrorHeads() } to receive the current list of reportErrorHeads. Use {@link #getReportErrorHeads() } instead!<br>
	 * 
	 * @return the list of BID_ReportErrorHeadDto contained in this OSInterchangeHeadDto.
	 */
	public List<BID_ReportErrorHeadDto> internalGetReportErrorHeads() {
		// Created lazily, so callers never get null back. An untouched DTO holds null here until
		// the first access.
		if (reportErrorHeads == null) {
			reportErrorHeads = new ArrayList<BID_ReportErrorHeadDto>();
		}
		return reportErrorHeads;
	}

	/**
	 * The <code>bID_ReportErrorHeadDto</code> will be enriched with this object as head, so that it
	 * has a correct containment reference to this object.
	 * 
	 * @param bID_ReportErrorHeadDto
	 *            The added BID_ReportErrorHeadDto. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_ReportErrorHeadDto</code> is
	 *             <code>null</code>, a {@link NullPointerException} will be thrown.
	 */
	public void addToReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		this.checkDisposed();
		// Membership is set on the child's head reference. This method does not touch
		// reportErrorHeads directly.
		bID_ReportErrorHeadDto.setHeadEntry(this);
	}

	/**
	 * Removes the <code>bID_ReportErrorHeadDto</code> from the list of reportErrorHeads
	 * by clearing its head reference.
	 * 
	 * @param bID_ReportErrorHeadDto
	 *            The BID_ReportErrorHeadDto to be removed. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_ReportErrorHeadDto</code> is <code>null</code>,
	 *             a {@link NullPointerException} will be thrown.
	 */
	public void removeFromReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		this.checkDisposed();
		bID_ReportErrorHeadDto.setHeadEntry(null);
	}

	/**
	 * Same flow as internalAddToSalesReportRequests: in mapping mode nothing is added, otherwise
	 * old and new lists are compared in one event.
	 */
	public void internalAddToReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_ReportErrorHeadDto> oldList = null;
			List<BID_ReportErrorHeadDto> currentList = internalGetReportErrorHeads();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) reportErrorHeads time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			// Duplicates are not checked, so adding the same DTO twice gives two entries.
			currentList.add(bID_ReportErrorHeadDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_ReportErrorHeadDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetReportErrorHeads(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("reportErrorHeads", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) reportErrorHeads time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * In mapping mode the element is still removed, but no copy is taken and no event is sent.
	 */
	public void internalRemoveFromReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_ReportErrorHeadDto> oldList = null;
			if (internalGetReportErrorHeads() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetReportErrorHeads()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetReportErrorHeads());
			}
			// Only the first matching entry is removed. If the DTO is not in the list, the list
			// stays unchanged but the event is still offered.
			internalGetReportErrorHeads().remove(bID_ReportErrorHeadDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_ReportErrorHeadDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetReportErrorHeads(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("reportErrorHeads", oldList, internalGetReportErrorHeads());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove reportErrorHeads (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetReportErrorHeads().remove(bID_ReportErrorHeadDto);
		}
	}

	/**
	 * Passing null clears all error heads and returns.
	 */
	public void setReportErrorHeads(List<BID_ReportErrorHeadDto> reportErrorHeads) {
		this.checkDisposed();
		for (BID_ReportErrorHeadDto dto : internalGetReportErrorHeads()
				.toArray(new BID_ReportErrorHeadDto[this.reportErrorHeads.size()])) {
			removeFromReportErrorHeads(dto);
		}
		if (reportErrorHeads == null) {
			return;
		}
		// Each element goes through addToReportErrorHeads, so a null element throws
		// NullPointerException after the old entries are already removed.
		for (BID_ReportErrorHeadDto dto : reportErrorHeads) {
			addToReportErrorHeads(dto);
		}
	}

	/**
	 * A list view of the xRechnungItems is receive with this method.<br>
	 * The view is read-only.<br>
	 * 
	 * <em>To modify the list, use {@link #internalGetXRechnungItems() }!</em>
	 * 
	 * @return the current list of xRechnungItems. Cannot be <code>null</code>.
	 */
	public List<BID_XRechnungDto> getXRechnungItems() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetXRechnungItems());
	}

	/**
	 * Do not use {@link #internalGetXRechnungItems() } to receive the current list of xRechnungItems. Use {@link #getXRechnungItems() } instead!<br>
	 * 
	 * @return the list of BID_XRechnungDto contained in this OSInterchangeHeadDto.
	 */
	public List<BID_XRechnungDto> internalGetXRechnungItems() {
		if (xRechnungItems == null) {
			xRechnungItems = new ArrayList<BID_XRechnungDto>();
		}
		return xRechnungItems;
	}

	/**
	 * The <code>bID_XRechnungDto</code> will be enriched with this object as head, so that it
	 * has a correct containment reference to this object.
	 * 
	 * @param bID_XRechnungDto
	 *            The added BID_XRechnungDto. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_XRechnungDto</code> is
	 *             <code>null</code>, a {@link NullPointerException} will be thrown.
	 */
	public void addToXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		this.checkDisposed();
		// The link is made through the child's head reference, not by adding to xRechnungItems
		// here.
		bID_XRechnungDto.setHeadEntry(this);
	}

	/**
	 * Removes the <code>bID_XRechnungDto</code> from the list of xRechnungItems
	 * by clearing its head reference.
	 * 
	 * @param bID_XRechnungDto
	 *            The BID_XRechnungDto to be removed. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_XRechnungDto</code> is <code>null</code>,
	 *             a {@link NullPointerException} will be thrown.
	 */
	public void removeFromXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		this.checkDisposed();
		bID_XRechnungDto.setHeadEntry(null);
	}

	/**
	 * Same flow as the other internalAdd methods: nothing happens in mapping mode.
	 */
	public void internalAddToXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_XRechnungDto> oldList = null;
			List<BID_XRechnungDto> currentList = internalGetXRechnungItems();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) xRechnungItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetXRechnungItems(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("xRechnungItems", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) xRechnungItems time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes even in mapping mode, but fires an event only outside it.
	 */
	public void internalRemoveFromXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_XRechnungDto> oldList = null;
			if (internalGetXRechnungItems() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetXRechnungItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetXRechnungItems());
			}
			internalGetXRechnungItems().remove(bID_XRechnungDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetXRechnungItems(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("xRechnungItems", oldList, internalGetXRechnungItems());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove xRechnungItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetXRechnungItems().remove(bID_XRechnungDto);
		}
	}

	/**
	 * Passing null clears the items and returns without adding any.
	 */
	public void setXRechnungItems(List<BID_XRechnungDto> xRechnungItems) {
		this.checkDisposed();
		for (BID_XRechnungDto dto : internalGetXRechnungItems()
				.toArray(new BID_XRechnungDto[this.xRechnungItems.size()])) {
			removeFromXRechnungItems(dto);
		}
		if (xRechnungItems == null) {
			return;
		}
		for (BID_XRechnungDto dto : xRechnungItems) {
			addToXRechnungItems(dto);
		}
	}
	
	/**
	 * True only for the same concrete class with equal ids (both null also counts as equal) and
	 * the same version number. A subclass instance never matches.
	 */
	public boolean equalVersions(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OSInterchangeHeadDto other = (OSInterchangeHeadDto) obj;
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id))
            return false;
        // A differing version means the two copies are treated as different states of the same
        // record, even when the ids match.
        if (other.version != this.version)
            return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource(); // object within this dto which has fired
										// the event.
	}
}
