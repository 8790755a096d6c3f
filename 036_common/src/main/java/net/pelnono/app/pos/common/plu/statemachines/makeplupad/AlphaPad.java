/*
 * Keeps the bindable state of a pad of 35 keys, indexed 0 to 34, plus one flag for the whole pad.
 * Each key has a numeric trigger value, a caption, an enabled flag, an image and a style string.
 * The caption, enabled, image and style setters, and the pad flag setter, log the old and new
 * value and then announce the change through the inherited pcs, so bound views can follow it. Each
 * numeric key setter instead sends any non-zero value to the inherited statemachine as an ID
 * MessageEvent whose text is that key's index, and fires no property change. After the base setup,
 * init switches the whole pad off.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A dto eventsource class.
 */
@SuppressWarnings("all")
public class AlphaPad extends AbstractEventSource {
	/**
	 * Instance logger under the category "datacontrol." plus the class name, so the debug output
	 * of these setters is controlled by that category. SLF4J returns the same logger for equal
	 * names, so all instances share it.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.AlphaPad");

	/**
	 * Whole-pad enabled flag. It is null until set, and init sets it to false, so a freshly
	 * initialised pad reports false.
	 */
	private Boolean alphaPadEnabled;

	/**
	 * Last value passed to setAlpha0. Only a non-zero value also sends event "0", and nothing here
	 * resets the field, so it keeps the last value given.
	 */
	private Number alpha0;

	/**
	 * Caption of key 0. It starts as null, so the first caption set is announced as a change from
	 * null.
	 */
	private String alpha0Caption;

	/**
	 * Enabled flag of key 0 as a Boolean wrapper, so it has three states: null before any call,
	 * then true or false.
	 */
	private Boolean alpha0Enabled;

	/**
	 * Image of key 0, typed Object so any image reference can be bound. This class only stores and
	 * announces it and never reads it.
	 */
	private Object alpha0Image;

	/**
	 * Style string of key 0, handed to listeners unchanged.
	 */
	private String alpha0Styles;

	/**
	 * Trigger value for key 1. A non-zero value passed through setAlpha1 raises event "1".
	 */
	private Number alpha1;

	private String alpha1Caption;

	private Boolean alpha1Enabled;

	private Object alpha1Image;

	private String alpha1Styles;

	/**
	 * Trigger value for key 2, read back by getAlpha2. It keeps its last value because nothing
	 * here clears it.
	 */
	private Number alpha2;

	private String alpha2Caption;

	private Boolean alpha2Enabled;

	private Object alpha2Image;

	private String alpha2Styles;

	/**
	 * Key 3's trigger value. Its setter sends "3" only for a non-zero value.
	 */
	private Number alpha3;

	private String alpha3Caption;

	private Boolean alpha3Enabled;

	private Object alpha3Image;

	private String alpha3Styles;

	/**
	 * Trigger value for key 4. It is stored without any property change event.
	 */
	private Number alpha4;

	private String alpha4Caption;

	private Boolean alpha4Enabled;

	private Object alpha4Image;

	private String alpha4Styles;

	/**
	 * Trigger value for key 5. It is null until setAlpha5 runs once.
	 */
	private Number alpha5;

	private String alpha5Caption;

	private Boolean alpha5Enabled;

	private Object alpha5Image;

	private String alpha5Styles;

	/**
	 * Trigger value for key 6. The event sent for it always carries the text "6", whatever the
	 * value.
	 */
	private Number alpha6;

	private String alpha6Caption;

	private Boolean alpha6Enabled;

	private Object alpha6Image;

	private String alpha6Styles;

	/**
	 * Trigger value for key 7. Any non-zero long conversion of it leads to event "7".
	 */
	private Number alpha7;

	private String alpha7Caption;

	private Boolean alpha7Enabled;

	private Object alpha7Image;

	private String alpha7Styles;

	/**
	 * Trigger value for key 8. It is set only after the state machine has handled the press.
	 */
	private Number alpha8;

	private String alpha8Caption;

	private Boolean alpha8Enabled;

	private Object alpha8Image;

	private String alpha8Styles;

	/**
	 * Trigger value for key 9, the last single-digit index.
	 */
	private Number alpha9;

	private String alpha9Caption;

	private Boolean alpha9Enabled;

	private Object alpha9Image;

	private String alpha9Styles;

	/**
	 * Trigger value for key 10. Its event text is the two-character string "10".
	 */
	private Number alpha10;

	private String alpha10Caption;

	private Boolean alpha10Enabled;

	private Object alpha10Image;

	private String alpha10Styles;

	/**
	 * Trigger value for key 11. Fractions below one convert to zero and send nothing.
	 */
	private Number alpha11;

	private String alpha11Caption;

	private Boolean alpha11Enabled;

	private Object alpha11Image;

	private String alpha11Styles;

	/**
	 * Trigger value for key 12. A non-zero value raises event "12".
	 */
	private Number alpha12;

	private String alpha12Caption;

	private Boolean alpha12Enabled;

	private Object alpha12Image;

	private String alpha12Styles;

	/**
	 * Trigger value for key 13. Its getter returns zero as well as non-zero values.
	 */
	private Number alpha13;

	private String alpha13Caption;

	private Boolean alpha13Enabled;

	private Object alpha13Image;

	private String alpha13Styles;

	/**
	 * Trigger value for key 14. A non-zero value raises event "14".
	 */
	private Number alpha14;

	private String alpha14Caption;

	private Boolean alpha14Enabled;

	private Object alpha14Image;

	private String alpha14Styles;

	/**
	 * Trigger value for key 15. It is stored even when no event is sent.
	 */
	private Number alpha15;

	private String alpha15Caption;

	private Boolean alpha15Enabled;

	private Object alpha15Image;

	private String alpha15Styles;

	/**
	 * Trigger value for key 16. A non-zero value raises event "16".
	 */
	private Number alpha16;

	private String alpha16Caption;

	private Boolean alpha16Enabled;

	private Object alpha16Image;

	private String alpha16Styles;

	/**
	 * Trigger value for key 17. A non-zero value raises event "17".
	 */
	private Number alpha17;

	private String alpha17Caption;

	private Boolean alpha17Enabled;

	private Object alpha17Image;

	private String alpha17Styles;

	/**
	 * Trigger value for key 18. A non-zero value raises event "18".
	 */
	private Number alpha18;

	private String alpha18Caption;

	private Boolean alpha18Enabled;

	private Object alpha18Image;

	private String alpha18Styles;

	/**
	 * Trigger value for key 19. A non-zero value raises event "19".
	 */
	private Number alpha19;

	private String alpha19Caption;

	private Boolean alpha19Enabled;

	private Object alpha19Image;

	private String alpha19Styles;

	/**
	 * Trigger value for key 20. A non-zero value raises event "20".
	 */
	private Number alpha20;

	private String alpha20Caption;

	private Boolean alpha20Enabled;

	private Object alpha20Image;

	private String alpha20Styles;

	/**
	 * Trigger value for key 21. A non-zero value raises event "21".
	 */
	private Number alpha21;

	private String alpha21Caption;

	private Boolean alpha21Enabled;

	private Object alpha21Image;

	private String alpha21Styles;

	/**
	 * Trigger value for key 22. A non-zero value raises event "22".
	 */
	private Number alpha22;

	private String alpha22Caption;

	private Boolean alpha22Enabled;

	private Object alpha22Image;

	private String alpha22Styles;

	/**
	 * Trigger value for key 23. A non-zero value raises event "23".
	 */
	private Number alpha23;

	private String alpha23Caption;

	private Boolean alpha23Enabled;

	private Object alpha23Image;

	private String alpha23Styles;

	/**
	 * Trigger value for key 24. A non-zero value raises event "24".
	 */
	private Number alpha24;

	private String alpha24Caption;

	private Boolean alpha24Enabled;

	private Object alpha24Image;

	private String alpha24Styles;

	/**
	 * Trigger value for key 25. A non-zero value raises event "25".
	 */
	private Number alpha25;

	private String alpha25Caption;

	private Boolean alpha25Enabled;

	private Object alpha25Image;

	private String alpha25Styles;

	/**
	 * Trigger value for key 26. A non-zero value raises event "26".
	 */
	private Number alpha26;

	private String alpha26Caption;

	private Boolean alpha26Enabled;

	private Object alpha26Image;

	private String alpha26Styles;

	/**
	 * Trigger value for key 27. A non-zero value raises event "27".
	 */
	private Number alpha27;

	private String alpha27Caption;

	private Boolean alpha27Enabled;

	private Object alpha27Image;

	private String alpha27Styles;

	/**
	 * Trigger value for key 28. A non-zero value raises event "28".
	 */
	private Number alpha28;

	private String alpha28Caption;

	private Boolean alpha28Enabled;

	private Object alpha28Image;

	private String alpha28Styles;

	/**
	 * Trigger value for key 29. A non-zero value raises event "29".
	 */
	private Number alpha29;

	private String alpha29Caption;

	private Boolean alpha29Enabled;

	private Object alpha29Image;

	private String alpha29Styles;

	/**
	 * Trigger value for key 30. A non-zero value raises event "30".
	 */
	private Number alpha30;

	private String alpha30Caption;

	private Boolean alpha30Enabled;

	private Object alpha30Image;

	private String alpha30Styles;

	/**
	 * Trigger value for key 31. A non-zero value raises event "31".
	 */
	private Number alpha31;

	private String alpha31Caption;

	private Boolean alpha31Enabled;

	private Object alpha31Image;

	private String alpha31Styles;

	/**
	 * Trigger value for key 32. A non-zero value raises event "32".
	 */
	private Number alpha32;

	private String alpha32Caption;

	private Boolean alpha32Enabled;

	private Object alpha32Image;

	private String alpha32Styles;

	/**
	 * Trigger value for key 33. A non-zero value raises event "33".
	 */
	private Number alpha33;

	private String alpha33Caption;

	private Boolean alpha33Enabled;

	private Object alpha33Image;

	private String alpha33Styles;

	/**
	 * Trigger value for key 34, the highest index. A non-zero value raises event "34".
	 */
	private Number alpha34;

	private String alpha34Caption;

	private Boolean alpha34Enabled;

	private Object alpha34Image;

	private String alpha34Styles;

	/**
	 * Returns the stored trigger value without side effects. It is null until setAlpha0 has been
	 * called, since no initialiser sets it.
	 */
	public Number getAlpha0() {
		return this.alpha0;
	}

