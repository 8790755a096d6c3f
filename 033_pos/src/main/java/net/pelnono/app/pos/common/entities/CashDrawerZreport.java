/*
 * Holds one row of the CASH_DRAWER_ZREPORT table as a JPA entity: numeric and text columns plus
 * lazy many-to-one links to a CashDrawerDay and a Currency. Each public getter and setter first
 * rejects a disposed object, then goes through the matching _persistence_get_/_persistence_set_
 * accessor, which runs the fetch check and passes old and new values to
 * _persistence_propertyChange. The two references live in EclipseLink value holders, and every
 * read copies the holder's value back into the plain field. setDrawer and setCurrency also keep
 * the owner's collection in step by removing this row from the old owner and adding it to the new
 * one.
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

@Entity
@Table(name = "CASH_DRAWER_ZREPORT")
public class CashDrawerZreport extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Owning drawer day, loaded lazily through DRAWER_ID; the field mirrors _persistence_drawer_vh
	 * and is refreshed from it on each read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerDay drawer;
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
	/**
	 * Primitive int columns start at 0 on a new object, so an unset row type or content is stored
	 * as 0, not NULL.
	 */
	@Column(name = "ROWTYPE")
	private int rowtype;
	@Column(name = "CONTENT")
	private int content;
	/**
	 * Currency of the row, lazy through CURRENCY_ID; like drawer, its real value sits in
	 * _persistence_currency_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows.
	 */
	public CashDrawerZreport() {
		// empty
	}

	/**
	 * Guard at the top of every public getter and setter, so any access after dispose() fails with
	 * a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns at once, so the superclass dispose runs only once.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerDay getDrawer() {
		checkDisposed();
		return this._persistence_get_drawer();
	}

	/**
	 * Keeps both ends of the relation consistent; for example, moving a row from day A to day B
	 * calls A.internalRemoveFromFinalReport(this), stores B, then calls
	 * B.internalAddToFinalReport(this). Passing null only detaches the row from A.
	 */
	public void setDrawer(final CashDrawerDay drawer) {
		checkDisposed();
		// The old owner has to be read before internalSetDrawer overwrites it, otherwise the row
		// would stay in the old day's collection.
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromFinalReport(this);
		}
		internalSetDrawer(drawer);

		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToFinalReport(this);
		}

	}

	/**
	 * Changes only this side: no disposal check and no update of the drawer day's collection, so
	 * the caller must keep the collection in step.
	 */
	public void internalSetDrawer(final CashDrawerDay drawer) {
		this._persistence_set_drawer(drawer);
	}

	public int getNum() {
		checkDisposed();
		return this._persistence_get_num();
	}

	public void setNum(final int num) {
		checkDisposed();
		this._persistence_set_num(num);
	}

	public String getWat() {
		checkDisposed();
		return this._persistence_get_wat();
	}

	public void setWat(final String wat) {
		checkDisposed();
		this._persistence_set_wat(wat);
	}

	public String getIndented() {
		checkDisposed();
		return this._persistence_get_indented();
	}

	public void setIndented(final String indented) {
		checkDisposed();
		this._persistence_set_indented(indented);
	}

	public String getValu() {
		checkDisposed();
		return this._persistence_get_valu();
	}

	public void setValu(final String valu) {
		checkDisposed();
		this._persistence_set_valu(valu);
	}

	public String getPsum() {
		checkDisposed();
		return this._persistence_get_psum();
	}

	public void setPsum(final String psum) {
		checkDisposed();
		this._persistence_set_psum(psum);
	}

	public int getRowtype() {
		checkDisposed();
		return this._persistence_get_rowtype();
	}

	public void setRowtype(final int rowtype) {
		checkDisposed();
		this._persistence_set_rowtype(rowtype);
	}

	public int getContent() {
		checkDisposed();
		return this._persistence_get_content();
	}

	public void setContent(final int content) {
		checkDisposed();
		this._persistence_set_content(content);
	}

	public Currency getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}

	/**
	 * Same detach-then-attach order as setDrawer, but against the currency's zreports collection.
	 */
	public void setCurrency(final Currency currency) {
		checkDisposed();
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalRemoveFromZreports(this);
		}
		internalSetCurrency(currency);

		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalAddToZreports(this);
		}

	}

	/**
	 * Sets only this side of the currency link, with no disposal check and no collection update.
	 */
	public void internalSetCurrency(final Currency currency) {
		this._persistence_set_currency(currency);
	}


    @Override
    @PreRemove
    protected void preRemove() {
    }
	// Persistence Weaving

	@Override
	public Object _persistence_post_clone() {
		// The value holders are cloned so the copy does not share them with the source; the
		// listener, fetch group, session and primary key are cleared so the copy is not tied to
		// the source's session or identity.
		super._persistence_post_clone();
		if (this._persistence_drawer_vh != null) {
			this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_drawer_vh.clone();
		}
		if (this._persistence_currency_vh != null) {
			this._persistence_currency_vh = (WeavedAttributeValueHolderInterface) this._persistence_currency_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory that builds a new instance through the parent-taking constructor.
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new CashDrawerZreport(parent);
	}

	public CashDrawerZreport(PersistenceObject parent) {
		super(parent);
	}

	/**
	 * Reads the raw field by attribute name, skipping the fetch check and the value holders; int
	 * fields come back boxed, and an unknown name goes to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "valu") {
			return this.valu;
		}
		if (attributeName == "num") {
			return this.num;
		}
		if (attributeName == "rowtype") {
			return this.rowtype;
		}
		if (attributeName == "drawer") {
			return this.drawer;
		}
		if (attributeName == "currency") {
			return this.currency;
		}
		if (attributeName == "wat") {
			return this.wat;
		}
		if (attributeName == "indented") {
			return this.indented;
		}
		if (attributeName == "content") {
			return this.content;
		}
		if (attributeName == "psum") {
			return this.psum;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Writes the raw field by attribute name with no change notification; an int attribute must
	 * receive a non-null Integer, or the unboxing cast throws.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "valu") {
			this.valu = (String) value;
			return;
		}
		if (attributeName == "num") {
			this.num = (Integer) value;
			return;
		}
		if (attributeName == "rowtype") {
			this.rowtype = (Integer) value;
			return;
		}
		if (attributeName == "drawer") {
			this.drawer = (CashDrawerDay) value;
			return;
		}
		if (attributeName == "currency") {
			this.currency = (Currency) value;
			return;
		}
		if (attributeName == "wat") {
			this.wat = (String) value;
			return;
		}
		if (attributeName == "indented") {
			this.indented = (String) value;
			return;
		}
		if (attributeName == "content") {
			this.content = (Integer) value;
			return;
		}
		if (attributeName == "psum") {
			this.psum = (String) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	/**
	 * Value holder of the attribute drawer.
	 **/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	/**
	 * Value holder of the attribute currency.
	 **/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	/**
	 * The _persistence_get_ methods run the fetch check for their attribute before returning the
	 * field.
	 */
	public String _persistence_get_valu() {
		_persistence_checkFetched("valu");
		return valu;
	}

	/**
	 * The _persistence_set_ methods run the fetch check, report old and new values, and only then
	 * assign, so the change is reported against the value before the write.
	 */
	public void _persistence_set_valu(String value) {
		_persistence_checkFetchedForSet("valu");
		_persistence_propertyChange("valu", this.valu, value);
		this.valu = value;
	}

	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(int value) {
		_persistence_checkFetchedForSet("num");
		// Primitive values are boxed because the change call takes objects; the same holds for
		// rowtype and content.
		_persistence_propertyChange("num", new Integer(this.num), new Integer(value));
		this.num = value;
	}

	public int _persistence_get_rowtype() {
		_persistence_checkFetched("rowtype");
		return rowtype;
	}

	public void _persistence_set_rowtype(int value) {
		_persistence_checkFetchedForSet("rowtype");
		_persistence_propertyChange("rowtype", new Integer(this.rowtype), new Integer(value));
		this.rowtype = value;
	}

	/**
	 * Lazily creates a plain ValueHolder around the current field and flags it as newly created,
	 * which _persistence_get_drawer_vh uses to decide whether to reconcile.
	 */
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before returning the holder, if it is coordinated with the field or newly created, reads the
	 * drawer and pushes it through the setter when it differs from the holder's value.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerDay value = _persistence_get_drawer();
			if (value != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(value);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * Installs a holder from outside; an uninstantiated holder clears the field so the next read
	 * goes through the holder, while an instantiated one has its value pushed into the field
	 * through the setter when they differ.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_drawer_vh = valueHolder;
		if (!valueHolder.isInstantiated()) {
			drawer = null;
		} else {
			CashDrawerDay value = _persistence_get_drawer();
			Object originalValue = valueHolder.getValue();
			if (value != originalValue) {
				_persistence_set_drawer((CashDrawerDay) originalValue);
			}
		}
	}

	/**
	 * The holder is the source of truth: each read overwrites the field with the holder's value.
	 */
	public CashDrawerDay _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		return drawer;
	}

	/**
	 * The field is refreshed from the holder first, so the old value reported is the holder's and
	 * not a stale field; field and holder are then both set to the new value.
	 */
	public void _persistence_set_drawer(CashDrawerDay value) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, value);
		this.drawer = value;
		_persistence_drawer_vh.setValue(value);
	}

	/**
	 * Currency counterpart of _persistence_initialize_drawer_vh.
	 */
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Currency counterpart of _persistence_get_drawer_vh, with the same reconcile step.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency value = _persistence_get_currency();
			if (value != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(value);
			}
		}
		return _persistence_currency_vh;
	}

	/**
	 * Currency counterpart of _persistence_set_drawer_vh: an uninstantiated holder nulls the
	 * field, an instantiated one is copied in when it differs.
	 */
	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_currency_vh = valueHolder;
		if (!valueHolder.isInstantiated()) {
			currency = null;
		} else {
			Currency value = _persistence_get_currency();
			Object originalValue = valueHolder.getValue();
			if (value != originalValue) {
				_persistence_set_currency((Currency) originalValue);
			}
		}
	}

	/**
	 * Returns the holder's currency and caches it in the field.
	 */
	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		currency = (Currency) _persistence_currency_vh.getValue();
		return currency;
	}

	/**
	 * Reports the holder's current currency as the old value, then updates the field and holder
	 * together.
	 */
	public void _persistence_set_currency(Currency value) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		currency = (Currency) _persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, value);
		this.currency = value;
		_persistence_currency_vh.setValue(value);
	}

	public String _persistence_get_wat() {
		_persistence_checkFetched("wat");
		return wat;
	}

	public void _persistence_set_wat(String value) {
		_persistence_checkFetchedForSet("wat");
		_persistence_propertyChange("wat", this.wat, value);
		this.wat = value;
	}

	public String _persistence_get_indented() {
		_persistence_checkFetched("indented");
		return indented;
	}

	public void _persistence_set_indented(String value) {
		_persistence_checkFetchedForSet("indented");
		_persistence_propertyChange("indented", this.indented, value);
		this.indented = value;
	}

	public int _persistence_get_content() {
		_persistence_checkFetched("content");
		return content;
	}

	public void _persistence_set_content(int value) {
		_persistence_checkFetchedForSet("content");
		_persistence_propertyChange("content", new Integer(this.content), new Integer(value));
		this.content = value;
	}

	public String _persistence_get_psum() {
		_persistence_checkFetched("psum");
		return psum;
	}

	public void _persistence_set_psum(String value) {
		_persistence_checkFetchedForSet("psum");
		_persistence_propertyChange("psum", this.psum, value);
		this.psum = value;
	}
	
	// Persistence Weaving -- End

	
	static final long serialVersionUID = 1020177981883514614L;
}
