/*
 * Holds the state of a function pad with three buttons (back, sback and print) and turns presses
 * into state-machine triggers. Each button has a Number value plus a caption, an enabled flag, an
 * image and styles. A value whose long form is non-zero sends a TRIGGER: back and sback both send
 * "onBack", and print sends "onPrint". The value is then stored without any property-change event.
 * The display properties instead log and fire a property change with old and new values. init
 * disables the whole pad through setFuncPadEnabled, which pushes the flag into all three enabled
 * properties.
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuncPad extends AbstractEventSource {

	/**
	 * The logger name is the class's qualified name behind a "datacontrol." prefix, so its level
	 * is configured under that category.
	 */
	private final Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.FuncPad"); 

	public FuncPad() {}
	
    /**
     * This is the pad-wide flag. The three per-button flags can still be set one by one afterwards
     * and then differ from it.
     */
    private Boolean funcPadEnabled;
    /**
     * These are the button values. Each setter compares longValue() with zero, so any non-zero
     * whole part counts as a press.
     */
    private Number back;
    private String backCaption;
    private Boolean backEnabled;
    private Object backImage;
    private String backStyles;
    private Number sback;
    private String sbackCaption;
    private Boolean sbackEnabled;
    private Object sbackImage;
    private String sbackStyles;
    private Number print;
    private String printCaption;
    private Boolean printEnabled;
    private Object printImage;
    private String printStyles;

    public Number  getBack() {
        return back;
    }
    /**
     * A null argument throws NullPointerException at longValue() before anything is stored. For
     * example, 1 fires "onBack" and stores 1, 0.5 truncates to 0 and is stored silently, and -2
     * fires because only zero is skipped.
     */
    public void setBack(Number back) {
			if (back.longValue() != 0)
				statemachine.processEvent(statemachine, new MessageEvent(
						EventType.TRIGGER, "onBack"));
        // The trigger goes out before this assignment, so code run inside processEvent still sees
        // the previous value through getBack.
        this.back = back;
    }
    public String  getBackCaption() {
        return backCaption;
    }
    public void setBackCaption(String backCaption) {
			// The log runs before the assignment, so the first placeholder shows the old caption
			// and the second the new one.
			log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption,
					backCaption);
			// The old value is captured before the assignment so that the change event carries
			// both values. Listeners on "backCaption" are notified after the field already holds
			// the new text.
			final String old = this.backCaption;
			this.backCaption = backCaption;
			pcs.firePropertyChange("backCaption", old, backCaption);
    }
    public Boolean  getBackEnabled() {
        return backEnabled;
    }
    public void setBackEnabled(Boolean backEnabled) {
			log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled,
					backEnabled);
			final Boolean old = this.backEnabled;
			this.backEnabled = backEnabled;
			pcs.firePropertyChange("backEnabled", old, backEnabled);
    }
    public Object  getBackImage() {
        return backImage;
    }
    public void setBackImage(Object backImage) {
			log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage,
					backImage);
			final Object old = this.backImage;
			this.backImage = backImage;
			pcs.firePropertyChange("backImage", old, backImage);
    }
    public String  getBackStyles() {
        return backStyles;
    }
    public void setBackStyles(String backStyles) {
			log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles,
					backStyles);
			final String old = this.backStyles;
			this.backStyles = backStyles;
			pcs.firePropertyChange("backStyles", old, backStyles);
    }
    public Number  getSback() {
        return sback;
    }
    /**
     * sback is a second source of the same "onBack" trigger. The MessageEvent does not show which
     * of the two setters sent it.
     */
    public void setSback(Number sback) {
			if (sback.longValue() != 0)
				statemachine.processEvent(statemachine, new MessageEvent(
						EventType.TRIGGER, "onBack"));
        this.sback = sback;
    }
    public String  getSbackCaption() {
        return sbackCaption;
    }
    public void setSbackCaption(String sbackCaption) {
			log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption,
					sbackCaption);
			final String old = this.sbackCaption;
			this.sbackCaption = sbackCaption;
			pcs.firePropertyChange("sbackCaption", old, sbackCaption);
    }
    public Boolean  getSbackEnabled() {
        return sbackEnabled;
    }
    public void setSbackEnabled(Boolean sbackEnabled) {
			log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled,
					sbackEnabled);
			final Boolean old = this.sbackEnabled;
			this.sbackEnabled = sbackEnabled;
			pcs.firePropertyChange("sbackEnabled", old, sbackEnabled);
    }
    public Object  getSbackImage() {
        return sbackImage;
    }
    public void setSbackImage(Object sbackImage) {
			log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage,
					sbackImage);
			final Object old = this.sbackImage;
			this.sbackImage = sbackImage;
			pcs.firePropertyChange("sbackImage", old, sbackImage);
    }
    public String  getSbackStyles() {
        return sbackStyles;
    }
    public void setSbackStyles(String sbackStyles) {
			log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles,
					sbackStyles);
			final String old = this.sbackStyles;
			this.sbackStyles = sbackStyles;
			pcs.firePropertyChange("sbackStyles", old, sbackStyles);
    }
    public Number  getPrint() {
        return print;
    }
    public void setPrint(Number print) {
			// This is the same zero test as setBack; a non-zero value sends "onPrint".
			if (print.longValue() != 0)
				statemachine.processEvent(statemachine, new MessageEvent(
						EventType.TRIGGER, "onPrint"));
        this.print = print;
    }
    public String  getPrintCaption() {
        return printCaption;
    }
    public void setPrintCaption(String printCaption) {
			log.debug("firePropertyChange(\"printCaption\",{},{}", this.printCaption,
					printCaption);
			final String old = this.printCaption;
			this.printCaption = printCaption;
			pcs.firePropertyChange("printCaption", old, printCaption);
    }
    public Boolean  getPrintEnabled() {
        return printEnabled;
    }
    public void setPrintEnabled(Boolean printEnabled) {
			log.debug("firePropertyChange(\"printEnabled\",{},{}", this.printEnabled,
					printEnabled);
			final Boolean old = this.printEnabled;
			this.printEnabled = printEnabled;
			pcs.firePropertyChange("printEnabled", old, printEnabled);
    }
    public Object  getPrintImage() {
        return printImage;
    }
    public void setPrintImage(Object printImage) {
			log.debug("firePropertyChange(\"printImage\",{},{}", this.printImage,
					printImage);
			final Object old = this.printImage;
			this.printImage = printImage;
			pcs.firePropertyChange("printImage", old, printImage);
    }
    public String  getPrintStyles() {
        return printStyles;
    }
    public void setPrintStyles(String printStyles) {
			log.debug("firePropertyChange(\"printStyles\",{},{}", this.printStyles,
					printStyles);
			final String old = this.printStyles;
			this.printStyles = printStyles;
			pcs.firePropertyChange("printStyles", old, printStyles);
    }
    public Boolean  getFuncPadEnabled() {
        return funcPadEnabled;
    }
    /**
     * The button flags are set first, so listeners on backEnabled, sbackEnabled and printEnabled
     * hear their changes before "funcPadEnabled" changes. Null is passed unchanged to all four
     * properties.
     */
    public void setFuncPadEnabled(Boolean funcPadEnabled) {
			this.setBackEnabled(funcPadEnabled);
			this.setSbackEnabled(funcPadEnabled);
			this.setPrintEnabled(funcPadEnabled);

			log.debug("firePropertyChange(\"funcPadEnabled\",{},{}",
					this.funcPadEnabled, funcPadEnabled);
			final Boolean old = this.funcPadEnabled;
			this.funcPadEnabled = funcPadEnabled;
			pcs.firePropertyChange("funcPadEnabled", old, funcPadEnabled);
    }

	@Override
	public void init(String host, int port) {
		super.init(host, port);
		
		// This runs after super.init so the pad starts with all three buttons and the pad flag set
		// to false. On the first init, each of the four setters calls firePropertyChange with an
		// old value of null.
		this.setFuncPadEnabled(false);
	}
}
