/*
 * Persists one named, ordered amount row of table CASH_DRAWER_SUM. Each row links to a drawer
 * currency, a payment method and an optional difference payment, and holds a list of payments plus
 * two lists of analysed drawers. Public accessors call checkDisposed, then go through the
 * _persistence_get_/_persistence_set_ methods, which check fetch state and report each change to
 * the EclipseLink change listener; the three single links are kept in value holders for lazy
 * loading. Link setters update the other side's collection through its internal add/remove
 * methods, while collection add/remove calls hand off to the child's own setter.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The NAME column carries a database index, CASH_DRAWER_SUMI1; other columns are not indexed by
 * this mapping.
 */
@Entity
@Table(name = "CASH_DRAWER_SUM", indexes = { @Index(name = "CASH_DRAWER_SUMI1", columnList = "NAME") })
public class CashDrawerSum extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Lazily loaded; once its value holder exists, reads go through _persistence_drawer_vh and
	// this field is refreshed from it on each _persistence_get_drawer call.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerCurrency drawer;
	// Lazily loaded like drawer, through _persistence_method_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "METHOD_ID")
	private CashPaymentMethod method;

	@Column(name = "NAME")
	private String name;


	// Primitive int, so an unset row reads as 0 rather than null.
	@Column(name = "ORDERING")
	private int ordering;

	// The decimalformat property is a DecimalFormat pattern, so for example 1234.5 renders as
	// 1,234.50 and 0.0 as 0.00; the stored value is an unrounded Double and may be null.
	@Column(name = "AMOUNT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double amount;

	// The owning side is the payment's close attribute. Merge and persist cascade from this row to
	// its payments, but orphanRemoval is off, so a payment dropped from this list is not deleted.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "close", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashPayment> payments;
	
	// Primitive boolean, so it defaults to false until set.
	@Column(name = "LOCKED")
	private boolean locked;

	// The inverse collection on CashPayment is maintained by setDifference through
	// internalAddToClosecount and internalRemoveFromClosecount.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DIFFERENCE_ID")
	private CashPayment difference;

	// Owned by the finalclose attribute of AnalizedDrawer, with no cascade, so this list only
	// mirrors rows that point here.
	@JoinColumn(name = "ANALYSIS_ID")
	@OneToMany(mappedBy = "finalclose")
	private List<AnalizedDrawer> analysis;

	// Owned by the previous attribute of AnalizedDrawer, with no cascade.
	@JoinColumn(name = "CARRYOVER_ID")
	@OneToMany(mappedBy = "previous")
	private List<AnalizedDrawer> carryover;

	static final long serialVersionUID = 1981511199742716008L;

	public CashDrawerSum() {
		super();
	}

	// Guards every public getter and most setters; internal* methods and the list setters
	// setPayments, setAnalysis and setCarryover skip this check.
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns at once, so child payments are not disposed twice.
		if (this.isDisposed()) {
			return;
		}
		// The finally block makes sure the superclass is marked disposed even if disposing a child
		// payment throws.
		try {
			// remove the embedded child beans
			if (this._persistence_get_payments() != null) {
				for (CashPayment obj : (List<CashPayment>) this._persistence_get_payments()) {
					obj.dispose();
				}
				// Dropping the list after disposal means a later internalGetPayments would start
				// from a fresh empty list instead of the disposed children.
				this._persistence_set_payments(null);
			}
		} finally {
			super.dispose();
		}
	}


	public CashDrawerCurrency getDrawer() {
		checkDisposed();
		return this._persistence_get_drawer();
	}

	// The old drawer is detached before the field is overwritten, because afterwards the reference
	// to it is gone; the new drawer is then told to include this row. Passing null only detaches.
	public void setDrawer(final CashDrawerCurrency drawer) {
		checkDisposed();
		if (this._persistence_get_drawer() != null) {
			((CashDrawerCurrency) this._persistence_get_drawer()).internalRemoveFromSums(this);
		}
		// Only the field and its value holder change here; the drawer's own sums list is handled
		// by the surrounding calls.
		this.internalSetDrawer(drawer);
		if (this._persistence_get_drawer() != null) {
			((CashDrawerCurrency) this._persistence_get_drawer()).internalAddToSums(this);
		}
	}

	// Sets the link without touching the drawer's side, for use by the drawer when it maintains
	// its own collection.
	public void internalSetDrawer(final CashDrawerCurrency drawer) {
		_persistence_set_drawer(drawer);
	}

	public CashPaymentMethod getMethod() {
		checkDisposed();
		return this._persistence_get_method();
	}

	// Same detach, set, attach order as setDrawer, applied to the payment method's sums list.
	public void setMethod(final CashPaymentMethod method) {
		checkDisposed();
		if (this._persistence_get_method() != null) {
			((CashPaymentMethod) this._persistence_get_method()).internalRemoveFromSums(this);
		}
		this.internalSetMethod(method);
		if (this._persistence_get_method() != null) {
			((CashPaymentMethod) this._persistence_get_method()).internalAddToSums(this);
		}
	}

	// Sets the method link without updating the method's sums list.
	public void internalSetMethod(final CashPaymentMethod method) {
		_persistence_set_method(method);
	}

	public String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	public int getOrdering() {
		checkDisposed();
		return this._persistence_get_ordering();
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	public Double getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(final Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	// Returns a read-only view of the live list, so later additions through internalAddToPayments
	// show up in it, while callers cannot modify it directly.
	public List<CashPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetPayments());
	}

	// The old elements are walked in a copy, so any change to the live list while detaching cannot
	// break the loop. A null argument throws NullPointerException in the second loop, after the
	// old payments have already been detached.
	public void setPayments(final List<CashPayment> payments) {
		for (CashPayment oldElement : new ArrayList<CashPayment>(this.internalGetPayments())) {
			this.removeFromPayments(oldElement);
		}
		for (CashPayment newElement : payments) {
			this.addToPayments(newElement);
		}
	}

	// Creates the list on first use; this goes through _persistence_set_payments, so the empty
	// list is reported as a property change.
	public List<CashPayment> internalGetPayments() {
		if (this._persistence_get_payments() == null) {
			this._persistence_set_payments(new ArrayList<CashPayment>());
		}
		return _persistence_get_payments();
	}

	// The list is not touched here; the payment's setClose carries the change, and a null payment
	// throws NullPointerException.
	public void addToPayments(final CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setClose(this);
	}

	// Only detaches by clearing the payment's close link; the payment itself is not deleted.
	public void removeFromPayments(final CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setClose(null);
	}

	// Null is ignored, but duplicates are not, so adding the same payment twice stores it twice.
	public void internalAddToPayments(final CashPayment cashPayment) {
		if (cashPayment == null) {
			return;
		}
		this.internalGetPayments().add(cashPayment);
	}

	// List.remove takes out only the first equal entry.
	public void internalRemoveFromPayments(final CashPayment cashPayment) {
		this.internalGetPayments().remove(cashPayment);
	}

	public boolean getLocked() {
		checkDisposed();
		return this._persistence_get_locked();
	}

	public void setLocked(final boolean locked) {
		checkDisposed();
		this._persistence_set_locked(locked);
	}

	public CashPayment getDifference() {
		checkDisposed();
		return this._persistence_get_difference();
	}

	// Detaches from the old difference payment's closecount, stores the new one, then attaches to
	// it; null simply clears the link.
	public void setDifference(final CashPayment difference) {
		checkDisposed();
		if (this._persistence_get_difference() != null) {
			((CashPayment) this._persistence_get_difference()).internalRemoveFromClosecount(this);
		}
		this.internalSetDifference(difference);
		if (this._persistence_get_difference() != null) {
			((CashPayment) this._persistence_get_difference()).internalAddToClosecount(this);
		}
	}

	// Sets the difference link without updating the payment's closecount.
	public void internalSetDifference(final CashPayment difference) {
		_persistence_set_difference(difference);
	}

	// Read-only view of the live analysis list, created empty on first access.
	public List<AnalizedDrawer> getAnalysis() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetAnalysis());
	}

	// Same copy-then-reattach pattern as setPayments; a null list throws after the old entries are
	// already detached.
	public void setAnalysis(final List<AnalizedDrawer> analysis) {
		for (AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(this.internalGetAnalysis())) {
			this.removeFromAnalysis(oldElement);
		}
		for (AnalizedDrawer newElement : analysis) {
			this.addToAnalysis(newElement);
		}
	}

	public List<AnalizedDrawer> internalGetAnalysis() {
		if (this._persistence_get_analysis() == null) {
			this._persistence_set_analysis(new ArrayList<AnalizedDrawer>());
		}
		return _persistence_get_analysis();
	}

	// Changes the link through the drawer's finalclose setter rather than through this list.
	public void addToAnalysis(final AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setFinalclose(this);
	}

	public void removeFromAnalysis(final AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setFinalclose(null);
	}

	// Null is ignored; duplicates are kept.
	public void internalAddToAnalysis(final AnalizedDrawer analizedDrawer) {
		if (analizedDrawer == null) {
			return;
		}
		this.internalGetAnalysis().add(analizedDrawer);
	}

	public void internalRemoveFromAnalysis(final AnalizedDrawer analizedDrawer) {
		this.internalGetAnalysis().remove(analizedDrawer);
	}

	public List<AnalizedDrawer> getCarryover() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetCarryover());
	}

	// Same copy-then-reattach pattern as setPayments, applied to the previous link of each
	// analysed drawer.
	public void setCarryover(final List<AnalizedDrawer> carryover) {
		for (AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(this.internalGetCarryover())) {
			this.removeFromCarryover(oldElement);
		}
		for (AnalizedDrawer newElement : carryover) {
			this.addToCarryover(newElement);
		}
	}

	public List<AnalizedDrawer> internalGetCarryover() {
		if (this._persistence_get_carryover() == null) {
			this._persistence_set_carryover(new ArrayList<AnalizedDrawer>());
		}
		return _persistence_get_carryover();
	}

	// Changes the link through the drawer's previous setter rather than through this list.
	public void addToCarryover(final AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setPrevious(this);
	}

	public void removeFromCarryover(final AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setPrevious(null);
	}

	// Null is ignored; duplicates are kept.
	public void internalAddToCarryover(final AnalizedDrawer analizedDrawer) {
		if (analizedDrawer == null) {
			return;
		}
		this.internalGetCarryover().add(analizedDrawer);
	}

	public void internalRemoveFromCarryover(final AnalizedDrawer analizedDrawer) {
		this.internalGetCarryover().remove(analizedDrawer);
	}

	// Runs before the row is deleted and clears the finalclose and previous links of every
	// analysed drawer that points here; payments are left linked.
	@Override
	@PreRemove
	protected void preRemove() {
		// remove bidis to old ends
		{
			// Iterating a copy lets removeFromAnalysis change the live list without disturbing the
			// loop.
			for (AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(this.internalGetAnalysis())) {
				this.removeFromAnalysis(oldElement);
			}
		}
		{
			for (AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(this.internalGetCarryover())) {
				this.removeFromCarryover(oldElement);
			}
		}
	}

	// Holds the lazily loaded payment method; transient, so it is neither persisted nor written to
	// XML.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_method_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_difference_vh;

	// Gives the clone its own copies of the three value holders so that setting a link on one copy
	// does not change the other, then clears the listener, fetch group, session and primary key so
	// the clone starts without the original's tracking state.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_method_vh != null) {
			this._persistence_method_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_method_vh
					.clone();
		}
		if (_persistence_drawer_vh != null) {
			this._persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_drawer_vh
					.clone();
		}
		if (_persistence_difference_vh != null) {
			this._persistence_difference_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)
					this._persistence_difference_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	// Factory that EclipseLink uses to build new instances from an existing persistence object.
	@Override
	public Object _persistence_new(final PersistenceObject original) {
		return new CashDrawerSum(original);
	}

	public CashDrawerSum(final PersistenceObject original) {
		super(original);
	}

	// Matching is by reference, so only an attribute String that is the same instance as one of
	// these literals reaches a branch; any other name goes to the superclass. Reads the raw fields
	// without fetch checks or value holder access.
	@Override
	public Object _persistence_get(final String attribute) {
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
		if (attribute == "difference") {
			return difference;
		}
		if (attribute == "carryover") {
			return carryover;
		}
		if (attribute == "locked") {
			return locked;
		}
		if (attribute == "analysis") {
			return analysis;
		}
		return super._persistence_get(attribute);
	}

	// Writes raw fields with no change event and no value holder update. For ordering and locked,
	// a null value throws NullPointerException on unboxing.
	@Override
	public void _persistence_set(final String attribute, final Object value) {
		if (attribute == "amount") {
			amount = ((Double) value);
		} else if (attribute == "method") {
			method = ((CashPaymentMethod) value);
		} else if (attribute == "ordering") {
			ordering = ((Integer) value);
		} else if (attribute == "payments") {
			payments = ((List<CashPayment>) value);
		} else if (attribute == "name") {
			name = ((String) value);
		} else if (attribute == "drawer") {
			drawer = ((CashDrawerCurrency) value);
		} else if (attribute == "difference") {
			difference = ((CashPayment) value);
		} else if (attribute == "carryover") {
			carryover = ((List<AnalizedDrawer>) value);
		} else if (attribute == "locked") {
			locked = ((Boolean) value);
		} else if (attribute == "analysis") {
			analysis = ((List<AnalizedDrawer>) value);
		} else {
			super._persistence_set(attribute, value);
		}
	}

	public Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}

	// The change event gets old and new values before the field is overwritten, so the listener
	// sees the real previous amount.
	public void _persistence_set_amount(Double amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	// Wraps whatever the field currently holds, so an unset method becomes a holder of null; the
	// newly created flag makes the next _persistence_get_method_vh call sync the field into it.
	protected void _persistence_initialize_method_vh() {
		if (_persistence_method_vh == null) {
			_persistence_method_vh = new ValueHolder(method);
			_persistence_method_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Before handing out the holder, it pushes the current field value into it if the two differ,
	// which keeps the holder consistent with direct field writes.
	public WeavedAttributeValueHolderInterface _persistence_get_method_vh() {
		_persistence_initialize_method_vh();
		if (_persistence_method_vh.isCoordinatedWithProperty()
				|| _persistence_method_vh.isNewlyWeavedValueHolder()) {
			// Check for update from property to value holder.
			CashPaymentMethod method = this._persistence_get_method();
			if (method != _persistence_method_vh.getValue()) {
				this._persistence_set_method(method);
			}
		}
		return _persistence_method_vh;
	}

	// An uninstantiated holder means the value has not been loaded, so the field is nulled to
	// avoid reporting a stale method; an instantiated one is copied into the field, with a change
	// event.
	public void _persistence_set_method_vh(WeavedAttributeValueHolderInterface method_vh) {
		_persistence_method_vh = method_vh;
		if (_persistence_method_vh.isInstantiated()) {
			// Updated the property with the instantiated value holder.
			CashPaymentMethod method = this._persistence_get_method();
			Object value = _persistence_method_vh.getValue();
			if (method != value) {
				this._persistence_set_method((CashPaymentMethod) value);
			}
		} else {
			// Clear the property.
			this.method = null;
		}
	}

	// Reading triggers the lazy load through the holder and caches the result in the field.
	public CashPaymentMethod _persistence_get_method() {
		_persistence_checkFetched("method");
		_persistence_initialize_method_vh();
		method = (CashPaymentMethod) _persistence_method_vh.getValue();
		return method;
	}

	// The field is first reloaded from the holder so the change event reports the holder's current
	// value as the old value; then both field and holder take the new method.
	public void _persistence_set_method(CashPaymentMethod method) {
		_persistence_checkFetchedForSet("method");
		_persistence_initialize_method_vh();
		this.method = (CashPaymentMethod) _persistence_method_vh.getValue();
		_persistence_propertyChange("method", this.method, method);
		this.method = method;
		_persistence_method_vh.setValue(method);
	}

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	// Integer boxing is needed because the change event takes objects.
	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	public List _persistence_get_payments() {
		_persistence_checkFetched("payments");
		return payments;
	}

	// Passing null clears the list; internalGetPayments then recreates an empty one on next use.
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

	// Same lazy holder setup as the method link, for the drawer.
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty()
				|| _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			// Check for update from property to value holder.
			CashDrawerCurrency drawer = this._persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				this._persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	// Same install rules as _persistence_set_method_vh: an uninstantiated holder clears the drawer
	// field.
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface drawer_vh) {
		_persistence_drawer_vh = drawer_vh;
		if (_persistence_drawer_vh.isInstantiated()) {
			// Updated the property with the instantiated value holder.
			CashDrawerCurrency drawer = this._persistence_get_drawer();
			Object value = _persistence_drawer_vh.getValue();
			if (drawer != value) {
				this._persistence_set_drawer((CashDrawerCurrency) value);
			}
		} else {
			// Clear the property.
			this.drawer = null;
		}
	}

	public CashDrawerCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		return drawer;
	}

	// Old value comes from the holder before the event fires, as in _persistence_set_method.
	public void _persistence_set_drawer(CashDrawerCurrency drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	protected void _persistence_initialize_difference_vh() {
		if (_persistence_difference_vh == null) {
			_persistence_difference_vh = new ValueHolder(difference);
			_persistence_difference_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Syncs the difference field into its holder when the holder is new or coordinated with the
	// field.
	public WeavedAttributeValueHolderInterface _persistence_get_difference_vh() {
		_persistence_initialize_difference_vh();
		if (_persistence_difference_vh.isCoordinatedWithProperty()
				|| _persistence_difference_vh.isNewlyWeavedValueHolder()) {
			// Check for update from property to value holder.
			CashPayment difference = this._persistence_get_difference();
			if (difference != _persistence_difference_vh.getValue()) {
				this._persistence_set_difference(difference);
			}
		}
		return _persistence_difference_vh;
	}

	public void _persistence_set_difference_vh(WeavedAttributeValueHolderInterface difference_vh) {
		_persistence_difference_vh = difference_vh;
		if (_persistence_difference_vh.isInstantiated()) {
			// Updated the property with the instantiated value holder.
			CashPayment difference = this._persistence_get_difference();
			Object value = _persistence_difference_vh.getValue();
			if (difference != value) {
				this._persistence_set_difference((CashPayment) value);
			}
		} else {
			// Clear the property.
			this.difference = null;
		}
	}

	public CashPayment _persistence_get_difference() {
		_persistence_checkFetched("difference");
		_persistence_initialize_difference_vh();
		difference = (CashPayment) _persistence_difference_vh.getValue();
		return difference;
	}

	// Reloads the old value from the holder, fires the change event, then updates both field and
	// holder.
	public void _persistence_set_difference(CashPayment difference) {
		_persistence_checkFetchedForSet("difference");
		_persistence_initialize_difference_vh();
		this.difference = (CashPayment) _persistence_difference_vh.getValue();
		_persistence_propertyChange("difference", this.difference, difference);
		this.difference = difference;
		_persistence_difference_vh.setValue(difference);
	}

	public List _persistence_get_carryover() {
		_persistence_checkFetched("carryover");
		return carryover;
	}

	public void _persistence_set_carryover(List carryover) {
		_persistence_checkFetchedForSet("carryover");
		_persistence_propertyChange("carryover", this.carryover, carryover);
		this.carryover = carryover;
	}

	public boolean _persistence_get_locked() {
		_persistence_checkFetched("locked");
		return locked;
	}

	// Boolean boxing is needed because the change event takes objects.
	public void _persistence_set_locked(boolean locked) {
		_persistence_checkFetchedForSet("locked");
		_persistence_propertyChange("locked", new Boolean(this.locked), new Boolean(locked));
		this.locked = locked;
	}

	public List _persistence_get_analysis() {
		_persistence_checkFetched("analysis");
		return analysis;
	}

	// Passing null clears the list; internalGetAnalysis recreates an empty one on next access.
	public void _persistence_set_analysis(List analysis) {
		_persistence_checkFetchedForSet("analysis");
		_persistence_propertyChange("analysis", this.analysis, analysis);
		this.analysis = analysis;
	}
}
