/*
 * Maps a row of SALES_TAX to a JPA entity that holds a tax rate, its start date, several string
 * and integer identifiers, and links to a country, two tax codes, a discount account and a list of
 * system products. Public getters and setters first reject a disposed object, then call the
 * _persistence_get_/_persistence_set_ accessors, which check fetching and report old and new
 * values before storing. Each of the four to-one links is kept both in a plain field and in an
 * EclipseLink value holder, and every read copies the holder's value back into the field so the
 * two agree. Setters for country, code and local also update the opposite side's collection, while
 * the product list changes only through each Systemproduct's owning side.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="SALES_TAX")
public class SalesTax extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking{

	//## Associations
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="COUNTRY_ID")
	
	private Country country;
	/**
	 * Lazily loaded link to a SalesTaxCode; setCode keeps that code's rates collection in step
	 * with this field.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CODE_ID")
	
	private SalesTaxCode code;


	/**
	 * Lazily loaded like the other to-one links, but its setter only stores the value and touches
	 * no collection on the Account side.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCOUNT_ACCOUNT_ID")
	private Account discountAccount;

	@Column(name = "ID_IN")
	private String idIn;

	@Column(name = "ID_OUT")
	private String idOut;

	@Column(name = "ID_RATE_IN")
	private String idRateIn;

	@Column(name = "ID_RATE_OUT")
	private String idRateOut;

	/**
	 * Value holder for discountAccount, created on first access by
	 * _persistence_initialize_discountAccount_vh; it is transient, so it is neither mapped to a
	 * column nor written to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_discountAccount_vh;

	static final long serialVersionUID = 4923493990555304413L;

	/**
	 * Only the date part is stored, so any time of day set here is not kept in the VALID_FROM
	 * column.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="VALID_FROM")
	@Valid
	
	private Date valid_from;
	/**
	 * Primitive, so it defaults to 0.0 and can never be null; getDescriptn prints it followed by "
	 * %".
	 */
	@Column(name="RATE")
	
	private double rate;
	@Column(name="IDDS_FINVK")
	
	private int idDSFinvK;
	/**
	 * A second link to SalesTaxCode, separate from code; setLocal records this entity in that
	 * code's locals collection, not in its rates.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="LOCAL_ID")
	
	private SalesTaxCode local;
	/**
	 * mappedBy makes Systemproduct.salestax the owning side, so writes to the foreign key come
	 * from the products, and this list only reflects them.
	 */
	@OneToMany(mappedBy="salestax")
	@JoinColumn(name="SYSTEMPRODUCTS_ID")
	
	private List<Systemproduct> systemproducts;
	/**
	 * Rank 0 domain key, the business identifier of a rate alongside the UUID inherited from
	 * BaseUUID.
	 */
	@DomainKey(rank=0)
	@Column(name="ID_RATE")
	
	private String idRate;

	/**
	 * Simple constructor
	 */
	public SalesTax() {
		super();
	}
	/**
	 * Guards every public getter and setter that calls it: once the entity is disposed, any such
	 * access throws a RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed(){
		if (isDisposed()){		
		throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// The check makes a second dispose call a no-op, so super.dispose runs at most once per
		// instance.
		if (!isDisposed()) {
			super.dispose();				
		}
	}

	//## Getter/Setter
	
	/**
	 * @return Country
	 */
	public Country getCountry(){
		 checkDisposed(); 
		return this._persistence_get_country();
	}
	 
	
	/**
	 * @param country
	 */
	public void setCountry(final Country country){
		 checkDisposed(); 
		// Moves the entity between countries in three steps: leave the old country's rates, store
		// the new value, join the new country's rates. Passing the current country removes it and
		// adds it again; passing null only removes it.
		if(this._persistence_get_country() != null) {
			// remove from old opposite
			this._persistence_get_country().internalRemoveFromRates(this);
		}

		// set the new value
		this.internalSetCountry(country);
		if(this._persistence_get_country() != null) {
			// add to new opposite
			this._persistence_get_country().internalAddToRates(this);
		}		
	} 
	
	/**
	 * @param country
	 */
	public void internalSetCountry(final Country country){
		this._persistence_set_country(country);
	} 
	
	/**
	 * @return SalesTaxCode
	 */
	public SalesTaxCode getCode(){
		 checkDisposed(); 
		return this._persistence_get_code();
	}
	 
	
	/**
	 * @param code
	 */
	public void setCode(final SalesTaxCode code){
		 checkDisposed(); 
		// Same three steps as setCountry, applied to the code's rates collection.
		if(this._persistence_get_code() != null) {
			// remove from old opposite
			this._persistence_get_code().internalRemoveFromRates(this);
		}

		// set the new value
		this.internalSetCode(code);
		if(this._persistence_get_code() != null) {
			// add to new opposite
			this._persistence_get_code().internalAddToRates(this);
		}		
	} 
	
	/**
	 * @param code
	 */
	public void internalSetCode(final SalesTaxCode code){
		this._persistence_set_code(code);
	} 
	
	/**
	 * @return Date
	 */
	public Date getValid_from(){
		 checkDisposed(); 
		return this._persistence_get_valid_from();
	}
	 
	
	/**
	 * @param valid_from
	 */
	public void setValid_from(final Date valid_from){
		 checkDisposed(); 
		this._persistence_set_valid_from(valid_from);
	} 
	
	/**
	 * @return double
	 */
	public double getRate(){
		 checkDisposed(); 
		return this._persistence_get_rate();
	}
	 
	
	/**
	 * @param rate
	 */
	public void setRate(final double rate){
		 checkDisposed(); 
		this._persistence_set_rate(rate);
	} 
	
	/**
	 * @return int
	 */
	public int getIdDSFinvK(){
		 checkDisposed(); 
		return this._persistence_get_idDSFinvK();
	}
	 
	
	/**
	 * @param idDSFinvK
	 */
	public void setIdDSFinvK(final int idDSFinvK){
		 checkDisposed(); 
		this._persistence_set_idDSFinvK(idDSFinvK);
	} 
	
	/**
	 * @return String
	 */
	public String getIdRate(){
		 checkDisposed(); 
		return this._persistence_get_idRate();
	}
	 
	
	/**
	 * @param idRate
	 */
	public void setIdRate(final String idRate){
		 checkDisposed(); 
		this._persistence_set_idRate(idRate);
	} 
	
	/**
	 * @return SalesTaxCode
	 */
	public SalesTaxCode getLocal(){
		 checkDisposed(); 
		return this._persistence_get_local();
	}
	 
	
	/**
	 * @param local
	 */
	public void setLocal(final SalesTaxCode local){
		 checkDisposed(); 
		// Same pattern as setCode, but against the code's locals collection, so one SalesTaxCode
		// can list this entity in both places.
		if(this._persistence_get_local() != null) {
			// remove from old opposite
			this._persistence_get_local().internalRemoveFromLocals(this);
		}

		// set the new value
		this.internalSetLocal(local);
		if(this._persistence_get_local() != null) {
			// add to new opposite
			this._persistence_get_local().internalAddToLocals(this);
		}		
	} 
	
	/**
	 * @param local
	 */
	public void internalSetLocal(final SalesTaxCode local){
		this._persistence_set_local(local);
	} 
	
	/**
	 * @return List<Systemproduct>
	 */
	public List<Systemproduct> getSystemproducts(){
		 checkDisposed(); 
		// Callers get a read-only view; an add or remove on it throws
		// UnsupportedOperationException, so changes must go through addToSystemproducts and
		// removeFromSystemproducts.
		return Collections.unmodifiableList(	internalGetSystemproducts());
	} 
	
	/**
	 * @param systemproducts
	 */
	public void setSystemproducts(final List<Systemproduct> systemproducts){
		//clear all elements of the _systemproducts in a way that opposite is taken care of too
		for (Systemproduct _oldsystemproducts : new java.util.ArrayList<>(internalGetSystemproducts())) {
			// Each old product is detached through its owning side, and the loop runs over a copy
			// so that detaching cannot disturb the iteration even if it shrinks the live list.
			removeFromSystemproducts(_oldsystemproducts);
		}		
		// A null argument throws NullPointerException only after all old products were detached; a
		// product listed twice is simply assigned twice.
		for (Systemproduct _newSystemproducts : systemproducts) {
			addToSystemproducts(_newSystemproducts);
		}		
	} 
	
	/**
	 * @return List<Systemproduct>
	 */
	public List<Systemproduct> internalGetSystemproducts(){
		// Creates an empty list the first time, so this method never returns null; that first call
		// also reports a property change through _persistence_set_systemproducts.
		if (this._persistence_get_systemproducts() == null) {
			this._persistence_set_systemproducts(new  ArrayList<Systemproduct>());
		}
		return this._persistence_get_systemproducts();
	}	
		
	/**
	 * @param systemproduct
	 */
	public void addToSystemproducts(final Systemproduct systemproduct){
		 // This method never edits the list itself; it relies on Systemproduct.setSalestax to
		 // reach back, and a null argument throws NullPointerException.
		 checkDisposed(); 
		// set the owning side, the collection will be modified on read
		systemproduct.setSalestax(this); 
	} 
	
	/**
	 * @param systemproduct
	 */
	public void removeFromSystemproducts(final Systemproduct systemproduct){
		 checkDisposed(); 
		// set the owning side to null 
		systemproduct.setSalestax(null);
		  
	} 
	
	/**
	 * @param systemproduct
	 */
	public void internalAddToSystemproducts(final Systemproduct systemproduct){
		// Null is ignored here, so the list never gains a null entry through this path.
		if(systemproduct==null){
			return;
		}
		internalGetSystemproducts().add(systemproduct);
	} 
	
	/**
	 * @param o
	 */
	public void internalRemoveFromSystemproducts(Systemproduct o){
		// List.remove drops only the first equal element and does nothing when the product is
		// absent.
		internalGetSystemproducts().remove(o);
	}


	//## getter/setter
	public String getDescriptn(){
		// Builds a label from whichever of country and code are set, without the disposed check.
		// For a rate of 7.0 with neither set the result is "7.0 %"; with both it is the ISO code,
		// a space, the acronym, a space and "7.0 %".
		if (_persistence_get_country()==null) {
			if (_persistence_get_code()==null) {
				return Double.valueOf(_persistence_get_rate()) +" %";
			} else {
				return _persistence_get_code().getAcronym()+" "+Double.valueOf(_persistence_get_rate())+" %";
			}
		} else {
			if (_persistence_get_code()==null) {
				return _persistence_get_country().getIsoCode()+" "+Double.valueOf(_persistence_get_rate())+" %";
			} else {
				return _persistence_get_country().getIsoCode()+" "+_persistence_get_code().getAcronym()+" "+Double.valueOf(_persistence_get_rate())+" %";
			}
		}	
	}
	
	/**
	 * Unlike country or code, changing this link updates no collection on the Account side.
	 */
	public Account getDiscountAccount() {
		checkDisposed();
		return _persistence_get_discountAccount();
	}

	public void setDiscountAccount(final Account discountAccount) {
		checkDisposed();
		_persistence_set_discountAccount(discountAccount);
	}

	public String getIdIn() {
		checkDisposed();
		return _persistence_get_idIn();
	}

	public void setIdIn(final String idIn) {
		checkDisposed();
		_persistence_set_idIn(idIn);
	}

	public String getIdOut() {
		checkDisposed();
		return _persistence_get_idOut();
	}

	public void setIdOut(final String idOut) {
		checkDisposed();
		_persistence_set_idOut(idOut);
	}

	public String getIdRateIn() {
		checkDisposed();
		return _persistence_get_idRateIn();
	}

	public void setIdRateIn(final String idRateIn) {
		checkDisposed();
		_persistence_set_idRateIn(idRateIn);
	}

	public String getIdRateOut() {
		checkDisposed();
		return _persistence_get_idRateOut();
	}

	public void setIdRateOut(final String idRateOut) {
		checkDisposed();
		_persistence_set_idRateOut(idRateOut);
	}

	/**
	 * Runs before the entity is deleted and detaches every product, so none is left pointing at
	 * the removed row. The loop uses a copy because each removal may shrink the live list.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		
		List<Systemproduct> _Systemproducts_systemproducts = new ArrayList<>(internalGetSystemproducts());
		for (Systemproduct _Systemproducts_systemproduct : _Systemproducts_systemproducts) {
			removeFromSystemproducts(_Systemproducts_systemproduct);
		}
		 
		
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_country_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_code_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_local_vh;

    /**
     * After a shallow clone, each value holder is cloned so the copy and the original do not share
     * holder objects. The listener, fetch group, session and primary key are then set to null so
     * the copy carries none of the original's.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
		if (_persistence_discountAccount_vh != null) {
			_persistence_discountAccount_vh = (WeavedAttributeValueHolderInterface) _persistence_discountAccount_vh.clone();
		}
        if (_persistence_country_vh != null) {
            _persistence_country_vh = (WeavedAttributeValueHolderInterface) _persistence_country_vh.clone();
        }
        if (_persistence_code_vh != null) {
            _persistence_code_vh = (WeavedAttributeValueHolderInterface) _persistence_code_vh.clone();
        }
        if (_persistence_local_vh != null) {
            _persistence_local_vh = (WeavedAttributeValueHolderInterface) _persistence_local_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Factory used by EclipseLink to create a fresh instance through the parent-taking
     * constructor.
     */
    @Override
    public Object _persistence_new(PersistenceObject parent) {
        return new SalesTax(parent);
    }

    public SalesTax(PersistenceObject parent) {
        super(parent);
    }

    @Override
    public Object _persistence_get(String attributeName) {
    	// Names are matched with ==, so only the same String instance, such as an interned
    	// literal, selects a field; any other name is passed to the superclass.
    	if (attributeName == "country") {
    		return country;
    	}
    	if (attributeName == "code") {
    		return code;
    	}
    	if (attributeName == "rate") {
    		return rate;
    	}
    	if (attributeName == "systemproducts") {
    		return systemproducts;
    	}
    	if (attributeName == "valid_from") {
    		return valid_from;
    	}
    	if (attributeName == "idDSFinvK") {
    		return idDSFinvK;
    	}
    	if (attributeName == "local") {
    		return local;
    	}
    	if (attributeName == "idRate") {
    		return idRate;
    	}
		if (attributeName == "discountAccount") {
			return discountAccount;
		}
		if (attributeName == "idIn") {
			return idIn;
		}
		if (attributeName == "idOut") {
			return idOut;
		}
		if (attributeName == "idRateIn") {
			return idRateIn;
		}
		if (attributeName == "idRateOut") {
			return idRateOut;
		}
    	return super._persistence_get(attributeName);
                }

    @Override
    public void _persistence_set(String attributeName, Object value) {
		// Each cast must match the field type: a wrong type throws ClassCastException, and null
		// for rate or idDSFinvK throws NullPointerException on unboxing.
		if (attributeName == "country") {
			this.country = (Country) value;
			return;
		}
		if (attributeName == "code") {
			this.code = (SalesTaxCode) value;
			return;
		}
		if (attributeName == "rate") {
			this.rate = (double) value;
			return;
		}
		if (attributeName == "systemproducts") {
			this.systemproducts = (List) value;
			return;
		}
		if (attributeName == "valid_from") {
			this.valid_from = (Date) value;
			return;
		}
		if (attributeName == "idDSFinvK") {
			this.idDSFinvK = (int) value;
			return;
		}
		if (attributeName == "local") {
			this.local = (SalesTaxCode) value;
			return;
		}
		if (attributeName == "idRate") {
			this.idRate = (String) value;
			return;
		}
		if (attributeName == "discountAccount") {
			discountAccount = (Account) value;
			return;
		}
		if (attributeName == "idIn") {
			idIn = (String) value;
			return;
		}
		if (attributeName == "idOut") {
			idOut = (String) value;
			return;
		}
		if (attributeName == "idRateIn") {
			idRateIn = (String) value;
			return;
		}
		if (attributeName == "idRateOut") {
			idRateOut = (String) value;
			return;
		}
        super._persistence_set(attributeName, value);
    }
    
    /**
     * Wraps the current field value in a holder the first time it is needed and marks that holder
     * as newly created, which _persistence_get_country_vh checks.
     */
    protected void _persistence_initialize_country_vh() {
		if (_persistence_country_vh == null) {
			_persistence_country_vh = new ValueHolder(country);
			_persistence_country_vh.setIsNewlyWeavedValueHolder(true);
		}
    }
           
	
	public WeavedAttributeValueHolderInterface _persistence_get_country_vh() {
		_persistence_initialize_country_vh();
		// For a new or coordinated holder, it reads the property through _persistence_get_country
		// and writes it back through the setter if it differs from the holder, so the returned
		// holder matches the field.
		if (_persistence_country_vh.isCoordinatedWithProperty() || _persistence_country_vh.isNewlyWeavedValueHolder()) {
			Country country = _persistence_get_country();
			if (country != _persistence_country_vh.getValue()){
				_persistence_set_country(country);
			}		
		}
		return _persistence_country_vh;
	}
	
	
	
	public void _persistence_set_country_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_country_vh = valueHolder;
		// An instantiated holder's value is copied into the field through the setter, which also
		// reports the change. Otherwise the field is cleared, so the next read takes its value
		// from the holder.
		if (valueHolder.isInstantiated()) {
			Country country = _persistence_get_country();
			Object originalValue = valueHolder.getValue();
			if (country != originalValue){
				_persistence_set_country((Country) originalValue);
			}
		} else {
			country = null;
		}
			
	}
	
	
	/**
	 * Each read makes the holder the source of truth: the field is overwritten with the holder's
	 * value before it is returned.
	 */
	public Country _persistence_get_country() {
		_persistence_checkFetched("country");
		_persistence_initialize_country_vh();
		country = (Country) _persistence_country_vh.getValue();
		return country;
						}
    
    public void _persistence_set_country(Country country) {
		_persistence_checkFetchedForSet("country");
        _persistence_initialize_country_vh();
        // The field is refreshed from the holder first so the reported old value is the real one.
        // Then the field and the holder both receive the new value.
        this.country = (Country) _persistence_country_vh.getValue();
        _persistence_propertyChange("country", this.country, country);
        this.country = country;
        _persistence_country_vh.setValue(country);
    }
    /**
     * Same lazy holder set-up as for country, applied to code.
     */
    protected void _persistence_initialize_code_vh() {
		if (_persistence_code_vh == null) {
			_persistence_code_vh = new ValueHolder(code);
			_persistence_code_vh.setIsNewlyWeavedValueHolder(true);
		}
    }
           
	
	public WeavedAttributeValueHolderInterface _persistence_get_code_vh() {
		_persistence_initialize_code_vh();
		if (_persistence_code_vh.isCoordinatedWithProperty() || _persistence_code_vh.isNewlyWeavedValueHolder()) {
			SalesTaxCode code = _persistence_get_code();
			if (code != _persistence_code_vh.getValue()){
				_persistence_set_code(code);
			}		
		}
		return _persistence_code_vh;
	}
	
	
	
	public void _persistence_set_code_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_code_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			SalesTaxCode code = _persistence_get_code();
			Object originalValue = valueHolder.getValue();
			if (code != originalValue){
				_persistence_set_code((SalesTaxCode) originalValue);
			}
		} else {
			code = null;
		}
			
	}
	
	
	/**
	 * Same pattern as _persistence_get_country: the field is overwritten from the holder on every
	 * read.
	 */
	public SalesTaxCode _persistence_get_code() {
		_persistence_checkFetched("code");
		_persistence_initialize_code_vh();
		code = (SalesTaxCode) _persistence_code_vh.getValue();
		return code;
						}
    
    public void _persistence_set_code(SalesTaxCode code) {
		_persistence_checkFetchedForSet("code");
        _persistence_initialize_code_vh();
        this.code = (SalesTaxCode) _persistence_code_vh.getValue();
        _persistence_propertyChange("code", this.code, code);
        this.code = code;
        _persistence_code_vh.setValue(code);
    }
    /**
     * Plain attributes have no value holder: the getter checks the fetch state and returns the
     * field.
     */
    public double _persistence_get_rate() {
        _persistence_checkFetched("rate");
        return rate;
    }
    
    public void _persistence_set_rate(double rate) {
        _persistence_checkFetchedForSet("rate");
        // The primitives are boxed because the change report takes objects; the old value is read
        // from the field before it is overwritten.
        _persistence_propertyChange("rate", new Double(this.rate), new Double(rate));
        this.rate = rate;
    }
    /**
     * The raw List here is what internalGetSystemproducts sets and returns.
     */
    public List _persistence_get_systemproducts() {
        _persistence_checkFetched("systemproducts");
        return systemproducts;
    }
    
    public void _persistence_set_systemproducts(List systemproducts) {
        _persistence_checkFetchedForSet("systemproducts");
        _persistence_propertyChange("systemproducts", this.systemproducts, systemproducts);
        this.systemproducts = systemproducts;
    }
    public Date _persistence_get_valid_from() {
        _persistence_checkFetched("valid_from");
        return valid_from;
    }
    
    public void _persistence_set_valid_from(Date valid_from) {
        _persistence_checkFetchedForSet("valid_from");
        _persistence_propertyChange("valid_from", this.valid_from, valid_from);
        this.valid_from = valid_from;
    }
    public int _persistence_get_idDSFinvK() {
        _persistence_checkFetched("idDSFinvK");
        return idDSFinvK;
    }
    
    public void _persistence_set_idDSFinvK(int idDSFinvK) {
        _persistence_checkFetchedForSet("idDSFinvK");
        _persistence_propertyChange("idDSFinvK", new Integer(this.idDSFinvK), new Integer(idDSFinvK));
        this.idDSFinvK = idDSFinvK;
    }
    /**
     * Same lazy holder set-up as for country, applied to local.
     */
    protected void _persistence_initialize_local_vh() {
		if (_persistence_local_vh == null) {
			_persistence_local_vh = new ValueHolder(local);
			_persistence_local_vh.setIsNewlyWeavedValueHolder(true);
		}
    }
           
	
	public WeavedAttributeValueHolderInterface _persistence_get_local_vh() {
		_persistence_initialize_local_vh();
		if (_persistence_local_vh.isCoordinatedWithProperty() || _persistence_local_vh.isNewlyWeavedValueHolder()) {
			SalesTaxCode local = _persistence_get_local();
			if (local != _persistence_local_vh.getValue()){
				_persistence_set_local(local);
			}		
		}
		return _persistence_local_vh;
	}
	
	
	
	public void _persistence_set_local_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_local_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			SalesTaxCode local = _persistence_get_local();
			Object originalValue = valueHolder.getValue();
			if (local != originalValue){
				_persistence_set_local((SalesTaxCode) originalValue);
			}
		} else {
			local = null;
		}
			
	}
	
	
	public SalesTaxCode _persistence_get_local() {
		_persistence_checkFetched("local");
		_persistence_initialize_local_vh();
		local = (SalesTaxCode) _persistence_local_vh.getValue();
		return local;
						}
    
    /**
     * Same order as _persistence_set_country: sync from the holder, report, then store in both
     * field and holder.
     */
    public void _persistence_set_local(SalesTaxCode local) {
		_persistence_checkFetchedForSet("local");
        _persistence_initialize_local_vh();
        this.local = (SalesTaxCode) _persistence_local_vh.getValue();
        _persistence_propertyChange("local", this.local, local);
        this.local = local;
        _persistence_local_vh.setValue(local);
    }
    public String _persistence_get_idRate() {
        _persistence_checkFetched("idRate");
        return idRate;
    }
    
    public void _persistence_set_idRate(String idRate) {
        _persistence_checkFetchedForSet("idRate");
        _persistence_propertyChange("idRate", this.idRate, idRate);
        this.idRate = idRate;
    }
		

	/**
	 * Same holder pattern as the other to-one links, applied to discountAccount.
	 */
	protected void _persistence_initialize_discountAccount_vh() {
		if (_persistence_discountAccount_vh == null) {
			_persistence_discountAccount_vh = new ValueHolder(discountAccount);
			_persistence_discountAccount_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_discountAccount_vh() {
		_persistence_initialize_discountAccount_vh();
		if (_persistence_discountAccount_vh.isCoordinatedWithProperty() || _persistence_discountAccount_vh.isNewlyWeavedValueHolder()) {
			Account discountAccount = _persistence_get_discountAccount();
			if (discountAccount != _persistence_discountAccount_vh.getValue()) {
				_persistence_set_discountAccount(discountAccount);
			}
		}
		return _persistence_discountAccount_vh;
	}

	public void _persistence_set_discountAccount_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_discountAccount_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Account discountAccount = _persistence_get_discountAccount();
			Object value = valueHolder.getValue();
			if (discountAccount != value) {
				_persistence_set_discountAccount((Account) value);
			}
		} else {
			// this. makes the target explicit; the local variable of the same name exists only
			// inside the if branch.
			this.discountAccount = null;
		}
	}

	public Account _persistence_get_discountAccount() {
		_persistence_checkFetched("discountAccount");
		_persistence_initialize_discountAccount_vh();
		this.discountAccount = (Account) _persistence_discountAccount_vh.getValue();
		return this.discountAccount;
	}

	/**
	 * Sync from the holder, report the change, then store in both the field and the holder, as for
	 * country.
	 */
	public void _persistence_set_discountAccount(Account discountAccount) {
		_persistence_checkFetchedForSet("discountAccount");
		_persistence_initialize_discountAccount_vh();
		this.discountAccount = (Account) _persistence_discountAccount_vh.getValue();
		_persistence_propertyChange("discountAccount", this.discountAccount, discountAccount);
		this.discountAccount = discountAccount;
		_persistence_discountAccount_vh.setValue(discountAccount);
	}

	public String _persistence_get_idIn() {
		_persistence_checkFetched("idIn");
		return idIn;
	}

	/**
	 * The remaining string setters follow one pattern: check fetching for a set, report the old
	 * and new values, then assign.
	 */
	public void _persistence_set_idIn(String idIn) {
		_persistence_checkFetchedForSet("idIn");
		_persistence_propertyChange("idIn", this.idIn, idIn);
		this.idIn = idIn;
	}

	public String _persistence_get_idOut() {
		_persistence_checkFetched("idOut");
		return idOut;
	}

	public void _persistence_set_idOut(String idOut) {
		_persistence_checkFetchedForSet("idOut");
		_persistence_propertyChange("idOut", this.idOut, idOut);
		this.idOut = idOut;
	}

	public String _persistence_get_idRateIn() {
		_persistence_checkFetched("idRateIn");
		return idRateIn;
	}

	public void _persistence_set_idRateIn(String idRateIn) {
		_persistence_checkFetchedForSet("idRateIn");
		_persistence_propertyChange("idRateIn", this.idRateIn, idRateIn);
		this.idRateIn = idRateIn;
	}

	public String _persistence_get_idRateOut() {
		_persistence_checkFetched("idRateOut");
		return idRateOut;
	}

	public void _persistence_set_idRateOut(String idRateOut) {
		_persistence_checkFetchedForSet("idRateOut");
		_persistence_propertyChange("idRateOut", this.idRateOut, idRateOut);
		this.idRateOut = idRateOut;
	}
}
