/*
 * Holds the state of a ten-button function pad and forwards button presses to a state machine.
 * Each button has a numeric trigger property plus caption, enabled, image and style properties.
 * Writing a nonzero number to a trigger sends a named TRIGGER MessageEvent to the inherited
 * statemachine. The four display properties are stored and announced through the inherited pcs
 * with firePropertyChange, so bound views can update. A master enabled flag fans out to all ten
 * enabled properties before announcing itself, and init leaves the whole pad disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both statemachine and pcs are inherited from AbstractEventSource. The trigger setters
 * dereference statemachine and every display setter dereferences pcs, so a null in either throws
 * NullPointerException when those setters run.
 */
public class ReturnViewFunPad extends AbstractEventSource {

	/**
	 * The logger name is a fixed string with a datacontrol prefix rather than the class object, so
	 * logging configuration must target that exact name to see the debug traces written before
	 * each property change.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.ReturnViewFunPad");

	/**
	 * Master flag, null until setReturnViewFunPadEnabled runs; init calls it with false. It only
	 * records the last master call, so later per-button enabled setters can leave the buttons out
	 * of step with it.
	 */
	private Boolean returnViewFunPadEnabled;

	/**
	 * Each button owns five fields: a trigger number written when it is pressed, then caption,
	 * enabled, image and style values. The image is kept as a plain Object and passed to listeners
	 * as is.
	 */
	private Number cdback;
	private String cdbackCaption;
	private Boolean cdbackEnabled;
	private Object cdbackImage;
	private String cdbackStyles;

	/**
	 * Same five-field layout for the refresh button; its trigger sends onRefresh.
	 */
	private Number cdrefresh;
	private String cdrefreshCaption;
	private Boolean cdrefreshEnabled;
	private Object cdrefreshImage;
	private String cdrefreshStyles;

	/**
	 * Logout button group; its trigger sends onLogout.
	 */
	private Number cdlogout;
	private String cdlogoutCaption;
	private Boolean cdlogoutEnabled;
	private Object cdlogoutImage;
	private String cdlogoutStyles;

	/**
	 * Close button group; its trigger sends onDayclose, an event string that differs from the
	 * field name.
	 */
	private Number cdclose;
	private String cdcloseCaption;
	private Boolean cdcloseEnabled;
	private Object cdcloseImage;
	private String cdcloseStyles;

	private Number cdfillchange;
	private String cdfillchangeCaption;
	private Boolean cdfillchangeEnabled;
	private Object cdfillchangeImage;
	private String cdfillchangeStyles;

	private Number cdadjust;
	private String cdadjustCaption;
	private Boolean cdadjustEnabled;
	private Object cdadjustImage;
	private String cdadjustStyles;

	private Number cdadjustcentral;
	private String cdadjustcentralCaption;
	private Boolean cdadjustcentralEnabled;
	private Object cdadjustcentralImage;
	private String cdadjustcentralStyles;

	private Number acashier;
	private String acashierCaption;
	private Boolean acashierEnabled;
	private Object acashierImage;
	private String acashierStyles;

	private Number startup;
	private String startupCaption;
	private Boolean startupEnabled;
	private Object startupImage;
	private String startupStyles;

	/**
	 * The sback group sends the same onBack event as cdback, so the state machine receives
	 * identical input from either button.
	 */
	private Number sback;
	private String sbackCaption;
	private Boolean sbackEnabled;
	private Object sbackImage;
	private String sbackStyles;


	/**
	 * Returns the last value passed to setCdback, or null if none has been passed. Reading it
	 * never sends an event.
	 */
	public Number getCdback() {
		return cdback;
	}

	/**
	 * Fires onBack on every nonzero write without comparing to the stored value, so writing 1
	 * twice sends two events. A null value throws NullPointerException at longValue before
	 * anything is stored.
	 */
	public void setCdback(Number value) {
		// Truncation by longValue decides the case: a Double 0.7 becomes 0 and sends nothing,
		// while 1 or -3 sends the event.
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onBack"));
		}

