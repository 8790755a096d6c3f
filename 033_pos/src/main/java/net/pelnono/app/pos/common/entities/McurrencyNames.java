/*
 * A JPA entity for rows of the MCURRENCY_NAMES table, holding an ISO code, a name and a countries
 * string, plus two inverse one-to-many lists of Mcurrency and Currency rows. Public getters and
 * setters first reject disposed objects, then go through the _persistence_get_/_persistence_set_
 * accessors, which run the fetch-group check and report changes before touching the field.
 * Membership in either list is changed from the child's side: addTo/removeFrom only set or clear
 * the child's back reference, while internalAddTo/internalRemoveFrom edit this side's list
 * directly. Before deletion, preRemove detaches every child.
 */
package net.pelnono.app.pos.common.entities;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * <p>
 * The persistent class for the MCURRENCY_NAMES database table.
 * 
 */
@Entity
@Table(name="MCURRENCY_NAMES", indexes={
		@Index(name="MCURRENCY_NAMESI1", columnList="NAME")
	}
)

public class McurrencyNames extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	@Column(name = "ISO_CODE")	 
	private  String isoCode;
	// Ranked domain key, and the only column with a table index (MCURRENCY_NAMESI1).
	@org.eclipse.osbp.runtime.common.annotations.DomainKey(rank = 0)
	@Column(name = "NAME")	
	private  String name;
	@Column(name = "COUNTRIES")	 
	private  String countries;
	// Inverse side: mappedBy means Mcurrency.currency_name owns the foreign key, so this list only
	// mirrors that column.
	@JoinColumn(name = "CURRENCY_RATES_ID")	
	@OneToMany(mappedBy = "currency_name")	
	private  java.util.List<Mcurrency> currencyRates;
	// Inverse side owned by Currency.official; changing this list alone does not change the stored
	// key.
	@JoinColumn(name = "CURRENCY_ID")	
	@OneToMany(mappedBy = "official")	
	private  java.util.List<Currency> currency;

	/**
	 * The constructor of the entity.
	 */
    public McurrencyNames() {
		super();
	}

    // Every public accessor and relation method calls this guard, so using the entity after
    // dispose() throws instead of reading stale state.
    private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " +this );
		}
	}

	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// The early return makes a second dispose() call a no-op rather than disposing the
		// superclass twice.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * The getter and setter for {@link #isoCode}.
	 *
	 */
	public String getIsoCode(){
		this.checkDisposed();
		// Reading through the woven accessor rather than the field lets the persistence layer load
		// the attribute if it is not yet fetched.
		return this._persistence_get_isoCode();
	}
	public void setIsoCode(String isoCode){
		this.checkDisposed();
		this._persistence_set_isoCode(isoCode);
	}
	
	/**
	 * The getter and setter for {@link #name}.
	 *
	 */
	public String getName(){
		this.checkDisposed();
		return this._persistence_get_name();
	}
	public void setName(String name){
		this.checkDisposed();
		this._persistence_set_name(name);
	}
	
	/**
	 * The getter and setter for {@link #countries}.
	 *
	 */
	public String getCountries(){
		this.checkDisposed();
		return this._persistence_get_countries();
	}
	public void setCountries(String countries){
		this.checkDisposed();
		this._persistence_set_countries(countries);
	}
	
	/**
	 * The getter for {@link #currencyRates}.
	 *
	 */
	public java.util.List<Mcurrency> getCurrencyRates(){
		this.checkDisposed();
 		// The read-only view reflects later changes, but callers can only change membership
 		// through the addTo/removeFrom methods.
 		return java.util.Collections.unmodifiableList(this.internalGetCurrencyRates());
	}

    /**
	 * The setter for {@link #currencyRates}.
	 *
	 */
	public void setCurrencyRates(java.util.List<Mcurrency> currencyRates){
	 	// Loops over a copy so that list changes caused by detaching a child cannot disturb the
	 	// iteration; all old children are detached before any new ones are attached.
	 	for (Mcurrency oldElement : new java.util.ArrayList<>(this.internalGetCurrencyRates())) {
			this.removeFromCurrencyRates(oldElement);
		}
		// A null argument throws here, after the old children have already been detached.
		for (Mcurrency newElement : currencyRates) {
			this.addToCurrencyRates(newElement);
		}
	}

	/** 
	 * The internal provider of the relation-List, created on first access.
	 *
	 */
	public java.util.List<Mcurrency> internalGetCurrencyRates(){
        // The list is created on first access and stored through the tracked setter, so callers
        // never see null.
        if (this._persistence_get_currencyRates() == null) {
            this._persistence_set_currencyRates(new java.util.ArrayList<>(  ) );

        }
		return this._persistence_get_currencyRates();
	}

	/**
	 * The adder for {@link #currencyRates}.
	 *
	 */
	public void addToCurrencyRates(Mcurrency mcurrency) {
		this.checkDisposed();
        
    	// Only the child's back reference is set here; this method never adds to this side's list.
    	// A null argument throws a NullPointerException.
    	mcurrency.setCurrency_name(this);
		
	}
	
	public void removeFromCurrencyRates(Mcurrency mcurrency) {
		this.checkDisposed();
        
    	// Clearing the child's reference is what removes the foreign key value for that Mcurrency
    	// row.
    	mcurrency.setCurrency_name(null);
		
	}

	public void internalAddToCurrencyRates(Mcurrency mcurrency) {
		// Null elements are silently ignored, so the list never holds null.
		if (mcurrency == null) {
			return;
		}
		this.internalGetCurrencyRates().add(mcurrency);
	}
	
	public void internalRemoveFromCurrencyRates(Mcurrency mcurrency) {
		// Removing an element that is not present leaves the list unchanged, because List.remove
		// returns false.
		internalGetCurrencyRates().remove(mcurrency);
	}
	/**
	 * The getter for {@link #currency}.
	 *
	 */
	public java.util.List<Currency> getCurrency(){
		this.checkDisposed();
 		return java.util.Collections.unmodifiableList(this.internalGetCurrency());
	}

    /**
	 * The setter for {@link #currency}.
	 *
	 */
	public void setCurrency(java.util.List<Currency> currency){
	 	for (Currency oldElement : new java.util.ArrayList<>(this.internalGetCurrency())) {
			this.removeFromCurrency(oldElement);
		}
		for (Currency newElement : currency) {
			this.addToCurrency(newElement);
		}
	}

	/** 
	 * The internal provider of the relation-List, created on first access.
	 *
	 */
	public java.util.List<Currency> internalGetCurrency(){
        if (this._persistence_get_currency() == null) {
            this._persistence_set_currency(new java.util.ArrayList<>(  ) );

        }
		return this._persistence_get_currency();
	}

	/**
	 * The adder for {@link #currency}.
	 *
	 */
	public void addToCurrency(Currency currency) {
		this.checkDisposed();
        
    	// Same pattern as addToCurrencyRates: the Currency's official reference is the owning
    	// side.
    	currency.setOfficial(this);
		
	}
	
	public void removeFromCurrency(Currency currency) {
		this.checkDisposed();
        
    	currency.setOfficial(null);
		
	}

	public void internalAddToCurrency(Currency currency) {
		// Null is ignored, as in internalAddToCurrencyRates.
		if (currency == null) {
			return;
		}
		this.internalGetCurrency().add(currency);
	}
	
	public void internalRemoveFromCurrency(Currency currency) {
		internalGetCurrency().remove(currency);
	}

	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
    	// Runs before the row is deleted: each Mcurrency and Currency child gets a null reference,
    	// so no child keeps pointing at the removed row. The copies guard the loops against list
    	// edits.
    	for (Mcurrency oldElement : new java.util.ArrayList<>(this.internalGetCurrencyRates())) {
			this.removeFromCurrencyRates(oldElement);
		}
    	for (Currency oldElement : new java.util.ArrayList<>(this.internalGetCurrency())) {
			this.removeFromCurrency(oldElement);
		}
	}
	static final long serialVersionUID = -4253100652080349684L;
		/** 
		* Constructor for the persistence framework only.
		*
		*/
		public McurrencyNames(org.eclipse.persistence.internal.descriptors.PersistenceObject po) {
			// Used by _persistence_new to build instances for the persistence framework.
			super(po);
		}
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone drops its listener, fetch group, session and primary key, so it is not tied to
		// the original's tracking or identity.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
        return this;
	}
	@Override
	public java.lang.Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject po) {

	    return new McurrencyNames(po);
	}
	@Override
	public java.lang.Object _persistence_get(java.lang.String name) {
	    // Maps an attribute name to its field without any fetch check or change event, which is
	    // why the persistence layer uses it for raw access.
	    if (name == "isoCode") {
	        return isoCode;
	    }
		if (name == "name") {
	        return this.name;
	    }
		if (name == "currency") {
	        return currency;
	    }
		if (name == "countries") {
	        return countries;
	    }
		if (name == "currencyRates") {
	        return currencyRates;
	    }
	    // Names not declared here, such as inherited id fields, are resolved by the superclass.
	    return super._persistence_get(name);
	}
	@Override
	public void _persistence_set(java.lang.String name, java.lang.Object value) {
	    if (name == "isoCode") {
	        this.isoCode = (String) value;
	        return;
	    }
		if (name == "name") {
	        this.name = (String) value;
	        return;
	    }
		if (name == "currency") {
	        this.currency = (List) value;
	        return;
	    }
		if (name == "countries") {
	        this.countries = (String) value;
	        return;
	    }
		if (name == "currencyRates") {
	        this.currencyRates = (List) value;
	        return;
	    }
	    // Unmatched names are passed on to BaseUUID's handler.
	    super._persistence_set(name, value);
	}
	public String _persistence_get_isoCode() {
		// Loads the attribute first if it lies outside the current fetch group.
		_persistence_checkFetched("isoCode");
		return isoCode;
	}
	public void _persistence_set_isoCode(String value) {
		_persistence_checkFetchedForSet("isoCode");
		// The old value is reported before the assignment so change tracking can record both
		// values, e.g. "EUR" to "USD".
		_persistence_propertyChange("isoCode", this.isoCode, value);
		this.isoCode = value;
	}
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}
	public void _persistence_set_name(String value) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, value);
		this.name = value;
	}
	public java.util.List _persistence_get_currency() {
		_persistence_checkFetched("currency");
		return currency;
	}
	public void _persistence_set_currency(java.util.List value) {
		_persistence_checkFetchedForSet("currency");
		_persistence_propertyChange("currency", this.currency, value);
		this.currency = value;
	}
	public String _persistence_get_countries() {
		_persistence_checkFetched("countries");
		return countries;
	}
	public void _persistence_set_countries(String value) {
		_persistence_checkFetchedForSet("countries");
		_persistence_propertyChange("countries", this.countries, value);
		this.countries = value;
	}
	public java.util.List _persistence_get_currencyRates() {
		_persistence_checkFetched("currencyRates");
		return currencyRates;
	}
	public void _persistence_set_currencyRates(java.util.List value) {
		_persistence_checkFetchedForSet("currencyRates");
		_persistence_propertyChange("currencyRates", this.currencyRates, value);
		this.currencyRates = value;
	}
}
