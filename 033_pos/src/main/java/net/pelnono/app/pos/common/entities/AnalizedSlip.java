package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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
 * The persistent class for the '<em><b>Analized Slip</b></em>' model
 * element.
 */
@Entity
@Table(name = "ANALIZED_SLIP", indexes = @Index(name = "ANALIZED_SLIPANASLIP_UNQ", unique = true, columnList = "SLIP_ANALYSIS_ID, SLIP_ID, NUM"))
public class AnalizedSlip extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * This is a lazy many-to-one: the value lives in _persistence_slipAnalysis_vh and is read
	 * through _persistence_get_slipAnalysis. The raw field can lag behind the holder until that
	 * getter runs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ANALYSIS_ID")
	private SlipAnalysis slipAnalysis;

	/**
	 * This is lazy in the same way as slipAnalysis; _persistence_slip_vh holds the actual value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	/**
	 * This is lazy in the same way as slipAnalysis; _persistence_cashier_vh holds the actual
	 * value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "CASH")
	private double cash;

	@Column(name = "TERMINAL")
	private double terminal;

	@Column(name = "VOUCHER")
	private double voucher;

	@Column(name = "RETURNED")
	private double returned;

	@Column(name = "FORWARD")
	private double forward;

	@Column(name = "CHARGE")
	private double charge;

	@Column(name = "DELIVER")
	private double deliver;

	@Column(name = "PARTIAL_SLIP")
	private String partialSlip;

	@Column(name = "REFERENCE")
	private String reference;

	/**
	 * TemporalType.DATE stores only the calendar date, so a time of day set here is lost after a
	 * round trip through the database.
	 */
	@Column(name = "VW_BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date vwBusinessDay;
	
	@Column(name = "VW_REGISTER")
	private String vwRegister;

	@Column(name = "VW_DRAWER")
	private String vwDrawer;

	@Column(name = "VW_CASHIER")
	private String vwCashier;

	@Column(name = "VW_TIMESTAMP")
	private String vwTimestamp;

	@Column(name = "VW_SERIAL")
	private String vwSerial;

	@Column(name = "VW_ACCOUNT")
	private long vwAccount;

	@Column(name = "VW_CUSTOMER")
	private String vwCustomer;

	@Column(name = "VW_AMOUNT")
	private double vwAmount;

	@Column(name = "VW_TOTAL")
	private double vwTotal;

	@Column(name = "TOTAL")
	private double total;

	/**
	 * num is part of the unique index together with SLIP_ANALYSIS_ID and SLIP_ID. The same slip
	 * may appear several times in one analysis only under different num values.
	 */
	@Column(name = "NUM")
	private int num;

	@Column(name = "ORDERING")
	private String ordering;

	/**
	 * Cascade covers persist and merge only, so removing this slip does not remove its claims.
	 * With orphanRemoval=false, claims taken out of the list stay in the database.
	 */
	@JoinColumn(name = "CLAIMS_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<ClaimPayment> claims;

	/**
	 * The empty constructor.
	 */
	public AnalizedSlip() {
		super();
	}

	/**
	 * Throws if this instance has already been disposed.
	 */
	private void checkDisposed() {
		// The public getters and setters call this first, so any read or write on a disposed
		// instance throws instead of touching persistence state.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// Repeated calls return at once, so the claims are disposed at most once through this
		// method.
		if (isDisposed()) {
			return;
		}
		// The finally block still runs super.dispose() when disposing a claim throws, so this
		// instance ends up disposed either way.
		try {
			// Only an existing list is walked, so a null list is not created just to be emptied.
			if (this._persistence_get_claims() != null) {
				for (ClaimPayment child : (List<ClaimPayment>) this._persistence_get_claims()) {
					child.dispose();
				}
				// Clearing goes through the weaved setter, so dropping the list is reported to the
				// change listener.
				this._persistence_set_claims(null);
			}

		} finally {
			super.dispose();
		}
	}

	/**
	 * This is a simple getter for the slipAnalysis of this
	 * {@link AnalizedSlip}.
	 *
	 * @return the slipAnalysis
	 */
	public SlipAnalysis getSlipAnalysis() {
		checkDisposed();
		return this._persistence_get_slipAnalysis();
	}

	/**
	 * This is a simple setter for the slipAnalysis of this
	 * {@link AnalizedSlip}.
	 *
	 * @param slipAnalysis
	 *            the slipAnalysis to set
	 */
	public void setSlipAnalysis(SlipAnalysis slipAnalysis) {
		checkDisposed();
		// The old parent is detached before the field is overwritten. Doing this afterwards would
		// lose the reference to the old parent and leave this instance in its list.
		if (this._persistence_get_slipAnalysis() != null) {
			this._persistence_get_slipAnalysis().internalRemoveFromSlips(this);
		}
		internalSetSlipAnalysis(slipAnalysis);
		// The new parent is read back through the getter, so a null argument only detaches and
		// adds this instance to no list.
		if (this._persistence_get_slipAnalysis() != null) {
			this._persistence_get_slipAnalysis().internalAddToSlips(this);
		}
	}

	/**
	 * This is a simple setter for the slipAnalysis of this
	 * {@link AnalizedSlip}.
	 *
	 * @param slipAnalysis
	 *            the slipAnalysis to set
	 */
	public void internalSetSlipAnalysis(SlipAnalysis slipAnalysis) {
		// This sets only this side, with no disposal check and no update of the opposite list.
		// When called anywhere but from that list's own upkeep, the opposite list stays unchanged.
		this._persistence_set_slipAnalysis(slipAnalysis);
	}

	/**
	 * This is a simple getter for the slip of this {@link AnalizedSlip}.
	 *
	 * @return the slip
	 */
	public CashSlip getSlip() {
		checkDisposed();
		return this._persistence_get_slip();
	}

	/**
	 * This is a simple setter for the slip of this {@link AnalizedSlip}.
	 *
	 * @param slip
	 *            the slip to set
	 */
	public void setSlip(CashSlip slip) {
		checkDisposed();
		// The old slip's list is updated before the reference changes, following the same order as
		// setSlipAnalysis.
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromSlips(this);
		}
		internalSetSlip(slip);
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToSlips(this);
		}
	}

	/**
	 * This is a simple setter for the slip of this {@link AnalizedSlip}.
	 *
	 * @param slip
	 *            the slip to set
	 */
	public void internalSetSlip(CashSlip slip) {
		// This sets only this side, with no disposal check and no update of the slip's list.
		this._persistence_set_slip(slip);
	}

	/**
	 * This is a simple getter for the cashier of this {@link AnalizedSlip}.
	 *
	 * @return the cashier
	 */
	public Cashier getCashier() {
		checkDisposed();
		return this._persistence_get_cashier();
	}

	/**
	 * This is a simple setter for the cashier of this {@link AnalizedSlip}.
	 *
	 * @param cashier
	 *            the cashier to set
	 */
	public void setCashier(Cashier cashier) {
		checkDisposed();
		// The old cashier's list is updated before the reference changes, following the same order
		// as setSlipAnalysis.
		if (this._persistence_get_cashier() != null) {
			this._persistence_get_cashier().internalRemoveFromAnalizedSlips(this);
		}
		internalSetCashier(cashier);
		if (this._persistence_get_cashier() != null) {
			this._persistence_get_cashier().internalAddToAnalizedSlips(this);
		}
	}

	/**
	 * This is a simple setter for the cashier of this {@link AnalizedSlip}.
	 *
	 * @param cashier
	 *            the cashier to set
	 */
	public void internalSetCashier(Cashier cashier) {
		// This sets only this side, with no disposal check and no update of the cashier's list.
		this._persistence_set_cashier(cashier);
	}

	/**
	 * This is a simple getter for the amount of this {@link AnalizedSlip}.
	 *
	 * @return the amount
	 */
	public double getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}

	/**
	 * This is a simple setter for the amount of this {@link AnalizedSlip}.
	 *
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	/**
	 * This is a simple getter for the cash of this {@link AnalizedSlip}.
	 *
	 * @return the cash
	 */
	public double getCash() {
		checkDisposed();
		return this._persistence_get_cash();
	}

	/**
	 * This is a simple setter for the cash of this {@link AnalizedSlip}.
	 *
	 * @param cash
	 *            the cash to set
	 */
	public void setCash(double cash) {
		checkDisposed();
		this._persistence_set_cash(cash);
	}

	/**
	 * This is a simple getter for the terminal of this {@link AnalizedSlip}.
	 *
	 * @return the terminal
	 */
	public double getTerminal() {
		checkDisposed();
		return this._persistence_get_terminal();
	}

	/**
	 * This is a simple setter for the terminal of this {@link AnalizedSlip}.
	 *
	 * @param terminal
	 *            the terminal to set
	 */
	public void setTerminal(double terminal) {
		checkDisposed();
		this._persistence_set_terminal(terminal);
	}

	/**
	 * This is a simple getter for the voucher of this {@link AnalizedSlip}.
	 *
	 * @return the voucher
	 */
	public double getVoucher() {
		checkDisposed();
		return this._persistence_get_voucher();
	}

	/**
	 * This is a simple setter for the voucher of this {@link AnalizedSlip}.
	 *
	 * @param voucher
	 *            the voucher to set
	 */
	public void setVoucher(double voucher) {
		checkDisposed();
		this._persistence_set_voucher(voucher);
	}

	/**
	 * This is a simple getter for the returned of this {@link AnalizedSlip}.
	 *
	 * @return the returned
	 */
	public double getReturned() {
		checkDisposed();
		return this._persistence_get_returned();
	}

	/**
	 * This is a simple setter for the returned of this {@link AnalizedSlip}.
	 *
	 * @param returned
	 *            the returned to set
	 */
	public void setReturned(double returned) {
		checkDisposed();
		this._persistence_set_returned(returned);
	}

	/**
	 * This is a simple getter for the forward of this {@link AnalizedSlip}.
	 *
	 * @return the forward
	 */
	public double getForward() {
		checkDisposed();
		return this._persistence_get_forward();
	}

	/**
	 * This is a simple setter for the forward of this {@link AnalizedSlip}.
	 *
	 * @param forward
	 *            the forward to set
	 */
	public void setForward(double forward) {
		checkDisposed();
		this._persistence_set_forward(forward);
	}

	/**
	 * This is a simple getter for the charge of this {@link AnalizedSlip}.
	 *
	 * @return the charge
	 */
	public double getCharge() {
		checkDisposed();
		return this._persistence_get_charge();
	}

	/**
	 * This is a simple setter for the charge of this {@link AnalizedSlip}.
	 *
	 * @param charge
	 *            the charge to set
	 */
	public void setCharge(double charge) {
		checkDisposed();
		this._persistence_set_charge(charge);
	}

	/**
	 * This is a simple getter for the deliver of this {@link AnalizedSlip}.
	 *
	 * @return the deliver
	 */
	public double getDeliver() {
		checkDisposed();
		return this._persistence_get_deliver();
	}

	/**
	 * This is a simple setter for the deliver of this {@link AnalizedSlip}.
	 *
	 * @param deliver
	 *            the deliver to set
	 */
	public void setDeliver(double deliver) {
		checkDisposed();
		this._persistence_set_deliver(deliver);
	}

	/**
	 * This is a simple getter for the partialSlip of this {@link AnalizedSlip}.
	 *
	 * @return the partialSlip
	 */
	public String getPartialSlip() {
		checkDisposed();
		return this._persistence_get_partialSlip();
	}

	/**
	 * This is a simple setter for the partialSlip of this {@link AnalizedSlip}.
	 *
	 * @param partialSlip
	 *            the partialSlip to set
	 */
	public void setPartialSlip(String partialSlip) {
		checkDisposed();
		this._persistence_set_partialSlip(partialSlip);
	}

	/**
	 * This is a simple getter for the reference of this {@link AnalizedSlip}.
	 *
	 * @return the reference
	 */
	public String getReference() {
		checkDisposed();
		return this._persistence_get_reference();
	}

	/**
	 * This is a simple setter for the reference of this {@link AnalizedSlip}.
	 *
	 * @param reference
	 *            the reference to set
	 */
	public void setReference(String reference) {
		checkDisposed();
		this._persistence_set_reference(reference);
	}

	/**
	 * This is a simple getter for the vwBusinessDay of this
	 * {@link AnalizedSlip}.
	 *
	 * @return the vwBusinessDay
	 */
	public Date getVwBusinessDay() {
		checkDisposed();
		return this._persistence_get_vwBusinessDay();
	}

	/**
	 * This is a simple setter for the vwBusinessDay of this
	 * {@link AnalizedSlip}.
	 *
	 * @param vwBusinessDay
	 *            the vwBusinessDay to set
	 */
	public void setVwBusinessDay(Date vwBusinessDay) {
		checkDisposed();
		this._persistence_set_vwBusinessDay(vwBusinessDay);
	}

	/**
	 * This is a simple getter for the vwRegister of this {@link AnalizedSlip}.
	 *
	 * @return the vwRegister
	 */
	public String getVwRegister() {
		checkDisposed();
		return this._persistence_get_vwRegister();
	}

	/**
	 * This is a simple setter for the vwRegister of this {@link AnalizedSlip}.
	 *
	 * @param vwRegister
	 *            the vwRegister to set
	 */
	public void setVwRegister(String vwRegister) {
		checkDisposed();
		this._persistence_set_vwRegister(vwRegister);
	}

	/**
	 * This is a simple getter for the vwDrawer of this {@link AnalizedSlip}.
	 *
	 * @return the vwDrawer
	 */
	public String getVwDrawer() {
		checkDisposed();
		return this._persistence_get_vwDrawer();
	}

	/**
	 * This is a simple setter for the vwDrawer of this {@link AnalizedSlip}.
	 *
	 * @param vwDrawer
	 *            the vwDrawer to set
	 */
	public void setVwDrawer(String vwDrawer) {
		checkDisposed();
		this._persistence_set_vwDrawer(vwDrawer);
	}

	/**
	 * This is a simple getter for the vwCashier of this {@link AnalizedSlip}.
	 *
	 * @return the vwCashier
	 */
	public String getVwCashier() {
		checkDisposed();
		return this._persistence_get_vwCashier();
	}

	/**
	 * This is a simple setter for the vwCashier of this {@link AnalizedSlip}.
	 *
	 * @param vwCashier
	 *            the vwCashier to set
	 */
	public void setVwCashier(String vwCashier) {
		checkDisposed();
		this._persistence_set_vwCashier(vwCashier);
	}

	/**
	 * This is a simple getter for the vwTimestamp of this {@link AnalizedSlip}.
	 *
	 * @return the vwTimestamp
	 */
	public String getVwTimestamp() {
		checkDisposed();
		return this._persistence_get_vwTimestamp();
	}

	/**
	 * This is a simple setter for the vwTimestamp of this {@link AnalizedSlip}.
	 *
	 * @param vwTimestamp
	 *            the vwTimestamp to set
	 */
	public void setVwTimestamp(String vwTimestamp) {
		checkDisposed();
		this._persistence_set_vwTimestamp(vwTimestamp);
	}

	/**
	 * This is a simple getter for the vwSerial of this {@link AnalizedSlip}.
	 *
	 * @return the vwSerial
	 */
	public String getVwSerial() {
		checkDisposed();
		return this._persistence_get_vwSerial();
	}

	/**
	 * This is a simple setter for the vwSerial of this {@link AnalizedSlip}.
	 *
	 * @param vwSerial
	 *            the vwSerial to set
	 */
	public void setVwSerial(String vwSerial) {
		checkDisposed();
		this._persistence_set_vwSerial(vwSerial);
	}

	/**
	 * This is a simple getter for the vwAccount of this {@link AnalizedSlip}.
	 *
	 * @return the vwAccount
	 */
	public long getVwAccount() {
		checkDisposed();
		return this._persistence_get_vwAccount();
	}

	/**
	 * This is a simple setter for the vwAccount of this {@link AnalizedSlip}.
	 *
	 * @param vwAccount
	 *            the vwAccount to set
	 */
	public void setVwAccount(long vwAccount) {
		checkDisposed();
		this._persistence_set_vwAccount(vwAccount);
	}

	/**
	 * This is a simple getter for the vwCustomer of this {@link AnalizedSlip}.
	 *
	 * @return the vwCustomer
	 */
	public String getVwCustomer() {
		checkDisposed();
		return this._persistence_get_vwCustomer();
	}

	/**
	 * This is a simple setter for the vwCustomer of this {@link AnalizedSlip}.
	 *
	 * @param vwCustomer
	 *            the vwCustomer to set
	 */
	public void setVwCustomer(String vwCustomer) {
		checkDisposed();
		this._persistence_set_vwCustomer(vwCustomer);
	}

	/**
	 * This is a simple getter for the vwAmount of this {@link AnalizedSlip}.
	 *
	 * @return the vwAmount
	 */
	public double getVwAmount() {
		checkDisposed();
		return this._persistence_get_vwAmount();
	}

	/**
	 * This is a simple setter for the vwAmount of this {@link AnalizedSlip}.
	 *
	 * @param vwAmount
	 *            the vwAmount to set
	 */
	public void setVwAmount(double vwAmount) {
		checkDisposed();
		this._persistence_set_vwAmount(vwAmount);
	}

	/**
	 * This is a simple getter for the vwTotal of this {@link AnalizedSlip}.
	 *
	 * @return the vwTotal
	 */
	public double getVwTotal() {
		checkDisposed();
		return this._persistence_get_vwTotal();
	}

	/**
	 * This is a simple setter for the vwTotal of this {@link AnalizedSlip}.
	 *
	 * @param vwTotal
	 *            the vwTotal to set
	 */
	public void setVwTotal(double vwTotal) {
		checkDisposed();
		this._persistence_set_vwTotal(vwTotal);
	}

	/**
	 * This is a simple getter for the total of this {@link AnalizedSlip}.
	 *
	 * @return the total
	 */
	public double getTotal() {
		checkDisposed();
		return this._persistence_get_total();
	}

	/**
	 * This is a simple setter for the total of this {@link AnalizedSlip}.
	 *
	 * @param total
	 *            the total to set
	 */
	public void setTotal(double total) {
		checkDisposed();
		this._persistence_set_total(total);
	}

	/**
	 * This is a simple getter for the num of this {@link AnalizedSlip}.
	 *
	 * @return the num
	 */
	public int getNum() {
		checkDisposed();
		return this._persistence_get_num();
	}

	/**
	 * This is a simple setter for the num of this {@link AnalizedSlip}.
	 *
	 * @param num
	 *            the num to set
	 */
	public void setNum(int num) {
		checkDisposed();
		this._persistence_set_num(num);
	}

	/**
	 * This is a simple getter for the ordering of this {@link AnalizedSlip}.
	 *
	 * @return the ordering
	 */
	public String getOrdering() {
		checkDisposed();
		return this._persistence_get_ordering();
	}

	/**
	 * This is a simple setter for the ordering of this {@link AnalizedSlip}.
	 *
	 * @param ordering
	 *            the ordering to set
	 */
	public void setOrdering(String ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	/**
	 * This is a simple getter for the claims of this {@link AnalizedSlip}.
	 *
	 * @return the claims
	 */
	public List<ClaimPayment> getClaims() {
		checkDisposed();
		// This returns a read-only view over the backing list, so changes must go through
		// addToClaims and removeFromClaims. The backing list is created if absent, so the result
		// is never null.
		return Collections.unmodifiableList(this.internalGetClaims());
	}

	/**
	 * This is a simple setter for the claims of this {@link AnalizedSlip}.
	 *
	 * @param claims
	 *            the claims to set
	 */
	public void setClaims(List<ClaimPayment> claims) {
		// The loop walks a copy because removeFromClaims passes each claim to
		// ClaimPayment.setSlip(null), which can shrink the backing list during the walk. Every
		// existing claim is detached before any new one is attached. The argument must not be
		// null: a null list fails in the second loop, after the old claims have already been
		// detached.
		for (ClaimPayment e : new ArrayList<ClaimPayment>(this.internalGetClaims())) {
			this.removeFromClaims(e);
		}
		for (ClaimPayment e : claims) {
			this.addToClaims(e);
		}
	}

	/**
	 * This is a simple getter for the claims support of this
	 * {@link AnalizedSlip}.
	 *
	 * @return the backing list
	 */
	public List<ClaimPayment> internalGetClaims() {
		// An empty list is created lazily so callers never see null. It is set through the weaved
		// setter, so its creation is reported as a change.
		if (this._persistence_get_claims() == null) {
			this._persistence_set_claims(new ArrayList<ClaimPayment>());
		}
		return this._persistence_get_claims();
	}

	/**
	 * This is a simple adder for the claims of this {@link AnalizedSlip}.
	 *
	 * @param claimPayment
	 *            the claims to add
	 */
	public void addToClaims(ClaimPayment claimPayment) {
		checkDisposed();
		// ClaimPayment owns the association (mappedBy = "slip"), so adding goes through its setter
		// rather than through this list. A null argument throws NullPointerException.
		claimPayment.setSlip(this);
	}

	/**
	 * This is a simple remover for the claims of this {@link AnalizedSlip}.
	 *
	 * @param claimPayment
	 *            the claims to remove
	 */
	public void removeFromClaims(ClaimPayment claimPayment) {
		checkDisposed();
		// Detaching clears the claim's slip. With orphanRemoval off, the claim row is kept, not
		// deleted.
		claimPayment.setSlip(null);
	}

	/**
	 * This is a simple setter for the claims of an opposite instance, adding
	 * only.
	 *
	 * @param claimPayment
	 *            the instance to add
	 */
	public void internalAddToClaims(ClaimPayment claimPayment) {
		// Null is ignored here, unlike in addToClaims. There is no duplicate check, so adding the
		// same claim twice stores it twice.
		if (claimPayment == null) {
			return;
		}
		this.internalGetClaims().add(claimPayment);
	}

	/**
	 * This is a simple setter for the claims of an opposite instance, removing
	 * only.
	 *
	 * @param claimPayment
	 *            the instance to remove
	 */
	public void internalRemoveFromClaims(ClaimPayment claimPayment) {
		// This removes the first element equal to the argument. An absent or null claim leaves the
		// list unchanged.
		this.internalGetClaims().remove(claimPayment);
	}

	/**
	 * Hook called before the entity is removed; nothing to do here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * This fixed value keeps serialized instances readable across changes that leave the fields
	 * compatible.
	 */
	static final long serialVersionUID = 6778418041118641108L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cashier_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slipAnalysis_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;

	/**
	 * Clones the value holders and clears the persistence state of the clone.
	 */
	@Override
	public Object _persistence_post_clone() {
		// The holders are cloned so that the copy and the source do not share lazy-loading state
		// for cashier, slipAnalysis and slip.
		super._persistence_post_clone();
		if (_persistence_cashier_vh != null) {
			_persistence_cashier_vh = (WeavedAttributeValueHolderInterface) _persistence_cashier_vh.clone();
		}
		if (_persistence_slipAnalysis_vh != null) {
			_persistence_slipAnalysis_vh = (WeavedAttributeValueHolderInterface) _persistence_slipAnalysis_vh.clone();
		}
		if (_persistence_slip_vh != null) {
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface) _persistence_slip_vh.clone();
		}

		// The clone is cut loose from the source's change listener, fetch group, session and
		// primary key, so it is not tracked as the source's row.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceObject#_persistence_new(PersistenceObject)
	 */
	@Override
	public Object _persistence_new(PersistenceObject original) {
		// This creates a fresh instance through the persistence constructor, not the empty one.
		return new AnalizedSlip(original);
	}

	/**
	 * Constructor used by the persistence layer.
	 * @param original PersistenceObject
	 */
	public AnalizedSlip(PersistenceObject original) {
		super(original);
	}

	/**
	 * Get method implementation for weaved attributes.
	 *
	 * @param attributeName String
	 * @return Object
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Attribute names are compared by identity, not equals(), so a branch matches only when
		// the caller passes the same interned string as the literal here. An equal string built at
		// runtime falls through every branch to the superclass lookup. Primitive fields come back
		// boxed; for example, num 3 is returned as Integer 3.
		if (attributeName == "vwTotal") {
			return this.vwTotal;
		}
		if (attributeName == "voucher") {
			return this.voucher;
		}
		if (attributeName == "vwCashier") {
			return this.vwCashier;
		}
		if (attributeName == "ordering") {
			return this.ordering;
		}
		if (attributeName == "num") {
			return this.num;
		}
		if (attributeName == "deliver") {
			return this.deliver;
		}
		if (attributeName == "partialSlip") {
			return this.partialSlip;
		}
		if (attributeName == "reference") {
			return this.reference;
		}
		if (attributeName == "vwBusinessDay") {
			return this.vwBusinessDay;
		}
		if (attributeName == "total") {
			return this.total;
		}
		if (attributeName == "vwAmount") {
			return this.vwAmount;
		}
		if (attributeName == "cashier") {
			return this.cashier;
		}
		if (attributeName == "vwCustomer") {
			return this.vwCustomer;
		}
		if (attributeName == "vwDrawer") {
			return this.vwDrawer;
		}
		if (attributeName == "vwTimestamp") {
			return this.vwTimestamp;
		}
		if (attributeName == "cash") {
			return this.cash;
		}
		if (attributeName == "slipAnalysis") {
			return this.slipAnalysis;
		}
		if (attributeName == "amount") {
			return this.amount;
		}
		if (attributeName == "vwSerial") {
			return this.vwSerial;
		}
		if (attributeName == "charge") {
			return this.charge;
		}
		if (attributeName == "vwRegister") {
			return this.vwRegister;
		}
		if (attributeName == "forward") {
			return this.forward;
		}
		if (attributeName == "terminal") {
			return this.terminal;
		}
		if (attributeName == "vwAccount") {
			return this.vwAccount;
		}
		if (attributeName == "slip") {
			return this.slip;
		}
		if (attributeName == "claims") {
			return this.claims;
		}
		if (attributeName == "returned") {
			return this.returned;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Set method implementation for weaved attributes.
	 *
	 * @param attributeName String
	 * @param value Object
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Names are compared by identity, the same way as in _persistence_get. Each value is cast
		// to the wrapper type and unboxed into a primitive field, so a null value for a numeric
		// attribute throws NullPointerException. A wrapper of the wrong type, such as an Integer
		// for a double field, throws ClassCastException. Unknown names go to the superclass.
		if (attributeName == "vwTotal") {
			this.vwTotal = (Double) value;
		} else
		if (attributeName == "voucher") {
			this.voucher = (Double) value;
		} else
		if (attributeName == "vwCashier") {
			this.vwCashier = (String) value;
		} else
		if (attributeName == "ordering") {
			this.ordering = (String) value;
		} else
		if (attributeName == "num") {
			this.num = (Integer) value;
		} else
		if (attributeName == "deliver") {
			this.deliver = (Double) value;
		} else
		if (attributeName == "partialSlip") {
			this.partialSlip = (String) value;
		} else
		if (attributeName == "reference") {
			this.reference = (String) value;
		} else
		if (attributeName == "vwBusinessDay") {
			this.vwBusinessDay = (Date) value;
		} else
		if (attributeName == "total") {
			this.total = (Double) value;
		} else
		if (attributeName == "vwAmount") {
			this.vwAmount = (Double) value;
		} else
		if (attributeName == "cashier") {
			this.cashier = (Cashier) value;
		} else
		if (attributeName == "vwCustomer") {
			this.vwCustomer = (String) value;
		} else
		if (attributeName == "vwDrawer") {
			this.vwDrawer = (String) value;
		} else
		if (attributeName == "vwTimestamp") {
			this.vwTimestamp = (String) value;
		} else
		if (attributeName == "cash") {
			this.cash = (Double) value;
		} else
		if (attributeName == "slipAnalysis") {
			this.slipAnalysis = (SlipAnalysis) value;
		} else
		if (attributeName == "amount") {
			this.amount = (Double) value;
		} else
		if (attributeName == "vwSerial") {
			this.vwSerial = (String) value;
		} else
		if (attributeName == "charge") {
			this.charge = (Double) value;
		} else
		if (attributeName == "vwRegister") {
			this.vwRegister = (String) value;
		} else
		if (attributeName == "forward") {
			this.forward = (Double) value;
		} else
		if (attributeName == "terminal") {
			this.terminal = (Double) value;
		} else
		if (attributeName == "vwAccount") {
			this.vwAccount = (Long) value;
		} else
		if (attributeName == "slip") {
			this.slip = (CashSlip) value;
		} else
		if (attributeName == "claims") {
			this.claims = (List) value;
		} else
		if (attributeName == "returned") {
			this.returned = (Double) value;
		} else {
			super._persistence_set(attributeName, value);
		}
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_vwTotal() {
		// The fetch check makes sure the attribute is loaded when this instance was read with a
		// partial fetch group.
		_persistence_checkFetched("vwTotal");
		return this.vwTotal;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param vwTotal double
	 */
	public void _persistence_set_vwTotal(double vwTotal) {
		// The order matters. The fetch check runs first, then the change event fires with the old
		// field value, and only then is the field overwritten. Swapping the last two steps would
		// report equal old and new values. For example, a change from 10.0 to 12.5 reports old
		// 10.0 and new 12.5.
		_persistence_checkFetchedForSet("vwTotal");
		_persistence_propertyChange("vwTotal", Double.valueOf(this.vwTotal), Double.valueOf(vwTotal));
		this.vwTotal = vwTotal;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_voucher() {
		_persistence_checkFetched("voucher");
		return this.voucher;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param voucher double
	 */
	public void _persistence_set_voucher(double voucher) {
		_persistence_checkFetchedForSet("voucher");
		_persistence_propertyChange("voucher", Double.valueOf(this.voucher), Double.valueOf(voucher));
		this.voucher = voucher;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_CASHIER
	 * <!-- end-model-doc -->
	 *
	 * @return String
	 */
	public String _persistence_get_vwCashier() {
		_persistence_checkFetched("vwCashier");
		return this.vwCashier;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_CASHIER
	 * <!-- end-model-doc -->
	 *
	 * @param vwCashier String
	 */
	public void _persistence_set_vwCashier(String vwCashier) {
		_persistence_checkFetchedForSet("vwCashier");
		_persistence_propertyChange("vwCashier", this.vwCashier, vwCashier);
		this.vwCashier = vwCashier;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return String
	 */
	public String _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return this.ordering;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param ordering String
	 */
	public void _persistence_set_ordering(String ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", this.ordering, ordering);
		this.ordering = ordering;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return int
	 */
	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return this.num;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param num int
	 */
	public void _persistence_set_num(int num) {
		_persistence_checkFetchedForSet("num");
		// The old num is boxed before assignment for the same reason as in the other primitive
		// setters; a change from 1 to 2 reports 1 and 2.
		_persistence_propertyChange("num", new Integer(this.num), new Integer(num));
		this.num = num;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_deliver() {
		_persistence_checkFetched("deliver");
		return this.deliver;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param deliver double
	 */
	public void _persistence_set_deliver(double deliver) {
		_persistence_checkFetchedForSet("deliver");
		_persistence_propertyChange("deliver", Double.valueOf(this.deliver), Double.valueOf(deliver));
		this.deliver = deliver;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return String
	 */
	public String _persistence_get_partialSlip() {
		_persistence_checkFetched("partialSlip");
		return this.partialSlip;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param partialSlip String
	 */
	public void _persistence_set_partialSlip(String partialSlip) {
		_persistence_checkFetchedForSet("partialSlip");
		_persistence_propertyChange("partialSlip", this.partialSlip, partialSlip);
		this.partialSlip = partialSlip;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return String
	 */
	public String _persistence_get_reference() {
		_persistence_checkFetched("reference");
		return this.reference;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param reference String
	 */
	public void _persistence_set_reference(String reference) {
		_persistence_checkFetchedForSet("reference");
		_persistence_propertyChange("reference", this.reference, reference);
		this.reference = reference;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_BUSINESS_DAY
	 * <!-- end-model-doc -->
	 *
	 * @return Date
	 */
	public Date _persistence_get_vwBusinessDay() {
		_persistence_checkFetched("vwBusinessDay");
		return this.vwBusinessDay;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_BUSINESS_DAY
	 * <!-- end-model-doc -->
	 *
	 * @param vwBusinessDay Date
	 */
	public void _persistence_set_vwBusinessDay(Date vwBusinessDay) {
		_persistence_checkFetchedForSet("vwBusinessDay");
		// The Date reference itself is passed as the old and new value, so the event compares
		// references to Date objects.
		_persistence_propertyChange("vwBusinessDay", this.vwBusinessDay, vwBusinessDay);
		this.vwBusinessDay = vwBusinessDay;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_total() {
		_persistence_checkFetched("total");
		return this.total;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param total double
	 */
	public void _persistence_set_total(double total) {
		_persistence_checkFetchedForSet("total");
		_persistence_propertyChange("total", Double.valueOf(this.total), Double.valueOf(total));
		this.total = total;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_vwAmount() {
		_persistence_checkFetched("vwAmount");
		return this.vwAmount;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param vwAmount double
	 */
	public void _persistence_set_vwAmount(double vwAmount) {
		_persistence_checkFetchedForSet("vwAmount");
		_persistence_propertyChange("vwAmount", Double.valueOf(this.vwAmount), Double.valueOf(vwAmount));
		this.vwAmount = vwAmount;
	}

	/**
	 * Creates the value holder for relationship 'cashier' if it is missing.
	 */
	protected void _persistence_initialize_cashier_vh() {
		// A missing holder, as on an instance made with new, wraps whatever the field holds. It is
		// flagged as newly weaved so that _persistence_get_cashier_vh reconciles it with the
		// field.
		if (_persistence_cashier_vh == null) {
			_persistence_cashier_vh = new ValueHolder(this.cashier);
			_persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * ManyToOne value holder get method for relationship 'cashier'
	 *
	 * @return WeavedAttributeValueHolderInterface
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
		_persistence_initialize_cashier_vh();
		// For a coordinated or newly weaved holder, the getter result is pushed back through the
		// setter when it differs by identity. This keeps holder and field on the same object
		// before the holder is handed out.
		if (_persistence_cashier_vh.isCoordinatedWithProperty() || _persistence_cashier_vh.isNewlyWeavedValueHolder()) {
			Cashier cashier = _persistence_get_cashier();
			if (cashier != _persistence_cashier_vh.getValue()) {
				_persistence_set_cashier(cashier);
			}
		}
		return _persistence_cashier_vh;
	}

	/**
	 * ManyToOne value holder set method for relationship 'cashier'
	 *
	 * @param valueHolder WeavedAttributeValueHolderInterface
	 */
	public void _persistence_set_cashier_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_cashier_vh = valueHolder;
		// An instantiated holder already has its target. That target is copied into the field
		// through the setter, firing a change event, only when it differs by identity from the
		// current one.
		if (valueHolder.isInstantiated()) {
			Cashier cashier = _persistence_get_cashier();
			Object newCashier = valueHolder.getValue();
			if (cashier != newCashier) {
				_persistence_set_cashier((Cashier) newCashier);
			}
		} else {
			// An uninstantiated holder has not loaded its target yet. The field is cleared so the
			// next getter reads through the holder instead of keeping an object that no longer
			// matches.
			this.cashier = null;
		}
	}

	/**
	 * ManyToOne Get method for relationship 'cashier'
	 *
	 * @return Cashier
	 */
	public Cashier _persistence_get_cashier() {
		_persistence_checkFetched("cashier");
		_persistence_initialize_cashier_vh();
		// Reading through the holder lets a lazy holder supply the target. The field is
		// overwritten with the result, so direct field access in _persistence_get sees the loaded
		// value.
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();
		return this.cashier;
	}

	/**
	 * ManyToOne Set method for relationship 'cashier'
	 *
	 * @param cashier Cashier
	 */
	public void _persistence_set_cashier(Cashier cashier) {
		_persistence_checkFetchedForSet("cashier");
		_persistence_initialize_cashier_vh();
		// The field is refreshed from the holder first, so the change event reports the value the
		// holder really has. For a lazy relationship that value may not have reached the field
		// yet.
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();
		_persistence_propertyChange("cashier", this.cashier, cashier);
		this.cashier = cashier;
		// Field and holder are both updated, so later reads through either one see the same
		// cashier.
		_persistence_cashier_vh.setValue(cashier);
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return String
	 */
	public String _persistence_get_vwCustomer() {
		_persistence_checkFetched("vwCustomer");
		return this.vwCustomer;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param vwCustomer String
	 */
	public void _persistence_set_vwCustomer(String vwCustomer) {
		_persistence_checkFetchedForSet("vwCustomer");
		_persistence_propertyChange("vwCustomer", this.vwCustomer, vwCustomer);
		this.vwCustomer = vwCustomer;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_DRAWER
	 * <!-- end-model-doc -->
	 *
	 * @return String
	 */
	public String _persistence_get_vwDrawer() {
		_persistence_checkFetched("vwDrawer");
		return this.vwDrawer;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_DRAWER
	 * <!-- end-model-doc -->
	 *
	 * @param vwDrawer String
	 */
	public void _persistence_set_vwDrawer(String vwDrawer) {
		_persistence_checkFetchedForSet("vwDrawer");
		_persistence_propertyChange("vwDrawer", this.vwDrawer, vwDrawer);
		this.vwDrawer = vwDrawer;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_TIMESTAMP
	 * <!-- end-model-doc -->
	 *
	 * @return String
	 */
	public String _persistence_get_vwTimestamp() {
		_persistence_checkFetched("vwTimestamp");
		return this.vwTimestamp;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_TIMESTAMP
	 * <!-- end-model-doc -->
	 *
	 * @param vwTimestamp String
	 */
	public void _persistence_set_vwTimestamp(String vwTimestamp) {
		_persistence_checkFetchedForSet("vwTimestamp");
		_persistence_propertyChange("vwTimestamp", this.vwTimestamp, vwTimestamp);
		this.vwTimestamp = vwTimestamp;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_cash() {
		_persistence_checkFetched("cash");
		return this.cash;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param cash double
	 */
	public void _persistence_set_cash(double cash) {
		_persistence_checkFetchedForSet("cash");
		_persistence_propertyChange("cash", Double.valueOf(this.cash), Double.valueOf(cash));
		this.cash = cash;
	}

	/**
	 * Creates the value holder for relationship 'slipAnalysis' if it is missing.
	 */
	protected void _persistence_initialize_slipAnalysis_vh() {
		// Same pattern as the cashier holder: the current field value is wrapped, and the holder
		// is marked newly weaved.
		if (_persistence_slipAnalysis_vh == null) {
			_persistence_slipAnalysis_vh = new ValueHolder(this.slipAnalysis);
			_persistence_slipAnalysis_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * ManyToOne value holder get method for relationship 'slipAnalysis'
	 *
	 * @return WeavedAttributeValueHolderInterface
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_slipAnalysis_vh() {
		_persistence_initialize_slipAnalysis_vh();
		// Holder and field are reconciled the same way as for cashier before the holder is
		// returned.
		if (_persistence_slipAnalysis_vh.isCoordinatedWithProperty() || _persistence_slipAnalysis_vh.isNewlyWeavedValueHolder()) {
			SlipAnalysis slipAnalysis = _persistence_get_slipAnalysis();
			if (slipAnalysis != _persistence_slipAnalysis_vh.getValue()) {
				_persistence_set_slipAnalysis(slipAnalysis);
			}
		}
		return _persistence_slipAnalysis_vh;
	}

	/**
	 * ManyToOne value holder set method for relationship 'slipAnalysis'
	 *
	 * @param valueHolder WeavedAttributeValueHolderInterface
	 */
	public void _persistence_set_slipAnalysis_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_slipAnalysis_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			SlipAnalysis slipAnalysis = _persistence_get_slipAnalysis();
			Object newSlipAnalysis = valueHolder.getValue();
			if (slipAnalysis != newSlipAnalysis) {
				_persistence_set_slipAnalysis((SlipAnalysis) newSlipAnalysis);
			}
		} else {
			// The holder is not loaded yet, so the field is cleared until the next read goes
			// through the holder.
			this.slipAnalysis = null;
		}
	}

	/**
	 * ManyToOne Get method for relationship 'slipAnalysis'
	 *
	 * @return SlipAnalysis
	 */
	public SlipAnalysis _persistence_get_slipAnalysis() {
		_persistence_checkFetched("slipAnalysis");
		_persistence_initialize_slipAnalysis_vh();
		this.slipAnalysis = (SlipAnalysis) _persistence_slipAnalysis_vh.getValue();
		return this.slipAnalysis;
	}

	/**
	 * ManyToOne Set method for relationship 'slipAnalysis'
	 *
	 * @param slipAnalysis SlipAnalysis
	 */
	public void _persistence_set_slipAnalysis(SlipAnalysis slipAnalysis) {
		_persistence_checkFetchedForSet("slipAnalysis");
		_persistence_initialize_slipAnalysis_vh();
		// The old value is taken from the holder, not the field, so the change event carries the
		// real previous analysis.
		this.slipAnalysis = (SlipAnalysis) _persistence_slipAnalysis_vh.getValue();
		_persistence_propertyChange("slipAnalysis", this.slipAnalysis, slipAnalysis);
		this.slipAnalysis = slipAnalysis;
		_persistence_slipAnalysis_vh.setValue(slipAnalysis);
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return this.amount;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param amount double
	 */
	public void _persistence_set_amount(double amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", Double.valueOf(this.amount), Double.valueOf(amount));
		this.amount = amount;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return String
	 */
	public String _persistence_get_vwSerial() {
		_persistence_checkFetched("vwSerial");
		return this.vwSerial;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param vwSerial String
	 */
	public void _persistence_set_vwSerial(String vwSerial) {
		_persistence_checkFetchedForSet("vwSerial");
		_persistence_propertyChange("vwSerial", this.vwSerial, vwSerial);
		this.vwSerial = vwSerial;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_charge() {
		_persistence_checkFetched("charge");
		return this.charge;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param charge double
	 */
	public void _persistence_set_charge(double charge) {
		_persistence_checkFetchedForSet("charge");
		_persistence_propertyChange("charge", Double.valueOf(this.charge), Double.valueOf(charge));
		this.charge = charge;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_REGISTER
	 * <!-- end-model-doc -->
	 *
	 * @return String
	 */
	public String _persistence_get_vwRegister() {
		_persistence_checkFetched("vwRegister");
		return this.vwRegister;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_REGISTER
	 * <!-- end-model-doc -->
	 *
	 * @param vwRegister String
	 */
	public void _persistence_set_vwRegister(String vwRegister) {
		_persistence_checkFetchedForSet("vwRegister");
		_persistence_propertyChange("vwRegister", this.vwRegister, vwRegister);
		this.vwRegister = vwRegister;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_forward() {
		_persistence_checkFetched("forward");
		return this.forward;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param forward double
	 */
	public void _persistence_set_forward(double forward) {
		_persistence_checkFetchedForSet("forward");
		_persistence_propertyChange("forward", Double.valueOf(this.forward), Double.valueOf(forward));
		this.forward = forward;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_terminal() {
		_persistence_checkFetched("terminal");
		return this.terminal;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param terminal double
	 */
	public void _persistence_set_terminal(double terminal) {
		_persistence_checkFetchedForSet("terminal");
		_persistence_propertyChange("terminal", Double.valueOf(this.terminal), Double.valueOf(terminal));
		this.terminal = terminal;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_ACCOUNT
	 * <!-- end-model-doc -->
	 *
	 * @return long
	 */
	public long _persistence_get_vwAccount() {
		_persistence_checkFetched("vwAccount");
		return this.vwAccount;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 * <!-- begin-model-doc -->
	 * VW_ACCOUNT
	 * <!-- end-model-doc -->
	 *
	 * @param vwAccount long
	 */
	public void _persistence_set_vwAccount(long vwAccount) {
		_persistence_checkFetchedForSet("vwAccount");
		// The old account is boxed before the field changes, so the event carries both values.
		_persistence_propertyChange("vwAccount", new Long(this.vwAccount), new Long(vwAccount));
		this.vwAccount = vwAccount;
	}

	/**
	 * Creates the value holder for relationship 'slip' if it is missing.
	 */
	protected void _persistence_initialize_slip_vh() {
		// Same pattern as the cashier holder: the current field value is wrapped, and the holder
		// is marked newly weaved.
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(this.slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * ManyToOne value holder get method for relationship 'slip'
	 *
	 * @return WeavedAttributeValueHolderInterface
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// Holder and field are reconciled the same way as for cashier before the holder is
		// returned.
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip slip = _persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				_persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}

	/**
	 * ManyToOne value holder set method for relationship 'slip'
	 *
	 * @param valueHolder WeavedAttributeValueHolderInterface
	 */
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_slip_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlip slip = _persistence_get_slip();
			Object newSlip = valueHolder.getValue();
			if (slip != newSlip) {
				_persistence_set_slip((CashSlip) newSlip);
			}
		} else {
			// The holder is not loaded yet, so the field is cleared until the next read goes
			// through the holder.
			this.slip = null;
		}
	}

	/**
	 * ManyToOne Get method for relationship 'slip'
	 *
	 * @return CashSlip
	 */
	public CashSlip _persistence_get_slip() {
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		return this.slip;
	}

	/**
	 * ManyToOne Set method for relationship 'slip'
	 *
	 * @param slip CashSlip
	 */
	public void _persistence_set_slip(CashSlip slip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// The old value is taken from the holder, not the field, so the change event carries the
		// real previous slip.
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		_persistence_slip_vh.setValue(slip);
	}

	/**
	 * Relationship Get method for bi-directional relationship 'claims'.
	 * @return List
	 */
	public List _persistence_get_claims() {
		_persistence_checkFetched("claims");
		return this.claims;
	}

	/**
	 * Relationship Set method for bi-directional relationship 'claims'.
	 * @param claims List
	 */
	public void _persistence_set_claims(List claims) {
		_persistence_checkFetchedForSet("claims");
		// The whole list is reported as the changed value. Elements added through
		// internalAddToClaims do not pass through this method and are not reported here.
		_persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}

	/**
	 * Primitive get method implementation for weaved attributes.
	 *
	 * @return double
	 */
	public double _persistence_get_returned() {
		_persistence_checkFetched("returned");
		return this.returned;
	}

	/**
	 * Primitive set method implementation for weaved attributes.
	 *
	 * @param returned double
	 */
	public void _persistence_set_returned(double returned) {
		_persistence_checkFetchedForSet("returned");
		_persistence_propertyChange("returned", Double.valueOf(this.returned), Double.valueOf(returned));
		this.returned = returned;
	}

}