		// The value is stored after processEvent returns, so code that reads getCdback during
		// event handling still sees the previous value. If processEvent throws, the new value is
		// not stored. No property change is fired for the trigger itself.
		this.cdback = value;
	}

	public String getCdbackCaption() {
		return this.cdbackCaption;
	}

	public void setCdbackCaption(String cdbackCaption) {
		// Logs the old value, then the new one, before the change is announced.
		log.debug("firePropertyChange(\"cdbackCaption\",{},{}",this.cdbackCaption, cdbackCaption);
		// Java evaluates arguments left to right, so the second argument captures the old caption
		// before the third argument's assignment stores the new one. The field is therefore
		// already updated when listeners run. Example: old "Back", new "Return" passes ("Back",
		// "Return").
		this.pcs.firePropertyChange("cdbackCaption", this.cdbackCaption, this.cdbackCaption = cdbackCaption);
	}

	public Boolean getCdbackEnabled() {
		return this.cdbackEnabled;
	}

	/**
	 * Called directly or through setReturnViewFunPadEnabled; it uses the same old-then-assign
	 * argument pattern as the caption setter.
	 */
	public void setCdbackEnabled(Boolean cdbackEnabled) {
		log.debug("firePropertyChange(\"cdbackEnabled\",{},{}",this.cdbackEnabled, cdbackEnabled);
		this.pcs.firePropertyChange("cdbackEnabled", this.cdbackEnabled, this.cdbackEnabled = cdbackEnabled);
	}

	public Object getCdbackImage() {
		return this.cdbackImage;
	}

	/**
	 * The image is stored by reference exactly as given and typed Object, so any kind of value
	 * reaches listeners unchanged.
	 */
	public void setCdbackImage(Object cdbackImage) {
		log.debug("firePropertyChange(\"cdbackImage\",{},{}",this.cdbackImage, cdbackImage);
		this.pcs.firePropertyChange("cdbackImage", this.cdbackImage, this.cdbackImage = cdbackImage);
	}

	public String getCdbackStyles() {
		return this.cdbackStyles;
	}

	/**
	 * The style string is stored as given; nothing here parses or validates it.
	 */
	public void setCdbackStyles(String cdbackStyles) {
		log.debug("firePropertyChange(\"cdbackStyles\",{},{}",this.cdbackStyles, cdbackStyles);
		this.pcs.firePropertyChange("cdbackStyles", this.cdbackStyles, this.cdbackStyles = cdbackStyles);
	}

	public Number getCdrefresh() {
		return cdrefresh;
	}

	/**
	 * Same trigger rule as setCdback, but sending onRefresh: a nonzero longValue sends, zero
	 * stores silently, and null throws.
	 */
	public void setCdrefresh(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onRefresh"));
		}

		this.cdrefresh = value;
	}

	public String getCdrefreshCaption() {
		return this.cdrefreshCaption;
	}

	public void setCdrefreshCaption(String cdrefreshCaption) {
		log.debug("firePropertyChange(\"cdrefreshCaption\",{},{}",this.cdrefreshCaption, cdrefreshCaption);
		this.pcs.firePropertyChange("cdrefreshCaption", this.cdrefreshCaption, this.cdrefreshCaption = cdrefreshCaption);
	}

	public Boolean getCdrefreshEnabled() {
		return this.cdrefreshEnabled;
	}

	public void setCdrefreshEnabled(Boolean cdrefreshEnabled) {
		log.debug("firePropertyChange(\"cdrefreshEnabled\",{},{}",this.cdrefreshEnabled, cdrefreshEnabled);
		// Also reached from setReturnViewFunPadEnabled, which passes the master value unchanged.
		this.pcs.firePropertyChange("cdrefreshEnabled", this.cdrefreshEnabled, this.cdrefreshEnabled = cdrefreshEnabled);
	}

	public Object getCdrefreshImage() {
		return this.cdrefreshImage;
	}

	public void setCdrefreshImage(Object cdrefreshImage) {
		log.debug("firePropertyChange(\"cdrefreshImage\",{},{}",this.cdrefreshImage, cdrefreshImage);
		this.pcs.firePropertyChange("cdrefreshImage", this.cdrefreshImage, this.cdrefreshImage = cdrefreshImage);
	}

	public String getCdrefreshStyles() {
		return this.cdrefreshStyles;
	}

	public void setCdrefreshStyles(String cdrefreshStyles) {
		log.debug("firePropertyChange(\"cdrefreshStyles\",{},{}",this.cdrefreshStyles, cdrefreshStyles);
		this.pcs.firePropertyChange("cdrefreshStyles", this.cdrefreshStyles, this.cdrefreshStyles = cdrefreshStyles);
	}

	public Number getCdlogout() {
		return cdlogout;
	}

	/**
	 * Sends onLogout on a nonzero write, before the new value is stored.
	 */
	public void setCdlogout(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onLogout"));
		}

		this.cdlogout = value;
	}

	public String getCdlogoutCaption() {
		return this.cdlogoutCaption;
	}

	public void setCdlogoutCaption(String cdlogoutCaption) {
		log.debug("firePropertyChange(\"cdlogoutCaption\",{},{}",this.cdlogoutCaption, cdlogoutCaption);
		this.pcs.firePropertyChange("cdlogoutCaption", this.cdlogoutCaption, this.cdlogoutCaption = cdlogoutCaption);
	}

	public Boolean getCdlogoutEnabled() {
		return this.cdlogoutEnabled;
	}

	public void setCdlogoutEnabled(Boolean cdlogoutEnabled) {
		log.debug("firePropertyChange(\"cdlogoutEnabled\",{},{}",this.cdlogoutEnabled, cdlogoutEnabled);
		this.pcs.firePropertyChange("cdlogoutEnabled", this.cdlogoutEnabled, this.cdlogoutEnabled = cdlogoutEnabled);
	}

	public Object getCdlogoutImage() {
		return this.cdlogoutImage;
	}

	public void setCdlogoutImage(Object cdlogoutImage) {
		log.debug("firePropertyChange(\"cdlogoutImage\",{},{}",this.cdlogoutImage, cdlogoutImage);
		this.pcs.firePropertyChange("cdlogoutImage", this.cdlogoutImage, this.cdlogoutImage = cdlogoutImage);
	}

	public String getCdlogoutStyles() {
		return this.cdlogoutStyles;
	}

	public void setCdlogoutStyles(String cdlogoutStyles) {
		log.debug("firePropertyChange(\"cdlogoutStyles\",{},{}",this.cdlogoutStyles, cdlogoutStyles);
		this.pcs.firePropertyChange("cdlogoutStyles", this.cdlogoutStyles, this.cdlogoutStyles = cdlogoutStyles);
	}

	public Number getCdclose() {
		return cdclose;
	}

	/**
	 * Sends onDayclose on a nonzero write. The string passed here, not the property name, is what
	 * reaches the state machine.
	 */
	public void setCdclose(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onDayclose"));
		}

		this.cdclose = value;
	}

	public String getCdcloseCaption() {
		return this.cdcloseCaption;
	}

	public void setCdcloseCaption(String cdcloseCaption) {
		log.debug("firePropertyChange(\"cdcloseCaption\",{},{}",this.cdcloseCaption, cdcloseCaption);
		this.pcs.firePropertyChange("cdcloseCaption", this.cdcloseCaption, this.cdcloseCaption = cdcloseCaption);
	}

	public Boolean getCdcloseEnabled() {
		return this.cdcloseEnabled;
	}

	public void setCdcloseEnabled(Boolean cdcloseEnabled) {
		log.debug("firePropertyChange(\"cdcloseEnabled\",{},{}",this.cdcloseEnabled, cdcloseEnabled);
		this.pcs.firePropertyChange("cdcloseEnabled", this.cdcloseEnabled, this.cdcloseEnabled = cdcloseEnabled);
	}

	public Object getCdcloseImage() {
		return this.cdcloseImage;
	}

	public void setCdcloseImage(Object cdcloseImage) {
		log.debug("firePropertyChange(\"cdcloseImage\",{},{}",this.cdcloseImage, cdcloseImage);
		this.pcs.firePropertyChange("cdcloseImage", this.cdcloseImage, this.cdcloseImage = cdcloseImage);
	}

	public String getCdcloseStyles() {
		return this.cdcloseStyles;
	}

	public void setCdcloseStyles(String cdcloseStyles) {
		log.debug("firePropertyChange(\"cdcloseStyles\",{},{}",this.cdcloseStyles, cdcloseStyles);
		this.pcs.firePropertyChange("cdcloseStyles", this.cdcloseStyles, this.cdcloseStyles = cdcloseStyles);
	}

	public Number getCdfillchange() {
		return cdfillchange;
	}

	/**
	 * Sends onToFillChange on a nonzero write; zero only records the value.
	 */
	public void setCdfillchange(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onToFillChange"));
		}

		this.cdfillchange = value;
	}

	public String getCdfillchangeCaption() {
		return this.cdfillchangeCaption;
	}

	public void setCdfillchangeCaption(String cdfillchangeCaption) {
		log.debug("firePropertyChange(\"cdfillchangeCaption\",{},{}",this.cdfillchangeCaption, cdfillchangeCaption);
		this.pcs.firePropertyChange("cdfillchangeCaption", this.cdfillchangeCaption, this.cdfillchangeCaption = cdfillchangeCaption);
	}

	public Boolean getCdfillchangeEnabled() {
		return this.cdfillchangeEnabled;
	}

	public void setCdfillchangeEnabled(Boolean cdfillchangeEnabled) {
		log.debug("firePropertyChange(\"cdfillchangeEnabled\",{},{}",this.cdfillchangeEnabled, cdfillchangeEnabled);
		// The fill-change enabled flag can be changed alone here or together with the others
		// through the master setter.
		this.pcs.firePropertyChange("cdfillchangeEnabled", this.cdfillchangeEnabled, this.cdfillchangeEnabled = cdfillchangeEnabled);
	}

	public Object getCdfillchangeImage() {
		return this.cdfillchangeImage;
	}

	public void setCdfillchangeImage(Object cdfillchangeImage) {
		log.debug("firePropertyChange(\"cdfillchangeImage\",{},{}",this.cdfillchangeImage, cdfillchangeImage);
		this.pcs.firePropertyChange("cdfillchangeImage", this.cdfillchangeImage, this.cdfillchangeImage = cdfillchangeImage);
	}

	public String getCdfillchangeStyles() {
		return this.cdfillchangeStyles;
	}

	public void setCdfillchangeStyles(String cdfillchangeStyles) {
		log.debug("firePropertyChange(\"cdfillchangeStyles\",{},{}",this.cdfillchangeStyles, cdfillchangeStyles);
		this.pcs.firePropertyChange("cdfillchangeStyles", this.cdfillchangeStyles, this.cdfillchangeStyles = cdfillchangeStyles);
	}

	public Number getCdadjust() {
		return cdadjust;
	}

	/**
	 * Sends onToAmountAdj on a nonzero write, with the same truncation rule, so 0.9 sends nothing.
	 */
	public void setCdadjust(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onToAmountAdj"));
		}

		this.cdadjust = value;
	}

	public String getCdadjustCaption() {
		return this.cdadjustCaption;
	}

	public void setCdadjustCaption(String cdadjustCaption) {
		log.debug("firePropertyChange(\"cdadjustCaption\",{},{}",this.cdadjustCaption, cdadjustCaption);
		this.pcs.firePropertyChange("cdadjustCaption", this.cdadjustCaption, this.cdadjustCaption = cdadjustCaption);
	}

	public Boolean getCdadjustEnabled() {
		return this.cdadjustEnabled;
	}

	public void setCdadjustEnabled(Boolean cdadjustEnabled) {
		log.debug("firePropertyChange(\"cdadjustEnabled\",{},{}",this.cdadjustEnabled, cdadjustEnabled);
		this.pcs.firePropertyChange("cdadjustEnabled", this.cdadjustEnabled, this.cdadjustEnabled = cdadjustEnabled);
	}

	public Object getCdadjustImage() {
		return this.cdadjustImage;
	}

	public void setCdadjustImage(Object cdadjustImage) {
		log.debug("firePropertyChange(\"cdadjustImage\",{},{}",this.cdadjustImage, cdadjustImage);
		this.pcs.firePropertyChange("cdadjustImage", this.cdadjustImage, this.cdadjustImage = cdadjustImage);
	}

	public String getCdadjustStyles() {
		return this.cdadjustStyles;
	}

	public void setCdadjustStyles(String cdadjustStyles) {
		log.debug("firePropertyChange(\"cdadjustStyles\",{},{}",this.cdadjustStyles, cdadjustStyles);
		this.pcs.firePropertyChange("cdadjustStyles", this.cdadjustStyles, this.cdadjustStyles = cdadjustStyles);
	}

	public Number getCdadjustcentral() {
		return cdadjustcentral;
	}

	/**
	 * Sends onToCentralAmountAdj on a nonzero write. It is kept separate from setCdadjust, so the
	 * two buttons produce different events.
	 */
	public void setCdadjustcentral(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onToCentralAmountAdj"));
		}

		this.cdadjustcentral = value;
	}

	public String getCdadjustcentralCaption() {
		return this.cdadjustcentralCaption;
	}

	public void setCdadjustcentralCaption(String cdadjustcentralCaption) {
		log.debug("firePropertyChange(\"cdadjustcentralCaption\",{},{}",this.cdadjustcentralCaption, cdadjustcentralCaption);
		this.pcs.firePropertyChange("cdadjustcentralCaption", this.cdadjustcentralCaption, this.cdadjustcentralCaption = cdadjustcentralCaption);
	}

	public Boolean getCdadjustcentralEnabled() {
		return this.cdadjustcentralEnabled;
	}

	public void setCdadjustcentralEnabled(Boolean cdadjustcentralEnabled) {
		log.debug("firePropertyChange(\"cdadjustcentralEnabled\",{},{}",this.cdadjustcentralEnabled, cdadjustcentralEnabled);
		this.pcs.firePropertyChange("cdadjustcentralEnabled", this.cdadjustcentralEnabled, this.cdadjustcentralEnabled = cdadjustcentralEnabled);
	}

	public Object getCdadjustcentralImage() {
		return this.cdadjustcentralImage;
	}

	public void setCdadjustcentralImage(Object cdadjustcentralImage) {
		log.debug("firePropertyChange(\"cdadjustcentralImage\",{},{}",this.cdadjustcentralImage, cdadjustcentralImage);
		this.pcs.firePropertyChange("cdadjustcentralImage", this.cdadjustcentralImage, this.cdadjustcentralImage = cdadjustcentralImage);
	}

	public String getCdadjustcentralStyles() {
		return this.cdadjustcentralStyles;
	}

	public void setCdadjustcentralStyles(String cdadjustcentralStyles) {
		log.debug("firePropertyChange(\"cdadjustcentralStyles\",{},{}",this.cdadjustcentralStyles, cdadjustcentralStyles);
		this.pcs.firePropertyChange("cdadjustcentralStyles", this.cdadjustcentralStyles, this.cdadjustcentralStyles = cdadjustcentralStyles);
	}

	public Number getAcashier() {
		return acashier;
	}

	/**
	 * Sends the event string onToCahier verbatim on a nonzero write.
	 */
	public void setAcashier(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onToCahier"));
		}

		this.acashier = value;
	}

	public String getAcashierCaption() {
		return this.acashierCaption;
	}

	public void setAcashierCaption(String acashierCaption) {
		log.debug("firePropertyChange(\"acashierCaption\",{},{}",this.acashierCaption, acashierCaption);
		this.pcs.firePropertyChange("acashierCaption", this.acashierCaption, this.acashierCaption = acashierCaption);
	}

	public Boolean getAcashierEnabled() {
		return this.acashierEnabled;
	}

	public void setAcashierEnabled(Boolean acashierEnabled) {
		log.debug("firePropertyChange(\"acashierEnabled\",{},{}",this.acashierEnabled, acashierEnabled);
		// The cashier enabled flag is part of the master fan-out like the other nine.
		this.pcs.firePropertyChange("acashierEnabled", this.acashierEnabled, this.acashierEnabled = acashierEnabled);
	}

	public Object getAcashierImage() {
		return this.acashierImage;
	}

	public void setAcashierImage(Object acashierImage) {
		log.debug("firePropertyChange(\"acashierImage\",{},{}",this.acashierImage, acashierImage);
		this.pcs.firePropertyChange("acashierImage", this.acashierImage, this.acashierImage = acashierImage);
	}

	public String getAcashierStyles() {
		return this.acashierStyles;
	}

	public void setAcashierStyles(String acashierStyles) {
		log.debug("firePropertyChange(\"acashierStyles\",{},{}",this.acashierStyles, acashierStyles);
		this.pcs.firePropertyChange("acashierStyles", this.acashierStyles, this.acashierStyles = acashierStyles);
	}

	public Number getStartup() {
		return startup;
	}

	/**
	 * Sends onStartUp on a nonzero write; the stored value stays null until the first call.
	 */
	public void setStartup(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onStartUp"));
		}

		this.startup = value;
	}

	public String getStartupCaption() {
		return this.startupCaption;
	}

	public void setStartupCaption(String startupCaption) {
		log.debug("firePropertyChange(\"startupCaption\",{},{}",this.startupCaption, startupCaption);
		this.pcs.firePropertyChange("startupCaption", this.startupCaption, this.startupCaption = startupCaption);
	}

	public Boolean getStartupEnabled() {
		return this.startupEnabled;
	}

	public void setStartupEnabled(Boolean startupEnabled) {
		log.debug("firePropertyChange(\"startupEnabled\",{},{}",this.startupEnabled, startupEnabled);
		this.pcs.firePropertyChange("startupEnabled", this.startupEnabled, this.startupEnabled = startupEnabled);
	}

	public Object getStartupImage() {
		return this.startupImage;
	}

	public void setStartupImage(Object startupImage) {
		log.debug("firePropertyChange(\"startupImage\",{},{}",this.startupImage, startupImage);
		this.pcs.firePropertyChange("startupImage", this.startupImage, this.startupImage = startupImage);
	}

	public String getStartupStyles() {
		return this.startupStyles;
	}

	public void setStartupStyles(String startupStyles) {
		log.debug("firePropertyChange(\"startupStyles\",{},{}",this.startupStyles, startupStyles);
		this.pcs.firePropertyChange("startupStyles", this.startupStyles, this.startupStyles = startupStyles);
	}

	public Number getSback() {
		return sback;
	}

	/**
	 * Sends onBack, the same event as setCdback, so either button leads to the same handling.
	 */
	public void setSback(Number value) {
		if(value.longValue() != 0) {
			this.statemachine.processEvent(statemachine,
				new MessageEvent(EventType.TRIGGER, "onBack"));
		}

		this.sback = value;
	}

	public String getSbackCaption() {
		return this.sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}",this.sbackCaption, sbackCaption);
		this.pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
	}

	public Boolean getSbackEnabled() {
		return this.sbackEnabled;
	}

	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}",this.sbackEnabled, sbackEnabled);
		this.pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
	}

	public Object getSbackImage() {
		return this.sbackImage;
	}

	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}",this.sbackImage, sbackImage);
		this.pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
	}

	public String getSbackStyles() {
		return this.sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}",this.sbackStyles, sbackStyles);
		// The last per-button setter in the file; setReturnViewFunPadEnabled also calls
		// setSbackEnabled last.
		this.pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
	}

	/**
	 * Reports the last master value, not a summary of the ten button flags, which may have been
	 * changed individually since.
	 */
	public Boolean getReturnViewFunPadEnabled() {
		return this.returnViewFunPadEnabled;
	}

	/**
	 * Enables or disables all ten buttons at once. Each per-button setter fires its own change
	 * first, then the master change fires last, so a listener on the master flag sees every button
	 * already updated. Passing null sets all ten flags and the master to null.
	 */
	public void setReturnViewFunPadEnabled(Boolean returnViewFunPadEnabled) {

		// The order of these ten calls sets the order of the per-button notifications: cdback is
		// announced first and sback last.
		setCdbackEnabled(returnViewFunPadEnabled);
		setCdrefreshEnabled(returnViewFunPadEnabled);
		setCdlogoutEnabled(returnViewFunPadEnabled);
		setCdcloseEnabled(returnViewFunPadEnabled);
		setCdfillchangeEnabled(returnViewFunPadEnabled);
		setCdadjustEnabled(returnViewFunPadEnabled);
		setCdadjustcentralEnabled(returnViewFunPadEnabled);
		setAcashierEnabled(returnViewFunPadEnabled);
		setStartupEnabled(returnViewFunPadEnabled);
		setSbackEnabled(returnViewFunPadEnabled);
		
		// The old master value is read here, before the assignment in the next statement replaces
		// it.
		log.debug("firePropertyChange(\"returnViewFunPadEnabled\",{},{}",this.returnViewFunPadEnabled, returnViewFunPadEnabled);
		this.pcs.firePropertyChange("returnViewFunPadEnabled", this.returnViewFunPadEnabled, this.returnViewFunPadEnabled = returnViewFunPadEnabled);
	}

	/**
	 * Runs the base initialization with the given host and port first, then forces the pad
	 * disabled. Once init returns, every enabled flag is false rather than null, and
	 * firePropertyChange has been called for the ten button flags and the master flag.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		// Only enabled flags change here. Captions, images, styles and trigger values stay null
		// until something sets them.
		setReturnViewFunPadEnabled(false);
	}
	
}
