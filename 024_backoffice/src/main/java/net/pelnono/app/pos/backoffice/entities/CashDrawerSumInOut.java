/*
 * Stores one cash drawer in/out sum row in table CASH_DRAWER_SUM_IN_OUT: text fields, a flag, an
 * order number, an amount and four lazily loaded many-to-one links. Each public getter and setter
 * first rejects use after dispose, then goes through a _persistence_get_/_persistence_set_
 * accessor, which checks fetch-group loading and reports the property change before touching the
 * field. For the drawer, method, reasons and description links, the accessors keep the field and a
 * value holder in step. The public setters for those links also move this row out of the old
 * owner's collection and into the new owner's. The name-keyed _persistence_get/_persistence_set,
 * _persistence_new and the clone hook implement EclipseLink's PersistenceObject contract.
 */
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
 * JPA entity whose identity and dispose state come from BaseUUID, while the PersistenceWeaved
 * interfaces let EclipseLink track lazy loading, fetch groups and changes on it.
 */
@Entity
@Table(name="CASH_DRAWER_SUM_IN_OUT")
public class CashDrawerSumInOut extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Lazy link on DRAWER_ID; the loaded value lives in _persistence_drawer_vh, so read it through
	 * _persistence_get_drawer, which copies the holder's value back into this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawerInOutCurrency drawer;
	
	@Column(name="NAME")
	private String name;
	
	@Column(name="PAYMENT")
	private String payment;
	
	@Column(name="REMARKS")
	private String remarks;
	
	@Column(name="INOUTDESCRIPTIONS")
	private String inoutdescriptions;
	
	@Column(name="INOUTREASONS")
	private String inoutreasons;
	
	@Column(name="BORDERONUMBER")
	private String borderonumber;
	
	/**
	 * Primitive flag, so a new instance starts as false and the column can never be read back as
	 * null into it.
	 */
	@Column(name="ISDEP")
	private boolean isdep;
	
	/**
	 * Primitive int, so it is 0 until set.
	 */
	@Column(name="ORDERING")
	private int ordering;
	

	/**
	 * Boxed Double, so an unset amount stays null. The decimalformat property supplies a display
	 * pattern, so 1234.5 is shown as 1,234.50 and 0.456 as 0.46.
	 */
	@Column(name="AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;

	/**
	 * Lazy link on METHOD_ID whose loaded value is kept in _persistence_method_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="METHOD_ID")
	private CashPaymentMethod method;
	
	/**
	 * Lazy link on REASONS_ID; the back-reference lives in the selection's sums collection, which
	 * setReasons maintains.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="REASONS_ID")
	private ReasonSelection reasons;
	
	/**
	 * Lazy link on DESCRIPTION_ID, kept in step with _persistence_description_vh like the other
	 * three references.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="DESCRIPTION_ID")
	private DescriptionSelection description;
	
	public CashDrawerSumInOut() {
		super();
	}
	
	/**
	 * Guard called at the top of every public getter and setter, so any read or write after
	 * dispose throws a RuntimeException naming this object; the internalSet methods do not call
	 * it.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Only reaches super.dispose when isDisposed() reports false, so calling dispose again on an
	 * already disposed row returns at once instead of failing in checkDisposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashDrawerInOutCurrency getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}
	
	/**
	 * Keeps both sides of the drawer link consistent. The old drawer must drop this row before
	 * internalSetDrawer overwrites the reference, because afterwards the old drawer can no longer
	 * be found. Passing null only detaches. Passing the current drawer removes and re-adds the
	 * row.
	 */
	public void setDrawer(CashDrawerInOutCurrency drawer) {
		checkDisposed();
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromSums(this);
		}
		internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToSums(this);
		}
	}
	
	/**
	 * Sets only this side of the link, with no dispose check and no call back into the drawer, so
	 * the drawer's sums collection is left untouched.
	 */
	public void internalSetDrawer(CashDrawerInOutCurrency drawer) {
		_persistence_set_drawer(drawer);
	}

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}
	
	/**
	 * Plain attribute; no other entity holds a copy, so only the change notification in the
	 * accessor is needed.
	 */
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public String getPayment() {
		checkDisposed();
		return _persistence_get_payment();
	}
	
	public void setPayment(String payment) {
		checkDisposed();
		_persistence_set_payment(payment);
	}

	public String getRemarks() {
		checkDisposed();
		return _persistence_get_remarks();
	}
	
	public void setRemarks(String remarks) {
		checkDisposed();
		_persistence_set_remarks(remarks);
	}
	
	public String getInoutdescriptions() {
		checkDisposed();
		return _persistence_get_inoutdescriptions();
	}
	
	public void setInoutdescriptions(String inoutdescriptions) {
		checkDisposed();
		_persistence_set_inoutdescriptions(inoutdescriptions);
	}
	
	public String getInoutreasons() {
		checkDisposed();
		return _persistence_get_inoutreasons();
	}
	
	public void setInoutreasons(String inoutreasons) {
		checkDisposed();
		_persistence_set_inoutreasons(inoutreasons);
	}
	
	public String getBorderonumber() {
		checkDisposed();
		return _persistence_get_borderonumber();
	}
	
	public void setBorderonumber(String borderonumber) {
		checkDisposed();
		_persistence_set_borderonumber(borderonumber);
	}
	
	public boolean getIsdep() {
		checkDisposed();
		return _persistence_get_isdep();
	}
	
	public void setIsdep(boolean isdep) {
		checkDisposed();
		_persistence_set_isdep(isdep);
	}
	
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}
	
	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}
	
	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}
	
	/**
	 * A null amount is accepted and stored as-is.
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}

	public CashPaymentMethod getMethod() {
		checkDisposed();
		return _persistence_get_method();
	}
	
	/**
	 * Same detach-then-attach order as setDrawer, but the payment method keeps this row in its
	 * suminout collection, reached through internalRemoveFromSuminout and internalAddToSuminout.
	 */
	public void setMethod(CashPaymentMethod method) {
		checkDisposed();
		if (_persistence_get_method() != null) {
			_persistence_get_method().internalRemoveFromSuminout(this);
		}
		internalSetMethod(method);
		if (_persistence_get_method() != null) {
			_persistence_get_method().internalAddToSuminout(this);
		}
	}
	
	/**
	 * One-sided assignment that leaves the method's suminout collection unchanged and skips the
	 * dispose check.
	 */
	public void internalSetMethod(CashPaymentMethod method) {
		_persistence_set_method(method);
	}

	public ReasonSelection getReasons() {
		checkDisposed();
		return _persistence_get_reasons();
	}
	
	/**
	 * Moves this row from the old reason selection's sums to the new one's; null leaves it
	 * attached to none.
	 */
	public void setReasons(ReasonSelection reasons) {
		checkDisposed();
		if (_persistence_get_reasons() != null) {
			_persistence_get_reasons().internalRemoveFromSums(this);
		}
		internalSetReasons(reasons);
		if (_persistence_get_reasons() != null) {
			_persistence_get_reasons().internalAddToSums(this);
		}
	}
	
	/**
	 * Updates only the reference, without touching any ReasonSelection collection.
	 */
	public void internalSetReasons(ReasonSelection reasons) {
		_persistence_set_reasons(reasons);
	}

	public DescriptionSelection getDescription() {
		checkDisposed();
		return _persistence_get_description();
	}
	
	/**
	 * Moves this row from the old description selection's sums to the new one's, removing before
	 * the reference is overwritten.
	 */
	public void setDescription(DescriptionSelection description) {
		checkDisposed();
		if (_persistence_get_description() != null) {
			_persistence_get_description().internalRemoveFromSums(this);
		}
		internalSetDescription(description);
		if (_persistence_get_description() != null) {
			_persistence_get_description().internalAddToSums(this);
		}
	}
	
	/**
	 * Updates only the reference, without touching any DescriptionSelection collection.
	 */
	public void internalSetDescription(DescriptionSelection description) {
		_persistence_set_description(description);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * After the base fix-ups, each non-null value holder is replaced by its own clone, so setting
	 * a reference on the copy does not change the original's holder. Listener, fetch group,
	 * session and primary key are cleared, so the copy starts without the original's change
	 * tracking, session binding or key.
	 */
	@Override
	public Object _persistence_post_clone()
    {
		super._persistence_post_clone();
        if (this._persistence_reasons_vh != null) {
            this._persistence_reasons_vh = (WeavedAttributeValueHolderInterface)this._persistence_reasons_vh.clone();
        }
        if (this._persistence_method_vh != null) {
            this._persistence_method_vh = (WeavedAttributeValueHolderInterface)this._persistence_method_vh.clone();
        }
        if (this._persistence_drawer_vh != null) {
            this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface)this._persistence_drawer_vh.clone();
        }
        if (this._persistence_description_vh != null) {
            this._persistence_description_vh = (WeavedAttributeValueHolderInterface)this._persistence_description_vh.clone();
        }
        this._persistence_listener =  null;    
        this._persistence_fetchGroup =  null;    
        this._persistence_session =  null;    
        this._persistence_primaryKey =  null;    
        return this;
    }
    /**
     * Builds the new instance through the PersistenceObject copy constructor rather than the
     * public no-argument one.
     */
    @Override
    public Object _persistence_new(PersistenceObject original) {
        return new CashDrawerSumInOut(original);
    }
    /**
     * Hands the original to BaseUUID's matching constructor; no fields of this class are copied
     * here.
     */
    public CashDrawerSumInOut(PersistenceObject original) {
        super(original);
    }
    
    /**
     * Returns the raw field without a fetch check or value-holder read. For the four links, this
     * is the value as last synchronised by an accessor. ordering and isdep are autoboxed. Unknown
     * names go to BaseUUID.
     */
    @Override
    public Object _persistence_get(String attribute) {
        // Attribute names are matched by reference identity against these literals, so only an
        // interned string such as a literal is recognised; an equal but distinct string falls
        // through to super.
        if ((attribute == "amount")){
            return amount;
        }
        if ((attribute == "reasons")){
            return reasons;
        }
        if ((attribute == "method")){
            return method;
        }
        if ((attribute == "borderonumber")){
            return borderonumber;
        }
        if ((attribute == "ordering")){
            return ordering;
        }
        if ((attribute == "drawer")){
            return drawer;
        }
        if ((attribute == "description")){
            return description;
        }
        if ((attribute == "inoutdescriptions")){
            return inoutdescriptions;
        }
        if ((attribute == "inoutreasons")){
            return inoutreasons;
        }
        if ((attribute == "name")){
            return name;
        }
        if ((attribute == "isdep")){
            return isdep;
        }
        if ((attribute == "payment")){
            return payment;
        }
        if ((attribute == "remarks")){
            return remarks;
        }
        return super._persistence_get(attribute);
    }
    
    /**
     * Assigns the field directly: no fetch check, no property-change event, no value-holder update
     * and no back-reference maintenance. A value of the wrong type throws ClassCastException.
     */
    @Override
    public void _persistence_set(String attribute, Object value) {
        if ((attribute == "amount")){
            this.amount = (java.lang.Double)value;
            return;
        }
        if ((attribute == "reasons")){
            this.reasons = (net.pelnono.app.pos.backoffice.entities.ReasonSelection)value;
            return;
        }
        if ((attribute == "method")){
            this.method = (net.pelnono.app.pos.backoffice.entities.CashPaymentMethod)value;
            return;
        }
        if ((attribute == "borderonumber")){
            this.borderonumber = (java.lang.String)value;
            return;
        }
        if ((attribute == "ordering")){
            // The Integer is unboxed into the int field, and the same applies to the Boolean for
            // isdep.
            this.ordering = (java.lang.Integer)value;
            return;
        }
        if ((attribute == "drawer")){
            this.drawer = (net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency)value;
            return;
        }
        if ((attribute == "description")){
            this.description = (net.pelnono.app.pos.backoffice.entities.DescriptionSelection)value;
            return;
        }
        if ((attribute == "inoutdescriptions")){
            this.inoutdescriptions = (java.lang.String)value;
            return;
        }
        if ((attribute == "inoutreasons")){
            this.inoutreasons = (java.lang.String)value;
            return;
        }
        if ((attribute == "name")){
            this.name = (java.lang.String)value;
            return;
        }
        if ((attribute == "isdep")){
            this.isdep = (java.lang.Boolean)value;
            return;
        }
        if ((attribute == "payment")){
            this.payment = (java.lang.String)value;
            return;
        }
        if ((attribute == "remarks")){
            this.remarks = (java.lang.String)value;
            return;
        }
        super._persistence_set(attribute, value);
    }
    
    /**
     * _persistence_checkFetched makes sure amount is loaded when the object was read with a fetch
     * group that left it out.
     */
    public java.lang.Double _persistence_get_amount() {
        _persistence_checkFetched("amount");
        return this.amount;
    }
    
    /**
     * The change is reported with the old value before the assignment, so a change listener sees
     * both the previous and the new amount.
     */
    public void _persistence_set_amount(java.lang.Double value) {
        _persistence_checkFetchedForSet("amount");
        _persistence_propertyChange("amount", this.amount, value);
        this.amount = value;
    }
                
    /**
     * Holder for the lazy reasons reference; it is transient for JPA and excluded from XML
     * binding, so it is neither a column nor serialised to XML.
     */
    @XmlTransient
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_reasons_vh;
    
    /**
     * Creates a holder around the current field only when none exists, and marks it newly created
     * so _persistence_get_reasons_vh knows to resynchronise it.
     */
    protected void _persistence_initialize_reasons_vh() {
        if (_persistence_reasons_vh == null) {
            _persistence_reasons_vh = new ValueHolder(reasons);
            _persistence_reasons_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * When the holder is coordinated with the property or newly created, the current value is read
     * through the accessor. If it differs by identity from the holder's value, it is written back
     * through _persistence_set_reasons.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_reasons_vh() {
        _persistence_initialize_reasons_vh();
        if ((_persistence_reasons_vh.isCoordinatedWithProperty() || _persistence_reasons_vh.isNewlyWeavedValueHolder())) {
            net.pelnono.app.pos.backoffice.entities.ReasonSelection new_reasons = _persistence_get_reasons();
            if ((new_reasons != _persistence_reasons_vh.getValue())) {
                _persistence_set_reasons(new_reasons);
            }
        }
        return _persistence_reasons_vh;
    }
    
    /**
     * The new holder is stored first. If it is instantiated, its value is pushed into the field
     * through the setter, and so reported as a change, only when it differs by identity. Otherwise
     * the field is cleared and the value is read from the holder on demand.
     */
    public void _persistence_set_reasons_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_reasons_vh = value;
        if (value.isInstantiated())  {
            net.pelnono.app.pos.backoffice.entities.ReasonSelection old_reasons = _persistence_get_reasons();
            Object new_reasons = value.getValue();
            if ((old_reasons != new_reasons)) {
                _persistence_set_reasons((net.pelnono.app.pos.backoffice.entities.ReasonSelection)new_reasons);
            }
        } else {
            this.reasons = null;
        }
    }
    
    /**
     * Every read refreshes the field from the holder, so a value set through the holder is never
     * hidden by an older field value; reading the holder can trigger the lazy load.
     */
    public net.pelnono.app.pos.backoffice.entities.ReasonSelection _persistence_get_reasons() {
        _persistence_checkFetched("reasons");
        _persistence_initialize_reasons_vh();
        this.reasons= (net.pelnono.app.pos.backoffice.entities.ReasonSelection)_persistence_reasons_vh.getValue();
        return this.reasons;
    }
    
    /**
     * The field is refreshed from the holder before the change event, so the event reports the
     * holder's real old value even if the field had drifted; then the field and the holder both
     * receive the new value.
     */
    public void _persistence_set_reasons(net.pelnono.app.pos.backoffice.entities.ReasonSelection reasons) {
        _persistence_checkFetchedForSet("reasons");
        _persistence_initialize_reasons_vh();
        this.reasons= (net.pelnono.app.pos.backoffice.entities.ReasonSelection)_persistence_reasons_vh.getValue();
        _persistence_propertyChange("reasons", this.reasons, reasons);
        this.reasons = reasons;
        _persistence_reasons_vh.setValue(reasons);
    }
    
    @XmlTransient
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_method_vh;
    
    /**
     * Lazily creates the method holder from the current field, as for reasons.
     */
    protected void _persistence_initialize_method_vh() {
        if (_persistence_method_vh == null) {
            _persistence_method_vh = new ValueHolder(method);
            _persistence_method_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * Resynchronises the method holder with the accessor value before returning it, when it is
     * coordinated or newly created.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_method_vh() {
        _persistence_initialize_method_vh();
        if ((_persistence_method_vh.isCoordinatedWithProperty() || _persistence_method_vh.isNewlyWeavedValueHolder())) {
            net.pelnono.app.pos.backoffice.entities.CashPaymentMethod new_method = _persistence_get_method();
            if ((new_method != _persistence_method_vh.getValue())) {
                _persistence_set_method(new_method);
            }
        }
        return _persistence_method_vh;
    }
    
    /**
     * Installs a method holder; an uninstantiated one clears the field so the value is read from
     * the holder later.
     */
    public void _persistence_set_method_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_method_vh = value;
        if (value.isInstantiated())  {
            net.pelnono.app.pos.backoffice.entities.CashPaymentMethod old_method = _persistence_get_method();
            Object new_method = value.getValue();
            if ((old_method != new_method)) {
                _persistence_set_method((net.pelnono.app.pos.backoffice.entities.CashPaymentMethod)new_method);
            }
        } else {
            this.method = null;
        }
    }
    
    /**
     * Refreshes the method field from its holder on every read.
     */
    public net.pelnono.app.pos.backoffice.entities.CashPaymentMethod _persistence_get_method() {
        _persistence_checkFetched("method");
        _persistence_initialize_method_vh();
        this.method= (net.pelnono.app.pos.backoffice.entities.CashPaymentMethod)_persistence_method_vh.getValue();
        return this.method;
    }
    
    /**
     * Reports the change against the holder's current value, then updates both the field and the
     * holder.
     */
    public void _persistence_set_method(net.pelnono.app.pos.backoffice.entities.CashPaymentMethod method) {
        _persistence_checkFetchedForSet("method");
        _persistence_initialize_method_vh();
        this.method= (net.pelnono.app.pos.backoffice.entities.CashPaymentMethod)_persistence_method_vh.getValue();
        _persistence_propertyChange("method", this.method, method);
        this.method = method;
        _persistence_method_vh.setValue(method);
    }
    
    public java.lang.String _persistence_get_borderonumber() {
        _persistence_checkFetched("borderonumber");
        return this.borderonumber;
    }
    
    /**
     * Fetch-checked, change-reported assignment; there is no value holder for plain columns.
     */
    public void _persistence_set_borderonumber(java.lang.String value) {
        _persistence_checkFetchedForSet("borderonumber");
        _persistence_propertyChange("borderonumber", this.borderonumber, value);
        this.borderonumber = value;
    }
                
    public int _persistence_get_ordering() {
        _persistence_checkFetched("ordering");
        return this.ordering;
    }
    
    /**
     * The old and new ints are boxed because the change event takes objects; changing 3 to 5
     * reports Integer 3 then Integer 5.
     */
    public void _persistence_set_ordering(int value) {
        _persistence_checkFetchedForSet("ordering");
        _persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(value));
        this.ordering = value;
    }
                
    @XmlTransient
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
    
    /**
     * Creates the drawer holder on first use from whatever the field holds.
     */
    protected void _persistence_initialize_drawer_vh() {
        if (_persistence_drawer_vh == null) {
            _persistence_drawer_vh = new ValueHolder(drawer);
            _persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * Returns the drawer holder after aligning it with the accessor's value when it is coordinated
     * or newly created.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
        _persistence_initialize_drawer_vh();
        if ((_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder())) {
            net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency new_drawer = _persistence_get_drawer();
            if ((new_drawer != _persistence_drawer_vh.getValue())) {
                _persistence_set_drawer(new_drawer);
            }
        }
        return _persistence_drawer_vh;
    }
    
    /**
     * An instantiated holder passes its drawer through _persistence_set_drawer; an uninstantiated
     * one nulls the field.
     */
    public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_drawer_vh = value;
        if (value.isInstantiated())  {
            net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency old_drawer = _persistence_get_drawer();
            Object new_drawer = value.getValue();
            if ((old_drawer != new_drawer)) {
                _persistence_set_drawer((net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency)new_drawer);
            }
        } else {
            this.drawer = null;
        }
    }
    
    /**
     * setDrawer and getDrawer both depend on this refresh from the holder to see the current
     * owner.
     */
    public net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency _persistence_get_drawer() {
        _persistence_checkFetched("drawer");
        _persistence_initialize_drawer_vh();
        this.drawer= (net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency)_persistence_drawer_vh.getValue();
        return this.drawer;
    }
    
    /**
     * Same order as the other reference setters: refresh the old value from the holder, report,
     * then set the field and the holder.
     */
    public void _persistence_set_drawer(net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency drawer) {
        _persistence_checkFetchedForSet("drawer");
        _persistence_initialize_drawer_vh();
        this.drawer= (net.pelnono.app.pos.backoffice.entities.CashDrawerInOutCurrency)_persistence_drawer_vh.getValue();
        _persistence_propertyChange("drawer", this.drawer, drawer);
        this.drawer = drawer;
        _persistence_drawer_vh.setValue(drawer);
    }
    
    @XmlTransient
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_description_vh;
    
    /**
     * Creates the description holder on first use from the current field.
     */
    protected void _persistence_initialize_description_vh() {
        if (_persistence_description_vh == null) {
            _persistence_description_vh = new ValueHolder(description);
            _persistence_description_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * Aligns the description holder with the accessor's value before handing it out.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_description_vh() {
        _persistence_initialize_description_vh();
        if ((_persistence_description_vh.isCoordinatedWithProperty() || _persistence_description_vh.isNewlyWeavedValueHolder())) {
            net.pelnono.app.pos.backoffice.entities.DescriptionSelection new_description = _persistence_get_description();
            if ((new_description != _persistence_description_vh.getValue())) {
                _persistence_set_description(new_description);
            }
        }
        return _persistence_description_vh;
    }
    
    /**
     * Stores the given holder and syncs or clears the description field depending on whether the
     * holder is instantiated.
     */
    public void _persistence_set_description_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_description_vh = value;
        if (value.isInstantiated())  {
            net.pelnono.app.pos.backoffice.entities.DescriptionSelection old_description = _persistence_get_description();
            Object new_description = value.getValue();
            if ((old_description != new_description)) {
                _persistence_set_description((net.pelnono.app.pos.backoffice.entities.DescriptionSelection)new_description);
            }
        } else {
            this.description = null;
        }
    }
    
    /**
     * Refreshes the description field from its holder on every read.
     */
    public net.pelnono.app.pos.backoffice.entities.DescriptionSelection _persistence_get_description() {
        _persistence_checkFetched("description");
        _persistence_initialize_description_vh();
        this.description= (net.pelnono.app.pos.backoffice.entities.DescriptionSelection)_persistence_description_vh.getValue();
        return this.description;
    }
    
    /**
     * Reports the change against the holder's value, then writes the field and the holder.
     */
    public void _persistence_set_description(net.pelnono.app.pos.backoffice.entities.DescriptionSelection description) {
        _persistence_checkFetchedForSet("description");
        _persistence_initialize_description_vh();
        this.description= (net.pelnono.app.pos.backoffice.entities.DescriptionSelection)_persistence_description_vh.getValue();
        _persistence_propertyChange("description", this.description, description);
        this.description = description;
        _persistence_description_vh.setValue(description);
    }
    
    public java.lang.String _persistence_get_inoutdescriptions() {
        _persistence_checkFetched("inoutdescriptions");
        return this.inoutdescriptions;
    }
    
    public void _persistence_set_inoutdescriptions(java.lang.String value) {
        _persistence_checkFetchedForSet("inoutdescriptions");
        _persistence_propertyChange("inoutdescriptions", this.inoutdescriptions, value);
        this.inoutdescriptions = value;
    }
                
    public java.lang.String _persistence_get_inoutreasons() {
        _persistence_checkFetched("inoutreasons");
        return this.inoutreasons;
    }
    
    public void _persistence_set_inoutreasons(java.lang.String value) {
        _persistence_checkFetchedForSet("inoutreasons");
        _persistence_propertyChange("inoutreasons", this.inoutreasons, value);
        this.inoutreasons = value;
    }
                
    public java.lang.String _persistence_get_name() {
        _persistence_checkFetched("name");
        return this.name;
    }
    
    public void _persistence_set_name(java.lang.String value) {
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, value);
        this.name = value;
    }
                
    public boolean _persistence_get_isdep() {
        _persistence_checkFetched("isdep");
        return this.isdep;
    }
    
    /**
     * Boxes both booleans for the change event; flipping false to true reports Boolean false then
     * Boolean true.
     */
    public void _persistence_set_isdep(boolean value) {
        _persistence_checkFetchedForSet("isdep");
        _persistence_propertyChange("isdep", new Boolean(this.isdep), new Boolean(value));
        this.isdep = value;
    }
                
    public java.lang.String _persistence_get_payment() {
        _persistence_checkFetched("payment");
        return this.payment;
    }
    
    public void _persistence_set_payment(java.lang.String value) {
        _persistence_checkFetchedForSet("payment");
        _persistence_propertyChange("payment", this.payment, value);
        this.payment = value;
    }
                
    public java.lang.String _persistence_get_remarks() {
        _persistence_checkFetched("remarks");
        return this.remarks;
    }
    
    public void _persistence_set_remarks(java.lang.String value) {
        _persistence_checkFetchedForSet("remarks");
        _persistence_propertyChange("remarks", this.remarks, value);
        this.remarks = value;
    }
                
	/**
	 * Fixed serialisation identifier; changing it makes previously serialised instances fail to
	 * deserialise with InvalidClassException.
	 */
	static final long serialVersionUID = -4128166362774160512L;

}
