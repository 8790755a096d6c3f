/*
 * Holds 76 value properties (64 numbered style strings, two more style strings, seven further
 * strings, one Integer and two target strings) plus 93 Boolean flags. Each property is a bean
 * property whose setter logs the change, records the old value, stores the new one and publishes a
 * PropertyChangeEvent through the pcs support object inherited from AbstractEventSource. Every
 * value property has a companion flag named with an Enabled suffix, and 17 flags stand alone with
 * no value beside them. Listeners on that support object are called synchronously, after the field
 * already holds the new value. Calling init resets all 93 flags to false, one event per flag that
 * actually changes, and leaves every value field untouched.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Silences every compiler warning for the whole class, so warnings raised anywhere in this file do
 * not show up in builds.
 */
@SuppressWarnings("all")
public class UiControl extends AbstractEventSource {
  /**
   * Logger category is a fixed string rather than the class object: the prefix datacontrol.
   * followed by this class's fully qualified name, so log configuration must name that whole
   * category to see the debug lines from the setters and init. As an instance field it is looked
   * up once per UiControl, at construction.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.UiControl");
  
  /**
   * Style string for numbered slot 1; null until setPlu1styles runs, and init never resets it.
   * Changes are announced under the property name plu1styles, the exact spelling listeners must
   * match.
   */
  private String plu1styles;
  
  /**
   * Companion flag for slot 1. Being a Boolean object rather than a primitive, it can hold null,
   * which is its value between construction and the init call that sets it to false.
   */
  private Boolean plu1stylesEnabled;
  
  /**
   * Slots 2 through 64 repeat the slot-1 pair exactly: a style string plus an Enabled flag, each
   * with its own getter, setter and property name built from the slot number, so slot 12 fires
   * plu12styles and plu12stylesEnabled.
   */
  private String plu2styles;
  
  private Boolean plu2stylesEnabled;
  
  private String plu3styles;
  
  private Boolean plu3stylesEnabled;
  
  private String plu4styles;
  
  private Boolean plu4stylesEnabled;
  
  private String plu5styles;
  
  private Boolean plu5stylesEnabled;
  
  private String plu6styles;
  
  private Boolean plu6stylesEnabled;
  
  private String plu7styles;
  
  private Boolean plu7stylesEnabled;
  
  private String plu8styles;
  
  private Boolean plu8stylesEnabled;
  
  private String plu9styles;
  
  private Boolean plu9stylesEnabled;
  
  private String plu10styles;
  
  private Boolean plu10stylesEnabled;
  
  private String plu11styles;
  
  private Boolean plu11stylesEnabled;
  
  private String plu12styles;
  
  private Boolean plu12stylesEnabled;
  
  private String plu13styles;
  
  private Boolean plu13stylesEnabled;
  
  private String plu14styles;
  
  private Boolean plu14stylesEnabled;
  
  private String plu15styles;
  
  private Boolean plu15stylesEnabled;
  
  private String plu16styles;
  
  private Boolean plu16stylesEnabled;
  
  private String plu17styles;
  
  private Boolean plu17stylesEnabled;
  
  private String plu18styles;
  
  private Boolean plu18stylesEnabled;
  
  private String plu19styles;
  
  private Boolean plu19stylesEnabled;
  
  private String plu20styles;
  
  private Boolean plu20stylesEnabled;
  
  private String plu21styles;
  
  private Boolean plu21stylesEnabled;
  
  private String plu22styles;
  
  private Boolean plu22stylesEnabled;
  
  private String plu23styles;
  
  private Boolean plu23stylesEnabled;
  
  private String plu24styles;
  
  private Boolean plu24stylesEnabled;
  
  private String plu25styles;
  
  private Boolean plu25stylesEnabled;
  
  private String plu26styles;
  
  private Boolean plu26stylesEnabled;
  
  private String plu27styles;
  
  private Boolean plu27stylesEnabled;
  
  private String plu28styles;
  
  private Boolean plu28stylesEnabled;
  
  private String plu29styles;
  
  private Boolean plu29stylesEnabled;
  
  private String plu30styles;
  
  private Boolean plu30stylesEnabled;
  
  private String plu31styles;
  
  private Boolean plu31stylesEnabled;
  
  private String plu32styles;
  
  private Boolean plu32stylesEnabled;
  
  private String plu33styles;
  
  private Boolean plu33stylesEnabled;
  
  private String plu34styles;
  
  private Boolean plu34stylesEnabled;
  
  private String plu35styles;
  
  private Boolean plu35stylesEnabled;
  
  private String plu36styles;
  
  private Boolean plu36stylesEnabled;
  
  private String plu37styles;
  
  private Boolean plu37stylesEnabled;
  
  private String plu38styles;
  
  private Boolean plu38stylesEnabled;
  
  private String plu39styles;
  
  private Boolean plu39stylesEnabled;
  
  private String plu40styles;
  
  private Boolean plu40stylesEnabled;
  
  private String plu41styles;
  
  private Boolean plu41stylesEnabled;
  
  private String plu42styles;
  
  private Boolean plu42stylesEnabled;
  
  private String plu43styles;
  
  private Boolean plu43stylesEnabled;
  
  private String plu44styles;
  
  private Boolean plu44stylesEnabled;
  
  private String plu45styles;
  
  private Boolean plu45stylesEnabled;
  
  private String plu46styles;
  
  private Boolean plu46stylesEnabled;
  
  private String plu47styles;
  
  private Boolean plu47stylesEnabled;
  
  private String plu48styles;
  
  private Boolean plu48stylesEnabled;
  
  private String plu49styles;
  
  private Boolean plu49stylesEnabled;
  
  private String plu50styles;
  
  private Boolean plu50stylesEnabled;
  
  private String plu51styles;
  
  private Boolean plu51stylesEnabled;
  
  private String plu52styles;
  
  private Boolean plu52stylesEnabled;
  
  private String plu53styles;
  
  private Boolean plu53stylesEnabled;
  
  private String plu54styles;
  
  private Boolean plu54stylesEnabled;
  
  private String plu55styles;
  
  private Boolean plu55stylesEnabled;
  
  private String plu56styles;
  
  private Boolean plu56stylesEnabled;
  
  private String plu57styles;
  
  private Boolean plu57stylesEnabled;
  
  private String plu58styles;
  
  private Boolean plu58stylesEnabled;
  
  private String plu59styles;
  
  private Boolean plu59stylesEnabled;
  
  private String plu60styles;
  
  private Boolean plu60stylesEnabled;
  
  private String plu61styles;
  
  private Boolean plu61stylesEnabled;
  
  private String plu62styles;
  
  private Boolean plu62stylesEnabled;
  
  private String plu63styles;
  
  private Boolean plu63stylesEnabled;
  
  /**
   * Slot 64 closes the numbered run; nothing in the class looks up slots by number at run time, so
   * a 65th slot would need its own field pair, its own getter and setter pairs and its own reset
   * line in init.
   */
  private String plu64styles;
  
  private Boolean plu64stylesEnabled;
  
  /**
   * plumvstyles is a style string outside the numbered run; it behaves like any slot, and in init
   * its flag is reset through p64, right after slot 64.
   */
  private String plumvstyles;
  
  private Boolean plumvstylesEnabled;
  
  /**
   * movestyles is the second unnumbered style property; its flag is reset in init through p65.
   */
  private String movestyles;
  
  private Boolean movestylesEnabled;
  
  /**
   * The seven String value properties from prodsku to inpsku use the same pairing of value and
   * Enabled flag as the style slots; this class stores whatever string arrives and checks nothing
   * about it.
   */
  private String prodsku;
  
  private Boolean prodskuEnabled;
  
  private String prodname;
  
  private Boolean prodnameEnabled;
  
  private String prodbrand;
  
  private Boolean prodbrandEnabled;
  
  private String prodclass;
  
  private Boolean prodclassEnabled;
  
  private String prdnm;
  
  private Boolean prdnmEnabled;
  
  private String plulabel;
  
  private Boolean plulabelEnabled;
  
  private String inpsku;
  
  private Boolean inpskuEnabled;
  
  /**
   * pluset is the only Integer value property; PropertyChangeSupport compares old and new with
   * equals, so setting 4 when 4 is stored fires nothing, while null to 4 or 4 to null does fire.
   */
  private Integer pluset;
  
  private Boolean plusetEnabled;
  
  /**
   * tgtkeypad and alphatarget are plain Strings stored as given, including null or an empty
   * string, with no validation in this class.
   */
  private String tgtkeypad;
  
  private Boolean tgtkeypadEnabled;
  
  private String alphatarget;
  
  private Boolean alphatargetEnabled;
  
  /**
   * From here on, 17 flags stand alone with no value field beside them; each carries only an
   * enabled state and is reset to false by init through p76 to p92.
   */
  private Boolean menueEnabled;
  
  private Boolean plugrpEnabled;
  
  private Boolean plugrpextEnabled;
  
  private Boolean plugrpgrpEnabled;
  
  private Boolean swipgrpEnabled;
  
  private Boolean addgrpEnabled;
  
  private Boolean productgrpEnabled;
  
  private Boolean producttblEnabled;
  
  private Boolean clsproductEnabled;
  
  private Boolean numbersEnabled;
  
  private Boolean functionsEnabled;
  
  private Boolean bundlegrpEnabled;
  
  private Boolean groupgrpEnabled;
  
  private Boolean changegrpEnabled;
  
  private Boolean plusetgrpEnabled;
  
  private Boolean setsgrpEnabled;
  
  /**
   * invisEnabled is the last flag declared and the last one init resets, through p92.
   */
  private Boolean invisEnabled;
  
  /**
   * Returns the stored style for slot 1 as is, with no copy and no default; before any call to
   * setPlu1styles it returns null.
   */
  public String getPlu1styles() {
    return this.plu1styles;
  }
  
  /**
   * Setter pattern shared by every property here: log, read the inherited support object, remember
   * the old value, assign, then fire. Because the fire call comes last, a listener that calls
   * getPlu1styles inside its handler already sees the new style.
   */
  public void setPlu1styles(final String plu1styles) {
    // Prints the current field value and the incoming one; SLF4J formats the message only when
    // debug logging is enabled for this logger's category.
    log.debug("firePropertyChange(plu1styles,{},{}",this.plu1styles,plu1styles);
    // Copies the inherited pcs reference into a local of the same name, which shadows the field
    // for the rest of the method; this class never assigns that field, so the object comes
    // entirely from AbstractEventSource.
    PropertyChangeSupport pcs = this.pcs;
    // The old value must be captured before the assignment below; otherwise the event would report
    // the new style as both old and new, and PropertyChangeSupport would drop it as unchanged.
    String oldPlu1styles = this.plu1styles;
    // Assignment happens before firing so the bean is already consistent when listeners run; if a
    // listener throws, the exception reaches the caller of this setter with the new value already
    // stored.
    this.plu1styles = plu1styles;
    // No event goes out when old and new are equal and non-null, so setting "a" then "a" again
    // notifies once; null to null does fire, because PropertyChangeSupport skips only equal
    // non-null pairs.
    pcs.firePropertyChange("plu1styles", oldPlu1styles, plu1styles);
  }
  
  /**
   * Returns the slot-1 flag, which is null before init; unboxing it straight into a boolean, as in
   * if (getPlu1stylesEnabled()), throws NullPointerException in that window.
   */
  public Boolean getPlu1stylesEnabled() {
    return this.plu1stylesEnabled;
  }
  
