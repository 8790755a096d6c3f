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
}
