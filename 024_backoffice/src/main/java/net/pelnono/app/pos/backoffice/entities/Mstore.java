/*
 * Maps one row of the MSTORE table to a store entity: scalar columns for address, bank, tax and
 * floor-space data, four lazily loaded many-to-one references (currency, company and two customer
 * links), and six one-to-many child collections owned by the child side through its store field.
 * Every public getter and most public setters first reject use after dispose, then go through a
 * matching _persistence_get_/_persistence_set_ pair, which is where fetch checks and change
 * notification happen. Collection membership is changed by calling the child's setStore, while the
 * internalAddTo/internalRemoveFrom methods edit the raw list without touching the child. After a
 * load, store_country_function replaces missing text in seventeen columns with a single blank, and
 * preRemove detaches every child before the row is deleted.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Entity bound to table MSTORE; it inherits its id and dispose state from BaseID and implements
 * the EclipseLink PersistenceWeaved* and PersistenceObject interfaces, so the persistence runtime
 * can reach fields by name, clone instances and install lazy value holders through the
 * _persistence_ members declared further down.
 */
@Entity
@Table(name = "MSTORE")
public class Mstore extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
                                             PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
                                             PersistenceWeavedChangeTracking {

	/**
	 * No-argument constructor, which JPA needs to build instances while reading rows; it only
	 * delegates to BaseID, so every field starts at its Java default (null, 0, 0.0 or false) until
	 * set or loaded.
	 */
	public Mstore() {
		super();
	}

	/**
	 * Guard called first by the public getters and by the add/remove collection methods: once
	 * isDisposed() reports true, any such access fails at once with a RuntimeException whose
	 * message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * The early return makes a repeated dispose a no-op, so super.dispose is never reached a
	 * second time through this override once the base class reports the object as disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Free-text store type column; store_country_function does not default it, so it can still be
	 * null after loading.
	 */
	@Column(name = "STORE_TYPE")
	private String store_type;

	/**
	 * Pattern shared by every scalar getter here: reject a disposed object, then read through the
	 * _persistence_get_ accessor, which runs the fetch check for the attribute before returning
	 * the field.
	 */
	public String getStore_type() {
		checkDisposed();
		return _persistence_get_store_type();
	}

	/**
	 * Pattern shared by every scalar setter here: reject a disposed object, then write through the
	 * _persistence_set_ accessor, which runs the fetch-for-set check and passes old and new values
	 * to _persistence_propertyChange before storing.
	 */
	public void setStore_type(String store_type) {
		checkDisposed();
		_persistence_set_store_type(store_type);
	}

	/**
	 * Marked as the domain key; a null loaded from the database is replaced by a single blank in
	 * store_country_function, so code reading it after a load sees " " rather than null.
	 */
	@Column(name = "STORE_NAME")
	@DomainKey
	private String store_name;

	public String getStore_name() {
		checkDisposed();
		return _persistence_get_store_name();
	}

	public void setStore_name(String store_name) {
		checkDisposed();
		_persistence_set_store_name(store_name);
	}

	/**
	 * Primitive int, so an unset store number reads as 0, and _persistence_set rejects a null
	 * value for it with a NullPointerException while unboxing.
	 */
	@Column(name = "STORE_NUMBER")
	private int store_number;

	public int getStore_number() {
		checkDisposed();
		return _persistence_get_store_number();
	}

	public void setStore_number(int store_number) {
		checkDisposed();
		_persistence_set_store_number(store_number);
	}

	@Column(name = "STORE_STREET_ADDRESS")
	private String store_street_address;

	public String getStore_street_address() {
		checkDisposed();
		return _persistence_get_store_street_address();
	}

	public void setStore_street_address(String store_street_address) {
		checkDisposed();
		_persistence_set_store_street_address(store_street_address);
	}

	/**
	 * Marked as the domain description; like store_name it is turned from null into " " right
	 * after loading.
	 */
	@Column(name = "STORE_CITY")
	@DomainDescription
	private String store_city;

	public String getStore_city() {
		checkDisposed();
		return _persistence_get_store_city();
	}

	public void setStore_city(String store_city) {
		checkDisposed();
		_persistence_set_store_city(store_city);
	}

	/**
	 * Not covered by the post-load blank filling, so unlike the address columns around it this
	 * value can remain null.
	 */
	@Column(name = "STORE_STATE")
	private String store_state;

	public String getStore_state() {
		checkDisposed();
		return _persistence_get_store_state();
	}

	public void setStore_state(String store_state) {
		checkDisposed();
		_persistence_set_store_state(store_state);
	}

	@Column(name = "STORE_POSTAL_CODE")
	private String store_postal_code;

	public String getStore_postal_code() {
		checkDisposed();
		return _persistence_get_store_postal_code();
	}

	public void setStore_postal_code(String store_postal_code) {
		checkDisposed();
		_persistence_set_store_postal_code(store_postal_code);
	}

	@Column(name = "STORE_MANAGER")
	private String store_manager;

	public String getStore_manager() {
		checkDisposed();
		return _persistence_get_store_manager();
	}

	public void setStore_manager(String store_manager) {
		checkDisposed();
		_persistence_set_store_manager(store_manager);
	}

	@Column(name = "STORE_PHONE")
	private String store_phone;

	public String getStore_phone() {
		checkDisposed();
		return _persistence_get_store_phone();
	}

	public void setStore_phone(String store_phone) {
		checkDisposed();
		_persistence_set_store_phone(store_phone);
	}

	@Column(name = "STORE_MAIL")
	private String store_mail;

	public String getStore_mail() {
		checkDisposed();
		return _persistence_get_store_mail();
	}

	public void setStore_mail(String store_mail) {
		checkDisposed();
		_persistence_set_store_mail(store_mail);
	}

	@Column(name = "STORE_URL")
	private String store_url;

	public String getStore_url() {
		checkDisposed();
		return _persistence_get_store_url();
	}

	public void setStore_url(String store_url) {
		checkDisposed();
		_persistence_set_store_url(store_url);
	}

	@Column(name = "STORE_COUNTRY")
	private String store_country;

	public String getStore_country() {
		checkDisposed();
		return _persistence_get_store_country();
	}

	public void setStore_country(String store_country) {
		checkDisposed();
		_persistence_set_store_country(store_country);
	}

	/**
	 * Included in the post-load defaulting, so a loaded row never leaves it null.
	 */
	@Column(name = "STORE_BEARBEITER")
	private String store_bearbeiter;

	public String getStore_bearbeiter() {
		checkDisposed();
		return _persistence_get_store_bearbeiter();
	}

	public void setStore_bearbeiter(String store_bearbeiter) {
		checkDisposed();
		_persistence_set_store_bearbeiter(store_bearbeiter);
	}

	/**
	 * The bank columns store_bic, store_iban, store_blz, store_konto and store_bank are all
	 * replaced by " " when null after loading.
	 */
	@Column(name = "STORE_BIC")
	private String store_bic;

	public String getStore_bic() {
		checkDisposed();
		return _persistence_get_store_bic();
	}

	public void setStore_bic(String store_bic) {
		checkDisposed();
		_persistence_set_store_bic(store_bic);
	}

	@Column(name = "STORE_IBAN")
	private String store_iban;

	public String getStore_iban() {
		checkDisposed();
		return _persistence_get_store_iban();
	}

	public void setStore_iban(String store_iban) {
		checkDisposed();
		_persistence_set_store_iban(store_iban);
	}

	@Column(name = "STORE_BLZ")
	private String store_blz;

	public String getStore_blz() {
		checkDisposed();
		return _persistence_get_store_blz();
	}

	public void setStore_blz(String store_blz) {
		checkDisposed();
		_persistence_set_store_blz(store_blz);
	}

	@Column(name = "STORE_KONTO")
	private String store_konto;

	public String getStore_konto() {
		checkDisposed();
		return _persistence_get_store_konto();
	}

	public void setStore_konto(String store_konto) {
		checkDisposed();
		_persistence_set_store_konto(store_konto);
	}

	@Column(name = "STORE_BANK")
	private String store_bank;

	public String getStore_bank() {
		checkDisposed();
		return _persistence_get_store_bank();
	}

	public void setStore_bank(String store_bank) {
		checkDisposed();
		_persistence_set_store_bank(store_bank);
	}

	/**
	 * Also defaulted to " " after loading; tax_id further down is a separate column and is not
	 * defaulted.
	 */
	@Column(name = "STORE_USTID")
	private String store_ustid;

	public String getStore_ustid() {
		checkDisposed();
		return _persistence_get_store_ustid();
	}

	public void setStore_ustid(String store_ustid) {
		checkDisposed();
		_persistence_set_store_ustid(store_ustid);
	}

	/**
	 * The last column checked by store_country_function, and the only one whose defaulting changes
	 * that method's return value.
	 */
	@Column(name = "STORE_HRB")
	private String store_hrb;

	public String getStore_hrb() {
		checkDisposed();
		return _persistence_get_store_hrb();
	}

	public void setStore_hrb(String store_hrb) {
		checkDisposed();
		_persistence_set_store_hrb(store_hrb);
	}

	/**
	 * Plain String column carrying an extra key/value property annotation; it is not defaulted
	 * after load, so it can be null.
	 */
	@Column(name = "STORE_LOGO")
	@Properties(properties = { @Property(key = "Blob", value = "0") })
	private String store_logo;

	public String getStore_logo() {
		checkDisposed();
		return _persistence_get_store_logo();
	}

	public void setStore_logo(String store_logo) {
		checkDisposed();
		_persistence_set_store_logo(store_logo);
	}

	/**
	 * Not defaulted after load; may stay null.
	 */
	@Column(name = "STORE_FAX")
	private String store_fax;

	public String getStore_fax() {
		checkDisposed();
		return _persistence_get_store_fax();
	}

	public void setStore_fax(String store_fax) {
		checkDisposed();
		_persistence_set_store_fax(store_fax);
	}

	/**
	 * Column name and field name are both storepayement as spelled; the reflective accessors below
	 * use that exact spelling as the attribute key.
	 */
	@Column(name = "STOREPAYEMENT")
	private String storepayement;

	public String getStorepayement() {
		checkDisposed();
		return _persistence_get_storepayement();
	}

	/**
	 * The parameter name differs from the field but the value goes to storepayement through its
	 * _persistence_ setter.
	 */
	public void setStorepayement(String payement) {
		checkDisposed();
		_persistence_set_storepayement(payement);
	}

	/**
	 * Not defaulted after load, so null stays null.
	 */
	@Column(name = "STORESALUTATION")
	private String storesalutation;

	public String getStoresalutation() {
		checkDisposed();
		return _persistence_get_storesalutation();
	}

	public void setStoresalutation(String salutation) {
		checkDisposed();
		_persistence_set_storesalutation(salutation);
	}

	/**
	 * TemporalType.DATE maps the column as an SQL DATE, so only the calendar date part of the
	 * java.util.Date is kept in the database.
	 */
	@Column(name = "FIRST_OPENED_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date first_opened_date;

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this entity's
	 * value without any property-change call.
	 */
	public Date getFirst_opened_date() {
		checkDisposed();
		return _persistence_get_first_opened_date();
	}

	public void setFirst_opened_date(Date first_opened_date) {
		checkDisposed();
		_persistence_set_first_opened_date(first_opened_date);
	}

	/**
	 * Same DATE-only mapping as first_opened_date.
	 */
	@Column(name = "LAST_REMODEL_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date last_remodel_date;

	public Date getLast_remodel_date() {
		checkDisposed();
		return _persistence_get_last_remodel_date();
	}

	public void setLast_remodel_date(Date last_remodel_date) {
		checkDisposed();
		_persistence_set_last_remodel_date(last_remodel_date);
	}

	/**
	 * store_sqft and grocery_sqft are int, while frozen_sqft and meat_sqft below are double, so
	 * _persistence_set must receive Integer for the first pair and Double for the second or the
	 * cast fails.
	 */
	@Column(name = "STORE_SQFT")
	private int store_sqft;

	public int getStore_sqft() {
		checkDisposed();
		return _persistence_get_store_sqft();
	}

	public void setStore_sqft(int store_sqft) {
		checkDisposed();
		_persistence_set_store_sqft(store_sqft);
	}

	@Column(name = "GROCERY_SQFT")
	private int grocery_sqft;

	public int getGrocery_sqft() {
		checkDisposed();
		return _persistence_get_grocery_sqft();
	}

	public void setGrocery_sqft(int grocery_sqft) {
		checkDisposed();
		_persistence_set_grocery_sqft(grocery_sqft);
	}

	/**
	 * Double column; the _persistence_ setter boxes both old and new values before reporting the
	 * change.
	 */
	@Column(name = "FROZEN_SQFT")
	private double frozen_sqft;

	public double getFrozen_sqft() {
		checkDisposed();
		return _persistence_get_frozen_sqft();
	}

	public void setFrozen_sqft(double frozen_sqft) {
		checkDisposed();
		_persistence_set_frozen_sqft(frozen_sqft);
	}

	@Column(name = "MEAT_SQFT")
	private double meat_sqft;

	public double getMeat_sqft() {
		checkDisposed();
		return _persistence_get_meat_sqft();
	}

	public void setMeat_sqft(double meat_sqft) {
		checkDisposed();
		_persistence_set_meat_sqft(meat_sqft);
	}

	/**
	 * The boolean flags coffee_bar, video_store, salad_bar, prepared_food and florist use
	 * get-prefixed accessors rather than is-prefixed ones, and default to false.
	 */
	@Column(name = "COFFEE_BAR")
	private boolean coffee_bar;

	public boolean getCoffee_bar() {
		checkDisposed();
		return _persistence_get_coffee_bar();
	}

	public void setCoffee_bar(boolean coffee_bar) {
		checkDisposed();
		_persistence_set_coffee_bar(coffee_bar);
	}

	@Column(name = "VIDEO_STORE")
	private boolean video_store;

	public boolean getVideo_store() {
		checkDisposed();
		return _persistence_get_video_store();
	}

	public void setVideo_store(boolean video_store) {
		checkDisposed();
		_persistence_set_video_store(video_store);
	}

	@Column(name = "SALAD_BAR")
	private boolean salad_bar;

	public boolean getSalad_bar() {
		checkDisposed();
		return _persistence_get_salad_bar();
	}

	public void setSalad_bar(boolean salad_bar) {
		checkDisposed();
		_persistence_set_salad_bar(salad_bar);
	}

	@Column(name = "PREPARED_FOOD")
	private boolean prepared_food;

	public boolean getPrepared_food() {
		checkDisposed();
		return _persistence_get_prepared_food();
	}

	public void setPrepared_food(boolean prepared_food) {
		checkDisposed();
		_persistence_set_prepared_food(prepared_food);
	}

	@Column(name = "FLORIST")
	private boolean florist;

	public boolean getFlorist() {
		checkDisposed();
		return _persistence_get_florist();
	}

	public void setFlorist(boolean florist) {
		checkDisposed();
		_persistence_set_florist(florist);
	}

	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "RESERVE_EMPLOYEES_ID")
	@Noncacheable
	private List<Mreserve_employee> reserve_employees;

	/**
	 * Returns a read-only view over the live list, never the list itself, so callers see later
	 * changes but any add or remove on the view throws UnsupportedOperationException; membership
	 * changes go through addToReserve_employees and removeFromReserve_employees.
	 */
	public List<Mreserve_employee> getReserve_employees() {
		checkDisposed();
		return Collections.<Mreserve_employee> unmodifiableList(internalGetReserve_employees());
	}

	/**
	 * Replaces membership by detaching each current element, then attaching each new one. With
	 * current [A, B] and argument [B, C], A and B get setStore(null), then B and C get
	 * setStore(this); B is detached and re-attached rather than left alone.
	 */
	public void setReserve_employees(List<Mreserve_employee> reserve_employees) {
		// Iterates over a copy because removeFromReserve_employees goes through the child's
		// setStore, and any call back into internalRemoveFromReserve_employees would otherwise
		// change the list during iteration.
		for (Mreserve_employee oldElement : new ArrayList<Mreserve_employee>(internalGetReserve_employees())) {
			removeFromReserve_employees(oldElement);
		}
		// A null argument throws NullPointerException here, after the first loop has already
		// detached every old element.
		for (Mreserve_employee newElement : reserve_employees) {
			addToReserve_employees(newElement);
		}
	}

	/**
	 * Creates an empty list on first access when the field is null, so every caller after this
	 * point gets a non-null list; the creation itself goes through
	 * _persistence_set_reserve_employees and is reported as a property change.
	 */
	public List<Mreserve_employee> internalGetReserve_employees() {
		if (_persistence_get_reserve_employees() == null) {
			_persistence_set_reserve_employees(new ArrayList<Mreserve_employee>());
		}
		return _persistence_get_reserve_employees();
	}

	/**
	 * Only calls setStore(this) on the child; the list here changes only if that setter calls back
	 * into internalAddToReserve_employees. A null argument throws NullPointerException.
	 */
	public void addToReserve_employees(Mreserve_employee mreserve_employee) {
		checkDisposed();
		mreserve_employee.setStore(this);
	}

	/**
	 * Mirrors addToReserve_employees by clearing the child's store reference; the list is left to
	 * whatever setStore(null) does on the child.
	 */
	public void removeFromReserve_employees(Mreserve_employee mreserve_employee) {
		checkDisposed();
		mreserve_employee.setStore(null);
	}

	/**
	 * Low-level list edit with no call to the child: nulls are ignored, duplicates are not
	 * checked, so adding the same element twice leaves two entries.
	 */
	public void internalAddToReserve_employees(Mreserve_employee mreserve_employee) {
		if (mreserve_employee == null)
			return;
		internalGetReserve_employees().add(mreserve_employee);
	}

	/**
	 * Removes the first equal element; an element that is not present, or null, leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromReserve_employees(Mreserve_employee mreserve_employee) {
		internalGetReserve_employees().remove(mreserve_employee);
	}

	/**
	 * Same ownership, cascade, caching and fetch rules as reserve_employees, applied to inventory
	 * facts.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "INVENTORIES_ID")
	@Noncacheable
	private List<Minventory_fact> inventories;

	public List<Minventory_fact> getInventories() {
		checkDisposed();
		return Collections.<Minventory_fact> unmodifiableList(internalGetInventories());
	}

	/**
	 * Detaches the current inventory facts from a copy, then attaches the argument's; a null
	 * argument throws after the detach has run.
	 */
	public void setInventories(List<Minventory_fact> inventories) {
		for (Minventory_fact oldElement : new ArrayList<Minventory_fact>(internalGetInventories())) {
			removeFromInventories(oldElement);
		}
		for (Minventory_fact newElement : inventories) {
			addToInventories(newElement);
		}
	}

	/**
	 * Same lazy creation as internalGetReserve_employees: the first call installs an empty
	 * ArrayList through the _persistence_ setter.
	 */
	public List<Minventory_fact> internalGetInventories() {
		if (_persistence_get_inventories() == null) {
			_persistence_set_inventories(new ArrayList<Minventory_fact>());
		}
		return _persistence_get_inventories();
	}

	/**
	 * Attaches by setting the child's store; a disposed store throws before the child is touched.
	 */
	public void addToInventories(Minventory_fact minventory_fact) {
		checkDisposed();
		minventory_fact.setStore(this);
	}

	public void removeFromInventories(Minventory_fact minventory_fact) {
		checkDisposed();
		minventory_fact.setStore(null);
	}

	/**
	 * Ignores null and allows duplicates, exactly like the other internalAddTo methods.
	 */
	public void internalAddToInventories(Minventory_fact minventory_fact) {
		if (minventory_fact == null)
			return;
		internalGetInventories().add(minventory_fact);
	}

	/**
	 * Removes the first equal element only; missing elements are a no-op.
	 */
	public void internalRemoveFromInventories(Minventory_fact minventory_fact) {
		internalGetInventories().remove(minventory_fact);
	}

	/**
	 * Expense facts follow the same mappedBy, cascade and lazy-list rules as the other five child
	 * collections.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "EXPENSES_ID")
	@Noncacheable
	private List<Mexpense_fact> expenses;

	public List<Mexpense_fact> getExpenses() {
		checkDisposed();
		return Collections.<Mexpense_fact> unmodifiableList(internalGetExpenses());
	}

	/**
	 * Same detach-all-then-attach-all order as setReserve_employees.
	 */
	public void setExpenses(List<Mexpense_fact> expenses) {
		for (Mexpense_fact oldElement : new ArrayList<Mexpense_fact>(internalGetExpenses())) {
			removeFromExpenses(oldElement);
		}
		for (Mexpense_fact newElement : expenses) {
			addToExpenses(newElement);
		}
	}

	/**
	 * Lazily installs an empty list so getExpenses and preRemove never see null.
	 */
	public List<Mexpense_fact> internalGetExpenses() {
		if (_persistence_get_expenses() == null) {
			_persistence_set_expenses(new ArrayList<Mexpense_fact>());
		}
		return _persistence_get_expenses();
	}

	public void addToExpenses(Mexpense_fact mexpense_fact) {
		checkDisposed();
		mexpense_fact.setStore(this);
	}

	public void removeFromExpenses(Mexpense_fact mexpense_fact) {
		checkDisposed();
		mexpense_fact.setStore(null);
	}

	public void internalAddToExpenses(Mexpense_fact mexpense_fact) {
		if (mexpense_fact == null)
			return;
		internalGetExpenses().add(mexpense_fact);
	}

	public void internalRemoveFromExpenses(Mexpense_fact mexpense_fact) {
		internalGetExpenses().remove(mexpense_fact);
	}

	/**
	 * Sales facts use the same one-to-many rules: persist and merge cascade, no orphan removal,
	 * child owns the link.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "SALES_ID")
	@Noncacheable
	private List<Msales_fact> sales;

	public List<Msales_fact> getSales() {
		checkDisposed();
		return Collections.<Msales_fact> unmodifiableList(internalGetSales());
	}

	/**
	 * Detaches the current sales from a copy of the list, then attaches the new ones.
	 */
	public void setSales(List<Msales_fact> sales) {
		for (Msales_fact oldElement : new ArrayList<Msales_fact>(internalGetSales())) {
			removeFromSales(oldElement);
		}
		for (Msales_fact newElement : sales) {
			addToSales(newElement);
		}
	}

	/**
	 * Lazily installs an empty list so later add and remove calls always have a target.
	 */
	public List<Msales_fact> internalGetSales() {
		if (_persistence_get_sales() == null) {
			_persistence_set_sales(new ArrayList<Msales_fact>());
		}
		return _persistence_get_sales();
	}

	public void addToSales(Msales_fact msales_fact) {
		checkDisposed();
		msales_fact.setStore(this);
	}

	public void removeFromSales(Msales_fact msales_fact) {
		checkDisposed();
		msales_fact.setStore(null);
	}

	public void internalAddToSales(Msales_fact msales_fact) {
		if (msales_fact == null)
			return;
		internalGetSales().add(msales_fact);
	}

	public void internalRemoveFromSales(Msales_fact msales_fact) {
		internalGetSales().remove(msales_fact);
	}

	/**
	 * Cash registers hang off the store with the same child-owned one-to-many mapping.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "REGISTERS_ID")
	@Noncacheable
	private List<CashRegister> registers;

	public List<CashRegister> getRegisters() {
		checkDisposed();
		return Collections.<CashRegister> unmodifiableList(internalGetRegisters());
	}

	/**
	 * Detaches current registers from a copy, then attaches the argument's; a null argument throws
	 * after detaching.
	 */
	public void setRegisters(List<CashRegister> registers) {
		for (CashRegister oldElement : new ArrayList<CashRegister>(internalGetRegisters())) {
			removeFromRegisters(oldElement);
		}
		for (CashRegister newElement : registers) {
			addToRegisters(newElement);
		}
	}

	/**
	 * Lazily installs an empty list on first access.
	 */
	public List<CashRegister> internalGetRegisters() {
		if (_persistence_get_registers() == null) {
			_persistence_set_registers(new ArrayList<CashRegister>());
		}
		return _persistence_get_registers();
	}

	public void addToRegisters(CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setStore(this);
	}

	public void removeFromRegisters(CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setStore(null);
	}

	public void internalAddToRegisters(CashRegister cashRegister) {
		if (cashRegister == null)
			return;
		internalGetRegisters().add(cashRegister);
	}

	public void internalRemoveFromRegisters(CashRegister cashRegister) {
		internalGetRegisters().remove(cashRegister);
	}

	/**
	 * Cash drawers use the same child-owned one-to-many mapping as registers.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "store")
	@JoinColumn(name = "DRAWERS_ID")
	@Noncacheable
	private List<CashDrawer> drawers;

	public List<CashDrawer> getDrawers() {
		checkDisposed();
		return Collections.<CashDrawer> unmodifiableList(internalGetDrawers());
	}

	/**
	 * Same replace sequence: detach all current drawers from a copy, then attach each new one.
	 */
	public void setDrawers(List<CashDrawer> drawers) {
		for (CashDrawer oldElement : new ArrayList<CashDrawer>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for (CashDrawer newElement : drawers) {
			addToDrawers(newElement);
		}
	}

	/**
	 * Lazily installs an empty list on first access.
	 */
	public List<CashDrawer> internalGetDrawers() {
		if (_persistence_get_drawers() == null) {
			_persistence_set_drawers(new ArrayList<CashDrawer>());
		}
		return _persistence_get_drawers();
	}

	public void addToDrawers(CashDrawer cashDrawer) {
		checkDisposed();
		cashDrawer.setStore(this);
	}

	public void removeFromDrawers(CashDrawer cashDrawer) {
		checkDisposed();
		cashDrawer.setStore(null);
	}

	public void internalAddToDrawers(CashDrawer cashDrawer) {
		if (cashDrawer == null)
			return;
		internalGetDrawers().add(cashDrawer);
	}

	public void internalRemoveFromDrawers(CashDrawer cashDrawer) {
		internalGetDrawers().remove(cashDrawer);
	}

	/**
	 * Lazy many-to-one to Mcustomer through column CASH_CUSTOMER_ID; the field is kept in step
	 * with _persistence_cash_customer_vh by the accessors near the end of the class.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASH_CUSTOMER_ID")
	private Mcustomer cash_customer;

	public Mcustomer getCash_customer() {
		checkDisposed();
		return _persistence_get_cash_customer();
	}

	/**
	 * Keeps the customer's side informed: the previous customer gets
	 * internalRemoveFromStores(this) before the reference changes and the new one gets
	 * internalAddToStores(this) after, so moving from customer X to Y notifies X with a remove and
	 * Y with an add. Passing null only runs the remove step.
	 */
	public void setCash_customer(Mcustomer cash_customer) {
		checkDisposed();

		// Must run before internalSetCash_customer, because afterwards
		// _persistence_get_cash_customer returns the new customer and the old one could no longer
		// be reached.
		if (_persistence_get_cash_customer() != null) {
			_persistence_get_cash_customer().internalRemoveFromStores(this);
		}

		// The assignment goes through internalSetCash_customer, which writes the reference without
		// any back-reference calls.
		internalSetCash_customer(cash_customer);

		// Re-reads through the getter so the add step runs only when the new value is non-null.
		if (_persistence_get_cash_customer() != null) {
			_persistence_get_cash_customer().internalAddToStores(this);
		}

	}

	/**
	 * Writes the reference without notifying either customer; meant for callers that keep the
	 * other side themselves.
	 */
	public void internalSetCash_customer(Mcustomer cash_customer) {
		_persistence_set_cash_customer(cash_customer);
	}

	/**
	 * A second, separate many-to-one to Mcustomer through column CUSTOMERS_ID, independent of
	 * cash_customer.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMERS_ID")
	private Mcustomer customers;

	public Mcustomer getCustomers() {
		checkDisposed();
		return _persistence_get_customers();
	}

	/**
	 * Same remove-set-add order as setCash_customer, but it calls internalRemoveFromStore and
	 * internalAddToStore (singular), so this link reports to different Mcustomer members than
	 * cash_customer does.
	 */
	public void setCustomers(Mcustomer customers) {
		checkDisposed();

		// Detaches from the old customer while the old reference is still readable.
		if (_persistence_get_customers() != null) {
			_persistence_get_customers().internalRemoveFromStore(this);
		}

		internalSetCustomers(customers);

		if (_persistence_get_customers() != null) {
			_persistence_get_customers().internalAddToStore(this);
		}

	}

	/**
	 * Raw reference write with no back-reference calls on either customer.
	 */
	public void internalSetCustomers(Mcustomer customers) {
		_persistence_set_customers(customers);
	}

	/**
	 * Lazy many-to-one to Currency through column CURRENCY_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	public Currency getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	/**
	 * Notifies the previous currency with internalRemoveFromStores(this) and the new one with
	 * internalAddToStores(this) around the reference change; a null argument only runs the
	 * removal.
	 */
	public void setCurrency(Currency currency) {
		checkDisposed();

		if (_persistence_get_currency() != null) {
			_persistence_get_currency().internalRemoveFromStores(this);
		}

		internalSetCurrency(currency);

		if (_persistence_get_currency() != null) {
			_persistence_get_currency().internalAddToStores(this);
		}

	}

	/**
	 * Raw reference write with no calls on either Currency.
	 */
	public void internalSetCurrency(Currency currency) {
		_persistence_set_currency(currency);
	}

	/**
	 * Tax id column; not defaulted after load.
	 */
	@Column(name = "TAX_ID")
	private String tax_id;

	public String getTax_id() {
		checkDisposed();
		return _persistence_get_tax_id();
	}

	public void setTax_id(String tax_id) {
		checkDisposed();
		_persistence_set_tax_id(tax_id);
	}

	/**
	 * The three int settings nextDaysEarliestStart, previousDaysLatestEnd and
	 * earliestAutoSwitchDay default to 0 and take no range check here; any int is accepted.
	 */
	@Column(name = "NEXT_DAYS_EARLIEST_START")
	private int nextDaysEarliestStart;

	public int getNextDaysEarliestStart() {
		checkDisposed();
		return _persistence_get_nextDaysEarliestStart();
	}

	public void setNextDaysEarliestStart(int nextDaysEarliestStart) {
		checkDisposed();
		_persistence_set_nextDaysEarliestStart(nextDaysEarliestStart);
	}

	@Column(name = "PREVIOUS_DAYS_LATEST_END")
	private int previousDaysLatestEnd;

	public int getPreviousDaysLatestEnd() {
		checkDisposed();
		return _persistence_get_previousDaysLatestEnd();
	}

	public void setPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		checkDisposed();
		_persistence_set_previousDaysLatestEnd(previousDaysLatestEnd);
	}

	@Column(name = "EARLIEST_AUTO_SWITCH_DAY")
	private int earliestAutoSwitchDay;

	public int getEarliestAutoSwitchDay() {
		checkDisposed();
		return _persistence_get_earliestAutoSwitchDay();
	}

	public void setEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		checkDisposed();
		_persistence_set_earliestAutoSwitchDay(earliestAutoSwitchDay);
	}

	/**
	 * Lazy many-to-one to Mcompany through column COMPANY_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	private Mcompany company;

	public Mcompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * Same remove-set-add sequence: the old company gets internalRemoveFromStores(this), the new
	 * one internalAddToStores(this).
	 */
	public void setCompany(Mcompany company) {
		checkDisposed();

		if (_persistence_get_company() != null) {
			_persistence_get_company().internalRemoveFromStores(this);
		}

		internalSetCompany(company);

		if (_persistence_get_company() != null) {
			_persistence_get_company().internalAddToStores(this);
		}

	}

	/**
	 * Raw reference write; neither company is told about the change.
	 */
	public void internalSetCompany(Mcompany company) {
		_persistence_set_company(company);
	}

	/**
	 * Replaces missing address and bank values with a single blank after loading.
	 * Returns " " if store_hrb had to be filled, otherwise null.
	 */
	@PostLoad
	public String store_country_function() {
		// Stays null unless store_hrb is found null, so a caller can tell from the result whether
		// that single column was defaulted.
		String result = null;
		// Each check reads and writes through the _persistence_ accessors, so every replacement
		// runs the fetch check and is reported as a property change, unlike a direct field write;
		// none of these calls checkDisposed.
		if (_persistence_get_store_name() == null) {
			_persistence_set_store_name(" ");
		}
		if (_persistence_get_store_street_address() == null) {
			_persistence_set_store_street_address(" ");
		}
		if (_persistence_get_store_city() == null) {
			_persistence_set_store_city(" ");
		}
		if (_persistence_get_store_postal_code() == null) {
			_persistence_set_store_postal_code(" ");
		}
		if (_persistence_get_store_manager() == null) {
			_persistence_set_store_manager(" ");
		}
		if (_persistence_get_store_phone() == null) {
			_persistence_set_store_phone(" ");
		}
		if (_persistence_get_store_mail() == null) {
			_persistence_set_store_mail(" ");
		}
		if (_persistence_get_store_url() == null) {
			_persistence_set_store_url(" ");
		}
		if (_persistence_get_store_country() == null) {
			_persistence_set_store_country(" ");
		}
		if (_persistence_get_store_bearbeiter() == null) {
			_persistence_set_store_bearbeiter(" ");
		}
		if (_persistence_get_store_bic() == null) {
			_persistence_set_store_bic(" ");
		}
		if (_persistence_get_store_iban() == null) {
			_persistence_set_store_iban(" ");
		}
		if (_persistence_get_store_blz() == null) {
			_persistence_set_store_blz(" ");
		}
		if (_persistence_get_store_konto() == null) {
			_persistence_set_store_konto(" ");
		}
		if (_persistence_get_store_bank() == null) {
			_persistence_set_store_bank(" ");
		}
		if (_persistence_get_store_ustid() == null) {
			_persistence_set_store_ustid(" ");
		}
		// Example: a row with store_city null and store_hrb "HRB 1" gets store_city " " and the
		// method returns null; a row with store_hrb null gets " " there too and the method returns
		// " ".
		if (_persistence_get_store_hrb() == null) {
			_persistence_set_store_hrb(" ");
			result = " ";
		}
		// Columns outside this list, such as store_type, store_state, store_logo, store_fax,
		// storepayement, storesalutation and tax_id, are returned from loading unchanged and may
		// be null.
		return result;
	}

	/**
	 * Fixed serialization id, so serialized Mstore instances stay readable as long as this value
	 * is unchanged.
	 */
	static final long serialVersionUID = 400210779644664125L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customers_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cash_customer_vh;

	/**
	 * Runs before the entity is removed and detaches every element of all six child collections by
	 * calling the child's setStore(null), so the children no longer point at the store; since
	 * cascade excludes REMOVE, the children themselves are not deleted. The four many-to-one
	 * references are not cleared here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		{
			// Each loop walks a copy of its list so that changes made through setStore on the
			// child cannot disturb the iteration; an empty collection is skipped without any
			// checkDisposed call.
			for (Mreserve_employee element : new ArrayList<Mreserve_employee>(internalGetReserve_employees())) {
				removeFromReserve_employees(element);
			}
		}
		{
			for (Minventory_fact element : new ArrayList<Minventory_fact>(internalGetInventories())) {
				removeFromInventories(element);
			}
		}
		{
			for (Mexpense_fact element : new ArrayList<Mexpense_fact>(internalGetExpenses())) {
				removeFromExpenses(element);
			}
		}
		{
			for (Msales_fact element : new ArrayList<Msales_fact>(internalGetSales())) {
				removeFromSales(element);
			}
		}
		{
			for (CashRegister element : new ArrayList<CashRegister>(internalGetRegisters())) {
				removeFromRegisters(element);
			}
		}
		{
			for (CashDrawer element : new ArrayList<CashDrawer>(internalGetDrawers())) {
				removeFromDrawers(element);
			}
		}
	}

	/**
	 * Completes a clone made by the persistence runtime: each non-null value holder is replaced by
	 * its own clone so the copy and the source do not share holders, then the inherited listener,
	 * fetch group, session and primary key are set to null before returning this same object.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// A holder that is still null is left null and will be created on demand by its
		// _persistence_initialize_*_vh method.
		if (this._persistence_currency_vh != null) {
			this._persistence_currency_vh = (WeavedAttributeValueHolderInterface) this._persistence_currency_vh.clone();
		}
		if (this._persistence_company_vh != null) {
			this._persistence_company_vh = (WeavedAttributeValueHolderInterface) this._persistence_company_vh.clone();
		}
		if (this._persistence_customers_vh != null) {
			this._persistence_customers_vh = (WeavedAttributeValueHolderInterface) this._persistence_customers_vh.clone();
		}
		if (this._persistence_cash_customer_vh != null) {
			this._persistence_cash_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_cash_customer_vh.clone();
		}
		// These four resets happen after the holder copies; the copy starts with no listener, no
		// fetch group, no session and no primary key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory hook for the persistence runtime: builds a fresh Mstore through the constructor that
	 * takes another PersistenceObject.
	 */
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new Mstore(original);
	}

	/**
	 * Passes the source object to BaseID's matching constructor; no Mstore field is copied here.
	 */
	public Mstore(PersistenceObject original)
	{
		super(original);
	}

	/**
	 * Reflective read by attribute name that returns the raw field, skipping checkDisposed, the
	 * fetch check and the value holders; primitive fields come back boxed, and names not listed
	 * fall through to BaseID.
	 */
	@Override
	public Object _persistence_get(String attribute) {
		// The name is compared with == so a match needs the same String instance; string literals
		// such as "store_postal_code" are interned by the language and match, while an equal
		// string built at runtime falls through to the superclass.
		if (attribute == "store_postal_code") {
			return store_postal_code;
		}
		if (attribute == "video_store") {
			return video_store;
		}
		if (attribute == "sales") {
			return sales;
		}
		if (attribute == "inventories") {
			return inventories;
		}
		if (attribute == "store_street_address") {
			return store_street_address;
		}
		if (attribute == "florist") {
			return florist;
		}
		if (attribute == "registers") {
			return registers;
		}
		if (attribute == "first_opened_date") {
			return first_opened_date;
		}
		if (attribute == "frozen_sqft") {
			return frozen_sqft;
		}
		if (attribute == "drawers") {
			return drawers;
		}
		if (attribute == "store_mail") {
			return store_mail;
		}
		if (attribute == "store_logo") {
			return store_logo;
		}
		if (attribute == "store_type") {
			return store_type;
		}
		if (attribute == "tax_id") {
			return tax_id;
		}
		if (attribute == "store_bank") {
			return store_bank;
		}
		if (attribute == "salad_bar") {
			return salad_bar;
		}
		if (attribute == "store_number") {
			return store_number;
		}
		if (attribute == "store_sqft") {
			return store_sqft;
		}
		if (attribute == "meat_sqft") {
			return meat_sqft;
		}
		if (attribute == "coffee_bar") {
			return coffee_bar;
		}
		if (attribute == "expenses") {
			return expenses;
		}
		if (attribute == "store_bic") {
			return store_bic;
		}
		if (attribute == "store_state") {
			return store_state;
		}
		if (attribute == "prepared_food") {
			return prepared_food;
		}
		if (attribute == "storepayement") {
			return storepayement;
		}
		if (attribute == "store_iban") {
			return store_iban;
		}
		if (attribute == "store_blz") {
			return store_blz;
		}
		if (attribute == "nextDaysEarliestStart") {
			return nextDaysEarliestStart;
		}
		if (attribute == "store_url") {
			return store_url;
		}
		if (attribute == "store_phone") {
			return store_phone;
		}
		if (attribute == "previousDaysLatestEnd") {
			return previousDaysLatestEnd;
		}
		if (attribute == "store_konto") {
			return store_konto;
		}
		if (attribute == "store_name") {
			return store_name;
		}
		// For currency, company, customers and cash_customer this returns the field, not the value
		// holder's content, so it shows whatever the last accessor copied in.
		if (attribute == "currency") {
			return currency;
		}
		if (attribute == "company") {
			return company;
		}
		if (attribute == "customers") {
			return customers;
		}
		if (attribute == "store_ustid") {
			return store_ustid;
		}
		if (attribute == "store_manager") {
			return store_manager;
		}
		if (attribute == "storesalutation") {
			return storesalutation;
		}
		if (attribute == "store_fax") {
			return store_fax;
		}
		if (attribute == "store_city") {
			return store_city;
		}
		if (attribute == "store_hrb") {
			return store_hrb;
		}
		if (attribute == "last_remodel_date") {
			return last_remodel_date;
		}
		if (attribute == "store_country") {
			return store_country;
		}
		if (attribute == "earliestAutoSwitchDay") {
			return earliestAutoSwitchDay;
		}
		if (attribute == "reserve_employees") {
			return reserve_employees;
		}
		if (attribute == "store_bearbeiter") {
			return store_bearbeiter;
		}
		if (attribute == "grocery_sqft") {
			return grocery_sqft;
		}
		if (attribute == "cash_customer") {
			return cash_customer;
		}
		// Any attribute not declared on Mstore is resolved by BaseID.
		return super._persistence_get(attribute);
	}

	/**
	 * Reflective write by attribute name with no disposal check, fetch check or change
	 * notification; each branch casts value to the field's type, so a wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "store_postal_code") {
			this.store_postal_code = (String) value;
			return;
		}
		if (attribute == "video_store") {
			// Boolean, Integer and Double branches unbox into primitive fields, so a null value
			// for any of them throws NullPointerException.
			this.video_store = (Boolean) value;
			return;
		}
		if (attribute == "sales") {
			// Collection attributes take any List without copying it, so the caller's list becomes
			// the entity's list.
			this.sales = (List) value;
			return;
		}
		if (attribute == "inventories") {
			this.inventories = (List) value;
			return;
		}
		if (attribute == "store_street_address") {
			this.store_street_address = (String) value;
			return;
		}
		if (attribute == "florist") {
			this.florist = (Boolean) value;
			return;
		}
		if (attribute == "registers") {
			this.registers = (List) value;
			return;
		}
		if (attribute == "first_opened_date") {
			this.first_opened_date = (Date) value;
			return;
		}
		if (attribute == "frozen_sqft") {
			this.frozen_sqft = (Double) value;
			return;
		}
		if (attribute == "drawers") {
			this.drawers = (List) value;
			return;
		}
		if (attribute == "store_mail") {
			this.store_mail = (String) value;
			return;
		}
		if (attribute == "store_logo") {
			this.store_logo = (String) value;
			return;
		}
		if (attribute == "store_type") {
			this.store_type = (String) value;
			return;
		}
		if (attribute == "tax_id") {
			this.tax_id = (String) value;
			return;
		}
		if (attribute == "store_bank") {
			this.store_bank = (String) value;
			return;
		}
		if (attribute == "salad_bar") {
			this.salad_bar = (Boolean) value;
			return;
		}
		if (attribute == "store_number") {
			this.store_number = (Integer) value;
			return;
		}
		if (attribute == "store_sqft") {
			this.store_sqft = (Integer) value;
			return;
		}
		if (attribute == "meat_sqft") {
			this.meat_sqft = (Double) value;
			return;
		}
		if (attribute == "coffee_bar") {
			this.coffee_bar = (Boolean) value;
			return;
		}
		if (attribute == "expenses") {
			this.expenses = (List) value;
			return;
		}
		if (attribute == "store_bic") {
			this.store_bic = (String) value;
			return;
		}
		if (attribute == "store_state") {
			this.store_state = (String) value;
			return;
		}
		if (attribute == "prepared_food") {
			this.prepared_food = (Boolean) value;
			return;
		}
		if (attribute == "storepayement") {
			this.storepayement = (String) value;
			return;
		}
		if (attribute == "store_iban") {
			this.store_iban = (String) value;
			return;
		}
		if (attribute == "store_blz") {
			this.store_blz = (String) value;
			return;
		}
		if (attribute == "nextDaysEarliestStart") {
			this.nextDaysEarliestStart = (Integer) value;
			return;
		}
		if (attribute == "store_url") {
			this.store_url = (String) value;
			return;
		}
		if (attribute == "store_phone") {
			this.store_phone = (String) value;
			return;
		}
		if (attribute == "previousDaysLatestEnd") {
			this.previousDaysLatestEnd = (Integer) value;
			return;
		}
		if (attribute == "store_konto") {
			this.store_konto = (String) value;
			return;
		}
		if (attribute == "store_name") {
			this.store_name = (String) value;
			return;
		}
		// Writes only the field; the currency value holder keeps its own value, and the next
		// _persistence_get_currency copies the holder's value back over this field.
		if (attribute == "currency") {
			this.currency = (Currency) value;
			return;
		}
		if (attribute == "company") {
			this.company = (Mcompany) value;
			return;
		}
		if (attribute == "customers") {
			this.customers = (Mcustomer) value;
			return;
		}
		if (attribute == "store_ustid") {
			this.store_ustid = (String) value;
			return;
		}
		if (attribute == "store_manager") {
			this.store_manager = (String) value;
			return;
		}
		if (attribute == "storesalutation") {
			this.storesalutation = (String) value;
			return;
		}
		if (attribute == "store_fax") {
			this.store_fax = (String) value;
			return;
		}
		if (attribute == "store_city") {
			this.store_city = (String) value;
			return;
		}
		if (attribute == "store_hrb") {
			this.store_hrb = (String) value;
			return;
		}
		if (attribute == "last_remodel_date") {
			this.last_remodel_date = (Date) value;
			return;
		}
		if (attribute == "store_country") {
			this.store_country = (String) value;
			return;
		}
		if (attribute == "earliestAutoSwitchDay") {
			this.earliestAutoSwitchDay = (Integer) value;
			return;
		}
		if (attribute == "reserve_employees") {
			this.reserve_employees = (List) value;
			return;
		}
		if (attribute == "store_bearbeiter") {
			this.store_bearbeiter = (String) value;
			return;
		}
		if (attribute == "grocery_sqft") {
			this.grocery_sqft = (Integer) value;
			return;
		}
		if (attribute == "cash_customer") {
			this.cash_customer = (Mcustomer) value;
			return;
		}
		// Unlisted names are handed to BaseID, which may handle or reject them.
		super._persistence_set(attribute, value);
	}

	/**
	 * Accessor pattern for scalars: call _persistence_checkFetched with the attribute name, then
	 * return the field as stored.
	 */
	public String _persistence_get_store_postal_code() {
		_persistence_checkFetched("store_postal_code");
		return this.store_postal_code;
	}

	/**
	 * Setter pattern for scalars: _persistence_checkFetchedForSet first, then
	 * _persistence_propertyChange with the old and new values, and only then the assignment.
	 */
	public void _persistence_set_store_postal_code(String store_postal_code) {
		_persistence_checkFetchedForSet("store_postal_code");
		// Must precede the assignment, since afterwards this.store_postal_code already holds the
		// new value and the old one would be lost to the change notification.
		_persistence_propertyChange("store_postal_code", this.store_postal_code, store_postal_code);
		this.store_postal_code = store_postal_code;
	}

	public boolean _persistence_get_video_store() {
		_persistence_checkFetched("video_store");
		return this.video_store;
	}

	public void _persistence_set_video_store(boolean video_store) {
		_persistence_checkFetchedForSet("video_store");
		// Primitive values are boxed so they can be passed to _persistence_propertyChange as
		// objects.
		_persistence_propertyChange("video_store", new Boolean(this.video_store), new Boolean(video_store));
		this.video_store = video_store;
	}

	public List _persistence_get_sales() {
		_persistence_checkFetched("sales");
		return this.sales;
	}

	/**
	 * Takes a raw List; internalGetSales relies on this to install its first empty list, so that
	 * installation is reported as a change from null.
	 */
	public void _persistence_set_sales(List sales) {
		_persistence_checkFetchedForSet("sales");
		_persistence_propertyChange("sales", this.sales, sales);
		this.sales = sales;
	}

	public List _persistence_get_inventories() {
		_persistence_checkFetched("inventories");
		return this.inventories;
	}

	public void _persistence_set_inventories(List inventories) {
		_persistence_checkFetchedForSet("inventories");
		_persistence_propertyChange("inventories", this.inventories, inventories);
		this.inventories = inventories;
	}

	public String _persistence_get_store_street_address() {
		_persistence_checkFetched("store_street_address");
		return this.store_street_address;
	}

	public void _persistence_set_store_street_address(String store_street_address) {
		_persistence_checkFetchedForSet("store_street_address");
		_persistence_propertyChange("store_street_address", this.store_street_address, store_street_address);
		this.store_street_address = store_street_address;
	}

	public boolean _persistence_get_florist() {
		_persistence_checkFetched("florist");
		return this.florist;
	}

	public void _persistence_set_florist(boolean florist) {
		_persistence_checkFetchedForSet("florist");
		_persistence_propertyChange("florist", new Boolean(this.florist), new Boolean(florist));
		this.florist = florist;
	}

	public List _persistence_get_registers() {
		_persistence_checkFetched("registers");
		return this.registers;
	}

	public void _persistence_set_registers(List registers) {
		_persistence_checkFetchedForSet("registers");
		_persistence_propertyChange("registers", this.registers, registers);
		this.registers = registers;
	}

	/**
	 * Returns the field's own Date reference without a defensive copy.
	 */
	public Date _persistence_get_first_opened_date() {
		_persistence_checkFetched("first_opened_date");
		return this.first_opened_date;
	}

	public void _persistence_set_first_opened_date(Date first_opened_date) {
		_persistence_checkFetchedForSet("first_opened_date");
		_persistence_propertyChange("first_opened_date", this.first_opened_date, first_opened_date);
		this.first_opened_date = first_opened_date;
	}

	public double _persistence_get_frozen_sqft() {
		_persistence_checkFetched("frozen_sqft");
		return this.frozen_sqft;
	}

	public void _persistence_set_frozen_sqft(double frozen_sqft) {
		_persistence_checkFetchedForSet("frozen_sqft");
		// Old and new sizes are wrapped as Double objects before the change notification.
		_persistence_propertyChange("frozen_sqft", new Double(this.frozen_sqft), new Double(frozen_sqft));
		this.frozen_sqft = frozen_sqft;
	}

	public List _persistence_get_drawers() {
		_persistence_checkFetched("drawers");
		return this.drawers;
	}

	public void _persistence_set_drawers(List drawers) {
		_persistence_checkFetchedForSet("drawers");
		_persistence_propertyChange("drawers", this.drawers, drawers);
		this.drawers = drawers;
	}

	public String _persistence_get_store_mail() {
		_persistence_checkFetched("store_mail");
		return this.store_mail;
	}

	public void _persistence_set_store_mail(String store_mail) {
		_persistence_checkFetchedForSet("store_mail");
		_persistence_propertyChange("store_mail", this.store_mail, store_mail);
		this.store_mail = store_mail;
	}

	public String _persistence_get_store_logo() {
		_persistence_checkFetched("store_logo");
		return this.store_logo;
	}

	public void _persistence_set_store_logo(String store_logo) {
		_persistence_checkFetchedForSet("store_logo");
		_persistence_propertyChange("store_logo", this.store_logo, store_logo);
		this.store_logo = store_logo;
	}

	public String _persistence_get_store_type() {
		_persistence_checkFetched("store_type");
		return this.store_type;
	}

	public void _persistence_set_store_type(String store_type) {
		_persistence_checkFetchedForSet("store_type");
		_persistence_propertyChange("store_type", this.store_type, store_type);
		this.store_type = store_type;
	}

	public String _persistence_get_tax_id() {
		_persistence_checkFetched("tax_id");
		return this.tax_id;
	}

	public void _persistence_set_tax_id(String tax_id) {
		_persistence_checkFetchedForSet("tax_id");
		_persistence_propertyChange("tax_id", this.tax_id, tax_id);
		this.tax_id = tax_id;
	}

	public String _persistence_get_store_bank() {
		_persistence_checkFetched("store_bank");
		return this.store_bank;
	}

	public void _persistence_set_store_bank(String store_bank) {
		_persistence_checkFetchedForSet("store_bank");
		_persistence_propertyChange("store_bank", this.store_bank, store_bank);
		this.store_bank = store_bank;
	}

	public boolean _persistence_get_salad_bar() {
		_persistence_checkFetched("salad_bar");
		return this.salad_bar;
	}

	public void _persistence_set_salad_bar(boolean salad_bar) {
		_persistence_checkFetchedForSet("salad_bar");
		_persistence_propertyChange("salad_bar", new Boolean(this.salad_bar), new Boolean(salad_bar));
		this.salad_bar = salad_bar;
	}

	public int _persistence_get_store_number() {
		_persistence_checkFetched("store_number");
		return this.store_number;
	}

	public void _persistence_set_store_number(int store_number) {
		_persistence_checkFetchedForSet("store_number");
		_persistence_propertyChange("store_number", new Integer(this.store_number), new Integer(store_number));
		this.store_number = store_number;
	}

	public int _persistence_get_store_sqft() {
		_persistence_checkFetched("store_sqft");
		return this.store_sqft;
	}

	public void _persistence_set_store_sqft(int store_sqft) {
		_persistence_checkFetchedForSet("store_sqft");
		_persistence_propertyChange("store_sqft", new Integer(this.store_sqft), new Integer(store_sqft));
		this.store_sqft = store_sqft;
	}

	public double _persistence_get_meat_sqft() {
		_persistence_checkFetched("meat_sqft");
		return this.meat_sqft;
	}

	public void _persistence_set_meat_sqft(double meat_sqft) {
		_persistence_checkFetchedForSet("meat_sqft");
		_persistence_propertyChange("meat_sqft", new Double(this.meat_sqft), new Double(meat_sqft));
		this.meat_sqft = meat_sqft;
	}

	public boolean _persistence_get_coffee_bar() {
		_persistence_checkFetched("coffee_bar");
		return this.coffee_bar;
	}

	public void _persistence_set_coffee_bar(boolean coffee_bar) {
		_persistence_checkFetchedForSet("coffee_bar");
		_persistence_propertyChange("coffee_bar", new Boolean(this.coffee_bar), new Boolean(coffee_bar));
		this.coffee_bar = coffee_bar;
	}

	public List _persistence_get_expenses() {
		_persistence_checkFetched("expenses");
		return this.expenses;
	}

	public void _persistence_set_expenses(List expenses) {
		_persistence_checkFetchedForSet("expenses");
		_persistence_propertyChange("expenses", this.expenses, expenses);
		this.expenses = expenses;
	}

	public String _persistence_get_store_bic() {
		_persistence_checkFetched("store_bic");
		return this.store_bic;
	}

	public void _persistence_set_store_bic(String store_bic) {
		_persistence_checkFetchedForSet("store_bic");
		_persistence_propertyChange("store_bic", this.store_bic, store_bic);
		this.store_bic = store_bic;
	}

	public String _persistence_get_store_state() {
		_persistence_checkFetched("store_state");
		return this.store_state;
	}

	public void _persistence_set_store_state(String store_state) {
		_persistence_checkFetchedForSet("store_state");
		_persistence_propertyChange("store_state", this.store_state, store_state);
		this.store_state = store_state;
	}

	public boolean _persistence_get_prepared_food() {
		_persistence_checkFetched("prepared_food");
		return this.prepared_food;
	}

	public void _persistence_set_prepared_food(boolean prepared_food) {
		_persistence_checkFetchedForSet("prepared_food");
		_persistence_propertyChange("prepared_food", new Boolean(this.prepared_food), new Boolean(prepared_food));
		this.prepared_food = prepared_food;
	}

	public String _persistence_get_storepayement() {
		_persistence_checkFetched("storepayement");
		return this.storepayement;
	}

	public void _persistence_set_storepayement(String storepayement) {
		_persistence_checkFetchedForSet("storepayement");
		_persistence_propertyChange("storepayement", this.storepayement, storepayement);
		this.storepayement = storepayement;
	}

	public String _persistence_get_store_iban() {
		_persistence_checkFetched("store_iban");
		return this.store_iban;
	}

	public void _persistence_set_store_iban(String store_iban) {
		_persistence_checkFetchedForSet("store_iban");
		_persistence_propertyChange("store_iban", this.store_iban, store_iban);
		this.store_iban = store_iban;
	}

	public String _persistence_get_store_blz() {
		_persistence_checkFetched("store_blz");
		return this.store_blz;
	}

	public void _persistence_set_store_blz(String store_blz) {
		_persistence_checkFetchedForSet("store_blz");
		_persistence_propertyChange("store_blz", this.store_blz, store_blz);
		this.store_blz = store_blz;
	}

	public int _persistence_get_nextDaysEarliestStart() {
		_persistence_checkFetched("nextDaysEarliestStart");
		return this.nextDaysEarliestStart;
	}

	public void _persistence_set_nextDaysEarliestStart(int nextDaysEarliestStart) {
		_persistence_checkFetchedForSet("nextDaysEarliestStart");
		_persistence_propertyChange("nextDaysEarliestStart", new Integer(this.nextDaysEarliestStart), new Integer(nextDaysEarliestStart));
		this.nextDaysEarliestStart = nextDaysEarliestStart;
	}

	public String _persistence_get_store_url() {
		_persistence_checkFetched("store_url");
		return this.store_url;
	}

	public void _persistence_set_store_url(String store_url) {
		_persistence_checkFetchedForSet("store_url");
		_persistence_propertyChange("store_url", this.store_url, store_url);
		this.store_url = store_url;
	}

	public String _persistence_get_store_phone() {
		_persistence_checkFetched("store_phone");
		return this.store_phone;
	}

	public void _persistence_set_store_phone(String store_phone) {
		_persistence_checkFetchedForSet("store_phone");
		_persistence_propertyChange("store_phone", this.store_phone, store_phone);
		this.store_phone = store_phone;
	}

	public int _persistence_get_previousDaysLatestEnd() {
		_persistence_checkFetched("previousDaysLatestEnd");
		return this.previousDaysLatestEnd;
	}

	public void _persistence_set_previousDaysLatestEnd(int previousDaysLatestEnd) {
		_persistence_checkFetchedForSet("previousDaysLatestEnd");
		_persistence_propertyChange("previousDaysLatestEnd", new Integer(this.previousDaysLatestEnd), new Integer(previousDaysLatestEnd));
		this.previousDaysLatestEnd = previousDaysLatestEnd;
	}

	public String _persistence_get_store_konto() {
		_persistence_checkFetched("store_konto");
		return this.store_konto;
	}

	public void _persistence_set_store_konto(String store_konto) {
		_persistence_checkFetchedForSet("store_konto");
		_persistence_propertyChange("store_konto", this.store_konto, store_konto);
		this.store_konto = store_konto;
	}

	public String _persistence_get_store_name() {
		_persistence_checkFetched("store_name");
		return this.store_name;
	}

	public void _persistence_set_store_name(String store_name) {
		_persistence_checkFetchedForSet("store_name");
		_persistence_propertyChange("store_name", this.store_name, store_name);
		this.store_name = store_name;
	}

	/**
	 * Creates a holder on first need wrapping the current field value and flags it as newly
	 * created; an existing holder, including one installed by _persistence_set_currency_vh, is
	 * left in place.
	 */
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new ValueHolder(this.currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the holder for currency, first creating it if absent. When the holder is coordinated
	 * with the property or newly created, it reads the value through _persistence_get_currency
	 * and, if that differs by identity from the holder's content, writes it back through
	 * _persistence_set_currency so both agree before returning.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency value = this._persistence_get_currency();
			if (value != _persistence_currency_vh.getValue()) {
				this._persistence_set_currency(value);
			}
		}
		return _persistence_currency_vh;
	}

	/**
	 * Installs a holder supplied by the persistence runtime. If the holder is instantiated, the
	 * field is brought in line with its value through the normal setter; if not, the field is set
	 * to null so it shows no value the holder has not produced yet.
	 */
	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_currency_vh = value;
		// Reached after the holder has been replaced, so _persistence_get_currency on the next
		// line already reads from the new holder.
		if (value.isInstantiated()) {
			Currency newValue = this._persistence_get_currency();
			if (newValue != value.getValue()) {
				this._persistence_set_currency((Currency) value.getValue());
			}
		} else {
			// Direct field write with no change notification, used only when the new holder is not
			// instantiated.
			this.currency = null;
		}
	}

	/**
	 * The holder is the source of truth: each read copies its value into the field and returns
	 * that, so a direct field write made elsewhere is overwritten on the next call.
	 */
	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) _persistence_currency_vh.getValue();
		return this.currency;
	}

	/**
	 * Before reporting the change it refreshes the field from the holder so the old value passed
	 * to _persistence_propertyChange is the holder's, then updates both the field and the holder
	 * to the new currency.
	 */
	public void _persistence_set_currency(Currency currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) _persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		// Updating the holder last keeps it matching the field; skipping this would let the next
		// _persistence_get_currency restore the previous value.
		_persistence_currency_vh.setValue(currency);
	}

	/**
	 * Same lazy holder creation as for currency, wrapping the current company field.
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(this.company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the company holder after making the field and holder agree, using the same identity
	 * comparison as _persistence_get_currency_vh.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
			Mcompany value = this._persistence_get_company();
			if (value != _persistence_company_vh.getValue()) {
				this._persistence_set_company(value);
			}
		}
		return _persistence_company_vh;
	}

	/**
	 * Installs a company holder; instantiated holders drive the field through the setter,
	 * otherwise the field is set to null directly.
	 */
	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_company_vh = value;
		if (value.isInstantiated()) {
			Mcompany newValue = this._persistence_get_company();
			if (newValue != value.getValue()) {
				this._persistence_set_company((Mcompany) value.getValue());
			}
		} else {
			this.company = null;
		}
	}

	/**
	 * Copies the holder's value into the field on every read, so the holder always wins over the
	 * field.
	 */
	public Mcompany _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		this.company = (Mcompany) _persistence_company_vh.getValue();
		return this.company;
	}

	/**
	 * Refreshes the old value from the holder, reports the change, then stores the new company in
	 * both the field and the holder, in that order.
	 */
	public void _persistence_set_company(Mcompany company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (Mcompany) _persistence_company_vh.getValue();
		_persistence_propertyChange("company", this.company, company);
		this.company = company;
		_persistence_company_vh.setValue(company);
	}

	/**
	 * Same lazy holder creation, wrapping the current customers field; this holder is separate
	 * from the one used for cash_customer even though both hold Mcustomer.
	 */
	protected void _persistence_initialize_customers_vh() {
		if (_persistence_customers_vh == null) {
			_persistence_customers_vh = new ValueHolder(this.customers);
			_persistence_customers_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the customers holder after field and holder are brought into agreement.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_customers_vh() {
		_persistence_initialize_customers_vh();
		if (_persistence_customers_vh.isCoordinatedWithProperty() || _persistence_customers_vh.isNewlyWeavedValueHolder()) {
			Mcustomer value = this._persistence_get_customers();
			if (value != _persistence_customers_vh.getValue()) {
				this._persistence_set_customers(value);
			}
		}
		return _persistence_customers_vh;
	}

	/**
	 * Installs a customers holder; an uninstantiated one leaves the field null.
	 */
	public void _persistence_set_customers_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_customers_vh = value;
		if (value.isInstantiated()) {
			Mcustomer newValue = this._persistence_get_customers();
			if (newValue != value.getValue()) {
				this._persistence_set_customers((Mcustomer) value.getValue());
			}
		} else {
			this.customers = null;
		}
	}

	/**
	 * Reads through the holder and mirrors the result into the field.
	 */
	public Mcustomer _persistence_get_customers() {
		_persistence_checkFetched("customers");
		_persistence_initialize_customers_vh();
		this.customers = (Mcustomer) _persistence_customers_vh.getValue();
		return this.customers;
	}

	/**
	 * Same order as the other reference setters: refresh old value from the holder, notify, assign
	 * field, update holder.
	 */
	public void _persistence_set_customers(Mcustomer customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_initialize_customers_vh();
		this.customers = (Mcustomer) _persistence_customers_vh.getValue();
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
		_persistence_customers_vh.setValue(customers);
	}

	public String _persistence_get_store_ustid() {
		_persistence_checkFetched("store_ustid");
		return this.store_ustid;
	}

	public void _persistence_set_store_ustid(String store_ustid) {
		_persistence_checkFetchedForSet("store_ustid");
		_persistence_propertyChange("store_ustid", this.store_ustid, store_ustid);
		this.store_ustid = store_ustid;
	}

	public String _persistence_get_store_manager() {
		_persistence_checkFetched("store_manager");
		return this.store_manager;
	}

	public void _persistence_set_store_manager(String store_manager) {
		_persistence_checkFetchedForSet("store_manager");
		_persistence_propertyChange("store_manager", this.store_manager, store_manager);
		this.store_manager = store_manager;
	}

	public String _persistence_get_storesalutation() {
		_persistence_checkFetched("storesalutation");
		return this.storesalutation;
	}

	public void _persistence_set_storesalutation(String storesalutation) {
		_persistence_checkFetchedForSet("storesalutation");
		_persistence_propertyChange("storesalutation", this.storesalutation, storesalutation);
		this.storesalutation = storesalutation;
	}

	public String _persistence_get_store_fax() {
		_persistence_checkFetched("store_fax");
		return this.store_fax;
	}

	public void _persistence_set_store_fax(String store_fax) {
		_persistence_checkFetchedForSet("store_fax");
		_persistence_propertyChange("store_fax", this.store_fax, store_fax);
		this.store_fax = store_fax;
	}

	public String _persistence_get_store_city() {
		_persistence_checkFetched("store_city");
		return this.store_city;
	}

	public void _persistence_set_store_city(String store_city) {
		_persistence_checkFetchedForSet("store_city");
		_persistence_propertyChange("store_city", this.store_city, store_city);
		this.store_city = store_city;
	}

	/**
	 * Plain accessor; the null-to-blank replacement for this column lives in
	 * store_country_function, not here.
	 */
	public String _persistence_get_store_hrb() {
		_persistence_checkFetched("store_hrb");
		return this.store_hrb;
	}

	public void _persistence_set_store_hrb(String store_hrb) {
		_persistence_checkFetchedForSet("store_hrb");
		_persistence_propertyChange("store_hrb", this.store_hrb, store_hrb);
		this.store_hrb = store_hrb;
	}

	public Date _persistence_get_last_remodel_date() {
		_persistence_checkFetched("last_remodel_date");
		return this.last_remodel_date;
	}

	public void _persistence_set_last_remodel_date(Date last_remodel_date) {
		_persistence_checkFetchedForSet("last_remodel_date");
		_persistence_propertyChange("last_remodel_date", this.last_remodel_date, last_remodel_date);
		this.last_remodel_date = last_remodel_date;
	}

	public String _persistence_get_store_country() {
		_persistence_checkFetched("store_country");
		return this.store_country;
	}

	public void _persistence_set_store_country(String store_country) {
		_persistence_checkFetchedForSet("store_country");
		_persistence_propertyChange("store_country", this.store_country, store_country);
		this.store_country = store_country;
	}

	public int _persistence_get_earliestAutoSwitchDay() {
		_persistence_checkFetched("earliestAutoSwitchDay");
		return this.earliestAutoSwitchDay;
	}

	public void _persistence_set_earliestAutoSwitchDay(int earliestAutoSwitchDay) {
		_persistence_checkFetchedForSet("earliestAutoSwitchDay");
		_persistence_propertyChange("earliestAutoSwitchDay", new Integer(this.earliestAutoSwitchDay), new Integer(earliestAutoSwitchDay));
		this.earliestAutoSwitchDay = earliestAutoSwitchDay;
	}

	/**
	 * Returns the raw list, which may still be null before internalGetReserve_employees has run;
	 * only that method guarantees a non-null list.
	 */
	public List _persistence_get_reserve_employees() {
		_persistence_checkFetched("reserve_employees");
		return this.reserve_employees;
	}

	public void _persistence_set_reserve_employees(List reserve_employees) {
		_persistence_checkFetchedForSet("reserve_employees");
		_persistence_propertyChange("reserve_employees", this.reserve_employees, reserve_employees);
		this.reserve_employees = reserve_employees;
	}

	public String _persistence_get_store_bearbeiter() {
		_persistence_checkFetched("store_bearbeiter");
		return this.store_bearbeiter;
	}

	public void _persistence_set_store_bearbeiter(String store_bearbeiter) {
		_persistence_checkFetchedForSet("store_bearbeiter");
		_persistence_propertyChange("store_bearbeiter", this.store_bearbeiter, store_bearbeiter);
		this.store_bearbeiter = store_bearbeiter;
	}

	public int _persistence_get_grocery_sqft() {
		_persistence_checkFetched("grocery_sqft");
		return this.grocery_sqft;
	}

	public void _persistence_set_grocery_sqft(int grocery_sqft) {
		_persistence_checkFetchedForSet("grocery_sqft");
		_persistence_propertyChange("grocery_sqft", new Integer(this.grocery_sqft), new Integer(grocery_sqft));
		this.grocery_sqft = grocery_sqft;
	}

	/**
	 * Creates the cash_customer holder on first need, wrapping the current field, and marks it as
	 * newly created.
	 */
	protected void _persistence_initialize_cash_customer_vh() {
		if (_persistence_cash_customer_vh == null) {
			_persistence_cash_customer_vh = new ValueHolder(this.cash_customer);
			_persistence_cash_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Returns the cash_customer holder after syncing it with the field through the getter and, on
	 * an identity mismatch, the setter.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_cash_customer_vh() {
		_persistence_initialize_cash_customer_vh();
		if (_persistence_cash_customer_vh.isCoordinatedWithProperty() || _persistence_cash_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer value = this._persistence_get_cash_customer();
			if (value != _persistence_cash_customer_vh.getValue()) {
				this._persistence_set_cash_customer(value);
			}
		}
		return _persistence_cash_customer_vh;
	}

	/**
	 * Installs a cash_customer holder; instantiated holders update the field through the setter,
	 * otherwise the field is set to null without notification.
	 */
	public void _persistence_set_cash_customer_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_cash_customer_vh = value;
		if (value.isInstantiated()) {
			Mcustomer newValue = this._persistence_get_cash_customer();
			if (newValue != value.getValue()) {
				this._persistence_set_cash_customer((Mcustomer) value.getValue());
			}
		} else {
			this.cash_customer = null;
		}
	}

	/**
	 * Each read replaces the field with the holder's value, so the holder decides what
	 * getCash_customer returns.
	 */
	public Mcustomer _persistence_get_cash_customer() {
		_persistence_checkFetched("cash_customer");
		_persistence_initialize_cash_customer_vh();
		this.cash_customer = (Mcustomer) _persistence_cash_customer_vh.getValue();
		return this.cash_customer;
	}

	/**
	 * Refreshes the old value from the holder, reports old and new to _persistence_propertyChange,
	 * then writes the new customer to the field and to the holder so both agree.
	 */
	public void _persistence_set_cash_customer(Mcustomer cash_customer) {
		_persistence_checkFetchedForSet("cash_customer");
		_persistence_initialize_cash_customer_vh();
		this.cash_customer = (Mcustomer) _persistence_cash_customer_vh.getValue();
		_persistence_propertyChange("cash_customer", this.cash_customer, cash_customer);
		this.cash_customer = cash_customer;
		_persistence_cash_customer_vh.setValue(cash_customer);
	}
}
