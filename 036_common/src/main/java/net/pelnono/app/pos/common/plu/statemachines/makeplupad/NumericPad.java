/*
 * Models a twelve-key on-screen numeric pad (digits zero to nine plus dzero and dot) as a bean
 * that the state machine and its views share. Each key has a numeric trigger value and four
 * display properties: caption, enabled flag, image and styles. Writing a non-zero number to a
 * key's value property hands a KEYBOARD MessageEvent with that key's character to the inherited
 * statemachine, so the value setters act as press handlers. The display setters store their value
 * and then announce the change through the inherited pcs so bound views can refresh.
 * setNumericPadEnabled pushes one flag to all twelve enabled properties, and init switches the
 * whole pad off once base initialization returns.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Relies on the statemachine and pcs fields of AbstractEventSource, because neither is declared
 * here; every value setter and every display setter depends on them.
 */
public class NumericPad extends AbstractEventSource{

	/**
	 * The logger uses a fixed category string instead of the class, so its debug output is enabled
	 * or silenced under that exact name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.NumericPad");

	/**
	 * Holds the last flag passed to setNumericPadEnabled; it stays null until init or another
	 * caller sets it, and writing a single key's enabled flag does not update it.
	 */
	private Boolean numericPadEnabled;
	
	/**
	 * Each key has the same five fields: the Number written on a press, then caption, enabled,
	 * image and styles, which are exposed as bound properties.
	 */
	private Number zero;
	private String zeroCaption;
	private Boolean zeroEnabled;
	private Object zeroImage;
	private String zeroStyles;
	private Number one;
	private String oneCaption;
	private Boolean oneEnabled;
	private Object oneImage;
	private String oneStyles;
	private Number two;
	private String twoCaption;
	private Boolean twoEnabled;
	private Object twoImage;
	private String twoStyles;
	private Number three;
	private String threeCaption;
	private Boolean threeEnabled;
	private Object threeImage;
	private String threeStyles;
	private Number four;
	private String fourCaption;
	private Boolean fourEnabled;
	private Object fourImage;
	private String fourStyles;
	private Number five;
	private String fiveCaption;
	private Boolean fiveEnabled;
	private Object fiveImage;
	private String fiveStyles;
	private Number six;
	private String sixCaption;
	private Boolean sixEnabled;
	private Object sixImage;
	private String sixStyles;
	private Number seven;
	private String sevenCaption;
	private Boolean sevenEnabled;
	private Object sevenImage;
	private String sevenStyles;
	private Number eight;
	private String eightCaption;
	private Boolean eightEnabled;
	private Object eightImage;
	private String eightStyles;
	private Number nine;
	private String nineCaption;
	private Boolean nineEnabled;
	private Object nineImage;
	private String nineStyles;
	/**
	 * The dzero key follows the same five-field pattern as the digit keys.
	 */
	private Number dzero;
	private String dzeroCaption;
	private Boolean dzeroEnabled;
	private Object dzeroImage;
	private String dzeroStyles;
	/**
	 * The dot key's fields work like every other key's; only the character its value setter sends
	 * differs.
	 */
	private Number dot;
	private String dotCaption;
	private Boolean dotEnabled;
	private Object dotImage;
	private String dotStyles;
 
