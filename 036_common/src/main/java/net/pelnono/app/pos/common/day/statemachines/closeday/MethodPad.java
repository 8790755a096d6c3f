/*
 * Holds the state of a pad of thirteen numbered buttons, plus one flag for the whole pad, and
 * passes it between bound views and a state machine. Each button has five properties: a numeric
 * trigger value, a caption, an enabled flag, an image and a style string. Writing a nonzero
 * trigger value sends the state machine an ID message whose payload is the button's number as
 * text; writing zero only stores the value. The trigger setters fire no property change, while
 * every other setter logs the old and new value and fires one through the inherited pcs. init must
 * run first, because it sets up the inherited event source and then disables the pad.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses two members that are not declared here and so come from AbstractEventSource: statemachine,
 * which receives the ID messages, and pcs, whose firePropertyChange notifies listeners of the
 * bound properties.
 */
public class MethodPad extends AbstractEventSource {
	/**
	 * The logger name is a fixed string rather than one taken from the class object, so renaming
	 * or moving the class does not change the category that the setters' debug lines go to.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.MethodPad");

	/**
	 * Trigger value of button 1. Like every field here it starts as null, so getMethod1 returns
	 * null until a value is first written.
	 */
	private Number method1;
	private String method1Caption;
	/**
	 * A Boolean object rather than a primitive, so the flag has three states. It stays null until
	 * setMethod1Enabled is called, and the listeners receive that null as the old value on the
	 * first change.
	 */
	private Boolean method1Enabled;
	/**
	 * Typed as Object, so any image value is accepted and passed to the listeners unchanged.
	 */
	private Object method1Image;
	private String method1Styles;
	private Number method2;
	private String method2Caption;
	private Boolean method2Enabled;
	private Object method2Image;
	private String method2Styles;
	private Number method3;
	private String method3Caption;
	private Boolean method3Enabled;
	private Object method3Image;
	private String method3Styles;
	private Number method4;
	private String method4Caption;
	private Boolean method4Enabled;
	private Object method4Image;
	private String method4Styles;
	private Number method5;
	private String method5Caption;
	private Boolean method5Enabled;
	private Object method5Image;
	private String method5Styles;
	private Number method6;
	private String method6Caption;
	private Boolean method6Enabled;
	private Object method6Image;
	private String method6Styles;
	private Number method7;
	private String method7Caption;
	private Boolean method7Enabled;
	private Object method7Image;
	private String method7Styles;
	private Number method8;
	private String method8Caption;
	private Boolean method8Enabled;
	private Object method8Image;
	private String method8Styles;
	private Number method9;
	private String method9Caption;
	private Boolean method9Enabled;
	private Object method9Image;
	private String method9Styles;
	private Number method10;
	private String method10Caption;
	private Boolean method10Enabled;
	private Object method10Image;
	private String method10Styles;
	private Number method11;
	private String method11Caption;
	private Boolean method11Enabled;
	private Object method11Image;
	private String method11Styles;
	private Number method12;
	private String method12Caption;
	private Boolean method12Enabled;
	private Object method12Image;
	private String method12Styles;
	private Number method13;
	private String method13Caption;
	private Boolean method13Enabled;
	private Object method13Image;
	private String method13Styles;
	/**
	 * Enabled flag for the whole pad. It is the only field that init sets, so after init it is
	 * false rather than null.
	 */
	private Boolean methodPadEnabled;

	public Number getMethod1() {
		return method1;
	}

