/*
 * Maps one cash slip to the CASH_SLIP table with its scalar columns, three to-one references and
 * nine to-many collections of child records. Every public getter and setter, and every public
 * add/remove method, first calls checkDisposed, so once dispose() has run they throw. Each
 * collection is mapped by a field on the child, so addToX and removeFromX do not touch the list;
 * they set or clear the child's back-reference (setSlip, setCashslip or setTarget). The lists
 * themselves change only through the public internalAddToX and internalRemoveFromX methods. The
 * to-one setters unlink this slip from the old owner's slips before linking it to the new one.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Both indexes serve lookups by business day and by serial; the surrogate key and disposal state
 * come from BaseUUID, which is not shown.
 */
@Entity
@Table(name = "CASH_SLIP", indexes = { @javax.persistence.Index(name = "CURRENT_DAY_INDEX", columnList = "CURRENT_DAY"),
		@javax.persistence.Index(name = "SERIAL_INDEX", columnList = "SERIAL") })
public class CashSlip extends BaseUUID implements IEntity {
	static final long serialVersionUID = -3574881546744082068L;

	// The business day is kept as a plain string, not a date, so it is matched and sorted as text.
	@Column(name = "CURRENT_DAY")
	private String currentDay;

	// Stored as a full timestamp, unlike taxDate, which keeps only the date part.
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private java.util.Date now;

	@Column(name = "CASHIER")
	private String cashier;

	// Boxed Double, so an unset total is null rather than 0.0. The display pattern groups
	// thousands and keeps two decimals, e.g. 1234.5 is shown as 1,234.50.
	@Column(name = "TOTAL")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double total;

	// Primitive long, so it reads as 0 until a value is assigned or generated. It is indexed by
	// SERIAL_INDEX and flagged for filtering.
	@GeneratedValue
	@Column(name = "SERIAL")
	@Filter
	private long serial;

	// Primitive, so a new slip starts unpaid (false) and the column can never hold null through
	// this field.
	@Column(name = "PAYED")
	@Filter
	private boolean payed;

	@Column(name = "EXPORTED")
	private boolean exported;

	// Owned by CashPosition.slip. The cascade covers persist and merge only, so deleting a slip
	// does not delete its positions (see preRemove). The field stays null until
	// internalGetPositions first creates the list.
	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "POSITIONS_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashPosition> positions;

	// Lazy and nullable; kept in step with the customer's slips collection by setCustomer.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@Properties(properties = { @Property(key = "Grid", value = "") })
	private Mcustomer customer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CID_ID", nullable = true, insertable = true, updatable = true, unique = false)
	private CustomerID cid;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID", nullable = true, insertable = true, updatable = true, unique = false)
	private CashRegister register;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "PAYMENTS_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashPayment> payments;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "TAXES_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashSlipTax> taxes;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "BILLS_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<Claim> bills;

