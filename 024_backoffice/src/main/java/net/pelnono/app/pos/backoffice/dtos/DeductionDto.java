/*
 * Records a deduction against a voucher, holding the voucher reference and a payment id string on
 * a UUID-based DTO base. setVoucher keeps the voucher's deductions in step by removing this
 * deduction from the old voucher and adding it to the new one. internalSetVoucher changes only the
 * field and fires the "voucher" event.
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
public class DeductionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
    @DomainReference
    @FilterDepth(depth = 0)
    private VoucherDto voucher;

    private String paymentid;

    public DeductionDto() {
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
        // A second dispose call returns here, so super.dispose runs at most once.
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }

    public VoucherDto getVoucher() {
        return this.voucher;
    }

    /**
     * To move the deduction from voucher A to B, the code calls A.internalRemoveFromDeductions,
     * then sets the field and fires "voucher", then calls B.internalAddToDeductions. Null only
     * detaches. Guarded against use after dispose.
     */
    public void setVoucher(final VoucherDto voucher) {
        checkDisposed();
        if (this.voucher != null) {
            this.voucher.internalRemoveFromDeductions(this);
        }
        internalSetVoucher(voucher);
        if (this.voucher != null) {
            this.voucher.internalAddToDeductions(this);
        }
    }

    public void internalSetVoucher(final VoucherDto voucher) {
        VoucherDto previousVoucher = this.voucher;
        this.voucher = voucher;
        firePropertyChange("voucher", previousVoucher, voucher);

    }

    public String getPaymentid() {
        return this.paymentid;
    }

    /**
     * Not guarded against disposal. It fires "paymentid" with the old and new strings.
     */
    public void setPaymentid(final String paymentid) {
        String previousPaymentid = this.paymentid;
        this.paymentid = paymentid;
        firePropertyChange("paymentid", previousPaymentid, paymentid);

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
