/*
 * Holds the state of an eight-button pad that is tied to a state machine, with a numeric value,
 * caption, enabled flag, image and style string for each button N. Writing a non-zero value
 * through a button's number setter sends a TRIGGER message named onSwip1 to onSwip8 to the
 * inherited state machine. The caption, enabled, image and style setters store their value and
 * announce it through the inherited PropertyChangeSupport, so bound listeners can refresh. The
 * pad-wide enabled setter passes its value to all eight per-button enabled setters before
 * announcing its own change, and init disables the whole pad right after the base initialisation.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SwipPad extends AbstractEventSource {
  /**
   * The logger category is a fixed string rather than one derived from the class, so log
   * configuration must name that exact text. Every setter except the eight numeric ones writes a
   * debug line with the old and new value.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.SwipPad");
  
  /**
   * Stays null until init or setSwipPadEnabled runs. It only records the last pad-wide call, so it
   * can disagree with a button whose flag was later changed through its own setSwipNEnabled.
   */
  private Boolean swipPadEnabled;
  
  /**
   * Returns the last stored number, which may be a zero written to reset the button. It is null
   * until the first call to setSwip1.
   */
  public Number getSwip1() {
    return this.swip1;
  }
  
  /**
   * Decides from the incoming value alone whether to raise onSwip1, then stores the value. There
   * is no comparison with the stored swip1, so writing 4 twice raises the trigger twice.
   */
  public void setSwip1(final Number swip1) {
    // longValue truncates toward zero, so a Double of 0.7 counts as zero and sends nothing, while
    // 3 or -1 send the trigger. A null argument throws NullPointerException before anything
    // changes.
    boolean _notEquals = (swip1.longValue() != 0);
    if (_notEquals) {
      // The event is processed before the field is assigned, so anything the state machine does
      // synchronously still sees the previous value through getSwip1.
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip1"));
    }
    // The value is stored whether or not an event went out. Unlike the other setters, no property
    // change is fired for the numeric value.
    this.swip1 = swip1;
    
  }
  
  private Number swip1;
  
  public String getSwip1Caption() {
    return this.swip1Caption;
  }
  
  /**
   * Saves the old caption, stores the new one, then fires. PropertyChangeSupport skips the
   * notification when old and new are equal and non-null, so repeating the same text is silent,
   * but null to null still fires.
   */
  public void setSwip1Caption(final String swip1Caption) {
    this.log.debug("firePropertyChange(\"swip1Caption\",{},{}", this.swip1Caption, swip1Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip1Caption = this.swip1Caption;
    // The field is assigned before firing, so a listener that calls getSwip1Caption inside its
    // handler already sees the new text.
    this.swip1Caption = swip1Caption;
    pcs.firePropertyChange("swip1Caption", oldSwip1Caption, swip1Caption);
    
  }
  
  private String swip1Caption;
  
  public Boolean getSwip1Enabled() {
    return this.swip1Enabled;
  }
  
  /**
   * Listeners receive this change both from direct calls and from setSwipPadEnabled. false to
   * false is silent, but null to false fires, which is what happens on the first init.
   */
  public void setSwip1Enabled(final Boolean swip1Enabled) {
    this.log.debug("firePropertyChange(\"swip1Enabled\",{},{}", this.swip1Enabled, swip1Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip1Enabled = this.swip1Enabled;
    this.swip1Enabled = swip1Enabled;
    pcs.firePropertyChange("swip1Enabled", oldSwip1Enabled, swip1Enabled);
    
  }
  
  private Boolean swip1Enabled;
  
  public Object getSwip1Image() {
    return this.swip1Image;
  }
  
  /**
   * The image is typed Object, so any representation the listeners understand can be stored.
   * Duplicates are suppressed by that object's own equals method.
   */
  public void setSwip1Image(final Object swip1Image) {
    this.log.debug("firePropertyChange(\"swip1Image\",{},{}", this.swip1Image, swip1Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip1Image = this.swip1Image;
    this.swip1Image = swip1Image;
    pcs.firePropertyChange("swip1Image", oldSwip1Image, swip1Image);
    
  }
  
  private Object swip1Image;
  
  public String getSwip1Styles() {
    return this.swip1Styles;
  }
  
  /**
   * Style text is passed through unchanged. Setting an identical string again fires nothing,
   * because String equality compares contents.
   */
  public void setSwip1Styles(final String swip1Styles) {
    this.log.debug("firePropertyChange(\"swip1Styles\",{},{}", this.swip1Styles, swip1Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip1Styles = this.swip1Styles;
    this.swip1Styles = swip1Styles;
    pcs.firePropertyChange("swip1Styles", oldSwip1Styles, swip1Styles);
    
  }
  
  private String swip1Styles;
  
  public Number getSwip2() {
    return this.swip2;
  }
  
  /**
   * Follows the same rule as setSwip1 but raises onSwip2. For example, setSwip2(5) sends the
   * trigger and then stores 5, while setSwip2(0) only stores 0.
   */
  public void setSwip2(final Number swip2) {
    boolean _notEquals = (swip2.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip2"));
    }
    this.swip2 = swip2;
    
  }
  
  private Number swip2;
  
  public String getSwip2Caption() {
    return this.swip2Caption;
  }
  
  /**
   * A null caption is stored as given and announced like any other change.
   */
  public void setSwip2Caption(final String swip2Caption) {
    this.log.debug("firePropertyChange(\"swip2Caption\",{},{}", this.swip2Caption, swip2Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip2Caption = this.swip2Caption;
    this.swip2Caption = swip2Caption;
    pcs.firePropertyChange("swip2Caption", oldSwip2Caption, swip2Caption);
    
  }
  
  private String swip2Caption;
  
  public Boolean getSwip2Enabled() {
    return this.swip2Enabled;
  }
  
  public void setSwip2Enabled(final Boolean swip2Enabled) {
    this.log.debug("firePropertyChange(\"swip2Enabled\",{},{}", this.swip2Enabled, swip2Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip2Enabled = this.swip2Enabled;
    this.swip2Enabled = swip2Enabled;
    pcs.firePropertyChange("swip2Enabled", oldSwip2Enabled, swip2Enabled);
    
  }
  
  private Boolean swip2Enabled;
  
  public Object getSwip2Image() {
    return this.swip2Image;
  }
  
  public void setSwip2Image(final Object swip2Image) {
    this.log.debug("firePropertyChange(\"swip2Image\",{},{}", this.swip2Image, swip2Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip2Image = this.swip2Image;
    this.swip2Image = swip2Image;
    pcs.firePropertyChange("swip2Image", oldSwip2Image, swip2Image);
    
  }
  
  private Object swip2Image;
  
  public String getSwip2Styles() {
    return this.swip2Styles;
  }
  
  public void setSwip2Styles(final String swip2Styles) {
    this.log.debug("firePropertyChange(\"swip2Styles\",{},{}", this.swip2Styles, swip2Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip2Styles = this.swip2Styles;
    this.swip2Styles = swip2Styles;
    pcs.firePropertyChange("swip2Styles", oldSwip2Styles, swip2Styles);
    
  }
  
  private String swip2Styles;
  
  public Number getSwip3() {
    return this.swip3;
  }
  
  /**
   * The zero test runs on the long conversion, so it can wrap. A BigInteger equal to 2 to the
   * power 64 keeps only its low 64 bits, gives 0, and stores silently without raising onSwip3.
   */
  public void setSwip3(final Number swip3) {
    boolean _notEquals = (swip3.longValue() != 0);
    if (_notEquals) {
      // The MessageEvent carries only the name onSwip3, not the number, so a handler that needs
      // the value must read it from this object, where it still holds the old value at this point.
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip3"));
    }
    this.swip3 = swip3;
    
  }
  
  private Number swip3;
  
  public String getSwip3Caption() {
    return this.swip3Caption;
  }
  
  public void setSwip3Caption(final String swip3Caption) {
    this.log.debug("firePropertyChange(\"swip3Caption\",{},{}", this.swip3Caption, swip3Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip3Caption = this.swip3Caption;
    this.swip3Caption = swip3Caption;
    pcs.firePropertyChange("swip3Caption", oldSwip3Caption, swip3Caption);
    
  }
  
  private String swip3Caption;
  
  public Boolean getSwip3Enabled() {
    return this.swip3Enabled;
  }
  
  /**
   * Changing one button's flag here leaves swipPadEnabled untouched, so the pad flag and the
   * button flags can drift apart.
   */
  public void setSwip3Enabled(final Boolean swip3Enabled) {
    this.log.debug("firePropertyChange(\"swip3Enabled\",{},{}", this.swip3Enabled, swip3Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip3Enabled = this.swip3Enabled;
    this.swip3Enabled = swip3Enabled;
    pcs.firePropertyChange("swip3Enabled", oldSwip3Enabled, swip3Enabled);
    
  }
  
  private Boolean swip3Enabled;
  
  public Object getSwip3Image() {
    return this.swip3Image;
  }
  
  public void setSwip3Image(final Object swip3Image) {
    this.log.debug("firePropertyChange(\"swip3Image\",{},{}", this.swip3Image, swip3Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip3Image = this.swip3Image;
    this.swip3Image = swip3Image;
    pcs.firePropertyChange("swip3Image", oldSwip3Image, swip3Image);
    
  }
  
  private Object swip3Image;
  
  public String getSwip3Styles() {
    return this.swip3Styles;
  }
  
  public void setSwip3Styles(final String swip3Styles) {
    this.log.debug("firePropertyChange(\"swip3Styles\",{},{}", this.swip3Styles, swip3Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip3Styles = this.swip3Styles;
    this.swip3Styles = swip3Styles;
    pcs.firePropertyChange("swip3Styles", oldSwip3Styles, swip3Styles);
    
  }
  
  private String swip3Styles;
  
  public Number getSwip4() {
    return this.swip4;
  }
  
  /**
   * The trigger depends only on the argument, so a caller that writes 1 and then 1 again fires
   * onSwip4 twice.
   */
  public void setSwip4(final Number swip4) {
    boolean _notEquals = (swip4.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip4"));
    }
    this.swip4 = swip4;
    
  }
  
  private Number swip4;
  
  public String getSwip4Caption() {
    return this.swip4Caption;
  }
  
  public void setSwip4Caption(final String swip4Caption) {
    this.log.debug("firePropertyChange(\"swip4Caption\",{},{}", this.swip4Caption, swip4Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip4Caption = this.swip4Caption;
    this.swip4Caption = swip4Caption;
    pcs.firePropertyChange("swip4Caption", oldSwip4Caption, swip4Caption);
    
  }
  
  private String swip4Caption;
  
  public Boolean getSwip4Enabled() {
    return this.swip4Enabled;
  }
  
  /**
   * The Boolean is stored as given, including null, and no other button flag is affected.
   */
  public void setSwip4Enabled(final Boolean swip4Enabled) {
    this.log.debug("firePropertyChange(\"swip4Enabled\",{},{}", this.swip4Enabled, swip4Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip4Enabled = this.swip4Enabled;
    this.swip4Enabled = swip4Enabled;
    pcs.firePropertyChange("swip4Enabled", oldSwip4Enabled, swip4Enabled);
    
  }
  
  private Boolean swip4Enabled;
  
  public Object getSwip4Image() {
    return this.swip4Image;
  }
  
  public void setSwip4Image(final Object swip4Image) {
    this.log.debug("firePropertyChange(\"swip4Image\",{},{}", this.swip4Image, swip4Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip4Image = this.swip4Image;
    this.swip4Image = swip4Image;
    pcs.firePropertyChange("swip4Image", oldSwip4Image, swip4Image);
    
  }
  
  private Object swip4Image;
  
  public String getSwip4Styles() {
    return this.swip4Styles;
  }
  
  public void setSwip4Styles(final String swip4Styles) {
    this.log.debug("firePropertyChange(\"swip4Styles\",{},{}", this.swip4Styles, swip4Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip4Styles = this.swip4Styles;
    this.swip4Styles = swip4Styles;
    pcs.firePropertyChange("swip4Styles", oldSwip4Styles, swip4Styles);
    
  }
  
  private String swip4Styles;
  
  public Number getSwip5() {
    return this.swip5;
  }
  
  /**
   * processEvent receives the inherited statemachine as its first argument and a new MessageEvent
   * on every call. Nothing here checks whether the button is enabled before raising onSwip5.
   */
  public void setSwip5(final Number swip5) {
    boolean _notEquals = (swip5.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip5"));
    }
    this.swip5 = swip5;
    
  }
  
  private Number swip5;
  
  public String getSwip5Caption() {
    return this.swip5Caption;
  }
  
  public void setSwip5Caption(final String swip5Caption) {
    this.log.debug("firePropertyChange(\"swip5Caption\",{},{}", this.swip5Caption, swip5Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip5Caption = this.swip5Caption;
    this.swip5Caption = swip5Caption;
    pcs.firePropertyChange("swip5Caption", oldSwip5Caption, swip5Caption);
    
  }
  
  private String swip5Caption;
  
  public Boolean getSwip5Enabled() {
    return this.swip5Enabled;
  }
  
  /**
   * After init this flag is false until a caller passes true here or through setSwipPadEnabled.
   */
  public void setSwip5Enabled(final Boolean swip5Enabled) {
    this.log.debug("firePropertyChange(\"swip5Enabled\",{},{}", this.swip5Enabled, swip5Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip5Enabled = this.swip5Enabled;
    this.swip5Enabled = swip5Enabled;
    pcs.firePropertyChange("swip5Enabled", oldSwip5Enabled, swip5Enabled);
    
  }
  
  private Boolean swip5Enabled;
  
  public Object getSwip5Image() {
    return this.swip5Image;
  }
  
  public void setSwip5Image(final Object swip5Image) {
    this.log.debug("firePropertyChange(\"swip5Image\",{},{}", this.swip5Image, swip5Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip5Image = this.swip5Image;
    this.swip5Image = swip5Image;
    pcs.firePropertyChange("swip5Image", oldSwip5Image, swip5Image);
    
  }
  
  private Object swip5Image;
  
  public String getSwip5Styles() {
    return this.swip5Styles;
  }
  
  public void setSwip5Styles(final String swip5Styles) {
    this.log.debug("firePropertyChange(\"swip5Styles\",{},{}", this.swip5Styles, swip5Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip5Styles = this.swip5Styles;
    this.swip5Styles = swip5Styles;
    pcs.firePropertyChange("swip5Styles", oldSwip5Styles, swip5Styles);
    
  }
  
  private String swip5Styles;
  
  public Number getSwip6() {
    return this.swip6;
  }
  
  /**
   * If processEvent throws, the assignment below is skipped and swip6 keeps its old value.
   */
  public void setSwip6(final Number swip6) {
    boolean _notEquals = (swip6.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip6"));
    }
    this.swip6 = swip6;
    
  }
  
  private Number swip6;
  
  public String getSwip6Caption() {
    return this.swip6Caption;
  }
  
  public void setSwip6Caption(final String swip6Caption) {
    this.log.debug("firePropertyChange(\"swip6Caption\",{},{}", this.swip6Caption, swip6Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip6Caption = this.swip6Caption;
    this.swip6Caption = swip6Caption;
    pcs.firePropertyChange("swip6Caption", oldSwip6Caption, swip6Caption);
    
  }
  
  private String swip6Caption;
  
  public Boolean getSwip6Enabled() {
    return this.swip6Enabled;
  }
  
  public void setSwip6Enabled(final Boolean swip6Enabled) {
    this.log.debug("firePropertyChange(\"swip6Enabled\",{},{}", this.swip6Enabled, swip6Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip6Enabled = this.swip6Enabled;
    this.swip6Enabled = swip6Enabled;
    pcs.firePropertyChange("swip6Enabled", oldSwip6Enabled, swip6Enabled);
    
  }
  
  private Boolean swip6Enabled;
  
  public Object getSwip6Image() {
    return this.swip6Image;
  }
  
  /**
   * The old image is read before the assignment, so the event reports the object that was
   * replaced, even when the new image is null.
   */
  public void setSwip6Image(final Object swip6Image) {
    this.log.debug("firePropertyChange(\"swip6Image\",{},{}", this.swip6Image, swip6Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip6Image = this.swip6Image;
    this.swip6Image = swip6Image;
    pcs.firePropertyChange("swip6Image", oldSwip6Image, swip6Image);
    
  }
  
  private Object swip6Image;
  
  public String getSwip6Styles() {
    return this.swip6Styles;
  }
  
  public void setSwip6Styles(final String swip6Styles) {
    this.log.debug("firePropertyChange(\"swip6Styles\",{},{}", this.swip6Styles, swip6Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip6Styles = this.swip6Styles;
    this.swip6Styles = swip6Styles;
    pcs.firePropertyChange("swip6Styles", oldSwip6Styles, swip6Styles);
    
  }
  
  private String swip6Styles;
  
  public Number getSwip7() {
    return this.swip7;
  }
  
  /**
   * A negative number such as -2 is non-zero and triggers onSwip7 just as a positive one does.
   */
  public void setSwip7(final Number swip7) {
    boolean _notEquals = (swip7.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip7"));
    }
    this.swip7 = swip7;
    
  }
  
  private Number swip7;
  
  public String getSwip7Caption() {
    return this.swip7Caption;
  }
  
  public void setSwip7Caption(final String swip7Caption) {
    this.log.debug("firePropertyChange(\"swip7Caption\",{},{}", this.swip7Caption, swip7Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip7Caption = this.swip7Caption;
    this.swip7Caption = swip7Caption;
    pcs.firePropertyChange("swip7Caption", oldSwip7Caption, swip7Caption);
    
  }
  
  private String swip7Caption;
  
  public Boolean getSwip7Enabled() {
    return this.swip7Enabled;
  }
  
  /**
   * This is called seventh by setSwipPadEnabled, after the flags for buttons one to six have
   * already been announced.
   */
  public void setSwip7Enabled(final Boolean swip7Enabled) {
    this.log.debug("firePropertyChange(\"swip7Enabled\",{},{}", this.swip7Enabled, swip7Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip7Enabled = this.swip7Enabled;
    this.swip7Enabled = swip7Enabled;
    pcs.firePropertyChange("swip7Enabled", oldSwip7Enabled, swip7Enabled);
    
  }
  
  private Boolean swip7Enabled;
  
  public Object getSwip7Image() {
    return this.swip7Image;
  }
  
  public void setSwip7Image(final Object swip7Image) {
    this.log.debug("firePropertyChange(\"swip7Image\",{},{}", this.swip7Image, swip7Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip7Image = this.swip7Image;
    this.swip7Image = swip7Image;
    pcs.firePropertyChange("swip7Image", oldSwip7Image, swip7Image);
    
  }
  
  private Object swip7Image;
  
  public String getSwip7Styles() {
    return this.swip7Styles;
  }
  
  public void setSwip7Styles(final String swip7Styles) {
    this.log.debug("firePropertyChange(\"swip7Styles\",{},{}", this.swip7Styles, swip7Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip7Styles = this.swip7Styles;
    this.swip7Styles = swip7Styles;
    pcs.firePropertyChange("swip7Styles", oldSwip7Styles, swip7Styles);
    
  }
  
  private String swip7Styles;
  
  public Number getSwip8() {
    return this.swip8;
  }
  
  /**
   * This is the last of the eight numeric setters. setSwipPadEnabled never touches these values,
   * so disabling the pad leaves swip1 to swip8 unchanged and does not stop these setters from
   * raising triggers.
   */
  public void setSwip8(final Number swip8) {
    boolean _notEquals = (swip8.longValue() != 0);
    if (_notEquals) {
      this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSwip8"));
    }
    this.swip8 = swip8;
    
  }
  
  private Number swip8;
  
  public String getSwip8Caption() {
    return this.swip8Caption;
  }
  
  public void setSwip8Caption(final String swip8Caption) {
    this.log.debug("firePropertyChange(\"swip8Caption\",{},{}", this.swip8Caption, swip8Caption);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip8Caption = this.swip8Caption;
    this.swip8Caption = swip8Caption;
    pcs.firePropertyChange("swip8Caption", oldSwip8Caption, swip8Caption);
    
  }
  
  private String swip8Caption;
  
  public Boolean getSwip8Enabled() {
    return this.swip8Enabled;
  }
  
  /**
   * This is the last flag set by the pad-wide cascade, just before swipPadEnabled itself is stored
   * and fired.
   */
  public void setSwip8Enabled(final Boolean swip8Enabled) {
    this.log.debug("firePropertyChange(\"swip8Enabled\",{},{}", this.swip8Enabled, swip8Enabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwip8Enabled = this.swip8Enabled;
    this.swip8Enabled = swip8Enabled;
    pcs.firePropertyChange("swip8Enabled", oldSwip8Enabled, swip8Enabled);
    
  }
  
  private Boolean swip8Enabled;
  
  public Object getSwip8Image() {
    return this.swip8Image;
  }
  
  public void setSwip8Image(final Object swip8Image) {
    this.log.debug("firePropertyChange(\"swip8Image\",{},{}", this.swip8Image, swip8Image);
    PropertyChangeSupport pcs = this.pcs;
    Object oldSwip8Image = this.swip8Image;
    this.swip8Image = swip8Image;
    pcs.firePropertyChange("swip8Image", oldSwip8Image, swip8Image);
    
  }
  
  private Object swip8Image;
  
  public String getSwip8Styles() {
    return this.swip8Styles;
  }
  
  /**
   * The property name string must match the one listeners registered for, or they receive nothing.
   */
  public void setSwip8Styles(final String swip8Styles) {
    this.log.debug("firePropertyChange(\"swip8Styles\",{},{}", this.swip8Styles, swip8Styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldSwip8Styles = this.swip8Styles;
    this.swip8Styles = swip8Styles;
    pcs.firePropertyChange("swip8Styles", oldSwip8Styles, swip8Styles);
    
  }
  
  private String swip8Styles;
  
  /**
   * Reports the value last passed to setSwipPadEnabled, not a summary of the eight button flags.
   */
  public Boolean getSwipPadEnabled() {
    return this.swipPadEnabled;
  }
  
  /**
   * Sets the eight button flags first, in order from one to eight, then records and announces the
   * pad flag. Listeners therefore see up to eight swipNEnabled events before swipPadEnabled.
   * Passing null clears each flag to null.
   */
  public void setSwipPadEnabled(final Boolean swipPadEnabled) {
    this.setSwip1Enabled(swipPadEnabled);
    this.setSwip2Enabled(swipPadEnabled);
    this.setSwip3Enabled(swipPadEnabled);
    this.setSwip4Enabled(swipPadEnabled);
    this.setSwip5Enabled(swipPadEnabled);
    this.setSwip6Enabled(swipPadEnabled);
    this.setSwip7Enabled(swipPadEnabled);
    this.setSwip8Enabled(swipPadEnabled);
    // This line is logged after the cascade, so the per-button debug lines appear before it.
    this.log.debug("firePropertyChange(\"swipPadEnabled\",{},{}", this.swipPadEnabled, swipPadEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwipPadEnabled = this.swipPadEnabled;
    this.swipPadEnabled = swipPadEnabled;
    pcs.firePropertyChange("swipPadEnabled", oldSwipPadEnabled, swipPadEnabled);
    
  }
  
  /**
   * Runs the base init with the given host and port, then disables the pad. On a fresh object
   * every enabled flag goes from null to false, so nine property changes are fired.
   */
  @Override
  public void init(final String host, final int port) {
    super.init(host, port);
    // Boolean.valueOf(false) yields Boolean.FALSE. If init runs again while the pad is already
    // disabled, the equal values make all nine firePropertyChange calls silent.
    this.setSwipPadEnabled(Boolean.valueOf(false));
    
  }
}
