/*
 * Holds the state of a six-button function pad (cback, prev, close, draw, doze, sales) and links
 * it to a state machine inherited from AbstractEventSource. Each button has a numeric press value
 * plus a caption, enabled flag, image and style string. Writing a non-zero press value sends a
 * named TRIGGER event to the inherited statemachine. Writing any display attribute logs the change
 * and fires a property change through the inherited pcs, so bound listeners can redraw.
 * setCloseFuncPadEnabled spreads one flag to all six enabled attributes, and init ends by
 * switching the whole pad off.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseFuncPad extends AbstractEventSource {
/**
 * The category is the full class name with a "datacontrol." prefix, so log configuration has to
 * use that prefixed name to reach these debug lines.
 */
private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.CloseFuncPad");

	/**
	 * Pad-wide enable flag; its setter copies the value onto each button's enabled attribute
	 * before storing it here.
	 */
	private Boolean closeFuncPadEnabled;
	/**
	 * Last press value written for the cback button; any non-zero value counts as a press, and 0
	 * is stored without firing anything.
	 */
	private Number cback;
	private String cbackCaption;
	private Boolean cbackEnabled;
	/**
	 * Typed as Object, so the setter passes any image value to listeners unchecked.
	 */
	private Object cbackImage;
	private String cbackStyles;

	private Number prev;
	private String prevCaption;
	private Boolean prevEnabled;
	private Object prevImage;
	private String prevStyles;

	private Number close;
	private String closeCaption;
	private Boolean closeEnabled;
	private Object closeImage;
	private String closeStyles;

	private Number draw;
	private String drawCaption;
	private Boolean drawEnabled;
	private Object drawImage;
	private String drawStyles;

	private Number doze;
	private String dozeCaption;
	private Boolean dozeEnabled;
	private Object dozeImage;
	private String dozeStyles;

	private Number sales;
	private String salesCaption;
	private Boolean salesEnabled;
	private Object salesImage;
	private String salesStyles;

	public Number getCback() {
		return cback;
	}

	/**
	 * The press is handled before the value is stored, so handlers run by processEvent still see
	 * the previous value through getCback. For example, setCback(1) sends "onBack" and then stores
	 * 1, while setCback(0) only stores 0. A null argument throws NullPointerException on
	 * longValue() before anything is stored.
	 */
	public void setCback(Number cback) {
		if (cback.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onBack"));
		}
		// Press values are stored quietly, with no property change event, unlike the display
		// attributes below.
		this.cback = cback;
	}

	public String getCbackCaption() {
		return cbackCaption;
	}

	public void setCbackCaption(String cbackCaption) {
		// Logs the old and new values before firing, including when they are equal and no event
		// will follow.
		log.debug("firePropertyChange(\"cbackCaption\",{},{}", this.cbackCaption, cbackCaption);
		// Java evaluates arguments left to right, so the old field value is read before the
		// embedded assignment replaces it. The field is updated even when firePropertyChange sends
		// nothing because old and new are equal.
		this.pcs.firePropertyChange("cbackCaption", this.cbackCaption, this.cbackCaption = cbackCaption);
	}

	public Boolean getCbackEnabled() {
		return cbackEnabled;
	}

	public void setCbackEnabled(Boolean cbackEnabled) {
		log.debug("firePropertyChange(\"cbackEnabled\",{},{}", this.cbackEnabled, cbackEnabled);
		this.pcs.firePropertyChange("cbackEnabled", this.cbackEnabled, this.cbackEnabled = cbackEnabled);
	}

	public Object getCbackImage() {
		return cbackImage;
	}

	public void setCbackImage(Object cbackImage) {
		log.debug("firePropertyChange(\"cbackImage\",{},{}", this.cbackImage, cbackImage);
		this.pcs.firePropertyChange("cbackImage", this.cbackImage, this.cbackImage = cbackImage);
	}

	public String getCbackStyles() {
		return cbackStyles;
	}

	public void setCbackStyles(String cbackStyles) {
		log.debug("firePropertyChange(\"cbackStyles\",{},{}", this.cbackStyles, cbackStyles);
		this.pcs.firePropertyChange("cbackStyles", this.cbackStyles, this.cbackStyles = cbackStyles);
	}

	public Number getPrev() {
		return prev;
	}

	/**
	 * Same press rule as setCback, but the event name is "onPrev"; a null argument fails before
	 * the field changes.
	 */
	public void setPrev(Number prev) {
		if (prev.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onPrev"));
		}
		this.prev = prev;
	}

	public String getPrevCaption() {
		return prevCaption;
	}

	public void setPrevCaption(String prevCaption) {
		log.debug("firePropertyChange(\"prevCaption\",{},{}", this.prevCaption, prevCaption);
		this.pcs.firePropertyChange("prevCaption", this.prevCaption, this.prevCaption = prevCaption);
	}

	public Boolean getPrevEnabled() {
		return prevEnabled;
	}

	public void setPrevEnabled(Boolean prevEnabled) {
		log.debug("firePropertyChange(\"prevEnabled\",{},{}", this.prevEnabled, prevEnabled);
		this.pcs.firePropertyChange("prevEnabled", this.prevEnabled, this.prevEnabled = prevEnabled);
	}

	public Object getPrevImage() {
		return prevImage;
	}

	public void setPrevImage(Object prevImage) {
		log.debug("firePropertyChange(\"prevImage\",{},{}", this.prevImage, prevImage);
		this.pcs.firePropertyChange("prevImage", this.prevImage, this.prevImage = prevImage);
	}

	public String getPrevStyles() {
		return prevStyles;
	}

	public void setPrevStyles(String prevStyles) {
		log.debug("firePropertyChange(\"prevStyles\",{},{}", this.prevStyles, prevStyles);
		this.pcs.firePropertyChange("prevStyles", this.prevStyles, this.prevStyles = prevStyles);
	}

	public Number getClose() {
		return close;
	}

	/**
	 * A non-zero value sends "onClose" to the state machine before it is stored.
	 */
	public void setClose(Number close) {
		if (close.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onClose"));
		}
		this.close = close;
	}

	public String getCloseCaption() {
		return closeCaption;
	}

	public void setCloseCaption(String closeCaption) {
		log.debug("firePropertyChange(\"closeCaption\",{},{}", this.closeCaption, closeCaption);
		this.pcs.firePropertyChange("closeCaption", this.closeCaption, this.closeCaption = closeCaption);
	}

	public Boolean getCloseEnabled() {
		return closeEnabled;
	}

	public void setCloseEnabled(Boolean closeEnabled) {
		log.debug("firePropertyChange(\"closeEnabled\",{},{}", this.closeEnabled, closeEnabled);
		this.pcs.firePropertyChange("closeEnabled", this.closeEnabled, this.closeEnabled = closeEnabled);
	}

	public Object getCloseImage() {
		return closeImage;
	}

	public void setCloseImage(Object closeImage) {
		log.debug("firePropertyChange(\"closeImage\",{},{}", this.closeImage, closeImage);
		this.pcs.firePropertyChange("closeImage", this.closeImage, this.closeImage = closeImage);
	}

	public String getCloseStyles() {
		return closeStyles;
	}

	public void setCloseStyles(String closeStyles) {
		log.debug("firePropertyChange(\"closeStyles\",{},{}", this.closeStyles, closeStyles);
		this.pcs.firePropertyChange("closeStyles", this.closeStyles, this.closeStyles = closeStyles);
	}

	public Number getDraw() {
		return draw;
	}

	/**
	 * A non-zero value sends "onDraw", and 0 is only stored.
	 */
	public void setDraw(Number draw) {
		if (draw.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onDraw"));
		}
		this.draw = draw;
	}

	public String getDrawCaption() {
		return drawCaption;
	}

	public void setDrawCaption(String drawCaption) {
		log.debug("firePropertyChange(\"drawCaption\",{},{}", this.drawCaption, drawCaption);
		this.pcs.firePropertyChange("drawCaption", this.drawCaption, this.drawCaption = drawCaption);
	}

	public Boolean getDrawEnabled() {
		return drawEnabled;
	}

	public void setDrawEnabled(Boolean drawEnabled) {
		log.debug("firePropertyChange(\"drawEnabled\",{},{}", this.drawEnabled, drawEnabled);
		this.pcs.firePropertyChange("drawEnabled", this.drawEnabled, this.drawEnabled = drawEnabled);
	}

	public Object getDrawImage() {
		return drawImage;
	}

	public void setDrawImage(Object drawImage) {
		log.debug("firePropertyChange(\"drawImage\",{},{}", this.drawImage, drawImage);
		this.pcs.firePropertyChange("drawImage", this.drawImage, this.drawImage = drawImage);
	}

	public String getDrawStyles() {
		return drawStyles;
	}

	public void setDrawStyles(String drawStyles) {
		log.debug("firePropertyChange(\"drawStyles\",{},{}", this.drawStyles, drawStyles);
		this.pcs.firePropertyChange("drawStyles", this.drawStyles, this.drawStyles = drawStyles);
	}

	public Number getDoze() {
		return doze;
	}

	/**
	 * A non-zero value sends "onDoze" before it is stored; events go out on every non-zero write,
	 * including repeats of the same value.
	 */
	public void setDoze(Number doze) {
		if (doze.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onDoze"));
		}
		this.doze = doze;
	}

	public String getDozeCaption() {
		return dozeCaption;
	}

	public void setDozeCaption(String dozeCaption) {
		log.debug("firePropertyChange(\"dozeCaption\",{},{}", this.dozeCaption, dozeCaption);
		this.pcs.firePropertyChange("dozeCaption", this.dozeCaption, this.dozeCaption = dozeCaption);
	}

	public Boolean getDozeEnabled() {
		return dozeEnabled;
	}

	public void setDozeEnabled(Boolean dozeEnabled) {
		log.debug("firePropertyChange(\"dozeEnabled\",{},{}", this.dozeEnabled, dozeEnabled);
		this.pcs.firePropertyChange("dozeEnabled", this.dozeEnabled, this.dozeEnabled = dozeEnabled);
	}

	public Object getDozeImage() {
		return dozeImage;
	}

	public void setDozeImage(Object dozeImage) {
		log.debug("firePropertyChange(\"dozeImage\",{},{}", this.dozeImage, dozeImage);
		this.pcs.firePropertyChange("dozeImage", this.dozeImage, this.dozeImage = dozeImage);
	}

	public String getDozeStyles() {
		return dozeStyles;
	}

	public void setDozeStyles(String dozeStyles) {
		log.debug("firePropertyChange(\"dozeStyles\",{},{}", this.dozeStyles, dozeStyles);
		this.pcs.firePropertyChange("dozeStyles", this.dozeStyles, this.dozeStyles = dozeStyles);
	}

	public Number getSales() {
		return sales;
	}

	/**
	 * A non-zero value sends "onSales" to the state machine before it is stored.
	 */
	public void setSales(Number sales) {
		if (sales.longValue() != 0L) {
			this.statemachine.processEvent(this.statemachine, new MessageEvent(EventType.TRIGGER, "onSales"));
		}
		this.sales = sales;
	}

	public String getSalesCaption() {
		return salesCaption;
	}

	public void setSalesCaption(String salesCaption) {
		log.debug("firePropertyChange(\"salesCaption\",{},{}", this.salesCaption, salesCaption);
		this.pcs.firePropertyChange("salesCaption", this.salesCaption, this.salesCaption = salesCaption);
	}

	public Boolean getSalesEnabled() {
		return salesEnabled;
	}

	public void setSalesEnabled(Boolean salesEnabled) {
		log.debug("firePropertyChange(\"salesEnabled\",{},{}", this.salesEnabled, salesEnabled);
		this.pcs.firePropertyChange("salesEnabled", this.salesEnabled, this.salesEnabled = salesEnabled);
	}

	public Object getSalesImage() {
		return salesImage;
	}

	public void setSalesImage(Object salesImage) {
		log.debug("firePropertyChange(\"salesImage\",{},{}", this.salesImage, salesImage);
		this.pcs.firePropertyChange("salesImage", this.salesImage, this.salesImage = salesImage);
	}

	public String getSalesStyles() {
		return salesStyles;
	}

	public void setSalesStyles(String salesStyles) {
		log.debug("firePropertyChange(\"salesStyles\",{},{}", this.salesStyles, salesStyles);
		this.pcs.firePropertyChange("salesStyles", this.salesStyles, this.salesStyles = salesStyles);
	}

	public Boolean getCloseFuncPadEnabled() {
		return closeFuncPadEnabled;
	}

	/**
	 * If a button must stay disabled while the pad is on, set its flag after this call, because
	 * this call overwrites all six.
	 */
	public void setCloseFuncPadEnabled(Boolean closeFuncPadEnabled) {
		// apply the pad state to every button
		this.setCbackEnabled(closeFuncPadEnabled);
		// Each call fires its own button's enabled event in this fixed order, so listeners see the
		// button changes before the pad-wide change.
		this.setPrevEnabled(closeFuncPadEnabled);
		this.setCloseEnabled(closeFuncPadEnabled);
		this.setDrawEnabled(closeFuncPadEnabled);
		this.setDozeEnabled(closeFuncPadEnabled);
		this.setSalesEnabled(closeFuncPadEnabled);
		log.debug("firePropertyChange(\"closeFuncPadEnabled\",{},{}", this.closeFuncPadEnabled, closeFuncPadEnabled);
		// The pad-wide event fires last, after all six buttons already hold the new value. Passing
		// null sets every enabled attribute to null rather than false.
		this.pcs.firePropertyChange("closeFuncPadEnabled", this.closeFuncPadEnabled,
				this.closeFuncPadEnabled = closeFuncPadEnabled);
	}

	@Override
	public void init(String hostaddress, int port) {
		super.init(hostaddress, port);
		// Every new pad starts switched off: all six buttons and the pad flag become false, and a
		// listener bound to any of them receives an event.
		setCloseFuncPadEnabled(false);
	}

}
