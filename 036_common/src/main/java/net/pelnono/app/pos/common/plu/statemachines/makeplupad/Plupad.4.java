package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the state of PLU slots 22 to 31 for a state machine. The caption, enabled, image and
 * styles setters notify property listeners through pcs. The numeric slot setters instead send an
 * ID event to statemachine and notify no listeners.
 */
public class Plupad extends AbstractEventSource {
	
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");
	
	private Boolean plu22Enabled;
	private Object plu22Image;
	private String plu22Styles;
	/**
	 * This is set only through setPlu23. Zero is stored without any event, and any other value
	 * also triggers the "23" event.
	 */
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

	/**
	 * Logs the old and new value, then stores the new one and announces the change under the name
	 * "plu22Enabled".
	 */
	public void setPlu22Enabled(Boolean plu22Enabled) {
		log.debug("firePropertyChange(\"plu22Enabled\",{},{}", this.plu22Enabled, plu22Enabled);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument replaces it. The field already holds the new value when listeners
		// run. If this is split into separate statements, the old value must still be captured
		// first.
		this.pcs.firePropertyChange("plu22Enabled", this.plu22Enabled, this.plu22Enabled = plu22Enabled);
	}
	
	public Object getPlu22Image() {
		return this.plu22Image;
	}	
	
	public void setPlu22Image(Object plu22Image) {
		log.debug("firePropertyChange(\"plu22Image\",{},{}", this.plu22Image, plu22Image);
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
	
	/**
	 * The event is sent before the value is stored, so anything that reads getPlu23 while the
	 * state machine handles the event still sees the previous value. If processEvent throws, the
	 * field keeps its old value. A null argument throws NullPointerException from longValue() and
	 * also leaves the field unchanged.
	 */
	public void setPlu23(Number plu23) {
		// The test uses longValue(), so a fraction truncates. A Double 0.7 gives 0 and sends
		// nothing, while 3 or 1.5 sends ID "23". The event carries only the slot number, never the
		// value itself.
		if (plu23.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "23")); }
		this.plu23 = plu23;
	}
	
	public String getPlu23Caption() {
		return this.plu23Caption;
	}	
	
	public void setPlu23Caption(String plu23Caption) {
		log.debug("firePropertyChange(\"plu23Caption\",{},{}", this.plu23Caption, plu23Caption);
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "24" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu24(Number plu24) {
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "25" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu25(Number plu25) {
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "26" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu26(Number plu26) {
		if (plu26.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "26")); }
		this.plu26 = plu26;
	}
	
	public String getPlu26Caption() {
		return this.plu26Caption;
	}	
	
	public void setPlu26Caption(String plu26Caption) {
		log.debug("firePropertyChange(\"plu26Caption\",{},{}", this.plu26Caption, plu26Caption);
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "27" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu27(Number plu27) {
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "28" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu28(Number plu28) {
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "29" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu29(Number plu29) {
		if (plu29.longValue() != 0) { statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "29")); }
		this.plu29 = plu29;
	}
	
	public String getPlu29Caption() {
		return this.plu29Caption;
	}	
	
	public void setPlu29Caption(String plu29Caption) {
		log.debug("firePropertyChange(\"plu29Caption\",{},{}", this.plu29Caption, plu29Caption);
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
	
	/**
	 * Same rules as setPlu23. A nonzero longValue() sends ID "30" before the value is stored, zero
	 * is stored without an event, and null throws before anything changes.
	 */
	public void setPlu30(Number plu30) {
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
}
