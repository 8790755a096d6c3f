package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * PLU entry with grp and plu numbers, attached to a product or a bundle. Unlike the other DTOs
 * here, it extends BaseIDDto rather than BaseUUIDDto.
 */
@SuppressWarnings("all")
public class MpluDto extends BaseIDDto implements IDto,Serializable,PropertyChangeListener {
	
	private int grp;
	
	private int plu;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MproductDto product;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MbundleDto bundle;
	
public MpluDto() {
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
	 * Returns the grp.
	 * 
	 * @return int
	 */
	public int getGrp() {
		return grp;
	}
	/**
	 * Sets a new value for grp. 
	 * @param new Value grp
	 *	 
	 */
	public void setGrp(int grp) {
		
		// Neither grp nor plu is range-checked here.
		Integer oldGrp = this.grp;
		this.grp = grp;
		firePropertyChange("grp",oldGrp,grp);
		
	}
	
	
	/**
	 * Returns the plu.
	 * 
	 * @return int
	 */
	public int getPlu() {
		return plu;
	}
	/**
	 * Sets a new value for plu. 
	 * @param new Value plu
	 *	 
	 */
	public void setPlu(int plu) {
		
		Integer oldPlu = this.plu;
		this.plu = plu;
		firePropertyChange("plu",oldPlu,plu);
		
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
		
		// Unlink from the old product's plupages first so it does not keep a stale entry.
		if(this.product != null) {
			this.product.internalRemoveFromPlupages(this);
		}
		
		internalSetProduct(product);
		
		if(this.product != null) {
			this.product.internalAddToPlupages(this);
		}
		
	}
	
		/**
		 * Sets only this side and fires the event; the product's plupages list is not changed.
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
		
		// Same order for the bundle: remove from the old bundle's plupages, set, then add to the
		// new one.
		if(this.bundle != null) {
			this.bundle.internalRemoveFromPlupages(this);
		}
		
		internalSetBundle(bundle);
		
		if(this.bundle != null) {
			this.bundle.internalAddToPlupages(this);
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
