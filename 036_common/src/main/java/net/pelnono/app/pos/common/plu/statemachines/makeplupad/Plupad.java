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
	 * Debug output for this data source is enabled through this logger name, not through the class
	 * name. All property-change traces below go to it.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");
	// ***************************************
	// POJO
	// ***************************************
	private Boolean plupadEnabled;

	/**
	 * Keys 0 to 64, 65 in all, each have five fields: the number written by the plain setter, the
	 * caption, the enabled flag, the image and the style string. Every field starts as null until
	 * a setter writes it.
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
		return plu0;
	}

	/**
	 * A nonzero value counts as a press of key 0. It sends an ID event to the state machine, and
	 * the value is stored afterwards. A zero value is only stored. A null argument throws
	 * NullPointerException from longValue() before anything is stored. The event is processed
	 * before the field is written, so anything the state machine runs while handling it still gets
	 * the previous value from getPlu0(). This field fires no property change.
	 */
	public void setPlu0(Number plu0) {
		// The test uses longValue(), so fractions are truncated first. For example, 0.4 becomes 0
		// and sends no event, 1.9 becomes 1 and sends one, and -1 also sends one.
		if (plu0.longValue() != 0) {
			// The ID text is the key index as a decimal string, the same digits as in the field
			// name. Every plain setter below follows the same pattern with its own index.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "0"));
		}
		this.plu0 = plu0;
	}

	public String getPlu0Caption() {
		return plu0Caption;
	}

	public void setPlu0Caption(String plu0Caption) {
		// Both placeholders are filled before the assignment below, so the log shows the old value
		// first and the new value second. The text is only written when debug is enabled for this
		// logger.
		log.debug("firePropertyChange(\"plu0Caption\",{},{}", this.plu0Caption, plu0Caption);
		// Java evaluates arguments left to right, so the current caption is read as the old value
		// before the third argument assigns the new one. Swapping that order would report the new
		// value as both old and new. PropertyChangeSupport fires nothing when old and new are
		// equal and non-null, so setting the same caption twice notifies listeners once. Changing
		// from null to null still fires.
		pcs.firePropertyChange("plu0Caption", this.plu0Caption, this.plu0Caption = plu0Caption);
	}

	public Boolean getPlu0Enabled() {
		return plu0Enabled;
	}

	public void setPlu0Enabled(Boolean plu0Enabled) {
		log.debug("firePropertyChange(\"plu0Enabled\",{},{}", this.plu0Enabled, plu0Enabled);
		// Boolean values are compared with equals, so passing TRUE while the flag is already TRUE
		// sends no event. Going from null to FALSE does send one.
		pcs.firePropertyChange("plu0Enabled", this.plu0Enabled, this.plu0Enabled = plu0Enabled);
	}

	public Object getPlu0Image() {
		return plu0Image;
	}

	public void setPlu0Image(Object plu0Image) {
		log.debug("firePropertyChange(\"plu0Image\",{},{}", this.plu0Image, plu0Image);
		// The image is compared with its own equals method. An image object that equals the stored
		// one sends no event, even if it is a different instance.
		pcs.firePropertyChange("plu0Image", this.plu0Image, this.plu0Image = plu0Image);
	}

	public String getPlu0Styles() {
		return plu0Styles;
	}

	public void setPlu0Styles(String plu0Styles) {
		log.debug("firePropertyChange(\"plu0Styles\",{},{}", this.plu0Styles, plu0Styles);
		// Styles are held as one string and compared as a whole. A string that differs only in
		// order or spacing still counts as a change.
		pcs.firePropertyChange("plu0Styles", this.plu0Styles, this.plu0Styles = plu0Styles);
	}

	public Number getPlu1() {
		return plu1;
	}

	/**
	 * Same rule as setPlu0, here with ID "1". Zero is stored silently, null throws before storing,
	 * and the event runs before the store.
	 */
	public void setPlu1(Number plu1) {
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
		// Same old-before-new evaluation as the key 0 caption, under the property name
		// "plu1Caption". Listeners registered for that name see only this key.
		pcs.firePropertyChange("plu1Caption", this.plu1Caption, this.plu1Caption = plu1Caption);
	}

	public Boolean getPlu1Enabled() {
		return plu1Enabled;
	}

	public void setPlu1Enabled(Boolean plu1Enabled) {
		log.debug("firePropertyChange(\"plu1Enabled\",{},{}", this.plu1Enabled, plu1Enabled);
		pcs.firePropertyChange("plu1Enabled", this.plu1Enabled, this.plu1Enabled = plu1Enabled);
	}

	public Object getPlu1Image() {
		return plu1Image;
	}

	public void setPlu1Image(Object plu1Image) {
		log.debug("firePropertyChange(\"plu1Image\",{},{}", this.plu1Image, plu1Image);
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

	/**
	 * Same rule as setPlu0, here with ID "2". Only the key index in the event text differs.
	 */
	public void setPlu2(Number plu2) {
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
		// Property name "plu2Caption". Listeners tell keys apart only by this string, so it must
		// match the field's index.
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

	/**
	 * Same rule as setPlu0, here with ID "3".
	 */
	public void setPlu3(Number plu3) {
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

	/**
	 * Same rule as setPlu0, here with ID "4".
	 */
	public void setPlu4(Number plu4) {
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
		// Property name "plu4Caption". An unchanged non-null caption fires nothing.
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

	/**
	 * Same rule as setPlu0, here with ID "5".
	 */
	public void setPlu5(Number plu5) {
		if (plu5.longValue() != 0) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "5"));
		}
		this.plu5 = plu5;
	}
}
