/*
 * Stores supplier handling-charge rows in table WS15 of the BID persistence unit. Each row holds a
 * supplier id, an order value, a charge amount, a processed flag and an insert-or-delete change
 * type, and may link to one OSInterchangeHead. Public getters and setters first reject disposed
 * objects. They then go through the _persistence_get_/_persistence_set_ accessors, which check the
 * fetch group and report changes to EclipseLink change tracking before touching the field. The
 * head link is lazy and lives in a value holder that the head accessors keep in step with the
 * headEntry field. Before the first insert, prePersistHook calls fillContent to stamp the creation
 * date and time and clear processed.
 */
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
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * supplier handling charges to order value
 */
@Entity
@Table(name="WS15")
public class BID_SupplierHandlingCharge extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {

	/**
	 * Shared by all instances; only prePersistHook writes to it, to log a failure before
	 * rethrowing.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierHandlingCharge.class);

	private static IPersistenceService persistenceService;
	
	
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID(){
		return "";
	}
	
	/**
	 * Guard at the start of every public property getter and setter except internalSetHeadEntry:
	 * once dispose() has run, any such access throws a RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * dispose this Object.
	 */
	@Dispose
	public void dispose() {
		// Returns early on a repeated call, so the base class dispose runs only once per object.
		if (isDisposed()) return;
		super.dispose();


	}

	/**
	 * Ids come from sequence WS15_SEQ one at a time (allocationSize 1), so each insert draws the
	 * next sequence value rather than using a preallocated block.
	 */
	@SequenceGenerator(name = "WS15_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS15_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
	
	/**
	 * Method for getter property seq
	 */
	public int getSeq() {
		checkDisposed();

		return _persistence_get_seq();
	}





	
	/**
	 * Method for setter property seq
	 */
	public void setSeq(int seq) {
		checkDisposed();

		this._persistence_set_seq(seq);
	}




	@Column(name="CCID")
	private long ccid;
	
	/**
	 * Method for getter property ccid
	 */
	public long getCcid() {
		checkDisposed();

		return _persistence_get_ccid();
	}





	
	/**
	 * Method for setter property ccid
	 */
	public void setCcid(long ccid) {
		checkDisposed();

		this._persistence_set_ccid(ccid);
	}




	/**
	 * Starts as false for new rows, because fillContent resets it before the first insert.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * Method for getter property processed
	 */
	public boolean getProcessed() {
		checkDisposed();

		return _persistence_get_processed();
	}





	
	/**
	 * Method for setter property processed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();

		this._persistence_set_processed(processed);
	}




	/**
	 * Element accords to an operation in the DataMgt2Way System
	 * INSERTORUPDATE = Update order
	 * DELETE = Delete order
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
		@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
		@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")
	})
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * Method for getter property changeType
	 */
	public EChangeType getChangeType() {
		checkDisposed();

		return _persistence_get_changeType();
	}





	
	/**
	 * Method for setter property changeType
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();

		// changeTypeConverter writes the enum as identical text in CHANGE_TYPE; for example DELETE
		// is stored as the string DELETE, and INSERTORUPDATE as INSERTORUPDATE.
		this._persistence_set_changeType(changeType);
	}




	/**
	 * Current order to handling charge order header
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	/**
	 * Method for getter property headEntry
	 */
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();

		// The association is lazy, so the first read may load the head through the value holder.
		return _persistence_get_headEntry();
	}





	
	/**
	 * Method for setter property headEntry
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();

		// Detach from the current head's collection first, so the old head no longer lists this
		// charge.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromSupplierHandlingCharges(this);
		}

		this.internalSetHeadEntry(headEntry);

		// Register with the new head; with null nothing is added and the charge stays unlinked.
		// Passing the head it already has removes it and then adds it back.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToSupplierHandlingCharges(this);
		}

	}
	
	/**
	 * Method for internal setter property headEntry
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		// Updates only this side of the link and leaves the head's collection untouched, so a
		// caller using it alone must adjust the other side itself; it also skips checkDisposed.
		this._persistence_set_headEntry(headEntry);
	}





	/**
	 * DataMgt2Way SupplierID is a unique number to allocate the supplier (B2W ShipTo no)
	 * 
	 * Pharmacy Portal PharmacyID is a unique number to allocate the supplier (company no)
	 */
	@Column(name="SUPPLIER_ID")
	private long supplierId;
	
