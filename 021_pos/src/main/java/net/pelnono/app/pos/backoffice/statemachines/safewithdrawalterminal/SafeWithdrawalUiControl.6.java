package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one nullable Boolean enabled flag per UI element of the safe withdrawal terminal. Every
 * setter publishes its change as a property change event named after the field, so listeners
 * follow the flags by name.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {
	// region logger
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");
	// endregion

	// region startupgrp
	private Boolean startupgrpEnabled;

	/*
	 * Method to get the property startupgrpEnabled
	 */
	public Boolean getStartupgrpEnabled() {
		// Every flag starts as null and stays null until its setter is called. Unboxing it
		// straight into a boolean before then throws a NullPointerException.
		return this.startupgrpEnabled;
	}

	/*
	 * Method to set the property startupgrpEnabled
	 */
	public void setStartupgrpEnabled(final Boolean startupgrpEnabled) {
		// This logs the old and new value before anything changes, so the line appears even when
		// no event follows.
		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", this.startupgrpEnabled, startupgrpEnabled);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument stores the new one. The field therefore already holds the new
		// value when listeners run. Putting the assignment first would report the new value as
		// both old and new, and java.beans then fires no event.
		this.pcs.firePropertyChange("startupgrpEnabled", this.startupgrpEnabled,
				this.startupgrpEnabled = startupgrpEnabled);
	}
	// endregion

	// region ly_booking
	private Boolean ly_bookingEnabled;

	/*
	 * Method to get the property ly_bookingEnabled
	 */
	public Boolean getLy_bookingEnabled() {
		// A listener gets no event when the new value equals the old one and both are non-null.
		// Setting true twice therefore notifies once. Null to null still fires, because java.beans
		// skips only equal non-null pairs.
		return this.ly_bookingEnabled;
	}

	/*
	 * Method to set the property ly_bookingEnabled
	 */
	public void setLy_bookingEnabled(final Boolean ly_bookingEnabled) {
		// The property name string is what listeners match on. If the field or setter is renamed,
		// this string must stay as it is or be changed in every binding, otherwise the UI silently
		// stops following the flag.
		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", this.ly_bookingEnabled, ly_bookingEnabled);
		// The same read-old-then-assign order as the other setters applies here. Splitting the
		// assignment onto its own line before this call would make old and new equal and suppress
		// the event.
		this.pcs.firePropertyChange("ly_bookingEnabled", this.ly_bookingEnabled,
				this.ly_bookingEnabled = ly_bookingEnabled);
	}
	// endregion

	// region numbers
	private Boolean numbersEnabled;

	/*
	 * Method to get the property numbersEnabled
	 */
	public Boolean getNumbersEnabled() {
		return this.numbersEnabled;
	}

	/*
	 * Method to set the property numbersEnabled
	 */
	public void setNumbersEnabled(final Boolean numbersEnabled) {
		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, numbersEnabled);
		this.pcs.firePropertyChange("numbersEnabled", this.numbersEnabled,
				this.numbersEnabled = numbersEnabled);
	}
	// endregion

	// region login
	private Boolean loginEnabled;

	/*
	 * Method to get the property loginEnabled
	 */
	public Boolean getLoginEnabled() {
		return this.loginEnabled;
	}

	/*
	 * Method to set the property loginEnabled
	 */
	public void setLoginEnabled(final Boolean loginEnabled) {
		log.debug("firePropertyChange(\"loginEnabled\",{},{}", this.loginEnabled, loginEnabled);
		// Passing null is accepted and stored. An event then fires with a null new value, so
		// listeners must handle null as well as true and false.
		this.pcs.firePropertyChange("loginEnabled", this.loginEnabled, this.loginEnabled = loginEnabled);
	}
	// endregion

	// region rightvspread
	private Boolean rightvspreadEnabled;

	/*
	 * Method to get the property rightvspreadEnabled
	 */
	public Boolean getRightvspreadEnabled() {
		return this.rightvspreadEnabled;
	}

	/*
	 * Method to set the property rightvspreadEnabled
	 */
	public void setRightvspreadEnabled(final Boolean rightvspreadEnabled) {
		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", this.rightvspreadEnabled, rightvspreadEnabled);
		this.pcs.firePropertyChange("rightvspreadEnabled", this.rightvspreadEnabled,
				this.rightvspreadEnabled = rightvspreadEnabled);
	}
	// endregion

	// region paymentFields
	private Boolean paymentFieldsEnabled;

	/*
	 * Method to get the property paymentFieldsEnabled
	 */
	public Boolean getPaymentFieldsEnabled() {
		return this.paymentFieldsEnabled;
	}

	/*
	 * Method to set the property paymentFieldsEnabled
	 */
	public void setPaymentFieldsEnabled(final Boolean paymentFieldsEnabled) {
		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", this.paymentFieldsEnabled, paymentFieldsEnabled);
		this.pcs.firePropertyChange("paymentFieldsEnabled", this.paymentFieldsEnabled,
				this.paymentFieldsEnabled = paymentFieldsEnabled);
	}
	// endregion

	// region entry
	private Boolean entryEnabled;

	/*
	 * Method to get the property entryEnabled
	 */
	public Boolean getEntryEnabled() {
		return this.entryEnabled;
	}

	/*
	 * Method to set the property entryEnabled
	 */
	public void setEntryEnabled(final Boolean entryEnabled) {
		log.debug("firePropertyChange(\"entryEnabled\",{},{}", this.entryEnabled, entryEnabled);
		this.pcs.firePropertyChange("entryEnabled", this.entryEnabled, this.entryEnabled = entryEnabled);
	}
	// endregion

	// region functions
	private Boolean functionsEnabled;

	/*
	 * Method to get the property functionsEnabled
	 */
	public Boolean getFunctionsEnabled() {
		return this.functionsEnabled;
	}

	/*
	 * Method to set the property functionsEnabled
	 */
	public void setFunctionsEnabled(final Boolean functionsEnabled) {
		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", this.functionsEnabled, functionsEnabled);
		this.pcs.firePropertyChange("functionsEnabled", this.functionsEnabled,
				this.functionsEnabled = functionsEnabled);
	}
	// endregion

	// region newposgrp
	private Boolean newposgrpEnabled;

	/*
	 * Method to get the property newposgrpEnabled
	 */
	public Boolean getNewposgrpEnabled() {
		return this.newposgrpEnabled;
	}

	/*
	 * Method to set the property newposgrpEnabled
	 */
	public void setNewposgrpEnabled(final Boolean newposgrpEnabled) {
		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", this.newposgrpEnabled, newposgrpEnabled);
		this.pcs.firePropertyChange("newposgrpEnabled", this.newposgrpEnabled,
				this.newposgrpEnabled = newposgrpEnabled);
	}
	// endregion

	// region plugrp
	private Boolean plugrpEnabled;

	/*
	 * Method to get the property plugrpEnabled
	 */
	public Boolean getPlugrpEnabled() {
		return this.plugrpEnabled;
	}

	/*
	 * Method to set the property plugrpEnabled
	 */
	public void setPlugrpEnabled(final Boolean plugrpEnabled) {
		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", this.plugrpEnabled, plugrpEnabled);
		this.pcs.firePropertyChange("plugrpEnabled", this.plugrpEnabled,
				this.plugrpEnabled = plugrpEnabled);
	}
	// endregion

	// region customergrp
	private Boolean customergrpEnabled;

	/*
	 * Method to get the property customergrpEnabled
	 */
	public Boolean getCustomergrpEnabled() {
		return this.customergrpEnabled;
	}

	/*
	 * Method to set the property customergrpEnabled
	 */
	public void setCustomergrpEnabled(final Boolean customergrpEnabled) {
		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", this.customergrpEnabled, customergrpEnabled);
		this.pcs.firePropertyChange("customergrpEnabled", this.customergrpEnabled,
				this.customergrpEnabled = customergrpEnabled);
	}
	// endregion

	// region money
	private Boolean moneyEnabled;

	/*
	 * Method to get the property moneyEnabled
	 */
	public Boolean getMoneyEnabled() {
		return this.moneyEnabled;
	}

	/*
	 * Method to set the property moneyEnabled
	 */
	public void setMoneyEnabled(final Boolean moneyEnabled) {
		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", this.moneyEnabled, moneyEnabled);
		this.pcs.firePropertyChange("moneyEnabled", this.moneyEnabled, this.moneyEnabled = moneyEnabled);
	}
	// endregion

	// region method
	private Boolean methodEnabled;

	/*
	 * Method to get the property methodEnabled
	 */
	public Boolean getMethodEnabled() {
		return this.methodEnabled;
	}

	/*
	 * Method to set the property methodEnabled
	 */
	public void setMethodEnabled(final Boolean methodEnabled) {
		log.debug("firePropertyChange(\"methodEnabled\",{},{}", this.methodEnabled, methodEnabled);
		this.pcs.firePropertyChange("methodEnabled", this.methodEnabled,
				this.methodEnabled = methodEnabled);
	}
	// endregion

	// region receipt
	private Boolean receiptEnabled;

	/*
	 * Method to get the property receiptEnabled
	 */
	public Boolean getReceiptEnabled() {
		return this.receiptEnabled;
	}

	/*
	 * Method to set the property receiptEnabled
	 */
	public void setReceiptEnabled(final Boolean receiptEnabled) {
		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", this.receiptEnabled, receiptEnabled);
		this.pcs.firePropertyChange("receiptEnabled", this.receiptEnabled,
				this.receiptEnabled = receiptEnabled);
	}
	// endregion

	// region skuEntry
	private Boolean skuEntryEnabled;

	/*
	 * Method to get the property skuEntryEnabled
	 */
	public Boolean getSkuEntryEnabled() {
		return this.skuEntryEnabled;
	}

	/*
	 * Method to set the property skuEntryEnabled
	 */
	public void setSkuEntryEnabled(final Boolean skuEntryEnabled) {
		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", this.skuEntryEnabled, skuEntryEnabled);
		this.pcs.firePropertyChange("skuEntryEnabled", this.skuEntryEnabled,
				this.skuEntryEnabled = skuEntryEnabled);
	}
	// endregion

	// region cmenuesafe
	private Boolean cmenuesafeEnabled;

	/*
	 * Method to get the property cmenuesafeEnabled
	 */
	public Boolean getCmenuesafeEnabled() {
		return this.cmenuesafeEnabled;
	}

	/*
	 * Method to set the property cmenuesafeEnabled
	 */
	public void setCmenuesafeEnabled(final Boolean cmenuesafeEnabled) {
		log.debug("firePropertyChange(\"cmenuesafeEnabled\",{},{}", this.cmenuesafeEnabled, cmenuesafeEnabled);
		this.pcs.firePropertyChange("cmenuesafeEnabled", this.cmenuesafeEnabled,
				this.cmenuesafeEnabled = cmenuesafeEnabled);
	}
	// endregion

	// region closeday
	private Boolean closedayEnabled;

	/*
	 * Method to get the property closedayEnabled
	 */
	public Boolean getClosedayEnabled() {
		return this.closedayEnabled;
	}

	/*
	 * Method to set the property closedayEnabled
	 */
	public void setClosedayEnabled(final Boolean closedayEnabled) {
		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, closedayEnabled);
		this.pcs.firePropertyChange("closedayEnabled", this.closedayEnabled,
				this.closedayEnabled = closedayEnabled);
	}
	// endregion

	// region currencygrp
	private Boolean currencygrpEnabled;

	/*
	 * Method to get the property currencygrpEnabled
	 */
	public Boolean getCurrencygrpEnabled() {
		return this.currencygrpEnabled;
	}

	/*
	 * Method to set the property currencygrpEnabled
	 */
	public void setCurrencygrpEnabled(final Boolean currencygrpEnabled) {
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, currencygrpEnabled);
		this.pcs.firePropertyChange("currencygrpEnabled", this.currencygrpEnabled,
				this.currencygrpEnabled = currencygrpEnabled);
	}
	// endregion

	// region parked
	private Boolean parkedEnabled;

	/*
	 * Method to get the property parkedEnabled
	 */
	public Boolean getParkedEnabled() {
		return this.parkedEnabled;
	}

	/*
	 * Method to set the property parkedEnabled
	 */
	public void setParkedEnabled(final Boolean parkedEnabled) {
		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", this.parkedEnabled, parkedEnabled);
		this.pcs.firePropertyChange("parkedEnabled", this.parkedEnabled, this.parkedEnabled = parkedEnabled);
	}
	// endregion

	// region returngrp
	private Boolean returngrpEnabled;

	/*
	 * Method to get the property returngrpEnabled
	 */
	public Boolean getReturngrpEnabled() {
		return this.returngrpEnabled;
	}

	/*
	 * Method to set the property returngrpEnabled
	 */
	public void setReturngrpEnabled(final Boolean returngrpEnabled) {
		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", this.returngrpEnabled, returngrpEnabled);
		this.pcs.firePropertyChange("returngrpEnabled", this.returngrpEnabled,
				this.returngrpEnabled = returngrpEnabled);
	}
	// endregion

	// region fillchange
	private Boolean fillchangeEnabled;

	/*
	 * Method to get the property fillchangeEnabled
	 */
	public Boolean getFillchangeEnabled() {
		return this.fillchangeEnabled;
	}

	/*
	 * Method to set the property fillchangeEnabled
	 */
	public void setFillchangeEnabled(final Boolean fillchangeEnabled) {
		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", this.fillchangeEnabled, fillchangeEnabled);
		this.pcs.firePropertyChange("fillchangeEnabled", this.fillchangeEnabled,
				this.fillchangeEnabled = fillchangeEnabled);
	}
	// endregion

	// region inoutcurrencygrp
	private Boolean inoutcurrencygrpEnabled;

	/*
	 * Method to get the property inoutcurrencygrpEnabled
	 */
	public Boolean getInoutcurrencygrpEnabled() {
		return this.inoutcurrencygrpEnabled;
	}

	/*
	 * Method to set the property inoutcurrencygrpEnabled
	 */
	public void setInoutcurrencygrpEnabled(final Boolean inoutcurrencygrpEnabled) {
		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", this.inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
		this.pcs.firePropertyChange("inoutcurrencygrpEnabled", this.inoutcurrencygrpEnabled,
				this.inoutcurrencygrpEnabled = inoutcurrencygrpEnabled);
	}
	// endregion

	// region returnview
	private Boolean returnviewEnabled;

	/*
	 * Method to get the property returnviewEnabled
	 */
	public Boolean getReturnviewEnabled() {
		return this.returnviewEnabled;
	}

	/*
	 * Method to set the property returnviewEnabled
	 */
	public void setReturnviewEnabled(final Boolean returnviewEnabled) {
		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", this.returnviewEnabled, returnviewEnabled);
		this.pcs.firePropertyChange("returnviewEnabled", this.returnviewEnabled,
				this.returnviewEnabled = returnviewEnabled);
	}
	// endregion

	// region centralamountadjustmentEntry
	private Boolean centralamountadjustmentEntryEnabled;

	/*
	 * Method to get the property centralamountadjustmentEntryEnabled
	 */
	public Boolean getCentralamountadjustmentEntryEnabled() {
		return this.centralamountadjustmentEntryEnabled;
	}

	/*
	 * Method to set the property centralamountadjustmentEntryEnabled
	 */
	public void setCentralamountadjustmentEntryEnabled(final Boolean centralamountadjustmentEntryEnabled) {
		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", this.centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled);
		this.pcs.firePropertyChange("centralamountadjustmentEntryEnabled", this.centralamountadjustmentEntryEnabled,
				this.centralamountadjustmentEntryEnabled = centralamountadjustmentEntryEnabled);
	}
	// endregion

	// region funcpadthrdrow
	private Boolean funcpadthrdrowEnabled;

	/*
	 * Method to get the property funcpadthrdrowEnabled
	 */
	public Boolean getFuncpadthrdrowEnabled() {
		return this.funcpadthrdrowEnabled;
	}

	/*
	 * Method to set the property funcpadthrdrowEnabled
	 */
	public void setFuncpadthrdrowEnabled(final Boolean funcpadthrdrowEnabled) {
		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", this.funcpadthrdrowEnabled, funcpadthrdrowEnabled);
		this.pcs.firePropertyChange("funcpadthrdrowEnabled", this.funcpadthrdrowEnabled,
				this.funcpadthrdrowEnabled = funcpadthrdrowEnabled);
	}
	// endregion

	// region positiongrp
	private Boolean positiongrpEnabled;

	/*
	 * Method to get the property positiongrpEnabled
	 */
	public Boolean getPositiongrpEnabled() {
		return this.positiongrpEnabled;
	}

	/*
	 * Method to set the property positiongrpEnabled
	 */
	public void setPositiongrpEnabled(final Boolean positiongrpEnabled) {
		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", this.positiongrpEnabled, positiongrpEnabled);
		this.pcs.firePropertyChange("positiongrpEnabled", this.positiongrpEnabled,
				this.positiongrpEnabled = positiongrpEnabled);
	}
	// endregion
	
	//region productgrp
	private Boolean productgrpEnabled;

	/*
	 * Method to get the property productgrpEnabled
	 */
	public Boolean getProductgrpEnabled() {
		return this.productgrpEnabled;
	}

	/*
	 * Method to set the property productgrpEnabled
	 */
	public void setProductgrpEnabled(final Boolean productgrpEnabled) {
		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", this.productgrpEnabled, productgrpEnabled);
		// Each setter changes only its own flag. Enabling a group does not change the flags of the
		// fields inside it, so callers set each one they need.
		this.pcs.firePropertyChange("productgrpEnabled", this.productgrpEnabled, this.productgrpEnabled = productgrpEnabled);
	}
	//endregion
	
	// region producttbl
	private Boolean producttblEnabled;

	/*
	 * Method to get the property producttblEnabled
	 */
	public Boolean getProducttblEnabled() {
		return this.producttblEnabled;
	}

	/*
	 * Method to set the property producttblEnabled
	 */
	public void setProducttblEnabled(final Boolean producttblEnabled) {
		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", this.producttblEnabled, producttblEnabled);
		this.pcs.firePropertyChange("producttblEnabled", this.producttblEnabled, this.producttblEnabled = producttblEnabled);
	}
	// endregion
	
	// region clsproduct
	private Boolean clsproductEnabled;

	/*
	 * Method to get the property clsproductEnabled
	 */
	public Boolean getClsproductEnabled() {
		return this.clsproductEnabled;
	}

	/*
	 * Method to set the property clsproductEnabled
	 */
	public void setClsproductEnabled(final Boolean clsproductEnabled) {
		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", this.clsproductEnabled, clsproductEnabled);
		this.pcs.firePropertyChange("clsproductEnabled", this.clsproductEnabled, this.clsproductEnabled = clsproductEnabled);
	}
	// endregion
	
	// region bundlegrp
	private Boolean bundlegrpEnabled;

	/*
	 * Method to get the property bundlegrpEnabled
	 */
	public Boolean getBundlegrpEnabled() {
		return this.bundlegrpEnabled;
	}

	/*
	 * Method to set the property bundlegrpEnabled
	 */
	public void setBundlegrpEnabled(final Boolean bundlegrpEnabled) {
		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", this.bundlegrpEnabled, bundlegrpEnabled);
		this.pcs.firePropertyChange("bundlegrpEnabled", this.bundlegrpEnabled, this.bundlegrpEnabled = bundlegrpEnabled);
	}
	// endregion

	// region groupgrp
	private Boolean groupgrpEnabled;

	/*
	 * Method to get the property groupgrpEnabled
	 */
	public Boolean getGroupgrpEnabled() {
		return this.groupgrpEnabled;
	}

	/*
	 * Method to set the property groupgrpEnabled
	 */
	public void setGroupgrpEnabled(final Boolean groupgrpEnabled) {
		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", this.groupgrpEnabled, groupgrpEnabled);
		this.pcs.firePropertyChange("groupgrpEnabled", this.groupgrpEnabled, this.groupgrpEnabled = groupgrpEnabled);
	}
	// endregion
	
	// region invis
	private Boolean invisEnabled;

	/*
	 * Method to get the property invisEnabled
	 */
	public Boolean getInvisEnabled() {
		return this.invisEnabled;
	}

	/*
	 * Method to set the property invisEnabled
	 */
	public void setInvisEnabled(final Boolean invisEnabled) {
		log.debug("firePropertyChange(\"invisEnabled\",{},{}", this.invisEnabled, invisEnabled);
		// The value is stored even if a listener throws, because the field is assigned while the
		// arguments are evaluated, before any listener is called.
		this.pcs.firePropertyChange("invisEnabled", this.invisEnabled, this.invisEnabled = invisEnabled);
	}
	// endregion

}
