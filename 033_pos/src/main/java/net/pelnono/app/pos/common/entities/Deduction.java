/*
 * Persists a deduction as a JPA entity in table DEDUCTION, storing a payment id string and lazily
 * linking it to one Voucher through the indexed VOUCHER_ID column. Public getX/setX accessors
 * reject use after dispose and go through _persistence_ methods that check fetch state and report
 * changes. The voucher link lives in a value holder kept in step with the voucher field, and
 * setVoucher also moves this deduction between the old and new voucher's deductions collections.
 * The name-based _persistence_ methods let EclipseLink read, write, create and copy instances.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="DEDUCTION",
indexes={@Index(name="DEDUCTIONVOUCHER_INDEX", columnList="VOUCHER_ID")})
public  class Deduction extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	// Loaded on first access through _persistence_voucher_vh. Read it through
	// _persistence_get_voucher, which refreshes this field from the holder.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="VOUCHER_ID")
	
	private Voucher voucher;
	
	@Column(name="PAYMENTID")
	
	private String paymentid;
	
	static final long serialVersionUID = 6979170441573092017L;

	public Deduction() {
		super();
	}

	// Every public getX/setX accessor calls this first, so a disposed deduction throws on any read
	// or write.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A repeated call is a no-op, so super.dispose() runs once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	public Voucher getVoucher() {
		checkDisposed();
		return this._persistence_get_voucher();
	}
	
	
	// Removes this deduction from the current voucher's collection before changing the link, and
	// adds it to the new voucher's collection afterwards, so both sides agree. Passing null only
	// detaches it.
	public void setVoucher(final Voucher voucher) {
		checkDisposed();
		if(this._persistence_get_voucher() != null) {
			this._persistence_get_voucher().internalRemoveFromDeductions(this);
		}
		internalSetVoucher(voucher);
		if(this._persistence_get_voucher() != null) {
			this._persistence_get_voucher().internalAddToDeductions(this);
		}
	}
	// Changes only this side and skips the disposal check, leaving the voucher's deductions
	// collection as it is.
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
	
	
	
	
	
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
	}
	
	
	// The voucher holder is cloned so the copy and the original never share one holder. The
	// listener, fetch group, session and primary key are cleared so the copy is not tracked or
	// keyed as the original.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_voucher_vh != null) {  // guard against NPE
			_persistence_voucher_vh = (WeavedAttributeValueHolderInterface) this._persistence_voucher_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		return new net.pelnono.app.pos.common.entities.Deduction(obj);
	}
	
	public Deduction(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) { 
		super(obj);
	}
	
	
	// Returns raw fields by name and bypasses the holder, so "voucher" can be null while the
	// holder still has an unloaded value. Other names go to the superclass.
	@Override
	public Object _persistence_get(String name) {
		if (name == "paymentid") {
			return paymentid;
		}
		if (name == "voucher") {
			return voucher;
		}
		return super._persistence_get(name);
	}

	// Assigns fields directly with no change event. A value for "voucher" that is not a Voucher
	// throws ClassCastException.
	@Override
	public void _persistence_set(String name,Object value) {
		if (name == "paymentid") {
			this.paymentid = (String) value;
			return;
		}
		if (name == "voucher") {
			this.voucher = (net.pelnono.app.pos.common.entities.Voucher) value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	
	
	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_voucher_vh;
	
	
	public String _persistence_get_paymentid() {
		this._persistence_checkFetched("paymentid");
		return paymentid;
	}

	public void _persistence_set_paymentid(String paymentid) {
		this._persistence_checkFetchedForSet("paymentid");
		this._persistence_propertyChange("paymentid", this.paymentid, paymentid);
		this.paymentid = paymentid;
	}

	// Creates the holder only once, wrapping the current voucher field, and flags it as newly
	// created so _persistence_get_voucher_vh reconciles it.
	protected void _persistence_initialize_voucher_vh() {
		if (_persistence_voucher_vh == null) {
			_persistence_voucher_vh = new org.eclipse.persistence.indirection.ValueHolder(voucher);
			_persistence_voucher_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_voucher_vh() {
		_persistence_initialize_voucher_vh();
		// A newly created or coordinated holder is brought into line with the value read through
		// the getter before it is handed out.
		if ((_persistence_voucher_vh.isCoordinatedWithProperty() || _persistence_voucher_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.pos.common.entities.Voucher temp = this._persistence_get_voucher();
			if (temp != this._persistence_voucher_vh.getValue()) {
				this._persistence_set_voucher(temp);
			}
		}
		return _persistence_voucher_vh;
	}
	
	public void _persistence_set_voucher_vh(WeavedAttributeValueHolderInterface voucher_vh) {
		this._persistence_voucher_vh = voucher_vh;
		// An instantiated holder supplies the voucher to the field. Otherwise the field is cleared
		// so the next read loads through the holder.
		if (_persistence_voucher_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.Voucher temp = this._persistence_get_voucher();
			Object sourceObj = this._persistence_voucher_vh.getValue();
			if (temp != sourceObj) {
				this._persistence_set_voucher((net.pelnono.app.pos.common.entities.Voucher)sourceObj);
			}
		} else {
			this.voucher = null;
		}
	}
	public net.pelnono.app.pos.common.entities.Voucher _persistence_get_voucher() {
		this._persistence_checkFetched("voucher");
		_persistence_initialize_voucher_vh();
		// Every read copies the holder's value into the field, which may load the voucher when the
		// holder is lazy.
		this.voucher = (net.pelnono.app.pos.common.entities.Voucher) this._persistence_voucher_vh.getValue();
		return voucher;
	}

	public void _persistence_set_voucher(net.pelnono.app.pos.common.entities.Voucher voucher) {
		this._persistence_checkFetchedForSet("voucher");
		_persistence_initialize_voucher_vh();
		// Refreshes the field from the holder first, so the change event's old value is the
		// voucher actually held.
		this.voucher = (net.pelnono.app.pos.common.entities.Voucher) this._persistence_voucher_vh.getValue();
		this._persistence_propertyChange("voucher", this.voucher, voucher);
		this.voucher = voucher;
		// Updating the holder as well as the field keeps later reads through the holder consistent
		// with this write.
		this._persistence_voucher_vh.setValue(voucher);
	}
}
