/*
 * Maps one row of the MADDRESS table to an address with contact data, to references to a country,
 * a customer and a card, and to back-collections of cash slips, customers and stores that point at
 * this address. Public accessors first check that the object is not disposed. They then go through
 * the _persistence_get_/_persistence_set_ methods, which check fetch state and report each change
 * through _persistence_propertyChange before writing the field. Setting one side of a relation
 * also updates the other object's collection, so both sides agree in memory. JPA lifecycle
 * callbacks fill lowercased search columns before insert or update, build the dkname display
 * string after load, and detach the slips, customers and stores held in this address's lists
 * before removal.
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
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * persistent class for entity Maddress
 */

@Entity

@Table(name = "MADDRESS", indexes = { @Index(columnList = "NAME", name = "MADDRESSNAME_KEY"),
		@Index(columnList = "SNAME", name = "MADDRESSSNAME_KEY"),
		@Index(columnList = "SCITY, SZIPCODE, SSTREET", name = "MADDRESSLOCATION_KEY"),
		@Index(columnList = "SZIPCODE, SCITY, SSTREET", name = "MADDRESSLOCATION_BY_ZIP_KEY") })

public class Maddress extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Optional name suffix stored in NAME_AFFIX; neither the dkname string nor the search columns
	// use it.
	@Column(name = "NAME_AFFIX")
	private String nameAffix;

	// Serialization version identifier; changing it makes previously serialized instances
	// unreadable with this class.
	static final long serialVersionUID = -342942736367097000L;

	// Guard called first by the public accessors and the add/remove methods: once isDisposed,
	// inherited from BaseUUID, reports true, any such call fails with a RuntimeException whose
	// message includes this object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * disposes this instance. After this is was called, all operations on the
	 * object will cause a RuntimeException.
	 * 
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Returning early on an already disposed object turns a second dispose call into a no-op
		// instead of running the superclass disposal again.
		if (isDisposed())
			return;
		super.dispose();
	}

	/**
	 * simple attribute name
	 * 
	 */
	@Column(name = "NAME")

	private String name;

	/**
	 * simple attribute street
	 * 
	 */
	@Column(name = "STREET")

	private String street;

	/**
	 * simple attribute postal_code
	 * 
	 */
	@Column(name = "POSTAL_CODE")

	private String postal_code;

	/**
	 * simple attribute city
	 * 
	 */
	@Column(name = "CITY")

	private String city;

	/**
	 * simple attribute state_province
	 * 
	 */
	@Column(name = "STATE_PROVINCE")

	private String state_province;

	/**
	 * EReference country
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COUNTRY_ID")

	private net.pelnono.app.pos.common.entities.Country country;

	/**
	 * simple attribute phone1
	 * 
	 */
	@Column(name = "PHONE1")

	private String phone1;

	/**
	 * simple attribute phone2
	 * 
	 */
	@Column(name = "PHONE2")

	private String phone2;

	/**
	 * simple attribute fax
	 * 
	 */
	@Column(name = "FAX")

	private String fax;

	/**
	 * EReference customer
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")

	private net.pelnono.app.pos.common.entities.Mcustomer customer;

	/**
	 * EReference card
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CARD_ID")

	private net.pelnono.app.pos.common.entities.CustomerID card;

	/**
	 * EReference slips
	 * 
	 */
	@OneToMany(mappedBy = "address")
	@JoinColumn(name = "SLIPS_ID")

	private java.util.List<net.pelnono.app.pos.common.entities.CashSlip> slips;

	/**
	 * EReference customers
	 * 
	 */
	@OneToMany(mappedBy = "address")
	@JoinColumn(name = "CUSTOMERS_ID")

	private java.util.List<net.pelnono.app.pos.common.entities.Mcustomer> customers;

	/**
	 * EReference stores
	 * 
	 */
	@OneToMany(mappedBy = "address")
	@JoinColumn(name = "STORES_ID")

	private java.util.List<net.pelnono.app.pos.common.entities.Mstore> stores;

	/**
	 * simple attribute main
	 * 
	 */
	@Column(name = "MAIN")

	private boolean main;

	/**
	 * simple attribute sname
	 * 
	 */
	@Column(name = "SNAME")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String sname;

	/**
	 * simple attribute sstreet
	 * 
	 */
	@Column(name = "SSTREET")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String sstreet;

	/**
	 * simple attribute szipcode
	 * 
	 */
	@Column(name = "SZIPCODE")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String szipcode;

	/**
	 * simple attribute scity
	 * 
	 */
	@Column(name = "SCITY")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String scity;

	/**
	 * simple attribute sprovince
	 * 
	 */
	@Column(name = "SPROVINCE")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String sprovince;

	/**
	 * simple attribute scountry
	 * 
	 */
	@Column(name = "SCOUNTRY")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()

	private String scountry;

	/**
	 * simple attribute dkname
	 * 
	 */
	@Column(name = "DKNAME")
	@org.eclipse.osbp.runtime.common.annotations.Hidden()
	@org.eclipse.osbp.runtime.common.annotations.DomainKey(rank = 0)

	private String dkname;

	// No-argument constructor used by JPA and by ordinary callers; all references and collections
	// start null and main starts false, so the collections only come into being on first use
	// through the internalGet methods.
	public Maddress() {
		super();
	}

	/**
	 * simple attribute getter name
	 * 
	 */
	public String getName() {
		// Reading through _persistence_get_name runs the fetch-group check before the field is
		// returned; a disposed object throws before that.
		checkDisposed();
		return _persistence_get_name();
	}

	/**
	 * simple attribute setter name
	 * 
	 */
	public void setName(String name) {
		checkDisposed();
		// The write is reported with old and new value through _persistence_propertyChange; the
		// lowercased sname copy is not touched here, only in fillSearchCols before insert or
		// update.
		_persistence_set_name(name);
	}

	/**
	 * simple attribute getter street
	 * 
	 */
	public String getStreet() {
		checkDisposed();
		return _persistence_get_street();
	}

	/**
	 * simple attribute setter street
	 * 
	 */
	public void setStreet(String street) {
		checkDisposed();
		// Like setName: sstreet is refreshed only when fillSearchCols runs.
		_persistence_set_street(street);
	}

	/**
	 * simple attribute getter postal_code
	 * 
	 */
	public String getPostal_code() {
		checkDisposed();
		return _persistence_get_postal_code();
	}

	/**
	 * simple attribute setter postal_code
	 * 
	 */
	public void setPostal_code(String postal_code) {
		checkDisposed();
		// szipcode, the search copy of this value, is refreshed only in fillSearchCols.
		_persistence_set_postal_code(postal_code);
	}

	/**
	 * simple attribute getter city
	 * 
	 */
	public String getCity() {
		checkDisposed();
		return _persistence_get_city();
	}

	/**
	 * simple attribute setter city
	 * 
	 */
	public void setCity(String city) {
		checkDisposed();
		// scity, the search copy of this value, is refreshed only in fillSearchCols.
		_persistence_set_city(city);
	}

	/**
	 * simple attribute getter state_province
	 * 
	 */
	public String getState_province() {
		checkDisposed();
		return _persistence_get_state_province();
	}

	/**
	 * simple attribute setter state_province
	 * 
	 */
	public void setState_province(String state_province) {
		checkDisposed();
		// sprovince, the search copy of this value, is refreshed only in fillSearchCols.
		_persistence_set_state_province(state_province);
	}

	/**
	 * reference getter country
	 * 
	 */
	public net.pelnono.app.pos.common.entities.Country getCountry() {
		checkDisposed();
		return _persistence_get_country();
	}

	/**
	 * reference setter country
	 * 
	 */
	public void setCountry(net.pelnono.app.pos.common.entities.Country country) {
		// Order matters: the old country first drops this address from its addresses list, then
		// the field changes, then the new country adds it. Example: moving from country A to B
		// leaves A without this address and B with it, while passing null only detaches from A.
		// Changing the field before the first step would remove this address from the new country
		// instead of the old one.
		checkDisposed();
		if (_persistence_get_country() != null) {
			_persistence_get_country().internalRemoveFromAddresses(this);
		}
		internalSetCountry(country);
		if (_persistence_get_country() != null) {
			_persistence_get_country().internalAddToAddresses(this);
		}
	}

	/**
	 * reference setter country
	 * 
	 */
	public void internalSetCountry(net.pelnono.app.pos.common.entities.Country country) {
		// Sets only this side of the relation, with no disposal check and no change to any
		// country's addresses list; setCountry is the method that keeps both sides in step.
		_persistence_set_country(country);
	}

	/**
	 * simple attribute getter phone1
	 * 
	 */
	public String getPhone1() {
		checkDisposed();
		return _persistence_get_phone1();
	}

	/**
	 * simple attribute setter phone1
	 * 
	 */
	public void setPhone1(String phone1) {
		checkDisposed();
		_persistence_set_phone1(phone1);
	}

	/**
	 * simple attribute getter phone2
	 * 
	 */
	public String getPhone2() {
		checkDisposed();
		return _persistence_get_phone2();
	}

	/**
	 * simple attribute setter phone2
	 * 
	 */
	public void setPhone2(String phone2) {
		checkDisposed();
		_persistence_set_phone2(phone2);
	}

	/**
	 * simple attribute getter fax
	 * 
	 */
	public String getFax() {
		checkDisposed();
		return _persistence_get_fax();
	}

	/**
	 * simple attribute setter fax
	 * 
	 */
	public void setFax(String fax) {
		checkDisposed();
		_persistence_set_fax(fax);
	}

	/**
	 * reference getter customer
	 * 
	 */
	public net.pelnono.app.pos.common.entities.Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	/**
	 * reference setter customer
	 * 
	 */
	public void setCustomer(net.pelnono.app.pos.common.entities.Mcustomer customer) {
		// Same three steps as setCountry: leave the old customer's addresses list, change the
		// field, join the new customer's list, with null meaning detach only.
		checkDisposed();
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromAddresses(this);
		}
		internalSetCustomer(customer);
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToAddresses(this);
		}
	}

	/**
	 * reference setter customer
	 * 
	 */
	public void internalSetCustomer(net.pelnono.app.pos.common.entities.Mcustomer customer) {
		// Writes only this side, without disposal check or update of the customer's addresses
		// list.
		_persistence_set_customer(customer);
	}

	/**
	 * reference getter card
	 * 
	 */
	public net.pelnono.app.pos.common.entities.CustomerID getCard() {
		checkDisposed();
		return _persistence_get_card();
	}

	/**
	 * reference setter card
	 * 
	 */
	public void setCard(net.pelnono.app.pos.common.entities.CustomerID card) {
		// Same three steps as setCountry for the card reference: detach from the old card's
		// addresses, set, then attach to the new card.
		checkDisposed();
		if (_persistence_get_card() != null) {
			_persistence_get_card().internalRemoveFromAddresses(this);
		}
		internalSetCard(card);
		if (_persistence_get_card() != null) {
			_persistence_get_card().internalAddToAddresses(this);
		}
	}

	/**
	 * reference setter card
	 * 
	 */
	public void internalSetCard(net.pelnono.app.pos.common.entities.CustomerID card) {
		// Writes only this side, without disposal check or update of the card's addresses list.
		_persistence_set_card(card);
	}

	/**
	 * EReference getter slips
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashSlip> getSlips() {
		checkDisposed();
		// Callers get a read-only view that still reflects later changes to the backing list;
		// changing membership goes through addToSlips, removeFromSlips or setSlips.
		return Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * EReference setter slips
	 * 
	 */
	public void setSlips(java.util.List<net.pelnono.app.pos.common.entities.CashSlip> slips) {
		// Old elements are detached while iterating a snapshot copy, because each removal goes
		// through the slip's setAddress and the backing list can change during the loop. There is
		// no disposal check here, but removeFromSlips and addToSlips perform one.
		for (net.pelnono.app.pos.common.entities.CashSlip oldElement : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		// The new list must not be null, or this loop throws NullPointerException after the old
		// slips have already been detached.
		for (net.pelnono.app.pos.common.entities.CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}

	/**
	 * EReference getter slips
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashSlip> internalGetSlips() {
		// Lazily creates the backing list on first access, so callers never receive null; the
		// creation is written through _persistence_set_slips and is therefore reported as a
		// property change.
		if (_persistence_get_slips() == null) {
			_persistence_set_slips(new ArrayList<CashSlip>());
		}
		return _persistence_get_slips();
	}

	/**
	 * EReference adder slips
	 * 
	 */
	public void addToSlips(net.pelnono.app.pos.common.entities.CashSlip cashSlip) {
		checkDisposed();

		// Delegates to the slip's setAddress rather than writing this list, so the slip's own
		// reference decides membership; a null cashSlip throws NullPointerException here.
		cashSlip.setAddress(this);
	}

	/**
	 * EReference remove slips
	 * 
	 */
	public void removeFromSlips(net.pelnono.app.pos.common.entities.CashSlip cashSlip) {
		checkDisposed();

		// Clears the slip's address through its setter instead of editing this list directly.
		cashSlip.setAddress(null);
	}

	/**
	 * EReference adder slips
	 * 
	 */
	public void internalAddToSlips(net.pelnono.app.pos.common.entities.CashSlip cashSlip) {
		// Null is ignored. There is no duplicate check, so adding the same slip twice leaves it in
		// the list twice.
		if (cashSlip == null)
			return;
		internalGetSlips().add(cashSlip);
	}

	/**
	 * EReference remove slips
	 * 
	 */
	public void internalRemoveFromSlips(net.pelnono.app.pos.common.entities.CashSlip cashSlip) {
		// List.remove takes out only the first equal element; removing a slip that is absent
		// leaves the list unchanged.
		internalGetSlips().remove(cashSlip);
	}

	/**
	 * EReference getter customers
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mcustomer> getCustomers() {
		checkDisposed();
		// Read-only view over the backing list; changes go through addToCustomers,
		// removeFromCustomers or setCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * EReference setter customers
	 * 
	 */
	public void setCustomers(java.util.List<net.pelnono.app.pos.common.entities.Mcustomer> customers) {
		// Works like setSlips: detach from a snapshot copy first, then attach each new customer; a
		// null argument throws after the old ones are detached.
		for (net.pelnono.app.pos.common.entities.Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Mcustomer newElement : customers) {
			addToCustomers(newElement);
		}
	}

	/**
	 * EReference getter customers
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mcustomer> internalGetCustomers() {
		// Creates the list on first access so callers never see null.
		if (_persistence_get_customers() == null) {
			_persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return _persistence_get_customers();
	}

	/**
	 * EReference adder customers
	 * 
	 */
	public void addToCustomers(net.pelnono.app.pos.common.entities.Mcustomer mcustomer) {
		checkDisposed();

		// Membership is driven by the customer's setAddress, not by writing this list here.
		mcustomer.setAddress(this);
	}

	/**
	 * EReference remove customers
	 * 
	 */
	public void removeFromCustomers(net.pelnono.app.pos.common.entities.Mcustomer mcustomer) {
		checkDisposed();

		mcustomer.setAddress(null);
	}

	/**
	 * EReference adder customers
	 * 
	 */
	public void internalAddToCustomers(net.pelnono.app.pos.common.entities.Mcustomer mcustomer) {
		// Null is ignored and duplicates are not checked.
		if (mcustomer == null)
			return;
		internalGetCustomers().add(mcustomer);
	}

	/**
	 * EReference remove customers
	 * 
	 */
	public void internalRemoveFromCustomers(net.pelnono.app.pos.common.entities.Mcustomer mcustomer) {
		internalGetCustomers().remove(mcustomer);
	}

	/**
	 * EReference getter stores
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mstore> getStores() {
		checkDisposed();
		// Read-only view over the backing list; changes go through addToStores, removeFromStores
		// or setStores.
		return Collections.unmodifiableList(internalGetStores());
	}

	/**
	 * EReference setter stores
	 * 
	 */
	public void setStores(java.util.List<net.pelnono.app.pos.common.entities.Mstore> stores) {
		// Works like setSlips: detach from a snapshot copy first, then attach each new store.
		for (net.pelnono.app.pos.common.entities.Mstore oldElement : new ArrayList<>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Mstore newElement : stores) {
			addToStores(newElement);
		}
	}

	/**
	 * EReference getter stores
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mstore> internalGetStores() {
		// Creates the list on first access so callers never see null.
		if (_persistence_get_stores() == null) {
			_persistence_set_stores(new ArrayList<Mstore>());
		}
		return _persistence_get_stores();
	}

	/**
	 * EReference adder stores
	 * 
	 */
	public void addToStores(net.pelnono.app.pos.common.entities.Mstore mstore) {
		checkDisposed();

		// Membership is driven by the store's setAddress, not by writing this list here.
		mstore.setAddress(this);
	}

	/**
	 * EReference remove stores
	 * 
	 */
	public void removeFromStores(net.pelnono.app.pos.common.entities.Mstore mstore) {
		checkDisposed();

		mstore.setAddress(null);
	}

	/**
	 * EReference adder stores
	 * 
	 */
	public void internalAddToStores(net.pelnono.app.pos.common.entities.Mstore mstore) {
		// Null is ignored and duplicates are not checked.
		if (mstore == null)
			return;
		internalGetStores().add(mstore);
	}

	/**
	 * EReference remove stores
	 * 
	 */
	public void internalRemoveFromStores(net.pelnono.app.pos.common.entities.Mstore mstore) {
		internalGetStores().remove(mstore);
	}

	/**
	 * simple attribute getter main
	 * 
	 */
	public boolean getMain() {
		checkDisposed();
		return _persistence_get_main();
	}

	/**
	 * simple attribute setter main
	 * 
	 */
	public void setMain(boolean main) {
		checkDisposed();
		_persistence_set_main(main);
	}

	/**
	 * Attribute getter sname
	 * 
	 */
	public String getSname() {
		checkDisposed();
		// Hidden search column whose value fillSearchCols derives from name; a value set through
		// setSname is overwritten on the next insert or update.
		return _persistence_get_sname();
	}

	/**
	 * Attribute setter sname
	 * 
	 */
	public void setSname(String sname) {
		checkDisposed();
		_persistence_set_sname(sname);
	}

	/**
	 * Attribute getter sstreet
	 * 
	 */
	public String getSstreet() {
		checkDisposed();
		// Derived by fillSearchCols from street.
		return _persistence_get_sstreet();
	}

	/**
	 * Attribute setter sstreet
	 * 
	 */
	public void setSstreet(String sstreet) {
		checkDisposed();
		_persistence_set_sstreet(sstreet);
	}

	/**
	 * Attribute getter szipcode
	 * 
	 */
	public String getSzipcode() {
		checkDisposed();
		// Derived by fillSearchCols from postal_code.
		return _persistence_get_szipcode();
	}

	/**
	 * Attribute setter szipcode
	 * 
	 */
	public void setSzipcode(String szipcode) {
		checkDisposed();
		_persistence_set_szipcode(szipcode);
	}

	/**
	 * Attribute getter scity
	 * 
	 */
	public String getScity() {
		checkDisposed();
		// Derived by fillSearchCols from city.
		return _persistence_get_scity();
	}

	/**
	 * Attribute setter scity
	 * 
	 */
	public void setScity(String scity) {
		checkDisposed();
		_persistence_set_scity(scity);
	}

	/**
	 * Attribute getter sprovince
	 * 
	 */
	public String getSprovince() {
		checkDisposed();
		// Derived by fillSearchCols from state_province.
		return _persistence_get_sprovince();
	}

	/**
	 * Attribute setter sprovince
	 * 
	 */
	public void setSprovince(String sprovince) {
		checkDisposed();
		_persistence_set_sprovince(sprovince);
	}

	/**
	 * Attribute getter scountry
	 * 
	 */
	public String getScountry() {
		checkDisposed();
		// Derived by fillSearchCols from the country's name.
		return _persistence_get_scountry();
	}

	/**
	 * Attribute setter scountry
	 * 
	 */
	public void setScountry(String scountry) {
		checkDisposed();
		_persistence_set_scountry(scountry);
	}

	/**
	 * Attribute getter dkname
	 * 
	 */
	public String getDkname() {
		checkDisposed();
		// Domain-key display string; fullname_function rebuilds it after each load, so a value set
		// through setDkname only lasts until the row is loaded again.
		return _persistence_get_dkname();
	}

	/**
	 * Attribute setter dkname
	 * 
	 */
	public void setDkname(java.lang.String dkname) {
		checkDisposed();
		_persistence_set_dkname(dkname);
	}

	// Runs after each load. It first replaces null street, city, postal_code, name, state_province
	// and phone1 with a single space, then builds dkname from name, city and phone1 and returns
	// it. Example: name "Corner Shop", city "Bonn", phone1 "555" gives "Corner Shop - Bonn -555";
	// with phone1 null it gives "Corner Shop - Bonn - ".
	@PostLoad
	public String fullname_function() {
		String result;

		// These placeholders keep the concatenation below from producing the text "null". Street,
		// postal_code and state_province are also filled, although the string uses only name, city
		// and phone1. Each replacement goes through a reporting setter.
		if (_persistence_get_street() == null) {
			_persistence_set_street(" ");
		}
		if (_persistence_get_city() == null) {
			_persistence_set_city(" ");
		}
		if (_persistence_get_postal_code() == null) {
			_persistence_set_postal_code(" ");
		}
		if (_persistence_get_name() == null) {
			_persistence_set_name(" ");
		}
		if (_persistence_get_state_province() == null) {
			_persistence_set_state_province(" ");
		}
		if (_persistence_get_phone1() == null) {
			_persistence_set_phone1(" ");
		}

		// No space follows the second dash, so phone1 is appended directly after it.
		final String fullName = _persistence_get_name() + " - " + _persistence_get_city() + " -"
				+ _persistence_get_phone1();
		_persistence_set_dkname(fullName);
		result = fullName;

		return result;

	}

	@PrePersist
	@PreUpdate
	public String fillSearchCols() {
		// Runs before insert and update. It copies each searchable field in lowercase, using the
		// default locale, into its hidden S column, or a single space when the source is null, so
		// the columns behind the name and location indexes are never null. Example: city "Bonn"
		// gives scity "bonn".
		String result = null;

		if (_persistence_get_name() == null) {
			_persistence_set_sname(" ");
		} else {
			_persistence_set_sname(_persistence_get_name().toLowerCase());
		}

		if (_persistence_get_street() == null) {
			_persistence_set_sstreet(" ");
		} else {
			_persistence_set_sstreet(_persistence_get_street().toLowerCase());
		}

		if (_persistence_get_postal_code() == null) {
			_persistence_set_szipcode(" ");
		} else {
			_persistence_set_szipcode(_persistence_get_postal_code().toLowerCase());
		}

		if (_persistence_get_city() == null) {
			_persistence_set_scity(" ");
		} else {
			_persistence_set_scity(_persistence_get_city().toLowerCase());
		}

		if (_persistence_get_state_province() == null) {
			_persistence_set_sprovince(" ");
		} else {
			_persistence_set_sprovince(_persistence_get_state_province().toLowerCase());
		}

		// scountry takes the lowercased name of the referenced country, read through the country
		// value holder.
		if (_persistence_get_country() == null) {
			_persistence_set_scountry(" ");
		} else {
			_persistence_set_scountry(_persistence_get_country().getName().toLowerCase());
		}

		// A null phone1 is itself set to a space and only then does the method return a space;
		// otherwise it returns null. The return value does not affect the stored columns.
		if (_persistence_get_phone1() == null) {
			_persistence_set_phone1(" ");
			return " ";
		}

		return result;

	}

	// Plain accessor for the name suffix, guarded by the disposal check.
	public String getNameAffix() {
		checkDisposed();
		return _persistence_get_nameAffix();
	}

	// Reported through _persistence_propertyChange like the other simple attributes.
	public void setNameAffix(final String nameAffix) {
		checkDisposed();
		_persistence_set_nameAffix(nameAffix);
	}

	// Before deletion, detaches the slips, customers and stores in this address's lists by setting
	// their address to null. Each loop works on a copy because removals go through the other side.
	// The country, customer and card references are left unchanged.
	@Override
	@PreRemove
	protected void preRemove() {
		for (net.pelnono.app.pos.common.entities.CashSlip oldElement : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (net.pelnono.app.pos.common.entities.Mstore oldElement : new ArrayList<>(internalGetStores())) {
			removeFromStores(oldElement);
		}
	}

	// Value holders for the three lazy many-to-one references. They are transient and excluded
	// from XML, and they hold the reference value that the country, card and customer fields
	// mirror.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_country_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_card_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	// Gives a clone its own copies of any existing value holders, so that setting a reference on
	// one object does not change the other. It also clears the listener, fetch group, session and
	// primary key held by the source, so the copy is not tied to the original's change tracking.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_country_vh != null) {
			this._persistence_country_vh = (WeavedAttributeValueHolderInterface) this._persistence_country_vh.clone();
		}
		if (_persistence_card_vh != null) {
			this._persistence_card_vh = (WeavedAttributeValueHolderInterface) this._persistence_card_vh.clone();
		}
		if (_persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		// Factory hook that lets EclipseLink create a new instance through the PersistenceObject
		// constructor.
		return new Maddress(object);
	}

	// Constructor used by _persistence_new; the argument is passed on to BaseUUID unchanged.
	public Maddress(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Generic field read by attribute name that bypasses fetch checks and value holders, so
		// country, card and customer return the mirrored field. Names are compared with ==, which
		// matches only the same String instance, such as an interned literal; any other name is
		// passed to BaseUUID.
		if (attributeName == "sprovince") {
			return this.sprovince;
		}
		if (attributeName == "country") {
			return this.country;
		}
		if (attributeName == "city") {
			return this.city;
		}
		if (attributeName == "stores") {
			return this.stores;
		}
		if (attributeName == "phone2") {
			return this.phone2;
		}
		if (attributeName == "dkname") {
			return this.dkname;
		}
		if (attributeName == "state_province") {
			return this.state_province;
		}
		if (attributeName == "main") {
			return this.main;
		}
		if (attributeName == "phone1") {
			return this.phone1;
		}
		if (attributeName == "slips") {
			return this.slips;
		}
		if (attributeName == "street") {
			return this.street;
		}
		if (attributeName == "sname") {
			return this.sname;
		}
		if (attributeName == "sstreet") {
			return this.sstreet;
		}
		if (attributeName == "name") {
			return this.name;
		}
		if (attributeName == "customers") {
			return this.customers;
		}
		if (attributeName == "postal_code") {
			return this.postal_code;
		}
		if (attributeName == "fax") {
			return this.fax;
		}
		if (attributeName == "scity") {
			return this.scity;
		}
		if (attributeName == "scountry") {
			return this.scountry;
		}
		if (attributeName == "szipcode") {
			return this.szipcode;
		}
		if (attributeName == "card") {
			return this.card;
		}
		if (attributeName == "customer") {
			return this.customer;
		}
		if (attributeName == "nameAffix") {
			return nameAffix;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes the field directly, with no change report and no value-holder update. A value of
		// the wrong type fails with ClassCastException, and null for main fails when it is
		// unboxed.
		if (attributeName == "sprovince") {
			this.sprovince = (String) value;
			return;
		}
		if (attributeName == "country") {
			this.country = (net.pelnono.app.pos.common.entities.Country) value;
			return;
		}
		if (attributeName == "city") {
			this.city = (String) value;
			return;
		}
		if (attributeName == "stores") {
			this.stores = (List) value;
			return;
		}
		if (attributeName == "phone2") {
			this.phone2 = (String) value;
			return;
		}
		if (attributeName == "dkname") {
			this.dkname = (String) value;
			return;
		}
		if (attributeName == "state_province") {
			this.state_province = (String) value;
			return;
		}
		if (attributeName == "main") {
			this.main = (Boolean) value;
			return;
		}
		if (attributeName == "phone1") {
			this.phone1 = (String) value;
			return;
		}
		if (attributeName == "slips") {
			this.slips = (List) value;
			return;
		}
		if (attributeName == "street") {
			this.street = (String) value;
			return;
		}
		if (attributeName == "sname") {
			this.sname = (String) value;
			return;
		}
		if (attributeName == "sstreet") {
			this.sstreet = (String) value;
			return;
		}
		if (attributeName == "name") {
			this.name = (String) value;
			return;
		}
		if (attributeName == "customers") {
			this.customers = (List) value;
			return;
		}
		if (attributeName == "postal_code") {
			this.postal_code = (String) value;
			return;
		}
		if (attributeName == "fax") {
			this.fax = (String) value;
			return;
		}
		if (attributeName == "scity") {
			this.scity = (String) value;
			return;
		}
		if (attributeName == "scountry") {
			this.scountry = (String) value;
			return;
		}
		if (attributeName == "szipcode") {
			this.szipcode = (String) value;
			return;
		}
		if (attributeName == "card") {
			this.card = (net.pelnono.app.pos.common.entities.CustomerID) value;
			return;
		}
		if (attributeName == "customer") {
			this.customer = (net.pelnono.app.pos.common.entities.Mcustomer) value;
			return;
		}
		if (attributeName == "nameAffix") {
			nameAffix = (String) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public String _persistence_get_sprovince() {
		// Pattern for each simple attribute below: the getter checks fetch state and returns the
		// field; the setter checks fetch state for writing, reports old and new value, and then
		// assigns.
		_persistence_checkFetched("sprovince");
		return this.sprovince;
	}

	public void _persistence_set_sprovince(String sprovince) {
		_persistence_checkFetchedForSet("sprovince");
		_persistence_propertyChange("sprovince", this.sprovince, sprovince);
		this.sprovince = sprovince;
	}

	// Creates the holder only once, seeded with the current field value and marked as newly
	// created; that mark is what makes _persistence_get_country_vh resynchronise.
	protected void _persistence_initialize_country_vh() {
		if (_persistence_country_vh == null) {
			_persistence_country_vh = new org.eclipse.persistence.indirection.ValueHolder(this.country);
			_persistence_country_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_country_vh() {
		_persistence_initialize_country_vh();
		// For a holder that mirrors the property or was just created, the value read through the
		// getter is written back through the reporting setter when it differs from the holder's
		// value.
		if (_persistence_country_vh.isCoordinatedWithProperty() || _persistence_country_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.Country country = this._persistence_get_country();
			if (country != _persistence_country_vh.getValue()) {
				_persistence_set_country(country);
			}
		}
		return _persistence_country_vh;
	}

	public void _persistence_set_country_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_country_vh = valueHolder;
		// A holder that already has its value is synced into the field through the reporting
		// setter; otherwise the field is cleared so the next read goes through the holder.
		if (_persistence_country_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.Country country = this._persistence_get_country();
			Object value = _persistence_country_vh.getValue();
			if (country != value) {
				_persistence_set_country((net.pelnono.app.pos.common.entities.Country) value);
			}
		} else {
			this.country = null;
		}
	}

	public net.pelnono.app.pos.common.entities.Country _persistence_get_country() {
		_persistence_checkFetched("country");
		_persistence_initialize_country_vh();
		// The holder is the source of truth: each read copies its value into the field, so field
		// and holder agree after every get.
		this.country = (net.pelnono.app.pos.common.entities.Country) _persistence_country_vh.getValue();
		return this.country;
	}

	public void _persistence_set_country(net.pelnono.app.pos.common.entities.Country country) {
		_persistence_checkFetchedForSet("country");
		_persistence_initialize_country_vh();
		// Refreshing the field from the holder first makes the change report carry the current
		// reference as old value; then both field and holder receive the new one.
		this.country = (net.pelnono.app.pos.common.entities.Country) _persistence_country_vh.getValue();
		_persistence_propertyChange("country", this.country, country);
		this.country = country;
		_persistence_country_vh.setValue(country);
	}

	public String _persistence_get_city() {
		_persistence_checkFetched("city");
		return this.city;
	}

	public void _persistence_set_city(String city) {
		_persistence_checkFetchedForSet("city");
		_persistence_propertyChange("city", this.city, city);
		this.city = city;
	}

	public List _persistence_get_stores() {
		_persistence_checkFetched("stores");
		return this.stores;
	}

	public void _persistence_set_stores(List stores) {
		_persistence_checkFetchedForSet("stores");
		_persistence_propertyChange("stores", this.stores, stores);
		this.stores = stores;
	}

	public String _persistence_get_phone2() {
		_persistence_checkFetched("phone2");
		return this.phone2;
	}

	public void _persistence_set_phone2(String phone2) {
		_persistence_checkFetchedForSet("phone2");
		_persistence_propertyChange("phone2", this.phone2, phone2);
		this.phone2 = phone2;
	}

	public String _persistence_get_dkname() {
		_persistence_checkFetched("dkname");
		return this.dkname;
	}

	public void _persistence_set_dkname(String dkname) {
		_persistence_checkFetchedForSet("dkname");
		_persistence_propertyChange("dkname", this.dkname, dkname);
		this.dkname = dkname;
	}

	public String _persistence_get_state_province() {
		_persistence_checkFetched("state_province");
		return this.state_province;
	}

	public void _persistence_set_state_province(String state_province) {
		_persistence_checkFetchedForSet("state_province");
		_persistence_propertyChange("state_province", this.state_province, state_province);
		this.state_province = state_province;
	}

	public boolean _persistence_get_main() {
		_persistence_checkFetched("main");
		return this.main;
	}

	public void _persistence_set_main(boolean main) {
		_persistence_checkFetchedForSet("main");
		// The booleans are boxed because the change report takes objects.
		_persistence_propertyChange("main", new Boolean(this.main), new Boolean(main));
		this.main = main;
	}

	public String _persistence_get_phone1() {
		_persistence_checkFetched("phone1");
		return this.phone1;
	}

	public void _persistence_set_phone1(String phone1) {
		_persistence_checkFetchedForSet("phone1");
		_persistence_propertyChange("phone1", this.phone1, phone1);
		this.phone1 = phone1;
	}

	public List _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return this.slips;
	}

	public void _persistence_set_slips(List slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}

	public String _persistence_get_street() {
		_persistence_checkFetched("street");
		return this.street;
	}

	public void _persistence_set_street(String street) {
		_persistence_checkFetchedForSet("street");
		_persistence_propertyChange("street", this.street, street);
		this.street = street;
	}

	public String _persistence_get_sname() {
		_persistence_checkFetched("sname");
		return this.sname;
	}

	public void _persistence_set_sname(String sname) {
		_persistence_checkFetchedForSet("sname");
		_persistence_propertyChange("sname", this.sname, sname);
		this.sname = sname;
	}

	public String _persistence_get_sstreet() {
		_persistence_checkFetched("sstreet");
		return this.sstreet;
	}

	public void _persistence_set_sstreet(String sstreet) {
		_persistence_checkFetchedForSet("sstreet");
		_persistence_propertyChange("sstreet", this.sstreet, sstreet);
		this.sstreet = sstreet;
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

	public List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return this.customers;
	}

	public void _persistence_set_customers(List customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
	}

	public String _persistence_get_postal_code() {
		_persistence_checkFetched("postal_code");
		return this.postal_code;
	}

	public void _persistence_set_postal_code(String postal_code) {
		_persistence_checkFetchedForSet("postal_code");
		_persistence_propertyChange("postal_code", this.postal_code, postal_code);
		this.postal_code = postal_code;
	}

	public String _persistence_get_fax() {
		_persistence_checkFetched("fax");
		return this.fax;
	}

	public void _persistence_set_fax(String fax) {
		_persistence_checkFetchedForSet("fax");
		_persistence_propertyChange("fax", this.fax, fax);
		this.fax = fax;
	}

	public String _persistence_get_scity() {
		_persistence_checkFetched("scity");
		return this.scity;
	}

	public void _persistence_set_scity(String scity) {
		_persistence_checkFetchedForSet("scity");
		_persistence_propertyChange("scity", this.scity, scity);
		this.scity = scity;
	}

	public String _persistence_get_scountry() {
		_persistence_checkFetched("scountry");
		return this.scountry;
	}

	public void _persistence_set_scountry(String scountry) {
		_persistence_checkFetchedForSet("scountry");
		_persistence_propertyChange("scountry", this.scountry, scountry);
		this.scountry = scountry;
	}

	public String _persistence_get_szipcode() {
		_persistence_checkFetched("szipcode");
		return this.szipcode;
	}

	public void _persistence_set_szipcode(String szipcode) {
		_persistence_checkFetchedForSet("szipcode");
		_persistence_propertyChange("szipcode", this.szipcode, szipcode);
		this.szipcode = szipcode;
	}

	// Same lazy holder creation as for country, seeded with the current card field.
	protected void _persistence_initialize_card_vh() {
		if (_persistence_card_vh == null) {
			_persistence_card_vh = new org.eclipse.persistence.indirection.ValueHolder(this.card);
			_persistence_card_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_card_vh() {
		_persistence_initialize_card_vh();
		// Same resynchronisation rule as _persistence_get_country_vh, applied to card.
		if (_persistence_card_vh.isCoordinatedWithProperty() || _persistence_card_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CustomerID card = this._persistence_get_card();
			if (card != _persistence_card_vh.getValue()) {
				_persistence_set_card(card);
			}
		}
		return _persistence_card_vh;
	}

	public void _persistence_set_card_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_card_vh = valueHolder;
		// An instantiated holder syncs the card field; otherwise the field is cleared so reads go
		// through the holder.
		if (_persistence_card_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.CustomerID card = this._persistence_get_card();
			Object value = _persistence_card_vh.getValue();
			if (card != value) {
				_persistence_set_card((net.pelnono.app.pos.common.entities.CustomerID) value);
			}
		} else {
			this.card = null;
		}
	}

	public net.pelnono.app.pos.common.entities.CustomerID _persistence_get_card() {
		_persistence_checkFetched("card");
		_persistence_initialize_card_vh();
		// Each read copies the holder's value into the card field.
		this.card = (net.pelnono.app.pos.common.entities.CustomerID) _persistence_card_vh.getValue();
		return this.card;
	}

	public void _persistence_set_card(net.pelnono.app.pos.common.entities.CustomerID card) {
		_persistence_checkFetchedForSet("card");
		_persistence_initialize_card_vh();
		// The old value comes from the holder so the change report is accurate; field and holder
		// then both take the new card.
		this.card = (net.pelnono.app.pos.common.entities.CustomerID) _persistence_card_vh.getValue();
		_persistence_propertyChange("card", this.card, card);
		this.card = card;
		_persistence_card_vh.setValue(card);
	}

	// Same lazy holder creation as for country, seeded with the current customer field.
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(this.customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// Same resynchronisation rule as _persistence_get_country_vh, applied to customer.
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.Mcustomer customer = this._persistence_get_customer();
			if (customer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(customer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		// An instantiated holder syncs the customer field; otherwise the field is cleared so reads
		// go through the holder.
		if (_persistence_customer_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.Mcustomer customer = this._persistence_get_customer();
			Object value = _persistence_customer_vh.getValue();
			if (customer != value) {
				_persistence_set_customer((net.pelnono.app.pos.common.entities.Mcustomer) value);
			}
		} else {
			this.customer = null;
		}
	}

	public net.pelnono.app.pos.common.entities.Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// Each read copies the holder's value into the customer field.
		this.customer = (net.pelnono.app.pos.common.entities.Mcustomer) _persistence_customer_vh.getValue();
		return this.customer;
	}

	public void _persistence_set_customer(net.pelnono.app.pos.common.entities.Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The old value comes from the holder so the change report is accurate; field and holder
		// then both take the new customer.
		this.customer = (net.pelnono.app.pos.common.entities.Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

	public String _persistence_get_nameAffix() {
		_persistence_checkFetched("nameAffix");
		// Unlike the other getters, this one reads nameAffix without the this qualifier, but it
		// still returns the instance field after the fetch check.
		return nameAffix;
	}

	public void _persistence_set_nameAffix(String nameAffix) {
		_persistence_checkFetchedForSet("nameAffix");
		// Reports the change like the other simple setters before writing the field.
		_persistence_propertyChange("nameAffix", this.nameAffix, nameAffix);
		this.nameAffix = nameAffix;
	}
}
