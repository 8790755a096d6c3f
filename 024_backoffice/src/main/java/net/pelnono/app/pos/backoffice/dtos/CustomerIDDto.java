/*
 * Describes a customer identification item with a number, an owner and a picture, linked to one
 * customer and to the cash slips that refer to it, on a UUID-based DTO base. The customer side is
 * maintained from here: setCustomer takes the item out of the old customer's cards and puts it
 * into the new customer's. The slips go the other way: addToSlips and removeFromSlips only set the
 * slip's cid, and the list changes through internalAddToSlips and internalRemoveFromSlips. Each
 * setter fires a property change event.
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

@SuppressWarnings("all")
public class CustomerIDDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
    private String number;

    private String owner;

    @DomainReference
    @FilterDepth(depth = 0)
    private McustomerDto customer;

    /**
     * The constructor replaces this with an OppositeDtoList on the slips' cid.id path. Reads go
     * through internalGetSlips.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private List<CashSlipDto> slips;

    @Properties(properties = { @Property(key = "Blob", value = "0") })
    private String picture;

    public CustomerIDDto() {
        super();
        installLazyCollections();
    }

    protected void installLazyCollections() {
        super.installLazyCollections();
        // The id supplier is evaluated when the list needs it, so it reflects this DTO's id at
        // that moment. The intersection cast makes the lambda serializable along with the list.
        slips = new OppositeDtoList<CashSlipDto>(MappingContext.getCurrent(), CashSlipDto.class, "cid.id",
                ((Supplier<Object> & Serializable) () -> getId()), this);
    }

    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Dispose
    public void dispose() {
        // Repeated calls return here, so super.dispose runs at most once.
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(final String number) {
        String previousNumber = this.number;
        this.number = number;
        firePropertyChange("number", previousNumber, number);

    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(final String owner) {
        String previousOwner = this.owner;
        this.owner = owner;
        firePropertyChange("owner", previousOwner, owner);

    }

    public McustomerDto getCustomer() {
        return this.customer;
    }

    /**
     * Calls the old customer's internalRemoveFromCards first, then sets the field and fires
     * "customer", then calls internalAddToCards on the new customer. Null only detaches.
     * Re-setting the same customer removes the item and adds it back.
     */
    public void setCustomer(final McustomerDto customer) {
        checkDisposed();
        if (this.customer != null) {
            this.customer.internalRemoveFromCards(this);
        }
        internalSetCustomer(customer);
        if (this.customer != null) {
            this.customer.internalAddToCards(this);
        }
    }

    /**
     * Changes only the field and fires the event. The customer's cards are not touched.
     */
    public void internalSetCustomer(final McustomerDto customer) {
        McustomerDto previousCustomer = this.customer;
        this.customer = customer;
        firePropertyChange("customer", previousCustomer, customer);

    }

    public List<CashSlipDto> getSlips() {
        // Read-only view of the live list. Use addToSlips and removeFromSlips to change it.
        return Collections.unmodifiableList(internalGetSlips());
    }

    public List<CashSlipDto> internalGetSlips() {
        if (this.slips == null) {
            this.slips = new ArrayList<>();
        }
        return this.slips;
    }

    /**
     * Delegates to CashSlipDto.setCid. The slips list itself is not changed here.
     */
    public void addToSlips(final CashSlipDto cashSlipDto) {
        checkDisposed();
        cashSlipDto.setCid(this);
    }

    public void removeFromSlips(final CashSlipDto cashSlipDto) {
        checkDisposed();
        cashSlipDto.setCid(null);
    }

    public void internalAddToSlips(final CashSlipDto cashSlipDto) {
        // In mapping mode the add is skipped, with no list change and no event.
        if (!MappingContext.isMappingMode()) {
            List<CashSlipDto> oldList = null;
            // Takes the snapshot before the add so the event's old value is separate from the live
            // list.
            Object previousList = (internalGetSlips() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy()
                    : new ArrayList<CashSlipDto>(internalGetSlips());
            internalGetSlips().add(cashSlipDto);
            firePropertyChange("slips", previousList, internalGetSlips());
        }
    }

    public void internalRemoveFromSlips(final CashSlipDto cashSlipDto) {
        if (!MappingContext.isMappingMode()) {
            List<CashSlipDto> oldList = null;
            Object previousList = (internalGetSlips() instanceof AbstractOppositeDtoList<?>)
                    ? ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy()
                    : new ArrayList<CashSlipDto>(internalGetSlips());
            internalGetSlips().remove(cashSlipDto);
            firePropertyChange("slips", previousList, internalGetSlips());
        } else {
            // In mapping mode the removal still happens, but without an event.
            internalGetSlips().remove(cashSlipDto);
        }
    }

    public void setSlips(final List<CashSlipDto> slips) {
        checkDisposed();
        // Iterates a snapshot because each removeFromSlips passes through setCid(null), which
        // changes the live list. With two slips, both are detached and then the new ones are
        // attached.
        for (final CashSlipDto dto : this.internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
            removeFromSlips(dto);
        }
        // A null argument leaves all slips detached.
        if (slips == null) {
            return;
        }
        for (final CashSlipDto dto : slips) {
            addToSlips(dto);
        }
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(final String picture) {
        String previousPicture = this.picture;
        this.picture = picture;
        firePropertyChange("picture", previousPicture, picture);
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
