/*
 * Holds one product price record as a mutable bean that reports field changes to
 * PropertyChangeListeners through one PropertyChangeSupport owned by the instance. Setters call
 * checkDisposed first, so after dispose() any write throws, while most reads only log. The link to
 * an OSInterchangeHeadDto is loaded lazily from the detached entity handed to initialize(), using
 * the MappingContext captured in the constructor or found later by getMappingContext().
 * setHeadEntry keeps the head's inverse collection in step by removing this DTO from the old head
 * before the switch and adding it to the new head afterwards. equalVersions compares only class,
 * id and version.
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

import net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also registered as a PropertyChangeListener, but propertyChange below reads the event's source
 * and does nothing else, so listening to another bean has no effect on this one.
 */
@IsDto
@SuppressWarnings("all")
public class BID_ProductPriceDto implements IDto, Serializable, PropertyChangeListener {
  
  /**
   * One logger shared by every instance; the setters build their trace messages only when trace
   * logging is enabled, so the listener-count lookup costs nothing otherwise.
   */
  private static Logger log = LoggerFactory.getLogger(BID_ProductPriceDto.class);
  
  /**
   * Created with this DTO as the event source; the field is protected and not final, which is why
   * firePropertyChange checks it for null before use.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * If {@link #dispose()} has been called, this field is set to true.  After disposal, the
   * object instance can no longer be used.
   * 
   */
  @Dispose
  private boolean disposed;
  
