/*
 * A data-transfer object for one supplier contact of an invoice, whose matching entity class is
 * the one getEntityClass returns. The public setters other than internalSetInvoice first reject
 * use after dispose, then store the value and publish a PropertyChangeEvent through the shared
 * PropertyChangeSupport, so bound listeners see each edit. The invoice reference is loaded lazily
 * from the detached entity handed to initialize, using the mapping context picked up at
 * construction or later by getMappingContext. setInvoice keeps the invoice's supplier-contact
 * collection in step through its internal add and remove calls. After dispose, setters and
 * getInvoice throw, while the plain getters only log.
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

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact;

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

@SuppressWarnings("all")
@IsDto
public class BID_InvoiceSupplierContactDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(BID_InvoiceSupplierContactDto.class);
  
  /**
   * Every event this DTO raises, including dirty, disposed and invoice, goes through this support
   * object with the DTO itself as the event source.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Only dispose sets this, and nothing resets it, so once true every checkDisposed call throws
   * for the rest of the object's life.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is not serialized and reads back as false after deserialization.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured from the thread's current context at construction; getMappingContext prefers it and
   * the lazy invoice resolver is built with it.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * The entity given to initialize; a non-null value makes isPersisted true and is the source
   * getInvoice resolves the invoice from.
   */
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if(this.entityDetached!=null) {
    	return true;
	}
    return false;
  }
  
  /**
   * Builds a new single-element list on every call, naming only this class.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceSupplierContactDto");
    
    return result;
  }
  
  /**
   * Assigned a random UUID at construction, so even an unsaved instance has an id that
   * equalVersions can compare.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  @Version
  private int version;
  
  @Valid
  private Date creationDate;
  
  private int creationTime;
  
  @Hidden
  private int seq;
  
  private long ccid;
  
  private boolean processed;
  
  private String contactDescription;
  
  private String phoneNumber;
  
  private String faxNumber;
  
  private String eMail;
  
  /**
   * Many-to-one reference to the owning invoice, left null until getInvoice resolves it or a
   * setter assigns it.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_InvoiceDto invoice;
  
  /**
   * Becomes true after a lazy load or any internalSetInvoice call, and from then on getInvoice
   * stops resolving, even when the stored invoice is null.
   */
  @Hidden
  private boolean $$invoiceResolved;
  
  public BID_InvoiceSupplierContactDto() {
    installLazyCollections();
  }
  
  /**
   * If the thread's current context maps toward entities, it is swapped for a fresh context made
   * current, because getInvoice refuses to resolve lazily under a to-entity context.
   */
  protected void installLazyCollections() {
    this.$$mappingContext = MappingContext.getCurrent();
    if(this.$$mappingContext != null) {
    	if(this.$$mappingContext.isToEntityMapping()) {
    		MappingContext.getCurrent().unmakeCurrent();
    		$$mappingContext = new MappingContext();
      		$$mappingContext.makeCurrent();
      		log.warn("recreated invalid context");
    	}
    }
  }
  
  /**
   * returns true if the underlying model was disposed
   */
  public boolean isDisposed() {
    return this.disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * PropertyChangeSupport drops the event when old and new values are equal and non-null, so
   * callers may fire unchanged values without notifying anyone.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (this.propertyChangeSupport != null)
    this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * Unlike most setters it returns early when the value is unchanged, so no trace line and no
   * event are produced.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if(this.dirty == dirty) {
    	return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed before the field changes so the event carries both states.
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Stores the reference as given; the lazy invoice lookup and isPersisted depend on it, so call
   * it before reading the invoice of a persisted contact.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Order of preference: this DTO's own context, then the thread's current context (used but not
   * stored), then a new context that is stored. For example, with no own and no current context,
   * the first call creates one and later calls return that same instance.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else
    if (MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      this.$$mappingContext = new MappingContext();
      temp = this.$$mappingContext;
    }
    return temp;
    
  }
  
  /**
   * The message includes toString of this DTO to identify which instance was used after disposal.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this );
    }
  }
  
  /**
   * Calling it again is a no-op, so the disposed event fires once, from false to true.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    final Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  public Class<?> getEntityClass() {
    return BID_InvoiceSupplierContact.class;
  }
  
  /**
   * 
   * @return String
   */
  public String getId() {
    // Getters only log at debug level after disposal and still return the stored value.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return id;
  }
  
  /**
   * 
   * @param id String
   */
  public void setId(final String id) {
    // No early return here: the event is fired even for an equal id, and PropertyChangeSupport
    // then suppresses it when both values are equal and non-null.
    checkDisposed();
    // The trace condition compares references, so an equal id held in a different String object
    // still produces a trace line.
    if (log.isTraceEnabled() && this.id!=id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
    
  }
  
  /**
   * 
   * @return int
   */
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return version;
  }
  
  /**
   * 
   * @param version int
   */
  public void setVersion(final int version) {
    checkDisposed();
    // Returns early on an unchanged version, so no trace line and no event are produced.
    if(this.version == version) {
    	return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxing lets the event carry Integer values; setting 3 over 3 never reaches here because of
    // the early return.
    final Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
    
  }
  
  /**
   * 
   * @return Date
   */
  public Date getCreationDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return creationDate;
  }
  
  /**
   * 
   * @param creationDate Date
   */
  public void setCreationDate(final Date creationDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationDate!=creationDate) {
      log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
    
  }
  
  /**
   * 
   * @return int
   */
  public int getCreationTime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return creationTime;
  }
  
  /**
   * 
   * @param creationTime int
   */
  public void setCreationTime(final int creationTime) {
    checkDisposed();
    // For primitive fields the trace condition compares values, so it logs only on a real change.
    if (log.isTraceEnabled() && this.creationTime!=creationTime) {
      log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
    
  }
  
  /**
   * 
   * @return int
   */
  public int getSeq() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return seq;
  }
  
  /**
   * 
   * @param seq int
   */
  public void setSeq(final int seq) {
    checkDisposed();
    if (log.isTraceEnabled() && this.seq!=seq) {
      log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
    
  }
  
  /**
   * 
   * @return long
   */
  public long getCcid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return ccid;
  }
  
  /**
   * 
   * @param ccid long
   */
  public void setCcid(final long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid!=ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Long for the event; PropertyChangeSupport compares with equals, so re-setting the
    // same ccid notifies no one.
    final Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
    
  }
  
  /**
   * 
   * @return boolean
   */
  public boolean getProcessed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return processed;
  }
  
  /**
   * 
   * @param processed boolean
   */
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed!=processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
    
  }
  
  /**
   * 
   * @return String
   */
  public String getContactDescription() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return contactDescription;
  }
  
  /**
   * 
   * @param contactDescription String
   */
  public void setContactDescription(final String contactDescription) {
    checkDisposed();
    if (log.isTraceEnabled() && this.contactDescription!=contactDescription) {
      log.trace("firePropertyChange(\"contactDescription\", {}, {}, {} ) to {} listeners", hashCode(), this.contactDescription, contactDescription, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldContactDescription = this.contactDescription;
    this.contactDescription = contactDescription;
    firePropertyChange("contactDescription", oldContactDescription, contactDescription);
    
  }
  
  /**
   * 
   * @return String
   */
  public String getPhoneNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return phoneNumber;
  }
  
  /**
   * 
   * @param phoneNumber String
   */
  public void setPhoneNumber(final String phoneNumber) {
    checkDisposed();
    if (log.isTraceEnabled() && this.phoneNumber!=phoneNumber) {
      log.trace("firePropertyChange(\"phoneNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.phoneNumber, phoneNumber, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldPhoneNumber = this.phoneNumber;
    this.phoneNumber = phoneNumber;
    firePropertyChange("phoneNumber", oldPhoneNumber, phoneNumber);
    
  }
  
  /**
   * 
   * @return String
   */
  public String getFaxNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return faxNumber;
  }
  
  /**
   * 
   * @param faxNumber String
   */
  public void setFaxNumber(final String faxNumber) {
    checkDisposed();
    if (log.isTraceEnabled() && this.faxNumber!=faxNumber) {
      log.trace("firePropertyChange(\"faxNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.faxNumber, faxNumber, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldFaxNumber = this.faxNumber;
    this.faxNumber = faxNumber;
    firePropertyChange("faxNumber", oldFaxNumber, faxNumber);
    
  }
  
  /**
   * 
   * @return String
   */
  public String getEMail() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return eMail;
  }
  
  /**
   * 
   * @param eMail String
   */
  public void setEMail(final String eMail) {
    checkDisposed();
    if (log.isTraceEnabled() && this.eMail!=eMail) {
      log.trace("firePropertyChange(\"eMail\", {}, {}, {} ) to {} listeners", hashCode(), this.eMail, eMail, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldEMail = this.eMail;
    this.eMail = eMail;
    firePropertyChange("eMail", oldEMail, eMail);
    
  }
  
  /**
   * 
   * @return net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto
   */
  public BID_InvoiceDto getInvoice() {
    // Unlike the plain getters, this throws after disposal because it may trigger a lazy load.
    checkDisposed();
    // A lazy load is tried only while unresolved and null. A new DTO without initialize has
    // entityDetached null, so null is returned without marking it resolved, and a load is still
    // possible after initialize.
    if (this.$$invoiceResolved == false && this.invoice == null) {
      if (this.$$invoiceResolved == false && this.entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        // The resolver receives the mapping context, the detached entity, this class, the target
        // DTO class and the property name "invoice".
        final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), BID_InvoiceDto.class, "invoice");
        this.invoice = (BID_InvoiceDto) resolver.resolve();
        // Marked resolved even when the resolver returns null, so the lookup is not repeated.
        this.$$invoiceResolved = true;
      }
      return this.invoice;
    } else {
      return this.invoice;
    }
    
  }
  
  /**
   * 
   * @param invoice net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto
   */
  public void setInvoice(final BID_InvoiceDto invoice) {
    checkDisposed();
    // Clearing an unresolved reference first loads it, so the previous invoice is known and can
    // drop this contact below.
    if (invoice==null && !this.$$invoiceResolved) {
      getInvoice();
    }
    if (this.invoice!=null) {
      // The old invoice must release this contact before the field changes, otherwise it would
      // keep it in its supplier contacts.
      this.invoice.internalRemoveFromSupplierContacts(this);
    }
    internalSetInvoice(invoice);
    if (this.invoice!=null) {
      // The new invoice is told only after the field holds it, keeping both sides consistent.
      this.invoice.internalAddToSupplierContacts(this);
    }
    
  }
  
  /**
   * 
   * @param invoice BID_InvoiceDto
   */
  public void internalSetInvoice(final BID_InvoiceDto invoice) {
    // Changes only this side of the link and skips the disposal check; setInvoice wraps it to also
    // update the invoice's collection.
    if (log.isTraceEnabled() && this.invoice!=invoice) {
      log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners", hashCode(), this.invoice, invoice, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final BID_InvoiceDto oldInvoice = this.invoice;
    this.invoice = invoice;
    firePropertyChange("invoice", oldInvoice, invoice);
    // Marking it resolved stops a later getInvoice from overwriting an explicitly set value,
    // including an explicit null, with a lazy load.
    this.$$invoiceResolved = true;
  }
  
  /**
   * 
   * @return boolean
   */
  public boolean is$$invoiceResolved() {
    return $$invoiceResolved;
  }
  
  /**
   * compares two dtos and returns true, if Id and Version are equal. Handles null references properly. Especially useful for comparisons between an unsaved and a saved instance.
   * 
   * @param obj
   * @return
   */
  public boolean equalVersions(Object obj) {
  	// Identity short-circuits first; then null and exact-class checks, so a subclass instance
  	// never matches.
  	if (this == obj) {
  		return true;
  	}
  	if (obj == null) {
  		return false;
  	}
  	if (getClass() != obj.getClass()) {
  		return false;
  	}
  	BID_InvoiceSupplierContactDto other = (BID_InvoiceSupplierContactDto) obj;
  	// Two instances that both have a null id count as equal on id and are compared by version
  	// alone.
  	if (this.id == null) {
  		if (other.id != null) {
  			return false;
  		}
  	} else if (!this.id.equals(other.id)) {
  		return false;
  	}
  	// For example, the same id with version 3 against version 4 returns false, while the same id
  	// and version 3 on both returns true.
  	if (other.version != this.version) {
  		return false;
  	}
  	return true;
  }
  
  /**
   * The event source is read into a local, and nothing further is done with the event.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    
  }
}
