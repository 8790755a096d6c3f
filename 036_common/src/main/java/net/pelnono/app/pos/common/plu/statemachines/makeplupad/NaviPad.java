/*
 * Holds the view state of a seven-button navigation pad and passes button presses on to a state
 * machine. Each button has five fields: a numeric value, a caption, an enabled flag, an image and
 * a style string. Setting a nonzero value sends a TRIGGER message event named "onTo1" through
 * "onTo7" to the inherited statemachine. The caption, enabled, image and style setters fire bean
 * property changes through the inherited pcs so that listeners can redraw. The pad-wide enabled
 * flag pushes its value into all seven button flags, and init leaves the pad disabled.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses the inherited statemachine and pcs members, so both must already be usable before any
 * setter except a plain getter is called. init calls super.init first for this reason.
 */
@SuppressWarnings("all")
public class NaviPad extends AbstractEventSource {
  /**
   * The logger name is the fixed prefix "datacontrol." joined to the package and class name, so it
   * resolves to "datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.NaviPad".
   * Only the debug lines written before each property change use it.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol."+"net.pelnono.app.pos.common.plu.statemachines.makeplupad"+".NaviPad");
  
  /**
   * Holds only the last pad-wide value set through setNaviPadEnabled. The per-button flags can
   * later be changed one by one, so this field does not promise that they still match it. It stays
   * null until init runs.
   */
  private Boolean naviPadEnabled;
  /**
   * Button 1 value. Unlike the other four fields of its group, it fires no property change. Its
   * setter sends "onTo1" to the state machine instead.
   */
  private Number toSku;
  private String toSkuCaption;
  private Boolean toSkuEnabled;
  private Object toSkuImage;
  private String toSkuStyles;
  /**
   * Button 2 value. A nonzero value sends "onTo2", and the other four fields follow the same
   * pattern as button 1.
   */
  private Number toName;
  private String toNameCaption;
  private Boolean toNameEnabled;
  private Object toNameImage;
  private String toNameStyles;
  /**
   * Button 3 value. A nonzero value sends "onTo3".
   */
  private Number toBrand;
  private String toBrandCaption;
  private Boolean toBrandEnabled;
  private Object toBrandImage;
  private String toBrandStyles;
  /**
   * Button 4 value. A nonzero value sends "onTo4". The lower-case "class" in these names is part
   * of the property names that listeners see, such as "toclassCaption".
   */
  private Number toclass;
  private String toclassCaption;
  private Boolean toclassEnabled;
  private Object toclassImage;
  private String toclassStyles;
  /**
   * Button 5 value. A nonzero value sends "onTo5".
   */
  private Number toSuppl;
  private String toSupplCaption;
  private Boolean toSupplEnabled;
  private Object toSupplImage;
  private String toSupplStyles;
  /**
   * Button 6 value. A nonzero value sends "onTo6".
   */
  private Number toSuPrd;
  private String toSuPrdCaption;
  private Boolean toSuPrdEnabled;
  private Object toSuPrdImage;
  private String toSuPrdStyles;
  /**
   * Button 7 value. A nonzero value sends "onTo7".
   */
  private Number toLabel;
  private String toLabelCaption;
  private Boolean toLabelEnabled;
  private Object toLabelImage;
  private String toLabelStyles;
  
  public Number getToSku() {
    return this.toSku;
  }
  