	/**
	 * Method for getter property supplierId
	 */
	public long getSupplierId() {
		checkDisposed();

		return _persistence_get_supplierId();
	}





	
	/**
	 * Method for setter property supplierId
	 */
	public void setSupplierId(long supplierId) {
		checkDisposed();

		this._persistence_set_supplierId(supplierId);
	}




	/**
	 * Order value for supplier
	 * Handling charge will be within this value
	 */
	@Column(name="ORDER_VALUE")
	private float orderValue;
	
	/**
	 * Method for getter property orderValue
	 */
	public float getOrderValue() {
		checkDisposed();

		return _persistence_get_orderValue();
	}





	
	/**
	 * Method for setter property orderValue
	 */
	public void setOrderValue(float orderValue) {
		checkDisposed();

		this._persistence_set_orderValue(orderValue);
	}




	/**
	 * Handling charge value
	 */
	@Column(name="CHARGE_AMOUNT")
	private float chargeAmount;
	
	/**
	 * Method for getter property chargeAmount
	 */
	public float getChargeAmount() {
		checkDisposed();

		return _persistence_get_chargeAmount();
	}





	
	/**
	 * Method for setter property chargeAmount
	 */
	public void setChargeAmount(float chargeAmount) {
		checkDisposed();

		this._persistence_set_chargeAmount(chargeAmount);
	}




	static final long serialVersionUID = 6524248962461910389L;


	/**
	 * Runs on a copy after the base class has done its part. The copy gets its own head value
	 * holder, so lazy loading on one object cannot change the other. Listener, fetch group,
	 * session and primary key are dropped, so the copy starts untracked.
	 */
	public java.lang.Object _persistence_post_clone() {
	    super._persistence_post_clone();
	    if (_persistence_headEntry_vh != null)
	    	 _persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
	    _persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
	    return this;
	}

	public java.lang.Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
		// Returns a fresh empty instance; the factory argument is not used.
		return new BID_SupplierHandlingCharge();
	}
	
	/**
	 * Returns a field by attribute name without fetch checks or lazy loading, so headEntry can be
	 * null while the head is unloaded; primitives come back boxed, and names not listed here are
	 * passed on to BaseSEQ.
	 */
	public java.lang.Object _persistence_get(java.lang.String attribute) {
	    if (attribute == "processed") {
	        return processed;
	    }
	    if (attribute == "supplierId") {
	        return supplierId;
	    }
	    if (attribute == "ccid") {
	        return ccid;
	    }
	    if (attribute == "headEntry") {
	        return headEntry;
	    }
	    if (attribute == "changeType") {
	        return changeType;
	    }
	    if (attribute == "chargeAmount") {
	        return chargeAmount;
	    }
	    if (attribute == "orderValue") {
	        return orderValue;
	    }
	    if (attribute == "seq") {
	        return seq;
	    }
	    return super._persistence_get(attribute);
	}
	
	/**
	 * Writes a field by attribute name without raising change events. Primitive fields are unboxed
	 * from value, so a null for processed, supplierId, ccid, chargeAmount, orderValue or seq
	 * throws NullPointerException, and a wrong wrapper type, such as an Integer for ccid, throws
	 * ClassCastException.
	 */
	public void _persistence_set(java.lang.String attribute, java.lang.Object value) {
	    if (attribute == "processed") {
	        processed = (boolean) value; return;
	    }
	    if (attribute == "supplierId") {
	        supplierId = (long) value; return;
	    }
	    if (attribute == "ccid") {
	        ccid = (long) value; return;
	    }
	    if (attribute == "headEntry") {
	        headEntry = (OSInterchangeHead) value; return;
	    }
	    if (attribute == "changeType") {
	        changeType = (EChangeType) value; return;
	    }
	    if (attribute == "chargeAmount") {
	        chargeAmount = (float) value; return;
	    }
	    if (attribute == "orderValue") {
	        orderValue = (float) value; return;
	    }
	    if (attribute == "seq") {
	        seq = (int) value; return;
	    }
	    super._persistence_set(attribute, value);
	}

	/**
	 * method to fill non-nullable attributes with default data.
	 */
	public void fillContent() {
		// One Date instance feeds both creation fields, so the date and the time
		// DateHelper.getTime derives from it describe the same moment.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Calls the accessor directly, which skips checkDisposed, but the reset is still reported
		// to change tracking.
		_persistence_set_processed(false);
		

	}

	@PreRemove
	protected void preRemove()
	{
		
	}

	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list on each call: this entity declares no superindex entities.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/** updates superindexes after a change of this object. 
	 * @param entityManager
	 * @param persistenceMode
	 */
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {
		// nothing to do

	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// nothing to do

	}

	public static boolean needsFullySuperindexRebuild() {
		// False, matching the empty update and rebuild methods above.
		return false;
	}

	

