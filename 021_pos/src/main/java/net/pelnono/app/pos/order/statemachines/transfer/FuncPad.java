/*
 * Backs a pad of three buttons for a state machine. Each button has a Number property that raises
 * a trigger when set to a nonzero value, plus caption, enabled, image and styles properties that
 * notify listeners through the inherited PropertyChangeSupport. setFuncPadEnabled switches the
 * three enabled flags together, and init calls it with false, so after init all three buttons
 * report disabled. Presses reach the state machine through processEvent, while display changes
 * reach listeners through pcs.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class FuncPad extends AbstractEventSource {
  public FuncPad() {
    super();
  }
  
  /**
   * Null until init or setFuncPadEnabled runs. It holds the last value pushed to all three enabled
   * flags, and those flags can later differ from it if they are set one by one.
   */
  private Boolean funcPadEnabled;
  
  private Number back;
  
  public Number getBack() {
    return this.back;
  }
  
  /**
   * A nonzero value counts as a press. setBack(1) sends "onBack", setBack(0) sends nothing, and
   * setBack(0.7) also sends nothing because longValue() truncates it to 0. A null argument throws
   * a NullPointerException before the field changes.
   */
  public void setBack(final Number back) {
    if(back.longValue() != 0) {
      this.statemachine.processEvent(this.statemachine, 
      	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    }
    // The value is stored after the trigger, so while the state machine processes it, getBack
    // still returns the previous number.
    this.back = back;
  }
  
  private String backCaption;
  
  public String getBackCaption() {
    return this.backCaption;
  }
  
  /**
   * Reads the old caption before replacing it, then notifies listeners. PropertyChangeSupport
   * skips the notice when the old and new values are equal and non-null, so setting the same
   * caption twice notifies once.
   */
  public void setBackCaption(final String backCaption) {
    log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption, backCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldBackCaption = this.backCaption;
    this.backCaption = backCaption;
    pcs.firePropertyChange("backCaption", oldBackCaption, backCaption);
  }
  
  private Boolean backEnabled;
  
  public Boolean getBackEnabled() {
    return this.backEnabled;
  }
  
  public void setBackEnabled(final Boolean backEnabled) {
    log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled, backEnabled);
    // Java evaluates arguments left to right, so this.backEnabled is read as the old value before
    // the assignment in the third argument stores and yields the new one. The remaining property
    // setters rely on the same order.
    this.pcs.firePropertyChange("backEnabled", this.backEnabled, this.backEnabled = backEnabled);
  }
  
  private Object backImage;
  
  public Object getBackImage() {
    return this.backImage;
  }
  
  public void setBackImage(final Object backImage) {
    log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage, backImage);
    this.pcs.firePropertyChange("backImage", this.backImage, this.backImage = backImage);
  }
  
  private String backStyles;
  
  public String getBackStyles() {
    return this.backStyles;
  }
  
  public void setBackStyles(final String backStyles) {
    log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles, backStyles);
    this.pcs.firePropertyChange("backStyles", this.backStyles, this.backStyles = backStyles);
  }
  
  private Number sback;
  
  public Number getSback() {
    return this.sback;
  }
  
  /**
   * Sends "onBack", the same trigger as setBack, so the state machine cannot tell which of the two
   * was pressed; the only difference is which field holds the value.
   */
  public void setSback(final Number sback) {
    if(sback.longValue() != 0) {
      this.statemachine.processEvent(this.statemachine, 
      	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    }
    this.sback = sback;
  }
  
  private String sbackCaption;
  
  public String getSbackCaption() {
    return this.sbackCaption;
  }
  
  public void setSbackCaption(final String sbackCaption) {
    log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption, sbackCaption);
    this.pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
  }
  
  private Boolean sbackEnabled;
  
  public Boolean getSbackEnabled() {
    return this.sbackEnabled;
  }
  
  public void setSbackEnabled(final Boolean sbackEnabled) {
    log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled, sbackEnabled);
    this.pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
  }
  
  private Object sbackImage;
  
  public Object getSbackImage() {
    return this.sbackImage;
  }
  
  public void setSbackImage(final Object sbackImage) {
    log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage, sbackImage);
    this.pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
  }
  
  private String sbackStyles;
  
  public String getSbackStyles() {
    return this.sbackStyles;
  }
  
  public void setSbackStyles(final String sbackStyles) {
    log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles, sbackStyles);
    this.pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
  }
  
  private Number transfer;
  
  public Number getTransfer() {
    return this.transfer;
  }
  
  /**
   * Sends "onTransfer" for any value whose longValue() is nonzero, for example 3 or -1. A value of
   * 0 only records the value.
   */
  public void setTransfer(final Number transfer) {
    if(transfer.longValue() != 0) {
      this.statemachine.processEvent(this.statemachine, 
      	new MessageEvent(MessageEvent.EventType.TRIGGER, "onTransfer"));
    }
    this.transfer = transfer;
  }
  
  private String transferCaption;
  
  public String getTransferCaption() {
    return this.transferCaption;
  }
  
  public void setTransferCaption(final String transferCaption) {
    log.debug("firePropertyChange(\"transferCaption\",{},{}", this.transferCaption, transferCaption);
    this.pcs.firePropertyChange("transferCaption", this.transferCaption, this.transferCaption = transferCaption);
  }
  
  private Boolean transferEnabled;
  
  public Boolean getTransferEnabled() {
    return this.transferEnabled;
  }
  
  public void setTransferEnabled(final Boolean transferEnabled) {
    log.debug("firePropertyChange(\"transferEnabled\",{},{}", this.transferEnabled, transferEnabled);
    this.pcs.firePropertyChange("transferEnabled", this.transferEnabled, this.transferEnabled = transferEnabled);
  }
  
  private Object transferImage;
  
  public Object getTransferImage() {
    return this.transferImage;
  }
  
  public void setTransferImage(final Object transferImage) {
    log.debug("firePropertyChange(\"transferImage\",{},{}", this.transferImage, transferImage);
    this.pcs.firePropertyChange("transferImage", this.transferImage, this.transferImage = transferImage);
  }
  
  private String transferStyles;
  
  public String getTransferStyles() {
    return this.transferStyles;
  }
  
  public void setTransferStyles(final String transferStyles) {
    log.debug("firePropertyChange(\"transferStyles\",{},{}", this.transferStyles, transferStyles);
    this.pcs.firePropertyChange("transferStyles", this.transferStyles, this.transferStyles = transferStyles);
  }
  
  @Override
  public void init(final String host, final int port) {
    // Runs the base setup first, then disables the pad. Because false goes through
    // setFuncPadEnabled, the first call, whose old values are null, gives listeners notices for
    // backEnabled, sbackEnabled and transferEnabled before the notice for funcPadEnabled.
    super.init(host, port);
    this.setFuncPadEnabled(Boolean.valueOf(false));
  }
  
  /**
   * Field initializers run during construction, so this logger is ready before any setter can be
   * called on a finished object.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.order.statemachines.transfer.FuncPad");
  
  public Boolean getFuncPadEnabled() {
    return this.funcPadEnabled;
  }
  
  /**
   * The three button flags are set before the pad flag, so a listener on funcPadEnabled sees the
   * buttons already updated. Passing null sets all four to null.
   */
  public void setFuncPadEnabled(final Boolean funcPadEnabled) {
    this.setBackEnabled(funcPadEnabled);
    this.setSbackEnabled(funcPadEnabled);
    this.setTransferEnabled(funcPadEnabled);
    log.debug("firePropertyChange(\"funcPadEnabled\",{},{}", this.funcPadEnabled, funcPadEnabled);
    this.pcs.firePropertyChange("funcPadEnabled", this.funcPadEnabled, this.funcPadEnabled = funcPadEnabled);
  }
}
