package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import org.joda.time.DateTime;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;

@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
  /**
   * The logger category starts with "datacontrol." rather than the bare class name, so logging for
   * data controls can be configured on its own.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
  
  private Map<String, String> dtoList = new HashMap<String, String>();
  
  /**
   * get the dtoList.
   */
  public Map<String, String> getDtoList() {
    // Returns the live map, not a copy, so callers that change it change the state held here.
    return this.dtoList;
  }
  
  /**
   * The "%" wildcard in a Like filter matches any value. setSafefilter tests against this instance
   * by reference, so only this exact object selects its branch.
   */
  private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
  
  private String alwaysFalseFilterProperty = "";
  
  private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
  
  /**
   * setSafefilter tests against this instance by reference; an equal filter built elsewhere does
   * not count as this one.
   */
  private Container.Filter ALWAYS_FALSE_FILTER = new Like(this.alwaysFalseFilterProperty, this.alwaysFalseFilterValue);
  
  private Container.Filter safefilter;
  
  /**
   * get safefilter filterexpression.
   */
  public Container.Filter getSafefilter() {
    return safefilter;
  }
  
  /**
   * create the filter.
   */
  private Container.Filter setSafefilterCompare4() {
    // Builds a new Compare.Equal on every call, keeping items whose "safe" property equals true.
    return new Compare.Equal("safe", true);
  }
  
  /**
   * set safefilter filterexpression.
   */
  public void setSafefilter(final Boolean create) {
    // Because the filter is a fresh object, neither identity test below can match the two
    // constants. A true flag always takes the middle branch and false the last.
    Container.Filter filter = setSafefilterCompare4();
    // create is unboxed here, so a null flag throws NullPointerException before any event fires.
    if (create && filter == ALWAYS_FALSE_FILTER) {
      log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
      // Arguments are evaluated left to right, so the old filter is read before the assignment
      // inside the call replaces it. Every firePropertyChange in this class relies on that order.
      pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(
      	this.alwaysFalseFilterProperty, this.alwaysFalseFilterValue));
    } else if (create && filter != ALWAYS_TRUE_FILTER) {
      log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,filter);
      pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
    } else {
      log.debug("firePropertyChange(\"safefilter\",{},{}",this.safefilter,null);
      // Disabling sets the filter to null rather than to ALWAYS_TRUE_FILTER, so listeners must
      // treat null as "no filtering".
      pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
    }
  }
  
  private Boolean safefilterEnabled;
  
  /**
   * get safefilterEnabled filterexpression enabled.
   */
  public Boolean getSafefilterEnabled() {
    return safefilterEnabled;
  }
  
  /**
   * set safefilterEnabled filterexpression.
   */
  public void setSafefilterEnabled(Boolean safefilterEnabled) {
    log.debug("firePropertyChange(\"safefilterEnabled\",{},{}",this.safefilterEnabled,safefilterEnabled);
    // The flag is stored and its event fires before the filter is rebuilt, so listeners see
    // safefilterEnabled change first and safefilter second. A null flag is still stored and
    // announced, and setSafefilter then throws.
    pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
    setSafefilter(this.safefilterEnabled);
  }
  
  private MproductDto product;
  
  /**
   * get the whole datacontrol entity without any lazy loading handling.
   */
  public IDto getProduct() {
    // Returns the held DTO itself. Changes made through it fire no property event.
    return product;
  }
  
  /**
   * Id of the actual entity.
   */
  public String getProductId() {
    // There is no null guard here. This throws NullPointerException while no product is set,
    // unlike the field getters below.
    return product.getId();
  }
  
  /**
   * get sku field without any lazy init handling.
   */
  public String getProductSku() {
    // With no product, the field getters return null, 0 or false, so callers cannot tell an unset
    // product from a default field value.
    if (product != null) {
      return product.getSku();
    }
    return null;
  }
  
  /**
   * set sku field without any lazy init handling.
   */
  public void setProductSku(final String sku) {
    // With no product, the value is dropped and only a debug line is written. No property event
    // fires on either path.
    if (product != null) {
      product.setSku(sku);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get product_name field without any lazy init handling.
   */
  public String getProductProduct_name() {
    if (product != null) {
      return product.getProduct_name();
    }
    return null;
  }
  
  /**
   * set product_name field without any lazy init handling.
   */
  public void setProductProduct_name(final String product_name) {
    if (product != null) {
      product.setProduct_name(product_name);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get nameForPrint field without any lazy init handling.
   */
  public String getProductNameForPrint() {
    if (product != null) {
      return product.getNameForPrint();
    }
    return null;
  }
  
  /**
   * set nameForPrint field without any lazy init handling.
   */
  public void setProductNameForPrint(final String nameForPrint) {
    if (product != null) {
      product.setNameForPrint(nameForPrint);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get brand_name field without any lazy init handling.
   */
  public String getProductBrand_name() {
    if (product != null) {
      return product.getBrand_name();
    }
    return null;
  }
  
  /**
   * set brand_name field without any lazy init handling.
   */
  public void setProductBrand_name(final String brand_name) {
    if (product != null) {
      product.setBrand_name(brand_name);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * set product_class referenced entity.
   */
  public void setProductProduct_class(final IDto product_class) {
    // There is no null guard and the argument is cast. Without a product this throws
    // NullPointerException, and any other IDto type throws ClassCastException.
    product.setProduct_class((Mproduct_classDto) product_class);
  }
  
  /**
   * get decimal_digits field without any lazy init handling.
   */
  public int getProductDecimal_digits() {
    if (product != null) {
      return product.getDecimal_digits();
    }
    return 0;
  }
  
  /**
   * set decimal_digits field without any lazy init handling.
   */
  public void setProductDecimal_digits(final int decimal_digits) {
    if (product != null) {
      product.setDecimal_digits(decimal_digits);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get f_weight field without any lazy init handling.
   */
  public TypeFWeight getProductF_weight() {
    if (product != null) {
      return product.getF_weight();
    }
    return null;
  }
  
  /**
   * set f_weight field without any lazy init handling.
   */
  public void setProductF_weight(final TypeFWeight f_weight) {
    if (product != null) {
      product.setF_weight(f_weight);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get fsk field without any lazy init handling.
   */
  public int getProductFsk() {
    if (product != null) {
      return product.getFsk();
    }
    return 0;
  }
  
  /**
   * set fsk field without any lazy init handling.
   */
  public void setProductFsk(final int fsk) {
    if (product != null) {
      product.setFsk(fsk);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get last_sale field without any lazy init handling.
   */
  public int getProductLast_sale() {
    if (product != null) {
      return product.getLast_sale();
    }
    return 0;
  }
  
  /**
   * set last_sale field without any lazy init handling.
   */
  public void setProductLast_sale(final int last_sale) {
    if (product != null) {
      product.setLast_sale(last_sale);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get manual_price field without any lazy init handling.
   */
  public boolean getProductManual_price() {
    if (product != null) {
      return product.getManual_price();
    }
    // Boolean.FALSE unboxes to false for the primitive return. The other boolean getters do the
    // same.
    return Boolean.FALSE;
  }
  
  /**
   * set manual_price field without any lazy init handling.
   */
  public void setProductManual_price(final boolean manual_price) {
    if (product != null) {
      product.setManual_price(manual_price);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get manual_rebate field without any lazy init handling.
   */
  public boolean getProductManual_rebate() {
    if (product != null) {
      return product.getManual_rebate();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set manual_rebate field without any lazy init handling.
   */
  public void setProductManual_rebate(final boolean manual_rebate) {
    if (product != null) {
      product.setManual_rebate(manual_rebate);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get no_manual_amount field without any lazy init handling.
   */
  public boolean getProductNo_manual_amount() {
    if (product != null) {
      return product.getNo_manual_amount();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set no_manual_amount field without any lazy init handling.
   */
  public void setProductNo_manual_amount(final boolean no_manual_amount) {
    if (product != null) {
      product.setNo_manual_amount(no_manual_amount);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get no_manual_discount field without any lazy init handling.
   */
  public boolean getProductNo_manual_discount() {
    if (product != null) {
      return product.getNo_manual_discount();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set no_manual_discount field without any lazy init handling.
   */
  public void setProductNo_manual_discount(final boolean no_manual_discount) {
    if (product != null) {
      product.setNo_manual_discount(no_manual_discount);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get plu field without any lazy init handling.
   */
  public String getProductPlu() {
    if (product != null) {
      return product.getPlu();
    }
    return null;
  }
  
  /**
   * set plu field without any lazy init handling.
   */
  public void setProductPlu(final String plu) {
    if (product != null) {
      product.setPlu(plu);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get pluLabel field without any lazy init handling.
   */
  public String getProductPluLabel() {
    if (product != null) {
      return product.getPluLabel();
    }
    return null;
  }
  
  /**
   * set pluLabel field without any lazy init handling.
   */
  public void setProductPluLabel(final String pluLabel) {
    if (product != null) {
      product.setPluLabel(pluLabel);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get pluImage field without any lazy init handling.
   */
  public String getProductPluImage() {
    if (product != null) {
      return product.getPluImage();
    }
    return null;
  }
  
  /**
   * set pluImage field without any lazy init handling.
   */
  public void setProductPluImage(final String pluImage) {
    if (product != null) {
      product.setPluImage(pluImage);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get srp field without any lazy init handling.
   */
  public double getProductSrp() {
    if (product != null) {
      return product.getSrp();
    }
    return 0;
  }
  
  /**
   * set srp field without any lazy init handling.
   */
  public void setProductSrp(final double srp) {
    if (product != null) {
      product.setSrp(srp);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get grossWeight field without any lazy init handling.
   */
  public double getProductGrossWeight() {
    if (product != null) {
      return product.getGrossWeight();
    }
    return 0;
  }
  
  /**
   * set grossWeight field without any lazy init handling.
   */
  public void setProductGrossWeight(final double grossWeight) {
    if (product != null) {
      product.setGrossWeight(grossWeight);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get taxUnit field without any lazy init handling.
   */
  public double getProductTaxUnit() {
    if (product != null) {
      return product.getTaxUnit();
    }
    return 0;
  }
  
  /**
   * set taxUnit field without any lazy init handling.
   */
  public void setProductTaxUnit(final double taxUnit) {
    if (product != null) {
      product.setTaxUnit(taxUnit);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get checkMandatories field without any lazy init handling.
   */
  public boolean getProductCheckMandatories() {
    if (product != null) {
      return product.getCheckMandatories();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set checkMandatories field without any lazy init handling.
   */
  public void setProductCheckMandatories(final boolean checkMandatories) {
    if (product != null) {
      product.setCheckMandatories(checkMandatories);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get noMerge field without any lazy init handling.
   */
  public boolean getProductNoMerge() {
    if (product != null) {
      return product.getNoMerge();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set noMerge field without any lazy init handling.
   */
  public void setProductNoMerge(final boolean noMerge) {
    if (product != null) {
      product.setNoMerge(noMerge);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get noRebate field without any lazy init handling.
   */
  public boolean getProductNoRebate() {
    if (product != null) {
      return product.getNoRebate();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set noRebate field without any lazy init handling.
   */
  public void setProductNoRebate(final boolean noRebate) {
    if (product != null) {
      product.setNoRebate(noRebate);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get noInversion field without any lazy init handling.
   */
  public boolean getProductNoInversion() {
    if (product != null) {
      return product.getNoInversion();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set noInversion field without any lazy init handling.
   */
  public void setProductNoInversion(final boolean noInversion) {
    if (product != null) {
      product.setNoInversion(noInversion);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get blocked field without any lazy init handling.
   */
  public boolean getProductBlocked() {
    if (product != null) {
      return product.getBlocked();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set blocked field without any lazy init handling.
   */
  public void setProductBlocked(final boolean blocked) {
    if (product != null) {
      product.setBlocked(blocked);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get checkToGo field without any lazy init handling.
   */
  public boolean getProductCheckToGo() {
    if (product != null) {
      return product.getCheckToGo();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set checkToGo field without any lazy init handling.
   */
  public void setProductCheckToGo(final boolean checkToGo) {
    if (product != null) {
      product.setCheckToGo(checkToGo);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get exclusive field without any lazy init handling.
   */
  public boolean getProductExclusive() {
    if (product != null) {
      return product.getExclusive();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set exclusive field without any lazy init handling.
   */
  public void setProductExclusive(final boolean exclusive) {
    if (product != null) {
      product.setExclusive(exclusive);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get weighingQty field without any lazy init handling.
   */
  public boolean getProductWeighingQty() {
    if (product != null) {
      return product.getWeighingQty();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set weighingQty field without any lazy init handling.
   */
  public void setProductWeighingQty(final boolean weighingQty) {
    if (product != null) {
      product.setWeighingQty(weighingQty);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get weighingMulti field without any lazy init handling.
   */
  public boolean getProductWeighingMulti() {
    if (product != null) {
      return product.getWeighingMulti();
    }
    return Boolean.FALSE;
  }
  
  /**
   * set weighingMulti field without any lazy init handling.
   */
  public void setProductWeighingMulti(final boolean weighingMulti) {
    if (product != null) {
      product.setWeighingMulti(weighingMulti);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get epayType field without any lazy init handling.
   */
  public EpayType getProductEpayType() {
    if (product != null) {
      return product.getEpayType();
    }
    return null;
  }
  
  /**
   * set epayType field without any lazy init handling.
   */
  public void setProductEpayType(final EpayType epayType) {
    if (product != null) {
      product.setEpayType(epayType);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get posSupplementMode field without any lazy init handling.
   */
  public PositionSupplementMode getProductPosSupplementMode() {
    if (product != null) {
      return product.getPosSupplementMode();
    }
    return null;
  }
  
  /**
   * set posSupplementMode field without any lazy init handling.
   */
  public void setProductPosSupplementMode(final PositionSupplementMode posSupplementMode) {
    if (product != null) {
      product.setPosSupplementMode(posSupplementMode);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * set pricelead referenced entity.
   */
  public void setProductPricelead(final IDto pricelead) {
    // Same rule as the product_class setter: a product must be set, and the argument must be an
    // MproductDto.
    product.setPricelead((MproductDto) pricelead);
  }
  
  /**
   * add items for groupprices to owning side.
   */
  public void addToProductGroupprices(final IDto groupprices) {
    // A product must be set, and the item must be an MgroupPriceDto. Ownership of the link is kept
    // on the product side.
    product.addToGroupprices((MgroupPriceDto) groupprices);
  }
  
  /**
   * remove items for groupprices from owning side.
   */
  public void removeFromProductGroupprices(final IDto groupprices) {
    // Same precondition as adding: a product must be set, and the item must be an MgroupPriceDto.
    product.removeFromGroupprices((MgroupPriceDto) groupprices);
  }
  
  /**
   * get dkname field without any lazy init handling.
   */
  public String getProductDkname() {
    if (product != null) {
      return product.getDkname();
    }
    return null;
  }
  
  /**
   * set dkname field without any lazy init handling.
   */
  public void setProductDkname(final String dkname) {
    if (product != null) {
      product.setDkname(dkname);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get sname field without any lazy init handling.
   */
  public String getProductSname() {
    if (product != null) {
      return product.getSname();
    }
    return null;
  }
  
  /**
   * set sname field without any lazy init handling.
   */
  public void setProductSname(final String sname) {
    if (product != null) {
      product.setSname(sname);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * get sbrand field without any lazy init handling.
   */
  public String getProductSbrand() {
    if (product != null) {
      return product.getSbrand();
    }
    return null;
  }
  
  /**
   * set sbrand field without any lazy init handling.
   */
  public void setProductSbrand(final String sbrand) {
    if (product != null) {
      product.setSbrand(sbrand);
    } else {
      log.debug("productService is null!");
    }
  }
  
  /**
   * internal method for changing the whole datacontrol entity.
   */
  public void setProduct(final IDto product) {
    // The cast in this log call runs at any log level. A wrong type throws ClassCastException
    // before the field changes, so the old product stays.
    log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
    final MproductDto old = this.product;
    // The field is assigned before notifying, so even synchronous listeners read the new product
    // through the getters.
    this.product = (MproductDto) product;
    Runnable r = new Runnable() {
      public void run() {
        // The event carries the argument as passed and the old value captured at call time. When
        // firing is queued, this.product may have been replaced again by the time this runs.
        pcs.firePropertyChange("product", old, product);
        log.debug("firePropertyChange(\"product\",{},{} - done ", old, product);
      }
    };
    // Queued runnables are not wrapped in the try below. Their exceptions surface wherever the
    // queue is run.
    if (fireAsync) {
    	queue.add(r);
    } else {
      try {
        // A listener exception is logged and swallowed, so the new product stays set even when
        // notification fails.
        r.run();
      } catch (Exception e) {
        // don't fail in notification
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * update the current datacontrol related entity in the database.
   */
  public void updateProduct(final IDto product) throws DtoServiceException {
    ((IDTOService<MproductDto>)dtoServices.get("product")).update((MproductDto) product);
    // The DTO is reloaded after the update so this control holds the stored state, not the
    // caller's instance. setProduct then fires with the reloaded DTO.
    MproductDto dto = ((IDTOService<MproductDto>)dtoServices.get("product")).reload((MproductDto) product);
    setProduct(dto);
  }
  
  /**
   * reload the current datacontrol related entity from the database.
   */
  public void reloadProduct(final IDto product) throws DtoServiceException {
    // This needs a service registered under the key "product". The cast to
    // IDTOService<MproductDto> is unchecked, so a service of another DTO type fails only when it
    // is used.
    MproductDto dto = ((IDTOService<MproductDto>)dtoServices.get("product")).reload((MproductDto) product);
    setProduct(dto);
  }
  
  /**
   * delete the current datacontrol related entity from the database.
   */
  public void deleteProduct(final IDto product) throws DtoServiceException {
    ((IDTOService<MproductDto>)dtoServices.get("product")).delete((MproductDto) product);
  }
  
  private SystemproductTypeDto sysprodtype;
  
  /**
   * get the whole datacontrol entity without any lazy loading handling.
   */
  public IDto getSysprodtype() {
    return sysprodtype;
  }
  
  /**
   * Id of the actual entity.
   */
  public String getSysprodtypeId() {
    // There is no null guard. This throws NullPointerException while no sysprodtype is set.
    return sysprodtype.getId();
  }
  
  /**
   * get name field without any lazy init handling.
   */
  public String getSysprodtypeName() {
    // With no sysprodtype, null is returned. Setters drop the value and write only a debug line.
    if (sysprodtype != null) {
      return sysprodtype.getName();
    }
    return null;
  }
  
  /**
   * set name field without any lazy init handling.
   */
  public void setSysprodtypeName(final String name) {
    if (sysprodtype != null) {
      sysprodtype.setName(name);
    } else {
      log.debug("sysprodtypeService is null!");
    }
  }
  
  /**
   * get description field without any lazy init handling.
   */
  public String getSysprodtypeDescription() {
    if (sysprodtype != null) {
      return sysprodtype.getDescription();
    }
    return null;
  }
  
  /**
   * set description field without any lazy init handling.
   */
  public void setSysprodtypeDescription(final String description) {
    if (sysprodtype != null) {
      sysprodtype.setDescription(description);
    } else {
      log.debug("sysprodtypeService is null!");
    }
  }
  
  /**
   * set selType referenced entity.
   */
  public void setSysprodtypeSelType(final IDto selType) {
    // A sysprodtype must be set, and the argument must be a SelectionTypeDto. Otherwise this
    // throws NullPointerException or ClassCastException.
    sysprodtype.setSelType((SelectionTypeDto) selType);
  }
  
  /**
   * internal method for changing the whole datacontrol entity.
   */
  public void setSysprodtype(final IDto sysprodtype) {
    // The cast in this log call runs at any log level, so a wrong type throws before the field is
    // replaced.
    log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
    final SystemproductTypeDto old = this.sysprodtype;
    this.sysprodtype = (SystemproductTypeDto) sysprodtype;
    Runnable r = new Runnable() {
      public void run() {
        // This uses the argument and the old value captured at call time, not the current field,
        // which may differ once the runnable is queued.
        pcs.firePropertyChange("sysprodtype", old, sysprodtype);
        log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
      }
    };
    // Queued notification is not guarded here. Only synchronous listener exceptions are logged and
    // ignored.
    if (fireAsync) {
    	queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        // don't fail in notification
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  private CashRegisterDto cashregister;
  
  private CashSlipDto cashslip;
  
  private CashSlipTaxDto cashsliptax;
  
  private CashPaymentDto cashpayment;
  
  private CashPaymentDto cashpaymentdto;
  
  private CashPositionDto cashposition;
  
  private SalesTaxDto salestax;
  
  private CurrencyDto currencydto;
  
  private CurrencyDto loccurrency;
  
  private CountryDto country;
  
  private Mproduct_classDto productclass;
  
  private McustomerDto customer;
  
  private McustomerPriceDto customerprice;
  
  private MgroupPriceDto groupprice;
  
  private CashSlipDto cashslipparked;
  
  private CashPositionDto cashposiupdate;
  
  private CashSlipDto cashsliprevers;
  
  private CashierDto cashier;
  
  private CashierDto cashierdto;
  
  private MstoreDto stores;
  
  private CashDrawerDto cashdrawer;
  
  private CashRegisterDrawersDto cashregisterdrawers;
  
  private CashRegisterDrawersDto cashregisterdrawerssafe;
  
  private CashDrawerDayDto cashdrawerday;
  
  private CashDrawerCurrencyDto cashdrawercurrency;
  
  private CashDrawerCloseDto cashdrawerclose;
  
  private CashDrawerDto cashdrawertbl;
  
  private CashDrawerCoinDto cashdrawercoin;
  
  private CashDrawerBillDto cashdrawerbill;
  
  private CashDrawerSumDto cashdrawersum;
  
  private CashPaymentDto cashpay;
  
  private CashSlipDto cashslipchk;
  
  private CashSlipDto cashslipdto;
  
  private CashSlipDto cashslipsafedto;
  
  private CashPaymentMethodDto cashpaymentmethod;
  
  private CashPaymentMethodDto cashpaymentmethoddto;
  
  private CurrencyDto currencytbl;
  
  private CashDrawerSumDto cashdrawersumdto;
  
  private CashSlipDto cashslippayed;
  
  private CashSlipDto cashslippayd;
  
  private CashDrawerInOutDto cashdrawerinout;
  
  private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;
  
  private CashDrawerCoinInOutDto cashdrawercoininout;
  
  private CashDrawerBillInOutDto cashdrawerbillinout;
  
  private CashDrawerCloseDto cashdrawerclosedto;
  
  private CashDrawerCurrencyDto cashdrawercurrencydto;
  
  private CashDrawerSumInOutDto cashdrawersuminout;
  
  private CashDrawerSumInOutDto borderoes;
  
  private ChangeReasonDto reasonsinout;
  
  private SelectionTypeDto selectiontype;
  
  private DescriptionSelectionDto descriptionsinout;
  
  private DescriptionSelectionDto descriptionsinoutdto;
  
  private CashDrawerCloseDto cashdrawersafeclosedto;
  
  private CashDrawerInOutCurrencyDto cashdrawersafeinoutcurrencydto;
  
  private CashDrawerCurrencyDto cashdrawersafecurrencydto;
  
  private CashDrawerSumInOutDto cashdrawersafesuminout;
  
  private CashDrawerDto cashdrawersafedto;
  
  private CashDrawerSumDto cashdrawersafesumdto;
  
  private CashDrawerInOutDto cashdrawersafeinout;
  
  private CashDrawerDto cashdrawerchk;
  
  private MstoreDto mystore;
  
  private CashDrawerDto safedrawertbl;

	// ### SystemproductTypeDto ########
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.update((SystemproductTypeDto) sysprodtype);
		// The update alone is not enough. Reloading afterwards fetches the stored state, and that
		// reloaded instance, not the caller's argument, is what goes to setSysprodtype.
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * Replaces the current value with the stored state. Local changes on the passed instance that
	 * were never updated are not carried over.
	 */
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * Only deletes. Unlike update and reload, nothing is handed to setSysprodtype afterwards, so
	 * whatever was set before stays in place.
	 */
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.delete((SystemproductTypeDto) sysprodtype);
	}

	// ### CashRegisterDto ##############################
	public IDto getCashregister() {
		// This returns the held instance itself, so changes made through the setters below are
		// visible to anyone holding this reference.
		return cashregister;
	}

	/**
	 * Unlike the other accessors, this one has no null check. It throws NullPointerException when
	 * no cash register is held.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * This returns null both when no cash register is held and when the stored number is null.
	 */
	public String getCashregisterNum() {
		if (cashregister != null)
			return cashregister.getNum();
		else
			return null;
	}

	/**
	 * The null message names a service, but the check is on the held cash register DTO. The same
	 * message is used by every setter here.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null)
			cashregister.setNum(num);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterLocation() {
		if (cashregister != null)
			return cashregister.getLocation();
		else
			return null;
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null)
			cashregister.setLocation(location);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterIp() {
		if (cashregister != null)
			return cashregister.getIp();
		else
			return null;
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null)
			cashregister.setIp(ip);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterAcronym() {
		if (cashregister != null)
			return cashregister.getAcronym();
		else
			return null;
	}

	public void setCashregisterAcronym(String acronym) {
		if (cashregister != null)
			cashregister.setAcronym(acronym);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to false. With no cash register, a caller cannot tell this apart
	 * from a stored false. The same holds for every boolean getter below.
	 */
	public boolean getCashregisterWholesale() {
		if (cashregister != null)
			return cashregister.getWholesale();
		else
			return (Boolean.FALSE);
	}

	/**
	 * Without a cash register the flag is discarded, and a later get returns false regardless of
	 * what was set here.
	 */
	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null)
			cashregister.setWholesale(wholesale);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopinshop() {
		if (cashregister != null)
			return cashregister.getShopinshop();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null)
			cashregister.setShopinshop(shopinshop);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterBackoffice() {
		if (cashregister != null)
			return cashregister.getBackoffice();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null)
			cashregister.setBackoffice(backoffice);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSelfCheck() {
		if (cashregister != null)
			return cashregister.getSelfCheck();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSelfCheck(boolean selfCheck) {
		if (cashregister != null)
			cashregister.setSelfCheck(selfCheck);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This has no null check on the held cash register, so it throws NullPointerException when
	 * none is held. The argument must be an MstoreDto or null, or the cast throws
	 * ClassCastException.
	 */
	public void setCashregisterStore(IDto store) {
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer() {
		if (cashregister != null)
			return cashregister.getDrawer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null)
			cashregister.setDrawer(drawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSignaturePad() {
		if (cashregister != null)
			return cashregister.getSignaturePad();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null)
			cashregister.setSignaturePad(signaturePad);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterEpayTerminalId() {
		if (cashregister != null)
			return cashregister.getEpayTerminalId();
		else
			return null;
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null)
			cashregister.setEpayTerminalId(epayTerminalId);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This has no null check on the held cash register, so it throws NullPointerException when
	 * none is held. The argument must be a CashDrawerDto or null, or the cast throws
	 * ClassCastException.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer) {
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst() {
		if (cashregister != null)
			return cashregister.getForwardedFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null)
			cashregister.setForwardedFirst(forwardedFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopsFirst() {
		if (cashregister != null)
			return cashregister.getShopsFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null)
			cashregister.setShopsFirst(shopsFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterEmptiesFirst() {
		if (cashregister != null)
			return cashregister.getEmptiesFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null)
			cashregister.setEmptiesFirst(emptiesFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemindOpenShops() {
		if (cashregister != null)
			return cashregister.getRemindOpenShops();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null)
			cashregister.setRemindOpenShops(remindOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemarkOpenShops() {
		if (cashregister != null)
			return cashregister.getRemarkOpenShops();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null)
			cashregister.setRemarkOpenShops(remarkOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * With no cash register this yields 0.0, which a caller cannot tell apart from a stored zero.
	 */
	public double getCashregisterAskChangeUsage() {
		if (cashregister != null)
			return cashregister.getAskChangeUsage();
		else
			return 0;
	}

	/**
	 * Without a cash register the value is discarded, and a later get returns 0.
	 */
	public void setCashregisterAskChangeUsage(double askChangeUsage) {
		if (cashregister != null)
			cashregister.setAskChangeUsage(askChangeUsage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSkipPrintView() {
		if (cashregister != null)
			return cashregister.getSkipPrintView();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null)
			cashregister.setSkipPrintView(skipPrintView);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		if (cashregister != null)
			return cashregister.getOpenDrawerOnExit();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null)
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		if (cashregister != null)
			return cashregister.getOpenDrawerOnStart();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null)
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckToGo() {
		if (cashregister != null)
			return cashregister.getCheckToGo();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null)
			cashregister.setCheckToGo(checkToGo);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterWeighTotal() {
		if (cashregister != null)
			return cashregister.getWeighTotal();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null)
			cashregister.setWeighTotal(weighTotal);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns null both when no cash register is held and when the stored mode is null.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		if (cashregister != null)
			return cashregister.getScalesStartMode();
		else
			return null;
	}

	/**
	 * A null mode is passed through as is. The null check only guards the held cash register.
	 */
	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null)
			cashregister.setScalesStartMode(scalesStartMode);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAskArchiveId() {
		if (cashregister != null)
			return cashregister.getAskArchiveId();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterAskArchiveId(boolean askArchiveId) {
		if (cashregister != null)
			cashregister.setAskArchiveId(askArchiveId);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintOnOpenDrawer() {
		if (cashregister != null)
			return cashregister.getPrintOnOpenDrawer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (cashregister != null)
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCloseOnLockout() {
		if (cashregister != null)
			return cashregister.getCloseOnLockout();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCloseOnLockout(boolean closeOnLockout) {
		if (cashregister != null)
			cashregister.setCloseOnLockout(closeOnLockout);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterNegateOfPositions() {
		if (cashregister != null)
			return cashregister.getNegateOfPositions();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null)
			cashregister.setNegateOfPositions(negateOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null)
			return cashregister.getDeleteOfPositions();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
		if (cashregister != null)
			cashregister.setDeleteOfPositions(deleteOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, the maximum reads as 0.0 rather than as absent. Callers that
	 * compare against it see a zero limit.
	 */
	public double getCashregisterMaxPrice() {
		if (cashregister != null)
			return cashregister.getMaxPrice();
		else
			return 0;
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null)
			cashregister.setMaxPrice(maxPrice);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this reads as 0.0, the same value as a stored zero maximum.
	 */
	public double getCashregisterMaxQuantity() {
		if (cashregister != null)
			return cashregister.getMaxQuantity();
		else
			return 0;
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null)
			cashregister.setMaxQuantity(maxQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this yields 0.0.
	 */
	public double getCashregisterInitalQuantity() {
		if (cashregister != null)
			return cashregister.getInitalQuantity();
		else
			return 0;
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null)
			cashregister.setInitalQuantity(initalQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckBundleMessage() {
		if (cashregister != null)
			return cashregister.getCheckBundleMessage();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null)
			cashregister.setCheckBundleMessage(checkBundleMessage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null)
			return cashregister.getCleanreceipt();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCleanreceipt(boolean cleanreceipt) {
		if (cashregister != null)
			cashregister.setCleanreceipt(cleanreceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null)
			return cashregister.getCleanreceiptdelayed();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (cashregister != null)
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null)
			return cashregister.getCheckOutCustomer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregister != null)
			cashregister.setCheckOutCustomer(checkOutCustomer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null)
			return cashregister.getSanBy6all5();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {
		if (cashregister != null)
			cashregister.setSanBy6all5(sanBy6all5);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null)
			return cashregister.getMixOfPaymentTypes();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregister != null)
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null)
			return cashregister.getPrintTerminalReceipt();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregister != null)
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalTrader() {
		if (cashregister != null)
			return cashregister.getPrintTerminalTrader();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader) {
		if (cashregister != null)
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null)
			return cashregister.getPrintIsOptional();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {
		if (cashregister != null)
			cashregister.setPrintIsOptional(printIsOptional);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null)
			return cashregister.getPrintIsLocal();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {
		if (cashregister != null)
			cashregister.setPrintIsLocal(printIsLocal);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintMainOnly() {
		if (cashregister != null)
			return cashregister.getPrintMainOnly();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintMainOnly(boolean printMainOnly) {
		if (cashregister != null)
			cashregister.setPrintMainOnly(printMainOnly);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerForClose() {
		if (cashregister != null)
			return cashregister.getOpenDrawerForClose();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose) {
		if (cashregister != null)
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this count reads as 0, the same as a stored zero.
	 */
	public int getCashregisterCopyEndOfDay() {
		if (cashregister != null)
			return cashregister.getCopyEndOfDay();
		else
			return 0;
	}

	public void setCashregisterCopyEndOfDay(int copyEndOfDay) {
		if (cashregister != null)
			cashregister.setCopyEndOfDay(copyEndOfDay);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This reads as 0 when no cash register is held.
	 */
	public int getCashregisterNoOfRep() {
		if (cashregister != null)
			return cashregister.getNoOfRep();
		else
			return 0;
	}

	public void setCashregisterNoOfRep(int noOfRep) {
		if (cashregister != null)
			cashregister.setNoOfRep(noOfRep);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This reads as 0 when no cash register is held.
	 */
	public int getCashregisterNoOfDelRep() {
		if (cashregister != null)
			return cashregister.getNoOfDelRep();
		else
			return 0;
	}

	public void setCashregisterNoOfDelRep(int noOfDelRep) {
		if (cashregister != null)
			cashregister.setNoOfDelRep(noOfDelRep);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null)
			return cashregister.getPluAlphabetic();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
		if (cashregister != null)
			cashregister.setPluAlphabetic(pluAlphabetic);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null)
			return cashregister.getAddressInPayview();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {
		if (cashregister != null)
			cashregister.setAddressInPayview(addressInPayview);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterLargeShopSelection() {
		if (cashregister != null)
			return cashregister.getLargeShopSelection();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterLargeShopSelection(boolean largeShopSelection) {
		if (cashregister != null)
			cashregister.setLargeShopSelection(largeShopSelection);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held. A caller sees that as a real caption type
	 * value, not as absent.
	 */
	public int getCashregisterFieldCaptionType() {
		if (cashregister != null)
			return cashregister.getFieldCaptionType();
		else
			return 0;
	}

	public void setCashregisterFieldCaptionType(int fieldCaptionType) {
		if (cashregister != null)
			cashregister.setFieldCaptionType(fieldCaptionType);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held, the same as a stored zero width.
	 */
	public int getCashregisterWidthPositionList() {
		if (cashregister != null)
			return cashregister.getWidthPositionList();
		else
			return 0;
	}

	public void setCashregisterWidthPositionList(int widthPositionList) {
		if (cashregister != null)
			cashregister.setWidthPositionList(widthPositionList);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held, the same as a stored zero width.
	 */
	public int getCashregisterWidthCustomerList() {
		if (cashregister != null)
			return cashregister.getWidthCustomerList();
		else
			return 0;
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterWidthCustomerList(int widthCustomerList) {
		// Without a register the width is discarded; only a debug line is written.
		if (cashregister != null) {
			cashregister.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashregisterWidthProductList() {
		// Returns 0 when no register is held, the same as a register whose width is 0.
		if (cashregister != null) {
			return cashregister.getWidthProductList();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterWidthProductList(int widthProductList) {
		if (cashregister != null) {
			cashregister.setWidthProductList(widthProductList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterSmallCustomerNotes() {
		// Boolean.FALSE is unboxed to false, so a missing register reads the same as a register
		// with the flag off.
		if (cashregister != null) {
			return cashregister.getSmallCustomerNotes();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterSmallCustomerNotes(boolean smallCustomerNotes) {
		if (cashregister != null) {
			cashregister.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterHorizontalAlignedPreview() {
		if (cashregister != null) {
			return cashregister.getHorizontalAlignedPreview();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterNameOnBill() {
		// Null stands for both "no register" and "register without a name".
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterNameOnBill(String nameOnBill) {
		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterNameOnDelivery(String nameOnDelivery) {
		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterCurrentDay() {
		// Null when no register is held. No check is made that the value is a valid day string.
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterCurrentDay(String currentDay) {
		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonShops(boolean buttonShops) {
		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonEmpties(boolean buttonEmpties) {
		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonReturns(boolean buttonReturns) {
		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonSpezials(boolean buttonSpezials) {
		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonAllShops(boolean buttonAllShops) {
		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonSwap(boolean buttonSwap) {
		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonClaims(boolean buttonClaims) {
		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonBigTab(boolean buttonBigTab) {
		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Replaces the held register and tells property listeners. The argument must be a
	 * CashRegisterDto; any other IDto throws ClassCastException at the debug call below, before
	 * the field is touched, so the old value stays in place.
	 */
	public void setCashregister(IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister,
				(CashRegisterDto) cashregister);
		// The previous value has to be captured before the field is overwritten, or listeners
		// would get the new register as both old and new value.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		// The notification is wrapped in a Runnable so it can either be queued or run at once.
		// pcs, fireAsync and queue are inherited from AbstractDataProvider.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregister", old,
						cashregister);
				log.debug(
						"firePropertyChange(\"cashregister\",{},{} - done ", old,
						cashregister);
			}
		};
		// In async mode the field is already updated when this returns, but listeners only hear of
		// it once the queue runs the task. Exceptions from listeners are not caught here in that
		// mode.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a listener that throws cannot undo the change: the exception is logged
			// as a warning and the new register stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the register through the service registered under "cashregister". It then reloads it,
	 * so the field and the listeners get the stored state rather than the passed instance. If
	 * update throws, nothing is reloaded and the held register is unchanged.
	 */
	public void updateCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Refreshes from the service without writing anything. The reloaded instance replaces the
	 * field and fires a change even when its content is unchanged.
	 */
	public void reloadCashregister(IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Only the stored record is deleted. The register held in this provider is kept, and no
	 * property change is fired.
	 */
	public void deleteCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Needs a cash slip to be set. Unlike the field getters below, there is no null check, so an
	 * empty provider throws NullPointerException here.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipCurrentDay() {
		// Null when no slip is held, and also when the slip has no day.
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public DateTime getCashslipNow() {
		// A new DateTime is built from the slip's Date on each call. Joda treats a null instant as
		// the current time, so a slip without a date reads as now; null is returned only when no
		// slip is held.
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipNow(DateTime now) {
		// The argument must not be null while a slip is held, because toDate() is called on it.
		// With no slip the argument is never touched.
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTotal() {
		// The fallback 0.0 applies only when no slip is held. The slip's own value is returned as
		// it is.
		if (cashslip != null) {
			return cashslip.getTotal();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTotal(java.lang.Double total) {
		// The value is handed to the slip unchanged; no rounding or range check happens here.
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public long getCashslipSerial() {
		// 0 means both "no slip" and "serial 0". Callers that need a real serial must check
		// getCashslip first.
		if (cashslip != null) {
			return cashslip.getSerial();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipPayed() {
		// Reads false when no slip is held, so "no slip" cannot be told apart from "not paid".
		if (cashslip != null) {
			return cashslip.getPayed();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipTaxIncluded() {
		if (cashslip != null) {
			return cashslip.getTaxIncluded();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipRebate(java.lang.Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPassedon(IDto passedon) {
		// The collection and reference methods from here down have no null check on the slip and
		// throw NullPointerException when none is held. Each argument is cast to the concrete DTO
		// type, so a wrong type throws ClassCastException.
		cashslip.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPassedon(IDto passedon) {
		// Removing an entry that is not in the list is left to the slip DTO. Nothing is checked
		// here.
		cashslip.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPositions(IDto positions) {
		cashslip.addToPositions((CashPositionDto) positions);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPositions(IDto positions) {
		cashslip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCustomer(IDto customer) {
		// Only McustomerDto is accepted. The reference is set on the slip directly, without firing
		// a property change from this provider.
		cashslip.setCustomer((McustomerDto) customer);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipRegister(IDto register) {
		// Sets the slip's own register reference. It does not change the register held in this
		// provider.
		cashslip.setRegister((CashRegisterDto) register);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipDrawer(IDto drawer) {
		cashslip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPayments(IDto payments) {
		cashslip.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPayments(IDto payments) {
		cashslip.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipTaxes(IDto taxes) {
		cashslip.addToTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipTaxes(IDto taxes) {
		cashslip.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxDate(Date taxDate) {
		if (cashslip != null) {
			cashslip.setTaxDate(taxDate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public CashSlipState getCashslipStatus() {
		// Null when no slip is held, which differs from any CashSlipState value.
		if (cashslip != null) {
			return cashslip.getStatus();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipStatus(CashSlipState status) {
		// Null is passed through to the slip. Only a missing slip is guarded.
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipReceipt(int receipt) {
		if (cashslip != null) {
			cashslip.setReceipt(receipt);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashslipTransferState() {
		// Returns 0 when no slip is held, the same as a stored transfer state of 0.
		if (cashslip != null) {
			return cashslip.getTransferState();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipChargeLicences(boolean chargeLicences) {
		if (cashslip != null) {
			cashslip.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_1() {
		// Tax fields come in numbered groups of rate, tax, sum, net and total. The rate is a
		// primitive double defaulting to 0, while the other fields are Double defaulting to 0.0.
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_1() {
		// The boxed return lets the slip's value pass through unchanged when a slip is held. 0.0
		// is only the no-slip default.
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_1(java.lang.Double taxTax_1) {
		if (cashslip != null) {
			cashslip.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_1() {
		if (cashslip != null) {
			return cashslip.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_1(java.lang.Double taxSum_1) {
		if (cashslip != null) {
			cashslip.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_1() {
		if (cashslip != null) {
			return cashslip.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_1(java.lang.Double taxNet_1) {
		if (cashslip != null) {
			cashslip.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_1() {
		if (cashslip != null) {
			return cashslip.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_1(java.lang.Double taxTot_1) {
		if (cashslip != null) {
			cashslip.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_2() {
		if (cashslip != null) {
			return cashslip.getTaxRate_2();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_2(double taxRate_2) {
		if (cashslip != null) {
			cashslip.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_2() {
		if (cashslip != null) {
			return cashslip.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_2(java.lang.Double taxSum_2) {
		if (cashslip != null) {
			cashslip.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_2() {
		if (cashslip != null) {
			return cashslip.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_2(java.lang.Double taxTax_2) {
		if (cashslip != null) {
			cashslip.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_2() {
		if (cashslip != null) {
			return cashslip.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_2(java.lang.Double taxNet_2) {
		if (cashslip != null) {
			cashslip.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_2() {
		if (cashslip != null) {
			return cashslip.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_2(java.lang.Double taxTot_2) {
		if (cashslip != null) {
			cashslip.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_3() {
		if (cashslip != null) {
			return cashslip.getTaxRate_3();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_3(double taxRate_3) {
		if (cashslip != null) {
			cashslip.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_3() {
		if (cashslip != null) {
			return cashslip.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_3(java.lang.Double taxSum_3) {
		if (cashslip != null) {
			cashslip.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_3() {
		if (cashslip != null) {
			return cashslip.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_3(java.lang.Double taxTax_3) {
		if (cashslip != null) {
			cashslip.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_3() {
		if (cashslip != null) {
			return cashslip.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_3(java.lang.Double taxNet_3) {
		if (cashslip != null) {
			cashslip.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_3() {
		if (cashslip != null) {
			return cashslip.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_3(java.lang.Double taxTot_3) {
		if (cashslip != null) {
			cashslip.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_4() {
		if (cashslip != null) {
			return cashslip.getTaxRate_4();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_4(double taxRate_4) {
		if (cashslip != null) {
			cashslip.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_4() {
		if (cashslip != null) {
			return cashslip.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_4() {
		// Last tax field exposed for group 4. No group above 4 is read or written here.
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		} else {
			return 0.0;
		}
	}
	public void setCashslipTaxTax_4(Double taxTax_4) {
		if (cashslip != null) {
			cashslip.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxNet_4() {
		if (cashslip != null) {
			return cashslip.getTaxNet_4();
		}
		return 0.;
	}
	public void setCashslipTaxNet_4(Double taxNet_4) {
		if (cashslip != null) {
			cashslip.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxTot_4() {
		if (cashslip != null) {
			return cashslip.getTaxTot_4();
		}
		return 0.;
	}
	public void setCashslipTaxTot_4(Double taxTot_4) {
		if (cashslip != null) {
			cashslip.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public double getCashslipTaxRate_5() {
		if (cashslip != null) {
			return cashslip.getTaxRate_5();
		}
		return 0.;
	}
	public void setCashslipTaxRate_5(double taxRate_5) {
		if (cashslip != null) {
			cashslip.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxSum_5() {
		if (cashslip != null) {
			return cashslip.getTaxSum_5();
		}
		return 0.;
	}
	public void setCashslipTaxSum_5(Double taxSum_5) {
		if (cashslip != null) {
			cashslip.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxTax_5() {
		if (cashslip != null) {
			return cashslip.getTaxTax_5();
		}
		return 0.;
	}
	public void setCashslipTaxTax_5(Double taxTax_5) {
		if (cashslip != null) {
			cashslip.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxNet_5() {
		if (cashslip != null) {
			return cashslip.getTaxNet_5();
		}
		return 0.;
	}
	public void setCashslipTaxNet_5(Double taxNet_5) {
		if (cashslip != null) {
			cashslip.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxTot_5() {
		if (cashslip != null) {
			return cashslip.getTaxTot_5();
		}
		return 0.;
	}
	public void setCashslipTaxTot_5(Double taxTot_5) {
		if (cashslip != null) {
			cashslip.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxTax() {
		if (cashslip != null) {
			return cashslip.getTaxTax();
		}
		return 0.;
	}
	public void setCashslipTaxTax(Double taxTax) {
		if (cashslip != null) {
			cashslip.setTaxTax(taxTax);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipTaxNet() {
		if (cashslip != null) {
			return cashslip.getTaxNet();
		}
		return 0.;
	}
	public void setCashslipTaxNet(Double taxNet) {
		if (cashslip != null) {
			cashslip.setTaxNet(taxNet);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipNetSum() {
		if (cashslip != null) {
			return cashslip.getNetSum();
		}
		return 0.;
	}
	public void setCashslipNetSum(Double netSum) {
		if (cashslip != null) {
			cashslip.setNetSum(netSum);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipSales() {
		if (cashslip != null) {
			return cashslip.getSales();
		}
		return 0.;
	}
	public void setCashslipSales(Double sales) {
		if (cashslip != null) {
			cashslip.setSales(sales);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipClaims() {
		if (cashslip != null) {
			return cashslip.getClaims();
		}
		return 0.;
	}
	public void setCashslipClaims(Double claims) {
		if (cashslip != null) {
			cashslip.setClaims(claims);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipPostponed() {
		if (cashslip != null) {
			return cashslip.getPostponed();
		}
		return 0.;
	}
	public void setCashslipPostponed(Double postponed) {
		if (cashslip != null) {
			cashslip.setPostponed(postponed);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public int getCashslipScore() {
		if (cashslip != null) {
			return cashslip.getScore();
		}
		return 0;
	}
	public void setCashslipScore(int score) {
		if (cashslip != null) {
			cashslip.setScore(score);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public int getCashslipUpdcnt() {
		if (cashslip != null) {
			return cashslip.getUpdcnt();
		}
		return 0;
	}
	public void setCashslipUpdcnt(int updcnt) {
		if (cashslip != null) {
			cashslip.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipPayMeth_1() {
		if (cashslip != null) {
			return cashslip.getPayMeth_1();
		}
		return null;
	}
	public void setCashslipPayMeth_1(String payMeth_1) {
		if (cashslip != null) {
			cashslip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipPayTot_1() {
		if (cashslip != null) {
			return cashslip.getPayTot_1();
		}
		return 0.;
	}
	public void setCashslipPayTot_1(Double payTot_1) {
		if (cashslip != null) {
			cashslip.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipPayMeth_2() {
		if (cashslip != null) {
			return cashslip.getPayMeth_2();
		}
		return null;
	}
	public void setCashslipPayMeth_2(String payMeth_2) {
		if (cashslip != null) {
			cashslip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipPayTot_2() {
		if (cashslip != null) {
			return cashslip.getPayTot_2();
		}
		return 0.;
	}
	public void setCashslipPayTot_2(Double payTot_2) {
		if (cashslip != null) {
			cashslip.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipPayMeth_3() {
		if (cashslip != null) {
			return cashslip.getPayMeth_3();
		}
		return null;
	}
	public void setCashslipPayMeth_3(String payMeth_3) {
		if (cashslip != null) {
			cashslip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipPayTot_3() {
		if (cashslip != null) {
			return cashslip.getPayTot_3();
		}
		return 0.;
	}
	public void setCashslipPayTot_3(Double payTot_3) {
		if (cashslip != null) {
			cashslip.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public Double getCashslipPayRet() {
		if (cashslip != null) {
			return cashslip.getPayRet();
		}
		return 0.;
	}
	public void setCashslipPayRet(Double payRet) {
		if (cashslip != null) {
			cashslip.setPayRet(payRet);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSignature() {
		if (cashslip != null) {
			return cashslip.getSignature();
		}
		return null;
	}
	public void setCashslipSignature(String signature) {
		if (cashslip != null) {
			cashslip.setSignature(signature);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipArchiveId() {
		if (cashslip != null) {
			return cashslip.getArchiveId();
		}
		return null;
	}
	public void setCashslipArchiveId(String archiveId) {
		if (cashslip != null) {
			cashslip.setArchiveId(archiveId);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipBarcode() {
		if (cashslip != null) {
			return cashslip.getBarcode();
		}
		return null;
	}
	public void setCashslipBarcode(String barcode) {
		if (cashslip != null) {
			cashslip.setBarcode(barcode);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSdId() {
		if (cashslip != null) {
			return cashslip.getSdId();
		}
		return null;
	}
	public void setCashslipSdId(String sdId) {
		if (cashslip != null) {
			cashslip.setSdId(sdId);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSdCode() {
		if (cashslip != null) {
			return cashslip.getSdCode();
		}
		return null;
	}
	public void setCashslipSdCode(String sdCode) {
		if (cashslip != null) {
			cashslip.setSdCode(sdCode);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSdCounter() {
		if (cashslip != null) {
			return cashslip.getSdCounter();
		}
		return null;
	}
	public void setCashslipSdCounter(String sdCounter) {
		if (cashslip != null) {
			cashslip.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSdData() {
		if (cashslip != null) {
			return cashslip.getSdData();
		}
		return null;
	}
	public void setCashslipSdData(String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		}
		return 0L;
	}
	public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public long getCashslipTimestampEndUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampEndUnixTime();
		}
		return 0L;
	}
	public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public String getCashslipSdQr() {
		if (cashslip != null) {
			return cashslip.getSdQr();
		}
		return null;
	}
	public void setCashslipSdQr(String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public int getCashslipStatusIndex() {
		if (cashslip != null) {
			return cashslip.getStatusIndex();
		}
		return 0;
	}
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Takes IDto so the state machine can pass any DTO generically. The cast throws
	 * ClassCastException for anything but a CashSlipDto, and null is accepted and clears the slip.
	 */
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip,
				(CashSlipDto) cashslip);
		// The previous value is captured before the field is replaced so listeners receive the
		// real old/new pair.
		CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		// The runnable holds the old value and this call's argument, not the field. A later
		// setCashslip therefore cannot change what a queued notification reports.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old,
						cashslip);
			}
		};
		// In async mode the event is only queued and runs later, outside the try below. In sync
		// mode it runs now, and a listener exception is logged and swallowed, so the new slip
		// stays set either way.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Stores the slip through the service registered under "cashslip", then reloads it. The held
	 * copy and the change event then carry the stored state rather than the instance passed in.
	 */
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.update((CashSlipDto) cashslip);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	/**
	 * Replaces the held slip with a fresh copy from the service and fires the change event like
	 * setCashslip.
	 */
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Only deletes through the service. The held slip is left in place and no change event fires.
	 */
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.delete((CashSlipDto) cashslip);
	}
	public IDto getCashsliptax() {
		return cashsliptax;
	}
	/**
	 * Unlike the guarded accessors, these direct accessors dereference the held tax DTO. They need
	 * a current cashsliptax.
	 */
	public String getCashsliptaxId() {
		return cashsliptax.getId();
	}
	public void setCashsliptaxSlip(IDto slip) {
		cashsliptax.setSlip((CashSlipDto) slip);
	}
	public void setCashsliptaxSalestax(IDto salestax) {
		cashsliptax.setSalestax((SalesTaxDto) salestax);
	}
	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		}
		return 0.;
	}
	public void setCashsliptaxTax(Double tax) {
		if (cashsliptax != null) {
			cashsliptax.setTax(tax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}
	public Double getCashsliptaxAmount() {
		if (cashsliptax != null) {
			return cashsliptax.getAmount();
		}
		return 0.;
	}
	public void setCashsliptaxAmount(Double amount) {
		if (cashsliptax != null) {
			cashsliptax.setAmount(amount);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}
	public Double getCashsliptaxRebatebase() {
		if (cashsliptax != null) {
			return cashsliptax.getRebatebase();
		}
		return 0.;
	}
	public void setCashsliptaxRebatebase(Double rebatebase) {
		if (cashsliptax != null) {
			cashsliptax.setRebatebase(rebatebase);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}
	public Double getCashsliptaxCalcTax() {
		if (cashsliptax != null) {
			return cashsliptax.getCalcTax();
		}
		return 0.;
	}
	public void setCashsliptaxCalcTax(Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	/**
	 * Same notification rules as setCashslip. The field is replaced before listeners run, and sync
	 * listener exceptions are logged, not rethrown.
	 */
	public void setCashsliptax(IDto cashsliptax) {
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax,
				(CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) cashsliptax;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashsliptax", old, cashsliptax);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ",
						old, cashsliptax);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload from the "cashsliptax" service, so the held DTO reflects what was
	 * stored.
	 */
	public void updateCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((IDTOService<CashSlipTaxDto>) dtoServices.get("cashsliptax"))
				.update((CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto dto = ((IDTOService<CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload((CashSlipTaxDto) cashsliptax);
		setCashsliptax(dto);
	}
	public void reloadCashsliptax(IDto cashsliptax) throws DtoServiceException {
		CashSlipTaxDto dto = ((IDTOService<CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload((CashSlipTaxDto) cashsliptax);
		setCashsliptax(dto);
	}

	/**
	 * Deletes through the service only. The held cashsliptax keeps its value and no event fires.
	 */
	public void deleteCashsliptax(IDto cashsliptax)
			throws DtoServiceException {
		((IDTOService<CashSlipTaxDto>) dtoServices.get("cashsliptax"))
				.delete((CashSlipTaxDto) cashsliptax);
	}
	public IDto getCashpayment() {
		return cashpayment;
	}
	public String getCashpaymentId() {
		return cashpayment.getId();
	}
	/**
	 * The DTO keeps a java.util.Date. Each call wraps it in a new Joda DateTime, so callers get a
	 * fresh object, and changing it does not touch the DTO.
	 */
	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			return (new DateTime(cashpayment.getNow()));
		}
		return null;
	}
	/**
	 * The Joda value is converted back to java.util.Date for storage, so anything beyond what Date
	 * holds, such as the time zone, is not kept.
	 */
	public void setCashpaymentNow(DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		}
		return 0.;
	}
	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		}
		return null;
	}
	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		}
		return 0;
	}
	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		}
		return null;
	}
	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	/**
	 * Links the payment to a slip by casting to CashSlipDto. A DTO of another type fails here with
	 * ClassCastException.
	 */
	public void setCashpaymentSlip(IDto slip) {
		cashpayment.setSlip((CashSlipDto) slip);
	}
	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		cashpayment.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}
	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}
	public void setCashpaymentCurency(IDto curency) {
		cashpayment.setCurency((CurrencyDto) curency);
	}
	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		}
		return null;
	}
	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose((CashDrawerSumDto) close);
	}
	/**
	 * Adds or removes a single drawer-sum entry through the DTO's own collection methods. These
	 * calls fire no property change on this provider.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}
	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Same notification rules as setCashslip: old value captured first, async events queued, sync
	 * listener exceptions logged and ignored.
	 */
	public void setCashpayment(IDto cashpayment) {
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment,
				(CashPaymentDto) cashpayment);
		CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) cashpayment;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashpayment", old, cashpayment);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ",
						old, cashpayment);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload from the "cashpayment" service. The reloaded DTO replaces the held
	 * payment and is announced to listeners.
	 */
	public void updateCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.update((CashPaymentDto) cashpayment);
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices
				.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	// //////////////////////////////////////////////////////
	// cashpayment
	// //////////////////////////////////////////////////////

	public void reloadCashpayment(IDto cashpayment) throws DtoServiceException {
		// This uses the "cashpayment" service key, which is separate from the "cashpaymentdto" key
		// used by the methods further down.
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpayment"))
				.reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	public void deleteCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	// //////////////////////////////////////////////////////
	// cashpaymentdto
	// //////////////////////////////////////////////////////

	public IDto getCashpaymentdto() {
		return cashpaymentdto;
	}

	/**
	 * There is no null guard here. Calling this without a current dto throws NullPointerException.
	 */
	public String getCashpaymentdtoId() {
		return cashpaymentdto.getId();
	}

	public DateTime getCashpaymentdtoNow() {
		if (cashpaymentdto != null) {
			// Joda treats a null instant as the current time. A held dto with no now value yields
			// the present moment here, not null; only a missing dto yields null.
			return new DateTime(cashpaymentdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoNow(DateTime now) {
		if (cashpaymentdto != null) {
			// When a dto is held, now must not be null, since toDate() is called on it directly.
			cashpaymentdto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when no dto is held, so a missing dto cannot be told apart from a real zero
	 * amount.
	 */
	public Double getCashpaymentdtoAmount() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpaymentdtoAmount(Double amount) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setAmount(amount);
		} else {
			// Without a dto the amount is discarded; only a debug line records the call.
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoReceipt() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoReceipt(String receipt) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setReceipt(receipt);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * With no dto held this returns 0, the same as a stored card type of 0.
	 */
	public int getCashpaymentdtoCardTypeID() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentdtoCardTypeID(int cardTypeID) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public String getCashpaymentdtoRegisterdrawer() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoRegisterdrawer(String registerdrawer) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, the reference setters have no null guard and need a current dto.
	 * The argument must be a CashSlipDto or the cast throws ClassCastException.
	 */
	public void setCashpaymentdtoSlip(IDto slip) {
		cashpaymentdto.setSlip((CashSlipDto) slip);
	}

	public void setCashpaymentdtoMethodOfPayment(IDto methodOfPayment) {
		cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpaymentdtoDrawer(IDto drawer) {
		cashpaymentdto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpaymentdtoCurency(IDto curency) {
		cashpaymentdto.setCurency((CurrencyDto) curency);
	}

	public String getCashpaymentdtoSignatureBitmap() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoSignatureBitmap(String signatureBitmap) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public void setCashpaymentdtoClose(IDto close) {
		cashpaymentdto.setClose((CashDrawerSumDto) close);
	}

	/**
	 * Adds to the held dto's closecount collection. Needs a current dto and a CashDrawerSumDto
	 * argument.
	 */
	public void addToCashpaymentdtoClosecount(IDto closecount) {
		cashpaymentdto.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpaymentdtoClosecount(IDto closecount) {
		cashpaymentdto.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Accepts null, which clears the current payment; the event is still built with the old value.
	 */
	public void setCashpaymentdto(IDto cashpaymentdto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) cashpaymentdto);
		// The previous value must be read before the field is overwritten. Swapping these two
		// lines would make old and new identical in the event.
		final CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) cashpaymentdto;
		// The notification is wrapped so it can run now or later. Because old is captured as final
		// beforehand, a deferred event still reports the value that was replaced.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// Here cashpaymentdto is the method parameter, not the field. The event therefore
				// carries the value passed to this call, even if the field is reassigned before a
				// queued notification runs.
				pcs.firePropertyChange("cashpaymentdto", old, cashpaymentdto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, cashpaymentdto);
			}
		};
		// With fireAsync set, the runnable is only queued. Any listener exception then surfaces
		// wherever the queue is drained, not in this setter.
		if (fireAsync) {
			queue.add(r);
		} else {
			// When run synchronously, a listener exception is logged and swallowed. The new value
			// stays assigned and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The dto is written first and then reloaded. The reloaded instance, not the argument, becomes
	 * the current value and fires a change event.
	 */
	public void updateCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpaymentdto")).update((CashPaymentDto) cashpaymentdto);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpaymentdto"))
				.reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	/**
	 * The held value is replaced by the reloaded instance even if the argument is a different
	 * object from the one currently held.
	 */
	public void reloadCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpaymentdto"))
				.reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	/**
	 * Deleting leaves the held cashpaymentdto reference untouched. It stays current until
	 * setCashpaymentdto is called.
	 */
	public void deleteCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) cashpaymentdto);
	}

	// //////////////////////////////////////////////////////
	// cashposition
	// //////////////////////////////////////////////////////

	public IDto getCashposition() {
		return cashposition;
	}

	/**
	 * Requires a current position, otherwise this throws NullPointerException.
	 */
	public String getCashpositionId() {
		return cashposition.getId();
	}

	public int getCashpositionNum() {
		if (cashposition != null) {
			return cashposition.getNum();
		} else {
			return 0;
		}
	}

	public void setCashpositionNum(int num) {
		if (cashposition != null) {
			cashposition.setNum(num);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public DateTime getCashpositionNow() {
		if (cashposition != null) {
			// A held position with no now value yields the current time, because Joda reads a null
			// instant as now.
			return new DateTime(cashposition.getNow());
		} else {
			return null;
		}
	}

	public void setCashpositionNow(DateTime now) {
		if (cashposition != null) {
			// When a position is held, now must not be null, since toDate() is called on it
			// directly.
			cashposition.setNow(now.toDate());
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionQuantity() {
		if (cashposition != null) {
			return cashposition.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionQuantity(Double quantity) {
		if (cashposition != null) {
			cashposition.setQuantity(quantity);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionPrice() {
		if (cashposition != null) {
			return cashposition.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionPrice(Double price) {
		if (cashposition != null) {
			cashposition.setPrice(price);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Uses primitive double, so the absent-position fallback is 0 rather than null.
	 */
	public double getCashpositionRebate() {
		if (cashposition != null) {
			return cashposition.getRebate();
		} else {
			return 0;
		}
	}

	public void setCashpositionRebate(double rebate) {
		if (cashposition != null) {
			cashposition.setRebate(rebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPoints() {
		if (cashposition != null) {
			return cashposition.getPoints();
		} else {
			return 0;
		}
	}

	public void setCashpositionPoints(int points) {
		if (cashposition != null) {
			cashposition.setPoints(points);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPointsNeeded() {
		if (cashposition != null) {
			return cashposition.getPointsNeeded();
		} else {
			return 0;
		}
	}

	public void setCashpositionPointsNeeded(int pointsNeeded) {
		if (cashposition != null) {
			cashposition.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScored() {
		if (cashposition != null) {
			return cashposition.getScored();
		} else {
			return 0;
		}
	}

	public void setCashpositionScored(int scored) {
		if (cashposition != null) {
			cashposition.setScored(scored);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScoreScale() {
		if (cashposition != null) {
			return cashposition.getScoreScale();
		} else {
			return 0;
		}
	}

	public void setCashpositionScoreScale(int scoreScale) {
		if (cashposition != null) {
			cashposition.setScoreScale(scoreScale);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionLicenceFee() {
		if (cashposition != null) {
			return cashposition.getLicenceFee();
		} else {
			return 0;
		}
	}

	public void setCashpositionLicenceFee(double licenceFee) {
		if (cashposition != null) {
			cashposition.setLicenceFee(licenceFee);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionAmount() {
		if (cashposition != null) {
			return cashposition.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionAmount(Double amount) {
		if (cashposition != null) {
			cashposition.setAmount(amount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionTax() {
		if (cashposition != null) {
			return cashposition.getTax();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionTax(Double tax) {
		if (cashposition != null) {
			cashposition.setTax(tax);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Reference setters on the position have no null guard and throw NullPointerException when no
	 * position is held.
	 */
	public void setCashpositionSlip(IDto slip) {
		cashposition.setSlip((CashSlipDto) slip);
	}

	public void setCashpositionShop(IDto shop) {
		cashposition.setShop((CashSlipDto) shop);
	}

	public void setCashpositionProduct(IDto product) {
		cashposition.setProduct((MproductDto) product);
	}

	public void setCashpositionSalestax(IDto salestax) {
		cashposition.setSalestax((SalesTaxDto) salestax);
	}

	public int getCashpositionKind() {
		if (cashposition != null) {
			return cashposition.getKind();
		} else {
			return 0;
		}
	}

	public void setCashpositionKind(int kind) {
		if (cashposition != null) {
			cashposition.setKind(kind);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns false when no position is held, the same as an explicit false.
	 */
	public boolean getCashpositionTaxIncluded() {
		if (cashposition != null) {
			return cashposition.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setCashpositionTaxIncluded(boolean taxIncluded) {
		if (cashposition != null) {
			cashposition.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionRebatecode() {
		if (cashposition != null) {
			return cashposition.getRebatecode();
		} else {
			return null;
		}
	}

	public void setCashpositionRebatecode(String rebatecode) {
		if (cashposition != null) {
			cashposition.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionCoderebate() {
		if (cashposition != null) {
			return cashposition.getCoderebate();
		} else {
			return 0;
		}
	}

	public void setCashpositionCoderebate(double coderebate) {
		if (cashposition != null) {
			cashposition.setCoderebate(coderebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionPayfree_id() {
		if (cashposition != null) {
			return cashposition.getPayfree_id();
		} else {
			return null;
		}
	}

	public void setCashpositionPayfree_id(String payfree_id) {
		if (cashposition != null) {
			cashposition.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public void setCashpositionPricechange(IDto pricechange) {
		cashposition.setPricechange((ChangeReasonDto) pricechange);
	}

	public Double getCashpositionSliprebate() {
		if (cashposition != null) {
			return cashposition.getSliprebate();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionSliprebate(Double sliprebate) {
		if (cashposition != null) {
			cashposition.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionRebateControl() {
		if (cashposition != null) {
			return cashposition.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setCashpositionRebateControl(int rebateControl) {
		if (cashposition != null) {
			cashposition.setRebateControl(rebateControl);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public boolean getCashpositionNoRebate() {
		if (cashposition != null) {
			return cashposition.getNoRebate();
		} else {
			return false;
		}
	}

	public void setCashpositionNoRebate(boolean noRebate) {
		if (cashposition != null) {
			cashposition.setNoRebate(noRebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionGesamtbetrag() {
		if (cashposition != null) {
			return cashposition.getGesamtbetrag();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionGesamtbetrag(Double gesamtbetrag) {
		if (cashposition != null) {
			cashposition.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionNetAmount() {
		if (cashposition != null) {
			return cashposition.getNetAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpositionNetAmount(Double netAmount) {
		if (cashposition != null) {
			cashposition.setNetAmount(netAmount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionReference() {
		if (cashposition != null) {
			return cashposition.getReference();
		} else {
			return null;
		}
	}

	public void setCashpositionReference(String reference) {
		if (cashposition != null) {
			cashposition.setReference(reference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionDescription() {
		if (cashposition != null) {
			return cashposition.getDescription();
		} else {
			return null;
		}
	}

	public void setCashpositionDescription(String description) {
		if (cashposition != null) {
			cashposition.setDescription(description);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionVoucher() {
		if (cashposition != null) {
			return cashposition.getVoucher();
		} else {
			return null;
		}
	}

	public void setCashpositionVoucher(String voucher) {
		if (cashposition != null) {
			cashposition.setVoucher(voucher);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionUnit() {
		if (cashposition != null) {
			return cashposition.getUnit();
		} else {
			return null;
		}
	}

	public void setCashpositionUnit(String unit) {
		if (cashposition != null) {
			cashposition.setUnit(unit);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsReference() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsClaimId() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsClaimId();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsTargetProductId() {
		if (cashposition != null) {
			return cashposition.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposition != null) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Accepts null, which clears the current position and still fires a change event with the old
	 * value.
	 */
	public void setCashposition(IDto cashposition) {
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto) cashposition);
		// The previous value is read before assignment so the event can report what was replaced.
		final CashPositionDto old = this.cashposition;
		this.cashposition = (CashPositionDto) cashposition;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// As in setCashpaymentdto, cashposition here is the parameter, so a queued event
				// reports the value passed to this call.
				pcs.firePropertyChange("cashposition", old, cashposition);
				log.debug("firePropertyChange(\"cashposition\",{},{} - done ", old, cashposition);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same order as for cashpaymentdto: update, then reload. The reloaded instance replaces the
	 * held position.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashposition")).update((CashPositionDto) cashposition);
		CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposition"))
				.reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		CashPositionDto dto = (CashPositionDto) ((IDTOService) dtoServices.get("cashposition"))
				.reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	/**
	 * The held cashposition is not cleared by deleting it.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashposition")).delete((CashPositionDto) cashposition);
	}

	// //////////////////////////////////////////////////////
	// salestax
	// //////////////////////////////////////////////////////

	public IDto getSalestax() {
		return salestax;
	}

	/**
	 * Requires a current sales tax, otherwise this throws NullPointerException.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}

	/**
	 * Needs a current sales tax; the argument must be a CountryDto.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
	}

	public Date getSalestaxValid_from() {
		if (salestax != null) {
			return salestax.getValid_from();
		} else {
			return null;
		}
	}

	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * A missing sales tax reads as a rate of 0, indistinguishable from a stored zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null) {
			return salestax.getRate();
		} else {
			return 0;
		}
	}

	public void setSalestaxRate(double rate) {
		if (salestax != null) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public int getSalestaxIdDSFinvK() {
		if (salestax != null) {
			return salestax.getIdDSFinvK();
		} else {
			return 0;
		}
	}

	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRate() {
		if (salestax != null) {
			return salestax.getIdRate();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRate(String idRate) {
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateIn() {
		if (salestax != null) {
			return salestax.getIdRateIn();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRateIn(String idRateIn) {
		if (salestax != null) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateOut() {
		if (salestax != null) {
			return salestax.getIdRateOut();
		} else {
			return null;
		}
	}

	public void setSalestaxIdRateOut(String idRateOut) {
		if (salestax != null) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdIn() {
		if (salestax != null) {
			return salestax.getIdIn();
		} else {
			return null;
		}
	}

	public void setSalestaxIdIn(String idIn) {
		if (salestax != null) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdOut() {
		if (salestax != null) {
			return salestax.getIdOut();
		} else {
			return null;
		}
	}

	public void setSalestaxIdOut(String idOut) {
		if (salestax != null) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

// "salestax"

	public String getSalestaxDescriptn() {
		// Returns null both when no dto is held and when the dto's own description is null.
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}

	/**
	 * With no salestax held, the value is dropped and only a debug line is written. The call does
	 * not fail.
	 */
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}

	}

	/**
	 * The argument must be a SalesTaxDto or null, because any other IDto makes the cast fail. The
	 * debug line logs the old and new values before the swap.
	 */
	public void setSalestax(final IDto salestax) {
		log.debug(
				"firePropertyChange(\"salestax\",{},{}",
				this.salestax,
				(SalesTaxDto) salestax);
		final SalesTaxDto old = this.salestax;
		this.salestax = (SalesTaxDto) salestax;

		// The runnable uses the final parameter and the captured old value, not the field. If the
		// field is set again before a queued runnable runs, it still reports the change it was
		// created for.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("salestax", old, salestax);
				log.debug(
						"firePropertyChange(\"salestax\",{},{} - done ",
						old,
						salestax);
			}
		};
		// In async mode the listeners run later, when the queue is drained. Any exception they
		// throw is not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode the field is already assigned before listeners run. An exception from a
			// listener is logged and swallowed, so the new value stays in place and the caller
			// carries on.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves first, then reloads, so the held instance is the persisted state rather than the
	 * caller's copy. The setter then notifies listeners. If update throws, nothing is reloaded and
	 * the held dto stays unchanged.
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("salestax")).update((SalesTaxDto) salestax);
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices
				.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Replaces the held dto with a fresh copy from the service and notifies listeners, even when
	 * nothing changed.
	 */
	public void reloadSalestax(IDto salestax) throws DtoServiceException{
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices
				.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Deletes through the service only. The held field keeps its reference and no property change
	 * is fired.
	 */
	public void deleteSalestax(IDto salestax) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("salestax")).delete((SalesTaxDto) salestax);
	}

// "currencydto"

	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Unlike the name and symbol getters, this has no null check, so it needs a currency dto to be
	 * set.
	 */
	public String getCurrencydtoId() {
		return currencydto.getId();
	}

	public String getCurrencydtoName() {
		if (currencydto != null) {
			return currencydto.getName();
		}
		return null;
	}

	public void setCurrencydtoName(String name) {
		if (currencydto != null) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}

	}

	public String getCurrencydtoSymbol() {
		if (currencydto != null) {
			return currencydto.getSymbol();
		}
		return null;
	}

	public void setCurrencydtoSymbol(String symbol) {
		if (currencydto != null) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}

	}

	/**
	 * Works on the held dto directly, with no null check. The argument must be an MstoreDto.
	 */
	public void addToCurrencydtoStores(IDto stores) {
		currencydto.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		currencydto.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Raises the "onlocCurrencyInSelection" trigger before the field is replaced and before any
	 * property change is sent. Anything that processEvent reads synchronously from this object
	 * therefore still sees the previous currency.
	 */
	public void setCurrencydto(final IDto currencydto) {
		// The trigger fires only when a state machine is attached and the value really changes.
		// Null to null does not fire, and neither does a new dto equal to the held one. Null to a
		// dto, a dto to null, and one dto to an unequal one all fire.
		if (statemachine != null && (this.currencydto != null || currencydto != null)
				&& (this.currencydto == null || !this.currencydto
						.equals((CurrencyDto) currencydto))) {
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}

		log.debug(
				"firePropertyChange(\"currencydto\",{},{}",
				this.currencydto,
				(CurrencyDto) currencydto);
		// The old value is read before the assignment so the change event carries both sides.
		final CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto) currencydto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencydto", old, currencydto);
				log.debug(
						"firePropertyChange(\"currencydto\",{},{} - done ",
						old,
						currencydto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Like updateSalestax, this saves and then reloads. Because it ends in setCurrencydto, it can
	 * also raise the selection trigger when the reloaded dto is not equal to the held one.
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("currencydto")).update((CurrencyDto) currencydto);
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("currencydto")).reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException{
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("currencydto")).reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("currencydto")).delete((CurrencyDto) currencydto);
	}

// "loccurrency"

	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Needs a held loccurrency, since there is no null check here.
	 */
	public String getLoccurrencyId() {
		return loccurrency.getId();
	}

	public String getLoccurrencyName() {
		if (loccurrency != null) {
			return loccurrency.getName();
		}
		return null;
	}

	public void setLoccurrencyName(String name) {
		if (loccurrency != null) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}

	}

	public String getLoccurrencySymbol() {
		if (loccurrency != null) {
			return loccurrency.getSymbol();
		}
		return null;
	}

	public void setLoccurrencySymbol(String symbol) {
		if (loccurrency != null) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}

	}

	public void addToLoccurrencyStores(IDto stores) {
		loccurrency.addToStores((MstoreDto) stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Unlike setCurrencydto, this setter raises no state machine event. It only notifies property
	 * listeners.
	 */
	public void setLoccurrency(final IDto loccurrency) {
		log.debug(
				"firePropertyChange(\"loccurrency\",{},{}",
				this.loccurrency,
				(CurrencyDto) loccurrency);
		final CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto) loccurrency;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("loccurrency", old, loccurrency);
				log.debug(
						"firePropertyChange(\"loccurrency\",{},{} - done ",
						old,
						loccurrency);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("loccurrency")).update((CurrencyDto) loccurrency);
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("loccurrency")).reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException{
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices
				.get("loccurrency")).reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("loccurrency")).delete((CurrencyDto) loccurrency);
	}

// "country"

	public IDto getCountry() {
		return country;
	}

	/**
	 * Needs a held country, since there is no null check here.
	 */
	public String getCountryId() {
		return country.getId();
	}

	public String getCountryName() {
		if (country != null) {
			return country.getName();
		}
		return null;
	}

	public void setCountryName(String name) {
		if (country != null) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}

	}

	public String getCountryIsoCode() {
		if (country != null) {
			return country.getIsoCode();
		}
		return null;
	}

	public void setCountryIsoCode(String isoCode) {
		if (country != null) {
			country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}

	}

	/**
	 * The argument must be a SalesTaxDto. The held country must not be null.
	 */
	public void addToCountryRates(IDto rates) {
		country.addToRates((SalesTaxDto) rates);
	}

	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);
	}

	public void setCountry(final IDto country) {
		log.debug(
				"firePropertyChange(\"country\",{},{}",
				this.country,
				(CountryDto) country);
		final CountryDto old = this.country;
		this.country = (CountryDto) country;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("country", old, country);
				log.debug(
						"firePropertyChange(\"country\",{},{} - done ",
						old,
						country);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateCountry(IDto country) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("country")).update((CountryDto) country);
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices
				.get("country")).reload((CountryDto) country);
		setCountry(dto);
	}

	public void reloadCountry(IDto country) throws DtoServiceException{
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices
				.get("country")).reload((CountryDto) country);
		setCountry(dto);
	}

	public void deleteCountry(IDto country) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("country")).delete((CountryDto) country);
	}

// "productclass"

	public IDto getProductclass() {
		return productclass;
	}

	/**
	 * Needs a held product class, since there is no null check here.
	 */
	public String getProductclassId() {
		return productclass.getId();
	}

	public String getProductclassProduct_subcategory() {
		if (productclass != null) {
			return productclass.getProduct_subcategory();
		}
		return null;
	}

	public void setProductclassProduct_subcategory(String product_subcategory) {
		if (productclass != null) {
			productclass.setProduct_subcategory(product_subcategory);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_category() {
		if (productclass != null) {
			return productclass.getProduct_category();
		}
		return null;
	}

	public void setProductclassProduct_category(String product_category) {
		if (productclass != null) {
			productclass.setProduct_category(product_category);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_department() {
		if (productclass != null) {
			return productclass.getProduct_department();
		}
		return null;
	}

	public void setProductclassProduct_department(String product_department) {
		if (productclass != null) {
			productclass.setProduct_department(product_department);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassAbreviation_department() {
		if (productclass != null) {
			return productclass.getAbreviation_department();
		}
		return null;
	}

	public void setProductclassAbreviation_department(
			String abreviation_department) {
		if (productclass != null) {
			productclass.setAbreviation_department(abreviation_department);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassProduct_family() {
		if (productclass != null) {
			return productclass.getProduct_family();
		}
		return null;
	}

	public void setProductclassProduct_family(String product_family) {
		if (productclass != null) {
			productclass.setProduct_family(product_family);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * The argument must be an MproductDto. The held product class must not be null.
	 */
	public void addToProductclassProducts(IDto products) {
		productclass.addToProducts((MproductDto) products);
	}

	public void removeFromProductclassProducts(IDto products) {
		productclass.removeFromProducts((MproductDto) products);
	}

	public String getProductclassPluLabel() {
		if (productclass != null) {
			return productclass.getPluLabel();
		}
		return null;
	}

	public void setProductclassPluLabel(String pluLabel) {
		if (productclass != null) {
			productclass.setPluLabel(pluLabel);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * Returns 0 when no product class is held, which cannot be told apart from a stored ordering
	 * of 0.
	 */
	public int getProductclassOrdering() {
		if (productclass != null) {
			return productclass.getOrdering();
		}
		return 0;
	}

	public void setProductclassOrdering(int ordering) {
		if (productclass != null) {
			productclass.setOrdering(ordering);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * Returns 0 when no product class is held, the same as a stored plu of 0.
	 */
	public int getProductclassPlu() {
		if (productclass != null) {
			return productclass.getPlu();
		}
		return 0;
	}

	public void setProductclassPlu(int plu) {
		if (productclass != null) {
			productclass.setPlu(plu);
		} else {
			log.debug("productclassService is null!");
		}

	}

	public String getProductclassSname() {
		if (productclass != null) {
			return productclass.getSname();
		}
		return null;
	}

	public void setProductclassSname(String sname) {
		if (productclass != null) {
			productclass.setSname(sname);
		} else {
			log.debug("productclassService is null!");
		}

	}

	/**
	 * The argument must be an Mproduct_classDto or null. Setting null is allowed and clears the
	 * slot, after which the getters fall back to null or 0.
	 */
	public void setProductclass(final IDto productclass) {
		log.debug(
				"firePropertyChange(\"productclass\",{},{}",
				this.productclass,
				(Mproduct_classDto) productclass);
		final Mproduct_classDto old = this.productclass;
		this.productclass = (Mproduct_classDto) productclass;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("productclass", old, productclass);
				log.debug(
						"firePropertyChange(\"productclass\",{},{} - done ",
						old,
						productclass);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves and then reloads under the "productclass" service key, so the held dto and listeners
	 * see the stored state.
	 */
	public void updateProductclass(IDto productclass) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("productclass")).update((Mproduct_classDto) productclass);
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices
				.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	public void reloadProductclass(IDto productclass) throws DtoServiceException{
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices
				.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	public void deleteProductclass(IDto productclass) throws DtoServiceException{
		((IDTOService) dtoServices
				.get("productclass")).delete((Mproduct_classDto) productclass);
	}

// "customer"

	public IDto getCustomer() {
		return customer;
	}

	/**
	 * Needs a held customer, since there is no null check here.
	 */
	public String getCustomerId() {
		return customer.getId();
	}

	/**
	 * Returns 0 when no customer is held, the same as an account number of 0.
	 */
	public long getCustomerAccount_num() {
		if (customer != null) {
			return customer.getAccount_num();
		}
		return 0;
	}

	/**
	 * With no customer held, the number is dropped and only a debug line is written.
	 */
	public void setCustomerAccount_num(long account_num) {
		if (customer != null) {
			customer.setAccount_num(account_num);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		}
		return null;
	}

	public void setCustomerFullname(String fullname) {
		if (customer != null) {
			customer.setFullname(fullname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		}
		return null;
	}

	public void setCustomerFname(String fname) {
		if (customer != null) {
			customer.setFname(fname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		}
		return null;
	}

	public void setCustomerLname(String lname) {
		if (customer != null) {
			customer.setLname(lname);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		}
		return null;
	}

	public void setCustomerAddress1(String address1) {
		if (customer != null) {
			customer.setAddress1(address1);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		}
		return null;
	}

	public void setCustomerPostal_code(String postal_code) {
		if (customer != null) {
			customer.setPostal_code(postal_code);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		}
		return null;
	}

	public void setCustomerCity(String city) {
		if (customer != null) {
			customer.setCity(city);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		}
		return null;
	}

	public void setCustomerState_province(String state_province) {
		if (customer != null) {
			customer.setState_province(state_province);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		}
		return null;
	}

	public void setCustomerCountry(String country) {
		if (customer != null) {
			customer.setCountry(country);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		}
		return null;
	}

	public void setCustomerPhone1(String phone1) {
		if (customer != null) {
			customer.setPhone1(phone1);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		}
		return null;
	}

	public void setCustomerPhone2(String phone2) {
		if (customer != null) {
			customer.setPhone2(phone2);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		}
		return null;
	}

	public void setCustomerFax(String fax) {
		if (customer != null) {
			customer.setFax(fax);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		}
		return null;
	}

	public void setCustomerBank(String bank) {
		if (customer != null) {
			customer.setBank(bank);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		}
		return null;
	}

	public void setCustomerBic(String bic) {
		if (customer != null) {
			customer.setBic(bic);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		}
		return null;
	}

	public void setCustomerBlz(String blz) {
		if (customer != null) {
			customer.setBlz(blz);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		}
		return null;
	}

	public void setCustomerIban(String iban) {
		if (customer != null) {
			customer.setIban(iban);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		}
		return null;
	}

	public void setCustomerKonto(String konto) {
		if (customer != null) {
			customer.setKonto(konto);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		}
		return null;
	}

	public void setCustomerBearbeiter(String bearbeiter) {
		if (customer != null) {
			customer.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		}
		return null;
	}

	public void setCustomerUstid(String ustid) {
		if (customer != null) {
			customer.setUstid(ustid);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		}
		return null;
	}

	public void setCustomerHrb(String hrb) {
		if (customer != null) {
			customer.setHrb(hrb);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		}
		return null;
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null) {
			customer.setExternalAccount(externalAccount);
		} else {
			log.debug("customerService is null!");
		}

	}

	/**
	 * Boolean.FALSE is unboxed, so a missing customer reads as false, the same as a stored false.
	 */
	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null) {
			customer.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customerService is null!");
		}

	}

	/**
	 * A missing customer reads as false here too.
	 */
	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null) {
			customer.setDirectDebiting(directDebiting);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerGracePeriod() {
		if (customer != null) {
			return customer.getGracePeriod();
		}
		return null;
	}

	public void setCustomerGracePeriod(String gracePeriod) {
		if (customer != null) {
			customer.setGracePeriod(gracePeriod);
		} else {
			log.debug("customerService is null!");
		}

	}

	public String getCustomerMandateReference() {
		if (customer != null) {
			return customer.getMandateReference();
		}
		return null;
	}

	/**
	 * When no customer is held, the value is dropped and only logged at debug level. A caller
	 * cannot tell this apart from a successful set.
	 */
	public void setCustomerMandateReference(String mandateReference) {
		if (customer != null) {
			customer.setMandateReference(mandateReference);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		}
		// Boolean.FALSE is unboxed to false. This fallback means an unset customer reads the same
		// as a customer with the flag cleared.
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null) {
			customer.setGrossflag(grossflag);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null) {
			customer.setTaxexempt(taxexempt);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be a CashPaymentMethodDto, otherwise a
	 * ClassCastException is thrown.
	 */
	public void setCustomerStandardPayMethod(IDto standardPayMethod) {
		customer.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null) {
			customer.setCheckCredit(checkCredit);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null) {
			customer.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null) {
			customer.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null) {
			customer.setBarred(barred);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null) {
			customer.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * The fallback 0.0 cannot be told apart from a customer whose rebate is 0.
	 */
	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		}
		return 0.0d;
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null) {
			customer.setRebate(rebate);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null) {
			customer.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		customer.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customer != null) {
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customerService is null!");
		}
	}

	public boolean getCustomerAwardProgram() {
		if (customer != null) {
			return customer.getAwardProgram();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerAwardProgram(boolean awardProgram) {
		if (customer != null) {
			customer.setAwardProgram(awardProgram);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * A customer must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * This method and the add and remove methods below forward to the held customer's collections.
	 * Each needs a customer set and an argument of the cast type.
	 */
	public void addToCustomerClients(IDto clients) {
		customer.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomerClients(IDto clients) {
		customer.removeFromClients((McustomerDto) clients);
	}

	public void addToCustomerCustomers(IDto customers) {
		customer.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((McustomerDto) customers);
	}

	public void addToCustomerPrices(IDto prices) {
		customer.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToCustomerStores(IDto stores) {
		customer.addToStores((MstoreDto) stores);
	}

	public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((MstoreDto) stores);
	}

	public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((MstoreDto) ofStore);
	}

	public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((MstoreDto) ofStore);
	}

	public String getCustomerDkname() {
		if (customer != null) {
			return customer.getDkname();
		}
		return null;
	}

	public void setCustomerDkname(String dkname) {
		if (customer != null) {
			customer.setDkname(dkname);
		} else {
			log.debug("customerService is null!");
		}
	}

	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null) {
			customer.setSname(sname);
		} else {
			log.debug("customerService is null!");
		}
	}

	public void setCustomer(final IDto oCustomer) {
		// The cast in this log call runs before the field is assigned, so an argument of the wrong
		// type throws ClassCastException and leaves the held customer unchanged.
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) oCustomer);
		// The previous value is captured before the assignment so listeners receive the real old
		// and new pair. Reading the field inside the runnable would show the new value for both.
		final McustomerDto old = this.customer;
		this.customer = (McustomerDto) oCustomer;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customer", old, oCustomer);
				log.debug("firePropertyChange(\"customer\",{},{} - done ", old, oCustomer);
			}
		};
		// In async mode the field is already replaced when the event is only queued. A listener
		// run later may therefore see a field that has changed again since. Exceptions from a
		// queued runnable are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// Listener exceptions are logged and dropped so that a failing listener cannot undo or
			// block the assignment above.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The stored customer is reloaded after the update and then set, so the field and the
	 * listeners get the persisted state rather than the argument as passed. This relies on a
	 * service registered under the key "customer".
	 */
	public void updateCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<McustomerDto>) this.dtoServices.get("customer")).update((McustomerDto) customer);
		// an update gave a new state
		McustomerDto dto = ((IDTOService<McustomerDto>) this.dtoServices.get("customer"))
				.reload((McustomerDto) customer);
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) throws DtoServiceException {
		McustomerDto dto = ((IDTOService<McustomerDto>) this.dtoServices.get("customer"))
				.reload((McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Only the stored record is deleted. The held customer field keeps its value until setCustomer
	 * is called.
	 */
	public void deleteCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<McustomerDto>) this.dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * A customer price must be held, because there is no null fallback here.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	/**
	 * A customer price must be held. The argument must be an McustomerDto.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice.setCustomer((McustomerDto) customer);
	}

	public void setCustomerpriceProduct(IDto product) {
		customerprice.setProduct((MproductDto) product);
	}

	public double getCustomerpriceQuantity() {
		if (customerprice != null) {
			return customerprice.getQuantity();
		}
		return 0.0d;
	}

	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null) {
			customerprice.setQuantity(quantity);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		}
		return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null) {
			customerprice.setValid_from(valid_from);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		}
		return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null) {
			customerprice.setValid_to(valid_to);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * The return type is boxed, so the 0.0 fallback is autoboxed when no customer price is held.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		}
		return 0.0d;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null) {
			customerprice.setPrice(price);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null) {
			customerprice.setTax(tax);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null) {
			customerprice.setCheck_dep(check_dep);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null) {
			customerprice.setPromotion(promotion);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * The fallback 0 cannot be told apart from a stored rebate control of 0.
	 */
	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		}
		return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null) {
			customerprice.setRebateControl(rebateControl);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null) {
			customerprice.setExcluding(excluding);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		}
		return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null) {
			customerprice.setSource(source);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public void setCustomerprice(final IDto oCustomerprice) {
		// The cast here also runs before the assignment, so a wrong type leaves the held customer
		// price unchanged.
		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto) oCustomerprice);
		// The old value is captured before the assignment, as in setCustomer.
		final McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto) oCustomerprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customerprice", old, oCustomerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, oCustomerprice);
			}
		};
		// As in setCustomer, a queued notification runs after the field has already changed.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The record is updated, then reloaded through the "customerprice" service, so the held value
	 * reflects the persisted state.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice")).update((McustomerPriceDto) customerprice);
		// an update gave a new state
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	/**
	 * The held customer price is left as it is after the delete.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<McustomerPriceDto>) this.dtoServices.get("customerprice")).delete((McustomerPriceDto) customerprice);
	}

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * A group price must be held, because there is no null fallback here.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	/**
	 * A group price must be held. The argument must be an MproductDto.
	 */
	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto) product);
	}

	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		}
		return 0.0d;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null) {
			groupprice.setQuantity(quantity);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		}
		return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null) {
			groupprice.setValid_from(valid_from);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		}
		return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null) {
			groupprice.setValid_to(valid_to);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		}
		return 0.0d;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null) {
			groupprice.setPrice(price);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null) {
			groupprice.setTax(tax);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null) {
			groupprice.setCheck_dep(check_dep);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		}
		return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null) {
			groupprice.setRebateControl(rebateControl);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public void setGroupprice(final IDto oGroupprice) {
		// The cast in this log call fails before the field is touched.
		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto) oGroupprice);
		// The old value is captured before the assignment so the event carries the correct old and
		// new pair.
		final MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto) oGroupprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("groupprice", old, oGroupprice);
				log.debug("firePropertyChange(\"groupprice\",{},{} - done ", old, oGroupprice);
			}
		};
		// As in setCustomer, async mode only queues the event and does not catch listener
		// exceptions at this point.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The record is updated, then reloaded through the "groupprice" service, and the reloaded copy
	 * replaces the held value.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice")).update((MgroupPriceDto) groupprice);
		// an update gave a new state
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	/**
	 * The held group price is left as it is after the delete.
	 */
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<MgroupPriceDto>) this.dtoServices.get("groupprice")).delete((MgroupPriceDto) groupprice);
	}

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * A parked slip must be held, because there is no null fallback here.
	 */
	public String getCashslipparkedId() {
		return cashslipparked.getId();
	}

	public String getCashslipparkedCurrentDay() {
		if (cashslipparked != null) {
			return cashslipparked.getCurrentDay();
		}
		return null;
	}

	public void setCashslipparkedCurrentDay(String currentDay) {
		if (cashslipparked != null) {
			cashslipparked.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null) {
			// The slip's java.util.Date is wrapped in a Joda DateTime. Joda treats a null argument
			// as the current instant, so a null date comes back as now and not as null.
			return new DateTime(cashslipparked.getNow());
		}
		return null;
	}

	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null) {
			// The Joda value is converted back to java.util.Date for the DTO. A null argument
			// throws here when a slip is held.
			cashslipparked.setNow(now.toDate());
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null) {
			return cashslipparked.getCashier();
		}
		return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null) {
			cashslipparked.setCashier(cashier);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * The return type is boxed, so the 0.0 fallback is autoboxed when no slip is held.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null) {
			return cashslipparked.getTotal();
		}
		return 0.0d;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null) {
			cashslipparked.setTotal(total);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null) {
			return cashslipparked.getWeight();
		}
		return 0.0d;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null) {
			cashslipparked.setWeight(weight);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * The fallback 0 cannot be told apart from a stored serial of 0.
	 */
	public long getCashslipparkedSerial() {
		if (cashslipparked != null) {
			return cashslipparked.getSerial();
		}
		return 0;
	}

	public void setCashslipparkedSerial(long serial) {
		if (cashslipparked != null) {
			cashslipparked.setSerial(serial);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedPayed() {
		if (cashslipparked != null) {
			return cashslipparked.getPayed();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedPayed(boolean payed) {
		if (cashslipparked != null) {
			cashslipparked.setPayed(payed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedPrinted() {
		if (cashslipparked != null) {
			return cashslipparked.getPrinted();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedPrinted(boolean printed) {
		if (cashslipparked != null) {
			cashslipparked.setPrinted(printed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedExported() {
		if (cashslipparked != null) {
			return cashslipparked.getExported();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedExported(boolean exported) {
		if (cashslipparked != null) {
			cashslipparked.setExported(exported);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public boolean getCashslipparkedAccounting() {
		if (cashslipparked != null) {
			return cashslipparked.getAccounting();
		}
		return java.lang.Boolean.FALSE;
	}

	public void setCashslipparkedAccounting(boolean accounting) {
		if (cashslipparked != null) {
			cashslipparked.setAccounting(accounting);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdId(String sdId) {

		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			// When no slip is set, the value is dropped and only a debug line is written. Callers
			// get no error, and a later getter returns the default.
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdCode
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdCode(String sdCode) {

		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdCounter
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdCounter(String sdCounter) {

		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdData
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdData(String sdData) {

		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		// This returns 0L when no slip is set, which looks the same as a stored timestamp of zero.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		} else {
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul timestampStartUnixTime
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {

		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipparkedTimestampEndUnixTime() {
		// This returns 0L when no slip is set, so zero cannot tell "unset" apart from a stored
		// zero end time.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		} else {
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul timestampEndUnixTime
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {

		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdQr
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdQr(String sdQr) {

		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		} else {
			// This returns 0 when no slip is set, the same value as a stored status index of 0.
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul statusIndex
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedStatusIndex(int statusIndex) {

		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

			/**
			 * 
			 * Seteaza atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
			public void setCashslipparked(final IDto cashslipparked) {
				// The cast runs before the field is touched. An IDto that is not a CashSlipDto
				// throws ClassCastException here and leaves the current slip and the listeners
				// untouched. The log call runs before the swap, so it still shows the previous
				// slip.
				log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked,
						(CashSlipDto) cashslipparked);
				// The previous value must be captured before the assignment below. After that the
				// old slip is no longer reachable, and the change event needs both values.
				final CashSlipDto old = this.cashslipparked;
				this.cashslipparked = (CashSlipDto) cashslipparked;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// This fires with the final parameter, not the field. A notification that
						// waits in the queue still reports the value passed to this call, even if
						// the field has been replaced again by the time it runs.
						pcs.firePropertyChange("cashslipparked", old, cashslipparked);
						log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old, cashslipparked);
					}
				};
	
				// With fireAsync set, listeners run later from the queue, so callers must not
				// expect them to have reacted when this method returns. Otherwise they run on the
				// calling thread before the method returns.
				if (fireAsync) {
					queue.add(r);
				} else {
					// Only the synchronous path catches listener exceptions. They are logged and
					// ignored, because the field has already been assigned and a failing listener
					// must not abort the caller. This catch does not cover a runnable that was
					// queued.
					try {
						r.run();
					} catch (Exception e) {
						log.warn("exception in notification ignored!", e);
					}
				}
			}
	

			/**
			 * 
			 * Actualizeaza si apoi reincarca atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
			// The order matters. Update writes the caller's copy, reload fetches the stored state,
			// and only the reloaded instance becomes the field and is announced. If update or
			// reload throws DtoServiceException, the field keeps its old value and no event fires.
			IDTOService<CashSlipDto> service = (IDTOService) dtoServices.get("cashslipparked");
			service.update((CashSlipDto) cashslipparked);
			CashSlipDto dto = service.reload((CashSlipDto) cashslipparked);
			setCashslipparked(dto);
		}
	

			/**
			 * 
			 * Reincarca atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
			// The field is replaced by whatever reload returns, and listeners are notified through
			// setCashslipparked with the same async rules. If reload throws, the field is left as
			// it was.
			CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipparked"))
					.reload((CashSlipDto) cashslipparked);
			setCashslipparked(dto);
		}

			/**
			 * 
			 * Sterge atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
			((IDTOService<CashSlipDto>) dtoServices.get("cashslipparked")).delete((CashSlipDto) cashslipparked);
		}

		/**
		 * 
		 * Getter pentru atributul cashposiupdate
		 * 
		 * 
		 * @return cashposiupdate - valoare atribut
		 * 
		 */
		public IDto getCashposiupdate() {
			return cashposiupdate;
		}

    /**
     * 
     * Prosta metoda care permite retrieval unui string atribut al cashposiupdate
     * 	prin intermediul id-ului.
     * 
     * @return String - valoare atribut
     * 
     */
	public String getCashposiupdateId() {
		// Precondition: cashposiupdate must be set. Unlike the guarded getters, this reads the id
		// without a null check.
		return cashposiupdate.getId();
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateNum() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul num
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNum(int num) {

		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			// With no position set, the new value is discarded after a debug log. Nothing is
			// stored for later.
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prosta metoda care permite retrieval unei referinte al cashposiupdate.
	 * 
	 * Daca cashposiupdate nu e initializat returneaza null.
	 * 
	 * @return DateTime - valoarea atributului
	 * 
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			// The stored Date is wrapped in a new Joda DateTime on each call. If the DTO holds no
			// date, Joda treats the null instant as the current time instead of returning null.
			return new DateTime(cashposiupdate.getNow());
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul now
	 * 
	 * @param DateTime
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNow(DateTime now) {

		if (cashposiupdate != null) {
			// now must not be null. It is converted with toDate() before being stored, and a null
			// argument throws even when cashposiupdate is set.
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		} else {
			// This returns 0.0 when no position is set. If the DTO itself holds a null Double,
			// that null is passed through unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul quantity
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateQuantity(Double quantity) {

		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		} else {
			// This returns 0.0 when no position is set. A null price stored in the DTO passes
			// through as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul price
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePrice(Double price) {

		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebate
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebate(double rebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul points
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePoints(int points) {

		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul pointsNeeded
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePointsNeeded(int pointsNeeded) {

		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul scored
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateScored(int scored) {

		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateScoreScale() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul scoreScale
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateScoreScale(int scoreScale) {

		if (cashposiupdate != null) {
			cashposiupdate.setScoreScale(scoreScale);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateLicenceFee() {
		if (cashposiupdate != null) {
			return cashposiupdate.getLicenceFee();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul licenceFee
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateLicenceFee(double licenceFee) {

		if (cashposiupdate != null) {
			cashposiupdate.setLicenceFee(licenceFee);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getAmount();
		} else {
			// This returns 0.0 when no position is set, so a zero amount and a missing position
			// look alike. A null stored amount is returned as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul amount
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateAmount(Double amount) {

		if (cashposiupdate != null) {
			cashposiupdate.setAmount(amount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateTax() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTax();
		} else {
			// This returns 0.0 when no position is set. A null tax in the DTO is returned as is.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul tax
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateTax(Double tax) {

		if (cashposiupdate != null) {
			cashposiupdate.setTax(tax);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Seteaza atributul slip
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSlip(IDto slip) {
		// Precondition: cashposiupdate must be set, because this assigns without a null check. The
		// argument must be castable to CashSlipDto.
		cashposiupdate.setSlip((CashSlipDto) slip);
	}

	/**
	 * 
	 * Seteaza atributul shop
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateShop(IDto shop) {
		// Precondition: cashposiupdate must be set, and the argument must be castable to
		// CashSlipDto, or a ClassCastException is thrown.
		cashposiupdate.setShop((CashSlipDto) shop);
	}

	/**
	 * 
	 * Seteaza atributul product
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateProduct(IDto product) {
		// Precondition: cashposiupdate must be set, and the argument must be an MproductDto.
		cashposiupdate.setProduct((MproductDto) product);
	}

	/**
	 * 
	 * Seteaza atributul salestax
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSalestax(IDto salestax) {
		// Precondition: cashposiupdate must be set, and the argument must be a SalesTaxDto.
		cashposiupdate.setSalestax((SalesTaxDto) salestax);
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoarea attributului
	 * 
	 */
	public int getCashposiupdateKind() {
		if (cashposiupdate != null) {
			return cashposiupdate.getKind();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul kind
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateKind(int kind) {

		if (cashposiupdate != null) {
			cashposiupdate.setKind(kind);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashposiupdateTaxIncluded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTaxIncluded();
		} else {
			// This returns false when no position is set, the same as a stored false.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul taxIncluded
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateTaxIncluded(boolean taxIncluded) {

		if (cashposiupdate != null) {
			cashposiupdate.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateRebatecode() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebatecode();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebatecode
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebatecode(String rebatecode) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebatecode(rebatecode);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateCoderebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getCoderebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul coderebate
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateCoderebate(double coderebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setCoderebate(coderebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdatePayfree_id() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPayfree_id();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul payfree_id
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePayfree_id(String payfree_id) {

		if (cashposiupdate != null) {
			cashposiupdate.setPayfree_id(payfree_id);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Seteaza atributul pricechange
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePricechange(IDto pricechange) {
		// Precondition: cashposiupdate must be set, and the argument must be a ChangeReasonDto.
		cashposiupdate.setPricechange((ChangeReasonDto) pricechange);
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateSliprebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getSliprebate();
		} else {
			// This returns 0.0 when no position is set. A null stored slip rebate passes through
			// as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sliprebate
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSliprebate(Double sliprebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setSliprebate(sliprebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateRebateControl() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebateControl();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebateControl
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebateControl(int rebateControl) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebateControl(rebateControl);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashposiupdateNoRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNoRebate();
		} else {
			// This returns false when no position is set, the same as a stored false.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul noRebate
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNoRebate(boolean noRebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setNoRebate(noRebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateGesamtbetrag() {
		if (cashposiupdate != null) {
			return cashposiupdate.getGesamtbetrag();
		} else {
			// This returns 0.0 when no position is set. A null stored total passes through
			// unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul gesamtbetrag
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateGesamtbetrag(Double gesamtbetrag) {

		if (cashposiupdate != null) {
			cashposiupdate.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateNetAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNetAmount();
		} else {
			// This returns 0.0 when no position is set. A null stored net amount passes through
			// unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul netAmount
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNetAmount(Double netAmount) {

		if (cashposiupdate != null) {
			cashposiupdate.setNetAmount(netAmount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getReference();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul reference
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateReference(String reference) {

		if (cashposiupdate != null) {
			cashposiupdate.setReference(reference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateDescription() {
		if (cashposiupdate != null) {
			return cashposiupdate.getDescription();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul description
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateDescription(String description) {

		if (cashposiupdate != null) {
			cashposiupdate.setDescription(description);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateVoucher() {
		if (cashposiupdate != null) {
			return cashposiupdate.getVoucher();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul voucher
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateVoucher(String voucher) {

		if (cashposiupdate != null) {
			cashposiupdate.setVoucher(voucher);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateUnit() {
		if (cashposiupdate != null) {
			return cashposiupdate.getUnit();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul unit
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateUnit(String unit) {

		if (cashposiupdate != null) {
			cashposiupdate.setUnit(unit);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsReference
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsReference(String claimSelectionsReference) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsClaimId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsClaimId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsClaimId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsClaimId(String claimSelectionsClaimId) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsTargetProductId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsTargetProductId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

			/**
			 * 
			 * Seteaza atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
			public void setCashposiupdate(final IDto cashposiupdate) {
				// Same contract as setCashslipparked. A non-CashPositionDto argument throws
				// ClassCastException before any state changes.
				log.debug("firePropertyChange(\"cashposiupdate\",{},{}", this.cashposiupdate,
						(CashPositionDto) cashposiupdate);
				// The old position must be captured before the field is overwritten, because the
				// change event carries both values.
				final CashPositionDto old = this.cashposiupdate;
				this.cashposiupdate = (CashPositionDto) cashposiupdate;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// This reports the parameter captured at call time, so a queued event
						// stays consistent even if the field changes again before the queue runs.
						pcs.firePropertyChange("cashposiupdate", old, cashposiupdate);
						log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ", old, cashposiupdate);
					}
				};
	
				// When fireAsync is set, listeners have not yet seen the new position when this
				// returns.
				if (fireAsync) {
					queue.add(r);
				} else {
					// Listener failures are swallowed only when running synchronously, since the
					// assignment above has already taken effect.
					try {
						r.run();
					} catch (Exception e) {
						log.warn("exception in notification ignored!", e);
					}
				}
			}
	

			/**
			 * 
			 * Actualizeaza si apoi reincarca atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void updateCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			// Update comes first, then reload, and only the reloaded position is stored and
			// announced. A DtoServiceException from either call leaves the field and listeners
			// unchanged.
			IDTOService<CashPositionDto> service = (IDTOService) dtoServices.get("cashposiupdate");
			service.update((CashPositionDto) cashposiupdate);
			CashPositionDto dto = service.reload((CashPositionDto) cashposiupdate);
			setCashposiupdate(dto);
		}
	

			/**
			 * 
			 * Reincarca atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void reloadCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			// The field becomes the instance returned by reload, and the change goes out through
			// setCashposiupdate.
			CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposiupdate"))
					.reload((CashPositionDto) cashposiupdate);
			setCashposiupdate(dto);
		}

			/**
			 * 
			 * Sterge atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void deleteCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			((IDTOService<CashPositionDto>) dtoServices.get("cashposiupdate")).delete((CashPositionDto) cashposiupdate);
		}

		/**
		 * 
		 * Getter pentru atributul cashsliprevers
		 * 
		 * 
		 * @return cashsliprevers - valoare atribut
		 * 
		 */
		public IDto getCashsliprevers() {
			return cashsliprevers;
		}

    /**
     * 
     * Prosta metoda care permite retrieval unui string atribut al cashsliprevers
     * 	prin intermediul id-ului.
     * 
     * @return String - valoare atribut
     * 
     */
	public String getCashslipreversId() {
		// Precondition: cashsliprevers must be set, because this reads the id without the null
		// check the other getters use.
		return cashsliprevers.getId();
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipreversCurrentDay() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul currentDay
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversCurrentDay(String currentDay) {

		if (cashsliprevers != null) {
			cashsliprevers.setCurrentDay(currentDay);
		} else {
			// With no reversal slip set, the value is discarded after a debug log.
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prosta metoda care permite retrieval unei referinte al cashsliprevers.
	 * 
	 * Daca cashsliprevers nu e initializat returneaza null.
	 * 
	 * @return DateTime - valoarea atributului
	 * 
	 */
	public DateTime getCashslipreversNow() {
		if (cashsliprevers != null) {
			// The stored Date is wrapped in a fresh Joda DateTime. A null date inside the DTO
			// becomes the current time, not null.
			return new DateTime(cashsliprevers.getNow());
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul now
	 * 
	 * @param DateTime
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversNow(DateTime now) {

		if (cashsliprevers != null) {
			// now must not be null, because it is converted with toDate() before the guarded
			// store.
			cashsliprevers.setNow(now.toDate());
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipreversCashier() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul cashier
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversCashier(String cashier) {

		if (cashsliprevers != null) {
			cashsliprevers.setCashier(cashier);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashslipreversTotal() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTotal();
		} else {
			// This returns 0.0 when no reversal slip is set, so an empty total and a missing slip
			// look alike. A null stored total passes through.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul total
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversTotal(Double total) {

		if (cashsliprevers != null) {
			cashsliprevers.setTotal(total);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashslipreversWeight() {
		if (cashsliprevers != null) {
			return cashsliprevers.getWeight();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul weight
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversWeight(double weight) {

		if (cashsliprevers != null) {
			cashsliprevers.setWeight(weight);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipreversSerial() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSerial();
		} else {
			// This returns 0L when no reversal slip is set, the same as a stored serial of zero.
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul serial
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversSerial(long serial) {

		if (cashsliprevers != null) {
			cashsliprevers.setSerial(serial);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashslipreversPayed() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayed();
		} else {
			// This returns false when no reversal slip is set, the same as an unpaid slip.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul payed
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversPayed(boolean payed) {

		if (cashsliprevers != null) {
			cashsliprevers.setPayed(payed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashslipreversPrinted() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPrinted();
		} else {
			// This returns false when no reversal slip is set, the same as an unprinted slip.
			return false;
		}
	}

	/**
	 * Pattern shared by every scalar setter: with no slip present, the value is dropped and only a
	 * debug line is written. Callers get no exception and no return value, so a lost write shows
	 * up only in debug logs.
	 */
	public void setCashslipreversPrinted(boolean printed) {
		if (cashsliprevers != null) {
			cashsliprevers.setPrinted(printed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Pattern shared by the boolean getters: false when there is no slip. A caller cannot tell "no
	 * slip" apart from a slip whose flag is false.
	 */
	public boolean getCashslipreversExported() {
		if (cashsliprevers != null) {
			return cashsliprevers.getExported();
		} else {
			// Boolean.FALSE is unboxed to the primitive return type, so this yields plain false.
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversExported(boolean exported) {
		if (cashsliprevers != null) {
			cashsliprevers.setExported(exported);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversAccounting() {
		if (cashsliprevers != null) {
			return cashsliprevers.getAccounting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversAccounting(boolean accounting) {
		if (cashsliprevers != null) {
			cashsliprevers.setAccounting(accounting);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversTaxIncluded() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversTaxIncluded(boolean taxIncluded) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Amount getters return a boxed Double and fall back to 0.0 without a slip. A missing slip
	 * therefore reads the same as a zero amount in totals or comparisons.
	 */
	public Double getCashslipreversRebate() {
		if (cashsliprevers != null) {
			return cashsliprevers.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversRebate(Double rebate) {
		if (cashsliprevers != null) {
			cashsliprevers.setRebate(rebate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Relation methods have no null guard. The slip must be set first, or the call throws
	 * NullPointerException. The argument must really be a CashPositionDto, or the cast throws
	 * ClassCastException. A null argument passes the cast unchanged.
	 */
	public void addToCashslipreversPassedon(IDto passedon) {
		cashsliprevers.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * Same precondition as the add method. Removal goes to the same passedon collection and
	 * expects the same CashPositionDto type.
	 */
	public void removeFromCashslipreversPassedon(IDto passedon) {
		cashsliprevers.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * Positions and passedon both hold CashPositionDto, so the same object type can be added to
	 * either collection. The method chosen decides which one it lands in.
	 */
	public void addToCashslipreversPositions(IDto positions) {
		cashsliprevers.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipreversPositions(IDto positions) {
		cashsliprevers.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Customer, register and drawer are single references, not collections, so each call replaces
	 * the previous value. They carry the same non-null slip precondition and cast rule as the
	 * collection methods.
	 */
	public void setCashslipreversCustomer(IDto customer) {
		cashsliprevers.setCustomer((McustomerDto) customer);
	}

	public void setCashslipreversRegister(IDto register) {
		cashsliprevers.setRegister((CashRegisterDto) register);
	}

	public void setCashslipreversDrawer(IDto drawer) {
		cashsliprevers.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Payments accept only CashPaymentDto and taxes only CashSlipTaxDto. Passing a different IDto
	 * fails at the cast before the slip is touched.
	 */
	public void addToCashslipreversPayments(IDto payments) {
		cashsliprevers.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipreversPayments(IDto payments) {
		cashsliprevers.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipreversTaxes(IDto taxes) {
		cashsliprevers.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipreversTaxes(IDto taxes) {
		cashsliprevers.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * Object-typed getters (Date, CashSlipState, String) return null rather than a default when
	 * there is no slip. Callers must null-check these even though the numeric getters never return
	 * null on that path.
	 */
	public Date getCashslipreversTaxDate() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslipreversTaxDate(Date taxDate) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxDate(taxDate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * A null status can mean either no slip or a slip without a status. This accessor does not
	 * distinguish the two.
	 */
	public CashSlipState getCashslipreversStatus() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatus();
		} else {
			return null;
		}
	}

	public void setCashslipreversStatus(CashSlipState status) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatus(status);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Integer getters default to 0 without a slip, so a receipt of 0 may simply mean no slip is
	 * loaded.
	 */
	public int getCashslipreversReceipt() {
		if (cashsliprevers != null) {
			return cashsliprevers.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashslipreversReceipt(int receipt) {
		if (cashsliprevers != null) {
			cashsliprevers.setReceipt(receipt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversTransferState() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTransferState(int transferState) {
		if (cashsliprevers != null) {
			cashsliprevers.setTransferState(transferState);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public boolean getCashslipreversChargeLicences() {
		if (cashsliprevers != null) {
			return cashsliprevers.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipreversChargeLicences(boolean chargeLicences) {
		if (cashsliprevers != null) {
			cashsliprevers.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns null without a slip, like the other String getters.
	 */
	public String getCashslipreversExtClass() {
		if (cashsliprevers != null) {
			return cashsliprevers.getExtClass();
		} else {
			return null;
		}
	}

	public void setCashslipreversExtClass(String extClass) {
		if (cashsliprevers != null) {
			cashsliprevers.setExtClass(extClass);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Tax rates use primitive double and default to 0, while the amounts of the same slot use
	 * boxed Double and default to 0.0. The five numbered slots, _1 to _5, each repeat the same
	 * rate, sum, tax, net and tot accessors.
	 */
	public double getCashslipreversTaxRate_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_1();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_1(double taxRate_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Within a slot, tax, sum, net and tot are stored independently by their setters. Nothing here
	 * recomputes one from the others, so callers must keep them consistent. The same holds for the
	 * overall TaxTax, TaxNet and NetSum values.
	 */
	public Double getCashslipreversTaxTax_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_1(Double taxTax_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_1(Double taxSum_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_1(Double taxNet_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_1(Double taxTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_2();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_2(double taxRate_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_2(Double taxTax_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_2(Double taxNet_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_2(Double taxTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_3();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_3(double taxRate_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_3(Double taxSum_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_3(Double taxTax_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_3(Double taxNet_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_3(Double taxTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_4();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_4(double taxRate_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_4(Double taxSum_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_4(Double taxTax_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_4(Double taxNet_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_4() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_4(Double taxTot_4) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public double getCashslipreversTaxRate_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_5();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTaxRate_5(double taxRate_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxSum_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxSum_5(Double taxSum_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax_5(Double taxTax_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet_5(Double taxNet_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTot_5() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTot_5(Double taxTot_5) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxTax() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxTax(Double taxTax) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxTax(taxTax);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversTaxNet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversTaxNet(Double taxNet) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxNet(taxNet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversNetSum() {
		if (cashsliprevers != null) {
			return cashsliprevers.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversNetSum(Double netSum) {
		if (cashsliprevers != null) {
			cashsliprevers.setNetSum(netSum);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversSales() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversSales(Double sales) {
		if (cashsliprevers != null) {
			cashsliprevers.setSales(sales);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversClaims() {
		if (cashsliprevers != null) {
			return cashsliprevers.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversClaims(Double claims) {
		if (cashsliprevers != null) {
			cashsliprevers.setClaims(claims);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPostponed() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPostponed(Double postponed) {
		if (cashsliprevers != null) {
			cashsliprevers.setPostponed(postponed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversScore() {
		if (cashsliprevers != null) {
			return cashsliprevers.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslipreversScore(int score) {
		if (cashsliprevers != null) {
			cashsliprevers.setScore(score);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Updcnt is passed through like any other int. Its value without a slip is 0, the same as the
	 * TransferState and Score getters.
	 */
	public int getCashslipreversUpdcnt() {
		if (cashsliprevers != null) {
			return cashsliprevers.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslipreversUpdcnt(int updcnt) {
		if (cashsliprevers != null) {
			cashsliprevers.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Payment data comes in three numbered slots, each pairing a method string (null without a
	 * slip) with a Double total (0.0 without a slip).
	 */
	public String getCashslipreversPayMeth_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_1(String payMeth_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_1(Double payTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_2(String payMeth_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_2(Double payTot_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipreversPayMeth_3(String payMeth_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public Double getCashslipreversPayTot_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayTot_3(Double payTot_3) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * PayRet follows the amount pattern and reads 0.0 when no slip is present.
	 */
	public Double getCashslipreversPayRet() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipreversPayRet(Double payRet) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayRet(payRet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Every flattened slip getter returns a neutral value when no slip is set, here null. A
	 * missing slip therefore cannot be told apart from an empty field.
	 */
	public String getCashslipreversSignature() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSignature();
		}
		return null;
	}

	/**
	 * Every flattened slip setter does nothing when no slip is set; the value is dropped and only
	 * a debug line is logged. Changing a single field never fires a property change; only
	 * replacing the whole slip does.
	 */
	public void setCashslipreversSignature(final String signature) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSignature(signature);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversArchiveId() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getArchiveId();
		}
		return null;
	}

	public void setCashslipreversArchiveId(final String archiveId) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setArchiveId(archiveId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversBarcode() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getBarcode();
		}
		return null;
	}

	public void setCashslipreversBarcode(final String barcode) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setBarcode(barcode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdId() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdId();
		}
		return null;
	}

	public void setCashslipreversSdId(final String sdId) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdId(sdId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCode() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdCode();
		}
		return null;
	}

	public void setCashslipreversSdCode(final String sdCode) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdCode(sdCode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCounter() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdCounter();
		}
		return null;
	}

	public void setCashslipreversSdCounter(final String sdCounter) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdData() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdData();
		}
		return null;
	}

	public void setCashslipreversSdData(final String sdData) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0L without a slip, the same value as a stored zero timestamp.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampStartUnixTime(final long timestampStartUnixTime) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampEndUnixTime(final long timestampEndUnixTime) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getSdQr();
		}
		return null;
	}

	public void setCashslipreversSdQr(final String sdQr) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0 without a slip, so index 0 also stands for no slip at all.
	 */
	public int getCashslipreversStatusIndex() {
		if (this.cashsliprevers != null) {
			return this.cashsliprevers.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipreversStatusIndex(final int statusIndex) {
		if (this.cashsliprevers != null) {
			this.cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public void setCashsliprevers(IDto _cashsliprevers) {
		log.debug("firePropertyChange(\"cashsliprevers\",{},{}", cashsliprevers, (CashSlipDto) _cashsliprevers);
		// The cast in these log arguments runs first. An argument that is not a CashSlipDto throws
		// ClassCastException before any state changes. Null passes the cast and clears the slip.
		final CashSlipDto old = cashsliprevers;
		// The field is replaced before listeners are told, so a listener that reads back through
		// this provider already sees the new slip.
		cashsliprevers = (CashSlipDto) _cashsliprevers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The uncast parameter is passed as the new value. It is the same reference the
				// field now holds.
				pcs.firePropertyChange("cashsliprevers", old, _cashsliprevers);
				log.debug("firePropertyChange(\"cashsliprevers\",{},{} - done ", old, _cashsliprevers);
			}
		};
		// With fireAsync set, the setter only queues the notification and returns. Listeners run
		// when the queue is processed, possibly after later setters have changed the field again.
		if (fireAsync){
		queue.add(r);
		} else {
			// On the synchronous path a listener exception is logged and dropped. The new value
			// stays assigned and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered under "cashsliprevers", then reloads it. The
	 * field ends up holding the persisted state rather than the caller's object. If update throws,
	 * neither the reload nor the setter runs and the field keeps its previous slip.
	 */
	public void updateCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).update((CashSlipDto) _cashsliprevers);
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).reload((CashSlipDto) _cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Replaces the field with the service's copy and fires the usual change notification.
	 */
	public void reloadCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).reload((CashSlipDto) _cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The field and listeners are left untouched, so the
	 * provider can still hold the deleted slip afterwards.
	 */
	public void deleteCashsliprevers(IDto _cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).delete((CashSlipDto) _cashsliprevers);
	}

	public IDto getCashier() {
		return cashier;
	}

	/**
	 * Unlike the guarded accessors, this dereferences cashier directly. It throws
	 * NullPointerException when no cashier is set.
	 */
	public String getCashierId() {
		return cashier.getId();
	}

	public String getCashierName() {
		if (this.cashier != null) {
			return this.cashier.getName();
		}
		return null;
	}

	/**
	 * Cashier setters follow the same rule as the slip setters. The value is dropped with a debug
	 * log when no cashier is loaded, and no change notification is sent.
	 */
	public void setCashierName(final String name) {
		if (this.cashier != null) {
			this.cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierFirstName() {
		if (this.cashier != null) {
			return this.cashier.getFirstName();
		}
		return null;
	}

	public void setCashierFirstName(final String firstName) {
		if (this.cashier != null) {
			this.cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierLastName() {
		if (this.cashier != null) {
			return this.cashier.getLastName();
		}
		return null;
	}

	public void setCashierLastName(final String lastName) {
		if (this.cashier != null) {
			this.cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierPassword() {
		if (this.cashier != null) {
			return this.cashier.getPassword();
		}
		return null;
	}

	/**
	 * The password is read and written as a plain String on the dto, and this provider does not
	 * transform it.
	 */
	public void setCashierPassword(final String password) {
		if (this.cashier != null) {
			this.cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierExternalId() {
		if (this.cashier != null) {
			return this.cashier.getExternalId();
		}
		return null;
	}

	public void setCashierExternalId(final String externalId) {
		if (this.cashier != null) {
			this.cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false, so every authorization getter reports not authorized when
	 * no cashier is loaded.
	 */
	public boolean getCashierReturn_authorized() {
		if (this.cashier != null) {
			return this.cashier.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierReturn_authorized(final boolean return_authorized) {
		if (this.cashier != null) {
			this.cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierNegate_authorized() {
		if (this.cashier != null) {
			return this.cashier.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierNegate_authorized(final boolean negate_authorized) {
		if (this.cashier != null) {
			this.cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRevert_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRevert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRevert_authorized(final boolean revert_authorized) {
		if (this.cashier != null) {
			this.cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDrawer_authorized() {
		if (this.cashier != null) {
			return this.cashier.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierDrawer_authorized(final boolean drawer_authorized) {
		if (this.cashier != null) {
			this.cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPricing_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierPricing_authorized(final boolean pricing_authorized) {
		if (this.cashier != null) {
			this.cashier.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPrice_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierPrice_authorized(final boolean price_authorized) {
		if (this.cashier != null) {
			this.cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Numeric cashier values fall back to 0.0 when no cashier is loaded, the same as a stored
	 * zero.
	 */
	public double getCashierPricelim_authorized() {
		if (this.cashier != null) {
			return this.cashier.getPricelim_authorized();
		}
		return 0d;
	}

	public void setCashierPricelim_authorized(final double pricelim_authorized) {
		if (this.cashier != null) {
			this.cashier.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRebate_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRebate_authorized(final boolean rebate_authorized) {
		if (this.cashier != null) {
			this.cashier.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierAuthorizing_authorized() {
		if (this.cashier != null) {
			return this.cashier.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierAuthorizing_authorized(final boolean authorizing_authorized) {
		if (this.cashier != null) {
			this.cashier.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierClaims_authorized() {
		if (this.cashier != null) {
			return this.cashier.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierClaims_authorized(final boolean claims_authorized) {
		if (this.cashier != null) {
			this.cashier.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRefund_authorized() {
		if (this.cashier != null) {
			return this.cashier.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierRefund_authorized(final boolean refund_authorized) {
		if (this.cashier != null) {
			this.cashier.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierInvert_authorized() {
		if (this.cashier != null) {
			return this.cashier.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierInvert_authorized(final boolean invert_authorized) {
		if (this.cashier != null) {
			this.cashier.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCloseAtPos() {
		if (this.cashier != null) {
			return this.cashier.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierCloseAtPos(final boolean closeAtPos) {
		if (this.cashier != null) {
			this.cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public double getCashierMethod_authorized() {
		if (this.cashier != null) {
			return this.cashier.getMethod_authorized();
		}
		return 0d;
	}

	public void setCashierMethod_authorized(final double method_authorized) {
		if (this.cashier != null) {
			this.cashier.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCredit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierCredit_authorized(final boolean credit_authorized) {
		if (this.cashier != null) {
			this.cashier.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierUndeposit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierUndeposit_authorized(final boolean undeposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCancel_authorized() {
		if (this.cashier != null) {
			return this.cashier.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierCancel_authorized(final boolean cancel_authorized) {
		if (this.cashier != null) {
			this.cashier.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierResume_authorized() {
		if (this.cashier != null) {
			return this.cashier.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierResume_authorized(final boolean resume_authorized) {
		if (this.cashier != null) {
			this.cashier.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierOriginal_authorized() {
		if (this.cashier != null) {
			return this.cashier.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierOriginal_authorized(final boolean original_authorized) {
		if (this.cashier != null) {
			this.cashier.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierEndshift_authorized() {
		if (this.cashier != null) {
			return this.cashier.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierEndshift_authorized(final boolean endshift_authorized) {
		if (this.cashier != null) {
			this.cashier.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDeposit_authorized() {
		if (this.cashier != null) {
			return this.cashier.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierDeposit_authorized(final boolean deposit_authorized) {
		if (this.cashier != null) {
			this.cashier.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierWithdrawal_authorized() {
		if (this.cashier != null) {
			return this.cashier.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierWithdrawal_authorized(final boolean withdrawal_authorized) {
		if (this.cashier != null) {
			this.cashier.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierMulticlose_authorized() {
		if (this.cashier != null) {
			return this.cashier.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierMulticlose_authorized(final boolean multiclose_authorized) {
		if (this.cashier != null) {
			this.cashier.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_total_authorized() {
		if (this.cashier != null) {
			return this.cashier.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierX_total_authorized(final boolean x_total_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_single_authorized() {
		if (this.cashier != null) {
			return this.cashier.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierX_single_authorized(final boolean x_single_authorized) {
		if (this.cashier != null) {
			this.cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierConvert_unauthorized() {
		if (this.cashier != null) {
			return this.cashier.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierConvert_unauthorized(final boolean convert_unauthorized) {
		if (this.cashier != null) {
			this.cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * The drawer methods also need a cashier to be set. They change the cashier's drawers in place
	 * without any property-change notification, and the argument must be a CashDrawerDto.
	 */
	public void addToCashierDrawers(IDto _cashierdrawers) {
		this.cashier.addToDrawers((CashDrawerDto) _cashierdrawers);
	}

	public void removeFromCashierDrawers(IDto _cashierdrawers) {
		this.cashier.removeFromDrawers((CashDrawerDto) _cashierdrawers);
	}

	public void setCashierDrawer(IDto _cashierdrawer) {
		this.cashier.setDrawer((CashDrawerDto) _cashierdrawer);
	}

	/**
	 * Same sequence as setCashsliprevers: save the old cashier, assign, then notify either
	 * immediately or through the queue.
	 */
	public void setCashier(IDto _cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", cashier, (CashierDto) _cashier);
		final CashierDto old = cashier;
		cashier = (CashierDto) _cashier;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashier", old, _cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, _cashier);
			}
		};
		if (fireAsync){
		queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/**
	 * Update then reload, as for the slip. A DtoServiceException from update leaves the current
	 * cashier in place.
	 */
	public void updateCashier(IDto _cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).update((CashierDto) _cashier);
		CashierDto dto = (CashierDto) ((IDTOService<CashierDto>) dtoServices.get("cashier")).reload((CashierDto) _cashier);
		setCashier(dto);
	}

	public void reloadCashier(IDto _cashier) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService<CashierDto>) dtoServices.get("cashier")).reload((CashierDto) _cashier);
		setCashier(dto);
	}

	/**
	 * As with the slip, the cashier field is not cleared after deletion.
	 */
	public void deleteCashier(IDto _cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).delete((CashierDto) _cashier);
	}

	public IDto getCashierdto() {
		return cashierdto;
	}

	/**
	 * Throws NullPointerException when cashierdto is null, while the other cashierdto accessors
	 * fall back to a default instead.
	 */
	public String getCashierdtoId() {
		return cashierdto.getId();
	}

	public String getCashierdtoName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getName();
		}
		return null;
	}

	public void setCashierdtoName(final String name) {
		if (this.cashierdto != null) {
			this.cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getFirstName();
		}
		return null;
	}

	public void setCashierdtoFirstName(final String firstName) {
		if (this.cashierdto != null) {
			this.cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if (this.cashierdto != null) {
			return this.cashierdto.getLastName();
		}
		return null;
	}

	public void setCashierdtoLastName(final String lastName) {
		if (this.cashierdto != null) {
			this.cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if (this.cashierdto != null) {
			return this.cashierdto.getPassword();
		}
		return null;
	}

	public void setCashierdtoPassword(final String password) {
		if (this.cashierdto != null) {
			this.cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if (this.cashierdto != null) {
			return this.cashierdto.getExternalId();
		}
		return null;
	}

	public void setCashierdtoExternalId(final String externalId) {
		if (this.cashierdto != null) {
			this.cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoReturn_authorized() {
		if (this.cashierdto != null) {
			return this.cashierdto.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoReturn_authorized(final boolean return_authorized) {
		if (this.cashierdto != null) {
			this.cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if (this.cashierdto != null) {
			return this.cashierdto.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoNegate_authorized(final boolean negate_authorized) {
		if (this.cashierdto != null) {
			this.cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getCashierdtoRevert_authorized() {
		// Every cashier getter falls back to a neutral value when no cashier is set. Booleans
		// return false and the two doubles return 0, so an absent cashier reads as having no
		// authorization.
		if (cashierdto != null) {
			return cashierdto.getRevert_authorized();
		}
		// Boolean.FALSE is unboxed to the primitive false.
		return Boolean.FALSE;
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if (cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			// Every cashier setter drops the value when no cashier is set. Only a debug line is
			// written and the caller gets no error.
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDrawer_authorized(boolean drawer_authorized) {
		if (cashierdto != null) {
			cashierdto.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPricing_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPricing_authorized(boolean pricing_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPrice_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if (cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Double
	 */

	public double getCashierdtoPricelim_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		}
		// A return of 0 cannot be told apart from a cashier whose stored limit really is 0.
		return 0;
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getCashierdtoRebate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRebate_authorized(boolean rebate_authorized) {
		if (cashierdto != null) {
			cashierdto.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoAuthorizing_authorized() {
		if (cashierdto != null) {
			return cashierdto.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoAuthorizing_authorized(
			boolean authorizing_authorized) {
		if (cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if (cashierdto != null) {
			return cashierdto.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoClaims_authorized(boolean claims_authorized) {
		if (cashierdto != null) {
			cashierdto.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRefund_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRefund_authorized(boolean refund_authorized) {
		if (cashierdto != null) {
			cashierdto.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoInvert_authorized() {
		if (cashierdto != null) {
			return cashierdto.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoInvert_authorized(boolean invert_authorized) {
		if (cashierdto != null) {
			cashierdto.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCloseAtPos() {
		if (cashierdto != null) {
			return cashierdto.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if (cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Double
	 */

	public double getCashierdtoMethod_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMethod_authorized();
		}
		// Same fallback as the price limit: 0 when no cashier is set.
		return 0;
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if (cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getCashierdtoCredit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCredit_authorized(boolean credit_authorized) {
		if (cashierdto != null) {
			cashierdto.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoUndeposit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoUndeposit_authorized(boolean undeposit_authorized) {
		if (cashierdto != null) {
			cashierdto.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCancel_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCancel_authorized(boolean cancel_authorized) {
		if (cashierdto != null) {
			cashierdto.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoResume_authorized() {
		if (cashierdto != null) {
			return cashierdto.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoResume_authorized(boolean resume_authorized) {
		if (cashierdto != null) {
			cashierdto.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoOriginal_authorized() {
		if (cashierdto != null) {
			return cashierdto.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoOriginal_authorized(boolean original_authorized) {
		if (cashierdto != null) {
			cashierdto.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoEndshift_authorized() {
		if (cashierdto != null) {
			return cashierdto.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoEndshift_authorized(boolean endshift_authorized) {
		if (cashierdto != null) {
			cashierdto.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDeposit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDeposit_authorized(boolean deposit_authorized) {
		if (cashierdto != null) {
			cashierdto.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoWithdrawal_authorized() {
		if (cashierdto != null) {
			return cashierdto.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashierdto != null) {
			cashierdto.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoMulticlose_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoMulticlose_authorized(boolean multiclose_authorized) {
		if (cashierdto != null) {
			cashierdto.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_total_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_single_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_single_authorized(boolean x_single_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoConvert_unauthorized() {
		if (cashierdto != null) {
			return cashierdto.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if (cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, this has no null guard. A cashier must be set first, and the
	 * argument must be a CashDrawerDto or the cast fails.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same precondition as addToCashierdtoDrawers: a cashier must be set and the argument must be
	 * a CashDrawerDto.
	 */
	public void removeFromCashierdtoDrawers(
			IDto drawers) {
		cashierdto
				.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Requires a cashier to be set. The argument must be a CashDrawerDto.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and tells property listeners about it. The field is already
	 * updated before any listener runs, in both the queued and the direct path.
	 */
	public void setCashierdto(IDto cashierdto) {
		log.debug("firePropertyChange(\"cashierdto\",{},{}",
				this.cashierdto, (CashierDto) cashierdto);
		// The previous value has to be captured before the assignment so listeners receive the
		// real old and new pair. PropertyChangeSupport fires no event when old and new are equal
		// and non-null, so setting the same instance twice notifies nobody.
		final CashierDto old = this.cashierdto;
		this.cashierdto = (CashierDto) cashierdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value passed on is the method parameter, which is the same object just
				// stored in the field.
				pcs.firePropertyChange("cashierdto", old, cashierdto);
				log.debug(
						"firePropertyChange(\"cashierdto\",{},{} - done ",
						old, cashierdto);
			}
		};
		// When fireAsync is set, the notification is only queued and runs later. Callers cannot
		// rely on listeners having reacted by the time this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the direct path an exception thrown by a listener is logged and swallowed. The
			// assignment stays in effect and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the cashier, then reloads it and stores the reloaded instance. Listeners therefore
	 * see the state as the service returns it, not the caller's copy. If update throws, nothing is
	 * reloaded and the held cashier is unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashierdto(IDto cashierdto)
			throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.update((CashierDto) cashierdto);
		// The reload must follow the update. Reloading first would hand listeners the state from
		// before this change.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Replaces the held cashier with a fresh copy from the service registered under "cashierdto".
	 * A DtoServiceException leaves the field untouched.
	 */
	@SuppressWarnings("unchecked")
	public void reloadCashierdto(
			IDto cashierdto)
			throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Only the service delete is called here. The held cashierdto field and its listeners are not
	 * touched by this method.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashierdto(
			IDto cashierdto)
			throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices
				.get("cashierdto"))
				.delete((CashierDto) cashierdto);
	}

	/*
	 * stores
	 */
	public IDto getStores() {
		// May return null when no store has been set.
		return stores;
	}

	/**
	 * Requires stores to be set. Unlike the other store getters, there is no null fallback here.
	 */
	public String getStoresId() {
		return stores.getId();
	}

	/*
	 * Integer
	 */

	public int getStoresStore_number() {
		// Store getters fall back when no store is set: ints return 0, booleans false and strings
		// null.
		if (stores != null) {
			return stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		if (stores != null) {
			stores.setStore_number(store_number);
		} else {
			// Every store setter ignores the value when no store is set. Only a debug line is
			// logged.
			log.debug("storesService is null!");
		}
	}

	/*
	 * String
	 */

	public String getStoresStore_type() {
		if (stores != null) {
			return stores.getStore_type();
		}
		// String fields return null rather than an empty string when no store is set, so callers
		// must handle null.
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if (stores != null) {
			stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if (stores != null) {
			return stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if (stores != null) {
			stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if (stores != null) {
			return stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if (stores != null) {
			stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if (stores != null) {
			return stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if (stores != null) {
			stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be a CountryDto.
	 */
	public void setStoresCountry(IDto country) {
		stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if (stores != null) {
			return stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if (stores != null) {
			stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if (stores != null) {
			return stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if (stores != null) {
			stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if (stores != null) {
			return stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if (stores != null) {
			stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if (stores != null) {
			return stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if (stores != null) {
			stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be a CurrencyDto.
	 */
	public void setStoresCurrency(IDto currency) {
		stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if (stores != null) {
			return stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if (stores != null) {
			stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if (stores != null) {
			return stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if (stores != null) {
			stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if (stores != null) {
			return stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if (stores != null) {
			stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if (stores != null) {
			return stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if (stores != null) {
			stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if (stores != null) {
			return stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if (stores != null) {
			stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if (stores != null) {
			return stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if (stores != null) {
			stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if (stores != null) {
			return stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if (stores != null) {
			stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if (stores != null) {
			return stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if (stores != null) {
			stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * Integer
	 */

	public int getStoresWs_Port() {
		if (stores != null) {
			return stores.getWs_Port();
		}
		// A port of 0 here means either that no store is set or that the stored port is 0.
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if (stores != null) {
			stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * String
	 */

	public String getStoresWs_Service() {
		if (stores != null) {
			return stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if (stores != null) {
			stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if (stores != null) {
			return stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if (stores != null) {
			stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard: stores must be set, and the argument must be an McustomerDto.
	 */
	public void setStoresCash_customer(IDto cash_customer) {
		stores.setCash_customer((McustomerDto) cash_customer);
	}

	/**
	 * No null guard: stores must be set, and the argument must be an McustomerDto.
	 */
	public void setStoresCustomer(IDto customer) {
		stores.setCustomer((McustomerDto) customer);
	}

	/*
	 * Integer
	 */

	public int getStoresEarliestAutoSwitchDay() {
		if (stores != null) {
			return stores.getEarliestAutoSwitchDay();
		}
		// 0 is also returned when no store is set, so a real 0 and a missing store look the same.
		return 0;
	}

	public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (stores != null) {
			stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresNextDaysEarliestStart() {
		if (stores != null) {
			return stores.getNextDaysEarliestStart();
		}
		return 0;
	}

	public void setStoresNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (stores != null) {
			stores.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresPreviousDaysLatestEnd() {
		if (stores != null) {
			return stores.getPreviousDaysLatestEnd();
		}
		return 0;
	}

	public void setStoresPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (stores != null) {
			stores.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("storesService is null!");
		}
	}

	/*
	 * Boolean
	 */

	public boolean getStoresBundlePricesScale() {
		if (stores != null) {
			return stores.getBundlePricesScale();
		}
		// false is returned when no store is set, the same as a store with this flag off.
		return Boolean.FALSE;
	}

	public void setStoresBundlePricesScale(boolean bundlePricesScale) {
		if (stores != null) {
			stores.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresScaleBundlePrice() {
		if (stores != null) {
			return stores.getScaleBundlePrice();
		}
		return Boolean.FALSE;
	}

	public void setStoresScaleBundlePrice(boolean scaleBundlePrice) {
		if (stores != null) {
			stores.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresRebateScanPerItem() {
		if (stores != null) {
			return stores.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}

	public void setStoresRebateScanPerItem(boolean rebateScanPerItem) {
		if (stores != null) {
			stores.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresCheck_BBD() {
		if (stores != null) {
			return stores.getCheck_BBD();
		}
		return Boolean.FALSE;
	}

	public void setStoresCheck_BBD(boolean check_BBD) {
		if (stores != null) {
			stores.setCheck_BBD(check_BBD);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresLicenceConfirmation() {
		if (stores != null) {
			return stores.getLicenceConfirmation();
		}
		// false is also returned when no store is set. No setter for this flag is offered by this
		// class.
		return Boolean.FALSE;
	}
  
  @SuppressWarnings("all")
  public void setStoresLicenceConfirmation(final boolean LicenceConfirmation) {
    // With no store held, the write is dropped and only logged at debug level. It is not kept for
    // a store set later. The other scalar setters follow the same rule.
    if(this.stores!=null){
    	this.stores.setLicenceConfirmation(LicenceConfirmation);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getStoresExternalArchive() {
    if(this.stores!=null){
    	return this.stores.getExternalArchive();
    }
    // Unboxes to false, so an absent store reads the same as a store with the flag off.
    return Boolean.FALSE;
  }
  
  public void setStoresExternalArchive(final boolean ExternalArchive) {
    if(this.stores!=null){
    	this.stores.setExternalArchive(ExternalArchive);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresArchive() {
    if(this.stores!=null){
    	return this.stores.getArchive();
    }
    return null;
  }
  
  public void setStoresArchive(final String Archive) {
    if(this.stores!=null){
    	this.stores.setArchive(Archive);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresArchiveDescription() {
    if(this.stores!=null){
    	return this.stores.getArchiveDescription();
    }
    return null;
  }
  
  public void setStoresArchiveDescription(final String ArchiveDescription) {
    if(this.stores!=null){
    	this.stores.setArchiveDescription(ArchiveDescription);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresExportAccounting() {
    if(this.stores!=null){
    	return this.stores.getExportAccounting();
    }
    return null;
  }
  
  public void setStoresExportAccounting(final String ExportAccounting) {
    if(this.stores!=null){
    	this.stores.setExportAccounting(ExportAccounting);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresImportInvoice() {
    if(this.stores!=null){
    	return this.stores.getImportInvoice();
    }
    return null;
  }
  
  public void setStoresImportInvoice(final String ImportInvoice) {
    if(this.stores!=null){
    	this.stores.setImportInvoice(ImportInvoice);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresImportShop() {
    if(this.stores!=null){
    	return this.stores.getImportShop();
    }
    return null;
  }
  
  public void setStoresImportShop(final String ImportShop) {
    if(this.stores!=null){
    	this.stores.setImportShop(ImportShop);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Double getStoresMaxDepositForStaff() {
    if(this.stores!=null){
    	return this.stores.getMaxDepositForStaff();
    }
    // Returns 0.0 rather than null when no store is held, so callers cannot tell an absent store
    // from a zero limit.
    return 0.0d;
  }
  
  public void setStoresMaxDepositForStaff(final Double MaxDepositForStaff) {
    if(this.stores!=null){
    	this.stores.setMaxDepositForStaff(MaxDepositForStaff);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Date getStoresTotalizeWithdrawalsUntil() {
    if(this.stores!=null){
    	return this.stores.getTotalizeWithdrawalsUntil();
    }
    return null;
  }
  
  public void setStoresTotalizeWithdrawalsUntil(final Date TotalizeWithdrawalsUntil) {
    if(this.stores!=null){
    	this.stores.setTotalizeWithdrawalsUntil(TotalizeWithdrawalsUntil);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStoresalutation() {
    if(this.stores!=null){
    	return this.stores.getStoresalutation();
    }
    return null;
  }
  
  public void setStoresStoresalutation(final String Storesalutation) {
    if(this.stores!=null){
    	this.stores.setStoresalutation(Storesalutation);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStorepayement() {
    if(this.stores!=null){
    	return this.stores.getStorepayement();
    }
    return null;
  }
  
  public void setStoresStorepayement(final String Storepayement) {
    if(this.stores!=null){
    	this.stores.setStorepayement(Storepayement);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresIfsNumber() {
    if(this.stores!=null){
    	return this.stores.getIfsNumber();
    }
    return null;
  }
  
  public void setStoresIfsNumber(final String IfsNumber) {
    if(this.stores!=null){
    	this.stores.setIfsNumber(IfsNumber);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresBioControl() {
    if(this.stores!=null){
    	return this.stores.getBioControl();
    }
    return null;
  }
  
  public void setStoresBioControl(final String BioControl) {
    if(this.stores!=null){
    	this.stores.setBioControl(BioControl);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresVerterinaryControlNo() {
    if(this.stores!=null){
    	return this.stores.getVerterinaryControlNo();
    }
    return null;
  }
  
  public void setStoresVerterinaryControlNo(final String VerterinaryControlNo) {
    if(this.stores!=null){
    	this.stores.setVerterinaryControlNo(VerterinaryControlNo);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresAuthorizedExporter() {
    if(this.stores!=null){
    	return this.stores.getAuthorizedExporter();
    }
    return null;
  }
  
  public void setStoresAuthorizedExporter(final String AuthorizedExporter) {
    if(this.stores!=null){
    	this.stores.setAuthorizedExporter(AuthorizedExporter);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresCertifiedExporter() {
    if(this.stores!=null){
    	return this.stores.getCertifiedExporter();
    }
    return null;
  }
  
  public void setStoresCertifiedExporter(final String CertifiedExporter) {
    if(this.stores!=null){
    	this.stores.setCertifiedExporter(CertifiedExporter);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_logo() {
    if(this.stores!=null){
    	return this.stores.getStore_logo();
    }
    return null;
  }
  
  public void setStoresStore_logo(final String store_logo) {
    if(this.stores!=null){
    	this.stores.setStore_logo(store_logo);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_footer() {
    if(this.stores!=null){
    	return this.stores.getStore_footer();
    }
    return null;
  }
  
  public void setStoresStore_footer(final String store_footer) {
    if(this.stores!=null){
    	this.stores.setStore_footer(store_footer);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_ustid() {
    if(this.stores!=null){
    	return this.stores.getStore_ustid();
    }
    return null;
  }
  
  public void setStoresStore_ustid(final String store_ustid) {
    if(this.stores!=null){
    	this.stores.setStore_ustid(store_ustid);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_managing_director() {
    if(this.stores!=null){
    	return this.stores.getStore_managing_director();
    }
    return null;
  }
  
  public void setStoresStore_managing_director(final String store_managing_director) {
    if(this.stores!=null){
    	this.stores.setStore_managing_director(store_managing_director);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_hrb() {
    if(this.stores!=null){
    	return this.stores.getStore_hrb();
    }
    return null;
  }
  
  public void setStoresStore_hrb(final String store_hrb) {
    if(this.stores!=null){
    	this.stores.setStore_hrb(store_hrb);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_street_address() {
    if(this.stores!=null){
    	return this.stores.getStore_street_address();
    }
    return null;
  }
  
  public void setStoresStore_street_address(final String store_street_address) {
    if(this.stores!=null){
    	this.stores.setStore_street_address(store_street_address);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_postal_code() {
    if(this.stores!=null){
    	return this.stores.getStore_postal_code();
    }
    return null;
  }
  
  public void setStoresStore_postal_code(final String store_postal_code) {
    if(this.stores!=null){
    	this.stores.setStore_postal_code(store_postal_code);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_city() {
    if(this.stores!=null){
    	return this.stores.getStore_city();
    }
    return null;
  }
  
  public void setStoresStore_city(final String store_city) {
    if(this.stores!=null){
    	this.stores.setStore_city(store_city);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_state() {
    if(this.stores!=null){
    	return this.stores.getStore_state();
    }
    return null;
  }
  
  public void setStoresStore_state(final String store_state) {
    if(this.stores!=null){
    	this.stores.setStore_state(store_state);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_country() {
    if(this.stores!=null){
    	return this.stores.getStore_country();
    }
    return null;
  }
  
  public void setStoresStore_country(final String store_country) {
    if(this.stores!=null){
    	this.stores.setStore_country(store_country);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  /**
   * Unlike the scalar setters, this has no null guard. A store must be held, and the argument must
   * be a CashRegisterDto or the cast throws. The other add and remove methods have the same
   * preconditions.
   */
  @SuppressWarnings("all")
  public void addToStoresRegisters(final IDto registers) {
    stores.addToRegisters((CashRegisterDto)registers);
  }
  
  @SuppressWarnings("all")
  public void removeFromStoresRegisters(final IDto registers) {
    stores.removeFromRegisters((CashRegisterDto)registers);
  }
  
  @SuppressWarnings("all")
  public void addToStoresDrawers(final IDto drawers) {
    stores.addToDrawers((CashDrawerDto)drawers);
  }
  
  @SuppressWarnings("all")
  public void removeFromStoresDrawers(final IDto drawers) {
    stores.removeFromDrawers((CashDrawerDto)drawers);
  }
  
  /**
   * Takes the DTO as IDto. A wrong type throws ClassCastException in the debug call, before the
   * field is touched.
   */
  @SuppressWarnings("all")
  public void setStores(final IDto stores) {
  	log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto)stores);
  	final MstoreDto old = this.stores;
    // The field is replaced before listeners run. Code reading the getters from a listener sees
    // the new store.
    this.stores=(MstoreDto)stores;
    // Captures the argument, not the field. A queued notification therefore still reports this
    // value even if another setStores call replaces the field before the queue runs.
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("stores",old,stores);
    		log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
    	}
    };
    
    // In async mode the event is only queued, so listeners have not run when this method returns.
    // In sync mode, listener exceptions are logged and swallowed, and the new value stays in
    // place.
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }
  
  /**
   * Writes through the service registered under "stores", then reloads it. Listeners get the
   * persisted state rather than the passed-in object. If update throws, there is no reload and no
   * notification.
   */
  @SuppressWarnings("all")
  public void updateStores(final IDto stores) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("stores")).update((MstoreDto)stores);
    final MstoreDto dto = (MstoreDto)((IDTOService)this.dtoServices.get("stores")).reload((MstoreDto)stores);
    setStores(dto);
  }
  
  /**
   * Replaces the held store with a fresh copy from the service and fires a change even when
   * nothing differs.
   */
  @SuppressWarnings("all")
  public void reloadStores(final IDto stores) throws DtoServiceException {
    final MstoreDto dto = (MstoreDto)((IDTOService)this.dtoServices.get("stores")).reload((MstoreDto)stores);
    setStores(dto);
  }
  
  /**
   * Only the persistent copy is deleted. The held store field keeps the object and no change is
   * fired.
   */
  @SuppressWarnings("all")
  public void deleteStores(final IDto stores) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("stores")).delete((MstoreDto)stores);
  }
  
  @SuppressWarnings("all")
  public IDto getCashdrawer() {
    return cashdrawer;
  }
  
  /**
   * No null guard: requires a cash drawer to be held.
   */
  @SuppressWarnings("all")
  public String getCashdrawerId() {
  	return this.cashdrawer.getId();
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDrawerNumber() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDrawerNumber();
    }
    return null;
  }
  
  public void setCashdrawerDrawerNumber(final String DrawerNumber) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDrawerNumber(DrawerNumber);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDrawerDescription() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDrawerDescription();
    }
    return null;
  }
  
  public void setCashdrawerDrawerDescription(final String DrawerDescription) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDrawerDescription(DrawerDescription);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerBarcode() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getBarcode();
    }
    return null;
  }
  
  public void setCashdrawerBarcode(final String Barcode) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setBarcode(Barcode);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * No null guard: requires a cash drawer to be held. The argument must be an MstoreDto.
   */
  @SuppressWarnings("all")
  public void setCashdrawerStore(final IDto Store) {
    this.cashdrawer.setStore((MstoreDto)Store);
  }
  
  /**
   * No null guard: requires a cash drawer to be held. The argument must be a CashierDto.
   */
  @SuppressWarnings("all")
  public void setCashdrawerCasheer(final IDto Casheer) {
    this.cashdrawer.setCasheer((CashierDto)Casheer);
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerCurrentRegister() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getCurrentRegister();
    }
    return null;
  }
  
  public void setCashdrawerCurrentRegister(final String CurrentRegister) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setCurrentRegister(CurrentRegister);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Date getCashdrawerCurrentBusinessDay() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getCurrentBusinessDay();
    }
    return null;
  }
  
  public void setCashdrawerCurrentBusinessDay(final Date CurrentBusinessDay) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setCurrentBusinessDay(CurrentBusinessDay);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerSafe() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getSafe();
    }
    // Unboxes to false when no drawer is held. The other boolean getters do the same.
    return Boolean.FALSE;
  }
  
  public void setCashdrawerSafe(final boolean Safe) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setSafe(Safe);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerUnrelatable() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getUnrelatable();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerUnrelatable(final boolean Unrelatable) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setUnrelatable(Unrelatable);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerAutoAdaptionDay() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerAutoAdaptionDay(final boolean AutoAdaptionDay) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setAutoAdaptionDay(AutoAdaptionDay);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerDeviationInClose() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDeviationInClose();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerDeviationInClose(final boolean DeviationInClose) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDeviationInClose(DeviationInClose);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Requires a cash drawer to be held. The argument must be a CashDrawerDayDto.
   */
  @SuppressWarnings("all")
  public void addToCashdrawerDays(final IDto days) {
    cashdrawer.addToDays((CashDrawerDayDto)days);
  }
  
  @SuppressWarnings("all")
  public void removeFromCashdrawerDays(final IDto days) {
    cashdrawer.removeFromDays((CashDrawerDayDto)days);
  }
  
  @SuppressWarnings("all")
  public void addToCashdrawerOwners(final IDto owners) {
    cashdrawer.addToOwners((CashierDto)owners);
  }
  
  @SuppressWarnings("all")
  public void removeFromCashdrawerOwners(final IDto owners) {
    cashdrawer.removeFromOwners((CashierDto)owners);
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDkname() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDkname();
    }
    return null;
  }
  
  public void setCashdrawerDkname(final String dkname) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDkname(dkname);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Same sequence as setStores: cast in the debug call, replace the field, then fire the change.
   * The event is queued in async mode, or run inline with listener exceptions swallowed.
   */
  @SuppressWarnings("all")
  public void setCashdrawer(final IDto cashdrawer) {
  	log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto)cashdrawer);
  	final CashDrawerDto old = this.cashdrawer;
    this.cashdrawer=(CashDrawerDto)cashdrawer;
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("cashdrawer",old,cashdrawer);
    		log.debug("firePropertyChange(\"cashdrawer\",{},{} - done ", old, cashdrawer);
    	}
    };
    
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }
  
  /**
   * Update then reload through the "cashdrawer" service. The reloaded copy, not the argument,
   * becomes the held drawer and is sent to listeners.
   */
  @SuppressWarnings("all")
  public void updateCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("cashdrawer")).update((CashDrawerDto)cashdrawer);
    final CashDrawerDto dto = (CashDrawerDto)((IDTOService)this.dtoServices.get("cashdrawer")).reload((CashDrawerDto)cashdrawer);
    setCashdrawer(dto);
  }
  
  @SuppressWarnings("all")
  public void reloadCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    final CashDrawerDto dto = (CashDrawerDto)((IDTOService)this.dtoServices.get("cashdrawer")).reload((CashDrawerDto)cashdrawer);
    setCashdrawer(dto);
  }
  
  /**
   * Leaves the held drawer field and listeners untouched.
   */
  @SuppressWarnings("all")
  public void deleteCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("cashdrawer")).delete((CashDrawerDto)cashdrawer);
  }
  
  @SuppressWarnings("all")
  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }
  
  /**
   * No null guard: requires a register-drawer link to be held.
   */
  @SuppressWarnings("all")
  public String getCashregisterdrawersId() {
  	return this.cashregisterdrawers.getId();
  }
  
  @SuppressWarnings("all")
  public Date getCashregisterdrawersBusinessDay() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getBusinessDay();
    }
    return null;
  }
  
  public void setCashregisterdrawersBusinessDay(final Date BusinessDay) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setBusinessDay(BusinessDay);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Converts the stored Date to a Joda DateTime. Joda treats a null instant as the current time,
   * so a link with no value set reads as now, not null.
   */
  @SuppressWarnings("all")
  public DateTime getCashregisterdrawersNow() {
    if(this.cashregisterdrawers!=null){
    	return new DateTime(this.cashregisterdrawers.getNow());
    }
    return null;
  }
  
  /**
   * Now must not be null: toDate is called on it before the DTO is touched.
   */
  public void setCashregisterdrawersNow(final DateTime Now) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setNow(Now.toDate());
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * No null guard: requires a register-drawer link to be held. The argument must be a CashierDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersCashier(final IDto Cashier) {
    this.cashregisterdrawers.setCashier((CashierDto)Cashier);
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersClosed() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getClosed();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersClosed(final boolean Closed) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setClosed(Closed);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersTransit() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getTransit();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersTransit(final boolean Transit) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setTransit(Transit);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersBalanced() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getBalanced();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersBalanced(final boolean Balanced) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setBalanced(Balanced);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * As with Now, a null stored date comes back as the current time because Joda treats null as
   * now.
   */
  @SuppressWarnings("all")
  public DateTime getCashregisterdrawersLocked() {
    if(this.cashregisterdrawers!=null){
    	return new DateTime(this.cashregisterdrawers.getLocked());
    }
    return null;
  }
  
  /**
   * Locked must not be null, otherwise toDate throws.
   */
  public void setCashregisterdrawersLocked(final DateTime Locked) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setLocked(Locked.toDate());
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersReplaced() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getReplaced();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersReplaced(final boolean Replaced) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setReplaced(Replaced);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Requires a link to be held. The argument must be a CashRegisterDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersRegister(final IDto Register) {
    this.cashregisterdrawers.setRegister((CashRegisterDto)Register);
  }
  
  /**
   * Requires a link to be held. The argument must be a CashDrawerDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersDrawer(final IDto Drawer) {
    this.cashregisterdrawers.setDrawer((CashDrawerDto)Drawer);
  }
  
  /**
   * Same notification rules as setStores. The event carries the argument, and in async mode
   * listeners run later from the queue.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
  	log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto)cashregisterdrawers);
  	final CashRegisterDrawersDto old = this.cashregisterdrawers;
    this.cashregisterdrawers=(CashRegisterDrawersDto)cashregisterdrawers;
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("cashregisterdrawers",old,cashregisterdrawers);
    		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{} - done ", old, cashregisterdrawers);
    	}
    };
    
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }

	// dto methods

	public void updateCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers")).update(((CashRegisterDrawersDto) cashregisterdrawers));
		// Reloading after the update means the held copy reflects what the service stored, not the
		// instance the caller passed in.
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers")).reload(((CashRegisterDrawersDto) cashregisterdrawers));
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers")).reload(((CashRegisterDrawersDto) cashregisterdrawers));
		setCashregisterdrawers(dto);
	}

	public void deleteCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.delete(((CashRegisterDrawersDto) cashregisterdrawers));
	}

	/**
	 * Returns null when no record is held.
	 */
	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}

	/**
	 * Has no null guard, so it throws a NullPointerException when no record is held.
	 */
	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	/**
	 * Returns null both when no record is held and when the record has no business day.
	 */
	public Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	/**
	 * With no record held, the value is dropped and only a debug line is logged; nothing is
	 * thrown.
	 */
	public void setCashregisterdrawerssafeBusinessDay(Date businessDay) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * Joda's DateTime treats a null instant as now. So if a record is held but its field is unset,
	 * this returns the current time; it returns null only when no record is held.
	 */
	public DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * A null argument throws at toDate() even when a record is held.
	 */
	public void setCashregisterdrawerssafeNow(DateTime now) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * Reference setters have no null guard and throw when no record is held. The change stays in
	 * memory until updateCashregisterdrawerssafe persists it.
	 */
	public void setCashregisterdrawerssafeCashier(IDto cashier) {
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false when no record is held, so false cannot tell an unset flag from a missing
	 * record.
	 */
	public boolean getCashregisterdrawerssafeClosed() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeClosed(boolean closed) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setClosed(closed);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeTransit() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeTransit(boolean transit) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setTransit(transit);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeBalanced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeBalanced(boolean balanced) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public DateTime getCashregisterdrawerssafeLocked() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getLocked());
		}
		return null;
	}

	public void setCashregisterdrawerssafeLocked(DateTime locked) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeReplaced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeReplaced(boolean replaced) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeRegister(IDto register) {
		cashregisterdrawerssafe.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawerssafeDrawer(IDto drawer) {
		cashregisterdrawerssafe.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Swaps the held record and notifies listeners registered on pcs. A null argument is accepted,
	 * and after it the guarded accessors fall back to their defaults.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}",
				this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);
		// The old value must be captured before the field is overwritten, or the event would
		// report the new value as both old and new.
		final CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;
		// Inside run(), the name refers to the parameter, not the field. A later replacement of
		// the field therefore does not change the value this queued event carries.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregisterdrawerssafe", old,
						cashregisterdrawerssafe);
				log.debug(
						"firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ",
						old, cashregisterdrawerssafe);
			}
		};
		// In async mode the field already holds the new value while listeners are notified later
		// from the queue. Exceptions there are not caught by this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed, so the assignment above is
			// never rolled back.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists, reloads and then republishes the reloaded record, so listeners see the stored
	 * state.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.update(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		setCashregisterdrawerssafe(dto);
	}

	/**
	 * Replaces the held record with the stored copy and discards any unsaved in-memory changes.
	 */
	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		setCashregisterdrawerssafe(dto);
	}

	/**
	 * Removes the record from storage only. The held field keeps pointing at it until a setter
	 * replaces it.
	 */
	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.delete(((CashRegisterDrawersDto) cashregisterdrawerssafe));
	}

	/**
	 * Returns null when no day record is held.
	 */
	public IDto getCashdrawerday() {
		return cashdrawerday;
	}

	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	/**
	 * Has no null guard and requires a CashDrawerDto.
	 */
	public void setCashdrawerdayDrawer(IDto drawer) {
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(Date businessDay) {
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	/**
	 * The closings and inout collections are changed in memory only and fire no event. An update
	 * call persists them.
	 */
	public void addToCashdrawerdayClosings(IDto closings) {
		cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
	}

	public void removeFromCashdrawerdayClosings(IDto closings) {
		cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
	}

	public void addToCashdrawerdayInout(IDto inout) {
		cashdrawerday.addToInout((CashDrawerInOutDto) inout);
	}

	public void removeFromCashdrawerdayInout(IDto inout) {
		cashdrawerday.removeFromInout((CashDrawerInOutDto) inout);
	}

	/**
	 * Returns the current time, not null, when a day record is held but closeCalled is unset.
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null) {
			return new DateTime(cashdrawerday.getCloseCalled());
		}
		return null;
	}

	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose) {
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}

	/**
	 * Returns 0 when no day record is held, which reads the same as a stored id of 0.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		}
		return 0;
	}

	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}

	/**
	 * Same replace-then-notify rule as setCashregisterdrawerssafe, under the property name
	 * "cashdrawerday".
	 */
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday,
				(CashDrawerDayDto) cashdrawerday);
		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ",
						old, cashdrawerday);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Republishes the reloaded copy, so the held instance changes identity after every update.
	 */
	public void updateCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerday"))
				.update(((CashDrawerDayDto) cashdrawerday));
		CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices
				.get("cashdrawerday"))
				.reload(((CashDrawerDayDto) cashdrawerday));
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices
				.get("cashdrawerday"))
				.reload(((CashDrawerDayDto) cashdrawerday));
		setCashdrawerday(dto);
	}

	public void deleteCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerday"))
				.delete(((CashDrawerDayDto) cashdrawerday));
	}

	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}

	public String getCashdrawercurrencyId() {
		return cashdrawercurrency.getId();
	}

	/**
	 * The drawer here must be a CashDrawerCloseDto; any other IDto throws a ClassCastException.
	 */
	public void setCashdrawercurrencyDrawer(IDto drawer) {
		cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency) {
		cashdrawercurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * The coins, bills, sums and outs collections are changed in memory only, with no null guard
	 * and no event.
	 */
	public void addToCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	public boolean getCashdrawercurrencyLocked() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyLocked(boolean locked) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public boolean getCashdrawercurrencyDumy() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * The Column getters return 0.0 when no currency record is held, so an empty column and a
	 * missing record read the same.
	 */
	public double getCashdrawercurrencyColumn1() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn1();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn1(double column1) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn2() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn2();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn2(double column2) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn3() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn3();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn3(double column3) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn4() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn4();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn4(double column4) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn5() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn5();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn5(double column5) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn6() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn6();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn6(double column6) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn7() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn7();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn7(double column7) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn8() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn8();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn8(double column8) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn9() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn9();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn9(double column9) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * Same replace-then-notify rule, under the property name "cashdrawercurrency".
	 */
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",
				this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency);
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old,
						cashdrawercurrency);
				log.debug(
						"firePropertyChange(\"cashdrawercurrency\",{},{} - done ",
						old, cashdrawercurrency);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.update(((CashDrawerCurrencyDto) cashdrawercurrency));
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload(((CashDrawerCurrencyDto) cashdrawercurrency));
		setCashdrawercurrency(dto);
	}

	public void reloadCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload(((CashDrawerCurrencyDto) cashdrawercurrency));
		setCashdrawercurrency(dto);
	}

	public void deleteCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.delete(((CashDrawerCurrencyDto) cashdrawercurrency));
	}

	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}

	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}

	/**
	 * The drawer here must be a CashDrawerDayDto, unlike the currency drawer above.
	 */
	public void setCashdrawercloseDrawer(IDto drawer) {
		cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Returns the current time when a close record is held but closingtime is unset, and null when
	 * no close record is held.
	 */
	public DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null) {
			return new DateTime(cashdrawerclose.getClosingtime());
		}
		return null;
	}

	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	// getters for all attributes
	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getFinished();
		}
		// Boolean.FALSE is unboxed here, so a missing DTO reads as plain false.
		return Boolean.FALSE;
	}
	
	/**
	 * Writes straight into the held DTO and fires no property change. Listeners learn of the new
	 * value only when the whole DTO is set again.
	 */
	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	/**
	 * Unlike the scalar accessors, this has no null check. With no close DTO held it throws
	 * NullPointerException, and an argument that is not a CashDrawerCurrencyDto throws
	 * ClassCastException. The other add, remove and relation setters follow the same rule with
	 * their own DTO types.
	 */
	public void addToCashdrawercloseCurrencies(org.eclipse.osbp.dsl.common.datatypes.IDto currencies) {
			cashdrawerclose.addToCurrencies((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)currencies);
	}

	public void removeFromCashdrawercloseCurrencies(org.eclipse.osbp.dsl.common.datatypes.IDto currencies) {
			cashdrawerclose.removeFromCurrencies((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)currencies);
	}

	public void addToCashdrawercloseDrawers(org.eclipse.osbp.dsl.common.datatypes.IDto drawers) {
			cashdrawerclose.addToDrawers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)drawers);
	}

	public void removeFromCashdrawercloseDrawers(org.eclipse.osbp.dsl.common.datatypes.IDto drawers) {
			cashdrawerclose.removeFromDrawers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)drawers);
	}

	public void addToCashdrawercloseFollowers(org.eclipse.osbp.dsl.common.datatypes.IDto followers) {
			cashdrawerclose.addToFollowers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)followers);
	}

	public void removeFromCashdrawercloseFollowers(org.eclipse.osbp.dsl.common.datatypes.IDto followers) {
			cashdrawerclose.removeFromFollowers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)followers);
	}

	public String getCashdrawercloseUsername() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getUsername();
		}
		return null;
	}
	
	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	/**
	 * The argument must be a CashierDto and a close DTO must already be held.
	 */
	public void setCashdrawercloseCashier(org.eclipse.osbp.dsl.common.datatypes.IDto cashier) {
			cashdrawerclose.setCashier((net.pelnono.app.pos.common.dtos.CashierDto)cashier);
	}

	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getDumy();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	// fire property change for the whole CashDrawerCloseDto
	public void setCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) {
		// The cast inside this log call is evaluated first, so an argument of the wrong type
		// throws ClassCastException before the held value changes. Null passes the cast and clears
		// the held DTO.
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose,(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
		// The previous value is captured before the field is replaced, so listeners receive the
		// old and new pair.
		final net.pelnono.app.pos.common.dtos.CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclose;
		// Inside run, cashdrawerclose is the parameter, not the field. A queued notification
		// therefore reports the value given to this call, even if the field has been replaced
		// again before the notification runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ", old, cashdrawerclose);
			}				
		};
		// When fireAsync is set, the notification is only queued while the field is already
		// updated, so readers can see the new value before listeners hear of it. The synchronous
		// path catches and logs any exception from a listener, so it does not reach the caller.
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).update((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			// Reloading after update replaces the held DTO with the stored state, which picks up
			// ids generated on persist. If update throws DtoServiceException, this step and the
			// setter call are skipped and the held DTO stays as it was.
			net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			// Goes through the whole-DTO setter so listeners are notified of the reloaded instance
			// rather than the argument.
			setCashdrawerclose(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. Unsaved changes on the argument are dropped in favour of the
			// stored state, which then replaces the held DTO and notifies listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			setCashdrawerclose(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
	}		

	/**
	 * Returns the held instance itself, so changes made through it also bypass property change
	 * notification.
	 */
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawertbl() {
		return cashdrawertbl;
	}
	
	/**
	 * No null check, unlike the field getters below. Call this only while a drawer DTO is held.
	 */
	public String getCashdrawertblId(){
		return cashdrawertbl.getId();
	}
	
	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDrawerDescription();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getBarcode();
		}
		return null;
	}
	
	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	/**
	 * The argument must be an MstoreDto, and a drawer DTO must already be held.
	 */
	public void setCashdrawertblStore(org.eclipse.osbp.dsl.common.datatypes.IDto store) {
			cashdrawertbl.setStore((net.pelnono.app.pos.common.dtos.MstoreDto)store);
	}

	/**
	 * The argument must be a CashierDto, and a drawer DTO must already be held.
	 */
	public void setCashdrawertblCasheer(org.eclipse.osbp.dsl.common.datatypes.IDto casheer) {
			cashdrawertbl.setCasheer((net.pelnono.app.pos.common.dtos.CashierDto)casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getCurrentRegister();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public java.util.Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	/**
	 * Adds to the days of the held drawer DTO in place, without notification. The held DTO must
	 * not be null.
	 */
	public void addToCashdrawertblDays(org.eclipse.osbp.dsl.common.datatypes.IDto days) {
			cashdrawertbl.addToDays((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)days);
	}

	public void removeFromCashdrawertblDays(org.eclipse.osbp.dsl.common.datatypes.IDto days) {
			cashdrawertbl.removeFromDays((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)days);
	}

	public void addToCashdrawertblOwners(org.eclipse.osbp.dsl.common.datatypes.IDto owners) {
			cashdrawertbl.addToOwners((net.pelnono.app.pos.common.dtos.CashierDto)owners);
	}

	public void removeFromCashdrawertblOwners(org.eclipse.osbp.dsl.common.datatypes.IDto owners) {
			cashdrawertbl.removeFromOwners((net.pelnono.app.pos.common.dtos.CashierDto)owners);
	}

	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDkname();
		}
		return null;
	}
	
	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	// fire property change for the whole CashDrawerDto
	public void setCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) {
		// Same scheme as for cashdrawerclose: the cast is checked before any change, the old value
		// is captured first, and the runnable reports the parameter rather than the field.
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl,(net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
		final net.pelnono.app.pos.common.dtos.CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (net.pelnono.app.pos.common.dtos.CashDrawerDto) cashdrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ", old, cashdrawertbl);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).update((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			// The drawer is reloaded after update so that generated ids are visible. A failed
			// update leaves the held drawer unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			setCashdrawertbl(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Replaces the held drawer with the stored state and notifies listeners. Pending edits
			// on the argument are not saved.
			net.pelnono.app.pos.common.dtos.CashDrawerDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			setCashdrawertbl(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
	}		

	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawercoin() {
		return cashdrawercoin;
	}
	
	/**
	 * No null check. Call this only while a coin DTO is held.
	 */
	public String getCashdrawercoinId(){
		return cashdrawercoin.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a coin DTO must already be held.
	 */
	public void setCashdrawercoinDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawercoin.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	public String getCashdrawercoinName() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getName();
		}
		return null;
	}
	
	public void setCashdrawercoinName(String name) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	/**
	 * Returns 0.0 when no coin DTO is held, the same as a stored zero factor.
	 */
	public double getCashdrawercoinFactor() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getFactor();
		}
		return 0.0;
	}
	
	public void setCashdrawercoinFactor(double factor) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinOrdering() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getOrdering();
		}
		return 0;
	}
	
	public void setCashdrawercoinOrdering(int ordering) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	/**
	 * Returns 0 when no coin DTO is held, the same as a stored zero amount.
	 */
	public int getCashdrawercoinAmount() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getAmount();
		}
		return 0;
	}
	
	public void setCashdrawercoinAmount(int amount) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinContentOfRoll() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getContentOfRoll();
		}
		return 0;
	}
	
	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinNumberOfRolls() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getNumberOfRolls();
		}
		return 0;
	}
	
	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinNof() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getNof();
		}
		return 0;
	}
	
	public void setCashdrawercoinNof(int nof) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	// fire property change for the whole CashDrawerCoinDto
	public void setCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) {
		// Same notification scheme as the other whole-DTO setters. A wrong argument type fails in
		// this log call before the field changes.
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin,(net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
		final net.pelnono.app.pos.common.dtos.CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ", old, cashdrawercoin);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).update((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			// The coin is reloaded after update so that generated ids are visible. A failed update
			// skips this step and leaves the held coin unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerCoinDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			setCashdrawercoin(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. It only replaces the held coin with the stored state and notifies
			// listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerCoinDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			setCashdrawercoin(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
	}		

	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawerbill() {
		return cashdrawerbill;
	}
	
	/**
	 * No null check. Call this only while a bill DTO is held.
	 */
	public String getCashdrawerbillId(){
		return cashdrawerbill.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a bill DTO must already be held.
	 */
	public void setCashdrawerbillDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawerbill.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	public String getCashdrawerbillName() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getName();
		}
		return null;
	}
	
	public void setCashdrawerbillName(String name) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	/**
	 * Returns 0.0 when no bill DTO is held, the same as a stored zero factor.
	 */
	public double getCashdrawerbillFactor() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getFactor();
		}
		return 0.0;
	}
	
	public void setCashdrawerbillFactor(double factor) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillOrdering() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getOrdering();
		}
		return 0;
	}
	
	public void setCashdrawerbillOrdering(int ordering) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillAmount() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getAmount();
		}
		return 0;
	}
	
	public void setCashdrawerbillAmount(int amount) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillNof() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getNof();
		}
		return 0;
	}
	
	public void setCashdrawerbillNof(int nof) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setNof(nof);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	// fire property change for the whole CashDrawerBillDto
	public void setCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) {
		// Same notification scheme as the other whole-DTO setters. A wrong argument type fails in
		// this log call before the field changes.
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill,(net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
		final net.pelnono.app.pos.common.dtos.CashDrawerBillDto old = this.cashdrawerbill;
		this.cashdrawerbill = (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) cashdrawerbill;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerbill", old, cashdrawerbill);
				log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old, cashdrawerbill);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).update((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			// The bill is reloaded after update so that generated ids are visible. A failed update
			// skips this step and leaves the held bill unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerBillDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			setCashdrawerbill(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. It only replaces the held bill with the stored state and notifies
			// listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerBillDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			setCashdrawerbill(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).delete((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
	}		

	/**
	 * The sum DTO is exposed only through this getter, its id, two relation setters and the name
	 * accessors. Unlike the other four DTOs, this class has no whole-DTO setter, update, reload or
	 * delete for it.
	 */
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawersum() {
		return cashdrawersum;
	}
	
	/**
	 * No null check. Call this only while a sum DTO is held.
	 */
	public String getCashdrawersumId(){
		return cashdrawersum.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a sum DTO must already be held.
	 */
	public void setCashdrawersumDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawersum.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	/**
	 * The argument must be a CashPaymentMethodDto, and a sum DTO must already be held.
	 */
	public void setCashdrawersumMethod(org.eclipse.osbp.dsl.common.datatypes.IDto method) {
			cashdrawersum.setMethod((net.pelnono.app.pos.common.dtos.CashPaymentMethodDto)method);
	}

	/**
	 * Returns null when no sum DTO is held, the same as a stored null name.
	 */
	public String getCashdrawersumName() {
		if (cashdrawersum != null){
			return cashdrawersum.getName();
		}
		return null;
	}
	
	public void setCashdrawersumName(String name) {
		if (cashdrawersum != null) {
			cashdrawersum.setName(name);
		} else {
			log.debug("cashdrawersumService is null!");
		}

	}

	
	// BEAN
	
	public int getCashdrawersumOrdering() {
		// With no cash drawer sum held, getters return a neutral value (0, 0.0 or false) instead
		// of failing.
		if(cashdrawersum!=null){
			return cashdrawersum.getOrdering();
		}
		return 0;
	}	
	
	/**
	 * With no cash drawer sum held, the value is dropped and only a debug line is written; the
	 * message names the service, but the check is on the held DTO.
	 */
	public void setCashdrawersumOrdering(int ordering) {
		if(cashdrawersum!=null){
			cashdrawersum.setOrdering(ordering);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

	public Double getCashdrawersumAmount() {
		if(cashdrawersum!=null){
			return cashdrawersum.getAmount();
		}
		return 0.0;
	}	
	
	public void setCashdrawersumAmount(Double amount) {
		if(cashdrawersum!=null){
			cashdrawersum.setAmount(amount);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void addToCashdrawersumPayments(IDto payments) {
		// Unlike the bean accessors there is no null guard: with no cash drawer sum held this
		// throws, and a DTO of another type fails the cast.
		cashdrawersum.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashdrawersumPayments(IDto payments){
		cashdrawersum.removeFromPayments((CashPaymentDto)payments);		
	}


	// BEAN
	
	public boolean getCashdrawersumLocked() {
		if(cashdrawersum!=null){
			return cashdrawersum.getLocked();
		}
		// Boolean.FALSE is unboxed, so callers always get a primitive false.
		return Boolean.FALSE;
	}	
	
	public void setCashdrawersumLocked(boolean locked) {
		if(cashdrawersum!=null){
			cashdrawersum.setLocked(locked);
		}else{
			log.debug("cashdrawersumService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void setCashdrawersumDifference(IDto difference) {
		// No null guard; a difference that is not a CashPaymentDto fails the cast.
		cashdrawersum.setDifference((CashPaymentDto)difference);
	}





	public void setCashdrawersum(IDto cashdrawersum) {
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}",this.cashdrawersum,(CashDrawerSumDto)cashdrawersum);
		// Captured before the field is overwritten so the event can report the previous value.
		final CashDrawerSumDto old = this.cashdrawersum;
		this.cashdrawersum = (CashDrawerSumDto)cashdrawersum;
		//BEGIN notification
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The runnable reads this call's parameter, not the field, so a queued event still
				// carries this value even if another set happens before the queue runs.
				pcs.firePropertyChange("cashdrawersum", old,
						cashdrawersum);
				log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ",old,
						cashdrawersum);
			}
		};
		// In async mode the event is only queued and the field is already updated, so readers can
		// see the new DTO before listeners are told; exceptions from queued runs are not caught
		// here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed, so the assignment above is
			// never undone by it.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update must come before reload so the reload returns the stored state; the reloaded copy
	 * then replaces the held DTO and fires a change.
	 */
	public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException{
		((IDTOService<CashDrawerSumDto>)this.dtoServices.
			get("cashdrawersum")).
			update((CashDrawerSumDto) cashdrawersum);		

//		refresh cashdrawersum start		
		cashdrawersum = 
			((IDTOService<CashDrawerSumDto>)this.dtoServices.
				get("cashdrawersum")).
				reload((CashDrawerSumDto) cashdrawersum);
		// The argument is replaced by the reloaded instance, so the held DTO is the service's
		// copy, not the one passed in.
		setCashdrawersum(cashdrawersum);
	}

	public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException{
		cashdrawersum = 
			((IDTOService<CashDrawerSumDto>)this.dtoServices.
				get("cashdrawersum")).
				reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(cashdrawersum);
	}

	/**
	 * Deleting does not clear the held cash drawer sum; it keeps pointing at the deleted record
	 * until something else is set.
	 */
	public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>)this.dtoServices.
			get("cashdrawersum")).
			delete((CashDrawerSumDto)cashdrawersum);
	}

	
	// BEAN
	
	public IDto getCashpay() {
		return this.cashpay;
	}	
	
	public String getCashpayId() {
		// No null guard: calling this with no payment held throws a NullPointerException.
		return this.cashpay.getId();
	}

	public DateTime getCashpayNow() {
		if(cashpay!=null){
			// Joda treats a null date as the current instant, so a payment without a stored time
			// reads as now.
			return new DateTime(cashpay.getNow());
		}
		return null;
	}	
	
	public void setCashpayNow(DateTime now) {
		if(cashpay!=null){
			// A null argument throws here while a payment is held, because toDate is called on it.
			cashpay.setNow(now.toDate());
		}else{
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * The 0.0 default applies only when no payment is held; a held payment with no amount can
	 * still return null.
	 */
	public Double getCashpayAmount() {
		if(cashpay!=null){
			return cashpay.getAmount();
		}
		return 0.0;
	}	
	
	public void setCashpayAmount(Double amount) {
		if(cashpay!=null){
			cashpay.setAmount(amount);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if(cashpay!=null){
			return cashpay.getReceipt();
		}
		return null;
	}	
	
	public void setCashpayReceipt(String receipt) {
		if(cashpay!=null){
			cashpay.setReceipt(receipt);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public int getCashpayCardTypeID() {
		if(cashpay!=null){
			return cashpay.getCardTypeID();
		}
		return 0;
	}	
	
	public void setCashpayCardTypeID(int cardTypeID) {
		if(cashpay!=null){
			cashpay.setCardTypeID(cardTypeID);
		}else{
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if(cashpay!=null){
			return cashpay.getRegisterdrawer();
		}
		return null;
	}	
	
	public void setCashpayRegisterdrawer(String registerdrawer) {
		if(cashpay!=null){
			cashpay.setRegisterdrawer(registerdrawer);
		}else{
			log.debug("cashpayService is null!");
		}
	}

		
	// REFERENCE

	
	public void setCashpaySlip(IDto slip) {
		// Reference setters share the containment rule: no null check on the held payment, and the
		// argument must be the named DTO type.
		cashpay.setSlip((CashSlipDto)slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		cashpay.setMethodOfPayment((CashPaymentMethodDto)methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto)drawer);
	}

	public void setCashpayCurency(IDto curency) {
		cashpay.setCurency((CurrencyDto)curency);
	}


	// BEAN
	
	public String getCashpaySignatureBitmap() {
		if(cashpay!=null){
			return cashpay.getSignatureBitmap();
		}
		return null;
	}	
	
	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if(cashpay!=null){
			cashpay.setSignatureBitmap(signatureBitmap);
		}else{
			log.debug("cashpayService is null!");
		}
	}

		
	// REFERENCE

	
	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto)close);
	}

	/**
	 * Closecount holds CashDrawerSumDto entries, the same type as the single close reference
	 * above.
	 */
	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto)closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount){
		cashpay.removeFromClosecount((CashDrawerSumDto)closecount);		
	}



	/**
	 * Same notification path as setCashdrawersum: old value captured first, then sync or queued
	 * firing depending on fireAsync.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}",this.cashpay,(CashPaymentDto)cashpay);
		final CashPaymentDto old = this.cashpay;
		this.cashpay = (CashPaymentDto)cashpay;
		//BEGIN notification
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpay", old,
						cashpay);
				log.debug("firePropertyChange(\"cashpay\",{},{} - done ",old,
						cashpay);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same update-then-reload order as for the cash drawer sum; the held payment becomes the
	 * reloaded instance.
	 */
	public void updateCashpay(IDto cashpay) throws DtoServiceException{
		((IDTOService<CashPaymentDto>)this.dtoServices.
			get("cashpay")).
			update((CashPaymentDto) cashpay);		

//		refresh cashpay start		
		cashpay = 
			((IDTOService<CashPaymentDto>)this.dtoServices.
				get("cashpay")).
				reload((CashPaymentDto) cashpay);
		setCashpay(cashpay);
	}

	public void reloadCashpay(IDto cashpay) throws DtoServiceException{
		cashpay = 
			((IDTOService<CashPaymentDto>)this.dtoServices.
				get("cashpay")).
				reload((CashPaymentDto) cashpay);
		setCashpay(cashpay);
	}

	/**
	 * The held payment is left in place after deletion.
	 */
	public void deleteCashpay(IDto cashpay) throws DtoServiceException {
		((IDTOService<CashPaymentDto>)this.dtoServices.
			get("cashpay")).
			delete((CashPaymentDto)cashpay);
	}

	
	// BEAN
	
	public IDto getCashslipchk() {
		return this.cashslipchk;
	}	
	
	public String getCashslipchkId() {
		// No null guard: this throws when no cash slip is held, while every other cash slip getter
		// returns a default.
		return this.cashslipchk.getId();
	}

	public String getCashslipchkCurrentDay() {
		if(cashslipchk!=null){
			return cashslipchk.getCurrentDay();
		}
		return null;
	}	
	
	public void setCashslipchkCurrentDay(String currentDay) {
		if(cashslipchk!=null){
			cashslipchk.setCurrentDay(currentDay);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public DateTime getCashslipchkNow() {
		if(cashslipchk!=null){
			// As with the payment time, a slip without a stored time reads as the current instant.
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}	
	
	public void setCashslipchkNow(DateTime now) {
		if(cashslipchk!=null){
			cashslipchk.setNow(now.toDate());
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if(cashslipchk!=null){
			return cashslipchk.getCashier();
		}
		return null;
	}	
	
	public void setCashslipchkCashier(String cashier) {
		if(cashslipchk!=null){
			cashslipchk.setCashier(cashier);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Boxed totals default to 0.0 only when no slip is held; a held slip may still return null.
	 */
	public Double getCashslipchkTotal() {
		if(cashslipchk!=null){
			return cashslipchk.getTotal();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTotal(Double total) {
		if(cashslipchk!=null){
			cashslipchk.setTotal(total);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if(cashslipchk!=null){
			return cashslipchk.getWeight();
		}
		return 0.0;
	}	
	
	public void setCashslipchkWeight(double weight) {
		if(cashslipchk!=null){
			cashslipchk.setWeight(weight);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkSerial() {
		if(cashslipchk!=null){
			return cashslipchk.getSerial();
		}
		// A serial of 0 is also what a missing slip reports, so 0 alone does not show that a slip
		// exists.
		return 0;
	}	
	
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk!=null){
			cashslipchk.setSerial(serial);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPayed() {
		if(cashslipchk!=null){
			return cashslipchk.getPayed();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk!=null){
			cashslipchk.setPayed(payed);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if(cashslipchk!=null){
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk!=null){
			cashslipchk.setPrinted(printed);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if(cashslipchk!=null){
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk!=null){
			cashslipchk.setExported(exported);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkAccounting() {
		if(cashslipchk!=null){
			return cashslipchk.getAccounting();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkAccounting(boolean accounting) {
		if(cashslipchk!=null){
			cashslipchk.setAccounting(accounting);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk!=null){
			cashslipchk.setTaxIncluded(taxIncluded);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if(cashslipchk!=null){
			return cashslipchk.getRebate();
		}
		return 0.0;
	}	
	
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk!=null){
			cashslipchk.setRebate(rebate);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// CONTAINMENT

	

	public void addToCashslipchkPassedon(IDto passedon) {
		// Passedon and positions both take CashPositionDto and have no null guard on the held
		// slip.
		cashslipchk.addToPassedon((CashPositionDto)passedon);
	}

	public void removeFromCashslipchkPassedon(IDto passedon){
		cashslipchk.removeFromPassedon((CashPositionDto)passedon);		
	}


		
	// CONTAINMENT

	

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto)positions);
	}

	public void removeFromCashslipchkPositions(IDto positions){
		cashslipchk.removeFromPositions((CashPositionDto)positions);		
	}


	// REFERENCE

	
	public void setCashslipchkCustomer(IDto customer) {
		cashslipchk.setCustomer((McustomerDto)customer);
	}

	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto)register);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto)drawer);
	}


	// CONTAINMENT

	

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashslipchkPayments(IDto payments){
		cashslipchk.removeFromPayments((CashPaymentDto)payments);		
	}


	// CONTAINMENT

	

	public void addToCashslipchkTaxes(IDto taxes) {
		cashslipchk.addToTaxes((CashSlipTaxDto)taxes);
	}

	public void removeFromCashslipchkTaxes(IDto taxes){
		cashslipchk.removeFromTaxes((CashSlipTaxDto)taxes);		
	}


	// BEAN
	
	public Date getCashslipchkTaxDate() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxDate();
		}
		// Date and status getters return null, not a default, when no slip is held.
		return null;
	}	
	
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk!=null){
			cashslipchk.setTaxDate(taxDate);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk!=null){
			return cashslipchk.getStatus();
		}
		return null;
	}	
	
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk!=null){
			cashslipchk.setStatus(status);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public int getCashslipchkReceipt() {
		if(cashslipchk!=null){
			return cashslipchk.getReceipt();
		}
		return 0;
	}	
	
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk!=null){
			cashslipchk.setReceipt(receipt);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public int getCashslipchkTransferState() {
		if(cashslipchk!=null){
			return cashslipchk.getTransferState();
		}
		return 0;
	}	
	
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk!=null){
			cashslipchk.setTransferState(transferState);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk!=null){
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}	
	
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk!=null){
			cashslipchk.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public String getCashslipchkExtClass() {
		if(cashslipchk!=null){
			return cashslipchk.getExtClass();
		}
		return null;
	}	
	
	public void setCashslipchkExtClass(String extClass) {
		if(cashslipchk!=null){
			cashslipchk.setExtClass(extClass);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_1() {
		// Rates are primitive doubles while the tax amounts below are boxed Doubles, so only the
		// amounts can come back null from a held slip.
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTax_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxNet_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTot_1();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTax_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxNet_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxTot_2();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk!=null){
			cashslipchk.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public double getCashslipchkTaxRate_3() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxRate_3();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk!=null){
			cashslipchk.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

		
	// BEAN
	
	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk!=null){
			return cashslipchk.getTaxSum_3();
		}
		return 0.0;
	}	
	
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk!=null){
			cashslipchk.setTaxSum_3(taxSum_3);
		}else{
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * The cashslipchk accessors share one rule. With no slip held, getters return 0.0, 0 or null
	 * and setters drop the value after a debug log. A returned 0.0 therefore cannot tell a missing
	 * slip from a real zero. The default covers only a missing slip, not a missing value inside
	 * one.
	 */
	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_3();
		else
			return 0.0;
	}

	/**
	 * The value is discarded, not kept for a later slip. Setting fields before setCashslipchk
	 * loses them.
	 */
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_3(taxTax_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_3();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_3(taxNet_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_3();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_3(taxTot_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxRate_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxRate_4(taxRate_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxSum_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxSum_4(taxSum_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_4(taxTax_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_4(taxNet_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_4(taxTot_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxRate_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxRate_5(taxRate_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxSum_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxSum_5(taxSum_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_5(taxTax_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_5(taxNet_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_5(taxTot_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax(taxTax);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet(taxNet);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null)
			return cashslipchk.getNetSum();
		else
			return 0.0;
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null)
			cashslipchk.setNetSum(netSum);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null)
			return cashslipchk.getSales();
		else
			return 0.0;
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null)
			cashslipchk.setSales(sales);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null)
			return cashslipchk.getClaims();
		else
			return 0.0;
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null)
			cashslipchk.setClaims(claims);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPostponed() {
		if (cashslipchk != null)
			return cashslipchk.getPostponed();
		else
			return 0.0;
	}

	public void setCashslipchkPostponed(Double postponed) {
		if (cashslipchk != null)
			cashslipchk.setPostponed(postponed);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkScore() {
		if (cashslipchk != null)
			return cashslipchk.getScore();
		else
			return 0;
	}

	public void setCashslipchkScore(int score) {
		if (cashslipchk != null)
			cashslipchk.setScore(score);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkUpdcnt() {
		if (cashslipchk != null)
			return cashslipchk.getUpdcnt();
		else
			return 0;
	}

	public void setCashslipchkUpdcnt(int updcnt) {
		if (cashslipchk != null)
			cashslipchk.setUpdcnt(updcnt);
		else
			log.debug("cashslipchkService is null!");
	}

	/**
	 * String accessors return null, not an empty string, when no slip is held.
	 */
	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_1();
		else
			return null;
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_1(payMeth_1);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_1();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_1(payTot_1);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_2();
		else
			return null;
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_2(payMeth_2);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_2();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_2(payTot_2);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_3();
		else
			return null;
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_3(payMeth_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_3();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_3(payTot_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null)
			return cashslipchk.getPayRet();
		else
			return 0.0;
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null)
			cashslipchk.setPayRet(payRet);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null)
			return cashslipchk.getSignature();
		else
			return null;
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null)
			cashslipchk.setSignature(signature);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null)
			return cashslipchk.getArchiveId();
		else
			return null;
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null)
			cashslipchk.setArchiveId(archiveId);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null)
			return cashslipchk.getBarcode();
		else
			return null;
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null)
			cashslipchk.setBarcode(barcode);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null)
			return cashslipchk.getSdId();
		else
			return null;
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null)
			cashslipchk.setSdId(sdId);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null)
			return cashslipchk.getSdCode();
		else
			return null;
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null)
			cashslipchk.setSdCode(sdCode);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null)
			return cashslipchk.getSdCounter();
		else
			return null;
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null)
			cashslipchk.setSdCounter(sdCounter);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null)
			return cashslipchk.getSdData();
		else
			return null;
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null)
			cashslipchk.setSdData(sdData);
		else
			log.debug("cashslipchkService is null!");
	}

	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null)
			return cashslipchk.getTimestampStartUnixTime();
		else
			return 0;
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null)
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		else
			log.debug("cashslipchkService is null!");
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null)
			return cashslipchk.getTimestampEndUnixTime();
		else
			return 0;
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null)
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdQr() {
		if (cashslipchk != null)
			return cashslipchk.getSdQr();
		else
			return null;
	}

	public void setCashslipchkSdQr(String sdQr) {
		if (cashslipchk != null)
			cashslipchk.setSdQr(sdQr);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null)
			return cashslipchk.getStatusIndex();
		else
			return 0;
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null)
			cashslipchk.setStatusIndex(statusIndex);
		else
			log.debug("cashslipchkService is null!");
	}

	/**
	 * Replaces the held cashslipchk and reports the change to property listeners. The argument is
	 * cast while the debug log is built, so anything other than a CashSlipDto throws
	 * ClassCastException before the field is touched.
	 */
	public void setCashslipchk(final IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk,
				(CashSlipDto) cashslipchk);
		final CashSlipDto old = this.cashslipchk;
		// The field is assigned before any listener runs, so listeners that read back through this
		// provider already see the new slip.
		this.cashslipchk = (CashSlipDto) cashslipchk;
		// The old value is captured in a local, not read from the field when the listener runs. A
		// queued notification therefore still reports the right pair even if another set happens
		// before the queue is drained.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ",
						old, cashslipchk);
			}
		};
		// With fireAsync the notification only goes into the queue, so listeners run after this
		// method returns. A listener exception in that path is not caught here.
		if (fireAsync)
			queue.add(r);
		else {
			// In the synchronous path a failing listener is logged and swallowed. The new value
			// stays assigned and the caller does not see the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered as "cashslipchk", then holds and announces a
	 * fresh copy. If update throws, the held slip and the listeners are left unchanged.
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.update((CashSlipDto) cashslipchk);
		// The reload must follow the update so the held instance reflects what was stored, not the
		// object the caller passed in.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Holds and announces the stored state of the given slip, dropping any unsaved edits made to
	 * it.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Only deletes through the service. The held cashslipchk is not cleared and no property change
	 * is fired, so it can still point at the deleted slip until setCashslipchk is called.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.delete((CashSlipDto) cashslipchk);
	}

	/**
	 * Returns the held instance itself. Edits made through it, like every cashslipdto setter here,
	 * reach no property listener.
	 */
	public IDto getCashslipdto() {
		return cashslipdto;
	}

	/**
	 * Unlike the other accessors this has no null guard: it throws NullPointerException when no
	 * cashslipdto is held.
	 */
	public String getCashslipdtoId() {
		return ((CashSlipDto) cashslipdto).getId();
	}

	/**
	 * The cashslipdto accessors follow the same defaults as the cashslipchk ones. These setters
	 * only change the held object and do not notify listeners.
	 */
	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null)
			return cashslipdto.getCurrentDay();
		else
			return null;
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null)
			cashslipdto.setCurrentDay(currentDay);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Joda-Time reads a null instant as the current time. If the held slip has no date, this
	 * returns now rather than null; null comes back only when no slip is held.
	 */
	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null)
			return new DateTime(cashslipdto.getNow());
		else
			return null;
	}

	/**
	 * A null argument throws NullPointerException from toDate() when a slip is held. This setter
	 * cannot clear the date.
	 */
	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null)
			cashslipdto.setNow(now.toDate());
		else
			log.debug("cashslipdtoService is null!");
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null)
			return cashslipdto.getCashier();
		else
			return null;
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null)
			cashslipdto.setCashier(cashier);
		else
			log.debug("cashslipdtoService is null!");
	}

	public Double getCashslipdtoTotal() {
		if (cashslipdto != null)
			return cashslipdto.getTotal();
		else
			return 0.0;
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null)
			cashslipdto.setTotal(total);
		else
			log.debug("cashslipdtoService is null!");
	}

	public double getCashslipdtoWeight() {
		if (cashslipdto != null)
			return cashslipdto.getWeight();
		else
			return 0.0;
	}

	public void setCashslipdtoWeight(double weight) {
		if (cashslipdto != null)
			cashslipdto.setWeight(weight);
		else
			log.debug("cashslipdtoService is null!");
	}

	public long getCashslipdtoSerial() {
		if (cashslipdto != null)
			return cashslipdto.getSerial();
		else
			return 0;
	}

	public void setCashslipdtoSerial(long serial) {
		if (cashslipdto != null)
			cashslipdto.setSerial(serial);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed, so a missing slip reads as false, the same as a slip with the flag
	 * cleared.
	 */
	public boolean getCashslipdtoPayed() {
		if (cashslipdto != null)
			return cashslipdto.getPayed();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoPayed(boolean payed) {
		if (cashslipdto != null)
			cashslipdto.setPayed(payed);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoPrinted() {
		if (cashslipdto != null)
			return cashslipdto.getPrinted();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoPrinted(boolean printed) {
		if (cashslipdto != null)
			cashslipdto.setPrinted(printed);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoExported() {
		if (cashslipdto != null)
			return cashslipdto.getExported();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoExported(boolean exported) {
		if (cashslipdto != null)
			cashslipdto.setExported(exported);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoAccounting() {
		if (cashslipdto != null)
			return cashslipdto.getAccounting();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoAccounting(boolean accounting) {
		if (cashslipdto != null)
			cashslipdto.setAccounting(accounting);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoTaxIncluded() {
		if (cashslipdto != null)
			return cashslipdto.getTaxIncluded();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if (cashslipdto != null)
			cashslipdto.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipdtoService is null!");
	}

	public Double getCashslipdtoRebate() {
		if (cashslipdto != null)
			return cashslipdto.getRebate();
		else
			return 0.0;
	}

	public void setCashslipdtoRebate(Double rebate) {
		if (cashslipdto != null)
			cashslipdto.setRebate(rebate);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Changes the held cashslipdto in place and fires no property change. It throws
	 * NullPointerException when no slip is held, and ClassCastException for anything other than a
	 * CashPositionDto.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		((CashSlipDto) cashslipdto).addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipdtoPassedon(IDto passedon) {
		((CashSlipDto) cashslipdto)
				.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * Same rules as the passedon methods: a slip must be held, the element must be a
	 * CashPositionDto, and listeners are not notified.
	 */
	public void addToCashslipdtoPositions(IDto positions) {
		((CashSlipDto) cashslipdto).addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipdtoPositions(IDto positions) {
		((CashSlipDto) cashslipdto)
				.removeFromPositions((CashPositionDto) positions);
	}

	public long getCashslipdtoTimestampStartUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			// Without a held slip the value is discarded and only a debug line records it. The
			// other property setters of both slips behave the same way.
			log.debug("cashslipdtoService is null!");
		}
	}

	public long getCashslipdtoTimestampEndUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoSdQr() {
		if (cashslipdto != null) {
			return cashslipdto.getSdQr();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipdtoSdQr(String sdQr) {
		if (cashslipdto != null) {
			cashslipdto.setSdQr(sdQr);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoStatusIndex() {
		if (cashslipdto != null) {
			return cashslipdto.getStatusIndex();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoStatusIndex(int statusIndex) {
		if (cashslipdto != null) {
			cashslipdto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public void setCashslipdto(final IDto cashslipdto) {
		// The cast here already throws ClassCastException for an IDto that is not a CashSlipDto,
		// before the field changes or any event fires. A null argument passes.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto, (CashSlipDto) cashslipdto);
		// The previous value is captured before the field is overwritten, because listeners
		// receive it as the old value of the change event.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value comes from the parameter, which shadows the field. A queued
				// notification therefore reports the DTO passed to this call, even if the field
				// has been replaced again before the queue runs.
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old, cashslipdto);
			}
		};
		// With fireAsync the event is only queued while the field is already updated, so listeners
		// may run after this method returns. Otherwise they run now on the calling thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener must not abort the caller, so its exception is logged and
			// dropped. Queued notifications are not covered by this catch.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the given slip, reloads it and makes the reloaded instance current. If the service
	 * throws DtoServiceException during the update, the held slip stays unchanged.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).update((CashSlipDto) cashslipdto);
		// Reloading after the update replaces the held instance with the persisted state. Passing
		// it through setCashslipdto fires the property change for listeners.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto"))
				.reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}

	/**
	 * Replaces the held slip with what the service returns for the given slip and announces the
	 * change.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto"))
				.reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}

	/**
	 * Deletes through the service only. The held cashslipdto and its listeners are left as they
	 * are.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).delete((CashSlipDto) cashslipdto);
	}

	public IDto getCashslipsafedto() {
		return cashslipsafedto;
	}

	/**
	 * Unlike the other getters this one has no null guard and requires cashslipsafedto to be set.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}

	public String getCashslipsafedtoCurrentDay() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public DateTime getCashslipsafedtoNow() {
		if (cashslipsafedto != null) {
			// Joda treats a null instant as the current time, so a slip with no date reads as now
			// here. Each call wraps a new DateTime around the stored Date.
			return new DateTime(cashslipsafedto.getNow());
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoNow(DateTime now) {
		if (cashslipsafedto != null) {
			// Requires a non-null now whenever a slip is held, since toDate() is called on it.
			cashslipsafedto.setNow(now.toDate());
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public String getCashslipsafedtoCashier() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoCashier(String cashier) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCashier(cashier);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTotal() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTotal();
		} else {
			// The boxed amount getters return 0.0 rather than null when no slip is held, so
			// callers cannot tell a missing slip from a zero amount.
			return 0.0;
		}
	}

	public void setCashslipsafedtoTotal(Double total) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTotal(total);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoWeight() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getWeight();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoWeight(double weight) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setWeight(weight);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public long getCashslipsafedtoSerial() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSerial();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoSerial(long serial) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSerial(serial);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoPayed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		} else {
			// Boolean.FALSE is unboxed to false, so without a slip every flag reads as false.
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoPayed(boolean payed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayed(payed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoPrinted() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoPrinted(boolean printed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPrinted(printed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoExported() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoExported(boolean exported) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setExported(exported);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoAccounting() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getAccounting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoAccounting(boolean accounting) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setAccounting(accounting);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoTaxIncluded() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoTaxIncluded(boolean taxIncluded) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoRebate() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoRebate(Double rebate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setRebate(rebate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * The collection and reference mutators from here on are unguarded. They require a held
	 * cashslipsafedto, and the cast throws ClassCastException for an IDto of another type, while a
	 * null argument passes the cast.
	 */
	public void addToCashslipsafedtoPassedon(final IDto passedon) {
		cashslipsafedto.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipsafedtoPassedon(final IDto passedon) {
		cashslipsafedto.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipsafedtoPositions(final IDto positions) {
		cashslipsafedto.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipsafedtoPositions(final IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipsafedtoCustomer(final IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto) customer);
	}

	public void setCashslipsafedtoRegister(final IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto) register);
	}

	public void setCashslipsafedtoDrawer(final IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipsafedtoPayments(final IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipsafedtoPayments(final IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipsafedtoTaxes(final IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipsafedtoTaxes(final IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipsafedtoTaxDate() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxDate();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoTaxDate(Date taxDate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public CashSlipState getCashslipsafedtoStatus() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getStatus();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoStatus(CashSlipState status) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setStatus(status);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public int getCashslipsafedtoReceipt() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getReceipt();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoReceipt(int receipt) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setReceipt(receipt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public int getCashslipsafedtoTransferState() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTransferState();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTransferState(int transferState) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTransferState(transferState);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoChargeLicences() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public String getCashslipsafedtoExtClass() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getExtClass();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoExtClass(String extClass) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setExtClass(extClass);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Tax values come in four numbered groups, each with a rate plus Sum, Tax, Net and Tot
	 * amounts. The rate is a primitive double with 0.0 as fallback, and the amounts are boxed
	 * Doubles that also fall back to 0.0.
	 */
	public double getCashslipsafedtoTaxRate_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_1();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_1(Double taxTax_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_1(Double taxSum_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_1(Double taxNet_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_1(Double taxTot_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_2();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_2(Double taxSum_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_2(Double taxTax_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_2(Double taxNet_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_2(Double taxTot_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_3();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_3(Double taxSum_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_3(Double taxTax_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_3(Double taxNet_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_3(Double taxTot_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_4();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_4(Double taxSum_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_4(Double taxTax_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_4(Double taxNet_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_4(Double taxTot_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	// getters and setters for POJO cashslipsafedto properties
	
	public int getCashslipsafedtoStatusIndex() {
		// With no slip, each getter returns a default (0, 0.0, 0L or null) instead of failing, so
		// callers cannot tell a missing slip from a real zero or empty value.
		if (cashslipsafedto != null) {
			return cashslipsafedto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipsafedtoStatusIndex(int statusIndex) {
		// With no slip, each setter drops the value and only logs at debug level; nothing is
		// stored for a slip assigned later.
		if (cashslipsafedto != null) {
			cashslipsafedto.setStatusIndex(statusIndex);
		} else {
			// The message names a service, but the check is on the held slip; all the slip setters
			// log this same text.
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public double getCashslipsafedtoTaxRate_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * The Double getters return a boxed 0.0 when there is no slip, so that path never yields null.
	 */
	public Double getCashslipsafedtoTaxSum_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_5(Double taxSum_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTax_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_5(Double taxTax_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxNet_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_5(Double taxNet_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTot_5() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_5(Double taxTot_5) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxTax() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax(Double taxTax) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoTaxNet() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet(Double taxNet) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoNetSum() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoNetSum(Double netSum) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setNetSum(netSum);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoSales() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoSales(Double sales) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSales(sales);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoClaims() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoClaims(Double claims) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setClaims(claims);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPostponed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPostponed(Double postponed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPostponed(postponed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoScore() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getScore();
		}
		return 0;
	}
	
	public void setCashslipsafedtoScore(int score) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setScore(score);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoUpdcnt() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * String getters return null rather than an empty string when there is no slip, so callers
	 * must check for null.
	 */
	public String getCashslipsafedtoPayMeth_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_1(String payMeth_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_1(Double payTot_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoPayMeth_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_2(String payMeth_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_2(Double payTot_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoPayMeth_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_3(String payMeth_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayTot_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_3(Double payTot_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public Double getCashslipsafedtoPayRet() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayRet(Double payRet) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayRet(payRet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSignature() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSignature();
		}
		return null;
	}
	
	public void setCashslipsafedtoSignature(String signature) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSignature(signature);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoArchiveId() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipsafedtoArchiveId(String archiveId) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoBarcode() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipsafedtoBarcode(String barcode) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setBarcode(barcode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdId() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdId();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdId(String sdId) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdId(sdId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdCode() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCode(String sdCode) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdCode(sdCode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdCounter() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCounter(String sdCounter) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdData() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdData();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdData(String sdData) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdData(sdData);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * With no slip this returns 0L, which reads as the Unix epoch if treated as a time.
	 */
	public long getCashslipsafedtoTimestampStartUnixTime() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTimestampStartUnixTime();
		}
		return 0L;
	}
	
	public void setCashslipsafedtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public long getCashslipsafedtoTimestampEndUnixTime() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTimestampEndUnixTime();
		}
		return 0L;
	}
	
	public void setCashslipsafedtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public String getCashslipsafedtoSdQr() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdQr(String sdQr) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSdQr(sdQr);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	// getters and setters for POJO cashpaymentmethod properties
	
	public String getCashpaymentmethodId() {
		// Unlike the other accessors this has no null guard, so it requires cashpaymentmethod to
		// be set and throws NullPointerException otherwise.
		return cashpaymentmethod.getId();
	}
	
	public String getCashpaymentmethodNum() {
		// With no payment method, each getter returns a default and each setter only logs at debug
		// level, just as for the slip.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNum();
		}
		return null;
	}
	
	public void setCashpaymentmethodNum(String num) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNum(num);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getName();
		}
		return null;
	}
	
	public void setCashpaymentmethodName(String name) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setName(name);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodAbreviation() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getAbreviation();
		}
		return null;
	}
	
	public void setCashpaymentmethodAbreviation(String abreviation) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public String getCashpaymentmethodImageName() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getImageName();
		}
		return null;
	}
	
	public void setCashpaymentmethodImageName(String imageName) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public int getCashpaymentmethodOrdering() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOrdering();
		}
		return 0;
	}
	
	public void setCashpaymentmethodOrdering(int ordering) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public double getCashpaymentmethodLowerLimit() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getLowerLimit();
		}
		return 0.0;
	}
	
	public void setCashpaymentmethodLowerLimit(double lowerLimit) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodNeedsDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getNeedsDrawer();
		}
		// Boolean.FALSE is unboxed to the primitive false for the boolean return type.
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodOpenDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodUseCashRecycler() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodPaymentTerminal() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodEpayGiftcards() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public void addToCashpaymentmethodCustomers(IDto customers) {
		// Requires cashpaymentmethod to be set and the argument to be an McustomerDto; a null
		// holder throws NullPointerException and another IDto type throws ClassCastException.
		cashpaymentmethod.addToCustomers((McustomerDto) customers);
	}
	
	public void removeFromCashpaymentmethodCustomers(IDto customers) {
		// Same preconditions as the add above: the holder must be set and the argument must be an
		// McustomerDto.
		cashpaymentmethod.removeFromCustomers((McustomerDto) customers);
	}
	
	public boolean getCashpaymentmethodChangeA() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getChangeA();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodChangeA(boolean changeA) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodClosing_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_show();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodClosing_show(boolean closing_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodClosing_count() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getClosing_count();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodClosing_count(boolean closing_count) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public boolean getCashpaymentmethodInout_show() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_show();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodInout_show(boolean inout_show) {
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	

	// getters and setters for DTO cashslipsafedto
	
	public void setCashslipsafedto(IDto cashslipsafedto) {
		// Logged before the assignment, so the first placeholder shows the slip being replaced and
		// the second the incoming one.
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}", this.cashslipsafedto, (CashSlipDto) cashslipsafedto);
		// Captured before the field is overwritten, so listeners receive the real previous value
		// rather than the new one twice.
		final CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto =  (CashSlipDto) cashslipsafedto;
		
		// notify listeners either queued or immediately
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Fires with the passed argument, not a fresh read of the field, so a later
				// assignment before a queued run does not change what this event reports.
				pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
				log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ", old, cashslipsafedto);
			}
		};	
		// When async, the event is only queued and listeners run later; the field already holds
		// the new slip, so reads made before the queue drains see the new value with no event yet.
		if(fireAsync){
			queue.add(r);
		}else{
			// On the immediate path a listener exception is logged and swallowed, so the
			// assignment above always stands and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}		
	}
	
	
	/**
	 * The update must come before the reload, or the reload would return the state from before
	 * this change. Replacing the held slip with the reloaded copy also notifies listeners through
	 * setCashslipsafedto.
	 */
	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException{
		((IDTOService) dtoServices.get("cashslipsafedto")).update((CashSlipDto) cashslipsafedto);
		// The second lookup of the "cashslipsafedto" service must return a CashSlipDto service;
		// any other DTO type fails the cast here.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipsafedto")).reload((CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * Replaces the held slip with the stored version and notifies listeners, discarding any
	 * unsaved changes made through the setters above.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipsafedto")).reload((CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * Only the stored slip is deleted; the held field is left unchanged and no property change is
	 * fired.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException{
		((IDTOService) dtoServices.get("cashslipsafedto")).delete((CashSlipDto) cashslipsafedto);
	}
	
	// getters and setters for DTO cashpaymentmethod
	
	public IDto getCashpaymentmethod() {
		// Returns the held instance itself, so changes a caller makes to it are seen by every
		// accessor here.
		return cashpaymentmethod;
	}

	// Getters and setters

	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodInout_count() {

		// The cashpaymentmethod getters and setters all follow this pattern: they read or write
		// straight through to the cached DTO and fire no change event. Only setCashpaymentmethod
		// notifies listeners, and nothing is persisted until updateCashpaymentmethod is called.
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getInout_count();
		}

		// Boolean.FALSE unboxes to false, so having no cached object looks the same as a stored
		// false.
		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodInout_count(boolean inout_count) {

		// With no cached object the value is dropped and only a debug line is written; the caller
		// gets no error. The log text names a service, but the reference checked is the cached
		// DTO.
		if (cashpaymentmethod != null) {
			cashpaymentmethod.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodBill() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBill();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodBill(boolean bill) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBill(bill);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodForward() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getForward();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodForward(boolean forward) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setForward(forward);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodDeposit() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDeposit();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDeposit(boolean deposit) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the DSFinV_PaymentTypes value from the cached service object
	 */
	public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}

		// Enum and String getters return null when nothing is cached, which callers cannot tell
		// apart from a property that is really null.
		return null;

	}

	/** 
	 * Sets the DSFinV_PaymentTypes value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodSignaturePad() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getSignaturePad();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodSignaturePad(boolean signaturePad) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the BillingMode value from the cached service object
	 */
	public BillingMode getCashpaymentmethodBillingMode() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getBillingMode();
		}

		return null;

	}

	/** 
	 * Sets the BillingMode value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodBillingMode(BillingMode billingMode) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodGeldKarte() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getGeldKarte();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodGeldKarte(boolean geldKarte) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodCheckonline() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getCheckonline();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodCheckonline(boolean checkonline) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodPtDecision() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getPtDecision();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodPtDecision(boolean ptDecision) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethodUsePin() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getUsePin();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodUsePin(boolean usePin) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	/**
	 * Unlike the property setters, this has no null guard. It requires a cached cashpaymentmethod
	 * and throws NullPointerException otherwise. Any argument other than a CashDrawerSumDto throws
	 * ClassCastException.
	 */
	public void addToCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}
	/**
	 * Same precondition as the sums methods, and the argument must be a CashDrawerSumInOutDto.
	 */
	public void addToCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethodSuminout(IDto suminout) {
		cashpaymentmethod.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethodDkname() {

		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDkname();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethod object
	 */
	public void setCashpaymentmethodDkname(String dkname) {

		if (cashpaymentmethod != null) {
			cashpaymentmethod.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Replaces the cached cashpaymentmethod and notifies listeners under the property name
	 * "cashpaymentmethod". Any IDto that is not a CashPaymentMethodDto fails the cast with a
	 * ClassCastException before the field changes. Null passes the cast and clears the cache;
	 * after that the guarded getters return defaults and the setters only log.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}", this.cashpaymentmethod,
				(CashPaymentMethodDto) cashpaymentmethod);
		// The old value must be captured before the assignment below, or the event would report
		// the new value as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod;
		Runnable r = new Runnable() {
			public void run() {
				// Fires with the parameter instead of re-reading the field. A queued notification
				// therefore still reports the value passed to this call, even if a later set has
				// replaced the field by the time the queue runs.
				pcs.firePropertyChange("cashpaymentmethod", old, cashpaymentmethod);
				log.debug("firePropertyChange(\"cashpaymentmethod\",{},{} - done ", old, cashpaymentmethod);
			};
		};
		// In asynchronous mode the event is only queued, so listeners may see it after this method
		// returns and after later changes. The field itself is already updated in both modes.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode a failing listener never reaches the caller. The field keeps the
			// new value even if notification stopped partway.
			try {
				// log and ignore the error
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the given DTO, then reloads it and caches the reloaded object. Update must come
	 * before reload, or the reload would return the stored state from before this change. If
	 * either call throws DtoServiceException, the cache is left as it was and no event fires.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {

		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);

		// after update we want the data in the cashpaymentmethod to be also fresh in the UI
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethod")).reload((CashPaymentMethodDto) cashpaymentmethod);

		// Going through setCashpaymentmethod fires the change event, so listeners receive the
		// reloaded object rather than the one passed in.
		setCashpaymentmethod(dto);

	}

	/**
	 * The cached object is replaced by whatever the service reloads, and the change event fires.
	 * In-place edits made through the setters below are lost unless they were saved first.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethod")).reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Only removes the stored record. The cached cashpaymentmethod is not cleared and no change
	 * event fires, so the getters keep returning the deleted object's values until something else
	 * is set.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}
	/**
	 * Returns the cached object itself, which is null until it is assigned. Changes made through
	 * the returned reference fire no change notification.
	 */
	public IDto getCashpaymentmethoddto() {
		return cashpaymentmethoddto;
	}

	/**
	 * Requires a cached cashpaymentmethoddto; unlike the other getters, there is no null check
	 * here.
	 */
	public String getCashpaymentmethoddtoId() {
		return cashpaymentmethoddto.getId();
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoNum() {

		// The cashpaymentmethoddto accessors mirror the cashpaymentmethod ones, but they read and
		// write only the cashpaymentmethoddto field, never cashpaymentmethod.
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNum();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoNum(String num) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNum(num);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoName() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getName();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoName(String name) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setName(name);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoAbreviation() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getAbreviation();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoAbreviation(String abreviation) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the String value from the cached service object
	 */
	public String getCashpaymentmethoddtoImageName() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getImageName();
		}

		return null;

	}

	/** 
	 * Sets the String value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoImageName(String imageName) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the int value from the cached service object
	 */
	public int getCashpaymentmethoddtoOrdering() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOrdering();
		}

		// 0 is returned both when nothing is cached and when the stored ordering is 0.
		return 0;

	}

	/** 
	 * Sets the int value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoOrdering(int ordering) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the double value from the cached service object
	 */
	public double getCashpaymentmethoddtoLowerLimit() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}

		// Likewise 0d means either no cached object or a stored lower limit of 0.
		return 0d;

	}

	/** 
	 * Sets the double value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoNeedsDrawer() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoOpenDrawer() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOpenDrawer();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoOpenDrawer(boolean openDrawer) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoUseCashRecycler() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUseCashRecycler();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoUseCashRecycler(boolean useCashRecycler) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoPaymentTerminal() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPaymentTerminal();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoPaymentTerminal(boolean paymentTerminal) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoEpayGiftcards() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getEpayGiftcards();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoEpayGiftcards(boolean epayGiftcards) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Requires a cached cashpaymentmethoddto and a McustomerDto argument; there is no null guard.
	 */
	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoChangeA() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getChangeA();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoChangeA(boolean changeA) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoClosing_show() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_show();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoClosing_show(boolean closing_show) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoClosing_count() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_count();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoClosing_count(boolean closing_count) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoInout_show() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_show();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoInout_show(boolean inout_show) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoInout_count() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_count();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoInout_count(boolean inout_count) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoBill() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBill();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoBill(boolean bill) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBill(bill);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoForward() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getForward();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoForward(boolean forward) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setForward(forward);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoDeposit() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoDeposit(boolean deposit) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the DSFinV_PaymentTypes value from the cached service object
	 */
	public DSFinV_PaymentTypes getCashpaymentmethoddtoDsfinvPaymentType() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDsfinvPaymentType();
		}

		return null;

	}

	/** 
	 * Sets the DSFinV_PaymentTypes value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoSignaturePad() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getSignaturePad();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoSignaturePad(boolean signaturePad) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the BillingMode value from the cached service object
	 */
	public BillingMode getCashpaymentmethoddtoBillingMode() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBillingMode();
		}

		return null;

	}

	/** 
	 * Sets the BillingMode value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoBillingMode(BillingMode billingMode) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoGeldKarte() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getGeldKarte();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoGeldKarte(boolean geldKarte) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoCheckonline() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getCheckonline();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoCheckonline(boolean checkonline) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoPtDecision() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPtDecision();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoPtDecision(boolean ptDecision) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Returns the boolean value from the cached service object
	 */
	public boolean getCashpaymentmethoddtoUsePin() {

		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUsePin();
		}

		return Boolean.FALSE;

	}

	/** 
	 * Sets the boolean value into the cashpaymentmethoddto object
	 */
	public void setCashpaymentmethoddtoUsePin(boolean usePin) {

		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}
	/**
	 * Same preconditions as the cashpaymentmethod sums methods, applied to the
	 * cashpaymentmethoddto field.
	 */
	public void addToCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethoddtoSuminout(IDto suminout) {
		// Relation helpers have no null guard. They require a held dto and an argument of the cast
		// type.
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	public String getCashpaymentmethoddtoDkname() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDkname();
		}
		return null;
	}

	/**
	 * Without a held dto the value is discarded and only a debug line is written. No exception
	 * reaches the caller.
	 */
	public void setCashpaymentmethoddtoDkname(String dkname) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Replaces the held payment method and notifies listeners. The argument must be a
	 * CashPaymentMethodDto or null, otherwise the cast throws ClassCastException and the field is
	 * left unchanged.
	 */
	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {

		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}",
				this.cashpaymentmethoddto, (CashPaymentMethodDto) cashpaymentmethoddto);

		// The old value must be read before the field is overwritten, or the event would report
		// the new value as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Inside run() this name is the captured method parameter, because it shadows the
				// field. A queued notification therefore reports the value passed to this call,
				// even if the field is reassigned before the queue runs.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}" + " - done ", old,
						cashpaymentmethoddto);
			}
		};
		// With fireAsync the event is only queued, so listeners see the change later than the
		// field assignment. Code right after this call must not expect listeners to have run.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener must not undo the assignment or break the caller. The
				// exception is logged and dropped, and the field keeps the new value.
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Persists first, then reloads, so the held instance and the event carry what the service
	 * stored rather than the caller's copy. If update throws, nothing is reloaded and the field
	 * keeps its previous value.
	 */
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.update((CashPaymentMethodDto) cashpaymentmethoddto);
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto"))
						.reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Replaces the held instance with a fresh copy from the service and fires a change event even
	 * if nothing differs.
	 */
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto"))
						.reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Deletes through the service only. The field is not cleared and no event fires, so the
	 * getters still return the deleted dto until a setter replaces it.
	 */
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}

	public IDto getCurrencytbl() {
		return this.currencytbl;
	}

	public String getCurrencytblId() {
		// Unlike the field getters, this has no null guard and throws NullPointerException when no
		// currency is held.
		return this.currencytbl.getId();
	}

	public String getCurrencytblName() {
		if (currencytbl != null) {
			return currencytbl.getName();
		}
		return null;
	}

	public void setCurrencytblName(String name) {
		if (currencytbl != null) {
			currencytbl.setName(name);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	public String getCurrencytblSymbol() {
		if (currencytbl != null) {
			return currencytbl.getSymbol();
		}
		return null;
	}

	public void setCurrencytblSymbol(String symbol) {
		if (currencytbl != null) {
			currencytbl.setSymbol(symbol);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	public void addToCurrencytblStores(IDto stores) {
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Same contract as setCashpaymentmethoddto. The old value is captured first, and the event is
	 * queued or run depending on fireAsync.
	 */
	public void setCurrencytbl(IDto currencytbl) {

		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);

		final CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{}" + " - done ", old,
						currencytbl);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Update, reload and replace, in that order, as for the payment method.
	 */
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		CurrencyDto dto = ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	public IDto getCashdrawersumdto() {
		return this.cashdrawersumdto;
	}

	/**
	 * Same rule as the other id getters: it throws when no drawer sum is held.
	 */
	public String getCashdrawersumdtoId() {
		return this.cashdrawersumdto.getId();
	}

	/**
	 * Setting a reference needs a held drawer sum. This throws NullPointerException otherwise.
	 */
	public void setCashdrawersumdtoDrawer(IDto drawer) {
		cashdrawersumdto.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersumdtoMethod(IDto method) {
		cashdrawersumdto.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersumdtoName() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getName();
		}
		return null;
	}

	public void setCashdrawersumdtoName(String name) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setName(name);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public int getCashdrawersumdtoOrdering() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getOrdering();
		}
		// Zero stands in for a missing dto as well as a real ordering of 0.
		return 0;
	}

	public void setCashdrawersumdtoOrdering(int ordering) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
		// With no drawer sum held this returns 0.0. Callers cannot tell that from a real zero
		// amount.
		return 0.0;
	}

	public void setCashdrawersumdtoAmount(Double amount) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public void addToCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.removeFromPayments((CashPaymentDto) payments);
	}

	public boolean getCashdrawersumdtoLocked() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getLocked();
		}
		// Boolean.FALSE is unboxed to false. A missing dto reads the same as an unlocked one.
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public void setCashdrawersumdtoDifference(IDto difference) {
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}

	/**
	 * Same notification contract as the other whole-dto setters. The drawer sum's field setters
	 * below do not fire events.
	 */
	public void setCashdrawersumdto(IDto cashdrawersumdto) {

		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}", this.cashdrawersumdto,
				(CashDrawerSumDto) cashdrawersumdto);

		final CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}" + " - done ", old,
						cashdrawersumdto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * The stored drawer sum is reloaded after update so that locked, amount and payments reflect
	 * the persisted state.
	 */
	public void updateCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.update((CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	public void reloadCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	public void deleteCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.delete((CashDrawerSumDto) cashdrawersumdto);
	}

	public IDto getCashslippayed() {
		return this.cashslippayed;
	}

	public String getCashslippayedId() {
		return this.cashslippayed.getId();
	}

	/**
	 * Field getters on the slip return a type default (null, 0, 0.0 or false) when no slip is
	 * held. Setters then do nothing.
	 */
	public String getCashslippayedCurrentDay() {
		if (cashslippayed != null) {
			return cashslippayed.getCurrentDay();
		}
		return null;
	}

	public void setCashslippayedCurrentDay(String currentDay) {
		if (cashslippayed != null) {
			cashslippayed.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			// Joda treats a null instant as the current time. If the slip has no stored date, this
			// returns now instead of null. Null is returned only when no slip is held.
			return new DateTime(cashslippayed.getNow());
		}
		return null;
	}

	public void setCashslippayedNow(DateTime now) {
		if (cashslippayed != null) {
			// The argument must be non-null while a slip is held, because toDate() is called on
			// it.
			cashslippayed.setNow(now.toDate());
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public String getCashslippayedCashier() {
		if (cashslippayed != null) {
			return cashslippayed.getCashier();
		}
		return null;
	}

	public void setCashslippayedCashier(String cashier) {
		if (cashslippayed != null) {
			cashslippayed.setCashier(cashier);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTotal() {
		if (cashslippayed != null) {
			return cashslippayed.getTotal();
		}
		return 0.0;
	}

	public void setCashslippayedTotal(Double total) {
		if (cashslippayed != null) {
			cashslippayed.setTotal(total);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedWeight() {
		if (cashslippayed != null) {
			return cashslippayed.getWeight();
		}
		return 0.0;
	}

	public void setCashslippayedWeight(double weight) {
		if (cashslippayed != null) {
			cashslippayed.setWeight(weight);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public long getCashslippayedSerial() {
		if (cashslippayed != null) {
			return cashslippayed.getSerial();
		}
		// A serial of 0 is also what a missing slip yields, so 0 cannot tell absent from real.
		return 0L;
	}

	public void setCashslippayedSerial(long serial) {
		if (cashslippayed != null) {
			cashslippayed.setSerial(serial);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedPayed() {
		if (cashslippayed != null) {
			return cashslippayed.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedPayed(boolean payed) {
		if (cashslippayed != null) {
			cashslippayed.setPayed(payed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedPrinted() {
		if (cashslippayed != null) {
			return cashslippayed.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedPrinted(boolean printed) {
		if (cashslippayed != null) {
			cashslippayed.setPrinted(printed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedExported() {
		if (cashslippayed != null) {
			return cashslippayed.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedExported(boolean exported) {
		if (cashslippayed != null) {
			cashslippayed.setExported(exported);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedAccounting() {
		if (cashslippayed != null) {
			return cashslippayed.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedAccounting(boolean accounting) {
		if (cashslippayed != null) {
			cashslippayed.setAccounting(accounting);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedTaxIncluded() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedTaxIncluded(boolean taxIncluded) {
		if (cashslippayed != null) {
			cashslippayed.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedRebate() {
		if (cashslippayed != null) {
			return cashslippayed.getRebate();
		}
		return 0.0;
	}

	public void setCashslippayedRebate(Double rebate) {
		if (cashslippayed != null) {
			cashslippayed.setRebate(rebate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public void addToCashslippayedPassedon(IDto passedon) {
		cashslippayed.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslippayedPassedon(IDto passedon) {
		cashslippayed.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslippayedPositions(IDto positions) {
		cashslippayed.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslippayedPositions(IDto positions) {
		cashslippayed.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslippayedCustomer(IDto customer) {
		cashslippayed.setCustomer((McustomerDto) customer);
	}

	public void setCashslippayedRegister(IDto register) {
		cashslippayed.setRegister((CashRegisterDto) register);
	}

	public void setCashslippayedDrawer(IDto drawer) {
		cashslippayed.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslippayedPayments(IDto payments) {
		cashslippayed.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslippayedPayments(IDto payments) {
		cashslippayed.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslippayedTaxes(IDto taxes) {
		cashslippayed.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslippayedTaxes(IDto taxes) {
		cashslippayed.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslippayedTaxDate() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxDate();
		}
		return null;
	}

	public void setCashslippayedTaxDate(Date taxDate) {
		if (cashslippayed != null) {
			cashslippayed.setTaxDate(taxDate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public CashSlipState getCashslippayedStatus() {
		if (cashslippayed != null) {
			return cashslippayed.getStatus();
		}
		return null;
	}

	public void setCashslippayedStatus(CashSlipState status) {
		if (cashslippayed != null) {
			cashslippayed.setStatus(status);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public int getCashslippayedReceipt() {
		if (cashslippayed != null) {
			return cashslippayed.getReceipt();
		}
		return 0;
	}

	public void setCashslippayedReceipt(int receipt) {
		if (cashslippayed != null) {
			cashslippayed.setReceipt(receipt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public int getCashslippayedTransferState() {
		if (cashslippayed != null) {
			return cashslippayed.getTransferState();
		}
		return 0;
	}

	public void setCashslippayedTransferState(int transferState) {
		if (cashslippayed != null) {
			cashslippayed.setTransferState(transferState);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedChargeLicences() {
		if (cashslippayed != null) {
			return cashslippayed.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedChargeLicences(boolean chargeLicences) {
		if (cashslippayed != null) {
			cashslippayed.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public String getCashslippayedExtClass() {
		if (cashslippayed != null) {
			return cashslippayed.getExtClass();
		}
		return null;
	}

	public void setCashslippayedExtClass(String extClass) {
		if (cashslippayed != null) {
			cashslippayed.setExtClass(extClass);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxRate_1(double taxRate_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The boxed Double getters may still return null if the held slip's own value is null. The 0.0
	 * default applies only when no slip is held.
	 */
	public Double getCashslippayedTaxTax_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxTax_1(Double taxTax_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxSum_1(Double taxSum_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxNet_1(Double taxNet_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxTot_1(Double taxTot_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_2();
		}
		return 0.0;
	}

	public void setCashslippayedTaxRate_2(double taxRate_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_2();
		}
		return 0.0;
	}

	/**
	 * Sets the double taxSum_2 to cashslippayed
	 */
	public void setCashslippayedTaxSum_2(Double taxSum_2) {
		// With no slip set the value is dropped and only logged at debug level, so the call never
		// fails and nothing reaches a store.
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_2 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_2() {
		// A missing slip reads as 0.0, so callers cannot tell "no slip" from a real zero. When a
		// slip is set, the boxed value from the dto is returned unchanged, so it may still be
		// null.
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_2 to cashslippayed
	 */
	public void setCashslippayedTaxTax_2(Double taxTax_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_2 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_2 to cashslippayed
	 */
	public void setCashslippayedTaxNet_2(Double taxNet_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_2 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_2 to cashslippayed
	 */
	public void setCashslippayedTaxTot_2(Double taxTot_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_3 from cashslippayed
	 */
	public double getCashslippayedTaxRate_3() {
		// The primitive return type means a missing slip and a zero rate look the same to callers.
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_3 to cashslippayed
	 */
	public void setCashslippayedTaxRate_3(double taxRate_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_3 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_3 to cashslippayed
	 */
	public void setCashslippayedTaxSum_3(Double taxSum_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_3 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_3 to cashslippayed
	 */
	public void setCashslippayedTaxTax_3(Double taxTax_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_3 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_3 to cashslippayed
	 */
	public void setCashslippayedTaxNet_3(Double taxNet_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_3 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_3 to cashslippayed
	 */
	public void setCashslippayedTaxTot_3(Double taxTot_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_4 from cashslippayed
	 */
	public double getCashslippayedTaxRate_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_4 to cashslippayed
	 */
	public void setCashslippayedTaxRate_4(double taxRate_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_4 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_4 to cashslippayed
	 */
	public void setCashslippayedTaxSum_4(Double taxSum_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_4 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_4 to cashslippayed
	 */
	public void setCashslippayedTaxTax_4(Double taxTax_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_4 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_4 to cashslippayed
	 */
	public void setCashslippayedTaxNet_4(Double taxNet_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_4 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_4 to cashslippayed
	 */
	public void setCashslippayedTaxTot_4(Double taxTot_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_5 from cashslippayed
	 */
	public double getCashslippayedTaxRate_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_5 to cashslippayed
	 */
	public void setCashslippayedTaxRate_5(double taxRate_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_5 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_5 to cashslippayed
	 */
	public void setCashslippayedTaxSum_5(Double taxSum_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_5 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_5 to cashslippayed
	 */
	public void setCashslippayedTaxTax_5(Double taxTax_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_5 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_5 to cashslippayed
	 */
	public void setCashslippayedTaxNet_5(Double taxNet_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_5 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_5 to cashslippayed
	 */
	public void setCashslippayedTaxTot_5(Double taxTot_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax from cashslippayed
	 */
	public Double getCashslippayedTaxTax() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax to cashslippayed
	 */
	public void setCashslippayedTaxTax(Double taxTax) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax(taxTax);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet from cashslippayed
	 */
	public Double getCashslippayedTaxNet() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet to cashslippayed
	 */
	public void setCashslippayedTaxNet(Double taxNet) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet(taxNet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double netSum from cashslippayed
	 */
	public Double getCashslippayedNetSum() {
		if (cashslippayed != null) {
			return cashslippayed.getNetSum();
		}
		return (double) 0;
	}

	/**
	 * Sets the double netSum to cashslippayed
	 */
	public void setCashslippayedNetSum(Double netSum) {
		if (cashslippayed != null) {
			this.cashslippayed.setNetSum(netSum);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double sales from cashslippayed
	 */
	public Double getCashslippayedSales() {
		if (cashslippayed != null) {
			return cashslippayed.getSales();
		}
		return (double) 0;
	}

	/**
	 * Sets the double sales to cashslippayed
	 */
	public void setCashslippayedSales(Double sales) {
		if (cashslippayed != null) {
			this.cashslippayed.setSales(sales);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double claims from cashslippayed
	 */
	public Double getCashslippayedClaims() {
		if (cashslippayed != null) {
			return cashslippayed.getClaims();
		}
		return (double) 0;
	}

	/**
	 * Sets the double claims to cashslippayed
	 */
	public void setCashslippayedClaims(Double claims) {
		if (cashslippayed != null) {
			this.cashslippayed.setClaims(claims);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double postponed from cashslippayed
	 */
	public Double getCashslippayedPostponed() {
		if (cashslippayed != null) {
			return cashslippayed.getPostponed();
		}
		return (double) 0;
	}

	/**
	 * Sets the double postponed to cashslippayed
	 */
	public void setCashslippayedPostponed(Double postponed) {
		if (cashslippayed != null) {
			this.cashslippayed.setPostponed(postponed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int score from cashslippayed
	 */
	public int getCashslippayedScore() {
		// A missing slip reads as 0 here, the same as a slip whose score is really 0.
		if (cashslippayed != null) {
			return cashslippayed.getScore();
		}
		return (int) 0;
	}

	/**
	 * Sets the int score to cashslippayed
	 */
	public void setCashslippayedScore(int score) {
		if (cashslippayed != null) {
			this.cashslippayed.setScore(score);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int updcnt from cashslippayed
	 */
	public int getCashslippayedUpdcnt() {
		if (cashslippayed != null) {
			return cashslippayed.getUpdcnt();
		}
		return (int) 0;
	}

	/**
	 * Sets the int updcnt to cashslippayed
	 */
	public void setCashslippayedUpdcnt(int updcnt) {
		if (cashslippayed != null) {
			this.cashslippayed.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_1 from cashslippayed
	 */
	public String getCashslippayedPayMeth_1() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_1();
		}
		// String fields fall back to null, not to an empty string, when no slip is set.
		return (String) null;
	}

	/**
	 * Sets the String payMeth_1 to cashslippayed
	 */
	public void setCashslippayedPayMeth_1(String payMeth_1) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_1 from cashslippayed
	 */
	public Double getCashslippayedPayTot_1() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_1();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_1 to cashslippayed
	 */
	public void setCashslippayedPayTot_1(Double payTot_1) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_2 from cashslippayed
	 */
	public String getCashslippayedPayMeth_2() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_2();
		}
		return (String) null;
	}

	/**
	 * Sets the String payMeth_2 to cashslippayed
	 */
	public void setCashslippayedPayMeth_2(String payMeth_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_2 from cashslippayed
	 */
	public Double getCashslippayedPayTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_2 to cashslippayed
	 */
	public void setCashslippayedPayTot_2(Double payTot_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_3 from cashslippayed
	 */
	public String getCashslippayedPayMeth_3() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_3();
		}
		return (String) null;
	}

	/**
	 * Sets the String payMeth_3 to cashslippayed
	 */
	public void setCashslippayedPayMeth_3(String payMeth_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_3 from cashslippayed
	 */
	public Double getCashslippayedPayTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_3 to cashslippayed
	 */
	public void setCashslippayedPayTot_3(Double payTot_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payRet from cashslippayed
	 */
	public Double getCashslippayedPayRet() {
		if (cashslippayed != null) {
			return cashslippayed.getPayRet();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payRet to cashslippayed
	 */
	public void setCashslippayedPayRet(Double payRet) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayRet(payRet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String signature from cashslippayed
	 */
	public String getCashslippayedSignature() {
		if (cashslippayed != null) {
			return cashslippayed.getSignature();
		}
		return (String) null;
	}

	/**
	 * Sets the String signature to cashslippayed
	 */
	public void setCashslippayedSignature(String signature) {
		if (cashslippayed != null) {
			this.cashslippayed.setSignature(signature);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String archiveId from cashslippayed
	 */
	public String getCashslippayedArchiveId() {
		if (cashslippayed != null) {
			return cashslippayed.getArchiveId();
		}
		return (String) null;
	}

	/**
	 * Sets the String archiveId to cashslippayed
	 */
	public void setCashslippayedArchiveId(String archiveId) {
		if (cashslippayed != null) {
			this.cashslippayed.setArchiveId(archiveId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String barcode from cashslippayed
	 */
	public String getCashslippayedBarcode() {
		if (cashslippayed != null) {
			return cashslippayed.getBarcode();
		}
		return (String) null;
	}

	/**
	 * Sets the String barcode to cashslippayed
	 */
	public void setCashslippayedBarcode(String barcode) {
		if (cashslippayed != null) {
			this.cashslippayed.setBarcode(barcode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdId from cashslippayed
	 */
	public String getCashslippayedSdId() {
		if (cashslippayed != null) {
			return cashslippayed.getSdId();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdId to cashslippayed
	 */
	public void setCashslippayedSdId(String sdId) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdId(sdId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdCode from cashslippayed
	 */
	public String getCashslippayedSdCode() {
		if (cashslippayed != null) {
			return cashslippayed.getSdCode();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdCode to cashslippayed
	 */
	public void setCashslippayedSdCode(String sdCode) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdCode(sdCode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdCounter from cashslippayed
	 */
	public String getCashslippayedSdCounter() {
		if (cashslippayed != null) {
			return cashslippayed.getSdCounter();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdCounter to cashslippayed
	 */
	public void setCashslippayedSdCounter(String sdCounter) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdData from cashslippayed
	 */
	public String getCashslippayedSdData() {
		if (cashslippayed != null) {
			return cashslippayed.getSdData();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdData to cashslippayed
	 */
	public void setCashslippayedSdData(String sdData) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdData(sdData);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the long timestampStartUnixTime from cashslippayed
	 */
	public long getCashslippayedTimestampStartUnixTime() {
		// Missing slip reads as 0, which is the same as a slip stamped at the epoch.
		if (cashslippayed != null) {
			return cashslippayed.getTimestampStartUnixTime();
		}
		return (long) 0;
	}

	/**
	 * Sets the long timestampStartUnixTime to cashslippayed
	 */
	public void setCashslippayedTimestampStartUnixTime(
			long timestampStartUnixTime) {
		if (cashslippayed != null) {
			this.cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the long timestampEndUnixTime from cashslippayed
	 */
	public long getCashslippayedTimestampEndUnixTime() {
		if (cashslippayed != null) {
			return cashslippayed.getTimestampEndUnixTime();
		}
		return (long) 0;
	}

	/**
	 * Sets the long timestampEndUnixTime to cashslippayed
	 */
	public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayed != null) {
			this.cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdQr from cashslippayed
	 */
	public String getCashslippayedSdQr() {
		if (cashslippayed != null) {
			return cashslippayed.getSdQr();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdQr to cashslippayed
	 */
	public void setCashslippayedSdQr(String sdQr) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdQr(sdQr);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int statusIndex from cashslippayed
	 */
	public int getCashslippayedStatusIndex() {
		if (cashslippayed != null) {
			return cashslippayed.getStatusIndex();
		}
		return (int) 0;
	}

	/**
	 * Sets the int statusIndex to cashslippayed
	 */
	public void setCashslippayedStatusIndex(int statusIndex) {
		if (cashslippayed != null) {
			this.cashslippayed.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Replaces the held slip and tells listeners, either on the spot or through the queue. A null
	 * argument is accepted and clears the slip.
	 */
	public void setCashslippayed(IDto cashslippayed) {
		// The cast in this argument list runs even when debug logging is off. A dto of another
		// type therefore throws ClassCastException here, before the field changes and before
		// anyone is notified.
		log.debug("firePropertyChange(\"cashslippayed\",{},{}",
				this.cashslippayed, (CashSlipDto) cashslippayed);
		// Must be read before the assignment below, or listeners would get the new slip as both
		// old and new value.
		final CashSlipDto old = this.cashslippayed;
		this.cashslippayed = (CashSlipDto) cashslippayed;
		// The runnable reports the argument itself as the new value. It runs after the field is
		// set, so listeners that read back through this class already see the new slip.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The change is keyed by the name "cashslippayed". Listeners must register under
				// that exact name.
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ",
						old, cashslippayed);
			}
		};
		// In async mode the event is only queued, so listeners hear about it later, and exceptions
		// are not caught at this point. Code that reads the field right after this call still sees
		// the new slip at once.
		if (fireAsync) {
			queue.add(r);

		} else {
			// In sync mode a failing listener is logged and swallowed, so the slip stays replaced
			// even if notification fails.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered as "cashslippayed", then reloads it, so the
	 * held copy reflects what was stored rather than the caller's instance. If update throws,
	 * nothing is reloaded and the held slip is not changed.
	 */
	public void updateCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.update((CashSlipDto) cashslippayed);

		// Reload has to come after update. Reloading first would bring back the stored state from
		// before this write.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		// Goes through setCashslippayed, so listeners are told about the reloaded slip as well.
		setCashslippayed(dto);
	}

	/**
	 * Drops any local edits to the held slip and replaces it with the stored state for the given
	 * dto, then notifies listeners.
	 */
	public void reloadCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Deletes only through the service. The held cashslippayed field is left as it was, and no
	 * property change is fired.
	 */
	public void deleteCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.delete((CashSlipDto) cashslippayed);
	}

	/**
	 * Returns the live reference, not a copy, so changes made by the caller reach the held slip.
	 * Returns null when no slip is set.
	 */
	public IDto getCashslippayd() {
		return cashslippayd;
	}

	/**
	 * Gets the id of cashslippayd
	 */
	public String getCashslippaydId() {
		// Requires cashslippayd to be set. Unlike the other accessors there is no fallback here,
		// and a missing slip throws NullPointerException.
		return cashslippayd.getId();
	}

	/**
	 * Gets the String currentDay from cashslippayd
	 */
	public String getCashslippaydCurrentDay() {
		// Same fallback rules as the cashslippayed accessors: null, 0 or false when no slip is
		// held, and writes are dropped.
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return (String) null;
	}

	/**
	 * Sets the String currentDay to cashslippayd
	 */
	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			this.cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the pojo now from cashslippayd
	 */
	public DateTime getCashslippaydNow() {
		// Builds a new Joda DateTime on every call, so changing the returned value does not touch
		// the slip.
		if (cashslippayd != null) {
			// Joda treats a null instant as the current time. A slip with no stored date therefore
			// reads as now rather than null.
			return new DateTime(cashslippayd.getNow());
		}
		return (DateTime) null;
	}

	/**
	 * Sets the pojo now to cashslippayd
	 */
	public void setCashslippaydNow(DateTime now) {
		// The argument must not be null when a slip is set, because toDate is called on it. A null
		// argument only gets through when no slip is held.
		if (cashslippayd != null) {
			// The Joda value is stored as a java.util.Date, so only its instant is kept and its
			// time zone is lost.
			this.cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the String cashier from cashslippayd
	 */
	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		}
		return (String) null;
	}

	/**
	 * Sets the String cashier to cashslippayd
	 */
	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			this.cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the double total from cashslippayd
	 */
	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return (double) 0;
	}

	/**
	 * Sets the double total to cashslippayd
	 */
	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			this.cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the double weight from cashslippayd
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		}
		return (double) 0;
	}

	/**
	 * Sets the double weight to cashslippayd
	 */
	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			this.cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the long serial from cashslippayd
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return (long) 0;
	}

	/**
	 * Sets the long serial to cashslippayd
	 */
	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			this.cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the boolean payed from cashslippayd
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		// A missing slip reads as not payed. A guard on this value therefore cannot tell "no slip"
		// from "slip not payed".
		return (boolean) false;
	}

	/**
	 * Sets the boolean payed to cashslippayd
	 */
	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			this.cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the boolean printed from cashslippayd
	 */
	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return (boolean) false;
	}

	/**
	 * Sets the boolean printed to cashslippayd
	 */
	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			this.cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}
	
	// cashslippayd
	public String getCashslippaydBarcode() {
		if(cashslippayd != null){
			return cashslippayd.getBarcode();
		}
		return null; 
	}

	public void setCashslippaydBarcode(String barcode) {
		if(cashslippayd != null){
			cashslippayd.setBarcode(barcode);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdId() {
		if(cashslippayd != null){
			return cashslippayd.getSdId();
		}
		return null; 
	}

	public void setCashslippaydSdId(String sdId) {
		if(cashslippayd != null){
			cashslippayd.setSdId(sdId);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdCode() {
		if(cashslippayd != null){
			return cashslippayd.getSdCode();
		}
		return null; 
	}

	public void setCashslippaydSdCode(String sdCode) {
		if(cashslippayd != null){
			cashslippayd.setSdCode(sdCode);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdCounter() {
		if(cashslippayd != null){
			return cashslippayd.getSdCounter();
		}
		return null; 
	}

	public void setCashslippaydSdCounter(String sdCounter) {
		if(cashslippayd != null){
			cashslippayd.setSdCounter(sdCounter);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdData() {
		if(cashslippayd != null){
			return cashslippayd.getSdData();
		}
		return null; 
	}

	public void setCashslippaydSdData(String sdData) {
		if(cashslippayd != null){
			cashslippayd.setSdData(sdData);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	/**
	 * Returns 0L when no cash slip is held, the same as a stored zero.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if(cashslippayd != null){
			return cashslippayd.getTimestampStartUnixTime();
		}
		return 0L; 
	}

	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if(cashslippayd != null){
			cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public long getCashslippaydTimestampEndUnixTime() {
		if(cashslippayd != null){
			return cashslippayd.getTimestampEndUnixTime();
		}
		return 0L; 
	}

	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if(cashslippayd != null){
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public String getCashslippaydSdQr() {
		if(cashslippayd != null){
			return cashslippayd.getSdQr();
		}
		return null; 
	}

	public void setCashslippaydSdQr(String sdQr) {
		if(cashslippayd != null){
			cashslippayd.setSdQr(sdQr);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	/**
	 * 0 is returned both for an unset dto and for a stored index of 0.
	 */
	public int getCashslippaydStatusIndex() {
		if(cashslippayd != null){
			return cashslippayd.getStatusIndex();
		}
		return 0; 
	}

	public void setCashslippaydStatusIndex(int statusIndex) {
		if(cashslippayd != null){
			cashslippayd.setStatusIndex(statusIndex);
		}else{
			log.debug("cashslippaydService is null!");
		}
	   }

	public void setCashslippayd(IDto cashslippayd) {
		// The cast in the log arguments runs even when debug is off. A dto of the wrong type
		// throws ClassCastException here, before the field or any listener is touched.
		log.debug("firePropertyChange(\"cashslippayd\",{},{}",this.cashslippayd, (CashSlipDto) cashslippayd);
		// Captured before the assignment so the event carries the previous value; reading the
		// field inside run() would give the new one.
		final CashSlipDto old = this.cashslippayd;
		this.cashslippayd = (CashSlipDto) cashslippayd;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value sent is the method argument, not the field. A queued event
				// therefore still reports the dto passed in this call, even if another set happens
				// before the queue runs.
				pcs.firePropertyChange("cashslippayd"
					, old
					, cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// With fireAsync the event is only queued and listeners learn of the change later.
		// Otherwise it fires here, and a listener exception is logged and swallowed, so the field
		// stays set either way.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Writes through the service registered under "cashslippayd", then reloads and holds the
	 * reloaded dto. The held dto and listeners then reflect the persisted state rather than the
	 * passed instance. If no service is registered under that key, the lookup gives null and this
	 * throws before anything is written.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		IDTOService<CashSlipDto> service = (IDTOService<CashSlipDto>) ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd"));
		service.update((CashSlipDto) cashslippayd);
		CashSlipDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}
	/**
	 * Replaces the held dto with the service's copy and fires a change event, even when the passed
	 * dto is not the one currently held.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Only deletes through the service; the held field stays as it was and no change event fires.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		IDTOService<CashSlipDto> service = (IDTOService<CashSlipDto>) ((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd"));
		service.delete((CashSlipDto) cashslippayd);
	}

	// cashdrawerinout	
	public IDto getCashdrawerinout() {
		return cashdrawerinout;
	}

	/**
	 * Unlike the field getters, this has no null check and throws NullPointerException when no
	 * cashdrawerinout is held; the same holds for the drawer and currencies methods below.
	 */
	public String getCashdrawerinoutId() {
		return cashdrawerinout.getId();
	}

	public void setCashdrawerinoutDrawer(IDto drawer) {
		cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Wraps the stored Date in a new Joda DateTime on each call. If the stored time is null, Joda
	 * takes a null instant as the current time, so the result is never null while a dto is held.
	 */
	public org.joda.time.DateTime getCashdrawerinoutInouttime() {
		if(cashdrawerinout != null){
			return new org.joda.time.DateTime(cashdrawerinout.getInouttime());
		}
		return null; 
	}

	public void setCashdrawerinoutInouttime(org.joda.time.DateTime inouttime) {
		if(cashdrawerinout != null){
			// A null inouttime throws NullPointerException here, since the guard checks only the
			// dto.
			cashdrawerinout.setInouttime(inouttime.toDate());
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	public boolean getCashdrawerinoutFinished() {
		if(cashdrawerinout != null){
			return cashdrawerinout.getFinished();
		}
		// Autounboxes to false.
		return Boolean.FALSE; 
	}

	public void setCashdrawerinoutFinished(boolean finished) {
		if(cashdrawerinout != null){
			cashdrawerinout.setFinished(finished);
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	public int getCashdrawerinoutAmount() {
		if(cashdrawerinout != null){
			return cashdrawerinout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawerinoutAmount(int amount) {
		if(cashdrawerinout != null){
			cashdrawerinout.setAmount(amount);
		}else{
			log.debug("cashdrawerinoutService is null!");
		}
	   }

	/**
	 * Changes the held dto's collection in place; no change event fires, because listeners are
	 * only notified when a whole dto is replaced.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies) {
		cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawerinoutCurrencies(IDto currencies) {
		cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/**
	 * Same set-and-notify steps as setCashslippayd, with the field name as the property name.
	 */
	public void setCashdrawerinout(IDto cashdrawerinout) {
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}",this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerinout"
					, old
					, cashdrawerinout);
				log.debug("firePropertyChange(\"cashdrawerinout\",{},{} - done ", old, cashdrawerinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerinout".
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		IDTOService<CashDrawerInOutDto> service = (IDTOService<CashDrawerInOutDto>) ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout"));
		service.update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	/**
	 * Deletes only through the service; the held dto and listeners are left unchanged.
	 */
	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		IDTOService<CashDrawerInOutDto> service = (IDTOService<CashDrawerInOutDto>) ((IDTOService<CashDrawerInOutDto>)dtoServices.get("cashdrawerinout"));
		service.delete((CashDrawerInOutDto) cashdrawerinout);
	}

	// cashdrawerinoutcurrency	
	public IDto getCashdrawerinoutcurrency() {
		return cashdrawerinoutcurrency;
	}

	/**
	 * No null guard; throws when no cashdrawerinoutcurrency is held, as do the drawer, currency
	 * and collection methods below.
	 */
	public String getCashdrawerinoutcurrencyId() {
		return cashdrawerinoutcurrency.getId();
	}

	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coin, bill and sum collections are changed in place without a change event.
	 */
	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}",this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency"
					, old
					, cashdrawerinoutcurrency);
				log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{} - done ", old, cashdrawerinoutcurrency);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerinoutcurrency".
	 */
	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		IDTOService<CashDrawerInOutCurrencyDto> service = (IDTOService<CashDrawerInOutCurrencyDto>) ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency"));
		service.update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		IDTOService<CashDrawerInOutCurrencyDto> service = (IDTOService<CashDrawerInOutCurrencyDto>) ((IDTOService<CashDrawerInOutCurrencyDto>)dtoServices.get("cashdrawerinoutcurrency"));
		service.delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	// cashdrawercoininout	
	public IDto getCashdrawercoininout() {
		return cashdrawercoininout;
	}

	/**
	 * No null guard; throws when no cashdrawercoininout is held, as does
	 * setCashdrawercoininoutDrawer.
	 */
	public String getCashdrawercoininoutId() {
		return cashdrawercoininout.getId();
	}

	public void setCashdrawercoininoutDrawer(IDto drawer) {
		cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawercoininoutName() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getName();
		}
		return null; 
	}

	public void setCashdrawercoininoutName(String name) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setName(name);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	/**
	 * Returns 0.0 when no coin dto is held, the same as a stored zero factor.
	 */
	public double getCashdrawercoininoutFactor() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getFactor();
		}
		return 0.0; 
	}

	public void setCashdrawercoininoutFactor(double factor) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setFactor(factor);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	public int getCashdrawercoininoutOrdering() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getOrdering();
		}
		return 0; 
	}

	public void setCashdrawercoininoutOrdering(int ordering) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setOrdering(ordering);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	public int getCashdrawercoininoutAmount() {
		if(cashdrawercoininout != null){
			return cashdrawercoininout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawercoininoutAmount(int amount) {
		if(cashdrawercoininout != null){
			cashdrawercoininout.setAmount(amount);
		}else{
			log.debug("cashdrawercoininoutService is null!");
		}
	   }

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}",this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout"
					, old
					, cashdrawercoininout);
				log.debug("firePropertyChange(\"cashdrawercoininout\",{},{} - done ", old, cashdrawercoininout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawercoininout".
	 */
	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		IDTOService<CashDrawerCoinInOutDto> service = (IDTOService<CashDrawerCoinInOutDto>) ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout"));
		service.update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}
	public void reloadCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void deleteCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		IDTOService<CashDrawerCoinInOutDto> service = (IDTOService<CashDrawerCoinInOutDto>) ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout"));
		service.delete((CashDrawerCoinInOutDto) cashdrawercoininout);
	}

	// cashdrawerbillinout	
	public IDto getCashdrawerbillinout() {
		return cashdrawerbillinout;
	}

	/**
	 * No null guard; throws when no cashdrawerbillinout is held, as does
	 * setCashdrawerbillinoutDrawer.
	 */
	public String getCashdrawerbillinoutId() {
		return cashdrawerbillinout.getId();
	}

	public void setCashdrawerbillinoutDrawer(IDto drawer) {
		cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawerbillinoutName() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getName();
		}
		return null; 
	}

	public void setCashdrawerbillinoutName(String name) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setName(name);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public double getCashdrawerbillinoutFactor() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getFactor();
		}
		return 0.0; 
	}

	public void setCashdrawerbillinoutFactor(double factor) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setFactor(factor);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public int getCashdrawerbillinoutOrdering() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getOrdering();
		}
		return 0; 
	}

	public void setCashdrawerbillinoutOrdering(int ordering) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setOrdering(ordering);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	public int getCashdrawerbillinoutAmount() {
		if(cashdrawerbillinout != null){
			return cashdrawerbillinout.getAmount();
		}
		return 0; 
	}

	public void setCashdrawerbillinoutAmount(int amount) {
		if(cashdrawerbillinout != null){
			cashdrawerbillinout.setAmount(amount);
		}else{
			log.debug("cashdrawerbillinoutService is null!");
		}
	   }

	/**
	 * Same set-and-notify steps as setCashslippayd.
	 */
	public void setCashdrawerbillinout(IDto cashdrawerbillinout) {
		log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}",this.cashdrawerbillinout, (CashDrawerBillInOutDto) cashdrawerbillinout);
		final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
		this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerbillinout"
					, old
					, cashdrawerbillinout);
				log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{} - done ", old, cashdrawerbillinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Same update-then-reload steps as updateCashslippayd, using the service under
	 * "cashdrawerbillinout".
	 */
	public void updateCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		IDTOService<CashDrawerBillInOutDto> service = (IDTOService<CashDrawerBillInOutDto>) ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout"));
		service.update((CashDrawerBillInOutDto) cashdrawerbillinout);
		CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}
	/**
	 * Replaces the held bill dto with the service's copy and fires a change event.
	 */
	public void reloadCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}

	/**
	 * No bill in/out DTO is held by this provider; this only deletes through the service.
	 */
	public void deleteCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService<CashDrawerBillInOutDto>) (dtoServices.get("cashdrawerbillinout")))
				.delete((CashDrawerBillInOutDto) cashdrawerbillinout);
	}

	public IDto getCashdrawerclosedto() {
		return cashdrawerclosedto;
	}

	/**
	 * Unlike the guarded getters, this and the relation setters and list add/remove methods have
	 * no null check and throw NullPointerException when no DTO is held, so a DTO must be set
	 * first.
	 */
	public String getCashdrawerclosedtoId() {
		return cashdrawerclosedto.getId();
	}

	/**
	 * The argument is cast, so passing any other IDto type throws ClassCastException. The close
	 * DTO's drawer is a day DTO.
	 */
	public void setCashdrawerclosedtoDrawer(IDto drawer) {
		cashdrawerclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerclosedtoClosingtime() {
		if (cashdrawerclosedto != null) {
			// If the DTO holds no closing time, Joda-Time treats a null instant as the current
			// time, so this returns now rather than null. Null is returned only when no DTO is
			// held.
			return new DateTime((cashdrawerclosedto.getClosingtime()));
		}
		return null;
	}

	/**
	 * A null closingtime fails on toDate() when a DTO is held.
	 */
	public void setCashdrawerclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setClosingtime((closingtime.toDate()));
		} else {
			// Logged when no DTO is held; the setter then does nothing.
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	/**
	 * With no DTO held, boolean getters return false, numeric getters 0 and string getters null,
	 * so a default cannot be told apart from a stored value.
	 */
	public boolean getCashdrawerclosedtoFinished() {
		if (cashdrawerclosedto != null) {
			return (cashdrawerclosedto.getFinished());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawerclosedtoFinished(boolean finished) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void addToCashdrawerclosedtoCurrencies(IDto currencies) {
		cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawerclosedtoCurrencies(IDto currencies) {
		cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void addToCashdrawerclosedtoDrawers(IDto drawers) {
		cashdrawerclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawerclosedtoDrawers(IDto drawers) {
		cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawerclosedtoFollowers(IDto followers) {
		cashdrawerclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawerclosedtoFollowers(IDto followers) {
		cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	public String getCashdrawerclosedtoUsername() {
		if (cashdrawerclosedto != null) {
			return cashdrawerclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawerclosedtoUsername(String username) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setUsername(username);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void setCashdrawerclosedtoCashier(IDto cashier) {
		cashdrawerclosedto.setCashier((CashierDto) cashier);
	}

	public boolean getCashdrawerclosedtoDumy() {
		if (cashdrawerclosedto != null) {
			return (cashdrawerclosedto.getDumy());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawerclosedtoDumy(boolean dumy) {
		if (cashdrawerclosedto != null) {
			cashdrawerclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public void setCashdrawerclosedto(IDto cashdrawerclosedto) {
		log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}", this.cashdrawerclosedto,
				(CashDrawerCloseDto) cashdrawerclosedto);
		// The previous DTO is captured before the assignment so the change event carries both
		// values; reading the field afterwards would report the new DTO as old.
		final CashDrawerCloseDto old = this.cashdrawerclosedto;
		this.cashdrawerclosedto = (CashDrawerCloseDto) cashdrawerclosedto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value here is the method parameter captured by the Runnable, not the
				// field, so a queued notification reports the argument of this call even if the
				// field has been replaced again before the queue runs.
				pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
				log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ", old, cashdrawerclosedto);
			}
		};
		// When fireAsync is set the event is only queued, so listeners see the change later; the
		// field is already updated at that point and callers reading it directly see the new DTO
		// before any listener does. Exceptions thrown by a queued notification are not caught
		// here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous case a failing listener must not undo the assignment or reach the
			// caller, so the exception is logged and dropped; the field keeps the new DTO.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload, so the held DTO and the change event carry the reloaded instance
	 * rather than the edited argument. If update throws, no reload happens and the held DTO stays
	 * unchanged.
	 */
	public void updateCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.update((CashDrawerCloseDto) cashdrawerclosedto);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.reload((CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Replaces the held DTO with the reloaded instance and fires a change event, even when the
	 * reload returns the same state.
	 */
	public void reloadCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.reload((CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Only deletes through the service; the held DTO is not cleared, so getters keep returning the
	 * deleted instance until a new one is set.
	 */
	public void deleteCashdrawerclosedto(IDto cashdrawerclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) (dtoServices.get("cashdrawerclosedto")))
				.delete((CashDrawerCloseDto) cashdrawerclosedto);
	}

	public IDto getCashdrawercurrencydto() {
		return cashdrawercurrencydto;
	}

	public String getCashdrawercurrencydtoId() {
		return cashdrawercurrencydto.getId();
	}

	public void setCashdrawercurrencydtoDrawer(IDto drawer) {
		// A currency DTO's drawer is a close DTO, linking it to the close held above.
		cashdrawercurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencydtoCurrency(IDto currency) {
		cashdrawercurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawercurrencydtoCoins(IDto coins) {
		cashdrawercurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawercurrencydtoCoins(IDto coins) {
		cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawercurrencydtoBills(IDto bills) {
		cashdrawercurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawercurrencydtoBills(IDto bills) {
		cashdrawercurrencydto.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawercurrencydtoSums(IDto sums) {
		cashdrawercurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawercurrencydtoSums(IDto sums) {
		cashdrawercurrencydto.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawercurrencydtoOuts(IDto outs) {
		cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawercurrencydtoOuts(IDto outs) {
		cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	public boolean getCashdrawercurrencydtoLocked() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getLocked());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawercurrencydtoLocked(boolean locked) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public boolean getCashdrawercurrencydtoDumy() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getDumy());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawercurrencydtoDumy(boolean dumy) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	/**
	 * With no DTO held this returns 0.0, the same as a stored zero.
	 */
	public double getCashdrawercurrencydtoColumn1() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn1());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn1(double column1) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn2() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn2());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn2(double column2) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn3() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn3());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn3(double column3) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn4() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn4());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn4(double column4) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn5() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn5());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn5(double column5) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn6() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn6());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn6(double column6) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn7() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn7());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn7(double column7) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn8() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn8());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn8(double column8) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	public double getCashdrawercurrencydtoColumn9() {
		if (cashdrawercurrencydto != null) {
			return (cashdrawercurrencydto.getColumn9());
		}
		return (double) 0.0;
	}

	public void setCashdrawercurrencydtoColumn9(double column9) {
		if (cashdrawercurrencydto != null) {
			cashdrawercurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}

	/**
	 * Same notification rules as the close DTO setter: old value captured first, the parameter
	 * reported as new value, queued when fireAsync is set.
	 */
	public void setCashdrawercurrencydto(IDto cashdrawercurrencydto) {
		log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}", this.cashdrawercurrencydto,
				(CashDrawerCurrencyDto) cashdrawercurrencydto);
		final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
		this.cashdrawercurrencydto = (CashDrawerCurrencyDto) cashdrawercurrencydto;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrencydto", old, cashdrawercurrencydto);
				log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{} - done ", old, cashdrawercurrencydto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same update-then-reload order as for the close DTO; the reloaded instance becomes the held
	 * currency DTO.
	 */
	public void updateCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.update((CashDrawerCurrencyDto) cashdrawercurrencydto);
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.reload((CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	public void reloadCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.reload((CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	public void deleteCashdrawercurrencydto(IDto cashdrawercurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) (dtoServices.get("cashdrawercurrencydto")))
				.delete((CashDrawerCurrencyDto) cashdrawercurrencydto);
	}

	public IDto getCashdrawersuminout() {
		return cashdrawersuminout;
	}

	public String getCashdrawersuminoutId() {
		return cashdrawersuminout.getId();
	}

	public void setCashdrawersuminoutDrawer(IDto drawer) {
		// A sum in/out's drawer is an in/out currency DTO, while its close relation below is a
		// currency DTO.
		cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawersuminoutName() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getName();
		}
		return null;
	}

	public void setCashdrawersuminoutName(String name) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setName(name);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutPayment() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getPayment();
		}
		return null;
	}

	public void setCashdrawersuminoutPayment(String payment) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutRemarks() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getRemarks();
		}
		return null;
	}

	public void setCashdrawersuminoutRemarks(String remarks) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutInoutdescriptions() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getInoutdescriptions();
		}
		return null;
	}

	public void setCashdrawersuminoutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutInoutreasons() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getInoutreasons();
		}
		return null;
	}

	public void setCashdrawersuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public String getCashdrawersuminoutBorderonumber() {
		if (cashdrawersuminout != null) {
			return cashdrawersuminout.getBorderonumber();
		}
		return null;
	}

	public void setCashdrawersuminoutBorderonumber(String borderonumber) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public boolean getCashdrawersuminoutIsdep() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getIsdep());
		}
		return (boolean) Boolean.FALSE;
	}

	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	/**
	 * Ordering defaults to 0 when no DTO is held.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getOrdering());
		}
		return (int) 0;
	}

	public void setCashdrawersuminoutOrdering(int ordering) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	/**
	 * Returns a boxed 0.0 when no DTO is held; the setter passes null through to the DTO
	 * unchanged.
	 */
	public Double getCashdrawersuminoutAmount() {
		if (cashdrawersuminout != null) {
			return (cashdrawersuminout.getAmount());
		}
		return (Double) 0.0;
	}

	public void setCashdrawersuminoutAmount(Double amount) {
		if (cashdrawersuminout != null) {
			cashdrawersuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}

	public void setCashdrawersuminoutMethod(IDto method) {
		cashdrawersuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersuminoutDescription(IDto description) {
		cashdrawersuminout.setDescription((DescriptionSelectionDto) description);
	}

	public void setCashdrawersuminoutClose(IDto close) {
		cashdrawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersuminoutReason(IDto reason) {
		cashdrawersuminout.setReason((ChangeReasonDto) reason);
	}

	/**
	 * Same notification rules as the close DTO setter apply to the sum in/out.
	 */
	public void setCashdrawersuminout(IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout,
				(CashDrawerSumInOutDto) cashdrawersuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (CashDrawerSumInOutDto) cashdrawersuminout;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersuminout", old, cashdrawersuminout);
				log.debug("firePropertyChange(\"cashdrawersuminout\",{},{} - done ", old, cashdrawersuminout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The reloaded instance, not the argument, becomes the held sum in/out and is what listeners
	 * receive.
	 */
	public void updateCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) (dtoServices.get("cashdrawersuminout")))
				.update((CashDrawerSumInOutDto) cashdrawersuminout);
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) (dtoServices.get("cashdrawersuminout")))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	/**
	 * Reloads through the "cashdrawersuminout" service key, which is separate from the "borderoes"
	 * key even though both carry CashDrawerSumInOutDto.
	 */
	public void reloadCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		@SuppressWarnings("unchecked")
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("cashdrawersuminout")).reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	public void deleteCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("cashdrawersuminout")).delete((CashDrawerSumInOutDto) cashdrawersuminout);
	}

	public IDto getBorderoes() {
		return borderoes;
	}

	/**
	 * No null check here, unlike the field getters below. Callers must have set borderoes first,
	 * or this throws a NullPointerException.
	 */
	public String getBorderoesId() {
		return borderoes.getId();
	}

	/**
	 * Needs a current borderoes dto, and the argument must be a CashDrawerInOutCurrencyDto or the
	 * cast throws.
	 */
	public void setBorderoesDrawer(IDto drawer) {
		borderoes.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * Returns null when no dto is selected, so a null result can mean either no dto or an empty
	 * name.
	 */
	public String getBorderoesName() {
		if (borderoes != null) {
			return borderoes.getName();
		}
		return null;
	}

	/**
	 * With no current dto the value is dropped. Only a debug line records it, and no exception
	 * reaches the caller.
	 */
	public void setBorderoesName(String name) {
		if (borderoes != null) {
			borderoes.setName(name);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesPayment() {
		if (borderoes != null) {
			return borderoes.getPayment();
		}
		return null;
	}

	public void setBorderoesPayment(String payment) {
		if (borderoes != null) {
			borderoes.setPayment(payment);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesRemarks() {
		if (borderoes != null) {
			return borderoes.getRemarks();
		}
		return null;
	}

	public void setBorderoesRemarks(String remarks) {
		if (borderoes != null) {
			borderoes.setRemarks(remarks);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesInoutdescriptions() {
		if (borderoes != null) {
			return borderoes.getInoutdescriptions();
		}
		return null;
	}

	public void setBorderoesInoutdescriptions(String inoutdescriptions) {
		if (borderoes != null) {
			borderoes.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesInoutreasons() {
		if (borderoes != null) {
			return borderoes.getInoutreasons();
		}
		return null;
	}

	public void setBorderoesInoutreasons(String inoutreasons) {
		if (borderoes != null) {
			borderoes.setInoutreasons(inoutreasons);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesBorderonumber() {
		if (borderoes != null) {
			return borderoes.getBorderonumber();
		}
		return null;
	}

	public void setBorderoesBorderonumber(String borderonumber) {
		if (borderoes != null) {
			borderoes.setBorderonumber(borderonumber);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Without a dto this falls back to false, so a false result does not prove a dto exists.
	 */
	public boolean getBorderoesIsdep() {
		if (borderoes != null) {
			return borderoes.getIsdep();
		}
		return Boolean.FALSE;
	}

	public void setBorderoesIsdep(boolean isdep) {
		if (borderoes != null) {
			borderoes.setIsdep(isdep);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public int getBorderoesOrdering() {
		if (borderoes != null) {
			return borderoes.getOrdering();
		}
		return 0;
	}

	public void setBorderoesOrdering(int ordering) {
		if (borderoes != null) {
			borderoes.setOrdering(ordering);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Returns 0.0 when no dto is selected, so callers cannot tell a missing dto from a zero
	 * amount.
	 */
	public Double getBorderoesAmount() {
		if (borderoes != null) {
			return borderoes.getAmount();
		}
		return 0.0;
	}

	public void setBorderoesAmount(Double amount) {
		if (borderoes != null) {
			borderoes.setAmount(amount);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Like the other reference setters, this has no null guard and needs borderoes to be set
	 * beforehand.
	 */
	public void setBorderoesMethod(IDto method) {
		borderoes.setMethod((CashPaymentMethodDto) method);
	}

	public void setBorderoesDescription(IDto description) {
		borderoes.setDescription((DescriptionSelectionDto) description);
	}

	public void setBorderoesClose(IDto close) {
		borderoes.setClose((CashDrawerCurrencyDto) close);
	}

	public void setBorderoesReason(IDto reason) {
		borderoes.setReason((ChangeReasonDto) reason);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'CashDrawerSumInOutDto' property 'borderoes'
	 *
	 * @param borderoes - the selected borderoes Dto
	 */
	public void setBorderoes(IDto borderoes) {
		// Logged before the field changes, so the first placeholder shows the previous value.
		log.debug("firePropertyChange(\"borderoes\",{},{}", this.borderoes, (CashDrawerSumInOutDto) borderoes);
		CashDrawerSumInOutDto old = this.borderoes;
		// The cast accepts null and clears the selection. A DTO of any other type throws a
		// ClassCastException before anything is stored.
		this.borderoes = (CashDrawerSumInOutDto) borderoes;
		// The runnable captures old and the new argument. A queued notification therefore fires
		// the values of this call even if another set happens before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("borderoes", old, borderoes);
				log.debug("firePropertyChange(\"borderoes\",{},{} - done ", old, borderoes);
			}
		};
		// In async mode the change is only queued, and listeners see it once the queue is drained.
		// In sync mode listeners run on this thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// Listener failures are swallowed so that one bad listener cannot abort the state
				// change. The field has already been updated at this point.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'borderoes' from type 'CashDrawerSumInOutDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateBorderoes(IDto borderoes) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<CashDrawerSumInOutDto> service = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("borderoes"));
		// The DTO is persisted first and then reloaded. Listeners then receive the stored state
		// instead of the caller's in-memory copy.
		service.update((CashDrawerSumInOutDto) borderoes);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).reload((CashDrawerSumInOutDto) borderoes);
		// Goes through setBorderoes, so the reloaded DTO replaces the current selection and fires
		// a change, sync or async.
		setBorderoes(dto);
	}

	/**
	 * Reloader, fire the datum 'borderoes' from type CashDrawerSumInOutDto with old
	 * values from the source!
	 *
	 */
	public void reloadBorderoes(IDto borderoes) throws DtoServiceException {
		// Discards unsaved edits on the current selection by firing the source's version of the
		// DTO.
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).reload((CashDrawerSumInOutDto) borderoes);
		setBorderoes(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteBorderoes(IDto borderoes) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).delete((CashDrawerSumInOutDto) borderoes);
	}

	public IDto getReasonsinout() {
		return reasonsinout;
	}

	/**
	 * Throws if no reason is selected. The guarded getters below return null or false instead.
	 */
	public String getReasonsinoutId() {
		return reasonsinout.getId();
	}

	/**
	 * Needs reasonsinout to be set, and the argument must be a SelectionTypeDto.
	 */
	public void setReasonsinoutSelType(IDto selType) {
		reasonsinout.setSelType((SelectionTypeDto) selType);
	}

	public String getReasonsinoutReason() {
		if (reasonsinout != null) {
			return reasonsinout.getReason();
		}
		return null;
	}

	public void setReasonsinoutReason(String reason) {
		if (reasonsinout != null) {
			reasonsinout.setReason(reason);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}

	/**
	 * Falls back to false when no reason is selected, so "not authorized" and "nothing selected"
	 * look the same.
	 */
	public boolean getReasonsinoutAuthorized() {
		if (reasonsinout != null) {
			return reasonsinout.getAuthorized();
		}
		return Boolean.FALSE;
	}

	public void setReasonsinoutAuthorized(boolean authorized) {
		if (reasonsinout != null) {
			reasonsinout.setAuthorized(authorized);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'ChangeReasonDto' property 'reasonsinout'
	 *
	 * @param reasonsinout - the selected reasonsinout Dto
	 */
	public void setReasonsinout(IDto reasonsinout) {
		// on selection change, fire the 'onReasonSelection' event.
		if (statemachine != null && (this.reasonsinout != null || reasonsinout != null)
				&& (this.reasonsinout == null || !this.reasonsinout.equals((ChangeReasonDto) reasonsinout))) {
			// The event fires only when a state machine is attached, the old and new values are
			// not both null, and the value actually changes by equals. Selecting the same reason
			// again, or null over null, raises no event. It is raised before the field is
			// assigned, so anything reading reasonsinout during processEvent still sees the
			// previous selection.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		}

		// The change is still logged and fired after the event. So listeners get notified even
		// when no event was raised, for example on an equal reselection.
		log.debug("firePropertyChange(\"reasonsinout\",{},{}", this.reasonsinout, (ChangeReasonDto) reasonsinout);
		ChangeReasonDto old = this.reasonsinout;
		this.reasonsinout = (ChangeReasonDto) reasonsinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("reasonsinout", old, reasonsinout);
				log.debug("firePropertyChange(\"reasonsinout\",{},{} - done ", old, reasonsinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener is logged and ignored, and the new selection and any event
				// already raised stay in effect.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'reasonsinout' from type 'ChangeReasonDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateReasonsinout(IDto reasonsinout) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<ChangeReasonDto> service = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout"));
		// Saves first and then reloads, so the fired DTO matches the stored one. Firing it can
		// trigger onReasonSelection again if the reloaded DTO is not equal to the current one.
		service.update((ChangeReasonDto) reasonsinout);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
		setReasonsinout(dto);
	}

	/**
	 * Reloader, fire the datum 'reasonsinout' from type ChangeReasonDto with old
	 * values from the source!
	 *
	 */
	public void reloadReasonsinout(IDto reasonsinout) throws DtoServiceException {
		ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
		setReasonsinout(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteReasonsinout(IDto reasonsinout) throws DtoServiceException {
		((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).delete((ChangeReasonDto) reasonsinout);
	}

	public IDto getSelectiontype() {
		return selectiontype;
	}

	public String getSelectiontypeId() {
		// Throws when no selection type is set. Callers must check getSelectiontype first.
		return selectiontype.getId();
	}

	public String getSelectiontypeName() {
		if (selectiontype != null) {
			return selectiontype.getName();
		}
		return null;
	}

	public void setSelectiontypeName(String name) {
		if (selectiontype != null) {
			selectiontype.setName(name);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	public String getSelectiontypeDescription() {
		if (selectiontype != null) {
			return selectiontype.getDescription();
		}
		return null;
	}

	public void setSelectiontypeDescription(String description) {
		if (selectiontype != null) {
			selectiontype.setDescription(description);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	/**
	 * Changes the reasons collection of the current selection type directly and fires no property
	 * change. A null selectiontype throws.
	 */
	public void addToSelectiontypeReasons(IDto reasons) {
		selectiontype.addToReasons((ChangeReasonDto) reasons);
	}

	public void removeFromSelectiontypeReasons(IDto reasons) {
		selectiontype.removeFromReasons((ChangeReasonDto) reasons);
	}

	public boolean getSelectiontypeShowme() {
		if (selectiontype != null) {
			return selectiontype.getShowme();
		}
		// Boolean.FALSE is unboxed to false when no selection type is present.
		return Boolean.FALSE;
	}

	public void setSelectiontypeShowme(boolean showme) {
		if (selectiontype != null) {
			selectiontype.setShowme(showme);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'SelectionTypeDto' property 'selectiontype'
	 *
	 * @param selectiontype - the selected selectiontype Dto
	 */
	public void setSelectiontype(IDto selectiontype) {
		log.debug("firePropertyChange(\"selectiontype\",{},{}", this.selectiontype, (SelectionTypeDto) selectiontype);
		SelectionTypeDto old = this.selectiontype;
		this.selectiontype = (SelectionTypeDto) selectiontype;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("selectiontype", old, selectiontype);
				log.debug("firePropertyChange(\"selectiontype\",{},{} - done ", old, selectiontype);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'selectiontype' from type 'SelectionTypeDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateSelectiontype(IDto selectiontype) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<SelectionTypeDto> service = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype"));
		// Update, then reload, then set. Listeners see the persisted state, and the reloaded DTO
		// becomes the new selection.
		service.update((SelectionTypeDto) selectiontype);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
		setSelectiontype(dto);
	}

	/**
	 * Reloader, fire the datum 'selectiontype' from type SelectionTypeDto with old
	 * values from the source!
	 *
	 */
	public void reloadSelectiontype(IDto selectiontype) throws DtoServiceException {
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
		setSelectiontype(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteSelectiontype(IDto selectiontype) throws DtoServiceException {
		((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).delete((SelectionTypeDto) selectiontype);
	}

	public IDto getDescriptionsinout() {
		return descriptionsinout;
	}

	public String getDescriptionsinoutId() {
		// Throws without a current selection. The name getter below returns null instead.
		return descriptionsinout.getId();
	}

	public String getDescriptionsinoutName() {
		if (descriptionsinout != null) {
			return descriptionsinout.getName();
		}
		return null;
	}

	public void setDescriptionsinoutName(String name) {
		if (descriptionsinout != null) {
			descriptionsinout.setName(name);
		} else {
			log.debug("descriptionsinoutService is null!");
		}
	}

	/**
	 * Adds to the sums collection in place. No property change is fired, and descriptionsinout
	 * must be set.
	 */
	public void addToDescriptionsinoutSums(IDto sums) {
		descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutSums(IDto sums) {
		descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'DescriptionSelectionDto' property 'descriptionsinout'
	 *
	 * @param descriptionsinout - the selected descriptionsinout Dto
	 */
	public void setDescriptionsinout(IDto descriptionsinout) {
		log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout, (DescriptionSelectionDto) descriptionsinout);
		DescriptionSelectionDto old = this.descriptionsinout;
		this.descriptionsinout = (DescriptionSelectionDto) descriptionsinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("descriptionsinout", old, descriptionsinout);
				log.debug("firePropertyChange(\"descriptionsinout\",{},{} - done ", old, descriptionsinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'descriptionsinout' from type 'DescriptionSelectionDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<DescriptionSelectionDto> service = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"));
		// Persists through the "descriptionsinout" service key, which is separate from the key
		// used for descriptionsinoutdto.
		service.update((DescriptionSelectionDto) descriptionsinout);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	/**
	 * Reloader, fire the datum 'descriptionsinout' from type DescriptionSelectionDto with old
	 * values from the source!
	 *
	 */
	public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).delete((DescriptionSelectionDto) descriptionsinout);
	}

	public IDto getDescriptionsinoutdto() {
		return descriptionsinoutdto;
	}

	public String getDescriptionsinoutdtoId() {
		// Throws if no DTO has been set for this holder.
		return descriptionsinoutdto.getId();
	}

	public String getDescriptionsinoutdtoName() {
		if (descriptionsinoutdto != null) {
			return descriptionsinoutdto.getName();
		}
		return null;
	}

	public void setDescriptionsinoutdtoName(String name) {
		if (descriptionsinoutdto != null) {
			descriptionsinoutdto.setName(name);
		} else {
			log.debug("descriptionsinoutdtoService is null!");
		}
	}

	/**
	 * Changes only this holder's DTO, and the descriptionsinout selection is left untouched.
	 */
	public void addToDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'DescriptionSelectionDto' property 'descriptionsinoutdto'
	 *
	 * @param descriptionsinoutdto - the selected descriptionsinoutdto Dto
	 */
	public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
		log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto, (DescriptionSelectionDto) descriptionsinoutdto);
		DescriptionSelectionDto old = this.descriptionsinoutdto;
		this.descriptionsinoutdto = (DescriptionSelectionDto) descriptionsinoutdto;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("descriptionsinoutdto", old, descriptionsinoutdto);
				log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{} - done ", old, descriptionsinoutdto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'descriptionsinoutdto' from type 'DescriptionSelectionDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<DescriptionSelectionDto> service = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"));
		// Uses the "descriptionsinoutdto" service key. A missing entry in dtoServices makes this
		// call throw before anything is saved.
		service.update((DescriptionSelectionDto) descriptionsinoutdto);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	/**
	 * Reloader, fire the datum 'descriptionsinoutdto' from type DescriptionSelectionDto with old
	 * values from the source!
	 *
	 */
	public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).delete((DescriptionSelectionDto) descriptionsinoutdto);
	}

	public IDto getCashdrawersafeclosedto() {
		return cashdrawersafeclosedto;
	}

	public String getCashdrawersafeclosedtoId() {
		// Throws without a current close DTO.
		return cashdrawersafeclosedto.getId();
	}

	/**
	 * The argument must be a CashDrawerDayDto, and cashdrawersafeclosedto must already be set.
	 */
	public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
		cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawersafeclosedtoClosingtime() {
		if (cashdrawersafeclosedto != null) {
			// Wraps the stored date in a Joda DateTime. If the DTO has no closing time, Joda's
			// constructor treats null as the current instant, so this returns "now" rather than
			// null.
			return new DateTime(cashdrawersafeclosedto.getClosingtime());
		}
		return null;
	}

	public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawersafeclosedto != null) {
			// closingtime must not be null, because toDate() is called on it before the DTO is
			// touched.
			cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	public boolean getCashdrawersafeclosedtoFinished() {
		if (cashdrawersafeclosedto != null) {
			return cashdrawersafeclosedto.getFinished();
		}
		// Returns false both for an unfinished close and for a missing DTO.
		return Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoFinished(boolean finished) {
		if (cashdrawersafeclosedto != null) {
			cashdrawersafeclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	/**
	 * Changes the currencies collection of the current close DTO in place, without firing a
	 * property change.
	 */
	public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	/**
	 * The drawers and followers collections below both take CashDrawerDayDto. Adding to one does
	 * not affect the other.
	 */
	public void addToCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	/**
	 * Returns null when no close DTO is selected, the same as for a DTO with no user name.
	 */
	public String getCashdrawersafeclosedtoUsername() {
		if (cashdrawersafeclosedto != null) {
			return cashdrawersafeclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawersafeclosedtoUsername(String username) {
		if (cashdrawersafeclosedto != null) {
			cashdrawersafeclosedto.setUsername(username);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	

	/**
	 * Writes straight into the held DTO and fires no property change event. It needs a held DTO
	 * and a CashierDto argument, or the cast fails.
	 */
	public void setCashdrawersafeclosedtoCashier(IDto cashier) {
		cashdrawersafeclosedto.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false both when no DTO is held and when the flag is false, so callers cannot tell
	 * the two apart.
	 */
	public boolean getCashdrawersafeclosedtoDumy() {
		if (cashdrawersafeclosedto != null) {
		return cashdrawersafeclosedto.getDumy();
		}
		return Boolean.FALSE;
	}

	/**
	 * With no DTO held, the write is dropped and only logged at debug level. Nothing is thrown.
	 */
	public void setCashdrawersafeclosedtoDumy(boolean dumy) {
		if (cashdrawersafeclosedto != null) {
		cashdrawersafeclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
            // The cast in this log call runs before the field is touched. An argument of the wrong
            // type throws ClassCastException and leaves the old DTO in place.
            log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}",
			this.cashdrawersafeclosedto,  (CashDrawerCloseDto) cashdrawersafeclosedto);
		// The previous value is captured before the swap so listeners receive the real old value.
		final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
		this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value sent is the argument captured at call time, not a later read of
				// the field. A queued notification still reports this call's value even if another
				// set runs before the queue drains.
				pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
                   	         log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ",
				   	  old, cashdrawersafeclosedto);
			}
		};
		
		// In async mode the event goes out only when the inherited queue is drained. The field is
		// already replaced by then.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener exception is logged and swallowed. The new value stays set and the caller
			// sees no error.
			try {
			    r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
		
	}

	/**
	 * Needs a service registered under "cashdrawersafeclosedto". The update runs before the reload
	 * so the held DTO reflects what the service returns rather than the passed instance. If the
	 * update throws, nothing is reloaded and the held DTO is unchanged.
	 */
	public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeclosedto")).update((CashDrawerCloseDto) cashdrawersafeclosedto);
		// If the update succeeds but the reload throws, the stored change is kept while the held
		// DTO and listeners stay on the old state.
		CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	/**
	 * Replaces the held DTO with whatever the service reloads and fires a change event, even when
	 * no update was made.
	 */
	public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	/**
	 * Deletes through the service only. The held field is not cleared and no change event fires,
	 * so it can still refer to the deleted record.
	 */
	public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeclosedto")).delete((CashDrawerCloseDto) cashdrawersafeclosedto);
	}

	public IDto getCashdrawersafeinoutcurrencydto() {
		return cashdrawersafeinoutcurrencydto;
	}

	/**
	 * Unlike the guarded accessors, this one needs a held DTO.
	 */
	public String getCashdrawersafeinoutcurrencydtoId() {
		return cashdrawersafeinoutcurrencydto.getId();
	}

	public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
		cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
		cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Changes the held DTO's collection in place, with no change event from this data control. The
	 * argument must be a CashDrawerCoinInOutDto.
	 */
	public void addToCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
		cashdrawersafeinoutcurrencydto.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
		cashdrawersafeinoutcurrencydto.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
		cashdrawersafeinoutcurrencydto.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
		cashdrawersafeinoutcurrencydto.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawersafeinoutcurrencydtoSums(IDto sums) {
		cashdrawersafeinoutcurrencydto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawersafeinoutcurrencydtoSums(IDto sums) {
		cashdrawersafeinoutcurrencydto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Follows the same capture, cast and notification rules as setCashdrawersafeclosedto.
	 */
	public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
            log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}",
			this.cashdrawersafeinoutcurrencydto,  (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
		this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
                   	         log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ",
				   	  old, cashdrawersafeinoutcurrencydto);
			}
		};
		
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
			    r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
		
	}

	/**
	 * Needs a service registered under "cashdrawersafeinoutcurrencydto". A failing update leaves
	 * the held DTO unchanged.
	 */
	public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).update((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafeinoutcurrencydto")).delete((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
	}

	public IDto getCashdrawersafecurrencydto() {
		return cashdrawersafecurrencydto;
	}

	public String getCashdrawersafecurrencydtoId() {
		return cashdrawersafecurrencydto.getId();
	}

	/**
	 * The drawer link here is a CashDrawerCloseDto, not the CashDrawerInOutDto used by the in/out
	 * currency DTO.
	 */
	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		cashdrawersafecurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		cashdrawersafecurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.removeFromSums((CashDrawerSumDto) sums);
	}

	/**
	 * Outs take CashDrawerSumInOutDto entries, the same type as the in/out currency DTO's sums.
	 */
	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	/**
	 * Returns false when no DTO is held, the same as an unlocked DTO.
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafecurrencydtoLocked(boolean locked) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public boolean getCashdrawersafecurrencydtoDumy() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafecurrencydtoDumy(boolean dumy) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Each column getter returns 0.0 when no DTO is held, so an empty state reads as all zeros.
	 * Each matching setter drops the write.
	 */
	public double getCashdrawersafecurrencydtoColumn1() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn1();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn1(double column1) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn2() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn2();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn2(double column2) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn3() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn3();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn3(double column3) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn4() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn4();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn4(double column4) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn5() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn5();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn5(double column5) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn6() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn6();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn6(double column6) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn7() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn7();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn7(double column7) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn8() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn8();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn8(double column8) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public double getCashdrawersafecurrencydtoColumn9() {
		if (cashdrawersafecurrencydto != null) {
		return cashdrawersafecurrencydto.getColumn9();
		}
		return 0.0;
	}

	public void setCashdrawersafecurrencydtoColumn9(double column9) {
		if (cashdrawersafecurrencydto != null) {
		cashdrawersafecurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Follows the same capture, cast and notification rules as setCashdrawersafeclosedto.
	 */
	public void setCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) {
            log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}",
			this.cashdrawersafecurrencydto,  (CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		final CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old, cashdrawersafecurrencydto);
                   	         log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ",
				   	  old, cashdrawersafecurrencydto);
			}
		};
		
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
			    r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
		
	}

	/**
	 * Needs a service registered under "cashdrawersafecurrencydto". A failing update leaves the
	 * held DTO unchanged.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).update((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).reload((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).reload((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * The held DTO is not cleared after the delete.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).delete((CashDrawerCurrencyDto) cashdrawersafecurrencydto);
	}

	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	public String getCashdrawersafesuminoutId() {
		return cashdrawersafesuminout.getId();
	}

	/**
	 * The drawer link here is a CashDrawerInOutCurrencyDto.
	 */
	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		cashdrawersafesuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * The string getters return null when no DTO is held, the same value as an unset field.
	 */
	public String getCashdrawersafesuminoutName() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getName();
		}
		return null;
	}

	public void setCashdrawersafesuminoutName(String name) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setName(name);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutPayment() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getPayment();
		}
		return null;
	}

	public void setCashdrawersafesuminoutPayment(String payment) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutRemarks() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getRemarks();
		}
		return null;
	}

	public void setCashdrawersafesuminoutRemarks(String remarks) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutInoutdescriptions() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getInoutdescriptions();
		}
		return null;
	}

	public void setCashdrawersafesuminoutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutInoutreasons() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getInoutreasons();
		}
		return null;
	}

	public void setCashdrawersafesuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public String getCashdrawersafesuminoutBorderonumber() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getBorderonumber();
		}
		return null;
	}

	public void setCashdrawersafesuminoutBorderonumber(String borderonumber) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Returns false when no DTO is held.
	 */
	public boolean getCashdrawersafesuminoutIsdep() {
		if (cashdrawersafesuminout != null) {
		return cashdrawersafesuminout.getIsdep();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafesuminoutIsdep(boolean isdep) {
		if (cashdrawersafesuminout != null) {
		cashdrawersafesuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Not null-guarded: throws NullPointerException when no sum in/out record is held. An argument
	 * of another type fails the cast, while null passes it.
	 */
	public void setCashdrawersafesuminoutMethod(IDto method) {

		cashdrawersafesuminout.setMethod((CashPaymentMethodDto) method);

	}

	public void setCashdrawersafesuminoutDescription(IDto description) {

		cashdrawersafesuminout.setDescription((DescriptionSelectionDto) description);

	}

	public void setCashdrawersafesuminoutClose(IDto close) {

		cashdrawersafesuminout.setClose((CashDrawerCurrencyDto) close);

	}

	public void setCashdrawersafesuminoutReason(IDto reason) {

		cashdrawersafesuminout.setReason((ChangeReasonDto) reason);

	}

	public void setCashdrawersafesuminout(IDto cashdrawersafesuminout) {

		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}", this.cashdrawersafesuminout,
				(CashDrawerSumInOutDto) cashdrawersafesuminout);

		// Captured before the field is overwritten so listeners get the previous record as the old
		// value.
		final CashDrawerSumInOutDto old = this.cashdrawersafesuminout;

		this.cashdrawersafesuminout = (CashDrawerSumInOutDto) cashdrawersafesuminout;

		// The listener reports the argument of this call as the new value, because the parameter
		// shadows the field. A queued event therefore keeps this value even if the field is
		// reassigned before the queue runs.
		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old, cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ", old, cashdrawersafesuminout);
			}
		};
		// In async mode the event is only queued, and the field already holds the new value before
		// any listener runs. In the synchronous path a listener exception is logged and dropped,
		// so the assignment stands either way.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Persists first, then reloads so the held record matches what the service stored, then
	 * notifies through the setter. If update or reload throws, the held record stays as it was and
	 * no event fires.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesuminout")).update((CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersafesuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);

	}

	/**
	 * Replaces the held record with the service copy and notifies listeners, whether or not
	 * anything changed.
	 */
	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersafesuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);

	}

	/**
	 * Only deletes through the service. The field keeps referring to the deleted record and no
	 * change is fired, so callers must reset it themselves if the view should clear.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesuminout")).delete((CashDrawerSumInOutDto) cashdrawersafesuminout);

	}

	/**
	 * Throws NullPointerException when no drawer is held; the argument must be a CashDrawerDayDto.
	 */
	public void addToCashdrawersafedtoDays(IDto days) {

		cashdrawersafedto.addToDays((CashDrawerDayDto) days);

	}

	public void removeFromCashdrawersafedtoDays(IDto days) {

		cashdrawersafedto.removeFromDays((CashDrawerDayDto) days);

	}

	public void addToCashdrawersafedtoOwners(IDto owners) {

		cashdrawersafedto.addToOwners((CashierDto) owners);

	}

	public void removeFromCashdrawersafedtoOwners(IDto owners) {

		cashdrawersafedto.removeFromOwners((CashierDto) owners);

	}

	public void setCashdrawersafedto(IDto cashdrawersafedto) {

		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}", this.cashdrawersafedto,
				(CashDrawerDto) cashdrawersafedto);

		final CashDrawerDto old = this.cashdrawersafedto;

		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafedto", old, cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ", old, cashdrawersafedto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Same update, reload and notify order as for the sum in/out record; a failure leaves the held
	 * drawer unchanged.
	 */
	public void updateCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafedto")).update((CashDrawerDto) cashdrawersafedto);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);

	}

	public void reloadCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);

	}

	public void deleteCashdrawersafedto(IDto cashdrawersafedto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafedto")).delete((CashDrawerDto) cashdrawersafedto);

	}

	public IDto getCashdrawersafesumdto() {
		return cashdrawersafesumdto;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no sum record is held.
	 */
	public String getCashdrawersafesumdtoId() {
		return cashdrawersafesumdto.getId();
	}

	public void setCashdrawersafesumdtoDrawer(IDto drawer) {

		cashdrawersafesumdto.setDrawer((CashDrawerCurrencyDto) drawer);

	}

	public void setCashdrawersafesumdtoMethod(IDto method) {

		cashdrawersafesumdto.setMethod((CashPaymentMethodDto) method);

	}

	/**
	 * Null-guarded accessors: with no sum record held, getters return null, 0, 0.0 or false, and
	 * setters drop the value after a debug log.
	 */
	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getName();
		return null;
	}

	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setName(name);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getOrdering();
		return 0;
	}

	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setOrdering(ordering);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getAmount();
		return 0.0;
	}

	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setAmount(amount);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	/**
	 * Throws NullPointerException when no sum record is held; the argument must be a
	 * CashPaymentDto.
	 */
	public void addToCashdrawersafesumdtoPayments(IDto payments) {

		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);

	}

	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {

		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);

	}

	/**
	 * Boolean.FALSE is unboxed, so the result is false when no sum record is held.
	 */
	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null)
			return cashdrawersafesumdto.getLocked();
		return Boolean.FALSE;
	}

	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null)
			cashdrawersafesumdto.setLocked(locked);
		else
			log.debug("cashdrawersafesumdtoService is null!");
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {

		cashdrawersafesumdto.setDifference((CashPaymentDto) difference);

	}

	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {

		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}", this.cashdrawersafesumdto,
				(CashDrawerSumDto) cashdrawersafesumdto);

		final CashDrawerSumDto old = this.cashdrawersafesumdto;

		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old, cashdrawersafesumdto);
				log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{} - done ", old, cashdrawersafesumdto);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Same update, reload and notify order; a failure leaves the held sum record unchanged.
	 */
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesumdto")).update((CashDrawerSumDto) cashdrawersafesumdto);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);

	}

	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService) dtoServices.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);

	}

	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafesumdto")).delete((CashDrawerSumDto) cashdrawersafesumdto);

	}

	public IDto getCashdrawersafeinout() {
		return cashdrawersafeinout;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no in/out record is held.
	 */
	public String getCashdrawersafeinoutId() {
		return cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {

		cashdrawersafeinout.setDrawer((CashDrawerDayDto) drawer);

	}

	/**
	 * A null inouttime on the held record reaches Joda's object constructor, which treats null as
	 * the current instant, so an unset time reads as now. Null is returned only when no in/out
	 * record is held.
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null)
			return new DateTime(cashdrawersafeinout.getInouttime());
		return null;
	}

	/**
	 * Throws on a null argument while a record is held, because the value is converted to a Date
	 * before storing.
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null)
			return cashdrawersafeinout.getFinished();
		return Boolean.FALSE;
	}

	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setFinished(finished);
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	/**
	 * This amount is an int, unlike the Double amounts of the sum records; 0 when no record is
	 * held.
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null)
			return cashdrawersafeinout.getAmount();
		return 0;
	}

	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null)
			cashdrawersafeinout.setAmount(amount);
		else
			log.debug("cashdrawersafeinoutService is null!");
	}

	/**
	 * Throws NullPointerException when no in/out record is held; the argument must be a
	 * CashDrawerInOutCurrencyDto.
	 */
	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {

		cashdrawersafeinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);

	}

	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {

		cashdrawersafeinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);

	}

	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {

		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}", this.cashdrawersafeinout,
				(CashDrawerInOutDto) cashdrawersafeinout);

		final CashDrawerInOutDto old = this.cashdrawersafeinout;

		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;

		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old, cashdrawersafeinout);
				log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{} - done ", old, cashdrawersafeinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Same update, reload and notify order; a failure leaves the held in/out record unchanged.
	 */
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafeinout")).update((CashDrawerInOutDto) cashdrawersafeinout);
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);

	}

	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);

	}

	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout) throws DtoServiceException {

		((IDTOService) dtoServices.get("cashdrawersafeinout")).delete((CashDrawerInOutDto) cashdrawersafeinout);

	}

	/**
	 * With no sum in/out record held this reads 0 and the setter below only logs at debug level.
	 */
	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null)
			return cashdrawersafesuminout.getOrdering();
		return 0;
	}

	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null)
			cashdrawersafesuminout.setOrdering(ordering);
		else
			log.debug("cashdrawersafesuminoutService is null!");
	}

	public Double getCashdrawersafesuminoutAmount() {
		if (cashdrawersafesuminout != null)
			return cashdrawersafesuminout.getAmount();
		return 0.0;
	}

	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null)
			cashdrawersafesuminout.setAmount(amount);
		else
			log.debug("cashdrawersafesuminoutService is null!");
	}

	public IDto getCashdrawersafedto() {
		return cashdrawersafedto;
	}

	/**
	 * Not null-guarded: throws NullPointerException when no drawer is held.
	 */
	public String getCashdrawersafedtoId() {
		return cashdrawersafedto.getId();
	}

	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDrawerNumber();
		return null;
	}

	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDrawerDescription();
		return null;
	}

	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getBarcode();
		return null;
	}

	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setBarcode(barcode);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	/**
	 * Unlike the guarded drawer setters, this throws when no drawer is held.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		cashdrawersafedto.setStore((MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		cashdrawersafedto.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getCurrentRegister();
		return null;
	}

	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setCurrentRegister(currentRegister);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getCurrentBusinessDay();
		return null;
	}

	public void setCashdrawersafedtoCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getSafe();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setSafe(safe);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getUnrelatable();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setUnrelatable(unrelatable);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getAutoAdaptionDay();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null)
			return cashdrawersafedto.getDkname();
		return null;
	}

	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null)
			cashdrawersafedto.setDkname(dkname);
		else
			log.debug("cashdrawersafedtoService is null!");
	}

	public IDto getCashdrawerchk() {
		return cashdrawerchk;
	}

	/**
	 * Not null-guarded: throws NullPointerException while cashdrawerchk is null.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null)
			return cashdrawerchk.getDrawerNumber();
		return null;
	}

	
	/**
	 * Setters like this one only change the held DTO in memory. They fire no change notification
	 * and store nothing until updateCashdrawerchk is called. With no drawer held, the value is
	 * dropped and only logged at debug level.
	 */
	public void setCashdrawerchkDrawerNumber(
		String drawerNumber) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerNumber(drawerNumber);
		} else	{
			// The message names a service, but what is checked is the held drawer DTO.
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	/**
	 * Returns null when no drawer is held, so null can mean either no drawer or an empty
	 * description.
	 */
	public String getCashdrawerchkDrawerDescription() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		}
	
		return null;
	}
	
	public void setCashdrawerchkDrawerDescription(
		String drawerDescription) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerDescription(drawerDescription);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	public String getCashdrawerchkBarcode() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		}
	
		return null;
	}
	
	public void setCashdrawerchkBarcode(
		String barcode) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setBarcode(barcode);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * Unlike the plain setters, this has no null check. It needs a drawer to be held, or it throws
	 * NullPointerException. It also throws ClassCastException for any DTO that is not an
	 * MstoreDto. The same holds for the Casheer setter and for the add and remove methods on days
	 * and owners.
	 */
	public void setCashdrawerchkStore(IDto store) {
		this.cashdrawerchk.setStore((MstoreDto)store);
	}
	
	
	
	
	
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		this.cashdrawerchk.setCasheer((CashierDto)casheer);
	}
	
	
	
	
	
	
	public String getCashdrawerchkCurrentRegister() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		}
	
		return null;
	}
	
	public void setCashdrawerchkCurrentRegister(
		String currentRegister) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentRegister(currentRegister);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public Date getCashdrawerchkCurrentBusinessDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}
	
		return null;
	}
	
	public void setCashdrawerchkCurrentBusinessDay(
		Date currentBusinessDay) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * With no drawer held this returns false. A missing drawer reads the same as a drawer whose
	 * flag is off, and the same applies to the other boolean getters here.
	 */
	public boolean getCashdrawerchkSafe() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkSafe(
		boolean safe) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setSafe(safe);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkUnrelatable() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkUnrelatable(
		boolean unrelatable) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setUnrelatable(unrelatable);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkAutoAdaptionDay(
		boolean autoAdaptionDay) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkDeviationInClose() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkDeviationInClose(
		boolean deviationInClose) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDeviationInClose(deviationInClose);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	/**
	 * The argument must be a CashDrawerDayDto, and a drawer must already be held. Changes to the
	 * collection are not stored until updateCashdrawerchk.
	 */
	public void addToCashdrawerchkDays(IDto days) {
		this.cashdrawerchk.addToDays(	(CashDrawerDayDto) days);
	}
	
	
	public void removeFromCashdrawerchkDays(IDto days) {
		this.cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}
	
	
	
	
	/**
	 * The argument must be a CashierDto, and a drawer must already be held.
	 */
	public void addToCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.addToOwners(	(CashierDto) owners);
	}
	
	
	public void removeFromCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.removeFromOwners((CashierDto) owners);
	}
	
	
	
	
	
	
	
	public String getCashdrawerchkDkname() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		}
	
		return null;
	}
	
	public void setCashdrawerchkDkname(
		String dkname) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDkname(dkname);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	

	/**
	 * Replaces the held drawer and tells listeners, passing the value before and after the change.
	 * The cast to CashDrawerDto comes before the field is assigned, so a DTO of another type
	 * throws ClassCastException and leaves the held drawer unchanged. The old value is captured
	 * before the assignment so the notification still carries it when it runs later from the
	 * queue.
	 */
	public void setCashdrawerchk(final IDto cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk,
				 (CashDrawerDto) cashdrawerchk);
		final CashDrawerDto old = this.cashdrawerchk;
		this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ",
						 old,cashdrawerchk);
			}
		};
		// notify listeners either later via the queue or right away
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Stores the drawer, then reloads it and installs the reloaded copy, so listeners get the
	 * stored state rather than the caller's object. If update throws, nothing is reloaded and the
	 * held drawer and listeners are left as they were.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> update((CashDrawerDto) cashdrawerchk);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Replaces the held drawer with its stored state and fires the change notification. Any edits
	 * made through the setters and not yet stored are dropped.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Only the store is called here. The held drawer and its listeners are left as they are.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) cashdrawerchk);
	}
	
	/**
	 * Returns the held store object itself, not a copy. Changes made through it show up in all the
	 * Mystore accessors without any change notification.
	 */
	public IDto getMystore() {
		return mystore;
	}
	
	
	/**
	 * Has no null check, unlike the other store getters. It throws NullPointerException when no
	 * store is held.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
	
	
	
	
	
	
	
	
	/**
	 * Returns 0 with no store held, the same as a store whose number is 0. The int getters for
	 * Ws_Port, EarliestAutoSwitchDay, NextDaysEarliestStart and PreviousDaysLatestEnd follow the
	 * same rule.
	 */
	public int getMystoreStore_number() {
		if(mystore != null) {
			return mystore.getStore_number();
		}
	
		return 0;
	}
	
	/**
	 * With no store held, the value is dropped and only logged. Like all Mystore setters, this
	 * changes the held DTO in memory only and fires no notification.
	 */
	public void setMystoreStore_number(
		int store_number) {
		if(this.mystore != null) {
			this.mystore.setStore_number(store_number);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_type() {
		if(mystore != null) {
			return mystore.getStore_type();
		}
	
		return null;
	}
	
	public void setMystoreStore_type(
		String store_type) {
		if(this.mystore != null) {
			this.mystore.setStore_type(store_type);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_name() {
		if(mystore != null) {
			return mystore.getStore_name();
		}
	
		return null;
	}
	
	public void setMystoreStore_name(
		String store_name) {
		if(this.mystore != null) {
			this.mystore.setStore_name(store_name);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreExternalId() {
		if(mystore != null) {
			return mystore.getExternalId();
		}
	
		return null;
	}
	
	public void setMystoreExternalId(
		String externalId) {
		if(this.mystore != null) {
			this.mystore.setExternalId(externalId);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreCompanyExtension() {
		if(mystore != null) {
			return mystore.getCompanyExtension();
		}
	
		return null;
	}
	
	public void setMystoreCompanyExtension(
		String companyExtension) {
		if(this.mystore != null) {
			this.mystore.setCompanyExtension(companyExtension);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * Has no null check. It needs a held store and a CountryDto, or it throws NullPointerException
	 * or ClassCastException. The Currency, Cash_customer and Customer setters follow the same rule
	 * with their own DTO types.
	 */
	public void setMystoreCountry(IDto country) {
		this.mystore.setCountry((CountryDto)country);
	}
	
	
	
	
	
	
	public String getMystoreStore_phone() {
		if(mystore != null) {
			return mystore.getStore_phone();
		}
	
		return null;
	}
	
	public void setMystoreStore_phone(
		String store_phone) {
		if(this.mystore != null) {
			this.mystore.setStore_phone(store_phone);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_fax() {
		if(mystore != null) {
			return mystore.getStore_fax();
		}
	
		return null;
	}
	
	public void setMystoreStore_fax(
		String store_fax) {
		if(this.mystore != null) {
			this.mystore.setStore_fax(store_fax);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_mail() {
		if(mystore != null) {
			return mystore.getStore_mail();
		}
	
		return null;
	}
	
	public void setMystoreStore_mail(
		String store_mail) {
		if(this.mystore != null) {
			this.mystore.setStore_mail(store_mail);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_url() {
		if(mystore != null) {
			return mystore.getStore_url();
		}
	
		return null;
	}
	
	public void setMystoreStore_url(
		String store_url) {
		if(this.mystore != null) {
			this.mystore.setStore_url(store_url);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	public void setMystoreCurrency(IDto currency) {
		this.mystore.setCurrency((CurrencyDto)currency);
	}
	
	
	
	
	
	
	public String getMystoreStore_manager() {
		if(mystore != null) {
			return mystore.getStore_manager();
		}
	
		return null;
	}
	
	public void setMystoreStore_manager(
		String store_manager) {
		if(this.mystore != null) {
			this.mystore.setStore_manager(store_manager);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bearbeiter() {
		if(mystore != null) {
			return mystore.getStore_bearbeiter();
		}
	
		return null;
	}
	
	public void setMystoreStore_bearbeiter(
		String store_bearbeiter) {
		if(this.mystore != null) {
			this.mystore.setStore_bearbeiter(store_bearbeiter);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bank() {
		if(mystore != null) {
			return mystore.getStore_bank();
		}
	
		return null;
	}
	
	public void setMystoreStore_bank(
		String store_bank) {
		if(this.mystore != null) {
			this.mystore.setStore_bank(store_bank);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bic() {
		if(mystore != null) {
			return mystore.getStore_bic();
		}
	
		return null;
	}
	
	public void setMystoreStore_bic(
		String store_bic) {
		if(this.mystore != null) {
			this.mystore.setStore_bic(store_bic);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_blz() {
		if(mystore != null) {
			return mystore.getStore_blz();
		}
	
		return null;
	}
	
	public void setMystoreStore_blz(
		String store_blz) {
		if(this.mystore != null) {
			this.mystore.setStore_blz(store_blz);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_iban() {
		if(mystore != null) {
			return mystore.getStore_iban();
		}
	
		return null;
	}
	
	public void setMystoreStore_iban(
		String store_iban) {
		if(this.mystore != null) {
			this.mystore.setStore_iban(store_iban);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_konto() {
		if(mystore != null) {
			return mystore.getStore_konto();
		}
	
		return null;
	}
	
	public void setMystoreStore_konto(
		String store_konto) {
		if(this.mystore != null) {
			this.mystore.setStore_konto(store_konto);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Host() {
		if(mystore != null) {
			return mystore.getWs_Host();
		}
	
		return null;
	}
	
	public void setMystoreWs_Host(
		String ws_Host) {
		if(this.mystore != null) {
			this.mystore.setWs_Host(ws_Host);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystoreWs_Port() {
		if(mystore != null) {
			return mystore.getWs_Port();
		}
	
		return 0;
	}
	
	public void setMystoreWs_Port(
		int ws_Port) {
		if(this.mystore != null) {
			this.mystore.setWs_Port(ws_Port);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Service() {
		if(mystore != null) {
			return mystore.getWs_Service();
		}
	
		return null;
	}
	
	public void setMystoreWs_Service(
		String ws_Service) {
		if(this.mystore != null) {
			this.mystore.setWs_Service(ws_Service);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Separator() {
		if(mystore != null) {
			return mystore.getWs_Separator();
		}
	
		return null;
	}
	
	public void setMystoreWs_Separator(
		String ws_Separator) {
		if(this.mystore != null) {
			this.mystore.setWs_Separator(ws_Separator);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	public void setMystoreCash_customer(IDto cash_customer) {
		this.mystore.setCash_customer((McustomerDto)cash_customer);
	}
	
	
	
	
	
	
	public void setMystoreCustomer(IDto customer) {
		this.mystore.setCustomer((McustomerDto)customer);
	}
	
	
	
	
	
	
	public int getMystoreEarliestAutoSwitchDay() {
		if(mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		}
	
		return 0;
	}
	
	public void setMystoreEarliestAutoSwitchDay(
		int earliestAutoSwitchDay) {
		if(this.mystore != null) {
			this.mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystoreNextDaysEarliestStart() {
		if(mystore != null) {
			return mystore.getNextDaysEarliestStart();
		}
	
		return 0;
	}
	
	public void setMystoreNextDaysEarliestStart(
		int nextDaysEarliestStart) {
		if(this.mystore != null) {
			this.mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystorePreviousDaysLatestEnd() {
		if(mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		}
	
		return 0;
	}
	
	public void setMystorePreviousDaysLatestEnd(
		int previousDaysLatestEnd) {
		if(this.mystore != null) {
			this.mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Boolean.FALSE is unboxed to false, so with no store held this reads the same as a stored
	 * false.
	 */
	public boolean getMystoreBundlePricesScale() {
		if(mystore != null) {
			return mystore.getBundlePricesScale();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreBundlePricesScale(
		boolean bundlePricesScale) {
		if(this.mystore != null) {
			this.mystore.setBundlePricesScale(bundlePricesScale);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreScaleBundlePrice() {
		if(mystore != null) {
			return mystore.getScaleBundlePrice();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreScaleBundlePrice(
		boolean scaleBundlePrice) {
		if(this.mystore != null) {
			this.mystore.setScaleBundlePrice(scaleBundlePrice);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreRebateScanPerItem() {
		if(mystore != null) {
			return mystore.getRebateScanPerItem();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreRebateScanPerItem(
		boolean rebateScanPerItem) {
		if(this.mystore != null) {
			this.mystore.setRebateScanPerItem(rebateScanPerItem);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreCheck_BBD() {
		if(mystore != null) {
			return mystore.getCheck_BBD();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreCheck_BBD(
		boolean check_BBD) {
		if(this.mystore != null) {
			this.mystore.setCheck_BBD(check_BBD);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreLicenceConfirmation() {
		if(mystore != null) {
			return mystore.getLicenceConfirmation();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreLicenceConfirmation(
		boolean licenceConfirmation) {
		if(this.mystore != null) {
			this.mystore.setLicenceConfirmation(licenceConfirmation);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreExternalArchive() {
		if(mystore != null) {
			return mystore.getExternalArchive();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreExternalArchive(
		boolean externalArchive) {
		if(this.mystore != null) {
			this.mystore.setExternalArchive(externalArchive);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreArchive() {
		if(mystore != null) {
			return mystore.getArchive();
		}
	
		return null;
	}
	
	public void setMystoreArchive(
		String archive) {
		if(this.mystore != null) {
			this.mystore.setArchive(archive);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreArchiveDescription() {
		if(mystore != null) {
			return mystore.getArchiveDescription();
		}
	
		return null;
	}
	
	public void setMystoreArchiveDescription(
		String archiveDescription) {
		if(this.mystore != null) {
			this.mystore.setArchiveDescription(archiveDescription);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreExportAccounting() {
		if(mystore != null) {
			return mystore.getExportAccounting();
		}
	
		return null;
	}
	
	public void setMystoreExportAccounting(
		String exportAccounting) {
		if(this.mystore != null) {
			this.mystore.setExportAccounting(exportAccounting);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreImportInvoice() {
		if(mystore != null) {
			return mystore.getImportInvoice();
		}
	
		return null;
	}
	
	public void setMystoreImportInvoice(
		String importInvoice) {
		if(this.mystore != null) {
			this.mystore.setImportInvoice(importInvoice);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreImportShop() {
		if(mystore != null) {
			return mystore.getImportShop();
		}
	
		return null;
	}
	
	public void setMystoreImportShop(
		String importShop) {
		if(this.mystore != null) {
			this.mystore.setImportShop(importShop);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Returns a boxed 0.0 when no store is held, so callers cannot tell a missing store from a
	 * limit of zero.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if(mystore != null) {
			return mystore.getMaxDepositForStaff();
		}
	
		return 0.0;
	}
	
	public void setMystoreMaxDepositForStaff(
		Double maxDepositForStaff) {
		if(this.mystore != null) {
			this.mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Returns null when no store is held.
	 */
	public Date getMystoreTotalizeWithdrawalsUntil() {
		if(mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		}
	
		return null;
	}
	
	public void setMystoreTotalizeWithdrawalsUntil(
		Date totalizeWithdrawalsUntil) {
		if(this.mystore != null) {
			this.mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStoresalutation() {
		if(mystore != null) {
			return mystore.getStoresalutation();
		}
	
		return null;
	}
	
	public void setMystoreStoresalutation(
		String storesalutation) {
		if(this.mystore != null) {
			this.mystore.setStoresalutation(storesalutation);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStorepayement() {
		if(mystore != null) {
			return mystore.getStorepayement();
		}
	
		return null;
	}
	
	public void setMystoreStorepayement(
		String storepayement) {
		if(this.mystore != null) {
			this.mystore.setStorepayement(storepayement);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreIfsNumber() {
		if(mystore != null) {
			return mystore.getIfsNumber();
		}
	
		return null;
	}
	
	public void setMystoreIfsNumber(
		String ifsNumber) {
		if(this.mystore != null) {
			this.mystore.setIfsNumber(ifsNumber);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreBioControl() {
		if(mystore != null) {
			return mystore.getBioControl();
		}
	
		return null;
	}
	
	public void setMystoreBioControl(
		String bioControl) {
		if(this.mystore != null) {
			this.mystore.setBioControl(bioControl);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreVerterinaryControlNo() {
		if(mystore != null) {
			return mystore.getVerterinaryControlNo();
		}
	
		return null;
	}

  /* EntityDto store */
  public void setMystoreVerterinaryControlNo(final String verterinaryControlNo) {
    // Setting a field with no store loaded only logs at debug level. The value is lost and no
    // listener hears of it.
    if (mystore != null)
    	mystore.setVerterinaryControlNo(verterinaryControlNo);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreAuthorizedExporter() {
    // Every store getter returns null when no store is loaded.
    if (mystore != null) {
    	return mystore.getAuthorizedExporter();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreAuthorizedExporter(final String authorizedExporter) {
    if (mystore != null)
    	mystore.setAuthorizedExporter(authorizedExporter);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreCertifiedExporter() {
    if (mystore != null) {
    	return mystore.getCertifiedExporter();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreCertifiedExporter(final String certifiedExporter) {
    if (mystore != null)
    	mystore.setCertifiedExporter(certifiedExporter);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_logo() {
    if (mystore != null) {
    	return mystore.getStore_logo();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_logo(final String store_logo) {
    if (mystore != null)
    	mystore.setStore_logo(store_logo);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_footer() {
    if (mystore != null) {
    	return mystore.getStore_footer();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_footer(final String store_footer) {
    if (mystore != null)
    	mystore.setStore_footer(store_footer);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_ustid() {
    if (mystore != null) {
    	return mystore.getStore_ustid();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_ustid(final String store_ustid) {
    if (mystore != null)
    	mystore.setStore_ustid(store_ustid);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_managing_director() {
    if (mystore != null) {
    	return mystore.getStore_managing_director();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_managing_director(final String store_managing_director) {
    if (mystore != null)
    	mystore.setStore_managing_director(store_managing_director);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_hrb() {
    if (mystore != null) {
    	return mystore.getStore_hrb();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_hrb(final String store_hrb) {
    if (mystore != null)
    	mystore.setStore_hrb(store_hrb);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_street_address() {
    if (mystore != null) {
    	return mystore.getStore_street_address();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_street_address(final String store_street_address) {
    if (mystore != null)
    	mystore.setStore_street_address(store_street_address);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_postal_code() {
    if (mystore != null) {
    	return mystore.getStore_postal_code();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_postal_code(final String store_postal_code) {
    if (mystore != null)
    	mystore.setStore_postal_code(store_postal_code);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_city() {
    if (mystore != null) {
    	return mystore.getStore_city();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_city(final String store_city) {
    if (mystore != null)
    	mystore.setStore_city(store_city);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_state() {
    if (mystore != null) {
    	return mystore.getStore_state();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_state(final String store_state) {
    if (mystore != null)
    	mystore.setStore_state(store_state);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public String getMystoreStore_country() {
    if (mystore != null) {
    	return mystore.getStore_country();
    }
    return null;
  }

  /* EntityDto store */
  public void setMystoreStore_country(final String store_country) {
    if (mystore != null)
    	mystore.setStore_country(store_country);
  	else
  		log.debug("mystoreService is null!");
  }
  
  /* EntityDto store */
  public void addToMystoreRegisters(final IDto registers) {
      // The store must be set first. The argument has to be a CashRegisterDto or the cast fails.
      mystore.addToRegisters((CashRegisterDto) registers);
  }
  
  /* EntityDto store */
  public void removeFromMystoreRegisters(final IDto registers) {
      mystore.removeFromRegisters((CashRegisterDto) registers);
  }
  
  /* EntityDto store */
  public void addToMystoreDrawers(final IDto drawers) {
      mystore.addToDrawers((CashDrawerDto) drawers);
  }
  
  /* EntityDto store */
  public void removeFromMystoreDrawers(final IDto drawers) {
      mystore.removeFromDrawers((CashDrawerDto) drawers);
  }

  /* EntityDto mystore */
  public void setMystore(IDto mystore) {
  	// This reassignment never triggers the state machine, unlike setSafedrawertbl. Only property
  	// listeners are told.
  	log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
    MstoreDto old = this.mystore;
    this.mystore =  (MstoreDto) mystore;
    
	// The old and new values are captured here, so a queued notification reports this change even
	// if the field changes again before it runs.
	Runnable r = new Runnable() {
		@Override
		public void run() {
			pcs.firePropertyChange("mystore", old, mystore);
			log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
		}
	};
	// When queued, any exception thrown by a listener is not caught here. Inline runs log it and
	// carry on, so the field keeps its new value either way.
	if (fireAsync) {
			queue.add(r);
	} else {
			try {
					r.run();
			} catch (Exception e) {
					log.warn("exception in notification ignored!", e);
			}
	}
  }

  /**
   * Reloads after the update so listeners receive the stored state rather than the caller's copy.
   * This needs a service registered under "mystore".
   */
  public void updateMystore(IDto mystore) throws DtoServiceException {
    ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).update((MstoreDto) mystore);
    MstoreDto dto = ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }

  /* EntityDto mystore */
  public void reloadMystore(IDto mystore) throws DtoServiceException {
    // The reloaded instance replaces the current one and notifies listeners even when nothing
    // changed.
    MstoreDto dto = ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }

  /* EntityDto mystore */
  public void deleteMystore(IDto mystore) throws DtoServiceException {
   ((IDTOService<MstoreDto>)this.dtoServices.get("mystore")).delete((MstoreDto) mystore);
  }

  /* EntityDto safedrawertbl */
  public IDto getSafedrawertbl() {
    return safedrawertbl;
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblId() {
    // Unlike the other getters there is no null check, so calling this with no drawer selected
    // throws NullPointerException.
    return this.safedrawertbl.getId();
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblDrawerNumber() {
    // Returns null when no drawer is selected. The caller cannot tell that apart from a drawer
    // with no number.
    if (safedrawertbl != null) {
    	return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDrawerNumber(final String drawerNumber) {
    // With no drawer selected the value is dropped and only a debug line is written.
    if (safedrawertbl != null)
    	safedrawertbl.setDrawerNumber(drawerNumber);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblDrawerDescription() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDrawerDescription(final String drawerDescription) {
    if (safedrawertbl != null)
    	safedrawertbl.setDrawerDescription(drawerDescription);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblBarcode() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getBarcode();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblBarcode(final String barcode) {
    if (safedrawertbl != null)
    	safedrawertbl.setBarcode(barcode);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public void setSafedrawertblStore(final IDto store) {
    // No null check here. With no drawer selected this throws NullPointerException, and a DTO of
    // another type fails the cast with ClassCastException.
    safedrawertbl.setStore((MstoreDto) store);
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCasheer(final IDto casheer) {
    safedrawertbl.setCasheer((CashierDto) casheer);
  }

  /* EntityDto safedrawertbl */
  public String getSafedrawertblCurrentRegister() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCurrentRegister(final String currentRegister) {
    if (safedrawertbl != null)
    	safedrawertbl.setCurrentRegister(currentRegister);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public Date getSafedrawertblCurrentBusinessDay() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblCurrentBusinessDay(final Date currentBusinessDay) {
    if (safedrawertbl != null)
    	safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblSafe() {
    // Gives false when no drawer is selected, the same as a drawer whose flag is false.
    if (safedrawertbl != null) {
    	return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblSafe(final boolean safe) {
    if (safedrawertbl != null)
    	safedrawertbl.setSafe(safe);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblUnrelatable() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblUnrelatable(final boolean unrelatable) {
    if (safedrawertbl != null)
    	safedrawertbl.setUnrelatable(unrelatable);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblAutoAdaptionDay() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (safedrawertbl != null)
    	safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public boolean getSafedrawertblDeviationInClose() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDeviationInClose(final boolean deviationInClose) {
    if (safedrawertbl != null)
    	safedrawertbl.setDeviationInClose(deviationInClose);
  	else
  		log.debug("safedrawertblService is null!");
  }
  
  /* EntityDto safedrawertbl */
  public void addToSafedrawertblDays(final IDto days) {
      // The collection adders and removers need a selected drawer and a CashDrawerDayDto or
      // CashierDto argument. Otherwise they throw.
      safedrawertbl.addToDays((CashDrawerDayDto) days);
  }
  
  /* EntityDto safedrawertbl */
  public void removeFromSafedrawertblDays(final IDto days) {
      safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }
  
  /* EntityDto safedrawertbl */
  public void addToSafedrawertblOwners(final IDto owners) {
      safedrawertbl.addToOwners((CashierDto) owners);
  }
  
  /* EntityDto safedrawertbl */
  public void removeFromSafedrawertblOwners(final IDto owners) {
      safedrawertbl.removeFromOwners((CashierDto) owners);
  }
  
  /* EntityDto safedrawertbl */
  public String getSafedrawertblDkname() {
    if (safedrawertbl != null) {
    	return safedrawertbl.getDkname();
    }
    return null;
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertblDkname(final String dkname) {
    if (safedrawertbl != null)
    	safedrawertbl.setDkname(dkname);
  	else
  		log.debug("safedrawertblService is null!");
  }

  /* EntityDto safedrawertbl */
  public void setSafedrawertbl(IDto safedrawertbl) {
  	// The state machine gets the "onSelection" trigger before the field is reassigned, so it runs
  	// while this data control still holds the previous drawer. No trigger fires when both the old
  	// and new drawers are null, or when the new drawer equals the current one. Clearing a selected
  	// drawer to null does fire it.
  	if (this.statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)) {
  		if (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)) {
  			statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
  		}
  	}
  	log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // The old value is read after the state machine has been triggered. If event processing calls
    // this setter again, the notification may report that nested value as old.
    CashDrawerDto old = this.safedrawertbl;
    this.safedrawertbl =  (CashDrawerDto) safedrawertbl;
    
	Runnable r = new Runnable() {
		@Override
		public void run() {
			pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
			log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
		}
	};
	// The same dispatch as in setMystore applies: queued when fireAsync is set, otherwise run
	// inline with listener exceptions logged and ignored.
	if (fireAsync) {
			queue.add(r);
	} else {
			try {
					r.run();
			} catch (Exception e) {
					log.warn("exception in notification ignored!", e);
			}
	}
  }

  /**
   * Goes through the setter after reloading, so a successful update can also send "onSelection" if
   * the reloaded DTO is not equal to the current one.
   */
  public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /* EntityDto safedrawertbl */
  public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    // Reloading passes through the setter, so it can trigger "onSelection" as well.
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }

  /* EntityDto safedrawertbl */
  public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
   ((IDTOService<CashDrawerDto>)this.dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
  }

  /**
   * Must run before any setter fires notifications, because it decides whether they are queued or
   * run inline. The host and port are not used here.
   */
  public void init(String host, int port) {
  	// Defaults to true when the configuration has no entry. Notifications are then queued rather
  	// than fired on the caller's thread.
  	this.fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext",
		"statemachineFireAsync-SafeWithdrawalDataControl", true);	
    // map dto class names to their data names
    
    dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
    dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
    // Later puts for the same class name replace earlier ones, because the map is keyed by class
    // name. CashPaymentDto ends up mapped to "cashpay".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposition");
    dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "loccurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
    dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "productclass");
    dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
    dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
    dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
    // CashSlipDto is put eight times, and the last put, "cashslippayd", is the value that remains.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
    // MstoreDto finally maps to "mystore", not "stores".
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
    // CashDrawerDto is overwritten four times, finally with "safedrawertbl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawerssafe");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "cashdrawercoin");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "cashdrawerbill");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersum");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipsafedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethod");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "cashpaymentmethoddto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencytbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersumdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayed");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawerinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "borderoes");
    dtoList.put("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "reasonsinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectiontype");
    dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinoutdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawersafeinoutcurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawersafecurrencydto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersafesuminout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
    
  }
}
