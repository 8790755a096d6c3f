/*
 * Persists one customer's membership in an exclusive product group, with a number and a validity
 * window stored as timestamps. Both links, to the customer and to the group, are lazy and each has
 * its own value holder; the matching field is refreshed from that holder on each accessor read.
 * setCustomer and setEgroup keep the other side in step by moving this row from the old owner's
 * collection to the new owner's, while the internalSet methods change only this side. Public
 * accessors reject a disposed instance before delegating to the _persistence_ methods, which
 * report a change event ahead of each write.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.TemporalType;
import javax.persistence.Temporal;
import javax.persistence.Column;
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
@Table(name = "CUSTOMERS_EXCLUSIVE_GROUP")
public class CustomersExclusiveGroup extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	@Column(name = "NUM")
	private String num;

	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.TIMESTAMP)
	private java.util.Date validFrom;

	@Column(name = "VALID_TO")
	@Temporal(TemporalType.TIMESTAMP)
	private java.util.Date validTo;

	static final long serialVersionUID = -6595788993462606857L;

	/**
	 * Holders for the two lazy links; they are transient and excluded from XML, so they are
	 * neither mapped to columns nor written by JAXB, and each is created on demand by its
	 * _persistence_initialize method.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_egroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	public CustomersExclusiveGroup() {
		super();
	}

	/**
	 * An instance that is already disposed returns at once, so super.dispose is not reached a
	 * second time.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		// dispose code of super entity
		super.dispose();
	}

	/**
	 * Each get and set accessor calls this first; internalSetCustomer and internalSetEgroup do
	 * not.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	/**
	 * The old customer must be detached before the reference changes, because it cannot be reached
	 * afterwards. Example: linked to A, setCustomer(B) calls A.internalRemoveFromExclusives,
	 * stores B, then calls B.internalAddToExclusives; setCustomer(null) only detaches from A.
	 */
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromExclusives(this);
		}
		this.internalSetCustomer(customer);
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToExclusives(this);
		}
	}

	/**
	 * Changes only this side; the customer's exclusives are left as they are.
	 */
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EGROUP_ID")
	private ExclusiveProductGroup egroup;

	public ExclusiveProductGroup getEgroup() {
		checkDisposed();
		return _persistence_get_egroup();
	}

	/**
	 * Same ordering as setCustomer, applied to the group's customers: detach from the old group,
	 * store the new one, then attach if it is not null.
	 */
	public void setEgroup(ExclusiveProductGroup egroup) {
		checkDisposed();
		if (_persistence_get_egroup() != null) {
			_persistence_get_egroup().internalRemoveFromCustomers(this);
		}
		this.internalSetEgroup(egroup);
		if (_persistence_get_egroup() != null) {
			_persistence_get_egroup().internalAddToCustomers(this);
		}
	}

	public void internalSetEgroup(ExclusiveProductGroup egroup) {
		_persistence_set_egroup(egroup);
	}

	public String getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	public void setNum(final String num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	public java.util.Date getValidFrom() {
		checkDisposed();
		return _persistence_get_validFrom();
	}

	public void setValidFrom(final java.util.Date validFrom) {
		checkDisposed();
		_persistence_set_validFrom(validFrom);
	}

	public java.util.Date getValidTo() {
		checkDisposed();
		return _persistence_get_validTo();
	}

	public void setValidTo(final java.util.Date validTo) {
		checkDisposed();
		_persistence_set_validTo(validTo);
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Both holders are cloned so the copy does not share them with the original, and the listener,
	 * fetch group, session and cached primary key are cleared so the copy carries none of the
	 * original's tracking state.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_egroup_vh != null) {
			_persistence_egroup_vh = (WeavedAttributeValueHolderInterface) _persistence_egroup_vh.clone();
		}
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
		return new CustomersExclusiveGroup(object);
	}

	public CustomersExclusiveGroup(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so identity comparison is used
	public Object _persistence_get(String attribute) {
		// Raw field reads with no fetch check and no holder access, so a lazy link not yet copied
		// from its holder can come back null; unknown names go to the superclass.
		if (attribute == "egroup") {
			return egroup;
		}
		if (attribute == "customer") {
			return customer;
		}
		if (attribute == "num") {
			return num;
		}
		if (attribute == "validFrom") {
			return validFrom;
		}
		if (attribute == "validTo") {
			return validTo;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		// Raw writes without change events and without touching the holders; the casts throw
		// ClassCastException for a value of the wrong type.
		if (attribute == "egroup") {
			egroup = (ExclusiveProductGroup) value;
			return;
		}
		if (attribute == "customer") {
			customer = (Mcustomer) value;
			return;
		}
		if (attribute == "num") {
			num = (String) value;
			return;
		}
		if (attribute == "validFrom") {
			validFrom = (java.util.Date) value;
			return;
		}
		if (attribute == "validTo") {
			validTo = (java.util.Date) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	/**
	 * Wraps the current egroup field in a plain ValueHolder on first use and marks it newly woven,
	 * which _persistence_get_egroup_vh treats like a holder coordinated with the field.
	 */
	protected void _persistence_initialize_egroup_vh() {
		if (_persistence_egroup_vh == null) {
			_persistence_egroup_vh = new ValueHolder(egroup);
			_persistence_egroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_egroup_vh() {
		_persistence_initialize_egroup_vh();
		// When the holder is coordinated or newly woven, the group is re-read and stored again if
		// it differs from the holder's value, so field and holder agree before the holder is
		// handed out.
		if (_persistence_egroup_vh.isCoordinatedWithProperty() || _persistence_egroup_vh.isNewlyWeavedValueHolder()) {
			ExclusiveProductGroup group = _persistence_get_egroup();
			if (group != _persistence_egroup_vh.getValue()) {
				_persistence_set_egroup(group);
			}
		}
		return _persistence_egroup_vh;
	}

	public void _persistence_set_egroup_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_egroup_vh = valueHolder;
		// If the holder is instantiated and its value differs from the current group, that value
		// goes through _persistence_set_egroup; otherwise the field is cleared and the group is
		// read from the holder on the next get.
		if (valueHolder.isInstantiated()) {
			ExclusiveProductGroup group = _persistence_get_egroup();
			Object value = valueHolder.getValue();
			if (group != value) {
				_persistence_set_egroup((ExclusiveProductGroup) value);
			}
		} else {
			egroup = null;
		}
	}

	public ExclusiveProductGroup _persistence_get_egroup() {
		_persistence_checkFetched("egroup");
		_persistence_initialize_egroup_vh();
		// The holder is the source of truth; each read copies its value into the field.
		egroup = (ExclusiveProductGroup) _persistence_egroup_vh.getValue();
		return egroup;
	}

	public void _persistence_set_egroup(ExclusiveProductGroup egroup) {
		_persistence_checkFetchedForSet("egroup");
		_persistence_initialize_egroup_vh();
		// Syncing from the holder first makes the change event report the real previous group
		// rather than a field never filled from the holder.
		this.egroup = (ExclusiveProductGroup) _persistence_egroup_vh.getValue();
		_persistence_propertyChange("egroup", this.egroup, egroup);
		this.egroup = egroup;
		_persistence_egroup_vh.setValue(egroup);
	}

	/**
	 * Mirrors the egroup holder methods above for the customer link, with the same rules for
	 * initializing, syncing and reading through the holder.
	 */
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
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
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// As with egroup, the field is synced from the holder before the change event, so the
		// previous customer is reported correctly.
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

	public String _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(String num) {
		_persistence_checkFetchedForSet("num");
		_persistence_propertyChange("num", this.num, num);
		this.num = num;
	}

	public java.util.Date _persistence_get_validFrom() {
		_persistence_checkFetched("validFrom");
		return validFrom;
	}

	public void _persistence_set_validFrom(java.util.Date validFrom) {
		_persistence_checkFetchedForSet("validFrom");
		// The old and new timestamps are reported before assignment so tracking can see the
		// change; null is accepted for either end of the window.
		_persistence_propertyChange("validFrom", this.validFrom, validFrom);
		this.validFrom = validFrom;
	}

	public java.util.Date _persistence_get_validTo() {
		_persistence_checkFetched("validTo");
		return validTo;
	}

	public void _persistence_set_validTo(java.util.Date validTo) {
		_persistence_checkFetchedForSet("validTo");
		_persistence_propertyChange("validTo", this.validTo, validTo);
		this.validTo = validTo;
	}
}
