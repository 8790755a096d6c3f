/*
 * A link object that joins one product to one exclusive product group, each held as a lazily
 * loaded many-to-one reference. Each getter loads its reference from the detached entity at most
 * once, tracked by a resolved flag. Each setter loads the current value if needed, removes this
 * link from the old target's list of exclusives or products, stores the new value while firing a
 * property-change event, then adds the link to the new target. Accessors on a disposed object
 * throw.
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
public class ProductsExclusiveGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(ProductsExclusiveGroupDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	/**
	 * Set on the first load attempt or on any set. Once true, a stored null counts as the final
	 * value.
	 */
	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private ExclusiveProductGroupDto egroup;

	@Hidden
	private boolean $$egroupResolved;

	public ProductsExclusiveGroupDto() {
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
			// Loads only if a detached entity exists and the context is not mapping toward an
			// entity. Otherwise the flag stays false and a later call can retry.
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
		// its exclusives.
		if (product == null && !$$productResolved) {
			getProduct();
		}
		if (this.product != null) {
			// Updates the old product's list before the field changes, and the new product's list
			// after it.
			this.product.internalRemoveFromExclusives(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToExclusives(this);
		}
	}

	/**
	 * Changes only this side and marks the link resolved, so a later getProduct keeps the set
	 * value.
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

	public ExclusiveProductGroupDto getEgroup() {
		checkDisposed();
		if (!$$egroupResolved && this.egroup == null) {
			// Same once-only lazy load as getProduct, using the "egroup" property.
			if (!$$egroupResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$egroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), ExclusiveProductGroupDto.class, "egroup");
				this.egroup = (ExclusiveProductGroupDto) resolver.resolve();
			}
		} else {
			return this.egroup;
		}
		return this.egroup;
	}

	public void setEgroup(ExclusiveProductGroupDto egroup) {
		checkDisposed();
		if (egroup == null && !$$egroupResolved) {
			getEgroup();
		}
		if (this.egroup != null) {
			// The old group drops this link and the new group, if not null, gains it.
			this.egroup.internalRemoveFromProducts(this);
		}
		internalSetEgroup(egroup);
		if (this.egroup != null) {
			this.egroup.internalAddToProducts(this);
		}
	}

	/**
	 * Marks the link resolved and fires "egroup" without touching either group's list.
	 */
	public void internalSetEgroup(ExclusiveProductGroupDto egroup) {
		$$egroupResolved = true;
		// log level DEBUG
		if (log.isDebugEnabled() && this.egroup != egroup) {
			log.debug("firePropertyChange(\"egroup\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.egroup, egroup,
							this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		ExclusiveProductGroupDto oldEgroup = this.egroup;
		this.egroup = egroup;
		firePropertyChange("egroup", oldEgroup, egroup);

	}

	public boolean is$$egroupResolved() {
		return $$egroupResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
