/*
 * Holds a text name and the list of cash-drawer in/out sums that point to it, firing a
 * property-change event when either changes. The sums list is tied to this DTO's id through the
 * "description.id" path. addToSums and removeFromSums only call setDescription on the sum, while
 * internalAddToSums and internalRemoveFromSums edit the list and notify listeners. Setters and
 * list reads throw after disposal; getName only logs.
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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DescriptionSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(DescriptionSelectionDto.class);

	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> sums;

	public DescriptionSelectionDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();

		// The supplier reads getId() only when called, so an id assigned later is still used; the
		// intersection cast makes the lambda Serializable.
		sums = new OppositeDtoList(getMappingContext(), CashDrawerSumInOutDto.class, "description.id", (Serializable & Supplier<Object>) () -> this.getId(), this);
	}

	/**
	 * Throws a RuntimeException naming the DTO once it is disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// The early return keeps a second dispose from reaching super.dispose.
		if (this.isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The != test compares String references, so the debug line can appear for equal text held
		// in a different object.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		String oldname = this.name;
		this.name = name;

		firePropertyChange("name", oldname, name);
	}

	public List<CashDrawerSumInOutDto> getSums() {
		checkDisposed();
		// Returns a read-only view; changes go through the add and remove methods or setSums.
		return Collections.unmodifiableList(internalGetSums());
	}

	public List<CashDrawerSumInOutDto> internalGetSums() {
		// Falls back to a plain ArrayList if no list was installed.
		if (sums == null) {
			sums = new ArrayList<CashDrawerSumInOutDto>();
		}
		return sums;
	}

	public void addToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		// Adding works by setting the sum's description, so the sum side drives any change to this
		// list.
		cashDrawerSumInOutDto.setDescription(this);
	}

	public void removeFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setDescription(null);
	}

	public void internalAddToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// Mapping mode skips the add. Otherwise the old contents are copied first, because the new
		// value passed to listeners is the live list.
		if (!MappingContext.isMappingMode()) {

			List<CashDrawerSumInOutDto> oldsums = null;
			Object oldValue;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetSums()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
			}
			internalGetSums().add(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSums(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("sums", oldValue, internalGetSums());
		}
	}

	public void internalRemoveFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// A remove in mapping mode still changes the list, only without an event.
		if (!MappingContext.isMappingMode()) {

			List<CashDrawerSumInOutDto> oldsums = null;
			Object oldValue;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetSums()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
			}
			internalGetSums().remove(cashDrawerSumInOutDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSums(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("sums", oldValue, internalGetSums());
		} else {
			internalGetSums().remove(cashDrawerSumInOutDto);
		}
	}

	public void setSums(List<CashDrawerSumInOutDto> sums) {
		checkDisposed();
		// Iterates over an array snapshot, so removals made through the sum side cannot disturb
		// the loop. internalGetSums runs before the size is read, so sums is non-null here.
		for (CashDrawerSumInOutDto dto : internalGetSums().toArray(new CashDrawerSumInOutDto[this.sums.size()])) {
			removeFromSums(dto);
		}

		// A null argument leaves the list cleared.
		if (sums == null) {
			return;
		}

		for (CashDrawerSumInOutDto dto : sums) {
			addToSums(dto);
		}
	}

	/**
	 * Forwards each received event to the superclass.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object o = event.getSource();
		super.propertyChange(event);

	}

}
