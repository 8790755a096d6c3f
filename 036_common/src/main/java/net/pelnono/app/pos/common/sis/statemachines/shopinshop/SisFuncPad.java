/*
 * Holds the state of four buttons (back, ok, choice, discard) as a bean tied to the inherited
 * state machine. Each button has a Number value plus a caption, an enabled flag, an image and a
 * style string. Writing a nonzero value through a Number setter sends a TRIGGER MessageEvent to
 * statemachine. The caption, enabled, image and styles setters log the change at debug level and
 * notify listeners through pcs. setSisFuncPadEnabled fans one flag out to all four enabled
 * setters, and init uses it to start the pad disabled, clears the choice caption and loads the
 * choice icon from the state machine's theme service.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;

@SuppressWarnings("all")
public class SisFuncPad extends AbstractEventSource {

	/**
	 * The logger name is the class's qualified name with a "datacontrol." prefix; every setter
	 * except the four Number setters logs the old and new value through it.
	 */
	private org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisFuncPad");

	/**
	 * The pad-wide flag is set only via setSisFuncPadEnabled, which also overwrites each button's
	 * own enabled flag.
	 */
	private java.lang.Boolean sisFuncPadEnabled;

	/**
	 * The Number field stores the last value written and sends no property-change notification.
	 * The other four fields per button are display state published through pcs.
	 */
	private java.lang.Number back;
	private java.lang.String backCaption;
	private java.lang.Boolean backEnabled;
	private java.lang.Object backImage;
	private java.lang.String backStyles;

	private java.lang.Number ok;
	private java.lang.String okCaption;
	private java.lang.Boolean okEnabled;
	private java.lang.Object okImage;
	private java.lang.String okStyles;

	private java.lang.Number choice;
	private java.lang.String choiceCaption;
	private java.lang.Boolean choiceEnabled;
	private java.lang.Object choiceImage;
	private java.lang.String choiceStyles;

	private java.lang.Number discard;
	private java.lang.String discardCaption;
	private java.lang.Boolean discardEnabled;
	private java.lang.Object discardImage;
	private java.lang.String discardStyles;

	// SisFuncPad properties
	public Number getBack() {
		return back;
	}

	/**
	 * back must be non-null because longValue() is called on it. Example: setBack(1) sends
	 * "onBack" and then stores 1, while setBack(0) stores 0 and sends nothing, so resetting to
	 * zero is silent.
	 */
	public void setBack(Number back) {
		if (back.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.back = back;
	}

	public java.lang.String getBackCaption() {
		return backCaption;
	}

	public void setBackCaption(java.lang.String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}",this.backCaption, backCaption);
		// Java evaluates arguments left to right, so this.backCaption is read as the old value
		// before the assignment expression stores the new one and yields it; listeners get the
		// correct old/new pair from one statement.
		pcs.firePropertyChange("backCaption", this.backCaption,
				this.backCaption = backCaption);
	}

	public java.lang.Boolean getBackEnabled() {
		return backEnabled;
	}

	public void setBackEnabled(java.lang.Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}",this.backEnabled, backEnabled);
		pcs.firePropertyChange("backEnabled", this.backEnabled,
				this.backEnabled = backEnabled);
	}

	public java.lang.Object getBackImage() {
		return backImage;
	}

	public void setBackImage(java.lang.Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}",this.backImage, backImage);
		pcs.firePropertyChange("backImage", this.backImage,
				this.backImage = backImage);
	}

	public java.lang.String getBackStyles() {
		return backStyles;
	}

	public void setBackStyles(java.lang.String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}",this.backStyles, backStyles);
		pcs.firePropertyChange("backStyles", this.backStyles,
				this.backStyles = backStyles);
	}

	public Number getOk() {
		return ok;
	}

	public void setOk(Number ok) {
		// The check uses longValue(), which truncates. For example, 2.7 becomes 2 and fires
		// "onOk", but 0.9 becomes 0 and fires nothing, although the value is still stored.
		if (ok.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onOk"));
		}
		this.ok = ok;
	}

	public java.lang.String getOkCaption() {
		return okCaption;
	}

	public void setOkCaption(java.lang.String okCaption) {
		log.debug("firePropertyChange(\"okCaption\",{},{}",this.okCaption, okCaption);
		pcs.firePropertyChange("okCaption", this.okCaption,
				this.okCaption = okCaption);
	}

	public java.lang.Boolean getOkEnabled() {
		return okEnabled;
	}

	public void setOkEnabled(java.lang.Boolean okEnabled) {
		log.debug("firePropertyChange(\"okEnabled\",{},{}",this.okEnabled, okEnabled);
		pcs.firePropertyChange("okEnabled", this.okEnabled,
				this.okEnabled = okEnabled);
	}

	public java.lang.Object getOkImage() {
		return okImage;
	}

	public void setOkImage(java.lang.Object okImage) {
		log.debug("firePropertyChange(\"okImage\",{},{}",this.okImage, okImage);
		pcs.firePropertyChange("okImage", this.okImage,
				this.okImage = okImage);
	}

	public java.lang.String getOkStyles() {
		return okStyles;
	}

	public void setOkStyles(java.lang.String okStyles) {
		log.debug("firePropertyChange(\"okStyles\",{},{}",this.okStyles, okStyles);
		pcs.firePropertyChange("okStyles", this.okStyles,
				this.okStyles = okStyles);
	}

	public Number getChoice() {
		return choice;
	}

	public void setChoice(Number choice) {
		// The trigger name is "onChoose", not derived from the property name choice, and is the
		// same string EventEmitter.setOnChooseEvent sends.
		if (choice.longValue() != 0L) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onChoose"));
		}
		this.choice = choice;
	}

	public java.lang.String getChoiceCaption() {
		return choiceCaption;
	}

	public void setChoiceCaption(java.lang.String choiceCaption) {
		log.debug("firePropertyChange(\"choiceCaption\",{},{}",this.choiceCaption, choiceCaption);
		pcs.firePropertyChange("choiceCaption", this.choiceCaption,
				this.choiceCaption = choiceCaption);
	}

	public java.lang.Boolean getChoiceEnabled() {
		return choiceEnabled;
	}

	public void setChoiceEnabled(java.lang.Boolean choiceEnabled) {
		log.debug("firePropertyChange(\"choiceEnabled\",{},{}",this.choiceEnabled, choiceEnabled);
		pcs.firePropertyChange("choiceEnabled", this.choiceEnabled,
				this.choiceEnabled = choiceEnabled);
	}

	public java.lang.Object getChoiceImage() {
		return choiceImage;
	}

	public void setChoiceImage(java.lang.Object choiceImage) {
		log.debug("firePropertyChange(\"choiceImage\",{},{}",this.choiceImage, choiceImage);
		pcs.firePropertyChange("choiceImage", this.choiceImage,
				this.choiceImage = choiceImage);
	}

	public java.lang.String getChoiceStyles() {
		return choiceStyles;
	}

	public void setChoiceStyles(java.lang.String choiceStyles) {
		log.debug("firePropertyChange(\"choiceStyles\",{},{}",this.choiceStyles, choiceStyles);
		pcs.firePropertyChange("choiceStyles", this.choiceStyles,
				this.choiceStyles = choiceStyles);
	}

	public Number getDiscard() {
		return discard;
	}

	public void setDiscard(Number discard) {
		// Same zero rule and non-null precondition as the other Number setters; a nonzero value
		// sends "onDiscard" before the value is stored.
		if (discard.longValue() != 0L) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER,
							"onDiscard"));
		}
		this.discard = discard;
	}

	public java.lang.String getDiscardCaption() {
		return discardCaption;
	}

	public void setDiscardCaption(java.lang.String discardCaption) {
		log.debug("firePropertyChange(\"discardCaption\",{},{}",this.discardCaption, discardCaption);
		pcs.firePropertyChange("discardCaption", this.discardCaption,
				this.discardCaption = discardCaption);
	}

	public java.lang.Boolean getDiscardEnabled() {
		return discardEnabled;
	}

	public void setDiscardEnabled(java.lang.Boolean discardEnabled) {
		log.debug("firePropertyChange(\"discardEnabled\",{},{}",this.discardEnabled, discardEnabled);
		pcs.firePropertyChange("discardEnabled", this.discardEnabled,
				this.discardEnabled = discardEnabled);
	}

	public java.lang.Object getDiscardImage() {
		return discardImage;
	}

	public void setDiscardImage(java.lang.Object discardImage) {
		log.debug("firePropertyChange(\"discardImage\",{},{}",this.discardImage, discardImage);
		pcs.firePropertyChange("discardImage", this.discardImage,
				this.discardImage = discardImage);
	}

	public java.lang.String getDiscardStyles() {
		return discardStyles;
	}

	public void setDiscardStyles(java.lang.String discardStyles) {
		log.debug("firePropertyChange(\"discardStyles\",{},{}",this.discardStyles, discardStyles);
		pcs.firePropertyChange("discardStyles", this.discardStyles,
				this.discardStyles = discardStyles);
	}

	public java.lang.Boolean getSisFuncPadEnabled() {
		return sisFuncPadEnabled;
	}

	public void setSisFuncPadEnabled(java.lang.Boolean sisFuncPadEnabled) {
		// propagate the enabling of the whole bean to all of its buttons
		setBackEnabled(sisFuncPadEnabled);
		// Each button setter fires its own notification; passing null propagates null to all four
		// button flags as well.
		setOkEnabled(sisFuncPadEnabled);
		setChoiceEnabled(sisFuncPadEnabled);
		setDiscardEnabled(sisFuncPadEnabled);
		// The pad's own flag is updated and announced last, so when sisFuncPadEnabled listeners
		// run, all four button flags already hold the new value.
		log.debug("firePropertyChange(\"sisFuncPadEnabled\",{},{}",this.sisFuncPadEnabled, sisFuncPadEnabled);
		pcs.firePropertyChange("sisFuncPadEnabled", this.sisFuncPadEnabled,
				this.sisFuncPadEnabled = sisFuncPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// The inherited initialisation runs before any of the setters below fire notifications or
		// use statemachine.
		super.init(host, port);
		// we disable the sisFuncPad at start
		setSisFuncPadEnabled(false);
		// A caption set earlier is dropped each time init runs.
		setChoiceCaption(null);
		// The icon lookup needs the state machine's theme service. Without a state machine,
		// choiceImage keeps its previous value, which is null on a fresh instance.
		if (statemachine != null) {
			// set the choice image from the theme
			setChoiceImage(statemachine.getThemeResourceService()
					.getThemeResource("cxmaskaw_s",
							IThemeResourceService.ThemeResourceType.ICON));
		}
	}
	
}
