/*
 * Persists one numbered text line of a cash payment receipt as a row of CASH_PAYMENT_RECEIPT_LINE:
 * its line number, its text, an integer line type, and a link to a CashPaymentTermData through
 * RECEIPT_ID. Each public getter and setter first rejects a disposed object, then delegates to a
 * _persistence_get_/_persistence_set_ accessor. Those accessors run a fetch-group check for the
 * attribute and report changes before the field is written. The receipt link is lazy: its value
 * lives in a value holder that is created on demand and copied back into the field on each read.
 * setReceipt also keeps the receipt's line collection in step with the link.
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
@Table(name = "CASH_PAYMENT_RECEIPT_LINE")
public class CashPaymentReceiptLine extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Lazy link to the owning receipt. Code reads it through _persistence_get_receipt, so the
	 * value comes from the holder and not from a possibly stale field.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="RECEIPT_ID")
	private CashPaymentTermData receipt;
	
	@Column(name="LINE_NUMBER")
	private int lineNumber;
	
	@Column(name="LINE")
	private String line;
	
	@Column(name="LIN_TYPE")
	private int linType;

public CashPaymentReceiptLine() {
}

/**
 * Every public accessor calls this first, so any access after dispose fails with a
 * RuntimeException whose message includes this object's toString.
 */
private void checkDisposed() {
	if (isDisposed()) {
		throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}
}

@Override
@Dispose
public void dispose() {
	// The early return makes dispose idempotent, so a second call never reaches super.dispose
	// again.
	if (isDisposed()) {
		return;
	}
	super.dispose();
}

@Override
@PreRemove
protected void preRemove() {
}

public CashPaymentTermData getReceipt() {
	checkDisposed();
	return this._persistence_get_receipt();
}

 /**
  * Keeps both sides consistent. Moving a line from receipt A to receipt B removes it from A's
  * lines, sets the link, then adds it to B's lines. Passing null only detaches it from A.
  */
 public void setReceipt(CashPaymentTermData receipt) {
	checkDisposed();
	if (this._persistence_get_receipt() != null) {
		this._persistence_get_receipt().internalRemoveFromReceiptLines(this);
	}
	internalSetReceipt(receipt);
	if (this._persistence_get_receipt() != null) {
		this._persistence_get_receipt().internalAddToReceiptLines(this);
	}
}

/**
 * Sets only this side and leaves both receipts' line collections untouched. setReceipt calls it
 * between the remove step and the add step.
 */
public void internalSetReceipt(CashPaymentTermData receipt) {
	this._persistence_set_receipt(receipt);
}

public int getLineNumber() {
	checkDisposed();
	return this._persistence_get_lineNumber();
}

public void setLineNumber(int lineNumber) {
	checkDisposed();
	this._persistence_set_lineNumber(lineNumber);
}

public String getLine() {
	checkDisposed();
	return this._persistence_get_line();
}

public void setLine(String line) {
	checkDisposed();
	this._persistence_set_line(line);
}

public int getLinType() {
	checkDisposed();
	return this._persistence_get_linType();
}

