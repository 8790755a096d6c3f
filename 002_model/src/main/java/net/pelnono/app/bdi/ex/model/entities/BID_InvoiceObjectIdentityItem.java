/*
 * Maps one row of table WS66 in persistence unit BID: an identity qualifier and number, a ccid, a
 * processed flag and a lazily loaded many-to-one link to a BID_InvoiceItem. Each public getter and
 * setter first rejects a disposed object. It then goes through a _persistence_ accessor that
 * checks the fetch group and, on set, reports the old and new value to EclipseLink's change
 * tracking before writing the field. The invoiceItem link is held both in the field and in a value
 * holder, and setInvoiceItem also updates the owning item's collection on both sides. Before
 * insert, the pre-persist hook stamps the creation date and time and clears processed.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS66")
public class BID_InvoiceObjectIdentityItem extends BaseSEQ implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
	
	private static Logger log = LoggerFactory
			.getLogger(BID_InvoiceObjectIdentityItem.class);

	private static IPersistenceService persistenceService;

	/**
	 * Values come from sequence WS66_SEQ; an allocation size of 1 means each new row draws one
	 * number from the sequence, with no pre-allocated block.
	 */
	@SequenceGenerator(name = "WS66_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS66_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	/**
	 * Reset to false by fillContent when the row is first persisted, so a value set before that
	 * persist does not survive it.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	/** 
	 * values from 
	 *             EU  VAT identification number  Identification number, 
	 *             Identification number assigned by the authorities of the country
	 */
	@Column(name = "IDENTITY_QUALIFIER")
	private String identityQualifier;

	@Column(name = "IDENTITY_NUMBER")
	private String identityNumber;

	/**
	 * Lazy: the referenced item is loaded through the value holder _persistence_invoiceItem_vh on
	 * first access, not when this row is read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INVOICE_ITEM_ID")
	private BID_InvoiceItem invoiceItem;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/**
	 * Guard run at the start of every public getter and setter; once the object is disposed, any
	 * such access throws an unchecked RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose internals, unless already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// An already disposed object returns here without calling the superclass dispose again.
		if (isDisposed()) {
			return;
		}
		
		super.dispose();
		
	}

	/**
	 * returns the seq
	 * @return 
	 */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}		

	/**
	 * sets the seq
	 * @param seq is int
	 */
	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}		

	/**
	 * returns the ccid
	 * @return 
	 */
	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}		

	/**
	 * sets the ccid
	 * @param ccid is long
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}		

	/**
	 * returns the processed
	 * @return 
	 */
	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}		

	/**
	 * sets the processed
	 * @param processed is boolean
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}		

	/**
	 * returns the identityQualifier
	 * @return 
	 */
	public String getIdentityQualifier() {
		checkDisposed();
		return this._persistence_get_identityQualifier();
	}		

	/**
	 * sets the identityQualifier
	 * @param identityQualifier is String
	 */
	public void setIdentityQualifier(String identityQualifier) {
		checkDisposed();
		this._persistence_set_identityQualifier(identityQualifier);
	}		

	/**
	 * returns the identityNumber
	 * @return 
	 */
	public String getIdentityNumber() {
		checkDisposed();
		return this._persistence_get_identityNumber();
	}		

	/**
	 * sets the identityNumber
	 * @param identityNumber is String
	 */
	public void setIdentityNumber(String identityNumber) {
		checkDisposed();
		this._persistence_set_identityNumber(identityNumber);
	}		

	/**
	 * returns the invoiceItem
	 * @return 
	 */
	public BID_InvoiceItem getInvoiceItem() {
		checkDisposed();
		return this._persistence_get_invoiceItem();
	}		

	/**
	 * sets the invoiceItem
	 * @param invoiceItem is BID_InvoiceItem
	 */
	public void setInvoiceItem(BID_InvoiceItem invoiceItem) {
		// Moves this row between parents: with item A set and B passed,
		// A.internalRemoveFromObjectIdentityItems(this) runs first, then the field becomes B, then
		// B.internalAddToObjectIdentityItems(this) runs; passing null only detaches from A.
		checkDisposed();
		if (this._persistence_get_invoiceItem() != null) {
			this._persistence_get_invoiceItem().internalRemoveFromObjectIdentityItems(this);
		}
		internalSetInvoiceItem(invoiceItem);
		if(this._persistence_get_invoiceItem() != null) {
			this._persistence_get_invoiceItem().internalAddToObjectIdentityItems(this);
		}
	}		

	/**
	 * internal set the invoiceItem
	 * @param invoiceItem is BID_InvoiceItem
	 */
	public void internalSetInvoiceItem(BID_InvoiceItem invoiceItem) {
		// Sets only this side of the link and leaves both parents' collections untouched, unlike
		// setInvoiceItem.
		this._persistence_set_invoiceItem(invoiceItem);
	}		
	
	/**
	 * initalisiert alle bekannten Eigenschaften für den Datensatz
	 */				
	public void fillContent() {				
		// Runs from prePersistHook; the creation time is derived from the creation date just
		// stored, so both describe one instant.
		java.util.Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Writes through the change-tracking setter, overriding any processed value set before the
		// first persist.
		this._persistence_set_processed(false);
	}	

	@javax.persistence.PreRemove
	protected void preRemove() {
	}		
	
	/**
	 * Returns a new empty list on each call, so callers get no superindex entities for this type.
	 */
	public List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities(){
		List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
		return superindexes;
	}

	/**
	 * updates all superindexses from an entity
	 */
	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode){
		
	}

	/**
	 * updates all superindexses from an entities
	 */
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager){ 
	}

	/**
	 * check if fully needs to rebuild superindexes
	 * @return flag
	 */
	public static boolean needsFullySuperindexRebuild(){
		// Always false, so no full superindex rebuild is requested for this entity.
		return false;
	}	

	/*
	 * fill before persist automatically
	 */
	@javax.persistence.PrePersist
	protected void prePersistHook() {
		// Logs any failure from fillContent and rethrows it, so the persist operation still fails
		// instead of inserting a row without creation stamps.
		try {
		this.fillContent();
	} catch (java.lang.Exception e) {
		log.error("exception in prePersistHook: ", e);
		throw e;
	}
	}	
	
	/*
	 * doThisAfterPersist automatically
	 */
	@javax.persistence.PostPersist
	protected void postPersistHook() {
			
	}		

	/*
	 * postUpdateHook
	 */
	 @javax.persistence.PostUpdate
	 protected void postUpdateHook() {
			
	}
	
	/**
	 * Called on a copy after cloning: the value holder is cloned so the copy does not share it
	 * with the original, and listener, fetch group, session and primary key are cleared so the
	 * copy carries none of the original's tracking state.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_invoiceItem_vh != null) {
			_persistence_invoiceItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_invoiceItem_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	/**
	 * Returns a fresh empty instance; the argument is ignored.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return  new BID_InvoiceObjectIdentityItem();
	}
	/**
	 * Field read by attribute name, with no fetch-group check or change event; primitive fields
	 * come back boxed, and names not listed here are passed on to the superclass.
	 */
	public Object _persistence_get(String fieldName) {
		if (fieldName == "processed") {
			return processed;
		}
		if (fieldName == "ccid") {
			return ccid;
		}
		if (fieldName == "identityNumber") {
			return identityNumber;
		}
		if (fieldName == "invoiceItem") {
			return invoiceItem;
		}
		if (fieldName == "identityQualifier") {
			return identityQualifier;
		}
		if (fieldName == "seq") {
			return seq;
		}
		return super._persistence_get(fieldName);
	}
	/**
	 * Field write by attribute name, bypassing change tracking; the value must match the field's
	 * type, so a wrong type throws ClassCastException and null for processed, ccid or seq throws
	 * NullPointerException on unboxing.
	 */
	public void _persistence_set(String fieldName, Object value) {
		if (fieldName == "processed") {
			this.processed = (boolean)value;
			return;
		}
		if (fieldName == "ccid") {
			this.ccid = (long)value;
			return;
		}
		if (fieldName == "identityNumber") {
			this.identityNumber = (String)value;
			return;
		}
		if (fieldName == "invoiceItem") {
			this.invoiceItem = (BID_InvoiceItem)value;
			return;
		}
		if (fieldName == "identityQualifier") {
			this.identityQualifier = (String)value;
			return;
		}
		if (fieldName == "seq") {
			this.seq = (int)value;
			return;
		}
		super._persistence_set(fieldName, value);
	}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	/**
	 * Checks the attribute is fetched before writing and fires the change with the old value
	 * before overwriting it; ccid, identityNumber, identityQualifier and seq follow the same
	 * order.
	 */
	public void _persistence_set_processed(boolean value) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", this.processed, value);
		this.processed = value;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	public void _persistence_set_ccid(long value) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", this.ccid, value);
		this.ccid = value;
	}
	public String _persistence_get_identityNumber() {
		_persistence_checkFetched("identityNumber");
		return identityNumber;
	}
	public void _persistence_set_identityNumber(String value) {
		_persistence_checkFetchedForSet("identityNumber");
		_persistence_propertyChange("identityNumber", this.identityNumber, value);
		this.identityNumber = value;
	}
	/**
	 * Value holder that mirrors invoiceItem for lazy loading; marked transient for JPA and XML
	 * binding, so it is neither mapped to a column nor written as XML.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_invoiceItem_vh;
	/**
	 * Created on demand around the current field value and flagged as newly created, which makes
	 * _persistence_get_invoiceItem_vh resynchronise it with the field.
	 */
	protected void _persistence_initialize_invoiceItem_vh() {
		if (_persistence_invoiceItem_vh == null) {
			_persistence_invoiceItem_vh = new org.eclipse.persistence.indirection.ValueHolder(invoiceItem);
			_persistence_invoiceItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_invoiceItem_vh() {
		_persistence_initialize_invoiceItem_vh();
		// For a coordinated or newly created holder, the item is re-read and, if it differs from
		// the holder's value, set again so holder and field agree before the holder is returned.
		if (_persistence_invoiceItem_vh.isCoordinatedWithProperty() || _persistence_invoiceItem_vh.isNewlyWeavedValueHolder()) {
			BID_InvoiceItem invoiceItem = _persistence_get_invoiceItem();
			if (invoiceItem != _persistence_invoiceItem_vh.getValue()) {
				_persistence_set_invoiceItem(invoiceItem);
			}
		}
		return _persistence_invoiceItem_vh;
	}
	/**
	 * An instantiated holder's value is copied into the field through the tracking setter when it
	 * differs; an uninstantiated one clears the field so the next read loads through the holder.
	 */
	public void _persistence_set_invoiceItem_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_invoiceItem_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_InvoiceItem invoiceItem = _persistence_get_invoiceItem();
			Object oldInvoiceItem = valueHolder.getValue();
			if (invoiceItem != oldInvoiceItem) {
				_persistence_set_invoiceItem((BID_InvoiceItem)oldInvoiceItem);
			}
		}
		else {
			this.invoiceItem = null;
		}
	}
	/**
	 * Reads through the holder, which can trigger the lazy load, and caches the result in the
	 * field before returning it.
	 */
	public BID_InvoiceItem _persistence_get_invoiceItem() {
		_persistence_checkFetched("invoiceItem");
		_persistence_initialize_invoiceItem_vh();
		this.invoiceItem = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem)this._persistence_invoiceItem_vh.getValue();
		return invoiceItem;
	}
	public void _persistence_set_invoiceItem(BID_InvoiceItem value) {
		_persistence_checkFetchedForSet("invoiceItem");
		_persistence_initialize_invoiceItem_vh();
		// Refreshes the field from the holder first so the change event reports the loaded old
		// value, then writes the new value to both field and holder.
		this.invoiceItem = (net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem)this._persistence_invoiceItem_vh.getValue();
		_persistence_propertyChange("invoiceItem", this.invoiceItem, value);
		this.invoiceItem = value;
		this._persistence_invoiceItem_vh.setValue(value);
	}
	public String _persistence_get_identityQualifier() {
		_persistence_checkFetched("identityQualifier");
		return identityQualifier;
	}
	public void _persistence_set_identityQualifier(String value) {
		_persistence_checkFetchedForSet("identityQualifier");
		_persistence_propertyChange("identityQualifier", this.identityQualifier, value);
		this.identityQualifier = value;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	public void _persistence_set_seq(int value) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", this.seq, value);
		this.seq = value;
	}
	
	static final long serialVersionUID = 5623591727486459130L;
}
