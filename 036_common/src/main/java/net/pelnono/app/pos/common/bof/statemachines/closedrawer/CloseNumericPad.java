/*
 * Holds the state of a numeric key pad that feeds a state machine. Each of the twelve keys (ten
 * digits, a double zero and a dot) has a numeric press value plus a caption, an enabled flag, an
 * image and a style string. Writing a nonzero number to a key's numeric property sends that key's
 * text to the inherited statemachine as a KEYBOARD MessageEvent, so a bound view produces input
 * just by setting the property. The other key properties are display state: their setters log each
 * change and announce it through the inherited pcs so listeners can refresh.
 * setCloseNumericPadEnabled switches all twelve enabled flags at once, and init leaves the pad
 * disabled once the base setup has run.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every display setter uses the inherited pcs field, and every nonzero press uses the inherited
 * statemachine field. Both must therefore be non-null before any display property is set or any
 * key is pressed, or the call throws NullPointerException.
 */
public class CloseNumericPad extends AbstractEventSource {


	/**
	 * The logger is named by a fixed string that puts a "datacontrol." prefix before the class's
	 * qualified name, so logging configuration must target that exact string. The setters only
	 * ever log at debug level.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseNumericPad");

	
	/**
	 * Master enabled flag. Only setCloseNumericPadEnabled writes it, and that method also
	 * overwrites every key's own flag. A later single-key enabled setter can therefore leave this
	 * flag and a key's flag disagreeing.
	 */
	private Boolean closeNumericPadEnabled;

