/*
 * Maps a customer's credit record to the CUSTOMER_CREDIT table: a lazily loaded customer link, a
 * credit line, an amount used, a timestamp and a count. Each public getter and setter first
 * rejects a disposed object, then delegates to a _persistence_ accessor that runs the inherited
 * fetch check and, on writes, reports the old and new value through _persistence_propertyChange
 * before storing. The customer link lives in two places, the customer field and the value holder
 * in _persistence_customer_vh, and its accessors bring them back in step on every read and write.
 * _persistence_get and _persistence_set give access to the same fields by attribute name and pass
 * unknown names to the superclass.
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

/**
 * Describes a customers credit relation.
 */
@Entity
@Table(name = "CUSTOMER_CREDIT")
public class CustomerCredit extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Loaded lazily, so this field can lag behind the value holder; read it through
	 * _persistence_get_customer, which refreshes it from the holder first.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	@Column(name = "CREDITLINE")
	private double creditline;

	@Column(name = "USED")
	private double used;

	@Column(name = "DETERMINED")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private java.util.Date determined;

	@Column(name = "CONTAINED")
	private long contained;

	static final long serialVersionUID = 6602598300926407880L;

	/**
	 * Holds the customer reference for lazy loading. It is transient and excluded from XML, so it
	 * is neither stored in a column nor serialized, and _persistence_initialize_customer_vh
	 * creates it on first need.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	public CustomerCredit() {
		super();
	}

	/**
	 * Guards every public getter and setter: once dispose has run, any read or write throws a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent, so a second call returns here and never reaches super.dispose
		// again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public Mcustomer getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}

	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		this._persistence_set_customer(customer);
	}

	public double getCreditline() {
		checkDisposed();
		return this._persistence_get_creditline();
	}

	public void setCreditline(double creditline) {
		checkDisposed();
		this._persistence_set_creditline(creditline);
	}

	public double getUsed() {
		checkDisposed();
		return this._persistence_get_used();
	}

	public void setUsed(double used) {
		checkDisposed();
		this._persistence_set_used(used);
	}

	public java.util.Date getDetermined() {
		checkDisposed();
		return this._persistence_get_determined();
	}

	public void setDetermined(java.util.Date determined) {
		checkDisposed();
		this._persistence_set_determined(determined);
	}

	public long getContained() {
		checkDisposed();
		return this._persistence_get_contained();
	}

	public void setContained(long contained) {
		checkDisposed();
		this._persistence_set_contained(contained);
	}

	/**
	 * Nothing to unlink before removal, because this entity holds no collections; compare
	 * CustomerDeposit, which detaches its children here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		// The clone gets its own copy of the value holder, so loading the customer on one object
		// does not touch the other. Listener, fetch group, session and primary key are cleared so
		// the copy carries none of the original's tracking state.
		super._persistence_post_clone();
		if (this._persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CustomerCredit(object);
	}

	public CustomerCredit(PersistenceObject object) {
		super(object);
	}

	// attribute names are compared by identity, as the weaver passes interned names
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "contained") {
			return this.contained;
		}
		if (attributeName == "creditline") {
			return this.creditline;
		}
		if (attributeName == "determined") {
			return this.determined;
		}
		if (attributeName == "used") {
			return this.used;
		}
		if (attributeName == "customer") {
			return this.customer;
		}
		// Any name not matched above is resolved by the superclass.
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "contained") {
			// The value must be a non-null Long; a null or a differently boxed number makes the
			// cast or the unboxing throw.
			this.contained = (Long) value;
			return;
		}
		if (attributeName == "creditline") {
			this.creditline = (Double) value;
			return;
		}
		if (attributeName == "determined") {
			this.determined = (Date) value;
			return;
		}
		if (attributeName == "used") {
			this.used = (Double) value;
			return;
		}
		if (attributeName == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public long _persistence_get_contained() {
		this._persistence_checkFetched("contained");
		return this.contained;
	}

	public void _persistence_set_contained(long contained) {
		this._persistence_checkFetchedForSet("contained");
		// Both primitives are boxed so the listener receives objects, and it is notified before
		// the field changes, so it still sees the previous value.
		this._persistence_propertyChange("contained", new Long(this.contained), new Long(contained));
		this.contained = contained;
	}

	public double _persistence_get_creditline() {
		this._persistence_checkFetched("creditline");
		return this.creditline;
	}

	public void _persistence_set_creditline(double creditline) {
		this._persistence_checkFetchedForSet("creditline");
		this._persistence_propertyChange("creditline", new Double(this.creditline), new Double(creditline));
		this.creditline = creditline;
	}

	public Date _persistence_get_determined() {
		this._persistence_checkFetched("determined");
		return this.determined;
	}

	public void _persistence_set_determined(Date determined) {
		this._persistence_checkFetchedForSet("determined");
		this._persistence_propertyChange("determined", this.determined, determined);
		this.determined = determined;
	}

	public double _persistence_get_used() {
		this._persistence_checkFetched("used");
		return this.used;
	}

	public void _persistence_set_used(double used) {
		this._persistence_checkFetchedForSet("used");
		this._persistence_propertyChange("used", new Double(this.used), new Double(used));
		this.used = used;
	}

	protected void _persistence_initialize_customer_vh() {
		if (this._persistence_customer_vh == null) {
			// Seeded with the current field, so a customer set before the holder existed is not
			// lost. It is flagged as newly made so _persistence_get_customer_vh resynchronizes it.
			this._persistence_customer_vh = new ValueHolder(this.customer);
			this._persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		this._persistence_initialize_customer_vh();
		// When the holder mirrors the property or was just created, the customer read through the
		// getter is compared by identity with the holder's value and written back through the
		// setter if they differ.
		if (this._persistence_customer_vh.isCoordinatedWithProperty()
				|| this._persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer current = this._persistence_get_customer();
			if (current != this._persistence_customer_vh.getValue()) {
				this._persistence_set_customer(current);
			}
		}
		return this._persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_customer_vh = valueHolder;
		// An instantiated holder's value is copied into the field through the setter, which
		// reports the change. An uninstantiated one clears the field, so the next read goes
		// through the holder and loads lazily.
		if (valueHolder.isInstantiated()) {
			Mcustomer current = this._persistence_get_customer();
			Object value = valueHolder.getValue();
			if (current != value) {
				this._persistence_set_customer((Mcustomer) value);
			}
		} else {
			this.customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		this._persistence_initialize_customer_vh();
		// Reading the holder may trigger the lazy load; the field is overwritten with the result
		// so both agree.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		this._persistence_checkFetchedForSet("customer");
		this._persistence_initialize_customer_vh();
		// The field is refreshed from the holder first, so the change event reports the real
		// previous customer rather than a stale field. The holder is updated last.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		this._persistence_customer_vh.setValue(customer);
	}
}
