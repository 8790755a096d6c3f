/*
 * A standalone DTO, not derived from BaseUUIDDto, that pairs a CashPaymentMethodDto and an
 * ExcludedPayMethodsDto condition with an index and a button string. It owns its own
 * PropertyChangeSupport, so every setter, setDirty and dispose publish their changes to the
 * listeners registered here. The disposed flag blocks only the two reference setters. Unlike the
 * other DTOs, those setters assign directly and never notify the referenced object.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.text.MessageFormat;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;

@SuppressWarnings("all")
public class CashPayMethodPadDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Created per instance with this as the event source; PropertyChangeSupport fires nothing when
   * the old and new values are equal and non-null.
   */
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  @Dispose
  private boolean disposed;

  /**
   * Transient, so a deserialized copy starts with dirty false whatever the sender held.
   */
  @Dirty
  private transient boolean dirty;

  @DomainReference
  private CashPaymentMethodDto method;

  private int idx;

  @DomainReference
  private ExcludedPayMethodsDto condition;

  private String button;

  public CashPayMethodPadDto() {
    installLazyCollections();
  }

  protected void installLazyCollections() {
  }

  public boolean isDisposed() {
    return this.disposed;
  }

  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }

  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }

  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  public boolean isDirty() {
    return this.dirty;
  }

  /**
   * Example: calling setDirty(true) twice fires one "dirty" event, because the second call passes
   * TRUE as both the old and the new value.
   */
  public void setDirty(final boolean dirty) {
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    this.firePropertyChange("dirty", oldDirty, dirty);
  }

  private void checkDisposed() {
    if (this.isDisposed()) 
      throw new RuntimeException(MessageFormat.format("Object already disposed: {0}", this));
	
  }

  /**
   * A second call returns early, so the "disposed" event goes out once, from false to true; after
   * that, setMethod and setCondition throw.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) 
		return; // Object has already been disposed
	
    Boolean oldDisposed = this.disposed;
    this.disposed = true;
    this.firePropertyChange("disposed", oldDisposed, true);
  }

  public CashPaymentMethodDto getMethod() {
    return method;
  }

  /**
   * Plain assignment: the method object is not told that this pad references it.
   */
  public void setMethod(final CashPaymentMethodDto method) {
    this.checkDisposed();
    
    
    CashPaymentMethodDto oldMethod = this.method;
    this.method = method;
    this.firePropertyChange("method", oldMethod, method);
  }

  public int getIdx() {
    return idx;
  }

  public void setIdx(int idx) {
    Integer oldIdx = this.idx;
    this.idx = idx;
    this.firePropertyChange("idx", oldIdx, idx);
  }

  public ExcludedPayMethodsDto getCondition() {
    return condition;
  }

  /**
   * Same plain assignment as setMethod; the condition object is not notified.
   */
  public void setCondition(final ExcludedPayMethodsDto condition) {
    this.checkDisposed();
    
    
    ExcludedPayMethodsDto oldCondition = this.condition;
    this.condition = condition;
    this.firePropertyChange("condition", oldCondition, condition);
  }

  public String getButton() {
    return button;
  }

  public void setButton(String button) {
    String oldButton = this.button;
    this.button = button;
    this.firePropertyChange("button", oldButton, button);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Ignores incoming events; nothing here reacts to changes in the referenced objects.
    Object source = event.getSource();
  }
}
