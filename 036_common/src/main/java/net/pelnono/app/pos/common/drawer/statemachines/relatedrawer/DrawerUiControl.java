/*
 * Keeps the state of a group of screen fields as observable bean properties: sixteen value
 * properties (fifteen strings and one date), each paired with a Boolean enabled flag, plus five
 * group enabled flags that have no value. Every setter writes its field and reports the change
 * through the inherited pcs object in the same call, logging the old and new values at debug level
 * first, so anything listening on pcs sees each write. init first runs the superclass
 * initialisation with the given host and port, then forces all 21 enabled flags to false, with one
 * event per flag. No setter calls another, and init never touches the value fields, so they stay
 * null until someone sets them.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractEventSource, which supplies the pcs object used by every setter and the
 * init(host, port) that the override at the end of the class extends; all state lives in the
 * instance fields below.
 */
public class DrawerUiControl extends AbstractEventSource {

	/**
	 * The logger category is the fully qualified class name with a datacontrol prefix, not the
	 * class object, so logging configuration must name that exact string to turn on the debug
	 * lines written by every setter and by init.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerUiControl");

	/**
	 * Each value field is paired with an Enabled flag of the same stem; both start as null on a
	 * new instance, and init gives a value only to the flag.
	 */
	private String keytgt;
	private Boolean keytgtEnabled;

	private String barcode;
	private Boolean barcodeEnabled;

	private String styleBarcode;
	private Boolean styleBarcodeEnabled;

	private String comBarcode;
	private Boolean comBarcodeEnabled;

	private String dscDrawer;
	private Boolean dscDrawerEnabled;

	/**
	 * The only value that is not a string; its setter keeps the caller's Date reference, so
	 * changing that Date afterwards changes what getBusinessday returns without firing any event.
	 */
	private Date businessday;
	private Boolean businessdayEnabled;

	private String styleBday;
	private Boolean styleBdayEnabled;

	private String comBday;
	private Boolean comBdayEnabled;

	private String keyCashier;
	private Boolean keyCashierEnabled;

	private String styleCashier;
	private Boolean styleCashierEnabled;

	private String comCashier;
	private Boolean comCashierEnabled;

	private String keyRegister;
	private Boolean keyRegisterEnabled;

	private String styleRegister;
	private Boolean styleRegisterEnabled;

	private String comRegister;
	private Boolean comRegisterEnabled;

	private String dscCashier;
	private Boolean dscCashierEnabled;

	private String dscRegister;
	private Boolean dscRegisterEnabled;

	/**
	 * Five flags with no matching value field; like the paired flags they are null until init sets
	 * them to false.
	 */
	private Boolean storesgrpEnabled;
	private Boolean sbackgrpEnabled;
	private Boolean keygrpEnabled;
	private Boolean datgrpEnabled;
	private Boolean cashiergrpEnabled;

	public String getKeytgt() {
		return keytgt;
	}

	/**
	 * Java evaluates arguments left to right, so this.keytgt is read as the old value before the
	 * assignment in the third argument replaces it, and the field already holds the new value when
	 * pcs dispatches; a listener that calls getKeytgt sees the new value. Example: the field holds
	 * "A" and the call passes "B", giving old "A", new "B", and a field of "B". Listeners match on
	 * the literal "keytgt", so renaming the field without the literal breaks them.
	 */
	public void setKeytgt(String keytgt) {
		// Written before the event, so it records the prior field value and the argument,
		// including when the two are equal.
		log.debug("firePropertyChange(keytgt,{},{}", this.keytgt, keytgt);
		pcs.firePropertyChange("keytgt", this.keytgt, this.keytgt = keytgt);
	}

	/**
	 * Boolean getters return the wrapper, which is null before init has run; unboxing it to
	 * boolean at that point throws NullPointerException.
	 */
	public Boolean getKeytgtEnabled() {
		return keytgtEnabled;
	}

