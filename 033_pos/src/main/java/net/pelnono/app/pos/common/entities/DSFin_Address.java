/*
 * Stores an address record of seven string columns: company, street, postal code, city, country,
 * tax number and ustid. Each public getter and setter first checks that the object has not been
 * disposed, then calls the matching _persistence_ accessor. On reads, that accessor checks the
 * attribute is fetched. On writes, it also reports the old and new value through
 * _persistence_propertyChange before storing the new one. The class holds no references to other
 * entities, so it keeps no value holders, and cloning only clears tracking state.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/** 
 * class for entity DSFin_Address
 * 
 */
@Entity
@Table(name = "DS_FIN__ADDRESS")
public class DSFin_Address extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
		/** 
	 * property company
	 * 
	 */
	@Column(name="COMPANY")	
	private String company;
	

		/** 
	 * property street
	 * 
	 */
	@Column(name="STREET")	
	private String street;
	

		/** 
	 * property postalCode
	 * 
	 */
	@Column(name="POSTAL_CODE")	
	private String postalCode;
	

		/** 
	 * property city
	 * 
	 */
	@Column(name="CITY")	
	private String city;
	

		/** 
	 * property country
	 * 
	 */
	@Column(name="COUNTRY")	
	private String country;
	

		/** 
	 * property taxNumber
	 * 
	 */
	@Column(name="TAX_NUMBER")	
	private String taxNumber;
	

		/** 
	 * property ustid
	 * 
	 */
	@Column(name="USTID")	
	private String ustid;
	
	

	/**
	 * Fixed serialization version; changing it breaks reading instances that were serialized with
	 * the old value.
	 */
	static final long serialVersionUID = 232405241782358784L;
	/** 
	 * the constructor
	 */
	public DSFin_Address() {
		super();
	}

	/**
	 * check whether the object is already disposed
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any use after dispose fails with a
		// RuntimeException naming this object.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// The early return makes dispose idempotent: only the first call reaches the superclass.
		if(isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	/**
	 * None of these string properties has a length, format or null rule applied in this class, so
	 * a null or empty value is stored as given.
	 */
	public String getCompany() {
		checkDisposed();
		
		return this._persistence_get_company();
		
	}	
	
	/**
	 * Goes through the tracked setter so the change is reported with the previous company value
	 * still in the field.
	 */
	public void setCompany(String company) {
		checkDisposed();
		
		this._persistence_set_company(company);
		
	}
	
	public String getStreet() {
		checkDisposed();
		
		return this._persistence_get_street();
		
	}	
	
	public void setStreet(String street) {
		checkDisposed();
		
		this._persistence_set_street(street);
		
	}
	
	public String getPostalCode() {
		checkDisposed();
		
		return this._persistence_get_postalCode();
		
	}	
	
	public void setPostalCode(String postalCode) {
		checkDisposed();
		
		this._persistence_set_postalCode(postalCode);
		
	}
	
	public String getCity() {
		checkDisposed();
		
		return this._persistence_get_city();
		
	}	
	
	public void setCity(String city) {
		checkDisposed();
		
		this._persistence_set_city(city);
		
	}
	
	public String getCountry() {
		checkDisposed();
		
		return this._persistence_get_country();
		
	}	
	
	public void setCountry(String country) {
		checkDisposed();
		
		this._persistence_set_country(country);
		
	}
	
	public String getTaxNumber() {
		checkDisposed();
		
		return this._persistence_get_taxNumber();
		
	}	
	
	public void setTaxNumber(String taxNumber) {
		checkDisposed();
		
		this._persistence_set_taxNumber(taxNumber);
		
	}
	
	public String getUstid() {
		checkDisposed();
		
		return this._persistence_get_ustid();
		
	}	
	
	public void setUstid(String ustid) {
		checkDisposed();
		
		this._persistence_set_ustid(ustid);
		
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// With no lazy references there are no holders to copy; the clone only drops the
		// original's listener, fetch group, session and cached primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
        return this;
    }
	@Override
	public Object _persistence_new(PersistenceObject original) {
        // Builds the instance through the constructor that takes the original, leaving its
        // initialisation to the superclass.
        return new DSFin_Address(original);
    }
	public DSFin_Address(PersistenceObject original){
		super(original);
    }
    public Object _persistence_get(String attribute) {
        // Attribute names are matched by reference with ==, so only interned names such as string
        // literals select a field; anything else goes to the superclass.
        if (attribute == "country"){
            return country;
        } else  if (attribute == "city"){
            return city;
        } else  if (attribute == "street"){
            return street;
        } else  if (attribute == "postalCode"){
            return postalCode;
        } else  if (attribute == "ustid"){
            return ustid;
        } else  if (attribute == "taxNumber"){
            return taxNumber;
        } else  if (attribute == "company"){
            return company;
        }
        return super._persistence_get(attribute);
    }
    public void _persistence_set(String attribute, Object value) {
        // Casts the value to String, so a value of another type throws ClassCastException, while
        // null is stored as null.
        if (attribute == "country"){
            this.country = (java.lang.String)value;
        } else  if (attribute == "city"){
            this.city = (java.lang.String)value;
        } else  if (attribute == "street"){
            this.street = (java.lang.String)value;
        } else  if (attribute == "postalCode"){
            this.postalCode = (java.lang.String)value;
        } else  if (attribute == "ustid"){
            this.ustid = (java.lang.String)value;
        } else  if (attribute == "taxNumber"){
            this.taxNumber = (java.lang.String)value;
        } else  if (attribute == "company"){
            this.company = (java.lang.String)value;
        } else {
            super._persistence_set(attribute, value);
        }
    }
    public String _persistence_get_country() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("country");
        // Returns the field as stored once the fetch check above has run.
        return  country;
    }

    public void _persistence_set_country(String country) {
    	_persistence_checkFetchedForSet("country");
        // The event is sent while the old value is still in the field, so it must come before the
        // assignment; in the other order both the old and the new value would show the new city.
        _persistence_propertyChange("country", this.country, country);
        this.country = country;
    }
    public String _persistence_get_city() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("city");
        return  city;
    }

    public void _persistence_set_city(String city) {
    	_persistence_checkFetchedForSet("city");
        // Uses the same order as the country setter: report the change first, then assign.
        _persistence_propertyChange("city", this.city, city);
        this.city = city;
    }
    public String _persistence_get_street() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("street");
        return  street;
    }

    public void _persistence_set_street(String street) {
    	_persistence_checkFetchedForSet("street");
        // Reports the change first, then assigns, as in the other setters.
        _persistence_propertyChange("street", this.street, street);
        this.street = street;
    }
    public String _persistence_get_postalCode() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("postalCode");
        return  postalCode;
    }

    public void _persistence_set_postalCode(String postalCode) {
    	_persistence_checkFetchedForSet("postalCode");
        // Reports before assigning, so listeners receive the old and the new postal code.
        _persistence_propertyChange("postalCode", this.postalCode, postalCode);
        this.postalCode = postalCode;
    }
    public String _persistence_get_ustid() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("ustid");
        return  ustid;
    }

    public void _persistence_set_ustid(String ustid) {
    	_persistence_checkFetchedForSet("ustid");
        // Reports before assigning, so listeners receive the old and the new ustid.
        _persistence_propertyChange("ustid", this.ustid, ustid);
        this.ustid = ustid;
    }
    public String _persistence_get_taxNumber() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("taxNumber");
        return  taxNumber;
    }

    public void _persistence_set_taxNumber(String taxNumber) {
    	_persistence_checkFetchedForSet("taxNumber");
        // Reports before assigning, so listeners receive the old and the new tax number.
        _persistence_propertyChange("taxNumber", this.taxNumber, taxNumber);
        this.taxNumber = taxNumber;
    }
    public String _persistence_get_company() {
        //The this call will trigger the weaved reader for this attribute, which will incur a fault.
        _persistence_checkFetched("company");
        return  company;
    }

    public void _persistence_set_company(String company) {
    	_persistence_checkFetchedForSet("company");
        // Reports before assigning, so listeners receive the old and the new company.
        _persistence_propertyChange("company", this.company, company);
        this.company = company;
    }
	
}
