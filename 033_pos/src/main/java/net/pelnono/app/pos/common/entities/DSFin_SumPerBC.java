/*
 * Holds one closing total row for a combination of closing, business case type, business case
 * subtype, agency and tax type, together with gross turnover, net turnover and tax sums as
 * doubles. Each public getter and setter first checks that the object is not disposed, then goes
 * through a _persistence_ accessor. Those accessors check the attribute against the fetch group
 * and report each change to EclipseLink change tracking. The closing, agency and tax type
 * references are lazy, so they are read and written through value holders that are kept in step
 * with the plain fields. setClosing also keeps the closing's side of the link current through
 * internalRemoveFromSumsPerBC and internalAddToSumsPerBC.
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
 * The single composite index starts with CLOSING_ID and then follows the row's key columns in the
 * order type, subtype, agency, tax type, so it matches lookups that filter by closing first.
 */
@Entity
@Table(name = "DS_FIN__SUM_PERBC", indexes = { @Index(name="DS_FIN__SUM_PERB_CCLOSE", columnList="CLOSING_ID, BUSINESS_CASE_TYPE, BUSINESS_CASE_SUBTYPE, AGENCY_ID, TAX_TYPE_ID") })

/*******************************************************************************
 * Z record for each combination of business case type, business case sub type, agency & tax rate
 *******************************************************************************/