	/**
	 * Same write-then-publish order as the value setters; a null argument is stored as given,
	 * which puts the flag back in its state before init.
	 */
	public void setKeytgtEnabled(Boolean keytgtEnabled) {
		log.debug("firePropertyChange(\"keytgtEnabled\",{},{}", this.keytgtEnabled, keytgtEnabled);
		pcs.firePropertyChange("keytgtEnabled", this.keytgtEnabled, this.keytgtEnabled = keytgtEnabled);
	}

	public String getBarcode() {
		return barcode;
	}

	/**
	 * The string is not checked; null and empty values are stored and passed to pcs unchanged, as
	 * in every other value setter.
	 */
	public void setBarcode(String barcode) {
		log.debug("firePropertyChange(barcode,{},{}", this.barcode, barcode);
		pcs.firePropertyChange("barcode", this.barcode, this.barcode = barcode);
	}

	public Boolean getBarcodeEnabled() {
		return barcodeEnabled;
	}

	/**
	 * Changing the flag leaves barcode itself unchanged; each flag and its value are separate
	 * properties with separate event names.
	 */
	public void setBarcodeEnabled(Boolean barcodeEnabled) {
		log.debug("firePropertyChange(\"barcodeEnabled\",{},{}", this.barcodeEnabled, barcodeEnabled);
		pcs.firePropertyChange("barcodeEnabled", this.barcodeEnabled, this.barcodeEnabled = barcodeEnabled);
	}

	public String getStyleBarcode() {
		return styleBarcode;
	}

	public void setStyleBarcode(String styleBarcode) {
		log.debug("firePropertyChange(styleBarcode,{},{}", this.styleBarcode, styleBarcode);
		pcs.firePropertyChange("styleBarcode", this.styleBarcode, this.styleBarcode = styleBarcode);
	}

	public Boolean getStyleBarcodeEnabled() {
		return styleBarcodeEnabled;
	}

	public void setStyleBarcodeEnabled(Boolean styleBarcodeEnabled) {
		log.debug("firePropertyChange(\"styleBarcodeEnabled\",{},{}", this.styleBarcodeEnabled, styleBarcodeEnabled);
		pcs.firePropertyChange("styleBarcodeEnabled", this.styleBarcodeEnabled, this.styleBarcodeEnabled = styleBarcodeEnabled);
	}

	public String getComBarcode() {
		return comBarcode;
	}

	public void setComBarcode(String comBarcode) {
		log.debug("firePropertyChange(comBarcode,{},{}", this.comBarcode, comBarcode);
		pcs.firePropertyChange("comBarcode", this.comBarcode, this.comBarcode = comBarcode);
	}

	public Boolean getComBarcodeEnabled() {
		return comBarcodeEnabled;
	}

	public void setComBarcodeEnabled(Boolean comBarcodeEnabled) {
		log.debug("firePropertyChange(\"comBarcodeEnabled\",{},{}", this.comBarcodeEnabled, comBarcodeEnabled);
		pcs.firePropertyChange("comBarcodeEnabled", this.comBarcodeEnabled, this.comBarcodeEnabled = comBarcodeEnabled);
	}

	public String getDscDrawer() {
		return dscDrawer;
	}

	/**
	 * Same pattern as the barcode setters: assign inside the firePropertyChange call, so the
	 * stored value and the announced new value are the same object.
	 */
	public void setDscDrawer(String dscDrawer) {
		log.debug("firePropertyChange(dscDrawer,{},{}", this.dscDrawer, dscDrawer);
		pcs.firePropertyChange("dscDrawer", this.dscDrawer, this.dscDrawer = dscDrawer);
	}

	public Boolean getDscDrawerEnabled() {
		return dscDrawerEnabled;
	}

	public void setDscDrawerEnabled(Boolean dscDrawerEnabled) {
		log.debug("firePropertyChange(\"dscDrawerEnabled\",{},{}", this.dscDrawerEnabled, dscDrawerEnabled);
		pcs.firePropertyChange("dscDrawerEnabled", this.dscDrawerEnabled, this.dscDrawerEnabled = dscDrawerEnabled);
	}

