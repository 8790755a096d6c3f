package net.pelnono.app.pos.common.order.statemachines.picked;

import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one current DTO per entity for the picked state machine and exposes its fields as flat
 * getters and setters. When no DTO is held, scalar getters return 0, 0.0, false or null, so a real
 * default cannot be told apart from an unset DTO. In that case scalar setters drop the value and
 * only log at debug level. Reference setters, add/remove methods and the id getters have no such
 * guard and throw NullPointerException when the DTO is null.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");
	/**
	 * In this class these fields are assigned only inside their setX methods, which also fire the
	 * property change event. Assigning them directly would bypass listeners.
	 */
	private MproductDto product;
	private MbundleDto bundle;
	private MgtinDto mgtin;
	private ProductWorkLoadDto productset;
	private SelectionTypeDto selectype;
	private SelectionTypeItemDto selecitem;

	/**************************************************
	 * 
	 * Product
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties
	public int getProductDecimal_digits() {
		if (product != null) {
			return product.getDecimal_digits();
		}
		// Callers cannot distinguish this fallback 0 from a stored 0.
		return 0;
	}

	public void setProductDecimal_digits(int decimal_digits) {
		if (product != null) {
			product.setDecimal_digits(decimal_digits);
		} else {
			// Without a product the value is discarded; this debug message is the only trace.
			log.debug("productService is null!");
		}
	}

	public TypeFWeight getProductF_weight() {
		if (product != null) {
			return product.getF_weight();
		}
		return null;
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
		}
		return 0;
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
		}
		return 0;
	}

	public void setProductLast_sale(int last_sale) {
		if (product != null) {
			product.setLast_sale(last_sale);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductManual_price() {
		if (product != null) {
			return product.getManual_price();
		}
		// Boolean.FALSE is unboxed here, so the result without a product is plain false, the same
		// as a stored false.
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
	}

	public void setProductNoRebate(boolean noRebate) {
		if (product != null) {
			product.setNoRebate(noRebate);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductBlocked() {
		if (product != null) {
			return product.getBlocked();
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return Boolean.FALSE;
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
		}
		return null;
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
		}
		return null;
	}

	public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if (product != null) {
			product.setPosSupplementMode(posSupplementMode);
		} else {
			log.debug("productService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setProductPricelead(IDto pricelead) {
		// Has no null guard. It throws NullPointerException when no product is held and
		// ClassCastException when the argument is not an MproductDto.
		product.setPricelead((MproductDto) pricelead);
	}

	// add/remove for MULTIPLE properties
	public void addToProductPrices(IDto prices) {
		// Like the reference setters, this requires a held product, and the argument must be an
		// McustomerPriceDto.
		product.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromProductPrices(IDto prices) {
		product.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToProductGroupprices(IDto groupprices) {
		product.addToGroupprices((MgroupPriceDto) groupprices);
	}

	public void removeFromProductGroupprices(IDto groupprices) {
		product.removeFromGroupprices((MgroupPriceDto) groupprices);
	}

	public void addToProductGtins(IDto gtins) {
		product.addToGtins((MgtinDto) gtins);
	}

	public void removeFromProductGtins(IDto gtins) {
		product.removeFromGtins((MgtinDto) gtins);
	}

	public void addToProductBundles(IDto bundles) {
		product.addToBundles((MbundleDto) bundles);
	}

	public void removeFromProductBundles(IDto bundles) {
		product.removeFromBundles((MbundleDto) bundles);
	}

	public void addToProductRebates(IDto rebates) {
		product.addToRebates((MgroupRebateDto) rebates);
	}

	public void removeFromProductRebates(IDto rebates) {
		product.removeFromRebates((MgroupRebateDto) rebates);
	}

	public String getProductDkname() {
		if (product != null) {
			return product.getDkname();
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}

	public void setProductSbrand(String sbrand) {
		if (product != null) {
			product.setSbrand(sbrand);
		} else {
			log.debug("productService is null!");
		}
	}

	// Getters / Setters for getting / reloading the DTO
	public void setProduct(IDto product) {
		// The cast here throws ClassCastException for a DTO of another type before the field is
		// touched or any event fires.
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
		// Java evaluates arguments left to right, so the second argument reads the old DTO before
		// the assignment in the third argument replaces it. The event therefore carries both the
		// previous and the new instance. Moving the assignment ahead of the second argument would
		// report the new DTO as the old one too.
		pcs.firePropertyChange("product", this.product, this.product = (MproductDto) product);
	}

	/**
	 * Writes the DTO, then reloads it and installs the reloaded instance, so listeners receive the
	 * reloaded object rather than the argument. The update runs first so the reload reads back
	 * what was just written.
	 */
	public void updateProduct(IDto product) {
		((IDTOService<MproductDto>) dtoServices.get("product"))
				.update((MproductDto) product);
		// The service is fetched by the entity name "product". The unchecked cast assumes the
		// entry under that name handles MproductDto.
		MproductDto dto = (MproductDto) ((IDTOService<MproductDto>) dtoServices
				.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * Replaces the held product with whatever reload returns and fires the change event. Nothing
	 * is written to the service.
	 */
	public void reloadProduct(IDto product) {
		MproductDto dto = (MproductDto) ((IDTOService<MproductDto>) dtoServices
				.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * Deletes through the service only. The held product is left untouched even when it is the
	 * deleted one, so the getters keep returning its values.
	 */
	public void deleteProduct(IDto product) {
		((IDTOService<MproductDto>) dtoServices.get("product"))
				.delete((MproductDto) product);
	}

	/**************************************************
	 * 
	 * Bundle
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getBundle() {
		// Returns the held instance itself. Edits made through it change the held bundle without
		// any property change event.
		return bundle;
	}

	public String getBundleId() {
		// Unlike getBundleName, this has no null check and throws NullPointerException when no
		// bundle is held.
		return bundle.getId();
	}

	public void setBundleProduct(IDto product) {
		// Requires a held bundle; the argument must be an MproductDto.
		bundle.setProduct((MproductDto) product);
	}

	public String getBundleName() {
		if (bundle != null) {
			return bundle.getName();
		}
		return null;
	}

	public void setBundleName(String name) {
		if (bundle != null) {
			bundle.setName(name);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public double getBundleContent() {
		if (bundle != null) {
			return bundle.getContent();
		}
		return 0.0;
	}

	public void setBundleContent(double content) {
		if (bundle != null) {
			bundle.setContent(content);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public double getBundleGrossWeight() {
		if (bundle != null) {
			return bundle.getGrossWeight();
		}
		return 0.0;
	}

	public void setBundleGrossWeight(double grossWeight) {
		if (bundle != null) {
			bundle.setGrossWeight(grossWeight);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public void setBundlePricelead(IDto pricelead) {
		// The bundle's pricelead is cast to MbundleDto, whereas the product's pricelead is cast to
		// MproductDto.
		bundle.setPricelead((MbundleDto) pricelead);
	}

	public double getBundleTaxUnit() {
		if (bundle != null) {
			return bundle.getTaxUnit();
		}
		return 0.0;
	}

	public void setBundleTaxUnit(double taxUnit) {
		if (bundle != null) {
			bundle.setTaxUnit(taxUnit);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public boolean getBundleUserFlag() {
		if (bundle != null) {
			return bundle.getUserFlag();
		}
		return Boolean.FALSE;
	}

	public void setBundleUserFlag(boolean userFlag) {
		if (bundle != null) {
			bundle.setUserFlag(userFlag);
		} else {
			log.debug("bundleService is null!");
		}
	}

	// add/remove for MULTIPLE properties
	public void addToBundlePrices(IDto prices) {
		bundle.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromBundlePrices(IDto prices) {
		bundle.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToBundleGroupprices(IDto groupprices) {
		bundle.addToGroupprices((MgroupPriceDto) groupprices);
	}

	public void removeFromBundleGroupprices(IDto groupprices) {
		bundle.removeFromGroupprices((MgroupPriceDto) groupprices);
	}

	public void addToBundleRebates(IDto rebates) {
		bundle.addToRebates((MgroupRebateDto) rebates);
	}

	public void removeFromBundleRebates(IDto rebates) {
		bundle.removeFromRebates((MgroupRebateDto) rebates);
	}

	public void addToBundleGtins(IDto gtins) {
		bundle.addToGtins((MgtinDto) gtins);
	}

	public void removeFromBundleGtins(IDto gtins) {
		bundle.removeFromGtins((MgtinDto) gtins);
	}

	public String getBundleDkname() {
		if (bundle != null) {
			return bundle.getDkname();
		}
		return null;
	}

	public void setBundleDkname(String dkname) {
		if (bundle != null) {
			bundle.setDkname(dkname);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public String getBundleUnit() {
		if (bundle != null) {
			return bundle.getUnit();
		}
		return null;
	}

	public void setBundleUnit(String unit) {
		if (bundle != null) {
			bundle.setUnit(unit);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public String getBundleBase() {
		if (bundle != null) {
			return bundle.getBase();
		}
		return null;
	}

	public void setBundleBase(String base) {
		if (bundle != null) {
			bundle.setBase(base);
		} else {
			log.debug("bundleService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setBundleConstituent(IDto constituent) {
		// Requires a held bundle; the constituent must be an MbundleDto.
		bundle.setConstituent((MbundleDto) constituent);
	}

	// add/remove for MULTIPLE properties
	public void addToBundleContainers(IDto containers) {
		bundle.addToContainers((MbundleDto) containers);
	}

	public void removeFromBundleContainers(IDto containers) {
		bundle.removeFromContainers((MbundleDto) containers);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setBundle(IDto bundle) {
		log.debug("firePropertyChange(\"bundle\",{},{}", this.bundle, (MbundleDto) bundle);
		// Uses the same read-old-then-assign argument order as setProduct, so the event carries
		// the previous and the new bundle.
		pcs.firePropertyChange("bundle", this.bundle, this.bundle = (MbundleDto) bundle);
	}

	/**
	 * Uses the same update-then-reload order as updateProduct; listeners receive the reloaded
	 * bundle.
	 */
	public void updateBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).update((MbundleDto) bundle);
		MbundleDto dto = (MbundleDto) ((IDTOService<MbundleDto>) dtoServices.get("bundle"))
				.reload((MbundleDto) bundle);
		setBundle(dto);
	}

	public void reloadBundle(IDto bundle) {
		MbundleDto dto = (MbundleDto) ((IDTOService<MbundleDto>) dtoServices.get("bundle"))
				.reload((MbundleDto) bundle);
		setBundle(dto);
	}

	/**
	 * The held bundle field is not cleared by the delete.
	 */
	public void deleteBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).delete((MbundleDto) bundle);
	}

	/**************************************************
	 * 
	 * Mgtin
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getMgtin() {
		return mgtin;
	}

	public String getMgtinId() {
		// Has no null check and throws NullPointerException when no mgtin is held.
		return mgtin.getId();
	}

	public String getMgtinGtin() {
		if (mgtin != null) {
			return mgtin.getGtin();
		}
		return null;
	}

	public void setMgtinGtin(String gtin) {
		if (mgtin != null) {
			mgtin.setGtin(gtin);
		} else {
			log.debug("mgtinService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setMgtinProduct(IDto product) {
		// Both reference setters act on the held mgtin and throw NullPointerException when none is
		// held.
		mgtin.setProduct((MproductDto) product);
	}

	public void setMgtinBundle(IDto bundle) {
		mgtin.setBundle((MbundleDto) bundle);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setMgtin(IDto mgtin) {
		log.debug("firePropertyChange(\"mgtin\",{},{}", this.mgtin, (MgtinDto) mgtin);
		// The old value is read before the assignment, as in setProduct.
		pcs.firePropertyChange("mgtin", this.mgtin, this.mgtin = (MgtinDto) mgtin);
	}

	public void updateMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).update((MgtinDto) mgtin);
		MgtinDto dto = (MgtinDto) ((IDTOService<MgtinDto>) dtoServices.get("mgtin"))
				.reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	public void reloadMgtin(IDto mgtin) {
		MgtinDto dto = (MgtinDto) ((IDTOService<MgtinDto>) dtoServices.get("mgtin"))
				.reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	/**
	 * The held mgtin field is not cleared by the delete.
	 */
	public void deleteMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).delete((MgtinDto) mgtin);
	}

	/**************************************************
	 * 
	 * Productset
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getProductset() {
		// Productset has no scalar accessors; only its product list can be changed through this
		// class.
		return productset;
	}

	// add/remove for MULTIPLE properties
	public void addToProductsetProducts(IDto products) {
		// Requires a held productset; the argument must be an MproductDto.
		productset.addToProducts((MproductDto) products);
	}

	public void removeFromProductsetProducts(IDto products) {
		productset.removeFromProducts((MproductDto) products);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setProductset(IDto productset) {
		log.debug("firePropertyChange(\"productset\",{},{}", this.productset,
				(ProductWorkLoadDto) productset);
		// The old value is read before the assignment, so listeners receive the previous and the
		// new productset.
		pcs.firePropertyChange("productset", this.productset,
				this.productset = (ProductWorkLoadDto) productset);
	}

	/**
	 * Uses the same update-then-reload order as updateProduct.
	 */
	public void updateProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset"))
				.update((ProductWorkLoadDto) productset);
		ProductWorkLoadDto dto = (ProductWorkLoadDto) ((IDTOService<ProductWorkLoadDto>) dtoServices
				.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	public void reloadProductset(IDto productset) {
		ProductWorkLoadDto dto = (ProductWorkLoadDto) ((IDTOService<ProductWorkLoadDto>) dtoServices
				.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	/**
	 * The held productset field is not cleared by the delete.
	 */
	public void deleteProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset"))
				.delete((ProductWorkLoadDto) productset);
	}

	/**************************************************
	 * 
	 * Selectype
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getSelectype() {
		return selectype;
	}

	public String getSelectypeId() {
		// Has no null check and throws NullPointerException when no selectype is held.
		return selectype.getId();
	}

	public String getSelectypeName() {
		if (selectype != null) {
			return selectype.getName();
		}
		return null;
	}

	public void setSelectypeName(String name) {
		if (selectype != null) {
			selectype.setName(name);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	public String getSelectypeDescription() {
		if (selectype != null) {
			return selectype.getDescription();
		}
		return null;
	}

	public void setSelectypeDescription(String description) {
		if (selectype != null) {
			selectype.setDescription(description);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	// add/remove for MULTIPLE properties
	public void addToSelectypeItems(IDto items) {
		// Requires a held selectype; items must be SelectionTypeItemDto instances.
		selectype.addToItems((SelectionTypeItemDto) items);
	}

	public void removeFromSelectypeItems(IDto items) {
		selectype.removeFromItems((SelectionTypeItemDto) items);
	}

	public boolean getSelectypeShowme() {
		if (selectype != null) {
			return selectype.getShowme();
		}
		return Boolean.FALSE;
	}

	public void setSelectypeShowme(boolean showme) {
		if (selectype != null) {
			selectype.setShowme(showme);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	// Getters / Setters for getting / reloading the DTO
	public void setSelectype(IDto selectype) {
		log.debug("firePropertyChange(\"selectype\",{},{}", this.selectype,
				(SelectionTypeDto) selectype);
		// The old value is read before the assignment, as in setProduct.
		pcs.firePropertyChange("selectype", this.selectype,
				this.selectype = (SelectionTypeDto) selectype);
	}

	/**
	 * Uses the same update-then-reload order as updateProduct.
	 */
	public void updateSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype"))
				.update((SelectionTypeDto) selectype);
		SelectionTypeDto dto = (SelectionTypeDto) ((IDTOService<SelectionTypeDto>) dtoServices
				.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	public void reloadSelectype(IDto selectype) {
		SelectionTypeDto dto = (SelectionTypeDto) ((IDTOService<SelectionTypeDto>) dtoServices
				.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	public void deleteSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype"))
				.delete((SelectionTypeDto) selectype);
	}

	/**************************************************
	 * 
	 * Selecitem
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getSelecitem() {
		return selecitem;
	}

	public String getSelecitemId() {
		// Has no null check and throws NullPointerException when no selecitem is held.
		return selecitem.getId();
	}

	// Setters for REFERENCE properties
	public void setSelecitemSelType(IDto selType) {
		// Requires a held selecitem; the argument must be a SelectionTypeDto.
		selecitem.setSelType((SelectionTypeDto) selType);
	}

	public String getSelecitemDescription() {
		if (selecitem != null) {
			return selecitem.getDescription();
		}
		return null;
	}

	public void setSelecitemDescription(String description) {
		if (selecitem != null) {
			selecitem.setDescription(description);
		} else {
			log.debug("selecitemService is null!");
		}
	}

}