@SuppressWarnings("all")
public class DSFin_SumPerBC extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Owning side of the link to the closing, loaded lazily; read it through getClosing or
	// _persistence_get_closing, because the field may be null until its value holder has been
	// read.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CLOSING_ID")
	private DSFin_Close closing;


	// Unlike the three lazy references, this value is read and written directly, with no value
	// holder.
	@Column(name = "BUSINESS_CASE_TYPE")

	private DSFin_BusinessCase businessCaseType;


	@Column(name = "BUSINESS_CASE_SUBTYPE")

	private String businessCaseSubtype;


	// Lazily loaded agency reference, backed by _persistence_agency_vh in the same way closing is
	// backed by its holder.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AGENCY_ID")
	private DSFin_Agency agency;


	// Lazily loaded tax type reference, backed by _persistence_taxType_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TAX_TYPE_ID")
	private DSFin_TaxRates taxType;


	// Holds 0.0 until it is set, since it is a primitive double; the same holds for the net and
	// tax sums below.
	@Column(name = "SUM_GROSS_TURNOVER")

	private double sumGrossTurnover;


	@Column(name = "SUM_NET_TURNOVER")

	private double sumNetTurnover;


	@Column(name = "SUM_TAX")

	private double sumTax;

	static final long serialVersionUID = 7289891891420917807L;

	/**
	 * 	default constructor
	 */
	public DSFin_SumPerBC() {
		super();
	}
    
    // Every public getter and setter calls this guard first, so any access after dispose fails
    // with a RuntimeException that names the object.
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
   
    // A second call to dispose does nothing because of the early return; only the first call
    // reaches super.dispose.
    @Override
    @Dispose
    public void dispose() {
        if (isDisposed()) {
            return;
        }
 
 		super.dispose();
    }

	/**
	* returns property closing
	*/

	public DSFin_Close getClosing() {
	    checkDisposed();
		return this._persistence_get_closing();
	}
	
	/**
	* sets property to given value
	*/
	public void setClosing(DSFin_Close closing) {
	    // Detach from the current closing first, while _persistence_get_closing still returns the
	    // old one; doing this after the set would remove the row from the new closing instead.
	    checkDisposed();
	    if(this._persistence_get_closing() != null) {
	        this._persistence_get_closing().internalRemoveFromSumsPerBC(this);
	    }
	    // Changes only this row's reference; the closing objects are updated by the surrounding
	    // steps.
	    internalSetClosing(closing);
	    // With a null argument the row ends up attached to no closing, and the add step is
	    // skipped.
	    if(this._persistence_get_closing() != null) {
	       this._persistence_get_closing().internalAddToSumsPerBC(this);
	    }
	}
	// Changes the reference without checkDisposed and without updating either closing, so a caller
	// using it directly must keep the closing's side consistent itself.
	public void internalSetClosing(DSFin_Close closing) {
		this._persistence_set_closing(closing);
	}

	/**
	* returns property businessCaseType
	*/

	public DSFin_BusinessCase getBusinessCaseType() {
	    checkDisposed();
		return this._persistence_get_businessCaseType();
	}
	
	/**
	* sets property to given value
	*/
	public void setBusinessCaseType(DSFin_BusinessCase businessCaseType) {
	    checkDisposed();
		// Unlike setClosing, this updates no other object and only records the change.
		this._persistence_set_businessCaseType(businessCaseType);
	}

	/**
	* returns property businessCaseSubtype
	*/

	public String getBusinessCaseSubtype() {
	    checkDisposed();
		return this._persistence_get_businessCaseSubtype();
	}
	
	/**
	* sets property to given value
	*/
	public void setBusinessCaseSubtype(String businessCaseSubtype) {
	    checkDisposed();
		this._persistence_set_businessCaseSubtype(businessCaseSubtype);
	}

	/**
	* returns property agency
	*/

	public DSFin_Agency getAgency() {
	    checkDisposed();
		return this._persistence_get_agency();
	}
	
	/**
	* sets property to given value
	*/
	public void setAgency(DSFin_Agency agency) {
	    checkDisposed();
		this._persistence_set_agency(agency);
	}

	/**
	* returns property taxType
	*/

	public DSFin_TaxRates getTaxType() {
	    checkDisposed();
		return this._persistence_get_taxType();
	}
	
	/**
	* sets property to given value
	*/
	public void setTaxType(DSFin_TaxRates taxType) {
	    checkDisposed();
		this._persistence_set_taxType(taxType);
	}

	/**
	* returns property sumGrossTurnover
	*/

	public double getSumGrossTurnover() {
	    checkDisposed();
		return this._persistence_get_sumGrossTurnover();
	}
	
	/**
	* sets property to given value
	*/
	public void setSumGrossTurnover(double sumGrossTurnover) {
	    checkDisposed();
		this._persistence_set_sumGrossTurnover(sumGrossTurnover);
	}

	/**
	* returns property sumNetTurnover
	*/

	public double getSumNetTurnover() {
	    checkDisposed();
		return this._persistence_get_sumNetTurnover();
	}
	
	/**
	* sets property to given value
	*/
	public void setSumNetTurnover(double sumNetTurnover) {
	    checkDisposed();
		this._persistence_set_sumNetTurnover(sumNetTurnover);
	}

	/**
	* returns property sumTax
	*/

	public double getSumTax() {
	    checkDisposed();
		return this._persistence_get_sumTax();
	}
	
	/**
	* sets property to given value
	*/
	public void setSumTax(double sumTax) {
	    checkDisposed();
		this._persistence_set_sumTax(sumTax);
	}
	
	// Registered as the JPA pre-remove callback; it does nothing for this entity.
	@Override
	@PreRemove
	protected void preRemove() {

	}
	// Transient holders for the three lazy references; XmlTransient also keeps them out of XML
	// binding.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_closing_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_agency_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_taxType_vh;
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each non-null holder is cloned so the copy and the original do not share one holder
		// object, and a later set on one does not alter the other.
		if (_persistence_closing_vh != null) {
			this._persistence_closing_vh = (WeavedAttributeValueHolderInterface) _persistence_closing_vh.clone();
		}
		if (_persistence_agency_vh != null) {
			this._persistence_agency_vh = (WeavedAttributeValueHolderInterface) _persistence_agency_vh.clone();
		}
		if (_persistence_taxType_vh != null) {
			this._persistence_taxType_vh = (WeavedAttributeValueHolderInterface) _persistence_taxType_vh.clone();
		}
		// The copy starts with no change listener, fetch group, session or primary key, so it
		// carries none of the original's tracking state.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;

	}
	@Override
	public Object _persistence_new(PersistenceObject parent){
		// Factory used to create a new instance tied to the given parent object.
		return new DSFin_SumPerBC(parent);
	}
	public DSFin_SumPerBC(PersistenceObject parent){
		super(parent);
	}
	@Override
	public Object _persistence_get(String persistence_attribute_name){
		// Names are compared with ==, by reference, so a branch only matches when the caller
		// passes the same interned String as these literals; every other name is handled by the
		// superclass.
		if(persistence_attribute_name == "sumTax") {	 	
			// The primitive is autoboxed, so callers receive a Double.
			return this.sumTax;
		} else if(persistence_attribute_name == "sumGrossTurnover") {	 	
			return this.sumGrossTurnover;
		} else if(persistence_attribute_name == "businessCaseType") {	 	
			return this.businessCaseType;
		} else if(persistence_attribute_name == "closing") {	 	
			return this.closing;
		} else if(persistence_attribute_name == "sumNetTurnover") {	 	
			return this.sumNetTurnover;
		} else if(persistence_attribute_name == "agency") {	 	
			return this.agency;
		} else if(persistence_attribute_name == "businessCaseSubtype") {	 	
			return this.businessCaseSubtype;
		} else if(persistence_attribute_name == "taxType") {	 	
			return this.taxType;
		} else 
		return super._persistence_get(persistence_attribute_name);
	}
	@Override
	public void _persistence_set(String persistence_attribute_name,Object persistence_object_value){	
		// Values for the numeric attributes must arrive as Double, and the cast unboxes them into
		// the primitive fields; unlike the _persistence_set_ methods, no change event is raised
		// here.
		if(persistence_attribute_name == "sumTax") {	 	
			this.sumTax = (Double)persistence_object_value;
		} else if(persistence_attribute_name == "sumGrossTurnover") {	 	
			this.sumGrossTurnover = (Double)persistence_object_value;
		} else if(persistence_attribute_name == "businessCaseType") {	 	
			this.businessCaseType = (DSFin_BusinessCase)persistence_object_value;
		} else if(persistence_attribute_name == "closing") {	 	
			this.closing = (DSFin_Close)persistence_object_value;
		} else if(persistence_attribute_name == "sumNetTurnover") {	 	
			this.sumNetTurnover = (Double)persistence_object_value;
		} else if(persistence_attribute_name == "agency") {	 	
			this.agency = (DSFin_Agency)persistence_object_value;
		} else if(persistence_attribute_name == "businessCaseSubtype") {	 	
			this.businessCaseSubtype = (String)persistence_object_value;
		} else if(persistence_attribute_name == "taxType") {	 	
			this.taxType = (DSFin_TaxRates)persistence_object_value;
		} else 
		super._persistence_set(persistence_attribute_name, persistence_object_value);
	}
	public double _persistence_get_sumTax(){
		_persistence_checkFetched("sumTax");
		return this.sumTax;
	}
	public void _persistence_set_sumTax(double sumTax) {
		_persistence_checkFetchedForSet("sumTax");
		// Both the old and the new value are boxed for the change event; for example, setting 1.5
		// while the field holds 0.0 reports old 0.0 and new 1.5 before the field changes.
		_persistence_propertyChange("sumTax", new Double(this.sumTax), new Double(sumTax));
		this.sumTax = sumTax;
	}
	public double _persistence_get_sumGrossTurnover(){
		_persistence_checkFetched("sumGrossTurnover");
		return this.sumGrossTurnover;
	}
	public void _persistence_set_sumGrossTurnover(double sumGrossTurnover) {
		_persistence_checkFetchedForSet("sumGrossTurnover");
		_persistence_propertyChange("sumGrossTurnover", new Double(this.sumGrossTurnover), new Double(sumGrossTurnover));
		this.sumGrossTurnover = sumGrossTurnover;
	}
	public DSFin_BusinessCase _persistence_get_businessCaseType(){
		_persistence_checkFetched("businessCaseType");
		return this.businessCaseType;
	}
	public void _persistence_set_businessCaseType(DSFin_BusinessCase businessCaseType) {
		_persistence_checkFetchedForSet("businessCaseType");
		_persistence_propertyChange("businessCaseType", this.businessCaseType, businessCaseType);
		this.businessCaseType = businessCaseType;
	}
	// The holder is created on first use and wraps whatever the field currently holds; the newly
	// weaved flag makes _persistence_get_closing_vh resync the field with it.
	protected void _persistence_initialize_closing_vh() {
		if (_persistence_closing_vh == null) {
			_persistence_closing_vh = new ValueHolder(this.closing);
			_persistence_closing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_closing_vh() {
		_persistence_initialize_closing_vh();
		// A holder that is coordinated with the property, or one just created here, may lag behind
		// the field, so the value is read through the getter and set again if it differs before
		// the holder is handed out.
		if (_persistence_closing_vh.isCoordinatedWithProperty() || _persistence_closing_vh.isNewlyWeavedValueHolder()) {
			DSFin_Close new_closing = this._persistence_get_closing();
			if (new_closing != _persistence_closing_vh.getValue()) {
				_persistence_set_closing(new_closing);
			}
		}
		return _persistence_closing_vh;
	}
	public void _persistence_set_closing_vh(WeavedAttributeValueHolderInterface vh) {
		_persistence_closing_vh = vh;
		// An instantiated holder already has its value, which is copied into the field through the
		// setter and raises a change event only if it differs; an uninstantiated holder clears the
		// field, so the next read loads through the holder.
		if(vh.isInstantiated()) {
			DSFin_Close new_closing = this._persistence_get_closing();
			Object value = vh.getValue();
			if (new_closing != value) {
				_persistence_set_closing((DSFin_Close) value);
			}
		}else{
			this.closing = null;
		}
	}
	public DSFin_Close _persistence_get_closing(){
		_persistence_checkFetched("closing");
		_persistence_initialize_closing_vh();
		// Reading the holder may load the closing, and the field is refreshed from it on every
		// read.
		this.closing = (DSFin_Close) _persistence_closing_vh.getValue();
		return this.closing;
	}
	public void _persistence_set_closing(DSFin_Close closing) {
		_persistence_checkFetchedForSet("closing");
		_persistence_initialize_closing_vh();
		// The field is first refreshed from the holder so the change event reports the real old
		// value rather than a stale or unloaded field.
		this.closing = (DSFin_Close)_persistence_closing_vh.getValue();
		_persistence_propertyChange("closing", this.closing, closing);
		this.closing = closing;
		// Both the field and the holder get the new value so later reads through either one agree.
		_persistence_closing_vh.setValue(closing);
	}
	public double _persistence_get_sumNetTurnover(){
		_persistence_checkFetched("sumNetTurnover");
		return this.sumNetTurnover;
	}
	public void _persistence_set_sumNetTurnover(double sumNetTurnover) {
		_persistence_checkFetchedForSet("sumNetTurnover");
		_persistence_propertyChange("sumNetTurnover", new Double(this.sumNetTurnover), new Double(sumNetTurnover));
		this.sumNetTurnover = sumNetTurnover;
	}
	// Agency and tax type use the same holder scheme as closing above.
	protected void _persistence_initialize_agency_vh() {
		if (_persistence_agency_vh == null) {
			_persistence_agency_vh = new ValueHolder(this.agency);
			_persistence_agency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_agency_vh() {
		_persistence_initialize_agency_vh();
		if (_persistence_agency_vh.isCoordinatedWithProperty() || _persistence_agency_vh.isNewlyWeavedValueHolder()) {
			DSFin_Agency new_agency = this._persistence_get_agency();
			if (new_agency != _persistence_agency_vh.getValue()) {
				_persistence_set_agency(new_agency);
			}
		}
		return _persistence_agency_vh;
	}
	public void _persistence_set_agency_vh(WeavedAttributeValueHolderInterface vh) {
		_persistence_agency_vh = vh;
		if(vh.isInstantiated()) {
			DSFin_Agency new_agency = this._persistence_get_agency();
			Object value = vh.getValue();
			if (new_agency != value) {
				_persistence_set_agency((DSFin_Agency) value);
			}
		}else{
			this.agency = null;
		}
	}
	public DSFin_Agency _persistence_get_agency(){
		_persistence_checkFetched("agency");
		_persistence_initialize_agency_vh();
		this.agency = (DSFin_Agency) _persistence_agency_vh.getValue();
		return this.agency;
	}
	public void _persistence_set_agency(DSFin_Agency agency) {
		_persistence_checkFetchedForSet("agency");
		_persistence_initialize_agency_vh();
		this.agency = (DSFin_Agency)_persistence_agency_vh.getValue();
		_persistence_propertyChange("agency", this.agency, agency);
		this.agency = agency;
		_persistence_agency_vh.setValue(agency);
	}
	public String _persistence_get_businessCaseSubtype(){
		_persistence_checkFetched("businessCaseSubtype");
		return this.businessCaseSubtype;
	}
	public void _persistence_set_businessCaseSubtype(String businessCaseSubtype) {
		_persistence_checkFetchedForSet("businessCaseSubtype");
		_persistence_propertyChange("businessCaseSubtype", this.businessCaseSubtype, businessCaseSubtype);
		this.businessCaseSubtype = businessCaseSubtype;
	}
	protected void _persistence_initialize_taxType_vh() {
		if (_persistence_taxType_vh == null) {
			_persistence_taxType_vh = new ValueHolder(this.taxType);
			_persistence_taxType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_taxType_vh() {
		_persistence_initialize_taxType_vh();
		if (_persistence_taxType_vh.isCoordinatedWithProperty() || _persistence_taxType_vh.isNewlyWeavedValueHolder()) {
			DSFin_TaxRates new_taxType = this._persistence_get_taxType();
			if (new_taxType != _persistence_taxType_vh.getValue()) {
				_persistence_set_taxType(new_taxType);
			}
		}
		return _persistence_taxType_vh;
	}
	public void _persistence_set_taxType_vh(WeavedAttributeValueHolderInterface vh) {
		_persistence_taxType_vh = vh;
		if(vh.isInstantiated()) {
			DSFin_TaxRates new_taxType = this._persistence_get_taxType();
			Object value = vh.getValue();
			if (new_taxType != value) {
				_persistence_set_taxType((DSFin_TaxRates) value);
			}
		}else{
			this.taxType = null;
		}
	}
	public DSFin_TaxRates _persistence_get_taxType(){
		_persistence_checkFetched("taxType");
		_persistence_initialize_taxType_vh();
		// As with closing, the tax type is read through its holder and cached in the field, so the
		// field alone is not reliable until this getter has run.
		this.taxType = (DSFin_TaxRates) _persistence_taxType_vh.getValue();
		return this.taxType;
	}
	public void _persistence_set_taxType(DSFin_TaxRates taxType) {
		_persistence_checkFetchedForSet("taxType");
		_persistence_initialize_taxType_vh();
		this.taxType = (DSFin_TaxRates)_persistence_taxType_vh.getValue();
		_persistence_propertyChange("taxType", this.taxType, taxType);
		this.taxType = taxType;
		_persistence_taxType_vh.setValue(taxType);
	}




}
