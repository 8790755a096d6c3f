package net.pelnono.app.pos.backoffice.entities;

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
 * Entity for one tax line of a CashSlip, linked to a SalesTax. The tax and amount figures are
 * nullable.
 */
@Entity
@Table(name="CASH_SLIP_TAX")
public class CashSlipTax extends BaseUUID implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SLIP_ID")
	private CashSlip	slip;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SALESTAX_ID")
	private SalesTax	salestax;
	
	/**
	 * Display format only; for example 1234.5 renders as "1,234.50". Stored precision is that of a
	 * Double.
	 */
	@Column(name="TAX")
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})
	private Double	tax;
	
	@Column(name="AMOUNT")
	@Properties(properties={@Property(key="decimalformat",value="###,##0.00")})
	private Double	amount;
	
	public CashSlipTax(){
		super();
	}
	
	/**
	 * Guard for every public accessor: after dispose() any read or write fails.
	 */
	private void checkDisposed(){
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose(){
		// Repeated dispose calls return early without reaching super.dispose().
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
		
	}
	
	public CashSlip getSlip(){
		checkDisposed();
		return this._persistence_get_slip();
	}
	
	public void setSlip(CashSlip slip){
		checkDisposed();
		// Leave the old slip's taxes collection first so that slip does not keep listing this tax
		// line.
		if(this._persistence_get_slip() != null){
			this._persistence_get_slip().internalRemoveFromTaxes(this);
		}
		internalSetSlip(slip);
		// Register with the new slip only when one was set; null leaves the line detached.
		if (this._persistence_get_slip() != null)
			this._persistence_get_slip().internalAddToTaxes(this);	}
	
	public void internalSetSlip(CashSlip slip){
		this._persistence_set_slip(slip);
	}
	
	public SalesTax getSalestax(){
		checkDisposed();
		return this._persistence_get_salestax();
	}
	
	/**
	 * Same bidirectional upkeep as setSlip, against the sales tax's cashsliptaxes collection.
	 */
	public void setSalestax(SalesTax salestax){
		checkDisposed();
		if(this._persistence_get_salestax() != null){
			this._persistence_get_salestax().internalRemoveFromCashsliptaxes(this);
		}
		internalSetSalestax(salestax);
		if (this._persistence_get_salestax() != null)
			this._persistence_get_salestax().internalAddToCashsliptaxes(this);	}
	
	public void internalSetSalestax(SalesTax salestax){
		this._persistence_set_salestax(salestax);
	}
	
	public Double getTax(){
		checkDisposed();
		return this._persistence_get_tax();
	}
	
	/**
	 * No range or null check; any value, including null, is stored and reported as a change.
	 */
	public void setTax(Double tax){
		checkDisposed();
		this._persistence_set_tax(tax);
	}
	
	public Double getAmount(){
		checkDisposed();
		return this._persistence_get_amount();
	}
	
	public void setAmount(Double amount){
		checkDisposed();
		this._persistence_set_amount(amount);
	}
	
	/**
	 * Does nothing, so deleting a tax line does not unlink it from its slip or sales tax
	 * collections.
	 */
	@PreRemove
	protected void preRemove(){
	}
	
	/**
	 * The serial version UID for this class.
	 */
	final static long serialVersionUID = -1005596634859257970L;
	
	/**
	 * Lazy-loading holders for the two to-one references; transient and excluded from XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;
	
	/**
	 * PersistenceWeaved method.
	 */
	@Override
	public Object _persistence_post_clone(){
		// Copies the holders and drops tracking state, so the clone neither shares lazy loading
		// with the original nor reports changes to its session.
		super._persistence_post_clone();
		// Call clone on valueholders
		if(_persistence_slip_vh != null){
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface)_persistence_slip_vh.clone();
		}
		if(_persistence_salestax_vh != null){
			_persistence_salestax_vh = (WeavedAttributeValueHolderInterface)_persistence_salestax_vh.clone();
		}
		// Also have to set Change Listeners to null and clear Fetch Groups
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	@Override
	public Object _persistence_new(PersistenceObject _persistence_parent){
		return new CashSlipTax(_persistence_parent);
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSlipTax(PersistenceObject _persistence_parent){
		super(_persistence_parent);
	}
	
	/**
	 * PersistenceWeavedLazy method.
	 */
	@Override
	public Object _persistence_get(String attributeName){
		// Identity comparison relies on interned attribute names; other names fall through to the
		// superclass.
		if(attributeName == "amount"){
			return this.amount;
		}else{
			if(attributeName == "slip"){
				return this.slip;
			}else{
				if(attributeName == "tax"){
					return this.tax;
				}else{
					if(attributeName == "salestax"){
						return this.salestax;
					}else{
						return super._persistence_get(attributeName);
					}
				}
			}
		}
	}
	
	/**
	 * PersistenceWeavedLazy method.
	 */
	@Override
	public void _persistence_set(String attributeName, Object attributeValue){
		if(attributeName == "amount"){
			this.amount = ((Double)attributeValue);
		}else{
			if(attributeName == "slip"){
				this.slip = ((CashSlip)attributeValue);
			}else{
				if(attributeName == "tax"){
					this.tax = ((Double)attributeValue);
				}else{
					if(attributeName == "salestax"){
						this.salestax = ((SalesTax)attributeValue);
					}else{
						super._persistence_set(attributeName, attributeValue);
					}
				}
			}
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public Double _persistence_get_amount(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("amount");
		// Scalar values have no holder; only the fetch-group check runs before the field is
		// returned.
		return this.amount;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_amount(Double amount){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	protected void _persistence_initialize_slip_vh(){
		// Created on first use, seeded with the current field so an earlier assignment survives.
		if(!(this._persistence_slip_vh != null)){
			// Initialize value holder and set value to current value of instance variable
			this._persistence_slip_vh = new ValueHolder(slip);
			this._persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh(){
		_persistence_initialize_slip_vh();
		if((this._persistence_slip_vh.isCoordinatedWithProperty()) || (this._persistence_slip_vh.isNewlyWeavedValueHolder())){
			// The value may have been obtained from a property set method, or this may be a new value holder with an existing value.
			// Set the value of the value holder to current value of instance variable
			CashSlip objectLocalslip = this._persistence_get_slip();
			if(objectLocalslip != this._persistence_slip_vh.getValue()){
				this._persistence_set_slip(objectLocalslip);
			}
		}
		return _persistence_slip_vh;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface value){
		this._persistence_slip_vh = value;
		// When the holder is loaded, copy its value into the field; otherwise clear the field so
		// the next read loads it.
		if(value.isInstantiated()){
			CashSlip objectslip = this._persistence_get_slip();
			Object objectlocalslip = this._persistence_slip_vh.getValue();
			if(objectslip != objectlocalslip){
				this._persistence_set_slip(((CashSlip)objectlocalslip));
			}
		}else{
			this.slip = null;
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public CashSlip _persistence_get_slip(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("slip");
		this._persistence_initialize_slip_vh();
		// Reading through the holder triggers the lazy load and refreshes the field.
		slip = (CashSlip)this._persistence_slip_vh.getValue();
		return this.slip;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_slip(CashSlip slip){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("slip");
		this._persistence_initialize_slip_vh();
		// Load the true old value before firing the change event, so listeners do not receive an
		// unloaded field.
		this.slip = (CashSlip)this._persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		this._persistence_slip_vh.setValue(slip);
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public Double _persistence_get_tax(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("tax");
		return this.tax;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_tax(Double tax){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("tax");
		_persistence_propertyChange("tax", this.tax, tax);
		this.tax = tax;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	protected void _persistence_initialize_salestax_vh(){
		if(!(this._persistence_salestax_vh != null)){
			// Initialize value holder and set value to current value of instance variable
			this._persistence_salestax_vh = new ValueHolder(salestax);
			this._persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_salestax_vh(){
		_persistence_initialize_salestax_vh();
		if((this._persistence_salestax_vh.isCoordinatedWithProperty()) || (this._persistence_salestax_vh.isNewlyWeavedValueHolder())){
			// The value may have been obtained from a property set method, or this may be a new value holder with an existing value.
			// Set the value of the value holder to current value of instance variable
			SalesTax objectLocalsalestax = this._persistence_get_salestax();
			if(objectLocalsalestax != this._persistence_salestax_vh.getValue()){
				this._persistence_set_salestax(objectLocalsalestax);
			}
		}
		return _persistence_salestax_vh;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_salestax_vh(WeavedAttributeValueHolderInterface value){
		this._persistence_salestax_vh = value;
		if(value.isInstantiated()){
			SalesTax objectsalestax = this._persistence_get_salestax();
			Object objectlocalsalestax = this._persistence_salestax_vh.getValue();
			if(objectsalestax != objectlocalsalestax){
				this._persistence_set_salestax(((SalesTax)objectlocalsalestax));
			}
		}else{
			this.salestax = null;
		}
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public SalesTax _persistence_get_salestax(){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetched("salestax");
		this._persistence_initialize_salestax_vh();
		salestax = (SalesTax)this._persistence_salestax_vh.getValue();
		return this.salestax;
	}
	
	/**
	 * PersistenceWeaved method.
	 */
	public void _persistence_set_salestax(SalesTax salestax){
		// Need to check for datastore only fetched objects.
		_persistence_checkFetchedForSet("salestax");
		this._persistence_initialize_salestax_vh();
		this.salestax = (SalesTax)this._persistence_salestax_vh.getValue();
		_persistence_propertyChange("salestax", this.salestax, salestax);
		this.salestax = salestax;
		this._persistence_salestax_vh.setValue(salestax);
	}
}
