/*
 * Stores a voucher identified by a unique reference, with an amount, a source, a currency, advance
 * and confirm flags, and links to a customer, a cash slip and an owner. It also holds a lazily
 * fetched list of Deduction rows that point back to it through their voucher field. Public
 * accessors reject use after dispose and go through _persistence_ methods, which check fetching
 * and fire change events before writing. Each of the four to-one links is held in an EclipseLink
 * value holder, and its _persistence getter copies the holder's value into the plain field. The
 * customer and slip setters also update the other side's voucher list, while deduction links are
 * set from the Deduction side.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.FetchType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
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
 * The unique index on REFERENCE makes the database reject a second voucher with the same
 * reference, whereas SOURCE is indexed but may repeat.
 */
@Entity
@Table(name = "VOUCHER", indexes = { @Index(columnList = "REFERENCE", name = "VOUCHERVOUCHER_REF_INDEX", unique=true), @Index(columnList = "SOURCE", name = "VOUCHERVOUCHER_SRC_INDEX") })
public class Voucher extends net.pelnono.app.pos.common.entities.BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Throws a RuntimeException once the object is disposed; the internal* methods do not call
	// this guard.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		try {
			if (_persistence_get_deductions() != null) {
				for (Deduction _item : (List<Deduction>) _persistence_get_deductions()) {
					_item.dispose();
				}
				_persistence_set_deductions(null);
				return;
			}
		} finally {
			super.dispose();
		}

	}

	public Voucher() {
		super();
	}

	// Rank-0 domain key, also kept unique in the table by the REFERENCE index.
	@DomainKey(rank = 0)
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

	// A boxed Double, so the amount may be null; the decimalformat pattern shows, for example,
	// 1234.5 as 1,234.50.
	@Column(name = "AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;

	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	public void setAmount(Double amount) {
		checkDisposed();
		_persistence_set_amount(amount);
	}

	// Inverse side: mappedBy voucher puts the foreign key on the Deduction row. Merge and persist
	// cascade to the deductions but removal does not, and orphanRemoval is off, so a deduction
	// dropped from this list is not deleted.
	@JoinColumn(name = "DEDUCTIONS_ID")
	@OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, mappedBy = "voucher", fetch = javax.persistence.FetchType.LAZY, orphanRemoval = false)
	private List<Deduction> deductions;

	// Returns a read-only view over the live list, creating an empty list first if none is loaded,
	// so a caller must change membership through the add and remove methods.
	public List<Deduction> getDeductions() {
		checkDisposed();
		return Collections.unmodifiableList((List<Deduction>) internalGetDeductions());
	}

	// Unlinks every current deduction, then links each given one. The loop runs over a copy, so it
	// is not disturbed if unlinking shrinks the backing list. The argument is iterated directly
	// and must not be null; an empty list just clears all links.
	public void setDeductions(List<Deduction> deductions) {
		// removing old linked list
		for (Deduction _oldDeductions : new ArrayList<Deduction>(internalGetDeductions())) {
			removeFromDeductions(_oldDeductions);
		}
		// adding new linked list
		for (Deduction _newDeductions : deductions) {
			addToDeductions(_newDeductions);
		}
	}

	// The empty list is installed through the change-tracked setter, so the first call on a
	// voucher with no list records a change from null to an empty list.
	public List<Deduction> internalGetDeductions() {
		if (_persistence_get_deductions() == null) {
			_persistence_set_deductions(new ArrayList<Deduction>());
		}
		return _persistence_get_deductions();
	}

	// Links by setting the deduction's voucher to this voucher; this method does not touch the
	// local list itself, and a null deduction throws NullPointerException.
	public void addToDeductions(Deduction deduction) {
		checkDisposed();
		deduction.setVoucher(this);

	}

	public void removeFromDeductions(Deduction deduction) {
		checkDisposed();
		deduction.setVoucher(null);

	}

	// Adds to the list without the disposal check or any back-reference update; null is ignored
	// and no check for duplicates is made.
	public void internalAddToDeductions(Deduction deduction) {
		if (deduction == null) {
			return;
		}
		internalGetDeductions().add(deduction);
	}

	// Removes the first equal element; if the element is absent, the list stays unchanged.
	public void internalRemoveFromDeductions(Deduction deduction) {
		internalGetDeductions().remove(deduction);

	}

	// Lazy to-one link; the plain field caches the value of _persistence_customer_vh and is read
	// through _persistence_get_customer.
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	// Keeps both sides in step. For example, moving from customer A to customer B calls
	// A.internalRemoveFromVouchers(this), stores B, then calls B.internalAddToVouchers(this);
	// passing null only detaches the voucher from A.
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromVouchers(this);
		}
		internalSetCustomer(customer);
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToVouchers(this);
		}

	}

	// Sets only this side of the link, without touching either customer's voucher list.
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
	}

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	public CashSlip getSlip() {
		checkDisposed();
		return _persistence_get_slip();
	}

	// Same two-sided update as setCustomer, here against the slip's voucher list.
	public void setSlip(CashSlip slip) {
		checkDisposed();
		if (_persistence_get_slip() != null) {
			_persistence_get_slip().internalRemoveFromVouchers(this);
		}
		internalSetSlip(slip);
		if (_persistence_get_slip() != null) {
			_persistence_get_slip().internalAddToVouchers(this);
		}

	}

	// Sets only this side of the link, leaving both slips' voucher lists untouched.
	public void internalSetSlip(CashSlip slip) {
		_persistence_set_slip(slip);
	}

	@Column(name = "SOURCE")
	private String source;

	public String getSource() {
		checkDisposed();
		return _persistence_get_source();
	}

	public void setSource(String source) {
		checkDisposed();
		_persistence_set_source(source);
	}

	@Column(name = "ADVANCE")
	private boolean advance;

	public boolean getAdvance() {
		checkDisposed();
		return _persistence_get_advance();
	}

	public void setAdvance(boolean advance) {
		checkDisposed();
		_persistence_set_advance(advance);
	}

	// Unlike customer and slip, setCurrency keeps no inverse list up to date.
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	public Currency getCurrency() {
		checkDisposed();
		return _persistence_get_currency();
	}

	public void setCurrency(Currency currency) {
		checkDisposed();
		_persistence_set_currency(currency);
	}

	@Column(name = "CONFIRM")
	private boolean confirm;

	public boolean getConfirm() {
		checkDisposed();
		return _persistence_get_confirm();
	}

	public void setConfirm(boolean confirm) {
		checkDisposed();
		_persistence_set_confirm(confirm);
	}

	// The owner field and its holder are declared further down and follow the same holder pattern;
	// setOwner updates only this side.
	public Owner getOwner() {
		checkDisposed();
		return _persistence_get_owner();
	}

	public void setOwner(final Owner owner) {
		checkDisposed();
		_persistence_set_owner(owner);
	}

	// Overrides the base removal hook with no action, so deductions and links are left as they are
	// when the row is deleted.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	// Each value holder that exists is cloned so the copy shares none with the original. The
	// tracking listener, fetch group, session and primary key are then cleared, so the copy starts
	// out detached.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_owner_vh != null) {
			_persistence_owner_vh = (WeavedAttributeValueHolderInterface) _persistence_owner_vh.clone();
		}
		if (_persistence_slip_vh != null) {
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface) _persistence_slip_vh.clone();
		}
		if (_persistence_currency_vh != null) {
			_persistence_currency_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_vh.clone();
		}
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {

		return new Voucher(object);

	}

	// The persistence layer uses this constructor, through _persistence_new, to create new
	// instances.
	public Voucher(PersistenceObject object) {
		super(object);

	}

	// Reads the raw field by attribute name, with no fetch check, holder access or change event;
	// other names fall through to BaseUUID.
	@Override
	public Object _persistence_get(String attribute) {

		if (attribute == "reference") {
			return this.reference;
		}

		if (attribute == "confirm") {
			return this.confirm;
		}

		if (attribute == "amount") {
			return this.amount;
		}

		if (attribute == "slip") {
			return this.slip;
		}

		if (attribute == "currency") {
			return this.currency;
		}

		if (attribute == "source") {
			return this.source;
		}

		if (attribute == "deductions") {
			return this.deductions;
		}

		if (attribute == "advance") {
			return this.advance;
		}

		if (attribute == "customer") {
			return this.customer;
		}

		if (attribute == "owner") {
			return owner;
		}
		return super._persistence_get(attribute);

	}

	@Override
	public void _persistence_set(String attribute, Object value) {

		if (attribute == "reference") {
			this.reference = (String) value;
			return;
		}

		// confirm and advance are primitive booleans, so a null value fails when it is unboxed.
		if (attribute == "confirm") {
			this.confirm = (Boolean) value;
			return;
		}

		if (attribute == "amount") {
			this.amount = (Double) value;
			return;
		}

		if (attribute == "slip") {
			this.slip = (CashSlip) value;
			return;
		}

		if (attribute == "currency") {
			this.currency = (Currency) value;
			return;
		}

		if (attribute == "source") {
			this.source = (String) value;
			return;
		}

		// The cast is to a raw List, so the element types are not checked here.
		if (attribute == "deductions") {
			this.deductions = (List) value;
			return;
		}

		if (attribute == "advance") {
			this.advance = (Boolean) value;
			return;
		}

		if (attribute == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}

		if (attribute == "owner") {
			owner = (Owner) value;
			return;
		}
		super._persistence_set(attribute, value);

	}

	public String _persistence_get_reference() {
		_persistence_checkFetched("reference");
		return this.reference;
	}

	public void _persistence_set_reference(String newReference) {
		_persistence_checkFetchedForSet("reference");
		_persistence_propertyChange("reference", this.reference, newReference);
		this.reference = newReference;
	}

	public boolean _persistence_get_confirm() {
		_persistence_checkFetched("confirm");
		return this.confirm;
	}

	public void _persistence_set_confirm(boolean newConfirm) {
		_persistence_checkFetchedForSet("confirm");
		_persistence_propertyChange("confirm", new Boolean(this.confirm), new Boolean(newConfirm));
		this.confirm = newConfirm;
	}

	public Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return this.amount;
	}

	public void _persistence_set_amount(Double newAmount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, newAmount);
		this.amount = newAmount;
	}

	// Creates the holder on first use around whatever the field currently holds and marks it as
	// new, so _persistence_get_slip_vh will resync it.
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// If the holder is new or coordinated with the property, this re-reads the slip and pushes it
	// through the setter when it differs from the holder's value, then returns the holder.
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		if ((_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder())) {
			CashSlip newSlip = (CashSlip) _persistence_get_slip();
			if ((newSlip != _persistence_slip_vh.getValue())) {
				_persistence_set_slip(newSlip);
			}
		}
		return _persistence_slip_vh;
	}

	// Installs a holder supplied by the persistence layer. An instantiated holder has its value
	// applied through the change-tracked setter; otherwise the field is cleared so no stale
	// reference remains before the holder loads.
	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_slip_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlip newSlip = (CashSlip) _persistence_get_slip();
			CashSlip oldSlip = (CashSlip) valueHolder.getValue();
			if (newSlip != oldSlip) {
				_persistence_set_slip(oldSlip);
			}
		} else {
			this.slip = null;
		}
	}

	// After the fetch check, the holder's value is copied into the field, so the field matches the
	// holder after every read; for a lazy holder set by EclipseLink, this read may load the
	// related row.
	public CashSlip _persistence_get_slip() {
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		return this.slip;
	}

	// The field is refreshed from the holder before the change event, so the event reports the
	// holder's value as the old one; the new value is then written to both the field and the
	// holder.
	public void _persistence_set_slip(CashSlip newSlip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip) this._persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, newSlip);
		this.slip = newSlip;
		_persistence_slip_vh.setValue(newSlip);
	}

	// Same lazy holder creation as for slip, wrapping the current currency field.
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if ((_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder())) {
			Currency newCurrency = (Currency) _persistence_get_currency();
			if ((newCurrency != _persistence_currency_vh.getValue())) {
				_persistence_set_currency(newCurrency);
			}
		}
		return _persistence_currency_vh;
	}

	// Same reconciliation as _persistence_set_slip_vh: an instantiated holder wins, and an
	// uninstantiated one clears the field.
	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_currency_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Currency newCurrency = (Currency) _persistence_get_currency();
			Currency oldCurrency = (Currency) valueHolder.getValue();
			if (newCurrency != oldCurrency) {
				_persistence_set_currency(oldCurrency);
			}
		} else {
			this.currency = null;
		}
	}

	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) _persistence_currency_vh.getValue();
		return this.currency;
	}

	// Reads the old value from the holder before firing the change, then updates both the field
	// and the holder.
	public void _persistence_set_currency(Currency newCurrency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) this._persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, newCurrency);
		this.currency = newCurrency;
		_persistence_currency_vh.setValue(newCurrency);
	}

	public String _persistence_get_source() {
		_persistence_checkFetched("source");
		return this.source;
	}

	public void _persistence_set_source(String newSource) {
		_persistence_checkFetchedForSet("source");
		_persistence_propertyChange("source", this.source, newSource);
		this.source = newSource;
	}

	// Unlike the to-one links, the list uses no holder; it returns the field after the fetch check
	// and may be null until internalGetDeductions fills it.
	public List _persistence_get_deductions() {
		_persistence_checkFetched("deductions");
		return this.deductions;
	}

	public void _persistence_set_deductions(List newDeductions) {
		_persistence_checkFetchedForSet("deductions");
		_persistence_propertyChange("deductions", this.deductions, newDeductions);
		this.deductions = newDeductions;
	}

	public boolean _persistence_get_advance() {
		_persistence_checkFetched("advance");
		return this.advance;
	}

	public void _persistence_set_advance(boolean newAdvance) {
		_persistence_checkFetchedForSet("advance");
		_persistence_propertyChange("advance", new Boolean(this.advance), new Boolean(newAdvance));
		this.advance = newAdvance;
	}

	// Same lazy holder creation as for slip and currency, wrapping the current customer field.
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if ((_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder())) {
			Mcustomer newCustomer = (Mcustomer) _persistence_get_customer();
			if ((newCustomer != _persistence_customer_vh.getValue())) {
				_persistence_set_customer(newCustomer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_customer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mcustomer newCustomer = (Mcustomer) _persistence_get_customer();
			Mcustomer oldCustomer = (Mcustomer) valueHolder.getValue();
			if (newCustomer != oldCustomer) {
				_persistence_set_customer(oldCustomer);
			}
		} else {
			this.customer = null;
		}
	}

	// The field is overwritten from the holder on every read, so a value written straight into the
	// field is replaced by the holder's value.
	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		return this.customer;
	}

	// The event's old value comes from the holder, not the field, and both the field and the
	// holder receive the new customer.
	public void _persistence_set_customer(Mcustomer newCustomer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, newCustomer);
		this.customer = newCustomer;
		_persistence_customer_vh.setValue(newCustomer);
	}

	// The holders are transient and excluded from XML, so they are never mapped as columns or
	// marshalled; only the entity fields they wrap are mapped.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;
	// Lazy to-one link to the owner, stored in OWNER_ID and cached from _persistence_owner_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OWNER_ID")
	private Owner owner;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_owner_vh;

	// Fixed serialization id, so serialized vouchers stay readable only while it is unchanged.
	static final long serialVersionUID = -2749807841078677489L;

	// Creates the owner holder on first use and marks it as new, as for the other links.
	protected void _persistence_initialize_owner_vh() {
		if (_persistence_owner_vh == null) {
			_persistence_owner_vh = new ValueHolder(owner);
			_persistence_owner_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// When the holder is new or coordinated, a differing owner is pushed back through the setter
	// before the holder is returned.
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

	// An instantiated holder's value is applied through the setter; otherwise the owner field is
	// cleared until the holder loads.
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

	// Copies the holder's value into the field on every read, as the other link getters do.
	public Owner _persistence_get_owner() {
		_persistence_checkFetched("owner");
		_persistence_initialize_owner_vh();
		this.owner = (Owner) _persistence_owner_vh.getValue();
		return this.owner;
	}

	// Takes the old owner from the holder so the change event is accurate, then stores the new
	// owner in both the field and the holder.
	public void _persistence_set_owner(Owner owner) {
		_persistence_checkFetchedForSet("owner");
		_persistence_initialize_owner_vh();
		this.owner = (Owner) _persistence_owner_vh.getValue();
		_persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
		_persistence_owner_vh.setValue(owner);
	}
}
