/*
 * Holds the values and enabled flags that a drawer-analysis screen binds to, and reports every
 * change through property change events. Each value or flag has a getter and a setter, and each
 * setter stores the new value, logs the old and new values, and fires an event named after the
 * field through the inherited change support `pcs`. Listeners learn of changes only through the
 * setters and `init`. `init` must run before the flags mean anything: until then each flag is
 * null, and `init` sets all fourteen of them to false after the base class has been set up.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import java.beans.PropertyChangeSupport;
import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends `AbstractEventSource`, which supplies the `pcs` change support that every setter and
 * `init` fire on, so no listener list is declared here.
 */
@SuppressWarnings("all")
public class DrAnaUiControl extends AbstractEventSource {
  /**
   * The logger is looked up by a literal name with a `datacontrol.` prefix rather than by class,
   * so its level is set under that name in the logging configuration.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis.DrAnaUiControl");
  
  /**
   * Text value for the `keytgt` property, with its enabled flag kept separately in
   * `keytgtEnabled`. Like every value field here it starts as null and is not reset by `init`.
   */
  private String keytgt;
  
  public String getKeytgt() {
    return this.keytgt;
  }
  
  /**
   * `PropertyChangeSupport` skips the event only when both values are non-null and equal. So
   * setting "A" over "A" fires nothing, setting "B" over "A" fires an event with old "A" and new
   * "B", and setting null over null still fires. The field is assigned before the event goes out,
   * so a listener that calls `getKeytgt()` already sees the new value.
   */
  public void setKeytgt(final String keytgt) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldKeytgt = this.keytgt;
    this.keytgt = keytgt;
    
