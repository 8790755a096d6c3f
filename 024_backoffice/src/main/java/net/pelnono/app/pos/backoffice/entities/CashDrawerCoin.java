/*
 * Stores one row of CASH_DRAWER_COIN as an EclipseLink-woven JPA entity: a lazy many-to-one link
 * to a CashDrawerCurrency plus a name, a factor, an ordering and an amount. Public accessors
 * reject use after dispose, then go through _persistence_ accessors that check the fetch group and
 * report each change before assigning. setDrawer keeps the currency's coin list in step with the
 * link. The link itself is read and written through a lazily created value holder.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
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

@Entity
@Table(name="CASH_DRAWER_COIN")
public class CashDrawerCoin extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Owning side of the link; setDrawer updates the currency's list through internalAddToCoins
	 * and internalRemoveFromCoins.
	 */
	@ManyToOne(fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawerCurrency drawer;
	@Column(name="NAME")
	private String name;
	@Column(name="FACTOR")
	private double factor;
	@Column(name="ORDERING")
	private int ordering;
	@Column(name="AMOUNT")
	private int amount;

	static final long serialVersionUID = 2411736306827388733L;

	/**
	 * Lazy holder for drawer, transient and hidden from XML; created on first use by
	 * _persistence_initialize_drawer_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	public CashDrawerCoin() {
		super();
	}

	/**
	 * Guards every public getter and setter; the message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " +this);
		}
	}

	/**
	 * Once isDisposed reports true, further calls return before reaching super.dispose.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerCurrency getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}
	
	/**
	 * Moving from currency A to B calls A.internalRemoveFromCoins(this), stores B, then
	 * B.internalAddToCoins(this); passing null only detaches. The getter is read again after the
	 * store so the add reaches the new currency.
	 */
	public void setDrawer(CashDrawerCurrency drawer) {
		checkDisposed();
		if(_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromCoins(this);
		}
		internalSetDrawer(drawer);
		if(_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToCoins(this);
		}
	}
	
	/**
	 * Changes only this end, so the currency's coin list is left as it was.
	 */
	public void internalSetDrawer(CashDrawerCurrency drawer) {
		_persistence_set_drawer(drawer);
	}
		
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}
		
	public double getFactor() {
		checkDisposed();
		return _persistence_get_factor();
	}
	
	public void setFactor(double factor) {
		checkDisposed();
		_persistence_set_factor(factor);
	}
		
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}
	
	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}
		
	public int getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}
	
	public void setAmount(int amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}
		
	/**
	 * Runs as a JPA callback before deletion; with no child lists there is nothing to detach, and
	 * the override does not call the base version.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Gives a clone its own value holder and clears the inherited listener, fetch group, session
	 * and primary key so it shares no tracking or identity with the source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory that builds new instances through the PersistenceObject constructor.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCoin(object);
	}

	public CashDrawerCoin(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so identity comparison is intended
	@Override
	public Object _persistence_get(String s) {
		// Returns raw fields without fetch checks; amount, ordering and factor come back boxed,
		// and unmatched names go to the base class.
		if (s == "amount") {
			return amount;
		}
		if (s == "ordering") {
			return ordering;
		}
		if (s == "name") {
			return name;
		}
		if (s == "drawer") {
			return drawer;
		}
		if (s == "factor") {
			return factor;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Writes fields directly with no change event; a null for amount, ordering or factor
		// throws NullPointerException on unboxing.
		if (s == "amount") {
			amount = (Integer) o;
			return;
		}
		if (s == "ordering") {
			ordering = (Integer) o;
			return;
		}
		if (s == "name") {
			name = (String) o;
			return;
		}
		if (s == "drawer") {
			drawer = (CashDrawerCurrency) o;
			return;
		}
		if (s == "factor") {
			factor = (Double) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public int _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}

	public void _persistence_set_amount(int amount) {
		_persistence_checkFetchedForSet("amount");
		// Boxes old and new values for the change event before the field is overwritten.
		_persistence_propertyChange("amount", new Integer(this.amount), new Integer(amount));
		this.amount = amount;
	}

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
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
	 * Wraps the current field value and flags the holder as newly woven for
	 * _persistence_get_drawer_vh.
	 */
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerCurrency currency = _persistence_get_drawer();
			if (currency != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(currency);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * An instantiated holder has its value copied into the field through the tracked setter;
	 * otherwise the field is cleared.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_drawer_vh = wavhi;
		if (wavhi.isInstantiated()) {
			CashDrawerCurrency currency = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (currency != value) {
				_persistence_set_drawer((CashDrawerCurrency) value);
			}
		} else {
			drawer = null;
		}
	}

	public CashDrawerCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		// Reading the holder may trigger the lazy load; the result is cached in the field.
		drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		return drawer;
	}

	public void _persistence_set_drawer(CashDrawerCurrency drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// Loads the previous currency from the holder so the change event reports it instead of an
		// unloaded null.
		this.drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	public double _persistence_get_factor() {
		_persistence_checkFetched("factor");
		return factor;
	}

	public void _persistence_set_factor(double factor) {
		_persistence_checkFetchedForSet("factor");
		_persistence_propertyChange("factor", new Double(this.factor), new Double(factor));
		this.factor = factor;
	}
}
