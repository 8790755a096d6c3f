/*
 * Holds the observable state of a pad of eleven function buttons and turns button presses into
 * state-machine events. Each button has a numeric press value plus a caption, an enabled flag, an
 * image and a styles string. The four attribute setters store the new value and then publish it
 * through the inherited property-change support. The numeric setter instead sends a named TRIGGER
 * message to the inherited state machine whenever the value is nonzero. setFunctionPadEnabled
 * passes one flag to all eleven per-button enabled setters, and init uses it to disable the pad
 * before presetting the callsel caption and, when a state machine exists, its icon.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Relies on the statemachine and pcs members inherited from AbstractEventSource, since neither is
 * declared here. The numeric setters call statemachine without a null check, so a nonzero press
 * needs a state machine attached; every attribute setter needs pcs to be present.
 */
public class FunctionPad extends AbstractEventSource {

	// declare a logger 
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.FunctionPad");
	/**
	 * all properties
	 */

	private java.lang.Boolean functionPadEnabled;
	/**
	 * Each button owns five fields in this fixed order: the press value, caption, enabled flag,
	 * image and styles. All start as null, so every getter returns null until its setter,
	 * setFunctionPadEnabled or init has stored something.
	 */
	private java.lang.Number erase;
	private java.lang.String eraseCaption;
	private java.lang.Boolean eraseEnabled;
	private java.lang.Object eraseImage;
	private java.lang.String eraseStyles;
	/**
	 * Press value for back; a nonzero value sends the trigger "onBack".
	 */
	private java.lang.Number back;
	private java.lang.String backCaption;
	private java.lang.Boolean backEnabled;
	private java.lang.Object backImage;
	private java.lang.String backStyles;
	/**
	 * Press value for delete; a nonzero value sends the trigger "onDelete".
	 */
	private java.lang.Number delete;
	private java.lang.String deleteCaption;
	private java.lang.Boolean deleteEnabled;
	private java.lang.Object deleteImage;
	private java.lang.String deleteStyles;
	/**
	 * Press value for factor; a nonzero value sends the trigger "onFactor".
	 */
	private java.lang.Number factor;
	private java.lang.String factorCaption;
	private java.lang.Boolean factorEnabled;
	private java.lang.Object factorImage;
	private java.lang.String factorStyles;
	/**
	 * Press value for goUp. Its trigger is named "onUp", not derived from the field name, so
	 * renaming the field would not change what the state machine receives.
	 */
	private java.lang.Number goUp;
	private java.lang.String goUpCaption;
	private java.lang.Boolean goUpEnabled;
	private java.lang.Object goUpImage;
	private java.lang.String goUpStyles;
	/**
	 * Press value for ok; a nonzero value sends the trigger "onOk".
	 */
	private java.lang.Number ok;
	private java.lang.String okCaption;
	private java.lang.Boolean okEnabled;
	private java.lang.Object okImage;
	private java.lang.String okStyles;
	/**
	 * Press value for displayTest; a nonzero value sends the trigger "onDisplayTest".
	 */
	private java.lang.Number displayTest;
	private java.lang.String displayTestCaption;
	private java.lang.Boolean displayTestEnabled;
	private java.lang.Object displayTestImage;
	private java.lang.String displayTestStyles;
	/**
	 * Press value for goDown. Its trigger is "onDown", mirroring goUp and "onUp".
	 */
	private java.lang.Number goDown;
	private java.lang.String goDownCaption;
	private java.lang.Boolean goDownEnabled;
	private java.lang.Object goDownImage;
	private java.lang.String goDownStyles;
	/**
	 * Press value for change; a nonzero value sends the trigger "onChange".
	 */
	private java.lang.Number change;
	private java.lang.String changeCaption;
	private java.lang.Boolean changeEnabled;
	private java.lang.Object changeImage;
	private java.lang.String changeStyles;
	/**
	 * Press value for insert; a nonzero value sends the trigger "onInsert".
	 */
	private java.lang.Number insert;
	private java.lang.String insertCaption;
	private java.lang.Boolean insertEnabled;
	private java.lang.Object insertImage;
	private java.lang.String insertStyles;
	/**
	 * Press value for callsel. Its trigger is "onCall", and init presets this button's caption and
	 * image.
	 */
	private java.lang.Number callsel;
	private java.lang.String callselCaption;
	private java.lang.Boolean callselEnabled;
	private java.lang.Object callselImage;
	private java.lang.String callselStyles;

