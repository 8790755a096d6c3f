/*
 * Maps one row of CASH_DRAWER_COIN_IN_OUT: a named entry with a factor, an ordering and an integer
 * amount, linked many-to-one to a CashDrawerInOutCurrency. Public getters and setters first reject
 * use after dispose, then delegate to the _persistence_ accessors, which ask EclipseLink to check
 * that the attribute is fetched and report each change before storing it. The drawer link lives in
 * a value holder so it can load lazily, and the drawer field is refreshed from that holder on
 * every read. setDrawer keeps both sides of the association in step through the drawer's internal
 * add and remove methods.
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
 * The persistent class for the CASH_DRAWER_COIN_IN_OUT database table.
 * 
 */
@Entity
@Table(name = "CASH_DRAWER_COIN_IN_OUT", indexes = {
		@Index(columnList = "NAME", name = "CASH_DRAWER_COIN_IN_OUTI1") })
public class CashDrawerCoinInOut extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = -6346522892849204211L;

	// bi-directional many-to-one association to CashDrawerInOutCurrency
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerInOutCurrency drawer;

	@Column(name = "NAME")
	private String name;

	@Column(name = "FACTOR")
	private double factor;

	@Column(name = "ORDERING")
	private int ordering;

	@Column(name = "AMOUNT")
	private int amount;

	// Value holder behind the lazy drawer reference; it is transient and hidden from XML, so only
	// the drawer field maps to DRAWER_ID. It stays null until _persistence_initialize_drawer_vh
	// creates it.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	public CashDrawerCoinInOut() {
	}

	// Guard called by each public getter and setter except internalSetDrawer: once the object is
	// disposed, they throw a RuntimeException instead of touching state.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returning early when already disposed keeps the base dispose from running a second time.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerInOutCurrency getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}

	public void setDrawer(CashDrawerInOutCurrency drawer) {
		checkDisposed();
		// The order matters: the old drawer drops this coin from its list before the reference
		// changes, and the new drawer adds it afterwards. Example: moving from drawer A to drawer
		// B removes this coin from A, sets B, then adds it to B, while setDrawer(null) performs
		// only the removal.
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromInoutcoins(this);
		}
		internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToInoutcoins(this);
		}

	}

	/**
	 * sets the {@link CashDrawerInOutCurrency} without bothering the opposite
	 * side. Please take care of the opposite side.
	 * 
	 * @param drawer
	 *            the new value of the reference
	 */
	public void internalSetDrawer(CashDrawerInOutCurrency drawer) {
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

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// The copy gets its own clone of the drawer holder, so it and the original no longer share one
	// holder object. Listener, fetch group, session and primary key are cleared, so the copy
	// starts with no tie to a session or identity.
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

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCoinInOut(object);
	}

	public CashDrawerCoinInOut(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned constants, so identity comparison is used
	@Override
	public Object _persistence_get(String s) {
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

	// Writes the raw field with no fetch check and no change notification. Primitive attributes
	// arrive boxed, so amount and ordering take an Integer and factor takes a Double. Names not
	// handled here pass to the superclass.
	@Override
	public void _persistence_set(String s, Object o) {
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
			drawer = (CashDrawerInOutCurrency) o;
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
		// The change is reported with the old and new values boxed as Integer objects before the
		// field is overwritten.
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

	// Creates the holder only on first need, seeded with the current field value and flagged as
	// newly created; _persistence_get_drawer_vh checks that flag.
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// If the holder follows the field or was just created here, the method reads the drawer
		// through _persistence_get_drawer and calls the setter only when that value differs from
		// the holder's, so field and holder agree before the holder is returned.
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerInOutCurrency currency = _persistence_get_drawer();
			if (currency != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(currency);
			}
		}
		return _persistence_drawer_vh;
	}

	// Installing a holder: if it is already loaded and its value differs from the current drawer,
	// the setter stores it, which also fires a change event. If it is not loaded, the field is
	// cleared so it keeps nothing from the previous holder.
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_drawer_vh = wavhi;
		if (wavhi.isInstantiated()) {
			CashDrawerInOutCurrency currency = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (currency != value) {
				_persistence_set_drawer((CashDrawerInOutCurrency) value);
			}
		} else {
			drawer = null;
		}
	}

	// Reads go through the holder, which may trigger the lazy load, and the result is copied into
	// the field before it is returned.
	public CashDrawerInOutCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerInOutCurrency) _persistence_drawer_vh.getValue();
		return drawer;
	}

	public void _persistence_set_drawer(CashDrawerInOutCurrency drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// The field is first refreshed from the holder, so the change event carries the value the
		// holder actually has rather than a stale field. After that, the field and the holder both
		// take the new reference.
		this.drawer = (CashDrawerInOutCurrency) _persistence_drawer_vh.getValue();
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
