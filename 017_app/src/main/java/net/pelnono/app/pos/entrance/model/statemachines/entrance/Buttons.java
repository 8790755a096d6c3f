/*
 * Holds the state for five entrance-gate buttons (pass gate, gate opened, gate open error, gate
 * closed, gate close error), each made up of a numeric trigger value plus caption, enabled flag,
 * image and style string. The numeric setters forward a named TRIGGER message to the inherited
 * `statemachine` whenever the new value is non-zero. The other setters store the value and
 * announce it through the inherited `pcs` property-change support. A master `buttonsEnabled` flag
 * fans out to all five enabled flags. `init` connects through the superclass and then disables
 * every button, so listeners start from a known state.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every group of members below follows the same shape. A Number property sends a state-machine
 * event and fires no property change, while its Caption, Enabled, Image and Styles properties fire
 * a property change named after the field, which observers can react to.
 */
@SuppressWarnings("all")
public class Buttons extends AbstractEventSource {
  /**
   * The logger category is the class's full name under a `datacontrol.` prefix, so its debug
   * output can be turned on separately from other loggers.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.entrance.model.statemachines.entrance.Buttons");
  
  /**
   * Master switch for all five buttons; written only through `setButtonsEnabled`, which keeps it
   * aligned with the per-button enabled flags.
   */
  private Boolean buttonsEnabled;
  
  /**
   * Last value passed to `setPassGate`; kept only for the getter, because setting it notifies the
   * state machine rather than property listeners.
   */
  private Number passGate;
  
  public Number getPassGate() {
    return this.passGate;
  }
  
  /**
   * The value acts as a trigger: any non-zero whole part sends "onIsPassed" to the state machine,
   * and zero just stores the value. For example, `Integer.valueOf(1)` gives 1 and sends the event,
   * while `Double.valueOf(0.5)` truncates to 0 through `longValue()` and sends nothing. A null
   * argument throws a NullPointerException at `longValue()` before anything is stored.
   */
  public void setPassGate(final Number passGate) {
    
    if( passGate.longValue() != 0L ) {
     // The event is processed before the field is assigned, so code run by the state machine
     // during this call still sees the previous value through `getPassGate`.
     statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onIsPassed"));
    }
    
    this.passGate = passGate;
  }
  
  private String passGateCaption;
  
  public String getPassGateCaption() {
    return this.passGateCaption;
  }
  
