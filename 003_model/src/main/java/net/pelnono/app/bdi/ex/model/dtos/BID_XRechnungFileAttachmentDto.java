/*
 * Holds one file attachment's fields (ids, timestamps, file name, mime type, raw bytes) together
 * with a link to its parent BID_XRechnungDto, and reports every field change to registered
 * PropertyChangeListeners. Each setter saves the old value, stores the new one and passes both to
 * firePropertyChange, which forwards them through the shared PropertyChangeSupport. After
 * initialize has stored a detached entity, getXRechnung can lazily load the parent through a
 * LazyManyToOneResolver built from the mapping context. Once dispose has run, setters and
 * getXRechnung throw, while plain getters only log a debug line.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment;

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
@SuppressWarnings("all")
public class BID_XRechnungFileAttachmentDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungFileAttachmentDto.class);
  
  /**
   * Created with this object as the event source, so every listener sees this DTO in
   * PropertyChangeEvent.getSource(); all setters, setDirty and dispose fire through it.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Becomes true only through dispose and is never reset here; after that checkDisposed makes
   * every setter and getXRechnung throw a RuntimeException.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is not serialized and a deserialized copy starts with dirty set to false.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured in the constructor from the current MappingContext; getMappingContext prefers it over
   * the current context, and getXRechnung passes that result to the lazy resolver.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize; a non-null value makes isPersisted true and is the source object the
   * lazy resolver in getXRechnung reads the parent from.
   */
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if (entityDetached != null) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Builds a new list on each call that holds just this class's fully qualified name, so callers
   * may change it without affecting other calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungFileAttachmentDto");
    return result;
  }
  
  /**
   * Each new instance gets its own random UUID string; setId may replace it, and equalVersions
   * compares it by equals.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared together with id in equalVersions; setVersion fires no event when the value is
   * unchanged.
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
  
  private String attachmentId;
  
  private String description;
  
  private String filename;
  
  private String mimetype;
  
  @Properties(properties = { @Property(key = "type", value = "richTextArea") })
  @Valid
  private byte[] data;
  
  /**
   * Starts null and is filled either by lazy resolution in getXRechnung or by
   * setXRechnung/internalSetXRechnung.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_XRechnungDto xRechnung;
  
  /**
   * Set to true after a resolver run or any explicit set, so a parent that resolved to null, or
   * was set to null on purpose, is not looked up again.
   */
  @Hidden
  private boolean $$xRechnungResolved;
  
  public BID_XRechnungFileAttachmentDto() {
    installLazyCollections();
  }
  
  @SuppressWarnings("unchecked")
  protected void installLazyCollections() {
    // If the current context is doing entity mapping, it is unmade and replaced by a fresh context
    // that becomes current, and a warning is logged; the DTO keeps the fresh one.
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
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
   * PropertyChangeSupport skips the event when old and new values are equal and not null, e.g.
   * setProcessed(true) on an already processed attachment notifies nobody.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    // Returns early on an unchanged value, so calling setDirty(true) twice fires only one "dirty"
    // event (old false, new true).
    if (this.dirty == dirty) { return; }
    if (log.isTraceEnabled()) {
    log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old dirty to temporary
    Boolean oldDirty = this.dirty;
    // set new dirty to this
    this.dirty = dirty;
    // inform listeners that dirty was set
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Stores the given object without checking its type or for null; passing null makes isPersisted
   * false again and disables lazy resolution of xRechnung.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Picks a context in this order: the one stored on this DTO, then the current one without
   * storing it, otherwise a new context that is stored so later calls reuse it.
   */
  public MappingContext getMappingContext() {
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
  
  /**
   * Method to check if disposed
   */
  private void checkDisposed() {
    // The exception message appends this object's toString, so it identifies which DTO was used
    // after disposal.
    if (isDisposed()) { throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString()); }
  }
  
  /**
   * Dispose method
   */
  @Dispose
  public void dispose() {
    // Calling dispose a second time returns here, so the "disposed" event (old false, new true)
    // fires once at most.
    if (isDisposed()) { return; }
    // save old disposed to temporary
    Boolean oldDisposed = disposed;
    // set new disposed to this
    this.disposed = true;
    // inform listeners that disposed was set
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  public Class<?> getEntityClass() {
    return BID_XRechnungFileAttachment.class;
  }
  
  public String getId() {
    // Reading a disposed DTO is allowed; it is only logged at debug level, unlike the setters,
    // which throw.
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // The trace check compares references, so two equal but distinct strings still log; the event
    // itself is compared by equals inside PropertyChangeSupport.
    if (log.isTraceEnabled() && this.id != id) {
    log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old id to temporary
    String oldId = this.id;
    // set new id to this
    this.id = id;
    // inform listeners that id was set
    firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(final int version) {
    checkDisposed();
    // Unlike most setters here, an unchanged version returns before any event is fired.
    if (this.version == version) { return; }
    if (log.isTraceEnabled()) {
    log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old version to temporary
    Integer oldVersion = this.version;
    // set new version to this
    this.version = version;
    // inform listeners that version was set
    firePropertyChange("version", oldVersion, version);
  }
  
  public Date getCreationDate() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationDate;
  }
  
  public void setCreationDate(final Date creationDate) {
    checkDisposed();
    // The caller's Date object is stored as given, so later changes to that same Date change this
    // DTO's value without firing an event.
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
    log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old creationDate to temporary
    Date oldCreationDate = this.creationDate;
    // set new creationDate to this
    this.creationDate = creationDate;
    // inform listeners that creationDate was set
    firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  
  public int getCreationTime() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationTime;
  }
  
  public void setCreationTime(final int creationTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != creationTime) {
    log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old creationTime to temporary
    Integer oldCreationTime = this.creationTime;
    // set new creationTime to this
    this.creationTime = creationTime;
    // inform listeners that creationTime was set
    firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public int getSeq() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.seq;
  }
  
  public void setSeq(final int seq) {
    checkDisposed();
    if (log.isTraceEnabled() && this.seq != seq) {
    log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old seq to temporary
    Integer oldSeq = this.seq;
    // set new seq to this
    this.seq = seq;
    // inform listeners that seq was set
    firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ccid;
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
    log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old ccid to temporary
    Long oldCcid = this.ccid;
    // set new ccid to this
    this.ccid = ccid;
    // inform listeners that ccid was set
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public boolean getProcessed() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
    log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old processed to temporary
    Boolean oldProcessed = this.processed;
    // set new processed to this
    this.processed = processed;
    // inform listeners that processed was set
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  public String getAttachmentId() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.attachmentId;
  }
  
  public void setAttachmentId(final String attachmentId) {
    checkDisposed();
    if (log.isTraceEnabled() && this.attachmentId != attachmentId) {
    log.trace("firePropertyChange(\"attachmentId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.attachmentId, attachmentId, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old attachmentId to temporary
    String oldAttachmentId = this.attachmentId;
    // set new attachmentId to this
    this.attachmentId = attachmentId;
    // inform listeners that attachmentId was set
    firePropertyChange("attachmentId", oldAttachmentId, attachmentId);
  }
  
  public String getDescription() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.description;
  }
  
  public void setDescription(final String description) {
    checkDisposed();
    if (log.isTraceEnabled() && this.description != description) {
    log.trace("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", this.hashCode(), this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old description to temporary
    String oldDescription = this.description;
    // set new description to this
    this.description = description;
    // inform listeners that description was set
    firePropertyChange("description", oldDescription, description);
  }
  
  public String getFilename() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.filename;
  }
  
  public void setFilename(final String filename) {
    checkDisposed();
    if (log.isTraceEnabled() && this.filename != filename) {
    log.trace("firePropertyChange(\"filename\", {}, {}, {} ) to {} listeners", this.hashCode(), this.filename, filename, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old filename to temporary
    String oldFilename = this.filename;
    // set new filename to this
    this.filename = filename;
    // inform listeners that filename was set
    firePropertyChange("filename", oldFilename, filename);
  }
  
  public String getMimetype() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.mimetype;
  }
  
  public void setMimetype(final String mimetype) {
    checkDisposed();
    if (log.isTraceEnabled() && this.mimetype != mimetype) {
    log.trace("firePropertyChange(\"mimetype\", {}, {}, {} ) to {} listeners", this.hashCode(), this.mimetype, mimetype, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old mimetype to temporary
    String oldMimetype = this.mimetype;
    // set new mimetype to this
    this.mimetype = mimetype;
    // inform listeners that mimetype was set
    firePropertyChange("mimetype", oldMimetype, mimetype);
  }
  
  public byte[] getData() {
    if (isDisposed()) {
    log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.data;
  }
  
  public void setData(final byte[] data) {
    checkDisposed();
    // Arrays compare by identity in PropertyChangeSupport, so a new array with the same bytes
    // still fires a "data" event, while passing the same array again does not.
    if (log.isTraceEnabled() && this.data != data) {
    log.trace("firePropertyChange(\"data\", {}, {}, {} ) to {} listeners", this.hashCode(), this.data, data, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old data to temporary
    byte[] oldData = this.data;
    // set new data to this
    this.data = data;
    // inform listeners that data was set
    firePropertyChange("data", oldData, data);
  }
  
  public BID_XRechnungDto getXRechnung() {
    // Unlike the plain getters, this one throws when the DTO is disposed, because it may start a
    // lazy load.
    checkDisposed();
    // Resolution runs only when the field is null, nothing was resolved or set yet, an entity was
    // attached through initialize, and the chosen context is not mapping toward entities.
    if (!$$xRechnungResolved && (xRechnung == null)) {
    // If initialize has not run yet, the resolved flag stays false, so a later call after
    // initialize can still load the parent.
    if(!$$xRechnungResolved && (this.entityDetached != null) && !this.getMappingContext().isToEntityMapping()) {
    // resolve xRechnung
    LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), BID_XRechnungDto.class, "xRechnung");
    this.xRechnung = (BID_XRechnungDto) resolver.resolve();
    // Marked as resolved even if the resolver returned null, so a missing parent is not looked up
    // on every call.
    this.$$xRechnungResolved = true;
    }
    }
    return xRechnung;
  }
  
  public void setXRechnung(final BID_XRechnungDto xRechnung) {
    checkDisposed();
    // Passing null before any resolution first loads the current parent, so the attachment can
    // still be taken out of that parent's arDocuments below.
    if (xRechnung == null && !$$xRechnungResolved) {
      getXRechnung();
    }
    // Keeps both sides in step: when moving from parent A to B,
    // A.internalRemoveFromArDocuments(this) runs, then the field becomes B, then
    // B.internalAddToArDocuments(this).
    if (this.xRechnung != null) {
      this.xRechnung.internalRemoveFromArDocuments(this);
    }
    internalSetXRechnung(xRechnung);
    if (this.xRechnung != null) {
      this.xRechnung.internalAddToArDocuments(this);
      }
  }
  
  /**
   * Changes only this side of the link, with no disposal check and no call back into the parent,
   * and marks the reference resolved so a later getXRechnung does not overwrite it with a lazy
   * load.
   */
  public void internalSetXRechnung(final BID_XRechnungDto xRechnung) {
    if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
    log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // save old xRechnung to temporary
    BID_XRechnungDto oldXRechnung = this.xRechnung;
    // set new xRechnung to this
    this.xRechnung = xRechnung;
    // inform listeners that xRechnung was set
    firePropertyChange("xRechnung", oldXRechnung, xRechnung);
    $$xRechnungResolved = true;
    }
    
  public boolean is$$xRechnungResolved() {
    return $$xRechnungResolved;
  }
  
  @SuppressWarnings("deprecation")
  public boolean equalVersions(final Object obj) {
    if (this == obj) { return true; }
    if (obj == null) { return false; }
    if (getClass() != obj.getClass()) { return false; }
    BID_XRechnungFileAttachmentDto other = (BID_XRechnungFileAttachmentDto) obj;
    if (id == null) {
      if (other.id != null) { return false; }
    } else if (!id.equals(other.id)) { return false; }
    if (other.version != version) { return false; }
    return true;
    }
  
  /**
   * PropertyChange listener implementation
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt) {
    evt.getSource();
    }
}
