/*
 * A link object that joins one product to one mandatory supplement group, with a conditional flag
 * and an ordering number. Both references are lazily loaded once from the detached entity and
 * tracked by resolved flags. The setters keep the opposite side in step: setProduct moves this
 * link between products' mandatory lists, and setSgroup moves it between groups' product lists.
 * Every change fires a property-change event, and setters on a disposed object throw.
 */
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

@IsDto
public class ProductsMandatoryGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(ProductsMandatoryGroupDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	/**
	 * Becomes true on the first load attempt or any set, so a stored null is not loaded again.
	 */
	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MandatorySupplementGroupDto sgroup;

	@Hidden
	private boolean $$sgroupResolved;

	private boolean conditional;

	private int ordering;


	public ProductsMandatoryGroupDto() {
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MproductDto getProduct() {
		checkDisposed();
		if (!$$productResolved && this.product == null) {
			// Loads only when a detached entity exists and the context is not mapping toward an
			// entity. Otherwise a later call may still load.
			if (!$$productResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), MproductDto.class, "product");
				this.product = (MproductDto) resolver.resolve();
			}
		} else {
			return this.product;
		}
		return this.product;
	}

	public void setProduct(MproductDto product) {
		checkDisposed();
		// Clearing before a load first fetches the current product, so it can drop this link from
		// its mandatories.
		if (product == null && !$$productResolved) {
			getProduct();
		}
		if (this.product != null) {
			// Removal happens before the field changes and the add after it. Moving from product
			// P1 to P2 updates both lists.
			this.product.internalRemoveFromMandatories(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToMandatories(this);
		}
	}

	/**
	 * Changes only this side and marks the link resolved, so a later getProduct will not replace
	 * the value.
	 */
	public void internalSetProduct(MproductDto product) {
		$$productResolved = true;
		// log level DEBUG
		if (log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.product, product,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		MproductDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, product);

	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}

	public MandatorySupplementGroupDto getSgroup() {
		checkDisposed();
		if (!$$sgroupResolved && this.sgroup == null) {
			// Same once-only lazy load as getProduct, for the "sgroup" property.
			if (!$$sgroupResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$sgroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), MandatorySupplementGroupDto.class, "sgroup");
				this.sgroup = (MandatorySupplementGroupDto) resolver.resolve();
			}
		} else {
			return this.sgroup;
		}
		return this.sgroup;
	}

	public void setSgroup(MandatorySupplementGroupDto sgroup) {
		checkDisposed();
		// A null sgroup before any load fetches the current group first, so its products list can
		// be updated.
		if (sgroup == null && !$$sgroupResolved) {
			getSgroup();
		}
		if (this.sgroup != null) {
			this.sgroup.internalRemoveFromProducts(this);
		}
		internalSetSgroup(sgroup);
		if (this.sgroup != null) {
			this.sgroup.internalAddToProducts(this);
		}
	}

	/**
	 * Fires "sgroup" and marks the link resolved, leaving the groups' lists unchanged.
	 */
	public void internalSetSgroup(MandatorySupplementGroupDto sgroup) {
		$$sgroupResolved = true;
		// log level DEBUG
		if (log.isDebugEnabled() && this.sgroup != sgroup) {
			log.debug("firePropertyChange(\"sgroup\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.sgroup, sgroup,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		MandatorySupplementGroupDto oldSgroup = this.sgroup;
		this.sgroup = sgroup;
		firePropertyChange("sgroup", oldSgroup, sgroup);

	}

	public boolean is$$sgroupResolved() {
		return $$sgroupResolved;
	}

	/**
	 * A disposed object still returns its flag and only logs at debug level.
	 */
	public boolean getConditional() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.conditional;
	}

	// log level DEBUG
	public void setConditional(boolean conditional) {
		checkDisposed();
		if (log.isDebugEnabled() && this.conditional != conditional) {
			log.debug("firePropertyChange(\"conditional\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.conditional, conditional,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The old value is boxed so it can be passed as the event's old value.
		Boolean oldConditional = this.conditional;
		this.conditional = conditional;
		firePropertyChange("conditional", oldConditional, conditional);

	}

	/**
	 * Returns the stored number without a disposed check.
	 */
	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		// Boxes the old value for the event. No debug line is written here, unlike the other
		// setters.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Hands incoming change events to the base class.
		event.getSource();
		super.propertyChange(event);
	}

}
