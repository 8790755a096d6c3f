/*
 * Carries what a customer-facing display shows: a total amount, a message, an image, left and
 * right flags, and the current cash slip. Unlike the other DTOs it extends no base class and keeps
 * its own PropertyChangeSupport, so listeners registered here get an event from every setter,
 * including the dirty and disposed changes. There are no collections, so installLazyCollections is
 * empty. Only setSlip refuses to run after disposal.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class CustomerDisplayDto implements IDto, Serializable, PropertyChangeListener {
    @Dispose
    private boolean disposed;

    /**
     * Transient, so it is not serialized and reads false after deserialization.
     */
    @Dirty
    private transient boolean dirty;

    private double totalAmount;

    private boolean left;

    private String message;

    private boolean right;

    @Properties(properties = { @Property(key = "Blob", value = "0") })
    private String image;

    @DomainReference
    private CashSlipDto slip;

    /**
     * This object is the event source, and every setter fires through firePropertyChange below.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public CustomerDisplayDto() {
        super();
        installLazyCollections();
    }

    protected void installLazyCollections() {
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * PropertyChangeSupport skips the event when the old and new values are equal and both
     * non-null. Calling setTotalAmount(12.5) when the amount is already 12.5 notifies no one, but
     * setting a null message to null still fires.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(final boolean dirty) {
        Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }

    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    @Dispose
    public void dispose() {
        // A repeated call returns here, so the "disposed" event fires once, from false to true.
        // Fields and listeners are left as they are.
        if (isDisposed()) {
            return;
        }
        Boolean oldDisposed = this.disposed;
        this.disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(final double totalAmount) {
        // Boxed so the old value can be compared with the new one and passed as an Object.
        Double oldTotalAmount = this.totalAmount;
        this.totalAmount = totalAmount;
        firePropertyChange("totalAmount", oldTotalAmount, totalAmount);
    }

    public boolean getLeft() {
        return this.left;
    }

    public void setLeft(final boolean left) {
        Boolean oldLeft = this.left;
        this.left = left;
        firePropertyChange("left", oldLeft, left);
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        String previousMessage = this.message;
        this.message = message;
        firePropertyChange("message", previousMessage, message);
    }

    public boolean getRight() {
        return this.right;
    }

    public void setRight(final boolean right) {
        Boolean oldRight = this.right;
        this.right = right;
        firePropertyChange("right", oldRight, right);
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(final String image) {
        String previousImage = this.image;
        this.image = image;
        firePropertyChange("image", previousImage, image);
    }

    public CashSlipDto getSlip() {
        return this.slip;
    }

    /**
     * This is the only setter that checks disposal. It stores a plain reference and updates
     * nothing on the slip's side.
     */
    public void setSlip(final CashSlipDto slip) {
        checkDisposed();
        CashSlipDto previousSlip = this.slip;
        this.slip = slip;

        firePropertyChange("slip", previousSlip, slip);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {
        event.getSource();
    }
}
