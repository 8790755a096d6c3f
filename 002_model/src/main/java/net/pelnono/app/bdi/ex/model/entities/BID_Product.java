/*
 * Holds one product row of table WS21 for JPA, with a sequence-numbered seq, client id, processed
 * flag, change type, a lazy many-to-one link to an OSInterchangeHead and many descriptive columns.
 * Each public getter and setter runs checkDisposed, then calls a typed _persistence_get_ or
 * _persistence_set_ method. Those methods check the fetch group and, on writes, report old and new
 * values to change tracking. Persisting calls prePersistHook, which runs fillContent to stamp the
 * creation date and time and reset processed. setHeadEntry keeps the head's products in step, and
 * the value-holder methods keep the headEntry field and its holder in sync.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;

/**
 * Mapped to table WS21 under entity name BID_Product. The id and the dispose state come from
 * BaseSEQ, and the listed EclipseLink interfaces declare the lazy-loading, fetch-group and
 * change-tracking hooks implemented further down.
 */
@Entity(name="BID_Product")
@Table(name="WS21")
public class BID_Product extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ implements org.eclipse.osbp.dsl.common.datatypes.IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,  org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
	/**
	 * Does nothing, which matches getSuperindexEntities returning an empty list: this entity has
	 * no superindex to rebuild.
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}
	/**
	 * Returns the constant false, so a caller that checks this before rebuilding never calls
	 * fullyRebuildSuperindexes for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false; 
	}
	
	/**
	 * Shared by all instances; in this class it is used only by prePersistHook, to record a
	 * failure before rethrowing it.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.bdi.ex.model.entities.BID_Product.class);
	
	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;
	
	/**
	 * Names the persistence unit this entity belongs to, as a fixed constant.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/*
	 * dispose
	 */
	private void checkDisposed() {
		
			// isDisposed comes from the base class. Once dispose has run, every public accessor
			// below fails here, with the entity's toString in the message, instead of working on a
			// released object.
			if(this.isDisposed()) {
				throw new RuntimeException("Object already disposed: " + this);
			}
		
	}
	
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Returning early makes dispose idempotent: a second call does not reach super.dispose
		// again.
		if(this.isDisposed()) {
			return;
		}
			
	
	
		// This class declares no resources of its own to release, so the rest of disposal is left
		// to BaseSEQ.
		super.dispose();
	}
	
	/*
	 * seq
	 */
	@javax.persistence.SequenceGenerator( name = "WS21_SEQ", allocationSize = 1)
	@javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "WS21_SEQ")
	@Column(name="SEQ", unique=false, nullable=true, insertable=true, updatable=true)
	@Hidden()
	private int seq;
	
	/**
	 * seq is filled from the WS21_SEQ sequence when the row is inserted. Because allocationSize is
	 * 1, each insert draws exactly one value instead of reserving a block. A new, unsaved object
	 * reads 0 unless seq was set by hand.
	 */
	public int getSeq() {
		
				// Every public accessor runs this guard before touching state, so a disposed
				// entity fails fast on reads as well as on writes.
				checkDisposed();
		
		// Going through the persistence getter instead of the field lets EclipseLink load seq
		// first if a partial fetch left it out.
		return this._persistence_get_seq();
	}
	 public void setSeq(int seq) {
	
				checkDisposed();
		
		// The persistence setter records the old and new value for change tracking before storing
		// the value. Assigning the field directly would leave the change out of the next update.
		this._persistence_set_seq(seq);
	}
	
	/**
	 * the ccid is the Client ID
	 * 
	 */
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * ccid is a primitive long, so a client id that was never set reads as 0, not null.
	 */
	public long getCcid() {
		
				checkDisposed();
		
		return this._persistence_get_ccid();
	}
	 public void setCcid(long ccid) {
	
				checkDisposed();
		
		this._persistence_set_ccid(ccid);
	}
	
	/**
	 * flag that data is already processed
	 * 
	 */
	@Column(name="PROCESSED")
	private boolean processed = false;
	
	public boolean getProcessed() {
		
				checkDisposed();
		
		return this._persistence_get_processed();
	}
	 /**
	  * A value set before the entity is first persisted does not survive: prePersistHook calls
	  * fillContent, which writes false back before the insert.
	  */
	 public void setProcessed(boolean processed) {
	
				checkDisposed();
		
		this._persistence_set_processed(processed);
	}
	
	/**
	 * The converter stores each EChangeType constant as a string equal to its name, INSERTORUPDATE
	 * or DELETE, in CHANGE_TYPE. Only these two constants have a mapping here. The field is also
	 * marked ReadOnly for the runtime's own handling.
	 */
	@Column(name="CHANGE_TYPE")
	@org.eclipse.osbp.runtime.common.annotations.ReadOnly
	@org.eclipse.persistence.annotations.ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class, dataType=String.class, conversionValues={
		@org.eclipse.persistence.annotations.ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"),
		@org.eclipse.persistence.annotations.ConversionValue(objectValue="DELETE", dataValue="DELETE")})
	@org.eclipse.persistence.annotations.Convert("changeTypeConverter")
	
	
	private EChangeType changeType;
	
	public EChangeType getChangeType() {
		
				checkDisposed();
		
		return this._persistence_get_changeType();
	}
	 public void setChangeType(EChangeType changeType) {
	
				checkDisposed();
		
		this._persistence_set_changeType(changeType);
	}
	
	/**
	 * the header entry when the product information is commited
	 * 
	 */
	@JoinColumn(name="HEAD_ENTRY_ID")
	@ManyToOne(fetch=FetchType.LAZY)
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;
	
	/**
	 * The head is fetched lazily, so the first call may go to the database through the value
	 * holder in _persistence_get_headEntry.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		
				checkDisposed();
		
		return this._persistence_get_headEntry();
	}
	 /**
	  * Keeps both sides of the link consistent: the product leaves the old head's products and
	  * joins the new head's products.
	  */
	 public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
	
				checkDisposed();
		
		// The old head must be read before internalSetHeadEntry overwrites it. Reversing the order
		// would remove the product from the new head instead of the old one.
		if(this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromProducts(this);
		}
		this.internalSetHeadEntry(headEntry);
		// Passing null detaches the product from its old head and adds it nowhere. Passing the
		// current head removes the product and re-adds it to the same collection.
		if(this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToProducts(this);
		}
	}
	/**
	 * Sets only this side of the link, with no disposed check and no change to the head's
	 * products. setHeadEntry calls it between detaching and attaching; calling it alone leaves the
	 * head's collection out of step.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		 this._persistence_set_headEntry(headEntry);
	}
	
	/**
	 * CPC Code
	 * 
	 */
	@Column(name="CPC")
	
	private String cpc;
	
	public String getCpc() {
		
				checkDisposed();
		
		return this._persistence_get_cpc();
	}
	 public void setCpc(String cpc) {
	
				checkDisposed();
		
		this._persistence_set_cpc(cpc);
	}
	
	/**
	 * Produkt ID
	 * 
	 */
	@Column(name="PRODUCER_PRODUCT_ID")
	
	private String producerProductId;
	
	public String getProducerProductId() {
		
				checkDisposed();
		
		return this._persistence_get_producerProductId();
	}
	 public void setProducerProductId(String producerProductId) {
	
				checkDisposed();
		
		this._persistence_set_producerProductId(producerProductId);
	}
	
	/**
	 * Produkt Bezeichnung
	 * 
	 */
	@Column(name="PRODUCT_DESCRIPTION1")
	
	private String productDescription1;
	
	public String getProductDescription1() {
		
				checkDisposed();
		
		return this._persistence_get_productDescription1();
	}
	 public void setProductDescription1(String productDescription1) {
	
				checkDisposed();
		
		this._persistence_set_productDescription1(productDescription1);
	}
	
	/**
	 * Produkt Bezeichnung Teil 2
	 * 
	 */
	@Column(name="PRODUCT_DESCRIPTION2")
	
	private String productDescription2;
	
	public String getProductDescription2() {
		
				checkDisposed();
		
		return this._persistence_get_productDescription2();
	}
	 public void setProductDescription2(String productDescription2) {
	
				checkDisposed();
		
		this._persistence_set_productDescription2(productDescription2);
	}
	
	/**
	 * Länge
	 * 
	 */
	@Column(name="LENGTH")
	
	private float length;
	
	/**
	 * The dimensions and the weight are primitive floats that default to 0. Their unit codes are
	 * stored separately, in dimensionUnitCode and weightUnitCode.
	 */
	public float getLength() {
		
				checkDisposed();
		
		return this._persistence_get_length();
	}
	 public void setLength(float length) {
	
				checkDisposed();
		
		this._persistence_set_length(length);
	}
	
	/**
	 * Breite
	 * 
	 */
	@Column(name="WIDTH")
	
	private float width;
	
	public float getWidth() {
		
				checkDisposed();
		
		return this._persistence_get_width();
	}
	 public void setWidth(float width) {
	
				checkDisposed();
		
		this._persistence_set_width(width);
	}
	
	/**
	 * Höhe
	 * 
	 */
	@Column(name="HEIGHT")
	
	private float height;
	
	public float getHeight() {
		
				checkDisposed();
		
		return this._persistence_get_height();
	}
	 public void setHeight(float height) {
	
				checkDisposed();
		
		this._persistence_set_height(height);
	}
	
	/**
	 * Farbe
	 * 
	 */
	@Column(name="COLOR")
	
	private String color;
	
	public String getColor() {
		
				checkDisposed();
		
		return this._persistence_get_color();
	}
	 public void setColor(String color) {
	
				checkDisposed();
		
		this._persistence_set_color(color);
	}
	
	/**
	 * Gewicht
	 * 
	 */
	@Column(name="WEIGHT")
	
	private float weight;
	
	public float getWeight() {
		
				checkDisposed();
		
		return this._persistence_get_weight();
	}
	 public void setWeight(float weight) {
	
				checkDisposed();
		
		this._persistence_set_weight(weight);
	}
	
	/**
	 * Maßeinheit der Abmessung
	 * 
	 */
	@Column(name="DIMENSION_UNIT_CODE")
	
	private String dimensionUnitCode;
	
	public String getDimensionUnitCode() {
		
				checkDisposed();
		
		return this._persistence_get_dimensionUnitCode();
	}
	 public void setDimensionUnitCode(String dimensionUnitCode) {
	
				checkDisposed();
		
		this._persistence_set_dimensionUnitCode(dimensionUnitCode);
	}
	
	/**
	 * Maßeinheit des Gewichts
	 * 
	 */
	@Column(name="WEIGHT_UNIT_CODE")
	
	private String weightUnitCode;
	
	public String getWeightUnitCode() {
		
				checkDisposed();
		
		return this._persistence_get_weightUnitCode();
	}
	 public void setWeightUnitCode(String weightUnitCode) {
	
				checkDisposed();
		
		this._persistence_set_weightUnitCode(weightUnitCode);
	}
	
	/**
	 * Produktbezeichnung klein
	 * 
	 */
	@Column(name="PRODUCT_SHORT_NAME")
	
	private String productShortName;
	
	public String getProductShortName() {
		
				checkDisposed();
		
		return this._persistence_get_productShortName();
	}
	 public void setProductShortName(String productShortName) {
	
				checkDisposed();
		
		this._persistence_set_productShortName(productShortName);
	}
	
	/**
	 * Veröffentlichungsdatum
	 * 
	 */
	@Column(name="PUBLISHING_DATE")
	
	private String publishingDate;
	
	/**
	 * The publishing and expiration dates are plain strings, so nothing is parsed or checked on
	 * read or write. The format is whatever the caller stored.
	 */
	public String getPublishingDate() {
		
				checkDisposed();
		
		return this._persistence_get_publishingDate();
	}
	 public void setPublishingDate(String publishingDate) {
	
				checkDisposed();
		
		this._persistence_set_publishingDate(publishingDate);
	}
	
	/**
	 * Code für die Hersteller Marke
	 * 
	 */
	@Column(name="BRAND_CODE")
	
	private String brandCode;
	
	public String getBrandCode() {
		
				checkDisposed();
		
		return this._persistence_get_brandCode();
	}
	 public void setBrandCode(String brandCode) {
	
				checkDisposed();
		
		this._persistence_set_brandCode(brandCode);
	}
	
	/**
	 * Produkt Kategorie
	 * 
	 */
	@Column(name="PRODUCT_GROUP_CODE")
	
	private String productGroupCode;
	
	public String getProductGroupCode() {
		
				checkDisposed();
		
		return this._persistence_get_productGroupCode();
	}
	 public void setProductGroupCode(String productGroupCode) {
	
				checkDisposed();
		
		this._persistence_set_productGroupCode(productGroupCode);
	}
	
	/**
	 * gültig bis
	 * 
	 */
	@Column(name="EXPIRATION_DATE")
	
	private String expirationDate;
	
	public String getExpirationDate() {
		
				checkDisposed();
		
		return this._persistence_get_expirationDate();
	}
	 public void setExpirationDate(String expirationDate) {
	
				checkDisposed();
		
		this._persistence_set_expirationDate(expirationDate);
	}
	
	/**
	 * EAN ProDaNet
	 * 
	 */
	@Column(name="PRODANETEAN")
	
	private String prodanetEAN;
	
	public String getProdanetEAN() {
		
				checkDisposed();
		
		return this._persistence_get_prodanetEAN();
	}
	 public void setProdanetEAN(String prodanetEAN) {
	
				checkDisposed();
		
		this._persistence_set_prodanetEAN(prodanetEAN);
	}
	
	/**
	 * Umsatzsteuer ID
	 * 
	 */
	@Column(name="VATID")
	
	private String vatid;
	
	public String getVatid() {
		
				checkDisposed();
		
		return this._persistence_get_vatid();
	}
	 public void setVatid(String vatid) {
	
				checkDisposed();
		
		this._persistence_set_vatid(vatid);
	}
	
	/**
	 * BNL Produktkatalog Satus
	 * 
	 */
	@Column(name="PRODUCT_STATUS")
	
	private int productStatus;
	
	/**
	 * productStatus is a primitive int, so a status that was never set reads as 0.
	 */
	public int getProductStatus() {
		
				checkDisposed();
		
		return this._persistence_get_productStatus();
	}
	 public void setProductStatus(int productStatus) {
	
				checkDisposed();
		
		this._persistence_set_productStatus(productStatus);
	}
	
	/**
	 * BNL Produktkatalog Basiseinheit
	 * 
	 */
	@Column(name="BASE_UNIT_CODE")
	
	private String baseUnitCode;
	
	public String getBaseUnitCode() {
		
				checkDisposed();
		
		return this._persistence_get_baseUnitCode();
	}
	 public void setBaseUnitCode(String baseUnitCode) {
	
				checkDisposed();
		
		this._persistence_set_baseUnitCode(baseUnitCode);
	}
	
	/**
	 * BNL Produktkatalog Warengruppe
	 * 
	 */
	@Column(name="COMMODITY_CODE")
	
	private String commodityCode;
	
	public String getCommodityCode() {
		
				checkDisposed();
		
		return this._persistence_get_commodityCode();
	}
	 public void setCommodityCode(String commodityCode) {
	
				checkDisposed();
		
		this._persistence_set_commodityCode(commodityCode);
	}
	
	/**
	 * BNL Produktkatalog Ursprungsland
	 * 
	 */
	@Column(name="COUNTRY_OF_ORIGIN")
	
	private String countryOfOrigin;
	
	public String getCountryOfOrigin() {
		
				checkDisposed();
		
		return this._persistence_get_countryOfOrigin();
	}
	 public void setCountryOfOrigin(String countryOfOrigin) {
	
				checkDisposed();
		
		this._persistence_set_countryOfOrigin(countryOfOrigin);
	}
	
	/**
	 * BNL Produktkatalog Ursprungsregion
	 * 
	 */
	@Column(name="REGION_OF_ORIGIN")
	
	private String regionOfOrigin;
	
	public String getRegionOfOrigin() {
		
				checkDisposed();
		
		return this._persistence_get_regionOfOrigin();
	}
	 public void setRegionOfOrigin(String regionOfOrigin) {
	
				checkDisposed();
		
		this._persistence_set_regionOfOrigin(regionOfOrigin);
	}
	
	/**
	 * BNL Produktkatalog Hersteller Nr
	 * 
	 */
	@Column(name="MANU_PRODUCT_CODE")
	
	private String manuProductCode;
	
	public String getManuProductCode() {
		
				checkDisposed();
		
		return this._persistence_get_manuProductCode();
	}
	 public void setManuProductCode(String manuProductCode) {
	
				checkDisposed();
		
		this._persistence_set_manuProductCode(manuProductCode);
	}
	
	/**
	 * BNL Produktkatalog Warensortiment
	 * 
	 */
	@Column(name="GOODS_SECTOR")
	
	private String goodsSector;
	
	public String getGoodsSector() {
		
				checkDisposed();
		
		return this._persistence_get_goodsSector();
	}
	 public void setGoodsSector(String goodsSector) {
	
				checkDisposed();
		
		this._persistence_set_goodsSector(goodsSector);
	}
	
	/**
	 * BNL Produktkatalog Content Status
	 * 
	 */
	@Column(name="CONTENT_STATUS")
	
	private String contentStatus;
	
	public String getContentStatus() {
		
				checkDisposed();
		
		return this._persistence_get_contentStatus();
	}
	 public void setContentStatus(String contentStatus) {
	
				checkDisposed();
		
		this._persistence_set_contentStatus(contentStatus);
	}
	
	/**
	 * BNL Produktkatalog Sales Programm
	 * 
	 */
	@Column(name="SALES_PROGRAM")
	
	private String salesProgram;
	
	public String getSalesProgram() {
		
				checkDisposed();
		
		return this._persistence_get_salesProgram();
	}
	 public void setSalesProgram(String salesProgram) {
	
				checkDisposed();
		
		this._persistence_set_salesProgram(salesProgram);
	}
	
	/**
	 * BNL Produktkatalog Speditionskennzeichen
	 * 
	 */
	@Column(name="FORWARDING_AGENCY_FLAG")
	
	private String forwardingAgencyFlag;
	
	public String getForwardingAgencyFlag() {
		
				checkDisposed();
		
		return this._persistence_get_forwardingAgencyFlag();
	}
	 public void setForwardingAgencyFlag(String forwardingAgencyFlag) {
	
				checkDisposed();
		
		this._persistence_set_forwardingAgencyFlag(forwardingAgencyFlag);
	}
	
	/**
	 * BNL Produktkatalog Produkttyp
	 * 
	 */
	@Column(name="PRODUCT_TYPE_CODE")
	
	private String productTypeCode;
	
	public String getProductTypeCode() {
		
				checkDisposed();
		
		return this._persistence_get_productTypeCode();
	}
	 public void setProductTypeCode(String productTypeCode) {
	
				checkDisposed();
		
		this._persistence_set_productTypeCode(productTypeCode);
	}
	
	/**
	 * basic price: content unit (ISO)
	 * 
	 */
	@Column(name="BAP_CONTENT_UNITISO")
	
	private String bapContentUnitISO;
	
	public String getBapContentUnitISO() {
		
				checkDisposed();
		
		return this._persistence_get_bapContentUnitISO();
	}
	 /**
	  * The parameter name differs from the field, but the value is stored in bapContentUnitISO
	  * through its persistence setter.
	  */
	 public void setBapContentUnitISO(String contentUnitISO) {
	
				checkDisposed();
		
		this._persistence_set_bapContentUnitISO(contentUnitISO);
	}
	
	@Column(name="BAP_NET_CONTENT")
	
	
	private float bapNetContent;
	
	public float getBapNetContent() {
		
				checkDisposed();
		
		return this._persistence_get_bapNetContent();
	}
	 public void setBapNetContent(float bapNetContent) {
	
				checkDisposed();
		
		this._persistence_set_bapNetContent(bapNetContent);
	}
	
	@Column(name="BAP_GROSS_CONTENT")
	
	
	private float bapGrossContent;
	
	public float getBapGrossContent() {
		
				checkDisposed();
		
		return this._persistence_get_bapGrossContent();
	}
	 public void setBapGrossContent(float bapGrossContent) {
	
				checkDisposed();
		
		this._persistence_set_bapGrossContent(bapGrossContent);
	}
	
	@Column(name="BAP_COMP_PRICE_UNIT")
	
	private float bapCompPriceUnit;
	
	public float getBapCompPriceUnit() {
		
				checkDisposed();
		
		return this._persistence_get_bapCompPriceUnit();
	}
	 public void setBapCompPriceUnit(float bapCompPriceUnit) {
	
				checkDisposed();
		
		this._persistence_set_bapCompPriceUnit(bapCompPriceUnit);
	}
	
	/**
	 * wenn new dann Daten füllen
	 * 
	 */
	public void fillContent(){
		
		
		
		// One Date instance feeds both the creation date and the creation time, so the two
		// describe the same instant.
		java.util.Date _date = new java.util.Date();
		
		this.setCreationDate(_date);
		
		// The date is read back through getCreationDate, and DateHelper derives the time part from
		// it. setCreationDate must run first, or the time would be taken from the previous date.
		this.setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this.getCreationDate()));
		
		// Uses the persistence setter directly, skipping checkDisposed, and forces processed back
		// to false on every call, even if a caller had set it to true.
		this._persistence_set_processed(false);
	}
	
	/**
	 * Registered as the pre-remove callback but empty, so deleting a product runs no extra steps
	 * from this class.
	 */
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * Builds a new, empty list on each call, so this entity feeds no superindex and a caller may
	 * modify the result without affecting later calls.
	 */
	public java.util.List<java.lang.Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<java.lang.Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	/**
	 * superindex update
	 * 
	 */
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
		
	}
	/**
	 * Runs when the entity is persisted and before the insert, so the values set by fillContent
	 * are part of the inserted row.
	 */
	@PrePersist
	protected void prePersistHook() {
	
		try {
			
			fillContent();
					
		} catch (Exception e){
			// Logs the exception with its stack trace, then rethrows it so the persist still
			// fails. Java's precise rethrow allows rethrowing e without a throws clause because
			// the try body throws no checked exception.
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
		
	}
	
	/**
	 * Registered for after-insert and after-update events, but both callbacks are empty.
	 */
	@PostPersist
	protected void postPersistHook() {
	
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	
	}
	
	/**
	 * Identifies the serialized form of the class. A mismatch with a stored instance makes Java
	 * serialization reject that instance.
	 */
	static final long serialVersionUID = -2518184901858316502L;
	
	public Object _persistence_post_clone() {
		// The base class resets its own state first.
		super._persistence_post_clone();

		// Cloning the holder stops the copy and the original from sharing one lazy headEntry
		// holder; with a shared holder, loading or setting the head through one object would
		// change the other.
		if(_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
		}
	
		// Clearing the listener, fetch group, session and cached primary key leaves the clone
		// unattached, so changes to it are not reported through the original's change listener.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Factory that EclipseLink calls for an empty instance. The obj argument is not used, and the
	 * result has only default field values.
	 */
	public Object _persistence_new(PersistenceObject obj) {
		return new BID_Product();
	}
	
	public Object _persistence_get(String propName) {
		// Matches names by reference with ==, so propName must be the same String instance as the
		// literal. Interned constants meet this; an equal string built at run time falls through
		// to the base class.
		if(propName == "color") return this.color;
		if(propName == "prodanetEAN") return this.prodanetEAN;
		if(propName == "baseUnitCode") return this.baseUnitCode;
		if(propName == "salesProgram") return this.salesProgram;
		if(propName == "forwardingAgencyFlag") return this.forwardingAgencyFlag;
		if(propName == "regionOfOrigin") return this.regionOfOrigin;
		if(propName == "weightUnitCode") return this.weightUnitCode;
		if(propName == "manuProductCode") return this.manuProductCode;
		if(propName == "contentStatus") return this.contentStatus;
		if(propName == "productDescription2") return this.productDescription2;
		if(propName == "productDescription1") return this.productDescription1;
		if(propName == "productGroupCode") return this.productGroupCode;
		// Primitive fields are returned boxed, so a float comes back as a Float and a boolean as a
		// Boolean.
		if(propName == "bapNetContent") return this.bapNetContent;
		if(propName == "ccid") return this.ccid;
		if(propName == "goodsSector") return this.goodsSector;
		if(propName == "cpc") return this.cpc;
		if(propName == "commodityCode") return this.commodityCode;
		if(propName == "seq") return this.seq;
		if(propName == "bapCompPriceUnit") return this.bapCompPriceUnit;
		if(propName == "height") return this.height;
		if(propName == "brandCode") return this.brandCode;
		if(propName == "expirationDate") return this.expirationDate;
		if(propName == "bapGrossContent") return this.bapGrossContent;
		if(propName == "changeType") return this.changeType;
		if(propName == "producerProductId") return this.producerProductId;
		if(propName == "length") return this.length;
		if(propName == "vatid") return this.vatid;
		if(propName == "weight") return this.weight;
		if(propName == "productStatus") return this.productStatus;
		if(propName == "publishingDate") return this.publishingDate;
		if(propName == "productShortName") return this.productShortName;
		if(propName == "processed") return this.processed;
		if(propName == "bapContentUnitISO") return this.bapContentUnitISO;
		if(propName == "dimensionUnitCode") return this.dimensionUnitCode;
		// Returns the field as it stands without consulting the value holder, so it reflects only
		// what the last holder read or write copied into it.
		if(propName == "headEntry") return this.headEntry;
		if(propName == "width") return this.width;
		if(propName == "countryOfOrigin") return this.countryOfOrigin;
		if(propName == "productTypeCode") return this.productTypeCode;
		// Names not matched above, such as inherited attributes, are resolved by the base class.
		return super._persistence_get(propName);
	}
	
	public void _persistence_set(String propName, Object value) {
		// Writes fields directly, with no fetch check and no change event, unlike the typed
		// _persistence_set_ methods.
		if(propName == "color") {
			this.color = (String)value;
			return;
		}
		if(propName == "prodanetEAN") {
			this.prodanetEAN = (String)value;
			return;
		}
		if(propName == "baseUnitCode") {
			this.baseUnitCode = (String)value;
			return;
		}
		if(propName == "salesProgram") {
			this.salesProgram = (String)value;
			return;
		}
		if(propName == "forwardingAgencyFlag") {
			this.forwardingAgencyFlag = (String)value;
			return;
		}
		if(propName == "regionOfOrigin") {
			this.regionOfOrigin = (String)value;
			return;
		}
		if(propName == "weightUnitCode") {
			this.weightUnitCode = (String)value;
			return;
		}
		if(propName == "manuProductCode") {
			this.manuProductCode = (String)value;
			return;
		}
		if(propName == "contentStatus") {
			this.contentStatus = (String)value;
			return;
		}
		if(propName == "productDescription2") {
			this.productDescription2 = (String)value;
			return;
		}
		if(propName == "productDescription1") {
			this.productDescription1 = (String)value;
			return;
		}
		if(propName == "productGroupCode") {
			this.productGroupCode = (String)value;
			return;
		}
		if(propName == "bapNetContent") {
			// The casts unbox wrapper values, so a null or wrongly typed value for a primitive
			// field throws NullPointerException or ClassCastException.
			this.bapNetContent = (Float)value;
			return;
		}
		if(propName == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if(propName == "goodsSector") {
			this.goodsSector = (String)value;
			return;
		}
		if(propName == "cpc") {
			this.cpc = (String)value;
			return;
		}
		if(propName == "commodityCode") {
			this.commodityCode = (String)value;
			return;
		}
		if(propName == "seq") {
			this.seq = (Integer)value;
			return;
		}
		if(propName == "bapCompPriceUnit") {
			this.bapCompPriceUnit = (Float)value;
			return;
		}
		if(propName == "height") {
			this.height = (Float)value;
			return;
		}
		if(propName == "brandCode") {
			this.brandCode = (String)value;
			return;
		}
		if(propName == "expirationDate") {
			this.expirationDate = (String)value;
			return;
		}
		if(propName == "bapGrossContent") {
			this.bapGrossContent = (Float)value;
			return;
		}
		if(propName == "changeType") {
			this.changeType = (EChangeType)value;
			return;
		}
		if(propName == "producerProductId") {
			this.producerProductId = (String)value;
			return;
		}
		if(propName == "length") {
			this.length = (Float)value;
			return;
		}
		if(propName == "vatid") {
			this.vatid = (String)value;
			return;
		}
		if(propName == "weight") {
			this.weight = (Float)value;
			return;
		}
		if(propName == "productStatus") {
			this.productStatus = (Integer)value;
			return;
		}
		if(propName == "publishingDate") {
			this.publishingDate = (String)value;
			return;
		}
		if(propName == "productShortName") {
			this.productShortName = (String)value;
			return;
		}
		if(propName == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if(propName == "bapContentUnitISO") {
			this.bapContentUnitISO = (String)value;
			return;
		}
		if(propName == "dimensionUnitCode") {
			this.dimensionUnitCode = (String)value;
			return;
		}
		if(propName == "headEntry") {
			// Sets only the field. The headEntry value holder is not updated, so
			// _persistence_get_headEntry still returns the holder's value.
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
			return;
		}
		if(propName == "width") {
			this.width = (Float)value;
			return;
		}
		if(propName == "countryOfOrigin") {
			this.countryOfOrigin = (String)value;
			return;
		}
		if(propName == "productTypeCode") {
			this.productTypeCode = (String)value;
			return;
		}
		// Reached only when no local name matched; inherited attributes are written by the base
		// class.
		super._persistence_set(propName, value);
		return;
	}
	
	/**
	 * Holds the lazily loaded headEntry, and the headEntry field is a cached copy of its value.
	 * Transient keeps the holder out of the column mapping, and XmlTransient keeps it out of JAXB
	 * XML output.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * Each typed getter first checks the fetch group, so an attribute left out of a partial load
	 * is fetched before its field is read.
	 */
	public String _persistence_get_color() {
		_persistence_checkFetched("color");
		return this.color;
	}
	
	public void _persistence_set_color(String val) {
		_persistence_checkFetchedForSet("color");
		// Reports the change while this.color still holds the old value. The assignment has to
		// come after, or the event would carry the new value as both old and new.
		_persistence_propertyChange("color", this.color, val);
		this.color = val;
	}
	
	public String _persistence_get_prodanetEAN() {
		_persistence_checkFetched("prodanetEAN");
		return this.prodanetEAN;
	}
	
	public void _persistence_set_prodanetEAN(String val) {
		_persistence_checkFetchedForSet("prodanetEAN");
		_persistence_propertyChange("prodanetEAN", this.prodanetEAN, val);
		this.prodanetEAN = val;
	}
	
	public String _persistence_get_baseUnitCode() {
		_persistence_checkFetched("baseUnitCode");
		return this.baseUnitCode;
	}
	
	public void _persistence_set_baseUnitCode(String val) {
		_persistence_checkFetchedForSet("baseUnitCode");
		_persistence_propertyChange("baseUnitCode", this.baseUnitCode, val);
		this.baseUnitCode = val;
	}
	
	public String _persistence_get_salesProgram() {
		_persistence_checkFetched("salesProgram");
		return this.salesProgram;
	}
	
	public void _persistence_set_salesProgram(String val) {
		_persistence_checkFetchedForSet("salesProgram");
		_persistence_propertyChange("salesProgram", this.salesProgram, val);
		this.salesProgram = val;
	}
	
	public String _persistence_get_forwardingAgencyFlag() {
		_persistence_checkFetched("forwardingAgencyFlag");
		return this.forwardingAgencyFlag;
	}
	
	public void _persistence_set_forwardingAgencyFlag(String val) {
		_persistence_checkFetchedForSet("forwardingAgencyFlag");
		_persistence_propertyChange("forwardingAgencyFlag", this.forwardingAgencyFlag, val);
		this.forwardingAgencyFlag = val;
	}
	
	public String _persistence_get_regionOfOrigin() {
		_persistence_checkFetched("regionOfOrigin");
		return this.regionOfOrigin;
	}
	
	public void _persistence_set_regionOfOrigin(String val) {
		_persistence_checkFetchedForSet("regionOfOrigin");
		_persistence_propertyChange("regionOfOrigin", this.regionOfOrigin, val);
		this.regionOfOrigin = val;
	}
	
	public String _persistence_get_weightUnitCode() {
		_persistence_checkFetched("weightUnitCode");
		return this.weightUnitCode;
	}
	
	public void _persistence_set_weightUnitCode(String val) {
		_persistence_checkFetchedForSet("weightUnitCode");
		_persistence_propertyChange("weightUnitCode", this.weightUnitCode, val);
		this.weightUnitCode = val;
	}
	
	public String _persistence_get_manuProductCode() {
		_persistence_checkFetched("manuProductCode");
		return this.manuProductCode;
	}
	
	public void _persistence_set_manuProductCode(String val) {
		_persistence_checkFetchedForSet("manuProductCode");
		_persistence_propertyChange("manuProductCode", this.manuProductCode, val);
		this.manuProductCode = val;
	}
	
	public String _persistence_get_contentStatus() {
		_persistence_checkFetched("contentStatus");
		return this.contentStatus;
	}
	
	public void _persistence_set_contentStatus(String val) {
		_persistence_checkFetchedForSet("contentStatus");
		_persistence_propertyChange("contentStatus", this.contentStatus, val);
		this.contentStatus = val;
	}
	
	public String _persistence_get_productDescription2() {
		_persistence_checkFetched("productDescription2");
		return this.productDescription2;
	}
	
	public void _persistence_set_productDescription2(String val) {
		_persistence_checkFetchedForSet("productDescription2");
		_persistence_propertyChange("productDescription2", this.productDescription2, val);
		this.productDescription2 = val;
	}
	
	public String _persistence_get_productDescription1() {
		_persistence_checkFetched("productDescription1");
		return this.productDescription1;
	}
	
	public void _persistence_set_productDescription1(String val) {
		_persistence_checkFetchedForSet("productDescription1");
		_persistence_propertyChange("productDescription1", this.productDescription1, val);
		this.productDescription1 = val;
	}
	
	public String _persistence_get_productGroupCode() {
		_persistence_checkFetched("productGroupCode");
		return this.productGroupCode;
	}
	
	public void _persistence_set_productGroupCode(String val) {
		_persistence_checkFetchedForSet("productGroupCode");
		_persistence_propertyChange("productGroupCode", this.productGroupCode, val);
		this.productGroupCode = val;
	}
	
	public float _persistence_get_bapNetContent() {
		_persistence_checkFetched("bapNetContent");
		return this.bapNetContent;
	}
	
	public void _persistence_set_bapNetContent(float val) {
		_persistence_checkFetchedForSet("bapNetContent");
		// Primitive values are boxed for the event because the change call takes objects. Wrappers
		// are created on every set, even when the value is unchanged.
		_persistence_propertyChange("bapNetContent", new Float(this.bapNetContent), new Float(val));
		this.bapNetContent = val;
	}
	
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
	
	public void _persistence_set_ccid(long val) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(val));
		this.ccid = val;
	}
	
	public String _persistence_get_goodsSector() {
		_persistence_checkFetched("goodsSector");
		return this.goodsSector;
	}
	
	public void _persistence_set_goodsSector(String val) {
		_persistence_checkFetchedForSet("goodsSector");
		_persistence_propertyChange("goodsSector", this.goodsSector, val);
		this.goodsSector = val;
	}
	
	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return this.cpc;
	}
	
	public void _persistence_set_cpc(String val) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, val);
		this.cpc = val;
	}
	
	public String _persistence_get_commodityCode() {
		_persistence_checkFetched("commodityCode");
		return this.commodityCode;
	}
	
	public void _persistence_set_commodityCode(String val) {
		_persistence_checkFetchedForSet("commodityCode");
		_persistence_propertyChange("commodityCode", this.commodityCode, val);
		this.commodityCode = val;
	}
	
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	
	public void _persistence_set_seq(int val) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(val));
		this.seq = val;
	}
	
	public float _persistence_get_bapCompPriceUnit() {
		_persistence_checkFetched("bapCompPriceUnit");
		return this.bapCompPriceUnit;
	}
	
	public void _persistence_set_bapCompPriceUnit(float val) {
		_persistence_checkFetchedForSet("bapCompPriceUnit");
		_persistence_propertyChange("bapCompPriceUnit", new Float(this.bapCompPriceUnit), new Float(val));
		this.bapCompPriceUnit = val;
	}
	
	public float _persistence_get_height() {
		_persistence_checkFetched("height");
		return this.height;
	}
	
	public void _persistence_set_height(float val) {
		_persistence_checkFetchedForSet("height");
		_persistence_propertyChange("height", new Float(this.height), new Float(val));
		this.height = val;
	}
	
	public String _persistence_get_brandCode() {
		_persistence_checkFetched("brandCode");
		return this.brandCode;
	}
	
	public void _persistence_set_brandCode(String val) {
		_persistence_checkFetchedForSet("brandCode");
		_persistence_propertyChange("brandCode", this.brandCode, val);
		this.brandCode = val;
	}
	
	public String _persistence_get_expirationDate() {
		_persistence_checkFetched("expirationDate");
		return this.expirationDate;
	}
	
	public void _persistence_set_expirationDate(String val) {
		_persistence_checkFetchedForSet("expirationDate");
		_persistence_propertyChange("expirationDate", this.expirationDate, val);
		this.expirationDate = val;
	}
	
	public float _persistence_get_bapGrossContent() {
		_persistence_checkFetched("bapGrossContent");
		return this.bapGrossContent;
	}
	
	public void _persistence_set_bapGrossContent(float val) {
		_persistence_checkFetchedForSet("bapGrossContent");
		_persistence_propertyChange("bapGrossContent", new Float(this.bapGrossContent), new Float(val));
		this.bapGrossContent = val;
	}
	
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return this.changeType;
	}
	
	public void _persistence_set_changeType(EChangeType val) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, val);
		this.changeType = val;
	}
	
	public String _persistence_get_producerProductId() {
		_persistence_checkFetched("producerProductId");
		return this.producerProductId;
	}
	
	public void _persistence_set_producerProductId(String val) {
		_persistence_checkFetchedForSet("producerProductId");
		_persistence_propertyChange("producerProductId", this.producerProductId, val);
		this.producerProductId = val;
	}
	
	public float _persistence_get_length() {
		_persistence_checkFetched("length");
		return this.length;
	}
	
	public void _persistence_set_length(float val) {
		_persistence_checkFetchedForSet("length");
		_persistence_propertyChange("length", new Float(this.length), new Float(val));
		this.length = val;
	}
	
	public String _persistence_get_vatid() {
		_persistence_checkFetched("vatid");
		return this.vatid;
	}
	
	public void _persistence_set_vatid(String val) {
		_persistence_checkFetchedForSet("vatid");
		_persistence_propertyChange("vatid", this.vatid, val);
		this.vatid = val;
	}
	
	public float _persistence_get_weight() {
		_persistence_checkFetched("weight");
		return this.weight;
	}
	
	public void _persistence_set_weight(float val) {
		_persistence_checkFetchedForSet("weight");
		_persistence_propertyChange("weight", new Float(this.weight), new Float(val));
		this.weight = val;
	}
	
	public int _persistence_get_productStatus() {
		_persistence_checkFetched("productStatus");
		return this.productStatus;
	}
	
	public void _persistence_set_productStatus(int val) {
		_persistence_checkFetchedForSet("productStatus");
		_persistence_propertyChange("productStatus", new Integer(this.productStatus), new Integer(val));
		this.productStatus = val;
	}
	
	public String _persistence_get_publishingDate() {
		_persistence_checkFetched("publishingDate");
		return this.publishingDate;
	}
	
	public void _persistence_set_publishingDate(String val) {
		_persistence_checkFetchedForSet("publishingDate");
		_persistence_propertyChange("publishingDate", this.publishingDate, val);
		this.publishingDate = val;
	}
	
	public String _persistence_get_productShortName() {
		_persistence_checkFetched("productShortName");
		return this.productShortName;
	}
	
	public void _persistence_set_productShortName(String val) {
		_persistence_checkFetchedForSet("productShortName");
		_persistence_propertyChange("productShortName", this.productShortName, val);
		this.productShortName = val;
	}
	
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	
	public void _persistence_set_processed(boolean val) {
		_persistence_checkFetchedForSet("processed");
		// Changes to processed are tracked like any other column, including the reset that
		// fillContent makes during persist.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(val));
		this.processed = val;
	}
	
	public String _persistence_get_bapContentUnitISO() {
		_persistence_checkFetched("bapContentUnitISO");
		return this.bapContentUnitISO;
	}
	
	public void _persistence_set_bapContentUnitISO(String val) {
		_persistence_checkFetchedForSet("bapContentUnitISO");
		_persistence_propertyChange("bapContentUnitISO", this.bapContentUnitISO, val);
		this.bapContentUnitISO = val;
	}
	
	public String _persistence_get_dimensionUnitCode() {
		_persistence_checkFetched("dimensionUnitCode");
		return this.dimensionUnitCode;
	}
	
	public void _persistence_set_dimensionUnitCode(String val) {
		_persistence_checkFetchedForSet("dimensionUnitCode");
		_persistence_propertyChange("dimensionUnitCode", this.dimensionUnitCode, val);
		this.dimensionUnitCode = val;
	}
	
	protected void _persistence_initialize_headEntry_vh() {
		// The holder is created only once, wrapping whatever headEntry currently holds, so an
		// object built with new starts with a holder that already contains its field value.
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(headEntry);
			// Marks the holder as freshly built around the field; _persistence_get_headEntry_vh
			// checks this flag to decide whether to resync the holder with the field.
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// If the value in the indirection object has changed, we need to update the value holder.
		// The indirection object could have gotten out of synch with the actual vh when serialized.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// The getter reloads the field from the holder. Only if a second read of the holder
			// returns a different object is the value pushed back through the setter, which also
			// fires a change event.
			Object repairedValue = _persistence_get_headEntry();
			if (repairedValue != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)repairedValue);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	/**
	 * Replaces the holder outright; the lines after it bring the field into line with the new
	 * holder.
	 */
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface  val) {
		_persistence_headEntry_vh = val;
		// An instantiated holder already has its value, which is copied into the field through the
		// setter when it differs from the field.
		if (_persistence_headEntry_vh.isInstantiated()) {
			Object repairedValue = _persistence_get_headEntry();
			if (repairedValue != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue());
			}
		} else {
			// If the new holder is not yet loaded, the field is cleared, so the next
			// _persistence_get_headEntry resolves the head through the holder instead of returning
			// a stale field.
			headEntry = null;
		}
	}
	
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// Calling getValue on an unloaded holder triggers the lazy load. The result is cached in
		// the field, so the untyped _persistence_get sees it too.
		headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead val) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Refreshes the field from the holder first, so the change event carries the real old head
		// and not an unloaded or stale field value.
		this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, val);
		this.headEntry = val;
		// Both the field and the holder take the new value. Updating only the field would let the
		// next getter call overwrite it with the holder's old value.
		_persistence_headEntry_vh.setValue(val);
	}
	
	public float _persistence_get_width() {
		_persistence_checkFetched("width");
		return this.width;
	}
	
	public void _persistence_set_width(float val) {
		_persistence_checkFetchedForSet("width");
		// Float values are boxed for the change event, the same way as the other float columns.
		_persistence_propertyChange("width", new Float(this.width), new Float(val));
		this.width = val;
	}
	
	public String _persistence_get_countryOfOrigin() {
		_persistence_checkFetched("countryOfOrigin");
		return this.countryOfOrigin;
	}
	
	public void _persistence_set_countryOfOrigin(String val) {
		_persistence_checkFetchedForSet("countryOfOrigin");
		_persistence_propertyChange("countryOfOrigin", this.countryOfOrigin, val);
		this.countryOfOrigin = val;
	}
	
	public String _persistence_get_productTypeCode() {
		_persistence_checkFetched("productTypeCode");
		return this.productTypeCode;
	}
	
	public void _persistence_set_productTypeCode(String val) {
		_persistence_checkFetchedForSet("productTypeCode");
		// String columns pass their old and new references to the change event unchanged, with no
		// boxing.
		_persistence_propertyChange("productTypeCode", this.productTypeCode, val);
		this.productTypeCode = val;
	}
	
}
