package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Price entry tied to a customer, a product and a bundle, with a list of the bundle prices that
 * point back to it. Reference setters keep the opposite lists in step; scalar setters only fire a
 * change event.
 */
public class McustomerPriceDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {
	
	/**
	 * opposite reference mcustomer (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private McustomerDto customer;
	
	
	/**
	 * opposite reference mproduct (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	
	/**
	 * opposite reference mbundle (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
	private double quantity;
	
	@Valid
	private Date valid_from;
	
	@Valid
	private Date valid_to;
	
	/**
	 * The format pattern shows three decimals with grouping, so 1234.5 displays as 1,234.500.
	 * Price is a nullable Double, while the primitive quantity starts at 0.0.
	 */
	@Properties(
		properties = {@Property(key = "decimalformat", value = "###,##0.000")})	
	private Double price;
	
	private boolean tax;
	
	
	/**
	 * opposite reference mbundlePrice (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<MbundlePriceDto> bundles;
	
	private int check_dep;
	
	private boolean promotion;
	
	
	/**
	 * The supplier defers getId() until the list is resolved, so the list uses the id the object
	 * has then, not the one it had at construction. The intersection cast makes the lambda
	 * serializable along with the DTO.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// lazily resolved list of bundle prices referring to this customer price by id
		this.bundles = new OppositeDtoList<MbundlePriceDto>(MappingContext.getCurrent(), MbundlePriceDto.class,
				"customer.id", (Supplier<Object> & Serializable) () -> getId(), this);

	}
	
	/**
	 * Installing here means bundles starts as an opposite list rather than the plain ArrayList
	 * fallback.
	 */
	public McustomerPriceDto (){
		installLazyCollections();
	}
	


	/**
	 * Only reference setters and the bundles mutators call this; plain value setters still work
	 * after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated calls do nothing, so the base dispose runs once.
		if (isDisposed())
			return;
		super.dispose();
	}

	
	/**
	 * Returns the value of the customer.
	 *
	 * @return the value of customer
	 */
	public McustomerDto  getCustomer() {
		return customer;
	}
	
	/**
	 * Sets a new value for the customer and updates the opposite list of the customer.
	 */
	public void setCustomer(final McustomerDto  customer) {
		checkDisposed();
		// Detach from the old customer before the field changes and attach to the new one after,
		// so this entry is never in two customers' lists. A null argument only detaches; passing
		// the current customer removes and re-adds it.
		if (this.customer != null) {
			this.customer.internalRemoveFromPrices(this);
		}
		internalSetCustomer(customer);
		if (this.customer != null) {
			this.customer.internalAddToPrices(this);
		}
	}
	
	/**
	 * Sets the field and fires the event without touching the customer's list; calling it alone
	 * leaves the two sides out of step.
	 */
	public void internalSetCustomer(final McustomerDto  customer) {
	   	final McustomerDto  _old = this.customer;
	   	this.customer = customer;
	   	firePropertyChange("customer", _old, customer);
	}
	
	
	/**
	 * Returns the value of the product.
	 *
	 * @return the value of product
	 */
	public MproductDto  getProduct() {
		return product;
	}
	
