/*
 * Holds one product-group head record as a DTO that links a type, a product and a product group,
 * plus an ordering number and a useFirst flag. Each of the three references is filled lazily: on
 * first read while the field is still null, the getter asks a LazyManyToOneResolver to load it
 * from the detached entity. A hidden flag then marks it resolved, so the lookup runs at most once.
 * Setters mark the reference resolved and publish the change through firePropertyChange from the
 * base DTO. The product and pgroup setters also keep the other side in step by removing this head
 * from the old owner and adding it to the new one. setType, setProduct, setPgroup, setOrdering,
 * setUseFirst and the reference getters throw once the object is disposed.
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

@SuppressWarnings("all")
@IsDto
public class ProductGroupHeadDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProductGroupHeadDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupTypeDto type;

	/**
	 * Becomes true once the type has been looked up or assigned, so an assigned or resolved null
	 * is not fetched again.
	 */
	@Hidden
	private boolean $$typeResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto pgroup;

	@Hidden
	private boolean $$pgroupResolved;

	private int ordering;

	private boolean useFirst;

	
	/**
	 * installLazyCollections here only delegates to the base class; it runs after super() so the
	 * base is fully built first.
	 */
	public ProductGroupHeadDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException naming this object once it is disposed; the reference getters and
	 * the public setters call it before doing anything.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose() returns early, so the base disposal runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	public ProductGroupTypeDto getType() {
		checkDisposed();
		// Resolution is tried only while nothing was assigned and the field is null; after
		// setType(null) the flag is set and null is returned as is.
		if (!$$typeResolved && type == null) {
			// lazily resolve the reference from the detached entity
			if (!$$typeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is raised before resolving, so if the resolver yields null the next
				// call does not query again.
				$$typeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ProductGroupTypeDto.class, "type");
				type = (ProductGroupTypeDto) resolver.resolve();
			}
			// Without a detached entity, or while mapping towards an entity, null comes back and
			// the flag stays false, so a later call can still resolve.
			return type;
		} else {
			return type;
		}
	}

	public void setType(ProductGroupTypeDto type) {
		checkDisposed();
		// Marking resolved first stops a later getType from replacing the assigned value, even
		// null, with the one from the entity.
		$$typeResolved = true;
		if(log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.type,
			type,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProductGroupTypeDto oldType = this.type;
		this.type = type;

		firePropertyChange("type", oldType, type);
	}

	public boolean is$$typeResolved() {
		return $$typeResolved;
	}

	public MproductDto getProduct() {
		checkDisposed();
		if (!$$productResolved && product == null) {
			// lazily resolve the reference from the detached entity
			if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MproductDto.class, "product");
				product = (MproductDto) resolver.resolve();
			}
			return product;
		} else {
			return product;
		}
	}

	public void setProduct(MproductDto product) {
		checkDisposed();
		// Clearing an unresolved product first loads it, so the current product is known and can
		// drop this head from its group heads.
		if (product == null && !$$productResolved) {
			this.getProduct();
		}
		// Detach from the old product before reassigning, then attach to the new one;
		// internalSetProduct alone would change only this end.
		if (this.product != null) {
			this.product.internalRemoveFromGroupHeads(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToGroupHeads(this);
		}
	}

	/**
	 * Changes only this end of the link and does no disposal check; the product's group-heads
	 * collection is left as it is.
	 */
	public void internalSetProduct(MproductDto product) {
		$$productResolved = true;
		if(log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.product,
			product,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MproductDto oldProduct = this.product;
		this.product = product;

		firePropertyChange("product", oldProduct, product);
	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}

	public ProductGroupDto getPgroup() {
		checkDisposed();
		if (!$$pgroupResolved && pgroup == null) {
			// lazily resolve the reference from the detached entity
			if (!$$pgroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$pgroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ProductGroupDto.class, "pgroup");
				pgroup = (ProductGroupDto) resolver.resolve();
			}
			return pgroup;
		} else {
			return pgroup;
		}
	}

	public void setPgroup(ProductGroupDto pgroup) {
		checkDisposed();
		// Same as for product: clearing an unresolved group loads it first, so the old group can
		// remove this head from its heads.
		if (pgroup == null && !$$pgroupResolved) {
			this.getPgroup();
		}
		if (this.pgroup != null) {
			this.pgroup.internalRemoveFromHeads(this);
		}
		internalSetPgroup(pgroup);
		if (this.pgroup != null) {
			this.pgroup.internalAddToHeads(this);
		}
	}

	/**
	 * Sets only this end; the group's heads collection is not touched here.
	 */
	public void internalSetPgroup(ProductGroupDto pgroup) {
		$$pgroupResolved = true;
		if(log.isDebugEnabled() && this.pgroup != pgroup) {
			log.debug("firePropertyChange(\"pgroup\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.pgroup,
			pgroup,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProductGroupDto oldPgroup = this.pgroup;
		this.pgroup = pgroup;

		firePropertyChange("pgroup", oldPgroup, pgroup);
	}

	public boolean is$$pgroupResolved() {
		return $$pgroupResolved;
	}

	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		// The old int is boxed to Integer so both values can be handed to firePropertyChange as
		// objects.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public boolean getUseFirst() {
		return useFirst;
	}

	public void setUseFirst(boolean useFirst) {
		checkDisposed();
		Boolean oldUseFirst = this.useFirst;
		this.useFirst = useFirst;
		firePropertyChange("useFirst", oldUseFirst, useFirst);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
