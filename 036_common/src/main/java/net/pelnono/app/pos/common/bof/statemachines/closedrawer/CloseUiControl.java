/*
 * Keeps the state of a form as observable properties: 38 value properties (22 Double, 15 String,
 * one Date), each paired with a Boolean enabled flag, plus nine flags that stand alone. Every
 * setter logs the old and new value at debug level, stores the new value and then hands name, old
 * and new value to the inherited pcs. Whatever listens on pcs therefore learns of each change
 * after the field already holds it. Getters only return the stored field, so all values and flags
 * are null until set. init runs the parent init and then forces all 47 flags to false, publishing
 * each change.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractEventSource, which supplies the pcs member and the init(String, int) overridden
 * at the bottom. Every property follows one pattern: a getter, a setter and a private field, with
 * the field declared after its accessors. Adding a flag therefore means all three pieces plus a
 * reset line in init, which resets each flag declared here.
 */
public class CloseUiControl extends AbstractEventSource {

	/**
	 * Looked up by a fixed string rather than by the class, so log configuration must target this
	 * exact name, which puts a datacontrol prefix before the fully qualified class name. Renaming
	 * or moving the class leaves the logger name unchanged. It is an instance field, so each
	 * object fetches its logger when constructed.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseUiControl");

	/**
	 * Returns the stored reference unchanged. The cast is to the field's own type, so it never
	 * fails. The result is null until setClosinp has been called, because init touches only the
	 * enabled flags.
	 */
	public String getClosinp() {
		return (String) closinp;
	}

	/**
	 * Java evaluates the arguments of firePropertyChange left to right. The second argument reads
	 * the previous value before the third argument's assignment stores the new one and yields it.
	 * Listeners therefore get the true old value, and while they run, getClosinp already returns
	 * the new one.
	 */
	public void setClosinp(String closinp) {

		// Reads this.closinp before the assignment on the next line, so the log pairs the old
		// value with the incoming one. SLF4J fills the placeholders only when debug is enabled for
		// this logger, but both arguments are still read on every call.
		this.log.debug("firePropertyChange(closinp,{},{}", this.closinp, closinp);
		// The assignment happens while the arguments are evaluated, before firePropertyChange is
		// entered, so the new value stays stored even if that call throws. Whether an event goes
		// out when old and new are equal is decided by pcs, not by this setter.
		this.pcs.firePropertyChange("closinp", this.closinp, this.closinp = closinp);
	}

	/**
	 * Starts as null and stays null until setClosinp is called. init resets only the enabled
	 * flags, never this value.
	 */
	private String closinp;

	/**
	 * Returns a boxed Boolean that is null on a fresh object and false after init. Unboxing it
	 * before init or a setter has run, for example in an if condition, throws a
	 * NullPointerException.
	 */
	public Boolean getClosinpEnabled() {
		return (Boolean) closinpEnabled;
	}

	/**
	 * Uses the same store-then-publish order as the value setters, under the property name
	 * closinpEnabled. Example: after init the flag is false, so setClosinpEnabled(true) logs old
	 * false and new true, stores true and passes false and true to pcs.
	 */
	public void setClosinpEnabled(Boolean closinpEnabled) {

		// Unlike the value setters, the flag setters put the property name in escaped quotes
		// inside the log format. For the example above this line prints
		// firePropertyChange("closinpEnabled",false,true with the name quoted.
		this.log.debug("firePropertyChange(\"closinpEnabled\",{},{}", this.closinpEnabled, closinpEnabled);
		this.pcs.firePropertyChange("closinpEnabled", this.closinpEnabled, this.closinpEnabled = closinpEnabled);
	}

	private Boolean closinpEnabled;

	/**
	 * Returns the Double as stored, or null when never set. A caller that needs a primitive double
	 * must check for null first, or unboxing throws.
	 */
	public Double getNoof() {
		return (Double) noof;
	}

	/**
	 * Worked example: with noof still null, setNoof(3.0) logs firePropertyChange(noof,null,3.0,
	 * stores 3.0 and passes null as old and 3.0 as new under the name noof. Passing null is
	 * accepted too: the previous number goes out as the old value and null as the new one.
	 */
	public void setNoof(Double noof) {

		this.log.debug("firePropertyChange(noof,{},{}", this.noof, noof);
		this.pcs.firePropertyChange("noof", this.noof, this.noof = noof);
	}

	/**
	 * Boxed rather than primitive, so null is a state distinct from 0.0. A setter given 0.0 stores
	 * a real value, while a field never set reads back as null.
	 */
	private Double noof;

	public Boolean getNoofEnabled() {
		return (Boolean) noofEnabled;
	}

	/**
	 * Takes a Boolean, so null is accepted and stored. A flag set to null reads back as null, not
	 * false, which brings back the unboxing hazard that init removes for every flag.
	 */
	public void setNoofEnabled(Boolean noofEnabled) {

		this.log.debug("firePropertyChange(\"noofEnabled\",{},{}", this.noofEnabled, noofEnabled);
		this.pcs.firePropertyChange("noofEnabled", this.noofEnabled, this.noofEnabled = noofEnabled);
	}

	private Boolean noofEnabled;

	public Double getSuamount() {
		return (Double) suamount;
	}

	/**
	 * No rule here links this value to any other. Nothing in this class computes suamount, cashsum
	 * or totalsum from the coin, bill or method values, so any relation among them is kept by the
	 * caller, and each setter call publishes on its own.
	 */
	public void setSuamount(Double suamount) {

		this.log.debug("firePropertyChange(suamount,{},{}", this.suamount, suamount);
		this.pcs.firePropertyChange("suamount", this.suamount, this.suamount = suamount);
	}

	private Double suamount;

	public Boolean getSuamountEnabled() {
		return (Boolean) suamountEnabled;
	}

	/**
	 * Changes only this one flag; flags of related values such as sumcoinsEnabled or
	 * sumpaperEnabled keep their state until their own setters run.
	 */
	public void setSuamountEnabled(Boolean suamountEnabled) {

		this.log.debug("firePropertyChange(\"suamountEnabled\",{},{}", this.suamountEnabled, suamountEnabled);
		this.pcs.firePropertyChange("suamountEnabled", this.suamountEnabled, this.suamountEnabled = suamountEnabled);
	}

	private Boolean suamountEnabled;

	public Double getSumcoins() {
		return (Double) sumcoins;
	}

	/**
	 * Each call makes exactly one firePropertyChange call for sumcoins. Updating several related
	 * amounts takes several separate calls, so listeners see in-between states where only some
	 * amounts have changed.
	 */
	public void setSumcoins(Double sumcoins) {

		this.log.debug("firePropertyChange(sumcoins,{},{}", this.sumcoins, sumcoins);
		this.pcs.firePropertyChange("sumcoins", this.sumcoins, this.sumcoins = sumcoins);
	}

	private Double sumcoins;

	public Boolean getSumcoinsEnabled() {
		return (Boolean) sumcoinsEnabled;
	}

