package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;

/**
 * NUM carries a unique index and DKNAME a non-unique one, so lookups by number or by the display
 * key can use an index, and two rows may not share a number.
 */
@Entity
@Table(name = "CASH_PAYMENT_METHOD", //
		indexes = { @Index(columnList = "NUM", unique = true, name = "CASH_PAYMENT_METHODPAY_NUM_INDEX"),
				@Index(columnList = "DKNAME", unique = false, name = "CASH_PAYMENT_METHODI1") })
public class CashPaymentMethod extends BaseUUID implements IEntity {

	// New instances start with both enums set to their "not set" values rather than null; rows
	// loaded from the database take whatever is stored, and both columns are nullable.
	public CashPaymentMethod() {
		super();
		this.dsfinvPaymentType = DSFinV_PaymentTypes.DSFIN_NOTSET;
		this.billingMode = BillingMode.UNSPECIFIED;
	}

	@Column(name = "NUM", nullable = true, length = 255)
	@UIGroup(name = "PaymentMethod")
	private String num;

	// The not-null rule uses the InfoSeverity payload, so a missing name is flagged at that
	// severity; computeAttributes replaces a loaded null name with a single space.
	@Column(name = "NAME", length = 32)
	@DomainDescription
	@UIGroup(name = "PaymentMethod")
	@NotNull(payload = InfoSeverity.class)
	private String name;

	@Column(name = "ABREVIATION", nullable = true, length = 255)
	@UIGroup(name = "PaymentMethod")
	private String abreviation;

	@Column(name = "IMAGE_NAME", nullable = true, length = 255)
	@UIGroup(name = "PaymentMethod")
	@Properties( properties = {
			@Property( key="functionImagePicker", value ="net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap")
	})
	private String imageName;

	@Column(name = "ORDERING")
	@UIGroup(name = "PaymentSettings")
	private int ordering;

	// No range is enforced here; any double, including negative values, is stored as given.
	@Column(name = "LOWER_LIMIT")
	@UIGroup(name = "PaymentSettings")
	private double lowerLimit;

	@Column(name = "NEEDS_DRAWER")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean needsDrawer;

	@Column(name = "OPEN_DRAWER")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean openDrawer;

	@Column(name = "USE_CASH_RECYCLER")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean useCashRecycler;

	@Column(name = "PAYMENT_TERMINAL")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean paymentTerminal;

	@Column(name = "EPAY_GIFTCARDS")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean epayGiftcards;

	// Inverse side of CashPayment.methodOfPayment; the field stays null until internalGetPayments
	// first creates an empty list.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "methodOfPayment")
	private List<CashPayment> payments;

