/*
 * Maps DS_FIN__CASH_REGISTER as a subclass of DSFin_Base, adding a lazily loaded
 * DSFin_CashRegisterVersion under masterData and a boolean flag. Public accessors reject a
 * disposed instance, then delegate to _persistence_ methods that check the fetch group and report
 * changes, with masterData mirrored by a ValueHolder kept in step with the field. Disposing a
 * register also disposes its masterData and clears the reference before the inherited state is
 * released.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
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
 * Rows of this type hold DS_FIN__CASH_REGISTER in DISC; inherited columns stay in DS_FIN__BASE,
 * joined on the key.
 */
@Entity
@Table(name = "DS_FIN__CASH_REGISTER")
@DiscriminatorValue("DS_FIN__CASH_REGISTER")
@SuppressWarnings("all")
public class DSFin_CashRegister extends DSFin_Base implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	@Valid
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MASTER_DATA_ID")
	private DSFin_CashRegisterVersion masterData;

	/**
	 * Primitive column, so a value never set reads as false.
	 */
	@Column(name = "HAS_SLIPS_WITH_UNKNOWN_TAX")
	private boolean hasSlipsWithUnknownTax;

	static final long serialVersionUID = 8419847682320430809L;

	public DSFin_CashRegister() {
	}

	/**
	 * Repeated here because the superclass copy is private.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Child disposal sits inside try so the finally block still disposes this object if the child
	 * throws. The first _persistence_get_masterData may load the version just to dispose it; the
	 * second returns the value already in the holder.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		try {
			if (_persistence_get_masterData() != null) {
				_persistence_get_masterData().dispose();
				_persistence_set_masterData(null);
			}
		} finally {
			super.dispose();
		}
	}

	public DSFin_CashRegisterVersion getMasterData() {
		checkDisposed();
		return _persistence_get_masterData();
	}

	public void setMasterData(DSFin_CashRegisterVersion masterData) {
		checkDisposed();
		_persistence_set_masterData(masterData);
	}

	/**
	 * Unlike setMasterData it skips checkDisposed, so it also works on a disposed instance; the
	 * change event is still fired.
	 */
	@SuppressWarnings("unchecked")
	public void internalSetMasterData(DSFin_CashRegisterVersion masterData) {
		_persistence_set_masterData(masterData);
	}

	public boolean getHasSlipsWithUnknownTax() {
		checkDisposed();
		return _persistence_get_hasSlipsWithUnknownTax();
	}

	public void setHasSlipsWithUnknownTax(boolean hasSlipsWithUnknownTax) {
		checkDisposed();
		_persistence_set_hasSlipsWithUnknownTax(hasSlipsWithUnknownTax);
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Transient holder behind masterData, created on demand and never persisted or serialised to
	 * XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_masterData_vh;

	/**
	 * Copies the holder so the clone does not share lazy state, then detaches the copy from
	 * listener, fetch group, session and key.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_masterData_vh != null) {
			_persistence_masterData_vh = (WeavedAttributeValueHolderInterface) _persistence_masterData_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject obj) {
		return new DSFin_CashRegister(obj);
	}

	public DSFin_CashRegister(PersistenceObject obj) {
		super(obj);
	}

	/**
	 * Raw read by name, matched with ==, without fetch or dispose checks; unknown names go on to
	 * DSFin_Base.
	 */
	public Object _persistence_get(String attribute) {

		if (attribute == "masterData") {
			return masterData;
		}

		if (attribute == "hasSlipsWithUnknownTax") {
			return hasSlipsWithUnknownTax;
		}

		return super._persistence_get(attribute);
	}

	/**
	 * Raw write without a change event; the (boolean) cast throws NullPointerException on null.
	 */
	public void _persistence_set(String attribute, Object value) {

		if (attribute == "masterData") {
			masterData = (DSFin_CashRegisterVersion) value;
			return;
		}

		if (attribute == "hasSlipsWithUnknownTax") {
			hasSlipsWithUnknownTax = (boolean) value;
			return;
		}

		super._persistence_set(attribute, value);

	}

	protected void _persistence_initialize_masterData_vh() {
		if (_persistence_masterData_vh == null) {
			_persistence_masterData_vh = new ValueHolder(masterData);
			_persistence_masterData_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated or newly created, resyncs holder and field through the
	 * property before returning it.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_masterData_vh() {
		_persistence_initialize_masterData_vh();
		if ((_persistence_masterData_vh.isCoordinatedWithProperty() || _persistence_masterData_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion __persistence_masterDataResult = _persistence_get_masterData();
			if (__persistence_masterDataResult != _persistence_masterData_vh.getValue()) {
				_persistence_set_masterData(__persistence_masterDataResult);
			}
		}
		return _persistence_masterData_vh;
	}

	/**
	 * The holder must not be null. When instantiated, its value replaces the field, with a change
	 * event, only if different; otherwise the field is nulled to await lazy loading.
	 */
	public void _persistence_set_masterData_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_v_masterData_vh) {
		_persistence_masterData_vh = _persistence_v_masterData_vh;
		if (_persistence_masterData_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion __persistence_masterDataResult = _persistence_get_masterData();
			Object vhActualValue = _persistence_masterData_vh.getValue();
			if (__persistence_masterDataResult != vhActualValue) {
				_persistence_set_masterData((net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion) vhActualValue);
			}
		} else {
			masterData = null;
		}
	}

	/**
	 * The holder's value, possibly loaded here, overwrites the field and is returned.
	 */
	public net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion _persistence_get_masterData() {
		_persistence_checkFetched("masterData");
		_persistence_initialize_masterData_vh();
		masterData = (net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion) _persistence_masterData_vh.getValue();
		return masterData;
	}

	/**
	 * Reloads the old value from the holder so the change event is accurate, then writes field and
	 * holder together.
	 */
	public void _persistence_set_masterData(net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion _persistence_v_masterData) {
		_persistence_checkFetchedForSet("masterData");
		_persistence_initialize_masterData_vh();
		masterData = (net.pelnono.app.pos.common.entities.DSFin_CashRegisterVersion) _persistence_masterData_vh.getValue();

		_persistence_propertyChange("masterData", masterData, _persistence_v_masterData);

		masterData = _persistence_v_masterData;
		_persistence_masterData_vh.setValue(_persistence_v_masterData);
	}

	public boolean _persistence_get_hasSlipsWithUnknownTax() {
		_persistence_checkFetched("hasSlipsWithUnknownTax");
		return hasSlipsWithUnknownTax;
	}

	/**
	 * Boxes old and new flag values for the change event before assigning, for example false to
	 * true.
	 */
	public void _persistence_set_hasSlipsWithUnknownTax(boolean _persistence_v_hasSlipsWithUnknownTax) {
		_persistence_checkFetchedForSet("hasSlipsWithUnknownTax");
		_persistence_propertyChange("hasSlipsWithUnknownTax", new Boolean(this.hasSlipsWithUnknownTax), new Boolean(_persistence_v_hasSlipsWithUnknownTax));
		this.hasSlipsWithUnknownTax = _persistence_v_hasSlipsWithUnknownTax;
	}

}