	public Date getBusinessday() {
		return businessday;
	}

	/**
	 * Passes the caller's Date to both the event and the field, so listeners, the getter and the
	 * caller all hold one shared object.
	 */
	public void setBusinessday(Date businessday) {
		log.debug("firePropertyChange(businessday,{},{}", this.businessday, businessday);
		pcs.firePropertyChange("businessday", this.businessday, this.businessday = businessday);
	}

	public Boolean getBusinessdayEnabled() {
		return businessdayEnabled;
	}

	public void setBusinessdayEnabled(Boolean businessdayEnabled) {
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", this.businessdayEnabled, businessdayEnabled);
		pcs.firePropertyChange("businessdayEnabled", this.businessdayEnabled, this.businessdayEnabled = businessdayEnabled);
	}

	public String getStyleBday() {
		return styleBday;
	}

	/**
	 * Business day style and com properties use the same write-then-fire order; none of them reads
	 * or changes businessday.
	 */
	public void setStyleBday(String styleBday) {
		log.debug("firePropertyChange(styleBday,{},{}", this.styleBday, styleBday);
		pcs.firePropertyChange("styleBday", this.styleBday, this.styleBday = styleBday);
	}

	public Boolean getStyleBdayEnabled() {
		return styleBdayEnabled;
	}

	public void setStyleBdayEnabled(Boolean styleBdayEnabled) {
		log.debug("firePropertyChange(\"styleBdayEnabled\",{},{}", this.styleBdayEnabled, styleBdayEnabled);
		pcs.firePropertyChange("styleBdayEnabled", this.styleBdayEnabled, this.styleBdayEnabled = styleBdayEnabled);
	}

	public String getComBday() {
		return comBday;
	}

	public void setComBday(String comBday) {
		log.debug("firePropertyChange(comBday,{},{}", this.comBday, comBday);
		pcs.firePropertyChange("comBday", this.comBday, this.comBday = comBday);
	}

	public Boolean getComBdayEnabled() {
		return comBdayEnabled;
	}

	public void setComBdayEnabled(Boolean comBdayEnabled) {
		log.debug("firePropertyChange(\"comBdayEnabled\",{},{}", this.comBdayEnabled, comBdayEnabled);
		pcs.firePropertyChange("comBdayEnabled", this.comBdayEnabled, this.comBdayEnabled = comBdayEnabled);
	}

	public String getKeyCashier() {
		return keyCashier;
	}

	/**
	 * The cashier properties repeat the key, style, com and dsc pattern used for barcode and
	 * business day; setting keyCashier fires only keyCashier and does not touch keyCashierEnabled.
	 */
	public void setKeyCashier(String keyCashier) {
		log.debug("firePropertyChange(keyCashier,{},{}", this.keyCashier, keyCashier);
		pcs.firePropertyChange("keyCashier", this.keyCashier, this.keyCashier = keyCashier);
	}

	public Boolean getKeyCashierEnabled() {
		return keyCashierEnabled;
	}

	public void setKeyCashierEnabled(Boolean keyCashierEnabled) {
		log.debug("firePropertyChange(\"keyCashierEnabled\",{},{}", this.keyCashierEnabled, keyCashierEnabled);
		pcs.firePropertyChange("keyCashierEnabled", this.keyCashierEnabled, this.keyCashierEnabled = keyCashierEnabled);
	}

	public String getStyleCashier() {
		return styleCashier;
	}

	public void setStyleCashier(String styleCashier) {
		log.debug("firePropertyChange(styleCashier,{},{}", this.styleCashier, styleCashier);
		pcs.firePropertyChange("styleCashier", this.styleCashier, this.styleCashier = styleCashier);
	}

	public Boolean getStyleCashierEnabled() {
		return styleCashierEnabled;
	}

