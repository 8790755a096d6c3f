/*
 * A serializable data-transfer object for one tax line of an invoice. It carries an id, a version,
 * creation stamps, a sequence number, a tax rate, the taxable and tax amounts, a tax-free type,
 * and a back-reference to its invoice. Setters check for disposal, store the value, then broadcast
 * a PropertyChangeEvent through the shared PropertyChangeSupport so bound listeners track edits;
 * getters only log when the object is disposed. The invoice reference is loaded lazily from the
 * detached entity on first access, and setInvoice keeps both ends of the item-invoice link in
 * step. The MappingContext captured at construction decides whether that lazy load may run.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_InvoiceTaxListItemDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * One logger shared by all instances. The setters build their trace argument arrays only when
	 * trace is enabled, so normal runs skip that allocation.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_InvoiceTaxListItemDto.class);
    
	/**
	 * Holds the registered listeners, and firePropertyChange routes through it.
	 * PropertyChangeSupport sends no event when the old and new values are equal and non-null, so
	 * re-setting an equal value notifies nobody.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    
	/**
	 * Once true it stays true here: checkDisposed then makes the setters and getInvoice throw.
	 */
	@Dispose
    private boolean disposed;
    
	/**
	 * Transient, so it is not serialized and comes back false after deserialization.
	 */
	@Dirty
    private transient boolean dirty;

    /**
     * Captured in installLazyCollections; getInvoice reads it through getMappingContext to decide
     * whether lazy resolution is allowed.
     */
    @Hidden
    protected MappingContext $$mappingContext;

    /**
     * Set by initialize. A non-null value marks the DTO as persisted and is the source that the
     * lazy invoice resolver reads from.
     */
    @Hidden
    protected Object entityDetached;

    public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Lists only this class's own name, so no subtypes are reported.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceTaxListItemDto");
		return result;
	}
    
	/**
	 * Each new instance starts with a fresh random UUID string; setId replaces it when the DTO
	 * mirrors an existing row.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
    
	/**
	 * Compared together with id in equalVersions.
	 */
	@Version
	private int version;
    
	@Valid
	private Date creationDate;
    
	private int creationTime;
    
	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	@Properties(properties = { @Property(key = "decimalformat", value = "##,##0.00") })
	@Valid
	private BigDecimal taxRate;

	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private BigDecimal taxableAmount;

	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private BigDecimal taxAmount;
    
	private String taxFreeType;
    
	/**
	 * Back-reference to the owning invoice, loaded on demand by getInvoice rather than when the
	 * DTO is built.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_InvoiceDto invoice;

    /**
     * True once the invoice was lazily loaded or explicitly set. It stops a later getInvoice from
     * loading over an explicitly set value, null included.
     */
    @Hidden
    private boolean $$invoiceResolved;
    
    /**
	 * Instantiates a new bD i_ invoice tax list item dto.
	 */
	public BID_InvoiceTaxListItemDto() {
		super();
		installLazyCollections();
	}

	/**
	 * called by constructor to be able overwrite it.
	 */
	protected void installLazyCollections() {
     this.$$mappingContext = MappingContext.getCurrent();
        // A DTO built while the current context maps toward entities would resolve lazily in the
        // wrong direction. So that context is dropped, and a fresh one is made current and kept
        // for this instance.
        if(this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()){
        	MappingContext.getCurrent().unmakeCurrent(); // discard an invalid context
        	this.$$mappingContext = new MappingContext();
            this.$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
        }
	}

	public boolean isDisposed() {
		return disposed;
	}
	
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    	propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName,
    		PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    	propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    	propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName,
    		PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    	propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
    
    public void firePropertyChange(String propertyName, Object oldValue,
    		Object newValue) {
    	// Guard keeps firing a no-op if the support field has been set to null.
    	if (propertyChangeSupport != null) {
    		propertyChangeSupport.firePropertyChange(propertyName, oldValue,
    				newValue);
    	}
    }

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Early return, so an unchanged dirty flag produces neither trace output nor an event.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.dirty, dirty,
							propertyChangeSupport
									.getPropertyChangeListeners().length});
		}
		// Boxed so the event can carry the old primitive value.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Initialize.
	 *
	 * @param entity the entity
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Gets the mapping context.
	 *
	 * @return the mappingContext
	 */
	public MappingContext getMappingContext() {
		// Returns this DTO's own context if it has one, otherwise the one
		// MappingContext.getCurrent returns (not cached here), and only as a last resort creates a
		// new context and caches it in the field.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
	public void dispose() {
		// A second dispose returns at once, so the "disposed" event fires only once.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

    public Class<?> getEntityClass() {
		return BID_InvoiceTaxListItem.class;
	}

    public String getId() {
		// Getters warn but still return the value; unlike the setters they do not throw after
		// disposal.
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
    
    public void setId(String id) {
		checkDisposed();
		// The trace condition compares references, not equals, so two equal but distinct strings
		// still get logged.
		if (log.isTraceEnabled() && this.id!=id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.id, id, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
    
    public int getVersion() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
    
    public void setVersion(int version) {
		checkDisposed();
		// Unlike most setters, this one returns early when the value is unchanged, skipping both
		// the trace and the event.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.version, version,
							propertyChangeSupport
									.getPropertyChangeListeners().length});
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
    
    public Date getCreationDate() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
    
    public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate!=creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.creationDate, creationDate, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
    
    public int getCreationTime() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
    
    public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime!=creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.creationTime, creationTime, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Boxing example: a creationTime going from 0 to 930 fires an event with Integer 0 and
		// Integer 930.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
    
    public int getSeq() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
    
    public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq!=seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.seq, seq, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
    
    public long getCcid() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
    
    public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid!=ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.ccid, ccid, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
    
    /**
     * Boolean property exposed with a get prefix rather than is.
     */
    public boolean getProcessed() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
    
    public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed!=processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.processed, processed, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
    
    public BigDecimal getTaxRate() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxRate;
	}
    
    public void setTaxRate(BigDecimal taxRate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxRate!=taxRate) {
			log.trace("firePropertyChange(\"taxRate\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.taxRate, taxRate, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldTaxRate = this.taxRate;
		this.taxRate = taxRate;
		firePropertyChange("taxRate", oldTaxRate, taxRate);
	}
    
    public BigDecimal getTaxableAmount() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxableAmount;
	}
    
    public void setTaxableAmount(BigDecimal taxableAmount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxableAmount!=taxableAmount) {
			log.trace("firePropertyChange(\"taxableAmount\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.taxableAmount, taxableAmount, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldTaxableAmount = this.taxableAmount;
		this.taxableAmount = taxableAmount;
		firePropertyChange("taxableAmount", oldTaxableAmount, taxableAmount);
	}
    
    public BigDecimal getTaxAmount() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxAmount;
	}
    
    public void setTaxAmount(BigDecimal taxAmount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxAmount!=taxAmount) {
			log.trace("firePropertyChange(\"taxAmount\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.taxAmount, taxAmount, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldTaxAmount = this.taxAmount;
		this.taxAmount = taxAmount;
		firePropertyChange("taxAmount", oldTaxAmount, taxAmount);
	}
    
    public String getTaxFreeType() {
		if (isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.taxFreeType;
	}
    
    public void setTaxFreeType(String taxFreeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.taxFreeType!=taxFreeType) {
			log.trace("firePropertyChange(\"taxFreeType\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.taxFreeType, taxFreeType, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldTaxFreeType = this.taxFreeType;
		this.taxFreeType = taxFreeType;
		firePropertyChange("taxFreeType", oldTaxFreeType, taxFreeType);
	}
    
    public BID_InvoiceDto getInvoice() {
		checkDisposed();
    	// Not yet resolved but already holding an invoice means one was assigned before any load,
    	// and it is returned as is; once resolved, the field is authoritative whatever it holds.
    	if (!$$invoiceResolved) {
    		if (invoice != null) {
				return invoice;
			}
    	} else {
    		return invoice;
    	}
    	// without a detached entity or while mapping to the entity, nothing is resolved
    	if ($$invoiceResolved || entityDetached == null || getMappingContext().isToEntityMapping()) {
			return invoice;	
		}
		// Reached only while the field is null and unresolved: the resolver reads the "invoice"
		// relation from the detached entity and maps it to a BID_InvoiceDto within the current
		// context. Marking it resolved afterwards means later calls skip the lookup, even when it
		// produced null.
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
			BID_InvoiceDto.class, "invoice");
		invoice = (BID_InvoiceDto) resolver.resolve();
		$$invoiceResolved = true;
		return invoice;
	}
    
    public void setInvoice(BID_InvoiceDto invoice) {
		checkDisposed();
		// Clearing an unloaded reference first loads the current invoice from the entity, so that
		// invoice can be told below to drop this item. Without this, the old invoice would keep
		// this item in its tax list.
		if (invoice == null && !$$invoiceResolved) {
			this.getInvoice();
    	}
    	// Order matters: detach from the old invoice, switch the field, then attach to the new
    	// one. The invoice is called through its internal list methods, not through setInvoice.
    	if(this.invoice != null){
    		this.invoice.internalRemoveFromTaxListItems(this);
    	}
    	internalSetInvoice(invoice);
		if(this.invoice != null){
    		this.invoice.internalAddToTaxListItems(this);
    	}
	}

	/**
	 * Changes only this side of the link and skips the disposal check. Setting the resolved flag
	 * stops a later getInvoice from replacing the value with a lazily loaded one.
	 */
	public void internalSetInvoice(BID_InvoiceDto invoice) {
    if (log.isTraceEnabled() && this.invoice!=invoice) {
			log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners", 
					new Object[] {this.hashCode(), this.invoice, invoice, 
						propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BID_InvoiceDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
		$$invoiceResolved = true;
	}

	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}
    
	/**
	 * True for the same instance, or for an object of the exact same class with an equal id (two
	 * nulls count as equal) and the same version. Example: equal ids with versions 3 and 4 give
	 * false.
	 */
	public boolean equalVersions(Object obj) {
    	if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_InvoiceTaxListItemDto other = (BID_InvoiceTaxListItemDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
    }
    
    @Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}
}