    log.debug("firePropertyChange(keytgt,{},{}", oldKeytgt, keytgt);
    pcs.firePropertyChange("keytgt", oldKeytgt, keytgt);
  }
  
  /**
   * Null until `init` runs, then false. Listeners must allow for the null state if they read the
   * flag before `init`.
   */
  private Boolean keytgtEnabled;
  
  public Boolean getKeytgtEnabled() {
    return this.keytgtEnabled;
  }
  
  /**
   * Like every flag setter, this accepts null as well as true and false. Switching from false to
   * true fires an event, while writing false over false fires nothing.
   */
  public void setKeytgtEnabled(final Boolean keytgtEnabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldKeytgtEnabled = this.keytgtEnabled;
    this.keytgtEnabled = keytgtEnabled;
    
    log.debug("firePropertyChange(\"keytgtEnabled\",{},{}", oldKeytgtEnabled, keytgtEnabled);
    pcs.firePropertyChange("keytgtEnabled", oldKeytgtEnabled, keytgtEnabled);
  }
  
  /**
   * First of three criterion groups, each made of a `com`, `style` and `val` value with its own
   * enabled flag. The `val` value is text for group 1 and a `Date` for groups 2 and 3.
   */
  private String comCrit1;
  
  public String getComCrit1() {
    return this.comCrit1;
  }
  
  /**
   * The old value is read into a local before the field is overwritten, since the event needs both
   * values.
   */
  public void setComCrit1(final String comCrit1) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldComCrit1 = this.comCrit1;
    this.comCrit1 = comCrit1;
    
    log.debug("firePropertyChange(comCrit1,{},{}", oldComCrit1, comCrit1);
    pcs.firePropertyChange("comCrit1", oldComCrit1, comCrit1);
  }
  
  /**
   * Enabled flag for `comCrit1`. `init` sets it to false.
   */
  private Boolean comCrit1Enabled;
  
  public Boolean getComCrit1Enabled() {
    return this.comCrit1Enabled;
  }
  
  public void setComCrit1Enabled(final Boolean comCrit1Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldComCrit1Enabled = this.comCrit1Enabled;
    this.comCrit1Enabled = comCrit1Enabled;
    
    log.debug("firePropertyChange(\"comCrit1Enabled\",{},{}", oldComCrit1Enabled, comCrit1Enabled);
    pcs.firePropertyChange("comCrit1Enabled", oldComCrit1Enabled, comCrit1Enabled);
  }
  
  private String styleCrit1;
  
  public String getStyleCrit1() {
    return this.styleCrit1;
  }
  
  /**
   * The style is held as plain text and passed to listeners unchanged.
   */
  public void setStyleCrit1(final String styleCrit1) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldStyleCrit1 = this.styleCrit1;
    this.styleCrit1 = styleCrit1;
    
    log.debug("firePropertyChange(styleCrit1,{},{}", oldStyleCrit1, styleCrit1);
    pcs.firePropertyChange("styleCrit1", oldStyleCrit1, styleCrit1);
  }
  
  private Boolean styleCrit1Enabled;
  
  public Boolean getStyleCrit1Enabled() {
    return this.styleCrit1Enabled;
  }
  
  public void setStyleCrit1Enabled(final Boolean styleCrit1Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldStyleCrit1Enabled = this.styleCrit1Enabled;
    this.styleCrit1Enabled = styleCrit1Enabled;
    
    log.debug("firePropertyChange(\"styleCrit1Enabled\",{},{}", oldStyleCrit1Enabled, styleCrit1Enabled);
    pcs.firePropertyChange("styleCrit1Enabled", oldStyleCrit1Enabled, styleCrit1Enabled);
  }
  
  /**
   * Group 1's `val` is text, unlike the `Date` used by groups 2 and 3, so listeners for `valCrit1`
   * receive String values.
   */
  private String valCrit1;
  
  public String getValCrit1() {
    return this.valCrit1;
  }
  
  /**
   * Stores the text exactly as passed, null included. No parsing or trimming is done here.
   */
  public void setValCrit1(final String valCrit1) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldValCrit1 = this.valCrit1;
    this.valCrit1 = valCrit1;
    
    log.debug("firePropertyChange(valCrit1,{},{}", oldValCrit1, valCrit1);
    pcs.firePropertyChange("valCrit1", oldValCrit1, valCrit1);
  }
  
  private Boolean valCrit1Enabled;
  
  public Boolean getValCrit1Enabled() {
    return this.valCrit1Enabled;
  }
  
  public void setValCrit1Enabled(final Boolean valCrit1Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldValCrit1Enabled = this.valCrit1Enabled;
    this.valCrit1Enabled = valCrit1Enabled;
    
    log.debug("firePropertyChange(\"valCrit1Enabled\",{},{}", oldValCrit1Enabled, valCrit1Enabled);
    pcs.firePropertyChange("valCrit1Enabled", oldValCrit1Enabled, valCrit1Enabled);
  }
  
  /**
   * Second criterion group. It is laid out like group 1 except that its `val` value is a `Date`.
   */
  private String comCrit2;
  
  public String getComCrit2() {
    return this.comCrit2;
  }
  
  public void setComCrit2(final String comCrit2) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldComCrit2 = this.comCrit2;
    this.comCrit2 = comCrit2;
    
    log.debug("firePropertyChange(comCrit2,{},{}", oldComCrit2, comCrit2);
    pcs.firePropertyChange("comCrit2", oldComCrit2, comCrit2);
  }
  
  private Boolean comCrit2Enabled;
  
  public Boolean getComCrit2Enabled() {
    return this.comCrit2Enabled;
  }
  
  public void setComCrit2Enabled(final Boolean comCrit2Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldComCrit2Enabled = this.comCrit2Enabled;
    this.comCrit2Enabled = comCrit2Enabled;
    
    log.debug("firePropertyChange(\"comCrit2Enabled\",{},{}", oldComCrit2Enabled, comCrit2Enabled);
    pcs.firePropertyChange("comCrit2Enabled", oldComCrit2Enabled, comCrit2Enabled);
  }
  
  private String styleCrit2;
  
  public String getStyleCrit2() {
    return this.styleCrit2;
  }
  
  public void setStyleCrit2(final String styleCrit2) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldStyleCrit2 = this.styleCrit2;
    this.styleCrit2 = styleCrit2;
    
    log.debug("firePropertyChange(styleCrit2,{},{}", oldStyleCrit2, styleCrit2);
    pcs.firePropertyChange("styleCrit2", oldStyleCrit2, styleCrit2);
  }
  
  private Boolean styleCrit2Enabled;
  
  public Boolean getStyleCrit2Enabled() {
    return this.styleCrit2Enabled;
  }
  
  public void setStyleCrit2Enabled(final Boolean styleCrit2Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldStyleCrit2Enabled = this.styleCrit2Enabled;
    this.styleCrit2Enabled = styleCrit2Enabled;
    
    log.debug("firePropertyChange(\"styleCrit2Enabled\",{},{}", oldStyleCrit2Enabled, styleCrit2Enabled);
    pcs.firePropertyChange("styleCrit2Enabled", oldStyleCrit2Enabled, styleCrit2Enabled);
  }
  
  /**
   * The `Date` reference passed to the setter is stored as is and returned as is by the getter.
   * Changing that `Date` in place fires no event; only a call to `setValCrit2` notifies listeners.
   */
  private Date valCrit2;
  
  public Date getValCrit2() {
    return this.valCrit2;
  }
  
  /**
   * Equality here is `Date.equals`, so setting a different `Date` object with the same millisecond
   * value over a non-null one fires no event.
   */
  public void setValCrit2(final Date valCrit2) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Date oldValCrit2 = this.valCrit2;
    this.valCrit2 = valCrit2;
    
    log.debug("firePropertyChange(valCrit2,{},{}", oldValCrit2, valCrit2);
    pcs.firePropertyChange("valCrit2", oldValCrit2, valCrit2);
  }
  
  private Boolean valCrit2Enabled;
  
  public Boolean getValCrit2Enabled() {
    return this.valCrit2Enabled;
  }
  
  public void setValCrit2Enabled(final Boolean valCrit2Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldValCrit2Enabled = this.valCrit2Enabled;
    this.valCrit2Enabled = valCrit2Enabled;
    
    log.debug("firePropertyChange(\"valCrit2Enabled\",{},{}", oldValCrit2Enabled, valCrit2Enabled);
    pcs.firePropertyChange("valCrit2Enabled", oldValCrit2Enabled, valCrit2Enabled);
  }
  
  /**
   * Third criterion group, with the same layout as group 2.
   */
  private String comCrit3;
  
  public String getComCrit3() {
    return this.comCrit3;
  }
  
  public void setComCrit3(final String comCrit3) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldComCrit3 = this.comCrit3;
    this.comCrit3 = comCrit3;
    
    log.debug("firePropertyChange(comCrit3,{},{}", oldComCrit3, comCrit3);
    pcs.firePropertyChange("comCrit3", oldComCrit3, comCrit3);
  }
  
  private Boolean comCrit3Enabled;
  
  public Boolean getComCrit3Enabled() {
    return this.comCrit3Enabled;
  }
  
  public void setComCrit3Enabled(final Boolean comCrit3Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldComCrit3Enabled = this.comCrit3Enabled;
    this.comCrit3Enabled = comCrit3Enabled;
    
    log.debug("firePropertyChange(\"comCrit3Enabled\",{},{}", oldComCrit3Enabled, comCrit3Enabled);
    pcs.firePropertyChange("comCrit3Enabled", oldComCrit3Enabled, comCrit3Enabled);
  }
  
  private String styleCrit3;
  
  public String getStyleCrit3() {
    return this.styleCrit3;
  }
  
  public void setStyleCrit3(final String styleCrit3) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldStyleCrit3 = this.styleCrit3;
    this.styleCrit3 = styleCrit3;
    
    log.debug("firePropertyChange(styleCrit3,{},{}", oldStyleCrit3, styleCrit3);
    pcs.firePropertyChange("styleCrit3", oldStyleCrit3, styleCrit3);
  }
  
  private Boolean styleCrit3Enabled;
  
  public Boolean getStyleCrit3Enabled() {
    return this.styleCrit3Enabled;
  }
  
  public void setStyleCrit3Enabled(final Boolean styleCrit3Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldStyleCrit3Enabled = this.styleCrit3Enabled;
    this.styleCrit3Enabled = styleCrit3Enabled;
    
    log.debug("firePropertyChange(\"styleCrit3Enabled\",{},{}", oldStyleCrit3Enabled, styleCrit3Enabled);
    pcs.firePropertyChange("styleCrit3Enabled", oldStyleCrit3Enabled, styleCrit3Enabled);
  }
  
  /**
   * Stored and returned by reference, the same as `valCrit2`, so only `setValCrit3` notifies
   * listeners.
   */
  private Date valCrit3;
  
  public Date getValCrit3() {
    return this.valCrit3;
  }
  
  public void setValCrit3(final Date valCrit3) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Date oldValCrit3 = this.valCrit3;
    this.valCrit3 = valCrit3;
    
    log.debug("firePropertyChange(valCrit3,{},{}", oldValCrit3, valCrit3);
    pcs.firePropertyChange("valCrit3", oldValCrit3, valCrit3);
  }
  
  private Boolean valCrit3Enabled;
  
  public Boolean getValCrit3Enabled() {
    return this.valCrit3Enabled;
  }
  
  public void setValCrit3Enabled(final Boolean valCrit3Enabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldValCrit3Enabled = this.valCrit3Enabled;
    this.valCrit3Enabled = valCrit3Enabled;
    
    log.debug("firePropertyChange(\"valCrit3Enabled\",{},{}", oldValCrit3Enabled, valCrit3Enabled);
    pcs.firePropertyChange("valCrit3Enabled", oldValCrit3Enabled, valCrit3Enabled);
  }
  
  /**
   * Text value for the `arealog` property, paired with the `arealogEnabled` flag below.
   */
  private String arealog;
  
  public String getArealog() {
    return this.arealog;
  }
  
  public void setArealog(final String arealog) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final String oldArealog = this.arealog;
    this.arealog = arealog;
    
    log.debug("firePropertyChange(arealog,{},{}", oldArealog, arealog);
    pcs.firePropertyChange("arealog", oldArealog, arealog);
  }
  
  /**
   * Enabled flag for `arealog`. `init` turns it off along with every other flag.
   */
  private Boolean arealogEnabled;
  
  public Boolean getArealogEnabled() {
    return this.arealogEnabled;
  }
  
  public void setArealogEnabled(final Boolean arealogEnabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldArealogEnabled = this.arealogEnabled;
    this.arealogEnabled = arealogEnabled;
    
    log.debug("firePropertyChange(\"arealogEnabled\",{},{}", oldArealogEnabled, arealogEnabled);
    pcs.firePropertyChange("arealogEnabled", oldArealogEnabled, arealogEnabled);
  }
  
  /**
   * This and the next two flags (`storesgrpEnabled`, `selecgrpEnabled`, `slipgrpEnabled`) have no
   * value field here. Only their enabled state is held and reported.
   */
  private Boolean storesgrpEnabled;
  
  public Boolean getStoresgrpEnabled() {
    return this.storesgrpEnabled;
  }
  
  public void setStoresgrpEnabled(final Boolean storesgrpEnabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldStoresgrpEnabled = this.storesgrpEnabled;
    this.storesgrpEnabled = storesgrpEnabled;
    
    log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", oldStoresgrpEnabled, storesgrpEnabled);
    pcs.firePropertyChange("storesgrpEnabled", oldStoresgrpEnabled, storesgrpEnabled);
  }
  
  /**
   * Enabled flag with no paired value field, reset to false by `init`.
   */
  private Boolean selecgrpEnabled;
  
  public Boolean getSelecgrpEnabled() {
    return this.selecgrpEnabled;
  }
  
  public void setSelecgrpEnabled(final Boolean selecgrpEnabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldSelecgrpEnabled = this.selecgrpEnabled;
    this.selecgrpEnabled = selecgrpEnabled;
    
    log.debug("firePropertyChange(\"selecgrpEnabled\",{},{}", oldSelecgrpEnabled, selecgrpEnabled);
    pcs.firePropertyChange("selecgrpEnabled", oldSelecgrpEnabled, selecgrpEnabled);
  }
  
  /**
   * Last enabled flag with no paired value field, and the last one reset by `init`.
   */
  private Boolean slipgrpEnabled;
  
  public Boolean getSlipgrpEnabled() {
    return this.slipgrpEnabled;
  }
  
  public void setSlipgrpEnabled(final Boolean slipgrpEnabled) {
    final PropertyChangeSupport pcs = this.pcs;
    
    final Boolean oldSlipgrpEnabled = this.slipgrpEnabled;
    this.slipgrpEnabled = slipgrpEnabled;
    
    log.debug("firePropertyChange(\"slipgrpEnabled\",{},{}", oldSlipgrpEnabled, slipgrpEnabled);
    pcs.firePropertyChange("slipgrpEnabled", oldSlipgrpEnabled, slipgrpEnabled);
  }
  
  @Override
  public void init(final String host, final int port) {
    super.init(host, port);
    
    // The debug call is made before the assignment on the next line, so both of its placeholders
    // show the value held before `init`.
    log.debug("firePropertyChange(\"keytgtEnabled\",{},{}", this.keytgtEnabled, this.keytgtEnabled);
    // Java evaluates arguments left to right, so the second argument captures the old flag before
    // the third assigns false and yields it. On a first `init` the old value is null, so an event
    // from null to false fires; on a repeated `init` with the flag already false, false over false
    // fires nothing.
    pcs.firePropertyChange("keytgtEnabled", this.keytgtEnabled, this.keytgtEnabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"comCrit1Enabled\",{},{}", this.comCrit1Enabled, this.comCrit1Enabled);
    pcs.firePropertyChange("comCrit1Enabled", this.comCrit1Enabled, this.comCrit1Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"styleCrit1Enabled\",{},{}", this.styleCrit1Enabled, this.styleCrit1Enabled);
    pcs.firePropertyChange("styleCrit1Enabled", this.styleCrit1Enabled, this.styleCrit1Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"valCrit1Enabled\",{},{}", this.valCrit1Enabled, this.valCrit1Enabled);
    pcs.firePropertyChange("valCrit1Enabled", this.valCrit1Enabled, this.valCrit1Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"comCrit2Enabled\",{},{}", this.comCrit2Enabled, this.comCrit2Enabled);
    pcs.firePropertyChange("comCrit2Enabled", this.comCrit2Enabled, this.comCrit2Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"styleCrit2Enabled\",{},{}", this.styleCrit2Enabled, this.styleCrit2Enabled);
    pcs.firePropertyChange("styleCrit2Enabled", this.styleCrit2Enabled, this.styleCrit2Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"valCrit2Enabled\",{},{}", this.valCrit2Enabled, this.valCrit2Enabled);
    pcs.firePropertyChange("valCrit2Enabled", this.valCrit2Enabled, this.valCrit2Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"comCrit3Enabled\",{},{}", this.comCrit3Enabled, this.comCrit3Enabled);
    pcs.firePropertyChange("comCrit3Enabled", this.comCrit3Enabled, this.comCrit3Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"styleCrit3Enabled\",{},{}", this.styleCrit3Enabled, this.styleCrit3Enabled);
    pcs.firePropertyChange("styleCrit3Enabled", this.styleCrit3Enabled, this.styleCrit3Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"valCrit3Enabled\",{},{}", this.valCrit3Enabled, this.valCrit3Enabled);
    pcs.firePropertyChange("valCrit3Enabled", this.valCrit3Enabled, this.valCrit3Enabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"arealogEnabled\",{},{}", this.arealogEnabled, this.arealogEnabled);
    // As with the flags before it, a listener sees an event only if `arealogEnabled` was null or
    // true before `init`.
    pcs.firePropertyChange("arealogEnabled", this.arealogEnabled, this.arealogEnabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, this.storesgrpEnabled);
    pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"selecgrpEnabled\",{},{}", this.selecgrpEnabled, this.selecgrpEnabled);
    pcs.firePropertyChange("selecgrpEnabled", this.selecgrpEnabled, this.selecgrpEnabled = Boolean.valueOf(false));
    log.debug("firePropertyChange(\"slipgrpEnabled\",{},{}", this.slipgrpEnabled, this.slipgrpEnabled);
    // The last reset. After this line every enabled flag reads false, and the field values are
    // still as they were before `init`.
    pcs.firePropertyChange("slipgrpEnabled", this.slipgrpEnabled, this.slipgrpEnabled = Boolean.valueOf(false));
    
  }
}
