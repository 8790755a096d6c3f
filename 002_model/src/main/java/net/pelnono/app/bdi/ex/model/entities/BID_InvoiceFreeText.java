/*
 * Maps rows of table WS63 to a persistent free-text record with a text value, a ccid number and a
 * processed flag, optionally linked lazily to one invoice and to one invoice item. The public
 * accessors first reject use after dispose. They then go through the
 * _persistence_get_/_persistence_set_ methods, which run the fetch check and report a property
 * change before touching the field. The two relation setters keep both sides in step by removing
 * this record from the old owner's free-text list and adding it to the new owner's list. Before
 * the first insert, the JPA pre-persist callback stamps the creation date and time and resets
 * processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Entity implementation class for Entity: BID_InvoiceFreeText
 * 
 */
@Entity
@Table(name = "WS63")

public class BID_InvoiceFreeText extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** default logger 		*/
	private static Logger log = LoggerFactory.getLogger(BID_InvoiceFreeText.class); 

	private static IPersistenceService persistenceService = null;
	

	/**
	 * Primary key drawn from the WS63_SEQ sequence; allocationSize 1 means each insert takes
	 * exactly one sequence value instead of reserving a block.
	 */
	@SequenceGenerator(name = "WS63_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS63_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "TEXT_VALUE")
	private String textValue;

	/**
	 * Lazy many-to-one through column INVOICE_ID; _persistence_get_invoice overwrites this field
	 * from _persistence_invoice_vh on every call, so reading the field directly can show a value
	 * the holder has not yet resolved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="INVOICE_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_Invoice invoice;
	
	/**
	 * Lazy many-to-one through column INVOICE_ITEM_ID, resolved through
	 * _persistence_invoiceItem_vh in the same way as invoice.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="INVOICE_ITEM_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem invoiceItem;
	
	static final long serialVersionUID = 2086736372910947263L;

	/** lazy value holder of the invoiceItem relation */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoiceItem_vh;

	/** lazy value holder of the invoice relation */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	public BID_InvoiceFreeText() {
		super();
	}  
   
	public static String getPersistenceUnit(){
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	/**
	 * Called first by every public attribute getter and setter, so once isDisposed() is true any
	 * such call fails with a RuntimeException naming this object; the internalSet methods and the
	 * _persistence_ methods skip this check.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	/**
	 * disposes this object; the accessors throw afterwards
	 */
	@Dispose
	public void dispose() {
		// An already disposed object returns here, so super.dispose() is not reached for it a
		// second time.
		if (isDisposed()) {
			return;
		}
		
		super.dispose();
	}
	
	
	/*GETTER and SETTER for all attributes */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	

	public String getTextValue() {
		checkDisposed();
		return this._persistence_get_textValue();
	}
	
	public void setTextValue(String textValue) {
		checkDisposed();
		this._persistence_set_textValue(textValue);
	}
	
	public BID_Invoice getInvoice() {
		checkDisposed();
		return this._persistence_get_invoice();
	}
	/**
	 * Keeps both ends of the relation consistent. For example, moving a record from invoice A to B
	 * removes it from A's free-text list, stores B, and then adds it to B's list. Passing null
	 * only detaches it from A. The getter is read again after the store so that the add targets
	 * the newly set invoice.
	 */
	public void setInvoice(BID_Invoice invoice) {
		checkDisposed();
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalRemoveFromFreeTextItems(this);
		}
		this.internalSetInvoice(invoice);
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalAddToFreeTextItems(this);
		}
	}
	/**
	 * Sets only this side of the relation and skips the disposed check; the invoice's free-text
	 * list is not touched, so the caller must keep that side consistent.
	 */
	public void internalSetInvoice(BID_Invoice invoice) {
		this._persistence_set_invoice(invoice);
	}
	
	public BID_InvoiceItem getInvoiceItem() {
		checkDisposed();
		return this._persistence_get_invoiceItem();
	}
	/**
	 * Same remove, store and add sequence as setInvoice, applied to the invoice item's free-text
	 * list.
	 */
	public void setInvoiceItem(BID_InvoiceItem invoiceItem) {
		checkDisposed();
		if (this._persistence_get_invoiceItem() != null) {
			this._persistence_get_invoiceItem().internalRemoveFromFreeTextItems(this);
		}
		this.internalSetInvoiceItem(invoiceItem);
		if (this._persistence_get_invoiceItem() != null) {
			this._persistence_get_invoiceItem().internalAddToFreeTextItems(this);
		}
	}
	/**
	 * Stores the item on this side only, without the disposed check and without changing the
	 * item's list.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItem invoiceItem) {
		this._persistence_set_invoiceItem(invoiceItem);
	}

	/** will be called before persisting */
	public void fillContent() {
		// Date and time are both derived from this one Date instance, so the stored time matches
		// the stored date.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Initialize the processed flag
		_persistence_set_processed(false);
	}

	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * returns the superindex entities; there are none
	 * 
	 * @return
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is built on each call, so a caller adding to it affects no other
		// caller.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * no superindexes to update
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	/**
	 * no superindexes to rebuild
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * a superindex rebuild is never needed
	 * 
	 * @return
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PrePersist
	protected void prePersistHook() {
		// An exception from fillContent is logged and then rethrown unchanged, so the persist
		// fails instead of inserting a row without creation stamps.
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
	}		
	
	@PostUpdate
	protected void postUpdateHook() {
	}		


/**
 * After the base clone, each non-null relation holder is cloned so the copy gets its own holder
 * object. The listener, fetch group, session and primary key are cleared so the copy carries no
 * tracking state from the original.
 */
