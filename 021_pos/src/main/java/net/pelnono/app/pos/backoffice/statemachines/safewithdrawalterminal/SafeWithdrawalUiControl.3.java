package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the state of the safe withdrawal terminal's fields as bindable properties. Most values
 * have a companion Enabled flag under its own property name. Every setter notifies listeners
 * through the pcs support inherited from AbstractEventSource, so listeners see each change as it
 * is made.
 */
@SuppressWarnings("all")
public class SafeWithdrawalUiControl extends AbstractEventSource {
  /**
   * The logger category carries a "datacontrol." prefix before the class name, so logging config
   * must use that full category to reach these debug lines.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");
  
  /**
   * All fields are boxed types left at null until set. Getters therefore return null for any
   * property never written, and callers that unbox them must handle that case.
   */
  private Boolean cashsumEnabled;
  
  public void setCashsumEnabled(final Boolean cashsumEnabled) {
    // Logged before the assignment, so the first placeholder shows the current value and the
    // second the incoming one.
    log.debug("firePropertyChange(\"cashsumEnabled\",{},{}",this.cashsumEnabled,cashsumEnabled);
    // Reads the inherited pcs field once and uses that local for the notification below.
    java.beans.PropertyChangeSupport pcs = this.pcs;
    // The old value must be taken before the field is overwritten. Otherwise listeners would
    // receive the new value as both old and new.
    java.lang.Boolean oldCashsumEnabled = this.cashsumEnabled;
    this.cashsumEnabled = cashsumEnabled;
    // PropertyChangeSupport fires nothing when old and new are equal and non-null. Setting the
    // same flag twice notifies once, while setting null over null still fires.
    pcs.firePropertyChange("cashsumEnabled", oldCashsumEnabled, cashsumEnabled);
  }
  
  /**
   * Numeric properties are Double, and the equality check in firePropertyChange uses
   * Double.equals. A NaN written over NaN fires no event, but writing -0.0 over 0.0 does fire,
   * because Double.equals treats them as different.
   */
  private Double totalsum;
  
  public Double getTotalsum() {
    return this.totalsum;
  }
  
  public void setTotalsum(final Double totalsum) {
    log.debug("firePropertyChange(totalsum,{},{}",this.totalsum,totalsum);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldTotalsum = this.totalsum;
    this.totalsum = totalsum;
    // The string "totalsum" is the key listeners register on. It is not derived from the field
    // name, so renaming the field without changing this literal breaks existing bindings.
    pcs.firePropertyChange("totalsum", oldTotalsum, totalsum);
  }
  
  private Boolean totalsumEnabled;
  
  public Boolean getTotalsumEnabled() {
    return this.totalsumEnabled;
  }
  