public void setLinType(int linType) {
	checkDisposed();
	this._persistence_set_linType(linType);
}


	/**
	 * Holds the receipt value for lazy access. It is transient and XML-transient, so it is neither
	 * a column nor serialized to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_receipt_vh;
	
	static final long serialVersionUID = -8345848624515122799L;
	
	/**
	 * Gives the copy its own clone of the receipt holder, so that setting the receipt on one
	 * object never changes the other. It also clears the listener, fetch group, session and
	 * primary key, so the copy carries no tracking or identity from its source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
	    if (this._persistence_receipt_vh != null) {
	    	this._persistence_receipt_vh = (WeavedAttributeValueHolderInterface)this._persistence_receipt_vh.clone();
	    }
	    this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	    this._persistence_session = null;
	    this._persistence_primaryKey = null;
	    return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory used by the persistence layer to create a fresh instance through the
		// PersistenceObject constructor.
		return new CashPaymentReceiptLine(object);
	}

	public CashPaymentReceiptLine(PersistenceObject object) {
		super(object);
	}

	/**
	 * Returns the raw field, with no fetch check and no holder read. After lazy loading, receipt
	 * may therefore be null here while the holder already has a value.
	 */
	@Override
	public Object _persistence_get(String field) {
		if (field == "line") {
			return line;
		}
		if (field == "linType") {
			return linType;
		}
		if (field == "receipt") {
			return receipt;
		}
		if (field == "lineNumber") {
			return lineNumber;
		}
			return super._persistence_get(field);
	}

	@Override
	public void _persistence_set(String field, Object value) {
		if (field == "line") {
			this.line = (String) value;
			return;
		}
		if (field == "linType") {
			// Unboxing a null value throws a NullPointerException, because linType is a primitive
			// int.
			this.linType = (Integer) value;
			return;
		}
		if (field == "receipt") {
			this.receipt = (CashPaymentTermData) value;
			return;
		}
		if (field == "lineNumber") {
			this.lineNumber = (Integer) value;
			return;
		}
			super._persistence_set(field, value);
	}

	public String _persistence_get_line() {
		this._persistence_checkFetched("line");
		return this.line;
	}
	
	public void _persistence_set_line(String line) {
		this._persistence_checkFetchedForSet("line");
		// The change is reported before the assignment, so the old value passed along is still the
		// current one.
		this._persistence_propertyChange("line", this.line, line);
		this.line = line;
	}
	
	public int _persistence_get_linType() {
		this._persistence_checkFetched("linType");
		return this.linType;
	}
	
	public void _persistence_set_linType(int linType) {
		this._persistence_checkFetchedForSet("linType");
		this._persistence_propertyChange("linType", new Integer(this.linType), new Integer(linType));
		this.linType = linType;
	}
	
	/**
	 * Creates the holder only once, seeded from the current field, and marks it as new. The vh
	 * getter uses that mark to decide whether to resynchronise.
	 */
	protected void _persistence_initialize_receipt_vh() {
		if (this._persistence_receipt_vh == null) {
			this._persistence_receipt_vh = new ValueHolder(this.receipt);
	        this._persistence_receipt_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_receipt_vh() {
		this._persistence_initialize_receipt_vh();
		// A holder that is neither coordinated with the property nor newly created is returned as
		// is. Otherwise the current value is read and, if it differs from the holder's, written
		// back through the setter.
		if (!_persistence_receipt_vh.isCoordinatedWithProperty() && !this._persistence_receipt_vh.isNewlyWeavedValueHolder()) {
			return _persistence_receipt_vh;
		}
		CashPaymentTermData auto_receipt = this._persistence_get_receipt();
		if (auto_receipt != this._persistence_receipt_vh.getValue()) {
			this._persistence_set_receipt(auto_receipt);
		}
		return _persistence_receipt_vh;
	}
	
	public void _persistence_set_receipt_vh(WeavedAttributeValueHolderInterface value_vh) {
		this._persistence_receipt_vh = value_vh;
		if (value_vh.isInstantiated()) {
			CashPaymentTermData value = this._persistence_get_receipt();
	        Object new_value = value_vh.getValue();
	        if (value != new_value) {
	        	this._persistence_set_receipt((CashPaymentTermData)new_value);
	        }
		} else {
			// When an uninstantiated holder is installed, the field is cleared, so a stale object
			// is not kept while the holder has not been loaded yet.
			this.receipt = null;
		}
	}
	
	public CashPaymentTermData _persistence_get_receipt() {
		this._persistence_checkFetched("receipt");
		_persistence_initialize_receipt_vh();
		// Reading through the holder lets a lazily loaded holder supply the related receipt on
		// first access. The result is cached in the field.
		this.receipt = (CashPaymentTermData) this._persistence_receipt_vh.getValue();
		return this.receipt;
	}
	
	public void _persistence_set_receipt(CashPaymentTermData receipt) {
		this._persistence_checkFetchedForSet("receipt");
		_persistence_initialize_receipt_vh();
		// Refreshes the field from the holder first, so the reported old value matches what the
		// holder held. The new value is then written to both the field and the holder.
		this.receipt = (CashPaymentTermData) this._persistence_receipt_vh.getValue();
		this._persistence_propertyChange("receipt", this.receipt, receipt);
		this.receipt = receipt;
		this._persistence_receipt_vh.setValue(receipt);
	}
	
	public int _persistence_get_lineNumber() {
		this._persistence_checkFetched("lineNumber");
		return this.lineNumber;
	}
	
	public void _persistence_set_lineNumber(int lineNumber) {
		this._persistence_checkFetchedForSet("lineNumber");
		this._persistence_propertyChange("lineNumber", new Integer(this.lineNumber), new Integer(lineNumber));
		this.lineNumber = lineNumber;
	}
	
}
