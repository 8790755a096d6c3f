package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer state machine, holding one cash slip and one cash payment method.
 * Every accessor delegates to the bound DTO, so all values read or written here live on those
 * objects, not on this class.
 */
@SuppressWarnings("all")
public class DrawerDataControl extends AbstractDataProvider  {
  /**
   * The logger name carries a "datacontrol." prefix ahead of the class name. Its level is
   * therefore set under that prefixed name, not under the plain class name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
  
  // ddpDto - net.pelnono.app.pos.common.dtos.CashSlipDto
  private CashSlipDto cashslippayd;
  
  /**
   * Setters on the slip follow one rule: with no slip bound, the value is dropped and only a debug
   * line is logged. Nothing is queued for a slip bound later, and no property change is fired for
   * field writes.
   */
  public void setCashslippaydTaxRate_1(double taxRate_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_1(taxRate_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * With no slip bound this returns 0.0. A caller cannot tell an empty slip from a missing one by
   * this value. The same holds for every Double getter on the slip below.
   */
  public Double getCashslippaydTaxTax_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_1(Double taxTax_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_1(taxTax_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxSum_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_1(Double taxSum_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_1(taxSum_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_1(Double taxNet_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_1(taxNet_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTot_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_1(Double taxTot_1){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_1(taxTot_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * Tax rates are primitive doubles, so the fallback with no slip bound is 0, not a boxed value.
   */
  public double getCashslippaydTaxRate_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxRate_2(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_2(double taxRate_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_2(taxRate_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxSum_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_2(Double taxSum_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_2(taxSum_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_2(Double taxTax_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_2(taxTax_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_2(Double taxNet_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_2(taxNet_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTot_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_2(Double taxTot_2){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_2(taxTot_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxRate_3(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_3(double taxRate_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_3(taxRate_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxSum_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_3(Double taxSum_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_3(taxSum_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_3(Double taxTax_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_3(taxTax_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_3(Double taxNet_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_3(taxNet_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTot_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_3(Double taxTot_3){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_3(taxTot_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_4(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxRate_4(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_4(double taxRate_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_4(taxRate_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_4(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxSum_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_4(Double taxSum_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_4(taxSum_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_4(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_4(Double taxTax_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_4(taxTax_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_4(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_4(Double taxNet_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_4(taxNet_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_4(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTot_4(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_4(Double taxTot_4){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_4(taxTot_4);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_5(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxRate_5(); 
    }
    return 0;
  }
  
  public void setCashslippaydTaxRate_5(double taxRate_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxRate_5(taxRate_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxSum_5(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxSum_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxSum_5(Double taxSum_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxSum_5(taxSum_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax_5(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax_5(Double taxTax_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax_5(taxTax_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet_5(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet_5(Double taxNet_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet_5(taxNet_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTot_5(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTot_5(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTot_5(Double taxTot_5){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTot_5(taxTot_5);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxTax(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxTax(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxTax(Double taxTax){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxTax(taxTax);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTaxNet(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTaxNet(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydTaxNet(Double taxNet){
    if(cashslippayd != null) {
    	 cashslippayd.setTaxNet(taxNet);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydNetSum(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getNetSum(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydNetSum(Double netSum){
    if(cashslippayd != null) {
    	 cashslippayd.setNetSum(netSum);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydSales(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSales(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydSales(Double sales){
    if(cashslippayd != null) {
    	 cashslippayd.setSales(sales);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydClaims(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getClaims(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydClaims(Double claims){
    if(cashslippayd != null) {
    	 cashslippayd.setClaims(claims);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * String fields of the slip return null with no slip bound, unlike the numeric fields, which
   * fall back to zero. Callers formatting these must handle null.
   */
  public String getCashslippaydPayMeth_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayMeth_1(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_1(String payMeth_1){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_1(payMeth_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_1(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayTot_1(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_1(Double payTot_1){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_1(payTot_1);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydPayMeth_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayMeth_2(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_2(String payMeth_2){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_2(payMeth_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_2(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayTot_2(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_2(Double payTot_2){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_2(payTot_2);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydPayMeth_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayMeth_3(); 
    }
    return null;
  }
  
  public void setCashslippaydPayMeth_3(String payMeth_3){
    if(cashslippayd != null) {
    	 cashslippayd.setPayMeth_3(payMeth_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayTot_3(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayTot_3(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayTot_3(Double payTot_3){
    if(cashslippayd != null) {
    	 cashslippayd.setPayTot_3(payTot_3);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydPayRet(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getPayRet(); 
    }
    return 0.0;
  }
  
  public void setCashslippaydPayRet(Double payRet){
    if(cashslippayd != null) {
    	 cashslippayd.setPayRet(payRet);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSignature(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSignature(); 
    }
    return null;
  }
  
  public void setCashslippaydSignature(String signature){
    if(cashslippayd != null) {
    	 cashslippayd.setSignature(signature);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydArchiveId(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getArchiveId(); 
    }
    return null;
  }
  
  public void setCashslippaydArchiveId(String archiveId){
    if(cashslippayd != null) {
    	 cashslippayd.setArchiveId(archiveId);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydBarcode(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getBarcode(); 
    }
    return null;
  }
  
  public void setCashslippaydBarcode(String barcode){
    if(cashslippayd != null) {
    	 cashslippayd.setBarcode(barcode);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdId(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSdId(); 
    }
    return null;
  }
  
  public void setCashslippaydSdId(String sdId){
    if(cashslippayd != null) {
    	 cashslippayd.setSdId(sdId);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdCode(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSdCode(); 
    }
    return null;
  }
  
  public void setCashslippaydSdCode(String sdCode){
    if(cashslippayd != null) {
    	 cashslippayd.setSdCode(sdCode);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdCounter(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSdCounter(); 
    }
    return null;
  }
  
  public void setCashslippaydSdCounter(String sdCounter){
    if(cashslippayd != null) {
    	 cashslippayd.setSdCounter(sdCounter);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydSdData(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getSdData(); 
    }
    return null;
  }
  
  public void setCashslippaydSdData(String sdData){
    if(cashslippayd != null) {
    	 cashslippayd.setSdData(sdData);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * Returns 0L with no slip bound, which equals the Unix epoch. A zero start time may therefore
   * mean "no slip" rather than a real instant.
   */
  public long getCashslippaydTimestampStartUnixTime(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTimestampStartUnixTime(); 
    }
    return 0L;
  }
  
  public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime){
    if(cashslippayd != null) {
    	 cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public long getCashslippaydTimestampEndUnixTime(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getTimestampEndUnixTime(); 
    }
    return 0L;
  }
  
  public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime){
    if(cashslippayd != null) {
    	 cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * Returns 0 with no slip bound, so status index 0 is also what an absent slip reports.
   */
  public int getCashslippaydStatusIndex(){
    if(cashslippayd != null) {
    	 
    	 return cashslippayd.getStatusIndex(); 
    }
    return 0;
  }
  
  public void setCashslippaydStatusIndex(int statusIndex){
    if(cashslippayd != null) {
    	 cashslippayd.setStatusIndex(statusIndex);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public void setCashslippayd(IDto cashslippayd){
    // The cast to CashSlipDto already runs here, before anything is fired or assigned. An IDto of
    // another type throws ClassCastException and leaves the bound slip unchanged. A null argument
    // passes the cast and unbinds the slip.
    log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto) cashslippayd);
    // Java evaluates arguments left to right, so the old value is read before the assignment runs.
    // Listeners get the previous slip as the old value and the new one as the new value; swapping
    // the two would report the new slip as both.
    pcs.firePropertyChange("cashslippayd", this.cashslippayd, this.cashslippayd = (CashSlipDto) cashslippayd);
  }
  
  /**
   * Writes the given slip through the service registered under "cashslippayd" and then binds the
   * reloaded copy. The reload must follow the update so the bound instance reflects what was
   * stored, not the caller's argument.
   */
  public void updateCashslippayd(IDto cashslippayd){
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
    // Binding through setCashslippayd rather than the field fires the property change, so
    // listeners see the reloaded slip.
    setCashslippayd(dto);
  }
  
  /**
   * Discards any unsaved changes on the bound slip by binding the service's copy in its place.
   * Listeners are notified through setCashslippayd.
   */
  public void reloadCashslippayd(IDto cashslippayd){
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
    setCashslippayd(dto);
  }
  
  /**
   * Deleting leaves the field untouched. A slip bound before the call stays bound afterwards, and
   * its accessors keep working on it.
   */
  public void deleteCashslippayd(IDto cashslippayd){
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
  }
  
  // dtoOfFirst - net.pelnono.app.pos.common.dtos.CashPaymentMethodDto
  private CashPaymentMethodDto cashpaymentmethod;
  
  /**
   * Returns the bound payment method itself, or null when none is bound.
   */
  public IDto getCashpaymentmethod(){
    return cashpaymentmethod;
  }
  
  /**
   * This accessor has no null guard. Callers must only use it while a payment method is bound.
   */
  public String getCashpaymentmethodId() {
    return cashpaymentmethod.getId();
  }
  
  /**
   * With no payment method bound, the string getters here return null and the setters only log at
   * debug level.
   */
  public String getCashpaymentmethodNum(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getNum(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodNum(String num){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setNum(num);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodName(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getName(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodName(String name){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setName(name);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodAbreviation(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getAbreviation(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodAbreviation(String abreviation){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setAbreviation(abreviation);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  public String getCashpaymentmethodImageName(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getImageName(); 
    }
    return null;
  }
  
  public void setCashpaymentmethodImageName(String imageName){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setImageName(imageName);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  /**
   * Returns 0 with no payment method bound, so an absent method reports the same ordering as one
   * stored with ordering 0.
   */
  public int getCashpaymentmethodOrdering(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getOrdering(); 
    }
    return 0;
  }
  
  public void setCashpaymentmethodOrdering(int ordering){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setOrdering(ordering);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  /**
   * Returns 0 with no payment method bound. Any comparison against this limit then behaves as if
   * the limit were zero.
   */
  public double getCashpaymentmethodLowerLimit(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getLowerLimit(); 
    }
    return 0;
  }
  
  public void setCashpaymentmethodLowerLimit(double lowerLimit){
    if(cashpaymentmethod != null) {
    	 cashpaymentmethod.setLowerLimit(lowerLimit);
    } else {
    	log.debug("cashpaymentmethodService is null!");
    }
  }
  
  /**
   * Returns false with no payment method bound, so an absent method is treated as not needing the
   * drawer.
   */
  public boolean getCashpaymentmethodNeedsDrawer(){
    if(cashpaymentmethod != null) {
    	 
    	 return cashpaymentmethod.getNeedsDrawer(); 
    }
    return false;
  }
}
