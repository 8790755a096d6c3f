package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Links a bundle to a product with a quantity; both reference setters keep the matching list on
 * the bundle and on the product in step.
 */
public class MdependentDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {
	
	/**
	 * opposite reference mbundle (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
	
	/**
	 * opposite reference mproduct (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	/**
	 * Primitive, so an unset quantity reads as 0.0 rather than null.
	 */
	private double quantity;
	
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	public MdependentDto (){
		installLazyCollections();
	}
	


	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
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
		// A disposed object rejects the change. The old bundle's dependents list is updated before
		// the field changes and the new one after, so this entry is listed under at most one
		// bundle.
		checkDisposed();
		if (this.bundle != null) {
			this.bundle.internalRemoveFromDependents(this);
		}
		internalSetBundle(bundle);
		if (this.bundle != null) {
			this.bundle.internalAddToDependents(this);
		}
	}
	
	public void internalSetBundle(final MbundleDto  bundle) {
	   	final MbundleDto  _old = this.bundle;
	   	this.bundle = bundle;
	   	firePropertyChange("bundle", _old, bundle);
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
		// Same order as setBundle, applied to the product's dependent list.
		checkDisposed();
		if (this.product != null) {
			this.product.internalRemoveFromDependent(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToDependent(this);
		}
	}
	
	public void internalSetProduct(final MproductDto  product) {
	   	final MproductDto  _old = this.product;
	   	this.product = product;
	   	firePropertyChange("product", _old, product);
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
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
