/*
 * Holds one journal entry linked to a CashRegisterDrawersDto, with a timestamp, several text
 * identifiers, an event code, free text and an ordering number. Each setter keeps the old value,
 * assigns the new one and fires a property change under the field's name. The regdrawer reference
 * is read lazily from the detached entity. Setting it moves this entry from the old drawer's
 * journal collection to the new one's. After dispose, setters and getRegdrawer throw, while the
 * other getters only log at debug level.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashJournalDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashJournalDto.class);
  
  @Valid
  private Date now;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDrawersDto regdrawer;
  
  /**
   * Becomes true once regdrawer has been looked up or explicitly set. It stops further lazy
   * lookups, so an explicit null survives a later getRegdrawer.
   */
  @Hidden
  private boolean $$regdrawerResolved;
  
  private String slip_id;
  
  private String ref_id;
  
  private String authorisation;
  
  private int event;
  
  private String text;
  
  private int ordering;
  
  /**
   * Runs the base constructor before installLazyCollections; the override only delegates, since
   * this class declares no collections.
   */
  public CashJournalDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Every setter and getRegdrawer calls this first; it throws with this object's string form once
   * the object is disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  public Date getNow() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return now;
  }
  
  public void setNow(Date now) {
    checkDisposed();
    if (log.isDebugEnabled() && this.now != now) {
      log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", this.hashCode(), this.now, now, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldNow = this.now;
    this.now = now;
    firePropertyChange("now", oldNow, now);
  }
  
  /**
   * Reads lazily, and only when the entry is not yet resolved, the field is null, a detached
   * entity exists and the mapping context is not mapping toward the entity. The flag is set before
   * resolve, so the result, even null, is kept and never fetched twice.
   */
  public CashRegisterDrawersDto getRegdrawer() {
    checkDisposed();
    if (!$$regdrawerResolved && regdrawer == null) {
      if (!$$regdrawerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$regdrawerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashRegisterDrawersDto.class, "regdrawer");
        regdrawer = (CashRegisterDrawersDto) resolver.resolve();
      }
    }
    return regdrawer;
  }
  
  /**
   * Passing null first loads the current drawer so that it can drop this entry from its journal.
   * The old drawer is updated before the assignment and the new one after, so each side is handled
   * through the reference it owns. For example, moving from drawer A to drawer B removes the entry
   * from A, fires "regdrawer" A→B, then adds it to B.
   */
  public void setRegdrawer(CashRegisterDrawersDto regdrawer) {
    checkDisposed();
    if (regdrawer == null) {
      if (!$$regdrawerResolved) {
        getRegdrawer();
      }
    }
    if ((this.regdrawer != null)) {
      this.regdrawer.internalRemoveFromJournal(this);
    }
    internalSetRegdrawer(regdrawer);
    if ((this.regdrawer != null)) {
      this.regdrawer.internalAddToJournal(this);
    }
  }
  
  /**
   * Assigns and marks the reference resolved without updating any journal collection; setRegdrawer
   * wraps it with those updates.
   */
  public void internalSetRegdrawer(CashRegisterDrawersDto regdrawer) {
    this.$$regdrawerResolved = true;
    if (log.isDebugEnabled() && this.regdrawer != regdrawer) {
      log.debug("firePropertyChange(\"regdrawer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.regdrawer, regdrawer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashRegisterDrawersDto oldRegdrawer = this.regdrawer;
    this.regdrawer = regdrawer;
    firePropertyChange("regdrawer", oldRegdrawer, regdrawer);
  }
  
  public boolean is$$regdrawerResolved() {
    return $$regdrawerResolved;
  }
  
  public String getSlip_id() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return slip_id;
  }
  
  public void setSlip_id(String slip_id) {
    checkDisposed();
    if (log.isDebugEnabled() && this.slip_id != slip_id) {
      log.debug("firePropertyChange(\"slip_id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.slip_id, slip_id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldSlip_id = this.slip_id;
    this.slip_id = slip_id;
    firePropertyChange("slip_id", oldSlip_id, slip_id);
  }
  
  public String getRef_id() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return ref_id;
  }
  
  public void setRef_id(String ref_id) {
    checkDisposed();
    if (log.isDebugEnabled() && this.ref_id != ref_id) {
      log.debug("firePropertyChange(\"ref_id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ref_id, ref_id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldRef_id = this.ref_id;
    this.ref_id = ref_id;
    firePropertyChange("ref_id", oldRef_id, ref_id);
  }
  
  public String getAuthorisation() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return authorisation;
  }
  
  public void setAuthorisation(String authorisation) {
    checkDisposed();
    if (log.isDebugEnabled() && this.authorisation != authorisation) {
      log.debug("firePropertyChange(\"authorisation\", {}, {}, {} ) to {} listeners", this.hashCode(), this.authorisation, authorisation, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldAuthorisation = this.authorisation;
    this.authorisation = authorisation;
    firePropertyChange("authorisation", oldAuthorisation, authorisation);
  }
  
  /**
   * Like the other plain getters, this only logs when the object is disposed and still returns the
   * field.
   */
  public int getEvent() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return event;
  }
  
  public void setEvent(int event) {
    checkDisposed();
    if (log.isDebugEnabled() && this.event != event) {
      log.debug("firePropertyChange(\"event\", {}, {}, {} ) to {} listeners", this.hashCode(), this.event, event, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxing the int lets it be passed as the old value; for example, changing event from 0 to 2
    // fires "event" with 0 and 2.
    Integer oldEvent = this.event;
    this.event = event;
    firePropertyChange("event", oldEvent, event);
  }
  
  public String getText() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return text;
  }
  
  public void setText(String text) {
    checkDisposed();
    if (log.isDebugEnabled() && this.text != text) {
      log.debug("firePropertyChange(\"text\", {}, {}, {} ) to {} listeners", this.hashCode(), this.text, text, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldText = this.text;
    this.text = text;
    firePropertyChange("text", oldText, text);
  }
  
  public int getOrdering() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return ordering;
  }
  
  public void setOrdering(int ordering) {
    checkDisposed();
    if (log.isDebugEnabled() && this.ordering != ordering) {
      log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldOrdering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", oldOrdering, ordering);
  }
  
  /**
   * Forwards the event to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
