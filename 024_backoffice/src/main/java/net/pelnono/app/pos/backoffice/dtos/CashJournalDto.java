/*
 * Holds one journal record: a timestamp, a ref_id, an authorization string, an integer event code
 * and free text, linked to a CashRegisterDrawersDto and a CashSlipDto. Each setter stores the new
 * value and reports the old and new value through the inherited firePropertyChange. The two
 * reference setters keep both sides of a link in step: they detach this record from the old
 * target, assign through the internal setter, then attach it to the new target. The internal
 * setters only assign and fire, so the target side can call them without looping back.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashJournalDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @Valid
  private Date now;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDrawersDto regdrawer;

  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto slip;

  private String ref_id;

  private String authorization;

  private int event;

  private String text;

  public CashJournalDto() {
    installLazyCollections();
  }

  protected void installLazyCollections() {
    super.installLazyCollections();
  }

  /**
   * Guards the two reference setters: once this object is disposed, changing regdrawer or slip
   * throws a RuntimeException that names this object.
   */
  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(MessageFormat.format(
          "Object already disposed: {0}", this));
  }

  @Dispose
  public void dispose() {
    // A repeated call returns here, so a second dispose never reaches the superclass dispose.
    if (this.isDisposed())
      return; // Object has already been disposed
    super.dispose();
  }

  public Date getNow() {
    return now;
  }

  public void setNow(Date now) {
    Date oldNow = this.now;
    this.now = now;
    this.firePropertyChange("now", oldNow, now);
  }

  public CashRegisterDrawersDto getRegdrawer() {
    return regdrawer;
  }

  /**
   * Order matters: the old drawer gets internalRemoveFromJournal while this.regdrawer still points
   * to it, then the field changes, then the new drawer gets internalAddToJournal. Passing null
   * only detaches.
   */
  public void setRegdrawer(final CashRegisterDrawersDto regdrawer) {
    this.checkDisposed();
    if (this.regdrawer != null) {
      this.regdrawer.internalRemoveFromJournal(this);
    }
    internalSetRegdrawer(regdrawer);
    if (this.regdrawer != null) {
      this.regdrawer.internalAddToJournal(this);
    }
  }

  /**
   * Assigns and fires "regdrawer" without touching either drawer; call setRegdrawer unless the
   * drawer side is already updating its own collection.
   */
  public void internalSetRegdrawer(final CashRegisterDrawersDto regdrawer) {
    CashRegisterDrawersDto oldRegdrawer = this.regdrawer;
    this.regdrawer = regdrawer;
    this.firePropertyChange("regdrawer", oldRegdrawer, regdrawer);
  }

  public CashSlipDto getSlip() {
    return slip;
  }

  /**
   * Same detach, assign and attach order as setRegdrawer, run against the slip's journal side.
   */
  public void setSlip(final CashSlipDto slip) {
    this.checkDisposed();
    if (this.slip != null) {
      this.slip.internalRemoveFromJournal(this);
    }
    internalSetSlip(slip);
    if (this.slip != null) {
      this.slip.internalAddToJournal(this);
    }
  }

  public void internalSetSlip(final CashSlipDto slip) {
    CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    this.firePropertyChange("slip", oldSlip, slip);
  }

  public String getRef_id() {
    return ref_id;
  }

  public void setRef_id(String ref_id) {
    String oldRef_id = this.ref_id;
    this.ref_id = ref_id;
    this.firePropertyChange("ref_id", oldRef_id, ref_id);
  }

  public String getAuthorization() {
    return authorization;
  }

  public void setAuthorization(String authorization) {
    String oldAuthorization = this.authorization;
    this.authorization = authorization;
    this.firePropertyChange("authorization", oldAuthorization, authorization);
  }

  public int getEvent() {
    return event;
  }

  /**
   * The old int is boxed to Integer so it can be passed as the old value of the change event.
   */
  public void setEvent(int event) {
    Integer oldEvent = this.event;
    this.event = event;
    this.firePropertyChange("event", oldEvent, event);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    String oldText = this.text;
    this.text = text;
    this.firePropertyChange("text", oldText, text);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Forwards each received change event to the superclass handler.
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
