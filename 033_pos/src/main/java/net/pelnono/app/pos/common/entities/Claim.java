/*
 * Persists a claim record in table CLAIM, holding amounts, flags and a document date, with links
 * to a customer, cash slip, invoice and owner, plus lists of ClaimSelection targets and
 * ClaimPayment payments. Public getters and setters first reject a disposed object, then go
 * through the _persistence_get_/_persistence_set_ accessors, which pass the attribute name to the
 * fetch check and report each change with its old and new values before storing. Each of the four
 * to-one links keeps a value holder that is the authoritative source of the referenced object, and
 * the field is refreshed from it on every accessor read. The customer, slip and invoice setters
 * also update the collection on the other side, while list members are attached only by calling
 * setClaim on the child.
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
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Index CLAIMCUSTOMER_INDEX covers the CUSTOMER_ID foreign key, so looking up the claims of one
 * customer can use it. The EclipseLink interfaces are implemented by the _persistence_ methods
 * further down.
 */
@SuppressWarnings("all")
@Entity(name = "Claim")
@Table(name = "CLAIM", indexes = { @Index(name = "CLAIMCUSTOMER_INDEX", columnList = "CUSTOMER_ID") })
public class Claim extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Lazily loaded many-to-one link. Public access goes through _persistence_get_customer and
	// _persistence_set_customer, which keep this field in step with _persistence_customer_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	// JPA needs a no-argument constructor to instantiate the entity when loading rows.
	public Claim() {
		super();
	}

	// Guard called at the start of the public accessors here. Once isDisposed() is true, any
	// further use through them fails at once with a RuntimeException that names the object.
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// Idempotent: a second call returns early instead of repeating the superclass disposal. After
	// disposal, every accessor guarded by checkDisposed throws.
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		
		super.dispose();
	}
	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}
	// Keeps both sides in step in three ordered steps: detach from the current customer's claims,
	// store the new reference, then attach to the new customer's claims. Example: moving a claim
	// from customer A to B calls A.internalRemoveFromClaims(this), then
	// B.internalAddToClaims(this). Passing null only removes the claim from A. Setting the same
	// customer again removes it and re-adds it.
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		if(_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromClaims(this);
		}
		internalSetCustomer(customer);
		if(_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToClaims(this);
		}
	}
	// Changes only this end, with no call into the customer's claim list, so it suits code that
	// maintains that list itself.
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
		}
	
	@Column(name = "REFERENCE")
	private String reference;

	
	public String getReference() {
		checkDisposed();
		return _persistence_get_reference();
	}
	
	public void setReference(String reference) {
		checkDisposed();
		_persistence_set_reference(reference);
	}

	@Column(name = "TYPE")
	private int type;

	
	public int getType() {
		checkDisposed();
		return _persistence_get_type();
	}
	
	public void setType(int type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	// TemporalType.DATE stores only the calendar date; the time of day carried by the Date is not
	// kept in the column.
	@Column(name = "DATE_OF_DOCUMENT")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date dateOfDocument;

	
	public Date getDateOfDocument() {
		checkDisposed();
		return _persistence_get_dateOfDocument();
	}
	
	public void setDateOfDocument(Date dateOfDocument) {
		checkDisposed();
		_persistence_set_dateOfDocument(dateOfDocument);
	}

	// In DecimalFormat syntax this pattern shows two fixed decimals with grouping, so 1234.5
	// renders as 1,234.50 and 0 as 0.00. The value itself is a nullable Double.
	@Column(name = "AMOUNT")
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double amount;

	
	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}
	
	public void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}

	@Column(name = "REDUCTION")
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double reduction;

	
	public Double getReduction() {
		checkDisposed();
		return _persistence_get_reduction();
	}
	
	public void setReduction(Double reduction) {
		checkDisposed();
		_persistence_set_reduction(reduction);
	}

	@Column(name = "ADVANCE")
	private String advance;

	
	public String getAdvance() {
		checkDisposed();
		return _persistence_get_advance();
	}
	
	public void setAdvance(String advance) {
		checkDisposed();
		_persistence_set_advance(advance);
	}

	@Column(name = "PAYED")
	private boolean payed;

	
	public boolean getPayed() {
		checkDisposed();
		return _persistence_get_payed();
	}
	
	public void setPayed(boolean payed) {
		checkDisposed();
		_persistence_set_payed(payed);
	}

	// Lazy link to a cash slip. On the CashSlip side, this claim is kept in the collection reached
	// through internalAddToBills and internalRemoveFromBills.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	
	public CashSlip getSlip() {
		checkDisposed();
		return _persistence_get_slip();
	}
	
	// Same three-step order as setCustomer: remove the claim from the old slip's bills, store the
	// new slip, then add the claim to the new slip's bills. Null removes the claim without
	// re-adding it.
	public void setSlip(CashSlip slip) {
		checkDisposed();
		if(_persistence_get_slip() != null) {
			_persistence_get_slip().internalRemoveFromBills(this);
		}
		internalSetSlip(slip);
		if(_persistence_get_slip() != null) {
			_persistence_get_slip().internalAddToBills(this);
		}
	}
	public void internalSetSlip(CashSlip slip) {
		_persistence_set_slip(slip);
		}
	
	// Inverse side of the relation: mappedBy = "claim" makes the claim attribute of ClaimSelection
	// the owner of the foreign key, so changing this list alone does not change what is stored.
	@JoinColumn(name = "TARGETS_ID")
	@OneToMany(mappedBy = "claim")
	private List<ClaimSelection> targets;

	
	// Returns a read-only view over the live list. Later changes made through the internal methods
	// show through the view, but calling add or remove on it throws UnsupportedOperationException.
	public List<ClaimSelection> getTargets() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTargets());
	}
	
	// Replaces all members. It loops over a copy of the current list because removing a member may
	// change that list during the loop. Each step goes through removeFromTargets or addToTargets,
	// so disposal is checked per element. A null argument throws NullPointerException in the
	// second loop, after the old members have already been detached.
	public void setTargets(List<ClaimSelection> targets) {
		for (ClaimSelection oldElement : new ArrayList<ClaimSelection>(internalGetTargets())) {
			removeFromTargets(oldElement);
		}
		for (ClaimSelection newElement : targets) {
			addToTargets(newElement);
		}
	}
	// Creates an empty ArrayList on first use, so callers never get null. The creation goes
	// through _persistence_set_targets and is therefore reported as a change from null.
	public List<ClaimSelection> internalGetTargets() {
		if(_persistence_get_targets() == null) {
			_persistence_set_targets(new ArrayList<ClaimSelection>());
		}
		return _persistence_get_targets();
	}
	// Membership is set from the child side: this only calls setClaim(this) on the selection and
	// does not touch the list directly. A null argument throws NullPointerException.
	public void addToTargets(ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setClaim(this);
	}
	public void removeFromTargets(ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setClaim(null);
	}
	
	// Low-level list update that leaves the child's back-reference alone. Null is ignored.
	// Duplicates are not checked, so adding the same selection twice stores it twice.
	public void internalAddToTargets(ClaimSelection claimSelection) {
		if(claimSelection == null) {
			return;
		}
		internalGetTargets().add(claimSelection);
		}
		
	// Removes the first equal element; if the element is absent, nothing happens.
	public void internalRemoveFromTargets(ClaimSelection claimSelection) {
			internalGetTargets().remove(claimSelection);
		}
	

	@Column(name = "SELECTOR")
	private long selector;

	
	public long getSelector() {
		checkDisposed();
		return _persistence_get_selector();
	}
	
	public void setSelector(long selector) {
		checkDisposed();
		_persistence_set_selector(selector);
	}

	@Column(name = "AT_ONCE")
	private boolean atOnce;

	
	public boolean getAtOnce() {
		checkDisposed();
		return _persistence_get_atOnce();
	}
	
	public void setAtOnce(boolean atOnce) {
		checkDisposed();
		_persistence_set_atOnce(atOnce);
	}

	// Same two-decimal display pattern as amount and reduction.
	@Column(name = "IMEDIATE")
	@Properties(properties = {@Property(key = "decimalformat", value = "###,##0.00")})
	private Double imediate;

	
	public Double getImediate() {
		checkDisposed();
		return _persistence_get_imediate();
	}
	
	public void setImediate(Double imediate) {
		checkDisposed();
		_persistence_set_imediate(imediate);
	}

	@Column(name = "STATUS")
	private int status;

	
	public int getStatus() {
		checkDisposed();
		return _persistence_get_status();
	}
	
	public void setStatus(int status) {
		checkDisposed();
		_persistence_set_status(status);
	}

	@Column(name = "ALT_REF")
	private String altRef;

	
	public String getAltRef() {
		checkDisposed();
		return _persistence_get_altRef();
	}
	
	public void setAltRef(String altRef) {
		checkDisposed();
		_persistence_set_altRef(altRef);
	}

	// Lazy link to the invoice head, kept in step with _persistence_invoice_vh like the other
	// to-one links.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INVOICE_ID")
	private Invoicehead invoice;

	
	public Invoicehead getInvoice() {
		checkDisposed();
		return _persistence_get_invoice();
	}
	
	// Same ordering as setCustomer, applied to the invoice head's claims: detach from the old
	// invoice, store the new one, attach to it.
	public void setInvoice(Invoicehead invoice) {
		checkDisposed();
		if(_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalRemoveFromClaims(this);
		}
		internalSetInvoice(invoice);
		if(_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalAddToClaims(this);
		}
	}
	public void internalSetInvoice(Invoicehead invoice) {
		_persistence_set_invoice(invoice);
		}
	
	// Inverse side mapped by the claim attribute of ClaimPayment, handled the same way as targets.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "claim")
	private List<ClaimPayment> payments;

	
	public List<ClaimPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}
	
	// Same replace-all procedure as setTargets: iterate a copy while detaching, then attach each
	// new payment. A null list throws only after the old payments are detached.
	public void setPayments(List<ClaimPayment> payments) {
		for (ClaimPayment oldElement : new ArrayList<ClaimPayment>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (ClaimPayment newElement : payments) {
			addToPayments(newElement);
		}
	}
	public List<ClaimPayment> internalGetPayments() {
		if(_persistence_get_payments() == null) {
			_persistence_set_payments(new ArrayList<ClaimPayment>());
		}
		return _persistence_get_payments();
	}
	// Only sets the payment's claim; the list is not changed here, and a null argument throws
	// NullPointerException.
	public void addToPayments(ClaimPayment claimPayment) {
		checkDisposed();
		claimPayment.setClaim(this);
	}
	public void removeFromPayments(ClaimPayment claimPayment) {
		checkDisposed();
		claimPayment.setClaim(null);
	}
	
	// Null is ignored and duplicates are not checked.
	public void internalAddToPayments(ClaimPayment claimPayment) {
		if(claimPayment == null) {
			return;
		}
		internalGetPayments().add(claimPayment);
		}
		
	public void internalRemoveFromPayments(ClaimPayment claimPayment) {
			internalGetPayments().remove(claimPayment);
		}
	

	// Backed by the delayd field declared further down; where a field sits in the class does not
	// affect its mapping.
	public boolean getDelayd() {
		checkDisposed();
		return _persistence_get_delayd();
	}

	public void setDelayd(final boolean delayd) {
		checkDisposed();
		_persistence_set_delayd(delayd);
	}

	// Unlike customer, slip and invoice, setting the owner updates only this side; no collection
	// on Owner is touched.
	public Owner getOwner() {
		checkDisposed();
		return _persistence_get_owner();
	}

	public void setOwner(final Owner owner) {
		checkDisposed();
		_persistence_set_owner(owner);
	}

	// JPA pre-remove callback, run before the claim is deleted. It detaches every selection and
	// payment by clearing their claim reference, so none of them still refers to the removed
	// claim. Copies are iterated because each detach may alter the list being walked.
	@Override
	@PreRemove
	protected void preRemove() {
		for (ClaimSelection oldElement : new ArrayList<ClaimSelection>(internalGetTargets())) {
			removeFromTargets(oldElement);
		}
		for (ClaimPayment oldElement : new ArrayList<ClaimPayment>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
	}

	@Column(name = "DELAYD")
	private boolean delayd;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OWNER_ID")
	private Owner owner;

	// The _persistence_*_vh fields hold the value holders for the lazy to-one links. They are
	// transient and XML-transient, so only the plain fields are mapped or bound to XML.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_owner_vh;

	// Serialized instances stay compatible only while this value stays the same.
	static final long serialVersionUID = -5710370303265893186L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	// Used by _persistence_new to build instances from a PersistenceObject supplied by the
	// persistence layer.
	public Claim(final PersistenceObject persistenceObject) {
		super(persistenceObject);
	}

	@Override
	public Object _persistence_new(final PersistenceObject persistenceObject) {
		return new Claim(persistenceObject);
	}

	// Gives the clone its own copies of the four value holders, so it does not share holder
	// objects with the source. It then nulls the listener, fetch group, session and primary key,
	// so none of these carries over to the copy.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_owner_vh != null) {
			_persistence_owner_vh = (WeavedAttributeValueHolderInterface) _persistence_owner_vh.clone();
		}
		if(this._persistence_slip_vh != null) {
			this._persistence_slip_vh = (WeavedAttributeValueHolderInterface) this._persistence_slip_vh.clone();
		}
		if(this._persistence_invoice_vh != null) {
			this._persistence_invoice_vh = (WeavedAttributeValueHolderInterface) this._persistence_invoice_vh.clone();
		}
		if(this._persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	// Reads a field by attribute name. Names are compared with ==, so only the identical String
	// instance, such as the same literal, matches; any other name goes to the superclass.
	// Primitive fields come back boxed, for example type as Integer and selector as Long. The raw
	// field is returned, bypassing the fetch check and the value holder.
	@Override
	public Object _persistence_get(final String attribute) {
		if(attribute == "amount") {
			return this.amount;
		}
		if(attribute == "imediate") {
			return this.imediate;
		}
		if(attribute == "dateOfDocument") {
			return this.dateOfDocument;
		}
		if(attribute == "altRef") {
			return this.altRef;
		}
		if(attribute == "payments") {
			return this.payments;
		}
		if(attribute == "type") {
			return this.type;
		}
		if(attribute == "targets") {
			return this.targets;
		}
		if(attribute == "advance") {
			return this.advance;
		}
		if(attribute == "reference") {
			return this.reference;
		}
		if(attribute == "slip") {
			return this.slip;
		}
		if(attribute == "selector") {
			return this.selector;
		}
		if(attribute == "atOnce") {
			return this.atOnce;
		}
		if(attribute == "invoice") {
			return this.invoice;
		}
		if(attribute == "reduction") {
			return this.reduction;
		}
		if(attribute == "payed") {
			return this.payed;
		}
		if(attribute == "status") {
			return this.status;
		}
		if(attribute == "customer") {
			return this.customer;
		}
		if (attribute == "delayd") {
			return delayd;
		}
		if (attribute == "owner") {
			return owner;
		}
		return super._persistence_get(attribute);
	}

	// Writes the raw field by name, with no change event and no holder update. Values must fit the
	// casts: null for type, status, selector, atOnce, payed or delayd throws NullPointerException
	// on unboxing, and a wrong type throws ClassCastException.
	@Override
	public void _persistence_set(final String attribute, final Object value) {
		if(attribute == "amount") {
			this.amount = (Double) value;
			return;
		}
		if(attribute == "imediate") {
			this.imediate = (Double) value;
			return;
		}
		if(attribute == "dateOfDocument") {
			this.dateOfDocument = (Date) value;
			return;
		}
		if(attribute == "altRef") {
			this.altRef = (String) value;
			return;
		}
		if(attribute == "payments") {
			this.payments = (List) value;
			return;
		}
		if(attribute == "type") {
			this.type = (Integer) value;
			return;
		}
		if(attribute == "targets") {
			this.targets = (List) value;
			return;
		}
		if(attribute == "advance") {
			this.advance = (String) value;
			return;
		}
		if(attribute == "reference") {
			this.reference = (String) value;
			return;
		}
		if(attribute == "slip") {
			this.slip = (CashSlip) value;
			return;
		}
		if(attribute == "selector") {
			this.selector = (Long) value;
			return;
		}
		if(attribute == "atOnce") {
			this.atOnce = (Boolean) value;
			return;
		}
		if(attribute == "invoice") {
			this.invoice = (Invoicehead) value;
			return;
		}
		if(attribute == "reduction") {
			this.reduction = (Double) value;
			return;
		}
		if(attribute == "payed") {
			this.payed = (Boolean) value;
			return;
		}
		if(attribute == "status") {
			this.status = (Integer) value;
			return;
		}
		if(attribute == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}
		if (attribute == "delayd") {
			delayd = (Boolean) value;
			return;
		}
		if (attribute == "owner") {
			owner = (Owner) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// Every basic accessor below follows this shape: the attribute name is passed to
	// _persistence_checkFetched before the field is read.
	public Double _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return this.amount;
	}

	// The change is reported with the old value before the field is overwritten. Swapping the two
	// lines would report the new value as both old and new.
	public void _persistence_set_amount(final Double value) {
		this._persistence_checkFetchedForSet("amount");
		this._persistence_propertyChange("amount", this.amount, value);
		this.amount = value;
	}

	public Double _persistence_get_imediate() {
		this._persistence_checkFetched("imediate");
		return this.imediate;
	}

	public void _persistence_set_imediate(final Double value) {
		this._persistence_checkFetchedForSet("imediate");
		this._persistence_propertyChange("imediate", this.imediate, value);
		this.imediate = value;
	}

	public Date _persistence_get_dateOfDocument() {
		this._persistence_checkFetched("dateOfDocument");
		return this.dateOfDocument;
	}

	public void _persistence_set_dateOfDocument(final Date value) {
		this._persistence_checkFetchedForSet("dateOfDocument");
		this._persistence_propertyChange("dateOfDocument", this.dateOfDocument, value);
		this.dateOfDocument = value;
	}

	public String _persistence_get_altRef() {
		this._persistence_checkFetched("altRef");
		return this.altRef;
	}

	public void _persistence_set_altRef(final String value) {
		this._persistence_checkFetchedForSet("altRef");
		this._persistence_propertyChange("altRef", this.altRef, value);
		this.altRef = value;
	}

	public List _persistence_get_payments() {
		this._persistence_checkFetched("payments");
		return this.payments;
	}

	public void _persistence_set_payments(final List value) {
		this._persistence_checkFetchedForSet("payments");
		this._persistence_propertyChange("payments", this.payments, value);
		this.payments = value;
	}

	public int _persistence_get_type() {
		this._persistence_checkFetched("type");
		return this.type;
	}

	// Primitive values are boxed with Integer.valueOf for the event; for example, changing type
	// from 0 to 2 reports Integer 0 then Integer 2.
	public void _persistence_set_type(final int value) {
		this._persistence_checkFetchedForSet("type");
		this._persistence_propertyChange("type", Integer.valueOf(this.type), Integer.valueOf(value));
		this.type = value;
	}

	public List _persistence_get_targets() {
		this._persistence_checkFetched("targets");
		return this.targets;
	}

	public void _persistence_set_targets(final List value) {
		this._persistence_checkFetchedForSet("targets");
		this._persistence_propertyChange("targets", this.targets, value);
		this.targets = value;
	}

	public String _persistence_get_advance() {
		this._persistence_checkFetched("advance");
		return this.advance;
	}

	public void _persistence_set_advance(final String value) {
		this._persistence_checkFetchedForSet("advance");
		this._persistence_propertyChange("advance", this.advance, value);
		this.advance = value;
	}

	public String _persistence_get_reference() {
		this._persistence_checkFetched("reference");
		return this.reference;
	}

	public void _persistence_set_reference(final String value) {
		this._persistence_checkFetchedForSet("reference");
		this._persistence_propertyChange("reference", this.reference, value);
		this.reference = value;
	}

	// On first use, wraps whatever is in the slip field in a plain ValueHolder and marks it as
	// newly weaved. _persistence_get_slip_vh uses that mark to force a sync.
	protected void _persistence_initialize_slip_vh() {
		if(this._persistence_slip_vh == null) {
			this._persistence_slip_vh = new ValueHolder(this.slip);
			this._persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Before returning the holder, re-reads the slip through the getter, and if getter and holder
	// disagree by identity, writes it back through the setter so that field, holder and change
	// tracking agree. This runs only when the holder is coordinated with the property or newly
	// weaved.
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		if(this._persistence_slip_vh.isCoordinatedWithProperty() || this._persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip persistence_object_slip = _persistence_get_slip();
			if(persistence_object_slip != this._persistence_slip_vh.getValue()) {
				_persistence_set_slip(persistence_object_slip);
			}
		}
		return this._persistence_slip_vh;
	}

	// Installs a holder supplied from outside; a null argument throws NullPointerException. If its
	// value is already instantiated, the field is synced to it through the setter, which fires a
	// change event. Otherwise the field is cleared to null so it is not taken for loaded data.
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {
		this._persistence_slip_vh = slip_vh;
		if(this._persistence_slip_vh.isInstantiated()) {
			CashSlip persistence_object_slip = _persistence_get_slip();
			if(persistence_object_slip != this._persistence_slip_vh.getValue()) {
				_persistence_set_slip((CashSlip) this._persistence_slip_vh.getValue());
			}
		} else {
			this.slip = null;
		}
	}

	// The holder, not the field, is authoritative: each read overwrites the field with the
	// holder's value, so a value written straight into the field is lost on the next read.
	public CashSlip _persistence_get_slip() {
		this._persistence_checkFetched("slip");
		this._persistence_initialize_slip_vh();
		this.slip = (CashSlip) this._persistence_slip_vh.getValue();
		return this.slip;
	}

	// Loads the current holder value into the field first, so the change event gets the real old
	// slip rather than a stale field. Field and holder are then both set to the new value.
	// Example: with the field null and the holder holding slip S, setting T reports S to T.
	public void _persistence_set_slip(CashSlip value) {
		this._persistence_checkFetchedForSet("slip");
		this._persistence_initialize_slip_vh();
		this.slip = (CashSlip) this._persistence_slip_vh.getValue();
		this._persistence_propertyChange("slip", this.slip, value);
		this.slip = value;
		this._persistence_slip_vh.setValue(value);
	}

	public long _persistence_get_selector() {
		this._persistence_checkFetched("selector");
		return this.selector;
	}

	public void _persistence_set_selector(final long value) {
		this._persistence_checkFetchedForSet("selector");
		this._persistence_propertyChange("selector", Long.valueOf(this.selector), Long.valueOf(value));
		this.selector = value;
	}

	public boolean _persistence_get_atOnce() {
		this._persistence_checkFetched("atOnce");
		return this.atOnce;
	}

	public void _persistence_set_atOnce(final boolean value) {
		this._persistence_checkFetchedForSet("atOnce");
		this._persistence_propertyChange("atOnce", Boolean.valueOf(this.atOnce), Boolean.valueOf(value));
		this.atOnce = value;
	}

	// Same lazy holder creation as for slip, applied to the invoice field.
	protected void _persistence_initialize_invoice_vh() {
		if(this._persistence_invoice_vh == null) {
			this._persistence_invoice_vh = new ValueHolder(this.invoice);
			this._persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Same sync-before-return rule as _persistence_get_slip_vh.
	public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
		_persistence_initialize_invoice_vh();
		if(this._persistence_invoice_vh.isCoordinatedWithProperty() || this._persistence_invoice_vh.isNewlyWeavedValueHolder()) {
			Invoicehead persistence_object_invoice = _persistence_get_invoice();
			if(persistence_object_invoice != this._persistence_invoice_vh.getValue()) {
				_persistence_set_invoice(persistence_object_invoice);
			}
		}
		return this._persistence_invoice_vh;
	}

	// Same as _persistence_set_slip_vh: sync the field if the holder is instantiated, otherwise
	// clear it.
	public void _persistence_set_invoice_vh(WeavedAttributeValueHolderInterface invoice_vh) {
		this._persistence_invoice_vh = invoice_vh;
		if(this._persistence_invoice_vh.isInstantiated()) {
			Invoicehead persistence_object_invoice = _persistence_get_invoice();
			if(persistence_object_invoice != this._persistence_invoice_vh.getValue()) {
				_persistence_set_invoice((Invoicehead) this._persistence_invoice_vh.getValue());
			}
		} else {
			this.invoice = null;
		}
	}

	// The holder's value replaces the field on every read.
	public Invoicehead _persistence_get_invoice() {
		this._persistence_checkFetched("invoice");
		this._persistence_initialize_invoice_vh();
		this.invoice = (Invoicehead) this._persistence_invoice_vh.getValue();
		return this.invoice;
	}

	// The old value is taken from the holder before the event fires, then field and holder receive
	// the new invoice.
	public void _persistence_set_invoice(Invoicehead value) {
		this._persistence_checkFetchedForSet("invoice");
		this._persistence_initialize_invoice_vh();
		this.invoice = (Invoicehead) this._persistence_invoice_vh.getValue();
		this._persistence_propertyChange("invoice", this.invoice, value);
		this.invoice = value;
		this._persistence_invoice_vh.setValue(value);
	}

	public Double _persistence_get_reduction() {
		this._persistence_checkFetched("reduction");
		return this.reduction;
	}

	public void _persistence_set_reduction(final Double value) {
		this._persistence_checkFetchedForSet("reduction");
		this._persistence_propertyChange("reduction", this.reduction, value);
		this.reduction = value;
	}

	public boolean _persistence_get_payed() {
		this._persistence_checkFetched("payed");
		return this.payed;
	}

	public void _persistence_set_payed(final boolean value) {
		this._persistence_checkFetchedForSet("payed");
		this._persistence_propertyChange("payed", Boolean.valueOf(this.payed), Boolean.valueOf(value));
		this.payed = value;
	}

	public int _persistence_get_status() {
		this._persistence_checkFetched("status");
		return this.status;
	}

	public void _persistence_set_status(final int value) {
		this._persistence_checkFetchedForSet("status");
		this._persistence_propertyChange("status", Integer.valueOf(this.status), Integer.valueOf(value));
		this.status = value;
	}

	// Same lazy holder creation as for slip, applied to the customer field.
	protected void _persistence_initialize_customer_vh() {
		if(this._persistence_customer_vh == null) {
			this._persistence_customer_vh = new ValueHolder(this.customer);
			this._persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Same sync-before-return rule as the other holder getters.
	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if(this._persistence_customer_vh.isCoordinatedWithProperty() || this._persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer persistence_object_customer = _persistence_get_customer();
			if(persistence_object_customer != this._persistence_customer_vh.getValue()) {
				_persistence_set_customer(persistence_object_customer);
			}
		}
		return this._persistence_customer_vh;
	}

	// An instantiated holder syncs the field through the setter; otherwise customer is cleared to
	// null.
	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface customer_vh) {
		this._persistence_customer_vh = customer_vh;
		if(this._persistence_customer_vh.isInstantiated()) {
			Mcustomer persistence_object_customer = _persistence_get_customer();
			if(persistence_object_customer != this._persistence_customer_vh.getValue()) {
				_persistence_set_customer((Mcustomer) this._persistence_customer_vh.getValue());
			}
		} else {
			this.customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		this._persistence_initialize_customer_vh();
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	// setCustomer relies on this method to record the change and keep the holder in step.
	public void _persistence_set_customer(Mcustomer value) {
		this._persistence_checkFetchedForSet("customer");
		this._persistence_initialize_customer_vh();
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, value);
		this.customer = value;
		this._persistence_customer_vh.setValue(value);
	}

	public boolean _persistence_get_delayd() {
		_persistence_checkFetched("delayd");
		return delayd;
	}

	// Same as the other boolean setters, except the event values are made with new Boolean, so
	// they are fresh instances rather than the shared Boolean.TRUE and FALSE.
	public void _persistence_set_delayd(boolean delayd) {
		_persistence_checkFetchedForSet("delayd");
		_persistence_propertyChange("delayd", new Boolean(this.delayd), new Boolean(delayd));
		this.delayd = delayd;
	}

	// Same lazy holder creation as for the other links, applied to owner.
	protected void _persistence_initialize_owner_vh() {
		if (_persistence_owner_vh == null) {
			_persistence_owner_vh = new ValueHolder(owner);
			_persistence_owner_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_owner_vh() {
		_persistence_initialize_owner_vh();
		if (_persistence_owner_vh.isCoordinatedWithProperty() || _persistence_owner_vh.isNewlyWeavedValueHolder()) {
			Owner owner = _persistence_get_owner();
			if (owner != _persistence_owner_vh.getValue()) {
				_persistence_set_owner(owner);
			}
		}
		return _persistence_owner_vh;
	}

	// The holder value is read once into a local and compared by identity with the current owner.
	// An uninstantiated holder clears the field.
	public void _persistence_set_owner_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_owner_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Owner owner = _persistence_get_owner();
			Object value = valueHolder.getValue();
			if (owner != value) {
				_persistence_set_owner((Owner) value);
			}
		} else {
			this.owner = null;
		}
	}

	public Owner _persistence_get_owner() {
		_persistence_checkFetched("owner");
		_persistence_initialize_owner_vh();
		this.owner = (Owner) _persistence_owner_vh.getValue();
		return this.owner;
	}

	// The parameter shadows the field: this.owner holds the old value taken from the holder, while
	// owner is the new one stored in both field and holder.
	public void _persistence_set_owner(Owner owner) {
		_persistence_checkFetchedForSet("owner");
		_persistence_initialize_owner_vh();
		this.owner = (Owner) _persistence_owner_vh.getValue();
		_persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
		_persistence_owner_vh.setValue(owner);
	}
}