	public Number getZero() {
		return zero;
	}
	/**
	 * Acts as the press handler for the zero key: the sign of the new value decides whether the
	 * state machine hears a press, and the value is stored either way.
	 */
	public void setZero(Number zero) {
		// The test truncates through longValue, so 1 or -1 triggers a "0" event but 0.9 truncates
		// to 0 and sends nothing; a null argument throws NullPointerException before anything is
		// stored.
		if (zero.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "0"));
		// The value is stored only after processEvent returns, so getZero still gives the previous
		// value while the event is handled; writing 0 resets the field silently.
		this.zero = zero;
	}
	public String getZeroCaption() {
		return zeroCaption;
	}
	public void setZeroCaption(String zeroCaption) {
		// Logs the old and the new caption before the change is fired, so the debug output shows
		// both sides of every update.
		log.debug("firePropertyChange(\"zeroCaption\",{},{}", this.zeroCaption, zeroCaption);
		// Java evaluates the arguments left to right, so the old caption is read before the
		// assignment runs, and the field already holds the new caption when listeners are
		// notified.
		this.pcs.firePropertyChange("zeroCaption", this.zeroCaption, this.zeroCaption = zeroCaption);
	}
	public Boolean getZeroEnabled() {
		return zeroEnabled;
	}
	public void setZeroEnabled(Boolean zeroEnabled) {
		log.debug("firePropertyChange(\"zeroEnabled\",{},{}", this.zeroEnabled, zeroEnabled);
		// Boolean allows null as well as true and false, and a null flag passes through to
		// listeners unchanged.
		this.pcs.firePropertyChange("zeroEnabled", this.zeroEnabled, this.zeroEnabled = zeroEnabled);
	}
	public Object getZeroImage() {
		return zeroImage;
	}
	public void setZeroImage(Object zeroImage) {
		log.debug("firePropertyChange(\"zeroImage\",{},{}", this.zeroImage, zeroImage);
		// The image is typed as Object, so any value is stored and passed to listeners without a
		// check.
		this.pcs.firePropertyChange("zeroImage", this.zeroImage, this.zeroImage = zeroImage);
	}
	public String getZeroStyles() {
		return zeroStyles;
	}
	public void setZeroStyles(String zeroStyles) {
		log.debug("firePropertyChange(\"zeroStyles\",{},{}", this.zeroStyles, zeroStyles);
		// Styles are kept as one string and forwarded unparsed, so any format rules belong to the
		// listeners.
		this.pcs.firePropertyChange("zeroStyles", this.zeroStyles, this.zeroStyles = zeroStyles);
	}
	public Number getOne() {
		return one;
	}
	/**
	 * There is no comparison with the stored value, so writing 1 twice sends two "1" events, one
	 * for each press.
	 */
	public void setOne(Number one) {
		if (one.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "1"));
		this.one = one;
	}
	public String getOneCaption() {
		return oneCaption;
	}
	public void setOneCaption(String oneCaption) {
		log.debug("firePropertyChange(\"oneCaption\",{},{}", this.oneCaption, oneCaption);
		// The property name string must match the getter and setter pair exactly, because bound
		// views pair the change event with this property by that name.
		this.pcs.firePropertyChange("oneCaption", this.oneCaption, this.oneCaption = oneCaption);
	}
	public Boolean getOneEnabled() {
		return oneEnabled;
	}
	public void setOneEnabled(Boolean oneEnabled) {
		log.debug("firePropertyChange(\"oneEnabled\",{},{}", this.oneEnabled, oneEnabled);
		this.pcs.firePropertyChange("oneEnabled", this.oneEnabled, this.oneEnabled = oneEnabled);
	}
	public Object getOneImage() {
		return oneImage;
	}
	public void setOneImage(Object oneImage) {
		log.debug("firePropertyChange(\"oneImage\",{},{}", this.oneImage, oneImage);
		this.pcs.firePropertyChange("oneImage", this.oneImage, this.oneImage = oneImage);
	}
	public String getOneStyles() {
		return oneStyles;
	}
	public void setOneStyles(String oneStyles) {
		log.debug("firePropertyChange(\"oneStyles\",{},{}", this.oneStyles, oneStyles);
		this.pcs.firePropertyChange("oneStyles", this.oneStyles, this.oneStyles = oneStyles);
	}
	public Number getTwo() {
		return two;
	}
	/**
	 * Unlike the display setters, the value setters fire no property change, so a view bound to
	 * two receives no update from this method.
	 */
	public void setTwo(Number two) {
		if (two.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "2"));
		this.two = two;
	}
	public String getTwoCaption() {
		return twoCaption;
	}
	public void setTwoCaption(String twoCaption) {
		log.debug("firePropertyChange(\"twoCaption\",{},{}", this.twoCaption, twoCaption);
		// The debug message lists the old value first and the new value second, in the same order
		// as the firePropertyChange arguments.
		this.pcs.firePropertyChange("twoCaption", this.twoCaption, this.twoCaption = twoCaption);
	}
	public Boolean getTwoEnabled() {
		return twoEnabled;
	}
	public void setTwoEnabled(Boolean twoEnabled) {
		log.debug("firePropertyChange(\"twoEnabled\",{},{}", this.twoEnabled, twoEnabled);
		this.pcs.firePropertyChange("twoEnabled", this.twoEnabled, this.twoEnabled = twoEnabled);
	}
	public Object getTwoImage() {
		return twoImage;
	}
	public void setTwoImage(Object twoImage) {
		log.debug("firePropertyChange(\"twoImage\",{},{}", this.twoImage, twoImage);
		this.pcs.firePropertyChange("twoImage", this.twoImage, this.twoImage = twoImage);
	}
	public String getTwoStyles() {
		return twoStyles;
	}
	public void setTwoStyles(String twoStyles) {
		log.debug("firePropertyChange(\"twoStyles\",{},{}", this.twoStyles, twoStyles);
		this.pcs.firePropertyChange("twoStyles", this.twoStyles, this.twoStyles = twoStyles);
	}
	public Number getThree() {
		return three;
	}
	/**
	 * The event always carries "3" whatever the number is; the number only decides whether a press
	 * happens at all.
	 */
	public void setThree(Number three) {
		if (three.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "3"));
		this.three = three;
	}
	public String getThreeCaption() {
		return threeCaption;
	}
	public void setThreeCaption(String threeCaption) {
		log.debug("firePropertyChange(\"threeCaption\",{},{}", this.threeCaption, threeCaption);
		this.pcs.firePropertyChange("threeCaption", this.threeCaption, this.threeCaption = threeCaption);
	}
	public Boolean getThreeEnabled() {
		return threeEnabled;
	}
	public void setThreeEnabled(Boolean threeEnabled) {
		log.debug("firePropertyChange(\"threeEnabled\",{},{}", this.threeEnabled, threeEnabled);
		this.pcs.firePropertyChange("threeEnabled", this.threeEnabled, this.threeEnabled = threeEnabled);
	}
	public Object getThreeImage() {
		return threeImage;
	}
	public void setThreeImage(Object threeImage) {
		log.debug("firePropertyChange(\"threeImage\",{},{}", this.threeImage, threeImage);
		this.pcs.firePropertyChange("threeImage", this.threeImage, this.threeImage = threeImage);
	}
	public String getThreeStyles() {
		return threeStyles;
	}
	public void setThreeStyles(String threeStyles) {
		log.debug("firePropertyChange(\"threeStyles\",{},{}", this.threeStyles, threeStyles);
		this.pcs.firePropertyChange("threeStyles", this.threeStyles, this.threeStyles = threeStyles);
	}
	public Number getFour() {
		return four;
	}
	/**
	 * A negative value such as -4 also counts as a press, because the check is for non-zero and
	 * not for a positive value.
	 */
	public void setFour(Number four) {
		if (four.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "4"));
		this.four = four;
	}
	public String getFourCaption() {
		return fourCaption;
	}
	public void setFourCaption(String fourCaption) {
		log.debug("firePropertyChange(\"fourCaption\",{},{}", this.fourCaption, fourCaption);
		this.pcs.firePropertyChange("fourCaption", this.fourCaption, this.fourCaption = fourCaption);
	}
	public Boolean getFourEnabled() {
		return fourEnabled;
	}
	public void setFourEnabled(Boolean fourEnabled) {
		log.debug("firePropertyChange(\"fourEnabled\",{},{}", this.fourEnabled, fourEnabled);
		this.pcs.firePropertyChange("fourEnabled", this.fourEnabled, this.fourEnabled = fourEnabled);
	}
	public Object getFourImage() {
		return fourImage;
	}
	public void setFourImage(Object fourImage) {
		log.debug("firePropertyChange(\"fourImage\",{},{}", this.fourImage, fourImage);
		this.pcs.firePropertyChange("fourImage", this.fourImage, this.fourImage = fourImage);
	}
	public String getFourStyles() {
		return fourStyles;
	}
	public void setFourStyles(String fourStyles) {
		log.debug("firePropertyChange(\"fourStyles\",{},{}", this.fourStyles, fourStyles);
		this.pcs.firePropertyChange("fourStyles", this.fourStyles, this.fourStyles = fourStyles);
	}
	public Number getFive() {
		return five;
	}
	/**
	 * A Double of 5.7 truncates to 5 and sends "5", and a value of 2 would send the same "5"
	 * event.
	 */
	public void setFive(Number five) {
		if (five.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "5"));
		this.five = five;
	}
	public String getFiveCaption() {
		return fiveCaption;
	}
	public void setFiveCaption(String fiveCaption) {
		log.debug("firePropertyChange(\"fiveCaption\",{},{}", this.fiveCaption, fiveCaption);
		this.pcs.firePropertyChange("fiveCaption", this.fiveCaption, this.fiveCaption = fiveCaption);
	}
	public Boolean getFiveEnabled() {
		return fiveEnabled;
	}
	public void setFiveEnabled(Boolean fiveEnabled) {
		log.debug("firePropertyChange(\"fiveEnabled\",{},{}", this.fiveEnabled, fiveEnabled);
		this.pcs.firePropertyChange("fiveEnabled", this.fiveEnabled, this.fiveEnabled = fiveEnabled);
	}
	public Object getFiveImage() {
		return fiveImage;
	}
	public void setFiveImage(Object fiveImage) {
		log.debug("firePropertyChange(\"fiveImage\",{},{}", this.fiveImage, fiveImage);
		this.pcs.firePropertyChange("fiveImage", this.fiveImage, this.fiveImage = fiveImage);
	}
	public String getFiveStyles() {
		return fiveStyles;
	}
	public void setFiveStyles(String fiveStyles) {
		log.debug("firePropertyChange(\"fiveStyles\",{},{}", this.fiveStyles, fiveStyles);
		this.pcs.firePropertyChange("fiveStyles", this.fiveStyles, this.fiveStyles = fiveStyles);
	}
	public Number getSix() {
		return six;
	}
	/**
	 * Long.MIN_VALUE is non-zero and so counts as a press, because longValue does not wrap to zero
	 * for it.
	 */
	public void setSix(Number six) {
		if (six.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "6"));
		this.six = six;
	}
	public String getSixCaption() {
		return sixCaption;
	}
	public void setSixCaption(String sixCaption) {
		log.debug("firePropertyChange(\"sixCaption\",{},{}", this.sixCaption, sixCaption);
		this.pcs.firePropertyChange("sixCaption", this.sixCaption, this.sixCaption = sixCaption);
	}
	public Boolean getSixEnabled() {
		return sixEnabled;
	}
	public void setSixEnabled(Boolean sixEnabled) {
		log.debug("firePropertyChange(\"sixEnabled\",{},{}", this.sixEnabled, sixEnabled);
		this.pcs.firePropertyChange("sixEnabled", this.sixEnabled, this.sixEnabled = sixEnabled);
	}
	public Object getSixImage() {
		return sixImage;
	}
	public void setSixImage(Object sixImage) {
		log.debug("firePropertyChange(\"sixImage\",{},{}", this.sixImage, sixImage);
		this.pcs.firePropertyChange("sixImage", this.sixImage, this.sixImage = sixImage);
	}
	public String getSixStyles() {
		return sixStyles;
	}
	public void setSixStyles(String sixStyles) {
		log.debug("firePropertyChange(\"sixStyles\",{},{}", this.sixStyles, sixStyles);
		this.pcs.firePropertyChange("sixStyles", this.sixStyles, this.sixStyles = sixStyles);
	}
	public Number getSeven() {
		return seven;
	}
	/**
	 * If processEvent throws, the exception propagates and the assignment below is skipped,
	 * leaving seven at its previous value.
	 */
	public void setSeven(Number seven) {
		if (seven.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "7"));
		this.seven = seven;
	}
	public String getSevenCaption() {
		return sevenCaption;
	}
	public void setSevenCaption(String sevenCaption) {
		log.debug("firePropertyChange(\"sevenCaption\",{},{}", this.sevenCaption, sevenCaption);
		this.pcs.firePropertyChange("sevenCaption", this.sevenCaption, this.sevenCaption = sevenCaption);
	}
	public Boolean getSevenEnabled() {
		return sevenEnabled;
	}
	public void setSevenEnabled(Boolean sevenEnabled) {
		log.debug("firePropertyChange(\"sevenEnabled\",{},{}", this.sevenEnabled, sevenEnabled);
		this.pcs.firePropertyChange("sevenEnabled", this.sevenEnabled, this.sevenEnabled = sevenEnabled);
	}
	public Object getSevenImage() {
		return sevenImage;
	}
	public void setSevenImage(Object sevenImage) {
		log.debug("firePropertyChange(\"sevenImage\",{},{}", this.sevenImage, sevenImage);
		this.pcs.firePropertyChange("sevenImage", this.sevenImage, this.sevenImage = sevenImage);
	}
	public String getSevenStyles() {
		return sevenStyles;
	}
	public void setSevenStyles(String sevenStyles) {
		log.debug("firePropertyChange(\"sevenStyles\",{},{}", this.sevenStyles, sevenStyles);
		this.pcs.firePropertyChange("sevenStyles", this.sevenStyles, this.sevenStyles = sevenStyles);
	}
	public Number getEight() {
		return eight;
	}
	public void setEight(Number eight) {
		// The sole check is on the numeric value; eightEnabled is not consulted, so a disabled key
		// still sends "8" when this setter is called directly.
		if (eight.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "8"));
		this.eight = eight;
	}
	public String getEightCaption() {
		return eightCaption;
	}
	public void setEightCaption(String eightCaption) {
		log.debug("firePropertyChange(\"eightCaption\",{},{}", this.eightCaption, eightCaption);
		this.pcs.firePropertyChange("eightCaption", this.eightCaption, this.eightCaption = eightCaption);
	}
	public Boolean getEightEnabled() {
		return eightEnabled;
	}
	public void setEightEnabled(Boolean eightEnabled) {
		log.debug("firePropertyChange(\"eightEnabled\",{},{}", this.eightEnabled, eightEnabled);
		this.pcs.firePropertyChange("eightEnabled", this.eightEnabled, this.eightEnabled = eightEnabled);
	}
	public Object getEightImage() {
		return eightImage;
	}
	public void setEightImage(Object eightImage) {
		log.debug("firePropertyChange(\"eightImage\",{},{}", this.eightImage, eightImage);
		this.pcs.firePropertyChange("eightImage", this.eightImage, this.eightImage = eightImage);
	}
	public String getEightStyles() {
		return eightStyles;
	}
	public void setEightStyles(String eightStyles) {
		log.debug("firePropertyChange(\"eightStyles\",{},{}", this.eightStyles, eightStyles);
		this.pcs.firePropertyChange("eightStyles", this.eightStyles, this.eightStyles = eightStyles);
	}
	public Number getNine() {
		return nine;
	}
	public void setNine(Number nine) {
		// The event names the state machine as both target and source, the same way in all twelve
		// value setters.
		if (nine.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "9"));
		this.nine = nine;
	}
	public String getNineCaption() {
		return nineCaption;
	}
	public void setNineCaption(String nineCaption) {
		log.debug("firePropertyChange(\"nineCaption\",{},{}", this.nineCaption, nineCaption);
		this.pcs.firePropertyChange("nineCaption", this.nineCaption, this.nineCaption = nineCaption);
	}
	public Boolean getNineEnabled() {
		return nineEnabled;
	}
	public void setNineEnabled(Boolean nineEnabled) {
		log.debug("firePropertyChange(\"nineEnabled\",{},{}", this.nineEnabled, nineEnabled);
		this.pcs.firePropertyChange("nineEnabled", this.nineEnabled, this.nineEnabled = nineEnabled);
	}
	public Object getNineImage() {
		return nineImage;
	}
	public void setNineImage(Object nineImage) {
		log.debug("firePropertyChange(\"nineImage\",{},{}", this.nineImage, nineImage);
		this.pcs.firePropertyChange("nineImage", this.nineImage, this.nineImage = nineImage);
	}
	public String getNineStyles() {
		return nineStyles;
	}
	public void setNineStyles(String nineStyles) {
		log.debug("firePropertyChange(\"nineStyles\",{},{}", this.nineStyles, nineStyles);
		this.pcs.firePropertyChange("nineStyles", this.nineStyles, this.nineStyles = nineStyles);
	}
	public Number getDzero() {
		return dzero;
	}
	public void setDzero(Number dzero) {
		// The character sent for dzero comes from this literal, as in the other value setters; the
		// stored number plays no part in it.
		if (dzero.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "-"));
		this.dzero = dzero;
	}
	public String getDzeroCaption() {
		return dzeroCaption;
	}
	public void setDzeroCaption(String dzeroCaption) {
		log.debug("firePropertyChange(\"dzeroCaption\",{},{}", this.dzeroCaption, dzeroCaption);
		this.pcs.firePropertyChange("dzeroCaption", this.dzeroCaption, this.dzeroCaption = dzeroCaption);
	}
	public Boolean getDzeroEnabled() {
		return dzeroEnabled;
	}
	public void setDzeroEnabled(Boolean dzeroEnabled) {
		log.debug("firePropertyChange(\"dzeroEnabled\",{},{}", this.dzeroEnabled, dzeroEnabled);
		this.pcs.firePropertyChange("dzeroEnabled", this.dzeroEnabled, this.dzeroEnabled = dzeroEnabled);
	}
	public Object getDzeroImage() {
		return dzeroImage;
	}
	public void setDzeroImage(Object dzeroImage) {
		log.debug("firePropertyChange(\"dzeroImage\",{},{}", this.dzeroImage, dzeroImage);
		this.pcs.firePropertyChange("dzeroImage", this.dzeroImage, this.dzeroImage = dzeroImage);
	}
	public String getDzeroStyles() {
		return dzeroStyles;
	}
	public void setDzeroStyles(String dzeroStyles) {
		log.debug("firePropertyChange(\"dzeroStyles\",{},{}", this.dzeroStyles, dzeroStyles);
		this.pcs.firePropertyChange("dzeroStyles", this.dzeroStyles, this.dzeroStyles = dzeroStyles);
	}
	public Number getDot() {
		return dot;
	}
	/**
	 * Sends "." through the same KEYBOARD event path as the digits, so the state machine receives
	 * the separator the same way as any other key.
	 */
	public void setDot(Number dot) {
		if (dot.longValue() != 0)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "."));
		this.dot = dot;
	}
	public String getDotCaption() {
		return dotCaption;
	}
	public void setDotCaption(String dotCaption) {
		log.debug("firePropertyChange(\"dotCaption\",{},{}", this.dotCaption, dotCaption);
		// The dot caption is a plain property and has no link to the "." string that setDot sends.
		this.pcs.firePropertyChange("dotCaption", this.dotCaption, this.dotCaption = dotCaption);
	}
	public Boolean getDotEnabled() {
		return dotEnabled;
	}
	public void setDotEnabled(Boolean dotEnabled) {
		log.debug("firePropertyChange(\"dotEnabled\",{},{}", this.dotEnabled, dotEnabled);
		this.pcs.firePropertyChange("dotEnabled", this.dotEnabled, this.dotEnabled = dotEnabled);
	}
	public Object getDotImage() {
		return dotImage;
	}
	public void setDotImage(Object dotImage) {
		log.debug("firePropertyChange(\"dotImage\",{},{}", this.dotImage, dotImage);
		this.pcs.firePropertyChange("dotImage", this.dotImage, this.dotImage = dotImage);
	}
	public String getDotStyles() {
		return dotStyles;
	}
	public void setDotStyles(String dotStyles) {
		log.debug("firePropertyChange(\"dotStyles\",{},{}", this.dotStyles, dotStyles);
		this.pcs.firePropertyChange("dotStyles", this.dotStyles, this.dotStyles = dotStyles);
	}
	
	/**
	 * Returns the last flag given to the pad as a whole; a single key's enabled flag may differ
	 * after its own setter is called.
	 */
	public Boolean getNumericPadEnabled() {
		return numericPadEnabled;
	}

	/**
	 * Fans one flag out to all twelve keys; a null flag stores null in each enabled field as well
	 * as in numericPadEnabled.
	 */
	public void setNumericPadEnabled(Boolean numericPadEnabled) {
		// Every call below fires its own change, so one call can notify listeners of up to
		// thirteen properties, the twelve keys first.
		setZeroEnabled(numericPadEnabled);
		setOneEnabled(numericPadEnabled);
		setTwoEnabled(numericPadEnabled);
		setThreeEnabled(numericPadEnabled);
		setFourEnabled(numericPadEnabled);
		setFiveEnabled(numericPadEnabled);
		setSixEnabled(numericPadEnabled);
		setSevenEnabled(numericPadEnabled);
		setEightEnabled(numericPadEnabled);
		setNineEnabled(numericPadEnabled);
		setDzeroEnabled(numericPadEnabled);
		setDotEnabled(numericPadEnabled);
		// The numericPadEnabled change fires only after all twelve key flags are stored, so a
		// listener on it already sees the keys updated.
		log.debug("firePropertyChange(\"numericPadEnabled\",{},{}", this.numericPadEnabled, numericPadEnabled);
		this.pcs.firePropertyChange("numericPadEnabled", this.numericPadEnabled, this.numericPadEnabled = numericPadEnabled);
		}
	
	/**
	 * Overrides startup so that the pad begins disabled.
	 */
	@Override
	public void init(String host, int port) {
		// Base initialization runs first, so the cascade below uses the state that super.init has
		// already set up.
		super.init(host, port);
		// Disables all twelve keys and the pad flag, which fires thirteen changes; a caller must
		// enable the pad before any key is shown as usable.
		setNumericPadEnabled(false);
	}

	

}
