/*
 * Holds a serializable data-transfer copy of one invoice object-identity record. It carries a
 * generated id, a version, creation date and time, sequence, ccid, a processed flag, an identity
 * qualifier and number, and a many-to-one link to an invoice item. Setters throw after dispose,
 * then store the value and announce old and new values through one shared PropertyChangeSupport.
 * The invoice item link is loaded lazily from the entity given to initialize, using the mapping
 * context, and a resolved flag stops repeat lookups. Changing the link also updates the invoice
 * item's collection of identity items, so both sides stay in step.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements IDto so the mapping layer can initialize, dispose and inspect it; getEntityClass
 * names the entity class this DTO mirrors.
 */
@SuppressWarnings("all")
@IsDto
public class BID_InvoiceObjectIdentityItemDto implements IDto, Serializable, PropertyChangeListener {
    /**
     * slf4j Logger
     */
    private static Logger log = LoggerFactory.getLogger(BID_InvoiceObjectIdentityItemDto.class);
    
    /**
     * PropertyChangeSupport is used to notify listeners about attribute changes.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
    		this);

    /** disposed. */
    @Dispose
    private boolean disposed;
    
    /** dirty. */
    @Dirty
    private transient boolean dirty;

    /**
     * Captured from the current context by installLazyCollections at construction, and the first
     * choice of getMappingContext when lazy references are resolved.
     */
    @Hidden
	protected MappingContext $$mappingContext;
    
    /**
     * Watch for originating entity to freeze value of lazy resolvers. 
     */
    @Hidden 
    protected Object entityDetached;
    
    /**
     * True, if this DTO has been detected as previous persistent. Internally it
     * is achieved by being initialized with an non-null entity.
     */
    public boolean isPersisted() {
    	// Reports true exactly when initialize received a non-null entity, so a DTO created only
    	// through the constructor reports false.
    	if (entityDetached != null)
    		return true;
    	return false;
    }
    
    /** getSubtypes. */
    public ArrayList<String> getSubtypes() {
	    // Builds a new single-entry list holding this class's own qualified name on each call, so
	    // a caller changing it affects no other caller.
	    ArrayList<String> result = new ArrayList<String>();
        result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceObjectIdentityItemDto");
        return result;
    }
    
    public BID_InvoiceObjectIdentityItemDto() {
    	// Runs at construction so the DTO keeps whichever mapping context is current when it is
    	// created.
    	installLazyCollections();
    };
    
    protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// A current context flagged for entity mapping is not kept: it is unmade current, and a
		// fresh context is made current and stored instead, with a warning logged.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext(); $$mappingContext.makeCurrent(); 
			log.warn("recreated invalid context"); }
    }
    
    /**
	 * @return disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	
	@Override
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {

		// Tolerates a null support object; otherwise PropertyChangeSupport itself drops the event
		// when old and new values are equal and non-null.
		if (propertyChangeSupport != null)
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	
    @Override
	public boolean isDirty() {
		return dirty;
	}

    @Override
	public void setDirty(boolean dirty) {
		checkDisposed();

		// Setting the flag to its present value fires nothing; the check comes after
		// checkDisposed, so a disposed DTO still throws.
		if (this.dirty == dirty)
			return;

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// The old value is boxed before the field is overwritten so listeners receive the previous
		// flag, not the new one twice.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
    
    /**
     * Stores the originating entity.
     */
    @Override
	public void initialize(Object entity) {
    	// The stored entity both marks the DTO as persisted and is the source the lazy invoice
    	// item resolver reads from; passing null turns lazy loading off.
    	this.entityDetached = entity;
    }
    
    /**
     * @return mapping context of this dto
     */
	public MappingContext getMappingContext() {
		// Prefers this DTO's own context, then the current one, and only when both are missing
		// creates a context and stores it in the field. Example: with none stored and none
		// current, the first call creates and keeps one, and later calls return that same
		// instance.
		MappingContext temp = null;
		if ($$mappingContext != null)
			temp = $$mappingContext;
		else if (MappingContext.getCurrent() != null)
			temp = MappingContext.getCurrent();
		else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		
		return temp;
	}
    
    private void checkDisposed() {
		// Every setter and getInvoiceItem call this, while the plain getters only log at debug on
		// a disposed DTO and still return the value.
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Dispose
	public void dispose() {
		// A second dispose returns early, so the "disposed" event fires at most once, from false
		// to true.
		if (isDisposed())
			return;

		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	public Class<?> getEntityClass() {
		return BID_InvoiceObjectIdentityItem.class;
	}
     
    @Id
    private String id = UUID.randomUUID().toString();
    public String getId() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.id;
    }
    public void setId(String id) {
    	checkDisposed();
    	// This reference comparison only decides whether to trace; the event below is still fired
    	// and PropertyChangeSupport compares with equals.
    	if (log.isTraceEnabled() && this.id != id)
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		String oldId = this.id;
	    this.id = id;
	    firePropertyChange("id", oldId, id);
	}
     
    @Version
    private int version;
    public int getVersion() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.version;
    }
    public void setVersion(int version) {
    	checkDisposed();
    	// Unlike most other setters here, an unchanged version returns before firing any event.
    	if (this.version == version)
			return;
		if (log.isTraceEnabled())
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldVersion = this.version;
	    this.version = version;
	    firePropertyChange("version", oldVersion, version);
	}
     
    @SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
    @Valid
    private Date creationDate;
    public Date getCreationDate() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.creationDate;
    }
    public void setCreationDate(Date creationDate) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.creationDate != creationDate)
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		Date oldCreationDate = this.creationDate;
	    this.creationDate = creationDate;
	    firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
     
    @SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
    private int creationTime;
    public int getCreationTime() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.creationTime;
    }
    public void setCreationTime(int creationTime) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.creationTime != creationTime)
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldCreationTime = this.creationTime;
	    this.creationTime = creationTime;
	    firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
     
    @Hidden
    private int seq;
    public int getSeq() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.seq;
    }
    public void setSeq(int seq) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.seq != seq)
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldSeq = this.seq;
	    this.seq = seq;
	    firePropertyChange("seq", oldSeq, seq);
	}
     
    private long ccid;
    public long getCcid() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.ccid;
    }
    public void setCcid(long ccid) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.ccid != ccid)
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		// The boxed Long is compared by value inside PropertyChangeSupport, so setting 5 over 5
		// fires no event.
		Long oldCcid = this.ccid;
	    this.ccid = ccid;
	    firePropertyChange("ccid", oldCcid, ccid);
	}
     
    private boolean processed;
    public boolean getProcessed() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.processed;
    }
    public void setProcessed(boolean processed) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.processed != processed)
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean oldProcessed = this.processed;
	    this.processed = processed;
	    firePropertyChange("processed", oldProcessed, processed);
	}
     
    private String identityQualifier;
    public String getIdentityQualifier() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.identityQualifier;
    }
    public void setIdentityQualifier(String identityQualifier) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.identityQualifier != identityQualifier)
			log.trace("firePropertyChange(\"identityQualifier\", {}, {}, {} ) to {} listeners", hashCode(), this.identityQualifier, identityQualifier,
					propertyChangeSupport.getPropertyChangeListeners().length);
		String oldIdentityQualifier = this.identityQualifier;
	    this.identityQualifier = identityQualifier;
	    firePropertyChange("identityQualifier", oldIdentityQualifier, identityQualifier);
	}
     
    private String identityNumber;
    public String getIdentityNumber() {
    	if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
	    return this.identityNumber;
    }
    public void setIdentityNumber(String identityNumber) {
    	checkDisposed();
    	if (log.isTraceEnabled() && this.identityNumber != identityNumber)
			log.trace("firePropertyChange(\"identityNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.identityNumber, identityNumber,
					propertyChangeSupport.getPropertyChangeListeners().length);
		String oldIdentityNumber = this.identityNumber;
	    this.identityNumber = identityNumber;
	    firePropertyChange("identityNumber", oldIdentityNumber, identityNumber);
	}
     
     @DomainReference
     @FilterDepth(depth=0)
     private BID_InvoiceItemDto invoiceItem;
     
     @Hidden
     private boolean $$invoiceItemResolved;
     
     public BID_InvoiceItemDto getInvoiceItem() {
	    checkDisposed();
     	// The lookup runs only while the link is unresolved and still null. With an originating
     	// entity and a context not doing entity mapping, the resolver loads the "invoiceItem"
     	// property of that entity. Without an entity, null is returned and the flag stays false,
     	// so a later initialize can still enable loading.
     	if (!$$invoiceItemResolved && invoiceItem==null) {
    		// getMappingContext may create and store a new context here if none existed yet.
    		if (!$$invoiceItemResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()) {
    			// resolve the reference lazily from the originating entity
    			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
                        getMappingContext(), entityDetached, BID_InvoiceObjectIdentityItemDto.this.getClass(),
                        BID_InvoiceItemDto.class, "invoiceItem");
    			invoiceItem = (BID_InvoiceItemDto) resolver.resolve();
				// Marked resolved even when the resolver yields null, so a missing link is looked
				// up only once.
				$$invoiceItemResolved = true;
    		}
    		return invoiceItem;
	    }
	    return this.invoiceItem;
	}
	
	public void setInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		checkDisposed();
		// make sure that the current state is resolved before(!) we change the state
		if(invoiceItem == null && !$$invoiceItemResolved)
		{
			// Example: for a DTO made from an entity whose link was never read,
			// setInvoiceItem(null) first loads the old item so it can be detached from that item's
			// collection just below.
			getInvoiceItem();
		}
			
		if (this.invoiceItem != null) {
			// The old parent drops this DTO before the field changes, while this.invoiceItem still
			// points at it.
			this.invoiceItem.internalRemoveFromObjectIdentityItems(this);
		}
		
		// Assigns, fires "invoiceItem" and marks the link resolved, so the following block sees
		// the new value.
		internalSetInvoiceItem(invoiceItem);
		
		if (this.invoiceItem != null) {
			// The new parent then lists this DTO, keeping both ends of the relation consistent.
			this.invoiceItem.internalAddToObjectIdentityItems(this);
		}
	}	
	
	/**
	 * Only assigns, fires the event and marks the link resolved; it skips the dispose check and
	 * leaves every invoice item's collection untouched, so callers must keep the other side in
	 * step themselves.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		if (log.isTraceEnabled() && this.invoiceItem != invoiceItem)
			log.trace("firePropertyChange(\"invoiceItem\", {}, {}, {} ) to {} listeners", hashCode(), this.invoiceItem, invoiceItem,
					propertyChangeSupport.getPropertyChangeListeners().length);
		BID_InvoiceItemDto oldInvoiceItem = this.invoiceItem;
		this.invoiceItem = invoiceItem;
		firePropertyChange("invoiceItem", oldInvoiceItem, invoiceItem);
		// Set after assignment so a later getInvoiceItem returns the explicitly set value, null
		// included, instead of asking the resolver.
		$$invoiceItemResolved = true;
	}
	
	/**
	 * Lets callers tell a loaded or explicitly set link from one not yet touched, since a null
	 * invoiceItem alone cannot show the difference.
	 */
	public boolean is$$invoiceItemResolved() {
		return $$invoiceItemResolved;
	}

    @SuppressWarnings({ "PMD.SimplifyBooleanReturns", "PMD.CyclomaticComplexity" })
    public boolean equalVersions(final Object obj) {
        // Two DTOs match when they share the class, have equal ids (both null also counts as
        // equal) and the same version. Example: id "a" with version 3 against id "a" with version
        // 4 gives false. This is not equals, so hashing still uses identity.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final BID_InvoiceObjectIdentityItemDto other = (BID_InvoiceObjectIdentityItemDto) obj;
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        if (other.version != this.version)
            return false;
        return true;
    }
    
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
    
}
