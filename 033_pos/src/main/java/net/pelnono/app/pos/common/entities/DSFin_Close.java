/*
 * Persists one closing of a register group as a JPA entity: a closing number, start and closing
 * timestamps, a booking date, first and last slip ids, and four one-to-many lists of slips and of
 * per-BC, per-payment and per-currency sums. The field getters and setters and the add/remove
 * methods first call checkDisposed, then go through a _persistence_get_/_persistence_set_ pair.
 * That pair asks the EclipseLink runtime to load the attribute when needed and reports old and new
 * values for change tracking. The child lists are the inverse side of a mappedBy="closing"
 * relation: the public add/remove methods only set the child's closing, while the internal*
 * methods edit the cached list. Before the entity is removed, preRemove detaches every child from
 * all four lists.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The unique index makes closingNumber unique within one register group: two closings of the same
 * group cannot both have number 5, while closings of different groups can.
 */
@Entity
@Table(name="DS_FIN__CLOSE",
	indexes = {@Index(name ="DS_FIN__CLOSECLOSING_NUMBER", columnList="REGISTER_GROUP_ID, CLOSING_NUMBER", unique = true)
	})
public class DSFin_Close extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = -8935411946590423408L;	
	
	// No-argument constructor that JPA uses to instantiate the entity when it loads rows.
	public DSFin_Close() {
		super();
	}
	
	// Guard used by the accessors below: it returns silently while the object is live and throws a
	// RuntimeException naming the object once dispose has run.
	private void checkDisposed(){
		if(!isDisposed()){
			return;
		} else {		
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	 
	// Idempotent: a second call returns early instead of running the superclass disposal again;
	// afterwards every accessor that calls checkDisposed throws.
	@Override
	@Dispose
	public void dispose() {
		// check if the object is already disposed
		if(isDisposed()) {
			return;
		}
			
		super.dispose();
	}	
	
	// Lazily fetched owning group, stored in REGISTER_GROUP_ID; reads go through a value holder,
	// so the group is loaded only when first accessed.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REGISTER_GROUP_ID")  
	private RegisterGroup registerGroup;
	
	// May trigger the lazy load of the group through the value holder.
	public RegisterGroup getRegisterGroup() {
		checkDisposed();
		return _persistence_get_registerGroup();
	}
	
	public void setRegisterGroup(RegisterGroup registerGroup) {
		checkDisposed();
		_persistence_set_registerGroup(registerGroup);
	}
	
    // Primitive int, so a closing that was never set reads 0; together with the group it must stay
    // unique.
    @Column(name="CLOSING_NUMBER")
    private int closingNumber;
    
    public int getClosingNumber()
    {
    	checkDisposed();
    	return _persistence_get_closingNumber();
    }
    public void setClosingNumber(int closingNumber)
    {
    	checkDisposed();
    	_persistence_set_closingNumber(closingNumber);
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="STARTING_TIME")
    @Valid
    private Date startingTime;
	
	public Date getStartingTime() {
		checkDisposed();
		return _persistence_get_startingTime();
	}
	
	public void setStartingTime(Date startingTime) {
		checkDisposed();
		_persistence_set_startingTime(startingTime);
	}

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="CLOSING_TIME")
    @Valid
    private Date closingTime;
	
	public Date getClosingTime() {
		checkDisposed();
		return _persistence_get_closingTime();
	}
	
	public void setClosingTime(Date closingTime) {
		checkDisposed();
		_persistence_set_closingTime(closingTime);
	}

    // TemporalType.DATE keeps only the calendar day, so any time of day carried by this Date is
    // not stored, unlike the two TIMESTAMP fields above.
    @Temporal(TemporalType.DATE)
    @Column(name="BOOKING_DATE")
    @Valid
    private Date bookingDate;
	
	public Date getBookingDate() {
		checkDisposed();
		return _persistence_get_bookingDate();
	}
	
	public void setBookingDate(Date bookingDate) {
		checkDisposed();
		_persistence_set_bookingDate(bookingDate);
	}

    @Column(name="FIRST_SLIP_ID")
    private String firstSlipId;
	
	public String getFirstSlipId() {
		checkDisposed();
		return _persistence_get_firstSlipId();
	}
	
	public void setFirstSlipId(String firstSlipId) {
		checkDisposed();
		_persistence_set_firstSlipId(firstSlipId);
	}

    @Column(name="LAST_SLIP_ID")
    private String lastSlipId;
	
	public String getLastSlipId() {
		checkDisposed();
		return _persistence_get_lastSlipId();
	}
	
	public void setLastSlipId(String lastSlipId) {
		checkDisposed();
		_persistence_set_lastSlipId(lastSlipId);
	}


	// Inverse side of the slips' closing relation: because of mappedBy, the slip's closing is what
	// gets written, so editing this list alone changes nothing in the database.
	@JoinColumn(name="SLIPS_ID")
	@OneToMany(mappedBy="closing")
	private List<DSFin_Slip> slips;
	
	// Returns a read-only view that reflects later changes to the cached list; callers change
	// membership through addToSlips and removeFromSlips.
	public List<DSFin_Slip> getSlips() {
		checkDisposed();	
		return Collections.unmodifiableList(internalGetSlips());	
	}
	
	// Replaces the contents. It first detaches each current slip, iterating over a copy because
	// detaching may shrink the internal list, then attaches each given slip. An empty argument
	// just clears; a null argument throws NullPointerException after the old slips are already
	// detached.
	public void setSlips(List<DSFin_Slip> slips) {
		for (DSFin_Slip element : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(element);
		}	
		for (DSFin_Slip element : slips) {
			addToSlips(element);
		}
	}
	
	// Creates and stores an empty list on first use so callers never get null; the store goes
	// through the change-tracked setter.
	public List<DSFin_Slip> internalGetSlips() {
		if(_persistence_get_slips() == null) {
			_persistence_set_slips(new ArrayList<DSFin_Slip>());
		}
		return _persistence_get_slips();	
	}
	
	// Does not touch this list directly: it sets the slip's closing, and the list changes only if
	// that setter calls back into internalAddToSlips. A null element throws NullPointerException.
	public void addToSlips(DSFin_Slip element) {
		checkDisposed();
			
		element.setClosing(this);	
	}
		
	// Clears the slip's closing; membership again depends on that setter calling
	// internalRemoveFromSlips.
	public void removeFromSlips(DSFin_Slip element) {
		checkDisposed();
				
		element.setClosing(null);	
	}
	
	// Callback target for the child side. Null is ignored and duplicates are not checked, so
	// adding the same slip twice stores it twice.
	public void internalAddToSlips(DSFin_Slip element) {
		if(element == null){
			return;
		}
		
		internalGetSlips().add(element);	
	}
		
	// Removes the first equal element; an absent element leaves the list unchanged.
	public void internalRemoveFromSlips(DSFin_Slip element) {	
		internalGetSlips().remove(element);	
	}



	// Same inverse-relation pattern as slips, applied to the per-BC sums.
	@JoinColumn(name="SUMS_PERBC_ID")
	@OneToMany(mappedBy="closing")
	private List<DSFin_SumPerBC> sumsPerBC;
	
	public List<DSFin_SumPerBC> getSumsPerBC() {
		checkDisposed();	
		return Collections.unmodifiableList(internalGetSumsPerBC());	
	}
	
	// Walks a copy for the same reason as setSlips; a null argument fails only after the existing
	// sums are detached.
	public void setSumsPerBC(List<DSFin_SumPerBC> sumsPerBC) {
		for (DSFin_SumPerBC element : new ArrayList<>(internalGetSumsPerBC())) {
			removeFromSumsPerBC(element);
		}	
		for (DSFin_SumPerBC element : sumsPerBC) {
			addToSumsPerBC(element);
		}
	}
	
	public List<DSFin_SumPerBC> internalGetSumsPerBC() {
		if(_persistence_get_sumsPerBC() == null) {
			_persistence_set_sumsPerBC(new ArrayList<DSFin_SumPerBC>());
		}
		return _persistence_get_sumsPerBC();	
	}
	
	// Membership follows only if the sum's closing setter calls internalAddToSumsPerBC.
	public void addToSumsPerBC(DSFin_SumPerBC element) {
		checkDisposed();
			
		element.setClosing(this);	
	}
		
	public void removeFromSumsPerBC(DSFin_SumPerBC element) {
		checkDisposed();
				
		element.setClosing(null);	
	}
	
	// Null is skipped; a repeated element is added again.
	public void internalAddToSumsPerBC(DSFin_SumPerBC element) {
		if(element == null){
			return;
		}
		
		internalGetSumsPerBC().add(element);	
	}
		
	public void internalRemoveFromSumsPerBC(DSFin_SumPerBC element) {	
		internalGetSumsPerBC().remove(element);	
	}



	// Same inverse-relation pattern as slips, applied to the per-payment sums.
	@JoinColumn(name="SUMS_PER_PAYMENT_ID")
	@OneToMany(mappedBy="closing")
	private List<DSFin_SumPerPayment> sumsPerPayment;
	
	public List<DSFin_SumPerPayment> getSumsPerPayment() {
		checkDisposed();	
		return Collections.unmodifiableList(internalGetSumsPerPayment());	
	}
	
	public void setSumsPerPayment(List<DSFin_SumPerPayment> sumsPerPayment) {
		for (DSFin_SumPerPayment element : new ArrayList<>(internalGetSumsPerPayment())) {
			removeFromSumsPerPayment(element);
		}	
		for (DSFin_SumPerPayment element : sumsPerPayment) {
			addToSumsPerPayment(element);
		}
	}
	
	public List<DSFin_SumPerPayment> internalGetSumsPerPayment() {
		if(_persistence_get_sumsPerPayment() == null) {
			_persistence_set_sumsPerPayment(new ArrayList<DSFin_SumPerPayment>());
		}
		return _persistence_get_sumsPerPayment();	
	}
	
	// Sets the back-reference only; the list update relies on the child calling
	// internalAddToSumsPerPayment.
	public void addToSumsPerPayment(DSFin_SumPerPayment element) {
		checkDisposed();
			
		element.setClosing(this);	
	}
		
	public void removeFromSumsPerPayment(DSFin_SumPerPayment element) {
		checkDisposed();
				
		element.setClosing(null);	
	}
	
	public void internalAddToSumsPerPayment(DSFin_SumPerPayment element) {
		if(element == null){
			return;
		}
		
		internalGetSumsPerPayment().add(element);	
	}
		
	public void internalRemoveFromSumsPerPayment(DSFin_SumPerPayment element) {	
		internalGetSumsPerPayment().remove(element);	
	}



	// Same inverse-relation pattern as slips, applied to the per-currency sums.
	@JoinColumn(name="SUMS_PER_CURRENCY_ID")
	@OneToMany(mappedBy="closing")
	private List<DSFin_SumPerCurrency> sumsPerCurrency;
	
	public List<DSFin_SumPerCurrency> getSumsPerCurrency() {
		checkDisposed();	
		return Collections.unmodifiableList(internalGetSumsPerCurrency());	
	}
	
	public void setSumsPerCurrency(List<DSFin_SumPerCurrency> sumsPerCurrency) {
		for (DSFin_SumPerCurrency element : new ArrayList<>(internalGetSumsPerCurrency())) {
			removeFromSumsPerCurrency(element);
		}	
		for (DSFin_SumPerCurrency element : sumsPerCurrency) {
			addToSumsPerCurrency(element);
		}
	}
	
	public List<DSFin_SumPerCurrency> internalGetSumsPerCurrency() {
		if(_persistence_get_sumsPerCurrency() == null) {
			_persistence_set_sumsPerCurrency(new ArrayList<DSFin_SumPerCurrency>());
		}
		return _persistence_get_sumsPerCurrency();	
	}
	
	// Sets the back-reference only; the list update relies on the child calling
	// internalAddToSumsPerCurrency.
	public void addToSumsPerCurrency(DSFin_SumPerCurrency element) {
		checkDisposed();
			
		element.setClosing(this);	
	}
		
	public void removeFromSumsPerCurrency(DSFin_SumPerCurrency element) {
		checkDisposed();
				
		element.setClosing(null);	
	}
	
	public void internalAddToSumsPerCurrency(DSFin_SumPerCurrency element) {
		if(element == null){
			return;
		}
		
		internalGetSumsPerCurrency().add(element);	
	}
		
	public void internalRemoveFromSumsPerCurrency(DSFin_SumPerCurrency element) {	
		internalGetSumsPerCurrency().remove(element);	
	}



	// JPA calls this before the entity is removed. Every child in the four lists gets its closing
	// set to null so none keeps pointing at the deleted row, and copies are iterated because each
	// removal may shrink the list being walked. The remove methods call checkDisposed, so removing
	// a disposed instance throws here.
	@Override
	@PreRemove
	protected void preRemove() {
		
		for (DSFin_Slip element : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(element);
		}
		for (DSFin_SumPerBC element : new ArrayList<>(internalGetSumsPerBC())) {
			removeFromSumsPerBC(element);
		}
		for (DSFin_SumPerPayment element : new ArrayList<>(internalGetSumsPerPayment())) {
			removeFromSumsPerPayment(element);
		}
		for (DSFin_SumPerCurrency element : new ArrayList<>(internalGetSumsPerCurrency())) {
			removeFromSumsPerCurrency(element);
		}
	
	}	  

// -------------- Added by Weaving --------------
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_registerGroup_vh;
    // Gives the copy its own value holder so lazy loading of the group is not shared with the
    // source. It also clears listener, fetch group, session and primary key so the copy is not
    // tied to the source's persistence context or identity.
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(this._persistence_registerGroup_vh != null) {
            this._persistence_registerGroup_vh = (WeavedAttributeValueHolderInterface) this._persistence_registerGroup_vh.clone();
        }
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }
    // Factory the persistence runtime calls to create new instances of this class.
    @Override
    public Object _persistence_new(PersistenceObject obj) {
        return new DSFin_Close((PersistenceObject) obj);
    }
    public DSFin_Close(PersistenceObject obj) {
        super(obj);
    }
    // Reads an attribute by name for the persistence runtime; names not listed fall through to the
    // superclass, and closingNumber is returned boxed as an Integer.
    @Override
    public Object _persistence_get(String attributeName ) {
        if(attributeName == "sumsPerPayment") {
             return this.sumsPerPayment;
        }
        if(attributeName == "registerGroup") {
             return this.registerGroup;
        }
        if(attributeName == "closingNumber") {
             return this.closingNumber;
        }
        if(attributeName == "sumsPerCurrency") {
             return this.sumsPerCurrency;
        }
        if(attributeName == "closingTime") {
             return this.closingTime;
        }
        if(attributeName == "slips") {
             return this.slips;
        }
        if(attributeName == "sumsPerBC") {
             return this.sumsPerBC;
        }
        if(attributeName == "startingTime") {
             return this.startingTime;
        }
        if(attributeName == "lastSlipId") {
             return this.lastSlipId;
        }
        if(attributeName == "bookingDate") {
             return this.bookingDate;
        }
        if(attributeName == "firstSlipId") {
             return this.firstSlipId;
        }
         return super._persistence_get(attributeName);
    }
    // Assigns the field directly, with no fetch check and no change event. A null value for
    // closingNumber throws NullPointerException when the Integer is unboxed, and registerGroup is
    // written to the field only, not to its value holder.
    @Override
    public void _persistence_set(String attributeName, Object attributeValue) {
        if(attributeName == "sumsPerPayment") {
            this.sumsPerPayment = (java.util.List) attributeValue ;
            return;
        }
        if(attributeName == "registerGroup") {
            this.registerGroup = (RegisterGroup) attributeValue ;
            return;
        }
        if(attributeName == "closingNumber") {
            this.closingNumber = (Integer) attributeValue ;
            return;
        }
        if(attributeName == "sumsPerCurrency") {
            this.sumsPerCurrency = (java.util.List) attributeValue ;
            return;
        }
        if(attributeName == "closingTime") {
            this.closingTime = (java.util.Date) attributeValue ;
            return;
        }
        if(attributeName == "slips") {
            this.slips = (java.util.List) attributeValue ;
            return;
        }
        if(attributeName == "sumsPerBC") {
            this.sumsPerBC = (java.util.List) attributeValue ;
            return;
        }
        if(attributeName == "startingTime") {
            this.startingTime = (java.util.Date) attributeValue ;
            return;
        }
        if(attributeName == "lastSlipId") {
            this.lastSlipId = (java.lang.String) attributeValue ;
            return;
        }
        if(attributeName == "bookingDate") {
            this.bookingDate = (java.util.Date) attributeValue ;
            return;
        }
        if(attributeName == "firstSlipId") {
            this.firstSlipId = (java.lang.String) attributeValue ;
            return;
        }
        super._persistence_set(attributeName, attributeValue);
    }
    // Runs the fetch check before returning the raw field, which for a list may still be null
    // until internalGetSumsPerPayment creates one.
    public java.util.List _persistence_get_sumsPerPayment() {
        _persistence_checkFetched("sumsPerPayment");
         return this.sumsPerPayment;
    }
    // Reports old and new list before assigning, so change tracking still sees the value being
    // replaced.
    public void _persistence_set_sumsPerPayment(java.util.List sumsPerPayment) {
        _persistence_checkFetchedForSet("sumsPerPayment");
        _persistence_propertyChange("sumsPerPayment", this.sumsPerPayment, sumsPerPayment);
        this.sumsPerPayment = sumsPerPayment;
    }
    // Creates the holder on demand, seeded with the current field value and flagged as new, so
    // _persistence_get_registerGroup_vh resynchronises on its first call.
    protected void _persistence_initialize_registerGroup_vh() {
        if (_persistence_registerGroup_vh == null) {
            this._persistence_registerGroup_vh = new ValueHolder(this.registerGroup);
            this._persistence_registerGroup_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    // Before handing out the holder, re-reads the group and, if it differs from the holder's
    // value, writes it back through the setter so holder and field agree.
    public WeavedAttributeValueHolderInterface _persistence_get_registerGroup_vh() {
    	_persistence_initialize_registerGroup_vh();
    	if (_persistence_registerGroup_vh.isCoordinatedWithProperty() || this._persistence_registerGroup_vh.isNewlyWeavedValueHolder()) {
            RegisterGroup  registerGroup = this._persistence_get_registerGroup();
            if(registerGroup != this._persistence_registerGroup_vh.getValue()) {
                _persistence_set_registerGroup(registerGroup);
            }
        }
        return _persistence_registerGroup_vh;
    }
    // Installs a holder supplied by the runtime. If it is already loaded, the field is synced to
    // its value; otherwise the field is cleared so the next read goes through the holder.
    public void _persistence_set_registerGroup_vh(WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_registerGroup_vh = valueHolder;
        if (valueHolder.isInstantiated()) {
            RegisterGroup newRegisterGroup = this._persistence_get_registerGroup();
            RegisterGroup oldRegisterGroup = (RegisterGroup) this._persistence_registerGroup_vh.getValue();
            if(newRegisterGroup != oldRegisterGroup) {
                _persistence_set_registerGroup((RegisterGroup) this._persistence_registerGroup_vh.getValue());
            }
        } else {
            this.registerGroup = null;
        }
    }
    // Refreshes the field from the holder on every read, so a value assigned to the field alone is
    // replaced by the holder's value here.
    public RegisterGroup _persistence_get_registerGroup() {
        _persistence_checkFetched("registerGroup");
        _persistence_initialize_registerGroup_vh();
        this.registerGroup = (RegisterGroup) this._persistence_registerGroup_vh.getValue();
        return this.registerGroup;
    }
    // Loads the current value from the holder first, so the change event carries the real old
    // group rather than a stale or not-yet-loaded field; then both field and holder receive the
    // new group.
    public void _persistence_set_registerGroup(RegisterGroup registerGroup) {
        _persistence_checkFetchedForSet("registerGroup");
        _persistence_initialize_registerGroup_vh();
        this.registerGroup = (RegisterGroup) this._persistence_registerGroup_vh.getValue();
        _persistence_propertyChange("registerGroup", this.registerGroup, registerGroup);
        this.registerGroup = registerGroup;
        this._persistence_registerGroup_vh.setValue(registerGroup);
    }
    public int _persistence_get_closingNumber() {
        _persistence_checkFetched("closingNumber");
        return this.closingNumber;
    }
    public void _persistence_set_closingNumber(int closingNumber) {
        _persistence_checkFetchedForSet("closingNumber");
        // Both values are boxed because the change event takes objects; for example, changing 4 to
        // 5 reports Integer 4 and Integer 5.
        _persistence_propertyChange("closingNumber", new Integer(this.closingNumber), new Integer(closingNumber));
        this.closingNumber = closingNumber;
    }
    public java.util.List _persistence_get_sumsPerCurrency() {
        _persistence_checkFetched("sumsPerCurrency");
         return this.sumsPerCurrency;
    }
    public void _persistence_set_sumsPerCurrency(java.util.List sumsPerCurrency) {
        _persistence_checkFetchedForSet("sumsPerCurrency");
        _persistence_propertyChange("sumsPerCurrency", this.sumsPerCurrency, sumsPerCurrency);
        this.sumsPerCurrency = sumsPerCurrency;
    }
    public java.util.Date _persistence_get_closingTime() {
        _persistence_checkFetched("closingTime");
        return this.closingTime;
    }
    // Same check, report, assign order as the other plain setters; swapping the last two steps
    // would report the new value as the old one.
    public void _persistence_set_closingTime(java.util.Date closingTime) {
        _persistence_checkFetchedForSet("closingTime");
        _persistence_propertyChange("closingTime", this.closingTime, closingTime);
        this.closingTime = closingTime;
    }
    public java.util.List _persistence_get_slips() {
        _persistence_checkFetched("slips");
         return this.slips;
    }
    public void _persistence_set_slips(java.util.List slips) {
        _persistence_checkFetchedForSet("slips");
        _persistence_propertyChange("slips", this.slips, slips);
        this.slips = slips;
    }
    public java.util.List _persistence_get_sumsPerBC() {
        _persistence_checkFetched("sumsPerBC");
         return this.sumsPerBC;
    }
    public void _persistence_set_sumsPerBC(java.util.List sumsPerBC) {
        _persistence_checkFetchedForSet("sumsPerBC");
        _persistence_propertyChange("sumsPerBC", this.sumsPerBC, sumsPerBC);
        this.sumsPerBC = sumsPerBC;
    }
    public java.util.Date _persistence_get_startingTime() {
        _persistence_checkFetched("startingTime");
        return this.startingTime;
    }
    // Reporting before assigning lets the tracker compare the previous start time with the new
    // one.
    public void _persistence_set_startingTime(java.util.Date startingTime) {
        _persistence_checkFetchedForSet("startingTime");
        _persistence_propertyChange("startingTime", this.startingTime, startingTime);
        this.startingTime = startingTime;
    }
    public java.lang.String _persistence_get_lastSlipId() {
        _persistence_checkFetched("lastSlipId");
        return this.lastSlipId;
    }
    public void _persistence_set_lastSlipId(java.lang.String lastSlipId) {
        _persistence_checkFetchedForSet("lastSlipId");
        _persistence_propertyChange("lastSlipId", this.lastSlipId, lastSlipId);
        this.lastSlipId = lastSlipId;
    }
    // The returned Date is the stored field itself, not a copy made here.
    public java.util.Date _persistence_get_bookingDate() {
        _persistence_checkFetched("bookingDate");
        return this.bookingDate;
    }
    public void _persistence_set_bookingDate(java.util.Date bookingDate) {
        _persistence_checkFetchedForSet("bookingDate");
        _persistence_propertyChange("bookingDate", this.bookingDate, bookingDate);
        this.bookingDate = bookingDate;
    }
    public java.lang.String _persistence_get_firstSlipId() {
        _persistence_checkFetched("firstSlipId");
        return this.firstSlipId;
    }
    // The fetch check runs before the change event, so an attribute left out of a partial fetch is
    // handled before its old value is reported.
    public void _persistence_set_firstSlipId(java.lang.String firstSlipId) {
        _persistence_checkFetchedForSet("firstSlipId");
        _persistence_propertyChange("firstSlipId", this.firstSlipId, firstSlipId);
        this.firstSlipId = firstSlipId;
    }
}