	/**
	 *  erase 
	 */
	public java.lang.Number getErase() {
		// Returns whatever number was last passed to setErase, including zero. The value is not
		// reset after the trigger is sent, so a nonzero press stays visible here until the next
		// set.
		return erase;
	}

	/**
	 * A press is signalled by the number itself, not by a change in it. The previous value is
	 * never compared, so calling setErase(1) twice sends onErase twice, and no PropertyChangeEvent
	 * is ever fired for this property.
	 */
	public void setErase(java.lang.Number erase) {
		// longValue() truncates fractional numbers toward zero. So 1 or -3 trigger the event,
		// while 0 and a Double 0.5 (longValue 0) do not. A null argument throws
		// NullPointerException here, before anything is stored.
		if(erase.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onErase"));
		// The field is written only after processEvent returns. Anything the state machine reads
		// through getErase during the event therefore still sees the previous value, and if
		// processEvent throws, the old value is kept.
		this.erase = erase;
	}

	/**
	 *  eraseCaption 
	 */
	public java.lang.String getEraseCaption() {
		return eraseCaption;
	}

	/**
	 * Every attribute setter follows one pattern: log the old and new values at debug level, store
	 * the new value, then notify the inherited PropertyChangeSupport. Listeners registered for a
	 * named property receive only events carrying that exact string literal.
	 */
	public void setEraseCaption(java.lang.String eraseCaption) {
		// The values are passed as SLF4J placeholders, so they are turned into text only when
		// debug logging is enabled for this logger.
		log.debug("firePropertyChange(\"{}\",{},{}", "eraseCaption",this.eraseCaption,eraseCaption);
		// pcs is read once into a local, so the notification below goes to the same support object
		// that was current when the call began.
		java.beans.PropertyChangeSupport pcs = this.pcs;
		// The old value must be captured before the assignment. Afterwards the field already holds
		// the new caption, and the event could no longer report what it changed from.
		java.lang.String $previousEraseCaption = this.eraseCaption;
		// Assigning before firing means a listener that calls getEraseCaption inside its handler
		// already sees the new caption.
		this.eraseCaption = eraseCaption;
		// PropertyChangeSupport skips the notification when old and new are both non-null and
		// equal. So setting "X" twice notifies once. If either value is null, the event is still
		// sent.
		pcs.firePropertyChange("eraseCaption", $previousEraseCaption, eraseCaption);
	}

	/**
	 *  eraseEnabled 
	 */
	public java.lang.Boolean getEraseEnabled() {
		return eraseEnabled;
	}

	/**
	 * Boolean objects select the Object overload of firePropertyChange. A change from null to
	 * false therefore notifies listeners, because a null old value is never treated as equal.
	 */
	public void setEraseEnabled(java.lang.Boolean eraseEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "eraseEnabled",this.eraseEnabled,eraseEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousEraseEnabled = this.eraseEnabled;
		this.eraseEnabled = eraseEnabled;
		// setFunctionPadEnabled reaches the erase button through this call. A pad-wide change
		// therefore notifies eraseEnabled listeners before functionPadEnabled listeners.
		pcs.firePropertyChange("eraseEnabled", $previousEraseEnabled, eraseEnabled);
	}

	/**
	 *  eraseImage 
	 */
	public java.lang.Object getEraseImage() {
		return eraseImage;
	}

	/**
	 * The image is an untyped Object, and change detection uses that object's equals. Handing in a
	 * different but equal object does not notify listeners, although the field still takes the new
	 * reference.
	 */
	public void setEraseImage(java.lang.Object eraseImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "eraseImage",this.eraseImage,eraseImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousEraseImage = this.eraseImage;
		this.eraseImage = eraseImage;
		pcs.firePropertyChange("eraseImage", $previousEraseImage, eraseImage);
	}

	/**
	 *  eraseStyles 
	 */
	public java.lang.String getEraseStyles() {
		return eraseStyles;
	}

	/**
	 * The styles string is stored and forwarded exactly as given; nothing here parses or checks
	 * it.
	 */
	public void setEraseStyles(java.lang.String eraseStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "eraseStyles",this.eraseStyles,eraseStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousEraseStyles = this.eraseStyles;
		this.eraseStyles = eraseStyles;
		pcs.firePropertyChange("eraseStyles", $previousEraseStyles, eraseStyles);
	}

	/**
	 *  back 
	 */
	public java.lang.Number getBack() {
		return back;
	}

	/**
	 * Same press rule as erase: the event goes out before the value is stored, and repeated
	 * nonzero calls repeat the event.
	 */
	public void setBack(java.lang.Number back) {
		// For example, setBack(2) sends onBack because 2L != 0, while setBack(0) only stores zero
		// and sends nothing.
		if(back.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onBack"));
		// Stored after processEvent returns, as for every press value in this class.
		this.back = back;
	}

	/**
	 *  backCaption 
	 */
	public java.lang.String getBackCaption() {
		return backCaption;
	}

	public void setBackCaption(java.lang.String backCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "backCaption",this.backCaption,backCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousBackCaption = this.backCaption;
		this.backCaption = backCaption;
		pcs.firePropertyChange("backCaption", $previousBackCaption, backCaption);
	}

	/**
	 *  backEnabled 
	 */
	public java.lang.Boolean getBackEnabled() {
		return backEnabled;
	}

	/**
	 * Passing null stores null. If the flag was non-null before, listeners are notified with null
	 * as the new value, since nothing here converts null to false.
	 */
	public void setBackEnabled(java.lang.Boolean backEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "backEnabled",this.backEnabled,backEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousBackEnabled = this.backEnabled;
		this.backEnabled = backEnabled;
		pcs.firePropertyChange("backEnabled", $previousBackEnabled, backEnabled);
	}

	/**
	 *  backImage 
	 */
	public java.lang.Object getBackImage() {
		return backImage;
	}

	/**
	 * Like every image setter, it accepts any object, including null, and stores it without a type
	 * check.
	 */
	public void setBackImage(java.lang.Object backImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "backImage",this.backImage,backImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousBackImage = this.backImage;
		this.backImage = backImage;
		pcs.firePropertyChange("backImage", $previousBackImage, backImage);
	}

	/**
	 *  backStyles 
	 */
	public java.lang.String getBackStyles() {
		return backStyles;
	}

	public void setBackStyles(java.lang.String backStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "backStyles",this.backStyles,backStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousBackStyles = this.backStyles;
		this.backStyles = backStyles;
		pcs.firePropertyChange("backStyles", $previousBackStyles, backStyles);
	}

	/**
	 *  delete 
	 */
	public java.lang.Number getDelete() {
		return delete;
	}

	/**
	 * Any Number subclass works, because only longValue() is consulted. For example, Long 5 sends
	 * onDelete, while a BigDecimal 0.9 gives longValue 0 and sends nothing.
	 */
	public void setDelete(java.lang.Number delete) {
		// The check runs first, so a null argument fails here and leaves delete unchanged.
		if(delete.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onDelete"));
		// Written last, so a throwing state machine leaves the previous delete value in place.
		this.delete = delete;
	}

	/**
	 *  deleteCaption 
	 */
	public java.lang.String getDeleteCaption() {
		return deleteCaption;
	}

	public void setDeleteCaption(java.lang.String deleteCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "deleteCaption",this.deleteCaption,deleteCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousDeleteCaption = this.deleteCaption;
		this.deleteCaption = deleteCaption;
		pcs.firePropertyChange("deleteCaption", $previousDeleteCaption, deleteCaption);
	}

	/**
	 *  deleteEnabled 
	 */
	public java.lang.Boolean getDeleteEnabled() {
		return deleteEnabled;
	}

	public void setDeleteEnabled(java.lang.Boolean deleteEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "deleteEnabled",this.deleteEnabled,deleteEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousDeleteEnabled = this.deleteEnabled;
		this.deleteEnabled = deleteEnabled;
		pcs.firePropertyChange("deleteEnabled", $previousDeleteEnabled, deleteEnabled);
	}

	/**
	 *  deleteImage 
	 */
	public java.lang.Object getDeleteImage() {
		return deleteImage;
	}

	public void setDeleteImage(java.lang.Object deleteImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "deleteImage",this.deleteImage,deleteImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousDeleteImage = this.deleteImage;
		this.deleteImage = deleteImage;
		pcs.firePropertyChange("deleteImage", $previousDeleteImage, deleteImage);
	}

	/**
	 *  deleteStyles 
	 */
	public java.lang.String getDeleteStyles() {
		return deleteStyles;
	}

	public void setDeleteStyles(java.lang.String deleteStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "deleteStyles",this.deleteStyles,deleteStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousDeleteStyles = this.deleteStyles;
		this.deleteStyles = deleteStyles;
		pcs.firePropertyChange("deleteStyles", $previousDeleteStyles, deleteStyles);
	}

	/**
	 *  factor 
	 */
	public java.lang.Number getFactor() {
		return factor;
	}

	/**
	 * Only zero is excluded, so a negative value such as -1 also counts as a factor press and
	 * sends onFactor.
	 */
	public void setFactor(java.lang.Number factor) {
		if(factor.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onFactor"));
		// The stored factor is the raw number given, not its truncated longValue. A 2.5 is kept as
		// 2.5 even though only 2L was tested.
		this.factor = factor;
	}

	/**
	 *  factorCaption 
	 */
	public java.lang.String getFactorCaption() {
		return factorCaption;
	}

	public void setFactorCaption(java.lang.String factorCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "factorCaption",this.factorCaption,factorCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousFactorCaption = this.factorCaption;
		this.factorCaption = factorCaption;
		pcs.firePropertyChange("factorCaption", $previousFactorCaption, factorCaption);
	}

	/**
	 *  factorEnabled 
	 */
	public java.lang.Boolean getFactorEnabled() {
		return factorEnabled;
	}

	/**
	 * Reached from setFunctionPadEnabled fourth in its sequence, after erase, back and delete have
	 * already notified.
	 */
	public void setFactorEnabled(java.lang.Boolean factorEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "factorEnabled",this.factorEnabled,factorEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousFactorEnabled = this.factorEnabled;
		this.factorEnabled = factorEnabled;
		pcs.firePropertyChange("factorEnabled", $previousFactorEnabled, factorEnabled);
	}

	/**
	 *  factorImage 
	 */
	public java.lang.Object getFactorImage() {
		return factorImage;
	}

	public void setFactorImage(java.lang.Object factorImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "factorImage",this.factorImage,factorImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousFactorImage = this.factorImage;
		this.factorImage = factorImage;
		pcs.firePropertyChange("factorImage", $previousFactorImage, factorImage);
	}

	/**
	 *  factorStyles 
	 */
	public java.lang.String getFactorStyles() {
		return factorStyles;
	}

	public void setFactorStyles(java.lang.String factorStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "factorStyles",this.factorStyles,factorStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousFactorStyles = this.factorStyles;
		this.factorStyles = factorStyles;
		pcs.firePropertyChange("factorStyles", $previousFactorStyles, factorStyles);
	}

	/**
	 *  goUp 
	 */
	public java.lang.Number getGoUp() {
		return goUp;
	}

	public void setGoUp(java.lang.Number goUp) {
		// Sends onUp, whose name differs from the property goUp. Any handler has to be keyed on
		// onUp, and the same holds for goDown and onDown.
		if(goUp.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onUp"));
		// The goUp value is kept until the next call, so getGoUp can report a nonzero press long
		// after the event was handled.
		this.goUp = goUp;
	}

	/**
	 *  goUpCaption 
	 */
	public java.lang.String getGoUpCaption() {
		return goUpCaption;
	}

	public void setGoUpCaption(java.lang.String goUpCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goUpCaption",this.goUpCaption,goUpCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousGoUpCaption = this.goUpCaption;
		this.goUpCaption = goUpCaption;
		pcs.firePropertyChange("goUpCaption", $previousGoUpCaption, goUpCaption);
	}

	/**
	 *  goUpEnabled 
	 */
	public java.lang.Boolean getGoUpEnabled() {
		return goUpEnabled;
	}

	public void setGoUpEnabled(java.lang.Boolean goUpEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goUpEnabled",this.goUpEnabled,goUpEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousGoUpEnabled = this.goUpEnabled;
		this.goUpEnabled = goUpEnabled;
		pcs.firePropertyChange("goUpEnabled", $previousGoUpEnabled, goUpEnabled);
	}

	/**
	 *  goUpImage 
	 */
	public java.lang.Object getGoUpImage() {
		return goUpImage;
	}

	public void setGoUpImage(java.lang.Object goUpImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goUpImage",this.goUpImage,goUpImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousGoUpImage = this.goUpImage;
		this.goUpImage = goUpImage;
		pcs.firePropertyChange("goUpImage", $previousGoUpImage, goUpImage);
	}

	/**
	 *  goUpStyles 
	 */
	public java.lang.String getGoUpStyles() {
		return goUpStyles;
	}

	public void setGoUpStyles(java.lang.String goUpStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goUpStyles",this.goUpStyles,goUpStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousGoUpStyles = this.goUpStyles;
		this.goUpStyles = goUpStyles;
		pcs.firePropertyChange("goUpStyles", $previousGoUpStyles, goUpStyles);
	}

	/**
	 *  ok 
	 */
	public java.lang.Number getOk() {
		return ok;
	}

	public void setOk(java.lang.Number ok) {
		// A nonzero ok value sends onOk. Since the previous value is not compared, holding the
		// value at 1 and setting it again confirms twice.
		if(ok.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onOk"));
		// Stored after the trigger, as for the other press values.
		this.ok = ok;
	}

	/**
	 *  okCaption 
	 */
	public java.lang.String getOkCaption() {
		return okCaption;
	}

	public void setOkCaption(java.lang.String okCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "okCaption",this.okCaption,okCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousOkCaption = this.okCaption;
		this.okCaption = okCaption;
		pcs.firePropertyChange("okCaption", $previousOkCaption, okCaption);
	}

	/**
	 *  okEnabled 
	 */
	public java.lang.Boolean getOkEnabled() {
		return okEnabled;
	}

	/**
	 * Part of the pad-wide fan-out: setFunctionPadEnabled(true) sets this to true along with the
	 * ten other enabled flags.
	 */
	public void setOkEnabled(java.lang.Boolean okEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "okEnabled",this.okEnabled,okEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousOkEnabled = this.okEnabled;
		this.okEnabled = okEnabled;
		pcs.firePropertyChange("okEnabled", $previousOkEnabled, okEnabled);
	}

	/**
	 *  okImage 
	 */
	public java.lang.Object getOkImage() {
		return okImage;
	}

	public void setOkImage(java.lang.Object okImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "okImage",this.okImage,okImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousOkImage = this.okImage;
		this.okImage = okImage;
		pcs.firePropertyChange("okImage", $previousOkImage, okImage);
	}

	/**
	 *  okStyles 
	 */
	public java.lang.String getOkStyles() {
		return okStyles;
	}

	public void setOkStyles(java.lang.String okStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "okStyles",this.okStyles,okStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousOkStyles = this.okStyles;
		this.okStyles = okStyles;
		pcs.firePropertyChange("okStyles", $previousOkStyles, okStyles);
	}

	/**
	 *  displayTest 
	 */
	public java.lang.Number getDisplayTest() {
		return displayTest;
	}

	public void setDisplayTest(java.lang.Number displayTest) {
		// A nonzero displayTest value sends onDisplayTest; zero only records the value.
		if(displayTest.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onDisplayTest"));
		// The field is updated after processEvent, so the state machine sees the earlier
		// displayTest value while it handles the trigger.
		this.displayTest = displayTest;
	}

	/**
	 *  displayTestCaption 
	 */
	public java.lang.String getDisplayTestCaption() {
		return displayTestCaption;
	}

	public void setDisplayTestCaption(java.lang.String displayTestCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "displayTestCaption",this.displayTestCaption,displayTestCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousDisplayTestCaption = this.displayTestCaption;
		this.displayTestCaption = displayTestCaption;
		pcs.firePropertyChange("displayTestCaption", $previousDisplayTestCaption, displayTestCaption);
	}

	/**
	 *  displayTestEnabled 
	 */
	public java.lang.Boolean getDisplayTestEnabled() {
		return displayTestEnabled;
	}

	public void setDisplayTestEnabled(java.lang.Boolean displayTestEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "displayTestEnabled",this.displayTestEnabled,displayTestEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousDisplayTestEnabled = this.displayTestEnabled;
		this.displayTestEnabled = displayTestEnabled;
		pcs.firePropertyChange("displayTestEnabled", $previousDisplayTestEnabled, displayTestEnabled);
	}

	/**
	 *  displayTestImage 
	 */
	public java.lang.Object getDisplayTestImage() {
		return displayTestImage;
	}

	public void setDisplayTestImage(java.lang.Object displayTestImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "displayTestImage",this.displayTestImage,displayTestImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousDisplayTestImage = this.displayTestImage;
		this.displayTestImage = displayTestImage;
		pcs.firePropertyChange("displayTestImage", $previousDisplayTestImage, displayTestImage);
	}

	/**
	 *  displayTestStyles 
	 */
	public java.lang.String getDisplayTestStyles() {
		return displayTestStyles;
	}

	public void setDisplayTestStyles(java.lang.String displayTestStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "displayTestStyles",this.displayTestStyles,displayTestStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousDisplayTestStyles = this.displayTestStyles;
		this.displayTestStyles = displayTestStyles;
		pcs.firePropertyChange("displayTestStyles", $previousDisplayTestStyles, displayTestStyles);
	}

	/**
	 *  goDown 
	 */
	public java.lang.Number getGoDown() {
		return goDown;
	}

	public void setGoDown(java.lang.Number goDown) {
		// A nonzero goDown value sends onDown, the counterpart of goUp's onUp.
		if(goDown.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onDown"));
		// Stored after the event, so getGoDown inside a handler returns the value from the
		// previous call.
		this.goDown = goDown;
	}

	/**
	 *  goDownCaption 
	 */
	public java.lang.String getGoDownCaption() {
		return goDownCaption;
	}

	public void setGoDownCaption(java.lang.String goDownCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goDownCaption",this.goDownCaption,goDownCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousGoDownCaption = this.goDownCaption;
		this.goDownCaption = goDownCaption;
		pcs.firePropertyChange("goDownCaption", $previousGoDownCaption, goDownCaption);
	}

	/**
	 *  goDownEnabled 
	 */
	public java.lang.Boolean getGoDownEnabled() {
		return goDownEnabled;
	}

	public void setGoDownEnabled(java.lang.Boolean goDownEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goDownEnabled",this.goDownEnabled,goDownEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousGoDownEnabled = this.goDownEnabled;
		this.goDownEnabled = goDownEnabled;
		pcs.firePropertyChange("goDownEnabled", $previousGoDownEnabled, goDownEnabled);
	}

	/**
	 *  goDownImage 
	 */
	public java.lang.Object getGoDownImage() {
		return goDownImage;
	}

	public void setGoDownImage(java.lang.Object goDownImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goDownImage",this.goDownImage,goDownImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousGoDownImage = this.goDownImage;
		this.goDownImage = goDownImage;
		pcs.firePropertyChange("goDownImage", $previousGoDownImage, goDownImage);
	}

	/**
	 *  goDownStyles 
	 */
	public java.lang.String getGoDownStyles() {
		return goDownStyles;
	}

	public void setGoDownStyles(java.lang.String goDownStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "goDownStyles",this.goDownStyles,goDownStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousGoDownStyles = this.goDownStyles;
		this.goDownStyles = goDownStyles;
		pcs.firePropertyChange("goDownStyles", $previousGoDownStyles, goDownStyles);
	}

	/**
	 *  change 
	 */
	public java.lang.Number getChange() {
		return change;
	}

	public void setChange(java.lang.Number change) {
		// A nonzero change value sends onChange. Numbers outside the long range are reduced by
		// their own longValue() before the zero test.
		if(change.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onChange"));
		// Written only when processEvent returns normally.
		this.change = change;
	}

	/**
	 *  changeCaption 
	 */
	public java.lang.String getChangeCaption() {
		return changeCaption;
	}

	public void setChangeCaption(java.lang.String changeCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "changeCaption",this.changeCaption,changeCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousChangeCaption = this.changeCaption;
		this.changeCaption = changeCaption;
		pcs.firePropertyChange("changeCaption", $previousChangeCaption, changeCaption);
	}

	/**
	 *  changeEnabled 
	 */
	public java.lang.Boolean getChangeEnabled() {
		return changeEnabled;
	}

	public void setChangeEnabled(java.lang.Boolean changeEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "changeEnabled",this.changeEnabled,changeEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousChangeEnabled = this.changeEnabled;
		this.changeEnabled = changeEnabled;
		pcs.firePropertyChange("changeEnabled", $previousChangeEnabled, changeEnabled);
	}

	/**
	 *  changeImage 
	 */
	public java.lang.Object getChangeImage() {
		return changeImage;
	}

	public void setChangeImage(java.lang.Object changeImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "changeImage",this.changeImage,changeImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousChangeImage = this.changeImage;
		this.changeImage = changeImage;
		pcs.firePropertyChange("changeImage", $previousChangeImage, changeImage);
	}

	/**
	 *  changeStyles 
	 */
	public java.lang.String getChangeStyles() {
		return changeStyles;
	}

	public void setChangeStyles(java.lang.String changeStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "changeStyles",this.changeStyles,changeStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousChangeStyles = this.changeStyles;
		this.changeStyles = changeStyles;
		pcs.firePropertyChange("changeStyles", $previousChangeStyles, changeStyles);
	}

	/**
	 *  insert 
	 */
	public java.lang.Number getInsert() {
		return insert;
	}

	public void setInsert(java.lang.Number insert) {
		// A nonzero insert value sends onInsert; zero and fractions below one in magnitude send
		// nothing.
		if(insert.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onInsert"));
		// Stored last, matching every other press setter.
		this.insert = insert;
	}

	/**
	 *  insertCaption 
	 */
	public java.lang.String getInsertCaption() {
		return insertCaption;
	}

	public void setInsertCaption(java.lang.String insertCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "insertCaption",this.insertCaption,insertCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousInsertCaption = this.insertCaption;
		this.insertCaption = insertCaption;
		pcs.firePropertyChange("insertCaption", $previousInsertCaption, insertCaption);
	}

	/**
	 *  insertEnabled 
	 */
	public java.lang.Boolean getInsertEnabled() {
		return insertEnabled;
	}

	public void setInsertEnabled(java.lang.Boolean insertEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "insertEnabled",this.insertEnabled,insertEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousInsertEnabled = this.insertEnabled;
		this.insertEnabled = insertEnabled;
		pcs.firePropertyChange("insertEnabled", $previousInsertEnabled, insertEnabled);
	}

	/**
	 *  insertImage 
	 */
	public java.lang.Object getInsertImage() {
		return insertImage;
	}

	public void setInsertImage(java.lang.Object insertImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "insertImage",this.insertImage,insertImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousInsertImage = this.insertImage;
		this.insertImage = insertImage;
		pcs.firePropertyChange("insertImage", $previousInsertImage, insertImage);
	}

	/**
	 *  insertStyles 
	 */
	public java.lang.String getInsertStyles() {
		return insertStyles;
	}

	public void setInsertStyles(java.lang.String insertStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "insertStyles",this.insertStyles,insertStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousInsertStyles = this.insertStyles;
		this.insertStyles = insertStyles;
		pcs.firePropertyChange("insertStyles", $previousInsertStyles, insertStyles);
	}

	/**
	 *  callsel 
	 */
	public java.lang.Number getCallsel() {
		return callsel;
	}

	public void setCallsel(java.lang.Number callsel) {
		// A nonzero callsel value sends onCall, a name that differs from the property callsel.
		if(callsel.longValue() != 0)
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(
					org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onCall"));
		// Recorded after the trigger, like the other ten press values.
		this.callsel = callsel;
	}

	/**
	 *  callselCaption 
	 */
	public java.lang.String getCallselCaption() {
		return callselCaption;
	}

	/**
	 * init calls this with null. Because a null new value is never treated as equal, init always
	 * produces a callselCaption notification, even when the caption was already null.
	 */
	public void setCallselCaption(java.lang.String callselCaption) {
		log.debug("firePropertyChange(\"{}\",{},{}", "callselCaption",this.callselCaption,callselCaption);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousCallselCaption = this.callselCaption;
		this.callselCaption = callselCaption;
		pcs.firePropertyChange("callselCaption", $previousCallselCaption, callselCaption);
	}

	/**
	 *  callselEnabled 
	 */
	public java.lang.Boolean getCallselEnabled() {
		return callselEnabled;
	}

	public void setCallselEnabled(java.lang.Boolean callselEnabled) {
		log.debug("firePropertyChange(\"{}\",{},{}", "callselEnabled",this.callselEnabled,callselEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousCallselEnabled = this.callselEnabled;
		this.callselEnabled = callselEnabled;
		pcs.firePropertyChange("callselEnabled", $previousCallselEnabled, callselEnabled);
	}

	/**
	 *  callselImage 
	 */
	public java.lang.Object getCallselImage() {
		return callselImage;
	}

	/**
	 * init stores here whatever the theme service returns for its icon key, without inspecting it.
	 * Listeners then receive that object as the new image.
	 */
	public void setCallselImage(java.lang.Object callselImage) {
		log.debug("firePropertyChange(\"{}\",{},{}", "callselImage",this.callselImage,callselImage);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Object $previousCallselImage = this.callselImage;
		this.callselImage = callselImage;
		pcs.firePropertyChange("callselImage", $previousCallselImage, callselImage);
	}

	/**
	 *  callselStyles 
	 */
	public java.lang.String getCallselStyles() {
		return callselStyles;
	}

	public void setCallselStyles(java.lang.String callselStyles) {
		log.debug("firePropertyChange(\"{}\",{},{}", "callselStyles",this.callselStyles,callselStyles);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.String $previousCallselStyles = this.callselStyles;
		this.callselStyles = callselStyles;
		pcs.firePropertyChange("callselStyles", $previousCallselStyles, callselStyles);
	}

	/**
	 * Returns the pad-wide flag as last set. It is not recomputed from the eleven button flags, so
	 * enabling a single button afterwards leaves this value unchanged.
	 */
	public java.lang.Boolean getFunctionPadEnabled() {
		return functionPadEnabled;
	}

	/**
	 * Passes the flag to all eleven per-button enabled setters in declaration order, and only then
	 * records and publishes the pad-wide value. Per-button listeners therefore hear about the
	 * change first, and a failure in one of those setters leaves functionPadEnabled untouched.
	 */
	public void setFunctionPadEnabled(java.lang.Boolean functionPadEnabled) {
		setEraseEnabled(functionPadEnabled);
		setBackEnabled(functionPadEnabled);
		setDeleteEnabled(functionPadEnabled);
		setFactorEnabled(functionPadEnabled);
		setGoUpEnabled(functionPadEnabled);
		setOkEnabled(functionPadEnabled);
		setDisplayTestEnabled(functionPadEnabled);
		setGoDownEnabled(functionPadEnabled);
		setChangeEnabled(functionPadEnabled);
		setInsertEnabled(functionPadEnabled);
		setCallselEnabled(functionPadEnabled);
		// The pad-wide value is compared against its own previous value. Calling
		// setFunctionPadEnabled(false) twice notifies functionPadEnabled listeners only once, and
		// each per-button flag applies the same rule independently.
		log.debug("firePropertyChange(\"{}\",{},{}", "functionPadEnabled",this.functionPadEnabled,functionPadEnabled);
		java.beans.PropertyChangeSupport pcs = this.pcs;
		java.lang.Boolean $previousFunctionPadEnabled = this.functionPadEnabled;
		// Assigned after the fan-out, so while per-button listeners run, getFunctionPadEnabled
		// still returns the previous pad-wide value.
		this.functionPadEnabled = functionPadEnabled;
		pcs.firePropertyChange("functionPadEnabled", $previousFunctionPadEnabled, functionPadEnabled);
	}
	
	/**
	 * Sets up the pad after the base class has been initialised with the given host and port.
	 */
	@Override
	public void init(String hostname, int port) {
		// Runs first, so whatever the base initialisation prepares in the inherited members is in
		// place before the setters below use pcs and statemachine.
		super.init(hostname, port);
		/**
		 * disable all buttons
		 */
		setFunctionPadEnabled(false);
		
		
		/**
		 * preset the callsel button
		 */
		setCallselCaption(null);
		// The state machine may be absent here, so the theme lookup is guarded. Without it, the
		// callsel image keeps its previous value, which is null on a fresh instance.
		if (statemachine != null) {
			// The icon is fetched from the state machine's theme resource service by a fixed key
			// with the ICON resource type. The result is stored and published through
			// setCallselImage, so image listeners are notified like any other image change.
			setCallselImage(statemachine.getThemeResourceService()
					.getThemeResource("awsymbol_", IThemeResourceService.ThemeResourceType.ICON));
		}
	}
}
