/*
 * Persists a CashJournal entry as a JPA entity in table CASH_JOURNAL: a timestamp, lazily loaded
 * links to a CashRegisterDrawers and a CashSlip, and the ref_id, authorization, event and text
 * columns. Public accessors reject a disposed object and delegate to _persistence_ methods that
 * run the inherited fetch-group check and report old and new values before storing. Each of the
 * two links is held in a field and in its own ValueHolder, and the link accessors copy between
 * them so both agree after each call. setRegdrawer and setSlip also update the journal collection
 * on the far side of each link.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_JOURNAL")
public class CashJournal extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Mapped as a full timestamp in NOW; getter and setter pass the Date object itself, so
	 * mutating it in place afterwards never goes through _persistence_set_now and reports no
	 * change.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "NOW")
	@Valid
	private Date now;

	/**
	 * Both links are lazy many-to-one joins on REGDRAWER_ID and SLIP_ID; each field only caches
	 * its holder's value, so use the _persistence_get_ and _persistence_set_ methods rather than
	 * the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGDRAWER_ID")
	private CashRegisterDrawers regdrawer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	@Column(name = "REF_ID")
	private String ref_id;

	@Column(name = "AUTHORIZATION")
	private String authorization;

	@Column(name = "EVENT")
	private int event;

	@Column(name = "TEXT")
	private String text;

	static final long serialVersionUID = -6209212905874097646L;

	public CashJournal() {
		super();
	}

	/**
	 * Called first by every public getter and setter, so after dispose any of them throws a
	 * RuntimeException that names this entry.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	@Override
	public void dispose() {
		// Returning early makes repeated dispose calls harmless instead of repeating the inherited
		// disposal.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public Date getNow() {
		checkDisposed();
		return this._persistence_get_now();
	}

	public void setNow(Date now) {
		checkDisposed();
		this._persistence_set_now(now);
	}

	public CashRegisterDrawers getRegdrawer() {
		checkDisposed();
		return this._persistence_get_regdrawer();
	}

	/**
	 * Moves the entry between drawer journals: it is removed from the old drawer's journal, the
	 * link is replaced, then it is added to the new drawer's journal. Null only removes; the same
	 * drawer is removed and re-added.
	 */
	public void setRegdrawer(CashRegisterDrawers regdrawer) {
		checkDisposed();
		if(this._persistence_get_regdrawer() != null) {
			this._persistence_get_regdrawer().internalRemoveFromJournal(this);
		}
		this.internalSetRegdrawer(regdrawer);
		if(this._persistence_get_regdrawer() != null) {
			this._persistence_get_regdrawer().internalAddToJournal(this);
		}
	}

	/**
	 * Sets only this side of the link, skipping the disposed check and every journal collection;
	 * setRegdrawer calls it between its remove and add steps.
	 */
	public void internalSetRegdrawer(CashRegisterDrawers regdrawer) {
		this._persistence_set_regdrawer(regdrawer);
	}

	public CashSlip getSlip() {
		checkDisposed();
		return this._persistence_get_slip();
	}

	/**
	 * Same two-sided update against the slip's journal; switching from slip A to slip B takes the
	 * entry out of A's journal before adding it to B's.
	 */
	public void setSlip(CashSlip slip) {
		checkDisposed();
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromJournal(this);
		}
		this.internalSetSlip(slip);
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToJournal(this);
		}
	}

	public void internalSetSlip(CashSlip slip) {
		this._persistence_set_slip(slip);
	}

	public String getRef_id() {
		checkDisposed();
		return this._persistence_get_ref_id();
	}

	public void setRef_id(String ref_id) {
		checkDisposed();
		this._persistence_set_ref_id(ref_id);
	}

	public String getAuthorization() {
		checkDisposed();
		return this._persistence_get_authorization();
	}

	public void setAuthorization(String authorization) {
		checkDisposed();
		this._persistence_set_authorization(authorization);
	}

	public int getEvent() {
		checkDisposed();
		return this._persistence_get_event();
	}

	public void setEvent(int event) {
		checkDisposed();
		this._persistence_set_event(event);
	}

	public String getText() {
		checkDisposed();
		return this._persistence_get_text();
	}

	public void setText(String text) {
		checkDisposed();
		this._persistence_set_text(text);
	}

	/**
	 * Registered as the JPA pre-remove callback but empty, so deleting an entry runs no cleanup in
	 * this class.
	 */
	@Override
	@PreRemove
	protected void preRemove() {		
	}


	/**
	 * Holders for the two lazy links, ignored by JPA mapping and XML binding and created on first
	 * use by their _persistence_initialize_ methods.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_regdrawer_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each existing holder is swapped for its own clone so the copy does not hold the source's
		// holder objects; the tracking fields cleared below stop the copy from carrying the
		// source's listener, fetch group, session or key.
		if(_persistence_slip_vh != null) {
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface) this._persistence_slip_vh.clone();
		}
		if(_persistence_regdrawer_vh != null) {
			_persistence_regdrawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_regdrawer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * The following methods were generated for supporting lazy loading and dirty checking
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new CashJournal(parent);
	}
	
	/**
	 * Used by _persistence_new to create another CashJournal with the given parent passed to
	 * BaseUUID.
	 */
	public CashJournal(PersistenceObject parent) {
		super(parent);
	}

	// attribute names are compared by identity, as they are interned constants
	@Override
	public Object _persistence_get(String attributeName) {
		// Hands back raw fields without fetch checks or holder lookups, so slip and regdrawer are
		// only the last cached values; unknown names go to the superclass.
		if (attributeName == "ref_id") {
			return ref_id;
		}
		if (attributeName == "authorization") {
			return authorization;
		}
		if (attributeName == "slip") {
			return slip;
		}
		if (attributeName == "now") {
			return now;
		}
		if (attributeName == "text") {
			return text;
		}
		if (attributeName == "event") {
			return event;
		}
		if (attributeName == "regdrawer") {
			return regdrawer;
		}
		return super._persistence_get(attributeName);
	}	

	@Override
	public void _persistence_set (String attributeName, Object attributeValue) {
		if (attributeName == "ref_id") {
			this.ref_id = (java.lang.String) attributeValue;
			return;
		}
		if (attributeName == "authorization") {
			this.authorization = (java.lang.String) attributeValue;
			return;
		}
		if (attributeName == "slip") {
			this.slip = (net.pelnono.app.pos.backoffice.entities.CashSlip) attributeValue;
			return;
		}
		if (attributeName == "now") {
			this.now = (java.util.Date) attributeValue;
			return;
		}
		if (attributeName == "text") {
			this.text = (java.lang.String) attributeValue;
			return;
		}
		// The cast unboxes, so a null or non-Integer event value throws instead of being stored.
		if (attributeName == "event") {
			this.event = (int) attributeValue;
			return;
		}
		if (attributeName == "regdrawer") {
			this.regdrawer = (net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	public String _persistence_get_ref_id() {
		this._persistence_checkFetched("ref_id");
		return ref_id;
	}

	public void _persistence_set_ref_id(String new_ref_id) {
		this._persistence_checkFetchedForSet("ref_id");
		this._persistence_propertyChange("ref_id", ref_id, new_ref_id);
		ref_id = new_ref_id;
	}

	public String _persistence_get_authorization() {
		this._persistence_checkFetched("authorization");
		return authorization;
	}

	public void _persistence_set_authorization(String new_authorization) {
		this._persistence_checkFetchedForSet("authorization");
		this._persistence_propertyChange("authorization", authorization, new_authorization);
		authorization = new_authorization;
	}

	/**
	 * Wraps the current slip field in a new holder only when none exists, flagged as newly created
	 * so _persistence_get_slip_vh will sync it.
	 */
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// For a coordinated or new holder, the value read through the getter is compared by
		// identity with the holder's, and only a difference is pushed back through the setter so
		// it is reported.
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip slip_vh_current = (CashSlip) this._persistence_get_slip();
			CashSlip slip_vh_orignal = (CashSlip) _persistence_slip_vh.getValue();

			// only change and invalidate the value holder when the current Object has been changed
			if (slip_vh_current != slip_vh_orignal) {
				_persistence_set_slip( slip_vh_current);
			}
		}
		return _persistence_slip_vh;
	}

	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_slip_vh = valueHolder;
		// An instantiated holder's slip replaces the field through the setter when it differs; an
		// uninstantiated one just clears the field, leaving the holder to supply the next read.
		if (valueHolder.isInstantiated()) {
			CashSlip current_slip = this._persistence_get_slip();
			Object new_slip_vh = valueHolder.getValue();
			if (current_slip != new_slip_vh) {
				this._persistence_set_slip((CashSlip) new_slip_vh);
			}
		} else {
			this.slip = null;
		}
	}

	public CashSlip _persistence_get_slip() {
		this._persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		// Reading through the holder on every call lets a holder installed by the persistence
		// layer supply the slip instead of a stale field.
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		return this.slip;
	}

	public void _persistence_set_slip(CashSlip new_slip) {
		this._persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// The old slip comes from the holder so the change report carries the real previous link;
		// field and holder both receive the new slip afterwards.
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		this._persistence_propertyChange("slip", this.slip, new_slip);
		this.slip = new_slip;
		_persistence_slip_vh.setValue(this.slip);
	}

	public Date _persistence_get_now() {
		this._persistence_checkFetched("now");
		return now;
	}

	public void _persistence_set_now(Date new_now) {
		this._persistence_checkFetchedForSet("now");
		// The old Date reference is reported before the field is replaced, so reversing these two
		// lines would report the new value as old.
		this._persistence_propertyChange("now", now, new_now);
		now = new_now;
	}

	public String _persistence_get_text() {
		this._persistence_checkFetched("text");
		return text;
	}

	public void _persistence_set_text(String new_text) {
		this._persistence_checkFetchedForSet("text");
		this._persistence_propertyChange("text", text, new_text);
		text = new_text;
	}

	public int _persistence_get_event() {
		this._persistence_checkFetched("event");
		return event;
	}

	public void _persistence_set_event(int new_event) {
		this._persistence_checkFetchedForSet("event");
		// The ints are boxed for the change report; moving event from 1 to 5 reports 1 as old and
		// 5 as new before the field changes.
		this._persistence_propertyChange("event", new Integer(this.event), new Integer(new_event));
		event = new_event;
	}

	/**
	 * Creates the regdrawer holder from the current field only when missing, marked newly created
	 * so the next holder read syncs it.
	 */
	protected void _persistence_initialize_regdrawer_vh() {
		if (_persistence_regdrawer_vh == null) {
			_persistence_regdrawer_vh = new ValueHolder(regdrawer);
			_persistence_regdrawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_regdrawer_vh() {
		_persistence_initialize_regdrawer_vh();
		// Same sync rule as the slip holder: only a coordinated or new holder is checked, and only
		// an identity difference is written back through the reporting setter.
		if (_persistence_regdrawer_vh.isCoordinatedWithProperty() || _persistence_regdrawer_vh.isNewlyWeavedValueHolder()) {
			CashRegisterDrawers regdrawer_vh_current = (CashRegisterDrawers) this._persistence_get_regdrawer();
			CashRegisterDrawers regdrawer_vh_orignal = (CashRegisterDrawers) _persistence_regdrawer_vh.getValue();

			// only change and invalidate the value holder when the current Object has been changed
			if (regdrawer_vh_current != regdrawer_vh_orignal) {
				_persistence_set_regdrawer( regdrawer_vh_current);
			}
		}
		return _persistence_regdrawer_vh;
	}

	public void _persistence_set_regdrawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_regdrawer_vh = valueHolder;
		// An instantiated holder's drawer is copied into the field via the setter when different;
		// otherwise the field is cleared without a change report.
		if (valueHolder.isInstantiated()) {
			CashRegisterDrawers current_regdrawer = this._persistence_get_regdrawer();
			Object new_regdrawer_vh = valueHolder.getValue();
			if (current_regdrawer != new_regdrawer_vh) {
				this._persistence_set_regdrawer((CashRegisterDrawers) new_regdrawer_vh);
			}
		} else {
			this.regdrawer = null;
		}
	}

	public CashRegisterDrawers _persistence_get_regdrawer() {
		this._persistence_checkFetched("regdrawer");
		_persistence_initialize_regdrawer_vh();
		// The field is refreshed from the holder each time, so the holder's value always wins over
		// the cached field.
		this.regdrawer = (CashRegisterDrawers) _persistence_regdrawer_vh.getValue();
		return this.regdrawer;
	}

	public void _persistence_set_regdrawer(CashRegisterDrawers new_regdrawer) {
		this._persistence_checkFetchedForSet("regdrawer");
		_persistence_initialize_regdrawer_vh();
		// Taking the old value from the holder keeps the change report accurate even when the
		// field was stale; the new drawer then goes into both field and holder.
		this.regdrawer = (CashRegisterDrawers) _persistence_regdrawer_vh.getValue();
		this._persistence_propertyChange("regdrawer", this.regdrawer, new_regdrawer);
		this.regdrawer = new_regdrawer;
		_persistence_regdrawer_vh.setValue(this.regdrawer);
	}
	
}