  /**
   * This flag is set to true, if the object has been
   * marked as changed.
   * 
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured once in the constructor from the current context and possibly replaced there;
   * getMappingContext falls back to the current context when this is still null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize(); a non-null value both makes isPersisted() true and is the source
   * from which headEntry is resolved lazily.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * True exactly when initialize() was given a non-null entity; a DTO built with the constructor
   * alone reports false.
   */
  public boolean isPersisted() {
    if (this.entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns a List containing all possible Strings to describe the type of this
   * Dto along it's inheritance hierarchy.
   */
  public ArrayList<String> getSubtypes() {
    // A new list is built on every call, so callers may modify it; it holds just this class's own
    // name.
    ArrayList<String> result = new ArrayList<String>();
    
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto");
    
    return result;
  }
  
  /**
   * Each new instance gets its own random UUID string at construction; setId may later replace it,
   * even with null, which equalVersions handles.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Starts at 0 and is compared by equalVersions; setVersion fires no event when the value is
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
  
  /**
   * Marked read-only by annotation, yet setChangeType below still writes and fires events.
   */
  @ReadOnly
  private EChangeType changeType;
  
  /**
   * Filter depth 0 is declared on this reference only; it is filled either lazily by getHeadEntry
   * or explicitly by setHeadEntry or internalSetHeadEntry.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private OSInterchangeHeadDto headEntry;
  
  /**
   * Becomes true after a lazy resolution attempt or any explicit set; once true, getHeadEntry
   * never calls the resolver again, even if the resolved value was null.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  private String cpc;
  
  private String conditionCode;
  
  private String countryCode;
  
  private String currencyCode;
  
  private int priceUnitValue;
  
  private String priceUnitCode;
  
  @Valid
  @Properties(properties = { @Property(key = "date_time", value = "SECOND") })
  private Date validFromDate;
  
  private int validFromTime;
  
  @Valid
  @Properties(properties = { @Property(key = "date_time", value = "SECOND") })
  private Date validToDate;
  
  private int validToTime;
  
  private float price;
  
  /**
   * The context is taken over at construction, so a DTO created while an entity-mapping context is
   * current swaps that context out as a side effect.
   */
  public BID_ProductPriceDto() {
    installLazyCollections();
  }
  
  /**
   * Takes over the current mapping context. A current context that maps
   * to entities is replaced by a new one, which becomes the current context.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    // Only a context that maps to entities is replaced; a null or DTO-mapping current context is
    // kept as is, and a null one stays null here.
    if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
      // The old context is unmade before the new one is made current, so afterwards the fresh
      // context is the current one for any other code that asks.
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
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
   * PropertyChangeSupport sends nothing when old and new values are equal and non-null, so setters
   * that skip their own equality check still fire no event for such unchanged values.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * Unlike most setters this returns early on an unchanged value, so no "dirty" event is fired
   * when the flag is already in the requested state.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
    	return;
    }
    if (log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed so the old value can be passed as an Object to firePropertyChange.
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * No disposal check and no event; the given object is stored by reference and later drives
   * isPersisted and lazy loading of headEntry.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Returns the context this DTO refers to: its own context if set,
   * otherwise the current one. If neither exists, a new context is
   * created and kept by this DTO.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if($$mappingContext != null) {
      temp = $$mappingContext;
    } else if(MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      $$mappingContext = new MappingContext();
      temp = $$mappingContext;
    }
    return temp;
  }
  
  @SuppressWarnings("unused")
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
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
    return BID_ProductPrice.class;
  }
  
  public String getId() {
    // Reads after disposal still succeed and only log at debug level; getHeadEntry is the one
    // getter that throws instead.
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // The trace condition compares references, so two equal but distinct strings still log; the
    // event itself is decided by firePropertyChange.
    if (log.isTraceEnabled() && this.id != id) {
    	log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldId = this.id;
    this.id = id;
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
    // Early return on an equal primitive value, so unlike setId no event is fired.
    if (this.version == version) {
    	return;
    }
    if (log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldVersion = this.version;
    this.version = version;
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
    // The Date is stored by reference, so a caller that mutates the same Date object later changes
    // this DTO without any event.
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
    	log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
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
    	log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Integer for the event; for primitives, equal old and new values fire no event
    // because PropertyChangeSupport compares them with equals.
    final Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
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
    	log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldSeq = this.seq;
    this.seq = seq;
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
    	log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The long is boxed to Long for the event, matching the field type.
    final Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  /**
   * Uses the get prefix rather than is for this boolean property.
   */
  public boolean getProcessed() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
    	log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  public EChangeType getChangeType() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.changeType;
  }
  
  public void setChangeType(final EChangeType changeType) {
    checkDisposed();
    if (log.isTraceEnabled() && this.changeType != changeType) {
    	log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final EChangeType oldChangeType = this.changeType;
    this.changeType = changeType;
    firePropertyChange("changeType", oldChangeType, changeType);
  }
  
  public OSInterchangeHeadDto getHeadEntry() {
    // Unlike the other getters this throws on a disposed DTO, because it may also run the
    // resolver.
    checkDisposed();
    if (!this.$$headEntryResolved && this.headEntry == null) {
    	// the field is resolved lazily from the detached entity, but not
    	// while the context maps to entities
    	if (!this.$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
    	// The resolver gets this DTO's context, the detached entity, this class, the target DTO
    	// class and the property name "headEntry".
    	final LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
    	this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
    	// Set even when resolve() returned null, so an entity without a head is not looked up
    	// again on the next call.
    	this.$$headEntryResolved = true;
    	}
    }
    return this.headEntry;
  }
  
  public void setHeadEntry(final OSInterchangeHeadDto headEntry) {
    checkDisposed();
    // Before clearing, the lazy value is loaded so the old head is known and can have this DTO
    // removed from its collection below; otherwise an unresolved head would keep a stale entry.
    if (headEntry == null) {
    	if (this.$$headEntryResolved == false) {
    		this.getHeadEntry();
    	}
    }
    // keep the inverse collection of the head entry in sync
    if (this.headEntry != null) {
      // Removing from the old head must happen before the field changes, since afterwards
      // this.headEntry already points to the new head.
      this.headEntry.internalRemoveFromProductprices(this);
    }
    // Assigns, fires "headEntry" and marks the reference as resolved, so a later getHeadEntry does
    // not overwrite the explicit value with a lazy one.
    internalSetHeadEntry(headEntry);
    if (this.headEntry != null) {
      // Example: moving from head A to head B removes this DTO from A's collection, switches the
      // field, then adds it to B's; setting null only removes.
      this.headEntry.internalAddToProductprices(this);
    }
  }
  
  /**
   * Skips the disposal check and leaves both heads' collections untouched; setHeadEntry wraps it
   * with those steps, and callers on the head side use it to avoid recursion.
   */
  public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry) {
    if (log.isTraceEnabled() && this.headEntry != headEntry) {
    	log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
    firePropertyChange("headEntry", oldHeadEntry, headEntry);
    // Marked resolved after every call, including a null value, so lazy loading is suppressed from
    // then on.
    this.$$headEntryResolved = true;
  }
  
  /**
   * Lets callers tell a null that came from resolution or an explicit set apart from one that was
   * never loaded.
   */
  public boolean is$$headEntryResolved() {
    return this.$$headEntryResolved;
  }
  
  public String getCpc() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.cpc;
  }
  
  public void setCpc(final String cpc) {
    checkDisposed();
    if (log.isTraceEnabled() && this.cpc != cpc) {
    	log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCpc = this.cpc;
    this.cpc = cpc;
    firePropertyChange("cpc", oldCpc, cpc);
  }
  
  public String getConditionCode() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.conditionCode;
  }
  
  public void setConditionCode(final String conditionCode) {
    checkDisposed();
    if (log.isTraceEnabled() && this.conditionCode != conditionCode) {
    	log.trace("firePropertyChange(\"conditionCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.conditionCode, conditionCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldConditionCode = this.conditionCode;
    this.conditionCode = conditionCode;
    firePropertyChange("conditionCode", oldConditionCode, conditionCode);
  }
  
  public String getCountryCode() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.countryCode;
  }
  
  public void setCountryCode(final String countryCode) {
    checkDisposed();
    if (log.isTraceEnabled() && this.countryCode != countryCode) {
    	log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.countryCode, countryCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCountryCode = this.countryCode;
    this.countryCode = countryCode;
    firePropertyChange("countryCode", oldCountryCode, countryCode);
  }
  
  public String getCurrencyCode() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.currencyCode;
  }
  
  public void setCurrencyCode(final String currencyCode) {
    checkDisposed();
    if (log.isTraceEnabled() && this.currencyCode != currencyCode) {
    	log.trace("firePropertyChange(\"currencyCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currencyCode, currencyCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCurrencyCode = this.currencyCode;
    this.currencyCode = currencyCode;
    firePropertyChange("currencyCode", oldCurrencyCode, currencyCode);
  }
  
  public int getPriceUnitValue() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.priceUnitValue;
  }
  
  public void setPriceUnitValue(final int priceUnitValue) {
    checkDisposed();
    if (log.isTraceEnabled() && this.priceUnitValue != priceUnitValue) {
    	log.trace("firePropertyChange(\"priceUnitValue\", {}, {}, {} ) to {} listeners", this.hashCode(), this.priceUnitValue, priceUnitValue, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed to Integer only to pass the old value as an Object to firePropertyChange.
    final Integer oldPriceUnitValue = this.priceUnitValue;
    this.priceUnitValue = priceUnitValue;
    firePropertyChange("priceUnitValue", oldPriceUnitValue, priceUnitValue);
  }
  
  public String getPriceUnitCode() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.priceUnitCode;
  }
  
  public void setPriceUnitCode(final String priceUnitCode) {
    checkDisposed();
    if (log.isTraceEnabled() && this.priceUnitCode != priceUnitCode) {
    	log.trace("firePropertyChange(\"priceUnitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.priceUnitCode, priceUnitCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldPriceUnitCode = this.priceUnitCode;
    this.priceUnitCode = priceUnitCode;
    firePropertyChange("priceUnitCode", oldPriceUnitCode, priceUnitCode);
  }
  
  public Date getValidFromDate() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.validFromDate;
  }
  
  public void setValidFromDate(final Date validFromDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.validFromDate != validFromDate) {
    	log.trace("firePropertyChange(\"validFromDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validFromDate, validFromDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldValidFromDate = this.validFromDate;
    // Stored by reference like creationDate; mutating the passed Date later changes this DTO
    // silently.
    this.validFromDate = validFromDate;
    firePropertyChange("validFromDate", oldValidFromDate, validFromDate);
  }
  
  public int getValidFromTime() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.validFromTime;
  }
  
  public void setValidFromTime(final int validFromTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.validFromTime != validFromTime) {
    	log.trace("firePropertyChange(\"validFromTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validFromTime, validFromTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldValidFromTime = this.validFromTime;
    this.validFromTime = validFromTime;
    firePropertyChange("validFromTime", oldValidFromTime, validFromTime);
  }
  
  public Date getValidToDate() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.validToDate;
  }
  
  public void setValidToDate(final Date validToDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.validToDate != validToDate) {
    	log.trace("firePropertyChange(\"validToDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validToDate, validToDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldValidToDate = this.validToDate;
    // No ordering against validFromDate is enforced here; any Date, including null, is accepted.
    this.validToDate = validToDate;
    firePropertyChange("validToDate", oldValidToDate, validToDate);
  }
  
  public int getValidToTime() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.validToTime;
  }
  
  public void setValidToTime(final int validToTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.validToTime != validToTime) {
    	log.trace("firePropertyChange(\"validToTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validToTime, validToTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldValidToTime = this.validToTime;
    this.validToTime = validToTime;
    firePropertyChange("validToTime", oldValidToTime, validToTime);
  }
  
  public float getPrice() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.price;
  }
  
  /**
   * The float is boxed to Float, and PropertyChangeSupport's equals check decides whether
   * listeners are told; the trace check uses primitive inequality instead.
   */
  public void setPrice(final float price) {
    checkDisposed();
    if (log.isTraceEnabled() && this.price != price) {
    	log.trace("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price, price, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Float oldPrice = this.price;
    this.price = price;
    firePropertyChange("price", oldPrice, price);
  }
  
  /**
   * Equal only when both objects have exactly the same runtime class, equal ids (two null ids
   * count as equal) and the same version; all other fields are ignored.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison, so a subclass instance never matches even with the same id and
    // version.
    if (getClass() != obj.getClass())
      return false;
    BID_ProductPriceDto other = (BID_ProductPriceDto) obj;
    if (id == null) {
        if (other.id != null) {
        	return false;
        }
    } else if(!id.equals(other.id)) {
    	return false;
    }
    // Example: two DTOs with id "a" and versions 3 and 4 give false; with both at version 3 they
    // give true.
    if (other.version != version) {
    	return false;
    }
    return true;
  }
  
  public void propertyChange(final PropertyChangeEvent evt) {
    // The source is read and discarded; no field of this DTO reacts to events from beans it
    // listens to.
    evt.getSource();
  }
}
