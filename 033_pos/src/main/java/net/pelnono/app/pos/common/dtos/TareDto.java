/*
 * Data-transfer object for a tare: a weight and a lazily resolved, two-way link to a product. The
 * product getter loads once from the detached entity when nothing was set. The setter pre-loads
 * the current product, unlinks this tare from it, stores the new one and links the tare into the
 * new product's collection. Setters throw after disposal, while the weight getter only logs.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dto for Tare
 */
@IsDto
public class TareDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	
 @SuppressWarnings("unused")
 private static Logger log = LoggerFactory.getLogger(TareDto.class);
 
	

				@DomainReference
@FilterDepth(depth = 0)
			private MproductDto product;
			
			 /**
			  * Set after a load attempt or any set, so the product is fetched from the entity at
			  * most once.
			  */
			 @Hidden
			 private boolean $$productResolved;
			 
			
			/**
			 * Carries a display pattern with three decimals and grouping; e.g. 1234.5 formats as
			 * 1,234.500.
			 */
			@Properties (properties = { @Property(key = "decimalformat", value = "###,##0.000")})
            private Double weight;


	/**
	 * Default constructor of 'Tare'
	 */
	public TareDto() {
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
	
	@Dispose
	@Override
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	
	
	/**
	 * Getter of feature 'product'
	 */
	public MproductDto getProduct() {
		checkDisposed();
		
 		if(!$$productResolved && (product == null)) {
	 		// Resolves only from a detached entity and not while mapping toward an entity; the
	 		// flag is raised before the call, so a null result is kept.
	 		if(!$$productResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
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
		// Loads the current product first, so a null assignment still unlinks the stored product.
		if(product == null && !$$productResolved) {
			getProduct();
		}
		// Unlinks from the old product before the field changes, so it no longer lists this tare.
		if(this.product != null) {
			this.product.internalRemoveFromTare(this);
		}
		internalSetProduct(product);
		if( this.product != null) {
			this.product.internalAddToTare(this);
		}
		
	}
	
	public void internalSetProduct(MproductDto product) {
		// The resolved flag is set even for null, which stops a later lazy load from undoing the
		// assignment.
		$$productResolved = true;
 		if(log.isDebugEnabled() && (this.product != product)) {
 		 	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
 		}
 		MproductDto oldProduct = this.product;
		this.product = product;
		
		firePropertyChange("product", oldProduct, product);
	}
	
	public boolean is$$productResolved() {
		return $$productResolved;
	}
	
	/**
	 * Getter of feature 'weight'
	 */
	public Double getWeight() {
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return weight;		
	}

	public void setWeight(Double weight) {
		checkDisposed();
		// Compares Double references, so two equal values in separate boxes still log as a change.
		if(log.isDebugEnabled() && (this.weight != weight)) {
		 	log.debug("firePropertyChange(\"weight\", {}, {}, {} ) to {} listeners", hashCode(), this.weight, weight, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldWeight = this.weight;
		this.weight = weight;
		firePropertyChange("weight", oldWeight, weight);
	}
	
	
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		
		super.propertyChange(evt);
	}
}
