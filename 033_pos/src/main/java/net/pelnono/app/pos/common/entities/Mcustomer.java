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
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * This class represents the model object 'Mcustomer'.
 * 
 * 
 */
@Entity
@Table(name = "MCUSTOMER", indexes = {
		@Index(name = "MCUSTOMERFULLNAME_INDEX", columnList = "FULLNAME"),
		@Index(name = "MCUSTOMERSUPERINDEX", columnList = "SNAME"),
		@Index(name = "MCUSTOMERI1", columnList = "DKNAME"),
		@Index(name = "MCUSTOMERACCOUNT_NUM_INDEX", columnList = "ACCOUNT_NUM", unique = true) })
public class Mcustomer extends BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * This field corresponds to the attribute 'Account Num'.
	 */
	@Column(name = "ACCOUNT_NUM")
	@UIGroup(name = "CustomerIdentification")
	private long account_num;

	/**
	 * This field corresponds to the attribute 'Fullname '.
	 */
	@Column(name = "FULLNAME")
	@UIGroup(name = "CustomerIdentification")
	private String fullname;

	/**
	 * This field corresponds to the attribute 'name '.
	 */
	@Column(name = "FNAME")
	@UIGroup(name = "CustomerAdress")
	private String fname;

	/**
	 * This field corresponds to the attribute 'lname '.
	 */
	@Column(name = "LNAME")
	@Filter
	@UIGroup(name = "CustomerAdress")
	private String lname;

	/**
	 * This field corresponds to the attribute 'Address'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ADDRESS_ID")
	private Maddress address;

	/**
	 * This field corresponds to the attribute 'Addresses'.
	 */
	@JoinColumn(name = "ADDRESSES_ID")
	@OneToMany(mappedBy = "customer")
	private List<Maddress> addresses;

	/**
	 * This field corresponds to the attribute 'Address1'.
	 */
	@Column(name = "ADDRESS1")
	@UIGroup(name = "CustomerAdress")
	private String address1;

	/**
	 * This field corresponds to the attribute 'Postal Code'.
	 */
	@Column(name = "POSTAL_CODE")
	@UIGroup(name = "CustomerAdress")
	private String postal_code;

	/**
	 * This field corresponds to the attribute 'City'.
	 */
	@Column(name = "CITY")
	@Filter
	@UIGroup(name = "CustomerAdress")
	private String city;

	/**
	 * This field corresponds to the attribute 'StateProvince'.
	 */
	@Column(name = "STATE_PROVINCE")
	@UIGroup(name = "CustomerAdress")
	private String state_province;

	/**
	 * This field corresponds to the attribute 'Country'.
	 */
	@Column(name = "COUNTRY")
	@UIGroup(name = "CustomerAdress")
	private String country;

	/**
	 * This field corresponds to the attribute 'Phone1'.
	 */
	@Column(name = "PHONE1")
	@UIGroup(name = "CustomerCommunication")
	private String phone1;

	/**
	 * This field corresponds to the attribute 'Phone2'.
	 */
	@Column(name = "PHONE2")
	@UIGroup(name = "CustomerCommunication")
	private String phone2;

	/**
	 * This field corresponds to the attribute 'Fax'.
	 */
	@Column(name = "FAX")
	@UIGroup(name = "CustomerCommunication")
	private String fax;

	/**
	 * This field corresponds to the attribute 'Bank'.
	 */
	@Column(name = "BANK")
	@UIGroup(name = "CustomerBankingAccount")
	private String bank;

	/**
	 * This field corresponds to the attribute 'BIC'.
	 */
	@Column(name = "BIC")
	@UIGroup(name = "CustomerBankingAccount")
	private String bic;

	/**
	 * This field corresponds to the attribute 'BLZ'.
	 */
	@Column(name = "BLZ")
	@UIGroup(name = "CustomerBankingAccount")
	private String blz;

	/**
	 * This field corresponds to the attribute 'IBAN '.
	 */
	@Column(name = "IBAN")
	@UIGroup(name = "CustomerBankingAccount")
	private String iban;

	/**
	 * This field corresponds to the attribute 'Konto'.
	 */
	@Column(name = "KONTO")
	@UIGroup(name = "CustomerBankingAccount")
	private String konto;

	/**
	 * This field corresponds to the attribute 'Bearbeiter'.
	 */
	@Column(name = "BEARBEITER")
	@UIGroup(name = "CustomerInformation")
	private String bearbeiter;

	/**
	 * This field corresponds to the attribute 'USt-ID'.
	 */
	@Column(name = "USTID")
	@UIGroup(name = "CustomerInformation")
	private String ustid;

	/**
	 * This field corresponds to the attribute 'HRB'.
	 */
	@Column(name = "HRB")
	@UIGroup(name = "CustomerInformation")
	private String hrb;

	/**
	 * This field corresponds to the attribute 'External Account'.
	 */
	@Column(name = "EXTERNAL_ACCOUNT")
	@UIGroup(name = "CustomerInformation")
	private String externalAccount;

	/**
	 * This field corresponds to the attribute 'Delayed Billing'.
	 */
	@Column(name = "DELAYED_BILLING")
	@UIGroup(name = "CustomerSettings")
	private boolean delayedBilling;

	/**
	 * This field corresponds to the attribute 'Direct Debiting'.
	 */
	@Column(name = "DIRECT_DEBITING")
	@UIGroup(name = "CustomerSettings")
	private boolean directDebiting;

	/**
	 * This field corresponds to the attribute 'Grossflag'.
	 */
	@Column(name = "GROSSFLAG")
	@UIGroup(name = "CustomerSettings")
	private boolean grossflag;

	/**
	 * This field corresponds to the attribute 'Tax exempt'.
	 */
	@Column(name = "TAXEXEMPT")
	@UIGroup(name = "CustomerSettings")
	private boolean taxexempt;

	/**
	 * This field corresponds to the attribute 'Standard Pay Method'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STANDARD_PAY_METHOD_ID")
	private CashPaymentMethod standardPayMethod;

	/**
	 * This field corresponds to the attribute 'Type'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TYPE_ID")
	private CustomerType type;

	/**
	 * This field corresponds to the attribute 'Check Credit'.
	 */
	@Column(name = "CHECK_CREDIT")
	@UIGroup(name = "CustomerSettings")
	private boolean checkCredit;

	/**
	 * This field corresponds to the attribute 'No Delivery Costs '.
	 */
	@Column(name = "NO_DELIVERY_COSTS")
	@UIGroup(name = "CustomerSettings")
	private boolean noDeliveryCosts;

	/**
	 * This field corresponds to the attribute 'Print Delivery Note'.
	 */
	@Column(name = "PRINT_DELIVERY_NOTE")
	@UIGroup(name = "CustomerSettings")
	private boolean printDeliveryNote;

	/**
	 * This field corresponds to the attribute 'Barred'.
	 */
	@Column(name = "BARRED")
	@UIGroup(name = "CustomerSettings")
	private boolean barred;

	/**
	 * This field corresponds to the attribute 'Personal Assortment'.
	 */
	@Column(name = "PERSONAL_ASSORTMENT")
	@UIGroup(name = "CustomerSettings")
	private boolean personalAssortment;

	/**
	 * This field corresponds to the attribute 'Rebate'.
	 */
	@Column(name = "REBATE")
	@UIGroup(name = "CustomerPriceSettings")
	private double rebate;

	/**
	 * This field corresponds to the attribute 'Pricelead is Fallback'.
	 */
	@Column(name = "PRICELEAD_IS_FALLBACK")
	@UIGroup(name = "CustomerPriceSettings")
	private boolean priceleadIsFallback;

	/**
	 * This field corresponds to the attribute 'Pricelead'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRICELEAD_ID")
	private Mcustomer pricelead;

	/**
	 * This field corresponds to the attribute 'Price Group'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRICE_GROUP_ID")
	private MpriceGroup price_group;

	/**
	 * This field corresponds to the attribute 'Rebate Group'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REBATE_GROUP_ID")
	private MrebateGroup rebate_group;

	/**
	 * This field corresponds to the attribute 'CustomerGroup'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_GROUP_ID")
	private CustomerGroup customerGroup;

	/**
	 * This field corresponds to the attribute 'restricted Licence Settlement'.
	 */
	@Column(name = "RESTRICTED_LICENCE_SETTLEMENT")
	@UIGroup(name = "CustomerPriceSettings")
	private boolean restrictedLicenceSettlement;

	/**
	 * This field corresponds to the attribute 'Rating'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RATING_ID")
	private Rating rating;

	/**
	 * This field corresponds to the attribute 'BillRecipient'.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BILL_RECIPIENT_ID")
	private Mcustomer billRecipient;

	/**
	 * This field corresponds to the attribute 'Mandatories'.
	 */
	@JoinColumn(name = "MANDATORIES_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomersMandatoryGroup> mandatories;

	/**
	 * This field corresponds to the attribute 'Exclusives'.
	 */
	@JoinColumn(name = "EXCLUSIVES_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomersExclusiveGroup> exclusives;

	/**
	 * This field corresponds to the attribute 'Groupheads'.
	 */
	@JoinColumn(name = "GROUPHEADS_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomerGroupHead> groupheads;

	/**
	 * This field corresponds to the attribute 'Slips'.
	 */
	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy = "customer")
	private List<CashSlip> slips;

	/**
	 * This field corresponds to the attribute 'Claims'.
	 */
	@JoinColumn(name = "CLAIMS_ID")
	@OneToMany(mappedBy = "customer")
	private List<Claim> claims;

	/**
	 * This field corresponds to the attribute 'Clients'.
	 */
	@JoinColumn(name = "CLIENTS_ID")
	@OneToMany(mappedBy = "billRecipient")
	private List<Mcustomer> clients;

	/**
	 * This field corresponds to the attribute 'Customers'.
	 */
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "pricelead")
	private List<Mcustomer> customers;

	/**
	 * This field corresponds to the attribute 'Prices'.
	 */
	@JoinColumn(name = "PRICES_ID")
	@OneToMany(mappedBy = "customer")
	private List<McustomerPrice> prices;

	/**
	 * This field corresponds to the attribute 'Cash-Customer of '.
	 */
	@JoinColumn(name = "STORES_ID")
	@OneToMany(mappedBy = "cash_customer")
	private List<Mstore> stores;

	/**
	 * This field corresponds to the attribute 'of Store'.
	 */
	@JoinColumn(name = "OF_STORE_ID")
	@OneToMany(mappedBy = "customer")
	private List<Mstore> ofStore;

	/**
	 * This field corresponds to the attribute 'Vouchers'.
	 */
	@JoinColumn(name = "VOUCHERS_ID")
	@OneToMany(mappedBy = "customer")
	private List<Voucher> vouchers;

	/**
	 * This field corresponds to the attribute 'Excluded Methods'.
	 */
	@JoinColumn(name = "EXCLUDED_METHODS_ID")
	@OneToMany(mappedBy = "customer")
	private List<ExcludedPayMethods> excludedMethods;

	/**
	 * This field corresponds to the attribute 'Excluded Licences'.
	 */
	@JoinColumn(name = "EXCLUDED_LICENCES_ID")
	@OneToMany(mappedBy = "customer")
	private List<ExcludedLicence> excludedLicences;

	/**
	 * This field corresponds to the attribute 'Cards'.
	 */
	@JoinColumn(name = "CARDS_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomerID> cards;

	/**
	 * This field corresponds to the attribute 'Orders'.
	 */
	@JoinColumn(name = "ORDERS_ID")
	@OneToMany(mappedBy = "customer")
	private List<COrder> orders;

	/**
	 * This field corresponds to the attribute 'Notes'.
	 */
	@JoinColumn(name = "NOTES_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomerNote> notes;

	/**
	 * This field corresponds to the attribute 'Products'.
	 */
	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(mappedBy = "customer")
	private List<CustomerAssortment> products;

	/**
	 * This field corresponds to the attribute 'dkname'.
	 */
	@Hidden
	@DomainKey(rank = 0)
	@Column(name = "DKNAME")
	private String dkname;

	/**
	 * This field corresponds to the attribute 'Sname '.
	 */
	@Hidden
	@Column(name = "SNAME")
	private String sname;

	@Column(name = "AWARD_PROGRAM")
	private boolean awardProgram;

	@Column(name = "GRACE_PERIOD")
	private String gracePeriod;

	@Column(name = "MANDATE_REFERENCE")
	private String mandateReference;

	// Fixes the serialized form of the class. Changing it makes instances serialized earlier fail
	// to deserialize with InvalidClassException.
	static final long serialVersionUID = 5905053204757132891L;

	// One holder exists for each of the nine lazy to-one references: billRecipient, rating, type,
	// customerGroup, price_group, rebate_group, standardPayMethod, address and pricelead.
	// @Transient keeps them out of the table mapping, and @XmlTransient keeps them out of XML
	// binding. Once a holder exists, the _persistence_get_ method of its reference reads from it
	// rather than from the field.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_billRecipient_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_rating_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_type_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customerGroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_price_group_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_rebate_group_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_standardPayMethod_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_address_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pricelead_vh;

	// JPA requires an entity to have a public or protected constructor without arguments.
	public Mcustomer() {
	}

	/**
	 * Throws a {@link RuntimeException} if this object has been disposed
	 * before.
	 * 
	 */
	private void checkDisposed() {
		// The single-value getters and setters and the addTo and removeFrom methods call this
		// first, so any such access after dispose throws. The internal methods and the
		// _persistence_ accessors do not call it.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * This method is called when this object gets disposed.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returns early so a second dispose call does not reach super.dispose again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * Returns the value of the 'Account Num' attribute.
	 * 
	 * @return the value of the 'Account Num' attribute.
	 */
	public long getAccount_num() {
		checkDisposed();
		return this._persistence_get_account_num();
	}

	/**
	 * Sets the value of the ' Account Num' attribute.
	 * 
	 * @param account_num
	 *            the new value of the ' Account Num' attribute.
	 */
	public void setAccount_num(long account_num) {
		// ACCOUNT_NUM carries a unique index, so no two stored customers may share a number. As a
		// primitive long it starts at 0, so two new customers left at 0 collide when the second is
		// inserted. The value also forms the front of dkname, for example 1042 in "1042-Meyer".
		checkDisposed();
		this._persistence_set_account_num(account_num);
	}

	/**
	 * Returns the value of the 'Fullname ' attribute.
	 * 
	 * @return the value of the 'Fullname ' attribute.
	 */
	public String getFullname() {
		checkDisposed();
		return this._persistence_get_fullname();
	}

	/**
	 * Sets the value of the 'Fullname ' attribute.
	 * 
	 * @param fullname
	 *            the new value of the 'Fullname ' attribute.
	 */
	public void setFullname(String fullname) {
		checkDisposed();
		// Changing fullname does not update sname or dkname at once. computeAttributes derives
		// them at the next persist or update.
		this._persistence_set_fullname(fullname);
	}

	/**
	 * Returns the value of the 'name ' attribute.
	 * 
	 * @return the value of the 'name ' attribute.
	 */
	public String getFname() {
		checkDisposed();
		return this._persistence_get_fname();
	}

	/**
	 * Sets the value of the 'name ' attribute.
	 * 
	 * @param fname
	 *            the new value of the 'name ' attribute.
	 */
	public void setFname(String fname) {
		checkDisposed();
		this._persistence_set_fname(fname);
	}

	/**
	 * Returns the value of the 'lname ' attribute.
	 * 
	 * @return the value of the 'lname ' attribute.
	 */
	public String getLname() {
		checkDisposed();
		return this._persistence_get_lname();
	}

	/**
	 * Sets the value of the 'lname ' attribute.
	 * 
	 * @param lname
	 *            the new value of the 'lname ' attribute.
	 */
	public void setLname(String lname) {
		checkDisposed();
		this._persistence_set_lname(lname);
	}

	/**
	 * Returns the value of the 'Address' container reference.
	 * 
	 * @return the value of the 'Address' container reference.
	 */
	public Maddress getAddress() {
		checkDisposed();
		return this._persistence_get_address();
	}

	/**
	 * Sets the value of the 'Address' container reference.
	 * 
	 * @param address
	 *            the new value of the 'Address' container reference.
	 */
	public void setAddress(Maddress address) {
		// Keeps both sides in step. The old address is detached first, because after
		// internalSetAddress the reference to it is gone. Setting the same address again removes
		// this customer from that address's list and adds it back. Null only detaches. The guard
		// works on the value read through the holder, so an address not yet loaded is read before
		// being detached.
		checkDisposed();
		if (this._persistence_get_address() != null) {
			this._persistence_get_address().internalRemoveFromCustomers(this);
		}
		this.internalSetAddress(address);
		if (this._persistence_get_address() != null) {
			this._persistence_get_address().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param address
	 *            the new value of the 'Address' container reference.
	 */
	public void internalSetAddress(Maddress address) {
		// Sets only this side and skips checkDisposed. The address's customers list is not
		// touched, so the caller has to keep the two sides consistent.
		this._persistence_set_address(address);
	}

	/**
	 * Returns an unmodifiable list of Addresses.
	 * 
	 * @return an unmodifiable list of Addresses.
	 */
	public List<Maddress> getAddresses() {
		checkDisposed();
		// The result is a read-only view of the live list. It reflects later changes, and add or
		// remove on it throws UnsupportedOperationException. The call also creates the backing
		// list if none exists yet.
		return Collections.unmodifiableList(internalGetAddresses());
	}

	/**
	 * Sets the new list of Addresses.
	 * 
	 * @param addresses
	 *            the new list of Addresses.
	 */
	public void setAddresses(List<Maddress> addresses) {
		// Replaces the whole relation by detaching each current element and then attaching each
		// new one through the element's setCustomer. The current list is copied first because
		// detaching can remove entries from it while the loop runs. A null argument throws
		// NullPointerException only after the old elements have been detached.
		for (Maddress oldElement : new ArrayList<Maddress>(
				internalGetAddresses())) {
			removeFromAddresses(oldElement);
		}
		for (Maddress newElement : addresses) {
			addToAddresses(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Maddress> internalGetAddresses() {
		// Creates the list on first use through _persistence_set_addresses, so the switch from
		// null to an empty list is passed to _persistence_propertyChange. Callers get the live
		// list, and changes made to it directly leave the element's back reference alone.
		if (this._persistence_get_addresses() == null) {
			this._persistence_set_addresses(new ArrayList<Maddress>());
		}
		return this._persistence_get_addresses();
	}

	/**
	 * Adds the given element to the list of Addresses.
	 * 
	 * @param element
	 *            the element to be added to the list of Addresses.
	 */
	public void addToAddresses(Maddress element) {
		// Linking is left to the element's setCustomer; this method does not add to the list
		// itself. A null element throws NullPointerException.
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Addresses.
	 * 
	 * @param element
	 *            the element to be removed from the list of Addresses.
	 */
	public void removeFromAddresses(Maddress element) {
		// Unlinks by setting the element's customer to null; the element is not deleted.
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToAddresses(Maddress element) {
		// Null is ignored. There is no duplicate check, so adding the same element twice lists it
		// twice, and one internalRemove call removes only the first copy.
		if (element == null) {
			return;
		}
		this.internalGetAddresses().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromAddresses(Maddress element) {
		// List.remove by object uses equals and removes the first match. An element not in the
		// list, or null, leaves the list unchanged.
		this.internalGetAddresses().remove(element);
	}

	/**
	 * Returns the value of the 'Address1' attribute.
	 * 
	 * @return the value of the 'Address1' attribute.
	 */
	public String getAddress1() {
		checkDisposed();
		return this._persistence_get_address1();
	}

	/**
	 * Sets the value of the ' Address1' attribute.
	 * 
	 * @param address1
	 *            the new value of the ' Address1' attribute.
	 */
	public void setAddress1(String address1) {
		checkDisposed();
		this._persistence_set_address1(address1);
	}

	/**
	 * Returns the value of the 'Postal Code' attribute.
	 * 
	 * @return the value of the 'Postal Code' attribute.
	 */
	public String getPostal_code() {
		checkDisposed();
		return this._persistence_get_postal_code();
	}

	/**
	 * Sets the value of the 'Postal Code' attribute.
	 * 
	 * @param postal_code
	 *            the new value of the 'Postal Code' attribute.
	 */
	public void setPostal_code(String postal_code) {
		checkDisposed();
		this._persistence_set_postal_code(postal_code);
	}

	/**
	 * Returns the value of the 'City' attribute.
	 * 
	 * @return the value of the 'City' attribute.
	 */
	public String getCity() {
		checkDisposed();
		return this._persistence_get_city();
	}

	/**
	 * Sets the value of the ' City' attribute.
	 * 
	 * @param city
	 *            the new value of the ' City' attribute.
	 */
	public void setCity(String city) {
		checkDisposed();
		this._persistence_set_city(city);
	}

	/**
	 * Returns the value of the 'StateProvince' attribute.
	 * 
	 * @return the value of the 'StateProvince' attribute.
	 */
	public String getState_province() {
		checkDisposed();
		return this._persistence_get_state_province();
	}

	/**
	 * Sets the value of the ' StateProvince' attribute.
	 * 
	 * @param state_province
	 *            the new value of the ' StateProvince' attribute.
	 */
	public void setState_province(String state_province) {
		checkDisposed();
		this._persistence_set_state_province(state_province);
	}

	/**
	 * Returns the value of the 'Country' attribute.
	 * 
	 * @return the value of the 'Country' attribute.
	 */
	public String getCountry() {
		checkDisposed();
		return this._persistence_get_country();
	}

	/**
	 * Sets the value of the ' Country' attribute.
	 * 
	 * @param country
	 *            the new value of the ' Country' attribute.
	 */
	public void setCountry(String country) {
		checkDisposed();
		this._persistence_set_country(country);
	}

	/**
	 * Returns the value of the 'Phone1' attribute.
	 * 
	 * @return the value of the 'Phone1' attribute.
	 */
	public String getPhone1() {
		checkDisposed();
		return this._persistence_get_phone1();
	}

	/**
	 * Sets the value of the ' Phone1' attribute.
	 * 
	 * @param phone1
	 *            the new value of the ' Phone1' attribute.
	 */
	public void setPhone1(String phone1) {
		checkDisposed();
		this._persistence_set_phone1(phone1);
	}

	/**
	 * Returns the value of the 'Phone2' attribute.
	 * 
	 * @return the value of the 'Phone2' attribute.
	 */
	public String getPhone2() {
		checkDisposed();
		return this._persistence_get_phone2();
	}

	/**
	 * Sets the value of the ' Phone2' attribute.
	 * 
	 * @param phone2
	 *            the new value of the ' Phone2' attribute.
	 */
	public void setPhone2(String phone2) {
		checkDisposed();
		this._persistence_set_phone2(phone2);
	}

	/**
	 * Returns the value of the 'Fax' attribute.
	 * 
	 * @return the value of the 'Fax' attribute.
	 */
	public String getFax() {
		checkDisposed();
		return this._persistence_get_fax();
	}

	/**
	 * Sets the value of the ' Fax' attribute.
	 * 
	 * @param fax
	 *            the new value of the ' Fax' attribute.
	 */
	public void setFax(String fax) {
		checkDisposed();
		this._persistence_set_fax(fax);
	}

	/**
	 * Returns the value of the 'Bank' attribute.
	 * 
	 * @return the value of the 'Bank' attribute.
	 */
	public String getBank() {
		checkDisposed();
		return this._persistence_get_bank();
	}

	/**
	 * Sets the value of the ' Bank' attribute.
	 * 
	 * @param bank
	 *            the new value of the ' Bank' attribute.
	 */
	public void setBank(String bank) {
		checkDisposed();
		this._persistence_set_bank(bank);
	}

	/**
	 * Returns the value of the 'BIC' attribute.
	 * 
	 * @return the value of the 'BIC' attribute.
	 */
	public String getBic() {
		checkDisposed();
		return this._persistence_get_bic();
	}

	/**
	 * Sets the value of the ' BIC' attribute.
	 * 
	 * @param bic
	 *            the new value of the ' BIC' attribute.
	 */
	public void setBic(String bic) {
		checkDisposed();
		this._persistence_set_bic(bic);
	}

	/**
	 * Returns the value of the 'BLZ' attribute.
	 * 
	 * @return the value of the 'BLZ' attribute.
	 */
	public String getBlz() {
		checkDisposed();
		return this._persistence_get_blz();
	}

	/**
	 * Sets the value of the ' BLZ' attribute.
	 * 
	 * @param blz
	 *            the new value of the ' BLZ' attribute.
	 */
	public void setBlz(String blz) {
		checkDisposed();
		this._persistence_set_blz(blz);
	}

	/**
	 * Returns the value of the 'IBAN ' attribute.
	 * 
	 * @return the value of the 'IBAN ' attribute.
	 */
	public String getIban() {
		checkDisposed();
		return this._persistence_get_iban();
	}

	/**
	 * Sets the value of the 'IBAN ' attribute.
	 * 
	 * @param iban
	 *            the new value of the 'IBAN ' attribute.
	 */
	public void setIban(String iban) {
		checkDisposed();
		this._persistence_set_iban(iban);
	}

	/**
	 * Returns the value of the 'Konto' attribute.
	 * 
	 * @return the value of the 'Konto' attribute.
	 */
	public String getKonto() {
		checkDisposed();
		return this._persistence_get_konto();
	}

	/**
	 * Sets the value of the ' Konto' attribute.
	 * 
	 * @param konto
	 *            the new value of the ' Konto' attribute.
	 */
	public void setKonto(String konto) {
		checkDisposed();
		this._persistence_set_konto(konto);
	}

	/**
	 * Returns the value of the 'Bearbeiter' attribute.
	 * 
	 * @return the value of the 'Bearbeiter' attribute.
	 */
	public String getBearbeiter() {
		checkDisposed();
		return this._persistence_get_bearbeiter();
	}

	/**
	 * Sets the value of the ' Bearbeiter' attribute.
	 * 
	 * @param bearbeiter
	 *            the new value of the ' Bearbeiter' attribute.
	 */
	public void setBearbeiter(String bearbeiter) {
		checkDisposed();
		this._persistence_set_bearbeiter(bearbeiter);
	}

	/**
	 * Returns the value of the 'USt-ID' attribute.
	 * 
	 * @return the value of the 'USt-ID' attribute.
	 */
	public String getUstid() {
		checkDisposed();
		return this._persistence_get_ustid();
	}

	/**
	 * Sets the value of the ' USt-ID' attribute.
	 * 
	 * @param ustid
	 *            the new value of the ' USt-ID' attribute.
	 */
	public void setUstid(String ustid) {
		checkDisposed();
		this._persistence_set_ustid(ustid);
	}

	/**
	 * Returns the value of the 'HRB' attribute.
	 * 
	 * @return the value of the 'HRB' attribute.
	 */
	public String getHrb() {
		checkDisposed();
		return this._persistence_get_hrb();
	}

	/**
	 * Sets the value of the ' HRB' attribute.
	 * 
	 * @param hrb
	 *            the new value of the ' HRB' attribute.
	 */
	public void setHrb(String hrb) {
		checkDisposed();
		this._persistence_set_hrb(hrb);
	}

	/**
	 * Returns the value of the 'External Account' attribute.
	 * 
	 * @return the value of the 'External Account' attribute.
	 */
	public String getExternalAccount() {
		checkDisposed();
		return this._persistence_get_externalAccount();
	}

	/**
	 * Sets the value of the ' External Account' attribute.
	 * 
	 * @param externalAccount
	 *            the new value of the ' External Account' attribute.
	 */
	public void setExternalAccount(String externalAccount) {
		checkDisposed();
		this._persistence_set_externalAccount(externalAccount);
	}

	/**
	 * Returns the value of the 'Delayed Billing' attribute.
	 * 
	 * @return the value of the 'Delayed Billing' attribute.
	 */
	public boolean getDelayedBilling() {
		checkDisposed();
		return this._persistence_get_delayedBilling();
	}

	/**
	 * Sets the value of the ' Delayed Billing' attribute.
	 * 
	 * @param delayedBilling
	 *            the new value of the ' Delayed Billing' attribute.
	 */
	public void setDelayedBilling(boolean delayedBilling) {
		checkDisposed();
		this._persistence_set_delayedBilling(delayedBilling);
	}

	/**
	 * Returns the value of the 'Direct Debiting' attribute.
	 * 
	 * @return the value of the 'Direct Debiting' attribute.
	 */
	public boolean getDirectDebiting() {
		checkDisposed();
		return this._persistence_get_directDebiting();
	}

	/**
	 * Sets the value of the ' Direct Debiting' attribute.
	 * 
	 * @param directDebiting
	 *            the new value of the ' Direct Debiting' attribute.
	 */
	public void setDirectDebiting(boolean directDebiting) {
		checkDisposed();
		this._persistence_set_directDebiting(directDebiting);
	}

	/**
	 * Returns the value of the 'Grossflag' attribute.
	 * 
	 * @return the value of the 'Grossflag' attribute.
	 */
	public boolean getGrossflag() {
		checkDisposed();
		return this._persistence_get_grossflag();
	}

	/**
	 * Sets the value of the ' Grossflag' attribute.
	 * 
	 * @param grossflag
	 *            the new value of the ' Grossflag' attribute.
	 */
	public void setGrossflag(boolean grossflag) {
		checkDisposed();
		this._persistence_set_grossflag(grossflag);
	}

	/**
	 * Returns the value of the 'Tax exempt' attribute.
	 * 
	 * @return the value of the 'Tax exempt' attribute.
	 */
	public boolean getTaxexempt() {
		checkDisposed();
		return this._persistence_get_taxexempt();
	}

	/**
	 * Sets the value of the ' Tax exempt' attribute.
	 * 
	 * @param taxexempt
	 *            the new value of the ' Tax exempt' attribute.
	 */
	public void setTaxexempt(boolean taxexempt) {
		checkDisposed();
		this._persistence_set_taxexempt(taxexempt);
	}

	/**
	 * Returns the value of the 'Standard Pay Method' container reference.
	 * 
	 * @return the value of the 'Standard Pay Method' container reference.
	 */
	public CashPaymentMethod getStandardPayMethod() {
		checkDisposed();
		return this._persistence_get_standardPayMethod();
	}

	/**
	 * Sets the value of the 'Standard Pay Method' container reference.
	 * 
	 * @param standardPayMethod
	 *            the new value of the 'Standard Pay Method' container
	 *            reference.
	 */
	public void setStandardPayMethod(CashPaymentMethod standardPayMethod) {
		// Same detach-then-attach order as setAddress. The old payment method's customers list
		// loses this customer before the reference is replaced.
		checkDisposed();
		if (this._persistence_get_standardPayMethod() != null) {
			this._persistence_get_standardPayMethod().internalRemoveFromCustomers(this);
		}
		this.internalSetStandardPayMethod(standardPayMethod);
		if (this._persistence_get_standardPayMethod() != null) {
			this._persistence_get_standardPayMethod().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param standardPayMethod
	 *            the new value of the 'Standard Pay Method' container
	 *            reference.
	 */
	public void internalSetStandardPayMethod(
			CashPaymentMethod standardPayMethod) {
		// Sets only this side and skips checkDisposed; the payment method's list is left as it is.
		this._persistence_set_standardPayMethod(standardPayMethod);
	}

	/**
	 * Returns the value of the 'Type' container reference.
	 * 
	 * @return the value of the 'Type' container reference.
	 */
	public CustomerType getType() {
		checkDisposed();
		return this._persistence_get_type();
	}

	/**
	 * Sets the value of the 'Type' container reference.
	 * 
	 * @param type
	 *            the new value of the 'Type' container reference.
	 */
	public void setType(CustomerType type) {
		// Unlike the other to-one setters, this one sets only this side; no list on the customer
		// type is changed here.
		checkDisposed();
		this._persistence_set_type(type);
	}

	/**
	 * Returns the value of the 'Check Credit' attribute.
	 * 
	 * @return the value of the 'Check Credit' attribute.
	 */
	public boolean getCheckCredit() {
		checkDisposed();
		return this._persistence_get_checkCredit();
	}

	/**
	 * Sets the value of the ' Check Credit' attribute.
	 * 
	 * @param checkCredit
	 *            the new value of the ' Check Credit' attribute.
	 */
	public void setCheckCredit(boolean checkCredit) {
		checkDisposed();
		this._persistence_set_checkCredit(checkCredit);
	}

	/**
	 * Returns the value of the 'No Delivery Costs ' attribute.
	 * 
	 * @return the value of the 'No Delivery Costs ' attribute.
	 */
	public boolean getNoDeliveryCosts() {
		checkDisposed();
		return this._persistence_get_noDeliveryCosts();
	}

	/**
	 * Sets the value of the 'No Delivery Costs ' attribute.
	 * 
	 * @param noDeliveryCosts
	 *            the new value of the 'No Delivery Costs ' attribute.
	 */
	public void setNoDeliveryCosts(boolean noDeliveryCosts) {
		checkDisposed();
		this._persistence_set_noDeliveryCosts(noDeliveryCosts);
	}

	/**
	 * Returns the value of the 'Print Delivery Note' attribute.
	 * 
	 * @return the value of the 'Print Delivery Note' attribute.
	 */
	public boolean getPrintDeliveryNote() {
		checkDisposed();
		return this._persistence_get_printDeliveryNote();
	}

	/**
	 * Sets the value of the ' Print Delivery Note' attribute.
	 * 
	 * @param printDeliveryNote
	 *            the new value of the ' Print Delivery Note' attribute.
	 */
	public void setPrintDeliveryNote(boolean printDeliveryNote) {
		checkDisposed();
		this._persistence_set_printDeliveryNote(printDeliveryNote);
	}

	/**
	 * Returns the value of the 'Barred' attribute.
	 * 
	 * @return the value of the 'Barred' attribute.
	 */
	public boolean getBarred() {
		checkDisposed();
		return this._persistence_get_barred();
	}

	/**
	 * Sets the value of the ' Barred' attribute.
	 * 
	 * @param barred
	 *            the new value of the ' Barred' attribute.
	 */
	public void setBarred(boolean barred) {
		checkDisposed();
		this._persistence_set_barred(barred);
	}

	/**
	 * Returns the value of the 'Personal Assortment' attribute.
	 * 
	 * @return the value of the 'Personal Assortment' attribute.
	 */
	public boolean getPersonalAssortment() {
		checkDisposed();
		return this._persistence_get_personalAssortment();
	}

	/**
	 * Sets the value of the ' Personal Assortment' attribute.
	 * 
	 * @param personalAssortment
	 *            the new value of the ' Personal Assortment' attribute.
	 */
	public void setPersonalAssortment(boolean personalAssortment) {
		checkDisposed();
		this._persistence_set_personalAssortment(personalAssortment);
	}

	/**
	 * Returns the value of the 'Rebate' attribute.
	 * 
	 * @return the value of the 'Rebate' attribute.
	 */
	public double getRebate() {
		checkDisposed();
		return this._persistence_get_rebate();
	}

	/**
	 * Sets the value of the ' Rebate' attribute.
	 * 
	 * @param rebate
	 *            the new value of the ' Rebate' attribute.
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		this._persistence_set_rebate(rebate);
	}

	/**
	 * Returns the value of the 'Pricelead is Fallback' attribute.
	 * 
	 * @return the value of the 'Pricelead is Fallback' attribute.
	 */
	public boolean getPriceleadIsFallback() {
		checkDisposed();
		return this._persistence_get_priceleadIsFallback();
	}

	/**
	 * Sets the value of the ' Pricelead is Fallback' attribute.
	 * 
	 * @param priceleadIsFallback
	 *            the new value of the ' Pricelead is Fallback' attribute.
	 */
	public void setPriceleadIsFallback(boolean priceleadIsFallback) {
		checkDisposed();
		this._persistence_set_priceleadIsFallback(priceleadIsFallback);
	}

	/**
	 * Returns the value of the 'Pricelead' container reference.
	 * 
	 * @return the value of the 'Pricelead' container reference.
	 */
	public Mcustomer getPricelead() {
		checkDisposed();
		return this._persistence_get_pricelead();
	}

	/**
	 * Sets the value of the 'Pricelead' container reference.
	 * 
	 * @param pricelead
	 *            the new value of the 'Pricelead' container reference.
	 */
	public void setPricelead(Mcustomer pricelead) {
		// Uses the same detach-then-attach order as setAddress, on the customers list of the old
		// and new pricelead. A customer can be made its own pricelead; setPricelead(this) then
		// puts it into its own customers list.
		checkDisposed();
		if (this._persistence_get_pricelead() != null) {
			this._persistence_get_pricelead().internalRemoveFromCustomers(this);
		}
		this.internalSetPricelead(pricelead);
		if (this._persistence_get_pricelead() != null) {
			this._persistence_get_pricelead().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param pricelead
	 *            the new value of the 'Pricelead' container reference.
	 */
	public void internalSetPricelead(Mcustomer pricelead) {
		// Sets only this side and skips checkDisposed; the pricelead's customers list is left as
		// it is.
		this._persistence_set_pricelead(pricelead);
	}

	/**
	 * Returns the value of the 'Price Group' container reference.
	 * 
	 * @return the value of the 'Price Group' container reference.
	 */
	public MpriceGroup getPrice_group() {
		checkDisposed();
		return this._persistence_get_price_group();
	}

	/**
	 * Sets the value of the 'Price Group' container reference.
	 * 
	 * @param price_group
	 *            the new value of the 'Price Group' container reference.
	 */
	public void setPrice_group(MpriceGroup price_group) {
		// Same detach-then-attach order as setAddress, applied to the customers list of the old
		// and new price group.
		checkDisposed();
		if (this._persistence_get_price_group() != null) {
			this._persistence_get_price_group().internalRemoveFromCustomers(this);
		}
		this.internalSetPrice_group(price_group);
		if (this._persistence_get_price_group() != null) {
			this._persistence_get_price_group().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param price_group
	 *            the new value of the 'Price Group' container reference.
	 */
	public void internalSetPrice_group(MpriceGroup price_group) {
		// Sets only this side and skips checkDisposed; the price group's list is left as it is.
		this._persistence_set_price_group(price_group);
	}

	/**
	 * Returns the value of the 'Rebate Group' container reference.
	 * 
	 * @return the value of the 'Rebate Group' container reference.
	 */
	public MrebateGroup getRebate_group() {
		checkDisposed();
		return this._persistence_get_rebate_group();
	}

	/**
	 * Sets the value of the 'Rebate Group' container reference.
	 * 
	 * @param rebate_group
	 *            the new value of the 'Rebate Group' container reference.
	 */
	public void setRebate_group(MrebateGroup rebate_group) {
		// Same detach-then-attach order as setAddress, applied to the customers list of the old
		// and new rebate group.
		checkDisposed();
		if (this._persistence_get_rebate_group() != null) {
			this._persistence_get_rebate_group().internalRemoveFromCustomers(this);
		}
		this.internalSetRebate_group(rebate_group);
		if (this._persistence_get_rebate_group() != null) {
			this._persistence_get_rebate_group().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param rebate_group
	 *            the new value of the 'Rebate Group' container reference.
	 */
	public void internalSetRebate_group(MrebateGroup rebate_group) {
		// Sets only this side and skips checkDisposed; the rebate group's list is left as it is.
		this._persistence_set_rebate_group(rebate_group);
	}

	/**
	 * Returns the value of the 'CustomerGroup' container reference.
	 * 
	 * @return the value of the 'CustomerGroup' container reference.
	 */
	public CustomerGroup getCustomerGroup() {
		checkDisposed();
		return this._persistence_get_customerGroup();
	}

	/**
	 * Sets the value of the 'CustomerGroup' container reference.
	 * 
	 * @param customerGroup
	 *            the new value of the 'CustomerGroup' container reference.
	 */
	public void setCustomerGroup(CustomerGroup customerGroup) {
		// Same detach-then-attach order as setAddress, applied to the customers list of the old
		// and new customer group.
		checkDisposed();
		if (this._persistence_get_customerGroup() != null) {
			this._persistence_get_customerGroup().internalRemoveFromCustomers(this);
		}
		this.internalSetCustomerGroup(customerGroup);
		if (this._persistence_get_customerGroup() != null) {
			this._persistence_get_customerGroup().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param customerGroup
	 *            the new value of the 'CustomerGroup' container reference.
	 */
	public void internalSetCustomerGroup(CustomerGroup customerGroup) {
		// Sets only this side and skips checkDisposed; the customer group's list is left as it is.
		this._persistence_set_customerGroup(customerGroup);
	}

	/**
	 * Returns the value of the 'restricted Licence Settlement' attribute.
	 * 
	 * @return the value of the 'restricted Licence Settlement' attribute.
	 */
	public boolean getRestrictedLicenceSettlement() {
		checkDisposed();
		return this._persistence_get_restrictedLicenceSettlement();
	}

	/**
	 * Sets the value of the 'restricted Licence Settlement' attribute.
	 * 
	 * @param restrictedLicenceSettlement
	 *            the new value of the 'restricted Licence Settlement'
	 *            attribute.
	 */
	public void setRestrictedLicenceSettlement(
			boolean restrictedLicenceSettlement) {
		checkDisposed();
		this._persistence_set_restrictedLicenceSettlement(restrictedLicenceSettlement);
	}

	/**
	 * Returns the value of the 'Rating' container reference.
	 * 
	 * @return the value of the 'Rating' container reference.
	 */
	public Rating getRating() {
		checkDisposed();
		return this._persistence_get_rating();
	}

	/**
	 * Sets the value of the 'Rating' container reference.
	 * 
	 * @param rating
	 *            the new value of the 'Rating' container reference.
	 */
	public void setRating(Rating rating) {
		// Same detach-then-attach order as setAddress, applied to the customers list of the old
		// and new rating.
		checkDisposed();
		if (this._persistence_get_rating() != null) {
			this._persistence_get_rating().internalRemoveFromCustomers(this);
		}
		this.internalSetRating(rating);
		if (this._persistence_get_rating() != null) {
			this._persistence_get_rating().internalAddToCustomers(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param rating
	 *            the new value of the 'Rating' container reference.
	 */
	public void internalSetRating(Rating rating) {
		// Sets only this side and skips checkDisposed; the rating's list is left as it is.
		this._persistence_set_rating(rating);
	}

	/**
	 * Returns the value of the 'BillRecipient' container reference.
	 * 
	 * @return the value of the 'BillRecipient' container reference.
	 */
	public Mcustomer getBillRecipient() {
		checkDisposed();
		return this._persistence_get_billRecipient();
	}

	/**
	 * Sets the value of the 'BillRecipient' container reference.
	 * 
	 * @param billRecipient
	 *            the new value of the 'BillRecipient' container reference.
	 */
	public void setBillRecipient(Mcustomer billRecipient) {
		// The opposite list here is clients, not customers. Setting this customer as its own bill
		// recipient puts it into its own clients list.
		checkDisposed();
		if (this._persistence_get_billRecipient() != null) {
			this._persistence_get_billRecipient().internalRemoveFromClients(this);
		}
		this.internalSetBillRecipient(billRecipient);
		if (this._persistence_get_billRecipient() != null) {
			this._persistence_get_billRecipient().internalAddToClients(this);
		}
	}

	/**
	 * It is needed to have a possibility to set it internally from
	 * opposite reference.
	 * 
	 * @param billRecipient
	 *            the new value of the 'BillRecipient' container reference.
	 */
	public void internalSetBillRecipient(Mcustomer billRecipient) {
		// Sets only this side and skips checkDisposed; the recipient's clients list is left as it
		// is.
		this._persistence_set_billRecipient(billRecipient);
	}

	/**
	 * Returns an unmodifiable list of Mandatories.
	 * 
	 * @return an unmodifiable list of Mandatories.
	 */
	public List<CustomersMandatoryGroup> getMandatories() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMandatories());
	}

	/**
	 * Sets the new list of Mandatories.
	 * 
	 * @param mandatories
	 *            the new list of Mandatories.
	 */
	public void setMandatories(List<CustomersMandatoryGroup> mandatories) {
		// Same replace-all pattern as setAddresses. Each old element gets setCustomer(null) and
		// each new one setCustomer(this), and the copy guards the loop against removals.
		for (CustomersMandatoryGroup oldElement : new ArrayList<CustomersMandatoryGroup>(
				internalGetMandatories())) {
			removeFromMandatories(oldElement);
		}
		for (CustomersMandatoryGroup newElement : mandatories) {
			addToMandatories(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomersMandatoryGroup> internalGetMandatories() {
		if (this._persistence_get_mandatories() == null) {
			this._persistence_set_mandatories(new ArrayList<CustomersMandatoryGroup>());
		}
		return this._persistence_get_mandatories();
	}

	/**
	 * Adds the given element to the list of Mandatories.
	 * 
	 * @param element
	 *            the element to be added to the list of Mandatories.
	 */
	public void addToMandatories(CustomersMandatoryGroup element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Mandatories.
	 * 
	 * @param element
	 *            the element to be removed from the list of Mandatories.
	 */
	public void removeFromMandatories(CustomersMandatoryGroup element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToMandatories(CustomersMandatoryGroup element) {
		// Null is ignored, and duplicates are not checked, as in internalAddToAddresses.
		if (element == null) {
			return;
		}
		this.internalGetMandatories().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromMandatories(CustomersMandatoryGroup element) {
		this.internalGetMandatories().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Exclusives.
	 * 
	 * @return an unmodifiable list of Exclusives.
	 */
	public List<CustomersExclusiveGroup> getExclusives() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExclusives());
	}

	/**
	 * Sets the new list of Exclusives.
	 * 
	 * @param exclusives
	 *            the new list of Exclusives.
	 */
	public void setExclusives(List<CustomersExclusiveGroup> exclusives) {
		// Same replace-all pattern as setAddresses, through each group's setCustomer.
		for (CustomersExclusiveGroup oldElement : new ArrayList<CustomersExclusiveGroup>(
				internalGetExclusives())) {
			removeFromExclusives(oldElement);
		}
		for (CustomersExclusiveGroup newElement : exclusives) {
			addToExclusives(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomersExclusiveGroup> internalGetExclusives() {
		if (this._persistence_get_exclusives() == null) {
			this._persistence_set_exclusives(new ArrayList<CustomersExclusiveGroup>());
		}
		return this._persistence_get_exclusives();
	}

	/**
	 * Adds the given element to the list of Exclusives.
	 * 
	 * @param element
	 *            the element to be added to the list of Exclusives.
	 */
	public void addToExclusives(CustomersExclusiveGroup element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Exclusives.
	 * 
	 * @param element
	 *            the element to be removed from the list of Exclusives.
	 */
	public void removeFromExclusives(CustomersExclusiveGroup element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToExclusives(CustomersExclusiveGroup element) {
		if (element == null) {
			return;
		}
		this.internalGetExclusives().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromExclusives(CustomersExclusiveGroup element) {
		this.internalGetExclusives().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Groupheads.
	 * 
	 * @return an unmodifiable list of Groupheads.
	 */
	public List<CustomerGroupHead> getGroupheads() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupheads());
	}

	/**
	 * Sets the new list of Groupheads.
	 * 
	 * @param groupheads
	 *            the new list of Groupheads.
	 */
	public void setGroupheads(List<CustomerGroupHead> groupheads) {
		// Same replace-all pattern as setAddresses, through each group head's setCustomer.
		for (CustomerGroupHead oldElement : new ArrayList<CustomerGroupHead>(
				internalGetGroupheads())) {
			removeFromGroupheads(oldElement);
		}
		for (CustomerGroupHead newElement : groupheads) {
			addToGroupheads(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomerGroupHead> internalGetGroupheads() {
		if (this._persistence_get_groupheads() == null) {
			this._persistence_set_groupheads(new ArrayList<CustomerGroupHead>());
		}
		return this._persistence_get_groupheads();
	}

	/**
	 * Adds the given element to the list of Groupheads.
	 * 
	 * @param element
	 *            the element to be added to the list of Groupheads.
	 */
	public void addToGroupheads(CustomerGroupHead element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Groupheads.
	 * 
	 * @param element
	 *            the element to be removed from the list of Groupheads.
	 */
	public void removeFromGroupheads(CustomerGroupHead element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToGroupheads(CustomerGroupHead element) {
		if (element == null) {
			return;
		}
		this.internalGetGroupheads().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromGroupheads(CustomerGroupHead element) {
		this.internalGetGroupheads().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Slips.
	 * 
	 * @return an unmodifiable list of Slips.
	 */
	public List<CashSlip> getSlips() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * Sets the new list of Slips.
	 * 
	 * @param slips
	 *            the new list of Slips.
	 */
	public void setSlips(List<CashSlip> slips) {
		// Same replace-all pattern as setAddresses. The slips are only unlinked, never deleted.
		for (CashSlip oldElement : new ArrayList<CashSlip>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CashSlip> internalGetSlips() {
		if (this._persistence_get_slips() == null) {
			this._persistence_set_slips(new ArrayList<CashSlip>());
		}
		return this._persistence_get_slips();
	}

	/**
	 * Adds the given element to the list of Slips.
	 * 
	 * @param element
	 *            the element to be added to the list of Slips.
	 */
	public void addToSlips(CashSlip element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Slips.
	 * 
	 * @param element
	 *            the element to be removed from the list of Slips.
	 */
	public void removeFromSlips(CashSlip element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToSlips(CashSlip element) {
		if (element == null) {
			return;
		}
		this.internalGetSlips().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromSlips(CashSlip element) {
		this.internalGetSlips().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Claims.
	 * 
	 * @return an unmodifiable list of Claims.
	 */
	public List<Claim> getClaims() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClaims());
	}

	/**
	 * Sets the new list of Claims.
	 * 
	 * @param claims
	 *            the new list of Claims.
	 */
	public void setClaims(List<Claim> claims) {
		// Same replace-all pattern as setAddresses, through each claim's setCustomer.
		for (Claim oldElement : new ArrayList<Claim>(internalGetClaims())) {
			removeFromClaims(oldElement);
		}
		for (Claim newElement : claims) {
			addToClaims(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Claim> internalGetClaims() {
		if (this._persistence_get_claims() == null) {
			this._persistence_set_claims(new ArrayList<Claim>());
		}
		return this._persistence_get_claims();
	}

	/**
	 * Adds the given element to the list of Claims.
	 * 
	 * @param element
	 *            the element to be added to the list of Claims.
	 */
	public void addToClaims(Claim element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Claims.
	 * 
	 * @param element
	 *            the element to be removed from the list of Claims.
	 */
	public void removeFromClaims(Claim element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToClaims(Claim element) {
		if (element == null) {
			return;
		}
		this.internalGetClaims().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromClaims(Claim element) {
		this.internalGetClaims().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Clients.
	 * 
	 * @return an unmodifiable list of Clients.
	 */
	public List<Mcustomer> getClients() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClients());
	}

	/**
	 * Sets the new list of Clients.
	 * 
	 * @param clients
	 *            the new list of Clients.
	 */
	public void setClients(List<Mcustomer> clients) {
		// Clients are the customers whose billRecipient is this customer. removeFromClients calls
		// setBillRecipient(null) on each client, which in turn calls internalRemoveFromClients
		// here, so the live list shrinks during the first loop; the copy keeps that loop valid.
		// For the same reason, passing the view from getClients() empties it before the second
		// loop starts, and the customer ends with no clients. A null argument throws
		// NullPointerException after the old clients are already detached.
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(
				internalGetClients())) {
			removeFromClients(oldElement);
		}
		for (Mcustomer newElement : clients) {
			addToClients(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Mcustomer> internalGetClients() {
		if (this._persistence_get_clients() == null) {
			this._persistence_set_clients(new ArrayList<Mcustomer>());
		}
		return this._persistence_get_clients();
	}

	/**
	 * Adds the given element to the list of Clients.
	 * 
	 * @param element
	 *            the element to be added to the list of Clients.
	 */
	public void addToClients(Mcustomer element) {
		checkDisposed();
		// Makes this customer the element's bill recipient. setBillRecipient moves the element out
		// of any earlier recipient's clients list and into this one. A null element throws
		// NullPointerException.
		element.setBillRecipient(this);
	}

	/**
	 * Removes the given element from the list of Clients.
	 * 
	 * @param element
	 *            the element to be removed from the list of Clients.
	 */
	public void removeFromClients(Mcustomer element) {
		checkDisposed();
		// Clears the element's billRecipient. If the element was billed to another customer, it
		// leaves that customer's clients list, and this list is unchanged.
		element.setBillRecipient(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToClients(Mcustomer element) {
		// Null is ignored and there is no duplicate check. This method is called from
		// setBillRecipient on the new recipient.
		if (element == null) {
			return;
		}
		this.internalGetClients().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromClients(Mcustomer element) {
		// Called from setBillRecipient on the previous recipient. Only the first equal entry is
		// removed.
		this.internalGetClients().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Customers.
	 * 
	 * @return an unmodifiable list of Customers.
	 */
	public List<Mcustomer> getCustomers() {
		// Lists only the customers whose pricelead is this customer, not customers in general.
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * Sets the new list of Customers.
	 * 
	 * @param customers
	 *            the new list of Customers.
	 */
	public void setCustomers(List<Mcustomer> customers) {
		// Customers here are those whose pricelead is this customer. Each is moved through
		// setPricelead, which calls back into internalRemoveFromCustomers and
		// internalAddToCustomers on this list. Passing getCustomers() itself therefore ends with
		// an empty list.
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(
				internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (Mcustomer newElement : customers) {
			addToCustomers(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Mcustomer> internalGetCustomers() {
		if (this._persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return this._persistence_get_customers();
	}

	/**
	 * Adds the given element to the list of Customers.
	 * 
	 * @param element
	 *            the element to be added to the list of Customers.
	 */
	public void addToCustomers(Mcustomer element) {
		checkDisposed();
		// Makes this customer the element's pricelead. The element's setPricelead takes it out of
		// any earlier pricelead's customers list before adding it here. A null element throws
		// NullPointerException.
		element.setPricelead(this);
	}

	/**
	 * Removes the given element from the list of Customers.
	 * 
	 * @param element
	 *            the element to be removed from the list of Customers.
	 */
	public void removeFromCustomers(Mcustomer element) {
		checkDisposed();
		// Clears the element's pricelead through setPricelead(null). If that pricelead is a
		// different customer, it is that customer's list the element leaves, not this one.
		element.setPricelead(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToCustomers(Mcustomer element) {
		// Null is ignored and there is no duplicate check. This method is called from setPricelead
		// on the new pricelead.
		if (element == null) {
			return;
		}
		this.internalGetCustomers().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromCustomers(Mcustomer element) {
		// Called from setPricelead on the previous pricelead. Only the first equal entry is
		// removed.
		this.internalGetCustomers().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Prices.
	 * 
	 * @return an unmodifiable list of Prices.
	 */
	public List<McustomerPrice> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	/**
	 * Sets the new list of Prices.
	 * 
	 * @param prices
	 *            the new list of Prices.
	 */
	public void setPrices(List<McustomerPrice> prices) {
		// Same replace-all pattern as setAddresses, through each price's setCustomer.
		for (McustomerPrice oldElement : new ArrayList<McustomerPrice>(
				internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (McustomerPrice newElement : prices) {
			addToPrices(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<McustomerPrice> internalGetPrices() {
		if (this._persistence_get_prices() == null) {
			this._persistence_set_prices(new ArrayList<McustomerPrice>());
		}
		return this._persistence_get_prices();
	}

	/**
	 * Adds the given element to the list of Prices.
	 * 
	 * @param element
	 *            the element to be added to the list of Prices.
	 */
	public void addToPrices(McustomerPrice element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Prices.
	 * 
	 * @param element
	 *            the element to be removed from the list of Prices.
	 */
	public void removeFromPrices(McustomerPrice element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToPrices(McustomerPrice element) {
		if (element == null) {
			return;
		}
		this.internalGetPrices().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromPrices(McustomerPrice element) {
		this.internalGetPrices().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Cash-Customer of .
	 * 
	 * @return an unmodifiable list of Cash-Customer of .
	 */
	public List<Mstore> getStores() {
		// Lists stores whose cash_customer is this customer. This is separate from getOfStore,
		// which follows the store's customer field.
		checkDisposed();
		return Collections.unmodifiableList(internalGetStores());
	}

	/**
	 * Sets the new list of Cash-Customer of .
	 * 
	 * @param stores
	 *            the new list of Cash-Customer of .
	 */
	public void setStores(List<Mstore> stores) {
		// The link is the store's cash_customer, set through setCash_customer, not its customer
		// field.
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (Mstore newElement : stores) {
			addToStores(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Mstore> internalGetStores() {
		if (this._persistence_get_stores() == null) {
			this._persistence_set_stores(new ArrayList<Mstore>());
		}
		return this._persistence_get_stores();
	}

	/**
	 * Adds the given element to the list of Cash-Customer of .
	 * 
	 * @param element
	 *            the element to be added to the list of Cash-Customer of .
	 */
	public void addToStores(Mstore element) {
		checkDisposed();
		// Sets the store's cash_customer; its customer field, which backs ofStore, is left alone.
		element.setCash_customer(this);
	}

	/**
	 * Removes the given element from the list of Cash-Customer of .
	 * 
	 * @param element
	 *            the element to be removed from the list of Cash-Customer of .
	 */
	public void removeFromStores(Mstore element) {
		checkDisposed();
		element.setCash_customer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToStores(Mstore element) {
		if (element == null) {
			return;
		}
		this.internalGetStores().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromStores(Mstore element) {
		this.internalGetStores().remove(element);
	}

	/**
	 * Returns an unmodifiable list of of Store.
	 * 
	 * @return an unmodifiable list of of Store.
	 */
	public List<Mstore> getOfStore() {
		// Lists stores whose customer field is this customer, as opposed to getStores.
		checkDisposed();
		return Collections.unmodifiableList(internalGetOfStore());
	}

	/**
	 * Sets the new list of of Store.
	 * 
	 * @param ofStore
	 *            the new list of of Store.
	 */
	public void setOfStore(List<Mstore> ofStore) {
		// Same replace-all pattern as setAddresses, through each store's setCustomer rather than
		// setCash_customer.
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetOfStore())) {
			removeFromOfStore(oldElement);
		}
		for (Mstore newElement : ofStore) {
			addToOfStore(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Mstore> internalGetOfStore() {
		if (this._persistence_get_ofStore() == null) {
			this._persistence_set_ofStore(new ArrayList<Mstore>());
		}
		return this._persistence_get_ofStore();
	}

	/**
	 * Adds the given element to the list of of Store.
	 * 
	 * @param element
	 *            the element to be added to the list of of Store.
	 */
	public void addToOfStore(Mstore element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of of Store.
	 * 
	 * @param element
	 *            the element to be removed from the list of of Store.
	 */
	public void removeFromOfStore(Mstore element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToOfStore(Mstore element) {
		if (element == null) {
			return;
		}
		this.internalGetOfStore().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromOfStore(Mstore element) {
		this.internalGetOfStore().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Vouchers.
	 * 
	 * @return an unmodifiable list of Vouchers.
	 */
	public List<Voucher> getVouchers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetVouchers());
	}

	/**
	 * Sets the new list of Vouchers.
	 * 
	 * @param vouchers
	 *            the new list of Vouchers.
	 */
	public void setVouchers(List<Voucher> vouchers) {
		// Same replace-all pattern as setAddresses, through each voucher's setCustomer.
		for (Voucher oldElement : new ArrayList<Voucher>(internalGetVouchers())) {
			removeFromVouchers(oldElement);
		}
		for (Voucher newElement : vouchers) {
			addToVouchers(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<Voucher> internalGetVouchers() {
		if (this._persistence_get_vouchers() == null) {
			this._persistence_set_vouchers(new ArrayList<Voucher>());
		}
		return this._persistence_get_vouchers();
	}

	/**
	 * Adds the given element to the list of Vouchers.
	 * 
	 * @param element
	 *            the element to be added to the list of Vouchers.
	 */
	public void addToVouchers(Voucher element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Vouchers.
	 * 
	 * @param element
	 *            the element to be removed from the list of Vouchers.
	 */
	public void removeFromVouchers(Voucher element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToVouchers(Voucher element) {
		if (element == null) {
			return;
		}
		this.internalGetVouchers().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromVouchers(Voucher element) {
		this.internalGetVouchers().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Excluded Methods.
	 * 
	 * @return an unmodifiable list of Excluded Methods.
	 */
	public List<ExcludedPayMethods> getExcludedMethods() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedMethods());
	}

	/**
	 * Sets the new list of Excluded Methods.
	 * 
	 * @param excludedMethods
	 *            the new list of Excluded Methods.
	 */
	public void setExcludedMethods(List<ExcludedPayMethods> excludedMethods) {
		// Same replace-all pattern as setAddresses, through each entry's setCustomer.
		for (ExcludedPayMethods oldElement : new ArrayList<ExcludedPayMethods>(
				internalGetExcludedMethods())) {
			removeFromExcludedMethods(oldElement);
		}
		for (ExcludedPayMethods newElement : excludedMethods) {
			addToExcludedMethods(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<ExcludedPayMethods> internalGetExcludedMethods() {
		if (this._persistence_get_excludedMethods() == null) {
			this._persistence_set_excludedMethods(new ArrayList<ExcludedPayMethods>());
		}
		return this._persistence_get_excludedMethods();
	}

	/**
	 * Adds the given element to the list of Excluded Methods.
	 * 
	 * @param element
	 *            the element to be added to the list of Excluded Methods.
	 */
	public void addToExcludedMethods(ExcludedPayMethods element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Excluded Methods.
	 * 
	 * @param element
	 *            the element to be removed from the list of Excluded Methods.
	 */
	public void removeFromExcludedMethods(ExcludedPayMethods element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToExcludedMethods(ExcludedPayMethods element) {
		if (element == null) {
			return;
		}
		this.internalGetExcludedMethods().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromExcludedMethods(ExcludedPayMethods element) {
		this.internalGetExcludedMethods().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Excluded Licences.
	 * 
	 * @return an unmodifiable list of Excluded Licences.
	 */
	public List<ExcludedLicence> getExcludedLicences() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedLicences());
	}

	/**
	 * Sets the new list of Excluded Licences.
	 * 
	 * @param excludedLicences
	 *            the new list of Excluded Licences.
	 */
	public void setExcludedLicences(List<ExcludedLicence> excludedLicences) {
		// Same replace-all pattern as setAddresses, through each entry's setCustomer.
		for (ExcludedLicence oldElement : new ArrayList<ExcludedLicence>(
				internalGetExcludedLicences())) {
			removeFromExcludedLicences(oldElement);
		}
		for (ExcludedLicence newElement : excludedLicences) {
			addToExcludedLicences(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<ExcludedLicence> internalGetExcludedLicences() {
		if (this._persistence_get_excludedLicences() == null) {
			this._persistence_set_excludedLicences(new ArrayList<ExcludedLicence>());
		}
		return this._persistence_get_excludedLicences();
	}

	/**
	 * Adds the given element to the list of Excluded Licences.
	 * 
	 * @param element
	 *            the element to be added to the list of Excluded Licences.
	 */
	public void addToExcludedLicences(ExcludedLicence element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Excluded Licences.
	 * 
	 * @param element
	 *            the element to be removed from the list of Excluded Licences.
	 */
	public void removeFromExcludedLicences(ExcludedLicence element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToExcludedLicences(ExcludedLicence element) {
		if (element == null) {
			return;
		}
		this.internalGetExcludedLicences().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromExcludedLicences(ExcludedLicence element) {
		this.internalGetExcludedLicences().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Cards.
	 * 
	 * @return an unmodifiable list of Cards.
	 */
	public List<CustomerID> getCards() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCards());
	}

	/**
	 * Sets the new list of Cards.
	 * 
	 * @param cards
	 *            the new list of Cards.
	 */
	public void setCards(List<CustomerID> cards) {
		// Same replace-all pattern as setAddresses, through each card's setCustomer.
		for (CustomerID oldElement : new ArrayList<CustomerID>(
				internalGetCards())) {
			removeFromCards(oldElement);
		}
		for (CustomerID newElement : cards) {
			addToCards(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomerID> internalGetCards() {
		if (this._persistence_get_cards() == null) {
			this._persistence_set_cards(new ArrayList<CustomerID>());
		}
		return this._persistence_get_cards();
	}

	/**
	 * Adds the given element to the list of Cards.
	 * 
	 * @param element
	 *            the element to be added to the list of Cards.
	 */
	public void addToCards(CustomerID element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Cards.
	 * 
	 * @param element
	 *            the element to be removed from the list of Cards.
	 */
	public void removeFromCards(CustomerID element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToCards(CustomerID element) {
		if (element == null) {
			return;
		}
		this.internalGetCards().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromCards(CustomerID element) {
		this.internalGetCards().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Orders.
	 * 
	 * @return an unmodifiable list of Orders.
	 */
	public List<COrder> getOrders() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOrders());
	}

	/**
	 * Sets the new list of Orders.
	 * 
	 * @param orders
	 *            the new list of Orders.
	 */
	public void setOrders(List<COrder> orders) {
		// Same replace-all pattern as setAddresses. Orders are only unlinked, never deleted.
		for (COrder oldElement : new ArrayList<COrder>(internalGetOrders())) {
			removeFromOrders(oldElement);
		}
		for (COrder newElement : orders) {
			addToOrders(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<COrder> internalGetOrders() {
		if (this._persistence_get_orders() == null) {
			this._persistence_set_orders(new ArrayList<COrder>());
		}
		return this._persistence_get_orders();
	}

	/**
	 * Adds the given element to the list of Orders.
	 * 
	 * @param element
	 *            the element to be added to the list of Orders.
	 */
	public void addToOrders(COrder element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Orders.
	 * 
	 * @param element
	 *            the element to be removed from the list of Orders.
	 */
	public void removeFromOrders(COrder element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToOrders(COrder element) {
		if (element == null) {
			return;
		}
		this.internalGetOrders().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromOrders(COrder element) {
		this.internalGetOrders().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Notes.
	 * 
	 * @return an unmodifiable list of Notes.
	 */
	public List<CustomerNote> getNotes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetNotes());
	}

	/**
	 * Sets the new list of Notes.
	 * 
	 * @param notes
	 *            the new list of Notes.
	 */
	public void setNotes(List<CustomerNote> notes) {
		// Same replace-all pattern as setAddresses, through each note's setCustomer.
		for (CustomerNote oldElement : new ArrayList<CustomerNote>(
				internalGetNotes())) {
			removeFromNotes(oldElement);
		}
		for (CustomerNote newElement : notes) {
			addToNotes(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomerNote> internalGetNotes() {
		if (this._persistence_get_notes() == null) {
			this._persistence_set_notes(new ArrayList<CustomerNote>());
		}
		return this._persistence_get_notes();
	}

	/**
	 * Adds the given element to the list of Notes.
	 * 
	 * @param element
	 *            the element to be added to the list of Notes.
	 */
	public void addToNotes(CustomerNote element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Notes.
	 * 
	 * @param element
	 *            the element to be removed from the list of Notes.
	 */
	public void removeFromNotes(CustomerNote element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToNotes(CustomerNote element) {
		if (element == null) {
			return;
		}
		this.internalGetNotes().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromNotes(CustomerNote element) {
		this.internalGetNotes().remove(element);
	}

	/**
	 * Returns an unmodifiable list of Products.
	 * 
	 * @return an unmodifiable list of Products.
	 */
	public List<CustomerAssortment> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * Sets the new list of Products.
	 * 
	 * @param products
	 *            the new list of Products.
	 */
	public void setProducts(List<CustomerAssortment> products) {
		// Same replace-all pattern as setAddresses, through each entry's setCustomer.
		for (CustomerAssortment oldElement : new ArrayList<CustomerAssortment>(
				internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (CustomerAssortment newElement : products) {
			addToProducts(newElement);
		}
	}

	/**
	 * The field will be lazy initialized.
	 * Do not call this method accept you know what you are doing.
	 */
	@SuppressWarnings("unchecked")
	public List<CustomerAssortment> internalGetProducts() {
		if (this._persistence_get_products() == null) {
			this._persistence_set_products(new ArrayList<CustomerAssortment>());
		}
		return this._persistence_get_products();
	}

	/**
	 * Adds the given element to the list of Products.
	 * 
	 * @param element
	 *            the element to be added to the list of Products.
	 */
	public void addToProducts(CustomerAssortment element) {
		checkDisposed();
		element.setCustomer(this);
	}

	/**
	 * Removes the given element from the list of Products.
	 * 
	 * @param element
	 *            the element to be removed from the list of Products.
	 */
	public void removeFromProducts(CustomerAssortment element) {
		checkDisposed();
		element.setCustomer(null);
	}

	/**
	 * It is needed to add from both sides. This method should be used very rare
	 * and only from outside the bidirectional relation.
	 */
	public void internalAddToProducts(CustomerAssortment element) {
		if (element == null) {
			return;
		}
		this.internalGetProducts().add(element);
	}

	/**
	 * It is needed to remove from both sides. This method should be used very
	 * rare and only from outside the bidirectional relation.
	 */
	public void internalRemoveFromProducts(CustomerAssortment element) {
		this.internalGetProducts().remove(element);
	}

	/**
	 * Returns the value of the 'dkname' attribute.
	 * 
	 * @return the value of the 'dkname' attribute.
	 */
	public String getDkname() {
		checkDisposed();
		return this._persistence_get_dkname();
	}

	/**
	 * Sets the value of the ' Dkname' attribute.
	 * 
	 * @param dkname
	 *            the new value of the ' Dkname' attribute.
	 */
	public void setDkname(String dkname) {
		// A value set here is overwritten by computeAttributes at the next persist or update, and
		// by fullname_function at the next load.
		checkDisposed();
		this._persistence_set_dkname(dkname);
	}

	/**
	 * Returns the value of the 'Sname ' attribute.
	 * 
	 * @return the value of the 'Sname ' attribute.
	 */
	public String getSname() {
		checkDisposed();
		return this._persistence_get_sname();
	}

	/**
	 * Sets the value of the 'Sname ' attribute.
	 * 
	 * @param sname
	 *            the new value of the 'Sname ' attribute.
	 */
	public void setSname(String sname) {
		// A value set here is overwritten by computeAttributes at the next persist or update.
		checkDisposed();
		this._persistence_set_sname(sname);
	}

	// Runs after every load, and again whenever it is called directly, since it is public. Null
	// address1, city, postal_code, country and fullname are each replaced by a single space. Each
	// replacement goes through its _persistence_set_ method, so it is passed to
	// _persistence_propertyChange. Then dkname is rebuilt from account_num and fullname, stored,
	// and returned. Example: account_num 1042 and fullname "Meyer" give "1042-Meyer"; a row with
	// null fullname gets fullname " " and dkname "1042- ".
	@PostLoad
	public String fullname_function() {
		String retVal = null;
		if ((this._persistence_get_address1() == null)) {
			this._persistence_set_address1(" ");
		}
		if ((this._persistence_get_city() == null)) {
			this._persistence_set_city(" ");
		}
		if ((this._persistence_get_postal_code() == null)) {
			this._persistence_set_postal_code(" ");
		}
		if ((this._persistence_get_country() == null)) {
			this._persistence_set_country(" ");
		}
		// The fullname replacement has to come before the dkname step, because that step tests
		// fullname for null. Moved after it, a null fullname would give dkname "1042" instead of
		// "1042- ".
		if ((this._persistence_get_fullname() == null)) {
			this._persistence_set_fullname(" ");
		}
		String _cse = null;
		if ((this._persistence_get_fullname() != null)) {
			String _res = Long.valueOf(this._persistence_get_account_num())
					+ "-" + this._persistence_get_fullname();
			this._persistence_set_dkname(_res);
			_cse = _res;
		} else {
			String _res = Long.valueOf(this._persistence_get_account_num())
					.toString();
			this._persistence_set_dkname(_res);
			_cse = _res;
		}
		retVal = _cse;
		return retVal;
	}

	// Runs before insert and before update, and always overwrites sname and dkname. Values given
	// through setSname or setDkname therefore do not survive a write. sname is the lower-cased
	// fullname, and dkname joins account_num and fullname with a hyphen. Example: account_num 1042
	// and fullname "Meyer GmbH" give sname "meyer gmbh" and dkname "1042-Meyer GmbH". With null
	// fullname, sname becomes a single space and dkname "1042". After a later load,
	// fullname_function turns that same row's dkname into "1042- ". SNAME and DKNAME each carry an
	// index in the table definition, so this method decides what those indexes hold.
	@PrePersist
	@PreUpdate
	public void computeAttributes() {
		{
			// Only null takes this branch. A fullname of a single space is not null and goes to
			// the else branch, giving sname " " and dkname "1042- " for account 1042.
			if ((this._persistence_get_fullname() == null)) {
				this._persistence_set_sname(" ");
				this._persistence_set_dkname(Long.valueOf(
						this._persistence_get_account_num()).toString());
			} else {
				// toLowerCase without a locale argument uses the JVM default locale. The same
				// fullname can therefore give a different sname on machines with different locale
				// settings.
				this._persistence_set_sname(this._persistence_get_fullname()
						.toLowerCase());
				this._persistence_set_dkname(Long.valueOf(
						this._persistence_get_account_num())
						+ "-"
						+ this._persistence_get_fullname());
			}
		}
	}

	// Runs before the entity is removed. Every one-to-many list is copied, and each element is
	// unlinked through its removeFrom method, which sets the element's back reference to null. The
	// elements themselves are not removed. The copies are needed because unlinking can shrink the
	// list being walked. Each internalGet call creates an empty list if none is set, and walking
	// all eighteen lists reads each collection in full. Since every removeFrom method calls
	// checkDisposed, removing a disposed customer throws. The to-one references this customer
	// holds, such as pricelead or billRecipient, are left as they are.
	public boolean getAwardProgram() {
		checkDisposed();
		return _persistence_get_awardProgram();
	}

	public void setAwardProgram(final boolean awardProgram) {
		checkDisposed();
		_persistence_set_awardProgram(awardProgram);
	}

	public String getGracePeriod() {
		checkDisposed();
		return _persistence_get_gracePeriod();
	}

	public void setGracePeriod(final String gracePeriod) {
		checkDisposed();
		_persistence_set_gracePeriod(gracePeriod);
	}

	public String getMandateReference() {
		checkDisposed();
		return _persistence_get_mandateReference();
	}

	public void setMandateReference(final String mandateReference) {
		checkDisposed();
		_persistence_set_mandateReference(mandateReference);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		for (Maddress _list_element_addresses : new ArrayList<Maddress>(
				internalGetAddresses())) {
			removeFromAddresses(_list_element_addresses);
		}
		for (CustomersMandatoryGroup _list_element_mandatories : new ArrayList<CustomersMandatoryGroup>(
				internalGetMandatories())) {
			removeFromMandatories(_list_element_mandatories);
		}
		for (CustomersExclusiveGroup _list_element_exclusives : new ArrayList<CustomersExclusiveGroup>(
				internalGetExclusives())) {
			removeFromExclusives(_list_element_exclusives);
		}
		for (CustomerGroupHead _list_element_groupheads : new ArrayList<CustomerGroupHead>(
				internalGetGroupheads())) {
			removeFromGroupheads(_list_element_groupheads);
		}
		for (CashSlip _list_element_slips : new ArrayList<CashSlip>(
				internalGetSlips())) {
			removeFromSlips(_list_element_slips);
		}
		for (Claim _list_element_claims : new ArrayList<Claim>(
				internalGetClaims())) {
			removeFromClaims(_list_element_claims);
		}
		// Each client is unlinked through setBillRecipient(null), which calls back into
		// internalRemoveFromClients on this customer. The list shrinks during this loop, which is
		// why it runs over a copy.
		for (Mcustomer _list_element_clients : new ArrayList<Mcustomer>(
				internalGetClients())) {
			removeFromClients(_list_element_clients);
		}
		// Unlinking goes through setPricelead(null) on each element, which removes it from this
		// customer's customers list while the loop runs over the copy.
		for (Mcustomer _list_element_customers : new ArrayList<Mcustomer>(
				internalGetCustomers())) {
			removeFromCustomers(_list_element_customers);
		}
		for (McustomerPrice _list_element_prices : new ArrayList<McustomerPrice>(
				internalGetPrices())) {
			removeFromPrices(_list_element_prices);
		}
		for (Mstore _list_element_stores : new ArrayList<Mstore>(
				internalGetStores())) {
			removeFromStores(_list_element_stores);
		}
		for (Mstore _list_element_ofStore : new ArrayList<Mstore>(
				internalGetOfStore())) {
			removeFromOfStore(_list_element_ofStore);
		}
		for (Voucher _list_element_vouchers : new ArrayList<Voucher>(
				internalGetVouchers())) {
			removeFromVouchers(_list_element_vouchers);
		}
		for (ExcludedPayMethods _list_element_excludedMethods : new ArrayList<ExcludedPayMethods>(
				internalGetExcludedMethods())) {
			removeFromExcludedMethods(_list_element_excludedMethods);
		}
		for (ExcludedLicence _list_element_excludedLicences : new ArrayList<ExcludedLicence>(
				internalGetExcludedLicences())) {
			removeFromExcludedLicences(_list_element_excludedLicences);
		}
		for (CustomerID _list_element_cards : new ArrayList<CustomerID>(
				internalGetCards())) {
			removeFromCards(_list_element_cards);
		}
		for (COrder _list_element_orders : new ArrayList<COrder>(
				internalGetOrders())) {
			removeFromOrders(_list_element_orders);
		}
		for (CustomerNote _list_element_notes : new ArrayList<CustomerNote>(
				internalGetNotes())) {
			removeFromNotes(_list_element_notes);
		}
		for (CustomerAssortment _list_element_products : new ArrayList<CustomerAssortment>(
				internalGetProducts())) {
			removeFromProducts(_list_element_products);
		}
	}

	// Called on a freshly made copy. Each non-null value holder is replaced by its own clone, so
	// copy and original stop sharing a holder, and setting a reference on one leaves the other's
	// holder untouched. Lists and plain fields are not handled here. Returns this, which is the
	// copy.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_billRecipient_vh != null) {
			_persistence_billRecipient_vh = (WeavedAttributeValueHolderInterface) _persistence_billRecipient_vh.clone();
		}
		if(_persistence_rating_vh != null) {
			_persistence_rating_vh = (WeavedAttributeValueHolderInterface) _persistence_rating_vh.clone();
		}
		if(_persistence_type_vh != null) {
			_persistence_type_vh = (WeavedAttributeValueHolderInterface) _persistence_type_vh.clone();
		}
		if(_persistence_customerGroup_vh != null) {
			_persistence_customerGroup_vh = (WeavedAttributeValueHolderInterface) _persistence_customerGroup_vh.clone();
		}
		if(_persistence_price_group_vh != null) {
			_persistence_price_group_vh = (WeavedAttributeValueHolderInterface) _persistence_price_group_vh.clone();
		}
		if(_persistence_rebate_group_vh != null) {
			_persistence_rebate_group_vh = (WeavedAttributeValueHolderInterface) _persistence_rebate_group_vh.clone();
		}
		if(_persistence_standardPayMethod_vh != null) {
			_persistence_standardPayMethod_vh = (WeavedAttributeValueHolderInterface) _persistence_standardPayMethod_vh.clone();
		}
		if(_persistence_address_vh != null) {
			_persistence_address_vh = (WeavedAttributeValueHolderInterface) _persistence_address_vh.clone();
		}
		if(_persistence_pricelead_vh != null) {
			_persistence_pricelead_vh = (WeavedAttributeValueHolderInterface) _persistence_pricelead_vh.clone();
		}
		// These four fields tie an instance to a persistence context. Clearing them makes the copy
		// start with no listener, fetch group, session or cached primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Makes a blank instance for the persistence layer. Only the parent is passed on to the
	// superclass constructor; no field of this class is set.
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new Mcustomer(parent);
	}

	// Used by _persistence_new; it sets no field of this class.
	public Mcustomer(PersistenceObject parent) {
		super(parent);
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Attribute names are compared with ==, not equals. A branch is taken only when the caller
		// passes the very String instance used here, such as a literal or an interned name. A name
		// assembled at runtime with the same text falls through to the superclass. Primitive
		// fields come back boxed, for example account_num as a Long and rebate as a Double. Fields
		// are read directly, with no fetch check and no value-holder lookup. So a lazy reference
		// such as billRecipient can be null here while its holder still carries a value.
		if(attribute == "country") {
			return country;
		}
		if(attribute == "directDebiting") {
			return directDebiting;
		}
		if(attribute == "billRecipient") {
			return billRecipient;
		}
		if(attribute == "addresses") {
			return addresses;
		}
		if(attribute == "notes") {
			return notes;
		}
		if(attribute == "phone2") {
			return phone2;
		}
		if(attribute == "rating") {
			return rating;
		}
		if(attribute == "excludedLicences") {
			return excludedLicences;
		}
		if(attribute == "type") {
			return type;
		}
		if(attribute == "printDeliveryNote") {
			return printDeliveryNote;
		}
		if(attribute == "phone1") {
			return phone1;
		}
		if(attribute == "bank") {
			return bank;
		}
		if(attribute == "konto") {
			return konto;
		}
		if(attribute == "personalAssortment") {
			return personalAssortment;
		}
		if(attribute == "ustid") {
			return ustid;
		}
		if(attribute == "hrb") {
			return hrb;
		}
		if(attribute == "fax") {
			return fax;
		}
		if(attribute == "groupheads") {
			return groupheads;
		}
		if(attribute == "fname") {
			return fname;
		}
		if(attribute == "customerGroup") {
			return customerGroup;
		}
		if(attribute == "mandatories") {
			return mandatories;
		}
		if(attribute == "dkname") {
			return dkname;
		}
		if(attribute == "taxexempt") {
			return taxexempt;
		}
		if(attribute == "price_group") {
			return price_group;
		}
		if(attribute == "slips") {
			return slips;
		}
		if(attribute == "iban") {
			return iban;
		}
		if(attribute == "claims") {
			return claims;
		}
		if(attribute == "externalAccount") {
			return externalAccount;
		}
		if(attribute == "orders") {
			return orders;
		}
		if(attribute == "checkCredit") {
			return checkCredit;
		}
		if(attribute == "clients") {
			return clients;
		}
		if(attribute == "cards") {
			return cards;
		}
		if(attribute == "city") {
			return city;
		}
		if(attribute == "noDeliveryCosts") {
			return noDeliveryCosts;
		}
		if(attribute == "priceleadIsFallback") {
			return priceleadIsFallback;
		}
		if(attribute == "products") {
			return products;
		}
		if(attribute == "account_num") {
			return account_num;
		}
		if(attribute == "restrictedLicenceSettlement") {
			return restrictedLicenceSettlement;
		}
		if(attribute == "lname") {
			return lname;
		}
		if(attribute == "grossflag") {
			return grossflag;
		}
		if(attribute == "barred") {
			return barred;
		}
		if(attribute == "customers") {
			return customers;
		}
		if(attribute == "prices") {
			return prices;
		}
		if(attribute == "rebate_group") {
			return rebate_group;
		}
		if(attribute == "ofStore") {
			return ofStore;
		}
		if(attribute == "standardPayMethod") {
			return standardPayMethod;
		}
		if(attribute == "address") {
			return address;
		}
		if(attribute == "exclusives") {
			return exclusives;
		}
		if(attribute == "address1") {
			return address1;
		}
		if(attribute == "rebate") {
			return rebate;
		}
		if(attribute == "stores") {
			return stores;
		}
		if(attribute == "state_province") {
			return state_province;
		}
		if(attribute == "vouchers") {
			return vouchers;
		}
		if(attribute == "blz") {
			return blz;
		}
		if(attribute == "pricelead") {
			return pricelead;
		}
		if(attribute == "excludedMethods") {
			return excludedMethods;
		}
		if(attribute == "sname") {
			return sname;
		}
		if(attribute == "fullname") {
			return fullname;
		}
		if(attribute == "postal_code") {
			return postal_code;
		}
		if(attribute == "bic") {
			return bic;
		}
		if(attribute == "bearbeiter") {
			return bearbeiter;
		}
		if(attribute == "delayedBilling") {
			return delayedBilling;
		}
		if (attribute == "awardProgram") {
			return awardProgram;
		}
		if (attribute == "gracePeriod") {
			return gracePeriod;
		}
		if (attribute == "mandateReference") {
			return mandateReference;
		}
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Names are matched by identity, as in _persistence_get. The value goes straight into the
		// field without _persistence_propertyChange, so nothing is reported as changed. Primitive
		// fields unbox the cast value: null throws NullPointerException, and a different wrapper
		// type, such as an Integer for account_num, throws ClassCastException. For the nine lazy
		// to-one references only the field is written. The matching value holder keeps its old
		// content, and the next _persistence_get_ call for that reference copies the holder's
		// value back over the field.
		if(attribute == "country") {
			this.country = (String) value;
			return;
		}
		if(attribute == "directDebiting") {
			this.directDebiting = (Boolean) value;
			return;
		}
		if(attribute == "billRecipient") {
			this.billRecipient = (Mcustomer) value;
			return;
		}
		if(attribute == "addresses") {
			this.addresses = (List) value;
			return;
		}
		if(attribute == "notes") {
			this.notes = (List) value;
			return;
		}
		if(attribute == "phone2") {
			this.phone2 = (String) value;
			return;
		}
		if(attribute == "rating") {
			this.rating = (Rating) value;
			return;
		}
		if(attribute == "excludedLicences") {
			this.excludedLicences = (List) value;
			return;
		}
		if(attribute == "type") {
			this.type = (CustomerType) value;
			return;
		}
		if(attribute == "printDeliveryNote") {
			this.printDeliveryNote = (Boolean) value;
			return;
		}
		if(attribute == "phone1") {
			this.phone1 = (String) value;
			return;
		}
		if(attribute == "bank") {
			this.bank = (String) value;
			return;
		}
		if(attribute == "konto") {
			this.konto = (String) value;
			return;
		}
		if(attribute == "personalAssortment") {
			this.personalAssortment = (Boolean) value;
			return;
		}
		if(attribute == "ustid") {
			this.ustid = (String) value;
			return;
		}
		if(attribute == "hrb") {
			this.hrb = (String) value;
			return;
		}
		if(attribute == "fax") {
			this.fax = (String) value;
			return;
		}
		if(attribute == "groupheads") {
			this.groupheads = (List) value;
			return;
		}
		if(attribute == "fname") {
			this.fname = (String) value;
			return;
		}
		if(attribute == "customerGroup") {
			this.customerGroup = (CustomerGroup) value;
			return;
		}
		if(attribute == "mandatories") {
			this.mandatories = (List) value;
			return;
		}
		if(attribute == "dkname") {
			this.dkname = (String) value;
			return;
		}
		if(attribute == "taxexempt") {
			this.taxexempt = (Boolean) value;
			return;
		}
		if(attribute == "price_group") {
			this.price_group = (MpriceGroup) value;
			return;
		}
		if(attribute == "slips") {
			this.slips = (List) value;
			return;
		}
		if(attribute == "iban") {
			this.iban = (String) value;
			return;
		}
		if(attribute == "claims") {
			this.claims = (List) value;
			return;
		}
		if(attribute == "externalAccount") {
			this.externalAccount = (String) value;
			return;
		}
		if(attribute == "orders") {
			this.orders = (List) value;
			return;
		}
		if(attribute == "checkCredit") {
			this.checkCredit = (Boolean) value;
			return;
		}
		if(attribute == "clients") {
			this.clients = (List) value;
			return;
		}
		if(attribute == "cards") {
			this.cards = (List) value;
			return;
		}
		if(attribute == "city") {
			this.city = (String) value;
			return;
		}
		if(attribute == "noDeliveryCosts") {
			this.noDeliveryCosts = (Boolean) value;
			return;
		}
		if(attribute == "priceleadIsFallback") {
			this.priceleadIsFallback = (Boolean) value;
			return;
		}
		if(attribute == "products") {
			this.products = (List) value;
			return;
		}
		if(attribute == "account_num") {
			this.account_num = (Long) value;
			return;
		}
		if(attribute == "restrictedLicenceSettlement") {
			this.restrictedLicenceSettlement = (Boolean) value;
			return;
		}
		if(attribute == "lname") {
			this.lname = (String) value;
			return;
		}
		if(attribute == "grossflag") {
			this.grossflag = (Boolean) value;
			return;
		}
		if(attribute == "barred") {
			this.barred = (Boolean) value;
			return;
		}
		if(attribute == "customers") {
			this.customers = (List) value;
			return;
		}
		if(attribute == "prices") {
			this.prices = (List) value;
			return;
		}
		if(attribute == "rebate_group") {
			this.rebate_group = (MrebateGroup) value;
			return;
		}
		if(attribute == "ofStore") {
			this.ofStore = (List) value;
			return;
		}
		if(attribute == "standardPayMethod") {
			this.standardPayMethod = (CashPaymentMethod) value;
			return;
		}
		if(attribute == "address") {
			this.address = (Maddress) value;
			return;
		}
		if(attribute == "exclusives") {
			this.exclusives = (List) value;
			return;
		}
		if(attribute == "address1") {
			this.address1 = (String) value;
			return;
		}
		if(attribute == "rebate") {
			this.rebate = (Double) value;
			return;
		}
		if(attribute == "stores") {
			this.stores = (List) value;
			return;
		}
		if(attribute == "state_province") {
			this.state_province = (String) value;
			return;
		}
		if(attribute == "vouchers") {
			this.vouchers = (List) value;
			return;
		}
		if(attribute == "blz") {
			this.blz = (String) value;
			return;
		}
		if(attribute == "pricelead") {
			this.pricelead = (Mcustomer) value;
			return;
		}
		if(attribute == "excludedMethods") {
			this.excludedMethods = (List) value;
			return;
		}
		if(attribute == "sname") {
			this.sname = (String) value;
			return;
		}
		if(attribute == "fullname") {
			this.fullname = (String) value;
			return;
		}
		if(attribute == "postal_code") {
			this.postal_code = (String) value;
			return;
		}
		if(attribute == "bic") {
			this.bic = (String) value;
			return;
		}
		if(attribute == "bearbeiter") {
			this.bearbeiter = (String) value;
			return;
		}
		if(attribute == "delayedBilling") {
			this.delayedBilling = (Boolean) value;
			return;
		}
		if (attribute == "awardProgram") {
			awardProgram = (Boolean) value;
			return;
		}
		if (attribute == "gracePeriod") {
			gracePeriod = (String) value;
			return;
		}
		if (attribute == "mandateReference") {
			mandateReference = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// Plain attribute accessors read and write the field directly after the fetch check. Setters
	// report the field's current value as old before assigning the new one.
	public String _persistence_get_country() {
		_persistence_checkFetched("country");
		return country;
	}

	public void _persistence_set_country(String country) {
		_persistence_checkFetchedForSet("country");
		_persistence_propertyChange("country", this.country, country);
		this.country = country;
	}

	public boolean _persistence_get_directDebiting() {
		_persistence_checkFetched("directDebiting");
		return directDebiting;
	}

	// Primitive flags are boxed only for the change report; the field itself stays a boolean.
	public void _persistence_set_directDebiting(boolean directDebiting) {
		_persistence_checkFetchedForSet("directDebiting");
		_persistence_propertyChange("directDebiting", new Boolean(this.directDebiting), new Boolean(directDebiting));
		this.directDebiting = directDebiting;
	}

// Creates the holder lazily around the current field value. An instance built with new, outside
// the persistence layer, therefore still gets a holder whose value is its field. The flag set
// through setIsNewlyWeavedValueHolder marks the holder as made here, and
// _persistence_get_billRecipient_vh tests that flag.
protected void _persistence_initialize_billRecipient_vh() {
	if (_persistence_billRecipient_vh == null) {
		_persistence_billRecipient_vh = new org.eclipse.persistence.indirection.ValueHolder(billRecipient);
		_persistence_billRecipient_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	// Hands out the holder for billRecipient and creates it first if needed. When the holder is
	// coordinated with the property, or was just created here, the reference is read once through
	// _persistence_get_billRecipient. That read refreshes the field from the holder before the
	// holder is returned.
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_billRecipient_vh() {
		_persistence_initialize_billRecipient_vh();
		if ((_persistence_billRecipient_vh.isCoordinatedWithProperty()) || (_persistence_billRecipient_vh.isNewlyWeavedValueHolder())) {
			Mcustomer billRecipient = _persistence_get_billRecipient();
			if (billRecipient != _persistence_billRecipient_vh.getValue()) {
				_persistence_set_billRecipient(billRecipient);
			}
		}
		return _persistence_billRecipient_vh;
	}

	// Replaces the holder as a whole, before anything else. If the new holder is instantiated, the
	// getter call below reads through it and copies its value into the field. If it is not, the
	// field is cleared so it cannot show a value the new holder does not stand for, and the next
	// read goes through the holder. A null argument throws NullPointerException at isInstantiated,
	// after the holder field has already been overwritten.
	public void _persistence_set_billRecipient_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface billRecipient_vh) {
		_persistence_billRecipient_vh = billRecipient_vh;
		if (billRecipient_vh.isInstantiated()) {
			Mcustomer oldBillRecipient = _persistence_get_billRecipient();
			Object newBillRecipient = billRecipient_vh.getValue();
			if (oldBillRecipient != newBillRecipient) {
				_persistence_set_billRecipient((Mcustomer) newBillRecipient);
			}
		} else {
			billRecipient = null;
		}
	}

	// The value holder, not the field, decides what this reference is. Every read copies the
	// holder's value into the field, so a value written straight into the field is replaced here.
	// The holder is created on first use from whatever the field holds at that moment.
	public Mcustomer _persistence_get_billRecipient() {
		_persistence_checkFetched("billRecipient");
		_persistence_initialize_billRecipient_vh();
		billRecipient = (Mcustomer) _persistence_billRecipient_vh.getValue();
		return billRecipient;
	}

	// The order of steps matters. The old value is first taken from the holder into the field, so
	// _persistence_propertyChange receives the holder's current value as the old one even if the
	// field was stale. Then the field and the holder are both set, so later reads through either
	// agree. Null clears the reference in both places.
	public void _persistence_set_billRecipient(Mcustomer billRecipient) {
		_persistence_checkFetchedForSet("billRecipient");
		_persistence_initialize_billRecipient_vh();
		this.billRecipient = (Mcustomer) _persistence_billRecipient_vh.getValue();
		_persistence_propertyChange("billRecipient", this.billRecipient, billRecipient);
		this.billRecipient = billRecipient;
		_persistence_billRecipient_vh.setValue(billRecipient);
	}

	// Returns the field as it is, possibly null; internalGetAddresses is the method that replaces
	// null with a list.
	public List _persistence_get_addresses() {
		_persistence_checkFetched("addresses");
		return addresses;
	}

	public void _persistence_set_addresses(List addresses) {
		_persistence_checkFetchedForSet("addresses");
		_persistence_propertyChange("addresses", this.addresses, addresses);
		this.addresses = addresses;
	}

	public List _persistence_get_notes() {
		_persistence_checkFetched("notes");
		return notes;
	}

	public void _persistence_set_notes(List notes) {
		_persistence_checkFetchedForSet("notes");
		_persistence_propertyChange("notes", this.notes, notes);
		this.notes = notes;
	}

	public String _persistence_get_phone2() {
		_persistence_checkFetched("phone2");
		return phone2;
	}

	public void _persistence_set_phone2(String phone2) {
		_persistence_checkFetchedForSet("phone2");
		_persistence_propertyChange("phone2", this.phone2, phone2);
		this.phone2 = phone2;
	}

// Wraps the current rating field in a new holder, as _persistence_initialize_billRecipient_vh
// does.
protected void _persistence_initialize_rating_vh() {
	if (_persistence_rating_vh == null) {
		_persistence_rating_vh = new org.eclipse.persistence.indirection.ValueHolder(rating);
		_persistence_rating_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_rating_vh() {
		_persistence_initialize_rating_vh();
		if ((_persistence_rating_vh.isCoordinatedWithProperty()) || (_persistence_rating_vh.isNewlyWeavedValueHolder())) {
			Rating rating = _persistence_get_rating();
			if (rating != _persistence_rating_vh.getValue()) {
				_persistence_set_rating(rating);
			}
		}
		return _persistence_rating_vh;
	}

	// Same rules as _persistence_set_billRecipient_vh: the holder is replaced first, and an
	// uninstantiated one clears the field.
	public void _persistence_set_rating_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface rating_vh) {
		_persistence_rating_vh = rating_vh;
		if (rating_vh.isInstantiated()) {
			Rating oldRating = _persistence_get_rating();
			Object newRating = rating_vh.getValue();
			if (oldRating != newRating) {
				_persistence_set_rating((Rating) newRating);
			}
		} else {
			rating = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public Rating _persistence_get_rating() {
		_persistence_checkFetched("rating");
		_persistence_initialize_rating_vh();
		rating = (Rating) _persistence_rating_vh.getValue();
		return rating;
	}

	// Same order as _persistence_set_billRecipient: take the old value from the holder, report it,
	// then set both the field and the holder.
	public void _persistence_set_rating(Rating rating) {
		_persistence_checkFetchedForSet("rating");
		_persistence_initialize_rating_vh();
		this.rating = (Rating) _persistence_rating_vh.getValue();
		_persistence_propertyChange("rating", this.rating, rating);
		this.rating = rating;
		_persistence_rating_vh.setValue(rating);
	}

	public List _persistence_get_excludedLicences() {
		_persistence_checkFetched("excludedLicences");
		return excludedLicences;
	}

	public void _persistence_set_excludedLicences(List excludedLicences) {
		_persistence_checkFetchedForSet("excludedLicences");
		_persistence_propertyChange("excludedLicences", this.excludedLicences, excludedLicences);
		this.excludedLicences = excludedLicences;
	}

protected void _persistence_initialize_type_vh() {
	if (_persistence_type_vh == null) {
		_persistence_type_vh = new org.eclipse.persistence.indirection.ValueHolder(type);
		_persistence_type_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
		_persistence_initialize_type_vh();
		if ((_persistence_type_vh.isCoordinatedWithProperty()) || (_persistence_type_vh.isNewlyWeavedValueHolder())) {
			CustomerType type = _persistence_get_type();
			if (type != _persistence_type_vh.getValue()) {
				_persistence_set_type(type);
			}
		}
		return _persistence_type_vh;
	}

	public void _persistence_set_type_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface type_vh) {
		_persistence_type_vh = type_vh;
		if (type_vh.isInstantiated()) {
			CustomerType oldType = _persistence_get_type();
			Object newType = type_vh.getValue();
			if (oldType != newType) {
				_persistence_set_type((CustomerType) newType);
			}
		} else {
			type = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public CustomerType _persistence_get_type() {
		_persistence_checkFetched("type");
		_persistence_initialize_type_vh();
		type = (CustomerType) _persistence_type_vh.getValue();
		return type;
	}

	public void _persistence_set_type(CustomerType type) {
		_persistence_checkFetchedForSet("type");
		_persistence_initialize_type_vh();
		this.type = (CustomerType) _persistence_type_vh.getValue();
		_persistence_propertyChange("type", this.type, type);
		this.type = type;
		_persistence_type_vh.setValue(type);
	}

	public boolean _persistence_get_printDeliveryNote() {
		_persistence_checkFetched("printDeliveryNote");
		return printDeliveryNote;
	}

	public void _persistence_set_printDeliveryNote(boolean printDeliveryNote) {
		_persistence_checkFetchedForSet("printDeliveryNote");
		_persistence_propertyChange("printDeliveryNote", new Boolean(this.printDeliveryNote), new Boolean(printDeliveryNote));
		this.printDeliveryNote = printDeliveryNote;
	}

	public String _persistence_get_phone1() {
		_persistence_checkFetched("phone1");
		return phone1;
	}

	public void _persistence_set_phone1(String phone1) {
		_persistence_checkFetchedForSet("phone1");
		_persistence_propertyChange("phone1", this.phone1, phone1);
		this.phone1 = phone1;
	}

	public String _persistence_get_bank() {
		_persistence_checkFetched("bank");
		return bank;
	}

	public void _persistence_set_bank(String bank) {
		_persistence_checkFetchedForSet("bank");
		_persistence_propertyChange("bank", this.bank, bank);
		this.bank = bank;
	}

	public String _persistence_get_konto() {
		_persistence_checkFetched("konto");
		return konto;
	}

	public void _persistence_set_konto(String konto) {
		_persistence_checkFetchedForSet("konto");
		_persistence_propertyChange("konto", this.konto, konto);
		this.konto = konto;
	}

	public boolean _persistence_get_personalAssortment() {
		_persistence_checkFetched("personalAssortment");
		return personalAssortment;
	}

	public void _persistence_set_personalAssortment(boolean personalAssortment) {
		_persistence_checkFetchedForSet("personalAssortment");
		_persistence_propertyChange("personalAssortment", new Boolean(this.personalAssortment), new Boolean(personalAssortment));
		this.personalAssortment = personalAssortment;
	}

	public String _persistence_get_ustid() {
		_persistence_checkFetched("ustid");
		return ustid;
	}

	public void _persistence_set_ustid(String ustid) {
		_persistence_checkFetchedForSet("ustid");
		_persistence_propertyChange("ustid", this.ustid, ustid);
		this.ustid = ustid;
	}

	public String _persistence_get_hrb() {
		_persistence_checkFetched("hrb");
		return hrb;
	}

	public void _persistence_set_hrb(String hrb) {
		_persistence_checkFetchedForSet("hrb");
		_persistence_propertyChange("hrb", this.hrb, hrb);
		this.hrb = hrb;
	}

	public String _persistence_get_fax() {
		_persistence_checkFetched("fax");
		return fax;
	}

	public void _persistence_set_fax(String fax) {
		_persistence_checkFetchedForSet("fax");
		_persistence_propertyChange("fax", this.fax, fax);
		this.fax = fax;
	}

	public List _persistence_get_groupheads() {
		_persistence_checkFetched("groupheads");
		return groupheads;
	}

	public void _persistence_set_groupheads(List groupheads) {
		_persistence_checkFetchedForSet("groupheads");
		_persistence_propertyChange("groupheads", this.groupheads, groupheads);
		this.groupheads = groupheads;
	}

	public String _persistence_get_fname() {
		_persistence_checkFetched("fname");
		return fname;
	}

	public void _persistence_set_fname(String fname) {
		_persistence_checkFetchedForSet("fname");
		_persistence_propertyChange("fname", this.fname, fname);
		this.fname = fname;
	}

protected void _persistence_initialize_customerGroup_vh() {
	if (_persistence_customerGroup_vh == null) {
		_persistence_customerGroup_vh = new org.eclipse.persistence.indirection.ValueHolder(customerGroup);
		_persistence_customerGroup_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customerGroup_vh() {
		_persistence_initialize_customerGroup_vh();
		if ((_persistence_customerGroup_vh.isCoordinatedWithProperty()) || (_persistence_customerGroup_vh.isNewlyWeavedValueHolder())) {
			CustomerGroup customerGroup = _persistence_get_customerGroup();
			if (customerGroup != _persistence_customerGroup_vh.getValue()) {
				_persistence_set_customerGroup(customerGroup);
			}
		}
		return _persistence_customerGroup_vh;
	}

	public void _persistence_set_customerGroup_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface customerGroup_vh) {
		_persistence_customerGroup_vh = customerGroup_vh;
		if (customerGroup_vh.isInstantiated()) {
			CustomerGroup oldCustomerGroup = _persistence_get_customerGroup();
			Object newCustomerGroup = customerGroup_vh.getValue();
			if (oldCustomerGroup != newCustomerGroup) {
				_persistence_set_customerGroup((CustomerGroup) newCustomerGroup);
			}
		} else {
			customerGroup = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public CustomerGroup _persistence_get_customerGroup() {
		_persistence_checkFetched("customerGroup");
		_persistence_initialize_customerGroup_vh();
		customerGroup = (CustomerGroup) _persistence_customerGroup_vh.getValue();
		return customerGroup;
	}

	public void _persistence_set_customerGroup(CustomerGroup customerGroup) {
		_persistence_checkFetchedForSet("customerGroup");
		_persistence_initialize_customerGroup_vh();
		this.customerGroup = (CustomerGroup) _persistence_customerGroup_vh.getValue();
		_persistence_propertyChange("customerGroup", this.customerGroup, customerGroup);
		this.customerGroup = customerGroup;
		_persistence_customerGroup_vh.setValue(customerGroup);
	}

	public List _persistence_get_mandatories() {
		_persistence_checkFetched("mandatories");
		return mandatories;
	}

	public void _persistence_set_mandatories(List mandatories) {
		_persistence_checkFetchedForSet("mandatories");
		_persistence_propertyChange("mandatories", this.mandatories, mandatories);
		this.mandatories = mandatories;
	}

	public String _persistence_get_dkname() {
		_persistence_checkFetched("dkname");
		return dkname;
	}

	public void _persistence_set_dkname(String dkname) {
		_persistence_checkFetchedForSet("dkname");
		_persistence_propertyChange("dkname", this.dkname, dkname);
		this.dkname = dkname;
	}

	public boolean _persistence_get_taxexempt() {
		_persistence_checkFetched("taxexempt");
		return taxexempt;
	}

	public void _persistence_set_taxexempt(boolean taxexempt) {
		_persistence_checkFetchedForSet("taxexempt");
		_persistence_propertyChange("taxexempt", new Boolean(this.taxexempt), new Boolean(taxexempt));
		this.taxexempt = taxexempt;
	}

protected void _persistence_initialize_price_group_vh() {
	if (_persistence_price_group_vh == null) {
		_persistence_price_group_vh = new org.eclipse.persistence.indirection.ValueHolder(price_group);
		_persistence_price_group_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_price_group_vh() {
		_persistence_initialize_price_group_vh();
		if ((_persistence_price_group_vh.isCoordinatedWithProperty()) || (_persistence_price_group_vh.isNewlyWeavedValueHolder())) {
			MpriceGroup price_group = _persistence_get_price_group();
			if (price_group != _persistence_price_group_vh.getValue()) {
				_persistence_set_price_group(price_group);
			}
		}
		return _persistence_price_group_vh;
	}

	public void _persistence_set_price_group_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface price_group_vh) {
		_persistence_price_group_vh = price_group_vh;
		if (price_group_vh.isInstantiated()) {
			MpriceGroup oldPrice_group = _persistence_get_price_group();
			Object newPrice_group = price_group_vh.getValue();
			if (oldPrice_group != newPrice_group) {
				_persistence_set_price_group((MpriceGroup) newPrice_group);
			}
		} else {
			price_group = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public MpriceGroup _persistence_get_price_group() {
		_persistence_checkFetched("price_group");
		_persistence_initialize_price_group_vh();
		price_group = (MpriceGroup) _persistence_price_group_vh.getValue();
		return price_group;
	}

	public void _persistence_set_price_group(MpriceGroup price_group) {
		_persistence_checkFetchedForSet("price_group");
		_persistence_initialize_price_group_vh();
		this.price_group = (MpriceGroup) _persistence_price_group_vh.getValue();
		_persistence_propertyChange("price_group", this.price_group, price_group);
		this.price_group = price_group;
		_persistence_price_group_vh.setValue(price_group);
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

	public String _persistence_get_iban() {
		_persistence_checkFetched("iban");
		return iban;
	}

	public void _persistence_set_iban(String iban) {
		_persistence_checkFetchedForSet("iban");
		_persistence_propertyChange("iban", this.iban, iban);
		this.iban = iban;
	}

	public List _persistence_get_claims() {
		_persistence_checkFetched("claims");
		return claims;
	}

	public void _persistence_set_claims(List claims) {
		_persistence_checkFetchedForSet("claims");
		_persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}

	public String _persistence_get_externalAccount() {
		_persistence_checkFetched("externalAccount");
		return externalAccount;
	}

	public void _persistence_set_externalAccount(String externalAccount) {
		_persistence_checkFetchedForSet("externalAccount");
		_persistence_propertyChange("externalAccount", this.externalAccount, externalAccount);
		this.externalAccount = externalAccount;
	}

	public List _persistence_get_orders() {
		_persistence_checkFetched("orders");
		return orders;
	}

	public void _persistence_set_orders(List orders) {
		_persistence_checkFetchedForSet("orders");
		_persistence_propertyChange("orders", this.orders, orders);
		this.orders = orders;
	}

	public boolean _persistence_get_checkCredit() {
		_persistence_checkFetched("checkCredit");
		return checkCredit;
	}

	public void _persistence_set_checkCredit(boolean checkCredit) {
		_persistence_checkFetchedForSet("checkCredit");
		_persistence_propertyChange("checkCredit", new Boolean(this.checkCredit), new Boolean(checkCredit));
		this.checkCredit = checkCredit;
	}

	public List _persistence_get_clients() {
		_persistence_checkFetched("clients");
		return clients;
	}

	public void _persistence_set_clients(List clients) {
		_persistence_checkFetchedForSet("clients");
		_persistence_propertyChange("clients", this.clients, clients);
		this.clients = clients;
	}

	public List _persistence_get_cards() {
		_persistence_checkFetched("cards");
		return cards;
	}

	public void _persistence_set_cards(List cards) {
		_persistence_checkFetchedForSet("cards");
		_persistence_propertyChange("cards", this.cards, cards);
		this.cards = cards;
	}

	public String _persistence_get_city() {
		_persistence_checkFetched("city");
		return city;
	}

	public void _persistence_set_city(String city) {
		_persistence_checkFetchedForSet("city");
		_persistence_propertyChange("city", this.city, city);
		this.city = city;
	}

	public boolean _persistence_get_noDeliveryCosts() {
		_persistence_checkFetched("noDeliveryCosts");
		return noDeliveryCosts;
	}

	public void _persistence_set_noDeliveryCosts(boolean noDeliveryCosts) {
		_persistence_checkFetchedForSet("noDeliveryCosts");
		_persistence_propertyChange("noDeliveryCosts", new Boolean(this.noDeliveryCosts), new Boolean(noDeliveryCosts));
		this.noDeliveryCosts = noDeliveryCosts;
	}

	public boolean _persistence_get_priceleadIsFallback() {
		_persistence_checkFetched("priceleadIsFallback");
		return priceleadIsFallback;
	}

	public void _persistence_set_priceleadIsFallback(boolean priceleadIsFallback) {
		_persistence_checkFetchedForSet("priceleadIsFallback");
		_persistence_propertyChange("priceleadIsFallback", new Boolean(this.priceleadIsFallback), new Boolean(priceleadIsFallback));
		this.priceleadIsFallback = priceleadIsFallback;
	}

	public List _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}

	public void _persistence_set_products(List products) {
		_persistence_checkFetchedForSet("products");
		_persistence_propertyChange("products", this.products, products);
		this.products = products;
	}

	public long _persistence_get_account_num() {
		_persistence_checkFetched("account_num");
		return account_num;
	}

	// Both values are boxed as Long for the change report, so the reported old value is the number
	// before assignment.
	public void _persistence_set_account_num(long account_num) {
		_persistence_checkFetchedForSet("account_num");
		_persistence_propertyChange("account_num", new Long(this.account_num), new Long(account_num));
		this.account_num = account_num;
	}

	public boolean _persistence_get_restrictedLicenceSettlement() {
		_persistence_checkFetched("restrictedLicenceSettlement");
		return restrictedLicenceSettlement;
	}

	public void _persistence_set_restrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		_persistence_checkFetchedForSet("restrictedLicenceSettlement");
		_persistence_propertyChange("restrictedLicenceSettlement", new Boolean(this.restrictedLicenceSettlement), new Boolean(restrictedLicenceSettlement));
		this.restrictedLicenceSettlement = restrictedLicenceSettlement;
	}

	public String _persistence_get_lname() {
		_persistence_checkFetched("lname");
		return lname;
	}

	public void _persistence_set_lname(String lname) {
		_persistence_checkFetchedForSet("lname");
		_persistence_propertyChange("lname", this.lname, lname);
		this.lname = lname;
	}

	public boolean _persistence_get_grossflag() {
		_persistence_checkFetched("grossflag");
		return grossflag;
	}

	public void _persistence_set_grossflag(boolean grossflag) {
		_persistence_checkFetchedForSet("grossflag");
		_persistence_propertyChange("grossflag", new Boolean(this.grossflag), new Boolean(grossflag));
		this.grossflag = grossflag;
	}

	public boolean _persistence_get_barred() {
		_persistence_checkFetched("barred");
		return barred;
	}

	public void _persistence_set_barred(boolean barred) {
		_persistence_checkFetchedForSet("barred");
		_persistence_propertyChange("barred", new Boolean(this.barred), new Boolean(barred));
		this.barred = barred;
	}

	public List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return customers;
	}

	public void _persistence_set_customers(List customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
	}

	public List _persistence_get_prices() {
		_persistence_checkFetched("prices");
		return prices;
	}

	public void _persistence_set_prices(List prices) {
		_persistence_checkFetchedForSet("prices");
		_persistence_propertyChange("prices", this.prices, prices);
		this.prices = prices;
	}

protected void _persistence_initialize_rebate_group_vh() {
	if (_persistence_rebate_group_vh == null) {
		_persistence_rebate_group_vh = new org.eclipse.persistence.indirection.ValueHolder(rebate_group);
		_persistence_rebate_group_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_rebate_group_vh() {
		_persistence_initialize_rebate_group_vh();
		if ((_persistence_rebate_group_vh.isCoordinatedWithProperty()) || (_persistence_rebate_group_vh.isNewlyWeavedValueHolder())) {
			MrebateGroup rebate_group = _persistence_get_rebate_group();
			if (rebate_group != _persistence_rebate_group_vh.getValue()) {
				_persistence_set_rebate_group(rebate_group);
			}
		}
		return _persistence_rebate_group_vh;
	}

	public void _persistence_set_rebate_group_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface rebate_group_vh) {
		_persistence_rebate_group_vh = rebate_group_vh;
		if (rebate_group_vh.isInstantiated()) {
			MrebateGroup oldRebate_group = _persistence_get_rebate_group();
			Object newRebate_group = rebate_group_vh.getValue();
			if (oldRebate_group != newRebate_group) {
				_persistence_set_rebate_group((MrebateGroup) newRebate_group);
			}
		} else {
			rebate_group = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public MrebateGroup _persistence_get_rebate_group() {
		_persistence_checkFetched("rebate_group");
		_persistence_initialize_rebate_group_vh();
		rebate_group = (MrebateGroup) _persistence_rebate_group_vh.getValue();
		return rebate_group;
	}

	public void _persistence_set_rebate_group(MrebateGroup rebate_group) {
		_persistence_checkFetchedForSet("rebate_group");
		_persistence_initialize_rebate_group_vh();
		this.rebate_group = (MrebateGroup) _persistence_rebate_group_vh.getValue();
		_persistence_propertyChange("rebate_group", this.rebate_group, rebate_group);
		this.rebate_group = rebate_group;
		_persistence_rebate_group_vh.setValue(rebate_group);
	}

	public List _persistence_get_ofStore() {
		_persistence_checkFetched("ofStore");
		return ofStore;
	}

	public void _persistence_set_ofStore(List ofStore) {
		_persistence_checkFetchedForSet("ofStore");
		_persistence_propertyChange("ofStore", this.ofStore, ofStore);
		this.ofStore = ofStore;
	}

protected void _persistence_initialize_standardPayMethod_vh() {
	if (_persistence_standardPayMethod_vh == null) {
		_persistence_standardPayMethod_vh = new org.eclipse.persistence.indirection.ValueHolder(standardPayMethod);
		_persistence_standardPayMethod_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_standardPayMethod_vh() {
		_persistence_initialize_standardPayMethod_vh();
		if ((_persistence_standardPayMethod_vh.isCoordinatedWithProperty()) || (_persistence_standardPayMethod_vh.isNewlyWeavedValueHolder())) {
			CashPaymentMethod standardPayMethod = _persistence_get_standardPayMethod();
			if (standardPayMethod != _persistence_standardPayMethod_vh.getValue()) {
				_persistence_set_standardPayMethod(standardPayMethod);
			}
		}
		return _persistence_standardPayMethod_vh;
	}

	public void _persistence_set_standardPayMethod_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface standardPayMethod_vh) {
		_persistence_standardPayMethod_vh = standardPayMethod_vh;
		if (standardPayMethod_vh.isInstantiated()) {
			CashPaymentMethod oldStandardPayMethod = _persistence_get_standardPayMethod();
			Object newStandardPayMethod = standardPayMethod_vh.getValue();
			if (oldStandardPayMethod != newStandardPayMethod) {
				_persistence_set_standardPayMethod((CashPaymentMethod) newStandardPayMethod);
			}
		} else {
			standardPayMethod = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public CashPaymentMethod _persistence_get_standardPayMethod() {
		_persistence_checkFetched("standardPayMethod");
		_persistence_initialize_standardPayMethod_vh();
		standardPayMethod = (CashPaymentMethod) _persistence_standardPayMethod_vh.getValue();
		return standardPayMethod;
	}

	public void _persistence_set_standardPayMethod(CashPaymentMethod standardPayMethod) {
		_persistence_checkFetchedForSet("standardPayMethod");
		_persistence_initialize_standardPayMethod_vh();
		this.standardPayMethod = (CashPaymentMethod) _persistence_standardPayMethod_vh.getValue();
		_persistence_propertyChange("standardPayMethod", this.standardPayMethod, standardPayMethod);
		this.standardPayMethod = standardPayMethod;
		_persistence_standardPayMethod_vh.setValue(standardPayMethod);
	}

// Wraps the current address field in a new holder, as _persistence_initialize_billRecipient_vh
// does.
protected void _persistence_initialize_address_vh() {
	if (_persistence_address_vh == null) {
		_persistence_address_vh = new org.eclipse.persistence.indirection.ValueHolder(address);
		_persistence_address_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
		_persistence_initialize_address_vh();
		if ((_persistence_address_vh.isCoordinatedWithProperty()) || (_persistence_address_vh.isNewlyWeavedValueHolder())) {
			Maddress address = _persistence_get_address();
			if (address != _persistence_address_vh.getValue()) {
				_persistence_set_address(address);
			}
		}
		return _persistence_address_vh;
	}

	// Same rules as _persistence_set_billRecipient_vh; a null holder throws after the holder field
	// is replaced.
	public void _persistence_set_address_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface address_vh) {
		_persistence_address_vh = address_vh;
		if (address_vh.isInstantiated()) {
			Maddress oldAddress = _persistence_get_address();
			Object newAddress = address_vh.getValue();
			if (oldAddress != newAddress) {
				_persistence_set_address((Maddress) newAddress);
			}
		} else {
			address = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public Maddress _persistence_get_address() {
		_persistence_checkFetched("address");
		_persistence_initialize_address_vh();
		address = (Maddress) _persistence_address_vh.getValue();
		return address;
	}

	// Same order as _persistence_set_billRecipient. The field and the holder end up with the same
	// address.
	public void _persistence_set_address(Maddress address) {
		_persistence_checkFetchedForSet("address");
		_persistence_initialize_address_vh();
		this.address = (Maddress) _persistence_address_vh.getValue();
		_persistence_propertyChange("address", this.address, address);
		this.address = address;
		_persistence_address_vh.setValue(address);
	}

	public List _persistence_get_exclusives() {
		_persistence_checkFetched("exclusives");
		return exclusives;
	}

	public void _persistence_set_exclusives(List exclusives) {
		_persistence_checkFetchedForSet("exclusives");
		_persistence_propertyChange("exclusives", this.exclusives, exclusives);
		this.exclusives = exclusives;
	}

	public String _persistence_get_address1() {
		_persistence_checkFetched("address1");
		return address1;
	}

	public void _persistence_set_address1(String address1) {
		_persistence_checkFetchedForSet("address1");
		_persistence_propertyChange("address1", this.address1, address1);
		this.address1 = address1;
	}

	public double _persistence_get_rebate() {
		_persistence_checkFetched("rebate");
		return rebate;
	}

	// Both values are boxed as Double for the change report.
	public void _persistence_set_rebate(double rebate) {
		_persistence_checkFetchedForSet("rebate");
		_persistence_propertyChange("rebate", new Double(this.rebate), new Double(rebate));
		this.rebate = rebate;
	}

	public List _persistence_get_stores() {
		_persistence_checkFetched("stores");
		return stores;
	}

	public void _persistence_set_stores(List stores) {
		_persistence_checkFetchedForSet("stores");
		_persistence_propertyChange("stores", this.stores, stores);
		this.stores = stores;
	}

	public String _persistence_get_state_province() {
		_persistence_checkFetched("state_province");
		return state_province;
	}

	public void _persistence_set_state_province(String state_province) {
		_persistence_checkFetchedForSet("state_province");
		_persistence_propertyChange("state_province", this.state_province, state_province);
		this.state_province = state_province;
	}

	public List _persistence_get_vouchers() {
		_persistence_checkFetched("vouchers");
		return vouchers;
	}

	public void _persistence_set_vouchers(List vouchers) {
		_persistence_checkFetchedForSet("vouchers");
		_persistence_propertyChange("vouchers", this.vouchers, vouchers);
		this.vouchers = vouchers;
	}

	public String _persistence_get_blz() {
		_persistence_checkFetched("blz");
		return blz;
	}

	public void _persistence_set_blz(String blz) {
		_persistence_checkFetchedForSet("blz");
		_persistence_propertyChange("blz", this.blz, blz);
		this.blz = blz;
	}

protected void _persistence_initialize_pricelead_vh() {
	if (_persistence_pricelead_vh == null) {
		_persistence_pricelead_vh = new org.eclipse.persistence.indirection.ValueHolder(pricelead);
		_persistence_pricelead_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_pricelead_vh() {
		_persistence_initialize_pricelead_vh();
		if ((_persistence_pricelead_vh.isCoordinatedWithProperty()) || (_persistence_pricelead_vh.isNewlyWeavedValueHolder())) {
			Mcustomer pricelead = _persistence_get_pricelead();
			if (pricelead != _persistence_pricelead_vh.getValue()) {
				_persistence_set_pricelead(pricelead);
			}
		}
		return _persistence_pricelead_vh;
	}

	// Same rules as _persistence_set_billRecipient_vh.
	public void _persistence_set_pricelead_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface pricelead_vh) {
		_persistence_pricelead_vh = pricelead_vh;
		if (pricelead_vh.isInstantiated()) {
			Mcustomer oldPricelead = _persistence_get_pricelead();
			Object newPricelead = pricelead_vh.getValue();
			if (oldPricelead != newPricelead) {
				_persistence_set_pricelead((Mcustomer) newPricelead);
			}
		} else {
			pricelead = null;
		}
	}

	// Reads through the value holder and refreshes the field, as _persistence_get_billRecipient
	// does.
	public Mcustomer _persistence_get_pricelead() {
		_persistence_checkFetched("pricelead");
		_persistence_initialize_pricelead_vh();
		pricelead = (Mcustomer) _persistence_pricelead_vh.getValue();
		return pricelead;
	}

	// Same order as _persistence_set_billRecipient. A customer passed as its own pricelead is
	// stored like any other.
	public void _persistence_set_pricelead(Mcustomer pricelead) {
		_persistence_checkFetchedForSet("pricelead");
		_persistence_initialize_pricelead_vh();
		this.pricelead = (Mcustomer) _persistence_pricelead_vh.getValue();
		_persistence_propertyChange("pricelead", this.pricelead, pricelead);
		this.pricelead = pricelead;
		_persistence_pricelead_vh.setValue(pricelead);
	}

	public List _persistence_get_excludedMethods() {
		_persistence_checkFetched("excludedMethods");
		return excludedMethods;
	}

	public void _persistence_set_excludedMethods(List excludedMethods) {
		_persistence_checkFetchedForSet("excludedMethods");
		_persistence_propertyChange("excludedMethods", this.excludedMethods, excludedMethods);
		this.excludedMethods = excludedMethods;
	}

	public String _persistence_get_sname() {
		_persistence_checkFetched("sname");
		return sname;
	}

	public void _persistence_set_sname(String sname) {
		_persistence_checkFetchedForSet("sname");
		_persistence_propertyChange("sname", this.sname, sname);
		this.sname = sname;
	}

	public String _persistence_get_fullname() {
		_persistence_checkFetched("fullname");
		return fullname;
	}

	public void _persistence_set_fullname(String fullname) {
		_persistence_checkFetchedForSet("fullname");
		_persistence_propertyChange("fullname", this.fullname, fullname);
		this.fullname = fullname;
	}

	public String _persistence_get_postal_code() {
		_persistence_checkFetched("postal_code");
		return postal_code;
	}

	public void _persistence_set_postal_code(String postal_code) {
		_persistence_checkFetchedForSet("postal_code");
		_persistence_propertyChange("postal_code", this.postal_code, postal_code);
		this.postal_code = postal_code;
	}

	public String _persistence_get_bic() {
		_persistence_checkFetched("bic");
		return bic;
	}

	public void _persistence_set_bic(String bic) {
		_persistence_checkFetchedForSet("bic");
		_persistence_propertyChange("bic", this.bic, bic);
		this.bic = bic;
	}

	public String _persistence_get_bearbeiter() {
		_persistence_checkFetched("bearbeiter");
		return bearbeiter;
	}

	public void _persistence_set_bearbeiter(String bearbeiter) {
		_persistence_checkFetchedForSet("bearbeiter");
		_persistence_propertyChange("bearbeiter", this.bearbeiter, bearbeiter);
		this.bearbeiter = bearbeiter;
	}

	public boolean _persistence_get_delayedBilling() {
		_persistence_checkFetched("delayedBilling");
		return delayedBilling;
	}

	public void _persistence_set_delayedBilling(boolean delayedBilling) {
		_persistence_checkFetchedForSet("delayedBilling");
		_persistence_propertyChange("delayedBilling", new Boolean(this.delayedBilling), new Boolean(delayedBilling));
		this.delayedBilling = delayedBilling;
	}

	public boolean _persistence_get_awardProgram() {
		_persistence_checkFetched("awardProgram");
		return awardProgram;
	}

	public void _persistence_set_awardProgram(boolean awardProgram) {
		_persistence_checkFetchedForSet("awardProgram");
		_persistence_propertyChange("awardProgram", new Boolean(this.awardProgram), new Boolean(awardProgram));
		this.awardProgram = awardProgram;
	}

	public String _persistence_get_gracePeriod() {
		_persistence_checkFetched("gracePeriod");
		return gracePeriod;
	}

	public void _persistence_set_gracePeriod(String gracePeriod) {
		_persistence_checkFetchedForSet("gracePeriod");
		_persistence_propertyChange("gracePeriod", this.gracePeriod, gracePeriod);
		this.gracePeriod = gracePeriod;
	}

	public String _persistence_get_mandateReference() {
		_persistence_checkFetched("mandateReference");
		return mandateReference;
	}

	public void _persistence_set_mandateReference(String mandateReference) {
		_persistence_checkFetchedForSet("mandateReference");
		_persistence_propertyChange("mandateReference", this.mandateReference, mandateReference);
		this.mandateReference = mandateReference;
	}
}
