package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors for the plu31 to plu39 pad entries: each entry's number, caption, enabled flag,
// image and styles. Setting a non-zero number fires a message event for that entry.
public class Plupad extends AbstractEventSource {

	
	/**
	 * The "datacontrol." prefix puts this logger under that category, so its debug output is
	 * switched on or off there rather than under the class's own package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + Plupad.class.getName());
	
	/**
	 * Only the caption, enabled, image and styles setters notify property listeners; the number
	 * setters change their field silently apart from the message event.
	 */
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

	/**
	 * The argument must not be null, because longValue() is called on it first; null throws
	 * NullPointerException and nothing is stored. The test drops any fraction, so 0.4 counts as
	 * zero and fires nothing, while -2 fires. Every non-zero value fires, even one equal to the
	 * current value.
	 */
	public void setPlu31(Number plu31) {
		// fire message "31"
		if(plu31.longValue() != 0) {
			// The event is handled before the assignment below, so code reacting to it still sees
			// the previous number in the field. Only the id "31" is sent, not the number itself.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "31"));			
		}
		this.plu31 = plu31;
	}
	
	public String getPlu31Caption() {
		return plu31Caption;
	}

	public void setPlu31Caption(String plu31Caption) {
		log.debug("firePropertyChange(\"plu31Caption\",{},{}",this.plu31Caption,plu31Caption);
		// Java evaluates the arguments left to right, so the old value is read before the
		// assignment inside the call replaces it, and the field already holds the new value when
		// listeners run. PropertyChangeSupport sends nothing when old and new are equal and
		// non-null, but does fire when both are null.
		pcs.firePropertyChange("plu31Caption", this.plu31Caption, this.plu31Caption = plu31Caption);
	}
	
	public Boolean getPlu31Enabled() {
		return plu31Enabled;
	}

	public void setPlu31Enabled(Boolean plu31Enabled) {
		log.debug("firePropertyChange(\"plu31Enabled\",{},{}",this.plu31Enabled,plu31Enabled);
		// A Boolean goes through the Object overload, so Boolean.TRUE replacing Boolean.TRUE sends
		// nothing, while null replacing null still fires.
		pcs.firePropertyChange("plu31Enabled", this.plu31Enabled, this.plu31Enabled = plu31Enabled);
	}
	

	public Object getPlu31Image() {
		return plu31Image;
	}

	public void setPlu31Image(Object plu31Image) {
		log.debug("firePropertyChange(\"plu31Image\",{},{}",this.plu31Image,plu31Image);
		// Images are compared with equals(), so for a type that keeps Object's identity equals, a
		// new instance with the same content still fires.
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
			// Same rules as setPlu31: the argument must not be null, zero is stored without an
			// event, and getPlu32 still returns the old number while event "32" is handled.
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
			// Same rules as setPlu31: getPlu33 still returns the old number while event "33" is
			// handled; zero stays silent.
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
			// Same rules as setPlu31: getPlu34 still returns the old number while event "34" is
			// handled; zero stays silent.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "34"));			
		}
		this.plu34 = plu34;
	}
	
	public String getPlu34Caption() {
		return plu34Caption;
	}

	public void setPlu34Caption(String plu34Caption) {
		log.debug("firePropertyChange(\"plu34Caption\",{},{}",this.plu34Caption,plu34Caption);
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
			// Same rules as setPlu31: getPlu35 still returns the old number while event "35" is
			// handled; zero stays silent.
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
			// Same rules as setPlu31: getPlu36 still returns the old number while event "36" is
			// handled; zero stays silent.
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
			// Same rules as setPlu31: getPlu37 still returns the old number while event "37" is
			// handled; zero stays silent.
			statemachine.processEvent(statemachine,	new MessageEvent(MessageEvent.EventType.ID, "37"));			
		}
		this.plu37 = plu37;
	}
	
	public String getPlu37Caption() {
		return plu37Caption;
	}

	public void setPlu37Caption(String plu37Caption) {
		log.debug("firePropertyChange(\"plu37Caption\",{},{}",this.plu37Caption,plu37Caption);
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
			// Same rules as setPlu31: getPlu38 still returns the old number while event "38" is
			// handled; zero stays silent.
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
			// Same rules as setPlu31: getPlu39 still returns the old number while event "39" is
			// handled; zero stays silent.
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
		pcs.firePropertyChange("plu39Enabled", this.plu39Enabled, this.plu39Enabled = plu39Enabled);
	}
	

	public Object getPlu39Image() {
		return plu39Image;
	}

}
