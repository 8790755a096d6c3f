/*
 * Persists a selected quantity and an optional amount as a row of CASH_POSITION_SELECTION, with
 * four lazy many-to-one links: a CashSlipSelection, a CashPosition as cashposition, a CashPosition
 * as target, and an InvoicePosition. Each public accessor rejects a disposed object and delegates
 * to a _persistence_ accessor that runs a fetch-group check and reports the old and new values
 * before writing. Each link keeps its value in its own value holder, created on demand from the
 * field. Every _persistence_get_ link accessor copies the holder's value back into the field. The
 * slipselection, cashposition and target setters also update the matching collection on the old
 * and new related object, while setInvoice changes only this side.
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
@Table(name = "CASH_POSITION_SELECTION")
public class CashPositionSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Link to the slip selection whose positions collection lists this object. It is stored in
	 * SLIPSELECTION_ID and loaded lazily.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SLIPSELECTION_ID")
	private CashSlipSelection slipselection;
	
	/**
	 * Stored in CASHPOSITION_ID. On the CashPosition side, this object is kept in its targets
	 * collection.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CASHPOSITION_ID")
	private CashPosition cashposition;
	
	/**
	 * A primitive double, so it defaults to 0.0 and can never be null, unlike amount.
	 */
	@Column(name="QUANTITY")
	private double quantity;
	
	/**
	 * A nullable amount. Read as a DecimalFormat pattern, the format property would render 1234.5
	 * as 1,234.50 and 0 as 0.00.
	 */
	@Column(name="AMOUNT")
	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	private Double amount;
	
	/**
	 * Second link to a CashPosition, stored in TARGET_ID. On that position's side, this object is
	 * kept in its source collection.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TARGET_ID")
	private CashPosition target;

public CashPositionSelection() {
}

/**
 * Called first by every public accessor. Use after dispose throws a RuntimeException that names
 * the object.
 */
private void checkDisposed() {
	if (isDisposed()) {
		throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}
}

@Override
@Dispose
public void dispose() {
	// A repeated dispose returns at once and never reaches super.dispose a second time.
	if (isDisposed()) {
		return;
	}
	super.dispose();
}

	/**
	 * Goes straight to the lazy accessor, so the invoice is loaded from its holder on first read.
	 */
	public InvoicePosition getInvoice() {
		checkDisposed();
		return _persistence_get_invoice();
	}

	/**
	 * Sets only this side of the link; no collection on any InvoicePosition is updated here.
	 */
	public void setInvoice(final InvoicePosition invoice) {
		checkDisposed();
		_persistence_set_invoice(invoice);
	}

@Override
@PreRemove
protected void preRemove() {
}

public CashSlipSelection getSlipselection() {
	checkDisposed();
	return this._persistence_get_slipselection();
}

 /**
  * Detaches this object from the old slip selection's positions, sets the link, then attaches it
  * to the new one's positions. With null, it only detaches. For example, moving from slip S1 to S2
  * leaves the object in S2's positions only.
  */
 public void setSlipselection(CashSlipSelection slipselection) {
	checkDisposed();
	if (this._persistence_get_slipselection() != null) {
		this._persistence_get_slipselection().internalRemoveFromPositions(this);
	}
	internalSetSlipselection(slipselection);
	if (this._persistence_get_slipselection() != null) {
		this._persistence_get_slipselection().internalAddToPositions(this);
	}
}

/**
 * Sets only the link. setSlipselection calls it between the remove step and the add step, so it
 * can be used where the collection is handled separately.
 */
public void internalSetSlipselection(CashSlipSelection slipselection) {
	this._persistence_set_slipselection(slipselection);
}

public CashPosition getCashposition() {
	checkDisposed();
	return this._persistence_get_cashposition();
}

 /**
  * The inverse collection for cashposition is the targets collection on CashPosition. The old
  * position loses this object and the new one gains it.
  */
 public void setCashposition(CashPosition cashposition) {
	checkDisposed();
	if (this._persistence_get_cashposition() != null) {
		this._persistence_get_cashposition().internalRemoveFromTargets(this);
	}
	internalSetCashposition(cashposition);
	if (this._persistence_get_cashposition() != null) {
		this._persistence_get_cashposition().internalAddToTargets(this);
	}
}

/**
 * Changes only this side and leaves the targets collections of both positions as they were.
 */
public void internalSetCashposition(CashPosition cashposition) {
	this._persistence_set_cashposition(cashposition);
}

