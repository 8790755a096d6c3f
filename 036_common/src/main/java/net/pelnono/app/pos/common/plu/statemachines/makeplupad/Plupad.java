/*
 * Keeps the display state of a pad of 65 numbered slots, 0 through 64, plus one pad-wide enabled
 * flag, and feeds it to two objects inherited from AbstractEventSource: the property change
 * support pcs and the statemachine. Each slot has a Number value and a caption, enabled flag,
 * image and styles. Setting any of the last four stores the value and fires a property change
 * under the field's own name, so listeners registered for that name see old and new values. The
 * Number setters do not use pcs; a value whose longValue is non-zero sends a MessageEvent of type
 * ID, with the slot index as text, to statemachine before the new value is stored. init first runs
 * the superclass init and then sets the pad-wide flag to false.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * PLU pad data source. Holds the per-key PLU pad fields and their accessors,
 * which fire property change events and forward key presses to the state
 * machine.
 */
public class Plupad extends AbstractEventSource {
	/**
	 * The logger is obtained by an explicit name string rather than by class, so its level is
	 * configured under that name. It only records debug lines from the setters and holds no pad
	 * state.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");
	// ***************************************
	// POJO
	// ***************************************
	private Boolean plupadEnabled;

	/**
	 * Every slot from 0 to 64 has the same five fields: a Number whose non-zero setting sends a
	 * state machine event, and a caption, enabled flag, image and styles that are announced as
	 * property changes. None of them has an initial value, so all start null.
	 */
	private Number plu0;
	private String plu0Caption;
	private Boolean plu0Enabled;
	private Object plu0Image;
	private String plu0Styles;
	private Number plu1;
	private String plu1Caption;
	private Boolean plu1Enabled;
	private Object plu1Image;
	private String plu1Styles;
	private Number plu2;
	private String plu2Caption;
	private Boolean plu2Enabled;
	private Object plu2Image;
	private String plu2Styles;
	private Number plu3;
	private String plu3Caption;
	private Boolean plu3Enabled;
	private Object plu3Image;
	private String plu3Styles;
	private Number plu4;
	private String plu4Caption;
	private Boolean plu4Enabled;
	private Object plu4Image;
	private String plu4Styles;
	private Number plu5;
	private String plu5Caption;
	private Boolean plu5Enabled;
	private Object plu5Image;
	private String plu5Styles;
	private Number plu6;
	private String plu6Caption;
	private Boolean plu6Enabled;
	private Object plu6Image;
	private String plu6Styles;
	private Number plu7;
	private String plu7Caption;
	private Boolean plu7Enabled;
	private Object plu7Image;
	private String plu7Styles;
	private Number plu8;
	private String plu8Caption;
	private Boolean plu8Enabled;
	private Object plu8Image;
	private String plu8Styles;
	private Number plu9;
	private String plu9Caption;
	private Boolean plu9Enabled;
	private Object plu9Image;
	private String plu9Styles;
	private Number plu10;
	private String plu10Caption;
	private Boolean plu10Enabled;
	private Object plu10Image;
	private String plu10Styles;
	private Number plu11;
	private String plu11Caption;
	private Boolean plu11Enabled;
	private Object plu11Image;
	private String plu11Styles;
	private Number plu12;
	private String plu12Caption;
	private Boolean plu12Enabled;
	private Object plu12Image;
	private String plu12Styles;
	private Number plu13;
	private String plu13Caption;
	private Boolean plu13Enabled;
	private Object plu13Image;
	private String plu13Styles;
	private Number plu14;
	private String plu14Caption;
	private Boolean plu14Enabled;
	private Object plu14Image;
	private String plu14Styles;
	private Number plu15;
	private String plu15Caption;
	private Boolean plu15Enabled;
	private Object plu15Image;
	private String plu15Styles;
	private Number plu16;
	private String plu16Caption;
	private Boolean plu16Enabled;
	private Object plu16Image;
	private String plu16Styles;
	private Number plu17;
	private String plu17Caption;
	private Boolean plu17Enabled;
	private Object plu17Image;
	private String plu17Styles;
	private Number plu18;
	private String plu18Caption;
	private Boolean plu18Enabled;
	private Object plu18Image;
	private String plu18Styles;
	private Number plu19;
	private String plu19Caption;
	private Boolean plu19Enabled;
	private Object plu19Image;
	private String plu19Styles;
	private Number plu20;
	private String plu20Caption;
	private Boolean plu20Enabled;
	private Object plu20Image;
	private String plu20Styles;
	private Number plu21;
	private String plu21Caption;
	private Boolean plu21Enabled;
	private Object plu21Image;
	private String plu21Styles;
	private Number plu22;
	private String plu22Caption;
	private Boolean plu22Enabled;
	private Object plu22Image;
	private String plu22Styles;
	private Number plu23;
	private String plu23Caption;
	private Boolean plu23Enabled;
	private Object plu23Image;
	private String plu23Styles;
	private Number plu24;
	private String plu24Caption;
	private Boolean plu24Enabled;
	private Object plu24Image;
	private String plu24Styles;
	private Number plu25;
	private String plu25Caption;
	private Boolean plu25Enabled;
	private Object plu25Image;
	private String plu25Styles;
	private Number plu26;
	private String plu26Caption;
	private Boolean plu26Enabled;
	private Object plu26Image;
	private String plu26Styles;
	private Number plu27;
	private String plu27Caption;
	private Boolean plu27Enabled;
	private Object plu27Image;
	private String plu27Styles;
	private Number plu28;
	private String plu28Caption;
	private Boolean plu28Enabled;
	private Object plu28Image;
	private String plu28Styles;
	private Number plu29;
	private String plu29Caption;
	private Boolean plu29Enabled;
	private Object plu29Image;
	private String plu29Styles;
	private Number plu30;
	private String plu30Caption;
	private Boolean plu30Enabled;
	private Object plu30Image;
	private String plu30Styles;
	private Number plu31;
	private String plu31Caption;
	private Boolean plu31Enabled;
	private Object plu31Image;
	private String plu31Styles;
	private Number plu32;
	private String plu32Caption;
	private Boolean plu32Enabled;
	private Object plu32Image;
	private String plu32Styles;
	private Number plu33;
	private String plu33Caption;
	private Boolean plu33Enabled;
	private Object plu33Image;
	private String plu33Styles;
	private Number plu34;
	private String plu34Caption;
	private Boolean plu34Enabled;
	private Object plu34Image;
	private String plu34Styles;
	private Number plu35;
	private String plu35Caption;
	private Boolean plu35Enabled;
	private Object plu35Image;
	private String plu35Styles;
	private Number plu36;
	private String plu36Caption;
	private Boolean plu36Enabled;
	private Object plu36Image;
	private String plu36Styles;
	private Number plu37;
	private String plu37Caption;
	private Boolean plu37Enabled;
	private Object plu37Image;
	private String plu37Styles;
	private Number plu38;
	private String plu38Caption;
	private Boolean plu38Enabled;
	private Object plu38Image;
	private String plu38Styles;
	private Number plu39;
	private String plu39Caption;
	private Boolean plu39Enabled;
	private Object plu39Image;
	private String plu39Styles;
	private Number plu40;
	private String plu40Caption;
	private Boolean plu40Enabled;
	private Object plu40Image;
	private String plu40Styles;
	private Number plu41;
	private String plu41Caption;
	private Boolean plu41Enabled;
	private Object plu41Image;
	private String plu41Styles;
	private Number plu42;
	private String plu42Caption;
	private Boolean plu42Enabled;
	private Object plu42Image;
	private String plu42Styles;
	private Number plu43;
	private String plu43Caption;
	private Boolean plu43Enabled;
	private Object plu43Image;
	private String plu43Styles;
	private Number plu44;
	private String plu44Caption;
	private Boolean plu44Enabled;
	private Object plu44Image;
	private String plu44Styles;
	private Number plu45;
	private String plu45Caption;
	private Boolean plu45Enabled;
	private Object plu45Image;
	private String plu45Styles;
	private Number plu46;
	private String plu46Caption;
	private Boolean plu46Enabled;
	private Object plu46Image;
	private String plu46Styles;
	private Number plu47;
	private String plu47Caption;
	private Boolean plu47Enabled;
	private Object plu47Image;
	private String plu47Styles;
	private Number plu48;
	private String plu48Caption;
	private Boolean plu48Enabled;
	private Object plu48Image;
	private String plu48Styles;
	private Number plu49;
	private String plu49Caption;
	private Boolean plu49Enabled;
	private Object plu49Image;
	private String plu49Styles;
	private Number plu50;
	private String plu50Caption;
	private Boolean plu50Enabled;
	private Object plu50Image;
	private String plu50Styles;
	private Number plu51;
	private String plu51Caption;
	private Boolean plu51Enabled;
	private Object plu51Image;
	private String plu51Styles;
	private Number plu52;
	private String plu52Caption;
	private Boolean plu52Enabled;
	private Object plu52Image;
	private String plu52Styles;
	private Number plu53;
	private String plu53Caption;
	private Boolean plu53Enabled;
	private Object plu53Image;
	private String plu53Styles;
	private Number plu54;
	private String plu54Caption;
	private Boolean plu54Enabled;
	private Object plu54Image;
	private String plu54Styles;
	private Number plu55;
	private String plu55Caption;
	private Boolean plu55Enabled;
	private Object plu55Image;
	private String plu55Styles;
	private Number plu56;
	private String plu56Caption;
	private Boolean plu56Enabled;
	private Object plu56Image;
	private String plu56Styles;
	private Number plu57;
	private String plu57Caption;
	private Boolean plu57Enabled;
	private Object plu57Image;
	private String plu57Styles;
	private Number plu58;
	private String plu58Caption;
	private Boolean plu58Enabled;
	private Object plu58Image;
	private String plu58Styles;
	private Number plu59;
	private String plu59Caption;
	private Boolean plu59Enabled;
	private Object plu59Image;
	private String plu59Styles;
	private Number plu60;
	private String plu60Caption;
	private Boolean plu60Enabled;
	private Object plu60Image;
	private String plu60Styles;
	private Number plu61;
	private String plu61Caption;
	private Boolean plu61Enabled;
	private Object plu61Image;
	private String plu61Styles;
	private Number plu62;
	private String plu62Caption;
	private Boolean plu62Enabled;
	private Object plu62Image;
	private String plu62Styles;
	private Number plu63;
	private String plu63Caption;
	private Boolean plu63Enabled;
	private Object plu63Image;
	private String plu63Styles;
	private Number plu64;
	private String plu64Caption;
	private Boolean plu64Enabled;
	private Object plu64Image;
	private String plu64Styles;

	// ***************************************
	// Methods
	// ***************************************

	public Number getPlu0() {
		// Returns null until setPlu0 has been called, because the field has no initial value. A
		// caller that goes on to call longValue on the result has to handle that null.
		return plu0;
	}

