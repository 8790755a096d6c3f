package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class Plupad extends AbstractEventSource {
  /**
   * The category is prefixed with "datacontrol." rather than being the class name, so logging
   * configuration must use this exact string to enable the setters' debug output.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");
  
  private Object plu39Image;
  
  private String plu39Styles;
  
  /**
   * Holds the last value given to setPlu40. It is read back through getPlu40, but changes to it
   * never reach property change listeners.
   */
  private Number plu40;
  
  private String plu40Caption;
  
  /**
   * Kept as a Boolean, so null is stored and passed on to listeners as is, alongside true and
   * false.
   */
  private Boolean plu40Enabled;
  
  private Object plu40Image;
  
  private String plu40Styles;
  
  private Number plu41;
  
  private String plu41Caption;
  
  private Boolean plu41Enabled;
  
  private Object plu41Image;
  
  private String plu41Styles;
  
  private Number plu42;
  
  private String plu42Caption;
  
  private Boolean plu42Enabled;
  
  private Object plu42Image;
  
  private String plu42Styles;
  
  private Number plu43;
  
  private String plu43Caption;
  
  private Boolean plu43Enabled;
  
  private Object plu43Image;
  
  private String plu43Styles;
  
  private Number plu44;
  
  private String plu44Caption;
  
  private Boolean plu44Enabled;
  
  private Object plu44Image;
  
  private String plu44Styles;
  
  private Number plu45;
  
  private String plu45Caption;
  
  private Boolean plu45Enabled;
  
  private Object plu45Image;
  
  private String plu45Styles;
  
  private Number plu46;
  
  private String plu46Caption;
  
  private Boolean plu46Enabled;
  
  private Object plu46Image;
  
  private String plu46Styles;
  
  private Number plu47;
  
  private String plu47Caption;
  
  private Boolean plu47Enabled;
  
  private Object plu47Image;
  
  private String plu47Styles;
  
  private Number plu48;
  
  private String plu48Caption;
  
  public void setPlu39Image(final Object plu39Image) {
    // The old value is captured before the assignment because firePropertyChange compares it with
    // the new one.
    Object plu39Image_old = this.plu39Image;
    // Assigned before firing, so a listener that calls back into a getter already sees the new
    // value.
    this.plu39Image = plu39Image;
    // SLF4J formats the placeholders only when debug is enabled, but both values are still passed
    // on every call.
    log.debug("firePropertyChange(\"plu39Image\",{},{}", plu39Image_old, plu39Image);
    // PropertyChangeSupport fires only if the values differ by equals or either one is null.
    // Setting the same non-null image twice notifies once, while null to null still notifies.
    pcs.firePropertyChange("plu39Image", plu39Image_old, plu39Image);
  }
  
  public String getPlu39Styles() {
    return this.plu39Styles;
  }
  
  /**
   * A styles string equal to the stored one, even a different String instance, causes no
   * notification.
   */
  public void setPlu39Styles(final String plu39Styles) {
    String plu39Styles_old = this.plu39Styles;
    this.plu39Styles = plu39Styles;
    log.debug("firePropertyChange(\"plu39Styles\",{},{}", plu39Styles_old, plu39Styles);
    pcs.firePropertyChange("plu39Styles", plu39Styles_old, plu39Styles);
  }
  
  /**
   * Returns null until setPlu40 has been called once.
   */
  public Number getPlu40() {
    return this.plu40;
  }
  
  /**
   * Any value whose longValue is non-zero sends an ID event with the fixed text "40", not the
   * value itself, so 1, 7 and -3 all give the same event. A Double of 0.9 truncates to 0 and sends
   * nothing. A null argument throws NullPointerException before anything is stored.
   */
  public void setPlu40(final Number plu40) {
    // a non-zero value reports the pressed key to the state machine
    if (plu40.longValue() != 0l) {
    	// The event is processed before the field is assigned, so code reached from processEvent
    	// that reads getPlu40 still gets the previous value.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "40"));
    }
    // Zero is stored too, without an event, so writing 0 resets the key silently.
    this.plu40 = plu40;
  }
  
  public String getPlu40Caption() {
    return this.plu40Caption;
  }
  
  public void setPlu40Caption(final String plu40Caption) {
    String plu40Caption_old = this.plu40Caption;
    this.plu40Caption = plu40Caption;
    log.debug("firePropertyChange(\"plu40Caption\",{},{}", plu40Caption_old, plu40Caption);
    pcs.firePropertyChange("plu40Caption", plu40Caption_old, plu40Caption);
  }
  
  public Boolean getPlu40Enabled() {
    return this.plu40Enabled;
  }
  
  /**
   * Changing TRUE to FALSE, or null to either, notifies listeners. Passing an equal Boolean again
   * does not.
   */
  public void setPlu40Enabled(final Boolean plu40Enabled) {
    Boolean plu40Enabled_old = this.plu40Enabled;
    this.plu40Enabled = plu40Enabled;
    log.debug("firePropertyChange(\"plu40Enabled\",{},{}", plu40Enabled_old, plu40Enabled);
    pcs.firePropertyChange("plu40Enabled", plu40Enabled_old, plu40Enabled);
  }
  
  public Object getPlu40Image() {
    return this.plu40Image;
  }
  
  public void setPlu40Image(final Object plu40Image) {
    Object plu40Image_old = this.plu40Image;
    this.plu40Image = plu40Image;
    log.debug("firePropertyChange(\"plu40Image\",{},{}", plu40Image_old, plu40Image);
    pcs.firePropertyChange("plu40Image", plu40Image_old, plu40Image);
  }
  
  public String getPlu40Styles() {
    return this.plu40Styles;
  }
  
  public void setPlu40Styles(final String plu40Styles) {
    String plu40Styles_old = this.plu40Styles;
    this.plu40Styles = plu40Styles;
    log.debug("firePropertyChange(\"plu40Styles\",{},{}", plu40Styles_old, plu40Styles);
    pcs.firePropertyChange("plu40Styles", plu40Styles_old, plu40Styles);
  }
  
  public Number getPlu41() {
    return this.plu41;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "41", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu41(final Number plu41) {
    // a non-zero value reports the pressed key to the state machine
    if (plu41.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "41"));
    }
    this.plu41 = plu41;
  }
  
  public String getPlu41Caption() {
    return this.plu41Caption;
  }
  
  public void setPlu41Caption(final String plu41Caption) {
    String plu41Caption_old = this.plu41Caption;
    this.plu41Caption = plu41Caption;
    log.debug("firePropertyChange(\"plu41Caption\",{},{}", plu41Caption_old, plu41Caption);
    pcs.firePropertyChange("plu41Caption", plu41Caption_old, plu41Caption);
  }
  
  public Boolean getPlu41Enabled() {
    return this.plu41Enabled;
  }
  
  public void setPlu41Enabled(final Boolean plu41Enabled) {
    Boolean plu41Enabled_old = this.plu41Enabled;
    this.plu41Enabled = plu41Enabled;
    log.debug("firePropertyChange(\"plu41Enabled\",{},{}", plu41Enabled_old, plu41Enabled);
    pcs.firePropertyChange("plu41Enabled", plu41Enabled_old, plu41Enabled);
  }
  
  public Object getPlu41Image() {
    return this.plu41Image;
  }
  
  public void setPlu41Image(final Object plu41Image) {
    Object plu41Image_old = this.plu41Image;
    this.plu41Image = plu41Image;
    log.debug("firePropertyChange(\"plu41Image\",{},{}", plu41Image_old, plu41Image);
    pcs.firePropertyChange("plu41Image", plu41Image_old, plu41Image);
  }
  
  public String getPlu41Styles() {
    return this.plu41Styles;
  }
  
  public void setPlu41Styles(final String plu41Styles) {
    String plu41Styles_old = this.plu41Styles;
    this.plu41Styles = plu41Styles;
    log.debug("firePropertyChange(\"plu41Styles\",{},{}", plu41Styles_old, plu41Styles);
    pcs.firePropertyChange("plu41Styles", plu41Styles_old, plu41Styles);
  }
  
  public Number getPlu42() {
    return this.plu42;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "42", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu42(final Number plu42) {
    // a non-zero value reports the pressed key to the state machine
    if (plu42.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "42"));
    }
    this.plu42 = plu42;
  }
  
  public String getPlu42Caption() {
    return this.plu42Caption;
  }
  
  public void setPlu42Caption(final String plu42Caption) {
    String plu42Caption_old = this.plu42Caption;
    this.plu42Caption = plu42Caption;
    log.debug("firePropertyChange(\"plu42Caption\",{},{}", plu42Caption_old, plu42Caption);
    pcs.firePropertyChange("plu42Caption", plu42Caption_old, plu42Caption);
  }
  
  public Boolean getPlu42Enabled() {
    return this.plu42Enabled;
  }
  
  public void setPlu42Enabled(final Boolean plu42Enabled) {
    Boolean plu42Enabled_old = this.plu42Enabled;
    this.plu42Enabled = plu42Enabled;
    log.debug("firePropertyChange(\"plu42Enabled\",{},{}", plu42Enabled_old, plu42Enabled);
    pcs.firePropertyChange("plu42Enabled", plu42Enabled_old, plu42Enabled);
  }
  
  public Object getPlu42Image() {
    return this.plu42Image;
  }
  
  public void setPlu42Image(final Object plu42Image) {
    Object plu42Image_old = this.plu42Image;
    this.plu42Image = plu42Image;
    log.debug("firePropertyChange(\"plu42Image\",{},{}", plu42Image_old, plu42Image);
    pcs.firePropertyChange("plu42Image", plu42Image_old, plu42Image);
  }
  
  public String getPlu42Styles() {
    return this.plu42Styles;
  }
  
  public void setPlu42Styles(final String plu42Styles) {
    String plu42Styles_old = this.plu42Styles;
    this.plu42Styles = plu42Styles;
    log.debug("firePropertyChange(\"plu42Styles\",{},{}", plu42Styles_old, plu42Styles);
    pcs.firePropertyChange("plu42Styles", plu42Styles_old, plu42Styles);
  }
  
  public Number getPlu43() {
    return this.plu43;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "43", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu43(final Number plu43) {
    // a non-zero value reports the pressed key to the state machine
    if (plu43.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "43"));
    }
    this.plu43 = plu43;
  }
  
  public String getPlu43Caption() {
    return this.plu43Caption;
  }
  
  public void setPlu43Caption(final String plu43Caption) {
    String plu43Caption_old = this.plu43Caption;
    this.plu43Caption = plu43Caption;
    log.debug("firePropertyChange(\"plu43Caption\",{},{}", plu43Caption_old, plu43Caption);
    pcs.firePropertyChange("plu43Caption", plu43Caption_old, plu43Caption);
  }
  
  public Boolean getPlu43Enabled() {
    return this.plu43Enabled;
  }
  
  public void setPlu43Enabled(final Boolean plu43Enabled) {
    Boolean plu43Enabled_old = this.plu43Enabled;
    this.plu43Enabled = plu43Enabled;
    log.debug("firePropertyChange(\"plu43Enabled\",{},{}", plu43Enabled_old, plu43Enabled);
    pcs.firePropertyChange("plu43Enabled", plu43Enabled_old, plu43Enabled);
  }
  
  public Object getPlu43Image() {
    return this.plu43Image;
  }
  
  public void setPlu43Image(final Object plu43Image) {
    Object plu43Image_old = this.plu43Image;
    this.plu43Image = plu43Image;
    log.debug("firePropertyChange(\"plu43Image\",{},{}", plu43Image_old, plu43Image);
    pcs.firePropertyChange("plu43Image", plu43Image_old, plu43Image);
  }
  
  public String getPlu43Styles() {
    return this.plu43Styles;
  }
  
  public void setPlu43Styles(final String plu43Styles) {
    String plu43Styles_old = this.plu43Styles;
    this.plu43Styles = plu43Styles;
    log.debug("firePropertyChange(\"plu43Styles\",{},{}", plu43Styles_old, plu43Styles);
    pcs.firePropertyChange("plu43Styles", plu43Styles_old, plu43Styles);
  }
  
  public Number getPlu44() {
    return this.plu44;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "44", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu44(final Number plu44) {
    // a non-zero value reports the pressed key to the state machine
    if (plu44.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "44"));
    }
    this.plu44 = plu44;
  }
  
  public String getPlu44Caption() {
    return this.plu44Caption;
  }
  
  public void setPlu44Caption(final String plu44Caption) {
    String plu44Caption_old = this.plu44Caption;
    this.plu44Caption = plu44Caption;
    log.debug("firePropertyChange(\"plu44Caption\",{},{}", plu44Caption_old, plu44Caption);
    pcs.firePropertyChange("plu44Caption", plu44Caption_old, plu44Caption);
  }
  
  public Boolean getPlu44Enabled() {
    return this.plu44Enabled;
  }
  
  public void setPlu44Enabled(final Boolean plu44Enabled) {
    Boolean plu44Enabled_old = this.plu44Enabled;
    this.plu44Enabled = plu44Enabled;
    log.debug("firePropertyChange(\"plu44Enabled\",{},{}", plu44Enabled_old, plu44Enabled);
    pcs.firePropertyChange("plu44Enabled", plu44Enabled_old, plu44Enabled);
  }
  
  public Object getPlu44Image() {
    return this.plu44Image;
  }
  
  public void setPlu44Image(final Object plu44Image) {
    Object plu44Image_old = this.plu44Image;
    this.plu44Image = plu44Image;
    log.debug("firePropertyChange(\"plu44Image\",{},{}", plu44Image_old, plu44Image);
    pcs.firePropertyChange("plu44Image", plu44Image_old, plu44Image);
  }
  
  public String getPlu44Styles() {
    return this.plu44Styles;
  }
  
  public void setPlu44Styles(final String plu44Styles) {
    String plu44Styles_old = this.plu44Styles;
    this.plu44Styles = plu44Styles;
    log.debug("firePropertyChange(\"plu44Styles\",{},{}", plu44Styles_old, plu44Styles);
    pcs.firePropertyChange("plu44Styles", plu44Styles_old, plu44Styles);
  }
  
  public Number getPlu45() {
    return this.plu45;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "45", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu45(final Number plu45) {
    // a non-zero value reports the pressed key to the state machine
    if (plu45.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "45"));
    }
    this.plu45 = plu45;
  }
  
  public String getPlu45Caption() {
    return this.plu45Caption;
  }
  
  public void setPlu45Caption(final String plu45Caption) {
    String plu45Caption_old = this.plu45Caption;
    this.plu45Caption = plu45Caption;
    log.debug("firePropertyChange(\"plu45Caption\",{},{}", plu45Caption_old, plu45Caption);
    pcs.firePropertyChange("plu45Caption", plu45Caption_old, plu45Caption);
  }
  
  public Boolean getPlu45Enabled() {
    return this.plu45Enabled;
  }
  
  public void setPlu45Enabled(final Boolean plu45Enabled) {
    Boolean plu45Enabled_old = this.plu45Enabled;
    this.plu45Enabled = plu45Enabled;
    log.debug("firePropertyChange(\"plu45Enabled\",{},{}", plu45Enabled_old, plu45Enabled);
    pcs.firePropertyChange("plu45Enabled", plu45Enabled_old, plu45Enabled);
  }
  
  public Object getPlu45Image() {
    return this.plu45Image;
  }
  
  public void setPlu45Image(final Object plu45Image) {
    Object plu45Image_old = this.plu45Image;
    this.plu45Image = plu45Image;
    log.debug("firePropertyChange(\"plu45Image\",{},{}", plu45Image_old, plu45Image);
    pcs.firePropertyChange("plu45Image", plu45Image_old, plu45Image);
  }
  
  public String getPlu45Styles() {
    return this.plu45Styles;
  }
  
  public void setPlu45Styles(final String plu45Styles) {
    String plu45Styles_old = this.plu45Styles;
    this.plu45Styles = plu45Styles;
    log.debug("firePropertyChange(\"plu45Styles\",{},{}", plu45Styles_old, plu45Styles);
    pcs.firePropertyChange("plu45Styles", plu45Styles_old, plu45Styles);
  }
  
  public Number getPlu46() {
    return this.plu46;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "46", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu46(final Number plu46) {
    // a non-zero value reports the pressed key to the state machine
    if (plu46.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "46"));
    }
    this.plu46 = plu46;
  }
  
  public String getPlu46Caption() {
    return this.plu46Caption;
  }
  
  public void setPlu46Caption(final String plu46Caption) {
    String plu46Caption_old = this.plu46Caption;
    this.plu46Caption = plu46Caption;
    log.debug("firePropertyChange(\"plu46Caption\",{},{}", plu46Caption_old, plu46Caption);
    pcs.firePropertyChange("plu46Caption", plu46Caption_old, plu46Caption);
  }
  
  public Boolean getPlu46Enabled() {
    return this.plu46Enabled;
  }
  
  public void setPlu46Enabled(final Boolean plu46Enabled) {
    Boolean plu46Enabled_old = this.plu46Enabled;
    this.plu46Enabled = plu46Enabled;
    log.debug("firePropertyChange(\"plu46Enabled\",{},{}", plu46Enabled_old, plu46Enabled);
    pcs.firePropertyChange("plu46Enabled", plu46Enabled_old, plu46Enabled);
  }
  
  public Object getPlu46Image() {
    return this.plu46Image;
  }
  
  public void setPlu46Image(final Object plu46Image) {
    Object plu46Image_old = this.plu46Image;
    this.plu46Image = plu46Image;
    log.debug("firePropertyChange(\"plu46Image\",{},{}", plu46Image_old, plu46Image);
    pcs.firePropertyChange("plu46Image", plu46Image_old, plu46Image);
  }
  
  public String getPlu46Styles() {
    return this.plu46Styles;
  }
  
  public void setPlu46Styles(final String plu46Styles) {
    String plu46Styles_old = this.plu46Styles;
    this.plu46Styles = plu46Styles;
    log.debug("firePropertyChange(\"plu46Styles\",{},{}", plu46Styles_old, plu46Styles);
    pcs.firePropertyChange("plu46Styles", plu46Styles_old, plu46Styles);
  }
  
  public Number getPlu47() {
    return this.plu47;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "47", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu47(final Number plu47) {
    // a non-zero value reports the pressed key to the state machine
    if (plu47.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "47"));
    }
    this.plu47 = plu47;
  }
  
  public String getPlu47Caption() {
    return this.plu47Caption;
  }
  
  public void setPlu47Caption(final String plu47Caption) {
    String plu47Caption_old = this.plu47Caption;
    this.plu47Caption = plu47Caption;
    log.debug("firePropertyChange(\"plu47Caption\",{},{}", plu47Caption_old, plu47Caption);
    pcs.firePropertyChange("plu47Caption", plu47Caption_old, plu47Caption);
  }
  
  public Boolean getPlu47Enabled() {
    return this.plu47Enabled;
  }
  
  public void setPlu47Enabled(final Boolean plu47Enabled) {
    Boolean plu47Enabled_old = this.plu47Enabled;
    this.plu47Enabled = plu47Enabled;
    log.debug("firePropertyChange(\"plu47Enabled\",{},{}", plu47Enabled_old, plu47Enabled);
    pcs.firePropertyChange("plu47Enabled", plu47Enabled_old, plu47Enabled);
  }
  
  public Object getPlu47Image() {
    return this.plu47Image;
  }
  
  public void setPlu47Image(final Object plu47Image) {
    Object plu47Image_old = this.plu47Image;
    this.plu47Image = plu47Image;
    log.debug("firePropertyChange(\"plu47Image\",{},{}", plu47Image_old, plu47Image);
    pcs.firePropertyChange("plu47Image", plu47Image_old, plu47Image);
  }
  
  public String getPlu47Styles() {
    return this.plu47Styles;
  }
  
  public void setPlu47Styles(final String plu47Styles) {
    String plu47Styles_old = this.plu47Styles;
    this.plu47Styles = plu47Styles;
    log.debug("firePropertyChange(\"plu47Styles\",{},{}", plu47Styles_old, plu47Styles);
    pcs.firePropertyChange("plu47Styles", plu47Styles_old, plu47Styles);
  }
  
  public Number getPlu48() {
    return this.plu48;
  }
  
  /**
   * Same rule as setPlu40: any non-zero longValue sends event "48", the value is stored only
   * afterwards, zero is stored silently, and null throws.
   */
  public void setPlu48(final Number plu48) {
    // a non-zero value reports the pressed key to the state machine
    if (plu48.longValue() != 0l) {
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "48"));
    }
    this.plu48 = plu48;
  }
  
  public String getPlu48Caption() {
    return this.plu48Caption;
  }
}
