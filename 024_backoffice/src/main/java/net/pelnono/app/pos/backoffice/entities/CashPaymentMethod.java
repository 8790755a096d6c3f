/*
 * Persists one payment method in the CASH_PAYMENT_METHOD table as a JPA entity: scalar columns for
 * its number, name, image, limit, ordering and a set of boolean switches, a many-to-one link to a
 * CashRegister, and five lazy one-to-many collections whose foreign keys live on the child
 * entities. The public addTo/removeFrom methods never touch the lists here; they call the child's
 * setter, and the lists change only through the internal* methods. Every public getter and scalar
 * setter calls checkDisposed first, so a disposed instance throws on use. Before deletion,
 * preRemove clears the back-reference on every child in all five collections.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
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

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;

/**
 * The unique PAYMENT_NUM_INDEX on NUM is enforced by the database, so two methods with the same
 * num fail when the second is written, not when setNum is called.
 */
@Entity
@Table(name = "CASH_PAYMENT_METHOD", indexes = {
		@Index(name = "PAYMENT_NUM_INDEX", columnList = "NUM", unique = true) })
public class CashPaymentMethod extends BaseUUID implements IEntity {

	static final long serialVersionUID = 1225858378421255184L;

	public CashPaymentMethod() {
		super();
	}

	// Domain key of the method; its uniqueness comes only from the table index, since setNum does
	// no check.
	@DomainKey
	@Column(name = "NUM")
	private String num;

	@DomainDescription
	@Column(name = "NAME")
	private String name;

	// The attached property names a combo-box function by its qualified name; nothing in this
	// class calls it, it is only metadata on the column.
	@Column(name = "IMAGE_NAME")
	@Properties(properties = { @Property(key = "functionImagePicker", value = "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap") })
	private String imageName;

	@Column(name = "LOWER_LIMIT")
	private double lowerLimit;

	@Column(name = "OPEN_DRAWER")
	private boolean openDrawer;

	@Column(name = "PAYMENT_TERMINAL")
	private boolean paymentTerminal;

	@Column(name = "GELD_KARTE")
	private boolean geldKarte;

	@Column(name = "USE_PIN")
	private boolean usePin;

	@Column(name = "CHECKONLINE")
	private boolean checkonline;

	@Column(name = "PT_DECISION")
	private boolean ptDecision;

