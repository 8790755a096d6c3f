package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * The DTO class for the entity CashDrawer.
 * 
 */
public class CashDrawerDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	@DomainKey
	private String drawerNumber;

	private String barcode;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashierDto casheer;

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	private String currentRegister;

	@Valid
	private Date currentBusinessDay;

	private boolean safe;

	private boolean unrelatable;

	private boolean autoAdaptionDay;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerDayDto> days;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashRegisterDrawersDto> registers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashierDto> owners;

	public CashDrawerDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The id is handed over as a supplier, not a value, so each call yields the id current at
		// that moment rather than at construction. The intersection cast makes the lambda itself
		// Serializable, which this Serializable DTO needs to keep the list serializable. All three
		// lists key on "drawer.id".
		days = new OppositeDtoList<CashDrawerDayDto>(MappingContext.getCurrent(), CashDrawerDayDto.class,
				"drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
		registers = new OppositeDtoList<CashRegisterDrawersDto>(MappingContext.getCurrent(),
				CashRegisterDrawersDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		owners = new OppositeDtoList<CashierDto>(MappingContext.getCurrent(), CashierDto.class,
				"drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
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
		// Dispose is idempotent: a second call returns without reaching super.dispose().
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * drawerNumber
	 * 
	 * @return the current value of drawerNumber
	 */
	public String getDrawerNumber() {
		return this.drawerNumber;
	}

	/**
	 * drawerNumber
	 * 
	 * @param drawerNumber
	 *            the drawerNumber to set
	 */
	public void setDrawerNumber(String drawerNumber) {
		String oldDrawerNumber = this.drawerNumber;
		this.drawerNumber = drawerNumber;
		firePropertyChange("drawerNumber", oldDrawerNumber, drawerNumber);
	}

	/**
	 * barcode
	 * 
	 * @return the current value of barcode
	 */
	public String getBarcode() {
		return this.barcode;
	}

	/**
	 * barcode
	 * 
	 * @param barcode
	 *            the barcode to set
	 */
	public void setBarcode(String barcode) {
		String oldBarcode = this.barcode;
		this.barcode = barcode;
		firePropertyChange("barcode", oldBarcode, barcode);
	}

	/**
	 * @return the data of casheer
	 */
	public CashierDto getCasheer() {
		return this.casheer;
	}

	/**
	 * @param casheer
	 *            the casheer to set
	 */
	public void setCasheer(CashierDto casheer) {
		// Relation setters throw after dispose. The plain attribute setters above and below do not
		// check.
		checkDisposed();
		// The old cashier must be detached while this.casheer still points to it. Reordering these
		// steps would leave this drawer in the old cashier's drawers.
		if (this.casheer != null) {
			this.casheer.internalRemoveFromDrawers(this);
		}
		// set the owner of the relation
		internalSetCasheer(casheer);
		if (this.casheer != null) {
			this.casheer.internalAddToDrawers(this);
		}
	}

	/**
	 * Sets only this side and fires the event, with no call to the other side. This is the hook
	 * the opposite side uses without recursing back into setCasheer.
	 */
	public void internalSetCasheer(CashierDto casheer) {
		CashierDto oldCasheer = this.casheer;
		this.casheer = casheer;
		firePropertyChange("casheer", oldCasheer, casheer);
	}

	/**
	 * @return the data of store
	 */
	public MstoreDto getStore() {
		return this.store;
	}

	/**
	 * @param store
	 *            the store to set
	 */
	public void setStore(MstoreDto store) {
		checkDisposed();
		// Same order as setCasheer: leave the old store first, then set, then join the new store.
		if (this.store != null) {
			this.store.internalRemoveFromDrawers(this);
		}
		// set the owner of the relation
		internalSetStore(store);
		if (this.store != null) {
			this.store.internalAddToDrawers(this);
		}
	}

	public void internalSetStore(MstoreDto store) {
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}

	/**
	 * currentRegister
	 * 
	 * @return the current value of currentRegister
	 */
	public String getCurrentRegister() {
		return this.currentRegister;
	}

	/**
	 * currentRegister
	 * 
	 * @param currentRegister
	 *            the currentRegister to set
	 */
	public void setCurrentRegister(String currentRegister) {
		String oldCurrentRegister = this.currentRegister;
		this.currentRegister = currentRegister;
		firePropertyChange("currentRegister", oldCurrentRegister, currentRegister);
	}

	/**
	 * currentBusinessDay
	 * 
	 * @return the current value of currentBusinessDay
	 */
	public Date getCurrentBusinessDay() {
		return this.currentBusinessDay;
	}

	/**
	 * currentBusinessDay
	 * 
	 * @param currentBusinessDay
	 *            the currentBusinessDay to set
	 */
	public void setCurrentBusinessDay(Date currentBusinessDay) {
		Date oldCurrentBusinessDay = this.currentBusinessDay;
		// The Date is kept and returned as the same instance. Mutating it from outside changes
		// this DTO without firing a change event.
		this.currentBusinessDay = currentBusinessDay;
		firePropertyChange("currentBusinessDay", oldCurrentBusinessDay, currentBusinessDay);
	}

	/**
	 * safe
	 * 
	 * @return the current value of safe
	 */
	public boolean getSafe() {
		return this.safe;
	}

	/**
	 * safe
	 * 
	 * @param safe
	 *            the safe to set
	 */
	public void setSafe(boolean safe) {
		// Boxed so the old and new values reach firePropertyChange as objects. For example, a
		// change from false to true fires with Boolean.FALSE and Boolean.TRUE.
		Boolean oldSafe = this.safe;
		this.safe = safe;
		firePropertyChange("safe", oldSafe, safe);
	}

	/**
	 * unrelatable
	 * 
	 * @return the current value of unrelatable
	 */
	public boolean getUnrelatable() {
		return this.unrelatable;
	}

	/**
	 * unrelatable
	 * 
	 * @param unrelatable
	 *            the unrelatable to set
	 */
	public void setUnrelatable(boolean unrelatable) {
		Boolean oldUnrelatable = this.unrelatable;
		this.unrelatable = unrelatable;
		firePropertyChange("unrelatable", oldUnrelatable, unrelatable);
	}

	/**
	 * autoAdaptionDay
	 * 
	 * @return the current value of autoAdaptionDay
	 */
	public boolean getAutoAdaptionDay() {
		return this.autoAdaptionDay;
	}

	/**
	 * autoAdaptionDay
	 * 
	 * @param autoAdaptionDay
	 *            the autoAdaptionDay to set
	 */
	public void setAutoAdaptionDay(boolean autoAdaptionDay) {
		Boolean oldAutoAdaptionDay = this.autoAdaptionDay;
		this.autoAdaptionDay = autoAdaptionDay;
		firePropertyChange("autoAdaptionDay", oldAutoAdaptionDay, autoAdaptionDay);
	}

	/**
	 * @return the list of days
	 */
	public List<CashDrawerDayDto> getDays() {
		// The returned view is read-only but live: it reflects later changes, and add or remove on
		// it throws UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetDays());
	}

	/**
	 * @return the list of days
	 */
	public List<CashDrawerDayDto> internalGetDays() {
		// Falls back to a plain ArrayList when the field is null, so callers never get null.
		if (this.days == null) {
			this.days = new ArrayList<>();
		}
		return this.days;
	}

	/**
	 * @param cashDrawerDayDto
	 *            the cashDrawerDay to add to the list of days
	 */
	public void addToDays(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		// Membership is changed through the child's setDrawer; this list itself only changes
		// inside internalAddToDays and internalRemoveFromDays.
		cashDrawerDayDto.setDrawer(this);
	}

	/**
	 * @param cashDrawerDayDto
	 *            the cashDrawerDay to remove from the list of days
	 */
	public void removeFromDays(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		// Clears the child's reference to this drawer. The child is not disposed.
		cashDrawerDayDto.setDrawer(null);
	}

	public void internalAddToDays(CashDrawerDayDto cashDrawerDayDto) {
		// In mapping mode nothing is added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerDayDto> oldList = null;
			Object oldItems;
			// The old contents are snapshotted before the add, so the event's old value is a
			// separate object from the live list passed as the new value.
			if (internalGetDays() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetDays()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetDays());
			}
			internalGetDays().add(cashDrawerDayDto);
			firePropertyChange("days", oldItems, internalGetDays());
		}
	}

	public void internalRemoveFromDays(CashDrawerDayDto cashDrawerDayDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerDayDto> oldList = null;
			Object oldItems;
			if (internalGetDays() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetDays()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetDays());
			}
			internalGetDays().remove(cashDrawerDayDto);
			firePropertyChange("days", oldItems, internalGetDays());
		} else {
			internalGetDays().remove(cashDrawerDayDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param days
	 *            the list of days to set
	 */
	public void setDays(List<CashDrawerDayDto> days) {
		checkDisposed();
		// The receiver is evaluated before the array argument, so internalGetDays() has already
		// replaced a null field and this.days.size() cannot throw. Iterating over an array
		// snapshot lets removeFromDays change the live list without breaking the loop.
		for (CashDrawerDayDto dto : internalGetDays().toArray(new CashDrawerDayDto[this.days.size()])) {
			removeFromDays(dto);
		}
		// A null argument only clears the relation. A non-null list is re-added item by item
		// through addToDays.
		if (days == null) {
			return;
		}
		for (CashDrawerDayDto dto : days) {
			addToDays(dto);
		}
	}

	/**
	 * @return the list of registers
	 */
	public List<CashRegisterDrawersDto> getRegisters() {
		return Collections.unmodifiableList(internalGetRegisters());
	}

	/**
	 * @return the list of registers
	 */
	public List<CashRegisterDrawersDto> internalGetRegisters() {
		if (this.registers == null) {
			this.registers = new ArrayList<>();
		}
		return this.registers;
	}

	/**
	 * @param cashRegisterDrawersDto
	 *            the cashRegisterDrawers to add to the list of registers
	 */
	public void addToRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		cashRegisterDrawersDto.setDrawer(this);
	}

	/**
	 * @param cashRegisterDrawersDto
	 *            the cashRegisterDrawers to remove from the list of registers
	 */
	public void removeFromRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		cashRegisterDrawersDto.setDrawer(null);
	}

	public void internalAddToRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashRegisterDrawersDto> oldList = null;
			Object oldItems;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetRegisters());
			}
			internalGetRegisters().add(cashRegisterDrawersDto);
			firePropertyChange("registers", oldItems, internalGetRegisters());
		}
	}

	public void internalRemoveFromRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashRegisterDrawersDto> oldList = null;
			Object oldItems;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetRegisters());
			}
			internalGetRegisters().remove(cashRegisterDrawersDto);
			firePropertyChange("registers", oldItems, internalGetRegisters());
		} else {
			internalGetRegisters().remove(cashRegisterDrawersDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param registers
	 *            the list of registers to set
	 */
	public void setRegisters(List<CashRegisterDrawersDto> registers) {
		checkDisposed();
		// Same pattern as setDays: the receiver call initializes the field before size() is read,
		// and the array snapshot survives removals.
		for (CashRegisterDrawersDto dto : internalGetRegisters()
				.toArray(new CashRegisterDrawersDto[this.registers.size()])) {
			removeFromRegisters(dto);
		}
		if (registers == null) {
			return;
		}
		for (CashRegisterDrawersDto dto : registers) {
			addToRegisters(dto);
		}
	}

	/**
	 * @return the list of owners
	 */
	public List<CashierDto> getOwners() {
		return Collections.unmodifiableList(internalGetOwners());
	}

	/**
	 * @return the list of owners
	 */
	public List<CashierDto> internalGetOwners() {
		if (this.owners == null) {
			this.owners = new ArrayList<>();
		}
		return this.owners;
	}

	/**
	 * @param cashierDto
	 *            the cashier to add to the list of owners
	 */
	public void addToOwners(CashierDto cashierDto) {
		checkDisposed();
		// Ownership is recorded on the cashier's drawer reference; this list is updated only via
		// internalAddToOwners.
		cashierDto.setDrawer(this);
	}

	/**
	 * @param cashierDto
	 *            the cashier to remove from the list of owners
	 */
	public void removeFromOwners(CashierDto cashierDto) {
		checkDisposed();
		cashierDto.setDrawer(null);
	}

	public void internalAddToOwners(CashierDto cashierDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashierDto> oldList = null;
			Object oldItems;
			if (internalGetOwners() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetOwners()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetOwners());
			}
			internalGetOwners().add(cashierDto);
			firePropertyChange("owners", oldItems, internalGetOwners());
		}
	}

	public void internalRemoveFromOwners(CashierDto cashierDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashierDto> oldList = null;
			Object oldItems;
			if (internalGetOwners() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList) internalGetOwners()).copy();
			} else {
				oldItems = new ArrayList<>(internalGetOwners());
			}
			internalGetOwners().remove(cashierDto);
			firePropertyChange("owners", oldItems, internalGetOwners());
		} else {
			internalGetOwners().remove(cashierDto);
		}
	}

	/**
	 * This setter should only be used by generic code. The preferred way to change
	 * attributes of this object is to use the addTo... and removeFrom... method.
	 * 
	 * @param owners
	 *            the list of owners to set
	 */
	public void setOwners(List<CashierDto> owners) {
		checkDisposed();
		// Snapshot iteration, as in setDays, so removals do not disturb the loop.
		for (CashierDto dto : internalGetOwners().toArray(new CashierDto[this.owners.size()])) {
			removeFromOwners(dto);
		}
		if (owners == null) {
			return;
		}
		for (CashierDto dto : owners) {
			addToOwners(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
