/*
 * Persistent customer multi-group with a name used as its domain key, a lazy self-reference to a
 * master multi-group, and three one-to-many lists (heads, members, groups) whose foreign keys sit
 * on the child side. Public mutators reject disposed objects and change a link through the child's
 * setter. For members, that setter is setMaster, which removes the child from its old master's
 * list and appends it to the new one, so both ends stay consistent. Lists are created empty on
 * first internal access and handed out as read-only views. Only master uses a value holder; name
 * and the lists are plain fields behind change-tracked _persistence accessors, and preRemove
 * detaches every child before deletion.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="CUSTOMER_MULTI_GROUP")
@SuppressWarnings("all")
public class CustomerMultiGroup extends BaseUUID implements IEntity , PersistenceWeaved , PersistenceObject , PersistenceWeavedFetchGroups , PersistenceWeavedLazy , PersistenceWeavedChangeTracking {

	public CustomerMultiGroup() {
		super();
	}
	
	/**
	 * Called by the public getters, single-value setters and add/remove methods. The list setters
	 * reach it only through addTo/removeFrom, so replacing an empty list with an empty list does
	 * no check.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
		    throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Once isDisposed() reports true, further calls return without calling super.dispose()
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	 
	/**
	 * Rank-0 domain key of the group; read and written through the change-tracked _persistence
	 * accessors.
	 */
	@DomainKey(rank=0)
	@Column(name="NAME")
	private String name;
	
	public String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}
	
	/**
	 * Inverse side: mappedBy names multiGroup on CustomerGroupHead, so the head stores the link
	 * and this list only mirrors it in memory.
	 */
	@JoinColumn(name="HEADS_ID")
	@OneToMany(mappedBy="multiGroup")
	private List<CustomerGroupHead> heads;
	
	public List<CustomerGroupHead> getHeads() {
		checkDisposed();
		// Read-only view of the live list: later internal changes show through it, but callers
		// cannot add or remove through it.
		return Collections.unmodifiableList(this.internalGetHeads());
	}
	
	public void setHeads(List<CustomerGroupHead> heads) {
		// Iterates a copy because the removals may shrink the live list during the loop. The
		// argument must not be null, or the second loop throws NullPointerException after the old
		// heads are already detached.
		for(CustomerGroupHead oldElement : new ArrayList<>(this.internalGetHeads())) {
			this.removeFromHeads(oldElement);
		}
		for(CustomerGroupHead newElement : heads) {
			this.addToHeads(newElement);
		}
	}
	
	public List<CustomerGroupHead> internalGetHeads() {
		// Creates the list on first use so callers never get null; the empty list is installed
		// through the tracked setter.
		if (this._persistence_get_heads() == null) {
			this._persistence_set_heads(new ArrayList<CustomerGroupHead>());
		}
		return this._persistence_get_heads();
	}
	
	public void addToHeads(CustomerGroupHead customerGroupHead) {
		checkDisposed();
		// The change goes through the head's own setter because the head owns the foreign key.
		customerGroupHead.setMultiGroup(this);
	}
	
	public void removeFromHeads(CustomerGroupHead customerGroupHead) {
		checkDisposed();
		customerGroupHead.setMultiGroup(null);
	}
	
	/**
	 * Null is ignored, but there is no duplicate check, so a head that is already present would be
	 * listed twice.
	 */
	public void internalAddToHeads(CustomerGroupHead customerGroupHead) {
		if (customerGroupHead == null) {
			return;
		}
		internalGetHeads().add(customerGroupHead);
	}
	
	public void internalRemoveFromHeads(CustomerGroupHead customerGroupHead) {
		// Removes the first equal entry; an entry that is not there is ignored.
		this.internalGetHeads().remove(customerGroupHead);
	}
	
	/**
	 * Lazy self-reference to the group this one belongs to, carried by _persistence_master_vh.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="MASTER_ID")
	private CustomerMultiGroup master;
	
	public CustomerMultiGroup getMaster() {
		checkDisposed();
		return this._persistence_get_master();
	}
	
	public void setMaster(CustomerMultiGroup master) {
		checkDisposed();
		// Order matters: detach from the old master's members, set the new master, then append to
		// its members. Example: A under M1, setMaster(M2) leaves M1.members without A and
		// M2.members ending with A; setMaster(null) only removes; setMaster(M1) again removes then
		// re-adds A, so A appears once, moved to the end.
		if (this._persistence_get_master() != null) {
			this._persistence_get_master().internalRemoveFromMembers(this);
		}
		this.internalSetMaster(master);
		if(this._persistence_get_master() != null) {
			this._persistence_get_master().internalAddToMembers(this);
		}
	}	
	
	/**
	 * Sets the reference only and leaves both masters' members lists untouched, unlike setMaster.
	 */
	public void internalSetMaster(CustomerMultiGroup master) {
		this._persistence_set_master(master);
	}
	
	/**
	 * Inverse of master: each member stores MASTER_ID, and setMaster keeps this list in step.
	 */
	@JoinColumn(name="MEMBERS_ID")
	@OneToMany(mappedBy="master")
	private List<CustomerMultiGroup> members;
	
	public List<CustomerMultiGroup> getMembers() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetMembers());
	}
	
	public void setMembers(List<CustomerMultiGroup> members) {
		// The copy is required: removeFromMembers reaches this group's internalRemoveFromMembers
		// through setMaster, which would otherwise change the list being iterated and raise
		// ConcurrentModificationException.
		for(CustomerMultiGroup oldElement : new ArrayList<>(this.internalGetMembers())) {
			this.removeFromMembers(oldElement);
		}
		for(CustomerMultiGroup newElement : members) {
			this.addToMembers(newElement);
		}
	}
	
	public List<CustomerMultiGroup> internalGetMembers() {
		if (this._persistence_get_members() == null) {
			this._persistence_set_members(new ArrayList<CustomerMultiGroup>());
		}
		return this._persistence_get_members();
	}
	
	public void addToMembers(CustomerMultiGroup customerMultiGroup) {
		checkDisposed();
		// Delegates to setMaster, which also removes the group from any previous master's members.
		customerMultiGroup.setMaster(this);
	}
	
	public void removeFromMembers(CustomerMultiGroup customerMultiGroup) {
		checkDisposed();
		// Detaches the group from whatever master it currently has, not only from this one, and
		// leaves its master null.
		customerMultiGroup.setMaster(null);
	}
	
	public void internalAddToMembers(CustomerMultiGroup customerMultiGroup) {
		if (customerMultiGroup == null) {
			return;
		}
		internalGetMembers().add(customerMultiGroup);
	}
	
	public void internalRemoveFromMembers(CustomerMultiGroup customerMultiGroup) {
		this.internalGetMembers().remove(customerMultiGroup);
	}
	
	/**
	 * Inverse side: mappedBy names multigroup on CustomerGroupMember, so the member row holds the
	 * link.
	 */
	@JoinColumn(name="GROUPS_ID")
	@OneToMany(mappedBy="multigroup")
	private List<CustomerGroupMember> groups;
	
	public List<CustomerGroupMember> getGroups() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetGroups());
	}
	
	/**
	 * Same replace pattern as setHeads: copy, detach all, then attach each new element; a null
	 * argument throws after the old ones are gone.
	 */
	public void setGroups(List<CustomerGroupMember> groups) {
		for(CustomerGroupMember oldElement : new ArrayList<>(this.internalGetGroups())) {
			this.removeFromGroups(oldElement);
		}
		for(CustomerGroupMember newElement : groups) {
			this.addToGroups(newElement);
		}
	}
	
	public List<CustomerGroupMember> internalGetGroups() {
		if (this._persistence_get_groups() == null) {
			this._persistence_set_groups(new ArrayList<CustomerGroupMember>());
		}
		return this._persistence_get_groups();
	}
	
	public void addToGroups(CustomerGroupMember customerGroupMember) {
		checkDisposed();
		customerGroupMember.setMultigroup(this);
	}
	
	public void removeFromGroups(CustomerGroupMember customerGroupMember) {
		checkDisposed();
		customerGroupMember.setMultigroup(null);
	}
	
	public void internalAddToGroups(CustomerGroupMember customerGroupMember) {
		if (customerGroupMember == null) {
			return;
		}
		internalGetGroups().add(customerGroupMember);
	}
	
	public void internalRemoveFromGroups(CustomerGroupMember customerGroupMember) {
		this.internalGetGroups().remove(customerGroupMember);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		// Runs before the row is deleted and detaches every head, member and group through their
		// setters so none still refers to this group; each loop iterates a copy because detaching
		// can shrink the live list.
		for(CustomerGroupHead oldElement : new ArrayList<>(this.internalGetHeads())) {
			this.removeFromHeads(oldElement);
		}
		for(CustomerMultiGroup oldElement : new ArrayList<>(this.internalGetMembers())) {
			this.removeFromMembers(oldElement);
		}
		for(CustomerGroupMember oldElement : new ArrayList<>(this.internalGetGroups())) {
			this.removeFromGroups(oldElement);
		}
	}
	
	static final long serialVersionUID = -4417059840565250388L;
	
	/**
	 * Holder carrying the lazily loaded master; not mapped to a column and not written to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_master_vh;
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Only master has a value holder to clone; the lists are plain fields. Session, listener,
		// fetch group and primary key are then cleared so the copy starts detached.
		org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface masterVh = this._persistence_master_vh;
		if (masterVh != null) {
			this._persistence_master_vh = (WeavedAttributeValueHolderInterface)masterVh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject spiObject) {
		return new net.pelnono.app.pos.common.entities.CustomerMultiGroup(spiObject);
	}
	
	public CustomerMultiGroup(PersistenceObject spiObject) {
		super(spiObject);
	}
	
	@Override
	public Object _persistence_get(String name) {
		// Raw field access by attribute name for the persistence layer, bypassing fetch checks and
		// lazy loading; unmatched names go to BaseUUID.
		if (name == "members") {
			return this.members;
		}
		if (name == "name") {
			return this.name;
		}
		if (name == "groups") {
			return this.groups;
		}
		if (name == "heads") {
			return this.heads;
		}
		if (name == "master") {
			return this.master;
		}
		return super._persistence_get(name);
	}
	
	@Override
	public void _persistence_set(String name, Object value) {
		// Writes the raw field with no change event and no value-holder update.
		if (name == "members") {
			this.members= (List)value;
			return;
		}
		if (name == "name") {
			this.name= (String)value;
			return;
		}
		if (name == "groups") {
			this.groups= (List)value;
			return;
		}
		if (name == "heads") {
			this.heads= (List)value;
			return;
		}
		if (name == "master") {
			this.master = (CustomerMultiGroup)value;
			return;
		}
		super._persistence_set(name, value);	
	}
	
	/**
	 * Plain lists are read directly after the fetch-group check; unlike master, no value holder is
	 * involved.
	 */
	public List _persistence_get_members() {
		_persistence_checkFetched("members");
		return this.members;
	}
	
	public void _persistence_set_members(List members) {
		_persistence_checkFetchedForSet("members");
		// Reports the old and new list reference to change tracking before replacing it.
		_persistence_propertyChange("members", this.members, members);
		this.members = members;
	}
	
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return this.name;
	}
	
	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	
	public List _persistence_get_groups() {
		_persistence_checkFetched("groups");
		return this.groups;
	}
	
	public void _persistence_set_groups(List groups) {
		_persistence_checkFetchedForSet("groups");
		_persistence_propertyChange("groups", this.groups, groups);
		this.groups = groups;
	}
	
	public List _persistence_get_heads() {
		_persistence_checkFetched("heads");
		return this.heads;
	}
	
	public void _persistence_set_heads(List heads) {
		_persistence_checkFetchedForSet("heads");
		_persistence_propertyChange("heads", this.heads, heads);
		this.heads= heads;
	}
	
	protected void _persistence_initialize_master_vh() {
		// Lazy or basic 1-1s need a value holder to trigger lazy loading.
		if (_persistence_master_vh== null) {
			// Wraps the current field value and marks the holder new so _persistence_get_master_vh
			// resyncs it on first request.
			_persistence_master_vh= new org.eclipse.persistence.indirection.ValueHolder(master);
			_persistence_master_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_master_vh() {
		_persistence_initialize_master_vh();
		// Re-reads master through the getter and writes it back only if it differs by reference
		// from the holder's value.
		if (_persistence_master_vh.isCoordinatedWithProperty() || _persistence_master_vh.isNewlyWeavedValueHolder()) {
			CustomerMultiGroup master = this._persistence_get_master();
			if (master != _persistence_master_vh.getValue()) {
				this._persistence_set_master(master);
			}
		}
		return _persistence_master_vh;
	}
	
	public void _persistence_set_master_vh(WeavedAttributeValueHolderInterface masterVh) {
		this._persistence_master_vh = masterVh;
		// A loaded holder's value is copied into the field through the tracked setter; an unloaded
		// one clears the field so the next getter loads through the holder.
		if (masterVh.isInstantiated()) {
			CustomerMultiGroup entity = this._persistence_get_master();
			Object masterVhValue = masterVh.getValue();
			if (entity != masterVhValue) {
				this._persistence_set_master((CustomerMultiGroup)masterVhValue);
			}
		} else {
			this.master = null;
		}
	}
	
	public CustomerMultiGroup _persistence_get_master() {
		_persistence_checkFetched("master");
		_persistence_initialize_master_vh();
		this.master = (CustomerMultiGroup)_persistence_master_vh.getValue();
		return master;
	}
	
	public void _persistence_set_master(CustomerMultiGroup master) {
		_persistence_checkFetchedForSet("master");
		_persistence_initialize_master_vh();
		// The old master comes from the holder first so the change event gets the real previous
		// value; then field and holder both take the new one.
		this.master = (CustomerMultiGroup)_persistence_master_vh.getValue();
		_persistence_propertyChange("master", this.master, master);
		this.master = master;
		_persistence_master_vh.setValue(master);
	}
}
