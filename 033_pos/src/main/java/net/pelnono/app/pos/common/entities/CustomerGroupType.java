/*
 * Persistent customer group type, stored in table CUSTOMER_GROUP_TYPE: a name that is the domain
 * key and is indexed, plus three boolean flags. Each public getter and setter first calls
 * checkDisposed and then goes through the matching _persistence_get_x or _persistence_set_x
 * method. Those methods check fetch state before every read or write. The setters also report the
 * old and new value to _persistence_propertyChange before assigning the field. _persistence_get
 * and _persistence_set give the persistence layer access to the same four fields by attribute
 * name, and pass any other name on to BaseUUID.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "CUSTOMER_GROUP_TYPE", indexes = {@Index(name = "CUSTOMER_GROUP_TYPEI1", columnList = "NAME")})
public class CustomerGroupType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/** The Constant serialVersionUID. */
	static final long serialVersionUID = 6073316975271519553L;

	// Domain key of rank 0 and the only indexed column (CUSTOMER_GROUP_TYPEI1), so lookups by name
	// can use the index.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	// Plain boolean column: a freshly constructed instance holds false until set, and the database
	// value replaces it on load.
	@Column(name = "GROUP_REBATE")
	private boolean groupRebate;

	@Column(name = "LICENCE_SETTLEMENT")
	private boolean licenceSettlement;

	@Column(name = "FREIGHT_FEE")
	private boolean freightFee;

	/**
	 * Instantiates a new custom class.
	 */
	@SuppressWarnings("unused")
	public CustomerGroupType() {
		super();
	}
	
	// Guard used by every public getter and setter in this class: once isDisposed reports true,
	// any access throws a RuntimeException that includes toString of the instance.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// When isDisposed already reports true, the method returns without reaching super.dispose, so
	// a second call does not run the base disposal again.
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Simple Getter For name.
	 */
	public String getName() {
		// The disposal check runs before the fetch check, so a disposed instance fails here even
		// if the field is loaded.
		checkDisposed();
		return _persistence_get_name();
	}

	/**
	 * Simple Setter For name.
	 */
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	/**
	 * Simple Getter For groupRebate.
	 */
	public boolean getGroupRebate() {
		checkDisposed();
		return _persistence_get_groupRebate();
	}

	/**
	 * Simple Setter For groupRebate.
	 */
	public void setGroupRebate(boolean groupRebate) {
		checkDisposed();
		_persistence_set_groupRebate(groupRebate);
	}

	/**
	 * Simple Getter For licenceSettlement.
	 */
	public boolean getLicenceSettlement() {
		checkDisposed();
		return _persistence_get_licenceSettlement();
	}

	/**
	 * Simple Setter For licenceSettlement.
	 */
	public void setLicenceSettlement(boolean licenceSettlement) {
		checkDisposed();
		_persistence_set_licenceSettlement(licenceSettlement);
	}

	/**
	 * Simple Getter For freightFee.
	 */
	public boolean getFreightFee() {
		checkDisposed();
		return _persistence_get_freightFee();
	}

	/**
	 * Simple Setter For freightFee.
	 */
	public void setFreightFee(boolean freightFee) {
		checkDisposed();
		_persistence_set_freightFee(freightFee);
	}
	// #####################################################
	// start keep section
	// Add your custom code here
	// #####################################################
	// ens keep section

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// After the base clone step, the copy drops its listener, fetch group, session and primary key
	// references, so it does not share change tracking or identity with the source object.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Factory used through the PersistenceObject interface: it builds a new instance by way of the
	// PersistenceObject-taking constructor below, not the no-arg one.
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CustomerGroupType(object);
	}

	public CustomerGroupType(PersistenceObject object) {
		super(object);
	}

	/**
	 * Reads an attribute by its (interned) attribute name.
	 */
	@Override
	public Object _persistence_get(String s) {
		// Names are matched with == rather than equals, so the lookup only hits when the caller
		// passes the same interned literal; any other name, including an equal but distinct
		// string, falls through to the superclass. Boolean fields come back autoboxed.
		if (s == "groupRebate") {
			return groupRebate;
		}
		if (s == "licenceSettlement") {
			return licenceSettlement;
		}
		if (s == "freightFee") {
			return freightFee;
		}
		if (s == "name") {
			return name;
		}
		return super._persistence_get(s);
	}

	/**
	 * Writes an attribute by its (interned) attribute name.
	 */
	@Override
	public void _persistence_set(String s, Object o) {
		// Same identity-based name matching as _persistence_get. The Object value is cast to
		// Boolean or String and unboxed into the field directly, which skips fetch checks and
		// change notification.
		if (s == "groupRebate") {
			groupRebate = (Boolean) o;
			return;
		}
		if (s == "licenceSettlement") {
			licenceSettlement = (Boolean) o;
			return;
		}
		if (s == "freightFee") {
			freightFee = (Boolean) o;
			return;
		}
		if (s == "name") {
			name = (String) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public boolean _persistence_get_groupRebate() {
		_persistence_checkFetched("groupRebate");
		return groupRebate;
	}

	public void _persistence_set_groupRebate(boolean groupRebate) {
		_persistence_checkFetchedForSet("groupRebate");
		// Both values are boxed because _persistence_propertyChange takes objects; for example,
		// turning groupRebate from false to true reports (false, true), and only after that is the
		// field assigned.
		_persistence_propertyChange("groupRebate", new Boolean(this.groupRebate), new Boolean(groupRebate));
		this.groupRebate = groupRebate;
	}

	public boolean _persistence_get_licenceSettlement() {
		_persistence_checkFetched("licenceSettlement");
		return licenceSettlement;
	}

	public void _persistence_set_licenceSettlement(boolean licenceSettlement) {
		_persistence_checkFetchedForSet("licenceSettlement");
		_persistence_propertyChange("licenceSettlement", new Boolean(this.licenceSettlement),
				new Boolean(licenceSettlement));
		this.licenceSettlement = licenceSettlement;
	}

	public boolean _persistence_get_freightFee() {
		_persistence_checkFetched("freightFee");
		return freightFee;
	}

	public void _persistence_set_freightFee(boolean freightFee) {
		_persistence_checkFetchedForSet("freightFee");
		_persistence_propertyChange("freightFee", new Boolean(this.freightFee), new Boolean(freightFee));
		this.freightFee = freightFee;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		// The old value is passed before the assignment so that the listener sees the change from
		// the previous name to the new one.
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
}