	/**
	 * Each key has the same five fields. The Number is the last press value written and is never
	 * announced to listeners. Caption, enabled, image and styles are display state, and each of
	 * their setters fires a property change.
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

	private Number dzero;
	private String dzeroCaption;
	private Boolean dzeroEnabled;
	private Object dzeroImage;
	private String dzeroStyles;

	private Number dot;
	private String dotCaption;
	private Boolean dotEnabled;
	private Object dotImage;
	private String dotStyles;

	public Number getZero() {
		return zero;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setZero(Number zero) {
		// The press test uses longValue(), which drops any fraction. Setting 1 or -3 sends "0",
		// while setting 0 or 0.7 (long value 0) sends nothing. A null argument throws
		// NullPointerException here, before the field is written, so the stored value stays
		// unchanged.
		if (zero.longValue() != 0) {
			// Nothing compares the new value with the old one, so writing 1 twice in a row sends
			// the key twice. The field is assigned only after processEvent returns, so an
			// exception thrown from it leaves the previous value stored.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "0"));
		}
		// The press value is stored but no property change is fired for it, unlike the display
		// setters. It keeps the last written number until the next write.
		this.zero = zero;
	}

	public String getZeroCaption() {
		return zeroCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setZeroCaption(String zeroCaption) {
		// The debug line is written before the change is fired, so it records every call, even one
		// whose old and new values are equal.
		log.debug("firePropertyChange(\"zeroCaption\",{},{}", this.zeroCaption, zeroCaption);
		// Arguments are evaluated left to right, so this.zeroCaption is read as the old value
		// before the assignment in the third argument stores the new one, and that assignment
		// yields the new value. Swapping the two arguments would report the new caption as the
		// old. Because the field is assigned before firePropertyChange is entered, a listener
		// calling getZeroCaption already sees the new caption.
		pcs.firePropertyChange("zeroCaption", this.zeroCaption, this.zeroCaption = zeroCaption);
	}

	public Boolean getZeroEnabled() {
		return zeroEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setZeroEnabled(Boolean zeroEnabled) {
		log.debug("firePropertyChange(\"zeroEnabled\",{},{}", this.zeroEnabled, zeroEnabled);
		// The flag is a Boolean, so null is accepted, stored and passed on as the new value.
		// setCloseNumericPadEnabled also goes through this setter, so a bulk change produces one
		// event per key.
		pcs.firePropertyChange("zeroEnabled", this.zeroEnabled, this.zeroEnabled = zeroEnabled);
	}

	public Object getZeroImage() {
		return zeroImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setZeroImage(Object zeroImage) {
		log.debug("firePropertyChange(\"zeroImage\",{},{}", this.zeroImage, zeroImage);
		// The image is held as a plain Object without any type check, and whatever the caller
		// supplies is stored and forwarded unchanged.
		pcs.firePropertyChange("zeroImage", this.zeroImage, this.zeroImage = zeroImage);
	}

	public String getZeroStyles() {
		return zeroStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setZeroStyles(String zeroStyles) {
		log.debug("firePropertyChange(\"zeroStyles\",{},{}", this.zeroStyles, zeroStyles);
		// Same pattern as the caption setter: the old styles string is read before the third
		// argument stores the new one.
		pcs.firePropertyChange("zeroStyles", this.zeroStyles, this.zeroStyles = zeroStyles);
	}

	public Number getOne() {
		return one;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setOne(Number one) {
		// Same press rule as setZero, with key text "1". For example, a view that writes 1 on
		// press and 0 on release sends "1" exactly once per press, because the reset to 0 is not
		// forwarded.
		if (one.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "1"));
		}
		this.one = one;
	}

	public String getOneCaption() {
		return oneCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setOneCaption(String oneCaption) {
		log.debug("firePropertyChange(\"oneCaption\",{},{}", this.oneCaption, oneCaption);
		pcs.firePropertyChange("oneCaption", this.oneCaption, this.oneCaption = oneCaption);
	}

	public Boolean getOneEnabled() {
		return oneEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setOneEnabled(Boolean oneEnabled) {
		log.debug("firePropertyChange(\"oneEnabled\",{},{}", this.oneEnabled, oneEnabled);
		pcs.firePropertyChange("oneEnabled", this.oneEnabled, this.oneEnabled = oneEnabled);
	}

	public Object getOneImage() {
		return oneImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setOneImage(Object oneImage) {
		log.debug("firePropertyChange(\"oneImage\",{},{}", this.oneImage, oneImage);
		pcs.firePropertyChange("oneImage", this.oneImage, this.oneImage = oneImage);
	}

	public String getOneStyles() {
		return oneStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setOneStyles(String oneStyles) {
		log.debug("firePropertyChange(\"oneStyles\",{},{}", this.oneStyles, oneStyles);
		pcs.firePropertyChange("oneStyles", this.oneStyles, this.oneStyles = oneStyles);
	}

	public Number getTwo() {
		return two;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setTwo(Number two) {
		// Key text "2". Only the long value counts, so 2.9 or any other nonzero whole part
		// triggers the event, while the exact number stored is whatever was passed in.
		if (two.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "2"));
		}
		this.two = two;
	}

	public String getTwoCaption() {
		return twoCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setTwoCaption(String twoCaption) {
		log.debug("firePropertyChange(\"twoCaption\",{},{}", this.twoCaption, twoCaption);
		// A change to one key's caption touches only that key. The other keys' display properties
		// and the master flag stay unaffected.
		pcs.firePropertyChange("twoCaption", this.twoCaption, this.twoCaption = twoCaption);
	}

	public Boolean getTwoEnabled() {
		return twoEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setTwoEnabled(Boolean twoEnabled) {
		log.debug("firePropertyChange(\"twoEnabled\",{},{}", this.twoEnabled, twoEnabled);
		pcs.firePropertyChange("twoEnabled", this.twoEnabled, this.twoEnabled = twoEnabled);
	}

	public Object getTwoImage() {
		return twoImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setTwoImage(Object twoImage) {
		log.debug("firePropertyChange(\"twoImage\",{},{}", this.twoImage, twoImage);
		pcs.firePropertyChange("twoImage", this.twoImage, this.twoImage = twoImage);
	}

	public String getTwoStyles() {
		return twoStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setTwoStyles(String twoStyles) {
		log.debug("firePropertyChange(\"twoStyles\",{},{}", this.twoStyles, twoStyles);
		pcs.firePropertyChange("twoStyles", this.twoStyles, this.twoStyles = twoStyles);
	}

	public Number getThree() {
		return three;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setThree(Number three) {
		// Key text "3". The event is built fresh on each nonzero write, so no message object is
		// shared between presses.
		if (three.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "3"));
		}
		this.three = three;
	}

	public String getThreeCaption() {
		return threeCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setThreeCaption(String threeCaption) {
		log.debug("firePropertyChange(\"threeCaption\",{},{}", this.threeCaption, threeCaption);
		pcs.firePropertyChange("threeCaption", this.threeCaption, this.threeCaption = threeCaption);
	}

	public Boolean getThreeEnabled() {
		return threeEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setThreeEnabled(Boolean threeEnabled) {
		log.debug("firePropertyChange(\"threeEnabled\",{},{}", this.threeEnabled, threeEnabled);
		// The enabled flag here is not consulted by setThree: a press is forwarded even while
		// threeEnabled is false, so blocking input depends on the view honouring the flag.
		pcs.firePropertyChange("threeEnabled", this.threeEnabled, this.threeEnabled = threeEnabled);
	}

	public Object getThreeImage() {
		return threeImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setThreeImage(Object threeImage) {
		log.debug("firePropertyChange(\"threeImage\",{},{}", this.threeImage, threeImage);
		pcs.firePropertyChange("threeImage", this.threeImage, this.threeImage = threeImage);
	}

	public String getThreeStyles() {
		return threeStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setThreeStyles(String threeStyles) {
		log.debug("firePropertyChange(\"threeStyles\",{},{}", this.threeStyles, threeStyles);
		pcs.firePropertyChange("threeStyles", this.threeStyles, this.threeStyles = threeStyles);
	}

	public Number getFour() {
		return four;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFour(Number four) {
		// Key text "4". As with the other keys, a null argument fails at longValue() before any
		// event is sent.
		if (four.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "4"));
		}
		this.four = four;
	}

	public String getFourCaption() {
		return fourCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFourCaption(String fourCaption) {
		log.debug("firePropertyChange(\"fourCaption\",{},{}", this.fourCaption, fourCaption);
		pcs.firePropertyChange("fourCaption", this.fourCaption, this.fourCaption = fourCaption);
	}

	public Boolean getFourEnabled() {
		return fourEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFourEnabled(Boolean fourEnabled) {
		log.debug("firePropertyChange(\"fourEnabled\",{},{}", this.fourEnabled, fourEnabled);
		pcs.firePropertyChange("fourEnabled", this.fourEnabled, this.fourEnabled = fourEnabled);
	}

	public Object getFourImage() {
		return fourImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFourImage(Object fourImage) {
		log.debug("firePropertyChange(\"fourImage\",{},{}", this.fourImage, fourImage);
		// The old image reference is read before the assignment, so listeners get both the
		// previous and the new object.
		pcs.firePropertyChange("fourImage", this.fourImage, this.fourImage = fourImage);
	}

	public String getFourStyles() {
		return fourStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFourStyles(String fourStyles) {
		log.debug("firePropertyChange(\"fourStyles\",{},{}", this.fourStyles, fourStyles);
		pcs.firePropertyChange("fourStyles", this.fourStyles, this.fourStyles = fourStyles);
	}

	public Number getFive() {
		return five;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFive(Number five) {
		// Key text "5". The stored value is written after the event, so getFive returns the
		// previous number until processEvent has returned.
		if (five.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "5"));
		}
		this.five = five;
	}

	public String getFiveCaption() {
		return fiveCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFiveCaption(String fiveCaption) {
		log.debug("firePropertyChange(\"fiveCaption\",{},{}", this.fiveCaption, fiveCaption);
		pcs.firePropertyChange("fiveCaption", this.fiveCaption, this.fiveCaption = fiveCaption);
	}

	public Boolean getFiveEnabled() {
		return fiveEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFiveEnabled(Boolean fiveEnabled) {
		log.debug("firePropertyChange(\"fiveEnabled\",{},{}", this.fiveEnabled, fiveEnabled);
		pcs.firePropertyChange("fiveEnabled", this.fiveEnabled, this.fiveEnabled = fiveEnabled);
	}

	public Object getFiveImage() {
		return fiveImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFiveImage(Object fiveImage) {
		log.debug("firePropertyChange(\"fiveImage\",{},{}", this.fiveImage, fiveImage);
		pcs.firePropertyChange("fiveImage", this.fiveImage, this.fiveImage = fiveImage);
	}

	public String getFiveStyles() {
		return fiveStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setFiveStyles(String fiveStyles) {
		log.debug("firePropertyChange(\"fiveStyles\",{},{}", this.fiveStyles, fiveStyles);
		// Styles are kept as a single string and forwarded whole; this class does not split or
		// merge style names.
		pcs.firePropertyChange("fiveStyles", this.fiveStyles, this.fiveStyles = fiveStyles);
	}

	public Number getSix() {
		return six;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSix(Number six) {
		// Key text "6". A negative value such as -1 is nonzero and therefore sends the key like
		// any other press.
		if (six.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "6"));
		}
		this.six = six;
	}

	public String getSixCaption() {
		return sixCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSixCaption(String sixCaption) {
		log.debug("firePropertyChange(\"sixCaption\",{},{}", this.sixCaption, sixCaption);
		pcs.firePropertyChange("sixCaption", this.sixCaption, this.sixCaption = sixCaption);
	}

	public Boolean getSixEnabled() {
		return sixEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSixEnabled(Boolean sixEnabled) {
		log.debug("firePropertyChange(\"sixEnabled\",{},{}", this.sixEnabled, sixEnabled);
		pcs.firePropertyChange("sixEnabled", this.sixEnabled, this.sixEnabled = sixEnabled);
	}

	public Object getSixImage() {
		return sixImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSixImage(Object sixImage) {
		log.debug("firePropertyChange(\"sixImage\",{},{}", this.sixImage, sixImage);
		pcs.firePropertyChange("sixImage", this.sixImage, this.sixImage = sixImage);
	}

	public String getSixStyles() {
		return sixStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSixStyles(String sixStyles) {
		log.debug("firePropertyChange(\"sixStyles\",{},{}", this.sixStyles, sixStyles);
		// Same read-old-then-assign ordering as the other display setters, which keeps the old and
		// new values correct in the event.
		pcs.firePropertyChange("sixStyles", this.sixStyles, this.sixStyles = sixStyles);
	}

	public Number getSeven() {
		return seven;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSeven(Number seven) {
		// Key text "7". Each nonzero write sends one event, whatever the previous stored value
		// was.
		if (seven.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "7"));
		}
		this.seven = seven;
	}

	public String getSevenCaption() {
		return sevenCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSevenCaption(String sevenCaption) {
		log.debug("firePropertyChange(\"sevenCaption\",{},{}", this.sevenCaption, sevenCaption);
		pcs.firePropertyChange("sevenCaption", this.sevenCaption, this.sevenCaption = sevenCaption);
	}

	public Boolean getSevenEnabled() {
		return sevenEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSevenEnabled(Boolean sevenEnabled) {
		log.debug("firePropertyChange(\"sevenEnabled\",{},{}", this.sevenEnabled, sevenEnabled);
		pcs.firePropertyChange("sevenEnabled", this.sevenEnabled, this.sevenEnabled = sevenEnabled);
	}

	public Object getSevenImage() {
		return sevenImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSevenImage(Object sevenImage) {
		log.debug("firePropertyChange(\"sevenImage\",{},{}", this.sevenImage, sevenImage);
		pcs.firePropertyChange("sevenImage", this.sevenImage, this.sevenImage = sevenImage);
	}

	public String getSevenStyles() {
		return sevenStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setSevenStyles(String sevenStyles) {
		log.debug("firePropertyChange(\"sevenStyles\",{},{}", this.sevenStyles, sevenStyles);
		pcs.firePropertyChange("sevenStyles", this.sevenStyles, this.sevenStyles = sevenStyles);
	}

	public Number getEight() {
		return eight;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setEight(Number eight) {
		// Key text "8". The state machine is given as both the first argument and the receiver of
		// processEvent.
		if (eight.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "8"));
		}
		this.eight = eight;
	}

	public String getEightCaption() {
		return eightCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setEightCaption(String eightCaption) {
		log.debug("firePropertyChange(\"eightCaption\",{},{}", this.eightCaption, eightCaption);
		pcs.firePropertyChange("eightCaption", this.eightCaption, this.eightCaption = eightCaption);
	}

	public Boolean getEightEnabled() {
		return eightEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setEightEnabled(Boolean eightEnabled) {
		log.debug("firePropertyChange(\"eightEnabled\",{},{}", this.eightEnabled, eightEnabled);
		// Written individually here or in bulk by setCloseNumericPadEnabled. The last write wins,
		// with no link back to the master flag.
		pcs.firePropertyChange("eightEnabled", this.eightEnabled, this.eightEnabled = eightEnabled);
	}

	public Object getEightImage() {
		return eightImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setEightImage(Object eightImage) {
		log.debug("firePropertyChange(\"eightImage\",{},{}", this.eightImage, eightImage);
		pcs.firePropertyChange("eightImage", this.eightImage, this.eightImage = eightImage);
	}

	public String getEightStyles() {
		return eightStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setEightStyles(String eightStyles) {
		log.debug("firePropertyChange(\"eightStyles\",{},{}", this.eightStyles, eightStyles);
		pcs.firePropertyChange("eightStyles", this.eightStyles, this.eightStyles = eightStyles);
	}

	public Number getNine() {
		return nine;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setNine(Number nine) {
		// Key text "9", the last of the single-digit keys. The double zero and dot keys below
		// follow the same rule with different texts.
		if (nine.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "9"));
		}
		this.nine = nine;
	}

	public String getNineCaption() {
		return nineCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setNineCaption(String nineCaption) {
		log.debug("firePropertyChange(\"nineCaption\",{},{}", this.nineCaption, nineCaption);
		pcs.firePropertyChange("nineCaption", this.nineCaption, this.nineCaption = nineCaption);
	}

	public Boolean getNineEnabled() {
		return nineEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setNineEnabled(Boolean nineEnabled) {
		log.debug("firePropertyChange(\"nineEnabled\",{},{}", this.nineEnabled, nineEnabled);
		pcs.firePropertyChange("nineEnabled", this.nineEnabled, this.nineEnabled = nineEnabled);
	}

	public Object getNineImage() {
		return nineImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setNineImage(Object nineImage) {
		log.debug("firePropertyChange(\"nineImage\",{},{}", this.nineImage, nineImage);
		// The image is stored as given, so passing null clears it and announces null as the new
		// value.
		pcs.firePropertyChange("nineImage", this.nineImage, this.nineImage = nineImage);
	}

	public String getNineStyles() {
		return nineStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setNineStyles(String nineStyles) {
		log.debug("firePropertyChange(\"nineStyles\",{},{}", this.nineStyles, nineStyles);
		pcs.firePropertyChange("nineStyles", this.nineStyles, this.nineStyles = nineStyles);
	}

	public Number getDzero() {
		return dzero;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDzero(Number dzero) {
		// Same rule as setZero, but the key text sent is "00".
		if (dzero.longValue() != 0) {
			// The text "00" is sent as one event, so the state machine receives a single key
			// rather than two separate "0" events.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "00"));
		}
		this.dzero = dzero;
	}

	public String getDzeroCaption() {
		return dzeroCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDzeroCaption(String dzeroCaption) {
		log.debug("firePropertyChange(\"dzeroCaption\",{},{}", this.dzeroCaption, dzeroCaption);
		pcs.firePropertyChange("dzeroCaption", this.dzeroCaption, this.dzeroCaption = dzeroCaption);
	}

	public Boolean getDzeroEnabled() {
		return dzeroEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDzeroEnabled(Boolean dzeroEnabled) {
		log.debug("firePropertyChange(\"dzeroEnabled\",{},{}", this.dzeroEnabled, dzeroEnabled);
		// The double zero key has its own enabled flag, separate from the zero key's, so the two
		// can be switched independently.
		pcs.firePropertyChange("dzeroEnabled", this.dzeroEnabled, this.dzeroEnabled = dzeroEnabled);
	}

	public Object getDzeroImage() {
		return dzeroImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDzeroImage(Object dzeroImage) {
		log.debug("firePropertyChange(\"dzeroImage\",{},{}", this.dzeroImage, dzeroImage);
		pcs.firePropertyChange("dzeroImage", this.dzeroImage, this.dzeroImage = dzeroImage);
	}

	public String getDzeroStyles() {
		return dzeroStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDzeroStyles(String dzeroStyles) {
		log.debug("firePropertyChange(\"dzeroStyles\",{},{}", this.dzeroStyles, dzeroStyles);
		pcs.firePropertyChange("dzeroStyles", this.dzeroStyles, this.dzeroStyles = dzeroStyles);
	}

	public Number getDot() {
		return dot;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDot(Number dot) {
		// The dot key sends "." under the same nonzero test. Whether a second dot in an amount is
		// accepted is up to the state machine, since this setter forwards every nonzero write.
		if (dot.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.KEYBOARD, "."));
		}
		this.dot = dot;
	}

	public String getDotCaption() {
		return dotCaption;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDotCaption(String dotCaption) {
		log.debug("firePropertyChange(\"dotCaption\",{},{}", this.dotCaption, dotCaption);
		pcs.firePropertyChange("dotCaption", this.dotCaption, this.dotCaption = dotCaption);
	}

	public Boolean getDotEnabled() {
		return dotEnabled;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDotEnabled(Boolean dotEnabled) {
		log.debug("firePropertyChange(\"dotEnabled\",{},{}", this.dotEnabled, dotEnabled);
		// The last of the twelve key flags that setCloseNumericPadEnabled sets before firing its
		// own change.
		pcs.firePropertyChange("dotEnabled", this.dotEnabled, this.dotEnabled = dotEnabled);
	}

	public Object getDotImage() {
		return dotImage;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDotImage(Object dotImage) {
		log.debug("firePropertyChange(\"dotImage\",{},{}", this.dotImage, dotImage);
		pcs.firePropertyChange("dotImage", this.dotImage, this.dotImage = dotImage);
	}

	public String getDotStyles() {
		return dotStyles;
	}

	/**
	 * side effect!
	 * 
	 */
	public void setDotStyles(String dotStyles) {
		log.debug("firePropertyChange(\"dotStyles\",{},{}", this.dotStyles, dotStyles);
		// Like the other style setters, this changes only the dot key's styles and fires exactly
		// one property change call.
		pcs.firePropertyChange("dotStyles", this.dotStyles, this.dotStyles = dotStyles);
	}

