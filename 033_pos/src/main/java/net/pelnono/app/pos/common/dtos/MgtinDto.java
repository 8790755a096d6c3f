package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GTIN row that refers to a product and a bundle. Each reference is loaded lazily and kept in step
 * with the target's gtins collection.
 */
@IsDto
public class MgtinDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto
		implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(MgtinDto.class);

	private String gtin;

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	@Hidden
	private boolean $$productResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private MbundleDto bundle;

	@Hidden
	private boolean $$bundleResolved = false;

	public MgtinDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Setters and reference getters throw after dispose, while getGtin only logs.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return early.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getGtin() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return gtin;
	}

	public void setGtin(String gtin) {
		checkDisposed();

		if (log.isDebugEnabled()
				&& !(this.gtin == gtin)) {
			log.debug(
					"firePropertyChange(\"gtin\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.gtin, gtin,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		String oldValue = this.gtin;
				this.gtin = gtin;
		firePropertyChange("gtin", oldValue, gtin);

	}

	public MproductDto getProduct() {
		checkDisposed();

		// if the dto does is a shallow copy then we must intercept here
		if (!$$productResolved && product == null) {
			// The product is resolved from the detached entity at most once, and only when not
			// mapping towards an entity. The flag is set first, so a null result is not looked up
			// again.
			if (!$$productResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, getClass(),
						MproductDto.class, "product");
				product = (MproductDto) resolver.resolve();
			}

			return product;
		}

		return product;
	}

	public void setProduct(MproductDto product) {
		checkDisposed();

		// The old product is loaded first so that one never resolved still has this GTIN removed
		// from its gtins collection. Without this, it would keep listing this GTIN.
		if (product == null && !$$productResolved) {
			getProduct();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.product != null) {
			this.product.internalRemoveFromGtins(this);
		}
		
		// now do the push to the referenced object
		internalSetProduct(product);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.product != null) {
			this.product.internalAddToGtins(this);
		}
	}

	/**
	 * This changes only this side of the relation and never touches the product's gtins
	 * collection.
	 */
	public void internalSetProduct(MproductDto product) {
		// Marking the reference as resolved stops lazy loading from overwriting an explicitly set
		// product, null included.
		$$productResolved = true;

		if (log.isDebugEnabled()
				&& !(this.product == product)) {
			log.debug(
					"firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.product, product,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		MproductDto oldValue = this.product;
				this.product = product;
		firePropertyChange("product", oldValue, product);

	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}

	public MbundleDto getBundle() {
		checkDisposed();

		// if the dto does is a shallow copy then we must intercept here
		if (!$$bundleResolved && bundle == null) {
			if (!$$bundleResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$bundleResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, getClass(),
						MbundleDto.class, "bundle");
				bundle = (MbundleDto) resolver.resolve();
			}

			return bundle;
		}

		return bundle;
	}

	/**
	 * The order matches setProduct: resolve the old value, detach from the old bundle's gtins,
	 * assign, then attach to the new bundle.
	 */
	public void setBundle(MbundleDto bundle) {
		checkDisposed();

		if (bundle == null && !$$bundleResolved) {
			getBundle();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.bundle != null) {
			this.bundle.internalRemoveFromGtins(this);
		}
		
		// now do the push to the referenced object
		internalSetBundle(bundle);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.bundle != null) {
			this.bundle.internalAddToGtins(this);
		}
	}

	public void internalSetBundle(MbundleDto bundle) {
		$$bundleResolved = true;

		if (log.isDebugEnabled()
				&& !(this.bundle == bundle)) {
			log.debug(
					"firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.bundle, bundle,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		MbundleDto oldValue = this.bundle;
				this.bundle = bundle;
		firePropertyChange("bundle", oldValue, bundle);

	}

	/**
	 * The bundle field is null both before loading and when no bundle exists. This flag tells the
	 * two cases apart.
	 */
	public boolean is$$bundleResolved() {
		return $$bundleResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);

	}

}
