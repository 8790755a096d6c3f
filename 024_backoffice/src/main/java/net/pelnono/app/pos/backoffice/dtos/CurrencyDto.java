/*
 * Holds a currency's name and symbol, its links to units, stores and cash payments, and one
 * official-names record, and reports each change as a property change event. The three collections
 * are owned from the child side: addToX and removeFromX only set or clear the child's currency
 * reference. For units, CurrencyUnitDto.setCurrency then calls internalRemoveFromUnits and
 * internalAddToUnits here, which change the list and fire the event. The constructor installs the
 * lists through installLazyCollections. After dispose, the relation mutators throw.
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

@SuppressWarnings("all")
public class CurrencyDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
    @DomainKey
    private String name;

    private String symbol;

    /**
     * The constructor replaces this with an OppositeDtoList bound to the units' currency.id path.
     * Reads go through internalGetUnits, which substitutes a plain ArrayList if the field is null.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private List<CurrencyUnitDto> units;

    @DomainReference
    @FilterDepth(depth = 0)
    private List<MstoreDto> stores;

    @DomainReference
    @FilterDepth(depth = 0)
    private List<CashPaymentDto> payments;

    @DomainReference
    @FilterDepth(depth = 0)
    private McurrencyNamesDto official;

    /**
     * installLazyCollections runs after super() so that all three lists exist before any getter or
     * mutator is used.
     */
    public CurrencyDto() {
        super();
        installLazyCollections();
    }

    protected void installLazyCollections() {
        super.installLazyCollections();
        // Each list gets the current MappingContext, the element type, the property path on the
        // element that leads back here, and a supplier of this DTO's id. The supplier reads the id
        // when the list needs it, not the value at construction time. The intersection cast makes
        // the lambda serializable, so the list can be serialized with the DTO.
        units = new OppositeDtoList<CurrencyUnitDto>(MappingContext.getCurrent(), CurrencyUnitDto.class, "currency.id",
                ((Supplier<Object> & Serializable) () -> getId()), this);

        stores = new OppositeDtoList<MstoreDto>(MappingContext.getCurrent(), MstoreDto.class, "currency.id",
                ((Supplier<Object> & Serializable) () -> getId()), this);

        payments = new OppositeDtoList<CashPaymentDto>(MappingContext.getCurrent(), CashPaymentDto.class, "curency.id",
                ((Supplier<Object> & Serializable) () -> getId()), this);
    }

    /**
     * Guards the relation mutators and setOfficial. It throws a RuntimeException naming this
     * object once dispose has run. setName and setSymbol are not guarded.
     */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Dispose
    public void dispose() {
        // A second dispose call returns here, so super.dispose runs at most once.
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        String previousName = this.name;
        this.name = name;
        firePropertyChange("name", previousName, name);

    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(final String symbol) {
        String previousSymbol = this.symbol;
        this.symbol = symbol;
        firePropertyChange("symbol", previousSymbol, symbol);

    }

    public List<CurrencyUnitDto> getUnits() {
        // Read-only view over the live list, so later changes show through it. Changes must go
        // through addToUnits and removeFromUnits.
        return Collections.unmodifiableList(internalGetUnits());
    }

    public List<CurrencyUnitDto> internalGetUnits() {
        // If the field is null, a plain ArrayList replaces it. That list lacks the opposite-list
        // binding that installLazyCollections sets up.
        if (this.units == null) {
            this.units = new ArrayList<>();
        }
        return this.units;
    }

    /**
     * Only the unit's side is set here. CurrencyUnitDto.setCurrency detaches the unit from its
     * previous currency and then calls internalAddToUnits on this one. A unit already linked here
     * is removed and added again, so outside mapping mode it stays in the list once.
     */
    public void addToUnits(final CurrencyUnitDto currencyUnitDto) {
        checkDisposed();
        currencyUnitDto.setCurrency(this);
    }

    public void removeFromUnits(final CurrencyUnitDto currencyUnitDto) {
        checkDisposed();
        currencyUnitDto.setCurrency(null);
    }

    public void internalAddToUnits(final CurrencyUnitDto currencyUnitDto) {
        // In mapping mode the add is skipped entirely: the list is not changed and no event fires.
        if (!MappingContext.isMappingMode()) {
            List<CurrencyUnitDto> oldList = null;
            // The snapshot is taken before the add, so listeners get the old contents as a
            // separate object from the live list. An opposite list is copied with copy(), and any
            // other list with a new ArrayList.
            Object previousList = (internalGetUnits() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CurrencyUnitDto>) internalGetUnits()).copy()
                    : new ArrayList<CurrencyUnitDto>(internalGetUnits());
            internalGetUnits().add(currencyUnitDto);
            firePropertyChange("units", previousList, internalGetUnits());
        }
    }

    public void internalRemoveFromUnits(final CurrencyUnitDto currencyUnitDto) {
        if (!MappingContext.isMappingMode()) {
            List<CurrencyUnitDto> oldList = null;
            Object previousList = (internalGetUnits() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CurrencyUnitDto>) internalGetUnits()).copy()
                    : new ArrayList<CurrencyUnitDto>(internalGetUnits());
            internalGetUnits().remove(currencyUnitDto);
            firePropertyChange("units", previousList, internalGetUnits());
        } else {
            internalGetUnits().remove(currencyUnitDto);
        }
    }

    public void setUnits(final List<CurrencyUnitDto> units) {
        checkDisposed();
        // This iterates over an array snapshot because each removeFromUnits call goes through
        // setCurrency(null) and internalRemoveFromUnits, which shrink the live list. Iterating an
        // ArrayList directly while it shrinks would throw ConcurrentModificationException. With
        // three units, the array holds all three and each one is detached in turn.
        for (final CurrencyUnitDto dto : this.internalGetUnits().toArray(new CurrencyUnitDto[this.units.size()])) {
            removeFromUnits(dto);
        }
        // A null argument just clears the units, the same as an empty list.
        if (units == null) {
            return;
        }
        for (final CurrencyUnitDto dto : units) {
            addToUnits(dto);
        }
    }

    public List<MstoreDto> getStores() {
        return Collections.unmodifiableList(internalGetStores());
    }

    public List<MstoreDto> internalGetStores() {
        if (this.stores == null) {
            this.stores = new ArrayList<>();
        }
        return this.stores;
    }

    /**
     * Only mstoreDto.setCurrency(this) is called here. The stores list changes only when
     * internalAddToStores or internalRemoveFromStores is called.
     */
    public void addToStores(final MstoreDto mstoreDto) {
        checkDisposed();
        mstoreDto.setCurrency(this);
    }

    public void removeFromStores(final MstoreDto mstoreDto) {
        checkDisposed();
        mstoreDto.setCurrency(null);
    }

    public void internalAddToStores(final MstoreDto mstoreDto) {
        if (!MappingContext.isMappingMode()) {
            List<MstoreDto> oldList = null;
            Object previousList = (internalGetStores() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<MstoreDto>) internalGetStores()).copy()
                    : new ArrayList<MstoreDto>(internalGetStores());
            internalGetStores().add(mstoreDto);
            firePropertyChange("stores", previousList, internalGetStores());
        }
    }

    public void internalRemoveFromStores(final MstoreDto mstoreDto) {
        if (!MappingContext.isMappingMode()) {
            List<MstoreDto> oldList = null;
            Object previousList = (internalGetStores() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<MstoreDto>) internalGetStores()).copy()
                    : new ArrayList<MstoreDto>(internalGetStores());
            internalGetStores().remove(mstoreDto);
            firePropertyChange("stores", previousList, internalGetStores());
        } else {
            internalGetStores().remove(mstoreDto);
        }
    }

    public void setStores(final List<MstoreDto> stores) {
        checkDisposed();
        // This uses the same array snapshot as setUnits, so removals during the loop don't disturb
        // the iteration.
        for (final MstoreDto dto : this.internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
            removeFromStores(dto);
        }
        if (stores == null) {
            return;
        }
        for (final MstoreDto dto : stores) {
            addToStores(dto);
        }
    }

    public List<CashPaymentDto> getPayments() {
        return Collections.unmodifiableList(internalGetPayments());
    }

    public List<CashPaymentDto> internalGetPayments() {
        if (this.payments == null) {
            this.payments = new ArrayList<>();
        }
        return this.payments;
    }

    public void addToPayments(final CashPaymentDto cashPaymentDto) {
        checkDisposed();
        // Payments are linked through the payment's setCurency setter, under that name. The
        // payments list changes only through internalAddToPayments and internalRemoveFromPayments.
        cashPaymentDto.setCurency(this);
    }

    public void removeFromPayments(final CashPaymentDto cashPaymentDto) {
        checkDisposed();
        cashPaymentDto.setCurency(null);
    }

    public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
        if (!MappingContext.isMappingMode()) {
            List<CashPaymentDto> oldList = null;
            Object previousList = (internalGetPayments() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy()
                    : new ArrayList<CashPaymentDto>(internalGetPayments());
            internalGetPayments().add(cashPaymentDto);
            firePropertyChange("payments", previousList, internalGetPayments());
        }
    }

    public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
        if (!MappingContext.isMappingMode()) {
            List<CashPaymentDto> oldList = null;
            Object previousList = (internalGetPayments() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CashPaymentDto>) internalGetPayments()).copy()
                    : new ArrayList<CashPaymentDto>(internalGetPayments());
            internalGetPayments().remove(cashPaymentDto);
            firePropertyChange("payments", previousList, internalGetPayments());
        } else {
            internalGetPayments().remove(cashPaymentDto);
        }
    }

    public void setPayments(final List<CashPaymentDto> payments) {
        checkDisposed();
        // A snapshot of the current payments is detached one by one before the new ones are
        // attached. A null argument leaves the list cleared.
        for (final CashPaymentDto dto : this.internalGetPayments()
                .toArray(new CashPaymentDto[this.payments.size()])) {
            removeFromPayments(dto);
        }
        if (payments == null) {
            return;
        }
        for (final CashPaymentDto dto : payments) {
            addToPayments(dto);
        }
    }

    public McurrencyNamesDto getOfficial() {
        return this.official;
    }

    /**
     * A single reference: no collection on either side is updated here, only the field and the
     * "official" event.
     */
    public void setOfficial(final McurrencyNamesDto official) {
        checkDisposed();
        McurrencyNamesDto previousOfficial = this.official;
        this.official = official;
        firePropertyChange("official", previousOfficial, official);

    }

    /*
     * (non-Javadoc)
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {
        event.getSource();
        super.propertyChange(event);
    }
}
