/*
 * Links a licence type, a product group and a customer group in one settlement record, each held
 * as a lazily loaded many-to-one reference. Each getter rejects a disposed object and, when its
 * reference is null and not yet marked resolved, loads it from entityDetached through
 * LazyManyToOneResolver if the context is not mapping toward the entity. Setters mark the
 * reference resolved before storing it, so an explicit value, null included, is never overwritten
 * by a later lazy load, then fire a property change. Unlike the card DTO, there are no child lists
 * and no back references are updated on the referenced objects.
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
public class CustomerLicenceSettlementDto extends BaseUUIDDto implements  IDto ,Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(CustomerLicenceSettlementDto.class);

 	@DomainReference
 	@FilterDepth(depth = 0)
	private LicenceTypeDto licence;
 
	/**
	 * Each $$…Resolved flag is true once its reference has been loaded or set; while false and the
	 * field is null, the getter tries to load it.
	 */
	@Hidden
	private boolean $$licenceResolved;
	
 	@DomainReference
 	@FilterDepth(depth = 0)
	private ProductGroupDto product;
 
	@Hidden
	private boolean $$productResolved;
	
 	@DomainReference
 	@FilterDepth(depth = 0)
	private CustomerGroupDto customer;
 
	@Hidden
	private boolean $$customerResolved;
	
  
 	/**
 	 * installLazyCollections only runs the base setup here, since this DTO has no lists of its
 	 * own.
 	 */
 	public CustomerLicenceSettlementDto() {
		super();
		installLazyCollections();
	}

 	@SuppressWarnings("unchecked")
 	@Override
	protected void installLazyCollections() {
 		super.installLazyCollections();

	}
 
	/**
	 * Throws on any getter or setter call after dispose, since every accessor in this class calls
	 * it.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose(){
		// Repeated dispose calls stop here, so super.dispose runs once.
		if (isDisposed()) {
			return;
		}
		super.dispose() ;
	}

    /**
     * Returns the licence
     */
	public LicenceTypeDto getLicence() {
		checkDisposed();
		// Trace: licence null and flag false with entityDetached null gives null and leaves the
		// flag false, so a later read may still load it; with an entity present, the flag is set
		// first so a null result is not looked up again.
		if (!$$licenceResolved && licence == null) {
			if (!$$licenceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$licenceResolved=true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), LicenceTypeDto.class, "licence");						
				licence = (LicenceTypeDto) resolver.resolve();
			}
			return licence;
		} else {
			return licence;
		}
	}

	/**
	 * Sets a new licence
	 */
	public void setLicence(LicenceTypeDto licence) {
		checkDisposed();
		//	mark licence as resolved or else it will be resolved on getter!
        $$licenceResolved = true;
		if (log.isDebugEnabled() && this.licence != licence) {
			log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners",this.hashCode(),this.licence, licence,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept before assignment so listeners receive both values.
		final LicenceTypeDto oldLicence = this.licence;
		this.licence = licence;
		firePropertyChange("licence", oldLicence, licence);
	}

	/**
	 * Lets callers tell a reference that has never been loaded apart from one that was loaded or
	 * set to null.
	 */
	public boolean is$$licenceResolved(){
		return $$licenceResolved;
	}
	
    /**
     * Returns the product
     */
	public ProductGroupDto getProduct() {
		checkDisposed();
		// Same lazy-load rule as getLicence, for the product group.
		if (!$$productResolved && product == null) {
			if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$productResolved=true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), ProductGroupDto.class, "product");						
				product = (ProductGroupDto) resolver.resolve();
			}
			return product;
		} else {
			return product;
		}
	}

	/**
	 * Sets a new product
	 */
	public void setProduct(ProductGroupDto product) {
		checkDisposed();
		//	mark product as resolved or else it will be resolved on getter!
        $$productResolved = true;
		if (log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",this.hashCode(),this.product, product,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final ProductGroupDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, product);
	}

	public boolean is$$productResolved(){
		return $$productResolved;
	}
	
    /**
     * Returns the customer
     */
	public CustomerGroupDto getCustomer() {
		checkDisposed();
		// Same lazy-load rule again, for the customer group.
		if (!$$customerResolved && customer == null) {
			if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$customerResolved=true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerGroupDto.class, "customer");						
				customer = (CustomerGroupDto) resolver.resolve();
			}
			return customer;
		} else {
			return customer;
		}
	}

	/**
	 * Sets a new customer
	 */
	public void setCustomer(CustomerGroupDto customer) {
		checkDisposed();
		//	mark customer as resolved or else it will be resolved on getter!
        $$customerResolved = true;
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners",this.hashCode(),this.customer, customer,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final CustomerGroupDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}

	public boolean is$$customerResolved(){
		return $$customerResolved;
	}
	
	// ******* PROPERTY CHANGE LISTENER PART *******

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		// All events go unchanged to the base class.
		super.propertyChange(evt);
	}
	
  	
 }
