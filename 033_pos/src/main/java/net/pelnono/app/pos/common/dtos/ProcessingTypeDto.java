/*
 * Represents a processing type with a name, an integer ordering and a one-to-many list of
 * ProcessorDto objects. The list is an OppositeDtoList installed at construction that finds
 * processors by their processingType id. The link is owned by the processor side: addToProcessors
 * and removeFromProcessors only call ProcessorDto.setProcessingType. That method in turn calls
 * internalRemoveFromProcessors on the old owner and internalAddToProcessors on the new one, which
 * update this list and fire a change event. Setters refuse to run after disposal, while plain
 * getters only log it.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ProcessingTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProcessingTypeDto.class);

	@DomainKey(rank = 0)
	private String name;

	private int ordering;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProcessorDto> processors;


	public ProcessingTypeDto() {
		super();
		installLazyCollections();
	}

	@SuppressWarnings("unchecked")
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Replaces the list with an OppositeDtoList keyed on processingType.id. A supplier rather
		// than the current id is passed, so the id is read whenever the list asks for it. The
		// intersection cast makes the lambda serializable along with the DTO.
		processors = new OppositeDtoList(getMappingContext(), ProcessorDto.class, "processingType.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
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


	// PROPERTY ordering


	public int getOrdering() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		if(log.isDebugEnabled() && this.ordering != ordering) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.ordering
				, ordering
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive values are boxed to Integer for the event.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);


	}


	// REFERENCE processors


	public List<ProcessorDto> getProcessors() {
		checkDisposed();
		// Callers get a read-only view; changes go through addToProcessors, removeFromProcessors
		// or setProcessors so both ends stay linked.
		return Collections.unmodifiableList(internalGetProcessors());
	}

	public List<ProcessorDto> internalGetProcessors() {
		// Falls back to an empty ArrayList when the field is null, so the internal accessors never
		// return null.
		if(processors == null) {
			processors = new ArrayList<>();
		}
		return processors;
	}

	public void addToProcessors(net.pelnono.app.pos.common.dtos.ProcessorDto processorDto) {
		checkDisposed();
		// The processor updates both ends; this call ends in internalAddToProcessors on this
		// object.
		processorDto.setProcessingType(this);
	}

	public void removeFromProcessors(net.pelnono.app.pos.common.dtos.ProcessorDto processorDto) {
		checkDisposed();
		// Detaches through the processor, which calls internalRemoveFromProcessors on its current
		// owner.
		processorDto.setProcessingType(null);
	}

	public void internalAddToProcessors(net.pelnono.app.pos.common.dtos.ProcessorDto processorDto) {
		// While a mapping is in progress nothing is added and no event fires.
		if(MappingContext.isMappingMode()) {
			return;
		}
		List<ProcessorDto> oldList = null;
		Object oldValue;
		// Snapshot taken before the change so the event carries a distinct old value: an opposite
		// list copies itself, and any other list is copied into an ArrayList.
		if(internalGetProcessors() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList)internalGetProcessors()).copy();
		} else {
			oldValue = new ArrayList<>(internalGetProcessors());
		}
		internalGetProcessors().add(processorDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"processors\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, oldValue
				, internalGetProcessors()
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("processors", oldValue, internalGetProcessors());
	}

	public void internalRemoveFromProcessors(ProcessorDto processorDto) {
		// In mapping mode the element is removed silently, without the snapshot and event below.
		if(MappingContext.isMappingMode()) {
			internalGetProcessors().remove(processorDto);
			return;
		}
		List<ProcessorDto> oldList = null;
		Object oldValue;
		if(internalGetProcessors() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList)internalGetProcessors()).copy();
		} else {
			oldValue = new ArrayList<>(internalGetProcessors());
		}
		internalGetProcessors().remove(processorDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"processors\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, oldValue
				, internalGetProcessors()
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("processors", oldValue, internalGetProcessors());
	}

	public void setProcessors(List<ProcessorDto> processors) {
		checkDisposed();
		// Iterates over an array copy because each removal shrinks the live list. Example: with
		// [A, B] set to [C], A and B have their owner cleared, then C is linked to this.
		for(net.pelnono.app.pos.common.dtos.ProcessorDto dto: internalGetProcessors().toArray(new net.pelnono.app.pos.common.dtos.ProcessorDto[this.processors.size()])) {
			removeFromProcessors((net.pelnono.app.pos.common.dtos.ProcessorDto)dto);
		}
		// A null argument leaves the list emptied and adds nothing.
		if(processors == null) {
			return;
		}
		for(net.pelnono.app.pos.common.dtos.ProcessorDto entity: processors) {
			addToProcessors(entity);
		}
	}

	/**
	 * Forwards every received event to the base implementation.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}

}
