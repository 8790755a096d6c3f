/*
 * Holds the text and enabled state of the entrance screen fields as bean properties. Every change
 * is reported through the inherited PropertyChangeSupport, so listeners registered for a property
 * name see each update. Each setter reads the old value, logs it, assigns the new one, and then
 * fires with the property name string. init first runs the superclass init and then sets all seven
 * enable flags to false in the same way.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIfields extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol." + UIfields.class.getCanonicalName());
	
	private String info;

	/**
	 * This is a Boolean, not a boolean, so the flag is null until init or its setter assigns it.
	 * The same applies to the other enable flags.
	 */
	private Boolean infoEnabled;
	
	private String info2;

	private Boolean info2Enabled;
	
	private String cardId;

	private Boolean cardIdEnabled;
	
	private String infoCaption;

	private Boolean infoCaptionEnabled;
	
	private String eventInfo;

	private Boolean eventInfoEnabled;
	
	private Boolean buttonsEnabled;
	
	private Boolean cardGrpEnabled;

	public String getInfo() {
	    return info;
	}
	
	/**
	 * The old value is captured before the assignment because firePropertyChange compares old with
	 * new. Equal non-null values fire nothing: setting "A" twice notifies listeners only once. A
	 * null-to-null call still fires.
	 */
	public void setInfo( String info ) {
	    // Reads the inherited pcs into a local variable. The superclass must have created it
	    // before any setter runs, or the fire call fails.
	    PropertyChangeSupport pcs = this.pcs;
	    String oldValue = this.info;
		log.debug("firePropertyChange(info,{},{}",this.info,info);
	    this.info = info;
	    // The name string must match the one listeners registered for. Renaming the field without
	    // changing this string silently breaks the binding.
	    pcs.firePropertyChange("info", oldValue, info);
	}
	
	public Boolean getInfoEnabled() {
	    return infoEnabled;
	}
	
	/**
	 * Setting false while the flag is still null fires null→false. Setting false again afterwards
	 * fires nothing, because Boolean.FALSE equals Boolean.FALSE.
	 */
	public void setInfoEnabled( Boolean infoEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.infoEnabled;
		log.debug("firePropertyChange(\"infoEnabled\",{},{}",this.infoEnabled,infoEnabled);
	    this.infoEnabled = infoEnabled;
	    pcs.firePropertyChange("infoEnabled", oldValue, infoEnabled);
	}
	
	public String getInfo2() {
	    return info2;
	}
	
	public void setInfo2( String info2 ) {
	    PropertyChangeSupport pcs = this.pcs;
	    String oldValue = this.info2;
		log.debug("firePropertyChange(info2,{},{}",this.info2,info2);
	    this.info2 = info2;
	    pcs.firePropertyChange("info2", oldValue, info2);
	}
	
	public Boolean getInfo2Enabled() {
	    return info2Enabled;
	}
	
	public void setInfo2Enabled( Boolean info2Enabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.info2Enabled;
		log.debug("firePropertyChange(\"info2Enabled\",{},{}",this.info2Enabled,info2Enabled);
	    this.info2Enabled = info2Enabled;
	    pcs.firePropertyChange("info2Enabled", oldValue, info2Enabled);
	}
	
	public String getCardId() {
	    return cardId;
	}
	
	/**
	 * Same pattern as setInfo: old value first, then assignment, then an event named cardId.
	 */
	public void setCardId( String cardId ) {
	    PropertyChangeSupport pcs = this.pcs;
	    String oldValue = this.cardId;
		log.debug("firePropertyChange(cardId,{},{}",this.cardId,cardId);
	    this.cardId = cardId;
	    pcs.firePropertyChange("cardId", oldValue, cardId);
	}
	
	public Boolean getCardIdEnabled() {
	    return cardIdEnabled;
	}
	
	public void setCardIdEnabled( Boolean cardIdEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.cardIdEnabled;
		log.debug("firePropertyChange(\"cardIdEnabled\",{},{}",this.cardIdEnabled,cardIdEnabled);
	    this.cardIdEnabled = cardIdEnabled;
	    pcs.firePropertyChange("cardIdEnabled", oldValue, cardIdEnabled);
	}
	
	public String getInfoCaption() {
	    return infoCaption;
	}
	
	/**
	 * Same pattern, with an event named infoCaption.
	 */
	public void setInfoCaption( String infoCaption ) {
	    PropertyChangeSupport pcs = this.pcs;
	    String oldValue = this.infoCaption;
		log.debug("firePropertyChange(infoCaption,{},{}",this.infoCaption,infoCaption);
	    this.infoCaption = infoCaption;
	    pcs.firePropertyChange("infoCaption", oldValue, infoCaption);
	}
	
	public Boolean getInfoCaptionEnabled() {
	    return infoCaptionEnabled;
	}
	
	public void setInfoCaptionEnabled( Boolean infoCaptionEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.infoCaptionEnabled;
		log.debug("firePropertyChange(\"infoCaptionEnabled\",{},{}",this.infoCaptionEnabled,infoCaptionEnabled);
	    this.infoCaptionEnabled = infoCaptionEnabled;
	    pcs.firePropertyChange("infoCaptionEnabled", oldValue, infoCaptionEnabled);
	}
	
	public String getEventInfo() {
	    return eventInfo;
	}
	
	/**
	 * Same pattern, with an event named eventInfo.
	 */
	public void setEventInfo( String eventInfo ) {
	    PropertyChangeSupport pcs = this.pcs;
	    String oldValue = this.eventInfo;
		log.debug("firePropertyChange(eventInfo,{},{}",this.eventInfo,eventInfo);
	    this.eventInfo = eventInfo;
	    pcs.firePropertyChange("eventInfo", oldValue, eventInfo);
	}
	
	public Boolean getEventInfoEnabled() {
	    return eventInfoEnabled;
	}
	
	public void setEventInfoEnabled( Boolean eventInfoEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.eventInfoEnabled;
		log.debug("firePropertyChange(\"eventInfoEnabled\",{},{}",this.eventInfoEnabled,eventInfoEnabled);
	    this.eventInfoEnabled = eventInfoEnabled;
	    pcs.firePropertyChange("eventInfoEnabled", oldValue, eventInfoEnabled);
	}
	
	public Boolean getButtonsEnabled() {
	    return buttonsEnabled;
	}
	
	/**
	 * Same pattern as the other flag setters, with an event named buttonsEnabled.
	 */
	public void setButtonsEnabled( Boolean buttonsEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.buttonsEnabled;
		log.debug("firePropertyChange(\"buttonsEnabled\",{},{}",this.buttonsEnabled,buttonsEnabled);
	    this.buttonsEnabled = buttonsEnabled;
	    pcs.firePropertyChange("buttonsEnabled", oldValue, buttonsEnabled);
	}
	
	public Boolean getCardGrpEnabled() {
	    return cardGrpEnabled;
	}
	
	/**
	 * Same pattern, with an event named cardGrpEnabled.
	 */
	public void setCardGrpEnabled( Boolean cardGrpEnabled ) {
	    PropertyChangeSupport pcs = this.pcs;
	    Boolean oldValue = this.cardGrpEnabled;
		log.debug("firePropertyChange(\"cardGrpEnabled\",{},{}",this.cardGrpEnabled,cardGrpEnabled);
	    this.cardGrpEnabled = cardGrpEnabled;
	    pcs.firePropertyChange("cardGrpEnabled", oldValue, cardGrpEnabled);
	}

	/**
	 * Disables every enabled flag after the inherited init has run. Each flag is written directly
	 * rather than through its setter, but with the same log-then-fire steps, so listeners get the
	 * same events.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		
		Boolean oldValue = infoEnabled;
		log.debug("firePropertyChange(\"infoEnabled\",{},{}",infoEnabled,infoEnabled);
		infoEnabled = false;
		// On the first init each flag is still null, so every block fires null→false. On a later
		// init, flags that are already false fire nothing.
		pcs.firePropertyChange("infoEnabled", oldValue, infoEnabled );
		
		oldValue = info2Enabled;
		log.debug("firePropertyChange(\"info2Enabled\",{},{}",info2Enabled,info2Enabled);
		info2Enabled = false;
		pcs.firePropertyChange("info2Enabled", oldValue, info2Enabled );
		
		oldValue = cardIdEnabled;
		log.debug("firePropertyChange(\"cardIdEnabled\",{},{}",cardIdEnabled,cardIdEnabled);
		cardIdEnabled = false;
		pcs.firePropertyChange("cardIdEnabled", oldValue, cardIdEnabled );
		
		oldValue = infoCaptionEnabled;
		log.debug("firePropertyChange(\"infoCaptionEnabled\",{},{}",infoCaptionEnabled,infoCaptionEnabled);
		infoCaptionEnabled = false;
		pcs.firePropertyChange("infoCaptionEnabled", oldValue, infoCaptionEnabled );
		
		oldValue = eventInfoEnabled;
		log.debug("firePropertyChange(\"eventInfoEnabled\",{},{}",eventInfoEnabled,eventInfoEnabled);
		eventInfoEnabled = false;
		pcs.firePropertyChange("eventInfoEnabled", oldValue, eventInfoEnabled );
		
		oldValue = buttonsEnabled;
		log.debug("firePropertyChange(\"buttonsEnabled\",{},{}",buttonsEnabled,buttonsEnabled);
		buttonsEnabled = false;
		pcs.firePropertyChange("buttonsEnabled", oldValue, buttonsEnabled );
		
		oldValue = cardGrpEnabled;
		log.debug("firePropertyChange(\"cardGrpEnabled\",{},{}",cardGrpEnabled,cardGrpEnabled);
		cardGrpEnabled = false;
		// This is the last of the seven flags. The text properties are left as they are.
		pcs.firePropertyChange("cardGrpEnabled", oldValue, cardGrpEnabled );
		

	}
}
