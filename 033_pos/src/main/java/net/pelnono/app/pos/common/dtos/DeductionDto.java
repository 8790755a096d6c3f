/*
 * Represents a deduction that points to one VoucherDto and carries a payment id string. The
 * voucher link is loaded lazily from the detached entity on first read, and $$voucherResolved
 * guards it so the load runs at most once. setVoucher keeps the voucher's deductions in step by
 * removing this object from the old voucher before adding it to the new one. internalSetVoucher
 * changes only this side, which lets the voucher update the link without a call back into
 * setVoucher.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
@IsDto
public class DeductionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(DeductionDto.class);
	@DomainReference
	@FilterDepth(depth = 0)
	private VoucherDto voucher;

	/**
	 * False until the first load attempt or an explicit set; after that, getVoucher returns the
	 * field without loading, even if it is null.
	 */
	@Hidden
	private boolean $$voucherResolved = false;
	private String paymentid;

	public DeductionDto() {
		super();
		installLazyCollections();
	}

	@Override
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

	/**
	 * voucher
	 */
	public VoucherDto getVoucher() {
		// Reading the voucher of a disposed deduction throws, unlike getPaymentid, which only
		// logs.
		checkDisposed();
		if (!$$voucherResolved) {
			if (voucher == null) {
				// Loads only with a detached entity present and outside DTO-to-entity mapping;
				// otherwise null is returned and the flag stays false.
				if (!$$voucherResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) // to-be-loaded
																												// voucher
				{
					// Set before resolving, so a null result or an exception does not lead to
					// repeated loads.
					$$voucherResolved = true;
					LazyManyToOneResolver<?, VoucherDto> manyToOneResolver = new LazyManyToOneResolver<>(
							getMappingContext(), entityDetached, getClass(), VoucherDto.class, "voucher");
					voucher = manyToOneResolver.resolve();
				}
			}

		}
		return voucher;
	}

	public void setVoucher(VoucherDto voucher) {
		checkDisposed();
		// Loads the current voucher before clearing, so it can be told to drop this deduction;
		// otherwise the unloaded voucher would still list it.
		if (voucher == null && !$$voucherResolved) {
			getVoucher();
		}

		// Example: moving from voucher A to voucher B calls A.internalRemoveFromDeductions, sets B
		// through internalSetVoucher, then calls B.internalAddToDeductions.
		if (this.voucher != null) {
			/*****************
			 * unset old voucher *
			 *****************/
			this.voucher.internalRemoveFromDeductions(this);
		}
		/******
		 * call self *
		 *******/
		internalSetVoucher(voucher);

		if (this.voucher != null) {
			/*****************
			 * set new voucher *
			 *****************/
			this.voucher.internalAddToDeductions(this);
		}

	}

	/****
	 * Sets the voucher field and fires the property change, without updating the
	 * deductions of the voucher.
	 */
	public void internalSetVoucher(VoucherDto voucher) {
		// An explicit set, even to null, counts as resolved, so no later lazy load overrides it.
		$$voucherResolved = true;
		/********
		 * set new voucher *
		 *********/
		if (log.isDebugEnabled() && this.voucher != voucher) {
			log.debug("firePropertyChange(\"voucher\", {}, {}, {} ) to {} listeners", hashCode(), this.voucher, voucher,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		VoucherDto oldVoucher = this.voucher;
		this.voucher = voucher;
		firePropertyChange("voucher", oldVoucher, voucher);
	}

	public boolean is$$voucherResolved() {
		return $$voucherResolved;
	}

	/**
	 * paymentid
	 */
	public String getPaymentid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentid;
	}

	public void setPaymentid(String paymentid) {
		checkDisposed();
		if (log.isDebugEnabled() && this.paymentid != paymentid) {
			log.debug("firePropertyChange(\"paymentid\", {}, {}, {} ) to {} listeners", hashCode(), this.paymentid,
					paymentid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Null is accepted and fired like any other value.
		String oldPaymentid = this.paymentid;
		this.paymentid = paymentid;
		firePropertyChange("paymentid", oldPaymentid, paymentid);
	}

	/**
	 * Forwards every event to the superclass without handling of its own.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt);
	}

}
