/*
 * Maps one CASH_DRAWER_CASHIER row that links a CashDrawerDay, a Cashier and a CashDrawerClose,
 * together with a timestamp. Each public getter and setter first checks that the object has not
 * been disposed. The association setters keep both sides in step: they detach this object from the
 * old target's collection, store the new reference, and then attach it to the new target. The
 * lazily fetched references are held in EclipseLink value holders: reads come from the holder and
 * refresh the field, and writes report the change before updating both field and holder.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_DRAWER_CASHIER")
public class CashDrawerCashier extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject,
				PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
				PersistenceWeavedChangeTracking {
	/**
	 * Lazily loaded reference to the day. The field can lag behind the value holder, so it is read
	 * through _persistence_get_drawer, which refreshes it from the holder first.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerDay drawer;

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	/**
	 * Plain timestamp column with no back-reference, so setNow needs no collection bookkeeping.
	 */
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date now;

	/**
	 * Lazily loaded reference to the close record, kept in step with that record's cashiers
	 * collection by setClose.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CLOSE_ID")
	private CashDrawerClose close;

	/**
	* Define the version id to keep class structure and content compatibility with persistent storage
	*/
	static final long serialVersionUID = 6910448995842592946L;

	public CashDrawerCashier() {
	}

	/**
	 * Every public getter and setter of the four attributes calls this first, so once disposed
	 * they all throw a RuntimeException. The internalSet methods skip the check.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns early, so the superclass dispose runs at most once through this
	 * method.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/*
	 * bi-directional many-to-one association to CashDrawerDay
	 */
	public CashDrawerDay getDrawer() {
		this.checkDisposed();

		return _persistence_get_drawer();

	}

	/**
	 * The order matters. Moving from day A to day B first calls
	 * A.internalRemoveFromCashiers(this), then stores B, then calls B.internalAddToCashiers(this).
	 * Passing null only detaches from the old day.
	 */
	public void setDrawer(final CashDrawerDay drawer) {
		this.checkDisposed();
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromCashiers(this);
		}
		internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToCashiers(this);
		}
	}

	/**
	 * Changes only this side of the link. It does not check for disposal and does not touch the
	 * day's collection.
	 */
	public void internalSetDrawer(final CashDrawerDay drawer) {
		_persistence_set_drawer(drawer);
	}

	/*
	 * bi-directional many-to-one association to Cashier
	 */
	public Cashier getCashier() {
		this.checkDisposed();

		return _persistence_get_cashier();

	}

	/**
	 * Same detach, store, attach sequence as setDrawer, using the cashier's cashierdrawers
	 * collection.
	 */
	public void setCashier(final Cashier cashier) {
		this.checkDisposed();
		if (_persistence_get_cashier() != null) {
			_persistence_get_cashier().internalRemoveFromCashierdrawers(this);
		}
		internalSetCashier(cashier);
		if (_persistence_get_cashier() != null) {
			_persistence_get_cashier().internalAddToCashierdrawers(this);
		}
	}

	/**
	 * Changes only this side of the link, without the disposal check or collection update.
	 */
	public void internalSetCashier(final Cashier cashier) {
		_persistence_set_cashier(cashier);
	}

	public Date getNow() {
		this.checkDisposed();

		return _persistence_get_now();

	}

	public void setNow(final Date now) {
		this.checkDisposed();

		_persistence_set_now(now);
	}

	/*
	 * bi-directional many-to-one association to CashDrawerClose
	 */
	public CashDrawerClose getClose() {
		this.checkDisposed();

		return _persistence_get_close();

	}

	/**
	 * Same detach, store, attach sequence as setDrawer, using the close record's cashiers
	 * collection.
	 */
	public void setClose(final CashDrawerClose close) {
		this.checkDisposed();
		if (_persistence_get_close() != null) {
			_persistence_get_close().internalRemoveFromCashiers(this);
		}
		internalSetClose(close);
		if (_persistence_get_close() != null) {
			_persistence_get_close().internalAddToCashiers(this);
		}
	}

	/**
	 * Changes only this side of the link, without the disposal check or collection update.
	 */
	public void internalSetClose(final CashDrawerClose close) {
		_persistence_set_close(close);
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Value holders for the three lazy references. They are transient, so they are neither
	 * persisted nor written to XML, and they stay null until first initialized.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_cashier_vh;

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_close_vh;

	/**
	 * INTERNAL:
	 * Clone the value holders and reset the weaving state of a freshly cloned object.
	 */
	public Object _persistence_post_clone() {
		// Each existing holder is cloned so the copy does not share a holder with its source. The
		// listener, fetch group, session and primary key are cleared so the copy starts with no
		// tracking state.
		super._persistence_post_clone();
		if (this._persistence_cashier_vh != null)
			_persistence_cashier_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_cashier_vh
					.clone();
		if (this._persistence_drawer_vh != null)
			_persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_drawer_vh
					.clone();
		if (this._persistence_close_vh != null)
			_persistence_close_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_close_vh
					.clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * INTERNAL:
	 * Required for cloning support.
	 */
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject source) {
		return new CashDrawerCashier(source);
	}

	/**
	 * INTERNAL:
	 * Required for cloning support.
	 */
	public CashDrawerCashier(
			org.eclipse.persistence.internal.descriptors.PersistenceObject source) {
		super(source);
	}

	/**
	 * INTERNAL:
	 * Return the value of the named attribute
	 */
	public Object _persistence_get(String attribute) {
		// Returns the raw field without a fetch check and without reading the value holder, so a
		// lazy reference may still be null here. Names not listed are passed to the superclass.
		if (attribute == "now") {
			return now;
		}
		if (attribute == "cashier") {
			return cashier;
		}
		if (attribute == "drawer") {
			return drawer;
		}
		if (attribute == "close") {
			return close;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * INTERNAL:
	 * Set the value of the named attribute
	 */
	public void _persistence_set(String attribute, Object value) {
		// Assigns the raw field without firing a change event. A value of the wrong type fails
		// with a ClassCastException.
		if (attribute == "now") {
			this.now = (Date) value;
			return;
		}
		if (attribute == "cashier") {
			this.cashier = (Cashier) value;
			return;
		}
		if (attribute == "drawer") {
			this.drawer = (CashDrawerDay) value;
			return;
		}
		if (attribute == "close") {
			this.close = (CashDrawerClose) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	/**
	 * INTERNAL:
	 * Return the value of the field called: now
	 */
	public Date _persistence_get_now() {
		this._persistence_checkFetched("now");
		return now;
	}

	/**
	 * INTERNAL:
	 * Set the value of the field called: now
	 */
	public void _persistence_set_now(Date now) {
		// The change is reported with both the old and the new value before the field is
		// overwritten, so any listener sees the previous value.
		this._persistence_checkFetchedForSet("now");
		this._persistence_propertyChange("now", this.now, now);
		this.now = now;
	}

	/**
	 * INTERNAL:
	 * Initialize the value-holder field: cashier
	 */
	protected void _persistence_initialize_cashier_vh() {
		// Wraps the current field value in a plain ValueHolder on first use and marks it as new,
		// so _persistence_get_cashier_vh will treat it as needing a sync.
		if (_persistence_cashier_vh == null) {
			_persistence_cashier_vh = new org.eclipse.persistence.indirection.ValueHolder(
					this.cashier);
			_persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * INTERNAL:
	 * Return the value holder for the attribute cashier
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
		_persistence_initialize_cashier_vh();
		// For a new holder or one coordinated with the property, the holder is re-synced if its
		// value and the current value are different objects.
		if (_persistence_cashier_vh.isCoordinatedWithProperty()
				|| _persistence_cashier_vh.isNewlyWeavedValueHolder()) {
			Object currentValue = _persistence_get_cashier();
			if (currentValue != _persistence_cashier_vh.getValue()) {
				_persistence_set_cashier((Cashier) currentValue);
			}
		}
		return _persistence_cashier_vh;
	}

	/**
	 * INTERNAL:
	 * Set the value holder for the attribute cashier
	 */
	public void _persistence_set_cashier_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface cashier_vh) {
		_persistence_cashier_vh = cashier_vh;
		// An instantiated holder's value is copied through the setter so the change is recorded.
		// Otherwise the field is cleared, and the next read resolves it through the holder.
		if (_persistence_cashier_vh.isInstantiated()) {
			Object currentValue = _persistence_get_cashier();
			Object newValue = _persistence_cashier_vh.getValue();
			if (currentValue != newValue) {
				_persistence_set_cashier((Cashier) newValue);
			}
		} else {
			cashier = null;
		}
	}

	/**
	 * INTERNAL:
	 * Return the value of the field called: cashier
	 */
	public Cashier _persistence_get_cashier() {
		this._persistence_checkFetched("cashier");
		_persistence_initialize_cashier_vh();
		// The holder is the source of truth. Reading it may trigger the lazy load and overwrites
		// any stale field value.
		cashier = (Cashier) _persistence_cashier_vh.getValue();
		return cashier;
	}

	/**
	 * INTERNAL:
	 * Set the value of the field called: cashier
	 */
	public void _persistence_set_cashier(Cashier cashier) {
		this._persistence_checkFetchedForSet("cashier");
		_persistence_initialize_cashier_vh();
		// The old value is reloaded from the holder before the change event is fired, so the event
		// reports the real previous cashier and not a stale field. The field and the holder then
		// both take the new value.
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();
		this._persistence_propertyChange("cashier", this.cashier, cashier);
		this.cashier = cashier;
		_persistence_cashier_vh.setValue(cashier);
	}

	/**
	 * INTERNAL:
	 * Initialize the value-holder field: drawer
	 */
	protected void _persistence_initialize_drawer_vh() {
		// Same lazy holder setup as for cashier, applied to drawer.
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(
					this.drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * INTERNAL:
	 * Return the value holder for the attribute drawer
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// Re-syncs the drawer holder under the same conditions as the cashier holder.
		if (_persistence_drawer_vh.isCoordinatedWithProperty()
				|| _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			Object currentValue = _persistence_get_drawer();
			if (currentValue != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer((CashDrawerDay) currentValue);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * INTERNAL:
	 * Set the value holder for the attribute drawer
	 */
	public void _persistence_set_drawer_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface drawer_vh) {
		_persistence_drawer_vh = drawer_vh;
		// Same rule as for cashier: copy the value of an instantiated holder, otherwise clear the
		// field.
		if (_persistence_drawer_vh.isInstantiated()) {
			Object currentValue = _persistence_get_drawer();
			Object newValue = _persistence_drawer_vh.getValue();
			if (currentValue != newValue) {
				_persistence_set_drawer((CashDrawerDay) newValue);
			}
		} else {
			drawer = null;
		}
	}

	/**
	 * INTERNAL:
	 * Return the value of the field called: drawer
	 */
	public CashDrawerDay _persistence_get_drawer() {
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		// Refreshes the field from the holder, which may load the day on first access.
		drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		return drawer;
	}

	/**
	 * INTERNAL:
	 * Set the value of the field called: drawer
	 */
	public void _persistence_set_drawer(CashDrawerDay drawer) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// Old value is taken from the holder so the change event is accurate, and then both field
		// and holder are updated.
		this.drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	/**
	 * INTERNAL:
	 * Initialize the value-holder field: close
	 */
	protected void _persistence_initialize_close_vh() {
		// Same lazy holder setup, applied to close.
		if (_persistence_close_vh == null) {
			_persistence_close_vh = new org.eclipse.persistence.indirection.ValueHolder(
					this.close);
			_persistence_close_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * INTERNAL:
	 * Return the value holder for the attribute close
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_close_vh() {
		_persistence_initialize_close_vh();
		if (_persistence_close_vh.isCoordinatedWithProperty()
				|| _persistence_close_vh.isNewlyWeavedValueHolder()) {
			Object currentValue = _persistence_get_close();
			if (currentValue != _persistence_close_vh.getValue()) {
				_persistence_set_close((CashDrawerClose) currentValue);
			}
		}
		return _persistence_close_vh;
	}

	/**
	 * INTERNAL:
	 * Set the value holder for the attribute close
	 */
	public void _persistence_set_close_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface close_vh) {
		_persistence_close_vh = close_vh;
		// Copies the value of an instantiated holder through the setter, otherwise clears close so
		// it is resolved later.
		if (_persistence_close_vh.isInstantiated()) {
			Object currentValue = _persistence_get_close();
			Object newValue = _persistence_close_vh.getValue();
			if (currentValue != newValue) {
				_persistence_set_close((CashDrawerClose) newValue);
			}
		} else {
			close = null;
		}
	}

	/**
	 * INTERNAL:
	 * Return the value of the field called: close
	 */
	public CashDrawerClose _persistence_get_close() {
		this._persistence_checkFetched("close");
		_persistence_initialize_close_vh();
		// Refreshes the field from the holder, which may load the close record on first access.
		close = (CashDrawerClose) _persistence_close_vh.getValue();
		return close;
	}

	/**
	 * INTERNAL:
	 * Set the value of the field called: close
	 */
	public void _persistence_set_close(CashDrawerClose close) {
		this._persistence_checkFetchedForSet("close");
		_persistence_initialize_close_vh();
		// Old value comes from the holder for the change event, and then field and holder both
		// receive the new close record.
		this.close = (CashDrawerClose) _persistence_close_vh.getValue();
		this._persistence_propertyChange("close", this.close, close);
		this.close = close;
		_persistence_close_vh.setValue(close);
	}
}
