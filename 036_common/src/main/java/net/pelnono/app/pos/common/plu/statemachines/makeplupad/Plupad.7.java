package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Fields and accessors for PLU keys 48 to 56: captions, enabled flags, images and styles,
// with property change notification. Setting a nonzero PLU value for keys 49 to 56 sends
// the key's ID event to the state machine.
public class Plupad extends AbstractEventSource {
/**
 * Logging is configured under this full name, prefix included, rather than under the class's own
 * name.
 */
private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");

	/**
	 * Key 48 has caption, enabled, image and styles fields but no number field, so no setter here
	 * sends an event for key 48.
	 */
	private String plu48Caption;
	
	private Boolean plu48Enabled;
	
	private Object plu48Image;
	
	private String plu48Styles;

	/**
	 * Holds the last PLU value set for key 49, including zero. It is null until the first call to
	 * setPlu49.
	 */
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

	public void setPlu48Caption(String plu48Caption) {
		// The old-value argument is read before the assignment in the third argument runs, so
		// listeners get the real previous value. Moving the assignment above the call would make
		// both arguments equal and suppress the event. PropertyChangeSupport skips the event when
		// old and new are equal and non-null, but null to null still fires. The debug line is
		// written even when no event follows.
		log.debug("firePropertyChange(\"plu48Caption\",{},{}",this.plu48Caption, plu48Caption);		pcs.firePropertyChange("plu48Caption", this.plu48Caption,
				this.plu48Caption = plu48Caption);

	}

	public Boolean getPlu48Enabled() {
		return plu48Enabled;
	}

	public void setPlu48Enabled(Boolean plu48Enabled) {
		// Boolean arguments resolve to the Object overload of firePropertyChange, so null is
		// accepted without unboxing, and a change from null to FALSE fires an event.
		log.debug("firePropertyChange(\"plu48Enabled\",{},{}",this.plu48Enabled, plu48Enabled);		pcs.firePropertyChange("plu48Enabled", this.plu48Enabled,
				this.plu48Enabled = plu48Enabled);

	}

	public Object getPlu48Image() {
		return plu48Image;
	}

	public void setPlu48Image(Object plu48Image) {
		// Images are compared with equals, so setting the same instance again fires nothing, while
		// a distinct instance fires unless its type defines equality.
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

	/**
	 * Sends key 49's ID event for any value whose long part is nonzero, then stores the value.
	 * Zero is stored silently.
	 */
	public void setPlu49(Number plu49) {
		// Throws NullPointerException on null before anything is sent or stored, so callers must
		// pass a number. longValue truncates, so 0.9 counts as zero and sends nothing, while -1
		// sends the event.
		if(plu49.longValue() != 0) {	
			// The event is sent before the field is assigned, so handlers that read getPlu49
			// during processEvent still see the previous value. Setting the same nonzero value
			// twice sends the event twice, because nothing compares it with the old value.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "49"));
		}
		// Stored without a property change, unlike the caption, enabled, image and styles setters,
		// so bound listeners never learn of this value.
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

	/**
	 * Same rules as setPlu49, for key 50: null throws, zero is stored silently, and the event goes
	 * out before the field changes.
	 */
	public void setPlu50(Number plu50) {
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

	/**
	 * Same rules as setPlu49, for key 51.
	 */
	public void setPlu51(Number plu51) {
		if(plu51.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "51"));
		}
		this.plu51 = plu51;
	}

	public String getPlu51Caption() {
		return plu51Caption;
	}

	public void setPlu51Caption(String plu51Caption) {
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

	/**
	 * Same rules as setPlu49, for key 52.
	 */
	public void setPlu52(Number plu52) {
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

	/**
	 * Same rules as setPlu49, for key 53.
	 */
	public void setPlu53(Number plu53) {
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

	/**
	 * Same rules as setPlu49, for key 54.
	 */
	public void setPlu54(Number plu54) {
		if(plu54.longValue() != 0) {	
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "54"));
		}
		this.plu54 = plu54;
	}

	public String getPlu54Caption() {
		return plu54Caption;
	}

	public void setPlu54Caption(String plu54Caption) {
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

	/**
	 * Same rules as setPlu49, for key 55.
	 */
	public void setPlu55(Number plu55) {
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

	/**
	 * Same rules as setPlu49, for key 56.
	 */
	public void setPlu56(Number plu56) {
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
		log.debug("firePropertyChange(\"plu56Image\",{},{}",this.plu56Image, plu56Image);		pcs.firePropertyChange("plu56Image", this.plu56Image,
				this.plu56Image = plu56Image);

	}

	public String getPlu56Styles() {
		return plu56Styles;
	}
}
