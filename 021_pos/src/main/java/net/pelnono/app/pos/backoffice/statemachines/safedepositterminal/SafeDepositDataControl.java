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

}
