/*
 * Represents a processor with a name, a licence string and a lazily loaded many-to-one link to its
 * ProcessingTypeDto. This side owns the link. setProcessingType takes the processor off the old
 * type's list, stores the new reference and adds it to the new type's list, and each step fires
 * change events. The reference is read from the detached entity on first access, and a hidden flag
 * records that it has been loaded or assigned so the lookup is not repeated.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ProcessorDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProcessorDto.class);

	@DomainKey(rank = 0)
	private String name;
	private String licence;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProcessingTypeDto processingType;
	/**
	 * True once processingType has been loaded or assigned; readable through
	 * is$$processingTypeResolved.
	 */
	@Hidden
	private boolean $$processingTypeResolved;


	public ProcessorDto() {
		super();
		// Lets the base class set up its lazy collections; this type adds none.
		installLazyCollections();
	}

	@SuppressWarnings("unchecked")
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Write guard: throws a RuntimeException naming the object once it is disposed.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Repeated calls return early so the base dispose runs once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	// PROPERTY name


	public String getName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		if(log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.name
				, name
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);


	}


	// PROPERTY licence


	public String getLicence() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return licence;
	}

	public void setLicence(String licence) {
		checkDisposed();
		if(log.isDebugEnabled() && this.licence != licence) {
			log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.licence
				, licence
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldLicence = this.licence;
		this.licence = licence;
		firePropertyChange("licence", oldLicence, licence);


	}

	public ProcessingTypeDto getProcessingType() {
		checkDisposed();
		if(!$$processingTypeResolved && processingType==null) {
			// With no detached entity, or during DTO-to-entity mapping, the current null is
			// returned and the flag stays clear for a later retry.
			if($$processingTypeResolved || entityDetached == null || getMappingContext().isToEntityMapping()) {
				return processingType;
			}
			// Set before resolving, so a null result is kept and not looked up again.
			$$processingTypeResolved = true;
			LazyManyToOneResolver resolver = 
				new LazyManyToOneResolver(
					getMappingContext(),
					entityDetached,
					this.getClass(),
					ProcessingTypeDto.class,
					"processingType"
				);
			processingType = (ProcessingTypeDto) resolver.resolve();

		}
		return processingType;
	}

	public void setProcessingType(ProcessingTypeDto processingType) {
		checkDisposed();
		// Clearing a link that was never loaded first loads the current owner, so the processor
		// can be taken off that owner's list below.
		if(processingType == null && !$$processingTypeResolved) {
			getProcessingType();
		}
		// Example: moving from T1 to T2 calls T1.internalRemoveFromProcessors(this), stores T2,
		// then calls T2.internalAddToProcessors(this). Passing the current type removes it and
		// adds it again.
		if(this.processingType != null) {
			this.processingType.internalRemoveFromProcessors(this);
		}
		internalSetProcessingType(processingType);
		if(this.processingType != null) {
			this.processingType.internalAddToProcessors(this);
		}
	}

	/**
	 * Sets the field and fires the event without touching either list; setProcessingType wraps it
	 * with the list bookkeeping.
	 */
	public void internalSetProcessingType(ProcessingTypeDto processingType) {
		this.$$processingTypeResolved = true;
		if(log.isDebugEnabled() && this.processingType != processingType) {
			log.debug("firePropertyChange(\"processingType\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.processingType
				, processingType
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProcessingTypeDto oldProcessingType = this.processingType;
		this.processingType = processingType;
		firePropertyChange("processingType", oldProcessingType, processingType);


	}

	public boolean is$$processingTypeResolved() {
		return $$processingTypeResolved;
	}

	/**
	 * Forwards every received event to the base implementation.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}

}
