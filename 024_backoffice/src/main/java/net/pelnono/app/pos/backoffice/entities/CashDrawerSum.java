/*
 * Persists one cash drawer sum: an amount with a name, an ordering and a locked flag, linked
 * many-to-one to a drawer currency and a payment method, and one-to-many to the payments whose
 * close field points here. Public accessors first reject disposed objects, then go through
 * _persistence_ getters and setters that check the attribute is fetched and report a property
 * change. For the two lazy references, those setters also keep the plain field and its value
 * holder in step. Setting drawer or method moves this sum from the old target's sums to the new
 * one's, and before removal every payment's close link is cleared.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_DRAWER_SUM")
public class CashDrawerSum extends BaseUUID implements IEntity
    , PersistenceWeaved
    , PersistenceObject
    , PersistenceWeavedFetchGroups
    , PersistenceWeavedLazy
    , PersistenceWeavedChangeTracking
{
	
	public CashDrawerSum() {
		super();
	}


	/**
	 * Guard called first by the public accessors and add/remove methods; once isDisposed reports
	 * true, any such call throws a RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	 
	/**
	 * Returns early when already disposed, so super.dispose is not repeated on such an object.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	
	/**
	 * Owning side of the drawer link, stored in DRAWER_ID; read and written through the value
	 * holder accessors further down.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerCurrency drawer;
	
	
	public CashDrawerCurrency getDrawer() {
		checkDisposed();		
		return this._persistence_get_drawer();
	}
	public void setDrawer(CashDrawerCurrency drawer) {
		checkDisposed();
		// The old drawer must be unlinked before internalSetDrawer overwrites the reference, or it
		// would keep this sum in its sums; passing null only detaches.
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromSums(this);
		}
		internalSetDrawer(drawer);
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToSums(this);
		}
	}
    
	/**
	 * Changes only this side of the link and leaves the sums of every drawer untouched.
	 */
	public void internalSetDrawer(CashDrawerCurrency drawer) {
		this._persistence_set_drawer(drawer);
	}	
	
	
	@Column(name = "NAME", nullable = true)
	private String name;
	
	
	public String getName() {
		checkDisposed();		
		return this._persistence_get_name();
	}
	public void setName(String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}
	
	
	
	@Column(name = "ORDERING", nullable = true)
	private int ordering;
	
	
	public int getOrdering() {
		checkDisposed();		
		return this._persistence_get_ordering();
	}
	public void setOrdering(int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}
	
	
	 
	/**
	 * The decimalformat property carries a display pattern under which 1234.5 would read as
	 * 1,234.50.
	 */
	@Column(name = "AMOUNT", nullable = true)
	@Properties(properties = { @Property(key="decimalformat", value="###,##0.00") } )
	private Double amount;
	/**
	 * get amount
	 * @return amount
	 */
	public Double getAmount() {
		checkDisposed();		
		return this._persistence_get_amount();
	}
	/**
	 * set amount
	 * @param Double amount
	 */
	 
	public void setAmount(Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}
	
	
	
	/**
	 * Owning side of the payment method link, stored in METHOD_ID, handled like drawer.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "METHOD_ID")
	private CashPaymentMethod method;
	
	
	public CashPaymentMethod getMethod() {
		checkDisposed();		
		return this._persistence_get_method();
	}
	public void setMethod(CashPaymentMethod method) {
		checkDisposed();
		// Same order as setDrawer: unlink from the old method's sums, assign, then link into the
		// new method's sums.
		if (this._persistence_get_method() != null) {
			this._persistence_get_method().internalRemoveFromSums(this);
		}
		internalSetMethod(method);
		if (this._persistence_get_method() != null) {
			this._persistence_get_method().internalAddToSums(this);
		}
	}
    
	public void internalSetMethod(CashPaymentMethod method) {
		this._persistence_set_method(method);
	}	
	
	
	/**
	 * The payment side owns this relation through its close field; persist and merge cascade to
	 * payments, and orphanRemoval false means an unlinked payment is not deleted.
	 */
	@JoinColumn(name = "PAYMENTS_ID")
    @OneToMany(mappedBy = "close", cascade = {
								CascadeType.PERSIST,
								CascadeType.MERGE
   								},
   			   orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashPayment> payments;
	
	/**
	 * Read-only view that is never null, since internalGetPayments creates the list on demand;
	 * edits go through addToPayments and removeFromPayments.
	 */
	public List<CashPayment> getPayments() {
		checkDisposed();		
		return Collections.unmodifiableList(internalGetPayments());
	}
	
	public void setPayments(List<CashPayment> payments) {
		// Iterates over a copy so that removals reaching back into this list do not disturb the
		// loop.
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		// Each new payment goes through addToPayments, so its close field is set rather than the
		// list being filled directly.
		for (CashPayment newElement : payments) {
			addToPayments(newElement);
		}
	}
	
	/**
	 * Creates an empty list on first use through the property setter, so that creation is reported
	 * as a change like any other.
	 */
	public List<CashPayment> internalGetPayments() {
		if (this._persistence_get_payments() == null) {
			this._persistence_set_payments(new ArrayList<>());
		}
		return this._persistence_get_payments();
	}
	
	
	/**
	 * Delegates to the payment's setClose, because the payment's close field is the mapped owner
	 * of this relation.
	 */
	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setClose(this);
	}
	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setClose(null);
	}
	/**
	 * A null payment is ignored instead of being added to the list.
	 */
	public void internalAddToPayments(CashPayment cashPayment) {
		if(cashPayment == null) {
			return;
		}
		this.internalGetPayments().add(cashPayment);
	}
	/**
	 * Removes the first equal entry; a payment not in the list leaves it unchanged.
	 */
	public void internalRemoveFromPayments(CashPayment cashPayment) {
		this.internalGetPayments().remove(cashPayment);
	}
	
	
	
	@Column(name = "LOCKED", nullable = true)
	private boolean locked;
	
	/**
	 * get locked
	 * @return locked
	 */
	public boolean getLocked() {
		checkDisposed();		
		return this._persistence_get_locked();
	}
	/**
	 * set locked
	 * @param boolean locked
	 */
	 
	public void setLocked(boolean locked) {
		checkDisposed();
		this._persistence_set_locked(locked);
	}
	
		
	
	/**
	 * Before the entity is removed, each payment's close is set to null so no payment keeps
	 * pointing at a deleted sum.
	 */
	@PreRemove
	protected void preRemove() {
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
	}
		
	/**
	 * The clone gets its own copies of both value holders, so changing a reference on one object
	 * does not change the other; listener, fetch group, session and primary key are cleared so the
	 * copy is not tied to the source's tracking state.
	 */
	public Object _persistence_post_clone()
	{
		super._persistence_post_clone();
		
		if (_persistence_method_vh != null) {
			_persistence_method_vh = (WeavedAttributeValueHolderInterface)_persistence_method_vh.clone();
		}
		
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface)_persistence_drawer_vh.clone();
		}
		
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;

		return this;
	}

	
	static final long serialVersionUID = -6915585846703115460L; 


	/**
	 * Creates a fresh instance through the PersistenceObject constructor.
	 */
	public Object _persistence_new(PersistenceObject object) {return new CashDrawerSum(object);}
	public CashDrawerSum(PersistenceObject object) {super(object);}
	/**
	 * Reads a field by attribute name without fetch checks; ordering and locked come back boxed,
	 * and unknown names fall through to the superclass.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "amount") {
			return amount;
		}
		if (attribute == "method") {
			return method;
		}
		if (attribute == "ordering") {
			return ordering;
		}
		if (attribute == "payments") {
			return payments;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "drawer") {
			return drawer;
		}
		if (attribute == "locked") {
			return locked;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Writes a field by name without change events; values for ordering and locked are unboxed, so
	 * they must be a non-null Integer and Boolean.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "amount") {
			this.amount = (Double)value;
			return;
		}
		if (attribute == "method") {
			this.method = (CashPaymentMethod)value;
			return;
		}
		if (attribute == "ordering") {
			this.ordering = (Integer)value;
			return;
		}
		if (attribute == "payments") {
			this.payments = (List)value;
			return;
		}
		if (attribute == "name") {
			this.name = (String)value;
			return;
		}
		if (attribute == "drawer") {
			this.drawer = (CashDrawerCurrency)value;
			return;
		}
		if (attribute == "locked") {
			this.locked = (Boolean)value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	/**
	 * Holder for the lazily loaded method reference, kept out of persistence and XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_method_vh;

	public Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}

	/**
	 * The change event is fired before assignment so that it still sees the old amount.
	 */
	public void _persistence_set_amount(Double amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	/**
	 * Wraps the current field value on first use and marks the holder as newly created, which
	 * makes the next _persistence_get_method_vh sync it.
	 */
	protected void _persistence_initialize_method_vh() {
		if (_persistence_method_vh == null){
			_persistence_method_vh = new ValueHolder(method);
			_persistence_method_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated or newly created, it is brought in line with the current
	 * method before being returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_method_vh() {
		_persistence_initialize_method_vh();
		if (_persistence_method_vh.isCoordinatedWithProperty() || _persistence_method_vh.isNewlyWeavedValueHolder()) {
			CashPaymentMethod method = (CashPaymentMethod)_persistence_get_method();
			if (method != _persistence_method_vh.getValue()) {
				_persistence_set_method(method);
			}
		}
		return _persistence_method_vh;
	}

	/**
	 * An instantiated holder pushes its value into the field through the setter; otherwise the
	 * field is cleared so the next read goes to the holder.
	 */
	public void _persistence_set_method_vh(WeavedAttributeValueHolderInterface method_vh) {
		_persistence_method_vh = method_vh;
		if (method_vh.isInstantiated()) {
			CashPaymentMethod method = (CashPaymentMethod)_persistence_get_method();
			Object value = method_vh.getValue();
			if (method != value) {
				_persistence_set_method((CashPaymentMethod)value);
			}
		} else {
			this.method = null;
		}
	}

	/**
	 * The field is refreshed from the holder on every read, so the holder is the source of truth.
	 */
	public CashPaymentMethod _persistence_get_method() {
		_persistence_checkFetched("method");
		_persistence_initialize_method_vh();
		method = (CashPaymentMethod)_persistence_method_vh.getValue();
		return method;
	}

	/**
	 * Loads the old value from the holder first so the change event carries the real previous
	 * method, then updates both field and holder.
	 */
	public void _persistence_set_method(CashPaymentMethod method) {
		_persistence_checkFetchedForSet("method");
		_persistence_initialize_method_vh();
		this.method = (CashPaymentMethod)_persistence_method_vh.getValue();
		_persistence_propertyChange("method", this.method, method);
		this.method = method;
		_persistence_method_vh.setValue(method);
	}

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	/**
	 * Boxes old and new values because the change event takes objects.
	 */
	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	
	/**
	 * May be null until internalGetPayments creates the list.
	 */
	public List _persistence_get_payments() {
		_persistence_checkFetched("payments");
		return payments;
	}

	public void _persistence_set_payments(List payments) {
		_persistence_checkFetchedForSet("payments");
		_persistence_propertyChange("payments", this.payments, payments);
		this.payments = payments;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	/**
	 * Holder for the lazily loaded drawer reference, working exactly like the method holder.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null){
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Syncs the holder with the current drawer when coordinated or newly created.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerCurrency drawer = (CashDrawerCurrency)_persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * Mirrors _persistence_set_method_vh for drawer.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface drawer_vh) {
		_persistence_drawer_vh = drawer_vh;
		if (drawer_vh.isInstantiated()) {
			CashDrawerCurrency drawer = (CashDrawerCurrency)_persistence_get_drawer();
			Object value = drawer_vh.getValue();
			if (drawer != value) {
				_persistence_set_drawer((CashDrawerCurrency)value);
			}
		} else {
			this.drawer = null;
		}
	}

	/**
	 * Refreshes the drawer field from its holder on each read.
	 */
	public CashDrawerCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerCurrency)_persistence_drawer_vh.getValue();
		return drawer;
	}

	/**
	 * Reads the old drawer from the holder for the change event, then writes field and holder
	 * together.
	 */
	public void _persistence_set_drawer(CashDrawerCurrency drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerCurrency)_persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	public boolean _persistence_get_locked() {
		_persistence_checkFetched("locked");
		return locked;
	}

	/**
	 * Boxes both values for the change event before storing the flag.
	 */
	public void _persistence_set_locked(boolean locked) {
		_persistence_checkFetchedForSet("locked");
		_persistence_propertyChange("locked", new Boolean(this.locked), new Boolean(locked));
		this.locked = locked;
	}
}