	public void setSumcoinsEnabled(Boolean sumcoinsEnabled) {

		this.log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", this.sumcoinsEnabled, sumcoinsEnabled);
		this.pcs.firePropertyChange("sumcoinsEnabled", this.sumcoinsEnabled, this.sumcoinsEnabled = sumcoinsEnabled);
	}

	private Boolean sumcoinsEnabled;

	public Double getSumpaper() {
		return (Double) sumpaper;
	}

	/**
	 * Example: changing sumpaper from 50.0 to 70.0 logs firePropertyChange(sumpaper,50.0,70.0 and
	 * passes old 50.0 and new 70.0. The log text comes from Double.toString, so whole numbers
	 * appear with a trailing .0.
	 */
	public void setSumpaper(Double sumpaper) {

		this.log.debug("firePropertyChange(sumpaper,{},{}", this.sumpaper, sumpaper);
		this.pcs.firePropertyChange("sumpaper", this.sumpaper, this.sumpaper = sumpaper);
	}

	private Double sumpaper;

	public Boolean getSumpaperEnabled() {
		return (Boolean) sumpaperEnabled;
	}

	public void setSumpaperEnabled(Boolean sumpaperEnabled) {

		this.log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", this.sumpaperEnabled, sumpaperEnabled);
		this.pcs.firePropertyChange("sumpaperEnabled", this.sumpaperEnabled, this.sumpaperEnabled = sumpaperEnabled);
	}

	private Boolean sumpaperEnabled;

	public Double getCashsum() {
		return (Double) cashsum;
	}

	/**
	 * Calling this with the value already held still reassigns the field, logs, and calls
	 * firePropertyChange with equal old and new arguments. Any suppression of such no-op changes
	 * happens inside pcs.
	 */
	public void setCashsum(Double cashsum) {

		this.log.debug("firePropertyChange(cashsum,{},{}", this.cashsum, cashsum);
		this.pcs.firePropertyChange("cashsum", this.cashsum, this.cashsum = cashsum);
	}

	private Double cashsum;

	public Boolean getCashsumEnabled() {
		return (Boolean) cashsumEnabled;
	}

	public void setCashsumEnabled(Boolean cashsumEnabled) {

		this.log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", this.cashsumEnabled, cashsumEnabled);
		this.pcs.firePropertyChange("cashsumEnabled", this.cashsumEnabled, this.cashsumEnabled = cashsumEnabled);
	}

	private Boolean cashsumEnabled;

	public Double getTotalsum() {
		return (Double) totalsum;
	}

	/**
	 * The string literal is the property name listeners receive. It matches the field and the
	 * accessor names, so renaming the field without also changing this literal would make the
	 * event name and the getter disagree.
	 */
	public void setTotalsum(Double totalsum) {

		this.log.debug("firePropertyChange(totalsum,{},{}", this.totalsum, totalsum);
		this.pcs.firePropertyChange("totalsum", this.totalsum, this.totalsum = totalsum);
	}

	private Double totalsum;

	public Boolean getTotalsumEnabled() {
		return (Boolean) totalsumEnabled;
	}

	/**
	 * Like every flag, this only records and publishes a Boolean; it does not block setTotalsum,
	 * which stores values whatever the flag says.
	 */
	public void setTotalsumEnabled(Boolean totalsumEnabled) {

		this.log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", this.totalsumEnabled, totalsumEnabled);
		this.pcs.firePropertyChange("totalsumEnabled", this.totalsumEnabled, this.totalsumEnabled = totalsumEnabled);
	}

	private Boolean totalsumEnabled;

	/**
	 * Strings are stored exactly as passed, with no trimming or checks, so null and any text are
	 * accepted and returned unchanged.
	 */
	public String getNameofcoin() {
		return (String) nameofcoin;
	}

	public void setNameofcoin(String nameofcoin) {

		this.log.debug("firePropertyChange(nameofcoin,{},{}", this.nameofcoin, nameofcoin);
		this.pcs.firePropertyChange("nameofcoin", this.nameofcoin, this.nameofcoin = nameofcoin);
	}

	private String nameofcoin;

	public Boolean getNameofcoinEnabled() {
		return (Boolean) nameofcoinEnabled;
	}

	public void setNameofcoinEnabled(Boolean nameofcoinEnabled) {

		this.log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", this.nameofcoinEnabled, nameofcoinEnabled);
		this.pcs.firePropertyChange("nameofcoinEnabled", this.nameofcoinEnabled, this.nameofcoinEnabled = nameofcoinEnabled);
	}

	private Boolean nameofcoinEnabled;

	public Double getNofcoin() {
		return (Double) nofcoin;
	}

	/**
	 * nofcoin, valcoin and sumforcoin are three independent fields. Setting nofcoin or valcoin
	 * does not update sumforcoin, which changes only through its own setter.
	 */
	public void setNofcoin(Double nofcoin) {

		this.log.debug("firePropertyChange(nofcoin,{},{}", this.nofcoin, nofcoin);
		this.pcs.firePropertyChange("nofcoin", this.nofcoin, this.nofcoin = nofcoin);
	}

	private Double nofcoin;

	public Boolean getNofcoinEnabled() {
		return (Boolean) nofcoinEnabled;
	}

	public void setNofcoinEnabled(Boolean nofcoinEnabled) {

		this.log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", this.nofcoinEnabled, nofcoinEnabled);
		this.pcs.firePropertyChange("nofcoinEnabled", this.nofcoinEnabled, this.nofcoinEnabled = nofcoinEnabled);
	}

	private Boolean nofcoinEnabled;

	public Double getValcoin() {
		return (Double) valcoin;
	}

	public void setValcoin(Double valcoin) {

		this.log.debug("firePropertyChange(valcoin,{},{}", this.valcoin, valcoin);
		this.pcs.firePropertyChange("valcoin", this.valcoin, this.valcoin = valcoin);
	}

	private Double valcoin;

	public Boolean getValcoinEnabled() {
		return (Boolean) valcoinEnabled;
	}

	public void setValcoinEnabled(Boolean valcoinEnabled) {

		this.log.debug("firePropertyChange(\"valcoinEnabled\",{},{}", this.valcoinEnabled, valcoinEnabled);
		this.pcs.firePropertyChange("valcoinEnabled", this.valcoinEnabled, this.valcoinEnabled = valcoinEnabled);
	}

	private Boolean valcoinEnabled;

	public Double getSumforcoin() {
		return (Double) sumforcoin;
	}

	/**
	 * Stores whatever Double the caller passes, with no range check and no recalculation from the
	 * other coin fields.
	 */
	public void setSumforcoin(Double sumforcoin) {

		this.log.debug("firePropertyChange(sumforcoin,{},{}", this.sumforcoin, sumforcoin);
		this.pcs.firePropertyChange("sumforcoin", this.sumforcoin, this.sumforcoin = sumforcoin);
	}

	private Double sumforcoin;

	public Boolean getSumforcoinEnabled() {
		return (Boolean) sumforcoinEnabled;
	}

	public void setSumforcoinEnabled(Boolean sumforcoinEnabled) {

		this.log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", this.sumforcoinEnabled, sumforcoinEnabled);
		this.pcs.firePropertyChange("sumforcoinEnabled", this.sumforcoinEnabled, this.sumforcoinEnabled = sumforcoinEnabled);
	}

