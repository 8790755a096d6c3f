package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS36")
public class BID_ProductFlagProductAssortment extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static org.slf4j.Logger log = LoggerFactory.getLogger(BID_ProductFlagProductAssortment.class);

	private static IPersistenceService persistenceService;

	/**
	* returns the name of the persistence unit for this entity.
	*/
	public static String getPersistenceUnit() {
		return "BID";
	}

	/**
	* returns the name of the persistence property for the current tenant.
	*/
	 
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Throws a {@link RuntimeException} if this instance is already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	* Disposes the current instance.
	*/
	@Dispose
	public void dispose() {
		// Repeated calls return early and reach super.dispose() only once.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * allocationSize 1 means each insert draws exactly one value from WS36_SEQ, with no
	 * preallocated block.
	 */
	@Hidden
	@SequenceGenerator(name = "WS36_SEQ", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS36_SEQ")	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Stored as the constant's name. Only INSERTORUPDATE and DELETE have a stored form.
	 */
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class, dataType=java.lang.String.class, conversionValues=	{
		@org.eclipse.persistence.annotations.ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"),
		@org.eclipse.persistence.annotations.ConversionValue(objectValue="DELETE", dataValue="DELETE")
	}
	)
	@Convert("changeTypeConverter")@ReadOnly
	private  EChangeType changeType;

	/**
	 * Loaded on first access through the value holder, not with the row.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private  OSInterchangeHead headEntry;

	@Column(name = "CPC")@Hidden
	private String cpc;

	@Column(name = "CUSTOMERGLN")@Hidden
	private String customerGLN;

	@Column(name = "SUPPLIER_ID")
	private long supplierId;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "CODE")
	private String code;

	/**
	 * Lazy like headEntry. Changes should go through setProduct so the product's assortment list
	 * follows.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private  BID_ProductFlagProduct product;

	/** 
	* Force a serialVersionUID, in order to avoid
	* the creation of different keys when using different (in terms
	* of generated stubs) versions of java compilers.
	*/
	@SuppressWarnings("unused")
	static final long serialVersionUID = -670212957191365950L;

	/**
	* returns the value of the property 
	* @return seq
	* the value of the property
	*/
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	* sets the value of the property
	* @param seq
	*/
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	/**
	* returns the value of the property 
	* @return ccid
	* the value of the property
	*/
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	* sets the value of the property
	* @param ccid
	*/
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/**
	* returns the value of the property 
	* @return processed
	* the value of the property
	*/
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	* sets the value of the property
	* @param processed
	*/
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	/**
	* returns the value of the property 
	* @return changeType
	* the value of the property
	*/
	public  EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	/**
	* sets the value of the property
	* @param changeType
	*/
	public void setChangeType( EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	/**
	* returns the value of the property 
	* @return headEntry
	* the value of the property
	*/
	public  OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	/**
	* sets the value of the property
	* @param headEntry
	*/
	public void setHeadEntry( OSInterchangeHead headEntry) {
		checkDisposed();
		_persistence_set_headEntry(headEntry);
	}

	/**
	* returns the value of the property 
	* @return cpc
	* the value of the property
	*/
	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}

	/**
	* sets the value of the property
	* @param cpc
	*/
	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}

	/**
	* returns the value of the property 
	* @return customerGLN
	* the value of the property
	*/
	public String getCustomerGLN() {
		checkDisposed();
		return _persistence_get_customerGLN();
	}

	/**
	* sets the value of the property
	* @param customerGLN
	*/
	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		_persistence_set_customerGLN(customerGLN);
	}

	/**
	* returns the value of the property 
	* @return supplierId
	* the value of the property
	*/
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}

	/**
	* sets the value of the property
	* @param supplierId
	*/
	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}

	/**
	* returns the value of the property 
	* @return type
	* the value of the property
	*/
	public String getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	/**
	* sets the value of the property
	* @param type
	*/
	public void setType(String type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	/**
	* returns the value of the property 
	* @return code
	* the value of the property
	*/
	public String getCode() {
		checkDisposed();
		return _persistence_get_code();
	}

	/**
	* sets the value of the property
	* @param code
	*/
	public void setCode(String code) {
		checkDisposed();
		_persistence_set_code(code);
	}

	/**
	* returns the value of the property 
	* @return product
	* the value of the property
	*/
	public  BID_ProductFlagProduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	* sets the value of the property
	* @param product
	*/
	public void setProduct( BID_ProductFlagProduct product) {
		// Detach from the old product's assortments before switching and attach to the new one
		// after, so both products' lists stay consistent with this row. A null old or new product
		// skips that side.
		checkDisposed();
		if (this._persistence_get_product() != null)
			this._persistence_get_product().internalRemoveFromAssortments(this);

		internalSetProduct(product);

		if (this._persistence_get_product() != null)
			this._persistence_get_product().internalAddToAssortments(this);
	}

	/**
	* sets an attribute without cascading.
	*/
	public void internalSetProduct( BID_ProductFlagProduct product) {
		// Sets the reference without touching either product's assortment list. The product side
		// can use it to avoid calling back into its own list.
		this._persistence_set_product(product);
	}

	/**
	 * Creation date and time come from the same Date instance, so the two always match. Processed
	 * goes through the tracked setter so the reset is recorded as a change.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		this._persistence_set_processed(false);
	}
	
	@PreRemove
	protected void preRemove() {
	
	}
	

	/**
	* returns a List of all classes, that are superindex relevant and therfore have to be rebuild whenever this entity has been changed.
	*/
	public List<java.lang.Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on every call, so callers may modify it without affecting others.
		ArrayList<java.lang.Class<? extends IEntity>> superindexes = new ArrayList<java.lang.Class<? extends IEntity>>();
		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}

	/**
	 * Always false, so no full rebuild is requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		 return false;
	}

	/**
	 * Runs before every insert, so a new row always starts with processed false, even if
	 * setProcessed(true) was called earlier.
	 */
	@PrePersist
	protected void prePersistHook( ) {
		try {
			fillContent();
		} catch (Exception e) { 
			log.error("exception in prePersistHook: ", e); 
			throw e; 
		}
	}
	
	@PostPersist
	protected void postPersistHook( ) {	
	}
	
	@PostUpdate
	protected void postUpdateHook( ) {
		
	}
	
	/**
	 * Value holders are cloned so the copy and the original do not share lazy-load state.
	 * Listener, fetch group, session and primary key are cleared so the copy is not tied to the
	 * original's session or identity.
	 */
	@Override  
	public Object _persistence_post_clone() {
		super._persistence_post_clone(); 
		if(this._persistence_product_vh != null) {
			this._persistence_product_vh =(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone();
		}
		
		if(this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh =(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	/**
	 * The parent argument is not used; a fresh empty instance is returned.
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new BID_ProductFlagProductAssortment();
	}
	
	/**
	 * Names not listed fall through to BaseSEQ. Primitive fields come back boxed.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "product") {
			return product;
		}
		if (attributeName == "supplierId") {
			return supplierId;
		}
		if (attributeName == "code") {
			return code;
		}
		if (attributeName == "changeType") {
			return changeType;
		}
		if (attributeName == "customerGLN") {
			return customerGLN;
		}
		if (attributeName == "type") {
			return type;
		}
		if (attributeName == "processed") {
			return processed;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "headEntry") {
			return headEntry;
		}
		if (attributeName == "cpc") {
			return cpc;
		}
		if (attributeName == "seq") {
			return seq;
		}
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Values are cast to the field type. A wrong type throws ClassCastException, and null for a
	 * primitive attribute throws NullPointerException on unboxing. Names not listed fall through
	 * to BaseSEQ.
	 */
	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		if (attributeName == "product") {
			this.product = (BID_ProductFlagProduct)attributeValue;
			return;
		}
		if (attributeName == "supplierId") {
			this.supplierId = (long)attributeValue;
			return;
		}
		if (attributeName == "code") {
			this.code = (String)attributeValue;
			return;
		}
		if (attributeName == "changeType") {
			this.changeType = ( EChangeType)attributeValue;
			return;
		}
		if (attributeName == "customerGLN") {
			this.customerGLN = (String)attributeValue;
			return;
		}
		if (attributeName == "type") {
			this.type = (String)attributeValue;
			return;
		}
		if (attributeName == "processed") {
			this.processed = (boolean)attributeValue;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (long)attributeValue;
			return;
		}
		if (attributeName == "headEntry") {
			this.headEntry = ( OSInterchangeHead)attributeValue;
			return;
		}
		if (attributeName == "cpc") {
			this.cpc = (String)attributeValue;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (int)attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}
	
	/**
	 * The holder is created lazily around the current field value and flagged as newly created,
	 * which makes the holder getter sync it once.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(this.product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * A holder that is new or coordinated with the property is first brought in line with the
	 * field before it is handed out.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if(_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			// The ValueHolder is newly weaved or coordinated with the property. We need to update it with the property value.
			BID_ProductFlagProduct propertyValue = _persistence_get_product();
			if (propertyValue != _persistence_product_vh.getValue()) {
				_persistence_set_product(propertyValue);
			}
		}
		return this._persistence_product_vh;
	}
	
	/**
	 * An uninstantiated holder leaves the field null, so the holder, not a stale field value,
	 * decides what is loaded later. An instantiated holder whose value differs is pushed through
	 * the setter so the change is recorded.
	 */
	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_ProductFlagProduct propertyValue = _persistence_get_product();
			Object value = valueHolder.getValue();
			if (propertyValue != value) {
				_persistence_set_product((BID_ProductFlagProduct)value);
			}
		}
		else {
			this.product = null;
		}
	}
	
	/**
	 * The fetch check comes first so a partly fetched object loads this attribute. Reading the
	 * holder may trigger the lazy load, and the field is refreshed from it.
	 */
	public  BID_ProductFlagProduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = ( BID_ProductFlagProduct) _persistence_product_vh.getValue();
		return this.product;
	}
	
	/**
	 * The old value is resolved through the value holder first, so the change listener gets the
	 * real previous product rather than an unloaded null. Then the field and the holder are both
	 * set so they agree.
	 */
	public void _persistence_set_product( BID_ProductFlagProduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// resolve the value holder so the old value is loaded before the change is recorded
		this.product = ( BID_ProductFlagProduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
		return supplierId;
	}
	
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		// Old and new values are boxed because the change listener takes objects. The old value is
		// read before the field is overwritten.
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}
	public String _persistence_get_code() {
		_persistence_checkFetched("code");
		return code;
	}
	
	public void _persistence_set_code(String code) {
		_persistence_checkFetchedForSet("code");
		_persistence_propertyChange("code", this.code, code);
		this.code = code;
	}
	public  EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	
	public void _persistence_set_changeType( EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	public String _persistence_get_customerGLN() {
		_persistence_checkFetched("customerGLN");
		return customerGLN;
	}
	
	public void _persistence_set_customerGLN(String customerGLN) {
		_persistence_checkFetchedForSet("customerGLN");
		_persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
		this.customerGLN = customerGLN;
	}
	public String _persistence_get_type() {
		_persistence_checkFetched("type");
		return type;
	}
	
	public void _persistence_set_type(String type) {
		_persistence_checkFetchedForSet("type");
		_persistence_propertyChange("type", this.type, type);
		this.type = type;
	}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(this.headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if(_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// The ValueHolder is newly weaved or coordinated with the property. We need to update it with the property value.
			OSInterchangeHead propertyValue = _persistence_get_headEntry();
			if (propertyValue != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(propertyValue);
			}
		}
		return this._persistence_headEntry_vh;
	}
	
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead propertyValue = _persistence_get_headEntry();
			Object value = valueHolder.getValue();
			if (propertyValue != value) {
				_persistence_set_headEntry((OSInterchangeHead)value);
			}
		}
		else {
			this.headEntry = null;
		}
	}
	
	public  OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = ( OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return this.headEntry;
	}
	
	public void _persistence_set_headEntry( OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// resolve the value holder so the old value is loaded before the change is recorded
		this.headEntry = ( OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return cpc;
	}
	
	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