	public void setStyleCashierEnabled(Boolean styleCashierEnabled) {
		log.debug("firePropertyChange(\"styleCashierEnabled\",{},{}", this.styleCashierEnabled, styleCashierEnabled);
		pcs.firePropertyChange("styleCashierEnabled", this.styleCashierEnabled, this.styleCashierEnabled = styleCashierEnabled);
	}

	public String getComCashier() {
		return comCashier;
	}

	public void setComCashier(String comCashier) {
		log.debug("firePropertyChange(comCashier,{},{}", this.comCashier, comCashier);
		pcs.firePropertyChange("comCashier", this.comCashier, this.comCashier = comCashier);
	}

	public Boolean getComCashierEnabled() {
		return comCashierEnabled;
	}

	public void setComCashierEnabled(Boolean comCashierEnabled) {
		log.debug("firePropertyChange(\"comCashierEnabled\",{},{}", this.comCashierEnabled, comCashierEnabled);
		pcs.firePropertyChange("comCashierEnabled", this.comCashierEnabled, this.comCashierEnabled = comCashierEnabled);
	}

	public String getKeyRegister() {
		return keyRegister;
	}

	/**
	 * The register properties follow the same pattern; each setter fires only its own property
	 * name.
	 */
	public void setKeyRegister(String keyRegister) {
		log.debug("firePropertyChange(keyRegister,{},{}", this.keyRegister, keyRegister);
		pcs.firePropertyChange("keyRegister", this.keyRegister, this.keyRegister = keyRegister);
	}

	public Boolean getKeyRegisterEnabled() {
		return keyRegisterEnabled;
	}

	public void setKeyRegisterEnabled(Boolean keyRegisterEnabled) {
		log.debug("firePropertyChange(\"keyRegisterEnabled\",{},{}", this.keyRegisterEnabled, keyRegisterEnabled);
		pcs.firePropertyChange("keyRegisterEnabled", this.keyRegisterEnabled, this.keyRegisterEnabled = keyRegisterEnabled);
	}

	public String getStyleRegister() {
		return styleRegister;
	}

	public void setStyleRegister(String styleRegister) {
		log.debug("firePropertyChange(styleRegister,{},{}", this.styleRegister, styleRegister);
		pcs.firePropertyChange("styleRegister", this.styleRegister, this.styleRegister = styleRegister);
	}

	public Boolean getStyleRegisterEnabled() {
		return styleRegisterEnabled;
	}

	public void setStyleRegisterEnabled(Boolean styleRegisterEnabled) {
		log.debug("firePropertyChange(\"styleRegisterEnabled\",{},{}", this.styleRegisterEnabled, styleRegisterEnabled);
		pcs.firePropertyChange("styleRegisterEnabled", this.styleRegisterEnabled, this.styleRegisterEnabled = styleRegisterEnabled);
	}

	public String getComRegister() {
		return comRegister;
	}

	public void setComRegister(String comRegister) {
		log.debug("firePropertyChange(comRegister,{},{}", this.comRegister, comRegister);
		pcs.firePropertyChange("comRegister", this.comRegister, this.comRegister = comRegister);
	}

	public Boolean getComRegisterEnabled() {
		return comRegisterEnabled;
	}

	public void setComRegisterEnabled(Boolean comRegisterEnabled) {
		log.debug("firePropertyChange(\"comRegisterEnabled\",{},{}", this.comRegisterEnabled, comRegisterEnabled);
		pcs.firePropertyChange("comRegisterEnabled", this.comRegisterEnabled, this.comRegisterEnabled = comRegisterEnabled);
	}

	public String getDscCashier() {
		return dscCashier;
	}

	public void setDscCashier(String dscCashier) {
		log.debug("firePropertyChange(dscCashier,{},{}", this.dscCashier, dscCashier);
		pcs.firePropertyChange("dscCashier", this.dscCashier, this.dscCashier = dscCashier);
	}

	public Boolean getDscCashierEnabled() {
		return dscCashierEnabled;
	}

