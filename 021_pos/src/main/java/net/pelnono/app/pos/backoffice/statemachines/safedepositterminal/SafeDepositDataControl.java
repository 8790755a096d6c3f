package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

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

/**
 * Data control of the safe deposit terminal state machine. It holds the cached business objects
 * and their accessors, which fire property changes when an object is replaced.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	private Map<String, String> dtoList = new HashMap<String, String>();

	private MproductDto product;
	private SystemproductTypeDto sysprodtype;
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
	private CashDrawerInOutDto cashdrawerinout;
	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;
	private CashDrawerCoinInOutDto cashdrawercoininout;
	private CashDrawerBillInOutDto cashdrawerbillinout;
	private CashDrawerCloseDto cashdrawerclosedto;
	private CashDrawerCurrencyDto cashdrawercurrencydto;
	private CashDrawerSumInOutDto cashdrawersuminout;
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
	private CashSlipDto cashslippayd;
	private CashDrawerDto cashdrawerchk;
	private MstoreDto mystore;
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the map itself rather than a copy, so changes made by callers affect this instance.
	 */
	public Map<String, String> getDtoList() {
		return this.dtoList;
	}

	/**
	 * The pattern "%" matches any value, so this filter accepts every item.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	private Container.Filter safefilter;
	private Boolean safefilterEnabled;

	public Container.Filter getSafefilter() {
		return safefilter;
	}

	private Container.Filter setSafefilterCompare5() {
		return new Compare.Equal("safe", true);
	}

	public void setSafefilter(Boolean create) {

		Container.Filter tmp = setSafefilterCompare5();
		// tmp is a new Compare.Equal on every call, so these identity checks against the two
		// constant filters never match. With create true, the "safe" equals-true filter is
		// installed; otherwise safefilter becomes null. create is unboxed here, so a null argument
		// throws NullPointerException.
		if (create && (tmp == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("safefilter", safefilter, (safefilter = new Like(alwaysFalseFilterProperty,
					alwaysFalseFilterValue)));
		} else if (create && (tmp != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, tmp);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = tmp);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		// The enabled flag is published before the filter is rebuilt, so listeners of
		// "safefilterEnabled" still see the previous filter at that moment.
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,
				this.safefilterEnabled = safefilterEnabled);
		// Every call replaces the filter, even when the flag is unchanged, and fires a
		// "safefilter" change if the resulting filter object differs from the old one.
		setSafefilter(safefilterEnabled);
	}

	public IDto getProduct() {
		return this.product;
	}

	public String getProductId() {
		// Unlike the field getters below, this has no null check and throws NullPointerException
		// when no product is set.
		return this.product.getId();
	}

	public String getProductSku() {
		// Returns null when no product is set; the other object-typed getters behave the same way.
		if (product != null) {
			return product.getSku();
		} else {
			return null;
		}
	}

	/**
	 * Field setters change the cached DTO in place and fire no property change. Listeners are told
	 * only when the whole object is replaced through setProduct. With no product set, the value is
	 * dropped and only a debug line is written. The message names the service, but the check is on
	 * the cached product.
	 */
	public void setProductSku(String sku) {
		if (product != null) {
			product.setSku(sku);
		} else {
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
			log.debug("productService is null!");
		}
	}

	/**
	 * No null check. This throws NullPointerException without a product, and ClassCastException
	 * unless the argument is an Mproduct_classDto.
	 */
	public void setProductProduct_class(IDto product_class) {
		product.setProduct_class((Mproduct_classDto) product_class);
	}

	/**
	 * Returns 0 when no product is set, so a missing product cannot be told apart from a stored
	 * zero. The other int and double getters behave the same way.
	 */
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
			log.debug("productService is null!");
		}
	}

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
			log.debug("productService is null!");
		}
	}

	/**
	 * Returns false when no product is set, so a missing product reads the same as a stored false.
	 * The other boolean getters behave the same way.
	 */
	public boolean getProductManual_price() {
		if (product != null) {
			return product.getManual_price();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setProductManual_price(boolean manual_price) {
		if (product != null) {
			product.setManual_price(manual_price);
		} else {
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
			log.debug("productService is null!");
		}
	}

	public double getProductSrp() {
		if (product != null) {
			return product.getSrp();
		} else {
			return 0;
		}
	}

	public void setProductSrp(double srp) {
		if (product != null) {
			product.setSrp(srp);
		} else {
			log.debug("productService is null!");
		}
	}

	public double getProductGrossWeight() {
		if (product != null) {
			return product.getGrossWeight();
		} else {
			return 0;
		}
	}

	public void setProductGrossWeight(double grossWeight) {
		if (product != null) {
			product.setGrossWeight(grossWeight);
		} else {
			log.debug("productService is null!");
		}
	}

	public double getProductTaxUnit() {
		if (product != null) {
			return product.getTaxUnit();
		} else {
			return 0;
		}
	}

	public void setProductTaxUnit(double taxUnit) {
		if (product != null) {
			product.setTaxUnit(taxUnit);
		} else {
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
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoInversion() {
		if (product != null) {
			return product.getNoInversion();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setProductNoInversion(boolean noInversion) {
		if (product != null) {
			product.setNoInversion(noInversion);
		} else {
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
			log.debug("productService is null!");
		}
	}

	/**
	 * No null check. This throws NullPointerException without a product, and ClassCastException
	 * unless the argument is an MproductDto.
	 */
	public void setProductPricelead(IDto pricelead) {
		product.setPricelead((MproductDto) pricelead);
	}

	/**
	 * No null check. This throws NullPointerException without a product, and ClassCastException
	 * unless the argument is an MgroupPriceDto. It changes the cached product in place and fires
	 * no property change.
	 */
	public void addToProductGroupprices(IDto groupprices) {
		product.addToGroupprices((MgroupPriceDto) groupprices);
	}

	/**
	 * Same preconditions as addToProductGroupprices: a product must be set and the argument must
	 * be an MgroupPriceDto.
	 */
	public void removeFromProductGroupprices(IDto groupprices) {
		product.removeFromGroupprices((MgroupPriceDto) groupprices);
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
			log.debug("productService is null!");
		}
	}

	public void setProduct(IDto product) {
		// The argument is cast to MproductDto before anything else, so a DTO of another type
		// throws ClassCastException before the field is touched.
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
		final MproductDto old = this.product;
		// The field is assigned before any listener runs. Getters already return the new object
		// while an asynchronous notification is still queued, and a failing listener does not undo
		// the assignment.
		this.product = (MproductDto) product;
		// the notification is queued when changes are fired asynchronously
		Runnable r = new Runnable() {
			public void run() {
				// Here product is the setter argument, which shadows the field. A queued event
				// therefore still carries the object passed to this call, even if the field is
				// replaced again before the queue runs. PropertyChangeSupport sends no event when
				// old and new are equal and non-null.
				pcs.firePropertyChange("product", old, product);
				log.debug("firePropertyChange(\"product\",{},{} - done ", old, product);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				// Only the synchronous path catches exceptions. A listener exception is logged and
				// swallowed, so the setter still returns normally.
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	public void updateProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) this.dtoServices.get("product")).update((MproductDto) product);
		MproductDto dto = ((IDTOService<MproductDto>) this.dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	public void reloadProduct(IDto product) throws DtoServiceException {
		// The cached product is replaced with whatever reload returns, and a "product" change is
		// fired for it.
		MproductDto dto = ((IDTOService<MproductDto>) this.dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * The cached field is not cleared, so getProduct still returns the deleted object afterwards.
	 */
	public void deleteProduct(IDto product) throws DtoServiceException {
		((IDTOService<MproductDto>) this.dtoServices.get("product")).delete((MproductDto) product);
	}

	public IDto getSysprodtype() {
		return this.sysprodtype;
	}

	public String getSysprodtypeId() {
		// Throws NullPointerException when no sysprodtype is set, unlike the guarded getters
		// below.
		return this.sysprodtype.getId();
	}

	public String getSysprodtypeName() {
		if (sysprodtype != null) {
			return sysprodtype.getName();
		} else {
			return null;
		}
	}

	/**
	 * Changes the cached DTO in place without firing a property change. With no sysprodtype set,
	 * the value is dropped and only a debug line is written.
	 */
	public void setSysprodtypeName(String name) {
		if (sysprodtype != null) {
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
	 * No null check. This throws NullPointerException without a sysprodtype, and
	 * ClassCastException unless the argument is a SelectionTypeDto.
	 */
	public void setSysprodtypeSelType(IDto selType) {
		sysprodtype.setSelType((SelectionTypeDto) selType);
	}

	/**
	 * Same notification rules as setProduct: the field is assigned first, then the event is either
	 * queued or fired at once with exceptions logged. The event carries the argument rather than
	 * the field.
	 */
	public void setSysprodtype(IDto sysprodtype) {
		log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
		final SystemproductTypeDto old = this.sysprodtype;
		this.sysprodtype = (SystemproductTypeDto) sysprodtype;
		// the notification is queued when changes are fired asynchronously
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("sysprodtype", old, sysprodtype);
				log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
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
	 * Writes the changed type through the "sysprodtype" service, then reloads it so the provider
	 * holds the stored state rather than the caller's copy. A ClassCastException is thrown if the
	 * argument is not a SystemproductTypeDto.
	 */
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService) dtoServices.get("sysprodtype")).update((SystemproductTypeDto) sysprodtype);
		// The reload must come after the update. Reloading first would fetch the state from before
		// the write and then hold that.
		SystemproductTypeDto reloaded = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		// The reloaded instance, not the argument, becomes the held value. Anything still pointing
		// at the argument keeps the pre-reload object.
		setSysprodtype(reloaded);
	}

	/**
	 * Discards local edits by fetching the stored state of the given type and holding that
	 * instead. The service lookup uses the same "sysprodtype" key as update and delete, so all
	 * three fail together if that entry is missing from dtoServices.
	 */
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto reloaded = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(reloaded);
	}

	/**
	 * Deletes through the service only. The value last given to setSysprodtype is left in place,
	 * so callers that need it gone must clear it themselves.
	 */
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}





	/**
	 * Returns the held instance itself, typed as IDto. Changes made through it are seen by all the
	 * accessors below, and it is null when no cash register is held.
	 */
	public IDto getCashregister() {
		return this.cashregister;
	}

	/**
	 * Unlike the other getters, this one has no null check. It throws NullPointerException when no
	 * cash register is held, so callers must make sure one is set first.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * Returns null when no cash register is held, which looks the same as a register whose number
	 * is unset.
	 */
	public String getCashregisterNum(){
		if(cashregister!=null)
			return cashregister.getNum();
		return null;
	}
	
	/**
	 * Changes only the in-memory DTO; nothing is saved by this setter. With no cash register held
	 * the value is lost and only a debug line is written.
	 */
	public void setCashregisterNum(String num){
		if(cashregister!=null)
			cashregister.setNum(num);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterLocation(){
		if(cashregister!=null)
			return cashregister.getLocation();
		return null;
	}
	
	public void setCashregisterLocation(String location){
		if(cashregister!=null)
			cashregister.setLocation(location);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterIp(){
		if(cashregister!=null)
			return cashregister.getIp();
		return null;
	}
	
	public void setCashregisterIp(String ip){
		if(cashregister!=null)
			cashregister.setIp(ip);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterAcronym(){
		if(cashregister!=null)
			return cashregister.getAcronym();
		return null;
	}
	
	public void setCashregisterAcronym(String acronym){
		if(cashregister!=null)
			cashregister.setAcronym(acronym);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to false, so a missing cash register reads the same as a register
	 * with the flag off. The other boolean getters follow the same rule.
	 */
	public boolean getCashregisterWholesale(){
		if(cashregister!=null)
			return cashregister.getWholesale();
		return Boolean.FALSE;
	}
	
	public void setCashregisterWholesale(boolean wholesale){
		if(cashregister!=null)
			cashregister.setWholesale(wholesale);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopinshop(){
		if(cashregister!=null)
			return cashregister.getShopinshop();
		return Boolean.FALSE;
	}
	
	public void setCashregisterShopinshop(boolean shopinshop){
		if(cashregister!=null)
			cashregister.setShopinshop(shopinshop);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterBackoffice(){
		if(cashregister!=null)
			return cashregister.getBackoffice();
		return Boolean.FALSE;
	}
	
	public void setCashregisterBackoffice(boolean backoffice){
		if(cashregister!=null)
			cashregister.setBackoffice(backoffice);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSelfCheck(){
		if(cashregister!=null)
			return cashregister.getSelfCheck();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSelfCheck(boolean selfCheck){
		if(cashregister!=null)
			cashregister.setSelfCheck(selfCheck);
		else
			log.debug("cashregisterService is null!");
	}


	/**
	 * There is no null check here, unlike the scalar setters. With no cash register held this
	 * throws NullPointerException instead of logging. An argument that is not an MstoreDto raises
	 * ClassCastException.
	 */
	public void setCashregisterStore(IDto store){
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer(){
		if(cashregister!=null)
			return cashregister.getDrawer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterDrawer(boolean drawer){
		if(cashregister!=null)
			cashregister.setDrawer(drawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSignaturePad(){
		if(cashregister!=null)
			return cashregister.getSignaturePad();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSignaturePad(boolean signaturePad){
		if(cashregister!=null)
			cashregister.setSignaturePad(signaturePad);
		else
			log.debug("cashregisterService is null!");
	}


	public String getCashregisterEpayTerminalId(){
		if(cashregister!=null)
			return cashregister.getEpayTerminalId();
		return null;
	}
	
	public void setCashregisterEpayTerminalId(String  epayTerminalId){
		if(cashregister!=null)
			cashregister.setEpayTerminalId( epayTerminalId);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * The same rules as setCashregisterStore apply: a missing cash register throws
	 * NullPointerException, and an argument that is not a CashDrawerDto raises ClassCastException.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer){
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst(){
		if(cashregister!=null)
			return cashregister.getForwardedFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterForwardedFirst(boolean forwardedFirst){
		if(cashregister!=null)
			cashregister.setForwardedFirst(forwardedFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopsFirst(){
		if(cashregister!=null)
			return cashregister.getShopsFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterShopsFirst(boolean shopsFirst){
		if(cashregister!=null)
			cashregister.setShopsFirst(shopsFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterEmptiesFirst(){
		if(cashregister!=null)
			return cashregister.getEmptiesFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterEmptiesFirst(boolean emptiesFirst){
		if(cashregister!=null)
			cashregister.setEmptiesFirst(emptiesFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemindOpenShops(){
		if(cashregister!=null)
			return cashregister.getRemindOpenShops();
		return Boolean.FALSE;
	}
	
	public void setCashregisterRemindOpenShops(boolean remindOpenShops){
		if(cashregister!=null)
			cashregister.setRemindOpenShops(remindOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemarkOpenShops(){
		if(cashregister!=null)
			return cashregister.getRemarkOpenShops();
		return Boolean.FALSE;
	}
	
	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops){
		if(cashregister!=null)
			cashregister.setRemarkOpenShops(remarkOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Returns 0 when no cash register is held, which cannot be told apart from a stored 0. The
	 * same holds for the other double and int getters, such as max price, copy count and field
	 * caption type.
	 */
	public double getCashregisterAskChangeUsage(){
		if(cashregister!=null)
			return cashregister.getAskChangeUsage();
		return 0;
	}
	
	public void setCashregisterAskChangeUsage(double askChangeUsage){
		if(cashregister!=null)
			cashregister.setAskChangeUsage(askChangeUsage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSkipPrintView(){
		if(cashregister!=null)
			return cashregister.getSkipPrintView();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSkipPrintView(boolean skipPrintView){
		if(cashregister!=null)
			cashregister.setSkipPrintView(skipPrintView);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnExit(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerOnExit();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit){
		if(cashregister!=null)
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnStart(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerOnStart();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart){
		if(cashregister!=null)
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckToGo(){
		if(cashregister!=null)
			return cashregister.getCheckToGo();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckToGo(boolean checkToGo){
		if(cashregister!=null)
			cashregister.setCheckToGo(checkToGo);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterWeighTotal(){
		if(cashregister!=null)
			return cashregister.getWeighTotal();
		return Boolean.FALSE;
	}
	
	public void setCashregisterWeighTotal(boolean weighTotal){
		if(cashregister!=null)
			cashregister.setWeighTotal(weighTotal);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Unlike the primitive getters, this returns null when no cash register is held. Callers
	 * switching on the result must handle null first.
	 */
	public ScalesStartMode getCashregisterScalesStartMode(){
		if(cashregister!=null)
			return cashregister.getScalesStartMode();
		return null;
	}
	
	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode){
		if(cashregister!=null)
			cashregister.setScalesStartMode(scalesStartMode);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAskArchiveId(){
		if(cashregister!=null)
			return cashregister.getAskArchiveId();
		return Boolean.FALSE;
	}
	
	public void setCashregisterAskArchiveId(boolean askArchiveId){
		if(cashregister!=null)
			cashregister.setAskArchiveId(askArchiveId);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintOnOpenDrawer(){
		if(cashregister!=null)
			return cashregister.getPrintOnOpenDrawer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer){
		if(cashregister!=null)
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCloseOnLockout(){
		if(cashregister!=null)
			return cashregister.getCloseOnLockout();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCloseOnLockout(boolean closeOnLockout){
		if(cashregister!=null)
			cashregister.setCloseOnLockout(closeOnLockout);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterNegateOfPositions(){
		if(cashregister!=null)
			return cashregister.getNegateOfPositions();
		return Boolean.FALSE;
	}
	
	public void setCashregisterNegateOfPositions(boolean negateOfPositions){
		if(cashregister!=null)
			cashregister.setNegateOfPositions(negateOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterDeleteOfPositions(){
		if(cashregister!=null)
			return cashregister.getDeleteOfPositions();
		return Boolean.FALSE;
	}
	
	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions){
		if(cashregister!=null)
			cashregister.setDeleteOfPositions(deleteOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterMaxPrice(){
		if(cashregister!=null)
			return cashregister.getMaxPrice();
		return 0;
	}
	
	public void setCashregisterMaxPrice(double maxPrice){
		if(cashregister!=null)
			cashregister.setMaxPrice(maxPrice);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterMaxQuantity(){
		if(cashregister!=null)
			return cashregister.getMaxQuantity();
		return 0;
	}
	
	public void setCashregisterMaxQuantity(double maxQuantity){
		if(cashregister!=null)
			cashregister.setMaxQuantity(maxQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterInitalQuantity(){
		if(cashregister!=null)
			return cashregister.getInitalQuantity();
		return 0;
	}
	
	public void setCashregisterInitalQuantity(double initalQuantity){
		if(cashregister!=null)
			cashregister.setInitalQuantity(initalQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckBundleMessage(){
		if(cashregister!=null)
			return cashregister.getCheckBundleMessage();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage){
		if(cashregister!=null)
			cashregister.setCheckBundleMessage(checkBundleMessage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceipt(){
		if(cashregister!=null)
			return cashregister.getCleanreceipt();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCleanreceipt(boolean cleanreceipt){
		if(cashregister!=null)
			cashregister.setCleanreceipt(cleanreceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceiptdelayed(){
		if(cashregister!=null)
			return cashregister.getCleanreceiptdelayed();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed){
		if(cashregister!=null)
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckOutCustomer(){
		if(cashregister!=null)
			return cashregister.getCheckOutCustomer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer){
		if(cashregister!=null)
			cashregister.setCheckOutCustomer(checkOutCustomer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSanBy6all5(){
		if(cashregister!=null)
			return cashregister.getSanBy6all5();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSanBy6all5(boolean sanBy6all5){
		if(cashregister!=null)
			cashregister.setSanBy6all5(sanBy6all5);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterMixOfPaymentTypes(){
		if(cashregister!=null)
			return cashregister.getMixOfPaymentTypes();
		return Boolean.FALSE;
	}
	
	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes){
		if(cashregister!=null)
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalReceipt(){
		if(cashregister!=null)
			return cashregister.getPrintTerminalReceipt();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt){
		if(cashregister!=null)
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalTrader(){
		if(cashregister!=null)
			return cashregister.getPrintTerminalTrader();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader){
		if(cashregister!=null)
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsOptional(){
		if(cashregister!=null)
			return cashregister.getPrintIsOptional();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintIsOptional(boolean printIsOptional){
		if(cashregister!=null)
			cashregister.setPrintIsOptional(printIsOptional);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsLocal(){
		if(cashregister!=null)
			return cashregister.getPrintIsLocal();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintIsLocal(boolean printIsLocal){
		if(cashregister!=null)
			cashregister.setPrintIsLocal(printIsLocal);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintMainOnly(){
		if(cashregister!=null)
			return cashregister.getPrintMainOnly();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintMainOnly(boolean printMainOnly){
		if(cashregister!=null)
			cashregister.setPrintMainOnly(printMainOnly);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerForClose(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerForClose();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose){
		if(cashregister!=null)
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterCopyEndOfDay(){
		if(cashregister!=null)
			return cashregister.getCopyEndOfDay();
		return 0;
	}
	
	public void setCashregisterCopyEndOfDay(int copyEndOfDay){
		if(cashregister!=null)
			cashregister.setCopyEndOfDay(copyEndOfDay);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterNoOfRep(){
		if(cashregister!=null)
			return cashregister.getNoOfRep();
		return 0;
	}
	
	public void setCashregisterNoOfRep(int noOfRep){
		if(cashregister!=null)
			cashregister.setNoOfRep(noOfRep);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterNoOfDelRep(){
		if(cashregister!=null)
			return cashregister.getNoOfDelRep();
		return 0;
	}
	
	public void setCashregisterNoOfDelRep(int noOfDelRep){
		if(cashregister!=null)
			cashregister.setNoOfDelRep(noOfDelRep);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPluAlphabetic(){
		if(cashregister!=null)
			return cashregister.getPluAlphabetic();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPluAlphabetic(boolean pluAlphabetic){
		if(cashregister!=null)
			cashregister.setPluAlphabetic(pluAlphabetic);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAddressInPayview(){
		if(cashregister!=null)
			return cashregister.getAddressInPayview();
		return Boolean.FALSE;
	}
	
	public void setCashregisterAddressInPayview(boolean addressInPayview){
		if(cashregister!=null)
			cashregister.setAddressInPayview(addressInPayview);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterLargeShopSelection(){
		if(cashregister!=null)
			return cashregister.getLargeShopSelection();
		return Boolean.FALSE;
	}
	
	public void setCashregisterLargeShopSelection(boolean largeShopSelection){
		if(cashregister!=null)
			cashregister.setLargeShopSelection(largeShopSelection);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterFieldCaptionType(){
		if(cashregister!=null)
			return cashregister.getFieldCaptionType();
		return 0;
	}
	
	public void setCashregisterFieldCaptionType(int fieldCaptionType){
		if(cashregister!=null)
			cashregister.setFieldCaptionType(fieldCaptionType);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterWidthPositionList(){
		if(cashregister!=null)
			return cashregister.getWidthPositionList();
		return 0;
	}
	
	public void setCashregisterWidthPositionList(int widthPositionList){
		if(cashregister!=null)
			cashregister.setWidthPositionList(widthPositionList);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Register getters return 0, false or null when no register is held. Setters then discard the
	 * value after a debug log, so a write before setCashregister is silently lost.
	 */
	public int getCashregisterWidthCustomerList() {
		if (cashregister != null) {
			return cashregister.getWidthCustomerList();
		}
		return 0;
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
		}
		return 0;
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
		}
		// Boolean.FALSE is unboxed to the primitive false here and in the other boolean getters.
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashregisterHorizontalAlignedPreview(
			boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return null;
	}

	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Both the debug call and the assignment cast the argument to CashRegisterDto, so an argument
	 * of any other type throws ClassCastException before the field changes. A null argument is
	 * accepted and clears the register. Listeners then see every register-backed getter fall back
	 * to its default.
	 */
	public void setCashregister(IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}",
				this.cashregister, (CashRegisterDto) cashregister);
		// The previous value is captured in a final local before the field is overwritten. When
		// notification is queued, the runnable may run after later assignments, and it must still
		// report this particular old/new pair.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		Runnable r = new Runnable() {

			public void run() {
				pcs.firePropertyChange("cashregister", old, cashregister);
				log.debug(
						"firePropertyChange(\"cashregister\",{},{} - done ",
						old, cashregister);
			}
		};
		// With fireAsync the change event is only queued, so listeners can receive it after
		// further changes to this provider. Inline delivery catches and logs any listener
		// exception, so a failing listener never aborts the caller's state change.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// exceptions are ignored within notifications!
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload, so the held DTO reflects what the service stored rather than the
	 * instance passed in. If update or reload throws DtoServiceException, setCashregister is never
	 * reached, and the field and listeners stay on the previous value.
	 */
	public void updateCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).update((CashRegisterDto) cashregister);
		// refresh!
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Replaces the held register with the freshly loaded instance and fires a property change,
	 * even if nothing differs.
	 */
	public void reloadCashregister(IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Only the service is told to delete. The field keeps referring to the register, so the
	 * getters and setters below keep working on it until setCashregister is called again.
	 */
	public void deleteCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService<CashRegisterDto>) dtoServices
				.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	/**
	 * Returns the held DTO itself, so changes made through the returned object also show up in the
	 * getters below. Such changes fire no property change.
	 */
	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Unlike the other cash slip getters, this one has no null fallback. It requires a cash slip
	 * to be present and throws NullPointerException otherwise.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	/**
	 * Cash slip getters fall back to null, 0 or false when no slip is held. Setters drop the value
	 * and log at debug level.
	 */
	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		}
		return null;
	}

	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The stored Date is wrapped in a Joda DateTime on every call, so each caller gets a new
	 * object. Joda treats a null instant as the current time, so a slip without a stored time
	 * yields "now" rather than null.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		}
		return null;
	}

	/**
	 * When a slip is present, toDate() is called on the argument, so it must not be null.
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
		}
		return null;
	}

	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * With no slip this returns 0d, which cannot be told apart from a slip whose total really is
	 * zero. Check getCashslip() for null when that difference matters.
	 */
	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		}
		return 0d;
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
		}
		return 0d;
	}

	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * A serial of 0 is also returned when no slip is held, so 0 is ambiguous in the same way as
	 * the total.
	 */
	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		}
		return 0l;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		}
		return 0d;
	}

	public void setCashslipRebate(Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * These collection and reference mutators, through setCashslipDrawer, have no null guard and
	 * require a cash slip to be present. Each argument is cast to the DTO type of that relation,
	 * so passing another IDto type throws ClassCastException.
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

	/**
	 * Tax entries go through the same unguarded path. Adding or removing one does not touch the
	 * numbered tax rate, sum, net or total fields further down.
	 */
	public void addToCashslipTaxes(IDto taxes) {
		cashslip.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipTaxes(IDto taxes) {
		cashslip.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		}
		return null;
	}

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
		}
		return null;
	}

	public void setCashslipStatus(CashSlipState status) {
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Receipt and transfer state both fall back to 0 without a slip, which is indistinguishable
	 * from a stored 0.
	 */
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		}
		return 0;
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
		}
		return 0;
	}

	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		}
		return Boolean.FALSE;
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
		}
		return null;
	}

	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The numbered tax fields come in groups sharing a suffix (_1, _2, ...). Within a group the
	 * rate is a primitive double while tax, sum, net and total are boxed Doubles. Every getter
	 * returns 0d when no slip is held.
	 */
	public double getCashslipTaxRate_1() {
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		}
		return 0d;
	}

	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The setters in these groups store each value independently. Nothing here recalculates sum,
	 * net or total when the rate changes, so callers must keep a group consistent themselves.
	 */
	public Double getCashslipTaxTax_1() {
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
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
		}
		return 0d;
	}

	/**
	 * Applies only when a slip is held. Otherwise the value is discarded and only a debug line is
	 * written, so the caller gets no error.
	 */
	public void setCashslipTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Returns 0.0 when no slip is held. A caller cannot tell "no slip" from a slip whose value is
	 * zero.
	 */
	public java.lang.Double getCashslipTaxTax_4() {
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax_4(java.lang.Double taxTax_4) {
		if (cashslip != null) {
			cashslip.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_4() {
		if (cashslip != null) {
			return cashslip.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet_4(java.lang.Double taxNet_4) {
		if (cashslip != null) {
			cashslip.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_4() {
		if (cashslip != null) {
			return cashslip.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTot_4(java.lang.Double taxTot_4) {
		if (cashslip != null) {
			cashslip.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The tax rate uses a primitive double here, unlike the boxed Double used by the neighbouring
	 * tax fields.
	 */
	public double getCashslipTaxRate_5() {
		if (cashslip != null) {
			return cashslip.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxRate_5(double taxRate_5) {
		if (cashslip != null) {
			cashslip.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_5() {
		if (cashslip != null) {
			return cashslip.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxSum_5(java.lang.Double taxSum_5) {
		if (cashslip != null) {
			cashslip.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_5() {
		if (cashslip != null) {
			return cashslip.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax_5(java.lang.Double taxTax_5) {
		if (cashslip != null) {
			cashslip.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_5() {
		if (cashslip != null) {
			return cashslip.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet_5(java.lang.Double taxNet_5) {
		if (cashslip != null) {
			cashslip.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_5() {
		if (cashslip != null) {
			return cashslip.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTot_5(java.lang.Double taxTot_5) {
		if (cashslip != null) {
			cashslip.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax() {
		if (cashslip != null) {
			return cashslip.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax(java.lang.Double taxTax) {
		if (cashslip != null) {
			cashslip.setTaxTax(taxTax);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet() {
		if (cashslip != null) {
			return cashslip.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet(java.lang.Double taxNet) {
		if (cashslip != null) {
			cashslip.setTaxNet(taxNet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipNetSum() {
		if (cashslip != null) {
			return cashslip.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipNetSum(java.lang.Double netSum) {
		if (cashslip != null) {
			cashslip.setNetSum(netSum);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipSales() {
		if (cashslip != null) {
			return cashslip.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipSales(java.lang.Double sales) {
		if (cashslip != null) {
			cashslip.setSales(sales);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipClaims() {
		if (cashslip != null) {
			return cashslip.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipClaims(java.lang.Double claims) {
		if (cashslip != null) {
			cashslip.setClaims(claims);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPostponed() {
		if (cashslip != null) {
			return cashslip.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPostponed(java.lang.Double postponed) {
		if (cashslip != null) {
			cashslip.setPostponed(postponed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * A primitive int, so the no-slip default is 0.
	 */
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

	/**
	 * Text fields default to null rather than an empty string when no slip is held.
	 */
	public java.lang.String getCashslipPayMeth_1() {
		if (cashslip != null) {
			return cashslip.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_1(java.lang.String payMeth_1) {
		if (cashslip != null) {
			cashslip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_1() {
		if (cashslip != null) {
			return cashslip.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_1(java.lang.Double payTot_1) {
		if (cashslip != null) {
			cashslip.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_2() {
		if (cashslip != null) {
			return cashslip.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_2(java.lang.String payMeth_2) {
		if (cashslip != null) {
			cashslip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_2() {
		if (cashslip != null) {
			return cashslip.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_2(java.lang.Double payTot_2) {
		if (cashslip != null) {
			cashslip.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_3() {
		if (cashslip != null) {
			return cashslip.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_3(java.lang.String payMeth_3) {
		if (cashslip != null) {
			cashslip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_3() {
		if (cashslip != null) {
			return cashslip.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_3(java.lang.Double payTot_3) {
		if (cashslip != null) {
			cashslip.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayRet() {
		if (cashslip != null) {
			return cashslip.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayRet(java.lang.Double payRet) {
		if (cashslip != null) {
			cashslip.setPayRet(payRet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSignature() {
		if (cashslip != null) {
			return cashslip.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslipSignature(java.lang.String signature) {
		if (cashslip != null) {
			cashslip.setSignature(signature);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipArchiveId() {
		if (cashslip != null) {
			return cashslip.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslipArchiveId(java.lang.String archiveId) {
		if (cashslip != null) {
			cashslip.setArchiveId(archiveId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipBarcode() {
		if (cashslip != null) {
			return cashslip.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslipBarcode(java.lang.String barcode) {
		if (cashslip != null) {
			cashslip.setBarcode(barcode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdId() {
		if (cashslip != null) {
			return cashslip.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslipSdId(java.lang.String sdId) {
		if (cashslip != null) {
			cashslip.setSdId(sdId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCode() {
		if (cashslip != null) {
			return cashslip.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslipSdCode(java.lang.String sdCode) {
		if (cashslip != null) {
			cashslip.setSdCode(sdCode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCounter() {
		if (cashslip != null) {
			return cashslip.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslipSdCounter(java.lang.String sdCounter) {
		if (cashslip != null) {
			cashslip.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdData() {
		if (cashslip != null) {
			return cashslip.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslipSdData(java.lang.String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Defaults to 0L when no slip is held, which reads as the epoch and not as "unset".
	 */
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		} else {
			return 0L;
		}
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
		} else {
			return 0L;
		}
	}

	public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdQr() {
		if (cashslip != null) {
			return cashslip.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslipSdQr(java.lang.String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}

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

	/**
	 * Accepts null to clear the slip. Any other value must be a CashSlipDto, or the cast throws
	 * ClassCastException before the field changes.
	 */
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto) cashslip);
		// The previous value is captured before the field is overwritten, so listeners receive
		// both the old and the new slip.
		CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This refers to the method parameter, not the field. A queued event therefore
				// carries the value passed in, even if the field has changed again before the
				// queue runs.
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
			}
		};
		// In async mode the event is only queued and has not been delivered when this method
		// returns. In sync mode listeners run on the calling thread before the method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and swallowed. The new value stays set and the caller
			// sees no exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the "cashslip" DTO service, then reloads it, so the held instance
	 * reflects what was stored rather than the caller's copy. If update throws, no reload or
	 * notification happens and the held slip is unchanged.
	 */
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).update(((CashSlipDto) cashslip));
		CashSlipDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).reload(((CashSlipDto) cashslip));
		// Goes through setCashslip so listeners are told about the reloaded instance.
		setCashslip(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy from the service and notifies listeners, dropping
	 * any unsaved edits made through the setters above.
	 */
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).reload(((CashSlipDto) cashslip));
		setCashslip(dto);
	}

	/**
	 * Deletes only in the service. The held cashslip field is left as it is, and no change event
	 * is fired.
	 */
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).delete(((CashSlipDto) cashslip));
	}

	/**
	 * May return null when no slip tax is held.
	 */
	public IDto getCashsliptax() {
		return cashsliptax;
	}

	/**
	 * Requires a held slip tax. With none, this throws NullPointerException instead of returning a
	 * default.
	 */
	public java.lang.String getCashsliptaxId() {
		return cashsliptax.getId();
	}

	/**
	 * Requires a held slip tax, and the argument must be a CashSlipDto or null.
	 */
	public void setCashsliptaxSlip(IDto slip) {
		cashsliptax.setSlip(((CashSlipDto) slip));
	}

	/**
	 * Requires a held slip tax, and the argument must be a SalesTaxDto or null.
	 */
	public void setCashsliptaxSalestax(IDto salestax) {
		cashsliptax.setSalestax(((SalesTaxDto) salestax));
	}

	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		} else {
			return 0.0;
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
			return 0.0;
		}
	}

	public void setCashsliptaxAmount(Double amount) {
		if (cashsliptax != null) {
			cashsliptax.setAmount(amount);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public java.lang.Double getCashsliptaxRebatebase() {
		if (cashsliptax != null) {
			return cashsliptax.getRebatebase();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxRebatebase(java.lang.Double rebatebase) {
		if (cashsliptax != null) {
			cashsliptax.setRebatebase(rebatebase);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public java.lang.Double getCashsliptaxCalcTax() {
		if (cashsliptax != null) {
			return cashsliptax.getCalcTax();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxCalcTax(java.lang.Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	/**
	 * Same contract as setCashslip. Null clears, any other type throws ClassCastException, and
	 * delivery depends on fireAsync.
	 */
	public void setCashsliptax(IDto cashsliptax) {
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax, (CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) cashsliptax;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This uses the parameter, so a queued event reports the value passed to this
				// call.
				pcs.firePropertyChange("cashsliptax", old, cashsliptax);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ", old, cashsliptax);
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
	 * Same update, then reload, then notify sequence as updateCashslip, using the "cashsliptax"
	 * service.
	 */
	public void updateCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).update(((CashSlipTaxDto) cashsliptax));
		CashSlipTaxDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload(((CashSlipTaxDto) cashsliptax));
		setCashsliptax(dto);
	}

	public void reloadCashsliptax(IDto cashsliptax) throws DtoServiceException {
		CashSlipTaxDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload(((CashSlipTaxDto) cashsliptax));
		setCashsliptax(dto);
	}

	/**
	 * Leaves the held cashsliptax field and its listeners untouched.
	 */
	public void deleteCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).delete(((CashSlipTaxDto) cashsliptax));
	}

	/**
	 * May return null when no payment is held.
	 */
	public IDto getCashpayment() {
		return cashpayment;
	}

	/**
	 * Requires a held payment, or this throws NullPointerException.
	 */
	public java.lang.String getCashpaymentId() {
		return cashpayment.getId();
	}

	/**
	 * Converts the stored java.util.Date to a Joda DateTime and returns null only when no payment
	 * is held.
	 */
	public org.joda.time.DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			// If getNow() returns null, Joda's DateTime(Object) constructor treats null as the
			// current instant. The caller then gets "now" instead of null.
			return new DateTime(cashpayment.getNow());
		} else {
			return null;
		}
	}

	/**
	 * With a payment held, now must not be null, since toDate() is called on it.
	 */
	public void setCashpaymentNow(org.joda.time.DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public java.lang.Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpaymentAmount(java.lang.Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public java.lang.String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentReceipt(java.lang.String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * A primitive int, so the no-payment default 0 cannot be told apart from a stored card type id
	 * of 0.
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

	public java.lang.String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentRegisterdrawer(java.lang.String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * The relation setters from here on have no null guard and require a held payment. Each
	 * argument must be of the cast type or null, or a ClassCastException is thrown.
	 */
	public void setCashpaymentSlip(IDto slip) {
		cashpayment.setSlip(((CashSlipDto) slip));
	}

	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		cashpayment.setMethodOfPayment(((CashPaymentMethodDto) methodOfPayment));
	}

	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer(((CashRegisterDrawersDto) drawer));
	}

	public void setCashpaymentCurency(IDto curency) {
		cashpayment.setCurency(((CurrencyDto) curency));
	}

	public java.lang.String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentSignatureBitmap(java.lang.String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Sets the single close link, separate from the closecount collection handled below.
	 */
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose(((CashDrawerSumDto) close));
	}

	/**
	 * Adds to the payment's closecount collection and requires a held payment. Whether duplicates
	 * are allowed depends on CashPaymentDto.addToClosecount.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount(((CashDrawerSumDto) closecount));
	}

	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount(((CashDrawerSumDto) closecount));
	}

	public void setCashpayment(IDto cashpayment) {
		// The cast in this log call runs before the field is assigned. An argument of another IDto
		// type throws ClassCastException and leaves the current value unchanged, while null passes
		// the cast and clears the field.
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);
		// Capture the previous value before overwriting so listeners receive the real old/new
		// pair.
		CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) cashpayment;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The runnable fires the method argument, not the field, because the parameter
				// shadows it. A queued notification therefore still reports this call's value even
				// if the field is reassigned before the queue runs.
				pcs.firePropertyChange("cashpayment", old, cashpayment);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ", old, cashpayment);
			}
		};
		// With fireAsync the notification is only queued, and its exceptions are not caught here.
		// On the synchronous path a failing listener is logged and ignored, and the new value
		// stays set.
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
	 * Persists the given payment, then reloads it and publishes the reloaded instance, so
	 * listeners see the stored state rather than the caller's object. The update must run before
	 * the reload, or the reload would return the state before the update. If update throws,
	 * nothing is reloaded or fired.
	 */
	public void updateCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	/**
	 * Publishes a reloaded copy of the given payment without saving any pending changes on it.
	 */
	public void reloadCashpayment(IDto cashpayment) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}
	
	/**
	 * Deletes through the service only; the held cashpayment is not cleared and no change is
	 * fired.
	 */
	public void deleteCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	public IDto getCashpaymentdto() {
		return this.cashpaymentdto;
	}
	/**
	 * Requires cashpaymentdto to be set; unlike the guarded accessors, this dereferences it
	 * directly and throws NullPointerException when it is null.
	 */
	public String getCashpaymentdtoId() {
		return cashpaymentdto.getId();
	}
	/**
	 * Converts the stored java.util.Date to a Joda DateTime. Joda treats a null argument as the
	 * current time, so a payment without a date reports now; only a missing DTO yields null.
	 */
	public DateTime getCashpaymentdtoNow() { 
		if (cashpaymentdto != null) {
			return new DateTime((cashpaymentdto.getNow()));
		} 
		return null; 
	}
	/**
	 * now must not be null while a DTO is held, since toDate() is called on it.
	 */
	public void setCashpaymentdtoNow(DateTime now) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setNow(now.toDate()); 
		} else {
			// Logged when the held DTO is null; no service is involved despite the wording. Every
			// guarded setter drops the value silently in that case.
			log.debug("cashpaymentdtoService is null!");
		}
	}
	/**
	 * Returns 0 when no DTO is held, so a missing payment cannot be told apart from a zero amount.
	 * The same fallback of 0, false or null applies to every guarded getter in this class.
	 */
	public Double getCashpaymentdtoAmount() { 
		if (cashpaymentdto != null) {
			return (cashpaymentdto.getAmount()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return null; 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return null; 
	}
	public void setCashpaymentdtoRegisterdrawer(String registerdrawer) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setRegisterdrawer(registerdrawer); 
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}
	/**
	 * These reference setters have no null guard and need cashpaymentdto to be set. The argument
	 * must be of the cast DTO type, or ClassCastException is thrown.
	 */
	public void setCashpaymentdtoSlip(IDto slip) { 
		this.cashpaymentdto.setSlip((CashSlipDto)slip); 
	}
	public void setCashpaymentdtoMethodOfPayment(IDto methodOfPayment) { 
		this.cashpaymentdto.setMethodOfPayment((CashPaymentMethodDto)methodOfPayment); 
	}
	public void setCashpaymentdtoDrawer(IDto drawer) { 
		this.cashpaymentdto.setDrawer((CashRegisterDrawersDto)drawer); 
	}
	public void setCashpaymentdtoCurency(IDto curency) { 
		this.cashpaymentdto.setCurency((CurrencyDto)curency); 
	}
	public String getCashpaymentdtoSignatureBitmap() { 
		if (cashpaymentdto != null) {
			return cashpaymentdto.getSignatureBitmap(); 
		} 
		return null; 
	}
	public void setCashpaymentdtoSignatureBitmap(String signatureBitmap) { 
		if (cashpaymentdto != null) {
			cashpaymentdto.setSignatureBitmap(signatureBitmap); 
		} else {
			log.debug("cashpaymentdtoService is null!");
		}
	}
	public void setCashpaymentdtoClose(IDto close) { 
		this.cashpaymentdto.setClose((CashDrawerSumDto)close); 
	}
	/**
	 * Adds to the closecount collection of the held DTO; needs cashpaymentdto to be set.
	 */
	public void addToCashpaymentdtoClosecount(IDto closecount) { 
		this.cashpaymentdto.addToClosecount((CashDrawerSumDto)closecount); 
	}
	public void removeFromCashpaymentdtoClosecount(IDto closecount) { 
		this.cashpaymentdto.removeFromClosecount((CashDrawerSumDto)closecount); 
	}

	/**
	 * Same notification rules as setCashpayment, for the cashpaymentdto property.
	 */
	public void setCashpaymentdto(IDto cashpaymentdto) {
		log.debug("firePropertyChange(\"cashpaymentdto\",{},{}", this.cashpaymentdto, (CashPaymentDto) cashpaymentdto);
		CashPaymentDto old = this.cashpaymentdto;
		this.cashpaymentdto = (CashPaymentDto) cashpaymentdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashpaymentdto", old, cashpaymentdto);
				log.debug("firePropertyChange(\"cashpaymentdto\",{},{} - done ", old, cashpaymentdto);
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
	 * Uses the service registered under "cashpaymentdto", not the one under "cashpayment", even
	 * though both handle CashPaymentDto.
	 */
	public void updateCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).update((CashPaymentDto) cashpaymentdto);
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}

	public void reloadCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).reload((CashPaymentDto) cashpaymentdto);
		setCashpaymentdto(dto);
	}
	
	public void deleteCashpaymentdto(IDto cashpaymentdto) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpaymentdto")).delete((CashPaymentDto) cashpaymentdto);
	}

	public IDto getCashposition() {
		return this.cashposition;
	}
	/**
	 * Requires cashposition to be set; throws NullPointerException otherwise.
	 */
	public String getCashpositionId() {
		return cashposition.getId();
	}
	public int getCashpositionNum() { 
		if (cashposition != null) {
			return cashposition.getNum(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionNum(int num) { 
		if (cashposition != null) {
			cashposition.setNum(num); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * Same null-date behaviour as getCashpaymentdtoNow.
	 */
	public DateTime getCashpositionNow() { 
		if (cashposition != null) {
			return new DateTime((cashposition.getNow()));
		} 
		return null; 
	}
	public void setCashpositionNow(DateTime now) { 
		if (cashposition != null) {
			cashposition.setNow(now.toDate()); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public Double getCashpositionQuantity() { 
		if (cashposition != null) {
			return (cashposition.getQuantity()); 
		} 
		return Double.valueOf(0); 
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
			return (cashposition.getPrice()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionPrice(Double price) { 
		if (cashposition != null) {
			cashposition.setPrice(price); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * The primitive return type unboxes the Double fallback to 0.0.
	 */
	public double getCashpositionRebate() { 
		if (cashposition != null) {
			return (cashposition.getRebate()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
			return (cashposition.getLicenceFee()); 
		} 
		return Double.valueOf(0); 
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
			return (cashposition.getAmount()); 
		} 
		return Double.valueOf(0); 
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
			return (cashposition.getTax()); 
		} 
		return Double.valueOf(0); 
	}
	public void setCashpositionTax(Double tax) { 
		if (cashposition != null) {
			cashposition.setTax(tax); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	/**
	 * These reference setters need cashposition to be set; there is no null guard.
	 */
	public void setCashpositionSlip(IDto slip) { 
		this.cashposition.setSlip((CashSlipDto)slip); 
	}
	public void setCashpositionShop(IDto shop) { 
		this.cashposition.setShop((CashSlipDto)shop); 
	}
	public void setCashpositionProduct(IDto product) { 
		this.cashposition.setProduct((MproductDto)product); 
	}
	public void setCashpositionSalestax(IDto salestax) { 
		this.cashposition.setSalestax((SalesTaxDto)salestax); 
	}
	public int getCashpositionKind() { 
		if (cashposition != null) {
			return cashposition.getKind(); 
		} 
		return Integer.valueOf(0); 
	}
	public void setCashpositionKind(int kind) { 
		if (cashposition != null) {
			cashposition.setKind(kind); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public boolean getCashpositionTaxIncluded() { 
		if (cashposition != null) {
			return cashposition.getTaxIncluded(); 
		} 
		return Boolean.FALSE; 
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
		} 
		return null; 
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
			return (cashposition.getCoderebate()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return null; 
	}
	public void setCashpositionPayfree_id(String payfree_id) { 
		if (cashposition != null) {
			cashposition.setPayfree_id(payfree_id); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}
	public void setCashpositionPricechange(IDto pricechange) { 
		this.cashposition.setPricechange((ChangeReasonDto)pricechange); 
	}
	public Double getCashpositionSliprebate() { 
		if (cashposition != null) {
			return (cashposition.getSliprebate()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return Boolean.FALSE; 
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
			return (cashposition.getGesamtbetrag()); 
		} 
		return Double.valueOf(0); 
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
			return (cashposition.getNetAmount()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return null; 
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
		} 
		return null; 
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
		} 
		return null; 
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
		} 
		return null; 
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
		} 
		return null; 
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
		} 
		return null; 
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
		} 
		return null; 
	}
	public void setCashpositionClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) { 
		if (cashposition != null) {
			cashposition.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId); 
		} else {
			log.debug("cashpositionService is null!");
		}
	}

	/**
	 * Same notification rules as setCashpayment, for the cashposition property.
	 */
	public void setCashposition(IDto cashposition) {
		log.debug("firePropertyChange(\"cashposition\",{},{}", this.cashposition, (CashPositionDto) cashposition);
		CashPositionDto old = this.cashposition;
		this.cashposition = (CashPositionDto) cashposition;
		Runnable r = new Runnable() {
			@Override
			public void run() {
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
	 * Update, then reload and publish the reloaded position, in the same order as
	 * updateCashpayment.
	 */
	public void updateCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).update((CashPositionDto) cashposition);
		// reload the new entity and fire the new data. 
		CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}

	public void reloadCashposition(IDto cashposition) throws DtoServiceException {
		// reload the new entity and fire the new data. 
		CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).reload((CashPositionDto) cashposition);
		setCashposition(dto);
	}
	
	/**
	 * Does not clear the held cashposition or fire a change.
	 */
	public void deleteCashposition(IDto cashposition) throws DtoServiceException {
		((IDTOService<CashPositionDto>) dtoServices.get("cashposition")).delete((CashPositionDto) cashposition);
	}

	public IDto getSalestax() {
		return this.salestax;
	}
	/**
	 * Requires salestax to be set; throws NullPointerException otherwise.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * No null guard; needs salestax to be set.
	 */
	public void setSalestaxCountry(IDto country) { 
		this.salestax.setCountry((CountryDto)country); 
	}
	public Date getSalestaxValid_from() { 
		if (salestax != null) {
			return salestax.getValid_from(); 
		} 
		return null; 
	}
	public void setSalestaxValid_from(Date valid_from) { 
		if (salestax != null) {
			salestax.setValid_from(valid_from); 
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public double getSalestaxRate() { 
		if (salestax != null) {
			return (salestax.getRate()); 
		} 
		return Double.valueOf(0); 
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
		} 
		return Integer.valueOf(0); 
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
		} 
		return null; 
	}

	/**
	 * Sets the salestax idRate.
	 *
	 * @param idRate
	 *            the new salestax idRate
	 */
	public void setSalestaxIdRate(String idRate) {

		// With no sales tax DTO held, the value is discarded, and only a debug line records it.
		// The log text names a service, but the check is on the held DTO.
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax idRate in.
	 *
	 * @return the salestax idRate in
	 */
	public String getSalestaxIdRateIn() {
		// Null is returned both when no sales tax is held and when the held one has no value, so
		// callers cannot tell the two apart.
		if (salestax != null) {
			return salestax.getIdRateIn();
		}
		return null;
	}

	/**
	 * Sets the salestax idRateIn.
	 *
	 * @param idRateIn
	 *            the new salestax idRateIn
	 */
	public void setSalestaxIdRateIn(String idRateIn) {

		if (salestax != null) {
			salestax.setIdRateIn(idRateIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax idRate out.
	 *
	 * @return the salestax idRate out
	 */
	public String getSalestaxIdRateOut() {
		if (salestax != null) {
			return salestax.getIdRateOut();
		}
		return null;
	}

	/**
	 * Sets the salestax idRateOut.
	 *
	 * @param idRateOut
	 *            the new salestax idRateOut
	 */
	public void setSalestaxIdRateOut(String idRateOut) {

		if (salestax != null) {
			salestax.setIdRateOut(idRateOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax id in.
	 *
	 * @return the salestax id in
	 */
	public String getSalestaxIdIn() {
		if (salestax != null) {
			return salestax.getIdIn();
		}
		return null;
	}

	/**
	 * Sets the salestax idIn.
	 *
	 * @param idIn
	 *            the new salestax idIn
	 */
	public void setSalestaxIdIn(String idIn) {

		if (salestax != null) {
			salestax.setIdIn(idIn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax id out.
	 *
	 * @return the salestax id out
	 */
	public String getSalestaxIdOut() {
		if (salestax != null) {
			return salestax.getIdOut();
		}
		return null;
	}

	/**
	 * Sets the salestax idOut.
	 *
	 * @param idOut
	 *            the new salestax idOut
	 */
	public void setSalestaxIdOut(String idOut) {

		if (salestax != null) {
			salestax.setIdOut(idOut);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Gets the salestax descriptn.
	 *
	 * @return the salestax descriptn
	 */
	public String getSalestaxDescriptn() {
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}

	/**
	 * Sets the salestax descriptn.
	 *
	 * @param descriptn
	 *            the new salestax descriptn
	 */
	public void setSalestaxDescriptn(String descriptn) {

		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}

	/**
	 * Sets the salestax.
	 *
	 * @param salestax
	 *            the new salestax
	 */
	public void setSalestax(IDto salestax) {
		// The cast throws ClassCastException for any IDto that is not a SalesTaxDto. Null passes
		// the cast and clears the held sales tax.
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto) salestax);
		final SalesTaxDto old = this.salestax;
		// The field is assigned before the notification runs. Listeners that read back through
		// this provider see the new value.
		this.salestax = (SalesTaxDto) salestax;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("salestax", old, salestax);
				log.debug("firePropertyChange(\"salestax\",{},{} - done ", old, salestax);
			}
		};
		// Asynchronous notifications are deferred to the queue, and exceptions there are not
		// handled here. Synchronous ones run now, and listener failures are only logged.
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
	 * Update salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService) dtoServices.get("salestax")).update((SalesTaxDto) salestax);
		// The reloaded DTO, not the argument, becomes the held value and is announced through
		// setSalestax, so holders see the state after the update. If update or reload throws,
		// setSalestax is not reached and the held value and listeners are left unchanged.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax"))
				.reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Reload salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadSalestax(IDto salestax) throws DtoServiceException {
		// This replaces the held value with the reloaded instance and always notifies listeners,
		// including when the content did not change.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax"))
				.reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}

	/**
	 * Delete salestax.
	 *
	 * @param salestax
	 *            the salestax
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteSalestax(IDto salestax) throws DtoServiceException {
		((IDTOService) dtoServices.get("salestax")).delete((SalesTaxDto) salestax);
	}

	/**
	 * Gets the currencydto.
	 *
	 * @return the currencydto
	 */
	public IDto getCurrencydto() {
		return currencydto;
	}

	/**
	 * Gets the currencydto id.
	 *
	 * @return the currencydto id
	 */
	public String getCurrencydtoId() {
		// There is no null check here, unlike the name and symbol getters. A currency DTO must be
		// set first, or this throws NullPointerException.
		return currencydto.getId();
	}

	/**
	 * Gets the currencydto name.
	 *
	 * @return the currencydto name
	 */
	public String getCurrencydtoName() {
		// Null means either no currency DTO is held or its name is null.
		if (currencydto != null) {
			return currencydto.getName();
		}
		return null;
	}

	/**
	 * Sets the currencydto name.
	 *
	 * @param name
	 *            the new currencydto name
	 */
	public void setCurrencydtoName(String name) {

		// With no currency DTO held, the new name is dropped, and only a debug line records it.
		if (currencydto != null) {
			currencydto.setName(name);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	/**
	 * Gets the currencydto symbol.
	 *
	 * @return the currencydto symbol
	 */
	public String getCurrencydtoSymbol() {
		if (currencydto != null) {
			return currencydto.getSymbol();
		}
		return null;
	}

	/**
	 * Sets the currencydto symbol.
	 *
	 * @param symbol
	 *            the new currencydto symbol
	 */
	public void setCurrencydtoSymbol(String symbol) {

		if (currencydto != null) {
			currencydto.setSymbol(symbol);
		} else {
			log.debug("currencydtoService is null!");
		}
	}

	public void addToCurrencydtoStores(IDto stores) {
		// A currency DTO must be set. The argument is cast to MstoreDto, so any other IDto throws
		// ClassCastException. No property change is fired for the store list.
		currencydto.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencydtoStores(IDto stores) {
		// The same preconditions as adding apply: a currency DTO must be held, and the argument
		// must be an MstoreDto.
		currencydto.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Sets the currencydto.
	 *
	 * @param currencydto
	 *            the new currencydto
	 */
	public void setCurrencydto(IDto currencydto) {

		// A state machine trigger fires only if a state machine is attached, at least one of the
		// old and new values is non-null, and the new value is not equal to the held one. Setting
		// null over null, or an equal DTO, sends no trigger, but the property change below still
		// runs. The trigger is sent before the field is reassigned, so this.currencydto still
		// holds the previous value while the event is processed.
		if (statemachine != null && (this.currencydto != null || currencydto != null)
				&& (this.currencydto == null || !this.currencydto.equals((CurrencyDto) currencydto))) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onlocCurrencyInSelection"));
		}
		log.debug("firePropertyChange(\"currencydto\",{},{}", this.currencydto, (CurrencyDto) currencydto);
		// The previous value is kept in a final local so that the Runnable, which may run later
		// from the queue, reports what was held before this call and not what the field holds when
		// it runs.
		final CurrencyDto old = this.currencydto;
		this.currencydto = (CurrencyDto) currencydto;

		// The Runnable reads the parameter, not the field. A queued notification therefore carries
		// the value passed to this call, even if the field has been set again before the queue is
		// drained.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencydto", old, currencydto);
				log.debug("firePropertyChange(\"currencydto\",{},{} - done ", old, currencydto);
			}
		};
		// With fireAsync the notification is only queued, and no exception from it is caught here.
		// In the synchronous path a failing listener is logged as a warning and does not reach the
		// caller. Either way the field has already been reassigned.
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
	 * Update currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("currencydto")).update((CurrencyDto) currencydto);
		// The reload result goes through setCurrencydto, so an update can also send the state
		// machine trigger when the reloaded DTO is not equal to the one held.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("currencydto"))
				.reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	/**
	 * Reload currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadCurrencydto(IDto currencydto) throws DtoServiceException {
		// Reloading passes through setCurrencydto as well, with the same trigger rule as a direct
		// set.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("currencydto"))
				.reload((CurrencyDto) currencydto);
		setCurrencydto(dto);
	}

	/**
	 * Delete currencydto.
	 *
	 * @param currencydto
	 *            the currencydto
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteCurrencydto(IDto currencydto) throws DtoServiceException {
		((IDTOService) dtoServices.get("currencydto")).delete((CurrencyDto) currencydto);
	}

	/**
	 * Gets the loccurrency.
	 *
	 * @return the loccurrency
	 */
	public IDto getLoccurrency() {
		return loccurrency;
	}

	/**
	 * Gets the loccurrency id.
	 *
	 * @return the loccurrency id
	 */
	public String getLoccurrencyId() {
		// A local currency must be set first. Without one this throws NullPointerException rather
		// than returning null.
		return loccurrency.getId();
	}

	/**
	 * Gets the loccurrency name.
	 *
	 * @return the loccurrency name
	 */
	public String getLoccurrencyName() {
		if (loccurrency != null) {
			return loccurrency.getName();
		}
		return null;
	}

	/**
	 * Sets the loccurrency name.
	 *
	 * @param name
	 *            the new loccurrency name
	 */
	public void setLoccurrencyName(String name) {

		// With no local currency held, the new name is dropped, and only a debug line records it.
		if (loccurrency != null) {
			loccurrency.setName(name);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	/**
	 * Gets the loccurrency symbol.
	 *
	 * @return the loccurrency symbol
	 */
	public String getLoccurrencySymbol() {
		if (loccurrency != null) {
			return loccurrency.getSymbol();
		}
		return null;
	}

	/**
	 * Sets the loccurrency symbol.
	 *
	 * @param symbol
	 *            the new loccurrency symbol
	 */
	public void setLoccurrencySymbol(String symbol) {

		if (loccurrency != null) {
			loccurrency.setSymbol(symbol);
		} else {
			log.debug("loccurrencyService is null!");
		}
	}

	public void addToLoccurrencyStores(IDto stores) {
		// A local currency must be set, and the argument must be an MstoreDto. No notification
		// follows.
		loccurrency.addToStores((MstoreDto) stores);
	}

	public void removeFromLoccurrencyStores(IDto stores) {
		loccurrency.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Sets the loccurrency.
	 *
	 * @param loccurrency
	 *            the new loccurrency
	 */
	public void setLoccurrency(IDto loccurrency) {
		// Unlike setCurrencydto, this setter sends no state machine trigger. It only announces a
		// property change, even though both fields hold a CurrencyDto.
		log.debug("firePropertyChange(\"loccurrency\",{},{}", this.loccurrency, (CurrencyDto) loccurrency);
		final CurrencyDto old = this.loccurrency;
		this.loccurrency = (CurrencyDto) loccurrency;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("loccurrency", old, loccurrency);
				log.debug("firePropertyChange(\"loccurrency\",{},{} - done ", old, loccurrency);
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
	 * Update loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("loccurrency")).update((CurrencyDto) loccurrency);
		// The service is looked up under the key "loccurrency", separate from "currencydto",
		// although both handle CurrencyDto.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("loccurrency"))
				.reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	/**
	 * Reload loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadLoccurrency(IDto loccurrency) throws DtoServiceException {
		// The reloaded instance replaces the held local currency and is announced without any
		// state machine trigger.
		CurrencyDto dto = (CurrencyDto) ((IDTOService) dtoServices.get("loccurrency"))
				.reload((CurrencyDto) loccurrency);
		setLoccurrency(dto);
	}

	/**
	 * Delete loccurrency.
	 *
	 * @param loccurrency
	 *            the loccurrency
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteLoccurrency(IDto loccurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("loccurrency")).delete((CurrencyDto) loccurrency);
	}

	/**
	 * Gets the country.
	 *
	 * @return the country
	 */
	public IDto getCountry() {
		return country;
	}

	/**
	 * Gets the country id.
	 *
	 * @return the country id
	 */
	public String getCountryId() {
		// A country must be set first. Without one this throws NullPointerException rather than
		// returning null.
		return country.getId();
	}

	/**
	 * Gets the country name.
	 *
	 * @return the country name
	 */
	public String getCountryName() {
		if (country != null) {
			return country.getName();
		}
		return null;
	}

	/**
	 * Sets the country name.
	 *
	 * @param name
	 *            the new country name
	 */
	public void setCountryName(String name) {

		// With no country held, the new name is dropped, and only a debug line records it.
		if (country != null) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}

	/**
	 * Gets the country isoCode.
	 *
	 * @return the country isoCode
	 */
	public String getCountryIsoCode() {
		if (country != null) {
			return country.getIsoCode();
		}
		return null;
	}

	/**
	 * Sets the country isoCode.
	 *
	 * @param isoCode
	 *            the new country isoCode
	 */
	public void setCountryIsoCode(String isoCode) {

		if (country != null) {
			country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}
	}

	public void addToCountryRates(IDto rates) {
		// A country must be set, and the argument must be a SalesTaxDto. No property change is
		// fired for the rates list.
		country.addToRates((SalesTaxDto) rates);
	}

	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);
	}

	/**
	 * Sets the country.
	 *
	 * @param country
	 *            the new country
	 */
	public void setCountry(IDto country) {
		// The cast throws ClassCastException for any IDto that is not a CountryDto. Null clears
		// the held country.
		log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
		final CountryDto old = this.country;
		this.country = (CountryDto) country;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("country", old, country);
				log.debug("firePropertyChange(\"country\",{},{} - done ", old, country);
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
	 * Update country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateCountry(IDto country) throws DtoServiceException {
		((IDTOService) dtoServices.get("country")).update((CountryDto) country);
		// The reloaded country, not the argument, is held and announced. A failed update leaves
		// the held country unchanged.
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Reload country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadCountry(IDto country) throws DtoServiceException {
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Delete country.
	 *
	 * @param country
	 *            the country
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteCountry(IDto country) throws DtoServiceException {
		((IDTOService) dtoServices.get("country")).delete((CountryDto) country);
	}

	/**
	 * Gets the productclass.
	 *
	 * @return the productclass
	 */
	public IDto getProductclass() {
		return productclass;
	}

	/**
	 * Gets the productclass id.
	 *
	 * @return the productclass id
	 */
	public String getProductclassId() {
		// A product class must be set first. Without one this throws NullPointerException rather
		// than returning null.
		return productclass.getId();
	}

	/**
	 * Gets the productclass product_subcategory.
	 *
	 * @return the productclass product_subcategory
	 */
	public String getProductclassProduct_subcategory() {
		if (productclass != null) {
			return productclass.getProduct_subcategory();
		}
		return null;
	}

	/**
	 * Sets the productclass product_subcategory.
	 *
	 * @param product_subcategory
	 *            the new productclass product_subcategory
	 */
	public void setProductclassProduct_subcategory(String product_subcategory) {

		// With no product class held, the value is dropped, and only a debug line records it.
		if (productclass != null) {
			productclass.setProduct_subcategory(product_subcategory);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_category.
	 *
	 * @return the productclass product_category
	 */
	public String getProductclassProduct_category() {
		if (productclass != null) {
			return productclass.getProduct_category();
		}
		return null;
	}

	/**
	 * Sets the productclass product_category.
	 *
	 * @param product_category
	 *            the new productclass product_category
	 */
	public void setProductclassProduct_category(String product_category) {

		if (productclass != null) {
			productclass.setProduct_category(product_category);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_department.
	 *
	 * @return the productclass product_department
	 */
	public String getProductclassProduct_department() {
		if (productclass != null) {
			return productclass.getProduct_department();
		}
		return null;
	}

	/**
	 * Sets the productclass product_department.
	 *
	 * @param product_department
	 *            the new productclass product_department
	 */
	public void setProductclassProduct_department(String product_department) {

		if (productclass != null) {
			productclass.setProduct_department(product_department);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass abreviation_department.
	 *
	 * @return the productclass abreviation_department
	 */
	public String getProductclassAbreviation_department() {
		if (productclass != null) {
			return productclass.getAbreviation_department();
		}
		return null;
	}

	/**
	 * Sets the productclass abreviation_department.
	 *
	 * @param abreviation_department
	 *            the new productclass abreviation_department
	 */
	public void setProductclassAbreviation_department(String abreviation_department) {

		if (productclass != null) {
			productclass.setAbreviation_department(abreviation_department);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass product_family.
	 *
	 * @return the productclass product_family
	 */
	public String getProductclassProduct_family() {
		if (productclass != null) {
			return productclass.getProduct_family();
		}
		return null;
	}

	/**
	 * Sets the productclass product_family.
	 *
	 * @param product_family
	 *            the new productclass product_family
	 */
	public void setProductclassProduct_family(String product_family) {

		if (productclass != null) {
			productclass.setProduct_family(product_family);
		} else {
			log.debug("productclassService is null!");
		}
	}

	public void addToProductclassProducts(IDto products) {
		// A product class must be set, and the argument must be an MproductDto. No notification
		// follows.
		productclass.addToProducts((MproductDto) products);
	}

	public void removeFromProductclassProducts(IDto products) {
		productclass.removeFromProducts((MproductDto) products);
	}

	/**
	 * Gets the productclass pluLabel.
	 *
	 * @return the productclass pluLabel
	 */
	public String getProductclassPluLabel() {
		if (productclass != null) {
			return productclass.getPluLabel();
		}
		return null;
	}

	/**
	 * Sets the productclass pluLabel.
	 *
	 * @param pluLabel
	 *            the new productclass pluLabel
	 */
	public void setProductclassPluLabel(String pluLabel) {

		if (productclass != null) {
			productclass.setPluLabel(pluLabel);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass ordering.
	 *
	 * @return the productclass ordering
	 */
	public int getProductclassOrdering() {
		// This returns 0 when no product class is held, which cannot be told apart from a stored
		// ordering of 0.
		if (productclass != null) {
			return productclass.getOrdering();
		}
		return 0;
	}

	/**
	 * Sets the productclass ordering.
	 *
	 * @param ordering
	 *            the new productclass ordering
	 */
	public void setProductclassOrdering(int ordering) {

		if (productclass != null) {
			productclass.setOrdering(ordering);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass plu.
	 *
	 * @return the productclass plu
	 */
	public int getProductclassPlu() {
		// This returns 0 when no product class is held, which cannot be told apart from a stored
		// plu of 0.
		if (productclass != null) {
			return productclass.getPlu();
		}
		return 0;
	}

	/**
	 * Sets the productclass plu.
	 *
	 * @param plu
	 *            the new productclass plu
	 */
	public void setProductclassPlu(int plu) {

		if (productclass != null) {
			productclass.setPlu(plu);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Gets the productclass sname.
	 *
	 * @return the productclass sname
	 */
	public String getProductclassSname() {
		if (productclass != null) {
			return productclass.getSname();
		}
		return null;
	}

	/**
	 * Sets the productclass sname.
	 *
	 * @param sname
	 *            the new productclass sname
	 */
	public void setProductclassSname(String sname) {

		if (productclass != null) {
			productclass.setSname(sname);
		} else {
			log.debug("productclassService is null!");
		}
	}

	/**
	 * Sets the productclass.
	 *
	 * @param productclass
	 *            the new productclass
	 */
	public void setProductclass(IDto productclass) {
		// The cast throws ClassCastException for any IDto that is not an Mproduct_classDto. Null
		// clears the held product class.
		log.debug("firePropertyChange(\"productclass\",{},{}", this.productclass, (Mproduct_classDto) productclass);
		final Mproduct_classDto old = this.productclass;
		this.productclass = (Mproduct_classDto) productclass;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("productclass", old, productclass);
				log.debug("firePropertyChange(\"productclass\",{},{} - done ", old, productclass);
			}
		};
		// The queued or direct notification follows the same rules as for the other held DTOs.
		// Listener failures are logged only in the direct path.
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
	 * Update productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void updateProductclass(IDto productclass) throws DtoServiceException {
		((IDTOService) dtoServices.get("productclass")).update((Mproduct_classDto) productclass);
		// The reloaded product class, not the argument, is held and announced. A failed update
		// leaves it unchanged.
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices.get("productclass"))
				.reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	/**
	 * Reload productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void reloadProductclass(IDto productclass) throws DtoServiceException {
		Mproduct_classDto dto = (Mproduct_classDto) ((IDTOService) dtoServices.get("productclass"))
				.reload((Mproduct_classDto) productclass);
		setProductclass(dto);
	}

	/**
	 * Delete productclass.
	 *
	 * @param productclass
	 *            the productclass
	 * @throws DtoServiceException
	 *             the dto service exception
	 */
	public void deleteProductclass(IDto productclass) throws DtoServiceException {
		((IDTOService) dtoServices.get("productclass")).delete((Mproduct_classDto) productclass);
	}

	/**
	 * Gets the customer.
	 *
	 * @return the customer
	 */
	public IDto getCustomer() {
		return customer;
	}

	/**
	 * Gets the customer id.
	 *
	 * @return the customer id
	 */
	public String getCustomerId() {
		// A customer must be set first. Without one this throws NullPointerException rather than
		// returning null.
		return customer.getId();
	}

	/**
	 * Gets the customer account_num.
	 *
	 * @return the customer account_num
	 */
	public long getCustomerAccount_num() {
		// This returns 0 when no customer is held, which cannot be told apart from a stored
		// account number of 0.
		if (customer != null) {
			return customer.getAccount_num();
		}
		return 0;
	}

	/**
	 * Sets the customer account_num.
	 *
	 * @param account_num
	 *            the new customer account_num
	 */
	public void setCustomerAccount_num(long account_num) {

		// With no customer held, the account number is dropped, and only a debug line records it.
		if (customer != null) {
			customer.setAccount_num(account_num);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fullname.
	 *
	 * @return the customer fullname
	 */
	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		}
		return null;
	}

	/**
	 * Sets the customer fullname.
	 *
	 * @param fullname
	 *            the new customer fullname
	 */
	public void setCustomerFullname(String fullname) {

		if (customer != null) {
			customer.setFullname(fullname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fname.
	 *
	 * @return the customer fname
	 */
	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		}
		return null;
	}

	/**
	 * Sets the customer fname.
	 *
	 * @param fname
	 *            the new customer fname
	 */
	public void setCustomerFname(String fname) {

		if (customer != null) {
			customer.setFname(fname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer lname.
	 *
	 * @return the customer lname
	 */
	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		}
		return null;
	}

	/**
	 * Sets the customer lname.
	 *
	 * @param lname
	 *            the new customer lname
	 */
	public void setCustomerLname(String lname) {

		if (customer != null) {
			customer.setLname(lname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer address1.
	 *
	 * @return the customer address1
	 */
	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		}
		return null;
	}

	/**
	 * Sets the customer address1.
	 *
	 * @param address1
	 *            the new customer address1
	 */
	public void setCustomerAddress1(String address1) {

		if (customer != null) {
			customer.setAddress1(address1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer postal_code.
	 *
	 * @return the customer postal_code
	 */
	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		}
		return null;
	}

	/**
	 * Sets the customer postal_code.
	 *
	 * @param postal_code
	 *            the new customer postal_code
	 */
	public void setCustomerPostal_code(String postal_code) {

		if (customer != null) {
			customer.setPostal_code(postal_code);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer city.
	 *
	 * @return the customer city
	 */
	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		}
		return null;
	}

	/**
	 * Sets the customer city.
	 *
	 * @param city
	 *            the new customer city
	 */
	public void setCustomerCity(String city) {

		if (customer != null) {
			customer.setCity(city);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer state_province.
	 *
	 * @return the customer state_province
	 */
	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		}
		return null;
	}

	/**
	 * Sets the customer state_province.
	 *
	 * @param state_province
	 *            the new customer state_province
	 */
	public void setCustomerState_province(String state_province) {

		if (customer != null) {
			customer.setState_province(state_province);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer country.
	 *
	 * @return the customer country
	 */
	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		}
		return null;
	}

	/**
	 * Sets the customer country.
	 *
	 * @param country
	 *            the new customer country
	 */
	public void setCustomerCountry(String country) {

		// This sets the customer's country string and is unrelated to the held CountryDto set
		// through setCountry.
		if (customer != null) {
			customer.setCountry(country);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer phone1.
	 *
	 * @return the customer phone1
	 */
	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		}
		return null;
	}

	/**
	 * Sets the customer phone1.
	 *
	 * @param phone1
	 *            the new customer phone1
	 */
	public void setCustomerPhone1(String phone1) {

		if (customer != null) {
			customer.setPhone1(phone1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer phone2.
	 *
	 * @return the customer phone2
	 */
	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		}
		return null;
	}

	/**
	 * Sets the customer phone2.
	 *
	 * @param phone2
	 *            the new customer phone2
	 */
	public void setCustomerPhone2(String phone2) {

		if (customer != null) {
			customer.setPhone2(phone2);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer fax.
	 *
	 * @return the customer fax
	 */
	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		}
		return null;
	}

	/**
	 * Sets the customer fax.
	 *
	 * @param fax
	 *            the new customer fax
	 */
	public void setCustomerFax(String fax) {

		if (customer != null) {
			customer.setFax(fax);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bank.
	 *
	 * @return the customer bank
	 */
	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		}
		return null;
	}

	/**
	 * Sets the customer bank.
	 *
	 * @param bank
	 *            the new customer bank
	 */
	public void setCustomerBank(String bank) {

		if (customer != null) {
			customer.setBank(bank);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bic.
	 *
	 * @return the customer bic
	 */
	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		}
		return null;
	}

	/**
	 * Sets the customer bic.
	 *
	 * @param bic
	 *            the new customer bic
	 */
	public void setCustomerBic(String bic) {

		if (customer != null) {
			customer.setBic(bic);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer blz.
	 *
	 * @return the customer blz
	 */
	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		}
		return null;
	}

	/**
	 * Sets the customer blz.
	 *
	 * @param blz
	 *            the new customer blz
	 */
	public void setCustomerBlz(String blz) {

		if (customer != null) {
			customer.setBlz(blz);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer iban.
	 *
	 * @return the customer iban
	 */
	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		}
		return null;
	}

	/**
	 * Sets the customer iban.
	 *
	 * @param iban
	 *            the new customer iban
	 */
	public void setCustomerIban(String iban) {

		if (customer != null) {
			customer.setIban(iban);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer konto.
	 *
	 * @return the customer konto
	 */
	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		}
		return null;
	}

	/**
	 * Sets the customer konto.
	 *
	 * @param konto
	 *            the new customer konto
	 */
	public void setCustomerKonto(String konto) {

		if (customer != null) {
			customer.setKonto(konto);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer bearbeiter.
	 *
	 * @return the customer bearbeiter
	 */
	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		}
		return null;
	}

	/**
	 * Sets the customer bearbeiter.
	 *
	 * @param bearbeiter
	 *            the new customer bearbeiter
	 */
	public void setCustomerBearbeiter(String bearbeiter) {

		if (customer != null) {
			customer.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Gets the customer ustid.
	 *
	 * @return the customer ustid
	 */
	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		}
		return null;
	}

	/**
	 * Sets the customer ustid.
	 *
	 * @param ustid
	 *            the new customer ustid
	 */
	public void setCustomerUstid(String ustid) {

		if (customer != null) {
			customer.setUstid(ustid);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Returns null when no customer is held, so callers cannot tell an unset customer from an
	 * empty field.
	 */
	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		}
		return null;
	}

	/**
	 * With no customer held the new value is lost. The debug text says "Service", but the check is
	 * on the held DTO.
	 */
	public void setCustomerHrb(String hrb) {
		if (customer != null)
			customer.setHrb(hrb);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		}
		return null;
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null)
			customer.setExternalAccount(externalAccount);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Boolean.FALSE unboxes to false, so without a customer every flag getter reads false.
	 */
	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null)
			customer.setDelayedBilling(delayedBilling);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null)
			customer.setDirectDebiting(directDebiting);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerGracePeriod() {
		if (customer != null) {
			return customer.getGracePeriod();
		}
		return null;
	}

	public void setCustomerGracePeriod(String gracePeriod) {
		if (customer != null)
			customer.setGracePeriod(gracePeriod);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerMandateReference() {
		if (customer != null) {
			return customer.getMandateReference();
		}
		return null;
	}

	public void setCustomerMandateReference(String mandateReference) {
		if (customer != null)
			customer.setMandateReference(mandateReference);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		}
		return Boolean.FALSE;
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null)
			customer.setGrossflag(grossflag);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		}
		return Boolean.FALSE;
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null)
			customer.setTaxexempt(taxexempt);
		else
			log.debug("customerService is null!");
	}

	/**
	 * This one has no null guard. A customer must be held, and the argument must be a
	 * CashPaymentMethodDto, or the cast throws ClassCastException.
	 */
	public void setCustomerStandardPayMethod(IDto standardPayMethod) {
		customer.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		}
		return Boolean.FALSE;
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null)
			customer.setCheckCredit(checkCredit);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		}
		return Boolean.FALSE;
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null)
			customer.setNoDeliveryCosts(noDeliveryCosts);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null)
			customer.setPrintDeliveryNote(printDeliveryNote);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		}
		return Boolean.FALSE;
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null)
			customer.setBarred(barred);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null)
			customer.setPersonalAssortment(personalAssortment);
		else
			log.debug("customerService is null!");
	}

	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		}
		return 0;
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null)
			customer.setRebate(rebate);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		}
		return Boolean.FALSE;
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null)
			customer.setPriceleadIsFallback(priceleadIsFallback);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Like the other relation setters and the add/remove methods below, this has no null guard. It
	 * needs a held customer and an argument of the cast type.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		customer.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customer != null)
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		else
			log.debug("customerService is null!");
	}

	public boolean getCustomerAwardProgram() {
		if (customer != null) {
			return customer.getAwardProgram();
		}
		return Boolean.FALSE;
	}

	public void setCustomerAwardProgram(boolean awardProgram) {
		if (customer != null)
			customer.setAwardProgram(awardProgram);
		else
			log.debug("customerService is null!");
	}

	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((McustomerDto) billRecipient);
	}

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
		if (customer != null)
			customer.setDkname(dkname);
		else
			log.debug("customerService is null!");
	}

	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null)
			customer.setSname(sname);
		else
			log.debug("customerService is null!");
	}

	/**
	 * Swaps the held customer and tells listeners about it. The field changes at once, even when
	 * the notice is queued.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) customer);
		// Old must be captured before the field is overwritten. Otherwise listeners would receive
		// the new value as both old and new.
		McustomerDto old = this.customer;
		this.customer = (McustomerDto) customer;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here customer is the method parameter, not the field. It is the same object the
				// field now holds, since the cast keeps identity.
				pcs.firePropertyChange("customer", old, customer);
				log.debug("firePropertyChange(\"customer\",{},{} - done ", old, customer);
			}
		};
		// When fireAsync is set the notice only goes onto the queue. Readers may then see the new
		// customer before any listener is told, and this method does not catch exceptions from
		// that later run.
		if (fireAsync) {
			queue.add(r);
		} else {
			// On the synchronous path a failing listener is logged and ignored, so the new value
			// stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The DTO service is looked up by the name "customer". The cast is unchecked, so a service of
	 * another type registered under that key fails only when it is called.
	 */
	public void updateCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// The customer is reloaded after the update so that the held instance and listeners
		// reflect the stored state, not the object passed in.
		McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// The field ends up holding the reloaded instance, not the argument. Edits made to the
		// argument after this call are not seen here.
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) throws DtoServiceException {
		McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}
	
	/**
	 * Only the stored record is removed. The held customer field keeps pointing at the deleted DTO
	 * until setCustomer is called.
	 */
	public void deleteCustomer(IDto customer) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * This has no null guard and needs a held customer price. The same applies to the customer and
	 * product setters below.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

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
		return 0;
	}

	public void setCustomerpriceQuantity(double quantity) {
		if (customerprice != null)
			customerprice.setQuantity(quantity);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		}
		return null;
	}

	public void setCustomerpriceValid_from(Date valid_from) {
		if (customerprice != null)
			customerprice.setValid_from(valid_from);
		else
			log.debug("customerpriceService is null!");
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		}
		return null;
	}

	public void setCustomerpriceValid_to(Date valid_to) {
		if (customerprice != null)
			customerprice.setValid_to(valid_to);
		else
			log.debug("customerpriceService is null!");
	}

	/**
	 * The getter is boxed, but the fallback when no price is held is 0.0, not null.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		}
		return 0.0;
	}

	public void setCustomerpricePrice(Double price) {
		if (customerprice != null)
			customerprice.setPrice(price);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceTax(boolean tax) {
		if (customerprice != null)
			customerprice.setTax(tax);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if (customerprice != null)
			customerprice.setCheck_dep(check_dep);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpricePromotion(boolean promotion) {
		if (customerprice != null)
			customerprice.setPromotion(promotion);
		else
			log.debug("customerpriceService is null!");
	}

	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		}
		return 0;
	}

	public void setCustomerpriceRebateControl(int rebateControl) {
		if (customerprice != null)
			customerprice.setRebateControl(rebateControl);
		else
			log.debug("customerpriceService is null!");
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		}
		return Boolean.FALSE;
	}

	public void setCustomerpriceExcluding(boolean excluding) {
		if (customerprice != null)
			customerprice.setExcluding(excluding);
		else
			log.debug("customerpriceService is null!");
	}

	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		}
		return null;
	}

	public void setCustomerpriceSource(String source) {
		if (customerprice != null)
			customerprice.setSource(source);
		else
			log.debug("customerpriceService is null!");
	}

	/**
	 * This follows the same notice rules as setCustomer: the field is set first, old is captured
	 * before the overwrite, and listeners are told either queued or at once.
	 */
	public void setCustomerprice(IDto customerprice) {
		log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto) customerprice);
		McustomerPriceDto old = this.customerprice;
		this.customerprice = (McustomerPriceDto) customerprice;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customerprice", old, customerprice);
				log.debug("firePropertyChange(\"customerprice\",{},{} - done ", old, customerprice);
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
	 * The update is followed by a reload, so the held price is the stored version after this
	 * returns.
	 */
	public void updateCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).update((McustomerPriceDto) customerprice);
		McustomerPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) throws DtoServiceException {
		McustomerPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}
	
	/**
	 * This deletes the stored price only. The held customerprice field is left unchanged.
	 */
	public void deleteCustomerprice(IDto customerprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerPriceDto>) dtoServices.get("customerprice")).delete((McustomerPriceDto) customerprice);
	}

	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * This has no null guard and needs a held group price, as does setGrouppriceProduct.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	public void setGrouppriceProduct(IDto product) {
		groupprice.setProduct((MproductDto) product);
	}

	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		}
		return 0;
	}

	public void setGrouppriceQuantity(double quantity) {
		if (groupprice != null)
			groupprice.setQuantity(quantity);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		}
		return null;
	}

	public void setGrouppriceValid_from(Date valid_from) {
		if (groupprice != null)
			groupprice.setValid_from(valid_from);
		else
			log.debug("grouppriceService is null!");
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		}
		return null;
	}

	public void setGrouppriceValid_to(Date valid_to) {
		if (groupprice != null)
			groupprice.setValid_to(valid_to);
		else
			log.debug("grouppriceService is null!");
	}

	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		}
		return 0;
	}

	public void setGrouppricePrice(double price) {
		if (groupprice != null)
			groupprice.setPrice(price);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		}
		return Boolean.FALSE;
	}

	public void setGrouppriceTax(boolean tax) {
		if (groupprice != null)
			groupprice.setTax(tax);
		else
			log.debug("grouppriceService is null!");
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	public void setGrouppriceCheck_dep(boolean check_dep) {
		if (groupprice != null)
			groupprice.setCheck_dep(check_dep);
		else
			log.debug("grouppriceService is null!");
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		}
		return 0;
	}

	public void setGrouppriceRebateControl(int rebateControl) {
		if (groupprice != null)
			groupprice.setRebateControl(rebateControl);
		else
			log.debug("grouppriceService is null!");
	}

	/**
	 * This follows the same notice rules as setCustomer, using the "groupprice" property name.
	 */
	public void setGroupprice(IDto groupprice) {
		log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto) groupprice);
		MgroupPriceDto old = this.groupprice;
		this.groupprice = (MgroupPriceDto) groupprice;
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
	 * The update is followed by a reload, so the held group price is the stored version after this
	 * returns.
	 */
	public void updateGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).update((MgroupPriceDto) groupprice);
		MgroupPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) throws DtoServiceException {
		MgroupPriceDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}
	
	public void deleteGroupprice(IDto groupprice) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.MgroupPriceDto>) dtoServices.get("groupprice")).delete((MgroupPriceDto) groupprice);
	}

	public IDto getCashslipparked() {
		return cashslipparked;
	}

	/**
	 * This has no null guard and needs a held parked cash slip.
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
		if (cashslipparked != null)
			cashslipparked.setCurrentDay(currentDay);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * Converts the slip's java.util.Date to a Joda DateTime. Joda treats a null source as the
	 * current instant, so a slip with no date reads as "now" rather than null.
	 */
	public DateTime getCashslipparkedNow() {
		if (cashslipparked != null) {
			return new DateTime(cashslipparked.getNow());
		}
		return null;
	}

	/**
	 * The argument must not be null even when a slip is held, because toDate() is called on it.
	 */
	public void setCashslipparkedNow(DateTime now) {
		if (cashslipparked != null)
			cashslipparked.setNow(now.toDate());
		else
			log.debug("cashslipparkedService is null!");
	}

	public String getCashslipparkedCashier() {
		if (cashslipparked != null) {
			return cashslipparked.getCashier();
		}
		return null;
	}

	public void setCashslipparkedCashier(String cashier) {
		if (cashslipparked != null)
			cashslipparked.setCashier(cashier);
		else
			log.debug("cashslipparkedService is null!");
	}

	/**
	 * Without a held slip this returns 0, not null, so an unset slip reads the same as a zero
	 * total.
	 */
	public Double getCashslipparkedTotal() {
		if (cashslipparked != null) {
			return cashslipparked.getTotal();
		}
		return 0d;
	}

	public void setCashslipparkedTotal(Double total) {
		if (cashslipparked != null)
			cashslipparked.setTotal(total);
		else
			log.debug("cashslipparkedService is null!");
	}

	public double getCashslipparkedWeight() {
		if (cashslipparked != null) {
			return cashslipparked.getWeight();
		}
		return 0.0;
	}

	public void setCashslipparkedWeight(double weight) {
		if (cashslipparked != null)
			cashslipparked.setWeight(weight);
		else
			log.debug("cashslipparkedService is null!");
	}
  
  /**
   * Returns 0 when no slip is parked, so a zero serial cannot tell an absent slip from a slip
   * whose serial is 0.
   */
  public long getCashslipparkedSerial() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getSerial();
    }
    return (long)0;
  }
  
  /**
   * With no parked slip the value is discarded and only a debug line is written, so the caller
   * gets no error. All scalar setters below behave this way.
   */
  public void setCashslipparkedSerial(final long serial) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setSerial(serial);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Boolean.FALSE is unboxed to false, so an absent slip reads the same as a slip with the flag
   * unset. This holds for every boolean getter here.
   */
  public boolean getCashslipparkedPayed() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayed();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedPayed(final boolean payed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayed(payed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedPrinted() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPrinted();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedPrinted(final boolean printed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPrinted(printed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedExported() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getExported();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedExported(final boolean exported) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setExported(exported);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedAccounting() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getAccounting();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedAccounting(final boolean accounting) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setAccounting(accounting);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedTaxIncluded() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxIncluded();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Stored as a flag only; nothing here recomputes net or tax amounts when it changes.
   */
  public void setCashslipparkedTaxIncluded(final boolean taxIncluded) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxIncluded(taxIncluded);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Gives 0.0 for an absent slip. The same default applies to all Double amounts below, so a zero
   * amount does not prove a slip is parked.
   */
  public Double getCashslipparkedRebate() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getRebate();
    }
    return 0.0;
  }
  
  /**
   * Stored as given; no total in this class is adjusted by the rebate.
   */
  public void setCashslipparkedRebate(final Double rebate) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setRebate(rebate);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Unlike the field accessors, this method and the other collection and reference methods below
   * have no null guard. With no parked slip they throw NullPointerException instead of logging. An
   * argument of another DTO type fails the cast with ClassCastException.
   */
  public void addToCashslipparkedPassedon(final IDto passedon) {
    this.cashslipparked.addToPassedon(((CashPositionDto) passedon));
  }
  
  public void removeFromCashslipparkedPassedon(final IDto passedon) {
    this.cashslipparked.removeFromPassedon(((CashPositionDto) passedon));
  }
  
  /**
   * Same contract as the passedon methods: a slip must be parked and the argument must be a
   * CashPositionDto.
   */
  public void addToCashslipparkedPositions(final IDto positions) {
    this.cashslipparked.addToPositions(((CashPositionDto) positions));
  }
  
  public void removeFromCashslipparkedPositions(final IDto positions) {
    this.cashslipparked.removeFromPositions(((CashPositionDto) positions));
  }
  
  /**
   * Throws NullPointerException when no slip is parked. The argument must be an McustomerDto or
   * null, since a null reference passes the cast.
   */
  public void setCashslipparkedCustomer(final IDto customer) {
    this.cashslipparked.setCustomer(((McustomerDto) customer));
  }
  
  /**
   * Requires a parked slip. The argument must be a CashRegisterDto or null.
   */
  public void setCashslipparkedRegister(final IDto register) {
    this.cashslipparked.setRegister(((CashRegisterDto) register));
  }
  
  /**
   * Requires a parked slip. The argument must be a CashRegisterDrawersDto or null.
   */
  public void setCashslipparkedDrawer(final IDto drawer) {
    this.cashslipparked.setDrawer(((CashRegisterDrawersDto) drawer));
  }
  
  /**
   * Requires a parked slip, and the argument must be a CashPaymentDto.
   */
  public void addToCashslipparkedPayments(final IDto payments) {
    this.cashslipparked.addToPayments(((CashPaymentDto) payments));
  }
  
  public void removeFromCashslipparkedPayments(final IDto payments) {
    this.cashslipparked.removeFromPayments(((CashPaymentDto) payments));
  }
  
  /**
   * Requires a parked slip, and the argument must be a CashSlipTaxDto.
   */
  public void addToCashslipparkedTaxes(final IDto taxes) {
    this.cashslipparked.addToTaxes(((CashSlipTaxDto) taxes));
  }
  
  public void removeFromCashslipparkedTaxes(final IDto taxes) {
    this.cashslipparked.removeFromTaxes(((CashSlipTaxDto) taxes));
  }
  
  /**
   * Unlike the numeric getters, this returns null for an absent slip. The status, ext class and
   * payment method getters do the same.
   */
  public Date getCashslipparkedTaxDate() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxDate();
    }
    return null;
  }
  
  public void setCashslipparkedTaxDate(final Date taxDate) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxDate(taxDate);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Callers must handle null, which is returned whenever no slip is parked.
   */
  public CashSlipState getCashslipparkedStatus() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getStatus();
    }
    return null;
  }
  
  public void setCashslipparkedStatus(final CashSlipState status) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setStatus(status);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public int getCashslipparkedReceipt() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getReceipt();
    }
    return 0;
  }
  
  /**
   * Dropped silently when no slip is parked, like the other setters, so a receipt number written
   * before a slip is parked is lost.
   */
  public void setCashslipparkedReceipt(final int receipt) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setReceipt(receipt);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Reads as 0 when no slip is parked, so a 0 here is not proof that a slip reported that state.
   */
  public int getCashslipparkedTransferState() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTransferState();
    }
    return 0;
  }
  
  public void setCashslipparkedTransferState(final int transferState) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTransferState(transferState);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedChargeLicences() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getChargeLicences();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedChargeLicences(final boolean chargeLicences) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setChargeLicences(chargeLicences);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedExtClass() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getExtClass();
    }
    return null;
  }
  
  public void setCashslipparkedExtClass(final String extClass) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setExtClass(extClass);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Tax slots 1 to 5 each have a rate, tax, sum, net and total. The rate is a primitive double and
   * cannot be null, while the other four amounts are boxed Double values.
   */
  public double getCashslipparkedTaxRate_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_1(final double taxRate_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_1(taxRate_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * With no parked slip this yields 0.0, the same as a slip with no tax in this slot.
   */
  public Double getCashslipparkedTaxTax_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_1(final Double taxTax_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_1(taxTax_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_1(final Double taxSum_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_1(taxSum_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_1(final Double taxNet_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_1(taxNet_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_1(final Double taxTot_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_1(taxTot_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_2(final double taxRate_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_2(taxRate_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_2(final Double taxSum_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_2(taxSum_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_2(final Double taxTax_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_2(taxTax_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_2(final Double taxNet_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_2(taxNet_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_2(final Double taxTot_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_2(taxTot_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_3(final double taxRate_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_3(taxRate_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_3(final Double taxSum_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_3(taxSum_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_3(final Double taxTax_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_3(taxTax_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_3(final Double taxNet_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_3(taxNet_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_3(final Double taxTot_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_3(taxTot_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_4(final double taxRate_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_4(taxRate_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_4(final Double taxSum_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_4(taxSum_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_4(final Double taxTax_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_4(taxTax_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_4(final Double taxNet_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_4(taxNet_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_4(final Double taxTot_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_4(taxTot_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_5(final double taxRate_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_5(taxRate_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_5(final Double taxSum_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_5(taxSum_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_5(final Double taxTax_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_5(taxTax_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_5(final Double taxNet_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_5(taxNet_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_5(final Double taxTot_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_5(taxTot_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Slip-wide tax, kept apart from the five per-rate slots. Nothing in this class sums the slots
   * into it, so a caller changing a slot must set this value too.
   */
  public Double getCashslipparkedTaxTax() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax(final Double taxTax) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax(taxTax);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet(final Double taxNet) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet(taxNet);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Like the tax totals, the net sum is stored as given; nothing here derives it from the
   * positions or the tax slots.
   */
  public Double getCashslipparkedNetSum() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getNetSum();
    }
    return 0.0;
  }
  
  public void setCashslipparkedNetSum(final Double netSum) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setNetSum(netSum);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedSales() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getSales();
    }
    return 0.0;
  }
  
  public void setCashslipparkedSales(final Double sales) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setSales(sales);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedClaims() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getClaims();
    }
    return 0.0;
  }
  
  public void setCashslipparkedClaims(final Double claims) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setClaims(claims);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPostponed() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPostponed();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPostponed(final Double postponed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPostponed(postponed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public int getCashslipparkedScore() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getScore();
    }
    return 0;
  }
  
  public void setCashslipparkedScore(final int score) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setScore(score);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * The update count is only passed through; nothing here increments it when another field
   * changes.
   */
  public int getCashslipparkedUpdcnt() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getUpdcnt();
    }
    return 0;
  }
  
  public void setCashslipparkedUpdcnt(final int updcnt) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setUpdcnt(updcnt);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Each payment slot pairs a String method with a Double total. An absent slip yields null for
   * the method and 0.0 for the total.
   */
  public String getCashslipparkedPayMeth_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_1();
    }
    return null;
  }
  
  public void setCashslipparkedPayMeth_1(final String payMeth_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayMeth_1(payMeth_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPayTot_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPayTot_1(final Double payTot_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayTot_1(payTot_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedPayMeth_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_2();
    }
    return null;
  }
  
  public void setCashslipparkedPayMeth_2(final String payMeth_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayMeth_2(payMeth_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPayTot_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPayTot_2(final Double payTot_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayTot_2(payTot_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedPayMeth_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_3();
    }
    return null;
  }

	/**
	 * Writes go straight to the held DTO and are not persisted or announced. Call
	 * updateCashslipparked to store them.
	 */
	public void setCashslipparkedPayMeth_3(String payMeth_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * Returns 0.0 rather than null when no slip is held, so callers cannot tell "no slip" from a
	 * zero total.
	 */
	public Double getCashslipparkedPayTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_3();
		}
		return 0.0;
	}

	public void setCashslipparkedPayTot_3(Double payTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public Double getCashslipparkedPayRet() {
		if (cashslipparked != null) {
			return cashslipparked.getPayRet();
		}
		return 0.0;
	}

	public void setCashslipparkedPayRet(Double payRet) {
		if (cashslipparked != null) {
			cashslipparked.setPayRet(payRet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSignature() {
		if (cashslipparked != null) {
			return cashslipparked.getSignature();
		}
		return null;
	}

	public void setCashslipparkedSignature(String signature) {
		if (cashslipparked != null) {
			cashslipparked.setSignature(signature);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedArchiveId() {
		if (cashslipparked != null) {
			return cashslipparked.getArchiveId();
		}
		return null;
	}

	public void setCashslipparkedArchiveId(String archiveId) {
		if (cashslipparked != null) {
			cashslipparked.setArchiveId(archiveId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedBarcode() {
		if (cashslipparked != null) {
			return cashslipparked.getBarcode();
		}
		return null;
	}

	public void setCashslipparkedBarcode(String barcode) {
		if (cashslipparked != null) {
			cashslipparked.setBarcode(barcode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		}
		return null;
	}

	public void setCashslipparkedSdId(String sdId) {
		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		}
		return null;
	}

	public void setCashslipparkedSdCode(String sdCode) {
		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		}
		return null;
	}

	public void setCashslipparkedSdCounter(String sdCounter) {
		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		}
		return null;
	}

	public void setCashslipparkedSdData(String sdData) {
		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * Returns 0L when no slip is held.
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public long getCashslipparkedTimestampEndUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		}
		return null;
	}

	public void setCashslipparkedSdQr(String sdQr) {
		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipparkedStatusIndex(int statusIndex) {
		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	public void setCashslipparked(IDto cashslipparked) {
		// The casts in these log arguments run first. A non-CashSlipDto argument throws
		// ClassCastException here, before the field is touched. A null argument passes the cast
		// and clears the slip.
		log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked, (CashSlipDto) cashslipparked);
		// Capture the previous value before overwriting, so the event carries both old and new.
		final CashSlipDto old = this.cashslipparked;
		// The field is assigned before any listener runs. Even with async delivery, listeners
		// reading this provider already see the new slip.
		this.cashslipparked = (CashSlipDto) cashslipparked;
		// Final copy needed for capture by the anonymous Runnable below.
		final CashSlipDto cashslipparked2 = (CashSlipDto) cashslipparked;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				SafeDepositDataControl.this.pcs.firePropertyChange("cashslipparked", old, cashslipparked2);
				SafeDepositDataControl.this.log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old,
						cashslipparked2);
			}
		};
		// In async mode the notification is only queued, so this method returns before listeners
		// have run. Exceptions from the queued Runnable are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// Synchronous listener failures are logged and swallowed. The field keeps its new
			// value either way.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Order matters. Update persists the changes, reload fetches the stored state, and only then
	 * is the field replaced and listeners notified. If update or reload throws, the field stays
	 * unchanged.
	 */
	public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslipparked")).update((CashSlipDto) cashslipparked);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslipparked"))
				.reload((CashSlipDto) cashslipparked);
		setCashslipparked(dto);
	}

	/**
	 * Replaces the held slip with the stored version, discarding any unsaved changes made through
	 * the setters above.
	 */
	public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) this.dtoServices.get("cashslipparked"))
				.reload((CashSlipDto) cashslipparked);
		setCashslipparked(dto);
	}

	/**
	 * Only deletes through the service. The field still references the deleted slip until
	 * setCashslipparked is called.
	 */
	public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashslipparked")).delete((CashSlipDto) cashslipparked);
	}

	/**
	 * Returns the raw DTO, which may be null.
	 */
	public IDto getCashposiupdate() {
		return this.cashposiupdate;
	}

	/**
	 * No null guard here. This must only be called once cashposiupdate is set.
	 */
	public String getCashposiupdateId() {
		return cashposiupdate.getId();
	}

	public int getCashposiupdateNum() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		}
		return 0;
	}

	public void setCashposiupdateNum(int num) {
		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Returns a new DateTime wrapping the stored date on every call. Changing the result does not
	 * change the DTO. If the DTO's date is null, Joda's DateTime(Object) yields the current time.
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			return new DateTime(cashposiupdate.getNow());
		}
		return null;
	}

	/**
	 * The DTO must be set and now must not be null, because toDate() is called on it.
	 */
	public void setCashposiupdateNow(DateTime now) {
		if (cashposiupdate != null) {
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		}
		return 0.0;
	}

	public void setCashposiupdateQuantity(Double quantity) {
		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		}
		return 0.0;
	}

	public void setCashposiupdatePrice(Double price) {
		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Primitive double, so the no-position default is 0.0 without boxing. The boxed Double getters
	 * return 0.0 too.
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		}
		return 0.0;
	}

	public void setCashposiupdateRebate(double rebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		}
		return 0;
	}

	public void setCashposiupdatePoints(int points) {
		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		}
		return 0;
	}

	public void setCashposiupdatePointsNeeded(int pointsNeeded) {
		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		}
		return 0;
	}

	public void setCashposiupdateScored(int scored) {
		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateScoreScale() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		}
		return 0;
	}

	public void setCashposiupdateScoreScale(int scoreScale) {
		if (cashposiupdate != null) {
			cashposiupdate.setScoreScale(scoreScale);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public double getCashposiupdateLicenceFee() {
		if (cashposiupdate != null) {
			return cashposiupdate.getLicenceFee();
		}
		return 0.0;
	}

	public void setCashposiupdateLicenceFee(double licenceFee) {
		if (cashposiupdate != null) {
			cashposiupdate.setLicenceFee(licenceFee);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getAmount();
		}
		return 0.0;
	}

	public void setCashposiupdateAmount(Double amount) {
		if (cashposiupdate != null) {
			cashposiupdate.setAmount(amount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateTax() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTax();
		}
		return 0.0;
	}

	public void setCashposiupdateTax(Double tax) {
		if (cashposiupdate != null) {
			cashposiupdate.setTax(tax);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Reference setters have no null guard. cashposiupdate must already be set, and the argument
	 * must be of the cast type or a ClassCastException follows.
	 */
	public void setCashposiupdateSlip(IDto slip) {
		cashposiupdate.setSlip((CashSlipDto) slip);
	}

	public void setCashposiupdateShop(IDto shop) {
		cashposiupdate.setShop((CashSlipDto) shop);
	}

	public void setCashposiupdateProduct(IDto product) {
		cashposiupdate.setProduct((MproductDto) product);
	}

	public void setCashposiupdateSalestax(IDto salestax) {
		cashposiupdate.setSalestax((SalesTaxDto) salestax);
	}

	public int getCashposiupdateKind() {
		if (cashposiupdate != null) {
			return cashposiupdate.getKind();
		}
		return 0;
	}

	public void setCashposiupdateKind(int kind) {
		if (cashposiupdate != null) {
			cashposiupdate.setKind(kind);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed, so the result is plain false when no position is held.
	 */
	public boolean getCashposiupdateTaxIncluded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashposiupdateTaxIncluded(boolean taxIncluded) {
		if (cashposiupdate != null) {
			cashposiupdate.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateRebatecode() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebatecode();
		}
		return null;
	}

	public void setCashposiupdateRebatecode(String rebatecode) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebatecode(rebatecode);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public double getCashposiupdateCoderebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getCoderebate();
		}
		return 0.0;
	}

	public void setCashposiupdateCoderebate(double coderebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setCoderebate(coderebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdatePayfree_id() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPayfree_id();
		}
		return null;
	}

	public void setCashposiupdatePayfree_id(String payfree_id) {
		if (cashposiupdate != null) {
			cashposiupdate.setPayfree_id(payfree_id);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Like the other reference setters, this requires a held position and a ChangeReasonDto
	 * argument.
	 */
	public void setCashposiupdatePricechange(IDto pricechange) {
		cashposiupdate.setPricechange((ChangeReasonDto) pricechange);
	}

	public Double getCashposiupdateSliprebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getSliprebate();
		}
		return 0.0;
	}

	public void setCashposiupdateSliprebate(Double sliprebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setSliprebate(sliprebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public int getCashposiupdateRebateControl() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebateControl();
		}
		return 0;
	}

	public void setCashposiupdateRebateControl(int rebateControl) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebateControl(rebateControl);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public boolean getCashposiupdateNoRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNoRebate();
		}
		return Boolean.FALSE;
	}

	public void setCashposiupdateNoRebate(boolean noRebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setNoRebate(noRebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateGesamtbetrag() {
		if (cashposiupdate != null) {
			return cashposiupdate.getGesamtbetrag();
		}
		return 0.0;
	}

	public void setCashposiupdateGesamtbetrag(Double gesamtbetrag) {
		if (cashposiupdate != null) {
			cashposiupdate.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public Double getCashposiupdateNetAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNetAmount();
		}
		return 0.0;
	}

	public void setCashposiupdateNetAmount(Double netAmount) {
		if (cashposiupdate != null) {
			cashposiupdate.setNetAmount(netAmount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getReference();
		}
		return null;
	}

	public void setCashposiupdateReference(String reference) {
		if (cashposiupdate != null) {
			cashposiupdate.setReference(reference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateDescription() {
		if (cashposiupdate != null) {
			return cashposiupdate.getDescription();
		}
		return null;
	}

	public void setCashposiupdateDescription(String description) {
		if (cashposiupdate != null) {
			cashposiupdate.setDescription(description);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateVoucher() {
		if (cashposiupdate != null) {
			return cashposiupdate.getVoucher();
		}
		return null;
	}

	public void setCashposiupdateVoucher(String voucher) {
		if (cashposiupdate != null) {
			cashposiupdate.setVoucher(voucher);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateUnit() {
		if (cashposiupdate != null) {
			return cashposiupdate.getUnit();
		}
		return null;
	}

	public void setCashposiupdateUnit(String unit) {
		if (cashposiupdate != null) {
			cashposiupdate.setUnit(unit);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsReference();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsReference(String claimSelectionsReference) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsClaimId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsClaimId();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsClaimId(String claimSelectionsClaimId) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	public String getCashposiupdateClaimSelectionsTargetProductId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsTargetProductId();
		}
		return null;
	}

	public void setCashposiupdateClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * Same notification contract as setCashslipparked. The cast in the log call rejects a wrong
	 * type before the field changes. The field is assigned before firing. Firing is queued when
	 * fireAsync is set, otherwise run inline with listener exceptions logged and ignored.
	 */
	public void setCashposiupdate(IDto cashposiupdate) {
		log.debug("firePropertyChange(\"cashposiupdate\",{},{}", this.cashposiupdate, (CashPositionDto) cashposiupdate);
		final CashPositionDto old = this.cashposiupdate;
		this.cashposiupdate = (CashPositionDto) cashposiupdate;
		final CashPositionDto cashposiupdate2 = (CashPositionDto) cashposiupdate;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				SafeDepositDataControl.this.pcs.firePropertyChange("cashposiupdate", old, cashposiupdate2);
				SafeDepositDataControl.this.log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ", old,
						cashposiupdate2);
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
	 * Update, then reload, then set, so listeners see the persisted position. A
	 * DtoServiceException leaves the field as it was.
	 */
	public void updateCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashposiupdate")).update((CashPositionDto) cashposiupdate);
		CashPositionDto dto = (CashPositionDto) ((IDTOService) this.dtoServices.get("cashposiupdate"))
				.reload((CashPositionDto) cashposiupdate);
		setCashposiupdate(dto);
	}

	/**
	 * Discards unsaved setter changes on the held position by replacing it with the stored
	 * version.
	 */
	public void reloadCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		CashPositionDto dto = (CashPositionDto) ((IDTOService) this.dtoServices.get("cashposiupdate"))
				.reload((CashPositionDto) cashposiupdate);
		setCashposiupdate(dto);
	}

	/**
	 * Does not clear the field. The deleted position stays held until setCashposiupdate is called.
	 */
	public void deleteCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
		((IDTOService) this.dtoServices.get("cashposiupdate")).delete((CashPositionDto) cashposiupdate);
	}

	public IDto getCashsliprevers() {
		return this.cashsliprevers;
	}

	/**
	 * No null guard. This requires cashsliprevers to be set.
	 */
	public String getCashslipreversId() {
		return cashsliprevers.getId();
	}

	/**
	 * Returns null when no reversal slip is held.
	 */
	public String getCashslipreversCurrentDay() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCurrentDay();
		}
		return null;
	}

	public void setCashslipreversCurrentDay(String currentDay) {
		if (cashsliprevers != null) {
			cashsliprevers.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Builds a new DateTime from the stored date each call. Returns null only when no reversal
	 * slip is held.
	 */
	public DateTime getCashslipreversNow() {
		if (cashsliprevers != null) {
			return new DateTime(cashsliprevers.getNow());
		}
		return null;
	}
	
	

	/**
	 * Converts the Joda DateTime to a java.util.Date before storing it. A null argument throws a
	 * NullPointerException only when a record is present, because the conversion is skipped when
	 * there is none.
	 */
	public void setCashslipreversNow(DateTime now) {
		if(cashsliprevers != null) {
			cashsliprevers.setNow(now.toDate());
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null when no record is set, so a missing record cannot be told apart from a record
	 * with no cashier.
	 */
	public String getCashslipreversCashier() {
		if(cashsliprevers != null) {
				return cashsliprevers.getCashier();
		}
		return null;
	}
		
	/**
	 * Like every guarded setter here, it only logs at debug level and drops the value when no
	 * record is set. The caller is never told that the write was lost.
	 */
	public void setCashslipreversCashier(String cashier) {
		if(cashsliprevers != null) {
			cashsliprevers.setCashier(cashier);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 when no record is set, so a missing record reads the same as a stored zero
	 * total. A value that comes from the record, including null, is passed through unchanged.
	 */
	public Double getCashslipreversTotal() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTotal();
		}
		return 0D;
	}
		
	public void setCashslipreversTotal(Double total) {
		if(cashsliprevers != null) {
			cashsliprevers.setTotal(total);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public double getCashslipreversWeight() {
		if(cashsliprevers != null) {
				return cashsliprevers.getWeight();
		}
		return 0d;
	}
		
	public void setCashslipreversWeight(double weight) {
		if(cashsliprevers != null) {
			cashsliprevers.setWeight(weight);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record. A serial of 0 therefore does not prove that a record
	 * exists.
	 */
	public long getCashslipreversSerial() {
		if(cashsliprevers != null) {
				return cashsliprevers.getSerial();
		}
		return 0l;
	}
		
	public void setCashslipreversSerial(long serial) {
		if(cashsliprevers != null) {
			cashsliprevers.setSerial(serial);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE is unboxed to false, so a missing record reads as not paid. Printed, exported,
	 * accounting, taxIncluded and chargeLicences behave the same way.
	 */
	public boolean getCashslipreversPayed() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPayed();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversPayed(boolean payed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPayed(payed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversPrinted() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPrinted();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversPrinted(boolean printed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPrinted(printed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversExported() {
		if(cashsliprevers != null) {
				return cashsliprevers.getExported();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversExported(boolean exported) {
		if(cashsliprevers != null) {
			cashsliprevers.setExported(exported);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversAccounting() {
		if(cashsliprevers != null) {
				return cashsliprevers.getAccounting();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversAccounting(boolean accounting) {
		if(cashsliprevers != null) {
			cashsliprevers.setAccounting(accounting);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversTaxIncluded() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversTaxIncluded(boolean taxIncluded) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversRebate() {
		if(cashsliprevers != null) {
				return cashsliprevers.getRebate();
		}
		return 0D;
	}
		
	public void setCashslipreversRebate(Double rebate) {
		if(cashsliprevers != null) {
			cashsliprevers.setRebate(rebate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	
	
	/**
	 * Unlike the scalar accessors, this method and the collection and reference methods after it
	 * never check for a missing record. Calling any of them before a record is set throws a
	 * NullPointerException instead of logging. The argument must be a CashPositionDto, or the cast
	 * throws a ClassCastException.
	 */
	public void addToCashslipreversPassedon(IDto passedon) {
		cashsliprevers.addToPassedon((CashPositionDto)passedon);
	}
		
	/**
	 * Has the same precondition and cast as the add method. What happens for a position that is
	 * not in the list is left to the record's own removal.
	 */
	public void removeFromCashslipreversPassedon(IDto passedon) {
		cashsliprevers.removeFromPassedon((CashPositionDto)passedon);
	}
	
	/**
	 * The positions list is separate from the passedon list, although both take CashPositionDto. A
	 * position passed to the wrong method lands in the other list without any error.
	 */
	public void addToCashslipreversPositions(IDto positions) {
		cashsliprevers.addToPositions((CashPositionDto)positions);
	}
		
	public void removeFromCashslipreversPositions(IDto positions) {
		cashsliprevers.removeFromPositions((CashPositionDto)positions);
	}
	
	/**
	 * Needs a record to be set and an McustomerDto argument. A null argument passes the cast and
	 * is handed to the record unchanged.
	 */
	public void setCashslipreversCustomer(IDto customer) {
		cashsliprevers.setCustomer((McustomerDto)customer);
	}
		
	/**
	 * Needs a record to be set and a CashRegisterDto argument, or it throws.
	 */
	public void setCashslipreversRegister(IDto register) {
		cashsliprevers.setRegister((CashRegisterDto)register);
	}
		
	/**
	 * Needs a record to be set and a CashRegisterDrawersDto argument, or it throws.
	 */
	public void setCashslipreversDrawer(IDto drawer) {
		cashsliprevers.setDrawer((CashRegisterDrawersDto)drawer);
	}
	
	/**
	 * Needs a record to be set and a CashPaymentDto argument. No check is made on the payment
	 * before it is added.
	 */
	public void addToCashslipreversPayments(IDto payments) {
		cashsliprevers.addToPayments((CashPaymentDto)payments);
	}
		
	public void removeFromCashslipreversPayments(IDto payments) {
		cashsliprevers.removeFromPayments((CashPaymentDto)payments);
	}
	
	/**
	 * Needs a record to be set and a CashSlipTaxDto argument. These tax entries are held apart
	 * from the numbered tax fields below, and this class does not keep the two in step.
	 */
	public void addToCashslipreversTaxes(IDto taxes) {
		cashsliprevers.addToTaxes((CashSlipTaxDto)taxes);
	}
		
	public void removeFromCashslipreversTaxes(IDto taxes) {
		cashsliprevers.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	
	/**
	 * Returns null without a record, like the other getters that return an object type.
	 */
	public Date getCashslipreversTaxDate() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxDate();
		}
		return null;
	}
		
	public void setCashslipreversTaxDate(Date taxDate) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxDate(taxDate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null without a record. A switch on the result throws a NullPointerException in that
	 * case, so callers must test for null first.
	 */
	public CashSlipState getCashslipreversStatus() {
		if(cashsliprevers != null) {
				return cashsliprevers.getStatus();
		}
		return null;
	}
		
	public void setCashslipreversStatus(CashSlipState status) {
		if(cashsliprevers != null) {
			cashsliprevers.setStatus(status);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record, which is indistinguishable from a stored receipt number of
	 * 0.
	 */
	public int getCashslipreversReceipt() {
		if(cashsliprevers != null) {
				return cashsliprevers.getReceipt();
		}
		return 0;
	}
		
	public void setCashslipreversReceipt(int receipt) {
		if(cashsliprevers != null) {
			cashsliprevers.setReceipt(receipt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record, so state 0 can also mean that no record is set.
	 */
	public int getCashslipreversTransferState() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTransferState();
		}
		return 0;
	}
		
	public void setCashslipreversTransferState(int transferState) {
		if(cashsliprevers != null) {
			cashsliprevers.setTransferState(transferState);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversChargeLicences() {
		if(cashsliprevers != null) {
				return cashsliprevers.getChargeLicences();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversChargeLicences(boolean chargeLicences) {
		if(cashsliprevers != null) {
			cashsliprevers.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null without a record.
	 */
	public String getCashslipreversExtClass() {
		if(cashsliprevers != null) {
				return cashsliprevers.getExtClass();
		}
		return null;
	}
		
	public void setCashslipreversExtClass(String extClass) {
		if(cashsliprevers != null) {
			cashsliprevers.setExtClass(extClass);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This is tax slot 1 of 5. Rate, sum, tax, net and tot are stored independently, and this
	 * class never derives one from another or from the total. A caller who changes a rate must
	 * also set the dependent amounts. The rate getter returns a primitive double, while the amount
	 * getters return Double.
	 */
	public double getCashslipreversTaxRate_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_1();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_1(double taxRate_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_1(Double taxTax_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_1(Double taxSum_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_1(Double taxNet_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_1(Double taxTot_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 2 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_2();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_2(double taxRate_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_2(Double taxTax_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_2(Double taxNet_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_2(Double taxTot_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 3 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_3();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_3(double taxRate_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_3(Double taxSum_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_3(Double taxTax_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_3(Double taxNet_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_3(Double taxTot_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 4 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_4();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_4(double taxRate_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_4(Double taxSum_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_4(Double taxTax_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_4(Double taxNet_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_4(Double taxTot_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 5 is the last numbered slot. No accessor exists for a sixth.
	 */
	public double getCashslipreversTaxRate_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_5();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_5(double taxRate_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_5(Double taxSum_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_5(Double taxTax_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_5(Double taxNet_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_5(Double taxTot_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This aggregate tax field sits beside the five slots. Nothing here sums the slots into it, so
	 * it can disagree with them unless the caller sets both.
	 */
	public Double getCashslipreversTaxTax() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax(Double taxTax) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax(taxTax);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This is an aggregate that is set independently, like taxTax.
	 */
	public Double getCashslipreversTaxNet() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet(Double taxNet) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet(taxNet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record. Nothing in this class relates netSum to total or to
	 * rebate.
	 */
	public Double getCashslipreversNetSum() {
		if(cashsliprevers != null) {
				return cashsliprevers.getNetSum();
		}
		return 0D;
	}
		
	public void setCashslipreversNetSum(Double netSum) {
		if(cashsliprevers != null) {
			cashsliprevers.setNetSum(netSum);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversSales() {
		if(cashsliprevers != null) {
				return cashsliprevers.getSales();
		}
		return 0D;
	}
		
	public void setCashslipreversSales(Double sales) {
		if(cashsliprevers != null) {
			cashsliprevers.setSales(sales);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversClaims() {
		if(cashsliprevers != null) {
				return cashsliprevers.getClaims();
		}
		return 0D;
	}
		
	public void setCashslipreversClaims(Double claims) {
		if(cashsliprevers != null) {
			cashsliprevers.setClaims(claims);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversPostponed() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPostponed();
		}
		return 0D;
	}
		
	public void setCashslipreversPostponed(Double postponed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPostponed(postponed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public int getCashslipreversScore() {
		if(cashsliprevers != null) {
				return cashsliprevers.getScore();
		}
		return 0;
	}
		
	public void setCashslipreversScore(int score) {
		if(cashsliprevers != null) {
			cashsliprevers.setScore(score);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Updcnt is read and written like any other field. This class neither increments it nor
	 * compares it.
	 */
	public int getCashslipreversUpdcnt() {
		if(cashsliprevers != null) {
				return cashsliprevers.getUpdcnt();
		}
		return 0;
	}
		
	/**
	 * Overwrites the counter with whatever the caller passes, with no check on its range or order.
	 */
	public void setCashslipreversUpdcnt(int updcnt) {
		if(cashsliprevers != null) {
			cashsliprevers.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	/**
	 * Only one payment-method field, numbered 1, is exposed here. It returns null without a
	 * record.
	 */
	public String getCashslipreversPayMeth_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPayMeth_1();
		}
		return null;
	}
		
	public void setCashslipreversPayMeth_1(String payMeth_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Returns 0.0 when no slip is held, which callers cannot tell apart from a real zero total.
	 */
	public Double getCashslipreversPayTot_1() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayTot_1();
		}
		return 0.0;
	}

	public void setCashslipreversPayTot_1(Double payTot_1) {
		if (cashsliprevers != null) {
			cashsliprevers.setPayTot_1(payTot_1);
		} else {
			// Reached only when no slip is held; the value is discarded.
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversPayMeth_2() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayMeth_2();
		}
		return null;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}

	public void setCashslipreversSdData(String sdData) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdData(sdData);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 0L without a slip, so a missing slip reads the same as a zero timestamp.
	 */
	public long getCashslipreversTimestampStartUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public long getCashslipreversTimestampEndUnixTime() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipreversTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashsliprevers != null) {
			cashsliprevers.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	public String getCashslipreversSdQr() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSdQr();
		}
		return null;
	}

	public void setCashslipreversSdQr(String sdQr) {
		if (cashsliprevers != null) {
			cashsliprevers.setSdQr(sdQr);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 0 without a slip, the same as a real status index of 0.
	 */
	public int getCashslipreversStatusIndex() {
		if (cashsliprevers != null) {
			return cashsliprevers.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipreversStatusIndex(int statusIndex) {
		if (cashsliprevers != null) {
			cashsliprevers.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * Swaps in the new slip and notifies listeners of "cashsliprevers". The cast in the log call
	 * is evaluated first, so an argument that is not a CashSlipDto throws ClassCastException
	 * before the field changes. Null passes the cast and clears the slip.
	 */
	public void setCashsliprevers(IDto cashsliprevers) {
		log.debug("firePropertyChange(\"cashsliprevers\",{},{}", this.cashsliprevers, (CashSlipDto) cashsliprevers);

		// Captured before the assignment so the event carries the previous slip as its old value.
		CashSlipDto old = this.cashsliprevers;
		this.cashsliprevers = (CashSlipDto) cashsliprevers;
		// Inside the runnable, cashsliprevers names the method parameter, not the field. A queued
		// event therefore reports the value passed in, even if the field has been replaced again
		// before the event runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashsliprevers", old, cashsliprevers);
				log.debug("firePropertyChange(\"cashsliprevers\",{},{} - done ", old, cashsliprevers);
			}
		};
		// With fireAsync the event is only queued while the field is already updated, so readers
		// see the new slip before listeners hear of it. Exceptions thrown when the queued runnable
		// runs later are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path a listener failure is logged and swallowed. The assignment
			// stands and the caller never sees the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip, reloads it so the held copy reflects what the service stored, then fires a
	 * change with that reloaded copy. If update throws, neither the reload nor the field change
	 * happens.
	 */
	public void updateCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.update((CashSlipDto) cashsliprevers);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);

	}

	/**
	 * Replaces the held slip with a fresh copy from the service and notifies listeners with it.
	 */
	public void reloadCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.reload((CashSlipDto) cashsliprevers);
		setCashsliprevers(dto);
	}

	/**
	 * Deletes through the service only. The held slip and its listeners are left as they are, so
	 * the getters keep returning the deleted slip's values until setCashsliprevers is called.
	 */
	public void deleteCashsliprevers(IDto cashsliprevers) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashsliprevers"))
				.delete((CashSlipDto) cashsliprevers);
	}

	/**
	 * Returns the held DTO as is, or null when no cashier is set.
	 */
	public IDto getCashier() {
		return this.cashier;
	}

	/**
	 * Precondition: a cashier must be held. Unlike the field getters there is no null guard here,
	 * so this throws NullPointerException when none is set.
	 */
	public String getCashierId() {
		return this.cashier.getId();
	}

	public String getCashierName() {
		if (cashier != null) {
			return cashier.getName();
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}

	public void setCashierExternalId(String externalId) {
		if (cashier != null) {
			cashier.setExternalId(externalId);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so having no cashier reads as not authorized. The other
	 * boolean getters below follow the same rule.
	 */
	public boolean getCashierReturn_authorized() {
		if (cashier != null) {
			return cashier.getReturn_authorized();
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierDrawer_authorized(boolean drawer_authorized) {
		if (cashier != null) {
			cashier.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierPricing_authorized() {
		if (cashier != null) {
			return cashier.getPricing_authorized();
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierPrice_authorized(boolean price_authorized) {
		if (cashier != null) {
			cashier.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * 0.0 without a cashier, which cannot be told apart from a stored limit of zero.
	 */
	public double getCashierPricelim_authorized() {
		if (cashier != null) {
			return cashier.getPricelim_authorized();
		}
		return 0.0;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierCloseAtPos(boolean closeAtPos) {
		if (cashier != null) {
			cashier.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public double getCashierMethod_authorized() {
		if (cashier != null) {
			return cashier.getMethod_authorized();
		}
		return 0.0;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setCashierX_single_authorized(boolean x_single_authorized) {
		if (cashier != null) {
			cashier.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	public boolean getCashierConvert_unauthorized() {
		if (cashier != null) {
			return cashier.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierConvert_unauthorized(boolean convert_unauthorized) {
		if (cashier != null) {
			cashier.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierService is null!");
		}
	}

	/**
	 * Requires a held cashier and a CashDrawerDto argument, with no null guard. The change goes
	 * straight into the DTO and fires no property change event.
	 */
	public void addToCashierDrawers(IDto drawers) {
		cashier.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers, and likewise no event is fired.
	 */
	public void removeFromCashierDrawers(IDto drawers) {
		cashier.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierDrawers; the drawer is set on the DTO without notifying
	 * listeners.
	 */
	public void setCashierDrawer(IDto drawer) {
		cashier.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Same notification scheme as setCashsliprevers. The cast runs first, the old value is
	 * captured, and the event is fired now or queued depending on fireAsync. Listener exceptions
	 * are swallowed only in the synchronous path.
	 */
	public void setCashier(IDto cashier) {
		log.debug("firePropertyChange(\"cashier\",{},{}", this.cashier, (CashierDto) cashier);

		CashierDto old = this.cashier;
		this.cashier = (CashierDto) cashier;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashier", old, cashier);
				log.debug("firePropertyChange(\"cashier\",{},{} - done ", old, cashier);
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
	 * Update, reload, then setCashier with the reloaded copy, so the held cashier and the event
	 * both carry the stored state.
	 */
	public void updateCashier(IDto cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).update((CashierDto) cashier);
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashier"))
				.reload((CashierDto) cashier);
		setCashier(dto);

	}

	public void reloadCashier(IDto cashier) throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashier"))
				.reload((CashierDto) cashier);
		setCashier(dto);
	}

	/**
	 * The held cashier stays in place after the delete.
	 */
	public void deleteCashier(IDto cashier) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashier")).delete((CashierDto) cashier);
	}

	public IDto getCashierdto() {
		return this.cashierdto;
	}

	/**
	 * Same precondition as getCashierId: this throws NullPointerException while cashierdto is
	 * null.
	 */
	public String getCashierdtoId() {
		return this.cashierdto.getId();
	}

	/**
	 * Returns null both when no cashier is held and when the name itself is null; callers cannot
	 * tell the two apart.
	 */
	public String getCashierdtoName() {
		if(cashierdto != null) {
			return cashierdto.getName();
		}
		return null;
	}

	/**
	 * With no cashier held, the value is discarded and only a debug line is logged, so the caller
	 * gets no error.
	 */
	public void setCashierdtoName(String name) {
		if(cashierdto != null) {
			cashierdto.setName(name);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoFirstName() {
		if(cashierdto != null) {
			return cashierdto.getFirstName();
		}
		return null;
	}

	public void setCashierdtoFirstName(String firstName) {
		if(cashierdto != null) {
			cashierdto.setFirstName(firstName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoLastName() {
		if(cashierdto != null) {
			return cashierdto.getLastName();
		}
		return null;
	}

	public void setCashierdtoLastName(String lastName) {
		if(cashierdto != null) {
			cashierdto.setLastName(lastName);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoPassword() {
		if(cashierdto != null) {
			return cashierdto.getPassword();
		}
		return null;
	}

	public void setCashierdtoPassword(String password) {
		if(cashierdto != null) {
			cashierdto.setPassword(password);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public String getCashierdtoExternalId() {
		if(cashierdto != null) {
			return cashierdto.getExternalId();
		}
		return null;
	}

	public void setCashierdtoExternalId(String externalId) {
		if(cashierdto != null) {
			cashierdto.setExternalId(externalId);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so a missing cashier reads as "not authorized".
	 */
	public boolean getCashierdtoReturn_authorized() {
		if(cashierdto != null) {
			return cashierdto.getReturn_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoReturn_authorized(boolean return_authorized) {
		if(cashierdto != null) {
			cashierdto.setReturn_authorized(return_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoNegate_authorized() {
		if(cashierdto != null) {
			return cashierdto.getNegate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoNegate_authorized(boolean negate_authorized) {
		if(cashierdto != null) {
			cashierdto.setNegate_authorized(negate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRevert_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRevert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRevert_authorized(boolean revert_authorized) {
		if(cashierdto != null) {
			cashierdto.setRevert_authorized(revert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDrawer_authorized() {
		if(cashierdto != null) {
			return cashierdto.getDrawer_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDrawer_authorized(boolean drawer_authorized) {
		if(cashierdto != null) {
			cashierdto.setDrawer_authorized(drawer_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPricing_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPricing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPricing_authorized(boolean pricing_authorized) {
		if(cashierdto != null) {
			cashierdto.setPricing_authorized(pricing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoPrice_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPrice_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoPrice_authorized(boolean price_authorized) {
		if(cashierdto != null) {
			cashierdto.setPrice_authorized(price_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when no cashier is held, which looks the same as a limit of zero.
	 */
	public double getCashierdtoPricelim_authorized() {
		if(cashierdto != null) {
			return cashierdto.getPricelim_authorized();
		}
		return 0.0;
	}

	public void setCashierdtoPricelim_authorized(double pricelim_authorized) {
		if(cashierdto != null) {
			cashierdto.setPricelim_authorized(pricelim_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRebate_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRebate_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRebate_authorized(boolean rebate_authorized) {
		if(cashierdto != null) {
			cashierdto.setRebate_authorized(rebate_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoAuthorizing_authorized() {
		if(cashierdto != null) {
			return cashierdto.getAuthorizing_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoAuthorizing_authorized(boolean authorizing_authorized) {
		if(cashierdto != null) {
			cashierdto.setAuthorizing_authorized(authorizing_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoClaims_authorized() {
		if(cashierdto != null) {
			return cashierdto.getClaims_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoClaims_authorized(boolean claims_authorized) {
		if(cashierdto != null) {
			cashierdto.setClaims_authorized(claims_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoRefund_authorized() {
		if(cashierdto != null) {
			return cashierdto.getRefund_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoRefund_authorized(boolean refund_authorized) {
		if(cashierdto != null) {
			cashierdto.setRefund_authorized(refund_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoInvert_authorized() {
		if(cashierdto != null) {
			return cashierdto.getInvert_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoInvert_authorized(boolean invert_authorized) {
		if(cashierdto != null) {
			cashierdto.setInvert_authorized(invert_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCloseAtPos() {
		if(cashierdto != null) {
			return cashierdto.getCloseAtPos();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCloseAtPos(boolean closeAtPos) {
		if(cashierdto != null) {
			cashierdto.setCloseAtPos(closeAtPos);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public double getCashierdtoMethod_authorized() {
		if(cashierdto != null) {
			return cashierdto.getMethod_authorized();
		}
		return 0.0;
	}

	public void setCashierdtoMethod_authorized(double method_authorized) {
		if(cashierdto != null) {
			cashierdto.setMethod_authorized(method_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCredit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getCredit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCredit_authorized(boolean credit_authorized) {
		if(cashierdto != null) {
			cashierdto.setCredit_authorized(credit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoUndeposit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getUndeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoUndeposit_authorized(boolean undeposit_authorized) {
		if(cashierdto != null) {
			cashierdto.setUndeposit_authorized(undeposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoCancel_authorized() {
		if(cashierdto != null) {
			return cashierdto.getCancel_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoCancel_authorized(boolean cancel_authorized) {
		if(cashierdto != null) {
			cashierdto.setCancel_authorized(cancel_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoResume_authorized() {
		if(cashierdto != null) {
			return cashierdto.getResume_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoResume_authorized(boolean resume_authorized) {
		if(cashierdto != null) {
			cashierdto.setResume_authorized(resume_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoOriginal_authorized() {
		if(cashierdto != null) {
			return cashierdto.getOriginal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoOriginal_authorized(boolean original_authorized) {
		if(cashierdto != null) {
			cashierdto.setOriginal_authorized(original_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoEndshift_authorized() {
		if(cashierdto != null) {
			return cashierdto.getEndshift_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoEndshift_authorized(boolean endshift_authorized) {
		if(cashierdto != null) {
			cashierdto.setEndshift_authorized(endshift_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoDeposit_authorized() {
		if(cashierdto != null) {
			return cashierdto.getDeposit_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoDeposit_authorized(boolean deposit_authorized) {
		if(cashierdto != null) {
			cashierdto.setDeposit_authorized(deposit_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoWithdrawal_authorized() {
		if(cashierdto != null) {
			return cashierdto.getWithdrawal_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoWithdrawal_authorized(boolean withdrawal_authorized) {
		if(cashierdto != null) {
			cashierdto.setWithdrawal_authorized(withdrawal_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoMulticlose_authorized() {
		if(cashierdto != null) {
			return cashierdto.getMulticlose_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoMulticlose_authorized(boolean multiclose_authorized) {
		if(cashierdto != null) {
			cashierdto.setMulticlose_authorized(multiclose_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_total_authorized() {
		if(cashierdto != null) {
			return cashierdto.getX_total_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_total_authorized(boolean x_total_authorized) {
		if(cashierdto != null) {
			cashierdto.setX_total_authorized(x_total_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoX_single_authorized() {
		if(cashierdto != null) {
			return cashierdto.getX_single_authorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoX_single_authorized(boolean x_single_authorized) {
		if(cashierdto != null) {
			cashierdto.setX_single_authorized(x_single_authorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	public boolean getCashierdtoConvert_unauthorized() {
		if(cashierdto != null) {
			return cashierdto.getConvert_unauthorized();
		}
		return Boolean.FALSE;
	}

	public void setCashierdtoConvert_unauthorized(boolean convert_unauthorized) {
		if(cashierdto != null) {
			cashierdto.setConvert_unauthorized(convert_unauthorized);
		} else {
			log.debug("cashierdtoService is null!");
		}
	}

	/**
	 * Requires a held cashier, or a NullPointerException follows, and the argument must be a
	 * CashDrawerDto, or the cast throws ClassCastException.
	 */
	public void addToCashierdtoDrawers(IDto drawers) {
		cashierdto.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Same preconditions as addToCashierdtoDrawers: a held cashier and a CashDrawerDto argument.
	 */
	public void removeFromCashierdtoDrawers(IDto drawers) {
		cashierdto.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Requires a held cashier; null passes the cast and is handed on to setDrawer as is.
	 */
	public void setCashierdtoDrawer(IDto drawer) {
		cashierdto.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Replaces the held cashier and notifies listeners. No DTO service is called, so nothing is
	 * saved.
	 */
	public void setCashierdto(IDto cashierdto) {
		log.debug("firePropertyChange(\"cashierdto\",{},{}", this.cashierdto, (CashierDto)cashierdto);
		// The old value must be captured before the field is overwritten, or the event would carry
		// the new value as both old and new.
		CashierDto old = this.cashierdto;
		// The field is assigned before the notification runs, so listeners that read back through
		// the getters already see the new cashier.
		this.cashierdto = (CashierDto) cashierdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Uses the parameter, which shadows the field. With async firing the event still
				// carries the values from this call, even if the field has changed again before
				// the queue runs it.
				pcs.firePropertyChange("cashierdto", old, cashierdto);
				log.debug("firePropertyChange(\"cashierdto\",{},{} - done ", old, cashierdto);
			}
		};
		// In async mode the event is only queued. It has not been delivered when this method
		// returns, and any exception thrown by a listener is not caught here.
		if(fireAsync) {
			queue.add(r);
		} else {
			// In sync mode, listener exceptions are logged and swallowed, so a failing listener
			// cannot undo the assignment or reach the caller.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Saves the cashier and then reloads it, so the held copy reflects what the service returns
	 * after the save rather than the object passed in. If update throws, there is no reload and no
	 * change event. The "cashierdto" service must be registered under that key.
	 */
	public void updateCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashierdto")).update((CashierDto) cashierdto);
		// The reloaded instance, not the argument, becomes the held cashier, so references to the
		// argument no longer match the held object.
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		// Goes through setCashierdto so listeners see the saved state.
		setCashierdto(dto);
	}

	/**
	 * Discards local edits to the held cashier by replacing it with the service copy, and fires a
	 * change event.
	 */
	public void reloadCashierdto(IDto cashierdto) throws DtoServiceException {
		CashierDto dto = ((IDTOService<CashierDto>) dtoServices.get("cashierdto")).reload((CashierDto) cashierdto);
		setCashierdto(dto);
	}

	/**
	 * Only deletes through the service. The held cashier is not cleared and no change event fires,
	 * so getters keep returning the deleted cashier's values.
	 */
	public void deleteCashierdto(IDto cashierdto) throws DtoServiceException {
		((IDTOService<CashierDto>) dtoServices.get("cashierdto")).delete((CashierDto) cashierdto);
	}

	/**
	 * May return null, unlike the field getters, which fall back to defaults.
	 */
	public IDto getStores() {
		return stores;
	}

	/**
	 * Not guarded: throws NullPointerException when no store is held.
	 */
	public String getStoresId() {
		return stores.getId();
	}

	/**
	 * Returns 0 when no store is held, the same as store number 0.
	 */
	public int getStoresStore_number() {
		if(stores != null) {
			return stores.getStore_number();
		}
		return 0;
	}

	public void setStoresStore_number(int store_number) {
		if(stores != null) {
			stores.setStore_number(store_number);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_type() {
		if(stores != null) {
			return stores.getStore_type();
		}
		return null;
	}

	public void setStoresStore_type(String store_type) {
		if(stores != null) {
			stores.setStore_type(store_type);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_name() {
		if(stores != null) {
			return stores.getStore_name();
		}
		return null;
	}

	public void setStoresStore_name(String store_name) {
		if(stores != null) {
			stores.setStore_name(store_name);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresExternalId() {
		if(stores != null) {
			return stores.getExternalId();
		}
		return null;
	}

	public void setStoresExternalId(String externalId) {
		if(stores != null) {
			stores.setExternalId(externalId);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresCompanyExtension() {
		if(stores != null) {
			return stores.getCompanyExtension();
		}
		return null;
	}

	public void setStoresCompanyExtension(String companyExtension) {
		if(stores != null) {
			stores.setCompanyExtension(companyExtension);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be a CountryDto, or the cast throws.
	 */
	public void setStoresCountry(IDto country) {
		stores.setCountry((CountryDto) country);
	}

	public String getStoresStore_phone() {
		if(stores != null) {
			return stores.getStore_phone();
		}
		return null;
	}

	public void setStoresStore_phone(String store_phone) {
		if(stores != null) {
			stores.setStore_phone(store_phone);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_fax() {
		if(stores != null) {
			return stores.getStore_fax();
		}
		return null;
	}

	public void setStoresStore_fax(String store_fax) {
		if(stores != null) {
			stores.setStore_fax(store_fax);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_mail() {
		if(stores != null) {
			return stores.getStore_mail();
		}
		return null;
	}

	public void setStoresStore_mail(String store_mail) {
		if(stores != null) {
			stores.setStore_mail(store_mail);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_url() {
		if(stores != null) {
			return stores.getStore_url();
		}
		return null;
	}

	public void setStoresStore_url(String store_url) {
		if(stores != null) {
			stores.setStore_url(store_url);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be a CurrencyDto.
	 */
	public void setStoresCurrency(IDto currency) {
		stores.setCurrency((CurrencyDto) currency);
	}

	public String getStoresStore_manager() {
		if(stores != null) {
			return stores.getStore_manager();
		}
		return null;
	}

	public void setStoresStore_manager(String store_manager) {
		if(stores != null) {
			stores.setStore_manager(store_manager);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bearbeiter() {
		if(stores != null) {
			return stores.getStore_bearbeiter();
		}
		return null;
	}

	public void setStoresStore_bearbeiter(String store_bearbeiter) {
		if(stores != null) {
			stores.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bank() {
		if(stores != null) {
			return stores.getStore_bank();
		}
		return null;
	}

	public void setStoresStore_bank(String store_bank) {
		if(stores != null) {
			stores.setStore_bank(store_bank);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_bic() {
		if(stores != null) {
			return stores.getStore_bic();
		}
		return null;
	}

	public void setStoresStore_bic(String store_bic) {
		if(stores != null) {
			stores.setStore_bic(store_bic);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_blz() {
		if(stores != null) {
			return stores.getStore_blz();
		}
		return null;
	}

	public void setStoresStore_blz(String store_blz) {
		if(stores != null) {
			stores.setStore_blz(store_blz);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_iban() {
		if(stores != null) {
			return stores.getStore_iban();
		}
		return null;
	}

	public void setStoresStore_iban(String store_iban) {
		if(stores != null) {
			stores.setStore_iban(store_iban);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresStore_konto() {
		if(stores != null) {
			return stores.getStore_konto();
		}
		return null;
	}

	public void setStoresStore_konto(String store_konto) {
		if(stores != null) {
			stores.setStore_konto(store_konto);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Host() {
		if(stores != null) {
			return stores.getWs_Host();
		}
		return null;
	}

	public void setStoresWs_Host(String ws_Host) {
		if(stores != null) {
			stores.setWs_Host(ws_Host);
		} else {
			log.debug("storesService is null!");
		}
	}

	public int getStoresWs_Port() {
		if(stores != null) {
			return stores.getWs_Port();
		}
		return 0;
	}

	public void setStoresWs_Port(int ws_Port) {
		if(stores != null) {
			stores.setWs_Port(ws_Port);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Service() {
		if(stores != null) {
			return stores.getWs_Service();
		}
		return null;
	}

	public void setStoresWs_Service(String ws_Service) {
		if(stores != null) {
			stores.setWs_Service(ws_Service);
		} else {
			log.debug("storesService is null!");
		}
	}

	public String getStoresWs_Separator() {
		if(stores != null) {
			return stores.getWs_Separator();
		}
		return null;
	}

	public void setStoresWs_Separator(String ws_Separator) {
		if(stores != null) {
			stores.setWs_Separator(ws_Separator);
		} else {
			log.debug("storesService is null!");
		}
	}

	/**
	 * Requires a held store, and the argument must be an McustomerDto.
	 */
	public void setStoresCash_customer(IDto cash_customer) {
		stores.setCash_customer((McustomerDto) cash_customer);
	}

	/**
	 * Same preconditions as setStoresCash_customer.
	 */
	public void setStoresCustomer(IDto customer) {
		stores.setCustomer((McustomerDto) customer);
	}

	/**
	 * Read-only here, with no matching setter; returns 0 when no store is held.
	 */
	public int getStoresEarliestAutoSwitchDay() {
		if(stores != null) {
			return stores.getEarliestAutoSwitchDay();
		}
		return 0;
	}

  /**
   * Every setter in this pattern drops the value when no store is held and leaves only a debug
   * line, so callers get no error.
   */
  public void setStoresEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
    if (stores != null) {
      stores.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * With no store held this returns 0, which cannot be told apart from a stored 0.
   */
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

  /**
   * Boolean.FALSE is unboxed to false, so a missing store reads the same as a stored false.
   */
  public boolean getStoresBundlePricesScale() {
    if (stores != null) {
      return stores.getBundlePricesScale();
    }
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
    return Boolean.FALSE;
  }

  public void setStoresLicenceConfirmation(boolean licenceConfirmation) {
    if (stores != null) {
      stores.setLicenceConfirmation(licenceConfirmation);
    } else {
      log.debug("storesService is null!");
    }
  }

  public boolean getStoresExternalArchive() {
    if (stores != null) {
      return stores.getExternalArchive();
    }
    return Boolean.FALSE;
  }

  public void setStoresExternalArchive(boolean externalArchive) {
    if (stores != null) {
      stores.setExternalArchive(externalArchive);
    } else {
      log.debug("storesService is null!");
    }
  }

  /**
   * null means either no store is held or the store's value is null.
   */
  public String getStoresArchive() {
    if (stores != null) {
      return stores.getArchive();
    }
    return null;
  }

  public void setStoresArchive(String archive) {
    if (stores != null) {
      stores.setArchive(archive);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresArchiveDescription() {
    if (stores != null) {
      return stores.getArchiveDescription();
    }
    return null;
  }

  public void setStoresArchiveDescription(String archiveDescription) {
    if (stores != null) {
      stores.setArchiveDescription(archiveDescription);
    } else {
      log.debug("storesService is null!");
    }
  }

  public String getStoresExportAccounting() {
    if (stores != null) {
      return stores.getExportAccounting();
    }
    return null;
  }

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
   * A missing store reads as 0.0. A null is returned only when a store is held and its own value
   * is null.
   */
  public Double getStoresMaxDepositForStaff() {
    if (stores != null) {
      return stores.getMaxDepositForStaff();
    }
    return 0.0;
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
   * Unlike the field accessors, this has no null guard: it throws NullPointerException when no
   * store is set, and ClassCastException for a dto that is not a CashRegisterDto.
   */
  public void addToStoresRegisters(IDto registers) {
    stores.addToRegisters((CashRegisterDto) registers);
  }

  public void removeFromStoresRegisters(IDto registers) {
    stores.removeFromRegisters((CashRegisterDto) registers);
  }

  public void addToStoresDrawers(IDto drawers) {
    stores.addToDrawers((CashDrawerDto) drawers);
  }

  public void removeFromStoresDrawers(IDto drawers) {
    stores.removeFromDrawers((CashDrawerDto) drawers);
  }

  /**
   * The old value is captured before the field is overwritten, so listeners get the real previous
   * dto even when the runnable runs later from the queue.
   */
  public void setStores(IDto stores) {
    // This logs before the swap; the matching "done" line is logged only after listeners have run,
    // which may be much later when firing async.
    log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto) stores);
    final MstoreDto old = this.stores;
    this.stores = (MstoreDto) stores;
    Runnable r = new Runnable() {
      public void run() {
        // This fires with the parameter, not this.stores. A queued notification therefore reports
        // the dto from this call even if a later setStores has already replaced the field.
        pcs.firePropertyChange("stores", old, stores);
        log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
      }
    };
    // When async, the runnable is only queued here and any exception surfaces wherever the queue
    // is drained. Only the synchronous path catches and logs listener exceptions, so a failing
    // listener never aborts setStores.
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
   * The order is update, then reload, then set, so bindings see the persisted state. If update or
   * reload throws, the exception propagates and the held dto and listeners stay as they were. The
   * "stores" key must be registered in dtoServices; otherwise the lookup yields null and the call
   * fails with a NullPointerException.
   */
  public void updateStores(IDto stores) throws DtoServiceException {
    ((IDTOService<MstoreDto>) dtoServices.get("stores")).update((MstoreDto) stores);
    MstoreDto dto =
        ((IDTOService<MstoreDto>) dtoServices.get("stores")).reload((MstoreDto) stores);
    setStores(dto);
  }

  /**
   * This replaces the held dto with the reloaded one and notifies, even if nothing changed in
   * storage.
   */
  public void reloadStores(IDto stores) throws DtoServiceException {
    MstoreDto dto =
        ((IDTOService<MstoreDto>) dtoServices.get("stores")).reload((MstoreDto) stores);
    setStores(dto);
  }

  /**
   * This only deletes in storage. The held dto, if it is the same one, stays in place and no
   * change is fired.
   */
  public void deleteStores(IDto stores) throws DtoServiceException {
    ((IDTOService<MstoreDto>) dtoServices.get("stores")).delete((MstoreDto) stores);
  }

  /**
   * This may return null; getCashdrawerId below does not guard against that.
   */
  public IDto getCashdrawer() {
    return cashdrawer;
  }

  /**
   * This throws NullPointerException when no cash drawer is set, unlike the guarded field getters.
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
   * There is no null guard, so this throws when no cash drawer is set. A dto of another type fails
   * the cast with ClassCastException.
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
   * The collection helpers assume a cash drawer is held and that the argument has the matching dto
   * type.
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
   * This follows the same notification rules as setStores: old is captured first, the parameter is
   * fired, and only the synchronous path swallows listener exceptions.
   */
  public void setCashdrawer(IDto cashdrawer) {
    log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto) cashdrawer);
    final CashDrawerDto old = this.cashdrawer;
    this.cashdrawer = (CashDrawerDto) cashdrawer;
    Runnable r = new Runnable() {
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
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }

  /**
   * The sequence is update, reload, then set, under the "cashdrawer" service key. A failure leaves
   * the held drawer unchanged.
   */
  public void updateCashdrawer(IDto cashdrawer) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
        .reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }

  public void reloadCashdrawer(IDto cashdrawer) throws DtoServiceException {
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer"))
        .reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }

  /**
   * This removes the drawer from storage only; the held reference and listeners are untouched.
   */
  public void deleteCashdrawer(IDto cashdrawer) throws DtoServiceException {
    ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
  }

  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }

  /**
   * This is not null-guarded and throws when cashregisterdrawers is unset.
   */
  public String getCashregisterdrawersId() {
    return cashregisterdrawers.getId();
  }

  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers != null) {
      return cashregisterdrawers.getBusinessDay();
    }
    return null;
  }

  public void setCashregisterdrawersBusinessDay(Date businessDay) {
    if (cashregisterdrawers != null) {
      cashregisterdrawers.setBusinessDay(businessDay);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }

  /**
   * The stored value is a java.util.Date wrapped in a Joda DateTime, so each call returns a new
   * object. If getNow() is null, Joda's DateTime(Object) constructor gives the current instant
   * rather than null.
   */
  public DateTime getCashregisterdrawersNow() {
    if (cashregisterdrawers != null) {
      return new DateTime(cashregisterdrawers.getNow());
    }
    return null;
  }

  /**
   * A null argument throws NullPointerException on toDate() once a dto is held. With no dto held,
   * the value is dropped and only logged.
   */
  public void setCashregisterdrawersNow(DateTime now) {
    if (cashregisterdrawers != null) {
      cashregisterdrawers.setNow(now.toDate());
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }

  /**
   * This has no null guard, so it throws when no cashregisterdrawers dto is set.
   */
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

	public void setCashregisterdrawersTransit(boolean transit){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * When no DTO is held this returns false, which cannot be told apart from a stored false.
	 */
	public boolean getCashregisterdrawersBalanced(){
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersBalanced(boolean balanced){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * Joda's DateTime treats a null instant as the current time, so a DTO without a locked date
	 * yields "now". Only a missing DTO yields null.
	 */
	public DateTime getCashregisterdrawersLocked() {
		if (cashregisterdrawers != null) {
			return new DateTime(cashregisterdrawers.getLocked());
		}
		return null;
	}

	/**
	 * The DTO is checked for null but the argument is not, so a null DateTime throws here whenever
	 * a DTO is held.
	 */
	public void setCashregisterdrawersLocked(DateTime locked){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	public boolean getCashregisterdrawersReplaced(){
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersReplaced(boolean replaced){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * There is no null guard here, unlike the boolean and date accessors, so this throws if no DTO
	 * has been set. The argument must be a CashRegisterDto or the cast fails.
	 */
	public void setCashregisterdrawersRegister(IDto register){
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawersDrawer(IDto drawer){
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers,
				(CashRegisterDrawersDto) cashregisterdrawers);

		// The previous value is captured before the field is overwritten, so the change event
		// carries both values and the field already holds the new one when listeners run.
		final CashRegisterDrawersDto old = this.cashregisterdrawers;
		this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers;

		// Inside run(), the name refers to the method argument, so listeners get exactly the
		// object that was passed in, even if the field is replaced again before a queued
		// notification runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashregisterdrawers", old, cashregisterdrawers);
				log.debug("firePropertyChange(\"cashregisterdrawers\",{},{} - done ", old, cashregisterdrawers);
			}
		};
		// With fireAsync the event goes onto the queue and this method returns before listeners
		// run. Only the synchronous path catches and logs listener exceptions, so a failing
		// listener never aborts the assignment.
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
	 * The stored DTO is reloaded after the update and that result becomes the held value, so
	 * listeners see the persisted state rather than the caller's copy. Each step fails with a
	 * NullPointerException if no service is registered under "cashregisterdrawers".
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	/**
	 * Deleting does not clear or replace the held DTO, so the accessors keep working on the
	 * deleted object until a new one is set.
	 */
	public void deleteCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
	}

	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}


	/**
	 * This throws a NullPointerException when no safe DTO is held, while
	 * getCashregisterdrawerssafe() returns null in that case.
	 */
	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	public java.util.Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawerssafeBusinessDay(java.util.Date businessDay){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * When a DTO is held but its date is null, Joda's DateTime turns that into the current time.
	 */
	public DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * The argument is not null-checked. Passing null throws once a DTO is held.
	 */
	public void setCashregisterdrawerssafeNow(DateTime now){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeCashier(IDto cashier){
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

	public boolean getCashregisterdrawerssafeClosed(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeClosed(boolean closed){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setClosed(closed);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeTransit(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeTransit(boolean transit){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setTransit(transit);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeBalanced(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeBalanced(boolean balanced){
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

	public void setCashregisterdrawerssafeLocked(DateTime locked){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeReplaced(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeReplaced(boolean replaced){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeRegister(IDto register){
		cashregisterdrawerssafe.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawerssafeDrawer(IDto drawer){
		cashregisterdrawerssafe.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * This works the same way as setCashregisterdrawers, but the event is fired under the
	 * "cashregisterdrawerssafe" property name.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}", this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);

		final CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;

		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashregisterdrawerssafe", old, cashregisterdrawerssafe);
				log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ", old, cashregisterdrawerssafe);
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
	 * This uses the service registered under "cashregisterdrawerssafe", not the one under
	 * "cashregisterdrawers", although both handle CashRegisterDrawersDto.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).update((CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).delete((CashRegisterDrawersDto) cashregisterdrawerssafe);
	}

	public IDto getCashdrawerday() {
		return cashdrawerday;
	}


	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	public void setCashdrawerdayDrawer(IDto drawer){
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public java.util.Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(java.util.Date businessDay){
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	/**
	 * The closings and inout collections are changed only on the held DTO. No event fires and
	 * nothing is persisted until updateCashdrawerday runs.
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
	 * Joda's DateTime turns a missing closeCalled date on a held DTO into the current time.
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null) {
			return new DateTime(cashdrawerday.getCloseCalled());
		}
		return null;
	}

	public void setCashdrawerdayCloseCalled(DateTime closeCalled){
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose){
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}

	/**
	 * A result of 0 means either that no day is held or that the stored id is 0.
	 */
	public long getCashdrawerdayFinalId(){
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		}
		return 0;
	}

	public void setCashdrawerdayFinalId(long finalId){
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal){
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}

	/**
	 * This works the same way as setCashregisterdrawers, including the asynchronous queueing and
	 * the swallowed listener exceptions.
	 */
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday,
				(CashDrawerDayDto) cashdrawerday);

		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;

		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ", old, cashdrawerday);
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
	 * The day is written and then reloaded, and the reloaded copy replaces the held one and
	 * triggers the change event.
	 */
	public void updateCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void deleteCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}

	/**
	 * This returns null until setCashdrawercurrency-style assignment has happened. Nothing in this
	 * class assigns the field, so it stays null unless a subclass or reflection sets it.
	 */
	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}


	public String getCashdrawercurrencyId() {
		return cashdrawercurrency.getId();
	}

	/**
	 * The argument must be a CashDrawerCloseDto, not a CashDrawerDto as in the other drawer
	 * setters, or the cast fails.
	 */
	public void setCashdrawercurrencyDrawer(IDto drawer){
		cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency){
		cashdrawercurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coins, bills, sums and outs are changed in place on the held DTO without a null guard and
	 * without firing an event.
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

	public boolean getCashdrawercurrencyLocked(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyLocked(boolean locked){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public boolean getCashdrawercurrencyDumy(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * Column1 to Column9 return 0 when no currency DTO is held, so a missing DTO reads the same as
	 * stored zeros.
	 */
	public double getCashdrawercurrencyColumn1(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn1();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn1(double column1){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn2(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn2();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn2(double column2){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn3(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn3();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn3(double column3){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn4(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn4();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn4(double column4){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn5(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn5();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn5(double column5){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn6(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn6();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn6(double column6){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn7(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn7();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn7(double column7){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn8(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn8();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn8(double column8){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn9(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn9();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn9(double column9){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}
	
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		 // The cast in this log call runs before the assignment, so a DTO of the wrong type throws
		 // ClassCastException and leaves the field and listeners untouched.
		 log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency);
		// Captured before the assignment so listeners receive the previous instance as the old
		// value.
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		// The Runnable fires with the argument, not the field, so a queued notification still
		// reports this call's value even if the field is replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old, cashdrawercurrency);
				log.debug("firePropertyChange(\"cashdrawercurrency\",{},{} - done ",old, cashdrawercurrency);				
			}
			
		};
		// With fireAsync the notification is only queued, and any exception from a listener
		// surfaces wherever the queue is drained. Without it, listeners run on the caller's thread
		// and their exceptions are logged and swallowed, so the field keeps the new value either
		// way.
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * Update first, then reload, so the field ends up holding the stored state rather than the
	 * caller's object. If update throws, nothing is reloaded and the field and listeners stay as
	 * they were.
	 */
	public void updateCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.update((CashDrawerCurrencyDto) cashdrawercurrency);
		// The reloaded instance replaces the field through the setter, so a property change fires
		// after every successful update.
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) cashdrawercurrency);
		setCashdrawercurrency(dto);
	}
	
	/**
	 * Replaces the held DTO with the reloaded one and notifies listeners, discarding any unsaved
	 * changes made through the field setters.
	 */
	public void reloadCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) cashdrawercurrency);
		setCashdrawercurrency(dto);
	}
	
	/**
	 * Only the stored record is deleted; the field keeps the old DTO and no property change fires.
	 */
	public void deleteCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawercurrency"))
				.delete((CashDrawerCurrencyDto) cashdrawercurrency);
	}
	
	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}
	
	/**
	 * Unlike the scalar getters, this has no null check and throws NullPointerException while no
	 * close DTO is held.
	 */
	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}
	
	
	/**
	 * Reference setters and the addTo/removeFrom methods have no null check. Call them only after
	 * setCashdrawerclose has provided a DTO.
	 */
	public void setCashdrawercloseDrawer(IDto drawer) {
		 cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
		
	}
	
	
	
	public DateTime getCashdrawercloseClosingtime() {
		if(cashdrawerclose!=null) {
			// Joda treats a null argument as the current instant. A close without a closing time
			// therefore reads as now, not null.
			return new DateTime(cashdrawerclose.getClosingtime());
		}
		return null;
	}
	
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if(cashdrawerclose!=null) {
			// The argument is dereferenced here, so a null DateTime throws whenever a close DTO is
			// held.
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			// With no DTO held, the value is dropped and only a debug entry remains; callers get
			// no error.
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	public boolean getCashdrawercloseFinished() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getFinished(); 
		}
		// Unboxed to false. While nothing is held, this cannot be told apart from a stored false.
		return Boolean.FALSE; 
	}
	public void setCashdrawercloseFinished(boolean finished) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	/**
	 * The argument must be a CashDrawerCurrencyDto or the cast throws before the close DTO is
	 * changed.
	 */
	public void addToCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
		
	}
	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
		
	}
	
	public void addToCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.addToDrawers((CashDrawerDayDto) drawers);
		
	}
	public void removeFromCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.removeFromDrawers((CashDrawerDayDto) drawers);
		
	}
	
	public void addToCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.addToFollowers((CashDrawerDayDto) followers);
		
	}
	public void removeFromCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.removeFromFollowers((CashDrawerDayDto) followers);
		
	}
	public String getCashdrawercloseUsername() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getUsername(); 
		}
		return null; 
	}
	public void setCashdrawercloseUsername(String username) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	
	
	public void setCashdrawercloseCashier(IDto cashier) {
		 cashdrawerclose.setCashier((CashierDto) cashier);
		
	}
	public boolean getCashdrawercloseDumy() {
		if(cashdrawerclose!=null) {
			return cashdrawerclose.getDumy(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawercloseDumy(boolean dumy) {
		if(cashdrawerclose!=null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug(String.format("%s", "cashdrawercloseService is null!"));
		}
	}
	/**
	 * Same pattern as setCashdrawercurrency: a bad cast fails before the swap, and the property
	 * name must match what listeners register for.
	 */
	public void setCashdrawerclose(IDto cashdrawerclose) {
		 log.debug("firePropertyChange(\"cashdrawerclose\",{},{}",this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose);
		final CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ",old, cashdrawerclose);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * The key "cashdrawerclose" must be registered in dtoServices; otherwise the lookup yields
	 * null and the call throws before anything is saved.
	 */
	public void updateCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.update((CashDrawerCloseDto) cashdrawerclose);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.reload((CashDrawerCloseDto) cashdrawerclose);
		setCashdrawerclose(dto);
	}
	
	public void reloadCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose"))
				.reload((CashDrawerCloseDto) cashdrawerclose);
		setCashdrawerclose(dto);
	}
	
	public void deleteCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
	}
	
	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}
	
	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}
	
	
	/**
	 * Scalar getters return null, false or 0 while no DTO is held, so callers cannot tell an empty
	 * drawer from unset values.
	 */
	public String getCashdrawertblDrawerNumber() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDrawerNumber(); 
		}
		return null; 
	}
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public String getCashdrawertblDrawerDescription() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDrawerDescription(); 
		}
		return null; 
	}
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public String getCashdrawertblBarcode() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getBarcode(); 
		}
		return null; 
	}
	public void setCashdrawertblBarcode(String barcode) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	
	
	public void setCashdrawertblStore(IDto store) {
		 cashdrawertbl.setStore((MstoreDto) store);
		
	}
	
	
	public void setCashdrawertblCasheer(IDto casheer) {
		 cashdrawertbl.setCasheer((CashierDto) casheer);
		
	}
	public String getCashdrawertblCurrentRegister() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getCurrentRegister(); 
		}
		return null; 
	}
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public Date getCashdrawertblCurrentBusinessDay() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getCurrentBusinessDay(); 
		}
		return null; 
	}
	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblSafe() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getSafe(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblSafe(boolean safe) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblUnrelatable() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getUnrelatable(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblAutoAdaptionDay() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getAutoAdaptionDay(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public boolean getCashdrawertblDeviationInClose() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDeviationInClose(); 
		}
		return Boolean.FALSE; 
	}
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	
	/**
	 * Throws NullPointerException while no drawer DTO is held; a wrong type throws
	 * ClassCastException before the list changes.
	 */
	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto) days);
		
	}
	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
		
	}
	
	public void addToCashdrawertblOwners(IDto owners) {
		cashdrawertbl.addToOwners((CashierDto) owners);
		
	}
	public void removeFromCashdrawertblOwners(IDto owners) {
		cashdrawertbl.removeFromOwners((CashierDto) owners);
		
	}
	public String getCashdrawertblDkname() {
		if(cashdrawertbl!=null) {
			return cashdrawertbl.getDkname(); 
		}
		return null; 
	}
	public void setCashdrawertblDkname(String dkname) {
		if(cashdrawertbl!=null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug(String.format("%s", "cashdrawertblService is null!"));
		}
	}
	public void setCashdrawertbl(IDto cashdrawertbl) {
		 log.debug("firePropertyChange(\"cashdrawertbl\",{},{}",this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		final CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (CashDrawerDto) cashdrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ",old, cashdrawertbl);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	public void updateCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}
	
	public void reloadCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}
	
	public void deleteCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}
	
	public IDto getCashdrawercoin() {
		return cashdrawercoin;
	}
	
	public String getCashdrawercoinId() {
		return cashdrawercoin.getId();
	}
	
	
	public void setCashdrawercoinDrawer(IDto drawer) {
		 cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
		
	}
	public String getCashdrawercoinName() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getName(); 
		}
		return null; 
	}
	public void setCashdrawercoinName(String name) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public double getCashdrawercoinFactor() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getFactor(); 
		}
			// Returns 0.0 when no coin is held, the same as a stored factor of zero.
			return 0; 
	}
	public void setCashdrawercoinFactor(double factor) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinOrdering() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getOrdering(); 
		}
		return 0; 
	}
	public void setCashdrawercoinOrdering(int ordering) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	/**
	 * An amount of 0 is returned both for a stored zero and for no coin held.
	 */
	public int getCashdrawercoinAmount() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getAmount(); 
		}
		return 0; 
	}
	public void setCashdrawercoinAmount(int amount) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinContentOfRoll() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getContentOfRoll(); 
		}
		return 0; 
	}
	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinNumberOfRolls() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getNumberOfRolls(); 
		}
		return 0; 
	}
	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public int getCashdrawercoinNof() {
		if(cashdrawercoin!=null) {
			return cashdrawercoin.getNof(); 
		}
		return 0; 
	}
	public void setCashdrawercoinNof(int nof) {
		if(cashdrawercoin!=null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug(String.format("%s", "cashdrawercoinService is null!"));
		}
	}
	public void setCashdrawercoin(IDto cashdrawercoin) {
		 log.debug("firePropertyChange(\"cashdrawercoin\",{},{}",this.cashdrawercoin, (CashDrawerCoinDto) cashdrawercoin);
		final CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ",old, cashdrawercoin);				
			}
			
		};
		if(fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e) {
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	public void updateCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.update((CashDrawerCoinDto) cashdrawercoin);
		CashDrawerCoinDto dto = ((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}
	
	public void reloadCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		CashDrawerCoinDto dto = ((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}
	
	public void deleteCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).delete((CashDrawerCoinDto) cashdrawercoin);
	}
	
	public IDto getCashdrawerbill() {
		return cashdrawerbill;
	}
	
	/**
	 * No null check; throws NullPointerException while no bill DTO is held, as do the bill
	 * reference setters.
	 */
	public String getCashdrawerbillId() {
		return cashdrawerbill.getId();
	}
	
	
	public void setCashdrawerbillDrawer(IDto drawer) {
		 cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
		
	}
	public String getCashdrawerbillName() {
		// Returns null with no bill held; the remaining bill getters return 0 in that case.
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getName(); 
		}
		return null; 
	}
	public void setCashdrawerbillName(String name) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public double getCashdrawerbillFactor() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getFactor(); 
		}
		return 0; 
	}
	public void setCashdrawerbillFactor(double factor) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillOrdering() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getOrdering(); 
		}
		return 0; 
	}
	public void setCashdrawerbillOrdering(int ordering) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillAmount() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getAmount(); 
		}
		return 0; 
	}
	public void setCashdrawerbillAmount(int amount) {
		if(cashdrawerbill!=null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug(String.format("%s", "cashdrawerbillService is null!"));
		}
	}
	public int getCashdrawerbillNof() {
		if(cashdrawerbill!=null) {
			return cashdrawerbill.getNof(); 
		}
		return 0; 
	}

  		/**
  		 * Changes the held bill in place without a change event. When no bill is held, the value
  		 * is dropped and only a debug line is written.
  		 */
  		public void setCashdrawerbillNof(int nof) {
  			if (cashdrawerbill != null) {
  				cashdrawerbill.setNof(nof);
  			} else {
  				log.debug("cashdrawerbillService is null!");
  			}
  		}

  	
  
  		public void setCashdrawerbill(IDto cashdrawerbill) {
  		// The cast in the log arguments runs before the assignment. An argument of the wrong type
  		// throws ClassCastException here and leaves the field unchanged.
  		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}",
  				this.cashdrawerbill, (CashDrawerBillDto) cashdrawerbill);
  		// The previous value must be captured before the field is overwritten, or listeners would
  		// receive the new value as both old and new.
  		final CashDrawerBillDto old = this.cashdrawerbill;
  			this.cashdrawerbill = (CashDrawerBillDto) cashdrawerbill;
  	    final SafeDepositDataControl _this = this;
  		// Inside run(), "cashdrawerbill" is the parameter, not the field. A queued notification
  		// therefore reports the value passed to this call even if the field is replaced before the
  		// queue runs.
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashdrawerbill",
  						old, cashdrawerbill);
  				_this.log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old,
  						cashdrawerbill );
  			}
  		};
  		// With fireAsync set, the event is only queued and listeners see it later. Otherwise it
  		// fires on the calling thread.
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			// In synchronous mode a failing listener is logged and ignored, so the field
  			// assignment above stands regardless.
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		/**
  		 * Writes the DTO, then reloads it, and holds and announces the reloaded instance rather
  		 * than the argument. The service is looked up under the property name, so that key must be
  		 * registered.
  		 */
  		public void updateCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).update((CashDrawerBillDto) cashdrawerbill);
  			CashDrawerBillDto dto =  ((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
  			setCashdrawerbill(dto);
  		}
  
  		/**
  		 * Replaces the held bill with a freshly loaded copy and fires a change event from the old
  		 * to the new instance.
  		 */
  		public void reloadCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			CashDrawerBillDto dto =  ((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
  			setCashdrawerbill(dto);
  		}
  
  		/**
  		 * Only deletes through the service. The field keeps whatever instance it held, even if
  		 * that instance was the one deleted.
  		 */
  		public void deleteCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).delete((CashDrawerBillDto) cashdrawerbill);
  		}
  	 	public IDto getCashdrawersum() {
  		return cashdrawersum;
  	}
  
  	/**
  	 * Unlike the property getters, this has no null guard and throws NullPointerException when no
  	 * drawer sum is held.
  	 */
  	public String getCashdrawersumId() {
  		return cashdrawersum.getId();
  	}
 
  	
  
  
  	
  	/**
  	 * No null guard: a drawer sum must be held before this is called.
  	 */
  	public void setCashdrawersumDrawer(IDto drawer) {
  		cashdrawersum.setDrawer((CashDrawerCurrencyDto)drawer);
  	}


  			public void setCashdrawersumMethod(IDto method) {
  			cashdrawersum.setMethod((CashPaymentMethodDto)method);
  		}
  
  	
  
  		/**
  		 * The property getters return a default instead of failing when no drawer sum is held.
  		 * That default is null, 0, 0.0 or false, so it cannot be told apart from a stored value of
  		 * the same kind.
  		 */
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
  		 * Returns 0.0 rather than null when no drawer sum is held.
  		 */
  		public Double getCashdrawersumAmount() {
  		if (cashdrawersum != null) {
  			return cashdrawersum.getAmount();
  		} else {
  			return 0.0;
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
  			 * No null guard, unlike the scalar setters; the drawer sum must be present.
  			 */
  			public void addToCashdrawersumPayments(IDto payments) {
  			cashdrawersum.addToPayments((CashPaymentDto)payments);
  		}
  
  		public void removeFromCashdrawersumPayments(IDto payments) {
  			cashdrawersum.removeFromPayments((CashPaymentDto)payments);
  		}
  
  	
  
  		/**
  		 * Boolean.FALSE is unboxed to the primitive false by the boolean return type.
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
  
  	
  	
  	
  	public void setCashdrawersumDifference(IDto difference) {
  		cashdrawersum.setDifference((CashPaymentDto)difference);
  	}
  	
  		/**
  		 * Same notify pattern as setCashdrawerbill: capture the old value, assign, then fire now
  		 * or queue.
  		 */
  		public void setCashdrawersum(IDto cashdrawersum) {
  		log.debug("firePropertyChange(\"cashdrawersum\",{},{}",
  				this.cashdrawersum, (CashDrawerSumDto) cashdrawersum);
  		final CashDrawerSumDto old = this.cashdrawersum;
  			this.cashdrawersum = (CashDrawerSumDto) cashdrawersum;
  	    final SafeDepositDataControl _this = this;
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashdrawersum",
  						old, cashdrawersum);
  				_this.log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ", old,
  						cashdrawersum );
  			}
  		};
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		/**
  		 * The held drawer sum becomes the reloaded instance, not the argument.
  		 */
  		public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).update((CashDrawerSumDto) cashdrawersum);
  			CashDrawerSumDto dto =  ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
  			setCashdrawersum(dto);
  		}
  
  		public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			CashDrawerSumDto dto =  ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
  			setCashdrawersum(dto);
  		}
  
  		public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).delete((CashDrawerSumDto) cashdrawersum);
  		}
  	 	public IDto getCashpay() {
  		return cashpay;
  	}
  
  	/**
  	 * Throws NullPointerException when no payment is held.
  	 */
  	public String getCashpayId() {
  		return cashpay.getId();
  	}
 
  	
  
  			/**
  			 * Wraps the stored java.util.Date in a Joda DateTime. Joda treats a null instant as
  			 * the current time, so a payment with no date yields "now" rather than null.
  			 */
  			public org.joda.time.DateTime getCashpayNow() {
  		if(cashpay != null) {
  			return new org.joda.time.DateTime(cashpay.getNow());
  		}else {
  			return null;
  		}
  	}
  
  		/**
  		 * Only the payment is checked for null; a null "now" argument throws NullPointerException
  		 * at toDate().
  		 */
  		public void setCashpayNow(org.joda.time.DateTime now) {
  			if (cashpay != null) {
  				cashpay.setNow(now.toDate());
  			} else {
  				log.debug("cashpayService is null!");
  			}
  		}
  
  
  		public Double getCashpayAmount() {
  		if (cashpay != null) {
  			return cashpay.getAmount();
  		} else {
  			return 0.0;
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
  	 * The reference setters for the payment have no null guard and require a held payment.
  	 */
  	public void setCashpaySlip(IDto slip) {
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
  
  	
  	
  	
  	public void setCashpayClose(IDto close) {
  		cashpay.setClose((CashDrawerSumDto)close);
  	}

  		/**
  		 * Adds to the payment's closecount collection, which is separate from the single close
  		 * reference set above.
  		 */
  		public void addToCashpayClosecount(IDto closecount) {
  		cashpay.addToClosecount((CashDrawerSumDto)closecount);
  	}

  	public void removeFromCashpayClosecount(IDto closecount) {
  			cashpay.removeFromClosecount((CashDrawerSumDto)closecount);
  	}
  
  
  		/**
  		 * Same notify pattern as setCashdrawerbill.
  		 */
  		public void setCashpay(IDto cashpay) {
  		log.debug("firePropertyChange(\"cashpay\",{},{}",
  				this.cashpay, (CashPaymentDto) cashpay);
  		final CashPaymentDto old = this.cashpay;
  			this.cashpay = (CashPaymentDto) cashpay;
  	    final SafeDepositDataControl _this = this;
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashpay",
  						old, cashpay);
  				_this.log.debug("firePropertyChange(\"cashpay\",{},{} - done ", old,
  						cashpay );
  			}
  		};
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		public void updateCashpay(IDto cashpay) throws DtoServiceException {
  			((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
  			CashPaymentDto dto =  ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
  			setCashpay(dto);
  		}
  
  		public void reloadCashpay(IDto cashpay) throws DtoServiceException {
  			CashPaymentDto dto =  ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
  			setCashpay(dto);
  		}
  
  		public void deleteCashpay(IDto cashpay) throws DtoServiceException {
  			((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
  		}
  	 	public IDto getCashslipchk() {
  		return cashslipchk;
  	}
  
  	/**
  	 * Throws NullPointerException when no slip is held.
  	 */
  	public String getCashslipchkId() {
  		return cashslipchk.getId();
  	}
 
  	
  
  			public String getCashslipchkCurrentDay() {
  		if (cashslipchk != null) {
  			return cashslipchk.getCurrentDay();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkCurrentDay(String currentDay) {
  			if (cashslipchk != null) {
  				cashslipchk.setCurrentDay(currentDay);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * A slip with no date yields the current time, as with getCashpayNow.
  		 */
  		public org.joda.time.DateTime getCashslipchkNow() {
  		if(cashslipchk != null) {
  			return new org.joda.time.DateTime(cashslipchk.getNow());
  		}else {
  			return null;
  		}
  	}
  
  		/**
  		 * A null argument throws NullPointerException even when a slip is held.
  		 */
  		public void setCashslipchkNow(org.joda.time.DateTime now) {
  			if (cashslipchk != null) {
  				cashslipchk.setNow(now.toDate());
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public String getCashslipchkCashier() {
  		if (cashslipchk != null) {
  			return cashslipchk.getCashier();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkCashier(String cashier) {
  			if (cashslipchk != null) {
  				cashslipchk.setCashier(cashier);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTotal() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTotal();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTotal(Double total) {
  			if (cashslipchk != null) {
  				cashslipchk.setTotal(total);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The primitive double return makes 0.0 the only possible fallback here. The Double
  		 * getters return a boxed 0.0 instead.
  		 */
  		public double getCashslipchkWeight() {
  		if (cashslipchk != null) {
  			return cashslipchk.getWeight();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkWeight(double weight) {
  			if (cashslipchk != null) {
  				cashslipchk.setWeight(weight);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The serial falls back to 0L when no slip is held, so callers cannot tell an absent slip
  		 * from serial 0.
  		 */
  		public long getCashslipchkSerial() {
  		if (cashslipchk != null) {
  			return cashslipchk.getSerial();
  		} else {
  			return 0L;
  		}
  	}
  
  		public void setCashslipchkSerial(long serial) {
  			if (cashslipchk != null) {
  				cashslipchk.setSerial(serial);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkPayed() {
  		if (cashslipchk != null) {
  			return cashslipchk.getPayed();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkPayed(boolean payed) {
  			if (cashslipchk != null) {
  				cashslipchk.setPayed(payed);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkPrinted() {
  		if (cashslipchk != null) {
  			return cashslipchk.getPrinted();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkPrinted(boolean printed) {
  			if (cashslipchk != null) {
  				cashslipchk.setPrinted(printed);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkExported() {
  		if (cashslipchk != null) {
  			return cashslipchk.getExported();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkExported(boolean exported) {
  			if (cashslipchk != null) {
  				cashslipchk.setExported(exported);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkAccounting() {
  		if (cashslipchk != null) {
  			return cashslipchk.getAccounting();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkAccounting(boolean accounting) {
  			if (cashslipchk != null) {
  				cashslipchk.setAccounting(accounting);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkTaxIncluded() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxIncluded();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkTaxIncluded(boolean taxIncluded) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxIncluded(taxIncluded);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkRebate() {
  		if (cashslipchk != null) {
  			return cashslipchk.getRebate();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkRebate(Double rebate) {
  			if (cashslipchk != null) {
  				cashslipchk.setRebate(rebate);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  		/**
  		 * Passedon and positions both take CashPositionDto but are separate collections on the
  		 * slip. Neither method guards against a missing slip.
  		 */
  		public void addToCashslipchkPassedon(IDto passedon) {
  		cashslipchk.addToPassedon((CashPositionDto)passedon);
  	}

  	public void removeFromCashslipchkPassedon(IDto passedon) {
  			cashslipchk.removeFromPassedon((CashPositionDto)passedon);
  	}
  
  	
  
  		public void addToCashslipchkPositions(IDto positions) {
  		cashslipchk.addToPositions((CashPositionDto)positions);
  	}

  	public void removeFromCashslipchkPositions(IDto positions) {
  			cashslipchk.removeFromPositions((CashPositionDto)positions);
  	}
  
  	
  	
  	
  	public void setCashslipchkCustomer(IDto customer) {
  		cashslipchk.setCustomer((McustomerDto)customer);
  	}

  	
  	
  	
  	public void setCashslipchkRegister(IDto register) {
  		cashslipchk.setRegister((CashRegisterDto)register);
  	}

  	
  	
  	
  	public void setCashslipchkDrawer(IDto drawer) {
  		cashslipchk.setDrawer((CashRegisterDrawersDto)drawer);
  	}

  		public void addToCashslipchkPayments(IDto payments) {
  		cashslipchk.addToPayments((CashPaymentDto)payments);
  	}

  	public void removeFromCashslipchkPayments(IDto payments) {
  			cashslipchk.removeFromPayments((CashPaymentDto)payments);
  	}
  
  	
  
  		public void addToCashslipchkTaxes(IDto taxes) {
  		cashslipchk.addToTaxes((CashSlipTaxDto)taxes);
  	}

  	public void removeFromCashslipchkTaxes(IDto taxes) {
  			cashslipchk.removeFromTaxes((CashSlipTaxDto)taxes);
  	}
  
  	
  
  			/**
  			 * The tax date is returned as the raw java.util.Date, unlike "now", which is wrapped
  			 * in a DateTime.
  			 */
  			public java.util.Date getCashslipchkTaxDate() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxDate();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkTaxDate(java.util.Date taxDate) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxDate(taxDate);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  			/**
  			 * Returns null, not a default state, when no slip is held.
  			 */
  			public net.pelnono.app.pos.common.dtos.CashSlipState getCashslipchkStatus() {
  		if (cashslipchk != null) {
  			return cashslipchk.getStatus();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkStatus(net.pelnono.app.pos.common.dtos.CashSlipState status) {
  			if (cashslipchk != null) {
  				cashslipchk.setStatus(status);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public int getCashslipchkReceipt() {
  		if (cashslipchk != null) {
  			return cashslipchk.getReceipt();
  		} else {
  			return 0;
  		}
  	}
  
  		public void setCashslipchkReceipt(int receipt) {
  			if (cashslipchk != null) {
  				cashslipchk.setReceipt(receipt);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public int getCashslipchkTransferState() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTransferState();
  		} else {
  			return 0;
  		}
  	}
  
  		public void setCashslipchkTransferState(int transferState) {
  			if (cashslipchk != null) {
  				cashslipchk.setTransferState(transferState);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkChargeLicences() {
  		if (cashslipchk != null) {
  			return cashslipchk.getChargeLicences();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkChargeLicences(boolean chargeLicences) {
  			if (cashslipchk != null) {
  				cashslipchk.setChargeLicences(chargeLicences);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public String getCashslipchkExtClass() {
  		if (cashslipchk != null) {
  			return cashslipchk.getExtClass();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkExtClass(String extClass) {
  			if (cashslipchk != null) {
  				cashslipchk.setExtClass(extClass);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The rate is a primitive double while the tax, sum and net amounts below are Double. All
  		 * fall back to 0.0 when no slip is held.
  		 */
  		public double getCashslipchkTaxRate_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxRate_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxRate_1(double taxRate_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxRate_1(taxRate_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxTax_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxTax_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxTax_1(Double taxTax_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxTax_1(taxTax_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxSum_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxSum_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxSum_1(Double taxSum_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxSum_1(taxSum_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxNet_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxNet_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxNet_1(Double taxNet_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxNet_1(taxNet_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}

	/*
	 * ============================== ACCESSORS cashslipchk ==============================
	 */
	public Double getCashslipchkTaxTot_1() {
		// Every cashslipchk getter tolerates a missing dto. Boxed and primitive numbers fall back
		// to zero, and strings fall back to null. For example, with no dto loaded this returns
		// 0.0, which callers cannot tell apart from a real zero total.
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * Every cashslipchk setter drops its value when no dto is loaded. Nothing is stored for later,
	 * and only a debug line is written, so a value set before setCashslipchk is lost.
	 */
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Tax rates are primitive doubles, unlike the boxed totals, so this getter can never return
	 * null.
	 */
	public double getCashslipchkTaxRate_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null) {
			return cashslipchk.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null) {
			return cashslipchk.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null) {
			return cashslipchk.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPostponed() {
		if (cashslipchk != null) {
			return cashslipchk.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPostponed(Double postponed) {
		if (cashslipchk != null) {
			cashslipchk.setPostponed(postponed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * An absent dto yields 0, the same as a real score of zero.
	 */
	public int getCashslipchkScore() {
		if (cashslipchk != null) {
			return cashslipchk.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslipchkScore(int score) {
		if (cashslipchk != null) {
			cashslipchk.setScore(score);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkUpdcnt() {
		if (cashslipchk != null) {
			return cashslipchk.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslipchkUpdcnt(int updcnt) {
		if (cashslipchk != null) {
			cashslipchk.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Text fields fall back to null rather than an empty string when no dto is loaded.
	 */
	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * An absent dto yields 0, which as a Unix time is the epoch itself, not a missing marker.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} else {
			return 0;
		}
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
		} else {
			return 0;
		}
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
		} else {
			return null;
		}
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
		} else {
			return 0;
		}
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public void setCashslipchk(IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		// The previous value has to be captured before the assignment below, or the event would
		// carry the new value as both old and new.
		final CashSlipDto old = this.cashslipchk;
		// Any IDto that is not a CashSlipDto fails here with a ClassCastException, after the debug
		// line has already been logged. A null argument passes the cast and clears the field.
		this.cashslipchk = (CashSlipDto) cashslipchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This reads the parameter, not the field, so a queued notification reports the
				// value passed to this call even if the field has been replaced again before the
				// queue runs it.
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ", old, cashslipchk);
			}
		};
		// listeners are notified either through the queue or right away
		if (fireAsync) {
			// In async mode the listeners run later, on whatever drains the queue, and an
			// exception they throw is not caught here.
			queue.add(r);
		} else {
			// A failing listener is logged and ignored, and the field keeps the new value; the
			// assignment is never rolled back.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update must come before reload: reloading first would store the state from before the
	 * update. Both calls go to the service registered under the key "cashslipchk".
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// The field is replaced with the reloaded copy rather than the argument, so it holds
		// whatever the service returns after the write, and setCashslipchk fires the change event.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Replaces the field with the service's reloaded copy of the given dto and notifies listeners,
	 * without writing anything.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Only the stored record is deleted; the field is not cleared and no change event is fired, so
	 * the getters keep returning the deleted dto's values.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	/*
	 * ============================== ACCESSORS cashslipdto ==============================
	 */
	public IDto getCashslipdto() {
		return cashslipdto;
	}

	public String getCashslipdtoId() {
		// Unlike the other accessors, this one has no null guard, so cashslipdto must be set
		// before it is called.
		return cashslipdto.getId();
	}

	/**
	 * The cashslipdto accessors follow the same rule as those above: zero or null when the dto is
	 * absent, and setters that only log.
	 */
	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null) {
			return cashslipdto.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null) {
			cashslipdto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null) {
			// Joda treats a null instant as "now", so if the dto's date is unset this returns the
			// current time rather than null. Only a missing dto yields null.
			return new DateTime(cashslipdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null) {
			// When a dto is present, the argument must not be null, because toDate is called on
			// it.
			cashslipdto.setNow(now.toDate());
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null) {
			return cashslipdto.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null) {
			cashslipdto.setCashier(cashier);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTotal() {
		if (cashslipdto != null) {
			return cashslipdto.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null) {
			cashslipdto.setTotal(total);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoWeight() {
		if (cashslipdto != null) {
			return cashslipdto.getWeight();
		} else {
			return 0.0;
		}
	}
		
	/**
	 * With no DTO bound, the value is dropped and only a debug line is written, so the caller gets
	 * no sign the write was lost. Every guarded setter below behaves the same way.
	 */
	public void setCashslipdtoWeight(double weight) {
		if(cashslipdto != null){
			cashslipdto.setWeight(weight);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * This returns 0 with no DTO bound, which cannot be told apart from a stored serial of 0.
	 */
	public long getCashslipdtoSerial() {
		if(cashslipdto != null){
			return cashslipdto.getSerial();
		}
		
		return 0;
	}
	
	public void setCashslipdtoSerial(long serial) {
		if(cashslipdto != null){
			cashslipdto.setSerial(serial);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE auto-unboxes to false, so every boolean getter reports false when no DTO is
	 * bound.
	 */
	public boolean getCashslipdtoPayed() {
		if(cashslipdto != null){
			return cashslipdto.getPayed();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoPayed(boolean payed) {
		if(cashslipdto != null){
			cashslipdto.setPayed(payed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoPrinted() {
		if(cashslipdto != null){
			return cashslipdto.getPrinted();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoPrinted(boolean printed) {
		if(cashslipdto != null){
			cashslipdto.setPrinted(printed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoExported() {
		if(cashslipdto != null){
			return cashslipdto.getExported();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoExported(boolean exported) {
		if(cashslipdto != null){
			cashslipdto.setExported(exported);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoAccounting() {
		if(cashslipdto != null){
			return cashslipdto.getAccounting();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoAccounting(boolean accounting) {
		if(cashslipdto != null){
			cashslipdto.setAccounting(accounting);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoTaxIncluded() {
		if(cashslipdto != null){
			return cashslipdto.getTaxIncluded();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if(cashslipdto != null){
			cashslipdto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Rebate is boxed. The 0.0 returned with no DTO bound looks the same as a stored rebate of
	 * zero.
	 */
	public Double getCashslipdtoRebate() {
		if(cashslipdto != null){
			return cashslipdto.getRebate();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoRebate(Double rebate) {
		if(cashslipdto != null){
			cashslipdto.setRebate(rebate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Unlike the guarded scalar setters, the relation methods below do not check for a bound DTO,
	 * so with none they throw NullPointerException instead of logging. The argument must be a
	 * CashPositionDto, or the cast throws ClassCastException before the DTO is touched.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		cashslipdto.addToPassedon((CashPositionDto) passedon);
	}
	
	public void removeFromCashslipdtoPassedon(IDto passedon) {
		cashslipdto.removeFromPassedon((CashPositionDto) passedon);
	}
	
	/**
	 * Positions and passed-on entries share the CashPositionDto type. Only the method called
	 * decides which list an object joins.
	 */
	public void addToCashslipdtoPositions(IDto positions) {
		cashslipdto.addToPositions((CashPositionDto) positions);
	}
	
	public void removeFromCashslipdtoPositions(IDto positions) {
		cashslipdto.removeFromPositions((CashPositionDto) positions);
	}
	
	/**
	 * A null argument passes the cast unchanged in Java, so passing null forwards null to
	 * setCustomer. Any other type than McustomerDto fails the cast.
	 */
	public void setCashslipdtoCustomer(IDto customer) {
		cashslipdto.setCustomer((McustomerDto) customer);
	}
	
	/**
	 * The argument must be a CashRegisterDto. This method has no null guard on the bound DTO.
	 */
	public void setCashslipdtoRegister(IDto register) {
		cashslipdto.setRegister((CashRegisterDto) register);
	}
	
	/**
	 * The argument must be a CashRegisterDrawersDto. This method has no null guard on the bound
	 * DTO.
	 */
	public void setCashslipdtoDrawer(IDto drawer) {
		cashslipdto.setDrawer((CashRegisterDrawersDto) drawer);
	}
	
	/**
	 * The payment relation takes only CashPaymentDto, and both add and remove cast the same way.
	 */
	public void addToCashslipdtoPayments(IDto payments) {
		cashslipdto.addToPayments((CashPaymentDto) payments);
	}
	
	public void removeFromCashslipdtoPayments(IDto payments) {
		cashslipdto.removeFromPayments((CashPaymentDto) payments);
	}
	
	/**
	 * The tax relation takes only CashSlipTaxDto. These rows are held apart from the numbered tax
	 * slot fields below, and nothing here keeps the two in step.
	 */
	public void addToCashslipdtoTaxes(IDto taxes) {
		cashslipdto.addToTaxes((CashSlipTaxDto) taxes);
	}
	
	public void removeFromCashslipdtoTaxes(IDto taxes) {
		cashslipdto.removeFromTaxes((CashSlipTaxDto) taxes);
	}
	
	/**
	 * This returns null with no DTO bound. Check for null before formatting or comparing the date.
	 */
	public Date getCashslipdtoTaxDate() {
		if(cashslipdto != null){
			return cashslipdto.getTaxDate();
		}
		
		return null;
	}
	
	public void setCashslipdtoTaxDate(Date taxDate) {
		if(cashslipdto != null){
			cashslipdto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * This returns null with no DTO bound, so a switch on the result would throw
	 * NullPointerException. Check for null first.
	 */
	public CashSlipState getCashslipdtoStatus() {
		if(cashslipdto != null){
			return cashslipdto.getStatus();
		}
		
		return null;
	}
	
	public void setCashslipdtoStatus(CashSlipState status) {
		if(cashslipdto != null){
			cashslipdto.setStatus(status);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this reads 0, the same as a stored receipt number 0.
	 */
	public int getCashslipdtoReceipt() {
		if(cashslipdto != null){
			return cashslipdto.getReceipt();
		}
		
		return 0;
	}
	
	public void setCashslipdtoReceipt(int receipt) {
		if(cashslipdto != null){
			cashslipdto.setReceipt(receipt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this reads 0, which matches a stored transfer state of 0.
	 */
	public int getCashslipdtoTransferState() {
		if(cashslipdto != null){
			return cashslipdto.getTransferState();
		}
		
		return 0;
	}
	
	public void setCashslipdtoTransferState(int transferState) {
		if(cashslipdto != null){
			cashslipdto.setTransferState(transferState);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public boolean getCashslipdtoChargeLicences() {
		if(cashslipdto != null){
			return cashslipdto.getChargeLicences();
		}
		
		return Boolean.FALSE;
	}
	
	public void setCashslipdtoChargeLicences(boolean chargeLicences) {
		if(cashslipdto != null){
			cashslipdto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * With no DTO bound this returns null, not an empty string.
	 */
	public String getCashslipdtoExtClass() {
		if(cashslipdto != null){
			return cashslipdto.getExtClass();
		}
		
		return null;
	}
	
	public void setCashslipdtoExtClass(String extClass) {
		if(cashslipdto != null){
			cashslipdto.setExtClass(extClass);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Tax slots 1 to 5 each hold a rate as primitive double and tax, sum, net and tot as boxed
	 * Double. Each reads 0 when no DTO is bound.
	 */
	public double getCashslipdtoTaxRate_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_1();
		}
		
		return 0d;
	}
	
	/**
	 * The rate setters take a primitive double, so null cannot be passed. The Double setters of
	 * the same slot forward null as given.
	 */
	public void setCashslipdtoTaxRate_1(double taxRate_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_1();
		}
		
		return 0d;
	}
	
	/**
	 * The Double parameter means null is forwarded to the DTO unchanged.
	 */
	public void setCashslipdtoTaxTax_1(Double taxTax_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_1(Double taxSum_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_1(Double taxNet_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_1() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_1(Double taxTot_1) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_2(double taxRate_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_2(Double taxSum_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_2(Double taxTax_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_2(Double taxNet_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_2() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_2(Double taxTot_2) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_3(double taxRate_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_3(Double taxSum_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_3(Double taxTax_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_3(Double taxNet_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_3() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_3();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_3(Double taxTot_3) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_4(double taxRate_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_4(Double taxSum_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_4(Double taxTax_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_4(Double taxNet_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_4() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_4();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_4(Double taxTot_4) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public double getCashslipdtoTaxRate_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxRate_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxRate_5(double taxRate_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxSum_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxSum_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxSum_5(Double taxSum_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTax_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax_5(Double taxTax_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet_5(Double taxNet_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxTot_5() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTot_5();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTot_5(Double taxTot_5) {
		if(cashslipdto != null){
			cashslipdto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * The unnumbered tax and net fields are stored apart from the slots. If slot 1 tax is 1.90 and
	 * slot 2 is 0.70, this still reads whatever was last set, not 2.60.
	 */
	public Double getCashslipdtoTaxTax() {
		if(cashslipdto != null){
			return cashslipdto.getTaxTax();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxTax(Double taxTax) {
		if(cashslipdto != null){
			cashslipdto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoTaxNet() {
		if(cashslipdto != null){
			return cashslipdto.getTaxNet();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoTaxNet(Double taxNet) {
		if(cashslipdto != null){
			cashslipdto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * NetSum, Sales, Claims and Postponed are plain stored values. Setting positions or payments
	 * does not change them here.
	 */
	public Double getCashslipdtoNetSum() {
		if(cashslipdto != null){
			return cashslipdto.getNetSum();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoNetSum(Double netSum) {
		if(cashslipdto != null){
			cashslipdto.setNetSum(netSum);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoSales() {
		if(cashslipdto != null){
			return cashslipdto.getSales();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoSales(Double sales) {
		if(cashslipdto != null){
			cashslipdto.setSales(sales);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoClaims() {
		if(cashslipdto != null){
			return cashslipdto.getClaims();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoClaims(Double claims) {
		if(cashslipdto != null){
			cashslipdto.setClaims(claims);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPostponed() {
		if(cashslipdto != null){
			return cashslipdto.getPostponed();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPostponed(Double postponed) {
		if(cashslipdto != null){
			cashslipdto.setPostponed(postponed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public int getCashslipdtoScore() {
		if(cashslipdto != null){
			return cashslipdto.getScore();
		}
		
		return 0;
	}
	
	public void setCashslipdtoScore(int score) {
		if(cashslipdto != null){
			cashslipdto.setScore(score);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Writing replaces the stored count, and nothing in this class increments it.
	 */
	public int getCashslipdtoUpdcnt() {
		if(cashslipdto != null){
			return cashslipdto.getUpdcnt();
		}
		
		return 0;
	}
	
	public void setCashslipdtoUpdcnt(int updcnt) {
		if(cashslipdto != null){
			cashslipdto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	/**
	 * Payment slots 1 and 2 pair a method string with a total. With no DTO bound, the method reads
	 * null and the total reads 0.
	 */
	public String getCashslipdtoPayMeth_1() {
		if(cashslipdto != null){
			return cashslipdto.getPayMeth_1();
		}
		
		return null;
	}
	
	public void setCashslipdtoPayMeth_1(String payMeth_1) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPayTot_1() {
		if(cashslipdto != null){
			return cashslipdto.getPayTot_1();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPayTot_1(Double payTot_1) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public String getCashslipdtoPayMeth_2() {
		if(cashslipdto != null){
			return cashslipdto.getPayMeth_2();
		}
		
		return null;
	}
	
	public void setCashslipdtoPayMeth_2(String payMeth_2) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	public Double getCashslipdtoPayTot_2() {
		if(cashslipdto != null){
			return cashslipdto.getPayTot_2();
		}
		
		return 0d;
	}
	
	public void setCashslipdtoPayTot_2(Double payTot_2) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}
	
	
	/**
	 * A null result can mean the slip is unset or that the stored value is null. Callers cannot
	 * tell the two apart.
	 */
	public String getCashslipdtoPayMeth_3() {
		if(cashslipdto != null) {
			return cashslipdto.getPayMeth_3();
		}
		return null;
	}
	
	/**
	 * When no slip is held, the value is discarded, not kept for later, and the caller gets no
	 * error.
	 */
	public void setCashslipdtoPayMeth_3(String payMeth_3) {
		if(cashslipdto != null){
			cashslipdto.setPayMeth_3(payMeth_3);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public Double getCashslipdtoPayTot_3() {
		if(cashslipdto != null) {
			return cashslipdto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayTot_3(Double payTot_3) {
		if(cashslipdto != null){
			cashslipdto.setPayTot_3(payTot_3);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public Double getCashslipdtoPayRet() {
		if(cashslipdto != null) {
			return cashslipdto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipdtoPayRet(Double payRet) {
		if(cashslipdto != null){
			cashslipdto.setPayRet(payRet);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSignature() {
		if(cashslipdto != null) {
			return cashslipdto.getSignature();
		}
		return null;
	}
	
	public void setCashslipdtoSignature(String signature) {
		if(cashslipdto != null){
			cashslipdto.setSignature(signature);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoArchiveId() {
		if(cashslipdto != null) {
			return cashslipdto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipdtoArchiveId(String archiveId) {
		if(cashslipdto != null){
			cashslipdto.setArchiveId(archiveId);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoBarcode() {
		if(cashslipdto != null) {
			return cashslipdto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipdtoBarcode(String barcode) {
		if(cashslipdto != null){
			cashslipdto.setBarcode(barcode);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdId() {
		if(cashslipdto != null) {
			return cashslipdto.getSdId();
		}
		return null;
	}
	
	public void setCashslipdtoSdId(String sdId) {
		if(cashslipdto != null){
			cashslipdto.setSdId(sdId);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdCode() {
		if(cashslipdto != null) {
			return cashslipdto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipdtoSdCode(String sdCode) {
		if(cashslipdto != null){
			cashslipdto.setSdCode(sdCode);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdCounter() {
		if(cashslipdto != null) {
			return cashslipdto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipdtoSdCounter(String sdCounter) {
		if(cashslipdto != null){
			cashslipdto.setSdCounter(sdCounter);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdData() {
		if(cashslipdto != null) {
			return cashslipdto.getSdData();
		}
		return null;
	}
	
	public void setCashslipdtoSdData(String sdData) {
		if(cashslipdto != null){
			cashslipdto.setSdData(sdData);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	/**
	 * The 0 returned for an unset slip looks the same as a stored value of 0.
	 */
	public long getCashslipdtoTimestampStartUnixTime() {
		if(cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		}
		return 0l;
	}
	
	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if(cashslipdto != null){
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public long getCashslipdtoTimestampEndUnixTime() {
		if(cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		}
		return 0l;
	}
	
	public void setCashslipdtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if(cashslipdto != null){
			cashslipdto.setTimestampEndUnixTime(timestampEndUnixTime);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public String getCashslipdtoSdQr() {
		if(cashslipdto != null) {
			return cashslipdto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipdtoSdQr(String sdQr) {
		if(cashslipdto != null){
			cashslipdto.setSdQr(sdQr);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	public int getCashslipdtoStatusIndex() {
		if(cashslipdto != null) {
			return cashslipdto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipdtoStatusIndex(int statusIndex) {
		if(cashslipdto != null){
			cashslipdto.setStatusIndex(statusIndex);
		}else{
			log.debug("cashslipdtoService is null!");
		}
	}

	
	/**
	 * The argument must be a CashSlipDto or null. Any other IDto throws ClassCastException.
	 */
	public void setCashslipdto(final IDto cashslipdto) {
		// The cast in this log argument runs before the field is assigned. A wrong type therefore
		// fails here and leaves the held slip unchanged.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto,
			(CashSlipDto) cashslipdto);
		// Captured before the field is replaced, so the event carries the previous slip as its old
		// value.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value is the method argument, which is the same object just stored in
				// the field.
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old,
					cashslipdto);
			}
		};
		// When queued, listeners are told later. An exception in that case is not caught here.
		if(fireAsync){
			queue.add(r);
		} else {
			// The field is already replaced before listeners run. An exception from a listener is
			// logged and ignored, and it does not undo the assignment.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Writes the slip through the "cashslipdto" service. It then holds the reloaded copy, not the
	 * object passed in, so later reads see the stored state. If update throws, nothing is reloaded
	 * and the held slip stays as it was.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).update((CashSlipDto)cashslipdto);
		// The reload must come after the update, or the held slip would reflect the state from
		// before the write.
		CashSlipDto ret = ((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).reload((CashSlipDto)cashslipdto);
		setCashslipdto(ret);
	}
	
	/**
	 * Replaces the held slip with the service's copy and fires the change event.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto ret = ((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).reload((CashSlipDto)cashslipdto);
		setCashslipdto(ret);
	}
	
	/**
	 * Deletes through the service only. The held cashslipdto field keeps its current reference.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>)dtoServices.get("cashslipdto")).delete((CashSlipDto)cashslipdto);
	}

	
	
	/**
	 * May return null when no slip is held.
	 */
	public IDto getCashslipsafedto() {
		return cashslipsafedto;
	}
	
	/**
	 * Unlike the other accessors, this has no null check and requires cashslipsafedto to be set.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}
	
	public String getCashslipsafedtoCurrentDay() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		}
		return null;
	}
	
	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if(cashslipsafedto != null){
			cashslipsafedto.setCurrentDay(currentDay);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Joda's DateTime constructor treats a null argument as the current instant. If the stored
	 * date is null, this returns the current time, not null.
	 */
	public DateTime getCashslipsafedtoNow() {
		if(cashslipsafedto != null) {
			return new DateTime(cashslipsafedto.getNow());
		}
		return null;
	}
	
	/**
	 * The slip must be set and now must be non-null, since now.toDate() is called before storing.
	 */
	public void setCashslipsafedtoNow(DateTime now) {
		if(cashslipsafedto != null){
			cashslipsafedto.setNow(now.toDate());
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public String getCashslipsafedtoCashier() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		}
		return null;
	}
	
	public void setCashslipsafedtoCashier(String cashier) {
		if(cashslipsafedto != null){
			cashslipsafedto.setCashier(cashier);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTotal() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTotal();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTotal(Double total) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTotal(total);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoWeight() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getWeight();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoWeight(double weight) {
		if(cashslipsafedto != null){
			cashslipsafedto.setWeight(weight);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public long getCashslipsafedtoSerial() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getSerial();
		}
		return 0l;
	}
	
	public void setCashslipsafedtoSerial(long serial) {
		if(cashslipsafedto != null){
			cashslipsafedto.setSerial(serial);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Boolean.FALSE unboxes to false, so an unset slip reads as not payed.
	 */
	public boolean getCashslipsafedtoPayed() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPayed(boolean payed) {
		if(cashslipsafedto != null){
			cashslipsafedto.setPayed(payed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoPrinted() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getPrinted();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoPrinted(boolean printed) {
		if(cashslipsafedto != null){
			cashslipsafedto.setPrinted(printed);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoExported() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getExported();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoExported(boolean exported) {
		if(cashslipsafedto != null){
			cashslipsafedto.setExported(exported);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoAccounting() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getAccounting();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoAccounting(boolean accounting) {
		if(cashslipsafedto != null){
			cashslipsafedto.setAccounting(accounting);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoTaxIncluded() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoTaxIncluded(boolean taxIncluded) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxIncluded(taxIncluded);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoRebate() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getRebate();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoRebate(Double rebate) {
		if(cashslipsafedto != null){
			cashslipsafedto.setRebate(rebate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * These add and remove methods have no null check and need cashslipsafedto to be set. The
	 * argument must be a CashPositionDto, or the cast throws.
	 */
	public void addToCashslipsafedtoPassedon(IDto passedon) {
		cashslipsafedto.addToPassedon((CashPositionDto)passedon);
	}
	
	public void removeFromCashslipsafedtoPassedon(IDto passedon) {
		cashslipsafedto.removeFromPassedon((CashPositionDto)passedon);
	}
	

	
	/**
	 * Same preconditions as the passedon methods: the slip must be set and the argument must be a
	 * CashPositionDto.
	 */
	public void addToCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.addToPositions((CashPositionDto)positions);
	}
	
	public void removeFromCashslipsafedtoPositions(IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto)positions);
	}
	

	
	/**
	 * These reference setters need the slip to be set. Each argument is cast to the matching DTO
	 * type, so a wrong type throws ClassCastException.
	 */
	public void setCashslipsafedtoCustomer(IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto)customer);
	}
	
	public void setCashslipsafedtoRegister(IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto)register);
	}
	
	public void setCashslipsafedtoDrawer(IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto)drawer);
	}
	

	
	/**
	 * The slip must be set. The argument must be a CashPaymentDto.
	 */
	public void addToCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromCashslipsafedtoPayments(IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto)payments);
	}
	

	
	/**
	 * The slip must be set. The argument must be a CashSlipTaxDto.
	 */
	public void addToCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto)taxes);
	}
	
	public void removeFromCashslipsafedtoTaxes(IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	

	
	public Date getCashslipsafedtoTaxDate() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxDate();
		}
		return null;
	}
	
	public void setCashslipsafedtoTaxDate(Date taxDate) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxDate(taxDate);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Returns null both when the slip is unset and when no status is stored.
	 */
	public CashSlipState getCashslipsafedtoStatus() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getStatus();
		}
		return null;
	}
	
	public void setCashslipsafedtoStatus(CashSlipState status) {
		if(cashslipsafedto != null){
			cashslipsafedto.setStatus(status);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public int getCashslipsafedtoReceipt() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getReceipt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoReceipt(int receipt) {
		if(cashslipsafedto != null){
			cashslipsafedto.setReceipt(receipt);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	/**
	 * Returns 0 for an unset slip, the same as a stored state of 0.
	 */
	public int getCashslipsafedtoTransferState() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTransferState();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTransferState(int transferState) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTransferState(transferState);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public boolean getCashslipsafedtoChargeLicences() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	
	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if(cashslipsafedto != null){
			cashslipsafedto.setChargeLicences(chargeLicences);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public String getCashslipsafedtoExtClass() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getExtClass();
		}
		return null;
	}
	
	public void setCashslipsafedtoExtClass(String extClass) {
		if(cashslipsafedto != null){
			cashslipsafedto.setExtClass(extClass);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_1(taxRate_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTax_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_1(Double taxTax_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTax_1(taxTax_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_1(Double taxSum_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxSum_1(taxSum_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxNet_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_1(Double taxNet_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxNet_1(taxNet_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTot_1() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_1(Double taxTot_1) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTot_1(taxTot_1);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_2(taxRate_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_2(Double taxSum_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxSum_2(taxSum_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTax_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_2(Double taxTax_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTax_2(taxTax_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxNet_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_2(Double taxNet_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxNet_2(taxNet_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxTot_2() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_2(Double taxTot_2) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxTot_2(taxTot_2);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public double getCashslipsafedtoTaxRate_3() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if(cashslipsafedto != null){
			cashslipsafedto.setTaxRate_3(taxRate_3);
		}else{
			log.debug("cashslipsafedtoService is null!");
		}
	}

	
	public Double getCashslipsafedtoTaxSum_3() {
		if(cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_3();
		}
		return 0.0;
	}
	
	/**
	 * As with every setter here, a write with no slip held is dropped and leaves only a debug
	 * line, so callers get no failure signal.
	 */
	public void setCashslipsafedtoTaxSum_3(java.lang.Double taxSum_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * As with every getter here, having no slip yields a neutral default (0.0, 0 or null). Callers
	 * cannot tell that default apart from a stored zero or null.
	 */
	public java.lang.Double getCashslipsafedtoTaxTax_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_3(java.lang.Double taxTax_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_3(java.lang.Double taxNet_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_3(java.lang.Double taxTot_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * Rate getters use a primitive double and return 0 when no slip is held.
	 */
	public double getCashslipsafedtoTaxRate_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxRate_4();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxSum_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxSum_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_4(java.lang.Double taxSum_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_4(java.lang.Double taxTax_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_4(java.lang.Double taxNet_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_4() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_4();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_4(java.lang.Double taxTot_4) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public double getCashslipsafedtoTaxRate_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxRate_5();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTaxRate_5(double taxRate_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxSum_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxSum_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxSum_5(java.lang.Double taxSum_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax_5(java.lang.Double taxTax_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet_5(java.lang.Double taxNet_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTot_5() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTot_5();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTot_5(java.lang.Double taxTot_5) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxTax() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxTax();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxTax(java.lang.Double taxTax) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxTax(taxTax);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoTaxNet() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTaxNet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoTaxNet(java.lang.Double taxNet) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTaxNet(taxNet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoNetSum() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getNetSum();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoNetSum(java.lang.Double netSum) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setNetSum(netSum);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoSales() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSales();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoSales(java.lang.Double sales) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSales(sales);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoClaims() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getClaims();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoClaims(java.lang.Double claims) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setClaims(claims);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPostponed() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPostponed();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPostponed(java.lang.Double postponed) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPostponed(postponed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoScore() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getScore();
		}
		return 0;
	}
	
	public void setCashslipsafedtoScore(int score) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setScore(score);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoUpdcnt() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getUpdcnt();
		}
		return 0;
	}
	
	public void setCashslipsafedtoUpdcnt(int updcnt) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_1() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_1();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_1(java.lang.String payMeth_1) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_1() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_1();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_1(java.lang.Double payTot_1) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_2() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_2();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_2(java.lang.String payMeth_2) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_2() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_2();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_2(java.lang.Double payTot_2) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoPayMeth_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayMeth_3();
		}
		return null;
	}
	
	public void setCashslipsafedtoPayMeth_3(java.lang.String payMeth_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayTot_3() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayTot_3();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayTot_3(java.lang.Double payTot_3) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.Double getCashslipsafedtoPayRet() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getPayRet();
		}
		return 0.0;
	}
	
	public void setCashslipsafedtoPayRet(java.lang.Double payRet) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setPayRet(payRet);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSignature() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSignature();
		}
		return null;
	}
	
	public void setCashslipsafedtoSignature(java.lang.String signature) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSignature(signature);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoArchiveId() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getArchiveId();
		}
		return null;
	}
	
	public void setCashslipsafedtoArchiveId(java.lang.String archiveId) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setArchiveId(archiveId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoBarcode() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getBarcode();
		}
		return null;
	}
	
	public void setCashslipsafedtoBarcode(java.lang.String barcode) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setBarcode(barcode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdId() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdId();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdId(java.lang.String sdId) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdId(sdId);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdCode() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdCode();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCode(java.lang.String sdCode) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdCode(sdCode);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdCounter() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdCounter();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdCounter(java.lang.String sdCounter) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdData() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdData();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdData(java.lang.String sdData) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdData(sdData);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	/**
	 * With no slip held this returns 0, which as Unix time reads as the epoch rather than as
	 * unset.
	 */
	public long getCashslipsafedtoTimestampStartUnixTime() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTimestampStartUnixTime();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public long getCashslipsafedtoTimestampEndUnixTime() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getTimestampEndUnixTime();
		}
		return 0;
	}
	
	public void setCashslipsafedtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public java.lang.String getCashslipsafedtoSdQr() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getSdQr();
		}
		return null;
	}
	
	public void setCashslipsafedtoSdQr(java.lang.String sdQr) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setSdQr(sdQr);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
	
	public int getCashslipsafedtoStatusIndex() {
		if (this.cashslipsafedto != null) {
			return this.cashslipsafedto.getStatusIndex();
		}
		return 0;
	}
	
	public void setCashslipsafedtoStatusIndex(int statusIndex) {
		if (this.cashslipsafedto != null) {
			this.cashslipsafedto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}
		
	/**
	 * Replaces the held slip and announces the change under the property name "cashslipsafedto".
	 * Depending on fireAsync, the announcement happens at once or through the queue.
	 */
	public void setCashslipsafedto(IDto cashslipsafedto) {
		// The cast in this log call runs before the field is touched. An IDto of another type
		// therefore fails here and the held slip stays as it was, while null passes the cast and
		// clears the slip.
		log.debug("firePropertyChange(\"cashslipsafedto\",{},{}", this.cashslipsafedto,(net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// The previous slip is captured first so the change event can carry both old and new
		// values after the field is overwritten.
		net.pelnono.app.pos.common.dtos.CashSlipDto old = this.cashslipsafedto;
		this.cashslipsafedto = (net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto;

		Runnable r = new Runnable() {
				@Override
				public void run() {
					// This fires with the argument, not the field. A queued event still reports
					// the slip passed in here even if a later call has replaced the field by the
					// time the queue runs it.
					pcs.firePropertyChange("cashslipsafedto", old, cashslipsafedto);
					log.debug("firePropertyChange(\"cashslipsafedto\",{},{} - done ",old,cashslipsafedto);
				}
			};
		// In both branches the field has already been replaced, so readers can see the new slip
		// before listeners are told about it.
		if(fireAsync) {
			// deliver the notification later through the queue
			queue.add(r);
		} else {
			// deliver the notification at once
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener is logged and swallowed. The new slip stays held and the
				// caller never sees the exception.
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	// service delegates for item CashSlipDto

	public void updateCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).update((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// The update is followed by a reload so the held slip reflects the stored state rather
		// than the caller's copy. If the update throws, neither the reload nor the replacement
		// happens.
		net.pelnono.app.pos.common.dtos.CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).reload((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		// Going through the setter rather than the field makes listeners learn of the reloaded
		// copy.
		setCashslipsafedto(dto);
	}
	
	/**
	 * Swaps in the reloaded copy with a change notification, which discards any changes made
	 * through the field setters that were not stored.
	 */
	public void reloadCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).reload((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
		setCashslipsafedto(dto);
	}
	
	/**
	 * The held slip is left in place after the delete, so the accessors keep reading the deleted
	 * slip until another one is set.
	 */
	public void deleteCashslipsafedto(IDto cashslipsafedto) throws DtoServiceException {
		((IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices.get("cashslipsafedto")).delete((net.pelnono.app.pos.common.dtos.CashSlipDto) cashslipsafedto);
	}
	/**
	 * Returns null while no payment method is held.
	 */
	public IDto getCashpaymentmethod() {
		return this.cashpaymentmethod;
	}

	/**
	 * Unlike the other payment method accessors, this one has no null guard. A payment method must
	 * be held before calling it.
	 */
	public String getCashpaymentmethodId() {
		return this.cashpaymentmethod.getId();
	}
	
	public java.lang.String getCashpaymentmethodNum() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getNum();
		}
		return null;
	}
	
	/**
	 * Payment method setters follow the same rule: with no payment method held, the value is
	 * dropped and only a debug line is logged.
	 */
	public void setCashpaymentmethodNum(java.lang.String num) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setNum(num);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodName() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getName();
		}
		return null;
	}
	
	public void setCashpaymentmethodName(java.lang.String name) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setName(name);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodAbreviation() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getAbreviation();
		}
		return null;
	}
	
	public void setCashpaymentmethodAbreviation(java.lang.String abreviation) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public java.lang.String getCashpaymentmethodImageName() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getImageName();
		}
		return null;
	}
	
	public void setCashpaymentmethodImageName(java.lang.String imageName) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setImageName(imageName);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public int getCashpaymentmethodOrdering() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getOrdering();
		}
		return 0;
	}
	
	public void setCashpaymentmethodOrdering(int ordering) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setOrdering(ordering);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	public double getCashpaymentmethodLowerLimit() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getLowerLimit();
		}
		return 0;
	}
	
	public void setCashpaymentmethodLowerLimit(double lowerLimit) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE unboxes to false, so with no payment method held the drawer is reported as not
	 * needed.
	 */
	public boolean getCashpaymentmethodNeedsDrawer() {
		if (this.cashpaymentmethod != null) {
			return this.cashpaymentmethod.getNeedsDrawer();
		}
		return Boolean.FALSE;
	}
	
	public void setCashpaymentmethodNeedsDrawer(boolean needsDrawer) {
		if (this.cashpaymentmethod != null) {
			this.cashpaymentmethod.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethodService is null!");
		}
	}

	/**
	 * Boolean.FALSE is auto-unboxed, so an unset object reads as plain false, the same as a stored
	 * false.
	 */
	public boolean getCashpaymentmethodOpenDrawer() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getOpenDrawer();
		}
		return Boolean.FALSE;
	}

	/**
	 * A write made while no object is held is lost without any exception. Only the debug line
	 * records it.
	 */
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
	 * There is no null guard, unlike the scalar accessors. An unset field throws
	 * NullPointerException, and an argument that is not an McustomerDto throws ClassCastException.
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
		if (cashpaymentmethod != null) {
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
	 * Null here means either no object is held or the object stores no payment type. Callers
	 * cannot tell the two apart.
	 */
	public DSFinV_PaymentTypes getCashpaymentmethodDsfinvPaymentType() {
		if (cashpaymentmethod != null) {
			return cashpaymentmethod.getDsfinvPaymentType();
		}
		return null;
	}

	public void setCashpaymentmethodDsfinvPaymentType(
			DSFinV_PaymentTypes dsfinvPaymentType) {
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
	 * Same as the customer methods: it fails on an unset field or on an IDto of another type. The
	 * same holds for the sums and suminout remove variants below.
	 */
	public void addToCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethodSums(IDto sums) {
		cashpaymentmethod.removeFromSums((CashDrawerSumDto) sums);
	}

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
	 * The field is replaced immediately, before listeners hear of it, even when notification is
	 * queued. A non-null argument that is not a CashPaymentMethodDto already throws
	 * ClassCastException in the debug call, so the field is left unchanged. Null is accepted and
	 * clears the field.
	 */
	public void setCashpaymentmethod(IDto cashpaymentmethod) {
		log.debug(
				"firePropertyChange(\"cashpaymentmethod\",{},{}",
				this.cashpaymentmethod, (CashPaymentMethodDto) cashpaymentmethod);
		// The old value is captured before assignment so the event carries the real previous
		// object.
		final CashPaymentMethodDto old = this.cashpaymentmethod;
		this.cashpaymentmethod = (CashPaymentMethodDto) cashpaymentmethod;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// "cashpaymentmethod" here is the method parameter, not the field. A queued event
				// therefore reports the value passed to this call, even if the field has been
				// changed again before the queue runs.
				pcs.firePropertyChange("cashpaymentmethod", old,
						cashpaymentmethod);
				log.debug(
						"firePropertyChange(\"cashpaymentmethod\",{},{} - done ",
						old, cashpaymentmethod);
			}
		};
		// With fireAsync the event is only added to queue. Listeners run later, and any exception
		// they throw is not caught in this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In synchronous mode an exception from a listener is logged and dropped. The new
			// value stays assigned either way.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first, then reloads, and installs the reloaded instance, not the argument.
	 * Listeners therefore see the stored state. If update throws DtoServiceException, the reload
	 * and the field change do not happen. The service is looked up under the key
	 * "cashpaymentmethod" in dtoServices.
	 */
	public void updateCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.update((CashPaymentMethodDto) cashpaymentmethod);
		// The reloaded object becomes the held value. References to the argument kept elsewhere
		// are no longer the object this provider edits.
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Discards any unsaved edits in the held object by replacing it with the reloaded DTO, and
	 * fires a property change.
	 */
	public void reloadCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.reload((CashPaymentMethodDto) cashpaymentmethod);
		setCashpaymentmethod(dto);
	}

	/**
	 * Only deletes through the service. The held cashpaymentmethod is neither cleared nor
	 * announced to listeners.
	 */
	public void deleteCashpaymentmethod(IDto cashpaymentmethod)
			throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethod"))
				.delete((CashPaymentMethodDto) cashpaymentmethod);
	}

	/**
	 * Returns the live object, not a copy. Changes made by the caller are visible through every
	 * accessor below.
	 */
	public IDto getCashpaymentmethoddto() {
		return cashpaymentmethoddto;
	}

	/**
	 * Unlike the other dto getters this has no null check, so it throws NullPointerException when
	 * cashpaymentmethoddto is unset.
	 */
	public String getCashpaymentmethoddtoId() {
		return cashpaymentmethoddto.getId();
	}

	/**
	 * Null is returned both when no object is held and when the stored number is null.
	 */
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

	public void setCashpaymentmethoddtoAbreviation(String abreviation) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setAbreviation(abreviation);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public String getCashpaymentmethoddtoImageName() {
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

	/**
	 * 0 is returned when no object is held. This cannot be told apart from a stored ordering of 0.
	 */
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

	/**
	 * 0 is returned when no object is held. A stored limit of 0.0 reads the same way.
	 */
	public double getCashpaymentmethoddtoLowerLimit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getLowerLimit();
		}
		return 0;
	}

	public void setCashpaymentmethoddtoLowerLimit(double lowerLimit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setLowerLimit(lowerLimit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoNeedsDrawer() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getNeedsDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoNeedsDrawer(boolean needsDrawer) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setNeedsDrawer(needsDrawer);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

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

	public void addToCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCashpaymentmethoddtoCustomers(IDto customers) {
		cashpaymentmethoddto.removeFromCustomers((McustomerDto) customers);
	}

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

	public boolean getCashpaymentmethoddtoDeposit() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDeposit();
		}
		return Boolean.FALSE;
	}

	/**
	 * When no payment method is loaded this only logs at debug level, so the value is dropped
	 * without any error reaching the caller.
	 */
	public void setCashpaymentmethoddtoDeposit(boolean deposit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Returns null when no payment method is loaded, the same as a loaded DTO with no type set.
	 */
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

	/**
	 * Boolean.FALSE is unboxed to false, so an unloaded payment method reads the same as a flag
	 * that is off.
	 */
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

	/**
	 * There is no null check here, unlike the field setters: a missing payment method throws
	 * NullPointerException, and a DTO of another type throws ClassCastException.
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
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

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

	/**
	 * Replaces the held DTO and notifies listeners, either now or through the queue. Null is
	 * accepted and clears the field.
	 */
	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {
		// The cast is evaluated even when debug logging is off, so an argument of the wrong type
		// fails here, before the field changes.
		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}", this.cashpaymentmethoddto,
				(CashPaymentMethodDto) cashpaymentmethoddto);
		// The old value must be captured before the assignment, or the event would report the new
		// DTO as both old and new.
		CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This refers to the parameter rather than the field, so a queued event still
				// reports the value of this call even if another set runs before the queue is
				// processed.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{} - done ", old, cashpaymentmethoddto);
			}
		};
		// On the async path the event is only queued, and exceptions from listeners are not caught
		// by this method. On the inline path they are logged and swallowed, so a failing listener
		// never undoes or aborts the assignment.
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
	 * Persists the argument, then reloads it and installs the reloaded instance. Listeners
	 * therefore receive the stored state, not the object passed in. If update throws, reload and
	 * set are skipped, and the field keeps its previous value.
	 */
	@SuppressWarnings({ "unchecked" })
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.update((CashPaymentMethodDto) cashpaymentmethoddto);
		// Reloading after the update makes the held DTO reflect what the service stored rather
		// than the caller's copy.
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Replaces the held DTO with the service's current version of the argument and fires the
	 * change like any other set.
	 */
	@SuppressWarnings({ "unchecked" })
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Only the service is called. No property change is fired, and the held field is left as it
	 * was.
	 */
	@SuppressWarnings({ "unchecked" })
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}

	public IDto getCurrencytbl() {
		return currencytbl;
	}

	/**
	 * There is no null check: this throws NullPointerException when no currency is loaded, while
	 * the name and symbol accessors return null.
	 */
	public String getCurrencytblId() {
		return currencytbl.getId();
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

	/**
	 * There is no null check. The argument must be an MstoreDto or the cast throws.
	 */
	public void addToCurrencytblStores(IDto stores) {
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}

	/**
	 * This uses the same notification rules as setCashpaymentmethoddto: the old value is captured
	 * first, and the event fires inline or through the queue depending on fireAsync.
	 */
	public void setCurrencytbl(IDto currencytbl) {
		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);
		CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{} - done ", old, currencytbl);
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

	@SuppressWarnings({ "unchecked" })
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		CurrencyDto dto = (CurrencyDto) ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = (CurrencyDto) ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	/**
	 * Returns null when nothing is loaded. The Id accessor below throws instead.
	 */
	public IDto getCashdrawersumdto() {
		return cashdrawersumdto;
	}

	public String getCashdrawersumdtoId() {
		return cashdrawersumdto.getId();
	}

	/**
	 * There is no null check. The argument must be a CashDrawerCurrencyDto, and the method setter
	 * below needs a CashPaymentMethodDto.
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

	/**
	 * Returns 0 when nothing is loaded, the same as a loaded sum with ordering 0.
	 */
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

	/**
	 * Returns 0.0 when nothing is loaded. A loaded sum may still yield null, because the value is
	 * a Double wrapper.
	 */
	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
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
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**
	 * There is no null check. The difference is held as a CashPaymentDto.
	 */
	public void setCashdrawersumdtoDifference(IDto difference) {
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}

	/**
	 * This uses the same notification rules as setCashpaymentmethoddto.
	 */
	public void setCashdrawersumdto(IDto cashdrawersumdto) {
		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}", this.cashdrawersumdto,
				(CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{} - done ", old, cashdrawersumdto);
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

	@SuppressWarnings({ "unchecked" })
	public void updateCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto")).update((CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void reloadCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto")).reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void deleteCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto")).delete((CashDrawerSumDto) cashdrawersumdto);
	}

	public IDto getCashslippayed() {
		return cashslippayed;
	}

	public String getCashslippayedId() {
		return cashslippayed.getId();
	}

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

	/**
	 * Joda's DateTime treats a null instant as the current time, so a loaded slip without a date
	 * reads as now rather than null. Only an unloaded slip returns null.
	 */
	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			return new DateTime(cashslippayed.getNow());
		}
		return null;
	}

	/**
	 * Passing null throws NullPointerException from toDate when a slip is loaded. When no slip is
	 * loaded, the argument is ignored.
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

	/**
	 * Returns 0.0 when no slip is loaded, the same as a slip totalling zero.
	 */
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

	/**
	 * Returns 0 when no slip is loaded, the same as serial 0.
	 */
	public long getCashslippayedSerial() {
		if (cashslippayed != null) {
			return cashslippayed.getSerial();
		}
		return 0;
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

	/**
	 * None of the collection and reference accessors for the slip have a null check. They need a
	 * loaded slip and an argument of the exact DTO type cast to.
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
	 * The customer must be an McustomerDto. The register and drawer setters below likewise need
	 * CashRegisterDto and CashRegisterDrawersDto.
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

	/**
	 * Returns null both when no slip is loaded and when the slip has no tax date.
	 */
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
  
  /**
   * Returns null when no slip is set, while the numeric status index getter further down returns 0
   * in the same case. Callers that read both must treat those two values as the same "no slip"
   * condition.
   */
  public CashSlipState getCashslippayedStatus() {
    if(cashslippayed != null) {
    	return cashslippayed.getStatus();
    }
    return null;
  }
  
  /**
   * With no slip set, the status is discarded; only a debug log line records it. A later getter
   * call still returns null, so callers cannot detect the lost write except through the log.
   */
  public void setCashslippayedStatus(CashSlipState status) {
    if(cashslippayed != null) {
    	cashslippayed.setStatus(status);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as receipt 0, which callers cannot tell apart from a slip whose receipt
   * really is 0.
   */
  public int getCashslippayedReceipt() {
    if(cashslippayed != null) {
    	return cashslippayed.getReceipt();
    }
    return 0;
  }
  
  /**
   * Writes go straight into the held slip object, so the change is visible to any other holder of
   * the same instance.
   */
  public void setCashslippayedReceipt(int receipt) {
    if(cashslippayed != null) {
    	cashslippayed.setReceipt(receipt);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public int getCashslippayedTransferState() {
    if(cashslippayed != null) {
    	return cashslippayed.getTransferState();
    }
    return 0;
  }
  
  public void setCashslippayedTransferState(int transferState) {
    if(cashslippayed != null) {
    	cashslippayed.setTransferState(transferState);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The return type is primitive, so the Boolean.FALSE fallback is unboxed and a missing slip
   * reads as plain false.
   */
  public boolean getCashslippayedChargeLicences() {
    if(cashslippayed != null) {
    	return cashslippayed.getChargeLicences();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslippayedChargeLicences(boolean chargeLicences) {
    if(cashslippayed != null) {
    	cashslippayed.setChargeLicences(chargeLicences);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedExtClass() {
    if(cashslippayed != null) {
    	return cashslippayed.getExtClass();
    }
    return null;
  }
  
  public void setCashslippayedExtClass(String extClass) {
    if(cashslippayed != null) {
    	cashslippayed.setExtClass(extClass);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The rate getters return primitive double, unlike the boxed Double used for the tax amounts. A
   * missing slip therefore reads as rate 0.0 here.
   */
  public double getCashslippayedTaxRate_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_1(double taxRate_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_1(taxRate_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Declared as boxed Double, but the missing-slip fallback is a boxed 0.0, never null. A null
   * result can only come from the slip itself.
   */
  public Double getCashslippayedTaxTax_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_1();
    }
    // 0.0 is autoboxed to a Double here. Code summing these amounts gets 0.0 for a missing slip
    // rather than a NullPointerException from unboxing.
    return 0.0;
  }
  
  /**
   * Accepts null and passes it to the slip unchanged. No range or sign check is made on any of the
   * amount setters.
   */
  public void setCashslippayedTaxTax_1(Double taxTax_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_1(taxTax_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_1(Double taxSum_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_1(taxSum_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_1(Double taxNet_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_1(taxNet_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_1(Double taxTot_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_1(taxTot_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Tax groups 1 to 5 each expose the same rate, sum, tax, net and total accessors with identical
   * null handling. Adding a group means repeating all ten methods.
   */
  public double getCashslippayedTaxRate_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_2(double taxRate_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_2(taxRate_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_2(Double taxSum_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_2(taxSum_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_2(Double taxTax_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_2(taxTax_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_2(Double taxNet_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_2(taxNet_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_2(Double taxTot_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_2(taxTot_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_3(double taxRate_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_3(taxRate_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_3(Double taxSum_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_3(taxSum_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_3(Double taxTax_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_3(taxTax_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_3(Double taxNet_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_3(taxNet_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_3(Double taxTot_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_3(taxTot_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_4(double taxRate_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_4(taxRate_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_4(Double taxSum_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_4(taxSum_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_4(Double taxTax_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_4(taxTax_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_4(Double taxNet_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_4(taxNet_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_4(Double taxTot_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_4(taxTot_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_5(double taxRate_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_5(taxRate_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_5(Double taxSum_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_5(taxSum_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_5(Double taxTax_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_5(taxTax_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_5(Double taxNet_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_5(taxNet_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_5(Double taxTot_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_5(taxTot_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * These totals are read and written independently of the per-group values. Nothing here keeps
   * them consistent with groups 1 to 5; for example, setting taxTax_1 does not change taxTax.
   */
  public Double getCashslippayedTaxTax() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax(Double taxTax) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax(taxTax);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet(Double taxNet) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet(taxNet);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Like the other amount getters, this reads as 0.0 when no slip is set. A caller cannot tell a
   * missing slip from an actual net sum of zero.
   */
  public Double getCashslippayedNetSum() {
    if(cashslippayed != null) {
    	return cashslippayed.getNetSum();
    }
    return 0.0;
  }
  
  public void setCashslippayedNetSum(Double netSum) {
    if(cashslippayed != null) {
    	cashslippayed.setNetSum(netSum);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedSales() {
    if(cashslippayed != null) {
    	return cashslippayed.getSales();
    }
    return 0.0;
  }
  
  public void setCashslippayedSales(Double sales) {
    if(cashslippayed != null) {
    	cashslippayed.setSales(sales);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedClaims() {
    if(cashslippayed != null) {
    	return cashslippayed.getClaims();
    }
    return 0.0;
  }
  
  public void setCashslippayedClaims(Double claims) {
    if(cashslippayed != null) {
    	cashslippayed.setClaims(claims);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPostponed() {
    if(cashslippayed != null) {
    	return cashslippayed.getPostponed();
    }
    return 0.0;
  }
  
  public void setCashslippayedPostponed(Double postponed) {
    if(cashslippayed != null) {
    	cashslippayed.setPostponed(postponed);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public int getCashslippayedScore() {
    if(cashslippayed != null) {
    	return cashslippayed.getScore();
    }
    return 0;
  }
  
  public void setCashslippayedScore(int score) {
    if(cashslippayed != null) {
    	cashslippayed.setScore(score);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as update count 0. Writing this value through the setter replaces the
   * slip's own count rather than incrementing it.
   */
  public int getCashslippayedUpdcnt() {
    if(cashslippayed != null) {
    	return cashslippayed.getUpdcnt();
    }
    return 0;
  }
  
  public void setCashslippayedUpdcnt(int updcnt) {
    if(cashslippayed != null) {
    	cashslippayed.setUpdcnt(updcnt);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Payment slots 1 to 3 pair a method string with a total. With no slip, the method reads as null
   * while the total reads as 0.0, so the two fallbacks differ in kind.
   */
  public String getCashslippayedPayMeth_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_1();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_1(String payMeth_1) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_1(payMeth_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_1(Double payTot_1) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_1(payTot_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedPayMeth_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_2();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_2(String payMeth_2) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_2(payMeth_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_2(Double payTot_2) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_2(payTot_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedPayMeth_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_3();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_3(String payMeth_3) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_3(payMeth_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_3(Double payTot_3) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_3(payTot_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Returns 0.0 without a slip, the same as a slip with no payment return recorded.
   */
  public Double getCashslippayedPayRet() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayRet();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayRet(Double payRet) {
    if(cashslippayed != null) {
    	cashslippayed.setPayRet(payRet);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The signature and the following archive and sd fields are strings that read as null without a
   * slip. Callers formatting them need a null check even when a slip is set, since the slip may
   * hold null too.
   */
  public String getCashslippayedSignature() {
    if(cashslippayed != null) {
    	return cashslippayed.getSignature();
    }
    return null;
  }
  
  public void setCashslippayedSignature(String signature) {
    if(cashslippayed != null) {
    	cashslippayed.setSignature(signature);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedArchiveId() {
    if(cashslippayed != null) {
    	return cashslippayed.getArchiveId();
    }
    return null;
  }
  
  public void setCashslippayedArchiveId(String archiveId) {
    if(cashslippayed != null) {
    	cashslippayed.setArchiveId(archiveId);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedBarcode() {
    if(cashslippayed != null) {
    	return cashslippayed.getBarcode();
    }
    return null;
  }
  
  public void setCashslippayedBarcode(String barcode) {
    if(cashslippayed != null) {
    	cashslippayed.setBarcode(barcode);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdId() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdId();
    }
    return null;
  }
  
  public void setCashslippayedSdId(String sdId) {
    if(cashslippayed != null) {
    	cashslippayed.setSdId(sdId);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdCode() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdCode();
    }
    return null;
  }
  
  public void setCashslippayedSdCode(String sdCode) {
    if(cashslippayed != null) {
    	cashslippayed.setSdCode(sdCode);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdCounter() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdCounter();
    }
    return null;
  }
  
  public void setCashslippayedSdCounter(String sdCounter) {
    if(cashslippayed != null) {
    	cashslippayed.setSdCounter(sdCounter);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdData() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdData();
    }
    return null;
  }
  
  public void setCashslippayedSdData(String sdData) {
    if(cashslippayed != null) {
    	cashslippayed.setSdData(sdData);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as 0L, which equals the Unix epoch itself. Code measuring a duration from
   * start to end would see 0 rather than an error.
   */
  public long getCashslippayedTimestampStartUnixTime() {
    if(cashslippayed != null) {
    	return cashslippayed.getTimestampStartUnixTime();
    }
    return 0L;
  }
  
  public void setCashslippayedTimestampStartUnixTime(long timestampStartUnixTime) {
    if(cashslippayed != null) {
    	cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * End and start are stored separately; neither setter checks that end is not before start.
   */
  public long getCashslippayedTimestampEndUnixTime() {
    if(cashslippayed != null) {
    	return cashslippayed.getTimestampEndUnixTime();
    }
    return 0L;
  }
  
  public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
    if(cashslippayed != null) {
    	cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdQr() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdQr();
    }
    return null;
  }
  
  public void setCashslippayedSdQr(String sdQr) {
    if(cashslippayed != null) {
    	cashslippayed.setSdQr(sdQr);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Returns 0 without a slip, whereas the status getter at the top returns null. Both describe the
   * slip state, but this class never keeps them in step.
   */
  public int getCashslippayedStatusIndex() {
    if(cashslippayed != null) {
    	return cashslippayed.getStatusIndex();
    }
    return 0;
  }
  
  /**
   * Sets only the index. The CashSlipState held by the slip is not updated here, so callers
   * changing the state should write both.
   */
  public void setCashslippayedStatusIndex(int statusIndex) {
    if(cashslippayed != null) {
    	cashslippayed.setStatusIndex(statusIndex);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }

	public void setCashslippayed(IDto cashslippayed) {
		// The cast is evaluated here, before anything is assigned. A DTO of another type throws
		// ClassCastException and leaves the field and the listeners untouched.
		log.debug("firePropertyChange(\"cashslippayed\",{},{}", this.cashslippayed, (CashSlipDto) cashslippayed);
		// The previous value must be captured before the assignment, otherwise the event would
		// carry the new value as both old and new.
		final CashSlipDto old = this.cashslippayed;
		this.cashslippayed = (CashSlipDto) cashslippayed;
		Runnable r = new Runnable() {
			public void run() {
				// The anonymous class reads the parameter, not the field. A queued notification
				// therefore still reports the value passed to this call, even if another set runs
				// before the queue drains.
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ", old, cashslippayed);
			}
		};
		// With fireAsync the event is only queued, so listeners see the change later. Any
		// exception they raise is not handled in this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// The field is already updated when listeners run. A listener that throws is logged,
			// and the new value stays in place.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update runs first, then reload, so the field receives the stored state rather than the
	 * caller's object. If either call throws, the field and the listeners are left unchanged.
	 */
	public void updateCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslippayed")).update((CashSlipDto) cashslippayed);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Replaces the held DTO with a freshly loaded copy and notifies listeners through the setter.
	 * If the reload throws, nothing changes.
	 */
	public void reloadCashslippayed(IDto cashslippayed) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Only the stored entity is removed. The held field keeps its reference and no event is fired.
	 */
	public void deleteCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslippayed")).delete((CashSlipDto) cashslippayed);
	}

	public IDto getCashdrawerinout() {
		return this.cashdrawerinout;
	}

	/**
	 * No null check, unlike the field getters: this throws NullPointerException when no DTO is
	 * held.
	 */
	public String getCashdrawerinoutId() {
		return this.cashdrawerinout.getId();
	}

	public void setCashdrawerinoutDrawer(IDto drawer) {
		this.cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerinoutInouttime() {
		if (this.cashdrawerinout != null) {
			// Joda treats a null instant as now, so a held DTO without an inouttime yields the
			// current time, not null. Null is returned only when no DTO is held.
			return new DateTime(this.cashdrawerinout.getInouttime());
		}
		return null;
	}

	public void setCashdrawerinoutInouttime(DateTime inouttime) {
		if (this.cashdrawerinout != null) {
			// A null inouttime throws NullPointerException here, even when a DTO is held.
			this.cashdrawerinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	public boolean getCashdrawerinoutFinished() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getFinished();
		}
		// Boolean.FALSE unboxes to false, so an unset DTO reads as not finished.
		return Boolean.FALSE;
	}

	public void setCashdrawerinoutFinished(boolean finished) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setFinished(finished);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * An unset DTO and a stored amount of zero both read as 0.
	 */
	public int getCashdrawerinoutAmount() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawerinoutAmount(int amount) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setAmount(amount);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * No null check: adding or removing currencies requires a held DTO.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies) {
		this.cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawerinoutCurrencies(IDto currencies) {
		this.cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void setCashdrawerinout(IDto cashdrawerinout) {
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}", this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinout", old, cashdrawerinout);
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
	 * Same update-then-reload order as for cashslippayed. The dtoServices key is the property
	 * name, and the update, reload and delete methods for one property use the same key.
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinout")).update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawerinout"))
				.reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawerinout"))
				.reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinout")).delete((CashDrawerInOutDto) cashdrawerinout);
	}

	public IDto getCashdrawerinoutcurrency() {
		return this.cashdrawerinoutcurrency;
	}

	public String getCashdrawerinoutcurrencyId() {
		return this.cashdrawerinoutcurrency.getId();
	}

	/**
	 * The parent here is a CashDrawerInOutDto. Passing a CashDrawerDayDto, as
	 * setCashdrawerinoutDrawer takes, throws ClassCastException.
	 */
	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		this.cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		this.cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		this.cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		this.cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		this.cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		this.cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		this.cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		this.cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency", old, cashdrawerinoutcurrency);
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

	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	public IDto getCashdrawercoininout() {
		return this.cashdrawercoininout;
	}

	public String getCashdrawercoininoutId() {
		return this.cashdrawercoininout.getId();
	}

	/**
	 * Coins hang under a CashDrawerInOutCurrencyDto, not under a drawer day, so the cast differs
	 * from the one in setCashdrawerinoutDrawer.
	 */
	public void setCashdrawercoininoutDrawer(IDto drawer) {
		this.cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawercoininoutName() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getName();
		}
		return null;
	}

	public void setCashdrawercoininoutName(String name) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setName(name);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * 0.0 is returned when no coin DTO is held, so a zero factor cannot be told apart from an
	 * unset one.
	 */
	public double getCashdrawercoininoutFactor() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getFactor();
		}
		return 0.0;
	}

	public void setCashdrawercoininoutFactor(double factor) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setFactor(factor);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * Returns 0 when no coin DTO is held, the same value a stored ordering of zero gives.
	 */
	public int getCashdrawercoininoutOrdering() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawercoininoutOrdering(int ordering) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	public int getCashdrawercoininoutAmount() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getAmount();
		}
		return 0;
	}

	public void setCashdrawercoininoutAmount(int amount) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setAmount(amount);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}", this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout", old, cashdrawercoininout);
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

	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercoininout")).update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto = (CashDrawerCoinInOutDto) ((IDTOService) dtoServices.get("cashdrawercoininout"))
				.reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void reloadCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		CashDrawerCoinInOutDto dto = (CashDrawerCoinInOutDto) ((IDTOService) dtoServices.get("cashdrawercoininout"))
				.reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void deleteCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercoininout")).delete((CashDrawerCoinInOutDto) cashdrawercoininout);
	}

	public IDto getCashdrawerbillinout() {
		return this.cashdrawerbillinout;
	}

	public String getCashdrawerbillinoutId() {
		return this.cashdrawerbillinout.getId();
	}

	/**
	 * Bills, like coins, take a CashDrawerInOutCurrencyDto as parent; any other DTO type throws
	 * ClassCastException.
	 */
	public void setCashdrawerbillinoutDrawer(IDto drawer) {
		this.cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawerbillinoutName() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getName();
		}
		return null;
	}

	public void setCashdrawerbillinoutName(String name) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setName(name);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	/**
	 * 0.0 is returned when no bill DTO is held, so a zero factor cannot be told apart from an
	 * unset one.
	 */
	public double getCashdrawerbillinoutFactor() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getFactor();
		}
		return 0.0;
	}

	public void setCashdrawerbillinoutFactor(double factor) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setFactor(factor);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public int getCashdrawerbillinoutOrdering() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawerbillinoutOrdering(int ordering) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public int getCashdrawerbillinoutAmount() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawerbillinoutAmount(int amount) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setAmount(amount);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public void setCashdrawerbillinout(IDto cashdrawerbillinout) {
		log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}", this.cashdrawerbillinout, (CashDrawerBillInOutDto) cashdrawerbillinout);
		final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
		this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerbillinout", old, cashdrawerbillinout);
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

	public void updateCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerbillinout")).update((CashDrawerBillInOutDto) cashdrawerbillinout);
		CashDrawerBillInOutDto dto = (CashDrawerBillInOutDto) ((IDTOService) dtoServices.get("cashdrawerbillinout"))
				.reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}

	public void reloadCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		CashDrawerBillInOutDto dto = (CashDrawerBillInOutDto) ((IDTOService) dtoServices.get("cashdrawerbillinout"))
				.reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}

	public void deleteCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerbillinout")).delete((CashDrawerBillInOutDto) cashdrawerbillinout);
	}

	public IDto getCashdrawerclosedto() {
		return this.cashdrawerclosedto;
	}

	public String getCashdrawerclosedtoId() {
		return this.cashdrawerclosedto.getId();
	}

	/**
	 * The closing DTO takes a CashDrawerDayDto as drawer, the same type that
	 * addToCashdrawerclosedtoDrawers and addToCashdrawerclosedtoFollowers expect.
	 */
	public void setCashdrawerclosedtoDrawer(IDto drawer) {
		this.cashdrawerclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerclosedtoClosingtime() {
		if (this.cashdrawerclosedto != null) {
			// As with inouttime, a held DTO without a closing time reads as the current time.
			return new DateTime(this.cashdrawerclosedto.getClosingtime());
		}
		return null;
	}

	public void setCashdrawerclosedtoClosingtime(DateTime closingtime) {
		if (this.cashdrawerclosedto != null) {
			// A null closingtime throws NullPointerException, even when a DTO is held.
			this.cashdrawerclosedto.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public boolean getCashdrawerclosedtoFinished() {
		if (this.cashdrawerclosedto != null) {
			return this.cashdrawerclosedto.getFinished();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerclosedtoFinished(boolean finished) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	/**
	 * No null check: the currencies, drawers and followers lists can only be changed while a
	 * closing DTO is held.
	 */
	public void addToCashdrawerclosedtoCurrencies(IDto currencies) {
		this.cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawerclosedtoCurrencies(IDto currencies) {
		this.cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void addToCashdrawerclosedtoDrawers(IDto drawers) {
		this.cashdrawerclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawerclosedtoDrawers(IDto drawers) {
		this.cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawerclosedtoFollowers(IDto followers) {
		this.cashdrawerclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawerclosedtoFollowers(IDto followers) {
		this.cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	/**
	 * Null is returned both when no closing DTO is held and when it holds no username.
	 */
	public String getCashdrawerclosedtoUsername() {
		if (this.cashdrawerclosedto != null) {
			return this.cashdrawerclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawerclosedtoUsername(String username) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setUsername(username);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	/**
	 * Unlike the scalar setters, this has no null guard. It throws NullPointerException when no
	 * close DTO is held, and ClassCastException when the argument is not a CashierDto. It changes
	 * a field inside the held object and fires no property change.
	 */
	public void setCashdrawerclosedtoCashier(org.eclipse.osbp.dsl.common.datatypes.IDto cashier) {
		this.cashdrawerclosedto.setCashier((CashierDto)cashier);
	}
	/**
	 * With no DTO held this returns false, so callers cannot tell an unset DTO from a false flag.
	 */
	public boolean getCashdrawerclosedtoDumy() {
		if (this.cashdrawerclosedto != null) {
			return ((CashDrawerCloseDto) this.cashdrawerclosedto).getDumy();
		} else {
			return Boolean.FALSE;
		}
	
	}
	/**
	 * With no DTO held the value is dropped and only a debug line is logged. No property change is
	 * fired in either case.
	 */
	public void setCashdrawerclosedtoDumy(boolean dumy) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setDumy(dumy);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}
	/**
	 * Replaces the held DTO and notifies listeners under the property name "cashdrawerclosedto".
	 * Null is accepted and clears the DTO.
	 */
	public void setCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) {
		log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}", this.cashdrawerclosedto, (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		
		// The old value must be captured before the field is overwritten, or the notification
		// would report the new value as both old and new.
		final CashDrawerCloseDto old = this.cashdrawerclosedto;
		this.cashdrawerclosedto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto;
		// The runnable reads the parameter, not the field. A queued notification therefore still
		// reports the value passed here, even if the field changes again before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
				log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ", old, cashdrawerclosedto);
			}
		};
		// In async mode the notification is only queued, so listeners run later. Any exception
		// they throw is not caught by this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed. The field is already
			// assigned, so the setter never fails because of a listener.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	/**
	 * Writes through the service, then reloads and re-sets the DTO. The held copy then reflects
	 * the stored state rather than the caller's object, and listeners are notified. The service is
	 * looked up by the key "cashdrawerclosedto" on each call.
	 */
	public void updateCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerclosedto")).update((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclosedto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}
	
	/**
	 * Replaces the held DTO with the service's reloaded copy and fires a property change, even if
	 * nothing differs.
	 */
	public void reloadCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclosedto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
		setCashdrawerclosedto(dto);
	}

	/**
	 * Deletes through the service only. The held field is not cleared and keeps the deleted object
	 * until a setter replaces it.
	 */
	public void deleteCashdrawerclosedto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclosedto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerclosedto")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclosedto);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawercurrencydto() {
		return cashdrawercurrencydto;
	}
	/**
	 * No null guard. This throws NullPointerException when no currency DTO is held.
	 */
	public java.lang.String getCashdrawercurrencydtoId() {
		return cashdrawercurrencydto.getId();
	}

	/**
	 * No null guard and no notification. The drawer must be a CashDrawerCloseDto, or the cast
	 * throws.
	 */
	public void setCashdrawercurrencydtoDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
		this.cashdrawercurrencydto.setDrawer((CashDrawerCloseDto)drawer);
	}
	public void setCashdrawercurrencydtoCurrency(org.eclipse.osbp.dsl.common.datatypes.IDto currency) {
		this.cashdrawercurrencydto.setCurrency((CurrencyDto)currency);
	}
	/**
	 * The add/remove methods pass one element to the held DTO's collection methods. They need a
	 * held DTO and the exact element type, and they fire no property change.
	 */
	public void addToCashdrawercurrencydtoCoins(org.eclipse.osbp.dsl.common.datatypes.IDto coins) {
		this.cashdrawercurrencydto.addToCoins((CashDrawerCoinDto)coins);
	}
	public void removeFromCashdrawercurrencydtoCoins(org.eclipse.osbp.dsl.common.datatypes.IDto coins) {
		this.cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto)coins);
	}
	public void addToCashdrawercurrencydtoBills(org.eclipse.osbp.dsl.common.datatypes.IDto bills) {
		this.cashdrawercurrencydto.addToBills((CashDrawerBillDto)bills);
	}
	public void removeFromCashdrawercurrencydtoBills(org.eclipse.osbp.dsl.common.datatypes.IDto bills) {
		this.cashdrawercurrencydto.removeFromBills((CashDrawerBillDto)bills);
	}
	public void addToCashdrawercurrencydtoSums(org.eclipse.osbp.dsl.common.datatypes.IDto sums) {
		this.cashdrawercurrencydto.addToSums((CashDrawerSumDto)sums);
	}
	public void removeFromCashdrawercurrencydtoSums(org.eclipse.osbp.dsl.common.datatypes.IDto sums) {
		this.cashdrawercurrencydto.removeFromSums((CashDrawerSumDto)sums);
	}
	public void addToCashdrawercurrencydtoOuts(org.eclipse.osbp.dsl.common.datatypes.IDto outs) {
		this.cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto)outs);
	}
	public void removeFromCashdrawercurrencydtoOuts(org.eclipse.osbp.dsl.common.datatypes.IDto outs) {
		this.cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto)outs);
	}
	/**
	 * With no DTO held this returns false.
	 */
	public boolean getCashdrawercurrencydtoLocked() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getLocked();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawercurrencydtoLocked(boolean locked) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public boolean getCashdrawercurrencydtoDumy() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getDumy();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawercurrencydtoDumy(boolean dumy) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	/**
	 * The Column getters return 0.0 when no DTO is held. A missing DTO and a stored zero look the
	 * same.
	 */
	public double getCashdrawercurrencydtoColumn1() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn1();
		} else {
			return 0.0;
		}
	
	}
	/**
	 * The Column setters drop the value and log at debug level when no DTO is held.
	 */
	public void setCashdrawercurrencydtoColumn1(double column1) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn2() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn2();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn2(double column2) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn3() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn3();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn3(double column3) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn4() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn4();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn4(double column4) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn5() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn5();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn5(double column5) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn6() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn6();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn6(double column6) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn7() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn7();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn7(double column7) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn8() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn8();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn8(double column8) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	public double getCashdrawercurrencydtoColumn9() {
		if (this.cashdrawercurrencydto != null) {
			return ((CashDrawerCurrencyDto) this.cashdrawercurrencydto).getColumn9();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawercurrencydtoColumn9(double column9) {
		if (this.cashdrawercurrencydto != null) {
			this.cashdrawercurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencydtoService is null!");
		}
	}
	/**
	 * Same pattern as setCashdrawerclosedto. The old value is captured first, the parameter is
	 * notified, and listener failures in sync mode are logged and ignored.
	 */
	public void setCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) {
		log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}", this.cashdrawercurrencydto, (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		
		final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
		this.cashdrawercurrencydto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto;
		Runnable r = new Runnable() {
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
	 * Update is followed by a reload, so the held DTO and the property change reflect the
	 * service's stored state.
	 */
	public void updateCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrencydto")).update((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrencydto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}
	
	public void reloadCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrencydto")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
		setCashdrawercurrencydto(dto);
	}

	/**
	 * The held field is left untouched after the delete.
	 */
	public void deleteCashdrawercurrencydto(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercurrencydto) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrencydto")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawercurrencydto);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawersuminout() {
		return cashdrawersuminout;
	}
	/**
	 * No null guard. This throws NullPointerException when no sum in/out DTO is held.
	 */
	public java.lang.String getCashdrawersuminoutId() {
		return cashdrawersuminout.getId();
	}

	/**
	 * The drawer here must be a CashDrawerInOutCurrencyDto, not the CashDrawerCurrencyDto used by
	 * setCashdrawersuminoutClose.
	 */
	public void setCashdrawersuminoutDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
		this.cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
	}
	/**
	 * The String getters return null when no DTO is held, which is the same value as an unset
	 * field.
	 */
	public java.lang.String getCashdrawersuminoutName() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getName();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutName(java.lang.String name) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setName(name);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutPayment() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getPayment();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutPayment(java.lang.String payment) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutRemarks() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getRemarks();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutRemarks(java.lang.String remarks) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutInoutdescriptions() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getInoutdescriptions();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutInoutdescriptions(java.lang.String inoutdescriptions) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutInoutreasons() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getInoutreasons();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutInoutreasons(java.lang.String inoutreasons) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public java.lang.String getCashdrawersuminoutBorderonumber() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getBorderonumber();
		} else {
			return null;
		}
	
	}
	public void setCashdrawersuminoutBorderonumber(java.lang.String borderonumber) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	public boolean getCashdrawersuminoutIsdep() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getIsdep();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setCashdrawersuminoutIsdep(boolean isdep) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * Returns 0 when no DTO is held.
	 */
	public int getCashdrawersuminoutOrdering() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getOrdering();
		} else {
			return 0;
		}
	
	}
	public void setCashdrawersuminoutOrdering(int ordering) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * The 0.0 fallback is boxed to a Double, so an unset DTO yields 0.0, not null. A held DTO
	 * whose amount is null still yields null.
	 */
	public java.lang.Double getCashdrawersuminoutAmount() {
		if (this.cashdrawersuminout != null) {
			return ((CashDrawerSumInOutDto) this.cashdrawersuminout).getAmount();
		} else {
			return 0.0;
		}
	
	}
	public void setCashdrawersuminoutAmount(java.lang.Double amount) {
		if (this.cashdrawersuminout != null) {
			this.cashdrawersuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersuminoutService is null!");
		}
	}
	/**
	 * The relation setters below have no null guard and cast to the listed DTO type. A wrong type
	 * throws ClassCastException.
	 */
	public void setCashdrawersuminoutMethod(org.eclipse.osbp.dsl.common.datatypes.IDto method) {
		this.cashdrawersuminout.setMethod((CashPaymentMethodDto)method);
	}
	public void setCashdrawersuminoutDescription(org.eclipse.osbp.dsl.common.datatypes.IDto description) {
		this.cashdrawersuminout.setDescription((DescriptionSelectionDto)description);
	}
	public void setCashdrawersuminoutClose(org.eclipse.osbp.dsl.common.datatypes.IDto close) {
		this.cashdrawersuminout.setClose((CashDrawerCurrencyDto)close);
	}
	public void setCashdrawersuminoutReason(org.eclipse.osbp.dsl.common.datatypes.IDto reason) {
		this.cashdrawersuminout.setReason((ChangeReasonDto)reason);
	}
	/**
	 * Same notification pattern as the other whole-object setters. Changing fields through the
	 * setters above fires nothing, so listeners only learn of changes through this method.
	 */
	public void setCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) {
		log.debug("firePropertyChange(\"cashdrawersuminout\",{},{}", this.cashdrawersuminout, (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		
		final CashDrawerSumInOutDto old = this.cashdrawersuminout;
		this.cashdrawersuminout = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout;
		Runnable r = new Runnable() {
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
	
	public void updateCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersuminout")).update((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersuminout")).reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}
	
	public void reloadCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto dto = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("cashdrawersuminout")).reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	public void deleteCashdrawersuminout(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawersuminout) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawersuminout")).delete((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersuminout);
	}

	
	public org.eclipse.osbp.dsl.common.datatypes.IDto getReasonsinout() {
		return reasonsinout;
	}
	/**
	 * No null guard. This throws NullPointerException when no reason DTO is held.
	 */
	public java.lang.String getReasonsinoutId() {
		return reasonsinout.getId();
	}

	/**
	 * No null guard. The argument must be a SelectionTypeDto.
	 */
	public void setReasonsinoutSelType(org.eclipse.osbp.dsl.common.datatypes.IDto selType) {
		this.reasonsinout.setSelType((SelectionTypeDto)selType);
	}
	public java.lang.String getReasonsinoutReason() {
		if (this.reasonsinout != null) {
			return ((ChangeReasonDto) this.reasonsinout).getReason();
		} else {
			return null;
		}
	
	}
	public void setReasonsinoutReason(java.lang.String reason) {
		if (this.reasonsinout != null) {
			this.reasonsinout.setReason(reason);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}
	/**
	 * Returns false when no reason DTO is held, just as for an unauthorized reason.
	 */
	public boolean getReasonsinoutAuthorized() {
		if (this.reasonsinout != null) {
			return ((ChangeReasonDto) this.reasonsinout).getAuthorized();
		} else {
			return Boolean.FALSE;
		}
	
	}
	public void setReasonsinoutAuthorized(boolean authorized) {
		if (this.reasonsinout != null) {
			this.reasonsinout.setAuthorized(authorized);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}
	/**
	 * The only setter that drives the state machine. The event is sent before the field is
	 * assigned, so code reading reasonsinout while it is being processed can still see the old
	 * value.
	 */
	public void setReasonsinout(org.eclipse.osbp.dsl.common.datatypes.IDto reasonsinout) {
		// a changed reason selection triggers the state machine
		if (statemachine != null && (this.reasonsinout != null || reasonsinout != null) && (this.reasonsinout == null || !this.reasonsinout.equals((net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout))) {
			// The event fires when there is a state machine, at least one side is non-null, and
			// the old value is null or not equal to the new one. Replacing a reason with null also
			// fires, since the non-null old value is compared by equals. Setting an equal DTO
			// sends no event but still fires the property change below.
			statemachine.processEvent(statemachine, new org.eclipse.osbp.ui.api.message.MessageEvent(org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		}
		log.debug("firePropertyChange(\"reasonsinout\",{},{}", this.reasonsinout, (net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout);
		
		// The old value must be taken before assignment so the property change carries the
		// previous reason.
		final ChangeReasonDto old = this.reasonsinout;
		this.reasonsinout = (net.pelnono.app.pos.common.dtos.ChangeReasonDto) reasonsinout;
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
				log.warn("exception in notification ignored!", e);
			}
		}
	}

    /**
     * The update is written first and reloaded after. setReasonsinout then publishes the reloaded
     * object, not the argument.
     */
    public void updateReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).update((ChangeReasonDto) reasonsinout);
        // The reload comes after the update so values filled in by the service show up in the
        // published DTO.
        ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
        setReasonsinout(dto);
    }

    public void reloadReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
        setReasonsinout(dto);
    }

    public void deleteReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).delete((ChangeReasonDto) reasonsinout);
    }

    public IDto getSelectiontype() {
        return this.selectiontype;
    }

    /**
     * This has no null check, unlike the name and description getters. Calling it before a
     * selection type is set throws a NullPointerException.
     */
    public String getSelectiontypeId() {
        return this.selectiontype.getId();
    }

    /**
     * Returns null when no selection type is held, so callers can't tell an unset DTO from an
     * empty name.
     */
    public String getSelectiontypeName() {
        if (this.selectiontype != null) {
            return this.selectiontype.getName();
        }
        return null;
    }

    /**
     * When no DTO is held the value is only logged at debug level and lost. Field setters fire no
     * property change; only replacing the whole DTO does.
     */
    public void setSelectiontypeName(String name) {
        if (this.selectiontype != null) {
            this.selectiontype.setName(name);
        } else {
            log.debug("selectiontypeService is null!");
        }

    }

    public String getSelectiontypeDescription() {
        if (this.selectiontype != null) {
            return this.selectiontype.getDescription();
        }
        return null;
    }

    public void setSelectiontypeDescription(String description) {
        if (this.selectiontype != null) {
            this.selectiontype.setDescription(description);
        } else {
            log.debug("selectiontypeService is null!");
        }
    }

    /**
     * This has no null guard. It needs a selection type to be set, and the argument must be a
     * ChangeReasonDto or the cast fails.
     */
    public void addToSelectiontypeReasons(IDto reasons) {
        this.selectiontype.addToReasons((ChangeReasonDto) reasons);
    }

    public void removeFromSelectiontypeReasons(IDto reasons) {
        this.selectiontype.removeFromReasons((ChangeReasonDto) reasons);
    }

    /**
     * Gives false when no DTO is held, the same as a stored false.
     */
    public boolean getSelectiontypeShowme() {
        if (this.selectiontype != null) {
            return this.selectiontype.getShowme();
        }
        return Boolean.FALSE;
    }

    public void setSelectiontypeShowme(boolean showme) {
        if (this.selectiontype != null) {
            this.selectiontype.setShowme(showme);
        } else {
            log.debug("selectiontypeService is null!");
        }
    }

    /**
     * The anonymous Runnable reads the parameter, not the field, because the parameter shadows it.
     * A queued event therefore still carries the value from this call even if the field is
     * replaced again before the queue runs.
     */
    public void setSelectiontype(IDto selectiontype) {
        log.debug("firePropertyChange(\"selectiontype\",{},{}", this.selectiontype, (SelectionTypeDto) selectiontype);
        // The old value is taken before the assignment so listeners get both values. The field
        // changes at once, even when the event itself is only queued.
        final SelectionTypeDto old = this.selectiontype;
        this.selectiontype = (SelectionTypeDto) selectiontype;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("selectiontype", old, selectiontype);
                log.debug("firePropertyChange(\"selectiontype\",{},{} - done ", old, selectiontype);
            }
        };
        // With fireAsync the event waits in the queue and listeners run later. Otherwise they run
        // on this thread, and any exception they throw is logged and dropped, so the caller never
        // sees a listener failure.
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
     * The update writes the caller's DTO, and then reload fetches it again so the field and
     * listeners see what the service now holds. The reloaded object replaces the held one, so
     * earlier references to the old instance no longer track this field.
     */
    public void updateSelectiontype(IDto selectiontype) throws DtoServiceException {
        ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).update((SelectionTypeDto) selectiontype);
        SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
        setSelectiontype(dto);
    }

    /**
     * The reload replaces the held DTO and fires a change event even if nothing differs.
     */
    public void reloadSelectiontype(IDto selectiontype) throws DtoServiceException {
        SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
        setSelectiontype(dto);
    }

    /**
     * Delete leaves the field and fires no event. A caller that deletes the held DTO still has it
     * afterwards until it sets another one.
     */
    public void deleteSelectiontype(IDto selectiontype) throws DtoServiceException {
        ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).delete((SelectionTypeDto) selectiontype);
    }

    /**
     * Holds a different DescriptionSelectionDto from descriptionsinoutdto, with its own service
     * key and event name. Changing one does not touch the other.
     */
    public IDto getDescriptionsinout() {
        return this.descriptionsinout;
    }

    public String getDescriptionsinoutId() {
        return this.descriptionsinout.getId();
    }

    public String getDescriptionsinoutName() {
        if (this.descriptionsinout != null) {
            return this.descriptionsinout.getName();
        }
        return null;
    }

    public void setDescriptionsinoutName(String name) {
        if (this.descriptionsinout != null) {
            this.descriptionsinout.setName(name);
        } else {
            log.debug("descriptionsinoutService is null!");
        }

    }

    /**
     * The argument must be a CashDrawerSumInOutDto, and descriptionsinout must already be set.
     */
    public void addToDescriptionsinoutSums(IDto sums) {
        this.descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromDescriptionsinoutSums(IDto sums) {
        this.descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setDescriptionsinout(IDto descriptionsinout) {
        log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout, (DescriptionSelectionDto) descriptionsinout);
        final DescriptionSelectionDto old = this.descriptionsinout;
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
     * The same update-then-reload order as the other DTOs, under the service key
     * "descriptionsinout".
     */
    public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).update((DescriptionSelectionDto) descriptionsinout);
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
        setDescriptionsinout(dto);
    }

    public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
        setDescriptionsinout(dto);
    }

    public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).delete((DescriptionSelectionDto) descriptionsinout);
    }

    public IDto getDescriptionsinoutdto() {
        return this.descriptionsinoutdto;
    }

    public String getDescriptionsinoutdtoId() {
        return this.descriptionsinoutdto.getId();
    }

    public String getDescriptionsinoutdtoName() {
        if (this.descriptionsinoutdto != null) {
            return this.descriptionsinoutdto.getName();
        }
        return null;
    }

    public void setDescriptionsinoutdtoName(String name) {
        if (this.descriptionsinoutdto != null) {
            this.descriptionsinoutdto.setName(name);
        } else {
            log.debug("descriptionsinoutdtoService is null!");
        }

    }

    public void addToDescriptionsinoutdtoSums(IDto sums) {
        this.descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromDescriptionsinoutdtoSums(IDto sums) {
        this.descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
        log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto, (DescriptionSelectionDto) descriptionsinoutdto);
        final DescriptionSelectionDto old = this.descriptionsinoutdto;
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
     * Uses the service key "descriptionsinoutdto", which is separate from "descriptionsinout" even
     * though both hold the same DTO type.
     */
    public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).update((DescriptionSelectionDto) descriptionsinoutdto);
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
        setDescriptionsinoutdto(dto);
    }

    public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
        setDescriptionsinoutdto(dto);
    }

    public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).delete((DescriptionSelectionDto) descriptionsinoutdto);
    }

    public IDto getCashdrawersafeclosedto() {
        return this.cashdrawersafeclosedto;
    }

    /**
     * Throws a NullPointerException when no close DTO is held.
     */
    public String getCashdrawersafeclosedtoId() {
        return this.cashdrawersafeclosedto.getId();
    }

    /**
     * This has no null guard. It needs cashdrawersafeclosedto to be set, and the argument must be
     * a CashDrawerDayDto.
     */
    public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
        this.cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
    }

    /**
     * Joda's DateTime treats a null instant as the current time. A held DTO with no closing time
     * therefore reads as "now", not null. Only a missing DTO gives null.
     */
    public DateTime getCashdrawersafeclosedtoClosingtime() {
        if (this.cashdrawersafeclosedto != null) {
            return new DateTime(this.cashdrawersafeclosedto.getClosingtime());
        }
        return null;
    }

    /**
     * A null closingtime throws on toDate() when a DTO is held. When none is held, the value is
     * dropped after a debug log.
     */
    public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * Gives false when no close DTO is held.
     */
    public boolean getCashdrawersafeclosedtoFinished() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getFinished();
        }
        return Boolean.FALSE;
    }

    public void setCashdrawersafeclosedtoFinished(boolean finished) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setFinished(finished);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
        this.cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
    }

    public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
        this.cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
    }

    /**
     * Drawers and followers are separate lists of CashDrawerDayDto. Adding to one does not add to
     * the other.
     */
    public void addToCashdrawersafeclosedtoDrawers(IDto drawers) {
        this.cashdrawersafeclosedto.addToDrawers((CashDrawerDayDto) drawers);
    }

    public void removeFromCashdrawersafeclosedtoDrawers(IDto drawers) {
        this.cashdrawersafeclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
    }

    public void addToCashdrawersafeclosedtoFollowers(IDto followers) {
        this.cashdrawersafeclosedto.addToFollowers((CashDrawerDayDto) followers);
    }

    public void removeFromCashdrawersafeclosedtoFollowers(IDto followers) {
        this.cashdrawersafeclosedto.removeFromFollowers((CashDrawerDayDto) followers);
    }

    public String getCashdrawersafeclosedtoUsername() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getUsername();
        }
        return null;
    }

    public void setCashdrawersafeclosedtoUsername(String username) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setUsername(username);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * The argument must be a CashierDto, and a close DTO must be held.
     */
    public void setCashdrawersafeclosedtoCashier(IDto cashier) {
        this.cashdrawersafeclosedto.setCashier((CashierDto) cashier);
    }

    public boolean getCashdrawersafeclosedtoDumy() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getDumy();
        }
        return Boolean.FALSE;
    }

    public void setCashdrawersafeclosedtoDumy(boolean dumy) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setDumy(dumy);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * Replacing the close DTO also changes what every cashdrawersafeclosedto field getter and
     * setter above works on.
     */
    public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
        log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}", this.cashdrawersafeclosedto, (CashDrawerCloseDto) cashdrawersafeclosedto);
        final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
        this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
                log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ", old, cashdrawersafeclosedto);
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
     * The update and reload both go through the service under "cashdrawersafeclosedto". A missing
     * entry gives a null service and a NullPointerException.
     */
    public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).update((CashDrawerCloseDto) cashdrawersafeclosedto);
        CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
        setCashdrawersafeclosedto(dto);
    }

    public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
        setCashdrawersafeclosedto(dto);
    }

    public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).delete((CashDrawerCloseDto) cashdrawersafeclosedto);
    }

    public IDto getCashdrawersafeinoutcurrencydto() {
        return this.cashdrawersafeinoutcurrencydto;
    }

    /**
     * Throws a NullPointerException when no in/out currency DTO is held.
     */
    public String getCashdrawersafeinoutcurrencydtoId() {
        return this.cashdrawersafeinoutcurrencydto.getId();
    }

    /**
     * The drawer here is a CashDrawerInOutDto, not the CashDrawerDayDto used by the close DTO.
     */
    public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
        this.cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
    }

    public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
        this.cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
    }

    /**
     * Coins, bills and sums are kept in separate lists, and each cast must match its list's
     * element type.
     */
    public void addToCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
        this.cashdrawersafeinoutcurrencydto.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
        this.cashdrawersafeinoutcurrencydto.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
    }

    public void addToCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
        this.cashdrawersafeinoutcurrencydto.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
        this.cashdrawersafeinoutcurrencydto.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
    }

    public void addToCashdrawersafeinoutcurrencydtoSums(IDto sums) {
        this.cashdrawersafeinoutcurrencydto.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoSums(IDto sums) {
        this.cashdrawersafeinoutcurrencydto.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
        log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}", this.cashdrawersafeinoutcurrencydto, (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
        this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
                log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ", old, cashdrawersafeinoutcurrencydto);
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
     * Update and reload run in that order so the published DTO reflects the stored state under
     * "cashdrawersafeinoutcurrencydto".
     */
    public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto")).update(
            (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get(
            "cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        setCashdrawersafeinoutcurrencydto(dto);
    }

    public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get(
            "cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        setCashdrawersafeinoutcurrencydto(dto);
    }

    public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto")).delete(
            (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
    }

    public IDto getCashdrawersafecurrencydto() {
        return this.cashdrawersafecurrencydto;
    }

    /**
     * Throws a NullPointerException when no currency DTO is held.
     */
    public String getCashdrawersafecurrencydtoId() {
        return this.cashdrawersafecurrencydto.getId();
    }

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafecurrencydto">

	public void setCashdrawersafecurrencydtoDrawer(IDto drawer) {
		// A dto must be held, or this throws NullPointerException. The argument must be a
		// CashDrawerCloseDto, or the cast throws ClassCastException. A null argument passes the
		// cast unchanged.
		cashdrawersafecurrencydto.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) drawer);
	}

	public void setCashdrawersafecurrencydtoCurrency(IDto currency) {
		cashdrawersafecurrencydto.setCurrency((net.pelnono.app.pos.common.dtos.CurrencyDto) currency);
	}

	/**
	 * The same preconditions apply to all the coin, bill, sum and out add/remove methods below: a
	 * held dto, and an argument of the cast type.
	 */
	public void addToCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.addToCoins((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawersafecurrencydtoCoins(IDto coins) {
		cashdrawersafecurrencydto.removeFromCoins((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) coins);
	}

	public void addToCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.addToBills((net.pelnono.app.pos.common.dtos.CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawersafecurrencydtoBills(IDto bills) {
		cashdrawersafecurrencydto.removeFromBills((net.pelnono.app.pos.common.dtos.CashDrawerBillDto) bills);
	}

	public void addToCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.addToSums((net.pelnono.app.pos.common.dtos.CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawersafecurrencydtoSums(IDto sums) {
		cashdrawersafecurrencydto.removeFromSums((net.pelnono.app.pos.common.dtos.CashDrawerSumDto) sums);
	}

	public void addToCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.addToOuts((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawersafecurrencydtoOuts(IDto outs) {
		cashdrawersafecurrencydto.removeFromOuts((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) outs);
	}

	/**
	 * Getter for locked
	 */
	public boolean getCashdrawersafecurrencydtoLocked() {
		// With no dto held this reads as false. The matching setter only logs at debug level, so a
		// write made before a dto is set is lost without an error.
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getLocked();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for locked
	 */
	public void setCashdrawersafecurrencydtoLocked(boolean locked) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setLocked(locked);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for dumy
	 */
	public boolean getCashdrawersafecurrencydtoDumy() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getDumy();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for dumy
	 */
	public void setCashdrawersafecurrencydtoDumy(boolean dumy) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setDumy(dumy);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column1
	 */
	public double getCashdrawersafecurrencydtoColumn1() {
		// The column getters return 0.0 when no dto is held, which cannot be told apart from a
		// stored zero.
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn1();
		}
		return 0.0;
	}

	/**
	 * Setter for column1
	 */
	public void setCashdrawersafecurrencydtoColumn1(double column1) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn1(column1);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column2
	 */
	public double getCashdrawersafecurrencydtoColumn2() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn2();
		}
		return 0.0;
	}

	/**
	 * Setter for column2
	 */
	public void setCashdrawersafecurrencydtoColumn2(double column2) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn2(column2);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column3
	 */
	public double getCashdrawersafecurrencydtoColumn3() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn3();
		}
		return 0.0;
	}

	/**
	 * Setter for column3
	 */
	public void setCashdrawersafecurrencydtoColumn3(double column3) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn3(column3);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column4
	 */
	public double getCashdrawersafecurrencydtoColumn4() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn4();
		}
		return 0.0;
	}

	/**
	 * Setter for column4
	 */
	public void setCashdrawersafecurrencydtoColumn4(double column4) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn4(column4);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column5
	 */
	public double getCashdrawersafecurrencydtoColumn5() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn5();
		}
		return 0.0;
	}

	/**
	 * Setter for column5
	 */
	public void setCashdrawersafecurrencydtoColumn5(double column5) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn5(column5);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column6
	 */
	public double getCashdrawersafecurrencydtoColumn6() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn6();
		}
		return 0.0;
	}

	/**
	 * Setter for column6
	 */
	public void setCashdrawersafecurrencydtoColumn6(double column6) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn6(column6);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column7
	 */
	public double getCashdrawersafecurrencydtoColumn7() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn7();
		}
		return 0.0;
	}

	/**
	 * Setter for column7
	 */
	public void setCashdrawersafecurrencydtoColumn7(double column7) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn7(column7);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column8
	 */
	public double getCashdrawersafecurrencydtoColumn8() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn8();
		}
		return 0.0;
	}

	/**
	 * Setter for column8
	 */
	public void setCashdrawersafecurrencydtoColumn8(double column8) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn8(column8);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	/**
	 * Getter for column9
	 */
	public double getCashdrawersafecurrencydtoColumn9() {
		if (cashdrawersafecurrencydto != null) {
			return cashdrawersafecurrencydto.getColumn9();
		}
		return 0.0;
	}

	/**
	 * Setter for column9
	 */
	public void setCashdrawersafecurrencydtoColumn9(double column9) {
		if (cashdrawersafecurrencydto != null) {
			cashdrawersafecurrencydto.setColumn9(column9);
		} else {
			log.debug("cashdrawersafecurrencydtoService is null!");
		}
	}

	public void setCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) {
		log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{}", this.cashdrawersafecurrencydto,
				(CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		// The previous value is captured before the field is replaced, so the event can carry both
		// the old and the new value.
		CashDrawerCurrencyDto old = this.cashdrawersafecurrencydto;
		this.cashdrawersafecurrencydto = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto;
		// The task uses the argument, not the field. A queued event therefore still reports the
		// value from this call, even if the field is replaced again before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafecurrencydto", old, cashdrawersafecurrencydto);
				log.debug("firePropertyChange(\"cashdrawersafecurrencydto\",{},{} - done ", old,
						cashdrawersafecurrencydto);
			}
		};
		// When fireAsync is set, the event only goes onto the queue and listeners see it later.
		// Otherwise it runs at once, and any listener exception is logged and dropped. In both
		// cases the field is already assigned.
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
	 * Writes through the service registered under "cashdrawersafecurrencydto", then reloads it.
	 * This way the held dto and the listeners get the server's state, not the local argument. If
	 * update throws, nothing is reloaded and the held dto stays as it was.
	 */
	public void updateCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.update((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);

		// read updated dtos from server and update gui providers
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Replaces the held dto with the server's copy and notifies listeners, even when the argument
	 * is not the dto currently held.
	 */
	public void reloadCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);
		setCashdrawersafecurrencydto(dto);
	}

	/**
	 * Deletes through the service only. The held dto and the listeners are not touched, so a
	 * caller deleting the held dto has to set a replacement itself.
	 */
	public void deleteCashdrawersafecurrencydto(IDto cashdrawersafecurrencydto) throws DtoServiceException {
		((IDTOService<CashDrawerCurrencyDto>) dtoServices.get("cashdrawersafecurrencydto"))
				.delete((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) cashdrawersafecurrencydto);

	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafesuminout">
	public IDto getCashdrawersafesuminout() {
		return cashdrawersafesuminout;
	}

	/**
	 * getter for Id method
	 */
	public String getCashdrawersafesuminoutId() {
		// Unlike the other getters, this has no null check and throws NullPointerException when no
		// dto is held.
		return cashdrawersafesuminout.getId();
	}

	public void setCashdrawersafesuminoutDrawer(IDto drawer) {
		// A dto must be held and the argument must be a CashDrawerInOutCurrencyDto. The method,
		// description, close and reason setters below follow the same rule with their own cast
		// types.
		cashdrawersafesuminout.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * Getter for name
	 */
	public String getCashdrawersafesuminoutName() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getName();
		}
		return null;
	}

	/**
	 * Setter for name
	 */
	public void setCashdrawersafesuminoutName(String name) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setName(name);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for payment
	 */
	public String getCashdrawersafesuminoutPayment() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getPayment();
		}
		return null;
	}

	/**
	 * Setter for payment
	 */
	public void setCashdrawersafesuminoutPayment(String payment) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setPayment(payment);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for remarks
	 */
	public String getCashdrawersafesuminoutRemarks() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getRemarks();
		}
		return null;
	}

	/**
	 * Setter for remarks
	 */
	public void setCashdrawersafesuminoutRemarks(String remarks) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setRemarks(remarks);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for inoutdescriptions
	 */
	public String getCashdrawersafesuminoutInoutdescriptions() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutdescriptions();
		}
		return null;
	}

	/**
	 * Setter for inoutdescriptions
	 */
	public void setCashdrawersafesuminoutInoutdescriptions(String inoutdescriptions) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for inoutreasons
	 */
	public String getCashdrawersafesuminoutInoutreasons() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getInoutreasons();
		}
		return null;
	}

	/**
	 * Setter for inoutreasons
	 */
	public void setCashdrawersafesuminoutInoutreasons(String inoutreasons) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for borderonumber
	 */
	public String getCashdrawersafesuminoutBorderonumber() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getBorderonumber();
		}
		return null;
	}

	/**
	 * Setter for borderonumber
	 */
	public void setCashdrawersafesuminoutBorderonumber(String borderonumber) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for isdep
	 */
	public boolean getCashdrawersafesuminoutIsdep() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getIsdep();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for isdep
	 */
	public void setCashdrawersafesuminoutIsdep(boolean isdep) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setIsdep(isdep);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for ordering
	 */
	public int getCashdrawersafesuminoutOrdering() {
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getOrdering();
		}
		return 0;
	}

	/**
	 * Setter for ordering
	 */
	public void setCashdrawersafesuminoutOrdering(int ordering) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	/**
	 * Getter for amount
	 */
	public Double getCashdrawersafesuminoutAmount() {
		// Returns 0.0, not null, when no dto is held, although the return type is Double.
		if (cashdrawersafesuminout != null) {
			return cashdrawersafesuminout.getAmount();
		}
		return 0.0;
	}

	/**
	 * Setter for amount
	 */
	public void setCashdrawersafesuminoutAmount(Double amount) {
		if (cashdrawersafesuminout != null) {
			cashdrawersafesuminout.setAmount(amount);
		} else {
			log.debug("cashdrawersafesuminoutService is null!");
		}
	}

	public void setCashdrawersafesuminoutMethod(IDto method) {
		cashdrawersafesuminout.setMethod((net.pelnono.app.pos.common.dtos.CashPaymentMethodDto) method);
	}

	public void setCashdrawersafesuminoutDescription(IDto description) {
		cashdrawersafesuminout
				.setDescription((net.pelnono.app.pos.common.dtos.DescriptionSelectionDto) description);
	}

	public void setCashdrawersafesuminoutClose(IDto close) {
		cashdrawersafesuminout.setClose((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) close);
	}

	public void setCashdrawersafesuminoutReason(IDto reason) {
		cashdrawersafesuminout.setReason((net.pelnono.app.pos.common.dtos.ChangeReasonDto) reason);
	}

	/**
	 * Follows the same notification rules as setCashdrawersafecurrencydto: the old value is
	 * captured first, the event is queued or run inline, and listener exceptions are dropped.
	 */
	public void setCashdrawersafesuminout(IDto cashdrawersafesuminout) {
		log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{}", this.cashdrawersafesuminout,
				(CashDrawerSumInOutDto) cashdrawersafesuminout);
		CashDrawerSumInOutDto old = this.cashdrawersafesuminout;
		this.cashdrawersafesuminout = (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesuminout", old, cashdrawersafesuminout);
				log.debug("firePropertyChange(\"cashdrawersafesuminout\",{},{} - done ", old, cashdrawersafesuminout);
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
	 * Writes through the service registered under "cashdrawersafesuminout", then reloads, so the
	 * held dto reflects the server. If update throws, the held dto is unchanged.
	 */
	public void updateCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.update((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);

		// read updated dtos from server and update gui providers
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	public void reloadCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.reload((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);
		setCashdrawersafesuminout(dto);
	}

	/**
	 * Deletes through the service only. The held dto is neither cleared nor announced to
	 * listeners.
	 */
	public void deleteCashdrawersafesuminout(IDto cashdrawersafesuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("cashdrawersafesuminout"))
				.delete((net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto) cashdrawersafesuminout);

	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="cashdrawersafedto">
	public IDto getCashdrawersafedto() {
		// Returns null when no dto is held.
		return cashdrawersafedto;
	}

	/**
	 * getter for Id method
	 */
	public String getCashdrawersafedtoId() {
		// Has no null check and throws NullPointerException when no dto is held.
		return cashdrawersafedto.getId();
	}

	/**
	 * Getter for drawerNumber
	 */
	public String getCashdrawersafedtoDrawerNumber() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Setter for drawerNumber
	 */
	public void setCashdrawersafedtoDrawerNumber(String drawerNumber) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for drawerDescription
	 */
	public String getCashdrawersafedtoDrawerDescription() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDrawerDescription();
		}
		return null;
	}

	/**
	 * Setter for drawerDescription
	 */
	public void setCashdrawersafedtoDrawerDescription(String drawerDescription) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for barcode
	 */
	public String getCashdrawersafedtoBarcode() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getBarcode();
		}
		return null;
	}

	/**
	 * Setter for barcode
	 */
	public void setCashdrawersafedtoBarcode(String barcode) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setBarcode(barcode);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * A dto must be held and the argument must be a MstoreDto. The casheer setter below has the
	 * same rule, with CashierDto.
	 */
	public void setCashdrawersafedtoStore(IDto store) {
		cashdrawersafedto.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setCashdrawersafedtoCasheer(IDto casheer) {
		cashdrawersafedto.setCasheer((net.pelnono.app.pos.common.dtos.CashierDto) casheer);
	}

	/**
	 * Getter for currentRegister
	 */
	public String getCashdrawersafedtoCurrentRegister() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentRegister();
		}
		return null;
	}

	/**
	 * Setter for currentRegister
	 */
	public void setCashdrawersafedtoCurrentRegister(String currentRegister) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for currentBusinessDay
	 */
	public Date getCashdrawersafedtoCurrentBusinessDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getCurrentBusinessDay();
		}
		return null;
	}

	/**
	 * Setter for currentBusinessDay
	 */
	public void setCashdrawersafedtoCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for safe
	 */
	public boolean getCashdrawersafedtoSafe() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getSafe();
		}
		// With no dto held, the boolean getters in this group read as false, and their setters
		// only log.
		return Boolean.FALSE;
	}

	/**
	 * Setter for safe
	 */
	public void setCashdrawersafedtoSafe(boolean safe) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setSafe(safe);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for unrelatable
	 */
	public boolean getCashdrawersafedtoUnrelatable() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	/**
	 * Setter for unrelatable
	 */
	public void setCashdrawersafedtoUnrelatable(boolean unrelatable) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/**
	 * Getter for autoAdaptionDay
	 */
	public boolean getCashdrawersafedtoAutoAdaptionDay() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	// ModelElement: autoAdaptionDay
	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	// ModelElement: deviationInClose
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafedtoDeviationInClose() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoDeviationInClose(boolean deviationInClose) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	// ModelElement: days
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.addToDays((CashDrawerDayDto) days);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.removeFromDays((CashDrawerDayDto) days);
	}

	// ModelElement: owners
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.addToOwners((CashierDto) owners);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.removeFromOwners((CashierDto) owners);
	}

	// ModelElement: dkname
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDkname();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDkname(dkname);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafedto(IDto cashdrawersafedto) {
		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}",
				this.cashdrawersafedto, (CashDrawerDto) cashdrawersafedto);
		final CashDrawerDto old = this.cashdrawersafedto;
		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafedto", old,
						cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ",
						old, cashdrawersafedto);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.update((CashDrawerDto) cashdrawersafedto);

		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.delete((CashDrawerDto) cashdrawersafedto);
	}

	public IDto getCashdrawersafesumdto() {
		return this.cashdrawersafesumdto;
	}

	public String getCashdrawersafesumdtoId() {
		return this.cashdrawersafesumdto.getId();
	}

	public void setCashdrawersafesumdtoDrawer(IDto drawer) {
		this.cashdrawersafesumdto
				.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersafesumdtoMethod(IDto method) {
		this.cashdrawersafesumdto
				.setMethod((CashPaymentMethodDto) method);
	}

	// ModelElement: name
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getName();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setName(name);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: ordering
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getOrdering();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: amount
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getAmount();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	// ModelElement: payments
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);
	}

	// ModelElement: locked
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getLocked();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {
		this.cashdrawersafesumdto
				.setDifference((CashPaymentDto) difference);
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {
		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}",
				this.cashdrawersafesumdto, (CashDrawerSumDto) cashdrawersafesumdto);
		final CashDrawerSumDto old = this.cashdrawersafesumdto;
		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old,
						cashdrawersafesumdto);
				log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{} - done ",
						old, cashdrawersafesumdto);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).update((CashDrawerSumDto) cashdrawersafesumdto);

		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto")).delete((CashDrawerSumDto) cashdrawersafesumdto);
	}

	public IDto getCashdrawersafeinout() {
		return this.cashdrawersafeinout;
	}

	public String getCashdrawersafeinoutId() {
		return this.cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {
		this.cashdrawersafeinout
				.setDrawer((CashDrawerDayDto) drawer);
	}

	// ModelElement: inouttime
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null) {
			return new DateTime(cashdrawersafeinout.getInouttime());
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: finished
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getFinished();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setFinished(finished);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: amount
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getAmount();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setAmount(amount);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	// ModelElement: currencies
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	/** This method fires changes of the subject/target to the respective property change
	 * 	support.
	 * 	@generated
	 */
	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {
		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}",
				this.cashdrawersafeinout, (CashDrawerInOutDto) cashdrawersafeinout);
		final CashDrawerInOutDto old = this.cashdrawersafeinout;
		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;

		// fire an event for the property
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old,
						cashdrawersafeinout);
				log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{} - done ",
						old, cashdrawersafeinout);
			}
		};
		if (fireAsync) {
			this.queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				this.log.warn("exception in notification ignored!", e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).update((CashDrawerInOutDto) cashdrawersafeinout);

		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	@SuppressWarnings("unchecked")
	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout")).delete((CashDrawerInOutDto) cashdrawersafeinout);
	}

	public IDto getCashslippayd() {
		return this.cashslippayd;
	}

	public String getCashslippaydId() {
		return this.cashslippayd.getId();
	}

	// ModelElement: currentDay
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: now
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime(cashslippayd.getNow());
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
			cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: cashier
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: total
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: weight
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: serial
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: payed
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: printed
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: exported
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: accounting
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydAccounting() {
		if (cashslippayd != null) {
			return cashslippayd.getAccounting();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydAccounting(boolean accounting) {
		if (cashslippayd != null) {
			cashslippayd.setAccounting(accounting);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: taxIncluded
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: rebate
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		}
		return 0.0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: passedon
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPassedon(IDto passedon) {
		cashslippayd.addToPassedon((CashPositionDto) passedon);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPassedon(IDto passedon) {
		cashslippayd.removeFromPassedon((CashPositionDto) passedon);
	}

	// ModelElement: positions
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPositions(IDto positions) {
		cashslippayd.addToPositions((CashPositionDto) positions);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPositions(IDto positions) {
		cashslippayd.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslippaydCustomer(IDto customer) {
		this.cashslippayd
				.setCustomer((McustomerDto) customer);
	}

	// ModelElement: register
	/** This method passes the reference to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydRegister(IDto register) {
		this.cashslippayd
				.setRegister((CashRegisterDto) register);
	}

	// ModelElement: drawer
	/** This method passes the reference to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydDrawer(IDto drawer) {
		this.cashslippayd
				.setDrawer((CashRegisterDrawersDto) drawer);
	}

	// ModelElement: payments
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	// ModelElement: taxes
	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void addToCashslippaydTaxes(IDto taxes) {
		cashslippayd.addToTaxes((CashSlipTaxDto) taxes);
	}

	/** This method passes the changes on this collection to the DTO.
	 * 	@generated
	 */
	public void removeFromCashslippaydTaxes(IDto taxes) {
		cashslippayd.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	// ModelElement: taxDate
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: status
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		}
		return null;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: receipt
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: transferState
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		}
		return 0;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	// ModelElement: chargeLicences
	/** This method obtains the field value from the DTO.
	 * 	@generated
	 */
	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	/** This method passes the changes on this field to the DTO.
	 * 	@generated
	 */
	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null for every string property when no slip is held, so callers cannot tell a missing slip
	 * from an unset field.
	 */
	public String getCashslippaydExtClass() {
		if (cashslippayd != null) {
			return cashslippayd.getExtClass();
		} else {
			return null;
		}
	}

	/**
	 * With no slip held, the value is discarded and only a debug message is written. The same
	 * holds for every setter below.
	 */
	public void setCashslippaydExtClass(String extClass) {
		if (cashslippayd != null) {
			cashslippayd.setExtClass(extClass);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * When no slip is held, the rate reads as 0, the same as a real zero rate.
	 */
	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * When no slip is held, boxed amounts read as 0.0 rather than null. A total built from these
	 * getters therefore stays numeric when no slip is present.
	 */
	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Tax groups 2 to 5 repeat the pattern of group 1: rate, sum, tax, net and tot, each with the
	 * same null fallback.
	 */
	public double getCashslippaydTaxRate_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_2();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_2(Double taxSum_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_2(Double taxTax_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_2(Double taxNet_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_3();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_3(double taxRate_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_3(Double taxSum_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_3(Double taxTax_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_3(Double taxNet_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_3(Double taxTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_4();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_4(double taxRate_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_4(Double taxSum_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_4(Double taxTax_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_4(Double taxNet_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_4(Double taxTot_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_5();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_5(double taxRate_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_5(Double taxSum_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_5(Double taxTax_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_5(Double taxNet_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The ungrouped tax, net, sales, claims and postponed amounts fall back to 0.0 in the same way
	 * as the grouped ones.
	 */
	public Double getCashslippaydTaxTax() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax(Double taxTax) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax(taxTax);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet(Double taxNet) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet(taxNet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydNetSum() {
		if (cashslippayd != null) {
			return cashslippayd.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydNetSum(Double netSum) {
		if (cashslippayd != null) {
			cashslippayd.setNetSum(netSum);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydSales() {
		if (cashslippayd != null) {
			return cashslippayd.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydSales(Double sales) {
		if (cashslippayd != null) {
			cashslippayd.setSales(sales);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydClaims() {
		if (cashslippayd != null) {
			return cashslippayd.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydClaims(Double claims) {
		if (cashslippayd != null) {
			cashslippayd.setClaims(claims);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPostponed() {
		if (cashslippayd != null) {
			return cashslippayd.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPostponed(Double postponed) {
		if (cashslippayd != null) {
			cashslippayd.setPostponed(postponed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Int properties fall back to 0 when no slip is held.
	 */
	public int getCashslippaydScore() {
		if (cashslippayd != null) {
			return cashslippayd.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslippaydScore(int score) {
		if (cashslippayd != null) {
			cashslippayd.setScore(score);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Reads 0 when no slip is held. Writing it with no slip has no effect, like every other
	 * setter.
	 */
	public int getCashslippaydUpdcnt() {
		if (cashslippayd != null) {
			return cashslippayd.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslippaydUpdcnt(int updcnt) {
		if (cashslippayd != null) {
			cashslippayd.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Payment methods read null and payment totals read 0.0 when no slip is held, so a method and
	 * its total can disagree on whether a slip is present.
	 */
	public String getCashslippaydPayMeth_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_1(String payMeth_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_1(Double payTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_2(String payMeth_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_2(Double payTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_3(String payMeth_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Falls back to 0.0 like the other amounts.
	 */
	public Double getCashslippaydPayRet() {
		if (cashslippayd != null) {
			return cashslippayd.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayRet(Double payRet) {
		if (cashslippayd != null) {
			cashslippayd.setPayRet(payRet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * String fields from here to the end of the accessors return null when no slip is held.
	 * Setters do not validate or trim what they pass on.
	 */
	public String getCashslippaydSignature() {
		if (cashslippayd != null) {
			return cashslippayd.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslippaydSignature(String signature) {
		if (cashslippayd != null) {
			cashslippayd.setSignature(signature);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydArchiveId() {
		if (cashslippayd != null) {
			return cashslippayd.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslippaydArchiveId(String archiveId) {
		if (cashslippayd != null) {
			cashslippayd.setArchiveId(archiveId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydBarcode() {
		if (cashslippayd != null) {
			return cashslippayd.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslippaydBarcode(String barcode) {
		if (cashslippayd != null) {
			cashslippayd.setBarcode(barcode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdId() {
		if (cashslippayd != null) {
			return cashslippayd.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdId(String sdId) {
		if (cashslippayd != null) {
			cashslippayd.setSdId(sdId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCode() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdCode(String sdCode) {
		if (cashslippayd != null) {
			cashslippayd.setSdCode(sdCode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCounter() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdCounter(String sdCounter) {
		if (cashslippayd != null) {
			cashslippayd.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdData() {
		if (cashslippayd != null) {
			return cashslippayd.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdData(String sdData) {
		if (cashslippayd != null) {
			cashslippayd.setSdData(sdData);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The start and end times read 0 when no slip is held. 0 is also a valid Unix time, so the
	 * default cannot be told from a real value.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public long getCashslippaydTimestampEndUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdQr() {
		if (cashslippayd != null) {
			return cashslippayd.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdQr(String sdQr) {
		if (cashslippayd != null) {
			cashslippayd.setSdQr(sdQr);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Reads 0 when no slip is held, which can match a real status index of 0.
	 */
	public int getCashslippaydStatusIndex() {
		if (cashslippayd != null) {
			return cashslippayd.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setCashslippaydStatusIndex(int statusIndex) {
		if (cashslippayd != null) {
			cashslippayd.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public void setCashslippayd(IDto cashslippayd) {
		// The casts run before the field is touched. An argument that is not a CashSlipDto throws
		// a ClassCastException here and leaves the held slip and listeners unchanged. Null passes
		// the cast and clears the slip.
		log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto) cashslippayd);
		// Capture the previous slip before the assignment so listeners receive the real old value,
		// even when the notification runs later from the queue.
		final CashSlipDto old = this.cashslippayd;
		this.cashslippayd = (CashSlipDto) cashslippayd;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This fires the argument, not the field. A queued notification therefore reports
				// the slip passed to this call, even if another call has replaced the field by the
				// time it runs.
				pcs.firePropertyChange("cashslippayd", old, cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// In async mode the notification is only queued, so listeners have not seen the change
		// when this method returns. Exceptions thrown while it runs are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener must not undo the assignment above. Its exception is
			// logged and dropped, and the new slip stays in place.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload. The held slip becomes the reloaded copy rather than the argument,
	 * so it reflects what the service stored. If update throws, nothing is reloaded and the held
	 * slip and listeners stay as they were.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Replaces the held slip with the service's copy and notifies listeners, even when that copy
	 * matches the current one.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * This only deletes through the service. The held slip is not cleared, so the accessors keep
	 * reading and writing the deleted DTO until setCashslippayd is called again.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
	}


	public IDto getCashdrawerchk() {
		return cashdrawerchk;
	}

	/**
	 * Requires a drawer to be set; with none held this throws a NullPointerException instead of
	 * returning null.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		} else {
			return null;
		}
	}

	/**
	 * With no drawer held, the value is lost and only a debug line records it. Callers cannot tell
	 * from the return that nothing was stored.
	 */
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public String getCashdrawerchkDrawerDescription() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public String getCashdrawerchkBarcode() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkBarcode(String barcode) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setBarcode(barcode);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * No null guard, so calling this with no drawer held throws. A non-MstoreDto argument fails
	 * the cast.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto) store);
	}

	/**
	 * Same rule as the store setter: the drawer must be held and the argument must be a
	 * CashierDto.
	 */
	public void setCashdrawerchkCasheer(IDto casheer) {
		cashdrawerchk.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerchkCurrentRegister() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public Date getCashdrawerchkCurrentBusinessDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * With no drawer this returns false, which a caller cannot tell apart from a stored false.
	 */
	public boolean getCashdrawerchkSafe() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setSafe(safe);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkUnrelatable() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkAutoAdaptionDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkDeviationInClose() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * Both the drawer and a CashDrawerDto argument are required. Whether a duplicate add is
	 * ignored is up to the DTO.
	 */
	public void addToCashdrawerchkDays(IDto days) {
		cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerchkDays(IDto days) {
		cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}

	/**
	 * Both the drawer and a CashierDto argument are required, as with the days collection above.
	 */
	public void addToCashdrawerchkOwners(IDto owners) {
		cashdrawerchk.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerchkOwners(IDto owners) {
		cashdrawerchk.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerchkDkname() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkDkname(String dkname) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDkname(dkname);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * Replaces the held drawer and then notifies listeners with the old and new value. The
	 * argument must be a CashDrawerDto or null; any other IDto fails the cast before the field
	 * changes. The field is assigned before any listener runs, so a listener that reads back
	 * through this provider sees the new drawer.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		// Logged before the change, so this line appears even when the notification is only
		// queued.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		// Captured before the assignment so the notification can report the previous value even
		// when it runs later from the queue.
		final CashDrawerDto old = this.cashdrawerchk;
		this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
			}
		};
		// When fireAsync is set, the notification is only queued, so the caller returns before any
		// listener has run. In that case the catch below does not apply.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path, a listener exception is logged and swallowed, so the new
			// value stays set and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Persists the given drawer and then reloads it, so the held value is the stored state rather
	 * than the argument. If update throws, neither the reload nor the field change happens. A
	 * service must be registered under "cashdrawerchk".
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
		// The reload result replaces the held drawer and triggers the same notification as
		// setCashdrawerchk.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Discards unsaved edits on the held drawer by replacing it with the stored state.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Only removes the record through the service. The held field is not cleared, so the getters
	 * keep returning the deleted drawer until another value is set.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	}
	
	/*
	 * mystore
	 */
	public IDto getMystore() {
		return mystore;
	}

	/**
	 * Requires a store to be set; with none held this throws a NullPointerException.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}

	/**
	 * With no store this returns 0, the same as a stored store number of 0.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}

	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		} else {
			return null;
		}
	}

	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		} else {
			return null;
		}
	}

	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreExternalId() {
		if (mystore != null) {
			return mystore.getExternalId();
		} else {
			return null;
		}
	}

	public void setMystoreExternalId(String externalId) {
		if (mystore != null) {
			mystore.setExternalId(externalId);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreCompanyExtension() {
		if (mystore != null) {
			return mystore.getCompanyExtension();
		} else {
			return null;
		}
	}

	public void setMystoreCompanyExtension(String companyExtension) {
		if (mystore != null) {
			mystore.setCompanyExtension(companyExtension);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * No null guard, unlike the scalar store setters, so calling this with no store held throws.
	 */
	public void setMystoreCountry(IDto country) {
		mystore.setCountry((CountryDto) country);
	}

	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}

	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}

	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}

	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		} else {
			return null;
		}
	}

	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else
			log.debug("mystoreService is null!");
	}

	public void setMystoreCurrency(IDto currency) {
		mystore.setCurrency((CurrencyDto) currency);
	}

	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}

	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		} else {
			return null;
		}
	}

	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		} else {
			return null;
		}
	}

	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		} else {
			return null;
		}
	}

	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		} else {
			return 0;
		}
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * Both customer setters need a held store and a McustomerDto argument.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
	}

	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
	}

	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		} else {
			return 0;
		}
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		} else {
			return 0;
		}
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		} else {
			return 0;
		}
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreScaleBundlePrice() {
		if (mystore != null) {
			return mystore.getScaleBundlePrice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
		if (mystore != null) {
			mystore.setScaleBundlePrice(scaleBundlePrice);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null) {
			return mystore.getLicenceConfirmation();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreExternalArchive() {
		if (mystore != null) {
			return mystore.getExternalArchive();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null) {
			mystore.setExternalArchive(externalArchive);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchive() {
		if (mystore != null) {
			return mystore.getArchive();
		} else {
			return null;
		}
	}

	public void setMystoreArchive(String archive) {
		if (mystore != null) {
			mystore.setArchive(archive);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchiveDescription() {
		if (mystore != null) {
			return mystore.getArchiveDescription();
		} else {
			return null;
		}
	}

	public void setMystoreArchiveDescription(String archiveDescription) {
		if (mystore != null) {
			mystore.setArchiveDescription(archiveDescription);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreExportAccounting() {
		if (mystore != null) {
			return mystore.getExportAccounting();
		} else {
			return null;
		}
	}

	public void setMystoreExportAccounting(String exportAccounting) {
		if (mystore != null) {
			mystore.setExportAccounting(exportAccounting);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreImportInvoice() {
		if (mystore != null) {
			return mystore.getImportInvoice();
		} else {
			return null;
		}
	}

	public void setMystoreImportInvoice(String importInvoice) {
		if (mystore != null) {
			mystore.setImportInvoice(importInvoice);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreImportShop() {
		if (mystore != null) {
			return mystore.getImportShop();
		} else {
			return null;
		}
	}

	public void setMystoreImportShop(String importShop) {
		if (mystore != null) {
			mystore.setImportShop(importShop);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * With no store this returns 0.0 rather than null, so an absent store reads as a zero limit.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null) {
			return mystore.getMaxDepositForStaff();
		} else {
			return 0.0;
		}
	}

	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else
			log.debug("mystoreService is null!");
	}

	public Date getMystoreTotalizeWithdrawalsUntil() {
		if (mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		} else {
			return null;
		}
	}

	public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
		if (mystore != null) {
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStoresalutation() {
		if (mystore != null) {
			return mystore.getStoresalutation();
		} else {
			return null;
		}
	}

	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null) {
			mystore.setStoresalutation(storesalutation);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStorepayement() {
		if (mystore != null) {
			return mystore.getStorepayement();
		} else {
			return null;
		}
	}

	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null) {
			mystore.setStorepayement(storepayement);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreIfsNumber() {
		if (mystore != null) {
			return mystore.getIfsNumber();
		} else {
			return null;
		}
	}

	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null) {
			mystore.setIfsNumber(ifsNumber);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreBioControl() {
		// When no store is set, all mystore getters return null and all mystore setters only log
		// at debug level, so the value written is dropped.
		if (this.mystore != null) {
			return this.mystore.getBioControl();
		} else {
			return null;
		}
	}

	public void setMystoreBioControl(String bioControl) {
		if (this.mystore != null) {
			this.mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreVerterinaryControlNo() {
		if (this.mystore != null) {
			return this.mystore.getVerterinaryControlNo();
		} else {
			return null;
		}
	}

	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (this.mystore != null) {
			this.mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreAuthorizedExporter() {
		if (this.mystore != null) {
			return this.mystore.getAuthorizedExporter();
		} else {
			return null;
		}
	}

	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (this.mystore != null) {
			this.mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreCertifiedExporter() {
		if (this.mystore != null) {
			return this.mystore.getCertifiedExporter();
		} else {
			return null;
		}
	}

	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (this.mystore != null) {
			this.mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_logo() {
		if (this.mystore != null) {
			return this.mystore.getStore_logo();
		} else {
			return null;
		}
	}

	public void setMystoreStore_logo(String store_logo) {
		if (this.mystore != null) {
			this.mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_footer() {
		if (this.mystore != null) {
			return this.mystore.getStore_footer();
		} else {
			return null;
		}
	}

	public void setMystoreStore_footer(String store_footer) {
		if (this.mystore != null) {
			this.mystore.setStore_footer(store_footer);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_ustid() {
		if (this.mystore != null) {
			return this.mystore.getStore_ustid();
		} else {
			return null;
		}
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (this.mystore != null) {
			this.mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_managing_director() {
		if (this.mystore != null) {
			return this.mystore.getStore_managing_director();
		} else {
			return null;
		}
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (this.mystore != null) {
			this.mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_hrb() {
		if (this.mystore != null) {
			return this.mystore.getStore_hrb();
		} else {
			return null;
		}
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (this.mystore != null) {
			this.mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (this.mystore != null) {
			return this.mystore.getStore_street_address();
		} else {
			return null;
		}
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (this.mystore != null) {
			this.mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_postal_code() {
		if (this.mystore != null) {
			return this.mystore.getStore_postal_code();
		} else {
			return null;
		}
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (this.mystore != null) {
			this.mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_city() {
		if (this.mystore != null) {
			return this.mystore.getStore_city();
		} else {
			return null;
		}
	}

	public void setMystoreStore_city(String store_city) {
		if (this.mystore != null) {
			this.mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_state() {
		if (this.mystore != null) {
			return this.mystore.getStore_state();
		} else {
			return null;
		}
	}

	public void setMystoreStore_state(String store_state) {
		if (this.mystore != null) {
			this.mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_country() {
		if (this.mystore != null) {
			return this.mystore.getStore_country();
		} else {
			return null;
		}
	}

	public void setMystoreStore_country(String store_country) {
		if (this.mystore != null) {
			this.mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * The collection helpers have no null check. They require mystore to be set and the argument
	 * to be a CashRegisterDto or CashDrawerDto, otherwise the cast throws.
	 */
	public void addToMystoreRegisters(IDto registers) {
		this.mystore.addToRegisters((CashRegisterDto) registers);
	}

	public void removeFromMystoreRegisters(IDto registers) {
		this.mystore.removeFromRegisters((CashRegisterDto) registers);
	}

	public void addToMystoreDrawers(IDto drawers) {
		this.mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		this.mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		MstoreDto old = this.mystore;
		this.mystore = (MstoreDto) mystore;
		// Same capture rule as for safedrawertbl. The queued runnable reports the old and new
		// store from this call, not the current field. Unlike setSafedrawertbl, this setter never
		// sends an event to the statemachine.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("mystore", old, mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
			}
		};
		// Asynchronous mode only queues the notification. In synchronous mode a listener exception
		// is logged and ignored, and the new store stays assigned.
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
	 * The DTO is written and then reloaded, and the field takes the reloaded instance. Listeners
	 * are notified through setMystore.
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
	 * Deleting leaves the mystore field unchanged, so it still refers to the deleted DTO until it
	 * is set again.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	public IDto getSafedrawertbl() {
		return this.safedrawertbl;
	}

	/**
	 * Unlike the other getters, this one requires safedrawertbl to be set.
	 */
	public String getSafedrawertblId() {
		return this.safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		// When no drawer is set, the getters return null and the setters only log at debug level,
		// dropping the value.
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDrawerNumber();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblDrawerDescription() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDrawerDescription();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public String getSafedrawertblBarcode() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getBarcode();
		} else {
			return null;
		}
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Requires safedrawertbl to be set. The argument must be an MstoreDto.
	 */
	public void setSafedrawertblStore(IDto store) {
		this.safedrawertbl.setStore((MstoreDto) store);
	}

	/**
	 * Requires safedrawertbl to be set. The argument must be a CashierDto.
	 */
	public void setSafedrawertblCasheer(IDto casheer) {
		this.safedrawertbl.setCasheer((CashierDto) casheer);
	}

	public String getSafedrawertblCurrentRegister() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getCurrentRegister();
		} else {
			return null;
		}
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getCurrentBusinessDay();
		} else {
			return null;
		}
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * The boolean getters report false when no drawer is set, so false cannot tell "flag off"
	 * apart from "no drawer".
	 */
	public boolean getSafedrawertblSafe() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblUnrelatable() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Requires safedrawertbl to be set. Days must be CashDrawerDayDto and owners must be
	 * CashierDto.
	 */
	public void addToSafedrawertblDays(IDto days) {
		this.safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		this.safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblOwners(IDto owners) {
		this.safedrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromSafedrawertblOwners(IDto owners) {
		this.safedrawertbl.removeFromOwners((CashierDto) owners);
	}

	public String getSafedrawertblDkname() {
		if (this.safedrawertbl != null) {
			return this.safedrawertbl.getDkname();
		} else {
			return null;
		}
	}

	public void setSafedrawertblDkname(String dkname) {
		if (this.safedrawertbl != null) {
			this.safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public void setSafedrawertbl(IDto safedrawertbl) {
		// The onSelection trigger is sent only when a statemachine is attached, at least one of
		// the old and new drawer is non-null, and the drawer actually changes. Setting the same
		// (equal) drawer again, or null over null, raises no event. Clearing a set drawer to null
		// does raise it.
		if ((this.statemachine != null) && ((this.safedrawertbl != null) || (safedrawertbl != null))
				&& ((this.safedrawertbl == null)
						|| (!this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)))) {
			// The event is processed before the field is reassigned, so at this point the getters
			// still return the previous drawer.
			this.statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl,
				(CashDrawerDto) safedrawertbl);
		CashDrawerDto old = this.safedrawertbl;
		this.safedrawertbl = (CashDrawerDto) safedrawertbl;
		// The runnable captures the old value and the parameter rather than the field. A queued
		// notification therefore reports the values from this call even if the field changes again
		// before the queue runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
				log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
			}
		};
		// With fireAsync the change is only queued and listeners run later. Otherwise they run
		// here, and any exception they throw is logged and swallowed so that the field update
		// still stands.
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
	 * The DTO is written first and then reloaded, so the field ends up holding the reloaded
	 * instance, not the argument. Setting it goes through setSafedrawertbl, which means the
	 * onSelection check runs against the reloaded DTO.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Reloading replaces the field with the service's copy and runs the same change check and
	 * notification as a direct set.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Deleting leaves the safedrawertbl field and its listeners unchanged.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}

	public void init(String host, int port) {
		// Reads the async flag from configuration and defaults to true, which means property
		// changes are queued unless configured otherwise.
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext",
				"statemachineFireAsync-SafeDepositDataControl", true);

		// A HashMap keeps one value per key, so each repeated class name below overwrites the
		// earlier entry and the last put wins. For example, CashSlipDto is put eight times and
		// ends up mapped to "cashslippayd", CurrencyDto ends at "currencytbl", and CashierDto ends
		// at "cashierdto".
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "cashsliptax");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipparked");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposiupdate");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliprevers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashier");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto", "cashierdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "stores");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto",
				"cashregisterdrawerssafe");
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto",
				"cashdrawerinoutcurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto", "cashdrawercoininout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto", "cashdrawerbillinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "cashdrawercurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "cashdrawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "reasonsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectiontype");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "descriptionsinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto",
				"descriptionsinoutdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawersafeclosedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto",
				"cashdrawersafeinoutcurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto",
				"cashdrawersafecurrencydto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto",
				"cashdrawersafesuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawersafedto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "cashdrawersafesumdto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerInOutDto", "cashdrawersafeinout");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslippayd");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");

		// These two puts must stay last. They overwrite the earlier "stores" and "cashdrawerchk"
		// entries, so MstoreDto maps to "mystore" and CashDrawerDto maps to "safedrawertbl".
		// Moving them up would let a later put replace them.
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");

	}

}