	/**
	 * Turns a key press into a state machine event. The value is converted with longValue and
	 * compared with zero, so only non-zero values notify. For example, setAlpha0(1) sends ID event
	 * "0" and then stores 1, while setAlpha0(0) only stores 0. A null argument throws
	 * NullPointerException at the longValue call, before anything is sent or stored.
	 */
	public void setAlpha0(Number alpha0) {
		// longValue truncates fractions for types such as Double, so 0.7 counts as zero and sends
		// nothing, while -1 counts as non-zero and sends an event.
		if (alpha0.longValue() != 0) {
			// The state machine itself is passed as the first argument, and the event text is the
			// key index as a string. The value is not compared with the previous one, so two calls
			// with 1 in a row send two events.
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "0"));
		}

		// The value is stored after the event is processed, so anything that reads getAlpha0
		// during that processing still sees the previous value. If processEvent throws, the new
		// value is not stored.
		this.alpha0 = alpha0;
	}

	public String getAlpha0Caption() {
		return this.alpha0Caption;
	}

	/**
	 * Stores the caption and notifies listeners in one statement. Java evaluates method arguments
	 * left to right, so the second argument reads the old caption before the third, an assignment
	 * expression, replaces the field and yields the new value. Example: old "A" and new "B" give
	 * firePropertyChange("alpha0Caption", "A", "B").
	 */
	public void setAlpha0Caption(String alpha0Caption) {
		// Logged before the change, with SLF4J filling the two {} placeholders with the current
		// and incoming values. The message text is built only when debug is enabled.
		log.debug("firePropertyChange(\"alpha0Caption\",{},{}", this.alpha0Caption, alpha0Caption);
		// With the imported PropertyChangeSupport, listeners registered for a named property
		// receive only events carrying that exact name, so this string and the listening side must
		// change together.
		this.pcs.firePropertyChange("alpha0Caption", this.alpha0Caption,
				this.alpha0Caption = alpha0Caption);
	}

	public Boolean getAlpha0Enabled() {
		return this.alpha0Enabled;
	}

	/**
	 * Same log, store and announce sequence for key 0's enabled flag. With PropertyChangeSupport,
	 * passing the same non-null value again, such as true then true, produces no event, while null
	 * then false does.
	 */
	public void setAlpha0Enabled(Boolean alpha0Enabled) {
		log.debug("firePropertyChange(\"alpha0Enabled\",{},{}", this.alpha0Enabled, alpha0Enabled);
		this.pcs.firePropertyChange("alpha0Enabled", this.alpha0Enabled,
				this.alpha0Enabled = alpha0Enabled);
	}

	public Object getAlpha0Image() {
		return this.alpha0Image;
	}

	/**
	 * Stores the image by reference. PropertyChangeSupport fires only if the old and new objects
	 * are not equal by equals, or if either is null.
	 */
	public void setAlpha0Image(Object alpha0Image) {
		log.debug("firePropertyChange(\"alpha0Image\",{},{}", this.alpha0Image, alpha0Image);
		this.pcs.firePropertyChange("alpha0Image", this.alpha0Image, this.alpha0Image = alpha0Image);
	}

	public String getAlpha0Styles() {
		return this.alpha0Styles;
	}

	/**
	 * Style setter of key 0. Setting null after a style string fires a change from that string to
	 * null.
	 */
	public void setAlpha0Styles(String alpha0Styles) {
		log.debug("firePropertyChange(\"alpha0Styles\",{},{}", this.alpha0Styles, alpha0Styles);
		this.pcs.firePropertyChange("alpha0Styles", this.alpha0Styles,
				this.alpha0Styles = alpha0Styles);
	}

	public Number getAlpha1() {
		return this.alpha1;
	}

	/**
	 * Key 1 press: setAlpha1(1) sends an ID event with text "1" to the state machine and then
	 * stores 1, while zero is stored without sending anything.
	 */
	public void setAlpha1(Number alpha1) {
		if (alpha1.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "1"));
		}

		this.alpha1 = alpha1;
	}

	public String getAlpha1Caption() {
		return this.alpha1Caption;
	}

	/**
	 * Caption setter of key 1. The log line and the event both see the old caption, because the
	 * field is replaced only when the third argument is evaluated.
	 */
	public void setAlpha1Caption(String alpha1Caption) {
		log.debug("firePropertyChange(\"alpha1Caption\",{},{}", this.alpha1Caption, alpha1Caption);
		this.pcs.firePropertyChange("alpha1Caption", this.alpha1Caption,
				this.alpha1Caption = alpha1Caption);
	}

	public Boolean getAlpha1Enabled() {
		return this.alpha1Enabled;
	}

	public void setAlpha1Enabled(Boolean alpha1Enabled) {
		log.debug("firePropertyChange(\"alpha1Enabled\",{},{}", this.alpha1Enabled, alpha1Enabled);
		this.pcs.firePropertyChange("alpha1Enabled", this.alpha1Enabled,
				this.alpha1Enabled = alpha1Enabled);
	}

	public Object getAlpha1Image() {
		return this.alpha1Image;
	}

	public void setAlpha1Image(Object alpha1Image) {
		log.debug("firePropertyChange(\"alpha1Image\",{},{}", this.alpha1Image, alpha1Image);
		this.pcs.firePropertyChange("alpha1Image", this.alpha1Image, this.alpha1Image = alpha1Image);
	}

	public String getAlpha1Styles() {
		return this.alpha1Styles;
	}

	public void setAlpha1Styles(String alpha1Styles) {
		log.debug("firePropertyChange(\"alpha1Styles\",{},{}", this.alpha1Styles, alpha1Styles);
		this.pcs.firePropertyChange("alpha1Styles", this.alpha1Styles,
				this.alpha1Styles = alpha1Styles);
	}

	public Number getAlpha2() {
		return this.alpha2;
	}

	/**
	 * Only the integral part decides. setAlpha2(2.9) as a Double has longValue 2, which is
	 * non-zero, so event "2" is sent and 2.9 itself is stored.
	 */
	public void setAlpha2(Number alpha2) {
		if (alpha2.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "2"));
		}

		this.alpha2 = alpha2;
	}

	public String getAlpha2Caption() {
		return this.alpha2Caption;
	}

	public void setAlpha2Caption(String alpha2Caption) {
		log.debug("firePropertyChange(\"alpha2Caption\",{},{}", this.alpha2Caption, alpha2Caption);
		this.pcs.firePropertyChange("alpha2Caption", this.alpha2Caption,
				this.alpha2Caption = alpha2Caption);
	}

	public Boolean getAlpha2Enabled() {
		return this.alpha2Enabled;
	}

	/**
	 * Enabled flag of key 2. A null argument is accepted and stored, and going from true to null
	 * fires a change.
	 */
	public void setAlpha2Enabled(Boolean alpha2Enabled) {
		log.debug("firePropertyChange(\"alpha2Enabled\",{},{}", this.alpha2Enabled, alpha2Enabled);
		this.pcs.firePropertyChange("alpha2Enabled", this.alpha2Enabled,
				this.alpha2Enabled = alpha2Enabled);
	}

	public Object getAlpha2Image() {
		return this.alpha2Image;
	}

	public void setAlpha2Image(Object alpha2Image) {
		log.debug("firePropertyChange(\"alpha2Image\",{},{}", this.alpha2Image, alpha2Image);
		this.pcs.firePropertyChange("alpha2Image", this.alpha2Image, this.alpha2Image = alpha2Image);
	}

	public String getAlpha2Styles() {
		return this.alpha2Styles;
	}

	public void setAlpha2Styles(String alpha2Styles) {
		log.debug("firePropertyChange(\"alpha2Styles\",{},{}", this.alpha2Styles, alpha2Styles);
		this.pcs.firePropertyChange("alpha2Styles", this.alpha2Styles,
				this.alpha2Styles = alpha2Styles);
	}

	public Number getAlpha3() {
		return this.alpha3;
	}

	/**
	 * Negative values are non-zero, so setAlpha3(-1) also sends event "3". Only the index text
	 * reaches the state machine, not the sign or the size of the value.
	 */
	public void setAlpha3(Number alpha3) {
		if (alpha3.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "3"));
		}

		this.alpha3 = alpha3;
	}

	public String getAlpha3Caption() {
		return this.alpha3Caption;
	}

	public void setAlpha3Caption(String alpha3Caption) {
		log.debug("firePropertyChange(\"alpha3Caption\",{},{}", this.alpha3Caption, alpha3Caption);
		this.pcs.firePropertyChange("alpha3Caption", this.alpha3Caption,
				this.alpha3Caption = alpha3Caption);
	}

	public Boolean getAlpha3Enabled() {
		return this.alpha3Enabled;
	}

	public void setAlpha3Enabled(Boolean alpha3Enabled) {
		log.debug("firePropertyChange(\"alpha3Enabled\",{},{}", this.alpha3Enabled, alpha3Enabled);
		this.pcs.firePropertyChange("alpha3Enabled", this.alpha3Enabled,
				this.alpha3Enabled = alpha3Enabled);
	}

	public Object getAlpha3Image() {
		return this.alpha3Image;
	}

	/**
	 * Replaces key 3's image by reference. The replaced object goes to listeners as the event's
	 * old value.
	 */
	public void setAlpha3Image(Object alpha3Image) {
		log.debug("firePropertyChange(\"alpha3Image\",{},{}", this.alpha3Image, alpha3Image);
		this.pcs.firePropertyChange("alpha3Image", this.alpha3Image, this.alpha3Image = alpha3Image);
	}

	public String getAlpha3Styles() {
		return this.alpha3Styles;
	}

	public void setAlpha3Styles(String alpha3Styles) {
		log.debug("firePropertyChange(\"alpha3Styles\",{},{}", this.alpha3Styles, alpha3Styles);
		this.pcs.firePropertyChange("alpha3Styles", this.alpha3Styles,
				this.alpha3Styles = alpha3Styles);
	}

	public Number getAlpha4() {
		return this.alpha4;
	}

	/**
	 * setAlpha4 fires no property change, so views bound through pcs are not told that the value
	 * moved. Only the state machine hears of it, and only for non-zero values.
	 */
	public void setAlpha4(Number alpha4) {
		if (alpha4.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "4"));
		}

		this.alpha4 = alpha4;
	}

	public String getAlpha4Caption() {
		return this.alpha4Caption;
	}

	public void setAlpha4Caption(String alpha4Caption) {
		log.debug("firePropertyChange(\"alpha4Caption\",{},{}", this.alpha4Caption, alpha4Caption);
		this.pcs.firePropertyChange("alpha4Caption", this.alpha4Caption,
				this.alpha4Caption = alpha4Caption);
	}

	public Boolean getAlpha4Enabled() {
		return this.alpha4Enabled;
	}

	public void setAlpha4Enabled(Boolean alpha4Enabled) {
		log.debug("firePropertyChange(\"alpha4Enabled\",{},{}", this.alpha4Enabled, alpha4Enabled);
		this.pcs.firePropertyChange("alpha4Enabled", this.alpha4Enabled,
				this.alpha4Enabled = alpha4Enabled);
	}

	public Object getAlpha4Image() {
		return this.alpha4Image;
	}

	public void setAlpha4Image(Object alpha4Image) {
		log.debug("firePropertyChange(\"alpha4Image\",{},{}", this.alpha4Image, alpha4Image);
		this.pcs.firePropertyChange("alpha4Image", this.alpha4Image, this.alpha4Image = alpha4Image);
	}

	public String getAlpha4Styles() {
		return this.alpha4Styles;
	}

	/**
	 * Style string of key 4. Assigning equal text again, such as "a" then "a", sends no event
	 * under PropertyChangeSupport because equals returns true, although the debug line is still
	 * written.
	 */
	public void setAlpha4Styles(String alpha4Styles) {
		log.debug("firePropertyChange(\"alpha4Styles\",{},{}", this.alpha4Styles, alpha4Styles);
		this.pcs.firePropertyChange("alpha4Styles", this.alpha4Styles,
				this.alpha4Styles = alpha4Styles);
	}

	public Number getAlpha5() {
		return this.alpha5;
	}

	/**
	 * Unlike the display setters, this one writes no debug log, so a press on key 5 leaves no
	 * trace here.
	 */
	public void setAlpha5(Number alpha5) {
		if (alpha5.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "5"));
		}

		this.alpha5 = alpha5;
	}

	public String getAlpha5Caption() {
		return this.alpha5Caption;
	}

	/**
	 * Caption of key 5 is logged first, then replaced and announced in the same call. Nothing here
	 * checks the caption for null or length.
	 */
	public void setAlpha5Caption(String alpha5Caption) {
		log.debug("firePropertyChange(\"alpha5Caption\",{},{}", this.alpha5Caption, alpha5Caption);
		this.pcs.firePropertyChange("alpha5Caption", this.alpha5Caption,
				this.alpha5Caption = alpha5Caption);
	}

	public Boolean getAlpha5Enabled() {
		return this.alpha5Enabled;
	}

	public void setAlpha5Enabled(Boolean alpha5Enabled) {
		log.debug("firePropertyChange(\"alpha5Enabled\",{},{}", this.alpha5Enabled, alpha5Enabled);
		this.pcs.firePropertyChange("alpha5Enabled", this.alpha5Enabled,
				this.alpha5Enabled = alpha5Enabled);
	}

	public Object getAlpha5Image() {
		return this.alpha5Image;
	}

	public void setAlpha5Image(Object alpha5Image) {
		log.debug("firePropertyChange(\"alpha5Image\",{},{}", this.alpha5Image, alpha5Image);
		this.pcs.firePropertyChange("alpha5Image", this.alpha5Image, this.alpha5Image = alpha5Image);
	}

	public String getAlpha5Styles() {
		return this.alpha5Styles;
	}

	public void setAlpha5Styles(String alpha5Styles) {
		log.debug("firePropertyChange(\"alpha5Styles\",{},{}", this.alpha5Styles, alpha5Styles);
		this.pcs.firePropertyChange("alpha5Styles", this.alpha5Styles,
				this.alpha5Styles = alpha5Styles);
	}

	public Number getAlpha6() {
		return this.alpha6;
	}

	/**
	 * The event text is the fixed literal "6", not derived from the value, so setAlpha6(5) still
	 * reports key 6.
	 */
	public void setAlpha6(Number alpha6) {
		if (alpha6.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "6"));
		}

		this.alpha6 = alpha6;
	}

	public String getAlpha6Caption() {
		return this.alpha6Caption;
	}

	public void setAlpha6Caption(String alpha6Caption) {
		log.debug("firePropertyChange(\"alpha6Caption\",{},{}", this.alpha6Caption, alpha6Caption);
		this.pcs.firePropertyChange("alpha6Caption", this.alpha6Caption,
				this.alpha6Caption = alpha6Caption);
	}

	public Boolean getAlpha6Enabled() {
		return this.alpha6Enabled;
	}

	/**
	 * Enabled flag of key 6. Because it is a Boolean wrapper that starts as null, the first false
	 * it receives counts as a change and fires.
	 */
	public void setAlpha6Enabled(Boolean alpha6Enabled) {
		log.debug("firePropertyChange(\"alpha6Enabled\",{},{}", this.alpha6Enabled, alpha6Enabled);
		this.pcs.firePropertyChange("alpha6Enabled", this.alpha6Enabled,
				this.alpha6Enabled = alpha6Enabled);
	}

	public Object getAlpha6Image() {
		return this.alpha6Image;
	}

	public void setAlpha6Image(Object alpha6Image) {
		log.debug("firePropertyChange(\"alpha6Image\",{},{}", this.alpha6Image, alpha6Image);
		this.pcs.firePropertyChange("alpha6Image", this.alpha6Image, this.alpha6Image = alpha6Image);
	}

	public String getAlpha6Styles() {
		return this.alpha6Styles;
	}

	public void setAlpha6Styles(String alpha6Styles) {
		log.debug("firePropertyChange(\"alpha6Styles\",{},{}", this.alpha6Styles, alpha6Styles);
		this.pcs.firePropertyChange("alpha6Styles", this.alpha6Styles,
				this.alpha6Styles = alpha6Styles);
	}

	public Number getAlpha7() {
		return this.alpha7;
	}

	/**
	 * setAlpha7(Long.MAX_VALUE) is non-zero and sends "7". The magnitude is never used beyond the
	 * zero test.
	 */
	public void setAlpha7(Number alpha7) {
		if (alpha7.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "7"));
		}

		this.alpha7 = alpha7;
	}

	public String getAlpha7Caption() {
		return this.alpha7Caption;
	}

	public void setAlpha7Caption(String alpha7Caption) {
		log.debug("firePropertyChange(\"alpha7Caption\",{},{}", this.alpha7Caption, alpha7Caption);
		this.pcs.firePropertyChange("alpha7Caption", this.alpha7Caption,
				this.alpha7Caption = alpha7Caption);
	}

	public Boolean getAlpha7Enabled() {
		return this.alpha7Enabled;
	}

	public void setAlpha7Enabled(Boolean alpha7Enabled) {
		log.debug("firePropertyChange(\"alpha7Enabled\",{},{}", this.alpha7Enabled, alpha7Enabled);
		this.pcs.firePropertyChange("alpha7Enabled", this.alpha7Enabled,
				this.alpha7Enabled = alpha7Enabled);
	}

	public Object getAlpha7Image() {
		return this.alpha7Image;
	}

	/**
	 * Image of key 7. Listeners receive the image object itself, so later changes made inside that
	 * object are not announced by this class.
	 */
	public void setAlpha7Image(Object alpha7Image) {
		log.debug("firePropertyChange(\"alpha7Image\",{},{}", this.alpha7Image, alpha7Image);
		this.pcs.firePropertyChange("alpha7Image", this.alpha7Image, this.alpha7Image = alpha7Image);
	}

	public String getAlpha7Styles() {
		return this.alpha7Styles;
	}

	public void setAlpha7Styles(String alpha7Styles) {
		log.debug("firePropertyChange(\"alpha7Styles\",{},{}", this.alpha7Styles, alpha7Styles);
		this.pcs.firePropertyChange("alpha7Styles", this.alpha7Styles,
				this.alpha7Styles = alpha7Styles);
	}

	public Number getAlpha8() {
		return this.alpha8;
	}

	/**
	 * The event is handed over synchronously inside the setter, so setAlpha8 returns only after
	 * processEvent returns, and only then is the value stored.
	 */
	public void setAlpha8(Number alpha8) {
		if (alpha8.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "8"));
		}

		this.alpha8 = alpha8;
	}

	public String getAlpha8Caption() {
		return this.alpha8Caption;
	}

	public void setAlpha8Caption(String alpha8Caption) {
		log.debug("firePropertyChange(\"alpha8Caption\",{},{}", this.alpha8Caption, alpha8Caption);
		this.pcs.firePropertyChange("alpha8Caption", this.alpha8Caption,
				this.alpha8Caption = alpha8Caption);
	}

	public Boolean getAlpha8Enabled() {
		return this.alpha8Enabled;
	}

	public void setAlpha8Enabled(Boolean alpha8Enabled) {
		log.debug("firePropertyChange(\"alpha8Enabled\",{},{}", this.alpha8Enabled, alpha8Enabled);
		this.pcs.firePropertyChange("alpha8Enabled", this.alpha8Enabled,
				this.alpha8Enabled = alpha8Enabled);
	}

	public Object getAlpha8Image() {
		return this.alpha8Image;
	}

	public void setAlpha8Image(Object alpha8Image) {
		log.debug("firePropertyChange(\"alpha8Image\",{},{}", this.alpha8Image, alpha8Image);
		this.pcs.firePropertyChange("alpha8Image", this.alpha8Image, this.alpha8Image = alpha8Image);
	}

	public String getAlpha8Styles() {
		return this.alpha8Styles;
	}

	/**
	 * Styles for key 8. The old and new strings are written to the debug log before the field
	 * changes.
	 */
	public void setAlpha8Styles(String alpha8Styles) {
		log.debug("firePropertyChange(\"alpha8Styles\",{},{}", this.alpha8Styles, alpha8Styles);
		this.pcs.firePropertyChange("alpha8Styles", this.alpha8Styles,
				this.alpha8Styles = alpha8Styles);
	}

	public Number getAlpha9() {
		return this.alpha9;
	}

	/**
	 * Example: setAlpha9(0) stores 0 and sends nothing. A later setAlpha9(3) sends "9" once and
	 * stores 3.
	 */
	public void setAlpha9(Number alpha9) {
		if (alpha9.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "9"));
		}

		this.alpha9 = alpha9;
	}

	public String getAlpha9Caption() {
		return this.alpha9Caption;
	}

	public void setAlpha9Caption(String alpha9Caption) {
		log.debug("firePropertyChange(\"alpha9Caption\",{},{}", this.alpha9Caption, alpha9Caption);
		this.pcs.firePropertyChange("alpha9Caption", this.alpha9Caption,
				this.alpha9Caption = alpha9Caption);
	}

	public Boolean getAlpha9Enabled() {
		return this.alpha9Enabled;
	}

	/**
	 * Enabled flag of key 9. Each call writes the debug line, even when the value is unchanged and
	 * no event fires.
	 */
	public void setAlpha9Enabled(Boolean alpha9Enabled) {
		log.debug("firePropertyChange(\"alpha9Enabled\",{},{}", this.alpha9Enabled, alpha9Enabled);
		this.pcs.firePropertyChange("alpha9Enabled", this.alpha9Enabled,
				this.alpha9Enabled = alpha9Enabled);
	}

	public Object getAlpha9Image() {
		return this.alpha9Image;
	}

	public void setAlpha9Image(Object alpha9Image) {
		log.debug("firePropertyChange(\"alpha9Image\",{},{}", this.alpha9Image, alpha9Image);
		this.pcs.firePropertyChange("alpha9Image", this.alpha9Image, this.alpha9Image = alpha9Image);
	}

	public String getAlpha9Styles() {
		return this.alpha9Styles;
	}

	public void setAlpha9Styles(String alpha9Styles) {
		log.debug("firePropertyChange(\"alpha9Styles\",{},{}", this.alpha9Styles, alpha9Styles);
		this.pcs.firePropertyChange("alpha9Styles", this.alpha9Styles,
				this.alpha9Styles = alpha9Styles);
	}

	public Number getAlpha10() {
		return this.alpha10;
	}

	/**
	 * First two-digit key. The event text is the string "10", one identifier for this key, not a
	 * key 1 event followed by a key 0 event.
	 */
	public void setAlpha10(Number alpha10) {
		if (alpha10.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "10"));
		}

		this.alpha10 = alpha10;
	}

	public String getAlpha10Caption() {
		return this.alpha10Caption;
	}

	public void setAlpha10Caption(String alpha10Caption) {
		log.debug("firePropertyChange(\"alpha10Caption\",{},{}", this.alpha10Caption, alpha10Caption);
		this.pcs.firePropertyChange("alpha10Caption", this.alpha10Caption,
				this.alpha10Caption = alpha10Caption);
	}

	public Boolean getAlpha10Enabled() {
		return this.alpha10Enabled;
	}

	public void setAlpha10Enabled(Boolean alpha10Enabled) {
		log.debug("firePropertyChange(\"alpha10Enabled\",{},{}", this.alpha10Enabled, alpha10Enabled);
		this.pcs.firePropertyChange("alpha10Enabled", this.alpha10Enabled,
				this.alpha10Enabled = alpha10Enabled);
	}

	public Object getAlpha10Image() {
		return this.alpha10Image;
	}

	/**
	 * Image setter of key 10. The call wraps over two lines but performs the same
	 * store-and-announce step, with the old image read first.
	 */
	public void setAlpha10Image(Object alpha10Image) {
		log.debug("firePropertyChange(\"alpha10Image\",{},{}", this.alpha10Image, alpha10Image);
		this.pcs.firePropertyChange("alpha10Image", this.alpha10Image,
				this.alpha10Image = alpha10Image);
	}

	public String getAlpha10Styles() {
		return this.alpha10Styles;
	}

	public void setAlpha10Styles(String alpha10Styles) {
		log.debug("firePropertyChange(\"alpha10Styles\",{},{}", this.alpha10Styles, alpha10Styles);
		this.pcs.firePropertyChange("alpha10Styles", this.alpha10Styles,
				this.alpha10Styles = alpha10Styles);
	}

	public Number getAlpha11() {
		return this.alpha11;
	}

	/**
	 * setAlpha11(new BigDecimal("0.4")) has longValue 0, so nothing is sent, yet 0.4 is stored and
	 * getAlpha11 returns it.
	 */
	public void setAlpha11(Number alpha11) {
		if (alpha11.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "11"));
		}

		this.alpha11 = alpha11;
	}

	public String getAlpha11Caption() {
		return this.alpha11Caption;
	}

	/**
	 * Caption of key 11. Listeners get the new caption as the event's new value and the replaced
	 * one as the old value.
	 */
	public void setAlpha11Caption(String alpha11Caption) {
		log.debug("firePropertyChange(\"alpha11Caption\",{},{}", this.alpha11Caption, alpha11Caption);
		this.pcs.firePropertyChange("alpha11Caption", this.alpha11Caption,
				this.alpha11Caption = alpha11Caption);
	}

	public Boolean getAlpha11Enabled() {
		return this.alpha11Enabled;
	}

	public void setAlpha11Enabled(Boolean alpha11Enabled) {
		log.debug("firePropertyChange(\"alpha11Enabled\",{},{}", this.alpha11Enabled, alpha11Enabled);
		this.pcs.firePropertyChange("alpha11Enabled", this.alpha11Enabled,
				this.alpha11Enabled = alpha11Enabled);
	}

	public Object getAlpha11Image() {
		return this.alpha11Image;
	}

	public void setAlpha11Image(Object alpha11Image) {
		log.debug("firePropertyChange(\"alpha11Image\",{},{}", this.alpha11Image, alpha11Image);
		this.pcs.firePropertyChange("alpha11Image", this.alpha11Image,
				this.alpha11Image = alpha11Image);
	}

	public String getAlpha11Styles() {
		return this.alpha11Styles;
	}

	public void setAlpha11Styles(String alpha11Styles) {
		log.debug("firePropertyChange(\"alpha11Styles\",{},{}", this.alpha11Styles, alpha11Styles);
		this.pcs.firePropertyChange("alpha11Styles", this.alpha11Styles,
				this.alpha11Styles = alpha11Styles);
	}

	public Number getAlpha12() {
		return this.alpha12;
	}

	/**
	 * Index 12 maps to event text "12". A new MessageEvent is built on every non-zero call, so no
	 * event object is shared between presses.
	 */
	public void setAlpha12(Number alpha12) {
		if (alpha12.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "12"));
		}

		this.alpha12 = alpha12;
	}

	public String getAlpha12Caption() {
		return this.alpha12Caption;
	}

	public void setAlpha12Caption(String alpha12Caption) {
		log.debug("firePropertyChange(\"alpha12Caption\",{},{}", this.alpha12Caption, alpha12Caption);
		this.pcs.firePropertyChange("alpha12Caption", this.alpha12Caption,
				this.alpha12Caption = alpha12Caption);
	}

	public Boolean getAlpha12Enabled() {
		return this.alpha12Enabled;
	}

	/**
	 * Enabled flag of key 12. Toggling true, false, true fires three events, each carrying the
	 * opposite old value.
	 */
	public void setAlpha12Enabled(Boolean alpha12Enabled) {
		log.debug("firePropertyChange(\"alpha12Enabled\",{},{}", this.alpha12Enabled, alpha12Enabled);
		this.pcs.firePropertyChange("alpha12Enabled", this.alpha12Enabled,
				this.alpha12Enabled = alpha12Enabled);
	}

	public Object getAlpha12Image() {
		return this.alpha12Image;
	}

	public void setAlpha12Image(Object alpha12Image) {
		log.debug("firePropertyChange(\"alpha12Image\",{},{}", this.alpha12Image, alpha12Image);
		this.pcs.firePropertyChange("alpha12Image", this.alpha12Image,
				this.alpha12Image = alpha12Image);
	}

	public String getAlpha12Styles() {
		return this.alpha12Styles;
	}

	public void setAlpha12Styles(String alpha12Styles) {
		log.debug("firePropertyChange(\"alpha12Styles\",{},{}", this.alpha12Styles, alpha12Styles);
		this.pcs.firePropertyChange("alpha12Styles", this.alpha12Styles,
				this.alpha12Styles = alpha12Styles);
	}

	/**
	 * Returns key 13's stored value as is, including 0 or a fraction that sent no event.
	 */
	public Number getAlpha13() {
		return this.alpha13;
	}

	/**
	 * Key 13 press: setAlpha13(2) sends "13" and stores 2. A null argument throws before either
	 * happens.
	 */
	public void setAlpha13(Number alpha13) {
		if (alpha13.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "13"));
		}

		this.alpha13 = alpha13;
	}

	public String getAlpha13Caption() {
		return this.alpha13Caption;
	}

	public void setAlpha13Caption(String alpha13Caption) {
		log.debug("firePropertyChange(\"alpha13Caption\",{},{}", this.alpha13Caption, alpha13Caption);
		this.pcs.firePropertyChange("alpha13Caption", this.alpha13Caption,
				this.alpha13Caption = alpha13Caption);
	}

	public Boolean getAlpha13Enabled() {
		return this.alpha13Enabled;
	}

	public void setAlpha13Enabled(Boolean alpha13Enabled) {
		log.debug("firePropertyChange(\"alpha13Enabled\",{},{}", this.alpha13Enabled, alpha13Enabled);
		this.pcs.firePropertyChange("alpha13Enabled", this.alpha13Enabled,
				this.alpha13Enabled = alpha13Enabled);
	}

	public Object getAlpha13Image() {
		return this.alpha13Image;
	}

	/**
	 * Image of key 13. Clearing it with null after an image fires a change from that image to
	 * null.
	 */
	public void setAlpha13Image(Object alpha13Image) {
		log.debug("firePropertyChange(\"alpha13Image\",{},{}", this.alpha13Image, alpha13Image);
		this.pcs.firePropertyChange("alpha13Image", this.alpha13Image,
				this.alpha13Image = alpha13Image);
	}

	public String getAlpha13Styles() {
		return this.alpha13Styles;
	}

	public void setAlpha13Styles(String alpha13Styles) {
		log.debug("firePropertyChange(\"alpha13Styles\",{},{}", this.alpha13Styles, alpha13Styles);
		this.pcs.firePropertyChange("alpha13Styles", this.alpha13Styles,
				this.alpha13Styles = alpha13Styles);
	}

	public Number getAlpha14() {
		return this.alpha14;
	}

	/**
	 * setAlpha14(1) sends ID event "14". Passing a Short, Integer or Long behaves the same, since
	 * only longValue is consulted.
	 */
	public void setAlpha14(Number alpha14) {
		if (alpha14.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "14"));
		}

		this.alpha14 = alpha14;
	}

	public String getAlpha14Caption() {
		return this.alpha14Caption;
	}

	public void setAlpha14Caption(String alpha14Caption) {
		log.debug("firePropertyChange(\"alpha14Caption\",{},{}", this.alpha14Caption, alpha14Caption);
		this.pcs.firePropertyChange("alpha14Caption", this.alpha14Caption,
				this.alpha14Caption = alpha14Caption);
	}

	public Boolean getAlpha14Enabled() {
		return this.alpha14Enabled;
	}

	public void setAlpha14Enabled(Boolean alpha14Enabled) {
		log.debug("firePropertyChange(\"alpha14Enabled\",{},{}", this.alpha14Enabled, alpha14Enabled);
		this.pcs.firePropertyChange("alpha14Enabled", this.alpha14Enabled,
				this.alpha14Enabled = alpha14Enabled);
	}

	public Object getAlpha14Image() {
		return this.alpha14Image;
	}

	public void setAlpha14Image(Object alpha14Image) {
		log.debug("firePropertyChange(\"alpha14Image\",{},{}", this.alpha14Image, alpha14Image);
		this.pcs.firePropertyChange("alpha14Image", this.alpha14Image,
				this.alpha14Image = alpha14Image);
	}

	public String getAlpha14Styles() {
		return this.alpha14Styles;
	}

	/**
	 * Styles of key 14 are stored and announced. The text is passed on without being parsed or
	 * checked here.
	 */
	public void setAlpha14Styles(String alpha14Styles) {
		log.debug("firePropertyChange(\"alpha14Styles\",{},{}", this.alpha14Styles, alpha14Styles);
		this.pcs.firePropertyChange("alpha14Styles", this.alpha14Styles,
				this.alpha14Styles = alpha14Styles);
	}

	public Number getAlpha15() {
		return this.alpha15;
	}

	/**
	 * Key 15: a non-zero value sends "15" first and is stored after. Zero is stored silently.
	 */
	public void setAlpha15(Number alpha15) {
		if (alpha15.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "15"));
		}

		this.alpha15 = alpha15;
	}

	public String getAlpha15Caption() {
		return this.alpha15Caption;
	}

	/**
	 * Caption of key 15. The log call runs even if pcs then throws, so a logged change may not
	 * have been stored.
	 */
	public void setAlpha15Caption(String alpha15Caption) {
		log.debug("firePropertyChange(\"alpha15Caption\",{},{}", this.alpha15Caption, alpha15Caption);
		this.pcs.firePropertyChange("alpha15Caption", this.alpha15Caption,
				this.alpha15Caption = alpha15Caption);
	}

	public Boolean getAlpha15Enabled() {
		return this.alpha15Enabled;
	}

	public void setAlpha15Enabled(Boolean alpha15Enabled) {
		log.debug("firePropertyChange(\"alpha15Enabled\",{},{}", this.alpha15Enabled, alpha15Enabled);
		this.pcs.firePropertyChange("alpha15Enabled", this.alpha15Enabled,
				this.alpha15Enabled = alpha15Enabled);
	}

	public Object getAlpha15Image() {
		return this.alpha15Image;
	}

	public void setAlpha15Image(Object alpha15Image) {
		log.debug("firePropertyChange(\"alpha15Image\",{},{}", this.alpha15Image, alpha15Image);
		this.pcs.firePropertyChange("alpha15Image", this.alpha15Image,
				this.alpha15Image = alpha15Image);
	}

	public String getAlpha15Styles() {
		return this.alpha15Styles;
	}

	public void setAlpha15Styles(String alpha15Styles) {
		log.debug("firePropertyChange(\"alpha15Styles\",{},{}", this.alpha15Styles, alpha15Styles);
		this.pcs.firePropertyChange("alpha15Styles", this.alpha15Styles,
				this.alpha15Styles = alpha15Styles);
	}

	public Number getAlpha16() {
		return this.alpha16;
	}

	/**
	 * setAlpha16(-3) is non-zero and sends "16", then stores -3.
	 */
	public void setAlpha16(Number alpha16) {
		if (alpha16.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "16"));
		}

		this.alpha16 = alpha16;
	}

	public String getAlpha16Caption() {
		return this.alpha16Caption;
	}

	public void setAlpha16Caption(String alpha16Caption) {
		log.debug("firePropertyChange(\"alpha16Caption\",{},{}", this.alpha16Caption, alpha16Caption);
		this.pcs.firePropertyChange("alpha16Caption", this.alpha16Caption,
				this.alpha16Caption = alpha16Caption);
	}

	public Boolean getAlpha16Enabled() {
		return this.alpha16Enabled;
	}

	/**
	 * Enabled flag of key 16. The stored Boolean is what getAlpha16Enabled returns, with null
	 * meaning never set.
	 */
	public void setAlpha16Enabled(Boolean alpha16Enabled) {
		log.debug("firePropertyChange(\"alpha16Enabled\",{},{}", this.alpha16Enabled, alpha16Enabled);
		this.pcs.firePropertyChange("alpha16Enabled", this.alpha16Enabled,
				this.alpha16Enabled = alpha16Enabled);
	}

	public Object getAlpha16Image() {
		return this.alpha16Image;
	}

	public void setAlpha16Image(Object alpha16Image) {
		log.debug("firePropertyChange(\"alpha16Image\",{},{}", this.alpha16Image, alpha16Image);
		this.pcs.firePropertyChange("alpha16Image", this.alpha16Image,
				this.alpha16Image = alpha16Image);
	}

	public String getAlpha16Styles() {
		return this.alpha16Styles;
	}

	public void setAlpha16Styles(String alpha16Styles) {
		log.debug("firePropertyChange(\"alpha16Styles\",{},{}", this.alpha16Styles, alpha16Styles);
		this.pcs.firePropertyChange("alpha16Styles", this.alpha16Styles,
				this.alpha16Styles = alpha16Styles);
	}

	public Number getAlpha17() {
		return this.alpha17;
	}

	/**
	 * Key 17 press. The event goes to the state machine held by the base class, so init or other
	 * base setup must have provided it before this is called.
	 */
	public void setAlpha17(Number alpha17) {
		if (alpha17.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "17"));
		}

		this.alpha17 = alpha17;
	}

	public String getAlpha17Caption() {
		return this.alpha17Caption;
	}

	public void setAlpha17Caption(String alpha17Caption) {
		log.debug("firePropertyChange(\"alpha17Caption\",{},{}", this.alpha17Caption, alpha17Caption);
		this.pcs.firePropertyChange("alpha17Caption", this.alpha17Caption,
				this.alpha17Caption = alpha17Caption);
	}

	public Boolean getAlpha17Enabled() {
		return this.alpha17Enabled;
	}

	public void setAlpha17Enabled(Boolean alpha17Enabled) {
		log.debug("firePropertyChange(\"alpha17Enabled\",{},{}", this.alpha17Enabled, alpha17Enabled);
		this.pcs.firePropertyChange("alpha17Enabled", this.alpha17Enabled,
				this.alpha17Enabled = alpha17Enabled);
	}

	public Object getAlpha17Image() {
		return this.alpha17Image;
	}

	/**
	 * Image of key 17. Passing the same object twice fires only once under PropertyChangeSupport,
	 * because equals of an object with itself is true.
	 */
	public void setAlpha17Image(Object alpha17Image) {
		log.debug("firePropertyChange(\"alpha17Image\",{},{}", this.alpha17Image, alpha17Image);
		this.pcs.firePropertyChange("alpha17Image", this.alpha17Image,
				this.alpha17Image = alpha17Image);
	}

	public String getAlpha17Styles() {
		return this.alpha17Styles;
	}

	public void setAlpha17Styles(String alpha17Styles) {
		log.debug("firePropertyChange(\"alpha17Styles\",{},{}", this.alpha17Styles, alpha17Styles);
		this.pcs.firePropertyChange("alpha17Styles", this.alpha17Styles,
				this.alpha17Styles = alpha17Styles);
	}

	public Number getAlpha18() {
		return this.alpha18;
	}

	/**
	 * setAlpha18(1) sends "18". There is no debounce, so every non-zero call is a separate event.
	 */
	public void setAlpha18(Number alpha18) {
		if (alpha18.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "18"));
		}

		this.alpha18 = alpha18;
	}

	public String getAlpha18Caption() {
		return this.alpha18Caption;
	}

	public void setAlpha18Caption(String alpha18Caption) {
		log.debug("firePropertyChange(\"alpha18Caption\",{},{}", this.alpha18Caption, alpha18Caption);
		this.pcs.firePropertyChange("alpha18Caption", this.alpha18Caption,
				this.alpha18Caption = alpha18Caption);
	}

	public Boolean getAlpha18Enabled() {
		return this.alpha18Enabled;
	}

	public void setAlpha18Enabled(Boolean alpha18Enabled) {
		log.debug("firePropertyChange(\"alpha18Enabled\",{},{}", this.alpha18Enabled, alpha18Enabled);
		this.pcs.firePropertyChange("alpha18Enabled", this.alpha18Enabled,
				this.alpha18Enabled = alpha18Enabled);
	}

	public Object getAlpha18Image() {
		return this.alpha18Image;
	}

	public void setAlpha18Image(Object alpha18Image) {
		log.debug("firePropertyChange(\"alpha18Image\",{},{}", this.alpha18Image, alpha18Image);
		this.pcs.firePropertyChange("alpha18Image", this.alpha18Image,
				this.alpha18Image = alpha18Image);
	}

	public String getAlpha18Styles() {
		return this.alpha18Styles;
	}

	/**
	 * Styles of key 18. The old value reported to listeners is whatever the field held, null at
	 * first.
	 */
	public void setAlpha18Styles(String alpha18Styles) {
		log.debug("firePropertyChange(\"alpha18Styles\",{},{}", this.alpha18Styles, alpha18Styles);
		this.pcs.firePropertyChange("alpha18Styles", this.alpha18Styles,
				this.alpha18Styles = alpha18Styles);
	}

	public Number getAlpha19() {
		return this.alpha19;
	}

	/**
	 * Key 19 press: setAlpha19(0.99) as a Double truncates to 0 and sends nothing, while
	 * setAlpha19(1.0) sends "19".
	 */
	public void setAlpha19(Number alpha19) {
		if (alpha19.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "19"));
		}

		this.alpha19 = alpha19;
	}

	public String getAlpha19Caption() {
		return this.alpha19Caption;
	}

	/**
	 * Caption of key 19. The statement combines store and notify, so there is no moment where the
	 * field is updated but not yet announced within this call.
	 */
	public void setAlpha19Caption(String alpha19Caption) {
		log.debug("firePropertyChange(\"alpha19Caption\",{},{}", this.alpha19Caption, alpha19Caption);
		this.pcs.firePropertyChange("alpha19Caption", this.alpha19Caption,
				this.alpha19Caption = alpha19Caption);
	}

	public Boolean getAlpha19Enabled() {
		return this.alpha19Enabled;
	}

	public void setAlpha19Enabled(Boolean alpha19Enabled) {
		log.debug("firePropertyChange(\"alpha19Enabled\",{},{}", this.alpha19Enabled, alpha19Enabled);
		this.pcs.firePropertyChange("alpha19Enabled", this.alpha19Enabled,
				this.alpha19Enabled = alpha19Enabled);
	}

	public Object getAlpha19Image() {
		return this.alpha19Image;
	}

	public void setAlpha19Image(Object alpha19Image) {
		log.debug("firePropertyChange(\"alpha19Image\",{},{}", this.alpha19Image, alpha19Image);
		this.pcs.firePropertyChange("alpha19Image", this.alpha19Image,
				this.alpha19Image = alpha19Image);
	}

	public String getAlpha19Styles() {
		return this.alpha19Styles;
	}

	public void setAlpha19Styles(String alpha19Styles) {
		log.debug("firePropertyChange(\"alpha19Styles\",{},{}", this.alpha19Styles, alpha19Styles);
		this.pcs.firePropertyChange("alpha19Styles", this.alpha19Styles,
				this.alpha19Styles = alpha19Styles);
	}

	public Number getAlpha20() {
		return this.alpha20;
	}

	/**
	 * Key 20: a non-zero value sends event "20". Its property name alpha20 is never announced
	 * through pcs.
	 */
	public void setAlpha20(Number alpha20) {
		if (alpha20.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "20"));
		}

		this.alpha20 = alpha20;
	}

	public String getAlpha20Caption() {
		return this.alpha20Caption;
	}

	public void setAlpha20Caption(String alpha20Caption) {
		log.debug("firePropertyChange(\"alpha20Caption\",{},{}", this.alpha20Caption, alpha20Caption);
		this.pcs.firePropertyChange("alpha20Caption", this.alpha20Caption,
				this.alpha20Caption = alpha20Caption);
	}

	public Boolean getAlpha20Enabled() {
		return this.alpha20Enabled;
	}

	/**
	 * Enabled flag of key 20. Listeners receive Boolean objects, including null, as old and new
	 * values.
	 */
	public void setAlpha20Enabled(Boolean alpha20Enabled) {
		log.debug("firePropertyChange(\"alpha20Enabled\",{},{}", this.alpha20Enabled, alpha20Enabled);
		this.pcs.firePropertyChange("alpha20Enabled", this.alpha20Enabled,
				this.alpha20Enabled = alpha20Enabled);
	}

	public Object getAlpha20Image() {
		return this.alpha20Image;
	}

	public void setAlpha20Image(Object alpha20Image) {
		log.debug("firePropertyChange(\"alpha20Image\",{},{}", this.alpha20Image, alpha20Image);
		this.pcs.firePropertyChange("alpha20Image", this.alpha20Image,
				this.alpha20Image = alpha20Image);
	}

	public String getAlpha20Styles() {
		return this.alpha20Styles;
	}

	public void setAlpha20Styles(String alpha20Styles) {
		log.debug("firePropertyChange(\"alpha20Styles\",{},{}", this.alpha20Styles, alpha20Styles);
		this.pcs.firePropertyChange("alpha20Styles", this.alpha20Styles,
				this.alpha20Styles = alpha20Styles);
	}

	public Number getAlpha21() {
		return this.alpha21;
	}

	/**
	 * setAlpha21(5) sends "21" and stores 5. A later setAlpha21(0) stores 0 without sending, so
	 * getAlpha21 then returns 0.
	 */
	public void setAlpha21(Number alpha21) {
		if (alpha21.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "21"));
		}

		this.alpha21 = alpha21;
	}

	public String getAlpha21Caption() {
		return this.alpha21Caption;
	}

	public void setAlpha21Caption(String alpha21Caption) {
		log.debug("firePropertyChange(\"alpha21Caption\",{},{}", this.alpha21Caption, alpha21Caption);
		this.pcs.firePropertyChange("alpha21Caption", this.alpha21Caption,
				this.alpha21Caption = alpha21Caption);
	}

	public Boolean getAlpha21Enabled() {
		return this.alpha21Enabled;
	}

	public void setAlpha21Enabled(Boolean alpha21Enabled) {
		log.debug("firePropertyChange(\"alpha21Enabled\",{},{}", this.alpha21Enabled, alpha21Enabled);
		this.pcs.firePropertyChange("alpha21Enabled", this.alpha21Enabled,
				this.alpha21Enabled = alpha21Enabled);
	}

	public Object getAlpha21Image() {
		return this.alpha21Image;
	}

	/**
	 * Image of key 21. The debug line prints the images through their toString, which is evaluated
	 * only if debug is enabled.
	 */
	public void setAlpha21Image(Object alpha21Image) {
		log.debug("firePropertyChange(\"alpha21Image\",{},{}", this.alpha21Image, alpha21Image);
		this.pcs.firePropertyChange("alpha21Image", this.alpha21Image,
				this.alpha21Image = alpha21Image);
	}

	public String getAlpha21Styles() {
		return this.alpha21Styles;
	}

	public void setAlpha21Styles(String alpha21Styles) {
		log.debug("firePropertyChange(\"alpha21Styles\",{},{}", this.alpha21Styles, alpha21Styles);
		this.pcs.firePropertyChange("alpha21Styles", this.alpha21Styles,
				this.alpha21Styles = alpha21Styles);
	}

	public Number getAlpha22() {
		return this.alpha22;
	}

	/**
	 * Key 22 press. The literal "22" is fixed in the code, so moving a key to another index means
	 * changing this text with it.
	 */
	public void setAlpha22(Number alpha22) {
		if (alpha22.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "22"));
		}

		this.alpha22 = alpha22;
	}

	public String getAlpha22Caption() {
		return this.alpha22Caption;
	}

	public void setAlpha22Caption(String alpha22Caption) {
		log.debug("firePropertyChange(\"alpha22Caption\",{},{}", this.alpha22Caption, alpha22Caption);
		this.pcs.firePropertyChange("alpha22Caption", this.alpha22Caption,
				this.alpha22Caption = alpha22Caption);
	}

	public Boolean getAlpha22Enabled() {
		return this.alpha22Enabled;
	}

	public void setAlpha22Enabled(Boolean alpha22Enabled) {
		log.debug("firePropertyChange(\"alpha22Enabled\",{},{}", this.alpha22Enabled, alpha22Enabled);
		this.pcs.firePropertyChange("alpha22Enabled", this.alpha22Enabled,
				this.alpha22Enabled = alpha22Enabled);
	}

	public Object getAlpha22Image() {
		return this.alpha22Image;
	}

	public void setAlpha22Image(Object alpha22Image) {
		log.debug("firePropertyChange(\"alpha22Image\",{},{}", this.alpha22Image, alpha22Image);
		this.pcs.firePropertyChange("alpha22Image", this.alpha22Image,
				this.alpha22Image = alpha22Image);
	}

	public String getAlpha22Styles() {
		return this.alpha22Styles;
	}

	/**
	 * Styles of key 22 follow the same order as every display setter: log, read old, assign,
	 * announce.
	 */
	public void setAlpha22Styles(String alpha22Styles) {
		log.debug("firePropertyChange(\"alpha22Styles\",{},{}", this.alpha22Styles, alpha22Styles);
		this.pcs.firePropertyChange("alpha22Styles", this.alpha22Styles,
				this.alpha22Styles = alpha22Styles);
	}

	public Number getAlpha23() {
		return this.alpha23;
	}

	/**
	 * setAlpha23(1) sends "23". Because processEvent runs first, an exception there leaves alpha23
	 * unchanged.
	 */
	public void setAlpha23(Number alpha23) {
		if (alpha23.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "23"));
		}

		this.alpha23 = alpha23;
	}

	public String getAlpha23Caption() {
		return this.alpha23Caption;
	}

	public void setAlpha23Caption(String alpha23Caption) {
		log.debug("firePropertyChange(\"alpha23Caption\",{},{}", this.alpha23Caption, alpha23Caption);
		this.pcs.firePropertyChange("alpha23Caption", this.alpha23Caption,
				this.alpha23Caption = alpha23Caption);
	}

	public Boolean getAlpha23Enabled() {
		return this.alpha23Enabled;
	}

	/**
	 * Enabled flag of key 23, announced under the name alpha23Enabled.
	 */
	public void setAlpha23Enabled(Boolean alpha23Enabled) {
		log.debug("firePropertyChange(\"alpha23Enabled\",{},{}", this.alpha23Enabled, alpha23Enabled);
		this.pcs.firePropertyChange("alpha23Enabled", this.alpha23Enabled,
				this.alpha23Enabled = alpha23Enabled);
	}

	public Object getAlpha23Image() {
		return this.alpha23Image;
	}

	public void setAlpha23Image(Object alpha23Image) {
		log.debug("firePropertyChange(\"alpha23Image\",{},{}", this.alpha23Image, alpha23Image);
		this.pcs.firePropertyChange("alpha23Image", this.alpha23Image,
				this.alpha23Image = alpha23Image);
	}

	public String getAlpha23Styles() {
		return this.alpha23Styles;
	}

	public void setAlpha23Styles(String alpha23Styles) {
		log.debug("firePropertyChange(\"alpha23Styles\",{},{}", this.alpha23Styles, alpha23Styles);
		this.pcs.firePropertyChange("alpha23Styles", this.alpha23Styles,
				this.alpha23Styles = alpha23Styles);
	}

	public Number getAlpha24() {
		return this.alpha24;
	}

	/**
	 * Key 24: non-zero sends "24" and zero only stores. The zero test uses the long value, not
	 * equals with 0.
	 */
	public void setAlpha24(Number alpha24) {
		if (alpha24.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "24"));
		}

		this.alpha24 = alpha24;
	}

	public String getAlpha24Caption() {
		return this.alpha24Caption;
	}

	/**
	 * Caption of key 24. The same caption set twice, such as "X" then "X", fires no second event
	 * under PropertyChangeSupport.
	 */
	public void setAlpha24Caption(String alpha24Caption) {
		log.debug("firePropertyChange(\"alpha24Caption\",{},{}", this.alpha24Caption, alpha24Caption);
		this.pcs.firePropertyChange("alpha24Caption", this.alpha24Caption,
				this.alpha24Caption = alpha24Caption);
	}

	public Boolean getAlpha24Enabled() {
		return this.alpha24Enabled;
	}

	public void setAlpha24Enabled(Boolean alpha24Enabled) {
		log.debug("firePropertyChange(\"alpha24Enabled\",{},{}", this.alpha24Enabled, alpha24Enabled);
		this.pcs.firePropertyChange("alpha24Enabled", this.alpha24Enabled,
				this.alpha24Enabled = alpha24Enabled);
	}

	public Object getAlpha24Image() {
		return this.alpha24Image;
	}

	public void setAlpha24Image(Object alpha24Image) {
		log.debug("firePropertyChange(\"alpha24Image\",{},{}", this.alpha24Image, alpha24Image);
		this.pcs.firePropertyChange("alpha24Image", this.alpha24Image,
				this.alpha24Image = alpha24Image);
	}

	public String getAlpha24Styles() {
		return this.alpha24Styles;
	}

	public void setAlpha24Styles(String alpha24Styles) {
		log.debug("firePropertyChange(\"alpha24Styles\",{},{}", this.alpha24Styles, alpha24Styles);
		this.pcs.firePropertyChange("alpha24Styles", this.alpha24Styles,
				this.alpha24Styles = alpha24Styles);
	}

	public Number getAlpha25() {
		return this.alpha25;
	}

	/**
	 * setAlpha25(7) sends "25" and stores 7. The value 7 itself is not part of the event.
	 */
	public void setAlpha25(Number alpha25) {
		if (alpha25.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "25"));
		}

		this.alpha25 = alpha25;
	}

	public String getAlpha25Caption() {
		return this.alpha25Caption;
	}

	public void setAlpha25Caption(String alpha25Caption) {
		log.debug("firePropertyChange(\"alpha25Caption\",{},{}", this.alpha25Caption, alpha25Caption);
		this.pcs.firePropertyChange("alpha25Caption", this.alpha25Caption,
				this.alpha25Caption = alpha25Caption);
	}

	public Boolean getAlpha25Enabled() {
		return this.alpha25Enabled;
	}

	public void setAlpha25Enabled(Boolean alpha25Enabled) {
		log.debug("firePropertyChange(\"alpha25Enabled\",{},{}", this.alpha25Enabled, alpha25Enabled);
		this.pcs.firePropertyChange("alpha25Enabled", this.alpha25Enabled,
				this.alpha25Enabled = alpha25Enabled);
	}

	public Object getAlpha25Image() {
		return this.alpha25Image;
	}

	/**
	 * Image of key 25, stored by reference and announced with both the old and the new reference.
	 */
	public void setAlpha25Image(Object alpha25Image) {
		log.debug("firePropertyChange(\"alpha25Image\",{},{}", this.alpha25Image, alpha25Image);
		this.pcs.firePropertyChange("alpha25Image", this.alpha25Image,
				this.alpha25Image = alpha25Image);
	}

	public String getAlpha25Styles() {
		return this.alpha25Styles;
	}

	public void setAlpha25Styles(String alpha25Styles) {
		log.debug("firePropertyChange(\"alpha25Styles\",{},{}", this.alpha25Styles, alpha25Styles);
		this.pcs.firePropertyChange("alpha25Styles", this.alpha25Styles,
				this.alpha25Styles = alpha25Styles);
	}

	public Number getAlpha26() {
		return this.alpha26;
	}

	/**
	 * Key 26 press. Each non-zero call reaches processEvent, whatever state the pad flag is in,
	 * because the flag is not checked here.
	 */
	public void setAlpha26(Number alpha26) {
		if (alpha26.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "26"));
		}

		this.alpha26 = alpha26;
	}

	public String getAlpha26Caption() {
		return this.alpha26Caption;
	}

	public void setAlpha26Caption(String alpha26Caption) {
		log.debug("firePropertyChange(\"alpha26Caption\",{},{}", this.alpha26Caption, alpha26Caption);
		this.pcs.firePropertyChange("alpha26Caption", this.alpha26Caption,
				this.alpha26Caption = alpha26Caption);
	}

	public Boolean getAlpha26Enabled() {
		return this.alpha26Enabled;
	}

	/**
	 * Enabled flag of key 26. It is stored independently of alphaPadEnabled, and nothing here
	 * combines the two.
	 */
	public void setAlpha26Enabled(Boolean alpha26Enabled) {
		log.debug("firePropertyChange(\"alpha26Enabled\",{},{}", this.alpha26Enabled, alpha26Enabled);
		this.pcs.firePropertyChange("alpha26Enabled", this.alpha26Enabled,
				this.alpha26Enabled = alpha26Enabled);
	}

	public Object getAlpha26Image() {
		return this.alpha26Image;
	}

	public void setAlpha26Image(Object alpha26Image) {
		log.debug("firePropertyChange(\"alpha26Image\",{},{}", this.alpha26Image, alpha26Image);
		this.pcs.firePropertyChange("alpha26Image", this.alpha26Image,
				this.alpha26Image = alpha26Image);
	}

	public String getAlpha26Styles() {
		return this.alpha26Styles;
	}

	public void setAlpha26Styles(String alpha26Styles) {
		log.debug("firePropertyChange(\"alpha26Styles\",{},{}", this.alpha26Styles, alpha26Styles);
		this.pcs.firePropertyChange("alpha26Styles", this.alpha26Styles,
				this.alpha26Styles = alpha26Styles);
	}

	public Number getAlpha27() {
		return this.alpha27;
	}

	/**
	 * setAlpha27(1) sends "27". A Float of 0.5 truncates to 0 and sends nothing.
	 */
	public void setAlpha27(Number alpha27) {
		if (alpha27.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "27"));
		}

		this.alpha27 = alpha27;
	}

	public String getAlpha27Caption() {
		return this.alpha27Caption;
	}

	public void setAlpha27Caption(String alpha27Caption) {
		log.debug("firePropertyChange(\"alpha27Caption\",{},{}", this.alpha27Caption, alpha27Caption);
		this.pcs.firePropertyChange("alpha27Caption", this.alpha27Caption,
				this.alpha27Caption = alpha27Caption);
	}

	public Boolean getAlpha27Enabled() {
		return this.alpha27Enabled;
	}

	public void setAlpha27Enabled(Boolean alpha27Enabled) {
		log.debug("firePropertyChange(\"alpha27Enabled\",{},{}", this.alpha27Enabled, alpha27Enabled);
		this.pcs.firePropertyChange("alpha27Enabled", this.alpha27Enabled,
				this.alpha27Enabled = alpha27Enabled);
	}

	public Object getAlpha27Image() {
		return this.alpha27Image;
	}

	public void setAlpha27Image(Object alpha27Image) {
		log.debug("firePropertyChange(\"alpha27Image\",{},{}", this.alpha27Image, alpha27Image);
		this.pcs.firePropertyChange("alpha27Image", this.alpha27Image,
				this.alpha27Image = alpha27Image);
	}

	public String getAlpha27Styles() {
		return this.alpha27Styles;
	}

	/**
	 * Styles of key 27. A null style is accepted and stored.
	 */
	public void setAlpha27Styles(String alpha27Styles) {
		log.debug("firePropertyChange(\"alpha27Styles\",{},{}", this.alpha27Styles, alpha27Styles);
		this.pcs.firePropertyChange("alpha27Styles", this.alpha27Styles,
				this.alpha27Styles = alpha27Styles);
	}

	public Number getAlpha28() {
		return this.alpha28;
	}

	/**
	 * Key 28 press. The event is built with EventType.ID, the same type used by every key setter
	 * here.
	 */
	public void setAlpha28(Number alpha28) {
		if (alpha28.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "28"));
		}

		this.alpha28 = alpha28;
	}

	public String getAlpha28Caption() {
		return this.alpha28Caption;
	}

	/**
	 * Caption of key 28. Its debug line shows the caption before and after the change.
	 */
	public void setAlpha28Caption(String alpha28Caption) {
		log.debug("firePropertyChange(\"alpha28Caption\",{},{}", this.alpha28Caption, alpha28Caption);
		this.pcs.firePropertyChange("alpha28Caption", this.alpha28Caption,
				this.alpha28Caption = alpha28Caption);
	}

	public Boolean getAlpha28Enabled() {
		return this.alpha28Enabled;
	}

	public void setAlpha28Enabled(Boolean alpha28Enabled) {
		log.debug("firePropertyChange(\"alpha28Enabled\",{},{}", this.alpha28Enabled, alpha28Enabled);
		this.pcs.firePropertyChange("alpha28Enabled", this.alpha28Enabled,
				this.alpha28Enabled = alpha28Enabled);
	}

	public Object getAlpha28Image() {
		return this.alpha28Image;
	}

	public void setAlpha28Image(Object alpha28Image) {
		log.debug("firePropertyChange(\"alpha28Image\",{},{}", this.alpha28Image, alpha28Image);
		this.pcs.firePropertyChange("alpha28Image", this.alpha28Image,
				this.alpha28Image = alpha28Image);
	}

	public String getAlpha28Styles() {
		return this.alpha28Styles;
	}

	public void setAlpha28Styles(String alpha28Styles) {
		log.debug("firePropertyChange(\"alpha28Styles\",{},{}", this.alpha28Styles, alpha28Styles);
		this.pcs.firePropertyChange("alpha28Styles", this.alpha28Styles,
				this.alpha28Styles = alpha28Styles);
	}

	public Number getAlpha29() {
		return this.alpha29;
	}

	/**
	 * setAlpha29(2) sends "29" and stores 2. A repeated setAlpha29(2) sends "29" again.
	 */
	public void setAlpha29(Number alpha29) {
		if (alpha29.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "29"));
		}

		this.alpha29 = alpha29;
	}

	public String getAlpha29Caption() {
		return this.alpha29Caption;
	}

	public void setAlpha29Caption(String alpha29Caption) {
		log.debug("firePropertyChange(\"alpha29Caption\",{},{}", this.alpha29Caption, alpha29Caption);
		this.pcs.firePropertyChange("alpha29Caption", this.alpha29Caption,
				this.alpha29Caption = alpha29Caption);
	}

	public Boolean getAlpha29Enabled() {
		return this.alpha29Enabled;
	}

	public void setAlpha29Enabled(Boolean alpha29Enabled) {
		log.debug("firePropertyChange(\"alpha29Enabled\",{},{}", this.alpha29Enabled, alpha29Enabled);
		this.pcs.firePropertyChange("alpha29Enabled", this.alpha29Enabled,
				this.alpha29Enabled = alpha29Enabled);
	}

	public Object getAlpha29Image() {
		return this.alpha29Image;
	}

	/**
	 * Image of key 29. A change from null to an image fires, with null as the old value.
	 */
	public void setAlpha29Image(Object alpha29Image) {
		log.debug("firePropertyChange(\"alpha29Image\",{},{}", this.alpha29Image, alpha29Image);
		this.pcs.firePropertyChange("alpha29Image", this.alpha29Image,
				this.alpha29Image = alpha29Image);
	}

	public String getAlpha29Styles() {
		return this.alpha29Styles;
	}

	public void setAlpha29Styles(String alpha29Styles) {
		log.debug("firePropertyChange(\"alpha29Styles\",{},{}", this.alpha29Styles, alpha29Styles);
		this.pcs.firePropertyChange("alpha29Styles", this.alpha29Styles,
				this.alpha29Styles = alpha29Styles);
	}

	public Number getAlpha30() {
		return this.alpha30;
	}

	/**
	 * Key 30 press: a non-zero value sends "30" before storing.
	 */
	public void setAlpha30(Number alpha30) {
		if (alpha30.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "30"));
		}

		this.alpha30 = alpha30;
	}

	public String getAlpha30Caption() {
		return this.alpha30Caption;
	}

	public void setAlpha30Caption(String alpha30Caption) {
		log.debug("firePropertyChange(\"alpha30Caption\",{},{}", this.alpha30Caption, alpha30Caption);
		this.pcs.firePropertyChange("alpha30Caption", this.alpha30Caption,
				this.alpha30Caption = alpha30Caption);
	}

	public Boolean getAlpha30Enabled() {
		return this.alpha30Enabled;
	}

	/**
	 * Enabled flag of key 30. The event carries the name alpha30Enabled and the old and new
	 * Boolean values.
	 */
	public void setAlpha30Enabled(Boolean alpha30Enabled) {
		log.debug("firePropertyChange(\"alpha30Enabled\",{},{}", this.alpha30Enabled, alpha30Enabled);
		this.pcs.firePropertyChange("alpha30Enabled", this.alpha30Enabled,
				this.alpha30Enabled = alpha30Enabled);
	}

	public Object getAlpha30Image() {
		return this.alpha30Image;
	}

	public void setAlpha30Image(Object alpha30Image) {
		log.debug("firePropertyChange(\"alpha30Image\",{},{}", this.alpha30Image, alpha30Image);
		this.pcs.firePropertyChange("alpha30Image", this.alpha30Image,
				this.alpha30Image = alpha30Image);
	}

	public String getAlpha30Styles() {
		return this.alpha30Styles;
	}

	public void setAlpha30Styles(String alpha30Styles) {
		log.debug("firePropertyChange(\"alpha30Styles\",{},{}", this.alpha30Styles, alpha30Styles);
		this.pcs.firePropertyChange("alpha30Styles", this.alpha30Styles,
				this.alpha30Styles = alpha30Styles);
	}

	public Number getAlpha31() {
		return this.alpha31;
	}

	/**
	 * setAlpha31(-5) is non-zero and sends "31", then stores -5.
	 */
	public void setAlpha31(Number alpha31) {
		if (alpha31.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "31"));
		}

		this.alpha31 = alpha31;
	}

	public String getAlpha31Caption() {
		return this.alpha31Caption;
	}

	public void setAlpha31Caption(String alpha31Caption) {
		log.debug("firePropertyChange(\"alpha31Caption\",{},{}", this.alpha31Caption, alpha31Caption);
		this.pcs.firePropertyChange("alpha31Caption", this.alpha31Caption,
				this.alpha31Caption = alpha31Caption);
	}

	public Boolean getAlpha31Enabled() {
		return this.alpha31Enabled;
	}

	public void setAlpha31Enabled(Boolean alpha31Enabled) {
		log.debug("firePropertyChange(\"alpha31Enabled\",{},{}", this.alpha31Enabled, alpha31Enabled);
		this.pcs.firePropertyChange("alpha31Enabled", this.alpha31Enabled,
				this.alpha31Enabled = alpha31Enabled);
	}

	public Object getAlpha31Image() {
		return this.alpha31Image;
	}

	public void setAlpha31Image(Object alpha31Image) {
		log.debug("firePropertyChange(\"alpha31Image\",{},{}", this.alpha31Image, alpha31Image);
		this.pcs.firePropertyChange("alpha31Image", this.alpha31Image,
				this.alpha31Image = alpha31Image);
	}

	public String getAlpha31Styles() {
		return this.alpha31Styles;
	}

	/**
	 * Styles of key 31. Listeners see the prior style string as the old value and the argument as
	 * the new one.
	 */
	public void setAlpha31Styles(String alpha31Styles) {
		log.debug("firePropertyChange(\"alpha31Styles\",{},{}", this.alpha31Styles, alpha31Styles);
		this.pcs.firePropertyChange("alpha31Styles", this.alpha31Styles,
				this.alpha31Styles = alpha31Styles);
	}

	public Number getAlpha32() {
		return this.alpha32;
	}

	/**
	 * Key 32 press. Any Number whose longValue is not 0 sends "32".
	 */
	public void setAlpha32(Number alpha32) {
		if (alpha32.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "32"));
		}

		this.alpha32 = alpha32;
	}

	public String getAlpha32Caption() {
		return this.alpha32Caption;
	}

	/**
	 * Caption of key 32. The assignment inside the argument list is what actually stores the
	 * caption, so removing it would leave the field unchanged while listeners still see the new
	 * value.
	 */
	public void setAlpha32Caption(String alpha32Caption) {
		log.debug("firePropertyChange(\"alpha32Caption\",{},{}", this.alpha32Caption, alpha32Caption);
		this.pcs.firePropertyChange("alpha32Caption", this.alpha32Caption,
				this.alpha32Caption = alpha32Caption);
	}

	public Boolean getAlpha32Enabled() {
		return this.alpha32Enabled;
	}

	public void setAlpha32Enabled(Boolean alpha32Enabled) {
		log.debug("firePropertyChange(\"alpha32Enabled\",{},{}", this.alpha32Enabled, alpha32Enabled);
		this.pcs.firePropertyChange("alpha32Enabled", this.alpha32Enabled,
				this.alpha32Enabled = alpha32Enabled);
	}

	public Object getAlpha32Image() {
		return this.alpha32Image;
	}

	public void setAlpha32Image(Object alpha32Image) {
		log.debug("firePropertyChange(\"alpha32Image\",{},{}", this.alpha32Image, alpha32Image);
		this.pcs.firePropertyChange("alpha32Image", this.alpha32Image,
				this.alpha32Image = alpha32Image);
	}

	public String getAlpha32Styles() {
		return this.alpha32Styles;
	}

	public void setAlpha32Styles(String alpha32Styles) {
		log.debug("firePropertyChange(\"alpha32Styles\",{},{}", this.alpha32Styles, alpha32Styles);
		this.pcs.firePropertyChange("alpha32Styles", this.alpha32Styles,
				this.alpha32Styles = alpha32Styles);
	}

	public Number getAlpha33() {
		return this.alpha33;
	}

	/**
	 * setAlpha33(1) sends "33". A zero value is stored without notifying anyone.
	 */
	public void setAlpha33(Number alpha33) {
		if (alpha33.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "33"));
		}

		this.alpha33 = alpha33;
	}

	public String getAlpha33Caption() {
		return this.alpha33Caption;
	}

	public void setAlpha33Caption(String alpha33Caption) {
		log.debug("firePropertyChange(\"alpha33Caption\",{},{}", this.alpha33Caption, alpha33Caption);
		this.pcs.firePropertyChange("alpha33Caption", this.alpha33Caption,
				this.alpha33Caption = alpha33Caption);
	}

	public Boolean getAlpha33Enabled() {
		return this.alpha33Enabled;
	}

	public void setAlpha33Enabled(Boolean alpha33Enabled) {
		log.debug("firePropertyChange(\"alpha33Enabled\",{},{}", this.alpha33Enabled, alpha33Enabled);
		this.pcs.firePropertyChange("alpha33Enabled", this.alpha33Enabled,
				this.alpha33Enabled = alpha33Enabled);
	}

	public Object getAlpha33Image() {
		return this.alpha33Image;
	}

	/**
	 * Image of key 33. Both the log line and the event report the image that was replaced.
	 */
	public void setAlpha33Image(Object alpha33Image) {
		log.debug("firePropertyChange(\"alpha33Image\",{},{}", this.alpha33Image, alpha33Image);
		this.pcs.firePropertyChange("alpha33Image", this.alpha33Image,
				this.alpha33Image = alpha33Image);
	}

	public String getAlpha33Styles() {
		return this.alpha33Styles;
	}

	public void setAlpha33Styles(String alpha33Styles) {
		log.debug("firePropertyChange(\"alpha33Styles\",{},{}", this.alpha33Styles, alpha33Styles);
		this.pcs.firePropertyChange("alpha33Styles", this.alpha33Styles,
				this.alpha33Styles = alpha33Styles);
	}

	public Number getAlpha34() {
		return this.alpha34;
	}

	/**
	 * Highest key: setAlpha34(1) sends "34", the largest index text any key setter produces, since
	 * the keys run from 0 to 34.
	 */
	public void setAlpha34(Number alpha34) {
		if (alpha34.longValue() != 0) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "34"));
		}

		this.alpha34 = alpha34;
	}

	public String getAlpha34Caption() {
		return this.alpha34Caption;
	}

	public void setAlpha34Caption(String alpha34Caption) {
		log.debug("firePropertyChange(\"alpha34Caption\",{},{}", this.alpha34Caption, alpha34Caption);
		this.pcs.firePropertyChange("alpha34Caption", this.alpha34Caption,
				this.alpha34Caption = alpha34Caption);
	}

	public Boolean getAlpha34Enabled() {
		return this.alpha34Enabled;
	}

	/**
	 * Enabled flag of key 34. Setting it to the value it already holds, when that value is not
	 * null, fires nothing under PropertyChangeSupport.
	 */
	public void setAlpha34Enabled(Boolean alpha34Enabled) {
		log.debug("firePropertyChange(\"alpha34Enabled\",{},{}", this.alpha34Enabled, alpha34Enabled);
		this.pcs.firePropertyChange("alpha34Enabled", this.alpha34Enabled,
				this.alpha34Enabled = alpha34Enabled);
	}

	public Object getAlpha34Image() {
		return this.alpha34Image;
	}

	public void setAlpha34Image(Object alpha34Image) {
		log.debug("firePropertyChange(\"alpha34Image\",{},{}", this.alpha34Image, alpha34Image);
		this.pcs.firePropertyChange("alpha34Image", this.alpha34Image,
				this.alpha34Image = alpha34Image);
	}

	public String getAlpha34Styles() {
		return this.alpha34Styles;
	}

	/**
	 * Styles of the last key, stored and announced like those of every other key.
	 */
	public void setAlpha34Styles(String alpha34Styles) {
		log.debug("firePropertyChange(\"alpha34Styles\",{},{}", this.alpha34Styles, alpha34Styles);
		this.pcs.firePropertyChange("alpha34Styles", this.alpha34Styles,
				this.alpha34Styles = alpha34Styles);
	}

	/**
	 * Returns the pad-wide flag. After init it is false until setAlphaPadEnabled changes it.
	 */
	public Boolean getAlphaPadEnabled() {
		return this.alphaPadEnabled;
	}

	/**
	 * Stores the pad-wide flag and announces it as alphaPadEnabled. The old value is read before
	 * the assignment inside the argument list replaces it.
	 */
	public void setAlphaPadEnabled(Boolean alphaPadEnabled) {
		log.debug("firePropertyChange(\"alphaPadEnabled\",{},{}", this.alphaPadEnabled, alphaPadEnabled);
		this.pcs.firePropertyChange("alphaPadEnabled", this.alphaPadEnabled,
				this.alphaPadEnabled = alphaPadEnabled);
	}

	/**
	 * Hooks the pad's initial state into the base setup. The host and port are only forwarded to
	 * the superclass.
	 */
	@Override
	public void init(String host, int port) {
		// The base setup runs first, so the pad flag below is announced only after whatever
		// AbstractEventSource.init prepares.
		super.init(host, port);

		// The field starts as null, so this call logs null to false and fires alphaPadEnabled from
		// null to false. A second init would fire nothing more under PropertyChangeSupport, since
		// false equals false.
		setAlphaPadEnabled(false);

	}

}
