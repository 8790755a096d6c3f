/*
 * Describes a price type by its name key and symbol, together with the CashPositionDto entries
 * that refer to it. addToPositions and removeFromPositions only set or clear the position's price
 * type, while the internal add and remove methods edit this list and fire a "positions" event
 * without touching the position. Identity, listener support and lifecycle flags come from
 * BaseIDDto, and dispose returns early once disposed.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class PriceTypeDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;
	private String symbol;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPositionDto> positions;

	public PriceTypeDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Ties positions to CashPositionDto entries whose priceType.id equals this id; the id is
		// read through the supplier when needed, so one assigned after construction still applies,
		// and the intersection cast makes the lambda serializable.
		positions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "priceType.id",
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

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		String oldSymbol = this.symbol;
		this.symbol = symbol;
		firePropertyChange("symbol", oldSymbol, this.symbol);
	}

	public List<CashPositionDto> getPositions() {
		return Collections.unmodifiableList(internalGetPositions());
	}

	/**
	 * Returns the internal list of positions without unmodifiableList wrapper.<br/>
	 * Using this method doesn't trigger property listeners.
	 *
	 * @return
	 */
	public List<CashPositionDto> internalGetPositions() {
		// Fallback if the field is ever null; normally the constructor has already installed the
		// opposite list.
		if (positions == null) {
			positions = new ArrayList<CashPositionDto>();
		}
		return positions;
	}

	public void addToPositions(CashPositionDto cashPositionDto) {
		checkDisposed();
		// Only sets this as the position's price type; this list changes only through what that
		// setter does.
		cashPositionDto.setPriceType(this);
	}

	public void removeFromPositions(CashPositionDto cashPositionDto) {
		checkDisposed();
		cashPositionDto.setPriceType(null);
	}

	/**
	 * Adds a CashPositionDto to the positions without touching the opposite side. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param cashPositionDto
	 */
	public void internalAddToPositions(CashPositionDto cashPositionDto) {
		// In mapping mode the position is not appended and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<CashPositionDto> oldList = null;
			// Snapshot first, since the live list becomes the new value; copy() keeps an opposite
			// list's type, anything else is copied into an ArrayList.
			Object oldValue = this.internalGetPositions() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetPositions()).copy()
					: new ArrayList<CashPositionDto>(this.internalGetPositions());
			this.internalGetPositions().add(cashPositionDto);
			firePropertyChange("positions", oldValue, this.internalGetPositions());
		}
	}

	/**
	 * Removes a CashPositionDto from the positions without touching the opposite side. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param cashPositionDto
	 */
	public void internalRemoveFromPositions(CashPositionDto cashPositionDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashPositionDto> oldList = null;
			Object oldValue = this.internalGetPositions() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetPositions()).copy()
					: new ArrayList<CashPositionDto>(this.internalGetPositions());
			this.internalGetPositions().remove(cashPositionDto);
			firePropertyChange("positions", oldValue, this.internalGetPositions());
		} else {
			// Mapping mode still removes, without an event.
			this.internalGetPositions().remove(cashPositionDto);
		}
	}

	public void setPositions(List<CashPositionDto> positions) {
		checkDisposed();
		// Iterates an array copy because each removeFromPositions may shrink the list; for
		// example, three positions give three setPriceType(null) calls.
		for (CashPositionDto cashPositionDto : this.internalGetPositions()
				.toArray(new CashPositionDto[this.positions.size()])) {
			removeFromPositions(cashPositionDto);
		}
		// Null leaves the relation cleared.
		if (positions == null) {
			return;
		}
		for (CashPositionDto cashPositionDto : positions) {
			addToPositions(cashPositionDto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Discards the source, then lets BaseIDDto handle the event.
		event.getSource();
		super.propertyChange(event);
	}

}
