/*
 * JPA entity for a product group type: a name plus five boolean flags, with the name marked as
 * rank-0 domain key and indexed. Every public getter and setter first refuses to work on a
 * disposed object, then calls a matching `_persistence_` accessor. That accessor loads the
 * attribute if it was left out of a fetch group. Setters report the old and new values through
 * `_persistence_propertyChange` before assigning. All attributes are plain columns, so no value
 * holders are involved.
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

/**
 * The NAME index supports lookups by the domain-key name.
 */
@Entity
@Table(name = "PRODUCT_GROUP_TYPE", indexes = { @Index(name = "PRODUCT_GROUP_TYPEI1", columnList = "NAME") })
public class ProductGroupType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	// ##############################################
	// persistent property: name
	// ##############################################

	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	// ##############################################
	// persistent property: groupRebate
	// ##############################################

	@Column(name = "GROUP_REBATE")
	private boolean groupRebate;

	// ##############################################
	// persistent property: licence
	// ##############################################

	@Column(name = "LICENCE")
	private boolean licence;

	// ##############################################
	// persistent property: licenceSettlement
	// ##############################################

	@Column(name = "LICENCE_SETTLEMENT")
	private boolean licenceSettlement;

	// ##############################################
	// persistent property: freightFee
	// ##############################################

	@Column(name = "FREIGHT_FEE")
	private boolean freightFee;

	// ##############################################
	// persistent property: generalRebate
	// ##############################################

	@Column(name = "GENERAL_REBATE")
	private boolean generalRebate;

	static final long serialVersionUID = 8320081863914194485L;

	// ##############################################
	// standard constructors
	// ##############################################

	public ProductGroupType() {
		super();
	}

	// Called first by every public accessor, so any use after `dispose()` throws an unchecked
	// RuntimeException naming the object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated calls return here, so the superclass `dispose` runs at most once per object.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ##############################################
	// delegate methods for property: name
	// ##############################################

	public String getName() {
		checkDisposed();
		// The read passes through the fetch-group check in `_persistence_get_name`, so an unloaded
		// name is loaded before it is returned.
		return _persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		// The write goes through `_persistence_set_name`, which reports the change before storing
		// it.
		_persistence_set_name(name);
	}

	// ##############################################
	// delegate methods for property: groupRebate
	// ##############################################

	public boolean getGroupRebate() {
		checkDisposed();
		return _persistence_get_groupRebate();
	}

	public void setGroupRebate(final boolean groupRebate) {
		checkDisposed();
		_persistence_set_groupRebate(groupRebate);
	}

	// ##############################################
	// delegate methods for property: licence
	// ##############################################

	public boolean getLicence() {
		checkDisposed();
		return _persistence_get_licence();
	}

	public void setLicence(final boolean licence) {
		checkDisposed();
		_persistence_set_licence(licence);
	}

	// ##############################################
	// delegate methods for property: licenceSettlement
	// ##############################################

	public boolean getLicenceSettlement() {
		checkDisposed();
		return _persistence_get_licenceSettlement();
	}

	public void setLicenceSettlement(final boolean licenceSettlement) {
		checkDisposed();
		_persistence_set_licenceSettlement(licenceSettlement);
	}

	// ##############################################
	// delegate methods for property: freightFee
	// ##############################################

	public boolean getFreightFee() {
		checkDisposed();
		return _persistence_get_freightFee();
	}

	public void setFreightFee(final boolean freightFee) {
		checkDisposed();
		_persistence_set_freightFee(freightFee);
	}

	// ##############################################
	// delegate methods for property: generalRebate
	// ##############################################

	public boolean getGeneralRebate() {
		checkDisposed();
		return _persistence_get_generalRebate();
	}

	public void setGeneralRebate(final boolean generalRebate) {
		checkDisposed();
		_persistence_set_generalRebate(generalRebate);
	}

	// Empty removal hook: no references need detaching before deletion.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * ****************************************
	 * 
	 * persistency logic
	 * 
	 * ****************************************
	 */

	/**
	 * persistency methods
	 */

	@Override
	public Object _persistence_post_clone() {
		// With no reference holders to copy, only the listener, fetch group, session and primary
		// key are cleared, so the clone tracks no changes and carries no identity.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new ProductGroupType(object);
	}

	// Used by `_persistence_new` to create a fresh instance from a given persistence object.
	public ProductGroupType(PersistenceObject object) {
		super(object);
	}

	@Override
	public java.lang.Object _persistence_get(java.lang.String attributeName) {
		// Attribute names are matched with `==`, so only the identical String instance, such as an
		// interned literal, hits a branch. Boolean fields come back autoboxed. Unknown names go to
		// the superclass.
		if (attributeName == "groupRebate") {
			return groupRebate;
		}
		if (attributeName == "licenceSettlement") {
			return licenceSettlement;
		}
		if (attributeName == "licence") {
			return licence;
		}
		if (attributeName == "freightFee") {
			return freightFee;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "generalRebate") {
			return generalRebate;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(java.lang.String attributeName, java.lang.Object value) {
		if (attributeName == "groupRebate") {
			// The Boolean cast auto-unboxes into the primitive field, so a null value throws
			// NullPointerException. A non-Boolean value throws ClassCastException.
			groupRebate = (Boolean) value;
			return;
		}
		if (attributeName == "licenceSettlement") {
			licenceSettlement = (Boolean) value;
			return;
		}
		if (attributeName == "licence") {
			licence = (Boolean) value;
			return;
		}
		if (attributeName == "freightFee") {
			freightFee = (Boolean) value;
			return;
		}
		if (attributeName == "name") {
			// Unlike the flags, the name accepts null. Like the other branches, it writes the
			// field directly with no change event.
			name = (String) value;
			return;
		}
		if (attributeName == "generalRebate") {
			generalRebate = (Boolean) value;
			return;
		}
		super._persistence_set(attributeName,value);
	}

	/** eclipselink properties **/

	/** eclipselink property groupRebate **/

	/** eclipselink getter groupRebate **/
	public boolean _persistence_get_groupRebate() {
		// Ensures the column is fetched when the object was loaded with a partial fetch group.
		this._persistence_checkFetched("groupRebate");
		return groupRebate;
	}

	/** eclipselink setter groupRebate **/
	public void _persistence_set_groupRebate(boolean groupRebate) {
		this._persistence_checkFetchedForSet("groupRebate");
		// The flags are boxed because the change call takes objects. The old value is read before
		// the assignment, so for example switching from false to true reports the pair false,
		// true.
		_persistence_propertyChange("groupRebate", new Boolean(this.groupRebate), new Boolean(groupRebate));
		this.groupRebate = groupRebate;
	}

	/** --------------------------------------------------- **/

	/** eclipselink property licenceSettlement **/

	/** eclipselink getter licenceSettlement **/
	public boolean _persistence_get_licenceSettlement() {
		this._persistence_checkFetched("licenceSettlement");
		return licenceSettlement;
	}

	/** eclipselink setter licenceSettlement **/
	public void _persistence_set_licenceSettlement(boolean licenceSettlement) {
		this._persistence_checkFetchedForSet("licenceSettlement");
		// Same report-then-assign order as the other flags. Reversing it would hide the previous
		// value.
		_persistence_propertyChange("licenceSettlement", new Boolean(this.licenceSettlement), new Boolean(licenceSettlement));
		this.licenceSettlement = licenceSettlement;
	}

	/** --------------------------------------------------- **/

	/** eclipselink property licence **/

	/** eclipselink getter licence **/
	public boolean _persistence_get_licence() {
		this._persistence_checkFetched("licence");
		return licence;
	}

	/** eclipselink setter licence **/
	public void _persistence_set_licence(boolean licence) {
		this._persistence_checkFetchedForSet("licence");
		// Reports the licence change before storing it.
		_persistence_propertyChange("licence", new Boolean(this.licence), new Boolean(licence));
		this.licence = licence;
	}

	/** --------------------------------------------------- **/

	/** eclipselink property freightFee **/

	/** eclipselink getter freightFee **/
	public boolean _persistence_get_freightFee() {
		this._persistence_checkFetched("freightFee");
		return freightFee;
	}

	/** eclipselink setter freightFee **/
	public void _persistence_set_freightFee(boolean freightFee) {
		this._persistence_checkFetchedForSet("freightFee");
		// Reports the freightFee change with boxed old and new values, then stores it.
		_persistence_propertyChange("freightFee", new Boolean(this.freightFee), new Boolean(freightFee));
		this.freightFee = freightFee;
	}

	/** --------------------------------------------------- **/

	/** eclipselink property name **/

	/** eclipselink getter name **/
	public java.lang.String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return name;
	}

	/** eclipselink setter name **/
	public void _persistence_set_name(java.lang.String name) {
		this._persistence_checkFetchedForSet("name");
		// The name passes straight through, including null. The change is reported before the
		// field is replaced.
		_persistence_propertyChange("name",this.name, name);
		this.name = name;
	}

	/** --------------------------------------------------- **/

	/** eclipselink property generalRebate **/

	/** eclipselink getter generalRebate **/
	public boolean _persistence_get_generalRebate() {
		this._persistence_checkFetched("generalRebate");
		return generalRebate;
	}

	/** eclipselink setter generalRebate **/
	public void _persistence_set_generalRebate(boolean generalRebate) {
		this._persistence_checkFetchedForSet("generalRebate");
		// Last flag setter: boxes both values, reports them, then assigns.
		_persistence_propertyChange("generalRebate", new Boolean(this.generalRebate), new Boolean(generalRebate));
		this.generalRebate = generalRebate;
	}

	/** --------------------------------------------------- **/
}
