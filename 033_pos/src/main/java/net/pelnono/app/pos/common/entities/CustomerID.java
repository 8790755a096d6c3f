/*
 * Persistent customer card record, stored in table CUSTOMERID, holding a unique character
 * sequence, an owner, blocked and confirm flags, an expiry date and a picture. It also has a lazy
 * many-to-one link to Mcustomer and one-to-many lists of CashSlip and Maddress. Public accessors
 * check disposal first and then route through the _persistence_ accessors, which check fetch state
 * and report changes through _persistence_propertyChange. Relationship updates are two-sided:
 * setCustomer adjusts the old and new customer's card collections, and the slip and address
 * add/remove methods delegate to the child's own setter. Before insert or update, fillSearchCols
 * derives the lowercase sowner from owner, and before removal preRemove detaches every slip and
 * address.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CUSTOMERID", indexes = {@Index(name = "CUSTOMERI_DCUSTCARDUNQ_IDX", columnList = "CHARSEQ"), @Index(name = "CUSTOMERI_DI1", columnList = "OWNER")})
public class CustomerID extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** The Constant serialVersionUID. */
	static final long serialVersionUID = 8568331223924923345L;

	// Marked @UniqueEntry and backed by index CUSTOMERI_DCUSTCARDUNQ_IDX, so queries by this
	// sequence can use the index.
	@Column(name = "CHARSEQ")
	@UniqueEntry
	private String charseq;

	// Loaded lazily: the field is only a cached copy, and reads go through
	// _persistence_customer_vh, which holds the real reference.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	// Domain key of rank 0 with its own index. It is also the source that fillSearchCols
	// lowercases into sowner.
	@DomainKey(rank = 0)
	@Column(name = "OWNER")
	private String owner;

	@Column(name = "BLOCKED")
	private boolean blocked;

	// TemporalType.DATE maps this to a date-only column, so any time of day set on the Date is not
	// carried into the database.
	@Column(name = "VALID_THROUGH")
	@Temporal(javax.persistence.TemporalType.DATE)
	@Valid
	private java.util.Date valid_through;

	@Column(name = "CONFIRM")
	private boolean confirm;

	// The relation is owned by the cid attribute on CashSlip (mappedBy), so this list reflects
	// that side rather than defining the join.
	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy = "cid")
	private List<CashSlip> slips;

	// Stored as a String column tagged with a Blob property through @Properties.
	@Column(name = "PICTURE")
	@Properties(properties = {@Property(key = "Blob", value = "2")})
	private String picture;

	// Owned by the card attribute on Maddress (mappedBy), in the same way that slips is owned by
	// cid.
	@JoinColumn(name = "ADDRESSES_ID")
	@OneToMany(mappedBy = "card")
	private List<Maddress> addresses;

	/**
	 * real with owner smallcase to be able to text search
	 */
	@Column(name = "SOWNER")
	private String sowner;

	/** Lazy value holder for customer. */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	/**
	 * Instantiates a new custom class.
	 */
	public CustomerID() {
		super();
	}
	
	// Throws a RuntimeException that includes toString of the instance once isDisposed is true.
	// Most public accessors call it first, but setSlips and setAddresses do not.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// When isDisposed already reports true, the method returns before super.dispose, so the base
	// disposal is not run again.
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Simple Getter For charseq.
	 */
	public String getCharseq() {
		checkDisposed();
		return _persistence_get_charseq();
	}

	/**
	 * Simple Setter For charseq.
	 */
	public void setCharseq(String charseq) {
		checkDisposed();
		_persistence_set_charseq(charseq);
	}

	/**
	 * Simple Getter For customer.
	 */
	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	/**
	 * Simple Setter For customer.
	 */
	public void setCustomer(Mcustomer customer) {
		// The previous customer is read again after internalSetCustomer, so the second call sees
		// the new value; passing null detaches from the old customer without attaching to any
		// other.
		checkDisposed();
		// opposite mappings with innerMappedByOpposite ( MappedByOpposite) cannot be set directly,
		// so we ensure that both sides will be updated.
		if(_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromCards(this);			
		}
		internalSetCustomer(customer);
		if(_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToCards(this);			
		}
	}

	/**
	* For internal use only. To modify a opposite container.
	*/
	public void internalSetCustomer(Mcustomer customer) {
		// Writes the reference only: no disposal check and no call to the customer's card
		// collection, which lets the opposite side set this link without recursing back.
		_persistence_set_customer(customer);
	}

	/**
	 * Simple Getter For owner.
	 */
	public String getOwner() {
		checkDisposed();
		return _persistence_get_owner();
	}

	/**
	 * Simple Setter For owner.
	 */
	public void setOwner(String owner) {
		checkDisposed();
		_persistence_set_owner(owner);
	}

	/**
	 * Simple Getter For blocked.
	 */
	public boolean getBlocked() {
		checkDisposed();
		return _persistence_get_blocked();
	}

	/**
	 * Simple Setter For blocked.
	 */
	public void setBlocked(boolean blocked) {
		checkDisposed();
		_persistence_set_blocked(blocked);
	}

	/**
	 * Simple Getter For valid_through.
	 */
	public java.util.Date getValid_through() {
		checkDisposed();
		return _persistence_get_valid_through();
	}

	/**
	 * Simple Setter For valid_through.
	 */
	public void setValid_through(java.util.Date valid_through) {
		checkDisposed();
		_persistence_set_valid_through(valid_through);
	}

	/**
	 * Simple Getter For confirm.
	 */
	public boolean getConfirm() {
		checkDisposed();
		return _persistence_get_confirm();
	}

	/**
	 * Simple Setter For confirm.
	 */
	public void setConfirm(boolean confirm) {
		checkDisposed();
		_persistence_set_confirm(confirm);
	}

	/**
	 * Simple Getter For slips.
	 */
	public List<CashSlip> getSlips() {
		checkDisposed();
		// Callers get a read-only view, so changes must go through addToSlips and removeFromSlips;
		// internalGetSlips creates the list on first use, so the view is never null.
		return Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * Simple Setter For slips.
	 */
	public void setSlips(List<CashSlip> slips) {
		// Iterates over a copy because each removal can reach back into the live list during the
		// loop.
		for(CashSlip oldElement : new java.util.ArrayList<>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for(CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}

	public List<CashSlip> internalGetSlips() {
		// Lazily replaces a null list with an empty ArrayList through the tracked setter, so this
		// first creation is itself reported as a property change.
		if (_persistence_get_slips() == null) {
			_persistence_set_slips(new ArrayList<CashSlip>());
		}
		return _persistence_get_slips();
	}
	/**
	 * AddTo method for slips.
	 */
	public void addToSlips(CashSlip cashSlip) {
		checkDisposed();
			// Only calls setCid on the slip; nothing here adds to this list directly, which
			// changes only through internalAddToSlips.
			cashSlip.setCid(this);
	}
	/**
	 * RemoveFrom method for slips.
	 */
	public void removeFromSlips(CashSlip cashSlip) {
		checkDisposed();
			cashSlip.setCid(null);
	}
	/**
	 * For internal use only. To modify a opposite container.
	 */
	public void internalAddToSlips(CashSlip cashSlip) {
		// A null slip is ignored here, whereas internalRemoveFromSlips passes null straight to
		// List.remove.
		if (cashSlip == null) {
			return;
		}
		this.internalGetSlips().add(cashSlip);
	}
	/**
	 * For internal use only. To modify a opposite container.
	 */
	public void internalRemoveFromSlips(CashSlip cashSlip) {
		this.internalGetSlips().remove(cashSlip);
	}

	/**
	 * Simple Getter For picture.
	 */
	public String getPicture() {
		checkDisposed();
		return _persistence_get_picture();
	}

	/**
	 * Simple Setter For picture.
	 */
	public void setPicture(String picture) {
		checkDisposed();
		_persistence_set_picture(picture);
	}

	/**
	 * Simple Getter For addresses.
	 */
	public List<Maddress> getAddresses() {
		checkDisposed();
		// Read-only view in the same way as getSlips, with the list created on first access.
		return Collections.unmodifiableList(internalGetAddresses());
	}

	/**
	 * Simple Setter For addresses.
	 */
	public void setAddresses(List<Maddress> addresses) {
		// Copied before iterating for the same reason as in setSlips: removeFromAddresses can
		// alter the live list.
		for(Maddress oldElement : new java.util.ArrayList<>(internalGetAddresses())) {
			removeFromAddresses(oldElement);
		}
		for(Maddress newElement : addresses) {
			addToAddresses(newElement);
		}
	}

	public List<Maddress> internalGetAddresses() {
		if (_persistence_get_addresses() == null) {
			_persistence_set_addresses(new ArrayList<Maddress>());
		}
		return _persistence_get_addresses();
	}
	/**
	 * AddTo method for addresses.
	 */
	public void addToAddresses(Maddress maddress) {
		checkDisposed();
			// Delegates to the address's setCard rather than touching this list; the list changes
			// only through internalAddToAddresses.
			maddress.setCard(this);
	}
	/**
	 * RemoveFrom method for addresses.
	 */
	public void removeFromAddresses(Maddress maddress) {
		checkDisposed();
			maddress.setCard(null);
	}
	/**
	 * For internal use only. To modify a opposite container.
	 */
	public void internalAddToAddresses(Maddress maddress) {
		// Null addresses are skipped so the list never holds null entries added through this path.
		if (maddress == null) {
			return;
		}
		this.internalGetAddresses().add(maddress);
	}
	/**
	 * For internal use only. To modify a opposite container.
	 */
	public void internalRemoveFromAddresses(Maddress maddress) {
		this.internalGetAddresses().remove(maddress);
	}

	/**
	 * Simple Getter For sowner.
	 * real with owner smallcase to be able to text search
	 */
	public String getSowner() {
		checkDisposed();
		return _persistence_get_sowner();
	}

	/**
	 * Simple Setter For sowner.
	 * real with owner smallcase to be able to text search
	 */
	public void setSowner(String sowner) {
		checkDisposed();
		_persistence_set_sowner(sowner);
	}
	// #####################################################
	// start keep section
	// Add your custom code here
	// #####################################################
	// ens keep section
@PrePersist
@PreUpdate
public String fillSearchCols() {
	// set the sowner (smallcase owner) for better text search
	if (_persistence_get_owner() == null) {
		// A missing owner gives a single space rather than null, so sowner always holds a value
		// after this callback.
		_persistence_set_sowner(" ");
		return " ";
	} else {
		// Example: an owner of "Meyer" becomes "meyer" in both sowner and the return value, so
		// text searches can compare against lowercase input.
		String own = _persistence_get_owner().toLowerCase();
		_persistence_set_sowner(own);
		return own;
	}
}

@Override
@PreRemove
protected void preRemove() {
	// remove pre foreign keys that would forbid removing
	for(CashSlip oldElement : new java.util.ArrayList<>(internalGetSlips())) {
		removeFromSlips(oldElement);
	}
	for(Maddress oldElement : new java.util.ArrayList<>(internalGetAddresses())) {
		removeFromAddresses(oldElement);
	}
}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The value holder is cloned so that the copy and the original do not share one holder,
		// and a later change to one customer link does not leak into the other.
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}
		// Drops the listener, fetch group, session and primary key references, so the clone starts
		// with no tracking state or identity.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Creates the instance through the PersistenceObject constructor below, which passes the
		// object on to BaseUUID.
		return new CustomerID(object);
	}

	public CustomerID(PersistenceObject object) {
		super(object);
	}

	/**
	 * Reads an attribute by its (interned) attribute name.
	 */
	@Override
	public Object _persistence_get(String s) {
		// Attribute names are matched by reference (==), so only the same interned literal hits;
		// any other name falls to the superclass. The customer entry returns the raw field, not
		// the value holder's content.
		if (s == "owner") {
			return owner;
		}
		if (s == "confirm") {
			return confirm;
		}
		if (s == "sowner") {
			return sowner;
		}
		if (s == "valid_through") {
			return valid_through;
		}
		if (s == "addresses") {
			return addresses;
		}
		if (s == "charseq") {
			return charseq;
		}
		if (s == "blocked") {
			return blocked;
		}
		if (s == "slips") {
			return slips;
		}
		if (s == "picture") {
			return picture;
		}
		if (s == "customer") {
			return customer;
		}
		return super._persistence_get(s);
	}

	/**
	 * Writes an attribute by its (interned) attribute name.
	 */
	@Override
	public void _persistence_set(String s, Object o) {
		// Assigns fields directly from the given Object, without fetch checks or change events.
		// The list cases use the raw List type, and the customer case writes only the field,
		// leaving _persistence_customer_vh unchanged.
		if (s == "owner") {
			owner = (String) o;
			return;
		}
		if (s == "confirm") {
			confirm = (Boolean) o;
			return;
		}
		if (s == "sowner") {
			sowner = (String) o;
			return;
		}
		if (s == "valid_through") {
			valid_through = (Date) o;
			return;
		}
		if (s == "addresses") {
			addresses = (List) o;
			return;
		}
		if (s == "charseq") {
			charseq = (String) o;
			return;
		}
		if (s == "blocked") {
			blocked = (Boolean) o;
			return;
		}
		if (s == "slips") {
			slips = (List) o;
			return;
		}
		if (s == "picture") {
			picture = (String) o;
			return;
		}
		if (s == "customer") {
			customer = (Mcustomer) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_owner() {
		_persistence_checkFetched("owner");
		return owner;
	}

	public void _persistence_set_owner(String owner) {
		_persistence_checkFetchedForSet("owner");
		_persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
	}

	public boolean _persistence_get_confirm() {
		_persistence_checkFetched("confirm");
		return confirm;
	}

	public void _persistence_set_confirm(boolean confirm) {
		_persistence_checkFetchedForSet("confirm");
		// Boxed because _persistence_propertyChange takes objects; for example, confirming a card
		// reports (false, true) before the field is set.
		_persistence_propertyChange("confirm", new Boolean(this.confirm), new Boolean(confirm));
		this.confirm = confirm;
	}

	public String _persistence_get_sowner() {
		_persistence_checkFetched("sowner");
		return sowner;
	}

	public void _persistence_set_sowner(String sowner) {
		_persistence_checkFetchedForSet("sowner");
		_persistence_propertyChange("sowner", this.sowner, sowner);
		this.sowner = sowner;
	}

	public Date _persistence_get_valid_through() {
		_persistence_checkFetched("valid_through");
		return valid_through;
	}

	public void _persistence_set_valid_through(Date valid_through) {
		_persistence_checkFetchedForSet("valid_through");
		_persistence_propertyChange("valid_through", this.valid_through, valid_through);
		this.valid_through = valid_through;
	}

	public List _persistence_get_addresses() {
		_persistence_checkFetched("addresses");
		return addresses;
	}

	public void _persistence_set_addresses(List addresses) {
		_persistence_checkFetchedForSet("addresses");
		_persistence_propertyChange("addresses", this.addresses, addresses);
		this.addresses = addresses;
	}

	public String _persistence_get_charseq() {
		_persistence_checkFetched("charseq");
		return charseq;
	}

	public void _persistence_set_charseq(String charseq) {
		_persistence_checkFetchedForSet("charseq");
		_persistence_propertyChange("charseq", this.charseq, charseq);
		this.charseq = charseq;
	}

	public boolean _persistence_get_blocked() {
		_persistence_checkFetched("blocked");
		return blocked;
	}

	public void _persistence_set_blocked(boolean blocked) {
		_persistence_checkFetchedForSet("blocked");
		_persistence_propertyChange("blocked", new Boolean(this.blocked), new Boolean(blocked));
		this.blocked = blocked;
	}

	public List _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return slips;
	}

	public void _persistence_set_slips(List slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}

	public String _persistence_get_picture() {
		_persistence_checkFetched("picture");
		return picture;
	}

	public void _persistence_set_picture(String picture) {
		_persistence_checkFetchedForSet("picture");
		_persistence_propertyChange("picture", this.picture, picture);
		this.picture = picture;
	}

	protected void _persistence_initialize_customer_vh() {
		// Created only once: it wraps whatever the customer field holds at that moment and is
		// flagged as newly created, which _persistence_get_customer_vh later checks.
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// keep the value holder in sync with the field
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer mcustomer = _persistence_get_customer();
			if (mcustomer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(mcustomer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_customer_vh = wavhi;
		// An instantiated holder has its value copied into the field when it differs; an
		// uninstantiated one clears the field to null, so the next read goes through the holder.
		if (wavhi.isInstantiated()) {
			Mcustomer mcustomer = _persistence_get_customer();
			Object value = wavhi.getValue();
			if (mcustomer != value) {
				_persistence_set_customer((Mcustomer) value);
			}
		} else {
			customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// The holder is the source of truth: each read refreshes the cached field from it, so the
		// field may be stale between reads.
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The field is refreshed from the holder first so that _persistence_propertyChange
		// receives the real old value even if the field was stale, and then both the field and the
		// holder get the new customer.
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

}
