/*
 * Maps a JPA entity onto table WS24 that records a processed flag, a change type, customer
 * identifiers, a lazily loaded link to an OSInterchangeHead and an eagerly loaded list of
 * BID_ProductFlagProduct children. Public getters and setters first refuse to run on a disposed
 * instance, then go through the _persistence_get/_persistence_set methods, which check the fetch
 * group before touching a field. Both relationships are kept consistent from both ends:
 * setHeadEntry updates the head's collection, and list add/remove go through the child's
 * setProductFlag. Before the first insert, fillContent stamps the creation date and time and
 * resets processed to false. The remaining members implement the EclipseLink weaving interfaces:
 * access to fields by name, a value holder for headEntry, and fix-up after cloning.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity

@Table(name="WS24")
public class BID_ProductFlag extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy {
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlag.class);

	private static IPersistenceService persistenceService;


	/**
	 * Each insert draws its key from sequence WS24_SEQ; with allocationSize 1, no block of values
	 * is reserved ahead of use.
	 */
	@SequenceGenerator(name="WS24_SEQ",allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="WS24_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Each enum constant is stored in CHANGE_TYPE as a string equal to its own name, for example
	 * DELETE is written as "DELETE".
	 */
	@ReadOnly
	@ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class, dataType=String.class, conversionValues={@ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"), @ConversionValue(objectValue="DELETE", dataValue="DELETE")})	
	@Column(name="CHANGE_TYPE")
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * The reference is loaded lazily through _persistence_headEntry_vh, so read it with
	 * getHeadEntry rather than the raw field.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;
	
	@Column(name="CREATION_DATE_FIELD")
	private java.lang.String creationDate_field;
	
	
	@Column(name="CUSTOMER_ID")
	private long customerId;
	
	@Column(name="CUSTOMERGLN")
	private java.lang.String customerGLN;
	
	/**
	 * The child side owns the foreign key through its productFlag field. Deleting this entity
	 * cascades to the children, and orphanRemoval deletes a child once it leaves this list.
	 */
	@OneToMany(mappedBy="productFlag", cascade={CascadeType.REMOVE}, orphanRemoval=true, fetch=FetchType.EAGER)
	@JoinColumn(name="PRODUCT_FLAG_PRODUCTS_ID")
	private java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct> productFlagProducts;
	
	/**
	 * The serialVersionUID
	 */
	static final long serialVersionUID = 2883680274347625329L;

	/**
	 * Holds the lazy headEntry reference; it is neither mapped to a column nor written out by
	 * JAXB.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	
	public BID_ProductFlag() {
		super();
	}

	
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/**
	 * Every public accessor and list mutator calls this first, so any use after dispose fails with
	 * a RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	@Override
	public void dispose() {
		// Makes a repeated dispose a no-op, so children are disposed only once.
		if(isDisposed()) {
			return;
		}
		// Disposes every child and then drops the list. The finally block still disposes this
		// object if a child's dispose throws.
		try {
			if(_persistence_get_productFlagProducts() != null) {
				for(BID_ProductFlagProduct _productFlagProduct : (List<BID_ProductFlagProduct>) _persistence_get_productFlagProducts()){
					_productFlagProduct.dispose();
				}
				_persistence_set_productFlagProducts(null);
			}

		} finally {
			super.dispose();
		}
	}

	/**
	 * Returns Seq
	 * 
	 */
		public int getSeq() {
		// Every getter and setter below follows this pattern: check disposal, then delegate to the
		// matching fetch-group-checked _persistence_ method.
		checkDisposed();
		return this._persistence_get_seq();
			}

	/**
	 * Sets a new seq to Seq
	 * 
	 */
	public void setSeq(int seq) {
	checkDisposed();
		this._persistence_set_seq(seq);
	}

	/**
	 * Returns Ccid
	 * 
	 */
		public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
			}

	/**
	 * Sets a new ccid to Ccid
	 * 
	 */
	public void setCcid(long ccid) {
	checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	/**
	 * Returns Processed
	 * 
	 */
		public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
			}

	/**
	 * Sets a new processed to Processed
	 * 
	 */
	public void setProcessed(boolean processed) {
	checkDisposed();
		this._persistence_set_processed(processed);
	}

	/**
	 * Returns ChangeType
	 * 
	 */
		public EChangeType getChangeType() {
		checkDisposed();
		return this._persistence_get_changeType();
			}

	/**
	 * Sets a new changeType to ChangeType
	 * 
	 */
	public void setChangeType(EChangeType changeType) {
	checkDisposed();
		this._persistence_set_changeType(changeType);
	}

	/**
	 * Returns HeadEntry
	 * 
	 */
		public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
			}

	/**
	 * Sets a new headEntry to HeadEntry
	 * 
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
	checkDisposed();
		// Detaches this flag from the old head's collection first; otherwise the old head would
		// still list it after the switch.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromProductflags(this);
		}
		// A null head is allowed; it leaves the flag with no head and skips the add step below.
		internalSetHeadEntry(headEntry);
				if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToProductflags(this);
		}
	}

	
	/**
	 * Sets only this side of the link, with no disposal check and no collection update, so the
	 * head side can call it without recursion.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}


	/**
	 * Returns CreationDate_field
	 * 
	 */
		public java.lang.String getCreationDate_field() {
		checkDisposed();
		return this._persistence_get_creationDate_field();
			}

	/**
	 * Sets a new creationDate_field to CreationDate_field
	 * 
	 */
	public void setCreationDate_field(java.lang.String creationDate_field) {
	checkDisposed();
		this._persistence_set_creationDate_field(creationDate_field);
	}

	/**
	 * Returns CustomerId
	 * 
	 */
		public long getCustomerId() {
		checkDisposed();
		return this._persistence_get_customerId();
			}

	/**
	 * Sets a new customerId to CustomerId
	 * 
	 */
	public void setCustomerId(long customerId) {
	checkDisposed();
		this._persistence_set_customerId(customerId);
	}

	/**
	 * Returns CustomerGLN
	 * 
	 */
		public java.lang.String getCustomerGLN() {
		checkDisposed();
		return this._persistence_get_customerGLN();
			}

	/**
	 * Sets a new customerGLN to CustomerGLN
	 * 
	 */
	public void setCustomerGLN(java.lang.String customerGLN) {
	checkDisposed();
		this._persistence_set_customerGLN(customerGLN);
	}

	/**
	 * Returns ProductFlagProducts
	 * 
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct> getProductFlagProducts() {
	checkDisposed();
		// The returned view is read-only; change membership through addTo/removeFrom or
		// setProductFlagProducts.
		return java.util.Collections.unmodifiableList(internalGetProductFlagProducts());
	}

	/**
	 * Replaces the contents of ProductFlagProducts with the given 'productFlagProducts'
	 * 
	 */
	public void setProductFlagProducts(java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct> productFlagProducts) {
				// Iterates a snapshot so the loop is not affected by changes the removals make to
				// the live list. Passing a null list throws NullPointerException, but only after
				// the old elements have already been removed.
				for (BID_ProductFlagProduct oldElement : new java.util.ArrayList<BID_ProductFlagProduct>(internalGetProductFlagProducts())) {
			removeFromProductFlagProducts(oldElement);
		}
				for (BID_ProductFlagProduct newElement : productFlagProducts) {
			addToProductFlagProducts(newElement);
		}
			}


	
	public java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct> internalGetProductFlagProducts(){
		// Creates an empty list on first use, so callers never see null here.
		if (this._persistence_get_productFlagProducts() == null) {
			this._persistence_set_productFlagProducts(new java.util.ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct>());
		}
		return this._persistence_get_productFlagProducts();
	}

	
	/**
	 * Adds a 'productFlagProducts' to ProductFlagProducts
	 * 
	 */
	public void addToProductFlagProducts(net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct productFlagProducts) {
	checkDisposed();
						// Membership is set through the child's setProductFlag. This method itself
						// never touches the list; internalAddToProductFlagProducts and
						// internalRemoveFromProductFlagProducts are the methods that change it
						// directly. A null argument throws NullPointerException.
						productFlagProducts.setProductFlag(this);
	}

	/**
	 * Removes the 'productFlagProducts' from ProductFlagProducts
	 * 
	 */
	public void removeFromProductFlagProducts(net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct productFlagProducts) {
	checkDisposed();
						// Clearing the child's back reference is what detaches it; with
						// orphanRemoval the child is deleted at commit.
						productFlagProducts.setProductFlag(null);
	}
	
	public void internalAddToProductFlagProducts(net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct productFlagProducts) {
		// A null is ignored, but duplicates are not: adding the same child twice stores it twice
		// in the ArrayList.
		if(productFlagProducts == null) {
			return;
		}
		this.internalGetProductFlagProducts().add(productFlagProducts);
	}

	public void internalRemoveFromProductFlagProducts(net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct productFlagProducts) {
		// Removes only the first occurrence; an absent or null element leaves the list unchanged.
		this.internalGetProductFlagProducts().remove(productFlagProducts);
	}


	public void fillContent(){
Date _date = new java.util.Date();
// The date and time are set on inherited fields. The time is derived from the date just stored, so
// both come from the same instant.
setCreationDate(_date);
setCreationTime(DateHelper.getTime(getCreationDate()));
// Runs before every first insert, so a processed value of true set before persisting is reset to
// false.
_persistence_set_processed(false);
	}


	/**
	 * Has no effect; the cascade and orphan rules on productFlagProducts handle removal of the
	 * children.
	 */
	@Override
	@PreRemove
	protected void preRemove(){
	}

	/**
	 * This entity has no superindexes: the list is empty, updates do nothing and a full rebuild is
	 * never requested.
	 */
	@Override
	public java.util.List<java.lang.Class<? extends IEntity>> getSuperindexEntities() {
		java.util.ArrayList<java.lang.Class<? extends IEntity>> superindexes = new java.util.ArrayList<>();
		return superindexes;
	}
			
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode){
		
	}

		public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e){
			log.error("exception in prePersistHook: ", e);
			// The exception is logged and then rethrown, so the persist still fails. Only
			// unchecked exceptions can reach here, which is why no throws clause is needed.
			throw e;
		}
	}
	@PostPersist
	protected void postPersistHook() {}



	@PostUpdate
	protected void postUpdateHook() {}



	@Override
	public java.lang.Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the clone its own value holder, so that setting headEntry on one copy does not
		// change the other.
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		// Clears the fetch group, session and primary key so the clone carries none of the
		// source's persistence state.
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
return this;
	}
	
