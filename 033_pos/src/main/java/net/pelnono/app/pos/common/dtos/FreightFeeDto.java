/*
 * Describes one freight fee entry: a fee code, quantity, validity dates, fee and rate, plus links
 * to a customer group, a product group and a store group. The three links are loaded lazily. On
 * first access while a reference is still null, its getter asks a LazyManyToOneResolver to fetch
 * it from the detached entity. A per-link flag records that a lookup was made or a value was set.
 * Setters throw after disposal and fire property changes with old and new values; link getters
 * also throw after disposal, while scalar getters only log.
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

@SuppressWarnings("all")
@IsDto
public class FreightFeeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(FreightFeeDto.class);
	
	@DomainReference
	@FilterDepth(depth = 0)
	private CustomerGroupDto customer;	
	/**
	 * Set once the customer has been looked up or assigned, so later reads never start another
	 * lookup, even when the result was null.
	 */
	@Hidden
	private boolean $$customerResolved;	
	
	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto product;	
	@Hidden
	private boolean $$productResolved;	
	
	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto store;	
	@Hidden
	private boolean $$storeResolved;	
	
	/**
	 * Stays null until setCode is called.
	 */
	private FreightFeeCode code;

	private double quantity;

	@Valid
	private Date valid_from;

	@Valid
	private Date valid_to;

	private double fee;

	private double rate;

	public FreightFeeDto() {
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
		// Returning early keeps a repeated dispose from entering the base class cleanup again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CustomerGroupDto getCustomer() {
		// Unlike the scalar getters, reading a link after disposal throws.
		checkDisposed();
		if(!$$customerResolved && customer == null){
			// A lookup needs a detached entity and must not run while mapping toward the entity;
			// if either condition fails, null is returned and the flag stays false, so a later
			// call can still try.
			if(!$$customerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()){
				// The flag is set before resolving, so a null result is final. Example: an entry
				// with no customer resolves once to null, and each later getCustomer returns null
				// without calling the resolver.
				$$customerResolved = true;
				// The resolver is given the mapping context, the detached entity, this class, the
				// target DTO class and the name of the property to load.
				@SuppressWarnings("unchecked")
				LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,CustomerGroupDto> resolver = new LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,CustomerGroupDto>(
				    	getMappingContext(), entityDetached, this.getClass(), CustomerGroupDto.class, "customer");
				customer = resolver.resolve();
			}
			return customer;
		}
		return customer;
	}
	
	public void setCustomer(CustomerGroupDto customer) {
		checkDisposed();
		// Marking the link as resolved means an explicitly set value, null included, is never
		// replaced by a lazy lookup. Example: setCustomer(null) followed by getCustomer() returns
		// null without any lookup.
		$$customerResolved = true;
		if(log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CustomerGroupDto oldValue = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldValue, customer);

	}

	/**
	 * Tells callers whether reading the customer could still start a lookup.
	 */
	public boolean is$$customerResolved() {
		return this.$$customerResolved;
	}
	
	public ProductGroupDto getProduct() {
		checkDisposed();
		// Same lazy scheme as the customer link, keyed on the "product" property.
		if(!$$productResolved && product == null){
			if(!$$productResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()){
				$$productResolved = true;
				@SuppressWarnings("unchecked")
				LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,ProductGroupDto> resolver = new LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,ProductGroupDto>(
				    	getMappingContext(), entityDetached, this.getClass(), ProductGroupDto.class, "product");
				product = resolver.resolve();
			}
			return product;
		}
		return product;
	}
	
	public void setProduct(ProductGroupDto product) {
		checkDisposed();
		// An assigned product, even null, stops any later lazy lookup.
		$$productResolved = true;
		if(log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", this.hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProductGroupDto oldValue = this.product;
		this.product = product;
		firePropertyChange("product", oldValue, product);

	}

	public boolean is$$productResolved() {
		return this.$$productResolved;
	}
	
	public StoreGroupDto getStore() {
		checkDisposed();
		// Same lazy scheme again, for the "store" property.
		if(!$$storeResolved && store == null){
			if(!$$storeResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()){
				$$storeResolved = true;
				@SuppressWarnings("unchecked")
				LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,StoreGroupDto> resolver = new LazyManyToOneResolver<net.pelnono.app.pos.common.entities.FreightFee,StoreGroupDto>(
				    	getMappingContext(), entityDetached, this.getClass(), StoreGroupDto.class, "store");
				store = resolver.resolve();
			}
			return store;
		}
		return store;
	}
	
	public void setStore(StoreGroupDto store) {
		checkDisposed();
		// An assigned store, even null, stops any later lazy lookup.
		$$storeResolved = true;
		if(log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		StoreGroupDto oldValue = this.store;
		this.store = store;
		firePropertyChange("store", oldValue, store);

	}

	public boolean is$$storeResolved() {
		return this.$$storeResolved;
	}
	
	public FreightFeeCode getCode() {
		// Reading a scalar after disposal only logs and still returns the value.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return code;
	}

	public void setCode(FreightFeeCode code) {
		checkDisposed();
		if(log.isDebugEnabled() && this.code != code) {
			log.debug("firePropertyChange(\"code\", {}, {}, {} ) to {} listeners", this.hashCode(), this.code, code, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		FreightFeeCode oldValue = this.code;
		this.code = code;
		firePropertyChange("code", oldValue, code);

	}
	public double getQuantity() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	public void setQuantity(double quantity) {
		checkDisposed();
		if(log.isDebugEnabled() && this.quantity != quantity) {
			log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The double is boxed for the event; because the debug test uses != on primitives, NaN
		// never equals itself and is always logged.
		Double oldValue = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldValue, quantity);

	}
	public Date getValid_from() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
		// The debug test compares Date references, so an equal but distinct Date is still logged;
		// the given Date object is stored as passed, not copied.
		if(log.isDebugEnabled() && this.valid_from != valid_from) {
			log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", this.hashCode(), this.valid_from, valid_from, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValue = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from", oldValue, valid_from);

	}
	public Date getValid_to() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();
		if(log.isDebugEnabled() && this.valid_to != valid_to) {
			log.debug("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", this.hashCode(), this.valid_to, valid_to, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The same reference comparison and direct storage apply to the end date as to the start
		// date.
		Date oldValue = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to", oldValue, valid_to);

	}
	public double getFee() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return fee;
	}

	public void setFee(double fee) {
		checkDisposed();
		if(log.isDebugEnabled() && this.fee != fee) {
			log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fee, fee, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed like quantity so that the old fee travels as an object in the change event.
		Double oldValue = this.fee;
		this.fee = fee;
		firePropertyChange("fee", oldValue, fee);

	}
	public double getRate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rate;
	}

	public void setRate(double rate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.rate != rate) {
			log.debug("firePropertyChange(\"rate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rate, rate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.rate;
		this.rate = rate;
		firePropertyChange("rate", oldValue, rate);

	}


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The source is read and discarded; each event goes on to the base class listener.
		event.getSource();

		super.propertyChange(event);
	}

}
