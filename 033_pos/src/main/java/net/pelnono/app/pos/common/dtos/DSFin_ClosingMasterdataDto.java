/*
 * Data transfer object for closing master data: an address reference that is resolved lazily, plus
 * a version string, built on DSFin_BaseDto. Each setter throws on a disposed instance, stores the
 * value and fires a property change named after the field, so bound listeners receive the old and
 * new value. The address getter loads the reference on the first read from the detached entity,
 * unless a setter has already supplied it.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class DSFin_ClosingMasterdataDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.<DSFin_ClosingMasterdataDto>getLogger(DSFin_ClosingMasterdataDto.class);
  
  @DomainReference
  @Valid
  @FilterDepth(depth = 0)
  private DSFin_AddressDto address;
  
  /**
   * Set once the address has been loaded or assigned, so later reads skip the resolver even when
   * the stored value is null.
   */
  @Hidden
  private boolean $$addressResolved;
  
  private String versionDSFinVK;
  
  public DSFin_ClosingMasterdataDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guard used by the setters and the address getter; the plain getters only log a disposed
   * instance instead of throwing.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: "+this);
    
  }
  
  @Dispose
  public void dispose() {
    // Returns early on an instance that is already disposed, instead of calling super.dispose()
    // again.
    if (isDisposed())
      return;
    
    super.dispose();
    
    
  }
  
  public DSFin_AddressDto getAddress() {
    checkDisposed();
    if (!$$addressResolved && address == null) {
    // Resolving needs a detached entity to read from and is skipped while the mapping context maps
    // toward the entity; in that case the null field is returned without setting the flag, so a
    // later call can still try.
    if (!$$addressResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      // The flag is set before resolving, so a null result is kept and the resolver does not run
      // again.
      $$addressResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
      entityDetached,
      this.getClass(),
      DSFin_AddressDto.class,
      "address");
      address = (DSFin_AddressDto) resolver.resolve();
    }
    return address;
    } else {
    return address;
    }
  }
  
  public void setAddress(final DSFin_AddressDto address) {
    checkDisposed();
    // Marking the reference resolved here stops a later getAddress from replacing an explicitly
    // assigned value, including null, with a lazily resolved one.
    $$addressResolved=true;
    if(log.isDebugEnabled() && this.address!=address) {
      log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    DSFin_AddressDto old = this.address;
    this.address = address;
    firePropertyChange("address", old, address);
  }
  
  public boolean is$$addressResolved() {
    return $$addressResolved;
  }
  
  public String getVersionDSFinVK() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return versionDSFinVK;
  }
  
  public void setVersionDSFinVK(final String versionDSFinVK) {
    checkDisposed();
    if(log.isDebugEnabled() && this.versionDSFinVK!=versionDSFinVK) {
      log.debug("firePropertyChange(\"versionDSFinVK\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.versionDSFinVK, versionDSFinVK, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.versionDSFinVK;
    this.versionDSFinVK = versionDSFinVK;
    firePropertyChange("versionDSFinVK", old, versionDSFinVK);
  }
  
  /**
   * forward the {@link PropertyChangeEvent} to the super implementation.
   * 
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
