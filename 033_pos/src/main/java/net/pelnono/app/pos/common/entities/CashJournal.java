/*
 * Stores one CASH_JOURNAL entry as a JPA entity: a timestamp, text columns, event and ordering
 * numbers, and a lazy many-to-one link to a CashRegisterDrawers. Every public getter and setter
 * checks disposal and then goes through the _persistence_get_/_persistence_set_ accessors, which
 * run the fetch check and report old and new values before a write. The drawer link is held in an
 * EclipseLink value holder whose value is copied into the plain field on each read. setRegdrawer
 * removes the entry from the old drawer's journal and adds it to the new one.
 */
package net.pelnono.app.pos.common.entities;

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
public class CashJournal extends BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Stored as a full TIMESTAMP, so the time of day is kept along with the date.
	 */
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date now;
	/**
	 * Owning register drawer, lazy through REGDRAWER_ID; the real value lives in
	 * _persistence_regdrawer_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGDRAWER_ID")
	private CashRegisterDrawers regdrawer;
	@Column(name = "SLIP_ID")
	private String slip_id;
	@Column(name = "REF_ID")
	private String ref_id;
	@Column(name = "AUTHORISATION")
	private String authorisation;
	/**
	 * Primitive int columns such as event and ordering default to 0 when never set.
	 */
	@Column(name = "EVENT")
	private int event;
	@Column(name = "TEXT")
	private String text;
	@Column(name = "ORDERING")
	private int ordering;

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows.
	 */
	public CashJournal() {
		// empty
	}

	/**
	 * Called first by every public accessor, so use after dispose() throws a RuntimeException that
	 * names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early when already disposed, so the superclass dispose runs only once.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public Date getNow() {
		checkDisposed();
		return this._persistence_get_now();
	}

	public void setNow(final Date now) {
		checkDisposed();
		this._persistence_set_now(now);
	}

	public CashRegisterDrawers getRegdrawer() {
		checkDisposed();
		return this._persistence_get_regdrawer();
	}

	/**
	 * For example, moving an entry from drawer A to drawer B calls
	 * A.internalRemoveFromJournal(this), stores B, then calls B.internalAddToJournal(this); null
	 * only detaches it from A.
	 */
	public void setRegdrawer(final CashRegisterDrawers regdrawer) {
		checkDisposed();
		// The old drawer is read before the overwrite; reversing the steps would leave the entry
		// in A's journal.
		if (this._persistence_get_regdrawer() != null) {
			this._persistence_get_regdrawer().internalRemoveFromJournal(this);
		}
		internalSetRegdrawer(regdrawer);

		if (this._persistence_get_regdrawer() != null) {
			this._persistence_get_regdrawer().internalAddToJournal(this);
		}

	}

	/**
	 * Updates only this side, with no disposal check and no change to the drawer's journal.
	 */
	public void internalSetRegdrawer(final CashRegisterDrawers regdrawer) {
		this._persistence_set_regdrawer(regdrawer);
	}

	public String getSlip_id() {
		checkDisposed();
		return this._persistence_get_slip_id();
	}

	public void setSlip_id(final String slip_id) {
		checkDisposed();
		this._persistence_set_slip_id(slip_id);
	}

	public String getRef_id() {
		checkDisposed();
		return this._persistence_get_ref_id();
	}

	public void setRef_id(final String ref_id) {
		checkDisposed();
		this._persistence_set_ref_id(ref_id);
	}

	public String getAuthorisation() {
		checkDisposed();
		return this._persistence_get_authorisation();
	}

	public void setAuthorisation(final String authorisation) {
		checkDisposed();
		this._persistence_set_authorisation(authorisation);
	}

	public int getEvent() {
		checkDisposed();
		return this._persistence_get_event();
	}

	public void setEvent(final int event) {
		checkDisposed();
		this._persistence_set_event(event);
	}

	public String getText() {
		checkDisposed();
		return this._persistence_get_text();
	}

	public void setText(final String text) {
		checkDisposed();
		this._persistence_set_text(text);
	}

	public int getOrdering() {
		checkDisposed();
		return this._persistence_get_ordering();
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}


    @Override
    @PreRemove
    protected void preRemove() {
    }
	// Persistence Weaving

	@Override
	public Object _persistence_post_clone() {
		// Gives the copy its own clone of the drawer holder and clears listener, fetch group,
		// session and primary key so the copy is not bound to the source's session or identity.
		super._persistence_post_clone();
		if (this._persistence_regdrawer_vh != null) {
			this._persistence_regdrawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_regdrawer_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory that creates a new entry through the parent-taking constructor.
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new CashJournal(parent);
	}

	public CashJournal(PersistenceObject parent) {
		super(parent);
	}

	/**
	 * Raw field read by attribute name, bypassing the fetch check and the value holder; int fields
	 * are boxed and unknown names fall through to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "ref_id") {
			return this.ref_id;
		}
		if (attributeName == "ordering") {
			return this.ordering;
		}
		if (attributeName == "now") {
			return this.now;
		}
		if (attributeName == "authorisation") {
			return this.authorisation;
		}
		if (attributeName == "text") {
			return this.text;
		}
		if (attributeName == "event") {
			return this.event;
		}
		if (attributeName == "slip_id") {
			return this.slip_id;
		}
		if (attributeName == "regdrawer") {
			return this.regdrawer;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Raw field write with no change notification; an int attribute needs a non-null Integer,
	 * otherwise the unboxing cast throws.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "ref_id") {
			this.ref_id = (String) value;
			return;
		}
		if (attributeName == "ordering") {
			this.ordering = (Integer) value;
			return;
		}
		if (attributeName == "now") {
			this.now = (Date) value;
			return;
		}
		if (attributeName == "authorisation") {
			this.authorisation = (String) value;
			return;
		}
		if (attributeName == "text") {
			this.text = (String) value;
			return;
		}
		if (attributeName == "event") {
			this.event = (Integer) value;
			return;
		}
		if (attributeName == "slip_id") {
			this.slip_id = (String) value;
			return;
		}
		if (attributeName == "regdrawer") {
			this.regdrawer = (CashRegisterDrawers) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	/**
	 * The attribute ref_id.
	 **/

	public String _persistence_get_ref_id() {
		_persistence_checkFetched("ref_id");
		return ref_id;
	}

	public void _persistence_set_ref_id(String value) {
		_persistence_checkFetchedForSet("ref_id");
		_persistence_propertyChange("ref_id", this.ref_id, value);
		this.ref_id = value;
	}

	/**
	 * The attribute ordering.
	 **/

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int value) {
		_persistence_checkFetchedForSet("ordering");
		// Boxed because the change call takes objects; event is handled the same way.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(value));
		this.ordering = value;
	}

	/**
	 * The attribute now.
	 **/

	public Date _persistence_get_now() {
		_persistence_checkFetched("now");
		return now;
	}

	/**
	 * Stores the Date reference as passed, with no copy made.
	 */
	public void _persistence_set_now(Date value) {
		_persistence_checkFetchedForSet("now");
		_persistence_propertyChange("now", this.now, value);
		this.now = value;
	}

	/**
	 * The attribute authorisation.
	 **/

	public String _persistence_get_authorisation() {
		_persistence_checkFetched("authorisation");
		return authorisation;
	}

	public void _persistence_set_authorisation(String value) {
		_persistence_checkFetchedForSet("authorisation");
		_persistence_propertyChange("authorisation", this.authorisation, value);
		this.authorisation = value;
	}

	/**
	 * The attribute text.
	 **/

	public String _persistence_get_text() {
		_persistence_checkFetched("text");
		return text;
	}

	public void _persistence_set_text(String value) {
		_persistence_checkFetchedForSet("text");
		_persistence_propertyChange("text", this.text, value);
		this.text = value;
	}

	/**
	 * The attribute event.
	 **/

	public int _persistence_get_event() {
		_persistence_checkFetched("event");
		return event;
	}

	public void _persistence_set_event(int value) {
		_persistence_checkFetchedForSet("event");
		_persistence_propertyChange("event", new Integer(this.event), new Integer(value));
		this.event = value;
	}

	/**
	 * The attribute slip_id.
	 **/

	public String _persistence_get_slip_id() {
		_persistence_checkFetched("slip_id");
		return slip_id;
	}

	public void _persistence_set_slip_id(String value) {
		_persistence_checkFetchedForSet("slip_id");
		_persistence_propertyChange("slip_id", this.slip_id, value);
		this.slip_id = value;
	}

	/**
	 * The attribute regdrawer.
	 **/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_regdrawer_vh;

	/**
	 * Creates the holder on first use, wrapping the current field and flagging it as newly
	 * created.
	 */
	protected void _persistence_initialize_regdrawer_vh() {
		if (_persistence_regdrawer_vh == null) {
			_persistence_regdrawer_vh = new ValueHolder(regdrawer);
			_persistence_regdrawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * If the holder is coordinated with the field or newly created, the current drawer is read and
	 * pushed through the setter when it differs from the holder's value, and then the holder is
	 * returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_regdrawer_vh() {
		_persistence_initialize_regdrawer_vh();
		if (_persistence_regdrawer_vh.isCoordinatedWithProperty() || _persistence_regdrawer_vh.isNewlyWeavedValueHolder()) {
			CashRegisterDrawers value = _persistence_get_regdrawer();
			if (value != _persistence_regdrawer_vh.getValue()) {
				_persistence_set_regdrawer(value);
			}
		}
		return _persistence_regdrawer_vh;
	}

	/**
	 * Takes over a holder from outside: an uninstantiated one clears the field so later reads go
	 * through the holder, an instantiated one has its value copied in through the setter when it
	 * differs.
	 */
	public void _persistence_set_regdrawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_regdrawer_vh = valueHolder;
		if (!valueHolder.isInstantiated()) {
			regdrawer = null;
		} else {
			CashRegisterDrawers value = _persistence_get_regdrawer();
			Object originalValue = valueHolder.getValue();
			if (value != originalValue) {
				_persistence_set_regdrawer((CashRegisterDrawers) originalValue);
			}
		}
	}

	/**
	 * The holder wins over the field: each read overwrites the field with the holder's value
	 * before returning it.
	 */
	public CashRegisterDrawers _persistence_get_regdrawer() {
		_persistence_checkFetched("regdrawer");
		_persistence_initialize_regdrawer_vh();
		regdrawer = (CashRegisterDrawers) _persistence_regdrawer_vh.getValue();
		return regdrawer;
	}

	/**
	 * The field is refreshed from the holder before the change call, so the reported old value
	 * matches the holder; the new value is then written to both the field and the holder.
	 */
	public void _persistence_set_regdrawer(CashRegisterDrawers value) {
		_persistence_checkFetchedForSet("regdrawer");
		_persistence_initialize_regdrawer_vh();
		regdrawer = (CashRegisterDrawers) _persistence_regdrawer_vh.getValue();
		_persistence_propertyChange("regdrawer", this.regdrawer, value);
		this.regdrawer = value;
		_persistence_regdrawer_vh.setValue(value);
	}
	
	// Persistence Weaving -- End
	
	static final long serialVersionUID = -6310222603814537379L;

}
