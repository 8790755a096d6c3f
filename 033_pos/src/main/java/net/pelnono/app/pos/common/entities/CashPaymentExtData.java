/*
 * Stores extra data for a cash payment as a JPA entity: a reference string, an optional remaining
 * deposit and a lazy link to the payment. Public accessors reject disposed objects and then go
 * through _persistence_ methods that check fetch state and fire change events before writing.
 * setPayment keeps both sides of the link in step: it calls CashPayment's internal methods to
 * detach this object from the old payment and attach it to the new one. internalSetPayment changes
 * only this side. The payment value lives in _persistence_payment_vh and is copied into the field
 * on each read. Several rows may point at one payment, because the PAYMENT_ID index is not unique.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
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

@Entity
@Table(name="CASH_PAYMENT_EXT_DATA", indexes=@Index(name="CASH_PAYMENT_EXT_DATAPAY_INDEX", columnList="PAYMENT_ID"))
public class CashPaymentExtData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Lazy link. Read it through _persistence_get_payment, because this field can lag behind the
	 * holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PAYMENT_ID")
	private CashPayment payment;
	
	@Column(name="REFERENCE")
	private String reference;
	
	/**
	 * Boxed, so it can be null. Displayed with the decimalformat pattern, which gives two decimals
	 * and grouping: 1234.5 shows as 1,234.50 and 0.0 as 0.00.
	 */
	@Column(name="REMAINING_DEPOSIT")
	@Properties(properties=@Property(key="decimalformat", value="###,##0.00"))
	private Double remainingDeposit;
	
	/** Lazy value holder for the payment relation. */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_payment_vh;

	public CashPaymentExtData() {
		super();
	}
	
	/**
	 * Every public accessor calls this first, so any access after dispose throws a
	 * RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Dispose
	public void dispose() {
		// Makes a repeated dispose call do nothing, so the superclass dispose is not entered
		// twice.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashPayment getPayment () {
		checkDisposed();
		
		return _persistence_get_payment();
	}
	
	public void setPayment (CashPayment payment) {
		checkDisposed();
		
		// handle bidirectional many->one->many
		if(_persistence_get_payment() != null) {
			// The old payment must be told before internalSetPayment runs, because afterwards the
			// getter returns the new payment. Passing null only removes this object from the old
			// payment. Passing the current payment removes it and then adds it back.
			this._persistence_get_payment().internalRemoveFromExtData(this);
		}
		this.internalSetPayment(payment);
		if(_persistence_get_payment() != null) {
			this._persistence_get_payment().internalAddToExtData(this);
		}
		
	}
	
	/**
	 * Changes only this side of the relation and skips the disposed check. The payment's own side
	 * is left as it is, so the caller is responsible for keeping it consistent.
	 */
	public void internalSetPayment (CashPayment payment) {
		this._persistence_set_payment(payment);
	}
	
	public String getReference () {
		checkDisposed();
		
		return _persistence_get_reference();
	}
	
	public void setReference (String reference) {
		checkDisposed();
		
		this._persistence_set_reference(reference);
	}
	
	public Double getRemainingDeposit () {
		checkDisposed();
		
		return _persistence_get_remainingDeposit();
	}
	
	public void setRemainingDeposit (Double remainingDeposit) {
		checkDisposed();
		
		this._persistence_set_remainingDeposit(remainingDeposit);
	}
	
	@Override
	@PreRemove
	protected void preRemove ()
	{
	}
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_payment_vh != null) {
			// Gives the clone its own copy of the holder, so changing the payment on one copy does
			// not affect the other. The session-related fields are then cleared, so the clone
			// starts detached.
			_persistence_payment_vh = (WeavedAttributeValueHolderInterface) _persistence_payment_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashPaymentExtData(object);
	}
	
	public CashPaymentExtData(PersistenceObject object) {
		super(object);
	}
	
	@Override
	public Object _persistence_get(String s) {
		if(s == "reference") {
			return reference;
		}
		if(s == "remainingDeposit") {
			return remainingDeposit;
		}
		if(s == "payment") {
			return payment;
		}
		return super._persistence_get(s);
	}
	
	@Override
	public void _persistence_set(String s, Object o) {
		if(s == "reference") {
			reference = (String) o;
			return;
		}
		if(s == "remainingDeposit") {
			// A null or Double is accepted here, because the field is boxed.
			remainingDeposit = (Double) o;
			return;
		}
		if(s == "payment") {
			payment = (CashPayment) o;
			return;
		}
		super._persistence_set(s, o);
	}
	
	public String _persistence_get_reference() {
		_persistence_checkFetched("reference");
		return reference;
	}
	
	public void _persistence_set_reference(String reference) {
		_persistence_checkFetchedForSet("reference");
		// The change event fires before the assignment, so it still sees the previous reference.
		_persistence_propertyChange("reference", this.reference, reference);
		this.reference = reference;
	}
	
	public Double _persistence_get_remainingDeposit() {
		_persistence_checkFetched("remainingDeposit");
		return remainingDeposit;
	}
	
	public void _persistence_set_remainingDeposit(Double remainingDeposit) {
		_persistence_checkFetchedForSet("remainingDeposit");
		_persistence_propertyChange("remainingDeposit", this.remainingDeposit, remainingDeposit);
		this.remainingDeposit = remainingDeposit;
	}
	
	protected void _persistence_initialize_payment_vh() {
		// Creates the holder only on first use. It wraps the current field and is flagged as newly
		// created so the holder getter resynchronizes it.
		if(_persistence_payment_vh == null) {
			_persistence_payment_vh = new ValueHolder(payment);
			_persistence_payment_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_payment_vh() {
		_persistence_initialize_payment_vh();
		// When the holder mirrors the field, a payment that differs from the holder's value is
		// written back through the setter before the holder is returned.
		if(_persistence_payment_vh.isCoordinatedWithProperty() || _persistence_payment_vh.isNewlyWeavedValueHolder()) {
			CashPayment payment = _persistence_get_payment();
			if(payment != _persistence_payment_vh.getValue()) {
				_persistence_set_payment(payment);
			}
		}
		return _persistence_payment_vh;
	}
	
	public void _persistence_set_payment_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_payment_vh = wavhi;
		// An instantiated holder's payment is copied in through the setter when it differs. An
		// uninstantiated one clears the field, so later reads go to the holder.
		if(wavhi.isInstantiated()) {
			CashPayment payment = _persistence_get_payment();
			Object value = wavhi.getValue();
			if(payment != value) {
				_persistence_set_payment((CashPayment) value);
			}
		} else {
			this.payment = null;
		}
	}
	
	public CashPayment _persistence_get_payment() {
		_persistence_checkFetched("payment");
		_persistence_initialize_payment_vh();
		// getValue can load the payment when the persistence runtime installed an indirect holder.
		// The result is mirrored into the field.
		payment = (CashPayment) _persistence_payment_vh.getValue();
		return payment;
	}
	
	public void _persistence_set_payment(CashPayment payment) {
		_persistence_checkFetchedForSet("payment");
		_persistence_initialize_payment_vh();
		// Takes the old value from the holder first, so the change event reports the real previous
		// payment even if the field was stale.
		this.payment = (CashPayment) _persistence_payment_vh.getValue();
		_persistence_propertyChange("payment", this.payment, payment);
		this.payment = payment;
		_persistence_payment_vh.setValue(payment);
	}
	
	static final long serialVersionUID = 6426687912633421248L;
}
