package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare.Equal;
import com.vaadin.data.util.filter.Like;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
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
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds two bindable filters, one for safe
 * drawers and one for drawers that are not safes, and wraps the current product DTO so that its
 * fields can be read and written as flat properties.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private Map<String, String> dtoList = new HashMap<>();

	/**
	 * Returns the live map, not a copy, so entries a caller adds or removes change this provider's
	 * state.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	// always true filter
	private Filter ALWAYS_TRUE_FILTER = new Like(0, "%");

	// always false filter
	private String alwaysFalseFilterProperty = "";
	/**
	 * Used with ALWAYS_FALSE_FILTER as a sentinel. It is compared only by identity (==), never by
	 * equals, so only this exact instance counts as "always false".
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	private Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	private Filter safefilter;

	public Filter getSafefilter() {
		return this.safefilter;
	}

	/**
	 * Always builds a new Equal on "safe" = true. It never returns either sentinel, so
	 * setSafefilter either stores this filter or null.
	 */
	private Filter setSafefilterCompare1() {
		return new Equal("safe", true);
	}

	/**
	 * The create argument is unboxed, so it must not be null or a NullPointerException is thrown.
	 * true stores a filter, and false (or an always-true result) clears the filter to null.
	 */
	public void setSafefilter(Boolean create) {
		Filter filter = setSafefilterCompare1();

		// Identity check against the sentinel. If the sentinel were stored here, later identity
		// checks would treat the stored value as the sentinel, so a fresh Like with the same
		// property and value is stored instead.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Arguments are evaluated left to right, so the old value is read before the
			// assignment and listeners receive both old and new filters.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			// Any filter other than the always-true sentinel is stored as built.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			// Null means "no filtering". It covers both create == false and a filter that matches
			// everything.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	private Boolean safefilterEnabled;

	public Boolean getSafefilterEnabled() {
		return this.safefilterEnabled;
	}

	/**
	 * Fires the enabled flag first, then rebuilds the filter. Listeners of the flag therefore
	 * still see the previous filter. A null argument fires the flag change and then fails inside
	 * setSafefilter when it is unboxed.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	private Filter notsafeDrawerfilter;

	public Filter getNotsafeDrawerfilter() {
		return this.notsafeDrawerfilter;
	}

	private Filter setNotsafeDrawerfilterCompare2() {
		return new Equal("safe", false);
	}

	/**
	 * Combines the parts with AND. Any always-false part makes the whole result always false, and
	 * always-true parts are dropped. With the single "safe" = false part this always returns that
	 * Equal itself.
	 */
	private Filter setNotsafeDrawerfilterAnd3() {
		List<Filter> filterParts = new ArrayList<Filter>();
		Filter part;
		part = setNotsafeDrawerfilterCompare2();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		// No parts left means nothing restricts the result, so the always-true sentinel is
		// returned and the caller turns it into null.
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			// toArray() without an argument yields Object[], so copyOf converts it to Filter[] to
			// match the And constructor. For example, two parts give new And(p1, p2).
			return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Same rules as setSafefilter: create must not be null, true stores the built filter, and
	 * false clears it to null.
	 */
	public void setNotsafeDrawerfilter(Boolean create) {
		Filter filter = setNotsafeDrawerfilterAnd3();

		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"notsafeDrawerfilter\",{},{}", this.notsafeDrawerfilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("notsafeDrawerfilter", this.notsafeDrawerfilter, this.notsafeDrawerfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"notsafeDrawerfilter\",{},{}", this.notsafeDrawerfilter, filter);
			pcs.firePropertyChange("notsafeDrawerfilter", this.notsafeDrawerfilter, this.notsafeDrawerfilter = filter);
		} else {
			log.debug("firePropertyChange(\"notsafeDrawerfilter\",{},{}", this.notsafeDrawerfilter, null);
			pcs.firePropertyChange("notsafeDrawerfilter", this.notsafeDrawerfilter, this.notsafeDrawerfilter = null);
		}
	}

	private Boolean notsafeDrawerfilterEnabled;

	public Boolean getNotsafeDrawerfilterEnabled() {
		return this.notsafeDrawerfilterEnabled;
	}

	/**
	 * The flag change is fired before the filter is rebuilt. A null argument fails when
	 * setNotsafeDrawerfilter unboxes it.
	 */
	public void setNotsafeDrawerfilterEnabled(Boolean notsafeDrawerfilterEnabled) {
		log.debug("firePropertyChange(\"notsafeDrawerfilterEnabled\",{},{}", this.notsafeDrawerfilterEnabled, notsafeDrawerfilterEnabled);
		pcs.firePropertyChange("notsafeDrawerfilterEnabled", this.notsafeDrawerfilterEnabled, this.notsafeDrawerfilterEnabled = notsafeDrawerfilterEnabled);
		setNotsafeDrawerfilter(notsafeDrawerfilterEnabled);
	}

	// dto wrapper section

	private MproductDto product;
	private SystemproductTypeDto sysprodtype;
	private CashRegisterDto cashregister;
	private CashRegisterDto registerchk;
	private CashSlipDto cashslip;
	private CashSlipTaxDto cashsliptax;
	private CashPaymentDto cashpayment;
	private CashPaymentDto cashpaymentdto;
	private CashPaymentDto cashpaymentsafedto;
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
	private CashierDto cashiertbl;
	private CashierDto cashierassigned;
	private MstoreDto stores;
	private CashDrawerDto cashdrawersel;
	private CashDrawerDto cashdrawer;
	private CashDrawerDto cashdrawernotsafed;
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
	private CashDrawerInOutDto cashdrawerinout;
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;
	private CashDrawerCoinInOutDto cashdrawercoininout;
	private CashDrawerBillInOutDto cashdrawerbillinout;
	private CashDrawerCloseDto cashdrawerclosedto;
	private CashDrawerCurrencyDto cashdrawercurrencydto;
	private CashDrawerSumInOutDto cashdrawersuminout;
	private DescriptionSelectionDto descriptionsinout;
	private DescriptionSelectionDto descriptionsinoutdto;
	private CashDrawerCloseDto cashdrawersafeclosedto;
	private CashDrawerInOutCurrencyDto cashdrawersafeinoutcurrencydto;
	private CashDrawerCurrencyDto cashdrawersafecurrencydto;
	private CashDrawerSumInOutDto cashdrawersafesuminout;
	private CashDrawerDto cashdrawersafedto;
	private CashDrawerSumDto cashdrawersafesumdto;
	private CashDrawerInOutDto cashdrawersafeinout;
	private CashSlipDto cashslippayd;
	private CashDrawerDto cashdrawerchk;
	private MstoreDto mystore;
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns null when no product is set. Casting null does not throw.
	 */
	public IDto getProduct() {
		return (IDto) product;
	}

	/**
	 * Not null-guarded, unlike the other getters: throws NullPointerException when no product is
	 * set.
	 */
	public String getProductId() {
		return this.product.getId();
	}

	/**
	 * Product getters return a default when no product is set: null for objects, 0 or 0d for
	 * numbers, and false for booleans. A caller cannot tell that default from a real value.
	 */
	public String getProductSku() {
		if (product != null)
			return this.product.getSku();
		else
			return null;
	}

	/**
	 * Product setters ignore the value and only log when no product is set, so a write before a
	 * product is loaded is lost.
	 */
	public void setProductSku(String sku) {
		if (product != null)
			this.product.setSku(sku);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductProduct_name() {
		if (product != null)
			return this.product.getProduct_name();
		else
			return null;
	}

	public void setProductProduct_name(String product_name) {
		if (product != null)
			this.product.setProduct_name(product_name);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductNameForPrint() {
		if (product != null)
			return this.product.getNameForPrint();
		else
			return null;
	}

	public void setProductNameForPrint(String nameForPrint) {
		if (product != null)
			this.product.setNameForPrint(nameForPrint);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductBrand_name() {
		if (product != null)
			return this.product.getBrand_name();
		else
			return null;
	}

	public void setProductBrand_name(String brand_name) {
		if (product != null)
			this.product.setBrand_name(brand_name);
		else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Not null-guarded: requires a product to be set. Also throws ClassCastException unless the
	 * argument is an Mproduct_classDto.
	 */
	public void setProductProduct_class(IDto product_class) {
		this.product.setProduct_class((Mproduct_classDto) product_class);
	}

	/**
	 * Returns 0 with no product, which looks the same as a product that really has 0 decimal
	 * digits.
	 */
	public int getProductDecimal_digits() {
		if (product != null)
			return this.product.getDecimal_digits();
		else
			return 0;
	}

	public void setProductDecimal_digits(int decimal_digits) {
		if (product != null)
			this.product.setDecimal_digits(decimal_digits);
		else {
			log.debug("productService is null!");
		}
	}

	public TypeFWeight getProductF_weight() {
		if (product != null)
			return this.product.getF_weight();
		else
			return null;
	}

	public void setProductF_weight(TypeFWeight f_weight) {
		if (product != null)
			this.product.setF_weight(f_weight);
		else {
			log.debug("productService is null!");
		}
	}

	public int getProductFsk() {
		if (product != null)
			return this.product.getFsk();
		else
			return 0;
	}

	public void setProductFsk(int fsk) {
		if (product != null)
			this.product.setFsk(fsk);
		else {
			log.debug("productService is null!");
		}
	}

	public int getProductLast_sale() {
		if (product != null)
			return this.product.getLast_sale();
		else
			return 0;
	}

	public void setProductLast_sale(int last_sale) {
		if (product != null)
			this.product.setLast_sale(last_sale);
		else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to the primitive false.
	 */
	public boolean getProductManual_price() {
		if (product != null)
			return this.product.getManual_price();
		else
			return Boolean.FALSE;
	}

	public void setProductManual_price(boolean manual_price) {
		if (product != null)
			this.product.setManual_price(manual_price);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductManual_rebate() {
		if (product != null)
			return this.product.getManual_rebate();
		else
			return Boolean.FALSE;
	}

	public void setProductManual_rebate(boolean manual_rebate) {
		if (product != null)
			this.product.setManual_rebate(manual_rebate);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNo_manual_amount() {
		if (product != null)
			return this.product.getNo_manual_amount();
		else
			return Boolean.FALSE;
	}

	public void setProductNo_manual_amount(boolean no_manual_amount) {
		if (product != null)
			this.product.setNo_manual_amount(no_manual_amount);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNo_manual_discount() {
		if (product != null)
			return this.product.getNo_manual_discount();
		else
			return Boolean.FALSE;
	}

	public void setProductNo_manual_discount(boolean no_manual_discount) {
		if (product != null)
			this.product.setNo_manual_discount(no_manual_discount);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductPlu() {
		if (product != null)
			return this.product.getPlu();
		else
			return null;
	}

	public void setProductPlu(String plu) {
		if (product != null)
			this.product.setPlu(plu);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductPluLabel() {
		if (product != null)
			return this.product.getPluLabel();
		else
			return null;
	}

	public void setProductPluLabel(String pluLabel) {
		if (product != null)
			this.product.setPluLabel(pluLabel);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductPluImage() {
		if (product != null)
			return this.product.getPluImage();
		else
			return null;
	}

	public void setProductPluImage(String pluImage) {
		if (product != null)
			this.product.setPluImage(pluImage);
		else {
			log.debug("productService is null!");
		}
	}

	public double getProductSrp() {
		if (product != null)
			return this.product.getSrp();
		else
			return 0d;
	}

	public void setProductSrp(double srp) {
		if (product != null)
			this.product.setSrp(srp);
		else {
			log.debug("productService is null!");
		}
	}

	public double getProductGrossWeight() {
		if (product != null)
			return this.product.getGrossWeight();
		else
			return 0d;
	}

	public void setProductGrossWeight(double grossWeight) {
		if (product != null)
			this.product.setGrossWeight(grossWeight);
		else {
			log.debug("productService is null!");
		}
	}

	public double getProductTaxUnit() {
		if (product != null)
			return this.product.getTaxUnit();
		else
			return 0d;
	}

	public void setProductTaxUnit(double taxUnit) {
		if (product != null)
			this.product.setTaxUnit(taxUnit);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductCheckMandatories() {
		if (product != null)
			return this.product.getCheckMandatories();
		else
			return Boolean.FALSE;
	}

	public void setProductCheckMandatories(boolean checkMandatories) {
		if (product != null)
			this.product.setCheckMandatories(checkMandatories);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoMerge() {
		if (product != null)
			return this.product.getNoMerge();
		else
			return Boolean.FALSE;
	}

	public void setProductNoMerge(boolean noMerge) {
		if (product != null)
			this.product.setNoMerge(noMerge);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoRebate() {
		if (product != null)
			return this.product.getNoRebate();
		else
			return Boolean.FALSE;
	}

	public void setProductNoRebate(boolean noRebate) {
		if (product != null)
			this.product.setNoRebate(noRebate);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoInversion() {
		if (product != null)
			return this.product.getNoInversion();
		else
			return Boolean.FALSE;
	}

	public void setProductNoInversion(boolean noInversion) {
		if (product != null)
			this.product.setNoInversion(noInversion);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductBlocked() {
		if (product != null)
			return this.product.getBlocked();
		else
			return Boolean.FALSE;
	}

	public void setProductBlocked(boolean blocked) {
		if (product != null)
			this.product.setBlocked(blocked);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductCheckToGo() {
		if (product != null)
			return this.product.getCheckToGo();
		else
			return Boolean.FALSE;
	}

	public void setProductCheckToGo(boolean checkToGo) {
		if (product != null)
			this.product.setCheckToGo(checkToGo);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductExclusive() {
		if (product != null)
			return this.product.getExclusive();
		else
			return Boolean.FALSE;
	}

	public void setProductExclusive(boolean exclusive) {
		if (product != null)
			this.product.setExclusive(exclusive);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductWeighingQty() {
		if (product != null)
			return this.product.getWeighingQty();
		else
			return Boolean.FALSE;
	}

	public void setProductWeighingQty(boolean weighingQty) {
		if (product != null)
			this.product.setWeighingQty(weighingQty);
		else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductWeighingMulti() {
		if (product != null)
			return this.product.getWeighingMulti();
		else
			return Boolean.FALSE;
	}

	public void setProductWeighingMulti(boolean weighingMulti) {
		if (product != null)
			this.product.setWeighingMulti(weighingMulti);
		else {
			log.debug("productService is null!");
		}
	}

	public EpayType getProductEpayType() {
		if (product != null)
			return this.product.getEpayType();
		else
			return null;
	}

	public void setProductEpayType(EpayType epayType) {
		if (product != null)
			this.product.setEpayType(epayType);
		else {
			log.debug("productService is null!");
		}
	}

	public PositionSupplementMode getProductPosSupplementMode() {
		if (product != null)
			return this.product.getPosSupplementMode();
		else
			return null;
	}

	public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if (product != null)
			this.product.setPosSupplementMode(posSupplementMode);
		else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Not null-guarded: requires a product to be set. The argument must be an MproductDto, or a
	 * ClassCastException is thrown.
	 */
	public void setProductPricelead(IDto pricelead) {
		this.product.setPricelead((MproductDto) pricelead);
	}

	/**
	 * Requires a product to be set. The argument must be an MgroupPriceDto. The add and remove
	 * calls go straight to the product's group price collection.
	 */
	public void addToProductGroupprices(IDto groupprices) {
		this.product.addToGroupprices((MgroupPriceDto) groupprices);
	}

	public void removeFromProductGroupprices(IDto groupprices) {
		this.product.removeFromGroupprices((MgroupPriceDto) groupprices);
	}

	public String getProductDkname() {
		if (product != null)
			return this.product.getDkname();
		else
			return null;
	}

	public void setProductDkname(String dkname) {
		if (product != null)
			this.product.setDkname(dkname);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductSname() {
		if (product != null)
			return this.product.getSname();
		else
			return null;
	}

	public void setProductSname(String sname) {
		if (product != null)
			this.product.setSname(sname);
		else {
			log.debug("productService is null!");
		}
	}

	public String getProductSbrand() {
		if (product != null)
			return this.product.getSbrand();
		else
			return null;
	}

	public void setProductSbrand(String sbrand) {
		if (product != null)
			this.product.setSbrand(sbrand);
		else {
			log.debug("productService is null!");
		}
	}

}
