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
}
