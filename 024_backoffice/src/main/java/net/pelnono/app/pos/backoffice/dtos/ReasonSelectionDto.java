/*
 * Represents a named selection whose sums list collects CashDrawerSumInOutDto entries pointing to
 * it through their reasons reference. Adding or removing a sum only sets or clears that entry's
 * reasons; the internal add and remove methods change this list and fire a "sums" event without
 * touching the entry. Identity, listeners and lifecycle state come from BaseUUIDDto, and dispose
 * returns early when already disposed.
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
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

public class ReasonSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String name;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> sums;

	public ReasonSelectionDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Binds sums to CashDrawerSumInOutDto entries whose reasons.id matches this id, read
		// lazily through a serializable supplier so a later-assigned id is used.
		sums = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerSumInOutDto.class, "reasons.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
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
		firePropertyChange("name", oldName, this.name);
	}

	/**
	 * Unmodifiable view over the live list; edits go through the add, remove or set methods.
	 */
	public List<CashDrawerSumInOutDto> getSums() {
		return Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * Returns the internal list of sums without unmodifiableList wrapper.<br/>
	 * Using this method doesn't trigger property listeners.
	 *
	 * @return
	 */
	public List<CashDrawerSumInOutDto> internalGetSums() {
		if (sums == null) {
			sums = new ArrayList<CashDrawerSumInOutDto>();
		}
		return sums;
	}

	public void addToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		// Sets this as the entry's reasons; this list is not edited here, only through whatever
		// that setter does.
		cashDrawerSumInOutDto.setReasons(this);
	}

	public void removeFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setReasons(null);
	}

	/**
	 * Adds a CashDrawerSumInOutDto to the sums without touching the opposite side. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param cashDrawerSumInOutDto
	 */
	public void internalAddToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// Outside mapping mode the entry is appended and a snapshot goes out as old value; in
		// mapping mode the list stays as it is.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue = this.internalGetSums() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetSums()).copy()
					: new ArrayList<CashDrawerSumInOutDto>(this.internalGetSums());
			this.internalGetSums().add(cashDrawerSumInOutDto);
			firePropertyChange("sums", oldValue, this.internalGetSums());
		}
	}

	/**
	 * Removes a CashDrawerSumInOutDto from the sums without touching the opposite side. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param cashDrawerSumInOutDto
	 */
	public void internalRemoveFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue = this.internalGetSums() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetSums()).copy()
					: new ArrayList<CashDrawerSumInOutDto>(this.internalGetSums());
			this.internalGetSums().remove(cashDrawerSumInOutDto);
			// For a plain ArrayList, removing an absent entry makes old and new equal, so no event
			// fires.
			firePropertyChange("sums", oldValue, this.internalGetSums());
		} else {
			this.internalGetSums().remove(cashDrawerSumInOutDto);
		}
	}

	public void setSums(List<CashDrawerSumInOutDto> sums) {
		checkDisposed();
		// An array copy is iterated because each removal may change the list underneath;
		// removeFromSums clears each entry's reasons.
		for (CashDrawerSumInOutDto cashDrawerSumInOutDto : this.internalGetSums()
				.toArray(new CashDrawerSumInOutDto[this.sums.size()])) {
			removeFromSums(cashDrawerSumInOutDto);
		}
		// Null means clear only.
		if (sums == null) {
			return;
		}
		for (CashDrawerSumInOutDto cashDrawerSumInOutDto : sums) {
			addToSums(cashDrawerSumInOutDto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// Source is read and discarded; the event is passed on to the base class.
		super.propertyChange(event);
	}

}