	// mappedBy methodOfPayment puts the foreign key on CashPayment, so this list is the inverse
	// side; persist and merge cascade to payments, and orphanRemoval false means dropping a
	// payment from the list does not delete it. The field stays null until internalGetPayments
	// first creates it.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "methodOfPayment")
	@Noncacheable
	private List<CashPayment> payments;

	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "standardPayMethod")
	@Noncacheable
	private List<Mcustomer> customers;

	// No cascade: a new CashRegister must be persisted on its own before this method is written.
	@ManyToOne(cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
	private CashRegister register;

	@Column(name = "ORDERING")
	private int ordering;

	@Column(name = "CLOSING_SHOW")
	private boolean closing_show;

	@Column(name = "CLOSING_COUNT")
	private boolean closing_count;

	@Column(name = "INOUT_SHOW")
	private boolean inout_show;

	@Column(name = "INOUT_COUNT")
	private boolean inout_count;

	@Column(name = "BILL")
	private boolean bill;

	@Column(name = "CHANGEA")
	private boolean changeA;

	@JoinColumn(name = "SUMS_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "method")
	@Noncacheable
	private List<CashDrawerSum> sums;

	@JoinColumn(name = "SUMINOUT_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "method")
	@Noncacheable
	private List<CashDrawerSumInOut> suminout;

	@JoinColumn(name = "EXCLUDED_CUSTOMERS_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "method")
	@Noncacheable
	private List<ExcludedPayMethods> excludedCustomers;

	@Column(name = "SIGNATURE_PAD")
	private boolean signaturePad;

	// Calling dispose a second time returns early, so the base dispose runs once.
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// Shared guard for the accessors; the message includes this object's toString to identify the
	// disposed instance.
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);

		}
	}

	public String getNum() {
		checkDisposed();
		return this.num;
	}

	public void setNum(String num) {
		checkDisposed();
		this.num = num;

	}

	public String getName() {
		checkDisposed();
		return this.name;
	}

	public void setName(String name) {
		checkDisposed();
		this.name = name;

	}

	public String getImageName() {
		checkDisposed();
		return this.imageName;
	}

	public void setImageName(String imageName) {
		checkDisposed();
		this.imageName = imageName;

	}

	public double getLowerLimit() {
		checkDisposed();
		return this.lowerLimit;
	}

	public void setLowerLimit(double lowerLimit) {
		checkDisposed();
		this.lowerLimit = lowerLimit;

	}

	public boolean getOpenDrawer() {
		checkDisposed();
		return this.openDrawer;
	}

	public void setOpenDrawer(boolean openDrawer) {
		checkDisposed();
		this.openDrawer = openDrawer;

	}

	public boolean getPaymentTerminal() {
		checkDisposed();
		return this.paymentTerminal;
	}

	public void setPaymentTerminal(boolean paymentTerminal) {
		checkDisposed();
		this.paymentTerminal = paymentTerminal;

	}

	public boolean getGeldKarte() {
		checkDisposed();
		return this.geldKarte;
	}

	public void setGeldKarte(boolean geldKarte) {
		checkDisposed();
		this.geldKarte = geldKarte;

	}

	public boolean getUsePin() {
		checkDisposed();
		return this.usePin;
	}

	public void setUsePin(boolean usePin) {
		checkDisposed();
		this.usePin = usePin;

	}

	public boolean getCheckonline() {
		checkDisposed();
		return this.checkonline;
	}

	public void setCheckonline(boolean checkonline) {
		checkDisposed();
		this.checkonline = checkonline;

	}

	public boolean getPtDecision() {
		checkDisposed();
		return this.ptDecision;
	}

	public void setPtDecision(boolean ptDecision) {
		checkDisposed();
		this.ptDecision = ptDecision;

	}

	// The view is read-only but live, so later changes made through internalAddToPayments show up
	// in it; edits go through addToPayments or removeFromPayments.
	public List<CashPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}

	// The loop walks a copy because removeFromPayments goes through the child's setter, which may
	// shrink this list mid-iteration. A null argument throws only after all existing payments are
	// already detached, and the disposal check runs only when at least one element is added or
	// removed.
	public void setPayments(List<CashPayment> cashPayment) {
		for (CashPayment element : new ArrayList<CashPayment>(
				this.internalGetPayments())) {
			this.removeFromPayments(element);
		}
		for (CashPayment element : cashPayment) {
			this.addToPayments(element);
		}

	}

	// Creates the list on first use and returns the field itself, not a copy, so callers change
	// this entity's state directly.
	public List<CashPayment> internalGetPayments() {
		if (this.payments == null) {
			this.payments = new ArrayList<CashPayment>();
		}
		return this.payments;
	}

	// Only sets the back-reference on the payment; a null argument throws NullPointerException
	// here rather than being ignored.
	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setMethodOfPayment(this);
	}

	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setMethodOfPayment(null);
	}

	// Null is ignored, but there is no duplicate check: adding the same payment twice stores it
	// twice.
	public void internalAddToPayments(CashPayment cashPayment) {
		if (cashPayment == null) {
			return;
		}
		this.internalGetPayments().add(cashPayment);
	}

	// List.remove drops only the first equal element, so a payment added twice needs two removals.
	public void internalRemoveFromPayments(CashPayment cashPayment) {
		this.internalGetPayments().remove(cashPayment);
	}

	public List<Mcustomer> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	// Same detach-then-attach pattern as setPayments, copying the list before the child setters
	// run.
	public void setCustomers(List<Mcustomer> mcustomer) {
		for (Mcustomer element : new ArrayList<Mcustomer>(
				this.internalGetCustomers())) {
			this.removeFromCustomers(element);
		}
		for (Mcustomer element : mcustomer) {
			this.addToCustomers(element);
		}

	}

	public List<Mcustomer> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<Mcustomer>();
		}
		return this.customers;
	}

	// Links the customer by setting its standard pay method to this instance.
	public void addToCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setStandardPayMethod(this);
	}

	public void removeFromCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setStandardPayMethod(null);
	}

	public void internalAddToCustomers(Mcustomer mcustomer) {
		if (mcustomer == null) {
			return;
		}
		this.internalGetCustomers().add(mcustomer);
	}

	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		this.internalGetCustomers().remove(mcustomer);
	}

	public CashRegister getRegister() {
		checkDisposed();
		return this.register;
	}

	// Order matters: the old register drops this method first, then the field changes, then the
	// new register adds it. Passing the current register removes and re-adds it; passing null just
	// detaches.
	public void setRegister(CashRegister register) {
		checkDisposed();
		if (this.register != null) {
			this.register.internalRemoveFromPaymentMethods(this);
		}
		this.internalSetRegister(register);
		if (this.register != null) {
			this.register.internalAddToPaymentMethods(this);
		}
	}

	// Sets only the field without telling either register, so callers must keep the register's
	// list in step themselves.
	public void internalSetRegister(CashRegister register) {
		this.register = register;
	}

	public int getOrdering() {
		checkDisposed();
		return this.ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		this.ordering = ordering;

	}

	public boolean getClosing_show() {
		checkDisposed();
		return this.closing_show;
	}

	public void setClosing_show(boolean closing_show) {
		checkDisposed();
		this.closing_show = closing_show;

	}

	public boolean getClosing_count() {
		checkDisposed();
		return this.closing_count;
	}

	public void setClosing_count(boolean closing_count) {
		checkDisposed();
		this.closing_count = closing_count;

	}

	public boolean getInout_show() {
		checkDisposed();
		return this.inout_show;
	}

	public void setInout_show(boolean inout_show) {
		checkDisposed();
		this.inout_show = inout_show;

	}

	public boolean getInout_count() {
		checkDisposed();
		return this.inout_count;
	}

	public void setInout_count(boolean inout_count) {
		checkDisposed();
		this.inout_count = inout_count;

	}

	public boolean getBill() {
		checkDisposed();
		return this.bill;
	}

	public void setBill(boolean bill) {
		checkDisposed();
		this.bill = bill;

	}

	public boolean getChangeA() {
		checkDisposed();
		return this.changeA;
	}

	public void setChangeA(boolean changeA) {
		checkDisposed();
		this.changeA = changeA;

	}

	// Read-only, live view of the drawer sums, created empty on first access.
	public List<CashDrawerSum> getSums() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSums());
	}

	// Copies the current sums before detaching each one, then attaches every element of the
	// argument.
	public void setSums(List<CashDrawerSum> cashDrawerSum) {
		for (CashDrawerSum element : new ArrayList<CashDrawerSum>(
				this.internalGetSums())) {
			this.removeFromSums(element);
		}
		for (CashDrawerSum element : cashDrawerSum) {
			this.addToSums(element);
		}

	}

	public List<CashDrawerSum> internalGetSums() {
		if (this.sums == null) {
			this.sums = new ArrayList<CashDrawerSum>();
		}
		return this.sums;
	}

	// Sets the sum's method back-reference; the list itself changes only through
	// internalAddToSums.
	public void addToSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setMethod(this);
	}

	public void removeFromSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setMethod(null);
	}

	// Null is skipped; duplicates are not.
	public void internalAddToSums(CashDrawerSum cashDrawerSum) {
		if (cashDrawerSum == null) {
			return;
		}
		this.internalGetSums().add(cashDrawerSum);
	}

	public void internalRemoveFromSums(CashDrawerSum cashDrawerSum) {
		this.internalGetSums().remove(cashDrawerSum);
	}

	// Read-only, live view of the in/out drawer sums.
	public List<CashDrawerSumInOut> getSuminout() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSuminout());
	}

	// Same clear-then-add pattern as setSums, over a copy of the current list.
	public void setSuminout(List<CashDrawerSumInOut> cashDrawerSumInOut) {
		for (CashDrawerSumInOut element : new ArrayList<CashDrawerSumInOut>(
				this.internalGetSuminout())) {
			this.removeFromSuminout(element);
		}
		for (CashDrawerSumInOut element : cashDrawerSumInOut) {
			this.addToSuminout(element);
		}

	}

	public List<CashDrawerSumInOut> internalGetSuminout() {
		if (this.suminout == null) {
			this.suminout = new ArrayList<CashDrawerSumInOut>();
		}
		return this.suminout;
	}

	// Sets the in/out sum's method back-reference to this instance.
	public void addToSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setMethod(this);
	}

	public void removeFromSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setMethod(null);
	}

	// Null is skipped; no duplicate check.
	public void internalAddToSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		if (cashDrawerSumInOut == null) {
			return;
		}
		this.internalGetSuminout().add(cashDrawerSumInOut);
	}

	public void internalRemoveFromSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		this.internalGetSuminout().remove(cashDrawerSumInOut);
	}

	// Read-only, live view of the ExcludedPayMethods rows that point at this method.
	public List<ExcludedPayMethods> getExcludedCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedCustomers());
	}

	// Detaches every current entry over a copy, then attaches each element of the argument.
	public void setExcludedCustomers(
			List<ExcludedPayMethods> excludedPayMethods) {
		for (ExcludedPayMethods element : new ArrayList<ExcludedPayMethods>(
				this.internalGetExcludedCustomers())) {
			this.removeFromExcludedCustomers(element);
		}
		for (ExcludedPayMethods element : excludedPayMethods) {
			this.addToExcludedCustomers(element);
		}

	}

	public List<ExcludedPayMethods> internalGetExcludedCustomers() {
		if (this.excludedCustomers == null) {
			this.excludedCustomers = new ArrayList<ExcludedPayMethods>();
		}
		return this.excludedCustomers;
	}

	// Sets the entry's method back-reference to this instance.
	public void addToExcludedCustomers(
			ExcludedPayMethods excludedPayMethods) {
		checkDisposed();
		excludedPayMethods.setMethod(this);
	}

	public void removeFromExcludedCustomers(
			ExcludedPayMethods excludedPayMethods) {
		checkDisposed();
		excludedPayMethods.setMethod(null);
	}

	// Null is skipped; the same entry may be stored twice.
	public void internalAddToExcludedCustomers(
			ExcludedPayMethods excludedPayMethods) {
		if (excludedPayMethods == null) {
			return;
		}
		this.internalGetExcludedCustomers().add(excludedPayMethods);
	}

	public void internalRemoveFromExcludedCustomers(
			ExcludedPayMethods excludedPayMethods) {
		this.internalGetExcludedCustomers().remove(excludedPayMethods);
	}

	public boolean getSignaturePad() {
		checkDisposed();
		return this.signaturePad;
	}

	public void setSignaturePad(boolean signaturePad) {
		checkDisposed();
		this.signaturePad = signaturePad;

	}

	// JPA calls this before deleting the row, so children stop referencing a removed method. Each
	// loop iterates a copy because the child setters may remove elements from these lists. Since
	// each removeFrom call runs checkDisposed, removing a disposed instance with any children
	// throws.
	@Override
	@PreRemove
	protected void preRemove() {
		for (CashPayment element : new ArrayList<CashPayment>(
				this.internalGetPayments())) {
			this.removeFromPayments(element);
		}
		for (Mcustomer element : new ArrayList<Mcustomer>(
				this.internalGetCustomers())) {
			this.removeFromCustomers(element);
		}
		for (CashDrawerSum element : new ArrayList<CashDrawerSum>(
				this.internalGetSums())) {
			this.removeFromSums(element);
		}
		for (CashDrawerSumInOut element : new ArrayList<CashDrawerSumInOut>(
				this.internalGetSuminout())) {
			this.removeFromSuminout(element);
		}
		for (ExcludedPayMethods element : new ArrayList<ExcludedPayMethods>(
				this.internalGetExcludedCustomers())) {
			this.removeFromExcludedCustomers(element);
		}
	}

}
