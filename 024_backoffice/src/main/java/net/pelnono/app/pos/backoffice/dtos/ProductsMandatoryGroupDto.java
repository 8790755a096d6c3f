package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Link entity between one product and one supplement group; each setter keeps the opposite
 * collection in step.
 */
public class ProductsMandatoryGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;
	@DomainReference
	@FilterDepth(depth = 0)
	private MandatorySupplementGroupDto sgroup;

	public ProductsMandatoryGroupDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MproductDto getProduct() {
		return product;
	}

	public void setProduct(MproductDto product) {
		// Disposal is checked before either side changes, so a disposed instance leaves both
		// products untouched.
		checkDisposed();
		// if we do have a product
		// then we have to remove us from that product's
		// mandatories
		if (this.product != null) {
			this.product.internalRemoveFromMandatories(this);
		}
		// Must run after the removal above, which still needs the old this.product.
		internalSetProduct(product);
		// if set to null
		// then there is nothing to do
		// if non-null
		// then we need to add us to that product's
		// mandatories
		if (this.product != null) {
			this.product.internalAddToMandatories(this);
		}
	}

	/**
	 * Sets the product without touching the opposite side. <br/>
	 * Please use the regular setter for normal use-cases.
	 *
	 * @param product
	 */
	public void internalSetProduct(MproductDto product) {
		// Fires "product" but changes neither product's mandatories and skips the disposal check.
		MproductDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, this.product);
	}

	public MandatorySupplementGroupDto getSgroup() {
		return sgroup;
	}

	public void setSgroup(MandatorySupplementGroupDto sgroup) {
		checkDisposed();
		// if we do have a sgroup
		// then we have to remove us from that sgroup's
		// products
		if (this.sgroup != null) {
			this.sgroup.internalRemoveFromProducts(this);
		}
		// Setting the same sgroup removes this DTO from it and then adds it back.
		internalSetSgroup(sgroup);
		// if set to null
		// then there is nothing to do
		// if non-null
		// then we need to add us to that sgroup's
		// products
		if (this.sgroup != null) {
			this.sgroup.internalAddToProducts(this);
		}
	}

	/**
	 * Sets the sgroup without touching the opposite side. <br/>
	 * Please use the regular setter for normal use-cases.
	 *
	 * @param sgroup
	 */
	public void internalSetSgroup(MandatorySupplementGroupDto sgroup) {
		// Skips the disposal check and the sgroup's product list.
		MandatorySupplementGroupDto oldSgroup = this.sgroup;
		this.sgroup = sgroup;
		firePropertyChange("sgroup", oldSgroup, this.sgroup);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
