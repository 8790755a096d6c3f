/*
 * Holds the text values and enabled flags of the registration screen's fields as bean properties.
 * Each setter fires a property change through the inherited pcs, so listeners see every update.
 * The property names match those the Registration states pass to enable, set, clear and append.
 * init must run after construction, as Registration.initStatemachine does, to reset every enabled
 * flag to false.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIControl extends AbstractEventSource {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.entrance.model.statemachines.registration.UIControl");


	/**
	 * Text of the registration id field. It starts as null, and only its setter changes it.
	 */
	private String registrationId;
	private Boolean registrationIdEnabled;
	public String getRegistrationId() {
		return registrationId;
	}	

	public void setRegistrationId(String registrationId) {
		log.debug("firePropertyChange(registrationId,{},{}", this.registrationId, registrationId);
		// Arguments are evaluated left to right, so the old value is read before the assignment.
		// The event therefore carries both values, for example null as old and "42" as new.
		pcs.firePropertyChange("registrationId", this.registrationId, this.registrationId = registrationId);
	}

	public Boolean getRegistrationIdEnabled() {
		return registrationIdEnabled;
	}

	public void setRegistrationIdEnabled(Boolean registrationIdEnabled) {
		log.debug("firePropertyChange(\"registrationIdEnabled\",{},{}", this.registrationIdEnabled, registrationIdEnabled);
		pcs.firePropertyChange("registrationIdEnabled", this.registrationIdEnabled, this.registrationIdEnabled = registrationIdEnabled);
	}

	private String info;
	private Boolean infoEnabled;
	public String getInfo() {
		return info;
	}	

	public void setInfo(String info) {
		log.debug("firePropertyChange(info,{},{}", this.info, info);
		pcs.firePropertyChange("info", this.info, this.info = info);
	}

	public Boolean getInfoEnabled() {
		return infoEnabled;
	}

	public void setInfoEnabled(Boolean infoEnabled) {
		log.debug("firePropertyChange(\"infoEnabled\",{},{}", this.infoEnabled, infoEnabled);
		pcs.firePropertyChange("infoEnabled", this.infoEnabled, this.infoEnabled = infoEnabled);
	}

	private String infoCaption;
	private Boolean infoCaptionEnabled;
	public String getInfoCaption() {
		return infoCaption;
	}	

	public void setInfoCaption(String infoCaption) {
		log.debug("firePropertyChange(infoCaption,{},{}", this.infoCaption, infoCaption);
		pcs.firePropertyChange("infoCaption", this.infoCaption, this.infoCaption = infoCaption);
	}

	public Boolean getInfoCaptionEnabled() {
		return infoCaptionEnabled;
	}

	public void setInfoCaptionEnabled(Boolean infoCaptionEnabled) {
		log.debug("firePropertyChange(\"infoCaptionEnabled\",{},{}", this.infoCaptionEnabled, infoCaptionEnabled);
		pcs.firePropertyChange("infoCaptionEnabled", this.infoCaptionEnabled, this.infoCaptionEnabled = infoCaptionEnabled);
	}

	/**
	 * eventInfo is not among the fields the Registration states enable or set, but it is reset
	 * with the other flags in init.
	 */
	private String eventInfo;
	private Boolean eventInfoEnabled;
	public String getEventInfo() {
		return eventInfo;
	}	

	public void setEventInfo(String eventInfo) {
		log.debug("firePropertyChange(eventInfo,{},{}", this.eventInfo, eventInfo);
		pcs.firePropertyChange("eventInfo", this.eventInfo, this.eventInfo = eventInfo);
	}

	public Boolean getEventInfoEnabled() {
		return eventInfoEnabled;
	}

	public void setEventInfoEnabled(Boolean eventInfoEnabled) {
		log.debug("firePropertyChange(\"eventInfoEnabled\",{},{}", this.eventInfoEnabled, eventInfoEnabled);
		pcs.firePropertyChange("eventInfoEnabled", this.eventInfoEnabled, this.eventInfoEnabled = eventInfoEnabled);
	}

	/**
	 * cardGrp has only an enabled flag and no value property.
	 */
	private Boolean cardGrpEnabled;
	public Boolean getCardGrpEnabled() {
		return cardGrpEnabled;
	}

	public void setCardGrpEnabled(Boolean cardGrpEnabled) {
		log.debug("firePropertyChange(\"cardGrpEnabled\",{},{}", this.cardGrpEnabled, cardGrpEnabled);
		pcs.firePropertyChange("cardGrpEnabled", this.cardGrpEnabled, this.cardGrpEnabled = cardGrpEnabled);
	}


	public UIControl() {
		super();
	}

	@Override
	public void init(String hostName, int port) {
		// The parent's init runs first, before any start value is fired.
		super.init(hostName, port);

		// set all start values
			log.debug("firePropertyChange(\"registrationIdEnabled\",{},{}", registrationIdEnabled, registrationIdEnabled);
		// Each flag is assigned false inside the expression that supplies the new value, so
		// listeners see a change from the prior value, null on first init, to false. The text
		// values are not reset here.
		pcs.firePropertyChange("registrationIdEnabled", registrationIdEnabled, registrationIdEnabled = false);
			log.debug("firePropertyChange(\"infoEnabled\",{},{}", infoEnabled, infoEnabled);
		pcs.firePropertyChange("infoEnabled", infoEnabled, infoEnabled = false);
			log.debug("firePropertyChange(\"infoCaptionEnabled\",{},{}", infoCaptionEnabled, infoCaptionEnabled);
		pcs.firePropertyChange("infoCaptionEnabled", infoCaptionEnabled, infoCaptionEnabled = false);
			log.debug("firePropertyChange(\"eventInfoEnabled\",{},{}", eventInfoEnabled, eventInfoEnabled);
		pcs.firePropertyChange("eventInfoEnabled", eventInfoEnabled, eventInfoEnabled = false);
			log.debug("firePropertyChange(\"cardGrpEnabled\",{},{}", cardGrpEnabled, cardGrpEnabled);
		pcs.firePropertyChange("cardGrpEnabled", cardGrpEnabled, cardGrpEnabled = false);
	}
}
