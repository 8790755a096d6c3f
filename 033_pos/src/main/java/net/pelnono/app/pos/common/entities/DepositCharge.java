package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * One charge against a customer deposit, with amount, timestamp and remark.
 */
@Entity
@Table(name = "DEPOSIT_CHARGE")
public class DepositCharge extends BaseUUID implements IEntity {

	@Column(name = "REFUND")
	private boolean refund;

	static final long serialVersionUID = 857812726802837172L;
	
	/**
	 * Loaded lazily; the deposit's chargings list is kept in step only through setDeposit.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEPOSIT_ID")
	private CustomerDeposit deposit;
	
	/**
	 * Primitive field, so an unset amount reads as 0.0, never null.
	 */
	@Column(name = "AMOUNT")
	private double amount;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "NOW")
	@Valid
	private java.util.Date now;
		
	@Column(name = "REMARK")
	private String remark;

	/**
	 * The constructor of DepositCharge
	 */
	public DepositCharge() {
		super();
	}

	/**
	 * Throws a {@link RuntimeException} if this object has already been disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * <p>
	 * Getter for getDeposit.
	 * </p>
	 *
	 * @return a {@link net.pelnono.app.pos.common.entities.CustomerDeposit} object.
	 */
	public CustomerDeposit getDeposit() {
		checkDisposed();
		return this.deposit;
	}

	/**
	 * <p>
	 * Setter for the field <code>deposit</code>.
	 * </p>
	 *
	 * @param deposit a {@link net.pelnono.app.pos.common.entities.CustomerDeposit} object.
	 */
	public void setDeposit(final CustomerDeposit deposit) {
		checkDisposed();
		// Leave the old deposit's chargings before switching, then join the new one, so the charge
		// is listed under at most one deposit.
		if(this.deposit!=null)
			this.deposit.internalRemoveFromChargings(this);
		internalSetDeposit(deposit);
		if(this.deposit!=null)
			this.deposit.internalAddToChargings(this);
	}

	/**
	 * <p>
	 * internalSetDeposit.
	 * </p>
	 *
	 * @param deposit a {@link net.pelnono.app.pos.common.entities.CustomerDeposit} object.
	 */
	public void internalSetDeposit(final CustomerDeposit deposit) {
		// Sets only the field, without touching either deposit's list or checking disposal.
		this.deposit = deposit;
	}
		
	/**
	 * <p>
	 * Getter for getAmount.
	 * </p>
	 *
	 * @return the amount as a double value.
	 */
	public double getAmount() {
		checkDisposed();
		return this.amount;
	}

	/**
	 * <p>
	 * Setter for the field <code>amount</code>.
	 * </p>
	 *
	 * @param amount the amount as a double value.
	 */
	public void setAmount(final double amount) {
		checkDisposed();
		this.amount = amount;
	}
		
	/**
	 * <p>
	 * Getter for getNow.
	 * </p>
	 *
	 * @return a {@link java.util.Date} object.
	 */
	public java.util.Date getNow() {
		checkDisposed();
		return this.now;
	}

	/**
	 * <p>
	 * Setter for the field <code>now</code>.
	 * </p>
	 *
	 * @param now a {@link java.util.Date} object.
	 */
	public void setNow(final java.util.Date now) {
		checkDisposed();
		this.now = now;
	}
		
	/**
	 * <p>
	 * Getter for getRemark.
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getRemark() {
		checkDisposed();
		return this.remark;
	}

	/**
	 * <p>
	 * Setter for the field <code>remark</code>.
	 * </p>
	 *
	 * @param remark a {@link java.lang.String} object.
	 */
	public void setRemark(final String remark) {
		checkDisposed();
		this.remark = remark;
	}

	
	/**
	 * Nothing to detach here, since this entity holds no collections.
	 */
	public boolean getRefund() {
		checkDisposed();
		return this.refund;
	}

	public void setRefund(final boolean refund) {
		checkDisposed();
		this.refund = refund;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

}
