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
 * <p>DTO class for {@link MbundlePrice}</p> 
 */
@IsDto
public class MbundlePriceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(MbundlePriceDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerPriceDto customer;

	@Hidden
	private boolean $$customerResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MgroupPriceDto groupp;

	@Hidden
	private boolean $$grouppResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MbundleDto bundle;

	@Hidden
	private boolean $$bundleResolved;

	private double price;
	private int check_dep;

	/** 
	* <p>Constructor</p> 
	*/
	public MbundlePriceDto() {
		installLazyCollections();
	}

	/** 
	* install lazy collections
	*/
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	/**
	 * Reference getters and all setters throw after disposal. The price and check_dep getters only
	 * log.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	* overrides the basic dispose method.
	*/
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();

	}

	/** 
	* Returns the property customer.
	* @return McustomerPriceDto
	*/
	public McustomerPriceDto getCustomer() {
		checkDisposed();
		// The lazy load runs at most once. The flag is set before resolving, so a null result is
		// not retried. It runs only when a detached entity exists and the context is not mapping
		// towards the entity. Otherwise the current field, possibly null, is returned.
		if (!$$customerResolved && customer == null) {
			if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$customerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), McustomerPriceDto.class, "customer");
				customer = (net.pelnono.app.pos.common.dtos.McustomerPriceDto) resolver.resolve();
			}
			return customer;
		} else {
			return customer;
		}
	}

	/** 
	* Modifies the property customer.
	* @param McustomerPriceDto customer
	*/
	public void setCustomer(McustomerPriceDto customer) {
		checkDisposed();
		// Clearing an unresolved customer loads it first, so the previous customer can drop this
		// price from its bundles list below.
		if (customer == null && !$$customerResolved) {
			getCustomer();
		}

		// delete this from the opposite child
		if (this.customer != null) {
			// Unlink from the old customer before the reference is replaced, then link to the new
			// one. In the reverse order the new customer would be unlinked and the old one kept.
			this.customer.internalRemoveFromBundles(this);
		}

		internalSetCustomer(customer);

		// add this to the opposite child
		if (this.customer != null) {
			this.customer.internalAddToBundles(this);
		}
	}

	/** 
	* only set the property customer.
	* @param McustomerPriceDto customer
	*/
	public void internalSetCustomer(McustomerPriceDto customer) {
		// Marked resolved even for null, so a later getCustomer does not reload and overwrite an
		// explicitly set value.
		$$customerResolved = true;
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer,
					customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final net.pelnono.app.pos.common.dtos.McustomerPriceDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}

	/** 
	 * Returns true if 'customer' is already resolved. 
	 * @return boolean
	 */
	public boolean is$$customerResolved() {
		return this.$$customerResolved;
	}

	/** 
	* Returns the property groupp.
	* @return MgroupPriceDto
	*/
	public MgroupPriceDto getGroupp() {
		checkDisposed();
		if (!$$grouppResolved && groupp == null) {
			// Same once-only lazy load as getCustomer.
			if (!$$grouppResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$grouppResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), MgroupPriceDto.class, "groupp");
				groupp = (net.pelnono.app.pos.common.dtos.MgroupPriceDto) resolver.resolve();
			}
			return groupp;
		} else {
			return groupp;
		}
	}

	/** 
	* Modifies the property groupp.
	* @param MgroupPriceDto groupp
	*/
	public void setGroupp(MgroupPriceDto groupp) {
		checkDisposed();
		// Clearing an unresolved groupp loads it first so the old one can drop this price from its
		// bundles list.
		if (groupp == null && !$$grouppResolved) {
			getGroupp();
		}

		// delete this from the opposite child
		if (this.groupp != null) {
			this.groupp.internalRemoveFromBundles(this);
		}

		internalSetGroupp(groupp);

		// add this to the opposite child
		if (this.groupp != null) {
			this.groupp.internalAddToBundles(this);
		}
	}

	/** 
	* only set the property groupp.
	* @param MgroupPriceDto groupp
	*/
	public void internalSetGroupp(MgroupPriceDto groupp) {
		// Marked resolved even for null, so a later getGroupp does not reload over an explicit
		// value.
		$$grouppResolved = true;
		if (log.isDebugEnabled() && this.groupp != groupp) {
			log.debug("firePropertyChange(\"groupp\", {}, {}, {} ) to {} listeners", this.hashCode(), this.groupp,
					groupp, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final net.pelnono.app.pos.common.dtos.MgroupPriceDto oldGroupp = this.groupp;
		this.groupp = groupp;
		firePropertyChange("groupp", oldGroupp, groupp);
	}

	/** 
	 * Returns true if 'groupp' is already resolved. 
	 * @return boolean
	 */
	public boolean is$$grouppResolved() {
		return this.$$grouppResolved;
	}

	/** 
	* Returns the property bundle.
	* @return MbundleDto
	*/
	public MbundleDto getBundle() {
		checkDisposed();
		if (!$$bundleResolved && bundle == null) {
			// Same once-only lazy load as getCustomer.
			if (!$$bundleResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$bundleResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), MbundleDto.class, "bundle");
				bundle = (net.pelnono.app.pos.common.dtos.MbundleDto) resolver.resolve();
			}
			return bundle;
		} else {
			return bundle;
		}
	}

	/** 
	* Modifies the property bundle.
	* @param MbundleDto bundle
	*/
	public void setBundle(MbundleDto bundle) {
		checkDisposed();
		// Clearing an unresolved bundle loads it first so the old bundle can drop this price.
		if (bundle == null && !$$bundleResolved) {
			getBundle();
		}

		// delete this from the opposite child
		if (this.bundle != null) {
			// On the bundle side this price is kept in its bprices list, not in bundles.
			this.bundle.internalRemoveFromBprices(this);
		}

		internalSetBundle(bundle);

		// add this to the opposite child
		if (this.bundle != null) {
			this.bundle.internalAddToBprices(this);
		}
	}

	/** 
	* only set the property bundle.
	* @param MbundleDto bundle
	*/
	public void internalSetBundle(MbundleDto bundle) {
		// Marked resolved even for null, so a later getBundle does not reload over an explicit
		// value.
		$$bundleResolved = true;
		if (log.isDebugEnabled() && this.bundle != bundle) {
			log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bundle,
					bundle, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final net.pelnono.app.pos.common.dtos.MbundleDto oldBundle = this.bundle;
		this.bundle = bundle;
		firePropertyChange("bundle", oldBundle, bundle);
	}

	/** 
	 * Returns true if 'bundle' is already resolved. 
	 * @return boolean
	 */
	public boolean is$$bundleResolved() {
		return this.$$bundleResolved;
	}

	/** 
	* Returns the property price.
	* @return double
	*/
	public double getPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.price;
	}

	/** 
	* Modifies the property price.
	* @param double price
	*/
	public void setPrice(double price) {
		checkDisposed();

		if (log.isDebugEnabled() && this.price != price) {
			log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price, price,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed because the change event carries objects, not primitives.
		final java.lang.Double oldPrice = this.price;
		this.price = price;
		firePropertyChange("price", oldPrice, price);
	}

	/** 
	* Returns the property check_dep.
	* @return int
	*/
	public int getCheck_dep() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.check_dep;
	}

	/** 
	* Modifies the property check_dep.
	* @param int check_dep
	*/
	public void setCheck_dep(int check_dep) {
		checkDisposed();

		if (log.isDebugEnabled() && this.check_dep != check_dep) {
			log.debug("firePropertyChange(\"check_dep\", {}, {}, {} ) to {} listeners", this.hashCode(), this.check_dep,
					check_dep, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final java.lang.Integer oldCheckDep = this.check_dep;
		this.check_dep = check_dep;
		firePropertyChange("check_dep", oldCheckDep, check_dep);
	}

	/** 
	* {@inheritDoc} 
	*/
	@Override
	public void propertyChange(final PropertyChangeEvent event) {

		event.getSource();

		super.propertyChange(event);
	}

}
