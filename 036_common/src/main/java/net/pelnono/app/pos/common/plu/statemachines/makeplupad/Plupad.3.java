package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observable state for the PLU pad buttons 13 to 22. Caption, Enabled, Image and Styles setters
 * notify bound listeners through the inherited PropertyChangeSupport. The plain Number setters
 * instead push an ID event into the state machine.
 */
public class Plupad extends AbstractEventSource {

	/**
	 * The logger is named by a fixed string rather than by the class, so log configuration must
	 * use this "datacontrol." name to turn the setters' debug lines on or off.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");

	private String plu13Styles;

	/**
	 * The Number fields are never announced through property change. Writing one only reaches the
	 * state machine, and only when the value is non-zero.
	 */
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

	public String getPlu13Styles() {
		return plu13Styles;
	}

	/**
	 * The old value is captured before the assignment so the change event carries both values. The
	 * field is assigned before firing, so a listener that calls the getter inside its callback
	 * sees the new value. PropertyChangeSupport drops the event when old and new are equal and
	 * non-null, so setting the same style twice notifies once, while null to null still fires.
	 * Every Caption, Enabled, Image and Styles setter below follows this same pattern.
	 */
	public void setPlu13Styles(String plu13Styles) {
		log.debug("firePropertyChange(\"plu13Styles\",{},{}", this.plu13Styles, plu13Styles);
		PropertyChangeSupport pcs = this.pcs;

		String plu13Styles1 = this.plu13Styles;
		this.plu13Styles = plu13Styles;

		pcs.firePropertyChange("plu13Styles", plu13Styles1, plu13Styles);
	}

	public Number getPlu14() {
		return plu14;
	}

	/**
	 * A null argument throws NullPointerException from longValue before anything is stored. The
	 * zero test runs on longValue, so fractions are truncated first. For example, 0.7 and -0.2
	 * both become 0 and send nothing, while 1.9 becomes 1 and sends the event.
	 */
	public void setPlu14(Number plu14) {
		if (plu14.longValue() != 0l) {
			// This call runs while plu14 still holds the previous value, so anything reading
			// getPlu14 during processEvent sees the old number. Writing the same non-zero value
			// again sends the event again, because nothing compares it with the stored value.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "14"));
		}
		// The value is stored even when it is zero, which lets the slot be reset without sending
		// an event.
		this.plu14 = plu14;
	}

	public String getPlu14Caption() {
		return plu14Caption;
	}

	/**
	 * The caption is compared with String.equals, so assigning an equal text fires no event.
	 */
	public void setPlu14Caption(String plu14Caption) {
		log.debug("firePropertyChange(\"plu14Caption\",{},{}", this.plu14Caption, plu14Caption);
		PropertyChangeSupport pcs = this.pcs;

		String plu14Caption1 = this.plu14Caption;
		this.plu14Caption = plu14Caption;

		pcs.firePropertyChange("plu14Caption", plu14Caption1, plu14Caption);
	}

	public Boolean getPlu14Enabled() {
		return plu14Enabled;
	}

	/**
	 * Boolean values are compared with equals. TRUE followed by TRUE fires nothing, while null
	 * followed by TRUE fires.
	 */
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

	/**
	 * The image is compared with the equals of whatever object is passed in. A new instance that
	 * is equal to the current one fires nothing, while an identical-looking object without an
	 * equals override always fires.
	 */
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "15": null throws, a truncated zero
	 * stays silent, and the event is sent before the store.
	 */
	public void setPlu15(Number plu15) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "16".
	 */
	public void setPlu16(Number plu16) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "17".
	 */
	public void setPlu17(Number plu17) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "18".
	 */
	public void setPlu18(Number plu18) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "19".
	 */
	public void setPlu19(Number plu19) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "20".
	 */
	public void setPlu20(Number plu20) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "21".
	 */
	public void setPlu21(Number plu21) {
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

	/**
	 * Follows the same rules as setPlu14, with the event ID "22". The slot number in the ID string
	 * must match the setter, because the event carries nothing else that tells the buttons apart.
	 */
	public void setPlu22(Number plu22) {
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

		pcs.firePropertyChange("plu22Caption", plu22Caption1, plu22Caption);
	}

	public Boolean getPlu22Enabled() {
		return plu22Enabled;
	}

}
