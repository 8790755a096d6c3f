/*
 * Holds one group rebate as a bindable data transfer object: customer group, product group and
 * store group references, a quantity, a validity date range and a rebate amount. All three
 * references follow one pattern. The getter loads the reference once from the detached entity
 * through LazyManyToOneResolver. A per-reference resolved flag, set by the first load attempt or
 * by the setter, prevents any further load. Every setter throws on a disposed object, replaces the
 * field and fires a property change event named after the field, while the plain getters only log
 * when disposed.
 */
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
 * Disposal state, mapping context, detached entity and change support used below are inherited,
 * since none is declared in this class.
 */
@SuppressWarnings("all")
@IsDto
public class GroupRebateDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(GroupRebateDto.class);

	/**
	 * Customer group reference; null until set or lazily resolved by getCustomer.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private CustomerGroupDto customer;

	/**
	 * True once customer has been set or a load attempted; from then on getCustomer never calls
	 * the resolver.
	 */
	@Hidden
	private boolean $$customerResolved;

	/**
	 * Product group reference, resolved the same way as customer but under the property name
	 * "product".
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto product;

	/**
	 * Same role as the customer flag, for product.
	 */
	@Hidden
	private boolean $$productResolved;

	/**
	 * Store group reference, resolved under the property name "store".
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto store;

	/**
	 * Same role as the customer flag, for store.
	 */
	@Hidden
	private boolean $$storeResolved;

	private double quantity;

	@Valid
	private Date valid_from;

	@Valid
	private Date valid_to;

	private double rebate;

	/**
	 * Constructor of GroupRebateDto
	 */
	public GroupRebateDto() {
		super();
		// install lazy collections
		installLazyCollections();

	}

	/**
	 * This class adds no lazy collections, so the hook only delegates to the base class.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		// Guards every setter and every reference getter; the plain getters log instead of
		// throwing.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}

	}

	/**
	 * Disposes the object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes repeated dispose calls harmless; only the first call reaches the
		// base class.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the Object customer
	 * 
	 * @return customer
	 */
	public CustomerGroupDto getCustomer() {
		checkDisposed();
		// A set flag or a non-null field short-circuits. Example: after setCustomer(null) the flag
		// is true, so this returns null with no lookup.
		if ($$customerResolved || (customer != null)) {
			return customer;
		}
		// Loads only when a detached entity exists and the mapping context is not mapping toward
		// the entity; otherwise the flag stays false and a later read can retry. Example: a DTO
		// built with the constructor and never mapped returns null here each time until a detached
		// entity is present.
		if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so a null result is not retried on every read.
			$$customerResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), CustomerGroupDto.class, "customer");
			// The resolver looks up the "customer" property for this class and returns an untyped
			// result, hence the cast.
			customer = (CustomerGroupDto) resolver.resolve();
		}
		return customer;
	}

	/**
	 * Returns whether customer has already been resolved or set.
	 * 
	 * @return true, if customer has been resolved or set
	 */
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}

	/**
	 * Sets the customer Object
	 */
	public void setCustomer(CustomerGroupDto customer) {
		checkDisposed();
		// Marking the reference resolved first stops a later getCustomer from overwriting an
		// explicitly set value, including null, with a lazily loaded one.
		$$customerResolved = true;
		if (log.isDebugEnabled()) {
			if (this.customer != customer) {
				log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer,
						customer, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old value is captured before the assignment, so the event reports both values.
		final CustomerGroupDto old$customer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", old$customer, this.customer);
	}

	/**
	 * Returns the Object product
	 * 
	 * @return product
	 */
	public ProductGroupDto getProduct() {
		checkDisposed();
		// Same short-circuit as getCustomer, using the product flag.
		if ($$productResolved || (product != null)) {
			return product;
		}
		// Same load conditions as getCustomer; the resolver is asked for the "product" property as
		// a ProductGroupDto.
		if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$productResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), ProductGroupDto.class, "product");
			product = (ProductGroupDto) resolver.resolve();
		}
		return product;
	}

	/**
	 * Returns whether product has already been resolved or set.
	 * 
	 * @return true, if product has been resolved or set
	 */
	public boolean is$$productResolved() {
		return $$productResolved;
	}

	/**
	 * Sets the product Object
	 */
	public void setProduct(ProductGroupDto product) {
		checkDisposed();
		// The flag is set first for the same reason as in setCustomer.
		$$productResolved = true;
		if (log.isDebugEnabled()) {
			if (this.product != product) {
				log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product,
						product, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final ProductGroupDto old$product = this.product;
		this.product = product;
		firePropertyChange("product", old$product, this.product);
	}

	/**
	 * Returns the Object store
	 * 
	 * @return store
	 */
	public StoreGroupDto getStore() {
		checkDisposed();
		// Same short-circuit as getCustomer, using the store flag.
		if ($$storeResolved || (store != null)) {
			return store;
		}
		// Same load conditions as getCustomer; the resolver is asked for the "store" property as a
		// StoreGroupDto.
		if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$storeResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), StoreGroupDto.class, "store");
			store = (StoreGroupDto) resolver.resolve();
		}
		return store;
	}

	/**
	 * Returns whether store has already been resolved or set.
	 * 
	 * @return true, if store has been resolved or set
	 */
	public boolean is$$storeResolved() {
		return $$storeResolved;
	}

	/**
	 * Sets the store Object
	 */
	public void setStore(StoreGroupDto store) {
		checkDisposed();
		// The flag is set first so a lazy load cannot later replace the assigned store.
		$$storeResolved = true;
		if (log.isDebugEnabled()) {
			if (this.store != store) {
				log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final StoreGroupDto old$store = this.store;
		this.store = store;
		firePropertyChange("store", old$store, this.store);
	}

	/**
	 * Returns the Object quantity
	 * 
	 * @return quantity
	 */
	public double getQuantity() {
		// A read on a disposed object only logs at debug level and still returns the field.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	/**
	 * Sets the quantity Object
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.quantity != quantity) {
				log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity,
						quantity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The primitive old value is boxed into a Double, and the new value is boxed on the call,
		// so both can be passed to firePropertyChange.
		final Double old$quantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", old$quantity, this.quantity);
	}

	/**
	 * Returns the Object valid_from
	 * 
	 * @return valid_from
	 */
	public Date getValid_from() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}

	/**
	 * Sets the valid_from Object
	 */
	public void setValid_from(Date valid_from) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.valid_from != valid_from) {
				log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_from,
						valid_from, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old date is captured before the assignment, so the event carries both values.
		final Date old$validFrom = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from", old$validFrom, this.valid_from);
	}

	/**
	 * Returns the Object valid_to
	 * 
	 * @return valid_to
	 */
	public Date getValid_to() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}

	/**
	 * Sets the valid_to Object
	 */
	public void setValid_to(Date valid_to) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.valid_to != valid_to) {
				log.debug("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_to,
						valid_to, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Date old$validTo = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to", old$validTo, this.valid_to);
	}

	/**
	 * Returns the Object rebate
	 * 
	 * @return rebate
	 */
	public double getRebate() {
		// Like the other plain getters, this logs rather than throws when disposed.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebate;
	}

	/**
	 * Sets the rebate Object
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebate != rebate) {
				log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", hashCode(), this.rebate, rebate,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old rebate is boxed into a Double for the event, as in setQuantity.
		final Double old$rebate = this.rebate;
		this.rebate = rebate;
		firePropertyChange("rebate", old$rebate, this.rebate);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Handling of incoming events is left entirely to the base class.
		event.getSource();
		super.propertyChange(event);

	}

}
