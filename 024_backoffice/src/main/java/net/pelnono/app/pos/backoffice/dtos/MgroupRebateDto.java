package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Rebate entry linking a rebate group, a product and a bundle, with quantity, validity dates and
 * rebate amount. Only the reference setters check disposal.
 */
@SuppressWarnings("all")
public class MgroupRebateDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	@DomainReference
	@FilterDepth(depth=0)
	private MrebateGroupDto rgroup;
	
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
	
	private double rebate;
	
public MgroupRebateDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	/* Stable utility methods for dto management */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns at once.
		if (isDisposed())  {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the rgroup.
	 * 
	 * @return MrebateGroupDto
	 */
	public MrebateGroupDto getRgroup() {
		return rgroup;
	}
	/**
	 * Sets a new value for rgroup. 
	 * Note: Bidirectional references will be handled. 
	 * Please take a look at {@link internalSetRgroup}
	 * @param new Value rgroup
	 *	 
	 */
	public void setRgroup(MrebateGroupDto rgroup) {
		
		checkDisposed();
		
		// The old group must drop this entry before the reference moves, or it would keep listing
		// it.
		if(this.rgroup != null) {
			this.rgroup.internalRemoveFromRebates(this);
		}
		
		internalSetRgroup(rgroup);
		
		if(this.rgroup != null) {
			this.rgroup.internalAddToRebates(this);
		}
		
	}
	
		/**
		 * Sets only this side and fires the event; the group's rebate list is not touched.
		 */
		public void internalSetRgroup(MrebateGroupDto rgroup) {
			MrebateGroupDto oldRgroup = this.rgroup;
			this.rgroup = rgroup;
			firePropertyChange("rgroup",oldRgroup,rgroup);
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
		
		// Same order as for the group: unlink from the old product, set the field, then link to
		// the new one.
		if(this.product != null) {
			this.product.internalRemoveFromRebates(this);
		}
		
		internalSetProduct(product);
		
		if(this.product != null) {
			this.product.internalAddToRebates(this);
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
		
		// Unlink from the old bundle first so it does not keep a stale rebate entry.
		if(this.bundle != null) {
			this.bundle.internalRemoveFromRebates(this);
		}
		
		internalSetBundle(bundle);
		
		if(this.bundle != null) {
			this.bundle.internalAddToRebates(this);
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
		
		// The old value is boxed so it can be passed to firePropertyChange as an object.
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
	 * Returns the rebate.
	 * 
	 * @return double
	 */
	public double getRebate() {
		return rebate;
	}
	/**
	 * Sets a new value for rebate. 
	 * @param new Value rebate
	 *	 
	 */
	public void setRebate(double rebate) {
		
		Double oldRebate = this.rebate;
		this.rebate = rebate;
		firePropertyChange("rebate",oldRebate,rebate);
		
	}
	
	
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();
		super.propertyChange(event);
	}
}
