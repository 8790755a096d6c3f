/*
 * Holds the state of a pad of five buttons for a state machine, where each button has a numeric
 * value plus a caption, an enabled flag, an image and a style string. Writing a non-zero value to
 * a button's number sends a named TRIGGER MessageEvent to the inherited statemachine, so that
 * number works as a press signal rather than as stored data. The caption, enabled, image and style
 * setters store the value and then publish a bound property change through the inherited
 * PropertyChangeSupport. A pad-wide enabled flag fans out to all five button flags, and init sets
 * it to false after base initialisation.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class DrawerFuncPad extends AbstractEventSource {
  /**
   * The logger is named by a "datacontrol." prefix plus the full class name rather than by the
   * class object, so its level is configured under that name. Only the property-change setters
   * write to it, at debug level.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DrawerFuncPad");
  
  /**
   * Pad-wide enabled flag. It is null until init or setDrawerFuncPadEnabled runs, and no button
   * setter reads it back.
   */
  private Boolean drawerFuncPadEnabled;
  
  /**
   * Each button's number field is written only through its setter, which treats any non-zero long
   * value as a press. These number setters fire no property change.
   */
  private Number dayclose;
  
  private String daycloseCaption;
  
  private Boolean daycloseEnabled;
  
  private Object daycloseImage;
  
  private String daycloseStyles;
  
  private Number closeddays;
  
  private String closeddaysCaption;
  
  private Boolean closeddaysEnabled;
  
  private Object closeddaysImage;
  
  private String closeddaysStyles;
  
  private Number daychange;
  
  private String daychangeCaption;
  
  private Boolean daychangeEnabled;
  
  private Object daychangeImage;
  
  private String daychangeStyles;
  
  private Number opendays;
  
  private String opendaysCaption;
  
  private Boolean opendaysEnabled;
  
  private Object opendaysImage;
  
  private String opendaysStyles;
  
  private Number sback;
  
  private String sbackCaption;
  
  private Boolean sbackEnabled;
  
  private Object sbackImage;
  
  private String sbackStyles;
  
  /**
   * Returns the last value passed to setDayclose, or null before the first call. It is not reset
   * after the trigger, so it keeps the last press value.
   */
  public Number getDayclose() {
    return this.dayclose;
  }
  
  /**
   * A null argument throws NullPointerException from longValue before anything is stored. The
   * value is truncated by longValue, so a Double 0.7 becomes 0 and sends nothing, while 1 or -3
   * sends "onDayClose". The event is processed before the field is assigned, so code that reacts
   * to the trigger and calls getDayclose sees the previous value.
   */
  public void setDayclose(final Number dayclose) {
    if (((dayclose.longValue()) != 0)) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDayClose"));
    }
    // The value is stored even when it is zero, so setDayclose(0) records the value without any
    // trigger.
    this.dayclose = dayclose;
  }
  
  public String getDaycloseCaption() {
    return this.daycloseCaption;
  }
  
  /**
   * The old value is captured before it is overwritten so the change event carries both values.
   * PropertyChangeSupport skips the event when old and new are equal and non-null, so setting the
   * same caption twice notifies listeners once, while a change from null to null still fires.
   */
  public void setDaycloseCaption(final String daycloseCaption) {
    log.debug("firePropertyChange(\"daycloseCaption\",{},{}", this.daycloseCaption, daycloseCaption);
    // pcs is inherited from AbstractEventSource, as is the statemachine used by the number
    // setters.
    PropertyChangeSupport pcs = this.pcs;
    String oldDaycloseCaption = this.daycloseCaption;
    this.daycloseCaption = daycloseCaption;
    // Fired after the field is assigned, so a listener that calls getDaycloseCaption during the
    // event already reads the new caption.
    pcs.firePropertyChange("daycloseCaption", oldDaycloseCaption, daycloseCaption);
  }
  
  public Boolean getDaycloseEnabled() {
    return this.daycloseEnabled;
  }
  
  /**
   * Follows the same store-then-notify order as the caption setter. setDrawerFuncPadEnabled also
   * calls it, so each pad-wide change produces one event here.
   */
  public void setDaycloseEnabled(final Boolean daycloseEnabled) {
    log.debug("firePropertyChange(\"daycloseEnabled\",{},{}", this.daycloseEnabled, daycloseEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldDaycloseEnabled = this.daycloseEnabled;
    this.daycloseEnabled = daycloseEnabled;
    pcs.firePropertyChange("daycloseEnabled", oldDaycloseEnabled, daycloseEnabled);
  }
  
  public Object getDaycloseImage() {
    return this.daycloseImage;
  }
  
  /**
   * The image is typed Object, so any value is accepted, and the skip-if-unchanged rule compares
   * old and new with equals.
   */
  public void setDaycloseImage(final Object daycloseImage) {
    log.debug("firePropertyChange(\"daycloseImage\",{},{}", this.daycloseImage, daycloseImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldDaycloseImage = this.daycloseImage;
    this.daycloseImage = daycloseImage;
    pcs.firePropertyChange("daycloseImage", oldDaycloseImage, daycloseImage);
  }
  
  public String getDaycloseStyles() {
    return this.daycloseStyles;
  }
  
  /**
   * The style string is handled like the caption: old value kept, field set, then a change fired
   * only when the two differ.
   */
  public void setDaycloseStyles(final String daycloseStyles) {
    log.debug("firePropertyChange(\"daycloseStyles\",{},{}", this.daycloseStyles, daycloseStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldDaycloseStyles = this.daycloseStyles;
    this.daycloseStyles = daycloseStyles;
    pcs.firePropertyChange("daycloseStyles", oldDaycloseStyles, daycloseStyles);
  }
  
  public Number getCloseddays() {
    return this.closeddays;
  }
  
  /**
   * Same press rule as setDayclose: a non-zero long value sends "onClosedDays" before the value is
   * stored, null throws, and zero only stores.
   */
  public void setCloseddays(final Number closeddays) {
    if (((closeddays.longValue()) != 0)) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onClosedDays"));
    }
    this.closeddays = closeddays;
  }
  
  public String getCloseddaysCaption() {
    return this.closeddaysCaption;
  }
  
  public void setCloseddaysCaption(final String closeddaysCaption) {
    // The debug line is written before the change, and it still appears when the event is skipped
    // because the old and new values are equal.
    log.debug("firePropertyChange(\"closeddaysCaption\",{},{}", this.closeddaysCaption, closeddaysCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldCloseddaysCaption = this.closeddaysCaption;
    this.closeddaysCaption = closeddaysCaption;
    pcs.firePropertyChange("closeddaysCaption", oldCloseddaysCaption, closeddaysCaption);
  }
  
  public Boolean getCloseddaysEnabled() {
    return this.closeddaysEnabled;
  }
  
  public void setCloseddaysEnabled(final Boolean closeddaysEnabled) {
    log.debug("firePropertyChange(\"closeddaysEnabled\",{},{}", this.closeddaysEnabled, closeddaysEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldCloseddaysEnabled = this.closeddaysEnabled;
    this.closeddaysEnabled = closeddaysEnabled;
    pcs.firePropertyChange("closeddaysEnabled", oldCloseddaysEnabled, closeddaysEnabled);
  }
  
  public Object getCloseddaysImage() {
    return this.closeddaysImage;
  }
  
  public void setCloseddaysImage(final Object closeddaysImage) {
    log.debug("firePropertyChange(\"closeddaysImage\",{},{}", this.closeddaysImage, closeddaysImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldCloseddaysImage = this.closeddaysImage;
    this.closeddaysImage = closeddaysImage;
    pcs.firePropertyChange("closeddaysImage", oldCloseddaysImage, closeddaysImage);
  }
  
  public String getCloseddaysStyles() {
    return this.closeddaysStyles;
  }
  
  public void setCloseddaysStyles(final String closeddaysStyles) {
    log.debug("firePropertyChange(\"closeddaysStyles\",{},{}", this.closeddaysStyles, closeddaysStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldCloseddaysStyles = this.closeddaysStyles;
    this.closeddaysStyles = closeddaysStyles;
    pcs.firePropertyChange("closeddaysStyles", oldCloseddaysStyles, closeddaysStyles);
  }
  
  public Number getDaychange() {
    return this.daychange;
  }
  
  /**
   * A non-zero value sends "onDayChange". This is a different string from the "onChangeDay"
   * trigger that EventEmitter offers, so the two names are not interchangeable.
   */
  public void setDaychange(final Number daychange) {
    if (((daychange.longValue()) != 0)) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDayChange"));
    }
    this.daychange = daychange;
  }
  
  public String getDaychangeCaption() {
    return this.daychangeCaption;
  }
  
  public void setDaychangeCaption(final String daychangeCaption) {
    log.debug("firePropertyChange(\"daychangeCaption\",{},{}", this.daychangeCaption, daychangeCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldDaychangeCaption = this.daychangeCaption;
    this.daychangeCaption = daychangeCaption;
    pcs.firePropertyChange("daychangeCaption", oldDaychangeCaption, daychangeCaption);
  }
  
  public Boolean getDaychangeEnabled() {
    return this.daychangeEnabled;
  }
  
  public void setDaychangeEnabled(final Boolean daychangeEnabled) {
    log.debug("firePropertyChange(\"daychangeEnabled\",{},{}", this.daychangeEnabled, daychangeEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldDaychangeEnabled = this.daychangeEnabled;
    this.daychangeEnabled = daychangeEnabled;
    pcs.firePropertyChange("daychangeEnabled", oldDaychangeEnabled, daychangeEnabled);
  }
  
  public Object getDaychangeImage() {
    return this.daychangeImage;
  }
  
  public void setDaychangeImage(final Object daychangeImage) {
    log.debug("firePropertyChange(\"daychangeImage\",{},{}", this.daychangeImage, daychangeImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldDaychangeImage = this.daychangeImage;
    this.daychangeImage = daychangeImage;
    pcs.firePropertyChange("daychangeImage", oldDaychangeImage, daychangeImage);
  }
  
  public String getDaychangeStyles() {
    return this.daychangeStyles;
  }
  
  public void setDaychangeStyles(final String daychangeStyles) {
    log.debug("firePropertyChange(\"daychangeStyles\",{},{}", this.daychangeStyles, daychangeStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldDaychangeStyles = this.daychangeStyles;
    this.daychangeStyles = daychangeStyles;
    pcs.firePropertyChange("daychangeStyles", oldDaychangeStyles, daychangeStyles);
  }
  
  public Number getOpendays() {
    return this.opendays;
  }
  
  /**
   * A non-zero value sends "onOpenDays" and then the value is stored. A null argument throws
   * before anything is stored.
   */
  public void setOpendays(final Number opendays) {
    if (((opendays.longValue()) != 0)) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOpenDays"));
    }
    this.opendays = opendays;
  }
  
  public String getOpendaysCaption() {
    return this.opendaysCaption;
  }
  
  public void setOpendaysCaption(final String opendaysCaption) {
    log.debug("firePropertyChange(\"opendaysCaption\",{},{}", this.opendaysCaption, opendaysCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldOpendaysCaption = this.opendaysCaption;
    this.opendaysCaption = opendaysCaption;
    pcs.firePropertyChange("opendaysCaption", oldOpendaysCaption, opendaysCaption);
  }
  
  public Boolean getOpendaysEnabled() {
    return this.opendaysEnabled;
  }
  
  public void setOpendaysEnabled(final Boolean opendaysEnabled) {
    log.debug("firePropertyChange(\"opendaysEnabled\",{},{}", this.opendaysEnabled, opendaysEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldOpendaysEnabled = this.opendaysEnabled;
    this.opendaysEnabled = opendaysEnabled;
    pcs.firePropertyChange("opendaysEnabled", oldOpendaysEnabled, opendaysEnabled);
  }
  
  public Object getOpendaysImage() {
    return this.opendaysImage;
  }
  
  public void setOpendaysImage(final Object opendaysImage) {
    log.debug("firePropertyChange(\"opendaysImage\",{},{}", this.opendaysImage, opendaysImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldOpendaysImage = this.opendaysImage;
    this.opendaysImage = opendaysImage;
    pcs.firePropertyChange("opendaysImage", oldOpendaysImage, opendaysImage);
  }
  
  public String getOpendaysStyles() {
    return this.opendaysStyles;
  }
  
  public void setOpendaysStyles(final String opendaysStyles) {
    log.debug("firePropertyChange(\"opendaysStyles\",{},{}", this.opendaysStyles, opendaysStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldOpendaysStyles = this.opendaysStyles;
    this.opendaysStyles = opendaysStyles;
    pcs.firePropertyChange("opendaysStyles", oldOpendaysStyles, opendaysStyles);
  }
  
  public Number getSback() {
    return this.sback;
  }
  
  /**
   * Sends "onBack", the same trigger name that EventEmitter.setOnBackEvent sends, so the state
   * machine receives an identical event from either source. Here it is sent only for a non-zero
   * value.
   */
  public void setSback(final Number sback) {
    if (((sback.longValue()) != 0)) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
    }
    this.sback = sback;
  }
  
  public String getSbackCaption() {
    return this.sbackCaption;
  }
  
  public void setSbackCaption(final String sbackCaption) {
    log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption, sbackCaption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSbackCaption = this.sbackCaption;
    this.sbackCaption = sbackCaption;
    pcs.firePropertyChange("sbackCaption", oldSbackCaption, sbackCaption);
  }
  
  public Boolean getSbackEnabled() {
    return this.sbackEnabled;
  }
  
  public void setSbackEnabled(final Boolean sbackEnabled) {
    log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled, sbackEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSbackEnabled = this.sbackEnabled;
    this.sbackEnabled = sbackEnabled;
    pcs.firePropertyChange("sbackEnabled", oldSbackEnabled, sbackEnabled);
  }
  
  public Object getSbackImage() {
    return this.sbackImage;
  }
  
  public void setSbackImage(final Object sbackImage) {
    log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage, sbackImage);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSbackImage = this.sbackImage;
    this.sbackImage = sbackImage;
    pcs.firePropertyChange("sbackImage", oldSbackImage, sbackImage);
  }
  
  public String getSbackStyles() {
    return this.sbackStyles;
  }
  
  public void setSbackStyles(final String sbackStyles) {
    log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles, sbackStyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSbackStyles = this.sbackStyles;
    this.sbackStyles = sbackStyles;
    pcs.firePropertyChange("sbackStyles", oldSbackStyles, sbackStyles);
  }
  
  /**
   * Returns the last pad-wide value. It is not derived from the five button flags, which may have
   * been changed one by one since.
   */
  public Boolean getDrawerFuncPadEnabled() {
    return this.drawerFuncPadEnabled;
  }
  
  /**
   * The order matters: the five button flags are set first, each firing its own change, and then
   * the pad flag is stored and fired, so a listener on drawerFuncPadEnabled sees every button
   * already matching. For example, setDrawerFuncPadEnabled(true) right after init fires six
   * events, each going from false to true. A null argument is passed through to every button.
   */
  public void setDrawerFuncPadEnabled(final Boolean drawerFuncPadEnabled) {
    setDaycloseEnabled(drawerFuncPadEnabled);
    setCloseddaysEnabled(drawerFuncPadEnabled);
    setDaychangeEnabled(drawerFuncPadEnabled);
    setOpendaysEnabled(drawerFuncPadEnabled);
    setSbackEnabled(drawerFuncPadEnabled);
    
    // The pad flag's event uses its own old value, which can differ from the buttons' values if a
    // button flag was set individually since the last pad-wide call.
    log.debug("firePropertyChange(\"drawerFuncPadEnabled\",{},{}", this.drawerFuncPadEnabled, drawerFuncPadEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldDrawerFuncPadEnabled = this.drawerFuncPadEnabled;
    this.drawerFuncPadEnabled = drawerFuncPadEnabled;
    pcs.firePropertyChange("drawerFuncPadEnabled", oldDrawerFuncPadEnabled, drawerFuncPadEnabled);
  }
  
  /**
   * Base initialisation runs first, and then the pad is disabled. Every enabled field starts as
   * null, so this first call fires a change from null to false for all six flags, and every button
   * starts with enabled set to false.
   */
  @Override
  public void init(final String host, final int port) {
    super.init(host, port);
    setDrawerFuncPadEnabled(false);
  }
}
