/*
 * Holds the state of a pad of seven command buttons and turns button presses into trigger events
 * for the inherited statemachine. Each button has a Number value plus a caption, enabled flag,
 * image and styles. Writing a nonzero Number sends that button's trigger. The four display setters
 * store the new value and announce it through the inherited pcs so bound views can refresh. The
 * pad-wide enabled setter passes its value to all seven enabled setters before recording its own,
 * and init disables the whole pad after the base initialisation; the setters dereference
 * statemachine and pcs, so both must be set before any setter runs.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pos command area stateview  from model PluFunPad
 */
@SuppressWarnings("all")
public class PluFunPad extends AbstractEventSource {
	/**
	 * The logger name is the canonical class name prefixed with "datacontrol.", giving
	 * "datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.PluFunPad".
	 */
	@SuppressWarnings("unused")
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ PluFunPad.class.getCanonicalName());

	/**
	 * Holds the last value given to setPluFunPadEnabled. It is not recomputed when a single
	 * button's enabled flag is changed later, so it can disagree with the individual buttons.
	 */
	private Boolean pluFunPadEnabled;

	/**
	 * Every field starts as null here; the pad only becomes disabled when init runs.
	 */
	public PluFunPad(){
	}
	
	/**
	 * The seven Number fields (end, previous, next, confirm, pluserch, fix, plumv) keep the last
	 * value written by their setter. A nonzero write sends a trigger, and a zero write only stores
	 * the value; neither is announced through pcs.
	 */
	private Number end;

	/**
	 * The Caption, Enabled, Image and Styles fields are display properties, and each is changed
	 * only through a setter that fires a property change under the field's own name.
	 */
	private String endCaption;

	private Boolean endEnabled;

	private Object endImage;

	private String endStyles;

	private Number previous;

	private String previousCaption;

	private Boolean previousEnabled;

	private Object previousImage;

	private String previousStyles;

	private Number next;

	private String nextCaption;

	private Boolean nextEnabled;

	private Object nextImage;

	private String nextStyles;

	private Number confirm;

	private String confirmCaption;

	private Boolean confirmEnabled;

	private Object confirmImage;

	private String confirmStyles;

	/**
	 * Writing a nonzero pluserch sends onSku, the same trigger that fix sends.
	 */
	private Number pluserch;

	private String pluserchCaption;

	private Boolean pluserchEnabled;

	private Object pluserchImage;

	private String pluserchStyles;

	private Number fix;

	private String fixCaption;

	private Boolean fixEnabled;

	private Object fixImage;

	private String fixStyles;

	/**
	 * Writing a nonzero plumv sends onDiscard.
	 */
	private Number plumv;

	private String plumvCaption;

	private Boolean plumvEnabled;

	private Object plumvImage;

	private String plumvStyles;


	public Number getEnd() {
		return end;
	}

	/**
	 * The trigger is sent before the store, so the state machine handles onPluEnd while end still
	 * holds its previous value. A null argument throws at longValue(), so no event is sent and no
	 * value is stored. For example, setEnd(1) sends onPluEnd and setEnd(0) sends nothing.
	 */
	public void setEnd(Number  end) {
        // The test goes through longValue(), so fractions are truncated first: 0.5 counts as zero
        // and sends nothing, while 1.9 counts as 1 and sends the trigger.
        if (end.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluEnd"));
		}
		this.end = end;
	}

	public String getEndCaption() {
		return endCaption;
	}

	public void setEndCaption(String endCaption) {
		log.debug("firePropertyChange(\"endCaption\",{},{}", this.endCaption,
				endCaption);
		// The old value is taken before the assignment so that listeners receive the previous
		// caption and the new one as a pair; every display setter below follows this same
		// sequence.
		String oldEndCaption = this.endCaption;
		this.endCaption = endCaption;
		pcs.firePropertyChange("endCaption", oldEndCaption, endCaption);
	}

	public Boolean getEndEnabled() {
		return endEnabled;
	}

	/**
	 * Besides direct calls, setPluFunPadEnabled calls this setter, so a pad-wide change fires an
	 * endEnabled change of its own.
	 */
	public void setEndEnabled(Boolean endEnabled) {
		log.debug("firePropertyChange(\"endEnabled\",{},{}", this.endEnabled,
				endEnabled);
		Boolean oldEndEnabled = this.endEnabled;
		this.endEnabled = endEnabled;
		pcs.firePropertyChange("endEnabled", oldEndEnabled, endEnabled);
	}

	public Object getEndImage() {
		return endImage;
	}

	/**
	 * The image is typed as Object, so this class imposes no type on what a view binds to it.
	 */
	public void setEndImage(Object endImage) {
		log.debug("firePropertyChange(\"endImage\",{},{}", this.endImage,
				endImage);
		Object oldEndImage = this.endImage;
		this.endImage = endImage;
		pcs.firePropertyChange("endImage", oldEndImage, endImage);
	}

	public String getEndStyles() {
		return endStyles;
	}

	public void setEndStyles(String endStyles) {
		log.debug("firePropertyChange(\"endStyles\",{},{}", this.endStyles,
				endStyles);
		String oldEndStyles = this.endStyles;
		this.endStyles = endStyles;
		pcs.firePropertyChange("endStyles", oldEndStyles, endStyles);
	}

	public Number getPrevious() {
		return previous;
	}

	/**
	 * Follows the same rule as setEnd, but sends onPluprev.
	 */
	public void setPrevious(Number  previous) {
        if (previous.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPluprev"));
		}
		this.previous = previous;
	}

	public String getPreviousCaption() {
		return previousCaption;
	}

	public void setPreviousCaption(String previousCaption) {
		log.debug("firePropertyChange(\"previousCaption\",{},{}",
				this.previousCaption, previousCaption);
		String oldPreviousCaption = this.previousCaption;
		this.previousCaption = previousCaption;
		pcs.firePropertyChange("previousCaption", oldPreviousCaption,
				previousCaption);
	}

	public Boolean getPreviousEnabled() {
		return previousEnabled;
	}

	public void setPreviousEnabled(Boolean previousEnabled) {
		log.debug("firePropertyChange(\"previousEnabled\",{},{}",
				this.previousEnabled, previousEnabled);
		Boolean oldPreviousEnabled = this.previousEnabled;
		this.previousEnabled = previousEnabled;
		pcs.firePropertyChange("previousEnabled", oldPreviousEnabled,
				previousEnabled);
	}

	public Object getPreviousImage() {
		return previousImage;
	}

	public void setPreviousImage(Object previousImage) {
		log.debug("firePropertyChange(\"previousImage\",{},{}",
				this.previousImage, previousImage);
		Object oldPreviousImage = this.previousImage;
		this.previousImage = previousImage;
		pcs.firePropertyChange("previousImage", oldPreviousImage,
				previousImage);
	}

	public String getPreviousStyles() {
		return previousStyles;
	}

	public void setPreviousStyles(String previousStyles) {
		log.debug("firePropertyChange(\"previousStyles\",{},{}",
				this.previousStyles, previousStyles);
		String oldPreviousStyles = this.previousStyles;
		this.previousStyles = previousStyles;
		pcs.firePropertyChange("previousStyles", oldPreviousStyles,
				previousStyles);
	}

	public Number getNext() {
		return next;
	}

	/**
	 * Same rule as setEnd, but sends onPlunext.
	 */
	public void setNext(Number  next) {
        if (next.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlunext"));
		}
		this.next = next;
	}

	public String getNextCaption() {
		return nextCaption;
	}

	public void setNextCaption(String nextCaption) {
		log.debug("firePropertyChange(\"nextCaption\",{},{}", this.nextCaption,
				nextCaption);
		String oldNextCaption = this.nextCaption;
		this.nextCaption = nextCaption;
		pcs.firePropertyChange("nextCaption", oldNextCaption, nextCaption);
	}

	public Boolean getNextEnabled() {
		return nextEnabled;
	}

	public void setNextEnabled(Boolean nextEnabled) {
		log.debug("firePropertyChange(\"nextEnabled\",{},{}", this.nextEnabled,
				nextEnabled);
		Boolean oldNextEnabled = this.nextEnabled;
		this.nextEnabled = nextEnabled;
		pcs.firePropertyChange("nextEnabled", oldNextEnabled, nextEnabled);
	}

	public Object getNextImage() {
		return nextImage;
	}

	public void setNextImage(Object nextImage) {
		log.debug("firePropertyChange(\"nextImage\",{},{}", this.nextImage,
				nextImage);
		Object oldNextImage = this.nextImage;
		this.nextImage = nextImage;
		pcs.firePropertyChange("nextImage", oldNextImage, nextImage);
	}

	public String getNextStyles() {
		return nextStyles;
	}

	public void setNextStyles(String nextStyles) {
		log.debug("firePropertyChange(\"nextStyles\",{},{}", this.nextStyles,
				nextStyles);
		String oldNextStyles = this.nextStyles;
		this.nextStyles = nextStyles;
		pcs.firePropertyChange("nextStyles", oldNextStyles, nextStyles);
	}

	public Number getConfirm() {
		return confirm;
	}

	/**
	 * Same rule as setEnd, but sends onPlucfrm.
	 */
	public void setConfirm(Number  confirm) {
        if (confirm.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPlucfrm"));
		}
		this.confirm = confirm;
	}

	public String getConfirmCaption() {
		return confirmCaption;
	}

	public void setConfirmCaption(String confirmCaption) {
		log.debug("firePropertyChange(\"confirmCaption\",{},{}",
				this.confirmCaption, confirmCaption);
		String oldConfirmCaption = this.confirmCaption;
		this.confirmCaption = confirmCaption;
		pcs.firePropertyChange("confirmCaption", oldConfirmCaption,
				confirmCaption);
	}

	public Boolean getConfirmEnabled() {
		return confirmEnabled;
	}

	public void setConfirmEnabled(Boolean confirmEnabled) {
		log.debug("firePropertyChange(\"confirmEnabled\",{},{}",
				this.confirmEnabled, confirmEnabled);
		Boolean oldConfirmEnabled = this.confirmEnabled;
		this.confirmEnabled = confirmEnabled;
		pcs.firePropertyChange("confirmEnabled", oldConfirmEnabled,
				confirmEnabled);
	}

	public Object getConfirmImage() {
		return confirmImage;
	}

	public void setConfirmImage(Object confirmImage) {
		log.debug("firePropertyChange(\"confirmImage\",{},{}",
				this.confirmImage, confirmImage);
		Object oldConfirmImage = this.confirmImage;
		this.confirmImage = confirmImage;
		pcs.firePropertyChange("confirmImage", oldConfirmImage, confirmImage);
	}

	public String getConfirmStyles() {
		return confirmStyles;
	}

	public void setConfirmStyles(String confirmStyles) {
		log.debug("firePropertyChange(\"confirmStyles\",{},{}",
				this.confirmStyles, confirmStyles);
		String oldConfirmStyles = this.confirmStyles;
		this.confirmStyles = confirmStyles;
		pcs.firePropertyChange("confirmStyles", oldConfirmStyles,
				confirmStyles);
	}

	public Number getPluserch() {
		return pluserch;
	}

	/**
	 * Same rule as setEnd, but the trigger sent is onSku.
	 */
	public void setPluserch(Number  pluserch) {
        if (pluserch.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSku"));
		}
		this.pluserch = pluserch;
	}

	public String getPluserchCaption() {
		return pluserchCaption;
	}

	public void setPluserchCaption(String pluserchCaption) {
		log.debug("firePropertyChange(\"pluserchCaption\",{},{}",
				this.pluserchCaption, pluserchCaption);
		String oldPluserchCaption = this.pluserchCaption;
		this.pluserchCaption = pluserchCaption;
		pcs.firePropertyChange("pluserchCaption", oldPluserchCaption,
				pluserchCaption);
	}

	public Boolean getPluserchEnabled() {
		return pluserchEnabled;
	}

	public void setPluserchEnabled(Boolean pluserchEnabled) {
		log.debug("firePropertyChange(\"pluserchEnabled\",{},{}",
				this.pluserchEnabled, pluserchEnabled);
		Boolean oldPluserchEnabled = this.pluserchEnabled;
		this.pluserchEnabled = pluserchEnabled;
		pcs.firePropertyChange("pluserchEnabled", oldPluserchEnabled,
				pluserchEnabled);
	}

	public Object getPluserchImage() {
		return pluserchImage;
	}

	public void setPluserchImage(Object pluserchImage) {
		log.debug("firePropertyChange(\"pluserchImage\",{},{}",
				this.pluserchImage, pluserchImage);
		Object oldPluserchImage = this.pluserchImage;
		this.pluserchImage = pluserchImage;
		pcs.firePropertyChange("pluserchImage", oldPluserchImage,
				pluserchImage);
	}

	public String getPluserchStyles() {
		return pluserchStyles;
	}

	public void setPluserchStyles(String pluserchStyles) {
		log.debug("firePropertyChange(\"pluserchStyles\",{},{}",
				this.pluserchStyles, pluserchStyles);
		String oldPluserchStyles = this.pluserchStyles;
		this.pluserchStyles = pluserchStyles;
		pcs.firePropertyChange("pluserchStyles", oldPluserchStyles,
				pluserchStyles);
	}

	public Number getFix() {
		return fix;
	}

	/**
	 * Sends onSku, just like setPluserch, so the state machine receives the same event whichever
	 * of the two buttons is written.
	 */
	public void setFix(Number  fix) {
        if (fix.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSku"));
		}
		this.fix = fix;
	}

	public String getFixCaption() {
		return fixCaption;
	}

	public void setFixCaption(String fixCaption) {
		log.debug("firePropertyChange(\"fixCaption\",{},{}", this.fixCaption,
				fixCaption);
		String oldFixCaption = this.fixCaption;
		this.fixCaption = fixCaption;
		pcs.firePropertyChange("fixCaption", oldFixCaption, fixCaption);
	}

	public Boolean getFixEnabled() {
		return fixEnabled;
	}

	public void setFixEnabled(Boolean fixEnabled) {
		log.debug("firePropertyChange(\"fixEnabled\",{},{}", this.fixEnabled,
				fixEnabled);
		Boolean oldFixEnabled = this.fixEnabled;
		this.fixEnabled = fixEnabled;
		pcs.firePropertyChange("fixEnabled", oldFixEnabled, fixEnabled);
	}

	public Object getFixImage() {
		return fixImage;
	}

	public void setFixImage(Object fixImage) {
		log.debug("firePropertyChange(\"fixImage\",{},{}", this.fixImage,
				fixImage);
		Object oldFixImage = this.fixImage;
		this.fixImage = fixImage;
		pcs.firePropertyChange("fixImage", oldFixImage, fixImage);
	}

	public String getFixStyles() {
		return fixStyles;
	}

	public void setFixStyles(String fixStyles) {
		log.debug("firePropertyChange(\"fixStyles\",{},{}", this.fixStyles,
				fixStyles);
		String oldFixStyles = this.fixStyles;
		this.fixStyles = fixStyles;
		pcs.firePropertyChange("fixStyles", oldFixStyles, fixStyles);
	}

	public Number getPlumv() {
		return plumv;
	}

	/**
	 * Same rule as setEnd, but sends onDiscard.
	 */
	public void setPlumv(Number  plumv) {
        if (plumv.longValue() != 0) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDiscard"));
		}
		this.plumv = plumv;
	}

	public String getPlumvCaption() {
		return plumvCaption;
	}

	public void setPlumvCaption(String plumvCaption) {
		log.debug("firePropertyChange(\"plumvCaption\",{},{}",
				this.plumvCaption, plumvCaption);
		String oldPlumvCaption = this.plumvCaption;
		this.plumvCaption = plumvCaption;
		pcs.firePropertyChange("plumvCaption", oldPlumvCaption, plumvCaption);
	}

	public Boolean getPlumvEnabled() {
		return plumvEnabled;
	}

	public void setPlumvEnabled(Boolean plumvEnabled) {
		log.debug("firePropertyChange(\"plumvEnabled\",{},{}", this.plumvEnabled,
				plumvEnabled);
		Boolean oldPlumvEnabled = this.plumvEnabled;
		this.plumvEnabled = plumvEnabled;
		pcs.firePropertyChange("plumvEnabled", oldPlumvEnabled, plumvEnabled);
	}

	public Object getPlumvImage() {
		return plumvImage;
	}

	public void setPlumvImage(Object plumvImage) {
		log.debug("firePropertyChange(\"plumvImage\",{},{}", this.plumvImage,
				plumvImage);
		Object oldPlumvImage = this.plumvImage;
		this.plumvImage = plumvImage;
		pcs.firePropertyChange("plumvImage", oldPlumvImage, plumvImage);
	}

	public String getPlumvStyles() {
		return plumvStyles;
	}

	public void setPlumvStyles(String plumvStyles) {
		log.debug("firePropertyChange(\"plumvStyles\",{},{}", this.plumvStyles,
				plumvStyles);
		String oldPlumvStyles = this.plumvStyles;
		this.plumvStyles = plumvStyles;
		pcs.firePropertyChange("plumvStyles", oldPlumvStyles, plumvStyles);
	}
	public Boolean getPluFunPadEnabled() {
		return pluFunPadEnabled;
	}
	/**
	 * The seven buttons are updated first, in the order end, previous, next, confirm, pluserch,
	 * fix, plumv, so listeners see each button's enabled change before the pad-wide
	 * pluFunPadEnabled change. For example, passing false fires up to seven button events and then
	 * the pad event.
	 */
	public void setPluFunPadEnabled(Boolean pluFunPadEnabled) {
		setEndEnabled(pluFunPadEnabled);
		setPreviousEnabled(pluFunPadEnabled);
		setNextEnabled(pluFunPadEnabled);
		setConfirmEnabled(pluFunPadEnabled);
		setPluserchEnabled(pluFunPadEnabled);
		setFixEnabled(pluFunPadEnabled);
		setPlumvEnabled(pluFunPadEnabled);
		log.debug("firePropertyChange(\"pluFunPadEnabled\",{},{}",this.pluFunPadEnabled, pluFunPadEnabled);
		// The old value is read after the button setters run; they do not touch pluFunPadEnabled,
		// so the pair reported to listeners reflects only this property.
		Boolean oldPluFunPadEnabled = this.pluFunPadEnabled;
		this.pluFunPadEnabled = pluFunPadEnabled;
		pcs.firePropertyChange("pluFunPadEnabled",oldPluFunPadEnabled, pluFunPadEnabled);
	}
	/**
	 * Initialises the event source and disables all buttons of the pad.
	 */
	@Override
	public void init(String host, int port) {
		// The base initialisation runs first, and setPluFunPadEnabled(false) runs afterwards, so
		// every button starts disabled and fires its property change.
		super.init(host, port);
		// init statemachines specific internals
		setPluFunPadEnabled(false);
	}
}
