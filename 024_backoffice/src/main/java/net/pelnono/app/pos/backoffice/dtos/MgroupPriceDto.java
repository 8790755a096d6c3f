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

/**
 * Price entry linking a price group, a product and a bundle, with quantity, validity dates, price
 * and tax flag. Reference and list mutators keep both sides of each link in step and reject a
 * disposed entry; plain value setters do neither.
 */
@SuppressWarnings("all")
public class MgroupPriceDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	@DomainReference
	@FilterDepth(depth=0)
	private MpriceGroupDto pgroup;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
	private double quantity;
	
	@Valid
	private Date valid_from;
	
	@Valid
	private Date valid_to;
	
	private double price;
	
	private boolean tax;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<MbundlePriceDto> bundles;
	
	private int check_dep;
	
public MgroupPriceDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Bundle prices load lazily by matching their "groupp.id" to this entry's id. The supplier
		// reads the id when the list loads, so an id assigned after construction is still used.
		// The lambda is cast to Serializable so the list can be serialized along with this DTO.
		this.bundles = new OppositeDtoList<MbundlePriceDto>(MappingContext.getCurrent(), MbundlePriceDto.class, "groupp.id", (Supplier<Object> & Serializable) ()-> this.getId(), this);
	}
	
	/* Stable utility methods for dto management */
	private void checkDisposed() {
		// Every reference and list mutator calls this first, so relinking a disposed entry throws
		// instead of silently changing links.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns at once, so callers may dispose more than once.
		if (isDisposed())  {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the pgroup.
	 * 
	 * @return MpriceGroupDto
	 */
	public MpriceGroupDto getPgroup() {
		return pgroup;
	}
	/**
	 * Sets a new value for pgroup. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetPgroup}
	 * @param new Value pgroup
	 *	 
	 */
	public void setPgroup(MpriceGroupDto pgroup) {
		
		checkDisposed();
		
		// Detach from the old group before switching; otherwise the old group would still list
		// this entry.
		if(this.pgroup != null) {
			this.pgroup.internalRemoveFromPrices(this);
		}
		
		internalSetPgroup(pgroup);
		
		if(this.pgroup != null) {
			this.pgroup.internalAddToPrices(this);
		}
		
	}
	
		/**
		 * Changes only this side and fires the event; the group's price list is left as it is.
		 */
		public void internalSetPgroup(MpriceGroupDto pgroup) {
			MpriceGroupDto oldPgroup = this.pgroup;
			this.pgroup = pgroup;
			firePropertyChange("pgroup",oldPgroup,pgroup);
		}
	
	/**
	 * Returns the product.
	 * 
	 * @return MproductDto
	 */
	public MproductDto getProduct() {
		return product;
	}
	/**
	 * Sets a new value for product. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetProduct}
	 * @param new Value product
	 *	 
	 */
	public void setProduct(MproductDto product) {
		
		checkDisposed();
		
		if(this.product != null) {
			this.product.internalRemoveFromGroupprices(this);
		}
		
		internalSetProduct(product);
		
		if(this.product != null) {
			this.product.internalAddToGroupprices(this);
		}
		
	}
	
		public void internalSetProduct(MproductDto product) {
			MproductDto oldProduct = this.product;
			this.product = product;
			firePropertyChange("product",oldProduct,product);
		}
	
	/**
	 * Returns the bundle.
	 * 
	 * @return MbundleDto
	 */
	public MbundleDto getBundle() {
		return bundle;
	}
	/**
	 * Sets a new value for bundle. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetBundle}
	 * @param new Value bundle
	 *	 
	 */
	public void setBundle(MbundleDto bundle) {
		
		checkDisposed();
		
		if(this.bundle != null) {
			this.bundle.internalRemoveFromGroupprices(this);
		}
		
		internalSetBundle(bundle);
		
		if(this.bundle != null) {
			this.bundle.internalAddToGroupprices(this);
		}
		
	}
	
		public void internalSetBundle(MbundleDto bundle) {
			MbundleDto oldBundle = this.bundle;
			this.bundle = bundle;
			firePropertyChange("bundle",oldBundle,bundle);
		}
	
	/**
	 * Returns the quantity.
	 * 
	 * @return double
	 */
	public double getQuantity() {
		return quantity;
	}
	/**
	 * Sets a new value for quantity. 
	 * @param new Value quantity
	 *	 
	 */
	public void setQuantity(double quantity) {
		
		Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity",oldQuantity,quantity);
		
	}
	
	
	/**
	 * Returns the valid_from.
	 * 
	 * @return Date
	 */
	public Date getValid_from() {
		return valid_from;
	}
	/**
	 * Sets a new value for valid_from. 
	 * @param new Value valid_from
	 *	 
	 */
	public void setValid_from(Date valid_from) {
		
		Date oldValid_from = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from",oldValid_from,valid_from);
		
	}
	
	
	/**
	 * Returns the valid_to.
	 * 
	 * @return Date
	 */
	public Date getValid_to() {
		return valid_to;
	}
	/**
	 * Sets a new value for valid_to. 
	 * @param new Value valid_to
	 *	 
	 */
	public void setValid_to(Date valid_to) {
		
		Date oldValid_to = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to",oldValid_to,valid_to);
		
	}
	
	
	/**
	 * Returns the price.
	 * 
	 * @return double
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * Sets a new value for price. 
	 * @param new Value price
	 *	 
	 */
	public void setPrice(double price) {
		
		Double oldPrice = this.price;
		this.price = price;
		firePropertyChange("price",oldPrice,price);
		
	}
	
	
	/**
	 * Returns the tax.
	 * 
	 * @return boolean
	 */
	public boolean getTax() {
		return tax;
	}
	/**
	 * Sets a new value for tax. 
	 * @param new Value tax
	 *	 
	 */
	public void setTax(boolean tax) {
		
		Boolean oldTax = this.tax;
		this.tax = tax;
		firePropertyChange("tax",oldTax,tax);
		
	}
	
	
	/**
	 * Returns an unmodifiable collection of references bundles.
	 *
	 * @return unmodifiable list MbundlePriceDto
	 */
	public List<MbundlePriceDto> getBundles() {
		// Read-only view. Changes must go through addToBundles or removeFromBundles so the entry's
		// own link is set too.
		return Collections.unmodifiableList(internalGetBundles());
	}
	
	public List<MbundlePriceDto> internalGetBundles() {
		// Falls back to a plain list when no lazy list is installed.
		if(this.bundles == null) {
			this.bundles = new ArrayList<MbundlePriceDto>();
		}
		return this.bundles;
	}
	
	/**
	* Adds a new value for bundles. 
	* Note: Bidirectional references will be handled.
	*/
	public void addToBundles(MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		
		// The list is not changed here; the entry is linked by setting its groupp to this.
		mbundlePriceDto.setGroupp(this);
		
	}
	
	/**
	* Removes the given value from bundles. 
	* Note: Bidirectional references will be handled.
	*/
	public void removeFromBundles(MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		
		mbundlePriceDto.setGroupp(null);
		
	}
	
	public void internalAddToBundles(MbundlePriceDto mbundlePriceDto) {
		// While mapping, the add is skipped entirely and no event fires.
		if(!MappingContext.isMappingMode()) {
			List<MbundlePriceDto> oldList = null;
			// The old contents are copied before the change so listeners receive both the before
			// and after lists.
			if (internalGetBundles() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<MbundlePriceDto>) internalGetBundles()).copy();
			} else {
				oldList = new ArrayList<MbundlePriceDto>(internalGetBundles());
			}
			internalGetBundles().add(mbundlePriceDto);
			firePropertyChange("bundles",oldList,internalGetBundles());
		}
	}
	
	public void internalRemoveFromBundles(MbundlePriceDto mbundlePriceDto){
		if(!MappingContext.isMappingMode()) {
			List<MbundlePriceDto> oldList = null;
			if (internalGetBundles() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<MbundlePriceDto>) internalGetBundles()).copy();
			} else {
				oldList = new ArrayList<MbundlePriceDto>(internalGetBundles());
			}
			internalGetBundles().remove(mbundlePriceDto);
			firePropertyChange("bundles",oldList,internalGetBundles());
		} else {
			// Unlike add, removal still happens while mapping, just without an event.
			internalGetBundles().remove(mbundlePriceDto);
		}
	}
	
	public void setBundles(List<MbundlePriceDto> bundles) {
		checkDisposed();
		
		// Iterate over an array copy because each removal can shrink the list. internalGetBundles
		// runs before the size is read, so the field is non-null by then.
		for(MbundlePriceDto dto : internalGetBundles().toArray(new MbundlePriceDto[this.bundles.size()])) {
			removeFromBundles(dto);
		}
		
		// A null argument only clears the current bundles.
		if(bundles  == null) {
			return;
		}
		for(MbundlePriceDto dto : bundles) {
			addToBundles(dto);
		}
	}

	/**
	 * Returns the check_dep.
	 * 
	 * @return int
	 */
	public int getCheck_dep() {
		return check_dep;
	}
	/**
	 * Sets a new value for check_dep. 
	 * @param new Value check_dep
	 *	 
	 */
	public void setCheck_dep(int check_dep) {
		
		Integer oldCheck_dep = this.check_dep;
		this.check_dep = check_dep;
		firePropertyChange("check_dep",oldCheck_dep,check_dep);
		
	}
	
	
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();
		super.propertyChange(event);
	}
}
