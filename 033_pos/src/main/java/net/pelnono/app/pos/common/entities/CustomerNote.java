/*
 * Persists a note tied to one customer, with its text, a display order and a popup flag, as a JPA
 * entity woven for EclipseLink. Public accessors first reject disposed instances, then delegate to
 * the _persistence_ methods, which run the fetch-group check and report a change event before
 * writing a field. The customer link is lazy: a value holder owns the reference, and the customer
 * field is refreshed from it on each accessor read. setCustomer keeps both sides in step by moving
 * this note from one customer's notes to another's.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CUSTOMER_NOTE", indexes = { @Index(name = "CUSTOMER_NOTECNINDEX", columnList = "CUSTOMER_ID, DISPLAY_ORDER") })
public class CustomerNote extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@Column(name = "POPUP")
	private boolean popup;

	static final long serialVersionUID = 8430598880088433840L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	public CustomerNote() {
		super();
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// dispose code of super entity
		super.dispose();
	}

	// Each get and set accessor calls this first, so any use after dispose throws a
	// RuntimeException naming the instance; internalSetCustomer does not call it.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private Mcustomer customer;
	
	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}
	
	// The old customer is detached before the reference changes, because it can no longer be
	// reached afterwards. Example: a note on customer A, setCustomer(B) calls
	// A.internalRemoveFromNotes, stores B, then calls B.internalAddToNotes; setCustomer(null) only
	// detaches from A.
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		if (_persistence_get_customer() != null) {_persistence_get_customer().internalRemoveFromNotes(this);}
		this.internalSetCustomer(customer);
		if (_persistence_get_customer() != null) { _persistence_get_customer().internalAddToNotes(this);}
	}	
	
	// Sets only this side of the link and leaves the customer's notes unchanged.
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
	}
							
	@Column(name="NOTE")
	@Properties (
		properties = { @Property(key="TextArea",value="5")}
	)
	private String note;
	
	public String getNote() {
		checkDisposed();
		return _persistence_get_note();
	}
	
	public void setNote(String note) {
		checkDisposed();
		_persistence_set_note(note);
	}
							
	@Column(name="DISPLAY_ORDER")
	private int displayOrder;
	
	public int getDisplayOrder() {
		checkDisposed();
		return _persistence_get_displayOrder();
	}
	
	public void setDisplayOrder(int displayOrder) {
		checkDisposed();
		_persistence_set_displayOrder(displayOrder);
	}
	
	public boolean getPopup() {
		checkDisposed();
		return _persistence_get_popup();
	}

	public void setPopup(final boolean popup) {
		checkDisposed();
		_persistence_set_popup(popup);
	}

	@PreRemove
	protected void preRemove() {
	}

	// Gives the copy its own customer holder instead of sharing the original's, and clears the
	// listener, fetch group, session and cached primary key so the copy carries none of the
	// original's tracking state.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject object) {
		return new CustomerNote(object);
	}

	public CustomerNote(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so identity comparison is used
	public Object _persistence_get(String attribute) {
		// Reads raw fields with no fetch check and no holder access; primitives come back boxed,
		// and any other name is passed to the superclass.
		if (attribute == "note") {
			return note;
		}
		if (attribute == "displayOrder") {
			return displayOrder;
		}
		if (attribute == "customer") {
			return customer;
		}
		if (attribute == "popup") {
			return popup;
		}
		return super._persistence_get(attribute);
	}

	// Writes raw fields without change events; displayOrder and popup need a non-null Integer or
	// Boolean, because a null fails on unboxing with NullPointerException.
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "note") {
			note = (String) value;
			return;
		}
		if (attribute == "displayOrder") {
			displayOrder = (Integer) value;
			return;
		}
		if (attribute == "customer") {
			customer = (Mcustomer) value;
			return;
		}
		if (attribute == "popup") {
			popup = (Boolean) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_note() {
		_persistence_checkFetched("note");
		return note;
	}

	public void _persistence_set_note(String note) {
		_persistence_checkFetchedForSet("note");
		// The change event gets the previous note before the field is overwritten.
		_persistence_propertyChange("note", this.note, note);
		this.note = note;
	}

	public int _persistence_get_displayOrder() {
		_persistence_checkFetched("displayOrder");
		return displayOrder;
	}

	public void _persistence_set_displayOrder(int displayOrder) {
		_persistence_checkFetchedForSet("displayOrder");
		_persistence_propertyChange("displayOrder", new Integer(this.displayOrder), new Integer(displayOrder));
		this.displayOrder = displayOrder;
	}

	// Creates the holder on first use around the current field value and marks it newly woven,
	// which _persistence_get_customer_vh treats like a holder coordinated with the field.
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// When the holder is coordinated or newly woven, the customer is re-read and stored again
		// if it differs from the holder's value, so field and holder agree before the holder is
		// handed out.
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer current = _persistence_get_customer();
			if (current != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(current);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		// If the holder is instantiated and its value differs from the current one, that value
		// goes through _persistence_set_customer; otherwise the field is cleared and the customer
		// is read from the holder on the next get.
		if (valueHolder.isInstantiated()) {
			Mcustomer current = _persistence_get_customer();
			Object value = valueHolder.getValue();
			if (current != value) {
				_persistence_set_customer((Mcustomer) value);
			}
		} else {
			customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// The holder is the source of truth: each read copies its value into the field.
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// Syncing from the holder first makes the change event carry the real previous customer
		// rather than a field that was never filled.
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

	public boolean _persistence_get_popup() {
		_persistence_checkFetched("popup");
		return popup;
	}

	public void _persistence_set_popup(boolean popup) {
		_persistence_checkFetchedForSet("popup");
		_persistence_propertyChange("popup", new Boolean(this.popup), new Boolean(popup));
		this.popup = popup;
	}
}
