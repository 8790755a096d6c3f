/*
 * Voucher is a persistent entity with a unique reference, an amount, a source tag, and links to a
 * customer, a cash slip and a list of deductions. Public getters and setters reject use after
 * disposal, then go through the _persistence_* accessors. Those accessors record each change and
 * keep the slip and customer references in step with their lazy value holders. setCustomer and
 * setSlip also update the other side's voucher collection. The deduction list is changed only
 * through each deduction's setVoucher and the internal list methods; when the voucher is removed,
 * every deduction is detached rather than deleted.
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "VOUCHER", indexes = { @Index(name = "VOUCHER_REF_INDEX", unique = true, columnList = "REFERENCE"),
		@Index(name = "VOUCHER_SRC_INDEX", columnList = "SOURCE") })
public class Voucher extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Business key of the voucher; the VOUCHER_REF_INDEX index makes it unique across all rows,
	// while SOURCE gets a non-unique index for lookups.
	@Column(name = "REFERENCE")
	@DomainKey
	private String reference;

	// Display format groups thousands and keeps two decimals, so 1234.5 is shown as 1,234.50.
	@Column(name = "AMOUNT")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double amount;

	// Owned by the voucher field of Deduction (mappedBy), so that side holds the link. Cascade
	// covers only persist and merge and orphanRemoval is off, so removing the voucher or dropping
	// an entry never deletes a deduction.
	@JoinColumn(name = "DEDUCTIONS_ID")
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, mappedBy = "voucher", orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<Deduction> deductions;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	@Column(name = "SOURCE")
	private String source;

	public Voucher() {
		super();
	}

	public String getReference() {
		checkDisposed();

		return this._persistence_get_reference();
	}

	public void setReference(String reference) {
		checkDisposed();

		this._persistence_set_reference(reference);

	}

	public Double getAmount() {
		checkDisposed();

		return this._persistence_get_amount();

	}

	public void setAmount(Double amount) {
		checkDisposed();

		this._persistence_set_amount(amount);

	}

	/**
	 * Returns an unmodifiable view of the deductions.
	 */
	public List<Deduction> getDeductions() {
		checkDisposed();

		// The view is read-only, so callers must go through addToDeductions and
		// removeFromDeductions to change membership.
		return Collections.unmodifiableList(internalGetDeductions());

	}

	/**
	 * Replaces all deductions by the given ones, keeping both sides of the
	 * relation in sync.
	 */
	public void setDeductions(List<Deduction> deductions) {
		// Iterates a copy so the loop is unaffected if detaching a deduction changes the live
		// list. A null argument reaches the second loop only after the old deductions are already
		// detached, and then throws a NullPointerException.
		List<Deduction> items = new ArrayList<Deduction>(internalGetDeductions());
		for (Deduction item : items) {
			removeFromDeductions(item);
		}
		List<Deduction> _deductions = deductions;
		for (Deduction item : _deductions) {
			addToDeductions(item);
		}
	}

	public List<Deduction> internalGetDeductions() {
		// Lazily creates an empty list, so callers never see null, even before the field is loaded
		// or set.
		if (_persistence_get_deductions() == null) {
			_persistence_set_deductions(new ArrayList<Deduction>());
		}
		return _persistence_get_deductions();
	}

	public void addToDeductions(Deduction deduction) {
		checkDisposed();

		// Does not touch this voucher's list directly; the list itself changes only through
		// internalAddToDeductions and internalRemoveFromDeductions, which are public so code
		// outside this class can call them.
		deduction.setVoucher(this);

	}

	public void removeFromDeductions(Deduction deduction) {
		checkDisposed();

		deduction.setVoucher(null);

	}

	public void internalAddToDeductions(Deduction deduction) {
		// A null deduction is ignored, but a duplicate is not checked and would be added a second
		// time.
		if (deduction == null) {
			return;
		}
		internalGetDeductions().add(deduction);
	}

	public void internalRemoveFromDeductions(Deduction deduction) {
		// Removes only the first matching entry; an item not in the list leaves it unchanged.
		internalGetDeductions().remove(deduction);
	}

	public Mcustomer getCustomer() {
		checkDisposed();

		return this._persistence_get_customer();

	}

	public void setCustomer(Mcustomer customer) {
		checkDisposed();

		// Moving from customer A to customer B calls A.internalRemoveFromVouchers(this), stores B,
		// then calls B.internalAddToVouchers(this). Passing null only detaches the voucher from A.
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromVouchers(this);
		}
		internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToVouchers(this);
		}

	}

	// Stores the reference without touching either customer's voucher collection, so callers must
	// keep both sides consistent themselves.
	public void internalSetCustomer(Mcustomer customer) {
		this._persistence_set_customer(customer);
	}

	public CashSlip getSlip() {
		checkDisposed();

		return this._persistence_get_slip();

	}

	public void setSlip(CashSlip slip) {
		checkDisposed();

		// Same detach, store, attach sequence as setCustomer, applied to the slip's voucher
		// collection.
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromVouchers(this);
		}
		internalSetSlip(slip);
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToVouchers(this);
		}

	}

	public void internalSetSlip(CashSlip slip) {
		this._persistence_set_slip(slip);
	}

	public String getSource() {
		checkDisposed();

		return this._persistence_get_source();

	}

	public void setSource(String source) {
		checkDisposed();

		this._persistence_set_source(source);

	}

	@PreRemove
	protected void preRemove() {
		// Runs before the entity is deleted and sets each deduction's voucher to null, so the
		// deductions remain and no longer point at this voucher.
		List<Deduction> items = new ArrayList<Deduction>(internalGetDeductions());
		for (Deduction item : items) {
			removeFromDeductions(item);
		}
	}

	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Each copy gets its own value holders so later loads or assignments on one instance do
		// not leak into the other.
		if (_persistence_slip_vh != null) {
			_persistence_slip_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_slip_vh
					.clone();
		}
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_customer_vh
					.clone();
		}
		// The clone starts without a change listener, fetch group, session or cached primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject _persistence_sourceObject) {
		// Creates a fresh instance through the constructor that takes a source object.
		return new Voucher(_persistence_sourceObject);
	}

	public Voucher(PersistenceObject _persistence_sourceObject) {
		super(_persistence_sourceObject);
	}

	public Object _persistence_get(String _persistence_name) {
		// Maps an attribute name to its field, reading the raw field with no fetch check or
		// value-holder access; unknown names fall through to the superclass.
		if (_persistence_name == "reference") {
			return ((Voucher) this).reference;
		}
		if (_persistence_name == "amount") {
			return ((Voucher) this).amount;
		}
		if (_persistence_name == "slip") {
			return ((Voucher) this).slip;
		}
		if (_persistence_name == "source") {
			return ((Voucher) this).source;
		}
		if (_persistence_name == "deductions") {
			return ((Voucher) this).deductions;
		}
		if (_persistence_name == "customer") {
			return ((Voucher) this).customer;
		}
		return super._persistence_get(_persistence_name);
	}

	public void _persistence_set(String _persistence_name, Object _persistence_value) {
		// Writes the raw field without recording a change or updating value holders; unknown names
		// go to the superclass.
		if (_persistence_name == "reference") {
			((Voucher) this).reference = (String) _persistence_value;
			return;
		}
		if (_persistence_name == "amount") {
			((Voucher) this).amount = (Double) _persistence_value;
			return;
		}
		if (_persistence_name == "slip") {
			((Voucher) this).slip = (CashSlip) _persistence_value;
			return;
		}
		if (_persistence_name == "source") {
			((Voucher) this).source = (String) _persistence_value;
			return;
		}
		if (_persistence_name == "deductions") {
			((Voucher) this).deductions = (List<Deduction>) _persistence_value;
			return;
		}
		if (_persistence_name == "customer") {
			((Voucher) this).customer = (Mcustomer) _persistence_value;
			return;
		}
		super._persistence_set(_persistence_name, _persistence_value);
	}

	public String _persistence_get_reference() {
		_persistence_checkFetched("reference");
		return reference;
	}

	public void _persistence_set_reference(String reference) {
		_persistence_checkFetchedForSet("reference");
		// The old and new values are reported before the field is overwritten, so the change
		// record sees both.
		_persistence_propertyChange("reference", this.reference, reference);
		this.reference = reference;
	}

	public Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}

	public void _persistence_set_amount(Double amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	protected void _persistence_initialize_slip_vh() {
		// Wraps the current field value in a new holder only once, and marks it as newly created
		// so _persistence_get_slip_vh will resync it.
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new org.eclipse.persistence.indirection.ValueHolder(slip);
			_persistence_slip_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// When the holder is new or tied to the property, the current slip is read and written
		// back if it differs by identity from the holder's value, so the holder returned is in
		// step with the field.
		if (((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_slip_vh)
				.isCoordinatedWithProperty()
				|| ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_slip_vh).isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.backoffice.entities.CashSlip slip = this._persistence_get_slip();
			if (slip != ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh).getValue()) {
				this._persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}

	public void _persistence_set_slip_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_slip_vh = valueHolder;
		// An already loaded holder copies its value into the field; an unloaded one clears the
		// field so the next read fetches through the holder.
		if (((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh).isInstantiated()) {
			net.pelnono.app.pos.backoffice.entities.CashSlip slip = this._persistence_get_slip();
			Object value = ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh).getValue();
			if (slip != value) {
				this._persistence_set_slip((net.pelnono.app.pos.backoffice.entities.CashSlip) value);
			}
		} else {
			this.slip = null;
		}
	}

	public net.pelnono.app.pos.backoffice.entities.CashSlip _persistence_get_slip() {
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		// Always reads through the holder, which may trigger the lazy load, and caches the result
		// in the field.
		slip = (net.pelnono.app.pos.backoffice.entities.CashSlip) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh)
				.getValue();
		return slip;
	}

	public void _persistence_set_slip(net.pelnono.app.pos.backoffice.entities.CashSlip slip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// Refreshes the field from the holder first, so the change event reports the loaded old
		// slip rather than a stale or null field value.
		this.slip = (net.pelnono.app.pos.backoffice.entities.CashSlip) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh)
				.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_slip_vh).setValue(slip);
	}

	public String _persistence_get_source() {
		_persistence_checkFetched("source");
		return source;
	}

	public void _persistence_set_source(String source) {
		_persistence_checkFetchedForSet("source");
		_persistence_propertyChange("source", this.source, source);
		this.source = source;
	}

	public java.util.List _persistence_get_deductions() {
		_persistence_checkFetched("deductions");
		return deductions;
	}

	public void _persistence_set_deductions(java.util.List deductions) {
		_persistence_checkFetchedForSet("deductions");
		_persistence_propertyChange("deductions", this.deductions, deductions);
		this.deductions = deductions;
	}

	protected void _persistence_initialize_customer_vh() {
		// Same lazy holder setup as for the slip, wrapping the current customer field.
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);
			_persistence_customer_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// Mirrors the slip logic: a new or coordinated holder is resynced from the field by an
		// identity comparison before it is returned.
		if (((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_customer_vh)
				.isCoordinatedWithProperty()
				|| ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_customer_vh).isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.backoffice.entities.Mcustomer customer = this._persistence_get_customer();
			if (customer != ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh)
					.getValue()) {
				this._persistence_set_customer(customer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		// Copies a loaded holder's value into the field, or clears the field when the holder is
		// not yet loaded.
		if (((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh).isInstantiated()) {
			net.pelnono.app.pos.backoffice.entities.Mcustomer customer = this._persistence_get_customer();
			Object value = ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh)
					.getValue();
			if (customer != value) {
				this._persistence_set_customer((net.pelnono.app.pos.backoffice.entities.Mcustomer) value);
			}
		} else {
			this.customer = null;
		}
	}

	public net.pelnono.app.pos.backoffice.entities.Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		// Reads through the holder so a lazy customer is loaded on first access, then caches it in
		// the field.
		customer = (net.pelnono.app.pos.backoffice.entities.Mcustomer) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh)
				.getValue();
		return customer;
	}

	public void _persistence_set_customer(net.pelnono.app.pos.backoffice.entities.Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// Loads the old customer from the holder before reporting the change, then updates the
		// field and the holder together.
		this.customer = (net.pelnono.app.pos.backoffice.entities.Mcustomer) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh)
				.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_customer_vh).setValue(customer);
	}

	/**
	 * Throws if this object has already been disposed.
	 */
	private void checkDisposed() {
		// Called first by the public accessors so any use after dispose fails with a
		// RuntimeException that names the object.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose returns early instead of calling the superclass again.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	static final long serialVersionUID = -643485276471700213L;

	// The holders are runtime state only, neither mapped to columns nor written to XML.
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_slip_vh;
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_customer_vh;
}