	@Column(name = "TAX_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private java.util.Date taxDate;

	// Primitive int, so an unset status reads as 0.
	@Column(name = "STATUS")
	private int status;

	// Selections whose cashslip field points at this slip. The source field below holds those
	// whose target points here, so one slip can sit on either end of a selection.
	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "cashslip")
	@JoinColumn(name = "TARGETS_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashSlipSelection> targets;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "target")
	@JoinColumn(name = "SOURCE_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashSlipSelection> source;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "VOUCHERS_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<Voucher> vouchers;

	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "slip")
	@JoinColumn(name = "JOURNAL_ID", nullable = true, insertable = true, updatable = true, unique = false)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<CashJournal> journal;

	// Leaves every collection null; each is created on first access through its internalGet
	// method.
	public CashSlip() {
		super();
	}

	// Guards each public accessor. The message includes this object's toString, so the failing
	// slip can be identified.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns at once instead of passing disposal to BaseUUID again.
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getCurrentDay() {
		checkDisposed();
		return currentDay;
	}

	public void setCurrentDay(String currentDay) {
		checkDisposed();
		this.currentDay = currentDay;
	}

	public Date getNow() {
		checkDisposed();
		return now;
	}

	public void setNow(Date now) {
		checkDisposed();
		this.now = now;
	}

	public String getCashier() {
		checkDisposed();
		return cashier;
	}

	public void setCashier(String cashier) {
		checkDisposed();
		this.cashier = cashier;
	}

	public Double getTotal() {
		checkDisposed();
		return total;
	}

	public void setTotal(Double total) {
		checkDisposed();
		this.total = total;
	}

	public long getSerial() {
		checkDisposed();
		return serial;
	}

	public void setSerial(long serial) {
		checkDisposed();
		this.serial = serial;
	}

	public boolean getPayed() {
		checkDisposed();
		return payed;
	}

	public void setPayed(boolean payed) {
		checkDisposed();
		this.payed = payed;
	}

	public boolean getExported() {
		checkDisposed();
		return exported;
	}

	public void setExported(boolean exported) {
		checkDisposed();
		this.exported = exported;
	}

	// Returns a read-only view over the live list, so callers see later changes but cannot add or
	// remove through it. Calling it creates an empty list if none exists yet.
	public List<CashPosition> getPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPositions());
	}

	// Iterates over a copy of the current list because removeFromPositions may lead back to
	// internalRemoveFromPositions, which would change the list during iteration. Disposal is
	// checked inside each add/remove call. A null argument throws only after every old position
	// has already been detached.
	public void setPositions(final List<CashPosition> positions) {
		for (final CashPosition oldElement : new ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
		for (final CashPosition newElement : positions) {
			addToPositions(newElement);
		}
	}

	// Lazily creates the backing list and skips the disposal check, so it still works after
	// dispose().
	public List<CashPosition> internalGetPositions() {
		if (positions == null) {
			positions = new ArrayList<CashPosition>();
		}
		return this.positions;
	}

	// Only sets the position's back-reference; a null argument throws NullPointerException.
	public void addToPositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setSlip(this);
	}

	// Clears the position's slip reference; the list here changes only if that setter calls back
	// into internalRemoveFromPositions.
	public void removeFromPositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setSlip(null);

	}

	// Ignores null but does not reject duplicates, so adding the same position twice leaves two
	// entries.
	public void internalAddToPositions(CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		internalGetPositions().add(cashPosition);
	}

	// Removes the first equal entry, if any; an absent or null element is a no-op.
	public void internalRemoveFromPositions(CashPosition cashPosition) {
		internalGetPositions().remove(cashPosition);
	}

	public Mcustomer getCustomer() {
		checkDisposed();
		return customer;
	}

	// Order matters: the old customer is unlinked before the field changes and the new one linked
	// after. Passing the current customer removes and re-adds this slip, and passing null only
	// unlinks it.
	public void setCustomer(final Mcustomer customer) {
		checkDisposed();
		if (this.customer != null) {
			this.customer.internalRemoveFromSlips(this);
		}
		internalSetCustomer(customer);
		if (this.customer != null) {
			this.customer.internalAddToSlips(this);
		}
	}

	// Sets the field alone, without updating the customer's slips list; setCustomer does that
	// bookkeeping.
	public void internalSetCustomer(Mcustomer customer) {
		this.customer = customer;
	}

	public CustomerID getCid() {
		checkDisposed();
		return cid;
	}

	// Same unlink, set, relink sequence as setCustomer, applied to the CustomerID's slips list.
	public void setCid(final CustomerID cid) {
		checkDisposed();
		if (this.cid != null) {
			this.cid.internalRemoveFromSlips(this);
		}
		internalSetCid(cid);
		if (this.cid != null) {
			this.cid.internalAddToSlips(this);
		}
	}

	public void internalSetCid(CustomerID cid) {
		this.cid = cid;
	}

	public CashRegister getRegister() {
		checkDisposed();
		return register;
	}

	// Same unlink, set, relink sequence, keeping the register's slips list consistent with this
	// field.
	public void setRegister(final CashRegister register) {
		checkDisposed();
		if (this.register != null) {
			this.register.internalRemoveFromSlips(this);
		}
		internalSetRegister(register);
		if (this.register != null) {
			this.register.internalAddToSlips(this);
		}
	}

	public void internalSetRegister(CashRegister register) {
		this.register = register;
	}

	public List<CashPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}

	// Follows the same copy-then-detach, then attach sequence as setPositions, applied to
	// payments.
	public void setPayments(final List<CashPayment> payments) {
		for (final CashPayment oldElement : new ArrayList<CashPayment>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (final CashPayment newElement : payments) {
			addToPayments(newElement);
		}
	}

	public List<CashPayment> internalGetPayments() {
		if (payments == null) {
			payments = new ArrayList<CashPayment>();
		}
		return this.payments;
	}

	// Sets the payment's slip back-reference; a null payment throws NullPointerException.
	public void addToPayments(final CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setSlip(this);
	}

	public void removeFromPayments(final CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setSlip(null);

	}

	public void internalAddToPayments(CashPayment cashPayment) {
		if (cashPayment == null) {
			return;
		}
		internalGetPayments().add(cashPayment);
	}

	public void internalRemoveFromPayments(CashPayment cashPayment) {
		internalGetPayments().remove(cashPayment);
	}

	public List<CashSlipTax> getTaxes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTaxes());
	}

	// Same replacement sequence as setPositions, applied to the tax lines.
	public void setTaxes(final List<CashSlipTax> taxes) {
		for (final CashSlipTax oldElement : new ArrayList<CashSlipTax>(internalGetTaxes())) {
			removeFromTaxes(oldElement);
		}
		for (final CashSlipTax newElement : taxes) {
			addToTaxes(newElement);
		}
	}

	public List<CashSlipTax> internalGetTaxes() {
		if (taxes == null) {
			taxes = new ArrayList<CashSlipTax>();
		}
		return this.taxes;
	}

	public void addToTaxes(final CashSlipTax cashSlipTax) {
		checkDisposed();
		cashSlipTax.setSlip(this);
	}

	public void removeFromTaxes(final CashSlipTax cashSlipTax) {
		checkDisposed();
		cashSlipTax.setSlip(null);

	}

	public void internalAddToTaxes(CashSlipTax cashSlipTax) {
		if (cashSlipTax == null) {
			return;
		}
		internalGetTaxes().add(cashSlipTax);
	}

	public void internalRemoveFromTaxes(CashSlipTax cashSlipTax) {
		internalGetTaxes().remove(cashSlipTax);
	}

	public List<Claim> getBills() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBills());
	}

	// Replaces the claims with the same copy-then-detach, then attach sequence.
	public void setBills(final List<Claim> bills) {
		for (final Claim oldElement : new ArrayList<Claim>(internalGetBills())) {
			removeFromBills(oldElement);
		}
		for (final Claim newElement : bills) {
			addToBills(newElement);
		}
	}

	public List<Claim> internalGetBills() {
		if (bills == null) {
			bills = new ArrayList<Claim>();
		}
		return this.bills;
	}

	public void addToBills(final Claim claim) {
		checkDisposed();
		claim.setSlip(this);
	}

	public void removeFromBills(final Claim claim) {
		checkDisposed();
		claim.setSlip(null);

	}

	public void internalAddToBills(Claim claim) {
		if (claim == null) {
			return;
		}
		internalGetBills().add(claim);
	}

	public void internalRemoveFromBills(Claim claim) {
		internalGetBills().remove(claim);
	}

	public Date getTaxDate() {
		checkDisposed();
		return taxDate;
	}

	public void setTaxDate(Date taxDate) {
		checkDisposed();
		this.taxDate = taxDate;
	}

	public int getStatus() {
		checkDisposed();
		return status;
	}

	public void setStatus(int status) {
		checkDisposed();
		this.status = status;
	}

	public List<CashSlipSelection> getTargets() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTargets());
	}

	// Replaces the selections in which this slip is the cashslip end.
	public void setTargets(final List<CashSlipSelection> targets) {
		for (final CashSlipSelection oldElement : new ArrayList<CashSlipSelection>(internalGetTargets())) {
			removeFromTargets(oldElement);
		}
		for (final CashSlipSelection newElement : targets) {
			addToTargets(newElement);
		}
	}

	public List<CashSlipSelection> internalGetTargets() {
		if (targets == null) {
			targets = new ArrayList<CashSlipSelection>();
		}
		return this.targets;
	}

	// Goes through setCashslip, not setSlip, because targets is mapped by the selection's cashslip
	// field.
	public void addToTargets(final CashSlipSelection cashSlipSelection) {
		checkDisposed();
		cashSlipSelection.setCashslip(this);
	}

	public void removeFromTargets(final CashSlipSelection cashSlipSelection) {
		checkDisposed();
		cashSlipSelection.setCashslip(null);

	}

	public void internalAddToTargets(CashSlipSelection cashSlipSelection) {
		if (cashSlipSelection == null) {
			return;
		}
		internalGetTargets().add(cashSlipSelection);
	}

	public void internalRemoveFromTargets(CashSlipSelection cashSlipSelection) {
		internalGetTargets().remove(cashSlipSelection);
	}

	public List<CashSlipSelection> getSource() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSource());
	}

	// Replaces the selections in which this slip is the target end.
	public void setSource(final List<CashSlipSelection> source) {
		for (final CashSlipSelection oldElement : new ArrayList<CashSlipSelection>(internalGetSource())) {
			removeFromSource(oldElement);
		}
		for (final CashSlipSelection newElement : source) {
			addToSource(newElement);
		}
	}

	public List<CashSlipSelection> internalGetSource() {
		if (source == null) {
			source = new ArrayList<CashSlipSelection>();
		}
		return this.source;
	}

	// Goes through setTarget: a selection joins source by naming this slip as its target, not as
	// its cashslip.
	public void addToSource(final CashSlipSelection cashSlipSelection) {
		checkDisposed();
		cashSlipSelection.setTarget(this);
	}

	public void removeFromSource(final CashSlipSelection cashSlipSelection) {
		checkDisposed();
		cashSlipSelection.setTarget(null);

	}

	public void internalAddToSource(CashSlipSelection cashSlipSelection) {
		if (cashSlipSelection == null) {
			return;
		}
		internalGetSource().add(cashSlipSelection);
	}

	public void internalRemoveFromSource(CashSlipSelection cashSlipSelection) {
		internalGetSource().remove(cashSlipSelection);
	}

	public List<Voucher> getVouchers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetVouchers());
	}

	// Same replacement sequence, applied to vouchers.
	public void setVouchers(final List<Voucher> vouchers) {
		for (final Voucher oldElement : new ArrayList<Voucher>(internalGetVouchers())) {
			removeFromVouchers(oldElement);
		}
		for (final Voucher newElement : vouchers) {
			addToVouchers(newElement);
		}
	}

	public List<Voucher> internalGetVouchers() {
		if (vouchers == null) {
			vouchers = new ArrayList<Voucher>();
		}
		return this.vouchers;
	}

	public void addToVouchers(final Voucher voucher) {
		checkDisposed();
		voucher.setSlip(this);
	}

	public void removeFromVouchers(final Voucher voucher) {
		checkDisposed();
		voucher.setSlip(null);

	}

	public void internalAddToVouchers(Voucher voucher) {
		if (voucher == null) {
			return;
		}
		internalGetVouchers().add(voucher);
	}

	public void internalRemoveFromVouchers(Voucher voucher) {
		internalGetVouchers().remove(voucher);
	}

	public List<CashJournal> getJournal() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetJournal());
	}

	// Same replacement sequence, applied to journal entries.
	public void setJournal(final List<CashJournal> journal) {
		for (final CashJournal oldElement : new ArrayList<CashJournal>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}
		for (final CashJournal newElement : journal) {
			addToJournal(newElement);
		}
	}

	public List<CashJournal> internalGetJournal() {
		if (journal == null) {
			journal = new ArrayList<CashJournal>();
		}
		return this.journal;
	}

	public void addToJournal(final CashJournal cashJournal) {
		checkDisposed();
		cashJournal.setSlip(this);
	}

	public void removeFromJournal(final CashJournal cashJournal) {
		checkDisposed();
		cashJournal.setSlip(null);

	}

	public void internalAddToJournal(CashJournal cashJournal) {
		if (cashJournal == null) {
			return;
		}
		internalGetJournal().add(cashJournal);
	}

	public void internalRemoveFromJournal(CashJournal cashJournal) {
		internalGetJournal().remove(cashJournal);
	}

	// Runs as the JPA pre-remove callback before this slip is deleted. No cascade here includes
	// REMOVE, so children are not deleted; each one in all eight collections has its
	// back-reference cleared instead. Each loop walks a copy of the list, which may shrink as
	// children detach. The customer, cid and register references are left untouched. Because
	// removeFromX checks disposal, this throws if the slip was disposed before removal.
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
		for (final CashPosition oldElement : new ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
		for (final CashPayment oldElement : new ArrayList<CashPayment>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (final CashSlipTax oldElement : new ArrayList<CashSlipTax>(internalGetTaxes())) {
			removeFromTaxes(oldElement);
		}
		for (final Claim oldElement : new ArrayList<Claim>(internalGetBills())) {
			removeFromBills(oldElement);
		}
		for (final CashSlipSelection oldElement : new ArrayList<CashSlipSelection>(internalGetTargets())) {
			removeFromTargets(oldElement);
		}
		for (final CashSlipSelection oldElement : new ArrayList<CashSlipSelection>(internalGetSource())) {
			removeFromSource(oldElement);
		}
		for (final Voucher oldElement : new ArrayList<Voucher>(internalGetVouchers())) {
			removeFromVouchers(oldElement);
		}
		for (final CashJournal oldElement : new ArrayList<CashJournal>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}
	}

}