  public void setTotalsumEnabled(final Boolean totalsumEnabled) {
    log.debug("firePropertyChange(\"totalsumEnabled\",{},{}",this.totalsumEnabled,totalsumEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldTotalsumEnabled = this.totalsumEnabled;
    this.totalsumEnabled = totalsumEnabled;
    pcs.firePropertyChange("totalsumEnabled", oldTotalsumEnabled, totalsumEnabled);
  }
  
  private String nameofcoin;
  
  public String getNameofcoin() {
    return this.nameofcoin;
  }
  
  public void setNameofcoin(final String nameofcoin) {
    log.debug("firePropertyChange(nameofcoin,{},{}",this.nameofcoin,nameofcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofcoin = this.nameofcoin;
    this.nameofcoin = nameofcoin;
    pcs.firePropertyChange("nameofcoin", oldNameofcoin, nameofcoin);
  }
  
  private Boolean nameofcoinEnabled;
  
  public Boolean getNameofcoinEnabled() {
    return this.nameofcoinEnabled;
  }
  
  public void setNameofcoinEnabled(final Boolean nameofcoinEnabled) {
    log.debug("firePropertyChange(\"nameofcoinEnabled\",{},{}",this.nameofcoinEnabled,nameofcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofcoinEnabled = this.nameofcoinEnabled;
    this.nameofcoinEnabled = nameofcoinEnabled;
    pcs.firePropertyChange("nameofcoinEnabled", oldNameofcoinEnabled, nameofcoinEnabled);
  }
  
  /**
   * Count properties are stored as Double like the sums. A value such as 3.0 compares equal to 3.0
   * and fires no event, while 3.0 followed by 3.0000001 does fire.
   */
  private Double nofcoin;
  
  public Double getNofcoin() {
    return this.nofcoin;
  }
  
  public void setNofcoin(final Double nofcoin) {
    // Property names in these log messages appear without quotes, unlike the Enabled setters. The
    // text only affects the log output, not the event name.
    log.debug("firePropertyChange(nofcoin,{},{}",this.nofcoin,nofcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldNofcoin = this.nofcoin;
    this.nofcoin = nofcoin;
    pcs.firePropertyChange("nofcoin", oldNofcoin, nofcoin);
  }
  
  private Boolean nofcoinEnabled;
  
  public Boolean getNofcoinEnabled() {
    return this.nofcoinEnabled;
  }
  
  public void setNofcoinEnabled(final Boolean nofcoinEnabled) {
    log.debug("firePropertyChange(\"nofcoinEnabled\",{},{}",this.nofcoinEnabled,nofcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNofcoinEnabled = this.nofcoinEnabled;
    this.nofcoinEnabled = nofcoinEnabled;
    pcs.firePropertyChange("nofcoinEnabled", oldNofcoinEnabled, nofcoinEnabled);
  }
  
  private Double sumforcoin;
  
  public Double getSumforcoin() {
    return this.sumforcoin;
  }
  
  public void setSumforcoin(final Double sumforcoin) {
    log.debug("firePropertyChange(sumforcoin,{},{}",this.sumforcoin,sumforcoin);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumforcoin = this.sumforcoin;
    this.sumforcoin = sumforcoin;
    pcs.firePropertyChange("sumforcoin", oldSumforcoin, sumforcoin);
  }
  
  private Boolean sumforcoinEnabled;
  
  public Boolean getSumforcoinEnabled() {
    return this.sumforcoinEnabled;
  }
  
  public void setSumforcoinEnabled(final Boolean sumforcoinEnabled) {
    log.debug("firePropertyChange(\"sumforcoinEnabled\",{},{}",this.sumforcoinEnabled,sumforcoinEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumforcoinEnabled = this.sumforcoinEnabled;
    this.sumforcoinEnabled = sumforcoinEnabled;
    pcs.firePropertyChange("sumforcoinEnabled", oldSumforcoinEnabled, sumforcoinEnabled);
  }
  
  private String nameofbill;
  
  public String getNameofbill() {
    return this.nameofbill;
  }
  
  public void setNameofbill(final String nameofbill) {
    log.debug("firePropertyChange(nameofbill,{},{}",this.nameofbill,nameofbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofbill = this.nameofbill;
    this.nameofbill = nameofbill;
    pcs.firePropertyChange("nameofbill", oldNameofbill, nameofbill);
  }
  
  private Boolean nameofbillEnabled;
  
  public Boolean getNameofbillEnabled() {
    return this.nameofbillEnabled;
  }
  
  public void setNameofbillEnabled(final Boolean nameofbillEnabled) {
    log.debug("firePropertyChange(\"nameofbillEnabled\",{},{}",this.nameofbillEnabled,nameofbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofbillEnabled = this.nameofbillEnabled;
    this.nameofbillEnabled = nameofbillEnabled;
    pcs.firePropertyChange("nameofbillEnabled", oldNameofbillEnabled, nameofbillEnabled);
  }
  
  private Double nofbill;
  
  public Double getNofbill() {
    return this.nofbill;
  }
  
  public void setNofbill(final Double nofbill) {
    log.debug("firePropertyChange(nofbill,{},{}",this.nofbill,nofbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldNofbill = this.nofbill;
    this.nofbill = nofbill;
    pcs.firePropertyChange("nofbill", oldNofbill, nofbill);
  }
  
  private Boolean nofbillEnabled;
  
  public Boolean getNofbillEnabled() {
    return this.nofbillEnabled;
  }
  
  public void setNofbillEnabled(final Boolean nofbillEnabled) {
    log.debug("firePropertyChange(\"nofbillEnabled\",{},{}",this.nofbillEnabled,nofbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNofbillEnabled = this.nofbillEnabled;
    this.nofbillEnabled = nofbillEnabled;
    pcs.firePropertyChange("nofbillEnabled", oldNofbillEnabled, nofbillEnabled);
  }
  
  private Double sumforbill;
  
  public Double getSumforbill() {
    return this.sumforbill;
  }
  
  public void setSumforbill(final Double sumforbill) {
    log.debug("firePropertyChange(sumforbill,{},{}",this.sumforbill,sumforbill);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumforbill = this.sumforbill;
    this.sumforbill = sumforbill;
    pcs.firePropertyChange("sumforbill", oldSumforbill, sumforbill);
  }
  
  private Boolean sumforbillEnabled;
  
  public Boolean getSumforbillEnabled() {
    return this.sumforbillEnabled;
  }
  
  public void setSumforbillEnabled(final Boolean sumforbillEnabled) {
    log.debug("firePropertyChange(\"sumforbillEnabled\",{},{}",this.sumforbillEnabled,sumforbillEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumforbillEnabled = this.sumforbillEnabled;
    this.sumforbillEnabled = sumforbillEnabled;
    pcs.firePropertyChange("sumforbillEnabled", oldSumforbillEnabled, sumforbillEnabled);
  }
  
  private String nameofmethod;
  
  public String getNameofmethod() {
    return this.nameofmethod;
  }
  
  public void setNameofmethod(final String nameofmethod) {
    log.debug("firePropertyChange(nameofmethod,{},{}",this.nameofmethod,nameofmethod);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldNameofmethod = this.nameofmethod;
    this.nameofmethod = nameofmethod;
    pcs.firePropertyChange("nameofmethod", oldNameofmethod, nameofmethod);
  }
  
  private Boolean nameofmethodEnabled;
  
  public Boolean getNameofmethodEnabled() {
    return this.nameofmethodEnabled;
  }
  
  public void setNameofmethodEnabled(final Boolean nameofmethodEnabled) {
    log.debug("firePropertyChange(\"nameofmethodEnabled\",{},{}",this.nameofmethodEnabled,nameofmethodEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldNameofmethodEnabled = this.nameofmethodEnabled;
    this.nameofmethodEnabled = nameofmethodEnabled;
    pcs.firePropertyChange("nameofmethodEnabled", oldNameofmethodEnabled, nameofmethodEnabled);
  }
  
  private Double sumformethod;
  
  public Double getSumformethod() {
    return this.sumformethod;
  }
  
  public void setSumformethod(final Double sumformethod) {
    log.debug("firePropertyChange(sumformethod,{},{}",this.sumformethod,sumformethod);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldSumformethod = this.sumformethod;
    this.sumformethod = sumformethod;
    pcs.firePropertyChange("sumformethod", oldSumformethod, sumformethod);
  }
  
  private Boolean sumformethodEnabled;
  
  public Boolean getSumformethodEnabled() {
    return this.sumformethodEnabled;
  }
  
  public void setSumformethodEnabled(final Boolean sumformethodEnabled) {
    log.debug("firePropertyChange(\"sumformethodEnabled\",{},{}",this.sumformethodEnabled,sumformethodEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldSumformethodEnabled = this.sumformethodEnabled;
    this.sumformethodEnabled = sumformethodEnabled;
    pcs.firePropertyChange("sumformethodEnabled", oldSumformethodEnabled, sumformethodEnabled);
  }
  
  /**
   * Stored exactly as given. This class computes nothing from the sum fields, so any relation
   * between deviation and the other sums must be kept by whoever calls the setter.
   */
  private Double deviation;
  
  public Double getDeviation() {
    return this.deviation;
  }
  
  public void setDeviation(final Double deviation) {
    log.debug("firePropertyChange(deviation,{},{}",this.deviation,deviation);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Double oldDeviation = this.deviation;
    this.deviation = deviation;
    pcs.firePropertyChange("deviation", oldDeviation, deviation);
  }
  
  private Boolean deviationEnabled;
  
  public Boolean getDeviationEnabled() {
    return this.deviationEnabled;
  }
  
  public void setDeviationEnabled(final Boolean deviationEnabled) {
    log.debug("firePropertyChange(\"deviationEnabled\",{},{}",this.deviationEnabled,deviationEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDeviationEnabled = this.deviationEnabled;
    this.deviationEnabled = deviationEnabled;
    pcs.firePropertyChange("deviationEnabled", oldDeviationEnabled, deviationEnabled);
  }
  
  private String drawerToClose;
  
  public String getDrawerToClose() {
    return this.drawerToClose;
  }
  
  public void setDrawerToClose(final String drawerToClose) {
    log.debug("firePropertyChange(drawerToClose,{},{}",this.drawerToClose,drawerToClose);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldDrawerToClose = this.drawerToClose;
    this.drawerToClose = drawerToClose;
    pcs.firePropertyChange("drawerToClose", oldDrawerToClose, drawerToClose);
  }
  
  private Boolean drawerToCloseEnabled;
  
  public Boolean getDrawerToCloseEnabled() {
    return this.drawerToCloseEnabled;
  }
  
  public void setDrawerToCloseEnabled(final Boolean drawerToCloseEnabled) {
    log.debug("firePropertyChange(\"drawerToCloseEnabled\",{},{}",this.drawerToCloseEnabled,drawerToCloseEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDrawerToCloseEnabled = this.drawerToCloseEnabled;
    this.drawerToCloseEnabled = drawerToCloseEnabled;
    pcs.firePropertyChange("drawerToCloseEnabled", oldDrawerToCloseEnabled, drawerToCloseEnabled);
  }
  
  /**
   * Stores the caller's Date reference as passed. Mutating that Date afterwards changes what the
   * getter returns, but fires no change event.
   */
  private Date businessday;
  
  public Date getBusinessday() {
    return this.businessday;
  }
  
  public void setBusinessday(final Date businessday) {
    log.debug("firePropertyChange(businessday,{},{}",this.businessday,businessday);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.util.Date oldBusinessday = this.businessday;
    this.businessday = businessday;
    // Date.equals compares the millisecond instant. Setting a different Date object for the same
    // instant therefore fires no event.
    pcs.firePropertyChange("businessday", oldBusinessday, businessday);
  }
  
  private Boolean businessdayEnabled;
  
  public Boolean getBusinessdayEnabled() {
    return this.businessdayEnabled;
  }
  
  public void setBusinessdayEnabled(final Boolean businessdayEnabled) {
    log.debug("firePropertyChange(\"businessdayEnabled\",{},{}",this.businessdayEnabled,businessdayEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldBusinessdayEnabled = this.businessdayEnabled;
    this.businessdayEnabled = businessdayEnabled;
    pcs.firePropertyChange("businessdayEnabled", oldBusinessdayEnabled, businessdayEnabled);
  }
  
  private String cashiername;
  
  public String getCashiername() {
    return this.cashiername;
  }
  
  public void setCashiername(final String cashiername) {
    log.debug("firePropertyChange(cashiername,{},{}",this.cashiername,cashiername);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCashiername = this.cashiername;
    this.cashiername = cashiername;
    pcs.firePropertyChange("cashiername", oldCashiername, cashiername);
  }
  
  private Boolean cashiernameEnabled;
  
  public Boolean getCashiernameEnabled() {
    return this.cashiernameEnabled;
  }
  
  public void setCashiernameEnabled(final Boolean cashiernameEnabled) {
    log.debug("firePropertyChange(\"cashiernameEnabled\",{},{}",this.cashiernameEnabled,cashiernameEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCashiernameEnabled = this.cashiernameEnabled;
    this.cashiernameEnabled = cashiernameEnabled;
    pcs.firePropertyChange("cashiernameEnabled", oldCashiernameEnabled, cashiernameEnabled);
  }
  
  /**
   * The property name "curency" is spelled this way here and in the event string below. Listeners
   * must use that exact spelling to receive its events.
   */
  private String curency;
  
  public String getCurency() {
    return this.curency;
  }
  
  public void setCurency(final String curency) {
    log.debug("firePropertyChange(curency,{},{}",this.curency,curency);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCurency = this.curency;
    this.curency = curency;
    pcs.firePropertyChange("curency", oldCurency, curency);
  }
  
  private Boolean curencyEnabled;
  
  public Boolean getCurencyEnabled() {
    return this.curencyEnabled;
  }
  
  public void setCurencyEnabled(final Boolean curencyEnabled) {
    log.debug("firePropertyChange(\"curencyEnabled\",{},{}",this.curencyEnabled,curencyEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCurencyEnabled = this.curencyEnabled;
    this.curencyEnabled = curencyEnabled;
    pcs.firePropertyChange("curencyEnabled", oldCurencyEnabled, curencyEnabled);
  }
  
  private String inoutinp;
  
  public String getInoutinp() {
    return this.inoutinp;
  }
  
  public void setInoutinp(final String inoutinp) {
    log.debug("firePropertyChange(inoutinp,{},{}",this.inoutinp,inoutinp);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldInoutinp = this.inoutinp;
    this.inoutinp = inoutinp;
    pcs.firePropertyChange("inoutinp", oldInoutinp, inoutinp);
  }
  
  private Boolean inoutinpEnabled;
  
  public Boolean getInoutinpEnabled() {
    return this.inoutinpEnabled;
  }
  
  public void setInoutinpEnabled(final Boolean inoutinpEnabled) {
    log.debug("firePropertyChange(\"inoutinpEnabled\",{},{}",this.inoutinpEnabled,inoutinpEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldInoutinpEnabled = this.inoutinpEnabled;
    this.inoutinpEnabled = inoutinpEnabled;
    pcs.firePropertyChange("inoutinpEnabled", oldInoutinpEnabled, inoutinpEnabled);
  }
  
  private String cashier;
  
  public String getCashier() {
    return this.cashier;
  }
  
  public void setCashier(final String cashier) {
    log.debug("firePropertyChange(cashier,{},{}",this.cashier,cashier);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldCashier = this.cashier;
    this.cashier = cashier;
    pcs.firePropertyChange("cashier", oldCashier, cashier);
  }
  
  private Boolean cashierEnabled;
  
  public Boolean getCashierEnabled() {
    return this.cashierEnabled;
  }
  
  public void setCashierEnabled(final Boolean cashierEnabled) {
    log.debug("firePropertyChange(\"cashierEnabled\",{},{}",this.cashierEnabled,cashierEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldCashierEnabled = this.cashierEnabled;
    this.cashierEnabled = cashierEnabled;
    pcs.firePropertyChange("cashierEnabled", oldCashierEnabled, cashierEnabled);
  }
  
  private String drawernumber;
  
  public String getDrawernumber() {
    return this.drawernumber;
  }
  
  public void setDrawernumber(final String drawernumber) {
    log.debug("firePropertyChange(drawernumber,{},{}",this.drawernumber,drawernumber);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldDrawernumber = this.drawernumber;
    this.drawernumber = drawernumber;
    pcs.firePropertyChange("drawernumber", oldDrawernumber, drawernumber);
  }
  
  private Boolean drawernumberEnabled;
  
  public Boolean getDrawernumberEnabled() {
    return this.drawernumberEnabled;
  }
  
  public void setDrawernumberEnabled(final Boolean drawernumberEnabled) {
    log.debug("firePropertyChange(\"drawernumberEnabled\",{},{}",this.drawernumberEnabled,drawernumberEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldDrawernumberEnabled = this.drawernumberEnabled;
    this.drawernumberEnabled = drawernumberEnabled;
    pcs.firePropertyChange("drawernumberEnabled", oldDrawernumberEnabled, drawernumberEnabled);
  }
  
  /**
   * A separate String property from the Date-typed businessday above. Its events fire under the
   * name "_businessday", so listeners on "businessday" do not receive them, and the reverse also
   * holds.
   */
  private String _businessday;
  
  public String get_businessday() {
    return this._businessday;
  }
  
  /**
   * The accessor names keep the leading underscore, giving get_businessday and set_businessday.
   * Bean-style lookups must use those exact names.
   */
  public void set_businessday(final String _businessday) {
    log.debug("firePropertyChange(_businessday,{},{}", this._businessday, _businessday);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    // The local is named oldBusinessday, but it holds the previous _businessday string, not the
    // Date property.
    java.lang.String oldBusinessday = this._businessday;
    this._businessday = _businessday;
    pcs.firePropertyChange("_businessday", oldBusinessday, _businessday);
  }
  
  private Boolean _businessdayEnabled;
  
  public Boolean get_businessdayEnabled() {
    return this._businessdayEnabled;
  }
  
  public void set_businessdayEnabled(final Boolean _businessdayEnabled) {
    // This message, like the others in the Enabled setters, quotes the property name.
    log.debug("firePropertyChange(\"_businessdayEnabled\",{},{}", this._businessdayEnabled, _businessdayEnabled);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.Boolean oldBusinessdayEnabled = this._businessdayEnabled;
    this._businessdayEnabled = _businessdayEnabled;
    pcs.firePropertyChange("_businessdayEnabled", oldBusinessdayEnabled, _businessdayEnabled);
  }
  
  /**
   * Time is held as a String, so the format is whatever the caller supplies. No parsing or
   * validation happens here.
   */
  private String _time;
  
  public String get_time() {
    return this._time;
  }
  
  /**
   * Fires under "_time". Any binding must use the underscored name.
   */
  public void set_time(final String _time) {
    log.debug("firePropertyChange(_time,{},{}", this._time, _time);
    java.beans.PropertyChangeSupport pcs = this.pcs;
    java.lang.String oldTime = this._time;
    this._time = _time;
    pcs.firePropertyChange("_time", oldTime, _time);
  }
  
  /**
   * Like the other Enabled flags, this one starts as null. A null flag is neither true nor false,
   * so code that unboxes the getter's result must check for null first.
   */
  private Boolean _timeEnabled;
  
  public Boolean get_timeEnabled() {
    return this._timeEnabled;
  }
}
