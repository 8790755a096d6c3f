/*
 * A data transfer object that links one customer to one cash payment method and carries an
 * authorisation flag plus a lower and an upper limit as doubles. Each of the two references is
 * fetched lazily on first read from the detached entity through a LazyManyToOneResolver, and a
 * per-reference flag means a successful attempt is made at most once. Setting a reference tells
 * the previous and the new target DTO about this link through their internal add and remove
 * methods, and every setter fires a property change for its field. Setters throw once the object
 * is disposed, while plain getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ExcludedPayMethodsDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(ExcludedPayMethodsDto.class);

	
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;
	
	/**
	 * Set to true as soon as a resolve attempt runs or a value is assigned, so a customer that
	 * resolved to null is not looked up again on every read.
	 */
	@Hidden
	private boolean $$customerResolved;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentMethodDto method;
	
	@Hidden
	private boolean $$methodResolved;
	

	private boolean authorisation;
	private double lowerLimit;
	private double upperLimit;

	public ExcludedPayMethodsDto() {
		installLazyCollections();
	}

	/**
	 * This type has no collections of its own, so only the base class's lazy setup runs.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	
	/**
	 * Guards every setter and both reference getters; reads of authorisation and the limits log
	 * instead of throwing.
	 */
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
	
	public net.pelnono.app.pos.common.dtos.McustomerDto getCustomer() {
		checkDisposed();
		// Lazy load runs only when nothing is cached yet, a detached entity exists and the mapping
		// context is not mapping toward the entity; if either of the last two fails, the flag
		// stays false and a later call tries again.
		if(!$$customerResolved && customer == null) {
			if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so even a null result counts as resolved.
				$$customerResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(),net.pelnono.app.pos.common.dtos.McustomerDto.class,"customer");
				customer = (net.pelnono.app.pos.common.dtos.McustomerDto)resolver.resolve();
			}
		}
		return customer;
	}
	
	public void setCustomer(net.pelnono.app.pos.common.dtos.McustomerDto customer) {
		checkDisposed();
	// When clearing, the customer is resolved first so that the real previous customer is known
	// and receives its removal call below.
	if(customer == null && !$$customerResolved) {
			getCustomer(); // resolve if not already resolved
		}
		// Old side first, then assign, then new side, so the previous customer stops listing this
		// DTO before the new one starts.
		if(this.customer != null) {
			this.customer.internalRemoveFromExcludedMethods(this);
		}
		internalSetCustomer(customer);
		if(this.customer != null) {
			this.customer.internalAddToExcludedMethods(this);
		}
	}
	
	/**
	 * Also called from the customer side, and it does no bookkeeping on the opposite DTO, which
	 * avoids an endless back-and-forth between the two setters.
	 */
	public void internalSetCustomer(net.pelnono.app.pos.common.dtos.McustomerDto customer) {
		// Marks the customer as resolved so a later getCustomer never replaces an explicitly set
		// value with a lazily loaded one.
		$$customerResolved = true;
	if(log.isDebugEnabled()) {
			if(this.customer != customer)
				log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(),this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.McustomerDto old = this.customer;
		this.customer = customer;
		firePropertyChange("customer", old, customer);
	}
	
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}
	
	
	public net.pelnono.app.pos.common.dtos.CashPaymentMethodDto getMethod() {
		checkDisposed();
		if(!$$methodResolved && method == null) {
			if(!$$methodResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$methodResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(),net.pelnono.app.pos.common.dtos.CashPaymentMethodDto.class,"method");
				method = (net.pelnono.app.pos.common.dtos.CashPaymentMethodDto)resolver.resolve();
			}
		}
		return method;
	}
	
	public void setMethod(net.pelnono.app.pos.common.dtos.CashPaymentMethodDto method) {
		checkDisposed();
	// The same resolve-before-clear step as setCustomer, so the previously linked payment method
	// gets its removal call.
	if(method == null && !$$methodResolved) {
			getMethod(); // resolve if not already resolved
		}
		if(this.method != null) {
			this.method.internalRemoveFromExcludedCustomers(this);
		}
		internalSetMethod(method);
		if(this.method != null) {
			this.method.internalAddToExcludedCustomers(this);
		}
	}
	
	/**
	 * Mirror of internalSetCustomer for the method reference; it sets the flag and fires the
	 * change without calling back into the payment method.
	 */
	public void internalSetMethod(net.pelnono.app.pos.common.dtos.CashPaymentMethodDto method) {
		$$methodResolved = true;
	if(log.isDebugEnabled()) {
			if(this.method != method)
				log.debug("firePropertyChange(\"method\", {}, {}, {} ) to {} listeners", this.hashCode(),this.method, method, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashPaymentMethodDto old = this.method;
		this.method = method;
		firePropertyChange("method", old, method);
	}
	
	public boolean is$$methodResolved() {
		return $$methodResolved;
	}
	
	/**
	* @category property
	*/
	public boolean getAuthorisation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return authorisation;
	}

	/**
	* @category property
	*/
	public void setAuthorisation(boolean authorisation) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.authorisation != authorisation)
				log.debug("firePropertyChange(\"authorisation\", {}, {}, {} ) to {} listeners", this.hashCode(),this.authorisation, authorisation, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed so it can be passed to firePropertyChange as an object alongside
		// the new one.
		java.lang.Boolean old = this.authorisation;
		this.authorisation = authorisation;
		firePropertyChange("authorisation", old, authorisation);
	}
	
	
	/**
	* @category property
	*/
	public double getLowerLimit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lowerLimit;
	}

	/**
	* @category property
	*/
	public void setLowerLimit(double lowerLimit) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.lowerLimit != lowerLimit)
				log.debug("firePropertyChange(\"lowerLimit\", {}, {}, {} ) to {} listeners", this.hashCode(),this.lowerLimit, lowerLimit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Double old = this.lowerLimit;
		this.lowerLimit = lowerLimit;
		firePropertyChange("lowerLimit", old, lowerLimit);
	}
	
	
	/**
	* @category property
	*/
	public double getUpperLimit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return upperLimit;
	}

	/**
	* @category property
	*/
	public void setUpperLimit(double upperLimit) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.upperLimit != upperLimit)
				log.debug("firePropertyChange(\"upperLimit\", {}, {}, {} ) to {} listeners", this.hashCode(),this.upperLimit, upperLimit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Double old = this.upperLimit;
		this.upperLimit = upperLimit;
		firePropertyChange("upperLimit", old, upperLimit);
	}
	
	/**
	 * Only forwards to the base handler; this class adds no reaction of its own to events.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt){
		Object source = evt.getSource();
		super.propertyChange(evt);
	}

	
	
		
}
