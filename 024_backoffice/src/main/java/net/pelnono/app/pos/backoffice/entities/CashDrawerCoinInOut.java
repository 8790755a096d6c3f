/*
 * Maps one row of CASH_DRAWER_COIN_IN_OUT: a factor, a name, an ordering, an amount and a lazily
 * loaded many-to-one link to a CashDrawerInOutCurrency. Each public getter and setter first
 * rejects a disposed object. It then goes through a _persistence_get_/_persistence_set_ accessor,
 * which checks that the attribute is fetched and reports each change before storing it. The drawer
 * link is held both in a field and in a value holder. The accessors read the holder and copy its
 * value into the field. setDrawer also keeps the parent drawer's inoutcoins collection in step
 * with the link.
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the CASH_DRAWER_COIN_IN_OUT database table.
 * 
 */
@Entity
@Table(name = "CASH_DRAWER_COIN_IN_OUT")
public class CashDrawerCoinInOut extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 6407177212455109889L;

	@Column(name = "FACTOR")
    private double factor;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerInOutCurrency drawer;

	@Column(name = "NAME")
	private String name;
	
	@Column(name = "ORDERING")
	private int ordering;

	@Column(name = "AMOUNT")
	private int amount;

	/**
	 * Holder for the lazy drawer link, which is transient and kept out of XML. It stays null until
	 * first use, when _persistence_initialize_drawer_vh wraps the field's current value.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

    public CashDrawerCoinInOut() {
		
	}

	/**
	 * Guard called by every public getter and setter. After dispose it throws a RuntimeException
	 * whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns before it reaches the base class.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerInOutCurrency getDrawer() {
        checkDisposed();
		return this._persistence_get_drawer();
	}

	/**
	 * Keeps both sides of the link in step. Moving from drawer A to B calls
	 * A.internalRemoveFromInoutcoins(this), then sets the field and holder to B, then calls
	 * B.internalAddToInoutcoins(this). Passing null only detaches. Passing the current drawer
	 * removes it and adds it again.
	 */
	public void setDrawer(CashDrawerInOutCurrency drawer) {
        checkDisposed();
        if (this._persistence_get_drawer() != null) {
            this._persistence_get_drawer().internalRemoveFromInoutcoins(this);
        }
    
        this.internalSetDrawer(drawer);
        
        if (this._persistence_get_drawer() != null) {
            this._persistence_get_drawer().internalAddToInoutcoins(this);
        }
	}
	
	/**
	 * Sets only this side of the link and changes no drawer's collection, unlike setDrawer.
	 */
	public void internalSetDrawer(CashDrawerInOutCurrency drawer) {
		this._persistence_set_drawer(drawer);
	}

	public String getName() {
        checkDisposed();
		return this._persistence_get_name();
	}

	public void setName(String name) {
        checkDisposed();
		this._persistence_set_name(name);
	}

	public double getFactor() {
        checkDisposed();
		return this._persistence_get_factor();
	}

	public void setFactor(double factor) {
        checkDisposed();
		this._persistence_set_factor(factor);
	}
	
	public int getOrdering() {
        checkDisposed();
		return this._persistence_get_ordering();
	}

	public void setOrdering(int ordering) {
        checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	public int getAmount() {
        checkDisposed();
		return this._persistence_get_amount();
	}

	public void setAmount(int amount) {
        checkDisposed();
		this._persistence_set_amount(amount);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// EclipseLink weaving support

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone gets its own copy of the holder, so loading or setting the drawer on the clone
		// leaves the original's holder alone. The listener, fetch group, session and primary key
		// are then cleared, so the copy carries none of the original's tracking state.
		if (this._persistence_drawer_vh != null) {
			this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_drawer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCoinInOut(object);
	}

	public CashDrawerCoinInOut(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Names are matched by reference (==), so only string constants identical to these
		// literals are found. Any other name goes to the base class, and primitive fields are
		// returned boxed.
		if (s == "amount") {
			return this.amount;
		}
		if (s == "ordering") {
			return this.ordering;
		}
		if (s == "name") {
			return this.name;
		}
		if (s == "drawer") {
			return this.drawer;
		}
		if (s == "factor") {
			return this.factor;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Unboxing casts: a null value for amount, ordering or factor throws NullPointerException,
		// and a value of another type throws ClassCastException. Values are stored directly, with
		// no fetch check or change report.
		if (s == "amount") {
			this.amount = (Integer) o;
			return;
		}
		if (s == "ordering") {
			this.ordering = (Integer) o;
			return;
		}
		if (s == "name") {
			this.name = (String) o;
			return;
		}
		if (s == "drawer") {
			this.drawer = (CashDrawerInOutCurrency) o;
			return;
		}
		if (s == "factor") {
			this.factor = (Double) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public int _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return this.amount;
	}

	public void _persistence_set_amount(int amount) {
		_persistence_checkFetchedForSet("amount");
		// Old and new values are boxed for the change listener, and the field is updated only
		// after the change is reported.
		_persistence_propertyChange("amount", new Integer(this.amount), new Integer(amount));
		this.amount = amount;
	}

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return this.ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return this.name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	protected void _persistence_initialize_drawer_vh() {
		if (this._persistence_drawer_vh == null) {
			// Wraps whatever the field holds now, for example a drawer that was set before any
			// holder existed. The holder is flagged as new so that _persistence_get_drawer_vh
			// syncs it.
			this._persistence_drawer_vh = new ValueHolder(this.drawer);
			this._persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// For a new or coordinated holder, the drawer is read again. If it differs from the
		// holder's value, it is pushed through the setter, so the field and the holder agree
		// before the holder is returned.
		if (this._persistence_drawer_vh.isCoordinatedWithProperty() || this._persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerInOutCurrency currency = _persistence_get_drawer();
			if (currency != this._persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(currency);
			}
		}
		return this._persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		this._persistence_drawer_vh = wavhi;
		// An uninstantiated holder has not loaded its value yet, so the field is cleared rather
		// than left stale. The next _persistence_get_drawer reads through the new holder.
		if (wavhi.isInstantiated()) {
			CashDrawerInOutCurrency currency = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (currency != value) {
				_persistence_set_drawer((CashDrawerInOutCurrency) value);
			}
		} else {
			this.drawer = null;
		}
	}

	public CashDrawerInOutCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		// Reading the holder may trigger the lazy load, and the result is copied into the field.
		this.drawer = (CashDrawerInOutCurrency) this._persistence_drawer_vh.getValue();
		return this.drawer;
	}

	public void _persistence_set_drawer(CashDrawerInOutCurrency drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// The field is refreshed from the holder first, so the change event reports the real old
		// value and not a stale copy. Then the field and the holder both take the new drawer.
		this.drawer = (CashDrawerInOutCurrency) this._persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		this._persistence_drawer_vh.setValue(drawer);
	}

	public double _persistence_get_factor() {
		_persistence_checkFetched("factor");
		return this.factor;
	}

	public void _persistence_set_factor(double factor) {
		_persistence_checkFetchedForSet("factor");
		_persistence_propertyChange("factor", new Double(this.factor), new Double(factor));
		this.factor = factor;
	}
}
