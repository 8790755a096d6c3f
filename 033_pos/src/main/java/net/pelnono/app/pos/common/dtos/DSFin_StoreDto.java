package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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

/**
 * DTO for a store with a number and a lazily loaded address.
 */
@IsDto
public class DSFin_StoreDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DSFin_StoreDto.class);

	/**
	 * Initialize this dto class.
	 */
	public DSFin_StoreDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
		
	}

	/**
	 * Check whether the dto is disposed oder not.
	 *
	 * @throws RuntimeException
	 * 	when the dto is disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		} else {
			super.dispose();
		}
	}
		
	
	private int storeNumber;
	@DomainReference
	@Valid
	@FilterDepth(depth=0)
	private DSFin_AddressDto address;

	@Hidden
	private boolean $$addressResolved;

	/**
	 * Returns the storeNumber.
	 *
	 * @return the value of storeNumber
	 */
	
	public int getStoreNumber() {
		// A disposed store only logs here. An unset number reads as 0.
		if(this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return storeNumber;
	}

	/**
	 * Sets the <code>storeNumber</code> field value.
	 *
	 * @param storeNumber
	 * 	the new value for the field storeNumber
	 */
	
	public void setStoreNumber(int storeNumber) {
		checkDisposed();
		if (log.isDebugEnabled() && this.storeNumber != storeNumber) {
			log.debug("firePropertyChange(\"storeNumber\", {}, {}, {} ) to {} listeners",
				hashCode(), this.storeNumber, storeNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive old value is boxed to an Integer, because firePropertyChange takes
		// objects.
		Integer oldStoreNumber = this.storeNumber;
		this.storeNumber = storeNumber;
		firePropertyChange("storeNumber", oldStoreNumber, storeNumber);
	}
	/**
	 * Returns the address.
	 *
	 * @return the value of address
	 */
	
	public DSFin_AddressDto getAddress() {
		checkDisposed();
		// The address loads only once, and only when it is unset, a detached entity exists, and
		// the context is not mapping towards the entity.
		if(!$$addressResolved && address == null) {
			if(!$$addressResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()){
				$$addressResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), DSFin_AddressDto.class, "address" );
				address = (DSFin_AddressDto) resolver.resolve();	
			}
			return address;
        } else {
		return address;
		}
	}

	/**
	 * Sets the <code>address</code> field value.
	 *
	 * @param address
	 * 	the new value for the field address
	 */
	
	public void setAddress(DSFin_AddressDto address) {
		checkDisposed();
		// Assigning marks the address resolved, so a later get never overwrites an explicit value
		// or null. No back-reference on the address is updated.
		$$addressResolved = true;
		if (log.isDebugEnabled() && this.address != address) {
			log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners",
				hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_AddressDto oldAddress = this.address;
		this.address = address;
		firePropertyChange("address", oldAddress, address);
	}

	/**
	 * Returns <code>true</code> if the <code>address</code> is resolved. 
	 * This indicates, that the reference can be safely resolved without having accessing the persistence store.
	 *
	 * @return is$$addressResolved
	 */
	public boolean is$$addressResolved() {
		return this.$$addressResolved;
	}


	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
