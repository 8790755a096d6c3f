package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Getters and setters for the UI state properties; each setter logs the change and fires a
 * property change event.
 */
@SuppressWarnings("all")
public class SafeWithdrawalUiControl extends AbstractEventSource {
  /**
   * The logger is looked up by an explicit name with a "datacontrol." prefix rather than by class,
   * so its level is configured under that name. Debug output from every setter goes through it.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");
  /**
   * All state fields use wrapper types and start as null. Getters return null until the matching
   * setter runs, and unboxing that result to a primitive throws NullPointerException.
   */
  private Boolean _timeEnabled;
  
  /**
   * Every setter runs in the same order: log, capture the old value, assign, fire. The event name
   * "_timeEnabled" must stay exactly as listeners expect it, since they match on that string.
   */
  public void set_timeEnabled(final Boolean _timeEnabled) {
    log.debug("firePropertyChange(\"_timeEnabled\",{},{}", this._timeEnabled, _timeEnabled);
    // pcs is the inherited change support. If it were null, the dereference below would throw only
    // after the field had already been assigned, leaving the new value in place with no event.
    PropertyChangeSupport pcs = this.pcs;
    // The old value must be read before the assignment. Otherwise the event would carry the new
    // value twice, and PropertyChangeSupport would suppress it as unchanged.
    Boolean oldValue = this._timeEnabled;
    this._timeEnabled = _timeEnabled;
    // PropertyChangeSupport fires only when either value is null or the two are not equal. Setting
    // the same non-null value again notifies no one, while null over null still fires. The field
    // is already updated at this point, so a listener that calls the getter sees the new value.
    pcs.firePropertyChange("_timeEnabled", oldValue, _timeEnabled);
  }
  
  private Double cashonhand;
  
  private Boolean cashonhandEnabled;
  
  private Double removal;
  
  private Boolean removalEnabled;
  
  private Double cremoval;
  
  private Boolean cremovalEnabled;
  
  private Double deposit;
  
  private Boolean depositEnabled;
  
  private Double newcashonhand;
  
  private Boolean newcashonhandEnabled;
  
  private Boolean isDeposit;
  
  private Boolean isDepositEnabled;
  
  private Boolean isFillchangeForm;
  
  private Boolean isFillchangeFormEnabled;
  
  private Boolean isdep;
  
  private Boolean isdepEnabled;
  
  private Boolean iswdrl;
  
  private Boolean iswdrlEnabled;
  
  private String _sku;
  
  private Boolean _skuEnabled;
  
  private String _description;
  
  private Boolean _descriptionEnabled;
  
  private String _borderonumber;
  
  private Boolean _borderonumberEnabled;
  
  private String _reasons;
  
  private Boolean _reasonsEnabled;
  
  private String _remarks;
  
  private Boolean _remarksEnabled;
  
  private Double _amount;
  
  private Boolean _amountEnabled;
  
  private Boolean safe;
  
  private Boolean safeEnabled;
  
  private String _currency;
  
  private Boolean _currencyEnabled;
  
  private String com_cashonhand;
  
  private Boolean com_cashonhandEnabled;
  
  private String com_amount;
  
  private Boolean com_amountEnabled;
  
  private String com_reason;
  
  private Boolean com_reasonEnabled;
  
  public Double getCashonhand() {
    return cashonhand;
  }
  
  /**
   * Doubles are compared with Double.equals. Setting 5.0 over 5.0 fires nothing, 0.0 over -0.0
   * fires an event, and NaN over NaN fires nothing.
   */
  public void setCashonhand(final Double cashonhand) {
    log.debug("firePropertyChange(cashonhand,{},{}", this.cashonhand, cashonhand);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.cashonhand;
    this.cashonhand = cashonhand;
    pcs.firePropertyChange("cashonhand", oldValue, cashonhand);
  }
  
  /**
   * Returns null rather than false until setCashonhandEnabled has been called.
   */
  public Boolean getCashonhandEnabled() {
    return cashonhandEnabled;
  }
  
