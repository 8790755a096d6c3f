package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Event source for a pad of five keys: shft, uppr, semicol, colon and dash. Each key has a Number
 * value that, when non-zero, sends a trigger to the state machine. Each key also has caption,
 * enabled, image and styles properties that notify property change listeners. alphaFuncPadEnabled
 * sets all five enabled flags together.
 */
@SuppressWarnings("all")
public class AlphaFuncPad extends AbstractEventSource {
  /**
   * The logger category prefixes the class name with "datacontrol.", so this output is controlled
   * by that category and not by the package name alone.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.AlphaFuncPad");
  
  /**
   * alphaFuncPadEnabled backing variable;
   */
  private Boolean alphaFuncPadEnabled;
  
  /**
   * shft backing variable;
   */
  private Number shft;
  
  /**
   * shftCaption backing variable;
   */
  private String shftCaption;
  
  /**
   * shftEnabled backing variable;
   */
  private Boolean shftEnabled;
  
  /**
   * shftImage backing variable;
   */
  private Object shftImage;
  
  /**
   * shftStyles backing variable;
   */
  private String shftStyles;
  
  /**
   * uppr backing variable;
   */
  private Number uppr;
  
  /**
   * upprCaption backing variable;
   */
  private String upprCaption;
  
  /**
   * upprEnabled backing variable;
   */
  private Boolean upprEnabled;
  
  /**
   * upprImage backing variable;
   */
  private Object upprImage;
  
  /**
   * upprStyles backing variable;
   */
  private String upprStyles;
  
  /**
   * semicol backing variable;
   */
  private Number semicol;
  
  /**
   * semicolCaption backing variable;
   */
  private String semicolCaption;
  
  /**
   * semicolEnabled backing variable;
   */
  private Boolean semicolEnabled;
  
  /**
   * semicolImage backing variable;
   */
  private Object semicolImage;
  
  /**
   * semicolStyles backing variable;
   */
  private String semicolStyles;
  
  /**
   * colon backing variable;
   */
  private Number colon;
  
  /**
   * colonCaption backing variable;
   */
  private String colonCaption;
  
  /**
   * colonEnabled backing variable;
   */
  private Boolean colonEnabled;
  
  /**
   * colonImage backing variable;
   */
  private Object colonImage;
  
  /**
   * colonStyles backing variable;
   */
  private String colonStyles;
  
  /**
   * dash backing variable;
   */
  private Number dash;
  
  /**
   * dashCaption backing variable;
   */
  private String dashCaption;
  
  /**
   * dashEnabled backing variable;
   */
  private Boolean dashEnabled;
  
  /**
   * dashImage backing variable;
   */
  private Object dashImage;
  
  /**
   * dashStyles backing variable;
   */
  private String dashStyles;
  
  /**
   * Returns the value of shft.
   * @return
   * 			the value of shft
   */
  public Number getShft() {
    // Null until setShft is first called. Holds the last value stored, including zero.
    return shft;
  }
  
