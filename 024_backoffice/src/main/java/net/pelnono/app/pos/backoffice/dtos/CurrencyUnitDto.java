/*
 * Describes one unit of a currency: a name, a numeric factor, an ordering, a type, and a reference
 * to its CurrencyDto. setCurrency keeps the link consistent on both sides by detaching the unit
 * from the old currency's units list, updating the field and attaching it to the new currency.
 * Each setter fires a property change event with the old and new values.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CurrencyUnitDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
    @DomainReference
    @FilterDepth(depth = 0)
    private CurrencyDto currency;

    private String name;

    private double factor;

    private int ordering;

    private int type;

    public CurrencyUnitDto() {
        super();
        installLazyCollections();
    }

    protected void installLazyCollections() {
        super.installLazyCollections();
    }

    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Dispose
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }

    public CurrencyDto getCurrency() {
        return this.currency;
    }

    /**
     * To move a unit from currency A to B, the code calls A.internalRemoveFromUnits first, then
     * fires "currency" with old A and new B, then calls B.internalAddToUnits. Passing null only
     * detaches. Passing the current currency removes the unit and adds it back.
     */
    public void setCurrency(final CurrencyDto currency) {
        checkDisposed();
        if (this.currency != null) {
            this.currency.internalRemoveFromUnits(this);
        }
        internalSetCurrency(currency);
        if (this.currency != null) {
            this.currency.internalAddToUnits(this);
        }
    }

    /**
     * Changes only this field and fires "currency". The currency's units list is left untouched,
     * so setCurrency is the call that keeps both sides in step.
     */
    public void internalSetCurrency(final CurrencyDto currency) {
        CurrencyDto previousCurrency = this.currency;
        this.currency = currency;
        firePropertyChange("currency", previousCurrency, currency);

    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        String previousName = this.name;
        this.name = name;
        firePropertyChange("name", previousName, name);

    }

    public double getFactor() {
        return this.factor;
    }

    public void setFactor(final double factor) {
        // The old primitive is boxed because firePropertyChange takes Object values. The same
        // applies to ordering and type below.
        Double oldFactor = this.factor;
        this.factor = factor;
        firePropertyChange("factor", oldFactor, factor);

    }

    public int getOrdering() {
        return this.ordering;
    }

    public void setOrdering(final int ordering) {
        Integer oldOrdering = this.ordering;
        this.ordering = ordering;
        firePropertyChange("ordering", oldOrdering, ordering);

    }

    public int getType() {
        return this.type;
    }

    public void setType(final int type) {
        Integer oldType = this.type;
        this.type = type;
        firePropertyChange("type", oldType, type);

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
