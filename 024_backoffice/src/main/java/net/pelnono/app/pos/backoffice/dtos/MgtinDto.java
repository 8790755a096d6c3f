package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Barcode entry attached to a product or a bundle. Nothing here requires exactly one of the two
 * references to be set.
 */
@SuppressWarnings("all")
public class MgtinDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	private String gtin;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
public MgtinDto() {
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
		if (isDisposed())  {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the gtin.
	 * 
	 * @return String
	 */
	public String getGtin() {
		return gtin;
	}
	/**
	 * Sets a new value for gtin. 
	 * @param new Value gtin
	 *	 
	 */
	public void setGtin(String gtin) {
		
		// The string is stored as given; no format or check-digit test happens here.
		String oldGtin = this.gtin;
		this.gtin = gtin;
		firePropertyChange("gtin",oldGtin,gtin);
		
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
		
		// Unlink from the old product's gtin list first so it does not keep a stale entry.
		if(this.product != null) {
			this.product.internalRemoveFromGtins(this);
		}
		
		internalSetProduct(product);
		
		if(this.product != null) {
			this.product.internalAddToGtins(this);
		}
		
	}
	
		/**
		 * Changes only this reference and fires the event; the product's gtin list stays
		 * unchanged.
		 */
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
			// Same order for the bundle: drop from the old bundle's gtins, then set and link.
			this.bundle.internalRemoveFromGtins(this);
		}
		
		internalSetBundle(bundle);
		
		if(this.bundle != null) {
			this.bundle.internalAddToGtins(this);
		}
		
	}
	
		public void internalSetBundle(MbundleDto bundle) {
			MbundleDto oldBundle = this.bundle;
			this.bundle = bundle;
			firePropertyChange("bundle",oldBundle,bundle);
		}
	
	
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource();
		super.propertyChange(event);
	}
}
