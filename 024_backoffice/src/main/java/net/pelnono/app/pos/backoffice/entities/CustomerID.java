/*
 * Persists a record with a unique number, an owner and a picture, linked to at most one Mcustomer
 * and to the CashSlip rows that point at it. Each public getter and setter first rejects use after
 * dispose, then goes through a _persistence_ accessor. Those accessors check that the attribute is
 * fetched and report each change to the change listener. For the customer link they read and write
 * through a value holder, so the customer can be loaded on demand. setCustomer keeps the
 * customer's card list in step, while slip links are changed on each slip itself.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity(name = "CustomerID")
@Table(name = "CUSTOMERID", indexes = @Index(name = "CUSTOMERCARDUNQ_INDEX", columnList = "NUMBER", unique = true))
public class CustomerID extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@Column(name = "NUMBER")
	private String number;

	@Column(name = "OWNER")
	private String owner;

	/**
	 * Optional lazy link; the field can be null while the value holder still has a customer, so
	 * code reads it through _persistence_get_customer.
	 */
	@ManyToOne(optional = true, fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")

	private Mcustomer customer;

	/**
	 * The slips' cid attribute owns this link; the list is the inverse side, persisted and merged
	 * with this record, and slips are not deleted when dropped from it because orphanRemoval is
	 * false.
	 */
	@OneToMany(mappedBy = "cid", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false)
	@JoinColumn(name = "SLIPS_ID")
	@Noncacheable
	private java.util.List<CashSlip> slips;

	@Column(name = "PICTURE")@Properties(properties={@Property(key="Blob", value="0")})
	private String picture;


	static final long serialVersionUID = -547342585782241229L;

	public CustomerID() {
		super();
	}

	/**
	 * Every public accessor calls this first; after dispose any get or set throws RuntimeException
	 * carrying this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns at once, so only the first call reaches super.dispose.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getNumber() {
		checkDisposed();
		return this._persistence_get_number();
	}

	public void setNumber(final String number) {
		checkDisposed();
		this._persistence_set_number(number);
	}
	
	public String getOwner() {
		checkDisposed();
		return this._persistence_get_owner();
	}

	public void setOwner(final String owner) {
		checkDisposed();
		this._persistence_set_owner(owner);
	}
	
	public Mcustomer getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}

	/**
	 * Keeps both sides consistent: this record is removed from the old customer's card list, the
	 * link is replaced, then it is added to the new customer's list, and passing null just
	 * detaches it. Example: moving from customer A to B calls A.internalRemoveFromCards, then
	 * B.internalAddToCards.
	 */
	public void setCustomer(final Mcustomer customer) {
		checkDisposed();
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromCards(this);
		}
		internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToCards(this);
		}
	}

	/**
	 * Changes only this side and leaves every customer's card list untouched.
	 */
	public void internalSetCustomer(final Mcustomer customer) {
		this._persistence_set_customer(customer);
	}

	/**
	 * Returns a read-only view, so slips can only be attached or detached through addToSlips and
	 * removeFromSlips.
	 */
	public java.util.List<CashSlip> getSlips() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * Detaches every current slip, iterating over a copy so the loop is unaffected if the list
	 * shrinks, then attaches each given slip; a null argument throws NullPointerException after
	 * the old slips are already detached.
	 */
	public void setSlips(final List<CashSlip> slips) {

		for(CashSlip oldElement: new java.util.ArrayList<CashSlip>(this.internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for(CashSlip newElement: slips) {
			addToSlips(newElement);
		}
	}

	/**
	 * Creates an empty list on first use through _persistence_set_slips, so the change listener
	 * sees a change from null to an empty list.
	 */
	public java.util.List<CashSlip> internalGetSlips() {
		if (this._persistence_get_slips() == null) {
			this._persistence_set_slips(new java.util.ArrayList<CashSlip>());
		}
		return this._persistence_get_slips();
	}

	/**
	 * The slip's cid attribute owns the mapping, so the link is made on the slip; a null slip
	 * throws NullPointerException.
	 */
	public void addToSlips(final CashSlip  cashSlip) {
		checkDisposed();
		cashSlip.setCid(this);
	}

	public void removeFromSlips(final CashSlip  cashSlip) {
		checkDisposed();
		cashSlip.setCid(null);
	}

	/**
	 * Null is ignored, but duplicates are not checked, so adding the same slip twice stores it
	 * twice.
	 */
	public void internalAddToSlips(final CashSlip  cashSlip) {
		if (cashSlip == null) {
			return;
		}
		this.internalGetSlips().add(cashSlip);
	}
	/**
	 * List.remove drops only the first matching entry.
	 */
	public void internalRemoveFromSlips(final CashSlip  cashSlip) {
		this.internalGetSlips().remove(cashSlip);
	}

	public String getPicture() {
		checkDisposed();
		return this._persistence_get_picture();
	}

	public void setPicture(final String picture) {
		checkDisposed();
		this._persistence_set_picture(picture);
	}

	/**
	 * Before the row is deleted, each slip has its cid cleared so no slip keeps pointing at it; a
	 * copy of the list is iterated as in setSlips.
	 */
	@PreRemove
	protected void preRemove() {
		for(CashSlip oldElement: new java.util.ArrayList<CashSlip>(this.internalGetSlips())) {
			removeFromSlips(oldElement);
		}
	}

/**
 * The copy gets its own clone of the customer value holder rather than sharing the original's. It
 * starts with no change listener, fetch group, session or primary key.
 */
@Override 
	public Object _persistence_post_clone() { 
		super._persistence_post_clone();

		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}

	this._persistence_listener = null;
	this._persistence_fetchGroup = null;
	this._persistence_session = null;
	this._persistence_primaryKey = null;
	return this;
 }
 	
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		return new CustomerID(clone);
	}

	public CustomerID(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Returns the raw field with no fetch check and no read through the value holder, so customer
	 * can be null here while getCustomer finds one; other names go to the superclass.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "owner") {
			return this.owner;
		}
		if (attributeName == "number") {
			return this.number;
		}
		if (attributeName == "slips") {
			return this.slips;
		}
		if (attributeName == "picture") {
			return this.picture;
		}
		if (attributeName == "customer") {
			return this.customer;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Stores the raw field with no change notification and no value holder update; unmatched names
	 * go to the superclass.
	 */
	public void _persistence_set(String attributeName, Object attributeValue) {

		if (attributeName == "owner") {
			this.owner = (String)attributeValue;
			return;
		}
		if (attributeName == "number") {
			this.number = (String)attributeValue;
			return;
		}
		if (attributeName == "slips") {
			this.slips = (java.util.List)attributeValue;
			return;
		}
		if (attributeName == "picture") {
			this.picture = (String)attributeValue;
			return;
		}
		if (attributeName == "customer") {
			this.customer = (net.pelnono.app.pos.backoffice.entities.Mcustomer)attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}
 	
/**
 * Holds the customer for on-demand loading; marked transient so neither JPA nor XML binding treat
 * it as data.
 */
@Transient
@XmlTransient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_customer_vh;
	
	
	public String _persistence_get_owner() {
		this._persistence_checkFetched("owner");
		return this.owner;
	}
	
	/**
	 * Each scalar setter checks the attribute is fetched, reports old and new value to the change
	 * listener, then stores the new value.
	 */
	public void _persistence_set_owner(final String owner) {
		this._persistence_checkFetchedForSet("owner");
		this._persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
	}
	
	public String _persistence_get_number() {
		this._persistence_checkFetched("number");
		return this.number;
	}
	
	public void _persistence_set_number(final String number) {
		this._persistence_checkFetchedForSet("number");
		this._persistence_propertyChange("number", this.number, number);
		this.number = number;
	}
	
	public java.util.List _persistence_get_slips() {
		this._persistence_checkFetched("slips");
		return this.slips;
	}
	
	public void _persistence_set_slips(final java.util.List slips) {
		this._persistence_checkFetchedForSet("slips");
		this._persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}
	
	public String _persistence_get_picture() {
		this._persistence_checkFetched("picture");
		return this.picture;
	}
	
	public void _persistence_set_picture(final String picture) {
		this._persistence_checkFetchedForSet("picture");
		this._persistence_propertyChange("picture", this.picture, picture);
		this.picture = picture;
	}
	
	/**
	 * On first use wraps the current field value in a plain holder and flags it as newly created,
	 * so _persistence_get_customer_vh resyncs it.
	 */
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * If the holder is coordinated with the field or newly created, the current customer is pushed
	 * into it when the two differ, before the holder is returned.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.backoffice.entities.Mcustomer newCustomer = this._persistence_get_customer();
			if (newCustomer != _persistence_customer_vh.getValue()) {	
				_persistence_set_customer(newCustomer);
			}	
		} 
		return _persistence_customer_vh;
	}
 		
	/**
	 * An instantiated holder wins, and its value is copied to the field through the setter; an
	 * uninstantiated one clears the field so later reads go through the holder.
	 */
	public void _persistence_set_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_customer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {	
			net.pelnono.app.pos.backoffice.entities.Mcustomer newCustomer = this._persistence_get_customer();
			Object oldCustomer = valueHolder.getValue();
			if (newCustomer != oldCustomer) {	
				_persistence_set_customer((net.pelnono.app.pos.backoffice.entities.Mcustomer)oldCustomer);
			}	
		} else  {
			this.customer = null;
		}
	}
	
	/**
	 * Always refreshes the field from the holder, whose getValue can load the customer, so the
	 * field acts as a cache of the holder's value.
	 */
	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		this.customer = (net.pelnono.app.pos.backoffice.entities.Mcustomer)_persistence_customer_vh.getValue();
		return this.customer;
	}
	
	/**
	 * The field is refreshed from the holder first so the change listener receives the holder's
	 * current customer as the old value, not a stale or unloaded field.
	 */
	public void _persistence_set_customer(final Mcustomer customer) {
		this._persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		this.customer = (net.pelnono.app.pos.backoffice.entities.Mcustomer) _persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}
	
}