@PrePersist
	protected void prePersistHook() {


	try
	{

		// Any exception from fillContent is logged and rethrown unchanged, so the persist fails
		// instead of inserting a row without creation data.
		fillContent();
	}
	catch (Exception e)
	{
		log.error("exception in prePersistHook: ", e);
		throw e;
	}
}
@PostPersist
	protected void postPersistHook() {


}
@PostUpdate
	protected void postUpdateHook() {


}
	/**
	 * Holds the lazy head; marked transient and XML-transient, so neither the column mapping nor
	 * JAXB handles it directly.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	/**
	 * Creates the holder on first need from whatever headEntry holds at that moment, flagged as
	 * newly created so the next _persistence_get_headEntry_vh syncs it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// A holder that is coordinated with the property, or just created, gets the current head
		// pushed into it when the two differ, before the holder is handed out.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// push the current attribute value into the value holder when they differ
			OSInterchangeHead head = _persistence_get_headEntry();
			if (head != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(head);
			}
		}
		return _persistence_headEntry_vh;
	}
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		// An instantiated holder has its value copied into the field. An uninstantiated one leaves
		// the field null, so the next getter loads the head through the holder.
		if (valueHolder.isInstantiated()) {
			if (_persistence_get_headEntry() != valueHolder.getValue()) {
				_persistence_set_headEntry((OSInterchangeHead) valueHolder.getValue());
			}
		} else {
			this.headEntry = null;
		}
	}
	public OSInterchangeHead _persistence_get_headEntry() {
		// Checks that headEntry is in the fetch group, reads through the holder (loading the head
		// if needed) and caches the result in the field.
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// The previous value is read through the holder rather than the field, so the change event
		// reports the loaded old head.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();

		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		// Field and holder are both set, so later reads through either one agree.
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
	 	return processed;
	}
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Each primitive setter checks the fetch group, then reports boxed old and new values to
		// change tracking, and only then assigns, so the event sees the value before the change;
		// setting processed from false to true reports false, then true.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
	 	this.processed = processed;
	}
	public long _persistence_get_supplierId() {
		_persistence_checkFetched("supplierId");
	 	return supplierId;
	}
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
	 	this.supplierId = supplierId;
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
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
	 	return changeType;
	}
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
	 	this.changeType = changeType;
	}
	public float _persistence_get_chargeAmount() {
		_persistence_checkFetched("chargeAmount");
	 	return chargeAmount;
	}
	public void _persistence_set_chargeAmount(float chargeAmount) {
		_persistence_checkFetchedForSet("chargeAmount");
		_persistence_propertyChange("chargeAmount", new Float(this.chargeAmount), new Float(chargeAmount));
	 	this.chargeAmount = chargeAmount;
	}
	public float _persistence_get_orderValue() {
		_persistence_checkFetched("orderValue");
	 	return orderValue;
	}
	public void _persistence_set_orderValue(float orderValue) {
		_persistence_checkFetchedForSet("orderValue");
		_persistence_propertyChange("orderValue", new Float(this.orderValue), new Float(orderValue));
	 	this.orderValue = orderValue;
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