	private Boolean sumforcoinEnabled;

	public String getNameofbill() {
		return (String) nameofbill;
	}

	/**
	 * The bill properties mirror the coin properties field for field: a name, a count and a sum,
	 * each with a flag. They share no state with the coin group, and each group's flags must be
	 * switched separately.
	 */
	public void setNameofbill(String nameofbill) {

		this.log.debug("firePropertyChange(nameofbill,{},{}", this.nameofbill, nameofbill);
		this.pcs.firePropertyChange("nameofbill", this.nameofbill, this.nameofbill = nameofbill);
	}

	private String nameofbill;

	public Boolean getNameofbillEnabled() {
		return (Boolean) nameofbillEnabled;
	}

	public void setNameofbillEnabled(Boolean nameofbillEnabled) {

		this.log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", this.nameofbillEnabled, nameofbillEnabled);
		this.pcs.firePropertyChange("nameofbillEnabled", this.nameofbillEnabled, this.nameofbillEnabled = nameofbillEnabled);
	}

	private Boolean nameofbillEnabled;

	public Double getNofbill() {
		return (Double) nofbill;
	}

	/**
	 * Independent of nofcoin even though the two have the same shape. An event for one carries a
	 * different property name from the other.
	 */
	public void setNofbill(Double nofbill) {

		this.log.debug("firePropertyChange(nofbill,{},{}", this.nofbill, nofbill);
		this.pcs.firePropertyChange("nofbill", this.nofbill, this.nofbill = nofbill);
	}

	private Double nofbill;

	public Boolean getNofbillEnabled() {
		return (Boolean) nofbillEnabled;
	}

	public void setNofbillEnabled(Boolean nofbillEnabled) {

		this.log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", this.nofbillEnabled, nofbillEnabled);
		this.pcs.firePropertyChange("nofbillEnabled", this.nofbillEnabled, this.nofbillEnabled = nofbillEnabled);
	}

	private Boolean nofbillEnabled;

	public Double getSumforbill() {
		return (Double) sumforbill;
	}

	public void setSumforbill(Double sumforbill) {

		this.log.debug("firePropertyChange(sumforbill,{},{}", this.sumforbill, sumforbill);
		this.pcs.firePropertyChange("sumforbill", this.sumforbill, this.sumforbill = sumforbill);
	}

	private Double sumforbill;

	public Boolean getSumforbillEnabled() {
		return (Boolean) sumforbillEnabled;
	}

	public void setSumforbillEnabled(Boolean sumforbillEnabled) {

		this.log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", this.sumforbillEnabled, sumforbillEnabled);
		this.pcs.firePropertyChange("sumforbillEnabled", this.sumforbillEnabled, this.sumforbillEnabled = sumforbillEnabled);
	}

	private Boolean sumforbillEnabled;

	public String getNameofmethod() {
		return (String) nameofmethod;
	}

	/**
	 * Stored as given, like every String here. Changing it does not clear or reset sumformethod or
	 * sumofmethod.
	 */
	public void setNameofmethod(String nameofmethod) {

		this.log.debug("firePropertyChange(nameofmethod,{},{}", this.nameofmethod, nameofmethod);
		this.pcs.firePropertyChange("nameofmethod", this.nameofmethod, this.nameofmethod = nameofmethod);
	}

	private String nameofmethod;

	public Boolean getNameofmethodEnabled() {
		return (Boolean) nameofmethodEnabled;
	}

	public void setNameofmethodEnabled(Boolean nameofmethodEnabled) {

		this.log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", this.nameofmethodEnabled, nameofmethodEnabled);
		this.pcs.firePropertyChange("nameofmethodEnabled", this.nameofmethodEnabled, this.nameofmethodEnabled = nameofmethodEnabled);
	}

	private Boolean nameofmethodEnabled;

	public Double getSumformethod() {
		return (Double) sumformethod;
	}

	/**
	 * sumformethod and sumofmethod are two distinct properties with separate fields, flags and
	 * event names. Events for one carry a different name from the other, so a listener filtering
	 * by name sees only the one it asked for.
	 */
	public void setSumformethod(Double sumformethod) {

		this.log.debug("firePropertyChange(sumformethod,{},{}", this.sumformethod, sumformethod);
		this.pcs.firePropertyChange("sumformethod", this.sumformethod, this.sumformethod = sumformethod);
	}

	private Double sumformethod;

	public Boolean getSumformethodEnabled() {
		return (Boolean) sumformethodEnabled;
	}

	public void setSumformethodEnabled(Boolean sumformethodEnabled) {

		this.log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", this.sumformethodEnabled, sumformethodEnabled);
		this.pcs.firePropertyChange("sumformethodEnabled", this.sumformethodEnabled, this.sumformethodEnabled = sumformethodEnabled);
	}

	private Boolean sumformethodEnabled;

	public Double getSumofmethod() {
		return (Double) sumofmethod;
	}

	/**
	 * Written only by this setter; no code here derives it from sumformethod or from any other
	 * amount.
	 */
	public void setSumofmethod(Double sumofmethod) {

		this.log.debug("firePropertyChange(sumofmethod,{},{}", this.sumofmethod, sumofmethod);
		this.pcs.firePropertyChange("sumofmethod", this.sumofmethod, this.sumofmethod = sumofmethod);
	}

	private Double sumofmethod;

	public Boolean getSumofmethodEnabled() {
		return (Boolean) sumofmethodEnabled;
	}

	public void setSumofmethodEnabled(Boolean sumofmethodEnabled) {

		this.log.debug("firePropertyChange(\"sumofmethodEnabled\",{},{}", this.sumofmethodEnabled, sumofmethodEnabled);
		this.pcs.firePropertyChange("sumofmethodEnabled", this.sumofmethodEnabled, this.sumofmethodEnabled = sumofmethodEnabled);
	}

	private Boolean sumofmethodEnabled;

	public Double getDeviation() {
		return (Double) deviation;
	}

	/**
	 * Accepts any Double, including negative values, NaN and null. No range is enforced, and the
	 * value is not calculated here from the other sums.
	 */
	public void setDeviation(Double deviation) {

		this.log.debug("firePropertyChange(deviation,{},{}", this.deviation, deviation);
		this.pcs.firePropertyChange("deviation", this.deviation, this.deviation = deviation);
	}

	private Double deviation;

	public Boolean getDeviationEnabled() {
		return (Boolean) deviationEnabled;
	}

	public void setDeviationEnabled(Boolean deviationEnabled) {

		this.log.debug("firePropertyChange(\"deviationEnabled\",{},{}", this.deviationEnabled, deviationEnabled);
		this.pcs.firePropertyChange("deviationEnabled", this.deviationEnabled, this.deviationEnabled = deviationEnabled);
	}

	private Boolean deviationEnabled;

	public String getDrawerToClose() {
		return (String) drawerToClose;
	}

	/**
	 * A String set by the caller; this class does not check it against drawernumber or any list,
	 * so the two can hold different text.
	 */
	public void setDrawerToClose(String drawerToClose) {

		this.log.debug("firePropertyChange(drawerToClose,{},{}", this.drawerToClose, drawerToClose);
		this.pcs.firePropertyChange("drawerToClose", this.drawerToClose, this.drawerToClose = drawerToClose);
	}