// PersistenceObject
	@Override
	public java.lang.Object _persistence_new(PersistenceObject clone) {
		// Returns a new empty instance; the clone argument is not used.
		return new BID_ProductFlag();
	}

	@Override
	public java.lang.Object _persistence_get(java.lang.String fieldname) {
		// Names are compared with ==, so a name matches only when it is the same String instance
		// as the literal, such as an interned constant.
		if (fieldname == "changeType") {
			return changeType;
		}
		if (fieldname == "creationDate_field") {
			return creationDate_field;
		}
		if (fieldname == "customerGLN") {
			return customerGLN;
		}
		if (fieldname == "processed") {
			return processed;
		}
		if (fieldname == "ccid") {
			return ccid;
		}
		if (fieldname == "headEntry") {
			return headEntry;
		}
		if (fieldname == "customerId") {
			return customerId;
		}
		if (fieldname == "seq") {
			return seq;
		}
		if (fieldname == "productFlagProducts") {
			return productFlagProducts;
		}
		// Any other name goes to the superclass, which covers inherited fields.
		return super._persistence_get(fieldname);
	}

	@Override
	public void _persistence_set(java.lang.String fieldname, java.lang.Object value) {
		if (fieldname == "changeType") {
			changeType = (EChangeType) value;
			return;
		}
		if (fieldname == "creationDate_field") {
			creationDate_field = (java.lang.String) value;
			return;
		}
		if (fieldname == "customerGLN") {
			customerGLN = (java.lang.String) value;
			return;
		}
		if (fieldname == "processed") {
			// The cast unboxes the value, so a null value for processed, ccid, customerId or seq
			// throws NullPointerException.
			processed = (boolean) value;
			return;
		}
		if (fieldname == "ccid") {
			ccid = (long) value;
			return;
		}
		if (fieldname == "headEntry") {
			headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) value;
			return;
		}
		if (fieldname == "customerId") {
			customerId = (long) value;
			return;
		}
		if (fieldname == "seq") {
			seq = (int) value;
			return;
		}
		if (fieldname == "productFlagProducts") {
			productFlagProducts = (java.util.List) value;
			return;
		}
		// Any other name goes to the superclass, which covers inherited fields.
		super._persistence_set(fieldname, value);
	}

	public net.pelnono.app.bdi.ex.model.entities.EChangeType _persistence_get_changeType(){
		_persistence_checkFetched("changeType");
		return changeType;
	}

	public void _persistence_set_changeType(net.pelnono.app.bdi.ex.model.entities.EChangeType value){
		_persistence_checkFetchedForSet("changeType");
		this.changeType = value;
	}
	public java.lang.String _persistence_get_creationDate_field(){
		_persistence_checkFetched("creationDate_field");
		return creationDate_field;
	}

	public void _persistence_set_creationDate_field(java.lang.String value){
		_persistence_checkFetchedForSet("creationDate_field");
		this.creationDate_field = value;
	}
	public java.lang.String _persistence_get_customerGLN(){
		_persistence_checkFetched("customerGLN");
		return customerGLN;
	}

	public void _persistence_set_customerGLN(java.lang.String value){
		_persistence_checkFetchedForSet("customerGLN");
		this.customerGLN = value;
	}
	public boolean _persistence_get_processed(){
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean value){
		_persistence_checkFetchedForSet("processed");
		this.processed = value;
	}
	public long _persistence_get_ccid(){
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long value){
		_persistence_checkFetchedForSet("ccid");
		this.ccid = value;
	}
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			// Wraps the current field value so the holder exists and starts out in step with the
			// field.
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// When the holder is newly created or coordinated with the property, it is brought in line
		// with the value that _persistence_get_headEntry resolves.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_new_headEntry = _persistence_get_headEntry();
			if (_persistence_new_headEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(_persistence_new_headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_headEntry_vh = value;
		// An instantiated holder already has a value, so the field is brought in line with it.
		// Otherwise the field is cleared so the next read goes through the holder.
		if (_persistence_headEntry_vh.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_new_headEntry = _persistence_get_headEntry();
			java.lang.Object _persistence_old_headEntry = _persistence_headEntry_vh.getValue();
			if (_persistence_new_headEntry != _persistence_old_headEntry) {
				_persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_old_headEntry);
			}
		} else {
			headEntry = null;
		}
	}

	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry(){
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// Always reads through the holder, so a holder installed by EclipseLink can load the
		// reference on first access.
		headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead value){
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Reads the holder's current value into the field before overwriting it, then stores the
		// new value in both the field and the holder so they stay in step.
		headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue();
		
		this.headEntry = value;
		_persistence_headEntry_vh.setValue(value);
	}
	public long _persistence_get_customerId(){
		_persistence_checkFetched("customerId");
		return customerId;
	}

	public void _persistence_set_customerId(long value){
		_persistence_checkFetchedForSet("customerId");
		this.customerId = value;
	}
	public int _persistence_get_seq(){
		_persistence_checkFetched("seq");
		return seq;
	}

	public void _persistence_set_seq(int value){
		_persistence_checkFetchedForSet("seq");
		this.seq = value;
	}
	public java.util.List _persistence_get_productFlagProducts(){
		_persistence_checkFetched("productFlagProducts");
		return productFlagProducts;
	}

	public void _persistence_set_productFlagProducts(java.util.List value){
		_persistence_checkFetchedForSet("productFlagProducts");
		this.productFlagProducts = value;
	}

}
