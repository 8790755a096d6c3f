/*
 * Exposes five commands to a state machine, each with a numeric trigger value plus caption,
 * enabled flag, image and style properties. Setting a trigger value to anything whose longValue is
 * non-zero sends a named TRIGGER MessageEvent to the inherited statemachine. The other properties
 * fire change events through the inherited pcs so that bound listeners can follow them. A pad-wide
 * enabled flag pushes its value to all five per-command enabled flags. init turns that flag off,
 * so all five commands start disabled.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CamoutadjustmentPad extends AbstractEventSource {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.CamoutadjustmentPad");
	public CamoutadjustmentPad() {
	}
	/**
	 * Pad-wide flag, written only by setCamoutadjustmentPadEnabled. The per-command enabled
	 * setters stay public, so a later call to one of them can leave that command out of step with
	 * this flag.
	 */
	private Boolean camoutadjustmentPadEnabled;
	/**
	 * Holds the last trigger value and starts as null. Its setter fires no property-change event,
	 * unlike the caption, enabled, image and style setters.
	 */
	private Number caachange;
	public Number getCaachange() {
		return caachange;
	}
	/**
	 * A non-zero longValue sends onChangeinout. The test truncates, so 1 or 2.7 triggers, but 0.5
	 * gives longValue 0 and is only stored. A null argument throws NullPointerException before
	 * anything is stored.
	 */
	public void setCaachange(Number caachange) {
	if (caachange.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onChangeinout"));
	}
		// The value is assigned after processEvent returns, so anything reading getCaachange while
		// the event is being handled still sees the previous value.
		this.caachange = caachange;
	}
	private String caachangeCaption;
	public String getCaachangeCaption() {
		return caachangeCaption;
	}
	/**
	 * Every caption, enabled, image and style setter follows this pattern. It logs old and new at
	 * debug, captures the old value, replaces the field, then fires through pcs.
	 * PropertyChangeSupport skips the event when old and new are equal and non-null, so setting
	 * the caption "X" twice notifies listeners once.
	 */
	public void setCaachangeCaption(String caachangeCaption) {
		log.debug("firePropertyChange(\"caachangeCaption\",{},{}",this.caachangeCaption,caachangeCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caachangeCaption;
		this.caachangeCaption = caachangeCaption;
		pcs.firePropertyChange("caachangeCaption", old, caachangeCaption);
	}
	private Boolean caachangeEnabled;
	public Boolean getCaachangeEnabled() {
		return caachangeEnabled;
	}
	/**
	 * The Boolean allows null as a third state. Going from false to null still fires, because
	 * PropertyChangeSupport suppresses only equal non-null pairs.
	 */
	public void setCaachangeEnabled(Boolean caachangeEnabled) {
		log.debug("firePropertyChange(\"caachangeEnabled\",{},{}",this.caachangeEnabled,caachangeEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.caachangeEnabled;
		this.caachangeEnabled = caachangeEnabled;
		pcs.firePropertyChange("caachangeEnabled", old, caachangeEnabled);
	}
	private Object caachangeImage;
	public Object getCaachangeImage() {
		return caachangeImage;
	}
	public void setCaachangeImage(Object caachangeImage) {
		log.debug("firePropertyChange(\"caachangeImage\",{},{}",this.caachangeImage,caachangeImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.caachangeImage;
		this.caachangeImage = caachangeImage;
		pcs.firePropertyChange("caachangeImage", old, caachangeImage);
	}
	private String caachangeStyles;
	public String getCaachangeStyles() {
		return caachangeStyles;
	}
	public void setCaachangeStyles(String caachangeStyles) {
		log.debug("firePropertyChange(\"caachangeStyles\",{},{}",this.caachangeStyles,caachangeStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caachangeStyles;
		this.caachangeStyles = caachangeStyles;
		pcs.firePropertyChange("caachangeStyles", old, caachangeStyles);
	}
	private Number caacancel;
	public Number getCaacancel() {
		return caacancel;
	}
	/**
	 * A non-zero longValue sends onBack, with the same truncation and null rules as setCaachange.
	 * The value is stored only after the event is processed.
	 */
	public void setCaacancel(Number caacancel) {
	if (caacancel.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onBack"));
	}
		this.caacancel = caacancel;
	}
	private String caacancelCaption;
	public String getCaacancelCaption() {
		return caacancelCaption;
	}
	public void setCaacancelCaption(String caacancelCaption) {
		log.debug("firePropertyChange(\"caacancelCaption\",{},{}",this.caacancelCaption,caacancelCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caacancelCaption;
		this.caacancelCaption = caacancelCaption;
		pcs.firePropertyChange("caacancelCaption", old, caacancelCaption);
	}
	private Boolean caacancelEnabled;
	public Boolean getCaacancelEnabled() {
		return caacancelEnabled;
	}
	public void setCaacancelEnabled(Boolean caacancelEnabled) {
		log.debug("firePropertyChange(\"caacancelEnabled\",{},{}",this.caacancelEnabled,caacancelEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.caacancelEnabled;
		this.caacancelEnabled = caacancelEnabled;
		pcs.firePropertyChange("caacancelEnabled", old, caacancelEnabled);
	}
	private Object caacancelImage;
	public Object getCaacancelImage() {
		return caacancelImage;
	}
	public void setCaacancelImage(Object caacancelImage) {
		log.debug("firePropertyChange(\"caacancelImage\",{},{}",this.caacancelImage,caacancelImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.caacancelImage;
		this.caacancelImage = caacancelImage;
		pcs.firePropertyChange("caacancelImage", old, caacancelImage);
	}
	private String caacancelStyles;
	public String getCaacancelStyles() {
		return caacancelStyles;
	}
	public void setCaacancelStyles(String caacancelStyles) {
		log.debug("firePropertyChange(\"caacancelStyles\",{},{}",this.caacancelStyles,caacancelStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caacancelStyles;
		this.caacancelStyles = caacancelStyles;
		pcs.firePropertyChange("caacancelStyles", old, caacancelStyles);
	}
	private Number caawithdrawal;
	public Number getCaawithdrawal() {
		return caawithdrawal;
	}
	/**
	 * A non-zero longValue sends onRemoval. Zero or a fraction below one only stores the value.
	 */
	public void setCaawithdrawal(Number caawithdrawal) {
	if (caawithdrawal.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onRemoval"));
	}
		this.caawithdrawal = caawithdrawal;
	}
	private String caawithdrawalCaption;
	public String getCaawithdrawalCaption() {
		return caawithdrawalCaption;
	}
	public void setCaawithdrawalCaption(String caawithdrawalCaption) {
		log.debug("firePropertyChange(\"caawithdrawalCaption\",{},{}",this.caawithdrawalCaption,caawithdrawalCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caawithdrawalCaption;
		this.caawithdrawalCaption = caawithdrawalCaption;
		pcs.firePropertyChange("caawithdrawalCaption", old, caawithdrawalCaption);
	}
	private Boolean caawithdrawalEnabled;
	public Boolean getCaawithdrawalEnabled() {
		return caawithdrawalEnabled;
	}
	public void setCaawithdrawalEnabled(Boolean caawithdrawalEnabled) {
		log.debug("firePropertyChange(\"caawithdrawalEnabled\",{},{}",this.caawithdrawalEnabled,caawithdrawalEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.caawithdrawalEnabled;
		this.caawithdrawalEnabled = caawithdrawalEnabled;
		pcs.firePropertyChange("caawithdrawalEnabled", old, caawithdrawalEnabled);
	}
	private Object caawithdrawalImage;
	public Object getCaawithdrawalImage() {
		return caawithdrawalImage;
	}
	public void setCaawithdrawalImage(Object caawithdrawalImage) {
		log.debug("firePropertyChange(\"caawithdrawalImage\",{},{}",this.caawithdrawalImage,caawithdrawalImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.caawithdrawalImage;
		this.caawithdrawalImage = caawithdrawalImage;
		pcs.firePropertyChange("caawithdrawalImage", old, caawithdrawalImage);
	}
	private String caawithdrawalStyles;
	public String getCaawithdrawalStyles() {
		return caawithdrawalStyles;
	}
	public void setCaawithdrawalStyles(String caawithdrawalStyles) {
		log.debug("firePropertyChange(\"caawithdrawalStyles\",{},{}",this.caawithdrawalStyles,caawithdrawalStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caawithdrawalStyles;
		this.caawithdrawalStyles = caawithdrawalStyles;
		pcs.firePropertyChange("caawithdrawalStyles", old, caawithdrawalStyles);
	}
	private Number caadep;
	public Number getCaadep() {
		return caadep;
	}
	/**
	 * A non-zero longValue sends onDeposit. Zero only stores the value.
	 */
	public void setCaadep(Number caadep) {
	if (caadep.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onDeposit"));
	}
		this.caadep = caadep;
	}
	private String caadepCaption;
	public String getCaadepCaption() {
		return caadepCaption;
	}
	public void setCaadepCaption(String caadepCaption) {
		log.debug("firePropertyChange(\"caadepCaption\",{},{}",this.caadepCaption,caadepCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caadepCaption;
		this.caadepCaption = caadepCaption;
		pcs.firePropertyChange("caadepCaption", old, caadepCaption);
	}
	private Boolean caadepEnabled;
	public Boolean getCaadepEnabled() {
		return caadepEnabled;
	}
	public void setCaadepEnabled(Boolean caadepEnabled) {
		log.debug("firePropertyChange(\"caadepEnabled\",{},{}",this.caadepEnabled,caadepEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.caadepEnabled;
		this.caadepEnabled = caadepEnabled;
		pcs.firePropertyChange("caadepEnabled", old, caadepEnabled);
	}
	private Object caadepImage;
	public Object getCaadepImage() {
		return caadepImage;
	}
	public void setCaadepImage(Object caadepImage) {
		log.debug("firePropertyChange(\"caadepImage\",{},{}",this.caadepImage,caadepImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.caadepImage;
		this.caadepImage = caadepImage;
		pcs.firePropertyChange("caadepImage", old, caadepImage);
	}
	private String caadepStyles;
	public String getCaadepStyles() {
		return caadepStyles;
	}
	public void setCaadepStyles(String caadepStyles) {
		log.debug("firePropertyChange(\"caadepStyles\",{},{}",this.caadepStyles,caadepStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caadepStyles;
		this.caadepStyles = caadepStyles;
		pcs.firePropertyChange("caadepStyles", old, caadepStyles);
	}
	private Number caastore;
	public Number getCaastore() {
		return caastore;
	}
	/**
	 * A non-zero longValue sends onStore. Zero only stores the value.
	 */
	public void setCaastore(Number caastore) {
	if (caastore.longValue() != 0) {statemachine.processEvent(statemachine,
	new MessageEvent(MessageEvent.EventType.TRIGGER, "onStore"));
	}
		this.caastore = caastore;
	}
	private String caastoreCaption;
	public String getCaastoreCaption() {
		return caastoreCaption;
	}
	public void setCaastoreCaption(String caastoreCaption) {
		log.debug("firePropertyChange(\"caastoreCaption\",{},{}",this.caastoreCaption,caastoreCaption);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caastoreCaption;
		this.caastoreCaption = caastoreCaption;
		pcs.firePropertyChange("caastoreCaption", old, caastoreCaption);
	}
	private Boolean caastoreEnabled;
	public Boolean getCaastoreEnabled() {
		return caastoreEnabled;
	}
	public void setCaastoreEnabled(Boolean caastoreEnabled) {
		log.debug("firePropertyChange(\"caastoreEnabled\",{},{}",this.caastoreEnabled,caastoreEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.caastoreEnabled;
		this.caastoreEnabled = caastoreEnabled;
		pcs.firePropertyChange("caastoreEnabled", old, caastoreEnabled);
	}
	private Object caastoreImage;
	public Object getCaastoreImage() {
		return caastoreImage;
	}
	public void setCaastoreImage(Object caastoreImage) {
		log.debug("firePropertyChange(\"caastoreImage\",{},{}",this.caastoreImage,caastoreImage);
		PropertyChangeSupport pcs = this.pcs;
		Object old = this.caastoreImage;
		this.caastoreImage = caastoreImage;
		pcs.firePropertyChange("caastoreImage", old, caastoreImage);
	}
	private String caastoreStyles;
	public String getCaastoreStyles() {
		return caastoreStyles;
	}
	public void setCaastoreStyles(String caastoreStyles) {
		log.debug("firePropertyChange(\"caastoreStyles\",{},{}",this.caastoreStyles,caastoreStyles);
		PropertyChangeSupport pcs = this.pcs;
		String old = this.caastoreStyles;
		this.caastoreStyles = caastoreStyles;
		pcs.firePropertyChange("caastoreStyles", old, caastoreStyles);
	}
	public Boolean getCamoutadjustmentPadEnabled() {
		return camoutadjustmentPadEnabled;
	}
	/**
	 * The five per-command enabled setters run first and each fires its own event; the pad-wide
	 * event fires last. A listener on the pad-wide flag therefore sees the commands already
	 * updated. Passing false after true fires six events; passing false again fires none, since
	 * every old/new pair is then equal.
	 */
	public void setCamoutadjustmentPadEnabled(Boolean camoutadjustmentPadEnabled) {
		setCaachangeEnabled(camoutadjustmentPadEnabled);
		setCaacancelEnabled(camoutadjustmentPadEnabled);
		setCaawithdrawalEnabled(camoutadjustmentPadEnabled);
		setCaadepEnabled(camoutadjustmentPadEnabled);
		setCaastoreEnabled(camoutadjustmentPadEnabled);
		log.debug("firePropertyChange(\"camoutadjustmentPadEnabled\",{},{}",this.camoutadjustmentPadEnabled,camoutadjustmentPadEnabled);
		PropertyChangeSupport pcs = this.pcs;
		Boolean old = this.camoutadjustmentPadEnabled;
		this.camoutadjustmentPadEnabled = camoutadjustmentPadEnabled;
		pcs.firePropertyChange("camoutadjustmentPadEnabled", old, camoutadjustmentPadEnabled);
	}
	@Override
	public void init(String host, int port) {
		super.init(host, port);
		setCamoutadjustmentPadEnabled(false);
	}
}