	private String drawerToClose;

	public Boolean getDrawerToCloseEnabled() {
		return (Boolean) drawerToCloseEnabled;
	}

	public void setDrawerToCloseEnabled(Boolean drawerToCloseEnabled) {

		this.log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", this.drawerToCloseEnabled, drawerToCloseEnabled);
		this.pcs.firePropertyChange("drawerToCloseEnabled", this.drawerToCloseEnabled, this.drawerToCloseEnabled = drawerToCloseEnabled);
	}

	private Boolean drawerToCloseEnabled;

	/**
	 * Hands out the stored Date reference itself. A caller that mutates the returned object
	 * changes this object's state without going through the log or pcs.
	 */
	public Date getBusinessday() {
		return (Date) businessday;
	}

	/**
	 * Stores the caller's Date object, not a copy. Later mutation of that object, for example
	 * through setTime, changes what getBusinessday returns without any event being fired.
	 */
	public void setBusinessday(Date businessday) {

		this.log.debug("firePropertyChange(businessday,{},{}", this.businessday, businessday);
		this.pcs.firePropertyChange("businessday", this.businessday, this.businessday = businessday);
	}

	private Date businessday;

	public Boolean getBusinessdayEnabled() {
		return (Boolean) businessdayEnabled;
	}

	public void setBusinessdayEnabled(Boolean businessdayEnabled) {

		this.log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", this.businessdayEnabled, businessdayEnabled);
		this.pcs.firePropertyChange("businessdayEnabled", this.businessdayEnabled, this.businessdayEnabled = businessdayEnabled);
	}

	private Boolean businessdayEnabled;

	public String get_businessday() {
		return (String) _businessday;
	}

	/**
	 * A separate String property, kept apart from businessday. The two are not kept in step here,
	 * so setting one leaves the other as it was.
	 */
	public void set_businessday(String _businessday) {

		this.log.debug("firePropertyChange(_businessday,{},{}", this._businessday, _businessday);
		this.pcs.firePropertyChange("_businessday", this._businessday, this._businessday = _businessday);
	}

	private String _businessday;

	public Boolean get_businessdayEnabled() {
		return (Boolean) _businessdayEnabled;
	}

