/*
 * Data-transfer object for one tare contribution. It holds a counter, a quantity, a weight and
 * three lazily resolved references: a weighing position, a product and a cash weight input. Each
 * reference is two-way: its public setter unlinks this object from the old target's collection,
 * stores the new value through the matching internal setter, then links it into the new target's
 * collection. Internal setters only assign, mark the reference resolved and fire a change event,
 * so they make no collection updates of their own. Reads of an unset reference resolve it once
 * from the detached entity.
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

/**
 * Dto for TareContribution
 */
@IsDto
public class TareContributionDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	
 @SuppressWarnings("unused")
 private static Logger log = LoggerFactory.getLogger(TareContributionDto.class);
 
	

				@DomainReference
@FilterDepth(depth = 0)
			private WeighingPositionDto weighing;
			
			 /**
			  * True after a load attempt or any set, so weighing is not fetched again from the
			  * entity.
			  */
			 @Hidden
			 private boolean $$weighingResolved;
			 
			
			private int counter;
			
			
			private int quantity;
			
			
			private double weight;
			
			
			@DomainReference
@FilterDepth(depth = 0)
			private MproductDto product;
			
			 @Hidden
			 private boolean $$productResolved;
			 
			
			@DomainReference
@FilterDepth(depth = 0)
			private CashWeightInputDto input;
			
			 @Hidden
			 private boolean $$inputResolved;
			 


	/**
	 * Default constructor of 'TareContribution'
	 */
	public TareContributionDto() {
		// Only the base install runs, since this class has no lazy lists.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	
	}
	
	/**
	 * Throws for setters and reference getters, while scalar getters only log.
	 */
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
	 * Getter of feature 'weighing'
	 */
	public WeighingPositionDto getWeighing() {
		checkDisposed();
		
 		if(!$$weighingResolved && (weighing == null)) {
	 		// Resolves only from a detached entity and not during mapping toward an entity; the
	 		// flag is set first, so a null result is not retried.
	 		if(!$$weighingResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				$$weighingResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), WeighingPositionDto.class, "weighing");
		 		weighing = (WeighingPositionDto) resolver.resolve();
	 		} 	
	 		return weighing;
 		} else {
	 		return weighing;
 		}
	}

	public void setWeighing(WeighingPositionDto weighing) {
		checkDisposed();
		// Loads the current weighing before clearing it, so the old position is known and can drop
		// this contribution from its tares.
		if(weighing == null && !$$weighingResolved) {
			getWeighing();
		}
		// The old target is unlinked before the field changes; in the reverse order the old
		// position would still list this contribution.
		if(this.weighing != null) {
			this.weighing.internalRemoveFromTares(this);
		}
		internalSetWeighing(weighing);
		// Reads the field after the internal set, so a null argument links nothing.
		if( this.weighing != null) {
			this.weighing.internalAddToTares(this);
		}
		
	}
	
	public void internalSetWeighing(WeighingPositionDto weighing) {
		// Marks resolved even for null, so a later get does not restore the stored weighing.
		$$weighingResolved = true;
 		if(log.isDebugEnabled() && (this.weighing != weighing)) {
 		 	log.debug("firePropertyChange(\"weighing\", {}, {}, {} ) to {} listeners", hashCode(), this.weighing, weighing, propertyChangeSupport.getPropertyChangeListeners().length);
 		}
 		WeighingPositionDto oldWeighing = this.weighing;
		this.weighing = weighing;
		
		firePropertyChange("weighing", oldWeighing, weighing);
	}
	
	public boolean is$$weighingResolved() {
		return $$weighingResolved;
	}
	
	/**
	 * Getter of feature 'counter'
	 */
	public int getCounter() {
		// A disposed object is still read; only a debug line records it.
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return counter;		
	}

	public void setCounter(int counter) {
		checkDisposed();
		if(log.isDebugEnabled() && (this.counter != counter)) {
		 	log.debug("firePropertyChange(\"counter\", {}, {}, {} ) to {} listeners", hashCode(), this.counter, counter, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept boxed for the event; e.g. changing 0 to 3 passes Integer 0 and the
		// int 3, boxed at the call.
		Integer oldCounter = this.counter;
		this.counter = counter;
		firePropertyChange("counter", oldCounter, counter);
	}
	
	/**
	 * Getter of feature 'quantity'
	 */
	public int getQuantity() {
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return quantity;		
	}

	public void setQuantity(int quantity) {
		checkDisposed();
		if(log.isDebugEnabled() && (this.quantity != quantity)) {
		 	log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}
	
	/**
	 * Getter of feature 'weight'
	 */
	public double getWeight() {
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return weight;		
	}

	public void setWeight(double weight) {
		checkDisposed();
		if(log.isDebugEnabled() && (this.weight != weight)) {
		 	log.debug("firePropertyChange(\"weight\", {}, {}, {} ) to {} listeners", hashCode(), this.weight, weight, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed the same way as the counter, e.g. 0.0 becomes Double 0.0.
		Double oldWeight = this.weight;
		this.weight = weight;
		firePropertyChange("weight", oldWeight, weight);
	}
	
	/**
	 * Getter of feature 'product'
	 */
	public MproductDto getProduct() {
		checkDisposed();
		
 		if(!$$productResolved && (product == null)) {
	 		// Same one-time lazy load as getWeighing, for the product.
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
		// Same pre-load as setWeighing, so the old product can drop this contribution from its
		// tarecon collection.
		if(product == null && !$$productResolved) {
			getProduct();
		}
		if(this.product != null) {
			this.product.internalRemoveFromTarecon(this);
		}
		internalSetProduct(product);
		if( this.product != null) {
			this.product.internalAddToTarecon(this);
		}
		
	}
	
	public void internalSetProduct(MproductDto product) {
		// Skips the collection updates, so it suits callers that keep the other side in step
		// themselves.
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
	 * Getter of feature 'input'
	 */
	public CashWeightInputDto getInput() {
		checkDisposed();
		
 		if(!$$inputResolved && (input == null)) {
	 		// Same one-time lazy load, for the cash weight input.
	 		if(!$$inputResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				$$inputResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashWeightInputDto.class, "input");
		 		input = (CashWeightInputDto) resolver.resolve();
	 		} 	
	 		return input;
 		} else {
	 		return input;
 		}
	}

	public void setInput(CashWeightInputDto input) {
		checkDisposed();
		// Pre-loads the current input so a null assignment still unlinks it from that input's
		// tares.
		if(input == null && !$$inputResolved) {
			getInput();
		}
		if(this.input != null) {
			this.input.internalRemoveFromTares(this);
		}
		internalSetInput(input);
		if( this.input != null) {
			this.input.internalAddToTares(this);
		}
		
	}
	
	public void internalSetInput(CashWeightInputDto input) {
		// Resolved even for null, so no later read reloads the input.
		$$inputResolved = true;
 		if(log.isDebugEnabled() && (this.input != input)) {
 		 	log.debug("firePropertyChange(\"input\", {}, {}, {} ) to {} listeners", hashCode(), this.input, input, propertyChangeSupport.getPropertyChangeListeners().length);
 		}
 		CashWeightInputDto oldInput = this.input;
		this.input = input;
		
		firePropertyChange("input", oldInput, input);
	}
	
	public boolean is$$inputResolved() {
		return $$inputResolved;
	}
	
	
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		
		// Event handling is left to the base class.
		super.propertyChange(evt);
	}
}
