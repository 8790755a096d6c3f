/*
 * Maps one row of the MCUSTOMER table to a customer object: name, address and phone columns, flags
 * and a rebate, four lazily loaded references to other entities and nine lists of dependent
 * entities. Public getters and setters first reject a disposed object through checkDisposed. They
 * then go through the _persistence_get_ and _persistence_set_ accessors, which run the fetch check
 * for the attribute and report each change before storing it. Both ends of every relationship are
 * kept in step: the list add and remove methods call the child's setter, and the reference setters
 * update the list on the other side through its internal methods. Lifecycle hooks fill some
 * missing columns with a blank after loading and detach every child before removal.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Extends BaseID, whose members used here (isDisposed, dispose, preRemove, the _persistence_*
 * state fields and helpers such as _persistence_checkFetched and _persistence_propertyChange) are
 * not declared in this class. The implemented persistence interfaces let the persistence layer
 * read and write attributes by name, track changes, and reach lazy references through value
 * holders.
 */
@Entity
@Table(name = "MCUSTOMER")
public class Mcustomer extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * The primitive columns (this long, the four booleans and rebate) default to 0 or false on a
	 * new object and cannot hold null. _persistence_set unboxes them, so a null value passed there
	 * throws NullPointerException.
	 */
	@Column(name="ACCOUNT_NUM")
	private long account_num;
	
	/**
	 * Marked as the domain key. The after-load hook replaces a null value here with a single
	 * blank, so a loaded customer never has a null full name.
	 */
	@DomainKey
	@Column(name="FULLNAME")
	private String fullname;
	
	@Column(name="LNAME")
	@Filter
	private String lname;
	
	@Column(name="FNAME")
	private String fname;
	
	@Column(name="MI")
	private String mi;
	
	@Column(name="ADDRESS1")
	private String address1;
	
	@Column(name="ADDRESS2")
	private String address2;
	
	@Column(name="ADDRESS3")
	private String address3;
	
	@Column(name="ADDRESS4")
	private String address4;
	
	@Column(name="CITY")
	@Filter
	private String city;
	
	@Column(name="STATE_PROVINCE")
	private String state_province;
	
	@Column(name="POSTAL_CODE")
	private String postal_code;
	
	@Column(name="COUNTRY")
	private String country;
	
	@Column(name="PHONE1")
	private String phone1;
	
	@Column(name="PHONE2")
	private String phone2;
	
	@Column(name="GROSSFLAG")
	private boolean grossflag;
	
	@Column(name="TAXEXEMPT")
	private boolean taxexempt;
	
	@Column(name="DELAYED_BILLING")
	private boolean delayedBilling;
	
	@Column(name="DIRECT_DEBITING")
	private boolean directDebiting;
	
	@Column(name="REBATE")
	private double rebate;
	
	@Column(name="TEST")
	private String test;
	
	/**
	 * In each one-to-many list the other entity's field named in mappedBy owns the relationship.
	 * Cascading covers persist and merge only, so removal is not cascaded to these rows; instead
	 * preRemove asks each child to drop its reference to this customer. Noncacheable keeps the
	 * collection out of the shared cache.
	 */
	@JoinColumn(name="SLIPS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<CashSlip> slips;
	
	@JoinColumn(name="CLAIMS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<Claim> claims;
	
	/**
	 * The lazy many-to-one references are reached through the value holder fields declared further
	 * down. Their accessors read the holder and do not trust this field on its own.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRICE_GROUP_ID")
	private MpriceGroup price_group;
	
	/**
	 * Self-reference within the same table: customers lists every Mcustomer whose pricelead field
	 * points at this one. setPricelead on the child is what keeps the two sides in step.
	 */
	@JoinColumn(name="CUSTOMERS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="pricelead")
	@Noncacheable
	private List<Mcustomer> customers;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PRICELEAD_ID")
	private Mcustomer pricelead;
	
	@JoinColumn(name="PRICES_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<McustomerPrice> prices;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REBATE_GROUP_ID")
	private MrebateGroup rebate_group;
	
	/**
	 * stores and store both hold Mstore rows but are mapped by two different Mstore attributes:
	 * stores by cash_customer and store by customers.
	 */
	@JoinColumn(name="STORES_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="cash_customer")
	@Noncacheable
	private List<Mstore> stores;
	
	@JoinColumn(name="STORE_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customers")
	@Noncacheable
	private List<Mstore> store;
	
	@JoinColumn(name="VOUCHERS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<Voucher> vouchers;
	
	@JoinColumn(name="EXCLUDED_METHODS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<ExcludedPayMethods> excludedMethods;
	
	@JoinColumn(name="CARDS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="customer")
	@Noncacheable
	private List<CustomerID> cards;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STANDARD_PAY_METHOD_ID")
	private CashPaymentMethod standardPayMethod;
	
	static final long serialVersionUID = -1813214859391301032L;
	
	/**
	 * A no-argument constructor is needed so the persistence provider can instantiate loaded rows.
	 */
	public Mcustomer() {
		super();
	}
	
	/**
	 * Runs first in every public accessor and in the add and remove methods, so any use after
	 * dispose fails at once with a RuntimeException naming the object. The internal* methods and
	 * the persistence accessors skip this check.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * When isDisposed already reports true, a second call returns at once and the superclass
	 * disposal is not repeated.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Holders for the four lazy many-to-one references. They are transient and excluded from XML
	 * binding, so they are neither mapped as columns nor marshalled. Each starts null and is
	 * created on demand by the matching _persistence_initialize_*_vh method.
	 */
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_rebate_group_vh;
	
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_standardPayMethod_vh;
	
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_price_group_vh;
	
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_pricelead_vh;
	
	/**
	 * Reads through _persistence_get_account_num rather than the field, so the fetch check for the
	 * attribute runs before the value is returned. The same holds for every scalar getter below.
	 */
	public long getAccount_num() {
		this.checkDisposed();
		return _persistence_get_account_num();
	}
	
	/**
	 * Like every scalar setter here, routes through the persistence accessor, which reports the
	 * old and new value before assigning.
	 */
	public void setAccount_num(final long account_num) {
		this.checkDisposed();
		_persistence_set_account_num(account_num);
	}
	
	public String getFullname() {
		this.checkDisposed();
		return _persistence_get_fullname();
	}
	
	public void setFullname(final String fullname) {
		this.checkDisposed();
		_persistence_set_fullname(fullname);
	}
	
	public String getLname() {
		this.checkDisposed();
		return _persistence_get_lname();
	}
	
	public void setLname(final String lname) {
		this.checkDisposed();
		_persistence_set_lname(lname);
	}
	
	public String getFname() {
		this.checkDisposed();
		return _persistence_get_fname();
	}
	
	public void setFname(final String fname) {
		this.checkDisposed();
		_persistence_set_fname(fname);
	}
	
	public String getMi() {
		this.checkDisposed();
		return _persistence_get_mi();
	}
	
	public void setMi(final String mi) {
		this.checkDisposed();
		_persistence_set_mi(mi);
	}
	
	public String getAddress1() {
		this.checkDisposed();
		return _persistence_get_address1();
	}
	
	public void setAddress1(final String address1) {
		this.checkDisposed();
		_persistence_set_address1(address1);
	}
	
	public String getAddress2() {
		this.checkDisposed();
		return _persistence_get_address2();
	}
	
	public void setAddress2(final String address2) {
		this.checkDisposed();
		_persistence_set_address2(address2);
	}
	
	public String getAddress3() {
		this.checkDisposed();
		return _persistence_get_address3();
	}
	
	public void setAddress3(final String address3) {
		this.checkDisposed();
		_persistence_set_address3(address3);
	}
	
	public String getAddress4() {
		this.checkDisposed();
		return _persistence_get_address4();
	}
	
	public void setAddress4(final String address4) {
		this.checkDisposed();
		_persistence_set_address4(address4);
	}
	
	public String getCity() {
		this.checkDisposed();
		return _persistence_get_city();
	}
	
	public void setCity(final String city) {
		this.checkDisposed();
		_persistence_set_city(city);
	}
	
	public String getState_province() {
		this.checkDisposed();
		return _persistence_get_state_province();
	}
	
	public void setState_province(final String state_province) {
		this.checkDisposed();
		_persistence_set_state_province(state_province);
	}
	
	public String getPostal_code() {
		this.checkDisposed();
		return _persistence_get_postal_code();
	}
	
	public void setPostal_code(final String postal_code) {
		this.checkDisposed();
		_persistence_set_postal_code(postal_code);
	}
	
	public String getCountry() {
		this.checkDisposed();
		return _persistence_get_country();
	}
	
	public void setCountry(final String country) {
		this.checkDisposed();
		_persistence_set_country(country);
	}
	
	public String getPhone1() {
		this.checkDisposed();
		return _persistence_get_phone1();
	}
	
	public void setPhone1(final String phone1) {
		this.checkDisposed();
		_persistence_set_phone1(phone1);
	}
	
	public String getPhone2() {
		this.checkDisposed();
		return _persistence_get_phone2();
	}
	
	public void setPhone2(final String phone2) {
		this.checkDisposed();
		_persistence_set_phone2(phone2);
	}
	
	public boolean getGrossflag() {
		this.checkDisposed();
		return _persistence_get_grossflag();
	}
	
	public void setGrossflag(final boolean grossflag) {
		this.checkDisposed();
		_persistence_set_grossflag(grossflag);
	}
	
	public boolean getTaxexempt() {
		this.checkDisposed();
		return _persistence_get_taxexempt();
	}
	
	public void setTaxexempt(final boolean taxexempt) {
		this.checkDisposed();
		_persistence_set_taxexempt(taxexempt);
	}
	
	public boolean getDelayedBilling() {
		this.checkDisposed();
		return _persistence_get_delayedBilling();
	}
	
	public void setDelayedBilling(final boolean delayedBilling) {
		this.checkDisposed();
		_persistence_set_delayedBilling(delayedBilling);
	}
	
	public boolean getDirectDebiting() {
		this.checkDisposed();
		return _persistence_get_directDebiting();
	}
	
	public void setDirectDebiting(final boolean directDebiting) {
		this.checkDisposed();
		_persistence_set_directDebiting(directDebiting);
	}
	
	/**
	 * No range check: negative values or NaN are stored as given.
	 */
	public double getRebate() {
		this.checkDisposed();
		return _persistence_get_rebate();
	}
	
	public void setRebate(final double rebate) {
		this.checkDisposed();
		_persistence_set_rebate(rebate);
	}
	
	public String getTest() {
		this.checkDisposed();
		return _persistence_get_test();
	}
	
	public void setTest(final String test) {
		this.checkDisposed();
		_persistence_set_test(test);
	}
	
	/**
	 * Returns a read-only view of the live list, which is created empty on first access. The view
	 * reflects later changes, but changes themselves must go through addToSlips or
	 * removeFromSlips.
	 */
	public List<CashSlip> getSlips() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}
	
	/**
	 * Replaces the whole collection: every current slip is detached through removeFromSlips, then
	 * each new one is attached through addToSlips. The old list is copied first because detaching
	 * goes through the child's setter, which may remove the slip from this very list during the
	 * loop. A null argument throws NullPointerException and an empty one just clears. Disposal is
	 * checked only inside add and remove, so an empty old and new list passes even on a disposed
	 * object.
	 */
	public void setSlips(final List<CashSlip> slips) {
		for (CashSlip oldElement : new ArrayList<CashSlip>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}
	
	/**
	 * Creates and stores an empty list when the field is null, so callers never get null. The
	 * store goes through _persistence_set_slips and is therefore reported as a change.
	 */
	public List<CashSlip> internalGetSlips() {
		if (_persistence_get_slips() == null) {
			this._persistence_set_slips(new ArrayList<CashSlip>());
		}
		return _persistence_get_slips();
	}
	
	/**
	 * Only sets the slip's customer. This list changes only if CashSlip.setCustomer calls back
	 * into internalAddToSlips. A null slip throws NullPointerException.
	 */
	public void addToSlips(final CashSlip cashSlip) {
		this.checkDisposed();
		cashSlip.setCustomer(this);
	}
	
	public void removeFromSlips(final CashSlip cashSlip) {
		this.checkDisposed();
		cashSlip.setCustomer(null);
	}
	
	/**
	 * Callback for the owning side. It ignores null, adds without a duplicate check and leaves the
	 * slip's customer untouched, so calling it directly leaves the two sides out of step.
	 */
	public void internalAddToSlips(final CashSlip cashSlip) {
		if (cashSlip == null) {
			return;
		}
		internalGetSlips().add(cashSlip);
	}
	
	/**
	 * ArrayList.remove drops only the first equal element; an absent or null element leaves the
	 * list unchanged.
	 */
	public void internalRemoveFromSlips(final CashSlip cashSlip) {
		internalGetSlips().remove(cashSlip);
	}
	
	public List<Claim> getClaims() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetClaims());
	}
	
	/**
	 * Same copy, detach and attach sequence as setSlips, going through Claim.setCustomer.
	 */
	public void setClaims(final List<Claim> claims) {
		for (Claim oldElement : new ArrayList<Claim>(internalGetClaims())) {
			removeFromClaims(oldElement);
		}
		for (Claim newElement : claims) {
			addToClaims(newElement);
		}
	}
	
	/**
	 * Lazily creates the list exactly as internalGetSlips does.
	 */
	public List<Claim> internalGetClaims() {
		if (_persistence_get_claims() == null) {
			this._persistence_set_claims(new ArrayList<Claim>());
		}
		return _persistence_get_claims();
	}
	
	public void addToClaims(final Claim claim) {
		this.checkDisposed();
		claim.setCustomer(this);
	}
	
	public void removeFromClaims(final Claim claim) {
		this.checkDisposed();
		claim.setCustomer(null);
	}
	
	/**
	 * Ignores null and does not check for duplicates; the claim's own customer is not touched.
	 */
	public void internalAddToClaims(final Claim claim) {
		if (claim == null) {
			return;
		}
		internalGetClaims().add(claim);
	}
	
	public void internalRemoveFromClaims(final Claim claim) {
		internalGetClaims().remove(claim);
	}
	
	public MpriceGroup getPrice_group() {
		this.checkDisposed();
		return _persistence_get_price_group();
	}
	
	/**
	 * Moves this customer between price groups: the old group, if any, drops it from its customers
	 * list, the field is set, and the new group, if any, adds it. Passing the current group
	 * removes and then re-adds this customer, which moves it to the end of that list. Passing null
	 * only detaches.
	 */
	public void setPrice_group(final MpriceGroup price_group) {
		this.checkDisposed();
		// bidirectional one-to-many
		if (_persistence_get_price_group() != null) {
			// old-value
			_persistence_get_price_group().internalRemoveFromCustomers(this);
		}
		// set the value
		internalSetPrice_group(price_group);
		// Reads the group back through the accessor rather than using the parameter, so the add
		// uses the value actually stored in the holder.
		if (_persistence_get_price_group() != null) {
			_persistence_get_price_group().internalAddToCustomers(this);
		}
	}
	
	/**
	 * Sets the reference only and leaves both groups' customers lists unchanged.
	 */
	public void internalSetPrice_group(final MpriceGroup price_group) {
		_persistence_set_price_group(price_group);
	}
	
	public List<Mcustomer> getCustomers() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}
	
	/**
	 * Example: lead A has [B]; A.setCustomers([C]) calls B.setPricelead(null), which removes B
	 * from A's list, then C.setPricelead(A), which removes C from its old lead's list, if any, and
	 * appends C to A's, leaving [C].
	 */
	public void setCustomers(final List<Mcustomer> customers) {
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (Mcustomer newElement : customers) {
			addToCustomers(newElement);
		}
	}
	
	public List<Mcustomer> internalGetCustomers() {
		if (_persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return _persistence_get_customers();
	}
	
	/**
	 * Delegates to the child: setPricelead(this) sets the child's lead and appends the child here,
	 * after removing it from any previous lead.
	 */
	public void addToCustomers(final Mcustomer mcustomer) {
		this.checkDisposed();
		mcustomer.setPricelead(this);
	}
	
	public void removeFromCustomers(final Mcustomer mcustomer) {
		this.checkDisposed();
		mcustomer.setPricelead(null);
	}
	
	/**
	 * Ignores null; a customer already in the list is appended again, because there is no
	 * duplicate check.
	 */
	public void internalAddToCustomers(final Mcustomer mcustomer) {
		if (mcustomer == null) {
			return;
		}
		// bidirectional one-to-many
		internalGetCustomers().add(mcustomer);
	}
	
	/**
	 * Only the first equal entry is removed.
	 */
	public void internalRemoveFromCustomers(final Mcustomer mcustomer) {
		// bidirectional one-to-many
		internalGetCustomers().remove(mcustomer);
	}
	
	public Mcustomer getPricelead() {
		this.checkDisposed();
		return _persistence_get_pricelead();
	}
	
	/**
	 * Same three steps as setPrice_group, applied to the self-reference. Example: B is led by A;
	 * B.setPricelead(C) removes B from A's customers, stores C, and appends B to C's customers.
	 * setPricelead(null) only removes B from A's list.
	 */
	public void setPricelead(final Mcustomer pricelead) {
		this.checkDisposed();
		// bidirectional one-to-many
		if (_persistence_get_pricelead() != null) {
			// old-value
			_persistence_get_pricelead().internalRemoveFromCustomers(this);
		}
		// set the value
		internalSetPricelead(pricelead);
		// Reading back through the accessor keeps the add consistent with the value held by the
		// holder.
		if (_persistence_get_pricelead() != null) {
			_persistence_get_pricelead().internalAddToCustomers(this);
		}
	}
	
	public void internalSetPricelead(final Mcustomer pricelead) {
		_persistence_set_pricelead(pricelead);
	}
	
	public List<McustomerPrice> getPrices() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}
	
	/**
	 * Same replace sequence, going through McustomerPrice.setCustomer; a null list throws
	 * NullPointerException.
	 */
	public void setPrices(final List<McustomerPrice> prices) {
		for (McustomerPrice oldElement : new ArrayList<McustomerPrice>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (McustomerPrice newElement : prices) {
			addToPrices(newElement);
		}
	}
	
	public List<McustomerPrice> internalGetPrices() {
		if (_persistence_get_prices() == null) {
			this._persistence_set_prices(new ArrayList<McustomerPrice>());
		}
		return _persistence_get_prices();
	}
	
	/**
	 * A null price throws NullPointerException; the list changes only through the child's
	 * callback.
	 */
	public void addToPrices(final McustomerPrice mcustomerPrice) {
		this.checkDisposed();
		mcustomerPrice.setCustomer(this);
	}
	
	public void removeFromPrices(final McustomerPrice mcustomerPrice) {
		this.checkDisposed();
		mcustomerPrice.setCustomer(null);
	}
	
	/**
	 * Ignores null and appends without a duplicate check.
	 */
	public void internalAddToPrices(final McustomerPrice mcustomerPrice) {
		if (mcustomerPrice == null) {
			return;
		}
		internalGetPrices().add(mcustomerPrice);
	}
	
	public void internalRemoveFromPrices(final McustomerPrice mcustomerPrice) {
		internalGetPrices().remove(mcustomerPrice);
	}
	
	public MrebateGroup getRebate_group() {
		this.checkDisposed();
		return _persistence_get_rebate_group();
	}
	
	/**
	 * Same pattern as setPrice_group, against MrebateGroup's customers list; null only detaches
	 * from the old group.
	 */
	public void setRebate_group(final MrebateGroup rebate_group) {
		this.checkDisposed();
		// bidirectional one-to-many
		if (_persistence_get_rebate_group() != null) {
			// old-value
			_persistence_get_rebate_group().internalRemoveFromCustomers(this);
		}
		// set the value
		internalSetRebate_group(rebate_group);
		if (_persistence_get_rebate_group() != null) {
			_persistence_get_rebate_group().internalAddToCustomers(this);
		}
	}
	
	/**
	 * Bypasses both groups' lists; only the reference and its holder change.
	 */
	public void internalSetRebate_group(final MrebateGroup rebate_group) {
		_persistence_set_rebate_group(rebate_group);
	}
	
	public List<Mstore> getStores() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetStores());
	}
	
	/**
	 * Detaches and attaches through Mstore.setCash_customer, so this list follows the
	 * cash_customer side.
	 */
	public void setStores(final List<Mstore> stores) {
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (Mstore newElement : stores) {
			addToStores(newElement);
		}
	}
	
	public List<Mstore> internalGetStores() {
		if (_persistence_get_stores() == null) {
			this._persistence_set_stores(new ArrayList<Mstore>());
		}
		return _persistence_get_stores();
	}
	
	public void addToStores(final Mstore mstore) {
		this.checkDisposed();
		mstore.setCash_customer(this);
	}
	
	public void removeFromStores(final Mstore mstore) {
		this.checkDisposed();
		mstore.setCash_customer(null);
	}
	
	/**
	 * Ignores null and does not check for duplicates.
	 */
	public void internalAddToStores(final Mstore mstore) {
		if (mstore == null) {
			return;
		}
		internalGetStores().add(mstore);
	}
	
	public void internalRemoveFromStores(final Mstore mstore) {
		internalGetStores().remove(mstore);
	}
	
	public List<Mstore> getStore() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetStore());
	}
	
	/**
	 * Detaches and attaches through Mstore.setCustomers, which takes a single Mcustomer, so this
	 * list follows that side of Mstore.
	 */
	public void setStore(final List<Mstore> store) {
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStore())) {
			removeFromStore(oldElement);
		}
		for (Mstore newElement : store) {
			addToStore(newElement);
		}
	}
	
	public List<Mstore> internalGetStore() {
		if (_persistence_get_store() == null) {
			this._persistence_set_store(new ArrayList<Mstore>());
		}
		return _persistence_get_store();
	}
	
	public void addToStore(final Mstore mstore) {
		this.checkDisposed();
		mstore.setCustomers(this);
	}
	
	public void removeFromStore(final Mstore mstore) {
		this.checkDisposed();
		mstore.setCustomers(null);
	}
	
	/**
	 * Ignores null; the store's own customers reference is not touched.
	 */
	public void internalAddToStore(final Mstore mstore) {
		if (mstore == null) {
			return;
		}
		internalGetStore().add(mstore);
	}
	
	public void internalRemoveFromStore(final Mstore mstore) {
		internalGetStore().remove(mstore);
	}
	
	public List<Voucher> getVouchers() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetVouchers());
	}
	
	/**
	 * Same replace sequence, going through Voucher.setCustomer.
	 */
	public void setVouchers(final List<Voucher> vouchers) {
		for (Voucher oldElement : new ArrayList<Voucher>(internalGetVouchers())) {
			removeFromVouchers(oldElement);
		}
		for (Voucher newElement : vouchers) {
			addToVouchers(newElement);
		}
	}
	
	public List<Voucher> internalGetVouchers() {
		if (_persistence_get_vouchers() == null) {
			this._persistence_set_vouchers(new ArrayList<Voucher>());
		}
		return _persistence_get_vouchers();
	}
	
	public void addToVouchers(final Voucher voucher) {
		this.checkDisposed();
		voucher.setCustomer(this);
	}
	
	public void removeFromVouchers(final Voucher voucher) {
		this.checkDisposed();
		voucher.setCustomer(null);
	}
	
	/**
	 * Ignores null and appends without a duplicate check.
	 */
	public void internalAddToVouchers(final Voucher voucher) {
		if (voucher == null) {
			return;
		}
		internalGetVouchers().add(voucher);
	}
	
	public void internalRemoveFromVouchers(final Voucher voucher) {
		internalGetVouchers().remove(voucher);
	}
	
	public List<ExcludedPayMethods> getExcludedMethods() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedMethods());
	}
	
	/**
	 * Same replace sequence, going through ExcludedPayMethods.setCustomer.
	 */
	public void setExcludedMethods(final List<ExcludedPayMethods> excludedMethods) {
		for (ExcludedPayMethods oldElement : new ArrayList<ExcludedPayMethods>(internalGetExcludedMethods())) {
			removeFromExcludedMethods(oldElement);
		}
		for (ExcludedPayMethods newElement : excludedMethods) {
			addToExcludedMethods(newElement);
		}
	}
	
	public List<ExcludedPayMethods> internalGetExcludedMethods() {
		if (_persistence_get_excludedMethods() == null) {
			this._persistence_set_excludedMethods(new ArrayList<ExcludedPayMethods>());
		}
		return _persistence_get_excludedMethods();
	}
	
	public void addToExcludedMethods(final ExcludedPayMethods excludedPayMethods) {
		this.checkDisposed();
		excludedPayMethods.setCustomer(this);
	}
	
	public void removeFromExcludedMethods(final ExcludedPayMethods excludedPayMethods) {
		this.checkDisposed();
		excludedPayMethods.setCustomer(null);
	}
	
	/**
	 * Ignores null and appends without a duplicate check.
	 */
	public void internalAddToExcludedMethods(final ExcludedPayMethods excludedPayMethods) {
		if (excludedPayMethods == null) {
			return;
		}
		internalGetExcludedMethods().add(excludedPayMethods);
	}
	
	public void internalRemoveFromExcludedMethods(final ExcludedPayMethods excludedPayMethods) {
		internalGetExcludedMethods().remove(excludedPayMethods);
	}
	
	public List<CustomerID> getCards() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetCards());
	}
	
	/**
	 * Same replace sequence, going through CustomerID.setCustomer.
	 */
	public void setCards(final List<CustomerID> cards) {
		for (CustomerID oldElement : new ArrayList<CustomerID>(internalGetCards())) {
			removeFromCards(oldElement);
		}
		for (CustomerID newElement : cards) {
			addToCards(newElement);
		}
	}
	
	public List<CustomerID> internalGetCards() {
		if (_persistence_get_cards() == null) {
			this._persistence_set_cards(new ArrayList<CustomerID>());
		}
		return _persistence_get_cards();
	}
	
	public void addToCards(final CustomerID customerID) {
		this.checkDisposed();
		customerID.setCustomer(this);
	}
	
	public void removeFromCards(final CustomerID customerID) {
		this.checkDisposed();
		customerID.setCustomer(null);
	}
	
	/**
	 * Ignores null and appends without a duplicate check.
	 */
	public void internalAddToCards(final CustomerID customerID) {
		if (customerID == null) {
			return;
		}
		internalGetCards().add(customerID);
	}
	
	public void internalRemoveFromCards(final CustomerID customerID) {
		internalGetCards().remove(customerID);
	}
	
	public CashPaymentMethod getStandardPayMethod() {
		this.checkDisposed();
		return _persistence_get_standardPayMethod();
	}
	
	/**
	 * CashPaymentMethod keeps its own customers list, updated here in the same remove, set and add
	 * order as the price group.
	 */
	public void setStandardPayMethod(final CashPaymentMethod standardPayMethod) {
		this.checkDisposed();
		// bidirectional one-to-many
		if (_persistence_get_standardPayMethod() != null) {
			// old-value
			_persistence_get_standardPayMethod().internalRemoveFromCustomers(this);
		}
		// set the value
		internalSetStandardPayMethod(standardPayMethod);
		if (_persistence_get_standardPayMethod() != null) {
			_persistence_get_standardPayMethod().internalAddToCustomers(this);
		}
	}
	
	/**
	 * Sets the reference only; neither payment method's customers list changes.
	 */
	public void internalSetStandardPayMethod(final CashPaymentMethod standardPayMethod) {
		_persistence_set_standardPayMethod(standardPayMethod);
	}
	
	/**
	 * Returns a fixed single blank with no backing column, and so do the other eight getters down
	 * to getHrb. None of them runs the disposal check.
	 */
	public String getBearbeiter() {
		return " ";
	}
	
	public String getFax() {
		return " ";
	}
	
	public String getBic() {
		return " ";
	}
	
	public String getIban() {
		return " ";
	}
	
	public String getBlz() {
		return " ";
	}
	
	public String getKonto() {
		return " ";
	}
	
	public String getBank() {
		return " ";
	}
	
	public String getUstid() {
		return " ";
	}
	
	public String getHrb() {
		return " ";
	}
	
	// after loading, missing address parts and full name are replaced by a blank
	@PostLoad
	public String fullname_function() {
		// Returns a single blank when fullname was missing and has been filled, otherwise null.
		// Only these five columns are defaulted; address2 to address4, phones and the rest can
		// stay null.
		String blockResult = null;
		{
			// The fills use the tracked setters, so each replacement is reported as a property
			// change, just like an edit. Example: a row with city null and fullname "A" ends with
			// city " " and the method returns null.
			if (_persistence_get_address1() == null) {
				_persistence_set_address1(" ");
			}
			if (_persistence_get_city() == null) {
				_persistence_set_city(" ");
			}
			if (_persistence_get_postal_code() == null) {
				_persistence_set_postal_code(" ");
			}
			if (_persistence_get_country() == null) {
				_persistence_set_country(" ");
			}
		}
		{
			// Only this block sets the return value; the address defaults above never affect it.
			if (_persistence_get_fullname() == null) {
				_persistence_set_fullname(" ");
				blockResult = " ";
			} else {
				blockResult = null;
			}
		}
		return blockResult;
	}
	
	/**
	 * Runs before removal: each of the nine lists is copied and every element goes through its
	 * public remove method, which asks the child to drop its reference to this customer. For the
	 * customers list this clears pricelead on every customer led by this one. The single-valued
	 * references (both groups, the lead and the pay method) are left as they are. Because the
	 * remove methods call checkDisposed, a disposed customer throws here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// removes all entries from containment lists
		for (CashSlip oldElement : new ArrayList<CashSlip>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (Claim oldElement : new ArrayList<Claim>(internalGetClaims())) {
			removeFromClaims(oldElement);
		}
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (McustomerPrice oldElement : new ArrayList<McustomerPrice>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStore())) {
			removeFromStore(oldElement);
		}
		for (Voucher oldElement : new ArrayList<Voucher>(internalGetVouchers())) {
			removeFromVouchers(oldElement);
		}
		for (ExcludedPayMethods oldElement : new ArrayList<ExcludedPayMethods>(internalGetExcludedMethods())) {
			removeFromExcludedMethods(oldElement);
		}
		for (CustomerID oldElement : new ArrayList<CustomerID>(internalGetCards())) {
			removeFromCards(oldElement);
		}
	}
	
	/**
	 * Gives the clone its own value holders and drops the persistence state.
	 */
	@Override
	public Object _persistence_post_clone() {
		// The superclass hook runs before the holders are replaced. A null holder stays null and
		// is built on first access of the copy.
		super._persistence_post_clone();
		if (_persistence_rebate_group_vh != null) {
			_persistence_rebate_group_vh = (WeavedAttributeValueHolderInterface)_persistence_rebate_group_vh.clone();
		}
		if (_persistence_standardPayMethod_vh != null) {
			_persistence_standardPayMethod_vh = (WeavedAttributeValueHolderInterface)_persistence_standardPayMethod_vh.clone();
		}
		if (_persistence_price_group_vh != null) {
			_persistence_price_group_vh = (WeavedAttributeValueHolderInterface)_persistence_price_group_vh.clone();
		}
		if (_persistence_pricelead_vh != null) {
			_persistence_pricelead_vh = (WeavedAttributeValueHolderInterface)_persistence_pricelead_vh.clone();
		}
		// These four fields belong to the superclass; clearing them unties the copy from the
		// original's listener, fetch group, session and primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(final PersistenceObject template) {
		// Produces a new instance through the copy constructor below; the template is handed to
		// the superclass constructor.
		return new Mcustomer(template);
	}
	
	/**
	 * Passes original straight to the superclass constructor; no field of this class is copied
	 * here.
	 */
	public Mcustomer(final PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Reads a field by attribute name; names are interned, so they are compared by identity.
	 */
	@Override
	public Object _persistence_get(final String name) {
		// A name with the same text but a different String instance matches none of these checks
		// and falls through to the superclass. Primitives come back autoboxed, and references are
		// read straight from the field, without the fetch check and without consulting the value
		// holder.
		if (((name) == ("country"))) {
			return this.country;
		}
		if (((name) == ("directDebiting"))) {
			return this.directDebiting;
		}
		if (((name) == ("cards"))) {
			return this.cards;
		}
		if (((name) == ("city"))) {
			return this.city;
		}
		if (((name) == ("phone2"))) {
			return this.phone2;
		}
		if (((name) == ("phone1"))) {
			return this.phone1;
		}
		if (((name) == ("account_num"))) {
			return this.account_num;
		}
		if (((name) == ("lname"))) {
			return this.lname;
		}
		if (((name) == ("grossflag"))) {
			return this.grossflag;
		}
		if (((name) == ("address4"))) {
			return this.address4;
		}
		if (((name) == ("customers"))) {
			return this.customers;
		}
		if (((name) == ("mi"))) {
			return this.mi;
		}
		if (((name) == ("prices"))) {
			return this.prices;
		}
		if (((name) == ("rebate_group"))) {
			return this.rebate_group;
		}
		if (((name) == ("fname"))) {
			return this.fname;
		}
		if (((name) == ("standardPayMethod"))) {
			return this.standardPayMethod;
		}
		if (((name) == ("address3"))) {
			return this.address3;
		}
		if (((name) == ("test"))) {
			return this.test;
		}
		if (((name) == ("address2"))) {
			return this.address2;
		}
		if (((name) == ("address1"))) {
			return this.address1;
		}
		if (((name) == ("rebate"))) {
			return this.rebate;
		}
		if (((name) == ("stores"))) {
			return this.stores;
		}
		if (((name) == ("state_province"))) {
			return this.state_province;
		}
		if (((name) == ("store"))) {
			return this.store;
		}
		if (((name) == ("vouchers"))) {
			return this.vouchers;
		}
		if (((name) == ("taxexempt"))) {
			return this.taxexempt;
		}
		if (((name) == ("price_group"))) {
			return this.price_group;
		}
		if (((name) == ("pricelead"))) {
			return this.pricelead;
		}
		if (((name) == ("slips"))) {
			return this.slips;
		}
		if (((name) == ("excludedMethods"))) {
			return this.excludedMethods;
		}
		if (((name) == ("claims"))) {
			return this.claims;
		}
		if (((name) == ("fullname"))) {
			return this.fullname;
		}
		if (((name) == ("postal_code"))) {
			return this.postal_code;
		}
		if (((name) == ("delayedBilling"))) {
			return this.delayedBilling;
		}
		// Names not declared in this class are resolved by the superclass.
		return super._persistence_get(name);
	}
	
	/**
	 * Writes a field by attribute name; names are interned, so they are compared by identity.
	 */
	@Override
	public void _persistence_set(final String name, final Object value) {
		// Plain field writes with unchecked casts: a value of the wrong type throws
		// ClassCastException. No change event is raised and the value holders are not updated,
		// unlike the _persistence_set_* accessors.
		if (((name) == ("country"))) {
			this.country = (String)value;
			return;
		}
		if (((name) == ("directDebiting"))) {
			// Unboxing a null Boolean throws NullPointerException; the same applies to the other
			// booleans, account_num and rebate.
			this.directDebiting = ((Boolean)value).booleanValue();
			return;
		}
		if (((name) == ("cards"))) {
			this.cards = (List<CustomerID>)value;
			return;
		}
		if (((name) == ("city"))) {
			this.city = (String)value;
			return;
		}
		if (((name) == ("phone2"))) {
			this.phone2 = (String)value;
			return;
		}
		if (((name) == ("phone1"))) {
			this.phone1 = (String)value;
			return;
		}
		if (((name) == ("account_num"))) {
			this.account_num = ((Long)value).longValue();
			return;
		}
		if (((name) == ("lname"))) {
			this.lname = (String)value;
			return;
		}
		if (((name) == ("grossflag"))) {
			this.grossflag = ((Boolean)value).booleanValue();
			return;
		}
		if (((name) == ("address4"))) {
			this.address4 = (String)value;
			return;
		}
		if (((name) == ("customers"))) {
			this.customers = (List<Mcustomer>)value;
			return;
		}
		if (((name) == ("mi"))) {
			this.mi = (String)value;
			return;
		}
		if (((name) == ("prices"))) {
			this.prices = (List<McustomerPrice>)value;
			return;
		}
		if (((name) == ("rebate_group"))) {
			this.rebate_group = (MrebateGroup)value;
			return;
		}
		if (((name) == ("fname"))) {
			this.fname = (String)value;
			return;
		}
		if (((name) == ("standardPayMethod"))) {
			this.standardPayMethod = (CashPaymentMethod)value;
			return;
		}
		if (((name) == ("address3"))) {
			this.address3 = (String)value;
			return;
		}
		if (((name) == ("test"))) {
			this.test = (String)value;
			return;
		}
		if (((name) == ("address2"))) {
			this.address2 = (String)value;
			return;
		}
		if (((name) == ("address1"))) {
			this.address1 = (String)value;
			return;
		}
		if (((name) == ("rebate"))) {
			this.rebate = ((Double)value).doubleValue();
			return;
		}
		if (((name) == ("stores"))) {
			this.stores = (List<Mstore>)value;
			return;
		}
		if (((name) == ("state_province"))) {
			this.state_province = (String)value;
			return;
		}
		if (((name) == ("store"))) {
			this.store = (List<Mstore>)value;
			return;
		}
		if (((name) == ("vouchers"))) {
			this.vouchers = (List<Voucher>)value;
			return;
		}
		if (((name) == ("taxexempt"))) {
			this.taxexempt = ((Boolean)value).booleanValue();
			return;
		}
		if (((name) == ("price_group"))) {
			this.price_group = (MpriceGroup)value;
			return;
		}
		if (((name) == ("pricelead"))) {
			this.pricelead = (Mcustomer)value;
			return;
		}
		if (((name) == ("slips"))) {
			this.slips = (List<CashSlip>)value;
			return;
		}
		if (((name) == ("excludedMethods"))) {
			this.excludedMethods = (List<ExcludedPayMethods>)value;
			return;
		}
		if (((name) == ("claims"))) {
			this.claims = (List<Claim>)value;
			return;
		}
		if (((name) == ("fullname"))) {
			this.fullname = (String)value;
			return;
		}
		if (((name) == ("postal_code"))) {
			this.postal_code = (String)value;
			return;
		}
		if (((name) == ("delayedBilling"))) {
			this.delayedBilling = ((Boolean)value).booleanValue();
			return;
		}
		// Unknown names are passed on to the superclass.
		super._persistence_set(name, value);
	}
	
	/**
	 * Each scalar accessor below calls _persistence_checkFetched with the attribute name before
	 * returning the field.
	 */
	public String _persistence_get_country() {
		this._persistence_checkFetched("country");
		return this.country;
	}
	
	/**
	 * Order matters in every setter: the change is reported while the field still holds the old
	 * value, and only then is the new value assigned. Both values are passed even when they are
	 * equal.
	 */
	public void _persistence_set_country(final String country) {
		this._persistence_checkFetchedForSet("country");
		this._persistence_propertyChange("country", this.country, country);
		this.country = country;
	}
	
	public boolean _persistence_get_directDebiting() {
		this._persistence_checkFetched("directDebiting");
		return this.directDebiting;
	}
	
	public void _persistence_set_directDebiting(final boolean directDebiting) {
		this._persistence_checkFetchedForSet("directDebiting");
		// Primitives are boxed for the change event; new Boolean creates a fresh object on each
		// call.
		this._persistence_propertyChange("directDebiting", new Boolean(this.directDebiting), new Boolean(directDebiting));
		this.directDebiting = directDebiting;
	}
	
	public List _persistence_get_cards() {
		this._persistence_checkFetched("cards");
		return this.cards;
	}
	
	/**
	 * Replacing a list reports the old and new list objects, not the elements that differ.
	 */
	public void _persistence_set_cards(final List cards) {
		this._persistence_checkFetchedForSet("cards");
		this._persistence_propertyChange("cards", this.cards, cards);
		this.cards = cards;
	}
	
	public String _persistence_get_city() {
		this._persistence_checkFetched("city");
		return this.city;
	}
	
	public void _persistence_set_city(final String city) {
		this._persistence_checkFetchedForSet("city");
		this._persistence_propertyChange("city", this.city, city);
		this.city = city;
	}
	
	public String _persistence_get_phone2() {
		this._persistence_checkFetched("phone2");
		return this.phone2;
	}
	
	public void _persistence_set_phone2(final String phone2) {
		this._persistence_checkFetchedForSet("phone2");
		this._persistence_propertyChange("phone2", this.phone2, phone2);
		this.phone2 = phone2;
	}
	
	public String _persistence_get_phone1() {
		this._persistence_checkFetched("phone1");
		return this.phone1;
	}
	
	public void _persistence_set_phone1(final String phone1) {
		this._persistence_checkFetchedForSet("phone1");
		this._persistence_propertyChange("phone1", this.phone1, phone1);
		this.phone1 = phone1;
	}
	
	public long _persistence_get_account_num() {
		this._persistence_checkFetched("account_num");
		return this.account_num;
	}
	
	public void _persistence_set_account_num(final long account_num) {
		this._persistence_checkFetchedForSet("account_num");
		// Example: changing 5 to 7 reports Long 5 and Long 7, then stores 7.
		this._persistence_propertyChange("account_num", new Long(this.account_num), new Long(account_num));
		this.account_num = account_num;
	}
	
	public String _persistence_get_lname() {
		this._persistence_checkFetched("lname");
		return this.lname;
	}
	
	public void _persistence_set_lname(final String lname) {
		this._persistence_checkFetchedForSet("lname");
		this._persistence_propertyChange("lname", this.lname, lname);
		this.lname = lname;
	}
	
	public boolean _persistence_get_grossflag() {
		this._persistence_checkFetched("grossflag");
		return this.grossflag;
	}
	
	public void _persistence_set_grossflag(final boolean grossflag) {
		this._persistence_checkFetchedForSet("grossflag");
		this._persistence_propertyChange("grossflag", new Boolean(this.grossflag), new Boolean(grossflag));
		this.grossflag = grossflag;
	}
	
	public String _persistence_get_address4() {
		this._persistence_checkFetched("address4");
		return this.address4;
	}
	
	public void _persistence_set_address4(final String address4) {
		this._persistence_checkFetchedForSet("address4");
		this._persistence_propertyChange("address4", this.address4, address4);
		this.address4 = address4;
	}
	
	public List _persistence_get_customers() {
		this._persistence_checkFetched("customers");
		return this.customers;
	}
	
	/**
	 * internalGetCustomers uses this to install its empty list, so even that first creation goes
	 * through the change report.
	 */
	public void _persistence_set_customers(final List customers) {
		this._persistence_checkFetchedForSet("customers");
		this._persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
	}
	
	public String _persistence_get_mi() {
		this._persistence_checkFetched("mi");
		return this.mi;
	}
	
	public void _persistence_set_mi(final String mi) {
		this._persistence_checkFetchedForSet("mi");
		this._persistence_propertyChange("mi", this.mi, mi);
		this.mi = mi;
	}
	
	public List _persistence_get_prices() {
		this._persistence_checkFetched("prices");
		return this.prices;
	}
	
	public void _persistence_set_prices(final List prices) {
		this._persistence_checkFetchedForSet("prices");
		this._persistence_propertyChange("prices", this.prices, prices);
		this.prices = prices;
	}
	
	/**
	 * Wraps the current field in a plain ValueHolder and flags it as new, so
	 * _persistence_get_rebate_group_vh syncs it with the attribute on next access. An existing
	 * holder is kept.
	 */
	protected void _persistence_initialize_rebate_group_vh() {
		if (_persistence_rebate_group_vh == null){
			_persistence_rebate_group_vh = new ValueHolder(rebate_group);
			_persistence_rebate_group_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Returns the holder after making sure it agrees with the attribute. When the holder is
	 * coordinated with the property or newly created, the current value is read and, if it differs
	 * by identity from the holder's value, is written back through the tracked setter.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_rebate_group_vh() {
		_persistence_initialize_rebate_group_vh();
		if ((_persistence_rebate_group_vh.isCoordinatedWithProperty() || _persistence_rebate_group_vh.isNewlyWeavedValueHolder())) {
			MrebateGroup currentRebate_group = _persistence_get_rebate_group();
			if (currentRebate_group != _persistence_rebate_group_vh.getValue()) {
				_persistence_set_rebate_group(currentRebate_group);
			}
		}
		return _persistence_rebate_group_vh;
	}
	
	/**
	 * Installs a holder supplied from outside. If it is already instantiated and its value differs
	 * from the current one, that value is stored through the tracked setter. Otherwise the field
	 * is set to null so no stale object sits next to an unloaded holder.
	 */
	public void _persistence_set_rebate_group_vh(WeavedAttributeValueHolderInterface rebate_group_vh) {
		this._persistence_rebate_group_vh = rebate_group_vh;
		if ((_persistence_rebate_group_vh.isInstantiated())) {
			MrebateGroup newRebate_group = _persistence_get_rebate_group();
			Object vhValue = rebate_group_vh.getValue();
			if ((newRebate_group != vhValue)) {
				_persistence_set_rebate_group((MrebateGroup)vhValue);
			}
		} else {
			rebate_group = null;
		}
	}
	
	/**
	 * The holder is the source of truth: the field is overwritten with the holder's value on every
	 * read. Calling getValue on a holder installed by the persistence layer may load the
	 * referenced group.
	 */
	public MrebateGroup _persistence_get_rebate_group() {
		this._persistence_checkFetched("rebate_group");
		_persistence_initialize_rebate_group_vh();
		rebate_group = (MrebateGroup)_persistence_rebate_group_vh.getValue();
		return rebate_group;
	}
	
	/**
	 * Example: the holder holds G1 while the field is null; setting G2 first copies G1 into the
	 * field, reports G1 to G2 as the change, then stores G2 in both the field and the holder.
	 * Reading the holder first makes the event carry the true old value.
	 */
	public void _persistence_set_rebate_group(final MrebateGroup rebate_group) {
		this._persistence_checkFetchedForSet("rebate_group");
		this._persistence_initialize_rebate_group_vh();
		this.rebate_group = (MrebateGroup)_persistence_rebate_group_vh.getValue();
		this._persistence_propertyChange("rebate_group", this.rebate_group, rebate_group);
		this.rebate_group = rebate_group;
		_persistence_rebate_group_vh.setValue(rebate_group);
	}
	
	public String _persistence_get_fname() {
		this._persistence_checkFetched("fname");
		return this.fname;
	}
	
	public void _persistence_set_fname(final String fname) {
		this._persistence_checkFetchedForSet("fname");
		this._persistence_propertyChange("fname", this.fname, fname);
		this.fname = fname;
	}
	
	/**
	 * Same lazy creation as the rebate_group holder, here wrapping standardPayMethod.
	 */
	protected void _persistence_initialize_standardPayMethod_vh() {
		if (_persistence_standardPayMethod_vh == null){
			_persistence_standardPayMethod_vh = new ValueHolder(standardPayMethod);
			_persistence_standardPayMethod_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Keeps the payment method holder in agreement with the attribute, as the rebate_group version
	 * does.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_standardPayMethod_vh() {
		_persistence_initialize_standardPayMethod_vh();
		if ((_persistence_standardPayMethod_vh.isCoordinatedWithProperty() || _persistence_standardPayMethod_vh.isNewlyWeavedValueHolder())) {
			CashPaymentMethod currentStandardPayMethod = _persistence_get_standardPayMethod();
			if (currentStandardPayMethod != _persistence_standardPayMethod_vh.getValue()) {
				_persistence_set_standardPayMethod(currentStandardPayMethod);
			}
		}
		return _persistence_standardPayMethod_vh;
	}
	
	/**
	 * An uninstantiated holder clears the cached field; an instantiated one pushes its value
	 * through the tracked setter when it differs.
	 */
	public void _persistence_set_standardPayMethod_vh(WeavedAttributeValueHolderInterface standardPayMethod_vh) {
		this._persistence_standardPayMethod_vh = standardPayMethod_vh;
		if ((_persistence_standardPayMethod_vh.isInstantiated())) {
			CashPaymentMethod newStandardPayMethod = _persistence_get_standardPayMethod();
			Object vhValue = standardPayMethod_vh.getValue();
			if ((newStandardPayMethod != vhValue)) {
				_persistence_set_standardPayMethod((CashPaymentMethod)vhValue);
			}
		} else {
			standardPayMethod = null;
		}
	}
	
	/**
	 * Reads through the holder; the field only caches the last value seen.
	 */
	public CashPaymentMethod _persistence_get_standardPayMethod() {
		this._persistence_checkFetched("standardPayMethod");
		_persistence_initialize_standardPayMethod_vh();
		standardPayMethod = (CashPaymentMethod)_persistence_standardPayMethod_vh.getValue();
		return standardPayMethod;
	}
	
	/**
	 * The old value is taken from the holder, not the field, before the change is reported; then
	 * the field and the holder both receive the new value.
	 */
	public void _persistence_set_standardPayMethod(final CashPaymentMethod standardPayMethod) {
		this._persistence_checkFetchedForSet("standardPayMethod");
		this._persistence_initialize_standardPayMethod_vh();
		this.standardPayMethod = (CashPaymentMethod)_persistence_standardPayMethod_vh.getValue();
		this._persistence_propertyChange("standardPayMethod", this.standardPayMethod, standardPayMethod);
		this.standardPayMethod = standardPayMethod;
		_persistence_standardPayMethod_vh.setValue(standardPayMethod);
	}
	
	public String _persistence_get_address3() {
		this._persistence_checkFetched("address3");
		return this.address3;
	}
	
	public void _persistence_set_address3(final String address3) {
		this._persistence_checkFetchedForSet("address3");
		this._persistence_propertyChange("address3", this.address3, address3);
		this.address3 = address3;
	}
	
	public String _persistence_get_test() {
		this._persistence_checkFetched("test");
		return this.test;
	}
	
	public void _persistence_set_test(final String test) {
		this._persistence_checkFetchedForSet("test");
		this._persistence_propertyChange("test", this.test, test);
		this.test = test;
	}
	
	public String _persistence_get_address2() {
		this._persistence_checkFetched("address2");
		return this.address2;
	}
	
	public void _persistence_set_address2(final String address2) {
		this._persistence_checkFetchedForSet("address2");
		this._persistence_propertyChange("address2", this.address2, address2);
		this.address2 = address2;
	}
	
	public String _persistence_get_address1() {
		this._persistence_checkFetched("address1");
		return this.address1;
	}
	
	public void _persistence_set_address1(final String address1) {
		this._persistence_checkFetchedForSet("address1");
		this._persistence_propertyChange("address1", this.address1, address1);
		this.address1 = address1;
	}
	
	public double _persistence_get_rebate() {
		this._persistence_checkFetched("rebate");
		return this.rebate;
	}
	
	/**
	 * Boxes both values for the change event: changing 0.0 to 2.5 reports Double 0.0 and Double
	 * 2.5.
	 */
	public void _persistence_set_rebate(final double rebate) {
		this._persistence_checkFetchedForSet("rebate");
		this._persistence_propertyChange("rebate", new Double(this.rebate), new Double(rebate));
		this.rebate = rebate;
	}
	
	public List _persistence_get_stores() {
		this._persistence_checkFetched("stores");
		return this.stores;
	}
	
	public void _persistence_set_stores(final List stores) {
		this._persistence_checkFetchedForSet("stores");
		this._persistence_propertyChange("stores", this.stores, stores);
		this.stores = stores;
	}
	
	public String _persistence_get_state_province() {
		this._persistence_checkFetched("state_province");
		return this.state_province;
	}
	
	public void _persistence_set_state_province(final String state_province) {
		this._persistence_checkFetchedForSet("state_province");
		this._persistence_propertyChange("state_province", this.state_province, state_province);
		this.state_province = state_province;
	}
	
	public List _persistence_get_store() {
		this._persistence_checkFetched("store");
		return this.store;
	}
	
	public void _persistence_set_store(final List store) {
		this._persistence_checkFetchedForSet("store");
		this._persistence_propertyChange("store", this.store, store);
		this.store = store;
	}
	
	public List _persistence_get_vouchers() {
		this._persistence_checkFetched("vouchers");
		return this.vouchers;
	}
	
	public void _persistence_set_vouchers(final List vouchers) {
		this._persistence_checkFetchedForSet("vouchers");
		this._persistence_propertyChange("vouchers", this.vouchers, vouchers);
		this.vouchers = vouchers;
	}
	
	public boolean _persistence_get_taxexempt() {
		this._persistence_checkFetched("taxexempt");
		return this.taxexempt;
	}
	
	public void _persistence_set_taxexempt(final boolean taxexempt) {
		this._persistence_checkFetchedForSet("taxexempt");
		this._persistence_propertyChange("taxexempt", new Boolean(this.taxexempt), new Boolean(taxexempt));
		this.taxexempt = taxexempt;
	}
	
	/**
	 * Same lazy creation for the price_group holder; the field's current value becomes the
	 * holder's initial value.
	 */
	protected void _persistence_initialize_price_group_vh() {
		if (_persistence_price_group_vh == null){
			_persistence_price_group_vh = new ValueHolder(price_group);
			_persistence_price_group_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Syncs the price_group holder with the attribute when it is coordinated or newly created.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_price_group_vh() {
		_persistence_initialize_price_group_vh();
		if ((_persistence_price_group_vh.isCoordinatedWithProperty() || _persistence_price_group_vh.isNewlyWeavedValueHolder())) {
			MpriceGroup currentPrice_group = _persistence_get_price_group();
			if (currentPrice_group != _persistence_price_group_vh.getValue()) {
				_persistence_set_price_group(currentPrice_group);
			}
		}
		return _persistence_price_group_vh;
	}
	
	/**
	 * An instantiated holder drives the field through the tracked setter; otherwise the field is
	 * set to null.
	 */
	public void _persistence_set_price_group_vh(WeavedAttributeValueHolderInterface price_group_vh) {
		this._persistence_price_group_vh = price_group_vh;
		if ((_persistence_price_group_vh.isInstantiated())) {
			MpriceGroup newPrice_group = _persistence_get_price_group();
			Object vhValue = price_group_vh.getValue();
			if ((newPrice_group != vhValue)) {
				_persistence_set_price_group((MpriceGroup)vhValue);
			}
		} else {
			price_group = null;
		}
	}
	
	/**
	 * The field is refreshed from the holder on each read, so a direct field read elsewhere may
	 * see an older value.
	 */
	public MpriceGroup _persistence_get_price_group() {
		this._persistence_checkFetched("price_group");
		_persistence_initialize_price_group_vh();
		price_group = (MpriceGroup)_persistence_price_group_vh.getValue();
		return price_group;
	}
	
	/**
	 * Takes the old value from the holder, reports the change, then writes the field and the
	 * holder in that order.
	 */
	public void _persistence_set_price_group(final MpriceGroup price_group) {
		this._persistence_checkFetchedForSet("price_group");
		this._persistence_initialize_price_group_vh();
		this.price_group = (MpriceGroup)_persistence_price_group_vh.getValue();
		this._persistence_propertyChange("price_group", this.price_group, price_group);
		this.price_group = price_group;
		_persistence_price_group_vh.setValue(price_group);
	}
	
	/**
	 * Same lazy creation for the self-referencing pricelead holder.
	 */
	protected void _persistence_initialize_pricelead_vh() {
		if (_persistence_pricelead_vh == null){
			_persistence_pricelead_vh = new ValueHolder(pricelead);
			_persistence_pricelead_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Syncs the pricelead holder with the attribute, as for the other three references.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_pricelead_vh() {
		_persistence_initialize_pricelead_vh();
		if ((_persistence_pricelead_vh.isCoordinatedWithProperty() || _persistence_pricelead_vh.isNewlyWeavedValueHolder())) {
			Mcustomer currentPricelead = _persistence_get_pricelead();
			if (currentPricelead != _persistence_pricelead_vh.getValue()) {
				_persistence_set_pricelead(currentPricelead);
			}
		}
		return _persistence_pricelead_vh;
	}
	
	/**
	 * An uninstantiated holder leaves pricelead null until the holder is read.
	 */
	public void _persistence_set_pricelead_vh(WeavedAttributeValueHolderInterface pricelead_vh) {
		this._persistence_pricelead_vh = pricelead_vh;
		if ((_persistence_pricelead_vh.isInstantiated())) {
			Mcustomer newPricelead = _persistence_get_pricelead();
			Object vhValue = pricelead_vh.getValue();
			if ((newPricelead != vhValue)) {
				_persistence_set_pricelead((Mcustomer)vhValue);
			}
		} else {
			pricelead = null;
		}
	}
	
	/**
	 * Reading the lead through the holder can load another Mcustomer row.
	 */
	public Mcustomer _persistence_get_pricelead() {
		this._persistence_checkFetched("pricelead");
		_persistence_initialize_pricelead_vh();
		pricelead = (Mcustomer)_persistence_pricelead_vh.getValue();
		return pricelead;
	}
	
	/**
	 * setPricelead relies on this to store the new lead before it reads the value back for the
	 * list update.
	 */
	public void _persistence_set_pricelead(final Mcustomer pricelead) {
		this._persistence_checkFetchedForSet("pricelead");
		this._persistence_initialize_pricelead_vh();
		this.pricelead = (Mcustomer)_persistence_pricelead_vh.getValue();
		this._persistence_propertyChange("pricelead", this.pricelead, pricelead);
		this.pricelead = pricelead;
		_persistence_pricelead_vh.setValue(pricelead);
	}
	
	/**
	 * internalGetSlips relies on this returning null to know the list still has to be created.
	 */
	public List _persistence_get_slips() {
		this._persistence_checkFetched("slips");
		return this.slips;
	}
	
	public void _persistence_set_slips(final List slips) {
		this._persistence_checkFetchedForSet("slips");
		this._persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}
	
	public List _persistence_get_excludedMethods() {
		this._persistence_checkFetched("excludedMethods");
		return this.excludedMethods;
	}
	
	public void _persistence_set_excludedMethods(final List excludedMethods) {
		this._persistence_checkFetchedForSet("excludedMethods");
		this._persistence_propertyChange("excludedMethods", this.excludedMethods, excludedMethods);
		this.excludedMethods = excludedMethods;
	}
	
	public List _persistence_get_claims() {
		this._persistence_checkFetched("claims");
		return this.claims;
	}
	
	public void _persistence_set_claims(final List claims) {
		this._persistence_checkFetchedForSet("claims");
		this._persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}
	
	/**
	 * The after-load hook uses this pair to detect and replace a null name.
	 */
	public String _persistence_get_fullname() {
		this._persistence_checkFetched("fullname");
		return this.fullname;
	}
	
	public void _persistence_set_fullname(final String fullname) {
		this._persistence_checkFetchedForSet("fullname");
		this._persistence_propertyChange("fullname", this.fullname, fullname);
		this.fullname = fullname;
	}
	
	public String _persistence_get_postal_code() {
		this._persistence_checkFetched("postal_code");
		return this.postal_code;
	}
	
	public void _persistence_set_postal_code(final String postal_code) {
		this._persistence_checkFetchedForSet("postal_code");
		this._persistence_propertyChange("postal_code", this.postal_code, postal_code);
		this.postal_code = postal_code;
	}
	
	public boolean _persistence_get_delayedBilling() {
		this._persistence_checkFetched("delayedBilling");
		return this.delayedBilling;
	}
	
	/**
	 * Boxes both values for the change event before assigning, like the other boolean setters.
	 */
	public void _persistence_set_delayedBilling(final boolean delayedBilling) {
		this._persistence_checkFetchedForSet("delayedBilling");
		this._persistence_propertyChange("delayedBilling", new Boolean(this.delayedBilling), new Boolean(delayedBilling));
		this.delayedBilling = delayedBilling;
	}
	
}
