/*
 * Holds the state of a function pad with four buttons, back, sback, print and wldcrd, each made of
 * a trigger number plus caption, enabled flag, image and styles. Writing a nonzero trigger number
 * sends a TRIGGER message event to the inherited statemachine, while the appearance setters store
 * the new value and announce the old and new values through the inherited pcs. setFuncPadEnabled
 * pushes one flag into all four enabled setters before announcing its own change. init disables
 * the pad once the base class is initialised.
 */
package net.pelnono.app.pos.common.order.statemachines.order;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuncPad extends AbstractEventSource {
	
	/**
	 * The "datacontrol." prefix groups this logger with the other state machine data classes, so
	 * logging for all of them can be tuned by that prefix.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol." + FuncPad.class.getName());
	
	/**
	 * Master flag for the whole pad; setFuncPadEnabled copies it into each button's enabled flag.
	 */
	private Boolean funcPadEnabled;
	private Number back;
	private String backCaption;
	private Boolean backEnabled;
	private Object backImage;
	private String backStyles;

	public Number getBack() {
			return back;
		}
		
		/**
		 * A nonzero value such as 1 sends "onBack" and then stores 1, while 0 only stores 0; a
		 * null argument throws NullPointerException at longValue before anything is stored.
		 */
		public void setBack(Number back) {
			if (back.longValue() != 0) {
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		// The value is stored after the event is processed, so code reached from the statemachine
		// during "onBack" still reads the previous value through getBack, and no property change
		// is fired for it.
		this.back = back;
	}
	
	public String getBackCaption() {
		return backCaption;
	}

	
	public void setBackCaption(String backCaption) {
		log.debug("firePropertyChange(\"backCaption\",{},{}", this.backCaption,backCaption);
		// Java evaluates arguments left to right, so the second argument reads the old caption
		// before the third argument assigns and yields the new one; the same pattern is used in
		// every appearance setter below.
		pcs.firePropertyChange("backCaption", this.backCaption, this.backCaption = backCaption);
	}

	public Boolean getBackEnabled() {
		return backEnabled;
	}

	
	public void setBackEnabled(Boolean backEnabled) {
		log.debug("firePropertyChange(\"backEnabled\",{},{}", this.backEnabled,backEnabled);
		pcs.firePropertyChange("backEnabled", this.backEnabled, this.backEnabled = backEnabled);
	}

	public Object getBackImage() {
		return backImage;
	}

	
	public void setBackImage(Object backImage) {
		log.debug("firePropertyChange(\"backImage\",{},{}", this.backImage,backImage);
		pcs.firePropertyChange("backImage", this.backImage, this.backImage = backImage);
	}

	public String getBackStyles() {
		return backStyles;
	}

	
	public void setBackStyles(String backStyles) {
		log.debug("firePropertyChange(\"backStyles\",{},{}", this.backStyles,backStyles);
		pcs.firePropertyChange("backStyles", this.backStyles, this.backStyles = backStyles);
	}
	
	
	/**
	 * Second back button group; its trigger sends the same "onBack" event as back, and its
	 * appearance fields change independently of back's.
	 */
	private Number sback;
	private String sbackCaption;
	private Boolean sbackEnabled;
	private Object sbackImage;
	private String sbackStyles;

	public Number getSback() {
			return sback;
	}
		
	/**
	 * Like setBack: nonzero values send the event before storing, and null throws at longValue.
	 */
	public void setSback(Number sback) {
		if (sback.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
		}
		this.sback = sback;
	}
	
	public String getSbackCaption() {
		return sbackCaption;
	}

	public void setSbackCaption(String sbackCaption) {
		log.debug("firePropertyChange(\"sbackCaption\",{},{}", this.sbackCaption,sbackCaption);
		pcs.firePropertyChange("sbackCaption", this.sbackCaption, this.sbackCaption = sbackCaption);
	}

	public Boolean getSbackEnabled() {
		return sbackEnabled;
	}

	
	public void setSbackEnabled(Boolean sbackEnabled) {
		log.debug("firePropertyChange(\"sbackEnabled\",{},{}", this.sbackEnabled,sbackEnabled);
		pcs.firePropertyChange("sbackEnabled", this.sbackEnabled, this.sbackEnabled = sbackEnabled);
	}

	public Object getSbackImage() {
		return sbackImage;
	}

	
	public void setSbackImage(Object sbackImage) {
		log.debug("firePropertyChange(\"sbackImage\",{},{}", this.sbackImage,sbackImage);
		pcs.firePropertyChange("sbackImage", this.sbackImage, this.sbackImage = sbackImage);
	}

	public String getSbackStyles() {
		return sbackStyles;
	}

	public void setSbackStyles(String sbackStyles) {
		log.debug("firePropertyChange(\"sbackStyles\",{},{}", this.sbackStyles,sbackStyles);
		pcs.firePropertyChange("sbackStyles", this.sbackStyles, this.sbackStyles = sbackStyles);
	}
	
	
	private Number print;
	private String printCaption;
	private Boolean printEnabled;
	private Object printImage;
	private String printStyles;
	
	public Number getPrint() {
		return print;
	}
		
	/**
	 * For example, setPrint(2) sends "onPrint" and then stores 2, while setPrint(0) stores 0
	 * silently.
	 */
	public void setPrint(Number print) {
		if (print.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPrint"));
	    }
		this.print = print;
	}
	
	public String getPrintCaption() {
		return printCaption;
	}

	
	public void setPrintCaption(String printCaption) {
		log.debug("firePropertyChange(\"printCaption\",{},{}", this.printCaption,printCaption);
		pcs.firePropertyChange("printCaption", this.printCaption, this.printCaption = printCaption);
	}

	public Boolean getPrintEnabled() {
		return printEnabled;
	}

	
	public void setPrintEnabled(Boolean printEnabled) {
		log.debug("firePropertyChange(\"printEnabled\",{},{}", this.printEnabled,printEnabled);
		pcs.firePropertyChange("printEnabled", this.printEnabled, this.printEnabled = printEnabled);
	}

	public Object getPrintImage() {
		return printImage;
	}

	
	public void setPrintImage(Object printImage) {
		log.debug("firePropertyChange(\"printImage\",{},{}", this.printImage,printImage);
		pcs.firePropertyChange("printImage", this.printImage, this.printImage = printImage);
	}

	public String getPrintStyles() {
		return printStyles;
	}

	
	public void setPrintStyles(String printStyles) {
		log.debug("firePropertyChange(\"printStyles\",{},{}", this.printStyles,printStyles);
		pcs.firePropertyChange("printStyles", this.printStyles, this.printStyles = printStyles);
	}
	
	/**
	 * Trigger and appearance state for the wildcard button, whose nonzero trigger sends
	 * "onWildcard".
	 */
	private Number wldcrd;
	private String wldcrdCaption;
	private Boolean wldcrdEnabled;
	private Object wldcrdImage;
	private String wldcrdStyles;
	
	public Number getWldcrd() {
		return wldcrd;
	}
		
	/**
	 * Same contract as the other trigger setters: event first, then the stored value, with no
	 * property change fired.
	 */
	public void setWldcrd(Number wldcrd) {
		if (wldcrd.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onWildcard"));
	    }
		this.wldcrd = wldcrd;
	}
	
	public String getWldcrdCaption() {
		return wldcrdCaption;
	}

	
	public void setWldcrdCaption(String wldcrdCaption) {
		log.debug("firePropertyChange(\"wldcrdCaption\",{},{}", this.wldcrdCaption,wldcrdCaption);
		pcs.firePropertyChange("wldcrdCaption", this.wldcrdCaption, this.wldcrdCaption = wldcrdCaption);
	}

	public Boolean getWldcrdEnabled() {
		return wldcrdEnabled;
	}

	
	public void setWldcrdEnabled(Boolean wldcrdEnabled) {
		log.debug("firePropertyChange(\"wldcrdEnabled\",{},{}", this.wldcrdEnabled,wldcrdEnabled);
		pcs.firePropertyChange("wldcrdEnabled", this.wldcrdEnabled, this.wldcrdEnabled = wldcrdEnabled);
	}

	public Object getWldcrdImage() {
		return wldcrdImage;
	}

	
	public void setWldcrdImage(Object wldcrdImage) {
		log.debug("firePropertyChange(\"wldcrdImage\",{},{}", this.wldcrdImage,wldcrdImage);
		pcs.firePropertyChange("wldcrdImage", this.wldcrdImage, this.wldcrdImage = wldcrdImage);
	}

	public String getWldcrdStyles() {
		return wldcrdStyles;
	}

	
	public void setWldcrdStyles(String wldcrdStyles) {
		log.debug("firePropertyChange(\"wldcrdStyles\",{},{}", this.wldcrdStyles,wldcrdStyles);
		pcs.firePropertyChange("wldcrdStyles", this.wldcrdStyles, this.wldcrdStyles = wldcrdStyles);
	}
	

	public Boolean getFuncPadEnabled() {
		return funcPadEnabled;
	}

	
	/**
	 * The four button flags are set and announced first, so listeners see each button change
	 * before the pad's own "funcPadEnabled" change; a null flag is passed unchanged to every
	 * button.
	 */
	public void setFuncPadEnabled(Boolean funcPadEnabled) {
		setBackEnabled(funcPadEnabled);
		setSbackEnabled(funcPadEnabled);
		setPrintEnabled(funcPadEnabled);
		setWldcrdEnabled(funcPadEnabled);
		
		log.debug("firePropertyChange(\"funcPadEnabled\",{},{}", this.funcPadEnabled,funcPadEnabled);
		pcs.firePropertyChange("funcPadEnabled", this.funcPadEnabled, this.funcPadEnabled = funcPadEnabled);
	}
	
	
	/**
	 * Runs the base initialisation first and then calls setFuncPadEnabled(false), so the pad and
	 * all four buttons start disabled and listeners receive those changes.
	 */
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setFuncPadEnabled(false);
	}

}
