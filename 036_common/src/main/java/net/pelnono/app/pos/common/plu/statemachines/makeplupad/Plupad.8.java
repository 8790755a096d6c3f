package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bindable state for a pad of PLU keys 57 to 64, plus a styles slot for 56. Each key has a value,
 * caption, enabled flag, image and styles. Setters for display properties report changes through
 * the inherited pcs, while key values are forwarded to the inherited statemachine instead.
 */
public class Plupad extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.Plupad");

    /**
     * Null until init runs, so callers unboxing getPlupadEnabled before init get an exception.
     */
    private Boolean plupadEnabled;

	/**
	 * This property has a setter but no getter, and no other code in this class reads it.
	 */
	private String plu56Styles;
	public void setPlu56Styles(String string) {
		// The debug line logs the same old and new pair that the event carries.
		log.debug("firePropertyChange(\"plu56Styles\",{},{}", this.plu56Styles, string);
		// Arguments are evaluated left to right, so the old value is read before the assignment
		// stores the new one, and the assignment yields the new value. PropertyChangeSupport sends
		// no event when old and new are non-null and equal.
		pcs.firePropertyChange("plu56Styles", this.plu56Styles, this.plu56Styles = string);
	}
	
    private Number plu57;
	public Number getPlu57() {
		return plu57;
	}
	/**
	 * A non-zero value raises an ID event carrying "57" before the field is stored, so a handler
	 * that calls getPlu57 still sees the previous value. A null argument throws on longValue
	 * before anything is stored.
	 */
	public void setPlu57(Number plu57) {
		// longValue truncates, so a value such as 0.9 counts as zero and sends no event. A zero
		// value is stored silently, and no property change is ever fired for the key value itself.
		if (plu57.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "57"));
		this.plu57 = plu57;
	}
	private String plu57Caption;
	public String getPlu57Caption() {
		return plu57Caption;
	}
	
	/**
	 * Same read-then-assign pattern as setPlu56Styles, so setting an equal caption again fires
	 * nothing.
	 */
	public void setPlu57Caption(String plu57Caption) {
		log.debug("firePropertyChange(\"plu57Caption\",{},{}", this.plu57Caption, plu57Caption);
		pcs.firePropertyChange("plu57Caption", this.plu57Caption, this.plu57Caption = plu57Caption);
	}
	private Boolean plu57Enabled;
	public Boolean getPlu57Enabled() {
		return plu57Enabled;
	}
	/**
	 * Boolean allows null as a third state. Going from null to false still fires, but resetting
	 * false to false does not.
	 */
	public void setPlu57Enabled(Boolean plu57Enabled) {
		log.debug("firePropertyChange(\"plu57Enabled\",{},{}", this.plu57Enabled, plu57Enabled);
		pcs.firePropertyChange("plu57Enabled", this.plu57Enabled, this.plu57Enabled = plu57Enabled);
	}
	private Object plu57Image;
	public Object getPlu57Image() {
		return plu57Image;
	}
	/**
	 * Change detection relies on the equals method of whatever object is stored. An equal but
	 * different instance therefore produces no event.
	 */
	public void setPlu57Image(Object plu57Image) {
		log.debug("firePropertyChange(\"plu57Image\",{},{}", this.plu57Image, plu57Image);
		pcs.firePropertyChange("plu57Image", this.plu57Image, this.plu57Image = plu57Image);
	}

	private String plu57Styles;
	public String getPlu57Styles() {
		return plu57Styles;
	}
	
	/**
	 * Styles for key 57. Unlike key 56, this one can also be read back through its getter.
	 */
	public void setPlu57Styles(String string) {
		log.debug("firePropertyChange(\"plu57Styles\",{},{}", this.plu57Styles, string);
		pcs.firePropertyChange("plu57Styles", this.plu57Styles, this.plu57Styles = string);
	}

    private Number plu58;
	public Number getPlu58() {
		return plu58;
	}
	/**
	 * Same rule as setPlu57, sending event "58". A null value throws, and zero sends nothing.
	 */
	public void setPlu58(Number plu58) {
		if (plu58.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "58"));
		this.plu58 = plu58;
	}
	private String plu58Caption;
	public String getPlu58Caption() {
		return plu58Caption;
	}
	
	public void setPlu58Caption(String plu58Caption) {
		log.debug("firePropertyChange(\"plu58Caption\",{},{}", this.plu58Caption, plu58Caption);
		pcs.firePropertyChange("plu58Caption", this.plu58Caption, this.plu58Caption = plu58Caption);
	}
	private Boolean plu58Enabled;
	public Boolean getPlu58Enabled() {
		return plu58Enabled;
	}
	public void setPlu58Enabled(Boolean plu58Enabled) {
		log.debug("firePropertyChange(\"plu58Enabled\",{},{}", this.plu58Enabled, plu58Enabled);
		pcs.firePropertyChange("plu58Enabled", this.plu58Enabled, this.plu58Enabled = plu58Enabled);
	}
	private Object plu58Image;
	public Object getPlu58Image() {
		return plu58Image;
	}
	public void setPlu58Image(Object plu58Image) {
		log.debug("firePropertyChange(\"plu58Image\",{},{}", this.plu58Image, plu58Image);
		pcs.firePropertyChange("plu58Image", this.plu58Image, this.plu58Image = plu58Image);
	}

	private String plu58Styles;
	public String getPlu58Styles() {
		return plu58Styles;
	}
	
	public void setPlu58Styles(String string) {
		log.debug("firePropertyChange(\"plu58Styles\",{},{}", this.plu58Styles, string);
		pcs.firePropertyChange("plu58Styles", this.plu58Styles, this.plu58Styles = string);
	}

    private Number plu59;
	public Number getPlu59() {
		return plu59;
	}
	/**
	 * Same rule as setPlu57, sending event "59". A null value throws, and zero sends nothing.
	 */
	public void setPlu59(Number plu59) {
		if (plu59.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "59"));
		this.plu59 = plu59;
	}
	private String plu59Caption;
	public String getPlu59Caption() {
		return plu59Caption;
	}
	
	public void setPlu59Caption(String plu59Caption) {
		log.debug("firePropertyChange(\"plu59Caption\",{},{}", this.plu59Caption, plu59Caption);
		pcs.firePropertyChange("plu59Caption", this.plu59Caption, this.plu59Caption = plu59Caption);
	}
	private Boolean plu59Enabled;
	public Boolean getPlu59Enabled() {
		return plu59Enabled;
	}
	public void setPlu59Enabled(Boolean plu59Enabled) {
		log.debug("firePropertyChange(\"plu59Enabled\",{},{}", this.plu59Enabled, plu59Enabled);
		pcs.firePropertyChange("plu59Enabled", this.plu59Enabled, this.plu59Enabled = plu59Enabled);
	}
	private Object plu59Image;
	public Object getPlu59Image() {
		return plu59Image;
	}
	public void setPlu59Image(Object plu59Image) {
		log.debug("firePropertyChange(\"plu59Image\",{},{}", this.plu59Image, plu59Image);
		pcs.firePropertyChange("plu59Image", this.plu59Image, this.plu59Image = plu59Image);
	}
	private String plu59Styles;
	public String getPlu59Styles() {
		return plu59Styles;
	}
	
	public void setPlu59Styles(String string) {
		log.debug("firePropertyChange(\"plu59Styles\",{},{}", this.plu59Styles, string);
		pcs.firePropertyChange("plu59Styles", this.plu59Styles, this.plu59Styles = string);
	}

    private Number plu60;
	public Number getPlu60() {
		return plu60;
	}
	/**
	 * Same rule as setPlu57, sending event "60". A null value throws, and zero sends nothing.
	 */
	public void setPlu60(Number plu60) {
		if (plu60.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "60"));
		this.plu60 = plu60;
	}
	private String plu60Caption;
	public String getPlu60Caption() {
		return plu60Caption;
	}
	
	public void setPlu60Caption(String plu60Caption) {
		log.debug("firePropertyChange(\"plu60Caption\",{},{}", this.plu60Caption, plu60Caption);
		pcs.firePropertyChange("plu60Caption", this.plu60Caption, this.plu60Caption = plu60Caption);
	}
	private Boolean plu60Enabled;
	public Boolean getPlu60Enabled() {
		return plu60Enabled;
	}
	public void setPlu60Enabled(Boolean plu60Enabled) {
		log.debug("firePropertyChange(\"plu60Enabled\",{},{}", this.plu60Enabled, plu60Enabled);
		pcs.firePropertyChange("plu60Enabled", this.plu60Enabled, this.plu60Enabled = plu60Enabled);
	}
	private Object plu60Image;
	public Object getPlu60Image() {
		return plu60Image;
	}
	public void setPlu60Image(Object plu60Image) {
		log.debug("firePropertyChange(\"plu60Image\",{},{}", this.plu60Image, plu60Image);
		pcs.firePropertyChange("plu60Image", this.plu60Image, this.plu60Image = plu60Image);
	}
	private String plu60Styles;
	public String getPlu60Styles() {
		return plu60Styles;
	}
	
	public void setPlu60Styles(String string) {
		log.debug("firePropertyChange(\"plu60Styles\",{},{}", this.plu60Styles, string);
		pcs.firePropertyChange("plu60Styles", this.plu60Styles, this.plu60Styles = string);
	}

    private Number plu61;
	public Number getPlu61() {
		return plu61;
	}
	/**
	 * Same rule as setPlu57, sending event "61". A null value throws, and zero sends nothing.
	 */
	public void setPlu61(Number plu61) {
		if (plu61.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "61"));
		this.plu61 = plu61;
	}
	private String plu61Caption;
	public String getPlu61Caption() {
		return plu61Caption;
	}
	
	public void setPlu61Caption(String plu61Caption) {
		log.debug("firePropertyChange(\"plu61Caption\",{},{}", this.plu61Caption, plu61Caption);
		pcs.firePropertyChange("plu61Caption", this.plu61Caption, this.plu61Caption = plu61Caption);
	}
	private Boolean plu61Enabled;
	public Boolean getPlu61Enabled() {
		return plu61Enabled;
	}
	public void setPlu61Enabled(Boolean plu61Enabled) {
		log.debug("firePropertyChange(\"plu61Enabled\",{},{}", this.plu61Enabled, plu61Enabled);
		pcs.firePropertyChange("plu61Enabled", this.plu61Enabled, this.plu61Enabled = plu61Enabled);
	}
	private Object plu61Image;
	public Object getPlu61Image() {
		return plu61Image;
	}
	public void setPlu61Image(Object plu61Image) {
		log.debug("firePropertyChange(\"plu61Image\",{},{}", this.plu61Image, plu61Image);
		pcs.firePropertyChange("plu61Image", this.plu61Image, this.plu61Image = plu61Image);
	}
	private String plu61Styles;
	public String getPlu61Styles() {
		return plu61Styles;
	}
	
	public void setPlu61Styles(String string) {
		log.debug("firePropertyChange(\"plu61Styles\",{},{}", this.plu61Styles, string);
		pcs.firePropertyChange("plu61Styles", this.plu61Styles, this.plu61Styles = string);
	}

    private Number plu62;
	public Number getPlu62() {
		return plu62;
	}
	/**
	 * Same rule as setPlu57, sending event "62". A null value throws, and zero sends nothing.
	 */
	public void setPlu62(Number plu62) {
		if (plu62.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "62"));
		this.plu62 = plu62;
	}
	private String plu62Caption;
	public String getPlu62Caption() {
		return plu62Caption;
	}
	
	public void setPlu62Caption(String plu62Caption) {
		log.debug("firePropertyChange(\"plu62Caption\",{},{}", this.plu62Caption, plu62Caption);
		pcs.firePropertyChange("plu62Caption", this.plu62Caption, this.plu62Caption = plu62Caption);
	}
	private Boolean plu62Enabled;
	public Boolean getPlu62Enabled() {
		return plu62Enabled;
	}
	public void setPlu62Enabled(Boolean plu62Enabled) {
		log.debug("firePropertyChange(\"plu62Enabled\",{},{}", this.plu62Enabled, plu62Enabled);
		pcs.firePropertyChange("plu62Enabled", this.plu62Enabled, this.plu62Enabled = plu62Enabled);
	}
	private Object plu62Image;
	public Object getPlu62Image() {
		return plu62Image;
	}
	public void setPlu62Image(Object plu62Image) {
		log.debug("firePropertyChange(\"plu62Image\",{},{}", this.plu62Image, plu62Image);
		pcs.firePropertyChange("plu62Image", this.plu62Image, this.plu62Image = plu62Image);
	}
	private String plu62Styles;
	public String getPlu62Styles() {
		return plu62Styles;
	}
	
	public void setPlu62Styles(String string) {
		log.debug("firePropertyChange(\"plu62Styles\",{},{}", this.plu62Styles, string);
		pcs.firePropertyChange("plu62Styles", this.plu62Styles, this.plu62Styles = string);
	}

    private Number plu63;
	public Number getPlu63() {
		return plu63;
	}
	/**
	 * Same rule as setPlu57, sending event "63". A null value throws, and zero sends nothing.
	 */
	public void setPlu63(Number plu63) {
		if (plu63.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "63"));
		this.plu63 = plu63;
	}
	private String plu63Caption;
	public String getPlu63Caption() {
		return plu63Caption;
	}
	
	public void setPlu63Caption(String plu63Caption) {
		log.debug("firePropertyChange(\"plu63Caption\",{},{}", this.plu63Caption, plu63Caption);
		pcs.firePropertyChange("plu63Caption", this.plu63Caption, this.plu63Caption = plu63Caption);
	}
	private Boolean plu63Enabled;
	public Boolean getPlu63Enabled() {
		return plu63Enabled;
	}
	public void setPlu63Enabled(Boolean plu63Enabled) {
		log.debug("firePropertyChange(\"plu63Enabled\",{},{}", this.plu63Enabled, plu63Enabled);
		pcs.firePropertyChange("plu63Enabled", this.plu63Enabled, this.plu63Enabled = plu63Enabled);
	}
	private Object plu63Image;
	public Object getPlu63Image() {
		return plu63Image;
	}
	public void setPlu63Image(Object plu63Image) {
		log.debug("firePropertyChange(\"plu63Image\",{},{}", this.plu63Image, plu63Image);
		pcs.firePropertyChange("plu63Image", this.plu63Image, this.plu63Image = plu63Image);
	}
	private String plu63Styles;
	public String getPlu63Styles() {
		return plu63Styles;
	}
	
	public void setPlu63Styles(String string) {
		log.debug("firePropertyChange(\"plu63Styles\",{},{}", this.plu63Styles, string);
		pcs.firePropertyChange("plu63Styles", this.plu63Styles, this.plu63Styles = string);
	}

    private Number plu64;
	public Number getPlu64() {
		return plu64;
	}
	/**
	 * Same rule as setPlu57, sending event "64". A null value throws, and zero sends nothing.
	 */
	public void setPlu64(Number plu64) {
		if (plu64.longValue() != 0) statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.ID, "64"));
		this.plu64 = plu64;
	}
	private String plu64Caption;
	public String getPlu64Caption() {
		return plu64Caption;
	}
	
	public void setPlu64Caption(String plu64Caption) {
		log.debug("firePropertyChange(\"plu64Caption\",{},{}", this.plu64Caption, plu64Caption);
		pcs.firePropertyChange("plu64Caption", this.plu64Caption, this.plu64Caption = plu64Caption);
	}
	private Boolean plu64Enabled;
	public Boolean getPlu64Enabled() {
		return plu64Enabled;
	}
	public void setPlu64Enabled(Boolean plu64Enabled) {
		log.debug("firePropertyChange(\"plu64Enabled\",{},{}", this.plu64Enabled, plu64Enabled);
		pcs.firePropertyChange("plu64Enabled", this.plu64Enabled, this.plu64Enabled = plu64Enabled);
	}
	private Object plu64Image;
	public Object getPlu64Image() {
		return plu64Image;
	}
	public void setPlu64Image(Object plu64Image) {
		log.debug("firePropertyChange(\"plu64Image\",{},{}", this.plu64Image, plu64Image);
		pcs.firePropertyChange("plu64Image", this.plu64Image, this.plu64Image = plu64Image);
	}
	private String plu64Styles;
	public String getPlu64Styles() {
		return plu64Styles;
	}
	
	public void setPlu64Styles(String string) {
		log.debug("firePropertyChange(\"plu64Styles\",{},{}", this.plu64Styles, string);
		pcs.firePropertyChange("plu64Styles", this.plu64Styles, this.plu64Styles = string);
	}

	public Boolean getPlupadEnabled() {
		return plupadEnabled;
	}

	public void setPlupadEnabled(Boolean plupadEnabled) {
		log.debug("firePropertyChange(\"plupadEnabled\",{},{}", this.plupadEnabled, plupadEnabled);
		pcs.firePropertyChange("plupadEnabled", this.plupadEnabled, this.plupadEnabled = plupadEnabled);
	}

	@Override
	public void init(String host, int port) {
		// The base initialisation runs first, and only then is the pad set to disabled.
		super.init(host, port);
		// plupadEnabled starts out null, so the first call always fires a change from null to
		// false. A repeated init fires nothing, because false equals false.
		setPlupadEnabled(false);
	}
}
