/*
 * Persists one TSE protocol record as a JPA entity in table DS_FIN_TSE_PROTOCOL_DATA. It holds a
 * lazily loaded many-to-one link to a DSFin_Slip, plus the TSE number, serial number, finishing
 * process type, finishing signature counter and an error text. Each public getX/setX accessor
 * first rejects use after dispose, then goes through a _persistence_get_/_persistence_set_ pair
 * that checks the attribute is fetched and, on write, reports old and new values for change
 * tracking. The slip link is read and written through a value holder that must stay in step with
 * the slip field, and setSlip also updates the slip's own collection of protocol records. The
 * name-based _persistence_ methods let EclipseLink read, write, create and clone instances.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="DS_FIN_TSE_PROTOCOL_DATA")
public  class DSFin_TSEProtocolData extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Lazy fetch: the slip is loaded through _persistence_slip_vh on first access, so this field
	 * alone may be null or stale until _persistence_get_slip refreshes it from the holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SLIP_ID")
	
	private DSFin_Slip slip;
	
	@Column(name="TSE_NUMBER")
	
	private int tseNumber;
	
	@Column(name="TSE_SERIAL_NUMBER")
	
	private String tseSerialNumber;
	
	/**
	 * Stored as text through the converter, and read back the same way: TSE_PROCESS_SALES_RECEIPT
	 * is written as "Kassenbeleg-V1", TSE_PROCESS_ORDER as "Bestellung-V1" and TSE_PROCESS_OTHER
	 * as "SonstigerVorgang".
	 */
	@Column(name="PROCESS_TYPE_FINISH")
	@ObjectTypeConverter(name="processTypeFinishConverter",
			objectType = net.pelnono.app.pos.common.entities.TSEProcessType.class,
			dataType = java.lang.String.class,
			conversionValues = { @ConversionValue(objectValue = "TSE_PROCESS_SALES_RECEIPT", dataValue = "Kassenbeleg-V1"), @ConversionValue(objectValue = "TSE_PROCESS_ORDER", dataValue = "Bestellung-V1"), @ConversionValue(objectValue = "TSE_PROCESS_OTHER", dataValue = "SonstigerVorgang") })
	@Convert("processTypeFinishConverter")
	private net.pelnono.app.pos.common.entities.TSEProcessType processTypeFinish;
	
	@Column(name="SIGNATURE_COUNTER_FINISH")
	
	private long signatureCounterFinish;
	
	@Column(name="ERRORS")
	
	private String errors;
	
	static final long serialVersionUID = 6667485219648970220L;

	public DSFin_TSEProtocolData() {
		super();
	}

	/**
	 * Called first by every public getX/setX accessor, so once isDisposed() is true even a plain
	 * read throws a RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A second call returns here, so super.dispose() runs at most once per instance.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	public DSFin_Slip getSlip() {
		checkDisposed();
		return this._persistence_get_slip();
	}
	
	
	/**
	 * Keeps both sides of the relation in step: the record is removed from the previous slip's
	 * collection, the link is changed, and then it is added to the new slip's collection. Passing
	 * null only detaches it from the old slip, and passing the current slip removes and re-adds
	 * it.
	 */
	public void setSlip(final DSFin_Slip slip) {
		checkDisposed();
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromTseData(this);
		}
		internalSetSlip(slip);
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToTseData(this);
		}
	}
	/**
	 * Sets only this side and skips the disposal check, so a direct caller must update the slip's
	 * collection itself.
	 */
	public void internalSetSlip(final DSFin_Slip slip) {
		this._persistence_set_slip(slip);
	}
	public int getTseNumber() {
		checkDisposed();
		return this._persistence_get_tseNumber();
	}
	
	
	public void setTseNumber(final int tseNumber) {
		checkDisposed();
		this._persistence_set_tseNumber(tseNumber);
	}
	
	
	public String getTseSerialNumber() {
		checkDisposed();
		return this._persistence_get_tseSerialNumber();
	}
	
	
	public void setTseSerialNumber(final String tseSerialNumber) {
		checkDisposed();
		this._persistence_set_tseSerialNumber(tseSerialNumber);
	}
	
	
	public net.pelnono.app.pos.common.entities.TSEProcessType getProcessTypeFinish() {
		checkDisposed();
		return this._persistence_get_processTypeFinish();
	}
	
	
	public void setProcessTypeFinish(final net.pelnono.app.pos.common.entities.TSEProcessType processTypeFinish) {
		checkDisposed();
		this._persistence_set_processTypeFinish(processTypeFinish);
	}
	
	
	public long getSignatureCounterFinish() {
		checkDisposed();
		return this._persistence_get_signatureCounterFinish();
	}
	
	
	public void setSignatureCounterFinish(final long signatureCounterFinish) {
		checkDisposed();
		this._persistence_set_signatureCounterFinish(signatureCounterFinish);
	}
	
	
	public String getErrors() {
		checkDisposed();
		return this._persistence_get_errors();
	}
	
	
	public void setErrors(final String errors) {
		checkDisposed();
		this._persistence_set_errors(errors);
	}
	
	
	
	
	
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
	}
	
	
	/**
	 * Makes the copy independent of the original. The slip holder is cloned so the two objects
	 * never share one holder, and the listener, fetch group, session and primary key are cleared
	 * so the copy is neither tracked nor keyed as the original.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_slip_vh != null) {  // guard against NPE
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface) this._persistence_slip_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Factory through which EclipseLink creates a fresh instance, using the PersistenceObject
	 * constructor below.
	 */
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		return new net.pelnono.app.pos.common.entities.DSFin_TSEProtocolData(obj);
	}
	
	public DSFin_TSEProtocolData(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) { 
		super(obj);
	}
	
	
	/**
	 * Reads raw fields by attribute name, with no fetch check and no lazy loading. "slip"
	 * therefore returns the field as it stands even when the holder has not been read, and names
	 * not declared here go to the superclass.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "signatureCounterFinish") {
			return signatureCounterFinish;
		}
		if (name == "tseNumber") {
			return tseNumber;
		}
		if (name == "slip") {
			return slip;
		}
		if (name == "tseSerialNumber") {
			return tseSerialNumber;
		}
		if (name == "processTypeFinish") {
			return processTypeFinish;
		}
		if (name == "errors") {
			return errors;
		}
		return super._persistence_get(name);
	}

	/**
	 * Writes raw fields by name and raises no change event. A value of the wrong type throws
	 * ClassCastException, and null for signatureCounterFinish or tseNumber throws
	 * NullPointerException when unboxed.
	 */
	@Override
	public void _persistence_set(String name,Object value) {
		if (name == "signatureCounterFinish") {
			this.signatureCounterFinish = (long) value;
			return;
		}
		if (name == "tseNumber") {
			this.tseNumber = (int) value;
			return;
		}
		if (name == "slip") {
			this.slip = (net.pelnono.app.pos.common.entities.DSFin_Slip) value;
			return;
		}
		if (name == "tseSerialNumber") {
			this.tseSerialNumber = (String) value;
			return;
		}
		if (name == "processTypeFinish") {
			this.processTypeFinish = (net.pelnono.app.pos.common.entities.TSEProcessType) value;
			return;
		}
		if (name == "errors") {
			this.errors = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	
	
	/**
	 * Holds the lazily loaded slip. It is marked transient for JPA and XML binding, so neither
	 * persists it as a column or element.
	 */
	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	
	
	public long _persistence_get_signatureCounterFinish() {
		this._persistence_checkFetched("signatureCounterFinish");
		return signatureCounterFinish;
	}

	public void _persistence_set_signatureCounterFinish(long signatureCounterFinish) {
		this._persistence_checkFetchedForSet("signatureCounterFinish");
		// The current counter is captured as the old value before the field is overwritten, so the
		// listener sees both values.
		this._persistence_propertyChange("signatureCounterFinish", new Long(this.signatureCounterFinish), new Long(signatureCounterFinish));
		this.signatureCounterFinish = signatureCounterFinish;
	}

	public int _persistence_get_tseNumber() {
		this._persistence_checkFetched("tseNumber");
		return tseNumber;
	}

	public void _persistence_set_tseNumber(int tseNumber) {
		this._persistence_checkFetchedForSet("tseNumber");
		// Example: changing tseNumber from 3 to 5 reports old 3 and new 5, and only then assigns
		// 5.
		this._persistence_propertyChange("tseNumber", new Integer(this.tseNumber), new Integer(tseNumber));
		this.tseNumber = tseNumber;
	}

	/**
	 * Creates the holder on first need, wrapping whatever the slip field holds, and flags it as
	 * newly created so _persistence_get_slip_vh reconciles it.
	 */
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new org.eclipse.persistence.indirection.ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// For a newly created or coordinated holder, the slip read through the getter is written
		// back whenever it differs from the holder's value, so the returned holder agrees with the
		// field.
		if ((_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.pos.common.entities.DSFin_Slip temp = this._persistence_get_slip();
			if (temp != this._persistence_slip_vh.getValue()) {
				this._persistence_set_slip(temp);
			}
		}
		return _persistence_slip_vh;
	}
	
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {
		this._persistence_slip_vh = slip_vh;
		// An instantiated holder already carries the slip, so the field is synced from it. An
		// uninstantiated one means nothing is loaded yet, so the field is cleared and later reads
		// go through the holder.
		if (_persistence_slip_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.DSFin_Slip temp = this._persistence_get_slip();
			Object sourceObj = this._persistence_slip_vh.getValue();
			if (temp != sourceObj) {
				this._persistence_set_slip((net.pelnono.app.pos.common.entities.DSFin_Slip)sourceObj);
			}
		} else {
			this.slip = null;
		}
	}
	public net.pelnono.app.pos.common.entities.DSFin_Slip _persistence_get_slip() {
		this._persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		// The holder is the source of truth: every read overwrites the field with the holder's
		// value, which may load the slip when the holder is lazy.
		this.slip = (net.pelnono.app.pos.common.entities.DSFin_Slip) this._persistence_slip_vh.getValue();
		return slip;
	}

	public void _persistence_set_slip(net.pelnono.app.pos.common.entities.DSFin_Slip slip) {
		this._persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// Refreshes the field from the holder first, so the change event reports the slip actually
		// held rather than a stale or unloaded field value.
		this.slip = (net.pelnono.app.pos.common.entities.DSFin_Slip) this._persistence_slip_vh.getValue();
		this._persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		// Both the field and the holder get the new slip, so later reads through either agree.
		this._persistence_slip_vh.setValue(slip);
	}

	public String _persistence_get_tseSerialNumber() {
		this._persistence_checkFetched("tseSerialNumber");
		return tseSerialNumber;
	}

	public void _persistence_set_tseSerialNumber(String tseSerialNumber) {
		this._persistence_checkFetchedForSet("tseSerialNumber");
		this._persistence_propertyChange("tseSerialNumber", this.tseSerialNumber, tseSerialNumber);
		this.tseSerialNumber = tseSerialNumber;
	}

	public net.pelnono.app.pos.common.entities.TSEProcessType _persistence_get_processTypeFinish() {
		this._persistence_checkFetched("processTypeFinish");
		return processTypeFinish;
	}

	public void _persistence_set_processTypeFinish(net.pelnono.app.pos.common.entities.TSEProcessType processTypeFinish) {
		this._persistence_checkFetchedForSet("processTypeFinish");
		this._persistence_propertyChange("processTypeFinish", this.processTypeFinish, processTypeFinish);
		this.processTypeFinish = processTypeFinish;
	}

	public String _persistence_get_errors() {
		this._persistence_checkFetched("errors");
		return errors;
	}

	public void _persistence_set_errors(String errors) {
		this._persistence_checkFetchedForSet("errors");
		this._persistence_propertyChange("errors", this.errors, errors);
		this.errors = errors;
	}
}
