/*
 * Maps a customer's deposit for one business year to CUSTOMER_DEPOSIT, where a unique index allows
 * one row per customer and year. Besides amounts and a timestamp it holds two one-to-many lists,
 * withdrawals of CashSlip and chargings of DepositCharge, each mapped by the child's deposit
 * field. addTo and removeFrom only set that field on the child, while internalAddTo and
 * internalRemoveFrom are the methods that change the lists here. After each load,
 * computeAttributes fills the domain key dkname if it is empty. Public accessors reject disposed
 * objects and route through _persistence_ accessors that run the fetch check and report changes,
 * and the customer link is kept in both a field and a lazily loaded value holder.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Describes a deposit owned by a customer.
 */
@Entity
@Table(name = "CUSTOMER_DEPOSIT", indexes = {
		@Index(name = "CUSTOMER_DEPOSITCUSDEP_UNQ", columnList = "CUSTOMER_ID, BUSINESS_YEAR", unique = true) })
public class CustomerDeposit extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Lazy link; read it only through _persistence_get_customer, which refreshes this field from
	// the value holder.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	// Together with CUSTOMER_ID it forms the unique index, so a customer can have at most one
	// deposit per business year.
	@Column(name = "BUSINESS_YEAR")
	private int businessYear;

	@Column(name = "DEPOSIT")
	private double deposit;

	@Column(name = "USED")
	private double used;

	@Column(name = "DETERMINED")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private java.util.Date determined;

	// Inverse side, mappedBy the slip's deposit field, so the child's reference decides the stored
	// link. The list starts null and is created empty on first access through
	// internalGetWithdrawals.
	@javax.persistence.JoinColumn(name = "WITHDRAWALS_ID")
	@javax.persistence.OneToMany(mappedBy = "deposit")
	private List<CashSlip> withdrawals;

	// Inverse side, mappedBy the charge's deposit field; created empty on first access through
	// internalGetChargings.
	@javax.persistence.JoinColumn(name = "CHARGINGS_ID")
	@javax.persistence.OneToMany(mappedBy = "deposit")
	private List<DepositCharge> chargings;

	// Hidden domain key. computeAttributes fills it after load only while it is null; otherwise it
	// changes only through setDkname.
	@DomainKey(rank = 0)
	@Hidden
	@Column(name = "DKNAME")
	private String dkname;

	@Column(name = "WITHDRAWN")
	private double withdrawn;

	static final long serialVersionUID = -7948265541775326119L;

	// Transient, XML-excluded holder for the lazy customer link, created on demand by
	// _persistence_initialize_customer_vh.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	public CustomerDeposit() {
		super();
	}

	// Every public getter and setter calls this first, so a disposed deposit throws instead of
	// returning or storing values.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose stops here and never calls super.dispose twice.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public Mcustomer getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}

	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		this._persistence_set_customer(customer);
	}

	public int getBusinessYear() {
		checkDisposed();
		return this._persistence_get_businessYear();
	}

	public void setBusinessYear(int businessYear) {
		checkDisposed();
		this._persistence_set_businessYear(businessYear);
	}

	public double getDeposit() {
		checkDisposed();
		return this._persistence_get_deposit();
	}

	public void setDeposit(double deposit) {
		checkDisposed();
		this._persistence_set_deposit(deposit);
	}

	public double getUsed() {
		checkDisposed();
		return this._persistence_get_used();
	}

	public void setUsed(double used) {
		checkDisposed();
		this._persistence_set_used(used);
	}

	public java.util.Date getDetermined() {
		checkDisposed();
		return this._persistence_get_determined();
	}

	public void setDetermined(java.util.Date determined) {
		checkDisposed();
		this._persistence_set_determined(determined);
	}

	public List<CashSlip> getWithdrawals() {
		checkDisposed();
		// Returns a read-only view of the live list: entries added later through
		// internalAddToWithdrawals show through, but callers cannot add to it directly and must
		// use addToWithdrawals.
		return java.util.Collections.unmodifiableList(internalGetWithdrawals());
	}

	public void setWithdrawals(List<CashSlip> withdrawals) {
		// Iterates over a copy, so the loop is not disturbed if detaching a slip removes it from
		// the live list. All old slips are detached before any new one is attached, and a null
		// argument throws only after that detaching has finished.
		for (CashSlip oldElement : new java.util.ArrayList<>(internalGetWithdrawals())) {
			removeFromWithdrawals(oldElement);
		}
		for (CashSlip newElement : withdrawals) {
			addToWithdrawals(newElement);
		}
	}

	public List<CashSlip> internalGetWithdrawals() {
		// On first use an empty list is stored through the tracked setter, so later callers never
		// receive null.
		if (this._persistence_get_withdrawals() == null) {
			this._persistence_set_withdrawals(new java.util.ArrayList<CashSlip>());
		}
		return this._persistence_get_withdrawals();
	}

	public void addToWithdrawals(CashSlip cashSlip) {
		checkDisposed();
		// Only the slip's deposit is set here; the list on this side changes only through
		// internalAddToWithdrawals.
		cashSlip.setDeposit(this);
	}

	public void removeFromWithdrawals(CashSlip cashSlip) {
		checkDisposed();
		cashSlip.setDeposit(null);
	}

	public void internalAddToWithdrawals(CashSlip cashSlip) {
		// Null is ignored, and no duplicate check is made here.
		if (cashSlip == null) {
			return;
		}
		this.internalGetWithdrawals().add(cashSlip);
	}

	public void internalRemoveFromWithdrawals(CashSlip cashSlip) {
		// Removes the first equal element; an absent slip leaves the list unchanged.
		this.internalGetWithdrawals().remove(cashSlip);
	}

	public List<DepositCharge> getChargings() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetChargings());
	}

	public void setChargings(List<DepositCharge> chargings) {
		// Works like setWithdrawals: every old charge is detached through a copy of the list, then
		// each new one is attached, and a null argument throws only after the old ones have been
		// detached.
		for (DepositCharge oldElement : new java.util.ArrayList<>(internalGetChargings())) {
			removeFromChargings(oldElement);
		}
		for (DepositCharge newElement : chargings) {
			addToChargings(newElement);
		}
	}

	public List<DepositCharge> internalGetChargings() {
		// Created lazily like the withdrawals list, so callers never receive null.
		if (this._persistence_get_chargings() == null) {
			this._persistence_set_chargings(new java.util.ArrayList<DepositCharge>());
		}
		return this._persistence_get_chargings();
	}

	public void addToChargings(DepositCharge depositCharge) {
		checkDisposed();
		// Only the charge's back reference is set; the list here changes through
		// internalAddToChargings.
		depositCharge.setDeposit(this);
	}

	public void removeFromChargings(DepositCharge depositCharge) {
		checkDisposed();
		depositCharge.setDeposit(null);
	}

	public void internalAddToChargings(DepositCharge depositCharge) {
		if (depositCharge == null) {
			return;
		}
		this.internalGetChargings().add(depositCharge);
	}

	public void internalRemoveFromChargings(DepositCharge depositCharge) {
		this.internalGetChargings().remove(depositCharge);
	}

	public String getDkname() {
		checkDisposed();
		return this._persistence_get_dkname();
	}

	public void setDkname(String dkname) {
		checkDisposed();
		this._persistence_set_dkname(dkname);
	}

	@PostLoad
	public void computeAttributes() {
		// Runs after every load, but only while no key is stored. Example: account number 1042 and
		// business year 2023 give "1042-2023". A deposit without a customer keeps no key.
		if (_persistence_get_dkname() == null && _persistence_get_customer() != null) {
			// Reading the customer can trigger its lazy load, so a deposit loaded without a stored
			// key also loads its customer.
			long _account_num = _persistence_get_customer().getAccount_num();
			
			String accountNumText = String.valueOf(_account_num) + "-";
			String dkText = accountNumText + String.valueOf(_persistence_get_businessYear());
			// The key is stored through the tracked setter, so it is reported as a change like any
			// other write. Because the null check above then fails, later changes to the year or
			// the customer do not update the key.
			_persistence_set_dkname(dkText);
		}
		
	}

	public double getWithdrawn() {
		checkDisposed();
		return _persistence_get_withdrawn();
	}

	public void setWithdrawn(final double withdrawn) {
		checkDisposed();
		_persistence_set_withdrawn(withdrawn);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Each slip and charge has its deposit set to null before this row is removed, so no child
		// keeps a reference to the deleted deposit. Copies are iterated because detaching may
		// change the live lists.
		for (CashSlip oldElement : new java.util.ArrayList<>(internalGetWithdrawals())) {
			removeFromWithdrawals(oldElement);
		}
		for (DepositCharge oldElement : new java.util.ArrayList<>(internalGetChargings())) {
			removeFromChargings(oldElement);
		}
	}

	@Override
	public Object _persistence_post_clone() {
		// The clone gets its own value holder copy and loses listener, fetch group, session and
		// primary key, so it shares no tracking state with the original.
		super._persistence_post_clone();
		if (this._persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CustomerDeposit(object);
	}

	public CustomerDeposit(PersistenceObject object) {
		super(object);
	}

	// attribute names are compared by identity, as the weaver passes interned names
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "chargings") {
			return this.chargings;
		}
		if (attributeName == "businessYear") {
			return this.businessYear;
		}
		if (attributeName == "determined") {
			return this.determined;
		}
		if (attributeName == "deposit") {
			return this.deposit;
		}
		if (attributeName == "dkname") {
			return this.dkname;
		}
		if (attributeName == "used") {
			return this.used;
		}
		if (attributeName == "customer") {
			return this.customer;
		}
		if (attributeName == "withdrawals") {
			return this.withdrawals;
		}
		if (attributeName == "withdrawn") {
			return withdrawn;
		}
		// Names not matched above are resolved by the superclass.
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "chargings") {
			// Unchecked raw cast: the element type of the list is not verified here.
			this.chargings = (List) value;
			return;
		}
		if (attributeName == "businessYear") {
			// The value must be a non-null Integer; anything else makes the cast or the unboxing
			// throw.
			this.businessYear = (Integer) value;
			return;
		}
		if (attributeName == "determined") {
			this.determined = (Date) value;
			return;
		}
		if (attributeName == "deposit") {
			this.deposit = (Double) value;
			return;
		}
		if (attributeName == "dkname") {
			this.dkname = (String) value;
			return;
		}
		if (attributeName == "used") {
			this.used = (Double) value;
			return;
		}
		if (attributeName == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}
		if (attributeName == "withdrawals") {
			this.withdrawals = (List) value;
			return;
		}
		if (attributeName == "withdrawn") {
			withdrawn = (Double) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	// Returns the raw field, possibly null; use internalGetChargings when a list is required.
	public List _persistence_get_chargings() {
		this._persistence_checkFetched("chargings");
		return this.chargings;
	}

	public void _persistence_set_chargings(List chargings) {
		this._persistence_checkFetchedForSet("chargings");
		this._persistence_propertyChange("chargings", this.chargings, chargings);
		this.chargings = chargings;
	}

	public int _persistence_get_businessYear() {
		this._persistence_checkFetched("businessYear");
		return this.businessYear;
	}

	public void _persistence_set_businessYear(int businessYear) {
		this._persistence_checkFetchedForSet("businessYear");
		// Boxed so the change listener receives objects; it is notified before the field is
		// overwritten.
		this._persistence_propertyChange("businessYear", new Integer(this.businessYear), new Integer(businessYear));
		this.businessYear = businessYear;
	}

	public Date _persistence_get_determined() {
		this._persistence_checkFetched("determined");
		return this.determined;
	}

	public void _persistence_set_determined(Date determined) {
		this._persistence_checkFetchedForSet("determined");
		this._persistence_propertyChange("determined", this.determined, determined);
		this.determined = determined;
	}

	public double _persistence_get_deposit() {
		this._persistence_checkFetched("deposit");
		return this.deposit;
	}

	public void _persistence_set_deposit(double deposit) {
		this._persistence_checkFetchedForSet("deposit");
		this._persistence_propertyChange("deposit", new Double(this.deposit), new Double(deposit));
		this.deposit = deposit;
	}

	public String _persistence_get_dkname() {
		this._persistence_checkFetched("dkname");
		return this.dkname;
	}

	public void _persistence_set_dkname(String dkname) {
		this._persistence_checkFetchedForSet("dkname");
		this._persistence_propertyChange("dkname", this.dkname, dkname);
		this.dkname = dkname;
	}

	public double _persistence_get_used() {
		this._persistence_checkFetched("used");
		return this.used;
	}

	public void _persistence_set_used(double used) {
		this._persistence_checkFetchedForSet("used");
		this._persistence_propertyChange("used", new Double(this.used), new Double(used));
		this.used = used;
	}

	protected void _persistence_initialize_customer_vh() {
		if (this._persistence_customer_vh == null) {
			// Seeded from the current field and flagged as newly made, which tells
			// _persistence_get_customer_vh to resynchronize it.
			this._persistence_customer_vh = new ValueHolder(this.customer);
			this._persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		this._persistence_initialize_customer_vh();
		// For a holder that is new or mirrors the property, the customer read through the getter
		// is pushed back into the holder when the two differ by identity.
		if (this._persistence_customer_vh.isCoordinatedWithProperty()
				|| this._persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer current = this._persistence_get_customer();
			if (current != this._persistence_customer_vh.getValue()) {
				this._persistence_set_customer(current);
			}
		}
		return this._persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_customer_vh = valueHolder;
		// If the holder is not instantiated, the field is cleared so the next read goes through
		// the holder and loads lazily.
		if (valueHolder.isInstantiated()) {
			Mcustomer current = this._persistence_get_customer();
			Object value = valueHolder.getValue();
			if (current != value) {
				this._persistence_set_customer((Mcustomer) value);
			}
		} else {
			this.customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		this._persistence_initialize_customer_vh();
		// Reading the holder may load the customer; the field is overwritten so both agree.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		this._persistence_checkFetchedForSet("customer");
		this._persistence_initialize_customer_vh();
		// The field is refreshed from the holder before the change event, so the event carries the
		// real old customer.
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		this._persistence_customer_vh.setValue(customer);
	}

	public List _persistence_get_withdrawals() {
		// Returns the raw field, possibly null; internalGetWithdrawals is the accessor that
		// guarantees a list.
		this._persistence_checkFetched("withdrawals");
		return this.withdrawals;
	}

	public void _persistence_set_withdrawals(List withdrawals) {
		this._persistence_checkFetchedForSet("withdrawals");
		// Reports a change of the whole list reference, not of its elements.
		this._persistence_propertyChange("withdrawals", this.withdrawals, withdrawals);
		this.withdrawals = withdrawals;
	}

	public double _persistence_get_withdrawn() {
		_persistence_checkFetched("withdrawn");
		return withdrawn;
	}

	public void _persistence_set_withdrawn(double withdrawn) {
		_persistence_checkFetchedForSet("withdrawn");
		// Boxed old and new values go to the listener before the field is overwritten.
		_persistence_propertyChange("withdrawn", new Double(this.withdrawn), new Double(withdrawn));
		this.withdrawn = withdrawn;
	}
}
