/*
 * Agency DTO extending DSFin_BaseDto, with an integer agency ID and a one-way reference to an
 * address DTO marked @Valid. The address getter loads the reference once from the inherited
 * detached entity via LazyManyToOneResolver. The setter assigns directly and touches no collection
 * on the address side. Setters refuse to run after dispose, and both hand old and new values to
 * the inherited firePropertyChange.
 */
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

@SuppressWarnings("all")
@IsDto
public class DSFin_AgencyDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DSFin_AgencyDto.class);
	
	private int agencyID;
	
	@DomainReference
	@Valid
	@FilterDepth(depth=0)
	private DSFin_AddressDto address;
	
	/**Hidden field to check, if the get method has been executed before*/
	@Hidden
	private boolean $$addressResolved;
	
	
	public DSFin_AgencyDto(){
		installLazyCollections();		
	}
	
	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}	
	
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose(){
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}	
			

	public int getAgencyID(){
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.agencyID;
		
	}
	
	public void setAgencyID(int agencyID){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.agencyID != agencyID) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "agencyID", this.hashCode(), this.agencyID, agencyID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old ID is boxed to Integer before overwriting; changing 5 to 7 passes 5 and 7 to the
		// fire call.
		Integer oldAgencyID = this.agencyID;
		this.agencyID = agencyID;
		firePropertyChange("agencyID", oldAgencyID, agencyID);
	}
	

	public DSFin_AddressDto getAddress(){
		checkDisposed();
		if(!$$addressResolved && address == null) {
			
			// Resolution needs a detached entity and a mapping context not mapping toward the
			// entity. The flag is set first, so the resolver runs at most once.
			if(!$$addressResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$addressResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached,this.getClass(),DSFin_AddressDto.class,"address");
				this.address = (DSFin_AddressDto) resolver.resolve();
			}
			
			return address;
		}else{
			return address;		
		}	
	}
	
	public void setAddress(DSFin_AddressDto address){
			checkDisposed();
			// Marking the reference resolved first means a later getAddress() keeps what was
			// assigned. For example, setAddress(null) on a fresh DTO makes getAddress() return
			// null without consulting the detached entity.
			$$addressResolved = true;
			if (log.isDebugEnabled() && this.address != address) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "address", this.hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			DSFin_AddressDto oldAddress = this.address;
			this.address = address;
			
			// No inverse collection is updated, since DSFin_AddressDto holds no link back to the
			// agency.
			firePropertyChange("address", oldAddress, address);
	}
	
	
	// UNI-DIRECTIONAL
	
	/**
	 * Getter to read whether get method has been been executed or not
	 */
	public boolean is$$addressResolved() {
		return $$addressResolved;
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