  /**
   * Same sequence as the style setter, but for the Boolean flag. Example: after init the field
   * holds false; setPlu1stylesEnabled(true) fires old false, new true, and a second call with true
   * fires nothing.
   */
  public void setPlu1stylesEnabled(final Boolean plu1stylesEnabled) {
    // Unlike the String setters, this log message quotes the property name; the logged pair is
    // still the current value and then the incoming one.
    log.debug("firePropertyChange(\"plu1stylesEnabled\",{},{}",this.plu1stylesEnabled,plu1stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu1stylesEnabled = this.plu1stylesEnabled;
    this.plu1stylesEnabled = plu1stylesEnabled;
    pcs.firePropertyChange("plu1stylesEnabled", oldPlu1stylesEnabled, plu1stylesEnabled);
  }
  
  public String getPlu2styles() {
    return this.plu2styles;
  }
  
  /**
   * Slot 2 follows the slot-1 sequence; with plu2styles null, setPlu2styles("x") fires plu2styles
   * with old null and new x, and repeating the call with an equal "x" fires nothing.
   */
  public void setPlu2styles(final String plu2styles) {
    log.debug("firePropertyChange(plu2styles,{},{}",this.plu2styles,plu2styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu2styles = this.plu2styles;
    this.plu2styles = plu2styles;
    pcs.firePropertyChange("plu2styles", oldPlu2styles, plu2styles);
  }
  
  public Boolean getPlu2stylesEnabled() {
    return this.plu2stylesEnabled;
  }
  
  public void setPlu2stylesEnabled(final Boolean plu2stylesEnabled) {
    log.debug("firePropertyChange(\"plu2stylesEnabled\",{},{}",this.plu2stylesEnabled,plu2stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu2stylesEnabled = this.plu2stylesEnabled;
    this.plu2stylesEnabled = plu2stylesEnabled;
    pcs.firePropertyChange("plu2stylesEnabled", oldPlu2stylesEnabled, plu2stylesEnabled);
  }
  
  public String getPlu3styles() {
    return this.plu3styles;
  }
  
  public void setPlu3styles(final String plu3styles) {
    log.debug("firePropertyChange(plu3styles,{},{}",this.plu3styles,plu3styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu3styles = this.plu3styles;
    this.plu3styles = plu3styles;
    pcs.firePropertyChange("plu3styles", oldPlu3styles, plu3styles);
  }
  
  /**
   * Returns the same String reference that was last stored; since String is immutable, callers
   * cannot alter slot 3 through it and must go through setPlu3styles for listeners to hear of a
   * change.
   */
  public Boolean getPlu3stylesEnabled() {
    return this.plu3stylesEnabled;
  }
  
  /**
   * Null is accepted and stored; going from false to null fires an event with old false and new
   * null, so listeners for plu4stylesEnabled must handle a null new value.
   */
  public void setPlu3stylesEnabled(final Boolean plu3stylesEnabled) {
    log.debug("firePropertyChange(\"plu3stylesEnabled\",{},{}",this.plu3stylesEnabled,plu3stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu3stylesEnabled = this.plu3stylesEnabled;
    this.plu3stylesEnabled = plu3stylesEnabled;
    pcs.firePropertyChange("plu3stylesEnabled", oldPlu3stylesEnabled, plu3stylesEnabled);
  }
  
  public String getPlu4styles() {
    return this.plu4styles;
  }
  
  public void setPlu4styles(final String plu4styles) {
    log.debug("firePropertyChange(plu4styles,{},{}",this.plu4styles,plu4styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu4styles = this.plu4styles;
    this.plu4styles = plu4styles;
    pcs.firePropertyChange("plu4styles", oldPlu4styles, plu4styles);
  }
  
  public Boolean getPlu4stylesEnabled() {
    return this.plu4stylesEnabled;
  }
  
  public void setPlu4stylesEnabled(final Boolean plu4stylesEnabled) {
    log.debug("firePropertyChange(\"plu4stylesEnabled\",{},{}",this.plu4stylesEnabled,plu4stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu4stylesEnabled = this.plu4stylesEnabled;
    this.plu4stylesEnabled = plu4stylesEnabled;
    pcs.firePropertyChange("plu4stylesEnabled", oldPlu4stylesEnabled, plu4stylesEnabled);
  }
  
  public String getPlu5styles() {
    return this.plu5styles;
  }
  
  public void setPlu5styles(final String plu5styles) {
    log.debug("firePropertyChange(plu5styles,{},{}",this.plu5styles,plu5styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu5styles = this.plu5styles;
    this.plu5styles = plu5styles;
    // The literal plu5styles is typed by hand, not derived from the field; renaming the field
    // without updating this string would leave listeners keyed on the name out of step with it.
    pcs.firePropertyChange("plu5styles", oldPlu5styles, plu5styles);
  }
  
  public Boolean getPlu5stylesEnabled() {
    return this.plu5stylesEnabled;
  }
  
  public void setPlu5stylesEnabled(final Boolean plu5stylesEnabled) {
    log.debug("firePropertyChange(\"plu5stylesEnabled\",{},{}",this.plu5stylesEnabled,plu5stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu5stylesEnabled = this.plu5stylesEnabled;
    this.plu5stylesEnabled = plu5stylesEnabled;
    pcs.firePropertyChange("plu5stylesEnabled", oldPlu5stylesEnabled, plu5stylesEnabled);
  }
  
  public String getPlu6styles() {
    return this.plu6styles;
  }
  
  /**
   * Empty string and null count as different values: going from "" to null fires an event, while
   * "" to "" is skipped because the two compare equal.
   */
  public void setPlu6styles(final String plu6styles) {
    log.debug("firePropertyChange(plu6styles,{},{}",this.plu6styles,plu6styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu6styles = this.plu6styles;
    this.plu6styles = plu6styles;
    pcs.firePropertyChange("plu6styles", oldPlu6styles, plu6styles);
  }
  
  public Boolean getPlu6stylesEnabled() {
    return this.plu6stylesEnabled;
  }
  
  public void setPlu6stylesEnabled(final Boolean plu6stylesEnabled) {
    log.debug("firePropertyChange(\"plu6stylesEnabled\",{},{}",this.plu6stylesEnabled,plu6stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu6stylesEnabled = this.plu6stylesEnabled;
    this.plu6stylesEnabled = plu6stylesEnabled;
    pcs.firePropertyChange("plu6stylesEnabled", oldPlu6stylesEnabled, plu6stylesEnabled);
  }
  
  public String getPlu7styles() {
    return this.plu7styles;
  }
  
  public void setPlu7styles(final String plu7styles) {
    log.debug("firePropertyChange(plu7styles,{},{}",this.plu7styles,plu7styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu7styles = this.plu7styles;
    this.plu7styles = plu7styles;
    pcs.firePropertyChange("plu7styles", oldPlu7styles, plu7styles);
  }
  
  /**
   * The slot-7 flag and style are independent: changing plu7styles never touches this flag, and
   * init resets this flag without clearing the style.
   */
  public Boolean getPlu7stylesEnabled() {
    return this.plu7stylesEnabled;
  }
  
  public void setPlu7stylesEnabled(final Boolean plu7stylesEnabled) {
    log.debug("firePropertyChange(\"plu7stylesEnabled\",{},{}",this.plu7stylesEnabled,plu7stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu7stylesEnabled = this.plu7stylesEnabled;
    this.plu7stylesEnabled = plu7stylesEnabled;
    pcs.firePropertyChange("plu7stylesEnabled", oldPlu7stylesEnabled, plu7stylesEnabled);
  }
  
  public String getPlu8styles() {
    return this.plu8styles;
  }
  
  public void setPlu8styles(final String plu8styles) {
    log.debug("firePropertyChange(plu8styles,{},{}",this.plu8styles,plu8styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu8styles = this.plu8styles;
    this.plu8styles = plu8styles;
    // Listeners run on the caller's thread before this setter returns, so a slow handler for
    // plu8styles delays whoever called setPlu8styles.
    pcs.firePropertyChange("plu8styles", oldPlu8styles, plu8styles);
  }
  
  public Boolean getPlu8stylesEnabled() {
    return this.plu8stylesEnabled;
  }
  
  public void setPlu8stylesEnabled(final Boolean plu8stylesEnabled) {
    log.debug("firePropertyChange(\"plu8stylesEnabled\",{},{}",this.plu8stylesEnabled,plu8stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu8stylesEnabled = this.plu8stylesEnabled;
    this.plu8stylesEnabled = plu8stylesEnabled;
    pcs.firePropertyChange("plu8stylesEnabled", oldPlu8stylesEnabled, plu8stylesEnabled);
  }
  
  public String getPlu9styles() {
    return this.plu9styles;
  }
  
  public void setPlu9styles(final String plu9styles) {
    log.debug("firePropertyChange(plu9styles,{},{}",this.plu9styles,plu9styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu9styles = this.plu9styles;
    this.plu9styles = plu9styles;
    pcs.firePropertyChange("plu9styles", oldPlu9styles, plu9styles);
  }
  
  public Boolean getPlu9stylesEnabled() {
    return this.plu9stylesEnabled;
  }
  
  /**
   * Example: init leaves false; setPlu9stylesEnabled(Boolean.TRUE) fires false to true, then
   * setPlu9stylesEnabled(false) fires true to false, one event per transition.
   */
  public void setPlu9stylesEnabled(final Boolean plu9stylesEnabled) {
    log.debug("firePropertyChange(\"plu9stylesEnabled\",{},{}",this.plu9stylesEnabled,plu9stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu9stylesEnabled = this.plu9stylesEnabled;
    this.plu9stylesEnabled = plu9stylesEnabled;
    pcs.firePropertyChange("plu9stylesEnabled", oldPlu9stylesEnabled, plu9stylesEnabled);
  }
  
  public String getPlu10styles() {
    return this.plu10styles;
  }
  
  /**
   * A listener that, inside its handler, calls setPlu10styles with the value it just received
   * triggers no second event, since the values are equal; a different value would start a nested
   * notification before this call returns.
   */
  public void setPlu10styles(final String plu10styles) {
    log.debug("firePropertyChange(plu10styles,{},{}",this.plu10styles,plu10styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu10styles = this.plu10styles;
    this.plu10styles = plu10styles;
    pcs.firePropertyChange("plu10styles", oldPlu10styles, plu10styles);
  }
  
  public Boolean getPlu10stylesEnabled() {
    return this.plu10stylesEnabled;
  }
  
  public void setPlu10stylesEnabled(final Boolean plu10stylesEnabled) {
    log.debug("firePropertyChange(\"plu10stylesEnabled\",{},{}",this.plu10stylesEnabled,plu10stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu10stylesEnabled = this.plu10stylesEnabled;
    this.plu10stylesEnabled = plu10stylesEnabled;
    pcs.firePropertyChange("plu10stylesEnabled", oldPlu10stylesEnabled, plu10stylesEnabled);
  }
  
  public String getPlu11styles() {
    return this.plu11styles;
  }
  
  public void setPlu11styles(final String plu11styles) {
    log.debug("firePropertyChange(plu11styles,{},{}",this.plu11styles,plu11styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu11styles = this.plu11styles;
    this.plu11styles = plu11styles;
    pcs.firePropertyChange("plu11styles", oldPlu11styles, plu11styles);
  }
  
  /**
   * Before init this returns null, so Boolean.TRUE.equals(getPlu11stylesEnabled()) yields false in
   * that window, where a bare unboxing would throw.
   */
  public Boolean getPlu11stylesEnabled() {
    return this.plu11stylesEnabled;
  }
  
  public void setPlu11stylesEnabled(final Boolean plu11stylesEnabled) {
    log.debug("firePropertyChange(\"plu11stylesEnabled\",{},{}",this.plu11stylesEnabled,plu11stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu11stylesEnabled = this.plu11stylesEnabled;
    this.plu11stylesEnabled = plu11stylesEnabled;
    pcs.firePropertyChange("plu11stylesEnabled", oldPlu11stylesEnabled, plu11stylesEnabled);
  }
  
  public String getPlu12styles() {
    return this.plu12styles;
  }
  
  /**
   * Slot 12 shows what every String setter here does with an incoming value: it is stored without
   * trimming or checks, so leading and trailing spaces reach listeners unchanged.
   */
  public void setPlu12styles(final String plu12styles) {
    log.debug("firePropertyChange(plu12styles,{},{}",this.plu12styles,plu12styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu12styles = this.plu12styles;
    this.plu12styles = plu12styles;
    pcs.firePropertyChange("plu12styles", oldPlu12styles, plu12styles);
  }
  
  public Boolean getPlu12stylesEnabled() {
    return this.plu12stylesEnabled;
  }
  
  public void setPlu12stylesEnabled(final Boolean plu12stylesEnabled) {
    log.debug("firePropertyChange(\"plu12stylesEnabled\",{},{}",this.plu12stylesEnabled,plu12stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu12stylesEnabled = this.plu12stylesEnabled;
    this.plu12stylesEnabled = plu12stylesEnabled;
    pcs.firePropertyChange("plu12stylesEnabled", oldPlu12stylesEnabled, plu12stylesEnabled);
  }
  
  public String getPlu13styles() {
    return this.plu13styles;
  }
  
  public void setPlu13styles(final String plu13styles) {
    log.debug("firePropertyChange(plu13styles,{},{}",this.plu13styles,plu13styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu13styles = this.plu13styles;
    this.plu13styles = plu13styles;
    // The event carries both values, so a listener for plu13styles can compare old and new itself
    // without keeping its own copy of the previous style.
    pcs.firePropertyChange("plu13styles", oldPlu13styles, plu13styles);
  }
  
  public Boolean getPlu13stylesEnabled() {
    return this.plu13stylesEnabled;
  }
  
  public void setPlu13stylesEnabled(final Boolean plu13stylesEnabled) {
    log.debug("firePropertyChange(\"plu13stylesEnabled\",{},{}",this.plu13stylesEnabled,plu13stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu13stylesEnabled = this.plu13stylesEnabled;
    this.plu13stylesEnabled = plu13stylesEnabled;
    pcs.firePropertyChange("plu13stylesEnabled", oldPlu13stylesEnabled, plu13stylesEnabled);
  }
  
  public String getPlu14styles() {
    return this.plu14styles;
  }
  
  public void setPlu14styles(final String plu14styles) {
    log.debug("firePropertyChange(plu14styles,{},{}",this.plu14styles,plu14styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu14styles = this.plu14styles;
    this.plu14styles = plu14styles;
    pcs.firePropertyChange("plu14styles", oldPlu14styles, plu14styles);
  }
  
  public Boolean getPlu14stylesEnabled() {
    return this.plu14stylesEnabled;
  }
  
  /**
   * In init, slot 14's flag is reset through p13; the variable index runs one below the slot
   * number for all 64 slots, which matters when matching an init line to its slot.
   */
  public void setPlu14stylesEnabled(final Boolean plu14stylesEnabled) {
    log.debug("firePropertyChange(\"plu14stylesEnabled\",{},{}",this.plu14stylesEnabled,plu14stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu14stylesEnabled = this.plu14stylesEnabled;
    this.plu14stylesEnabled = plu14stylesEnabled;
    pcs.firePropertyChange("plu14stylesEnabled", oldPlu14stylesEnabled, plu14stylesEnabled);
  }
  
  public String getPlu15styles() {
    return this.plu15styles;
  }
  
  public void setPlu15styles(final String plu15styles) {
    // Both logged arguments are evaluated even when debug is off, but they are plain field reads,
    // so the cost is only the call itself; the message text is built only when debug is on.
    log.debug("firePropertyChange(plu15styles,{},{}",this.plu15styles,plu15styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu15styles = this.plu15styles;
    this.plu15styles = plu15styles;
    pcs.firePropertyChange("plu15styles", oldPlu15styles, plu15styles);
  }
  
  public Boolean getPlu15stylesEnabled() {
    return this.plu15stylesEnabled;
  }
  
  public void setPlu15stylesEnabled(final Boolean plu15stylesEnabled) {
    log.debug("firePropertyChange(\"plu15stylesEnabled\",{},{}",this.plu15stylesEnabled,plu15stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu15stylesEnabled = this.plu15stylesEnabled;
    this.plu15stylesEnabled = plu15stylesEnabled;
    pcs.firePropertyChange("plu15stylesEnabled", oldPlu15stylesEnabled, plu15stylesEnabled);
  }
  
  public String getPlu16styles() {
    return this.plu16styles;
  }
  
  /**
   * Style strings are compared with equals, so "red" and "red " differ and switching between them
   * fires an event.
   */
  public void setPlu16styles(final String plu16styles) {
    log.debug("firePropertyChange(plu16styles,{},{}",this.plu16styles,plu16styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu16styles = this.plu16styles;
    this.plu16styles = plu16styles;
    pcs.firePropertyChange("plu16styles", oldPlu16styles, plu16styles);
  }
  
  public Boolean getPlu16stylesEnabled() {
    return this.plu16stylesEnabled;
  }
  
  public void setPlu16stylesEnabled(final Boolean plu16stylesEnabled) {
    log.debug("firePropertyChange(\"plu16stylesEnabled\",{},{}",this.plu16stylesEnabled,plu16stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu16stylesEnabled = this.plu16stylesEnabled;
    this.plu16stylesEnabled = plu16stylesEnabled;
    pcs.firePropertyChange("plu16stylesEnabled", oldPlu16stylesEnabled, plu16stylesEnabled);
  }
  
  public String getPlu17styles() {
    return this.plu17styles;
  }
  
  public void setPlu17styles(final String plu17styles) {
    log.debug("firePropertyChange(plu17styles,{},{}",this.plu17styles,plu17styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu17styles = this.plu17styles;
    this.plu17styles = plu17styles;
    pcs.firePropertyChange("plu17styles", oldPlu17styles, plu17styles);
  }
  
  /**
   * Returns exactly what the last setter or init stored; init stores Boolean.FALSE, the cached
   * instance Boolean.valueOf(false) returns.
   */
  public Boolean getPlu17stylesEnabled() {
    return this.plu17stylesEnabled;
  }
  
  public void setPlu17stylesEnabled(final Boolean plu17stylesEnabled) {
    log.debug("firePropertyChange(\"plu17stylesEnabled\",{},{}",this.plu17stylesEnabled,plu17stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu17stylesEnabled = this.plu17stylesEnabled;
    this.plu17stylesEnabled = plu17stylesEnabled;
    pcs.firePropertyChange("plu17stylesEnabled", oldPlu17stylesEnabled, plu17stylesEnabled);
  }
  
  public String getPlu18styles() {
    return this.plu18styles;
  }
  
  public void setPlu18styles(final String plu18styles) {
    log.debug("firePropertyChange(plu18styles,{},{}",this.plu18styles,plu18styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu18styles = this.plu18styles;
    this.plu18styles = plu18styles;
    // If a listener throws, the exception propagates out of setPlu18styles with plu18styles
    // already holding the new value, since the assignment came first.
    pcs.firePropertyChange("plu18styles", oldPlu18styles, plu18styles);
  }
  
  public Boolean getPlu18stylesEnabled() {
    return this.plu18stylesEnabled;
  }
  
  public void setPlu18stylesEnabled(final Boolean plu18stylesEnabled) {
    log.debug("firePropertyChange(\"plu18stylesEnabled\",{},{}",this.plu18stylesEnabled,plu18stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu18stylesEnabled = this.plu18stylesEnabled;
    this.plu18stylesEnabled = plu18stylesEnabled;
    pcs.firePropertyChange("plu18stylesEnabled", oldPlu18stylesEnabled, plu18stylesEnabled);
  }
  
  public String getPlu19styles() {
    return this.plu19styles;
  }
  
  public void setPlu19styles(final String plu19styles) {
    log.debug("firePropertyChange(plu19styles,{},{}",this.plu19styles,plu19styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu19styles = this.plu19styles;
    this.plu19styles = plu19styles;
    pcs.firePropertyChange("plu19styles", oldPlu19styles, plu19styles);
  }
  
  public Boolean getPlu19stylesEnabled() {
    return this.plu19stylesEnabled;
  }
  
  /**
   * Calling this before init with false turns the stored null into false and fires with old null;
   * a later init then finds false already present and fires nothing for slot 19.
   */
  public void setPlu19stylesEnabled(final Boolean plu19stylesEnabled) {
    log.debug("firePropertyChange(\"plu19stylesEnabled\",{},{}",this.plu19stylesEnabled,plu19stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu19stylesEnabled = this.plu19stylesEnabled;
    this.plu19stylesEnabled = plu19stylesEnabled;
    pcs.firePropertyChange("plu19stylesEnabled", oldPlu19stylesEnabled, plu19stylesEnabled);
  }
  
  public String getPlu20styles() {
    return this.plu20styles;
  }
  
  /**
   * Every String setter in the numbered run differs only in slot number and property name; a
   * change to the pattern here needs the same change in the other 63 to keep the slots consistent.
   */
  public void setPlu20styles(final String plu20styles) {
    log.debug("firePropertyChange(plu20styles,{},{}",this.plu20styles,plu20styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu20styles = this.plu20styles;
    this.plu20styles = plu20styles;
    pcs.firePropertyChange("plu20styles", oldPlu20styles, plu20styles);
  }
  
  public Boolean getPlu20stylesEnabled() {
    return this.plu20stylesEnabled;
  }
  
  public void setPlu20stylesEnabled(final Boolean plu20stylesEnabled) {
    log.debug("firePropertyChange(\"plu20stylesEnabled\",{},{}",this.plu20stylesEnabled,plu20stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu20stylesEnabled = this.plu20stylesEnabled;
    this.plu20stylesEnabled = plu20stylesEnabled;
    pcs.firePropertyChange("plu20stylesEnabled", oldPlu20stylesEnabled, plu20stylesEnabled);
  }
  
  public String getPlu21styles() {
    return this.plu21styles;
  }
  
  public void setPlu21styles(final String plu21styles) {
    log.debug("firePropertyChange(plu21styles,{},{}",this.plu21styles,plu21styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu21styles = this.plu21styles;
    this.plu21styles = plu21styles;
    // Property names are case-sensitive strings: a listener registered for Plu21styles would not
    // receive this plu21styles event.
    pcs.firePropertyChange("plu21styles", oldPlu21styles, plu21styles);
  }
  
  public Boolean getPlu21stylesEnabled() {
    return this.plu21stylesEnabled;
  }
  
  public void setPlu21stylesEnabled(final Boolean plu21stylesEnabled) {
    log.debug("firePropertyChange(\"plu21stylesEnabled\",{},{}",this.plu21stylesEnabled,plu21stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu21stylesEnabled = this.plu21stylesEnabled;
    this.plu21stylesEnabled = plu21stylesEnabled;
    pcs.firePropertyChange("plu21stylesEnabled", oldPlu21stylesEnabled, plu21stylesEnabled);
  }
  
  public String getPlu22styles() {
    return this.plu22styles;
  }
  
  public void setPlu22styles(final String plu22styles) {
    log.debug("firePropertyChange(plu22styles,{},{}",this.plu22styles,plu22styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu22styles = this.plu22styles;
    this.plu22styles = plu22styles;
    pcs.firePropertyChange("plu22styles", oldPlu22styles, plu22styles);
  }
  
  public Boolean getPlu22stylesEnabled() {
    return this.plu22stylesEnabled;
  }
  
  /**
   * Passing the flag's current value, for example true when true is stored, still runs the log
   * line and the assignment, but PropertyChangeSupport emits nothing.
   */
  public void setPlu22stylesEnabled(final Boolean plu22stylesEnabled) {
    log.debug("firePropertyChange(\"plu22stylesEnabled\",{},{}",this.plu22stylesEnabled,plu22stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu22stylesEnabled = this.plu22stylesEnabled;
    this.plu22stylesEnabled = plu22stylesEnabled;
    pcs.firePropertyChange("plu22stylesEnabled", oldPlu22stylesEnabled, plu22stylesEnabled);
  }
  
  public String getPlu23styles() {
    return this.plu23styles;
  }
  
  /**
   * All listeners get one event built from the old and new values; if one listener sets
   * plu23styles to yet another value, the listeners after it still receive the first event, whose
   * new value is then no longer current.
   */
  public void setPlu23styles(final String plu23styles) {
    log.debug("firePropertyChange(plu23styles,{},{}",this.plu23styles,plu23styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu23styles = this.plu23styles;
    this.plu23styles = plu23styles;
    pcs.firePropertyChange("plu23styles", oldPlu23styles, plu23styles);
  }
  
  public Boolean getPlu23stylesEnabled() {
    return this.plu23stylesEnabled;
  }
  
  public void setPlu23stylesEnabled(final Boolean plu23stylesEnabled) {
    log.debug("firePropertyChange(\"plu23stylesEnabled\",{},{}",this.plu23stylesEnabled,plu23stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu23stylesEnabled = this.plu23stylesEnabled;
    this.plu23stylesEnabled = plu23stylesEnabled;
    pcs.firePropertyChange("plu23stylesEnabled", oldPlu23stylesEnabled, plu23stylesEnabled);
  }
  
  public String getPlu24styles() {
    return this.plu24styles;
  }
  
  public void setPlu24styles(final String plu24styles) {
    log.debug("firePropertyChange(plu24styles,{},{}",this.plu24styles,plu24styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu24styles = this.plu24styles;
    this.plu24styles = plu24styles;
    pcs.firePropertyChange("plu24styles", oldPlu24styles, plu24styles);
  }
  
  /**
   * Reading a flag never fires anything; only setters and init publish events for
   * plu24stylesEnabled.
   */
  public Boolean getPlu24stylesEnabled() {
    return this.plu24stylesEnabled;
  }
  
  public void setPlu24stylesEnabled(final Boolean plu24stylesEnabled) {
    log.debug("firePropertyChange(\"plu24stylesEnabled\",{},{}",this.plu24stylesEnabled,plu24stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu24stylesEnabled = this.plu24stylesEnabled;
    this.plu24stylesEnabled = plu24stylesEnabled;
    pcs.firePropertyChange("plu24stylesEnabled", oldPlu24stylesEnabled, plu24stylesEnabled);
  }
  
  public String getPlu25styles() {
    return this.plu25styles;
  }
  
  public void setPlu25styles(final String plu25styles) {
    log.debug("firePropertyChange(plu25styles,{},{}",this.plu25styles,plu25styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu25styles = this.plu25styles;
    this.plu25styles = plu25styles;
    // Example: plu25styles moves from "a" to "b"; the event names plu25styles, old a, new b, and
    // getPlu25styles inside the handler returns b.
    pcs.firePropertyChange("plu25styles", oldPlu25styles, plu25styles);
  }
  
  public Boolean getPlu25stylesEnabled() {
    return this.plu25stylesEnabled;
  }
  
  public void setPlu25stylesEnabled(final Boolean plu25stylesEnabled) {
    log.debug("firePropertyChange(\"plu25stylesEnabled\",{},{}",this.plu25stylesEnabled,plu25stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu25stylesEnabled = this.plu25stylesEnabled;
    this.plu25stylesEnabled = plu25stylesEnabled;
    pcs.firePropertyChange("plu25stylesEnabled", oldPlu25stylesEnabled, plu25stylesEnabled);
  }
  
  public String getPlu26styles() {
    return this.plu26styles;
  }
  
  public void setPlu26styles(final String plu26styles) {
    log.debug("firePropertyChange(plu26styles,{},{}",this.plu26styles,plu26styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu26styles = this.plu26styles;
    this.plu26styles = plu26styles;
    pcs.firePropertyChange("plu26styles", oldPlu26styles, plu26styles);
  }
  
  public Boolean getPlu26stylesEnabled() {
    return this.plu26stylesEnabled;
  }
  
  /**
   * Boolean objects compare by value here, so new Boolean(true) and Boolean.TRUE count as equal
   * and swapping one for the other fires no event.
   */
  public void setPlu26stylesEnabled(final Boolean plu26stylesEnabled) {
    log.debug("firePropertyChange(\"plu26stylesEnabled\",{},{}",this.plu26stylesEnabled,plu26stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu26stylesEnabled = this.plu26stylesEnabled;
    this.plu26stylesEnabled = plu26stylesEnabled;
    pcs.firePropertyChange("plu26stylesEnabled", oldPlu26stylesEnabled, plu26stylesEnabled);
  }
  
  public String getPlu27styles() {
    return this.plu27styles;
  }
  
  /**
   * Long strings are accepted whole with no length limit, and the full value also appears in the
   * debug line when that level is enabled.
   */
  public void setPlu27styles(final String plu27styles) {
    log.debug("firePropertyChange(plu27styles,{},{}",this.plu27styles,plu27styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu27styles = this.plu27styles;
    this.plu27styles = plu27styles;
    pcs.firePropertyChange("plu27styles", oldPlu27styles, plu27styles);
  }
  
  public Boolean getPlu27stylesEnabled() {
    return this.plu27stylesEnabled;
  }
  
  public void setPlu27stylesEnabled(final Boolean plu27stylesEnabled) {
    log.debug("firePropertyChange(\"plu27stylesEnabled\",{},{}",this.plu27stylesEnabled,plu27stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu27stylesEnabled = this.plu27stylesEnabled;
    this.plu27stylesEnabled = plu27stylesEnabled;
    pcs.firePropertyChange("plu27stylesEnabled", oldPlu27stylesEnabled, plu27stylesEnabled);
  }
  
  public String getPlu28styles() {
    return this.plu28styles;
  }
  
  public void setPlu28styles(final String plu28styles) {
    log.debug("firePropertyChange(plu28styles,{},{}",this.plu28styles,plu28styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu28styles = this.plu28styles;
    this.plu28styles = plu28styles;
    pcs.firePropertyChange("plu28styles", oldPlu28styles, plu28styles);
  }
  
  /**
   * Slot 28's flag is independent of its neighbours; setting it changes nothing in slots 27 or 29,
   * as each slot owns its own pair of fields.
   */
  public Boolean getPlu28stylesEnabled() {
    return this.plu28stylesEnabled;
  }
  
  public void setPlu28stylesEnabled(final Boolean plu28stylesEnabled) {
    log.debug("firePropertyChange(\"plu28stylesEnabled\",{},{}",this.plu28stylesEnabled,plu28stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu28stylesEnabled = this.plu28stylesEnabled;
    this.plu28stylesEnabled = plu28stylesEnabled;
    pcs.firePropertyChange("plu28stylesEnabled", oldPlu28stylesEnabled, plu28stylesEnabled);
  }
  
  public String getPlu29styles() {
    return this.plu29styles;
  }
  
  public void setPlu29styles(final String plu29styles) {
    log.debug("firePropertyChange(plu29styles,{},{}",this.plu29styles,plu29styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu29styles = this.plu29styles;
    this.plu29styles = plu29styles;
    // One setter call yields at most one event, for plu29styles only; the matching flag is not
    // fired along with it.
    pcs.firePropertyChange("plu29styles", oldPlu29styles, plu29styles);
  }
  
  public Boolean getPlu29stylesEnabled() {
    return this.plu29stylesEnabled;
  }
  
  public void setPlu29stylesEnabled(final Boolean plu29stylesEnabled) {
    log.debug("firePropertyChange(\"plu29stylesEnabled\",{},{}",this.plu29stylesEnabled,plu29stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu29stylesEnabled = this.plu29stylesEnabled;
    this.plu29stylesEnabled = plu29stylesEnabled;
    pcs.firePropertyChange("plu29stylesEnabled", oldPlu29stylesEnabled, plu29stylesEnabled);
  }
  
  public String getPlu30styles() {
    return this.plu30styles;
  }
  
  public void setPlu30styles(final String plu30styles) {
    log.debug("firePropertyChange(plu30styles,{},{}",this.plu30styles,plu30styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu30styles = this.plu30styles;
    this.plu30styles = plu30styles;
    pcs.firePropertyChange("plu30styles", oldPlu30styles, plu30styles);
  }
  
  public Boolean getPlu30stylesEnabled() {
    return this.plu30stylesEnabled;
  }
  
  /**
   * init resets this flag through p29; by then slots 1 to 29 have already been reset and
   * announced, because init walks the flags in slot order.
   */
  public void setPlu30stylesEnabled(final Boolean plu30stylesEnabled) {
    log.debug("firePropertyChange(\"plu30stylesEnabled\",{},{}",this.plu30stylesEnabled,plu30stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu30stylesEnabled = this.plu30stylesEnabled;
    this.plu30stylesEnabled = plu30stylesEnabled;
    pcs.firePropertyChange("plu30stylesEnabled", oldPlu30stylesEnabled, plu30stylesEnabled);
  }
  
  public String getPlu31styles() {
    return this.plu31styles;
  }
  
  /**
   * Nothing here checks slot 31's style text; code that reads plu31styles decides what a value
   * means.
   */
  public void setPlu31styles(final String plu31styles) {
    log.debug("firePropertyChange(plu31styles,{},{}",this.plu31styles,plu31styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu31styles = this.plu31styles;
    this.plu31styles = plu31styles;
    pcs.firePropertyChange("plu31styles", oldPlu31styles, plu31styles);
  }
  
  public Boolean getPlu31stylesEnabled() {
    return this.plu31stylesEnabled;
  }
  
  public void setPlu31stylesEnabled(final Boolean plu31stylesEnabled) {
    log.debug("firePropertyChange(\"plu31stylesEnabled\",{},{}",this.plu31stylesEnabled,plu31stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu31stylesEnabled = this.plu31stylesEnabled;
    this.plu31stylesEnabled = plu31stylesEnabled;
    pcs.firePropertyChange("plu31stylesEnabled", oldPlu31stylesEnabled, plu31stylesEnabled);
  }
  
  public String getPlu32styles() {
    return this.plu32styles;
  }
  
  public void setPlu32styles(final String plu32styles) {
    log.debug("firePropertyChange(plu32styles,{},{}",this.plu32styles,plu32styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu32styles = this.plu32styles;
    this.plu32styles = plu32styles;
    pcs.firePropertyChange("plu32styles", oldPlu32styles, plu32styles);
  }
  
  /**
   * A getter neither consults pcs nor logs, so it is cheap to call from handlers listening to
   * other properties.
   */
  public Boolean getPlu32stylesEnabled() {
    return this.plu32stylesEnabled;
  }
  
  public void setPlu32stylesEnabled(final Boolean plu32stylesEnabled) {
    log.debug("firePropertyChange(\"plu32stylesEnabled\",{},{}",this.plu32stylesEnabled,plu32stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu32stylesEnabled = this.plu32stylesEnabled;
    this.plu32stylesEnabled = plu32stylesEnabled;
    pcs.firePropertyChange("plu32stylesEnabled", oldPlu32stylesEnabled, plu32stylesEnabled);
  }
  
  public String getPlu33styles() {
    return this.plu33styles;
  }
  
  public void setPlu33styles(final String plu33styles) {
    log.debug("firePropertyChange(plu33styles,{},{}",this.plu33styles,plu33styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu33styles = this.plu33styles;
    this.plu33styles = plu33styles;
    // The old value sits in oldPlu33styles, a local separate from the field, so the event still
    // reports the style from before the call even though the field changed one step earlier.
    pcs.firePropertyChange("plu33styles", oldPlu33styles, plu33styles);
  }
  
  public Boolean getPlu33stylesEnabled() {
    return this.plu33stylesEnabled;
  }
  
  public void setPlu33stylesEnabled(final Boolean plu33stylesEnabled) {
    log.debug("firePropertyChange(\"plu33stylesEnabled\",{},{}",this.plu33stylesEnabled,plu33stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu33stylesEnabled = this.plu33stylesEnabled;
    this.plu33stylesEnabled = plu33stylesEnabled;
    pcs.firePropertyChange("plu33stylesEnabled", oldPlu33stylesEnabled, plu33stylesEnabled);
  }
  
  public String getPlu34styles() {
    return this.plu34styles;
  }
  
  public void setPlu34styles(final String plu34styles) {
    log.debug("firePropertyChange(plu34styles,{},{}",this.plu34styles,plu34styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu34styles = this.plu34styles;
    this.plu34styles = plu34styles;
    pcs.firePropertyChange("plu34styles", oldPlu34styles, plu34styles);
  }
  
  public Boolean getPlu34stylesEnabled() {
    return this.plu34stylesEnabled;
  }
  
  /**
   * Example: on a fresh instance init fires plu34stylesEnabled null to false; a second init fires
   * nothing for it, because false to false is skipped.
   */
  public void setPlu34stylesEnabled(final Boolean plu34stylesEnabled) {
    log.debug("firePropertyChange(\"plu34stylesEnabled\",{},{}",this.plu34stylesEnabled,plu34stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu34stylesEnabled = this.plu34stylesEnabled;
    this.plu34stylesEnabled = plu34stylesEnabled;
    pcs.firePropertyChange("plu34stylesEnabled", oldPlu34stylesEnabled, plu34stylesEnabled);
  }
  
  public String getPlu35styles() {
    return this.plu35styles;
  }
  
  /**
   * The final parameter has the field's name, so this.plu35styles is needed to reach the field;
   * without the this qualifier the parameter would be read instead.
   */
  public void setPlu35styles(final String plu35styles) {
    log.debug("firePropertyChange(plu35styles,{},{}",this.plu35styles,plu35styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu35styles = this.plu35styles;
    this.plu35styles = plu35styles;
    pcs.firePropertyChange("plu35styles", oldPlu35styles, plu35styles);
  }
  
  public Boolean getPlu35stylesEnabled() {
    return this.plu35stylesEnabled;
  }
  
  public void setPlu35stylesEnabled(final Boolean plu35stylesEnabled) {
    log.debug("firePropertyChange(\"plu35stylesEnabled\",{},{}",this.plu35stylesEnabled,plu35stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu35stylesEnabled = this.plu35stylesEnabled;
    this.plu35stylesEnabled = plu35stylesEnabled;
    pcs.firePropertyChange("plu35stylesEnabled", oldPlu35stylesEnabled, plu35stylesEnabled);
  }
  
  public String getPlu36styles() {
    return this.plu36styles;
  }
  
  public void setPlu36styles(final String plu36styles) {
    log.debug("firePropertyChange(plu36styles,{},{}",this.plu36styles,plu36styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu36styles = this.plu36styles;
    this.plu36styles = plu36styles;
    pcs.firePropertyChange("plu36styles", oldPlu36styles, plu36styles);
  }
  
  /**
   * Returns the Boolean object itself, so an identity test such as == Boolean.TRUE holds only if
   * the stored instance is the cached one; equals compares the value whatever instance was passed
   * in.
   */
  public Boolean getPlu36stylesEnabled() {
    return this.plu36stylesEnabled;
  }
  
  public void setPlu36stylesEnabled(final Boolean plu36stylesEnabled) {
    log.debug("firePropertyChange(\"plu36stylesEnabled\",{},{}",this.plu36stylesEnabled,plu36stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu36stylesEnabled = this.plu36stylesEnabled;
    this.plu36stylesEnabled = plu36stylesEnabled;
    pcs.firePropertyChange("plu36stylesEnabled", oldPlu36stylesEnabled, plu36stylesEnabled);
  }
  
  public String getPlu37styles() {
    return this.plu37styles;
  }
  
  public void setPlu37styles(final String plu37styles) {
    log.debug("firePropertyChange(plu37styles,{},{}",this.plu37styles,plu37styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu37styles = this.plu37styles;
    this.plu37styles = plu37styles;
    // Any listener added to the support object for all properties, or for plu37styles by name,
    // receives this event.
    pcs.firePropertyChange("plu37styles", oldPlu37styles, plu37styles);
  }
  
  public Boolean getPlu37stylesEnabled() {
    return this.plu37stylesEnabled;
  }
  
  public void setPlu37stylesEnabled(final Boolean plu37stylesEnabled) {
    log.debug("firePropertyChange(\"plu37stylesEnabled\",{},{}",this.plu37stylesEnabled,plu37stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu37stylesEnabled = this.plu37stylesEnabled;
    this.plu37stylesEnabled = plu37stylesEnabled;
    pcs.firePropertyChange("plu37stylesEnabled", oldPlu37stylesEnabled, plu37stylesEnabled);
  }
  
  public String getPlu38styles() {
    return this.plu38styles;
  }
  
  public void setPlu38styles(final String plu38styles) {
    log.debug("firePropertyChange(plu38styles,{},{}",this.plu38styles,plu38styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu38styles = this.plu38styles;
    this.plu38styles = plu38styles;
    pcs.firePropertyChange("plu38styles", oldPlu38styles, plu38styles);
  }
  
  public Boolean getPlu38stylesEnabled() {
    return this.plu38stylesEnabled;
  }
  
  /**
   * There is no link to the style: setPlu38stylesEnabled(false) leaves plu38styles as it was, so a
   * disabled slot still carries its last style.
   */
  public void setPlu38stylesEnabled(final Boolean plu38stylesEnabled) {
    log.debug("firePropertyChange(\"plu38stylesEnabled\",{},{}",this.plu38stylesEnabled,plu38stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu38stylesEnabled = this.plu38stylesEnabled;
    this.plu38stylesEnabled = plu38stylesEnabled;
    pcs.firePropertyChange("plu38stylesEnabled", oldPlu38stylesEnabled, plu38stylesEnabled);
  }
  
  public String getPlu39styles() {
    return this.plu39styles;
  }
  
  /**
   * The order inside the setter is fixed: capture, assign, fire. Firing before the assignment
   * would let listeners read the previous style through getPlu39styles while the event already
   * reports the new one.
   */
  public void setPlu39styles(final String plu39styles) {
    log.debug("firePropertyChange(plu39styles,{},{}",this.plu39styles,plu39styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu39styles = this.plu39styles;
    this.plu39styles = plu39styles;
    pcs.firePropertyChange("plu39styles", oldPlu39styles, plu39styles);
  }
  
  public Boolean getPlu39stylesEnabled() {
    return this.plu39stylesEnabled;
  }
  
  public void setPlu39stylesEnabled(final Boolean plu39stylesEnabled) {
    log.debug("firePropertyChange(\"plu39stylesEnabled\",{},{}",this.plu39stylesEnabled,plu39stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu39stylesEnabled = this.plu39stylesEnabled;
    this.plu39stylesEnabled = plu39stylesEnabled;
    pcs.firePropertyChange("plu39stylesEnabled", oldPlu39stylesEnabled, plu39stylesEnabled);
  }
  
  public String getPlu40styles() {
    return this.plu40styles;
  }
  
  public void setPlu40styles(final String plu40styles) {
    log.debug("firePropertyChange(plu40styles,{},{}",this.plu40styles,plu40styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu40styles = this.plu40styles;
    this.plu40styles = plu40styles;
    pcs.firePropertyChange("plu40styles", oldPlu40styles, plu40styles);
  }
  
  /**
   * Before init, null; after init, Boolean.FALSE; after any setter call, exactly the object passed
   * in, which may again be null.
   */
  public Boolean getPlu40stylesEnabled() {
    return this.plu40stylesEnabled;
  }
  
  public void setPlu40stylesEnabled(final Boolean plu40stylesEnabled) {
    log.debug("firePropertyChange(\"plu40stylesEnabled\",{},{}",this.plu40stylesEnabled,plu40stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu40stylesEnabled = this.plu40stylesEnabled;
    this.plu40stylesEnabled = plu40stylesEnabled;
    pcs.firePropertyChange("plu40stylesEnabled", oldPlu40stylesEnabled, plu40stylesEnabled);
  }
  
  public String getPlu41styles() {
    return this.plu41styles;
  }
  
  public void setPlu41styles(final String plu41styles) {
    log.debug("firePropertyChange(plu41styles,{},{}",this.plu41styles,plu41styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu41styles = this.plu41styles;
    this.plu41styles = plu41styles;
    // Example with null: plu41styles holds "blue", setPlu41styles(null) fires old blue and new
    // null, and the getter then returns null.
    pcs.firePropertyChange("plu41styles", oldPlu41styles, plu41styles);
  }
  
  public Boolean getPlu41stylesEnabled() {
    return this.plu41stylesEnabled;
  }
  
  public void setPlu41stylesEnabled(final Boolean plu41stylesEnabled) {
    log.debug("firePropertyChange(\"plu41stylesEnabled\",{},{}",this.plu41stylesEnabled,plu41stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu41stylesEnabled = this.plu41stylesEnabled;
    this.plu41stylesEnabled = plu41stylesEnabled;
    pcs.firePropertyChange("plu41stylesEnabled", oldPlu41stylesEnabled, plu41stylesEnabled);
  }
  
  public String getPlu42styles() {
    return this.plu42styles;
  }
  
  public void setPlu42styles(final String plu42styles) {
    log.debug("firePropertyChange(plu42styles,{},{}",this.plu42styles,plu42styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu42styles = this.plu42styles;
    this.plu42styles = plu42styles;
    pcs.firePropertyChange("plu42styles", oldPlu42styles, plu42styles);
  }
  
  public Boolean getPlu42stylesEnabled() {
    return this.plu42stylesEnabled;
  }
  
  /**
   * Each flag setter logs before changing anything, so with debug on the log records the attempt
   * even when PropertyChangeSupport then skips an unchanged value.
   */
  public void setPlu42stylesEnabled(final Boolean plu42stylesEnabled) {
    log.debug("firePropertyChange(\"plu42stylesEnabled\",{},{}",this.plu42stylesEnabled,plu42stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu42stylesEnabled = this.plu42stylesEnabled;
    this.plu42stylesEnabled = plu42stylesEnabled;
    pcs.firePropertyChange("plu42stylesEnabled", oldPlu42stylesEnabled, plu42stylesEnabled);
  }
  
  public String getPlu43styles() {
    return this.plu43styles;
  }
  
  /**
   * The getter and setter names differ from the property name only by the get or set prefix and
   * the case of the first letter, the JavaBeans mapping that lets introspection find plu43styles.
   */
  public void setPlu43styles(final String plu43styles) {
    log.debug("firePropertyChange(plu43styles,{},{}",this.plu43styles,plu43styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu43styles = this.plu43styles;
    this.plu43styles = plu43styles;
    pcs.firePropertyChange("plu43styles", oldPlu43styles, plu43styles);
  }
  
  public Boolean getPlu43stylesEnabled() {
    return this.plu43stylesEnabled;
  }
  
  public void setPlu43stylesEnabled(final Boolean plu43stylesEnabled) {
    log.debug("firePropertyChange(\"plu43stylesEnabled\",{},{}",this.plu43stylesEnabled,plu43stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu43stylesEnabled = this.plu43stylesEnabled;
    this.plu43stylesEnabled = plu43stylesEnabled;
    pcs.firePropertyChange("plu43stylesEnabled", oldPlu43stylesEnabled, plu43stylesEnabled);
  }
  
  public String getPlu44styles() {
    return this.plu44styles;
  }
  
  public void setPlu44styles(final String plu44styles) {
    log.debug("firePropertyChange(plu44styles,{},{}",this.plu44styles,plu44styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu44styles = this.plu44styles;
    this.plu44styles = plu44styles;
    pcs.firePropertyChange("plu44styles", oldPlu44styles, plu44styles);
  }
  
  /**
   * Named get rather than is because the type is the wrapper Boolean; JavaBeans introspection
   * accepts get for it and, with the setter below, reports plu44stylesEnabled as a read-write
   * property.
   */
  public Boolean getPlu44stylesEnabled() {
    return this.plu44stylesEnabled;
  }
  
  public void setPlu44stylesEnabled(final Boolean plu44stylesEnabled) {
    log.debug("firePropertyChange(\"plu44stylesEnabled\",{},{}",this.plu44stylesEnabled,plu44stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu44stylesEnabled = this.plu44stylesEnabled;
    this.plu44stylesEnabled = plu44stylesEnabled;
    pcs.firePropertyChange("plu44stylesEnabled", oldPlu44stylesEnabled, plu44stylesEnabled);
  }
  
  public String getPlu45styles() {
    return this.plu45styles;
  }
  
  public void setPlu45styles(final String plu45styles) {
    log.debug("firePropertyChange(plu45styles,{},{}",this.plu45styles,plu45styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu45styles = this.plu45styles;
    this.plu45styles = plu45styles;
    // A handler for plu45styles that reads other slots sees their current values; this call
    // changes only slot 45, so nothing else is halfway through an update.
    pcs.firePropertyChange("plu45styles", oldPlu45styles, plu45styles);
  }
  
  public Boolean getPlu45stylesEnabled() {
    return this.plu45stylesEnabled;
  }
  
  public void setPlu45stylesEnabled(final Boolean plu45stylesEnabled) {
    log.debug("firePropertyChange(\"plu45stylesEnabled\",{},{}",this.plu45stylesEnabled,plu45stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu45stylesEnabled = this.plu45stylesEnabled;
    this.plu45stylesEnabled = plu45stylesEnabled;
    pcs.firePropertyChange("plu45stylesEnabled", oldPlu45stylesEnabled, plu45stylesEnabled);
  }
  
  public String getPlu46styles() {
    return this.plu46styles;
  }
  
  public void setPlu46styles(final String plu46styles) {
    log.debug("firePropertyChange(plu46styles,{},{}",this.plu46styles,plu46styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu46styles = this.plu46styles;
    this.plu46styles = plu46styles;
    pcs.firePropertyChange("plu46styles", oldPlu46styles, plu46styles);
  }
  
  public Boolean getPlu46stylesEnabled() {
    return this.plu46stylesEnabled;
  }
  
  /**
   * init resets this flag through p45; if a caller set it to true before init, init moves it back
   * to false and fires true to false.
   */
  public void setPlu46stylesEnabled(final Boolean plu46stylesEnabled) {
    log.debug("firePropertyChange(\"plu46stylesEnabled\",{},{}",this.plu46stylesEnabled,plu46stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu46stylesEnabled = this.plu46stylesEnabled;
    this.plu46stylesEnabled = plu46stylesEnabled;
    pcs.firePropertyChange("plu46stylesEnabled", oldPlu46stylesEnabled, plu46stylesEnabled);
  }
  
  public String getPlu47styles() {
    return this.plu47styles;
  }
  
  /**
   * Repeated identical calls cost listeners nothing: of setPlu47styles("s") followed by
   * setPlu47styles("s"), only the first notifies, though both write the log line.
   */
  public void setPlu47styles(final String plu47styles) {
    log.debug("firePropertyChange(plu47styles,{},{}",this.plu47styles,plu47styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu47styles = this.plu47styles;
    this.plu47styles = plu47styles;
    pcs.firePropertyChange("plu47styles", oldPlu47styles, plu47styles);
  }
  
  public Boolean getPlu47stylesEnabled() {
    return this.plu47stylesEnabled;
  }
  
  public void setPlu47stylesEnabled(final Boolean plu47stylesEnabled) {
    log.debug("firePropertyChange(\"plu47stylesEnabled\",{},{}",this.plu47stylesEnabled,plu47stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu47stylesEnabled = this.plu47stylesEnabled;
    this.plu47stylesEnabled = plu47stylesEnabled;
    pcs.firePropertyChange("plu47stylesEnabled", oldPlu47stylesEnabled, plu47stylesEnabled);
  }
  
  public String getPlu48styles() {
    return this.plu48styles;
  }
  
  public void setPlu48styles(final String plu48styles) {
    log.debug("firePropertyChange(plu48styles,{},{}",this.plu48styles,plu48styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu48styles = this.plu48styles;
    this.plu48styles = plu48styles;
    pcs.firePropertyChange("plu48styles", oldPlu48styles, plu48styles);
  }
  
  /**
   * The setter reads the field directly for its old value, so a subclass overriding this getter
   * would not change the old value that setPlu48stylesEnabled reports.
   */
  public Boolean getPlu48stylesEnabled() {
    return this.plu48stylesEnabled;
  }
  
  public void setPlu48stylesEnabled(final Boolean plu48stylesEnabled) {
    log.debug("firePropertyChange(\"plu48stylesEnabled\",{},{}",this.plu48stylesEnabled,plu48stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu48stylesEnabled = this.plu48stylesEnabled;
    this.plu48stylesEnabled = plu48stylesEnabled;
    pcs.firePropertyChange("plu48stylesEnabled", oldPlu48stylesEnabled, plu48stylesEnabled);
  }
  
  public String getPlu49styles() {
    return this.plu49styles;
  }
  
  public void setPlu49styles(final String plu49styles) {
    log.debug("firePropertyChange(plu49styles,{},{}",this.plu49styles,plu49styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu49styles = this.plu49styles;
    this.plu49styles = plu49styles;
    // firePropertyChange takes Objects, so the Strings pass through unchanged; listeners cast
    // getNewValue() back to String for plu49styles.
    pcs.firePropertyChange("plu49styles", oldPlu49styles, plu49styles);
  }
  
  public Boolean getPlu49stylesEnabled() {
    return this.plu49stylesEnabled;
  }
  
  public void setPlu49stylesEnabled(final Boolean plu49stylesEnabled) {
    log.debug("firePropertyChange(\"plu49stylesEnabled\",{},{}",this.plu49stylesEnabled,plu49stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu49stylesEnabled = this.plu49stylesEnabled;
    this.plu49stylesEnabled = plu49stylesEnabled;
    pcs.firePropertyChange("plu49stylesEnabled", oldPlu49stylesEnabled, plu49stylesEnabled);
  }
  
  public String getPlu50styles() {
    return this.plu50styles;
  }
  
  public void setPlu50styles(final String plu50styles) {
    log.debug("firePropertyChange(plu50styles,{},{}",this.plu50styles,plu50styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu50styles = this.plu50styles;
    this.plu50styles = plu50styles;
    pcs.firePropertyChange("plu50styles", oldPlu50styles, plu50styles);
  }
  
  public Boolean getPlu50stylesEnabled() {
    return this.plu50stylesEnabled;
  }
  
  /**
   * For flags, getNewValue() is a Boolean or null; a listener that casts it to Boolean and unboxes
   * it must expect null after setPlu50stylesEnabled(null).
   */
  public void setPlu50stylesEnabled(final Boolean plu50stylesEnabled) {
    log.debug("firePropertyChange(\"plu50stylesEnabled\",{},{}",this.plu50stylesEnabled,plu50stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu50stylesEnabled = this.plu50stylesEnabled;
    this.plu50stylesEnabled = plu50stylesEnabled;
    pcs.firePropertyChange("plu50stylesEnabled", oldPlu50stylesEnabled, plu50stylesEnabled);
  }
  
  public String getPlu51styles() {
    return this.plu51styles;
  }
  
  /**
   * Slot 51 gets no special handling; since numbered slots differ only by index, code choosing a
   * slot by number must map that number to the right setter itself.
   */
  public void setPlu51styles(final String plu51styles) {
    log.debug("firePropertyChange(plu51styles,{},{}",this.plu51styles,plu51styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu51styles = this.plu51styles;
    this.plu51styles = plu51styles;
    pcs.firePropertyChange("plu51styles", oldPlu51styles, plu51styles);
  }
  
  public Boolean getPlu51stylesEnabled() {
    return this.plu51stylesEnabled;
  }
  
  public void setPlu51stylesEnabled(final Boolean plu51stylesEnabled) {
    log.debug("firePropertyChange(\"plu51stylesEnabled\",{},{}",this.plu51stylesEnabled,plu51stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu51stylesEnabled = this.plu51stylesEnabled;
    this.plu51stylesEnabled = plu51stylesEnabled;
    pcs.firePropertyChange("plu51stylesEnabled", oldPlu51stylesEnabled, plu51stylesEnabled);
  }
  
  public String getPlu52styles() {
    return this.plu52styles;
  }
  
  public void setPlu52styles(final String plu52styles) {
    log.debug("firePropertyChange(plu52styles,{},{}",this.plu52styles,plu52styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu52styles = this.plu52styles;
    this.plu52styles = plu52styles;
    pcs.firePropertyChange("plu52styles", oldPlu52styles, plu52styles);
  }
  
  /**
   * Together with getPlu52styles this gives the slot's full state; the class keeps no combined
   * snapshot, so two separate reads can fall on either side of a setter call made between them.
   */
  public Boolean getPlu52stylesEnabled() {
    return this.plu52stylesEnabled;
  }
  
  public void setPlu52stylesEnabled(final Boolean plu52stylesEnabled) {
    log.debug("firePropertyChange(\"plu52stylesEnabled\",{},{}",this.plu52stylesEnabled,plu52stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu52stylesEnabled = this.plu52stylesEnabled;
    this.plu52stylesEnabled = plu52stylesEnabled;
    pcs.firePropertyChange("plu52stylesEnabled", oldPlu52stylesEnabled, plu52stylesEnabled);
  }
  
  public String getPlu53styles() {
    return this.plu53styles;
  }
  
  public void setPlu53styles(final String plu53styles) {
    log.debug("firePropertyChange(plu53styles,{},{}",this.plu53styles,plu53styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu53styles = this.plu53styles;
    this.plu53styles = plu53styles;
    // With no listener registered for plu53styles this call does nothing beyond the equality
    // check; the field is already updated whether or not anyone listens.
    pcs.firePropertyChange("plu53styles", oldPlu53styles, plu53styles);
  }
  
  public Boolean getPlu53stylesEnabled() {
    return this.plu53stylesEnabled;
  }
  
  public void setPlu53stylesEnabled(final Boolean plu53stylesEnabled) {
    log.debug("firePropertyChange(\"plu53stylesEnabled\",{},{}",this.plu53stylesEnabled,plu53stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu53stylesEnabled = this.plu53stylesEnabled;
    this.plu53stylesEnabled = plu53stylesEnabled;
    pcs.firePropertyChange("plu53stylesEnabled", oldPlu53stylesEnabled, plu53stylesEnabled);
  }
  
  public String getPlu54styles() {
    return this.plu54styles;
  }
  
  public void setPlu54styles(final String plu54styles) {
    log.debug("firePropertyChange(plu54styles,{},{}",this.plu54styles,plu54styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu54styles = this.plu54styles;
    this.plu54styles = plu54styles;
    pcs.firePropertyChange("plu54styles", oldPlu54styles, plu54styles);
  }
  
  public Boolean getPlu54stylesEnabled() {
    return this.plu54stylesEnabled;
  }
  
  /**
   * Example: pass TRUE twice, then FALSE; the events are false (or null) to true, then none, then
   * true to false.
   */
  public void setPlu54stylesEnabled(final Boolean plu54stylesEnabled) {
    log.debug("firePropertyChange(\"plu54stylesEnabled\",{},{}",this.plu54stylesEnabled,plu54stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu54stylesEnabled = this.plu54stylesEnabled;
    this.plu54stylesEnabled = plu54stylesEnabled;
    pcs.firePropertyChange("plu54stylesEnabled", oldPlu54stylesEnabled, plu54stylesEnabled);
  }
  
  public String getPlu55styles() {
    return this.plu55styles;
  }
  
  /**
   * Strings that differ only in case, "Red" and "red", compare unequal, so switching case fires a
   * plu55styles event even where a consumer treats them alike.
   */
  public void setPlu55styles(final String plu55styles) {
    log.debug("firePropertyChange(plu55styles,{},{}",this.plu55styles,plu55styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu55styles = this.plu55styles;
    this.plu55styles = plu55styles;
    pcs.firePropertyChange("plu55styles", oldPlu55styles, plu55styles);
  }
  
  public Boolean getPlu55stylesEnabled() {
    return this.plu55stylesEnabled;
  }
  
  public void setPlu55stylesEnabled(final Boolean plu55stylesEnabled) {
    log.debug("firePropertyChange(\"plu55stylesEnabled\",{},{}",this.plu55stylesEnabled,plu55stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu55stylesEnabled = this.plu55stylesEnabled;
    this.plu55stylesEnabled = plu55stylesEnabled;
    pcs.firePropertyChange("plu55stylesEnabled", oldPlu55stylesEnabled, plu55stylesEnabled);
  }
  
  public String getPlu56styles() {
    return this.plu56styles;
  }
  
  public void setPlu56styles(final String plu56styles) {
    log.debug("firePropertyChange(plu56styles,{},{}",this.plu56styles,plu56styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu56styles = this.plu56styles;
    this.plu56styles = plu56styles;
    pcs.firePropertyChange("plu56styles", oldPlu56styles, plu56styles);
  }
  
  /**
   * Returns the slot-56 flag with no side effects; callers that poll it instead of listening still
   * see the value set by the latest setter call or init.
   */
  public Boolean getPlu56stylesEnabled() {
    return this.plu56stylesEnabled;
  }
  
  public void setPlu56stylesEnabled(final Boolean plu56stylesEnabled) {
    log.debug("firePropertyChange(\"plu56stylesEnabled\",{},{}",this.plu56stylesEnabled,plu56stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu56stylesEnabled = this.plu56stylesEnabled;
    this.plu56stylesEnabled = plu56stylesEnabled;
    pcs.firePropertyChange("plu56stylesEnabled", oldPlu56stylesEnabled, plu56stylesEnabled);
  }
  
  public String getPlu57styles() {
    return this.plu57styles;
  }
  
  public void setPlu57styles(final String plu57styles) {
    log.debug("firePropertyChange(plu57styles,{},{}",this.plu57styles,plu57styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu57styles = this.plu57styles;
    this.plu57styles = plu57styles;
    // There is no batching: updating slots 57 through 64 fires one event per changed slot, each
    // delivered before the next setter starts.
    pcs.firePropertyChange("plu57styles", oldPlu57styles, plu57styles);
  }
  
  public Boolean getPlu57stylesEnabled() {
    return this.plu57stylesEnabled;
  }
  
  public void setPlu57stylesEnabled(final Boolean plu57stylesEnabled) {
    log.debug("firePropertyChange(\"plu57stylesEnabled\",{},{}",this.plu57stylesEnabled,plu57stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu57stylesEnabled = this.plu57stylesEnabled;
    this.plu57stylesEnabled = plu57stylesEnabled;
    pcs.firePropertyChange("plu57stylesEnabled", oldPlu57stylesEnabled, plu57stylesEnabled);
  }
  
  public String getPlu58styles() {
    return this.plu58styles;
  }
  
  public void setPlu58styles(final String plu58styles) {
    log.debug("firePropertyChange(plu58styles,{},{}",this.plu58styles,plu58styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu58styles = this.plu58styles;
    this.plu58styles = plu58styles;
    pcs.firePropertyChange("plu58styles", oldPlu58styles, plu58styles);
  }
  
  public Boolean getPlu58stylesEnabled() {
    return this.plu58stylesEnabled;
  }
  
  /**
   * oldPlu58stylesEnabled holds the previous Boolean object, and PropertyChangeSupport compares it
   * with the new one by equals, not by identity.
   */
  public void setPlu58stylesEnabled(final Boolean plu58stylesEnabled) {
    log.debug("firePropertyChange(\"plu58stylesEnabled\",{},{}",this.plu58stylesEnabled,plu58stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu58stylesEnabled = this.plu58stylesEnabled;
    this.plu58stylesEnabled = plu58stylesEnabled;
    pcs.firePropertyChange("plu58stylesEnabled", oldPlu58stylesEnabled, plu58stylesEnabled);
  }
  
  public String getPlu59styles() {
    return this.plu59styles;
  }
  
  /**
   * init never writes slot 59's style field, so a style set before init survives it and no
   * plu59styles event fires during init.
   */
  public void setPlu59styles(final String plu59styles) {
    log.debug("firePropertyChange(plu59styles,{},{}",this.plu59styles,plu59styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu59styles = this.plu59styles;
    this.plu59styles = plu59styles;
    pcs.firePropertyChange("plu59styles", oldPlu59styles, plu59styles);
  }
  
  public Boolean getPlu59stylesEnabled() {
    return this.plu59stylesEnabled;
  }
  
  public void setPlu59stylesEnabled(final Boolean plu59stylesEnabled) {
    log.debug("firePropertyChange(\"plu59stylesEnabled\",{},{}",this.plu59stylesEnabled,plu59stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu59stylesEnabled = this.plu59stylesEnabled;
    this.plu59stylesEnabled = plu59stylesEnabled;
    pcs.firePropertyChange("plu59stylesEnabled", oldPlu59stylesEnabled, plu59stylesEnabled);
  }
  
  public String getPlu60styles() {
    return this.plu60styles;
  }
  
  public void setPlu60styles(final String plu60styles) {
    log.debug("firePropertyChange(plu60styles,{},{}",this.plu60styles,plu60styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu60styles = this.plu60styles;
    this.plu60styles = plu60styles;
    pcs.firePropertyChange("plu60styles", oldPlu60styles, plu60styles);
  }
  
  /**
   * The numbering still matches field, getter, setter and event name one to one here; in init the
   * variable p59 belongs to this slot.
   */
  public Boolean getPlu60stylesEnabled() {
    return this.plu60stylesEnabled;
  }
  
  public void setPlu60stylesEnabled(final Boolean plu60stylesEnabled) {
    log.debug("firePropertyChange(\"plu60stylesEnabled\",{},{}",this.plu60stylesEnabled,plu60stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu60stylesEnabled = this.plu60stylesEnabled;
    this.plu60stylesEnabled = plu60stylesEnabled;
    pcs.firePropertyChange("plu60stylesEnabled", oldPlu60stylesEnabled, plu60stylesEnabled);
  }
  
  public String getPlu61styles() {
    return this.plu61styles;
  }
  
  public void setPlu61styles(final String plu61styles) {
    log.debug("firePropertyChange(plu61styles,{},{}",this.plu61styles,plu61styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu61styles = this.plu61styles;
    this.plu61styles = plu61styles;
    // Values reach listeners as stored, with no copying or wrapping, so the new value in the event
    // is the very String later returned by getPlu61styles.
    pcs.firePropertyChange("plu61styles", oldPlu61styles, plu61styles);
  }
  
  public Boolean getPlu61stylesEnabled() {
    return this.plu61stylesEnabled;
  }
  
  public void setPlu61stylesEnabled(final Boolean plu61stylesEnabled) {
    log.debug("firePropertyChange(\"plu61stylesEnabled\",{},{}",this.plu61stylesEnabled,plu61stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu61stylesEnabled = this.plu61stylesEnabled;
    this.plu61stylesEnabled = plu61stylesEnabled;
    pcs.firePropertyChange("plu61stylesEnabled", oldPlu61stylesEnabled, plu61stylesEnabled);
  }
  
  public String getPlu62styles() {
    return this.plu62styles;
  }
  
  public void setPlu62styles(final String plu62styles) {
    log.debug("firePropertyChange(plu62styles,{},{}",this.plu62styles,plu62styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu62styles = this.plu62styles;
    this.plu62styles = plu62styles;
    pcs.firePropertyChange("plu62styles", oldPlu62styles, plu62styles);
  }
  
  public Boolean getPlu62stylesEnabled() {
    return this.plu62stylesEnabled;
  }
  
  /**
   * The setter returns void, so callers cannot tell whether an event went out; to know beforehand,
   * compare getPlu62stylesEnabled with the new value using equals.
   */
  public void setPlu62stylesEnabled(final Boolean plu62stylesEnabled) {
    log.debug("firePropertyChange(\"plu62stylesEnabled\",{},{}",this.plu62stylesEnabled,plu62stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu62stylesEnabled = this.plu62stylesEnabled;
    this.plu62stylesEnabled = plu62stylesEnabled;
    pcs.firePropertyChange("plu62stylesEnabled", oldPlu62stylesEnabled, plu62stylesEnabled);
  }
  
  public String getPlu63styles() {
    return this.plu63styles;
  }
  
  /**
   * The property name plu63styles must stay unique in the class, as PropertyChangeSupport routes
   * named listeners by that string alone.
   */
  public void setPlu63styles(final String plu63styles) {
    log.debug("firePropertyChange(plu63styles,{},{}",this.plu63styles,plu63styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu63styles = this.plu63styles;
    this.plu63styles = plu63styles;
    pcs.firePropertyChange("plu63styles", oldPlu63styles, plu63styles);
  }
  
  public Boolean getPlu63stylesEnabled() {
    return this.plu63stylesEnabled;
  }
  
  public void setPlu63stylesEnabled(final Boolean plu63stylesEnabled) {
    log.debug("firePropertyChange(\"plu63stylesEnabled\",{},{}",this.plu63stylesEnabled,plu63stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu63stylesEnabled = this.plu63stylesEnabled;
    this.plu63stylesEnabled = plu63stylesEnabled;
    pcs.firePropertyChange("plu63stylesEnabled", oldPlu63stylesEnabled, plu63stylesEnabled);
  }
  
  public String getPlu64styles() {
    return this.plu64styles;
  }
  
  public void setPlu64styles(final String plu64styles) {
    log.debug("firePropertyChange(plu64styles,{},{}",this.plu64styles,plu64styles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlu64styles = this.plu64styles;
    this.plu64styles = plu64styles;
    pcs.firePropertyChange("plu64styles", oldPlu64styles, plu64styles);
  }
  
  public Boolean getPlu64stylesEnabled() {
    return this.plu64stylesEnabled;
  }
  
  public void setPlu64stylesEnabled(final Boolean plu64stylesEnabled) {
    log.debug("firePropertyChange(\"plu64stylesEnabled\",{},{}",this.plu64stylesEnabled,plu64stylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlu64stylesEnabled = this.plu64stylesEnabled;
    this.plu64stylesEnabled = plu64stylesEnabled;
    // This is the last numbered flag event; in init the matching reset uses p63, after which init
    // moves on to the unnumbered style properties.
    pcs.firePropertyChange("plu64stylesEnabled", oldPlu64stylesEnabled, plu64stylesEnabled);
  }
  
  /**
   * plumvstyles has no number, so code that walks slots 1 to 64 by name never reaches it and must
   * handle it separately.
   */
  public String getPlumvstyles() {
    return this.plumvstyles;
  }
  
  /**
   * Same capture, assign, fire sequence as the numbered slots under the name plumvstyles; null to
   * "m" fires once, and "m" to "m" not at all.
   */
  public void setPlumvstyles(final String plumvstyles) {
    log.debug("firePropertyChange(plumvstyles,{},{}",this.plumvstyles,plumvstyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlumvstyles = this.plumvstyles;
    this.plumvstyles = plumvstyles;
    pcs.firePropertyChange("plumvstyles", oldPlumvstyles, plumvstyles);
  }
  
  public Boolean getPlumvstylesEnabled() {
    return this.plumvstylesEnabled;
  }
  
  /**
   * init resets this flag through p64, the first variable past the numbered run, so p64 does not
   * belong to slot 64 despite the shared number.
   */
  public void setPlumvstylesEnabled(final Boolean plumvstylesEnabled) {
    log.debug("firePropertyChange(\"plumvstylesEnabled\",{},{}",this.plumvstylesEnabled,plumvstylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlumvstylesEnabled = this.plumvstylesEnabled;
    this.plumvstylesEnabled = plumvstylesEnabled;
    pcs.firePropertyChange("plumvstylesEnabled", oldPlumvstylesEnabled, plumvstylesEnabled);
  }
  
  public String getMovestyles() {
    return this.movestyles;
  }
  
  /**
   * movestyles is another free-form style string; its events carry the name movestyles, and its
   * flag is reset in init through p65.
   */
  public void setMovestyles(final String movestyles) {
    log.debug("firePropertyChange(movestyles,{},{}",this.movestyles,movestyles);
    PropertyChangeSupport pcs = this.pcs;
    String oldMovestyles = this.movestyles;
    this.movestyles = movestyles;
    pcs.firePropertyChange("movestyles", oldMovestyles, movestyles);
  }
  
  public Boolean getMovestylesEnabled() {
    return this.movestylesEnabled;
  }
  
  public void setMovestylesEnabled(final Boolean movestylesEnabled) {
    log.debug("firePropertyChange(\"movestylesEnabled\",{},{}",this.movestylesEnabled,movestylesEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldMovestylesEnabled = this.movestylesEnabled;
    this.movestylesEnabled = movestylesEnabled;
    pcs.firePropertyChange("movestylesEnabled", oldMovestylesEnabled, movestylesEnabled);
  }
  
  /**
   * Returns prodsku as last stored; init leaves it alone, so the value persists across init calls.
   */
  public String getProdsku() {
    return this.prodsku;
  }
  
  /**
   * A listener for prodsku receives both strings: "A1" to "A2" fires old A1 and new A2, while A2
   * again fires nothing.
   */
  public void setProdsku(final String prodsku) {
    log.debug("firePropertyChange(prodsku,{},{}",this.prodsku,prodsku);
    PropertyChangeSupport pcs = this.pcs;
    String oldProdsku = this.prodsku;
    this.prodsku = prodsku;
    pcs.firePropertyChange("prodsku", oldProdsku, prodsku);
  }
  
  public Boolean getProdskuEnabled() {
    return this.prodskuEnabled;
  }
  
  /**
   * init resets this flag through p66; the seven value properties from prodsku to inpsku take p66
   * to p72 in declaration order.
   */
  public void setProdskuEnabled(final Boolean prodskuEnabled) {
    log.debug("firePropertyChange(\"prodskuEnabled\",{},{}",this.prodskuEnabled,prodskuEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProdskuEnabled = this.prodskuEnabled;
    this.prodskuEnabled = prodskuEnabled;
    pcs.firePropertyChange("prodskuEnabled", oldProdskuEnabled, prodskuEnabled);
  }
  
  public String getProdname() {
    return this.prodname;
  }
  
  /**
   * Stores the prodname string unchecked; empty string and null are distinct values here, and
   * switching between them fires an event.
   */
  public void setProdname(final String prodname) {
    log.debug("firePropertyChange(prodname,{},{}",this.prodname,prodname);
    PropertyChangeSupport pcs = this.pcs;
    String oldProdname = this.prodname;
    this.prodname = prodname;
    pcs.firePropertyChange("prodname", oldProdname, prodname);
  }
  
  public Boolean getProdnameEnabled() {
    return this.prodnameEnabled;
  }
  
  /**
   * prodnameEnabled is independent of prodname; setting it to false through this setter leaves the
   * stored prodname readable through getProdname.
   */
  public void setProdnameEnabled(final Boolean prodnameEnabled) {
    log.debug("firePropertyChange(\"prodnameEnabled\",{},{}",this.prodnameEnabled,prodnameEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProdnameEnabled = this.prodnameEnabled;
    this.prodnameEnabled = prodnameEnabled;
    pcs.firePropertyChange("prodnameEnabled", oldProdnameEnabled, prodnameEnabled);
  }
  
  public String getProdbrand() {
    return this.prodbrand;
  }
  
  /**
   * Values are logged at debug level, old first, so enabled debug logging records every prodbrand
   * value as it changes.
   */
  public void setProdbrand(final String prodbrand) {
    log.debug("firePropertyChange(prodbrand,{},{}",this.prodbrand,prodbrand);
    PropertyChangeSupport pcs = this.pcs;
    String oldProdbrand = this.prodbrand;
    this.prodbrand = prodbrand;
    pcs.firePropertyChange("prodbrand", oldProdbrand, prodbrand);
  }
  
  public Boolean getProdbrandEnabled() {
    return this.prodbrandEnabled;
  }
  
  public void setProdbrandEnabled(final Boolean prodbrandEnabled) {
    log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}",this.prodbrandEnabled,prodbrandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProdbrandEnabled = this.prodbrandEnabled;
    this.prodbrandEnabled = prodbrandEnabled;
    pcs.firePropertyChange("prodbrandEnabled", oldProdbrandEnabled, prodbrandEnabled);
  }
  
  public String getProdclass() {
    return this.prodclass;
  }
  
  /**
   * prodclass keeps only the latest string; no history is kept beyond the old value carried by the
   * single event this call fires.
   */
  public void setProdclass(final String prodclass) {
    log.debug("firePropertyChange(prodclass,{},{}",this.prodclass,prodclass);
    PropertyChangeSupport pcs = this.pcs;
    String oldProdclass = this.prodclass;
    this.prodclass = prodclass;
    pcs.firePropertyChange("prodclass", oldProdclass, prodclass);
  }
  
  public Boolean getProdclassEnabled() {
    return this.prodclassEnabled;
  }
  
  public void setProdclassEnabled(final Boolean prodclassEnabled) {
    log.debug("firePropertyChange(\"prodclassEnabled\",{},{}",this.prodclassEnabled,prodclassEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProdclassEnabled = this.prodclassEnabled;
    this.prodclassEnabled = prodclassEnabled;
    pcs.firePropertyChange("prodclassEnabled", oldProdclassEnabled, prodclassEnabled);
  }
  
  public String getPrdnm() {
    return this.prdnm;
  }
  
  /**
   * prdnm and prodname are separate fields with separate events; setting one never updates the
   * other.
   */
  public void setPrdnm(final String prdnm) {
    log.debug("firePropertyChange(prdnm,{},{}",this.prdnm,prdnm);
    PropertyChangeSupport pcs = this.pcs;
    String oldPrdnm = this.prdnm;
    this.prdnm = prdnm;
    pcs.firePropertyChange("prdnm", oldPrdnm, prdnm);
  }
  
  public Boolean getPrdnmEnabled() {
    return this.prdnmEnabled;
  }
  
  public void setPrdnmEnabled(final Boolean prdnmEnabled) {
    log.debug("firePropertyChange(\"prdnmEnabled\",{},{}",this.prdnmEnabled,prdnmEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPrdnmEnabled = this.prdnmEnabled;
    this.prdnmEnabled = prdnmEnabled;
    pcs.firePropertyChange("prdnmEnabled", oldPrdnmEnabled, prdnmEnabled);
  }
  
  public String getPlulabel() {
    return this.plulabel;
  }
  
  /**
   * Fires under the name plulabel; its flag, plulabelEnabled, is reset in init through p71.
   */
  public void setPlulabel(final String plulabel) {
    log.debug("firePropertyChange(plulabel,{},{}",this.plulabel,plulabel);
    PropertyChangeSupport pcs = this.pcs;
    String oldPlulabel = this.plulabel;
    this.plulabel = plulabel;
    pcs.firePropertyChange("plulabel", oldPlulabel, plulabel);
  }
  
  public Boolean getPlulabelEnabled() {
    return this.plulabelEnabled;
  }
  
  public void setPlulabelEnabled(final Boolean plulabelEnabled) {
    log.debug("firePropertyChange(\"plulabelEnabled\",{},{}",this.plulabelEnabled,plulabelEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlulabelEnabled = this.plulabelEnabled;
    this.plulabelEnabled = plulabelEnabled;
    pcs.firePropertyChange("plulabelEnabled", oldPlulabelEnabled, plulabelEnabled);
  }
  
  public String getInpsku() {
    return this.inpsku;
  }
  
  /**
   * inpsku is the last of the seven String value properties before pluset; like the others it is
   * stored verbatim and left untouched by init.
   */
  public void setInpsku(final String inpsku) {
    log.debug("firePropertyChange(inpsku,{},{}",this.inpsku,inpsku);
    PropertyChangeSupport pcs = this.pcs;
    String oldInpsku = this.inpsku;
    this.inpsku = inpsku;
    pcs.firePropertyChange("inpsku", oldInpsku, inpsku);
  }
  
  public Boolean getInpskuEnabled() {
    return this.inpskuEnabled;
  }
  
  public void setInpskuEnabled(final Boolean inpskuEnabled) {
    log.debug("firePropertyChange(\"inpskuEnabled\",{},{}",this.inpskuEnabled,inpskuEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldInpskuEnabled = this.inpskuEnabled;
    this.inpskuEnabled = inpskuEnabled;
    pcs.firePropertyChange("inpskuEnabled", oldInpskuEnabled, inpskuEnabled);
  }
  
  /**
   * Returns an Integer that is null until setPluset runs, and init does not set it; unboxing it to
   * int in that state throws NullPointerException.
   */
  public Integer getPluset() {
    return this.pluset;
  }
  
  /**
   * Integer values compare with equals, so Integer.valueOf(3) and new Integer(3) are the same
   * value and replacing one with the other fires nothing. Example: null to 2 fires, 2 to 5 fires,
   * 5 to 5 does not.
   */
  public void setPluset(final Integer pluset) {
    log.debug("firePropertyChange(pluset,{},{}",this.pluset,pluset);
    PropertyChangeSupport pcs = this.pcs;
    Integer oldPluset = this.pluset;
    this.pluset = pluset;
    // Unlike every other value event here, this one carries Integer objects; a listener should
    // cast getNewValue() to Integer, not String.
    pcs.firePropertyChange("pluset", oldPluset, pluset);
  }
  
  public Boolean getPlusetEnabled() {
    return this.plusetEnabled;
  }
  
  /**
   * plusetEnabled is reset in init through p73, between the flags of the String value properties
   * and tgtkeypad's flag.
   */
  public void setPlusetEnabled(final Boolean plusetEnabled) {
    log.debug("firePropertyChange(\"plusetEnabled\",{},{}",this.plusetEnabled,plusetEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlusetEnabled = this.plusetEnabled;
    this.plusetEnabled = plusetEnabled;
    pcs.firePropertyChange("plusetEnabled", oldPlusetEnabled, plusetEnabled);
  }
  
  public String getTgtkeypad() {
    return this.tgtkeypad;
  }
  
  /**
   * tgtkeypad is a plain String; this setter only stores and announces it, with no lookup of what
   * the string refers to.
   */
  public void setTgtkeypad(final String tgtkeypad) {
    log.debug("firePropertyChange(tgtkeypad,{},{}",this.tgtkeypad,tgtkeypad);
    PropertyChangeSupport pcs = this.pcs;
    String oldTgtkeypad = this.tgtkeypad;
    this.tgtkeypad = tgtkeypad;
    pcs.firePropertyChange("tgtkeypad", oldTgtkeypad, tgtkeypad);
  }
  
  public Boolean getTgtkeypadEnabled() {
    return this.tgtkeypadEnabled;
  }
  
  public void setTgtkeypadEnabled(final Boolean tgtkeypadEnabled) {
    log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}",this.tgtkeypadEnabled,tgtkeypadEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldTgtkeypadEnabled = this.tgtkeypadEnabled;
    this.tgtkeypadEnabled = tgtkeypadEnabled;
    pcs.firePropertyChange("tgtkeypadEnabled", oldTgtkeypadEnabled, tgtkeypadEnabled);
  }
  
  public String getAlphatarget() {
    return this.alphatarget;
  }
  
  /**
   * Like tgtkeypad, stored as given; the event is named alphatarget and its flag is reset in init
   * through p75.
   */
  public void setAlphatarget(final String alphatarget) {
    log.debug("firePropertyChange(alphatarget,{},{}",this.alphatarget,alphatarget);
    PropertyChangeSupport pcs = this.pcs;
    String oldAlphatarget = this.alphatarget;
    this.alphatarget = alphatarget;
    pcs.firePropertyChange("alphatarget", oldAlphatarget, alphatarget);
  }
  
  public Boolean getAlphatargetEnabled() {
    return this.alphatargetEnabled;
  }
  
  /**
   * alphatargetEnabled is the last flag paired with a value property; every flag after it stands
   * alone.
   */
  public void setAlphatargetEnabled(final Boolean alphatargetEnabled) {
    log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}",this.alphatargetEnabled,alphatargetEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldAlphatargetEnabled = this.alphatargetEnabled;
    this.alphatargetEnabled = alphatargetEnabled;
    pcs.firePropertyChange("alphatargetEnabled", oldAlphatargetEnabled, alphatargetEnabled);
  }
  
  /**
   * menueEnabled is the first of the 17 flags with no value field; it carries only an enabled
   * state and is null until init sets it to false.
   */
  public Boolean getMenueEnabled() {
    return this.menueEnabled;
  }
  
  /**
   * Flag-only setters follow the same sequence; after init, setMenueEnabled(true) fires false to
   * true.
   */
  public void setMenueEnabled(final Boolean menueEnabled) {
    log.debug("firePropertyChange(\"menueEnabled\",{},{}",this.menueEnabled,menueEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldMenueEnabled = this.menueEnabled;
    this.menueEnabled = menueEnabled;
    pcs.firePropertyChange("menueEnabled", oldMenueEnabled, menueEnabled);
  }
  
  public Boolean getPlugrpEnabled() {
    return this.plugrpEnabled;
  }
  
  /**
   * plugrpEnabled, plugrpextEnabled and plugrpgrpEnabled are three separate flags with no link
   * between them; setting one changes neither of the others.
   */
  public void setPlugrpEnabled(final Boolean plugrpEnabled) {
    log.debug("firePropertyChange(\"plugrpEnabled\",{},{}",this.plugrpEnabled,plugrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlugrpEnabled = this.plugrpEnabled;
    this.plugrpEnabled = plugrpEnabled;
    pcs.firePropertyChange("plugrpEnabled", oldPlugrpEnabled, plugrpEnabled);
  }
  
  public Boolean getPlugrpextEnabled() {
    return this.plugrpextEnabled;
  }
  
  public void setPlugrpextEnabled(final Boolean plugrpextEnabled) {
    log.debug("firePropertyChange(\"plugrpextEnabled\",{},{}",this.plugrpextEnabled,plugrpextEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlugrpextEnabled = this.plugrpextEnabled;
    this.plugrpextEnabled = plugrpextEnabled;
    pcs.firePropertyChange("plugrpextEnabled", oldPlugrpextEnabled, plugrpextEnabled);
  }
  
  public Boolean getPlugrpgrpEnabled() {
    return this.plugrpgrpEnabled;
  }
  
  public void setPlugrpgrpEnabled(final Boolean plugrpgrpEnabled) {
    log.debug("firePropertyChange(\"plugrpgrpEnabled\",{},{}",this.plugrpgrpEnabled,plugrpgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlugrpgrpEnabled = this.plugrpgrpEnabled;
    this.plugrpgrpEnabled = plugrpgrpEnabled;
    pcs.firePropertyChange("plugrpgrpEnabled", oldPlugrpgrpEnabled, plugrpgrpEnabled);
  }
  
  public Boolean getSwipgrpEnabled() {
    return this.swipgrpEnabled;
  }
  
  /**
   * init resets this flag through p80; calling this with false before init means init later fires
   * no event for swipgrpEnabled.
   */
  public void setSwipgrpEnabled(final Boolean swipgrpEnabled) {
    log.debug("firePropertyChange(\"swipgrpEnabled\",{},{}",this.swipgrpEnabled,swipgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSwipgrpEnabled = this.swipgrpEnabled;
    this.swipgrpEnabled = swipgrpEnabled;
    pcs.firePropertyChange("swipgrpEnabled", oldSwipgrpEnabled, swipgrpEnabled);
  }
  
  public Boolean getAddgrpEnabled() {
    return this.addgrpEnabled;
  }
  
  public void setAddgrpEnabled(final Boolean addgrpEnabled) {
    log.debug("firePropertyChange(\"addgrpEnabled\",{},{}",this.addgrpEnabled,addgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldAddgrpEnabled = this.addgrpEnabled;
    this.addgrpEnabled = addgrpEnabled;
    pcs.firePropertyChange("addgrpEnabled", oldAddgrpEnabled, addgrpEnabled);
  }
  
  public Boolean getProductgrpEnabled() {
    return this.productgrpEnabled;
  }
  
  /**
   * productgrpEnabled and producttblEnabled are independent flags, each with its own event name.
   */
  public void setProductgrpEnabled(final Boolean productgrpEnabled) {
    log.debug("firePropertyChange(\"productgrpEnabled\",{},{}",this.productgrpEnabled,productgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProductgrpEnabled = this.productgrpEnabled;
    this.productgrpEnabled = productgrpEnabled;
    pcs.firePropertyChange("productgrpEnabled", oldProductgrpEnabled, productgrpEnabled);
  }
  
  public Boolean getProducttblEnabled() {
    return this.producttblEnabled;
  }
  
  public void setProducttblEnabled(final Boolean producttblEnabled) {
    log.debug("firePropertyChange(\"producttblEnabled\",{},{}",this.producttblEnabled,producttblEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldProducttblEnabled = this.producttblEnabled;
    this.producttblEnabled = producttblEnabled;
    pcs.firePropertyChange("producttblEnabled", oldProducttblEnabled, producttblEnabled);
  }
  
  public Boolean getClsproductEnabled() {
    return this.clsproductEnabled;
  }
  
  /**
   * Accepts null as a third state besides true and false, so listeners for clsproductEnabled must
   * handle all three.
   */
  public void setClsproductEnabled(final Boolean clsproductEnabled) {
    log.debug("firePropertyChange(\"clsproductEnabled\",{},{}",this.clsproductEnabled,clsproductEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldClsproductEnabled = this.clsproductEnabled;
    this.clsproductEnabled = clsproductEnabled;
    pcs.firePropertyChange("clsproductEnabled", oldClsproductEnabled, clsproductEnabled);
  }
  
  public Boolean getNumbersEnabled() {
    return this.numbersEnabled;
  }
  
  /**
   * numbersEnabled changes only through this setter and init; nothing in the class derives it from
   * other flags.
   */
  public void setNumbersEnabled(final Boolean numbersEnabled) {
    log.debug("firePropertyChange(\"numbersEnabled\",{},{}",this.numbersEnabled,numbersEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldNumbersEnabled = this.numbersEnabled;
    this.numbersEnabled = numbersEnabled;
    pcs.firePropertyChange("numbersEnabled", oldNumbersEnabled, numbersEnabled);
  }
  
  public Boolean getFunctionsEnabled() {
    return this.functionsEnabled;
  }
  
  /**
   * Example: with true stored, setFunctionsEnabled(true) logs but fires no event;
   * setFunctionsEnabled(false) then fires true to false.
   */
  public void setFunctionsEnabled(final Boolean functionsEnabled) {
    log.debug("firePropertyChange(\"functionsEnabled\",{},{}",this.functionsEnabled,functionsEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldFunctionsEnabled = this.functionsEnabled;
    this.functionsEnabled = functionsEnabled;
    pcs.firePropertyChange("functionsEnabled", oldFunctionsEnabled, functionsEnabled);
  }
  
  public Boolean getBundlegrpEnabled() {
    return this.bundlegrpEnabled;
  }
  
  /**
   * init resets this flag through p87; the five flags from bundlegrpEnabled to setsgrpEnabled
   * reset in declaration order through p87 to p91.
   */
  public void setBundlegrpEnabled(final Boolean bundlegrpEnabled) {
    log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}",this.bundlegrpEnabled,bundlegrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldBundlegrpEnabled = this.bundlegrpEnabled;
    this.bundlegrpEnabled = bundlegrpEnabled;
    pcs.firePropertyChange("bundlegrpEnabled", oldBundlegrpEnabled, bundlegrpEnabled);
  }
  
  public Boolean getGroupgrpEnabled() {
    return this.groupgrpEnabled;
  }
  
  public void setGroupgrpEnabled(final Boolean groupgrpEnabled) {
    log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}",this.groupgrpEnabled,groupgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldGroupgrpEnabled = this.groupgrpEnabled;
    this.groupgrpEnabled = groupgrpEnabled;
    pcs.firePropertyChange("groupgrpEnabled", oldGroupgrpEnabled, groupgrpEnabled);
  }
  
  public Boolean getChangegrpEnabled() {
    return this.changegrpEnabled;
  }
  
  public void setChangegrpEnabled(final Boolean changegrpEnabled) {
    log.debug("firePropertyChange(\"changegrpEnabled\",{},{}",this.changegrpEnabled,changegrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldChangegrpEnabled = this.changegrpEnabled;
    this.changegrpEnabled = changegrpEnabled;
    pcs.firePropertyChange("changegrpEnabled", oldChangegrpEnabled, changegrpEnabled);
  }
  
  public Boolean getPlusetgrpEnabled() {
    return this.plusetgrpEnabled;
  }
  
  /**
   * In this class plusetgrpEnabled has no tie to pluset or plusetEnabled; all three change
   * independently.
   */
  public void setPlusetgrpEnabled(final Boolean plusetgrpEnabled) {
    log.debug("firePropertyChange(\"plusetgrpEnabled\",{},{}",this.plusetgrpEnabled,plusetgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldPlusetgrpEnabled = this.plusetgrpEnabled;
    this.plusetgrpEnabled = plusetgrpEnabled;
    pcs.firePropertyChange("plusetgrpEnabled", oldPlusetgrpEnabled, plusetgrpEnabled);
  }
  
  public Boolean getSetsgrpEnabled() {
    return this.setsgrpEnabled;
  }
  
  public void setSetsgrpEnabled(final Boolean setsgrpEnabled) {
    log.debug("firePropertyChange(\"setsgrpEnabled\",{},{}",this.setsgrpEnabled,setsgrpEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldSetsgrpEnabled = this.setsgrpEnabled;
    this.setsgrpEnabled = setsgrpEnabled;
    pcs.firePropertyChange("setsgrpEnabled", oldSetsgrpEnabled, setsgrpEnabled);
  }
  
  /**
   * invisEnabled is the final flag; after init it is Boolean.FALSE like all the others.
   */
  public Boolean getInvisEnabled() {
    return this.invisEnabled;
  }
  
  public void setInvisEnabled(final Boolean invisEnabled) {
    log.debug("firePropertyChange(\"invisEnabled\",{},{}",this.invisEnabled,invisEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldInvisEnabled = this.invisEnabled;
    this.invisEnabled = invisEnabled;
    // Last setter in the class; a new property added after it also needs a matching reset line in
    // init if it should start out false.
    pcs.firePropertyChange("invisEnabled", oldInvisEnabled, invisEnabled);
  }
  
  /**
   * Passes host and port to the parent, then forces all 93 Enabled flags to false in declaration
   * order, firing one change event for each flag that was not already false; value fields such as
   * the styles, prodsku or pluset are not reset.
   */
  @Override
  public void init(final String host, final int port) {
    // The parent's init runs first with the host and port unchanged, so every flag reset and its
    // event come only after it returns; if it throws, no flag is reset.
    super.init(host, port);
    
		// Boolean.valueOf(false) returns the cached Boolean.FALSE, so all 93 variables hold the
		// same instance; using a separate local per flag does not change the value.
		Boolean p0 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu1stylesEnabled\",{},{}",this.plu1stylesEnabled,this.plu1stylesEnabled);
    // Arguments are evaluated left to right, so the field is read as the old value before the
    // embedded assignment stores p0; on a fresh instance this fires plu1stylesEnabled null to
    // false, and on an instance already at false it fires nothing.
    pcs.firePropertyChange("plu1stylesEnabled", this.plu1stylesEnabled,this.plu1stylesEnabled = p0);
  	Boolean p1 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu2stylesEnabled\",{},{}",this.plu2stylesEnabled,this.plu2stylesEnabled);
    // Slot 2 repeats the same read-then-assign step with p1; each p index is one less than the
    // slot number it resets.
    pcs.firePropertyChange("plu2stylesEnabled", this.plu2stylesEnabled,this.plu2stylesEnabled = p1);
  	Boolean p2 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu3stylesEnabled\",{},{}",this.plu3stylesEnabled,this.plu3stylesEnabled);
    pcs.firePropertyChange("plu3stylesEnabled", this.plu3stylesEnabled,this.plu3stylesEnabled = p2);
  	Boolean p3 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu4stylesEnabled\",{},{}",this.plu4stylesEnabled,this.plu4stylesEnabled);
    pcs.firePropertyChange("plu4stylesEnabled", this.plu4stylesEnabled,this.plu4stylesEnabled = p3);
  	Boolean p4 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu5stylesEnabled\",{},{}",this.plu5stylesEnabled,this.plu5stylesEnabled);
    pcs.firePropertyChange("plu5stylesEnabled", this.plu5stylesEnabled,this.plu5stylesEnabled = p4);
  	Boolean p5 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu6stylesEnabled\",{},{}",this.plu6stylesEnabled,this.plu6stylesEnabled);
    pcs.firePropertyChange("plu6stylesEnabled", this.plu6stylesEnabled,this.plu6stylesEnabled = p5);
  	Boolean p6 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu7stylesEnabled\",{},{}",this.plu7stylesEnabled,this.plu7stylesEnabled);
    pcs.firePropertyChange("plu7stylesEnabled", this.plu7stylesEnabled,this.plu7stylesEnabled = p6);
  	Boolean p7 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu8stylesEnabled\",{},{}",this.plu8stylesEnabled,this.plu8stylesEnabled);
    pcs.firePropertyChange("plu8stylesEnabled", this.plu8stylesEnabled,this.plu8stylesEnabled = p7);
  	Boolean p8 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu9stylesEnabled\",{},{}",this.plu9stylesEnabled,this.plu9stylesEnabled);
    pcs.firePropertyChange("plu9stylesEnabled", this.plu9stylesEnabled,this.plu9stylesEnabled = p8);
  	Boolean p9 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu10stylesEnabled\",{},{}",this.plu10stylesEnabled,this.plu10stylesEnabled);
    // Example of the mapping: p9 resets plu10stylesEnabled, and p63 further down resets slot 64.
    pcs.firePropertyChange("plu10stylesEnabled", this.plu10stylesEnabled,this.plu10stylesEnabled = p9);
  	Boolean p10 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu11stylesEnabled\",{},{}",this.plu11stylesEnabled,this.plu11stylesEnabled);
    pcs.firePropertyChange("plu11stylesEnabled", this.plu11stylesEnabled,this.plu11stylesEnabled = p10);
  	Boolean p11 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu12stylesEnabled\",{},{}",this.plu12stylesEnabled,this.plu12stylesEnabled);
    pcs.firePropertyChange("plu12stylesEnabled", this.plu12stylesEnabled,this.plu12stylesEnabled = p11);
  	Boolean p12 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu13stylesEnabled\",{},{}",this.plu13stylesEnabled,this.plu13stylesEnabled);
    pcs.firePropertyChange("plu13stylesEnabled", this.plu13stylesEnabled,this.plu13stylesEnabled = p12);
  	Boolean p13 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu14stylesEnabled\",{},{}",this.plu14stylesEnabled,this.plu14stylesEnabled);
    pcs.firePropertyChange("plu14stylesEnabled", this.plu14stylesEnabled,this.plu14stylesEnabled = p13);
  	Boolean p14 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu15stylesEnabled\",{},{}",this.plu15stylesEnabled,this.plu15stylesEnabled);
    pcs.firePropertyChange("plu15stylesEnabled", this.plu15stylesEnabled,this.plu15stylesEnabled = p14);
  	Boolean p15 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu16stylesEnabled\",{},{}",this.plu16stylesEnabled,this.plu16stylesEnabled);
    pcs.firePropertyChange("plu16stylesEnabled", this.plu16stylesEnabled,this.plu16stylesEnabled = p15);
  	Boolean p16 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu17stylesEnabled\",{},{}",this.plu17stylesEnabled,this.plu17stylesEnabled);
    pcs.firePropertyChange("plu17stylesEnabled", this.plu17stylesEnabled,this.plu17stylesEnabled = p16);
  	Boolean p17 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu18stylesEnabled\",{},{}",this.plu18stylesEnabled,this.plu18stylesEnabled);
    pcs.firePropertyChange("plu18stylesEnabled", this.plu18stylesEnabled,this.plu18stylesEnabled = p17);
  	Boolean p18 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu19stylesEnabled\",{},{}",this.plu19stylesEnabled,this.plu19stylesEnabled);
    pcs.firePropertyChange("plu19stylesEnabled", this.plu19stylesEnabled,this.plu19stylesEnabled = p18);
  	Boolean p19 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu20stylesEnabled\",{},{}",this.plu20stylesEnabled,this.plu20stylesEnabled);
    pcs.firePropertyChange("plu20stylesEnabled", this.plu20stylesEnabled,this.plu20stylesEnabled = p19);
  	Boolean p20 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu21stylesEnabled\",{},{}",this.plu21stylesEnabled,this.plu21stylesEnabled);
    pcs.firePropertyChange("plu21stylesEnabled", this.plu21stylesEnabled,this.plu21stylesEnabled = p20);
  	Boolean p21 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu22stylesEnabled\",{},{}",this.plu22stylesEnabled,this.plu22stylesEnabled);
    pcs.firePropertyChange("plu22stylesEnabled", this.plu22stylesEnabled,this.plu22stylesEnabled = p21);
  	Boolean p22 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu23stylesEnabled\",{},{}",this.plu23stylesEnabled,this.plu23stylesEnabled);
    // Each reset writes the field directly instead of calling setPlu23stylesEnabled, so overriding
    // that setter in a subclass does not change what init does.
    pcs.firePropertyChange("plu23stylesEnabled", this.plu23stylesEnabled,this.plu23stylesEnabled = p22);
  	Boolean p23 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu24stylesEnabled\",{},{}",this.plu24stylesEnabled,this.plu24stylesEnabled);
    pcs.firePropertyChange("plu24stylesEnabled", this.plu24stylesEnabled,this.plu24stylesEnabled = p23);
  	Boolean p24 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu25stylesEnabled\",{},{}",this.plu25stylesEnabled,this.plu25stylesEnabled);
    pcs.firePropertyChange("plu25stylesEnabled", this.plu25stylesEnabled,this.plu25stylesEnabled = p24);
  	Boolean p25 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu26stylesEnabled\",{},{}",this.plu26stylesEnabled,this.plu26stylesEnabled);
    pcs.firePropertyChange("plu26stylesEnabled", this.plu26stylesEnabled,this.plu26stylesEnabled = p25);
  	Boolean p26 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu27stylesEnabled\",{},{}",this.plu27stylesEnabled,this.plu27stylesEnabled);
    pcs.firePropertyChange("plu27stylesEnabled", this.plu27stylesEnabled,this.plu27stylesEnabled = p26);
  	Boolean p27 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu28stylesEnabled\",{},{}",this.plu28stylesEnabled,this.plu28stylesEnabled);
    pcs.firePropertyChange("plu28stylesEnabled", this.plu28stylesEnabled,this.plu28stylesEnabled = p27);
  	Boolean p28 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu29stylesEnabled\",{},{}",this.plu29stylesEnabled,this.plu29stylesEnabled);
    pcs.firePropertyChange("plu29stylesEnabled", this.plu29stylesEnabled,this.plu29stylesEnabled = p28);
  	Boolean p29 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu30stylesEnabled\",{},{}",this.plu30stylesEnabled,this.plu30stylesEnabled);
    // Listeners receive these resets one at a time, in slot order and synchronously; one reacting
    // to plu30stylesEnabled sees slots 1 to 29 already false and slots 31 onward still at their
    // earlier values.
    pcs.firePropertyChange("plu30stylesEnabled", this.plu30stylesEnabled,this.plu30stylesEnabled = p29);
  	Boolean p30 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu31stylesEnabled\",{},{}",this.plu31stylesEnabled,this.plu31stylesEnabled);
    pcs.firePropertyChange("plu31stylesEnabled", this.plu31stylesEnabled,this.plu31stylesEnabled = p30);
  	Boolean p31 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu32stylesEnabled\",{},{}",this.plu32stylesEnabled,this.plu32stylesEnabled);
    pcs.firePropertyChange("plu32stylesEnabled", this.plu32stylesEnabled,this.plu32stylesEnabled = p31);
  	Boolean p32 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu33stylesEnabled\",{},{}",this.plu33stylesEnabled,this.plu33stylesEnabled);
    pcs.firePropertyChange("plu33stylesEnabled", this.plu33stylesEnabled,this.plu33stylesEnabled = p32);
  	Boolean p33 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu34stylesEnabled\",{},{}",this.plu34stylesEnabled,this.plu34stylesEnabled);
    pcs.firePropertyChange("plu34stylesEnabled", this.plu34stylesEnabled,this.plu34stylesEnabled = p33);
  	Boolean p34 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu35stylesEnabled\",{},{}",this.plu35stylesEnabled,this.plu35stylesEnabled);
    pcs.firePropertyChange("plu35stylesEnabled", this.plu35stylesEnabled,this.plu35stylesEnabled = p34);
  	Boolean p35 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu36stylesEnabled\",{},{}",this.plu36stylesEnabled,this.plu36stylesEnabled);
    pcs.firePropertyChange("plu36stylesEnabled", this.plu36stylesEnabled,this.plu36stylesEnabled = p35);
  	Boolean p36 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu37stylesEnabled\",{},{}",this.plu37stylesEnabled,this.plu37stylesEnabled);
    pcs.firePropertyChange("plu37stylesEnabled", this.plu37stylesEnabled,this.plu37stylesEnabled = p36);
  	Boolean p37 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu38stylesEnabled\",{},{}",this.plu38stylesEnabled,this.plu38stylesEnabled);
    pcs.firePropertyChange("plu38stylesEnabled", this.plu38stylesEnabled,this.plu38stylesEnabled = p37);
  	Boolean p38 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu39stylesEnabled\",{},{}",this.plu39stylesEnabled,this.plu39stylesEnabled);
    // If a flag was true before init, say plu39stylesEnabled, the event reports true to false; if
    // it was null, null to false.
    pcs.firePropertyChange("plu39stylesEnabled", this.plu39stylesEnabled,this.plu39stylesEnabled = p38);
  	Boolean p39 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu40stylesEnabled\",{},{}",this.plu40stylesEnabled,this.plu40stylesEnabled);
    pcs.firePropertyChange("plu40stylesEnabled", this.plu40stylesEnabled,this.plu40stylesEnabled = p39);
  	Boolean p40 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu41stylesEnabled\",{},{}",this.plu41stylesEnabled,this.plu41stylesEnabled);
    pcs.firePropertyChange("plu41stylesEnabled", this.plu41stylesEnabled,this.plu41stylesEnabled = p40);
  	Boolean p41 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu42stylesEnabled\",{},{}",this.plu42stylesEnabled,this.plu42stylesEnabled);
    pcs.firePropertyChange("plu42stylesEnabled", this.plu42stylesEnabled,this.plu42stylesEnabled = p41);
  	Boolean p42 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu43stylesEnabled\",{},{}",this.plu43stylesEnabled,this.plu43stylesEnabled);
    pcs.firePropertyChange("plu43stylesEnabled", this.plu43stylesEnabled,this.plu43stylesEnabled = p42);
  	Boolean p43 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu44stylesEnabled\",{},{}",this.plu44stylesEnabled,this.plu44stylesEnabled);
    pcs.firePropertyChange("plu44stylesEnabled", this.plu44stylesEnabled,this.plu44stylesEnabled = p43);
  	Boolean p44 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu45stylesEnabled\",{},{}",this.plu45stylesEnabled,this.plu45stylesEnabled);
    pcs.firePropertyChange("plu45stylesEnabled", this.plu45stylesEnabled,this.plu45stylesEnabled = p44);
  	Boolean p45 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu46stylesEnabled\",{},{}",this.plu46stylesEnabled,this.plu46stylesEnabled);
    pcs.firePropertyChange("plu46stylesEnabled", this.plu46stylesEnabled,this.plu46stylesEnabled = p45);
  	Boolean p46 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu47stylesEnabled\",{},{}",this.plu47stylesEnabled,this.plu47stylesEnabled);
    pcs.firePropertyChange("plu47stylesEnabled", this.plu47stylesEnabled,this.plu47stylesEnabled = p46);
  	Boolean p47 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu48stylesEnabled\",{},{}",this.plu48stylesEnabled,this.plu48stylesEnabled);
    pcs.firePropertyChange("plu48stylesEnabled", this.plu48stylesEnabled,this.plu48stylesEnabled = p47);
  	Boolean p48 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu49stylesEnabled\",{},{}",this.plu49stylesEnabled,this.plu49stylesEnabled);
    // An exception from any listener leaves init at once, so the flags after the one being
    // announced, here from slot 50 onward, keep their earlier values.
    pcs.firePropertyChange("plu49stylesEnabled", this.plu49stylesEnabled,this.plu49stylesEnabled = p48);
  	Boolean p49 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu50stylesEnabled\",{},{}",this.plu50stylesEnabled,this.plu50stylesEnabled);
    pcs.firePropertyChange("plu50stylesEnabled", this.plu50stylesEnabled,this.plu50stylesEnabled = p49);
  	Boolean p50 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu51stylesEnabled\",{},{}",this.plu51stylesEnabled,this.plu51stylesEnabled);
    pcs.firePropertyChange("plu51stylesEnabled", this.plu51stylesEnabled,this.plu51stylesEnabled = p50);
  	Boolean p51 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu52stylesEnabled\",{},{}",this.plu52stylesEnabled,this.plu52stylesEnabled);
    pcs.firePropertyChange("plu52stylesEnabled", this.plu52stylesEnabled,this.plu52stylesEnabled = p51);
  	Boolean p52 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu53stylesEnabled\",{},{}",this.plu53stylesEnabled,this.plu53stylesEnabled);
    pcs.firePropertyChange("plu53stylesEnabled", this.plu53stylesEnabled,this.plu53stylesEnabled = p52);
  	Boolean p53 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu54stylesEnabled\",{},{}",this.plu54stylesEnabled,this.plu54stylesEnabled);
    pcs.firePropertyChange("plu54stylesEnabled", this.plu54stylesEnabled,this.plu54stylesEnabled = p53);
  	Boolean p54 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu55stylesEnabled\",{},{}",this.plu55stylesEnabled,this.plu55stylesEnabled);
    pcs.firePropertyChange("plu55stylesEnabled", this.plu55stylesEnabled,this.plu55stylesEnabled = p54);
  	Boolean p55 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu56stylesEnabled\",{},{}",this.plu56stylesEnabled,this.plu56stylesEnabled);
    pcs.firePropertyChange("plu56stylesEnabled", this.plu56stylesEnabled,this.plu56stylesEnabled = p55);
  	Boolean p56 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu57stylesEnabled\",{},{}",this.plu57stylesEnabled,this.plu57stylesEnabled);
    pcs.firePropertyChange("plu57stylesEnabled", this.plu57stylesEnabled,this.plu57stylesEnabled = p56);
  	Boolean p57 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu58stylesEnabled\",{},{}",this.plu58stylesEnabled,this.plu58stylesEnabled);
    pcs.firePropertyChange("plu58stylesEnabled", this.plu58stylesEnabled,this.plu58stylesEnabled = p57);
  	Boolean p58 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu59stylesEnabled\",{},{}",this.plu59stylesEnabled,this.plu59stylesEnabled);
    // Style fields such as plu59styles are neither read nor written in init, so only flag
    // listeners hear anything during it.
    pcs.firePropertyChange("plu59stylesEnabled", this.plu59stylesEnabled,this.plu59stylesEnabled = p58);
  	Boolean p59 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu60stylesEnabled\",{},{}",this.plu60stylesEnabled,this.plu60stylesEnabled);
    pcs.firePropertyChange("plu60stylesEnabled", this.plu60stylesEnabled,this.plu60stylesEnabled = p59);
  	Boolean p60 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu61stylesEnabled\",{},{}",this.plu61stylesEnabled,this.plu61stylesEnabled);
    pcs.firePropertyChange("plu61stylesEnabled", this.plu61stylesEnabled,this.plu61stylesEnabled = p60);
  	Boolean p61 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu62stylesEnabled\",{},{}",this.plu62stylesEnabled,this.plu62stylesEnabled);
    pcs.firePropertyChange("plu62stylesEnabled", this.plu62stylesEnabled,this.plu62stylesEnabled = p61);
  	Boolean p62 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu63stylesEnabled\",{},{}",this.plu63stylesEnabled,this.plu63stylesEnabled);
    pcs.firePropertyChange("plu63stylesEnabled", this.plu63stylesEnabled,this.plu63stylesEnabled = p62);
  	Boolean p63 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plu64stylesEnabled\",{},{}",this.plu64stylesEnabled,this.plu64stylesEnabled);
    // p63 resets plu64stylesEnabled, ending the run of 64 numbered flag resets.
    pcs.firePropertyChange("plu64stylesEnabled", this.plu64stylesEnabled,this.plu64stylesEnabled = p63);
  	Boolean p64 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plumvstylesEnabled\",{},{}",this.plumvstylesEnabled,this.plumvstylesEnabled);
    // p64 belongs to plumvstylesEnabled, not to slot 64; from here on the index no longer tracks
    // any slot number.
    pcs.firePropertyChange("plumvstylesEnabled", this.plumvstylesEnabled,this.plumvstylesEnabled = p64);
  	Boolean p65 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"movestylesEnabled\",{},{}",this.movestylesEnabled,this.movestylesEnabled);
    // movestylesEnabled, reset with p65, is the second flag outside the numbered run.
    pcs.firePropertyChange("movestylesEnabled", this.movestylesEnabled,this.movestylesEnabled = p65);
  	Boolean p66 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"prodskuEnabled\",{},{}",this.prodskuEnabled,this.prodskuEnabled);
    // p66 to p72 reset the flags of the seven String value properties in field declaration order,
    // starting with prodskuEnabled.
    pcs.firePropertyChange("prodskuEnabled", this.prodskuEnabled,this.prodskuEnabled = p66);
  	Boolean p67 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"prodnameEnabled\",{},{}",this.prodnameEnabled,this.prodnameEnabled);
    pcs.firePropertyChange("prodnameEnabled", this.prodnameEnabled,this.prodnameEnabled = p67);
  	Boolean p68 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}",this.prodbrandEnabled,this.prodbrandEnabled);
    pcs.firePropertyChange("prodbrandEnabled", this.prodbrandEnabled,this.prodbrandEnabled = p68);
  	Boolean p69 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"prodclassEnabled\",{},{}",this.prodclassEnabled,this.prodclassEnabled);
    pcs.firePropertyChange("prodclassEnabled", this.prodclassEnabled,this.prodclassEnabled = p69);
  	Boolean p70 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"prdnmEnabled\",{},{}",this.prdnmEnabled,this.prdnmEnabled);
    pcs.firePropertyChange("prdnmEnabled", this.prdnmEnabled,this.prdnmEnabled = p70);
  	Boolean p71 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plulabelEnabled\",{},{}",this.plulabelEnabled,this.plulabelEnabled);
    pcs.firePropertyChange("plulabelEnabled", this.plulabelEnabled,this.plulabelEnabled = p71);
  	Boolean p72 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"inpskuEnabled\",{},{}",this.inpskuEnabled,this.inpskuEnabled);
    pcs.firePropertyChange("inpskuEnabled", this.inpskuEnabled,this.inpskuEnabled = p72);
  	Boolean p73 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plusetEnabled\",{},{}",this.plusetEnabled,this.plusetEnabled);
    // plusetEnabled, the flag of the Integer property, is reset with p73; pluset itself keeps
    // whatever number it holds.
    pcs.firePropertyChange("plusetEnabled", this.plusetEnabled,this.plusetEnabled = p73);
  	Boolean p74 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}",this.tgtkeypadEnabled,this.tgtkeypadEnabled);
    pcs.firePropertyChange("tgtkeypadEnabled", this.tgtkeypadEnabled,this.tgtkeypadEnabled = p74);
  	Boolean p75 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}",this.alphatargetEnabled,this.alphatargetEnabled);
    // alphatargetEnabled, reset with p75, is the last flag that has a value property beside it.
    pcs.firePropertyChange("alphatargetEnabled", this.alphatargetEnabled,this.alphatargetEnabled = p75);
  	Boolean p76 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"menueEnabled\",{},{}",this.menueEnabled,this.menueEnabled);
    // From p76 on, the resets cover the 17 flag-only properties, beginning with menueEnabled; p76
    // to p92 is exactly 17 variables.
    pcs.firePropertyChange("menueEnabled", this.menueEnabled,this.menueEnabled = p76);
  	Boolean p77 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plugrpEnabled\",{},{}",this.plugrpEnabled,this.plugrpEnabled);
    pcs.firePropertyChange("plugrpEnabled", this.plugrpEnabled,this.plugrpEnabled = p77);
  	Boolean p78 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plugrpextEnabled\",{},{}",this.plugrpextEnabled,this.plugrpextEnabled);
    pcs.firePropertyChange("plugrpextEnabled", this.plugrpextEnabled,this.plugrpextEnabled = p78);
  	Boolean p79 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plugrpgrpEnabled\",{},{}",this.plugrpgrpEnabled,this.plugrpgrpEnabled);
    pcs.firePropertyChange("plugrpgrpEnabled", this.plugrpgrpEnabled,this.plugrpgrpEnabled = p79);
  	Boolean p80 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"swipgrpEnabled\",{},{}",this.swipgrpEnabled,this.swipgrpEnabled);
    // For a flag-only property the same rule holds: swipgrpEnabled set to true before init is
    // announced here as true to false.
    pcs.firePropertyChange("swipgrpEnabled", this.swipgrpEnabled,this.swipgrpEnabled = p80);
  	Boolean p81 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"addgrpEnabled\",{},{}",this.addgrpEnabled,this.addgrpEnabled);
    pcs.firePropertyChange("addgrpEnabled", this.addgrpEnabled,this.addgrpEnabled = p81);
  	Boolean p82 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"productgrpEnabled\",{},{}",this.productgrpEnabled,this.productgrpEnabled);
    pcs.firePropertyChange("productgrpEnabled", this.productgrpEnabled,this.productgrpEnabled = p82);
  	Boolean p83 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"producttblEnabled\",{},{}",this.producttblEnabled,this.producttblEnabled);
    pcs.firePropertyChange("producttblEnabled", this.producttblEnabled,this.producttblEnabled = p83);
  	Boolean p84 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"clsproductEnabled\",{},{}",this.clsproductEnabled,this.clsproductEnabled);
    pcs.firePropertyChange("clsproductEnabled", this.clsproductEnabled,this.clsproductEnabled = p84);
  	Boolean p85 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"numbersEnabled\",{},{}",this.numbersEnabled,this.numbersEnabled);
    pcs.firePropertyChange("numbersEnabled", this.numbersEnabled,this.numbersEnabled = p85);
  	Boolean p86 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"functionsEnabled\",{},{}",this.functionsEnabled,this.functionsEnabled);
    pcs.firePropertyChange("functionsEnabled", this.functionsEnabled,this.functionsEnabled = p86);
  	Boolean p87 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}",this.bundlegrpEnabled,this.bundlegrpEnabled);
    // bundlegrpEnabled through setsgrpEnabled follow in declaration order, using p87 to p91.
    pcs.firePropertyChange("bundlegrpEnabled", this.bundlegrpEnabled,this.bundlegrpEnabled = p87);
  	Boolean p88 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}",this.groupgrpEnabled,this.groupgrpEnabled);
    pcs.firePropertyChange("groupgrpEnabled", this.groupgrpEnabled,this.groupgrpEnabled = p88);
  	Boolean p89 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"changegrpEnabled\",{},{}",this.changegrpEnabled,this.changegrpEnabled);
    pcs.firePropertyChange("changegrpEnabled", this.changegrpEnabled,this.changegrpEnabled = p89);
  	Boolean p90 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"plusetgrpEnabled\",{},{}",this.plusetgrpEnabled,this.plusetgrpEnabled);
    pcs.firePropertyChange("plusetgrpEnabled", this.plusetgrpEnabled,this.plusetgrpEnabled = p90);
  	Boolean p91 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"setsgrpEnabled\",{},{}",this.setsgrpEnabled,this.setsgrpEnabled);
    pcs.firePropertyChange("setsgrpEnabled", this.setsgrpEnabled,this.setsgrpEnabled = p91);
  	Boolean p92 = Boolean.valueOf(false);
    log.debug("firePropertyChange(\"invisEnabled\",{},{}",this.invisEnabled,this.invisEnabled);
    // invisEnabled, reset with p92, is the 93rd and final reset; after this line every Enabled
    // flag in the class equals Boolean.FALSE.
    pcs.firePropertyChange("invisEnabled", this.invisEnabled,this.invisEnabled = p92);
  }
}
