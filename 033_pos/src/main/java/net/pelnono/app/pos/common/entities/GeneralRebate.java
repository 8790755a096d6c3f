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

/**
 * Persistent rebate row. Every accessor below throws once the instance is disposed, so read any
 * values before disposing.
 */
@Entity
@Table(name = "GENERAL_REBATE")
public class GeneralRebate extends BaseUUID implements
		org.eclipse.osbp.dsl.common.datatypes.IEntity {

	static final long serialVersionUID = 6972832150657880520L;

	public GeneralRebate() {
		super();
	}

	/**
	 * Loaded lazily. The setter assigns only this side and updates no collection on the
	 * ProductGroup.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private ProductGroup product;

	public ProductGroup getProduct() {
		checkDisposed();

		return this.product;
	}

	public void setProduct(final ProductGroup product) {
		checkDisposed();

		this.product = product;
	}
	/**
	 * The DATE temporal type stores only the day, so any time of day on the Date is dropped when
	 * persisted.
	 */
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@org.eclipse.osbp.runtime.common.annotations.Properties(
		properties={
			@org.eclipse.osbp.runtime.common.annotations.Property(key="Date", value="Day")
		}
	)
	@Valid
	private java.util.Date valid_from;

	/**
	 * Returns:    java.util.Date
	 * @return the current value of valid_from
	 */
	public java.util.Date getValid_from() {
		checkDisposed();

		return this.valid_from;
	}

	/**
	 * Sets a new value for attribute valid_from.
	 * @param valid_from new value to be set
	 */
	public void setValid_from(final java.util.Date valid_from) {
		checkDisposed();

		this.valid_from = valid_from;
	}
	
	
	
	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@org.eclipse.osbp.runtime.common.annotations.Properties(
		properties={
			@org.eclipse.osbp.runtime.common.annotations.Property(key="Date", value="Day")
		}
	)
	@Valid
	private java.util.Date valid_to;

	/**
	 * Returns:    java.util.Date
	 * @return the current value of valid_to
	 */
	public java.util.Date getValid_to() {
		checkDisposed();

		return this.valid_to;
	}

	/**
	 * Sets a new value for attribute valid_to.
	 * @param valid_to new value to be set
	 */
	public void setValid_to(final java.util.Date valid_to) {
		checkDisposed();

		this.valid_to = valid_to;
	}

	
	
	/**
	 * Primitive column, so an unset rebate reads as 0.0 and never as null.
	 */
	@Column(name = "REBATE")
	private double rebate;

	/**
	 * Returns:    double
	 * @return the current value of rebate
	 */
	public double getRebate() {
		checkDisposed();

		return this.rebate;
	}

	/**
	 * Sets a new value for attribute rebate.
	 * @param rebate new value to be set
	 */
	public void setRebate(final double rebate) {
		checkDisposed();

		this.rebate = rebate;
	}
	
	
	
	/**
	 * Primitive columns, so startt and endt read as 0 until set.
	 */
	@Column(name = "STARTT")
	private int startt;

	/**
	 * Returns:    int
	 * @return the current value of startt
	 */
	public int getStartt() {
		checkDisposed();

		return this.startt;
	}

	/**
	 * Sets a new value for attribute startt.
	 * @param startt new value to be set
	 */
	public void setStartt(final int startt) {
		checkDisposed();

		this.startt = startt;
	}
	
	
	
	@Column(name = "ENDT")
	private int endt;

	/**
	 * Returns:    int
	 * @return the current value of endt
	 */
	public int getEndt() {
		checkDisposed();

		return this.endt;
	}

	/**
	 * Sets a new value for attribute endt.
	 * @param endt new value to be set
	 */
	public void setEndt(final int endt) {
		checkDisposed();

		this.endt = endt;
	}

	/**
	 * Callback that is executed by a PreRemove-EventListener. Take care on what you do here here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Disposes the current instance.
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Repeated dispose calls return here, so super.dispose() runs at most once per instance.
		if(isDisposed()) {
			return;
		}

	
		super.dispose();
	}

	/**
	 * Checks if the current instance is disposed.
	 */
	private void checkDisposed() {
		// Guards every getter and setter, so any access after dispose throws RuntimeException.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

}
