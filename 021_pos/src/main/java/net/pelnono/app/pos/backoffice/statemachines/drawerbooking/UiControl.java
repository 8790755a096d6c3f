/*
 * Keeps the state of one screen as bindable properties: entry values, an enabled flag per widget
 * or group, and three suggest-field event properties. Each setter logs the old and new value at
 * debug level, stores the new value and announces the change through the inherited pcs, so bound
 * widgets and other listeners follow it. init first lets the base class set itself up with host
 * and port, then forces every enabled flag to false and fires a change for each, while value
 * properties keep what they held. The sku, prodname and prodclass setters drive their event
 * properties, and an event set to SELECTED sends a named TRIGGER message to the inherited
 * statemachine when one is attached.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.extension.model.extension.YSuggestTextFieldEvents;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class declares no constructor and no field initialisers apart from the logger, so every
 * property reads null until init or a setter runs. pcs and statemachine are not declared here;
 * they come from AbstractEventSource, and every setter relies on pcs being usable when it is
 * called.
 */
public class UiControl extends AbstractEventSource {

	/**
	 * The logger is looked up by a fixed category string, not by the class object, so logging
	 * configuration has to name that exact string to show these debug lines. With slf4j the {}
	 * placeholders are only formatted when debug is enabled, but the field reads passed as
	 * arguments still happen on every call.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.UiControl");

/**
 * Resets the screen to all-disabled. On a fresh instance each flag is null, so each event goes
 * from null to false; on a repeated call a flag that is already false is announced again as false
 * to false, and whether such an unchanged value still reaches listeners is decided by pcs, not
 * here. Value properties, including skuEvent, prodnameEvent and prodclassEvent, are not touched,
 * so text and amounts set earlier survive a re-init.
 */
@Override
	public void init(String host, int port) {
		// This runs before the flag resets, so the base initialisation with host and port is
		// finished before any listener of this object gets its first event from init.
		super.init(host, port);
		// The debug line is written before the assignment in the next statement, so both of its
		// arguments are read while the field still holds the value it had on entry.
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", passwordEntryEnabled, passwordEntryEnabled);
		// Java evaluates arguments from left to right. The second argument reads the old flag, and
		// the third assigns false and yields it, so pcs receives the pair (old, false) and the
		// field already reads false when listeners run. Example: the first init after construction
		// passes (null, false).
		pcs.firePropertyChange("passwordEntryEnabled", passwordEntryEnabled,
				passwordEntryEnabled = false);
		// The same pattern of reading the old value, assigning and firing repeats for every flag
		// below. No step reads another flag, so the order only sets the order in which listeners
		// hear about the changes.
		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", mchoiceEnabled, mchoiceEnabled);
		pcs.firePropertyChange("mchoiceEnabled", mchoiceEnabled,
				mchoiceEnabled = false);
		log.debug("firePropertyChange(\"skuEnabled\",{},{}", skuEnabled, skuEnabled);
		pcs.firePropertyChange("skuEnabled", skuEnabled,
				skuEnabled = false);
		log.debug("firePropertyChange(\"skushowEnabled\",{},{}", skushowEnabled, skushowEnabled);
		pcs.firePropertyChange("skushowEnabled", skushowEnabled,
				skushowEnabled = false);
		log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", paymentTotalEnabled, paymentTotalEnabled);
		pcs.firePropertyChange("paymentTotalEnabled", paymentTotalEnabled,
				paymentTotalEnabled = false);
		log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", paymentGivenEnabled, paymentGivenEnabled);
		pcs.firePropertyChange("paymentGivenEnabled", paymentGivenEnabled,
				paymentGivenEnabled = false);
		log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", paymentChangeEnabled, paymentChangeEnabled);
		pcs.firePropertyChange("paymentChangeEnabled", paymentChangeEnabled,
				paymentChangeEnabled = false);
		log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", paymentPayedEnabled, paymentPayedEnabled);
		pcs.firePropertyChange("paymentPayedEnabled", paymentPayedEnabled,
				paymentPayedEnabled = false);
		log.debug("firePropertyChange(\"qtyEnabled\",{},{}", qtyEnabled, qtyEnabled);
		pcs.firePropertyChange("qtyEnabled", qtyEnabled,
				qtyEnabled = false);
		log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", qtyinputEnabled, qtyinputEnabled);
		pcs.firePropertyChange("qtyinputEnabled", qtyinputEnabled,
				qtyinputEnabled = false);
		log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", totalAmountEnabled, totalAmountEnabled);
		pcs.firePropertyChange("totalAmountEnabled", totalAmountEnabled,
				totalAmountEnabled = false);
		log.debug("firePropertyChange(\"amountEnabled\",{},{}", amountEnabled, amountEnabled);
		pcs.firePropertyChange("amountEnabled", amountEnabled,
				amountEnabled = false);
		log.debug("firePropertyChange(\"priceEnabled\",{},{}", priceEnabled, priceEnabled);
		pcs.firePropertyChange("priceEnabled", priceEnabled,
				priceEnabled = false);
		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}", priceinputEnabled, priceinputEnabled);
		pcs.firePropertyChange("priceinputEnabled", priceinputEnabled,
				priceinputEnabled = false);
		log.debug("firePropertyChange(\"rebateEnabled\",{},{}", rebateEnabled, rebateEnabled);
		pcs.firePropertyChange("rebateEnabled", rebateEnabled,
				rebateEnabled = false);
		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}", rebateinputEnabled, rebateinputEnabled);
		pcs.firePropertyChange("rebateinputEnabled", rebateinputEnabled,
				rebateinputEnabled = false);
		log.debug("firePropertyChange(\"rateEnabled\",{},{}", rateEnabled, rateEnabled);
		pcs.firePropertyChange("rateEnabled", rateEnabled,
				rateEnabled = false);
		log.debug("firePropertyChange(\"taxEnabled\",{},{}", taxEnabled, taxEnabled);
		pcs.firePropertyChange("taxEnabled", taxEnabled,
				taxEnabled = false);
		log.debug("firePropertyChange(\"productNameEnabled\",{},{}", productNameEnabled, productNameEnabled);
		pcs.firePropertyChange("productNameEnabled", productNameEnabled,
				productNameEnabled = false);
		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", paymentTerminalEnabled, paymentTerminalEnabled);
		pcs.firePropertyChange("paymentTerminalEnabled", paymentTerminalEnabled,
				paymentTerminalEnabled = false);
		log.debug("firePropertyChange(\"customernoEnabled\",{},{}", customernoEnabled, customernoEnabled);
		pcs.firePropertyChange("customernoEnabled", customernoEnabled,
				customernoEnabled = false);
		log.debug("firePropertyChange(\"customernameEnabled\",{},{}", customernameEnabled, customernameEnabled);
		pcs.firePropertyChange("customernameEnabled", customernameEnabled,
				customernameEnabled = false);
		log.debug("firePropertyChange(\"streetEnabled\",{},{}", streetEnabled, streetEnabled);
		pcs.firePropertyChange("streetEnabled", streetEnabled,
				streetEnabled = false);
		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}", nameOfCountryEnabled, nameOfCountryEnabled);
		pcs.firePropertyChange("nameOfCountryEnabled", nameOfCountryEnabled,
				nameOfCountryEnabled = false);
		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}", zipcodeEnabled, zipcodeEnabled);
		pcs.firePropertyChange("zipcodeEnabled", zipcodeEnabled,
				zipcodeEnabled = false);
		log.debug("firePropertyChange(\"cityEnabled\",{},{}", cityEnabled, cityEnabled);
		pcs.firePropertyChange("cityEnabled", cityEnabled,
				cityEnabled = false);
		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}", grossflagEnabled, grossflagEnabled);
		pcs.firePropertyChange("grossflagEnabled", grossflagEnabled,
				grossflagEnabled = false);
		// Flags for numeric counters and sums follow. They are cleared exactly like the text ones,
		// because an enabled flag carries no type information about the value it guards.
		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}", slipnoEnabled, slipnoEnabled);
		pcs.firePropertyChange("slipnoEnabled", slipnoEnabled,
				slipnoEnabled = false);
		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}", returnqtyEnabled, returnqtyEnabled);
		pcs.firePropertyChange("returnqtyEnabled", returnqtyEnabled,
				returnqtyEnabled = false);
		log.debug("firePropertyChange(\"closinpEnabled\",{},{}", closinpEnabled, closinpEnabled);
		pcs.firePropertyChange("closinpEnabled", closinpEnabled,
				closinpEnabled = false);
		log.debug("firePropertyChange(\"noofEnabled\",{},{}", noofEnabled, noofEnabled);
		pcs.firePropertyChange("noofEnabled", noofEnabled,
				noofEnabled = false);
		log.debug("firePropertyChange(\"suamountEnabled\",{},{}", suamountEnabled, suamountEnabled);
		pcs.firePropertyChange("suamountEnabled", suamountEnabled,
				suamountEnabled = false);
		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", sumcoinsEnabled, sumcoinsEnabled);
		pcs.firePropertyChange("sumcoinsEnabled", sumcoinsEnabled,
				sumcoinsEnabled = false);
		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", sumpaperEnabled, sumpaperEnabled);
		pcs.firePropertyChange("sumpaperEnabled", sumpaperEnabled,
				sumpaperEnabled = false);
		log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", cashsumEnabled, cashsumEnabled);
		pcs.firePropertyChange("cashsumEnabled", cashsumEnabled,
				cashsumEnabled = false);
		log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", totalsumEnabled, totalsumEnabled);
		pcs.firePropertyChange("totalsumEnabled", totalsumEnabled,
				totalsumEnabled = false);
		log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", nameofcoinEnabled, nameofcoinEnabled);
		pcs.firePropertyChange("nameofcoinEnabled", nameofcoinEnabled,
				nameofcoinEnabled = false);
		log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", nofcoinEnabled, nofcoinEnabled);
		pcs.firePropertyChange("nofcoinEnabled", nofcoinEnabled,
				nofcoinEnabled = false);
		log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", sumforcoinEnabled, sumforcoinEnabled);
		pcs.firePropertyChange("sumforcoinEnabled", sumforcoinEnabled,
				sumforcoinEnabled = false);
		log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", nameofbillEnabled, nameofbillEnabled);
		pcs.firePropertyChange("nameofbillEnabled", nameofbillEnabled,
				nameofbillEnabled = false);
		log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", nofbillEnabled, nofbillEnabled);
		pcs.firePropertyChange("nofbillEnabled", nofbillEnabled,
				nofbillEnabled = false);
		log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", sumforbillEnabled, sumforbillEnabled);
		pcs.firePropertyChange("sumforbillEnabled", sumforbillEnabled,
				sumforbillEnabled = false);
		log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", nameofmethodEnabled, nameofmethodEnabled);
		pcs.firePropertyChange("nameofmethodEnabled", nameofmethodEnabled,
				nameofmethodEnabled = false);
		log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", sumformethodEnabled, sumformethodEnabled);
		pcs.firePropertyChange("sumformethodEnabled", sumformethodEnabled,
				sumformethodEnabled = false);
		log.debug("firePropertyChange(\"deviationEnabled\",{},{}", deviationEnabled, deviationEnabled);
		pcs.firePropertyChange("deviationEnabled", deviationEnabled,
				deviationEnabled = false);
		// The drawer and business-day flags are reset in the same pass. A widget bound to one of
		// them cannot stay enabled across init unless something sets the flag true again
		// afterwards.
		log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", drawerToCloseEnabled, drawerToCloseEnabled);
		pcs.firePropertyChange("drawerToCloseEnabled", drawerToCloseEnabled,
				drawerToCloseEnabled = false);
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", businessdayEnabled, businessdayEnabled);
		pcs.firePropertyChange("businessdayEnabled", businessdayEnabled,
				businessdayEnabled = false);
		log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", cashiernameEnabled, cashiernameEnabled);
		pcs.firePropertyChange("cashiernameEnabled", cashiernameEnabled,
				cashiernameEnabled = false);
		log.debug("firePropertyChange(\"curencyEnabled\",{},{}", curencyEnabled, curencyEnabled);
		pcs.firePropertyChange("curencyEnabled", curencyEnabled,
				curencyEnabled = false);
		log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}", inoutinpEnabled, inoutinpEnabled);
		pcs.firePropertyChange("inoutinpEnabled", inoutinpEnabled,
				inoutinpEnabled = false);
		log.debug("firePropertyChange(\"cashierEnabled\",{},{}", cashierEnabled, cashierEnabled);
		pcs.firePropertyChange("cashierEnabled", cashierEnabled,
				cashierEnabled = false);
		log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", drawernumberEnabled, drawernumberEnabled);
		pcs.firePropertyChange("drawernumberEnabled", drawernumberEnabled,
				drawernumberEnabled = false);
		log.debug("firePropertyChange(\"drawerdescriptionEnabled\",{},{}", drawerdescriptionEnabled, drawerdescriptionEnabled);
		pcs.firePropertyChange("drawerdescriptionEnabled", drawerdescriptionEnabled,
				drawerdescriptionEnabled = false);
		// Underscore-prefixed names are their own properties, separate from businessdayEnabled and
		// the others without the underscore. The string passed to pcs is the name subscribers see,
		// so it must keep the leading underscore to match get_businessdayEnabled.
		log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", _businessdayEnabled, _businessdayEnabled);
		pcs.firePropertyChange("_businessdayEnabled", _businessdayEnabled,
				_businessdayEnabled = false);
		log.debug("firePropertyChange(\"_thisdayEnabled\",{},{}", _thisdayEnabled, _thisdayEnabled);
		pcs.firePropertyChange("_thisdayEnabled", _thisdayEnabled,
				_thisdayEnabled = false);
		log.debug("firePropertyChange(\"_timeEnabled\",{},{}", _timeEnabled, _timeEnabled);
		pcs.firePropertyChange("_timeEnabled", _timeEnabled,
				_timeEnabled = false);
		log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", cashonhandEnabled, cashonhandEnabled);
		pcs.firePropertyChange("cashonhandEnabled", cashonhandEnabled,
				cashonhandEnabled = false);
		log.debug("firePropertyChange(\"removalEnabled\",{},{}", removalEnabled, removalEnabled);
		pcs.firePropertyChange("removalEnabled", removalEnabled,
				removalEnabled = false);
		log.debug("firePropertyChange(\"comRemovalEnabled\",{},{}", comRemovalEnabled, comRemovalEnabled);
		pcs.firePropertyChange("comRemovalEnabled", comRemovalEnabled,
				comRemovalEnabled = false);
		log.debug("firePropertyChange(\"depositEnabled\",{},{}", depositEnabled, depositEnabled);
		pcs.firePropertyChange("depositEnabled", depositEnabled,
				depositEnabled = false);
		log.debug("firePropertyChange(\"comDepositEnabled\",{},{}", comDepositEnabled, comDepositEnabled);
		pcs.firePropertyChange("comDepositEnabled", comDepositEnabled,
				comDepositEnabled = false);
		log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", newcashonhandEnabled, newcashonhandEnabled);
		pcs.firePropertyChange("newcashonhandEnabled", newcashonhandEnabled,
				newcashonhandEnabled = false);
		// isDepositEnabled and isFillchangeFormEnabled are the enable switches only. The Boolean
		// values isDeposit and isFillchangeForm are not reset here, so a true stored earlier stays
		// true after init.
		log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", _borderonumberEnabled, _borderonumberEnabled);
		pcs.firePropertyChange("_borderonumberEnabled", _borderonumberEnabled,
				_borderonumberEnabled = false);
		log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", isDepositEnabled, isDepositEnabled);
		pcs.firePropertyChange("isDepositEnabled", isDepositEnabled,
				isDepositEnabled = false);
		log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", isFillchangeFormEnabled, isFillchangeFormEnabled);
		pcs.firePropertyChange("isFillchangeFormEnabled", isFillchangeFormEnabled,
				isFillchangeFormEnabled = false);
		log.debug("firePropertyChange(\"_skuEnabled\",{},{}", _skuEnabled, _skuEnabled);
		pcs.firePropertyChange("_skuEnabled", _skuEnabled,
				_skuEnabled = false);
		log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", _descriptionEnabled, _descriptionEnabled);
		pcs.firePropertyChange("_descriptionEnabled", _descriptionEnabled,
				_descriptionEnabled = false);
		log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", _reasonsEnabled, _reasonsEnabled);
		pcs.firePropertyChange("_reasonsEnabled", _reasonsEnabled,
				_reasonsEnabled = false);
		log.debug("firePropertyChange(\"_amountEnabled\",{},{}", _amountEnabled, _amountEnabled);
		pcs.firePropertyChange("_amountEnabled", _amountEnabled,
				_amountEnabled = false);
		log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", _currencyEnabled, _currencyEnabled);
		pcs.firePropertyChange("_currencyEnabled", _currencyEnabled,
				_currencyEnabled = false);
		// safeEnabled is cleared, but the value property safe keeps whatever Boolean it held
		// before init.
		log.debug("firePropertyChange(\"safeEnabled\",{},{}", safeEnabled, safeEnabled);
		pcs.firePropertyChange("safeEnabled", safeEnabled,
				safeEnabled = false);
		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", prodskuEnabled, prodskuEnabled);
		pcs.firePropertyChange("prodskuEnabled", prodskuEnabled,
				prodskuEnabled = false);
		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", prodnameEnabled, prodnameEnabled);
		pcs.firePropertyChange("prodnameEnabled", prodnameEnabled,
				prodnameEnabled = false);
		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", prodbrandEnabled, prodbrandEnabled);
		pcs.firePropertyChange("prodbrandEnabled", prodbrandEnabled,
				prodbrandEnabled = false);
		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", prodclassEnabled, prodclassEnabled);
		pcs.firePropertyChange("prodclassEnabled", prodclassEnabled,
				prodclassEnabled = false);
		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", prdnmEnabled, prdnmEnabled);
		pcs.firePropertyChange("prdnmEnabled", prdnmEnabled,
				prdnmEnabled = false);
		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", plulabelEnabled, plulabelEnabled);
		pcs.firePropertyChange("plulabelEnabled", plulabelEnabled,
				plulabelEnabled = false);
		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", tgtkeypadEnabled, tgtkeypadEnabled);
		pcs.firePropertyChange("tgtkeypadEnabled", tgtkeypadEnabled,
				tgtkeypadEnabled = false);
		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", alphatargetEnabled, alphatargetEnabled);
		pcs.firePropertyChange("alphatargetEnabled", alphatargetEnabled,
				alphatargetEnabled = false);
		log.debug("firePropertyChange(\"businessdaysEnabled\",{},{}", businessdaysEnabled, businessdaysEnabled);
		pcs.firePropertyChange("businessdaysEnabled", businessdaysEnabled,
				businessdaysEnabled = false);
		// From here on the flags have no paired value property in this class. They are pure enable
		// switches and are reset just like the others.
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled,
				storesgrpEnabled = false);
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled,
				sbackgrpEnabled = false);
		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", ly_bookingEnabled, ly_bookingEnabled);
		pcs.firePropertyChange("ly_bookingEnabled", ly_bookingEnabled,
				ly_bookingEnabled = false);
		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", numbersEnabled, numbersEnabled);
		pcs.firePropertyChange("numbersEnabled", numbersEnabled,
				numbersEnabled = false);
		log.debug("firePropertyChange(\"loginEnabled\",{},{}", loginEnabled, loginEnabled);
		pcs.firePropertyChange("loginEnabled", loginEnabled,
				loginEnabled = false);
		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", rightvspreadEnabled, rightvspreadEnabled);
		pcs.firePropertyChange("rightvspreadEnabled", rightvspreadEnabled,
				rightvspreadEnabled = false);
		// paymentFieldsEnabled is a separate switch; clearing it does not change
		// paymentTotalEnabled, paymentGivenEnabled or the other per-field flags, which were
		// already reset above on their own.
		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", paymentFieldsEnabled, paymentFieldsEnabled);
		pcs.firePropertyChange("paymentFieldsEnabled", paymentFieldsEnabled,
				paymentFieldsEnabled = false);
		log.debug("firePropertyChange(\"entryEnabled\",{},{}", entryEnabled, entryEnabled);
		pcs.firePropertyChange("entryEnabled", entryEnabled,
				entryEnabled = false);
		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", functionsEnabled, functionsEnabled);
		pcs.firePropertyChange("functionsEnabled", functionsEnabled,
				functionsEnabled = false);
		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", newposgrpEnabled, newposgrpEnabled);
		pcs.firePropertyChange("newposgrpEnabled", newposgrpEnabled,
				newposgrpEnabled = false);
		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", plugrpEnabled, plugrpEnabled);
		pcs.firePropertyChange("plugrpEnabled", plugrpEnabled,
				plugrpEnabled = false);
		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", customergrpEnabled, customergrpEnabled);
		pcs.firePropertyChange("customergrpEnabled", customergrpEnabled,
				customergrpEnabled = false);
		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", moneyEnabled, moneyEnabled);
		pcs.firePropertyChange("moneyEnabled", moneyEnabled,
				moneyEnabled = false);
		log.debug("firePropertyChange(\"methodEnabled\",{},{}", methodEnabled, methodEnabled);
		pcs.firePropertyChange("methodEnabled", methodEnabled,
				methodEnabled = false);
		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", receiptEnabled, receiptEnabled);
		pcs.firePropertyChange("receiptEnabled", receiptEnabled,
				receiptEnabled = false);
		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", skuEntryEnabled, skuEntryEnabled);
		pcs.firePropertyChange("skuEntryEnabled", skuEntryEnabled,
				skuEntryEnabled = false);
		log.debug("firePropertyChange(\"cmenueEnabled\",{},{}", cmenueEnabled, cmenueEnabled);
		pcs.firePropertyChange("cmenueEnabled", cmenueEnabled,
				cmenueEnabled = false);
		log.debug("firePropertyChange(\"menuesafeEnabled\",{},{}", menuesafeEnabled, menuesafeEnabled);
		pcs.firePropertyChange("menuesafeEnabled", menuesafeEnabled,
				menuesafeEnabled = false);
		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", closedayEnabled, closedayEnabled);
		pcs.firePropertyChange("closedayEnabled", closedayEnabled,
				closedayEnabled = false);
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", currencygrpEnabled, currencygrpEnabled);
		pcs.firePropertyChange("currencygrpEnabled", currencygrpEnabled,
				currencygrpEnabled = false);
		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", parkedEnabled, parkedEnabled);
		pcs.firePropertyChange("parkedEnabled", parkedEnabled,
				parkedEnabled = false);
		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", returngrpEnabled, returngrpEnabled);
		pcs.firePropertyChange("returngrpEnabled", returngrpEnabled,
				returngrpEnabled = false);
		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", fillchangeEnabled, fillchangeEnabled);
		pcs.firePropertyChange("fillchangeEnabled", fillchangeEnabled,
				fillchangeEnabled = false);
		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
		pcs.firePropertyChange("inoutcurrencygrpEnabled", inoutcurrencygrpEnabled,
				inoutcurrencygrpEnabled = false);
		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", returnviewEnabled, returnviewEnabled);
		pcs.firePropertyChange("returnviewEnabled", returnviewEnabled,
				returnviewEnabled = false);
		log.debug("firePropertyChange(\"cashiersgrpEnabled\",{},{}", cashiersgrpEnabled, cashiersgrpEnabled);
		pcs.firePropertyChange("cashiersgrpEnabled", cashiersgrpEnabled,
				cashiersgrpEnabled = false);
		// The property string is the full long name; a subscriber registered under any shortened
		// form would never receive this event.
		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled);
		pcs.firePropertyChange("centralamountadjustmentEntryEnabled", centralamountadjustmentEntryEnabled,
				centralamountadjustmentEntryEnabled = false);
		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", funcpadthrdrowEnabled, funcpadthrdrowEnabled);
		pcs.firePropertyChange("funcpadthrdrowEnabled", funcpadthrdrowEnabled,
				funcpadthrdrowEnabled = false);
		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", positiongrpEnabled, positiongrpEnabled);
		pcs.firePropertyChange("positiongrpEnabled", positiongrpEnabled,
				positiongrpEnabled = false);
		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", startupgrpEnabled, startupgrpEnabled);
		pcs.firePropertyChange("startupgrpEnabled", startupgrpEnabled,
				startupgrpEnabled = false);
		log.debug("firePropertyChange(\"menueEnabled\",{},{}", menueEnabled, menueEnabled);
		pcs.firePropertyChange("menueEnabled", menueEnabled,
				menueEnabled = false);
		log.debug("firePropertyChange(\"plugrpextEnabled\",{},{}", plugrpextEnabled, plugrpextEnabled);
		pcs.firePropertyChange("plugrpextEnabled", plugrpextEnabled,
				plugrpextEnabled = false);
		log.debug("firePropertyChange(\"plugrpgrpEnabled\",{},{}", plugrpgrpEnabled, plugrpgrpEnabled);
		pcs.firePropertyChange("plugrpgrpEnabled", plugrpgrpEnabled,
				plugrpgrpEnabled = false);
		log.debug("firePropertyChange(\"addgrpEnabled\",{},{}", addgrpEnabled, addgrpEnabled);
		pcs.firePropertyChange("addgrpEnabled", addgrpEnabled,
				addgrpEnabled = false);
		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", productgrpEnabled, productgrpEnabled);
		pcs.firePropertyChange("productgrpEnabled", productgrpEnabled,
				productgrpEnabled = false);
		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", producttblEnabled, producttblEnabled);
		pcs.firePropertyChange("producttblEnabled", producttblEnabled,
				producttblEnabled = false);
		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", clsproductEnabled, clsproductEnabled);
		pcs.firePropertyChange("clsproductEnabled", clsproductEnabled,
				clsproductEnabled = false);
		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", bundlegrpEnabled, bundlegrpEnabled);
		pcs.firePropertyChange("bundlegrpEnabled", bundlegrpEnabled,
				bundlegrpEnabled = false);
		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", groupgrpEnabled, groupgrpEnabled);
		pcs.firePropertyChange("groupgrpEnabled", groupgrpEnabled,
				groupgrpEnabled = false);
		// This is the last reset. After init returns, every enabled flag declared in this class
		// reads false, while all value and event properties are unchanged.
		log.debug("firePropertyChange(\"invisEnabled\",{},{}", invisEnabled, invisEnabled);
		pcs.firePropertyChange("invisEnabled", invisEnabled,
				invisEnabled = false);
	}

	/**
	 * A plain string that is null until set. init never clears it, so an entry made before a
	 * re-init is still there afterwards.
	 */
	private String passwordEntry;

	public String getPasswordEntry() {
		return passwordEntry;
	}

	/**
	 * The old value is read before the assignment inside the call, so the event carries (previous,
	 * new) and a listener calling getPasswordEntry during the event already gets the new string.
	 */
	public void setPasswordEntry(final String passwordEntry) {
		log.debug("firePropertyChange(passwordEntry,{},{}", this.passwordEntry, passwordEntry );
		pcs.firePropertyChange("passwordEntry", this.passwordEntry, this.passwordEntry = passwordEntry);
	}

	/**
	 * This is a Boolean object, not a primitive, so it can be null. Before init it is null, and a
	 * caller that unboxes it into a boolean at that point would throw a NullPointerException.
	 */
	private Boolean passwordEntryEnabled;

	public Boolean getPasswordEntryEnabled() {
		return passwordEntryEnabled;
	}

	/**
	 * The setter accepts null as well as true or false. Passing null fires (old, null) and leaves
	 * the flag null until init or another call sets it again.
	 */
	public void setPasswordEntryEnabled(final Boolean passwordEntryEnabled) {
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", this.passwordEntryEnabled, passwordEntryEnabled );
		pcs.firePropertyChange("passwordEntryEnabled", this.passwordEntryEnabled, this.passwordEntryEnabled = passwordEntryEnabled);
	}

	/**
	 * A free string; nothing here checks it against a set of allowed choices or reacts to its
	 * content.
	 */
	private String mchoice;

	public String getMchoice() {
		return mchoice;
	}

	/**
	 * Unlike setSku, setting mchoice opens no popup and drives no event property; only its own
	 * change is announced.
	 */
	public void setMchoice(final String mchoice) {
		log.debug("firePropertyChange(mchoice,{},{}", this.mchoice, mchoice );
		pcs.firePropertyChange("mchoice", this.mchoice, this.mchoice = mchoice);
	}

	private Boolean mchoiceEnabled;

	public Boolean getMchoiceEnabled() {
		return mchoiceEnabled;
	}

	/**
	 * Enabled setters never look at the paired value, so enabling or disabling the widget leaves
	 * mchoice exactly as it was.
	 */
	public void setMchoiceEnabled(final Boolean mchoiceEnabled) {
		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", this.mchoiceEnabled, mchoiceEnabled );
		pcs.firePropertyChange("mchoiceEnabled", this.mchoiceEnabled, this.mchoiceEnabled = mchoiceEnabled);
	}

	/**
	 * Search text for the sku suggest field. Every set also rewrites skuEvent, so the two
	 * properties always change together through setSku.
	 */
	private String sku;

	public String getSku() {
		return sku;
	}

	/**
	 * sku is stored and announced first, then the popup event is picked from the new text: a
	 * non-empty string such as 4711 sets skuEvent to OPEN_POPUP, while null or a zero-length
	 * string sets CLEAR. The null test comes first, so a null sku never reaches isEmpty.
	 */
	public void setSku(final String sku) {
		log.debug("firePropertyChange(sku,{},{}", this.sku, sku );
		pcs.firePropertyChange("sku", this.sku, this.sku = sku);
    // Only length zero counts as empty here: a single space opens the popup just like real text,
    // because no trimming is done.
    if (sku!=null&&!sku.isEmpty()) {
			// The event goes through setSkuEvent rather than a direct field write, so skuEvent
			// listeners are notified. OPEN_POPUP is not SELECTED, so this path never triggers the
			// state machine.
			setSkuEvent(YSuggestTextFieldEvents.OPEN_POPUP);
    } else {
			// CLEAR is sent again on each null or empty set, even when skuEvent already holds
			// CLEAR, because setSkuEvent does not compare with the previous value before firing.
			setSkuEvent(YSuggestTextFieldEvents.CLEAR);
    }
	}

	/**
	 * This flag is independent of skuEntryEnabled and _skuEnabled further down; init clears all
	 * three, but each setter changes only its own flag.
	 */
	private Boolean skuEnabled;

	public Boolean getSkuEnabled() {
		return skuEnabled;
	}

	public void setSkuEnabled(final Boolean skuEnabled) {
		log.debug("firePropertyChange(\"skuEnabled\",{},{}", this.skuEnabled, skuEnabled );
		pcs.firePropertyChange("skuEnabled", this.skuEnabled, this.skuEnabled = skuEnabled);
	}

	/**
	 * The last suggest-field event for sku. setSku writes only OPEN_POPUP or CLEAR here, so
	 * SELECTED can only arrive through an outside call to setSkuEvent.
	 */
	private YSuggestTextFieldEvents skuEvent;

	public YSuggestTextFieldEvents getSkuEvent() {
		return skuEvent;
	}

	/**
	 * The new value is stored and announced first, then checked. SELECTED with a state machine
	 * attached sends a TRIGGER MessageEvent named onSkuSelection, with the state machine itself as
	 * the first argument. Setting SELECTED twice sends two triggers, because the test looks at the
	 * argument, not at whether the value changed.
	 */
	public void setSkuEvent(final YSuggestTextFieldEvents skuEvent) {
		log.debug("firePropertyChange(\"skuEvent\",{},{}", this.skuEvent, skuEvent );
		pcs.firePropertyChange("skuEvent", this.skuEvent, this.skuEvent = skuEvent);
    // With no state machine attached, the selection is only stored and announced. Nothing is
    // queued, so a SELECTED set before attachment never reaches the state machine later.
    if (skuEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			// The trigger is sent after skuEvent already holds SELECTED and after sku was set, so
			// handlers reading getSkuEvent or getSku see the current values.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSkuSelection"));
    }
	}

	/**
	 * A separate display string. Setting it does not touch sku or skuEvent and never reaches the
	 * state machine.
	 */
	private String skushow;

	public String getSkushow() {
		return skushow;
	}

	public void setSkushow(final String skushow) {
		log.debug("firePropertyChange(skushow,{},{}", this.skushow, skushow );
		pcs.firePropertyChange("skushow", this.skushow, this.skushow = skushow);
	}

	private Boolean skushowEnabled;

	public Boolean getSkushowEnabled() {
		return skushowEnabled;
	}

	public void setSkushowEnabled(final Boolean skushowEnabled) {
		log.debug("firePropertyChange(\"skushowEnabled\",{},{}", this.skushowEnabled, skushowEnabled );
		pcs.firePropertyChange("skushowEnabled", this.skushowEnabled, this.skushowEnabled = skushowEnabled);
	}

	/**
	 * A Double object, where null means not set and is distinct from 0.0. Arithmetic on the
	 * unboxed getter result throws a NullPointerException until a value is stored.
	 */
	private Double paymentTotal;

	public Double getPaymentTotal() {
		return paymentTotal;
	}

	/**
	 * The value is stored as given, with no rounding and no link to the other payment properties.
	 * paymentChange and paymentPayed are not recalculated when this changes.
	 */
	public void setPaymentTotal(final Double paymentTotal) {
		log.debug("firePropertyChange(paymentTotal,{},{}", this.paymentTotal, paymentTotal );
		pcs.firePropertyChange("paymentTotal", this.paymentTotal, this.paymentTotal = paymentTotal);
	}

	private Boolean paymentTotalEnabled;

	public Boolean getPaymentTotalEnabled() {
		return paymentTotalEnabled;
	}

	public void setPaymentTotalEnabled(final Boolean paymentTotalEnabled) {
		log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", this.paymentTotalEnabled, paymentTotalEnabled );
		pcs.firePropertyChange("paymentTotalEnabled", this.paymentTotalEnabled, this.paymentTotalEnabled = paymentTotalEnabled);
	}

	/**
	 * This is held as text, while paymentTotal, paymentChange and paymentPayed are Double. A given
	 * amount such as 20.50 arrives as the string 20.50, and any conversion happens outside this
	 * class.
	 */
	private String paymentGiven;

	public String getPaymentGiven() {
		return paymentGiven;
	}

	public void setPaymentGiven(final String paymentGiven) {
		log.debug("firePropertyChange(paymentGiven,{},{}", this.paymentGiven, paymentGiven );
		pcs.firePropertyChange("paymentGiven", this.paymentGiven, this.paymentGiven = paymentGiven);
	}

	private Boolean paymentGivenEnabled;

	public Boolean getPaymentGivenEnabled() {
		return paymentGivenEnabled;
	}

	public void setPaymentGivenEnabled(final Boolean paymentGivenEnabled) {
		log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", this.paymentGivenEnabled, paymentGivenEnabled );
		pcs.firePropertyChange("paymentGivenEnabled", this.paymentGivenEnabled, this.paymentGivenEnabled = paymentGivenEnabled);
	}

	/**
	 * No relation among the payment values is kept here. For a total of 17.30 and 20.00 given, the
	 * 2.70 change has to be computed by a caller and passed to setPaymentChange.
	 */
	private Double paymentChange;

	public Double getPaymentChange() {
		return paymentChange;
	}

	public void setPaymentChange(final Double paymentChange) {
		log.debug("firePropertyChange(paymentChange,{},{}", this.paymentChange, paymentChange );
		pcs.firePropertyChange("paymentChange", this.paymentChange, this.paymentChange = paymentChange);
	}

	private Boolean paymentChangeEnabled;

	public Boolean getPaymentChangeEnabled() {
		return paymentChangeEnabled;
	}

	public void setPaymentChangeEnabled(final Boolean paymentChangeEnabled) {
		log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", this.paymentChangeEnabled, paymentChangeEnabled );
		pcs.firePropertyChange("paymentChangeEnabled", this.paymentChangeEnabled, this.paymentChangeEnabled = paymentChangeEnabled);
	}

	/**
	 * An independent Double; setting it does not mark paymentTotal as settled or change any
	 * enabled flag.
	 */
	private Double paymentPayed;

	public Double getPaymentPayed() {
		return paymentPayed;
	}

	public void setPaymentPayed(final Double paymentPayed) {
		log.debug("firePropertyChange(paymentPayed,{},{}", this.paymentPayed, paymentPayed );
		pcs.firePropertyChange("paymentPayed", this.paymentPayed, this.paymentPayed = paymentPayed);
	}

	private Boolean paymentPayedEnabled;

	public Boolean getPaymentPayedEnabled() {
		return paymentPayedEnabled;
	}

	public void setPaymentPayedEnabled(final Boolean paymentPayedEnabled) {
		log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", this.paymentPayedEnabled, paymentPayedEnabled );
		pcs.firePropertyChange("paymentPayedEnabled", this.paymentPayedEnabled, this.paymentPayedEnabled = paymentPayedEnabled);
	}

	/**
	 * qty is numeric and qtyinput below is its text counterpart. Setting one never updates the
	 * other, so a caller that parses qtyinput must set qty itself.
	 */
	private Double qty;

	public Double getQty() {
		return qty;
	}

	public void setQty(final Double qty) {
		log.debug("firePropertyChange(qty,{},{}", this.qty, qty );
		pcs.firePropertyChange("qty", this.qty, this.qty = qty);
	}

	private Boolean qtyEnabled;

	public Boolean getQtyEnabled() {
		return qtyEnabled;
	}

	public void setQtyEnabled(final Boolean qtyEnabled) {
		log.debug("firePropertyChange(\"qtyEnabled\",{},{}", this.qtyEnabled, qtyEnabled );
		pcs.firePropertyChange("qtyEnabled", this.qtyEnabled, this.qtyEnabled = qtyEnabled);
	}

	/**
	 * A raw input string with no parsing or validation; text such as 2,5 is stored exactly as
	 * typed.
	 */
	private String qtyinput;

	public String getQtyinput() {
		return qtyinput;
	}

	public void setQtyinput(final String qtyinput) {
		log.debug("firePropertyChange(qtyinput,{},{}", this.qtyinput, qtyinput );
		pcs.firePropertyChange("qtyinput", this.qtyinput, this.qtyinput = qtyinput);
	}

	private Boolean qtyinputEnabled;

	public Boolean getQtyinputEnabled() {
		return qtyinputEnabled;
	}

	public void setQtyinputEnabled(final Boolean qtyinputEnabled) {
		log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", this.qtyinputEnabled, qtyinputEnabled );
		pcs.firePropertyChange("qtyinputEnabled", this.qtyinputEnabled, this.qtyinputEnabled = qtyinputEnabled);
	}

	/**
	 * totalAmount and amount are separate Double properties, and neither is derived from qty and
	 * price here.
	 */
	private Double totalAmount;

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(final Double totalAmount) {
		log.debug("firePropertyChange(totalAmount,{},{}", this.totalAmount, totalAmount );
		pcs.firePropertyChange("totalAmount", this.totalAmount, this.totalAmount = totalAmount);
	}

	private Boolean totalAmountEnabled;

	public Boolean getTotalAmountEnabled() {
		return totalAmountEnabled;
	}

	public void setTotalAmountEnabled(final Boolean totalAmountEnabled) {
		log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", this.totalAmountEnabled, totalAmountEnabled );
		pcs.firePropertyChange("totalAmountEnabled", this.totalAmountEnabled, this.totalAmountEnabled = totalAmountEnabled);
	}

	/**
	 * Setting amount does not add to totalAmount. A line of 3 at 1.50 gives an amount of 4.50 only
	 * if a caller computes and sets it.
	 */
	private Double amount;

	public Double getAmount() {
		return amount;
	}

	public void setAmount(final Double amount) {
		log.debug("firePropertyChange(amount,{},{}", this.amount, amount );
		pcs.firePropertyChange("amount", this.amount, this.amount = amount);
	}

	private Boolean amountEnabled;

	public Boolean getAmountEnabled() {
		return amountEnabled;
	}

	public void setAmountEnabled(final Boolean amountEnabled) {
		log.debug("firePropertyChange(\"amountEnabled\",{},{}", this.amountEnabled, amountEnabled );
		pcs.firePropertyChange("amountEnabled", this.amountEnabled, this.amountEnabled = amountEnabled);
	}

	/**
	 * A numeric price, paired with the text field priceinput. The two are synchronised only by
	 * whoever sets them.
	 */
	private Double price;

	public Double getPrice() {
		return price;
	}

	public void setPrice(final Double price) {
		log.debug("firePropertyChange(price,{},{}", this.price, price );
		pcs.firePropertyChange("price", this.price, this.price = price);
	}

	private Boolean priceEnabled;

	public Boolean getPriceEnabled() {
		return priceEnabled;
	}

	public void setPriceEnabled(final Boolean priceEnabled) {
		log.debug("firePropertyChange(\"priceEnabled\",{},{}", this.priceEnabled, priceEnabled );
		pcs.firePropertyChange("priceEnabled", this.priceEnabled, this.priceEnabled = priceEnabled);
	}

	/**
	 * Text form of the price, stored without parsing, so an empty string and null are kept as
	 * different values.
	 */
	private String priceinput;

	public String getPriceinput() {
		return priceinput;
	}

	public void setPriceinput(final String priceinput) {
		log.debug("firePropertyChange(priceinput,{},{}", this.priceinput, priceinput );
		pcs.firePropertyChange("priceinput", this.priceinput, this.priceinput = priceinput);
	}

	private Boolean priceinputEnabled;

	public Boolean getPriceinputEnabled() {
		return priceinputEnabled;
	}

	public void setPriceinputEnabled(final Boolean priceinputEnabled) {
		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}", this.priceinputEnabled, priceinputEnabled );
		pcs.firePropertyChange("priceinputEnabled", this.priceinputEnabled, this.priceinputEnabled = priceinputEnabled);
	}

	/**
	 * A numeric rebate, kept apart from rebateinput. No percentage or amount interpretation is
	 * applied here.
	 */
	private Double rebate;

	public Double getRebate() {
		return rebate;
	}

	public void setRebate(final Double rebate) {
		log.debug("firePropertyChange(rebate,{},{}", this.rebate, rebate );
		pcs.firePropertyChange("rebate", this.rebate, this.rebate = rebate);
	}

	private Boolean rebateEnabled;

	public Boolean getRebateEnabled() {
		return rebateEnabled;
	}

	public void setRebateEnabled(final Boolean rebateEnabled) {
		log.debug("firePropertyChange(\"rebateEnabled\",{},{}", this.rebateEnabled, rebateEnabled );
		pcs.firePropertyChange("rebateEnabled", this.rebateEnabled, this.rebateEnabled = rebateEnabled);
	}

	/**
	 * Rebate text as entered. setRebate is not called from here, so rebate keeps its old value
	 * when only this changes.
	 */
	private String rebateinput;

	public String getRebateinput() {
		return rebateinput;
	}

	public void setRebateinput(final String rebateinput) {
		log.debug("firePropertyChange(rebateinput,{},{}", this.rebateinput, rebateinput );
		pcs.firePropertyChange("rebateinput", this.rebateinput, this.rebateinput = rebateinput);
	}

	private Boolean rebateinputEnabled;

	public Boolean getRebateinputEnabled() {
		return rebateinputEnabled;
	}

	public void setRebateinputEnabled(final Boolean rebateinputEnabled) {
		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}", this.rebateinputEnabled, rebateinputEnabled );
		pcs.firePropertyChange("rebateinputEnabled", this.rebateinputEnabled, this.rebateinputEnabled = rebateinputEnabled);
	}

	/**
	 * rate and tax are stored independently. Changing rate does not recompute tax or any amount.
	 */
	private Double rate;

	public Double getRate() {
		return rate;
	}

	public void setRate(final Double rate) {
		log.debug("firePropertyChange(rate,{},{}", this.rate, rate );
		pcs.firePropertyChange("rate", this.rate, this.rate = rate);
	}

	private Boolean rateEnabled;

	public Boolean getRateEnabled() {
		return rateEnabled;
	}

	public void setRateEnabled(final Boolean rateEnabled) {
		log.debug("firePropertyChange(\"rateEnabled\",{},{}", this.rateEnabled, rateEnabled );
		pcs.firePropertyChange("rateEnabled", this.rateEnabled, this.rateEnabled = rateEnabled);
	}

	/**
	 * A plain Double; a null tax stays null even when rate and amount are both set.
	 */
	private Double tax;

	public Double getTax() {
		return tax;
	}

	public void setTax(final Double tax) {
		log.debug("firePropertyChange(tax,{},{}", this.tax, tax );
		pcs.firePropertyChange("tax", this.tax, this.tax = tax);
	}

	private Boolean taxEnabled;

	public Boolean getTaxEnabled() {
		return taxEnabled;
	}

	public void setTaxEnabled(final Boolean taxEnabled) {
		log.debug("firePropertyChange(\"taxEnabled\",{},{}", this.taxEnabled, taxEnabled );
		pcs.firePropertyChange("taxEnabled", this.taxEnabled, this.taxEnabled = taxEnabled);
	}

	/**
	 * Display text for the product. It is not linked to prodname, prdnm or the product suggest
	 * fields below.
	 */
	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(final String productName) {
		log.debug("firePropertyChange(productName,{},{}", this.productName, productName );
		pcs.firePropertyChange("productName", this.productName, this.productName = productName);
	}

	private Boolean productNameEnabled;

	public Boolean getProductNameEnabled() {
		return productNameEnabled;
	}

	public void setProductNameEnabled(final Boolean productNameEnabled) {
		log.debug("firePropertyChange(\"productNameEnabled\",{},{}", this.productNameEnabled, productNameEnabled );
		pcs.firePropertyChange("productNameEnabled", this.productNameEnabled, this.productNameEnabled = productNameEnabled);
	}

	/**
	 * Stored as a string and only announced; no terminal is contacted when it changes.
	 */
	private String paymentTerminal;

	public String getPaymentTerminal() {
		return paymentTerminal;
	}

	public void setPaymentTerminal(final String paymentTerminal) {
		log.debug("firePropertyChange(paymentTerminal,{},{}", this.paymentTerminal, paymentTerminal );
		pcs.firePropertyChange("paymentTerminal", this.paymentTerminal, this.paymentTerminal = paymentTerminal);
	}

	private Boolean paymentTerminalEnabled;

	public Boolean getPaymentTerminalEnabled() {
		return paymentTerminalEnabled;
	}

	public void setPaymentTerminalEnabled(final Boolean paymentTerminalEnabled) {
		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", this.paymentTerminalEnabled, paymentTerminalEnabled );
		pcs.firePropertyChange("paymentTerminalEnabled", this.paymentTerminalEnabled, this.paymentTerminalEnabled = paymentTerminalEnabled);
	}

	/**
	 * An Integer rather than a Double, so it holds whole numbers only, and it is null until set.
	 */
	private Integer customerno;

	public Integer getCustomerno() {
		return customerno;
	}

	public void setCustomerno(final Integer customerno) {
		log.debug("firePropertyChange(customerno,{},{}", this.customerno, customerno );
		pcs.firePropertyChange("customerno", this.customerno, this.customerno = customerno);
	}

	private Boolean customernoEnabled;

	public Boolean getCustomernoEnabled() {
		return customernoEnabled;
	}

	public void setCustomernoEnabled(final Boolean customernoEnabled) {
		log.debug("firePropertyChange(\"customernoEnabled\",{},{}", this.customernoEnabled, customernoEnabled );
		pcs.firePropertyChange("customernoEnabled", this.customernoEnabled, this.customernoEnabled = customernoEnabled);
	}

	/**
	 * The address fields from here through city are independent strings. Changing the customer
	 * number does not load or clear any of them.
	 */
	private String customername;

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(final String customername) {
		log.debug("firePropertyChange(customername,{},{}", this.customername, customername );
		pcs.firePropertyChange("customername", this.customername, this.customername = customername);
	}

	private Boolean customernameEnabled;

	public Boolean getCustomernameEnabled() {
		return customernameEnabled;
	}

	public void setCustomernameEnabled(final Boolean customernameEnabled) {
		log.debug("firePropertyChange(\"customernameEnabled\",{},{}", this.customernameEnabled, customernameEnabled );
		pcs.firePropertyChange("customernameEnabled", this.customernameEnabled, this.customernameEnabled = customernameEnabled);
	}

	private String street;

	public String getStreet() {
		return street;
	}

	public void setStreet(final String street) {
		log.debug("firePropertyChange(street,{},{}", this.street, street );
		pcs.firePropertyChange("street", this.street, this.street = street);
	}

	private Boolean streetEnabled;

	public Boolean getStreetEnabled() {
		return streetEnabled;
	}

	public void setStreetEnabled(final Boolean streetEnabled) {
		log.debug("firePropertyChange(\"streetEnabled\",{},{}", this.streetEnabled, streetEnabled );
		pcs.firePropertyChange("streetEnabled", this.streetEnabled, this.streetEnabled = streetEnabled);
	}

	private String nameOfCountry;

	public String getNameOfCountry() {
		return nameOfCountry;
	}

	public void setNameOfCountry(final String nameOfCountry) {
		log.debug("firePropertyChange(nameOfCountry,{},{}", this.nameOfCountry, nameOfCountry );
		pcs.firePropertyChange("nameOfCountry", this.nameOfCountry, this.nameOfCountry = nameOfCountry);
	}

	private Boolean nameOfCountryEnabled;

	public Boolean getNameOfCountryEnabled() {
		return nameOfCountryEnabled;
	}

	public void setNameOfCountryEnabled(final Boolean nameOfCountryEnabled) {
		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}", this.nameOfCountryEnabled, nameOfCountryEnabled );
		pcs.firePropertyChange("nameOfCountryEnabled", this.nameOfCountryEnabled, this.nameOfCountryEnabled = nameOfCountryEnabled);
	}

	/**
	 * Kept as a String, so a code such as 01067 keeps its leading zero, which an Integer would
	 * drop.
	 */
	private String zipcode;

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(final String zipcode) {
		log.debug("firePropertyChange(zipcode,{},{}", this.zipcode, zipcode );
		pcs.firePropertyChange("zipcode", this.zipcode, this.zipcode = zipcode);
	}

	private Boolean zipcodeEnabled;

	public Boolean getZipcodeEnabled() {
		return zipcodeEnabled;
	}

	public void setZipcodeEnabled(final Boolean zipcodeEnabled) {
		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}", this.zipcodeEnabled, zipcodeEnabled );
		pcs.firePropertyChange("zipcodeEnabled", this.zipcodeEnabled, this.zipcodeEnabled = zipcodeEnabled);
	}

	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(final String city) {
		log.debug("firePropertyChange(city,{},{}", this.city, city );
		pcs.firePropertyChange("city", this.city, this.city = city);
	}

	private Boolean cityEnabled;

	public Boolean getCityEnabled() {
		return cityEnabled;
	}

	public void setCityEnabled(final Boolean cityEnabled) {
		log.debug("firePropertyChange(\"cityEnabled\",{},{}", this.cityEnabled, cityEnabled );
		pcs.firePropertyChange("cityEnabled", this.cityEnabled, this.cityEnabled = cityEnabled);
	}

	/**
	 * This is text, not a Boolean, so any test of it as true or false is left to whoever reads the
	 * property.
	 */
	private String grossflag;

	public String getGrossflag() {
		return grossflag;
	}

	public void setGrossflag(final String grossflag) {
		log.debug("firePropertyChange(grossflag,{},{}", this.grossflag, grossflag );
		pcs.firePropertyChange("grossflag", this.grossflag, this.grossflag = grossflag);
	}

	private Boolean grossflagEnabled;

	public Boolean getGrossflagEnabled() {
		return grossflagEnabled;
	}

	public void setGrossflagEnabled(final Boolean grossflagEnabled) {
		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}", this.grossflagEnabled, grossflagEnabled );
		pcs.firePropertyChange("grossflagEnabled", this.grossflagEnabled, this.grossflagEnabled = grossflagEnabled);
	}

	/**
	 * An Integer like customerno; setting null is allowed and fires (old, null).
	 */
	private Integer slipno;

	public Integer getSlipno() {
		return slipno;
	}

	public void setSlipno(final Integer slipno) {
		log.debug("firePropertyChange(slipno,{},{}", this.slipno, slipno );
		pcs.firePropertyChange("slipno", this.slipno, this.slipno = slipno);
	}

	private Boolean slipnoEnabled;

	public Boolean getSlipnoEnabled() {
		return slipnoEnabled;
	}

	public void setSlipnoEnabled(final Boolean slipnoEnabled) {
		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}", this.slipnoEnabled, slipnoEnabled );
		pcs.firePropertyChange("slipnoEnabled", this.slipnoEnabled, this.slipnoEnabled = slipnoEnabled);
	}

	/**
	 * A Double separate from qty, so a return quantity of 1 does not reduce qty here.
	 */
	private Double returnqty;

	public Double getReturnqty() {
		return returnqty;
	}

	public void setReturnqty(final Double returnqty) {
		log.debug("firePropertyChange(returnqty,{},{}", this.returnqty, returnqty );
		pcs.firePropertyChange("returnqty", this.returnqty, this.returnqty = returnqty);
	}

	private Boolean returnqtyEnabled;

	public Boolean getReturnqtyEnabled() {
		return returnqtyEnabled;
	}

	public void setReturnqtyEnabled(final Boolean returnqtyEnabled) {
		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}", this.returnqtyEnabled, returnqtyEnabled );
		pcs.firePropertyChange("returnqtyEnabled", this.returnqtyEnabled, this.returnqtyEnabled = returnqtyEnabled);
	}

	/**
	 * A free string, not parsed here; its enabled flag closinpEnabled is cleared by init while the
	 * text remains.
	 */
	private String closinp;

	public String getClosinp() {
		return closinp;
	}

	public void setClosinp(final String closinp) {
		log.debug("firePropertyChange(closinp,{},{}", this.closinp, closinp );
		pcs.firePropertyChange("closinp", this.closinp, this.closinp = closinp);
	}

	private Boolean closinpEnabled;

	public Boolean getClosinpEnabled() {
		return closinpEnabled;
	}

	public void setClosinpEnabled(final Boolean closinpEnabled) {
		log.debug("firePropertyChange(\"closinpEnabled\",{},{}", this.closinpEnabled, closinpEnabled );
		pcs.firePropertyChange("closinpEnabled", this.closinpEnabled, this.closinpEnabled = closinpEnabled);
	}

	/**
	 * A Double, so whole counts such as 5 are held as 5.0.
	 */
	private Double noof;

	public Double getNoof() {
		return noof;
	}

	public void setNoof(final Double noof) {
		log.debug("firePropertyChange(noof,{},{}", this.noof, noof );
		pcs.firePropertyChange("noof", this.noof, this.noof = noof);
	}

	private Boolean noofEnabled;

	public Boolean getNoofEnabled() {
		return noofEnabled;
	}

	public void setNoofEnabled(final Boolean noofEnabled) {
		log.debug("firePropertyChange(\"noofEnabled\",{},{}", this.noofEnabled, noofEnabled );
		pcs.firePropertyChange("noofEnabled", this.noofEnabled, this.noofEnabled = noofEnabled);
	}

	private Double suamount;

	public Double getSuamount() {
		return suamount;
	}

	public void setSuamount(final Double suamount) {
		log.debug("firePropertyChange(suamount,{},{}", this.suamount, suamount );
		pcs.firePropertyChange("suamount", this.suamount, this.suamount = suamount);
	}

	private Boolean suamountEnabled;

	public Boolean getSuamountEnabled() {
		return suamountEnabled;
	}

	public void setSuamountEnabled(final Boolean suamountEnabled) {
		log.debug("firePropertyChange(\"suamountEnabled\",{},{}", this.suamountEnabled, suamountEnabled );
		pcs.firePropertyChange("suamountEnabled", this.suamountEnabled, this.suamountEnabled = suamountEnabled);
	}

	/**
	 * None of the sums is kept consistent here. After setting sumcoins to 12.50 and sumpaper to
	 * 100.00, cashsum stays unchanged until someone sets it to 112.50.
	 */
	private Double sumcoins;

	public Double getSumcoins() {
		return sumcoins;
	}

	public void setSumcoins(final Double sumcoins) {
		log.debug("firePropertyChange(sumcoins,{},{}", this.sumcoins, sumcoins );
		pcs.firePropertyChange("sumcoins", this.sumcoins, this.sumcoins = sumcoins);
	}

	private Boolean sumcoinsEnabled;

	public Boolean getSumcoinsEnabled() {
		return sumcoinsEnabled;
	}

	public void setSumcoinsEnabled(final Boolean sumcoinsEnabled) {
		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", this.sumcoinsEnabled, sumcoinsEnabled );
		pcs.firePropertyChange("sumcoinsEnabled", this.sumcoinsEnabled, this.sumcoinsEnabled = sumcoinsEnabled);
	}

	private Double sumpaper;

	public Double getSumpaper() {
		return sumpaper;
	}

	public void setSumpaper(final Double sumpaper) {
		log.debug("firePropertyChange(sumpaper,{},{}", this.sumpaper, sumpaper );
		pcs.firePropertyChange("sumpaper", this.sumpaper, this.sumpaper = sumpaper);
	}

	private Boolean sumpaperEnabled;

	public Boolean getSumpaperEnabled() {
		return sumpaperEnabled;
	}

	public void setSumpaperEnabled(final Boolean sumpaperEnabled) {
		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", this.sumpaperEnabled, sumpaperEnabled );
		pcs.firePropertyChange("sumpaperEnabled", this.sumpaperEnabled, this.sumpaperEnabled = sumpaperEnabled);
	}

	/**
	 * Not derived from sumcoins and sumpaper; it holds whatever was last passed in.
	 */
	private Double cashsum;

	public Double getCashsum() {
		return cashsum;
	}

	public void setCashsum(final Double cashsum) {
		log.debug("firePropertyChange(cashsum,{},{}", this.cashsum, cashsum );
		pcs.firePropertyChange("cashsum", this.cashsum, this.cashsum = cashsum);
	}

	private Boolean cashsumEnabled;

	public Boolean getCashsumEnabled() {
		return cashsumEnabled;
	}

	public void setCashsumEnabled(final Boolean cashsumEnabled) {
		log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", this.cashsumEnabled, cashsumEnabled );
		pcs.firePropertyChange("cashsumEnabled", this.cashsumEnabled, this.cashsumEnabled = cashsumEnabled);
	}

	/**
	 * Also set independently; for a cash sum of 112.50 plus other means of payment, the total has
	 * to be computed outside.
	 */
	private Double totalsum;

	public Double getTotalsum() {
		return totalsum;
	}

	public void setTotalsum(final Double totalsum) {
		log.debug("firePropertyChange(totalsum,{},{}", this.totalsum, totalsum );
		pcs.firePropertyChange("totalsum", this.totalsum, this.totalsum = totalsum);
	}

	private Boolean totalsumEnabled;

	public Boolean getTotalsumEnabled() {
		return totalsumEnabled;
	}

	public void setTotalsumEnabled(final Boolean totalsumEnabled) {
		log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", this.totalsumEnabled, totalsumEnabled );
		pcs.firePropertyChange("totalsumEnabled", this.totalsumEnabled, this.totalsumEnabled = totalsumEnabled);
	}

	/**
	 * The name of the current coin row, shown as text. It does not select or look up anything when
	 * set.
	 */
	private String nameofcoin;

	public String getNameofcoin() {
		return nameofcoin;
	}

	public void setNameofcoin(final String nameofcoin) {
		log.debug("firePropertyChange(nameofcoin,{},{}", this.nameofcoin, nameofcoin );
		pcs.firePropertyChange("nameofcoin", this.nameofcoin, this.nameofcoin = nameofcoin);
	}

	private Boolean nameofcoinEnabled;

	public Boolean getNameofcoinEnabled() {
		return nameofcoinEnabled;
	}

	public void setNameofcoinEnabled(final Boolean nameofcoinEnabled) {
		log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", this.nameofcoinEnabled, nameofcoinEnabled );
		pcs.firePropertyChange("nameofcoinEnabled", this.nameofcoinEnabled, this.nameofcoinEnabled = nameofcoinEnabled);
	}

	/**
	 * A Double, so a count of 3 is held as 3.0. It is not multiplied into sumforcoin here.
	 */
	private Double nofcoin;

	public Double getNofcoin() {
		return nofcoin;
	}

	public void setNofcoin(final Double nofcoin) {
		log.debug("firePropertyChange(nofcoin,{},{}", this.nofcoin, nofcoin );
		pcs.firePropertyChange("nofcoin", this.nofcoin, this.nofcoin = nofcoin);
	}

	private Boolean nofcoinEnabled;

	public Boolean getNofcoinEnabled() {
		return nofcoinEnabled;
	}

	public void setNofcoinEnabled(final Boolean nofcoinEnabled) {
		log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", this.nofcoinEnabled, nofcoinEnabled );
		pcs.firePropertyChange("nofcoinEnabled", this.nofcoinEnabled, this.nofcoinEnabled = nofcoinEnabled);
	}

	/**
	 * Not computed from nofcoin: 3 coins of 2.00 give a sumforcoin of 6.00 only if a caller sets
	 * it.
	 */
	private Double sumforcoin;

	public Double getSumforcoin() {
		return sumforcoin;
	}

	public void setSumforcoin(final Double sumforcoin) {
		log.debug("firePropertyChange(sumforcoin,{},{}", this.sumforcoin, sumforcoin );
		pcs.firePropertyChange("sumforcoin", this.sumforcoin, this.sumforcoin = sumforcoin);
	}

	private Boolean sumforcoinEnabled;

	public Boolean getSumforcoinEnabled() {
		return sumforcoinEnabled;
	}

	public void setSumforcoinEnabled(final Boolean sumforcoinEnabled) {
		log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", this.sumforcoinEnabled, sumforcoinEnabled );
		pcs.firePropertyChange("sumforcoinEnabled", this.sumforcoinEnabled, this.sumforcoinEnabled = sumforcoinEnabled);
	}

	/**
	 * The bill trio mirrors the coin trio above, with the same independent storage and no derived
	 * values.
	 */
	private String nameofbill;

	public String getNameofbill() {
		return nameofbill;
	}

	public void setNameofbill(final String nameofbill) {
		log.debug("firePropertyChange(nameofbill,{},{}", this.nameofbill, nameofbill );
		pcs.firePropertyChange("nameofbill", this.nameofbill, this.nameofbill = nameofbill);
	}

	private Boolean nameofbillEnabled;

	public Boolean getNameofbillEnabled() {
		return nameofbillEnabled;
	}

	public void setNameofbillEnabled(final Boolean nameofbillEnabled) {
		log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", this.nameofbillEnabled, nameofbillEnabled );
		pcs.firePropertyChange("nameofbillEnabled", this.nameofbillEnabled, this.nameofbillEnabled = nameofbillEnabled);
	}

	/**
	 * A Double like nofcoin; setting it leaves sumforbill unchanged.
	 */
	private Double nofbill;

	public Double getNofbill() {
		return nofbill;
	}

	public void setNofbill(final Double nofbill) {
		log.debug("firePropertyChange(nofbill,{},{}", this.nofbill, nofbill );
		pcs.firePropertyChange("nofbill", this.nofbill, this.nofbill = nofbill);
	}

	private Boolean nofbillEnabled;

	public Boolean getNofbillEnabled() {
		return nofbillEnabled;
	}

	public void setNofbillEnabled(final Boolean nofbillEnabled) {
		log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", this.nofbillEnabled, nofbillEnabled );
		pcs.firePropertyChange("nofbillEnabled", this.nofbillEnabled, this.nofbillEnabled = nofbillEnabled);
	}

	/**
	 * Stored as given; 4 bills of 20.00 appear here as 80.00 only after an explicit set.
	 */
	private Double sumforbill;

	public Double getSumforbill() {
		return sumforbill;
	}

	public void setSumforbill(final Double sumforbill) {
		log.debug("firePropertyChange(sumforbill,{},{}", this.sumforbill, sumforbill );
		pcs.firePropertyChange("sumforbill", this.sumforbill, this.sumforbill = sumforbill);
	}

	private Boolean sumforbillEnabled;

	public Boolean getSumforbillEnabled() {
		return sumforbillEnabled;
	}

	public void setSumforbillEnabled(final Boolean sumforbillEnabled) {
		log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", this.sumforbillEnabled, sumforbillEnabled );
		pcs.firePropertyChange("sumforbillEnabled", this.sumforbillEnabled, this.sumforbillEnabled = sumforbillEnabled);
	}

	/**
	 * A text label paired with sumformethod below; neither updates the other.
	 */
	private String nameofmethod;

	public String getNameofmethod() {
		return nameofmethod;
	}

	public void setNameofmethod(final String nameofmethod) {
		log.debug("firePropertyChange(nameofmethod,{},{}", this.nameofmethod, nameofmethod );
		pcs.firePropertyChange("nameofmethod", this.nameofmethod, this.nameofmethod = nameofmethod);
	}

	private Boolean nameofmethodEnabled;

	public Boolean getNameofmethodEnabled() {
		return nameofmethodEnabled;
	}

	public void setNameofmethodEnabled(final Boolean nameofmethodEnabled) {
		log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", this.nameofmethodEnabled, nameofmethodEnabled );
		pcs.firePropertyChange("nameofmethodEnabled", this.nameofmethodEnabled, this.nameofmethodEnabled = nameofmethodEnabled);
	}

	/**
	 * An independent Double with no link to cashsum or totalsum.
	 */
	private Double sumformethod;

	public Double getSumformethod() {
		return sumformethod;
	}

	public void setSumformethod(final Double sumformethod) {
		log.debug("firePropertyChange(sumformethod,{},{}", this.sumformethod, sumformethod );
		pcs.firePropertyChange("sumformethod", this.sumformethod, this.sumformethod = sumformethod);
	}

	private Boolean sumformethodEnabled;

	public Boolean getSumformethodEnabled() {
		return sumformethodEnabled;
	}

	public void setSumformethodEnabled(final Boolean sumformethodEnabled) {
		log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", this.sumformethodEnabled, sumformethodEnabled );
		pcs.firePropertyChange("sumformethodEnabled", this.sumformethodEnabled, this.sumformethodEnabled = sumformethodEnabled);
	}

	/**
	 * Not derived from the counted and expected sums. A counted 112.50 against an expected 115.00
	 * gives a deviation of -2.50 only if a caller sets it.
	 */
	private Double deviation;

	public Double getDeviation() {
		return deviation;
	}

	public void setDeviation(final Double deviation) {
		log.debug("firePropertyChange(deviation,{},{}", this.deviation, deviation );
		pcs.firePropertyChange("deviation", this.deviation, this.deviation = deviation);
	}

	private Boolean deviationEnabled;

	public Boolean getDeviationEnabled() {
		return deviationEnabled;
	}

	public void setDeviationEnabled(final Boolean deviationEnabled) {
		log.debug("firePropertyChange(\"deviationEnabled\",{},{}", this.deviationEnabled, deviationEnabled );
		pcs.firePropertyChange("deviationEnabled", this.deviationEnabled, this.deviationEnabled = deviationEnabled);
	}

	/**
	 * Text, not a number, so a value such as 07 keeps its leading zero.
	 */
	private String drawerToClose;

	public String getDrawerToClose() {
		return drawerToClose;
	}

	public void setDrawerToClose(final String drawerToClose) {
		log.debug("firePropertyChange(drawerToClose,{},{}", this.drawerToClose, drawerToClose );
		pcs.firePropertyChange("drawerToClose", this.drawerToClose, this.drawerToClose = drawerToClose);
	}

	private Boolean drawerToCloseEnabled;

	public Boolean getDrawerToCloseEnabled() {
		return drawerToCloseEnabled;
	}

	public void setDrawerToCloseEnabled(final Boolean drawerToCloseEnabled) {
		log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", this.drawerToCloseEnabled, drawerToCloseEnabled );
		pcs.firePropertyChange("drawerToCloseEnabled", this.drawerToCloseEnabled, this.drawerToCloseEnabled = drawerToCloseEnabled);
	}

	/**
	 * The Date reference is stored and returned as it is. Changing that Date object afterwards
	 * alters this property without any change event, because only the setter fires.
	 */
	private Date businessday;

	public Date getBusinessday() {
		return businessday;
	}

	public void setBusinessday(final Date businessday) {
		log.debug("firePropertyChange(businessday,{},{}", this.businessday, businessday );
		pcs.firePropertyChange("businessday", this.businessday, this.businessday = businessday);
	}

	private Boolean businessdayEnabled;

	public Boolean getBusinessdayEnabled() {
		return businessdayEnabled;
	}

	public void setBusinessdayEnabled(final Boolean businessdayEnabled) {
		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", this.businessdayEnabled, businessdayEnabled );
		pcs.firePropertyChange("businessdayEnabled", this.businessdayEnabled, this.businessdayEnabled = businessdayEnabled);
	}

	/**
	 * The cashier's name as text, separate from cashier; setting one does not fill the other.
	 */
	private String cashiername;

	public String getCashiername() {
		return cashiername;
	}

	public void setCashiername(final String cashiername) {
		log.debug("firePropertyChange(cashiername,{},{}", this.cashiername, cashiername );
		pcs.firePropertyChange("cashiername", this.cashiername, this.cashiername = cashiername);
	}

	private Boolean cashiernameEnabled;

	public Boolean getCashiernameEnabled() {
		return cashiernameEnabled;
	}

	public void setCashiernameEnabled(final Boolean cashiernameEnabled) {
		log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", this.cashiernameEnabled, cashiernameEnabled );
		pcs.firePropertyChange("cashiernameEnabled", this.cashiernameEnabled, this.cashiernameEnabled = cashiernameEnabled);
	}

	/**
	 * This is a separate property from _currency further down; the property string matches this
	 * field name exactly, and bindings must use it.
	 */
	private String curency;

	public String getCurency() {
		return curency;
	}

	public void setCurency(final String curency) {
		log.debug("firePropertyChange(curency,{},{}", this.curency, curency );
		pcs.firePropertyChange("curency", this.curency, this.curency = curency);
	}

	private Boolean curencyEnabled;

	public Boolean getCurencyEnabled() {
		return curencyEnabled;
	}

	public void setCurencyEnabled(final Boolean curencyEnabled) {
		log.debug("firePropertyChange(\"curencyEnabled\",{},{}", this.curencyEnabled, curencyEnabled );
		pcs.firePropertyChange("curencyEnabled", this.curencyEnabled, this.curencyEnabled = curencyEnabled);
	}

	/**
	 * Free text, not parsed here; inoutinpEnabled governs the widget, and init leaves this value
	 * alone.
	 */
	private String inoutinp;

	public String getInoutinp() {
		return inoutinp;
	}

	public void setInoutinp(final String inoutinp) {
		log.debug("firePropertyChange(inoutinp,{},{}", this.inoutinp, inoutinp );
		pcs.firePropertyChange("inoutinp", this.inoutinp, this.inoutinp = inoutinp);
	}

	private Boolean inoutinpEnabled;

	public Boolean getInoutinpEnabled() {
		return inoutinpEnabled;
	}

	public void setInoutinpEnabled(final Boolean inoutinpEnabled) {
		log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}", this.inoutinpEnabled, inoutinpEnabled );
		pcs.firePropertyChange("inoutinpEnabled", this.inoutinpEnabled, this.inoutinpEnabled = inoutinpEnabled);
	}

	/**
	 * Independent of cashiername and of cashiersgrpEnabled; none of them updates the others.
	 */
	private String cashier;

	public String getCashier() {
		return cashier;
	}

	public void setCashier(final String cashier) {
		log.debug("firePropertyChange(cashier,{},{}", this.cashier, cashier );
		pcs.firePropertyChange("cashier", this.cashier, this.cashier = cashier);
	}

	private Boolean cashierEnabled;

	public Boolean getCashierEnabled() {
		return cashierEnabled;
	}

	public void setCashierEnabled(final Boolean cashierEnabled) {
		log.debug("firePropertyChange(\"cashierEnabled\",{},{}", this.cashierEnabled, cashierEnabled );
		pcs.firePropertyChange("cashierEnabled", this.cashierEnabled, this.cashierEnabled = cashierEnabled);
	}

	/**
	 * Held as a String, not a number, so any formatting such as leading zeros is kept exactly.
	 */
	private String drawernumber;

	public String getDrawernumber() {
		return drawernumber;
	}

	public void setDrawernumber(final String drawernumber) {
		log.debug("firePropertyChange(drawernumber,{},{}", this.drawernumber, drawernumber );
		pcs.firePropertyChange("drawernumber", this.drawernumber, this.drawernumber = drawernumber);
	}

	private Boolean drawernumberEnabled;

	public Boolean getDrawernumberEnabled() {
		return drawernumberEnabled;
	}

	public void setDrawernumberEnabled(final Boolean drawernumberEnabled) {
		log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", this.drawernumberEnabled, drawernumberEnabled );
		pcs.firePropertyChange("drawernumberEnabled", this.drawernumberEnabled, this.drawernumberEnabled = drawernumberEnabled);
	}

	/**
	 * Plain text with no link to drawernumber; changing the number leaves the description as it
	 * was.
	 */
	private String drawerdescription;

	public String getDrawerdescription() {
		return drawerdescription;
	}

	public void setDrawerdescription(final String drawerdescription) {
		log.debug("firePropertyChange(drawerdescription,{},{}", this.drawerdescription, drawerdescription );
		pcs.firePropertyChange("drawerdescription", this.drawerdescription, this.drawerdescription = drawerdescription);
	}

	private Boolean drawerdescriptionEnabled;

	public Boolean getDrawerdescriptionEnabled() {
		return drawerdescriptionEnabled;
	}

	public void setDrawerdescriptionEnabled(final Boolean drawerdescriptionEnabled) {
		log.debug("firePropertyChange(\"drawerdescriptionEnabled\",{},{}", this.drawerdescriptionEnabled, drawerdescriptionEnabled );
		pcs.firePropertyChange("drawerdescriptionEnabled", this.drawerdescriptionEnabled, this.drawerdescriptionEnabled = drawerdescriptionEnabled);
	}

	/**
	 * A String, separate from the Date businessday. Setting one leaves the other as it was, so
	 * they can show different days.
	 */
	private String _businessday;

	public String get_businessday() {
		return _businessday;
	}

	public void set_businessday(final String _businessday) {
		log.debug("firePropertyChange(_businessday,{},{}", this._businessday, _businessday );
		pcs.firePropertyChange("_businessday", this._businessday, this._businessday = _businessday);
	}

	private Boolean _businessdayEnabled;

	public Boolean get_businessdayEnabled() {
		return _businessdayEnabled;
	}

	public void set_businessdayEnabled(final Boolean _businessdayEnabled) {
		log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, _businessdayEnabled );
		pcs.firePropertyChange("_businessdayEnabled", this._businessdayEnabled, this._businessdayEnabled = _businessdayEnabled);
	}

	/**
	 * A String, like _time below, so the stored text is kept exactly and not parsed into a date
	 * here.
	 */
	private String _thisday;

	public String get_thisday() {
		return _thisday;
	}

	public void set_thisday(final String _thisday) {
		log.debug("firePropertyChange(_thisday,{},{}", this._thisday, _thisday );
		pcs.firePropertyChange("_thisday", this._thisday, this._thisday = _thisday);
	}

	private Boolean _thisdayEnabled;

	public Boolean get_thisdayEnabled() {
		return _thisdayEnabled;
	}

	public void set_thisdayEnabled(final Boolean _thisdayEnabled) {
		log.debug("firePropertyChange(\"_thisdayEnabled\",{},{}", this._thisdayEnabled, _thisdayEnabled );
		pcs.firePropertyChange("_thisdayEnabled", this._thisdayEnabled, this._thisdayEnabled = _thisdayEnabled);
	}

	private String _time;

	public String get_time() {
		return _time;
	}

	public void set_time(final String _time) {
		log.debug("firePropertyChange(_time,{},{}", this._time, _time );
		pcs.firePropertyChange("_time", this._time, this._time = _time);
	}

	private Boolean _timeEnabled;

	public Boolean get_timeEnabled() {
		return _timeEnabled;
	}

	public void set_timeEnabled(final Boolean _timeEnabled) {
		log.debug("firePropertyChange(\"_timeEnabled\",{},{}", this._timeEnabled, _timeEnabled );
		pcs.firePropertyChange("_timeEnabled", this._timeEnabled, this._timeEnabled = _timeEnabled);
	}

	/**
	 * None of these cash values is computed here. With cashonhand at 200.00, removal at 50.00 and
	 * deposit at 0.00, newcashonhand becomes 150.00 only when a caller sets it.
	 */
	private Double cashonhand;

	public Double getCashonhand() {
		return cashonhand;
	}

	public void setCashonhand(final Double cashonhand) {
		log.debug("firePropertyChange(cashonhand,{},{}", this.cashonhand, cashonhand );
		pcs.firePropertyChange("cashonhand", this.cashonhand, this.cashonhand = cashonhand);
	}

	private Boolean cashonhandEnabled;

	public Boolean getCashonhandEnabled() {
		return cashonhandEnabled;
	}

	public void setCashonhandEnabled(final Boolean cashonhandEnabled) {
		log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", this.cashonhandEnabled, cashonhandEnabled );
		pcs.firePropertyChange("cashonhandEnabled", this.cashonhandEnabled, this.cashonhandEnabled = cashonhandEnabled);
	}

	/**
	 * Stored as a positive or negative Double exactly as given; no sign rule is applied.
	 */
	private Double removal;

	public Double getRemoval() {
		return removal;
	}

	public void setRemoval(final Double removal) {
		log.debug("firePropertyChange(removal,{},{}", this.removal, removal );
		pcs.firePropertyChange("removal", this.removal, this.removal = removal);
	}

	private Boolean removalEnabled;

	public Boolean getRemovalEnabled() {
		return removalEnabled;
	}

	public void setRemovalEnabled(final Boolean removalEnabled) {
		log.debug("firePropertyChange(\"removalEnabled\",{},{}", this.removalEnabled, removalEnabled );
		pcs.firePropertyChange("removalEnabled", this.removalEnabled, this.removalEnabled = removalEnabled);
	}

	/**
	 * A comment text for the removal; setting it does not require removal to be set, or the
	 * reverse.
	 */
	private String comRemoval;

	public String getComRemoval() {
		return comRemoval;
	}

	public void setComRemoval(final String comRemoval) {
		log.debug("firePropertyChange(comRemoval,{},{}", this.comRemoval, comRemoval );
		pcs.firePropertyChange("comRemoval", this.comRemoval, this.comRemoval = comRemoval);
	}

	private Boolean comRemovalEnabled;

	public Boolean getComRemovalEnabled() {
		return comRemovalEnabled;
	}

	public void setComRemovalEnabled(final Boolean comRemovalEnabled) {
		log.debug("firePropertyChange(\"comRemovalEnabled\",{},{}", this.comRemovalEnabled, comRemovalEnabled );
		pcs.firePropertyChange("comRemovalEnabled", this.comRemovalEnabled, this.comRemovalEnabled = comRemovalEnabled);
	}

	/**
	 * Independent of removal; both may hold values at the same time, because nothing here clears
	 * one when the other is set.
	 */
	private Double deposit;

	public Double getDeposit() {
		return deposit;
	}

	public void setDeposit(final Double deposit) {
		log.debug("firePropertyChange(deposit,{},{}", this.deposit, deposit );
		pcs.firePropertyChange("deposit", this.deposit, this.deposit = deposit);
	}

	private Boolean depositEnabled;

	public Boolean getDepositEnabled() {
		return depositEnabled;
	}

	public void setDepositEnabled(final Boolean depositEnabled) {
		log.debug("firePropertyChange(\"depositEnabled\",{},{}", this.depositEnabled, depositEnabled );
		pcs.firePropertyChange("depositEnabled", this.depositEnabled, this.depositEnabled = depositEnabled);
	}

	/**
	 * Text that belongs with deposit by name only; no code here links the two.
	 */
	private String comDeposit;

	public String getComDeposit() {
		return comDeposit;
	}

	public void setComDeposit(final String comDeposit) {
		log.debug("firePropertyChange(comDeposit,{},{}", this.comDeposit, comDeposit );
		pcs.firePropertyChange("comDeposit", this.comDeposit, this.comDeposit = comDeposit);
	}

	private Boolean comDepositEnabled;

	public Boolean getComDepositEnabled() {
		return comDepositEnabled;
	}

	public void setComDepositEnabled(final Boolean comDepositEnabled) {
		log.debug("firePropertyChange(\"comDepositEnabled\",{},{}", this.comDepositEnabled, comDepositEnabled );
		pcs.firePropertyChange("comDepositEnabled", this.comDepositEnabled, this.comDepositEnabled = comDepositEnabled);
	}

	/**
	 * Holds the last value set, with no update when cashonhand, removal or deposit change.
	 */
	private Double newcashonhand;

	public Double getNewcashonhand() {
		return newcashonhand;
	}

	public void setNewcashonhand(final Double newcashonhand) {
		log.debug("firePropertyChange(newcashonhand,{},{}", this.newcashonhand, newcashonhand );
		pcs.firePropertyChange("newcashonhand", this.newcashonhand, this.newcashonhand = newcashonhand);
	}

	private Boolean newcashonhandEnabled;

	public Boolean getNewcashonhandEnabled() {
		return newcashonhandEnabled;
	}

	public void setNewcashonhandEnabled(final Boolean newcashonhandEnabled) {
		log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", this.newcashonhandEnabled, newcashonhandEnabled );
		pcs.firePropertyChange("newcashonhandEnabled", this.newcashonhandEnabled, this.newcashonhandEnabled = newcashonhandEnabled);
	}

	/**
	 * A String with its own enable flag, which init resets like the others.
	 */
	private String _borderonumber;

	public String get_borderonumber() {
		return _borderonumber;
	}

	public void set_borderonumber(final String _borderonumber) {
		log.debug("firePropertyChange(_borderonumber,{},{}", this._borderonumber, _borderonumber );
		pcs.firePropertyChange("_borderonumber", this._borderonumber, this._borderonumber = _borderonumber);
	}

	private Boolean _borderonumberEnabled;

	public Boolean get_borderonumberEnabled() {
		return _borderonumberEnabled;
	}

	public void set_borderonumberEnabled(final Boolean _borderonumberEnabled) {
		log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", this._borderonumberEnabled, _borderonumberEnabled );
		pcs.firePropertyChange("_borderonumberEnabled", this._borderonumberEnabled, this._borderonumberEnabled = _borderonumberEnabled);
	}

	/**
	 * A Boolean value property, distinct from the isDepositEnabled switch below; init resets only
	 * the switch, so isDeposit may still be true after init.
	 */
	private Boolean isDeposit;

	public Boolean getIsDeposit() {
		return isDeposit;
	}

	public void setIsDeposit(final Boolean isDeposit) {
		log.debug("firePropertyChange(isDeposit,{},{}", this.isDeposit, isDeposit );
		pcs.firePropertyChange("isDeposit", this.isDeposit, this.isDeposit = isDeposit);
	}

	private Boolean isDepositEnabled;

	public Boolean getIsDepositEnabled() {
		return isDepositEnabled;
	}

	public void setIsDepositEnabled(final Boolean isDepositEnabled) {
		log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", this.isDepositEnabled, isDepositEnabled );
		pcs.firePropertyChange("isDepositEnabled", this.isDepositEnabled, this.isDepositEnabled = isDepositEnabled);
	}

	/**
	 * A Boolean value like isDeposit. A null stored here is passed to listeners as null, not as
	 * false.
	 */
	private Boolean isFillchangeForm;

	public Boolean getIsFillchangeForm() {
		return isFillchangeForm;
	}

	public void setIsFillchangeForm(final Boolean isFillchangeForm) {
		log.debug("firePropertyChange(isFillchangeForm,{},{}", this.isFillchangeForm, isFillchangeForm );
		pcs.firePropertyChange("isFillchangeForm", this.isFillchangeForm, this.isFillchangeForm = isFillchangeForm);
	}

	private Boolean isFillchangeFormEnabled;

	public Boolean getIsFillchangeFormEnabled() {
		return isFillchangeFormEnabled;
	}

	public void setIsFillchangeFormEnabled(final Boolean isFillchangeFormEnabled) {
		log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", this.isFillchangeFormEnabled, isFillchangeFormEnabled );
		pcs.firePropertyChange("isFillchangeFormEnabled", this.isFillchangeFormEnabled, this.isFillchangeFormEnabled = isFillchangeFormEnabled);
	}

	/**
	 * Separate from sku: setting it drives no suggest event and never reaches the state machine.
	 */
	private String _sku;

	public String get_sku() {
		return _sku;
	}

	public void set_sku(final String _sku) {
		log.debug("firePropertyChange(_sku,{},{}", this._sku, _sku );
		pcs.firePropertyChange("_sku", this._sku, this._sku = _sku);
	}

	private Boolean _skuEnabled;

	public Boolean get_skuEnabled() {
		return _skuEnabled;
	}

	public void set_skuEnabled(final Boolean _skuEnabled) {
		log.debug("firePropertyChange(\"_skuEnabled\",{},{}", this._skuEnabled, _skuEnabled );
		pcs.firePropertyChange("_skuEnabled", this._skuEnabled, this._skuEnabled = _skuEnabled);
	}

	/**
	 * Text independent of productName and prodname.
	 */
	private String _description;

	public String get_description() {
		return _description;
	}

	public void set_description(final String _description) {
		log.debug("firePropertyChange(_description,{},{}", this._description, _description );
		pcs.firePropertyChange("_description", this._description, this._description = _description);
	}

	private Boolean _descriptionEnabled;

	public Boolean get_descriptionEnabled() {
		return _descriptionEnabled;
	}

	public void set_descriptionEnabled(final Boolean _descriptionEnabled) {
		log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", this._descriptionEnabled, _descriptionEnabled );
		pcs.firePropertyChange("_descriptionEnabled", this._descriptionEnabled, this._descriptionEnabled = _descriptionEnabled);
	}

	/**
	 * A single string, not a list; several reasons would have to be encoded into it by the caller.
	 */
	private String _reasons;

	public String get_reasons() {
		return _reasons;
	}

	public void set_reasons(final String _reasons) {
		log.debug("firePropertyChange(_reasons,{},{}", this._reasons, _reasons );
		pcs.firePropertyChange("_reasons", this._reasons, this._reasons = _reasons);
	}

	private Boolean _reasonsEnabled;

	public Boolean get_reasonsEnabled() {
		return _reasonsEnabled;
	}

	public void set_reasonsEnabled(final Boolean _reasonsEnabled) {
		log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", this._reasonsEnabled, _reasonsEnabled );
		pcs.firePropertyChange("_reasonsEnabled", this._reasonsEnabled, this._reasonsEnabled = _reasonsEnabled);
	}

	/**
	 * A Double distinct from amount; setting either leaves the other unchanged.
	 */
	private Double _amount;

	public Double get_amount() {
		return _amount;
	}

	public void set_amount(final Double _amount) {
		log.debug("firePropertyChange(_amount,{},{}", this._amount, _amount );
		pcs.firePropertyChange("_amount", this._amount, this._amount = _amount);
	}

	private Boolean _amountEnabled;

	public Boolean get_amountEnabled() {
		return _amountEnabled;
	}

	public void set_amountEnabled(final Boolean _amountEnabled) {
		log.debug("firePropertyChange(\"_amountEnabled\",{},{}", this._amountEnabled, _amountEnabled );
		pcs.firePropertyChange("_amountEnabled", this._amountEnabled, this._amountEnabled = _amountEnabled);
	}

	/**
	 * Separate from curency above; both can hold different texts at once.
	 */
	private String _currency;

	public String get_currency() {
		return _currency;
	}

	public void set_currency(final String _currency) {
		log.debug("firePropertyChange(_currency,{},{}", this._currency, _currency );
		pcs.firePropertyChange("_currency", this._currency, this._currency = _currency);
	}

	private Boolean _currencyEnabled;

	public Boolean get_currencyEnabled() {
		return _currencyEnabled;
	}

	public void set_currencyEnabled(final Boolean _currencyEnabled) {
		log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", this._currencyEnabled, _currencyEnabled );
		pcs.firePropertyChange("_currencyEnabled", this._currencyEnabled, this._currencyEnabled = _currencyEnabled);
	}

	/**
	 * A Boolean value property, not an enable switch; init clears safeEnabled but leaves this as
	 * it is.
	 */
	private Boolean safe;

	public Boolean getSafe() {
		return safe;
	}

	public void setSafe(final Boolean safe) {
		log.debug("firePropertyChange(safe,{},{}", this.safe, safe );
		pcs.firePropertyChange("safe", this.safe, this.safe = safe);
	}

	private Boolean safeEnabled;

	public Boolean getSafeEnabled() {
		return safeEnabled;
	}

	public void setSafeEnabled(final Boolean safeEnabled) {
		log.debug("firePropertyChange(\"safeEnabled\",{},{}", this.safeEnabled, safeEnabled );
		pcs.firePropertyChange("safeEnabled", this.safeEnabled, this.safeEnabled = safeEnabled);
	}

	/**
	 * A plain product sku with no suggest event, unlike sku and prodname, so setting it never
	 * triggers the state machine.
	 */
	private String prodsku;

	public String getProdsku() {
		return prodsku;
	}

	public void setProdsku(final String prodsku) {
		log.debug("firePropertyChange(prodsku,{},{}", this.prodsku, prodsku );
		pcs.firePropertyChange("prodsku", this.prodsku, this.prodsku = prodsku);
	}

	private Boolean prodskuEnabled;

	public Boolean getProdskuEnabled() {
		return prodskuEnabled;
	}

	public void setProdskuEnabled(final Boolean prodskuEnabled) {
		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", this.prodskuEnabled, prodskuEnabled );
		pcs.firePropertyChange("prodskuEnabled", this.prodskuEnabled, this.prodskuEnabled = prodskuEnabled);
	}

	private String prodname;

	public String getProdname() {
		return prodname;
	}

	/**
	 * This follows the same chain as setSku: it stores and announces prodname, then sets
	 * prodnameEvent to OPEN_POPUP for any non-empty text, such as Milk, or to CLEAR for null or a
	 * zero-length string.
	 */
	public void setProdname(final String prodname) {
		log.debug("firePropertyChange(prodname,{},{}", this.prodname, prodname );
		pcs.firePropertyChange("prodname", this.prodname, this.prodname = prodname);
    // A text of only spaces counts as non-empty and opens the popup, since only length zero is
    // tested.
    if (prodname!=null&&!prodname.isEmpty()) {
			// This goes through setProdnameEvent so its listeners are notified; OPEN_POPUP never
			// matches SELECTED, so no trigger is sent from here.
			setProdnameEvent(YSuggestTextFieldEvents.OPEN_POPUP);
    } else {
			setProdnameEvent(YSuggestTextFieldEvents.CLEAR);
    }
	}

	private Boolean prodnameEnabled;

	public Boolean getProdnameEnabled() {
		return prodnameEnabled;
	}

	public void setProdnameEnabled(final Boolean prodnameEnabled) {
		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", this.prodnameEnabled, prodnameEnabled );
		pcs.firePropertyChange("prodnameEnabled", this.prodnameEnabled, this.prodnameEnabled = prodnameEnabled);
	}

	/**
	 * Written with OPEN_POPUP or CLEAR by setProdname; SELECTED can only come from an outside call
	 * to setProdnameEvent.
	 */
	private YSuggestTextFieldEvents prodnameEvent;

	public YSuggestTextFieldEvents getProdnameEvent() {
		return prodnameEvent;
	}

	/**
	 * The event is stored and announced, then a SELECTED value with a state machine attached sends
	 * the TRIGGER onProdnameSelection. Repeated SELECTED sets each send a trigger.
	 */
	public void setProdnameEvent(final YSuggestTextFieldEvents prodnameEvent) {
		log.debug("firePropertyChange(\"prodnameEvent\",{},{}", this.prodnameEvent, prodnameEvent );
		pcs.firePropertyChange("prodnameEvent", this.prodnameEvent, this.prodnameEvent = prodnameEvent);
    // With no state machine attached, the selection is kept only in this field and is not replayed
    // when one is attached later.
    if (prodnameEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdnameSelection"));
    }
	}

	private String prodbrand;

	public String getProdbrand() {
		return prodbrand;
	}

	public void setProdbrand(final String prodbrand) {
		log.debug("firePropertyChange(prodbrand,{},{}", this.prodbrand, prodbrand );
		pcs.firePropertyChange("prodbrand", this.prodbrand, this.prodbrand = prodbrand);
	}

	private Boolean prodbrandEnabled;

	public Boolean getProdbrandEnabled() {
		return prodbrandEnabled;
	}

	public void setProdbrandEnabled(final Boolean prodbrandEnabled) {
		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", this.prodbrandEnabled, prodbrandEnabled );
		pcs.firePropertyChange("prodbrandEnabled", this.prodbrandEnabled, this.prodbrandEnabled = prodbrandEnabled);
	}

	private String prodclass;

	public String getProdclass() {
		return prodclass;
	}

	/**
	 * This uses the same pattern for the product-class field: a non-empty prodclass leads to
	 * OPEN_POPUP, and null or a zero-length string leads to CLEAR in prodclassEvent.
	 */
	public void setProdclass(final String prodclass) {
		log.debug("firePropertyChange(prodclass,{},{}", this.prodclass, prodclass );
		pcs.firePropertyChange("prodclass", this.prodclass, this.prodclass = prodclass);
    if (prodclass!=null&&!prodclass.isEmpty()) {
			setProdclassEvent(YSuggestTextFieldEvents.OPEN_POPUP);
    } else {
			setProdclassEvent(YSuggestTextFieldEvents.CLEAR);
    }
	}

	private Boolean prodclassEnabled;

	public Boolean getProdclassEnabled() {
		return prodclassEnabled;
	}

	public void setProdclassEnabled(final Boolean prodclassEnabled) {
		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", this.prodclassEnabled, prodclassEnabled );
		pcs.firePropertyChange("prodclassEnabled", this.prodclassEnabled, this.prodclassEnabled = prodclassEnabled);
	}

	private YSuggestTextFieldEvents prodclassEvent;

	public YSuggestTextFieldEvents getProdclassEvent() {
		return prodclassEvent;
	}

	/**
	 * The event is stored and announced first, so a handler reading getProdclassEvent sees
	 * SELECTED. The trigger is onProdclassSelection and is sent only when statemachine is not
	 * null.
	 */
	public void setProdclassEvent(final YSuggestTextFieldEvents prodclassEvent) {
		log.debug("firePropertyChange(\"prodclassEvent\",{},{}", this.prodclassEvent, prodclassEvent );
		pcs.firePropertyChange("prodclassEvent", this.prodclassEvent, this.prodclassEvent = prodclassEvent);
    // The test uses the new argument, not the old value, so selecting the same class twice sends
    // the trigger twice.
    if (prodclassEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdclassSelection"));
    }
	}

	/**
	 * Separate from prodname: a plain string with no popup handling and no trigger.
	 */
	private String prdnm;

	public String getPrdnm() {
		return prdnm;
	}

	public void setPrdnm(final String prdnm) {
		log.debug("firePropertyChange(prdnm,{},{}", this.prdnm, prdnm );
		pcs.firePropertyChange("prdnm", this.prdnm, this.prdnm = prdnm);
	}

	private Boolean prdnmEnabled;

	public Boolean getPrdnmEnabled() {
		return prdnmEnabled;
	}

	public void setPrdnmEnabled(final Boolean prdnmEnabled) {
		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", this.prdnmEnabled, prdnmEnabled );
		pcs.firePropertyChange("prdnmEnabled", this.prdnmEnabled, this.prdnmEnabled = prdnmEnabled);
	}

	/**
	 * Plain label text; setting it changes nothing else in this class.
	 */
	private String plulabel;

	public String getPlulabel() {
		return plulabel;
	}

	public void setPlulabel(final String plulabel) {
		log.debug("firePropertyChange(plulabel,{},{}", this.plulabel, plulabel );
		pcs.firePropertyChange("plulabel", this.plulabel, this.plulabel = plulabel);
	}

	private Boolean plulabelEnabled;

	public Boolean getPlulabelEnabled() {
		return plulabelEnabled;
	}

	public void setPlulabelEnabled(final Boolean plulabelEnabled) {
		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", this.plulabelEnabled, plulabelEnabled );
		pcs.firePropertyChange("plulabelEnabled", this.plulabelEnabled, this.plulabelEnabled = plulabelEnabled);
	}

	/**
	 * Stored text only. This class does not route keypad input according to its value.
	 */
	private String tgtkeypad;

	public String getTgtkeypad() {
		return tgtkeypad;
	}

	public void setTgtkeypad(final String tgtkeypad) {
		log.debug("firePropertyChange(tgtkeypad,{},{}", this.tgtkeypad, tgtkeypad );
		pcs.firePropertyChange("tgtkeypad", this.tgtkeypad, this.tgtkeypad = tgtkeypad);
	}

	private Boolean tgtkeypadEnabled;

	public Boolean getTgtkeypadEnabled() {
		return tgtkeypadEnabled;
	}

	public void setTgtkeypadEnabled(final Boolean tgtkeypadEnabled) {
		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", this.tgtkeypadEnabled, tgtkeypadEnabled );
		pcs.firePropertyChange("tgtkeypadEnabled", this.tgtkeypadEnabled, this.tgtkeypadEnabled = tgtkeypadEnabled);
	}

	/**
	 * Stored text only, like tgtkeypad; the two are not kept in step.
	 */
	private String alphatarget;

	public String getAlphatarget() {
		return alphatarget;
	}

	public void setAlphatarget(final String alphatarget) {
		log.debug("firePropertyChange(alphatarget,{},{}", this.alphatarget, alphatarget );
		pcs.firePropertyChange("alphatarget", this.alphatarget, this.alphatarget = alphatarget);
	}

	private Boolean alphatargetEnabled;

	public Boolean getAlphatargetEnabled() {
		return alphatargetEnabled;
	}

	public void setAlphatargetEnabled(final Boolean alphatargetEnabled) {
		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", this.alphatargetEnabled, alphatargetEnabled );
		pcs.firePropertyChange("alphatargetEnabled", this.alphatargetEnabled, this.alphatargetEnabled = alphatargetEnabled);
	}

	/**
	 * A Date separate from businessday. The same reference is kept and returned, so changes to
	 * that object bypass the change event.
	 */
	private Date businessdays;

	public Date getBusinessdays() {
		return businessdays;
	}

	public void setBusinessdays(final Date businessdays) {
		log.debug("firePropertyChange(businessdays,{},{}", this.businessdays, businessdays );
		pcs.firePropertyChange("businessdays", this.businessdays, this.businessdays = businessdays);
	}

	private Boolean businessdaysEnabled;

	public Boolean getBusinessdaysEnabled() {
		return businessdaysEnabled;
	}

	public void setBusinessdaysEnabled(final Boolean businessdaysEnabled) {
		log.debug("firePropertyChange(\"businessdaysEnabled\",{},{}", this.businessdaysEnabled, businessdaysEnabled );
		pcs.firePropertyChange("businessdaysEnabled", this.businessdaysEnabled, this.businessdaysEnabled = businessdaysEnabled);
	}

	/**
	 * Flags without a value property start here. Each one is only an enable switch, null until
	 * init sets it false.
	 */
	private Boolean storesgrpEnabled;

	public Boolean getStoresgrpEnabled() {
		return storesgrpEnabled;
	}

	public void setStoresgrpEnabled(final Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled );
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	private Boolean sbackgrpEnabled;

	public Boolean getSbackgrpEnabled() {
		return sbackgrpEnabled;
	}

	public void setSbackgrpEnabled(final Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled );
		pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);
	}

	/**
	 * The setter stores any Boolean including null; a null here stays null until the next init.
	 */
	private Boolean ly_bookingEnabled;

	public Boolean getLy_bookingEnabled() {
		return ly_bookingEnabled;
	}

	public void setLy_bookingEnabled(final Boolean ly_bookingEnabled) {
		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", this.ly_bookingEnabled, ly_bookingEnabled );
		pcs.firePropertyChange("ly_bookingEnabled", this.ly_bookingEnabled, this.ly_bookingEnabled = ly_bookingEnabled);
	}

	private Boolean numbersEnabled;

	public Boolean getNumbersEnabled() {
		return numbersEnabled;
	}

	public void setNumbersEnabled(final Boolean numbersEnabled) {
		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, numbersEnabled );
		pcs.firePropertyChange("numbersEnabled", this.numbersEnabled, this.numbersEnabled = numbersEnabled);
	}

	/**
	 * An independent switch. Enabling it does not change passwordEntryEnabled or any other flag.
	 */
	private Boolean loginEnabled;

	public Boolean getLoginEnabled() {
		return loginEnabled;
	}

	public void setLoginEnabled(final Boolean loginEnabled) {
		log.debug("firePropertyChange(\"loginEnabled\",{},{}", this.loginEnabled, loginEnabled );
		pcs.firePropertyChange("loginEnabled", this.loginEnabled, this.loginEnabled = loginEnabled);
	}

	private Boolean rightvspreadEnabled;

	public Boolean getRightvspreadEnabled() {
		return rightvspreadEnabled;
	}

	public void setRightvspreadEnabled(final Boolean rightvspreadEnabled) {
		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", this.rightvspreadEnabled, rightvspreadEnabled );
		pcs.firePropertyChange("rightvspreadEnabled", this.rightvspreadEnabled, this.rightvspreadEnabled = rightvspreadEnabled);
	}

	/**
	 * Switching this does not cascade to the individual payment field flags; each must be set on
	 * its own.
	 */
	private Boolean paymentFieldsEnabled;

	public Boolean getPaymentFieldsEnabled() {
		return paymentFieldsEnabled;
	}

	public void setPaymentFieldsEnabled(final Boolean paymentFieldsEnabled) {
		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", this.paymentFieldsEnabled, paymentFieldsEnabled );
		pcs.firePropertyChange("paymentFieldsEnabled", this.paymentFieldsEnabled, this.paymentFieldsEnabled = paymentFieldsEnabled);
	}

	/**
	 * Independent of skuEntryEnabled and centralamountadjustmentEntryEnabled; the three are
	 * separate properties.
	 */
	private Boolean entryEnabled;

	public Boolean getEntryEnabled() {
		return entryEnabled;
	}

	public void setEntryEnabled(final Boolean entryEnabled) {
		log.debug("firePropertyChange(\"entryEnabled\",{},{}", this.entryEnabled, entryEnabled );
		pcs.firePropertyChange("entryEnabled", this.entryEnabled, this.entryEnabled = entryEnabled);
	}

	private Boolean functionsEnabled;

	public Boolean getFunctionsEnabled() {
		return functionsEnabled;
	}

	public void setFunctionsEnabled(final Boolean functionsEnabled) {
		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", this.functionsEnabled, functionsEnabled );
		pcs.firePropertyChange("functionsEnabled", this.functionsEnabled, this.functionsEnabled = functionsEnabled);
	}

	private Boolean newposgrpEnabled;

	public Boolean getNewposgrpEnabled() {
		return newposgrpEnabled;
	}

	public void setNewposgrpEnabled(final Boolean newposgrpEnabled) {
		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", this.newposgrpEnabled, newposgrpEnabled );
		pcs.firePropertyChange("newposgrpEnabled", this.newposgrpEnabled, this.newposgrpEnabled = newposgrpEnabled);
	}

	private Boolean plugrpEnabled;

	public Boolean getPlugrpEnabled() {
		return plugrpEnabled;
	}

	public void setPlugrpEnabled(final Boolean plugrpEnabled) {
		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", this.plugrpEnabled, plugrpEnabled );
		pcs.firePropertyChange("plugrpEnabled", this.plugrpEnabled, this.plugrpEnabled = plugrpEnabled);
	}

	private Boolean customergrpEnabled;

	public Boolean getCustomergrpEnabled() {
		return customergrpEnabled;
	}

	public void setCustomergrpEnabled(final Boolean customergrpEnabled) {
		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", this.customergrpEnabled, customergrpEnabled );
		pcs.firePropertyChange("customergrpEnabled", this.customergrpEnabled, this.customergrpEnabled = customergrpEnabled);
	}

	private Boolean moneyEnabled;

	public Boolean getMoneyEnabled() {
		return moneyEnabled;
	}

	public void setMoneyEnabled(final Boolean moneyEnabled) {
		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", this.moneyEnabled, moneyEnabled );
		pcs.firePropertyChange("moneyEnabled", this.moneyEnabled, this.moneyEnabled = moneyEnabled);
	}

	private Boolean methodEnabled;

	public Boolean getMethodEnabled() {
		return methodEnabled;
	}

	public void setMethodEnabled(final Boolean methodEnabled) {
		log.debug("firePropertyChange(\"methodEnabled\",{},{}", this.methodEnabled, methodEnabled );
		pcs.firePropertyChange("methodEnabled", this.methodEnabled, this.methodEnabled = methodEnabled);
	}

	private Boolean receiptEnabled;

	public Boolean getReceiptEnabled() {
		return receiptEnabled;
	}

	public void setReceiptEnabled(final Boolean receiptEnabled) {
		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", this.receiptEnabled, receiptEnabled );
		pcs.firePropertyChange("receiptEnabled", this.receiptEnabled, this.receiptEnabled = receiptEnabled);
	}

	/**
	 * Separate from skuEnabled above; enabling one does not enable the other.
	 */
	private Boolean skuEntryEnabled;

	public Boolean getSkuEntryEnabled() {
		return skuEntryEnabled;
	}

	public void setSkuEntryEnabled(final Boolean skuEntryEnabled) {
		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", this.skuEntryEnabled, skuEntryEnabled );
		pcs.firePropertyChange("skuEntryEnabled", this.skuEntryEnabled, this.skuEntryEnabled = skuEntryEnabled);
	}

	private Boolean cmenueEnabled;

	public Boolean getCmenueEnabled() {
		return cmenueEnabled;
	}

	public void setCmenueEnabled(final Boolean cmenueEnabled) {
		log.debug("firePropertyChange(\"cmenueEnabled\",{},{}", this.cmenueEnabled, cmenueEnabled );
		pcs.firePropertyChange("cmenueEnabled", this.cmenueEnabled, this.cmenueEnabled = cmenueEnabled);
	}

	private Boolean menuesafeEnabled;

	public Boolean getMenuesafeEnabled() {
		return menuesafeEnabled;
	}

	public void setMenuesafeEnabled(final Boolean menuesafeEnabled) {
		log.debug("firePropertyChange(\"menuesafeEnabled\",{},{}", this.menuesafeEnabled, menuesafeEnabled );
		pcs.firePropertyChange("menuesafeEnabled", this.menuesafeEnabled, this.menuesafeEnabled = menuesafeEnabled);
	}

	/**
	 * A plain switch. Setting it true starts no action in this class; it only fires the change.
	 */
	private Boolean closedayEnabled;

	public Boolean getClosedayEnabled() {
		return closedayEnabled;
	}

	public void setClosedayEnabled(final Boolean closedayEnabled) {
		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, closedayEnabled );
		pcs.firePropertyChange("closedayEnabled", this.closedayEnabled, this.closedayEnabled = closedayEnabled);
	}

	private Boolean currencygrpEnabled;

	public Boolean getCurrencygrpEnabled() {
		return currencygrpEnabled;
	}

	public void setCurrencygrpEnabled(final Boolean currencygrpEnabled) {
		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, currencygrpEnabled );
		pcs.firePropertyChange("currencygrpEnabled", this.currencygrpEnabled, this.currencygrpEnabled = currencygrpEnabled);
	}

	private Boolean parkedEnabled;

	public Boolean getParkedEnabled() {
		return parkedEnabled;
	}

	public void setParkedEnabled(final Boolean parkedEnabled) {
		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", this.parkedEnabled, parkedEnabled );
		pcs.firePropertyChange("parkedEnabled", this.parkedEnabled, this.parkedEnabled = parkedEnabled);
	}

	private Boolean returngrpEnabled;

	public Boolean getReturngrpEnabled() {
		return returngrpEnabled;
	}

	public void setReturngrpEnabled(final Boolean returngrpEnabled) {
		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", this.returngrpEnabled, returngrpEnabled );
		pcs.firePropertyChange("returngrpEnabled", this.returngrpEnabled, this.returngrpEnabled = returngrpEnabled);
	}

	private Boolean fillchangeEnabled;

	public Boolean getFillchangeEnabled() {
		return fillchangeEnabled;
	}

	public void setFillchangeEnabled(final Boolean fillchangeEnabled) {
		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", this.fillchangeEnabled, fillchangeEnabled );
		pcs.firePropertyChange("fillchangeEnabled", this.fillchangeEnabled, this.fillchangeEnabled = fillchangeEnabled);
	}

	private Boolean inoutcurrencygrpEnabled;

	public Boolean getInoutcurrencygrpEnabled() {
		return inoutcurrencygrpEnabled;
	}

	public void setInoutcurrencygrpEnabled(final Boolean inoutcurrencygrpEnabled) {
		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", this.inoutcurrencygrpEnabled, inoutcurrencygrpEnabled );
		pcs.firePropertyChange("inoutcurrencygrpEnabled", this.inoutcurrencygrpEnabled, this.inoutcurrencygrpEnabled = inoutcurrencygrpEnabled);
	}

	private Boolean returnviewEnabled;

	public Boolean getReturnviewEnabled() {
		return returnviewEnabled;
	}

	public void setReturnviewEnabled(final Boolean returnviewEnabled) {
		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", this.returnviewEnabled, returnviewEnabled );
		pcs.firePropertyChange("returnviewEnabled", this.returnviewEnabled, this.returnviewEnabled = returnviewEnabled);
	}

	private Boolean cashiersgrpEnabled;

	public Boolean getCashiersgrpEnabled() {
		return cashiersgrpEnabled;
	}

	public void setCashiersgrpEnabled(final Boolean cashiersgrpEnabled) {
		log.debug("firePropertyChange(\"cashiersgrpEnabled\",{},{}", this.cashiersgrpEnabled, cashiersgrpEnabled );
		pcs.firePropertyChange("cashiersgrpEnabled", this.cashiersgrpEnabled, this.cashiersgrpEnabled = cashiersgrpEnabled);
	}

	/**
	 * The string given to pcs is the full field name, so bindings must register under exactly this
	 * name.
	 */
	private Boolean centralamountadjustmentEntryEnabled;

	public Boolean getCentralamountadjustmentEntryEnabled() {
		return centralamountadjustmentEntryEnabled;
	}

	public void setCentralamountadjustmentEntryEnabled(final Boolean centralamountadjustmentEntryEnabled) {
		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", this.centralamountadjustmentEntryEnabled, centralamountadjustmentEntryEnabled );
		pcs.firePropertyChange("centralamountadjustmentEntryEnabled", this.centralamountadjustmentEntryEnabled, this.centralamountadjustmentEntryEnabled = centralamountadjustmentEntryEnabled);
	}

	private Boolean funcpadthrdrowEnabled;

	public Boolean getFuncpadthrdrowEnabled() {
		return funcpadthrdrowEnabled;
	}

	public void setFuncpadthrdrowEnabled(final Boolean funcpadthrdrowEnabled) {
		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", this.funcpadthrdrowEnabled, funcpadthrdrowEnabled );
		pcs.firePropertyChange("funcpadthrdrowEnabled", this.funcpadthrdrowEnabled, this.funcpadthrdrowEnabled = funcpadthrdrowEnabled);
	}

	private Boolean positiongrpEnabled;

	public Boolean getPositiongrpEnabled() {
		return positiongrpEnabled;
	}

	public void setPositiongrpEnabled(final Boolean positiongrpEnabled) {
		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", this.positiongrpEnabled, positiongrpEnabled );
		pcs.firePropertyChange("positiongrpEnabled", this.positiongrpEnabled, this.positiongrpEnabled = positiongrpEnabled);
	}

	private Boolean startupgrpEnabled;

	public Boolean getStartupgrpEnabled() {
		return startupgrpEnabled;
	}

	public void setStartupgrpEnabled(final Boolean startupgrpEnabled) {
		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", this.startupgrpEnabled, startupgrpEnabled );
		pcs.firePropertyChange("startupgrpEnabled", this.startupgrpEnabled, this.startupgrpEnabled = startupgrpEnabled);
	}

	/**
	 * A separate switch from cmenueEnabled and menuesafeEnabled; none of them controls the others.
	 */
	private Boolean menueEnabled;

	public Boolean getMenueEnabled() {
		return menueEnabled;
	}

	public void setMenueEnabled(final Boolean menueEnabled) {
		log.debug("firePropertyChange(\"menueEnabled\",{},{}", this.menueEnabled, menueEnabled );
		pcs.firePropertyChange("menueEnabled", this.menueEnabled, this.menueEnabled = menueEnabled);
	}

	private Boolean plugrpextEnabled;

	public Boolean getPlugrpextEnabled() {
		return plugrpextEnabled;
	}

	public void setPlugrpextEnabled(final Boolean plugrpextEnabled) {
		log.debug("firePropertyChange(\"plugrpextEnabled\",{},{}", this.plugrpextEnabled, plugrpextEnabled );
		pcs.firePropertyChange("plugrpextEnabled", this.plugrpextEnabled, this.plugrpextEnabled = plugrpextEnabled);
	}

	private Boolean plugrpgrpEnabled;

	public Boolean getPlugrpgrpEnabled() {
		return plugrpgrpEnabled;
	}

	public void setPlugrpgrpEnabled(final Boolean plugrpgrpEnabled) {
		log.debug("firePropertyChange(\"plugrpgrpEnabled\",{},{}", this.plugrpgrpEnabled, plugrpgrpEnabled );
		pcs.firePropertyChange("plugrpgrpEnabled", this.plugrpgrpEnabled, this.plugrpgrpEnabled = plugrpgrpEnabled);
	}

	private Boolean addgrpEnabled;

	public Boolean getAddgrpEnabled() {
		return addgrpEnabled;
	}

	public void setAddgrpEnabled(final Boolean addgrpEnabled) {
		log.debug("firePropertyChange(\"addgrpEnabled\",{},{}", this.addgrpEnabled, addgrpEnabled );
		pcs.firePropertyChange("addgrpEnabled", this.addgrpEnabled, this.addgrpEnabled = addgrpEnabled);
	}

	private Boolean productgrpEnabled;

	public Boolean getProductgrpEnabled() {
		return productgrpEnabled;
	}

	public void setProductgrpEnabled(final Boolean productgrpEnabled) {
		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", this.productgrpEnabled, productgrpEnabled );
		pcs.firePropertyChange("productgrpEnabled", this.productgrpEnabled, this.productgrpEnabled = productgrpEnabled);
	}

	private Boolean producttblEnabled;

	public Boolean getProducttblEnabled() {
		return producttblEnabled;
	}

	public void setProducttblEnabled(final Boolean producttblEnabled) {
		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", this.producttblEnabled, producttblEnabled );
		pcs.firePropertyChange("producttblEnabled", this.producttblEnabled, this.producttblEnabled = producttblEnabled);
	}

	private Boolean clsproductEnabled;

	public Boolean getClsproductEnabled() {
		return clsproductEnabled;
	}

	public void setClsproductEnabled(final Boolean clsproductEnabled) {
		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", this.clsproductEnabled, clsproductEnabled );
		pcs.firePropertyChange("clsproductEnabled", this.clsproductEnabled, this.clsproductEnabled = clsproductEnabled);
	}

	private Boolean bundlegrpEnabled;

	public Boolean getBundlegrpEnabled() {
		return bundlegrpEnabled;
	}

	public void setBundlegrpEnabled(final Boolean bundlegrpEnabled) {
		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", this.bundlegrpEnabled, bundlegrpEnabled );
		pcs.firePropertyChange("bundlegrpEnabled", this.bundlegrpEnabled, this.bundlegrpEnabled = bundlegrpEnabled);
	}

	private Boolean groupgrpEnabled;

	public Boolean getGroupgrpEnabled() {
		return groupgrpEnabled;
	}

	public void setGroupgrpEnabled(final Boolean groupgrpEnabled) {
		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", this.groupgrpEnabled, groupgrpEnabled );
		pcs.firePropertyChange("groupgrpEnabled", this.groupgrpEnabled, this.groupgrpEnabled = groupgrpEnabled);
	}

	/**
	 * The last flag in the class and the last one init resets, so after init it reads false like
	 * all the others.
	 */
	private Boolean invisEnabled;

	public Boolean getInvisEnabled() {
		return invisEnabled;
	}

	/**
	 * Like every enabled setter here, it fires even when the new value equals the old one, and
	 * leaves it to pcs whether listeners are told.
	 */
	public void setInvisEnabled(final Boolean invisEnabled) {
		log.debug("firePropertyChange(\"invisEnabled\",{},{}", this.invisEnabled, invisEnabled );
		pcs.firePropertyChange("invisEnabled", this.invisEnabled, this.invisEnabled = invisEnabled);
	}

}