public double getQuantity() {
	checkDisposed();
	return this._persistence_get_quantity();
}

public void setQuantity(double quantity) {
	checkDisposed();
	this._persistence_set_quantity(quantity);
}

public Double getAmount() {
	checkDisposed();
	return this._persistence_get_amount();
}

public void setAmount(Double amount) {
	checkDisposed();
	this._persistence_set_amount(amount);
}

public CashPosition getTarget() {
	checkDisposed();
	return this._persistence_get_target();
}

 /**
  * The inverse collection for target is the source collection on CashPosition. A CashPosition that
  * is both cashposition and target would hold this object in both its targets and its source
  * collections.
  */
 public void setTarget(CashPosition target) {
	checkDisposed();
	if (this._persistence_get_target() != null) {
		this._persistence_get_target().internalRemoveFromSource(this);
	}
	internalSetTarget(target);
	if (this._persistence_get_target() != null) {
		this._persistence_get_target().internalAddToSource(this);
	}
}

/**
 * Changes only this side and leaves the source collections as they were.
 */
public void internalSetTarget(CashPosition target) {
	this._persistence_set_target(target);
}


	/**
	 * Each link has its own transient holder. These fields are neither columns nor serialized to
	 * XML, and they stay null until first accessed.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cashposition_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slipselection_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_target_vh;
	
	/**
	 * Lazy link stored in INVOICE_ID, with its holder declared just below. Its setter does not
	 * maintain any inverse collection.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INVOICE_ID")
	private InvoicePosition invoice;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	static final long serialVersionUID = 8841587255849716636L;
	
	/**
	 * Clones each existing holder so the copy and the source never share link values. It also
	 * clears the listener, fetch group, session and primary key, so the copy carries no tracking
	 * or identity from its source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_invoice_vh != null) {
			_persistence_invoice_vh = (WeavedAttributeValueHolderInterface) _persistence_invoice_vh.clone();
		}
	    if (this._persistence_cashposition_vh != null) {
	    	this._persistence_cashposition_vh = (WeavedAttributeValueHolderInterface)this._persistence_cashposition_vh.clone();
	    }
	    if (this._persistence_slipselection_vh != null) {
	    	this._persistence_slipselection_vh = (WeavedAttributeValueHolderInterface)this._persistence_slipselection_vh.clone();
	    }
	    if (this._persistence_target_vh != null) {
	    	this._persistence_target_vh = (WeavedAttributeValueHolderInterface)this._persistence_target_vh.clone();
	    }
	    this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	    this._persistence_session = null;
	    this._persistence_primaryKey = null;
	    return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashPositionSelection(object);
	}

	public CashPositionSelection(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String field) {
		if (field == "amount") {
			return amount;
		}
		if (field == "quantity") {
			return quantity;
		}
		if (field == "cashposition") {
			return cashposition;
		}
		if (field == "slipselection") {
			return slipselection;
		}
		if (field == "target") {
			return target;
		}
		if (field == "invoice") {
			return invoice;
		}
			return super._persistence_get(field);
	}

	@Override
	public void _persistence_set(String field, Object value) {
		if (field == "amount") {
			this.amount = (Double) value;
			return;
		}
		if (field == "quantity") {
			// Unboxing a null value throws a NullPointerException, because quantity is a primitive
			// double. amount, just above, accepts null.
			this.quantity = (Double) value;
			return;
		}
		if (field == "cashposition") {
			this.cashposition = (CashPosition) value;
			return;
		}
		if (field == "slipselection") {
			this.slipselection = (CashSlipSelection) value;
			return;
		}
		if (field == "target") {
			this.target = (CashPosition) value;
			return;
		}
		if (field == "invoice") {
			invoice = (InvoicePosition) value;
			return;
		}
			super._persistence_set(field, value);
	}

	public Double _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return this.amount;
	}
	
	public void _persistence_set_amount(Double amount) {
		this._persistence_checkFetchedForSet("amount");
		// The change is reported before the field is overwritten, so the old amount is still
		// available to report.
		this._persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}
	
	public double _persistence_get_quantity() {
		this._persistence_checkFetched("quantity");
		return this.quantity;
	}
	
	public void _persistence_set_quantity(double quantity) {
		this._persistence_checkFetchedForSet("quantity");
		// Boxes both values so the primitive quantity can be reported as an object change. For
		// example, going from 2.0 to 3.0 reports 2.0 as old and 3.0 as new.
		this._persistence_propertyChange("quantity", Double.valueOf(this.quantity), Double.valueOf(quantity));
		this.quantity = quantity;
	}
	
	/**
	 * Creates the holder once from the current field and marks it as new. The vh getter treats
	 * that mark as a reason to resynchronise.
	 */
	protected void _persistence_initialize_cashposition_vh() {
		if (this._persistence_cashposition_vh == null) {
			this._persistence_cashposition_vh = new ValueHolder(this.cashposition);
	        this._persistence_cashposition_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_cashposition_vh() {
		this._persistence_initialize_cashposition_vh();
		// An already coordinated or newly created holder gets its value re-read and, if it
		// differs, written back through the setter. Any other holder is returned untouched.
		if (!_persistence_cashposition_vh.isCoordinatedWithProperty() && !this._persistence_cashposition_vh.isNewlyWeavedValueHolder()) {
			return _persistence_cashposition_vh;
		}
		CashPosition auto_cashposition = this._persistence_get_cashposition();
		if (auto_cashposition != this._persistence_cashposition_vh.getValue()) {
			this._persistence_set_cashposition(auto_cashposition);
		}
		return _persistence_cashposition_vh;
	}
	
	public void _persistence_set_cashposition_vh(WeavedAttributeValueHolderInterface value_vh) {
		this._persistence_cashposition_vh = value_vh;
		// An instantiated holder has its value copied into the field through the setter only when
		// it differs. An uninstantiated holder clears the field, so a stale object is never shown
		// before loading.
		if (value_vh.isInstantiated()) {
			CashPosition value = this._persistence_get_cashposition();
	        Object new_value = value_vh.getValue();
	        if (value != new_value) {
	        	this._persistence_set_cashposition((CashPosition)new_value);
	        }
		} else {
			this.cashposition = null;
		}
	}
	
	public CashPosition _persistence_get_cashposition() {
		this._persistence_checkFetched("cashposition");
		_persistence_initialize_cashposition_vh();
		// Reads through the holder, so a lazy holder can load the CashPosition on first access.
		// The result is cached in the field.
		this.cashposition = (CashPosition) this._persistence_cashposition_vh.getValue();
		return this.cashposition;
	}
	
	public void _persistence_set_cashposition(CashPosition cashposition) {
		this._persistence_checkFetchedForSet("cashposition");
		_persistence_initialize_cashposition_vh();
		// Refreshes the field from the holder before reporting, so the reported old value is the
		// holder's, not a stale field. The new value is then written to both the field and the
		// holder.
		this.cashposition = (CashPosition) this._persistence_cashposition_vh.getValue();
		this._persistence_propertyChange("cashposition", this.cashposition, cashposition);
		this.cashposition = cashposition;
		this._persistence_cashposition_vh.setValue(cashposition);
	}
	
	/**
	 * Same once-only setup as the cashposition holder, seeded from the slipselection field.
	 */
	protected void _persistence_initialize_slipselection_vh() {
		if (this._persistence_slipselection_vh == null) {
			this._persistence_slipselection_vh = new ValueHolder(this.slipselection);
	        this._persistence_slipselection_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_slipselection_vh() {
		this._persistence_initialize_slipselection_vh();
		// Resynchronises only a holder that is coordinated or newly created. Any other holder is
		// returned as is.
		if (!_persistence_slipselection_vh.isCoordinatedWithProperty() && !this._persistence_slipselection_vh.isNewlyWeavedValueHolder()) {
			return _persistence_slipselection_vh;
		}
		CashSlipSelection auto_slipselection = this._persistence_get_slipselection();
		if (auto_slipselection != this._persistence_slipselection_vh.getValue()) {
			this._persistence_set_slipselection(auto_slipselection);
		}
		return _persistence_slipselection_vh;
	}
	
	public void _persistence_set_slipselection_vh(WeavedAttributeValueHolderInterface value_vh) {
		this._persistence_slipselection_vh = value_vh;
		if (value_vh.isInstantiated()) {
			CashSlipSelection value = this._persistence_get_slipselection();
	        Object new_value = value_vh.getValue();
	        if (value != new_value) {
	        	this._persistence_set_slipselection((CashSlipSelection)new_value);
	        }
		} else {
			// Clears the field while the installed holder is not yet loaded.
			this.slipselection = null;
		}
	}
	
	public CashSlipSelection _persistence_get_slipselection() {
		this._persistence_checkFetched("slipselection");
		_persistence_initialize_slipselection_vh();
		this.slipselection = (CashSlipSelection) this._persistence_slipselection_vh.getValue();
		return this.slipselection;
	}
	
	public void _persistence_set_slipselection(CashSlipSelection slipselection) {
		this._persistence_checkFetchedForSet("slipselection");
		_persistence_initialize_slipselection_vh();
		// Takes the old value from the holder first, so the change report and the holder stay
		// consistent.
		this.slipselection = (CashSlipSelection) this._persistence_slipselection_vh.getValue();
		this._persistence_propertyChange("slipselection", this.slipselection, slipselection);
		this.slipselection = slipselection;
		this._persistence_slipselection_vh.setValue(slipselection);
	}
	
	protected void _persistence_initialize_target_vh() {
		if (this._persistence_target_vh == null) {
			this._persistence_target_vh = new ValueHolder(this.target);
	        this._persistence_target_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same check as for the other links: only a coordinated or newly created holder has its value
	 * re-read and written back.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_target_vh() {
		this._persistence_initialize_target_vh();
		if (!_persistence_target_vh.isCoordinatedWithProperty() && !this._persistence_target_vh.isNewlyWeavedValueHolder()) {
			return _persistence_target_vh;
		}
		CashPosition auto_target = this._persistence_get_target();
		if (auto_target != this._persistence_target_vh.getValue()) {
			this._persistence_set_target(auto_target);
		}
		return _persistence_target_vh;
	}
	
	public void _persistence_set_target_vh(WeavedAttributeValueHolderInterface value_vh) {
		this._persistence_target_vh = value_vh;
		if (value_vh.isInstantiated()) {
			CashPosition value = this._persistence_get_target();
	        Object new_value = value_vh.getValue();
	        if (value != new_value) {
	        	this._persistence_set_target((CashPosition)new_value);
	        }
		} else {
			// Clears the field while the installed holder is not yet loaded.
			this.target = null;
		}
	}
	
	public CashPosition _persistence_get_target() {
		this._persistence_checkFetched("target");
		_persistence_initialize_target_vh();
		this.target = (CashPosition) this._persistence_target_vh.getValue();
		return this.target;
	}
	
	public void _persistence_set_target(CashPosition target) {
		this._persistence_checkFetchedForSet("target");
		_persistence_initialize_target_vh();
		// The old target is read from the holder before reporting, then both the field and the
		// holder receive the new value.
		this.target = (CashPosition) this._persistence_target_vh.getValue();
		this._persistence_propertyChange("target", this.target, target);
		this.target = target;
		this._persistence_target_vh.setValue(target);
	}
	

	protected void _persistence_initialize_invoice_vh() {
		if (_persistence_invoice_vh == null) {
			_persistence_invoice_vh = new ValueHolder(invoice);
			_persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
		_persistence_initialize_invoice_vh();
		// Same rule as the other vh getters, written positively: a coordinated or newly created
		// holder is checked against the current value and updated through the setter if it
		// differs.
		if (_persistence_invoice_vh.isCoordinatedWithProperty() || _persistence_invoice_vh.isNewlyWeavedValueHolder()) {
			InvoicePosition invoice = _persistence_get_invoice();
			if (invoice != _persistence_invoice_vh.getValue()) {
				_persistence_set_invoice(invoice);
			}
		}
		return _persistence_invoice_vh;
	}

	public void _persistence_set_invoice_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_invoice_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			InvoicePosition invoice = _persistence_get_invoice();
			Object value = valueHolder.getValue();
			if (invoice != value) {
				_persistence_set_invoice((InvoicePosition) value);
			}
		} else {
			// Clears the field while the installed holder is not yet loaded.
			this.invoice = null;
		}
	}

	public InvoicePosition _persistence_get_invoice() {
		_persistence_checkFetched("invoice");
		_persistence_initialize_invoice_vh();
		this.invoice = (InvoicePosition) _persistence_invoice_vh.getValue();
		return this.invoice;
	}

	public void _persistence_set_invoice(InvoicePosition invoice) {
		_persistence_checkFetchedForSet("invoice");
		_persistence_initialize_invoice_vh();
		// Reads the old invoice from the holder before reporting the change, then stores the new
		// invoice in both the field and the holder.
		this.invoice = (InvoicePosition) _persistence_invoice_vh.getValue();
		_persistence_propertyChange("invoice", this.invoice, invoice);
		this.invoice = invoice;
		_persistence_invoice_vh.setValue(invoice);
	}
}
