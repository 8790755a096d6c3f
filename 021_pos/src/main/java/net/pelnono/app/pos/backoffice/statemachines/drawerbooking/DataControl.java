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
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;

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

	public void setProduct(IDto product) {
		// The cast in the log arguments runs before the field is touched, so a DTO of the wrong
		// type throws ClassCastException and leaves the current product and listeners unchanged.
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
		final MproductDto old = this.product;
		this.product = (MproductDto) product;
		// The runnable captures the old value and the parameter rather than the field, so a queued
		// notification still reports this call's pair even if the setter runs again before the
		// queue is processed.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("product", old, product);
				log.debug("firePropertyChange(\"product\",{},{} - done ", old, product);
			}
		};
		// notify at once, or queue the notification when firing asynchronously
		if (fireAsync) {
			// The field already holds the new value, but listeners only hear of it when this
			// queued runnable is run.
			queue.add(r);
		} else {
			// In synchronous mode a listener failure is logged and swallowed, and the field keeps
			// the new value. In async mode nothing here catches it, because the runnable only runs
			// later from the queue.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The update comes first, then the reload, so the bindings get the persisted state rather than
	 * the edited copy. If the update throws, the field and listeners stay as they were.
	 */
	@SuppressWarnings("unchecked")
	public void updateProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) dtoServices.get("product")).update((MproductDto) product);
		// refresh the bindings with the reloaded dto
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		// Whatever reload returns is installed as is, so a null result clears the current product
		// and notifies listeners with null.
		setProduct(dto);
	}

	/**
	 * This refreshes from the service without writing anything first, so edits made to the held
	 * DTO are replaced by the stored state.
	 */
	@SuppressWarnings("unchecked")
	public void reloadProduct(IDto product) throws DtoServiceException {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * Deleting does not clear the field, so the deleted product stays the current one until
	 * setProduct is called.
	 */
	@SuppressWarnings("unchecked")
	public void deleteProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) dtoServices.get("product")).delete((MproductDto) product);
	}

	/**
	 * This returns the held DTO itself, or null when none has been set.
	 */
	public IDto getSysprodtype() {
		return sysprodtype;
	}

	/**
	 * Unlike the name and description getters, this has no null check, so a sysprodtype must be
	 * set before it is called.
	 */
	public String getSysprodtypeId() {
		return sysprodtype.getId();
	}

	/**
	 * This returns null when no sysprodtype is set, so callers cannot tell that apart from a
	 * stored null name.
	 */
	public String getSysprodtypeName() {
		if (sysprodtype != null) {
			return sysprodtype.getName();
		} else {
			return null;
		}
	}

	/**
	 * Without a current sysprodtype the new name is dropped and only a debug line is written. No
	 * property change is fired either way.
	 */
	public void setSysprodtypeName(String name) {
		if (sysprodtype != null) {
			// This edits the held DTO in place. It is written back only through updateSysprodtype.
			sysprodtype.setName(name);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	public String getSysprodtypeDescription() {
		if (sysprodtype != null) {
			return sysprodtype.getDescription();
		} else {
			return null;
		}
	}

	public void setSysprodtypeDescription(String description) {
		if (sysprodtype != null) {
			sysprodtype.setDescription(description);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	/**
	 * This follows the same order as setProduct. The cast and field assignment happen before any
	 * notification, and the notification is fired now or queued depending on fireAsync.
	 */
	public void setSysprodtype(IDto sysprodtype) {
		log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
		final SystemproductTypeDto old = this.sysprodtype;
		this.sysprodtype = (SystemproductTypeDto) sysprodtype;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("sysprodtype", old, sysprodtype);
				log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
			}
		};
		// notify at once, or queue the notification when firing asynchronously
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
	 * This updates, then reloads and installs the reloaded DTO, just as updateProduct does. A
	 * failed update leaves the field untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.update((SystemproductTypeDto) sysprodtype);
		// refresh the bindings with the reloaded dto
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * The held sysprodtype is not cleared after a delete.
	 */
	@SuppressWarnings("unchecked")
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}

	/**
	 * The live DTO is returned, so changes made through it bypass the null guards and fire no
	 * property change.
	 */
	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * There is no null check here, so reading the id needs a current cash register.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	public String getCashregisterNum() {
		if (cashregister != null) {
			return cashregister.getNum();
		} else {
			return null;
		}
	}

	/**
	 * All the cash register field setters follow one rule: with no current cash register the value
	 * is dropped with a debug log, otherwise the DTO is changed in place without a property change
	 * event.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterLocation() {
		if (cashregister != null) {
			return cashregister.getLocation();
		} else {
			return null;
		}
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterIp() {
		if (cashregister != null) {
			return cashregister.getIp();
		} else {
			return null;
		}
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null) {
			cashregister.setIp(ip);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterAcronym() {
		if (cashregister != null) {
			return cashregister.getAcronym();
		} else {
			return null;
		}
	}

	public void setCashregisterAcronym(String acronym) {
		if (cashregister != null) {
			cashregister.setAcronym(acronym);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register every boolean getter returns false, so an unset register cannot be
	 * told apart from one whose flag is false.
	 */
	public boolean getCashregisterWholesale() {
		if (cashregister != null) {
			return cashregister.getWholesale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null) {
			cashregister.setWholesale(wholesale);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopinshop() {
		if (cashregister != null) {
			return cashregister.getShopinshop();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null) {
			cashregister.setShopinshop(shopinshop);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterBackoffice() {
		if (cashregister != null) {
			return cashregister.getBackoffice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null) {
			cashregister.setBackoffice(backoffice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSelfCheck() {
		if (cashregister != null) {
			return cashregister.getSelfCheck();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSelfCheck(boolean selfCheck) {
		if (cashregister != null) {
			cashregister.setSelfCheck(selfCheck);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Unlike the other setters, this has no null guard. It needs a current cash register and an
	 * MstoreDto, or it throws.
	 */
	public void setCashregisterStore(IDto store) {
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer() {
		if (cashregister != null) {
			return cashregister.getDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null) {
			cashregister.setDrawer(drawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSignaturePad() {
		if (cashregister != null) {
			return cashregister.getSignaturePad();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null) {
			cashregister.setSignaturePad(signaturePad);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterEpayTerminalId() {
		if (cashregister != null) {
			return cashregister.getEpayTerminalId();
		} else {
			return null;
		}
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null) {
			cashregister.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Like setCashregisterStore, this is unguarded and needs a current cash register, and the
	 * argument must be a CashDrawerDto.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer) {
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst() {
		if (cashregister != null) {
			return cashregister.getForwardedFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null) {
			cashregister.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopsFirst() {
		if (cashregister != null) {
			return cashregister.getShopsFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null) {
			cashregister.setShopsFirst(shopsFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterEmptiesFirst() {
		if (cashregister != null) {
			return cashregister.getEmptiesFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null) {
			cashregister.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemindOpenShops() {
		if (cashregister != null) {
			return cashregister.getRemindOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null) {
			cashregister.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemarkOpenShops() {
		if (cashregister != null) {
			return cashregister.getRemarkOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null) {
			cashregister.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register the numeric getters return 0, which is indistinguishable from a stored
	 * 0.
	 */
	public double getCashregisterAskChangeUsage() {
		if (cashregister != null) {
			return cashregister.getAskChangeUsage();
		} else {
			return 0;
		}
	}

	public void setCashregisterAskChangeUsage(double askChangeUsage) {
		if (cashregister != null) {
			cashregister.setAskChangeUsage(askChangeUsage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSkipPrintView() {
		if (cashregister != null) {
			return cashregister.getSkipPrintView();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null) {
			cashregister.setSkipPrintView(skipPrintView);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerOnExit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerOnStart();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckToGo() {
		if (cashregister != null) {
			return cashregister.getCheckToGo();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null) {
			cashregister.setCheckToGo(checkToGo);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterWeighTotal() {
		if (cashregister != null) {
			return cashregister.getWeighTotal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null) {
			cashregister.setWeighTotal(weighTotal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns null rather than any ScalesStartMode constant, so callers
	 * must handle null.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		if (cashregister != null) {
			return cashregister.getScalesStartMode();
		} else {
			return null;
		}
	}

	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null) {
			cashregister.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAskArchiveId() {
		if (cashregister != null) {
			return cashregister.getAskArchiveId();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAskArchiveId(boolean askArchiveId) {
		if (cashregister != null) {
			cashregister.setAskArchiveId(askArchiveId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintOnOpenDrawer() {
		if (cashregister != null) {
			return cashregister.getPrintOnOpenDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (cashregister != null) {
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCloseOnLockout() {
		if (cashregister != null) {
			return cashregister.getCloseOnLockout();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCloseOnLockout(boolean closeOnLockout) {
		if (cashregister != null) {
			cashregister.setCloseOnLockout(closeOnLockout);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterNegateOfPositions() {
		if (cashregister != null) {
			return cashregister.getNegateOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null) {
			cashregister.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null) {
			return cashregister.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
		if (cashregister != null) {
			cashregister.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterMaxPrice() {
		if (cashregister != null) {
			return cashregister.getMaxPrice();
		} else {
			return 0;
		}
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null) {
			cashregister.setMaxPrice(maxPrice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterMaxQuantity() {
		if (cashregister != null) {
			return cashregister.getMaxQuantity();
		} else {
			return 0;
		}
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null) {
			cashregister.setMaxQuantity(maxQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterInitalQuantity() {
		if (cashregister != null) {
			return cashregister.getInitalQuantity();
		} else {
			return 0;
		}
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null) {
			cashregister.setInitalQuantity(initalQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckBundleMessage() {
		if (cashregister != null) {
			return cashregister.getCheckBundleMessage();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null) {
			cashregister.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null) {
			return cashregister.getCleanreceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceipt(boolean cleanreceipt) {
		if (cashregister != null) {
			cashregister.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null) {
			return cashregister.getCleanreceiptdelayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (cashregister != null) {
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null) {
			return cashregister.getCheckOutCustomer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregister != null) {
			cashregister.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null) {
			return cashregister.getSanBy6all5();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {
		if (cashregister != null) {
			cashregister.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null) {
			return cashregister.getMixOfPaymentTypes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregister != null) {
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalReceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregister != null) {
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalTrader() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalTrader();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader) {
		if (cashregister != null) {
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null) {
			return cashregister.getPrintIsOptional();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {
		if (cashregister != null) {
			cashregister.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null) {
			return cashregister.getPrintIsLocal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {
		if (cashregister != null) {
			cashregister.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintMainOnly() {
		if (cashregister != null) {
			return cashregister.getPrintMainOnly();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintMainOnly(boolean printMainOnly) {
		if (cashregister != null) {
			cashregister.setPrintMainOnly(printMainOnly);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerForClose() {
		if (cashregister != null) {
			return cashregister.getOpenDrawerForClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose) {
		if (cashregister != null) {
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns 0, which is the same as a stored 0.
	 */
	public int getCashregisterCopyEndOfDay() {
		if (cashregister != null) {
			return cashregister.getCopyEndOfDay();
		} else {
			return 0;
		}
	}

	public void setCashregisterCopyEndOfDay(int copyEndOfDay) {
		if (cashregister != null) {
			cashregister.setCopyEndOfDay(copyEndOfDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no cash register this returns 0.
	 */
	public int getCashregisterNoOfRep() {
		if (cashregister != null) {
			return cashregister.getNoOfRep();
		} else {
			return 0;
		}
	}

	/**
	 * While no DTO is held, the value is dropped with only a debug log line. It is not buffered
	 * for a DTO set later.
	 */
	public void setCashregisterNoOfRep(int noOfRep) {
		if (cashregister != null) {
			cashregister.setNoOfRep(noOfRep);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Returns 0 when no DTO is held, so a missing register reads the same as a configured 0.
	 */
	public int getCashregisterNoOfDelRep() {
		if (cashregister != null) {
			return cashregister.getNoOfDelRep();
		} else {
			return 0;
		}
	}

	public void setCashregisterNoOfDelRep(int noOfDelRep) {
		if (cashregister != null) {
			cashregister.setNoOfDelRep(noOfDelRep);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so a missing DTO reads as a disabled flag.
	 */
	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null) {
			return cashregister.getPluAlphabetic();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
		if (cashregister != null) {
			cashregister.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null) {
			return cashregister.getAddressInPayview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {
		if (cashregister != null) {
			cashregister.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterLargeShopSelection() {
		if (cashregister != null) {
			return cashregister.getLargeShopSelection();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterLargeShopSelection(boolean largeShopSelection) {
		if (cashregister != null) {
			cashregister.setLargeShopSelection(largeShopSelection);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterFieldCaptionType() {
		if (cashregister != null) {
			return cashregister.getFieldCaptionType();
		} else {
			return 0;
		}
	}

	public void setCashregisterFieldCaptionType(int fieldCaptionType) {
		if (cashregister != null) {
			cashregister.setFieldCaptionType(fieldCaptionType);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthPositionList() {
		if (cashregister != null) {
			return cashregister.getWidthPositionList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthPositionList(int widthPositionList) {
		if (cashregister != null) {
			cashregister.setWidthPositionList(widthPositionList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthCustomerList() {
		if (cashregister != null) {
			return cashregister.getWidthCustomerList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthCustomerList(int widthCustomerList) {
		if (cashregister != null) {
			cashregister.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public int getCashregisterWidthProductList() {
		if (cashregister != null) {
			return cashregister.getWidthProductList();
		} else {
			return 0;
		}
	}

	public void setCashregisterWidthProductList(int widthProductList) {
		if (cashregister != null) {
			cashregister.setWidthProductList(widthProductList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSmallCustomerNotes() {
		if (cashregister != null) {
			return cashregister.getSmallCustomerNotes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSmallCustomerNotes(boolean smallCustomerNotes) {
		if (cashregister != null) {
			cashregister.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterHorizontalAlignedPreview() {
		if (cashregister != null) {
			return cashregister.getHorizontalAlignedPreview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Returns null when no DTO is held. Callers must handle null here even if the stored name is
	 * never null.
	 */
	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnBill(String nameOnBill) {
		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnDelivery(String nameOnDelivery) {
		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterCurrentDay() {
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashregisterCurrentDay(String currentDay) {
		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonShops(boolean buttonShops) {
		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonEmpties(boolean buttonEmpties) {
		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonReturns(boolean buttonReturns) {
		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSpezials(boolean buttonSpezials) {
		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonAllShops(boolean buttonAllShops) {
		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSwap(boolean buttonSwap) {
		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonClaims(boolean buttonClaims) {
		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonBigTab(boolean buttonBigTab) {
		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Accepts any IDto but casts it to CashRegisterDto, so another DTO type throws
	 * ClassCastException before the field changes. Null passes the cast and clears the field,
	 * after which all cashregister getters return their defaults.
	 */
	public void setCashregister(final IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);
		// Capture the previous DTO before overwriting it, so listeners receive the real old value.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		// The runnable captures the argument, not the field. A queued notification therefore
		// reports this call's DTO even if the field is replaced again before it runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregister", old, cashregister);
				log.debug("firePropertyChange(\"cashregister\",{},{} - done ", old, cashregister);

			}
		};
		// fireAsync and queue come from AbstractDataProvider. When async, the event is only queued
		// here, so listeners may not have run when this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// When sync, a listener exception is logged and swallowed. The new DTO stays assigned
			// and the caller continues.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Order matters: persist first, then reload, then publish. If update throws
	 * DtoServiceException, nothing is reloaded, the field is left as it was and no event fires.
	 * The service is looked up under the key "cashregister" and must be registered there.
	 */
	public void updateCashregister(final IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		// Reloading makes the held DTO reflect what the service stored rather than the instance
		// that was passed in.
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		// Goes through setCashregister so listeners see the persisted state, including the
		// async/sync rules above.
		setCashregister(dto);
	}

	/**
	 * Discards unsaved field changes on the held DTO by replacing it with the stored state, and
	 * fires a change event.
	 */
	public void reloadCashregister(final IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Deletes through the service only. The held DTO and listeners are left untouched, so the
	 * getters still return the deleted register's values.
	 */
	public void deleteCashregister(final IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	/**
	 * Returns the raw field typed as IDto; the result is null when no registerchk DTO is held.
	 */
	public IDto getRegisterchk() {
		return this.registerchk;
	}

	/**
	 * Requires registerchk to be non-null. Unlike the other registerchk getters, it has no
	 * fallback.
	 */
	public String getRegisterchkId() {
		return registerchk.getId();
	}

	/**
	 * Returns null when no DTO is held, the same as an unset number.
	 */
	public String getRegisterchkNum() {
		if (registerchk != null) {
			return registerchk.getNum();
		} else {
			return null;
		}
	}

	/**
	 * Writes into the held DTO only. Nothing is persisted or announced until the DTO goes through
	 * the data service.
	 */
	public void setRegisterchkNum(String num) {
		if (registerchk != null) {
			registerchk.setNum(num);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkLocation() {
		if (registerchk != null) {
			return registerchk.getLocation();
		} else {
			return null;
		}
	}

	public void setRegisterchkLocation(String location) {
		if (registerchk != null) {
			registerchk.setLocation(location);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkIp() {
		if (registerchk != null) {
			return registerchk.getIp();
		} else {
			return null;
		}
	}

	public void setRegisterchkIp(String ip) {
		if (registerchk != null) {
			registerchk.setIp(ip);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkAcronym() {
		if (registerchk != null) {
			return registerchk.getAcronym();
		} else {
			return null;
		}
	}

	public void setRegisterchkAcronym(String acronym) {
		if (registerchk != null) {
			registerchk.setAcronym(acronym);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkWholesale() {
		if (registerchk != null) {
			return registerchk.getWholesale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkWholesale(boolean wholesale) {
		if (registerchk != null) {
			registerchk.setWholesale(wholesale);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkShopinshop() {
		if (registerchk != null) {
			return registerchk.getShopinshop();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkShopinshop(boolean shopinshop) {
		if (registerchk != null) {
			registerchk.setShopinshop(shopinshop);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkBackoffice() {
		if (registerchk != null) {
			return registerchk.getBackoffice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkBackoffice(boolean backoffice) {
		if (registerchk != null) {
			registerchk.setBackoffice(backoffice);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSelfCheck() {
		if (registerchk != null) {
			return registerchk.getSelfCheck();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSelfCheck(boolean selfCheck) {
		if (registerchk != null) {
			registerchk.setSelfCheck(selfCheck);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Requires registerchk to be non-null. The argument is cast to MstoreDto, so another IDto type
	 * throws ClassCastException; null passes the cast.
	 */
	public void setRegisterchkStore(IDto store) {
		this.registerchk.setStore((MstoreDto) store);
	}

	public boolean getRegisterchkDrawer() {
		if (registerchk != null) {
			return registerchk.getDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkDrawer(boolean drawer) {
		if (registerchk != null) {
			registerchk.setDrawer(drawer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSignaturePad() {
		if (registerchk != null) {
			return registerchk.getSignaturePad();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSignaturePad(boolean signaturePad) {
		if (registerchk != null) {
			registerchk.setSignaturePad(signaturePad);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkEpayTerminalId() {
		if (registerchk != null) {
			return registerchk.getEpayTerminalId();
		} else {
			return null;
		}
	}

	public void setRegisterchkEpayTerminalId(String epayTerminalId) {
		if (registerchk != null) {
			registerchk.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Requires registerchk to be non-null. The argument is cast to CashDrawerDto, so another IDto
	 * type throws ClassCastException.
	 */
	public void setRegisterchkPermanentDrawer(IDto permanentDrawer) {
		this.registerchk.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getRegisterchkForwardedFirst() {
		if (registerchk != null) {
			return registerchk.getForwardedFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkForwardedFirst(boolean forwardedFirst) {
		if (registerchk != null) {
			registerchk.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkShopsFirst() {
		if (registerchk != null) {
			return registerchk.getShopsFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkShopsFirst(boolean shopsFirst) {
		if (registerchk != null) {
			registerchk.setShopsFirst(shopsFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkEmptiesFirst() {
		if (registerchk != null) {
			return registerchk.getEmptiesFirst();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkEmptiesFirst(boolean emptiesFirst) {
		if (registerchk != null) {
			registerchk.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkRemindOpenShops() {
		if (registerchk != null) {
			return registerchk.getRemindOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkRemindOpenShops(boolean remindOpenShops) {
		if (registerchk != null) {
			registerchk.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkRemarkOpenShops() {
		if (registerchk != null) {
			return registerchk.getRemarkOpenShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkRemarkOpenShops(boolean remarkOpenShops) {
		if (registerchk != null) {
			registerchk.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns 0.00 when no DTO is held, which cannot be told apart from a stored 0.00.
	 */
	public double getRegisterchkAskChangeUsage() {
		if (registerchk != null) {
			return registerchk.getAskChangeUsage();
		} else {
			return 0.00;
		}
	}

	public void setRegisterchkAskChangeUsage(double askChangeUsage) {
		if (registerchk != null) {
			registerchk.setAskChangeUsage(askChangeUsage);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSkipPrintView() {
		if (registerchk != null) {
			return registerchk.getSkipPrintView();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkSkipPrintView(boolean skipPrintView) {
		if (registerchk != null) {
			registerchk.setSkipPrintView(skipPrintView);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerOnExit() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerOnExit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (registerchk != null) {
			registerchk.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerOnStart() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerOnStart();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (registerchk != null) {
			registerchk.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckToGo() {
		if (registerchk != null) {
			return registerchk.getCheckToGo();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkCheckToGo(boolean checkToGo) {
		if (registerchk != null) {
			registerchk.setCheckToGo(checkToGo);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkWeighTotal() {
		if (registerchk != null) {
			return registerchk.getWeighTotal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkWeighTotal(boolean weighTotal) {
		if (registerchk != null) {
			registerchk.setWeighTotal(weighTotal);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns null when no DTO is held, so callers switching on the mode must check for null
	 * first.
	 */
	public ScalesStartMode getRegisterchkScalesStartMode() {
		if (registerchk != null) {
			return registerchk.getScalesStartMode();
		} else {
			return null;
		}
	}

	public void setRegisterchkScalesStartMode(ScalesStartMode scalesStartMode) {
		if (registerchk != null) {
			registerchk.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkAskArchiveId() {
		if (registerchk != null) {
			return registerchk.getAskArchiveId();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkAskArchiveId(boolean askArchiveId) {
		if (registerchk != null) {
			registerchk.setAskArchiveId(askArchiveId);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintOnOpenDrawer() {
		if (registerchk != null) {
			return registerchk.getPrintOnOpenDrawer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (registerchk != null) {
			registerchk.setPrintOnOpenDrawer(printOnOpenDrawer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCloseOnLockout() {
		if (registerchk != null) {
			return registerchk.getCloseOnLockout();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkCloseOnLockout(boolean closeOnLockout) {
		if (registerchk != null) {
			registerchk.setCloseOnLockout(closeOnLockout);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkNegateOfPositions() {
		if (registerchk != null) {
			return registerchk.getNegateOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkNegateOfPositions(boolean negateOfPositions) {
		if (registerchk != null) {
			registerchk.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkDeleteOfPositions() {
		if (registerchk != null) {
			return registerchk.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setRegisterchkDeleteOfPositions(boolean deleteOfPositions) {
		if (registerchk != null) {
			registerchk.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Returns 0.00 when no DTO is held. A check against this limit then sees a maximum of zero,
	 * not "no limit".
	 */
	public double getRegisterchkMaxPrice() {
		if (registerchk != null) {
			return registerchk.getMaxPrice();
		} else {
			return 0.00;
		}
	}

	public void setRegisterchkMaxPrice(double maxPrice) {
		if (registerchk != null) {
			registerchk.setMaxPrice(maxPrice);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public double getRegisterchkMaxQuantity() {
		if (registerchk != null) {
			return registerchk.getMaxQuantity();
		} else {
			return 0.00;
		}
	}

	/**
	 * Without a register the value is discarded, and only a debug-level message records it. At
	 * higher log levels the write vanishes silently.
	 */
	public void setRegisterchkMaxQuantity(double maxQuantity) {
		if (registerchk != null) {
			registerchk.setMaxQuantity(maxQuantity);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * A return of 0 cannot be told apart from a register whose initial quantity really is 0.
	 * Callers needing that distinction must check for a register first.
	 */
	public double getRegisterchkInitalQuantity() {
		if (registerchk != null) {
			return registerchk.getInitalQuantity();
		} else {
			return 0;
		}
	}

	public void setRegisterchkInitalQuantity(double initalQuantity) {
		if (registerchk != null) {
			registerchk.setInitalQuantity(initalQuantity);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckBundleMessage() {
		if (registerchk != null) {
			return registerchk.getCheckBundleMessage();
		} else {
			return false;
		}
	}

	public void setRegisterchkCheckBundleMessage(boolean checkBundleMessage) {
		if (registerchk != null) {
			registerchk.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCleanreceipt() {
		if (registerchk != null) {
			return registerchk.getCleanreceipt();
		} else {
			return false;
		}
	}

	public void setRegisterchkCleanreceipt(boolean cleanreceipt) {
		if (registerchk != null) {
			registerchk.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCleanreceiptdelayed() {
		if (registerchk != null) {
			return registerchk.getCleanreceiptdelayed();
		} else {
			return false;
		}
	}

	public void setRegisterchkCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (registerchk != null) {
			registerchk.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckOutCustomer() {
		if (registerchk != null) {
			return registerchk.getCheckOutCustomer();
		} else {
			return false;
		}
	}

	public void setRegisterchkCheckOutCustomer(boolean checkOutCustomer) {
		if (registerchk != null) {
			registerchk.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSanBy6all5() {
		if (registerchk != null) {
			return registerchk.getSanBy6all5();
		} else {
			return false;
		}
	}

	public void setRegisterchkSanBy6all5(boolean sanBy6all5) {
		if (registerchk != null) {
			registerchk.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkMixOfPaymentTypes() {
		if (registerchk != null) {
			return registerchk.getMixOfPaymentTypes();
		} else {
			return false;
		}
	}

	public void setRegisterchkMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (registerchk != null) {
			registerchk.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintTerminalReceipt() {
		if (registerchk != null) {
			return registerchk.getPrintTerminalReceipt();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (registerchk != null) {
			registerchk.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintTerminalTrader() {
		if (registerchk != null) {
			return registerchk.getPrintTerminalTrader();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintTerminalTrader(boolean printTerminalTrader) {
		if (registerchk != null) {
			registerchk.setPrintTerminalTrader(printTerminalTrader);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintIsOptional() {
		if (registerchk != null) {
			return registerchk.getPrintIsOptional();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintIsOptional(boolean printIsOptional) {
		if (registerchk != null) {
			registerchk.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintIsLocal() {
		if (registerchk != null) {
			return registerchk.getPrintIsLocal();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintIsLocal(boolean printIsLocal) {
		if (registerchk != null) {
			registerchk.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintMainOnly() {
		if (registerchk != null) {
			return registerchk.getPrintMainOnly();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintMainOnly(boolean printMainOnly) {
		if (registerchk != null) {
			registerchk.setPrintMainOnly(printMainOnly);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerForClose() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerForClose();
		} else {
			return false;
		}
	}

	public void setRegisterchkOpenDrawerForClose(boolean openDrawerForClose) {
		if (registerchk != null) {
			registerchk.setOpenDrawerForClose(openDrawerForClose);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Int getters such as this one return 0 when no register is held, which looks the same as a
	 * configured zero.
	 */
	public int getRegisterchkCopyEndOfDay() {
		if (registerchk != null) {
			return registerchk.getCopyEndOfDay();
		} else {
			return 0;
		}
	}

	public void setRegisterchkCopyEndOfDay(int copyEndOfDay) {
		if (registerchk != null) {
			registerchk.setCopyEndOfDay(copyEndOfDay);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkNoOfRep() {
		if (registerchk != null) {
			return registerchk.getNoOfRep();
		} else {
			return 0;
		}
	}

	public void setRegisterchkNoOfRep(int noOfRep) {
		if (registerchk != null) {
			registerchk.setNoOfRep(noOfRep);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkNoOfDelRep() {
		if (registerchk != null) {
			return registerchk.getNoOfDelRep();
		} else {
			return 0;
		}
	}

	public void setRegisterchkNoOfDelRep(int noOfDelRep) {
		if (registerchk != null) {
			registerchk.setNoOfDelRep(noOfDelRep);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPluAlphabetic() {
		if (registerchk != null) {
			return registerchk.getPluAlphabetic();
		} else {
			return false;
		}
	}

	public void setRegisterchkPluAlphabetic(boolean pluAlphabetic) {
		if (registerchk != null) {
			registerchk.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkAddressInPayview() {
		if (registerchk != null) {
			return registerchk.getAddressInPayview();
		} else {
			return false;
		}
	}

	public void setRegisterchkAddressInPayview(boolean addressInPayview) {
		if (registerchk != null) {
			registerchk.setAddressInPayview(addressInPayview);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkLargeShopSelection() {
		if (registerchk != null) {
			return registerchk.getLargeShopSelection();
		} else {
			return false;
		}
	}

	public void setRegisterchkLargeShopSelection(boolean largeShopSelection) {
		if (registerchk != null) {
			registerchk.setLargeShopSelection(largeShopSelection);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkFieldCaptionType() {
		if (registerchk != null) {
			return registerchk.getFieldCaptionType();
		} else {
			return 0;
		}
	}

	public void setRegisterchkFieldCaptionType(int fieldCaptionType) {
		if (registerchk != null) {
			registerchk.setFieldCaptionType(fieldCaptionType);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthPositionList() {
		if (registerchk != null) {
			return registerchk.getWidthPositionList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthPositionList(int widthPositionList) {
		if (registerchk != null) {
			registerchk.setWidthPositionList(widthPositionList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthCustomerList() {
		if (registerchk != null) {
			return registerchk.getWidthCustomerList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthCustomerList(int widthCustomerList) {
		if (registerchk != null) {
			registerchk.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthProductList() {
		if (registerchk != null) {
			return registerchk.getWidthProductList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthProductList(int widthProductList) {
		if (registerchk != null) {
			registerchk.setWidthProductList(widthProductList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSmallCustomerNotes() {
		if (registerchk != null) {
			return registerchk.getSmallCustomerNotes();
		} else {
			return false;
		}
	}

	public void setRegisterchkSmallCustomerNotes(boolean smallCustomerNotes) {
		if (registerchk != null) {
			registerchk.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkHorizontalAlignedPreview() {
		if (registerchk != null) {
			return registerchk.getHorizontalAlignedPreview();
		} else {
			return false;
		}
	}

	public void setRegisterchkHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (registerchk != null) {
			registerchk.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * String getters return null both when no register is held and when the field itself is null.
	 */
	public String getRegisterchkNameOnBill() {
		if (registerchk != null) {
			return registerchk.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setRegisterchkNameOnBill(String nameOnBill) {
		if (registerchk != null) {
			registerchk.setNameOnBill(nameOnBill);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkNameOnDelivery() {
		if (registerchk != null) {
			return registerchk.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setRegisterchkNameOnDelivery(String nameOnDelivery) {
		if (registerchk != null) {
			registerchk.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkCurrentDay() {
		if (registerchk != null) {
			return registerchk.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setRegisterchkCurrentDay(String currentDay) {
		if (registerchk != null) {
			registerchk.setCurrentDay(currentDay);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonShops() {
		if (registerchk != null) {
			return registerchk.getButtonShops();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonShops(boolean buttonShops) {
		if (registerchk != null) {
			registerchk.setButtonShops(buttonShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonEmpties() {
		if (registerchk != null) {
			return registerchk.getButtonEmpties();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonEmpties(boolean buttonEmpties) {
		if (registerchk != null) {
			registerchk.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonReturns() {
		if (registerchk != null) {
			return registerchk.getButtonReturns();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonReturns(boolean buttonReturns) {
		if (registerchk != null) {
			registerchk.setButtonReturns(buttonReturns);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonSpezials() {
		if (registerchk != null) {
			return registerchk.getButtonSpezials();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonSpezials(boolean buttonSpezials) {
		if (registerchk != null) {
			registerchk.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonAllShops() {
		if (registerchk != null) {
			return registerchk.getButtonAllShops();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonAllShops(boolean buttonAllShops) {
		if (registerchk != null) {
			registerchk.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonSwap() {
		if (registerchk != null) {
			return registerchk.getButtonSwap();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonSwap(boolean buttonSwap) {
		if (registerchk != null) {
			registerchk.setButtonSwap(buttonSwap);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonClaims() {
		if (registerchk != null) {
			return registerchk.getButtonClaims();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonClaims(boolean buttonClaims) {
		if (registerchk != null) {
			registerchk.setButtonClaims(buttonClaims);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonBigTab() {
		if (registerchk != null) {
			return registerchk.getButtonBigTab();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonBigTab(boolean buttonBigTab) {
		if (registerchk != null) {
			registerchk.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkDkname() {
		if (registerchk != null) {
			return registerchk.getDkname();
		} else {
			return null;
		}
	}

	public void setRegisterchkDkname(String dkname) {
		if (registerchk != null) {
			registerchk.setDkname(dkname);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Replaces the held register and notifies listeners of "registerchk". A non-CashRegisterDto
	 * argument fails in the cast on the log line, before any state changes. Null is accepted and
	 * clears the register, after which every registerchk accessor falls back to its default.
	 */
	public void setRegisterchk(IDto registerchk) {

		log.debug("firePropertyChange(\"registerchk\",{},{}", this.registerchk, (CashRegisterDto) registerchk);
		// The old value is captured before the field is overwritten, so the event carries the real
		// before/after pair. Swapping these two lines would report the new DTO as both old and
		// new.
		CashRegisterDto old = this.registerchk;
		this.registerchk = (CashRegisterDto) registerchk;
		// The field is already assigned when this runs, so a listener reading back through the
		// getters sees the new register even in async mode.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("registerchk", old, registerchk);
				log.debug("firePropertyChange(\"registerchk\",{},{} - done ", old, registerchk);
			}
		};
		// In async mode the notification is only queued. Any exception is then raised wherever the
		// queue is drained, not inside this method.
		if (fireAsync) {
			queue.add(r);

		} else {
			// Listener failures in synchronous mode are logged and swallowed, so the caller never
			// sees them and the new register stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first and then reloads, so the held register reflects what the service stored
	 * rather than the caller's copy. If update throws, no reload happens and the held register is
	 * left unchanged.
	 */
	public void updateRegisterchk(IDto registerchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("registerchk")).update((CashRegisterDto) registerchk);
		// The service is looked up by the key "registerchk", and the result is cast to
		// IDTOService. A missing entry fails here.
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("registerchk"))
				.reload((CashRegisterDto) registerchk);
		setRegisterchk(dto);
	}

	/**
	 * Discards the held register and any local edits in favour of the service's current copy, then
	 * notifies listeners like a normal set.
	 */
	public void reloadRegisterchk(IDto registerchk) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("registerchk"))
				.reload((CashRegisterDto) registerchk);
		setRegisterchk(dto);
	}

	/**
	 * Deletes through the service only. The held registerchk field is not cleared, so its getters
	 * keep returning the deleted DTO's values.
	 */
	public void deleteRegisterchk(IDto registerchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("registerchk")).delete((CashRegisterDto) registerchk);
	}

	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Unlike the other cashslip accessors this has no fallback, so it requires a cash slip to be
	 * held.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The stored date is wrapped in a Joda DateTime. If the slip's date is null, Joda's
	 * constructor yields the current instant rather than null.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		} else {
			return null;
		}
	}

	/**
	 * When a slip is held, now must not be null, because toDate is called on it unconditionally.
	 */
	public void setCashslipNow(DateTime now) {
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Returns the boxed 0D default when no slip is held, so callers unboxing the result are safe
	 * in that case.
	 */
	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		} else {
			return 0D;
		}
	}

	public void setCashslipTotal(Double total) {
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		} else {
			return 0;
		}
	}

	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		} else {
			return false;
		}
	}

	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		} else {
			return false;
		}
	}

	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		} else {
			return false;
		}
	}

	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		} else {
			return false;
		}
	}

	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipTaxIncluded() {
		if (cashslip != null) {
			return cashslip.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The rebate falls back to 0D like the total, meaning "no slip" reads as "no rebate".
	 */
	public Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		} else {
			return 0D;
		}
	}

	public void setCashslipRebate(Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * This and the following relation methods have no null guard. They require a held cash slip
	 * and an argument of the named DTO type, or the cast fails.
	 */
	public void addToCashslipPassedon(IDto passedon) {
		cashslip.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipPassedon(IDto passedon) {
		cashslip.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipPositions(IDto positions) {
		cashslip.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipPositions(IDto positions) {
		cashslip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * The customer is cast to McustomerDto. Null passes the cast and is handed to the slip as is.
	 */
	public void setCashslipCustomer(IDto customer) {
		cashslip.setCustomer((McustomerDto) customer);
	}

	public void setCashslipRegister(IDto register) {
		cashslip.setRegister((CashRegisterDto) register);
	}

	public void setCashslipDrawer(IDto drawer) {
		cashslip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipPayments(IDto payments) {
		cashslip.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipPayments(IDto payments) {
		cashslip.removeFromPayments((CashPaymentDto) payments);
	}
	// The current cash slip must be set and the argument must be a CashSlipTaxDto. Otherwise this
	// throws NullPointerException or ClassCastException; there is no null guard as in the property
	// accessors.
	public void addToCashslipTaxes( final IDto taxes ) {
		// add to the generating container
		cashslip.addToTaxes((CashSlipTaxDto)taxes);
	}
	
	// Same preconditions as adding: a current cash slip and a CashSlipTaxDto argument.
	public void removeFromCashslipTaxes( final IDto  taxes ) {
		// remove it
		cashslip.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	
	// Like every cash slip getter here, this falls back when no slip is set. It returns null for
	// objects, 0 or 0.0 for numbers and false for flags. A caller cannot tell a missing slip from
	// a slip that holds those values.
	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		} else {
			return null;
		}
	}
	
	// Like every cash slip setter here, this silently drops the value when no slip is set; only a
	// debug line is logged. A value set before setCashslip is lost, not applied later.
	public void setCashslipTaxDate(Date taxDate) {
		if (cashslip != null) {
			cashslip.setTaxDate(taxDate);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public CashSlipState getCashslipStatus() {
		if (cashslip != null) {
			return cashslip.getStatus();
		} else {
			return null;
		}
	}
	
	public void setCashslipStatus(CashSlipState status) {
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// A missing slip reads as receipt 0.
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		} else {
			return 0;
		}
	}
	
	public void setCashslipReceipt(int receipt) {
		if (cashslip != null) {
			cashslip.setReceipt(receipt);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public int getCashslipTransferState() {
		if (cashslip != null) {
			return cashslip.getTransferState();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Boolean.FALSE is unboxed to false because the return type is primitive.
	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashslipChargeLicences(boolean chargeLicences) {
		if (cashslip != null) {
			cashslip.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		} else {
			return null;
		}
	}
	
	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_1() {
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// The Double getters return a boxed 0.0, not null, when no slip is set. Code testing for null
	// will not detect a missing slip.
	public Double getCashslipTaxTax_1() {
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_1(Double taxTax_1) {
		if (cashslip != null) {
			cashslip.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_1() {
		if (cashslip != null) {
			return cashslip.getTaxSum_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_1(Double taxSum_1) {
		if (cashslip != null) {
			cashslip.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_1() {
		if (cashslip != null) {
			return cashslip.getTaxNet_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_1(Double taxNet_1) {
		if (cashslip != null) {
			cashslip.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_1() {
		if (cashslip != null) {
			return cashslip.getTaxTot_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_1(Double taxTot_1) {
		if (cashslip != null) {
			cashslip.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_2() {
		if (cashslip != null) {
			return cashslip.getTaxRate_2();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_2(double taxRate_2) {
		if (cashslip != null) {
			cashslip.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_2() {
		if (cashslip != null) {
			return cashslip.getTaxSum_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_2(Double taxSum_2) {
		if (cashslip != null) {
			cashslip.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_2() {
		if (cashslip != null) {
			return cashslip.getTaxTax_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_2(Double taxTax_2) {
		if (cashslip != null) {
			cashslip.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_2() {
		if (cashslip != null) {
			return cashslip.getTaxNet_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_2(Double taxNet_2) {
		if (cashslip != null) {
			cashslip.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_2() {
		if (cashslip != null) {
			return cashslip.getTaxTot_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_2(Double taxTot_2) {
		if (cashslip != null) {
			cashslip.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_3() {
		if (cashslip != null) {
			return cashslip.getTaxRate_3();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_3(double taxRate_3) {
		if (cashslip != null) {
			cashslip.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_3() {
		if (cashslip != null) {
			return cashslip.getTaxSum_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_3(Double taxSum_3) {
		if (cashslip != null) {
			cashslip.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_3() {
		if (cashslip != null) {
			return cashslip.getTaxTax_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_3(Double taxTax_3) {
		if (cashslip != null) {
			cashslip.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_3() {
		if (cashslip != null) {
			return cashslip.getTaxNet_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_3(Double taxNet_3) {
		if (cashslip != null) {
			cashslip.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_3() {
		if (cashslip != null) {
			return cashslip.getTaxTot_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_3(Double taxTot_3) {
		if (cashslip != null) {
			cashslip.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_4() {
		if (cashslip != null) {
			return cashslip.getTaxRate_4();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_4(double taxRate_4) {
		if (cashslip != null) {
			cashslip.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_4() {
		if (cashslip != null) {
			return cashslip.getTaxSum_4();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_4(Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_4() {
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0;
		}
	}
	
	public void setCashslipScore(int score) {
		if (cashslip != null) {
			cashslip.setScore(score);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 when no slip is set, indistinguishable from a slip that was never updated.
	public int getCashslipUpdcnt() {
		if (cashslip != null) {
			return cashslip.getUpdcnt();
		} else {
			return 0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
	}
	
	public void setCashslipSdData(String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 when no slip is set, which reads as the Unix epoch rather than as "no timestamp".
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Same fallback as the start time: 0 without a slip.
	public long getCashslipTimestampEndUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampEndUnixTime();
		} else {
			return 0;
		}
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
		} else {
			return null;
		}
	}
	
	public void setCashslipSdQr(String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 without a slip, the same as a slip whose status index is 0. Checking
	// getCashslipStatus for null is the only way to tell them apart.
	public int getCashslipStatusIndex() {
		if (cashslip != null) {
			return cashslip.getStatusIndex();
		} else {
			return 0;
		}
	}
	
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Switches the current cash slip and notifies listeners of the "cashslip" property with the
	// old and new values. The argument must be a CashSlipDto or null. The debug call casts it
	// before anything else runs, so a wrong type throws ClassCastException while the field is
	// still unchanged.
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto)cashslip);
		
		// Capture the previous slip before overwriting the field. The event must carry the real
		// old value, including when it is sent later from the queue.
		final CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This "cashslip" is the captured parameter, not the field. A queued event
				// therefore still reports the slip passed to this call, even if the field is
				// replaced again before the queue runs.
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
			}
		};
		// With fireAsync the event is only queued, so listeners may run after this method returns.
		// Otherwise they run now on the caller's thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and swallowed, so the caller never sees it. The new
			// slip stays set either way.
			try {
				r.run();
			} catch( Exception e ) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	// Order matters: persist first, then reload, then publish. Listeners then receive the reloaded
	// instance rather than the caller's object. If update or reload throws, the current slip and
	// the listeners are left untouched.
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslip")).update((CashSlipDto)cashslip);
		CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService)dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	
	// Replaces the current slip with the reloaded instance and fires a property change, even when
	// nothing differs.
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService)dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	
	// Only deletes through the service. The current slip field is not cleared and no change event
	// is fired, so it can still refer to the deleted slip.
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslip")).delete((CashSlipDto)cashslip);
	}
	
	public IDto getCashsliptax() {
		return cashsliptax;
	}
	
	// No null guard: throws NullPointerException while cashsliptax is unset.
	public String getCashsliptaxId() {
		return cashsliptax.getId();
	}
	
	// Requires cashsliptax to be set and the argument to be a CashSlipDto or null.
	public void setCashsliptaxSlip( final IDto slip ) {
		// set the owning cash slip
		this.cashsliptax.setSlip((CashSlipDto)slip);
	}

	// ------------------------------------------------------------
	// cash slip tax
	// ------------------------------------------------------------

	public void setCashsliptaxSalestax(IDto param) {
		this.cashsliptax.setSalestax((SalesTaxDto) param);
	}

	/**
	 * A missing tax record and a stored zero both come back as 0., so callers cannot tell them
	 * apart.
	 */
	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		} else {
			return 0.;
		}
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
		} else {
			return 0.;
		}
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
		} else {
			return 0.;
		}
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
		} else {
			return 0.;
		}
	}

	public void setCashsliptaxCalcTax(Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public void setCashsliptax(IDto dto) {
		// The cast in this log call runs before the field is touched. A DTO of the wrong type
		// throws here and leaves the old value in place.
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax, (CashSlipTaxDto) dto);
		final CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) dto;
		// The notification reuses the uncast dto, so listeners get the same object that was
		// stored.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashsliptax", old, dto);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ", old, dto);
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
	 * If update throws, no reload happens and the held DTO stays unchanged.
	 */
	public void updateCashsliptax(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashsliptax")).update((CashSlipTaxDto) param);
		// Reloading after the update means the held DTO reflects what the service stored, not the
		// caller's copy. Setting it also notifies listeners.
		CashSlipTaxDto dto = (CashSlipTaxDto) ((IDTOService) this.dtoServices.get("cashsliptax")).reload((CashSlipTaxDto) param);
		this.setCashsliptax(dto);
	}

	public void reloadCashsliptax(IDto param) throws DtoServiceException {
		CashSlipTaxDto dto = (CashSlipTaxDto) ((IDTOService) this.dtoServices.get("cashsliptax")).reload((CashSlipTaxDto) param);
		this.setCashsliptax(dto);
	}

	/**
	 * Deleting does not clear the held DTO or fire a change. The field keeps pointing at the
	 * deleted record until it is set again.
	 */
	public void deleteCashsliptax(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashsliptax")).delete((CashSlipTaxDto) param);
	}

	// ------------------------------------------------------------
	// cash payment
	// ------------------------------------------------------------

	public IDto getCashpayment() {
		return cashpayment;
	}

	/**
	 * A payment must be set before calling this; there is no fallback like the field getters have.
	 */
	public String getCashpaymentId() {
		return this.cashpayment.getId();
	}

	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			// A null date from the DTO becomes the current instant in Joda, not null. Only a
			// missing DTO yields null.
			return new DateTime(cashpayment.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now must not be null, because toDate is called on it whenever a payment is held.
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
		} else {
			return 0.;
		}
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
		} else {
			return null;
		}
	}

	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * The int return means an absent payment reads as card type 0.
	 */
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		} else {
			return 0;
		}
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
		} else {
			return null;
		}
	}

	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * A payment must be set before calling this. Unlike the plain field setters, the reference
	 * setters do not log and skip.
	 */
	public void setCashpaymentSlip(IDto param) {
		this.cashpayment.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentMethodOfPayment(IDto param) {
		this.cashpayment.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentDrawer(IDto param) {
		this.cashpayment.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentCurency(IDto param) {
		this.cashpayment.setCurency((CurrencyDto) param);
	}

	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public void setCashpaymentClose(IDto param) {
		this.cashpayment.setClose((CashDrawerSumDto) param);
	}

	/**
	 * Adds one drawer sum to the held payment's closecount collection; removeFrom takes it out
	 * again.
	 */
	public void addToCashpaymentClosecount(IDto param) {
		this.cashpayment.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentClosecount(IDto param) {
		this.cashpayment.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * The selection trigger is sent only when a state machine is attached and the payment really
	 * changes. Examples: null to null sends nothing, null to a DTO sends it, and a DTO to an equal
	 * DTO sends nothing.
	 */
	public void setCashpayment(IDto dto) {
		// This check must run before the field is overwritten, because it compares against the
		// current payment.
		if (this.statemachine != null
				&& ((this.cashpayment != null || (CashPaymentDto) dto != null) && (this.cashpayment == null
						|| this.cashpayment.equals((CashPaymentDto) dto) == false))) {
			// The event is processed before the new value is stored and before the property change
			// fires. Anything it reads from this provider still sees the old payment.
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onPaymentSelection"));
		}
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) dto);
		// The old value is captured here so that a queued notification still reports the pair from
		// this call, even if later calls replace the field first.
		final CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpayment", old, dto);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ", old, dto);
			}
		};
		// With fireAsync the field is already updated but listeners hear of it only when the queue
		// runs. Code that reads the field right after this call sees the new DTO before any
		// listener has reacted.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and ignored, so the assignment above stands and the
			// caller sees no exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Unlike the other update methods, this one goes through setCashpayment, so a changed payment
	 * also sends onPaymentSelection to the state machine.
	 */
	public void updateCashpayment(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpayment")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpayment")).reload((CashPaymentDto) param);
		this.setCashpayment(dto);
	}

	public void reloadCashpayment(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpayment")).reload((CashPaymentDto) param);
		// Reloading a payment that differs from the held one counts as a new selection and sends
		// the trigger.
		this.setCashpayment(dto);
	}

	public void deleteCashpayment(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpayment")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash payment dto
	// ------------------------------------------------------------

	public IDto getCashpaymentdto() {
		return cashpaymentdto;
	}

	public String getCashpaymentdtoId() {
		return this.cashpaymentdto.getId();
	}

	public DateTime getCashpaymentdtoNow() {
		if (cashpaymentdto != null) {
			return new DateTime(cashpaymentdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentdtoNow(DateTime now) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}

	public Double getCashpaymentdtoAmount() {
		if (cashpaymentdto != null) {
			return cashpaymentdto.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashpaymentdtoAmount(Double amount) {
		if (cashpaymentdto != null) {
			cashpaymentdto.setAmount(amount);
		} else {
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

	public void setCashpaymentdtoSlip(IDto param) {
		this.cashpaymentdto.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentdtoMethodOfPayment(IDto param) {
		this.cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentdtoDrawer(IDto param) {
		this.cashpaymentdto.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentdtoCurency(IDto param) {
		this.cashpaymentdto.setCurency((CurrencyDto) param);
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

	public void setCashpaymentdtoClose(IDto param) {
		this.cashpaymentdto.setClose((CashDrawerSumDto) param);
	}

	public void addToCashpaymentdtoClosecount(IDto param) {
		this.cashpaymentdto.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentdtoClosecount(IDto param) {
		this.cashpaymentdto.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * Unlike setCashpayment, this setter sends no state machine event; it only notifies listeners.
	 */
	public void setCashpaymentdto(IDto dto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) dto);
		final CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentdto", old, dto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, dto);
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

	public void updateCashpaymentdto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentdto")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) param);
		this.setCashpaymentdto(dto);
	}

	public void reloadCashpaymentdto(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) param);
		this.setCashpaymentdto(dto);
	}

	public void deleteCashpaymentdto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash payment safe dto
	// ------------------------------------------------------------

	public IDto getCashpaymentsafedto() {
		return cashpaymentsafedto;
	}

	public String getCashpaymentsafedtoId() {
		return this.cashpaymentsafedto.getId();
	}

	public DateTime getCashpaymentsafedtoNow() {
		if (cashpaymentsafedto != null) {
			return new DateTime(cashpaymentsafedto.getNow());
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoNow(DateTime now) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setNow(now.toDate());
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public Double getCashpaymentsafedtoAmount() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getAmount();
		} else {
			return 0.;
		}
	}

	public void setCashpaymentsafedtoAmount(Double amount) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setAmount(amount);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public String getCashpaymentsafedtoReceipt() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoReceipt(String receipt) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setReceipt(receipt);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public int getCashpaymentsafedtoCardTypeID() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentsafedtoCardTypeID(int cardTypeID) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public String getCashpaymentsafedtoRegisterdrawer() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoRegisterdrawer(String registerdrawer) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public void setCashpaymentsafedtoSlip(IDto param) {
		this.cashpaymentsafedto.setSlip((CashSlipDto) param);
	}

	public void setCashpaymentsafedtoMethodOfPayment(IDto param) {
		this.cashpaymentsafedto.setMethodOfPayment((CashPaymentMethodDto) param);
	}

	public void setCashpaymentsafedtoDrawer(IDto param) {
		this.cashpaymentsafedto.setDrawer((CashRegisterDrawersDto) param);
	}

	public void setCashpaymentsafedtoCurency(IDto param) {
		this.cashpaymentsafedto.setCurency((CurrencyDto) param);
	}

	public String getCashpaymentsafedtoSignatureBitmap() {
		if (cashpaymentsafedto != null) {
			return cashpaymentsafedto.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentsafedtoSignatureBitmap(String signatureBitmap) {
		if (cashpaymentsafedto != null) {
			cashpaymentsafedto.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentsafedtoService is null!");
		}
	}

	public void setCashpaymentsafedtoClose(IDto param) {
		this.cashpaymentsafedto.setClose((CashDrawerSumDto) param);
	}

	public void addToCashpaymentsafedtoClosecount(IDto param) {
		this.cashpaymentsafedto.addToClosecount((CashDrawerSumDto) param);
	}

	public void removeFromCashpaymentsafedtoClosecount(IDto param) {
		this.cashpaymentsafedto.removeFromClosecount((CashDrawerSumDto) param);
	}

	/**
	 * Same notification pattern as the other setters, under the property name cashpaymentsafedto.
	 */
	public void setCashpaymentsafedto(IDto dto) {
		log.debug("firePropertyChange(\"cashpaymentsafedto\",{},{}", this.cashpaymentsafedto,
				(CashPaymentDto) dto);
		final CashPaymentDto old = this.cashpaymentsafedto;
		this.cashpaymentsafedto = (CashPaymentDto) dto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentsafedto", old, dto);
				log.debug("firePropertyChange(\"cashpaymentsafedto\",{},{} - done ", old,
						dto);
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

	public void updateCashpaymentsafedto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentsafedto")).update((CashPaymentDto) param);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentsafedto")).reload((CashPaymentDto) param);
		this.setCashpaymentsafedto(dto);
	}

	public void reloadCashpaymentsafedto(IDto param) throws DtoServiceException {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) this.dtoServices.get("cashpaymentsafedto")).reload((CashPaymentDto) param);
		this.setCashpaymentsafedto(dto);
	}

	public void deleteCashpaymentsafedto(IDto param) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashpaymentsafedto")).delete((CashPaymentDto) param);
	}

	// ------------------------------------------------------------
	// cash position
	// ------------------------------------------------------------

	public IDto getCashposition() {
		return cashposition;
	}

	/**
	 * A position must be set before calling this.
	 */
	public String getCashpositionId() {
		return this.cashposition.getId();
	}

	/**
	 * An absent position reads as number 0, which is indistinguishable from a stored 0.
	 */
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
			// As with payments, a null date on a held position yields the current instant.
			return new DateTime(cashposition.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now must be non-null whenever a position is held.
	 */
	public void setCashpositionNow(DateTime now) {
		if (cashposition != null) {
			cashposition.setNow(now.toDate());
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionQuantity() {
		if (cashposition != null) {
			return cashposition.getQuantity();
		} else {
			return 0.;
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
			return 0.;
		}
	}

	/**
	 * With no position selected the value is dropped and only a debug line is logged. All field
	 * setters in this class follow this pattern.
	 */
	public void setCashpositionPrice(Double price) {
		if (cashposition != null ) {
			cashposition.setPrice(price);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * With no position selected this returns 0, which callers cannot tell apart from a real zero
	 * rebate. The other numeric getters behave the same way.
	 */
	public double getCashpositionRebate() {
		if (cashposition != null ) {
			return cashposition.getRebate();
		} 
		return 0;
	}

	public void setCashpositionRebate(double rebate) {
		if (cashposition != null ) {
			cashposition.setRebate(rebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPoints() {
		if (cashposition != null ) {
			return cashposition.getPoints();
		} 
		return 0;
	}

	public void setCashpositionPoints(int points) {
		if (cashposition != null ) {
			cashposition.setPoints(points);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionPointsNeeded() {
		if (cashposition != null ) {
			return cashposition.getPointsNeeded();
		} 
		return 0;
	}

	public void setCashpositionPointsNeeded(int pointsNeeded) {
		if (cashposition != null ) {
			cashposition.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScored() {
		if (cashposition != null ) {
			return cashposition.getScored();
		} 
		return 0;
	}

	public void setCashpositionScored(int scored) {
		if (cashposition != null ) {
			cashposition.setScored(scored);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionScoreScale() {
		if (cashposition != null ) {
			return cashposition.getScoreScale();
		} 
		return 0;
	}

	public void setCashpositionScoreScale(int scoreScale) {
		if (cashposition != null ) {
			cashposition.setScoreScale(scoreScale);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionLicenceFee() {
		if (cashposition != null ) {
			return cashposition.getLicenceFee();
		} 
		return 0;
	}

	public void setCashpositionLicenceFee(double licenceFee) {
		if (cashposition != null ) {
			cashposition.setLicenceFee(licenceFee);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns 0d rather than null when no position is selected, so callers can unbox it without a
	 * null check. A null stored in the DTO itself is still passed through.
	 */
	public Double getCashpositionAmount() {
		if (cashposition != null ) {
			return cashposition.getAmount();
		} 
		return 0d;
	}

	public void setCashpositionAmount(Double amount) {
		if (cashposition != null ) {
			cashposition.setAmount(amount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionTax() {
		if (cashposition != null ) {
			return cashposition.getTax();
		} 
		return 0d;
	}

	public void setCashpositionTax(Double tax) {
		if (cashposition != null ) {
			cashposition.setTax(tax);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Unlike the field setters, this has no null guard, so a position must be selected first. The
	 * argument must be a CashSlipDto or the cast fails.
	 */
	public void setCashpositionSlip(IDto slip) {
		cashposition.setSlip((CashSlipDto)slip);
	}

	/**
	 * Requires a selected position. The argument is cast to CashSlipDto, so any other DTO type
	 * throws ClassCastException.
	 */
	public void setCashpositionShop(IDto shop) {
		cashposition.setShop((CashSlipDto)shop);
	}

	/**
	 * Requires a selected position and an MproductDto argument.
	 */
	public void setCashpositionProduct(IDto product) {
		cashposition.setProduct((MproductDto)product);
	}

	/**
	 * Requires a selected position. The parameter shadows the salestax field, so the field is
	 * never used here.
	 */
	public void setCashpositionSalestax(IDto salestax) {
		cashposition.setSalestax((SalesTaxDto)salestax);
	}

	public int getCashpositionKind() {
		if (cashposition != null ) {
			return cashposition.getKind();
		} 
		return 0;
	}

	public void setCashpositionKind(int kind) {
		if (cashposition != null ) {
			cashposition.setKind(kind);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns false when no position is selected, the same as an explicit false.
	 */
	public boolean getCashpositionTaxIncluded() {
		if (cashposition != null ) {
			return cashposition.getTaxIncluded();
		} 
		return Boolean.FALSE;
	}

	public void setCashpositionTaxIncluded(boolean taxIncluded) {
		if (cashposition != null ) {
			cashposition.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Returns null both when no position is selected and when the code is unset.
	 */
	public String getCashpositionRebatecode() {
		if (cashposition != null ) {
			return cashposition.getRebatecode();
		} 
		return null;
	}

	public void setCashpositionRebatecode(String rebatecode) {
		if (cashposition != null ) {
			cashposition.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public double getCashpositionCoderebate() {
		if (cashposition != null ) {
			return cashposition.getCoderebate();
		} 
		return 0;
	}

	public void setCashpositionCoderebate(double coderebate) {
		if (cashposition != null ) {
			cashposition.setCoderebate(coderebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionPayfree_id() {
		if (cashposition != null ) {
			return cashposition.getPayfree_id();
		} 
		return null;
	}

	public void setCashpositionPayfree_id(String payfree_id) {
		if (cashposition != null ) {
			cashposition.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionSliprebate() {
		if (cashposition != null ) {
			return cashposition.getSliprebate();
		} 
		return 0d;
	}

	public void setCashpositionSliprebate(Double sliprebate) {
		if (cashposition != null ) {
			cashposition.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public int getCashpositionRebateControl() {
		if (cashposition != null ) {
			return cashposition.getRebateControl();
		} 
		return 0;
	}

	public void setCashpositionRebateControl(int rebateControl) {
		if (cashposition != null ) {
			cashposition.setRebateControl(rebateControl);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public boolean getCashpositionNoRebate() {
		if (cashposition != null ) {
			return cashposition.getNoRebate();
		} 
		return Boolean.FALSE;
	}

	public void setCashpositionNoRebate(boolean noRebate) {
		if (cashposition != null ) {
			cashposition.setNoRebate(noRebate);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionGesamtbetrag() {
		if (cashposition != null ) {
			return cashposition.getGesamtbetrag();
		} 
		return 0d;
	}

	public void setCashpositionGesamtbetrag(Double gesamtbetrag) {
		if (cashposition != null ) {
			cashposition.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public Double getCashpositionNetAmount() {
		if (cashposition != null ) {
			return cashposition.getNetAmount();
		} 
		return 0d;
	}

	public void setCashpositionNetAmount(Double netAmount) {
		if (cashposition != null ) {
			cashposition.setNetAmount(netAmount);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionReference() {
		if (cashposition != null ) {
			return cashposition.getReference();
		} 
		return null;
	}

	public void setCashpositionReference(String reference) {
		if (cashposition != null ) {
			cashposition.setReference(reference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionDescription() {
		if (cashposition != null ) {
			return cashposition.getDescription();
		} 
		return null;
	}

	public void setCashpositionDescription(String description) {
		if (cashposition != null ) {
			cashposition.setDescription(description);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionVoucher() {
		if (cashposition != null ) {
			return cashposition.getVoucher();
		} 
		return null;
	}

	public void setCashpositionVoucher(String voucher) {
		if (cashposition != null ) {
			cashposition.setVoucher(voucher);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionUnit() {
		if (cashposition != null ) {
			return cashposition.getUnit();
		} 
		return null;
	}

	public void setCashpositionUnit(String unit) {
		if (cashposition != null ) {
			cashposition.setUnit(unit);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsReference() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsReference();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsClaimId() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsClaimId();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	public String getCashpositionClaimSelectionsTargetProductId() {
		if (cashposition != null ) {
			return cashposition.getClaimSelectionsTargetProductId();
		} 
		return null;
	}

	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposition != null ) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashpositionService is null!");
		}
	}


	public void setCashposition(IDto cashposition) {
		if (statemachine != null && 
			((this.cashposition != null || cashposition != null) && 
			(this.cashposition == null || !this.cashposition.equals((CashPositionDto)cashposition)))) {
			
			// Fires only when the selection really changes. Both null means no event, and null to
			// non-null, non-null to null, or a non-equal object all trigger it. The event is sent
			// before the field is replaced, so if the state machine handles it at once it still
			// reads the previous position.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPositionSelection"));
		}
		
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto)cashposition);
		CashPositionDto old = this.cashposition;
		// Casting a non-CashPositionDto here throws ClassCastException after the trigger above has
		// already been sent. Null passes the cast and clears the selection.
		this.cashposition = (CashPositionDto)cashposition;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Uses the captured parameter and old value, not the field, so a queued
				// notification reports this change even if the field is replaced again before it
				// runs.
				DataControl.this.pcs.firePropertyChange("cashposition",old ,cashposition);
				log.debug("firePropertyChange(\"cashposition\",{},{} - done ", old ,cashposition);
			}
		};
		// With fireAsync the listener call is only queued and runs later, outside the try below.
		// Exceptions from it are not handled here.
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				// In synchronous mode a failing listener is logged and swallowed, so the new value
				// stays assigned even when notification fails.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first, then reloads, so the stored and announced value is what the service returns,
	 * not the passed instance. If update throws, nothing is reloaded and the selection stays
	 * unchanged.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).update((CashPositionDto)cashposition);
		CashPositionDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).reload((CashPositionDto)cashposition);
		setCashposition(dto);
	}

	/**
	 * Replaces the current position with the service's stored state and fires the same trigger and
	 * property change as a direct selection when it differs.
	 */
	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		CashPositionDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).reload((CashPositionDto)cashposition);
		setCashposition(dto);
	}

	/**
	 * Only removes the record through the service. The current selection is neither cleared nor
	 * notified, so getters may still return the deleted position.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>)dtoServices.get("cashposition")).delete((CashPositionDto)cashposition);
	}

	public IDto getSalestax() {
		return salestax;
	}

	/**
	 * Requires a selected sales tax. Unlike the field getters there is no null guard.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}


	/**
	 * Requires a selected sales tax and a CountryDto argument.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto)country);
	} 
	/**
	 * Returns null when no sales tax is selected.
	 */
	public Date getSalestaxValid_from() {
		if (salestax != null ) {
			return salestax.getValid_from();
		} 
		return null;
	}

	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null ) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Returns 0 when no sales tax is selected, which reads the same as a zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null ) {
			return salestax.getRate();
		} 
		return 0;
	}

	public void setSalestaxRate(double rate) {
		if (salestax != null ) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public int getSalestaxIdDSFinvK() {
		if (salestax != null ) {
			return salestax.getIdDSFinvK();
		} 
		return 0;
	}

	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null ) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRate() {
		if (salestax != null ) {
			return salestax.getIdRate();
		} 
		return null;
	}

	public void setSalestaxIdRate(String idRate) {
		if (salestax != null ) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateIn() {
		if (salestax != null ) {
			return salestax.getIdRateIn();
		} 
		return null;
	}

	public void setSalestaxIdRateIn(String idRateIn) {
		if (salestax != null ) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdRateOut() {
		if (salestax != null ) {
			return salestax.getIdRateOut();
		} 
		return null;
	}

	public void setSalestaxIdRateOut(String idRateOut) {
		if (salestax != null ) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdIn() {
		if (salestax != null ) {
			return salestax.getIdIn();
		} 
		return null;
	}

	public void setSalestaxIdIn(String idIn) {
		if (salestax != null ) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxIdOut() {
		if (salestax != null ) {
			return salestax.getIdOut();
		} 
		return null;
	}

	public void setSalestaxIdOut(String idOut) {
		if (salestax != null ) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	public String getSalestaxDescriptn() {
		if (salestax != null ) {
			return salestax.getDescriptn();
		} 
		return null;
	}

	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null ) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}


	/**
	 * Unlike setCashposition and setCurrencydto, this sends no state machine event. Only the
	 * property change is fired.
	 */
	public void setSalestax(IDto salestax) {
		
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto)salestax);
		SalesTaxDto old = this.salestax;
		this.salestax = (SalesTaxDto)salestax;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("salestax",old ,salestax);
				log.debug("firePropertyChange(\"salestax\",{},{} - done ", old ,salestax);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same update-then-reload order as for the cash position, using the service registered under
	 * "salestax".
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).update((SalesTaxDto)salestax);
		SalesTaxDto dto = ((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).reload((SalesTaxDto)salestax);
		setSalestax(dto);
	}

	public void reloadSalestax(IDto salestax) throws DtoServiceException {
		SalesTaxDto dto = ((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).reload((SalesTaxDto)salestax);
		setSalestax(dto);
	}

	public void deleteSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService<SalesTaxDto>)dtoServices.get("salestax")).delete((SalesTaxDto)salestax);
	}

	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Requires a selected currency, with no null guard.
	 */
	public String getCurrencydtoId() {
		return currencydto.getId();
	}

	public String getCurrencydtoName() {
		if (currencydto != null ) {
			return currencydto.getName();
		} 
		return null;
	}

	public void setCurrencydtoName(String name) {
		if (currencydto != null ) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	public String getCurrencydtoSymbol() {
		if (currencydto != null ) {
			return currencydto.getSymbol();
		} 
		return null;
	}

	public void setCurrencydtoSymbol(String symbol) {
		if (currencydto != null ) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	/**
	 * Requires a selected currency and an MstoreDto argument. Changes the DTO in place and fires
	 * no property change.
	 */
	public void addToCurrencydtoStores(IDto stores) {
		currencydto.addToStores((MstoreDto)stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		currencydto.removeFromStores((MstoreDto)stores);
	}

	public void setCurrencydto(IDto currencydto) {
		if (statemachine != null && 
			((this.currencydto != null || currencydto != null) && 
			(this.currencydto == null || !this.currencydto.equals((CurrencyDto)currencydto)))) {
			
			// Same change test as for the cash position, but sends the currency selection trigger.
			// It is raised before the field is replaced.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}
		
		log.debug("firePropertyChange(\"currencydto\",{},{}", this.currencydto, (CurrencyDto)currencydto);
		CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto)currencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("currencydto",old ,currencydto);
				log.debug("firePropertyChange(\"currencydto\",{},{} - done ", old ,currencydto);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Uses the service registered under "currencydto", and the reloaded result goes through
	 * setCurrencydto, so it may raise the selection trigger.
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).update((CurrencyDto)currencydto);
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).reload((CurrencyDto)currencydto);
		setCurrencydto(dto);
	}

	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).reload((CurrencyDto)currencydto);
		setCurrencydto(dto);
	}

	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencydto")).delete((CurrencyDto)currencydto);
	}

	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Requires a selected local currency, with no null guard.
	 */
	public String getLoccurrencyId() {
		return loccurrency.getId();
	}

	public String getLoccurrencyName() {
		if (loccurrency != null ) {
			return loccurrency.getName();
		} 
		return null;
	}

	public void setLoccurrencyName(String name) {
		if (loccurrency != null ) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	public String getLoccurrencySymbol() {
		if (loccurrency != null ) {
			return loccurrency.getSymbol();
		} 
		return null;
	}

	public void setLoccurrencySymbol(String symbol) {
		if (loccurrency != null ) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	/**
	 * Requires a selected local currency and an MstoreDto argument. No property change is fired.
	 */
	public void addToLoccurrencyStores(IDto stores) {
		loccurrency.addToStores((MstoreDto)stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto)stores);
	}

	/**
	 * No state machine event is sent for this currency. Listeners only get the property change.
	 */
	public void setLoccurrency(IDto loccurrency) {
		
		log.debug("firePropertyChange(\"loccurrency\",{},{}", this.loccurrency, (CurrencyDto)loccurrency);
		CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto)loccurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("loccurrency",old ,loccurrency);
				log.debug("firePropertyChange(\"loccurrency\",{},{} - done ", old ,loccurrency);
			}
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The service key "loccurrency" is separate from "currencydto", even though both hold
	 * CurrencyDto.
	 */
	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).update((CurrencyDto)loccurrency);
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).reload((CurrencyDto)loccurrency);
		setLoccurrency(dto);
	}

	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).reload((CurrencyDto)loccurrency);
		setLoccurrency(dto);
	}

	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("loccurrency")).delete((CurrencyDto)loccurrency);
	}

	public IDto getCountry() {
		return country;
	}

	/**
	 * Requires a selected country, with no null guard.
	 */
	public String getCountryId() {
		return country.getId();
	}

	/**
	 * Returns null when no country is selected.
	 */
	public String getCountryName() {
		if (country != null ) {
			return country.getName();
		} 
		return null;
	}

	/**
	 * Changes the name on the selected country in place. With no country it only logs.
	 */
	public void setCountryName(String name) {
		if (country != null ) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}
  
  /**
   * Like every scalar getter in this class, this returns a neutral value when no DTO is held:
   * null, 0, 0L, 0.0 or false.
   */
  public String getCountryIsoCode() {
    if (country != null) {
      return country.getIsoCode();
    } else {
      return null;
    }
  }
  
  /**
   * Like every scalar setter in this class, this does nothing but write a debug line when no DTO
   * is held. The value is dropped, not kept for a later setCountry.
   */
  public void setCountryIsoCode(final String isoCode) {
    if (country != null) {
      country.setIsoCode(isoCode);
    } else {
      log.debug("countryService is null!");
    }
  }
  
  /**
   * There is no null guard here. A country must be held and the argument must be a SalesTaxDto, or
   * this throws NullPointerException or ClassCastException. Only the in-memory DTO changes;
   * storing it takes updateCountry.
   */
  public void addToCountryRates(final IDto salesTaxDto) {
    country.addToRates(((SalesTaxDto) salesTaxDto));
  }
  
  public void removeFromCountryRates(final IDto salesTaxDto) {
    country.removeFromRates(((SalesTaxDto) salesTaxDto));
  }
  
  /**
   * Replaces the held country and notifies listeners of the "country" property. The field is
   * assigned before notification, so a listener that reads back through this provider sees the new
   * value. A null argument is accepted and clears the country. An argument of another DTO type
   * fails the cast in the debug call, before the field changes.
   */
  public void setCountry(final IDto countryDto) {
    log.debug("firePropertyChange(\"country\",{},{}", this.country, ((CountryDto) countryDto));
    // Captured in a final local so a queued notification reports the value replaced by this call,
    // not whatever the field holds when the queue is drained.
    final CountryDto old = this.country;
    this.country = ((CountryDto) countryDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("country", old, countryDto);
        log.debug("firePropertyChange(\"country\",{},{} - done ", old, countryDto);
      }
    };
    // When fireAsync is set, the notification is only queued and runs later. Exceptions from it
    // are not caught in this method.
    if (fireAsync) {
      queue.add(r);
    } else {
      // A failing listener is logged and ignored. The new country stays assigned, and the caller
      // does not see the exception.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Persists the country, then reloads it and makes the reloaded instance the held one, so
   * listeners get the stored state rather than the edited copy. If update or reload throws, the
   * held country is left unchanged.
   */
  public void updateCountry(IDto countryDto) throws DtoServiceException {
    ((IDTOService<CountryDto>)dtoServices.get("country")).update(((CountryDto)countryDto));
    countryDto = ((IDTOService<CountryDto>)dtoServices.get("country")).reload(((CountryDto)countryDto));
    setCountry(countryDto);
  }
  
  /**
   * Replaces the held country with the stored state, dropping any unsaved edits made through the
   * setters.
   */
  public void reloadCountry(IDto countryDto) throws DtoServiceException {
    countryDto = ((IDTOService<CountryDto>)dtoServices.get("country")).reload(((CountryDto)countryDto));
    setCountry(countryDto);
  }
  
  /**
   * Only the service is called. The held country is not cleared, so the getters keep returning the
   * deleted DTO's values until setCountry is called.
   */
  public void deleteCountry(IDto countryDto) throws DtoServiceException {
    ((IDTOService<CountryDto>)dtoServices.get("country")).delete(((CountryDto)countryDto));
  }
  
  public IDto getProductclass() {
    return productclass;
  }
  
  /**
   * Unlike the field getters, this has no null fallback. It throws NullPointerException when no
   * product class is held.
   */
  public String getProductclassId() {
    return productclass.getId();
  }
  
  public String getProductclassProduct_subcategory() {
    if (productclass != null) {
      return productclass.getProduct_subcategory();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_subcategory(final String product_subcategory) {
    if (productclass != null) {
      productclass.setProduct_subcategory(product_subcategory);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_category() {
    if (productclass != null) {
      return productclass.getProduct_category();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_category(final String product_category) {
    if (productclass != null) {
      productclass.setProduct_category(product_category);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_department() {
    if (productclass != null) {
      return productclass.getProduct_department();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_department(final String product_department) {
    if (productclass != null) {
      productclass.setProduct_department(product_department);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassAbreviation_department() {
    if (productclass != null) {
      return productclass.getAbreviation_department();
    } else {
      return null;
    }
  }
  
  public void setProductclassAbreviation_department(final String abreviation_department) {
    if (productclass != null) {
      productclass.setAbreviation_department(abreviation_department);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_family() {
    if (productclass != null) {
      return productclass.getProduct_family();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_family(final String product_family) {
    if (productclass != null) {
      productclass.setProduct_family(product_family);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * A product class must be held and the argument must be an MproductDto. There is no null guard.
   */
  public void addToProductclassProducts(final IDto mproductDto) {
    productclass.addToProducts(((MproductDto) mproductDto));
  }
  
  public void removeFromProductclassProducts(final IDto mproductDto) {
    productclass.removeFromProducts(((MproductDto) mproductDto));
  }
  
  public String getProductclassPluLabel() {
    if (productclass != null) {
      return productclass.getPluLabel();
    } else {
      return null;
    }
  }
  
  public void setProductclassPluLabel(final String pluLabel) {
    if (productclass != null) {
      productclass.setPluLabel(pluLabel);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * The fallback 0 cannot be told apart from a stored ordering of 0. Check getProductclass for
   * null when that matters.
   */
  public int getProductclassOrdering() {
    if (productclass != null) {
      return productclass.getOrdering();
    } else {
      return 0;
    }
  }
  
  public void setProductclassOrdering(final int ordering) {
    if (productclass != null) {
      productclass.setOrdering(ordering);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * The fallback 0 here is likewise indistinguishable from a real PLU of 0.
   */
  public int getProductclassPlu() {
    if (productclass != null) {
      return productclass.getPlu();
    } else {
      return 0;
    }
  }
  
  public void setProductclassPlu(final int plu) {
    if (productclass != null) {
      productclass.setPlu(plu);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassSname() {
    if (productclass != null) {
      return productclass.getSname();
    } else {
      return null;
    }
  }
  
  public void setProductclassSname(final String sname) {
    if (productclass != null) {
      productclass.setSname(sname);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * Follows the same assign-then-notify rules as setCountry, for the "productclass" property.
   */
  public void setProductclass(final IDto productclassDto) {
    log.debug("firePropertyChange(\"productclass\",{},{}", this.productclass, ((Mproduct_classDto) productclassDto));
    final Mproduct_classDto old = this.productclass;
    this.productclass = ((Mproduct_classDto) productclassDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("productclass", old, productclassDto);
        log.debug("firePropertyChange(\"productclass\",{},{} - done ", old, productclassDto);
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
   * The update is followed by a reload, as in updateCountry, and the reloaded instance becomes the
   * held one.
   */
  public void updateProductclass(IDto productclassDto) throws DtoServiceException {
    ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).update(((Mproduct_classDto)productclassDto));
    productclassDto = ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).reload(((Mproduct_classDto)productclassDto));
    setProductclass(productclassDto);
  }
  
  public void reloadProductclass(IDto productclassDto) throws DtoServiceException {
    productclassDto = ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).reload(((Mproduct_classDto)productclassDto));
    setProductclass(productclassDto);
  }
  
  /**
   * The held product class is not cleared by a delete.
   */
  public void deleteProductclass(IDto productclassDto) throws DtoServiceException {
    ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).delete(((Mproduct_classDto)productclassDto));
  }
  
  public IDto getCustomer() {
    return customer;
  }
  
  /**
   * This throws NullPointerException when no customer is held. It has no fallback.
   */
  public String getCustomerId() {
    return customer.getId();
  }
  
  /**
   * Without a customer this returns 0L, which looks the same as an account number of 0.
   */
  public long getCustomerAccount_num() {
    if (customer != null) {
      return customer.getAccount_num();
    } else {
      return 0L;
    }
  }
  
  public void setCustomerAccount_num(final long account_num) {
    if (customer != null) {
      customer.setAccount_num(account_num);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFullname() {
    if (customer != null) {
      return customer.getFullname();
    } else {
      return null;
    }
  }
  
  public void setCustomerFullname(final String fullname) {
    if (customer != null) {
      customer.setFullname(fullname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFname() {
    if (customer != null) {
      return customer.getFname();
    } else {
      return null;
    }
  }
  
  public void setCustomerFname(final String fname) {
    if (customer != null) {
      customer.setFname(fname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerLname() {
    if (customer != null) {
      return customer.getLname();
    } else {
      return null;
    }
  }
  
  public void setCustomerLname(final String lname) {
    if (customer != null) {
      customer.setLname(lname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerAddress1() {
    if (customer != null) {
      return customer.getAddress1();
    } else {
      return null;
    }
  }
  
  public void setCustomerAddress1(final String address1) {
    if (customer != null) {
      customer.setAddress1(address1);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPostal_code() {
    if (customer != null) {
      return customer.getPostal_code();
    } else {
      return null;
    }
  }
  
  public void setCustomerPostal_code(final String postal_code) {
    if (customer != null) {
      customer.setPostal_code(postal_code);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerCity() {
    if (customer != null) {
      return customer.getCity();
    } else {
      return null;
    }
  }
  
  public void setCustomerCity(final String city) {
    if (customer != null) {
      customer.setCity(city);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerState_province() {
    if (customer != null) {
      return customer.getState_province();
    } else {
      return null;
    }
  }
  
  public void setCustomerState_province(final String state_province) {
    if (customer != null) {
      customer.setState_province(state_province);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerCountry() {
    if (customer != null) {
      return customer.getCountry();
    } else {
      return null;
    }
  }
  
  public void setCustomerCountry(final String country) {
    if (customer != null) {
      customer.setCountry(country);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPhone1() {
    if (customer != null) {
      return customer.getPhone1();
    } else {
      return null;
    }
  }
  
  public void setCustomerPhone1(final String phone1) {
    if (customer != null) {
      customer.setPhone1(phone1);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPhone2() {
    if (customer != null) {
      return customer.getPhone2();
    } else {
      return null;
    }
  }
  
  public void setCustomerPhone2(final String phone2) {
    if (customer != null) {
      customer.setPhone2(phone2);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFax() {
    if (customer != null) {
      return customer.getFax();
    } else {
      return null;
    }
  }
  
  public void setCustomerFax(final String fax) {
    if (customer != null) {
      customer.setFax(fax);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBank() {
    if (customer != null) {
      return customer.getBank();
    } else {
      return null;
    }
  }
  
  public void setCustomerBank(final String bank) {
    if (customer != null) {
      customer.setBank(bank);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBic() {
    if (customer != null) {
      return customer.getBic();
    } else {
      return null;
    }
  }
  
  public void setCustomerBic(final String bic) {
    if (customer != null) {
      customer.setBic(bic);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBlz() {
    if (customer != null) {
      return customer.getBlz();
    } else {
      return null;
    }
  }
  
  public void setCustomerBlz(final String blz) {
    if (customer != null) {
      customer.setBlz(blz);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerIban() {
    if (customer != null) {
      return customer.getIban();
    } else {
      return null;
    }
  }
  
  public void setCustomerIban(final String iban) {
    if (customer != null) {
      customer.setIban(iban);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerKonto() {
    if (customer != null) {
      return customer.getKonto();
    } else {
      return null;
    }
  }
  
  public void setCustomerKonto(final String konto) {
    if (customer != null) {
      customer.setKonto(konto);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBearbeiter() {
    if (customer != null) {
      return customer.getBearbeiter();
    } else {
      return null;
    }
  }
  
  public void setCustomerBearbeiter(final String bearbeiter) {
    if (customer != null) {
      customer.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerUstid() {
    if (customer != null) {
      return customer.getUstid();
    } else {
      return null;
    }
  }
  
  public void setCustomerUstid(final String ustid) {
    if (customer != null) {
      customer.setUstid(ustid);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerHrb() {
    if (customer != null) {
      return customer.getHrb();
    } else {
      return null;
    }
  }
  
  public void setCustomerHrb(final String hrb) {
    if (customer != null) {
      customer.setHrb(hrb);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerExternalAccount() {
    if (customer != null) {
      return customer.getExternalAccount();
    } else {
      return null;
    }
  }
  
  public void setCustomerExternalAccount(final String externalAccount) {
    if (customer != null) {
      customer.setExternalAccount(externalAccount);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Boolean.FALSE is auto-unboxed, so the fallback is plain false, the same as a stored false. The
   * other boolean getters of this class behave the same way.
   */
  public boolean getCustomerDelayedBilling() {
    if (customer != null) {
      return customer.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerDelayedBilling(final boolean delayedBilling) {
    if (customer != null) {
      customer.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerDirectDebiting() {
    if (customer != null) {
      return customer.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerDirectDebiting(final boolean directDebiting) {
    if (customer != null) {
      customer.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerGracePeriod() {
    if (customer != null) {
      return customer.getGracePeriod();
    } else {
      return null;
    }
  }
  
  public void setCustomerGracePeriod(final String gracePeriod) {
    if (customer != null) {
      customer.setGracePeriod(gracePeriod);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerMandateReference() {
    if (customer != null) {
      return customer.getMandateReference();
    } else {
      return null;
    }
  }
  
  public void setCustomerMandateReference(final String mandateReference) {
    if (customer != null) {
      customer.setMandateReference(mandateReference);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerGrossflag() {
    if (customer != null) {
      return customer.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerGrossflag(final boolean grossflag) {
    if (customer != null) {
      customer.setGrossflag(grossflag);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerTaxexempt() {
    if (customer != null) {
      return customer.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerTaxexempt(final boolean taxexempt) {
    if (customer != null) {
      customer.setTaxexempt(taxexempt);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * There is no null guard here. A customer must be held and the argument must be a
   * CashPaymentMethodDto or null.
   */
  public void setCustomerStandardPayMethod(final IDto standardPayMethodDto) {
    customer.setStandardPayMethod(((CashPaymentMethodDto) standardPayMethodDto));
  }
  
  public boolean getCustomerCheckCredit() {
    if (customer != null) {
      return customer.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerCheckCredit(final boolean checkCredit) {
    if (customer != null) {
      customer.setCheckCredit(checkCredit);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerNoDeliveryCosts() {
    if (customer != null) {
      return customer.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerNoDeliveryCosts(final boolean noDeliveryCosts) {
    if (customer != null) {
      customer.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPrintDeliveryNote() {
    if (customer != null) {
      return customer.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPrintDeliveryNote(final boolean printDeliveryNote) {
    if (customer != null) {
      customer.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerBarred() {
    if (customer != null) {
      return customer.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerBarred(final boolean barred) {
    if (customer != null) {
      customer.setBarred(barred);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPersonalAssortment() {
    if (customer != null) {
      return customer.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPersonalAssortment(final boolean personalAssortment) {
    if (customer != null) {
      customer.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Without a customer the rebate reads as 0.0, indistinguishable from a real zero rebate.
   */
  public double getCustomerRebate() {
    if (customer != null) {
      return customer.getRebate();
    } else {
      return 0.0;
    }
  }
  
  public void setCustomerRebate(final double rebate) {
    if (customer != null) {
      customer.setRebate(rebate);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPriceleadIsFallback() {
    if (customer != null) {
      return customer.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPriceleadIsFallback(final boolean priceleadIsFallback) {
    if (customer != null) {
      customer.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * A customer must be held. The argument must be an McustomerDto or null.
   */
  public void setCustomerPricelead(final IDto priceleadDto) {
    customer.setPricelead(((McustomerDto) priceleadDto));
  }
  
  public boolean getCustomerRestrictedLicenceSettlement() {
    if (customer != null) {
      return customer.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerRestrictedLicenceSettlement(final boolean restrictedLicenceSettlement) {
    if (customer != null) {
      customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerAwardProgram() {
    if (customer != null) {
      return customer.getAwardProgram();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerAwardProgram(final boolean awardProgram) {
    if (customer != null) {
      customer.setAwardProgram(awardProgram);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * The same precondition as setCustomerPricelead applies.
   */
  public void setCustomerBillRecipient(final IDto billRecipientDto) {
    customer.setBillRecipient(((McustomerDto) billRecipientDto));
  }
  
  /**
   * This and the following add and remove methods all require a held customer and an argument of
   * the matching DTO type. Changes stay in memory until updateCustomer.
   */
  public void addToCustomerClients(final IDto mcustomerDto) {
    customer.addToClients(((McustomerDto) mcustomerDto));
  }
  
  public void removeFromCustomerClients(final IDto mcustomerDto) {
    customer.removeFromClients(((McustomerDto) mcustomerDto));
  }
  
  public void addToCustomerCustomers(final IDto mcustomerDto) {
    customer.addToCustomers(((McustomerDto) mcustomerDto));
  }
  
  public void removeFromCustomerCustomers(final IDto mcustomerDto) {
    customer.removeFromCustomers(((McustomerDto) mcustomerDto));
  }
  
  public void addToCustomerPrices(final IDto mcustomerPriceDto) {
    customer.addToPrices(((McustomerPriceDto) mcustomerPriceDto));
  }
  
  public void removeFromCustomerPrices(final IDto mcustomerPriceDto) {
    customer.removeFromPrices(((McustomerPriceDto) mcustomerPriceDto));
  }
  
  public void addToCustomerStores(final IDto mstoreDto) {
    customer.addToStores(((MstoreDto) mstoreDto));
  }
  
  public void removeFromCustomerStores(final IDto mstoreDto) {
    customer.removeFromStores(((MstoreDto) mstoreDto));
  }
  
  public void addToCustomerOfStore(final IDto mstoreDto) {
    customer.addToOfStore(((MstoreDto) mstoreDto));
  }
  
  public void removeFromCustomerOfStore(final IDto mstoreDto) {
    customer.removeFromOfStore(((MstoreDto) mstoreDto));
  }
  
  public String getCustomerDkname() {
    if (customer != null) {
      return customer.getDkname();
    } else {
      return null;
    }
  }
  
  public void setCustomerDkname(final String dkname) {
    if (customer != null) {
      customer.setDkname(dkname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerSname() {
    if (customer != null) {
      return customer.getSname();
    } else {
      return null;
    }
  }
  
  public void setCustomerSname(final String sname) {
    if (customer != null) {
      customer.setSname(sname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Same assign-then-notify sequence as setCountry, but it can first send the onCustomerSelection
   * trigger to the state machine.
   */
  public void setCustomer(final IDto customerDto) {
    // The trigger is raised only when a state machine is attached, at least one of old and new
    // customer is non-null, and the held customer is absent or not equal to the new one. For
    // example, null to A fires, A to null fires, A to an equal A does not, and null to null does
    // not. An equal re-selection still replaces the field and still notifies listeners below.
    if ((((this.statemachine != null) && ((this.customer != null) || (customerDto != null))) && ((this.customer == null) || (!this.customer.equals(((McustomerDto) customerDto)))))) {
      // This runs before the field is replaced, so anything that handles the event during
      // processEvent still reads the previous customer through this provider.
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSelection"));
    }
    log.debug("firePropertyChange(\"customer\",{},{}", this.customer, ((McustomerDto) customerDto));
    final McustomerDto old = this.customer;
    this.customer = ((McustomerDto) customerDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("customer", old, customerDto);
        log.debug("firePropertyChange(\"customer\",{},{} - done ", old, customerDto);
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
   * The customer is compared with equals in setCustomer, so whether onCustomerSelection fires
   * after an update depends on how McustomerDto equality treats the reloaded instance against the
   * held one.
   */
  public void updateCustomer(IDto customerDto) throws DtoServiceException {
    ((IDTOService<McustomerDto>)dtoServices.get("customer")).update(((McustomerDto)customerDto));
    customerDto = ((IDTOService<McustomerDto>)dtoServices.get("customer")).reload(((McustomerDto)customerDto));
    setCustomer(customerDto);
  }
  
  /**
   * The onCustomerSelection trigger in setCustomer applies here too, with the same dependence on
   * McustomerDto equality.
   */
  public void reloadCustomer(IDto customerDto) throws DtoServiceException {
    customerDto = ((IDTOService<McustomerDto>)dtoServices.get("customer")).reload(((McustomerDto)customerDto));
    setCustomer(customerDto);
  }
  
  /**
   * The held customer is not cleared and no onCustomerSelection trigger is sent.
   */
  public void deleteCustomer(IDto customerDto) throws DtoServiceException {
    ((IDTOService<McustomerDto>)dtoServices.get("customer")).delete(((McustomerDto)customerDto));
  }

	// Methods for mcustomerprice container

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * Unlike the field getters below, this has no null check and throws NullPointerException when
	 * no customer price is held.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	/**
	 * A customer price must be held. The argument must be an McustomerDto or the cast throws
	 * ClassCastException.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice.setCustomer((McustomerDto)customer);
	}

	public void setCustomerpriceProduct(IDto product) {
		customerprice.setProduct((MproductDto)product);
	}

	/**
	 * When no customer price is held, each field getter returns a default (0.0, false, 0 or null).
	 * A zero or false result therefore does not show that the field was ever set.
	 */
	public double getCustomerpriceQuantity() {
		if (customerprice != null)
			return customerprice.getQuantity();
		else
			return 0.0;
	}

	/**
	 * When no customer price is held, each field setter does nothing except write a debug log
	 * line. The value is not kept for a later holder.
	 */
	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null)
			customerprice.setQuantity(quantity);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null)
			return customerprice.getValid_from();
		else
			return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null)
			customerprice.setValid_from(valid_from);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null)
			return customerprice.getValid_to();
		else
			return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null)
			customerprice.setValid_to(valid_to);
		else
			log.debug("customerpriceService is null!");
	}

	public Double getCustomerpricePrice() {
		if (customerprice != null)
			return customerprice.getPrice();
		else
			return 0.0;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null)
			customerprice.setPrice(price);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null)
			return customerprice.getTax();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null)
			customerprice.setTax(tax);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null)
			return customerprice.getCheck_dep();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null)
			customerprice.setCheck_dep(check_dep);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null)
			return customerprice.getPromotion();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null)
			customerprice.setPromotion(promotion);
		else
			log.debug("customerpriceService is null!");
	}

	public int getCustomerpriceRebateControl() {
		if (customerprice != null)
			return customerprice.getRebateControl();
		else
			return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null)
			customerprice.setRebateControl(rebateControl);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null)
			return customerprice.getExcluding();
		else
			return Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null)
			customerprice.setExcluding(excluding);
		else
			log.debug("customerpriceService is null!");
	}

	public String getCustomerpriceSource() {
		if (customerprice != null)
			return customerprice.getSource();
		else
			return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null)
			customerprice.setSource(source);
		else
			log.debug("customerpriceService is null!");
	}

	public void setCustomerprice(IDto customerprice) {

		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto)customerprice);

		// This is logged before the field changes, so the old and new values reach the log even if
		// the notification later fails.
		final McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto)customerprice;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The event carries the argument, not the field. A queued event still reports the
				// value given to this call even if a later call has replaced the field.
				pcs.firePropertyChange("customerprice", old, customerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, customerprice);
			}

		};
		// With fireAsync the notification is only queued, so listeners see it after this method
		// returns. Otherwise listeners run on this thread, and any exception they throw is logged
		// and dropped, leaving the new value set.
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
	 * The dto is written through the "customerprice" service and then reloaded, so the held value
	 * and the change event match what the service stored rather than the caller's copy. If update
	 * throws, no reload or notification happens and the held value is unchanged.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {

		((IDTOService)dtoServices.get("customerprice")).update((McustomerPriceDto)customerprice);
		McustomerPriceDto dto = (McustomerPriceDto)((IDTOService)dtoServices.get("customerprice")).reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	/**
	 * Replaces the held value with the service's copy and notifies listeners the same way
	 * setCustomerprice does.
	 */
	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = (McustomerPriceDto)((IDTOService)dtoServices.get("customerprice")).reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	/**
	 * This only deletes through the service. The held customerprice is not changed and no event is
	 * fired.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService)dtoServices.get("customerprice")).delete((McustomerPriceDto)customerprice);
	}

	// Methods for mgroupprice container

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * This has no null check and throws NullPointerException when no group price is held.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	/**
	 * A group price must be held, and the argument must be an MproductDto.
	 */
	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto)product);
	}

	/**
	 * Same defaults as the customer price getters when no group price is held: 0.0, false, 0 or
	 * null.
	 */
	public double getGrouppriceQuantity() {
		if (groupprice != null)
			return groupprice.getQuantity();
		else
			return 0.0;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null)
			groupprice.setQuantity(quantity);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null)
			return groupprice.getValid_from();
		else
			return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null)
			groupprice.setValid_from(valid_from);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null)
			return groupprice.getValid_to();
		else
			return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null)
			groupprice.setValid_to(valid_to);
		else
			log.debug("grouppriceService is null!");
	}

	public double getGrouppricePrice() {
		if (groupprice != null)
			return groupprice.getPrice();
		else
			return 0.0;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null)
			groupprice.setPrice(price);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null)
			return groupprice.getTax();
		else
			return Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null)
			groupprice.setTax(tax);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null)
			return groupprice.getCheck_dep();
		else
			return Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null)
			groupprice.setCheck_dep(check_dep);
		else
			log.debug("grouppriceService is null!");
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null)
			return groupprice.getRebateControl();
		else
			return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null)
			groupprice.setRebateControl(rebateControl);
		else
			log.debug("grouppriceService is null!");
	}

	/**
	 * Same notification rules as setCustomerprice. The old value is captured first, the event
	 * carries the argument, and listener exceptions are dropped when firing synchronously.
	 */
	public void setGroupprice(IDto groupprice) {

		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto)groupprice);

		final MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto)groupprice;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("groupprice", old, groupprice);
				log.debug("firePropertyChange(\"groupprice\",{},{} - done ", old, groupprice);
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
	 * Update is followed by a reload from the "groupprice" service, so listeners receive the
	 * stored state. A failed update leaves the held value unchanged.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {

		((IDTOService)dtoServices.get("groupprice")).update((MgroupPriceDto)groupprice);
		MgroupPriceDto dto = (MgroupPriceDto)((IDTOService)dtoServices.get("groupprice")).reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = (MgroupPriceDto)((IDTOService)dtoServices.get("groupprice")).reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	/**
	 * Deletes through the service only. The held groupprice is neither cleared nor announced.
	 */
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService)dtoServices.get("groupprice")).delete((MgroupPriceDto)groupprice);
	}

	// Methods for cashslip container

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * This has no null check and throws NullPointerException when no parked slip is held.
	 */
	public String getCashslipparkedId() {
		return cashslipparked.getId();
	}

	/**
	 * When no parked slip is held, the field getters for the slip return 0.0, 0, false or null.
	 * The setters only log.
	 */
	public String getCashslipparkedCurrentDay() {
		if (cashslipparked != null)
			return cashslipparked.getCurrentDay();
		else
			return null;
	}

	public void setCashslipparkedCurrentDay(String currentDay) {
		if (cashslipparked != null)
			cashslipparked.setCurrentDay(currentDay);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * If the slip's getNow() returns null, Joda's DateTime constructor treats null as the current
	 * instant. In that case this returns the current time, not null.
	 */
	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null)
			return new DateTime(cashslipparked.getNow());
		else
			return null;
	}

	/**
	 * When a slip is held, now must not be null, because toDate() is called on it without a check.
	 */
	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null)
			cashslipparked.setNow(now.toDate());
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null)
			return cashslipparked.getCashier();
		else
			return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null)
			cashslipparked.setCashier(cashier);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * The boxed getters return 0.0 when no slip is held. Whatever the slip itself returns is
	 * passed through unchanged.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null)
			return cashslipparked.getTotal();
		else
			return 0.0;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null)
			cashslipparked.setTotal(total);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null)
			return cashslipparked.getWeight();
		else
			return 0.0;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null)
			cashslipparked.setWeight(weight);
		else
			log.debug("cashslipparkedService is null!");
	}

	public long getCashslipparkedSerial() {
		if (cashslipparked != null)
			return cashslipparked.getSerial();
		else
			return 0;
	}

	public void setCashslipparkedSerial(long serial) {
		if (cashslipparked != null)
			cashslipparked.setSerial(serial);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedPayed() {
		if (cashslipparked != null)
			return cashslipparked.getPayed();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedPayed(boolean payed) {
		if (cashslipparked != null)
			cashslipparked.setPayed(payed);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedPrinted() {
		if (cashslipparked != null)
			return cashslipparked.getPrinted();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedPrinted(boolean printed) {
		if (cashslipparked != null)
			cashslipparked.setPrinted(printed);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedExported() {
		if (cashslipparked != null)
			return cashslipparked.getExported();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedExported(boolean exported) {
		if (cashslipparked != null)
			cashslipparked.setExported(exported);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedAccounting() {
		if (cashslipparked != null)
			return cashslipparked.getAccounting();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedAccounting(boolean accounting) {
		if (cashslipparked != null)
			cashslipparked.setAccounting(accounting);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedTaxIncluded() {
		if (cashslipparked != null)
			return cashslipparked.getTaxIncluded();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedTaxIncluded(boolean taxIncluded) {
		if (cashslipparked != null)
			cashslipparked.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedRebate() {
		if (cashslipparked != null)
			return cashslipparked.getRebate();
		else
			return 0.0;
	}

	public void setCashslipparkedRebate(Double rebate) {
		if (cashslipparked != null)
			cashslipparked.setRebate(rebate);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * The add and remove methods for the slip's collections have no null check and need a held
	 * slip. Each argument is cast to the collection's dto type, so passing a different dto throws
	 * ClassCastException.
	 */
	public void addToCashslipparkedPassedon(IDto passedon) {
		cashslipparked.addToPassedon((CashPositionDto)passedon);
	}

	public void removeFromCashslipparkedPassedon(IDto passedon) {
		cashslipparked.removeFromPassedon((CashPositionDto)passedon);
	}

	public void addToCashslipparkedPositions(IDto positions) {
		cashslipparked.addToPositions((CashPositionDto)positions);
	}

	public void removeFromCashslipparkedPositions(IDto positions) {
		cashslipparked.removeFromPositions((CashPositionDto)positions);
	}

	/**
	 * A parked slip must be held. The customer, register and drawer setters below cast their
	 * argument to the matching dto type.
	 */
	public void setCashslipparkedCustomer(IDto customer) {
		cashslipparked.setCustomer((McustomerDto)customer);
	}

	public void setCashslipparkedRegister(IDto register) {
		cashslipparked.setRegister((CashRegisterDto)register);
	}

	public void setCashslipparkedDrawer(IDto drawer) {
		cashslipparked.setDrawer((CashRegisterDrawersDto)drawer);
	}

	public void addToCashslipparkedPayments(IDto payments) {
		cashslipparked.addToPayments((CashPaymentDto)payments);
	}

	public void removeFromCashslipparkedPayments(IDto payments) {
		cashslipparked.removeFromPayments((CashPaymentDto)payments);
	}

	public void addToCashslipparkedTaxes(IDto taxes) {
		cashslipparked.addToTaxes((CashSlipTaxDto)taxes);
	}

	public void removeFromCashslipparkedTaxes(IDto taxes) {
		cashslipparked.removeFromTaxes((CashSlipTaxDto)taxes);
	}

	public Date getCashslipparkedTaxDate() {
		if (cashslipparked != null)
			return cashslipparked.getTaxDate();
		else
			return null;
	}

	public void setCashslipparkedTaxDate(Date taxDate) {
		if (cashslipparked != null)
			cashslipparked.setTaxDate(taxDate);
		else
			log.debug("cashslipparkedService is null!");
	}

	public CashSlipState getCashslipparkedStatus() {
		if (cashslipparked != null)
			return cashslipparked.getStatus();
		else
			return null;
	}

	public void setCashslipparkedStatus(CashSlipState status) {
		if (cashslipparked != null)
			cashslipparked.setStatus(status);
		else
			log.debug("cashslipparkedService is null!");
	}

	public int getCashslipparkedReceipt() {
		if (cashslipparked != null)
			return cashslipparked.getReceipt();
		else
			return 0;
	}

	public void setCashslipparkedReceipt(int receipt) {
		if (cashslipparked != null)
			cashslipparked.setReceipt(receipt);
		else
			log.debug("cashslipparkedService is null!");
	}

	public int getCashslipparkedTransferState() {
		if (cashslipparked != null)
			return cashslipparked.getTransferState();
		else
			return 0;
	}

	public void setCashslipparkedTransferState(int transferState) {
		if (cashslipparked != null)
			cashslipparked.setTransferState(transferState);
		else
			log.debug("cashslipparkedService is null!");
	}

	public boolean getCashslipparkedChargeLicences() {
		if (cashslipparked != null)
			return cashslipparked.getChargeLicences();
		else
			return Boolean.FALSE;
	}

	public void setCashslipparkedChargeLicences(boolean chargeLicences) {
		if (cashslipparked != null)
			cashslipparked.setChargeLicences(chargeLicences);
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedExtClass() {
		if (cashslipparked != null)
			return cashslipparked.getExtClass();
		else
			return null;
	}

	public void setCashslipparkedExtClass(String extClass) {
		if (cashslipparked != null)
			cashslipparked.setExtClass(extClass);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedTaxRate_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxRate_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxRate_1(double taxRate_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxRate_1(taxRate_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTax_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTax_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxTax_1(Double taxTax_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxTax_1(taxTax_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxSum_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxSum_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxSum_1(Double taxSum_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxSum_1(taxSum_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxNet_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxNet_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxNet_1(Double taxNet_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxNet_1(taxNet_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTot_1() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTot_1();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxTot_1(Double taxTot_1) {
		if (cashslipparked != null)
			cashslipparked.setTaxTot_1(taxTot_1);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedTaxRate_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxRate_2();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxRate_2(double taxRate_2) {
		if (cashslipparked != null)
			cashslipparked.setTaxRate_2(taxRate_2);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxSum_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxSum_2();
		else
			return 0.0;
	}

	public void setCashslipparkedTaxSum_2(Double taxSum_2) {
		if (cashslipparked != null)
			cashslipparked.setTaxSum_2(taxSum_2);
		else
			log.debug("cashslipparkedService is null!");
	}

	public Double getCashslipparkedTaxTax_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxTax_2();
		else
			return 0.0;
	}

	public Double getCashslipparkedTaxNet_2() {
		if (cashslipparked != null)
			return cashslipparked.getTaxNet_2();
		else
			return 0.0;
	}



	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_2'.
	 */
	public void setCashslipparkedTaxNet_2(Double taxNet_2) {
		// With no parked slip the value is discarded and only a debug line is written. The caller
		// gets no error, so a write made before a slip is selected is silently lost.
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_2'.
	 */
	public Double getCashslipparkedTaxTot_2() {
		// A missing slip reads as 0.0, the same as a real zero. Callers that need to tell them
		// apart must check the slip itself.
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_2();
		}
		// Every numeric getter on the parked slip falls back to zero like this.
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_2'.
	 */
	public void setCashslipparkedTaxTot_2(Double taxTot_2) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_3'.
	 */
	public double getCashslipparkedTaxRate_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_3'.
	 */
	public void setCashslipparkedTaxRate_3(double taxRate_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_3'.
	 */
	public Double getCashslipparkedTaxSum_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_3'.
	 */
	public void setCashslipparkedTaxSum_3(Double taxSum_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_3'.
	 */
	public Double getCashslipparkedTaxTax_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_3'.
	 */
	public void setCashslipparkedTaxTax_3(Double taxTax_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_3'.
	 */
	public Double getCashslipparkedTaxNet_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_3'.
	 */
	public void setCashslipparkedTaxNet_3(Double taxNet_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_3'.
	 */
	public Double getCashslipparkedTaxTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_3'.
	 */
	public void setCashslipparkedTaxTot_3(Double taxTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_4'.
	 */
	public double getCashslipparkedTaxRate_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_4'.
	 */
	public void setCashslipparkedTaxRate_4(double taxRate_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_4'.
	 */
	public Double getCashslipparkedTaxSum_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_4'.
	 */
	public void setCashslipparkedTaxSum_4(Double taxSum_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_4'.
	 */
	public Double getCashslipparkedTaxTax_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_4'.
	 */
	public void setCashslipparkedTaxTax_4(Double taxTax_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_4'.
	 */
	public Double getCashslipparkedTaxNet_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_4'.
	 */
	public void setCashslipparkedTaxNet_4(Double taxNet_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_4'.
	 */
	public Double getCashslipparkedTaxTot_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_4'.
	 */
	public void setCashslipparkedTaxTot_4(Double taxTot_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_5'.
	 */
	public double getCashslipparkedTaxRate_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_5'.
	 */
	public void setCashslipparkedTaxRate_5(double taxRate_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_5'.
	 */
	public Double getCashslipparkedTaxSum_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_5'.
	 */
	public void setCashslipparkedTaxSum_5(Double taxSum_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_5'.
	 */
	public Double getCashslipparkedTaxTax_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_5'.
	 */
	public void setCashslipparkedTaxTax_5(Double taxTax_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_5'.
	 */
	public Double getCashslipparkedTaxNet_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_5'.
	 */
	public void setCashslipparkedTaxNet_5(Double taxNet_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_5'.
	 */
	public Double getCashslipparkedTaxTot_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_5'.
	 */
	public void setCashslipparkedTaxTot_5(Double taxTot_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax'.
	 */
	public Double getCashslipparkedTaxTax() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax'.
	 */
	public void setCashslipparkedTaxTax(Double taxTax) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax(taxTax);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet'.
	 */
	public Double getCashslipparkedTaxNet() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet'.
	 */
	public void setCashslipparkedTaxNet(Double taxNet) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet(taxNet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->netSum'.
	 */
	public Double getCashslipparkedNetSum() {
		if (cashslipparked != null) {
			return cashslipparked.getNetSum();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->netSum'.
	 */
	public void setCashslipparkedNetSum(Double netSum) {
		if (cashslipparked != null) {
			cashslipparked.setNetSum(netSum);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sales'.
	 */
	public Double getCashslipparkedSales() {
		if (cashslipparked != null) {
			return cashslipparked.getSales();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sales'.
	 */
	public void setCashslipparkedSales(Double sales) {
		if (cashslipparked != null) {
			cashslipparked.setSales(sales);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->claims'.
	 */
	public Double getCashslipparkedClaims() {
		if (cashslipparked != null) {
			return cashslipparked.getClaims();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->claims'.
	 */
	public void setCashslipparkedClaims(Double claims) {
		if (cashslipparked != null) {
			cashslipparked.setClaims(claims);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->postponed'.
	 */
	public Double getCashslipparkedPostponed() {
		if (cashslipparked != null) {
			return cashslipparked.getPostponed();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->postponed'.
	 */
	public void setCashslipparkedPostponed(Double postponed) {
		if (cashslipparked != null) {
			cashslipparked.setPostponed(postponed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->score'.
	 */
	public int getCashslipparkedScore() {
		// Integer fields fall back to 0 when no slip is held.
		if (cashslipparked != null) {
			return cashslipparked.getScore();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->score'.
	 */
	public void setCashslipparkedScore(int score) {
		if (cashslipparked != null) {
			cashslipparked.setScore(score);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->updcnt'.
	 */
	public int getCashslipparkedUpdcnt() {
		if (cashslipparked != null) {
			return cashslipparked.getUpdcnt();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->updcnt'.
	 */
	public void setCashslipparkedUpdcnt(int updcnt) {
		if (cashslipparked != null) {
			cashslipparked.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_1'.
	 */
	public String getCashslipparkedPayMeth_1() {
		// String fields fall back to null rather than an empty string.
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_1();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_1'.
	 */
	public void setCashslipparkedPayMeth_1(String payMeth_1) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_1'.
	 */
	public Double getCashslipparkedPayTot_1() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_1();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_1'.
	 */
	public void setCashslipparkedPayTot_1(Double payTot_1) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_2'.
	 */
	public String getCashslipparkedPayMeth_2() {
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_2();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_2'.
	 */
	public void setCashslipparkedPayMeth_2(String payMeth_2) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_2'.
	 */
	public Double getCashslipparkedPayTot_2() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_2();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_2'.
	 */
	public void setCashslipparkedPayTot_2(Double payTot_2) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_3'.
	 */
	public String getCashslipparkedPayMeth_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_3();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_3'.
	 */
	public void setCashslipparkedPayMeth_3(String payMeth_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_3'.
	 */
	public Double getCashslipparkedPayTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_3'.
	 */
	public void setCashslipparkedPayTot_3(Double payTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payRet'.
	 */
	public Double getCashslipparkedPayRet() {
		if (cashslipparked != null) {
			return cashslipparked.getPayRet();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payRet'.
	 */
	public void setCashslipparkedPayRet(Double payRet) {
		if (cashslipparked != null) {
			cashslipparked.setPayRet(payRet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->signature'.
	 */
	public String getCashslipparkedSignature() {
		if (cashslipparked != null) {
			return cashslipparked.getSignature();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->signature'.
	 */
	public void setCashslipparkedSignature(String signature) {
		if (cashslipparked != null) {
			cashslipparked.setSignature(signature);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->archiveId'.
	 */
	public String getCashslipparkedArchiveId() {
		if (cashslipparked != null) {
			return cashslipparked.getArchiveId();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->archiveId'.
	 */
	public void setCashslipparkedArchiveId(String archiveId) {
		if (cashslipparked != null) {
			cashslipparked.setArchiveId(archiveId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->barcode'.
	 */
	public String getCashslipparkedBarcode() {
		if (cashslipparked != null) {
			return cashslipparked.getBarcode();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->barcode'.
	 */
	public void setCashslipparkedBarcode(String barcode) {
		if (cashslipparked != null) {
			cashslipparked.setBarcode(barcode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdId'.
	 */
	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdId'.
	 */
	public void setCashslipparkedSdId(String sdId) {
		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdCode'.
	 */
	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdCode'.
	 */
	public void setCashslipparkedSdCode(String sdCode) {
		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdCounter'.
	 */
	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdCounter'.
	 */
	public void setCashslipparkedSdCounter(String sdCounter) {
		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdData'.
	 */
	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdData'.
	 */
	public void setCashslipparkedSdData(String sdData) {
		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->timestampStartUnixTime'.
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		// A missing slip yields 0. Read as Unix time that is the epoch, so callers should treat 0
		// as "no slip" and not as a real timestamp.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->timestampStartUnixTime'.
	 */
	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->timestampEndUnixTime'.
	 */
	public long getCashslipparkedTimestampEndUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->timestampEndUnixTime'.
	 */
	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdQr'.
	 */
	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdQr'.
	 */
	public void setCashslipparkedSdQr(String sdQr) {
		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->statusIndex'.
	 */
	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->statusIndex'.
	 */
	public void setCashslipparkedStatusIndex(int statusIndex) {
		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for setting the value of cashslipparked.
	 */
	public void setCashslipparked(IDto cashslipparked) {
		// The trigger is considered only when a state machine is attached and at least one side is
		// non-null. Going from null to null raises nothing.
		if (statemachine != null && (this.cashslipparked != null || cashslipparked != null)) {
			// Deselecting (a non-null slip replaced by null) fails equals and so raises the
			// trigger. Re-setting an equal slip does not raise it. The cast throws
			// ClassCastException if the argument is any IDto other than CashSlipDto.
			if (this.cashslipparked == null  || !this.cashslipparked.equals((CashSlipDto)cashslipparked)) {
				// The event is raised before the field is replaced. If processEvent handles it
				// synchronously, anything that reads cashslipparked while handling it still sees
				// the previous slip.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onParkedSelection"));
			}
		}
		// Logged before the assignment, so both the outgoing and incoming slips appear in the
		// line.
		log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked, (CashSlipDto)cashslipparked);
		// The previous slip is captured here because the field is overwritten next. The
		// notification may run later from the queue, and it must still report the value that was
		// actually replaced.
		final CashSlipDto old = this.cashslipparked;
		// From here on all field accessors act on the new slip, even if the property change has
		// not been delivered yet.
		this.cashslipparked = (CashSlipDto)cashslipparked;
		// The notification is wrapped in a Runnable so that the same code can run now or be
		// queued, depending on fireAsync.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// This uses the method parameter, not the field. A queued notification therefore
				// reports the value passed to this call, even if the field has changed again by
				// the time it runs.
				pcs.firePropertyChange("cashslipparked", old, cashslipparked);
				log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old, cashslipparked);
			}
		};
		// In async mode the notification is only queued and runs outside this call. Listeners must
		// not rely on it having happened when the setter returns.
		if(fireAsync) {
			// Queued notifications are not wrapped in the try/catch below, so exceptions from them
			// are handled wherever the queue is drained.
			queue.add(r);
		} else {
			// In sync mode, listener exceptions are logged and swallowed, so a failing listener
			// never makes this setter fail.
			try {
			    r.run();
			} catch(Exception e) {
				// The field has already been replaced at this point, so the new slip stays in
				// place even when a listener throws.
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Interface to persist the data model.
	 */
	@SuppressWarnings({"unchecked"})
	public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipparked")).update((CashSlipDto)cashslipparked);
		// The update has already been written. Reloading replaces the caller's instance with the
		// backend's copy, so later field access works on what was persisted. A DtoServiceException
		// from update or reload leaves the held slip unchanged.
		cashslipparked = (CashSlipDto)((IDTOService)dtoServices.get("cashslipparked")).reload((CashSlipDto)cashslipparked);
	    // Installing the reloaded copy goes through the normal setter. It raises onParkedSelection
	    // only if the reloaded slip is not equal to the one currently held, and it always fires
	    // the property change.
	    setCashslipparked(cashslipparked);
	}
	/**
	 * Reloads cashslipparked from the backend.
	 */
	@SuppressWarnings({"unchecked"})
	public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
		// This reads the slip from the backend without writing anything first. Local edits made
		// through the setters above are replaced by the stored state.
		cashslipparked = (CashSlipDto)((IDTOService)dtoServices.get("cashslipparked")).reload((CashSlipDto)cashslipparked);
	    // As with update, the trigger is raised only when the reloaded slip differs by equals from
	    // the current one.
	    setCashslipparked(cashslipparked);
	}
	/**
	 * removes a dto from the backend.
	 */
	@SuppressWarnings({"unchecked"})
	public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipparked")).delete((CashSlipDto)cashslipparked);
	}
	/**
	 * Interface for getting cashposiupdate.
	 */
	public IDto getCashposiupdate() {
		// Returns the held instance itself, or null when none is set. Changes made through it are
		// not announced by any property change.
		return cashposiupdate;
	}
	/**
	 * Interface for getting the id of cashposiupdate.
	 */
	public String getCashposiupdateId() {
		// Requires cashposiupdate to be set. There is no null guard here, so calling this with no
		// position throws NullPointerException.
		return cashposiupdate.getId();
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->num'.
	 */
	public int getCashposiupdateNum() {
		// Getters and setters for the cash position follow the same rule as those for the parked
		// slip: defaults on read, and a dropped value plus a debug line on write when the position
		// is absent.
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->num'.
	 */
	public void setCashposiupdateNum(int num) {
		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->now'.
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			// Each call builds a new Joda DateTime from the position's value, so modifying the
			// result does not change the position.
			return new DateTime(cashposiupdate.getNow());
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->now'.
	 */
	public void setCashposiupdateNow(DateTime now) {
		if (cashposiupdate != null) {
			// When a position is held, now must be non-null, because toDate is called on it
			// directly.
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->quantity'.
	 */
	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->quantity'.
	 */
	public void setCashposiupdateQuantity(Double quantity) {
		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->price'.
	 */
	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->price'.
	 */
	public void setCashposiupdatePrice(Double price) {
		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->rebate'.
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->rebate'.
	 */
	public void setCashposiupdateRebate(double rebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->points'.
	 */
	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->points'.
	 */
	public void setCashposiupdatePoints(int points) {
		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->pointsNeeded'.
	 */
	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->pointsNeeded'.
	 */
	public void setCashposiupdatePointsNeeded(int pointsNeeded) {
		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->scored'.
	 */
	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->scored'.
	 */
	public void setCashposiupdateScored(int scored) {
		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->scoreScale'.
	 */
	public int getCashposiupdateScoreScale() {
		// A missing position reads as 0 here, the same as a scale of zero, so anyone dividing by
		// this value must handle 0 themselves.
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		}
		return 0;
	}

  public void setCashposiupdateScoreScale(final int scoreScale) {
    // Every guarded setter on this record follows this pattern. While no position is held, the
    // value is dropped and only a debug line is written, so a set followed by a get returns the
    // default, not the value just set.
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setScoreScale(scoreScale);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public double getCashposiupdateLicenceFee() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getLicenceFee();
    }
    return 0;
  }

  public void setCashposiupdateLicenceFee(final double licenceFee) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setLicenceFee(licenceFee);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Boxed getters return 0.0 when no record is held, but pass through whatever the record returns
   * once one is set.
   */
  public Double getCashposiupdateAmount() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getAmount();
    }
    return 0.0;
  }

  public void setCashposiupdateAmount(final Double amount) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setAmount(amount);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateTax() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getTax();
    }
    return 0.0;
  }

  public void setCashposiupdateTax(final Double tax) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setTax(tax);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Unlike the scalar setters, the reference setters have no null guard. A position must be set
   * first. The argument must be of the cast type, or a ClassCastException is thrown.
   */
  public void setCashposiupdateSlip(final IDto slip) {
    this.cashposiupdate.setSlip((CashSlipDto) slip);
  }

  public void setCashposiupdateShop(final IDto shop) {
    this.cashposiupdate.setShop((CashSlipDto) shop);
  }

  public void setCashposiupdateProduct(final IDto product) {
    this.cashposiupdate.setProduct((MproductDto) product);
  }

  /**
   * The argument must be a SalesTaxDto or null. A position must already be held.
   */
  public void setCashposiupdateSalestax(final IDto salestax) {
    this.cashposiupdate.setSalestax((SalesTaxDto) salestax);
  }

  /**
   * Returns 0 when no record is held, so 0 cannot be told apart from an unset kind.
   */
  public int getCashposiupdateKind() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getKind();
    }
    return 0;
  }

  public void setCashposiupdateKind(final int kind) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setKind(kind);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Returns false when no record is held, the same as a stored false.
   */
  public boolean getCashposiupdateTaxIncluded() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getTaxIncluded();
    }
    return false;
  }

  public void setCashposiupdateTaxIncluded(final boolean taxIncluded) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setTaxIncluded(taxIncluded);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * String getters return null both for an absent record and for an unset field.
   */
  public String getCashposiupdateRebatecode() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getRebatecode();
    }
    return null;
  }

  public void setCashposiupdateRebatecode(final String rebatecode) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setRebatecode(rebatecode);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public double getCashposiupdateCoderebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getCoderebate();
    }
    return 0;
  }

  public void setCashposiupdateCoderebate(final double coderebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setCoderebate(coderebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdatePayfree_id() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getPayfree_id();
    }
    return null;
  }

  public void setCashposiupdatePayfree_id(final String payfree_id) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setPayfree_id(payfree_id);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateSliprebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getSliprebate();
    }
    return 0.0;
  }

  public void setCashposiupdateSliprebate(final Double sliprebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setSliprebate(sliprebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public int getCashposiupdateRebateControl() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getRebateControl();
    }
    return 0;
  }

  public void setCashposiupdateRebateControl(final int rebateControl) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setRebateControl(rebateControl);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public boolean getCashposiupdateNoRebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getNoRebate();
    }
    return false;
  }

  public void setCashposiupdateNoRebate(final boolean noRebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setNoRebate(noRebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateGesamtbetrag() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getGesamtbetrag();
    }
    return 0.0;
  }

  public void setCashposiupdateGesamtbetrag(final Double gesamtbetrag) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setGesamtbetrag(gesamtbetrag);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateNetAmount() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getNetAmount();
    }
    return 0.0;
  }

  public void setCashposiupdateNetAmount(final Double netAmount) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setNetAmount(netAmount);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateReference() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getReference();
    }
    return null;
  }

  public void setCashposiupdateReference(final String reference) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setReference(reference);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateDescription() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getDescription();
    }
    return null;
  }

  public void setCashposiupdateDescription(final String description) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setDescription(description);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateVoucher() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getVoucher();
    }
    return null;
  }

  public void setCashposiupdateVoucher(final String voucher) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setVoucher(voucher);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateUnit() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getUnit();
    }
    return null;
  }

  public void setCashposiupdateUnit(final String unit) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setUnit(unit);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsReference() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsReference();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsReference(final String claimSelectionsReference) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsClaimId() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsClaimId();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsClaimId(final String claimSelectionsClaimId) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsTargetProductId() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsTargetProductId();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsTargetProductId(final String claimSelectionsTargetProductId) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Replaces the held position and notifies listeners of the "cashposiupdate" property, queued
   * when fireAsync is set. This is the only path that fires a change event. The field setters
   * above change the record silently.
   */
  public void setCashposiupdate(final IDto cashposiupdate) {
    log.debug("firePropertyChange(\"cashposiupdate\",{},{}", 
    this.cashposiupdate, (CashPositionDto) cashposiupdate
    );
    // The previous value is captured before the field is overwritten, so listeners receive the
    // real old and new pair even when the notification runs later from the queue.
    final CashPositionDto old = this.cashposiupdate; 
    // The argument must be a CashPositionDto or null. Any other IDto fails the cast here, and
    // already in the log call above, before any listener is told.
    this.cashposiupdate = (CashPositionDto)cashposiupdate;
    Runnable r = new Runnable() {
    	public void run() {
    		// The new value passed to listeners is the method argument, not the field. A queued
    		// notification therefore still reports this call's value even if the field has been
    		// replaced again before the queue runs.
    		DataControl.this.pcs.firePropertyChange("cashposiupdate", old,  cashposiupdate);
    		log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ",
    		old,  cashposiupdate
    		);
    	}
    };
    	
     // queued when notifying asynchronously, otherwise fired right away
     if(this.fireAsync){
     	this.queue.add(r);
     }else{
     	// In synchronous mode a failing listener must not abort the caller. Its exception is
     	// logged and dropped, and the field keeps the new value.
     	try{
     		r.run();
     	}catch(Exception e){
     		log.warn("exception in notification ignored!", e);
     	}
     }
    
  }

  /**
   * The order is update, then reload, then set. Listeners then see the record as stored by the
   * service rather than the caller's copy. A DtoServiceException from update stops the reload, and
   * the field keeps its old value. Requires a service registered under the key "cashposiupdate".
   */
  public void updateCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).update((CashPositionDto)cashposiupdate);
    CashPositionDto dto =  ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).reload((CashPositionDto)cashposiupdate);
    setCashposiupdate(dto);
  }

  /**
   * Replaces the held position with a fresh copy from the service and fires a change event. The
   * reload result is taken as is, so listeners see whatever the service returns.
   */
  public void reloadCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    CashPositionDto dto = ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).reload((CashPositionDto)cashposiupdate);
    setCashposiupdate(dto);
  }

  /**
   * Only deletes through the service. The held field is neither cleared nor announced, so getters
   * keep returning the deleted record until setCashposiupdate is called.
   */
  public void deleteCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).delete((CashPositionDto)cashposiupdate);
  }

  /**
   * Returns the held slip as is, possibly null. No slip setter in this class ever assigns it.
   */
  public IDto getCashsliprevers() {
    return this.cashsliprevers;
  }

  /**
   * No null guard: requires a slip to be held.
   */
  public String getCashslipreversId() {
    return this.cashsliprevers.getId();
  }

  public String getCashslipreversCurrentDay() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getCurrentDay();
    }
    return null;
  }

  /**
   * The slip setters follow the same rule as the position setters. Without a held slip the value
   * is dropped and only logged at debug level.
   */
  public void setCashslipreversCurrentDay(final String currentDay) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setCurrentDay(currentDay);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Converts the slip's Date into a Joda DateTime on each call, so the caller gets a new object
   * and changing it does not affect the slip.
   */
  public DateTime getCashslipreversNow() {
    if (this.cashsliprevers!=null) {
      return new DateTime(this.cashsliprevers.getNow());
    }
    return null;
  }

  /**
   * now must not be null while a slip is held, since it is converted with toDate() before being
   * stored.
   */
  public void setCashslipreversNow(final DateTime now) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setNow(now.toDate());
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public String getCashslipreversCashier() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getCashier();
    }
    return null;
  }

  public void setCashslipreversCashier(final String cashier) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setCashier(cashier);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns 0.0 without a slip, the same as a slip whose total is zero.
   */
  public Double getCashslipreversTotal() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTotal();
    }
    return 0.0;
  }

  public void setCashslipreversTotal(final Double total) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTotal(total);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public double getCashslipreversWeight() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getWeight();
    }
    return 0;
  }

  public void setCashslipreversWeight(final double weight) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setWeight(weight);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns 0 without a slip, so a zero serial is ambiguous.
   */
  public long getCashslipreversSerial() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getSerial();
    }
    return 0;
  }

  public void setCashslipreversSerial(final long serial) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setSerial(serial);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversPayed() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getPayed();
    }
    return false;
  }

  public void setCashslipreversPayed(final boolean payed) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setPayed(payed);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversPrinted() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getPrinted();
    }
    return false;
  }

  public void setCashslipreversPrinted(final boolean printed) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setPrinted(printed);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversExported() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getExported();
    }
    return false;
  }

  public void setCashslipreversExported(final boolean exported) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setExported(exported);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversAccounting() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getAccounting();
    }
    return false;
  }

  public void setCashslipreversAccounting(final boolean accounting) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setAccounting(accounting);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversTaxIncluded() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxIncluded();
    }
    return false;
  }

  public void setCashslipreversTaxIncluded(final boolean taxIncluded) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxIncluded(taxIncluded);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversRebate() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getRebate();
    }
    return 0.0;
  }

  public void setCashslipreversRebate(final Double rebate) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setRebate(rebate);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Collection and reference helpers on the slip have no null guard. A slip must be held, and each
   * argument must be of the cast DTO type.
   */
  public void addToCashslipreversPassedon(final IDto passedon) {
    this.cashsliprevers.addToPassedon((CashPositionDto) passedon);
  }

  public void removeFromCashslipreversPassedon(final IDto passedon) {
    this.cashsliprevers.removeFromPassedon((CashPositionDto) passedon);
  }

  /**
   * Positions and passedon take the same DTO type but are separate collections. Adding to one does
   * not touch the other.
   */
  public void addToCashslipreversPositions(final IDto positions) {
    this.cashsliprevers.addToPositions((CashPositionDto) positions);
  }

  public void removeFromCashslipreversPositions(final IDto positions) {
    this.cashsliprevers.removeFromPositions((CashPositionDto) positions);
  }

  public void setCashslipreversCustomer(final IDto customer) {
    this.cashsliprevers.setCustomer((McustomerDto) customer);
  }

  public void setCashslipreversRegister(final IDto register) {
    this.cashsliprevers.setRegister((CashRegisterDto) register);
  }

  public void setCashslipreversDrawer(final IDto drawer) {
    this.cashsliprevers.setDrawer((CashRegisterDrawersDto) drawer);
  }

  /**
   * The argument must be a CashPaymentDto or null. A slip must already be held.
   */
  public void addToCashslipreversPayments(final IDto payments) {
    this.cashsliprevers.addToPayments((CashPaymentDto) payments);
  }

  public void removeFromCashslipreversPayments(final IDto payments) {
    this.cashsliprevers.removeFromPayments((CashPaymentDto) payments);
  }

  /**
   * The argument must be a CashSlipTaxDto or null. A slip must already be held.
   */
  public void addToCashslipreversTaxes(final IDto taxes) {
    this.cashsliprevers.addToTaxes((CashSlipTaxDto) taxes);
  }

  public void removeFromCashslipreversTaxes(final IDto taxes) {
    this.cashsliprevers.removeFromTaxes((CashSlipTaxDto) taxes);
  }

  /**
   * Returns the slip's Date object directly, without conversion to DateTime as in
   * getCashslipreversNow.
   */
  public Date getCashslipreversTaxDate() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxDate();
    }
    return null;
  }

  public void setCashslipreversTaxDate(final Date taxDate) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxDate(taxDate);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns null both when no slip is held and when the slip has no status. Callers switching on
   * the result must handle null.
   */
  public CashSlipState getCashslipreversStatus() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getStatus();
    }
    return null;
  }

  public void setCashslipreversStatus(final CashSlipState status) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setStatus(status);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public int getCashslipreversReceipt() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getReceipt();
    }
    return 0;
  }

  public void setCashslipreversReceipt(final int receipt) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setReceipt(receipt);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public int getCashslipreversTransferState() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTransferState();
    }
    return 0;
  }

  public void setCashslipreversTransferState(final int transferState) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTransferState(transferState);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversChargeLicences() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getChargeLicences();
    }
    return false;
  }

  public void setCashslipreversChargeLicences(final boolean chargeLicences) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setChargeLicences(chargeLicences);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public String getCashslipreversExtClass() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getExtClass();
    }
    return null;
  }

  public void setCashslipreversExtClass(final String extClass) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setExtClass(extClass);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * The numbered tax fields come in sets of rate, tax, sum, net and total, one set per suffix.
   * Each is read and written on its own here, and no value is derived from the others.
   */
  public double getCashslipreversTaxRate_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxRate_1();
    }
    return 0;
  }

  public void setCashslipreversTaxRate_1(final double taxRate_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxRate_1(taxRate_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxTax_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxTax_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxTax_1(final Double taxTax_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxTax_1(taxTax_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxSum_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxSum_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxSum_1(final Double taxSum_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxSum_1(taxSum_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxNet_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxNet_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxNet_1(final Double taxNet_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxNet_1(taxNet_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxTot_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxTot_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxTot_1(final Double taxTot_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxTot_1(taxTot_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Only getters are offered for the second tax set, so these values can be read through this
   * class but not changed.
   */
  public double getCashslipreversTaxRate_2() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxRate_2();
    }
    return 0;
  }

  public Double getCashslipreversTaxSum_2() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxSum_2();
    }
    return 0.0;
  }
	/**
	 * Setters only write through to the held slip. With no slip held, the value is dropped and
	 * only a debug message is logged. Every slip and cashier setter below follows the same rule.
	 */
	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if (cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * With no slip held, boxed numeric getters return 0.0, which cannot be told apart from a
	 * stored zero. A null returned by the slip itself is passed through unchanged.
	 */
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

	/**
	 * Primitive double return, so the result is 0.0 when no slip is held.
	 */
	public double getCashslipreversTaxRate_3() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTaxRate_3();
		} else {
			return 0.0;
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
			return 0.0;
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
			return 0.0;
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

	/**
	 * Returns 0 when no slip is held. Updcnt and StatusIndex behave the same way.
	 */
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
	 * Text getters return null when no slip is held. Callers therefore see null both for an absent
	 * slip and for an unset field.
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

	public String getCashslipreversSignature() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslipreversSignature(String signature) {
		if (cashsliprevers != null) {
			cashsliprevers.setSignature(signature);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversArchiveId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslipreversArchiveId(String archiveId) {
		if (cashsliprevers != null) {
			cashsliprevers.setArchiveId(archiveId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversBarcode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslipreversBarcode(String barcode) {
		if (cashsliprevers != null) {
			cashsliprevers.setBarcode(barcode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdId() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdId(String sdId) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdId(sdId);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCode() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdCode(String sdCode) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCode(sdCode);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdCounter() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdCounter(String sdCounter) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdData() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdData(String sdData) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, which is the Unix epoch if read as a time. The end timestamp
	 * getter behaves the same way.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTimestampStartUnixTime(
			long timestampStartUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipreversTimestampEndUnixTime(
			long timestampEndUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslipreversSdQr(String sdQr) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public int getCashslipreversStatusIndex() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setCashslipreversStatusIndex(int statusIndex) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Replaces the held slip and fires a "cashsliprevers" property change. The argument must be a
	 * CashSlipDto or null. Any other IDto type fails with ClassCastException in the debug call,
	 * before the field is touched. null is accepted, after which every slip accessor falls back to
	 * its default.
	 */
	public void setCashsliprevers(IDto cashsliprevers) {
		// store the new cash slip reversal and notify listeners, queued when firing asynchronously
		log.debug(
				"firePropertyChange(\"cashsliprevers\",{},{}", this.cashsliprevers, (CashSlipDto) cashsliprevers);
		// Taken before the field is overwritten so that listeners receive the previous slip as the
		// old value.
		final CashSlipDto old = this.cashsliprevers;
		this.cashsliprevers = (CashSlipDto) cashsliprevers;
		// Final copy of the new value for the notification. A later call that replaces the field
		// again does not change what this notification reports, even when it is queued.
		final CashSlipDto cashSliprevers = this.cashsliprevers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange(
						"cashsliprevers",
						old, cashSliprevers);
				log.debug(
						"firePropertyChange(\"cashsliprevers\",{},{} - done ", old, cashSliprevers);
			}
		};
		// When firing asynchronously the event is only queued. Listeners may then run after this
		// method returns, and after the field has changed again.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode an exception from a listener is logged and swallowed. The new
			// slip stays stored and the caller continues normally.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered under "cashsliprevers", then reloads it so
	 * the held copy carries what the service stored. If update or reload throws, the held slip is
	 * not replaced and no change is fired.
	 */
	public void updateCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// update the CashSliprevers via the IDTOService
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).update((CashSlipDto) cashsliprevers);
		// and fetch the result again
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices
				.get("cashsliprevers")).reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy from the service. The argument itself is never
	 * stored, only the reloaded result.
	 */
	public void reloadCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// fetch the CashSliprevers again
		CashSlipDto dto = (CashSlipDto) ((IDTOService<CashSlipDto>) dtoServices
				.get("cashsliprevers")).reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The held slip is left as it is and no change is fired, so
	 * the slip getters keep returning its values afterwards.
	 */
	public void deleteCashsliprevers(IDto cashsliprevers)
			throws DtoServiceException {
		// delete the CashSliprevers
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers")).delete((CashSlipDto) cashsliprevers);
	}

	/**
	 * Returns the held cashier as is, which may be null.
	 */
	public IDto getCashier() {
		return (IDto) cashier;
	}

	/**
	 * Requires a held cashier. With none, the dereference throws NullPointerException, because
	 * there is no null guard here as in the other cashier accessors.
	 */
	public String getCashierId() {
		return (String) cashier.getId();
	}
	/**
	 * Cashier text getters return null while no cashier is held.
	 */
	public String getCashierName() {
		if (cashier != null) {
			return cashier.getName();
		} else {
			return null;
		}
	}

	public void setCashierName(String name) {
		if (cashier != null) {
			cashier.setName(name);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierFirstName() {
		if (cashier != null) {
			return cashier.getFirstName();
		} else {
			return null;
		}
	}

	public void setCashierFirstName(String firstName) {
		if (cashier != null) {
			cashier.setFirstName(firstName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierLastName() {
		if (cashier != null) {
			return cashier.getLastName();
		} else {
			return null;
		}
	}

	public void setCashierLastName(String lastName) {
		if (cashier != null) {
			cashier.setLastName(lastName);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierPassword() {
		if (cashier != null) {
			return cashier.getPassword();
		} else {
			return null;
		}
	}

	public void setCashierPassword(String password) {
		if (cashier != null) {
			cashier.setPassword(password);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public String getCashierExternalId() {
		if (cashier != null) {
			return cashier.getExternalId();
		} else {
			return null;
		}
	}

	public void setCashierExternalId(String externalId) {
		if (cashier != null) {
			cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * With no cashier held, this permission and the other permission getters below read as false.
	 */
	public boolean getCashierReturn_authorized() {
		if (cashier != null) {
			return cashier.getReturn_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierReturn_authorized(boolean return_authorized) {
		if (cashier != null) {
			cashier.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierNegate_authorized() {
		if (cashier != null) {
			return cashier.getNegate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierNegate_authorized(boolean negate_authorized) {
		if (cashier != null) {
			cashier.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRevert_authorized() {
		if (cashier != null) {
			return cashier.getRevert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRevert_authorized(boolean revert_authorized) {
		if (cashier != null) {
			cashier.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDrawer_authorized() {
		if (cashier != null) {
			return cashier.getDrawer_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * Flag setters change the held DTO in place. They fire no property change and persist nothing;
	 * call updateCashier to store the change. With no cashier held, the value is dropped and only
	 * a debug line is logged.
	 */
	public void setCashierDrawer_authorized(boolean drawer_authorized) {
		if (cashier != null) {
			cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * With no cashier held this returns false, so a caller cannot tell a missing cashier from a
	 * flag that is off. Boolean.FALSE is unboxed to the primitive return.
	 */
	public boolean getCashierPricing_authorized() {
		if (cashier != null) {
			return cashier.getPricing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierPricing_authorized(boolean pricing_authorized) {
		if (cashier != null) {
			cashier.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPrice_authorized() {
		if (cashier != null) {
			return cashier.getPrice_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierPrice_authorized(boolean price_authorized) {
		if (cashier != null) {
			cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Numeric getters return 0.0 when no cashier is held, which looks the same as a stored zero.
	 */
	public double getCashierPricelim_authorized() {
		if (cashier != null) {
			return cashier.getPricelim_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierPricelim_authorized(double pricelim_authorized) {
		if (cashier != null) {
			cashier.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRebate_authorized() {
		if (cashier != null) {
			return cashier.getRebate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRebate_authorized(boolean rebate_authorized) {
		if (cashier != null) {
			cashier.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierAuthorizing_authorized() {
		if (cashier != null) {
			return cashier.getAuthorizing_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashier != null) {
			cashier.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierClaims_authorized() {
		if (cashier != null) {
			return cashier.getClaims_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierClaims_authorized(boolean claims_authorized) {
		if (cashier != null) {
			cashier.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierRefund_authorized() {
		if (cashier != null) {
			return cashier.getRefund_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierRefund_authorized(boolean refund_authorized) {
		if (cashier != null) {
			cashier.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierInvert_authorized() {
		if (cashier != null) {
			return cashier.getInvert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierInvert_authorized(boolean invert_authorized) {
		if (cashier != null) {
			cashier.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCloseAtPos() {
		if (cashier != null) {
			return cashier.getCloseAtPos();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCloseAtPos(boolean closeAtPos) {
		if (cashier != null) {
			cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Like the other numeric getters, this returns 0.0 without a cashier.
	 */
	public double getCashierMethod_authorized() {
		if (cashier != null) {
			return cashier.getMethod_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierMethod_authorized(double method_authorized) {
		if (cashier != null) {
			cashier.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCredit_authorized() {
		if (cashier != null) {
			return cashier.getCredit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCredit_authorized(boolean credit_authorized) {
		if (cashier != null) {
			cashier.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierUndeposit_authorized() {
		if (cashier != null) {
			return cashier.getUndeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierUndeposit_authorized(boolean undeposit_authorized) {
		if (cashier != null) {
			cashier.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierCancel_authorized() {
		if (cashier != null) {
			return cashier.getCancel_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierCancel_authorized(boolean cancel_authorized) {
		if (cashier != null) {
			cashier.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierResume_authorized() {
		if (cashier != null) {
			return cashier.getResume_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierResume_authorized(boolean resume_authorized) {
		if (cashier != null) {
			cashier.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierOriginal_authorized() {
		if (cashier != null) {
			return cashier.getOriginal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierOriginal_authorized(boolean original_authorized) {
		if (cashier != null) {
			cashier.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierEndshift_authorized() {
		if (cashier != null) {
			return cashier.getEndshift_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierEndshift_authorized(boolean endshift_authorized) {
		if (cashier != null) {
			cashier.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierDeposit_authorized() {
		if (cashier != null) {
			return cashier.getDeposit_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierDeposit_authorized(boolean deposit_authorized) {
		if (cashier != null) {
			cashier.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierWithdrawal_authorized() {
		if (cashier != null) {
			return cashier.getWithdrawal_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashier != null) {
			cashier.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierMulticlose_authorized() {
		if (cashier != null) {
			return cashier.getMulticlose_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierMulticlose_authorized(boolean multiclose_authorized) {
		if (cashier != null) {
			cashier.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_total_authorized() {
		if (cashier != null) {
			return cashier.getX_total_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierX_total_authorized(boolean x_total_authorized) {
		if (cashier != null) {
			cashier.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierX_single_authorized() {
		if (cashier != null) {
			return cashier.getX_single_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierX_single_authorized(boolean x_single_authorized) {
		if (cashier != null) {
			cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Follows the same rule as the other flags and returns false with no cashier held.
	 */
	public boolean getCashierConvert_unauthorized() {
		if (cashier != null) {
			return cashier.getConvert_unauthorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierConvert_unauthorized(boolean convert_unauthorized) {
		if (cashier != null) {
			cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Requires a cashier to be set. Unlike the flag accessors there is no null guard, so this
	 * throws NullPointerException when none is held. It throws ClassCastException if the argument
	 * is not a CashDrawerDto.
	 */
	public void addToCashierDrawers(IDto drawers) {
		cashier.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers: a cashier must be held and the argument must be a
	 * CashDrawerDto.
	 */
	public void removeFromCashierDrawers(IDto drawers) {
		cashier.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers. Nothing fires a change event, because the held
	 * DTO is changed in place.
	 */
	public void setCashierDrawer(IDto drawer) {
		cashier.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and announces it as property "cashier". The field is assigned
	 * before the event is fired or queued, so a listener that reads back through the getters
	 * already sees the new DTO.
	 */
	public void setCashier(final IDto cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", this.cashier, (CashierDto) cashier);
		// The old value is captured in a final local because the runnable may run later on the
		// async path, after this.cashier has changed again.
		final CashierDto old = this.cashier;
		this.cashier = (CashierDto) cashier;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashier", old, cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, cashier);
			}
		};
		// On the async path the event is queued rather than run here, so the try/catch below does
		// not cover it. Any listener failure surfaces wherever the queue is drained.
		if (fireAsync) {
			queue.add(r);
		} else {
			// On the sync path a listener exception is logged and dropped, so setCashier and
			// updateCashier still return normally after a failing listener.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the DTO, then reloads it and installs the reloaded copy. The held cashier then
	 * reflects what the service stored, not the caller's object. If update throws, nothing is
	 * reloaded and the held cashier stays as it was.
	 */
	public void updateCashier(IDto cashier) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashier")).update((CashierDto) cashier);
		// The service is looked up again under the key "cashier" on each call. An absent entry
		// fails here, after the update has already been sent.
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * Discards local edits to the given DTO and installs the service's copy, firing the same
	 * change event as setCashier.
	 */
	public void reloadCashier(IDto cashier) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashier")).reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * Only deletes through the service. The held cashier is not cleared and no change event fires,
	 * so getters keep returning the deleted record's values until setCashier is called.
	 */
	public void deleteCashier(IDto cashier) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}

	/**
	 * May return null, because nothing shown here assigns cashierdto.
	 */
	public IDto getCashierdto() {
		return cashierdto;
	}

	/**
	 * Has no null guard, unlike the other cashierdto getters, so it throws NullPointerException
	 * when cashierdto is null.
	 */
	public String getCashierdtoId() {
		return cashierdto.getId();
	}

	/**
	 * String getters for cashierdto return null when it is not set, rather than an empty string.
	 */
	public String getCashierdtoName() {
		if (cashierdto != null) {
			return cashierdto.getName();
		} else {
			return null;
		}
	}

	/**
	 * cashierdto setters change that DTO in place with no change event and no persistence. With no
	 * DTO held, the value is dropped and a debug line is logged.
	 */
	public void setCashierdtoName(String name) {
		if (cashierdto != null) {
			cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if (cashierdto != null) {
			return cashierdto.getFirstName();
		} else {
			return null;
		}
	}

	public void setCashierdtoFirstName(String firstName) {
		if (cashierdto != null) {
			cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if (cashierdto != null) {
			return cashierdto.getLastName();
		} else {
			return null;
		}
	}

	public void setCashierdtoLastName(String lastName) {
		if (cashierdto != null) {
			cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if (cashierdto != null) {
			return cashierdto.getPassword();
		} else {
			return null;
		}
	}

	/**
	 * Stores the given value on the DTO exactly as passed. The same null rule as the other
	 * cashierdto setters applies.
	 */
	public void setCashierdtoPassword(String password) {
		if (cashierdto != null) {
			cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if (cashierdto != null) {
			return cashierdto.getExternalId();
		} else {
			return null;
		}
	}

	public void setCashierdtoExternalId(String externalId) {
		if (cashierdto != null) {
			cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Boolean getters for cashierdto return false when it is not set, matching the cashier
	 * accessors.
	 */
	public boolean getCashierdtoReturn_authorized() {
		if (cashierdto != null) {
			return cashierdto.getReturn_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoReturn_authorized(boolean return_authorized) {
		if (cashierdto != null) {
			cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getNegate_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoNegate_authorized(boolean negate_authorized) {
		if (cashierdto != null) {
			cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRevert_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRevert_authorized();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if (cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if (cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if (cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when cashierdto is not set.
	 */
	public double getCashierdtoPricelim_authorized() {
		if (cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if (cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRebate_authorized() {
		if (cashierdto != null) {
			return cashierdto.getRebate_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if (cashierdto != null) {
			return cashierdto.getClaims_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if (cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when cashierdto is not set, the same result as a stored zero.
	 */
	public double getCashierdtoMethod_authorized() {
		if (cashierdto != null) {
			return cashierdto.getMethod_authorized();
		} else {
			return 0.0;
		}
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if (cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCredit_authorized() {
		if (cashierdto != null) {
			return cashierdto.getCredit_authorized();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if (cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}
	
	/**
	 * Returns false while no cashierdto is held, so callers cannot tell "unset" from "not
	 * authorized".
	 */
	public boolean getCashierdtoX_single_authorized() {
		if (cashierdto != null) {
			return cashierdto.getX_single_authorized();
		} else {
			return false;
		}
	}
	
	/**
	 * With no cashierdto held the value is dropped and only a debug line is written. Nothing is
	 * stored for later.
	 */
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
		} else {
			return false;
		}
	}
	
	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if (cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}
	
	/**
	 * Needs cashierdto to be set and the argument to be a CashDrawerDto; neither is checked. The
	 * collection is changed in place and no property change is fired.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}
	public void removeFromCashierdtoDrawers(IDto drawers) {
		cashierdto.removeFromDrawers((CashDrawerDto) drawers);
	}
	
	/**
	 * Same preconditions as addToCashierdtoDrawers. The drawer reference changes without a
	 * property change.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}
	
	/**
	 * Same notification scheme as setCashiertbl, but with no state machine event, so changing
	 * cashierdto never causes a transition. An argument that is not a CashierDto fails at the cast
	 * in the log call, before the field is touched.
	 */
	public void setCashierdto(IDto thecashierdto){
		log.debug("firePropertyChange(\"cashierdto\",{},{}", this.cashierdto, (CashierDto) thecashierdto);
		CashierDto old = this.cashierdto;
		this.cashierdto = (CashierDto) thecashierdto;
		Runnable r = new Runnable(){
			@Override
			public void run() {
				pcs.firePropertyChange("cashierdto", old, thecashierdto);
				log.debug("firePropertyChange(\"cashierdto\",{},{} - done ", old, thecashierdto);
			}};
		// The queued path defers listener calls. The synchronous path below runs them on the
		// caller's thread.
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Updates first, then reloads, so the held dto reflects what the service stored rather than
	 * the caller's instance. The reload goes through setCashierdto and notifies listeners. If
	 * update throws, nothing is reloaded and the held value stays.
	 */
	public void updateCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashierdto")).update((CashierDto) cashierdto);
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}
	
	/**
	 * Replaces the held cashierdto with the service's current state and fires a property change.
	 * It does not write anything.
	 */
	public void reloadCashierdto(IDto cashierdto) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}
	
	/**
	 * Only deletes through the service. The held cashierdto is kept and no change is fired, so
	 * getters keep returning the deleted cashier's values.
	 */
	public void deleteCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashierdto")).delete((CashierDto) cashierdto);
	}
	
	public IDto getCashiertbl() {
		return cashiertbl;
	}
	
	/**
	 * Requires cashiertbl to be set. Unlike the field accessors there is no null check, so this
	 * throws NullPointerException when nothing is selected.
	 */
	public String getCashiertblId() {
		return cashiertbl.getId();
	}
	

	
	
	/**
	 * Pattern for every cashiertbl accessor below. Getters return null, false or 0d while no
	 * cashier is selected. Setters drop the value with a debug log. Field setters change the DTO
	 * in place and fire no property change.
	 */
	public String getCashiertblName() {
		if (cashiertbl != null) {
			return cashiertbl.getName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblName(String name) {
		if (cashiertbl != null) {
			cashiertbl.setName(name);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblFirstName() {
		if (cashiertbl != null) {
			return cashiertbl.getFirstName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblFirstName(String firstName) {
		if (cashiertbl != null) {
			cashiertbl.setFirstName(firstName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblLastName() {
		if (cashiertbl != null) {
			return cashiertbl.getLastName();
		} else {
			return null;
		}
	}
	
	public void setCashiertblLastName(String lastName) {
		if (cashiertbl != null) {
			cashiertbl.setLastName(lastName);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblPassword() {
		if (cashiertbl != null) {
			return cashiertbl.getPassword();
		} else {
			return null;
		}
	}
	
	public void setCashiertblPassword(String password) {
		if (cashiertbl != null) {
			cashiertbl.setPassword(password);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public String getCashiertblExternalId() {
		if (cashiertbl != null) {
			return cashiertbl.getExternalId();
		} else {
			return null;
		}
	}
	
	public void setCashiertblExternalId(String externalId) {
		if (cashiertbl != null) {
			cashiertbl.setExternalId(externalId);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblReturn_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getReturn_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblReturn_authorized(boolean return_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblNegate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getNegate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblNegate_authorized(boolean negate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRevert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRevert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRevert_authorized(boolean revert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblDrawer_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDrawer_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblDrawer_authorized(boolean drawer_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblPricing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblPricing_authorized(boolean pricing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblPrice_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPrice_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblPrice_authorized(boolean price_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Numeric fields default to 0d when unset, which is indistinguishable from a stored zero.
	 */
	public double getCashiertblPricelim_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getPricelim_authorized();
		} else {
			return 0d;
		}
	}
	
	public void setCashiertblPricelim_authorized(double pricelim_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRebate_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRebate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRebate_authorized(boolean rebate_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblAuthorizing_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getAuthorizing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblAuthorizing_authorized(boolean authorizing_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblClaims_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getClaims_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblClaims_authorized(boolean claims_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblRefund_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getRefund_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblRefund_authorized(boolean refund_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblInvert_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getInvert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblInvert_authorized(boolean invert_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCloseAtPos() {
		if (cashiertbl != null) {
			return cashiertbl.getCloseAtPos();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCloseAtPos(boolean closeAtPos) {
		if (cashiertbl != null) {
			cashiertbl.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Also defaults to 0d while no cashier is selected.
	 */
	public double getCashiertblMethod_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMethod_authorized();
		} else {
			return 0d;
		}
	}
	
	public void setCashiertblMethod_authorized(double method_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCredit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCredit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCredit_authorized(boolean credit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblUndeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getUndeposit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblUndeposit_authorized(boolean undeposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblCancel_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getCancel_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblCancel_authorized(boolean cancel_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblResume_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getResume_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblResume_authorized(boolean resume_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblOriginal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getOriginal_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblOriginal_authorized(boolean original_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblEndshift_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getEndshift_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblEndshift_authorized(boolean endshift_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblDeposit_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getDeposit_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblDeposit_authorized(boolean deposit_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblWithdrawal_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getWithdrawal_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblWithdrawal_authorized(boolean withdrawal_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblMulticlose_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getMulticlose_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblMulticlose_authorized(boolean multiclose_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblX_total_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_total_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblX_total_authorized(boolean x_total_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblX_single_authorized() {
		if (cashiertbl != null) {
			return cashiertbl.getX_single_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblX_single_authorized(boolean x_single_authorized) {
		if (cashiertbl != null) {
			cashiertbl.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	public boolean getCashiertblConvert_unauthorized() {
		if (cashiertbl != null) {
			return cashiertbl.getConvert_unauthorized();
		} else {
			return false;
		}
	}
	
	public void setCashiertblConvert_unauthorized(boolean convert_unauthorized) {
		if (cashiertbl != null) {
			cashiertbl.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashiertblService is null!");
		}
	}
	
	/**
	 * Needs cashiertbl to be set and the argument to be a CashDrawerDto. No property change and no
	 * onCashierSelection event result.
	 */
	public void addToCashiertblDrawers(IDto drawers) {
		cashiertbl.addToDrawers((CashDrawerDto) drawers);
	}
	public void removeFromCashiertblDrawers(IDto drawers) {
		cashiertbl.removeFromDrawers((CashDrawerDto) drawers);
	}
	
	/**
	 * Changes the drawer of the selected cashier in place. The selection itself stays the same, so
	 * no transition is raised.
	 */
	public void setCashiertblDrawer(IDto drawer) {
		cashiertbl.setDrawer((CashDrawerDto) drawer);
	}
	
	/**
	 * The event is processed before the field is replaced. If the state machine handles it
	 * synchronously, its handlers still read the previous cashiertbl through the getters. Property
	 * change listeners are notified afterwards and see the new one.
	 */
	public void setCashiertbl(IDto thecashiertbl){
		// process transition event when cashiertbl is changed
		
		if(statemachine != null && (this.cashiertbl != null || thecashiertbl != null) && (this.cashiertbl == null || !(((Object) this.cashiertbl).equals((CashierDto) thecashiertbl)))){
			// The trigger fires only when a state machine is attached and the selection really
			// changes. That means old null and new set, or old set and new null or unequal by the
			// DTO's equals (equals(null) is false by contract). Setting an equal cashier again, or
			// null over null, sends nothing.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
		}
		
		log.debug("firePropertyChange(\"cashiertbl\",{},{}", this.cashiertbl, (CashierDto) thecashiertbl);
		// old is captured before the assignment because the Runnable may run later from the queue.
		// Reading the field at that point could report a newer value instead of the one replaced
		// here.
		CashierDto old = this.cashiertbl;
		this.cashiertbl = (CashierDto) thecashiertbl;
		Runnable r = new Runnable(){
			@Override
			public void run() {
				pcs.firePropertyChange("cashiertbl", old, thecashiertbl);
				log.debug("firePropertyChange(\"cashiertbl\",{},{} - done ", old, thecashiertbl);
			}};
		// With fireAsync the notification is only queued. The field is already updated, so getters
		// return the new value before listeners hear of the change. Exceptions from a queued run
		// are not caught in this method.
		if(fireAsync){
			queue.add(r);
		}else{
			// In the synchronous path a failing listener is logged and swallowed. The assignment
			// stands and the caller sees no exception.
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Same update-then-reload as updateCashierdto. Here the reload passes through setCashiertbl,
	 * so it raises onCashierSelection whenever the reloaded object is not equal to the one held.
	 */
	public void updateCashiertbl(IDto cashiertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashiertbl")).update((CashierDto) cashiertbl);
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashiertbl")).reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}
	
	/**
	 * Also raises onCashierSelection under the same condition as setCashiertbl.
	 */
	public void reloadCashiertbl(IDto cashiertbl) throws DtoServiceException {
		CashierDto dto = (CashierDto) ((IDTOService) dtoServices.get("cashiertbl")).reload((CashierDto) cashiertbl);
		setCashiertbl(dto);
	}
	
	/**
	 * The held cashiertbl is neither cleared nor re-fired here, so no selection event follows a
	 * delete.
	 */
	public void deleteCashiertbl(IDto cashiertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashiertbl")).delete((CashierDto) cashiertbl);
	}
	
	public IDto getCashierassigned() {
		return cashierassigned;
	}
	
	/**
	 * Requires cashierassigned to be set. There is no null check here.
	 */
	public String getCashierassignedId() {
		return cashierassigned.getId();
	}
	

	
	
	public String getCashierassignedName() {
		if (cashierassigned != null) {
			return cashierassigned.getName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedName(String name) {
		if (cashierassigned != null) {
			cashierassigned.setName(name);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedFirstName() {
		if (cashierassigned != null) {
			return cashierassigned.getFirstName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedFirstName(String firstName) {
		if (cashierassigned != null) {
			cashierassigned.setFirstName(firstName);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedLastName() {
		if (cashierassigned != null) {
			return cashierassigned.getLastName();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedLastName(String lastName) {
		if (cashierassigned != null) {
			cashierassigned.setLastName(lastName);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedPassword() {
		if (cashierassigned != null) {
			return cashierassigned.getPassword();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedPassword(String password) {
		if (cashierassigned != null) {
			cashierassigned.setPassword(password);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public String getCashierassignedExternalId() {
		if (cashierassigned != null) {
			return cashierassigned.getExternalId();
		} else {
			return null;
		}
	}
	
	public void setCashierassignedExternalId(String externalId) {
		if (cashierassigned != null) {
			cashierassigned.setExternalId(externalId);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedReturn_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getReturn_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedReturn_authorized(boolean return_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedNegate_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getNegate_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedNegate_authorized(boolean negate_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedRevert_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getRevert_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedRevert_authorized(boolean revert_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedDrawer_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getDrawer_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedDrawer_authorized(boolean drawer_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedPricing_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getPricing_authorized();
		} else {
			return false;
		}
	}
	
	public void setCashierassignedPricing_authorized(boolean pricing_authorized) {
		if (cashierassigned != null) {
			cashierassigned.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}
	
	public boolean getCashierassignedPrice_authorized() {
		if (cashierassigned != null) {
			return cashierassigned.getPrice_authorized();
		} else {
			return false;
		}
	}

	// --- CASHIERASSIGNED

	public void setCashierassignedPrice_authorized(boolean price_authorized) {
		// Every scalar cashier setter does nothing but log at debug level when no cashier is held.
		// The log text says "Service", but it is the held DTO that is checked.
		if (this.cashierassigned != null) {
			this.cashierassigned.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public double getCashierassignedPricelim_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getPricelim_authorized();
		}
		// Without a cashier the getters return a default, 0.0 here and false for flags. That
		// cannot be told apart from a stored value of the same kind.
		return 0.0;
	}

	public void setCashierassignedPricelim_authorized(double pricelim_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedRebate_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getRebate_authorized();
		}
		// Boolean.FALSE is unboxed to false, matching the primitive return type.
		return Boolean.FALSE;
	}

	public void setCashierassignedRebate_authorized(boolean rebate_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedAuthorizing_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedAuthorizing_authorized(boolean authorizing_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedClaims_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedClaims_authorized(boolean claims_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedRefund_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedRefund_authorized(boolean refund_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedInvert_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedInvert_authorized(boolean invert_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCloseAtPos() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCloseAtPos(boolean closeAtPos) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	/**
	 * This value is a double, not a flag, so its fallback is 0.0 like the price limit.
	 */
	public double getCashierassignedMethod_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getMethod_authorized();
		}
		return 0.0;
	}

	public void setCashierassignedMethod_authorized(double method_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCredit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCredit_authorized(boolean credit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedUndeposit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedUndeposit_authorized(boolean undeposit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedCancel_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedCancel_authorized(boolean cancel_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedResume_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedResume_authorized(boolean resume_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedOriginal_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedOriginal_authorized(boolean original_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedEndshift_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedEndshift_authorized(boolean endshift_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedDeposit_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedDeposit_authorized(boolean deposit_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedWithdrawal_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedWithdrawal_authorized(boolean withdrawal_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedMulticlose_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedMulticlose_authorized(boolean multiclose_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedX_total_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedX_total_authorized(boolean x_total_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedX_single_authorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedX_single_authorized(boolean x_single_authorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	public boolean getCashierassignedConvert_unauthorized() {
		if (this.cashierassigned != null) {
			return this.cashierassigned.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierassignedConvert_unauthorized(boolean convert_unauthorized) {
		if (this.cashierassigned != null) {
			this.cashierassigned.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierassignedService is null!");
		}
	}

	// --- DRAWERS

	public void addToCashierassignedDrawers(IDto drawers) {
		// Unlike the scalar setters there is no null guard here. With no cashier assigned this
		// throws NullPointerException, and an argument that is not a CashDrawerDto throws
		// ClassCastException. No property change is fired.
		this.cashierassigned.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromCashierassignedDrawers(IDto drawers) {
		// Same preconditions as adding: a cashier must be assigned and the argument must be a
		// CashDrawerDto.
		this.cashierassigned.removeFromDrawers((CashDrawerDto) drawers);
	}

	// --- DRAWER

	public void setCashierassignedDrawer(IDto drawer) {
		// A cashier must be assigned and the argument must be a CashDrawerDto, otherwise this
		// throws. No property change is fired.
		this.cashierassigned.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the selected cashier, notifies the state machine on a real change and fires a
	 * "cashierassigned" property change. The argument must be a CashierDto or null, otherwise the
	 * cast throws ClassCastException.
	 */
	public void setCashierassigned(IDto cashierassigned) {
		if (statemachine != null) {
			if ((this.cashierassigned != null) || (cashierassigned != null)) {
				// An event goes to the state machine only when the cashier really changes. That
				// covers null to a cashier, one cashier to another that is not equal, and a
				// cashier to null, since equals on null is false. Two nulls, or an equal cashier,
				// send nothing.
				if (this.cashierassigned == null || !this.cashierassigned.equals((CashierDto) cashierassigned)) {
					// The trigger is issued while the field still holds the previous cashier, so
					// anything reading this provider during that call sees the old value.
					statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCashierSelection"));
				}
			}
		}
		// Logged before the field changes, so the first value is the outgoing cashier.
		log.debug("firePropertyChange(\"cashierassigned\",{},{}", this.cashierassigned, (CashierDto) cashierassigned);
		// The old value is captured before the field is overwritten, so a queued notification
		// still reports the right pair even if another assignment happens before it runs.
		final CashierDto old = this.cashierassigned;
		this.cashierassigned = (CashierDto) cashierassigned;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here the new value is the method parameter, which shadows the field. Listeners
				// get the value passed in at call time, not whatever the field holds when the
				// runnable runs.
				pcs.firePropertyChange("cashierassigned", old, cashierassigned);
				log.debug("firePropertyChange(\"cashierassigned\",{},{} - done ", old, cashierassigned);
			}
		};
		// With fireAsync the notification is only queued and happens later. Otherwise it runs now,
		// and any exception from a listener is logged and swallowed, so the assignment still
		// stands.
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
	 * Writes the cashier through the service, then reloads it, so the field holds the service's
	 * copy rather than the object passed in. The reassignment goes through setCashierassigned, so
	 * listeners are notified and the state machine gets an event when the reloaded cashier is not
	 * equal to the previous one.
	 */
	public void updateCashierassigned(IDto cashierassigned) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashierassigned")).update((CashierDto) cashierassigned);
		// tell that the data changed because of the service
		CashierDto dto = (CashierDto) ((IDTOService) this.dtoServices.get("cashierassigned")).reload((CashierDto) cashierassigned);
		// Both update and reload reach the field only through this call, so a failure in update or
		// reload leaves the held cashier unchanged.
		setCashierassigned(dto);
	}

	/**
	 * Same as the second half of update: replaces the held cashier with the service's current
	 * copy.
	 */
	public void reloadCashierassigned(IDto cashierassigned) throws DtoServiceException {
		// tell that the data changed because of the service
		CashierDto dto = (CashierDto) ((IDTOService) this.dtoServices.get("cashierassigned")).reload((CashierDto) cashierassigned);
		setCashierassigned(dto);
	}

	/**
	 * Only deletes through the service; the held cashier is kept and no property change or state
	 * machine event is sent.
	 */
	public void deleteCashierassigned(IDto cashierassigned) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashierassigned")).delete((CashierDto) cashierassigned);
	}

	// --- STORES

	public IDto getStores() {
		// Returns the held DTO itself, so changes made through it show up in every getter here;
		// null when no store is held.
		return stores;
	}

	/**
	 * No null guard: throws NullPointerException when no store is held.
	 */
	public String getStoresId() {
		return this.stores.getId();
	}

	public int getStoresStore_number() {
		// Store getters fall back to 0 for numbers, false for flags and null for strings when no
		// store is held.
		if (this.stores != null) {
			return this.stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		// As with the cashier setters, a missing store makes every scalar store setter a no-op
		// with a debug log.
		if (this.stores != null) {
			this.stores.setStore_number(store_number);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_type() {
		if (this.stores != null) {
			return this.stores.getStore_type();
		}
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if (this.stores != null) {
			this.stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if (this.stores != null) {
			return this.stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if (this.stores != null) {
			this.stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if (this.stores != null) {
			return this.stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if (this.stores != null) {
			this.stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if (this.stores != null) {
			return this.stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if (this.stores != null) {
			this.stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- COUNTRY

	public void setStoresCountry(IDto country) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// CountryDto.
		this.stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if (this.stores != null) {
			return this.stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if (this.stores != null) {
			this.stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if (this.stores != null) {
			return this.stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if (this.stores != null) {
			this.stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if (this.stores != null) {
			return this.stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if (this.stores != null) {
			this.stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if (this.stores != null) {
			return this.stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if (this.stores != null) {
			this.stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- CURRENCY

	public void setStoresCurrency(IDto currency) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// CurrencyDto.
		this.stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if (this.stores != null) {
			return this.stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if (this.stores != null) {
			this.stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if (this.stores != null) {
			return this.stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if (this.stores != null) {
			this.stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if (this.stores != null) {
			return this.stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if (this.stores != null) {
			this.stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if (this.stores != null) {
			return this.stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if (this.stores != null) {
			this.stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if (this.stores != null) {
			return this.stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if (this.stores != null) {
			this.stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if (this.stores != null) {
			return this.stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if (this.stores != null) {
			this.stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if (this.stores != null) {
			return this.stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if (this.stores != null) {
			this.stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if (this.stores != null) {
			return this.stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if (this.stores != null) {
			this.stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresWs_Port() {
		if (this.stores != null) {
			return this.stores.getWs_Port();
		}
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if (this.stores != null) {
			this.stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Service() {
		if (this.stores != null) {
			return this.stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if (this.stores != null) {
			this.stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if (this.stores != null) {
			return this.stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if (this.stores != null) {
			this.stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	// --- CASH_CUSTOMER

	public void setStoresCash_customer(IDto cash_customer) {
		// Requires a store to be held, otherwise NullPointerException; the argument must be a
		// McustomerDto.
		this.stores.setCash_customer((McustomerDto) cash_customer);
	}

	// --- CUSTOMER

	public void setStoresCustomer(IDto customer) {
		// Same preconditions as the cash customer setter: a store must be held and the argument
		// must be a McustomerDto.
		this.stores.setCustomer((McustomerDto) customer);
	}

	public int getStoresEarliestAutoSwitchDay() {
		if (this.stores != null) {
			return this.stores.getEarliestAutoSwitchDay();
		}
		return 0;
	}

	public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (this.stores != null) {
			this.stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresNextDaysEarliestStart() {
		if (this.stores != null) {
			return this.stores.getNextDaysEarliestStart();
		}
		return 0;
	}

	public void setStoresNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (this.stores != null) {
			this.stores.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresPreviousDaysLatestEnd() {
		if (this.stores != null) {
			return this.stores.getPreviousDaysLatestEnd();
		}
		return 0;
	}

	public void setStoresPreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (this.stores != null) {
			this.stores.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresBundlePricesScale() {
		if (this.stores != null) {
			return this.stores.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}

	public void setStoresBundlePricesScale(boolean bundlePricesScale) {
		if (this.stores != null) {
			this.stores.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresScaleBundlePrice() {
		if (this.stores != null) {
			return this.stores.getScaleBundlePrice();
		}
		return Boolean.FALSE;
	}

	public void setStoresScaleBundlePrice(boolean scaleBundlePrice) {
		if (this.stores != null) {
			this.stores.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresRebateScanPerItem() {
		if (this.stores != null) {
			return this.stores.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}

	public void setStoresRebateScanPerItem(boolean rebateScanPerItem) {
		if (this.stores != null) {
			this.stores.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresCheck_BBD() {
		if (this.stores != null) {
			return this.stores.getCheck_BBD();
		}
		return Boolean.FALSE;
	}

	public void setStoresCheck_BBD(boolean check_BBD) {
		if (this.stores != null) {
			this.stores.setCheck_BBD(check_BBD);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresLicenceConfirmation() {
		if (this.stores != null) {
			return this.stores.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}

	public void setStoresLicenceConfirmation(boolean licenceConfirmation) {
		if (this.stores != null) {
			this.stores.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("storesService is null!");
		}
	}

	public boolean getStoresExternalArchive() {
		if (this.stores != null) {
			return this.stores.getExternalArchive();
		}
		return Boolean.FALSE;
	}

	public void setStoresExternalArchive(boolean externalArchive) {
		if (this.stores != null) {
			this.stores.setExternalArchive(externalArchive);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresArchive() {
		if (this.stores != null) {
			return this.stores.getArchive();
		}
		return null;
	}

	public void setStoresArchive(String archive) {
		if (this.stores != null) {
			this.stores.setArchive(archive);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresArchiveDescription() {
		if (this.stores != null) {
			return this.stores.getArchiveDescription();
		}
		return null;
	}

	public void setStoresArchiveDescription(String archiveDescription) {
		if (this.stores != null) {
			this.stores.setArchiveDescription(archiveDescription);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Returns null while no store is set, so callers cannot tell an unset store from an unset
	 * attribute.
	 */
	public String getStoresExportAccounting() {
		if (stores != null) {
			return stores.getExportAccounting();
		}
		return null;
	}

	/**
	 * If no store is held, the value is dropped and only logged at debug level. No exception tells
	 * the caller the write was lost.
	 */
	public void setStoresExportAccounting(String exportAccounting) {
		if (stores != null) {
			stores.setExportAccounting(exportAccounting);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresImportInvoice() {
		if (stores != null) {
			return stores.getImportInvoice();
		}
		return null;
	}

	public void setStoresImportInvoice(String importInvoice) {
		if (stores != null) {
			stores.setImportInvoice(importInvoice);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresImportShop() {
		if (stores != null) {
			return stores.getImportShop();
		}
		return null;
	}

	public void setStoresImportShop(String importShop) {
		if (stores != null) {
			stores.setImportShop(importShop);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Unlike the other getters, this one returns 0.0 rather than null when no store is set, so a
	 * missing store reads as a zero limit.
	 */
	public Double getStoresMaxDepositForStaff() {
		if (stores != null) {
			return stores.getMaxDepositForStaff();
		}
		return 0.0D;
	}

	public void setStoresMaxDepositForStaff(Double maxDepositForStaff) {
		if (stores != null) {
			stores.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("storesService is null!");
		}
	}

	public Date getStoresTotalizeWithdrawalsUntil() {
		if (stores != null) {
			return stores.getTotalizeWithdrawalsUntil();
		}
		return null;
	}

	public void setStoresTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
		if (stores != null) {
			stores.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStoresalutation() {
		if (stores != null) {
			return stores.getStoresalutation();
		}
		return null;
	}

	public void setStoresStoresalutation(String storesalutation) {
		if (stores != null) {
			stores.setStoresalutation(storesalutation);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStorepayement() {
		if (stores != null) {
			return stores.getStorepayement();
		}
		return null;
	}

	public void setStoresStorepayement(String storepayement) {
		if (stores != null) {
			stores.setStorepayement(storepayement);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresIfsNumber() {
		if (stores != null) {
			return stores.getIfsNumber();
		}
		return null;
	}

	public void setStoresIfsNumber(String ifsNumber) {
		if (stores != null) {
			stores.setIfsNumber(ifsNumber);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresBioControl() {
		if (stores != null) {
			return stores.getBioControl();
		}
		return null;
	}

	public void setStoresBioControl(String bioControl) {
		if (stores != null) {
			stores.setBioControl(bioControl);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresVerterinaryControlNo() {
		if (stores != null) {
			return stores.getVerterinaryControlNo();
		}
		return null;
	}

	public void setStoresVerterinaryControlNo(String verterinaryControlNo) {
		if (stores != null) {
			stores.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresAuthorizedExporter() {
		if (stores != null) {
			return stores.getAuthorizedExporter();
		}
		return null;
	}

	public void setStoresAuthorizedExporter(String authorizedExporter) {
		if (stores != null) {
			stores.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCertifiedExporter() {
		if (stores != null) {
			return stores.getCertifiedExporter();
		}
		return null;
	}

	public void setStoresCertifiedExporter(String certifiedExporter) {
		if (stores != null) {
			stores.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_logo() {
		if (stores != null) {
			return stores.getStore_logo();
		}
		return null;
	}

	public void setStoresStore_logo(String store_logo) {
		if (stores != null) {
			stores.setStore_logo(store_logo);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_footer() {
		if (stores != null) {
			return stores.getStore_footer();
		}
		return null;
	}

	public void setStoresStore_footer(String store_footer) {
		if (stores != null) {
			stores.setStore_footer(store_footer);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_ustid() {
		if (stores != null) {
			return stores.getStore_ustid();
		}
		return null;
	}

	public void setStoresStore_ustid(String store_ustid) {
		if (stores != null) {
			stores.setStore_ustid(store_ustid);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_managing_director() {
		if (stores != null) {
			return stores.getStore_managing_director();
		}
		return null;
	}

	public void setStoresStore_managing_director(String store_managing_director) {
		if (stores != null) {
			stores.setStore_managing_director(store_managing_director);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_hrb() {
		if (stores != null) {
			return stores.getStore_hrb();
		}
		return null;
	}

	public void setStoresStore_hrb(String store_hrb) {
		if (stores != null) {
			stores.setStore_hrb(store_hrb);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_street_address() {
		if (stores != null) {
			return stores.getStore_street_address();
		}
		return null;
	}

	public void setStoresStore_street_address(String store_street_address) {
		if (stores != null) {
			stores.setStore_street_address(store_street_address);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_postal_code() {
		if (stores != null) {
			return stores.getStore_postal_code();
		}
		return null;
	}

	public void setStoresStore_postal_code(String store_postal_code) {
		if (stores != null) {
			stores.setStore_postal_code(store_postal_code);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_city() {
		if (stores != null) {
			return stores.getStore_city();
		}
		return null;
	}

	public void setStoresStore_city(String store_city) {
		if (stores != null) {
			stores.setStore_city(store_city);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_state() {
		if (stores != null) {
			return stores.getStore_state();
		}
		return null;
	}

	public void setStoresStore_state(String store_state) {
		if (stores != null) {
			stores.setStore_state(store_state);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_country() {
		if (stores != null) {
			return stores.getStore_country();
		}
		return null;
	}

	public void setStoresStore_country(String store_country) {
		if (stores != null) {
			stores.setStore_country(store_country);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * No null guard here: a store must already be set, and the argument must be a CashRegisterDto,
	 * or a NullPointerException or ClassCastException is thrown.
	 */
	public void addToStoresRegisters(IDto registers) {
		stores.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromStoresRegisters(IDto registers) {
		stores.removeFromRegisters((CashRegisterDto) registers);
	}

	/**
	 * Same precondition as the register methods: a store must be set, and the argument must be a
	 * CashDrawerDto.
	 */
	public void addToStoresDrawers(IDto drawers) {
		stores.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromStoresDrawers(IDto drawers) {
		stores.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Replaces the held store and then notifies listeners with the old and new values. The field
	 * is assigned before any listener runs, so listeners see the new store through the getters.
	 */
	public void setStores(IDto stores) {
		log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto) stores);
		MstoreDto old = this.stores;
		this.stores = (MstoreDto) stores;
		// The runnable captures the parameter, which shadows the field, so the notification
		// carries exactly the value passed in even if the field changes before a queued run.
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("stores", old, stores);
				log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
			}
		};
		// In async mode the notification is only queued, so listener errors are not caught here.
		// In sync mode a failing listener is logged and ignored, and the new value stays set.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the DTO through the service registered as "stores", then reloads it. The reloaded
	 * instance, not the argument, becomes the held store, so listeners get the persisted state.
	 */
	public void updateStores(IDto stores) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.update((MstoreDto) stores);
		// If update throws, no reload or setStores happens and the held store is unchanged.
		MstoreDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.reload((MstoreDto) stores);
		setStores(dto);
	}

	/**
	 * Discards local edits to the given DTO in favour of the stored copy and publishes it as the
	 * current store.
	 */
	public void reloadStores(IDto stores) throws DtoServiceException {
		MstoreDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.reload((MstoreDto) stores);
		setStores(dto);
	}

	/**
	 * Only deletes through the service. The held store field and its listeners are left untouched.
	 */
	public void deleteStores(IDto stores) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<MstoreDto>) dtoServices.get("stores"))
				.delete((MstoreDto) stores);
	}

	/**
	 * Returns the raw selection, which may be null.
	 */
	public IDto getCashdrawersel() {
		return cashdrawersel;
	}

	/**
	 * Requires a selected drawer; with none this throws NullPointerException instead of returning
	 * null.
	 */
	public String getCashdrawerselId() {
		return cashdrawersel.getId();
	}

	public String getCashdrawerselDrawerNumber() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawerselDrawerNumber(String drawerNumber) {
		if (cashdrawersel != null) {
			cashdrawersel.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public String getCashdrawerselDrawerDescription() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerselDrawerDescription(String drawerDescription) {
		if (cashdrawersel != null) {
			cashdrawersel.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public String getCashdrawerselBarcode() {
		if (cashdrawersel != null) {
			return cashdrawersel.getBarcode();
		}
		return null;
	}

	public void setCashdrawerselBarcode(String barcode) {
		if (cashdrawersel != null) {
			cashdrawersel.setBarcode(barcode);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * No null guard: a drawer must be selected, and the argument must be an MstoreDto.
	 */
	public void setCashdrawerselStore(IDto store) {
		cashdrawersel.setStore((MstoreDto) store);
	}

	public void setCashdrawerselCasheer(IDto casheer) {
		cashdrawersel.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerselCurrentRegister() {
		if (cashdrawersel != null) {
			return cashdrawersel.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerselCurrentRegister(String currentRegister) {
		if (cashdrawersel != null) {
			cashdrawersel.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public Date getCashdrawerselCurrentBusinessDay() {
		if (cashdrawersel != null) {
			return cashdrawersel.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerselCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersel != null) {
			cashdrawersel.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * Returns false when no drawer is selected, so a missing selection reads the same as a drawer
	 * that is not a safe.
	 */
	public boolean getCashdrawerselSafe() {
		if (cashdrawersel != null) {
			return cashdrawersel.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselSafe(boolean safe) {
		if (cashdrawersel != null) {
			cashdrawersel.setSafe(safe);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselUnrelatable() {
		if (cashdrawersel != null) {
			return cashdrawersel.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselUnrelatable(boolean unrelatable) {
		if (cashdrawersel != null) {
			cashdrawersel.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselAutoAdaptionDay() {
		if (cashdrawersel != null) {
			return cashdrawersel.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersel != null) {
			cashdrawersel.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	public boolean getCashdrawerselDeviationInClose() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerselDeviationInClose(boolean deviationInClose) {
		if (cashdrawersel != null) {
			cashdrawersel.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * Requires a selected drawer and a CashDrawerDayDto argument.
	 */
	public void addToCashdrawerselDays(IDto days) {
		cashdrawersel.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerselDays(IDto days) {
		cashdrawersel.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerselOwners(IDto owners) {
		cashdrawersel.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerselOwners(IDto owners) {
		cashdrawersel.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerselDkname() {
		if (cashdrawersel != null) {
			return cashdrawersel.getDkname();
		}
		return null;
	}

	public void setCashdrawerselDkname(String dkname) {
		if (cashdrawersel != null) {
			cashdrawersel.setDkname(dkname);
		} else {
			log.debug("cashdrawerselService is null!");
		}
	}

	/**
	 * The event is sent only when a state machine is attached and the selection really changes.
	 * Null to null and an equal drawer send nothing. Null to a drawer, or a drawer to null, does
	 * send it.
	 */
	public void setCashdrawersel(IDto cashdrawersel) {
		// a changed drawer selection triggers the state machine
		if (this.statemachine != null && (this.cashdrawersel != null || cashdrawersel != null)
				&& (this.cashdrawersel == null || !this.cashdrawersel
						.equals((CashDrawerDto) cashdrawersel))) {
			// The event is sent before the field is assigned. Anything that handles it
			// synchronously still sees the previous selection through the getters.
			this.statemachine.processEvent(this.statemachine,
					new org.eclipse.osbp.ui.api.message.MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawersel\",{},{}", this.cashdrawersel, (CashDrawerDto) cashdrawersel);
		// From here on the method behaves like setStores: assign, then notify listeners
		// synchronously or through the queue.
		CashDrawerDto old = this.cashdrawersel;
		this.cashdrawersel = (CashDrawerDto) cashdrawersel;
		// Captures the parameter, so the notification reports the value passed in, even when the
		// run is queued.
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersel", old, cashdrawersel);
				log.debug("firePropertyChange(\"cashdrawersel\",{},{} - done ", old, cashdrawersel);
			}
		};
		// Async notifications run later from the queue, possibly after the state machine event has
		// already been processed.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists, reloads and reselects the drawer. If the reloaded DTO is not equal to the current
	 * selection, this also sends "onDrawerSelection" again.
	 */
	public void updateCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersel"))
				.update((CashDrawerDto) cashdrawersel);
		CashDrawerDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersel")).reload((CashDrawerDto) cashdrawersel);
		setCashdrawersel(dto);
	}

	/**
	 * Reselecting the reloaded drawer may send "onDrawerSelection" when the reloaded instance does
	 * not compare equal to the held one.
	 */
	public void reloadCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		CashDrawerDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersel")).reload((CashDrawerDto) cashdrawersel);
		setCashdrawersel(dto);
	}

	/**
	 * Deletes through the service only. The selection stays set, and no event is sent to the state
	 * machine.
	 */
	public void deleteCashdrawersel(IDto cashdrawersel) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersel"))
				.delete((CashDrawerDto) cashdrawersel);
	}

	/**
	 * The drawer being booked is kept apart from the selected drawer. Setting it never sends a
	 * state machine event.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * Requires a drawer to be set; with none this throws NullPointerException.
	 */
	public String getCashdrawerId() {
		return cashdrawer.getId();
	}

	public String getCashdrawerDrawerNumber() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawerDrawerNumber(String drawerNumber) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerDrawerDescription() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerDrawerDescription(String drawerDescription) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerBarcode() {
		if (cashdrawer != null) {
			return cashdrawer.getBarcode();
		}
		return null;
	}

	public void setCashdrawerBarcode(String barcode) {
		if (cashdrawer != null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * No null guard: a drawer must be set, and the argument must be an MstoreDto.
	 */
	public void setCashdrawerStore(IDto store) {
		cashdrawer.setStore((MstoreDto) store);
	}

	public void setCashdrawerCasheer(IDto casheer) {
		cashdrawer.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerCurrentRegister() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerCurrentRegister(String currentRegister) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public Date getCashdrawerCurrentBusinessDay() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Returns false when no drawer is set.
	 */
	public boolean getCashdrawerSafe() {
		if (cashdrawer != null) {
			return cashdrawer.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerSafe(boolean safe) {
		if (cashdrawer != null) {
			cashdrawer.setSafe(safe);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerUnrelatable() {
		if (cashdrawer != null) {
			return cashdrawer.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerUnrelatable(boolean unrelatable) {
		if (cashdrawer != null) {
			cashdrawer.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerAutoAdaptionDay() {
		if (cashdrawer != null) {
			return cashdrawer.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawer != null) {
			cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerDeviationInClose() {
		if (cashdrawer != null) {
			return cashdrawer.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerDeviationInClose(boolean deviationInClose) {
		if (cashdrawer != null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Requires a drawer to be set and a CashDrawerDayDto argument.
	 */
	public void addToCashdrawerDays(IDto days) {
		cashdrawer.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerDays(IDto days) {
		cashdrawer.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawerOwners(IDto owners) {
		cashdrawer.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerOwners(IDto owners) {
		cashdrawer.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerDkname() {
		if (cashdrawer != null) {
			return cashdrawer.getDkname();
		}
		return null;
	}

	public void setCashdrawerDkname(String dkname) {
		if (cashdrawer != null) {
			cashdrawer.setDkname(dkname);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * Same assign-then-notify pattern as setStores, with no state machine trigger, so only
	 * property listeners learn of the change.
	 */
	public void setCashdrawer(IDto cashdrawer) {
		log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
		CashDrawerDto old = this.cashdrawer;
		this.cashdrawer = (CashDrawerDto) cashdrawer;
		java.lang.Runnable r = new java.lang.Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawer", old, cashdrawer);
				log.debug("firePropertyChange(\"cashdrawer\",{},{} - done ", old, cashdrawer);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (java.lang.Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes through the "cashdrawer" service, reloads, and hands the reloaded DTO to
	 * setCashdrawer. No field of this class holds it.
	 */
	public void updateCashdrawer(IDto cashdrawer) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	/**
	 * Reloads through the "cashdrawer" service and passes the result to setCashdrawer.
	 */
	public void reloadCashdrawer(IDto cashdrawer) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
		setCashdrawer(dto);
	}

	public void deleteCashdrawer(IDto cashdrawer) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawer"))
				.delete((CashDrawerDto) cashdrawer);
	}
	
	public IDto getCashdrawernotsafed() {
		return cashdrawernotsafed;
	}

	/**
	 * Unlike the other getters, this one has no null guard. It requires a drawer to be held and
	 * throws otherwise.
	 */
	public String getCashdrawernotsafedId() {
		return cashdrawernotsafed.getId();
	}

	public String getCashdrawernotsafedDrawerNumber() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Plain field setters never throw when nothing is held. The value is dropped and only a debug
	 * line is logged.
	 */
	public void setCashdrawernotsafedDrawerNumber(String drawerNumber) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public String getCashdrawernotsafedDrawerDescription() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawernotsafedDrawerDescription(String drawerDescription) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public String getCashdrawernotsafedBarcode() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getBarcode();
		}
		return null;
	}

	public void setCashdrawernotsafedBarcode(String barcode) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setBarcode(barcode);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Reference setters and the add/remove methods have no null guard. They require a held drawer,
	 * and the cast throws if the argument is another DTO type.
	 */
	public void setCashdrawernotsafedStore(IDto store) {
		cashdrawernotsafed.setStore((MstoreDto) store);
	}

	public void setCashdrawernotsafedCasheer(IDto casheer) {
		cashdrawernotsafed.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawernotsafedCurrentRegister() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawernotsafedCurrentRegister(String currentRegister) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public java.util.Date getCashdrawernotsafedCurrentBusinessDay() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawernotsafedCurrentBusinessDay(
			java.util.Date currentBusinessDay) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Returns false both when nothing is held and when the flag is stored as false. Callers cannot
	 * tell these apart.
	 */
	public boolean getCashdrawernotsafedSafe() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedSafe(boolean safe) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setSafe(safe);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedUnrelatable() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedUnrelatable(boolean unrelatable) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedAutoAdaptionDay() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public boolean getCashdrawernotsafedDeviationInClose() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawernotsafedDeviationInClose(
			boolean deviationInClose) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	public void addToCashdrawernotsafedDays(IDto days) {
		cashdrawernotsafed.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawernotsafedDays(IDto days) {
		cashdrawernotsafed.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawernotsafedOwners(IDto owners) {
		cashdrawernotsafed.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawernotsafedOwners(IDto owners) {
		cashdrawernotsafed.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawernotsafedDkname() {
		if (cashdrawernotsafed != null) {
			return cashdrawernotsafed.getDkname();
		}
		return null;
	}

	public void setCashdrawernotsafedDkname(String dkname) {
		if (cashdrawernotsafed != null) {
			cashdrawernotsafed.setDkname(dkname);
		} else {
			log.debug("cashdrawernotsafedService is null!");
		}

	}

	/**
	 * Replaces the selected drawer and notifies listeners of "cashdrawernotsafed". The state
	 * machine gets "onDrawerSelection" only when the selection actually changes: null to a drawer,
	 * a drawer to null, or a drawer to one that is not equal(). Setting null over null, or an
	 * equal DTO (for example after a reload), raises no trigger.
	 */
	public void setCashdrawernotsafed(IDto cashdrawernotsafed) {
		// a changed drawer selection triggers the state machine
		if (statemachine != null
				&& (this.cashdrawernotsafed != null || cashdrawernotsafed != null)
				&& (this.cashdrawernotsafed == null || !this.cashdrawernotsafed
						.equals((CashDrawerDto) cashdrawernotsafed))) {
			// The trigger is sent while the field still holds the previous drawer, because the new
			// value is stored only below. Keep this order if handlers read the field.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawernotsafed\",{},{}",
				this.cashdrawernotsafed, (CashDrawerDto) cashdrawernotsafed);
		CashDrawerDto old = this.cashdrawernotsafed;
		this.cashdrawernotsafed = (CashDrawerDto) cashdrawernotsafed;
		// The notification captures the old value and the argument. With fireAsync set, it runs
		// later from the queue. Otherwise it runs now, and any listener exception is logged and
		// swallowed, so the new value stays stored either way.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("cashdrawernotsafed",
						old, cashdrawernotsafed);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashdrawernotsafed\",{},{} - done ",
						old, cashdrawernotsafed);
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
	 * Update must come before reload so that the reloaded DTO reflects what was just written. The
	 * reloaded instance is then passed through the setter so listeners see the stored state.
	 */
	public void updateCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawernotsafed"))
				.update((CashDrawerDto) cashdrawernotsafed);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawernotsafed"))
				.reload((CashDrawerDto) cashdrawernotsafed);
		setCashdrawernotsafed(dto);
	}

	public void reloadCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawernotsafed"))
				.reload((CashDrawerDto) cashdrawernotsafed);
		setCashdrawernotsafed(dto);
	}

	/**
	 * Deletes only through the service. The held field is not cleared and no property change is
	 * fired.
	 */
	public void deleteCashdrawernotsafed(IDto cashdrawernotsafed)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawernotsafed"))
				.delete((CashDrawerDto) cashdrawernotsafed);
	}

	public IDto getCashregisterdrawers() {
		return cashregisterdrawers;
	}

	public String getCashregisterdrawersId() {
		return cashregisterdrawers.getId();
	}

	public java.util.Date getCashregisterdrawersBusinessDay() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawersBusinessDay(java.util.Date businessDay) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	/**
	 * Joda treats a null instant as the current time. A stored null "now" therefore comes back as
	 * the present moment, not null. Null is returned only when no register-drawer record is held.
	 */
	public org.joda.time.DateTime getCashregisterdrawersNow() {
		if (cashregisterdrawers != null) {
			return new org.joda.time.DateTime(cashregisterdrawers.getNow());
		}
		return null;
	}

	/**
	 * A null argument fails on toDate() before the null check on the held record is reached.
	 */
	public void setCashregisterdrawersNow(org.joda.time.DateTime now) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public void setCashregisterdrawersCashier(IDto cashier) {
		cashregisterdrawers.setCashier((CashierDto) cashier);
	}

	public boolean getCashregisterdrawersClosed() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersClosed(boolean closed) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setClosed(closed);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersTransit() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersTransit(boolean transit) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersBalanced() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersBalanced(boolean balanced) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	/**
	 * As with "now", a null locked date reads back as the current time.
	 */
	public org.joda.time.DateTime getCashregisterdrawersLocked() {
		if (cashregisterdrawers != null) {
			return new org.joda.time.DateTime(cashregisterdrawers.getLocked());
		}
		return null;
	}

	/**
	 * A null argument throws on toDate(). Unlocking cannot be expressed by passing null here.
	 */
	public void setCashregisterdrawersLocked(org.joda.time.DateTime locked) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public boolean getCashregisterdrawersReplaced() {
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersReplaced(boolean replaced) {
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}

	}

	public void setCashregisterdrawersRegister(IDto register) {
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawersDrawer(IDto drawer) {
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * No state machine trigger here, only the property change. Notification follows the same async
	 * or synchronous rule as the drawer setter.
	 */
	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}",
				this.cashregisterdrawers,
				(CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto old = this.cashregisterdrawers;
		this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange("cashregisterdrawers",
						old, cashregisterdrawers);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashregisterdrawers\",{},{} - done ",
						old, cashregisterdrawers);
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
	 * Update, then reload, then set, so listeners get the stored version.
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers"))
				.reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers"))
				.reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	/**
	 * The held record is left in place after deletion.
	 */
	public void deleteCashregisterdrawers(IDto cashregisterdrawers)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.delete((CashRegisterDrawersDto) cashregisterdrawers);
	}

	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}

	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	public java.util.Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawerssafeBusinessDay(
			java.util.Date businessDay) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	/**
	 * A null stored "now" reads back as the current time, as for the other register-drawer record.
	 */
	public org.joda.time.DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new org.joda.time.DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * A null argument throws on toDate().
	 */
	public void setCashregisterdrawerssafeNow(org.joda.time.DateTime now) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}

	}

	public void setCashregisterdrawerssafeCashier(IDto cashier) {
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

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

	/**
	 * A null locked date reads back as the current time.
	 */
	public org.joda.time.DateTime getCashregisterdrawerssafeLocked() {
		if (cashregisterdrawerssafe != null) {
			return new org.joda.time.DateTime(cashregisterdrawerssafe.getLocked());
		}
		return null;
	}

	public void setCashregisterdrawerssafeLocked(
			org.joda.time.DateTime locked) {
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
	 * Listener exceptions in synchronous mode are logged and ignored.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}",
				this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				DataControl.this.pcs.firePropertyChange(
						"cashregisterdrawerssafe", old, cashregisterdrawerssafe);
				DataControl.this.log.debug(
						"firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ",
						old, cashregisterdrawerssafe);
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
	 * The reload must follow the update to pick up the written state.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.update((CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
		throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.delete((CashRegisterDrawersDto) cashregisterdrawerssafe);
	}

	public IDto getCashdrawerday() {
		return cashdrawerday;
	}

	/**
	 * Requires a drawer day to be held; there is no null guard.
	 */
	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	public void setCashdrawerdayDrawer(IDto drawer) {
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public java.util.Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(java.util.Date businessDay) {
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}

	}

	/**
	 * Requires a held drawer day, and the argument must be a CashDrawerCloseDto.
	 */
	public void addToCashdrawerdayClosings(IDto closings) {
		cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
	}

	public void removeFromCashdrawerdayClosings(IDto closings) {
		// This method and the other relation and collection accessors need the matching DTO to be
		// held, or they throw NullPointerException. A wrongly typed argument throws
		// ClassCastException.
		cashdrawerday.removeFromClosings((CashDrawerCloseDto)closings);
	}

	public void addToCashdrawerdayInout(IDto inout) {
		cashdrawerday.addToInout((CashDrawerInOutDto)inout);
	}

	public void removeFromCashdrawerdayInout(IDto inout) {
		cashdrawerday.removeFromInout((CashDrawerInOutDto)inout);
	}

	/**
	 * Returns null only when no day is held. If a day is held but its closeCalled is null, Joda's
	 * DateTime treats null as the current instant, so the result is "now".
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null)
			return new DateTime(cashdrawerday.getCloseCalled());
		return null;
	}

	/**
	 * When a day is held, closeCalled must not be null, because toDate is called on it without a
	 * check.
	 */
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose) {
		cashdrawerday.setFinalClose((CashDrawerCloseDto)finalClose);
	}

	/**
	 * 0L is returned when no day is held, so callers cannot tell that case from a stored final id
	 * of 0.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null)
			return cashdrawerday.getFinalId();
		return 0L;
	}

	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto)previousFinal);
	}

	// CASHDRAWERDAY
	public void setCashdrawerday(IDto cashdrawerday) {
		// Replaces the held day and announces it as property "cashdrawerday". old is taken before
		// the field is overwritten so listeners receive the previous value. A null argument is
		// accepted and clears the held day.
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}",this.cashdrawerday,(CashDrawerDayDto)cashdrawerday);
		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;
		// The runnable captures the argument, not the field. A queued notification therefore still
		// reports this call's value, even if the field is replaced again before the notification
		// runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ", old, cashdrawerday );
			}
		};
		// In asynchronous mode the notification is only queued here, and any exception it throws
		// later is not caught in this method. In synchronous mode a listener exception is logged
		// and swallowed, so the new day stays set either way.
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
	 * Writes the day, then reloads it and stores the reloaded instance. This way the held DTO and
	 * listeners see the stored state rather than the object passed in. If update throws, there is
	 * no reload or notification and the held day is unchanged. The service is cast to
	 * IDTOService<Object> without a check, hence the suppressed warning.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerday")).update((CashDrawerDayDto)cashdrawerday);
		CashDrawerDayDto dto = (CashDrawerDayDto)((IDTOService<Object>)dtoServices.get( "cashdrawerday")).reload((CashDrawerDayDto)cashdrawerday);
		setCashdrawerday(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		// Replaces the held day with the reloaded copy of the argument, even if the argument is
		// not the day currently held.
		CashDrawerDayDto dto = (CashDrawerDayDto)((IDTOService<Object>)dtoServices.get( "cashdrawerday")).reload((CashDrawerDayDto)cashdrawerday);
		setCashdrawerday(dto);
	}

	/**
	 * Deletes only the stored day. The held field is not cleared and no change is announced, so
	 * the getters keep serving the deleted DTO until the next set or reload.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerday")).delete((CashDrawerDayDto)cashdrawerday);
	}

	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}

	public String getCashdrawercurrencyId() {
		// Unlike the scalar getters, the id getters throw NullPointerException when nothing is
		// held.
		return cashdrawercurrency.getId();
	}

	public void setCashdrawercurrencyDrawer(IDto drawer) {
		// The currency's drawer is a close DTO, while the close's own drawer setter takes a day
		// DTO.
		cashdrawercurrency.setDrawer((CashDrawerCloseDto)drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency) {
		cashdrawercurrency.setCurrency((CurrencyDto)currency);
	}

	public void addToCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.addToCoins((CashDrawerCoinDto)coins);
	}

	public void removeFromCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.removeFromCoins((CashDrawerCoinDto)coins);
	}

	public void addToCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.addToBills((CashDrawerBillDto)bills);
	}

	public void removeFromCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.removeFromBills((CashDrawerBillDto)bills);
	}

	public void addToCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.addToSums((CashDrawerSumDto)sums);
	}

	public void removeFromCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.removeFromSums((CashDrawerSumDto)sums);
	}

	public void addToCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.addToOuts((CashDrawerSumInOutDto)outs);
	}

	public void removeFromCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto)outs);
	}

	/**
	 * Boolean.FALSE is auto-unboxed. With no currency held, the flag getters return false and the
	 * column getters return 0.0.
	 */
	public boolean getCashdrawercurrencyLocked() {
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getLocked();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getDumy();
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn1() {
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn1();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn2();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn3();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn4();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn5();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn6();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn7();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn8();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn9();
		return 0.0;
	}

	public void setCashdrawercurrencyColumn9(double column9) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	// CASHDRAWERCURRENCY
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		// Same notification rules as setCashdrawerday, under the property name
		// "cashdrawercurrency".
		log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",this.cashdrawercurrency,(CashDrawerCurrencyDto)cashdrawercurrency);
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old, cashdrawercurrency);
				log.debug("firePropertyChange(\"cashdrawercurrency\",{},{} - done ", old, cashdrawercurrency );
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
	 * Same update-then-reload order as updateCashdrawerday. A failed update leaves the held
	 * currency untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).update((CashDrawerCurrencyDto)cashdrawercurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).reload((CashDrawerCurrencyDto)cashdrawercurrency);
		setCashdrawercurrency(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).reload((CashDrawerCurrencyDto)cashdrawercurrency);
		setCashdrawercurrency(dto);
	}

	/**
	 * Deletes only the stored currency. The held field and listeners are left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).delete((CashDrawerCurrencyDto)cashdrawercurrency);
	}

	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}

	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}

	public void setCashdrawercloseDrawer(IDto drawer) {
		// Takes a day DTO, unlike the currency's drawer setter, which takes a close DTO.
		cashdrawerclose.setDrawer((CashDrawerDayDto)drawer);
	}

	/**
	 * Same rule as the day's closeCalled: a held close with no closing time yields the current
	 * instant, not null.
	 */
	public DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null)
			return new DateTime(cashdrawerclose.getClosingtime());
		return null;
	}

	/**
	 * When a close is held, closingtime must not be null, because toDate is called on it without a
	 * check.
	 */
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getFinished();
		return Boolean.FALSE;
	}

	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public void addToCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto)currencies);
	}

	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto)currencies);
	}

	public void addToCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.addToDrawers((CashDrawerDayDto)drawers);
	}

	public void removeFromCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.removeFromDrawers((CashDrawerDayDto)drawers);
	}

	public void addToCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.addToFollowers((CashDrawerDayDto)followers);
	}

	public void removeFromCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.removeFromFollowers((CashDrawerDayDto)followers);
	}

	public String getCashdrawercloseUsername() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getUsername();
		return null;
	}

	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public void setCashdrawercloseCashier(IDto cashier) {
		cashdrawerclose.setCashier((CashierDto)cashier);
	}

	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getDumy();
		return Boolean.FALSE;
	}

	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	// CASHDRAWERCLOSE
	public void setCashdrawerclose(IDto cashdrawerclose) {
		// Same notification rules as setCashdrawerday, under the property name "cashdrawerclose".
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}",this.cashdrawerclose,(CashDrawerCloseDto)cashdrawerclose);
		final CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ", old, cashdrawerclose );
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
	 * Same update-then-reload order as updateCashdrawerday. A failed update leaves the held close
	 * untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).update((CashDrawerCloseDto)cashdrawerclose);
		CashDrawerCloseDto dto = (CashDrawerCloseDto)((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).reload((CashDrawerCloseDto)cashdrawerclose);
		setCashdrawerclose(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		CashDrawerCloseDto dto = (CashDrawerCloseDto)((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).reload((CashDrawerCloseDto)cashdrawerclose);
		setCashdrawerclose(dto);
	}

	/**
	 * Deletes only the stored close. The held field and listeners are left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).delete((CashDrawerCloseDto)cashdrawerclose);
	}

	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}

	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getDrawerNumber();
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
		if (cashdrawertbl != null)
			return cashdrawertbl.getDrawerDescription();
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
		if (cashdrawertbl != null)
			return cashdrawertbl.getBarcode();
		return null;
	}

	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void setCashdrawertblStore(IDto store) {
		cashdrawertbl.setStore((MstoreDto)store);
	}

	public void setCashdrawertblCasheer(IDto casheer) {
		cashdrawertbl.setCasheer((CashierDto)casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getCurrentRegister();
		return null;
	}

	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Returns the held Date as it is, not wrapped as a DateTime like the day and close times. It
	 * is null when no drawer is held or no business day is stored.
	 */
	public java.util.Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getCurrentBusinessDay();
		return null;
	}

	public void setCashdrawertblCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * With no drawer held, this and the other drawer flag getters return false, so an absent
	 * drawer reads the same as a drawer with the flag unset.
	 */
	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getSafe();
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
		if (cashdrawertbl != null)
			return cashdrawertbl.getUnrelatable();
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
		if (cashdrawertbl != null)
			return cashdrawertbl.getAutoAdaptionDay();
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
		if (cashdrawertbl != null)
			return cashdrawertbl.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto)days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto)days);
	}

	// Getter / Setter Drawer Table

	public void addToCashdrawertblOwners(IDto owners) {
		// A drawer must be selected and the argument must be a CashierDto. Otherwise this throws a
		// NullPointerException or a ClassCastException.
		cashdrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		cashdrawertbl.removeFromOwners((CashierDto) owners);
	}

	/**
	 * Returns null when no drawer is selected, the same as an unnamed drawer.
	 */
	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		} else {
			return null;
		}
	}

	/**
	 * With no drawer selected the value is dropped and only a debug line is written.
	 */
	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void setCashdrawertbl(IDto cashdrawertbl) {
		// Raises onDrawerSelection only when a state machine is attached, at least one side is
		// non-null and the new drawer differs from the held one by equals. It is raised before the
		// field is replaced, so getters read during the event still return the previous drawer.
		if ((statemachine != null) && (this.cashdrawertbl != null || cashdrawertbl != null) && (this.cashdrawertbl == null || !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		final CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (CashDrawerDto) cashdrawertbl;
		// The listener receives the argument as passed, not the field. Both are the same object
		// because the field was just assigned from it.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ", old, cashdrawertbl);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener never aborts the setter. The new value is already stored when the
			// exception is logged.
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The stored copy is reloaded and re-selected. If the reloaded drawer is not equal to the held
	 * one, onDrawerSelection fires again.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Replaces the selection with the service's copy, with the same trigger rule as
	 * setCashdrawertbl.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Deletes through the service only. The held selection keeps pointing at the deleted drawer
	 * until it is set again.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	// Getter / Setter Coin

	public IDto getCashdrawercoin() {
		return cashdrawercoin;
	}

	/**
	 * Unlike the guarded getters, this needs a selected coin and throws otherwise.
	 */
	public String getCashdrawercoinId() {
		return cashdrawercoin.getId();
	}

	/**
	 * Needs a selected coin and a CashDrawerCurrencyDto argument.
	 */
	public void setCashdrawercoinDrawer(IDto drawer) {
		cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public String getCashdrawercoinName() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawercoinName(String name) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	/**
	 * Returns 0.0 when no coin is selected, so callers cannot tell "none selected" from a zero
	 * factor.
	 */
	public double getCashdrawercoinFactor() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getFactor();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawercoinFactor(double factor) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	/**
	 * The int getters below return 0 when no coin is selected.
	 */
	public int getCashdrawercoinOrdering() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinOrdering(int ordering) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinAmount() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getAmount();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinAmount(int amount) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinContentOfRoll() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getContentOfRoll();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinNumberOfRolls() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getNumberOfRolls();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinNof() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getNof();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinNof(int nof) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public void setCashdrawercoin(IDto cashdrawercoin) {
		// Same trigger rule as for the drawer, with onCoinSelection, raised before the field
		// changes.
		if ((statemachine != null) && (this.cashdrawercoin != null || cashdrawercoin != null) && (this.cashdrawercoin == null || !this.cashdrawercoin.equals((CashDrawerCoinDto) cashdrawercoin))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin, (CashDrawerCoinDto) cashdrawercoin);
		final CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ", old, cashdrawercoin);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select, so the held coin reflects what the service stored.
	 */
	public void updateCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).update((CashDrawerCoinDto) cashdrawercoin);
		CashDrawerCoinDto dto = (CashDrawerCoinDto) ((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}

	public void reloadCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		CashDrawerCoinDto dto = (CashDrawerCoinDto) ((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}

	/**
	 * The held coin is not cleared after deletion.
	 */
	public void deleteCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).delete((CashDrawerCoinDto) cashdrawercoin);
	}

	// Getter / Setter Bill

	public IDto getCashdrawerbill() {
		return cashdrawerbill;
	}

	/**
	 * Needs a selected bill and throws otherwise.
	 */
	public String getCashdrawerbillId() {
		return cashdrawerbill.getId();
	}

	public void setCashdrawerbillDrawer(IDto drawer) {
		cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public String getCashdrawerbillName() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawerbillName(String name) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	/**
	 * Returns 0.0 when no bill is selected.
	 */
	public double getCashdrawerbillFactor() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getFactor();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawerbillFactor(double factor) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillOrdering() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillOrdering(int ordering) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillAmount() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getAmount();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillAmount(int amount) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillNof() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getNof();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillNof(int nof) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setNof(nof);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public void setCashdrawerbill(IDto cashdrawerbill) {
		// Same trigger rule as for the drawer, with onBillSelection.
		if ((statemachine != null) && (this.cashdrawerbill != null || cashdrawerbill != null) && (this.cashdrawerbill == null || !this.cashdrawerbill.equals((CashDrawerBillDto) cashdrawerbill))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill, (CashDrawerBillDto) cashdrawerbill);
		final CashDrawerBillDto old = this.cashdrawerbill;
		this.cashdrawerbill = (CashDrawerBillDto) cashdrawerbill;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerbill", old, cashdrawerbill);
				log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old, cashdrawerbill);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored bill.
	 */
	public void updateCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).update((CashDrawerBillDto) cashdrawerbill);
		CashDrawerBillDto dto = (CashDrawerBillDto) ((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
		setCashdrawerbill(dto);
	}

	public void reloadCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		CashDrawerBillDto dto = (CashDrawerBillDto) ((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
		setCashdrawerbill(dto);
	}

	/**
	 * The held bill is not cleared after deletion.
	 */
	public void deleteCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).delete((CashDrawerBillDto) cashdrawerbill);
	}

	// Getter / Setter Sum

	public IDto getCashdrawersum() {
		return cashdrawersum;
	}

	/**
	 * Needs a selected sum and throws otherwise.
	 */
	public String getCashdrawersumId() {
		return cashdrawersum.getId();
	}

	/**
	 * Needs a selected sum and a CashDrawerCurrencyDto argument.
	 */
	public void setCashdrawersumDrawer(IDto drawer) {
		cashdrawersum.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	/**
	 * Needs a selected sum and a CashPaymentMethodDto argument.
	 */
	public void setCashdrawersumMethod(IDto method) {
		cashdrawersum.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersumName() {
		if (cashdrawersum != null) {
			return cashdrawersum.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawersumName(String name) {
		if (cashdrawersum != null) {
			cashdrawersum.setName(name);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	public int getCashdrawersumOrdering() {
		if (cashdrawersum != null) {
			return cashdrawersum.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawersumOrdering(int ordering) {
		if (cashdrawersum != null) {
			cashdrawersum.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Returns 0.0 when no sum is selected. Otherwise it returns the DTO's Double as is.
	 */
	public Double getCashdrawersumAmount() {
		if (cashdrawersum != null) {
			return cashdrawersum.getAmount();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawersumAmount(Double amount) {
		if (cashdrawersum != null) {
			cashdrawersum.setAmount(amount);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Needs a selected sum and a CashPaymentDto argument.
	 */
	public void addToCashdrawersumPayments(IDto payments) {
		cashdrawersum.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumPayments(IDto payments) {
		cashdrawersum.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Returns false when no sum is selected, the same as an unlocked sum.
	 */
	public boolean getCashdrawersumLocked() {
		if (cashdrawersum != null) {
			return cashdrawersum.getLocked();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawersumLocked(boolean locked) {
		if (cashdrawersum != null) {
			cashdrawersum.setLocked(locked);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Needs a selected sum. The difference is held as a CashPaymentDto.
	 */
	public void setCashdrawersumDifference(IDto difference) {
		cashdrawersum.setDifference((CashPaymentDto) difference);
	}

	public void setCashdrawersum(IDto cashdrawersum) {
		// Same trigger rule as for the drawer, but the event is named onSumsSelection.
		if ((statemachine != null) && (this.cashdrawersum != null || cashdrawersum != null) && (this.cashdrawersum == null || !this.cashdrawersum.equals((CashDrawerSumDto) cashdrawersum))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}", this.cashdrawersum, (CashDrawerSumDto) cashdrawersum);
		final CashDrawerSumDto old = this.cashdrawersum;
		this.cashdrawersum = (CashDrawerSumDto) cashdrawersum;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersum", old, cashdrawersum);
				log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ", old, cashdrawersum);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored sum.
	 */
	public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawersum")).update((CashDrawerSumDto) cashdrawersum);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(dto);
	}

	public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(dto);
	}

	/**
	 * The held sum is not cleared after deletion.
	 */
	public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawersum")).delete((CashDrawerSumDto) cashdrawersum);
	}

	// Getter / Setter Payment

	public IDto getCashpay() {
		return cashpay;
	}

	/**
	 * Needs a selected payment and throws otherwise.
	 */
	public String getCashpayId() {
		return cashpay.getId();
	}

	/**
	 * Wraps the stored Date in a new Joda DateTime on every call. A null Date becomes the current
	 * instant in Joda.
	 */
	public DateTime getCashpayNow() {
		if (cashpay != null) {
			return new DateTime(cashpay.getNow());
		} else {
			return null;
		}
	}

	/**
	 * With a payment selected, now must not be null, because toDate is called on it.
	 */
	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Returns 0.0 when no payment is selected.
	 */
	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.0d;
		}
	}

	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Returns 0 when no payment is selected.
	 */
	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * The reference setters below need a selected payment and the exact DTO type named in each
	 * cast.
	 */
	public void setCashpaySlip(IDto slip) {
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpayCurency(IDto curency) {
		cashpay.setCurency((CurrencyDto) curency);
	}

	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Close is a single sum, while Closecount is a collection of sums.
	 */
	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Unlike the other selections, changing the payment raises no state machine event. Only the
	 * property change is published.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		final CashPaymentDto old = this.cashpay;
		this.cashpay = (CashPaymentDto) cashpay;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashpay", old, cashpay);
				log.debug("firePropertyChange(\"cashpay\",{},{} - done ", old, cashpay);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored payment.
	 */
	public void updateCashpay(IDto cashpay) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
		setCashpay(dto);
	}
	// cashpay
	public void reloadCashpay(IDto cashpay) throws DtoServiceException {
		// reload dto with service
		CashPaymentDto result = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
		// store the reloaded dto
		setCashpay(result);	
	}

	/**
	 * Casts to CashPaymentDto, so any other IDto fails with ClassCastException before the
	 * "cashpay" service is called. Service errors surface as DtoServiceException.
	 */
	public void deleteCashpay(IDto cashpay) throws DtoServiceException {
		// delete dto with service
		((IDTOService) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}
	
	// cashslipchk
	public IDto getCashslipchk() {
		// Returns the held slip itself, not a copy, so changes through it show up in every
		// accessor here. Null when no slip is held.
		return cashslipchk;
	}
	public String getCashslipchkId() {
		// Has no null guard, unlike the field accessors, so it needs a held slip.
		return cashslipchk.getId();
	}
	public String getCashslipchkCurrentDay() {
		if(cashslipchk!= null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}
	public void setCashslipchkCurrentDay(String currentDay) {
		if(cashslipchk!= null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			// With no slip the value is discarded and only a debug line is logged, so the caller
			// gets no sign the write was lost. Every scalar setter below follows this rule.
			log.debug("cashslipchkService is null!");
		}
	}

	public DateTime getCashslipchkNow() {
		if(cashslipchk!= null) {
			// Joda's DateTime treats a null argument as the current instant, so a slip with no
			// stored time reads as "now" rather than null.
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}
	
	public void setCashslipchkNow(DateTime now) {
		if(cashslipchk!= null) {
			// Throws NullPointerException for a null argument when a slip is held, because
			// toDate() is called on it. With no slip a null argument passes without error.
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if(cashslipchk!= null) {
			return cashslipchk.getCashier();
		}
		return null;
	}
	public void setCashslipchkCashier(String cashier) {
		if(cashslipchk!= null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTotal() {
		if(cashslipchk!= null) {
			return cashslipchk.getTotal();
		}
		// With no slip this yields a boxed 0.0 rather than null, so a missing slip looks like a
		// zero total. All Double sum and tax getters below share this default.
		return 0.0;
	}
	public void setCashslipchkTotal(Double total) {
		if(cashslipchk!= null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if(cashslipchk!= null) {
			return cashslipchk.getWeight();
		}
		return 0.0;
	}
	public void setCashslipchkWeight(double weight) {
		if(cashslipchk!= null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkSerial() {
		if(cashslipchk!= null) {
			return cashslipchk.getSerial();
		}
		// Zero stands in for "no slip", so a serial of 0 cannot be told apart from an absent slip.
		return 0l;
	}
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk!= null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPayed() {
		if(cashslipchk!= null) {
			return cashslipchk.getPayed();
		}
		// Boolean.FALSE is unboxed to primitive false. All flag getters report false when no slip
		// is held.
		return Boolean.FALSE;
	}
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk!= null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if(cashslipchk!= null) {
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk!= null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if(cashslipchk!= null) {
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk!= null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkAccounting() {
		if(cashslipchk!= null) {
			return cashslipchk.getAccounting();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkAccounting(boolean accounting) {
		if(cashslipchk!= null) {
			cashslipchk.setAccounting(accounting);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if(cashslipchk!= null) {
			return cashslipchk.getRebate();
		}
		return 0.0;
	}
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk!= null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public void addToCashslipchkPassedon(IDto passedon) {
		// This and the remaining relation methods (passedon, positions, customer, register,
		// drawer, payments, taxes) have no null guard, so they need a held slip. Each casts its
		// argument to the matching DTO type and throws ClassCastException on any other IDto.
		cashslipchk.addToPassedon((CashPositionDto) passedon);
	}
	public void removeFromCashslipchkPassedon(IDto passedon) {
		cashslipchk.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto) positions);
	}
	public void removeFromCashslipchkPositions(IDto positions) {
		cashslipchk.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipchkCustomer(IDto customer) {
		// Replaces the slip's customer reference. The argument is cast, not checked, so a null
		// IDto passes through the cast unchanged.
		cashslipchk.setCustomer((McustomerDto) customer);
	}

	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto) register);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}
	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipchkTaxes(IDto taxes) {
		cashslipchk.addToTaxes((CashSlipTaxDto) taxes);
	}
	public void removeFromCashslipchkTaxes(IDto taxes) {
		cashslipchk.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipchkTaxDate() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxDate();
		}
		return null;
	}
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk!= null) {
			return cashslipchk.getStatus();
		}
		return null;
	}
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk!= null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * With no slip the receipt reads as 0, which is indistinguishable from a stored receipt of 0.
	 */
	public int getCashslipchkReceipt() {
		if(cashslipchk!= null) {
			return cashslipchk.getReceipt();
		}
		return 0;
	}
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk!= null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Transfer state reads as 0 with no slip, the same as a slip whose stored state is 0.
	 */
	public int getCashslipchkTransferState() {
		if(cashslipchk!= null) {
			return cashslipchk.getTransferState();
		}
		return 0;
	}
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk!= null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk!= null) {
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk!= null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkExtClass() {
		if(cashslipchk!= null) {
			return cashslipchk.getExtClass();
		}
		return null;
	}
	public void setCashslipchkExtClass(String extClass) {
		if(cashslipchk!= null) {
			cashslipchk.setExtClass(extClass);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Tax slots 1 to 5 each have a rate, sum, tax, net and total. Only the rate is a primitive
	 * double; the others are boxed Double. All of them default to 0.0 with no slip.
	 */
	public double getCashslipchkTaxRate_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * These aggregate tax fields are plain pass-throughs. Nothing here derives them from slots 1
	 * to 5, so keeping them consistent is up to the caller.
	 */
	public Double getCashslipchkTaxTax() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax(Double taxTax) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet(Double taxNet) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if(cashslipchk!= null) {
			return cashslipchk.getNetSum();
		}
		return 0.0;
	}
	public void setCashslipchkNetSum(Double netSum) {
		if(cashslipchk!= null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if(cashslipchk!= null) {
			return cashslipchk.getSales();
		}
		return 0.0;
	}
	public void setCashslipchkSales(Double sales) {
		if(cashslipchk!= null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if(cashslipchk!= null) {
			return cashslipchk.getClaims();
		}
		return 0.0;
	}
	public void setCashslipchkClaims(Double claims) {
		if(cashslipchk!= null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPostponed() {
		if(cashslipchk!= null) {
			return cashslipchk.getPostponed();
		}
		return 0.0;
	}
	public void setCashslipchkPostponed(Double postponed) {
		if(cashslipchk!= null) {
			cashslipchk.setPostponed(postponed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkScore() {
		if(cashslipchk!= null) {
			return cashslipchk.getScore();
		}
		return 0;
	}
	public void setCashslipchkScore(int score) {
		if(cashslipchk!= null) {
			cashslipchk.setScore(score);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Passed through like any other field. Nothing here increments it on writes.
	 */
	public int getCashslipchkUpdcnt() {
		if(cashslipchk!= null) {
			return cashslipchk.getUpdcnt();
		}
		return 0;
	}
	public void setCashslipchkUpdcnt(int updcnt) {
		if(cashslipchk!= null) {
			cashslipchk.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Only a getter exists for this field in this class; it returns null when no slip is held.
	 */
	public String getCashslipchkPayMeth_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getPayMeth_1();
		}
		return null;
	}

	/**
	 * With no slip held, setters discard the value and write only a debug line. No exception
	 * reaches the caller.
	 */
	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * With no slip held, getters return a neutral default: 0.0, 0, false or null by type. A caller
	 * cannot tell an absent slip from a real zero or false.
	 */
	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		}
		return 0.0;
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_2();
		}
		return null;
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_2();
		}
		return 0.0;
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_3();
		}
		return null;
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_3();
		}
		return 0.0;
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null) {
			return cashslipchk.getPayRet();
		}
		return 0.0;
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null) {
			cashslipchk.setPayRet(payRet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null) {
			return cashslipchk.getSignature();
		}
		return null;
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null) {
			cashslipchk.setSignature(signature);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null) {
			return cashslipchk.getArchiveId();
		}
		return null;
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null) {
			cashslipchk.setArchiveId(archiveId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null) {
			return cashslipchk.getBarcode();
		}
		return null;
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null) {
			cashslipchk.setBarcode(barcode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null) {
			return cashslipchk.getSdId();
		}
		return null;
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null) {
			cashslipchk.setSdId(sdId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCode();
		}
		return null;
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		}
		return null;
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		}
		return null;
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Timestamps are plain longs, so an absent slip reads as 0 and not as null.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		}
		return 0;
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		}
		return 0;
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdQr() {
		if (cashslipchk != null) {
			return cashslipchk.getSdQr();
		}
		return null;
	}

	public void setCashslipchkSdQr(String sdQr) {
		if (cashslipchk != null) {
			cashslipchk.setSdQr(sdQr);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Replaces the held slip and then notifies listeners. The field is assigned before any
	 * listener runs, so a listener that reads back through this provider sees the new slip. A
	 * value that is not a CashSlipDto fails with ClassCastException and leaves the field
	 * unchanged.
	 */
	public void setCashslipchk(IDto cashslipchk) {
		// The cast in the log arguments is evaluated even when debug logging is off. A wrong type
		// therefore fails here, before the field changes.
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		final CashSlipDto old = this.cashslipchk;
		this.cashslipchk = (CashSlipDto) cashslipchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here cashslipchk is the parameter, not the field, and old was captured before
				// the assignment. A queued notification therefore reports the pair from the time
				// of this call, even if the field has been replaced again before the queue runs
				// it.
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ", old, cashslipchk);
			}
		};

		// With fireAsync the notification is only queued and runs later. The try block below
		// covers only the synchronous path.
		if (fireAsync)
			queue.add(r);
		else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener must not undo the assignment or reach the caller. The new
				// slip stays in place and the error is only logged.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip and then reloads it, so the held copy is the stored state rather than the
	 * caller's instance. The reload also fires the change notification. If update throws, no
	 * reload happens and the held slip is unchanged.
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// Reloads the instance that was passed in, not the currently held one.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Discards the held slip and takes the stored version of the given one, notifying listeners.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Deletes through the service only. The held cashslipchk is not cleared, so the accessors keep
	 * working on the deleted instance until a new slip is set.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	public IDto getCashslipdto() {
		return cashslipdto;
	}

	/**
	 * Unlike the neighbouring accessors this has no null fallback. It requires cashslipdto to be
	 * set, otherwise it throws NullPointerException.
	 */
	public String getCashslipdtoId() {
		return cashslipdto.getId();
	}

	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null) {
			return cashslipdto.getCurrentDay();
		}
		return null;
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null) {
			cashslipdto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * Wraps the stored Date in a Joda DateTime in the default zone. Joda treats a null instant as
	 * the current time, so a slip without a value yields now rather than null.
	 */
	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null) {
			return new DateTime(cashslipdto.getNow());
		}
		return null;
	}

	/**
	 * now must not be null when a slip is held, because toDate is called on it. Only the instant
	 * is kept; the zone of the DateTime is dropped.
	 */
	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null) {
			cashslipdto.setNow(now.toDate());
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null) {
			return cashslipdto.getCashier();
		}
		return null;
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null) {
			cashslipdto.setCashier(cashier);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * 0.0 is returned only when no slip is held. Otherwise the slip's own value is passed through
	 * unchanged.
	 */
	public Double getCashslipdtoTotal() {
		if (cashslipdto != null) {
			return cashslipdto.getTotal();
		}
		return 0.0;
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null) {
			cashslipdto.setTotal(total);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * weight is a primitive double, unlike the boxed totals. Its fallback is 0 and the setter
	 * cannot receive null.
	 */
	public double getCashslipdtoWeight() {
		if (cashslipdto != null) {
			return cashslipdto.getWeight();
		}
		return 0;
	}

	public void setCashslipdtoWeight(double weight) {
		if (cashslipdto != null) {
			cashslipdto.setWeight(weight);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public long getCashslipdtoSerial() {
		if (cashslipdto != null) {
			return cashslipdto.getSerial();
		}
		return 0;
	}

	public void setCashslipdtoSerial(long serial) {
		if (cashslipdto != null) {
			cashslipdto.setSerial(serial);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoPayed() {
		if (cashslipdto != null) {
			return cashslipdto.getPayed();
		}
		return false;
	}

	public void setCashslipdtoPayed(boolean payed) {
		if (cashslipdto != null) {
			cashslipdto.setPayed(payed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoPrinted() {
		if (cashslipdto != null) {
			return cashslipdto.getPrinted();
		}
		return false;
	}

	public void setCashslipdtoPrinted(boolean printed) {
		if (cashslipdto != null) {
			cashslipdto.setPrinted(printed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoExported() {
		if (cashslipdto != null) {
			return cashslipdto.getExported();
		}
		return false;
	}

	public void setCashslipdtoExported(boolean exported) {
		if (cashslipdto != null) {
			cashslipdto.setExported(exported);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoAccounting() {
		if (cashslipdto != null) {
			return cashslipdto.getAccounting();
		}
		return false;
	}

	public void setCashslipdtoAccounting(boolean accounting) {
		if (cashslipdto != null) {
			cashslipdto.setAccounting(accounting);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoTaxIncluded() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxIncluded();
		}
		return false;
	}

	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if (cashslipdto != null) {
			cashslipdto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoRebate() {
		if (cashslipdto != null) {
			return cashslipdto.getRebate();
		}
		return 0.0;
	}

	public void setCashslipdtoRebate(Double rebate) {
		if (cashslipdto != null) {
			cashslipdto.setRebate(rebate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * The relationship methods from here on dereference cashslipdto without a null check. They
	 * cast the argument to the matching DTO type, so a wrong type throws ClassCastException. None
	 * of them fires a change notification.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		this.cashslipdto.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipdtoPassedon(IDto passedon) {
		this.cashslipdto.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipdtoPositions(IDto positions) {
		this.cashslipdto.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipdtoPositions(IDto positions) {
		this.cashslipdto.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Replaces the customer reference on the slip directly. Listeners on this provider are not
	 * informed.
	 */
	public void setCashslipdtoCustomer(IDto customer) {
		this.cashslipdto.setCustomer((McustomerDto) customer);
	}

	public void setCashslipdtoRegister(IDto register) {
		this.cashslipdto.setRegister((CashRegisterDto) register);
	}

	public void setCashslipdtoDrawer(IDto drawer) {
		this.cashslipdto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipdtoPayments(IDto payments) {
		this.cashslipdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipdtoPayments(IDto payments) {
		this.cashslipdto.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipdtoTaxes(IDto taxes) {
		this.cashslipdto.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipdtoTaxes(IDto taxes) {
		this.cashslipdto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * Returns the slip's Date as it is, without a Joda conversion, unlike getCashslipdtoNow.
	 */
	public Date getCashslipdtoTaxDate() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxDate();
		}
		return null;
	}

	public void setCashslipdtoTaxDate(Date taxDate) {
		if (cashslipdto != null) {
			cashslipdto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public CashSlipState getCashslipdtoStatus() {
		if (cashslipdto != null) {
			return cashslipdto.getStatus();
		}
		return null;
	}

	public void setCashslipdtoStatus(CashSlipState status) {
		if (cashslipdto != null) {
			cashslipdto.setStatus(status);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoReceipt() {
		if (cashslipdto != null) {
			return cashslipdto.getReceipt();
		}
		return 0;
	}

	public void setCashslipdtoReceipt(int receipt) {
		if (cashslipdto != null) {
			cashslipdto.setReceipt(receipt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoTransferState() {
		if (cashslipdto != null) {
			return cashslipdto.getTransferState();
		}
		return 0;
	}

	public void setCashslipdtoTransferState(int transferState) {
		if (cashslipdto != null) {
			cashslipdto.setTransferState(transferState);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoChargeLicences() {
		if (cashslipdto != null) {
			return cashslipdto.getChargeLicences();
		}
		return false;
	}

	public void setCashslipdtoChargeLicences(boolean chargeLicences) {
		if (cashslipdto != null) {
			cashslipdto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoExtClass() {
		if (cashslipdto != null) {
			return cashslipdto.getExtClass();
		}
		return null;
	}

	public void setCashslipdtoExtClass(String extClass) {
		if (cashslipdto != null) {
			cashslipdto.setExtClass(extClass);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * Tax rates are primitive doubles while the tax, sum, net and total amounts of each group are
	 * boxed Doubles. Each group is numbered 1 to 3 and its fields are accessed independently.
	 * Nothing here keeps them consistent with one another.
	 */
	public double getCashslipdtoTaxRate_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_1();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_1(double taxRate_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTax_1(Double taxTax_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_1(Double taxSum_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxNet_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxNet_1(Double taxNet_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTot_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTot_1(Double taxTot_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoTaxRate_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_2();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_2(double taxRate_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_2(Double taxSum_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTax_2(Double taxTax_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxNet_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxNet_2(Double taxNet_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTot_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTot_2(Double taxTot_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoTaxRate_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_3();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_3(double taxRate_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_3();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_3(Double taxSum_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_3();
		}
		return 0.0;
	}

	/**
	 * Setters never fail on a missing slip; the value is dropped and only a debug line is written,
	 * so a write made before a slip is set is lost.
	 */
	public void setCashslipdtoTaxTax_3(Double taxTax_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * With no slip held the getter returns 0.0, which cannot be told apart from a slip whose
	 * stored value is zero.
	 */
	public Double getCashslipdtoTaxNet_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_3(Double taxNet_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_3(Double taxTot_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Primitive getters return 0.0 with no slip, matching the boxed getters.
	 */
	public double getCashslipdtoTaxRate_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxRate_4(double taxRate_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxSum_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxSum_4(Double taxSum_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax_4(Double taxTax_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_4(Double taxNet_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_4() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_4();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_4(Double taxTot_4) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public double getCashslipdtoTaxRate_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxRate_5(double taxRate_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxSum_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxSum_5(Double taxSum_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax_5(Double taxTax_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet_5(Double taxNet_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTot_5() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTot_5(Double taxTot_5) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxTax() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxTax(Double taxTax) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoTaxNet() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoTaxNet(Double taxNet) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoNetSum() {
		if (cashslipdto != null) {
			return cashslipdto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipdtoNetSum(Double netSum) {
		if (cashslipdto != null) {
			cashslipdto.setNetSum(netSum);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoSales() {
		if (cashslipdto != null) {
			return cashslipdto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipdtoSales(Double sales) {
		if (cashslipdto != null) {
			cashslipdto.setSales(sales);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoClaims() {
		if (cashslipdto != null) {
			return cashslipdto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipdtoClaims(Double claims) {
		if (cashslipdto != null) {
			cashslipdto.setClaims(claims);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPostponed() {
		if (cashslipdto != null) {
			return cashslipdto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPostponed(Double postponed) {
		if (cashslipdto != null) {
			cashslipdto.setPostponed(postponed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Integer fields such as score, updcnt and statusIndex read as 0 while no slip is held.
	 */
	public int getCashslipdtoScore() {
		if (cashslipdto != null) {
			return cashslipdto.getScore();
		}
		return 0;
	}
	
	public void setCashslipdtoScore(int score) {
		if (cashslipdto != null) {
			cashslipdto.setScore(score);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public int getCashslipdtoUpdcnt() {
		if (cashslipdto != null) {
			return cashslipdto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipdtoUpdcnt(int updcnt) {
		if (cashslipdto != null) {
			cashslipdto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * String fields read as null, not an empty string, while no slip is held.
	 */
	public String getCashslipdtoPayMeth_1() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_1(String payMeth_1) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_1() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_1(Double payTot_1) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoPayMeth_2() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_2(String payMeth_2) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_2() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_2(Double payTot_2) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoPayMeth_3() {
		if (cashslipdto != null) {
			return cashslipdto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipdtoPayMeth_3(String payMeth_3) {
		if (cashslipdto != null) {
			cashslipdto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayTot_3() {
		if (cashslipdto != null) {
			return cashslipdto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_3(Double payTot_3) {
		if (cashslipdto != null) {
			cashslipdto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public Double getCashslipdtoPayRet() {
		if (cashslipdto != null) {
			return cashslipdto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayRet(Double payRet) {
		if (cashslipdto != null) {
			cashslipdto.setPayRet(payRet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSignature() {
		if (cashslipdto != null) {
			return cashslipdto.getSignature();
		}
		return null;
	}
	
	public void setCashslipdtoSignature(String signature) {
		if (cashslipdto != null) {
			cashslipdto.setSignature(signature);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoArchiveId() {
		if (cashslipdto != null) {
			return cashslipdto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipdtoArchiveId(String archiveId) {
		if (cashslipdto != null) {
			cashslipdto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoBarcode() {
		if (cashslipdto != null) {
			return cashslipdto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipdtoBarcode(String barcode) {
		if (cashslipdto != null) {
			cashslipdto.setBarcode(barcode);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdId() {
		if (cashslipdto != null) {
			return cashslipdto.getSdId();
		}
		return null;
	}
	
	public void setCashslipdtoSdId(String sdId) {
		if (cashslipdto != null) {
			cashslipdto.setSdId(sdId);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdCode() {
		if (cashslipdto != null) {
			return cashslipdto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipdtoSdCode(String sdCode) {
		if (cashslipdto != null) {
			cashslipdto.setSdCode(sdCode);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdCounter() {
		if (cashslipdto != null) {
			return cashslipdto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipdtoSdCounter(String sdCounter) {
		if (cashslipdto != null) {
			cashslipdto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public String getCashslipdtoSdData() {
		if (cashslipdto != null) {
			return cashslipdto.getSdData();
		}
		return null;
	}
	
	public void setCashslipdtoSdData(String sdData) {
		if (cashslipdto != null) {
			cashslipdto.setSdData(sdData);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	/**
	 * Both timestamps read as 0 with no slip held, the same value as the Unix epoch.
	 */
	public long getCashslipdtoTimestampStartUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		}
		return 0;
	}
	
	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public long getCashslipdtoTimestampEndUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		}
		return 0;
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
		}
		return null;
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
		}
		return 0;
	}
	
	public void setCashslipdtoStatusIndex(int statusIndex) {
		if (cashslipdto != null) {
			cashslipdto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	} 
	
	public void setCashslipdto(IDto cashslipdto) {
		// The cast runs here, before the field is touched, so a non-CashSlipDto argument throws
		// ClassCastException and leaves both the held slip and the listeners unchanged.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto, (CashSlipDto) cashslipdto);
		// Capture the previous slip before overwriting, so the change event carries both old and
		// new values; reading the field inside the runnable would report the new slip twice.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		
		// The runnable is built now but may run later, so it uses the captured old value and the
		// parameter, not a later read of the field.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old, cashslipdto);
			}
		};
		// When fireAsync is set the event is only queued and listeners see it later, so code that
		// reads listener state right after this call must not rely on it having been updated yet.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path an exception thrown by a listener is logged and dropped, so
			// the new slip stays assigned even if a listener fails.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	} 
	
	/**
	 * Writes the given slip, then swaps in a freshly reloaded copy so the held object and the
	 * listeners reflect what the service stored. The reload must follow the update; before it, the
	 * reload would return the previous persisted state.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
 		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).update((CashSlipDto) cashslipdto);
 		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).reload((CashSlipDto) cashslipdto);
		// Routing through setCashslipdto keeps the assignment and the change event together.
		setCashslipdto(dto);
	}
	
	/**
	 * Replaces the held slip with the service's current copy and fires a change event, discarding
	 * any unsaved edits made through the setters below.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}
	
	/**
	 * Only the service is called here; the held cashslipdto reference is not cleared and still
	 * answers the getters after the delete.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).delete((CashSlipDto) cashslipdto);
	}
	
	// property access for: cashslipsafedto 
	public IDto getCashslipsafedto() {
		// Returns null while no safe slip is held; callers must check before using the result.
		return cashslipsafedto;
	}
	/**
	 * Unlike the other accessors this has no null guard, so it throws NullPointerException while
	 * no safe slip is held.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}
	
	public String getCashslipsafedtoCurrentDay() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		}
		return null;
	}
	
	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * Each call wraps the stored value in a new DateTime, so callers get a separate object and
	 * changing it does not alter the slip.
	 */
	public DateTime getCashslipsafedtoNow() {
		if (cashslipsafedto != null) {
			return new DateTime(cashslipsafedto.getNow());
		}
		return null;
	}
	
	/**
	 * A null argument throws NullPointerException here while a safe slip is held; with no slip
	 * held it is only logged.
	 */
	public void setCashslipsafedtoNow(DateTime now) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setNow(now.toDate());
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	public String getCashslipsafedtoCashier() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		}
		return null;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0;
	}
	
	public void setCashslipsafedtoSerial(long serial) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSerial(serial);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * Boolean.FALSE unboxes to false, so a missing safe slip reads as not paid; the other flags
	 * below behave the same way.
	 */
	public boolean getCashslipsafedtoPayed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoRebate(Double rebate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setRebate(rebate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	} 
	
	/**
	 * No null guard: calling this while cashslipsafedto is null throws NullPointerException, and
	 * an argument that is not a CashPositionDto throws ClassCastException.
	 */
	public void addToCashslipsafedtoPassedon(IDto _passedon) {
		CashPositionDto passedon = (CashPositionDto) _passedon;
		cashslipsafedto.addToPassedon(passedon);
	}
	
	/**
	 * Same preconditions as the add method: a held safe slip and a CashPositionDto argument.
	 */
	public void removeFromCashslipsafedtoPassedon(IDto _passedon) {
		CashPositionDto passedon = (CashPositionDto) _passedon;
		cashslipsafedto.removeFromPassedon(passedon);
	}
	
	/**
	 * Same preconditions as the passedon methods: a held safe slip and a CashPositionDto argument.
	 */
	public void addToCashslipsafedtoPositions(IDto _positions) {
		CashPositionDto positions = (CashPositionDto) _positions;
		cashslipsafedto.addToPositions(positions);
	}

	/**
	 * There is no null check here. With no cash slip set this throws NullPointerException. An
	 * argument that is not a CashPositionDto fails the cast with ClassCastException before the
	 * slip is touched.
	 */
	public void removeFromCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * This is unguarded, unlike the scalar setters. It needs a cash slip to be set and an
	 * McustomerDto argument, or it throws.
	 */
	public void setCashslipsafedtoCustomer(IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto) customer);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashRegisterDto argument, or it
	 * throws.
	 */
	public void setCashslipsafedtoRegister(IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto) register);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashRegisterDrawersDto argument, or
	 * it throws.
	 */
	public void setCashslipsafedtoDrawer(IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashPaymentDto argument, or it
	 * throws.
	 */
	public void addToCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * This is unguarded. The argument must be a CashPaymentDto even when only removing.
	 */
	public void removeFromCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * This is unguarded. It needs a cash slip to be set and a CashSlipTaxDto argument, or it
	 * throws.
	 */
	public void addToCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * This is unguarded. The argument must be a CashSlipTaxDto even when only removing.
	 */
	public void removeFromCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * This returns null when no cash slip is set, so a caller cannot tell a missing slip from a
	 * slip without a tax date.
	 */
	public java.util.Date getCashslipsafedtoTaxDate() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxDate();
		}else{
			return null;
		}
	}

	/**
	 * With no cash slip set the value is dropped. Only a debug line is written and nothing is
	 * thrown, so the caller sees no failure. Every setter logs the same text, so the log does not
	 * show which field was lost.
	 */
	public void setCashslipsafedtoTaxDate(java.util.Date taxDate) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxDate(taxDate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * This returns null when no cash slip is set, the same result as a slip whose status is unset.
	 */
	public net.pelnono.app.pos.common.dtos.CashSlipState getCashslipsafedtoStatus() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getStatus();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoStatus(net.pelnono.app.pos.common.dtos.CashSlipState status) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setStatus(status);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, which cannot be told apart from a stored receipt
	 * value of 0.
	 */
	public int getCashslipsafedtoReceipt() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getReceipt();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoReceipt(int receipt) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setReceipt(receipt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, the same as a stored transfer state of 0.
	 */
	public int getCashslipsafedtoTransferState() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTransferState();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTransferState(int transferState) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTransferState(transferState);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Boolean.FALSE is auto-unboxed to the primitive false, so a missing slip reads as "do not
	 * charge licences".
	 */
	public boolean getCashslipsafedtoChargeLicences() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getChargeLicences();
		}else{
			return Boolean.FALSE;
		}
	}

	/**
	 * With no cash slip set the flag is dropped after a debug line, so a later read returns false
	 * whatever was passed.
	 */
	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoExtClass() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getExtClass();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoExtClass(java.lang.String extClass) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setExtClass(extClass);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * The return type is the primitive double, so the int 0 widens to 0.0 when no cash slip is
	 * set.
	 */
	public double getCashslipsafedtoTaxRate_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_1();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * For the boxed Double getters a missing slip yields 0.0, not null. A present slip's value is
	 * returned as the DTO gives it, so 0.0 does not prove a slip exists.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_1();
		}else{
			return 0.0;
		}
	}

	/**
	 * Like every scalar setter, this is a no-op with a debug line when no cash slip is set.
	 */
	public void setCashslipsafedtoTaxTax_1(java.lang.Double taxTax_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_1(java.lang.Double taxSum_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_1(java.lang.Double taxNet_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_1(java.lang.Double taxTot_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This has the same 0 default as slot 1. Slots 1 to 5 follow one pattern, so a change to one
	 * default should be made to all five.
	 */
	public double getCashslipsafedtoTaxRate_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_2();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_2(java.lang.Double taxSum_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_2(java.lang.Double taxTax_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_2(java.lang.Double taxNet_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_2(java.lang.Double taxTot_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_3();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_3(java.lang.Double taxSum_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_3(taxSum_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_3(java.lang.Double taxTax_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_3(taxTax_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_3(java.lang.Double taxNet_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_3(taxNet_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_3(java.lang.Double taxTot_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_3(taxTot_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_4();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_4(taxRate_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_4(taxSum_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_4(java.lang.Double taxTax_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_4(taxTax_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_4(java.lang.Double taxNet_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_4(taxNet_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_4() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_4();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_4(java.lang.Double taxTot_4) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_4(taxTot_4);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxRate_5();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxRate_5(taxRate_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxSum_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxSum_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_5(java.lang.Double taxSum_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxSum_5(taxSum_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTax_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_5(java.lang.Double taxTax_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax_5(taxTax_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_5(java.lang.Double taxNet_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet_5(taxNet_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxTot_5() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTot_5();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_5(java.lang.Double taxTot_5) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTot_5(taxTot_5);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This unnumbered tax field shares the 0.0 default of the numbered slots.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxTax();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax(java.lang.Double taxTax) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxTax(taxTax);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoTaxNet() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getTaxNet();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet(java.lang.Double taxNet) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setTaxNet(taxNet);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set, so a missing slip reads like a zero net sum.
	 */
	public java.lang.Double getCashslipsafedtoNetSum() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getNetSum();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoNetSum(java.lang.Double netSum) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setNetSum(netSum);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set.
	 */
	public java.lang.Double getCashslipsafedtoSales() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getSales();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoSales(java.lang.Double sales) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setSales(sales);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoClaims() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getClaims();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoClaims(java.lang.Double claims) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setClaims(claims);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPostponed() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPostponed();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPostponed(java.lang.Double postponed) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPostponed(postponed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set.
	 */
	public int getCashslipsafedtoScore() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getScore();
		}else{
			return 0;
		}
	}

	public void setCashslipsafedtoScore(int score) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setScore(score);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0 when no cash slip is set, the same value as a stored count of 0.
	 */
	public int getCashslipsafedtoUpdcnt() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getUpdcnt();
		}else{
			return 0;
		}
	}

	/**
	 * The value is dropped after a debug line when no cash slip is set.
	 */
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setUpdcnt(updcnt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Payment method fields are Strings and default to null, while the paired total getters
	 * default to 0.0.
	 */
	public java.lang.String getCashslipsafedtoPayMeth_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_1();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_1(java.lang.String payMeth_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_1(payMeth_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set, even if a method name was expected for this slot.
	 */
	public java.lang.Double getCashslipsafedtoPayTot_1() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_1();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_1(java.lang.Double payTot_1) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_1(payTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.String getCashslipsafedtoPayMeth_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_2();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_2(java.lang.String payMeth_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_2(payMeth_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPayTot_2() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_2();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_2(java.lang.Double payTot_2) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_2(payTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.String getCashslipsafedtoPayMeth_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayMeth_3();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoPayMeth_3(java.lang.String payMeth_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayMeth_3(payMeth_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public java.lang.Double getCashslipsafedtoPayTot_3() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayTot_3();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayTot_3(java.lang.Double payTot_3) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayTot_3(payTot_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns 0.0 when no cash slip is set.
	 */
	public java.lang.Double getCashslipsafedtoPayRet() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getPayRet();
		}else{
			return 0.0;
		}
	}

	public void setCashslipsafedtoPayRet(java.lang.Double payRet) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setPayRet(payRet);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set, the same as a slip that has no signature.
	 */
	public java.lang.String getCashslipsafedtoSignature() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getSignature();
		}else{
			return null;
		}
	}

	/**
	 * With no cash slip set the signature is discarded after a debug line and nothing is thrown.
	 */
	public void setCashslipsafedtoSignature(java.lang.String signature) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setSignature(signature);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoArchiveId() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getArchiveId();
		}else{
			return null;
		}
	}

	public void setCashslipsafedtoArchiveId(java.lang.String archiveId) {
		if (cashslipsafedto != null) {						
			cashslipsafedto.setArchiveId(archiveId);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * This class offers only a getter for the barcode. It returns null when no cash slip is set.
	 */
	public java.lang.String getCashslipsafedtoBarcode() {
		if (cashslipsafedto != null) {			
			return cashslipsafedto.getBarcode();
		}else{
			return null;
		}
	}

    /**
     * Pattern for every field setter below: the value is written into the held dto only if one is
     * set. Otherwise the write is dropped with a debug log. No change event is fired in either
     * case.
     */
    public void setCashslipsafedtoBarcode(String barcode) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setBarcode(barcode);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

    /**
     * Pattern for the getters below: null is returned when no slip is held, so callers cannot tell
     * an unset slip from a null field.
     */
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
     * Returns 0L when no slip is held, which is indistinguishable from a stored time of 0.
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

    /**
     * Returns 0 when no slip is held, so an unset slip reads the same as status index 0.
     */
    public int getCashslipsafedtoStatusIndex() {
        if (cashslipsafedto != null) {
            return cashslipsafedto.getStatusIndex();
        }
        return 0;
    }

    public void setCashslipsafedtoStatusIndex(int statusIndex) {
        if (cashslipsafedto != null) {
            cashslipsafedto.setStatusIndex(statusIndex);
        } else {
            log.debug("cashslipsafedtoService is null!");
        }
    }

	/**
	 * Swaps in the new cash slip and notifies listeners. The old value is captured before the
	 * field is overwritten, so the event carries the real previous value. The cast means any IDto
	 * that is not a CashSlipDto fails here, before any state changes.
	 */
	public void setCashslipsafedto(IDto cashslipsafedto) {
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}",this.cashslipsafedto,(CashSlipDto)cashslipsafedto);		
		final CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto = (CashSlipDto)cashslipsafedto;
		Runnable r = new Runnable() {
			@Override
		    public void run() {
		        // Inside the Runnable, cashslipsafedto is the method parameter, which hides the
		        // field. The event therefore reports the object that was passed in, even if the
		        // field has been reassigned before a queued Runnable runs.
		        pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
				log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ",old,cashslipsafedto);
		    }
		};
		/* defer notification until property change request is returned */
		if (fireAsync) {
			// With fireAsync set, the event is only queued. Listeners see the new value after this
			// call returns, not during it.
			queue.add(r);
		} else {
			// In synchronous mode, a listener that throws is logged and ignored. The field is
			// already updated, so the assignment is never rolled back and the caller never sees
			// the exception.
			try {
				r.run();
			} catch (Exception e) {
		    	log.warn("exception in notification ignored!",e);
			}
		}
		
	}

	/**
	 * Writes the slip through its service, then reloads it so the held copy reflects what was
	 * stored rather than what was sent. If update throws, no reload or notification happens and
	 * the held slip stays as it was.
	 */
	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipsafedto")).update((CashSlipDto)cashslipsafedto);
		// The slip passed in is reloaded, not the held one. The result replaces the field even if
		// a different slip was held before.
		CashSlipDto dto = (CashSlipDto)((IDTOService)dtoServices.get("cashslipsafedto")).reload((CashSlipDto)cashslipsafedto);
		setCashslipsafedto(dto);
	}
	/**
	 * Replaces the held slip with a fresh copy from the service and fires a change event. Edits
	 * made through the field setters above and not yet stored are discarded.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto)((IDTOService)dtoServices.get("cashslipsafedto")).reload((CashSlipDto)cashslipsafedto);
		setCashslipsafedto(dto);
	}
	/**
	 * Deletes through the service only. The held cashslipsafedto field is not cleared and no
	 * change event is fired.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipsafedto")).delete((CashSlipDto)cashslipsafedto);
	}

    /**
     * Returned as IDto without a copy. Changes made by the caller go into the held instance.
     */
    public IDto getCashpaymentmethod() {
        return cashpaymentmethod;
    }

    /**
     * Unlike the other getters, this one has no null guard. It requires cashpaymentmethod to be
     * set.
     */
    public String getCashpaymentmethodId() {
        return cashpaymentmethod.getId();
    }

    public String getCashpaymentmethodNum() {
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

    /**
     * Returns 0 when no payment method is held, the same as an ordering of 0.
     */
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

    /**
     * Returns 0.0 when no payment method is held, the same as a real lower limit of 0.
     */
    public double getCashpaymentmethodLowerLimit() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getLowerLimit();
        }
        return 0.0D;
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
        // Boolean.FALSE is unboxed to false. From here on, every flag getter reads false when no
        // payment method is held.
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

    /**
     * Collection changes go straight to the held payment method with no null guard. A payment
     * method must be set first. The argument must be an McustomerDto, otherwise the cast fails.
     */
    public void addToCashpaymentmethodCustomers(IDto customers) {
        cashpaymentmethod.addToCustomers((McustomerDto) customers);
    }

    public void removeFromCashpaymentmethodCustomers(IDto customers) {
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

    public boolean getCashpaymentmethodInout_count() {
        if (cashpaymentmethod != null){
            return cashpaymentmethod.getInout_count();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodInout_count(boolean inout_count) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setInout_count(inout_count);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodBill() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getBill();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodBill(boolean bill) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setBill(bill);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodForward() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getForward();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodForward(boolean forward) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setForward(forward);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodDeposit() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getDeposit();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodDeposit(boolean deposit) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setDeposit(deposit);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    /**
     * Returns null when no payment method is held. Enum callers must handle null.
     */
    public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getDsfinvPaymentType();
        }
        return null;
    }

    public void setCashpaymentmethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setDsfinvPaymentType(dsfinvPaymentType);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodSignaturePad() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getSignaturePad();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodSignaturePad(boolean signaturePad) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setSignaturePad(signaturePad);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public BillingMode getCashpaymentmethodBillingMode() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getBillingMode();
        }
        return null;
    }

    public void setCashpaymentmethodBillingMode(BillingMode billingMode) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setBillingMode(billingMode);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodGeldKarte() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getGeldKarte();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodGeldKarte(boolean geldKarte) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setGeldKarte(geldKarte);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodCheckonline() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getCheckonline();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodCheckonline(boolean checkonline) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setCheckonline(checkonline);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodPtDecision() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getPtDecision();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodPtDecision(boolean ptDecision) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setPtDecision(ptDecision);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    public boolean getCashpaymentmethodUsePin() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getUsePin();
        }
        return Boolean.FALSE;
    }

    public void setCashpaymentmethodUsePin(boolean usePin) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setUsePin(usePin);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

    /**
     * Requires a held payment method. The argument must be a CashDrawerSumDto.
     */
    public void addToCashpaymentmethodSums(IDto sums) {
        cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
    }

    public void removeFromCashpaymentmethodSums(IDto sums) {
        cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
    }

    /**
     * Requires a held payment method. The argument must be a CashDrawerSumInOutDto.
     */
    public void addToCashpaymentmethodSuminout(IDto suminout) {
        cashpaymentmethod.addToSuminout((CashDrawerSumInOutDto) suminout);
    }

    public void removeFromCashpaymentmethodSuminout(IDto suminout) {
        cashpaymentmethod.removeFromSuminout((CashDrawerSumInOutDto) suminout);
    }

    public String getCashpaymentmethodDkname() {
        if (cashpaymentmethod != null) {
            return cashpaymentmethod.getDkname();
        }
        return null;
    }

    public void setCashpaymentmethodDkname(String dkname) {
        if (cashpaymentmethod != null) {
            cashpaymentmethod.setDkname(dkname);
        } else {
            log.debug("cashpaymentmethodService is null!");
        }
    }

	/**
	 * Same swap-and-notify rule as setCashslipsafedto, applied to cashpaymentmethod. Old value is
	 * captured first. Events are queued when fireAsync is set. Listener exceptions are logged and
	 * ignored in synchronous mode.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug("firePropertyChange(\"cashpaymentmethod\",{},{}",this.cashpaymentmethod,(CashPaymentMethodDto)cashpaymentmethod);		
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto)cashpaymentmethod;
		Runnable r = new Runnable() {
			@Override
		    public void run() {
		        // cashpaymentmethod here is the parameter, not the field, so the event reports the
		        // object passed in.
		        pcs.firePropertyChange("cashpaymentmethod", old, cashpaymentmethod);
				log.debug("firePropertyChange(\"cashpaymentmethod\",{},{} - done ",old,cashpaymentmethod);
		    }
		};
		/* defer notification until property change request is returned */
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
		    	log.warn("exception in notification ignored!",e);
			}
		}
		
	}

	/**
	 * Update, then reload, then set, so that listeners see the stored state. A DtoServiceException
	 * from update leaves the held payment method unchanged.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashpaymentmethod")).update((CashPaymentMethodDto)cashpaymentmethod);
		CashPaymentMethodDto dto = (CashPaymentMethodDto)((IDTOService)dtoServices.get("cashpaymentmethod")).reload((CashPaymentMethodDto)cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/**
	 * Overwrites the held payment method with the reloaded one, dropping any unsaved field edits.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto)((IDTOService)dtoServices.get("cashpaymentmethod")).reload((CashPaymentMethodDto)cashpaymentmethod);
		setCashpaymentmethod(dto);
	}
	/**
	 * The held cashpaymentmethod is kept after deletion and no event is fired.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashpaymentmethod")).delete((CashPaymentMethodDto)cashpaymentmethod);
	}

    /**
     * Returned as IDto. Callers share the held instance.
     */
    public IDto getCashpaymentmethoddto() {
        return cashpaymentmethoddto;
    }

    /**
     * No null guard. It requires cashpaymentmethoddto to be set.
     */
    public String getCashpaymentmethoddtoId() {
        return cashpaymentmethoddto.getId();
    }

    public String getCashpaymentmethoddtoNum() {
        if (cashpaymentmethoddto != null) {
            return cashpaymentmethoddto.getNum();
        }
        return null;
    }

    public void setCashpaymentmethoddtoNum(String num) {
        if (cashpaymentmethoddto != null) {
            cashpaymentmethoddto.setNum(num);
        } else {
            log.debug("cashpaymentmethoddtoService is null!");
        }
    }

    public String getCashpaymentmethoddtoName() {
        if (cashpaymentmethoddto != null) {
            return cashpaymentmethoddto.getName();
        }
        return null;
    }

    public void setCashpaymentmethoddtoName(String name) {
        if (cashpaymentmethoddto != null) {
            cashpaymentmethoddto.setName(name);
        } else {
            log.debug("cashpaymentmethoddtoService is null!");
        }
    }

    public String getCashpaymentmethoddtoAbreviation() {
        if (cashpaymentmethoddto != null) {
            return cashpaymentmethoddto.getAbreviation();
        }
        return null;
    }

	
	/**************** CashPaymentMethodDto.abreviation ****************/

	public void setCashpaymentmethoddtoAbreviation(String abreviation) {
		// A scalar setter on an unset dto is dropped with just a debug line, so a value written
		// before the dto is set is lost.
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.imageName ****************/

	public String getCashpaymentmethoddtoImageName() {
		// A scalar getter returns a default (null, 0, 0.0 or false) when no dto is set, so callers
		// cannot tell an unset dto from a stored default.
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getImageName();
		}
		return null;
	}

	public void setCashpaymentmethoddtoImageName(String imageName) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.ordering ****************/

	public int getCashpaymentmethoddtoOrdering() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOrdering();
		}
		return 0;
	}

	public void setCashpaymentmethoddtoOrdering(int ordering) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.lowerLimit ****************/

	public double getCashpaymentmethoddtoLowerLimit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}
		return 0.0;
	}

	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.needsDrawer ****************/

	public boolean getCashpaymentmethoddtoNeedsDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}
		// Boolean.FALSE is unboxed to the primitive false here.
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.openDrawer ****************/

	public boolean getCashpaymentmethoddtoOpenDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoOpenDrawer(boolean openDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setOpenDrawer(openDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.useCashRecycler ****************/

	public boolean getCashpaymentmethoddtoUseCashRecycler() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUseCashRecycler();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUseCashRecycler(boolean useCashRecycler) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUseCashRecycler(useCashRecycler);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.paymentTerminal ****************/

	public boolean getCashpaymentmethoddtoPaymentTerminal() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPaymentTerminal();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPaymentTerminal(boolean paymentTerminal) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPaymentTerminal(paymentTerminal);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.epayGiftcards ****************/

	public boolean getCashpaymentmethoddtoEpayGiftcards() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getEpayGiftcards();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoEpayGiftcards(boolean epayGiftcards) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setEpayGiftcards(epayGiftcards);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.customers ****************/

	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		// No null check here, unlike the scalar setters. Calling this before a payment method is
		// set throws NullPointerException, and an argument that is not an McustomerDto throws
		// ClassCastException.
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}

	/**************** CashPaymentMethodDto.changeA ****************/

	public boolean getCashpaymentmethoddtoChangeA() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getChangeA();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoChangeA(boolean changeA) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setChangeA(changeA);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.closing_show ****************/

	public boolean getCashpaymentmethoddtoClosing_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_show(boolean closing_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_show(closing_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.closing_count ****************/

	public boolean getCashpaymentmethoddtoClosing_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getClosing_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoClosing_count(boolean closing_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setClosing_count(closing_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.inout_show ****************/

	public boolean getCashpaymentmethoddtoInout_show() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_show();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_show(boolean inout_show) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_show(inout_show);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.inout_count ****************/

	public boolean getCashpaymentmethoddtoInout_count() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getInout_count();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoInout_count(boolean inout_count) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setInout_count(inout_count);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.bill ****************/

	public boolean getCashpaymentmethoddtoBill() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBill();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoBill(boolean bill) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBill(bill);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.forward ****************/

	public boolean getCashpaymentmethoddtoForward() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getForward();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoForward(boolean forward) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setForward(forward);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.deposit ****************/

	public boolean getCashpaymentmethoddtoDeposit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoDeposit(boolean deposit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.dsfinvPaymentType ****************/

	public DSFinV_PaymentTypes getCashpaymentmethoddtoDsfinvPaymentType() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDsfinvPaymentType();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.signaturePad ****************/

	public boolean getCashpaymentmethoddtoSignaturePad() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoSignaturePad(boolean signaturePad) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.billingMode ****************/

	public BillingMode getCashpaymentmethoddtoBillingMode() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBillingMode();
		}
		return null;
	}

	public void setCashpaymentmethoddtoBillingMode(BillingMode billingMode) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.geldKarte ****************/

	public boolean getCashpaymentmethoddtoGeldKarte() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getGeldKarte();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoGeldKarte(boolean geldKarte) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.checkonline ****************/

	public boolean getCashpaymentmethoddtoCheckonline() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getCheckonline();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoCheckonline(boolean checkonline) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.ptDecision ****************/

	public boolean getCashpaymentmethoddtoPtDecision() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPtDecision();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPtDecision(boolean ptDecision) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.usePin ****************/

	public boolean getCashpaymentmethoddtoUsePin() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUsePin();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUsePin(boolean usePin) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**************** CashPaymentMethodDto.sums ****************/

	public void addToCashpaymentmethoddtoSums(IDto sums) {
		// Needs a payment method to be set, and the argument must be a CashDrawerSumDto, otherwise
		// this throws.
		cashpaymentmethoddto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.removeFromSums((CashDrawerSumDto) sums);
	}

	/**************** CashPaymentMethodDto.suminout ****************/

	public void addToCashpaymentmethoddtoSuminout(IDto suminout) {
		// Needs a payment method to be set, and the argument must be a CashDrawerSumInOutDto,
		// otherwise this throws.
		cashpaymentmethoddto.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	/**************** CashPaymentMethodDto.dkname ****************/

	public String getCashpaymentmethoddtoDkname() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDkname();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDkname(String dkname) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}


	/**************** CashPaymentMethodDto ****************/

	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {
		// Unlike the currency, replacing the payment method never sends a state machine event,
		// only the property change.
		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}",
			this.cashpaymentmethoddto, (CashPaymentMethodDto) cashpaymentmethoddto);
		// old must be captured before the assignment below. Reading this.cashpaymentmethoddto
		// after it would report the new dto as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			public void run() {
				// Here cashpaymentmethoddto is the parameter, so each notification reports the
				// value of its own call.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{} - done ",
					old, cashpaymentmethoddto);
			}
		};
		// With fireAsync the change is only queued. The field is already updated, so readers can
		// see the new dto before any listener is told.
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			// Listener exceptions are logged and dropped. The field keeps the new value either
			// way, so a failing listener cannot undo the change.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/******************* CashPaymentMethodDto *********************/
	
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).update((CashPaymentMethodDto) cashpaymentmethoddto);
		// After saving, the dto is read back and installed through the setter. The held copy and
		// the listeners then get the reloaded state rather than the argument passed in.
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}
	
	/**
	 * Replaces the held dto with the reloaded one and notifies listeners, even if nothing changed.
	 */
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}
	
	/**
	 * Only deletes through the service. The held dto stays in place and no change is fired.
	 */
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>)dtoServices.get("cashpaymentmethoddto")).delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}
	

	/**************** CurrencyTbl ****************/

	public IDto getCurrencytbl() {
		// Returns the held dto itself, so changes made through it bypass the property change.
		return currencytbl;
	}

	/**************** CurrencyTbl.id ****************/

	public String getCurrencytblId() {
		// Unlike getCurrencytblName, this throws NullPointerException when no currency is set.
		return currencytbl.getId();
	}

	/**************** CurrencyTbl.name ****************/

	public String getCurrencytblName() {
		if ( currencytbl != null) {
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

	/**************** CurrencyTbl.symbol ****************/

	public String getCurrencytblSymbol() {
		if ( currencytbl != null) {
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

	/**************** CurrencyTbl.stores ****************/

	public void addToCurrencytblStores(IDto stores) {
		// Needs a currency to be set, and the argument must be an MstoreDto, otherwise this
		// throws.
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}


	/**************** CurrencyTbl ****************/

	public void setCurrencytbl(IDto currencytbl) {
		// Raises onCurrencySelection only when a state machine is attached and the currency
		// actually changes: from null to a value, from a value to null, or to a dto that is not
		// equal to the held one. Setting null over null, or a dto equal to the held one, sends no
		// event.
		if( statemachine != null && 
				( this.currencytbl != null || currencytbl != null ) &&
				( this.currencytbl == null || ! this.currencytbl.equals( (CurrencyDto) currencytbl)
					)
		  ) {
			// The event is raised before the new value is stored, so this.currencytbl still holds
			// the previous currency when processEvent is called.
			statemachine.processEvent(statemachine, 
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		}
		// This log line runs whether or not the event above was raised.
		log.debug("firePropertyChange(\"currencytbl\",{},{}",
			this.currencytbl, (CurrencyDto) currencytbl);
		final CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			public void run() {
				// Here currencytbl is the method parameter, not the field. The notification
				// carries the value passed to this call, even if the field has been set again
				// before a queued runnable runs.
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{} - done ",
					old, currencytbl);
			}
		};
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	/******************* CurrencyTbl *********************/
	
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		// This goes through setCurrencytbl, so a reloaded currency that is not equal to the held
		// one also raises onCurrencySelection.
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}
	
	/**
	 * Goes through setCurrencytbl, so the selection event follows the same equality rule as a
	 * direct set.
	 */
	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}
	
	/**
	 * Only deletes through the service. The held currency is kept, and neither an event nor a
	 * property change is raised.
	 */
	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>)dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}
	

	/**************** CashDrawerSumDto ****************/

	public IDto getCashdrawersumdto() {
		// Returns the held dto itself. Changes made through it fire no property change.
		return cashdrawersumdto;
	}

	/**************** CashDrawerSumDto.id ****************/

	public String getCashdrawersumdtoId() {
		// Throws NullPointerException when no drawer sum is set. Check getCashdrawersumdto first.
		return cashdrawersumdto.getId();
	}

	/**************** CashDrawerSumDto.drawer ****************/

	public void setCashdrawersumdtoDrawer(IDto drawer) {
		// Needs a drawer sum to be set. The argument must be a CashDrawerCurrencyDto.
		cashdrawersumdto.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	/**************** CashDrawerSumDto.method ****************/

	public void setCashdrawersumdtoMethod(IDto method) {
		// Needs a drawer sum to be set. The argument must be a CashPaymentMethodDto. This does not
		// change the payment method held by this class.
		cashdrawersumdto.setMethod((CashPaymentMethodDto) method);
	}

	/**************** CashDrawerSumDto.name ****************/

	public String getCashdrawersumdtoName() {
		if ( cashdrawersumdto != null) {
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

	/**************** CashDrawerSumDto.ordering ****************/

	public int getCashdrawersumdtoOrdering() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersumdtoOrdering(int ordering) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.amount ****************/

	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
		// The 0.0 for an unset dto is boxed to a Double. When a dto is set, its own value is
		// passed through as it is.
		return 0.0;
	}

	public void setCashdrawersumdtoAmount(Double amount) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.payments ****************/

	public void addToCashdrawersumdtoPayments(IDto payments) {
		// Needs a drawer sum to be set, and the argument must be a CashPaymentDto.
		cashdrawersumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.removeFromPayments((CashPaymentDto) payments);
	}

	/**************** CashDrawerSumDto.locked ****************/

	public boolean getCashdrawersumdtoLocked() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**************** CashDrawerSumDto.difference ****************/

	public void setCashdrawersumdtoDifference(IDto difference) {
		// Needs a drawer sum to be set, and the argument must be a CashPaymentDto.
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}


	/**************** CashDrawerSumDto ****************/

	public void setCashdrawersumdto(IDto cashdrawersumdto) {
		// Unlike the currency, replacing the drawer sum never sends a state machine event, only
		// the property change.
		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}",
			this.cashdrawersumdto, (CashDrawerSumDto) cashdrawersumdto);
		final CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			public void run() {
				// Here cashdrawersumdto is the parameter, so each notification reports the value
				// of its own call.
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{} - done ",
					old, cashdrawersumdto);
			}
		};
		if ( fireAsync ) {
			queue.add(r);
		}
		else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * Writes the sum through its service, then reloads it, so that the instance handed to
	 * setCashdrawersumdto reflects what the service holds after the update. The argument must be a
	 * CashDrawerSumDto or the cast throws.
	 */
	public void updateCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		// we delegate the update
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.update((CashDrawerSumDto) cashdrawersumdto);
		// Reassigning the parameter drops the caller's instance; only the reloaded one is stored.
		// Skipping the reload would store the pre-update copy.
		cashdrawersumdto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		// Runs only when both service calls succeed. A DtoServiceException from update or reload
		// leaves the previously set sum in place.
		setCashdrawersumdto(cashdrawersumdto);
	}
	/**
	 * Replaces the held sum with a fresh copy from the service, discarding any unsaved changes on
	 * the passed instance.
	 */
	public void reloadCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		cashdrawersumdto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(cashdrawersumdto);
	}

	/**
	 * Deletes through the service only. The sum set earlier through setCashdrawersumdto is not
	 * cleared here, so it may still refer to the deleted record.
	 */
	public void deleteCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.delete((CashDrawerSumDto) cashdrawersumdto);
	}

	/**
	 * Returns the slip itself, or null when none is held. Changes made on the returned object act
	 * on the same instance the accessors below use.
	 */
	public IDto getCashslippayed() {
		return cashslippayed;
	}

	/**
	 * Unlike the field accessors, this has no null guard. Calling it without a held slip throws
	 * NullPointerException.
	 */
	public String getCashslippayedId() {
		return cashslippayed.getId();
	}

	public String getCashslippayedCurrentDay() {
		if (cashslippayed != null) {
			return cashslippayed.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslippayedCurrentDay(String currentDay) {
		if (cashslippayed != null) {
			cashslippayed.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Joda treats a null instant as the current time. So if the slip is present but its date is
	 * null, this returns "now" rather than null. Only a missing slip yields null.
	 */
	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			return new DateTime(cashslippayed.getNow());
		} else {
			return null;
		}
	}

	/**
	 * The null guard covers the slip, not the argument. Passing a null DateTime while a slip is
	 * held throws NullPointerException.
	 */
	public void setCashslippayedNow(DateTime now) {
		if (cashslippayed != null) {
			cashslippayed.setNow(now.toDate());
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public String getCashslippayedCashier() {
		if (cashslippayed != null) {
			return cashslippayed.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * Setters in this class silently discard the value when no slip is held, logging only at debug
	 * level. A write before a slip is present is therefore lost without an error.
	 */
	public void setCashslippayedCashier(String cashier) {
		if (cashslippayed != null) {
			cashslippayed.setCashier(cashier);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Boxed getters return 0.0 for a missing slip, but pass through whatever the slip returns,
	 * which may be null. So a caller cannot tell "no slip" from a stored zero, and must still
	 * handle null when a slip exists.
	 */
	public Double getCashslippayedTotal() {
		if (cashslippayed != null) {
			return cashslippayed.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTotal(Double total) {
		if (cashslippayed != null) {
			cashslippayed.setTotal(total);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Primitive getters such as weight, serial, receipt, transfer state and the booleans return 0
	 * or false when no slip is held. That is the same value as a real zero or false on the slip.
	 */
	public double getCashslippayedWeight() {
		if (cashslippayed != null) {
			return cashslippayed.getWeight();
		} else {
			return 0.0;
		}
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
		} else {
			return 0L;
		}
	}

	public void setCashslippayedSerial(long serial) {
		if (cashslippayed != null) {
			cashslippayed.setSerial(serial);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false for the primitive return type.
	 */
	public boolean getCashslippayedPayed() {
		if (cashslippayed != null) {
			return cashslippayed.getPayed();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedRebate(Double rebate) {
		if (cashslippayed != null) {
			cashslippayed.setRebate(rebate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The relation methods below have no null guard. They need a held slip, or they throw
	 * NullPointerException. The argument must be the DTO type named in the cast, or they throw
	 * ClassCastException.
	 */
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

	/**
	 * Customer, register and drawer are single references, so each call replaces the previous one.
	 * Positions, passedon, payments and taxes are lists changed one element at a time.
	 */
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
		} else {
			return null;
		}
	}

	public void setCashslippayedTaxDate(Date taxDate) {
		if (cashslippayed != null) {
			cashslippayed.setTaxDate(taxDate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns null for a missing slip, so callers comparing states must handle null.
	 */
	public CashSlipState getCashslippayedStatus() {
		if (cashslippayed != null) {
			return cashslippayed.getStatus();
		} else {
			return null;
		}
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
		} else {
			return 0;
		}
	}

	public void setCashslippayedReceipt(int receipt) {
		if (cashslippayed != null) {
			cashslippayed.setReceipt(receipt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, the same as a transfer state of 0 on a real slip.
	 */
	public int getCashslippayedTransferState() {
		if (cashslippayed != null) {
			return cashslippayed.getTransferState();
		} else {
			return 0;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return null;
		}
	}

	public void setCashslippayedExtClass(String extClass) {
		if (cashslippayed != null) {
			cashslippayed.setExtClass(extClass);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The slip carries five tax slots, numbered 1 to 5, each with a rate and the Sum, Tax, Net and
	 * Tot amounts. The rate is a primitive double; the amounts are boxed and follow the 0.0
	 * fallback rule described above. A change to one slot's accessors usually has to be repeated
	 * for the other four.
	 */
	public double getCashslippayedTaxRate_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_1(double taxRate_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_1();
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_2(double taxRate_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * In slots 2 to 5 the Sum accessors come before Tax, unlike slot 1; only the order differs.
	 */
	public Double getCashslippayedTaxSum_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_2(Double taxSum_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_2(Double taxTax_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_2(Double taxNet_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_2(Double taxTot_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_3(double taxRate_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_3(Double taxSum_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_3(Double taxTax_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_3(Double taxNet_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_3(Double taxTot_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_4(double taxRate_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_4(Double taxSum_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_4(Double taxTax_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_4(Double taxNet_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_4(Double taxTot_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_5(double taxRate_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_5(Double taxSum_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_5(Double taxTax_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_5(Double taxNet_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_5(Double taxTot_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * These slip-level TaxTax and TaxNet values are stored separately from the five slots. Setting
	 * a slot does not update them here.
	 */
	public Double getCashslippayedTaxTax() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax(Double taxTax) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax(taxTax);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet(Double taxNet) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet(taxNet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedNetSum() {
		if (cashslippayed != null) {
			return cashslippayed.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedNetSum(Double netSum) {
		if (cashslippayed != null) {
			cashslippayed.setNetSum(netSum);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedSales() {
		if (cashslippayed != null) {
			return cashslippayed.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedSales(Double sales) {
		if (cashslippayed != null) {
			cashslippayed.setSales(sales);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedClaims() {
		if (cashslippayed != null) {
			return cashslippayed.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedClaims(Double claims) {
		if (cashslippayed != null) {
			cashslippayed.setClaims(claims);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedPostponed() {
		if (cashslippayed != null) {
			return cashslippayed.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedPostponed(Double postponed) {
		if (cashslippayed != null) {
			cashslippayed.setPostponed(postponed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Read-only in this class: no matching setter exists, so the score can only change on the slip
	 * object itself.
	 */
	public int getCashslippayedScore() {
		if (cashslippayed != null) {
			return cashslippayed.getScore();
		} else {
			return 0;
		}
	}

	// cashslippayed logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * score
	 * 
	 * 
	 */
	public void setCashslippayedScore(int score) {
		// With no slip selected, the value is logged at debug level and dropped. All the guarded
		// setters below behave the same way.
		if (this.cashslippayed != null) {
			this.cashslippayed.setScore(score);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * updcnt
	 * 
	 * 
	 */
	public int getCashslippayedUpdcnt() {
		// Returns 0 when no slip is selected. The guarded getters return null, 0, 0.0 or false in
		// the same case, so callers cannot tell "unset" from a real zero.
		if (this.cashslippayed != null) {
			return this.cashslippayed.getUpdcnt();
			
		}
		return 0;
	}
	
	/**
	 * updcnt
	 * 
	 * 
	 */
	public void setCashslippayedUpdcnt(int updcnt) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_1
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_1() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_1();
			
		}
		return null;
	}
	
	/**
	 * payMeth_1
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_1(String payMeth_1) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_1
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_1() {
		// Returns 0.0 only when no slip is selected. Otherwise the slip's own value is passed
		// through, whatever it holds.
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_1();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_1
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_1(Double payTot_1) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_2
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_2() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_2();
			
		}
		return null;
	}
	
	/**
	 * payMeth_2
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_2(String payMeth_2) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_2
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_2() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_2();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_2
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_2(Double payTot_2) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payMeth_3
	 * 
	 * 
	 */
	public String getCashslippayedPayMeth_3() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayMeth_3();
			
		}
		return null;
	}
	
	/**
	 * payMeth_3
	 * 
	 * 
	 */
	public void setCashslippayedPayMeth_3(String payMeth_3) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payTot_3
	 * 
	 * 
	 */
	public Double getCashslippayedPayTot_3() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayTot_3();
			
		}
		return 0.0d;
	}
	
	/**
	 * payTot_3
	 * 
	 * 
	 */
	public void setCashslippayedPayTot_3(Double payTot_3) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * payRet
	 * 
	 * 
	 */
	public Double getCashslippayedPayRet() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getPayRet();
			
		}
		return 0.0d;
	}
	
	/**
	 * payRet
	 * 
	 * 
	 */
	public void setCashslippayedPayRet(Double payRet) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setPayRet(payRet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * signature
	 * 
	 * 
	 */
	public String getCashslippayedSignature() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSignature();
			
		}
		return null;
	}
	
	/**
	 * signature
	 * 
	 * 
	 */
	public void setCashslippayedSignature(String signature) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSignature(signature);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * archiveId
	 * 
	 * 
	 */
	public String getCashslippayedArchiveId() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getArchiveId();
			
		}
		return null;
	}
	
	/**
	 * archiveId
	 * 
	 * 
	 */
	public void setCashslippayedArchiveId(String archiveId) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setArchiveId(archiveId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * barcode
	 * 
	 * 
	 */
	public String getCashslippayedBarcode() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getBarcode();
			
		}
		return null;
	}
	
	/**
	 * barcode
	 * 
	 * 
	 */
	public void setCashslippayedBarcode(String barcode) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setBarcode(barcode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdId
	 * 
	 * 
	 */
	public String getCashslippayedSdId() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdId();
			
		}
		return null;
	}
	
	/**
	 * sdId
	 * 
	 * 
	 */
	public void setCashslippayedSdId(String sdId) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdId(sdId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdCode
	 * 
	 * 
	 */
	public String getCashslippayedSdCode() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdCode();
			
		}
		return null;
	}
	
	/**
	 * sdCode
	 * 
	 * 
	 */
	public void setCashslippayedSdCode(String sdCode) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdCode(sdCode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdCounter
	 * 
	 * 
	 */
	public String getCashslippayedSdCounter() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdCounter();
			
		}
		return null;
	}
	
	/**
	 * sdCounter
	 * 
	 * 
	 */
	public void setCashslippayedSdCounter(String sdCounter) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdData
	 * 
	 * 
	 */
	public String getCashslippayedSdData() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdData();
			
		}
		return null;
	}
	
	/**
	 * sdData
	 * 
	 * 
	 */
	public void setCashslippayedSdData(String sdData) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdData(sdData);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * timestampStartUnixTime
	 * 
	 * 
	 */
	public long getCashslippayedTimestampStartUnixTime() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getTimestampStartUnixTime();
			
		}
		return 0l;
	}
	
	/**
	 * timestampStartUnixTime
	 * 
	 * 
	 */
	public void setCashslippayedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * timestampEndUnixTime
	 * 
	 * 
	 */
	public long getCashslippayedTimestampEndUnixTime() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getTimestampEndUnixTime();
			
		}
		return 0l;
	}
	
	/**
	 * timestampEndUnixTime
	 * 
	 * 
	 */
	public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * sdQr
	 * 
	 * 
	 */
	public String getCashslippayedSdQr() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getSdQr();
			
		}
		return null;
	}
	
	/**
	 * sdQr
	 * 
	 * 
	 */
	public void setCashslippayedSdQr(String sdQr) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setSdQr(sdQr);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * statusIndex
	 * 
	 * 
	 */
	public int getCashslippayedStatusIndex() {
		if (this.cashslippayed != null) {
			return this.cashslippayed.getStatusIndex();
			
		}
		return 0;
	}
	
	/**
	 * statusIndex
	 * 
	 * 
	 */
	public void setCashslippayedStatusIndex(int statusIndex) {
		if (this.cashslippayed != null) {
			this.cashslippayed.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	// entity services
	/**
	 *	cashslippayed
	 * 
	 * 
	 */
	public void setCashslippayed(IDto cashslippayed) {
		// The "onSlipSelection" trigger fires only when a state machine is attached and the slip
		// really changes: not null to null, and not a replacement that equals the current one.
		// Going from a slip to null does fire, because equals(null) is false by the Java contract.
		if (this.statemachine != null && (this.cashslippayed != null || cashslippayed != null) 
		&& (this.cashslippayed == null || !this.cashslippayed.equals((CashSlipDto) cashslippayed))) {
			// The trigger is sent before the field is reassigned, so anything it runs
			// synchronously still reads the previous slip here.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
		}
		log.debug("firePropertyChange(\"cashslippayed\",{},{}", this.cashslippayed, (CashSlipDto) cashslippayed);
		// The old value is captured before the swap so the listener gets the real before and after
		// pair, even when the runnable runs later from the queue.
		final CashSlipDto old = this.cashslippayed;
		// The cast throws ClassCastException for any IDto that is not a CashSlipDto, and it does
		// so after the trigger above has already been sent.
		this.cashslippayed = (CashSlipDto) cashslippayed;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ", old, cashslippayed);
			}
		};
		// In async mode, listener exceptions surface wherever the queue is drained. In sync mode
		// they are logged and swallowed, so a failing listener never undoes the assignment.
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The service is looked up by the property name, so a missing "cashslippayed" entry gives a
	 * NullPointerException. The dto is reloaded after the update and set again, so the held slip
	 * matches what the service returns, for example a changed updcnt. That setter call may fire
	 * "onSlipSelection" again if the reloaded slip is not equal to the one held.
	 */
	public void updateCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslippayed")).update((CashSlipDto) cashslippayed);
		CashSlipDto dto =  (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslippayed")).reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}
	
	/**
	 * This replaces the held slip with the service's copy, going through the setter so the trigger
	 * and listeners run as for any other selection.
	 */
	public void reloadCashslippayed(IDto cashslippayed) throws DtoServiceException {
		CashSlipDto dto =  (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslippayed")).reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}
	
	/**
	 * Deleting does not clear the held slip. Call setCashslippayed(null) to drop it.
	 */
	public void deleteCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslippayed")).delete((CashSlipDto) cashslippayed);
	}
	
	// cashdrawerinout logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawerinout
	 * 
	 * 
	 */
	public IDto getCashdrawerinout(){
		return cashdrawerinout;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawerinoutId() {
		// Unlike the guarded getters, this throws NullPointerException when no booking is
		// selected. The same holds for the drawer setter and the currency add/remove methods
		// below.
		return this.cashdrawerinout.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawerinoutDrawer(IDto drawer) {
		this.cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * inouttime
	 * 
	 * 
	 */
	public DateTime getCashdrawerinoutInouttime() {
		// If the stored time itself is null, Joda's DateTime constructor yields the current
		// instant rather than null. Only a missing booking gives null.
		if (this.cashdrawerinout != null) {
			return new DateTime(this.cashdrawerinout.getInouttime());
			
		}
		return null;
	}
	
	/**
	 * inouttime
	 * 
	 * 
	 */
	public void setCashdrawerinoutInouttime(DateTime inouttime) {
		if (this.cashdrawerinout != null) {
			// A null argument throws NullPointerException here. It is not logged and dropped like
			// a missing booking.
			this.cashdrawerinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * finished
	 * 
	 * 
	 */
	public boolean getCashdrawerinoutFinished() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getFinished();
			
		}
		// Boolean.FALSE is auto-unboxed to false for the primitive return type.
		return Boolean.FALSE;
	}
	
	/**
	 * finished
	 * 
	 * 
	 */
	public void setCashdrawerinoutFinished(boolean finished) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setFinished(finished);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * amount
	 * 
	 * 
	 */
	public int getCashdrawerinoutAmount() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getAmount();
			
		}
		return 0;
	}
	
	/**
	 * amount
	 * 
	 * 
	 */
	public void setCashdrawerinoutAmount(int amount) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setAmount(amount);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * The argument is cast to CashDrawerInOutCurrencyDto, so any other IDto throws
	 * ClassCastException.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies){
		this.cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}
	
	public void removeFromCashdrawerinoutCurrencies(IDto currencies){
		this.cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}
	
	// entity services
	/**
	 *	cashdrawerinout
	 * 
	 * 
	 */
	public void setCashdrawerinout(IDto cashdrawerinout) {
		// No state machine trigger is sent for this entity. Only property change listeners are
		// told about the swap.
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}", this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinout", old, cashdrawerinout);
				log.debug("firePropertyChange(\"cashdrawerinout\",{},{} - done ", old, cashdrawerinout);
			}
		};
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload and set, so the held booking reflects the service's state and listeners
	 * see the new instance.
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinout")).update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto =  (CashDrawerInOutDto) ((IDTOService) this.dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	
	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto =  (CashDrawerInOutDto) ((IDTOService) this.dtoServices.get("cashdrawerinout")).reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}
	
	/**
	 * Deleting does not clear the held booking.
	 */
	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinout")).delete((CashDrawerInOutDto) cashdrawerinout);
	}
	
	// cashdrawerinoutcurrency logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawerinoutcurrency
	 * 
	 * 
	 */
	public IDto getCashdrawerinoutcurrency(){
		return cashdrawerinoutcurrency;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawerinoutcurrencyId() {
		// Throws NullPointerException when no per-currency booking is selected. The same holds for
		// the setters and the add/remove methods that follow.
		return this.cashdrawerinoutcurrency.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		// The drawer of a per-currency booking is an in/out booking, not a drawer day. This
		// mirrors how the coin line's drawer is a per-currency booking.
		this.cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	/**
	 * currency
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		this.cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins){
		this.cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}
	
	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins){
		this.cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}
	

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills){
		this.cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}
	
	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills){
		this.cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}
	

	public void addToCashdrawerinoutcurrencySums(IDto sums){
		this.cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}
	
	public void removeFromCashdrawerinoutcurrencySums(IDto sums){
		this.cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}
	
	// entity services
	/**
	 *	cashdrawerinoutcurrency
	 * 
	 * 
	 */
	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		// Like the in/out booking, this sends no trigger, only a property change.
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency", old, cashdrawerinoutcurrency);
				log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{} - done ", old, cashdrawerinoutcurrency);
			}
		};
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, then reload and set, so the held entity matches the service and listeners fire.
	 */
	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto =  (CashDrawerInOutCurrencyDto) ((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	
	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto =  (CashDrawerInOutCurrencyDto) ((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}
	
	/**
	 * Deleting does not clear the held entity.
	 */
	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawerinoutcurrency")).delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}
	
	// cashdrawercoininout logic---------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * cashdrawercoininout
	 * 
	 * 
	 */
	public IDto getCashdrawercoininout(){
		return cashdrawercoininout;
	}

	/**
	 * id
	 * 
	 * 
	 */
	public String getCashdrawercoininoutId() {
		// Throws NullPointerException when no coin line is selected, as does the drawer setter
		// below.
		return this.cashdrawercoininout.getId();
	}	
	/**
	 * drawer
	 * 
	 * 
	 */
	public void setCashdrawercoininoutDrawer(IDto drawer) {
		this.cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * name
	 * 
	 * 
	 */
	public String getCashdrawercoininoutName() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getName();
			
		}
		return null;
	}
	
	/**
	 * name
	 * 
	 * 
	 */
	public void setCashdrawercoininoutName(String name) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setName(name);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * factor
	 * 
	 * 
	 */
	public double getCashdrawercoininoutFactor() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getFactor();
			
		}
		// Returns 0.0 when no coin line is selected. Callers multiplying by this factor then get 0
		// rather than an error.
		return 0.0d;
	}
	
	/**
	 * factor
	 * 
	 * 
	 */
	public void setCashdrawercoininoutFactor(double factor) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setFactor(factor);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * ordering
	 * 
	 * 
	 */
	public int getCashdrawercoininoutOrdering() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getOrdering();
			
		}
		return 0;
	}
	
	/**
	 * ordering
	 * 
	 * 
	 */
	public void setCashdrawercoininoutOrdering(int ordering) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * amount
	 * 
	 * 
	 */
	public int getCashdrawercoininoutAmount() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getAmount();
			
		}
		return 0;
	}
	
	/**
	 * amount
	 * 
	 * 
	 */
	public void setCashdrawercoininoutAmount(int amount) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setAmount(amount);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	// entity services
	/**
	 *	cashdrawercoininout
	 * 
	 * 
	 */
	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		// The "onCoinInOutSelection" trigger uses the same rule as the slip: only with an attached
		// state machine and on a real change, including a change to null. It is sent before the
		// field changes.
		if (this.statemachine != null && (this.cashdrawercoininout != null || cashdrawercoininout != null) 
		&& (this.cashdrawercoininout == null || !this.cashdrawercoininout.equals((CashDrawerCoinInOutDto) cashdrawercoininout))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinInOutSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}", this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		// Non-CashDrawerCoinInOutDto input throws ClassCastException after the trigger has gone
		// out.
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout", old, cashdrawercoininout);
				log.debug("firePropertyChange(\"cashdrawercoininout\",{},{} - done ", old, cashdrawercoininout);
			}
		};
		// In sync mode listener exceptions are logged and ignored. In async mode they surface
		// where the queue is drained.
		if (fireAsync){
			queue.add(r);
		}else{
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * After update and reload, the setter may send "onCoinInOutSelection" again if the reloaded
	 * coin line is not equal to the held one.
	 */
	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashdrawercoininout")).update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto =  (CashDrawerCoinInOutDto) ((IDTOService) this.dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawercoininout(final IDto cashdrawercoininout) throws DtoServiceException {
    // The reloaded instance replaces the held one through the setter, so listeners are notified
    // just as for a user selection.
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto)cashdrawercoininout);
    setCashdrawercoininout(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawercoininout(final IDto cashdrawercoininout) throws DtoServiceException {
    ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).delete((CashDrawerCoinInOutDto)cashdrawercoininout);
  }
  
  public IDto getCashdrawerbillinout() {
    return cashdrawerbillinout;
  }
  
  /**
   * Requires a current selection. This accessor has no null check, so it throws when nothing is
   * selected, unlike the name, factor, ordering and amount accessors.
   */
  public String getCashdrawerbillinoutId() {
    return cashdrawerbillinout.getId();
  }
  
  /**
   * Requires a current selection. The argument must be a CashDrawerInOutCurrencyDto, or the cast
   * throws ClassCastException.
   */
  public void setCashdrawerbillinoutDrawer(final IDto drawer) {
    cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
  }
  
  /**
   * With no selection this returns null, so callers cannot tell an unnamed DTO from no selection
   * at all.
   */
  public String getCashdrawerbillinoutName() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getName();
    }
    else {
    	return null;
    }
  }
  
  /**
   * With no selection the value is dropped and only a debug line is written; no exception reaches
   * the caller.
   */
  public void setCashdrawerbillinoutName(final String name) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setName(name);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, the same value a DTO with a zero factor would give.
   */
  public double getCashdrawerbillinoutFactor() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getFactor();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutFactor(final double factor) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setFactor(factor);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, indistinguishable from a real ordering of 0.
   */
  public int getCashdrawerbillinoutOrdering() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getOrdering();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutOrdering(final int ordering) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setOrdering(ordering);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, indistinguishable from an amount of 0.
   */
  public int getCashdrawerbillinoutAmount() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getAmount();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutAmount(final int amount) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setAmount(amount);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  public void setCashdrawerbillinout(final IDto cashdrawerbillinout) {
    // The selection trigger goes to the state machine only when one is attached and the selection
    // really changes: from null to a DTO, or from a DTO to anything it does not equal. Setting
    // null over null, or an equal DTO again, sends no "onBillInOutSelection". The event is
    // processed before the field is assigned, so handlers running inside it still read the
    // previous selection through the getters.
    if(statemachine != null && ((this.cashdrawerbillinout != null) || (cashdrawerbillinout!=null)) && (this.cashdrawerbillinout == null || !this.cashdrawerbillinout.equals((CashDrawerBillInOutDto) cashdrawerbillinout))) {
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillInOutSelection"));
    }
    log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}",this.cashdrawerbillinout,(CashDrawerBillInOutDto) cashdrawerbillinout);
    // The previous value is captured before the field is overwritten, so listeners receive both
    // old and new values.
    final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
    	this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
    // The notification is wrapped in a Runnable so the same work can either run now or be queued,
    // depending on fireAsync.
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawerbillinout", old, cashdrawerbillinout);
        log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{} - done ",old,cashdrawerbillinout);
      }
    };
    // With fireAsync the listeners run later, from the queue, and the caller returns before they
    // have seen the change. Exceptions from that run are not caught in this method.
    if (fireAsync) {
      queue.add(r);
    } else {
      // On the synchronous path a failing listener is logged and swallowed, so a bad listener
      // never aborts the setter; the field keeps the new value either way.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).update((CashDrawerBillInOutDto)cashdrawerbillinout);
    // After the update the DTO is reloaded from the service and passed through the setter. This
    // makes the held value reflect the stored state, and it fires the selection trigger and
    // property change as for any other selection.
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto)cashdrawerbillinout);
    setCashdrawerbillinout(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    // The passed DTO is only used to identify what to reload. The held value becomes the returned
    // instance, which may be a different object.
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto)cashdrawerbillinout);
    setCashdrawerbillinout(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).delete((CashDrawerBillInOutDto)cashdrawerbillinout);
  }
  
  public IDto getCashdrawerclosedto() {
    return cashdrawerclosedto;
  }
  
  /**
   * Requires a current close DTO; there is no null check here.
   */
  public String getCashdrawerclosedtoId() {
    return cashdrawerclosedto.getId();
  }
  
  /**
   * The drawer of a close DTO is a CashDrawerDayDto. Any other type fails the cast.
   */
  public void setCashdrawerclosedtoDrawer(final IDto drawer) {
    cashdrawerclosedto.setDrawer((CashDrawerDayDto)drawer);
  }
  
  /**
   * The stored Date is wrapped in a new Joda DateTime each call. If the DTO holds no closing time,
   * Joda treats the null as "now", so the current time is returned rather than null.
   */
  public DateTime getCashdrawerclosedtoClosingtime() {
    if (cashdrawerclosedto != null) {
    	return new DateTime(this.cashdrawerclosedto.getClosingtime());
    }
    else {
    	return null;
    }
  }
  
  /**
   * The argument must not be null: toDate() is called on it before anything is stored.
   */
  public void setCashdrawerclosedtoClosingtime(final DateTime closingtime) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setClosingtime(closingtime.toDate());
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * With no close DTO this returns false, the same as an unfinished one.
   */
  public boolean getCashdrawerclosedtoFinished() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getFinished();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawerclosedtoFinished(final boolean finished) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setFinished(finished);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * These collection helpers require a current close DTO; there is no null check, so they throw
   * when none is set. Each one casts its argument to the element type of that collection.
   */
  public void addToCashdrawerclosedtoCurrencies(final IDto currencies) {
    cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto)currencies);
  }
  
  public void removeFromCashdrawerclosedtoCurrencies(final IDto currencies) {
    cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto)currencies);
  }
  
  public void addToCashdrawerclosedtoDrawers(final IDto drawers) {
    cashdrawerclosedto.addToDrawers((CashDrawerDayDto)drawers);
  }
  
  public void removeFromCashdrawerclosedtoDrawers(final IDto drawers) {
    cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto)drawers);
  }
  
  public void addToCashdrawerclosedtoFollowers(final IDto followers) {
    cashdrawerclosedto.addToFollowers((CashDrawerDayDto)followers);
  }
  
  public void removeFromCashdrawerclosedtoFollowers(final IDto followers) {
    cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto)followers);
  }
  
  public String getCashdrawerclosedtoUsername() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getUsername();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawerclosedtoUsername(final String username) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setUsername(username);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * Requires a current close DTO, and the argument must be a CashierDto.
   */
  public void setCashdrawerclosedtoCashier(final IDto cashier) {
    cashdrawerclosedto.setCashier((CashierDto)cashier);
  }
  
  public boolean getCashdrawerclosedtoDumy() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getDumy();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawerclosedtoDumy(final boolean dumy) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setDumy(dumy);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * Null is accepted and clears the selection; the accessors below then fall back to their
   * defaults or log and ignore writes.
   */
  public void setCashdrawerclosedto(final IDto cashdrawerclosedto) {
    // Unlike the bill in/out setter, this one sends no state machine event; it only stores the
    // value and fires the property change.
    log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}",this.cashdrawerclosedto,(CashDrawerCloseDto) cashdrawerclosedto);
    final CashDrawerCloseDto old = this.cashdrawerclosedto;
    	this.cashdrawerclosedto = (CashDrawerCloseDto) cashdrawerclosedto;
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
        log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ",old,cashdrawerclosedto);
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
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).update((CashDrawerCloseDto)cashdrawerclosedto);
    CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).reload((CashDrawerCloseDto)cashdrawerclosedto);
    setCashdrawerclosedto(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).reload((CashDrawerCloseDto)cashdrawerclosedto);
    setCashdrawerclosedto(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).delete((CashDrawerCloseDto)cashdrawerclosedto);
  }
  
  public IDto getCashdrawercurrencydto() {
    return cashdrawercurrencydto;
  }
  
  /**
   * Requires a current currency DTO; there is no null check here.
   */
  public String getCashdrawercurrencydtoId() {
    return cashdrawercurrencydto.getId();
  }
  
  public void setCashdrawercurrencydtoDrawer(final IDto drawer) {
    // The drawer of a currency DTO is the close DTO (CashDrawerCloseDto), not a day DTO as for the
    // close DTO itself.
    cashdrawercurrencydto.setDrawer((CashDrawerCloseDto)drawer);
  }
  
  public void setCashdrawercurrencydtoCurrency(final IDto currency) {
    cashdrawercurrencydto.setCurrency((CurrencyDto)currency);
  }
  
  /**
   * These collection helpers require a current currency DTO and cast their argument to the
   * matching element type. A wrong type throws ClassCastException.
   */
  public void addToCashdrawercurrencydtoCoins(final IDto coins) {
    cashdrawercurrencydto.addToCoins((CashDrawerCoinDto)coins);
  }
  
  public void removeFromCashdrawercurrencydtoCoins(final IDto coins) {
    cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto)coins);
  }
  
  public void addToCashdrawercurrencydtoBills(final IDto bills) {
    cashdrawercurrencydto.addToBills((CashDrawerBillDto)bills);
  }
  
  public void removeFromCashdrawercurrencydtoBills(final IDto bills) {
    cashdrawercurrencydto.removeFromBills((CashDrawerBillDto)bills);
  }
  
  public void addToCashdrawercurrencydtoSums(final IDto sums) {
    cashdrawercurrencydto.addToSums((CashDrawerSumDto)sums);
  }
  
  public void removeFromCashdrawercurrencydtoSums(final IDto sums) {
    cashdrawercurrencydto.removeFromSums((CashDrawerSumDto)sums);
  }
  
  public void addToCashdrawercurrencydtoOuts(final IDto outs) {
    cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto)outs);
  }
  
  public void removeFromCashdrawercurrencydtoOuts(final IDto outs) {
    cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto)outs);
  }
  
  /**
   * With no currency DTO this returns false, the same as an unlocked one.
   */
  public boolean getCashdrawercurrencydtoLocked() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getLocked();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawercurrencydtoLocked(final boolean locked) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setLocked(locked);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public boolean getCashdrawercurrencydtoDumy() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getDumy();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawercurrencydtoDumy(final boolean dumy) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setDumy(dumy);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  /**
   * The column getters return 0 when no currency DTO is held. A 0 therefore does not prove that a
   * column was set.
   */
  public double getCashdrawercurrencydtoColumn1() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn1();
    }
    else {
    	return 0;
    }
  }
  
  /**
   * The column setters drop the value and log at debug level when no currency DTO is held.
   */
  public void setCashdrawercurrencydtoColumn1(final double column1) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn1(column1);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn2() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn2();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn2(final double column2) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn2(column2);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn3() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn3();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn3(final double column3) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn3(column3);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn4() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn4();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn4(final double column4) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn4(column4);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn5() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn5();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn5(final double column5) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn5(column5);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn6() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn6();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn6(final double column6) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn6(column6);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn7() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn7();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn7(final double column7) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn7(column7);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn8() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn8();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn8(final double column8) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn8(column8);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn9() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn9();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn9(final double column9) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn9(column9);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  /**
   * Replacing the currency DTO fires only a property change; no state machine event is sent.
   */
  public void setCashdrawercurrencydto(final IDto cashdrawercurrencydto) {
    log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}",this.cashdrawercurrencydto,(CashDrawerCurrencyDto) cashdrawercurrencydto);
    final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
    	this.cashdrawercurrencydto = (CashDrawerCurrencyDto) cashdrawercurrencydto;
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawercurrencydto", old, cashdrawercurrencydto);
        log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{} - done ",old,cashdrawercurrencydto);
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
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).update((CashDrawerCurrencyDto)cashdrawercurrencydto);
    CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).reload((CashDrawerCurrencyDto)cashdrawercurrencydto);
    setCashdrawercurrencydto(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).reload((CashDrawerCurrencyDto)cashdrawercurrencydto);
    setCashdrawercurrencydto(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).delete((CashDrawerCurrencyDto)cashdrawercurrencydto);
  }
  
  public IDto getCashdrawersuminout() {
    return cashdrawersuminout;
  }
  
  /**
   * Requires a current sum in/out DTO; there is no null check here.
   */
  public String getCashdrawersuminoutId() {
    return cashdrawersuminout.getId();
  }
  
  public void setCashdrawersuminoutDrawer(final IDto drawer) {
    // The argument must be a CashDrawerInOutCurrencyDto, the same drawer type used by the bill
    // in/out DTO.
    cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
  }
  
  public String getCashdrawersuminoutName() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getName();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutName(final String name) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setName(name);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  /**
   * With no selection this returns null, like the name and remarks accessors.
   */
  public String getCashdrawersuminoutPayment() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getPayment();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutPayment(final String payment) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setPayment(payment);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  public String getCashdrawersuminoutRemarks() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getRemarks();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutRemarks(final String remarks) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setRemarks(remarks);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  public String getCashdrawersuminoutInoutdescriptions() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getInoutdescriptions();
    }
    else {
    	return null;
    }
  }

	public void setCashdrawersuminoutInoutdescriptions(String inoutdescriptions) {
		// With no DTO held, the value is dropped and only a debug line is logged. The message says
		// "Service" but the check is on the DTO field.
		if (cashdrawersuminout != null)
			cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	public String getCashdrawersuminoutInoutreasons() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getInoutreasons();
		return null;
	}

	public void setCashdrawersuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setInoutreasons(inoutreasons);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	public String getCashdrawersuminoutBorderonumber() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getBorderonumber();
		return null;
	}

	public void setCashdrawersuminoutBorderonumber(String borderonumber) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setBorderonumber(borderonumber);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns false, which is the same as a stored false.
	 */
	public boolean getCashdrawersuminoutIsdep() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getIsdep();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setIsdep(isdep);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns 0, which is the same as a stored ordering of 0.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getOrdering();
		return 0;
	}

	public void setCashdrawersuminoutOrdering(int ordering) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setOrdering(ordering);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * With no DTO held this returns 0.0 rather than null, so callers cannot tell a missing DTO
	 * from a zero amount.
	 */
	public java.lang.Double getCashdrawersuminoutAmount() {
		if (cashdrawersuminout != null)
			return cashdrawersuminout.getAmount();
		return 0.0;
	}

	public void setCashdrawersuminoutAmount(java.lang.Double amount) {
		if (cashdrawersuminout != null)
			cashdrawersuminout.setAmount(amount);
		else
			log.debug("cashdrawersuminoutService is null!");
	}

	/**
	 * Reference setters have no null guard. The DTO must be set first, or this throws
	 * NullPointerException. The argument must be a CashPaymentMethodDto, or the cast throws
	 * ClassCastException.
	 */
	public void setCashdrawersuminoutMethod(IDto method) {
		cashdrawersuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersuminoutDescription(IDto description) {
		cashdrawersuminout.setDescription((DescriptionSelectionDto) description);
	}

	/**
	 * The argument must be a CashDrawerCurrencyDto, even though the property is named close.
	 */
	public void setCashdrawersuminoutClose(IDto close) {
		cashdrawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersuminout(IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout,
				(CashDrawerSumInOutDto) cashdrawersuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (CashDrawerSumInOutDto) cashdrawersuminout;
		// The runnable captures the old value and the incoming parameter, which shadows the field.
		// A queued notification therefore reports the values from this call, even if the field is
		// replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersuminout", old, cashdrawersuminout);
				log.debug("firePropertyChange(\"cashdrawersuminout\",{},{} - done ", old, cashdrawersuminout);

			}
		};
		// Only the synchronous path catches listener exceptions. It logs them and carries on, so a
		// failing listener never undoes the assignment made above. Queued runnables are not
		// guarded here.
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * The update is followed by a reload, so the held DTO is the instance the service returns
	 * rather than the caller's object. The change event then carries that reloaded instance. The
	 * service is looked up under the property name, so the key must match it.
	 */
	public void updateCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.update((CashDrawerSumInOutDto) cashdrawersuminout);
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	/**
	 * Replaces the held DTO with the service's reload of the given one and notifies listeners.
	 */
	public void reloadCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	/**
	 * Deleting does not clear the held field and fires no change. Listeners keep seeing the
	 * deleted DTO until a setter replaces it.
	 */
	public void deleteCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersuminout"))
				.delete((CashDrawerSumInOutDto) cashdrawersuminout);
	}

	public IDto getDescriptionsinout() {
		return descriptionsinout;
	}

	/**
	 * Unlike the name accessors, this has no null guard and throws if no description is held.
	 */
	public String getDescriptionsinoutId() {
		return descriptionsinout.getId();
	}

	public String getDescriptionsinoutName() {
		if (descriptionsinout != null)
			return descriptionsinout.getName();
		return null;
	}

	public void setDescriptionsinoutName(String name) {
		if (descriptionsinout != null)
			descriptionsinout.setName(name);
		else
			log.debug("descriptionsinoutService is null!");
	}

	/**
	 * Requires a held description. The argument must be a CashDrawerSumInOutDto.
	 */
	public void addToDescriptionsinoutSums(IDto sums) {
		descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutSums(IDto sums) {
		descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same notification pattern as setCashdrawersuminout. This field is separate from
	 * descriptionsinoutdto even though both have the same type.
	 */
	public void setDescriptionsinout(IDto descriptionsinout) {
		log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout,
				(DescriptionSelectionDto) descriptionsinout);
		final DescriptionSelectionDto old = this.descriptionsinout;
		this.descriptionsinout = (DescriptionSelectionDto) descriptionsinout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("descriptionsinout", old, descriptionsinout);
				log.debug("firePropertyChange(\"descriptionsinout\",{},{} - done ", old, descriptionsinout);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Uses the "descriptionsinout" service, not the one for descriptionsinoutdto.
	 */
	public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.update((DescriptionSelectionDto) descriptionsinout);
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"))
				.delete((DescriptionSelectionDto) descriptionsinout);
	}

	public IDto getDescriptionsinoutdto() {
		return descriptionsinoutdto;
	}

	public String getDescriptionsinoutdtoId() {
		return descriptionsinoutdto.getId();
	}

	public String getDescriptionsinoutdtoName() {
		if (descriptionsinoutdto != null)
			return descriptionsinoutdto.getName();
		return null;
	}

	public void setDescriptionsinoutdtoName(String name) {
		if (descriptionsinoutdto != null)
			descriptionsinoutdto.setName(name);
		else
			log.debug("descriptionsinoutdtoService is null!");
	}

	public void addToDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "descriptionsinoutdto".
	 */
	public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
		log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto,
				(DescriptionSelectionDto) descriptionsinoutdto);
		final DescriptionSelectionDto old = this.descriptionsinoutdto;
		this.descriptionsinoutdto = (DescriptionSelectionDto) descriptionsinoutdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("descriptionsinoutdto", old, descriptionsinoutdto);
				log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{} - done ", old, descriptionsinoutdto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Uses the "descriptionsinoutdto" service entry, not the one for descriptionsinout.
	 */
	public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.update((DescriptionSelectionDto) descriptionsinoutdto);
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"))
				.delete((DescriptionSelectionDto) descriptionsinoutdto);
	}

	public IDto getCashdrawersafeclosedto() {
		return cashdrawersafeclosedto;
	}

	/**
	 * Throws if no close DTO is held.
	 */
	public String getCashdrawersafeclosedtoId() {
		return cashdrawersafeclosedto.getId();
	}

	public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
		cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Joda's DateTime treats a null argument as the current instant. A close DTO without a closing
	 * time therefore reads as now, not null.
	 */
	public DateTime getCashdrawersafeclosedtoClosingtime() {
		if (cashdrawersafeclosedto != null)
			return new DateTime(cashdrawersafeclosedto.getClosingtime());
		return null;
	}

	/**
	 * A null closingtime throws NullPointerException on toDate() whenever a close DTO is held.
	 */
	public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	public boolean getCashdrawersafeclosedtoFinished() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getFinished();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoFinished(boolean finished) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setFinished(finished);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * Collection add and remove calls go straight to the held close DTO. They need it to be set
	 * and fire no change event from this class.
	 */
	public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	/**
	 * Drawers and followers both take CashDrawerDayDto values but are separate collections on the
	 * close DTO.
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

	public String getCashdrawersafeclosedtoUsername() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getUsername();
		return null;
	}

	public void setCashdrawersafeclosedtoUsername(String username) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setUsername(username);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * The argument must be a CashierDto. There is no null guard on the held DTO.
	 */
	public void setCashdrawersafeclosedtoCashier(IDto cashier) {
		cashdrawersafeclosedto.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false when no close DTO is held, the same as a stored false.
	 */
	public boolean getCashdrawersafeclosedtoDumy() {
		if (cashdrawersafeclosedto != null)
			return cashdrawersafeclosedto.getDumy();
		return java.lang.Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoDumy(boolean dumy) {
		if (cashdrawersafeclosedto != null)
			cashdrawersafeclosedto.setDumy(dumy);
		else
			log.debug("cashdrawersafeclosedtoService is null!");
	}

	/**
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "cashdrawersafeclosedto".
	 */
	public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
		log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}", this.cashdrawersafeclosedto,
				(CashDrawerCloseDto) cashdrawersafeclosedto);
		final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
		this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
				log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ", old, cashdrawersafeclosedto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Update then reload, so the held close DTO reflects what the service returns.
	 */
	public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.update((CashDrawerCloseDto) cashdrawersafeclosedto);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.reload((CashDrawerCloseDto) cashdrawersafeclosedto);
		setCashdrawersafeclosedto(dto);
	}

	public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto"))
				.delete((CashDrawerCloseDto) cashdrawersafeclosedto);
	}

	public IDto getCashdrawersafeinoutcurrencydto() {
		return cashdrawersafeinoutcurrencydto;
	}

	public String getCashdrawersafeinoutcurrencydtoId() {
		return cashdrawersafeinoutcurrencydto.getId();
	}

	/**
	 * The argument must be a CashDrawerInOutDto. The held currency DTO must be set first.
	 */
	public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
		cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
		cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coins, bills and sums are separate collections. Each cast must match its element type or
	 * throws ClassCastException.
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
	 * Same notification pattern as setCashdrawersuminout, under the property name
	 * "cashdrawersafeinoutcurrencydto".
	 */
	public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
		log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}", this.cashdrawersafeinoutcurrencydto,
				(CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
		this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
				log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ", old,
						cashdrawersafeinoutcurrencydto);

			}
		};
		if (fireAsync)
			queue.add(r);
		else
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
	}

	/**
	 * Update then reload through the "cashdrawersafeinoutcurrencydto" service. Listeners then
	 * receive the reloaded instance.
	 */
	public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.update((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices
				.get("cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
		setCashdrawersafeinoutcurrencydto(dto);
	}

	public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto"))
				.delete((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
	}

	/**
	 * Returns the held DTO as is, possibly null.
	 */
	public IDto getCashdrawersafecurrencydto() {
		return cashdrawersafecurrencydto;
	}

	/**
	 * A record must be held here, because there is no null check and an empty field throws
	 * NullPointerException. The relation setters and add/remove methods below have the same
	 * precondition.
	 */
	public String getCashdrawersafecurrencydtoId() {
		return this.cashdrawersafecurrencydto.getId();
	}

	/**
	 * The cast throws ClassCastException unless the argument is a CashDrawerCloseDto. Passing null
	 * sets the relation to null.
	 */
	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		this.cashdrawersafecurrencydto.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		this.cashdrawersafecurrencydto.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		this.cashdrawersafecurrencydto.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		this.cashdrawersafecurrencydto
				.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		this.cashdrawersafecurrencydto.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		this.cashdrawersafecurrencydto
				.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		this.cashdrawersafecurrencydto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		this.cashdrawersafecurrencydto
				.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		this.cashdrawersafecurrencydto.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		this.cashdrawersafecurrencydto
				.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	/**
	 * When no record is held, the scalar getters return defaults (false, 0.0, 0 or null) and the
	 * setters only log and drop the value. That way the state machine can read fields before a
	 * record is loaded.
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getLocked();
		}
		// Boolean.FALSE is unboxed here, so the caller receives a plain false.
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
	 * Column1 to Column9 follow the same pattern. Each returns 0.0 when no record is held.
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
	 * Replaces the held record and announces the change under the property name
	 * "cashdrawersafecurrencydto". The argument must be a CashDrawerCurrencyDto or null.
	 */
	public void setCashdrawersafecurrencydto(final IDto cashdrawersafecurrencydto) {
		// The cast in this log call runs before the field is assigned. A wrong argument type
		// therefore throws without changing any state.
		log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}",
				this.cashdrawersafecurrencydto, (CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The old value is captured before assignment, so listeners receive the true previous
		// record even when the event is delivered later from the queue.
		final CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		// Inside run the name refers to the final parameter, not the field. A queued event
		// therefore carries the value passed to this call, even if the field has been replaced
		// again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old,
						cashdrawersafecurrencydto);
				log.debug(
						"firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ",
						old, cashdrawersafecurrencydto);
			}
		};
		// With fireAsync set, the event is only queued and listeners have not run when this method
		// returns. The field itself is already updated.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode a listener's exception is logged and swallowed. The new value
			// stays in place and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the record, then reloads it, then makes the reloaded copy current. Listeners
	 * therefore see the stored state rather than the object that was passed in. A
	 * DtoServiceException from update stops the method before anything is reloaded or replaced.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).update(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The reload has to follow the update, otherwise it would fetch the state from before this
		// save.
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get(
				"cashdrawersafecurrencydto")).reload(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Makes the service's copy of the record current and fires a change, discarding any unsaved
	 * edits held here.
	 */
	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get(
				"cashdrawersafecurrencydto")).reload(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Only deletes through the service. The held record is not cleared and no change is announced.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafecurrencydto")).delete(
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
	}

	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	/**
	 * A record must be held, as with the currency record's Id getter.
	 */
	public String getCashdrawersafesuminoutId() {
		return this.cashdrawersafesuminout.getId();
	}

	/**
	 * The cast requires a CashDrawerInOutCurrencyDto, not a CashDrawerCurrencyDto, even though the
	 * setter for the close relation takes the latter.
	 */
	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		this.cashdrawersafesuminout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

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

	public void setCashdrawersafesuminoutInoutdescriptions(
			String inoutdescriptions) {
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

	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * When no record is held this returns 0.0, not null, unlike the String getters of this record.
	 */
	public Double getCashdrawersafesuminoutAmount() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Method, description and close have no null guard, so a record must be held. The argument
	 * must match the cast type or null.
	 */
	public void setCashdrawersafesuminoutMethod(IDto method) {
		this.cashdrawersafesuminout.setMethod((CashPaymentMethodDto) method);
	}

	public void setCashdrawersafesuminoutDescription(IDto description) {
		this.cashdrawersafesuminout
				.setDescription((DescriptionSelectionDto) description);
	}

	public void setCashdrawersafesuminoutClose(IDto close) {
		this.cashdrawersafesuminout.setClose((CashDrawerCurrencyDto) close);
	}

	/**
	 * Follows the same order as the currency record setter. The cast, the capture of the old value
	 * and the assignment all happen before the event is fired or queued under
	 * "cashdrawersafesuminout".
	 */
	public void setCashdrawersafesuminout(final IDto cashdrawersafesuminout) {
		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}",
				this.cashdrawersafesuminout, (CashDrawerSumInOutDto) cashdrawersafesuminout);
		final CashDrawerSumInOutDto old = this.cashdrawersafesuminout;
		this.cashdrawersafesuminout = (CashDrawerSumInOutDto) cashdrawersafesuminout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old,
						cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ",
						old, cashdrawersafesuminout);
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
	 * Update, then reload, then replace the held record, with the same ordering reasons as for the
	 * currency record.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafesuminout")).update(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get(
				"cashdrawersafesuminout")).reload(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get(
				"cashdrawersafesuminout")).reload(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	/**
	 * The held record is not cleared and no change is announced.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersafesuminout")).delete(
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
	}

	public IDto getCashdrawersafedto() {
		return cashdrawersafedto;
	}

	/**
	 * A record must be held. The store and casheer setters below have the same precondition.
	 */
	public String getCashdrawersafedtoId() {
		return this.cashdrawersafedto.getId();
	}

	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getBarcode();
		}
		return null;
	}

	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setBarcode(barcode);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * The cast requires a MstoreDto, and the casheer setter requires a CashierDto. Any other type
	 * throws ClassCastException.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		this.cashdrawersafedto.setStore((MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		this.cashdrawersafedto.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawersafedtoCurrentBusinessDay(
			Date currentBusinessDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * When no record is held, this flag and the ones below read as false, and writes to them are
	 * only logged.
	 */
	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setSafe(safe);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * The argument is cast without a check. Passing any other IDto type throws ClassCastException,
	 * and a null field throws NullPointerException.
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

	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDkname();
		}
		return null;
	}

	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDkname(dkname);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public void setCashdrawersafedto(IDto cashdrawersafedto) {
		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}",
				this.cashdrawersafedto, (CashDrawerDto) cashdrawersafedto);
		// The old value is captured before the field is replaced, so the event carries the exact
		// pair seen at call time. This holds even if the field changes again before a queued
		// notification runs.
		final CashDrawerDto old = this.cashdrawersafedto;
		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;
		Runnable r = new Runnable() {
			public void run() {
				// Inside the runnable, the name refers to the method argument, which shadows the
				// field. The event's new value is therefore the object passed in, not whatever the
				// field holds when the runnable finally runs.
				pcs.firePropertyChange("cashdrawersafedto", old,
						cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ", old, cashdrawersafedto);
			}
		};
		// With fireAsync set, the notification is only queued and listeners see it later. Without
		// it, listeners run on the caller's thread before this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener that throws on the synchronous path is only logged. The field keeps the
			// new value and the caller never sees the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The order is update, then reload, then set. The field ends up holding the persisted state
	 * with any server-side changes, and listeners are notified of it. If update or reload throws,
	 * the field and listeners are left untouched.
	 */
	public void updateCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.update((CashDrawerDto) cashdrawersafedto);
		// The reloaded instance replaces the one passed in, so callers still holding the argument
		// keep a stale copy.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	public void reloadCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	/**
	 * Delete does not clear or reset the field. A deleted drawer can stay current here until
	 * another set call replaces it.
	 */
	public void deleteCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.delete((CashDrawerDto) cashdrawersafedto);
	}

	public IDto getCashdrawersafesumdto() {
		return cashdrawersafesumdto;
	}

	/**
	 * Unlike the guarded getters, this throws NullPointerException when no sum DTO is set.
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

	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getName();
		}
		return null;
	}

	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setName(name);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	/**
	 * A missing sum DTO reads as 0.0 rather than null. An amount of zero cannot be told apart from
	 * an absent DTO.
	 */
	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void addToCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);
	}

	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getLocked();
		}
		// Boolean.FALSE is auto-unboxed, so an absent DTO reads the same as an unlocked one.
		return Boolean.FALSE;
	}

	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {
		cashdrawersafesumdto.setDifference((CashPaymentDto) difference);
	}

	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {
		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}",
				this.cashdrawersafesumdto,
				(CashDrawerSumDto) cashdrawersafesumdto);
		final CashDrawerSumDto old = this.cashdrawersafesumdto;
		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old,
						cashdrawersafesumdto);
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
	 * The same update, reload and set sequence as for the drawer, applied to the sum DTO. A
	 * failure in either service call leaves the current sum and its listeners unchanged.
	 */
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.update((CashDrawerSumDto) cashdrawersafesumdto);
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.delete((CashDrawerSumDto) cashdrawersafesumdto);
	}

	public IDto getCashdrawersafeinout() {
		return cashdrawersafeinout;
	}

	public String getCashdrawersafeinoutId() {
		return cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {
		cashdrawersafeinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * A new Joda DateTime is built on every call, so changing the returned value does not alter
	 * the DTO. If the stored time is null, Joda's constructor yields the current time rather than
	 * null.
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null) {
			return new DateTime(cashdrawersafeinout.getInouttime());
		}
		return null;
	}

	/**
	 * A null argument throws NullPointerException at toDate, even when a booking is set.
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getFinished();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setFinished(finished);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	/**
	 * The in/out amount is an int here, while the sum amount is a Double.
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setAmount(amount);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout
				.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout
				.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {
		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}",
				this.cashdrawersafeinout,
				(CashDrawerInOutDto) cashdrawersafeinout);
		final CashDrawerInOutDto old = this.cashdrawersafeinout;
		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old,
						cashdrawersafeinout);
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
	 * The same update, reload and set sequence, applied to the in/out booking.
	 */
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.update((CashDrawerInOutDto) cashdrawersafeinout);
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.delete((CashDrawerInOutDto) cashdrawersafeinout);
	}

	public IDto getCashslippayd() {
		return cashslippayd;
	}

	public String getCashslippaydId() {
		return cashslippayd.getId();
	}

	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return null;
	}

	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime(cashslippayd.getNow());
		}
		return null;
	}

	/**
	 * Like the in/out time setter, a null argument throws NullPointerException once a slip is set.
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
			cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		}
		return null;
	}

	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return 0.0;
	}

	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		}
		return 0.0;
	}

	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Serial is a long, and 0 is returned both for a missing slip and for a slip whose serial is
	 * 0.
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return 0;
	}

	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydAccounting() {
		if (cashslippayd != null) {
			return cashslippayd.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydAccounting(boolean accounting) {
		if (cashslippayd != null) {
			cashslippayd.setAccounting(accounting);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		}
		return 0.0;
	}

	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Passedon and positions both take CashPositionDto but are separate collections on the slip.
	 * Adding to one does not affect the other.
	 */
	public void addToCashslippaydPassedon(IDto passedon) {
		cashslippayd.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslippaydPassedon(IDto passedon) {
		cashslippayd.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslippaydPositions(IDto positions) {
		cashslippayd.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslippaydPositions(IDto positions) {
		cashslippayd.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslippaydCustomer(IDto customer) {
		cashslippayd.setCustomer((McustomerDto) customer);
	}

	public void setCashslippaydRegister(IDto register) {
		cashslippayd.setRegister((CashRegisterDto) register);
	}

	public void setCashslippaydDrawer(IDto drawer) {
		cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslippaydTaxes(IDto taxes) {
		cashslippayd.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslippaydTaxes(IDto taxes) {
		cashslippayd.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		}
		return null;
	}

	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null is returned both when no slip is set and when the slip has no status, so callers cannot
	 * tell the two apart.
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		}
		return null;
	}

	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		}
		return 0;
	}

	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 is returned without a slip, the same value as an unset transfer state.
	 */
	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		}
		return 0;
	}

	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydExtClass() {
		if (cashslippayd != null) {
			return cashslippayd.getExtClass();
		}
		return null;
	}

	public void setCashslippaydExtClass(String extClass) {
		if (cashslippayd != null) {
			cashslippayd.setExtClass(extClass);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		}
		return 0.0;
	}

	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null-safe only for a missing slip. A slip whose value is null still returns null through
	 * this Double.
	 */
	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslippaydTaxTax_1(Double taxTax_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_1();
		}
		return 0.0;
	}
	

	/**
	 * Every cashslippayd setter follows this pattern. With no slip held, the value is discarded
	 * and only a debug line is logged, so the caller gets no error.
	 */
	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_1(taxSum_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Every Double getter here returns 0.0 when no slip is held. A zero amount therefore cannot be
	 * told apart from a missing slip.
	 */
	public Double getCashslippaydTaxNet_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_1();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_1(taxNet_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_1();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_1(taxTot_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The tax rates are primitive double and return 0 when no slip is held, unlike the boxed sums
	 * beside them.
	 */
	public double getCashslippaydTaxRate_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_2();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_2(taxRate_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_2(Double taxSum_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_2(taxSum_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_2(Double taxTax_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_2(taxTax_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_2(Double taxNet_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_2(taxNet_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_2();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_2(taxTot_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_3();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_3(double taxRate_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_3(taxRate_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_3(Double taxSum_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_3(taxSum_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_3(Double taxTax_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_3(taxTax_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_3(Double taxNet_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_3(taxNet_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_3();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_3(Double taxTot_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_3(taxTot_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_4();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_4(double taxRate_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_4(taxRate_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_4(Double taxSum_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_4(taxSum_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_4(Double taxTax_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_4(taxTax_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_4(Double taxNet_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_4(taxNet_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_4() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_4();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_4(Double taxTot_4) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_4(taxTot_4);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxRate_5();
		}
		return 0;
	}
	public void setCashslippaydTaxRate_5(double taxRate_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxRate_5(taxRate_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxSum_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxSum_5(Double taxSum_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxSum_5(taxSum_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax_5(Double taxTax_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax_5(taxTax_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet_5(Double taxNet_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet_5(taxNet_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_5() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTot_5();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTot_5(taxTot_5);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxTax();
		}
		return 0.0;
	}
	public void setCashslippaydTaxTax(Double taxTax) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxTax(taxTax);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTaxNet();
		}
		return 0.0;
	}
	public void setCashslippaydTaxNet(Double taxNet) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTaxNet(taxNet);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydNetSum() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getNetSum();
		}
		return 0.0;
	}
	public void setCashslippaydNetSum(Double netSum) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setNetSum(netSum);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydSales() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSales();
		}
		return 0.0;
	}
	public void setCashslippaydSales(Double sales) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSales(sales);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydClaims() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getClaims();
		}
		return 0.0;
	}
	public void setCashslippaydClaims(Double claims) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setClaims(claims);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPostponed() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPostponed();
		}
		return 0.0;
	}
	public void setCashslippaydPostponed(Double postponed) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPostponed(postponed);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The score, update count and status index return 0 when no slip is held, which is the same as
	 * a real zero.
	 */
	public int getCashslippaydScore() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getScore();
		}
		return 0;
	}
	public void setCashslippaydScore(int score) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setScore(score);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydUpdcnt() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getUpdcnt();
		}
		return 0;
	}
	public void setCashslippaydUpdcnt(int updcnt) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setUpdcnt(updcnt);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * String fields such as payment methods, signature and the sd* values return null when no slip
	 * is held.
	 */
	public String getCashslippaydPayMeth_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_1();
		}
		return null;
	}
	public void setCashslippaydPayMeth_1(String payMeth_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_1(payMeth_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_1() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_1();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_1(Double payTot_1) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_1(payTot_1);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_2();
		}
		return null;
	}
	public void setCashslippaydPayMeth_2(String payMeth_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_2(payMeth_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_2() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_2();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_2(Double payTot_2) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_2(payTot_2);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayMeth_3();
		}
		return null;
	}
	public void setCashslippaydPayMeth_3(String payMeth_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayMeth_3(payMeth_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_3() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayTot_3();
		}
		return 0.0;
	}
	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayTot_3(payTot_3);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayRet() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getPayRet();
		}
		return 0.0;
	}
	public void setCashslippaydPayRet(Double payRet) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setPayRet(payRet);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSignature() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSignature();
		}
		return null;
	}
	public void setCashslippaydSignature(String signature) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSignature(signature);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydArchiveId() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getArchiveId();
		}
		return null;
	}
	public void setCashslippaydArchiveId(String archiveId) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setArchiveId(archiveId);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydBarcode() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getBarcode();
		}
		return null;
	}
	public void setCashslippaydBarcode(String barcode) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setBarcode(barcode);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdId() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdId();
		}
		return null;
	}
	public void setCashslippaydSdId(String sdId) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdId(sdId);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCode() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdCode();
		}
		return null;
	}
	public void setCashslippaydSdCode(String sdCode) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdCode(sdCode);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCounter() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdCounter();
		}
		return null;
	}
	public void setCashslippaydSdCounter(String sdCounter) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdCounter(sdCounter);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdData() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdData();
		}
		return null;
	}
	public void setCashslippaydSdData(String sdData) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdData(sdData);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Both timestamps return 0L when no slip is held, so a missing slip reads as a zero Unix time.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTimestampStartUnixTime();
		}
		return 0L;
	}
	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public long getCashslippaydTimestampEndUnixTime() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getTimestampEndUnixTime();
		}
		return 0L;
	}
	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdQr() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getSdQr();
		}
		return null;
	}
	public void setCashslippaydSdQr(String sdQr) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setSdQr(sdQr);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydStatusIndex() {
		if (this.cashslippayd != null) {
		return this.cashslippayd.getStatusIndex();
		}
		return 0;
	}
	public void setCashslippaydStatusIndex(int statusIndex) {
		if (this.cashslippayd != null) {
			this.cashslippayd.setStatusIndex(statusIndex);
		} else {
		log.debug("cashslippaydService is null!");
		}
	}


	public void setCashslippayd(IDto cashslippayd) {
		// Sends "onPayedSelection" only when a state machine is attached and the slip really
		// changes. Null to null sends nothing, and so does replacing a slip with one that equals
		// it. A slip to null, null to a slip, or one slip to a different one does send it. The
		// event is sent before the new slip is stored below.
		if(this.statemachine!=null && (this.cashslippayd!=null || cashslippayd != null) && (this.cashslippayd==null || !this.cashslippayd.equals((CashSlipDto)cashslippayd))) // prevent cyclic notification
		this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onPayedSelection"));
		log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto)cashslippayd);
		// buffer the previous value and set the new value
		final CashSlipDto old = this.cashslippayd;
		// The argument must be a CashSlipDto or null, since it is cast here and in the lines
		// above. Passing null clears the slip, so all cashslippayd getters return their defaults
		// afterwards.
		this.cashslippayd = (CashSlipDto)cashslippayd;

		// fire the property change to listeners 
		final Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashslippayd",old,cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// In async mode the notification only runs when the queue is processed, so listeners see
		// the change after this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener exception is logged and swallowed. The new slip stays stored and the
			// caller does not see the failure.
			try {
				r.run();
			} catch (Exception e) {
				// that's ok
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip, then reloads it so the held copy reflects what the service stored. The
	 * reloaded copy goes through setCashslippayd, so listeners are notified and the trigger is
	 * sent whenever the reloaded slip does not equal the held one.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).update((CashSlipDto)cashslippayd);
		// Reloads the argument, not the held slip. The argument therefore becomes the current slip
		// even if a different one was held before.
		CashSlipDto dto =((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload(((CashSlipDto)cashslippayd));
		this.setCashslippayd(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy of the given one, with the same notification rules
	 * as setCashslippayd.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto =((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).reload(((CashSlipDto)cashslippayd));
		this.setCashslippayd(dto);
	}

	/**
	 * Only deletes through the service. The held slip is not cleared here, so getters keep
	 * returning the deleted slip's values until setCashslippayd is called.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslippayd")).delete((CashSlipDto)cashslippayd);
	}


	/**
	 * Returns the held drawer or null. The accessors below expose its fields.
	 */
	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}

	/**
	 * Requires a drawer to be held. This accessor has no null guard, so with no drawer it throws
	 * NullPointerException instead of returning a default.
	 */
	public String getCashdrawerchkId() {
		return this.cashdrawerchk.getId();
	}

	/**
	 * Returns null both when no drawer is held and when the drawer has no number.
	 */
	public String getCashdrawerchkDrawerNumber() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getDrawerNumber();
		}
		return null;
	}
	/**
	 * With no drawer held, the value is dropped and only a debug line is logged.
	 */
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
		log.debug("cashdrawerchkService is null!");
		}
	}

	public String getCashdrawerchkDrawerDescription() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getDrawerDescription();
		}
		return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
		log.debug("cashdrawerchkService is null!");
		}
	}

	public String getCashdrawerchkBarcode() {
		if (this.cashdrawerchk != null) {
		return this.cashdrawerchk.getBarcode();
		}
		return null;
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkBarcode(String barcode){
		// Pattern for every guarded setter here: with no drawer held, the value is dropped and
		// only a debug line is logged. No exception is raised, so a state machine step that runs
		// before setCashdrawerchk silently loses its input.
		if(cashdrawerchk != null){
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Unguarded: this needs a drawer to be held and throws NullPointerException otherwise. An
	 * argument that is not an MstoreDto throws ClassCastException.
	 */
	public void setCashdrawerchkStore(IDto store){
		cashdrawerchk.setStore((MstoreDto) store);
	}
	
	
	/**
	 * Same precondition as setCashdrawerchkStore. A held drawer is required, and the argument must
	 * be a CashierDto.
	 */
	public void setCashdrawerchkCasheer(IDto casheer){
		cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public String getCashdrawerchkCurrentRegister(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getCurrentRegister();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkCurrentRegister(String currentRegister){
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public Date getCashdrawerchkCurrentBusinessDay(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay){
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkSafe(){
		// Boolean getters return Boolean.FALSE, unboxed to false, when nothing is held. Callers
		// cannot tell "no drawer" apart from a stored false.
		if(cashdrawerchk != null){
			return cashdrawerchk.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkSafe(boolean safe){
		if(cashdrawerchk != null){
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkUnrelatable(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkUnrelatable(boolean unrelatable){
		if(cashdrawerchk != null){
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkAutoAdaptionDay(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay){
		if(cashdrawerchk != null){
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkDeviationInClose(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose){
		if(cashdrawerchk != null){
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Unguarded collection change: it needs a held drawer, and the argument must be a
	 * CashDrawerDto. How duplicates or absent entries are handled is up to the DTO's addToDays and
	 * removeFromDays.
	 */
	public void addToCashdrawerchkDays(IDto days){
		cashdrawerchk.addToDays((CashDrawerDayDto)days);
	}
	
	
	public void removeFromCashdrawerchkDays(IDto days){
		cashdrawerchk.removeFromDays((CashDrawerDayDto)days);
	}
	
	
	/**
	 * Owners are CashierDto instances. A held drawer is required here, as it is for removal below.
	 */
	public void addToCashdrawerchkOwners(IDto owners){
		cashdrawerchk.addToOwners((CashierDto)owners);
	}
	
	
	public void removeFromCashdrawerchkOwners(IDto owners){
		cashdrawerchk.removeFromOwners((CashierDto)owners);
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public String getCashdrawerchkDkname(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getDkname();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkDkname(String dkname){
		if(cashdrawerchk != null){
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Replaces the held drawer and tells listeners, either now or by queueing the notification
	 * when fireAsync is set. A null argument is accepted: the field becomes null, and every
	 * guarded accessor then falls back to its default. An argument that is not a CashDrawerDto
	 * throws ClassCastException here, before the field is touched, because the cast inside the log
	 * call runs first.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk){
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto)cashdrawerchk);
		// The previous value must be captured before the field is overwritten. The notification
		// below reports this old value, so swapping these two steps would report the new object as
		// both old and new.
		final CashDrawerDto old = this.cashdrawerchk;
		// The field is assigned before anyone is notified. A listener, whether synchronous or
		// queued, that reads back through this class therefore already sees the new drawer.
		this.cashdrawerchk = (CashDrawerDto)cashdrawerchk;
		
		Runnable r = new Runnable() {
			public void run() {
				// The new value sent here is the method parameter, not the field. A queued run
				// therefore reports the object passed to this call, even if the field has been
				// replaced again before the queue runs.
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
			}
		};
		// In async mode the runnable is only queued, and any exception it throws is not caught
		// here. Only the synchronous branch below swallows listener exceptions and logs them as
		// warnings, so a failing listener never aborts the assignment.
		if(fireAsync){
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * The drawer is written through the service registered under "cashdrawerchk" and then
	 * reloaded, so the held object is the persisted state rather than the caller's copy. If update
	 * throws DtoServiceException, the reload and the property change are skipped and the held
	 * drawer stays unchanged.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto)cashdrawerchk);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// Storing the reloaded object goes through setCashdrawerchk, so listeners are notified
		// just as for a direct assignment.
		setCashdrawerchk(dto);
	}
	
	/**
	 * Refreshes from the service without writing first. Any unsaved edits made through the
	 * per-field setters are replaced by the reloaded object.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	
	/**
	 * Deletes only through the service. The held cashdrawerchk field is neither cleared nor
	 * changed here, and no property change is fired, so the accessors keep returning the deleted
	 * object's values.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).delete((CashDrawerDto)cashdrawerchk);
	}
	
	/**
	 * get the content of mystore
	 */
	public IDto getMystore(){
		// Returns the held instance itself and not a copy, so changes made by the caller show up
		// in every accessor here. The result is null when no store is held.
		return mystore;
	}
	
	/**
	 * get the content of mystore
	 */
	public String getMystoreId(){
		// Unguarded, unlike the other store getters: with no store held this throws
		// NullPointerException instead of returning null.
		return mystore.getId();
	}
	
	/**
	 * get the content of mystore
	 */
	public int getMystoreStore_number(){
		// Numeric store getters return 0 when no store is held. A result of 0 therefore does not
		// prove that the store has 0 stored.
		if(mystore != null){
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystore
	 */
	public void setMystoreStore_number(int store_number){
		if(mystore != null){
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_type
	 */
	public String getMystoreStore_type(){
		if(mystore != null){
			return mystore.getStore_type();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_type
	 */
	public void setMystoreStore_type(String store_type){
		if(mystore != null){
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_name
	 */
	public String getMystoreStore_name(){
		if(mystore != null){
			return mystore.getStore_name();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_name
	 */
	public void setMystoreStore_name(String store_name){
		if(mystore != null){
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexternalId
	 */
	public String getMystoreExternalId(){
		if(mystore != null){
			return mystore.getExternalId();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreexternalId
	 */
	public void setMystoreExternalId(String externalId){
		if(mystore != null){
			mystore.setExternalId(externalId);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecompanyExtension
	 */
	public String getMystoreCompanyExtension(){
		if(mystore != null){
			return mystore.getCompanyExtension();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorecompanyExtension
	 */
	public void setMystoreCompanyExtension(String companyExtension){
		if(mystore != null){
			mystore.setCompanyExtension(companyExtension);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Unguarded reference setter: it needs a held store and throws NullPointerException without
	 * one. The argument must be a CountryDto, or a ClassCastException is thrown.
	 */
	public void setMystoreCountry(IDto country){
		mystore.setCountry((CountryDto) country);
	}
	
	/**
	 * get the content of mystorestore_phone
	 */
	public String getMystoreStore_phone(){
		if(mystore != null){
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_phone
	 */
	public void setMystoreStore_phone(String store_phone){
		if(mystore != null){
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_fax
	 */
	public String getMystoreStore_fax(){
		if(mystore != null){
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_fax
	 */
	public void setMystoreStore_fax(String store_fax){
		if(mystore != null){
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_mail
	 */
	public String getMystoreStore_mail(){
		if(mystore != null){
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_mail
	 */
	public void setMystoreStore_mail(String store_mail){
		if(mystore != null){
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_url
	 */
	public String getMystoreStore_url(){
		if(mystore != null){
			return mystore.getStore_url();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_url
	 */
	public void setMystoreStore_url(String store_url){
		if(mystore != null){
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Same precondition as setMystoreCountry. A held store is required, and the argument must be a
	 * CurrencyDto.
	 */
	public void setMystoreCurrency(IDto currency){
		mystore.setCurrency((CurrencyDto) currency);
	}
	
	/**
	 * get the content of mystorestore_manager
	 */
	public String getMystoreStore_manager(){
		if(mystore != null){
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_manager
	 */
	public void setMystoreStore_manager(String store_manager){
		if(mystore != null){
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bearbeiter
	 */
	public String getMystoreStore_bearbeiter(){
		if(mystore != null){
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bearbeiter
	 */
	public void setMystoreStore_bearbeiter(String store_bearbeiter){
		if(mystore != null){
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bank
	 */
	public String getMystoreStore_bank(){
		if(mystore != null){
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bank
	 */
	public void setMystoreStore_bank(String store_bank){
		if(mystore != null){
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bic
	 */
	public String getMystoreStore_bic(){
		if(mystore != null){
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bic
	 */
	public void setMystoreStore_bic(String store_bic){
		if(mystore != null){
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_blz
	 */
	public String getMystoreStore_blz(){
		if(mystore != null){
			return mystore.getStore_blz();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_blz
	 */
	public void setMystoreStore_blz(String store_blz){
		if(mystore != null){
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_iban
	 */
	public String getMystoreStore_iban(){
		if(mystore != null){
			return mystore.getStore_iban();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_iban
	 */
	public void setMystoreStore_iban(String store_iban){
		if(mystore != null){
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_konto
	 */
	public String getMystoreStore_konto(){
		if(mystore != null){
			return mystore.getStore_konto();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_konto
	 */
	public void setMystoreStore_konto(String store_konto){
		if(mystore != null){
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Host
	 */
	public String getMystoreWs_Host(){
		if(mystore != null){
			return mystore.getWs_Host();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Host
	 */
	public void setMystoreWs_Host(String ws_Host){
		if(mystore != null){
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Port
	 */
	public int getMystoreWs_Port(){
		if(mystore != null){
			return mystore.getWs_Port();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorews_Port
	 */
	public void setMystoreWs_Port(int ws_Port){
		if(mystore != null){
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Service
	 */
	public String getMystoreWs_Service(){
		if(mystore != null){
			return mystore.getWs_Service();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Service
	 */
	public void setMystoreWs_Service(String ws_Service){
		if(mystore != null){
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Separator
	 */
	public String getMystoreWs_Separator(){
		if(mystore != null){
			return mystore.getWs_Separator();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Separator
	 */
	public void setMystoreWs_Separator(String ws_Separator){
		if(mystore != null){
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Both customer references take an McustomerDto and need a held store. Neither is
	 * null-guarded.
	 */
	public void setMystoreCash_customer(IDto cash_customer){
		mystore.setCash_customer((McustomerDto) cash_customer);
	}
	
	
	public void setMystoreCustomer(IDto customer){
		mystore.setCustomer((McustomerDto) customer);
	}
	
	/**
	 * get the content of mystoreearliestAutoSwitchDay
	 */
	public int getMystoreEarliestAutoSwitchDay(){
		if(mystore != null){
			return mystore.getEarliestAutoSwitchDay();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystoreearliestAutoSwitchDay
	 */
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay){
		if(mystore != null){
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorenextDaysEarliestStart
	 */
	public int getMystoreNextDaysEarliestStart(){
		if(mystore != null){
			return mystore.getNextDaysEarliestStart();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorenextDaysEarliestStart
	 */
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart){
		if(mystore != null){
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorepreviousDaysLatestEnd
	 */
	public int getMystorePreviousDaysLatestEnd(){
		if(mystore != null){
			return mystore.getPreviousDaysLatestEnd();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorepreviousDaysLatestEnd
	 */
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd){
		if(mystore != null){
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorebundlePricesScale
	 */
	public boolean getMystoreBundlePricesScale(){
		if(mystore != null){
			return mystore.getBundlePricesScale();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorebundlePricesScale
	 */
	public void setMystoreBundlePricesScale(boolean bundlePricesScale){
		if(mystore != null){
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorescaleBundlePrice
	 */
	public boolean getMystoreScaleBundlePrice(){
		if(mystore != null){
			return mystore.getScaleBundlePrice();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorescaleBundlePrice
	 */
	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice){
		if(mystore != null){
			mystore.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorerebateScanPerItem
	 */
	public boolean getMystoreRebateScanPerItem(){
		if(mystore != null){
			return mystore.getRebateScanPerItem();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorerebateScanPerItem
	 */
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem){
		if(mystore != null){
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecheck_BBD
	 */
	public boolean getMystoreCheck_BBD(){
		if(mystore != null){
			return mystore.getCheck_BBD();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorecheck_BBD
	 */
	public void setMystoreCheck_BBD(boolean check_BBD){
		if(mystore != null){
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorelicenceConfirmation
	 */
	public boolean getMystoreLicenceConfirmation(){
		if(mystore != null){
			return mystore.getLicenceConfirmation();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorelicenceConfirmation
	 */
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation){
		if(mystore != null){
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexternalArchive
	 */
	public boolean getMystoreExternalArchive(){
		if(mystore != null){
			return mystore.getExternalArchive();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystoreexternalArchive
	 */
	public void setMystoreExternalArchive(boolean externalArchive){
		if(mystore != null){
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorearchive
	 */
	public String getMystoreArchive(){
		if(mystore != null){
			return mystore.getArchive();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorearchive
	 */
	public void setMystoreArchive(String archive){
		if(mystore != null){
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorearchiveDescription
	 */
	public String getMystoreArchiveDescription(){
		if(mystore != null){
			return mystore.getArchiveDescription();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorearchiveDescription
	 */
	public void setMystoreArchiveDescription(String archiveDescription){
		if(mystore != null){
			mystore.setArchiveDescription(archiveDescription);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexportAccounting
	 */
	public String getMystoreExportAccounting(){
		if(mystore != null){
			return mystore.getExportAccounting();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreexportAccounting
	 */
	public void setMystoreExportAccounting(String exportAccounting){
		if(mystore != null){
			mystore.setExportAccounting(exportAccounting);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreimportInvoice
	 */
	public String getMystoreImportInvoice(){
		if(mystore != null){
			return mystore.getImportInvoice();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreimportInvoice
	 */
	public void setMystoreImportInvoice(String importInvoice){
		if(mystore != null){
			mystore.setImportInvoice(importInvoice);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreimportShop
	 */
	public String getMystoreImportShop(){
		if(mystore != null){
			return mystore.getImportShop();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreimportShop
	 */
	public void setMystoreImportShop(String importShop){
		if(mystore != null){
			mystore.setImportShop(importShop);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoremaxDepositForStaff
	 */
	public Double getMystoreMaxDepositForStaff(){
		// Falls back to 0.0 rather than null when no store is held, even though the return type is
		// the boxed Double.
		if(mystore != null){
			return mystore.getMaxDepositForStaff();
		} else {
			return 0.0d;
		}
	}
	
	/**
	 * set the content of mystoremaxDepositForStaff
	 */
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff){
		if(mystore != null){
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoretotalizeWithdrawalsUntil
	 */
	public Date getMystoreTotalizeWithdrawalsUntil(){
		if(mystore != null){
			return mystore.getTotalizeWithdrawalsUntil();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoretotalizeWithdrawalsUntil
	 */
	public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil){
		if(mystore != null){
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestoresalutation
	 */
	public String getMystoreStoresalutation(){
		if(mystore != null){
			return mystore.getStoresalutation();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestoresalutation
	 */
	public void setMystoreStoresalutation(String storesalutation){
		if(mystore != null){
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestorepayement
	 */
	public String getMystoreStorepayement(){
		if(mystore != null){
			return mystore.getStorepayement();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestorepayement
	 */
	public void setMystoreStorepayement(String storepayement){
		if(mystore != null){
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreifsNumber
	 */
	public String getMystoreIfsNumber(){
		if(mystore != null){
			return mystore.getIfsNumber();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreifsNumber
	 */
	public void setMystoreIfsNumber(String ifsNumber){
		if(mystore != null){
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorebioControl
	 */
	public String getMystoreBioControl(){
		if(mystore != null){
			return mystore.getBioControl();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorebioControl
	 */
	public void setMystoreBioControl(String bioControl){
		if(mystore != null){
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreverterinaryControlNo
	 */
	public String getMystoreVerterinaryControlNo(){
		if(mystore != null){
			return mystore.getVerterinaryControlNo();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreverterinaryControlNo
	 */
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo){
		if(mystore != null){
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreauthorizedExporter
	 */
	public String getMystoreAuthorizedExporter(){
		if(mystore != null){
			return mystore.getAuthorizedExporter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreauthorizedExporter
	 */
	public void setMystoreAuthorizedExporter(String authorizedExporter){
		if(mystore != null){
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecertifiedExporter
	 */
	public String getMystoreCertifiedExporter(){
		if(mystore != null){
			return mystore.getCertifiedExporter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorecertifiedExporter
	 */
	public void setMystoreCertifiedExporter(String certifiedExporter){
		if(mystore != null){
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_logo
	 */
	public String getMystoreStore_logo(){
		if(mystore != null){
			return mystore.getStore_logo();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_logo
	 */
	public void setMystoreStore_logo(String store_logo){
		if(mystore != null){
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	// accessor methods ---------------------------

	public String getMystoreStore_footer() {
		// The field getters return null when no store is set, so callers must expect null rather
		// than an exception.
		if (mystore != null) {
			return mystore.getStore_footer();
		}
		return null;
	}

	/**
	 * Field setters do nothing but log when no store is set, so values written before setMystore
	 * are lost.
	 */
	public void setMystoreStore_footer(String store_footer) {
		if (mystore != null) {
			mystore.setStore_footer(store_footer);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_ustid() {
		if (mystore != null) {
			return mystore.getStore_ustid();
		}
		return null;
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_managing_director() {
		if (mystore != null) {
			return mystore.getStore_managing_director();
		}
		return null;
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_hrb() {
		if (mystore != null) {
			return mystore.getStore_hrb();
		}
		return null;
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		}
		return null;
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}
		return null;
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		}
		return null;
	}

	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		}
		return null;
	}

	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		}
		return null;
	}

	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Unlike the field accessors, the collection methods have no null check. They need mystore set
	 * and a CashRegisterDto or CashDrawerDto argument, or they throw.
	 */
	public void addToMystoreRegisters(IDto registers) {
		mystore.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromMystoreRegisters(IDto registers) {
		mystore.removeFromRegisters((CashRegisterDto) registers);
	}

	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Swaps the held store and notifies listeners. Unlike setSafedrawertbl, it never sends an
	 * event to the state machine.
	 */
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		final MstoreDto old = this.mystore;
		this.mystore = (MstoreDto) mystore;
		// Captures the old value and the argument now, so a queued notification reports this
		// change even if the field changes again before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("mystore", old, mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
			}
		};
		// In async mode the notification only runs when the queue is drained, and its exceptions
		// are not caught here. In sync mode they are logged and swallowed so the caller still
		// completes.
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
	 * Reloads after the update and passes the reloaded instance to setMystore, so listeners see
	 * the persisted state rather than the caller's copy.
	 */
	public void updateMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	public void reloadMystore(IDto mystore) throws DtoServiceException {
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	/**
	 * Leaves the held mystore untouched, so after a delete the field can still point at the
	 * removed DTO until setMystore is called.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	public IDto getSafedrawertbl() {
		return safedrawertbl;
	}

	/**
	 * Has no null check, unlike the other safedrawertbl getters, so it throws when no drawer is
	 * selected.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerNumber();
		}
		return null;
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerDescription();
		}
		return null;
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null) {
			return safedrawertbl.getBarcode();
		}
		return null;
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Needs safedrawertbl set and a MstoreDto argument; otherwise it throws.
	 * setSafedrawertblCasheer has the same rule with a CashierDto.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	}

	public void setSafedrawertblCasheer(IDto casheer) {
		safedrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentRegister();
		}
		return null;
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Returns false instead of null when no drawer is set, because the return type is primitive.
	 */
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null) {
			return safedrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null) {
			return safedrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * The days and owners methods dereference safedrawertbl directly and cast to CashDrawerDayDto
	 * or CashierDto, so both must hold.
	 */
	public void addToSafedrawertblDays(IDto days) {
		safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblOwners(IDto owners) {
		safedrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromSafedrawertblOwners(IDto owners) {
		safedrawertbl.removeFromOwners((CashierDto) owners);
	}

	public String getSafedrawertblDkname() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDkname();
		}
		return null;
	}

	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Besides notifying listeners, a real change of the selected drawer also sends the state
	 * machine an onSelection trigger.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		// The trigger fires only when a state machine is attached, the old and new values are not
		// both null, and equals says they differ. Null to a drawer fires, and so does a drawer to
		// null. Setting the same drawer again does not.
		if(statemachine!=null && (this.safedrawertbl!=null || safedrawertbl!=null) && (this.safedrawertbl==null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
			// The event is processed before the field is reassigned, so state machine code run by
			// it still sees the previous drawer here.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
		final CashDrawerDto old = this.safedrawertbl;
		this.safedrawertbl = (CashDrawerDto) safedrawertbl;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
				log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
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
	 * Same update-then-reload order as updateMystore. The reloaded drawer goes through
	 * setSafedrawertbl, so onSelection fires if the reload yields an instance that equals the held
	 * one does not match.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * A reload that returns an object equal to the held drawer causes no onSelection trigger, only
	 * a property change.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Does not clear the held safedrawertbl.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}


	// init method -------------------------------

	public void init(String host, int port) {
		// Notification mode is read once per init and defaults to asynchronous when the
		// configuration has no entry.
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext","statemachineFireAsync-DataControl", true);

		// After this block each class keeps only its last name. For example, CashDrawerDto ends as
		// safedrawertbl, CashierDto as cashierassigned, CashSlipDto as cashslippayd,
		// CashPaymentDto as cashpay, CurrencyDto as currencytbl and MstoreDto as mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		// This overwrites cashregister from the line above.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "registerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpaymentsafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposition");
		dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "currencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CurrencyDto", "loccurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
		dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "productclass");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashiertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierassigned");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawernotsafed");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawerinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawerinoutcurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinoutdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto", "cashdrawersafeinoutcurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawersafecurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersafesuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		// Must stay after the stores entry, or MstoreDto would resolve to stores instead of
		// mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		// Must stay the last CashDrawerDto entry, or the class would resolve to another name
		// instead of safedrawertbl.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

}