@Override
public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_invoiceItem_vh != null) {
        _persistence_invoiceItem_vh = (WeavedAttributeValueHolderInterface)_persistence_invoiceItem_vh.clone();
    }
    if (_persistence_invoice_vh != null) {
        _persistence_invoice_vh = (WeavedAttributeValueHolderInterface)_persistence_invoice_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
}

/**
 * Returns a blank instance; the parent argument is not used.
 */
public Object _persistence_new(PersistenceObject parent) {
    return new BID_InvoiceFreeText();
}

/**
 * Generic read by attribute name that returns the raw field with no fetch check and no holder
 * resolution, so invoice and invoiceItem can be null for a relation not yet loaded. Primitive
 * fields come back boxed, and unmatched names are passed to the superclass.
 */
public Object _persistence_get(String attribute) {
    if (attribute == "processed") {
        return processed;
    } else if (attribute == "textValue") {
        return textValue;
    } else if (attribute == "ccid") {
        return ccid;
    } else if (attribute == "invoiceItem") {
        return invoiceItem;
    } else if (attribute == "invoice") {
        return invoice;
    } else if (attribute == "seq") {
        return seq;
    }
    return super._persistence_get(attribute);
}

/**
 * Generic write by attribute name that assigns the field directly and raises no change event. A
 * value of the wrong type throws ClassCastException, and null for processed, ccid or seq throws
 * NullPointerException on unboxing.
 */
public void _persistence_set(String attribute, Object value) {
    if (attribute == "processed") {
        this.processed = (Boolean)value;
    } else if (attribute == "textValue") {
        this.textValue = (String)value;
    } else if (attribute == "ccid") {
        this.ccid = (Long)value;
    } else if (attribute == "invoiceItem") {
        this.invoiceItem = (BID_InvoiceItem)value;
    } else if (attribute == "invoice") {
        this.invoice = (BID_Invoice)value;
    } else if (attribute == "seq") {
        this.seq = (Integer)value;
    } else {
        super._persistence_set(attribute, value);
    }
}


/**
 * The scalar accessors below share one pattern. The getter runs the fetch check for the attribute
 * before returning the field. The setter runs the fetch check for writes, then reports old and new
 * values to the change listener, and only then assigns.
 */
public boolean _persistence_get_processed() {
   _persistence_checkFetched("processed");
  return this.processed;
}

public void _persistence_set_processed(boolean value) {
   _persistence_checkFetchedForSet("processed");
   // The primitives are boxed because the change event takes objects for the old and new value.
   _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
   this.processed = value;
}
public java.lang.String _persistence_get_textValue() {
   _persistence_checkFetched("textValue");
  return this.textValue;
}

public void _persistence_set_textValue(java.lang.String value) {
   _persistence_checkFetchedForSet("textValue");
   _persistence_propertyChange("textValue", this.textValue, value);
   this.textValue = value;
}
public long _persistence_get_ccid() {
   _persistence_checkFetched("ccid");
  return this.ccid;
}

public void _persistence_set_ccid(long value) {
   _persistence_checkFetchedForSet("ccid");
   _persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
   this.ccid = value;
}
/**
 * Creates the holder on first need from the current field value and marks it as new, which makes
 * _persistence_get_invoiceItem_vh reconcile it with the property.
 */