	/**
	 * A non-zero longValue sends a MessageEvent of type ID with text "0" to statemachine, passing
	 * statemachine itself as the first argument. Only after that call returns is the field
	 * overwritten, so a handler that reads getPlu0 while the event is processed gets the previous
	 * value. Example: setting 0 and then 3 stores both values but sends a single event, on the 3.
	 */
	public void setPlu0(Number plu0) {
		if (plu0.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "0"));
		}
		this.plu0 = plu0;
	}

	public String getPlu0Caption() {
		return plu0Caption;
	}

	public void setPlu0Caption(String plu0Caption) {
		log.debug("firePropertyChange(\"plu0Caption\",{},{}", this.plu0Caption, plu0Caption);
		// Java evaluates the arguments left to right, so this.plu0Caption is read as the old value
		// before the embedded assignment stores the new one, and the event carries old then new.
		// PropertyChangeSupport skips the event when both are equal and non-null, so setting
		// "Soup" twice in a row notifies listeners only the first time.
		pcs.firePropertyChange("plu0Caption", this.plu0Caption, this.plu0Caption = plu0Caption);
	}

	public Boolean getPlu0Enabled() {
		return plu0Enabled;
	}

	public void setPlu0Enabled(Boolean plu0Enabled) {
		log.debug("firePropertyChange(\"plu0Enabled\",{},{}", this.plu0Enabled, plu0Enabled);
		// Booleans are compared with equals: TRUE after TRUE fires nothing. The first call on a
		// new object does fire, because the field starts null, and null followed by null also
		// fires, since the skip only applies to equal non-null values.
		pcs.firePropertyChange("plu0Enabled", this.plu0Enabled, this.plu0Enabled = plu0Enabled);
	}

	public Object getPlu0Image() {
		return plu0Image;
	}

	public void setPlu0Image(Object plu0Image) {
		log.debug("firePropertyChange(\"plu0Image\",{},{}", this.plu0Image, plu0Image);
		// The image is typed Object, so whether a repeated set is suppressed depends on that
		// object's equals. A type that keeps Object.equals only matches the same instance, so a
		// new instance that looks identical still fires an event.
		pcs.firePropertyChange("plu0Image", this.plu0Image, this.plu0Image = plu0Image);
	}

	public String getPlu0Styles() {
		return plu0Styles;
	}

	public void setPlu0Styles(String plu0Styles) {
		log.debug("firePropertyChange(\"plu0Styles\",{},{}", this.plu0Styles, plu0Styles);
		// Only listeners registered for the exact name "plu0Styles" are notified.
		// PropertyChangeSupport matches names exactly, so if this string and the name the
		// listeners use ever differ, updates are dropped with no error.
		pcs.firePropertyChange("plu0Styles", this.plu0Styles, this.plu0Styles = plu0Styles);
	}

	public Number getPlu1() {
		return plu1;
	}

	public void setPlu1(Number plu1) {
		// A null argument makes longValue throw NullPointerException before either step runs. No
		// event is sent and plu1 keeps its earlier value, so clearing the slot takes zero, not
		// null.
		if (plu1.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "1"));
		}
		this.plu1 = plu1;
	}

	public String getPlu1Caption() {
		return plu1Caption;
	}

	public void setPlu1Caption(String plu1Caption) {
		log.debug("firePropertyChange(\"plu1Caption\",{},{}", this.plu1Caption, plu1Caption);
		// The debug line is written before firePropertyChange compares the values, so it appears
		// in the log even when the new caption equals the old one and no event goes out.
		pcs.firePropertyChange("plu1Caption", this.plu1Caption, this.plu1Caption = plu1Caption);
	}

	public Boolean getPlu1Enabled() {
		return plu1Enabled;
	}

	public void setPlu1Enabled(Boolean plu1Enabled) {
		log.debug("firePropertyChange(\"plu1Enabled\",{},{}", this.plu1Enabled, plu1Enabled);
		// PropertyChangeSupport calls the listeners synchronously from inside firePropertyChange,
		// and by then the field already holds the new value. A listener that calls getPlu1Enabled
		// therefore sees the updated flag, not the old one.
		pcs.firePropertyChange("plu1Enabled", this.plu1Enabled, this.plu1Enabled = plu1Enabled);
	}

	public Object getPlu1Image() {
		return plu1Image;
	}

	public void setPlu1Image(Object plu1Image) {
		log.debug("firePropertyChange(\"plu1Image\",{},{}", this.plu1Image, plu1Image);
		// Passing the same image object again fires nothing, because any object equals itself.
		// Only a different value that is not equal to the stored one, or a move to or from null,
		// reaches listeners.
		pcs.firePropertyChange("plu1Image", this.plu1Image, this.plu1Image = plu1Image);
	}

	public String getPlu1Styles() {
		return plu1Styles;
	}

	public void setPlu1Styles(String plu1Styles) {
		log.debug("firePropertyChange(\"plu1Styles\",{},{}", this.plu1Styles, plu1Styles);
		pcs.firePropertyChange("plu1Styles", this.plu1Styles, this.plu1Styles = plu1Styles);
	}

	public Number getPlu2() {
		return plu2;
	}

	public void setPlu2(Number plu2) {
		// The test uses longValue, which truncates a Double toward zero. 0.7 becomes 0 and sends
		// nothing, while 1.2 becomes 1 and sends the event with text "2". In both cases plu2 keeps
		// the full value, 0.7 or 1.2, and getPlu2 returns it.
		if (plu2.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "2"));
		}
		this.plu2 = plu2;
	}

	public String getPlu2Caption() {
		return plu2Caption;
	}

	public void setPlu2Caption(String plu2Caption) {
		log.debug("firePropertyChange(\"plu2Caption\",{},{}", this.plu2Caption, plu2Caption);
		// Two different String objects with the same text count as equal, because the comparison
		// uses equals and not identity. Rebuilding an unchanged caption therefore notifies no one.
		pcs.firePropertyChange("plu2Caption", this.plu2Caption, this.plu2Caption = plu2Caption);
	}

	public Boolean getPlu2Enabled() {
		return plu2Enabled;
	}

	public void setPlu2Enabled(Boolean plu2Enabled) {
		log.debug("firePropertyChange(\"plu2Enabled\",{},{}", this.plu2Enabled, plu2Enabled);
		pcs.firePropertyChange("plu2Enabled", this.plu2Enabled, this.plu2Enabled = plu2Enabled);
	}

	public Object getPlu2Image() {
		return plu2Image;
	}

	public void setPlu2Image(Object plu2Image) {
		log.debug("firePropertyChange(\"plu2Image\",{},{}", this.plu2Image, plu2Image);
		pcs.firePropertyChange("plu2Image", this.plu2Image, this.plu2Image = plu2Image);
	}

	public String getPlu2Styles() {
		return plu2Styles;
	}

	public void setPlu2Styles(String plu2Styles) {
		log.debug("firePropertyChange(\"plu2Styles\",{},{}", this.plu2Styles, plu2Styles);
		pcs.firePropertyChange("plu2Styles", this.plu2Styles, this.plu2Styles = plu2Styles);
	}

	public Number getPlu3() {
		return plu3;
	}

	public void setPlu3(Number plu3) {
		// The check is against zero only, not for a positive value. -1 has a non-zero longValue,
		// so a negative number sends the "3" event just as 1 does.
		if (plu3.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "3"));
		}
		this.plu3 = plu3;
	}

	public String getPlu3Caption() {
		return plu3Caption;
	}

	public void setPlu3Caption(String plu3Caption) {
		log.debug("firePropertyChange(\"plu3Caption\",{},{}", this.plu3Caption, plu3Caption);
		pcs.firePropertyChange("plu3Caption", this.plu3Caption, this.plu3Caption = plu3Caption);
	}

	public Boolean getPlu3Enabled() {
		return plu3Enabled;
	}

	public void setPlu3Enabled(Boolean plu3Enabled) {
		log.debug("firePropertyChange(\"plu3Enabled\",{},{}", this.plu3Enabled, plu3Enabled);
		// If a listener throws, the exception leaves this setter after plu3Enabled has already
		// been replaced. The assignment happens while the arguments are being built, before any
		// listener runs.
		pcs.firePropertyChange("plu3Enabled", this.plu3Enabled, this.plu3Enabled = plu3Enabled);
	}

	public Object getPlu3Image() {
		return plu3Image;
	}

	public void setPlu3Image(Object plu3Image) {
		log.debug("firePropertyChange(\"plu3Image\",{},{}", this.plu3Image, plu3Image);
		pcs.firePropertyChange("plu3Image", this.plu3Image, this.plu3Image = plu3Image);
	}

	public String getPlu3Styles() {
		return plu3Styles;
	}

	public void setPlu3Styles(String plu3Styles) {
		log.debug("firePropertyChange(\"plu3Styles\",{},{}", this.plu3Styles, plu3Styles);
		pcs.firePropertyChange("plu3Styles", this.plu3Styles, this.plu3Styles = plu3Styles);
	}

	public Number getPlu4() {
		return plu4;
	}

	public void setPlu4(Number plu4) {
		// Nothing here compares the new value with the stored plu4. Setting 1 twice in a row sends
		// two separate "4" events, one per call, so every non-zero write reaches the state
		// machine.
		if (plu4.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "4"));
		}
		this.plu4 = plu4;
	}

	public String getPlu4Caption() {
		return plu4Caption;
	}

	public void setPlu4Caption(String plu4Caption) {
		log.debug("firePropertyChange(\"plu4Caption\",{},{}", this.plu4Caption, plu4Caption);
		pcs.firePropertyChange("plu4Caption", this.plu4Caption, this.plu4Caption = plu4Caption);
	}

	public Boolean getPlu4Enabled() {
		return plu4Enabled;
	}

	public void setPlu4Enabled(Boolean plu4Enabled) {
		log.debug("firePropertyChange(\"plu4Enabled\",{},{}", this.plu4Enabled, plu4Enabled);
		pcs.firePropertyChange("plu4Enabled", this.plu4Enabled, this.plu4Enabled = plu4Enabled);
	}

	public Object getPlu4Image() {
		return plu4Image;
	}

	public void setPlu4Image(Object plu4Image) {
		log.debug("firePropertyChange(\"plu4Image\",{},{}", this.plu4Image, plu4Image);
		// Passing null clears the image and fires an event from the old image to null. If the old
		// image was already null, an event from null to null still goes out, because equal values
		// are only skipped when they are non-null.
		pcs.firePropertyChange("plu4Image", this.plu4Image, this.plu4Image = plu4Image);
	}

	public String getPlu4Styles() {
		return plu4Styles;
	}

	public void setPlu4Styles(String plu4Styles) {
		log.debug("firePropertyChange(\"plu4Styles\",{},{}", this.plu4Styles, plu4Styles);
		pcs.firePropertyChange("plu4Styles", this.plu4Styles, this.plu4Styles = plu4Styles);
	}

	public Number getPlu5() {
		return plu5;
	}

	public void setPlu5(Number plu5) {
		// For a BigInteger, longValue keeps only the low 64 bits. 2 to the power 64 therefore
		// yields 0 and sends no "5" event, even though the stored number is far from zero. Values
		// inside the long range behave as expected.
		if (plu5.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "5"));
		}
		this.plu5 = plu5;
	}
	
	/**
	 * Gets the plu5 caption.
	 *
	 * @return the plu5Caption
	 */
	public String getPlu5Caption() {
		return plu5Caption;
	}

	/**
	 * Sets the plu5 caption.
	 *
	 * @param plu5Caption the plu5Caption to set
	 */
	public void setPlu5Caption(final String plu5Caption) {
		log.debug("firePropertyChange(\"plu5Caption\",{},{}",this.plu5Caption,plu5Caption);
		// The embedded assignment is what updates plu5Caption. If it ran as a separate statement
		// after firePropertyChange, listeners calling the getter during the event would still read
		// the old caption.
		pcs.firePropertyChange("plu5Caption", this.plu5Caption, this.plu5Caption = plu5Caption);
	}

	/**
	 * Gets the plu5 enabled.
	 *
	 * @return the plu5Enabled
	 */
	public Boolean getPlu5Enabled() {
		return plu5Enabled;
	}

	/**
	 * Sets the plu5 enabled.
	 *
	 * @param plu5Enabled the plu5Enabled to set
	 */
	public void setPlu5Enabled(final Boolean plu5Enabled) {
		log.debug("firePropertyChange(\"plu5Enabled\",{},{}",this.plu5Enabled,plu5Enabled);
		pcs.firePropertyChange("plu5Enabled", this.plu5Enabled, this.plu5Enabled = plu5Enabled);
	}

	/**
	 * Gets the plu5 image.
	 *
	 * @return the plu5Image
	 */
	public Object getPlu5Image() {
		return plu5Image;
	}

	/**
	 * Sets the plu5 image.
	 *
	 * @param plu5Image the plu5Image to set
	 */
	public void setPlu5Image(final Object plu5Image) {
		log.debug("firePropertyChange(\"plu5Image\",{},{}",this.plu5Image,plu5Image);
		pcs.firePropertyChange("plu5Image", this.plu5Image, this.plu5Image = plu5Image);
	}

	/**
	 * Gets the plu5 styles.
	 *
	 * @return the plu5Styles
	 */
	public String getPlu5Styles() {
		return plu5Styles;
	}

	/**
	 * Sets the plu5 styles.
	 *
	 * @param plu5Styles the plu5Styles to set
	 */
	public void setPlu5Styles(final String plu5Styles) {
		log.debug("firePropertyChange(\"plu5Styles\",{},{}",this.plu5Styles,plu5Styles);
		pcs.firePropertyChange("plu5Styles", this.plu5Styles, this.plu5Styles = plu5Styles);
	}

	/**
	 * Gets the plu6.
	 *
	 * @return the plu6
	 */
	public Number getPlu6() {
		return plu6;
	}

	/**
	 * Sets the plu6.
	 *
	 * @param plu6 the plu6 to set
	 */
	public void setPlu6(final Number plu6) {
		// For a Double, NaN converts to 0 through longValue, so NaN is stored in plu6 without
		// sending the "6" event. -0.0 gives the same result.
		if (plu6.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "6"));
		}

		this.plu6 = plu6;
	}

	/**
	 * Gets the plu6 caption.
	 *
	 * @return the plu6Caption
	 */
	public String getPlu6Caption() {
		return plu6Caption;
	}

	/**
	 * Sets the plu6 caption.
	 *
	 * @param plu6Caption the plu6Caption to set
	 */
	public void setPlu6Caption(final String plu6Caption) {
		log.debug("firePropertyChange(\"plu6Caption\",{},{}",this.plu6Caption,plu6Caption);
		// Setting null over an existing caption fires an event whose new value is null, so
		// listeners of "plu6Caption" have to accept a null new value.
		pcs.firePropertyChange("plu6Caption", this.plu6Caption, this.plu6Caption = plu6Caption);
	}

	/**
	 * Gets the plu6 enabled.
	 *
	 * @return the plu6Enabled
	 */
	public Boolean getPlu6Enabled() {
		return plu6Enabled;
	}

	/**
	 * Sets the plu6 enabled.
	 *
	 * @param plu6Enabled the plu6Enabled to set
	 */
	public void setPlu6Enabled(final Boolean plu6Enabled) {
		log.debug("firePropertyChange(\"plu6Enabled\",{},{}",this.plu6Enabled,plu6Enabled);
		pcs.firePropertyChange("plu6Enabled", this.plu6Enabled, this.plu6Enabled = plu6Enabled);
	}

	/**
	 * Gets the plu6 image.
	 *
	 * @return the plu6Image
	 */
	public Object getPlu6Image() {
		return plu6Image;
	}

	/**
	 * Sets the plu6 image.
	 *
	 * @param plu6Image the plu6Image to set
	 */
	public void setPlu6Image(final Object plu6Image) {
		log.debug("firePropertyChange(\"plu6Image\",{},{}",this.plu6Image,plu6Image);
		pcs.firePropertyChange("plu6Image", this.plu6Image, this.plu6Image = plu6Image);
	}

	/**
	 * Gets the plu6 styles.
	 *
	 * @return the plu6Styles
	 */
	public String getPlu6Styles() {
		return plu6Styles;
	}

	/**
	 * Sets the plu6 styles.
	 *
	 * @param plu6Styles the plu6Styles to set
	 */
	public void setPlu6Styles(final String plu6Styles) {
		log.debug("firePropertyChange(\"plu6Styles\",{},{}",this.plu6Styles,plu6Styles);
		pcs.firePropertyChange("plu6Styles", this.plu6Styles, this.plu6Styles = plu6Styles);
	}

	/**
	 * Gets the plu7.
	 *
	 * @return the plu7
	 */
	public Number getPlu7() {
		return plu7;
	}

	/**
	 * Sets the plu7.
	 *
	 * @param plu7 the plu7 to set
	 */
	public void setPlu7(final Number plu7) {
		// If processEvent throws, control never reaches the assignment, so plu7 keeps its previous
		// value. The stored number changes only after the state machine call has returned
		// normally.
		if (plu7.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "7"));
		}

		this.plu7 = plu7;
	}

	/**
	 * Gets the plu7 caption.
	 *
	 * @return the plu7Caption
	 */
	public String getPlu7Caption() {
		return plu7Caption;
	}

	/**
	 * Sets the plu7 caption.
	 *
	 * @param plu7Caption the plu7Caption to set
	 */
	public void setPlu7Caption(final String plu7Caption) {
		log.debug("firePropertyChange(\"plu7Caption\",{},{}",this.plu7Caption,plu7Caption);
		pcs.firePropertyChange("plu7Caption", this.plu7Caption, this.plu7Caption = plu7Caption);
	}

	/**
	 * Gets the plu7 enabled.
	 *
	 * @return the plu7Enabled
	 */
	public Boolean getPlu7Enabled() {
		return plu7Enabled;
	}

	/**
	 * Sets the plu7 enabled.
	 *
	 * @param plu7Enabled the plu7Enabled to set
	 */
	public void setPlu7Enabled(final Boolean plu7Enabled) {
		log.debug("firePropertyChange(\"plu7Enabled\",{},{}",this.plu7Enabled,plu7Enabled);
		// After the first call, repeated calls with Boolean.FALSE produce no events, so listeners
		// of this flag react only when its value actually changes.
		pcs.firePropertyChange("plu7Enabled", this.plu7Enabled, this.plu7Enabled = plu7Enabled);
	}

	/**
	 * Gets the plu7 image.
	 *
	 * @return the plu7Image
	 */
	public Object getPlu7Image() {
		return plu7Image;
	}

	/**
	 * Sets the plu7 image.
	 *
	 * @param plu7Image the plu7Image to set
	 */
	public void setPlu7Image(final Object plu7Image) {
		log.debug("firePropertyChange(\"plu7Image\",{},{}",this.plu7Image,plu7Image);
		pcs.firePropertyChange("plu7Image", this.plu7Image, this.plu7Image = plu7Image);
	}

	/**
	 * Gets the plu7 styles.
	 *
	 * @return the plu7Styles
	 */
	public String getPlu7Styles() {
		return plu7Styles;
	}

	/**
	 * Sets the plu7 styles.
	 *
	 * @param plu7Styles the plu7Styles to set
	 */
	public void setPlu7Styles(final String plu7Styles) {
		log.debug("firePropertyChange(\"plu7Styles\",{},{}",this.plu7Styles,plu7Styles);
		pcs.firePropertyChange("plu7Styles", this.plu7Styles, this.plu7Styles = plu7Styles);
	}

	/**
	 * Gets the plu8.
	 *
	 * @return the plu8
	 */
	public Number getPlu8() {
		return plu8;
	}

	/**
	 * Sets the plu8.
	 *
	 * @param plu8 the plu8 to set
	 */
	public void setPlu8(final Number plu8) {
		// The message text is the slot index alone; the value passed in is not part of the event.
		// 1 and 99 produce the same "8" message, so a handler cannot tell them apart from the
		// event itself.
		if (plu8.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "8"));
		}

		this.plu8 = plu8;
	}

	/**
	 * Gets the plu8 caption.
	 *
	 * @return the plu8Caption
	 */
	public String getPlu8Caption() {
		return plu8Caption;
	}

	/**
	 * Sets the plu8 caption.
	 *
	 * @param plu8Caption the plu8Caption to set
	 */
	public void setPlu8Caption(final String plu8Caption) {
		log.debug("firePropertyChange(\"plu8Caption\",{},{}",this.plu8Caption,plu8Caption);
		pcs.firePropertyChange("plu8Caption", this.plu8Caption, this.plu8Caption = plu8Caption);
	}

	/**
	 * Gets the plu8 enabled.
	 *
	 * @return the plu8Enabled
	 */
	public Boolean getPlu8Enabled() {
		return plu8Enabled;
	}

	/**
	 * Sets the plu8 enabled.
	 *
	 * @param plu8Enabled the plu8Enabled to set
	 */
	public void setPlu8Enabled(final Boolean plu8Enabled) {
		log.debug("firePropertyChange(\"plu8Enabled\",{},{}",this.plu8Enabled,plu8Enabled);
		pcs.firePropertyChange("plu8Enabled", this.plu8Enabled, this.plu8Enabled = plu8Enabled);
	}

	/**
	 * Gets the plu8 image.
	 *
	 * @return the plu8Image
	 */
	public Object getPlu8Image() {
		return plu8Image;
	}

	/**
	 * Sets the plu8 image.
	 *
	 * @param plu8Image the plu8Image to set
	 */
	public void setPlu8Image(final Object plu8Image) {
		log.debug("firePropertyChange(\"plu8Image\",{},{}",this.plu8Image,plu8Image);
		pcs.firePropertyChange("plu8Image", this.plu8Image, this.plu8Image = plu8Image);
	}

	/**
	 * Gets the plu8 styles.
	 *
	 * @return the plu8Styles
	 */
	public String getPlu8Styles() {
		return plu8Styles;
	}

	/**
	 * Sets the plu8 styles.
	 *
	 * @param plu8Styles the plu8Styles to set
	 */
	public void setPlu8Styles(final String plu8Styles) {
		log.debug("firePropertyChange(\"plu8Styles\",{},{}",this.plu8Styles,plu8Styles);
		// The styles are held as one String and compared as a whole. "a b" and "b a" count as
		// different values and fire an event even though they hold the same words.
		pcs.firePropertyChange("plu8Styles", this.plu8Styles, this.plu8Styles = plu8Styles);
	}

	/**
	 * Gets the plu9.
	 *
	 * @return the plu9
	 */
	public Number getPlu9() {
		return plu9;
	}

	/**
	 * Sets the plu9.
	 *
	 * @param plu9 the plu9 to set
	 */
	public void setPlu9(final Number plu9) {
		// With an Integer, longValue simply widens the int. Every int except 0 sends the "9"
		// event, and the int literal 0 is widened to long for the comparison.
		if (plu9.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "9"));
		}

		this.plu9 = plu9;
	}

	/**
	 * Gets the plu9 caption.
	 *
	 * @return the plu9Caption
	 */
	public String getPlu9Caption() {
		return plu9Caption;
	}

	/**
	 * Sets the plu9 caption.
	 *
	 * @param plu9Caption the plu9Caption to set
	 */
	public void setPlu9Caption(final String plu9Caption) {
		log.debug("firePropertyChange(\"plu9Caption\",{},{}",this.plu9Caption,plu9Caption);
		// With debug logging off, the parameterized SLF4J call does no string formatting, so the
		// line costs little. The property change still fires either way.
		pcs.firePropertyChange("plu9Caption", this.plu9Caption, this.plu9Caption = plu9Caption);
	}

	/**
	 * Gets the plu9 enabled.
	 *
	 * @return the plu9Enabled
	 */
	public Boolean getPlu9Enabled() {
		return plu9Enabled;
	}

	/**
	 * Sets the plu9 enabled.
	 *
	 * @param plu9Enabled the plu9Enabled to set
	 */
	public void setPlu9Enabled(final Boolean plu9Enabled) {
		log.debug("firePropertyChange(\"plu9Enabled\",{},{}",this.plu9Enabled,plu9Enabled);
		pcs.firePropertyChange("plu9Enabled", this.plu9Enabled, this.plu9Enabled = plu9Enabled);
	}

	/**
	 * Gets the plu9 image.
	 *
	 * @return the plu9Image
	 */
	public Object getPlu9Image() {
		return plu9Image;
	}

	/**
	 * Sets the plu9 image.
	 *
	 * @param plu9Image the plu9Image to set
	 */
	public void setPlu9Image(final Object plu9Image) {
		log.debug("firePropertyChange(\"plu9Image\",{},{}",this.plu9Image,plu9Image);
		pcs.firePropertyChange("plu9Image", this.plu9Image, this.plu9Image = plu9Image);
	}

	/**
	 * Gets the plu9 styles.
	 *
	 * @return the plu9Styles
	 */
	public String getPlu9Styles() {
		return plu9Styles;
	}

	/**
	 * Sets the plu9 styles.
	 *
	 * @param plu9Styles the plu9Styles to set
	 */
	public void setPlu9Styles(final String plu9Styles) {
		log.debug("firePropertyChange(\"plu9Styles\",{},{}",this.plu9Styles,plu9Styles);
		pcs.firePropertyChange("plu9Styles", this.plu9Styles, this.plu9Styles = plu9Styles);
	}

	/**
	 * Gets the plu10.
	 *
	 * @return the plu10
	 */
	public Number getPlu10() {
		return plu10;
	}

	/**
	 * Sets the plu10.
	 *
	 * @param plu10 the plu10 to set
	 */
	public void setPlu10(final Number plu10) {
		if (plu10.longValue() != 0) {
			// The event text "10" is written here as a literal, not built from the field name. The
			// text has to be kept equal to the slot index whenever slots are renumbered or copied.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "10"));
		}

		this.plu10 = plu10;
	}

	/**
	 * Gets the plu10 caption.
	 *
	 * @return the plu10Caption
	 */
	public String getPlu10Caption() {
		return plu10Caption;
	}

	/**
	 * Sets the plu10 caption.
	 *
	 * @param plu10Caption the plu10Caption to set
	 */
	public void setPlu10Caption(final String plu10Caption) {
		log.debug("firePropertyChange(\"plu10Caption\",{},{}",this.plu10Caption,plu10Caption);
		pcs.firePropertyChange("plu10Caption", this.plu10Caption, this.plu10Caption = plu10Caption);
	}

	/**
	 * Gets the plu10 enabled.
	 *
	 * @return the plu10Enabled
	 */
	public Boolean getPlu10Enabled() {
		return plu10Enabled;
	}

	/**
	 * Sets the plu10 enabled.
	 *
	 * @param plu10Enabled the plu10Enabled to set
	 */
	public void setPlu10Enabled(final Boolean plu10Enabled) {
		log.debug("firePropertyChange(\"plu10Enabled\",{},{}",this.plu10Enabled,plu10Enabled);
		// A change from null to TRUE or FALSE always fires, so the first assignment of this flag
		// on a new object is announced even when the value is false.
		pcs.firePropertyChange("plu10Enabled", this.plu10Enabled, this.plu10Enabled = plu10Enabled);
	}

	/**
	 * Gets the plu10 image.
	 *
	 * @return the plu10Image
	 */
	public Object getPlu10Image() {
		return plu10Image;
	}

	/**
	 * Sets the plu10 image.
	 *
	 * @param plu10Image the plu10Image to set
	 */
	public void setPlu10Image(final Object plu10Image) {
		log.debug("firePropertyChange(\"plu10Image\",{},{}",this.plu10Image,plu10Image);
		pcs.firePropertyChange("plu10Image", this.plu10Image, this.plu10Image = plu10Image);
	}

	/**
	 * Gets the plu10 styles.
	 *
	 * @return the plu10Styles
	 */
	public String getPlu10Styles() {
		return plu10Styles;
	}

	/**
	 * Sets the plu10 styles.
	 *
	 * @param plu10Styles the plu10Styles to set
	 */
	public void setPlu10Styles(final String plu10Styles) {
		log.debug("firePropertyChange(\"plu10Styles\",{},{}",this.plu10Styles,plu10Styles);
		pcs.firePropertyChange("plu10Styles", this.plu10Styles, this.plu10Styles = plu10Styles);
	}

	/**
	 * Gets the plu11.
	 *
	 * @return the plu11
	 */
	public Number getPlu11() {
		return plu11;
	}

	/**
	 * Sets the plu11.
	 *
	 * @param plu11 the plu11 to set
	 */
	public void setPlu11(final Number plu11) {
		if (plu11.longValue() != 0) {
			// The event is raised before the field is stored, so the state machine learns of the
			// non-zero value for slot 11 while getPlu11 still returns the number from the previous
			// call.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "11"));
		}

		this.plu11 = plu11;
	}

	/**
	 * Gets the plu11 caption.
	 *
	 * @return the plu11Caption
	 */
	public String getPlu11Caption() {
		return plu11Caption;
	}

	/**
	 * Sets the plu11 caption.
	 *
	 * @param plu11Caption the plu11Caption to set
	 */
	public void setPlu11Caption(final String plu11Caption) {
		log.debug("firePropertyChange(\"plu11Caption\",{},{}",this.plu11Caption,plu11Caption);
		// A caption differing only in case, such as "Tea" after "tea", is not equal by
		// String.equals and fires an event.
		pcs.firePropertyChange("plu11Caption", this.plu11Caption, this.plu11Caption = plu11Caption);
	}

	/**
	 * Gets the plu11 enabled.
	 *
	 * @return the plu11Enabled
	 */
	public Boolean getPlu11Enabled() {
		return plu11Enabled;
	}

	/**
	 * Sets the plu11 enabled.
	 *
	 * @param plu11Enabled the plu11Enabled to set
	 */
	public void setPlu11Enabled(final Boolean plu11Enabled) {
		log.debug("firePropertyChange(\"plu11Enabled\",{},{}",this.plu11Enabled,plu11Enabled);
		pcs.firePropertyChange("plu11Enabled", this.plu11Enabled, this.plu11Enabled = plu11Enabled);
	}

	/**
	 * Gets the plu11 image.
	 *
	 * @return the plu11Image
	 */
	public Object getPlu11Image() {
		return plu11Image;
	}

	/**
	 * Sets the plu11 image.
	 *
	 * @param plu11Image the plu11Image to set
	 */
	public void setPlu11Image(final Object plu11Image) {
		log.debug("firePropertyChange(\"plu11Image\",{},{}",this.plu11Image,plu11Image);
		// For the image, no copy is made here: the stored reference is the caller's object. Later
		// changes to that object are not announced, because only the setter calls
		// firePropertyChange.
		pcs.firePropertyChange("plu11Image", this.plu11Image, this.plu11Image = plu11Image);
	}

	/**
	 * Gets the plu11 styles.
	 *
	 * @return the plu11Styles
	 */
	public String getPlu11Styles() {
		return plu11Styles;
	}

	/**
	 * Sets the plu11 styles.
	 *
	 * @param plu11Styles the plu11Styles to set
	 */
	public void setPlu11Styles(final String plu11Styles) {
		log.debug("firePropertyChange(\"plu11Styles\",{},{}",this.plu11Styles,plu11Styles);
		pcs.firePropertyChange("plu11Styles", this.plu11Styles, this.plu11Styles = plu11Styles);
	}

	/**
	 * Gets the plu12.
	 *
	 * @return the plu12
	 */
	public Number getPlu12() {
		return plu12;
	}

	/**
	 * Sets the plu12.
	 *
	 * @param plu12 the plu12 to set
	 */
	public void setPlu12(final Number plu12) {
		if (plu12.longValue() != 0) {
			// A Float below one in size, such as 0.99f, truncates to 0 through longValue. It is
			// stored without sending the "12" event, while 1.0f sends it.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "12"));
		}

		this.plu12 = plu12;
	}

	/**
	 * Gets the plu12 caption.
	 *
	 * @return the plu12Caption
	 */
	public String getPlu12Caption() {
		return plu12Caption;
	}

	/**
	 * Sets the plu12 caption.
	 *
	 * @param plu12Caption the plu12Caption to set
	 */
	public void setPlu12Caption(final String plu12Caption) {
		log.debug("firePropertyChange(\"plu12Caption\",{},{}",this.plu12Caption,plu12Caption);
		// The event reports exactly two values, the caption held before this call and the
		// argument. Intermediate values from earlier calls are not replayed.
		pcs.firePropertyChange("plu12Caption", this.plu12Caption, this.plu12Caption = plu12Caption);
	}

	/**
	 * Gets the plu12 enabled.
	 *
	 * @return the plu12Enabled
	 */
	public Boolean getPlu12Enabled() {
		return plu12Enabled;
	}

	/**
	 * Sets the plu12 enabled.
	 *
	 * @param plu12Enabled the plu12Enabled to set
	 */
	public void setPlu12Enabled(final Boolean plu12Enabled) {
		log.debug("firePropertyChange(\"plu12Enabled\",{},{}",this.plu12Enabled,plu12Enabled);
		pcs.firePropertyChange("plu12Enabled", this.plu12Enabled, this.plu12Enabled = plu12Enabled);
	}

	/**
	 * Gets the plu12 image.
	 *
	 * @return the plu12Image
	 */
	public Object getPlu12Image() {
		return plu12Image;
	}

	/**
	 * Sets the plu12 image.
	 *
	 * @param plu12Image the plu12Image to set
	 */
	public void setPlu12Image(final Object plu12Image) {
		log.debug("firePropertyChange(\"plu12Image\",{},{}",this.plu12Image,plu12Image);
		pcs.firePropertyChange("plu12Image", this.plu12Image, this.plu12Image = plu12Image);
	}

	/**
	 * Gets the plu12 styles.
	 *
	 * @return the plu12Styles
	 */
	public String getPlu12Styles() {
		return plu12Styles;
	}

	/**
	 * Sets the plu12 styles.
	 *
	 * @param plu12Styles the plu12Styles to set
	 */
	public void setPlu12Styles(final String plu12Styles) {
		log.debug("firePropertyChange(\"plu12Styles\",{},{}",this.plu12Styles,plu12Styles);
		pcs.firePropertyChange("plu12Styles", this.plu12Styles, this.plu12Styles = plu12Styles);
	}

	/**
	 * Gets the plu13.
	 *
	 * @return the plu13
	 */
	public Number getPlu13() {
		return plu13;
	}

	/**
	 * Sets the plu13.
	 *
	 * @param plu13 the plu13 to set
	 */
	public void setPlu13(final Number plu13) {
		if (plu13.longValue() != 0) {
			// Long.MIN_VALUE and Long.MAX_VALUE are both non-zero, so the extreme values of the
			// long range send the "13" event like any other non-zero number.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "13"));
		}

		this.plu13 = plu13;
	}

	/**
	 * Gets the plu13 caption.
	 *
	 * @return the plu13Caption
	 */
	public String getPlu13Caption() {
		return plu13Caption;
	}

	/**
	 * Sets the plu13 caption.
	 *
	 * @param plu13Caption the plu13Caption to set
	 */
	public void setPlu13Caption(final String plu13Caption) {
		log.debug("firePropertyChange(\"plu13Caption\",{},{}",this.plu13Caption,plu13Caption);
		pcs.firePropertyChange("plu13Caption", this.plu13Caption, this.plu13Caption = plu13Caption);
	}

	/**
	 * Gets the plu13 enabled.
	 *
	 * @return the plu13Enabled
	 */
	public Boolean getPlu13Enabled() {
		return plu13Enabled;
	}

	/**
	 * Sets the plu13 enabled.
	 *
	 * @param plu13Enabled the plu13Enabled to set
	 */
	public void setPlu13Enabled(final Boolean plu13Enabled) {
		log.debug("firePropertyChange(\"plu13Enabled\",{},{}",this.plu13Enabled,plu13Enabled);
		// Listeners added for "plu13Enabled" see this flag change. Listeners registered for all
		// properties on the same PropertyChangeSupport also see it, together with the changes of
		// every other slot.
		pcs.firePropertyChange("plu13Enabled", this.plu13Enabled, this.plu13Enabled = plu13Enabled);
	}

	/**
	 * Gets the plu13 image.
	 *
	 * @return the plu13Image
	 */
	public Object getPlu13Image() {
		return plu13Image;
	}

	/**
	 * Sets the plu13 image.
	 *
	 * @param plu13Image the plu13Image to set
	 */
	public void setPlu13Image(final Object plu13Image) {
		log.debug("firePropertyChange(\"plu13Image\",{},{}",this.plu13Image,plu13Image);
		pcs.firePropertyChange("plu13Image", this.plu13Image, this.plu13Image = plu13Image);
	}

	public String getPlu13Styles() {
		return plu13Styles;
	}

	public void setPlu13Styles(String plu13Styles) {
		log.debug("firePropertyChange(\"plu13Styles\",{},{}", this.plu13Styles, plu13Styles);
		// Copying this.pcs into a local does not change the result. The old value is saved before
		// the field is overwritten, and the event is fired only after both steps, so listeners
		// reading the getter see the new styles.
		PropertyChangeSupport pcs = this.pcs;

		// The old value must be saved before the next assignment replaces it. Otherwise the event
		// would carry the new value twice and, when that value is non-null, PropertyChangeSupport
		// would suppress it as unchanged.
		String plu13Styles1 = this.plu13Styles;
		this.plu13Styles = plu13Styles;

		pcs.firePropertyChange("plu13Styles", plu13Styles1, plu13Styles);
	}

	public Number getPlu14() {
		return plu14;
	}

	public void setPlu14(Number plu14) {
		// 0l is a long zero literal. Comparing with it is the same test as comparing with the int
		// 0 used by other slots, since the int would be widened to long anyway.
		if (plu14.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "14"));
		}
		this.plu14 = plu14;
	}

	public String getPlu14Caption() {
		return plu14Caption;
	}

	public void setPlu14Caption(String plu14Caption) {
		log.debug("firePropertyChange(\"plu14Caption\",{},{}", this.plu14Caption, plu14Caption);
		PropertyChangeSupport pcs = this.pcs;

		// This keeps the value the caption had before the call. It is passed to the event as the
		// old value after the field has been updated.
		String plu14Caption1 = this.plu14Caption;
		this.plu14Caption = plu14Caption;

		pcs.firePropertyChange("plu14Caption", plu14Caption1, plu14Caption);
	}

	public Boolean getPlu14Enabled() {
		return plu14Enabled;
	}

	public void setPlu14Enabled(Boolean plu14Enabled) {
		log.debug("firePropertyChange(\"plu14Enabled\",{},{}", this.plu14Enabled, plu14Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu14Enabled1 = this.plu14Enabled;
		this.plu14Enabled = plu14Enabled;

		pcs.firePropertyChange("plu14Enabled", plu14Enabled1, plu14Enabled);
	}

	public Object getPlu14Image() {
		return plu14Image;
	}

	public void setPlu14Image(Object plu14Image) {
		log.debug("firePropertyChange(\"plu14Image\",{},{}", this.plu14Image, plu14Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu14Image1 = this.plu14Image;
		this.plu14Image = plu14Image;

		pcs.firePropertyChange("plu14Image", plu14Image1, plu14Image);
	}

	public String getPlu14Styles() {
		return plu14Styles;
	}

	public void setPlu14Styles(String plu14Styles) {
		log.debug("firePropertyChange(\"plu14Styles\",{},{}", this.plu14Styles, plu14Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu14Styles1 = this.plu14Styles;
		this.plu14Styles = plu14Styles;

		pcs.firePropertyChange("plu14Styles", plu14Styles1, plu14Styles);
	}

	public Number getPlu15() {
		return plu15;
	}

	public void setPlu15(Number plu15) {
		// Only a non-zero value triggers the "15" event. Setting zero updates plu15 with no event,
		// so a following non-zero write is not needed to "re-arm" anything: every non-zero write
		// sends its own event.
		if (plu15.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "15"));
		}
		this.plu15 = plu15;
	}

	public String getPlu15Caption() {
		return plu15Caption;
	}

	public void setPlu15Caption(String plu15Caption) {
		log.debug("firePropertyChange(\"plu15Caption\",{},{}", this.plu15Caption, plu15Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu15Caption1 = this.plu15Caption;
		this.plu15Caption = plu15Caption;

		pcs.firePropertyChange("plu15Caption", plu15Caption1, plu15Caption);
	}

	public Boolean getPlu15Enabled() {
		return plu15Enabled;
	}

	public void setPlu15Enabled(Boolean plu15Enabled) {
		log.debug("firePropertyChange(\"plu15Enabled\",{},{}", this.plu15Enabled, plu15Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu15Enabled1 = this.plu15Enabled;
		this.plu15Enabled = plu15Enabled;

		// Because the field is assigned before the fire call, a listener that calls
		// setPlu15Enabled again from inside its handler sees the newly stored value as the old one
		// for its own nested event.
		pcs.firePropertyChange("plu15Enabled", plu15Enabled1, plu15Enabled);
	}

	public Object getPlu15Image() {
		return plu15Image;
	}

	public void setPlu15Image(Object plu15Image) {
		log.debug("firePropertyChange(\"plu15Image\",{},{}", this.plu15Image, plu15Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu15Image1 = this.plu15Image;
		this.plu15Image = plu15Image;

		pcs.firePropertyChange("plu15Image", plu15Image1, plu15Image);
	}

	public String getPlu15Styles() {
		return plu15Styles;
	}

	public void setPlu15Styles(String plu15Styles) {
		log.debug("firePropertyChange(\"plu15Styles\",{},{}", this.plu15Styles, plu15Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu15Styles1 = this.plu15Styles;
		this.plu15Styles = plu15Styles;

		pcs.firePropertyChange("plu15Styles", plu15Styles1, plu15Styles);
	}

	public Number getPlu16() {
		return plu16;
	}

	public void setPlu16(Number plu16) {
		// As with the other slots, a null argument fails in longValue with NullPointerException
		// before statemachine is called. The field is left unchanged in that case.
		if (plu16.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "16"));
		}
		this.plu16 = plu16;
	}

	public String getPlu16Caption() {
		return plu16Caption;
	}

	public void setPlu16Caption(String plu16Caption) {
		log.debug("firePropertyChange(\"plu16Caption\",{},{}", this.plu16Caption, plu16Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu16Caption1 = this.plu16Caption;
		this.plu16Caption = plu16Caption;

		pcs.firePropertyChange("plu16Caption", plu16Caption1, plu16Caption);
	}

	public Boolean getPlu16Enabled() {
		return plu16Enabled;
	}

	public void setPlu16Enabled(Boolean plu16Enabled) {
		log.debug("firePropertyChange(\"plu16Enabled\",{},{}", this.plu16Enabled, plu16Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu16Enabled1 = this.plu16Enabled;
		this.plu16Enabled = plu16Enabled;

		pcs.firePropertyChange("plu16Enabled", plu16Enabled1, plu16Enabled);
	}

	public Object getPlu16Image() {
		return plu16Image;
	}

	public void setPlu16Image(Object plu16Image) {
		log.debug("firePropertyChange(\"plu16Image\",{},{}", this.plu16Image, plu16Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu16Image1 = this.plu16Image;
		this.plu16Image = plu16Image;

		// Image events compare with the image object's equals method, so two image objects of a
		// type that defines value equality and hold the same data send no event.
		pcs.firePropertyChange("plu16Image", plu16Image1, plu16Image);
	}

	public String getPlu16Styles() {
		return plu16Styles;
	}

	public void setPlu16Styles(String plu16Styles) {
		log.debug("firePropertyChange(\"plu16Styles\",{},{}", this.plu16Styles, plu16Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu16Styles1 = this.plu16Styles;
		this.plu16Styles = plu16Styles;

		pcs.firePropertyChange("plu16Styles", plu16Styles1, plu16Styles);
	}

	public Number getPlu17() {
		return plu17;
	}

	public void setPlu17(Number plu17) {
		// statemachine is used without a null check, so a non-zero value for slot 17 before that
		// inherited field is set would fail with NullPointerException. A zero value does not reach
		// the call.
		if (plu17.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "17"));
		}
		this.plu17 = plu17;
	}

	public String getPlu17Caption() {
		return plu17Caption;
	}

	public void setPlu17Caption(String plu17Caption) {
		log.debug("firePropertyChange(\"plu17Caption\",{},{}", this.plu17Caption, plu17Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu17Caption1 = this.plu17Caption;
		this.plu17Caption = plu17Caption;

		// When the old and new captions are both non-null and equal, the field is still reassigned
		// to the argument, so the stored reference can change even though no event is fired.
		pcs.firePropertyChange("plu17Caption", plu17Caption1, plu17Caption);
	}

	public Boolean getPlu17Enabled() {
		return plu17Enabled;
	}

	public void setPlu17Enabled(Boolean plu17Enabled) {
		log.debug("firePropertyChange(\"plu17Enabled\",{},{}", this.plu17Enabled, plu17Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu17Enabled1 = this.plu17Enabled;
		this.plu17Enabled = plu17Enabled;

		pcs.firePropertyChange("plu17Enabled", plu17Enabled1, plu17Enabled);
	}

	public Object getPlu17Image() {
		return plu17Image;
	}

	public void setPlu17Image(Object plu17Image) {
		log.debug("firePropertyChange(\"plu17Image\",{},{}", this.plu17Image, plu17Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu17Image1 = this.plu17Image;
		this.plu17Image = plu17Image;

		pcs.firePropertyChange("plu17Image", plu17Image1, plu17Image);
	}

	public String getPlu17Styles() {
		return plu17Styles;
	}

	public void setPlu17Styles(String plu17Styles) {
		log.debug("firePropertyChange(\"plu17Styles\",{},{}", this.plu17Styles, plu17Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu17Styles1 = this.plu17Styles;
		this.plu17Styles = plu17Styles;

		pcs.firePropertyChange("plu17Styles", plu17Styles1, plu17Styles);
	}

	public Number getPlu18() {
		return plu18;
	}

	public void setPlu18(Number plu18) {
		// The slot number is sent, not the stored value, and the value is stored afterwards. A
		// handler that needs the new amount for slot 18 cannot read it from getPlu18 during the
		// event.
		if (plu18.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "18"));
		}
		this.plu18 = plu18;
	}

	public String getPlu18Caption() {
		return plu18Caption;
	}

	public void setPlu18Caption(String plu18Caption) {
		log.debug("firePropertyChange(\"plu18Caption\",{},{}", this.plu18Caption, plu18Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu18Caption1 = this.plu18Caption;
		this.plu18Caption = plu18Caption;

		pcs.firePropertyChange("plu18Caption", plu18Caption1, plu18Caption);
	}

	public Boolean getPlu18Enabled() {
		return plu18Enabled;
	}

	public void setPlu18Enabled(Boolean plu18Enabled) {
		log.debug("firePropertyChange(\"plu18Enabled\",{},{}", this.plu18Enabled, plu18Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu18Enabled1 = this.plu18Enabled;
		this.plu18Enabled = plu18Enabled;

		// A listener that throws leaves plu18Enabled at its new value, because the assignment ran
		// before firePropertyChange was called.
		pcs.firePropertyChange("plu18Enabled", plu18Enabled1, plu18Enabled);
	}

	public Object getPlu18Image() {
		return plu18Image;
	}

	public void setPlu18Image(Object plu18Image) {
		log.debug("firePropertyChange(\"plu18Image\",{},{}", this.plu18Image, plu18Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu18Image1 = this.plu18Image;
		this.plu18Image = plu18Image;

		pcs.firePropertyChange("plu18Image", plu18Image1, plu18Image);
	}

	public String getPlu18Styles() {
		return plu18Styles;
	}

	public void setPlu18Styles(String plu18Styles) {
		log.debug("firePropertyChange(\"plu18Styles\",{},{}", this.plu18Styles, plu18Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu18Styles1 = this.plu18Styles;
		this.plu18Styles = plu18Styles;

		pcs.firePropertyChange("plu18Styles", plu18Styles1, plu18Styles);
	}

	public Number getPlu19() {
		return plu19;
	}

	public void setPlu19(Number plu19) {
		// Double 19.9 has longValue 19, which is non-zero, so it sends the "19" event. The stored
		// value stays 19.9; only the check truncates.
		if (plu19.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "19"));
		}
		this.plu19 = plu19;
	}

	public String getPlu19Caption() {
		return plu19Caption;
	}

	public void setPlu19Caption(String plu19Caption) {
		log.debug("firePropertyChange(\"plu19Caption\",{},{}", this.plu19Caption, plu19Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu19Caption1 = this.plu19Caption;
		this.plu19Caption = plu19Caption;

		// Listeners receive old and new values exactly as passed in, with no trimming or other
		// change, so " Tea" and "Tea" count as different captions.
		pcs.firePropertyChange("plu19Caption", plu19Caption1, plu19Caption);
	}

	public Boolean getPlu19Enabled() {
		return plu19Enabled;
	}

	public void setPlu19Enabled(Boolean plu19Enabled) {
		log.debug("firePropertyChange(\"plu19Enabled\",{},{}", this.plu19Enabled, plu19Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu19Enabled1 = this.plu19Enabled;
		this.plu19Enabled = plu19Enabled;

		pcs.firePropertyChange("plu19Enabled", plu19Enabled1, plu19Enabled);
	}

	public Object getPlu19Image() {
		return plu19Image;
	}

	public void setPlu19Image(Object plu19Image) {
		log.debug("firePropertyChange(\"plu19Image\",{},{}", this.plu19Image, plu19Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu19Image1 = this.plu19Image;
		this.plu19Image = plu19Image;

		pcs.firePropertyChange("plu19Image", plu19Image1, plu19Image);
	}

	public String getPlu19Styles() {
		return plu19Styles;
	}

	public void setPlu19Styles(String plu19Styles) {
		log.debug("firePropertyChange(\"plu19Styles\",{},{}", this.plu19Styles, plu19Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu19Styles1 = this.plu19Styles;
		this.plu19Styles = plu19Styles;

		pcs.firePropertyChange("plu19Styles", plu19Styles1, plu19Styles);
	}

	public Number getPlu20() {
		return plu20;
	}

	public void setPlu20(Number plu20) {
		// Each call with a non-zero value produces exactly one processEvent call with a fresh
		// MessageEvent. MessageEvent objects are not reused between calls.
		if (plu20.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "20"));
		}
		this.plu20 = plu20;
	}

	public String getPlu20Caption() {
		return plu20Caption;
	}

	public void setPlu20Caption(String plu20Caption) {
		log.debug("firePropertyChange(\"plu20Caption\",{},{}", this.plu20Caption, plu20Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu20Caption1 = this.plu20Caption;
		this.plu20Caption = plu20Caption;

		pcs.firePropertyChange("plu20Caption", plu20Caption1, plu20Caption);
	}

	public Boolean getPlu20Enabled() {
		return plu20Enabled;
	}

	public void setPlu20Enabled(Boolean plu20Enabled) {
		log.debug("firePropertyChange(\"plu20Enabled\",{},{}", this.plu20Enabled, plu20Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu20Enabled1 = this.plu20Enabled;
		this.plu20Enabled = plu20Enabled;

		pcs.firePropertyChange("plu20Enabled", plu20Enabled1, plu20Enabled);
	}

	public Object getPlu20Image() {
		return plu20Image;
	}

	public void setPlu20Image(Object plu20Image) {
		log.debug("firePropertyChange(\"plu20Image\",{},{}", this.plu20Image, plu20Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu20Image1 = this.plu20Image;
		this.plu20Image = plu20Image;

		// Setting the same non-null image reference that is already stored never fires, since
		// equals on an object with itself is true for any correct equals.
		pcs.firePropertyChange("plu20Image", plu20Image1, plu20Image);
	}

	public String getPlu20Styles() {
		return plu20Styles;
	}

	public void setPlu20Styles(String plu20Styles) {
		log.debug("firePropertyChange(\"plu20Styles\",{},{}", this.plu20Styles, plu20Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu20Styles1 = this.plu20Styles;
		this.plu20Styles = plu20Styles;

		pcs.firePropertyChange("plu20Styles", plu20Styles1, plu20Styles);
	}

	public Number getPlu21() {
		return plu21;
	}

	public void setPlu21(Number plu21) {
		// For BigDecimal 0.5, longValue drops the fraction and gives 0, so no "21" event is sent
		// and 0.5 is stored.
		if (plu21.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "21"));
		}
		this.plu21 = plu21;
	}

	public String getPlu21Caption() {
		return plu21Caption;
	}

	public void setPlu21Caption(String plu21Caption) {
		log.debug("firePropertyChange(\"plu21Caption\",{},{}", this.plu21Caption, plu21Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu21Caption1 = this.plu21Caption;
		this.plu21Caption = plu21Caption;

		// The local copy plu21Caption1 keeps the value before the field changes. It is what the
		// event reports as the old value.
		pcs.firePropertyChange("plu21Caption", plu21Caption1, plu21Caption);
	}

	public Boolean getPlu21Enabled() {
		return plu21Enabled;
	}

	public void setPlu21Enabled(Boolean plu21Enabled) {
		log.debug("firePropertyChange(\"plu21Enabled\",{},{}", this.plu21Enabled, plu21Enabled);
		PropertyChangeSupport pcs = this.pcs;

		Boolean plu21Enabled1 = this.plu21Enabled;
		this.plu21Enabled = plu21Enabled;

		pcs.firePropertyChange("plu21Enabled", plu21Enabled1, plu21Enabled);
	}

	public Object getPlu21Image() {
		return plu21Image;
	}

	public void setPlu21Image(Object plu21Image) {
		log.debug("firePropertyChange(\"plu21Image\",{},{}", this.plu21Image, plu21Image);
		PropertyChangeSupport pcs = this.pcs;

		Object plu21Image1 = this.plu21Image;
		this.plu21Image = plu21Image;

		pcs.firePropertyChange("plu21Image", plu21Image1, plu21Image);
	}

	public String getPlu21Styles() {
		return plu21Styles;
	}

	public void setPlu21Styles(String plu21Styles) {
		log.debug("firePropertyChange(\"plu21Styles\",{},{}", this.plu21Styles, plu21Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu21Styles1 = this.plu21Styles;
		this.plu21Styles = plu21Styles;

		pcs.firePropertyChange("plu21Styles", plu21Styles1, plu21Styles);
	}

	public Number getPlu22() {
		return plu22;
	}

	public void setPlu22(Number plu22) {
		// Both branches store the argument. The only thing the value decides is whether
		// statemachine is called first.
		if (plu22.longValue() != 0l) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "22"));
		}
		this.plu22 = plu22;
	}

	public String getPlu22Caption() {
		return plu22Caption;
	}

	public void setPlu22Caption(String plu22Caption) {
		log.debug("firePropertyChange(\"plu22Caption\",{},{}", this.plu22Caption, plu22Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu22Caption1 = this.plu22Caption;
		this.plu22Caption = plu22Caption;

		// The local copy of pcs and the one-line form used by other slots behave the same way:
		// read the old value, assign the new one, fire with both.
		pcs.firePropertyChange("plu22Caption", plu22Caption1, plu22Caption);
	}

	public Boolean getPlu22Enabled() {
		return plu22Enabled;
	}

	public void setPlu22Enabled(Boolean plu22Enabled) {
		log.debug("firePropertyChange(\"plu22Enabled\",{},{}", this.plu22Enabled, plu22Enabled);
		// From this slot on, pcs is reached through this.pcs, which is the same inherited field as
		// the bare pcs used by earlier slots.
		this.pcs.firePropertyChange("plu22Enabled", this.plu22Enabled, this.plu22Enabled = plu22Enabled);
	}
	
	public Object getPlu22Image() {
		return this.plu22Image;
	}	
	
	public void setPlu22Image(Object plu22Image) {
		log.debug("firePropertyChange(\"plu22Image\",{},{}", this.plu22Image, plu22Image);
		// Setting null when the image is already null still fires, because PropertyChangeSupport
		// only suppresses events for equal values that are both non-null.
		this.pcs.firePropertyChange("plu22Image", this.plu22Image, this.plu22Image = plu22Image);
	}
	
	public String getPlu22Styles() {
		return this.plu22Styles;
	}	
	
	public void setPlu22Styles(String plu22Styles) {
		log.debug("firePropertyChange(\"plu22Styles\",{},{}", this.plu22Styles, plu22Styles);
		this.pcs.firePropertyChange("plu22Styles", this.plu22Styles, this.plu22Styles = plu22Styles);
	}
	
	public Number getPlu23() {
		return this.plu23;
	}	
	
	public void setPlu23(Number plu23) {
		// The whole check and the call sit on one line, but the order is the same as elsewhere:
		// the "23" event is raised first and the field is stored only after processEvent returns.
		if (plu23.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "23")); }
		this.plu23 = plu23;
	}
	
	public String getPlu23Caption() {
		return this.plu23Caption;
	}	
	
	public void setPlu23Caption(String plu23Caption) {
		log.debug("firePropertyChange(\"plu23Caption\",{},{}", this.plu23Caption, plu23Caption);
		// The log shows the caption before and after; the event follows it and may still be
		// skipped if the two are equal and non-null.
		this.pcs.firePropertyChange("plu23Caption", this.plu23Caption, this.plu23Caption = plu23Caption);
	}
	
	public Boolean getPlu23Enabled() {
		return this.plu23Enabled;
	}	
	
	public void setPlu23Enabled(Boolean plu23Enabled) {
		log.debug("firePropertyChange(\"plu23Enabled\",{},{}", this.plu23Enabled, plu23Enabled);
		this.pcs.firePropertyChange("plu23Enabled", this.plu23Enabled, this.plu23Enabled = plu23Enabled);
	}
	
	public Object getPlu23Image() {
		return this.plu23Image;
	}	
	
	public void setPlu23Image(Object plu23Image) {
		log.debug("firePropertyChange(\"plu23Image\",{},{}", this.plu23Image, plu23Image);
		this.pcs.firePropertyChange("plu23Image", this.plu23Image, this.plu23Image = plu23Image);
	}
	
	public String getPlu23Styles() {
		return this.plu23Styles;
	}	
	
	public void setPlu23Styles(String plu23Styles) {
		log.debug("firePropertyChange(\"plu23Styles\",{},{}", this.plu23Styles, plu23Styles);
		this.pcs.firePropertyChange("plu23Styles", this.plu23Styles, this.plu23Styles = plu23Styles);
	}
	
	public Number getPlu24() {
		return this.plu24;
	}	
	
	public void setPlu24(Number plu24) {
		// Writing 5 and then 5 again sends "24" twice. Any de-duplication has to happen in the
		// state machine, because this setter keeps no record of what was sent.
		if (plu24.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "24")); }
		this.plu24 = plu24;
	}
	
	public String getPlu24Caption() {
		return this.plu24Caption;
	}	
	
	public void setPlu24Caption(String plu24Caption) {
		log.debug("firePropertyChange(\"plu24Caption\",{},{}", this.plu24Caption, plu24Caption);
		this.pcs.firePropertyChange("plu24Caption", this.plu24Caption, this.plu24Caption = plu24Caption);
	}
	
	public Boolean getPlu24Enabled() {
		return this.plu24Enabled;
	}	
	
	public void setPlu24Enabled(Boolean plu24Enabled) {
		log.debug("firePropertyChange(\"plu24Enabled\",{},{}", this.plu24Enabled, plu24Enabled);
		// Switching from TRUE to FALSE fires one event with old TRUE and new FALSE. Switching back
		// fires one with the values swapped.
		this.pcs.firePropertyChange("plu24Enabled", this.plu24Enabled, this.plu24Enabled = plu24Enabled);
	}
	
	public Object getPlu24Image() {
		return this.plu24Image;
	}	
	
	public void setPlu24Image(Object plu24Image) {
		log.debug("firePropertyChange(\"plu24Image\",{},{}", this.plu24Image, plu24Image);
		this.pcs.firePropertyChange("plu24Image", this.plu24Image, this.plu24Image = plu24Image);
	}
	
	public String getPlu24Styles() {
		return this.plu24Styles;
	}	
	
	public void setPlu24Styles(String plu24Styles) {
		log.debug("firePropertyChange(\"plu24Styles\",{},{}", this.plu24Styles, plu24Styles);
		this.pcs.firePropertyChange("plu24Styles", this.plu24Styles, this.plu24Styles = plu24Styles);
	}
	
	public Number getPlu25() {
		return this.plu25;
	}	
	
	public void setPlu25(Number plu25) {
		// A Short or Byte value widens to long like an Integer, so any non-zero short or byte
		// sends the "25" event.
		if (plu25.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "25")); }
		this.plu25 = plu25;
	}
	
	public String getPlu25Caption() {
		return this.plu25Caption;
	}	
	
	public void setPlu25Caption(String plu25Caption) {
		log.debug("firePropertyChange(\"plu25Caption\",{},{}", this.plu25Caption, plu25Caption);
		this.pcs.firePropertyChange("plu25Caption", this.plu25Caption, this.plu25Caption = plu25Caption);
	}
	
	public Boolean getPlu25Enabled() {
		return this.plu25Enabled;
	}	
	
	public void setPlu25Enabled(Boolean plu25Enabled) {
		log.debug("firePropertyChange(\"plu25Enabled\",{},{}", this.plu25Enabled, plu25Enabled);
		this.pcs.firePropertyChange("plu25Enabled", this.plu25Enabled, this.plu25Enabled = plu25Enabled);
	}
	
	public Object getPlu25Image() {
		return this.plu25Image;
	}	
	
	public void setPlu25Image(Object plu25Image) {
		log.debug("firePropertyChange(\"plu25Image\",{},{}", this.plu25Image, plu25Image);
		// The event goes out after the image field already refers to the new object, so listeners
		// that read getPlu25Image see the new image.
		this.pcs.firePropertyChange("plu25Image", this.plu25Image, this.plu25Image = plu25Image);
	}
	
	public String getPlu25Styles() {
		return this.plu25Styles;
	}	
	
	public void setPlu25Styles(String plu25Styles) {
		log.debug("firePropertyChange(\"plu25Styles\",{},{}", this.plu25Styles, plu25Styles);
		this.pcs.firePropertyChange("plu25Styles", this.plu25Styles, this.plu25Styles = plu25Styles);
	}
	
	public Number getPlu26() {
		return this.plu26;
	}	
	
	public void setPlu26(Number plu26) {
		// If a caller passes a value that overflows to zero in longValue, for example a BigInteger
		// of 2 to the power 64, slot 26 is stored without sending its event.
		if (plu26.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "26")); }
		this.plu26 = plu26;
	}
	
	public String getPlu26Caption() {
		return this.plu26Caption;
	}	
	
	public void setPlu26Caption(String plu26Caption) {
		log.debug("firePropertyChange(\"plu26Caption\",{},{}", this.plu26Caption, plu26Caption);
		// Concurrent calls from two threads are not coordinated here: the read of the old value,
		// the assignment and the fire are separate steps with no lock around them.
		this.pcs.firePropertyChange("plu26Caption", this.plu26Caption, this.plu26Caption = plu26Caption);
	}
	
	public Boolean getPlu26Enabled() {
		return this.plu26Enabled;
	}	
	
	public void setPlu26Enabled(Boolean plu26Enabled) {
		log.debug("firePropertyChange(\"plu26Enabled\",{},{}", this.plu26Enabled, plu26Enabled);
		this.pcs.firePropertyChange("plu26Enabled", this.plu26Enabled, this.plu26Enabled = plu26Enabled);
	}
	
	public Object getPlu26Image() {
		return this.plu26Image;
	}	
	
	public void setPlu26Image(Object plu26Image) {
		log.debug("firePropertyChange(\"plu26Image\",{},{}", this.plu26Image, plu26Image);
		this.pcs.firePropertyChange("plu26Image", this.plu26Image, this.plu26Image = plu26Image);
	}
	
	public String getPlu26Styles() {
		return this.plu26Styles;
	}	
	
	public void setPlu26Styles(String plu26Styles) {
		log.debug("firePropertyChange(\"plu26Styles\",{},{}", this.plu26Styles, plu26Styles);
		this.pcs.firePropertyChange("plu26Styles", this.plu26Styles, this.plu26Styles = plu26Styles);
	}
	
	public Number getPlu27() {
		return this.plu27;
	}	
	
	public void setPlu27(Number plu27) {
		// With a Double, -0.5 truncates to 0 and sends nothing, while -1.5 becomes -1 and sends
		// "27".
		if (plu27.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "27")); }
		this.plu27 = plu27;
	}
	
	public String getPlu27Caption() {
		return this.plu27Caption;
	}	
	
	public void setPlu27Caption(String plu27Caption) {
		log.debug("firePropertyChange(\"plu27Caption\",{},{}", this.plu27Caption, plu27Caption);
		this.pcs.firePropertyChange("plu27Caption", this.plu27Caption, this.plu27Caption = plu27Caption);
	}
	
	public Boolean getPlu27Enabled() {
		return this.plu27Enabled;
	}	
	
	public void setPlu27Enabled(Boolean plu27Enabled) {
		log.debug("firePropertyChange(\"plu27Enabled\",{},{}", this.plu27Enabled, plu27Enabled);
		// Because the skip test uses equals, Boolean.valueOf(true) and a new Boolean(true) are
		// treated as the same value and no event fires between them.
		this.pcs.firePropertyChange("plu27Enabled", this.plu27Enabled, this.plu27Enabled = plu27Enabled);
	}
	
	public Object getPlu27Image() {
		return this.plu27Image;
	}	
	
	public void setPlu27Image(Object plu27Image) {
		log.debug("firePropertyChange(\"plu27Image\",{},{}", this.plu27Image, plu27Image);
		this.pcs.firePropertyChange("plu27Image", this.plu27Image, this.plu27Image = plu27Image);
	}
	
	public String getPlu27Styles() {
		return this.plu27Styles;
	}	
	
	public void setPlu27Styles(String plu27Styles) {
		log.debug("firePropertyChange(\"plu27Styles\",{},{}", this.plu27Styles, plu27Styles);
		this.pcs.firePropertyChange("plu27Styles", this.plu27Styles, this.plu27Styles = plu27Styles);
	}
	
	public Number getPlu28() {
		return this.plu28;
	}	
	
	public void setPlu28(Number plu28) {
		// The event for slot 28 is sent through the state machine's processEvent with the state
		// machine itself as the first argument. This file gives it no separate source object.
		if (plu28.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "28")); }
		this.plu28 = plu28;
	}
	
	public String getPlu28Caption() {
		return this.plu28Caption;
	}	
	
	public void setPlu28Caption(String plu28Caption) {
		log.debug("firePropertyChange(\"plu28Caption\",{},{}", this.plu28Caption, plu28Caption);
		this.pcs.firePropertyChange("plu28Caption", this.plu28Caption, this.plu28Caption = plu28Caption);
	}
	
	public Boolean getPlu28Enabled() {
		return this.plu28Enabled;
	}	
	
	public void setPlu28Enabled(Boolean plu28Enabled) {
		log.debug("firePropertyChange(\"plu28Enabled\",{},{}", this.plu28Enabled, plu28Enabled);
		this.pcs.firePropertyChange("plu28Enabled", this.plu28Enabled, this.plu28Enabled = plu28Enabled);
	}
	
	public Object getPlu28Image() {
		return this.plu28Image;
	}	
	
	public void setPlu28Image(Object plu28Image) {
		log.debug("firePropertyChange(\"plu28Image\",{},{}", this.plu28Image, plu28Image);
		// Replacing an image with null fires one event. Setting null again afterwards fires a
		// second event from null to null, since the null-to-null case is not suppressed.
		this.pcs.firePropertyChange("plu28Image", this.plu28Image, this.plu28Image = plu28Image);
	}
	
	public String getPlu28Styles() {
		return this.plu28Styles;
	}	
	
	public void setPlu28Styles(String plu28Styles) {
		log.debug("firePropertyChange(\"plu28Styles\",{},{}", this.plu28Styles, plu28Styles);
		this.pcs.firePropertyChange("plu28Styles", this.plu28Styles, this.plu28Styles = plu28Styles);
	}
	
	public Number getPlu29() {
		return this.plu29;
	}	
	
	public void setPlu29(Number plu29) {
		// Only the sign-free test against zero decides; the size of the value does not change the
		// message, which is always "29" for this slot.
		if (plu29.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "29")); }
		this.plu29 = plu29;
	}
	
	public String getPlu29Caption() {
		return this.plu29Caption;
	}	
	
	public void setPlu29Caption(String plu29Caption) {
		log.debug("firePropertyChange(\"plu29Caption\",{},{}", this.plu29Caption, plu29Caption);
		// A listener for "plu29Caption" that changes the caption again from inside its handler
		// starts a nested firePropertyChange before the outer one has finished with its remaining
		// listeners.
		this.pcs.firePropertyChange("plu29Caption", this.plu29Caption, this.plu29Caption = plu29Caption);
	}
	
	public Boolean getPlu29Enabled() {
		return this.plu29Enabled;
	}	
	
	public void setPlu29Enabled(Boolean plu29Enabled) {
		log.debug("firePropertyChange(\"plu29Enabled\",{},{}", this.plu29Enabled, plu29Enabled);
		this.pcs.firePropertyChange("plu29Enabled", this.plu29Enabled, this.plu29Enabled = plu29Enabled);
	}
	
	public Object getPlu29Image() {
		return this.plu29Image;
	}	
	
	public void setPlu29Image(Object plu29Image) {
		log.debug("firePropertyChange(\"plu29Image\",{},{}", this.plu29Image, plu29Image);
		this.pcs.firePropertyChange("plu29Image", this.plu29Image, this.plu29Image = plu29Image);
	}
	
	public String getPlu29Styles() {
		return this.plu29Styles;
	}	
	
	public void setPlu29Styles(String plu29Styles) {
		log.debug("firePropertyChange(\"plu29Styles\",{},{}", this.plu29Styles, plu29Styles);
		this.pcs.firePropertyChange("plu29Styles", this.plu29Styles, this.plu29Styles = plu29Styles);
	}
	
	public Number getPlu30() {
		return this.plu30;
	}	
	
	public void setPlu30(Number plu30) {
		// A null Number for slot 30 stops at longValue with NullPointerException, so neither the
		// event nor the store happens.
		if (plu30.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "30")); }
		this.plu30 = plu30;
	}
	
	public String getPlu30Caption() {
		return this.plu30Caption;
	}	
	
	public void setPlu30Caption(String plu30Caption) {
		log.debug("firePropertyChange(\"plu30Caption\",{},{}", this.plu30Caption, plu30Caption);
		this.pcs.firePropertyChange("plu30Caption", this.plu30Caption, this.plu30Caption = plu30Caption);
	}
	
	public Boolean getPlu30Enabled() {
		return this.plu30Enabled;
	}	
	
	public void setPlu30Enabled(Boolean plu30Enabled) {
		log.debug("firePropertyChange(\"plu30Enabled\",{},{}", this.plu30Enabled, plu30Enabled);
		// The enabled flag is announced under the name "plu30Enabled". A listener for
		// "plu30Caption" is not told of this change.
		this.pcs.firePropertyChange("plu30Enabled", this.plu30Enabled, this.plu30Enabled = plu30Enabled);
	}
	
	public Object getPlu30Image() {
		return this.plu30Image;
	}	
	
	public void setPlu30Image(Object plu30Image) {
		log.debug("firePropertyChange(\"plu30Image\",{},{}", this.plu30Image, plu30Image);
		this.pcs.firePropertyChange("plu30Image", this.plu30Image, this.plu30Image = plu30Image);
	}
	
	public String getPlu30Styles() {
		return this.plu30Styles;
	}	
	
	public void setPlu30Styles(String plu30Styles) {
		log.debug("firePropertyChange(\"plu30Styles\",{},{}", this.plu30Styles, plu30Styles);
		this.pcs.firePropertyChange("plu30Styles", this.plu30Styles, this.plu30Styles = plu30Styles);
	}
	
	public Number getPlu31() {
		return this.plu31;
	}

	public void setPlu31(Number plu31) {
		// fire message "31"
		if(plu31.longValue() != 0) {
			// The event is sent before the value is stored, so state reached inside processEvent
			// cannot rely on getPlu31 returning the new number.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "31"));			
		}
		this.plu31 = plu31;
	}
	
	public String getPlu31Caption() {
		return plu31Caption;
	}

	public void setPlu31Caption(String plu31Caption) {
		log.debug("firePropertyChange(\"plu31Caption\",{},{}",this.plu31Caption,plu31Caption);
		// Setting a caption equal to the current one, where both are non-null, still assigns the
		// field and writes the debug line, but sends no event.
		pcs.firePropertyChange("plu31Caption", this.plu31Caption, this.plu31Caption = plu31Caption);
	}
	
	public Boolean getPlu31Enabled() {
		return plu31Enabled;
	}

	public void setPlu31Enabled(Boolean plu31Enabled) {
		log.debug("firePropertyChange(\"plu31Enabled\",{},{}",this.plu31Enabled,plu31Enabled);
		pcs.firePropertyChange("plu31Enabled", this.plu31Enabled, this.plu31Enabled = plu31Enabled);
	}
	

	public Object getPlu31Image() {
		return plu31Image;
	}

	public void setPlu31Image(Object plu31Image) {
		log.debug("firePropertyChange(\"plu31Image\",{},{}",this.plu31Image,plu31Image);
		pcs.firePropertyChange("plu31Image", this.plu31Image, this.plu31Image = plu31Image);
	}

	public String getPlu31Styles() {
		return plu31Styles;
	}

	public void setPlu31Styles(String plu31Styles) {
		log.debug("firePropertyChange(\"plu31Styles\",{},{}",this.plu31Styles,plu31Styles);
		pcs.firePropertyChange("plu31Styles", this.plu31Styles, this.plu31Styles = plu31Styles);
	}
	

	public Number getPlu32() {
		return plu32;
	}

	public void setPlu32(Number plu32) {
		// fire message "32"
		if(plu32.longValue() != 0) {
			// Zero is the only value that skips the event, after conversion with longValue. 0.3 as
			// a Double is also skipped because it converts to 0.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "32"));			
		}
		this.plu32 = plu32;
	}
	
	public String getPlu32Caption() {
		return plu32Caption;
	}

	public void setPlu32Caption(String plu32Caption) {
		log.debug("firePropertyChange(\"plu32Caption\",{},{}",this.plu32Caption,plu32Caption);
		pcs.firePropertyChange("plu32Caption", this.plu32Caption, this.plu32Caption = plu32Caption);
	}
	

	public Boolean getPlu32Enabled() {
		return plu32Enabled;
	}

	public void setPlu32Enabled(Boolean plu32Enabled) {
		log.debug("firePropertyChange(\"plu32Enabled\",{},{}",this.plu32Enabled,plu32Enabled);
		// For a new object the first call fires even with FALSE, because the old value is null and
		// a null old value is never treated as equal.
		pcs.firePropertyChange("plu32Enabled", this.plu32Enabled, this.plu32Enabled = plu32Enabled);
	}
	

	public Object getPlu32Image() {
		return plu32Image;
	}

	public void setPlu32Image(Object plu32Image) {
		log.debug("firePropertyChange(\"plu32Image\",{},{}",this.plu32Image,plu32Image);
		pcs.firePropertyChange("plu32Image", this.plu32Image, this.plu32Image = plu32Image);
	}

	public String getPlu32Styles() {
		return plu32Styles;
	}

	public void setPlu32Styles(String plu32Styles) {
		log.debug("firePropertyChange(\"plu32Styles\",{},{}",this.plu32Styles,plu32Styles);
		pcs.firePropertyChange("plu32Styles", this.plu32Styles, this.plu32Styles = plu32Styles);
	}
	

	public Number getPlu33() {
		return plu33;
	}

	public void setPlu33(Number plu33) {
		// fire message "33"
		if(plu33.longValue() != 0) {
			// Every non-zero value sends "33" once per call, whatever value was stored before, so
			// setting 2 over 2 sends a second event.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "33"));			
		}
		this.plu33 = plu33;
	}
	
	public String getPlu33Caption() {
		return plu33Caption;
	}

	public void setPlu33Caption(String plu33Caption) {
		log.debug("firePropertyChange(\"plu33Caption\",{},{}",this.plu33Caption,plu33Caption);
		pcs.firePropertyChange("plu33Caption", this.plu33Caption, this.plu33Caption = plu33Caption);
	}
	

	public Boolean getPlu33Enabled() {
		return plu33Enabled;
	}

	public void setPlu33Enabled(Boolean plu33Enabled) {
		log.debug("firePropertyChange(\"plu33Enabled\",{},{}",this.plu33Enabled,plu33Enabled);
		pcs.firePropertyChange("plu33Enabled", this.plu33Enabled, this.plu33Enabled = plu33Enabled);
	}
	

	public Object getPlu33Image() {
		return plu33Image;
	}

	public void setPlu33Image(Object plu33Image) {
		log.debug("firePropertyChange(\"plu33Image\",{},{}",this.plu33Image,plu33Image);
		// The image field accepts any Object. The type is not checked here, so whatever listeners
		// expect has to be ensured by the caller.
		pcs.firePropertyChange("plu33Image", this.plu33Image, this.plu33Image = plu33Image);
	}

	public String getPlu33Styles() {
		return plu33Styles;
	}

	public void setPlu33Styles(String plu33Styles) {
		log.debug("firePropertyChange(\"plu33Styles\",{},{}",this.plu33Styles,plu33Styles);
		pcs.firePropertyChange("plu33Styles", this.plu33Styles, this.plu33Styles = plu33Styles);
	}
	

	public Number getPlu34() {
		return plu34;
	}

	public void setPlu34(Number plu34) {
		// fire message "34"
		if(plu34.longValue() != 0) {
			// If processEvent throws for slot 34, plu34 keeps its old value and the exception
			// reaches the caller.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "34"));			
		}
		this.plu34 = plu34;
	}
	
	public String getPlu34Caption() {
		return plu34Caption;
	}

	public void setPlu34Caption(String plu34Caption) {
		log.debug("firePropertyChange(\"plu34Caption\",{},{}",this.plu34Caption,plu34Caption);
		// The old caption is taken from the field as the first argument, before the assignment
		// inside the third argument runs, so old and new are never swapped.
		pcs.firePropertyChange("plu34Caption", this.plu34Caption, this.plu34Caption = plu34Caption);
	}
	

	public Boolean getPlu34Enabled() {
		return plu34Enabled;
	}

	public void setPlu34Enabled(Boolean plu34Enabled) {
		log.debug("firePropertyChange(\"plu34Enabled\",{},{}",this.plu34Enabled,plu34Enabled);
		pcs.firePropertyChange("plu34Enabled", this.plu34Enabled, this.plu34Enabled = plu34Enabled);
	}
	

	public Object getPlu34Image() {
		return plu34Image;
	}

	public void setPlu34Image(Object plu34Image) {
		log.debug("firePropertyChange(\"plu34Image\",{},{}",this.plu34Image,plu34Image);
		pcs.firePropertyChange("plu34Image", this.plu34Image, this.plu34Image = plu34Image);
	}

	public String getPlu34Styles() {
		return plu34Styles;
	}

	public void setPlu34Styles(String plu34Styles) {
		log.debug("firePropertyChange(\"plu34Styles\",{},{}",this.plu34Styles,plu34Styles);
		pcs.firePropertyChange("plu34Styles", this.plu34Styles, this.plu34Styles = plu34Styles);
	}
	

	public Number getPlu35() {
		return plu35;
	}

	public void setPlu35(Number plu35) {
		// fire message "35"
		if(plu35.longValue() != 0) {
			// Float NaN converts to 0 through longValue, so a NaN stored in slot 35 sends no
			// event.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "35"));			
		}
		this.plu35 = plu35;
	}
	
	public String getPlu35Caption() {
		return plu35Caption;
	}

	public void setPlu35Caption(String plu35Caption) {
		log.debug("firePropertyChange(\"plu35Caption\",{},{}",this.plu35Caption,plu35Caption);
		pcs.firePropertyChange("plu35Caption", this.plu35Caption, this.plu35Caption = plu35Caption);
	}
	

	public Boolean getPlu35Enabled() {
		return plu35Enabled;
	}

	public void setPlu35Enabled(Boolean plu35Enabled) {
		log.debug("firePropertyChange(\"plu35Enabled\",{},{}",this.plu35Enabled,plu35Enabled);
		// Listeners added to pcs for all properties receive this event as well as those added for
		// "plu35Enabled" alone.
		pcs.firePropertyChange("plu35Enabled", this.plu35Enabled, this.plu35Enabled = plu35Enabled);
	}
	

	public Object getPlu35Image() {
		return plu35Image;
	}

	public void setPlu35Image(Object plu35Image) {
		log.debug("firePropertyChange(\"plu35Image\",{},{}",this.plu35Image,plu35Image);
		pcs.firePropertyChange("plu35Image", this.plu35Image, this.plu35Image = plu35Image);
	}

	public String getPlu35Styles() {
		return plu35Styles;
	}

	public void setPlu35Styles(String plu35Styles) {
		log.debug("firePropertyChange(\"plu35Styles\",{},{}",this.plu35Styles,plu35Styles);
		pcs.firePropertyChange("plu35Styles", this.plu35Styles, this.plu35Styles = plu35Styles);
	}
	

	public Number getPlu36() {
		return plu36;
	}

	public void setPlu36(Number plu36) {
		// fire message "36"
		if(plu36.longValue() != 0) {
			// The value kept in plu36 is the original Number object passed in, not a converted
			// long, so getPlu36 returns the same type the caller supplied.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "36"));			
		}
		this.plu36 = plu36;
	}
	
	public String getPlu36Caption() {
		return plu36Caption;
	}

	public void setPlu36Caption(String plu36Caption) {
		log.debug("firePropertyChange(\"plu36Caption\",{},{}",this.plu36Caption,plu36Caption);
		pcs.firePropertyChange("plu36Caption", this.plu36Caption, this.plu36Caption = plu36Caption);
	}
	

	public Boolean getPlu36Enabled() {
		return plu36Enabled;
	}

	public void setPlu36Enabled(Boolean plu36Enabled) {
		log.debug("firePropertyChange(\"plu36Enabled\",{},{}",this.plu36Enabled,plu36Enabled);
		pcs.firePropertyChange("plu36Enabled", this.plu36Enabled, this.plu36Enabled = plu36Enabled);
	}
	

	public Object getPlu36Image() {
		return plu36Image;
	}

	public void setPlu36Image(Object plu36Image) {
		log.debug("firePropertyChange(\"plu36Image\",{},{}",this.plu36Image,plu36Image);
		// A new image that is equal to the old one by equals fires nothing, but the field still
		// takes the new reference, so getPlu36Image may return a different but equal object
		// afterwards.
		pcs.firePropertyChange("plu36Image", this.plu36Image, this.plu36Image = plu36Image);
	}

	public String getPlu36Styles() {
		return plu36Styles;
	}

	public void setPlu36Styles(String plu36Styles) {
		log.debug("firePropertyChange(\"plu36Styles\",{},{}",this.plu36Styles,plu36Styles);
		pcs.firePropertyChange("plu36Styles", this.plu36Styles, this.plu36Styles = plu36Styles);
	}
	

	public Number getPlu37() {
		return plu37;
	}

	public void setPlu37(Number plu37) {
		// fire message "37"
		if(plu37.longValue() != 0) {
			// The message text "37" is a fixed literal for this slot, so the state machine
			// receives the same text however many times or with whatever non-zero value this
			// setter is called.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "37"));			
		}
		this.plu37 = plu37;
	}
	
	public String getPlu37Caption() {
		return plu37Caption;
	}

	public void setPlu37Caption(String plu37Caption) {
		log.debug("firePropertyChange(\"plu37Caption\",{},{}",this.plu37Caption,plu37Caption);
		// When the caption goes from null to a value, the event always fires, because equality is
		// only tested when both values are non-null.
		pcs.firePropertyChange("plu37Caption", this.plu37Caption, this.plu37Caption = plu37Caption);
	}
	

	public Boolean getPlu37Enabled() {
		return plu37Enabled;
	}

	public void setPlu37Enabled(Boolean plu37Enabled) {
		log.debug("firePropertyChange(\"plu37Enabled\",{},{}",this.plu37Enabled,plu37Enabled);
		pcs.firePropertyChange("plu37Enabled", this.plu37Enabled, this.plu37Enabled = plu37Enabled);
	}
	

	public Object getPlu37Image() {
		return plu37Image;
	}

	public void setPlu37Image(Object plu37Image) {
		log.debug("firePropertyChange(\"plu37Image\",{},{}",this.plu37Image,plu37Image);
		pcs.firePropertyChange("plu37Image", this.plu37Image, this.plu37Image = plu37Image);
	}

	public String getPlu37Styles() {
		return plu37Styles;
	}

	public void setPlu37Styles(String plu37Styles) {
		log.debug("firePropertyChange(\"plu37Styles\",{},{}",this.plu37Styles,plu37Styles);
		pcs.firePropertyChange("plu37Styles", this.plu37Styles, this.plu37Styles = plu37Styles);
	}
	

	public Number getPlu38() {
		return plu38;
	}

	public void setPlu38(Number plu38) {
		// fire message "38"
		if(plu38.longValue() != 0) {
			// A negative value such as -5 is non-zero and sends the "38" event. The sign is stored
			// unchanged in plu38.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "38"));			
		}
		this.plu38 = plu38;
	}
	
	public String getPlu38Caption() {
		return plu38Caption;
	}

	public void setPlu38Caption(String plu38Caption) {
		log.debug("firePropertyChange(\"plu38Caption\",{},{}",this.plu38Caption,plu38Caption);
		pcs.firePropertyChange("plu38Caption", this.plu38Caption, this.plu38Caption = plu38Caption);
	}
	

	public Boolean getPlu38Enabled() {
		return plu38Enabled;
	}

	public void setPlu38Enabled(Boolean plu38Enabled) {
		log.debug("firePropertyChange(\"plu38Enabled\",{},{}",this.plu38Enabled,plu38Enabled);
		// A listener that reads getPlu38Enabled during the event sees the new flag, because the
		// field was assigned while building the arguments.
		pcs.firePropertyChange("plu38Enabled", this.plu38Enabled, this.plu38Enabled = plu38Enabled);
	}
	

	public Object getPlu38Image() {
		return plu38Image;
	}

	public void setPlu38Image(Object plu38Image) {
		log.debug("firePropertyChange(\"plu38Image\",{},{}",this.plu38Image,plu38Image);
		pcs.firePropertyChange("plu38Image", this.plu38Image, this.plu38Image = plu38Image);
	}

	public String getPlu38Styles() {
		return plu38Styles;
	}

	public void setPlu38Styles(String plu38Styles) {
		log.debug("firePropertyChange(\"plu38Styles\",{},{}",this.plu38Styles,plu38Styles);
		pcs.firePropertyChange("plu38Styles", this.plu38Styles, this.plu38Styles = plu38Styles);
	}
	

	public Number getPlu39() {
		return plu39;
	}

	public void setPlu39(Number plu39) {
		// fire message "39"
		if(plu39.longValue() != 0) {
			// For a Long, longValue returns the value itself, so only 0L skips the "39" event.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "39"));			
		}
		this.plu39 = plu39;
	}
	
	public String getPlu39Caption() {
		return plu39Caption;
	}

	public void setPlu39Caption(String plu39Caption) {
		log.debug("firePropertyChange(\"plu39Caption\",{},{}",this.plu39Caption,plu39Caption);
		pcs.firePropertyChange("plu39Caption", this.plu39Caption, this.plu39Caption = plu39Caption);
	}
	

	public Boolean getPlu39Enabled() {
		return plu39Enabled;
	}

	public void setPlu39Enabled(Boolean plu39Enabled) {
		log.debug("firePropertyChange(\"plu39Enabled\",{},{}",this.plu39Enabled,plu39Enabled);
		// Repeated FALSE settings after the first send no further events to listeners of this
		// flag.
		pcs.firePropertyChange("plu39Enabled", this.plu39Enabled, this.plu39Enabled = plu39Enabled);
	}
	

	public Object getPlu39Image() {
		return plu39Image;
	}
  
  public void setPlu39Image(final Object plu39Image) {
    // The old image is saved in a local before the field is assigned. The debug line and the event
    // both use that saved value, so they report the same old and new pair.
    Object plu39Image_old = this.plu39Image;
    // The field is updated before logging and firing, so a listener calling getPlu39Image from its
    // handler sees the new image.
    this.plu39Image = plu39Image;
    log.debug("firePropertyChange(\"plu39Image\",{},{}", plu39Image_old, plu39Image);
    pcs.firePropertyChange("plu39Image", plu39Image_old, plu39Image);
  }
  
  public String getPlu39Styles() {
    return this.plu39Styles;
  }
  
  public void setPlu39Styles(final String plu39Styles) {
    // Saving the old styles first is needed: reading this.plu39Styles after the next line would
    // give the new value, and the event would then report no change.
    String plu39Styles_old = this.plu39Styles;
    this.plu39Styles = plu39Styles;
    log.debug("firePropertyChange(\"plu39Styles\",{},{}", plu39Styles_old, plu39Styles);
    pcs.firePropertyChange("plu39Styles", plu39Styles_old, plu39Styles);
  }
  
  public Number getPlu40() {
    return this.plu40;
  }
  
  public void setPlu40(final Number plu40) {
    // a non-zero value reports the pressed key to the state machine
    if (plu40.longValue() != 0l) {
    	// The event for slot 40 is sent before plu40 is stored, so during processEvent the getter
    	// still returns the previous number.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "40"));
    }
    this.plu40 = plu40;
  }
  
  public String getPlu40Caption() {
    return this.plu40Caption;
  }
  
  public void setPlu40Caption(final String plu40Caption) {
    String plu40Caption_old = this.plu40Caption;
    // Because the field changes before firePropertyChange, an exception thrown by a listener
    // leaves plu40Caption already set to the new text.
    this.plu40Caption = plu40Caption;
    log.debug("firePropertyChange(\"plu40Caption\",{},{}", plu40Caption_old, plu40Caption);
    pcs.firePropertyChange("plu40Caption", plu40Caption_old, plu40Caption);
  }
  
  public Boolean getPlu40Enabled() {
    return this.plu40Enabled;
  }
  
  public void setPlu40Enabled(final Boolean plu40Enabled) {
    Boolean plu40Enabled_old = this.plu40Enabled;
    this.plu40Enabled = plu40Enabled;
    log.debug("firePropertyChange(\"plu40Enabled\",{},{}", plu40Enabled_old, plu40Enabled);
    pcs.firePropertyChange("plu40Enabled", plu40Enabled_old, plu40Enabled);
  }
  
  public Object getPlu40Image() {
    return this.plu40Image;
  }
  
  public void setPlu40Image(final Object plu40Image) {
    Object plu40Image_old = this.plu40Image;
    this.plu40Image = plu40Image;
    log.debug("firePropertyChange(\"plu40Image\",{},{}", plu40Image_old, plu40Image);
    pcs.firePropertyChange("plu40Image", plu40Image_old, plu40Image);
  }
  
  public String getPlu40Styles() {
    return this.plu40Styles;
  }
  
  public void setPlu40Styles(final String plu40Styles) {
    String plu40Styles_old = this.plu40Styles;
    this.plu40Styles = plu40Styles;
    log.debug("firePropertyChange(\"plu40Styles\",{},{}", plu40Styles_old, plu40Styles);
    pcs.firePropertyChange("plu40Styles", plu40Styles_old, plu40Styles);
  }
  
  public Number getPlu41() {
    return this.plu41;
  }
  
  public void setPlu41(final Number plu41) {
    // a non-zero value reports the pressed key to the state machine
    if (plu41.longValue() != 0l) {
    	// Setting 0 stores zero without an event. A later 1 sends "41" because the test looks only
    	// at the new value, not at what was stored.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "41"));
    }
    this.plu41 = plu41;
  }
  
  public String getPlu41Caption() {
    return this.plu41Caption;
  }
  
  public void setPlu41Caption(final String plu41Caption) {
    String plu41Caption_old = this.plu41Caption;
    this.plu41Caption = plu41Caption;
    log.debug("firePropertyChange(\"plu41Caption\",{},{}", plu41Caption_old, plu41Caption);
    pcs.firePropertyChange("plu41Caption", plu41Caption_old, plu41Caption);
  }
  
  public Boolean getPlu41Enabled() {
    return this.plu41Enabled;
  }
  
  public void setPlu41Enabled(final Boolean plu41Enabled) {
    // FALSE after FALSE is equal and non-null, so no event. null after FALSE is not equal, so
    // listeners receive old FALSE and new null.
    Boolean plu41Enabled_old = this.plu41Enabled;
    this.plu41Enabled = plu41Enabled;
    log.debug("firePropertyChange(\"plu41Enabled\",{},{}", plu41Enabled_old, plu41Enabled);
    pcs.firePropertyChange("plu41Enabled", plu41Enabled_old, plu41Enabled);
  }
  
  public Object getPlu41Image() {
    return this.plu41Image;
  }
  
  public void setPlu41Image(final Object plu41Image) {
    Object plu41Image_old = this.plu41Image;
    this.plu41Image = plu41Image;
    log.debug("firePropertyChange(\"plu41Image\",{},{}", plu41Image_old, plu41Image);
    pcs.firePropertyChange("plu41Image", plu41Image_old, plu41Image);
  }
  
  public String getPlu41Styles() {
    return this.plu41Styles;
  }
  
  public void setPlu41Styles(final String plu41Styles) {
    String plu41Styles_old = this.plu41Styles;
    this.plu41Styles = plu41Styles;
    log.debug("firePropertyChange(\"plu41Styles\",{},{}", plu41Styles_old, plu41Styles);
    pcs.firePropertyChange("plu41Styles", plu41Styles_old, plu41Styles);
  }
  
  public Number getPlu42() {
    return this.plu42;
  }
  
  public void setPlu42(final Number plu42) {
    // a non-zero value reports the pressed key to the state machine
    if (plu42.longValue() != 0l) {
    	// A null value for slot 42 throws from longValue before any effect, so the previous number
    	// stays in place.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "42"));
    }
    this.plu42 = plu42;
  }
  
  public String getPlu42Caption() {
    return this.plu42Caption;
  }
  
  public void setPlu42Caption(final String plu42Caption) {
    String plu42Caption_old = this.plu42Caption;
    this.plu42Caption = plu42Caption;
    log.debug("firePropertyChange(\"plu42Caption\",{},{}", plu42Caption_old, plu42Caption);
    pcs.firePropertyChange("plu42Caption", plu42Caption_old, plu42Caption);
  }
  
  public Boolean getPlu42Enabled() {
    return this.plu42Enabled;
  }
  
  public void setPlu42Enabled(final Boolean plu42Enabled) {
    Boolean plu42Enabled_old = this.plu42Enabled;
    this.plu42Enabled = plu42Enabled;
    log.debug("firePropertyChange(\"plu42Enabled\",{},{}", plu42Enabled_old, plu42Enabled);
    pcs.firePropertyChange("plu42Enabled", plu42Enabled_old, plu42Enabled);
  }
  
  public Object getPlu42Image() {
    return this.plu42Image;
  }
  
  public void setPlu42Image(final Object plu42Image) {
    // The saved old image is passed to the event. If it equals the new image and both are
    // non-null, listeners are not notified.
    Object plu42Image_old = this.plu42Image;
    this.plu42Image = plu42Image;
    log.debug("firePropertyChange(\"plu42Image\",{},{}", plu42Image_old, plu42Image);
    pcs.firePropertyChange("plu42Image", plu42Image_old, plu42Image);
  }
  
  public String getPlu42Styles() {
    return this.plu42Styles;
  }
  
  public void setPlu42Styles(final String plu42Styles) {
    String plu42Styles_old = this.plu42Styles;
    this.plu42Styles = plu42Styles;
    log.debug("firePropertyChange(\"plu42Styles\",{},{}", plu42Styles_old, plu42Styles);
    pcs.firePropertyChange("plu42Styles", plu42Styles_old, plu42Styles);
  }
  
  public Number getPlu43() {
    return this.plu43;
  }
  
  public void setPlu43(final Number plu43) {
    // a non-zero value reports the pressed key to the state machine
    if (plu43.longValue() != 0l) {
    	// Double 43.0 and Integer 43 both give longValue 43 and send the same "43" message; the
    	// stored Number keeps its own type.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "43"));
    }
    this.plu43 = plu43;
  }
  
  public String getPlu43Caption() {
    return this.plu43Caption;
  }
  
  public void setPlu43Caption(final String plu43Caption) {
    String plu43Caption_old = this.plu43Caption;
    // The debug line runs after the field changes but uses the saved old value, so it shows the
    // same pair the event carries.
    this.plu43Caption = plu43Caption;
    log.debug("firePropertyChange(\"plu43Caption\",{},{}", plu43Caption_old, plu43Caption);
    pcs.firePropertyChange("plu43Caption", plu43Caption_old, plu43Caption);
  }
  
  public Boolean getPlu43Enabled() {
    return this.plu43Enabled;
  }
  
  public void setPlu43Enabled(final Boolean plu43Enabled) {
    Boolean plu43Enabled_old = this.plu43Enabled;
    this.plu43Enabled = plu43Enabled;
    log.debug("firePropertyChange(\"plu43Enabled\",{},{}", plu43Enabled_old, plu43Enabled);
    pcs.firePropertyChange("plu43Enabled", plu43Enabled_old, plu43Enabled);
  }
  
  public Object getPlu43Image() {
    return this.plu43Image;
  }
  
  public void setPlu43Image(final Object plu43Image) {
    Object plu43Image_old = this.plu43Image;
    this.plu43Image = plu43Image;
    log.debug("firePropertyChange(\"plu43Image\",{},{}", plu43Image_old, plu43Image);
    pcs.firePropertyChange("plu43Image", plu43Image_old, plu43Image);
  }
  
  public String getPlu43Styles() {
    return this.plu43Styles;
  }
  
  public void setPlu43Styles(final String plu43Styles) {
    String plu43Styles_old = this.plu43Styles;
    this.plu43Styles = plu43Styles;
    log.debug("firePropertyChange(\"plu43Styles\",{},{}", plu43Styles_old, plu43Styles);
    pcs.firePropertyChange("plu43Styles", plu43Styles_old, plu43Styles);
  }
  
  public Number getPlu44() {
    return this.plu44;
  }
  
  public void setPlu44(final Number plu44) {
    // a non-zero value reports the pressed key to the state machine
    if (plu44.longValue() != 0l) {
    	// A BigInteger of 2 to the power 64 plus 1 keeps 1 in its low 64 bits, so longValue is 1
    	// and the "44" event is sent.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "44"));
    }
    this.plu44 = plu44;
  }
  
  public String getPlu44Caption() {
    return this.plu44Caption;
  }
  
  public void setPlu44Caption(final String plu44Caption) {
    String plu44Caption_old = this.plu44Caption;
    this.plu44Caption = plu44Caption;
    log.debug("firePropertyChange(\"plu44Caption\",{},{}", plu44Caption_old, plu44Caption);
    pcs.firePropertyChange("plu44Caption", plu44Caption_old, plu44Caption);
  }
  
  public Boolean getPlu44Enabled() {
    return this.plu44Enabled;
  }
  
  public void setPlu44Enabled(final Boolean plu44Enabled) {
    // Setting the same flag value that is already stored, when it is non-null, assigns and logs
    // but fires nothing.
    Boolean plu44Enabled_old = this.plu44Enabled;
    this.plu44Enabled = plu44Enabled;
    log.debug("firePropertyChange(\"plu44Enabled\",{},{}", plu44Enabled_old, plu44Enabled);
    pcs.firePropertyChange("plu44Enabled", plu44Enabled_old, plu44Enabled);
  }
  
  public Object getPlu44Image() {
    return this.plu44Image;
  }
  
  public void setPlu44Image(final Object plu44Image) {
    Object plu44Image_old = this.plu44Image;
    this.plu44Image = plu44Image;
    log.debug("firePropertyChange(\"plu44Image\",{},{}", plu44Image_old, plu44Image);
    pcs.firePropertyChange("plu44Image", plu44Image_old, plu44Image);
  }
  
  public String getPlu44Styles() {
    return this.plu44Styles;
  }
  
  public void setPlu44Styles(final String plu44Styles) {
    String plu44Styles_old = this.plu44Styles;
    this.plu44Styles = plu44Styles;
    log.debug("firePropertyChange(\"plu44Styles\",{},{}", plu44Styles_old, plu44Styles);
    pcs.firePropertyChange("plu44Styles", plu44Styles_old, plu44Styles);
  }
  
  public Number getPlu45() {
    return this.plu45;
  }
  
  public void setPlu45(final Number plu45) {
    // a non-zero value reports the pressed key to the state machine
    if (plu45.longValue() != 0l) {
    	// The test is made on each call independently. Calls 5, 0, 5 send "45" twice and store all
    	// three values in turn.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "45"));
    }
    this.plu45 = plu45;
  }
  
  public String getPlu45Caption() {
    return this.plu45Caption;
  }
  
  public void setPlu45Caption(final String plu45Caption) {
    String plu45Caption_old = this.plu45Caption;
    this.plu45Caption = plu45Caption;
    log.debug("firePropertyChange(\"plu45Caption\",{},{}", plu45Caption_old, plu45Caption);
    pcs.firePropertyChange("plu45Caption", plu45Caption_old, plu45Caption);
  }
  
  public Boolean getPlu45Enabled() {
    return this.plu45Enabled;
  }
  
  public void setPlu45Enabled(final Boolean plu45Enabled) {
    Boolean plu45Enabled_old = this.plu45Enabled;
    this.plu45Enabled = plu45Enabled;
    log.debug("firePropertyChange(\"plu45Enabled\",{},{}", plu45Enabled_old, plu45Enabled);
    pcs.firePropertyChange("plu45Enabled", plu45Enabled_old, plu45Enabled);
  }
  
  public Object getPlu45Image() {
    return this.plu45Image;
  }
  
  public void setPlu45Image(final Object plu45Image) {
    // The image reference is stored as given. A later change inside that object is not seen by
    // listeners, because no setter call reports it.
    Object plu45Image_old = this.plu45Image;
    this.plu45Image = plu45Image;
    log.debug("firePropertyChange(\"plu45Image\",{},{}", plu45Image_old, plu45Image);
    pcs.firePropertyChange("plu45Image", plu45Image_old, plu45Image);
  }
  
  public String getPlu45Styles() {
    return this.plu45Styles;
  }
  
  public void setPlu45Styles(final String plu45Styles) {
    String plu45Styles_old = this.plu45Styles;
    this.plu45Styles = plu45Styles;
    log.debug("firePropertyChange(\"plu45Styles\",{},{}", plu45Styles_old, plu45Styles);
    pcs.firePropertyChange("plu45Styles", plu45Styles_old, plu45Styles);
  }
  
  public Number getPlu46() {
    return this.plu46;
  }
  
  public void setPlu46(final Number plu46) {
    // a non-zero value reports the pressed key to the state machine
    if (plu46.longValue() != 0l) {
    	// If statemachine processes the "46" event by calling back into this object, any getPlu46
    	// call inside that callback returns the number stored by the previous setPlu46.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "46"));
    }
    this.plu46 = plu46;
  }
  
  public String getPlu46Caption() {
    return this.plu46Caption;
  }
  
  public void setPlu46Caption(final String plu46Caption) {
    String plu46Caption_old = this.plu46Caption;
    // The event names "plu46Caption"; listeners for other slots or other fields of slot 46 are not
    // notified.
    this.plu46Caption = plu46Caption;
    log.debug("firePropertyChange(\"plu46Caption\",{},{}", plu46Caption_old, plu46Caption);
    pcs.firePropertyChange("plu46Caption", plu46Caption_old, plu46Caption);
  }
  
  public Boolean getPlu46Enabled() {
    return this.plu46Enabled;
  }
  
  public void setPlu46Enabled(final Boolean plu46Enabled) {
    Boolean plu46Enabled_old = this.plu46Enabled;
    this.plu46Enabled = plu46Enabled;
    log.debug("firePropertyChange(\"plu46Enabled\",{},{}", plu46Enabled_old, plu46Enabled);
    pcs.firePropertyChange("plu46Enabled", plu46Enabled_old, plu46Enabled);
  }
  
  public Object getPlu46Image() {
    return this.plu46Image;
  }
  
  public void setPlu46Image(final Object plu46Image) {
    Object plu46Image_old = this.plu46Image;
    this.plu46Image = plu46Image;
    log.debug("firePropertyChange(\"plu46Image\",{},{}", plu46Image_old, plu46Image);
    pcs.firePropertyChange("plu46Image", plu46Image_old, plu46Image);
  }
  
  public String getPlu46Styles() {
    return this.plu46Styles;
  }
  
  public void setPlu46Styles(final String plu46Styles) {
    String plu46Styles_old = this.plu46Styles;
    this.plu46Styles = plu46Styles;
    log.debug("firePropertyChange(\"plu46Styles\",{},{}", plu46Styles_old, plu46Styles);
    pcs.firePropertyChange("plu46Styles", plu46Styles_old, plu46Styles);
  }
  
  public Number getPlu47() {
    return this.plu47;
  }
  
  public void setPlu47(final Number plu47) {
    // a non-zero value reports the pressed key to the state machine
    if (plu47.longValue() != 0l) {
    	// The comparison uses the long value, so 0.0, -0.0 and 0L all count as zero and skip the
    	// "47" event.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "47"));
    }
    this.plu47 = plu47;
  }
  
  public String getPlu47Caption() {
    return this.plu47Caption;
  }
  
  public void setPlu47Caption(final String plu47Caption) {
    String plu47Caption_old = this.plu47Caption;
    this.plu47Caption = plu47Caption;
    log.debug("firePropertyChange(\"plu47Caption\",{},{}", plu47Caption_old, plu47Caption);
    pcs.firePropertyChange("plu47Caption", plu47Caption_old, plu47Caption);
  }
  
  public Boolean getPlu47Enabled() {
    return this.plu47Enabled;
  }
  
  public void setPlu47Enabled(final Boolean plu47Enabled) {
    // A listener registered for "plu47Enabled" receives the saved old flag and the new one. When
    // they are equal and non-null it receives nothing.
    Boolean plu47Enabled_old = this.plu47Enabled;
    this.plu47Enabled = plu47Enabled;
    log.debug("firePropertyChange(\"plu47Enabled\",{},{}", plu47Enabled_old, plu47Enabled);
    pcs.firePropertyChange("plu47Enabled", plu47Enabled_old, plu47Enabled);
  }
  
  public Object getPlu47Image() {
    return this.plu47Image;
  }
  
  public void setPlu47Image(final Object plu47Image) {
    Object plu47Image_old = this.plu47Image;
    this.plu47Image = plu47Image;
    log.debug("firePropertyChange(\"plu47Image\",{},{}", plu47Image_old, plu47Image);
    pcs.firePropertyChange("plu47Image", plu47Image_old, plu47Image);
  }
  
  public String getPlu47Styles() {
    return this.plu47Styles;
  }
  
  public void setPlu47Styles(final String plu47Styles) {
    String plu47Styles_old = this.plu47Styles;
    this.plu47Styles = plu47Styles;
    log.debug("firePropertyChange(\"plu47Styles\",{},{}", plu47Styles_old, plu47Styles);
    pcs.firePropertyChange("plu47Styles", plu47Styles_old, plu47Styles);
  }
  
  public Number getPlu48() {
    return this.plu48;
  }
  
  public void setPlu48(final Number plu48) {
    // a non-zero value reports the pressed key to the state machine
    if (plu48.longValue() != 0l) {
    	// processEvent is called with a new MessageEvent each time, so events for slot 48 are
    	// independent objects even when sent in quick succession.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "48"));
    }
    this.plu48 = plu48;
  }
  
  public String getPlu48Caption() {
    return this.plu48Caption;
  }

	public void setPlu48Caption(String plu48Caption) {
		// The log call and the fire call share a line but run in order: the log shows the current
		// field and the argument, then the event reads the old value before the embedded
		// assignment replaces it.
		log.debug("firePropertyChange(\"plu48Caption\",{},{}",this.plu48Caption, plu48Caption);		pcs.firePropertyChange("plu48Caption", this.plu48Caption,
				this.plu48Caption = plu48Caption);

	}

	public Boolean getPlu48Enabled() {
		return plu48Enabled;
	}

	public void setPlu48Enabled(Boolean plu48Enabled) {
		log.debug("firePropertyChange(\"plu48Enabled\",{},{}",this.plu48Enabled, plu48Enabled);		pcs.firePropertyChange("plu48Enabled", this.plu48Enabled,
				this.plu48Enabled = plu48Enabled);

	}

	public Object getPlu48Image() {
		return plu48Image;
	}

	public void setPlu48Image(Object plu48Image) {
		log.debug("firePropertyChange(\"plu48Image\",{},{}",this.plu48Image, plu48Image);		pcs.firePropertyChange("plu48Image", this.plu48Image,
				this.plu48Image = plu48Image);

	}

	public String getPlu48Styles() {
		return plu48Styles;
	}

	public void setPlu48Styles(String plu48Styles) {
		log.debug("firePropertyChange(\"plu48Styles\",{},{}",this.plu48Styles, plu48Styles);		pcs.firePropertyChange("plu48Styles", this.plu48Styles,
				this.plu48Styles = plu48Styles);

	}

	public Number getPlu49() {
		return plu49;
	}

	public void setPlu49(Number plu49) {
		// Any non-zero longValue, including a truncated Double such as 49.7 giving 49, sends the
		// "49" event before the field is set.
		if(plu49.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "49"));
		}
		this.plu49 = plu49;
	}

	public String getPlu49Caption() {
		return plu49Caption;
	}

	public void setPlu49Caption(String plu49Caption) {
		log.debug("firePropertyChange(\"plu49Caption\",{},{}",this.plu49Caption, plu49Caption);		pcs.firePropertyChange("plu49Caption", this.plu49Caption,
				this.plu49Caption = plu49Caption);

	}

	public Boolean getPlu49Enabled() {
		return plu49Enabled;
	}

	public void setPlu49Enabled(Boolean plu49Enabled) {
		// The embedded assignment inside the argument list means the flag is already updated when
		// listeners run, so they can read it back through getPlu49Enabled.
		log.debug("firePropertyChange(\"plu49Enabled\",{},{}",this.plu49Enabled, plu49Enabled);		pcs.firePropertyChange("plu49Enabled", this.plu49Enabled,
				this.plu49Enabled = plu49Enabled);

	}

	public Object getPlu49Image() {
		return plu49Image;
	}

	public void setPlu49Image(Object plu49Image) {
		log.debug("firePropertyChange(\"plu49Image\",{},{}",this.plu49Image, plu49Image);		pcs.firePropertyChange("plu49Image", this.plu49Image,
				this.plu49Image = plu49Image);

	}

	public String getPlu49Styles() {
		return plu49Styles;
	}

	public void setPlu49Styles(String plu49Styles) {
		log.debug("firePropertyChange(\"plu49Styles\",{},{}",this.plu49Styles, plu49Styles);		pcs.firePropertyChange("plu49Styles", this.plu49Styles,
				this.plu49Styles = plu49Styles);

	}

	public Number getPlu50() {
		return plu50;
	}

	public void setPlu50(Number plu50) {
		// A Float 0.25f converts to 0 and is stored in slot 50 without sending its event.
		if(plu50.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "50"));
		}
		this.plu50 = plu50;
	}

	public String getPlu50Caption() {
		return plu50Caption;
	}

	public void setPlu50Caption(String plu50Caption) {
		log.debug("firePropertyChange(\"plu50Caption\",{},{}",this.plu50Caption, plu50Caption);		pcs.firePropertyChange("plu50Caption", this.plu50Caption,
				this.plu50Caption = plu50Caption);

	}

	public Boolean getPlu50Enabled() {
		return plu50Enabled;
	}

	public void setPlu50Enabled(Boolean plu50Enabled) {
		log.debug("firePropertyChange(\"plu50Enabled\",{},{}",this.plu50Enabled, plu50Enabled);		pcs.firePropertyChange("plu50Enabled", this.plu50Enabled,
				this.plu50Enabled = plu50Enabled);

	}

	public Object getPlu50Image() {
		return plu50Image;
	}

	public void setPlu50Image(Object plu50Image) {
		// Setting an image of a type whose equals compares contents can skip the event even though
		// the stored reference now points to the new object.
		log.debug("firePropertyChange(\"plu50Image\",{},{}",this.plu50Image, plu50Image);		pcs.firePropertyChange("plu50Image", this.plu50Image,
				this.plu50Image = plu50Image);

	}

	public String getPlu50Styles() {
		return plu50Styles;
	}

	public void setPlu50Styles(String plu50Styles) {
		log.debug("firePropertyChange(\"plu50Styles\",{},{}",this.plu50Styles, plu50Styles);		pcs.firePropertyChange("plu50Styles", this.plu50Styles,
				this.plu50Styles = plu50Styles);

	}

	public Number getPlu51() {
		return plu51;
	}

	public void setPlu51(Number plu51) {
		// The "51" event is sent before storing. If processEvent throws, plu51 is left at the
		// value it had before this call.
		if(plu51.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "51"));
		}
		this.plu51 = plu51;
	}

	public String getPlu51Caption() {
		return plu51Caption;
	}

	public void setPlu51Caption(String plu51Caption) {
		// Captions are compared with String.equals, which is case sensitive, so "Bread" after
		// "bread" fires an event.
		log.debug("firePropertyChange(\"plu51Caption\",{},{}",this.plu51Caption, plu51Caption);		pcs.firePropertyChange("plu51Caption", this.plu51Caption,
				this.plu51Caption = plu51Caption);

	}

	public Boolean getPlu51Enabled() {
		return plu51Enabled;
	}

	public void setPlu51Enabled(Boolean plu51Enabled) {
		log.debug("firePropertyChange(\"plu51Enabled\",{},{}",this.plu51Enabled, plu51Enabled);		pcs.firePropertyChange("plu51Enabled", this.plu51Enabled,
				this.plu51Enabled = plu51Enabled);

	}

	public Object getPlu51Image() {
		return plu51Image;
	}

	public void setPlu51Image(Object plu51Image) {
		log.debug("firePropertyChange(\"plu51Image\",{},{}",this.plu51Image, plu51Image);		pcs.firePropertyChange("plu51Image", this.plu51Image,
				this.plu51Image = plu51Image);

	}

	public String getPlu51Styles() {
		return plu51Styles;
	}

	public void setPlu51Styles(String plu51Styles) {
		log.debug("firePropertyChange(\"plu51Styles\",{},{}",this.plu51Styles, plu51Styles);		pcs.firePropertyChange("plu51Styles", this.plu51Styles,
				this.plu51Styles = plu51Styles);

	}

	public Number getPlu52() {
		return plu52;
	}

	public void setPlu52(Number plu52) {
		// Passing the same non-zero value twice sends "52" twice, because no earlier value is
		// checked.
		if(plu52.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "52"));
		}
		this.plu52 = plu52;
	}

	public String getPlu52Caption() {
		return plu52Caption;
	}

	public void setPlu52Caption(String plu52Caption) {
		log.debug("firePropertyChange(\"plu52Caption\",{},{}",this.plu52Caption, plu52Caption);		pcs.firePropertyChange("plu52Caption", this.plu52Caption,
				this.plu52Caption = plu52Caption);

	}

	public Boolean getPlu52Enabled() {
		return plu52Enabled;
	}

	public void setPlu52Enabled(Boolean plu52Enabled) {
		// A null flag after a non-null one fires an event with the old value and null, so
		// listeners of "plu52Enabled" have to handle null.
		log.debug("firePropertyChange(\"plu52Enabled\",{},{}",this.plu52Enabled, plu52Enabled);		pcs.firePropertyChange("plu52Enabled", this.plu52Enabled,
				this.plu52Enabled = plu52Enabled);

	}

	public Object getPlu52Image() {
		return plu52Image;
	}

	public void setPlu52Image(Object plu52Image) {
		log.debug("firePropertyChange(\"plu52Image\",{},{}",this.plu52Image, plu52Image);		pcs.firePropertyChange("plu52Image", this.plu52Image,
				this.plu52Image = plu52Image);

	}

	public String getPlu52Styles() {
		return plu52Styles;
	}

	public void setPlu52Styles(String plu52Styles) {
		log.debug("firePropertyChange(\"plu52Styles\",{},{}",this.plu52Styles, plu52Styles);		pcs.firePropertyChange("plu52Styles", this.plu52Styles,
				this.plu52Styles = plu52Styles);

	}

	public Number getPlu53() {
		return plu53;
	}

	public void setPlu53(Number plu53) {
		// For an AtomicInteger or AtomicLong, longValue reads the current value at the moment of
		// the check; the object itself is what gets stored in plu53.
		if(plu53.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "53"));
		}
		this.plu53 = plu53;
	}

	public String getPlu53Caption() {
		return plu53Caption;
	}

	public void setPlu53Caption(String plu53Caption) {
		log.debug("firePropertyChange(\"plu53Caption\",{},{}",this.plu53Caption, plu53Caption);		pcs.firePropertyChange("plu53Caption", this.plu53Caption,
				this.plu53Caption = plu53Caption);

	}

	public Boolean getPlu53Enabled() {
		return plu53Enabled;
	}

	public void setPlu53Enabled(Boolean plu53Enabled) {
		log.debug("firePropertyChange(\"plu53Enabled\",{},{}",this.plu53Enabled, plu53Enabled);		pcs.firePropertyChange("plu53Enabled", this.plu53Enabled,
				this.plu53Enabled = plu53Enabled);

	}

	public Object getPlu53Image() {
		return plu53Image;
	}

	public void setPlu53Image(Object plu53Image) {
		// The old image is read from the field before the assignment in the third argument, which
		// is what gives listeners the real previous image.
		log.debug("firePropertyChange(\"plu53Image\",{},{}",this.plu53Image, plu53Image);		pcs.firePropertyChange("plu53Image", this.plu53Image,
				this.plu53Image = plu53Image);

	}

	public String getPlu53Styles() {
		return plu53Styles;
	}

	public void setPlu53Styles(String plu53Styles) {
		log.debug("firePropertyChange(\"plu53Styles\",{},{}",this.plu53Styles, plu53Styles);		pcs.firePropertyChange("plu53Styles", this.plu53Styles,
				this.plu53Styles = plu53Styles);

	}

	public Number getPlu54() {
		return plu54;
	}

	public void setPlu54(Number plu54) {
		// Only a longValue of exactly zero skips the "54" event. Any value that converts to
		// another long, such as 54.2 giving 54, sends it.
		if(plu54.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "54"));
		}
		this.plu54 = plu54;
	}

	public String getPlu54Caption() {
		return plu54Caption;
	}

	public void setPlu54Caption(String plu54Caption) {
		// The debug line is written for every call, including calls that end with no event because
		// the caption did not change.
		log.debug("firePropertyChange(\"plu54Caption\",{},{}",this.plu54Caption, plu54Caption);		pcs.firePropertyChange("plu54Caption", this.plu54Caption,
				this.plu54Caption = plu54Caption);

	}

	public Boolean getPlu54Enabled() {
		return plu54Enabled;
	}

	public void setPlu54Enabled(Boolean plu54Enabled) {
		log.debug("firePropertyChange(\"plu54Enabled\",{},{}",this.plu54Enabled, plu54Enabled);		pcs.firePropertyChange("plu54Enabled", this.plu54Enabled,
				this.plu54Enabled = plu54Enabled);

	}

	public Object getPlu54Image() {
		return plu54Image;
	}

	public void setPlu54Image(Object plu54Image) {
		log.debug("firePropertyChange(\"plu54Image\",{},{}",this.plu54Image, plu54Image);		pcs.firePropertyChange("plu54Image", this.plu54Image,
				this.plu54Image = plu54Image);

	}

	public String getPlu54Styles() {
		return plu54Styles;
	}

	public void setPlu54Styles(String plu54Styles) {
		log.debug("firePropertyChange(\"plu54Styles\",{},{}",this.plu54Styles, plu54Styles);		pcs.firePropertyChange("plu54Styles", this.plu54Styles,
				this.plu54Styles = plu54Styles);

	}

	public Number getPlu55() {
		return plu55;
	}

	public void setPlu55(Number plu55) {
		// A NaN Double sends no "55" event because its longValue is 0, while positive or negative
		// infinity convert to the long extremes and send it.
		if(plu55.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "55"));
		}
		this.plu55 = plu55;
	}

	public String getPlu55Caption() {
		return plu55Caption;
	}

	public void setPlu55Caption(String plu55Caption) {
		log.debug("firePropertyChange(\"plu55Caption\",{},{}",this.plu55Caption, plu55Caption);		pcs.firePropertyChange("plu55Caption", this.plu55Caption,
				this.plu55Caption = plu55Caption);

	}

	public Boolean getPlu55Enabled() {
		return plu55Enabled;
	}

	public void setPlu55Enabled(Boolean plu55Enabled) {
		// Booleans are compared by equals, so the flag value matters, not the object identity. Any
		// TRUE after TRUE is silent.
		log.debug("firePropertyChange(\"plu55Enabled\",{},{}",this.plu55Enabled, plu55Enabled);		pcs.firePropertyChange("plu55Enabled", this.plu55Enabled,
				this.plu55Enabled = plu55Enabled);

	}

	public Object getPlu55Image() {
		return plu55Image;
	}

	public void setPlu55Image(Object plu55Image) {
		log.debug("firePropertyChange(\"plu55Image\",{},{}",this.plu55Image, plu55Image);		pcs.firePropertyChange("plu55Image", this.plu55Image,
				this.plu55Image = plu55Image);

	}

	public String getPlu55Styles() {
		return plu55Styles;
	}

	public void setPlu55Styles(String plu55Styles) {
		log.debug("firePropertyChange(\"plu55Styles\",{},{}",this.plu55Styles, plu55Styles);		pcs.firePropertyChange("plu55Styles", this.plu55Styles,
				this.plu55Styles = plu55Styles);

	}

	public Number getPlu56() {
		return plu56;
	}

	public void setPlu56(Number plu56) {
		// The number is stored only after processEvent returns, so a handler for "56" sees
		// getPlu56 at its old value.
		if(plu56.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "56"));
		}
		this.plu56 = plu56;
	}

	public String getPlu56Caption() {
		return plu56Caption;
	}

	public void setPlu56Caption(String plu56Caption) {
		log.debug("firePropertyChange(\"plu56Caption\",{},{}",this.plu56Caption, plu56Caption);		pcs.firePropertyChange("plu56Caption", this.plu56Caption,
				this.plu56Caption = plu56Caption);

	}

	public Boolean getPlu56Enabled() {
		return plu56Enabled;
	}

	public void setPlu56Enabled(Boolean plu56Enabled) {
		log.debug("firePropertyChange(\"plu56Enabled\",{},{}",this.plu56Enabled, plu56Enabled);		pcs.firePropertyChange("plu56Enabled", this.plu56Enabled,
				this.plu56Enabled = plu56Enabled);

	}

	public Object getPlu56Image() {
		return plu56Image;
	}

	public void setPlu56Image(Object plu56Image) {
		// An image set to an object equal to the current one but of a type that keeps
		// Object.equals still fires, because that equals matches the same instance only.
		log.debug("firePropertyChange(\"plu56Image\",{},{}",this.plu56Image, plu56Image);		pcs.firePropertyChange("plu56Image", this.plu56Image,
				this.plu56Image = plu56Image);

	}

	public String getPlu56Styles() {
		return plu56Styles;
	}
	/**
	 * The parameter carries the new styles. The field is read as the old value before the
	 * assignment in the last argument replaces it.
	 */
	public void setPlu56Styles(String string) {
		log.debug("firePropertyChange(\"plu56Styles\",{},{}", this.plu56Styles, string);
		pcs.firePropertyChange("plu56Styles", this.plu56Styles, this.plu56Styles = string);
	}
	public Number getPlu57() {
		return plu57;
	}
	public void setPlu57(Number plu57) {
		// Without braces the if controls only the processEvent call. The assignment on the next
		// line runs for every non-null value, zero included.
		if (plu57.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "57"));
		this.plu57 = plu57;
	}
	public String getPlu57Caption() {
		return plu57Caption;
	}
	
	public void setPlu57Caption(String plu57Caption) {
		log.debug("firePropertyChange(\"plu57Caption\",{},{}", this.plu57Caption, plu57Caption);
		pcs.firePropertyChange("plu57Caption", this.plu57Caption, this.plu57Caption = plu57Caption);
	}
	public Boolean getPlu57Enabled() {
		return plu57Enabled;
	}
	public void setPlu57Enabled(Boolean plu57Enabled) {
		log.debug("firePropertyChange(\"plu57Enabled\",{},{}", this.plu57Enabled, plu57Enabled);
		pcs.firePropertyChange("plu57Enabled", this.plu57Enabled, this.plu57Enabled = plu57Enabled);
	}
	public Object getPlu57Image() {
		return plu57Image;
	}
	public void setPlu57Image(Object plu57Image) {
		log.debug("firePropertyChange(\"plu57Image\",{},{}", this.plu57Image, plu57Image);
		pcs.firePropertyChange("plu57Image", this.plu57Image, this.plu57Image = plu57Image);
	}
	public String getPlu57Styles() {
		return plu57Styles;
	}
	
	public void setPlu57Styles(String string) {
		log.debug("firePropertyChange(\"plu57Styles\",{},{}", this.plu57Styles, string);
		// Equal non-null styles produce no event, so re-applying the same text leaves listeners of
		// "plu57Styles" quiet.
		pcs.firePropertyChange("plu57Styles", this.plu57Styles, this.plu57Styles = string);
	}
	public Number getPlu58() {
		return plu58;
	}
	public void setPlu58(Number plu58) {
		// The "58" event is sent for a non-zero value only. The field is set on the following line
		// in every case where longValue did not throw.
		if (plu58.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "58"));
		this.plu58 = plu58;
	}
	public String getPlu58Caption() {
		return plu58Caption;
	}
	
	public void setPlu58Caption(String plu58Caption) {
		log.debug("firePropertyChange(\"plu58Caption\",{},{}", this.plu58Caption, plu58Caption);
		pcs.firePropertyChange("plu58Caption", this.plu58Caption, this.plu58Caption = plu58Caption);
	}
	public Boolean getPlu58Enabled() {
		return plu58Enabled;
	}
	public void setPlu58Enabled(Boolean plu58Enabled) {
		log.debug("firePropertyChange(\"plu58Enabled\",{},{}", this.plu58Enabled, plu58Enabled);
		// On a new object the first flag setting fires even when it is FALSE, because the stored
		// value starts as null.
		pcs.firePropertyChange("plu58Enabled", this.plu58Enabled, this.plu58Enabled = plu58Enabled);
	}
	public Object getPlu58Image() {
		return plu58Image;
	}
	public void setPlu58Image(Object plu58Image) {
		log.debug("firePropertyChange(\"plu58Image\",{},{}", this.plu58Image, plu58Image);
		pcs.firePropertyChange("plu58Image", this.plu58Image, this.plu58Image = plu58Image);
	}
	public String getPlu58Styles() {
		return plu58Styles;
	}
	
	public void setPlu58Styles(String string) {
		log.debug("firePropertyChange(\"plu58Styles\",{},{}", this.plu58Styles, string);
		pcs.firePropertyChange("plu58Styles", this.plu58Styles, this.plu58Styles = string);
	}
	public Number getPlu59() {
		return plu59;
	}
	public void setPlu59(Number plu59) {
		// A Double 0.999 gives longValue 0, so slot 59 is stored without an event, while 1.0 sends
		// "59".
		if (plu59.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "59"));
		this.plu59 = plu59;
	}
	public String getPlu59Caption() {
		return plu59Caption;
	}
	
	public void setPlu59Caption(String plu59Caption) {
		log.debug("firePropertyChange(\"plu59Caption\",{},{}", this.plu59Caption, plu59Caption);
		pcs.firePropertyChange("plu59Caption", this.plu59Caption, this.plu59Caption = plu59Caption);
	}
	public Boolean getPlu59Enabled() {
		return plu59Enabled;
	}
	public void setPlu59Enabled(Boolean plu59Enabled) {
		log.debug("firePropertyChange(\"plu59Enabled\",{},{}", this.plu59Enabled, plu59Enabled);
		pcs.firePropertyChange("plu59Enabled", this.plu59Enabled, this.plu59Enabled = plu59Enabled);
	}
	public Object getPlu59Image() {
		return plu59Image;
	}
	public void setPlu59Image(Object plu59Image) {
		log.debug("firePropertyChange(\"plu59Image\",{},{}", this.plu59Image, plu59Image);
		// Listeners get the saved old image and the new one. If a listener throws, plu59Image has
		// already been replaced.
		pcs.firePropertyChange("plu59Image", this.plu59Image, this.plu59Image = plu59Image);
	}
	public String getPlu59Styles() {
		return plu59Styles;
	}
	
	public void setPlu59Styles(String string) {
		log.debug("firePropertyChange(\"plu59Styles\",{},{}", this.plu59Styles, string);
		pcs.firePropertyChange("plu59Styles", this.plu59Styles, this.plu59Styles = string);
	}
	public Number getPlu60() {
		return plu60;
	}
	public void setPlu60(Number plu60) {
		// A negative Integer such as -60 is non-zero, so it sends the "60" event just like a
		// positive value.
		if (plu60.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "60"));
		this.plu60 = plu60;
	}
	public String getPlu60Caption() {
		return plu60Caption;
	}
	
	public void setPlu60Caption(String plu60Caption) {
		log.debug("firePropertyChange(\"plu60Caption\",{},{}", this.plu60Caption, plu60Caption);
		// The caption update is visible through getPlu60Caption before any listener runs, because
		// the assignment is part of building the arguments.
		pcs.firePropertyChange("plu60Caption", this.plu60Caption, this.plu60Caption = plu60Caption);
	}
	public Boolean getPlu60Enabled() {
		return plu60Enabled;
	}
	public void setPlu60Enabled(Boolean plu60Enabled) {
		log.debug("firePropertyChange(\"plu60Enabled\",{},{}", this.plu60Enabled, plu60Enabled);
		pcs.firePropertyChange("plu60Enabled", this.plu60Enabled, this.plu60Enabled = plu60Enabled);
	}
	public Object getPlu60Image() {
		return plu60Image;
	}
	public void setPlu60Image(Object plu60Image) {
		log.debug("firePropertyChange(\"plu60Image\",{},{}", this.plu60Image, plu60Image);
		pcs.firePropertyChange("plu60Image", this.plu60Image, this.plu60Image = plu60Image);
	}
	public String getPlu60Styles() {
		return plu60Styles;
	}
	
	public void setPlu60Styles(String string) {
		log.debug("firePropertyChange(\"plu60Styles\",{},{}", this.plu60Styles, string);
		pcs.firePropertyChange("plu60Styles", this.plu60Styles, this.plu60Styles = string);
	}
	public Number getPlu61() {
		return plu61;
	}
	public void setPlu61(Number plu61) {
		// If processEvent throws for slot 61, the assignment on the next line is skipped and the
		// old value remains.
		if (plu61.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "61"));
		this.plu61 = plu61;
	}
	public String getPlu61Caption() {
		return plu61Caption;
	}
	
	public void setPlu61Caption(String plu61Caption) {
		log.debug("firePropertyChange(\"plu61Caption\",{},{}", this.plu61Caption, plu61Caption);
		pcs.firePropertyChange("plu61Caption", this.plu61Caption, this.plu61Caption = plu61Caption);
	}
	public Boolean getPlu61Enabled() {
		return plu61Enabled;
	}
	public void setPlu61Enabled(Boolean plu61Enabled) {
		log.debug("firePropertyChange(\"plu61Enabled\",{},{}", this.plu61Enabled, plu61Enabled);
		// The event name "plu61Enabled" has to match the name listeners registered with. A
		// mismatch drops the update with no error.
		pcs.firePropertyChange("plu61Enabled", this.plu61Enabled, this.plu61Enabled = plu61Enabled);
	}
	public Object getPlu61Image() {
		return plu61Image;
	}
	public void setPlu61Image(Object plu61Image) {
		log.debug("firePropertyChange(\"plu61Image\",{},{}", this.plu61Image, plu61Image);
		pcs.firePropertyChange("plu61Image", this.plu61Image, this.plu61Image = plu61Image);
	}
	public String getPlu61Styles() {
		return plu61Styles;
	}
	
	public void setPlu61Styles(String string) {
		log.debug("firePropertyChange(\"plu61Styles\",{},{}", this.plu61Styles, string);
		pcs.firePropertyChange("plu61Styles", this.plu61Styles, this.plu61Styles = string);
	}
	public Number getPlu62() {
		return plu62;
	}
	public void setPlu62(Number plu62) {
		// The same value written twice sends "62" twice, because the setter does not compare
		// against plu62.
		if (plu62.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "62"));
		this.plu62 = plu62;
	}
	public String getPlu62Caption() {
		return plu62Caption;
	}
	
	public void setPlu62Caption(String plu62Caption) {
		log.debug("firePropertyChange(\"plu62Caption\",{},{}", this.plu62Caption, plu62Caption);
		pcs.firePropertyChange("plu62Caption", this.plu62Caption, this.plu62Caption = plu62Caption);
	}
	public Boolean getPlu62Enabled() {
		return plu62Enabled;
	}
	public void setPlu62Enabled(Boolean plu62Enabled) {
		log.debug("firePropertyChange(\"plu62Enabled\",{},{}", this.plu62Enabled, plu62Enabled);
		pcs.firePropertyChange("plu62Enabled", this.plu62Enabled, this.plu62Enabled = plu62Enabled);
	}
	public Object getPlu62Image() {
		return plu62Image;
	}
	public void setPlu62Image(Object plu62Image) {
		log.debug("firePropertyChange(\"plu62Image\",{},{}", this.plu62Image, plu62Image);
		// Clearing the image with null fires when the old image was set. It fires again from null
		// to null if null is set once more.
		pcs.firePropertyChange("plu62Image", this.plu62Image, this.plu62Image = plu62Image);
	}
	public String getPlu62Styles() {
		return plu62Styles;
	}
	
	public void setPlu62Styles(String string) {
		log.debug("firePropertyChange(\"plu62Styles\",{},{}", this.plu62Styles, string);
		pcs.firePropertyChange("plu62Styles", this.plu62Styles, this.plu62Styles = string);
	}
	public Number getPlu63() {
		return plu63;
	}
	public void setPlu63(Number plu63) {
		// A null value throws NullPointerException from longValue before the if decides anything,
		// so slot 63 keeps its old number.
		if (plu63.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "63"));
		this.plu63 = plu63;
	}
	public String getPlu63Caption() {
		return plu63Caption;
	}
	
	public void setPlu63Caption(String plu63Caption) {
		log.debug("firePropertyChange(\"plu63Caption\",{},{}", this.plu63Caption, plu63Caption);
		// Setting a caption equal by String.equals to the current one sends no event, even if it
		// is a different String object.
		pcs.firePropertyChange("plu63Caption", this.plu63Caption, this.plu63Caption = plu63Caption);
	}
	public Boolean getPlu63Enabled() {
		return plu63Enabled;
	}
	public void setPlu63Enabled(Boolean plu63Enabled) {
		log.debug("firePropertyChange(\"plu63Enabled\",{},{}", this.plu63Enabled, plu63Enabled);
		pcs.firePropertyChange("plu63Enabled", this.plu63Enabled, this.plu63Enabled = plu63Enabled);
	}
	public Object getPlu63Image() {
		return plu63Image;
	}
	public void setPlu63Image(Object plu63Image) {
		log.debug("firePropertyChange(\"plu63Image\",{},{}", this.plu63Image, plu63Image);
		pcs.firePropertyChange("plu63Image", this.plu63Image, this.plu63Image = plu63Image);
	}
	public String getPlu63Styles() {
		return plu63Styles;
	}
	
	public void setPlu63Styles(String string) {
		log.debug("firePropertyChange(\"plu63Styles\",{},{}", this.plu63Styles, string);
		pcs.firePropertyChange("plu63Styles", this.plu63Styles, this.plu63Styles = string);
	}
	public Number getPlu64() {
		return plu64;
	}
	public void setPlu64(Number plu64) {
		// Slot 64 is the highest index here. A non-zero value sends the text "64" and then stores
		// the number, the same order as every other slot.
		if (plu64.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "64"));
		this.plu64 = plu64;
	}
	public String getPlu64Caption() {
		return plu64Caption;
	}
	
	public void setPlu64Caption(String plu64Caption) {
		log.debug("firePropertyChange(\"plu64Caption\",{},{}", this.plu64Caption, plu64Caption);
		pcs.firePropertyChange("plu64Caption", this.plu64Caption, this.plu64Caption = plu64Caption);
	}
	public Boolean getPlu64Enabled() {
		return plu64Enabled;
	}
	public void setPlu64Enabled(Boolean plu64Enabled) {
		log.debug("firePropertyChange(\"plu64Enabled\",{},{}", this.plu64Enabled, plu64Enabled);
		// A FALSE to TRUE change fires once with old FALSE and new TRUE, and the flag is already
		// TRUE when listeners run.
		pcs.firePropertyChange("plu64Enabled", this.plu64Enabled, this.plu64Enabled = plu64Enabled);
	}
	public Object getPlu64Image() {
		return plu64Image;
	}
	public void setPlu64Image(Object plu64Image) {
		log.debug("firePropertyChange(\"plu64Image\",{},{}", this.plu64Image, plu64Image);
		pcs.firePropertyChange("plu64Image", this.plu64Image, this.plu64Image = plu64Image);
	}
	public String getPlu64Styles() {
		return plu64Styles;
	}
	
	public void setPlu64Styles(String string) {
		log.debug("firePropertyChange(\"plu64Styles\",{},{}", this.plu64Styles, string);
		// The old styles are read before the assignment in the last argument, so the event reports
		// the real previous text. Equal non-null values send nothing.
		pcs.firePropertyChange("plu64Styles", this.plu64Styles, this.plu64Styles = string);
	}

	/**
	 * Returns null until init or setPlupadEnabled has been called, because the field has no
	 * initial value.
	 */
	public Boolean getPlupadEnabled() {
		return plupadEnabled;
	}

	/**
	 * Follows the same compare-and-notify pattern as the slot setters, under the name
	 * "plupadEnabled". Within this class it is called only from init.
	 */
	public void setPlupadEnabled(Boolean plupadEnabled) {
		log.debug("firePropertyChange(\"plupadEnabled\",{},{}", this.plupadEnabled, plupadEnabled);
		pcs.firePropertyChange("plupadEnabled", this.plupadEnabled, this.plupadEnabled = plupadEnabled);
	}

	/**
	 * Overrides the superclass init with the same host and port, then adds one step: turning the
	 * pad-wide flag off.
	 */
	@Override
	public void init(String host, int port) {
		// The superclass init runs first, so whatever it prepares is in place before the flag
		// change below is announced through pcs.
		super.init(host, port);
		// Because plupadEnabled starts null, the first init fires a change from null to false. A
		// second init finds FALSE already stored and, the values being equal and non-null, sends
		// no event.
		setPlupadEnabled(false);
	}
}
