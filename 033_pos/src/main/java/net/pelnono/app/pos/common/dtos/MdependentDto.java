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
 * DTO linking a bundle and a product with a quantity and an option flag. Both references load
 * lazily from the detached entity.
 */
@IsDto
public class MdependentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(MdependentDto.class);

	private double quantity;

	private boolean byOption;

	public MdependentDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Setters and reference getters call this, so any such access after dispose throws instead of
	 * touching a released object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent, so a second call returns without reaching the base class
		// again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}


	@DomainReference
	@FilterDepth(depth = 0)
	private MbundleDto bundle;

	@Hidden
	private boolean $$bundleResolved;

	/**
	 * Returns the referenced bundle, resolving it lazily from the detached entity on first access.
	 *
	 */
	public MbundleDto getBundle() {
		checkDisposed();

		// Resolution runs at most once. A value already set, or an earlier attempt, skips the
		// resolver.
		if(!$$bundleResolved && bundle==null){
			// Only a DTO mapped from an entity can resolve. The flag is set before resolving, so a
			// null result is not looked up again.
			if (!$$bundleResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$bundleResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							MbundleDto.class,
							"bundle");
				bundle = (MbundleDto) resolver.resolve();
			}
			return bundle;
		}
		return bundle;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable bundle.
	 *
	 * @param newValue - the value to be set
	 */
	public void setBundle(MbundleDto newValue) {
		checkDisposed();

		// Clearing to null first resolves the current bundle so it can be removed from that
		// bundle's dependents. Otherwise a never-loaded parent would keep this DTO listed.
		if(newValue==null && !$$bundleResolved){
			getBundle();
		}
		
		// Detach from the old bundle before replacing it, and attach to the new one only
		// afterwards, so both sides of the link stay in step.
		if(this.bundle!=null){
			this.bundle.internalRemoveFromDependents(this);
		}
		
		// replace old bundle with the newValue
		internalSetBundle(newValue);
	
		if(this.bundle!=null){
			this.bundle.internalAddToDependents(this);
		}
	}

	public void internalSetBundle(MbundleDto newValue) {
		// Marks the reference resolved so a later getBundle never replaces an explicitly set
		// value, null included, with the lazily loaded one. Only this side changes; the bundle's
		// dependents are left as they are.
		$$bundleResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(bundle!=newValue)
				log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", hashCode(), bundle, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		MbundleDto oldBundle = this.bundle;
		this.bundle = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("bundle", oldBundle, newValue);
	}
	public boolean is$$bundleResolved() {
		return this.$$bundleResolved;
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	@Hidden
	private boolean $$productResolved;

	/**
	 * Returns the referenced product, resolving it lazily from the detached entity on first access.
	 *
	 */
	public MproductDto getProduct() {
		checkDisposed();

		if(!$$productResolved && product==null){
			if (!$$productResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							MproductDto.class,
							"product");
				product = (MproductDto) resolver.resolve();
			}
			return product;
		}
		return product;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable product.
	 *
	 * @param newValue - the value to be set
	 */
	public void setProduct(MproductDto newValue) {
		checkDisposed();

		// Same pairing as for bundle, but against the product's isDependent collection.
		if(newValue==null && !$$productResolved){
			getProduct();
		}
		
		if(this.product!=null){
			this.product.internalRemoveFromIsDependent(this);
		}
		
		// replace old product with the newValue
		internalSetProduct(newValue);
	
		if(this.product!=null){
			this.product.internalAddToIsDependent(this);
		}
	}

	public void internalSetProduct(MproductDto newValue) {
		$$productResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(product!=newValue)
				log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), product, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		MproductDto oldProduct = this.product;
		this.product = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("product", oldProduct, newValue);
	}
	public boolean is$$productResolved() {
		return this.$$productResolved;
	}

	/**
	 * Getter of the property <tt>quantity</tt>
	 *
	 *
	 * @return  double quantity
	 */
	public double getQuantity() {
		// Primitive getters only log after dispose and still return the last value, unlike the
		// setters, which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	/**
	 * Setter of the property <tt>quantity</tt>
	 *
	 * @param  quantity double
	 */
	public void setQuantity(double quantity) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.quantity!=quantity)
				log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity, quantity,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Double oldQuantity = this.quantity;
		this.quantity = quantity;
		

		// fires PropertyChangeEvent
		firePropertyChange("quantity", oldQuantity, quantity);
	}

	/**
	 * Getter of the property <tt>byOption</tt>
	 *
	 *
	 * @return  boolean byOption
	 */
	public boolean getByOption() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return byOption;
	}

	/**
	 * Setter of the property <tt>byOption</tt>
	 *
	 * @param  byOption boolean
	 */
	public void setByOption(boolean byOption) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.byOption!=byOption)
				log.debug("firePropertyChange(\"byOption\", {}, {}, {} ) to {} listeners", hashCode(), this.byOption, byOption,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Boolean oldByOption = this.byOption;
		this.byOption = byOption;
		

		// fires PropertyChangeEvent
		firePropertyChange("byOption", oldByOption, byOption);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
