/*
 * Holds an integer response and a list of WSClaimDto entries as a bean that reports changes to
 * listeners through a PropertyChangeSupport. Mutators call checkDisposed first, so after dispose()
 * they throw; getResponse still returns its value and only logs, while getClaims throws too. The
 * claims list is created lazily by internalGetClaims. The public add, remove and set methods go
 * through the internal ones, which snapshot the list before changing it. Construction fails when
 * the current MappingContext maps toward entities.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSClaimsDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSClaimsDto.class);
  
  /**
   * Events name this DTO as their source. PropertyChangeSupport drops an event whose old and new
   * values are equal and non-null, which is why the list methods pass a copy as the old value.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized instance starts with dirty false whatever it held when written.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Holds the context seen at construction, or one created on demand by getMappingContext.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private int response;
  
  @DomainReference
  private List<WSClaimDto> claims;
  
  public WSClaimsDto() {
    installLazyCollections();
  }
  
  /**
   * Stores MappingContext.getCurrent(), which may be null. A non-null context whose
   * isToEntityMapping() is true makes construction fail with "Wrong context".
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
    	if($$mappingContext.isToEntityMapping()) {
    		throw new RuntimeException("Wrong context");
    	}
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Returns before logging or firing when the flag already has the requested value, so a "dirty"
   * event means a real flip.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Only records the object; nothing in this class reads entityDetached back.
   */
  public void initialize(final Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Resolves in order: the stored context, then MappingContext.getCurrent() without storing it,
   * and only when both are null a new context that is kept for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
    	temp = $$mappingContext;
    } else if ((MappingContext.getCurrent() != null)) {
    	temp = MappingContext.getCurrent();
    } else {
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * A second call returns early, so the "disposed" event from false to true fires at most once;
   * registered listeners stay registered.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = disposed;
    disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * @return the response
   */
  public int getResponse() {
    // Reading after dispose is allowed and only leaves a debug line.
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return response;
  }
  
  /**
   * @param response the response to be set
   */
  public void setResponse(final int response) {
    // Fires even when unchanged, but PropertyChangeSupport then discards the event because the
    // boxed Integers are equal: setting 3 over 3 notifies nobody.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.response != response) log.debug("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.response, response, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldResponse = this.response;
    this.response = response;
    firePropertyChange("response", oldResponse, response);
  }
  
  /**
   * The view follows later changes but rejects writes; change the list through addToClaims,
   * removeFromClaims or setClaims so events fire.
   */
  public List<WSClaimDto> getClaims() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetClaims());
  }
  
  /**
   * Creates the ArrayList on first use and returns the live, writable list; writing to it directly
   * skips the disposed check and fires no event.
   */
  public List<WSClaimDto> internalGetClaims() {
    if (claims == null) {
      claims = new ArrayList<WSClaimDto>();
    }
    return claims;
  }
  
  public void addToClaims(final WSClaimDto wSClaimDto) {
    checkDisposed();
    internalAddToClaims(wSClaimDto);
  }
  
  public void removeFromClaims(final WSClaimDto wSClaimDto) {
    checkDisposed();
    internalRemoveFromClaims(wSClaimDto);
  }
  
  /**
   * Outside mapping mode, snapshots the contents, appends, and fires "claims" with the snapshot as
   * old value and the live list as new. Without the snapshot both values would be one list equal
   * to itself and no event would fire. Example: [a] plus b fires old [a], new [a, b].
   */
  public void internalAddToClaims(final WSClaimDto wSClaimDto) {
    if (!MappingContext.isMappingMode()) {
      List<WSClaimDto> oldList = null;
      Object _copy = null;
      // A list of the AbstractOppositeDtoList type is snapshotted through its own copy(); any
      // other list is copied into a new ArrayList.
      if (internalGetClaims() instanceof AbstractOppositeDtoList) {
        _copy = ((AbstractOppositeDtoList<WSClaimDto>) internalGetClaims()).copy();
      } else {
        _copy = new ArrayList<WSClaimDto>(internalGetClaims());
      }
      internalGetClaims().add(wSClaimDto);
      if (log.isDebugEnabled()) log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), _copy, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("claims", _copy, internalGetClaims());
    }
  }
  
  /**
   * Removing an absent element leaves the list equal to the snapshot, so nothing is delivered. In
   * mapping mode the element is removed with no snapshot and no event.
   */
  public void internalRemoveFromClaims(final WSClaimDto wSClaimDto) {
    if (!MappingContext.isMappingMode()) {
      List<WSClaimDto> oldList = null;
      Object _copy = null;
      if (internalGetClaims() instanceof AbstractOppositeDtoList) {
        _copy = ((AbstractOppositeDtoList<WSClaimDto>) internalGetClaims()).copy();
      } else {
        _copy = new ArrayList<WSClaimDto>(internalGetClaims());
      }
      internalGetClaims().remove(wSClaimDto);
      if (log.isDebugEnabled()) log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), _copy, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length});
      firePropertyChange("claims", _copy, internalGetClaims());
    } else {
      internalGetClaims().remove(wSClaimDto);
    }
  }
  
  /**
   * Removes each current element, then adds each element of the argument in order, firing one
   * "claims" event per step; a null argument leaves the list empty.
   */
  public void setClaims(final List<WSClaimDto> claims) {
    checkDisposed();
    // Iterates over an array copy because removeFromClaims changes the live list.
    // internalGetClaims() runs before this.claims.size(), so the field is not null there.
    for (final WSClaimDto dto : internalGetClaims().toArray(new WSClaimDto[this.claims.size()])) {
      removeFromClaims(dto);
    }
    if (claims == null) {
      return;
    }
    for (final WSClaimDto dto : claims) {
      addToClaims(dto);
    }
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
