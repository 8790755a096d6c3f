package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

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
 * Rebate row that refers to a rebate group, a product, a bundle and a store group. Each reference
 * is loaded lazily from the detached entity and kept in step with the referenced object's rebates
 * collection.
 */
@IsDto
public class MgroupRebateDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto
		implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(MgroupRebateDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private MrebateGroupDto rgroup;

	@Hidden
	private boolean $$rgroupResolved = false;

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

	private double quantity;

	@Valid
	private Date valid_from;

	@Valid
	private Date valid_to;

	private double rebate;

	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto store;

	@Hidden
	private boolean $$storeResolved = false;

	public MgroupRebateDto() {
		super();
		installLazyCollections();
	}

	/**
	 * This class has no to-many collections, so only the inherited lazy collections are installed.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Setters and reference getters fail here after dispose. The plain value getters only log a
	 * debug message and still return the stored value.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return early and never reach the superclass a second time.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MrebateGroupDto getRgroup() {
		checkDisposed();

		// if the dto does is a shallow copy then we must intercept here
		if (!$$rgroupResolved && rgroup == null) {
			// Lazy loading runs only when a detached entity is present and the mapping context is
			// not mapping towards an entity. Otherwise the flag stays false, so a later call tries
			// again.
			if (!$$rgroupResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a reference that resolves to null is not
				// looked up again on the next call.
				$$rgroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, getClass(),
						MrebateGroupDto.class, "rgroup");
				rgroup = (MrebateGroupDto) resolver.resolve();
			}

			return rgroup;
		}

		return rgroup;
	}

	public void setRgroup(MrebateGroupDto rgroup) {
		checkDisposed();

		// The current group is loaded first so that an old group that was never resolved still has
		// this rebate removed from its rebates collection below. Without this step the old group
		// would keep listing this rebate.
		if (rgroup == null && !$$rgroupResolved) {
			getRgroup();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.rgroup != null) {
			this.rgroup.internalRemoveFromRebates(this);
		}
		
		// now do the push to the referenced object
		internalSetRgroup(rgroup);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.rgroup != null) {
			this.rgroup.internalAddToRebates(this);
		}
	}

	/**
	 * This updates only this side of the relation. Unlike setRgroup, it never calls the group's
	 * internalAddToRebates or internalRemoveFromRebates.
	 */
	public void internalSetRgroup(MrebateGroupDto rgroup) {
		// Marking the reference as resolved stops getRgroup from overwriting an explicitly set
		// value, null included, with a lazily loaded one.
		$$rgroupResolved = true;

		if (log.isDebugEnabled()
				&& !(this.rgroup == rgroup)) {
			log.debug(
					"firePropertyChange(\"rgroup\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.rgroup, rgroup,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		MrebateGroupDto oldValue = this.rgroup;
				this.rgroup = rgroup;
		firePropertyChange("rgroup", oldValue, rgroup);

	}

	/**
	 * A null field means either "not loaded yet" or "loaded and empty". This flag tells the two
	 * cases apart.
	 */
	public boolean is$$rgroupResolved() {
		return $$rgroupResolved;
	}

	/**
	 * This follows the same once-only lazy resolution as getRgroup, keyed on "product".
	 */
	public MproductDto getProduct() {
		checkDisposed();

		// if the dto does is a shallow copy then we must intercept here
		if (!$$productResolved && product == null) {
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

	/**
	 * The order matches setRgroup: resolve the old value, detach from the old product's rebates,
	 * assign, then attach to the new product.
	 */
	public void setProduct(MproductDto product) {
		checkDisposed();

		if (product == null && !$$productResolved) {
			getProduct();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.product != null) {
			this.product.internalRemoveFromRebates(this);
		}
		
		// now do the push to the referenced object
		internalSetProduct(product);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.product != null) {
			this.product.internalAddToRebates(this);
		}
	}

	public void internalSetProduct(MproductDto product) {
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

	/**
	 * This follows the same once-only lazy resolution as getRgroup, keyed on "bundle".
	 */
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

	public void setBundle(MbundleDto bundle) {
		checkDisposed();

		if (bundle == null && !$$bundleResolved) {
			getBundle();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.bundle != null) {
			this.bundle.internalRemoveFromRebates(this);
		}
		
		// now do the push to the referenced object
		internalSetBundle(bundle);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.bundle != null) {
			this.bundle.internalAddToRebates(this);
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

	public boolean is$$bundleResolved() {
		return $$bundleResolved;
	}

	/**
	 * Unlike the reference getters, reading a plain value after dispose is allowed and is only
	 * logged.
	 */
	public double getQuantity() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	public void setQuantity(double quantity) {
		checkDisposed();

		if (log.isDebugEnabled()
				&& !(this.quantity == quantity)) {
			log.debug(
					"firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.quantity, quantity,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Double oldValue = this.quantity;
				this.quantity = quantity;
		firePropertyChange("quantity", oldValue, quantity);

	}

	public Date getValid_from() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();

		if (log.isDebugEnabled()
				&& !(this.valid_from == valid_from)) {
			log.debug(
					"firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.valid_from, valid_from,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Date oldValue = this.valid_from;
				this.valid_from = valid_from;
		firePropertyChange("valid_from", oldValue, valid_from);

	}

	public Date getValid_to() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();

		if (log.isDebugEnabled()
				&& !(this.valid_to == valid_to)) {
			log.debug(
					"firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.valid_to, valid_to,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Date oldValue = this.valid_to;
				this.valid_to = valid_to;
		firePropertyChange("valid_to", oldValue, valid_to);

	}

	public double getRebate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebate;
	}

	public void setRebate(double rebate) {
		checkDisposed();

		if (log.isDebugEnabled()
				&& !(this.rebate == rebate)) {
			log.debug(
					"firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.rebate, rebate,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Double oldValue = this.rebate;
				this.rebate = rebate;
		firePropertyChange("rebate", oldValue, rebate);

	}

	/**
	 * This follows the same once-only lazy resolution as getRgroup, keyed on "store".
	 */
	public StoreGroupDto getStore() {
		checkDisposed();

		// if the dto does is a shallow copy then we must intercept here
		if (!$$storeResolved && store == null) {
			if (!$$storeResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$storeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, getClass(),
						StoreGroupDto.class, "store");
				store = (StoreGroupDto) resolver.resolve();
			}

			return store;
		}

		return store;
	}

	/**
	 * The order matches setRgroup: resolve the old value, detach from the old store group's
	 * rebates, assign, then attach to the new one.
	 */
	public void setStore(StoreGroupDto store) {
		checkDisposed();

		if (store == null && !$$storeResolved) {
			getStore();
		}

		// remove from old opposite collection if the referenced object is that to which we are pushing
		if (this.store != null) {
			this.store.internalRemoveFromRebates(this);
		}
		
		// now do the push to the referenced object
		internalSetStore(store);

		// now add to the new opposite collection if the referenced object is not empty
		if (this.store != null) {
			this.store.internalAddToRebates(this);
		}
	}

	public void internalSetStore(StoreGroupDto store) {
		$$storeResolved = true;

		if (log.isDebugEnabled()
				&& !(this.store == store)) {
			log.debug(
					"firePropertyChange(\"store\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.store, store,
							this.propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		StoreGroupDto oldValue = this.store;
				this.store = store;
		firePropertyChange("store", oldValue, store);

	}

	public boolean is$$storeResolved() {
		return $$storeResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);

	}

}