  /**
   * Dispatches to the state machine before storing the value. Any handler that reads getToSku
   * while the event is being processed therefore still sees the previous value. A null argument
   * throws NullPointerException at longValue, and the field is then left unchanged.
   */
  public void setToSku(final Number toSku) {
    // The test compares longValue() with zero, so fractions are cut off. For example, a Double of
    // 0.5 gives 0 and sends no event, while 1.7 gives 1 and sends "onTo1". A zero value is still
    // stored below. It just sends nothing.
    if(!(toSku.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo1"));
    }
    	// Assigned in every case, including zero, and no property change is fired. Bound listeners
    	// are never told about this value.
    	this.toSku = toSku;
  }
  
  public String getToSkuCaption() {
    return this.toSkuCaption;
  }
  
  /**
   * Logs the old and new caption, swaps the field, then fires "toSkuCaption". The old value is
   * read before the assignment so that the event carries the real previous value. Every caption,
   * image and style setter in this class follows the same steps.
   */
  public void setToSkuCaption(final String toSkuCaption) {
    log.debug("firePropertyChange(\"toSkuCaption\",{},{}", this.toSkuCaption, toSkuCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSkuCaption;
    	this.toSkuCaption = toSkuCaption;
    	// PropertyChangeSupport sends no event when the old and new values are equal and non-null.
    	// Setting the same caption twice notifies listeners once. Going from null to null still
    	// notifies them.
    	pcs.firePropertyChange("toSkuCaption", oldValue, toSkuCaption);
  }
  
  public Boolean getToSkuEnabled() {
    return this.toSkuEnabled;
  }
  
  /**
   * Called directly by a caller and also by setNaviPadEnabled, so a pad-wide change also reaches
   * listeners as a "toSkuEnabled" event. The Boolean may be null, and that null is stored and
   * fired as it is.
   */
  public void setToSkuEnabled(final Boolean toSkuEnabled) {
    log.debug("firePropertyChange(\"toSkuEnabled\",{},{}", this.toSkuEnabled, toSkuEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toSkuEnabled;
    	this.toSkuEnabled = toSkuEnabled;
    	pcs.firePropertyChange("toSkuEnabled", oldValue, toSkuEnabled);
  }
  
  public Object getToSkuImage() {
    return this.toSkuImage;
  }
  
  public void setToSkuImage(final Object toSkuImage) {
    log.debug("firePropertyChange(\"toSkuImage\",{},{}", this.toSkuImage, toSkuImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toSkuImage;
    	this.toSkuImage = toSkuImage;
    	pcs.firePropertyChange("toSkuImage", oldValue, toSkuImage);
  }
  
  public String getToSkuStyles() {
    return this.toSkuStyles;
  }
  
  public void setToSkuStyles(final String toSkuStyles) {
    log.debug("firePropertyChange(\"toSkuStyles\",{},{}", this.toSkuStyles, toSkuStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSkuStyles;
    	this.toSkuStyles = toSkuStyles;
    	pcs.firePropertyChange("toSkuStyles", oldValue, toSkuStyles);
  }
  
  public Number getToName() {
    return this.toName;
  }
  
  /**
   * Same flow as setToSku but sends "onTo2". It dispatches first, then assigns, and throws on a
   * null argument before anything is stored.
   */
  public void setToName(final Number toName) {
    if(!(toName.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo2"));
    }
    	this.toName = toName;
  }
  
  public String getToNameCaption() {
    return this.toNameCaption;
  }
  
  /**
   * Fires "toNameCaption". For example, a caption going from null to "Name" reaches listeners as
   * old=null, new="Name".
   */
  public void setToNameCaption(final String toNameCaption) {
    log.debug("firePropertyChange(\"toNameCaption\",{},{}", this.toNameCaption, toNameCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toNameCaption;
    	this.toNameCaption = toNameCaption;
    	pcs.firePropertyChange("toNameCaption", oldValue, toNameCaption);
  }
  
  public Boolean getToNameEnabled() {
    return this.toNameEnabled;
  }
  
  public void setToNameEnabled(final Boolean toNameEnabled) {
    log.debug("firePropertyChange(\"toNameEnabled\",{},{}", this.toNameEnabled, toNameEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toNameEnabled;
    	this.toNameEnabled = toNameEnabled;
    	pcs.firePropertyChange("toNameEnabled", oldValue, toNameEnabled);
  }
  
  public Object getToNameImage() {
    return this.toNameImage;
  }
  
  public void setToNameImage(final Object toNameImage) {
    log.debug("firePropertyChange(\"toNameImage\",{},{}", this.toNameImage, toNameImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toNameImage;
    	this.toNameImage = toNameImage;
    	pcs.firePropertyChange("toNameImage", oldValue, toNameImage);
  }
  
  public String getToNameStyles() {
    return this.toNameStyles;
  }
  
  public void setToNameStyles(final String toNameStyles) {
    log.debug("firePropertyChange(\"toNameStyles\",{},{}", this.toNameStyles, toNameStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toNameStyles;
    	this.toNameStyles = toNameStyles;
    	pcs.firePropertyChange("toNameStyles", oldValue, toNameStyles);
  }
  
  public Number getToBrand() {
    return this.toBrand;
  }
  
  /**
   * Sends "onTo3" for any value whose long part is not zero, negative values included. For
   * example, -2 sends the event.
   */
  public void setToBrand(final Number toBrand) {
    if(!(toBrand.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo3"));
    }
    	this.toBrand = toBrand;
  }
  
  public String getToBrandCaption() {
    return this.toBrandCaption;
  }
  
  public void setToBrandCaption(final String toBrandCaption) {
    log.debug("firePropertyChange(\"toBrandCaption\",{},{}", this.toBrandCaption, toBrandCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toBrandCaption;
    	this.toBrandCaption = toBrandCaption;
    	pcs.firePropertyChange("toBrandCaption", oldValue, toBrandCaption);
  }
  
  public Boolean getToBrandEnabled() {
    return this.toBrandEnabled;
  }
  
  /**
   * Fires "toBrandEnabled". When setNaviPadEnabled calls it, this event goes out before the
   * pad-wide "naviPadEnabled" event.
   */
  public void setToBrandEnabled(final Boolean toBrandEnabled) {
    log.debug("firePropertyChange(\"toBrandEnabled\",{},{}", this.toBrandEnabled, toBrandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toBrandEnabled;
    	this.toBrandEnabled = toBrandEnabled;
    	pcs.firePropertyChange("toBrandEnabled", oldValue, toBrandEnabled);
  }
  
  public Object getToBrandImage() {
    return this.toBrandImage;
  }
  
  public void setToBrandImage(final Object toBrandImage) {
    log.debug("firePropertyChange(\"toBrandImage\",{},{}", this.toBrandImage, toBrandImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toBrandImage;
    	this.toBrandImage = toBrandImage;
    	pcs.firePropertyChange("toBrandImage", oldValue, toBrandImage);
  }
  
  public String getToBrandStyles() {
    return this.toBrandStyles;
  }
  
  public void setToBrandStyles(final String toBrandStyles) {
    log.debug("firePropertyChange(\"toBrandStyles\",{},{}", this.toBrandStyles, toBrandStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toBrandStyles;
    	this.toBrandStyles = toBrandStyles;
    	pcs.firePropertyChange("toBrandStyles", oldValue, toBrandStyles);
  }
  
  public Number getToclass() {
    return this.toclass;
  }
  
  /**
   * Sends "onTo4" when the long part is not zero, and then stores the value without telling
   * listeners.
   */
  public void setToclass(final Number toclass) {
    if(!(toclass.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo4"));
    }
    	this.toclass = toclass;
  }
  
  public String getToclassCaption() {
    return this.toclassCaption;
  }
  
  public void setToclassCaption(final String toclassCaption) {
    log.debug("firePropertyChange(\"toclassCaption\",{},{}", this.toclassCaption, toclassCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toclassCaption;
    	this.toclassCaption = toclassCaption;
    	pcs.firePropertyChange("toclassCaption", oldValue, toclassCaption);
  }
  
  public Boolean getToclassEnabled() {
    return this.toclassEnabled;
  }
  
  /**
   * Fires "toclassEnabled", spelled in lower case as listeners must match it.
   */
  public void setToclassEnabled(final Boolean toclassEnabled) {
    log.debug("firePropertyChange(\"toclassEnabled\",{},{}", this.toclassEnabled, toclassEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toclassEnabled;
    	this.toclassEnabled = toclassEnabled;
    	pcs.firePropertyChange("toclassEnabled", oldValue, toclassEnabled);
  }
  
  public Object getToclassImage() {
    return this.toclassImage;
  }
  
  public void setToclassImage(final Object toclassImage) {
    log.debug("firePropertyChange(\"toclassImage\",{},{}", this.toclassImage, toclassImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toclassImage;
    	this.toclassImage = toclassImage;
    	pcs.firePropertyChange("toclassImage", oldValue, toclassImage);
  }
  
  public String getToclassStyles() {
    return this.toclassStyles;
  }
  
  public void setToclassStyles(final String toclassStyles) {
    log.debug("firePropertyChange(\"toclassStyles\",{},{}", this.toclassStyles, toclassStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toclassStyles;
    	this.toclassStyles = toclassStyles;
    	pcs.firePropertyChange("toclassStyles", oldValue, toclassStyles);
  }
  
  public Number getToSuppl() {
    return this.toSuppl;
  }
  
  /**
   * Sends "onTo5" on a nonzero long part. It dispatches before the assignment, as the other value
   * setters do.
   */
  public void setToSuppl(final Number toSuppl) {
    if(!(toSuppl.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo5"));
    }
    	this.toSuppl = toSuppl;
  }
  
  public String getToSupplCaption() {
    return this.toSupplCaption;
  }
  
  public void setToSupplCaption(final String toSupplCaption) {
    log.debug("firePropertyChange(\"toSupplCaption\",{},{}", this.toSupplCaption, toSupplCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSupplCaption;
    	this.toSupplCaption = toSupplCaption;
    	pcs.firePropertyChange("toSupplCaption", oldValue, toSupplCaption);
  }
  
  public Boolean getToSupplEnabled() {
    return this.toSupplEnabled;
  }
  
  public void setToSupplEnabled(final Boolean toSupplEnabled) {
    log.debug("firePropertyChange(\"toSupplEnabled\",{},{}", this.toSupplEnabled, toSupplEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toSupplEnabled;
    	this.toSupplEnabled = toSupplEnabled;
    	pcs.firePropertyChange("toSupplEnabled", oldValue, toSupplEnabled);
  }
  
  public Object getToSupplImage() {
    return this.toSupplImage;
  }
  
  public void setToSupplImage(final Object toSupplImage) {
    log.debug("firePropertyChange(\"toSupplImage\",{},{}", this.toSupplImage, toSupplImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toSupplImage;
    	this.toSupplImage = toSupplImage;
    	pcs.firePropertyChange("toSupplImage", oldValue, toSupplImage);
  }
  
  public String getToSupplStyles() {
    return this.toSupplStyles;
  }
  
  public void setToSupplStyles(final String toSupplStyles) {
    log.debug("firePropertyChange(\"toSupplStyles\",{},{}", this.toSupplStyles, toSupplStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSupplStyles;
    	this.toSupplStyles = toSupplStyles;
    	pcs.firePropertyChange("toSupplStyles", oldValue, toSupplStyles);
  }
  
  public Number getToSuPrd() {
    return this.toSuPrd;
  }
  
  /**
   * Sends "onTo6" on a nonzero long part. A null argument fails before the field changes.
   */
  public void setToSuPrd(final Number toSuPrd) {
    if(!(toSuPrd.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo6"));
    }
    	this.toSuPrd = toSuPrd;
  }
  
  public String getToSuPrdCaption() {
    return this.toSuPrdCaption;
  }
  
  public void setToSuPrdCaption(final String toSuPrdCaption) {
    log.debug("firePropertyChange(\"toSuPrdCaption\",{},{}", this.toSuPrdCaption, toSuPrdCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSuPrdCaption;
    	this.toSuPrdCaption = toSuPrdCaption;
    	pcs.firePropertyChange("toSuPrdCaption", oldValue, toSuPrdCaption);
  }
  
  public Boolean getToSuPrdEnabled() {
    return this.toSuPrdEnabled;
  }
  
  public void setToSuPrdEnabled(final Boolean toSuPrdEnabled) {
    log.debug("firePropertyChange(\"toSuPrdEnabled\",{},{}", this.toSuPrdEnabled, toSuPrdEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toSuPrdEnabled;
    	this.toSuPrdEnabled = toSuPrdEnabled;
    	pcs.firePropertyChange("toSuPrdEnabled", oldValue, toSuPrdEnabled);
  }
  
  public Object getToSuPrdImage() {
    return this.toSuPrdImage;
  }
  
  public void setToSuPrdImage(final Object toSuPrdImage) {
    log.debug("firePropertyChange(\"toSuPrdImage\",{},{}", this.toSuPrdImage, toSuPrdImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toSuPrdImage;
    	this.toSuPrdImage = toSuPrdImage;
    	pcs.firePropertyChange("toSuPrdImage", oldValue, toSuPrdImage);
  }
  
  public String getToSuPrdStyles() {
    return this.toSuPrdStyles;
  }
  
  public void setToSuPrdStyles(final String toSuPrdStyles) {
    log.debug("firePropertyChange(\"toSuPrdStyles\",{},{}", this.toSuPrdStyles, toSuPrdStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toSuPrdStyles;
    	this.toSuPrdStyles = toSuPrdStyles;
    	pcs.firePropertyChange("toSuPrdStyles", oldValue, toSuPrdStyles);
  }
  
  public Number getToLabel() {
    return this.toLabel;
  }
  
  /**
   * Sends "onTo7" on a nonzero long part. This is the last of the seven value setters, and their
   * trigger names count up from "onTo1" in field order.
   */
  public void setToLabel(final Number toLabel) {
    if(!(toLabel.longValue() == 0)) {
    	statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER, "onTo7"));
    }
    	this.toLabel = toLabel;
  }
  
  public String getToLabelCaption() {
    return this.toLabelCaption;
  }
  
  public void setToLabelCaption(final String toLabelCaption) {
    log.debug("firePropertyChange(\"toLabelCaption\",{},{}", this.toLabelCaption, toLabelCaption);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toLabelCaption;
    	this.toLabelCaption = toLabelCaption;
    	pcs.firePropertyChange("toLabelCaption", oldValue, toLabelCaption);
  }
  
  public Boolean getToLabelEnabled() {
    return this.toLabelEnabled;
  }
  
  /**
   * Fires "toLabelEnabled". It is the last button flag that setNaviPadEnabled sets before firing
   * its own event.
   */
  public void setToLabelEnabled(final Boolean toLabelEnabled) {
    log.debug("firePropertyChange(\"toLabelEnabled\",{},{}", this.toLabelEnabled, toLabelEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	Boolean oldValue = this.toLabelEnabled;
    	this.toLabelEnabled = toLabelEnabled;
    	pcs.firePropertyChange("toLabelEnabled", oldValue, toLabelEnabled);
  }
  
  public Object getToLabelImage() {
    return this.toLabelImage;
  }
  
  public void setToLabelImage(final Object toLabelImage) {
    log.debug("firePropertyChange(\"toLabelImage\",{},{}", this.toLabelImage, toLabelImage);
    PropertyChangeSupport pcs = this.pcs;
    	Object oldValue = this.toLabelImage;
    	this.toLabelImage = toLabelImage;
    	pcs.firePropertyChange("toLabelImage", oldValue, toLabelImage);
  }
  
  public String getToLabelStyles() {
    return this.toLabelStyles;
  }
  
  /**
   * Fires "toLabelStyles". The style string is passed to listeners unchanged and is not checked
   * here.
   */
  public void setToLabelStyles(final String toLabelStyles) {
    log.debug("firePropertyChange(\"toLabelStyles\",{},{}", this.toLabelStyles, toLabelStyles);
    PropertyChangeSupport pcs = this.pcs;
    	String oldValue = this.toLabelStyles;
    	this.toLabelStyles = toLabelStyles;
    	pcs.firePropertyChange("toLabelStyles", oldValue, toLabelStyles);
  }
  
  public Boolean getNaviPadEnabled() {
    return this.naviPadEnabled;
  }
  
  /**
   * Writes the same value, which may be null, into all seven button enabled flags, and only then
   * updates and fires "naviPadEnabled". Listeners on the pad-wide property therefore find every
   * button flag already updated. Each button event is still held back when that button already
   * holds the same non-null value.
   */
  public void setNaviPadEnabled(final Boolean naviPadEnabled) {
    // The buttons are set in field order from 1 to 7, so their enabled events arrive in that
    // order.
    setToSkuEnabled(naviPadEnabled);
    setToNameEnabled(naviPadEnabled);
    setToBrandEnabled(naviPadEnabled);
    setToclassEnabled(naviPadEnabled);
    setToSupplEnabled(naviPadEnabled);
    setToSuPrdEnabled(naviPadEnabled);
    setToLabelEnabled(naviPadEnabled);
    log.debug("firePropertyChange(\"naviPadEnabled\",{},{}", this.naviPadEnabled, naviPadEnabled);
    PropertyChangeSupport pcs = this.pcs;
    	// Read after the seven button setters have run, and those setters never touch this field,
    	// so the event carries the pad's own previous value.
    	Boolean oldValue = this.naviPadEnabled;
    	this.naviPadEnabled = naviPadEnabled;
    	pcs.firePropertyChange("naviPadEnabled", oldValue, naviPadEnabled);
  }
  
  @Override
  public void init(final String host, final int port) {
    // Base initialization comes first. The setNaviPadEnabled call below needs the inherited pcs,
    // and if the pad were disabled earlier that call could fail or lose its events.
    super.init(host, port);
    // Starts with every button and the pad disabled. On a new instance the old values are null, so
    // a "false" event fires for each of the seven buttons and then for the pad itself.
    setNaviPadEnabled(false);
  }
}
