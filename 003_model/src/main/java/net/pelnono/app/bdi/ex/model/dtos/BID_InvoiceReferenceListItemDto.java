/*
 * Holds the data of one invoice reference list item in a serializable DTO, mapped to the
 * BID_InvoiceReferenceListItem entity class, so that UI and mapping code can observe and edit it.
 * Every setter checks disposal, stores the value and reports the change through a shared
 * PropertyChangeSupport. The two references, invoice and invoiceItem, load lazily: after
 * initialize has stored the detached entity, the first getter call resolves the reference through
 * a LazyManyToOneResolver in a mapping context. Setting a reference also updates the list on the
 * referenced DTO, so both sides stay linked. Once dispose has run, setters and the two reference
 * getters throw.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem;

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

/**
 * Each instance gets a fresh random UUID as its id, and captures the mapping context, when the
 * constructor runs.
 */
@IsDto
public class BID_InvoiceReferenceListItemDto implements IDto, Serializable, PropertyChangeListener {

    /**
     * Trace output is built only when trace logging is enabled, because each trace line calls
     * getPropertyChangeListeners, which has to build the listener array.
     */
    private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_InvoiceReferenceListItemDto.class);

	/**
	 * Uses this DTO as the source of its events; every setter and dispose report their changes
	 * through this object.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(this);
	
	
	
	
	
	
	
    

	/**
	 * Flag that the dto's content was disposed. 
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Because the field is transient, a deserialized copy always starts with dirty false, whatever
	 * the flag was on the copy that was written.
	 */
	@Dirty
	private transient boolean dirty;
	
		/**
	 * context used to map entity to dto.
	 */
	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;
	
	/**
	 * the original entity for this dto.
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * Returns true once initialize has received a non-null entity; a DTO built by hand reports
	 * false until then.
	 */
	public boolean isPersisted(){
		if (entityDetached != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new list on each call, so callers may change the returned list without touching
	 * later results.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceReferenceListItemDto");
		
		return result;
	}
	
    /**
     * Set when the object is created, so two new DTOs never share an id unless setId assigns one;
     * setId may also set it to null, which equalVersions handles.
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

	private String referenceCode;

	private String referenceNumber;

    @Properties(properties = @Property(key = "date_time", value = "SECOND"))

    @Valid
	private Date referenceDate;

	private int referenceTime;

	private long referencePosNumber;

    /**
     * When this field is null, the paired resolved flag tells the two cases apart: false means not
     * yet loaded, true means loaded or set and really empty.
     */
    @DomainReference
   @FilterDepth(depth=0)
	private BID_InvoiceDto invoice;
	
	@Hidden
	private boolean $$invoiceResolved;

    @DomainReference
   @FilterDepth(depth=0)
	private BID_InvoiceItemDto invoiceItem;
	
	@Hidden
	private boolean $$invoiceItemResolved;



	

	/**
	 * Constructor.
	 * Creates a new, empty instance without any initialization. Lazy collections have to be installed.
	 */
	public BID_InvoiceReferenceListItemDto() {
		// Runs before any getter can be called, so the lazy getters find a context that does not
		// map to entities.
		installLazyCollections();
	}
	
	/**
	 * Takes over the current mapping context, replacing it by a new one if it maps to entities.
	 */
	protected void installLazyCollections() {
		// Takes the current context as this DTO's own; getMappingContext prefers this stored value
		// later.
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		// The lazy getters skip resolution in a context that maps to entities, so such a context
		// is swapped for a new one. Because the swap uses makeCurrent, it also changes the current
		// context for any code that calls getCurrent afterwards.
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	


	/**
	 * PropertyChangeSupport sends nothing when the old and new values are equal and non-null.
	 * Example: setSeq(5) while seq is 5 boxes both values as Integer 5, so no listener is called.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if(this.propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
		
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early when the value is unchanged, so no event and no trace line are produced.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		
		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing the old value lets it pass to firePropertyChange as an Object.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Until this runs, entityDetached is null, so getInvoice and getInvoiceItem cannot resolve
	 * anything and isPersisted stays false.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Uses the stored context first, then the current one, then a new one. Only a new context is
	 * stored in the field, so while the field is null, later calls follow whatever context is
	 * current at that time. A new context made here is not made current.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		}
		else if (MappingContext.getCurrent() != null){
			temp = MappingContext.getCurrent();
		}
		else {
			this.$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
		/**
		 * Called by every setter and by both reference getters; the scalar getters only log a
		 * debug line and still return the value.
		 */
		private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * A second call returns early, so the "disposed" event fires only once. Registered listeners
	 * stay registered, and stored values are kept.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	
	public Class<?> getEntityClass() {
		return BID_InvoiceReferenceListItem.class;
	}


	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		// The test compares references, so equal but distinct strings still produce a trace line.
		// PropertyChangeSupport compares with equals, so in that case no event reaches listeners.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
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
		
		if (this.version == version) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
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
		// As with strings, a different Date object with the same time is logged here but not sent
		// as an event.
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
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
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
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
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public String getReferenceCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceCode != referenceCode) {
			log.trace("firePropertyChange(\"referenceCode\", {}, {}, {} ) to {} listeners",
					hashCode(), this.referenceCode, referenceCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReferenceCode = this.referenceCode;
		this.referenceCode = referenceCode;
		firePropertyChange("referenceCode", oldReferenceCode, referenceCode);
	}

	public String getReferenceNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceNumber != referenceNumber) {
			log.trace("firePropertyChange(\"referenceNumber\", {}, {}, {} ) to {} listeners",
					hashCode(), this.referenceNumber, referenceNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReferenceNumber = this.referenceNumber;
		this.referenceNumber = referenceNumber;
		firePropertyChange("referenceNumber", oldReferenceNumber, referenceNumber);
	}

	public Date getReferenceDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referenceDate;
	}

	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceDate != referenceDate) {
			log.trace("firePropertyChange(\"referenceDate\", {}, {}, {} ) to {} listeners",
					hashCode(), this.referenceDate, referenceDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldReferenceDate = this.referenceDate;
		this.referenceDate = referenceDate;
		firePropertyChange("referenceDate", oldReferenceDate, referenceDate);
	}

	public int getReferenceTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referenceTime;
	}

	public void setReferenceTime(int referenceTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceTime != referenceTime) {
			log.trace("firePropertyChange(\"referenceTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.referenceTime, referenceTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldReferenceTime = this.referenceTime;
		this.referenceTime = referenceTime;
		firePropertyChange("referenceTime", oldReferenceTime, referenceTime);
	}

	public long getReferencePosNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referencePosNumber;
	}

	public void setReferencePosNumber(long referencePosNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referencePosNumber != referencePosNumber) {
			log.trace("firePropertyChange(\"referencePosNumber\", {}, {}, {} ) to {} listeners",
					hashCode(), this.referencePosNumber, referencePosNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldReferencePosNumber = this.referencePosNumber;
		this.referencePosNumber = referencePosNumber;
		firePropertyChange("referencePosNumber", oldReferencePosNumber, referencePosNumber);
	}

	/**
	 * Resolves at most once. It runs only when the flag is false, the field is null, a detached
	 * entity exists and the context does not map to entities. After a resolve the flag is set even
	 * if the resolver returns null, so a missing invoice is not looked up again. If entityDetached
	 * is null, the flag stays false and a later call tries again.
	 */
	public BID_InvoiceDto getInvoice() { 
		checkDisposed();
		if (!$$invoiceResolved && invoice == null) {
			if (!$$invoiceResolved &&
				this.entityDetached != null &&
				!getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto.class , "invoice"); //$NON-NLS-1$
				this.invoice = (BID_InvoiceDto) resolver.resolve();
				$$invoiceResolved = true;
			}
			return this.invoice;
		}
		return this.invoice;
	}

	public void setInvoice(BID_InvoiceDto invoice) {
		checkDisposed();
		
		// When the reference is cleared before it was ever loaded, it is loaded first, so the
		// invoice stored on the entity can be found and unlinked below.
		if(invoice == null && !$$invoiceResolved ) {
			getInvoice();
		}
		// Example: an item linked to invoice A is set to B. A drops this item from its list, the
		// field becomes B and an "invoice" event fires, then B adds the item. Passing the same
		// invoice removes the item and then adds it back.
		if (this.invoice != null) {
			this.invoice.internalRemoveFromReferenceListItems(this);
		}
		internalSetInvoice(invoice);
		if (this.invoice != null) {
			this.invoice.internalAddToReferenceListItems(this);
		}
	}
	
	/**
	 * Changes only this side: there is no disposal check and no call on the referenced DTO.
	 * Setting the resolved flag stops a later getInvoice from replacing this value with a lazy
	 * load.
	 */
	public void internalSetInvoice(BID_InvoiceDto invoice) {
		if (log.isTraceEnabled() && this.invoice != invoice) {
			log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners",
					hashCode(), this.invoice, invoice, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_InvoiceDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
		this.$$invoiceResolved = true;
	}
	
	/**
	 * Lets callers see whether reading the invoice would still trigger a lazy load.
	 */
	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}

	/**
	 * Follows the same resolve-once rules as getInvoice, using the "invoiceItem" property and its
	 * own resolved flag.
	 */
	public BID_InvoiceItemDto getInvoiceItem() { 
		checkDisposed();
		if (!$$invoiceItemResolved && invoiceItem == null) {
			if (!$$invoiceItemResolved &&
				this.entityDetached != null &&
				!getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto.class , "invoiceItem"); //$NON-NLS-1$
				this.invoiceItem = (BID_InvoiceItemDto) resolver.resolve();
				$$invoiceItemResolved = true;
			}
			return this.invoiceItem;
		}
		return this.invoiceItem;
	}

	/**
	 * Updates the link in the same order as setInvoice, with the referenced list on the invoice
	 * item DTO.
	 */
	public void setInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		checkDisposed();
		
		if(invoiceItem == null && !$$invoiceItemResolved ) {
			getInvoiceItem();
		}
		if (this.invoiceItem != null) {
			this.invoiceItem.internalRemoveFromReferenceListItems(this);
		}
		internalSetInvoiceItem(invoiceItem);
		if (this.invoiceItem != null) {
			this.invoiceItem.internalAddToReferenceListItems(this);
		}
	}
	
	/**
	 * Like internalSetInvoice, this changes only this field and its flag, fires "invoiceItem", and
	 * does not check disposal.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		if (log.isTraceEnabled() && this.invoiceItem != invoiceItem) {
			log.trace("firePropertyChange(\"invoiceItem\", {}, {}, {} ) to {} listeners",
					hashCode(), this.invoiceItem, invoiceItem, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_InvoiceItemDto oldInvoiceItem = this.invoiceItem;
		this.invoiceItem = invoiceItem;
		firePropertyChange("invoiceItem", oldInvoiceItem, invoiceItem);
		this.$$invoiceItemResolved = true;
	}
	
	/**
	 * Reports whether getInvoiceItem would still attempt a lazy load.
	 */
	public boolean is$$invoiceItemResolved() {
		return $$invoiceItemResolved;
	}

	/* compares id and version only
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_InvoiceReferenceListItemDto other = (BID_InvoiceReferenceListItemDto) obj;
			if (this.id == null) {
				if (other.id != null)
				return false;
			}
			else if (!this.id.equals(other.id))
				return false;
			if (other.version != this.version)
				return false;
		return true;
	}

    @Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		event.getSource();
	}
}
