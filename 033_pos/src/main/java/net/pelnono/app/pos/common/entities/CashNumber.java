/*
 * Stores one serial number per cash register as a JPA entity on the UUID base class, with a lazy
 * link to that register. The public getters and setters first reject disposed objects. They then
 * go through the _persistence_ accessors, which check fetch state and report each change before
 * writing. The register value lives in _persistence_register_vh, and each read copies it back into
 * the field, so the holder decides what the register is. The unique index on REGISTER_ID allows at
 * most one row per register.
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="CASH_NUMBER", indexes=@Index(name="CASH_NUMBERREG", unique=true, columnList="REGISTER_ID"))
public class CashNumber extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Lazy link. Read it through _persistence_get_register, because this field can lag behind the
	 * value holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REGISTER_ID")
	private CashRegister register;
	
	@Column(name="SERIAL")
	private long serial;
	
	/** Lazy value holder for the register relation. */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;

	public CashNumber() {
		super();
	}
	
	/**
	 * Every public accessor calls this first, so any get or set on an object that isDisposed
	 * reports as disposed throws a RuntimeException.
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
		// Makes a second dispose call do nothing, so the superclass dispose is not run again for
		// the same object.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashRegister getRegister () {
		checkDisposed();
		
		return _persistence_get_register();
	}
	
	public void setRegister (CashRegister register) {
		checkDisposed();
		
		this._persistence_set_register(register);
	}
	
	public long getSerial () {
		checkDisposed();
		
		return _persistence_get_serial();
	}
	
	public void setSerial (long serial) {
		checkDisposed();
		
		this._persistence_set_serial(serial);
	}
	
	@Override
	@PreRemove
	protected void preRemove ()
	{
	}
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the clone its own holder, so loading or setting the register on one copy leaves
		// the other alone. The listener, fetch group, session and key are then cleared, so the
		// clone starts detached from the original's session.
		if(_persistence_register_vh != null) {
			_persistence_register_vh = (WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashNumber(object);
	}
	
	public CashNumber(PersistenceObject object) {
		super(object);
	}
	
	@Override
	public Object _persistence_get(String s) {
		if(s == "serial") {
			return serial;
		}
		if(s == "register") {
			return register;
		}
		return super._persistence_get(s);
	}
	
	@Override
	public void _persistence_set(String s, Object o) {
		if(s == "serial") {
			// o must be a Long. A null would fail when unboxed into the primitive field.
			serial = (Long) o;
			return;
		}
		if(s == "register") {
			register = (CashRegister) o;
			return;
		}
		super._persistence_set(s, o);
	}
	
	public long _persistence_get_serial() {
		_persistence_checkFetched("serial");
		return serial;
	}
	
	public void _persistence_set_serial(long serial) {
		_persistence_checkFetchedForSet("serial");
		// The change event needs the old value, so it fires before the field is overwritten. Both
		// longs are boxed for it.
		_persistence_propertyChange("serial", new Long(this.serial), new Long(serial));
		this.serial = serial;
	}
	
	protected void _persistence_initialize_register_vh() {
		// The holder is created only once. It wraps whatever the field holds at that moment and is
		// flagged as newly created, which makes _persistence_get_register_vh check it against the
		// property.
		if(_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		// For a holder that mirrors the field, any difference between the register read and the
		// holder's value is pushed back through the setter, so the holder returned is in step.
		if(_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			CashRegister register = _persistence_get_register();
			if(register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}
	
	public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_register_vh = wavhi;
		// An instantiated holder already has its register, which is copied in through the setter
		// only if it differs. Otherwise the field is cleared, and the next read goes through the
		// holder.
		if(wavhi.isInstantiated()) {
			CashRegister register = _persistence_get_register();
			Object value = wavhi.getValue();
			if(register != value) {
				_persistence_set_register((CashRegister) value);
			}
		} else {
			this.register = null;
		}
	}
	
	public CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		// getValue can load the register when the persistence runtime installed an indirect
		// holder. The result is stored in the field so the two agree.
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}
	
	public void _persistence_set_register(CashRegister register) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		// Takes the old value from the holder rather than the field, so the change event reports
		// the true previous register even if the field was stale.
		this.register = (CashRegister) _persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, register);
		this.register = register;
		_persistence_register_vh.setValue(register);
	}
	
	static final long serialVersionUID = -2059218035774085244L;
}
