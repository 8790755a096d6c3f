/*
 * Maps a row of CUSTOMER_GROUP_HEAD that pairs a CustomerGroupType with an Mcustomer, may point to
 * a CustomerMultiGroup, and carries a useFirst flag. Each public getter and setter first calls
 * checkDisposed and then goes through a _persistence_get_ or _persistence_set_ accessor. For the
 * three lazy references, those accessors keep the plain field in step with an EclipseLink value
 * holder and report each change through _persistence_propertyChange. setCustomer and setMultiGroup
 * also update the other side of the relation, moving this head from the old target's collection to
 * the new one's. _persistence_get and _persistence_set give name-based field access without those
 * steps and pass any other name on to BaseUUID.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
 * The unique index on TYPE_ID and CUSTOMER_ID lets the database hold at most one head for each
 * type and customer pair, so a second row with the same pair is rejected on insert.
 */
@Entity
@Table(name = "CUSTOMER_GROUP_HEAD", indexes = { @Index(name = "CUSTOMER_GROUP_HEADTYPCUSTIDX", columnList = "TYPE_ID, CUSTOMER_ID", unique = true) })
public class CustomerGroupHead extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Guards the public getters and setters: once BaseUUID reports this object as disposed, each
	// read or write throws a RuntimeException naming the object.
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// A second call returns at once, so BaseUUID.dispose runs only for the first call; after it,
	// every guarded accessor throws.
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		} else {
			super.dispose();
		}
	}

	// The field can lag behind its value holder, and _persistence_get_type overwrites it from the
	// holder on each read, so other code should read the association through the getter and not
	// through the field.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TYPE_ID")
	private CustomerGroupType type;

	public CustomerGroupType getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	public void setType(CustomerGroupType type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		// Order matters: the old customer is detached while it is still the current value, then
		// the reference is replaced, then the value re-read from the holder is attached. For
		// example, moving from A to B calls A.internalRemoveFromGroupheads(this) and then
		// B.internalAddToGroupheads(this); passing null only detaches.
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromGroupheads(this);
		}
		internalSetCustomer(customer);
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToGroupheads(this);
		}
	}

	// Sets only this side's reference, with no disposal check and no change to any customer's
	// groupheads collection, so calling it cannot loop back into setCustomer.
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="MULTI_GROUP_ID")
	private CustomerMultiGroup multiGroup;

	public CustomerMultiGroup getMultiGroup() {
		checkDisposed();
		return _persistence_get_multiGroup();
	}

	public void setMultiGroup(CustomerMultiGroup multiGroup) {
		checkDisposed();
		// Uses the same detach, replace, attach order as setCustomer, but against the multi
		// group's heads collection.
		if (_persistence_get_multiGroup() != null) {
			_persistence_get_multiGroup().internalRemoveFromHeads(this);
		}
		internalSetMultiGroup(multiGroup);
		if (_persistence_get_multiGroup() != null) {
			_persistence_get_multiGroup().internalAddToHeads(this);
		}
	}

	public void internalSetMultiGroup(CustomerMultiGroup multiGroup) {
		_persistence_set_multiGroup(multiGroup);
	}

	@Column(name="USE_FIRST")
	private boolean useFirst;

	public boolean getUseFirst() {
		checkDisposed();
		return _persistence_get_useFirst();
	}

	public void setUseFirst(boolean useFirst) {
		checkDisposed();
		_persistence_set_useFirst(useFirst);
	}

	// Empty hook: removing a head runs no extra steps here.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	static final long serialVersionUID = -580183549769800159L;

	// These transient holders back the three lazy references and are skipped by both JPA and XML
	// binding. Each stays null until its _persistence_initialize_ method first creates it.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_type_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_multiGroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	/**
	 * The no-arg constructor.
	 */
	public CustomerGroupHead() {
		super();
	}

	/**
	 * Gives the clone its own value holders and resets its persistence state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_type_vh != null) {
			_persistence_type_vh = (WeavedAttributeValueHolderInterface) _persistence_type_vh
					.clone();
		}
		if (_persistence_multiGroup_vh != null) {
			_persistence_multiGroup_vh = (WeavedAttributeValueHolderInterface) _persistence_multiGroup_vh
					.clone();
		}
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh
					.clone();
		}
		// Cleared after the holders are copied, so the clone keeps its field values but none of
		// the source's listener, fetch group, session or primary key.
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
		return new CustomerGroupHead(original);
	}

	/**
	 * Creates a new instance from the given persistence object.
	 */
	public CustomerGroupHead(
			org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Names are compared with ==, so a name matches only when it is the same String instance,
		// as interned literals are. The raw field is returned with no fetch check or holder
		// refresh, and useFirst comes back boxed.
		if (attributeName == "useFirst") {
			return (boolean) useFirst;
		}

		if (attributeName == "type") {
			return type;
		}

		if (attributeName == "multiGroup") {
			return multiGroup;
		}

		if (attributeName == "customer") {
			return customer;
		}

		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		// Writes the raw field directly, with no change event and no holder update. A value of the
		// wrong type throws ClassCastException, and a null for useFirst throws
		// NullPointerException on unboxing.
		if (attributeName == "useFirst") {
			this.useFirst = (boolean) attributeValue;
			return;
		}

		if (attributeName == "type") {
			this.type = (CustomerGroupType) attributeValue;
			return;
		}

		if (attributeName == "multiGroup") {
			this.multiGroup = (CustomerMultiGroup) attributeValue;
			return;
		}

		if (attributeName == "customer") {
			this.customer = (Mcustomer) attributeValue;
			return;
		}

		super._persistence_set(attributeName, attributeValue);
	}

	public boolean _persistence_get_useFirst() {
		this._persistence_checkFetched("useFirst");
		return this.useFirst;
	}

	public void _persistence_set_useFirst(boolean useFirst) {
		this._persistence_checkFetchedForSet("useFirst");
		// Both values are boxed and reported before the field changes, so the change event carries
		// the previous value.
		this._persistence_propertyChange("useFirst", new Boolean(this.useFirst),
				new Boolean(useFirst));
		this.useFirst = useFirst;
	}

	/**
	 * Creates the value holder for type if it does not exist yet.
	 */
	protected void _persistence_initialize_type_vh() {
		// Seeds the holder with whatever the field already holds, such as a type assigned before
		// any holder existed, and marks it as new so that _persistence_get_type_vh resynchronises
		// it.
		if (_persistence_type_vh == null) {
			_persistence_type_vh = new ValueHolder(type);
			_persistence_type_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
		_persistence_initialize_type_vh();
		// When the holder mirrors the property or is new, the current value is read back and, if
		// it differs by reference, pushed through the setter, so the returned holder agrees with
		// the field.
		if (_persistence_type_vh.isCoordinatedWithProperty()
				|| _persistence_type_vh.isNewlyWeavedValueHolder()) {
			CustomerGroupType typeValue = _persistence_get_type();
			if (typeValue != _persistence_type_vh.getValue()) {
				_persistence_set_type(typeValue);
			}
		}
		return _persistence_type_vh;
	}

	public void _persistence_set_type_vh(
			WeavedAttributeValueHolderInterface type_vh) {
		_persistence_type_vh = type_vh;
		// An instantiated holder's value is copied into the field through the setter, which fires
		// a change event if the value differs. An uninstantiated holder instead clears the field,
		// so the next read takes its value from the holder.
		if (_persistence_type_vh.isInstantiated()) {
			CustomerGroupType typeValue = _persistence_get_type();
			Object newValue = _persistence_type_vh.getValue();
			if (typeValue != newValue) {
				_persistence_set_type((net.pelnono.app.pos.common.entities.CustomerGroupType) newValue);
			}
		} else {
			type = null;
		}
	}

	public CustomerGroupType _persistence_get_type() {
		_persistence_checkFetched("type");
		_persistence_initialize_type_vh();
		// The holder is the source of truth: every read overwrites the field from it before
		// returning.
		type = (CustomerGroupType) _persistence_type_vh.getValue();
		return type;
	}

	public void _persistence_set_type(CustomerGroupType type) {
		_persistence_checkFetchedForSet("type");
		_persistence_initialize_type_vh();
		// The field is first refreshed from the holder so that the change event carries the real
		// old value, for example a type that so far exists only in the holder. Then both the field
		// and the holder take the new value.
		this.type = (CustomerGroupType) _persistence_type_vh.getValue();
		_persistence_propertyChange("type", this.type, type);
		this.type = type;
		_persistence_type_vh.setValue(type);
	}

	/**
	 * Creates the value holder for multiGroup if it does not exist yet.
	 */
	protected void _persistence_initialize_multiGroup_vh() {
		if (_persistence_multiGroup_vh == null) {
			_persistence_multiGroup_vh = new ValueHolder(multiGroup);
			_persistence_multiGroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_multiGroup_vh() {
		_persistence_initialize_multiGroup_vh();
		if (_persistence_multiGroup_vh.isCoordinatedWithProperty()
				|| _persistence_multiGroup_vh.isNewlyWeavedValueHolder()) {
			CustomerMultiGroup multiGroupValue = _persistence_get_multiGroup();
			if (multiGroupValue != _persistence_multiGroup_vh.getValue()) {
				_persistence_set_multiGroup(multiGroupValue);
			}
		}
		return _persistence_multiGroup_vh;
	}

	public void _persistence_set_multiGroup_vh(
			WeavedAttributeValueHolderInterface multiGroup_vh) {
		_persistence_multiGroup_vh = multiGroup_vh;
		if (_persistence_multiGroup_vh.isInstantiated()) {
			CustomerMultiGroup multiGroupValue = _persistence_get_multiGroup();
			Object newValue = _persistence_multiGroup_vh.getValue();
			if (multiGroupValue != newValue) {
				_persistence_set_multiGroup((net.pelnono.app.pos.common.entities.CustomerMultiGroup) newValue);
			}
		} else {
			multiGroup = null;
		}
	}

	public CustomerMultiGroup _persistence_get_multiGroup() {
		_persistence_checkFetched("multiGroup");
		_persistence_initialize_multiGroup_vh();
		multiGroup = (CustomerMultiGroup) _persistence_multiGroup_vh.getValue();
		return multiGroup;
	}

	public void _persistence_set_multiGroup(CustomerMultiGroup multiGroup) {
		_persistence_checkFetchedForSet("multiGroup");
		_persistence_initialize_multiGroup_vh();
		this.multiGroup = (CustomerMultiGroup) _persistence_multiGroup_vh
				.getValue();
		_persistence_propertyChange("multiGroup", this.multiGroup, multiGroup);
		this.multiGroup = multiGroup;
		_persistence_multiGroup_vh.setValue(multiGroup);
	}

	/**
	 * Creates the value holder for customer if it does not exist yet.
	 */
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty()
				|| _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer customerValue = _persistence_get_customer();
			if (customerValue != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(customerValue);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(
			WeavedAttributeValueHolderInterface customer_vh) {
		_persistence_customer_vh = customer_vh;
		if (_persistence_customer_vh.isInstantiated()) {
			Mcustomer customerValue = _persistence_get_customer();
			Object newValue = _persistence_customer_vh.getValue();
			if (customerValue != newValue) {
				_persistence_set_customer((net.pelnono.app.pos.common.entities.Mcustomer) newValue);
			}
		} else {
			customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

}
