package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Safe withdrawal screen values and their enabled flags. Each setter logs the change and fires a
 * property change event.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {

	/**
	 * The logger name is a fixed string starting with "datacontrol.", not the class name. Log
	 * level settings must target this exact name to show these debug lines.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");

	/**
	 * Every value and enabled flag is a boxed type that stays null until its setter runs. Getters
	 * can therefore return null, and callers that unbox the result must handle that.
	 */
	private Boolean priceEnabled;

	private String priceinput;

	private Boolean priceinputEnabled;

	private Double rebate;

	private Boolean rebateEnabled;

	private String rebateinput;

	private Boolean rebateinputEnabled;

	private Double rate;

	private Boolean rateEnabled;

	private Double tax;

	private Boolean taxEnabled;

	private String productName;

	private Boolean productNameEnabled;

	private String paymentTerminal;

	private Boolean paymentTerminalEnabled;

	private Integer customerno;

	private Boolean customernoEnabled;

	private String customername;

	private Boolean customernameEnabled;

	private String street;

	private Boolean streetEnabled;

	private String nameOfCountry;

	private Boolean nameOfCountryEnabled;

	private String zipcode;

	private Boolean zipcodeEnabled;

	private String city;

	private Boolean cityEnabled;

	private String grossflag;

	private Boolean grossflagEnabled;

	private Integer slipno;

	private Boolean slipnoEnabled;

	private Double returnqty;

	private Boolean returnqtyEnabled;

	private Double suamount;

	private Boolean suamountEnabled;

	private Double sumcoins;

	private Boolean sumcoinsEnabled;

	private Double sumpaper;

	private Boolean sumpaperEnabled;

	private Double cashsum;

	private Boolean cashsumEnabled;

	public Boolean getPriceEnabled() {
		return priceEnabled;
	}

	/**
	 * PropertyChangeSupport fires nothing when old and new are equal and non-null, but the field
	 * is still stored. For example, setting true while already true stays silent, while null to
	 * null still fires.
	 */
	public void setPriceEnabled(Boolean priceEnabled) {
		// SLF4J fills the placeholders only when debug logging is enabled for this logger, but
		// both arguments are evaluated on every call.
		log.debug("firePropertyChange(\"priceEnabled\",{},{}",this.priceEnabled,priceEnabled);
		// Java evaluates arguments left to right, so this.priceEnabled is read as the old value
		// before the assignment stores the new one and yields it. If the assignment came first,
		// old and new would look equal and the event would be lost. Every setter in this class
		// relies on this order.
		pcs.firePropertyChange("priceEnabled", this.priceEnabled, this.priceEnabled = priceEnabled);
	}

	public String getPriceinput() {
		return priceinput;
	}

	/**
	 * Strings are compared with equals, so setting the same text as the current value fires no
	 * event, even if it is a different String instance.
	 */
	public void setPriceinput(String priceinput) {
		log.debug("firePropertyChange(priceinput,{},{}",this.priceinput,priceinput);
		pcs.firePropertyChange("priceinput", this.priceinput, this.priceinput = priceinput);
	}

	public Boolean getPriceinputEnabled() {
		return priceinputEnabled;
	}

	public void setPriceinputEnabled(Boolean priceinputEnabled) {
		log.debug("firePropertyChange(\"priceinputEnabled\",{},{}",this.priceinputEnabled,priceinputEnabled);
		pcs.firePropertyChange("priceinputEnabled", this.priceinputEnabled, this.priceinputEnabled = priceinputEnabled);
	}

	public Double getRebate() {
		return rebate;
	}

	/**
	 * For Double, equals compares bit patterns. Replacing -0.0 with 0.0 fires an event, but
	 * replacing NaN with NaN does not. Setting 0.19 while rate already holds 0.19 fires nothing.
	 */
	public void setRebate(Double rebate) {
		log.debug("firePropertyChange(rebate,{},{}",this.rebate,rebate);
		pcs.firePropertyChange("rebate", this.rebate, this.rebate = rebate);
	}

	public Boolean getRebateEnabled() {
		return rebateEnabled;
	}

	public void setRebateEnabled(Boolean rebateEnabled) {
		log.debug("firePropertyChange(\"rebateEnabled\",{},{}",this.rebateEnabled,rebateEnabled);
		pcs.firePropertyChange("rebateEnabled", this.rebateEnabled, this.rebateEnabled = rebateEnabled);
	}

	public String getRebateinput() {
		return rebateinput;
	}

	public void setRebateinput(String rebateinput) {
		log.debug("firePropertyChange(rebateinput,{},{}",this.rebateinput,rebateinput);
		pcs.firePropertyChange("rebateinput", this.rebateinput, this.rebateinput = rebateinput);
	}

	public Boolean getRebateinputEnabled() {
		return rebateinputEnabled;
	}

	public void setRebateinputEnabled(Boolean rebateinputEnabled) {
		log.debug("firePropertyChange(\"rebateinputEnabled\",{},{}",this.rebateinputEnabled,rebateinputEnabled);
		pcs.firePropertyChange("rebateinputEnabled", this.rebateinputEnabled, this.rebateinputEnabled = rebateinputEnabled);
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		log.debug("firePropertyChange(rate,{},{}",this.rate,rate);
		pcs.firePropertyChange("rate", this.rate, this.rate = rate);
	}

	public Boolean getRateEnabled() {
		return rateEnabled;
	}

	public void setRateEnabled(Boolean rateEnabled) {
		log.debug("firePropertyChange(\"rateEnabled\",{},{}",this.rateEnabled,rateEnabled);
		pcs.firePropertyChange("rateEnabled", this.rateEnabled, this.rateEnabled = rateEnabled);
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(Double tax) {
		log.debug("firePropertyChange(tax,{},{}",this.tax,tax);
		pcs.firePropertyChange("tax", this.tax, this.tax = tax);
	}

	public Boolean getTaxEnabled() {
		return taxEnabled;
	}

	public void setTaxEnabled(Boolean taxEnabled) {
		log.debug("firePropertyChange(\"taxEnabled\",{},{}",this.taxEnabled,taxEnabled);
		pcs.firePropertyChange("taxEnabled", this.taxEnabled, this.taxEnabled = taxEnabled);
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		log.debug("firePropertyChange(productName,{},{}",this.productName,productName);
		pcs.firePropertyChange("productName", this.productName, this.productName = productName);
	}

	public Boolean getProductNameEnabled() {
		return productNameEnabled;
	}

	public void setProductNameEnabled(Boolean productNameEnabled) {
		log.debug("firePropertyChange(\"productNameEnabled\",{},{}",this.productNameEnabled,productNameEnabled);
		pcs.firePropertyChange("productNameEnabled", this.productNameEnabled, this.productNameEnabled = productNameEnabled);
	}

	public String getPaymentTerminal() {
		return paymentTerminal;
	}

	public void setPaymentTerminal(String paymentTerminal) {
		log.debug("firePropertyChange(paymentTerminal,{},{}",this.paymentTerminal,paymentTerminal);
		pcs.firePropertyChange("paymentTerminal", this.paymentTerminal, this.paymentTerminal = paymentTerminal);
	}

	public Boolean getPaymentTerminalEnabled() {
		return paymentTerminalEnabled;
	}

	public void setPaymentTerminalEnabled(Boolean paymentTerminalEnabled) {
		log.debug("firePropertyChange(\"paymentTerminalEnabled\",{},{}",this.paymentTerminalEnabled,paymentTerminalEnabled);
		pcs.firePropertyChange("paymentTerminalEnabled", this.paymentTerminalEnabled, this.paymentTerminalEnabled = paymentTerminalEnabled);
	}

	public Integer getCustomerno() {
		return customerno;
	}

	/**
	 * customerno and slipno are Integer and compared by value, so setting 42 while 42 is held
	 * stores it without firing.
	 */
	public void setCustomerno(Integer customerno) {
		log.debug("firePropertyChange(customerno,{},{}",this.customerno,customerno);
		pcs.firePropertyChange("customerno", this.customerno, this.customerno = customerno);
	}

	public Boolean getCustomernoEnabled() {
		return customernoEnabled;
	}

	public void setCustomernoEnabled(Boolean customernoEnabled) {
		log.debug("firePropertyChange(\"customernoEnabled\",{},{}",this.customernoEnabled,customernoEnabled);
		pcs.firePropertyChange("customernoEnabled", this.customernoEnabled, this.customernoEnabled = customernoEnabled);
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		log.debug("firePropertyChange(customername,{},{}",this.customername,customername);
		pcs.firePropertyChange("customername", this.customername, this.customername = customername);
	}

	public Boolean getCustomernameEnabled() {
		return customernameEnabled;
	}

	public void setCustomernameEnabled(Boolean customernameEnabled) {
		log.debug("firePropertyChange(\"customernameEnabled\",{},{}",this.customernameEnabled,customernameEnabled);
		pcs.firePropertyChange("customernameEnabled", this.customernameEnabled, this.customernameEnabled = customernameEnabled);
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		log.debug("firePropertyChange(street,{},{}",this.street,street);
		pcs.firePropertyChange("street", this.street, this.street = street);
	}

	public Boolean getStreetEnabled() {
		return streetEnabled;
	}

	public void setStreetEnabled(Boolean streetEnabled) {
		log.debug("firePropertyChange(\"streetEnabled\",{},{}",this.streetEnabled,streetEnabled);
		pcs.firePropertyChange("streetEnabled", this.streetEnabled, this.streetEnabled = streetEnabled);
	}

	public String getNameOfCountry() {
		return nameOfCountry;
	}

	public void setNameOfCountry(String nameOfCountry) {
		log.debug("firePropertyChange(nameOfCountry,{},{}",this.nameOfCountry,nameOfCountry);
		pcs.firePropertyChange("nameOfCountry", this.nameOfCountry, this.nameOfCountry = nameOfCountry);
	}

	public Boolean getNameOfCountryEnabled() {
		return nameOfCountryEnabled;
	}

	public void setNameOfCountryEnabled(Boolean nameOfCountryEnabled) {
		log.debug("firePropertyChange(\"nameOfCountryEnabled\",{},{}",this.nameOfCountryEnabled,nameOfCountryEnabled);
		pcs.firePropertyChange("nameOfCountryEnabled", this.nameOfCountryEnabled, this.nameOfCountryEnabled = nameOfCountryEnabled);
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		log.debug("firePropertyChange(zipcode,{},{}",this.zipcode,zipcode);
		pcs.firePropertyChange("zipcode", this.zipcode, this.zipcode = zipcode);
	}

	public Boolean getZipcodeEnabled() {
		return zipcodeEnabled;
	}

	public void setZipcodeEnabled(Boolean zipcodeEnabled) {
		log.debug("firePropertyChange(\"zipcodeEnabled\",{},{}",this.zipcodeEnabled,zipcodeEnabled);
		pcs.firePropertyChange("zipcodeEnabled", this.zipcodeEnabled, this.zipcodeEnabled = zipcodeEnabled);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		log.debug("firePropertyChange(city,{},{}",this.city,city);
		pcs.firePropertyChange("city", this.city, this.city = city);
	}

	public Boolean getCityEnabled() {
		return cityEnabled;
	}

	public void setCityEnabled(Boolean cityEnabled) {
		log.debug("firePropertyChange(\"cityEnabled\",{},{}",this.cityEnabled,cityEnabled);
		pcs.firePropertyChange("cityEnabled", this.cityEnabled, this.cityEnabled = cityEnabled);
	}

	public String getGrossflag() {
		return grossflag;
	}

	public void setGrossflag(String grossflag) {
		log.debug("firePropertyChange(grossflag,{},{}",this.grossflag,grossflag);
		pcs.firePropertyChange("grossflag", this.grossflag, this.grossflag = grossflag);
	}

	public Boolean getGrossflagEnabled() {
		return grossflagEnabled;
	}

	public void setGrossflagEnabled(Boolean grossflagEnabled) {
		log.debug("firePropertyChange(\"grossflagEnabled\",{},{}",this.grossflagEnabled,grossflagEnabled);
		pcs.firePropertyChange("grossflagEnabled", this.grossflagEnabled, this.grossflagEnabled = grossflagEnabled);
	}

	public Integer getSlipno() {
		return slipno;
	}

	public void setSlipno(Integer slipno) {
		log.debug("firePropertyChange(slipno,{},{}",this.slipno,slipno);
		pcs.firePropertyChange("slipno", this.slipno, this.slipno = slipno);
	}

	public Boolean getSlipnoEnabled() {
		return slipnoEnabled;
	}

	public void setSlipnoEnabled(Boolean slipnoEnabled) {
		log.debug("firePropertyChange(\"slipnoEnabled\",{},{}",this.slipnoEnabled,slipnoEnabled);
		pcs.firePropertyChange("slipnoEnabled", this.slipnoEnabled, this.slipnoEnabled = slipnoEnabled);
	}

	public Double getReturnqty() {
		return returnqty;
	}

	public void setReturnqty(Double returnqty) {
		log.debug("firePropertyChange(returnqty,{},{}",this.returnqty,returnqty);
		pcs.firePropertyChange("returnqty", this.returnqty, this.returnqty = returnqty);
	}

	public Boolean getReturnqtyEnabled() {
		return returnqtyEnabled;
	}

	public void setReturnqtyEnabled(Boolean returnqtyEnabled) {
		log.debug("firePropertyChange(\"returnqtyEnabled\",{},{}",this.returnqtyEnabled,returnqtyEnabled);
		pcs.firePropertyChange("returnqtyEnabled", this.returnqtyEnabled, this.returnqtyEnabled = returnqtyEnabled);
	}

	public Double getSuamount() {
		return suamount;
	}

	public void setSuamount(Double suamount) {
		log.debug("firePropertyChange(suamount,{},{}",this.suamount,suamount);
		pcs.firePropertyChange("suamount", this.suamount, this.suamount = suamount);
	}

	public Boolean getSuamountEnabled() {
		return suamountEnabled;
	}

	public void setSuamountEnabled(Boolean suamountEnabled) {
		log.debug("firePropertyChange(\"suamountEnabled\",{},{}",this.suamountEnabled,suamountEnabled);
		pcs.firePropertyChange("suamountEnabled", this.suamountEnabled, this.suamountEnabled = suamountEnabled);
	}

	public Double getSumcoins() {
		return sumcoins;
	}

	public void setSumcoins(Double sumcoins) {
		log.debug("firePropertyChange(sumcoins,{},{}",this.sumcoins,sumcoins);
		pcs.firePropertyChange("sumcoins", this.sumcoins, this.sumcoins = sumcoins);
	}

	public Boolean getSumcoinsEnabled() {
		return sumcoinsEnabled;
	}

	public void setSumcoinsEnabled(Boolean sumcoinsEnabled) {
		log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}",this.sumcoinsEnabled,sumcoinsEnabled);
		pcs.firePropertyChange("sumcoinsEnabled", this.sumcoinsEnabled, this.sumcoinsEnabled = sumcoinsEnabled);
	}

	public Double getSumpaper() {
		return sumpaper;
	}

	public void setSumpaper(Double sumpaper) {
		log.debug("firePropertyChange(sumpaper,{},{}",this.sumpaper,sumpaper);
		pcs.firePropertyChange("sumpaper", this.sumpaper, this.sumpaper = sumpaper);
	}

	public Boolean getSumpaperEnabled() {
		return sumpaperEnabled;
	}

	public void setSumpaperEnabled(Boolean sumpaperEnabled) {
		log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}",this.sumpaperEnabled,sumpaperEnabled);
		pcs.firePropertyChange("sumpaperEnabled", this.sumpaperEnabled, this.sumpaperEnabled = sumpaperEnabled);
	}

	public Double getCashsum() {
		return cashsum;
	}

	public void setCashsum(Double cashsum) {
		log.debug("firePropertyChange(cashsum,{},{}",this.cashsum,cashsum);
		// The local variable is assigned from this.pcs, so listeners registered on that support
		// object receive the event just as with the other setters.
		PropertyChangeSupport pcs = this.pcs;
		pcs.firePropertyChange("cashsum", this.cashsum, this.cashsum = cashsum);
	}

	public Boolean getCashsumEnabled() {
		return cashsumEnabled;
	}

}
