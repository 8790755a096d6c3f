/*
 * JPA entity for one pairing of a cash register with a cash drawer, holding a business day, a
 * timestamp, a cashier and several status flags, plus the inverse side of its payments, journal
 * entries and slips. Public setters for the single-valued links update this field and also the
 * other entity's collection, while the internal methods touch only one side. Public collection
 * add/remove calls delegate to the child's own setter. Once the entity is disposed, every public
 * accessor and mutator except the set*List methods throws; the internal methods skip that check.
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
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name = "CASH_REGISTER_DRAWERS", indexes = { @Index(name = "CASH_REGISTER_DRAWERSINDEX_DRAWERTIME", columnList = "DRAWER_ID, NOW"),
		@Index(name = "CASH_REGISTER_DRAWERSINDEX_REGISTERTIME", columnList = "REGISTER_ID, NOW") })
public class CashRegisterDrawers extends BaseUUID implements IEntity {

	// Mapped as DATE, so only the calendar day is stored, while NOW below keeps the full
	// timestamp.
	@Column(name = "BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date businessDay;

	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date now;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	@Column(name = "CLOSED")
	private boolean closed;

	@Column(name = "TRANSIT")
	private boolean transit;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
	private CashRegister register;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawer drawer;

	// Inverse side (mappedBy), so the database link is written from CashPayment.drawer; changing
	// only this list persists nothing.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "drawer")
	private List<CashPayment> payments;

	@JoinColumn(name = "JOURNAL_ID")
	@OneToMany(mappedBy = "regdrawer")
	private List<CashJournal> journal;

	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy = "drawer")
	private List<CashSlip> slips;

	@Column(name = "BALANCED")
	private boolean balanced;

	// Stays null until setLocked is called.
	@Column(name = "LOCKED")
	@Temporal(TemporalType.TIMESTAMP)
	private java.util.Date locked;

	@Column(name = "REPLACED")
	private boolean replaced;

	static final long serialVersionUID = 4178496408769619846L;

	public CashRegisterDrawers() {
		super();
	}

	// Shared guard behind every public getter and setter; the internal* methods do not call it.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns early, so the base cleanup runs only on the first call.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public Date getBusinessDay() {
		checkDisposed();
		return businessDay;
	}

	public void setBusinessDay(Date businessDay) {
		checkDisposed();
		this.businessDay = businessDay;
	}

	public Date getNow() {
		checkDisposed();
		return now;
	}

	public void setNow(Date now) {
		checkDisposed();
		this.now = now;
	}

	public Cashier getCashier() {
		checkDisposed();
		return cashier;
	}

	// Order matters: leave the old cashier's list, store the new value, then join the new
	// cashier's list; for example, moving from cashier A to B removes this from A and adds it to
	// B, and passing null only removes.
	public void setCashier(Cashier cashier) {
		checkDisposed();
		// opposite of cashier.registerdrawers
		if (this.cashier != null) {
			this.cashier.internalRemoveFromRegisterdrawers(this);
		}

		// set new value (maybe null)
		internalSetCashier(cashier);

		// opposite of cashier.registerdrawers
		if (this.cashier != null) {
			this.cashier.internalAddToRegisterdrawers(this);
		}
	}

	// Writes only this field and bypasses the disposal check; calling it alone leaves the
	// cashier's collection out of step.
	public void internalSetCashier(Cashier cashier) {
		this.cashier = cashier;
	}

	public boolean getClosed() {
		checkDisposed();
		return closed;
	}

	public void setClosed(boolean closed) {
		checkDisposed();
		this.closed = closed;
	}

	public boolean getTransit() {
		checkDisposed();
		return transit;
	}

	public void setTransit(boolean transit) {
		checkDisposed();
		this.transit = transit;
	}

	public CashRegister getRegister() {
		checkDisposed();
		return register;
	}

	// Same remove-set-add sequence as setCashier, applied to the register's drawers list.
	public void setRegister(CashRegister register) {
		checkDisposed();
		// opposite of register.drawers
		if (this.register != null) {
			this.register.internalRemoveFromDrawers(this);
		}

		// set new value (maybe null)
		internalSetRegister(register);

		// opposite of register.drawers
		if (this.register != null) {
			this.register.internalAddToDrawers(this);
		}
	}

	public void internalSetRegister(CashRegister register) {
		this.register = register;
	}

	public CashDrawer getDrawer() {
		checkDisposed();
		return drawer;
	}

	// Same remove-set-add sequence, applied to the drawer's registers list.
	public void setDrawer(CashDrawer drawer) {
		checkDisposed();
		// opposite of drawer.registers
		if (this.drawer != null) {
			this.drawer.internalRemoveFromRegisters(this);
		}

		// set new value (maybe null)
		internalSetDrawer(drawer);

		// opposite of drawer.registers
		if (this.drawer != null) {
			this.drawer.internalAddToRegisters(this);
		}
	}

	public void internalSetDrawer(CashDrawer drawer) {
		this.drawer = drawer;
	}

	public List<CashPayment> getPayments() {
		checkDisposed();
		// Returns a read-only view of the live list, so later additions through addToPayments show
		// up in it, but callers cannot modify it directly.
		return Collections.unmodifiableList(internalGetPayments());
	}

	public void setPayments(List<CashPayment> payments) {
		// Iterates over a copy so the loop is not disturbed if detaching a payment changes the
		// backing list; a null argument throws at the second loop after the old payments are
		// already detached.
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (CashPayment newElement : payments) {
			addToPayments(newElement);
		}
	}

	public List<CashPayment> internalGetPayments() {
		// Creates the list lazily, so this never returns null.
		if (payments == null) {
			payments = new ArrayList<CashPayment>();
		}
		return payments;
	}

	// Delegates to the payment's setDrawer so the link is set from the owning side; a null
	// argument throws NullPointerException.
	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();
		// opposite of cashPayment.drawer
		cashPayment.setDrawer(this);
	}

	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();
		// opposite of cashPayment.drawer
		cashPayment.setDrawer(null);
	}

	public void internalAddToPayments(CashPayment cashPayment) {
		// Null is ignored; ArrayList accepts duplicates, so adding the same payment twice stores
		// it twice.
		if (cashPayment == null) {
			return;
		}
		internalGetPayments().add(cashPayment);
	}

	public void internalRemoveFromPayments(CashPayment cashPayment) {
		// Removes only the first matching entry and does nothing if the payment is absent.
		internalGetPayments().remove(cashPayment);
	}

	public List<CashJournal> getJournal() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetJournal());
	}

	// Same replace-all pattern as setPayments, using the journal entry's regdrawer link.
	public void setJournal(List<CashJournal> journal) {
		for (CashJournal oldElement : new ArrayList<>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}
		for (CashJournal newElement : journal) {
			addToJournal(newElement);
		}
	}

	public List<CashJournal> internalGetJournal() {
		if (journal == null) {
			journal = new ArrayList<CashJournal>();
		}
		return journal;
	}

	public void addToJournal(CashJournal cashJournal) {
		checkDisposed();
		// opposite of cashJournal.regdrawer
		cashJournal.setRegdrawer(this);
	}

	public void removeFromJournal(CashJournal cashJournal) {
		checkDisposed();
		// opposite of cashJournal.regdrawer
		cashJournal.setRegdrawer(null);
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

	public List<CashSlip> getSlips() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	// Same replace-all pattern as setPayments, using the slip's drawer link.
	public void setSlips(List<CashSlip> slips) {
		for (CashSlip oldElement : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for (CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}

	public List<CashSlip> internalGetSlips() {
		if (slips == null) {
			slips = new ArrayList<CashSlip>();
		}
		return slips;
	}

	public void addToSlips(CashSlip cashSlip) {
		checkDisposed();
		// opposite of cashSlip.drawer
		cashSlip.setDrawer(this);
	}

	public void removeFromSlips(CashSlip cashSlip) {
		checkDisposed();
		// opposite of cashSlip.drawer
		cashSlip.setDrawer(null);
	}

	public void internalAddToSlips(CashSlip cashSlip) {
		if (cashSlip == null) {
			return;
		}
		internalGetSlips().add(cashSlip);
	}

	public void internalRemoveFromSlips(CashSlip cashSlip) {
		internalGetSlips().remove(cashSlip);
	}

	public boolean getBalanced() {
		checkDisposed();
		return this.balanced;
	}

	public void setBalanced(final boolean balanced) {
		checkDisposed();
		this.balanced = balanced;
	}

	public java.util.Date getLocked() {
		checkDisposed();
		return this.locked;
	}

	// Any timestamp or null is accepted without validation.
	public void setLocked(final java.util.Date locked) {
		checkDisposed();
		this.locked = locked;
	}

	public boolean getReplaced() {
		checkDisposed();
		return this.replaced;
	}

	public void setReplaced(final boolean replaced) {
		checkDisposed();
		this.replaced = replaced;
	}

	@Override
	@PreRemove
	protected void preRemove() {
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (CashJournal oldElement : new ArrayList<>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}
		for (CashSlip oldElement : new ArrayList<>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
	}
}
