/*
 * Stores one currency unit row in CURRENCY_UNIT: its name, factor, ordering, type and roll
 * content, plus a lazily loaded many-to-one link to its Currency. Every public getter and setter
 * first rejects use after dispose, then goes through a _persistence accessor that runs the
 * fetch-group check. Each such setter reports the old and new value through
 * _persistence_propertyChange before it writes the field. The currency link is kept both in a
 * field and in a value holder, and the accessors keep the two in step, which can load the
 * referenced row on read. setCurrency also updates the unit lists on the old and new Currency.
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * NAME is indexed as CURRENCY_UNITI1 but not declared unique, so two units may share a name.
 */
@Entity
@Table(name = "CURRENCY_UNIT", indexes = {
	@Index(name = "CURRENCY_UNITI1", columnList = "NAME")
})
public class CurrencyUnit extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, 
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking 
{
	// Read this through _persistence_get_currency, because the raw field can be null or stale
	// until the value holder has been read.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;
	
	@Column(name = "NAME")
	private java.lang.String name;
	
	@Column(name = "FACTOR")
	private double factor;
	
	@Column(name = "ORDERING")
	private int ordering;
	
	@Column(name = "TYPE")
	private TypeCurrencyUnit type;
	
	@Column(name = "CONTENT_OF_ROLL")
	private int contentOfRoll;
	
	static final long serialVersionUID = -8147490718962023615L;
	
	// Created on first access by _persistence_initialize_currency_vh; being transient and
	// XML-transient, it is neither a column nor part of XML output.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	public CurrencyUnit() {
		super();
	}

	
	/**
	 * Throws a RuntimeException if this element has already been disposed.
	 */
	private void checkDisposed() {
		// Every public accessor below calls this first, so after dispose even plain reads throw.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this object unless it has already been disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// only if this object is not disposed
		if (isDisposed()) {
			// Returning early makes a second dispose call a no-op that never reaches
			// super.dispose.
			return;
		}
		
		super.dispose();
	}
	
	/**
	 * Returns the Currency for the CurrencyUnit
	 * @return currency
	 */
	public Currency getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}
	
	/**
	 * Sets the currency to the CurrencyUnit
	 * @param currency
	 */
	public void setCurrency(Currency currency) {
		checkDisposed();
		// The old currency must be read before internalSetCurrency overwrites it: moving from
		// currency A to B calls A.internalRemoveFromUnits(this), stores B, then calls
		// B.internalAddToUnits(this). Passing null only removes, and passing the current currency
		// removes and re-adds.
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalRemoveFromUnits(this);
		}
		internalSetCurrency(currency);
		if 	(this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalAddToUnits(this);
		}
	}
	
	/** 
	 * Internal method to set the currency attribute
	 * @param currency
	 */
	public void internalSetCurrency(Currency  currency) {
		// Changes only this side of the link; unlike setCurrency it neither checks disposal nor
		// calls anything on a Currency.
		this._persistence_set_currency(currency);
	}
	
	/**
	 * Returns the name of the CurrencyUnit as a String
	 * @return name
	 */
	public java.lang.String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}
	
	/**
	 * Sets the name attribute
	 * @param name
	 */
	public void setName(java.lang.String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}
	
	/**
	 * Returns the factor of the CurrencyUnit item as double
	 * @return
	 */
	public double getFactor() {
		checkDisposed();
		return this._persistence_get_factor();
	}
	
	/**
	 * Sets the factor of the CurrencyUnit item
	 * @param factor
	 */
	public void setFactor(double factor) {
		checkDisposed();
		this._persistence_set_factor(factor);
	}
	
	/**
	 * Returns the ordering of the currencyUnit item as int
	 * @return
	 */
	public int getOrdering() {
		checkDisposed();
		return this._persistence_get_ordering();
	}
	
	/**
	 * Sets the ordering of the currencyUnit item
	 * @param ordering
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	public TypeCurrencyUnit getType() {
		checkDisposed();
		return this._persistence_get_type();
	}

	public void setType(TypeCurrencyUnit type) {
		checkDisposed();
		this._persistence_set_type(type);
	}

	public int getContentOfRoll() {
		checkDisposed();
		return this._persistence_get_contentOfRoll();
	}

	public void setContentOfRoll(int contentOfRoll) {
		checkDisposed();
		this._persistence_set_contentOfRoll(contentOfRoll);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		 
	}
	///////////////////////////////////////
	// generated code
	///////////////////////////////////////
	
	@Override
	public Object _persistence_post_clone() {
		// The value holder is cloned so the copy does not share lazy-loading state with the
		// source, and the inherited listener, fetch group, session and primary key are cleared so
		// the copy is not bound to the source's session or identity.
		super._persistence_post_clone();
		
		if (this._persistence_currency_vh != null) {
			this._persistence_currency_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_currency_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		
		return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		return new CurrencyUnit(parent);
	}

	public CurrencyUnit(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		super(parent);
	}
	
	@Override
	public java.lang.Object _persistence_get(java.lang.String attributeName) {
		// Names are compared by reference, so only the identical interned string, such as the
		// literal "ordering", matches, and any other name falls through to the superclass. Values
		// come back raw, with no fetch-group check and no read of the currency holder.
		if (attributeName == "ordering") {
			return ordering;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "contentOfRoll") {
			return contentOfRoll;
		}
		if (attributeName == "currency") {
			return currency;
		}
		if (attributeName == "factor") {
			return factor;
		}
		if (attributeName == "type") {
			return type;
		}
		
		return super._persistence_get(attributeName);
	}
	
	@Override
	public void _persistence_set(java.lang.String attributeName, java.lang.Object value) {
		// Primitive attributes are unboxed, so a null for ordering, contentOfRoll or factor throws
		// NullPointerException and a value of the wrong type throws ClassCastException. No change
		// event is fired here.
		if (attributeName == "ordering") {
			ordering = (java.lang.Integer)value;
			return;
		}
		if (attributeName == "name") {
			name = (java.lang.String)value;
			return;
		}
		if (attributeName == "contentOfRoll") {
			contentOfRoll = (java.lang.Integer)value;
			return;
		}
		if (attributeName == "currency") {
			currency = (Currency)value;
			return;
		}
		if (attributeName == "factor") {
			factor = (java.lang.Double)value;
			return;
		}
		if (attributeName == "type") {
			type = (TypeCurrencyUnit)value;
			return;
		}
		
		super._persistence_set(attributeName, value);
	}
	
	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		
		return ordering;
	}
	
	public void _persistence_set_ordering(int ordering) {
		this._persistence_checkFetchedForSet("ordering");
		// Both ints are boxed because the event takes objects; firing before the assignment lets
		// it still read the old value.
		this._persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}
	
	public java.lang.String _persistence_get_name() {
		this._persistence_checkFetched("name");
		
		return name;
	}
	
	public void _persistence_set_name(java.lang.String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	
	public int _persistence_get_contentOfRoll() {
		this._persistence_checkFetched("contentOfRoll");
		
		return contentOfRoll;
	}
	
	public void _persistence_set_contentOfRoll(int contentOfRoll) {
		this._persistence_checkFetchedForSet("contentOfRoll");
		this._persistence_propertyChange("contentOfRoll", new Integer(this.contentOfRoll), new Integer(contentOfRoll));
		this.contentOfRoll = contentOfRoll;
	}
	
	protected void _persistence_initialize_currency_vh() {
		// Wraps whatever the field holds at that moment, possibly null, and marks the holder as
		// newly made so _persistence_get_currency_vh synchronises it once.
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new org.eclipse.persistence.indirection.ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		// For a holder that is coordinated with the field or was just made, the current value is
		// re-read and written back through the setter when it differs, which records a change.
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency currency = this._persistence_get_currency();
			if (currency != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(currency);
			}
		}
		return _persistence_currency_vh;
	}
	
	public void _persistence_set_currency_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface currency_vh) {
		_persistence_currency_vh = currency_vh;
		// An uninstantiated holder means the currency is not loaded, so the field is cleared
		// instead of keeping an old object. An instantiated one is copied into the field through
		// the setter only when it differs by identity.
		if (_persistence_currency_vh.isInstantiated()) {
			Currency currency = this._persistence_get_currency();
			Object newCurrency = _persistence_currency_vh.getValue();
			if (currency != newCurrency) {
				_persistence_set_currency((Currency)newCurrency);
			}
		} else {
			this.currency = null;
		}
	}
	
	public Currency _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		currency = (Currency)_persistence_currency_vh.getValue();
		
		return currency;
	}
	
	public void _persistence_set_currency(Currency currency) {
		this._persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		// Refreshing the field from the holder first makes the change event carry the real old
		// currency even when the field was never loaded.
		this.currency = (Currency)(_persistence_currency_vh.getValue());
		this._persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		// Both the field and the holder receive the new value, so reads through either agree.
		_persistence_currency_vh.setValue(currency);
	}
	
	public double _persistence_get_factor() {
		this._persistence_checkFetched("factor");
		
		return factor;
	}
	
	public void _persistence_set_factor(double factor) {
		this._persistence_checkFetchedForSet("factor");
		this._persistence_propertyChange("factor", Double.valueOf(this.factor), Double.valueOf(factor));
		this.factor = factor;
	}
	
	public TypeCurrencyUnit _persistence_get_type() {
		this._persistence_checkFetched("type");
		return type;
	}
	
	public void _persistence_set_type(TypeCurrencyUnit type) {
		this._persistence_checkFetchedForSet("type");
		this._persistence_propertyChange("type", this.type, type);
		this.type = type;
	}

}
