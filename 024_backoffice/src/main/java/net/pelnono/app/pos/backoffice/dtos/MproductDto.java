package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.eclipse.osbp.runtime.common.validation.InfoSeverity;

/**
 * Transfer object for a product. It holds plain fields, two single references (product_class and
 * taxcode) that are kept in step with the opposite's products list, and eleven child lists bound
 * by "product.id". Every setter fires a property change named after its field.
 */
public class MproductDto extends BaseIDDto implements IDto, Serializable,
		PropertyChangeListener {
	@DomainKey
	@UniqueEntry
	@NotNull(payload = { InfoSeverity.class })
	private String sku;
	@DomainDescription
	private String product_name;
	private String brand_name;
	/**
	 * srp is a binary double, so decimal amounts such as 0.1 are not held exactly.
	 */
	private double srp;
	@Properties(properties = { @Property(key = "type", value = "suggestion") })
	private String plu;
	private String pluLabel;
	@DomainReference
	@FilterDepth(depth = 0)
	private Mproduct_classDto product_class;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<CashPositionDto> cashPositions;
	@DomainReference
	@FilterDepth(depth = 0)
	private SalesTaxCodeDto taxcode;
	private int fsk;
	private int last_sale;
	private int manual_change;
	private int f_weight;
	private int decimal_digits;
	private boolean noRebate;
	private boolean noMerge;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<McustomerPriceDto> prices;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MgroupPriceDto> groupprices;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MgtinDto> gtins;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MpluDto> plupages;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MemptyDto> emptypages;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<SystemproductDto> systemproduct;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MbundleDto> bundles;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MdependentDto> dependent;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<MgroupRebateDto> rebates;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<ProductsMandatoryGroupDto> mandatories;
	private boolean checkMandatories;

	/**
	 * constructor: initialize all non-containment lists which are initialized
	 * lazy.
	 * 
	 */
	public MproductDto() {
		super();
		// Installing the lists here means a fresh instance never has a null list field.
		installLazyCollections();
	}

	/**
	 * initializing all lazy fields
	 */
	protected void installLazyCollections() {
		// Base-class collections are installed before this class's lists.
		super.installLazyCollections();
		// Each child list is bound to its child type through the path "product.id". The owner id
		// comes from a lambda that calls getId() each time it is used, so a list built here,
		// before any id is assigned, still sees an id set later. The intersection cast makes the
		// lambda Serializable, so it can be serialized along with the list; a plain lambda is not
		// Serializable.
		this.cashPositions = new OppositeDtoList<CashPositionDto>(
				MappingContext.getCurrent(), CashPositionDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		// Same binding as cashPositions. Every child list in this class joins on "product.id".
		this.prices = new OppositeDtoList<McustomerPriceDto>(
				MappingContext.getCurrent(), McustomerPriceDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		this.groupprices = new OppositeDtoList<MgroupPriceDto>(
				MappingContext.getCurrent(), MgroupPriceDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		this.gtins = new OppositeDtoList<MgtinDto>(
				MappingContext.getCurrent(), MgtinDto.class, "product.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.plupages = new OppositeDtoList<MpluDto>(
				MappingContext.getCurrent(), MpluDto.class, "product.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.emptypages = new OppositeDtoList<MemptyDto>(
				MappingContext.getCurrent(), MemptyDto.class, "product.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.systemproduct = new OppositeDtoList<SystemproductDto>(
				MappingContext.getCurrent(), SystemproductDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		this.bundles = new OppositeDtoList<MbundleDto>(
				MappingContext.getCurrent(), MbundleDto.class, "product.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.dependent = new OppositeDtoList<MdependentDto>(
				MappingContext.getCurrent(), MdependentDto.class, "product.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.rebates = new OppositeDtoList<MgroupRebateDto>(
				MappingContext.getCurrent(), MgroupRebateDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		this.mandatories = new OppositeDtoList<ProductsMandatoryGroupDto>(
				MappingContext.getCurrent(), ProductsMandatoryGroupDto.class,
				"product.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
	}

	/**
	 * throws a runtime exception if isDisposed() is true
	 */
	private void checkDisposed() {
		// Only the reference and list mutators call this. The plain property setters never do, so
		// they keep working after dispose. The message includes this object's toString().
		if(this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * disposes this instance unless it is already disposed.
	 */
	@Dispose
	@Override
	public void dispose() {
		// Once isDisposed() reports true, later calls return here without reaching
		// super.dispose().
		if(this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/** 
	 * property sku 
	 *  
	 */
	public String getSku() {
		return sku;
	}
	
	public void setSku(String sku) {
		String oldSku;
		oldSku = this.sku;
		this.sku = sku;
		firePropertyChange("sku", oldSku, sku);
	}
	
	
	/** 
	 * property product_name 
	 *  
	 */
	public String getProduct_name() {
		return product_name;
	}
	
	public void setProduct_name(String product_name) {
		String oldProduct_name;
		oldProduct_name = this.product_name;
		this.product_name = product_name;
		firePropertyChange("product_name", oldProduct_name, product_name);
	}
	
	
	/** 
	 * property brand_name 
	 *  
	 */
	public String getBrand_name() {
		return brand_name;
	}
	
	public void setBrand_name(String brand_name) {
		String oldBrand_name;
		oldBrand_name = this.brand_name;
		this.brand_name = brand_name;
		firePropertyChange("brand_name", oldBrand_name, brand_name);
	}
	
	
	/** 
	 * property srp 
	 *  
	 */
	public double getSrp() {
		return srp;
	}
	
	public void setSrp(double srp) {
		// The old value is boxed so both arguments to firePropertyChange are objects; the new
		// primitive is autoboxed in the call. The int and boolean setters below do the same with
		// Integer and Boolean.
		Double oldSrp;
		oldSrp = this.srp;
		this.srp = srp;
		firePropertyChange("srp", oldSrp, srp);
	}
	
	
	/** 
	 * property plu 
	 *  
	 */
	public String getPlu() {
		return plu;
	}
	
	public void setPlu(String plu) {
		String oldPlu;
		oldPlu = this.plu;
		this.plu = plu;
		firePropertyChange("plu", oldPlu, plu);
	}
	
	
	/** 
	 * property pluLabel 
	 *  
	 */
	public String getPluLabel() {
		return pluLabel;
	}
	
	public void setPluLabel(String pluLabel) {
		String oldPluLabel;
		oldPluLabel = this.pluLabel;
		this.pluLabel = pluLabel;
		firePropertyChange("pluLabel", oldPluLabel, pluLabel);
	}
	
	
	/** 
	 * reference product_class 
	 *  
	 */
	public net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto getProduct_class() {
		return product_class;
	}
	
	/** 
	 * Sets a new product_class. 
	 * In case the old product_class is not null and the current instance is not disposed,
	 * the current instance is removed from the old <code>product_class</code> through calling the opposite <code>internalRemoveFromProducts()</code> 
	 * of the opposite class <code>net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto</code>.
	 * In case the new <code>product_class</code> is not null its <code>internalAddToProducts()</code> 
	 * is called and the current instance is added to the list <code>products</code> of the new <code>product_classDto</code>.
	 * 
	 * @param product_class
	 */
	public void setProduct_class(net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto product_class) {
		// check disposed
		checkDisposed();
		// remove from the old object
		if(this.product_class != null) {
			// The old target is told before the field changes, while this.product_class still
			// points at it. Setting the same target again removes and then re-adds this instance
			// on that target.
			this.product_class.internalRemoveFromProducts(this);
		}
		// set the new object
		internalSetProduct_class(product_class);
		// add to the new object
		if(this.product_class != null) {
			// Reads the field just set, so a null argument skips this step and leaves this
			// instance attached to no class.
			this.product_class.internalAddToProducts(this);
		}
	}
	
	/**
	 * Internal setter without impacting the opposite.
	 * 
	 * @param product_class
	 */
	public void internalSetProduct_class(net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto product_class) {
	
		// Fires the change event but leaves the opposite's products list untouched. A caller using
		// this directly must keep both sides in step, and no disposal check is made.
		net.pelnono.app.pos.backoffice.dtos.Mproduct_classDto oldProduct_class;
		oldProduct_class = this.product_class;
		this.product_class = product_class;
		firePropertyChange("product_class", oldProduct_class, product_class);
	}
	
	
	/**
	 * gets unmodifiable cashPositions
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> getCashPositions() {
		// Read-only view of the live list. It reflects later changes, and every change must go
		// through addTo, removeFrom or setCashPositions.
		return Collections.unmodifiableList(internalGetCashPositions());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> internalGetCashPositions() {
		// Fallback when the field is null: a plain ArrayList, not bound to "product.id". Later
		// snapshots of it take the ArrayList branch.
		if (this.cashPositions == null) {
			this.cashPositions = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>();
		}
		return this.cashPositions;
	}
	
	/**
	 * adds the given cashPositionDto to this instance.
	 * 
	 * @param cashPositionDto
	 */
	public void addToCashPositions(
			net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// check disposed
		checkDisposed();
		// set the new object
		cashPositionDto.setProduct(this);
	}
	
	/**
	 * removes the given cashPositionDto from this instance.
	 * 
	 * @param cashPositionDto
	 */
	public void removeFromCashPositions(
			net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		cashPositionDto.setProduct(null);
	}
	
	/**
	 * Changes only this list and fires "cashPositions". It neither checks disposal nor updates the
	 * child, and it makes no duplicate check before adding.
	 */
	public void internalAddToCashPositions(net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// add the given cashPositionDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldList = null;
			// The old value is a snapshot taken before the change, because the event's new value
			// is the live list itself. Passing the live list as both values would hand the
			// listener two identical objects, and any equals-based change check would see no
			// change. An opposite list is copied through its own copy(); any other list through
			// the ArrayList copy constructor.
			if(internalGetCashPositions() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) internalGetCashPositions()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>(internalGetCashPositions());
			}
			internalGetCashPositions().add((cashPositionDto));
			this.firePropertyChange("cashPositions", oldList, internalGetCashPositions());
		}
	}
	
	/**
	 * remove(Object) drops only the first equal entry and does nothing when the entry is absent.
	 * Outside mapping mode the event fires anyway, with equal old and new contents in that case.
	 */
	public void internalRemoveFromCashPositions(net.pelnono.app.pos.backoffice.dtos.CashPositionDto cashPositionDto) {
		// remove the given cashPositionDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> oldList = null;
			if(internalGetCashPositions() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>) internalGetCashPositions()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.CashPositionDto>(internalGetCashPositions());
			}
			internalGetCashPositions().remove((cashPositionDto));
			this.firePropertyChange("cashPositions", oldList, internalGetCashPositions());
		} else {
			internalGetCashPositions().remove((cashPositionDto));
		}
	}
	
	/**
	 * Replaces the contents in two passes. First the old entries are copied into an array, and
	 * each is released through removeFromCashPositions, which only calls the child's
	 * setProduct(null). Iterating the array instead of the live list keeps the loop valid if that
	 * call removes the child from this list. The array is sized from the field directly; the field
	 * is non-null by then, because internalGetCashPositions() is evaluated first and creates the
	 * list if it is missing. Then the argument is read entry by entry through addToCashPositions,
	 * which only calls setProduct(this). The argument itself is never stored. It is read only
	 * after the removals, so it should not be a view of this instance's own list. Throws if this
	 * instance is disposed.
	 */
	public void setCashPositions(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> cashPositions) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.CashPositionDto dto : internalGetCashPositions()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.CashPositionDto[this.cashPositions
								.size()])) {
			// remove the old dto from this
			this.removeFromCashPositions(dto);
		}
		// A null argument leaves the relation emptied instead of failing.
		if(cashPositions == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.CashPositionDto dto : cashPositions) {
			// add the new dto to this
			this.addToCashPositions(dto);
		}
	}
	
	
	
	/** 
	 * reference taxcode 
	 *  
	 */
	public net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto getTaxcode() {
		return taxcode;
	}
	
	/** 
	 * Sets a new taxcode. 
	 * In case the old taxcode is not null and the current instance is not disposed,
	 * the current instance is removed from the old <code>taxcode</code> through calling the opposite <code>internalRemoveFromProducts()</code> 
	 * of the opposite class <code>net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto</code>.
	 * In case the new <code>taxcode</code> is not null its <code>internalAddToProducts()</code> 
	 * is called and the current instance is added to the list <code>products</code> of the new <code>SalesTaxCodeDto</code>.
	 * 
	 * @param taxcode
	 */
	public void setTaxcode(
			net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto taxcode) {
		// check disposed
		checkDisposed();
		// remove from the old object
		if(this.taxcode != null) {
			// Same order as setProduct_class: the old taxcode is told first, while the field still
			// points at it.
			this.taxcode.internalRemoveFromProducts(this);
		}
		// set the new object
		internalSetTaxcode(taxcode);
		// add to the new object
		if(this.taxcode != null) {
			// A null argument skips this step, leaving no taxcode.
			this.taxcode.internalAddToProducts(this);
		}
	}
	
	/**
	 * Internal setter without impacting the opposite.
	 * 
	 * @param taxcode
	 */
	public void internalSetTaxcode(
			net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto taxcode) {
	
		// Fires "taxcode" without touching the opposite's products list and without a disposal
		// check.
		net.pelnono.app.pos.backoffice.dtos.SalesTaxCodeDto oldTaxcode;
		oldTaxcode = this.taxcode;
		this.taxcode = taxcode;
		firePropertyChange("taxcode", oldTaxcode, taxcode);
	}
	
	
	/** 
	 * property fsk 
	 *  
	 */
	public int getFsk() {
		return fsk;
	}
	
	public void setFsk(int fsk) {
		Integer oldFsk;
		oldFsk = this.fsk;
		this.fsk = fsk;
		firePropertyChange("fsk", oldFsk, fsk);
	}
	
	
	/** 
	 * property last_sale 
	 *  
	 */
	public int getLast_sale() {
		return last_sale;
	}
	
	public void setLast_sale(int last_sale) {
		Integer oldLast_sale;
		oldLast_sale = this.last_sale;
		this.last_sale = last_sale;
		firePropertyChange("last_sale", oldLast_sale, last_sale);
	}
	
	
	/** 
	 * property manual_change 
	 *  
	 */
	public int getManual_change() {
		return manual_change;
	}
	
	public void setManual_change(int manual_change) {
		Integer oldManual_change;
		oldManual_change = this.manual_change;
		this.manual_change = manual_change;
		firePropertyChange("manual_change", oldManual_change, manual_change);
	}
	
	
	/** 
	 * property f_weight 
	 *  
	 */
	public int getF_weight() {
		return f_weight;
	}
	
	public void setF_weight(int f_weight) {
		Integer oldF_weight;
		oldF_weight = this.f_weight;
		this.f_weight = f_weight;
		firePropertyChange("f_weight", oldF_weight, f_weight);
	}
	
	
	/** 
	 * property decimal_digits 
	 *  
	 */
	public int getDecimal_digits() {
		return decimal_digits;
	}
	
	public void setDecimal_digits(int decimal_digits) {
		Integer oldDecimal_digits;
		oldDecimal_digits = this.decimal_digits;
		this.decimal_digits = decimal_digits;
		firePropertyChange("decimal_digits", oldDecimal_digits, decimal_digits);
	}
	
	
	/** 
	 * property noRebate 
	 *  
	 */
	public boolean getNoRebate() {
		return noRebate;
	}
	
	public void setNoRebate(boolean noRebate) {
		Boolean oldNoRebate;
		oldNoRebate = this.noRebate;
		this.noRebate = noRebate;
		firePropertyChange("noRebate", oldNoRebate, noRebate);
	}
	
	
	/** 
	 * property noMerge 
	 *  
	 */
	public boolean getNoMerge() {
		return noMerge;
	}
	
	public void setNoMerge(boolean noMerge) {
		Boolean oldNoMerge;
		oldNoMerge = this.noMerge;
		this.noMerge = noMerge;
		firePropertyChange("noMerge", oldNoMerge, noMerge);
	}
	
	
	/**
	 * gets unmodifiable prices
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> getPrices() {
		return Collections.unmodifiableList(internalGetPrices());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> internalGetPrices() {
		if (this.prices == null) {
			this.prices = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>();
		}
		return this.prices;
	}
	
	/**
	 * adds the given mcustomerPriceDto to this instance.
	 * 
	 * @param mcustomerPriceDto
	 */
	public void addToPrices(
			net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto mcustomerPriceDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mcustomerPriceDto.setProduct(this);
	}
	
	/**
	 * removes the given mcustomerPriceDto from this instance.
	 * 
	 * @param mcustomerPriceDto
	 */
	public void removeFromPrices(
			net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto mcustomerPriceDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mcustomerPriceDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "prices" event; no duplicate check is made.
	 */
	public void internalAddToPrices(net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto mcustomerPriceDto) {
		// add the given mcustomerPriceDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> oldList = null;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>) internalGetPrices()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>(internalGetPrices());
			}
			internalGetPrices().add((mcustomerPriceDto));
			this.firePropertyChange("prices", oldList, internalGetPrices());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "prices" event.
	 */
	public void internalRemoveFromPrices(net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto mcustomerPriceDto) {
		// remove the given mcustomerPriceDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> oldList = null;
			if(internalGetPrices() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>) internalGetPrices()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto>(internalGetPrices());
			}
			internalGetPrices().remove((mcustomerPriceDto));
			this.firePropertyChange("prices", oldList, internalGetPrices());
		} else {
			internalGetPrices().remove((mcustomerPriceDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves prices empty.
	 */
	public void setPrices(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto> prices) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto dto : internalGetPrices()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto[this.prices
								.size()])) {
			// remove the old dto from this
			this.removeFromPrices(dto);
		}
		if(prices == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto dto : prices) {
			// add the new dto to this
			this.addToPrices(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable groupprices
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> getGroupprices() {
		return Collections.unmodifiableList(internalGetGroupprices());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> internalGetGroupprices() {
		if (this.groupprices == null) {
			this.groupprices = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>();
		}
		return this.groupprices;
	}
	
	/**
	 * adds the given mgroupPriceDto to this instance.
	 * 
	 * @param mgroupPriceDto
	 */
	public void addToGroupprices(
			net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto mgroupPriceDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mgroupPriceDto.setProduct(this);
	}
	
	/**
	 * removes the given mgroupPriceDto from this instance.
	 * 
	 * @param mgroupPriceDto
	 */
	public void removeFromGroupprices(
			net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto mgroupPriceDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mgroupPriceDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "groupprices" event.
	 */
	public void internalAddToGroupprices(net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto mgroupPriceDto) {
		// add the given mgroupPriceDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> oldList = null;
			if(internalGetGroupprices() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>) internalGetGroupprices()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>(internalGetGroupprices());
			}
			internalGetGroupprices().add((mgroupPriceDto));
			this.firePropertyChange("groupprices", oldList, internalGetGroupprices());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "groupprices" event.
	 */
	public void internalRemoveFromGroupprices(net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto mgroupPriceDto) {
		// remove the given mgroupPriceDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> oldList = null;
			if(internalGetGroupprices() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>) internalGetGroupprices()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto>(internalGetGroupprices());
			}
			internalGetGroupprices().remove((mgroupPriceDto));
			this.firePropertyChange("groupprices", oldList, internalGetGroupprices());
		} else {
			internalGetGroupprices().remove((mgroupPriceDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves groupprices empty.
	 */
	public void setGroupprices(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto> groupprices) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto dto : internalGetGroupprices()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto[this.groupprices
								.size()])) {
			// remove the old dto from this
			this.removeFromGroupprices(dto);
		}
		if(groupprices == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MgroupPriceDto dto : groupprices) {
			// add the new dto to this
			this.addToGroupprices(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable gtins
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> getGtins() {
		return Collections.unmodifiableList(internalGetGtins());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> internalGetGtins() {
		if (this.gtins == null) {
			this.gtins = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>();
		}
		return this.gtins;
	}
	
	/**
	 * adds the given mgtinDto to this instance.
	 * 
	 * @param mgtinDto
	 */
	public void addToGtins(
			net.pelnono.app.pos.backoffice.dtos.MgtinDto mgtinDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mgtinDto.setProduct(this);
	}
	
	/**
	 * removes the given mgtinDto from this instance.
	 * 
	 * @param mgtinDto
	 */
	public void removeFromGtins(
			net.pelnono.app.pos.backoffice.dtos.MgtinDto mgtinDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mgtinDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "gtins" event.
	 */
	public void internalAddToGtins(net.pelnono.app.pos.backoffice.dtos.MgtinDto mgtinDto) {
		// add the given mgtinDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> oldList = null;
			if(internalGetGtins() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>) internalGetGtins()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>(internalGetGtins());
			}
			internalGetGtins().add((mgtinDto));
			this.firePropertyChange("gtins", oldList, internalGetGtins());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "gtins" event.
	 */
	public void internalRemoveFromGtins(net.pelnono.app.pos.backoffice.dtos.MgtinDto mgtinDto) {
		// remove the given mgtinDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> oldList = null;
			if(internalGetGtins() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>) internalGetGtins()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgtinDto>(internalGetGtins());
			}
			internalGetGtins().remove((mgtinDto));
			this.firePropertyChange("gtins", oldList, internalGetGtins());
		} else {
			internalGetGtins().remove((mgtinDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves gtins empty.
	 */
	public void setGtins(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MgtinDto> gtins) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MgtinDto dto : internalGetGtins()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MgtinDto[this.gtins
								.size()])) {
			// remove the old dto from this
			this.removeFromGtins(dto);
		}
		if(gtins == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MgtinDto dto : gtins) {
			// add the new dto to this
			this.addToGtins(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable plupages
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MpluDto> getPlupages() {
		return Collections.unmodifiableList(internalGetPlupages());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MpluDto> internalGetPlupages() {
		if (this.plupages == null) {
			this.plupages = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MpluDto>();
		}
		return this.plupages;
	}
	
	/**
	 * adds the given mpluDto to this instance.
	 * 
	 * @param mpluDto
	 */
	public void addToPlupages(
			net.pelnono.app.pos.backoffice.dtos.MpluDto mpluDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mpluDto.setProduct(this);
	}
	
	/**
	 * removes the given mpluDto from this instance.
	 * 
	 * @param mpluDto
	 */
	public void removeFromPlupages(
			net.pelnono.app.pos.backoffice.dtos.MpluDto mpluDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mpluDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "plupages" event.
	 */
	public void internalAddToPlupages(net.pelnono.app.pos.backoffice.dtos.MpluDto mpluDto) {
		// add the given mpluDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MpluDto> oldList = null;
			if(internalGetPlupages() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MpluDto>) internalGetPlupages()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MpluDto>(internalGetPlupages());
			}
			internalGetPlupages().add((mpluDto));
			this.firePropertyChange("plupages", oldList, internalGetPlupages());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "plupages" event.
	 */
	public void internalRemoveFromPlupages(net.pelnono.app.pos.backoffice.dtos.MpluDto mpluDto) {
		// remove the given mpluDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MpluDto> oldList = null;
			if(internalGetPlupages() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MpluDto>) internalGetPlupages()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MpluDto>(internalGetPlupages());
			}
			internalGetPlupages().remove((mpluDto));
			this.firePropertyChange("plupages", oldList, internalGetPlupages());
		} else {
			internalGetPlupages().remove((mpluDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves plupages empty.
	 */
	public void setPlupages(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MpluDto> plupages) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MpluDto dto : internalGetPlupages()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MpluDto[this.plupages
								.size()])) {
			// remove the old dto from this
			this.removeFromPlupages(dto);
		}
		if(plupages == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MpluDto dto : plupages) {
			// add the new dto to this
			this.addToPlupages(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable emptypages
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> getEmptypages() {
		return Collections.unmodifiableList(internalGetEmptypages());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> internalGetEmptypages() {
		if (this.emptypages == null) {
			this.emptypages = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>();
		}
		return this.emptypages;
	}
	
	/**
	 * adds the given memptyDto to this instance.
	 * 
	 * @param memptyDto
	 */
	public void addToEmptypages(
			net.pelnono.app.pos.backoffice.dtos.MemptyDto memptyDto) {
		// check disposed
		checkDisposed();
		// set the new object
		memptyDto.setProduct(this);
	}
	
	/**
	 * removes the given memptyDto from this instance.
	 * 
	 * @param memptyDto
	 */
	public void removeFromEmptypages(
			net.pelnono.app.pos.backoffice.dtos.MemptyDto memptyDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		memptyDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "emptypages" event.
	 */
	public void internalAddToEmptypages(net.pelnono.app.pos.backoffice.dtos.MemptyDto memptyDto) {
		// add the given memptyDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> oldList = null;
			if(internalGetEmptypages() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>) internalGetEmptypages()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>(internalGetEmptypages());
			}
			internalGetEmptypages().add((memptyDto));
			this.firePropertyChange("emptypages", oldList, internalGetEmptypages());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "emptypages" event.
	 */
	public void internalRemoveFromEmptypages(net.pelnono.app.pos.backoffice.dtos.MemptyDto memptyDto) {
		// remove the given memptyDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> oldList = null;
			if(internalGetEmptypages() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>) internalGetEmptypages()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MemptyDto>(internalGetEmptypages());
			}
			internalGetEmptypages().remove((memptyDto));
			this.firePropertyChange("emptypages", oldList, internalGetEmptypages());
		} else {
			internalGetEmptypages().remove((memptyDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves emptypages empty.
	 */
	public void setEmptypages(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MemptyDto> emptypages) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MemptyDto dto : internalGetEmptypages()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MemptyDto[this.emptypages
								.size()])) {
			// remove the old dto from this
			this.removeFromEmptypages(dto);
		}
		if(emptypages == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MemptyDto dto : emptypages) {
			// add the new dto to this
			this.addToEmptypages(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable systemproduct
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> getSystemproduct() {
		return Collections.unmodifiableList(internalGetSystemproduct());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> internalGetSystemproduct() {
		if (this.systemproduct == null) {
			this.systemproduct = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>();
		}
		return this.systemproduct;
	}
	
	/**
	 * adds the given systemproductDto to this instance.
	 * 
	 * @param systemproductDto
	 */
	public void addToSystemproduct(
			net.pelnono.app.pos.backoffice.dtos.SystemproductDto systemproductDto) {
		// check disposed
		checkDisposed();
		// set the new object
		systemproductDto.setProduct(this);
	}
	
	/**
	 * removes the given systemproductDto from this instance.
	 * 
	 * @param systemproductDto
	 */
	public void removeFromSystemproduct(
			net.pelnono.app.pos.backoffice.dtos.SystemproductDto systemproductDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		systemproductDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "systemproduct" event.
	 */
	public void internalAddToSystemproduct(net.pelnono.app.pos.backoffice.dtos.SystemproductDto systemproductDto) {
		// add the given systemproductDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> oldList = null;
			if(internalGetSystemproduct() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>) internalGetSystemproduct()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().add((systemproductDto));
			this.firePropertyChange("systemproduct", oldList, internalGetSystemproduct());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "systemproduct" event.
	 */
	public void internalRemoveFromSystemproduct(net.pelnono.app.pos.backoffice.dtos.SystemproductDto systemproductDto) {
		// remove the given systemproductDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> oldList = null;
			if(internalGetSystemproduct() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>) internalGetSystemproduct()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().remove((systemproductDto));
			this.firePropertyChange("systemproduct", oldList, internalGetSystemproduct());
		} else {
			internalGetSystemproduct().remove((systemproductDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves systemproduct empty.
	 */
	public void setSystemproduct(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.SystemproductDto> systemproduct) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.SystemproductDto dto : internalGetSystemproduct()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.SystemproductDto[this.systemproduct
								.size()])) {
			// remove the old dto from this
			this.removeFromSystemproduct(dto);
		}
		if(systemproduct == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.SystemproductDto dto : systemproduct) {
			// add the new dto to this
			this.addToSystemproduct(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable bundles
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> getBundles() {
		return Collections.unmodifiableList(internalGetBundles());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> internalGetBundles() {
		if (this.bundles == null) {
			this.bundles = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>();
		}
		return this.bundles;
	}
	
	/**
	 * adds the given mbundleDto to this instance.
	 * 
	 * @param mbundleDto
	 */
	public void addToBundles(
			net.pelnono.app.pos.backoffice.dtos.MbundleDto mbundleDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mbundleDto.setProduct(this);
	}
	
	/**
	 * removes the given mbundleDto from this instance.
	 * 
	 * @param mbundleDto
	 */
	public void removeFromBundles(
			net.pelnono.app.pos.backoffice.dtos.MbundleDto mbundleDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mbundleDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "bundles" event.
	 */
	public void internalAddToBundles(net.pelnono.app.pos.backoffice.dtos.MbundleDto mbundleDto) {
		// add the given mbundleDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> oldList = null;
			if(internalGetBundles() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>) internalGetBundles()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>(internalGetBundles());
			}
			internalGetBundles().add((mbundleDto));
			this.firePropertyChange("bundles", oldList, internalGetBundles());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "bundles" event.
	 */
	public void internalRemoveFromBundles(net.pelnono.app.pos.backoffice.dtos.MbundleDto mbundleDto) {
		// remove the given mbundleDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> oldList = null;
			if(internalGetBundles() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>) internalGetBundles()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MbundleDto>(internalGetBundles());
			}
			internalGetBundles().remove((mbundleDto));
			this.firePropertyChange("bundles", oldList, internalGetBundles());
		} else {
			internalGetBundles().remove((mbundleDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves bundles empty.
	 */
	public void setBundles(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MbundleDto> bundles) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MbundleDto dto : internalGetBundles()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MbundleDto[this.bundles
								.size()])) {
			// remove the old dto from this
			this.removeFromBundles(dto);
		}
		if(bundles == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MbundleDto dto : bundles) {
			// add the new dto to this
			this.addToBundles(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable dependent
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> getDependent() {
		return Collections.unmodifiableList(internalGetDependent());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> internalGetDependent() {
		if (this.dependent == null) {
			this.dependent = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>();
		}
		return this.dependent;
	}
	
	/**
	 * adds the given mdependentDto to this instance.
	 * 
	 * @param mdependentDto
	 */
	public void addToDependent(
			net.pelnono.app.pos.backoffice.dtos.MdependentDto mdependentDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mdependentDto.setProduct(this);
	}
	
	/**
	 * removes the given mdependentDto from this instance.
	 * 
	 * @param mdependentDto
	 */
	public void removeFromDependent(
			net.pelnono.app.pos.backoffice.dtos.MdependentDto mdependentDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mdependentDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "dependent" event.
	 */
	public void internalAddToDependent(net.pelnono.app.pos.backoffice.dtos.MdependentDto mdependentDto) {
		// add the given mdependentDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> oldList = null;
			if(internalGetDependent() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>) internalGetDependent()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>(internalGetDependent());
			}
			internalGetDependent().add((mdependentDto));
			this.firePropertyChange("dependent", oldList, internalGetDependent());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "dependent" event.
	 */
	public void internalRemoveFromDependent(net.pelnono.app.pos.backoffice.dtos.MdependentDto mdependentDto) {
		// remove the given mdependentDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> oldList = null;
			if(internalGetDependent() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>) internalGetDependent()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MdependentDto>(internalGetDependent());
			}
			internalGetDependent().remove((mdependentDto));
			this.firePropertyChange("dependent", oldList, internalGetDependent());
		} else {
			internalGetDependent().remove((mdependentDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves dependent empty.
	 */
	public void setDependent(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MdependentDto> dependent) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MdependentDto dto : internalGetDependent()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MdependentDto[this.dependent
								.size()])) {
			// remove the old dto from this
			this.removeFromDependent(dto);
		}
		if(dependent == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MdependentDto dto : dependent) {
			// add the new dto to this
			this.addToDependent(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable rebates
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> getRebates() {
		return Collections.unmodifiableList(internalGetRebates());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> internalGetRebates() {
		if (this.rebates == null) {
			this.rebates = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>();
		}
		return this.rebates;
	}
	
	/**
	 * adds the given mgroupRebateDto to this instance.
	 * 
	 * @param mgroupRebateDto
	 */
	public void addToRebates(
			net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto mgroupRebateDto) {
		// check disposed
		checkDisposed();
		// set the new object
		mgroupRebateDto.setProduct(this);
	}
	
	/**
	 * removes the given mgroupRebateDto from this instance.
	 * 
	 * @param mgroupRebateDto
	 */
	public void removeFromRebates(
			net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto mgroupRebateDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		mgroupRebateDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "rebates" event.
	 */
	public void internalAddToRebates(net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto mgroupRebateDto) {
		// add the given mgroupRebateDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> oldList = null;
			if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>) internalGetRebates()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>(internalGetRebates());
			}
			internalGetRebates().add((mgroupRebateDto));
			this.firePropertyChange("rebates", oldList, internalGetRebates());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "rebates" event.
	 */
	public void internalRemoveFromRebates(net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto mgroupRebateDto) {
		// remove the given mgroupRebateDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> oldList = null;
			if(internalGetRebates() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>) internalGetRebates()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto>(internalGetRebates());
			}
			internalGetRebates().remove((mgroupRebateDto));
			this.firePropertyChange("rebates", oldList, internalGetRebates());
		} else {
			internalGetRebates().remove((mgroupRebateDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves rebates empty.
	 */
	public void setRebates(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto> rebates) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto dto : internalGetRebates()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto[this.rebates
								.size()])) {
			// remove the old dto from this
			this.removeFromRebates(dto);
		}
		if(rebates == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.MgroupRebateDto dto : rebates) {
			// add the new dto to this
			this.addToRebates(dto);
		}
	}
	
	
	
	/**
	 * gets unmodifiable mandatories
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> getMandatories() {
		return Collections.unmodifiableList(internalGetMandatories());
	}
	
	/**
	 * internal getter to grant mutable access
	 */
	public List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> internalGetMandatories() {
		if (this.mandatories == null) {
			this.mandatories = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>();
		}
		return this.mandatories;
	}
	
	/**
	 * adds the given productsMandatoryGroupDto to this instance.
	 * 
	 * @param productsMandatoryGroupDto
	 */
	public void addToMandatories(
			net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		// check disposed
		checkDisposed();
		// set the new object
		productsMandatoryGroupDto.setProduct(this);
	}
	
	/**
	 * removes the given productsMandatoryGroupDto from this instance.
	 * 
	 * @param productsMandatoryGroupDto
	 */
	public void removeFromMandatories(
			net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		// check disposed
		checkDisposed();
		// reset the old object
		productsMandatoryGroupDto.setProduct(null);
	}
	
	/**
	 * Mapping mode drops the add and the "mandatories" event.
	 */
	public void internalAddToMandatories(net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		// add the given productsMandatoryGroupDto to the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> oldList = null;
			if(internalGetMandatories() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>) internalGetMandatories()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>(internalGetMandatories());
			}
			internalGetMandatories().add((productsMandatoryGroupDto));
			this.firePropertyChange("mandatories", oldList, internalGetMandatories());
		}
	}
	
	/**
	 * Mapping mode still removes but fires no "mandatories" event.
	 */
	public void internalRemoveFromMandatories(net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		// remove the given productsMandatoryGroupDto from the internal list
		if(!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> oldList = null;
			if(internalGetMandatories() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>) internalGetMandatories()).copy();
			} else {
				oldList = new java.util.ArrayList<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto>(internalGetMandatories());
			}
			internalGetMandatories().remove((productsMandatoryGroupDto));
			this.firePropertyChange("mandatories", oldList, internalGetMandatories());
		} else {
			internalGetMandatories().remove((productsMandatoryGroupDto));
		}
	}
	
	/**
	 * Same two-pass replace as setCashPositions; null leaves mandatories empty.
	 */
	public void setMandatories(
			java.util.List<net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto> mandatories) {
		// check disposed
		checkDisposed();
		// remove all from the old list
		for (net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto dto : internalGetMandatories()
				.toArray(
						new net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto[this.mandatories
								.size()])) {
			// remove the old dto from this
			this.removeFromMandatories(dto);
		}
		if(mandatories == null) {
			return;
		}
		// add all to the new list
		for (net.pelnono.app.pos.backoffice.dtos.ProductsMandatoryGroupDto dto : mandatories) {
			// add the new dto to this
			this.addToMandatories(dto);
		}
	}
	
	
	
	/** 
	 * property checkMandatories 
	 *  
	 */
	public boolean getCheckMandatories() {
		return checkMandatories;
	}
	
	/**
	 * A plain flag; no code in this class ties it to the contents of mandatories.
	 */
	public void setCheckMandatories(boolean checkMandatories) {
		Boolean oldCheckMandatories;
		oldCheckMandatories = this.checkMandatories;
		this.checkMandatories = checkMandatories;
		firePropertyChange("checkMandatories", oldCheckMandatories, checkMandatories);
	}
	
	/** 
	 * callback on property change 
	 *  
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// All handling of the event is left to the superclass.
		super.propertyChange(event);
	}
}
