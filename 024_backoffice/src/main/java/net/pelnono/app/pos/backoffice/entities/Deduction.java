/*
 * Persists a deduction holding a payment id and an optional link to a Voucher. Each public
 * accessor first rejects use after dispose, then goes through a _persistence_ accessor that checks
 * the attribute is fetched and reports changes to the change listener. The voucher is read and
 * written through a value holder so it can be loaded on demand. setVoucher keeps the voucher's
 * deductions list consistent with this side.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity(name = "Deduction")
@Table(name = "DEDUCTION")
public class Deduction extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Optional lazy link; the field can be null while the value holder has a voucher, so reads go
	 * through _persistence_get_voucher.
	 */
	@ManyToOne(optional = true, fetch = FetchType.LAZY)
	@JoinColumn(name = "VOUCHER_ID")

	private Voucher voucher;

	@Column(name = "PAYMENTID")
	private String paymentid;


	static final long serialVersionUID = -4754501564469311976L;

	public Deduction() {
		super();
	}

	/**
	 * Any public get or set after dispose throws RuntimeException with this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Repeated calls return early, so super.dispose runs once.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public Voucher getVoucher() {
		checkDisposed();
		return this._persistence_get_voucher();
	}

	/**
	 * Removes this deduction from the old voucher's list, replaces the link, then adds it to the
	 * new voucher's list; null only detaches. Example: moving from voucher V1 to V2 calls
	 * V1.internalRemoveFromDeductions, then V2.internalAddToDeductions.
	 */
	public void setVoucher(final Voucher voucher) {
		checkDisposed();
		if (this._persistence_get_voucher() != null) {
			this._persistence_get_voucher().internalRemoveFromDeductions(this);
		}
		internalSetVoucher(voucher);
		if (this._persistence_get_voucher() != null) {
			this._persistence_get_voucher().internalAddToDeductions(this);
		}
	}

	/**
	 * Changes only this side; no voucher's deductions list is updated.
	 */
	public void internalSetVoucher(final Voucher voucher) {
		this._persistence_set_voucher(voucher);
	}

	public String getPaymentid() {
		checkDisposed();
		return this._persistence_get_paymentid();
	}

	public void setPaymentid(final String paymentid) {
		checkDisposed();
		this._persistence_set_paymentid(paymentid);
	}

	/**
	 * Nothing is detached before removal; the link lives in this row's VOUCHER_ID column.
	 */
	@PreRemove
	protected void preRemove() {
	}

/**
 * The copy gets its own clone of the voucher holder and starts with no listener, fetch group,
 * session or primary key.
 */
@Override 
	public Object _persistence_post_clone() { 
		super._persistence_post_clone();

		if (_persistence_voucher_vh != null) {
			_persistence_voucher_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_voucher_vh.clone();
		}

	this._persistence_listener = null;
	this._persistence_fetchGroup = null;
	this._persistence_session = null;
	this._persistence_primaryKey = null;
	return this;
 }
 	
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		return new Deduction(clone);
	}

	public Deduction(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Raw field access with no fetch check or holder read; voucher can be null here even when a
	 * voucher is linked.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "paymentid") {
			return this.paymentid;
		}
		if (attributeName == "voucher") {
			return this.voucher;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Stores raw fields without change notification or holder update; unmatched names go to the
	 * superclass.
	 */
	public void _persistence_set(String attributeName, Object attributeValue) {

		if (attributeName == "paymentid") {
			this.paymentid = (String)attributeValue;
			return;
		}
		if (attributeName == "voucher") {
			this.voucher = (net.pelnono.app.pos.backoffice.entities.Voucher)attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}
 	
/**
 * Holds the voucher for on-demand loading; transient for both JPA and XML binding.
 */
@Transient
@XmlTransient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_voucher_vh;
	
	
	public String _persistence_get_paymentid() {
		this._persistence_checkFetched("paymentid");
		return this.paymentid;
	}
	
	/**
	 * Checks the fetch state, reports old and new value to the listener, then stores.
	 */
	public void _persistence_set_paymentid(final String paymentid) {
		this._persistence_checkFetchedForSet("paymentid");
		this._persistence_propertyChange("paymentid", this.paymentid, paymentid);
		this.paymentid = paymentid;
	}
	
	/**
	 * On first use wraps the current field in a plain holder flagged as new, which makes
	 * _persistence_get_voucher_vh resync it.
	 */
	protected void _persistence_initialize_voucher_vh() {
		if (_persistence_voucher_vh == null) {
			_persistence_voucher_vh = new org.eclipse.persistence.indirection.ValueHolder(voucher);
			_persistence_voucher_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Pushes the current voucher into a coordinated or new holder when they differ, then returns
	 * the holder.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_voucher_vh() {
		_persistence_initialize_voucher_vh();
		if (_persistence_voucher_vh.isCoordinatedWithProperty() || _persistence_voucher_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.backoffice.entities.Voucher newVoucher = this._persistence_get_voucher();
			if (newVoucher != _persistence_voucher_vh.getValue()) {	
				_persistence_set_voucher(newVoucher);
			}	
		} 
		return _persistence_voucher_vh;
	}
 		
	/**
	 * An instantiated holder's value is copied into the field through the setter; otherwise the
	 * field is cleared so reads go through the holder.
	 */
	public void _persistence_set_voucher_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_voucher_vh = valueHolder;
		if (valueHolder.isInstantiated()) {	
			net.pelnono.app.pos.backoffice.entities.Voucher newVoucher = this._persistence_get_voucher();
			Object oldVoucher = valueHolder.getValue();
			if (newVoucher != oldVoucher) {	
				_persistence_set_voucher((net.pelnono.app.pos.backoffice.entities.Voucher)oldVoucher);
			}	
		} else  {
			this.voucher = null;
		}
	}
	
	/**
	 * Refreshes the field from the holder on every read, so a lazy holder can load the voucher
	 * here.
	 */
	public Voucher _persistence_get_voucher() {
		this._persistence_checkFetched("voucher");
		_persistence_initialize_voucher_vh();
		this.voucher = (net.pelnono.app.pos.backoffice.entities.Voucher)_persistence_voucher_vh.getValue();
		return this.voucher;
	}
	
	/**
	 * Reads the holder's value into the field first so the listener is told the real old voucher,
	 * then updates both field and holder.
	 */
	public void _persistence_set_voucher(final Voucher voucher) {
		this._persistence_checkFetchedForSet("voucher");
		_persistence_initialize_voucher_vh();
		this.voucher = (net.pelnono.app.pos.backoffice.entities.Voucher) _persistence_voucher_vh.getValue();
		this._persistence_propertyChange("voucher", this.voucher, voucher);
		this.voucher = voucher;
		_persistence_voucher_vh.setValue(voucher);
	}
	
}
