/*
 * Describes one receipt printer of a cash register as a change-notifying data object: a name used
 * as domain key, a number, an ordering and a link to its register. The register loads on first
 * read from the detached entity through LazyManyToOneResolver and is cached by a "resolved" flag.
 * setRegister keeps the register's printers collection in step with the link. Setters fire
 * property changes and throw after disposal, while the plain getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CashPrinterDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashPrinterDto.class);
  
  /**
   * Domain key of rank 0, the first key field that identifies a printer.
   */
  @DomainKey(rank = 0)
  private String name;
  
  /**
   * Primitive int, so it defaults to 0 and can never be null.
   */
  private int num;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  /**
   * Caches that the register is known, so a null register after loading is not loaded again.
   */
  @Hidden
  private boolean $$registerResolved;
  
  /**
   * Position among printers; the setter boxes old and new values to Integer for the event.
   */
  private int ordering;
  
  public CashPrinterDto() {
    super();
    this.installLazyCollections();
  }
  
  /**
   * Installs all lazy collections if they are not initialized.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Setters and getRegister call this, so after disposal they throw instead of acting.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Does nothing when already disposed.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getName() {
    if (isDisposed()) {
      CashPrinterDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.name != name)) {
      log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  public int getNum() {
    if (isDisposed()) {
      CashPrinterDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.num;
  }
  
  public void setNum(final int num) {
    checkDisposed();
    // Ints are boxed only for the debug message, which is written only when the number changes.
    if (log.isDebugEnabled() && (this.num != num)) {
      log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), Integer.valueOf(this.num), Integer.valueOf(num), propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    Integer oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public CashRegisterDto getRegister() {
    checkDisposed();
    // A set or loaded register is returned without resolving.
    if ($$registerResolved || (this.register != null)) {
      return this.register;
    }
    if (!$$registerResolved) {
      // Resolves only with a detached entity and a mapping context that is not mapping to
      // entities. Otherwise it returns null and leaves the flag false so a later call may load.
      if ((this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
        this.$$registerResolved = true;
        LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), CashRegisterDto.class, "register");
        this.register = ((CashRegisterDto) _resolver.resolve());
      }
    }
    return this.register;
  }
  
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    // Example: the entity's register R was never read. setRegister(null) loads R, removes this
    // from R's printers, stores null and fires the change from R to null.
    if ((register == null) && !$$registerResolved) {
      getRegister();
    }
    if (this.register != null) {
      this.register.internalRemoveFromPrinters(this);
    }
    internalSetRegister(register);
    if (this.register != null) {
      // Added to the new register's printers only after the field holds it.
      this.register.internalAddToPrinters(this);
    }
  }
  
  /**
   * This method should not be called from outside. It is for purpose of internal
   * lazy loading mechanism. Connect the given object
   * {@link #register}.
   */
  public void internalSetRegister(final CashRegisterDto register) {
    // Setting the flag here stops getRegister from overwriting this value with the entity's.
    this.$$registerResolved = true;
    
    if (log.isDebugEnabled() && (this.register != register)) {
      log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", this.hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  public boolean is$$registerResolved() {
    return $$registerResolved;
  }
  
  public int getOrdering() {
    if (isDisposed()) {
      CashPrinterDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ordering;
  }
  
  public void setOrdering(final int ordering) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.ordering != ordering)) {
      log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", this.hashCode(), Integer.valueOf(this.ordering), Integer.valueOf(ordering), propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    Integer oldOrdering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", oldOrdering, ordering);
  }
  
  /**
   * Forwards every event to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
