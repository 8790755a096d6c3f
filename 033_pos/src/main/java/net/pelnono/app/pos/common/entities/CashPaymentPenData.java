/*
 * Stores one record tied to a cash payment as a JPA entity: five int columns (rdy, sw, pressure,
 * x, y) and a lazy many-to-one payment. Each public getter and setter first rejects disposed
 * objects, then delegates to a _persistence_ accessor. That accessor checks the attribute is
 * fetched and, on writes, fires a change event with boxed old and new values before assigning.
 * setPayment keeps both sides in step by calling CashPayment's internal pen-data methods around
 * internalSetPayment. The payment value itself lives in _persistence_payment_vh and is copied into
 * the field whenever it is read. Unlike the other payment data table, no index is declared on
 * PAYMENT_ID.
 */
package net.pelnono.app.pos.common.entities;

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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_PAYMENT_PEN_DATA")
public class CashPaymentPenData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * The int columns rdy, sw, pressure, x and y default to 0 on a new object and are never null.
	 */
	@Column(name = "RDY")
	private int rdy;
	
	@Column(name = "SW")
	private int sw;
	
	@Column(name = "PRESSURE")
	private int pressure;
	
	@Column(name = "X")
	private int x;
	
	@Column(name = "Y")
	private int y;
	
	/**
	 * Lazy link. Read it through _persistence_get_payment, because the field can lag behind the
	 * holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAYMENT_ID")
	private CashPayment payment;

	/** Lazy value holder for the payment relation. */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_payment_vh;

	public CashPaymentPenData() {
		super();
	}

	/**
	 * Every public accessor calls this first, so any get or set after dispose throws a
	 * RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns here, so the superclass dispose runs only while the object
		// is not yet disposed.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getRdy() {
		checkDisposed();

		return _persistence_get_rdy();
	}

	public void setRdy(int rdy) {
		checkDisposed();

		this._persistence_set_rdy(rdy);
	}

	public int getSw() {
		checkDisposed();

		return _persistence_get_sw();
	}

	public void setSw(int sw) {
		checkDisposed();

		this._persistence_set_sw(sw);
	}

	public int getPressure() {
		checkDisposed();
	
		return _persistence_get_pressure();
	}

	public void setPressure(int pressure) {
		checkDisposed();

		this._persistence_set_pressure(pressure);
	}

	public int getX() {
		checkDisposed();

		return _persistence_get_x();
	}

	public void setX(int x) {
		checkDisposed();

		this._persistence_set_x(x);
	}

	public int getY() {
		checkDisposed();

		return _persistence_get_y();
	}

	public void setY(int y) {
		checkDisposed();

		this._persistence_set_y(y);
	}

	public CashPayment getPayment() {
		checkDisposed();

		return _persistence_get_payment();
	}

	public void setPayment(CashPayment payment) {
		checkDisposed();

		// handle bidirectional many->one->many
		if(_persistence_get_payment() != null) {
			// This must run before internalSetPayment, because afterwards the getter returns the
			// new payment and the old one would never be told. A null argument only removes; the
			// same payment is removed and then added again.
			this._persistence_get_payment().internalRemoveFromPenData(this);
		}
		this.internalSetPayment(payment);
		if(_persistence_get_payment() != null) {
			this._persistence_get_payment().internalAddToPenData(this);
		}
	}

	/**
	 * Sets only this side and skips the disposed check. The payment's side is left untouched, so
	 * the caller is responsible for keeping it consistent.
	 */
	public void internalSetPayment(CashPayment payment) {
		this._persistence_set_payment(payment);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the clone its own holder copy, so setting or loading the payment on one copy does
		// not change the other. The listener, fetch group, session and key are then cleared, so
		// the clone is detached.
		if (_persistence_payment_vh != null) {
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
		return new CashPaymentPenData(object);
	}

	public CashPaymentPenData(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Maps attribute names to fields for the persistence runtime. Names not listed here fall
		// through to the superclass.
		if (s == "sw") {
			return sw;
		}
		if (s == "rdy") {
			return rdy;
		}
		if (s == "x") {
			return x;
		}
		if (s == "y") {
			return y;
		}
		if (s == "payment") {
			return payment;
		}
		if (s == "pressure") {
			return pressure;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "sw") {
			// The int attributes expect an Integer. A null would fail when unboxed.
			sw = (Integer) o;
			return;
		}
		if (s == "rdy") {
			rdy = (Integer) o;
			return;
		}
		if (s == "x") {
			x = (Integer) o;
			return;
		}
		if (s == "y") {
			y = (Integer) o;
			return;
		}
		if (s == "payment") {
			payment = (CashPayment) o;
			return;
		}
		if (s == "pressure") {
			pressure = (Integer) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public int _persistence_get_sw() {
		_persistence_checkFetched("sw");
		return sw;
	}

	public void _persistence_set_sw(int sw) {
		_persistence_checkFetchedForSet("sw");
		// The old and new ints are boxed for the change event, which must fire before the field is
		// overwritten so it still sees the old value.
		_persistence_propertyChange("sw", new Integer(this.sw), new Integer(sw));
		this.sw = sw;
	}

	public int _persistence_get_rdy() {
		_persistence_checkFetched("rdy");
		return rdy;
	}

	public void _persistence_set_rdy(int rdy) {
		_persistence_checkFetchedForSet("rdy");
		_persistence_propertyChange("rdy", new Integer(this.rdy), new Integer(rdy));
		this.rdy = rdy;
	}

	public int _persistence_get_x() {
		_persistence_checkFetched("x");
		return x;
	}

	public void _persistence_set_x(int x) {
		_persistence_checkFetchedForSet("x");
		_persistence_propertyChange("x", new Integer(this.x), new Integer(x));
		this.x = x;
	}

	public int _persistence_get_y() {
		_persistence_checkFetched("y");
		return y;
	}

	public void _persistence_set_y(int y) {
		_persistence_checkFetchedForSet("y");
		_persistence_propertyChange("y", new Integer(this.y), new Integer(y));
		this.y = y;
	}

	protected void _persistence_initialize_payment_vh() {
		// Builds the holder on first use. It wraps the current field and is flagged as newly
		// created so the holder getter resynchronizes it.
		if (_persistence_payment_vh == null) {
			_persistence_payment_vh = new ValueHolder(payment);
			_persistence_payment_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_payment_vh() {
		_persistence_initialize_payment_vh();
		// When the holder mirrors the field, a payment that differs from the holder's value is
		// written back through the setter before the holder is handed out.
		if (_persistence_payment_vh.isCoordinatedWithProperty() || _persistence_payment_vh.isNewlyWeavedValueHolder()) {
			CashPayment payment = _persistence_get_payment();
			if (payment != _persistence_payment_vh.getValue()) {
				_persistence_set_payment(payment);
			}
		}
		return _persistence_payment_vh;
	}

	public void _persistence_set_payment_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_payment_vh = wavhi;
		// If the new holder is instantiated, its payment is copied in through the setter when it
		// differs. Otherwise the field is cleared and reads go to the holder.
		if (wavhi.isInstantiated()) {
			CashPayment payment = _persistence_get_payment();
			Object value = wavhi.getValue();
			if (payment != value) {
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
		// The field is then updated to match.
		payment = (CashPayment) _persistence_payment_vh.getValue();
		return payment;
	}

	public void _persistence_set_payment(CashPayment payment) {
		_persistence_checkFetchedForSet("payment");
		_persistence_initialize_payment_vh();
		// Reads the previous payment from the holder, so the change event reports the true old
		// value even if the field was stale.
		this.payment = (CashPayment) _persistence_payment_vh.getValue();
		_persistence_propertyChange("payment", this.payment, payment);
		this.payment = payment;
		_persistence_payment_vh.setValue(payment);
	}

	public int _persistence_get_pressure() {
		_persistence_checkFetched("pressure");
		return pressure;
	}

	public void _persistence_set_pressure(int pressure) {
		_persistence_checkFetchedForSet("pressure");
		// Same pattern as the other int setters: fetch check, then a boxed change event, then the
		// assignment.
		_persistence_propertyChange("pressure", new Integer(this.pressure), new Integer(pressure));
		this.pressure = pressure;
	}

	static final long serialVersionUID = -5757918588933499739L;
}