	public void setDscCashierEnabled(Boolean dscCashierEnabled) {
		log.debug("firePropertyChange(\"dscCashierEnabled\",{},{}", this.dscCashierEnabled, dscCashierEnabled);
		pcs.firePropertyChange("dscCashierEnabled", this.dscCashierEnabled, this.dscCashierEnabled = dscCashierEnabled);
	}

	public String getDscRegister() {
		return dscRegister;
	}

	/**
	 * As with dscCashier, the old value captured for the event is whatever the field held before
	 * this call, null if it was never set.
	 */
	public void setDscRegister(String dscRegister) {
		log.debug("firePropertyChange(dscRegister,{},{}", this.dscRegister, dscRegister);
		pcs.firePropertyChange("dscRegister", this.dscRegister, this.dscRegister = dscRegister);
	}

	public Boolean getDscRegisterEnabled() {
		return dscRegisterEnabled;
	}

	public void setDscRegisterEnabled(Boolean dscRegisterEnabled) {
		log.debug("firePropertyChange(\"dscRegisterEnabled\",{},{}", this.dscRegisterEnabled, dscRegisterEnabled);
		pcs.firePropertyChange("dscRegisterEnabled", this.dscRegisterEnabled, this.dscRegisterEnabled = dscRegisterEnabled);
	}

	/**
	 * Accessors for the five group flags: the same write-then-fire behaviour, with property names
	 * ending in grpEnabled.
	 */
	public Boolean getStoresgrpEnabled() {
		return storesgrpEnabled;
	}

	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	public Boolean getSbackgrpEnabled() {
		return sbackgrpEnabled;
	}

