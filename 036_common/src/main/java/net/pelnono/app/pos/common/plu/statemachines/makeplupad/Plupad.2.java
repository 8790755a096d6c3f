package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds per-key display state for a pad: caption, enabled flag, image and style string, plus a
 * numeric value for keys 6 to 13. The display setters notify listeners through pcs, while the
 * numeric setters send ID events to statemachine instead.
 */
public class Plupad extends AbstractEventSource {
	
	/** The log. */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");

	/** The plu5 caption. */
	private String plu5Caption;
	
	/** The plu5 enabled. */
	private Boolean plu5Enabled;

	/** The plu5 image. */
	private Object plu5Image;

	/** The plu5 styles. */
	private String plu5Styles;
	
	/** The plu6. */
	private Number plu6;

	/** The plu6 caption. */
	private String plu6Caption;

	/** The plu6 enabled. */
	private Boolean plu6Enabled;

	/** The plu6 image. */
	private Object plu6Image;

	/** The plu6 styles. */
	private String plu6Styles;
	
	/** The plu7. */
	private Number plu7;

	/** The plu7 caption. */
	private String plu7Caption;

	/** The plu7 enabled. */
	private Boolean plu7Enabled;

	/** The plu7 image. */
	private Object plu7Image;

	/** The plu7 styles. */
	private String plu7Styles;
	
	/** The plu8. */
	private Number plu8;

	/** The plu8 caption. */
	private String plu8Caption;

	/** The plu8 enabled. */
	private Boolean plu8Enabled;

	/** The plu8 image. */
	private Object plu8Image;

	/** The plu8 styles. */
	private String plu8Styles;
	
	/** The plu9. */
	private Number plu9;

	/** The plu9 caption. */
	private String plu9Caption;

	/** The plu9 enabled. */
	private Boolean plu9Enabled;

	/** The plu9 image. */
	private Object plu9Image;

	/** The plu9 styles. */
	private String plu9Styles;
	
	/** The plu10. */
	private Number plu10;

	/** The plu10 caption. */
	private String plu10Caption;

	/** The plu10 enabled. */
	private Boolean plu10Enabled;

	/** The plu10 image. */
	private Object plu10Image;

	/** The plu10 styles. */
	private String plu10Styles;
	
	/** The plu11. */
	private Number plu11;

	/** The plu11 caption. */
	private String plu11Caption;

	/** The plu11 enabled. */
	private Boolean plu11Enabled;

	/** The plu11 image. */
	private Object plu11Image;

	/** The plu11 styles. */
	private String plu11Styles;
	
	/** The plu12. */
	private Number plu12;

	/** The plu12 caption. */
	private String plu12Caption;

	/** The plu12 enabled. */
	private Boolean plu12Enabled;

	/** The plu12 image. */
	private Object plu12Image;

	/** The plu12 styles. */
	private String plu12Styles;
	
	/** The plu13. */
	private Number plu13;

	/** The plu13 caption. */
	private String plu13Caption;

	/** The plu13 enabled. */
	private Boolean plu13Enabled;

	/** The plu13 image. */
	private Object plu13Image;
	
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
		// Logged before the assignment, so the first placeholder shows the value being replaced.
		log.debug("firePropertyChange(\"plu5Caption\",{},{}",this.plu5Caption,plu5Caption);
		// Arguments are evaluated left to right, so the old value is read before the assignment,
		// and the field already holds the new value when listeners run. PropertyChangeSupport
		// skips the event when old and new are equal and non-null, so setting the same caption
		// twice notifies once, though the field is still assigned.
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
		// null to Boolean.FALSE fires, while FALSE to FALSE does not. null to null still fires,
		// because only equal non-null values are suppressed.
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
		// Images are compared with the image object's equals, so an equal but distinct object
		// notifies nobody, although the field now holds the new reference.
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
		// Styles are compared as strings. Re-setting the same text fires nothing, while clearing
		// to null always fires.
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
		// Only a nonzero value sends an event. longValue() truncates, so 0.7 becomes 0 and is
		// stored without any event. A null argument throws NullPointerException here, before the
		// field changes.
		if (plu6.longValue() != 0) {
			// The event is processed before the assignment below, so code reached from
			// processEvent that calls getPlu6() still sees the previous value. The ID "6" matches
			// this setter's key number.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.ID, "6"));
		}

		// Unlike the caption, enabled, image and style setters, this one fires no property change,
		// so bound listeners are not told the stored value changed.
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
		// Each caption fires under its own property name, here "plu6Caption". A listener
		// registered for one name hears only that key's caption.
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
		// Same rule as setPlu6: a nonzero value, after truncation to long, sends ID "7" first and
		// is then stored. Zero is stored silently, and null throws before storing.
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
		// A nonzero value sends ID "8" before the field is updated. A value such as -0.4 truncates
		// to 0 and sends nothing.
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
		// A nonzero value sends ID "9". The event goes out before the assignment, so a getter call
		// during processing returns the old value.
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
		// Two-digit keys send their full number as one string: setPlu10(3) sends "10", not "1" or
		// "0".
		if (plu10.longValue() != 0) {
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
		// A nonzero value sends ID "11" ahead of storing. Repeating the same nonzero value sends
		// the event again, because nothing compares it with the current field.
		if (plu11.longValue() != 0) {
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
		// A nonzero value sends ID "12" before it is stored. Zero only overwrites the field.
		if (plu12.longValue() != 0) {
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
		// A nonzero value sends ID "13" before it is stored. If processEvent throws, the field
		// keeps its old value.
		if (plu13.longValue() != 0) {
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

}