	public void set_businessdayEnabled(Boolean _businessdayEnabled) {

		this.log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, _businessdayEnabled);
		this.pcs.firePropertyChange("_businessdayEnabled", this._businessdayEnabled, this._businessdayEnabled = _businessdayEnabled);
	}

	private Boolean _businessdayEnabled;

	public String getCashiername() {
		return (String) cashiername;
	}

	/**
	 * Stored as passed; null is accepted and published like any other value.
	 */
	public void setCashiername(String cashiername) {

		this.log.debug("firePropertyChange(cashiername,{},{}", this.cashiername, cashiername);
		this.pcs.firePropertyChange("cashiername", this.cashiername, this.cashiername = cashiername);
	}

	private String cashiername;

	public Boolean getCashiernameEnabled() {
		return (Boolean) cashiernameEnabled;
	}

	public void setCashiernameEnabled(Boolean cashiernameEnabled) {

		this.log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", this.cashiernameEnabled, cashiernameEnabled);
		this.pcs.firePropertyChange("cashiernameEnabled", this.cashiernameEnabled, this.cashiernameEnabled = cashiernameEnabled);
	}

	private Boolean cashiernameEnabled;

	public String getDrawernumber() {
		return (String) drawernumber;
	}

	/**
	 * A String, so leading zeros or any other text are kept as entered. Nothing here converts it
	 * to a number.
	 */
	public void setDrawernumber(String drawernumber) {

		this.log.debug("firePropertyChange(drawernumber,{},{}", this.drawernumber, drawernumber);
		this.pcs.firePropertyChange("drawernumber", this.drawernumber, this.drawernumber = drawernumber);
	}

	private String drawernumber;

	public Boolean getDrawernumberEnabled() {
		return (Boolean) drawernumberEnabled;
	}

	public void setDrawernumberEnabled(Boolean drawernumberEnabled) {

		this.log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", this.drawernumberEnabled, drawernumberEnabled);
		this.pcs.firePropertyChange("drawernumberEnabled", this.drawernumberEnabled, this.drawernumberEnabled = drawernumberEnabled);
	}

	private Boolean drawernumberEnabled;

	public String getCurency() {
		return (String) curency;
	}

	/**
	 * The property name curency is spelled exactly as the field and accessors are, and listeners
	 * must use this same spelling to match its events.
	 */
	public void setCurency(String curency) {

		this.log.debug("firePropertyChange(curency,{},{}", this.curency, curency);
		this.pcs.firePropertyChange("curency", this.curency, this.curency = curency);
	}

	private String curency;

	public Boolean getCurencyEnabled() {
		return (Boolean) curencyEnabled;
	}

	public void setCurencyEnabled(Boolean curencyEnabled) {

		this.log.debug("firePropertyChange(\"curencyEnabled\",{},{}", this.curencyEnabled, curencyEnabled);
		this.pcs.firePropertyChange("curencyEnabled", this.curencyEnabled, this.curencyEnabled = curencyEnabled);
	}

	private Boolean curencyEnabled;

	public String getCardtypeid() {
		return (String) cardtypeid;
	}

	/**
	 * Stored as text; nothing here looks it up or checks it.
	 */
	public void setCardtypeid(String cardtypeid) {

		this.log.debug("firePropertyChange(cardtypeid,{},{}", this.cardtypeid, cardtypeid);
		this.pcs.firePropertyChange("cardtypeid", this.cardtypeid, this.cardtypeid = cardtypeid);
	}

	private String cardtypeid;

	public Boolean getCardtypeidEnabled() {
		return (Boolean) cardtypeidEnabled;
	}

	public void setCardtypeidEnabled(Boolean cardtypeidEnabled) {

		this.log.debug("firePropertyChange(\"cardtypeidEnabled\",{},{}", this.cardtypeidEnabled, cardtypeidEnabled);
		this.pcs.firePropertyChange("cardtypeidEnabled", this.cardtypeidEnabled, this.cardtypeidEnabled = cardtypeidEnabled);
	}

	private Boolean cardtypeidEnabled;

	public String getComnof() {
		return (String) comnof;
	}

	/**
	 * An independent String property with its own flag; setting it has no effect on nofroll or any
	 * other field.
	 */
	public void setComnof(String comnof) {

		this.log.debug("firePropertyChange(comnof,{},{}", this.comnof, comnof);
		this.pcs.firePropertyChange("comnof", this.comnof, this.comnof = comnof);
	}

	private String comnof;

	public Boolean getComnofEnabled() {
		return (Boolean) comnofEnabled;
	}

	public void setComnofEnabled(Boolean comnofEnabled) {

		this.log.debug("firePropertyChange(\"comnofEnabled\",{},{}", this.comnofEnabled, comnofEnabled);
		this.pcs.firePropertyChange("comnofEnabled", this.comnofEnabled, this.comnofEnabled = comnofEnabled);
	}

	private Boolean comnofEnabled;

	public Double getNofroll() {
		return (Double) nofroll;
	}

	/**
	 * Double like the other counts, so a fractional value such as 2.5 is stored as given.
	 */
	public void setNofroll(Double nofroll) {

		this.log.debug("firePropertyChange(nofroll,{},{}", this.nofroll, nofroll);
		this.pcs.firePropertyChange("nofroll", this.nofroll, this.nofroll = nofroll);
	}

	private Double nofroll;

	public Boolean getNofrollEnabled() {
		return (Boolean) nofrollEnabled;
	}

	public void setNofrollEnabled(Boolean nofrollEnabled) {

		this.log.debug("firePropertyChange(\"nofrollEnabled\",{},{}", this.nofrollEnabled, nofrollEnabled);
		this.pcs.firePropertyChange("nofrollEnabled", this.nofrollEnabled, this.nofrollEnabled = nofrollEnabled);
	}

	private Boolean nofrollEnabled;

	public Double getSumbag() {
		return (Double) sumbag;
	}

	/**
	 * Example: a first call setSumbag(120.0) on a fresh object passes null as old and 120.0 as
	 * new, because value properties start unset.
	 */
	public void setSumbag(Double sumbag) {

		this.log.debug("firePropertyChange(sumbag,{},{}", this.sumbag, sumbag);
		this.pcs.firePropertyChange("sumbag", this.sumbag, this.sumbag = sumbag);
	}

	private Double sumbag;

	public Boolean getSumbagEnabled() {
		return (Boolean) sumbagEnabled;
	}

	public void setSumbagEnabled(Boolean sumbagEnabled) {

		this.log.debug("firePropertyChange(\"sumbagEnabled\",{},{}", this.sumbagEnabled, sumbagEnabled);
		this.pcs.firePropertyChange("sumbagEnabled", this.sumbagEnabled, this.sumbagEnabled = sumbagEnabled);
	}

	private Boolean sumbagEnabled;

	public Double getOutsum() {
		return (Double) outsum;
	}

	/**
	 * outsum and outcontent are separate properties. Setting one leaves the other unchanged, and
	 * each publishes under its own name.
	 */
	public void setOutsum(Double outsum) {

		this.log.debug("firePropertyChange(outsum,{},{}", this.outsum, outsum);
		this.pcs.firePropertyChange("outsum", this.outsum, this.outsum = outsum);
	}

	private Double outsum;

	public Boolean getOutsumEnabled() {
		return (Boolean) outsumEnabled;
	}

	public void setOutsumEnabled(Boolean outsumEnabled) {

		this.log.debug("firePropertyChange(\"outsumEnabled\",{},{}", this.outsumEnabled, outsumEnabled);
		this.pcs.firePropertyChange("outsumEnabled", this.outsumEnabled, this.outsumEnabled = outsumEnabled);
	}

	private Boolean outsumEnabled;

	public Double getOutcontent() {
		return (Double) outcontent;
	}

	public void setOutcontent(Double outcontent) {

		this.log.debug("firePropertyChange(outcontent,{},{}", this.outcontent, outcontent);
		this.pcs.firePropertyChange("outcontent", this.outcontent, this.outcontent = outcontent);
	}

	private Double outcontent;

	public Boolean getOutcontentEnabled() {
		return (Boolean) outcontentEnabled;
	}

	public void setOutcontentEnabled(Boolean outcontentEnabled) {

		this.log.debug("firePropertyChange(\"outcontentEnabled\",{},{}", this.outcontentEnabled, outcontentEnabled);
		this.pcs.firePropertyChange("outcontentEnabled", this.outcontentEnabled, this.outcontentEnabled = outcontentEnabled);
	}

	private Boolean outcontentEnabled;

	public String getBordero() {
		return (String) bordero;
	}

	/**
	 * Stored as given, with no link to combordero, which has its own field, flag and event name.
	 */
	public void setBordero(String bordero) {

		this.log.debug("firePropertyChange(bordero,{},{}", this.bordero, bordero);
		this.pcs.firePropertyChange("bordero", this.bordero, this.bordero = bordero);
	}

	private String bordero;

	public Boolean getBorderoEnabled() {
		return (Boolean) borderoEnabled;
	}

	public void setBorderoEnabled(Boolean borderoEnabled) {

		this.log.debug("firePropertyChange(\"borderoEnabled\",{},{}", this.borderoEnabled, borderoEnabled);
		this.pcs.firePropertyChange("borderoEnabled", this.borderoEnabled, this.borderoEnabled = borderoEnabled);
	}

	private Boolean borderoEnabled;

	public String getCombordero() {
		return (String) combordero;
	}

	public void setCombordero(String combordero) {

		this.log.debug("firePropertyChange(combordero,{},{}", this.combordero, combordero);
		this.pcs.firePropertyChange("combordero", this.combordero, this.combordero = combordero);
	}

	private String combordero;

	public Boolean getComborderoEnabled() {
		return (Boolean) comborderoEnabled;
	}

	public void setComborderoEnabled(Boolean comborderoEnabled) {

		this.log.debug("firePropertyChange(\"comborderoEnabled\",{},{}", this.comborderoEnabled, comborderoEnabled);
		this.pcs.firePropertyChange("comborderoEnabled", this.comborderoEnabled, this.comborderoEnabled = comborderoEnabled);
	}

	private Boolean comborderoEnabled;

	public Double getCashlessbags() {
		return (Double) cashlessbags;
	}

	/**
	 * Written only by this setter; no other method here reads or changes it.
	 */
	public void setCashlessbags(Double cashlessbags) {

		this.log.debug("firePropertyChange(cashlessbags,{},{}", this.cashlessbags, cashlessbags);
		this.pcs.firePropertyChange("cashlessbags", this.cashlessbags, this.cashlessbags = cashlessbags);
	}

	private Double cashlessbags;

	public Boolean getCashlessbagsEnabled() {
		return (Boolean) cashlessbagsEnabled;
	}

	public void setCashlessbagsEnabled(Boolean cashlessbagsEnabled) {

		this.log.debug("firePropertyChange(\"cashlessbagsEnabled\",{},{}", this.cashlessbagsEnabled, cashlessbagsEnabled);
		this.pcs.firePropertyChange("cashlessbagsEnabled", this.cashlessbagsEnabled, this.cashlessbagsEnabled = cashlessbagsEnabled);
	}

	private Boolean cashlessbagsEnabled;

	public Double getTotalessbags() {
		return (Double) totalessbags;
	}

	/**
	 * The property name totalessbags matches the field and accessor spelling, and listeners must
	 * use this exact string.
	 */
	public void setTotalessbags(Double totalessbags) {

		this.log.debug("firePropertyChange(totalessbags,{},{}", this.totalessbags, totalessbags);
		this.pcs.firePropertyChange("totalessbags", this.totalessbags, this.totalessbags = totalessbags);
	}

	private Double totalessbags;

	public Boolean getTotalessbagsEnabled() {
		return (Boolean) totalessbagsEnabled;
	}

	public void setTotalessbagsEnabled(Boolean totalessbagsEnabled) {

		this.log.debug("firePropertyChange(\"totalessbagsEnabled\",{},{}", this.totalessbagsEnabled, totalessbagsEnabled);
		this.pcs.firePropertyChange("totalessbagsEnabled", this.totalessbagsEnabled, this.totalessbagsEnabled = totalessbagsEnabled);
	}

	private Boolean totalessbagsEnabled;

	public Double getBagnof() {
		return (Double) bagnof;
	}

	/**
	 * Double like every count in this class. Unboxing the getter's result before a value is set
	 * throws, since the field starts as null.
	 */
	public void setBagnof(Double bagnof) {

		this.log.debug("firePropertyChange(bagnof,{},{}", this.bagnof, bagnof);
		this.pcs.firePropertyChange("bagnof", this.bagnof, this.bagnof = bagnof);
	}

	private Double bagnof;

	public Boolean getBagnofEnabled() {
		return (Boolean) bagnofEnabled;
	}

	public void setBagnofEnabled(Boolean bagnofEnabled) {

		this.log.debug("firePropertyChange(\"bagnofEnabled\",{},{}", this.bagnofEnabled, bagnofEnabled);
		this.pcs.firePropertyChange("bagnofEnabled", this.bagnofEnabled, this.bagnofEnabled = bagnofEnabled);
	}

	private Boolean bagnofEnabled;

	public Double getBagbcsum() {
		return (Double) bagbcsum;
	}

	/**
	 * bagbcsum and bagbcname are independent; each holds only what its own setter last stored.
	 */
	public void setBagbcsum(Double bagbcsum) {

		this.log.debug("firePropertyChange(bagbcsum,{},{}", this.bagbcsum, bagbcsum);
		this.pcs.firePropertyChange("bagbcsum", this.bagbcsum, this.bagbcsum = bagbcsum);
	}

	private Double bagbcsum;

	public Boolean getBagbcsumEnabled() {
		return (Boolean) bagbcsumEnabled;
	}

	public void setBagbcsumEnabled(Boolean bagbcsumEnabled) {

		this.log.debug("firePropertyChange(\"bagbcsumEnabled\",{},{}", this.bagbcsumEnabled, bagbcsumEnabled);
		this.pcs.firePropertyChange("bagbcsumEnabled", this.bagbcsumEnabled, this.bagbcsumEnabled = bagbcsumEnabled);
	}

	private Boolean bagbcsumEnabled;

	public String getBagbcname() {
		return (String) bagbcname;
	}

	public void setBagbcname(String bagbcname) {

		this.log.debug("firePropertyChange(bagbcname,{},{}", this.bagbcname, bagbcname);
		this.pcs.firePropertyChange("bagbcname", this.bagbcname, this.bagbcname = bagbcname);
	}

	private String bagbcname;

	public Boolean getBagbcnameEnabled() {
		return (Boolean) bagbcnameEnabled;
	}

	public void setBagbcnameEnabled(Boolean bagbcnameEnabled) {

		this.log.debug("firePropertyChange(\"bagbcnameEnabled\",{},{}", this.bagbcnameEnabled, bagbcnameEnabled);
		this.pcs.firePropertyChange("bagbcnameEnabled", this.bagbcnameEnabled, this.bagbcnameEnabled = bagbcnameEnabled);
	}

	private Boolean bagbcnameEnabled;

	public String getConfirmmess() {
		return (String) confirmmess;
	}

	/**
	 * Stored as given; an empty or null message is accepted and published like any other value.
	 */
	public void setConfirmmess(String confirmmess) {

		this.log.debug("firePropertyChange(confirmmess,{},{}", this.confirmmess, confirmmess);
		this.pcs.firePropertyChange("confirmmess", this.confirmmess, this.confirmmess = confirmmess);
	}

	private String confirmmess;

	public Boolean getConfirmmessEnabled() {
		return (Boolean) confirmmessEnabled;
	}

	public void setConfirmmessEnabled(Boolean confirmmessEnabled) {

		this.log.debug("firePropertyChange(\"confirmmessEnabled\",{},{}", this.confirmmessEnabled, confirmmessEnabled);
		this.pcs.firePropertyChange("confirmmessEnabled", this.confirmmessEnabled, this.confirmmessEnabled = confirmmessEnabled);
	}

	private Boolean confirmmessEnabled;

	/**
	 * First of nine flags with no matching value property: only a getter, a setter and a field
	 * exist under this name, and init resets it with the rest.
	 */
	public Boolean getDrawersgrpEnabled() {
		return (Boolean) drawersgrpEnabled;
	}

	public void setDrawersgrpEnabled(Boolean drawersgrpEnabled) {

		this.log.debug("firePropertyChange(\"drawersgrpEnabled\",{},{}", this.drawersgrpEnabled, drawersgrpEnabled);
		this.pcs.firePropertyChange("drawersgrpEnabled", this.drawersgrpEnabled, this.drawersgrpEnabled = drawersgrpEnabled);
	}

	private Boolean drawersgrpEnabled;

	public Boolean getStoresgrpEnabled() {
		return (Boolean) storesgrpEnabled;
	}

	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {

		this.log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
		this.pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	private Boolean storesgrpEnabled;

	public Boolean getCashiersgrpEnabled() {
		return (Boolean) cashiersgrpEnabled;
	}

	public void setCashiersgrpEnabled(Boolean cashiersgrpEnabled) {

		this.log.debug("firePropertyChange(\"cashiersgrpEnabled\",{},{}", this.cashiersgrpEnabled, cashiersgrpEnabled);
		this.pcs.firePropertyChange("cashiersgrpEnabled", this.cashiersgrpEnabled, this.cashiersgrpEnabled = cashiersgrpEnabled);
	}

	private Boolean cashiersgrpEnabled;

	public Boolean getStoreselEnabled() {
		return (Boolean) storeselEnabled;
	}

	/**
	 * Like the other standalone flags, it starts as null, becomes false in init and changes
	 * afterwards only through this setter.
	 */
	public void setStoreselEnabled(Boolean storeselEnabled) {

		this.log.debug("firePropertyChange(\"storeselEnabled\",{},{}", this.storeselEnabled, storeselEnabled);
		this.pcs.firePropertyChange("storeselEnabled", this.storeselEnabled, this.storeselEnabled = storeselEnabled);
	}

	private Boolean storeselEnabled;

	public Boolean getClosedayEnabled() {
		return (Boolean) closedayEnabled;
	}

	public void setClosedayEnabled(Boolean closedayEnabled) {

		this.log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, closedayEnabled);
		this.pcs.firePropertyChange("closedayEnabled", this.closedayEnabled, this.closedayEnabled = closedayEnabled);
	}

	private Boolean closedayEnabled;

	public Boolean getCurrencygrpEnabled() {
		return (Boolean) currencygrpEnabled;
	}

	public void setCurrencygrpEnabled(Boolean currencygrpEnabled) {

		this.log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, currencygrpEnabled);
		this.pcs.firePropertyChange("currencygrpEnabled", this.currencygrpEnabled, this.currencygrpEnabled = currencygrpEnabled);
	}

	private Boolean currencygrpEnabled;

	public Boolean getNumbersEnabled() {
		return (Boolean) numbersEnabled;
	}

	/**
	 * The property name is numbersEnabled; there is no numbers value property to go with it.
	 */
	public void setNumbersEnabled(Boolean numbersEnabled) {

		this.log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, numbersEnabled);
		this.pcs.firePropertyChange("numbersEnabled", this.numbersEnabled, this.numbersEnabled = numbersEnabled);
	}

	private Boolean numbersEnabled;

	public Boolean getMethodgrpEnabled() {
		return (Boolean) methodgrpEnabled;
	}

	public void setMethodgrpEnabled(Boolean methodgrpEnabled) {

		this.log.debug("firePropertyChange(\"methodgrpEnabled\",{},{}", this.methodgrpEnabled, methodgrpEnabled);
		this.pcs.firePropertyChange("methodgrpEnabled", this.methodgrpEnabled, this.methodgrpEnabled = methodgrpEnabled);
	}

	private Boolean methodgrpEnabled;

	public Boolean getBagcoingrpEnabled() {
		return (Boolean) bagcoingrpEnabled;
	}

	public void setBagcoingrpEnabled(Boolean bagcoingrpEnabled) {

		this.log.debug("firePropertyChange(\"bagcoingrpEnabled\",{},{}", this.bagcoingrpEnabled, bagcoingrpEnabled);
		this.pcs.firePropertyChange("bagcoingrpEnabled", this.bagcoingrpEnabled, this.bagcoingrpEnabled = bagcoingrpEnabled);
	}

	private Boolean bagcoingrpEnabled;

	@Override
	public void init(String host, int port) {
		// Runs before any flag is touched, so if the parent's init throws, no flag is reset and
		// none of the calls below happens.
		super.init(host, port);

		// Unlike the setters, this debug call passes the current field twice, because false is
		// assigned only on the next line. The log therefore shows the value from before the reset
		// in both slots, for example null,null on a fresh object.
		this.log.debug("firePropertyChange(\"closinpEnabled\",{},{}", this.closinpEnabled, this.closinpEnabled);
		// On a fresh object the old value is null and the new one false, so listeners receive null
		// and false. On a repeated init both are false, and whether that produces an event depends
		// on pcs.
		this.pcs.firePropertyChange("closinpEnabled", this.closinpEnabled, this.closinpEnabled = false);
		this.log.debug("firePropertyChange(\"noofEnabled\",{},{}", this.noofEnabled, this.noofEnabled);
		this.pcs.firePropertyChange("noofEnabled", this.noofEnabled, this.noofEnabled = false);
		this.log.debug("firePropertyChange(\"suamountEnabled\",{},{}", this.suamountEnabled, this.suamountEnabled);
		this.pcs.firePropertyChange("suamountEnabled", this.suamountEnabled, this.suamountEnabled = false);
		this.log.debug("firePropertyChange(\"sumcoinsEnabled\",{},{}", this.sumcoinsEnabled, this.sumcoinsEnabled);
		this.pcs.firePropertyChange("sumcoinsEnabled", this.sumcoinsEnabled, this.sumcoinsEnabled = false);
		this.log.debug("firePropertyChange(\"sumpaperEnabled\",{},{}", this.sumpaperEnabled, this.sumpaperEnabled);
		this.pcs.firePropertyChange("sumpaperEnabled", this.sumpaperEnabled, this.sumpaperEnabled = false);
		this.log.debug("firePropertyChange(\"cashsumEnabled\",{},{}", this.cashsumEnabled, this.cashsumEnabled);
		this.pcs.firePropertyChange("cashsumEnabled", this.cashsumEnabled, this.cashsumEnabled = false);
		this.log.debug("firePropertyChange(\"totalsumEnabled\",{},{}", this.totalsumEnabled, this.totalsumEnabled);
		this.pcs.firePropertyChange("totalsumEnabled", this.totalsumEnabled, this.totalsumEnabled = false);
		this.log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}", this.nameofcoinEnabled, this.nameofcoinEnabled);
		this.pcs.firePropertyChange("nameofcoinEnabled", this.nameofcoinEnabled, this.nameofcoinEnabled = false);
		this.log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}", this.nofcoinEnabled, this.nofcoinEnabled);
		this.pcs.firePropertyChange("nofcoinEnabled", this.nofcoinEnabled, this.nofcoinEnabled = false);
		this.log.debug("firePropertyChange(\"valcoinEnabled\",{},{}", this.valcoinEnabled, this.valcoinEnabled);
		this.pcs.firePropertyChange("valcoinEnabled", this.valcoinEnabled, this.valcoinEnabled = false);
		this.log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}", this.sumforcoinEnabled, this.sumforcoinEnabled);
		this.pcs.firePropertyChange("sumforcoinEnabled", this.sumforcoinEnabled, this.sumforcoinEnabled = false);
		this.log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}", this.nameofbillEnabled, this.nameofbillEnabled);
		this.pcs.firePropertyChange("nameofbillEnabled", this.nameofbillEnabled, this.nameofbillEnabled = false);
		this.log.debug("firePropertyChange(\"nofbillEnabled\",{},{}", this.nofbillEnabled, this.nofbillEnabled);
		this.pcs.firePropertyChange("nofbillEnabled", this.nofbillEnabled, this.nofbillEnabled = false);
		this.log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}", this.sumforbillEnabled, this.sumforbillEnabled);
		this.pcs.firePropertyChange("sumforbillEnabled", this.sumforbillEnabled, this.sumforbillEnabled = false);
		this.log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}", this.nameofmethodEnabled, this.nameofmethodEnabled);
		this.pcs.firePropertyChange("nameofmethodEnabled", this.nameofmethodEnabled, this.nameofmethodEnabled = false);
		this.log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}", this.sumformethodEnabled, this.sumformethodEnabled);
		this.pcs.firePropertyChange("sumformethodEnabled", this.sumformethodEnabled, this.sumformethodEnabled = false);
		this.log.debug("firePropertyChange(\"sumofmethodEnabled\",{},{}", this.sumofmethodEnabled, this.sumofmethodEnabled);
		this.pcs.firePropertyChange("sumofmethodEnabled", this.sumofmethodEnabled, this.sumofmethodEnabled = false);
		this.log.debug("firePropertyChange(\"deviationEnabled\",{},{}", this.deviationEnabled, this.deviationEnabled);
		this.pcs.firePropertyChange("deviationEnabled", this.deviationEnabled, this.deviationEnabled = false);
		this.log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}", this.drawerToCloseEnabled, this.drawerToCloseEnabled);
		this.pcs.firePropertyChange("drawerToCloseEnabled", this.drawerToCloseEnabled, this.drawerToCloseEnabled = false);
		this.log.debug("firePropertyChange(\"businessdayEnabled\",{},{}", this.businessdayEnabled, this.businessdayEnabled);
		// Reset separately from _businessdayEnabled, like every other flag; the two are
		// independent fields.
		this.pcs.firePropertyChange("businessdayEnabled", this.businessdayEnabled, this.businessdayEnabled = false);
		this.log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, this._businessdayEnabled);
		this.pcs.firePropertyChange("_businessdayEnabled", this._businessdayEnabled, this._businessdayEnabled = false);
		this.log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}", this.cashiernameEnabled, this.cashiernameEnabled);
		this.pcs.firePropertyChange("cashiernameEnabled", this.cashiernameEnabled, this.cashiernameEnabled = false);
		this.log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}", this.drawernumberEnabled, this.drawernumberEnabled);
		this.pcs.firePropertyChange("drawernumberEnabled", this.drawernumberEnabled, this.drawernumberEnabled = false);
		this.log.debug("firePropertyChange(\"curencyEnabled\",{},{}", this.curencyEnabled, this.curencyEnabled);
		this.pcs.firePropertyChange("curencyEnabled", this.curencyEnabled, this.curencyEnabled = false);
		this.log.debug("firePropertyChange(\"cardtypeidEnabled\",{},{}", this.cardtypeidEnabled, this.cardtypeidEnabled);
		this.pcs.firePropertyChange("cardtypeidEnabled", this.cardtypeidEnabled, this.cardtypeidEnabled = false);
		this.log.debug("firePropertyChange(\"comnofEnabled\",{},{}", this.comnofEnabled, this.comnofEnabled);
		this.pcs.firePropertyChange("comnofEnabled", this.comnofEnabled, this.comnofEnabled = false);
		this.log.debug("firePropertyChange(\"nofrollEnabled\",{},{}", this.nofrollEnabled, this.nofrollEnabled);
		this.pcs.firePropertyChange("nofrollEnabled", this.nofrollEnabled, this.nofrollEnabled = false);
		this.log.debug("firePropertyChange(\"sumbagEnabled\",{},{}", this.sumbagEnabled, this.sumbagEnabled);
		this.pcs.firePropertyChange("sumbagEnabled", this.sumbagEnabled, this.sumbagEnabled = false);
		this.log.debug("firePropertyChange(\"outsumEnabled\",{},{}", this.outsumEnabled, this.outsumEnabled);
		this.pcs.firePropertyChange("outsumEnabled", this.outsumEnabled, this.outsumEnabled = false);
		this.log.debug("firePropertyChange(\"outcontentEnabled\",{},{}", this.outcontentEnabled, this.outcontentEnabled);
		this.pcs.firePropertyChange("outcontentEnabled", this.outcontentEnabled, this.outcontentEnabled = false);
		this.log.debug("firePropertyChange(\"borderoEnabled\",{},{}", this.borderoEnabled, this.borderoEnabled);
		this.pcs.firePropertyChange("borderoEnabled", this.borderoEnabled, this.borderoEnabled = false);
		this.log.debug("firePropertyChange(\"comborderoEnabled\",{},{}", this.comborderoEnabled, this.comborderoEnabled);
		this.pcs.firePropertyChange("comborderoEnabled", this.comborderoEnabled, this.comborderoEnabled = false);
		this.log.debug("firePropertyChange(\"cashlessbagsEnabled\",{},{}", this.cashlessbagsEnabled, this.cashlessbagsEnabled);
		this.pcs.firePropertyChange("cashlessbagsEnabled", this.cashlessbagsEnabled, this.cashlessbagsEnabled = false);
		this.log.debug("firePropertyChange(\"totalessbagsEnabled\",{},{}", this.totalessbagsEnabled, this.totalessbagsEnabled);
		this.pcs.firePropertyChange("totalessbagsEnabled", this.totalessbagsEnabled, this.totalessbagsEnabled = false);
		this.log.debug("firePropertyChange(\"bagnofEnabled\",{},{}", this.bagnofEnabled, this.bagnofEnabled);
		this.pcs.firePropertyChange("bagnofEnabled", this.bagnofEnabled, this.bagnofEnabled = false);
		this.log.debug("firePropertyChange(\"bagbcsumEnabled\",{},{}", this.bagbcsumEnabled, this.bagbcsumEnabled);
		this.pcs.firePropertyChange("bagbcsumEnabled", this.bagbcsumEnabled, this.bagbcsumEnabled = false);
		this.log.debug("firePropertyChange(\"bagbcnameEnabled\",{},{}", this.bagbcnameEnabled, this.bagbcnameEnabled);
		this.pcs.firePropertyChange("bagbcnameEnabled", this.bagbcnameEnabled, this.bagbcnameEnabled = false);
		this.log.debug("firePropertyChange(\"confirmmessEnabled\",{},{}", this.confirmmessEnabled, this.confirmmessEnabled);
		this.pcs.firePropertyChange("confirmmessEnabled", this.confirmmessEnabled, this.confirmmessEnabled = false);
		this.log.debug("firePropertyChange(\"drawersgrpEnabled\",{},{}", this.drawersgrpEnabled, this.drawersgrpEnabled);
		// The flags reset from here on are the nine that have no value property. They get the same
		// treatment, after all 38 paired flags.
		this.pcs.firePropertyChange("drawersgrpEnabled", this.drawersgrpEnabled, this.drawersgrpEnabled = false);
		this.log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, this.storesgrpEnabled);
		this.pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = false);
		this.log.debug("firePropertyChange(\"cashiersgrpEnabled\",{},{}", this.cashiersgrpEnabled, this.cashiersgrpEnabled);
		this.pcs.firePropertyChange("cashiersgrpEnabled", this.cashiersgrpEnabled, this.cashiersgrpEnabled = false);
		this.log.debug("firePropertyChange(\"storeselEnabled\",{},{}", this.storeselEnabled, this.storeselEnabled);
		this.pcs.firePropertyChange("storeselEnabled", this.storeselEnabled, this.storeselEnabled = false);
		this.log.debug("firePropertyChange(\"closedayEnabled\",{},{}", this.closedayEnabled, this.closedayEnabled);
		this.pcs.firePropertyChange("closedayEnabled", this.closedayEnabled, this.closedayEnabled = false);
		this.log.debug("firePropertyChange(\"currencygrpEnabled\",{},{}", this.currencygrpEnabled, this.currencygrpEnabled);
		this.pcs.firePropertyChange("currencygrpEnabled", this.currencygrpEnabled, this.currencygrpEnabled = false);
		this.log.debug("firePropertyChange(\"numbersEnabled\",{},{}", this.numbersEnabled, this.numbersEnabled);
		this.pcs.firePropertyChange("numbersEnabled", this.numbersEnabled, this.numbersEnabled = false);
		this.log.debug("firePropertyChange(\"methodgrpEnabled\",{},{}", this.methodgrpEnabled, this.methodgrpEnabled);
		this.pcs.firePropertyChange("methodgrpEnabled", this.methodgrpEnabled, this.methodgrpEnabled = false);
		this.log.debug("firePropertyChange(\"bagcoingrpEnabled\",{},{}", this.bagcoingrpEnabled, this.bagcoingrpEnabled);
		// Last reset. After init returns, every getter ending in Enabled yields false until a
		// setter changes it, while the value getters still return whatever they held before.
		this.pcs.firePropertyChange("bagcoingrpEnabled", this.bagcoingrpEnabled, this.bagcoingrpEnabled = false);

	}
}
