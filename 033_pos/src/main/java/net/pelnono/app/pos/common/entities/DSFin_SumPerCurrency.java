/*
 * Holds one closing total row per currency, with the summed payments as a double and a lazy link
 * to the closing it belongs to. Public accessors refuse any use after dispose and go through the
 * _persistence_ methods, which check the fetch group and report each change to EclipseLink change
 * tracking. The closing reference is kept in a value holder that stays in step with the plain
 * field. setClosing also updates the closing through internalRemoveFromSumsPerCurrency and
 * internalAddToSumsPerCurrency.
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
 * The index is ordered CLOSING_ID then CURRENCY, matching a lookup of one currency's row within a
 * closing.
 */
@Entity
@Table(name = "DS_FIN__SUM_PER_CURRENCY", indexes = { @Index(name="DS_FIN__SUM_PER_CURRENCYCLOS", columnList="CLOSING_ID, CURRENCY") })

/*******************************************************************************
 * Z record for each currency, holding the sum of payments of a closing
 *******************************************************************************/
@SuppressWarnings("all")
public class DSFin_SumPerCurrency extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Lazy owning side of the link; read it through getClosing, since the field may be null until
	// its value holder has been read.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CLOSING_ID")
	private DSFin_Close closing;


	// Free text; nothing in this class checks its format or whether it is unique within a closing.
	@Column(name = "CURRENCY")

	private String currency;


	// Holds 0.0 until it is set, as a primitive double.
	@Column(name = "SUM_PAYMENTS")

	private double sumPayments;

	static final long serialVersionUID = 8350671593496251367L;

	/**
	 * 	default constructor
	 */
	public DSFin_SumPerCurrency() {
		super();
	}
    
    // Run first by every public getter and setter, so any access after dispose throws a
    // RuntimeException that names the object.
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
   
    @Override
    @Dispose
    public void dispose() {
        // Repeated calls return early, so super.dispose runs only once.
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
	    checkDisposed();
	    // The old closing is detached before the reference changes, because after the set
	    // _persistence_get_closing would return the new one.
	    if(this._persistence_get_closing() != null) {
	        this._persistence_get_closing().internalRemoveFromSumsPerCurrency(this);
	    }
	    internalSetClosing(closing);
	    // Skipped when the new closing is null, which leaves the row unattached.
	    if(this._persistence_get_closing() != null) {
	       this._persistence_get_closing().internalAddToSumsPerCurrency(this);
	    }
	}
	// Changes only this side of the link, skipping both checkDisposed and the closing updates.
	public void internalSetClosing(DSFin_Close closing) {
		this._persistence_set_closing(closing);
	}

	/**
	* returns property currency
	*/

	public String getCurrency() {
	    checkDisposed();
		return this._persistence_get_currency();
	}
	
	/**
	* sets property to given value
	*/
	public void setCurrency(String currency) {
	    checkDisposed();
		this._persistence_set_currency(currency);
	}

	/**
	* returns property sumPayments
	*/

	public double getSumPayments() {
	    checkDisposed();
		return this._persistence_get_sumPayments();
	}
	
	/**
	* sets property to given value
	*/
	public void setSumPayments(double sumPayments) {
	    checkDisposed();
		this._persistence_set_sumPayments(sumPayments);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {

	}
	// The only lazy reference here, so this is the only holder that _persistence_post_clone has to
	// copy.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_closing_vh;
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cloning the holder keeps the copy from sharing it with the original.
		if (_persistence_closing_vh != null) {
			this._persistence_closing_vh = (WeavedAttributeValueHolderInterface) _persistence_closing_vh.clone();
		}
		// The copy drops the listener, fetch group, session and primary key, so it carries none of
		// the original's tracking state.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;

	}
	@Override
	public Object _persistence_new(PersistenceObject parent){
		return new DSFin_SumPerCurrency(parent);
	}
	public DSFin_SumPerCurrency(PersistenceObject parent){
		super(parent);
	}
	@Override
	public Object _persistence_get(String persistence_attribute_name){
		// Names are matched by reference with ==, so only interned strings equal to these literals
		// hit a branch; anything else goes to the superclass.
		if(persistence_attribute_name == "closing") {	 	
			return this.closing;
		} else if(persistence_attribute_name == "currency") {	 	
			return this.currency;
		} else if(persistence_attribute_name == "sumPayments") {	 	
			return this.sumPayments;
		} else 
		return super._persistence_get(persistence_attribute_name);
	}
	@Override
	public void _persistence_set(String persistence_attribute_name,Object persistence_object_value){	
		if(persistence_attribute_name == "closing") {	 	
			this.closing = (DSFin_Close)persistence_object_value;
		} else if(persistence_attribute_name == "currency") {	 	
			this.currency = (String)persistence_object_value;
		} else if(persistence_attribute_name == "sumPayments") {	 	
			// The value must be a Double, which is unboxed into the primitive field; no change
			// event is raised on this path.
			this.sumPayments = (Double)persistence_object_value;
		} else 
		super._persistence_set(persistence_attribute_name, persistence_object_value);
	}
	protected void _persistence_initialize_closing_vh() {
		if (_persistence_closing_vh == null) {
			_persistence_closing_vh = new ValueHolder(this.closing);
			_persistence_closing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_closing_vh() {
		_persistence_initialize_closing_vh();
		// A coordinated or newly created holder is synced with the field through the getter and
		// setter before it is returned.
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
		// An instantiated holder's value is pushed into the field, firing a change event only if
		// it differs; otherwise the field is cleared so the next read goes through the holder.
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
		this.closing = (DSFin_Close) _persistence_closing_vh.getValue();
		return this.closing;
	}
	public void _persistence_set_closing(DSFin_Close closing) {
		_persistence_checkFetchedForSet("closing");
		_persistence_initialize_closing_vh();
		// The field is refreshed from the holder first so the change event carries the loaded old
		// value, not a stale one.
		this.closing = (DSFin_Close)_persistence_closing_vh.getValue();
		_persistence_propertyChange("closing", this.closing, closing);
		this.closing = closing;
		_persistence_closing_vh.setValue(closing);
	}
	public String _persistence_get_currency(){
		_persistence_checkFetched("currency");
		return this.currency;
	}
	public void _persistence_set_currency(String currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
	}
	public double _persistence_get_sumPayments(){
		_persistence_checkFetched("sumPayments");
		return this.sumPayments;
	}
	public void _persistence_set_sumPayments(double sumPayments) {
		_persistence_checkFetchedForSet("sumPayments");
		// For example, changing 10.0 to 12.5 reports old 10.0 and new 12.5 as boxed Doubles, then
		// stores 12.5.
		_persistence_propertyChange("sumPayments", new Double(this.sumPayments), new Double(sumPayments));
		this.sumPayments = sumPayments;
	}




}
