/*
 * Persistent link record that ties a store and a division selection item to a cost center, mapped
 * to the COST_CENTER_DIVISION table. All three many-to-one references load lazily. The public
 * getters and setters first reject use after dispose. They then call per-attribute accessors that
 * keep the plain field and a value holder in step, and report every assignment as a property
 * change. Each holder is built on first access from whatever the field holds, so field and holder
 * are the state every accessor reads and writes. Cloning copies the holders and drops
 * session-bound state.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The composite index on STORE_ID then DIVISION_ID speeds lookups by store, or by store plus
 * division. It is not unique, so the same pair may appear in several rows.
 */
@Entity
@Table(indexes = { @Index(name = "COST_CENTER_DIVISIONDIVI", columnList = "STORE_ID, DIVISION_ID") }, name = "COST_CENTER_DIVISION")
public class CostCenterDivision extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(CostCenterDivision.class);

	private static IPersistenceService persistenceService;

	// Mirrors the store value holder. The accessors copy the holder's value into this field on
	// each read, so reading the field directly can miss a value not yet copied back.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DIVISION_ID")
	private SelectionTypeItem division;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COST_CENTER_ID")
	private CostCenter costCenter;

	static final long serialVersionUID = 8046803455429525974L;

	// Same persistence unit as ExportAccounting.
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * checks if this entity is already disposed.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this guard first, so any access after dispose fails
		// fast with a RuntimeException naming this object.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here, so the superclass teardown runs at most once.
		if (isDisposed()) {
			return;
		}

		super.dispose();

	}

	public Mstore getStore() {
		checkDisposed();
		// Goes through the lazy accessor, which may load the store on first read.
		return _persistence_get_store();
	}

	public void setStore(Mstore store) {
		checkDisposed();
		_persistence_set_store(store);
	}

	public SelectionTypeItem getDivision() {
		checkDisposed();
		return _persistence_get_division();
	}

	public void setDivision(SelectionTypeItem division) {
		checkDisposed();
		_persistence_set_division(division);
	}

	public CostCenter getCostCenter() {
		checkDisposed();
		return _persistence_get_costCenter();
	}

	public void setCostCenter(CostCenter costCenter) {
		checkDisposed();
		_persistence_set_costCenter(costCenter);
	}

	@Override
	@PreRemove
	protected void preRemove() {

	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new empty list per call. No superindex entities are declared, and callers may
		// change the result without side effects.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	// Constant false, since there are no superindexes to rebuild.
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PostPersist
	protected void postPersistHook() {

	}

	@PostUpdate
	protected void postUpdateHook() {

	}

	@Override
	public Object _persistence_post_clone() {
		// After the superclass step, each non-null holder is cloned so the copy and the original
		// stop sharing lazy-load state. Without this, a change made through one would show in the
		// other.
		super._persistence_post_clone();
		if (this._persistence_division_vh != null) {
			this._persistence_division_vh = (WeavedAttributeValueHolderInterface) this._persistence_division_vh.clone();
		}
		if (this._persistence_costCenter_vh != null) {
			this._persistence_costCenter_vh = (WeavedAttributeValueHolderInterface) this._persistence_costCenter_vh
					.clone();
		}
		if (this._persistence_store_vh != null) {
			this._persistence_store_vh = (WeavedAttributeValueHolderInterface) this._persistence_store_vh.clone();
		}

		// The clone starts detached. It carries over no change listener, fetch group, session or
		// cached primary key from the original.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory for an empty instance; the argument is not used.
		return new CostCenterDivision();
	}

	@Override
	public Object _persistence_get(String name) {
		// Reads the raw field by name, bypassing the holder and the fetch checks. Names not
		// handled here are passed up to the superclass.
		if (name == "division") {
			return this.division;
		} else if (name == "costCenter") {
			return this.costCenter;
		} else if (name == "store") {
			return this.store;
		} else
			return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		// Writes the raw field by name with no change event and no holder update. A value of the
		// wrong type throws ClassCastException.
		if (name == "division") {
			this.division = (SelectionTypeItem) value;
		} else if (name == "costCenter") {
			this.costCenter = (CostCenter) value;
		} else if (name == "store") {
			this.store = (Mstore) value;
		} else
			super._persistence_set(name, value);
	}

	// Holders for the three references. They are transient and excluded from XML binding, so they
	// are neither stored as columns nor serialized.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_division_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_costCenter_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	protected void _persistence_initialize_division_vh() {
		// Builds the holder on first need from the current field value, for example a division
		// written by _persistence_set before any accessor ran. Every accessor calls this first, so
		// the holder is never null when read.
		if (_persistence_division_vh == null) {
			_persistence_division_vh = new ValueHolder(this.division);
			_persistence_division_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_division_vh() {
		_persistence_initialize_division_vh();
		// A newly created holder, or one tied to the field, is re-read through the getter. The
		// value is written back through the setter only if it differs from what the holder
		// returns.
		if (_persistence_division_vh.isCoordinatedWithProperty() || _persistence_division_vh.isNewlyWeavedValueHolder()) {
			SelectionTypeItem division = _persistence_get_division();
			if (division != _persistence_division_vh.getValue()) {
				_persistence_set_division(division);
			}
		}
		return _persistence_division_vh;
	}

	public void _persistence_set_division_vh(WeavedAttributeValueHolderInterface division_vh) {
		_persistence_division_vh = division_vh;
		// An instantiated holder is synced into the field through the setter, which fires a change
		// event when the value differs. An uninstantiated one clears the field, so the next get
		// reads from the holder instead of returning a stale object.
		if (division_vh.isInstantiated()) {
			SelectionTypeItem division = _persistence_get_division();
			Object value = division_vh.getValue();
			if (division != value) {
				_persistence_set_division((SelectionTypeItem) value);
			}
		} else {
			this.division = null;
		}
	}

	public SelectionTypeItem _persistence_get_division() {
		// Fails if division lies outside the loaded fetch group. Otherwise the holder's value,
		// which may be loaded now, is copied into the field and returned.
		_persistence_checkFetched("division");
		_persistence_initialize_division_vh();
		this.division = (SelectionTypeItem) _persistence_division_vh.getValue();
		return this.division;
	}

	public void _persistence_set_division(SelectionTypeItem division) {
		_persistence_checkFetchedForSet("division");
		_persistence_initialize_division_vh();
		// Reading the holder first makes the change event carry the real old value. If the field
		// is null but the holder has division A, setting B reports A to B, not null to B.
		this.division = (SelectionTypeItem) _persistence_division_vh.getValue();
		_persistence_propertyChange("division", this.division, division);
		this.division = division;
		// Field and holder both end with the new value, so later reads through either agree.
		_persistence_division_vh.setValue(division);
	}

	// Same lazy creation as for division, applied to the cost center.
	protected void _persistence_initialize_costCenter_vh() {
		if (_persistence_costCenter_vh == null) {
			_persistence_costCenter_vh = new ValueHolder(this.costCenter);
			_persistence_costCenter_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_costCenter_vh() {
		_persistence_initialize_costCenter_vh();
		// Same sync rule as the division holder getter.
		if (_persistence_costCenter_vh.isCoordinatedWithProperty() || _persistence_costCenter_vh.isNewlyWeavedValueHolder()) {
			CostCenter costCenter = _persistence_get_costCenter();
			if (costCenter != _persistence_costCenter_vh.getValue()) {
				_persistence_set_costCenter(costCenter);
			}
		}
		return _persistence_costCenter_vh;
	}

	public void _persistence_set_costCenter_vh(WeavedAttributeValueHolderInterface costCenter_vh) {
		_persistence_costCenter_vh = costCenter_vh;
		// Same rule as for division: an instantiated holder syncs through the setter, and an
		// uninstantiated one clears the costCenter field.
		if (costCenter_vh.isInstantiated()) {
			CostCenter costCenter = _persistence_get_costCenter();
			Object value = costCenter_vh.getValue();
			if (costCenter != value) {
				_persistence_set_costCenter((CostCenter) value);
			}
		} else {
			this.costCenter = null;
		}
	}

	public CostCenter _persistence_get_costCenter() {
		_persistence_checkFetched("costCenter");
		_persistence_initialize_costCenter_vh();
		this.costCenter = (CostCenter) _persistence_costCenter_vh.getValue();
		return this.costCenter;
	}

	public void _persistence_set_costCenter(CostCenter costCenter) {
		_persistence_checkFetchedForSet("costCenter");
		_persistence_initialize_costCenter_vh();
		// Same order as for division: the old value comes from the holder, then the change event
		// fires, then field and holder are set.
		this.costCenter = (CostCenter) _persistence_costCenter_vh.getValue();
		_persistence_propertyChange("costCenter", this.costCenter, costCenter);
		this.costCenter = costCenter;
		_persistence_costCenter_vh.setValue(costCenter);
	}

	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(this.store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// Same sync rule as the division holder getter.
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore store = _persistence_get_store();
			if (store != _persistence_store_vh.getValue()) {
				_persistence_set_store(store);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface store_vh) {
		_persistence_store_vh = store_vh;
		// An instantiated store holder syncs through the setter; otherwise the field is cleared.
		if (store_vh.isInstantiated()) {
			Mstore store = _persistence_get_store();
			Object value = store_vh.getValue();
			if (store != value) {
				_persistence_set_store((Mstore) value);
			}
		} else {
			this.store = null;
		}
	}

	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		this.store = (Mstore) _persistence_store_vh.getValue();
		return this.store;
	}

	public void _persistence_set_store(Mstore store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Moving from store S1 to S2 reports S1 to S2 even if the field had never been read,
		// because the old value is taken from the holder.
		this.store = (Mstore) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		_persistence_store_vh.setValue(store);
	}
}