protected void _persistence_initialize_invoiceItem_vh() {
    if (_persistence_invoiceItem_vh == null) {
        _persistence_invoiceItem_vh = new ValueHolder(this.invoiceItem);
        _persistence_invoiceItem_vh.setIsNewlyWeavedValueHolder(true);
    }
}
public WeavedAttributeValueHolderInterface _persistence_get_invoiceItem_vh() {
    _persistence_initialize_invoiceItem_vh();
    // For a holder that mirrors the property or was just created, the current value is compared by
    // identity with the holder's value and written back through the setter when they differ.
    if (this._persistence_invoiceItem_vh.isCoordinatedWithProperty() || this._persistence_invoiceItem_vh.isNewlyWeavedValueHolder()) {
        // bring the value holder in line with the current attribute value
        BID_InvoiceItem current = _persistence_get_invoiceItem();
        if (current != this._persistence_invoiceItem_vh.getValue()) {
            _persistence_set_invoiceItem(current);
        }
    }
    return this._persistence_invoiceItem_vh;
}

/**
 * An instantiated holder's value is applied through the setter, raising a change event, only when
 * it differs by identity from the current item. An uninstantiated holder clears the field, so the
 * next getter call resolves the value through the holder.
 */
public void _persistence_set_invoiceItem_vh(WeavedAttributeValueHolderInterface value) {
    this._persistence_invoiceItem_vh = value;
    if(value.isInstantiated()) {
        BID_InvoiceItem current = _persistence_get_invoiceItem();
        Object newValue = value.getValue();
        if (current != newValue) {
            _persistence_set_invoiceItem((BID_InvoiceItem)newValue);
        }
    } else {
        this.invoiceItem = null;
    }
}

/**
 * Resolving the holder may load the invoice item; the result is cached in the field before it is
 * returned.
 */
public BID_InvoiceItem _persistence_get_invoiceItem() {
    _persistence_checkFetched("invoiceItem");
    _persistence_initialize_invoiceItem_vh();
    this.invoiceItem = (BID_InvoiceItem) this._persistence_invoiceItem_vh.getValue();
    return this.invoiceItem;
}

/**
 * The field is first refreshed from the holder so the change event carries the holder's old value
 * rather than a stale field; then the field and the holder both receive the new value.
 */
public void _persistence_set_invoiceItem(BID_InvoiceItem value) {
   _persistence_checkFetchedForSet("invoiceItem");
   _persistence_initialize_invoiceItem_vh();
   this.invoiceItem = (BID_InvoiceItem)this._persistence_invoiceItem_vh.getValue();
    _persistence_propertyChange("invoiceItem", this.invoiceItem, value);
   this.invoiceItem = value;
    this._persistence_invoiceItem_vh.setValue(value);
}
/**
 * Same holder handling as for invoiceItem, applied to the invoice relation and its holder
 * _persistence_invoice_vh.
 */
protected void _persistence_initialize_invoice_vh() {
    if (_persistence_invoice_vh == null) {
        _persistence_invoice_vh = new ValueHolder(this.invoice);
        _persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
    }
}
public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
    _persistence_initialize_invoice_vh();
    if (this._persistence_invoice_vh.isCoordinatedWithProperty() || this._persistence_invoice_vh.isNewlyWeavedValueHolder()) {
        // bring the value holder in line with the current attribute value
        BID_Invoice current = _persistence_get_invoice();
        if (current != this._persistence_invoice_vh.getValue()) {
            _persistence_set_invoice(current);
        }
    }
    return this._persistence_invoice_vh;
}

public void _persistence_set_invoice_vh(WeavedAttributeValueHolderInterface value) {
    this._persistence_invoice_vh = value;
    if(value.isInstantiated()) {
        BID_Invoice current = _persistence_get_invoice();
        Object newValue = value.getValue();
        if (current != newValue) {
            _persistence_set_invoice((BID_Invoice)newValue);
        }
    } else {
        this.invoice = null;
    }
}

public BID_Invoice _persistence_get_invoice() {
    _persistence_checkFetched("invoice");
    _persistence_initialize_invoice_vh();
    this.invoice = (BID_Invoice) this._persistence_invoice_vh.getValue();
    return this.invoice;
}

public void _persistence_set_invoice(BID_Invoice value) {
   _persistence_checkFetchedForSet("invoice");
   _persistence_initialize_invoice_vh();
   this.invoice = (BID_Invoice)this._persistence_invoice_vh.getValue();
    _persistence_propertyChange("invoice", this.invoice, value);
   this.invoice = value;
    this._persistence_invoice_vh.setValue(value);
}
public int _persistence_get_seq() {
   _persistence_checkFetched("seq");
  return this.seq;
}

public void _persistence_set_seq(int value) {
   _persistence_checkFetchedForSet("seq");
   _persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
   this.seq = value;
}
}