	/**
	 * Sets a new value for the product and updates the opposite list of the product.
	 */
	public void setProduct(final MproductDto  product) {
		checkDisposed();
		if (this.product != null) {
			this.product.internalRemoveFromPrices(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToPrices(this);
		}
	}
	
	public void internalSetProduct(final MproductDto  product) {
	   	final MproductDto  _old = this.product;
	   	this.product = product;
	   	firePropertyChange("product", _old, product);
	}
	
	
	/**
	 * Returns the value of the bundle.
	 *
	 * @return the value of bundle
	 */
	public MbundleDto  getBundle() {
		return bundle;
	}
	
	/**
	 * Sets a new value for the bundle and updates the opposite list of the bundle.
	 */
	public void setBundle(final MbundleDto  bundle) {
		checkDisposed();
		if (this.bundle != null) {
			this.bundle.internalRemoveFromPrices(this);
		}
		internalSetBundle(bundle);
		if (this.bundle != null) {
			this.bundle.internalAddToPrices(this);
		}
	}
	
	public void internalSetBundle(final MbundleDto  bundle) {
	   	final MbundleDto  _old = this.bundle;
	   	this.bundle = bundle;
	   	firePropertyChange("bundle", _old, bundle);
	}
	
	
	/**
	 * Returns the value of the quantity.
	 *
	 * @return the value of quantity
	 */
	public double  getQuantity() {
		return quantity;
	}
	
	/**
	 * Sets a new value for the quantity.
	 */
	public void setQuantity(final double quantity) {
	   	final Double _old = this.quantity;
	   	this.quantity = quantity;
	   	firePropertyChange("quantity", _old, quantity);
	}
	
	
	/**
	 * Returns the value of the valid_from.
	 *
	 * @return the value of valid_from
	 */
	public Date getValid_from() {
		return valid_from;
	}
	
	/**
	 * Sets a new value for the valid_from.
	 */
	public void setValid_from(final Date valid_from) {
	   	final Date _old = this.valid_from;
	   	this.valid_from = valid_from;
	   	firePropertyChange("valid_from", _old, valid_from);
	}
	
	
	/**
	 * Returns the value of the valid_to.
	 *
	 * @return the value of valid_to
	 */
	public Date getValid_to() {
		return valid_to;
	}
	
	/**
	 * Sets a new value for the valid_to.
	 */
	public void setValid_to(final Date valid_to) {
	   	final Date _old = this.valid_to;
	   	this.valid_to = valid_to;
	   	firePropertyChange("valid_to", _old, valid_to);
	}
	
	
	/**
	 * Returns the value of the price.
	 *
	 * @return the value of price
	 */
	public Double  getPrice() {
		return price;
	}
	
	/**
	 * Sets a new value for the price.
	 */
	public void setPrice(final Double price) {
	   	final Double _old = this.price;
	   	this.price = price;
	   	firePropertyChange("price", _old, price);
	}
	
	
	/**
	 * Returns the value of the tax.
	 *
	 * @return the value of tax
	 */
	public boolean  getTax() {
		return tax;
	}
	
	/**
	 * Sets a new value for the tax.
	 */
	public void setTax(final boolean tax) {
	   	final Boolean _old = this.tax;
	   	this.tax = tax;
	   	firePropertyChange("tax", _old, tax);
	}
	
	
	/**
	 * getter for the opposite list bundles
	 *
	 * @return an unmodifiable view of bundles
	 */
	public List<MbundlePriceDto> getBundles() {
		// Read-only view; changes go through addToBundles and removeFromBundles so each element's
		// own reference changes too.
		return Collections.unmodifiableList(internalGetBundles());
	}
		
	/**
	 * internal getter for the opposite list bundles
	 *
	 * @return the value of bundles
	 */
	public List<MbundlePriceDto> internalGetBundles() {
		if (this.bundles == null) {
			this.bundles = new ArrayList<MbundlePriceDto>();
		}
		return this.bundles;			
	}
	
	/**
	 * public adder for the opposite list bundles
	 * add an element to the list bundles
	 */	
	public void addToBundles(final MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		// Membership changes through the element's setter rather than by editing this list
		// directly.
		mbundlePriceDto.setCustomer(this);
	}
	
	/**
	 * public remover for the opposite list bundles
	 * remove an element from the list bundles
	 */	
	public void removeFromBundles(final MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		mbundlePriceDto.setCustomer(null);
	}
	
	/**
	 * internal add for the opposite list bundles
	 */
	public void internalAddToBundles(final MbundlePriceDto  mbundlePriceDto) {
		// Outside mapping mode the list is copied before the add so the event's old value differs
		// from the live list; in mapping mode nothing is added and no event fires.
		if(!MappingContext.isMappingMode()) {
		final Object _old;
		if(internalGetBundles() instanceof AbstractOppositeDtoList) {
			_old =  ((AbstractOppositeDtoList<MbundlePriceDto>)this.internalGetBundles()).copy();
		} else {
			_old = new ArrayList<MbundlePriceDto>(this.internalGetBundles());
		}
		this.internalGetBundles().add(mbundlePriceDto);
		firePropertyChange("bundles", _old, internalGetBundles());
		}
	}
	
	/**
	 * internal remove for the opposite list bundles
	 */
	public void internalRemoveFromBundles(final MbundlePriceDto  mbundlePriceDto) {
		if (!MappingContext.isMappingMode()) {
			final Object _old;
			if (internalGetBundles() instanceof AbstractOppositeDtoList) {
				_old = ((AbstractOppositeDtoList<MbundlePriceDto>) this.internalGetBundles()).copy();
			} else {
				_old = new ArrayList<MbundlePriceDto>(this.internalGetBundles());
			}
			this.internalGetBundles().remove(mbundlePriceDto);
			firePropertyChange("bundles", _old, internalGetBundles());			
		}
		else {
			// In mapping mode the element is still removed; only the event is skipped.
			this.internalGetBundles().remove(mbundlePriceDto);			
		}
	}
	
	/**
	 * public setter for the list bundles
	 */
	public void setBundles(final List<MbundlePriceDto>  bundles) {
		checkDisposed();

		// Loops over an array copy because each removeFromBundles can change the live list. A null
		// argument leaves the list cleared.
		for (MbundlePriceDto _original : this.internalGetBundles().toArray(new MbundlePriceDto[this.bundles.size()])) {
			removeFromBundles(_original);
		}
		
		if (bundles == null) {
			return;
		}
			
		for (MbundlePriceDto _new : bundles) {
			addToBundles(_new);
		}
	}
	public int getCheck_dep() {
		return check_dep;
	}
	
	public void setCheck_dep(final int check_dep) {
	   	final Integer _old = this.check_dep;
	   	this.check_dep = check_dep;
	   	firePropertyChange("check_dep", _old, check_dep);
	}
	public boolean getPromotion() {
		return promotion;
	}
	
	public void setPromotion(final boolean promotion) {
	   	final Boolean _old = this.promotion;
	   	this.promotion = promotion;
	   	firePropertyChange("promotion", _old, promotion);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
