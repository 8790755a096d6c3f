/*
 * JPA entity for one FREIGHT_FEE row. It ties customer, product and store groups, held as lazily
 * fetched many-to-one references, to a FreightFeeCode, a quantity, a date validity window, a fee
 * and a rate. Every getter and setter calls checkDisposed first, so any use after dispose throws a
 * RuntimeException. The setters store values as given and check nothing across fields: nothing
 * here links quantity, fee and rate, or requires valid_from to come before valid_to.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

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

@Entity
@Table(name = "FREIGHT_FEE")
public class FreightFee extends BaseUUID implements IEntity {

	/**
	 * With lazy fetching the group may be loaded only on first access, so reading it after the
	 * persistence context has closed can fail in JPA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private CustomerGroup customer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private ProductGroup product;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private StoreGroup store;

	@Column(name = "CODE")
	private FreightFeeCode code;

	@Column(name = "QUANTITY")
	private double quantity;

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on this Date is lost
	 * once it is stored and read back.
	 */
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_from;

	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_to;

	@Column(name = "FEE")
	private double fee;

	@Column(name = "RATE")
	private double rate;

	static final long serialVersionUID = -3969705998055697533L;

	public FreightFee() {
		super();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returns early when already disposed, so a second dispose call does not reach
		// super.dispose.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CustomerGroup getCustomer() {
		checkDisposed();
		return this.customer;
	}

	/**
	 * Sets the new value for customer
	 */
	public void setCustomer(CustomerGroup customer) {
		checkDisposed();
		this.customer = customer;
	}

	public ProductGroup getProduct() {
		checkDisposed();
		return this.product;
	}

	/**
	 * Sets the new value for product
	 */
	public void setProduct(ProductGroup product) {
		checkDisposed();
		this.product = product;
	}

	public StoreGroup getStore() {
		checkDisposed();
		return this.store;
	}

	/**
	 * Sets the new value for store
	 */
	public void setStore(StoreGroup store) {
		checkDisposed();
		this.store = store;
	}

	public FreightFeeCode getCode() {
		checkDisposed();
		return this.code;
	}

	/**
	 * Sets the new value for code
	 */
	public void setCode(FreightFeeCode code) {
		checkDisposed();
		this.code = code;
	}

	public double getQuantity() {
		checkDisposed();
		return this.quantity;
	}

	/**
	 * Sets the new value for quantity
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		this.quantity = quantity;
	}

	public Date getValid_from() {
		checkDisposed();
		return this.valid_from;
	}

	/**
	 * Sets the new value for valid_from
	 */
	public void setValid_from(Date valid_from) {
		checkDisposed();
		this.valid_from = valid_from;
	}

	public Date getValid_to() {
		checkDisposed();
		return this.valid_to;
	}

	/**
	 * Sets the new value for valid_to
	 */
	public void setValid_to(Date valid_to) {
		checkDisposed();
		this.valid_to = valid_to;
	}

	public double getFee() {
		checkDisposed();
		return this.fee;
	}

	/**
	 * Sets the new value for fee
	 */
	public void setFee(double fee) {
		checkDisposed();
		this.fee = fee;
	}

	public double getRate() {
		checkDisposed();
		return this.rate;
	}

	/**
	 * Sets the new value for rate
	 */
	public void setRate(double rate) {
		checkDisposed();
		this.rate = rate;
	}

	/**
	 * Left empty because this row only refers to its groups and owns no collections that need
	 * detaching before removal.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
}
