/*
 * Holds one charge against a customer deposit: amount, time, remark and refund flag, plus the
 * deposit it belongs to. It fires a property-change event for each field that is set. The deposit
 * is loaded once from the detached entity on first read and cached behind a resolved flag.
 * setDeposit moves this charge between the old and new deposit's chargings lists. Setters throw
 * after disposal, while most getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DepositChargeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(DepositChargeDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private CustomerDepositDto deposit;

	/**
	 * True once the deposit has been loaded or set; after that getDeposit never loads again.
	 */
	@Hidden
	private boolean $$depositResolved;

	private double amount;

	@Valid
	private Date now;

	private String remark;

	private boolean refund;


	public DepositChargeDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// The early return keeps super.dispose from running twice through this method.
		if (this.isDisposed()) {
			return;
		}

		super.dispose();
	}

	public CustomerDepositDto getDeposit() {
		checkDisposed();

		// Loads at most once, only with a detached entity and outside to-entity mapping. The flag
		// is set first, so a null result is kept without retrying.
		if (!$$depositResolved && deposit == null) {
			// resolve entity
			if (!$$depositResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$depositResolved = true;
				LazyManyToOneResolver<?, CustomerDepositDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(),
						CustomerDepositDto.class, "deposit");
				deposit = resolver.resolve();
			}
			return deposit;
		}

		return deposit;
	}

	public void setDeposit(CustomerDepositDto deposit) {
		checkDisposed();

		// resolve the current deposit before replacing it
		if (deposit == null && !$$depositResolved) {
			// Loads the current deposit first, so that clearing it still removes this charge from
			// the old deposit's chargings.
			getDeposit();
		}

		if (this.deposit != null) {
			// keep the opposite list of the old deposit in sync
			this.deposit.internalRemoveFromChargings(this);
		}

		// For example, setDeposit(B) while the deposit is A calls
		// A.internalRemoveFromChargings(this), sets B and fires "deposit", then calls
		// B.internalAddToChargings(this).
		internalSetDeposit(deposit);

		if (this.deposit != null) {
			// keep the opposite list of the new deposit in sync
			this.deposit.internalAddToChargings(this);
		}

	}

	/**
	 * Sets the flag so getDeposit no longer loads over this value; no deposit's list is touched.
	 */
	public void internalSetDeposit(CustomerDepositDto deposit) {
		$$depositResolved = true;
		if (log.isDebugEnabled() && this.deposit != deposit) {
			log.debug("firePropertyChange(\"deposit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.deposit, deposit,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		CustomerDepositDto oldDeposit = this.deposit;
		this.deposit = deposit;

		firePropertyChange("deposit", oldDeposit, deposit);
	}

	public boolean is$$depositResolved() {
		return $$depositResolved;
	}

	public double getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}

	public void setAmount(double amount) {
		checkDisposed();
		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.amount, amount,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// The primitive is boxed into Double so it can serve as the old Object value. The debug
		// check above compares numbers, so it logs only a real change.
		Double oldamount = this.amount;
		this.amount = amount;

		firePropertyChange("amount", oldamount, amount);
	}

	public Date getNow() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return now;
	}

	public void setNow(Date now) {
		checkDisposed();
		// The != check compares Date references, not instants.
		if (log.isDebugEnabled() && this.now != now) {
			log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", this.hashCode(), this.now, now,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		Date oldnow = this.now;
		this.now = now;

		firePropertyChange("now", oldnow, now);
	}

	public String getRemark() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return remark;
	}

	public void setRemark(String remark) {
		checkDisposed();
		if (log.isDebugEnabled() && this.remark != remark) {
			log.debug("firePropertyChange(\"remark\", {}, {}, {} ) to {} listeners", this.hashCode(), this.remark, remark,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		String oldremark = this.remark;
		this.remark = remark;

		firePropertyChange("remark", oldremark, remark);
	}

	/**
	 * Unlike the other getters, this one reads with no disposal logging.
	 */
	public boolean getRefund() {
		return refund;
	}

	public void setRefund(boolean refund) {
		checkDisposed();
		// The values are boxed for the event, and no debug line is written here.
		Boolean oldRefund = this.refund;
		this.refund = refund;
		firePropertyChange("refund", oldRefund, refund);
	}

	/**
	 * Forwards each received event to the superclass.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object o = event.getSource();
		super.propertyChange(event);

	}

}
