/*
 * Maps one row of CASH_DRAWER_CREPORT: a numbered report line with the text columns wat, indented,
 * valu and psum, the integers rowtype and content, and two lazy many-to-one links, one to a
 * CashDrawerClose through DRAWER_ID and one to a Currency through CURRENCY_ID. Public accessors
 * refuse use after dispose and delegate to _persistence_ accessors, which perform EclipseLink
 * fetch checks and change notification. Each link keeps a field and a value holder in step. Its
 * public setter also updates the report list on the linked object, so both sides of the
 * association agree.
 */
package net.pelnono.app.pos.common.entities;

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
 * The persistent class for the CASH_DRAWER_CREPORT database table.
 * 
 */
@Entity
@Table(name = "CASH_DRAWER_CREPORT")
public class CashDrawerCreport extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = -3001695886310774500L;

	// bi-directional many-to-one association to CashDrawerClose
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerClose drawer;

	@Column(name = "NUM")
	private int num;

	@Column(name = "WAT")
	private String wat;

	@Column(name = "INDENTED")
	private String indented;

	@Column(name = "VALU")
	private String valu;

	@Column(name = "PSUM")
	private String psum;

	@Column(name = "ROWTYPE")
	private int rowtype;

	@Column(name = "CONTENT")
	private int content;

	// bi-directional many-to-one association to Currency
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	/**
	 * Lazy holder for the drawer link; it is transient and hidden from XML, so only the drawer
	 * field maps to DRAWER_ID. It is created on first use by _persistence_initialize_drawer_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	/**
	 * Lazy holder for the currency link, with the same role as the drawer holder but for
	 * CURRENCY_ID. It is created on first use by _persistence_initialize_currency_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	public CashDrawerCreport() {
	}

	/**
	 * Called first by each public getter and setter except the two internalSet methods: any access
	 * after dispose fails with a RuntimeException that names the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// An already disposed report line returns at once, so the base dispose does not run again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerClose getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}

	public void setDrawer(CashDrawerClose drawer) {
		checkDisposed();
		// The old CashDrawerClose removes this line from its reports before the reference changes,
		// and the new one adds it afterwards, so the lists on both sides match the reference. A
		// null argument only detaches.
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromReports(this);
		}
		internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToReports(this);
		}

	}

	/**
	 * sets the {@link CashDrawerClose} without bothering the opposite side.
	 * Please take care of the opposite side.
	 * 
	 * @param drawer
	 *            the new value of the reference
	 */
	public void internalSetDrawer(CashDrawerClose drawer) {
		_persistence_set_drawer(drawer);
	}

	public int getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	public void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	public String getWat() {
		checkDisposed();
		return _persistence_get_wat();
	}

	public void setWat(String wat) {
		checkDisposed();
		_persistence_set_wat(wat);
	}

	public String getIndented() {
		checkDisposed();
		return _persistence_get_indented();
	}

	public void setIndented(String indented) {
		checkDisposed();
		_persistence_set_indented(indented);
	}

	public String getValu() {
		checkDisposed();
		return _persistence_get_valu();
	}

	public void setValu(String valu) {
		checkDisposed();
		_persistence_set_valu(valu);
	}

	public String getPsum() {
		checkDisposed();
		return _persistence_get_psum();
	}

	public void setPsum(String psum) {
		checkDisposed();
		_persistence_set_psum(psum);
	}

	public int getRowtype() {
		checkDisposed();
		return _persistence_get_rowtype();
	}

	public void setRowtype(int rowtype) {
		checkDisposed();
		_persistence_set_rowtype(rowtype);
	}

	public int getContent() {
		checkDisposed();
		return _persistence_get_content();
	}

	public void setContent(int content) {
		checkDisposed();
		_persistence_set_content(content);
	}

	public Currency getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	public void setCurrency(Currency currency) {
		checkDisposed();
		// Example: moving this line from currency A to currency B removes it from A's creports,
		// sets B through internalSetCurrency, then adds it to B's creports. setCurrency(null)
		// performs only the removal step.
		if (_persistence_get_currency() != null) {
			_persistence_get_currency().internalRemoveFromCreports(this);
		}
		internalSetCurrency(currency);
		if (_persistence_get_currency() != null) {
			_persistence_get_currency().internalAddToCreports(this);
		}

	}

	/**
	 * sets the {@link Currency} without bothering the opposite side. Please
	 * take care of the opposite side.
	 * 
	 * @param currency
	 *            the new value of the reference
	 */
	public void internalSetCurrency(Currency currency) {
		_persistence_set_currency(currency);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Each holder that exists is replaced by its own clone, so the copy and the original do not
	 * share holder objects. Listener, fetch group, session and primary key are reset, so the copy
	 * starts unattached.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		if (_persistence_currency_vh != null) {
			_persistence_currency_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCreport(object);
	}

	public CashDrawerCreport(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned constants, so identity comparison is used
	@Override
	public Object _persistence_get(String s) {
		if (s == "valu") {
			return valu;
		}
		if (s == "num") {
			return num;
		}
		if (s == "rowtype") {
			return rowtype;
		}
		if (s == "drawer") {
			return drawer;
		}
		if (s == "currency") {
			return currency;
		}
		if (s == "wat") {
			return wat;
		}
		if (s == "indented") {
			return indented;
		}
		if (s == "content") {
			return content;
		}
		if (s == "psum") {
			return psum;
		}
		return super._persistence_get(s);
	}

	/**
	 * Stores the raw value straight into the field, skipping the fetch check and change
	 * notification. The integer attributes num, rowtype and content are unboxed from Integer, and
	 * unknown names go to the superclass.
	 */
	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "valu") {
			valu = (String) o;
			return;
		}
		if (s == "num") {
			num = (Integer) o;
			return;
		}
		if (s == "rowtype") {
			rowtype = (Integer) o;
			return;
		}
		if (s == "drawer") {
			drawer = (CashDrawerClose) o;
			return;
		}
		if (s == "currency") {
			currency = (Currency) o;
			return;
		}
		if (s == "wat") {
			wat = (String) o;
			return;
		}
		if (s == "indented") {
			indented = (String) o;
			return;
		}
		if (s == "content") {
			content = (Integer) o;
			return;
		}
		if (s == "psum") {
			psum = (String) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_valu() {
		_persistence_checkFetched("valu");
		return valu;
	}

	public void _persistence_set_valu(String valu) {
		_persistence_checkFetchedForSet("valu");
		_persistence_propertyChange("valu", this.valu, valu);
		this.valu = valu;
	}

	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(int num) {
		_persistence_checkFetchedForSet("num");
		// The old and new numbers are boxed so the change notification receives objects, and the
		// event fires before the field changes.
		_persistence_propertyChange("num", new Integer(this.num), new Integer(num));
		this.num = num;
	}

	public int _persistence_get_rowtype() {
		_persistence_checkFetched("rowtype");
		return rowtype;
	}

	public void _persistence_set_rowtype(int rowtype) {
		_persistence_checkFetchedForSet("rowtype");
		_persistence_propertyChange("rowtype", new Integer(this.rowtype), new Integer(rowtype));
		this.rowtype = rowtype;
	}

	/**
	 * Builds the drawer holder from the current field value only when none exists and flags it as
	 * newly created for _persistence_get_drawer_vh.
	 */
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// When the holder follows the field or was just created, the drawer is read through
		// _persistence_get_drawer and is written back through the setter only if it differs from
		// the holder's value.
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerClose close = _persistence_get_drawer();
			if (close != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(close);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * If the supplied holder is already loaded and its value differs from the current drawer, that
	 * value is stored through the setter, which also fires the change event. If it is not loaded,
	 * the field is cleared so no reference from the previous holder remains.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_drawer_vh = wavhi;
		if (wavhi.isInstantiated()) {
			CashDrawerClose close = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (close != value) {
				_persistence_set_drawer((CashDrawerClose) value);
			}
		} else {
			drawer = null;
		}
	}

	/**
	 * Every read takes its value from the holder, which may load it lazily, and caches the result
	 * in the field.
	 */
	public CashDrawerClose _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerClose) _persistence_drawer_vh.getValue();
		return drawer;
	}

	public void _persistence_set_drawer(CashDrawerClose drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// The field is refreshed from the holder first, so the change event reports the holder's
		// real old value. Then the field and the holder both receive the new CashDrawerClose.
		this.drawer = (CashDrawerClose) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	/**
	 * Creates the currency holder lazily from the current field and marks it new, which makes
	 * _persistence_get_currency_vh reconcile it on first use.
	 */
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		// Reconciles the field and the holder before the holder is returned: the currency is read
		// through the getter and written back through the setter only when it differs from the
		// holder's value.
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency currency = _persistence_get_currency();
			if (currency != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(currency);
			}
		}
		return _persistence_currency_vh;
	}

	/**
	 * A loaded holder's value replaces the current currency through the setter when the two
	 * differ. An unloaded holder clears the field so it holds nothing from the previous holder.
	 */
	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_currency_vh = wavhi;
		if (wavhi.isInstantiated()) {
			Currency currency = _persistence_get_currency();
			Object value = wavhi.getValue();
			if (currency != value) {
				_persistence_set_currency((Currency) value);
			}
		} else {
			this.currency = null;
		}
	}

	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		// Reading through the holder may trigger the lazy load, and the loaded Currency is kept in
		// the field.
		currency = (Currency) _persistence_currency_vh.getValue();
		return currency;
	}

	public void _persistence_set_currency(Currency currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		// The field takes the holder's current value before the event is fired, so the old value
		// reported is the one the holder had. Field and holder then both take the new Currency.
		this.currency = (Currency) _persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		_persistence_currency_vh.setValue(currency);
	}

	public String _persistence_get_wat() {
		_persistence_checkFetched("wat");
		return wat;
	}

	public void _persistence_set_wat(String wat) {
		_persistence_checkFetchedForSet("wat");
		_persistence_propertyChange("wat", this.wat, wat);
		this.wat = wat;
	}

	public String _persistence_get_indented() {
		_persistence_checkFetched("indented");
		return indented;
	}

	public void _persistence_set_indented(String indented) {
		_persistence_checkFetchedForSet("indented");
		_persistence_propertyChange("indented", this.indented, indented);
		this.indented = indented;
	}

	public int _persistence_get_content() {
		_persistence_checkFetched("content");
		return content;
	}

	public void _persistence_set_content(int content) {
		_persistence_checkFetchedForSet("content");
		_persistence_propertyChange("content", new Integer(this.content), new Integer(content));
		this.content = content;
	}

	public String _persistence_get_psum() {
		_persistence_checkFetched("psum");
		return psum;
	}

	/**
	 * String attributes pass their old and new values to the change notification directly, with no
	 * boxing, and null values are passed on as they are.
	 */
	public void _persistence_set_psum(String psum) {
		_persistence_checkFetchedForSet("psum");
		_persistence_propertyChange("psum", this.psum, psum);
		this.psum = psum;
	}
}