	/**
	 * Sends the event before the field is updated, so code run by the state machine while it
	 * handles the message still sees the previous value through getMethod1.
	 */
	public void setMethod1(Number method1) {
		// Unboxes through longValue, so a null argument throws NullPointerException before any
		// event is sent or any value is stored. A fractional value is truncated first: 0.7 gives 0
		// and sends nothing, while 1.0 or 5 gives a nonzero long and sends ID "1".
		if (method1.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "1"));
		// Stored on every call, including zero, so writing 0 resets the trigger without sending an
		// event. Nothing compares the new value with the old one, so writing 1 twice sends two
		// events.
		this.method1 = method1;
	}

	public String getMethod1Caption() {
		return method1Caption;
	}

	public void setMethod1Caption(String method1Caption) {
		log.debug("firePropertyChange(\"method1Caption\",{},{}", this.method1Caption, method1Caption);
		// Java evaluates the arguments left to right, so the old value is read before the
		// assignment expression stores the new one and gives it back as the third argument.
		// Listeners therefore receive the old and new value, and the field is already updated when
		// they run.
		pcs.firePropertyChange("method1Caption", this.method1Caption, this.method1Caption = method1Caption);
	}

	public Boolean getMethod1Enabled() {
		return method1Enabled;
	}

	public void setMethod1Enabled(Boolean method1Enabled) {
		log.debug("firePropertyChange(\"method1Enabled\",{},{}", this.method1Enabled, method1Enabled);
		// Same old-then-assign pattern as the caption setter. A view bound to method1Enabled is
		// told of the change, which the trigger setter never does for its own value.
		pcs.firePropertyChange("method1Enabled", this.method1Enabled, this.method1Enabled = method1Enabled);
	}

	public Object getMethod1Image() {
		return method1Image;
	}

	public void setMethod1Image(Object method1Image) {
		log.debug("firePropertyChange(\"method1Image\",{},{}", this.method1Image, method1Image);
		pcs.firePropertyChange("method1Image", this.method1Image, this.method1Image = method1Image);
	}

	public String getMethod1Styles() {
		return method1Styles;
	}

	public void setMethod1Styles(String method1Styles) {
		log.debug("firePropertyChange(\"method1Styles\",{},{}", this.method1Styles, method1Styles);
		// The style string is passed on unchanged; nothing here checks or combines it.
		pcs.firePropertyChange("method1Styles", this.method1Styles, this.method1Styles = method1Styles);
	}

	public Number getMethod2() {
		return method2;
	}

	/**
	 * Same contract as setMethod1, but the message payload is "2". A null argument fails on
	 * unboxing, and a value that truncates to zero is stored silently.
	 */
	public void setMethod2(Number method2) {
		if (method2.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "2"));
		// Assigned after the event, so the state machine's handling cannot see the new trigger
		// value through getMethod2.
		this.method2 = method2;
	}

	public String getMethod2Caption() {
		return method2Caption;
	}

	public void setMethod2Caption(String method2Caption) {
		log.debug("firePropertyChange(\"method2Caption\",{},{}", this.method2Caption, method2Caption);
		// The field is assigned inside the call's argument list, so the caption changes even if a
		// listener throws while handling the event.
		pcs.firePropertyChange("method2Caption", this.method2Caption, this.method2Caption = method2Caption);
	}

	public Boolean getMethod2Enabled() {
		return method2Enabled;
	}

	public void setMethod2Enabled(Boolean method2Enabled) {
		log.debug("firePropertyChange(\"method2Enabled\",{},{}", this.method2Enabled, method2Enabled);
		pcs.firePropertyChange("method2Enabled", this.method2Enabled, this.method2Enabled = method2Enabled);
	}

	public Object getMethod2Image() {
		return method2Image;
	}

	public void setMethod2Image(Object method2Image) {
		log.debug("firePropertyChange(\"method2Image\",{},{}", this.method2Image, method2Image);
		pcs.firePropertyChange("method2Image", this.method2Image, this.method2Image = method2Image);
	}

	public String getMethod2Styles() {
		return method2Styles;
	}

	public void setMethod2Styles(String method2Styles) {
		log.debug("firePropertyChange(\"method2Styles\",{},{}", this.method2Styles, method2Styles);
		pcs.firePropertyChange("method2Styles", this.method2Styles, this.method2Styles = method2Styles);
	}

	public Number getMethod3() {
		return method3;
	}

	/**
	 * A nonzero value sends ID "3". For example, setMethod3(2) and setMethod3(-1) both send it,
	 * since only comparison with zero matters and the sign is ignored.
	 */
	public void setMethod3(Number method3) {
		if (method3.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "3"));
		this.method3 = method3;
	}

	public String getMethod3Caption() {
		return method3Caption;
	}

	public void setMethod3Caption(String method3Caption) {
		log.debug("firePropertyChange(\"method3Caption\",{},{}", this.method3Caption, method3Caption);
		// The debug line logs the incoming argument, and the fired event carries the same value,
		// because the assignment expression evaluates to that argument.
		pcs.firePropertyChange("method3Caption", this.method3Caption, this.method3Caption = method3Caption);
	}

	public Boolean getMethod3Enabled() {
		return method3Enabled;
	}

	public void setMethod3Enabled(Boolean method3Enabled) {
		log.debug("firePropertyChange(\"method3Enabled\",{},{}", this.method3Enabled, method3Enabled);
		pcs.firePropertyChange("method3Enabled", this.method3Enabled, this.method3Enabled = method3Enabled);
	}

	public Object getMethod3Image() {
		return method3Image;
	}

	public void setMethod3Image(Object method3Image) {
		log.debug("firePropertyChange(\"method3Image\",{},{}", this.method3Image, method3Image);
		pcs.firePropertyChange("method3Image", this.method3Image, this.method3Image = method3Image);
	}

	public String getMethod3Styles() {
		return method3Styles;
	}

	public void setMethod3Styles(String method3Styles) {
		log.debug("firePropertyChange(\"method3Styles\",{},{}", this.method3Styles, method3Styles);
		pcs.firePropertyChange("method3Styles", this.method3Styles, this.method3Styles = method3Styles);
	}

	public Number getMethod4() {
		return method4;
	}

	/**
	 * Sends ID "4" when the value is nonzero. The number itself is not passed to the state
	 * machine; only the button's fixed ID is.
	 */
	public void setMethod4(Number method4) {
		if (method4.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "4"));
		this.method4 = method4;
	}

	/**
	 * Plain read of the field; no event or log is produced for reads.
	 */
	public String getMethod4Caption() {
		return method4Caption;
	}

	public void setMethod4Caption(String method4Caption) {
		log.debug("firePropertyChange(\"method4Caption\",{},{}", this.method4Caption, method4Caption);
		pcs.firePropertyChange("method4Caption", this.method4Caption, this.method4Caption = method4Caption);
	}

	public Boolean getMethod4Enabled() {
		return method4Enabled;
	}

	public void setMethod4Enabled(Boolean method4Enabled) {
		log.debug("firePropertyChange(\"method4Enabled\",{},{}", this.method4Enabled, method4Enabled);
		// Fires through pcs with the property name "method4Enabled"; listeners match on that exact
		// string, so it must stay in step with the field and accessor names.
		pcs.firePropertyChange("method4Enabled", this.method4Enabled, this.method4Enabled = method4Enabled);
	}

	public Object getMethod4Image() {
		return method4Image;
	}

	public void setMethod4Image(Object method4Image) {
		log.debug("firePropertyChange(\"method4Image\",{},{}", this.method4Image, method4Image);
		pcs.firePropertyChange("method4Image", this.method4Image, this.method4Image = method4Image);
	}

	public String getMethod4Styles() {
		return method4Styles;
	}

	public void setMethod4Styles(String method4Styles) {
		log.debug("firePropertyChange(\"method4Styles\",{},{}", this.method4Styles, method4Styles);
		pcs.firePropertyChange("method4Styles", this.method4Styles, this.method4Styles = method4Styles);
	}

	public Number getMethod5() {
		return method5;
	}

	/**
	 * Sends ID "5" for a nonzero value. A long beyond the int range still counts as nonzero,
	 * because the check uses longValue, not intValue.
	 */
	public void setMethod5(Number method5) {
		if (method5.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "5"));
		this.method5 = method5;
	}

	public String getMethod5Caption() {
		return method5Caption;
	}

	public void setMethod5Caption(String method5Caption) {
		log.debug("firePropertyChange(\"method5Caption\",{},{}", this.method5Caption, method5Caption);
		// Old value, then assignment, as in the other bound setters; the property name
		// "method5Caption" is what listeners subscribe to.
		pcs.firePropertyChange("method5Caption", this.method5Caption, this.method5Caption = method5Caption);
	}

	public Boolean getMethod5Enabled() {
		return method5Enabled;
	}

	public void setMethod5Enabled(Boolean method5Enabled) {
		log.debug("firePropertyChange(\"method5Enabled\",{},{}", this.method5Enabled, method5Enabled);
		pcs.firePropertyChange("method5Enabled", this.method5Enabled, this.method5Enabled = method5Enabled);
	}

	public Object getMethod5Image() {
		return method5Image;
	}

	public void setMethod5Image(Object method5Image) {
		log.debug("firePropertyChange(\"method5Image\",{},{}", this.method5Image, method5Image);
		pcs.firePropertyChange("method5Image", this.method5Image, this.method5Image = method5Image);
	}

	public String getMethod5Styles() {
		return method5Styles;
	}

	public void setMethod5Styles(String method5Styles) {
		log.debug("firePropertyChange(\"method5Styles\",{},{}", this.method5Styles, method5Styles);
		pcs.firePropertyChange("method5Styles", this.method5Styles, this.method5Styles = method5Styles);
	}

	public Number getMethod6() {
		return method6;
	}

	/**
	 * Sends ID "6" on a nonzero value, then stores the value whether or not an event was sent.
	 */
	public void setMethod6(Number method6) {
		if (method6.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "6"));
		this.method6 = method6;
	}

	public String getMethod6Caption() {
		return method6Caption;
	}

	public void setMethod6Caption(String method6Caption) {
		log.debug("firePropertyChange(\"method6Caption\",{},{}", this.method6Caption, method6Caption);
		pcs.firePropertyChange("method6Caption", this.method6Caption, this.method6Caption = method6Caption);
	}

	public Boolean getMethod6Enabled() {
		return method6Enabled;
	}

	public void setMethod6Enabled(Boolean method6Enabled) {
		log.debug("firePropertyChange(\"method6Enabled\",{},{}", this.method6Enabled, method6Enabled);
		// The enabled flag for button 6 is independent of methodPadEnabled; changing the pad flag
		// does not update or reset it.
		pcs.firePropertyChange("method6Enabled", this.method6Enabled, this.method6Enabled = method6Enabled);
	}

	public Object getMethod6Image() {
		return method6Image;
	}

	public void setMethod6Image(Object method6Image) {
		log.debug("firePropertyChange(\"method6Image\",{},{}", this.method6Image, method6Image);
		pcs.firePropertyChange("method6Image", this.method6Image, this.method6Image = method6Image);
	}

	public String getMethod6Styles() {
		return method6Styles;
	}

	public void setMethod6Styles(String method6Styles) {
		log.debug("firePropertyChange(\"method6Styles\",{},{}", this.method6Styles, method6Styles);
		pcs.firePropertyChange("method6Styles", this.method6Styles, this.method6Styles = method6Styles);
	}

	public Number getMethod7() {
		return method7;
	}

	/**
	 * Sends ID "7" on a nonzero value. The event is processed synchronously through processEvent
	 * before the new value is stored.
	 */
	public void setMethod7(Number method7) {
		if (method7.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "7"));
		this.method7 = method7;
	}

	public String getMethod7Caption() {
		return method7Caption;
	}

	public void setMethod7Caption(String method7Caption) {
		log.debug("firePropertyChange(\"method7Caption\",{},{}", this.method7Caption, method7Caption);
		pcs.firePropertyChange("method7Caption", this.method7Caption, this.method7Caption = method7Caption);
	}

	public Boolean getMethod7Enabled() {
		return method7Enabled;
	}

	public void setMethod7Enabled(Boolean method7Enabled) {
		log.debug("firePropertyChange(\"method7Enabled\",{},{}", this.method7Enabled, method7Enabled);
		pcs.firePropertyChange("method7Enabled", this.method7Enabled, this.method7Enabled = method7Enabled);
	}

	public Object getMethod7Image() {
		return method7Image;
	}

	public void setMethod7Image(Object method7Image) {
		log.debug("firePropertyChange(\"method7Image\",{},{}", this.method7Image, method7Image);
		// Any Object may be stored, including null; the listeners decide how to render it.
		pcs.firePropertyChange("method7Image", this.method7Image, this.method7Image = method7Image);
	}

	public String getMethod7Styles() {
		return method7Styles;
	}

	public void setMethod7Styles(String method7Styles) {
		log.debug("firePropertyChange(\"method7Styles\",{},{}", this.method7Styles, method7Styles);
		pcs.firePropertyChange("method7Styles", this.method7Styles, this.method7Styles = method7Styles);
	}

	public Number getMethod8() {
		return method8;
	}

	/**
	 * Sends ID "8" on a nonzero value; the ID string is the button number in decimal, written as a
	 * literal for each button.
	 */
	public void setMethod8(Number method8) {
		if (method8.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "8"));
		this.method8 = method8;
	}

	public String getMethod8Caption() {
		return method8Caption;
	}

	public void setMethod8Caption(String method8Caption) {
		log.debug("firePropertyChange(\"method8Caption\",{},{}", this.method8Caption, method8Caption);
		pcs.firePropertyChange("method8Caption", this.method8Caption, this.method8Caption = method8Caption);
	}

	public Boolean getMethod8Enabled() {
		return method8Enabled;
	}

	public void setMethod8Enabled(Boolean method8Enabled) {
		log.debug("firePropertyChange(\"method8Enabled\",{},{}", this.method8Enabled, method8Enabled);
		// Bound setter for button 8's enabled flag, with the same old-then-assign argument order
		// as the others.
		pcs.firePropertyChange("method8Enabled", this.method8Enabled, this.method8Enabled = method8Enabled);
	}

	public Object getMethod8Image() {
		return method8Image;
	}

	public void setMethod8Image(Object method8Image) {
		log.debug("firePropertyChange(\"method8Image\",{},{}", this.method8Image, method8Image);
		pcs.firePropertyChange("method8Image", this.method8Image, this.method8Image = method8Image);
	}

	public String getMethod8Styles() {
		return method8Styles;
	}

	public void setMethod8Styles(String method8Styles) {
		log.debug("firePropertyChange(\"method8Styles\",{},{}", this.method8Styles, method8Styles);
		pcs.firePropertyChange("method8Styles", this.method8Styles, this.method8Styles = method8Styles);
	}

	public Number getMethod9() {
		return method9;
	}

	/**
	 * Sends ID "9" for a nonzero value; 0, and also 0.9 after truncation to 0, only update the
	 * field.
	 */
	public void setMethod9(Number method9) {
		if (method9.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "9"));
		this.method9 = method9;
	}

	public String getMethod9Caption() {
		return method9Caption;
	}

	public void setMethod9Caption(String method9Caption) {
		log.debug("firePropertyChange(\"method9Caption\",{},{}", this.method9Caption, method9Caption);
		// Caption for button 9; the firePropertyChange argument order means the event sees the old
		// caption and then the new one.
		pcs.firePropertyChange("method9Caption", this.method9Caption, this.method9Caption = method9Caption);
	}

	public Boolean getMethod9Enabled() {
		return method9Enabled;
	}

	public void setMethod9Enabled(Boolean method9Enabled) {
		log.debug("firePropertyChange(\"method9Enabled\",{},{}", this.method9Enabled, method9Enabled);
		pcs.firePropertyChange("method9Enabled", this.method9Enabled, this.method9Enabled = method9Enabled);
	}

	public Object getMethod9Image() {
		return method9Image;
	}

	public void setMethod9Image(Object method9Image) {
		log.debug("firePropertyChange(\"method9Image\",{},{}", this.method9Image, method9Image);
		pcs.firePropertyChange("method9Image", this.method9Image, this.method9Image = method9Image);
	}

	public String getMethod9Styles() {
		return method9Styles;
	}

	public void setMethod9Styles(String method9Styles) {
		log.debug("firePropertyChange(\"method9Styles\",{},{}", this.method9Styles, method9Styles);
		pcs.firePropertyChange("method9Styles", this.method9Styles, this.method9Styles = method9Styles);
	}

	public Number getMethod10() {
		return method10;
	}

	/**
	 * From here the IDs have two characters: a nonzero value sends "10", so whatever reads the
	 * message must compare whole strings, not single characters.
	 */
	public void setMethod10(Number method10) {
		if (method10.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "10"));
		this.method10 = method10;
	}

	public String getMethod10Caption() {
		return method10Caption;
	}

	public void setMethod10Caption(String method10Caption) {
		log.debug("firePropertyChange(\"method10Caption\",{},{}", this.method10Caption, method10Caption);
		pcs.firePropertyChange("method10Caption", this.method10Caption, this.method10Caption = method10Caption);
	}

	public Boolean getMethod10Enabled() {
		return method10Enabled;
	}

	public void setMethod10Enabled(Boolean method10Enabled) {
		log.debug("firePropertyChange(\"method10Enabled\",{},{}", this.method10Enabled, method10Enabled);
		// Bound enabled flag for button 10, fired under the name "method10Enabled".
		pcs.firePropertyChange("method10Enabled", this.method10Enabled, this.method10Enabled = method10Enabled);
	}

	public Object getMethod10Image() {
		return method10Image;
	}

	public void setMethod10Image(Object method10Image) {
		log.debug("firePropertyChange(\"method10Image\",{},{}", this.method10Image, method10Image);
		pcs.firePropertyChange("method10Image", this.method10Image, this.method10Image = method10Image);
	}

	public String getMethod10Styles() {
		return method10Styles;
	}

	public void setMethod10Styles(String method10Styles) {
		log.debug("firePropertyChange(\"method10Styles\",{},{}", this.method10Styles, method10Styles);
		pcs.firePropertyChange("method10Styles", this.method10Styles, this.method10Styles = method10Styles);
	}

	public Number getMethod11() {
		return method11;
	}

	/**
	 * Sends ID "11" when the truncated value is nonzero, and stores the value afterwards in every
	 * case.
	 */
	public void setMethod11(Number method11) {
		if (method11.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "11"));
		this.method11 = method11;
	}

	public String getMethod11Caption() {
		return method11Caption;
	}

	public void setMethod11Caption(String method11Caption) {
		log.debug("firePropertyChange(\"method11Caption\",{},{}", this.method11Caption, method11Caption);
		// Caption for button 11, logged at debug level with the old and new value before the event
		// is fired.
		pcs.firePropertyChange("method11Caption", this.method11Caption, this.method11Caption = method11Caption);
	}

	public Boolean getMethod11Enabled() {
		return method11Enabled;
	}

	public void setMethod11Enabled(Boolean method11Enabled) {
		log.debug("firePropertyChange(\"method11Enabled\",{},{}", this.method11Enabled, method11Enabled);
		pcs.firePropertyChange("method11Enabled", this.method11Enabled, this.method11Enabled = method11Enabled);
	}

	public Object getMethod11Image() {
		return method11Image;
	}

	public void setMethod11Image(Object method11Image) {
		log.debug("firePropertyChange(\"method11Image\",{},{}", this.method11Image, method11Image);
		pcs.firePropertyChange("method11Image", this.method11Image, this.method11Image = method11Image);
	}

	public String getMethod11Styles() {
		return method11Styles;
	}

	public void setMethod11Styles(String method11Styles) {
		log.debug("firePropertyChange(\"method11Styles\",{},{}", this.method11Styles, method11Styles);
		pcs.firePropertyChange("method11Styles", this.method11Styles, this.method11Styles = method11Styles);
	}

	public Number getMethod12() {
		return method12;
	}

	/**
	 * Sends ID "12" on a nonzero value; like all trigger setters it fires no property change, so
	 * views bound to a "method12" property would not be updated.
	 */
	public void setMethod12(Number method12) {
		if (method12.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "12"));
		this.method12 = method12;
	}

	public String getMethod12Caption() {
		return method12Caption;
	}

	public void setMethod12Caption(String method12Caption) {
		log.debug("firePropertyChange(\"method12Caption\",{},{}", this.method12Caption, method12Caption);
		// Bound caption setter for button 12; the field is replaced by the time listeners run.
		pcs.firePropertyChange("method12Caption", this.method12Caption, this.method12Caption = method12Caption);
	}

	public Boolean getMethod12Enabled() {
		return method12Enabled;
	}

	public void setMethod12Enabled(Boolean method12Enabled) {
		log.debug("firePropertyChange(\"method12Enabled\",{},{}", this.method12Enabled, method12Enabled);
		pcs.firePropertyChange("method12Enabled", this.method12Enabled, this.method12Enabled = method12Enabled);
	}

	public Object getMethod12Image() {
		return method12Image;
	}

	public void setMethod12Image(Object method12Image) {
		log.debug("firePropertyChange(\"method12Image\",{},{}", this.method12Image, method12Image);
		pcs.firePropertyChange("method12Image", this.method12Image, this.method12Image = method12Image);
	}

	public String getMethod12Styles() {
		return method12Styles;
	}

	public void setMethod12Styles(String method12Styles) {
		log.debug("firePropertyChange(\"method12Styles\",{},{}", this.method12Styles, method12Styles);
		pcs.firePropertyChange("method12Styles", this.method12Styles, this.method12Styles = method12Styles);
	}

	public Number getMethod13() {
		return method13;
	}

	/**
	 * The last numbered trigger sends ID "13" on a nonzero value; a null argument throws before
	 * the message is sent.
	 */
	public void setMethod13(Number method13) {
		if (method13.longValue() != 0l)
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "13"));
		// Stored after the event, as for the other twelve triggers.
		this.method13 = method13;
	}

	public String getMethod13Caption() {
		return method13Caption;
	}

	public void setMethod13Caption(String method13Caption) {
		log.debug("firePropertyChange(\"method13Caption\",{},{}", this.method13Caption, method13Caption);
		pcs.firePropertyChange("method13Caption", this.method13Caption, this.method13Caption = method13Caption);
	}

	public Boolean getMethod13Enabled() {
		return method13Enabled;
	}

	public void setMethod13Enabled(Boolean method13Enabled) {
		log.debug("firePropertyChange(\"method13Enabled\",{},{}", this.method13Enabled, method13Enabled);
		// Enabled flag for button 13, published under "method13Enabled".
		pcs.firePropertyChange("method13Enabled", this.method13Enabled, this.method13Enabled = method13Enabled);
	}

	public Object getMethod13Image() {
		return method13Image;
	}

	public void setMethod13Image(Object method13Image) {
		log.debug("firePropertyChange(\"method13Image\",{},{}", this.method13Image, method13Image);
		pcs.firePropertyChange("method13Image", this.method13Image, this.method13Image = method13Image);
	}

	public String getMethod13Styles() {
		return method13Styles;
	}

	public void setMethod13Styles(String method13Styles) {
		log.debug("firePropertyChange(\"method13Styles\",{},{}", this.method13Styles, method13Styles);
		// Style string for button 13, the last per-button property; it is published like the
		// others.
		pcs.firePropertyChange("method13Styles", this.method13Styles, this.method13Styles = method13Styles);
	}

	public Boolean getMethodPadEnabled() {
		return methodPadEnabled;
	}

	/**
	 * Pad-wide enabled flag. Through the same pcs as the per-button properties, it lets a view
	 * enable or disable the pad with a single bound value.
	 */
	public void setMethodPadEnabled(Boolean methodPadEnabled) {
		log.debug("firePropertyChange(\"methodPadEnabled\",{},{}", this.methodPadEnabled, methodPadEnabled);
		// The first call, from init, changes the flag from null to false, so listeners that are
		// already registered receive a false for the pad.
		pcs.firePropertyChange("methodPadEnabled", this.methodPadEnabled, this.methodPadEnabled = methodPadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// The superclass is initialized first, so the inherited pcs and statemachine it sets up
		// are in place before the flag is written and its change is fired.
		super.init(host, port);
		// Leaves the pad disabled after every init, so the state machine or the view must call
		// setMethodPadEnabled(true) before the buttons are usable; the per-button enabled flags
		// are left as they were.
		setMethodPadEnabled(false);
	}
}
