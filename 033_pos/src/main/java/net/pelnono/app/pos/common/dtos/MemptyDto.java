/*
 * Holds an int ordering and a many-to-one link to a product that is resolved lazily and kept in
 * step with that product's emptypages collection. getProduct looks up the link at most once,
 * through LazyManyToOneResolver, and only when it is unresolved and null, a detached entity
 * exists, and the mapping context is not mapping toward the entity. setProduct removes this object
 * from the old product's collection, assigns through internalSetProduct and adds it to the new
 * product's collection. internalSetProduct changes only this side, marks the link resolved and
 * fires a "product" event.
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
public class MemptyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(MemptyDto.class);

	private int ordering;

	public MemptyDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * Getter of the property <tt>ordering</tt>
	 *
	 *
	 * @return  int ordering
	 */
	public int getOrdering() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	/**
	 * Setter of the property <tt>ordering</tt>
	 *
	 * @param  ordering int
	 */
	public void setOrdering(int ordering) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.ordering!=ordering)
				log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering, ordering,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		

		// fires PropertyChangeEvent
		firePropertyChange("ordering", oldOrdering, ordering);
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
			// If there is no detached entity, or the context maps toward the entity, the flag
			// stays false and product stays null, so a later call can still try the lookup.
			if (!$$productResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result is not looked up again on
				// later calls.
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

		// When clearing an unresolved link, the current product is loaded first; without this,
		// step 532 would see null and the old product would keep this object in its emptypages.
		if(newValue==null && !$$productResolved){
			getProduct();
		}
		
		if(this.product!=null){
			this.product.internalRemoveFromEmptypages(this);
		}
		
		// replace old product with the newValue
		internalSetProduct(newValue);
	
		if(this.product!=null){
			// Moving from product A to product B therefore removes this object from A's emptypages
			// and then adds it to B's.
			this.product.internalAddToEmptypages(this);
		}
	}

	/**
	 * Unlike setProduct, this does not touch any product's collection.
	 */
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
	/**
	 * Becomes true after a lookup attempt or any assignment, including an assignment of null.
	 */
	public boolean is$$productResolved() {
		return this.$$productResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
