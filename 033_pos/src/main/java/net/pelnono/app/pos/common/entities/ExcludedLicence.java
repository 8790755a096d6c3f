/*
 * Persists a link between one LicenceType and one Mcustomer, each held as a lazily loaded
 * many-to-one reference in LICENCE_ID and CUSTOMER_ID. Public accessors refuse use after dispose
 * and then go through the _persistence_ accessors, which keep each plain field in step with its
 * value holder. The public setters also call the old and new target so that both sides of the
 * relation change together, while the internalSet methods change only this side. Value holders are
 * created on first use and are cloned in _persistence_post_clone so that a copy does not share
 * them.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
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
@Table(name = "EXCLUDED_LICENCE")
public class ExcludedLicence extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Each public getter and setter calls this first, so any access after dispose throws a
	 * RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// If the object is already disposed, it returns at once and super.dispose is not called
		// again.
		if (isDisposed()) {
			return;
		}
		// --- nothing to do here! all containment relations need to be considered here!

		super.dispose();
	}

	/**
	 * Read this through _persistence_get_licence rather than directly, because the field is only
	 * refreshed from the value holder on access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LICENCE_ID")
	private LicenceType licence;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	/**
	 * Holds the lazily loaded licence and stays null until first initialized; transient and
	 * XmlTransient keep it out of the table and out of XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_licence_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	/**
	 * Returns the licence of this excluded licence.
	 * 
	 * @return the licence
	 */
	public LicenceType getLicence() {
		checkDisposed();
		return _persistence_get_licence();
	}

	/**
	 * Sets the licence of this excluded licence.
	 * 
	 * @param licence
	 *            the new licence
	 */
	public void setLicence(LicenceType licence) {
		checkDisposed();
		// The order matters. The old licence is told to drop this record before the reference
		// changes, and the new one is told to add it afterwards. For example, switching from B to
		// A calls B.internalRemoveFromExclusions, then sets A, then calls
		// A.internalAddToExclusions. Passing null only removes.
		if (this._persistence_get_licence() != null) {
			this._persistence_get_licence().internalRemoveFromExclusions(this);
		}
		internalSetLicence(licence);
		if (this._persistence_get_licence() != null) {
			this._persistence_get_licence().internalAddToExclusions(this);
		}
	}

	// --- sets the reference without updating the opposite side
	public void internalSetLicence(LicenceType licence) {
		this._persistence_set_licence(licence);
	}

	/**
	 * Returns the customer of this excluded licence.
	 * 
	 * @return the customer
	 */
	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	/**
	 * Sets the customer of this excluded licence.
	 * 
	 * @param customer
	 *            the new customer
	 */
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		// This follows the same remove, set, add order as setLicence, using the customer's
		// ExcludedLicences methods.
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromExcludedLicences(this);
		}
		internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToExcludedLicences(this);
		}
	}

	// --- sets the reference without updating the opposite side
	public void internalSetCustomer(Mcustomer customer) {
		this._persistence_set_customer(customer);
	}

	// --- method is called, when the containing entity is removed
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * The serial version UID for this class.
	 */
	static final long serialVersionUID = 4048665907825150850L;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The value holders are cloned before the session, listener, fetch group and primary key
		// are cleared, so a clone resolves its references separately from the source.
		if (_persistence_licence_vh != null) {
			this._persistence_licence_vh = (WeavedAttributeValueHolderInterface) this._persistence_licence_vh.clone();
		}
		if (_persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(
			PersistenceObject original) {
		return new ExcludedLicence(original);
	}

	public ExcludedLicence(
			PersistenceObject original) {
		super(original);
	}

	public ExcludedLicence() {
		super();
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Attribute names are compared with ==, not equals, so callers must pass the identical
		// string constants. Any other name falls through to the superclass.
		if (attribute == "licence") {
			return this.licence;
		}
		if (attribute == "customer") {
			return this.customer;
		}
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Writes only the raw field, skipping the value holder and change notification.
		if (attribute == "licence") {
			this.licence = (LicenceType) value;
			return;
		}
		if (attribute == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	protected void _persistence_initialize_licence_vh() {
		// Wraps the current field value in a new ValueHolder marked as newly weaved, but only when
		// no holder exists yet.
		if(this._persistence_licence_vh == null){
			this._persistence_licence_vh = new ValueHolder(this.licence);
			this._persistence_licence_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_licence_vh() {
		_persistence_initialize_licence_vh();
		// For a coordinated or newly weaved holder, it re-reads the licence and writes it back if
		// the holder's value differs, so the holder is in sync before it is handed out.
		if (this._persistence_licence_vh.isCoordinatedWithProperty() || this._persistence_licence_vh.isNewlyWeavedValueHolder()) {
			LicenceType tmp = this._persistence_get_licence();
			if (tmp != this._persistence_licence_vh.getValue()) {
				_persistence_set_licence(tmp);
			}
		}
		return this._persistence_licence_vh;
	}

	public void _persistence_set_licence_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_licence_vh = valueHolder;
		// The value of an instantiated holder is pushed into the field with change tracking. An
		// uninstantiated holder clears the field, so the next getter loads the licence through the
		// holder.
		if(valueHolder.isInstantiated()){
			LicenceType tmp = this._persistence_get_licence();
			Object originalValue = valueHolder.getValue();
			if (tmp != originalValue) {
				_persistence_set_licence((LicenceType)originalValue);
			}
		} else {
			this.licence = null;
		}
	}

	public LicenceType _persistence_get_licence() {
		_persistence_checkFetched("licence");
		_persistence_initialize_licence_vh();
		// The holder is the source of truth. Each read overwrites the field from it, which may
		// trigger loading of the lazy reference.
		this.licence = (LicenceType) this._persistence_licence_vh.getValue();
		return this.licence;
	}

	public void _persistence_set_licence(LicenceType licence) {
		_persistence_checkFetchedForSet("licence");
		_persistence_initialize_licence_vh();
		// The field is refreshed from the holder first, so the change event reports the real old
		// value. After that, both the field and the holder take the new licence.
		this.licence = (LicenceType) this._persistence_licence_vh.getValue();
		_persistence_propertyChange("licence", this.licence, licence);
		this.licence = licence;
		this._persistence_licence_vh.setValue(licence);
	}

	protected void _persistence_initialize_customer_vh() {
		// This is the customer counterpart of _persistence_initialize_licence_vh.
		if(this._persistence_customer_vh == null){
			this._persistence_customer_vh = new ValueHolder(this.customer);
			this._persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// This is the same resync-before-return step as for the licence holder.
		if (this._persistence_customer_vh.isCoordinatedWithProperty() || this._persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer tmp = this._persistence_get_customer();
			if (tmp != this._persistence_customer_vh.getValue()) {
				_persistence_set_customer(tmp);
			}
		}
		return this._persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_customer_vh = valueHolder;
		// An instantiated holder sets the customer with change tracking, and an uninstantiated one
		// nulls the field until it is loaded.
		if(valueHolder.isInstantiated()){
			Mcustomer tmp = this._persistence_get_customer();
			Object originalValue = valueHolder.getValue();
			if (tmp != originalValue) {
				_persistence_set_customer((Mcustomer)originalValue);
			}
		} else {
			this.customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// Each read overwrites the field from the holder and may load the customer.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The old value comes from the holder so the change event is correct, then the field and
		// the holder are both updated.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		this._persistence_customer_vh.setValue(customer);
	}
}
