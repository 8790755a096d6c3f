package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Unlike the other DTOs here, this one extends BaseIDDto rather than BaseUUIDDto. ordering is 0
 * when never set.
 */
public class MemptyDto extends BaseIDDto implements IDto , Serializable, PropertyChangeListener {
	
	private int ordering;
	
	
	/**
	 * opposite reference mproduct (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	public MemptyDto (){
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
	 * Returns the value of the ordering.
	 *
	 * @return the value of ordering
	 */
	public int  getOrdering() {
		return ordering;
	}
	
	/**
	 * Sets a new value for the ordering.
	 */
	public void setOrdering(final int ordering) {
	   	final Integer _old = this.ordering;
	   	this.ordering = ordering;
	   	firePropertyChange("ordering", _old, ordering);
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
		// A disposed object rejects the change. Removal from the old product's emptypages list
		// happens before the field changes and addition to the new product's list after; null only
		// detaches.
		checkDisposed();
		if (this.product != null) {
			this.product.internalRemoveFromEmptypages(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToEmptypages(this);
		}
	}
	
	public void internalSetProduct(final MproductDto  product) {
	   	final MproductDto  _old = this.product;
	   	this.product = product;
	   	firePropertyChange("product", _old, product);
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