	public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);
	}

	public Boolean getKeygrpEnabled() {
		return keygrpEnabled;
	}

	public void setKeygrpEnabled(Boolean keygrpEnabled) {
		log.debug("firePropertyChange(\"keygrpEnabled\",{},{}", this.keygrpEnabled, keygrpEnabled);
		pcs.firePropertyChange("keygrpEnabled", this.keygrpEnabled, this.keygrpEnabled = keygrpEnabled);
	}

	public Boolean getDatgrpEnabled() {
		return datgrpEnabled;
	}

	public void setDatgrpEnabled(Boolean datgrpEnabled) {
		log.debug("firePropertyChange(\"datgrpEnabled\",{},{}", this.datgrpEnabled, datgrpEnabled);
		pcs.firePropertyChange("datgrpEnabled", this.datgrpEnabled, this.datgrpEnabled = datgrpEnabled);
	}

	public Boolean getCashiergrpEnabled() {
		return cashiergrpEnabled;
	}

	/**
	 * Last setter in the class; like the others it assigns directly, with no link to the other
	 * group flags.
	 */
	public void setCashiergrpEnabled(Boolean cashiergrpEnabled) {
		log.debug("firePropertyChange(\"cashiergrpEnabled\",{},{}", this.cashiergrpEnabled, cashiergrpEnabled);
		pcs.firePropertyChange("cashiergrpEnabled", this.cashiergrpEnabled, this.cashiergrpEnabled = cashiergrpEnabled);
	}

	/**
	 * Overrides the superclass init to reset every enabled flag once the superclass work is done;
	 * host and port are only passed through. Calling init again repeats the resets, and a flag
	 * that is already false then goes from false to false.
	 */
	@Override
	public void init(String host, int port) {
		// Runs first, so if the superclass initialisation throws, none of the flags below is reset
		// and each keeps its previous value (null on a new instance).
		super.init(host, port);
		log.debug("firePropertyChange(\"keytgtEnabled\",{},{}", keytgtEnabled, keytgtEnabled);
		// Boolean.valueOf(false) returns the shared Boolean.FALSE. On a new instance the old value
		// is null, so listeners get old null and new false for each of the 21 flags, in order from
		// keytgtEnabled to cashiergrpEnabled. The assignment goes straight to the field rather
		// than through setKeytgtEnabled, so only the logging and firing written here take place.
		pcs.firePropertyChange("keytgtEnabled", keytgtEnabled, keytgtEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"barcodeEnabled\",{},{}", barcodeEnabled, barcodeEnabled);
		pcs.firePropertyChange("barcodeEnabled", barcodeEnabled, barcodeEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"styleBarcodeEnabled\",{},{}", styleBarcodeEnabled, styleBarcodeEnabled);
		pcs.firePropertyChange("styleBarcodeEnabled", styleBarcodeEnabled, styleBarcodeEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"comBarcodeEnabled\",{},{}", comBarcodeEnabled, comBarcodeEnabled);
		pcs.firePropertyChange("comBarcodeEnabled", comBarcodeEnabled, comBarcodeEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"dscDrawerEnabled\",{},{}", dscDrawerEnabled, dscDrawerEnabled);
		pcs.firePropertyChange("dscDrawerEnabled", dscDrawerEnabled, dscDrawerEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", businessdayEnabled, businessdayEnabled);
		pcs.firePropertyChange("businessdayEnabled", businessdayEnabled, businessdayEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"styleBdayEnabled\",{},{}", styleBdayEnabled, styleBdayEnabled);
		pcs.firePropertyChange("styleBdayEnabled", styleBdayEnabled, styleBdayEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"comBdayEnabled\",{},{}", comBdayEnabled, comBdayEnabled);
		pcs.firePropertyChange("comBdayEnabled", comBdayEnabled, comBdayEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"keyCashierEnabled\",{},{}", keyCashierEnabled, keyCashierEnabled);
		pcs.firePropertyChange("keyCashierEnabled", keyCashierEnabled, keyCashierEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"styleCashierEnabled\",{},{}", styleCashierEnabled, styleCashierEnabled);
		pcs.firePropertyChange("styleCashierEnabled", styleCashierEnabled, styleCashierEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"comCashierEnabled\",{},{}", comCashierEnabled, comCashierEnabled);
		pcs.firePropertyChange("comCashierEnabled", comCashierEnabled, comCashierEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"keyRegisterEnabled\",{},{}", keyRegisterEnabled, keyRegisterEnabled);
		pcs.firePropertyChange("keyRegisterEnabled", keyRegisterEnabled, keyRegisterEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"styleRegisterEnabled\",{},{}", styleRegisterEnabled, styleRegisterEnabled);
		pcs.firePropertyChange("styleRegisterEnabled", styleRegisterEnabled, styleRegisterEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"comRegisterEnabled\",{},{}", comRegisterEnabled, comRegisterEnabled);
		pcs.firePropertyChange("comRegisterEnabled", comRegisterEnabled, comRegisterEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"dscCashierEnabled\",{},{}", dscCashierEnabled, dscCashierEnabled);
		pcs.firePropertyChange("dscCashierEnabled", dscCashierEnabled, dscCashierEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"dscRegisterEnabled\",{},{}", dscRegisterEnabled, dscRegisterEnabled);
		pcs.firePropertyChange("dscRegisterEnabled", dscRegisterEnabled, dscRegisterEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled, storesgrpEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled, sbackgrpEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"keygrpEnabled\",{},{}", keygrpEnabled, keygrpEnabled);
		pcs.firePropertyChange("keygrpEnabled", keygrpEnabled, keygrpEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"datgrpEnabled\",{},{}", datgrpEnabled, datgrpEnabled);
		pcs.firePropertyChange("datgrpEnabled", datgrpEnabled, datgrpEnabled = Boolean.valueOf(false));
		log.debug("firePropertyChange(\"cashiergrpEnabled\",{},{}", cashiergrpEnabled, cashiergrpEnabled);
		// Last of the 21 resets; after it every getter ending in Enabled returns false, while
		// every value getter returns whatever it held before init.
		pcs.firePropertyChange("cashiergrpEnabled", cashiergrpEnabled, cashiergrpEnabled = Boolean.valueOf(false));
	}

}
