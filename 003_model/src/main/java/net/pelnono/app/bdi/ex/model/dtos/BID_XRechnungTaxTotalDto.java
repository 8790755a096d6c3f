/*
 * Holds one tax total of an invoice as a data transfer object, with its amount, currency,
 * bookkeeping fields, a many-to-one link to a BID_XRechnungDto and a one-to-many list of
 * BID_XRechnungTaxSubtotalDto. Every setter reports changes through a shared
 * PropertyChangeSupport, and once dispose() has run, setters and the two relation getters throw.
 * The parent link is read lazily from the detached entity through the MappingContext. Subtotal
 * membership is changed from the child side via setTaxTotal, and the internalAdd/internalRemove
 * methods keep the list and its change events in step.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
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
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_XRechnungTaxTotalDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances, so every trace and debug message of this class goes to the same
   * logger.
   */
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungTaxTotalDto.class);
  
  /**
   * Single event hub for all properties; each setter passes its old and new value here, and
   * listeners added for one property name hear only that name.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Starts false and only dispose() turns it true; it is never reset, so a disposed instance stays
   * read-only for good.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy always starts clean (false) whatever the sender had.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * A MappingContext is needed during mapping to handle lazy references and bidirectional relationships.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * The entity this DTO was mapped from, if any.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Returns true exactly when initialize() has stored a non-null entity, so a freshly constructed
   * DTO counts as not persisted.
   */
  public boolean isPersisted() {
    if(entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * Builds a new one-element list holding this class's own name on each call, so callers may
   * change it without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto");
    return result;
  }
  
  /**
   * Gets a fresh random UUID string at construction, so an unmapped DTO already has a unique id;
   * mapping can overwrite it through setId.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared together with id in equalVersions to tell whether two copies of the same record are
   * in step.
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
   * The format pattern gives at least one integer digit, grouping by thousands and exactly two
   * decimals, e.g. 1234.5 shows as 1,234.50 and 0.456 as 0.46.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  @Valid
  private BigDecimal taxAmount;
  
  private String currencyId;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_XRechnungDto xRechnung;
  
  /**
   * Set once the parent has been looked up or assigned, so getXRechnung does not ask the resolver
   * again, even when the lookup returned null.
   */
  @Hidden
  private boolean $$xRechnungResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungTaxSubtotalDto> taxSubtotals;
  
  /**
   * The subtotal list is installed here, so internalGetTaxSubtotals normally returns the opposite
   * list and not a plain ArrayList.
   */
  public BID_XRechnungTaxTotalDto() {
    installLazyCollections();
  }
  
  /**
   * A to-entity context must not be adopted by a new DTO, so it is dropped as current and replaced
   * by a new context that becomes current for this thread's later work; the warning marks that
   * swap.
   */
  protected void installLazyCollections() {
    this.$$mappingContext = MappingContext.getCurrent();
    if(this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()) {
    	org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
    	this.$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
    	this.$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
    
    // The list is bound to the parent through the path "taxTotal.id" and a serializable supplier
    // that reads getId() on each use, so a later setId is seen by the list.
    this.taxSubtotals = new OppositeContainmentDtoList<BID_XRechnungTaxSubtotalDto>(
    		getMappingContext(),
    		BID_XRechnungTaxSubtotalDto.class, /*DTO class it's list of*/
    		this, /* parent DTO*/ 
    		"taxTotal.id", /* opposite DTO refPath to parent id*/
    		(Serializable &Supplier<Object>)() -> getId(), /* parent DTO id Supplier*/
    		this);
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
   * The null guard covers the case where the field has not been set yet; PropertyChangeSupport
   * itself sends no event when old and new values are equal and non-null.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (this.propertyChangeSupport != null)
    {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * Unlike most setters this returns early when the value is unchanged, so no trace and no event
   * happen for a repeated setDirty(true).
   */
  public void setDirty(final boolean dirty) {
    this.checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", 
        this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Boolean _dirty = Boolean.valueOf(this.dirty);
    this.dirty = dirty;
    this.firePropertyChange("dirty", _dirty, dirty);
  }
  
  /**
   * Only stores the entity; isPersisted and the lazy parent lookup in getXRechnung both depend on
   * this reference.
   */
  @Override
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Returns the own mapping context, else the current one, else a newly created one.
   */
  @Override
  public MappingContext getMappingContext() {
    // The thread's current context is returned but not stored, so a later call may see a different
    // one; only a newly created context is kept in the field.
    MappingContext temp = null;
    
    if(this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else
    if(MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      this.$$mappingContext = new MappingContext();
      temp = this.$$mappingContext;
    }
    return temp; 
  }
  
  /**
   * Message is "Object already disposed: " followed by toString(); wrapped in an unchecked
   * RuntimeException so callers need no throws clause.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Calling it twice is harmless: the second call returns at once, so the "disposed" event (false
   * to true) goes out only once.
   */
  @Dispose
  public void dispose() {
    if(this.isDisposed()) {
      return;
    }
    Boolean _disposed = Boolean.valueOf(this.disposed);
    this.disposed = true;
    this.firePropertyChange("disposed", _disposed, Boolean.valueOf(true));
  }
  
  @Override
  public Class<?> getEntityClass() {
    return BID_XRechnungTaxTotal.class;
  }
  
  /**
   * Getters on a disposed object still return the value and only log at debug level; only setters
   * and the relation getters throw.
   */
  public String getId() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    this.checkDisposed();
    // The trace check compares references, so an equal but distinct string is still logged; the
    // event itself follows PropertyChangeSupport's equals-based rule.
    if (log.isTraceEnabled() && this.id != id) {
        log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    String _id = this.id;
    this.id = id;
    this.firePropertyChange("id", _id, id);
  }
  
  public int getVersion() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(final int version) {
    this.checkDisposed();
    // Returns early for an unchanged version, so setting the same number twice fires nothing.
    if (this.version == version) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", 
        this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Integer _version = Integer.valueOf(this.version);
    this.version = version;
    this.firePropertyChange("version", _version, version);
  }
  
  public Date getCreationDate() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationDate;
  }
  
  public void setCreationDate(final Date creationDate) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
        log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Date _creationDate = this.creationDate;
    this.creationDate = creationDate;
    this.firePropertyChange("creationDate", _creationDate, creationDate);
  }
  
  public int getCreationTime() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationTime;
  }
  
  public void setCreationTime(final int creationTime) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != creationTime) {
        log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    // The int is autoboxed to Integer so old and new values can be passed as objects to the event.
    Integer _creationTime = this.creationTime;
    this.creationTime = creationTime;
    this.firePropertyChange("creationTime", _creationTime, creationTime);
  }
  
  public int getSeq() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.seq;
  }
  
  public void setSeq(final int seq) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.seq != seq) {
        log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Integer _seq = this.seq;
    this.seq = seq;
    this.firePropertyChange("seq", _seq, seq);
  }
  
  public long getCcid() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ccid;
  }
  
  public void setCcid(final long ccid) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
        log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Long _ccid = this.ccid;
    this.ccid = ccid;
    this.firePropertyChange("ccid", _ccid, ccid);
  }
  
  public boolean getProcessed() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(final boolean processed) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
        log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    Boolean _processed = Boolean.valueOf(this.processed);
    this.processed = processed;
    this.firePropertyChange("processed", _processed, Boolean.valueOf(processed));
  }
  
  public BigDecimal getTaxAmount() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxAmount;
  }
  
  public void setTaxAmount(final BigDecimal taxAmount) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.taxAmount != taxAmount) {
        log.trace("firePropertyChange(\"taxAmount\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.taxAmount, taxAmount, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    BigDecimal _taxAmount = this.taxAmount;
    this.taxAmount = taxAmount;
    this.firePropertyChange("taxAmount", _taxAmount, taxAmount);
  }
  
  public String getCurrencyId() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.currencyId;
  }
  
  public void setCurrencyId(final String currencyId) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.currencyId != currencyId) {
        log.trace("firePropertyChange(\"currencyId\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.currencyId, currencyId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    String _currencyId = this.currencyId;
    this.currencyId = currencyId;
    this.firePropertyChange("currencyId", _currencyId, currencyId);
  }
  
  /**
   * Resolves the reference lazily from the detached entity on first access.
   */
  public BID_XRechnungDto getXRechnung() {
    this.checkDisposed();
    
    if (this.$$xRechnungResolved == false
      && this.xRechnung == null) {
      if (this.$$xRechnungResolved == false && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // Reads the "xRechnung" reference from the detached entity and maps it to a
        // BID_XRechnungDto within the same context.
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), BID_XRechnungDto.class, "xRechnung");
        this.xRechnung = (BID_XRechnungDto)resolver.resolve();
          this.$$xRechnungResolved = true;
      }          
      
      return xRechnung;
    } else {
      return xRechnung;
    }
  }
  
  /**
   * When clearing an unresolved link, the parent is loaded first so the old parent is known and
   * can be told to drop this total; without that its taxTotals list would keep a stale entry.
   */
  public void setXRechnung(final BID_XRechnungDto xRechnung) {
    this.checkDisposed();
    
    if (xRechnung == null && !$$xRechnungResolved) {
      getXRechnung();
    }
    	
    // Order matters: detach from the old parent, store the new value, then attach to the new
    // parent, so each parent list sees exactly one change.
    if(this.xRechnung != null) {
      this.xRechnung.internalRemoveFromTaxTotals(this);
    }
    
    internalSetXRechnung(xRechnung);
    
    if(this.xRechnung != null) {
      this.xRechnung.internalAddToTaxTotals(this);
    }
    
  }
  
  /**
   * Marks the link as resolved, so a value set here, null included, is never overwritten later by
   * the lazy lookup in getXRechnung.
   */
  public void internalSetXRechnung(final BID_XRechnungDto xRechnung) {
    if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
        log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), this.xRechnung, xRechnung, this.propertyChangeSupport.getPropertyChangeListeners().length);
    };
    BID_XRechnungDto _xRechnung = this.xRechnung;
    this.xRechnung = xRechnung;
    this.firePropertyChange("xRechnung", _xRechnung, xRechnung);
    
    this.$$xRechnungResolved = true;
  }
  
  public boolean is$$xRechnungResolved() {
    return this.$$xRechnungResolved;
  }
  
  /**
   * Callers get a read-only view; changes must go through addToTaxSubtotals,
   * removeFromTaxSubtotals or setTaxSubtotals.
   */
  public List<BID_XRechnungTaxSubtotalDto> getTaxSubtotals() {
    this.checkDisposed();
    return Collections.unmodifiableList(internalGetTaxSubtotals());
  }
  
  /**
   * Falls back to a plain ArrayList only when the field is null; after the constructor it holds
   * the opposite list.
   */
  public List<BID_XRechnungTaxSubtotalDto> internalGetTaxSubtotals() {
    if(this.taxSubtotals == null) {

    	this.taxSubtotals = new ArrayList<BID_XRechnungTaxSubtotalDto>();

    }
    return this.taxSubtotals;
  }
  
  /**
   * Does not touch the list here; the child is handed this total through setTaxTotal, so the child
   * side drives the two-way link.
   */
  public void addToTaxSubtotals(final BID_XRechnungTaxSubtotalDto bID_XRechnungTaxSubtotalDto) {
    this.checkDisposed();
    bID_XRechnungTaxSubtotalDto.setTaxTotal(this);
  }
  
  /**
   * Clears the child's parent through setTaxTotal(null); the list itself is not changed by this
   * method.
   */
  public void removeFromTaxSubtotals(final BID_XRechnungTaxSubtotalDto bID_XRechnungTaxSubtotalDto) {
    this.checkDisposed();
    bID_XRechnungTaxSubtotalDto.setTaxTotal(null);
  }
  
  /**
   * In mapping mode the whole body is skipped, so neither the add nor an event happens. Outside
   * it, a snapshot is taken first so the event's old value differs from the new list.
   */
  public void internalAddToTaxSubtotals(final BID_XRechnungTaxSubtotalDto bID_XRechnungTaxSubtotalDto) {
    if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<BID_XRechnungTaxSubtotalDto> oldList = null;
    	List<BID_XRechnungTaxSubtotalDto> currentList = internalGetTaxSubtotals();
    	List<BID_XRechnungTaxSubtotalDto> oldSubtotals;
    		
    	// The opposite list provides its own copy(); any other list is copied into a new
    	// ArrayList, and the elapsed milliseconds are logged at debug level.
    	if(currentList instanceof AbstractOppositeDtoList) {
    		oldSubtotals = ((AbstractOppositeDtoList<BID_XRechnungTaxSubtotalDto>)currentList).copy();
    		if(log.isDebugEnabled()) {
    			long endTime = System.currentTimeMillis();
    			log.debug("internalAdd (start -> after copy) taxSubtotals time {}ms", endTime-startTime);
    			startTime = endTime;
    		}
    	} else {
    		oldSubtotals = new ArrayList<BID_XRechnungTaxSubtotalDto>(currentList);
    	}
    	
    	currentList.add(bID_XRechnungTaxSubtotalDto);
    	
    	if(log.isDebugEnabled()) {
    		long endTime = System.currentTimeMillis();
    		log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
    		startTime = endTime;
    	}
    
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"taxSubtotals\", {}, {}, {} ) to {} listeners", 
          this.hashCode(), oldSubtotals, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length);
      };
      // An event goes out when no DTO service is registered for the subtotal's class, or when that
      // service has event notifications turned on.
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTaxSubtotalDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"taxSubtotals\", {}, {}, {} ) to {} listeners", 
            this.hashCode(), oldSubtotals, internalGetTaxSubtotals(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        };
        firePropertyChange("taxSubtotals", oldSubtotals, currentList);
      }
    
    	if(log.isDebugEnabled()) {
    		long endTime = System.currentTimeMillis();
    		log.debug("internalAdd (add -> end) taxSubtotals time {}ms", endTime-startTime);
    	}
    }
  }
  
  /**
   * Outside mapping mode it snapshots, removes and possibly fires an event like
   * internalAddToTaxSubtotals; in mapping mode it only removes, silently.
   */
  public void internalRemoveFromTaxSubtotals(final BID_XRechnungTaxSubtotalDto bID_XRechnungTaxSubtotalDto) {
    if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
    	long startTime = System.currentTimeMillis();
    	List<BID_XRechnungTaxSubtotalDto> oldList = null;
    	List<BID_XRechnungTaxSubtotalDto> oldSubtotals;
      
      // internalGetTaxSubtotals is called again at each step, so the checks, copy, removal and
      // event all refer to whatever list the field holds at that moment.
      if(internalGetTaxSubtotals() instanceof AbstractOppositeDtoList) {
        oldSubtotals = ((AbstractOppositeDtoList<BID_XRechnungTaxSubtotalDto>)internalGetTaxSubtotals()).copy();
        if(log.isDebugEnabled()) {
    			long endTime = System.currentTimeMillis();
    			log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
    			startTime = endTime;
    		}
      } else {
        oldSubtotals = new ArrayList<BID_XRechnungTaxSubtotalDto>(internalGetTaxSubtotals());
      }
      
      // List.remove drops only the first equal element and does nothing if the subtotal is absent;
      // the event is still sent in that case, with an equal old and new list.
      internalGetTaxSubtotals().remove(bID_XRechnungTaxSubtotalDto);
    
    	if(log.isDebugEnabled()) {
    		long endTime = System.currentTimeMillis();
    		log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
    		startTime = endTime;
    	}
    
    	IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTaxSubtotalDto.getClass());
    	if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    		if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"taxSubtotals\", {}, {}, {} ) to {} listeners", 
            this.hashCode(), oldSubtotals, internalGetTaxSubtotals(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        };
        firePropertyChange("taxSubtotals", oldSubtotals, internalGetTaxSubtotals());
    	}
    
    	if(log.isDebugEnabled()) {
    		long endTime = System.currentTimeMillis();
    		log.debug("internalRemove taxSubtotals (after remove) -> end) time {}ms", endTime-startTime);
    	}
    } else {
      internalGetTaxSubtotals().remove(bID_XRechnungTaxSubtotalDto);
    }
  }
  
  /**
   * Every current subtotal is detached first, then each given one attached; a null argument just
   * clears the list. E.g. current {A,B} and given {B,C} means remove A, remove B, add B, add C.
   */
  public void setTaxSubtotals(final List<BID_XRechnungTaxSubtotalDto> taxSubtotals) {
    this.checkDisposed();
    // The current entries are copied into an array so removals made while looping do not disturb
    // the iteration; the size is read after internalGetTaxSubtotals has ensured the field is
    // non-null.
    BID_XRechnungTaxSubtotalDto[] dtos = internalGetTaxSubtotals().toArray(new BID_XRechnungTaxSubtotalDto[this.taxSubtotals.size()]);
    for (final BID_XRechnungTaxSubtotalDto dto : dtos) {
    	removeFromTaxSubtotals(dto);
    }
    if (taxSubtotals == null) {
      return;
    }
    for(BID_XRechnungTaxSubtotalDto dto:taxSubtotals) {
    	addToTaxSubtotals(dto);
    }
  }
  
  /**
   * True for the same object, or for an object of exactly this class with an equal id (both null
   * counts as equal) and the same version number; other fields are not compared.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (this.getClass() != obj.getClass()) {
      return false;
    }
    BID_XRechnungTaxTotalDto other = (BID_XRechnungTaxTotalDto) obj;
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!this.id.equals(other.id)) {
      return false;
    }
    if (other.version != this.version) {
      return false;
    }
    return true;
  }
  
  /**
   * The DTO passes itself as the last constructor argument of the subtotal list; this handler only
   * reads the event source and changes no state.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
