/*
 * Describes one receipt line, with a line number, its text and a linType int, linked lazily to the
 * term data DTO that owns the receipt lines. Setting the receipt first removes this line from the
 * old owner's receipt lines, then stores the new owner and adds the line to the new owner's list.
 * The owner is loaded once from the detached entity through the mapping context, guarded by the
 * resolved flag that setReceipt and internalSetReceipt also raise. Setters refuse disposed objects
 * and fire property changes; plain getters only log disposal.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class CashPaymentReceiptLineDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashPaymentReceiptLineDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentTermDataDto receipt;
  
  /**
   * True after the receipt has been loaded or assigned; from then on getReceipt returns the field
   * as it stands.
   */
  @Hidden
  private boolean $$receiptResolved;
  
  /**
   * Starts at 0 until set.
   */
  private int lineNumber;
  
  private String line;
  
  private int linType;
  
  public CashPaymentReceiptLineDto() {
    this.installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guards the setters and getReceipt. Use after dispose throws a RuntimeException carrying this
   * object's string form.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    // Makes repeated dispose calls return early, reaching the superclass only once.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashPaymentTermDataDto getReceipt() {
    checkDisposed();
    CashPaymentTermDataDto result = receipt;
    // A receipt already held, or a set flag, bypasses loading and returns the field.
    if (!$$receiptResolved && result == null) {
      // Loading needs the detached entity and a mapping context not mapping toward the entity.
      // Otherwise null is returned and the flag stays false for a retry.
      if (!$$receiptResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        // Set before resolve, so a missing receipt is looked up only once.
        $$receiptResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), CashPaymentTermDataDto.class, "receipt");
        receipt = (CashPaymentTermDataDto) resolver.resolve();
      }
      return receipt;
    }
    return result;
  }
  
  public void setReceipt(final CashPaymentTermDataDto receipt) {
    checkDisposed();
    
    // check lazy resolving, required for backward references
    if(receipt == null && !$$receiptResolved){
      // Clearing an unread link loads the old receipt first, so this line can be taken out of its
      // receipt lines.
      getReceipt();
    }
    
    // remove from opposite, must use internal getters/setter!!
    if(this.receipt != null) {
      // Uses the owner's internal method and must run before the field is overwritten, while it
      // still names the old owner.
      this.receipt.internalRemoveFromReceiptLines(this);
    }
    
    internalSetReceipt(receipt);
    
    // add to opposite, must use internal getters/setter!!
    if(this.receipt != null) {
      // Adds this line to the new owner only after the field is updated. A null receipt skips this
      // step.
      this.receipt.internalAddToReceiptLines(this);
    }
  }
  
  public void internalSetReceipt(final CashPaymentTermDataDto receipt) {
    
    
    // Raised even when receipt is null, so a later getReceipt cannot bring back a detached owner
    // by lazy loading.
    this.$$receiptResolved = true;
    if (log.isDebugEnabled() && this.receipt != receipt) {
      log.debug("firePropertyChange(\"" + "receipt" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.receipt, receipt, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashPaymentTermDataDto oldReceipt = this.receipt;
    this.receipt = receipt;
    firePropertyChange("receipt", oldReceipt, receipt);
  }
  
  public boolean is$$receiptResolved() {
    return $$receiptResolved;
  }
  
  public int getLineNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return lineNumber;
  }
  
  /**
   * Fires a change event for every call; the debug line is written only when the value differs,
   * for example 2 to 3.
   */
  public void setLineNumber(final int lineNumber) {
    checkDisposed();
    if (log.isDebugEnabled() && this.lineNumber != lineNumber) {
      log.debug("firePropertyChange(\"" + "lineNumber" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.lineNumber, lineNumber, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed so the event carries Integer objects for the old and new line numbers.
    Integer oldLineNumber = this.lineNumber;
    this.lineNumber = lineNumber;
    firePropertyChange("lineNumber", oldLineNumber, lineNumber);
  }
  
  public String getLine() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return line;
  }
  
  public void setLine(final String line) {
    checkDisposed();
    // Compares string references, not contents, when deciding whether to log.
    if (log.isDebugEnabled() && this.line != line) {
      log.debug("firePropertyChange(\"" + "line" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.line, line, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldLine = this.line;
    this.line = line;
    firePropertyChange("line", oldLine, line);
  }
  
  public int getLinType() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return linType;
  }
  
  public void setLinType(final int linType) {
    checkDisposed();
    if (log.isDebugEnabled() && this.linType != linType) {
      log.debug("firePropertyChange(\"" + "linType" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.linType, linType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldLinType = this.linType;
    this.linType = linType;
    firePropertyChange("linType", oldLinType, linType);
  }
  
  /**
   * Forwards every event to the superclass handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
