/*
 * Holds a named description and the cash drawer sum entries that point back to it, as a
 * serializable DTO that fires change events. At construction the sums list becomes an
 * OppositeDtoList built from the current mapping context, the "description.id" path and this
 * object's id. The public add and remove methods only set the entry's description. The internal
 * add and remove methods edit the list and fire a "sums" event.
 */
package net.pelnono.app.pos.backoffice.dtos;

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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

public class DescriptionSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@Properties(properties = @Property(key = "TextArea", value = "5"))
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> sums;

	public DescriptionSelectionDto() {
		// Builds the sums list at construction, so internalGetSums falls back to a plain ArrayList
		// only if the field is null.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The intersection cast makes the id lambda serializable together with the DTO. getId() is
		// read each time the supplier is invoked, not fixed here.
		sums = new OppositeDtoList<CashDrawerSumInOutDto>(MappingContext.getCurrent(), CashDrawerSumInOutDto.class, "description.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A second call returns early, so the superclass disposal runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	public List<CashDrawerSumInOutDto> getSums() {
		return Collections.unmodifiableList(internalGetSums());
	}

	public List<CashDrawerSumInOutDto> internalGetSums() {
		if (sums == null) {
			sums = new ArrayList<CashDrawerSumInOutDto>();
		}

		return sums;
	}

	/**
	 * Throws once the object is disposed. It does not touch the list itself but sets this object
	 * on the entry.
	 */
	public void addToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();

		cashDrawerSumInOutDto.setDescription(this);
	}

	public void removeFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();

		cashDrawerSumInOutDto.setDescription(null);
	}

	public void internalAddToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// In mapping mode the entry is not added and no event fires.
		if (!MappingContext.isMappingMode()) {
			final List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue;
			// The list is snapshotted before the add so listeners get a before-state that is a
			// separate object from the live list.
			if (internalGetSums() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetSums();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetSums());
			}
			internalGetSums().add(cashDrawerSumInOutDto);
			firePropertyChange("sums", oldValue, internalGetSums());
		}
	}

	public void internalRemoveFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			final List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue;
			if (internalGetSums() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetSums();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetSums());
			}
			internalGetSums().remove(cashDrawerSumInOutDto);
			firePropertyChange("sums", oldValue, internalGetSums());
		} else {
			// In mapping mode the entry is still removed, but no event fires.
			internalGetSums().remove(cashDrawerSumInOutDto);
		}
	}

	public void setSums(List<CashDrawerSumInOutDto> sums) {
		checkDisposed();

		// Loops over an array copy because unlinking may shrink the list during the loop.
		// internalGetSums() runs before this.sums.size(), so the field is non-null by then.
		for (CashDrawerSumInOutDto dto : internalGetSums().toArray(new CashDrawerSumInOutDto[this.sums.size()])) {
			removeFromSums(dto);
		}

		// Null stops after clearing: with entries [a, b] and argument [c], a and b are unlinked
		// and then c is linked.
		if (sums == null) {
			return;
		}

		for (CashDrawerSumInOutDto dto : sums) {
			addToSums(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}
}
