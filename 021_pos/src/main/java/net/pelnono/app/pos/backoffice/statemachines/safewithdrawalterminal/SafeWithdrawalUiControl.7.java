package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one enabled flag per UI element of the safe withdrawal terminal. Each flag is published as
 * a named property change through the inherited pcs, so the quoted names in init are the keys
 * listeners see.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {

	/**
	 * The logger category is this class's fully qualified name with a "datacontrol." prefix, not
	 * the plain class name. Logging configuration has to target that prefixed category to control
	 * these debug lines.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");

	/**
	 * The flags are boxed Booleans and start as null until init runs. The first event for each
	 * flag therefore carries null as its old value, and listeners must accept that.
	 */
	private Boolean passwordEntryEnabled;

	private Boolean mchoiceEnabled;

	private Boolean skuEnabled;

	private Boolean skushowEnabled;

	private Boolean paymentTotalEnabled;

	private Boolean paymentGivenEnabled;

	private Boolean paymentChangeEnabled;

	private Boolean paymentPayedEnabled;

	private Boolean qtyEnabled;

	private Boolean qtyinputEnabled;

	private Boolean totalAmountEnabled;

	private Boolean amountEnabled;

	private Boolean priceEnabled;

	private Boolean priceinputEnabled;

	private Boolean rebateEnabled;

	private Boolean rebateinputEnabled;

	private Boolean rateEnabled;

	private Boolean taxEnabled;

	private Boolean productNameEnabled;

	private Boolean paymentTerminalEnabled;

	private Boolean customernoEnabled;

	private Boolean customernameEnabled;

	private Boolean streetEnabled;

	private Boolean nameOfCountryEnabled;

	private Boolean zipcodeEnabled;

	private Boolean cityEnabled;

	private Boolean grossflagEnabled;

	private Boolean slipnoEnabled;

	private Boolean returnqtyEnabled;

	private Boolean suamountEnabled;

	private Boolean sumcoinsEnabled;

	private Boolean sumpaperEnabled;

	private Boolean cashsumEnabled;

	private Boolean totalsumEnabled;

	private Boolean nameofcoinEnabled;

	private Boolean nofcoinEnabled;

	private Boolean sumforcoinEnabled;

	private Boolean nameofbillEnabled;

	private Boolean nofbillEnabled;

	private Boolean sumforbillEnabled;

	private Boolean nameofmethodEnabled;

	private Boolean sumformethodEnabled;

	private Boolean deviationEnabled;

	private Boolean drawerToCloseEnabled;

	private Boolean businessdayEnabled;

	private Boolean cashiernameEnabled;

	/**
	 * The property string in init repeats this spelling exactly. A listener registered under a
	 * differently spelled name receives nothing.
	 */
	private Boolean curencyEnabled;

	private Boolean inoutinpEnabled;

	private Boolean cashierEnabled;

	private Boolean drawernumberEnabled;

	/**
	 * This is a separate property from businessdayEnabled and is fired under its own name, leading
	 * underscore included.
	 */
	private Boolean _businessdayEnabled;

	private Boolean _timeEnabled;

	private Boolean cashonhandEnabled;

	private Boolean removalEnabled;

	private Boolean cremovalEnabled;

	private Boolean depositEnabled;

	private Boolean newcashonhandEnabled;

	private Boolean isDepositEnabled;

	private Boolean isFillchangeFormEnabled;

	private Boolean isdepEnabled;

	private Boolean iswdrlEnabled;

	/**
	 * This is distinct from skuEnabled and skuEntryEnabled. Each of the three is reset and fired
	 * separately.
	 */
	private Boolean _skuEnabled;

	private Boolean _descriptionEnabled;

	private Boolean _borderonumberEnabled;

	private Boolean _reasonsEnabled;

	private Boolean _remarksEnabled;

	/**
	 * amountEnabled, _amountEnabled, com_amountEnabled and style_amountEnabled are four
	 * independent properties. Resetting one does not affect the others.
	 */
	private Boolean _amountEnabled;

	private Boolean safeEnabled;

	private Boolean _currencyEnabled;

	private Boolean com_cashonhandEnabled;

	private Boolean com_amountEnabled;

	private Boolean com_reasonEnabled;

	private Boolean com_remarkEnabled;

	private Boolean com_newcashonhandEnabled;

	private Boolean com_borderoEnabled;

	private Boolean style_amountEnabled;

	private Boolean style_reasonEnabled;

	private Boolean style_remarkEnabled;

	/**
	 * The spelling differs from com_borderoEnabled. Both the field and its property string keep
	 * this form, and listeners must match it.
	 */
	private Boolean style_boderoEnabled;

	private Boolean prodskuEnabled;

	private Boolean prodnameEnabled;

	private Boolean prodbrandEnabled;

	private Boolean prodclassEnabled;

	private Boolean prdnmEnabled;

	private Boolean plulabelEnabled;

	private Boolean tgtkeypadEnabled;

	private Boolean alphatargetEnabled;

	private Boolean storesgrpEnabled;

	private Boolean sbackgrpEnabled;

	private Boolean startupgrpEnabled;

	private Boolean ly_bookingEnabled;

	private Boolean numbersEnabled;

	private Boolean loginEnabled;

	private Boolean rightvspreadEnabled;

	private Boolean paymentFieldsEnabled;

	private Boolean entryEnabled;

	private Boolean functionsEnabled;

	private Boolean newposgrpEnabled;

	private Boolean plugrpEnabled;

	private Boolean customergrpEnabled;

	private Boolean moneyEnabled;

	private Boolean methodEnabled;

	private Boolean receiptEnabled;

	private Boolean skuEntryEnabled;

	private Boolean cmenuesafeEnabled;

	private Boolean closedayEnabled;

	private Boolean currencygrpEnabled;

	private Boolean parkedEnabled;

	private Boolean returngrpEnabled;

	private Boolean fillchangeEnabled;

	private Boolean inoutcurrencygrpEnabled;

	private Boolean returnviewEnabled;

	private Boolean centralamountadjustmentEntryEnabled;

	private Boolean funcpadthrdrowEnabled;

	private Boolean positiongrpEnabled;

	// Resets every UI enabled flag to false, logging and firing a property change for each one.
	@Override
	public void init(String host, int port) {
		// The base class is initialized with host and port before any flag is reset or any event
		// is fired.
		super.init(host, port);
		// Both placeholders receive the value from before the reset, because the assignment
		// happens only on the next line. The message therefore shows the old value twice, which is
		// null on the first init.
		log.debug("firePropertyChange(\"passwordEntryEnabled\",{},{}", passwordEntryEnabled, passwordEntryEnabled);
		// Java evaluates arguments left to right. The second argument captures the old value
		// before the third argument's assignment sets the field to false. If the assignment were
		// moved ahead of this call, old and new would be identical and the change would not be
		// visible.
		pcs.firePropertyChange("passwordEntryEnabled", passwordEntryEnabled, passwordEntryEnabled = false);

		log.debug("firePropertyChange(\"mchoiceEnabled\",{},{}", mchoiceEnabled, mchoiceEnabled);
		pcs.firePropertyChange("mchoiceEnabled", mchoiceEnabled, mchoiceEnabled = false);

		log.debug("firePropertyChange(\"skuEnabled\",{},{}", skuEnabled, skuEnabled);
		pcs.firePropertyChange("skuEnabled", skuEnabled, skuEnabled = false);

		log.debug("firePropertyChange(\"skushowEnabled\",{},{}", skushowEnabled, skushowEnabled);
		pcs.firePropertyChange("skushowEnabled", skushowEnabled, skushowEnabled = false);

		log.debug("firePropertyChange(\"paymentTotalEnabled\",{},{}", paymentTotalEnabled, paymentTotalEnabled);
		pcs.firePropertyChange("paymentTotalEnabled", paymentTotalEnabled, paymentTotalEnabled = false);

		log.debug("firePropertyChange(\"paymentGivenEnabled\",{},{}", paymentGivenEnabled, paymentGivenEnabled);
		pcs.firePropertyChange("paymentGivenEnabled", paymentGivenEnabled, paymentGivenEnabled = false);

		log.debug("firePropertyChange(\"paymentChangeEnabled\",{},{}", paymentChangeEnabled, paymentChangeEnabled);
		pcs.firePropertyChange("paymentChangeEnabled", paymentChangeEnabled, paymentChangeEnabled = false);

		log.debug("firePropertyChange(\"paymentPayedEnabled\",{},{}", paymentPayedEnabled, paymentPayedEnabled);
		pcs.firePropertyChange("paymentPayedEnabled", paymentPayedEnabled, paymentPayedEnabled = false);

		log.debug("firePropertyChange(\"qtyEnabled\",{},{}", qtyEnabled, qtyEnabled);
		pcs.firePropertyChange("qtyEnabled", qtyEnabled, qtyEnabled = false);

		log.debug("firePropertyChange(\"qtyinputEnabled\",{},{}", qtyinputEnabled, qtyinputEnabled);
		pcs.firePropertyChange("qtyinputEnabled", qtyinputEnabled, qtyinputEnabled = false);

		log.debug("firePropertyChange(\"totalAmountEnabled\",{},{}", totalAmountEnabled, totalAmountEnabled);
		pcs.firePropertyChange("totalAmountEnabled", totalAmountEnabled, totalAmountEnabled = false);

		log.debug("firePropertyChange(\"amountEnabled\",{},{}", amountEnabled, amountEnabled);
		pcs.firePropertyChange("amountEnabled", amountEnabled, amountEnabled = false);

		log.debug("firePropertyChange(\"priceEnabled\",{},{}", priceEnabled, priceEnabled);
		pcs.firePropertyChange("priceEnabled", priceEnabled, priceEnabled = false);

		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}", priceinputEnabled, priceinputEnabled);
		pcs.firePropertyChange("priceinputEnabled", priceinputEnabled, priceinputEnabled = false);

		log.debug("firePropertyChange(\"rebateEnabled\",{},{}", rebateEnabled, rebateEnabled);
		pcs.firePropertyChange("rebateEnabled", rebateEnabled, rebateEnabled = false);

		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}", rebateinputEnabled, rebateinputEnabled);
		pcs.firePropertyChange("rebateinputEnabled", rebateinputEnabled, rebateinputEnabled = false);

		log.debug("firePropertyChange(\"rateEnabled\",{},{}", rateEnabled, rateEnabled);
		pcs.firePropertyChange("rateEnabled", rateEnabled, rateEnabled = false);

		log.debug("firePropertyChange(\"taxEnabled\",{},{}", taxEnabled, taxEnabled);
		pcs.firePropertyChange("taxEnabled", taxEnabled, taxEnabled = false);

		log.debug("firePropertyChange(\"productNameEnabled\",{},{}", productNameEnabled, productNameEnabled);
		pcs.firePropertyChange("productNameEnabled", productNameEnabled, productNameEnabled = false);

		// This is one log call split over two lines, with the same old-value-twice arguments as
		// the rest.
		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}", paymentTerminalEnabled,
				paymentTerminalEnabled);
		pcs.firePropertyChange("paymentTerminalEnabled", paymentTerminalEnabled, paymentTerminalEnabled = false);

		log.debug("firePropertyChange(\"customernoEnabled\",{},{}", customernoEnabled, customernoEnabled);
		pcs.firePropertyChange("customernoEnabled", customernoEnabled, customernoEnabled = false);

		log.debug("firePropertyChange(\"customernameEnabled\",{},{}", customernameEnabled, customernameEnabled);
		pcs.firePropertyChange("customernameEnabled", customernameEnabled, customernameEnabled = false);

		log.debug("firePropertyChange(\"streetEnabled\",{},{}", streetEnabled, streetEnabled);
		pcs.firePropertyChange("streetEnabled", streetEnabled, streetEnabled = false);

		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}", nameOfCountryEnabled, nameOfCountryEnabled);
		pcs.firePropertyChange("nameOfCountryEnabled", nameOfCountryEnabled, nameOfCountryEnabled = false);

		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}", zipcodeEnabled, zipcodeEnabled);
		pcs.firePropertyChange("zipcodeEnabled", zipcodeEnabled, zipcodeEnabled = false);

		log.debug("firePropertyChange(\"cityEnabled\",{},{}", cityEnabled, cityEnabled);
		pcs.firePropertyChange("cityEnabled", cityEnabled, cityEnabled = false);

		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}", grossflagEnabled, grossflagEnabled);
		pcs.firePropertyChange("grossflagEnabled", grossflagEnabled, grossflagEnabled = false);

		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}", slipnoEnabled, slipnoEnabled);
		pcs.firePropertyChange("slipnoEnabled", slipnoEnabled, slipnoEnabled = false);

		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}", returnqtyEnabled, returnqtyEnabled);
		pcs.firePropertyChange("returnqtyEnabled", returnqtyEnabled, returnqtyEnabled = false);

		log.debug("firePropertyChange(\"suamountEnabled\",{},{}", suamountEnabled, suamountEnabled);
		pcs.firePropertyChange("suamountEnabled", suamountEnabled, suamountEnabled = false);

		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", sumcoinsEnabled, sumcoinsEnabled);
		pcs.firePropertyChange("sumcoinsEnabled", sumcoinsEnabled, sumcoinsEnabled = false);

		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", sumpaperEnabled, sumpaperEnabled);
		pcs.firePropertyChange("sumpaperEnabled", sumpaperEnabled, sumpaperEnabled = false);

		log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", cashsumEnabled, cashsumEnabled);
		pcs.firePropertyChange("cashsumEnabled", cashsumEnabled, cashsumEnabled = false);

		log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", totalsumEnabled, totalsumEnabled);
		pcs.firePropertyChange("totalsumEnabled", totalsumEnabled, totalsumEnabled = false);

		log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", nameofcoinEnabled, nameofcoinEnabled);
		pcs.firePropertyChange("nameofcoinEnabled", nameofcoinEnabled, nameofcoinEnabled = false);

		log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", nofcoinEnabled, nofcoinEnabled);
		pcs.firePropertyChange("nofcoinEnabled", nofcoinEnabled, nofcoinEnabled = false);

		log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", sumforcoinEnabled, sumforcoinEnabled);
		pcs.firePropertyChange("sumforcoinEnabled", sumforcoinEnabled, sumforcoinEnabled = false);

		log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", nameofbillEnabled, nameofbillEnabled);
		pcs.firePropertyChange("nameofbillEnabled", nameofbillEnabled, nameofbillEnabled = false);

		log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", nofbillEnabled, nofbillEnabled);
		pcs.firePropertyChange("nofbillEnabled", nofbillEnabled, nofbillEnabled = false);

		log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", sumforbillEnabled, sumforbillEnabled);
		pcs.firePropertyChange("sumforbillEnabled", sumforbillEnabled, sumforbillEnabled = false);

		log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", nameofmethodEnabled, nameofmethodEnabled);
		pcs.firePropertyChange("nameofmethodEnabled", nameofmethodEnabled, nameofmethodEnabled = false);

		log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", sumformethodEnabled, sumformethodEnabled);
		pcs.firePropertyChange("sumformethodEnabled", sumformethodEnabled, sumformethodEnabled = false);

		log.debug("firePropertyChange(\"deviationEnabled\",{},{}", deviationEnabled, deviationEnabled);
		pcs.firePropertyChange("deviationEnabled", deviationEnabled, deviationEnabled = false);

		log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", drawerToCloseEnabled, drawerToCloseEnabled);
		pcs.firePropertyChange("drawerToCloseEnabled", drawerToCloseEnabled, drawerToCloseEnabled = false);

		log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", businessdayEnabled, businessdayEnabled);
		pcs.firePropertyChange("businessdayEnabled", businessdayEnabled, businessdayEnabled = false);

		log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", cashiernameEnabled, cashiernameEnabled);
		pcs.firePropertyChange("cashiernameEnabled", cashiernameEnabled, cashiernameEnabled = false);

		log.debug("firePropertyChange(\"curencyEnabled\",{},{}", curencyEnabled, curencyEnabled);
		pcs.firePropertyChange("curencyEnabled", curencyEnabled, curencyEnabled = false);

		log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}", inoutinpEnabled, inoutinpEnabled);
		pcs.firePropertyChange("inoutinpEnabled", inoutinpEnabled, inoutinpEnabled = false);

		log.debug("firePropertyChange(\"cashierEnabled\",{},{}", cashierEnabled, cashierEnabled);
		pcs.firePropertyChange("cashierEnabled", cashierEnabled, cashierEnabled = false);

		log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", drawernumberEnabled, drawernumberEnabled);
		pcs.firePropertyChange("drawernumberEnabled", drawernumberEnabled, drawernumberEnabled = false);

		log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", _businessdayEnabled, _businessdayEnabled);
		pcs.firePropertyChange("_businessdayEnabled", _businessdayEnabled, _businessdayEnabled = false);

		log.debug("firePropertyChange(\"_timeEnabled\",{},{}", _timeEnabled, _timeEnabled);
		pcs.firePropertyChange("_timeEnabled", _timeEnabled, _timeEnabled = false);

		log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", cashonhandEnabled, cashonhandEnabled);
		pcs.firePropertyChange("cashonhandEnabled", cashonhandEnabled, cashonhandEnabled = false);

		log.debug("firePropertyChange(\"removalEnabled\",{},{}", removalEnabled, removalEnabled);
		pcs.firePropertyChange("removalEnabled", removalEnabled, removalEnabled = false);

		log.debug("firePropertyChange(\"cremovalEnabled\",{},{}", cremovalEnabled, cremovalEnabled);
		pcs.firePropertyChange("cremovalEnabled", cremovalEnabled, cremovalEnabled = false);

		log.debug("firePropertyChange(\"depositEnabled\",{},{}", depositEnabled, depositEnabled);
		pcs.firePropertyChange("depositEnabled", depositEnabled, depositEnabled = false);

		log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", newcashonhandEnabled, newcashonhandEnabled);
		pcs.firePropertyChange("newcashonhandEnabled", newcashonhandEnabled, newcashonhandEnabled = false);

		log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", isDepositEnabled, isDepositEnabled);
		pcs.firePropertyChange("isDepositEnabled", isDepositEnabled, isDepositEnabled = false);

		log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", isFillchangeFormEnabled,
				isFillchangeFormEnabled);
		// The field is set to false as part of the call's argument list. No separate assignment
		// follows.
		pcs.firePropertyChange("isFillchangeFormEnabled", isFillchangeFormEnabled, isFillchangeFormEnabled = false);

		log.debug("firePropertyChange(\"isdepEnabled\",{},{}", isdepEnabled, isdepEnabled);
		pcs.firePropertyChange("isdepEnabled", isdepEnabled, isdepEnabled = false);

		log.debug("firePropertyChange(\"iswdrlEnabled\",{},{}", iswdrlEnabled, iswdrlEnabled);
		pcs.firePropertyChange("iswdrlEnabled", iswdrlEnabled, iswdrlEnabled = false);

		log.debug("firePropertyChange(\"_skuEnabled\",{},{}", _skuEnabled, _skuEnabled);
		pcs.firePropertyChange("_skuEnabled", _skuEnabled, _skuEnabled = false);

		log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", _descriptionEnabled, _descriptionEnabled);
		pcs.firePropertyChange("_descriptionEnabled", _descriptionEnabled, _descriptionEnabled = false);

		log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", _borderonumberEnabled, _borderonumberEnabled);
		pcs.firePropertyChange("_borderonumberEnabled", _borderonumberEnabled, _borderonumberEnabled = false);

		log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", _reasonsEnabled, _reasonsEnabled);
		pcs.firePropertyChange("_reasonsEnabled", _reasonsEnabled, _reasonsEnabled = false);

		log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", _remarksEnabled, _remarksEnabled);
		pcs.firePropertyChange("_remarksEnabled", _remarksEnabled, _remarksEnabled = false);

		log.debug("firePropertyChange(\"_amountEnabled\",{},{}", _amountEnabled, _amountEnabled);
		pcs.firePropertyChange("_amountEnabled", _amountEnabled, _amountEnabled = false);

		log.debug("firePropertyChange(\"safeEnabled\",{},{}", safeEnabled, safeEnabled);
		pcs.firePropertyChange("safeEnabled", safeEnabled, safeEnabled = false);

		log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", _currencyEnabled, _currencyEnabled);
		pcs.firePropertyChange("_currencyEnabled", _currencyEnabled, _currencyEnabled = false);

		log.debug("firePropertyChange(\"com_cashonhandEnabled\",{},{}", com_cashonhandEnabled, com_cashonhandEnabled);
		pcs.firePropertyChange("com_cashonhandEnabled", com_cashonhandEnabled, com_cashonhandEnabled = false);

		log.debug("firePropertyChange(\"com_amountEnabled\",{},{}", com_amountEnabled, com_amountEnabled);
		pcs.firePropertyChange("com_amountEnabled", com_amountEnabled, com_amountEnabled = false);

		log.debug("firePropertyChange(\"com_reasonEnabled\",{},{}", com_reasonEnabled, com_reasonEnabled);
		pcs.firePropertyChange("com_reasonEnabled", com_reasonEnabled, com_reasonEnabled = false);

		log.debug("firePropertyChange(\"com_remarkEnabled\",{},{}", com_remarkEnabled, com_remarkEnabled);
		pcs.firePropertyChange("com_remarkEnabled", com_remarkEnabled, com_remarkEnabled = false);

		log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", com_newcashonhandEnabled,
				com_newcashonhandEnabled);
		pcs.firePropertyChange("com_newcashonhandEnabled", com_newcashonhandEnabled, com_newcashonhandEnabled = false);

		log.debug("firePropertyChange(\"com_borderoEnabled\",{},{}", com_borderoEnabled, com_borderoEnabled);
		pcs.firePropertyChange("com_borderoEnabled", com_borderoEnabled, com_borderoEnabled = false);

		log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", style_amountEnabled, style_amountEnabled);
		pcs.firePropertyChange("style_amountEnabled", style_amountEnabled, style_amountEnabled = false);

		log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", style_reasonEnabled, style_reasonEnabled);
		pcs.firePropertyChange("style_reasonEnabled", style_reasonEnabled, style_reasonEnabled = false);

		log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", style_remarkEnabled, style_remarkEnabled);
		pcs.firePropertyChange("style_remarkEnabled", style_remarkEnabled, style_remarkEnabled = false);

		log.debug("firePropertyChange(\"style_boderoEnabled\",{},{}", style_boderoEnabled, style_boderoEnabled);
		pcs.firePropertyChange("style_boderoEnabled", style_boderoEnabled, style_boderoEnabled = false);

		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", prodskuEnabled, prodskuEnabled);
		pcs.firePropertyChange("prodskuEnabled", prodskuEnabled, prodskuEnabled = false);

		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", prodnameEnabled, prodnameEnabled);
		pcs.firePropertyChange("prodnameEnabled", prodnameEnabled, prodnameEnabled = false);

		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", prodbrandEnabled, prodbrandEnabled);
		pcs.firePropertyChange("prodbrandEnabled", prodbrandEnabled, prodbrandEnabled = false);

		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", prodclassEnabled, prodclassEnabled);
		pcs.firePropertyChange("prodclassEnabled", prodclassEnabled, prodclassEnabled = false);

		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", prdnmEnabled, prdnmEnabled);
		pcs.firePropertyChange("prdnmEnabled", prdnmEnabled, prdnmEnabled = false);

		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", plulabelEnabled, plulabelEnabled);
		pcs.firePropertyChange("plulabelEnabled", plulabelEnabled, plulabelEnabled = false);

		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", tgtkeypadEnabled, tgtkeypadEnabled);
		pcs.firePropertyChange("tgtkeypadEnabled", tgtkeypadEnabled, tgtkeypadEnabled = false);

		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", alphatargetEnabled, alphatargetEnabled);
		pcs.firePropertyChange("alphatargetEnabled", alphatargetEnabled, alphatargetEnabled = false);

		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled, storesgrpEnabled = false);

		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled, sbackgrpEnabled = false);

		log.debug("firePropertyChange(\"startupgrpEnabled\",{},{}", startupgrpEnabled, startupgrpEnabled);
		pcs.firePropertyChange("startupgrpEnabled", startupgrpEnabled, startupgrpEnabled = false);

		log.debug("firePropertyChange(\"ly_bookingEnabled\",{},{}", ly_bookingEnabled, ly_bookingEnabled);
		pcs.firePropertyChange("ly_bookingEnabled", ly_bookingEnabled, ly_bookingEnabled = false);

		log.debug("firePropertyChange(\"numbersEnabled\",{},{}", numbersEnabled, numbersEnabled);
		pcs.firePropertyChange("numbersEnabled", numbersEnabled, numbersEnabled = false);

		log.debug("firePropertyChange(\"loginEnabled\",{},{}", loginEnabled, loginEnabled);
		pcs.firePropertyChange("loginEnabled", loginEnabled, loginEnabled = false);

		log.debug("firePropertyChange(\"rightvspreadEnabled\",{},{}", rightvspreadEnabled, rightvspreadEnabled);
		pcs.firePropertyChange("rightvspreadEnabled", rightvspreadEnabled, rightvspreadEnabled = false);

		log.debug("firePropertyChange(\"paymentFieldsEnabled\",{},{}", paymentFieldsEnabled, paymentFieldsEnabled);
		pcs.firePropertyChange("paymentFieldsEnabled", paymentFieldsEnabled, paymentFieldsEnabled = false);

		log.debug("firePropertyChange(\"entryEnabled\",{},{}", entryEnabled, entryEnabled);
		pcs.firePropertyChange("entryEnabled", entryEnabled, entryEnabled = false);

		log.debug("firePropertyChange(\"functionsEnabled\",{},{}", functionsEnabled, functionsEnabled);
		pcs.firePropertyChange("functionsEnabled", functionsEnabled, functionsEnabled = false);

		log.debug("firePropertyChange(\"newposgrpEnabled\",{},{}", newposgrpEnabled, newposgrpEnabled);
		pcs.firePropertyChange("newposgrpEnabled", newposgrpEnabled, newposgrpEnabled = false);

		log.debug("firePropertyChange(\"plugrpEnabled\",{},{}", plugrpEnabled, plugrpEnabled);
		pcs.firePropertyChange("plugrpEnabled", plugrpEnabled, plugrpEnabled = false);

		log.debug("firePropertyChange(\"customergrpEnabled\",{},{}", customergrpEnabled, customergrpEnabled);
		pcs.firePropertyChange("customergrpEnabled", customergrpEnabled, customergrpEnabled = false);

		log.debug("firePropertyChange(\"moneyEnabled\",{},{}", moneyEnabled, moneyEnabled);
		pcs.firePropertyChange("moneyEnabled", moneyEnabled, moneyEnabled = false);

		log.debug("firePropertyChange(\"methodEnabled\",{},{}", methodEnabled, methodEnabled);
		pcs.firePropertyChange("methodEnabled", methodEnabled, methodEnabled = false);

		log.debug("firePropertyChange(\"receiptEnabled\",{},{}", receiptEnabled, receiptEnabled);
		pcs.firePropertyChange("receiptEnabled", receiptEnabled, receiptEnabled = false);

		log.debug("firePropertyChange(\"skuEntryEnabled\",{},{}", skuEntryEnabled, skuEntryEnabled);
		pcs.firePropertyChange("skuEntryEnabled", skuEntryEnabled, skuEntryEnabled = false);

		log.debug("firePropertyChange(\"cmenuesafeEnabled\",{},{}", cmenuesafeEnabled, cmenuesafeEnabled);
		pcs.firePropertyChange("cmenuesafeEnabled", cmenuesafeEnabled, cmenuesafeEnabled = false);

		log.debug("firePropertyChange(\"closedayEnabled\",{},{}", closedayEnabled, closedayEnabled);
		pcs.firePropertyChange("closedayEnabled", closedayEnabled, closedayEnabled = false);

		log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", currencygrpEnabled, currencygrpEnabled);
		pcs.firePropertyChange("currencygrpEnabled", currencygrpEnabled, currencygrpEnabled = false);

		log.debug("firePropertyChange(\"parkedEnabled\",{},{}", parkedEnabled, parkedEnabled);
		pcs.firePropertyChange("parkedEnabled", parkedEnabled, parkedEnabled = false);

		log.debug("firePropertyChange(\"returngrpEnabled\",{},{}", returngrpEnabled, returngrpEnabled);
		pcs.firePropertyChange("returngrpEnabled", returngrpEnabled, returngrpEnabled = false);

		log.debug("firePropertyChange(\"fillchangeEnabled\",{},{}", fillchangeEnabled, fillchangeEnabled);
		pcs.firePropertyChange("fillchangeEnabled", fillchangeEnabled, fillchangeEnabled = false);

		log.debug("firePropertyChange(\"inoutcurrencygrpEnabled\",{},{}", inoutcurrencygrpEnabled, inoutcurrencygrpEnabled);
		pcs.firePropertyChange("inoutcurrencygrpEnabled", inoutcurrencygrpEnabled, inoutcurrencygrpEnabled = false);

		log.debug("firePropertyChange(\"returnviewEnabled\",{},{}", returnviewEnabled, returnviewEnabled);
		pcs.firePropertyChange("returnviewEnabled", returnviewEnabled, returnviewEnabled = false);

		log.debug("firePropertyChange(\"centralamountadjustmentEntryEnabled\",{},{}", centralamountadjustmentEntryEnabled,
				centralamountadjustmentEntryEnabled);
		// The assignment sits in the last argument, so it still runs after the old value has been
		// read, even across the line break.
		pcs.firePropertyChange("centralamountadjustmentEntryEnabled", centralamountadjustmentEntryEnabled,
				centralamountadjustmentEntryEnabled = false);

		log.debug("firePropertyChange(\"funcpadthrdrowEnabled\",{},{}", funcpadthrdrowEnabled, funcpadthrdrowEnabled);
		pcs.firePropertyChange("funcpadthrdrowEnabled", funcpadthrdrowEnabled, funcpadthrdrowEnabled = false);

		log.debug("firePropertyChange(\"positiongrpEnabled\",{},{}", positiongrpEnabled, positiongrpEnabled);
		// Flags are reset strictly in this order. When the call for an earlier flag is made, every
		// field further down still holds its previous value. A second init passes false as both
		// old and new value for each flag.
		pcs.firePropertyChange("positiongrpEnabled", positiongrpEnabled, positiongrpEnabled = false);

		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}", productgrpEnabled, productgrpEnabled);
		pcs.firePropertyChange("productgrpEnabled", productgrpEnabled, productgrpEnabled = false);

		log.debug("firePropertyChange(\"producttblEnabled\",{},{}", producttblEnabled, producttblEnabled);
		pcs.firePropertyChange("producttblEnabled", producttblEnabled, producttblEnabled = false);

		log.debug("firePropertyChange(\"clsproductEnabled\",{},{}", clsproductEnabled, clsproductEnabled);
		pcs.firePropertyChange("clsproductEnabled", clsproductEnabled, clsproductEnabled = false);

		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}", bundlegrpEnabled, bundlegrpEnabled);
		pcs.firePropertyChange("bundlegrpEnabled", bundlegrpEnabled, bundlegrpEnabled = false);

		log.debug("firePropertyChange(\"groupgrpEnabled\",{},{}", groupgrpEnabled, groupgrpEnabled);
		pcs.firePropertyChange("groupgrpEnabled", groupgrpEnabled, groupgrpEnabled = false);

		log.debug("firePropertyChange(\"invisEnabled\",{},{}", invisEnabled, invisEnabled);
		pcs.firePropertyChange("invisEnabled", invisEnabled, invisEnabled = false);
	}
}
