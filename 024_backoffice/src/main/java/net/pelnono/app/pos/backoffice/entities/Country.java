/*
 * Maps a COUNTRY row with a name and a lazy list of SalesTax rates. The rates relation is owned by
 * SalesTax's country field, so adding or removing a rate here only sets or clears that field. The
 * local list is changed through the internalAddToRates and internalRemoveFromRates methods.
 * Callers get a read-only view, and before removal every rate is detached from the country.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "COUNTRY")
public class Country extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking  {

	/**
	 * The name serves as the domain key.
	 */
	@DomainKey
	@Column(name="NAME")
	private String name;

	/**
	 * Because of mappedBy="country", the SalesTax side writes the foreign key. Cascade covers
	 * persist and merge only and orphanRemoval is off, so deleting a country leaves its taxes in
	 * place.
	 */
	@OneToMany(fetch=FetchType.LAZY, cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, mappedBy="country")	
	@JoinColumn(name="RATES_ID")	
	@Noncacheable
	@Properties(properties={@Property(key="table", value="")})
	private List<SalesTax> rates;

	static final long serialVersionUID = -4490470079398954292L;
	
	public Country() {
		super();
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	public List<SalesTax> getRates() {
		checkDisposed();
		// The returned view is read-only, so adding to it throws. Changes must go through
		// addToRates or removeFromRates.
		return Collections.unmodifiableList(internalGetRates());
	}

  	public void setRates(List<SalesTax> rates) {
		// The current rates are copied first, so the loop does not iterate the list that removals
		// may shrink.
		List<SalesTax> toBeRemoved = new ArrayList<>(internalGetRates());
		for(SalesTax removal : toBeRemoved) {
			removeFromRates(removal);
		}
		
		// A null argument throws a NullPointerException here, after every old rate has already
		// been detached.
		for(SalesTax newElement : rates) {
			addToRates(newElement);
		}	
	}
			
	/**
	 * A null list is replaced by an empty ArrayList through the setter, which also sends a
	 * property change.
	 */
	public List<SalesTax> internalGetRates() {
		if (this._persistence_get_rates() == null) {
			this._persistence_set_rates(new ArrayList<>());
		}
		return this._persistence_get_rates();
	}
		
	public void addToRates(SalesTax salesTax) {
		checkDisposed();
		// Only the owning side is set. The rates list is not changed by this method itself.
		salesTax.setCountry(this);
	}
	
	public void removeFromRates(SalesTax salesTax) {
		checkDisposed();
		salesTax.setCountry(null);
	}
	
	public void internalAddToRates(SalesTax salesTax) {
		// A null tax is ignored. The list accepts duplicates, so adding the same tax twice lists
		// it twice.
		if(salesTax == null) {
			return;
		}
		internalGetRates().add(salesTax);
	}
	
	public void internalRemoveFromRates(SalesTax salesTax) {
		// Removes the first equal entry only, and does nothing if the tax is not in the list.
		internalGetRates().remove(salesTax);
	}
	@Override
	@PreRemove
	protected void preRemove() {
		// Runs before the country is deleted and clears the country on every rate. The copy
		// protects the loop from the list shrinking while it runs.
		List<SalesTax> tmp_rates = new ArrayList<>(this.internalGetRates());  
		for(SalesTax e : tmp_rates) {
			removeFromRates(e);
		}
	}

	// implement the PersistenceWeaved interface
	/** {@inheritDoc} */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The copy drops the original's change listener, fetch group, session and key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
			return this;
		}

	// implement the PersistenceObject interface
	@Override
	public Object _persistence_new(PersistenceObject object) {
	    return new Country(object);
	}
	public Country(PersistenceObject object) {
	  super(object);
	}
	
	/** {@inheritDoc} */
	@Override
	public  Object _persistence_get(String attributeName) {
	  // Names are matched by reference, and unknown names fall through to BaseUUID.
	  if (attributeName == "rates") {
	  	return this.rates;
	  }
	  if (attributeName == "name") {
	  	return this.name;
	  }
	  return super._persistence_get(attributeName);
	}

	/** {@inheritDoc} */
	@Override
	public void _persistence_set(String attributeName, Object value) {
	  if (attributeName == "rates") {
	    this.rates = (List)value;
	    return;
	  }
	  if (attributeName == "name") {
	    this.name = (String)value;
	    return;
	  }
	  super._persistence_set(attributeName, value);
	}

	// persistence_relationship_attribute._persistence_get method implementation
	public List _persistence_get_rates() {
	  _persistence_checkFetched("rates");
	  return rates;
	}

	// persistence_relationship_attribute._persistence_set method implementation
	public void _persistence_set_rates(List rates) {
	  _persistence_checkFetchedForSet("rates");
	    _persistence_propertyChange("rates", this.rates, rates);
	  this.rates = rates;
	}

	// persistence_attribute._persistence_get implementation
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
	  
		return this.name;
	}

	// persistence_attribute._persistence_set implementation
	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
	    _persistence_propertyChange("name", this.name, name);
	    this.name = name;
	}
}