  /**
   * Each Enabled flag is a separate property from the value beside it. Changing one neither alters
   * the other nor fires its event.
   */
  public void setCashonhandEnabled(final Boolean cashonhandEnabled) {
    log.debug("firePropertyChange(\"cashonhandEnabled\",{},{}", this.cashonhandEnabled, cashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.cashonhandEnabled;
    this.cashonhandEnabled = cashonhandEnabled;
    pcs.firePropertyChange("cashonhandEnabled", oldValue, cashonhandEnabled);
  }
  
  public Double getRemoval() {
    return removal;
  }
  
  public void setRemoval(final Double removal) {
    log.debug("firePropertyChange(removal,{},{}", this.removal, removal);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.removal;
    this.removal = removal;
    pcs.firePropertyChange("removal", oldValue, removal);
  }
  
  public Boolean getRemovalEnabled() {
    return removalEnabled;
  }
  
  public void setRemovalEnabled(final Boolean removalEnabled) {
    log.debug("firePropertyChange(\"removalEnabled\",{},{}", this.removalEnabled, removalEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.removalEnabled;
    this.removalEnabled = removalEnabled;
    pcs.firePropertyChange("removalEnabled", oldValue, removalEnabled);
  }
  
  public Double getCremoval() {
    return cremoval;
  }
  
  public void setCremoval(final Double cremoval) {
    log.debug("firePropertyChange(cremoval,{},{}", this.cremoval, cremoval);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.cremoval;
    this.cremoval = cremoval;
    pcs.firePropertyChange("cremoval", oldValue, cremoval);
  }
  
  public Boolean getCremovalEnabled() {
    return cremovalEnabled;
  }
  
  public void setCremovalEnabled(final Boolean cremovalEnabled) {
    log.debug("firePropertyChange(\"cremovalEnabled\",{},{}", this.cremovalEnabled, cremovalEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.cremovalEnabled;
    this.cremovalEnabled = cremovalEnabled;
    pcs.firePropertyChange("cremovalEnabled", oldValue, cremovalEnabled);
  }
  
  public Double getDeposit() {
    return deposit;
  }
  
  public void setDeposit(final Double deposit) {
    log.debug("firePropertyChange(deposit,{},{}", this.deposit, deposit);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.deposit;
    this.deposit = deposit;
    pcs.firePropertyChange("deposit", oldValue, deposit);
  }
  
  public Boolean getDepositEnabled() {
    return depositEnabled;
  }
  
  public void setDepositEnabled(final Boolean depositEnabled) {
    log.debug("firePropertyChange(\"depositEnabled\",{},{}", this.depositEnabled, depositEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.depositEnabled;
    this.depositEnabled = depositEnabled;
    pcs.firePropertyChange("depositEnabled", oldValue, depositEnabled);
  }
  
  public Double getNewcashonhand() {
    return newcashonhand;
  }
  
  public void setNewcashonhand(final Double newcashonhand) {
    log.debug("firePropertyChange(newcashonhand,{},{}", this.newcashonhand, newcashonhand);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this.newcashonhand;
    this.newcashonhand = newcashonhand;
    pcs.firePropertyChange("newcashonhand", oldValue, newcashonhand);
  }
  
  public Boolean getNewcashonhandEnabled() {
    return newcashonhandEnabled;
  }
  
  public void setNewcashonhandEnabled(final Boolean newcashonhandEnabled) {
    log.debug("firePropertyChange(\"newcashonhandEnabled\",{},{}", this.newcashonhandEnabled, newcashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.newcashonhandEnabled;
    this.newcashonhandEnabled = newcashonhandEnabled;
    pcs.firePropertyChange("newcashonhandEnabled", oldValue, newcashonhandEnabled);
  }
  
  /**
   * isDeposit, isdep and iswdrl are independent flags. No setter here clears one when another is
   * set, so keeping them consistent is up to the caller.
   */
  public Boolean getIsDeposit() {
    return isDeposit;
  }
  
  public void setIsDeposit(final Boolean isDeposit) {
    log.debug("firePropertyChange(isDeposit,{},{}", this.isDeposit, isDeposit);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isDeposit;
    this.isDeposit = isDeposit;
    pcs.firePropertyChange("isDeposit", oldValue, isDeposit);
  }
  
  public Boolean getIsDepositEnabled() {
    return isDepositEnabled;
  }
  
  public void setIsDepositEnabled(final Boolean isDepositEnabled) {
    log.debug("firePropertyChange(\"isDepositEnabled\",{},{}", this.isDepositEnabled, isDepositEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isDepositEnabled;
    this.isDepositEnabled = isDepositEnabled;
    pcs.firePropertyChange("isDepositEnabled", oldValue, isDepositEnabled);
  }
  
  public Boolean getIsFillchangeForm() {
    return isFillchangeForm;
  }
  
  public void setIsFillchangeForm(final Boolean isFillchangeForm) {
    log.debug("firePropertyChange(isFillchangeForm,{},{}", this.isFillchangeForm, isFillchangeForm);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isFillchangeForm;
    this.isFillchangeForm = isFillchangeForm;
    pcs.firePropertyChange("isFillchangeForm", oldValue, isFillchangeForm);
  }
  
  public Boolean getIsFillchangeFormEnabled() {
    return isFillchangeFormEnabled;
  }
  
  public void setIsFillchangeFormEnabled(final Boolean isFillchangeFormEnabled) {
    log.debug("firePropertyChange(\"isFillchangeFormEnabled\",{},{}", this.isFillchangeFormEnabled, isFillchangeFormEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isFillchangeFormEnabled;
    this.isFillchangeFormEnabled = isFillchangeFormEnabled;
    pcs.firePropertyChange("isFillchangeFormEnabled", oldValue, isFillchangeFormEnabled);
  }
  
  public Boolean getIsdep() {
    return isdep;
  }
  
  public void setIsdep(final Boolean isdep) {
    log.debug("firePropertyChange(isdep,{},{}", this.isdep, isdep);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isdep;
    this.isdep = isdep;
    pcs.firePropertyChange("isdep", oldValue, isdep);
  }
  
  public Boolean getIsdepEnabled() {
    return isdepEnabled;
  }
  
  public void setIsdepEnabled(final Boolean isdepEnabled) {
    log.debug("firePropertyChange(\"isdepEnabled\",{},{}", this.isdepEnabled, isdepEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.isdepEnabled;
    this.isdepEnabled = isdepEnabled;
    pcs.firePropertyChange("isdepEnabled", oldValue, isdepEnabled);
  }
  
  public Boolean getIswdrl() {
    return iswdrl;
  }
  
  public void setIswdrl(final Boolean iswdrl) {
    log.debug("firePropertyChange(iswdrl,{},{}", this.iswdrl, iswdrl);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.iswdrl;
    this.iswdrl = iswdrl;
    pcs.firePropertyChange("iswdrl", oldValue, iswdrl);
  }
  
  public Boolean getIswdrlEnabled() {
    return iswdrlEnabled;
  }
  
  public void setIswdrlEnabled(final Boolean iswdrlEnabled) {
    log.debug("firePropertyChange(\"iswdrlEnabled\",{},{}", this.iswdrlEnabled, iswdrlEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.iswdrlEnabled;
    this.iswdrlEnabled = iswdrlEnabled;
    pcs.firePropertyChange("iswdrlEnabled", oldValue, iswdrlEnabled);
  }
  
  public String get_sku() {
    return _sku;
  }
  
  /**
   * Strings are compared by content, so setting an equal but distinct String instance fires no
   * event, while "" over null does fire.
   */
  public void set_sku(final String _sku) {
    log.debug("firePropertyChange(_sku,{},{}", this._sku, _sku);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._sku;
    this._sku = _sku;
    pcs.firePropertyChange("_sku", oldValue, _sku);
  }
  
  public Boolean get_skuEnabled() {
    return _skuEnabled;
  }
  
  public void set_skuEnabled(final Boolean _skuEnabled) {
    log.debug("firePropertyChange(\"_skuEnabled\",{},{}", this._skuEnabled, _skuEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._skuEnabled;
    this._skuEnabled = _skuEnabled;
    pcs.firePropertyChange("_skuEnabled", oldValue, _skuEnabled);
  }
  
  public String get_description() {
    return _description;
  }
  
  public void set_description(final String _description) {
    log.debug("firePropertyChange(_description,{},{}", this._description, _description);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._description;
    this._description = _description;
    pcs.firePropertyChange("_description", oldValue, _description);
  }
  
  public Boolean get_descriptionEnabled() {
    return _descriptionEnabled;
  }
  
  public void set_descriptionEnabled(final Boolean _descriptionEnabled) {
    log.debug("firePropertyChange(\"_descriptionEnabled\",{},{}", this._descriptionEnabled, _descriptionEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._descriptionEnabled;
    this._descriptionEnabled = _descriptionEnabled;
    pcs.firePropertyChange("_descriptionEnabled", oldValue, _descriptionEnabled);
  }
  
  public String get_borderonumber() {
    return _borderonumber;
  }
  
  public void set_borderonumber(final String _borderonumber) {
    log.debug("firePropertyChange(_borderonumber,{},{}", this._borderonumber, _borderonumber);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._borderonumber;
    this._borderonumber = _borderonumber;
    pcs.firePropertyChange("_borderonumber", oldValue, _borderonumber);
  }
  
  public Boolean get_borderonumberEnabled() {
    return _borderonumberEnabled;
  }
  
  public void set_borderonumberEnabled(final Boolean _borderonumberEnabled) {
    log.debug("firePropertyChange(\"_borderonumberEnabled\",{},{}", this._borderonumberEnabled, _borderonumberEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._borderonumberEnabled;
    this._borderonumberEnabled = _borderonumberEnabled;
    pcs.firePropertyChange("_borderonumberEnabled", oldValue, _borderonumberEnabled);
  }
  
  public String get_reasons() {
    return _reasons;
  }
  
  public void set_reasons(final String _reasons) {
    log.debug("firePropertyChange(_reasons,{},{}", this._reasons, _reasons);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._reasons;
    this._reasons = _reasons;
    pcs.firePropertyChange("_reasons", oldValue, _reasons);
  }
  
  public Boolean get_reasonsEnabled() {
    return _reasonsEnabled;
  }
  
  public void set_reasonsEnabled(final Boolean _reasonsEnabled) {
    log.debug("firePropertyChange(\"_reasonsEnabled\",{},{}", this._reasonsEnabled, _reasonsEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._reasonsEnabled;
    this._reasonsEnabled = _reasonsEnabled;
    pcs.firePropertyChange("_reasonsEnabled", oldValue, _reasonsEnabled);
  }
  
  public String get_remarks() {
    return _remarks;
  }
  
  public void set_remarks(final String _remarks) {
    log.debug("firePropertyChange(_remarks,{},{}", this._remarks, _remarks);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._remarks;
    this._remarks = _remarks;
    pcs.firePropertyChange("_remarks", oldValue, _remarks);
  }
  
  public Boolean get_remarksEnabled() {
    return _remarksEnabled;
  }
  
  public void set_remarksEnabled(final Boolean _remarksEnabled) {
    log.debug("firePropertyChange(\"_remarksEnabled\",{},{}", this._remarksEnabled, _remarksEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._remarksEnabled;
    this._remarksEnabled = _remarksEnabled;
    pcs.firePropertyChange("_remarksEnabled", oldValue, _remarksEnabled);
  }
  
  public Double get_amount() {
    return _amount;
  }
  
  /**
   * Null is accepted and stored here like any other value, and is passed to listeners as the new
   * value.
   */
  public void set_amount(final Double _amount) {
    log.debug("firePropertyChange(_amount,{},{}", this._amount, _amount);
    PropertyChangeSupport pcs = this.pcs;
    Double oldValue = this._amount;
    this._amount = _amount;
    pcs.firePropertyChange("_amount", oldValue, _amount);
  }
  
  public Boolean get_amountEnabled() {
    return _amountEnabled;
  }
  
  public void set_amountEnabled(final Boolean _amountEnabled) {
    log.debug("firePropertyChange(\"_amountEnabled\",{},{}", this._amountEnabled, _amountEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._amountEnabled;
    this._amountEnabled = _amountEnabled;
    pcs.firePropertyChange("_amountEnabled", oldValue, _amountEnabled);
  }
  
  public Boolean getSafe() {
    return safe;
  }
  
  public void setSafe(final Boolean safe) {
    log.debug("firePropertyChange(safe,{},{}", this.safe, safe);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.safe;
    this.safe = safe;
    pcs.firePropertyChange("safe", oldValue, safe);
  }
  
  public Boolean getSafeEnabled() {
    return safeEnabled;
  }
  
  public void setSafeEnabled(final Boolean safeEnabled) {
    log.debug("firePropertyChange(\"safeEnabled\",{},{}", this.safeEnabled, safeEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.safeEnabled;
    this.safeEnabled = safeEnabled;
    pcs.firePropertyChange("safeEnabled", oldValue, safeEnabled);
  }
  
  public String get_currency() {
    return _currency;
  }
  
  public void set_currency(final String _currency) {
    log.debug("firePropertyChange(_currency,{},{}", this._currency, _currency);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this._currency;
    this._currency = _currency;
    pcs.firePropertyChange("_currency", oldValue, _currency);
  }
  
  public Boolean get_currencyEnabled() {
    return _currencyEnabled;
  }
  
  public void set_currencyEnabled(final Boolean _currencyEnabled) {
    log.debug("firePropertyChange(\"_currencyEnabled\",{},{}", this._currencyEnabled, _currencyEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this._currencyEnabled;
    this._currencyEnabled = _currencyEnabled;
    pcs.firePropertyChange("_currencyEnabled", oldValue, _currencyEnabled);
  }
  
  /**
   * The com_ properties hold Strings, and their setters do no conversion to or from the Double
   * properties such as cashonhand or _amount.
   */
  public String getCom_cashonhand() {
    return com_cashonhand;
  }
  
  public void setCom_cashonhand(final String com_cashonhand) {
    log.debug("firePropertyChange(com_cashonhand,{},{}", this.com_cashonhand, com_cashonhand);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_cashonhand;
    this.com_cashonhand = com_cashonhand;
    pcs.firePropertyChange("com_cashonhand", oldValue, com_cashonhand);
  }
  
  public Boolean getCom_cashonhandEnabled() {
    return com_cashonhandEnabled;
  }
  
  public void setCom_cashonhandEnabled(final Boolean com_cashonhandEnabled) {
    log.debug("firePropertyChange(\"com_cashonhandEnabled\",{},{}", this.com_cashonhandEnabled, com_cashonhandEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.com_cashonhandEnabled;
    this.com_cashonhandEnabled = com_cashonhandEnabled;
    pcs.firePropertyChange("com_cashonhandEnabled", oldValue, com_cashonhandEnabled);
  }
  
  public String getCom_amount() {
    return com_amount;
  }
  
  public void setCom_amount(final String com_amount) {
    log.debug("firePropertyChange(com_amount,{},{}", this.com_amount, com_amount);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_amount;
    this.com_amount = com_amount;
    pcs.firePropertyChange("com_amount", oldValue, com_amount);
  }
  
  public Boolean getCom_amountEnabled() {
    return com_amountEnabled;
  }
  
  public void setCom_amountEnabled(final Boolean com_amountEnabled) {
    log.debug("firePropertyChange(\"com_amountEnabled\",{},{}", this.com_amountEnabled, com_amountEnabled);
    PropertyChangeSupport pcs = this.pcs;
    Boolean oldValue = this.com_amountEnabled;
    this.com_amountEnabled = com_amountEnabled;
    pcs.firePropertyChange("com_amountEnabled", oldValue, com_amountEnabled);
  }
  
  public String getCom_reason() {
    return com_reason;
  }
  
  public void setCom_reason(final String com_reason) {
    log.debug("firePropertyChange(com_reason,{},{}", this.com_reason, com_reason);
    PropertyChangeSupport pcs = this.pcs;
    String oldValue = this.com_reason;
    this.com_reason = com_reason;
    pcs.firePropertyChange("com_reason", oldValue, com_reason);
  }
  
  public Boolean getCom_reasonEnabled() {
    return com_reasonEnabled;
  }
  
}
