/*
 * Persists one tax line of a cash slip: a lazily loaded link to the slip and to a sales tax, plus
 * four Double amounts that carry a two-decimal display format. Each public getter and setter first
 * rejects use after dispose, then delegates to a _persistence_get_ or _persistence_set_ accessor.
 * That accessor checks the attribute is fetched, reports the old and new value through
 * _persistence_propertyChange and stores the value. Each of the two references is read through a
 * value holder that is kept in step with the plain field, and setSlip also moves this line from
 * the old slip's taxes to the new slip's.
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

/**
 * Mapped to CASH_SLIP_TAX with an index on SLIP_ID, so looking up all tax lines of one slip uses
 * the index.
 */
@Entity
@Table(name = "CASH_SLIP_TAX", indexes = @Index(name = "CASH_SLIP_TAXSLIP_INDEX", columnList = "SLIP_ID"))
public class CashSlipTax extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Lazy reference whose current value lives in _persistence_slip_vh; the field is refreshed
	 * from the holder on each _persistence_get_slip call.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SALESTAX_ID")
	private SalesTax salestax;
	
	/**
	 * The decimalformat property ###,##0.00 displays 1234.5 as 1,234.50; the same pattern is used
	 * for all four amounts.
	 */
	@Column(name = "TAX")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double tax;
	
	@Column(name = "AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;
	
	@Column(name = "REBATEBASE")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double rebatebase;
	
	@Column(name = "CALC_TAX")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double calcTax;
	
	static final long serialVersionUID = 6489332306781086152L;

	/**
	 * Holder behind the lazy slip reference; transient and XML-transient, so it is neither a
	 * column nor serialized to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;

    public CashSlipTax() {
        super();         
    }  
    
    /**
     * Guard run by every public accessor, so a disposed instance fails fast with a
     * RuntimeException naming the object.
     */
    private void checkDisposed() {
       if (this.isDisposed()) {
        throw new RuntimeException("Object already disposed: " + this);
		}  
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes a second dispose call a no-op instead of reaching super.dispose
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
     
	
	/**
	 * returns slip
	 *
	 * @return slip
	 */
	public CashSlip getSlip() {
		checkDisposed();  
		return this._persistence_get_slip();		
	}
    
	/**
	 * sets the slip
	 *
	 * @param slip
	 */
	public void setSlip(CashSlip slip) {
		// Order matters: the line leaves the old slip's taxes before the field changes and joins
		// the new slip's afterwards, so neither list keeps a stale entry.
		checkDisposed();
		if(this._persistence_get_slip() != null) {
			// Without this removal the previous slip would still list this tax line after it moves
			// to another slip.
			this._persistence_get_slip().internalRemoveFromTaxes(this);
		}
		this.internalSetSlip(slip);
		// A null slip only detaches the line; nothing is added.
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToTaxes(this);
		}
	}
    
	/**
	 * Sets this side only, with no update of any slip's taxes collection.
	 */
	public void internalSetSlip(CashSlip slip) {
		this._persistence_set_slip(slip) ;
	}
	
	/**
	 * returns salestax
	 *
	 * @return salestax
	 */
	public SalesTax getSalestax() {
		checkDisposed();  
		return this._persistence_get_salestax();		
	}
    
	/**
	 * sets the salestax
	 *
	 * @param salestax
	 */
	public void setSalestax(SalesTax salestax) {
		// One-sided: no inverse collection on the sales tax is updated here.
		checkDisposed();
		this._persistence_set_salestax(salestax) ;
	}
	
	/**
	 * returns tax
	 *
	 * @return tax
	 */
	public Double getTax() {
		checkDisposed();  
		return this._persistence_get_tax();		
	}
    
	/**
	 * sets the tax
	 *
	 * @param tax
	 */
	public void setTax(Double tax) {
		checkDisposed();
		this._persistence_set_tax(tax) ;
	}
	
	/**
	 * returns amount
	 *
	 * @return amount
	 */
	public Double getAmount() {
		checkDisposed();  
		return this._persistence_get_amount();		
	}
    
	/**
	 * sets the amount
	 *
	 * @param amount
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount) ;
	}
	
	/**
	 * returns rebatebase
	 *
	 * @return rebatebase
	 */
	public Double getRebatebase() {
		checkDisposed();  
		return this._persistence_get_rebatebase();		
	}
    
	/**
	 * sets the rebatebase
	 *
	 * @param rebatebase
	 */
	public void setRebatebase(Double rebatebase) {
		checkDisposed();
		this._persistence_set_rebatebase(rebatebase) ;
	}
	
	/**
	 * returns calcTax
	 *
	 * @return calcTax
	 */
	public Double getCalcTax() {
		checkDisposed();  
		return this._persistence_get_calcTax();		
	}
    
	/**
	 * sets the calcTax
	 *
	 * @param calcTax
	 */
	public void setCalcTax(Double calcTax) {
		checkDisposed();
		this._persistence_set_calcTax(calcTax) ;
	}
	/**
	 * Empty: nothing is detached from the slip or the sales tax before removal.
	 */
	@Override
	@PreRemove
	protected void preRemove() {   	
    }
    
    /**
     * Gives the copy its own value holders so lazy state is not shared with the original, and
     * clears listener, fetch group, session and primary key so the copy is not tracked as the
     * original.
     */
    @Override
    public Object _persistence_post_clone() {
    	super._persistence_post_clone();
    	if (_persistence_slip_vh != null) {
    		_persistence_slip_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_slip_vh.clone();
    	}
    	if (_persistence_salestax_vh != null) {
    		_persistence_salestax_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_salestax_vh.clone();
    	}
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
    	_persistence_primaryKey = null;
    	return this;
    }
    
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
    	// Creates a blank instance through the PersistenceObject constructor below rather than the
    	// public no-argument one.
    	return new CashSlipTax(factory);
    }
    
    public CashSlipTax(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
    	super(original);
    }
    
    /**
     * Reads the raw field by attribute name, with no fetch check and no value-holder read; names
     * not listed go to the superclass.
     */
    @Override
    public Object _persistence_get(String attribute) {
    	if(attribute == "amount") {
    		return this.amount;
    	}
    	if(attribute == "slip") {
    		return this.slip;
    	}
    	if(attribute == "rebatebase") {
    		return this.rebatebase;
    	}
    	if(attribute == "calcTax") {
    		return this.calcTax;
    	}
    	if(attribute == "tax") {
    		return this.tax;
    	}
    	if(attribute == "salestax") {
    		return this.salestax;
    	}
    	return super._persistence_get(attribute);
    }
    
    @Override
    public void _persistence_set(String attribute, Object value) {
    	if(attribute == "amount") {
    		this.amount = (java.lang.Double)value;
    		return;
    	}
    	if(attribute == "slip") {
    		this.slip = (net.pelnono.app.pos.common.entities.CashSlip)value;
    		return;
    	}
    	if(attribute == "rebatebase") {
    		this.rebatebase = (java.lang.Double)value;
    		return;
    	}
    	if(attribute == "calcTax") {
    		this.calcTax = (java.lang.Double)value;
    		return;
    	}
    	if(attribute == "tax") {
    		this.tax = (java.lang.Double)value;
    		return;
    	}
    	if(attribute == "salestax") {
    		this.salestax = (net.pelnono.app.pos.common.entities.SalesTax)value;
    		return;
    	}
    	super._persistence_set(attribute, value);
    }
    
    public java.lang.Double _persistence_get_amount() {
    	// The fetch check comes first so a partially fetched instance can load the attribute
    	// before it is returned.
    	this._persistence_checkFetched("amount");
    	return this.amount;
    }
    public void _persistence_set_amount(java.lang.Double amount) {
    	this._persistence_checkFetchedForSet("amount");
    	// Notified before assignment so the listener still sees the previous amount as the old
    	// value.
    	this._persistence_propertyChange("amount", this.amount, amount);
    	this.amount = amount;
    }
    
    /**
     * Creates the holder only once, wrapping the current field value, and marks it newly created
     * so _persistence_get_slip_vh knows to sync it with the field.
     */
    protected void _persistence_initialize_slip_vh() {
    	if(this._persistence_slip_vh == null) {
    		this._persistence_slip_vh = new ValueHolder(this.slip);
    		this._persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    
    
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
    	_persistence_initialize_slip_vh();
    	// For a coordinated or newly created holder, a slip assigned directly to the field is
    	// pushed into the holder when the two differ.
    	if((this._persistence_slip_vh.isCoordinatedWithProperty() || this._persistence_slip_vh.isNewlyWeavedValueHolder())){
    		// have to check whether the attribute already set on the object
    		net.pelnono.app.pos.common.entities.CashSlip cashslip = this._persistence_get_slip();
    		if(cashslip != this._persistence_slip_vh.getValue()) {
    			this._persistence_set_slip(cashslip);
    		}
    	}
    	return this._persistence_slip_vh;
    }
    
    public void _persistence_set_slip_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
    	this._persistence_slip_vh = valueHolder;
    	// An instantiated holder's value is copied to the field through the setter, which records
    	// the change; otherwise the field is cleared so the next read goes through the holder.
    	if(valueHolder.isInstantiated()) {
    		net.pelnono.app.pos.common.entities.CashSlip wovenValue = this._persistence_get_slip();
    		net.pelnono.app.pos.common.entities.CashSlip vhValue = (net.pelnono.app.pos.common.entities.CashSlip)valueHolder.getValue();
    		if(wovenValue != vhValue) {
    			this._persistence_set_slip(vhValue);
    		}
    	} else {
    		this.slip = null;
    	}
    }
    
    
    public net.pelnono.app.pos.common.entities.CashSlip _persistence_get_slip() {
    	this._persistence_checkFetched("slip");
    	this._persistence_initialize_slip_vh();
    	// Reading through the holder triggers the lazy load when needed, and the field caches the
    	// result.
    	this.slip = (net.pelnono.app.pos.common.entities.CashSlip)this._persistence_slip_vh.getValue();
    	return this.slip;
    }
    public void _persistence_set_slip(net.pelnono.app.pos.common.entities.CashSlip slip) {
    	this._persistence_checkFetchedForSet("slip");
    	this._persistence_initialize_slip_vh();
    	// The old value is re-read from the holder first so the change event reports the real
    	// previous slip, not a stale field.
    	this.slip = (net.pelnono.app.pos.common.entities.CashSlip)this._persistence_slip_vh.getValue();
    	this._persistence_propertyChange("slip", this.slip, slip);
    	this.slip = slip;
    	// Field and holder are both updated so the next read through either sees the new slip.
    	this._persistence_slip_vh.setValue(slip);
    }
    
    
    
    public java.lang.Double _persistence_get_rebatebase() {
    	this._persistence_checkFetched("rebatebase");
    	return this.rebatebase;
    }
    public void _persistence_set_rebatebase(java.lang.Double rebatebase) {
    	this._persistence_checkFetchedForSet("rebatebase");
    	this._persistence_propertyChange("rebatebase", this.rebatebase, rebatebase);
    	this.rebatebase = rebatebase;
    }
    
    public java.lang.Double _persistence_get_calcTax() {
    	this._persistence_checkFetched("calcTax");
    	return this.calcTax;
    }
    public void _persistence_set_calcTax(java.lang.Double calcTax) {
    	this._persistence_checkFetchedForSet("calcTax");
    	this._persistence_propertyChange("calcTax", this.calcTax, calcTax);
    	this.calcTax = calcTax;
    }
    
    public java.lang.Double _persistence_get_tax() {
    	this._persistence_checkFetched("tax");
    	return this.tax;
    }
    public void _persistence_set_tax(java.lang.Double tax) {
    	this._persistence_checkFetchedForSet("tax");
    	this._persistence_propertyChange("tax", this.tax, tax);
    	this.tax = tax;
    }
    
    
    
    /**
     * Same lazy holder setup as for slip, applied to the sales tax reference.
     */
    protected void _persistence_initialize_salestax_vh() {
    	if(this._persistence_salestax_vh == null) {
    		this._persistence_salestax_vh = new ValueHolder(this.salestax);
    		this._persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);
    	}
    }
    
    
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_salestax_vh() {
    	_persistence_initialize_salestax_vh();
    	// Syncs a sales tax set directly on the field into a coordinated or newly created holder.
    	if((this._persistence_salestax_vh.isCoordinatedWithProperty() || this._persistence_salestax_vh.isNewlyWeavedValueHolder())){
    		// have to check whether the attribute already set on the object
    		net.pelnono.app.pos.common.entities.SalesTax salestax = this._persistence_get_salestax();
    		if(salestax != this._persistence_salestax_vh.getValue()) {
    			this._persistence_set_salestax(salestax);
    		}
    	}
    	return this._persistence_salestax_vh;
    }
    
    public void _persistence_set_salestax_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
    	this._persistence_salestax_vh = valueHolder;
    	// Copies an instantiated holder's value to the field, or clears the field so the holder
    	// stays the source.
    	if(valueHolder.isInstantiated()) {
    		net.pelnono.app.pos.common.entities.SalesTax wovenValue = this._persistence_get_salestax();
    		net.pelnono.app.pos.common.entities.SalesTax vhValue = (net.pelnono.app.pos.common.entities.SalesTax)valueHolder.getValue();
    		if(wovenValue != vhValue) {
    			this._persistence_set_salestax(vhValue);
    		}
    	} else {
    		this.salestax = null;
    	}
    }
    
    
    public net.pelnono.app.pos.common.entities.SalesTax _persistence_get_salestax() {
    	this._persistence_checkFetched("salestax");
    	this._persistence_initialize_salestax_vh();
    	// Loads through the holder, which may trigger the lazy fetch, and refreshes the field.
    	this.salestax = (net.pelnono.app.pos.common.entities.SalesTax)this._persistence_salestax_vh.getValue();
    	return this.salestax;
    }
    public void _persistence_set_salestax(net.pelnono.app.pos.common.entities.SalesTax salestax) {
    	this._persistence_checkFetchedForSet("salestax");
    	this._persistence_initialize_salestax_vh();
    	// Takes the previous value from the holder so the change event has the correct old sales
    	// tax.
    	this.salestax = (net.pelnono.app.pos.common.entities.SalesTax)this._persistence_salestax_vh.getValue();
    	this._persistence_propertyChange("salestax", this.salestax, salestax);
    	this.salestax = salestax;
    	this._persistence_salestax_vh.setValue(salestax);
    }
    
    
}
