package net.pelnono.app.pos.common.order.statemachines.order;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.TypeFWeight;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the order state machine. It exposes the product and productsel DTOs one field
 * at a time so each property can be read or written on its own. It routes country and product
 * persistence through the dtoServices entries "country" and "product". The suppression covers the
 * unchecked casts of those services.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
  /**
   * The logger is looked up by this name string rather than by the class, so its level is set
   * under that name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");

  /**
   * Reloads through the "country" entry of dtoServices and passes the returned instance to
   * setCountry. A non-CountryDto argument throws ClassCastException at the cast.
   */
  public void reloadCountry(IDto country) {
    CountryDto dto = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto)country);
    setCountry(dto);
  }

  /**
   * Deletes through the "country" service only. No local state is changed and no event is fired
   * here.
   */
  public void deleteCountry(IDto country) {
    ((IDTOService<CountryDto>) dtoServices.get("country")).delete((CountryDto)country);
  }

  private MproductDto product;

  /**
   * Returns the raw field, which may be null. Nothing is dereferenced, so no guard is needed.
   */
  public IDto getProduct() {
    return product;
  }

  /**
   * No null guard here. A product must be set first, or this throws NullPointerException; the
   * guarded getters below are the ones that tolerate a missing product.
   */
  public String getProductId() {
    return product.getId();
  }

  /**
   * Guarded getters return a neutral default when no product is set: null for strings and enums, 0
   * for ints, 0.0 for doubles and false for booleans. A caller cannot tell that default from a
   * product whose field holds the same value.
   */
  public String getProductSku() {
    if (product != null) {
      return product.getSku();
    } else {
    	return null;
    }
  }

  /**
   * Like every guarded setter here, this drops the value when no product is set and only writes a
   * debug line. Nothing is kept for a product set later.
   */
  public void setProductSku(String sku) {
    if (product != null) {
      product.setSku(sku);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductProduct_name() {
    if (product != null) {
      return product.getProduct_name();
    } else {
    	return null;
    }
  }

  public void setProductProduct_name(String product_name) {
    if (product != null) {
      product.setProduct_name(product_name);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductNameForPrint() {
    if (product != null) {
      return product.getNameForPrint();
    } else {
    	return null;
    }
  }

  public void setProductNameForPrint(String nameForPrint) {
    if (product != null) {
      product.setNameForPrint(nameForPrint);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductBrand_name() {
    if (product != null) {
      return product.getBrand_name();
    } else {
    	return null;
    }
  }

  public void setProductBrand_name(String brand_name) {
    if (product != null) {
      product.setBrand_name(brand_name);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public int getProductDecimal_digits() {
    if (product != null) {
      return product.getDecimal_digits();
    } else {
        return 0;
    }
  }

  public void setProductDecimal_digits(int decimal_digits) {
    if (product != null) {
      product.setDecimal_digits(decimal_digits);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * Enum getters return null without a product, so callers that switch on the result must check
   * for null first; a switch on a null enum throws NullPointerException.
   */
  public TypeFWeight getProductF_weight() {
    if (product != null) {
      return product.getF_weight();
    } else {
        return null;
    }
  }

  public void setProductF_weight(TypeFWeight f_weight) {
    if (product != null) {
      product.setF_weight(f_weight);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public int getProductFsk() {
    if (product != null) {
      return product.getFsk();
    } else {
        return 0;
    }
  }

  public void setProductFsk(int fsk) {
    if (product != null) {
      product.setFsk(fsk);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public int getProductLast_sale() {
    if (product != null) {
      return product.getLast_sale();
    } else {
        return 0;
    }
  }

  public void setProductLast_sale(int last_sale) {
    if (product != null) {
      product.setLast_sale(last_sale);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductManual_price() {
    if (product != null) {
      return product.getManual_price();
    } else {
        // Boolean.FALSE is unboxed to the primitive false, the same value an unset product flag
        // would give.
        return Boolean.FALSE;
    }
  }

  public void setProductManual_price(boolean manual_price) {
    if (product != null) {
      product.setManual_price(manual_price);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductManual_rebate() {
    if (product != null) {
      return product.getManual_rebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductManual_rebate(boolean manual_rebate) {
    if (product != null) {
      product.setManual_rebate(manual_rebate);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNo_manual_amount() {
    if (product != null) {
      return product.getNo_manual_amount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNo_manual_amount(boolean no_manual_amount) {
    if (product != null) {
      product.setNo_manual_amount(no_manual_amount);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNo_manual_discount() {
    if (product != null) {
      return product.getNo_manual_discount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNo_manual_discount(boolean no_manual_discount) {
    if (product != null) {
      product.setNo_manual_discount(no_manual_discount);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPlu() {
    if (product != null) {
      return product.getPlu();
    } else {
    	return null;
    }
  }

  public void setProductPlu(String plu) {
    if (product != null) {
      product.setPlu(plu);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPluLabel() {
    if (product != null) {
      return product.getPluLabel();
    } else {
    	return null;
    }
  }

  public void setProductPluLabel(String pluLabel) {
    if (product != null) {
      product.setPluLabel(pluLabel);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPluImage() {
    if (product != null) {
      return product.getPluImage();
    } else {
    	return null;
    }
  }

  public void setProductPluImage(String pluImage) {
    if (product != null) {
      product.setPluImage(pluImage);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * Without a product the price reads as 0.0, the same as a product whose srp is zero.
   */
  public double getProductSrp() {
    if (product != null) {
      return product.getSrp();
    } else {
        return 0.0;
    }
  }

  public void setProductSrp(double srp) {
    if (product != null) {
      product.setSrp(srp);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public double getProductGrossWeight() {
    if (product != null) {
      return product.getGrossWeight();
    } else {
        return 0.0;
    }
  }

  public void setProductGrossWeight(double grossWeight) {
    if (product != null) {
      product.setGrossWeight(grossWeight);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public double getProductTaxUnit() {
    if (product != null) {
      return product.getTaxUnit();
    } else {
        return 0.0;
    }
  }

  public void setProductTaxUnit(double taxUnit) {
    if (product != null) {
      product.setTaxUnit(taxUnit);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductCheckMandatories() {
    if (product != null) {
      return product.getCheckMandatories();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductCheckMandatories(boolean checkMandatories) {
    if (product != null) {
      product.setCheckMandatories(checkMandatories);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNoMerge() {
    if (product != null) {
      return product.getNoMerge();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNoMerge(boolean noMerge) {
    if (product != null) {
      product.setNoMerge(noMerge);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNoRebate() {
    if (product != null) {
      return product.getNoRebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNoRebate(boolean noRebate) {
    if (product != null) {
      product.setNoRebate(noRebate);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductBlocked() {
    if (product != null) {
      return product.getBlocked();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductBlocked(boolean blocked) {
    if (product != null) {
      product.setBlocked(blocked);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductCheckToGo() {
    if (product != null) {
      return product.getCheckToGo();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductCheckToGo(boolean checkToGo) {
    if (product != null) {
      product.setCheckToGo(checkToGo);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductExclusive() {
    if (product != null) {
      return product.getExclusive();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductExclusive(boolean exclusive) {
    if (product != null) {
      product.setExclusive(exclusive);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductWeighingQty() {
    if (product != null) {
      return product.getWeighingQty();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductWeighingQty(boolean weighingQty) {
    if (product != null) {
      product.setWeighingQty(weighingQty);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductWeighingMulti() {
    if (product != null) {
      return product.getWeighingMulti();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductWeighingMulti(boolean weighingMulti) {
    if (product != null) {
      product.setWeighingMulti(weighingMulti);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public EpayType getProductEpayType() {
    if (product != null) {
      return product.getEpayType();
    } else {
        return null;
    }
  }

  public void setProductEpayType(EpayType epayType) {
    if (product != null) {
      product.setEpayType(epayType);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public PositionSupplementMode getProductPosSupplementMode() {
    if (product != null) {
      return product.getPosSupplementMode();
    } else {
        return null;
    }
  }

  public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
    if (product != null) {
      product.setPosSupplementMode(posSupplementMode);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * This method and the collection add and remove methods below have no null guard, so they
   * require a product to be set. Each argument must be of the matching Dto type, or the cast
   * throws ClassCastException.
   */
  public void setProductPricelead(IDto pricelead) {
    product.setPricelead((MproductDto)pricelead);
  }

  /**
   * The price is added to the product currently held. If setProduct later installs another
   * instance, this change stays on the old one.
   */
  public void addToProductPrices(final IDto prices) {
    product.addToPrices((McustomerPriceDto)prices);
  }

  public void removeFromProductPrices(final IDto prices) {
    product.removeFromPrices((McustomerPriceDto)prices);
  }

  public void addToProductGroupprices(final IDto groupprices) {
    product.addToGroupprices((MgroupPriceDto)groupprices);
  }

  public void removeFromProductGroupprices(final IDto groupprices) {
    product.removeFromGroupprices((MgroupPriceDto)groupprices);
  }

  public void addToProductGtins(final IDto gtins) {
    product.addToGtins((MgtinDto)gtins);
  }

  public void removeFromProductGtins(final IDto gtins) {
    product.removeFromGtins((MgtinDto)gtins);
  }

  public void addToProductBundles(final IDto bundles) {
    product.addToBundles((MbundleDto)bundles);
  }

  public void removeFromProductBundles(final IDto bundles) {
    product.removeFromBundles((MbundleDto)bundles);
  }

  public void addToProductRebates(final IDto rebates) {
    product.addToRebates((MgroupRebateDto)rebates);
  }

  public void removeFromProductRebates(final IDto rebates) {
    product.removeFromRebates((MgroupRebateDto)rebates);
  }

  public String getProductDkname() {
    if (product != null) {
      return product.getDkname();
    } else {
        return null;
    }
  }

  public void setProductDkname(String dkname) {
    if (product != null) {
      product.setDkname(dkname);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductSname() {
    if (product != null) {
      return product.getSname();
    } else {
        return null;
    }
  }

  public void setProductSname(String sname) {
    if (product != null) {
      product.setSname(sname);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductSbrand() {
    if (product != null) {
      return product.getSbrand();
    } else {
        return null;
    }
  }

  public void setProductSbrand(String sbrand) {
    if (product != null) {
      product.setSbrand(sbrand);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * A null argument clears the product. After that, every guarded getter returns its default and
   * every guarded setter only logs.
   */
  public void setProduct(IDto product) {
    // The cast happens here as well, so an argument that is not an MproductDto fails while
    // logging, before any event is fired or the field changes.
    log.debug("firePropertyChange(\"product\",{},{}", this.product,(MproductDto)product);
    // the old value is read before the field is overwritten by the new one
    pcs.firePropertyChange("product", this.product, this.product = (MproductDto)product);
  }

  /**
   * Writes the product through the "product" service, then reloads it and installs the reloaded
   * instance. The field and every listener then see the state the service returns after the write,
   * not the object passed in. Both calls cast to MproductDto, so any other Dto type throws
   * ClassCastException.
   */
  public void updateProduct(IDto product) {
    ((IDTOService<MproductDto>) dtoServices.get("product")).update((MproductDto)product);
    MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto)product);
    setProduct(dto);
  }

  /**
   * Unlike updateProduct, nothing is written. The service's current state replaces the field and
   * fires a product change.
   */
  public void reloadProduct(IDto product) {
    MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto)product);
    setProduct(dto);
  }

  /**
   * Deletes through the service only. The product field keeps its current object, and no property
   * change is fired.
   */
  public void deleteProduct(IDto product) {
    ((IDTOService<MproductDto>) dtoServices.get("product")).delete((MproductDto)product);
  }

  /**
   * Second product slot, held apart from product. Changes through the productsel accessors never
   * reach product, and the reverse holds too. Its getters and setters follow the same null rules.
   */
  private MproductDto productsel;

  /**
   * Returns the raw field, which may be null. Nothing is dereferenced, so no guard is needed.
   */
  public IDto getProductsel() {
    return productsel;
  }

  /**
   * Same rule as getProductId: productsel must be set first, or this throws NullPointerException.
   */
  public String getProductselId() {
    return productsel.getId();
  }

  public String getProductselSku() {
    if (productsel != null) {
      return productsel.getSku();
    } else {
    	return null;
    }
  }

  /**
   * When productsel is null the value is discarded and only a debug line is logged.
   */
  public void setProductselSku(String sku) {
    if (productsel != null) {
      productsel.setSku(sku);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselProduct_name() {
    if (productsel != null) {
      return productsel.getProduct_name();
    } else {
    	return null;
    }
  }

  public void setProductselProduct_name(String product_name) {
    if (productsel != null) {
      productsel.setProduct_name(product_name);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselNameForPrint() {
    if (productsel != null) {
      return productsel.getNameForPrint();
    } else {
    	return null;
    }
  }

  public void setProductselNameForPrint(String nameForPrint) {
    if (productsel != null) {
      productsel.setNameForPrint(nameForPrint);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselBrand_name() {
    if (productsel != null) {
      return productsel.getBrand_name();
    } else {
    	return null;
    }
  }

  public void setProductselBrand_name(String brand_name) {
    if (productsel != null) {
      productsel.setBrand_name(brand_name);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public int getProductselDecimal_digits() {
    if (productsel != null) {
      return productsel.getDecimal_digits();
    } else {
        return 0;
    }
  }

  public void setProductselDecimal_digits(int decimal_digits) {
    if (productsel != null) {
      productsel.setDecimal_digits(decimal_digits);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  /**
   * Returns null without productsel, so a switch on the result needs a null check first.
   */
  public TypeFWeight getProductselF_weight() {
    if (productsel != null) {
      return productsel.getF_weight();
    } else {
        return null;
    }
  }

  public void setProductselF_weight(TypeFWeight f_weight) {
    if (productsel != null) {
      productsel.setF_weight(f_weight);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public int getProductselFsk() {
    if (productsel != null) {
      return productsel.getFsk();
    } else {
        return 0;
    }
  }

  public void setProductselFsk(int fsk) {
    if (productsel != null) {
      productsel.setFsk(fsk);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public int getProductselLast_sale() {
    if (productsel != null) {
      return productsel.getLast_sale();
    } else {
        return 0;
    }
  }

  public void setProductselLast_sale(int last_sale) {
    if (productsel != null) {
      productsel.setLast_sale(last_sale);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselManual_price() {
    if (productsel != null) {
      return productsel.getManual_price();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselManual_price(boolean manual_price) {
    if (productsel != null) {
      productsel.setManual_price(manual_price);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselManual_rebate() {
    if (productsel != null) {
      return productsel.getManual_rebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselManual_rebate(boolean manual_rebate) {
    if (productsel != null) {
      productsel.setManual_rebate(manual_rebate);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNo_manual_amount() {
    if (productsel != null) {
      return productsel.getNo_manual_amount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNo_manual_amount(boolean no_manual_amount) {
    if (productsel != null) {
      productsel.setNo_manual_amount(no_manual_amount);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNo_manual_discount() {
    if (productsel != null) {
      return productsel.getNo_manual_discount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNo_manual_discount(boolean no_manual_discount) {
    if (productsel != null) {
      productsel.setNo_manual_discount(no_manual_discount);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPlu() {
    if (productsel != null) {
      return productsel.getPlu();
    } else {
    	return null;
    }
  }

  public void setProductselPlu(String plu) {
    if (productsel != null) {
      productsel.setPlu(plu);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPluLabel() {
    if (productsel != null) {
      return productsel.getPluLabel();
    } else {
    	return null;
    }
  }

  public void setProductselPluLabel(String pluLabel) {
    if (productsel != null) {
      productsel.setPluLabel(pluLabel);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPluImage() {
    if (productsel != null) {
      return productsel.getPluImage();
    } else {
    	return null;
    }
  }

  public void setProductselPluImage(String pluImage) {
    if (productsel != null) {
      productsel.setPluImage(pluImage);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselSrp() {
    if (productsel != null) {
      return productsel.getSrp();
    } else {
        return 0.0;
    }
  }

  public void setProductselSrp(double srp) {
    if (productsel != null) {
      productsel.setSrp(srp);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselGrossWeight() {
    if (productsel != null) {
      return productsel.getGrossWeight();
    } else {
        return 0.0;
    }
  }

  public void setProductselGrossWeight(double grossWeight) {
    if (productsel != null) {
      productsel.setGrossWeight(grossWeight);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselTaxUnit() {
    if (productsel != null) {
      return productsel.getTaxUnit();
    } else {
        return 0.0;
    }
  }

  public void setProductselTaxUnit(double taxUnit) {
    if (productsel != null) {
      productsel.setTaxUnit(taxUnit);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselCheckMandatories() {
    if (productsel != null) {
      return productsel.getCheckMandatories();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselCheckMandatories(boolean checkMandatories) {
    if (productsel != null) {
      productsel.setCheckMandatories(checkMandatories);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNoMerge() {
    if (productsel != null) {
      return productsel.getNoMerge();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNoMerge(boolean noMerge) {
    if (productsel != null) {
      productsel.setNoMerge(noMerge);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNoRebate() {
    if (productsel != null) {
      return productsel.getNoRebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNoRebate(boolean noRebate) {
    if (productsel != null) {
      productsel.setNoRebate(noRebate);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselBlocked() {
    if (productsel != null) {
      return productsel.getBlocked();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselBlocked(boolean blocked) {
    if (productsel != null) {
      productsel.setBlocked(blocked);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselCheckToGo() {
    if (productsel != null) {
      return productsel.getCheckToGo();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselCheckToGo(boolean checkToGo) {
    if (productsel != null) {
      productsel.setCheckToGo(checkToGo);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselExclusive() {
    if (productsel != null) {
      return productsel.getExclusive();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselExclusive(boolean exclusive) {
    if (productsel != null) {
      productsel.setExclusive(exclusive);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselWeighingQty() {
    if (productsel != null) {
      return productsel.getWeighingQty();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselWeighingQty(boolean weighingQty) {
    if (productsel != null) {
      productsel.setWeighingQty(weighingQty);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselWeighingMulti() {
    if (productsel != null) {
      return productsel.getWeighingMulti();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselWeighingMulti(boolean weighingMulti) {
    if (productsel != null) {
      productsel.setWeighingMulti(weighingMulti);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public EpayType getProductselEpayType() {
    if (productsel != null) {
      return productsel.getEpayType();
    } else {
        return null;
    }
  }

  public void setProductselEpayType(EpayType epayType) {
    if (productsel != null) {
      productsel.setEpayType(epayType);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  /**
   * Returns null without productsel, so a switch on the result needs a null check first.
   */
  public PositionSupplementMode getProductselPosSupplementMode() {
    if (productsel != null) {
      return productsel.getPosSupplementMode();
    } else {
        return null;
    }
  }

  public void setProductselPosSupplementMode(PositionSupplementMode posSupplementMode) {
    if (productsel != null) {
      productsel.setPosSupplementMode(posSupplementMode);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }
}