  /**
   * Each property setter logs the old and new values, captures the old value, assigns, and only
   * then fires. Listeners that call the getter therefore already read the new value.
   */
  public void setPassGateCaption(final String passGateCaption) {
    log.debug("firePropertyChange(\"passGateCaption\",{},{}", this.passGateCaption,passGateCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldPassGateCaption = this.passGateCaption;
    this.passGateCaption = passGateCaption;
    // PropertyChangeSupport sends nothing when old and new are both non-null and equal, so setting
    // the same caption twice notifies listeners only once; a change from or to null is always
    // sent.
    pcs.firePropertyChange("passGateCaption", oldPassGateCaption, passGateCaption);
  }
  
  private Boolean passGateEnabled;
  
  public Boolean getPassGateEnabled() {
    return this.passGateEnabled;
  }
  
  /**
   * Also driven by `setButtonsEnabled`, so a direct call here can leave this button out of step
   * with the master flag until the master flag is set again.
   */
  public void setPassGateEnabled(final Boolean passGateEnabled) {
    log.debug("firePropertyChange(\"passGateEnabled\",{},{}", this.passGateEnabled,passGateEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPassGateEnabled = this.passGateEnabled;
    this.passGateEnabled = passGateEnabled;
    pcs.firePropertyChange("passGateEnabled", oldPassGateEnabled, passGateEnabled);
  }
  
  /**
   * Typed as Object, so any image representation the listeners understand can be stored; nothing
   * here inspects it.
   */
  private Object passGateImage;
  
  public Object getPassGateImage() {
    return this.passGateImage;
  }
  
  public void setPassGateImage(final Object passGateImage) {
    log.debug("firePropertyChange(\"passGateImage\",{},{}", this.passGateImage,passGateImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldPassGateImage = this.passGateImage;
    this.passGateImage = passGateImage;
    pcs.firePropertyChange("passGateImage", oldPassGateImage, passGateImage);
  }
  
  private String passGateStyles;
  
  public String getPassGateStyles() {
    return this.passGateStyles;
  }
  
  /**
   * The style string is passed through unchanged; equal strings produce no change event, as
   * described for the caption setter.
   */
  public void setPassGateStyles(final String passGateStyles) {
    log.debug("firePropertyChange(\"passGateStyles\",{},{}", this.passGateStyles,passGateStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPassGateStyles = this.passGateStyles;
    this.passGateStyles = passGateStyles;
    pcs.firePropertyChange("passGateStyles", oldPassGateStyles, passGateStyles);
  }
  
  private Number gateIsOpen;
  
  public Number getGateIsOpen() {
    return this.gateIsOpen;
  }
  
  /**
   * Same trigger rule as `setPassGate`: a non-zero whole value sends "onGateOpened" before the
   * value is stored, and zero only stores it.
   */
  public void setGateIsOpen(final Number gateIsOpen) {
    
    if( gateIsOpen.longValue() != 0L ) {
     statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateOpened"));
    }
    
    this.gateIsOpen = gateIsOpen;
  }
  
  private String gateIsOpenCaption;
  
  public String getGateIsOpenCaption() {
    return this.gateIsOpenCaption;
  }
  
  public void setGateIsOpenCaption(final String gateIsOpenCaption) {
    log.debug("firePropertyChange(\"gateIsOpenCaption\",{},{}", this.gateIsOpenCaption,gateIsOpenCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateIsOpenCaption = this.gateIsOpenCaption;
    this.gateIsOpenCaption = gateIsOpenCaption;
    pcs.firePropertyChange("gateIsOpenCaption", oldGateIsOpenCaption, gateIsOpenCaption);
  }
  
  private Boolean gateIsOpenEnabled;
  
  public Boolean getGateIsOpenEnabled() {
    return this.gateIsOpenEnabled;
  }
  
  /**
   * Toggled together with the other four enabled flags by `setButtonsEnabled`.
   */
  public void setGateIsOpenEnabled(final Boolean gateIsOpenEnabled) {
    log.debug("firePropertyChange(\"gateIsOpenEnabled\",{},{}", this.gateIsOpenEnabled,gateIsOpenEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldGateIsOpenEnabled = this.gateIsOpenEnabled;
    this.gateIsOpenEnabled = gateIsOpenEnabled;
    pcs.firePropertyChange("gateIsOpenEnabled", oldGateIsOpenEnabled, gateIsOpenEnabled);
  }
  
  private Object gateIsOpenImage;
  
  public Object getGateIsOpenImage() {
    return this.gateIsOpenImage;
  }
  
  public void setGateIsOpenImage(final Object gateIsOpenImage) {
    log.debug("firePropertyChange(\"gateIsOpenImage\",{},{}", this.gateIsOpenImage,gateIsOpenImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldGateIsOpenImage = this.gateIsOpenImage;
    this.gateIsOpenImage = gateIsOpenImage;
    pcs.firePropertyChange("gateIsOpenImage", oldGateIsOpenImage, gateIsOpenImage);
  }
  
  private String gateIsOpenStyles;
  
  public String getGateIsOpenStyles() {
    return this.gateIsOpenStyles;
  }
  
  public void setGateIsOpenStyles(final String gateIsOpenStyles) {
    log.debug("firePropertyChange(\"gateIsOpenStyles\",{},{}", this.gateIsOpenStyles,gateIsOpenStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateIsOpenStyles = this.gateIsOpenStyles;
    this.gateIsOpenStyles = gateIsOpenStyles;
    pcs.firePropertyChange("gateIsOpenStyles", oldGateIsOpenStyles, gateIsOpenStyles);
  }
  
  private Number gateOpenError;
  
  public Number getGateOpenError() {
    return this.gateOpenError;
  }
  
  /**
   * A non-zero whole value sends "onGateOpenError" before it is stored; zero stores it silently.
   */
  public void setGateOpenError(final Number gateOpenError) {
    
    if( gateOpenError.longValue() != 0L ) {
     statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateOpenError"));
    }
    
    this.gateOpenError = gateOpenError;
  }
  
  private String gateOpenErrorCaption;
  
  public String getGateOpenErrorCaption() {
    return this.gateOpenErrorCaption;
  }
  
  public void setGateOpenErrorCaption(final String gateOpenErrorCaption) {
    log.debug("firePropertyChange(\"gateOpenErrorCaption\",{},{}", this.gateOpenErrorCaption,gateOpenErrorCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateOpenErrorCaption = this.gateOpenErrorCaption;
    this.gateOpenErrorCaption = gateOpenErrorCaption;
    pcs.firePropertyChange("gateOpenErrorCaption", oldGateOpenErrorCaption, gateOpenErrorCaption);
  }
  
  private Boolean gateOpenErrorEnabled;
  
  public Boolean getGateOpenErrorEnabled() {
    return this.gateOpenErrorEnabled;
  }
  
  /**
   * Part of the fan-out done by `setButtonsEnabled`.
   */
  public void setGateOpenErrorEnabled(final Boolean gateOpenErrorEnabled) {
    log.debug("firePropertyChange(\"gateOpenErrorEnabled\",{},{}", this.gateOpenErrorEnabled,gateOpenErrorEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldGateOpenErrorEnabled = this.gateOpenErrorEnabled;
    this.gateOpenErrorEnabled = gateOpenErrorEnabled;
    pcs.firePropertyChange("gateOpenErrorEnabled", oldGateOpenErrorEnabled, gateOpenErrorEnabled);
  }
  
  private Object gateOpenErrorImage;
  
  public Object getGateOpenErrorImage() {
    return this.gateOpenErrorImage;
  }
  
  public void setGateOpenErrorImage(final Object gateOpenErrorImage) {
    log.debug("firePropertyChange(\"gateOpenErrorImage\",{},{}", this.gateOpenErrorImage,gateOpenErrorImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldGateOpenErrorImage = this.gateOpenErrorImage;
    this.gateOpenErrorImage = gateOpenErrorImage;
    pcs.firePropertyChange("gateOpenErrorImage", oldGateOpenErrorImage, gateOpenErrorImage);
  }
  
  private String gateOpenErrorStyles;
  
  public String getGateOpenErrorStyles() {
    return this.gateOpenErrorStyles;
  }
  
  public void setGateOpenErrorStyles(final String gateOpenErrorStyles) {
    log.debug("firePropertyChange(\"gateOpenErrorStyles\",{},{}", this.gateOpenErrorStyles,gateOpenErrorStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateOpenErrorStyles = this.gateOpenErrorStyles;
    this.gateOpenErrorStyles = gateOpenErrorStyles;
    pcs.firePropertyChange("gateOpenErrorStyles", oldGateOpenErrorStyles, gateOpenErrorStyles);
  }
  
  private Number gateIsClosed;
  
  public Number getGateIsClosed() {
    return this.gateIsClosed;
  }
  
  /**
   * A non-zero whole value sends "onGateClosed" to the state machine before it is stored; zero
   * stores it silently.
   */
  public void setGateIsClosed(final Number gateIsClosed) {
    
    if( gateIsClosed.longValue() != 0L ) {
     statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateClosed"));
    }
    
    this.gateIsClosed = gateIsClosed;
  }
  
  private String gateIsClosedCaption;
  
  public String getGateIsClosedCaption() {
    return this.gateIsClosedCaption;
  }
  
  public void setGateIsClosedCaption(final String gateIsClosedCaption) {
    log.debug("firePropertyChange(\"gateIsClosedCaption\",{},{}", this.gateIsClosedCaption,gateIsClosedCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateIsClosedCaption = this.gateIsClosedCaption;
    this.gateIsClosedCaption = gateIsClosedCaption;
    pcs.firePropertyChange("gateIsClosedCaption", oldGateIsClosedCaption, gateIsClosedCaption);
  }
  
  private Boolean gateIsClosedEnabled;
  
  public Boolean getGateIsClosedEnabled() {
    return this.gateIsClosedEnabled;
  }
  
  /**
   * Part of the fan-out done by `setButtonsEnabled`.
   */
  public void setGateIsClosedEnabled(final Boolean gateIsClosedEnabled) {
    log.debug("firePropertyChange(\"gateIsClosedEnabled\",{},{}", this.gateIsClosedEnabled,gateIsClosedEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldGateIsClosedEnabled = this.gateIsClosedEnabled;
    this.gateIsClosedEnabled = gateIsClosedEnabled;
    pcs.firePropertyChange("gateIsClosedEnabled", oldGateIsClosedEnabled, gateIsClosedEnabled);
  }
  
  private Object gateIsClosedImage;
  
  public Object getGateIsClosedImage() {
    return this.gateIsClosedImage;
  }
  
  public void setGateIsClosedImage(final Object gateIsClosedImage) {
    log.debug("firePropertyChange(\"gateIsClosedImage\",{},{}", this.gateIsClosedImage,gateIsClosedImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldGateIsClosedImage = this.gateIsClosedImage;
    this.gateIsClosedImage = gateIsClosedImage;
    pcs.firePropertyChange("gateIsClosedImage", oldGateIsClosedImage, gateIsClosedImage);
  }
  
  private String gateIsClosedStyles;
  
  public String getGateIsClosedStyles() {
    return this.gateIsClosedStyles;
  }
  
  public void setGateIsClosedStyles(final String gateIsClosedStyles) {
    log.debug("firePropertyChange(\"gateIsClosedStyles\",{},{}", this.gateIsClosedStyles,gateIsClosedStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateIsClosedStyles = this.gateIsClosedStyles;
    this.gateIsClosedStyles = gateIsClosedStyles;
    pcs.firePropertyChange("gateIsClosedStyles", oldGateIsClosedStyles, gateIsClosedStyles);
  }
  
  private Number gateCloseError;
  
  public Number getGateCloseError() {
    return this.gateCloseError;
  }
  
  /**
   * A non-zero whole value sends "onGateCloseError" before it is stored; zero stores it silently.
   */
  public void setGateCloseError(final Number gateCloseError) {
    
    if( gateCloseError.longValue() != 0L ) {
     statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onGateCloseError"));
    }
    
    this.gateCloseError = gateCloseError;
  }
  
  private String gateCloseErrorCaption;
  
  public String getGateCloseErrorCaption() {
    return this.gateCloseErrorCaption;
  }
  
  public void setGateCloseErrorCaption(final String gateCloseErrorCaption) {
    log.debug("firePropertyChange(\"gateCloseErrorCaption\",{},{}", this.gateCloseErrorCaption,gateCloseErrorCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateCloseErrorCaption = this.gateCloseErrorCaption;
    this.gateCloseErrorCaption = gateCloseErrorCaption;
    pcs.firePropertyChange("gateCloseErrorCaption", oldGateCloseErrorCaption, gateCloseErrorCaption);
  }
  
  private Boolean gateCloseErrorEnabled;
  
  public Boolean getGateCloseErrorEnabled() {
    return this.gateCloseErrorEnabled;
  }
  
  /**
   * Part of the fan-out done by `setButtonsEnabled`.
   */
  public void setGateCloseErrorEnabled(final Boolean gateCloseErrorEnabled) {
    log.debug("firePropertyChange(\"gateCloseErrorEnabled\",{},{}", this.gateCloseErrorEnabled,gateCloseErrorEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldGateCloseErrorEnabled = this.gateCloseErrorEnabled;
    this.gateCloseErrorEnabled = gateCloseErrorEnabled;
    pcs.firePropertyChange("gateCloseErrorEnabled", oldGateCloseErrorEnabled, gateCloseErrorEnabled);
  }
  
  private Object gateCloseErrorImage;
  
  public Object getGateCloseErrorImage() {
    return this.gateCloseErrorImage;
  }
  
  public void setGateCloseErrorImage(final Object gateCloseErrorImage) {
    log.debug("firePropertyChange(\"gateCloseErrorImage\",{},{}", this.gateCloseErrorImage,gateCloseErrorImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldGateCloseErrorImage = this.gateCloseErrorImage;
    this.gateCloseErrorImage = gateCloseErrorImage;
    pcs.firePropertyChange("gateCloseErrorImage", oldGateCloseErrorImage, gateCloseErrorImage);
  }
  
  private String gateCloseErrorStyles;
  
  public String getGateCloseErrorStyles() {
    return this.gateCloseErrorStyles;
  }
  
  public void setGateCloseErrorStyles(final String gateCloseErrorStyles) {
    log.debug("firePropertyChange(\"gateCloseErrorStyles\",{},{}", this.gateCloseErrorStyles,gateCloseErrorStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldGateCloseErrorStyles = this.gateCloseErrorStyles;
    this.gateCloseErrorStyles = gateCloseErrorStyles;
    pcs.firePropertyChange("gateCloseErrorStyles", oldGateCloseErrorStyles, gateCloseErrorStyles);
  }
  
  public Boolean getButtonsEnabled() {
    return this.buttonsEnabled;
  }
  
  /**
   * The five per-button enabled flags are set first, in the order pass, opened, open error,
   * closed, close error, and the master flag changes last. Listeners on `buttonsEnabled` therefore
   * see every button already updated. For example, `setButtonsEnabled(true)` while all six flags
   * are false fires six change events; a button whose flag is already true is skipped by
   * PropertyChangeSupport.
   */
  public void setButtonsEnabled(final Boolean buttonsEnabled) {
    this.setPassGateEnabled(buttonsEnabled);
    this.setGateIsOpenEnabled(buttonsEnabled);
    this.setGateOpenErrorEnabled(buttonsEnabled);
    this.setGateIsClosedEnabled(buttonsEnabled);
    this.setGateCloseErrorEnabled(buttonsEnabled);
    // The log line and the old-value capture come after the fan-out, but the fan-out never touches
    // `buttonsEnabled`, so the old value recorded here is still the one from before this call.
    log.debug("firePropertyChange(\"buttonsEnabled\",{},{}", this.buttonsEnabled,buttonsEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldButtonsEnabled = this.buttonsEnabled;
    this.buttonsEnabled = buttonsEnabled;
    pcs.firePropertyChange("buttonsEnabled", oldButtonsEnabled, buttonsEnabled);
  }
  
  /**
   * Runs the superclass's initialisation with the given host and port before touching any button
   * state, so the disable step below happens only after that setup has finished.
   */
  @Override
  public void init(final String host, final int port) {
    super.init(host, port);
    
    // Every flag starts as null, and null-to-false counts as a change, so this sends six change
    // events that put listeners' views of all buttons in the disabled state.
    setButtonsEnabled(false);
  }
}
