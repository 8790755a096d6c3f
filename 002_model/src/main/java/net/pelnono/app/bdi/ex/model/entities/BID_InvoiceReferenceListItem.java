/*
 * JPA entity mapped to table WS64 holding one reference line (code, number, date, time, position
 * number, ccid, processed flag) that belongs to an invoice and, optionally, to one of its items.
 * Public getters and setters first reject a disposed object, then go through the `_persistence_*`
 * accessors, which report each change to EclipseLink's change tracking and fetch-group checks
 * before touching the field. The two lazy many-to-one relations are held in value holders that the
 * relation accessors keep in step with the plain fields. Before insert, `fillContent` stamps
 * creation date and time, derives `referenceTime` from `referenceDate` and resets `processed`.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="WS64")
public class BID_InvoiceReferenceListItem extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
 	 

	private static Logger log = LoggerFactory.getLogger(BID_InvoiceReferenceListItem.class);
	
	private static IPersistenceService persistenceService;
	
	/**
	 * Primary key comes from sequence WS64_SEQ; with allocationSize 1, each insert draws exactly
	 * one value and no block of ids is cached in memory.
	 */
	@SequenceGenerator(name="WS64_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS64_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;
	
	@Column(name="CCID")
	private long ccid;
	
	@Column(name="PROCESSED")
	private boolean processed;
	
	@Column(name="REFERENCE_CODE")
	private String referenceCode;
	
	@Column(name="REFERENCE_NUMBER")
	private String referenceNumber;
	
	/**
	 * Mapped as a date-only column, so any time of day set here is not kept in the database;
	 * `fillContent` copies the time part into `referenceTime` before insert.
	 */
	@Column(name="REFERENCE_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties={@Property(key="date_time",value="SECOND")})
	@Valid
	private Date referenceDate;
	
	@Column(name="REFERENCE_TIME")
	private int referenceTime;
	
	@Column(name="REFERENCE_POS_NUMBER")
	private long referencePosNumber;
	
	/**
	 * Lazy relation: the `invoice` field itself can be stale, and reads go through
	 * `_persistence_get_invoice`, which loads it from `_persistence_invoice_vh`.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="INVOICE_ID")
	private BID_Invoice invoice;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="INVOICE_ITEM_ID")
	private BID_InvoiceItem invoiceItem;

	static final long serialVersionUID = 1809338232321575818L;

			
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

 	/**
 	 * Guard run first by every public getter and setter except the `internalSet*` methods, so a
 	 * disposed instance fails fast with a RuntimeException naming the object.
 	 */
 	private void checkDisposed() {
		if(isDisposed()) {
			throw new  RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * Disposing twice is a no-op because of the early return; only the first call reaches
	 * `super.dispose()`.
	 */
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		// propagate disposable call
		super.dispose();
	}

 	public int getSeq() {
 	  
 		checkDisposed();
		return _persistence_get_seq();
 	}
	
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}


 	public long getCcid() {
 	  
 		checkDisposed();
		return _persistence_get_ccid();
 	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}


 	public boolean getProcessed() {
 	  
 		checkDisposed();
		return _persistence_get_processed();
 	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}


 	public String getReferenceCode() {
 	  
 		checkDisposed();
		return _persistence_get_referenceCode();
 	}
	
	public void setReferenceCode(String referenceCode) {
		checkDisposed();
		_persistence_set_referenceCode(referenceCode);
	}


 	public String getReferenceNumber() {
 	  
 		checkDisposed();
		return _persistence_get_referenceNumber();
 	}
	
	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();
		_persistence_set_referenceNumber(referenceNumber);
	}


 	public Date getReferenceDate() {
 	  
 		checkDisposed();
		return _persistence_get_referenceDate();
 	}
	
	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		_persistence_set_referenceDate(referenceDate);
	}


 	public int getReferenceTime() {
 	  
 		checkDisposed();
		return _persistence_get_referenceTime();
 	}
	
	public void setReferenceTime(int referenceTime) {
		checkDisposed();
		_persistence_set_referenceTime(referenceTime);
	}


 	public long getReferencePosNumber() {
 	  
 		checkDisposed();
		return _persistence_get_referencePosNumber();
 	}
	
	public void setReferencePosNumber(long referencePosNumber) {
		checkDisposed();
		_persistence_set_referencePosNumber(referencePosNumber);
	}

	 	 
 	 
	public BID_Invoice getInvoice() {
 		checkDisposed();
		return _persistence_get_invoice();
	}

	/**
	 * Keeps both sides of the invoice relation consistent. The old invoice must be read and
	 * unlinked before the field is overwritten, or that invoice's reference list would keep this
	 * item. The new one is linked afterwards, and passing null just detaches the item.
	 */
	public void setInvoice(BID_Invoice invoice) {
		checkDisposed();
			
		if (_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalRemoveFromReferenceListItems(this);
		}
		
	 			
		internalSetInvoice(invoice);
		
		if (_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalAddToReferenceListItems(this);
		}
	}
	
	/**
	 * Sets only this side, without the disposed check or any list update; meant for the invoice
	 * side to call while it maintains its own collection, so it does not recurse back into
	 * `setInvoice`.
	 */
	public void internalSetInvoice(BID_Invoice invoice) {
		_persistence_set_invoice(invoice);
	}	 	 
	 	 
	public BID_InvoiceItem getInvoiceItem() {
 		checkDisposed();
		return _persistence_get_invoiceItem();
	}

	/**
	 * Same unlink-then-set-then-link order as `setInvoice`, applied to the item's reference list;
	 * null detaches the item from its current invoice item.
	 */
	public void setInvoiceItem(BID_InvoiceItem invoiceItem) {
		checkDisposed();
			
		if (_persistence_get_invoiceItem() != null) {
			_persistence_get_invoiceItem().internalRemoveFromReferenceListItems(this);
		}
		
	 			
		internalSetInvoiceItem(invoiceItem);
		
		if (_persistence_get_invoiceItem() != null) {
			_persistence_get_invoiceItem().internalAddToReferenceListItems(this);
		}
	}
	
	/**
	 * One-sided counterpart of `setInvoiceItem`, with no disposed check and no list maintenance.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItem invoiceItem) {
		_persistence_set_invoiceItem(invoiceItem);
	}	    	  	  

	/**
	 * Runs from `prePersistHook`, so every insert overwrites the creation stamp with the current
	 * moment and forces `processed` back to false, whatever the caller set. `referenceTime` is
	 * recomputed only when `referenceDate` is non-null; otherwise the value already set is kept.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		// The time is taken from `getCreationDate()` rather than `_date`, so it reflects whatever
		// the base class stored.
		setCreationTime(DateHelper.getTime(getCreationDate()));
		if (_persistence_get_referenceDate() != null) {
			_persistence_set_referenceTime(DateHelper.getTime(_persistence_get_referenceDate()));
		}
		_persistence_set_processed(false);
	}
  	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	
	
	/**
	 * No superindexes: a fresh empty list on each call, and the update and rebuild hooks below do
	 * nothing.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
 		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
 	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	 

	/**
	 * A failure in `fillContent` is logged and rethrown unchanged, so the persist is aborted
	 * instead of inserting a half-filled row.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch(Exception e) {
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
	 * Value holders for the two lazy relations; transient and excluded from XML, so they are
	 * neither stored as columns nor serialized.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoiceItem_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;




    /**
     * A clone must not share lazy holders with its source, so each non-null holder is cloned. The
     * session, listener, fetch group and cached primary key are then cleared, and the copy is
     * detached from the original's persistence context.
     */
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_invoiceItem_vh != null) {
            _persistence_invoiceItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_invoiceItem_vh).clone();
        }        if (_persistence_invoice_vh != null) {
            _persistence_invoice_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) ((org.eclipse.persistence.indirection.ValueHolderInterface) _persistence_invoice_vh).clone();
        }        
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Returns a new empty instance; `original` is not used and no state is copied.
     */
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
        return new BID_InvoiceReferenceListItem();
    }

    /**
     * Matches names by reference identity against the string literals, so it relies on callers
     * passing the same interned names. Any unmatched name falls through to the base class.
     * Primitive fields come back boxed.
     */
    public Object _persistence_get(String attributeName) {
        if(attributeName == "processed"){
            return processed;
        }        if(attributeName == "referenceTime"){
            return referenceTime;
        }        if(attributeName == "ccid"){
            return ccid;
        }        if(attributeName == "referenceNumber"){
            return referenceNumber;
        }        if(attributeName == "invoiceItem"){
            return invoiceItem;
        }        if(attributeName == "invoice"){
            return invoice;
        }        if(attributeName == "referenceCode"){
            return referenceCode;
        }        if(attributeName == "referenceDate"){
            return referenceDate;
        }        if(attributeName == "referencePosNumber"){
            return referencePosNumber;
        }        if(attributeName == "seq"){
            return seq;
        }
        return super._persistence_get(attributeName);
    }

    /**
     * Values are cast and unboxed to the field type, so a null for a primitive attribute such as
     * `ccid` throws on unboxing. This path writes fields directly, without change notification.
     */
    public void _persistence_set(String attributeName, Object attributeValue) {
        if(attributeName == "processed"){
            processed = (Boolean) attributeValue;
            return;
        }        if(attributeName == "referenceTime"){
            referenceTime = (Integer) attributeValue;
            return;
        }        if(attributeName == "ccid"){
            ccid = (Long) attributeValue;
            return;
        }        if(attributeName == "referenceNumber"){
            referenceNumber = (String) attributeValue;
            return;
        }        if(attributeName == "invoiceItem"){
            invoiceItem = (BID_InvoiceItem) attributeValue;
            return;
        }        if(attributeName == "invoice"){
            invoice = (BID_Invoice) attributeValue;
            return;
        }        if(attributeName == "referenceCode"){
            referenceCode = (String) attributeValue;
            return;
        }        if(attributeName == "referenceDate"){
            referenceDate = (Date) attributeValue;
            return;
        }        if(attributeName == "referencePosNumber"){
            referencePosNumber = (Long) attributeValue;
            return;
        }        if(attributeName == "seq"){
            seq = (Integer) attributeValue;
            return;
        }
        super._persistence_set(attributeName, attributeValue);
    }

    
    /**
     * Before each read, the fetch-group check ensures the attribute has been loaded.
     */
    public boolean _persistence_get_processed() {
        this._persistence_checkFetched("processed");
        return processed;
    }
    /**
     * Old and new values are boxed so the change listener receives objects; the event fires before
     * the field changes, so the listener sees the previous value.
     */
    public void _persistence_set_processed(boolean processed) {
        this._persistence_checkFetchedForSet("processed");
        this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
        this.processed = processed;
    }
    
    public int _persistence_get_referenceTime() {
        this._persistence_checkFetched("referenceTime");
        return referenceTime;
    }
    public void _persistence_set_referenceTime(int referenceTime) {
        this._persistence_checkFetchedForSet("referenceTime");
        this._persistence_propertyChange("referenceTime", new Integer(this.referenceTime), new Integer(referenceTime));
        this.referenceTime = referenceTime;
    }
    
    public long _persistence_get_ccid() {
        this._persistence_checkFetched("ccid");
        return ccid;
    }
    public void _persistence_set_ccid(long ccid) {
        this._persistence_checkFetchedForSet("ccid");
        this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
        this.ccid = ccid;
    }
    
    public String _persistence_get_referenceNumber() {
        this._persistence_checkFetched("referenceNumber");
        return referenceNumber;
    }
    public void _persistence_set_referenceNumber(String referenceNumber) {
        this._persistence_checkFetchedForSet("referenceNumber");
        this._persistence_propertyChange("referenceNumber", this.referenceNumber, referenceNumber);
        this.referenceNumber = referenceNumber;
    }
    
    /**
     * vh method to wrap value holder for relationship preventing null pointer exceptions.
     **/
    protected void _persistence_initialize_invoiceItem_vh() {
        if (_persistence_invoiceItem_vh == null) {
            _persistence_invoiceItem_vh = new org.eclipse.persistence.indirection.ValueHolder(invoiceItem);
            _persistence_invoiceItem_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    /**
     * vh method to access value holder for relationship. If it's coordinated
     * with property or newly woven, the current property value is transferred to the vh.
     **/
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_invoiceItem_vh() {
        _persistence_initialize_invoiceItem_vh();
        if(_persistence_invoiceItem_vh.isCoordinatedWithProperty() || this._persistence_invoiceItem_vh.isNewlyWeavedValueHolder()) {
        	BID_InvoiceItem currentValue = this._persistence_get_invoiceItem();
            if(currentValue != this._persistence_invoiceItem_vh.getValue()) {
                this._persistence_set_invoiceItem(currentValue);
            }
        }
        return _persistence_invoiceItem_vh;
    }
    /**
     * vh method to replace the value holder. An instantiated value differing from
     * the current property is taken over; otherwise the property is cleared.
     **/
    public void _persistence_set_invoiceItem_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_invoiceItem_vh = valueHolder;
        if(valueHolder.isInstantiated()) {
            BID_InvoiceItem currentValue = this._persistence_get_invoiceItem();
            Object newValue = valueHolder.getValue();
            if(currentValue != newValue) {
                this._persistence_set_invoiceItem((BID_InvoiceItem) newValue);
            }
        } else {
            this.invoiceItem = null;
        }
    }
    /**
     * Reads the property value from the related value holder.
     **/
    public BID_InvoiceItem _persistence_get_invoiceItem() {
        _persistence_checkFetched("invoiceItem");
        _persistence_initialize_invoiceItem_vh();
        this.invoiceItem = (BID_InvoiceItem)this._persistence_invoiceItem_vh.getValue();
        return invoiceItem;
    }
    /**
     * Setting a new property value also incurs the related value
     * holder to be updated. The inverse reference is not changed due to the new value.
     **/
    public void _persistence_set_invoiceItem(BID_InvoiceItem invoiceItem) {
        this._persistence_checkFetchedForSet("invoiceItem");
        this._persistence_initialize_invoiceItem_vh();
        this.invoiceItem = (BID_InvoiceItem)this._persistence_invoiceItem_vh.getValue();
        this._persistence_propertyChange("invoiceItem", this.invoiceItem, invoiceItem);
        this.invoiceItem = invoiceItem;
        this._persistence_invoiceItem_vh.setValue(invoiceItem);
    }
    
    /**
     * vh method to wrap value holder for relationship preventing null pointer exceptions.
     **/
    protected void _persistence_initialize_invoice_vh() {
        if (_persistence_invoice_vh == null) {
            _persistence_invoice_vh = new org.eclipse.persistence.indirection.ValueHolder(invoice);
            _persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    /**
     * vh method to access value holder for relationship. If it's coordinated
     * with property or newly woven, the current property value is transferred to the vh.
     **/
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
        _persistence_initialize_invoice_vh();
        if(_persistence_invoice_vh.isCoordinatedWithProperty() || this._persistence_invoice_vh.isNewlyWeavedValueHolder()) {
        	BID_Invoice currentValue = this._persistence_get_invoice();
            if(currentValue != this._persistence_invoice_vh.getValue()) {
                this._persistence_set_invoice(currentValue);
            }
        }
        return _persistence_invoice_vh;
    }
    /**
     * vh method to replace the value holder. An instantiated value differing from
     * the current property is taken over; otherwise the property is cleared.
     **/
    public void _persistence_set_invoice_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_invoice_vh = valueHolder;
        if(valueHolder.isInstantiated()) {
            BID_Invoice currentValue = this._persistence_get_invoice();
            Object newValue = valueHolder.getValue();
            if(currentValue != newValue) {
                this._persistence_set_invoice((BID_Invoice) newValue);
            }
        } else {
            this.invoice = null;
        }
    }
    /**
     * Reads the property value from the related value holder.
     **/
    public BID_Invoice _persistence_get_invoice() {
        _persistence_checkFetched("invoice");
        _persistence_initialize_invoice_vh();
        this.invoice = (BID_Invoice)this._persistence_invoice_vh.getValue();
        return invoice;
    }
    /**
     * Setting a new property value also incurs the related value
     * holder to be updated. The inverse reference is not changed due to the new value.
     **/
    public void _persistence_set_invoice(BID_Invoice invoice) {
        this._persistence_checkFetchedForSet("invoice");
        this._persistence_initialize_invoice_vh();
        this.invoice = (BID_Invoice)this._persistence_invoice_vh.getValue();
        this._persistence_propertyChange("invoice", this.invoice, invoice);
        this.invoice = invoice;
        this._persistence_invoice_vh.setValue(invoice);
    }
    
    public String _persistence_get_referenceCode() {
        this._persistence_checkFetched("referenceCode");
        return referenceCode;
    }
    public void _persistence_set_referenceCode(String referenceCode) {
        this._persistence_checkFetchedForSet("referenceCode");
        this._persistence_propertyChange("referenceCode", this.referenceCode, referenceCode);
        this.referenceCode = referenceCode;
    }
    
    public Date _persistence_get_referenceDate() {
        this._persistence_checkFetched("referenceDate");
        return referenceDate;
    }
    /**
     * The stored reference is kept as given, so later changes to the same Date object bypass this
     * change notification.
     */
    public void _persistence_set_referenceDate(Date referenceDate) {
        this._persistence_checkFetchedForSet("referenceDate");
        this._persistence_propertyChange("referenceDate", this.referenceDate, referenceDate);
        this.referenceDate = referenceDate;
    }
    
    public long _persistence_get_referencePosNumber() {
        this._persistence_checkFetched("referencePosNumber");
        return referencePosNumber;
    }
    public void _persistence_set_referencePosNumber(long referencePosNumber) {
        this._persistence_checkFetchedForSet("referencePosNumber");
        this._persistence_propertyChange("referencePosNumber", new Long(this.referencePosNumber), new Long(referencePosNumber));
        this.referencePosNumber = referencePosNumber;
    }
    
    public int _persistence_get_seq() {
        this._persistence_checkFetched("seq");
        return seq;
    }
    /**
     * A change event is still fired even though `seq` is normally assigned from WS64_SEQ at
     * insert.
     */
    public void _persistence_set_seq(int seq) {
        this._persistence_checkFetchedForSet("seq");
        this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
        this.seq = seq;
    }
 
}