	// Inverse side of Mcustomer.standardPayMethod, created lazily like payments.
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "standardPayMethod")
	private List<Mcustomer> customers;

	@Column(name = "CHANGEA")
	@UIGroup(name = "PaymentSettings")
	private boolean changeA;

	@Column(name = "CLOSING_SHOW")
	@UIGroup(name = "DrawerAction")
	private boolean closing_show;

	@Column(name = "CLOSING_COUNT")
	@UIGroup(name = "DrawerAction")
	private boolean closing_count;

	@Column(name = "INOUT_SHOW")
	@UIGroup(name = "DrawerAction")
	private boolean inout_show;

	@Column(name = "INOUT_COUNT")
	@UIGroup(name = "DrawerAction")
	private boolean inout_count;

	@Column(name = "BILL")
	@UIGroup(name = "PaymentSettings")
	private boolean bill;

	@Column(name = "FORWARD")
	@UIGroup(name = "PaymentSettings")
	private boolean forward;

	@Column(name = "DEPOSIT")
	@UIGroup(name = "PaymentSettings")
	private boolean deposit;

	@Column(name = "DSFINV_PAYMENT_TYPE", nullable = true, length = 255)
	@UIGroup(name = "PaymentSettings")
	private DSFinV_PaymentTypes dsfinvPaymentType;

	@Column(name = "SIGNATURE_PAD")
	@UIGroup(name = "PaymentCashDrawer")
	private boolean signaturePad;

	@Column(name = "BILLING_MODE", nullable = true, length = 255)
	@UIGroup(name = "PrintSettings")
	private BillingMode billingMode;

	@Column(name = "GELD_KARTE")
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean geldKarte;

	@Column(name = "CHECKONLINE")
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean checkonline;

	@Column(name = "PT_DECISION")
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean ptDecision;

	@Column(name = "USE_PIN")
	@UIGroup(name = "PaymentTerminalSettings")
	private boolean usePin;

	// Inverse side of CashDrawerSum.method; the lists below follow the same lazy pattern.
	@JoinColumn(name = "SUMS_ID")
	@OneToMany(mappedBy = "method")
	private List<CashDrawerSum> sums;

	@JoinColumn(name = "SUMINOUT_ID")
	@OneToMany(mappedBy = "method")
	private List<CashDrawerSumInOut> suminout;

	@JoinColumn(name = "EXCLUDED_CUSTOMERS_ID")
	@OneToMany(mappedBy = "method")
	private List<ExcludedPayMethods> excludedCustomers;

	// Hidden domain key, rebuilt by computeAttributes on every load, so a value given to setDkname
	// is replaced the next time the row is read.
	@DomainKey(rank = 0)
	@Hidden
	@Column(name = "DKNAME", length = 255)
	private String dkname;

	/**
	 * Throws if this entity has already been disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Disposes this entity.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes a second dispose call a no-op instead of running the superclass
		// disposal twice.
		if(isDisposed()) {return;}
		
		super.dispose();
	}
	
	public String getNum() {
		checkDisposed();
		return num;
	}

	public void setNum(String num) {
		checkDisposed();
		this.num = num;
	}

	public String getName() {
		checkDisposed();
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		this.name = name;
	}

	public String getAbreviation() {
		checkDisposed();
		return abreviation;
	}

	public void setAbreviation(String abreviation) {
		checkDisposed();
		this.abreviation = abreviation;
	}

	public String getImageName() {
		checkDisposed();
		return imageName;
	}

	public void setImageName(String imageName) {
		checkDisposed();
		this.imageName = imageName;
	}

	public int getOrdering() {
		checkDisposed();
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		this.ordering = ordering;
	}

	public double getLowerLimit() {
		checkDisposed();
		return lowerLimit;
	}

	public void setLowerLimit(double lowerLimit) {
		checkDisposed();
		this.lowerLimit = lowerLimit;
	}

	public boolean getNeedsDrawer() {
		checkDisposed();
		return needsDrawer;
	}

	public void setNeedsDrawer(boolean needsDrawer) {
		checkDisposed();
		this.needsDrawer = needsDrawer;
	}

	public boolean getOpenDrawer() {
		checkDisposed();
		return openDrawer;
	}

	public void setOpenDrawer(boolean openDrawer) {
		checkDisposed();
		this.openDrawer = openDrawer;
	}

	public boolean getUseCashRecycler() {
		checkDisposed();
		return useCashRecycler;
	}

	public void setUseCashRecycler(boolean useCashRecycler) {
		checkDisposed();
		this.useCashRecycler = useCashRecycler;
	}

	public boolean getPaymentTerminal() {
		checkDisposed();
		return paymentTerminal;
	}

	public void setPaymentTerminal(boolean paymentTerminal) {
		checkDisposed();
		this.paymentTerminal = paymentTerminal;
	}

	public boolean getEpayGiftcards() {
		checkDisposed();
		return epayGiftcards;
	}

	public void setEpayGiftcards(boolean epayGiftcards) {
		checkDisposed();
		this.epayGiftcards = epayGiftcards;
	}

	// The unmodifiable view still reflects later changes to the underlying list; callers must use
	// addToPayments or removeFromPayments to change it.
	public List<CashPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}

	public void setPayments(List<CashPayment> payments) {
		// Iterates over a copy, so if the child's setter calls back into
		// internalRemoveFromPayments the loop is not walking the list being changed. Old entries
		// are detached before new ones are attached, so an element in both lists ends up attached.
		// A null argument throws after the old entries are already detached.
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (CashPayment newElement : payments) {
			addToPayments(newElement);
		}
	}

	// Returns the live list, not a copy, creating it on first use.
	public List<CashPayment> internalGetPayments() {
		if (this.payments == null) {
			this.payments = new ArrayList<CashPayment>();
		}
		return this.payments;
	}

	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();
		// Only the child's back-reference is set here; a null argument throws
		// NullPointerException.
		cashPayment.setMethodOfPayment(this);

	}

	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();
		// Clears the child's back-reference; whether the child then leaves this list depends on
		// its own setter calling internalRemoveFromPayments.
		cashPayment.setMethodOfPayment(null);

	}

	public void internalAddToPayments(CashPayment cashPayment) {
		// Null is ignored, but duplicates are not: adding the same payment twice leaves two
		// entries.
		if (cashPayment == null)
			return;
		this.internalGetPayments().add(cashPayment);
	}

	public void internalRemoveFromPayments(CashPayment cashPayment) {
		// List.remove drops only the first matching entry; an absent or null argument leaves the
		// list unchanged.
		this.internalGetPayments().remove(cashPayment);
	}

	public List<Mcustomer> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public void setCustomers(List<Mcustomer> customers) {
		// Same copy-then-detach, then-attach sequence as setPayments, applied to customers through
		// their standard pay method.
		for (Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (Mcustomer newElement : customers) {
			addToCustomers(newElement);
		}
	}

	public List<Mcustomer> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<Mcustomer>();
		}
		return this.customers;
	}

	public void addToCustomers(Mcustomer mcustomer) {
		checkDisposed();
		// Null throws NullPointerException; the list is changed only if the customer's setter
		// calls internalAddToCustomers.
		mcustomer.setStandardPayMethod(this);

	}

	public void removeFromCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setStandardPayMethod(null);

	}

	public void internalAddToCustomers(Mcustomer mcustomer) {
		// Null is skipped; no duplicate check.
		if (mcustomer == null)
			return;
		this.internalGetCustomers().add(mcustomer);
	}

	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		this.internalGetCustomers().remove(mcustomer);
	}

	public boolean getChangeA() {
		checkDisposed();
		return changeA;
	}

	public void setChangeA(boolean changeA) {
		checkDisposed();
		this.changeA = changeA;
	}

	public boolean getClosing_show() {
		checkDisposed();
		return closing_show;
	}

	public void setClosing_show(boolean closing_show) {
		checkDisposed();
		this.closing_show = closing_show;
	}

	public boolean getClosing_count() {
		checkDisposed();
		return closing_count;
	}

	public void setClosing_count(boolean closing_count) {
		checkDisposed();
		this.closing_count = closing_count;
	}

	public boolean getInout_show() {
		checkDisposed();
		return inout_show;
	}

	public void setInout_show(boolean inout_show) {
		checkDisposed();
		this.inout_show = inout_show;
	}

	public boolean getInout_count() {
		checkDisposed();
		return inout_count;
	}

	public void setInout_count(boolean inout_count) {
		checkDisposed();
		this.inout_count = inout_count;
	}

	public boolean getBill() {
		checkDisposed();
		return bill;
	}

	public void setBill(boolean bill) {
		checkDisposed();
		this.bill = bill;
	}

	public boolean getForward() {
		checkDisposed();
		return forward;
	}

	public void setForward(boolean forward) {
		checkDisposed();
		this.forward = forward;
	}

	public boolean getDeposit() {
		checkDisposed();
		return deposit;
	}

	public void setDeposit(boolean deposit) {
		checkDisposed();
		this.deposit = deposit;
	}

	public DSFinV_PaymentTypes getDsfinvPaymentType() {
		checkDisposed();
		return dsfinvPaymentType;
	}

	public void setDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		checkDisposed();
		this.dsfinvPaymentType = dsfinvPaymentType;
	}

	public boolean getSignaturePad() {
		checkDisposed();
		return signaturePad;
	}

	public void setSignaturePad(boolean signaturePad) {
		checkDisposed();
		this.signaturePad = signaturePad;
	}

	public BillingMode getBillingMode() {
		checkDisposed();
		return billingMode;
	}

	public void setBillingMode(BillingMode billingMode) {
		checkDisposed();
		this.billingMode = billingMode;
	}

	public boolean getGeldKarte() {
		checkDisposed();
		return geldKarte;
	}

	public void setGeldKarte(boolean geldKarte) {
		checkDisposed();
		this.geldKarte = geldKarte;
	}

	public boolean getCheckonline() {
		checkDisposed();
		return checkonline;
	}

	public void setCheckonline(boolean checkonline) {
		checkDisposed();
		this.checkonline = checkonline;
	}

	public boolean getPtDecision() {
		checkDisposed();
		return ptDecision;
	}

	public void setPtDecision(boolean ptDecision) {
		checkDisposed();
		this.ptDecision = ptDecision;
	}

	public boolean getUsePin() {
		checkDisposed();
		return usePin;
	}

	public void setUsePin(boolean usePin) {
		checkDisposed();
		this.usePin = usePin;
	}

	public List<CashDrawerSum> getSums() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSums());
	}

	public void setSums(List<CashDrawerSum> sums) {
		// Same replacement sequence as setPayments; iterating a copy guards against callbacks that
		// shrink the sums list.
		for (CashDrawerSum oldElement : new ArrayList<>(internalGetSums())) {
			removeFromSums(oldElement);
		}
		for (CashDrawerSum newElement : sums) {
			addToSums(newElement);
		}
	}

	public List<CashDrawerSum> internalGetSums() {
		if (this.sums == null) {
			this.sums = new ArrayList<CashDrawerSum>();
		}
		return this.sums;
	}

	public void addToSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		// Points the drawer sum at this method; a null argument throws.
		cashDrawerSum.setMethod(this);

	}

	public void removeFromSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setMethod(null);

	}

	public void internalAddToSums(CashDrawerSum cashDrawerSum) {
		// Null is skipped; no duplicate check.
		if (cashDrawerSum == null)
			return;
		this.internalGetSums().add(cashDrawerSum);
	}

	public void internalRemoveFromSums(CashDrawerSum cashDrawerSum) {
		this.internalGetSums().remove(cashDrawerSum);
	}

	public List<CashDrawerSumInOut> getSuminout() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSuminout());
	}

	public void setSuminout(List<CashDrawerSumInOut> suminout) {
		// Same replacement sequence as setPayments, for in/out sums.
		for (CashDrawerSumInOut oldElement : new ArrayList<>(internalGetSuminout())) {
			removeFromSuminout(oldElement);
		}
		for (CashDrawerSumInOut newElement : suminout) {
			addToSuminout(newElement);
		}
	}

	public List<CashDrawerSumInOut> internalGetSuminout() {
		if (this.suminout == null) {
			this.suminout = new ArrayList<CashDrawerSumInOut>();
		}
		return this.suminout;
	}

	public void addToSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		// Points the in/out sum at this method; a null argument throws.
		cashDrawerSumInOut.setMethod(this);

	}

	public void removeFromSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setMethod(null);

	}

	public void internalAddToSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		// Null is skipped; no duplicate check.
		if (cashDrawerSumInOut == null)
			return;
		this.internalGetSuminout().add(cashDrawerSumInOut);
	}

	public void internalRemoveFromSuminout(CashDrawerSumInOut cashDrawerSumInOut) {
		this.internalGetSuminout().remove(cashDrawerSumInOut);
	}

	public List<ExcludedPayMethods> getExcludedCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExcludedCustomers());
	}

	public void setExcludedCustomers(List<ExcludedPayMethods> excludedCustomers) {
		// Same replacement sequence as setPayments, for excluded-customer entries.
		for (ExcludedPayMethods oldElement : new ArrayList<>(internalGetExcludedCustomers())) {
			removeFromExcludedCustomers(oldElement);
		}
		for (ExcludedPayMethods newElement : excludedCustomers) {
			addToExcludedCustomers(newElement);
		}
	}

	public List<ExcludedPayMethods> internalGetExcludedCustomers() {
		if (this.excludedCustomers == null) {
			this.excludedCustomers = new ArrayList<ExcludedPayMethods>();
		}
		return this.excludedCustomers;
	}

	public void addToExcludedCustomers(ExcludedPayMethods excludedPayMethods) {
		checkDisposed();
		// Points the exclusion entry at this method; a null argument throws.
		excludedPayMethods.setMethod(this);

	}

	public void removeFromExcludedCustomers(ExcludedPayMethods excludedPayMethods) {
		checkDisposed();
		excludedPayMethods.setMethod(null);

	}

	public void internalAddToExcludedCustomers(ExcludedPayMethods excludedPayMethods) {
		// Null is skipped; no duplicate check.
		if (excludedPayMethods == null)
			return;
		this.internalGetExcludedCustomers().add(excludedPayMethods);
	}

	public void internalRemoveFromExcludedCustomers(ExcludedPayMethods excludedPayMethods) {
		this.internalGetExcludedCustomers().remove(excludedPayMethods);
	}

	public String getDkname() {
		checkDisposed();
		return dkname;
	}

	public void setDkname(String dkname) {
		checkDisposed();
		this.dkname = dkname;
	}

	@PostLoad
	public void computeAttributes() {
		// Runs after each load, so dkname always matches the stored num and name. Example: num
		// "3", name "Cash" gives "3 - Cash". A null name first becomes " ", so num "3" gives "3 -
		// ". A null num is concatenated as the text "null", giving "null - Cash".
		if (name == null) {
			this.name = " ";
		}
		this.dkname = num + " - " + name;
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Before the row is deleted, each child in the five lists has its back-reference cleared,
		// working on copies as in the setters. Because removeFrom* calls checkDisposed, this
		// throws if the entity was already disposed.
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (CashDrawerSum oldElement : new ArrayList<>(internalGetSums())) {
			removeFromSums(oldElement);
		}
		for (CashDrawerSumInOut oldElement : new ArrayList<>(internalGetSuminout())) {
			removeFromSuminout(oldElement);
		}
		for (ExcludedPayMethods oldElement : new ArrayList<>(internalGetExcludedCustomers())) {
			removeFromExcludedCustomers(oldElement);
		}
	}

	// Fixed value, so serialized instances stay compatible across builds as long as it is
	// unchanged.
	static final long serialVersionUID = -1072470985873874535L;

}
