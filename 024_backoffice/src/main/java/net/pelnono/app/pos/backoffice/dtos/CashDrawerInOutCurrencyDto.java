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

/**
 * The DTO class for the entity CashDrawerInOutCurrency.
 * 
 */
public class CashDrawerInOutCurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerInOutDto drawer;

	@DomainReference
	@FilterDepth(depth = 0)
	private CurrencyDto currency;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCoinInOutDto> inoutcoins;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerBillInOutDto> inoutbills;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumInOutDto> sums;

	public CashDrawerInOutCurrencyDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each child list is keyed on "drawer.id" and gets the id through a serializable supplier,
		// so it sees the id current when asked, not the one at construction.
		inoutcoins = new OppositeDtoList<CashDrawerCoinInOutDto>(MappingContext.getCurrent(),
				CashDrawerCoinInOutDto.class, "drawer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		inoutbills = new OppositeDtoList<CashDrawerBillInOutDto>(MappingContext.getCurrent(),
				CashDrawerBillInOutDto.class, "drawer.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		sums = new OppositeDtoList<CashDrawerSumInOutDto>(MappingContext.getCurrent(),
				CashDrawerSumInOutDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
	}

	/**
	 * Throws an exception that the object has already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns early; afterwards the relation setters throw through
		// checkDisposed.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * @return the data of drawer
	 */
	public CashDrawerInOutDto getDrawer() {
		return this.drawer;
	}

	/**
	 * @param drawer
	 *            the drawer to set
	 */
	public void setDrawer(CashDrawerInOutDto drawer) {
		checkDisposed();
		if (this.drawer != null) {
			// Detach from the old drawer's currencies before the field is overwritten. Afterwards
			// this.drawer already names the new drawer.
			this.drawer.internalRemoveFromCurrencies(this);
		}
		// set the owner of the relation
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToCurrencies(this);
		}
	}

	/**
	 * Updates only this side and fires the event. The drawer calls this without triggering a
	 * second round of list updates.
	 */
	public void internalSetDrawer(CashDrawerInOutDto drawer) {
		CashDrawerInOutDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	/**
	 * @return the data of currency
	 */
	public CurrencyDto getCurrency() {
		return this.currency;
	}

	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(CurrencyDto currency) {
		checkDisposed();
		// A plain reference: unlike setDrawer, no list on the currency side is updated.
		CurrencyDto oldCurrency = this.currency;
		this.currency = currency;
		firePropertyChange("currency", oldCurrency, currency);
	}

	/**
	 * @return the list of inoutcoins
	 */
	public List<CashDrawerCoinInOutDto> getInoutcoins() {
		// Read-only live view; writes must go through addToInoutcoins or removeFromInoutcoins.
		return Collections.unmodifiableList(internalGetInoutcoins());
	}

	/**
	 * @return the list of inoutcoins
	 */
	public List<CashDrawerCoinInOutDto> internalGetInoutcoins() {
		if (this.inoutcoins == null) {
			this.inoutcoins = new ArrayList<>();
		}
		return this.inoutcoins;
	}

	/**
	 * @param cashDrawerCoinInOutDto
	 *            the cashDrawerCoinInOut to add to the list of inoutcoins
	 */
	public void addToInoutcoins(CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
		checkDisposed();
		// Goes through the child's setDrawer; the inoutcoins list is changed only by the internal
		// add and remove methods.
		cashDrawerCoinInOutDto.setDrawer(this);
	}

	/**
	 * @param cashDrawerCoinInOutDto
	 *            the cashDrawerCoinInOut to remove from the list of inoutcoins
	 */
	public void removeFromInoutcoins(CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
		checkDisposed();
		cashDrawerCoinInOutDto.setDrawer(null);
	}

	public void internalAddToInoutcoins(CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
		// Mapping mode skips both the add and the event.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCoinInOutDto> oldList = null;
			Object oldItems;
			// Snapshot first, so listeners get the contents before the add as a separate object
			// from the live list.
			if (internalGetInoutcoins() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetInoutcoins()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetInoutcoins());
			}
			internalGetInoutcoins().add(cashDrawerCoinInOutDto);
			firePropertyChange("inoutcoins", oldItems, internalGetInoutcoins());
		}
	}

	public void internalRemoveFromInoutcoins(CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerCoinInOutDto> oldList = null;
			Object oldItems;
			if (internalGetInoutcoins() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetInoutcoins()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetInoutcoins());
			}
			internalGetInoutcoins().remove(cashDrawerCoinInOutDto);
			firePropertyChange("inoutcoins", oldItems, internalGetInoutcoins());
		} else {
			internalGetInoutcoins().remove(cashDrawerCoinInOutDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param inoutcoins
	 *            the list of inoutcoins to set
	 */
	public void setInoutcoins(List<CashDrawerCoinInOutDto> inoutcoins) {
		checkDisposed();
		// Calling internalGetInoutcoins() first ensures the field is non-null before size() is
		// read. The array copy allows removals while looping.
		for (CashDrawerCoinInOutDto dto : internalGetInoutcoins()
				.toArray(new CashDrawerCoinInOutDto[this.inoutcoins.size()])) {
			removeFromInoutcoins(dto);
		}
		// Null only clears the list; nothing is added.
		if (inoutcoins == null) {
			return;
		}
		for (CashDrawerCoinInOutDto dto : inoutcoins) {
			addToInoutcoins(dto);
		}
	}

	/**
	 * @return the list of inoutbills
	 */
	public List<CashDrawerBillInOutDto> getInoutbills() {
		return Collections.unmodifiableList(internalGetInoutbills());
	}

	/**
	 * @return the list of inoutbills
	 */
	public List<CashDrawerBillInOutDto> internalGetInoutbills() {
		if (this.inoutbills == null) {
			this.inoutbills = new ArrayList<>();
		}
		return this.inoutbills;
	}

	/**
	 * @param cashDrawerBillInOutDto
	 *            the cashDrawerBillInOut to add to the list of inoutbills
	 */
	public void addToInoutbills(CashDrawerBillInOutDto cashDrawerBillInOutDto) {
		checkDisposed();
		cashDrawerBillInOutDto.setDrawer(this);
	}

	/**
	 * @param cashDrawerBillInOutDto
	 *            the cashDrawerBillInOut to remove from the list of inoutbills
	 */
	public void removeFromInoutbills(CashDrawerBillInOutDto cashDrawerBillInOutDto) {
		checkDisposed();
		cashDrawerBillInOutDto.setDrawer(null);
	}

	public void internalAddToInoutbills(CashDrawerBillInOutDto cashDrawerBillInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerBillInOutDto> oldList = null;
			Object oldItems;
			if (internalGetInoutbills() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetInoutbills()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetInoutbills());
			}
			internalGetInoutbills().add(cashDrawerBillInOutDto);
			firePropertyChange("inoutbills", oldItems, internalGetInoutbills());
		}
	}

	public void internalRemoveFromInoutbills(CashDrawerBillInOutDto cashDrawerBillInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerBillInOutDto> oldList = null;
			Object oldItems;
			if (internalGetInoutbills() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetInoutbills()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetInoutbills());
			}
			internalGetInoutbills().remove(cashDrawerBillInOutDto);
			firePropertyChange("inoutbills", oldItems, internalGetInoutbills());
		} else {
			internalGetInoutbills().remove(cashDrawerBillInOutDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param inoutbills
	 *            the list of inoutbills to set
	 */
	public void setInoutbills(List<CashDrawerBillInOutDto> inoutbills) {
		checkDisposed();
		// Same snapshot-then-remove pattern as setInoutcoins.
		for (CashDrawerBillInOutDto dto : internalGetInoutbills()
				.toArray(new CashDrawerBillInOutDto[this.inoutbills.size()])) {
			removeFromInoutbills(dto);
		}
		if (inoutbills == null) {
			return;
		}
		for (CashDrawerBillInOutDto dto : inoutbills) {
			addToInoutbills(dto);
		}
	}

	/**
	 * @return the list of sums
	 */
	public List<CashDrawerSumInOutDto> getSums() {
		return Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * @return the list of sums
	 */
	public List<CashDrawerSumInOutDto> internalGetSums() {
		if (this.sums == null) {
			this.sums = new ArrayList<>();
		}
		return this.sums;
	}

	/**
	 * @param cashDrawerSumInOutDto
	 *            the cashDrawerSumInOut to add to the list of sums
	 */
	public void addToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setDrawer(this);
	}

	/**
	 * @param cashDrawerSumInOutDto
	 *            the cashDrawerSumInOut to remove from the list of sums
	 */
	public void removeFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setDrawer(null);
	}

	public void internalAddToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldItems;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetSums()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetSums());
			}
			internalGetSums().add(cashDrawerSumInOutDto);
			firePropertyChange("sums", oldItems, internalGetSums());
		}
	}

	public void internalRemoveFromSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// Add and remove differ in mapping mode: remove still changes the list, add does not.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldItems;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetSums()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetSums());
			}
			internalGetSums().remove(cashDrawerSumInOutDto);
			firePropertyChange("sums", oldItems, internalGetSums());
		} else {
			internalGetSums().remove(cashDrawerSumInOutDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param sums
	 *            the list of sums to set
	 */
	public void setSums(List<CashDrawerSumInOutDto> sums) {
		checkDisposed();
		// Snapshot iteration, as in setInoutcoins; a null argument below leaves sums empty.
		for (CashDrawerSumInOutDto dto : internalGetSums().toArray(new CashDrawerSumInOutDto[this.sums.size()])) {
			removeFromSums(dto);
		}
		if (sums == null) {
			return;
		}
		for (CashDrawerSumInOutDto dto : sums) {
			addToSums(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
