package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Not;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MemptyDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.plu.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the makeplupad state machine. It holds one DTO per named slot, exposes flat
 * getters and setters for their fields, and announces every slot change and filter change through
 * pcs. Several slots share a DTO type and are told apart only by property name: four hold
 * MproductDto, three PluGroupDto, two PluGroupSetDto and two Mproduct_classDto.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {


	//logging
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.plu.statemachines.makeplupad.DataControl");
	
	//dtoList
	private Map<String, String> dtoList = new HashMap<String, String>();

	/**
	 * Returns the live map that init fills, keyed by DTO class name with the slot name as value.
	 * Changes made by a caller are visible here too.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	//dtos
 	private MproductDto product;
 	private MpluDto mplu;
 	private MemptyDto mempty;
 	private PluGroupSetDto groupsettbl;
 	private PluGroupSetDto groupset;
 	private PluGroupDto tblplugroup;
 	private PluGroupDto plugroup;
 	private PluGroupDto selplugroup;
 	private Mproduct_classDto tblproductclass;
 	private Mproduct_classDto productclass;
 	private MbundleDto bundleset;
 	private MproductDto productset;
 	private MproductDto productcls;
 	private MproductDto productchk;
 	
	//filterfields
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0),"%");
	/**
	 * ALWAYS_TRUE_FILTER above and ALWAYS_FALSE_FILTER below are markers. The filter builders
	 * recognise them only by reference identity (==) and never publish them as they are: a true
	 * marker becomes a null filter, and a false marker becomes a fresh Like on this property. This
	 * field starts empty. Each product Like builder whose pattern is exactly "%" overwrites it, so
	 * it holds the last such column.
	 */
	private String alwaysFalseFilterProperty = "";
	/**
	 * This is the pattern for the Like that is published when a filter must reject everything. It
	 * is passed through unchanged and is not interpreted here.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * This instance is built once, at construction, with the empty property name, and later
	 * changes to alwaysFalseFilterProperty do not reach it. That is why the publishing setters
	 * build a new Like instead of handing out this object.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	/**
	 * Last published product filter. It is null when the filter is disabled or every column
	 * pattern is "%"; otherwise it is a single Like or an And of several.
	 */
	private Container.Filter productfilter;
	/**
	 * Boxed. setProductfilter unboxes it, so passing null to setProductfilterEnabled throws
	 * NullPointerException.
	 */
	private Boolean productfilterEnabled;
	/**
	 * Last published group filter. It is null when disabled; otherwise it is the negated
	 * comparison on c_set.id.
	 */
	private Container.Filter plugroupfilter;
	private Boolean plugroupfilterEnabled;
	
 
	//filters
		
	public Container.Filter getProductfilter() {
		// Null means no product restriction: either the filter is disabled or no column has a
		// pattern other than "%".
		return productfilter;
	}

	/**
	 * Column sku. The pattern comes from getSkuLike in the Product function library and is fetched
	 * twice, once for the test and once for the Like, so both calls must return the same string. A
	 * null result throws NullPointerException at equals.
	 */
	private Container.Filter setProductfilterLike1() {
		// An exact "%" counts as no condition. The column is recorded for the reject fallback, and
		// the true marker is returned, which setProductfilterAnd5 leaves out of the And.
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getSkuLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "sku";
			return ALWAYS_TRUE_FILTER;
		}
		// The third argument, false, makes the match case-insensitive. For example, pattern "ab%"
		// also accepts a sku starting with "AB".
		return new Like("sku",(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getSkuLike", new Object[0]),false);
	}

	/**
	 * Same scheme as setProductfilterLike1, for column sname with the pattern from getNamLike.
	 */
	private Container.Filter setProductfilterLike2() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getNamLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "sname";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("sname",(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getNamLike", new Object[0]),false);
	}

	/**
	 * Same scheme, for column sbrand with the pattern from getBrdLike.
	 */
	private Container.Filter setProductfilterLike3() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getBrdLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "sbrand";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("sbrand",(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getBrdLike", new Object[0]),false);
	}

	/**
	 * Same scheme, for the dotted property product_class.sname, which addresses sname of the
	 * product's class. The pattern comes from getClsLike.
	 */
	private Container.Filter setProductfilterLike4() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getClsLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "product_class.sname";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("product_class.sname",(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.product.functionlibraries.Product", "getClsLike", new Object[0]),false);
	}

	/**
	 * Combines the four column filters in the order sku, sname, sbrand, product_class.sname. A
	 * false marker from any part ends the build at once and is returned as is; true markers are
	 * dropped. Example: patterns "%", "milk%", "%", "%" give just the sname Like with no And
	 * around it. Two patterns other than "%" give And(first, second).
	 */
	private Container.Filter setProductfilterAnd5() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();

	 	// Each part calls the function library once for its test and once more when the pattern is
	 	// not "%", so building this filter costs between four and eight library calls.
	 	Container.Filter part = setProductfilterLike1();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER){
			filterParts.add(part);
		}
	 	part = setProductfilterLike2();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER){
			filterParts.add(part);
		}
	 	part = setProductfilterLike3();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER){
			filterParts.add(part);
		}
	 	part = setProductfilterLike4();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER){
			filterParts.add(part);
		}
		// All four patterns were "%". The true marker is reported so that the caller publishes no
		// filter at all.
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			// A single condition is returned without an And wrapper.
			return filterParts.get(0);
		}
		// toArray yields Object[]. copyOf with Container.Filter[].class produces the typed array
		// that the varargs constructor of And takes.
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}
	
	/**
	 * Recomputes the product filter from the current library patterns and publishes it as property
	 * productfilter. create must not be null, because it is unboxed. With create false, the
	 * published value is always null, whatever the patterns are.
	 */
	public void setProductfilter(Boolean create) {
		Container.Filter filter = setProductfilterAnd5();
		// The false marker itself is not published. Instead a new Like goes out, on the last
		// recorded "%" column with the reject pattern, so listeners receive an ordinary filter.
		if (create && filter == ALWAYS_FALSE_FILTER) {
	 		log.debug("firePropertyChange(\"productfilter\",{},{}", productfilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
	 		// The assignment sits inside the argument list. Java evaluates the old productfilter
	 		// first, so the event carries the previous value as old and the newly stored one as
	 		// new. Every setter in this class relies on the same evaluation order.
	 		pcs.firePropertyChange("productfilter", productfilter, productfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER){
	 		// A real filter, either one Like or an And, is stored and announced.
	 		log.debug("firePropertyChange(\"productfilter\",{},{}", productfilter, filter);
	 		pcs.firePropertyChange("productfilter", productfilter, productfilter = filter);
		} else {
	 		// The filter is disabled or has no condition at all, so the stored filter becomes null
	 		// and listeners get null as the new value.
	 		log.debug("firePropertyChange(\"productfilter\",{},{}", productfilter, null);
	 		pcs.firePropertyChange("productfilter", productfilter, productfilter = null);
		}
}
	
	public Boolean getProductfilterEnabled() {
		return productfilterEnabled;
	}

	/**
	 * Order matters here. The flag is stored and announced first, then the product filter is
	 * rebuilt from it, so productfilter listeners can already read the new flag. false clears the
	 * filter; true rebuilds it from the current patterns. null throws NullPointerException when
	 * setProductfilter unboxes it.
	 */
	public void setProductfilterEnabled(Boolean productfilterEnabled) {
		log.debug("firePropertyChange(\"productfilterEnabled\",{},{}", this.productfilterEnabled, productfilterEnabled);	
		pcs.firePropertyChange("productfilterEnabled", this.productfilterEnabled, this.productfilterEnabled = productfilterEnabled);
		setProductfilter(productfilterEnabled);
	}
	public Container.Filter getPlugroupfilter() {
		return plugroupfilter;
	}

	/**
	 * Matches plu groups whose c_set.id equals the group set id returned by getGroupSetId in the
	 * Plu function library. The library result is cast to String.
	 */
	private Container.Filter setPlugroupfilterCompare6() {
		return new Compare.Equal("c_set.id",(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.plu.functionlibraries.Plu", "getGroupSetId", new Object[0]));
	}

	/**
	 * Negates the comparison, so the published filter keeps the groups that belong to a different
	 * set. The marker branches swap meaning under negation: an inner false becomes true, and an
	 * inner true becomes false.
	 */
	private Container.Filter setPlugroupfilterNot7() {
		Container.Filter innerFilter = setPlugroupfilterCompare6();
		if (innerFilter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (innerFilter == ALWAYS_TRUE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		return new Not(innerFilter);
	}
	
	/**
	 * Same publishing rules as setProductfilter, for property plugroupfilter. A false marker
	 * becomes a fresh reject Like, a real filter is stored, and anything else, or create false,
	 * stores null. create must not be null.
	 */
	public void setPlugroupfilter(Boolean create) {
		Container.Filter filter = setPlugroupfilterNot7();
		if (create && filter == ALWAYS_FALSE_FILTER) {
	 		log.debug("firePropertyChange(\"plugroupfilter\",{},{}", plugroupfilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
	 		pcs.firePropertyChange("plugroupfilter", plugroupfilter, plugroupfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER){
	 		log.debug("firePropertyChange(\"plugroupfilter\",{},{}", plugroupfilter, filter);
	 		pcs.firePropertyChange("plugroupfilter", plugroupfilter, plugroupfilter = filter);
		} else {
	 		log.debug("firePropertyChange(\"plugroupfilter\",{},{}", plugroupfilter, null);
	 		pcs.firePropertyChange("plugroupfilter", plugroupfilter, plugroupfilter = null);
		}
}
	
	public Boolean getPlugroupfilterEnabled() {
		return plugroupfilterEnabled;
	}

	/**
	 * Stores and announces the flag before rebuilding the group filter. false clears
	 * plugroupfilter; true recomputes it from the current group set id. null throws
	 * NullPointerException when setPlugroupfilter unboxes it.
	 */
	public void setPlugroupfilterEnabled(Boolean plugroupfilterEnabled) {
		log.debug("firePropertyChange(\"plugroupfilterEnabled\",{},{}", this.plugroupfilterEnabled, plugroupfilterEnabled);	
		pcs.firePropertyChange("plugroupfilterEnabled", this.plugroupfilterEnabled, this.plugroupfilterEnabled = plugroupfilterEnabled);
		setPlugroupfilter(plugroupfilterEnabled);
	}

	
	//product
	
	public IDto getProduct(){
		// Typed as IDto so the state machine can handle every slot alike. The value is the
		// MproductDto stored through setProduct, or null.
		return product;
	}
	
	/**
	 * Requires a product to be held. Unlike the field getters below, it has no null check and
	 * throws NullPointerException when the slot is empty.
	 */
	public String getProductId(){
		return product.getId();
	}
	
	/**
	 * The field getters of this slot return a neutral value instead of failing when no product is
	 * held: null for strings and objects, 0 for numbers, false for flags.
	 */
	public String getProductSku() {
		if(product != null) {
			return product.getSku();
		}else {
			return null;
		}
	}
	
	/**
	 * The field setters of this slot drop the value and only write a debug line when no product is
	 * held. Nothing is kept for later.
	 */
	public void setProductSku(String sku) {
		if(product != null) {
			product.setSku(sku);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductProduct_name() {
		if(product != null) {
			return product.getProduct_name();
		}else {
			return null;
		}
	}
	
	public void setProductProduct_name(String product_name) {
		if(product != null) {
			product.setProduct_name(product_name);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductNameForPrint() {
		if(product != null) {
			return product.getNameForPrint();
		}else {
			return null;
		}
	}
	
	public void setProductNameForPrint(String nameForPrint) {
		if(product != null) {
			product.setNameForPrint(nameForPrint);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductBrand_name() {
		if(product != null) {
			return product.getBrand_name();
		}else {
			return null;
		}
	}
	
	public void setProductBrand_name(String brand_name) {
		if(product != null) {
			product.setBrand_name(brand_name);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * Reference setters, unlike the field setters, have no null guard. They need a product in the
	 * slot and an Mproduct_classDto or null as argument; otherwise they throw NullPointerException
	 * or ClassCastException.
	 */
	public void setProductProduct_class(IDto product_class) {
		product.setProduct_class((Mproduct_classDto) product_class);
		
	}
	
		
	/**
	 * An empty slot reads as 0, which cannot be told apart from a held product that really has 0
	 * decimal digits.
	 */
	public int getProductDecimal_digits() {
		if(product != null) {
			return product.getDecimal_digits();
		}else {
			return 0;
		}
	}
	
	public void setProductDecimal_digits(int decimal_digits) {
		if(product != null) {
			product.setDecimal_digits(decimal_digits);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public TypeFWeight getProductF_weight() {
		if(product != null) {
			return product.getF_weight();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductF_weight(TypeFWeight f_weight) {
		if(product != null) {
			product.setF_weight(f_weight);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public int getProductFsk() {
		if(product != null) {
			return product.getFsk();
		}else {
			return 0;
		}
	}
	
	public void setProductFsk(int fsk) {
		if(product != null) {
			product.setFsk(fsk);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public int getProductLast_sale() {
		if(product != null) {
			return product.getLast_sale();
		}else {
			return 0;
		}
	}
	
	public void setProductLast_sale(int last_sale) {
		if(product != null) {
			product.setLast_sale(last_sale);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * An empty slot reads as false, the same as a flag left unset on a held product.
	 */
	public boolean getProductManual_price() {
		if(product != null) {
			return product.getManual_price();
		}else {
			return false;
		}
	}
	
	public void setProductManual_price(boolean manual_price) {
		if(product != null) {
			product.setManual_price(manual_price);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductManual_rebate() {
		if(product != null) {
			return product.getManual_rebate();
		}else {
			return false;
		}
	}
	
	public void setProductManual_rebate(boolean manual_rebate) {
		if(product != null) {
			product.setManual_rebate(manual_rebate);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductNo_manual_amount() {
		if(product != null) {
			return product.getNo_manual_amount();
		}else {
			return false;
		}
	}
	
	public void setProductNo_manual_amount(boolean no_manual_amount) {
		if(product != null) {
			product.setNo_manual_amount(no_manual_amount);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductNo_manual_discount() {
		if(product != null) {
			return product.getNo_manual_discount();
		}else {
			return false;
		}
	}
	
	public void setProductNo_manual_discount(boolean no_manual_discount) {
		if(product != null) {
			product.setNo_manual_discount(no_manual_discount);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductPlu() {
		if(product != null) {
			return product.getPlu();
		}else {
			return null;
		}
	}
	
	public void setProductPlu(String plu) {
		if(product != null) {
			product.setPlu(plu);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductPluLabel() {
		if(product != null) {
			return product.getPluLabel();
		}else {
			return null;
		}
	}
	
	public void setProductPluLabel(String pluLabel) {
		if(product != null) {
			product.setPluLabel(pluLabel);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public String getProductPluImage() {
		if(product != null) {
			return product.getPluImage();
		}else {
			return null;
		}
	}
	
	public void setProductPluImage(String pluImage) {
		if(product != null) {
			product.setPluImage(pluImage);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * An empty slot reads as 0.0.
	 */
	public double getProductSrp() {
		if(product != null) {
			return product.getSrp();
		}else {
			return 0;
		}
	}
	
	public void setProductSrp(double srp) {
		if(product != null) {
			product.setSrp(srp);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public double getProductGrossWeight() {
		if(product != null) {
			return product.getGrossWeight();
		}else {
			return 0;
		}
	}
	
	public void setProductGrossWeight(double grossWeight) {
		if(product != null) {
			product.setGrossWeight(grossWeight);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public double getProductTaxUnit() {
		if(product != null) {
			return product.getTaxUnit();
		}else {
			return 0;
		}
	}
	
	public void setProductTaxUnit(double taxUnit) {
		if(product != null) {
			product.setTaxUnit(taxUnit);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductCheckMandatories() {
		if(product != null) {
			return product.getCheckMandatories();
		}else {
			return false;
		}
	}
	
	public void setProductCheckMandatories(boolean checkMandatories) {
		if(product != null) {
			product.setCheckMandatories(checkMandatories);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductNoMerge() {
		if(product != null) {
			return product.getNoMerge();
		}else {
			return false;
		}
	}
	
	public void setProductNoMerge(boolean noMerge) {
		if(product != null) {
			product.setNoMerge(noMerge);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductNoRebate() {
		if(product != null) {
			return product.getNoRebate();
		}else {
			return false;
		}
	}
	
	public void setProductNoRebate(boolean noRebate) {
		if(product != null) {
			product.setNoRebate(noRebate);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductBlocked() {
		if(product != null) {
			return product.getBlocked();
		}else {
			return false;
		}
	}
	
	public void setProductBlocked(boolean blocked) {
		if(product != null) {
			product.setBlocked(blocked);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductCheckToGo() {
		if(product != null) {
			return product.getCheckToGo();
		}else {
			return false;
		}
	}
	
	public void setProductCheckToGo(boolean checkToGo) {
		if(product != null) {
			product.setCheckToGo(checkToGo);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductExclusive() {
		if(product != null) {
			return product.getExclusive();
		}else {
			return false;
		}
	}
	
	public void setProductExclusive(boolean exclusive) {
		if(product != null) {
			product.setExclusive(exclusive);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductWeighingQty() {
		if(product != null) {
			return product.getWeighingQty();
		}else {
			return false;
		}
	}
	
	public void setProductWeighingQty(boolean weighingQty) {
		if(product != null) {
			product.setWeighingQty(weighingQty);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public boolean getProductWeighingMulti() {
		if(product != null) {
			return product.getWeighingMulti();
		}else {
			return false;
		}
	}
	
	public void setProductWeighingMulti(boolean weighingMulti) {
		if(product != null) {
			product.setWeighingMulti(weighingMulti);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public EpayType getProductEpayType() {
		if(product != null) {
			return product.getEpayType();
		}else {
			return null;
		}
	}
	
	public void setProductEpayType(EpayType epayType) {
		if(product != null) {
			product.setEpayType(epayType);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	public PositionSupplementMode getProductPosSupplementMode() {
		if(product != null) {
			return product.getPosSupplementMode();
		}else {
			return null;
		}
	}
	
	public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if(product != null) {
			product.setPosSupplementMode(posSupplementMode);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * The price lead is itself an MproductDto and the argument is cast, so any other IDto type
	 * throws ClassCastException. A product must be held.
	 */
	public void setProductPricelead(IDto pricelead) {
		product.setPricelead((MproductDto) pricelead);
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductPlupages(IDto plupages) {
		// List edits go straight to the held DTO without a null guard. This class fires no
		// property change for them and persists nothing; updateProduct does that.
		product.addToPlupages((MpluDto) plupages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductPlupages(IDto plupages){
		product.removeFromPlupages((MpluDto) plupages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductEmptypages(IDto emptypages) {
		product.addToEmptypages((MemptyDto) emptypages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductEmptypages(IDto emptypages){
		product.removeFromEmptypages((MemptyDto) emptypages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductBundles(IDto bundles) {
		product.addToBundles((MbundleDto) bundles);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductBundles(IDto bundles){
		product.removeFromBundles((MbundleDto) bundles);
	}
	 
		
	public String getProductDkname() {
		if(product != null) {
			return product.getDkname();
		}else {
			return null;
		}
	}
	
	public void setProductDkname(String dkname) {
		if(product != null) {
			product.setDkname(dkname);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductSname() {
		if(product != null) {
			return product.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductSname(String sname) {
		if(product != null) {
			product.setSname(sname);
		}else {
			log.debug("productService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductSbrand() {
		if(product != null) {
			return product.getSbrand();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductSbrand(String sbrand) {
		if(product != null) {
			product.setSbrand(sbrand);
		}else {
			log.debug("productService is null!");
		}
	}
	
		


	/**
	 * Replaces the product slot and announces it. No state machine event is sent for this slot,
	 * unlike productset and productcls, which hold the same DTO type. Because of the cast, only an
	 * MproductDto or null is accepted.
	 */
	public void setProduct(IDto  product) {
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);	
		// The old value is read before the assignment inside the call, so listeners get the
		// previous product as old.
		pcs.firePropertyChange("product", this.product, this.product = (MproductDto) product);

	}
	
	/**
	 * Writes the DTO through the service registered under "product", then reloads it and stores
	 * the reloaded instance, so the slot and its listeners see the persisted state rather than the
	 * object passed in.
	 */
	public void updateProduct(IDto  product) {
		((IDTOService<MproductDto>) dtoServices.get("product")).update((MproductDto) product);
		// The reload must come after the update, so that it reads what the update wrote.
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
		
	}
	
	/**
	 * Replaces the slot with the instance returned by reload and announces it.
	 */
	public void reloadProduct(IDto  product) {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto) product);
		setProduct(dto);
		
	}
	
	/**
	 * Deletes through the service only. The slot keeps its reference and no property change is
	 * fired, so callers that need the slot emptied must call setProduct(null).
	 */
	public void deleteProduct(IDto  product) {
		((IDTOService<MproductDto>) dtoServices.get("product")).delete((MproductDto) product);
		
		
	}
	
	public IDto getMplu(){
		// Returns the MpluDto held in slot mplu, or null.
		return mplu;
	}
	
	/**
	 * Requires an mplu to be held, because there is no null check here.
	 */
	public String getMpluId(){
		return mplu.getId();
	}
	
			
	/**
	 * The int fields of this slot read 0 when no mplu is held.
	 */
	public int getMpluGrp() {
		if(mplu != null) {
			return mplu.getGrp();
		}else {
			return 0;
		}
	}
	
	/**
	 * The value is dropped with a debug line when no mplu is held.
	 */
	public void setMpluGrp(int grp) {
		if(mplu != null) {
			mplu.setGrp(grp);
		}else {
			log.debug("mpluService is null!");
		}
	}
	
		
	public int getMpluPlu() {
		if(mplu != null) {
			return mplu.getPlu();
		}else {
			return 0;
		}
	}
	
	public void setMpluPlu(int plu) {
		if(mplu != null) {
			mplu.setPlu(plu);
		}else {
			log.debug("mpluService is null!");
		}
	}
	
		
	/**
	 * No null guard. An mplu must be held, and the argument must be an MproductDto or null.
	 */
	public void setMpluProduct(IDto product) {
		mplu.setProduct((MproductDto) product);
	}
	
		
	/**
	 * Same rule, with an MbundleDto or null as argument.
	 */
	public void setMpluBundle(IDto bundle) {
		mplu.setBundle((MbundleDto) bundle);
	}
	
	


	/**
	 * Replaces slot mplu and announces it. No state machine event is sent for this slot.
	 */
	public void setMplu(IDto  mplu) {
		log.debug("firePropertyChange(\"mplu\",{},{}", this.mplu, (MpluDto) mplu);	
		pcs.firePropertyChange("mplu", this.mplu, this.mplu = (MpluDto) mplu);

	}
	
	/**
	 * Updates through the service registered under "mplu", reloads, and stores the reloaded
	 * instance in the slot.
	 */
	public void updateMplu(IDto  mplu) {
		((IDTOService<MpluDto>) dtoServices.get("mplu")).update((MpluDto) mplu);
		MpluDto dto = ((IDTOService<MpluDto>) dtoServices.get("mplu")).reload((MpluDto) mplu);
		setMplu(dto);
		
	}
	
	/**
	 * Stores the reloaded instance in place of the current one and announces it.
	 */
	public void reloadMplu(IDto  mplu) {
		MpluDto dto = ((IDTOService<MpluDto>) dtoServices.get("mplu")).reload((MpluDto) mplu);
		setMplu(dto);
		
	}
	
	/**
	 * Deletes through the service only. The slot still references the DTO afterwards.
	 */
	public void deleteMplu(IDto  mplu) {
		((IDTOService<MpluDto>) dtoServices.get("mplu")).delete((MpluDto) mplu);
		
		
	}
	
	/**
	 * Returns the MemptyDto held in slot mempty, or null.
	 */
	public IDto getMempty(){
		return mempty;
	}
	
	/**
	 * Requires an mempty to be held, because there is no null check here.
	 */
	public String getMemptyId(){
		return mempty.getId();
	}
	
			
	/**
	 * Reads 0 when no mempty is held.
	 */
	public int getMemptyOrdering() {
		if(mempty != null) {
			return mempty.getOrdering();
		}else {
			return 0;
		}
	}
	
	/**
	 * The value is dropped with a debug line when no mempty is held.
	 */
	public void setMemptyOrdering(int ordering) {
		if(mempty != null) {
			mempty.setOrdering(ordering);
		}else {
			log.debug("memptyService is null!");
		}
	}
	
		
	/**
	 * No null guard. An mempty must be held, and the argument must be an MproductDto or null.
	 */
	public void setMemptyProduct(IDto product) {
		mempty.setProduct((MproductDto) product);
	}
	
	


	/**
	 * Replaces slot mempty and announces it without a state machine event.
	 */
	public void setMempty(IDto  mempty) {
		log.debug("firePropertyChange(\"mempty\",{},{}", this.mempty, (MemptyDto) mempty);	
		pcs.firePropertyChange("mempty", this.mempty, this.mempty = (MemptyDto) mempty);

	}
	
	/**
	 * Updates through the "mempty" service, then reloads, so the slot holds the persisted state.
	 */
	public void updateMempty(IDto  mempty) {
		((IDTOService<MemptyDto>) dtoServices.get("mempty")).update((MemptyDto) mempty);
		MemptyDto dto = ((IDTOService<MemptyDto>) dtoServices.get("mempty")).reload((MemptyDto) mempty);
		setMempty(dto);
		
	}
	
	/**
	 * Replaces the slot with the reloaded instance.
	 */
	public void reloadMempty(IDto  mempty) {
		MemptyDto dto = ((IDTOService<MemptyDto>) dtoServices.get("mempty")).reload((MemptyDto) mempty);
		setMempty(dto);
		
	}
	
	/**
	 * Deletes only. The slot reference and listeners are left unchanged.
	 */
	public void deleteMempty(IDto  mempty) {
		((IDTOService<MemptyDto>) dtoServices.get("mempty")).delete((MemptyDto) mempty);
		
		
	}
	
	/**
	 * Returns the PluGroupSetDto held in slot groupsettbl, or null.
	 */
	public IDto getGroupsettbl(){
		return groupsettbl;
	}
	
	/**
	 * Requires groupsettbl to be held, because there is no null check here.
	 */
	public String getGroupsettblId(){
		return groupsettbl.getId();
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getGroupsettblC_name() {
		if(groupsettbl != null) {
			return groupsettbl.getC_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setGroupsettblC_name(String c_name) {
		if(groupsettbl != null) {
			groupsettbl.setC_name(c_name);
		}else {
			log.debug("groupsettblService is null!");
		}
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToGroupsettblGroups(IDto groups) {
		// No null guard. A group set must be held, and the argument must be a PluGroupDto. The
		// list changes on the DTO only and is neither persisted nor announced here.
		groupsettbl.addToGroups((PluGroupDto) groups);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromGroupsettblGroups(IDto groups){
		groupsettbl.removeFromGroups((PluGroupDto) groups);
	}
	 
	


	/**
	 * Selecting a different group set sends onSelection to the state machine before the slot
	 * changes.
	 */
	public void setGroupsettbl(IDto  groupsettbl) {
		// An event is sent only when a state machine is attached and the value really changes.
		// That means the two values are not both null, and either nothing was held or the held DTO
		// is not equal to the new one by its equals. Examples: null to X sends; X to null sends,
		// because X.equals(null) is false; X to a DTO equal to X sends nothing; null to null sends
		// nothing.
		if (this.statemachine != null
				&& (this.groupsettbl != null || groupsettbl != null)
				&& (this.groupsettbl == null || !this.groupsettbl.equals((PluGroupSetDto) groupsettbl))) {
			// processEvent runs before the field is assigned and before the property change. If it
			// handles the event synchronously, a handler that reads getGroupsettbl still sees the
			// previous value.
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"groupsettbl\",{},{}", this.groupsettbl, (PluGroupSetDto) groupsettbl);	
		// The property change is fired whether or not an event was sent.
		pcs.firePropertyChange("groupsettbl", this.groupsettbl, this.groupsettbl = (PluGroupSetDto) groupsettbl);

	}
	
	/**
	 * Updates through the "groupsettbl" service, reloads, and stores through setGroupsettbl, which
	 * sends onSelection if the reloaded DTO is not equal to the one held.
	 */
	public void updateGroupsettbl(IDto  groupsettbl) {
		((IDTOService<PluGroupSetDto>) dtoServices.get("groupsettbl")).update((PluGroupSetDto) groupsettbl);
		PluGroupSetDto dto = ((IDTOService<PluGroupSetDto>) dtoServices.get("groupsettbl")).reload((PluGroupSetDto) groupsettbl);
		setGroupsettbl(dto);
		
	}
	
	/**
	 * Because it stores through setGroupsettbl, a reload can trigger onSelection when the reloaded
	 * DTO is not equal to the held one.
	 */
	public void reloadGroupsettbl(IDto  groupsettbl) {
		PluGroupSetDto dto = ((IDTOService<PluGroupSetDto>) dtoServices.get("groupsettbl")).reload((PluGroupSetDto) groupsettbl);
		setGroupsettbl(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays, and no event or property change is sent.
	 */
	public void deleteGroupsettbl(IDto  groupsettbl) {
		((IDTOService<PluGroupSetDto>) dtoServices.get("groupsettbl")).delete((PluGroupSetDto) groupsettbl);
		
		
	}
	
	/**
	 * Returns the PluGroupSetDto held in slot groupset, which is separate from groupsettbl
	 * although it has the same type.
	 */
	public IDto getGroupset(){
		return groupset;
	}
	
	/**
	 * Requires groupset to be held, because there is no null check here.
	 */
	public String getGroupsetId(){
		return groupset.getId();
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getGroupsetC_name() {
		if(groupset != null) {
			return groupset.getC_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setGroupsetC_name(String c_name) {
		if(groupset != null) {
			groupset.setC_name(c_name);
		}else {
			log.debug("groupsetService is null!");
		}
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToGroupsetGroups(IDto groups) {
		// No null guard. A groupset must be held, and the argument must be a PluGroupDto.
		groupset.addToGroups((PluGroupDto) groups);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromGroupsetGroups(IDto groups){
		groupset.removeFromGroups((PluGroupDto) groups);
	}
	 
	


	/**
	 * Same type as groupsettbl, but announced without any state machine event.
	 */
	public void setGroupset(IDto  groupset) {
		log.debug("firePropertyChange(\"groupset\",{},{}", this.groupset, (PluGroupSetDto) groupset);	
		pcs.firePropertyChange("groupset", this.groupset, this.groupset = (PluGroupSetDto) groupset);

	}
	
	/**
	 * Updates through the "groupset" service, reloads, and stores the reloaded instance.
	 */
	public void updateGroupset(IDto  groupset) {
		((IDTOService<PluGroupSetDto>) dtoServices.get("groupset")).update((PluGroupSetDto) groupset);
		PluGroupSetDto dto = ((IDTOService<PluGroupSetDto>) dtoServices.get("groupset")).reload((PluGroupSetDto) groupset);
		setGroupset(dto);
		
	}
	
	/**
	 * Stores the reloaded instance and announces it. No event is sent.
	 */
	public void reloadGroupset(IDto  groupset) {
		PluGroupSetDto dto = ((IDTOService<PluGroupSetDto>) dtoServices.get("groupset")).reload((PluGroupSetDto) groupset);
		setGroupset(dto);
		
	}
	
	/**
	 * Deletes only. The slot keeps its reference.
	 */
	public void deleteGroupset(IDto  groupset) {
		((IDTOService<PluGroupSetDto>) dtoServices.get("groupset")).delete((PluGroupSetDto) groupset);
		
		
	}
	
	/**
	 * Returns the PluGroupDto held in slot tblplugroup, or null.
	 */
	public IDto getTblplugroup(){
		return tblplugroup;
	}
	
	/**
	 * Requires tblplugroup to be held, because there is no null check here.
	 */
	public String getTblplugroupId(){
		return tblplugroup.getId();
	}
	
	
	/**
	 * Sets the owning group set on the held group. There is no null guard, and the argument must
	 * be a PluGroupSetDto or null.
	 */
	public void setTblplugroupC_set(IDto c_set) {
		tblplugroup.setC_set((PluGroupSetDto) c_set);
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblplugroupC_name() {
		if(tblplugroup != null) {
			return tblplugroup.getC_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblplugroupC_name(String c_name) {
		if(tblplugroup != null) {
			tblplugroup.setC_name(c_name);
		}else {
			log.debug("tblplugroupService is null!");
		}
	}
	
		
	/**
	 * Reads 0 when no group is held.
	 */
	public int getTblplugroupC_ordering() {
		if(tblplugroup != null) {
			return tblplugroup.getC_ordering();
		}else {
			return 0;
		}
	}
	
	/**
	 * The value is dropped with a debug line when no group is held.
	 */
	public void setTblplugroupC_ordering(int c_ordering) {
		if(tblplugroup != null) {
			tblplugroup.setC_ordering(c_ordering);
		}else {
			log.debug("tblplugroupService is null!");
		}
	}
	
		
	public int getTblplugroupGrp() {
		if(tblplugroup != null) {
			return tblplugroup.getGrp();
		}else {
			return 0;
		}
	}
	
	public void setTblplugroupGrp(int grp) {
		if(tblplugroup != null) {
			tblplugroup.setGrp(grp);
		}else {
			log.debug("tblplugroupService is null!");
		}
	}
	
	


	/**
	 * Selection slot. A changed value sends onSelection before the field is updated, under the
	 * same rules as setGroupsettbl.
	 */
	public void setTblplugroup(IDto  tblplugroup) {
		// Same change test as in setGroupsettbl: both values must not be null, and the held group
		// must be missing or unequal to the new one.
		if (this.statemachine != null
				&& (this.tblplugroup != null || tblplugroup != null)
				&& (this.tblplugroup == null || !this.tblplugroup.equals((PluGroupDto) tblplugroup))) {
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"tblplugroup\",{},{}", this.tblplugroup, (PluGroupDto) tblplugroup);	
		pcs.firePropertyChange("tblplugroup", this.tblplugroup, this.tblplugroup = (PluGroupDto) tblplugroup);

	}
	
	/**
	 * Updates through the "tblplugroup" service, then reloads. Storing through setTblplugroup may
	 * send onSelection.
	 */
	public void updateTblplugroup(IDto  tblplugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("tblplugroup")).update((PluGroupDto) tblplugroup);
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("tblplugroup")).reload((PluGroupDto) tblplugroup);
		setTblplugroup(dto);
		
	}
	
	/**
	 * A reload goes through setTblplugroup, so an unequal result sends onSelection.
	 */
	public void reloadTblplugroup(IDto  tblplugroup) {
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("tblplugroup")).reload((PluGroupDto) tblplugroup);
		setTblplugroup(dto);
		
	}
	
	/**
	 * Deletes only. The selection and listeners are left unchanged.
	 */
	public void deleteTblplugroup(IDto  tblplugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("tblplugroup")).delete((PluGroupDto) tblplugroup);
		
		
	}
	
	/**
	 * Returns the PluGroupDto held in slot plugroup, or null.
	 */
	public IDto getPlugroup(){
		return plugroup;
	}
	
	/**
	 * Requires plugroup to be held, because there is no null check here.
	 */
	public String getPlugroupId(){
		return plugroup.getId();
	}
	
	
	/**
	 * No null guard. A plugroup must be held, and the argument must be a PluGroupSetDto or null.
	 */
	public void setPlugroupC_set(IDto c_set) {
		plugroup.setC_set((PluGroupSetDto) c_set);
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getPlugroupC_name() {
		if(plugroup != null) {
			return plugroup.getC_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setPlugroupC_name(String c_name) {
		if(plugroup != null) {
			plugroup.setC_name(c_name);
		}else {
			log.debug("plugroupService is null!");
		}
	}
	
		
	/**
	 * Reads 0 when no plugroup is held.
	 */
	public int getPlugroupC_ordering() {
		if(plugroup != null) {
			return plugroup.getC_ordering();
		}else {
			return 0;
		}
	}
	
	/**
	 * The value is dropped with a debug line when no plugroup is held.
	 */
	public void setPlugroupC_ordering(int c_ordering) {
		if(plugroup != null) {
			plugroup.setC_ordering(c_ordering);
		}else {
			log.debug("plugroupService is null!");
		}
	}
	
		
	public int getPlugroupGrp() {
		if(plugroup != null) {
			return plugroup.getGrp();
		}else {
			return 0;
		}
	}
	
	public void setPlugroupGrp(int grp) {
		if(plugroup != null) {
			plugroup.setGrp(grp);
		}else {
			log.debug("plugroupService is null!");
		}
	}
	
	


	/**
	 * Plain slot. It is announced as a property change but sends no state machine event, unlike
	 * tblplugroup and selplugroup.
	 */
	public void setPlugroup(IDto  plugroup) {
		log.debug("firePropertyChange(\"plugroup\",{},{}", this.plugroup, (PluGroupDto) plugroup);	
		pcs.firePropertyChange("plugroup", this.plugroup, this.plugroup = (PluGroupDto) plugroup);

	}
	
	/**
	 * Updates through the "plugroup" service, reloads, and stores the reloaded instance.
	 */
	public void updatePlugroup(IDto  plugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("plugroup")).update((PluGroupDto) plugroup);
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("plugroup")).reload((PluGroupDto) plugroup);
		setPlugroup(dto);
		
	}
	
	/**
	 * Replaces the slot with the reloaded instance.
	 */
	public void reloadPlugroup(IDto  plugroup) {
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("plugroup")).reload((PluGroupDto) plugroup);
		setPlugroup(dto);
		
	}
	
	/**
	 * Deletes only. The slot keeps its reference.
	 */
	public void deletePlugroup(IDto  plugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("plugroup")).delete((PluGroupDto) plugroup);
		
		
	}
	
	/**
	 * Returns the PluGroupDto held in slot selplugroup, or null.
	 */
	public IDto getSelplugroup(){
		return selplugroup;
	}
	
	/**
	 * Requires selplugroup to be held, because there is no null check here.
	 */
	public String getSelplugroupId(){
		return selplugroup.getId();
	}
	
	
	/**
	 * No null guard. A selplugroup must be held, and the argument must be a PluGroupSetDto or
	 * null.
	 */
	public void setSelplugroupC_set(IDto c_set) {
		selplugroup.setC_set((PluGroupSetDto) c_set);
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getSelplugroupC_name() {
		if(selplugroup != null) {
			return selplugroup.getC_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setSelplugroupC_name(String c_name) {
		if(selplugroup != null) {
			selplugroup.setC_name(c_name);
		}else {
			log.debug("selplugroupService is null!");
		}
	}
	
		
	/**
	 * Reads 0 when no selplugroup is held.
	 */
	public int getSelplugroupC_ordering() {
		if(selplugroup != null) {
			return selplugroup.getC_ordering();
		}else {
			return 0;
		}
	}
	
	public void setSelplugroupC_ordering(int c_ordering) {
		if(selplugroup != null) {
			selplugroup.setC_ordering(c_ordering);
		}else {
			log.debug("selplugroupService is null!");
		}
	}
	
		
	public int getSelplugroupGrp() {
		if(selplugroup != null) {
			return selplugroup.getGrp();
		}else {
			return 0;
		}
	}
	
	public void setSelplugroupGrp(int grp) {
		if(selplugroup != null) {
			selplugroup.setGrp(grp);
		}else {
			log.debug("selplugroupService is null!");
		}
	}
	
	


	/**
	 * Selection slot. A changed value sends onSelection before the field is assigned, so a
	 * synchronous handler still reads the old group.
	 */
	public void setSelplugroup(IDto  selplugroup) {
		// Same change test as in setGroupsettbl. Setting an equal group again sends no event, but
		// it is still announced as a property change.
		if (this.statemachine != null
				&& (this.selplugroup != null || selplugroup != null)
				&& (this.selplugroup == null || !this.selplugroup.equals((PluGroupDto) selplugroup))) {
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"selplugroup\",{},{}", this.selplugroup, (PluGroupDto) selplugroup);	
		pcs.firePropertyChange("selplugroup", this.selplugroup, this.selplugroup = (PluGroupDto) selplugroup);

	}
	
	/**
	 * Updates through the "selplugroup" service, reloads, and stores through setSelplugroup, which
	 * may send onSelection.
	 */
	public void updateSelplugroup(IDto  selplugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("selplugroup")).update((PluGroupDto) selplugroup);
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("selplugroup")).reload((PluGroupDto) selplugroup);
		setSelplugroup(dto);
		
	}
	
	/**
	 * A reload goes through setSelplugroup, so an unequal result sends onSelection.
	 */
	public void reloadSelplugroup(IDto  selplugroup) {
		PluGroupDto dto = ((IDTOService<PluGroupDto>) dtoServices.get("selplugroup")).reload((PluGroupDto) selplugroup);
		setSelplugroup(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays in place.
	 */
	public void deleteSelplugroup(IDto  selplugroup) {
		((IDTOService<PluGroupDto>) dtoServices.get("selplugroup")).delete((PluGroupDto) selplugroup);
		
		
	}
	
	/**
	 * Returns the Mproduct_classDto held in slot tblproductclass, or null.
	 */
	public IDto getTblproductclass(){
		return tblproductclass;
	}
	
	/**
	 * Requires tblproductclass to be held, because there is no null check here.
	 */
	public String getTblproductclassId(){
		return tblproductclass.getId();
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassProduct_subcategory() {
		if(tblproductclass != null) {
			return tblproductclass.getProduct_subcategory();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassProduct_subcategory(String product_subcategory) {
		if(tblproductclass != null) {
			tblproductclass.setProduct_subcategory(product_subcategory);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassProduct_category() {
		if(tblproductclass != null) {
			return tblproductclass.getProduct_category();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassProduct_category(String product_category) {
		if(tblproductclass != null) {
			tblproductclass.setProduct_category(product_category);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassProduct_department() {
		if(tblproductclass != null) {
			return tblproductclass.getProduct_department();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassProduct_department(String product_department) {
		if(tblproductclass != null) {
			tblproductclass.setProduct_department(product_department);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassAbreviation_department() {
		if(tblproductclass != null) {
			return tblproductclass.getAbreviation_department();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassAbreviation_department(String abreviation_department) {
		if(tblproductclass != null) {
			tblproductclass.setAbreviation_department(abreviation_department);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassProduct_family() {
		if(tblproductclass != null) {
			return tblproductclass.getProduct_family();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassProduct_family(String product_family) {
		if(tblproductclass != null) {
			tblproductclass.setProduct_family(product_family);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToTblproductclassProducts(IDto products) {
		// No null guard. A class must be held, and the argument must be an MproductDto. Nothing is
		// persisted or announced here.
		tblproductclass.addToProducts((MproductDto) products);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromTblproductclassProducts(IDto products){
		tblproductclass.removeFromProducts((MproductDto) products);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassPluLabel() {
		if(tblproductclass != null) {
			return tblproductclass.getPluLabel();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassPluLabel(String pluLabel) {
		if(tblproductclass != null) {
			tblproductclass.setPluLabel(pluLabel);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * Reads 0 when no class is held.
	 */
	public int getTblproductclassOrdering() {
		if(tblproductclass != null) {
			return tblproductclass.getOrdering();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassOrdering(int ordering) {
		if(tblproductclass != null) {
			tblproductclass.setOrdering(ordering);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	public int getTblproductclassPlu() {
		if(tblproductclass != null) {
			return tblproductclass.getPlu();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassPlu(int plu) {
		if(tblproductclass != null) {
			tblproductclass.setPlu(plu);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getTblproductclassSname() {
		if(tblproductclass != null) {
			return tblproductclass.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setTblproductclassSname(String sname) {
		if(tblproductclass != null) {
			tblproductclass.setSname(sname);
		}else {
			log.debug("tblproductclassService is null!");
		}
	}
	
		


	/**
	 * Selection slot for a product class. A changed value sends onSelection before the field is
	 * assigned.
	 */
	public void setTblproductclass(IDto  tblproductclass) {
		// Same change test as in setGroupsettbl, using the equals of Mproduct_classDto.
		if (this.statemachine != null
				&& (this.tblproductclass != null || tblproductclass != null)
				&& (this.tblproductclass == null || !this.tblproductclass.equals((Mproduct_classDto) tblproductclass))) {
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"tblproductclass\",{},{}", this.tblproductclass, (Mproduct_classDto) tblproductclass);	
		pcs.firePropertyChange("tblproductclass", this.tblproductclass, this.tblproductclass = (Mproduct_classDto) tblproductclass);

	}
	
	/**
	 * Updates through the "tblproductclass" service, reloads, and stores through
	 * setTblproductclass, which may send onSelection.
	 */
	public void updateTblproductclass(IDto  tblproductclass) {
		((IDTOService<Mproduct_classDto>) dtoServices.get("tblproductclass")).update((Mproduct_classDto) tblproductclass);
		Mproduct_classDto dto = ((IDTOService<Mproduct_classDto>) dtoServices.get("tblproductclass")).reload((Mproduct_classDto) tblproductclass);
		setTblproductclass(dto);
		
	}
	
	/**
	 * A reload goes through setTblproductclass, so an unequal result sends onSelection.
	 */
	public void reloadTblproductclass(IDto  tblproductclass) {
		Mproduct_classDto dto = ((IDTOService<Mproduct_classDto>) dtoServices.get("tblproductclass")).reload((Mproduct_classDto) tblproductclass);
		setTblproductclass(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays in place.
	 */
	public void deleteTblproductclass(IDto  tblproductclass) {
		((IDTOService<Mproduct_classDto>) dtoServices.get("tblproductclass")).delete((Mproduct_classDto) tblproductclass);
		
		
	}
	
	/**
	 * Returns the Mproduct_classDto held in slot productclass, or null.
	 */
	public IDto getProductclass(){
		return productclass;
	}
	
	/**
	 * Requires productclass to be held, because there is no null check here.
	 */
	public String getProductclassId(){
		return productclass.getId();
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassProduct_subcategory() {
		if(productclass != null) {
			return productclass.getProduct_subcategory();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassProduct_subcategory(String product_subcategory) {
		if(productclass != null) {
			productclass.setProduct_subcategory(product_subcategory);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassProduct_category() {
		if(productclass != null) {
			return productclass.getProduct_category();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassProduct_category(String product_category) {
		if(productclass != null) {
			productclass.setProduct_category(product_category);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassProduct_department() {
		if(productclass != null) {
			return productclass.getProduct_department();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassProduct_department(String product_department) {
		if(productclass != null) {
			productclass.setProduct_department(product_department);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassAbreviation_department() {
		if(productclass != null) {
			return productclass.getAbreviation_department();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassAbreviation_department(String abreviation_department) {
		if(productclass != null) {
			productclass.setAbreviation_department(abreviation_department);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassProduct_family() {
		if(productclass != null) {
			return productclass.getProduct_family();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassProduct_family(String product_family) {
		if(productclass != null) {
			productclass.setProduct_family(product_family);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductclassProducts(IDto products) {
		// No null guard. A productclass must be held, and the argument must be an MproductDto.
		productclass.addToProducts((MproductDto) products);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductclassProducts(IDto products){
		productclass.removeFromProducts((MproductDto) products);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassPluLabel() {
		if(productclass != null) {
			return productclass.getPluLabel();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassPluLabel(String pluLabel) {
		if(productclass != null) {
			productclass.setPluLabel(pluLabel);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * Reads 0 when no productclass is held.
	 */
	public int getProductclassOrdering() {
		if(productclass != null) {
			return productclass.getOrdering();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassOrdering(int ordering) {
		if(productclass != null) {
			productclass.setOrdering(ordering);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	public int getProductclassPlu() {
		if(productclass != null) {
			return productclass.getPlu();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassPlu(int plu) {
		if(productclass != null) {
			productclass.setPlu(plu);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclassSname() {
		if(productclass != null) {
			return productclass.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclassSname(String sname) {
		if(productclass != null) {
			productclass.setSname(sname);
		}else {
			log.debug("productclassService is null!");
		}
	}
	
		


	/**
	 * Plain slot. It is announced without any state machine event, unlike tblproductclass.
	 */
	public void setProductclass(IDto  productclass) {
		log.debug("firePropertyChange(\"productclass\",{},{}", this.productclass, (Mproduct_classDto) productclass);	
		pcs.firePropertyChange("productclass", this.productclass, this.productclass = (Mproduct_classDto) productclass);

	}
	
	/**
	 * Updates through the "productclass" service, reloads, and stores the reloaded instance.
	 */
	public void updateProductclass(IDto  productclass) {
		((IDTOService<Mproduct_classDto>) dtoServices.get("productclass")).update((Mproduct_classDto) productclass);
		Mproduct_classDto dto = ((IDTOService<Mproduct_classDto>) dtoServices.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
		
	}
	
	/**
	 * Replaces the slot with the reloaded instance.
	 */
	public void reloadProductclass(IDto  productclass) {
		Mproduct_classDto dto = ((IDTOService<Mproduct_classDto>) dtoServices.get("productclass")).reload((Mproduct_classDto) productclass);
		setProductclass(dto);
		
	}
	
	/**
	 * Deletes only. The slot keeps its reference.
	 */
	public void deleteProductclass(IDto  productclass) {
		((IDTOService<Mproduct_classDto>) dtoServices.get("productclass")).delete((Mproduct_classDto) productclass);
		
		
	}
	
	/**
	 * Returns the MbundleDto held in slot bundleset, or null.
	 */
	public IDto getBundleset(){
		return bundleset;
	}
	
	/**
	 * Requires bundleset to be held, because there is no null check here.
	 */
	public String getBundlesetId(){
		return bundleset.getId();
	}
	
	


	/**
	 * No null guard. A bundle must be held, and the argument must be an MproductDto or null.
	 */
	public void setBundlesetProduct(IDto product) {
		bundleset.setProduct((MproductDto) product);
	}
	
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getBundlesetName() {
		if(bundleset != null) {
			return bundleset.getName();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetName(String name) {
		if(bundleset != null) {
			bundleset.setName(name);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * Reads 0.0 when no bundle is held.
	 */
	public double getBundlesetContent() {
		if(bundleset != null) {
			return bundleset.getContent();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetContent(double content) {
		if(bundleset != null) {
			bundleset.setContent(content);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	public double getBundlesetGrossWeight() {
		if(bundleset != null) {
			return bundleset.getGrossWeight();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetGrossWeight(double grossWeight) {
		if(bundleset != null) {
			bundleset.setGrossWeight(grossWeight);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * For bundles, the price lead is another MbundleDto, not a product. There is no null guard.
	 */
	public void setBundlesetPricelead(IDto pricelead) {
		bundleset.setPricelead((MbundleDto) pricelead);
	}
	
		
	public double getBundlesetTaxUnit() {
		if(bundleset != null) {
			return bundleset.getTaxUnit();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetTaxUnit(double taxUnit) {
		if(bundleset != null) {
			bundleset.setTaxUnit(taxUnit);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	public boolean getBundlesetUserFlag() {
		if(bundleset != null) {
			return bundleset.getUserFlag();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetUserFlag(boolean userFlag) {
		if(bundleset != null) {
			bundleset.setUserFlag(userFlag);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToBundlesetPlupages(IDto plupages) {
		bundleset.addToPlupages((MpluDto) plupages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromBundlesetPlupages(IDto plupages){
		bundleset.removeFromPlupages((MpluDto) plupages);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getBundlesetDkname() {
		if(bundleset != null) {
			return bundleset.getDkname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetDkname(String dkname) {
		if(bundleset != null) {
			bundleset.setDkname(dkname);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getBundlesetUnit() {
		if(bundleset != null) {
			return bundleset.getUnit();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetUnit(String unit) {
		if(bundleset != null) {
			bundleset.setUnit(unit);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getBundlesetBase() {
		if(bundleset != null) {
			return bundleset.getBase();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setBundlesetBase(String base) {
		if(bundleset != null) {
			bundleset.setBase(base);
		}else {
			log.debug("bundlesetService is null!");
		}
	}
	
		
	/**
	 * The constituent is also an MbundleDto. A bundle must be held.
	 */
	public void setBundlesetConstituent(IDto constituent) {
		bundleset.setConstituent((MbundleDto) constituent);
	}
	
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToBundlesetContainers(IDto containers) {
		// The containers list takes MbundleDto entries. There is no null guard, and the change is
		// neither persisted nor announced here.
		bundleset.addToContainers((MbundleDto) containers);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromBundlesetContainers(IDto containers){
		bundleset.removeFromContainers((MbundleDto) containers);
	}
	 
		


	/**
	 * Selection slot for a bundle. Unlike the group and class slots, a change here sends
	 * onBundleSelection.
	 */
	public void setBundleset(IDto  bundleset) {
		// Same change test as in setGroupsettbl, using the equals of MbundleDto.
		if (this.statemachine != null
				&& (this.bundleset != null || bundleset != null)
				&& (this.bundleset == null || !this.bundleset.equals((MbundleDto) bundleset))) {
			// Runs before the field is assigned, so a synchronous handler still sees the previous
			// bundle.
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onBundleSelection"));
		}
		log.debug("firePropertyChange(\"bundleset\",{},{}", this.bundleset, (MbundleDto) bundleset);	
		pcs.firePropertyChange("bundleset", this.bundleset, this.bundleset = (MbundleDto) bundleset);

	}
	
	/**
	 * Updates through the "bundleset" service, reloads, and stores through setBundleset, which may
	 * send onBundleSelection.
	 */
	public void updateBundleset(IDto  bundleset) {
		((IDTOService<MbundleDto>) dtoServices.get("bundleset")).update((MbundleDto) bundleset);
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundleset")).reload((MbundleDto) bundleset);
		setBundleset(dto);
		
	}
	
	/**
	 * A reload goes through setBundleset, so an unequal result sends onBundleSelection.
	 */
	public void reloadBundleset(IDto  bundleset) {
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundleset")).reload((MbundleDto) bundleset);
		setBundleset(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays in place.
	 */
	public void deleteBundleset(IDto  bundleset) {
		((IDTOService<MbundleDto>) dtoServices.get("bundleset")).delete((MbundleDto) bundleset);
		
		
	}
	
	/**
	 * Returns the MproductDto held in slot productset, or null.
	 */
	public IDto getProductset(){
		return productset;
	}
	
	/**
	 * Requires productset to be held, because there is no null check here.
	 */
	public String getProductsetId(){
		return productset.getId();
	}
	
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetSku() {
		if(productset != null) {
			return productset.getSku();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetSku(String sku) {
		if(productset != null) {
			productset.setSku(sku);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetProduct_name() {
		if(productset != null) {
			return productset.getProduct_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetProduct_name(String product_name) {
		if(productset != null) {
			productset.setProduct_name(product_name);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetNameForPrint() {
		if(productset != null) {
			return productset.getNameForPrint();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetNameForPrint(String nameForPrint) {
		if(productset != null) {
			productset.setNameForPrint(nameForPrint);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetBrand_name() {
		if(productset != null) {
			return productset.getBrand_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetBrand_name(String brand_name) {
		if(productset != null) {
			productset.setBrand_name(brand_name);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * No null guard. A productset must be held, and the argument must be an Mproduct_classDto or
	 * null.
	 */
	public void setProductsetProduct_class(IDto product_class) {
		productset.setProduct_class((Mproduct_classDto) product_class);
	}
	
		
	public int getProductsetDecimal_digits() {
		if(productset != null) {
			return productset.getDecimal_digits();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetDecimal_digits(int decimal_digits) {
		if(productset != null) {
			productset.setDecimal_digits(decimal_digits);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public TypeFWeight getProductsetF_weight() {
		if(productset != null) {
			return productset.getF_weight();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetF_weight(TypeFWeight f_weight) {
		if(productset != null) {
			productset.setF_weight(f_weight);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public int getProductsetFsk() {
		if(productset != null) {
			return productset.getFsk();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetFsk(int fsk) {
		if(productset != null) {
			productset.setFsk(fsk);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public int getProductsetLast_sale() {
		if(productset != null) {
			return productset.getLast_sale();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetLast_sale(int last_sale) {
		if(productset != null) {
			productset.setLast_sale(last_sale);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetManual_price() {
		if(productset != null) {
			return productset.getManual_price();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetManual_price(boolean manual_price) {
		if(productset != null) {
			productset.setManual_price(manual_price);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetManual_rebate() {
		if(productset != null) {
			return productset.getManual_rebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetManual_rebate(boolean manual_rebate) {
		if(productset != null) {
			productset.setManual_rebate(manual_rebate);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetNo_manual_amount() {
		if(productset != null) {
			return productset.getNo_manual_amount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetNo_manual_amount(boolean no_manual_amount) {
		if(productset != null) {
			productset.setNo_manual_amount(no_manual_amount);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetNo_manual_discount() {
		if(productset != null) {
			return productset.getNo_manual_discount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetNo_manual_discount(boolean no_manual_discount) {
		if(productset != null) {
			productset.setNo_manual_discount(no_manual_discount);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetPlu() {
		if(productset != null) {
			return productset.getPlu();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetPlu(String plu) {
		if(productset != null) {
			productset.setPlu(plu);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetPluLabel() {
		if(productset != null) {
			return productset.getPluLabel();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetPluLabel(String pluLabel) {
		if(productset != null) {
			productset.setPluLabel(pluLabel);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetPluImage() {
		if(productset != null) {
			return productset.getPluImage();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetPluImage(String pluImage) {
		if(productset != null) {
			productset.setPluImage(pluImage);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public double getProductsetSrp() {
		if(productset != null) {
			return productset.getSrp();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetSrp(double srp) {
		if(productset != null) {
			productset.setSrp(srp);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public double getProductsetGrossWeight() {
		if(productset != null) {
			return productset.getGrossWeight();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetGrossWeight(double grossWeight) {
		if(productset != null) {
			productset.setGrossWeight(grossWeight);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public double getProductsetTaxUnit() {
		if(productset != null) {
			return productset.getTaxUnit();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetTaxUnit(double taxUnit) {
		if(productset != null) {
			productset.setTaxUnit(taxUnit);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetCheckMandatories() {
		if(productset != null) {
			return productset.getCheckMandatories();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetCheckMandatories(boolean checkMandatories) {
		if(productset != null) {
			productset.setCheckMandatories(checkMandatories);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetNoMerge() {
		if(productset != null) {
			return productset.getNoMerge();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetNoMerge(boolean noMerge) {
		if(productset != null) {
			productset.setNoMerge(noMerge);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetNoRebate() {
		if(productset != null) {
			return productset.getNoRebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetNoRebate(boolean noRebate) {
		if(productset != null) {
			productset.setNoRebate(noRebate);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetBlocked() {
		if(productset != null) {
			return productset.getBlocked();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetBlocked(boolean blocked) {
		if(productset != null) {
			productset.setBlocked(blocked);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetCheckToGo() {
		if(productset != null) {
			return productset.getCheckToGo();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetCheckToGo(boolean checkToGo) {
		if(productset != null) {
			productset.setCheckToGo(checkToGo);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetExclusive() {
		if(productset != null) {
			return productset.getExclusive();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetExclusive(boolean exclusive) {
		if(productset != null) {
			productset.setExclusive(exclusive);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetWeighingQty() {
		if(productset != null) {
			return productset.getWeighingQty();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetWeighingQty(boolean weighingQty) {
		if(productset != null) {
			productset.setWeighingQty(weighingQty);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	public boolean getProductsetWeighingMulti() {
		if(productset != null) {
			return productset.getWeighingMulti();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetWeighingMulti(boolean weighingMulti) {
		if(productset != null) {
			productset.setWeighingMulti(weighingMulti);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public EpayType getProductsetEpayType() {
		if(productset != null) {
			return productset.getEpayType();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetEpayType(EpayType epayType) {
		if(productset != null) {
			productset.setEpayType(epayType);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public PositionSupplementMode getProductsetPosSupplementMode() {
		if(productset != null) {
			return productset.getPosSupplementMode();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if(productset != null) {
			productset.setPosSupplementMode(posSupplementMode);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * No null guard. The argument is cast to MproductDto.
	 */
	public void setProductsetPricelead(IDto pricelead) {
		productset.setPricelead((MproductDto) pricelead);
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductsetPlupages(IDto plupages) {
		// The list changes on the held DTO only. There is no null guard and no property change.
		productset.addToPlupages((MpluDto) plupages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductsetPlupages(IDto plupages){
		productset.removeFromPlupages((MpluDto) plupages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductsetEmptypages(IDto emptypages) {
		productset.addToEmptypages((MemptyDto) emptypages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductsetEmptypages(IDto emptypages){
		productset.removeFromEmptypages((MemptyDto) emptypages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductsetBundles(IDto bundles) {
		productset.addToBundles((MbundleDto) bundles);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductsetBundles(IDto bundles){
		productset.removeFromBundles((MbundleDto) bundles);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetDkname() {
		if(productset != null) {
			return productset.getDkname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetDkname(String dkname) {
		if(productset != null) {
			productset.setDkname(dkname);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetSname() {
		if(productset != null) {
			return productset.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetSname(String sname) {
		if(productset != null) {
			productset.setSname(sname);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductsetSbrand() {
		if(productset != null) {
			return productset.getSbrand();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductsetSbrand(String sbrand) {
		if(productset != null) {
			productset.setSbrand(sbrand);
		}else {
			log.debug("productsetService is null!");
		}
	}
	
		


	/**
	 * Selection slot for a product. A change sends onProductSelection before the field is
	 * assigned. The product and productchk slots hold the same type but send nothing.
	 */
	public void setProductset(IDto  productset) {
		// Same change test as in setGroupsettbl, using the equals of MproductDto.
		if (this.statemachine != null
				&& (this.productset != null || productset != null)
				&& (this.productset == null || !this.productset.equals((MproductDto) productset))) {
			// Runs before the field is assigned, so a synchronous handler still sees the previous
			// product.
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onProductSelection"));
		}
		log.debug("firePropertyChange(\"productset\",{},{}", this.productset, (MproductDto) productset);	
		pcs.firePropertyChange("productset", this.productset, this.productset = (MproductDto) productset);

	}
	
	/**
	 * Updates through the "productset" service, reloads, and stores through setProductset, which
	 * may send onProductSelection.
	 */
	public void updateProductset(IDto  productset) {
		((IDTOService<MproductDto>) dtoServices.get("productset")).update((MproductDto) productset);
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productset")).reload((MproductDto) productset);
		setProductset(dto);
		
	}
	
	/**
	 * A reload goes through setProductset, so an unequal result sends onProductSelection.
	 */
	public void reloadProductset(IDto  productset) {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productset")).reload((MproductDto) productset);
		setProductset(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays in place.
	 */
	public void deleteProductset(IDto  productset) {
		((IDTOService<MproductDto>) dtoServices.get("productset")).delete((MproductDto) productset);
		
		
	}
	
	/**
	 * Returns the MproductDto held in slot productcls, or null.
	 */
	public IDto getProductcls(){
		return productcls;
	}
	
	/**
	 * Requires productcls to be held, because there is no null check here.
	 */
	public String getProductclsId(){
		return productcls.getId();
	}
	
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsSku() {
		if(productcls != null) {
			return productcls.getSku();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsSku(String sku) {
		if(productcls != null) {
			productcls.setSku(sku);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsProduct_name() {
		if(productcls != null) {
			return productcls.getProduct_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsProduct_name(String product_name) {
		if(productcls != null) {
			productcls.setProduct_name(product_name);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsNameForPrint() {
		if(productcls != null) {
			return productcls.getNameForPrint();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsNameForPrint(String nameForPrint) {
		if(productcls != null) {
			productcls.setNameForPrint(nameForPrint);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsBrand_name() {
		if(productcls != null) {
			return productcls.getBrand_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsBrand_name(String brand_name) {
		if(productcls != null) {
			productcls.setBrand_name(brand_name);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * No null guard. A productcls must be held, and the argument must be an Mproduct_classDto or
	 * null.
	 */
	public void setProductclsProduct_class(IDto product_class) {
		productcls.setProduct_class((Mproduct_classDto) product_class);
	}
	
		
	public int getProductclsDecimal_digits() {
		if(productcls != null) {
			return productcls.getDecimal_digits();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsDecimal_digits(int decimal_digits) {
		if(productcls != null) {
			productcls.setDecimal_digits(decimal_digits);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public TypeFWeight getProductclsF_weight() {
		if(productcls != null) {
			return productcls.getF_weight();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsF_weight(TypeFWeight f_weight) {
		if(productcls != null) {
			productcls.setF_weight(f_weight);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public int getProductclsFsk() {
		if(productcls != null) {
			return productcls.getFsk();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsFsk(int fsk) {
		if(productcls != null) {
			productcls.setFsk(fsk);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public int getProductclsLast_sale() {
		if(productcls != null) {
			return productcls.getLast_sale();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsLast_sale(int last_sale) {
		if(productcls != null) {
			productcls.setLast_sale(last_sale);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsManual_price() {
		if(productcls != null) {
			return productcls.getManual_price();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsManual_price(boolean manual_price) {
		if(productcls != null) {
			productcls.setManual_price(manual_price);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsManual_rebate() {
		if(productcls != null) {
			return productcls.getManual_rebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsManual_rebate(boolean manual_rebate) {
		if(productcls != null) {
			productcls.setManual_rebate(manual_rebate);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsNo_manual_amount() {
		if(productcls != null) {
			return productcls.getNo_manual_amount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsNo_manual_amount(boolean no_manual_amount) {
		if(productcls != null) {
			productcls.setNo_manual_amount(no_manual_amount);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsNo_manual_discount() {
		if(productcls != null) {
			return productcls.getNo_manual_discount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsNo_manual_discount(boolean no_manual_discount) {
		if(productcls != null) {
			productcls.setNo_manual_discount(no_manual_discount);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsPlu() {
		if(productcls != null) {
			return productcls.getPlu();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsPlu(String plu) {
		if(productcls != null) {
			productcls.setPlu(plu);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsPluLabel() {
		if(productcls != null) {
			return productcls.getPluLabel();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsPluLabel(String pluLabel) {
		if(productcls != null) {
			productcls.setPluLabel(pluLabel);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsPluImage() {
		if(productcls != null) {
			return productcls.getPluImage();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsPluImage(String pluImage) {
		if(productcls != null) {
			productcls.setPluImage(pluImage);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public double getProductclsSrp() {
		if(productcls != null) {
			return productcls.getSrp();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsSrp(double srp) {
		if(productcls != null) {
			productcls.setSrp(srp);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public double getProductclsGrossWeight() {
		if(productcls != null) {
			return productcls.getGrossWeight();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsGrossWeight(double grossWeight) {
		if(productcls != null) {
			productcls.setGrossWeight(grossWeight);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public double getProductclsTaxUnit() {
		if(productcls != null) {
			return productcls.getTaxUnit();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsTaxUnit(double taxUnit) {
		if(productcls != null) {
			productcls.setTaxUnit(taxUnit);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsCheckMandatories() {
		if(productcls != null) {
			return productcls.getCheckMandatories();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsCheckMandatories(boolean checkMandatories) {
		if(productcls != null) {
			productcls.setCheckMandatories(checkMandatories);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsNoMerge() {
		if(productcls != null) {
			return productcls.getNoMerge();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsNoMerge(boolean noMerge) {
		if(productcls != null) {
			productcls.setNoMerge(noMerge);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsNoRebate() {
		if(productcls != null) {
			return productcls.getNoRebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsNoRebate(boolean noRebate) {
		if(productcls != null) {
			productcls.setNoRebate(noRebate);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsBlocked() {
		if(productcls != null) {
			return productcls.getBlocked();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsBlocked(boolean blocked) {
		if(productcls != null) {
			productcls.setBlocked(blocked);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsCheckToGo() {
		if(productcls != null) {
			return productcls.getCheckToGo();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsCheckToGo(boolean checkToGo) {
		if(productcls != null) {
			productcls.setCheckToGo(checkToGo);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsExclusive() {
		if(productcls != null) {
			return productcls.getExclusive();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsExclusive(boolean exclusive) {
		if(productcls != null) {
			productcls.setExclusive(exclusive);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsWeighingQty() {
		if(productcls != null) {
			return productcls.getWeighingQty();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsWeighingQty(boolean weighingQty) {
		if(productcls != null) {
			productcls.setWeighingQty(weighingQty);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	public boolean getProductclsWeighingMulti() {
		if(productcls != null) {
			return productcls.getWeighingMulti();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsWeighingMulti(boolean weighingMulti) {
		if(productcls != null) {
			productcls.setWeighingMulti(weighingMulti);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public EpayType getProductclsEpayType() {
		if(productcls != null) {
			return productcls.getEpayType();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsEpayType(EpayType epayType) {
		if(productcls != null) {
			productcls.setEpayType(epayType);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public PositionSupplementMode getProductclsPosSupplementMode() {
		if(productcls != null) {
			return productcls.getPosSupplementMode();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if(productcls != null) {
			productcls.setPosSupplementMode(posSupplementMode);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * No null guard. The argument is cast to MproductDto.
	 */
	public void setProductclsPricelead(IDto pricelead) {
		productcls.setPricelead((MproductDto) pricelead);
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductclsPlupages(IDto plupages) {
		productcls.addToPlupages((MpluDto) plupages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductclsPlupages(IDto plupages){
		productcls.removeFromPlupages((MpluDto) plupages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductclsEmptypages(IDto emptypages) {
		productcls.addToEmptypages((MemptyDto) emptypages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductclsEmptypages(IDto emptypages){
		productcls.removeFromEmptypages((MemptyDto) emptypages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductclsBundles(IDto bundles) {
		productcls.addToBundles((MbundleDto) bundles);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductclsBundles(IDto bundles){
		productcls.removeFromBundles((MbundleDto) bundles);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsDkname() {
		if(productcls != null) {
			return productcls.getDkname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsDkname(String dkname) {
		if(productcls != null) {
			productcls.setDkname(dkname);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsSname() {
		if(productcls != null) {
			return productcls.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsSname(String sname) {
		if(productcls != null) {
			productcls.setSname(sname);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductclsSbrand() {
		if(productcls != null) {
			return productcls.getSbrand();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductclsSbrand(String sbrand) {
		if(productcls != null) {
			productcls.setSbrand(sbrand);
		}else {
			log.debug("productclsService is null!");
		}
	}
	
		


	/**
	 * Selection slot for a product chosen by class. A change sends onClsProdSelection, which is
	 * distinct from the event of productset.
	 */
	public void setProductcls(IDto  productcls) {
		// Same change test as in setGroupsettbl, using the equals of MproductDto.
		if (this.statemachine != null
				&& (this.productcls != null || productcls != null)
				&& (this.productcls == null || !this.productcls.equals((MproductDto) productcls))) {
			// Runs before the field is assigned, so a synchronous handler still sees the previous
			// product.
			this.statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onClsProdSelection"));
		}
		log.debug("firePropertyChange(\"productcls\",{},{}", this.productcls, (MproductDto) productcls);	
		pcs.firePropertyChange("productcls", this.productcls, this.productcls = (MproductDto) productcls);

	}
	
	/**
	 * Updates through the "productcls" service, reloads, and stores through setProductcls, which
	 * may send onClsProdSelection.
	 */
	public void updateProductcls(IDto  productcls) {
		((IDTOService<MproductDto>) dtoServices.get("productcls")).update((MproductDto) productcls);
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productcls")).reload((MproductDto) productcls);
		setProductcls(dto);
		
	}
	
	/**
	 * A reload goes through setProductcls, so an unequal result sends onClsProdSelection.
	 */
	public void reloadProductcls(IDto  productcls) {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productcls")).reload((MproductDto) productcls);
		setProductcls(dto);
		
	}
	
	/**
	 * Deletes only. The selection stays in place.
	 */
	public void deleteProductcls(IDto  productcls) {
		((IDTOService<MproductDto>) dtoServices.get("productcls")).delete((MproductDto) productcls);
		
		
	}
	
	/**
	 * Returns the MproductDto held in slot productchk, or null.
	 */
	public IDto getProductchk(){
		return productchk;
	}
	
	/**
	 * Requires productchk to be held, because there is no null check here.
	 */
	public String getProductchkId(){
		return productchk.getId();
	}
	
			
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkSku() {
		if(productchk != null) {
			return productchk.getSku();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkSku(String sku) {
		if(productchk != null) {
			productchk.setSku(sku);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkProduct_name() {
		if(productchk != null) {
			return productchk.getProduct_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkProduct_name(String product_name) {
		if(productchk != null) {
			productchk.setProduct_name(product_name);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkNameForPrint() {
		if(productchk != null) {
			return productchk.getNameForPrint();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkNameForPrint(String nameForPrint) {
		if(productchk != null) {
			productchk.setNameForPrint(nameForPrint);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkBrand_name() {
		if(productchk != null) {
			return productchk.getBrand_name();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkBrand_name(String brand_name) {
		if(productchk != null) {
			productchk.setBrand_name(brand_name);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * No null guard. A productchk must be held, and the argument must be an Mproduct_classDto or
	 * null.
	 */
	public void setProductchkProduct_class(IDto product_class) {
		productchk.setProduct_class((Mproduct_classDto) product_class);
	}
	
		
	public int getProductchkDecimal_digits() {
		if(productchk != null) {
			return productchk.getDecimal_digits();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkDecimal_digits(int decimal_digits) {
		if(productchk != null) {
			productchk.setDecimal_digits(decimal_digits);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public TypeFWeight getProductchkF_weight() {
		if(productchk != null) {
			return productchk.getF_weight();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkF_weight(TypeFWeight f_weight) {
		if(productchk != null) {
			productchk.setF_weight(f_weight);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public int getProductchkFsk() {
		if(productchk != null) {
			return productchk.getFsk();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkFsk(int fsk) {
		if(productchk != null) {
			productchk.setFsk(fsk);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public int getProductchkLast_sale() {
		if(productchk != null) {
			return productchk.getLast_sale();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkLast_sale(int last_sale) {
		if(productchk != null) {
			productchk.setLast_sale(last_sale);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkManual_price() {
		if(productchk != null) {
			return productchk.getManual_price();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkManual_price(boolean manual_price) {
		if(productchk != null) {
			productchk.setManual_price(manual_price);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkManual_rebate() {
		if(productchk != null) {
			return productchk.getManual_rebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkManual_rebate(boolean manual_rebate) {
		if(productchk != null) {
			productchk.setManual_rebate(manual_rebate);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkNo_manual_amount() {
		if(productchk != null) {
			return productchk.getNo_manual_amount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkNo_manual_amount(boolean no_manual_amount) {
		if(productchk != null) {
			productchk.setNo_manual_amount(no_manual_amount);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkNo_manual_discount() {
		if(productchk != null) {
			return productchk.getNo_manual_discount();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkNo_manual_discount(boolean no_manual_discount) {
		if(productchk != null) {
			productchk.setNo_manual_discount(no_manual_discount);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkPlu() {
		if(productchk != null) {
			return productchk.getPlu();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkPlu(String plu) {
		if(productchk != null) {
			productchk.setPlu(plu);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkPluLabel() {
		if(productchk != null) {
			return productchk.getPluLabel();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkPluLabel(String pluLabel) {
		if(productchk != null) {
			productchk.setPluLabel(pluLabel);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkPluImage() {
		if(productchk != null) {
			return productchk.getPluImage();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkPluImage(String pluImage) {
		if(productchk != null) {
			productchk.setPluImage(pluImage);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public double getProductchkSrp() {
		if(productchk != null) {
			return productchk.getSrp();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkSrp(double srp) {
		if(productchk != null) {
			productchk.setSrp(srp);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public double getProductchkGrossWeight() {
		if(productchk != null) {
			return productchk.getGrossWeight();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkGrossWeight(double grossWeight) {
		if(productchk != null) {
			productchk.setGrossWeight(grossWeight);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public double getProductchkTaxUnit() {
		if(productchk != null) {
			return productchk.getTaxUnit();
		}else {
			return 0;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkTaxUnit(double taxUnit) {
		if(productchk != null) {
			productchk.setTaxUnit(taxUnit);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkCheckMandatories() {
		if(productchk != null) {
			return productchk.getCheckMandatories();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkCheckMandatories(boolean checkMandatories) {
		if(productchk != null) {
			productchk.setCheckMandatories(checkMandatories);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkNoMerge() {
		if(productchk != null) {
			return productchk.getNoMerge();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkNoMerge(boolean noMerge) {
		if(productchk != null) {
			productchk.setNoMerge(noMerge);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkNoRebate() {
		if(productchk != null) {
			return productchk.getNoRebate();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkNoRebate(boolean noRebate) {
		if(productchk != null) {
			productchk.setNoRebate(noRebate);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkBlocked() {
		if(productchk != null) {
			return productchk.getBlocked();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkBlocked(boolean blocked) {
		if(productchk != null) {
			productchk.setBlocked(blocked);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkCheckToGo() {
		if(productchk != null) {
			return productchk.getCheckToGo();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkCheckToGo(boolean checkToGo) {
		if(productchk != null) {
			productchk.setCheckToGo(checkToGo);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkExclusive() {
		if(productchk != null) {
			return productchk.getExclusive();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkExclusive(boolean exclusive) {
		if(productchk != null) {
			productchk.setExclusive(exclusive);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkWeighingQty() {
		if(productchk != null) {
			return productchk.getWeighingQty();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkWeighingQty(boolean weighingQty) {
		if(productchk != null) {
			productchk.setWeighingQty(weighingQty);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	public boolean getProductchkWeighingMulti() {
		if(productchk != null) {
			return productchk.getWeighingMulti();
		}else {
			return false;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkWeighingMulti(boolean weighingMulti) {
		if(productchk != null) {
			productchk.setWeighingMulti(weighingMulti);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public EpayType getProductchkEpayType() {
		if(productchk != null) {
			return productchk.getEpayType();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkEpayType(EpayType epayType) {
		if(productchk != null) {
			productchk.setEpayType(epayType);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public PositionSupplementMode getProductchkPosSupplementMode() {
		if(productchk != null) {
			return productchk.getPosSupplementMode();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if(productchk != null) {
			productchk.setPosSupplementMode(posSupplementMode);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * No null guard. The argument is cast to MproductDto.
	 */
	public void setProductchkPricelead(IDto pricelead) {
		productchk.setPricelead((MproductDto) pricelead);
	}
	
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductchkPlupages(IDto plupages) {
		productchk.addToPlupages((MpluDto) plupages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductchkPlupages(IDto plupages){
		productchk.removeFromPlupages((MpluDto) plupages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductchkEmptypages(IDto emptypages) {
		productchk.addToEmptypages((MemptyDto) emptypages);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductchkEmptypages(IDto emptypages){
		productchk.removeFromEmptypages((MemptyDto) emptypages);
	}
	 
		
	/**
	 * operation to add an object to this list
	 */
	public void addToProductchkBundles(IDto bundles) {
		productchk.addToBundles((MbundleDto) bundles);
	}
	
	/**
	 * operation to remove an object from this list
	 */
	public void removeFromProductchkBundles(IDto bundles){
		productchk.removeFromBundles((MbundleDto) bundles);
	}
	 
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkDkname() {
		if(productchk != null) {
			return productchk.getDkname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkDkname(String dkname) {
		if(productchk != null) {
			productchk.setDkname(dkname);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkSname() {
		if(productchk != null) {
			return productchk.getSname();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkSname(String sname) {
		if(productchk != null) {
			productchk.setSname(sname);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		
	/**
	 * returns null if the value is not set or if the object is not existing
	 */
	public String getProductchkSbrand() {
		if(productchk != null) {
			return productchk.getSbrand();
		}else {
			return null;
		}
	}
	
	/**
	 * setter to set the value.
	 */
	public void setProductchkSbrand(String sbrand) {
		if(productchk != null) {
			productchk.setSbrand(sbrand);
		}else {
			log.debug("productchkService is null!");
		}
	}
	
		


	/**
	 * Plain slot. It is announced without a state machine event, although it holds the same type
	 * as productset.
	 */
	public void setProductchk(IDto  productchk) {
		log.debug("firePropertyChange(\"productchk\",{},{}", this.productchk, (MproductDto) productchk);	
		pcs.firePropertyChange("productchk", this.productchk, this.productchk = (MproductDto) productchk);

	}
	
	/**
	 * Updates through the "productchk" service, reloads, and stores the reloaded instance.
	 */
	public void updateProductchk(IDto  productchk) {
		((IDTOService<MproductDto>) dtoServices.get("productchk")).update((MproductDto) productchk);
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productchk")).reload((MproductDto) productchk);
		setProductchk(dto);
		
	}
	
	/**
	 * Replaces the slot with the reloaded instance.
	 */
	public void reloadProductchk(IDto  productchk) {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productchk")).reload((MproductDto) productchk);
		setProductchk(dto);
		
	}
	
	/**
	 * Deletes only. The slot keeps its reference.
	 */
	public void deleteProductchk(IDto  productchk) {
		((IDTOService<MproductDto>) dtoServices.get("productchk")).delete((MproductDto) productchk);
		
		
	}
	
	/**
	 * Registers the pairs of class name and slot name. Calling it again yields the same map,
	 * because put replaces existing keys.
	 */
	public void init(String host, int port) {
	
		
		// Keys are class names, so each put for a class that is already present replaces its slot
		// name. After this method, only the last name per class remains: MproductDto maps to
		// productchk, PluGroupSetDto to groupset, PluGroupDto to selplugroup and Mproduct_classDto
		// to productclass. The other three classes map to mplu, mempty and bundleset.
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.MpluDto", "mplu");
		dtoList.put("net.pelnono.app.pos.common.dtos.MemptyDto", "mempty");
		dtoList.put("net.pelnono.app.pos.common.dtos.PluGroupSetDto", "groupsettbl");
		// Replaces the groupsettbl value written on the line before.
		dtoList.put("net.pelnono.app.pos.common.dtos.PluGroupSetDto", "groupset");
		dtoList.put("net.pelnono.app.pos.common.dtos.PluGroupDto", "tblplugroup");
		dtoList.put("net.pelnono.app.pos.common.dtos.PluGroupDto", "plugroup");
		dtoList.put("net.pelnono.app.pos.common.dtos.PluGroupDto", "selplugroup");
		dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "tblproductclass");
		dtoList.put("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "productclass");
		dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundleset");
		// Replaces product here, and is itself replaced twice more. productchk, put last, is the
		// value kept for MproductDto.
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "productset");
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "productcls");
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "productchk");
		
	}
}
