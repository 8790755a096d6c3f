/*
 * Maps a row of CUSTOMER_GROUP_MEMBER that links a CustomerGroup, held as cgroup, to a
 * CustomerMultiGroup, and stores an ordering number plus goon and followHierarchy flags. Public
 * accessors first call checkDisposed and then go through _persistence_get_ and _persistence_set_
 * methods. For the two lazy references, those methods keep each field in step with its value
 * holder and fire change events. setCgroup and setMultigroup also move this member between the old
 * and new target's collections. _persistence_get and _persistence_set access fields by name and
 * hand any other name to BaseUUID.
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
 * No unique index is declared on this table, so the same cgroup and multigroup pair may appear in
 * several rows.
 */
@Entity
@Table(name = "CUSTOMER_GROUP_MEMBER")
public class CustomerGroupMember extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Makes each public getter and setter throw a RuntimeException once BaseUUID reports the
	 * object as disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Only the first call reaches BaseUUID.dispose; later calls return at once.
	 */
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		} else {
			super.dispose();
		}
	}

	/**
	 * Lazily fetched, so read this reference through getMultigroup, which refreshes the field from
	 * its holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="MULTIGROUP_ID")
	private CustomerMultiGroup multigroup;

	public CustomerMultiGroup getMultigroup() {
		checkDisposed();
		return _persistence_get_multigroup();
	}

	public void setMultigroup(CustomerMultiGroup multigroup) {
		checkDisposed();
		// Detaches this member from the old multi group's groups collection, replaces the
		// reference, then attaches it to the new one. For example, moving from M1 to M2 calls
		// M1.internalRemoveFromGroups(this) and then M2.internalAddToGroups(this); passing null
		// only detaches.
		if (_persistence_get_multigroup() != null) {
			_persistence_get_multigroup().internalRemoveFromGroups(this);
		}
		internalSetMultigroup(multigroup);
		if (_persistence_get_multigroup() != null) {
			_persistence_get_multigroup().internalAddToGroups(this);
		}
	}

	/**
	 * Sets only this side's reference, skipping the disposal check and both groups collections, so
	 * it never recurses into setMultigroup.
	 */
	public void internalSetMultigroup(CustomerMultiGroup multigroup) {
		_persistence_set_multigroup(multigroup);
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CGROUP_ID")
	private CustomerGroup cgroup;

	public CustomerGroup getCgroup() {
		checkDisposed();
		return _persistence_get_cgroup();
	}

	public void setCgroup(CustomerGroup cgroup) {
		checkDisposed();
		// Uses the same detach, replace, attach order as setMultigroup, but on the group's
		// groupset collection.
		if (_persistence_get_cgroup() != null) {
			_persistence_get_cgroup().internalRemoveFromGroupset(this);
		}
		internalSetCgroup(cgroup);
		if (_persistence_get_cgroup() != null) {
			_persistence_get_cgroup().internalAddToGroupset(this);
		}
	}

	/**
	 * Sets this side only, leaving every groupset collection unchanged.
	 */
	public void internalSetCgroup(CustomerGroup cgroup) {
		_persistence_set_cgroup(cgroup);
	}

	/**
	 * A primitive int that starts at 0. Nothing here checks its range or whether two members share
	 * a value.
	 */
	@Column(name="ORDERING")
	private int ordering;

	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}

	/**
	 * goon and followHierarchy are both primitive flags that read false until set.
	 */
	@Column(name="GOON")
	private boolean goon;

	public boolean getGoon() {
		checkDisposed();
		return _persistence_get_goon();
	}

	public void setGoon(boolean goon) {
		checkDisposed();
		_persistence_set_goon(goon);
	}

	@Column(name="FOLLOW_HIERARCHY")
	private boolean followHierarchy;

	public boolean getFollowHierarchy() {
		checkDisposed();
		return _persistence_get_followHierarchy();
	}

	public void setFollowHierarchy(boolean followHierarchy) {
		checkDisposed();
		_persistence_set_followHierarchy(followHierarchy);
	}

	/**
	 * Empty hook: removing a member runs no extra steps here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	static final long serialVersionUID = 8130325540097190114L;

	/**
	 * The transient holders behind cgroup and multigroup, excluded from persistence and XML
	 * binding and created on first use.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cgroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_multigroup_vh;

	/**
	 * The no-arg constructor.
	 */
	public CustomerGroupMember() {
		super();
	}

	/**
	 * Gives the clone its own value holders and resets its persistence state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_cgroup_vh != null) {
			_persistence_cgroup_vh = (WeavedAttributeValueHolderInterface) _persistence_cgroup_vh
					.clone();
		}
		if (_persistence_multigroup_vh != null) {
			_persistence_multigroup_vh = (WeavedAttributeValueHolderInterface) _persistence_multigroup_vh
					.clone();
		}
		// Cleared after the holders are copied, so the clone keeps its field values but no
		// session, listener, fetch group or primary key from the source.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * A factory method creating a new instance from the given persistence object.
	 */
	@Override
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new CustomerGroupMember(original);
	}

	/**
	 * Creates a new instance from the given persistence object.
	 */
	public CustomerGroupMember(
			org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Names match only by reference, because they are compared with ==. Raw fields are
		// returned with no fetch check, the primitives come back boxed, and any unmatched name
		// goes to BaseUUID.
		if (attributeName == "followHierarchy") {
			return (boolean) followHierarchy;
		}

		if (attributeName == "ordering") {
			return (int) ordering;
		}

		if (attributeName == "goon") {
			return (boolean) goon;
		}

		if (attributeName == "cgroup") {
			return cgroup;
		}

		if (attributeName == "multigroup") {
			return multigroup;
		}

		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		// Assigns the raw field without firing a change event or updating a holder. A null for any
		// of the three primitive names throws NullPointerException on unboxing.
		if (attributeName == "followHierarchy") {
			this.followHierarchy = (boolean) attributeValue;
			return;
		}

		if (attributeName == "ordering") {
			this.ordering = (int) attributeValue;
			return;
		}

		if (attributeName == "goon") {
			this.goon = (boolean) attributeValue;
			return;
		}

		if (attributeName == "cgroup") {
			this.cgroup = (CustomerGroup) attributeValue;
			return;
		}

		if (attributeName == "multigroup") {
			this.multigroup = (CustomerMultiGroup) attributeValue;
			return;
		}

		super._persistence_set(attributeName, attributeValue);
	}

	public boolean _persistence_get_followHierarchy() {
		this._persistence_checkFetched("followHierarchy");
		return this.followHierarchy;
	}

	public void _persistence_set_followHierarchy(boolean followHierarchy) {
		this._persistence_checkFetchedForSet("followHierarchy");
		// The change is reported while the field still holds the old value, so the event carries
		// both the old and the new state.
		this._persistence_propertyChange("followHierarchy",
				new Boolean(this.followHierarchy), new Boolean(followHierarchy));
		this.followHierarchy = followHierarchy;
	}

	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		return this.ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		this._persistence_checkFetchedForSet("ordering");
		// Boxing lets the int change go through the same Object-based change event that the
		// references use.
		this._persistence_propertyChange("ordering", new Integer(this.ordering),
				new Integer(ordering));
		this.ordering = ordering;
	}

	public boolean _persistence_get_goon() {
		this._persistence_checkFetched("goon");
		return this.goon;
	}

	public void _persistence_set_goon(boolean goon) {
		this._persistence_checkFetchedForSet("goon");
		this._persistence_propertyChange("goon", new Boolean(this.goon), new Boolean(goon));
		this.goon = goon;
	}

	/**
	 * Creates the value holder for cgroup if it does not exist yet.
	 */
	protected void _persistence_initialize_cgroup_vh() {
		// Seeds the holder from the current field and marks it as new, so
		// _persistence_get_cgroup_vh resynchronises it on its first call.
		if (_persistence_cgroup_vh == null) {
			_persistence_cgroup_vh = new ValueHolder(cgroup);
			_persistence_cgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_cgroup_vh() {
		_persistence_initialize_cgroup_vh();
		// For a mirrored or new holder, the field value is read back and, if it differs by
		// reference, written through the setter before the holder is returned.
		if (_persistence_cgroup_vh.isCoordinatedWithProperty()
				|| _persistence_cgroup_vh.isNewlyWeavedValueHolder()) {
			CustomerGroup cgroupValue = _persistence_get_cgroup();
			if (cgroupValue != _persistence_cgroup_vh.getValue()) {
				_persistence_set_cgroup(cgroupValue);
			}
		}
		return _persistence_cgroup_vh;
	}

	public void _persistence_set_cgroup_vh(
			WeavedAttributeValueHolderInterface cgroup_vh) {
		_persistence_cgroup_vh = cgroup_vh;
		// An instantiated holder pushes its value into the field through the setter; otherwise the
		// field is cleared, so the next read takes its value from the holder.
		if (_persistence_cgroup_vh.isInstantiated()) {
			CustomerGroup cgroupValue = _persistence_get_cgroup();
			Object newValue = _persistence_cgroup_vh.getValue();
			if (cgroupValue != newValue) {
				_persistence_set_cgroup((net.pelnono.app.pos.common.entities.CustomerGroup) newValue);
			}
		} else {
			cgroup = null;
		}
	}

	public CustomerGroup _persistence_get_cgroup() {
		_persistence_checkFetched("cgroup");
		_persistence_initialize_cgroup_vh();
		// Every read overwrites the field from the holder, so the holder's value always wins over
		// the field.
		cgroup = (CustomerGroup) _persistence_cgroup_vh.getValue();
		return cgroup;
	}

	public void _persistence_set_cgroup(CustomerGroup cgroup) {
		_persistence_checkFetchedForSet("cgroup");
		_persistence_initialize_cgroup_vh();
		// The refresh from the holder before the event makes the reported old value the holder's,
		// not a possibly stale field; the field and holder are then set to the new group.
		this.cgroup = (CustomerGroup) _persistence_cgroup_vh.getValue();
		_persistence_propertyChange("cgroup", this.cgroup, cgroup);
		this.cgroup = cgroup;
		_persistence_cgroup_vh.setValue(cgroup);
	}

	/**
	 * Creates the value holder for multigroup if it does not exist yet.
	 */
	protected void _persistence_initialize_multigroup_vh() {
		if (_persistence_multigroup_vh == null) {
			// Starts the holder with the field's current value, which is null unless a value was
			// set before any holder existed.
			_persistence_multigroup_vh = new ValueHolder(multigroup);
			_persistence_multigroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_multigroup_vh() {
		_persistence_initialize_multigroup_vh();
		// Resynchronises only holders that mirror the property or are new; any other holder is
		// returned unchanged.
		if (_persistence_multigroup_vh.isCoordinatedWithProperty()
				|| _persistence_multigroup_vh.isNewlyWeavedValueHolder()) {
			CustomerMultiGroup multigroupValue = _persistence_get_multigroup();
			if (multigroupValue != _persistence_multigroup_vh.getValue()) {
				_persistence_set_multigroup(multigroupValue);
			}
		}
		return _persistence_multigroup_vh;
	}

	public void _persistence_set_multigroup_vh(
			WeavedAttributeValueHolderInterface multigroup_vh) {
		_persistence_multigroup_vh = multigroup_vh;
		// A holder that is not yet instantiated clears the field, so getMultigroup later reads
		// from that holder.
		if (_persistence_multigroup_vh.isInstantiated()) {
			CustomerMultiGroup multigroupValue = _persistence_get_multigroup();
			Object newValue = _persistence_multigroup_vh.getValue();
			if (multigroupValue != newValue) {
				_persistence_set_multigroup((net.pelnono.app.pos.common.entities.CustomerMultiGroup) newValue);
			}
		} else {
			multigroup = null;
		}
	}

	public CustomerMultiGroup _persistence_get_multigroup() {
		_persistence_checkFetched("multigroup");
		_persistence_initialize_multigroup_vh();
		// The field is overwritten from the holder on each read before it is returned.
		multigroup = (CustomerMultiGroup) _persistence_multigroup_vh
				.getValue();
		return multigroup;
	}

	public void _persistence_set_multigroup(CustomerMultiGroup multigroup) {
		_persistence_checkFetchedForSet("multigroup");
		_persistence_initialize_multigroup_vh();
		// The old value is taken from the holder before the change event, then the field and
		// holder both take the new multi group.
		this.multigroup = (CustomerMultiGroup) _persistence_multigroup_vh
				.getValue();
		_persistence_propertyChange("multigroup", this.multigroup, multigroup);
		this.multigroup = multigroup;
		_persistence_multigroup_vh.setValue(multigroup);
	}

}
