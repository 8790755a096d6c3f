/*
 * Maps a PRODUCT_GROUP row with name, num, grouping and groupId columns and four one-to-many
 * lists, and forms a tree through a lazily loaded master link whose inverse is the members list.
 * Every public accessor first calls checkDisposed, then the _persistence_ accessors, which check
 * fetch state and report changes before writing fields. Links are changed from the child's side:
 * addTo and removeFrom call the child's setter. For members that setter is setMaster here, which
 * updates the old and new master's lists through the internal methods. The list getters return
 * read-only views, and preRemove detaches every child before deletion.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PRODUCT_GROUP", indexes = { @Index(columnList = "NUM", name = "PRODUCT_GROUPI0"),
		@Index(columnList = "NAME", name = "PRODUCT_GROUPI1"),
		@Index(columnList = "GROUPING", name = "PRODUCT_GROUPI2"),
		@Index(columnList = "GROUP_ID", name = "PRODUCT_GROUPI3") })
public class ProductGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public ProductGroup() {
		super();
	}

	// Rank-0 domain key, indexed as PRODUCT_GROUPI1.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private java.lang.String name;

	// Primitive int, so an unset num reads as 0, never null.
	@Column(name = "NUM")
	private int num;

	@Column(name = "GROUPING")
	private java.lang.String grouping;

	@Column(name = "GROUP_ID")
	private java.lang.String groupId;

	// Parent in the group tree. Read it through getMaster or _persistence_get_master, because the
	// raw field can lag behind _persistence_master_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MASTER_ID")
	private net.pelnono.app.pos.common.entities.ProductGroup master;

	// Inverse of master: the foreign key lives on each member row. This list is kept in step by
	// setMaster calling internalRemoveFromMembers and internalAddToMembers.
	@JoinColumn(name = "MEMBERS_ID")
	@OneToMany(mappedBy = "master")
	private java.util.List<net.pelnono.app.pos.common.entities.ProductGroup> members;

	// Inverse of Mproduct's productGroup. addToProducts and removeFromProducts do not touch this
	// list themselves; they call Mproduct.setProductGroup.
	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(mappedBy = "productGroup")
	private java.util.List<net.pelnono.app.pos.common.entities.Mproduct> products;

	// Inverse of GroupLicence's productGroup, changed from the licence's side in the same way as
	// products.
	@JoinColumn(name = "LICENCES_ID")
	@OneToMany(mappedBy = "productGroup")
	private java.util.List<net.pelnono.app.pos.common.entities.GroupLicence> licences;

	// Inverse of ProductGroupHead's pgroup, changed through setPgroup.
	@JoinColumn(name = "HEADS_ID")
	@OneToMany(mappedBy = "pgroup")
	private java.util.List<net.pelnono.app.pos.common.entities.ProductGroupHead> heads;

	static final long serialVersionUID = 8427670062536558751L;

	// Holder that owns the master value. It is transient and excluded from XML, and it is created
	// on first access.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_master_vh;

	// Guard used by the public accessors and by addTo and removeFrom; the message names the object
	// through toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns here, so the superclass dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public java.lang.String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(java.lang.String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public int getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	public void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	public java.lang.String getGrouping() {
		checkDisposed();
		return _persistence_get_grouping();
	}

	public void setGrouping(java.lang.String grouping) {
		checkDisposed();
		_persistence_set_grouping(grouping);
	}

	public java.lang.String getGroupId() {
		checkDisposed();
		return _persistence_get_groupId();
	}

	public void setGroupId(java.lang.String groupId) {
		checkDisposed();
		_persistence_set_groupId(groupId);
	}

	public net.pelnono.app.pos.common.entities.ProductGroup getMaster() {
		checkDisposed();
		return _persistence_get_master();
	}

	// Worked case: group A under master B moved to C. B.internalRemoveFromMembers(A) runs, then
	// A's field and holder become C, then C.internalAddToMembers(A). setMaster(null) only removes
	// A from B. setMaster(B) while already under B removes A and re-adds it, moving it to the end
	// of B's list without a duplicate.
	public void setMaster(net.pelnono.app.pos.common.entities.ProductGroup master) {
		checkDisposed();
		if (_persistence_get_master() != null) {
			_persistence_get_master().internalRemoveFromMembers(this);
		}
		internalSetMaster(master);
		if (_persistence_get_master() != null) {
			_persistence_get_master().internalAddToMembers(this);
		}
	}

	// Changes only this side with no disposal check; neither master's members list is touched.
	public void internalSetMaster(net.pelnono.app.pos.common.entities.ProductGroup master) {
		_persistence_set_master(master);
	}

	public void setMembers(java.util.List<net.pelnono.app.pos.common.entities.ProductGroup> members) {
		// Walks a copy because each removeFromMembers call, through setMaster(null), removes that
		// member from this very list. Walking the live list would throw
		// ConcurrentModificationException.
		for (ProductGroup oldElement : new ArrayList<>(internalGetMembers())) {
			removeFromMembers(oldElement);
		}
		// A null argument throws NullPointerException here, after the old members have already
		// been detached. A group that already has another master is moved under this one.
		for (ProductGroup newElement : members) {
			addToMembers(newElement);
		}
	}

	public void addToMembers(net.pelnono.app.pos.common.entities.ProductGroup productGroup) {
		checkDisposed();
		// The member's setMaster detaches it from any previous master and appends it here; a null
		// argument throws NullPointerException.
		productGroup.setMaster(this);
	}

	public void removeFromMembers(net.pelnono.app.pos.common.entities.ProductGroup productGroup) {
		checkDisposed();
		// Clears the member's master whatever it is, so a group that belongs to another master is
		// removed from that master's list, not from this one.
		productGroup.setMaster(null);
	}

	public java.util.List<net.pelnono.app.pos.common.entities.ProductGroup> internalGetMembers() {
		// Creates an empty ArrayList on first use through the setter, which reports the change, so
		// callers never get null. The live list is returned, unlike getMembers.
		if (_persistence_get_members() == null) {
			_persistence_set_members(new ArrayList<>());
		}
		return _persistence_get_members();
	}

	public void internalAddToMembers(net.pelnono.app.pos.common.entities.ProductGroup productGroup) {
		// Null is ignored. Duplicates are not checked, so a second direct call adds the same group
		// twice.
		if (productGroup == null)
			return;
		this.internalGetMembers().add(productGroup);
	}

	public void internalRemoveFromMembers(net.pelnono.app.pos.common.entities.ProductGroup productGroup) {
		// List.remove(Object) drops only the first element equal to the argument and does nothing
		// if none matches.
		this.internalGetMembers().remove(productGroup);
	}

	public void setProducts(java.util.List<net.pelnono.app.pos.common.entities.Mproduct> products) {
		// Same replace pattern as setMembers: old products are detached from a copy, then each new
		// one is attached; a null list throws after the detach loop.
		for (Mproduct oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (Mproduct newElement : products) {
			addToProducts(newElement);
		}
	}

	public void addToProducts(net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		checkDisposed();
		// Only sets the product's group. Any change to this list comes from what
		// Mproduct.setProductGroup does, since nothing here adds to it.
		mproduct.setProductGroup(this);
	}

	public void removeFromProducts(net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		checkDisposed();
		mproduct.setProductGroup(null);
	}

	public java.util.List<net.pelnono.app.pos.common.entities.Mproduct> internalGetProducts() {
		// Lazy creation as in internalGetMembers, with the same change report.
		if (_persistence_get_products() == null) {
			_persistence_set_products(new ArrayList<>());
		}
		return _persistence_get_products();
	}

	public void internalAddToProducts(net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		if (mproduct == null)
			return;
		this.internalGetProducts().add(mproduct);
	}

	public void internalRemoveFromProducts(net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		this.internalGetProducts().remove(mproduct);
	}

	public void setLicences(java.util.List<net.pelnono.app.pos.common.entities.GroupLicence> licences) {
		// Detaches current licences from a copy, then attaches each new one through
		// GroupLicence.setProductGroup.
		for (GroupLicence oldElement : new ArrayList<>(internalGetLicences())) {
			removeFromLicences(oldElement);
		}
		for (GroupLicence newElement : licences) {
			addToLicences(newElement);
		}
	}

	public void addToLicences(net.pelnono.app.pos.common.entities.GroupLicence groupLicence) {
		checkDisposed();
		groupLicence.setProductGroup(this);
	}

	public void removeFromLicences(net.pelnono.app.pos.common.entities.GroupLicence groupLicence) {
		checkDisposed();
		groupLicence.setProductGroup(null);
	}

	public java.util.List<net.pelnono.app.pos.common.entities.GroupLicence> internalGetLicences() {
		// Lazy creation as in internalGetMembers.
		if (_persistence_get_licences() == null) {
			_persistence_set_licences(new ArrayList<>());
		}
		return _persistence_get_licences();
	}

	public void internalAddToLicences(net.pelnono.app.pos.common.entities.GroupLicence groupLicence) {
		if (groupLicence == null)
			return;
		this.internalGetLicences().add(groupLicence);
	}

	public void internalRemoveFromLicences(net.pelnono.app.pos.common.entities.GroupLicence groupLicence) {
		this.internalGetLicences().remove(groupLicence);
	}

	public void setHeads(java.util.List<net.pelnono.app.pos.common.entities.ProductGroupHead> heads) {
		// Detaches current heads from a copy, then attaches each new one through setPgroup; a null
		// list throws after the detach loop.
		for (ProductGroupHead oldElement : new ArrayList<>(internalGetHeads())) {
			removeFromHeads(oldElement);
		}
		for (ProductGroupHead newElement : heads) {
			addToHeads(newElement);
		}
	}

	public void addToHeads(net.pelnono.app.pos.common.entities.ProductGroupHead productGroupHead) {
		checkDisposed();
		productGroupHead.setPgroup(this);
	}

	public void removeFromHeads(net.pelnono.app.pos.common.entities.ProductGroupHead productGroupHead) {
		checkDisposed();
		productGroupHead.setPgroup(null);
	}

	public java.util.List<net.pelnono.app.pos.common.entities.ProductGroupHead> internalGetHeads() {
		// Lazy creation as in internalGetMembers.
		if (_persistence_get_heads() == null) {
			_persistence_set_heads(new ArrayList<>());
		}
		return _persistence_get_heads();
	}

	public void internalAddToHeads(net.pelnono.app.pos.common.entities.ProductGroupHead productGroupHead) {
		if (productGroupHead == null)
			return;
		this.internalGetHeads().add(productGroupHead);
	}

	public void internalRemoveFromHeads(net.pelnono.app.pos.common.entities.ProductGroupHead productGroupHead) {
		this.internalGetHeads().remove(productGroupHead);
	}

	public java.util.List<net.pelnono.app.pos.common.entities.ProductGroup> getMembers() {
		checkDisposed();
		// Read-only view over the live list. Later changes made through the internal methods show
		// through it, while add or remove on the view throws UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetMembers());
	}

	public java.util.List<net.pelnono.app.pos.common.entities.Mproduct> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	public java.util.List<net.pelnono.app.pos.common.entities.GroupLicence> getLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLicences());
	}

	public java.util.List<net.pelnono.app.pos.common.entities.ProductGroupHead> getHeads() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetHeads());
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Clears every child's link back to this group before removal, each loop over a copy
		// because the removals can shrink the list being walked. Members end up with no master
		// rather than being deleted along with this group.
		for (ProductGroup e : new ArrayList<>(internalGetMembers())) {
			removeFromMembers(e);
		}
		for (Mproduct e : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(e);
		}
		for (GroupLicence e : new ArrayList<>(internalGetLicences())) {
			removeFromLicences(e);
		}
		for (ProductGroupHead e : new ArrayList<>(internalGetHeads())) {
			removeFromHeads(e);
		}
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone gets its own copy of the master holder. The listener, fetch group, session and
		// primary key are cleared so the copy starts untracked and without identity.
		if (_persistence_master_vh != null) {
			_persistence_master_vh = (WeavedAttributeValueHolderInterface) _persistence_master_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory hook using the PersistenceObject constructor below.
		return new ProductGroup(object);
	}

	public ProductGroup(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned constants, so identity comparison is used
	@Override
	public Object _persistence_get(String attribute) {
		// Returns raw fields with no fetch check and no holder refresh; num is boxed to Integer.
		if (attribute == "num") {
			return num;
		}
		if (attribute == "groupId") {
			return groupId;
		}
		if (attribute == "members") {
			return members;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "heads") {
			return heads;
		}
		if (attribute == "grouping") {
			return grouping;
		}
		if (attribute == "licences") {
			return licences;
		}
		if (attribute == "master") {
			return master;
		}
		if (attribute == "products") {
			return products;
		}
		// Unmatched names fall through to the superclass.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "num") {
			// Raw write with no change event and no holder update. num is unboxed, so a null value
			// throws NullPointerException.
			num = (Integer) value;
			return;
		}
		if (attribute == "groupId") {
			groupId = (String) value;
			return;
		}
		if (attribute == "members") {
			// The list is assigned as given, without copying.
			members = (List) value;
			return;
		}
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		if (attribute == "heads") {
			heads = (List) value;
			return;
		}
		if (attribute == "grouping") {
			grouping = (String) value;
			return;
		}
		if (attribute == "licences") {
			licences = (List) value;
			return;
		}
		if (attribute == "master") {
			master = (ProductGroup) value;
			return;
		}
		if (attribute == "products") {
			products = (List) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(int num) {
		_persistence_checkFetchedForSet("num");
		// Both ints are boxed so the change report can carry old and new values as objects.
		_persistence_propertyChange("num", new Integer(this.num), new Integer(num));
		this.num = num;
	}

	public java.lang.String _persistence_get_groupId() {
		_persistence_checkFetched("groupId");
		return groupId;
	}

	public void _persistence_set_groupId(java.lang.String groupId) {
		_persistence_checkFetchedForSet("groupId");
		_persistence_propertyChange("groupId", this.groupId, groupId);
		this.groupId = groupId;
	}

	public List _persistence_get_members() {
		_persistence_checkFetched("members");
		return members;
	}

	public void _persistence_set_members(List members) {
		_persistence_checkFetchedForSet("members");
		// Replacing the list object is reported as a change. Elements added directly through the
		// internal methods do not pass through here.
		_persistence_propertyChange("members", this.members, members);
		this.members = members;
	}

	public java.lang.String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(java.lang.String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public List _persistence_get_heads() {
		_persistence_checkFetched("heads");
		return heads;
	}

	public void _persistence_set_heads(List heads) {
		_persistence_checkFetchedForSet("heads");
		_persistence_propertyChange("heads", this.heads, heads);
		this.heads = heads;
	}

	public java.lang.String _persistence_get_grouping() {
		_persistence_checkFetched("grouping");
		return grouping;
	}

	public void _persistence_set_grouping(java.lang.String grouping) {
		_persistence_checkFetchedForSet("grouping");
		_persistence_propertyChange("grouping", this.grouping, grouping);
		this.grouping = grouping;
	}

	public List _persistence_get_licences() {
		_persistence_checkFetched("licences");
		return licences;
	}

	public void _persistence_set_licences(List licences) {
		_persistence_checkFetchedForSet("licences");
		_persistence_propertyChange("licences", this.licences, licences);
		this.licences = licences;
	}

	protected void _persistence_initialize_master_vh() {
		// Wraps the current master in a plain ValueHolder flagged as newly created. It does
		// nothing once a holder exists.
		if (_persistence_master_vh == null) {
			_persistence_master_vh = new ValueHolder(master);
			_persistence_master_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_master_vh() {
		_persistence_initialize_master_vh();
		// For a coordinated or new holder, the value is read through the getter and written back
		// only if the holder then returns a different object.
		if (_persistence_master_vh.isCoordinatedWithProperty() || _persistence_master_vh.isNewlyWeavedValueHolder()) {
			ProductGroup group = _persistence_get_master();
			if (group != _persistence_master_vh.getValue()) {
				_persistence_set_master(group);
			}
		}
		return _persistence_master_vh;
	}

	public void _persistence_set_master_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_master_vh = wavhi;
		// An instantiated holder's value is copied into the field through the setter, reporting
		// the change. Otherwise the field is cleared and the next read goes through the holder.
		if (wavhi.isInstantiated()) {
			ProductGroup group = _persistence_get_master();
			Object value = wavhi.getValue();
			if (group != value) {
				_persistence_set_master((ProductGroup) value);
			}
		} else {
			master = null;
		}
	}

	public net.pelnono.app.pos.common.entities.ProductGroup _persistence_get_master() {
		_persistence_checkFetched("master");
		_persistence_initialize_master_vh();
		// Each read overwrites the field with the holder's value, which for a lazy holder may load
		// the parent row.
		master = (ProductGroup) _persistence_master_vh.getValue();
		return master;
	}

	public void _persistence_set_master(net.pelnono.app.pos.common.entities.ProductGroup master) {
		_persistence_checkFetchedForSet("master");
		_persistence_initialize_master_vh();
		// Loads the holder's value first so the change event carries the real old master; then
		// both field and holder take the new one.
		this.master = (ProductGroup) _persistence_master_vh.getValue();
		_persistence_propertyChange("master", this.master, master);
		this.master = master;
		_persistence_master_vh.setValue(master);
	}

	public List _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}

	public void _persistence_set_products(List products) {
		_persistence_checkFetchedForSet("products");
		// As with members, only replacing the whole list is reported as a change.
		_persistence_propertyChange("products", this.products, products);
		this.products = products;
	}

}
