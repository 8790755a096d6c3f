/*
 * Carries one bonus record: id, version, creation date and time, seq, ccid, a processed flag, a
 * change type, a bonus code and description, and a many-to-one link to an OSInterchangeHeadDto.
 * Each write goes through checkDisposed, the field assignment and a property-change event on the
 * shared PropertyChangeSupport. The head link is loaded lazily from the detached entity by a
 * LazyManyToOneResolver on first read. setHeadEntry keeps both sides linked by removing this bonus
 * from the old head and adding it to the new one. equalVersions treats two DTOs as the same
 * revision when class, id and version all match.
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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class BID_BonusDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(BID_BonusDto.class);
  
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  /* start bean section */
  
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if (this.entityDetached != null) {
    	return true;
    }
    return false;
  }
  
  /**
   * Builds a new list on every call, holding only this class's fully qualified name.
   */
  public ArrayList<String> getSubtypes() {
  	ArrayList<String> subtypes = new ArrayList<String>();
  	
  	subtypes.add("net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto");
  
  	return subtypes;
  }
  
  public BID_BonusDto() {
  	installLazyCollections();
  }
  
  /**
   * If the current context is set for DTO-to-entity mapping, it is unmade and replaced by a fresh
   * context made current. This way the DTO never keeps a to-entity context from construction,
   * which would block the lazy head lookup in getHeadEntry.
   */
  protected void installLazyCollections() {
  	this.$$mappingContext = MappingContext.getCurrent();
  	if(this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()) {
  		MappingContext.getCurrent().unmakeCurrent();
  		this.$$mappingContext = new MappingContext();
  		this.$$mappingContext.makeCurrent();
  		log.warn("recreated invalid context");
  	}
  }
  
  public boolean isDisposed() {
  	return this.disposed;
  }
  
  /* entity bean fields */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * setVersion returns early on an equal value, unlike most other setters here. Together with id,
   * this field is the whole comparison in equalVersions.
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
  
  @ReadOnly
  private EChangeType changeType;
  
  /**
   * Starts out null and is filled either by the lazy resolver in getHeadEntry or through
   * setHeadEntry or internalSetHeadEntry.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry;
  /**
   * Becomes true after a resolver lookup or any internalSetHeadEntry call. After that,
   * getHeadEntry returns the field as it is, even when it is null, without trying to load it
   * again.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  private String bonusCode;
  
  private String bonusDescription;
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if(this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled())
    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Boolean oldFire = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldFire, dirty);
  }
  
  public void initialize(Object entity) {
    this.entityDetached = entity;
  }
  
  public MappingContext getMappingContext() {
  	MappingContext temp = null;
  	if ($$mappingContext != null) {
  		temp = $$mappingContext;
  	} else if (MappingContext.getCurrent() != null) {
  		temp = MappingContext.getCurrent();
  	} else {
  		this.$$mappingContext = new MappingContext();
  		temp = $$mappingContext;
  	}
  	return temp;
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    Boolean oldFire = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldFire, this.disposed);
  }
  
  @Override
  public Class<?> getEntityClass() {
    return net.pelnono.app.bdi.ex.model.entities.BID_Bonus.class;
  }
  
  /* entity bean part */
  public String getId() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return id;
  }
  
  /**
   * There is no early return. Because PropertyChangeSupport compares values with equals, setting
   * an equal non-null id sends no event.
   */
  public void setId(final String _id) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.id != _id)
    	log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, _id, this.propertyChangeSupport.getPropertyChangeListeners().length);
    String oldFire = this.id;
    this.id = _id;
    firePropertyChange("id", oldFire, _id);
  }
  
  public int getVersion() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return version;
  }
  
  /**
   * The equality check comes after checkDisposed, so a disposed DTO throws here even when the
   * version is unchanged.
   */
  public void setVersion(final int _version) {
    this.checkDisposed();
    if (this.version == _version) {
      return;
    }
    if (log.isTraceEnabled())
    	log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, _version, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldFire = this.version;
    this.version = _version;
    firePropertyChange("version", oldFire, _version);
  }
  
  public Date getCreationDate() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return creationDate;
  }
  
  public void setCreationDate(final Date _creationDate) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.creationDate != _creationDate)
    	log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, _creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Date oldFire = this.creationDate;
    this.creationDate = _creationDate;
    firePropertyChange("creationDate", oldFire, _creationDate);
  }
  
  public int getCreationTime() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return creationTime;
  }
  
  public void setCreationTime(final int _creationTime) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != _creationTime)
    	log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, _creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldFire = this.creationTime;
    this.creationTime = _creationTime;
    firePropertyChange("creationTime", oldFire, _creationTime);
  }
  
  public int getSeq() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return seq;
  }
  
  public void setSeq(final int _seq) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.seq != _seq)
    	log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, _seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldFire = this.seq;
    this.seq = _seq;
    firePropertyChange("seq", oldFire, _seq);
  }
  
  public long getCcid() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return ccid;
  }
  
  public void setCcid(final long _ccid) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.ccid != _ccid)
    	log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, _ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Long oldFire = this.ccid;
    this.ccid = _ccid;
    firePropertyChange("ccid", oldFire, _ccid);
  }
  
  public boolean getProcessed() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return processed;
  }
  
  public void setProcessed(final boolean _processed) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.processed != _processed)
    	log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, _processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Boolean oldFire = this.processed;
    this.processed = _processed;
    firePropertyChange("processed", oldFire, _processed);
  }
  
  public EChangeType getChangeType() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return changeType;
  }
  
  public void setChangeType(final EChangeType _changeType) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.changeType != _changeType)
    	log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, _changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
    EChangeType oldFire = this.changeType;
    this.changeType = _changeType;
    firePropertyChange("changeType", oldFire, _changeType);
  }
  
  /**
   * Unlike the other getters, this one throws when the DTO is disposed. Loading happens only when
   * the link is unresolved, the field is null, an entity was given to initialize(), and the
   * context is not mapping to entities.
   */
  public net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto getHeadEntry() {
    this.checkDisposed();
    if (!this.$$headEntryResolved && this.headEntry == null) {
      if (!this.$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
        this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
        // Set after resolve() returns, so a null result also counts as resolved and is not looked
        // up again.
        this.$$headEntryResolved = true;
      }
    
    
    	return this.headEntry;
    } else {
    	return this.headEntry;
    }
  }
  
  /**
   * When the argument is null and the link is unresolved, it is loaded first so the old head can
   * be detached. For example, for a bonus whose head H was never read, setHeadEntry(null) loads H,
   * removes this bonus from H's boni, and then stores null.
   */
  public void setHeadEntry(final net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto _headEntry) {
    this.checkDisposed();
    if (_headEntry == null && !$$headEntryResolved) {
      this.getHeadEntry();
    }
    if (this.headEntry != null) {
      // Runs before the field changes, so the old head drops this bonus while the field still
      // points to it.
      this.headEntry.internalRemoveFromBoni(this);
    }
    internalSetHeadEntry(_headEntry);
    // Runs after the field is set, so the new head receives a bonus that already points back to
    // it.
    if (this.headEntry != null) {
      this.headEntry.internalAddToBoni(this);
    }
  }
  
  /**
   * Changes only this side of the link and does not call checkDisposed. It fires "headEntry" and
   * marks the link resolved, so a later getHeadEntry does not replace the value set here.
   */
  public void internalSetHeadEntry(final net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto _headEntry) {
    if (log.isTraceEnabled() && this.headEntry != _headEntry)
    	log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, _headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length);
    net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto oldFire = this.headEntry;
    this.headEntry = _headEntry;
    firePropertyChange("headEntry", oldFire, _headEntry);
    this.$$headEntryResolved = true;
  }
  
  /**
   * Lets callers see whether reading headEntry may still start a resolver lookup.
   */
  public boolean is$$headEntryResolved() {
    return $$headEntryResolved;
  }
  
  public String getBonusCode() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return bonusCode;
  }
  
  public void setBonusCode(final String _bonusCode) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.bonusCode != _bonusCode)
    	log.trace("firePropertyChange(\"bonusCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bonusCode, _bonusCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    String oldFire = this.bonusCode;
    this.bonusCode = _bonusCode;
    firePropertyChange("bonusCode", oldFire, _bonusCode);
  }
  
  public String getBonusDescription() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return bonusDescription;
  }
  
  public void setBonusDescription(final String _bonusDescription) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.bonusDescription != _bonusDescription)
    	log.trace("firePropertyChange(\"bonusDescription\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bonusDescription, _bonusDescription, this.propertyChangeSupport.getPropertyChangeListeners().length);
    String oldFire = this.bonusDescription;
    this.bonusDescription = _bonusDescription;
    firePropertyChange("bonusDescription", oldFire, _bonusDescription);
  }
  
  /**
   * Works like equals, but looks only at class, id and version and ignores all other fields.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The class check makes the cast below succeed, and it means a subclass instance never counts
    // as equal.
    if (getClass() != obj.getClass()) {
      return false;
    }
    net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto other = (net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto) obj;
    // Two null ids count as equal, and a null id never matches a non-null one.
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!this.id.equals(other.id)) {
      return false;
    }
    // For example, two DTOs with the same id and versions 3 and 4 return false here, while
    // matching versions reach true.
    if (other.version != version) {
      return false;
    }
    return true;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object sourceBean = event.getSource();
  }
}
