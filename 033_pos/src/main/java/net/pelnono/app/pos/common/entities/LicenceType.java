/*
 * Persistent licence type record stored in the LICENCE_TYPE table, with a name, an integer type, a
 * lazily loaded product and four one-to-many lists whose owning side is each child's licence
 * field. Public getters and setters first reject disposed instances, then delegate to the
 * _persistence_ accessors, which check the fetch group and report each change before assigning the
 * field. For each list, the add and remove methods only set or clear the child's licence
 * reference, while the internal add and remove methods edit this object's list directly. Before
 * deletion, every child in the four lists is detached.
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
@Table(name = "LICENCE_TYPE", indexes = { @Index(name = "LICENCE_TYPEI1", columnList = "NAME") })
public class LicenceType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public LicenceType() {
		super();
	}

	// Called first by the plain getters and setters and by the add and remove methods; it throws a
	// RuntimeException naming this instance once isDisposed() is true.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes a second call a no-op instead of running the superclass disposal
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// Domain key of rank 0, and the column covered by index LICENCE_TYPEI1.
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;

	// Primitive int, so a type that was never set reads as 0 rather than null.
	@Column(name = "TYPE")
	private int type;

	// Loaded lazily; reads and writes go through _persistence_product_vh and keep this field in
	// step with it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	// Inverse side of the mapping: the link is owned by LicenceFraction's licence field, as with
	// the three lists below, so editing this list alone does not change the stored relation.
	@OneToMany(mappedBy = "licence")
	@JoinColumn(name = "FRACTIONS_ID")
	private List<LicenceFraction> fractions;

	@OneToMany(mappedBy = "licence")
	@JoinColumn(name = "GROUPS_ID")
	private List<GroupLicence> groups;

	@OneToMany(mappedBy = "licence")
	@JoinColumn(name = "FEES_ID")
	private List<LicenceFee> fees;

	@OneToMany(mappedBy = "licence")
	@JoinColumn(name = "EXCLUSIONS_ID")
	private List<ExcludedLicence> exclusions;

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public int getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	public void setType(int type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	/**
	 *            Product to which the licence applies.
	 */
	public Mproduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 *            Product to which the licence applies.
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		_persistence_set_product(product);
	}

	// Returns a read-only view backed by the live list, so later internal additions show through
	// while callers cannot modify it.
	public List<LicenceFraction> getFractions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFractions());
	}

	// Detaches every current fraction and then attaches each element of the argument. It iterates
	// over a copy so the loop is not disturbed if detaching changes the live list. A null argument
	// throws NullPointerException after the old elements are already detached.
	public void setFractions(List<LicenceFraction> fractions) {
		for(LicenceFraction oldElement :  new ArrayList<LicenceFraction>(internalGetFractions())) {
			removeFromFractions(oldElement);
		}
		for(LicenceFraction newElement : fractions) {
			addToFractions(newElement);
		}
	}
	// Replaces a null list with an empty ArrayList through the persistence setter, which records
	// that change; unlike getFractions it skips the disposal check.
	public List<LicenceFraction> internalGetFractions() {
		if (_persistence_get_fractions() == null) {
			_persistence_set_fractions(new ArrayList<LicenceFraction>());
		}
		return _persistence_get_fractions();
	}
	// Only points the child's licence at this object and leaves this list untouched; a null child
	// throws NullPointerException.
	public void addToFractions(LicenceFraction licenceFraction) {
		checkDisposed();
		licenceFraction.setLicence(this);
	}
	
	// Clears the child's licence; the list itself changes only through
	// internalRemoveFromFractions.
	public void removeFromFractions(LicenceFraction licenceFraction) {
		checkDisposed();
		licenceFraction.setLicence(null);
	}
	
	// Ignores null, but does not check for duplicates, so adding the same fraction twice stores it
	// twice.
	public void internalAddToFractions(LicenceFraction licenceFraction) {
		if (licenceFraction == null) {
			return;
		}
		this.internalGetFractions().add(licenceFraction);		
	}
	
	// Removes the first equal element; an element not in the list leaves it unchanged.
	public void internalRemoveFromFractions(LicenceFraction licenceFraction) {
		this.internalGetFractions().remove(licenceFraction);		
	}
	
	public List<GroupLicence> getGroups() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroups());
	}

	// Same replace-all sequence as setFractions, applied to the group links.
	public void setGroups(List<GroupLicence> groups) {
		for(GroupLicence oldElement :  new ArrayList<GroupLicence>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for(GroupLicence newElement : groups) {
			addToGroups(newElement);
		}
	}
	public List<GroupLicence> internalGetGroups() {
		if (_persistence_get_groups() == null) {
			_persistence_set_groups(new ArrayList<GroupLicence>());
		}
		return _persistence_get_groups();
	}
	// Sets the group link's licence only; the groups list is edited by internalAddToGroups.
	public void addToGroups(GroupLicence groupLicence) {
		checkDisposed();
		groupLicence.setLicence(this);
	}
	
	public void removeFromGroups(GroupLicence groupLicence) {
		checkDisposed();
		groupLicence.setLicence(null);
	}
	
	public void internalAddToGroups(GroupLicence groupLicence) {
		if (groupLicence == null) {
			return;
		}
		this.internalGetGroups().add(groupLicence);		
	}
	
	public void internalRemoveFromGroups(GroupLicence groupLicence) {
		this.internalGetGroups().remove(groupLicence);		
	}
	
	public List<LicenceFee> getFees() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFees());
	}

	// Detaches all current fees, then attaches each given fee; a null list throws after the detach
	// loop has run.
	public void setFees(List<LicenceFee> fees) {
		for(LicenceFee oldElement :  new ArrayList<LicenceFee>(internalGetFees())) {
			removeFromFees(oldElement);
		}
		for(LicenceFee newElement : fees) {
			addToFees(newElement);
		}
	}
	public List<LicenceFee> internalGetFees() {
		if (_persistence_get_fees() == null) {
			_persistence_set_fees(new ArrayList<LicenceFee>());
		}
		return _persistence_get_fees();
	}
	// Sets the fee's licence only; the fees list is edited by internalAddToFees.
	public void addToFees(LicenceFee licenceFee) {
		checkDisposed();
		licenceFee.setLicence(this);
	}
	
	public void removeFromFees(LicenceFee licenceFee) {
		checkDisposed();
		licenceFee.setLicence(null);
	}
	
	public void internalAddToFees(LicenceFee licenceFee) {
		if (licenceFee == null) {
			return;
		}
		this.internalGetFees().add(licenceFee);		
	}
	
	public void internalRemoveFromFees(LicenceFee licenceFee) {
		this.internalGetFees().remove(licenceFee);		
	}
	
	/**
	 *   Definitions of licences which are to be excluded
	 */
	public List<ExcludedLicence> getExclusions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExclusions());
	}

	/**
	 *   Definitions of licences which are to be excluded
	 */
	public void setExclusions(List<ExcludedLicence> exclusions) {
		// Detaches all current exclusions from a copy of the list, then attaches each given one.
		for(ExcludedLicence oldElement :  new ArrayList<ExcludedLicence>(internalGetExclusions())) {
			removeFromExclusions(oldElement);
		}
		for(ExcludedLicence newElement : exclusions) {
			addToExclusions(newElement);
		}
	}
	public List<ExcludedLicence> internalGetExclusions() {
		if (_persistence_get_exclusions() == null) {
			_persistence_set_exclusions(new ArrayList<ExcludedLicence>());
		}
		return _persistence_get_exclusions();
	}
	public void addToExclusions(ExcludedLicence excludedLicence) {
		checkDisposed();
		excludedLicence.setLicence(this);
	}
	
	public void removeFromExclusions(ExcludedLicence excludedLicence) {
		checkDisposed();
		excludedLicence.setLicence(null);
	}
	
	// Null is ignored; a repeated exclusion is stored again.
	public void internalAddToExclusions(ExcludedLicence excludedLicence) {
		if (excludedLicence == null) {
			return;
		}
		this.internalGetExclusions().add(excludedLicence);		
	}
	
	public void internalRemoveFromExclusions(ExcludedLicence excludedLicence) {
		this.internalGetExclusions().remove(excludedLicence);		
	}
	
	// Run by JPA before the entity is deleted: each child in the four lists has its licence
	// cleared, iterating over copies so the lists may change during the loops.
	@Override
	@PreRemove
	protected void preRemove() {
		for(LicenceFraction oldElement : new ArrayList<LicenceFraction>(internalGetFractions())) {
			removeFromFractions(oldElement);
		}
		for(GroupLicence oldElement : new ArrayList<GroupLicence>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for(LicenceFee oldElement : new ArrayList<LicenceFee>(internalGetFees())) {
			removeFromFees(oldElement);
		}
		for(ExcludedLicence oldElement : new ArrayList<ExcludedLicence>(internalGetExclusions())) {
			removeFromExclusions(oldElement);
		}
	}
	
	static final long serialVersionUID = 1136710273827985676L;
	
	// Holds the product reference for lazy loading; @Transient keeps it out of the table mapping
	// and @XmlTransient out of XML binding.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	// Used by _persistence_new to build an instance from an existing persistence object through
	// the superclass constructor.
	public LicenceType(PersistenceObject object) {
		super(object);
	}
	
	// Returns an attribute by name. Names are compared with ==, so only the same String instance
	// as the literal matches, and other names go to the superclass. The type comes back boxed as
	// an Integer.
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "product") {
			return this.product;
		}
		if (attributeName == "fees") {
			return this.fees;
		}
		if (attributeName == "name") {
			return this.name;
		}
		if (attributeName == "groups") {
			return this.groups;
		}
		if (attributeName == "exclusions") {
			return this.exclusions;
		}
		if (attributeName == "fractions") {
			return this.fractions;
		}
		if (attributeName == "type") {
			return this.type;
		}
		return super._persistence_get(attributeName);
	}
	
	// Writes an attribute by name without the fetch-group check or change event of the typed
	// setters. Lists are assigned unchecked; a null value for type throws NullPointerException on
	// unboxing.
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "product") {
			this.product = (Mproduct) value;
			return;
		}
		if (attributeName == "fees") {
			this.fees = (List) value;
			return;
		}
		if (attributeName == "name") {
			this.name = (String) value;
			return;
		}
		if (attributeName == "groups") {
			this.groups = (List) value;
			return;
		}
		if (attributeName == "exclusions") {
			this.exclusions = (List) value;
			return;
		}
		if (attributeName == "fractions") {
			this.fractions = (List) value;
			return;
		}
		if (attributeName == "type") {
			this.type = (Integer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	// Does nothing once a holder exists.
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			// Initialize from sourceHolder to handle set before get.
			this._persistence_product_vh = new ValueHolder(this.product);
			// Flags the holder as created here; _persistence_get_product_vh relies on this flag to
			// push the current product into it.
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// Before returning the holder, copies the current product into it when the holder is
	// coordinated with the field or newly created here, so both agree.
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh()  {
		_persistence_initialize_product_vh();
		if (this._persistence_product_vh.isCoordinatedWithProperty() || this._persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct obj = _persistence_get_product();
			if (obj != this._persistence_product_vh.getValue()) {
				_persistence_set_product(obj);
			}
		}
		return _persistence_product_vh;
	}
	
	// Takes a holder from outside. If it already has a value, that value reaches the field through
	// the setter and fires a change; otherwise the field is cleared so the next read goes through
	// the holder.
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mproduct original = _persistence_get_product();
			Object obj = valueHolder.getValue();
			if (original != obj) {				
				_persistence_set_product((Mproduct) obj);
			}
		} else {
			this.product = null;
		}
	}
	
	// After the fetch check, the holder's value overwrites the field, so the field mirrors the
	// holder after every read.
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return this.product;
	}
	
	// The field is refreshed from the holder first so the change event reports the holder's
	// current product as the old value; field and holder then receive the new product together.
	public void _persistence_set_product(Mproduct obj) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, obj);
		this.product = obj;
		this._persistence_product_vh.setValue(obj);
	}
	
	// Each collection and simple accessor from here on checks the fetch group, and each setter
	// reports the old and new value before assigning.
	public List _persistence_get_fees() {
		_persistence_checkFetched("fees");
		return this.fees;
	}
	
	public void _persistence_set_fees(List obj) {
		_persistence_checkFetchedForSet("fees");
		_persistence_propertyChange("fees", this.fees, obj);
		this.fees = obj;
	}
	
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return this.name;
	}
	
	public void _persistence_set_name(String obj) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, obj);
		this.name = obj;
	}
	
	public List _persistence_get_groups() {
		_persistence_checkFetched("groups");
		return this.groups;
	}
	
	public void _persistence_set_groups(List obj) {
		_persistence_checkFetchedForSet("groups");
		_persistence_propertyChange("groups", this.groups, obj);
		this.groups = obj;
	}
	
	public List _persistence_get_exclusions() {
		_persistence_checkFetched("exclusions");
		return this.exclusions;
	}
	
	public void _persistence_set_exclusions(List obj) {
		_persistence_checkFetchedForSet("exclusions");
		_persistence_propertyChange("exclusions", this.exclusions, obj);
		this.exclusions = obj;
	}
	
	public List _persistence_get_fractions() {
		_persistence_checkFetched("fractions");
		return this.fractions;
	}
	
	public void _persistence_set_fractions(List obj) {
		_persistence_checkFetchedForSet("fractions");
		_persistence_propertyChange("fractions", this.fractions, obj);
		this.fractions = obj;
	}
	
	public int _persistence_get_type() {
		_persistence_checkFetched("type");
		return this.type;
	}
	
	public void _persistence_set_type(int obj) {
		_persistence_checkFetchedForSet("type");
		_persistence_propertyChange("type", this.type, obj);
		this.type = obj;
	}
	
	// Clones the product holder so the copy and the original do not share it, then clears the
	// inherited listener, fetch group, session and primary key so the copy starts without them.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	// Factory the persistence layer calls to create a new instance of this class from original.
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new LicenceType((PersistenceObject) original);
	}
}