  /**
   * Sets the shft.
   * @param shft
   * 			the new value of shft
   */
  public void setShft(final Number shft) {
    // set outgoing trigger event
    if(shft.longValue() != 0) {
    // A non-zero value sends the "onShift" trigger before the field is stored, so handlers that
    // call getShft during processing still see the previous value. longValue() truncates, so 0.5
    // counts as 0 and sends nothing. A null argument throws NullPointerException here, and nothing
    // is stored.
    statemachine.processEvent(AlphaFuncPad.this.statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,"onShift"));
    }
    // Stored even when zero, but no property change event is fired for shft. Only the state
    // machine trigger reports a press.
    this.shft = shft;
  }			
  
  /**
   * Returns the value of shftCaption.
   * @return
   * 			the value of shftCaption
   */
  public String getShftCaption() {
    return shftCaption;
  }
  
  /**
   * Sets the shftCaption.
   * Firing property change events.
   * @param shftCaption
   * 			the new value of shftCaption
   */
  public void setShftCaption(final String shftCaption) {
    log.debug("firePropertyChange(\"shftCaption\",{},{}", this.shftCaption, shftCaption);
    // The inherited pcs field is read once into a local; the event goes through that instance.
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldShftCaption = this.shftCaption;
    this.shftCaption = shftCaption;
    // The old value was captured before the assignment, so listeners receive the real old and new
    // pair. PropertyChangeSupport fires nothing when both are equal and non-null. Setting the same
    // caption twice gives one event, but setting null over null still fires.
    pcs.firePropertyChange("shftCaption", oldShftCaption, shftCaption);
  }						
  
  /**
   * Returns the value of shftEnabled.
   * @return
   * 			the value of shftEnabled
   */
  public Boolean getShftEnabled() {
    return shftEnabled;
  }
  
  /**
   * Sets the shftEnabled.
   * Firing property change events.
   * @param shftEnabled
   * 			the new value of shftEnabled
   */
  public void setShftEnabled(final Boolean shftEnabled) {
    log.debug("firePropertyChange(\"shftEnabled\",{},{}", this.shftEnabled, shftEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldShftEnabled = this.shftEnabled;
    this.shftEnabled = shftEnabled;
    // Listeners that react to the enabled flag run after the field is updated, so reading
    // getShftEnabled inside a listener already gives the new value.
    pcs.firePropertyChange("shftEnabled", oldShftEnabled, shftEnabled);
  }						
  
  /**
   * Returns the value of shftImage.
   * @return
   * 			the value of shftImage
   */
  public Object getShftImage() {
    return shftImage;
  }
  
  /**
   * Sets the shftImage.
   * Firing property change events.
   * @param shftImage
   * 			the new value of shftImage
   */
  public void setShftImage(final Object shftImage) {
    log.debug("firePropertyChange(\"shftImage\",{},{}", this.shftImage, shftImage);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Object oldShftImage = this.shftImage;
    this.shftImage = shftImage;
    pcs.firePropertyChange("shftImage", oldShftImage, shftImage);
  }						
  
  /**
   * Returns the value of shftStyles.
   * @return
   * 			the value of shftStyles
   */
  public String getShftStyles() {
    return shftStyles;
  }
  
  /**
   * Sets the shftStyles.
   * Firing property change events.
   * @param shftStyles
   * 			the new value of shftStyles
   */
  public void setShftStyles(final String shftStyles) {
    log.debug("firePropertyChange(\"shftStyles\",{},{}", this.shftStyles, shftStyles);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldShftStyles = this.shftStyles;
    this.shftStyles = shftStyles;
    pcs.firePropertyChange("shftStyles", oldShftStyles, shftStyles);
  }						
  
  /**
   * Returns the value of uppr.
   * @return
   * 			the value of uppr
   */
  public Number getUppr() {
    return uppr;
  }
  
  /**
   * Sets the uppr.
   * @param uppr
   * 			the new value of uppr
   */
  public void setUppr(final Number uppr) {
    // set outgoing trigger event
    if(uppr.longValue() != 0) {
    // Same rule as shft: a non-zero value sends "onUpper" before uppr is stored, zero only stores,
    // and null throws before storing.
    statemachine.processEvent(AlphaFuncPad.this.statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,"onUpper"));
    }
    this.uppr = uppr;
  }			
  
  /**
   * Returns the value of upprCaption.
   * @return
   * 			the value of upprCaption
   */
  public String getUpprCaption() {
    return upprCaption;
  }
  
  /**
   * Sets the upprCaption.
   * Firing property change events.
   * @param upprCaption
   * 			the new value of upprCaption
   */
  public void setUpprCaption(final String upprCaption) {
    log.debug("firePropertyChange(\"upprCaption\",{},{}", this.upprCaption, upprCaption);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldUpprCaption = this.upprCaption;
    this.upprCaption = upprCaption;
    pcs.firePropertyChange("upprCaption", oldUpprCaption, upprCaption);
  }						
  
  /**
   * Returns the value of upprEnabled.
   * @return
   * 			the value of upprEnabled
   */
  public Boolean getUpprEnabled() {
    return upprEnabled;
  }
  
  /**
   * Sets the upprEnabled.
   * Firing property change events.
   * @param upprEnabled
   * 			the new value of upprEnabled
   */
  public void setUpprEnabled(final Boolean upprEnabled) {
    log.debug("firePropertyChange(\"upprEnabled\",{},{}", this.upprEnabled, upprEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldUpprEnabled = this.upprEnabled;
    this.upprEnabled = upprEnabled;
    pcs.firePropertyChange("upprEnabled", oldUpprEnabled, upprEnabled);
  }						
  
  /**
   * Returns the value of upprImage.
   * @return
   * 			the value of upprImage
   */
  public Object getUpprImage() {
    return upprImage;
  }
  
  /**
   * Sets the upprImage.
   * Firing property change events.
   * @param upprImage
   * 			the new value of upprImage
   */
  public void setUpprImage(final Object upprImage) {
    log.debug("firePropertyChange(\"upprImage\",{},{}", this.upprImage, upprImage);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Object oldUpprImage = this.upprImage;
    this.upprImage = upprImage;
    pcs.firePropertyChange("upprImage", oldUpprImage, upprImage);
  }						
  
  /**
   * Returns the value of upprStyles.
   * @return
   * 			the value of upprStyles
   */
  public String getUpprStyles() {
    // Null until setUpprStyles is called. The value is returned exactly as stored.
    return upprStyles;
  }
  
  /**
   * Sets the upprStyles.
   * Firing property change events.
   * @param upprStyles
   * 			the new value of upprStyles
   */
  public void setUpprStyles(final String upprStyles) {
    log.debug("firePropertyChange(\"upprStyles\",{},{}", this.upprStyles, upprStyles);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldUpprStyles = this.upprStyles;
    this.upprStyles = upprStyles;
    pcs.firePropertyChange("upprStyles", oldUpprStyles, upprStyles);
  }						
  
  /**
   * Returns the value of semicol.
   * @return
   * 			the value of semicol
   */
  public Number getSemicol() {
    return semicol;
  }
  
  /**
   * Sets the semicol.
   * @param semicol
   * 			the new value of semicol
   */
  public void setSemicol(final Number semicol) {
    // set outgoing trigger event
    if(semicol.longValue() != 0) {
    // A non-zero value sends "onSemicol" before semicol is stored. Handlers read the previous
    // value, and null throws before any change.
    statemachine.processEvent(AlphaFuncPad.this.statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,"onSemicol"));
    }
    this.semicol = semicol;
  }			
  
  /**
   * Returns the value of semicolCaption.
   * @return
   * 			the value of semicolCaption
   */
  public String getSemicolCaption() {
    return semicolCaption;
  }
  
  /**
   * Sets the semicolCaption.
   * Firing property change events.
   * @param semicolCaption
   * 			the new value of semicolCaption
   */
  public void setSemicolCaption(final String semicolCaption) {
    log.debug("firePropertyChange(\"semicolCaption\",{},{}", this.semicolCaption, semicolCaption);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldSemicolCaption = this.semicolCaption;
    this.semicolCaption = semicolCaption;
    pcs.firePropertyChange("semicolCaption", oldSemicolCaption, semicolCaption);
  }						
  
  /**
   * Returns the value of semicolEnabled.
   * @return
   * 			the value of semicolEnabled
   */
  public Boolean getSemicolEnabled() {
    return semicolEnabled;
  }
  
  /**
   * Sets the semicolEnabled.
   * Firing property change events.
   * @param semicolEnabled
   * 			the new value of semicolEnabled
   */
  public void setSemicolEnabled(final Boolean semicolEnabled) {
    log.debug("firePropertyChange(\"semicolEnabled\",{},{}", this.semicolEnabled, semicolEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldSemicolEnabled = this.semicolEnabled;
    this.semicolEnabled = semicolEnabled;
    pcs.firePropertyChange("semicolEnabled", oldSemicolEnabled, semicolEnabled);
  }						
  
  /**
   * Returns the value of semicolImage.
   * @return
   * 			the value of semicolImage
   */
  public Object getSemicolImage() {
    return semicolImage;
  }
  
  /**
   * Sets the semicolImage.
   * Firing property change events.
   * @param semicolImage
   * 			the new value of semicolImage
   */
  public void setSemicolImage(final Object semicolImage) {
    log.debug("firePropertyChange(\"semicolImage\",{},{}", this.semicolImage, semicolImage);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Object oldSemicolImage = this.semicolImage;
    this.semicolImage = semicolImage;
    pcs.firePropertyChange("semicolImage", oldSemicolImage, semicolImage);
  }						
  
  /**
   * Returns the value of semicolStyles.
   * @return
   * 			the value of semicolStyles
   */
  public String getSemicolStyles() {
    return semicolStyles;
  }
  
  /**
   * Sets the semicolStyles.
   * Firing property change events.
   * @param semicolStyles
   * 			the new value of semicolStyles
   */
  public void setSemicolStyles(final String semicolStyles) {
    log.debug("firePropertyChange(\"semicolStyles\",{},{}", this.semicolStyles, semicolStyles);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldSemicolStyles = this.semicolStyles;
    this.semicolStyles = semicolStyles;
    pcs.firePropertyChange("semicolStyles", oldSemicolStyles, semicolStyles);
  }						
  
  /**
   * Returns the value of colon.
   * @return
   * 			the value of colon
   */
  public Number getColon() {
    return colon;
  }
  
  /**
   * Sets the colon.
   * @param colon
   * 			the new value of colon
   */
  public void setColon(final Number colon) {
    // set outgoing trigger event
    if(colon.longValue() != 0) {
    // A non-zero value sends "onColon" before colon is stored. Zero stores silently, and null
    // throws before storing.
    statemachine.processEvent(AlphaFuncPad.this.statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,"onColon"));
    }
    this.colon = colon;
  }			
  
  /**
   * Returns the value of colonCaption.
   * @return
   * 			the value of colonCaption
   */
  public String getColonCaption() {
    return colonCaption;
  }
  
  /**
   * Sets the colonCaption.
   * Firing property change events.
   * @param colonCaption
   * 			the new value of colonCaption
   */
  public void setColonCaption(final String colonCaption) {
    log.debug("firePropertyChange(\"colonCaption\",{},{}", this.colonCaption, colonCaption);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldColonCaption = this.colonCaption;
    this.colonCaption = colonCaption;
    pcs.firePropertyChange("colonCaption", oldColonCaption, colonCaption);
  }						
  
  /**
   * Returns the value of colonEnabled.
   * @return
   * 			the value of colonEnabled
   */
  public Boolean getColonEnabled() {
    return colonEnabled;
  }
  
  /**
   * Sets the colonEnabled.
   * Firing property change events.
   * @param colonEnabled
   * 			the new value of colonEnabled
   */
  public void setColonEnabled(final Boolean colonEnabled) {
    log.debug("firePropertyChange(\"colonEnabled\",{},{}", this.colonEnabled, colonEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldColonEnabled = this.colonEnabled;
    this.colonEnabled = colonEnabled;
    pcs.firePropertyChange("colonEnabled", oldColonEnabled, colonEnabled);
  }						
  
  /**
   * Returns the value of colonImage.
   * @return
   * 			the value of colonImage
   */
  public Object getColonImage() {
    return colonImage;
  }
  
  /**
   * Sets the colonImage.
   * Firing property change events.
   * @param colonImage
   * 			the new value of colonImage
   */
  public void setColonImage(final Object colonImage) {
    log.debug("firePropertyChange(\"colonImage\",{},{}", this.colonImage, colonImage);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Object oldColonImage = this.colonImage;
    this.colonImage = colonImage;
    pcs.firePropertyChange("colonImage", oldColonImage, colonImage);
  }						
  
  /**
   * Returns the value of colonStyles.
   * @return
   * 			the value of colonStyles
   */
  public String getColonStyles() {
    return colonStyles;
  }
  
  /**
   * Sets the colonStyles.
   * Firing property change events.
   * @param colonStyles
   * 			the new value of colonStyles
   */
  public void setColonStyles(final String colonStyles) {
    log.debug("firePropertyChange(\"colonStyles\",{},{}", this.colonStyles, colonStyles);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldColonStyles = this.colonStyles;
    this.colonStyles = colonStyles;
    pcs.firePropertyChange("colonStyles", oldColonStyles, colonStyles);
  }						
  
  /**
   * Returns the value of dash.
   * @return
   * 			the value of dash
   */
  public Number getDash() {
    return dash;
  }
  
  /**
   * Sets the dash.
   * @param dash
   * 			the new value of dash
   */
  public void setDash(final Number dash) {
    // set outgoing trigger event
    if(dash.longValue() != 0) {
    // A non-zero value sends "onDash" before dash is stored. Fractions below one in magnitude
    // truncate to zero and send nothing.
    statemachine.processEvent(AlphaFuncPad.this.statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,"onDash"));
    }
    this.dash = dash;
  }			
  
  /**
   * Returns the value of dashCaption.
   * @return
   * 			the value of dashCaption
   */
  public String getDashCaption() {
    return dashCaption;
  }
  
  /**
   * Sets the dashCaption.
   * Firing property change events.
   * @param dashCaption
   * 			the new value of dashCaption
   */
  public void setDashCaption(final String dashCaption) {
    log.debug("firePropertyChange(\"dashCaption\",{},{}", this.dashCaption, dashCaption);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldDashCaption = this.dashCaption;
    this.dashCaption = dashCaption;
    pcs.firePropertyChange("dashCaption", oldDashCaption, dashCaption);
  }						
  
  /**
   * Returns the value of dashEnabled.
   * @return
   * 			the value of dashEnabled
   */
  public Boolean getDashEnabled() {
    return dashEnabled;
  }
  
  /**
   * Sets the dashEnabled.
   * Firing property change events.
   * @param dashEnabled
   * 			the new value of dashEnabled
   */
  public void setDashEnabled(final Boolean dashEnabled) {
    log.debug("firePropertyChange(\"dashEnabled\",{},{}", this.dashEnabled, dashEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldDashEnabled = this.dashEnabled;
    this.dashEnabled = dashEnabled;
    pcs.firePropertyChange("dashEnabled", oldDashEnabled, dashEnabled);
  }						
  
  /**
   * Returns the value of dashImage.
   * @return
   * 			the value of dashImage
   */
  public Object getDashImage() {
    return dashImage;
  }
  
  /**
   * Sets the dashImage.
   * Firing property change events.
   * @param dashImage
   * 			the new value of dashImage
   */
  public void setDashImage(final Object dashImage) {
    log.debug("firePropertyChange(\"dashImage\",{},{}", this.dashImage, dashImage);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Object oldDashImage = this.dashImage;
    this.dashImage = dashImage;
    pcs.firePropertyChange("dashImage", oldDashImage, dashImage);
  }						
  
  /**
   * Returns the value of dashStyles.
   * @return
   * 			the value of dashStyles
   */
  public String getDashStyles() {
    return dashStyles;
  }
  
  /**
   * Sets the dashStyles.
   * Firing property change events.
   * @param dashStyles
   * 			the new value of dashStyles
   */
  public void setDashStyles(final String dashStyles) {
    log.debug("firePropertyChange(\"dashStyles\",{},{}", this.dashStyles, dashStyles);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.String oldDashStyles = this.dashStyles;
    this.dashStyles = dashStyles;
    pcs.firePropertyChange("dashStyles", oldDashStyles, dashStyles);
  }						
  
  /**
   * Returns the value of alphaFuncPadEnabled.
   * @return
   * 			the value of alphaFuncPadEnabled
   */
  public Boolean getAlphaFuncPadEnabled() {
    // Null until init or a setter runs. After init it is false, matching the five key flags.
    return alphaFuncPadEnabled;
  }
  
  /**
   * Sets the alphaFuncPadEnabled.
   * Firing property change events.
   * @param alphaFuncPadEnabled
   * 			the new value of alphaFuncPadEnabled
   */
  public void setAlphaFuncPadEnabled(final Boolean alphaFuncPadEnabled) {
    // set the enables for source subStates
    setShftEnabled(alphaFuncPadEnabled);
    // Each key gets the same value, including null. Each call fires its own enabled event only if
    // that key's flag actually changes.
    setUpprEnabled(alphaFuncPadEnabled);
    setSemicolEnabled(alphaFuncPadEnabled);
    setColonEnabled(alphaFuncPadEnabled);
    setDashEnabled(alphaFuncPadEnabled);

    // The pad's own flag is updated after the five keys, so its listeners see the keys already
    // switched. If one key's listener throws, the later keys and the pad flag stay unchanged.
    log.debug("firePropertyChange(\"alphaFuncPadEnabled\",{},{}", this.alphaFuncPadEnabled, alphaFuncPadEnabled);
    final java.beans.PropertyChangeSupport pcs = AlphaFuncPad.this.pcs;
    final java.lang.Boolean oldAlphaFuncPadEnabled = this.alphaFuncPadEnabled;
    this.alphaFuncPadEnabled = alphaFuncPadEnabled;
    pcs.firePropertyChange("alphaFuncPadEnabled", oldAlphaFuncPadEnabled, alphaFuncPadEnabled);
  }
  
  /**
   * After init every key starts disabled. All enabled fields begin as null, so moving to false
   * fires an event for the pad and for each of the five keys.
   */
  @Override
  public void init(final String host, final int port) {
  	// Base setup runs first. The enable cascade below fires property change events through the
  	// base class's pcs, which is not set up before this call.
  	super.init(host, port);
    // initialize region enables
    setAlphaFuncPadEnabled(false);
  }	
}
