/*
 * Persists a CashDrawerZreport record as a JPA entity in table CASH_DRAWER_ZREPORT, with a lazily
 * loaded link to a CashDrawerDay plus the num, wat, indented, valu, psum and mode columns. Each
 * public getter and setter first rejects a disposed object, then delegates to a _persistence_
 * accessor that runs the inherited fetch-group check and, on writes, reports the old and new value
 * before storing it. The drawer link lives both in a field and in a ValueHolder, and the drawer
 * accessors copy between the two so they agree after every call.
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

@Entity
@Table(name = "CASH_DRAWER_ZREPORT")
public class CashDrawerZreport extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Lazy many-to-one link on DRAWER_ID; read and write it through _persistence_get_drawer and
	 * _persistence_set_drawer, because the field alone can lag behind _persistence_drawer_vh.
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

	@Column(name = "MODE")
	private int mode;

	static final long serialVersionUID = 5706328158189369507L;

	public CashDrawerZreport() {
		super();
	}

	/**
	 * Every public getter and setter runs this first, so once dispose has run any of them throws a
	 * RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	@Override
	public void dispose() {
		// The early return makes a second dispose call do nothing instead of repeating the
		// inherited disposal.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerDay getDrawer() {
		checkDisposed();
		return this._persistence_get_drawer();
	}

	/**
	 * Keeps both sides of the link in step: the report leaves the old drawer's collection, the
	 * field is replaced, then the report joins the new drawer's collection. Passing null only
	 * removes it; passing the current drawer removes and re-adds it.
	 */
	public void setDrawer(CashDrawerDay drawer) {
		checkDisposed();
		if(this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromFinalReport(this);
		}
		this.internalSetDrawer(drawer);
		if(this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToFinalReport(this);
		}
	}

	/**
	 * Changes only this side of the link, with no disposed check and no update to any drawer's
	 * collection; setDrawer calls it between its remove and add steps.
	 */
	public void internalSetDrawer(CashDrawerDay drawer) {
		this._persistence_set_drawer(drawer);
	}

	public int getNum() {
		checkDisposed();
		return this._persistence_get_num();
	}

	public void setNum(int num) {
		checkDisposed();
		this._persistence_set_num(num);
	}

	public String getWat() {
		checkDisposed();
		return this._persistence_get_wat();
	}

	public void setWat(String wat) {
		checkDisposed();
		this._persistence_set_wat(wat);
	}

	public String getIndented() {
		checkDisposed();
		return this._persistence_get_indented();
	}

	public void setIndented(String indented) {
		checkDisposed();
		this._persistence_set_indented(indented);
	}

	public String getValu() {
		checkDisposed();
		return this._persistence_get_valu();
	}

	public void setValu(String valu) {
		checkDisposed();
		this._persistence_set_valu(valu);
	}

	public String getPsum() {
		checkDisposed();
		return this._persistence_get_psum();
	}

	public void setPsum(String psum) {
		checkDisposed();
		this._persistence_set_psum(psum);
	}

	public int getMode() {
		checkDisposed();
		return this._persistence_get_mode();
	}

	public void setMode(int mode) {
		checkDisposed();
		this._persistence_set_mode(mode);
	}

	/**
	 * Registered as the JPA pre-remove callback with an empty body, so deleting a report runs no
	 * cleanup from this class.
	 */
	@Override
	@PreRemove
	protected void preRemove() {		
	}


	/**
	 * Holder for the lazy drawer link, ignored by JPA mapping and XML binding, and created on
	 * first use by _persistence_initialize_drawer_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	@Override
	public Object _persistence_post_clone() {
		// The holder is replaced by its own clone so the copy does not hold the source's holder
		// object, and listener, fetch group, session and primary key are cleared so no tracking
		// state of the source carries over.
		super._persistence_post_clone();
		if(_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_drawer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * The following methods were generated for supporting lazy loading and dirty checking
	 */
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new CashDrawerZreport(parent);
	}
	
	/**
	 * _persistence_new uses this to build a fresh instance of this exact type, passing the parent
	 * on to BaseUUID.
	 */
	public CashDrawerZreport(PersistenceObject parent) {
		super(parent);
	}

	// attribute names are compared by identity, as they are interned constants
	@Override
	public Object _persistence_get(String attributeName) {
		// Returns raw field values with no fetch check or holder lookup, so drawer here is only
		// what the field last cached; unmatched names fall through to the superclass.
		if (attributeName == "mode") {
			return mode;
		}
		if (attributeName == "valu") {
			return valu;
		}
		if (attributeName == "num") {
			return num;
		}
		if (attributeName == "drawer") {
			return drawer;
		}
		if (attributeName == "wat") {
			return wat;
		}
		if (attributeName == "indented") {
			return indented;
		}
		if (attributeName == "psum") {
			return psum;
		}
		return super._persistence_get(attributeName);
	}	

	@Override
	public void _persistence_set (String attributeName, Object attributeValue) {
		// The int casts unbox, so a null or non-Integer value for mode or num throws; unmatched
		// names fall through to the superclass.
		if (attributeName == "mode") {
			this.mode = (int) attributeValue;
			return;
		}
		if (attributeName == "valu") {
			this.valu = (java.lang.String) attributeValue;
			return;
		}
		if (attributeName == "num") {
			this.num = (int) attributeValue;
			return;
		}
		if (attributeName == "drawer") {
			this.drawer = (net.pelnono.app.pos.backoffice.entities.CashDrawerDay) attributeValue;
			return;
		}
		if (attributeName == "wat") {
			this.wat = (java.lang.String) attributeValue;
			return;
		}
		if (attributeName == "indented") {
			this.indented = (java.lang.String) attributeValue;
			return;
		}
		if (attributeName == "psum") {
			this.psum = (java.lang.String) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	public int _persistence_get_mode() {
		this._persistence_checkFetched("mode");
		return mode;
	}

	public void _persistence_set_mode(int new_mode) {
		this._persistence_checkFetchedForSet("mode");
		// Old and new values are boxed for the change report before the field changes; changing
		// mode from 0 to 2 reports the pair 0 and 2.
		this._persistence_propertyChange("mode", new Integer(this.mode), new Integer(new_mode));
		mode = new_mode;
	}

	public String _persistence_get_valu() {
		this._persistence_checkFetched("valu");
		return valu;
	}

	public void _persistence_set_valu(String new_valu) {
		this._persistence_checkFetchedForSet("valu");
		this._persistence_propertyChange("valu", valu, new_valu);
		valu = new_valu;
	}

	public int _persistence_get_num() {
		this._persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(int new_num) {
		this._persistence_checkFetchedForSet("num");
		this._persistence_propertyChange("num", new Integer(this.num), new Integer(new_num));
		num = new_num;
	}

	protected void _persistence_initialize_drawer_vh() {
		// Builds the holder from the current field only when none exists and flags it as newly
		// created, so every drawer accessor can rely on a non-null holder.
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// Only a coordinated or newly created holder is synced: the getter's value is compared by
		// identity with the holder's, and a difference is written back through the setter, which
		// reports it as a change.
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerDay drawer_vh_current = (CashDrawerDay) this._persistence_get_drawer();
			CashDrawerDay drawer_vh_orignal = (CashDrawerDay) _persistence_drawer_vh.getValue();

			// only change and invalidate the value holder when the current Object has been changed
			if (drawer_vh_current != drawer_vh_orignal) {
				_persistence_set_drawer( drawer_vh_current);
			}
		}
		return _persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_drawer_vh = valueHolder;
		// An instantiated holder's value is copied into the field through the setter when it
		// differs; otherwise the field is cleared without a change report and the holder alone
		// supplies the next read.
		if (valueHolder.isInstantiated()) {
			CashDrawerDay current_drawer = this._persistence_get_drawer();
			Object new_drawer_vh = valueHolder.getValue();
			if (current_drawer != new_drawer_vh) {
				this._persistence_set_drawer((CashDrawerDay) new_drawer_vh);
			}
		} else {
			this.drawer = null;
		}
	}

	public CashDrawerDay _persistence_get_drawer() {
		// The field is refreshed from the holder on every read, so a holder installed by the
		// persistence layer wins over whatever the field held.
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		return this.drawer;
	}

	public void _persistence_set_drawer(CashDrawerDay new_drawer) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// The old value is taken from the holder rather than the field so the change report sees
		// the current link; the new value then goes into both field and holder.
		this.drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, new_drawer);
		this.drawer = new_drawer;
		_persistence_drawer_vh.setValue(this.drawer);
	}

	public String _persistence_get_wat() {
		this._persistence_checkFetched("wat");
		return wat;
	}

	public void _persistence_set_wat(String new_wat) {
		this._persistence_checkFetchedForSet("wat");
		this._persistence_propertyChange("wat", wat, new_wat);
		wat = new_wat;
	}

	public String _persistence_get_indented() {
		this._persistence_checkFetched("indented");
		return indented;
	}

	public void _persistence_set_indented(String new_indented) {
		this._persistence_checkFetchedForSet("indented");
		this._persistence_propertyChange("indented", indented, new_indented);
		indented = new_indented;
	}

	public String _persistence_get_psum() {
		this._persistence_checkFetched("psum");
		return psum;
	}

	public void _persistence_set_psum(String new_psum) {
		this._persistence_checkFetchedForSet("psum");
		this._persistence_propertyChange("psum", psum, new_psum);
		psum = new_psum;
	}
	
}