	public Boolean getCloseNumericPadEnabled() {
		return closeNumericPadEnabled;
	}

	/**
	 * side effects!
	 * 
	 */
	public void setCloseNumericPadEnabled(Boolean closeNumericPadEnabled) {
		// The key flags are set first, each firing its own change, and the master flag's change is
		// fired last. A listener on closeNumericPadEnabled therefore sees all twelve key flags
		// already updated. Only the enabled flags are touched; captions, images, styles and press
		// values stay as they were.
		setZeroEnabled(closeNumericPadEnabled);
		setOneEnabled(closeNumericPadEnabled);
		setTwoEnabled(closeNumericPadEnabled);
		setThreeEnabled(closeNumericPadEnabled);
		setFourEnabled(closeNumericPadEnabled);
		setFiveEnabled(closeNumericPadEnabled);
		setSixEnabled(closeNumericPadEnabled);
		setSevenEnabled(closeNumericPadEnabled);
		setEightEnabled(closeNumericPadEnabled);
		setNineEnabled(closeNumericPadEnabled);
		setDzeroEnabled(closeNumericPadEnabled);
		setDotEnabled(closeNumericPadEnabled);

		// Logged after the twelve key changes, so in the debug log the master flag appears after
		// the individual keys.
		log.debug("firePropertyChange(\"closeNumericPadEnabled\",{},{}", this.closeNumericPadEnabled,
				closeNumericPadEnabled);
		// The master field is assigned in the third argument, after the key setters have run.
		// Passing null sets every key's flag to null as well.
		pcs.firePropertyChange("closeNumericPadEnabled", this.closeNumericPadEnabled,
				this.closeNumericPadEnabled = closeNumericPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// super.init runs first so the base class finishes its own setup with the host and port
		// before the pad is touched. The disable below uses the same setters, which rely on the
		// inherited fields.
		super.init(host, port);

		// Starting disabled means every key is flagged unusable until something calls
		// setCloseNumericPadEnabled(true) or enables keys one by one. Because the change goes
		// through the normal setters, listeners already attached receive the thirteen disable
		// events.
		setCloseNumericPadEnabled(false);
	}

}
