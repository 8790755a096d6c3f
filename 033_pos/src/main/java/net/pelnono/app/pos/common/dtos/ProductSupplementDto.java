/*
 * Holds a product supplement as a DTO tied to a product, a supplement type and a selection item,
 * plus a free-text parameter value. Each of the three references is loaded lazily from the
 * detached entity on first read through LazyManyToOneResolver. A hidden flag guards each one, so
 * the lookup runs at most once per reference. The public setters keep both sides consistent: they
 * take this supplement out of the old owner's collection and add it to the new owner's. That
 * collection is the supplements on the product and the type, and the products on the selection
 * item. The internalSet methods change only this side and fire the property change.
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
public class ProductSupplementDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProductSupplementDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	/**
	 * True once the product has been resolved or assigned; it stops further lookups even when the
	 * result was null.
	 */
	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProductSupplementTypeDto prType;

	@Hidden
	private boolean $$prTypeResolved;

	private String parameterValue;

	@DomainReference
	@FilterDepth(depth = 0)
	private SelectionTypeItemDto paramItem;

	@Hidden
	private boolean $$paramItemResolved;
	
	public ProductSupplementDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException naming this object after dispose; the reference getters and the
	 * non-internal setters call it first.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returns early on a second call, so the base disposal happens only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	public MproductDto getProduct() {
		checkDisposed();
		// Lookup happens only while the field is null and nothing was assigned; an assigned null
		// is returned without querying.
		if (!$$productResolved && product == null) {
			// lazily resolve the reference from the detached entity
			if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Raising the flag before resolving means a null result is cached rather than
				// queried again on every read.
				$$productResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MproductDto.class, "product");
				product = (MproductDto) resolver.resolve();
			}
			// Without a detached entity, or while mapping towards an entity, null is returned and
			// the flag stays false, so resolving can happen later.
			return product;
		} else {
			return product;
		}
	}

	public void setProduct(MproductDto product) {
		checkDisposed();
		// Clearing an unresolved product loads it first, so the real current product can remove
		// this supplement from its supplements.
		if (product == null && !$$productResolved) {
			this.getProduct();
		}
		// Remove from the old product, assign, then add to the new one; swapping the order would
		// leave this supplement in the wrong collection.
		if (this.product != null) {
			this.product.internalRemoveFromSupplements(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToSupplements(this);
		}
	}

	/**
	 * Updates only this end and skips the disposal check; the product's supplements collection is
	 * not changed here.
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

	public ProductSupplementTypeDto getPrType() {
		checkDisposed();
		// Resolves the supplement type the same way as the product, through its own flag, so the
		// two references load independently.
		if (!$$prTypeResolved && prType == null) {
			// lazily resolve the reference from the detached entity
			if (!$$prTypeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$prTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ProductSupplementTypeDto.class, "prType");
				prType = (ProductSupplementTypeDto) resolver.resolve();
			}
			return prType;
		} else {
			return prType;
		}
	}

	public void setPrType(ProductSupplementTypeDto prType) {
		checkDisposed();
		// Clearing an unresolved type loads it first, so the old type can drop this supplement
		// from its supplements.
		if (prType == null && !$$prTypeResolved) {
			this.getPrType();
		}
		if (this.prType != null) {
			this.prType.internalRemoveFromSupplements(this);
		}
		internalSetPrType(prType);
		if (this.prType != null) {
			this.prType.internalAddToSupplements(this);
		}
	}

	/**
	 * Sets only this end of the type link and fires the change; the type's collection is left
	 * alone.
	 */
	public void internalSetPrType(ProductSupplementTypeDto prType) {
		$$prTypeResolved = true;
		if(log.isDebugEnabled() && this.prType != prType) {
			log.debug("firePropertyChange(\"prType\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.prType,
			prType,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProductSupplementTypeDto oldPrType = this.prType;
		this.prType = prType;

		firePropertyChange("prType", oldPrType, prType);
	}

	public boolean is$$prTypeResolved() {
		return $$prTypeResolved;
	}

	/**
	 * A disposed object can still be read; the getter only logs at debug level and returns the
	 * stored text.
	 */
	public String getParameterValue() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		checkDisposed();
		// Logs only when debug is on and the new string is a different reference from the current
		// one.
		if(log.isDebugEnabled() && this.parameterValue != parameterValue) {
			log.debug("firePropertyChange(\"parameterValue\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.parameterValue,
			parameterValue,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldParameterValue = this.parameterValue;
		this.parameterValue = parameterValue;

		firePropertyChange("parameterValue", oldParameterValue, parameterValue);
	}

	public SelectionTypeItemDto getParamItem() {
		checkDisposed();
		// Resolves the selection item lazily, like the other references, under its own resolved
		// flag.
		if (!$$paramItemResolved && paramItem == null) {
			// lazily resolve the reference from the detached entity
			if (!$$paramItemResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$paramItemResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SelectionTypeItemDto.class, "paramItem");
				paramItem = (SelectionTypeItemDto) resolver.resolve();
			}
			return paramItem;
		} else {
			return paramItem;
		}
	}

	public void setParamItem(SelectionTypeItemDto paramItem) {
		checkDisposed();
		// Clearing an unresolved item loads it first, so the old item can drop this supplement
		// from its products.
		if (paramItem == null && !$$paramItemResolved) {
			this.getParamItem();
		}
		// The item keeps this supplement in its products collection, so the link is removed from
		// the old item and added to the new one.
		if (this.paramItem != null) {
			this.paramItem.internalRemoveFromProducts(this);
		}
		internalSetParamItem(paramItem);
		if (this.paramItem != null) {
			this.paramItem.internalAddToProducts(this);
		}
	}

	/**
	 * Sets only this end of the item link and fires the change; the item's products collection is
	 * not touched.
	 */
	public void internalSetParamItem(SelectionTypeItemDto paramItem) {
		$$paramItemResolved = true;
		if(log.isDebugEnabled() && this.paramItem != paramItem) {
			log.debug("firePropertyChange(\"paramItem\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			this.paramItem,
			paramItem,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		SelectionTypeItemDto oldParamItem = this.paramItem;
		this.paramItem = paramItem;

		firePropertyChange("paramItem", oldParamItem, paramItem);
	}

	public boolean is$$paramItemResolved() {
		return $$paramItemResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
