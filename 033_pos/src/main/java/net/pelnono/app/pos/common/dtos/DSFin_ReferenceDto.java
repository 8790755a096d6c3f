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
 * DTO for one reference entry. Its three references (two slips and one position) load lazily, and
 * each has a hidden flag that records whether it has already been resolved or set.
 */
@IsDto
public class DSFin_ReferenceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DSFin_ReferenceDto.class);

	/**
	 * Initialize this dto class.
	 */
	public DSFin_ReferenceDto() {
		super();
		// There are no lazy collections of its own, but the base class's collections still have to
		// be installed.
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
		// Reference getters and all setters fail through this check once the object is disposed.
		// Plain value getters only log instead.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// Disposing twice is a no-op, so the base dispose runs only once.
		if (isDisposed()) {
			return;
		} else {
			super.dispose();
		}
	}
		
	
	private DSFin_ReferenceType referencyType;
	private String referenceDescription;
	@DomainReference
	@FilterDepth(depth=0)
	private DSFin_SlipDto referencingSlip;

	/**
	 * Becomes true after the first lazy load attempt or after any assignment. After that, the
	 * getter never asks the resolver again.
	 */
	@Hidden
	private boolean $$referencingSlipResolved;
	@DomainReference
	@FilterDepth(depth=0)
	private DSFin_PositionDto referencingPosition;

	@Hidden
	private boolean $$referencingPositionResolved;
	@DomainReference
	@FilterDepth(depth=0)
	private DSFin_SlipDto referencedSlip;

	@Hidden
	private boolean $$referencedSlipResolved;
	private String referencedProcessID;

	/**
	 * Returns the referencyType.
	 *
	 * @return the value of referencyType
	 */
	
	public DSFin_ReferenceType getReferencyType() {
		// Reads of a disposed object are still allowed here and only leave a debug line.
		if(this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referencyType;
	}

	/**
	 * Sets the <code>referencyType</code> field value.
	 *
	 * @param referencyType
	 * 	the new value for the field referencyType
	 */
	
	public void setReferencyType(DSFin_ReferenceType referencyType) {
		checkDisposed();
		// This uses an identity comparison, so it only controls the debug log. Equal enums or
		// strings that are different instances would still be logged.
		if (log.isDebugEnabled() && this.referencyType != referencyType) {
			log.debug("firePropertyChange(\"referencyType\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referencyType, referencyType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_ReferenceType oldReferencyType = this.referencyType;
		this.referencyType = referencyType;
		firePropertyChange("referencyType", oldReferencyType, referencyType);
	}
	/**
	 * Returns the referenceDescription.
	 *
	 * @return the value of referenceDescription
	 */
	
	public String getReferenceDescription() {
		if(this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceDescription;
	}

	/**
	 * Sets the <code>referenceDescription</code> field value.
	 *
	 * @param referenceDescription
	 * 	the new value for the field referenceDescription
	 */
	
	public void setReferenceDescription(String referenceDescription) {
		checkDisposed();
		if (log.isDebugEnabled() && this.referenceDescription != referenceDescription) {
			log.debug("firePropertyChange(\"referenceDescription\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referenceDescription, referenceDescription, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReferenceDescription = this.referenceDescription;
		this.referenceDescription = referenceDescription;
		firePropertyChange("referenceDescription", oldReferenceDescription, referenceDescription);
	}
	/**
	 * Returns the referencingSlip.
	 *
	 * @return the value of referencingSlip
	 */
	
	public DSFin_SlipDto getReferencingSlip() {
		checkDisposed();
		// The value is loaded lazily only when nothing has been set or resolved yet. It also needs
		// a detached entity and a mapping context that is not mapping towards the entity.
		if(!$$referencingSlipResolved && referencingSlip == null) {
			if(!$$referencingSlipResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()){
				// The flag is set before resolving, so the load is tried only once. A null result
				// stays null and is not retried.
				$$referencingSlipResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), DSFin_SlipDto.class, "referencingSlip" );
				referencingSlip = (DSFin_SlipDto) resolver.resolve();	
			}
			return referencingSlip;
        } else {
		return referencingSlip;
		}
	}

	/**
	 * Sets the <code>referencingSlip</code> field value.
	 *
	 * @param referencingSlip
	 * 	the new value for the field referencingSlip
	 */
	
	public void setReferencingSlip(DSFin_SlipDto referencingSlip) {
		checkDisposed();
		// A null assignment on an unresolved reference first loads the current slip. Without this,
		// the old slip could not be unlinked and would keep this entry in its referenced data.
		if(referencingSlip == null && !$$referencingSlipResolved) {
			getReferencingSlip();
		}
		// Order matters here: unlink from the old slip, assign, then link to the new one. This
		// keeps both sides of the relation in step.
		if(this.referencingSlip != null){	
			this.referencingSlip.internalRemoveFromReferencedData(this);
		}
		internalSetReferencingSlip(referencingSlip);
		if(this.referencingSlip != null){	
			this.referencingSlip.internalAddToReferencedData(this);
		}
	}

	/**
	 * Changes only this side and fires the change event. The slip's referenced data is left
	 * untouched, so the caller must keep both sides consistent. Setting the flag stops a later
	 * lazy load from replacing the assigned value.
	 */
	public void internalSetReferencingSlip(DSFin_SlipDto referencingSlip){
		$$referencingSlipResolved = true;
		if (log.isDebugEnabled() && this.referencingSlip != referencingSlip) {
			log.debug("firePropertyChange(\"referencingSlip\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referencingSlip, referencingSlip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_SlipDto oldReferencingSlip = this.referencingSlip;
		this.referencingSlip = referencingSlip;
		firePropertyChange("referencingSlip", oldReferencingSlip, referencingSlip);
	}

	/**
	 * Returns <code>true</code> if the <code>referencingSlip</code> is resolved. 
	 * This indicates, that the reference can be safely resolved without having accessing the persistence store.
	 *
	 * @return is$$referencingSlipResolved
	 */
	public boolean is$$referencingSlipResolved() {
		return this.$$referencingSlipResolved;
	}


	
	/**
	 * Returns the referencingPosition.
	 *
	 * @return the value of referencingPosition
	 */
	
	public DSFin_PositionDto getReferencingPosition() {
		checkDisposed();
		if(!$$referencingPositionResolved && referencingPosition == null) {
			if(!$$referencingPositionResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()){
				$$referencingPositionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), DSFin_PositionDto.class, "referencingPosition" );
				referencingPosition = (DSFin_PositionDto) resolver.resolve();	
			}
			return referencingPosition;
        } else {
		return referencingPosition;
		}
	}

	/**
	 * Sets the <code>referencingPosition</code> field value.
	 *
	 * @param referencingPosition
	 * 	the new value for the field referencingPosition
	 */
	
	public void setReferencingPosition(DSFin_PositionDto referencingPosition) {
		checkDisposed();
		// Same as for the referencing slip: an unresolved reference is loaded first, so that the
		// old position can be unlinked.
		if(referencingPosition == null && !$$referencingPositionResolved) {
			getReferencingPosition();
		}
		if(this.referencingPosition != null){	
			this.referencingPosition.internalRemoveFromReferencedData(this);
		}
		internalSetReferencingPosition(referencingPosition);
		if(this.referencingPosition != null){	
			this.referencingPosition.internalAddToReferencedData(this);
		}
	}

	/**
	 * Same one-sided assignment as internalSetReferencingSlip, but for the position.
	 */
	public void internalSetReferencingPosition(DSFin_PositionDto referencingPosition){
		$$referencingPositionResolved = true;
		if (log.isDebugEnabled() && this.referencingPosition != referencingPosition) {
			log.debug("firePropertyChange(\"referencingPosition\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referencingPosition, referencingPosition, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_PositionDto oldReferencingPosition = this.referencingPosition;
		this.referencingPosition = referencingPosition;
		firePropertyChange("referencingPosition", oldReferencingPosition, referencingPosition);
	}

	/**
	 * Returns <code>true</code> if the <code>referencingPosition</code> is resolved. 
	 * This indicates, that the reference can be safely resolved without having accessing the persistence store.
	 *
	 * @return is$$referencingPositionResolved
	 */
	public boolean is$$referencingPositionResolved() {
		return this.$$referencingPositionResolved;
	}


	
	/**
	 * Returns the referencedSlip.
	 *
	 * @return the value of referencedSlip
	 */
	
	public DSFin_SlipDto getReferencedSlip() {
		checkDisposed();
		if(!$$referencedSlipResolved && referencedSlip == null) {
			if(!$$referencedSlipResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()){
				$$referencedSlipResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), DSFin_SlipDto.class, "referencedSlip" );
				referencedSlip = (DSFin_SlipDto) resolver.resolve();	
			}
			return referencedSlip;
        } else {
		return referencedSlip;
		}
	}

	/**
	 * Sets the <code>referencedSlip</code> field value.
	 *
	 * @param referencedSlip
	 * 	the new value for the field referencedSlip
	 */
	
	public void setReferencedSlip(DSFin_SlipDto referencedSlip) {
		checkDisposed();
		// This reference has no inverse bookkeeping. Marking it resolved keeps an explicit null
		// from being replaced later by a lazy load.
		$$referencedSlipResolved = true;
		if (log.isDebugEnabled() && this.referencedSlip != referencedSlip) {
			log.debug("firePropertyChange(\"referencedSlip\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referencedSlip, referencedSlip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_SlipDto oldReferencedSlip = this.referencedSlip;
		this.referencedSlip = referencedSlip;
		firePropertyChange("referencedSlip", oldReferencedSlip, referencedSlip);
	}

	/**
	 * Returns <code>true</code> if the <code>referencedSlip</code> is resolved. 
	 * This indicates, that the reference can be safely resolved without having accessing the persistence store.
	 *
	 * @return is$$referencedSlipResolved
	 */
	public boolean is$$referencedSlipResolved() {
		return this.$$referencedSlipResolved;
	}


	

	/**
	 * Returns the referencedProcessID.
	 *
	 * @return the value of referencedProcessID
	 */
	
	public String getReferencedProcessID() {
		if(this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referencedProcessID;
	}

	/**
	 * Sets the <code>referencedProcessID</code> field value.
	 *
	 * @param referencedProcessID
	 * 	the new value for the field referencedProcessID
	 */
	
	public void setReferencedProcessID(String referencedProcessID) {
		checkDisposed();
		if (log.isDebugEnabled() && this.referencedProcessID != referencedProcessID) {
			log.debug("firePropertyChange(\"referencedProcessID\", {}, {}, {} ) to {} listeners",
				hashCode(), this.referencedProcessID, referencedProcessID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReferencedProcessID = this.referencedProcessID;
		this.referencedProcessID = referencedProcessID;
		firePropertyChange("referencedProcessID", oldReferencedProcessID, referencedProcessID);
	}


	/**
	 * Only delegates to the base class handling.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
}
