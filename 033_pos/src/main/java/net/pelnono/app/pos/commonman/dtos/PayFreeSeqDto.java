package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("restriction, unchecked")
public class PayFreeSeqDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(PayFreeSeqDto.class);

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	/**
	 * The dirty.
	 * 
	 * @generated
	 */
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;
	/**
	 * The pf.
	 * 
	 */
	@DomainReference
	private MpayFreeRebateDto pf;
	@Hidden
	private boolean $$pfResolved;

	/**
	 * The pay.
	 * 
	 */
	private double pay;
	/**
	 * The nof.
	 * 
	 */
	private double nof;

	/**
	 * The rest.
	 * 
	 */
	@DomainReference
	private PayFreeSeqDto rest;
	@Hidden
	private boolean $$restResolved;

	/**
	 * PayFreeSeqDto
	 * 
	 * @generated
	 */
	public PayFreeSeqDto() {
		installLazyCollections();

	}

	/**
	 * Installs lazy collections.
	 * 
	 * @generated
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
			throw new RuntimeException("Wrong context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * firePropertyChange
	 * 
	 * @generated
	 */
	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Returns the dirty.
	 * 
	 * @return dirty
	 * 
	 * @generated
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty
	 * 
	 * @param dirty
	 *            dirty
	 * 
	 * @generated
	 */
	public void setDirty(boolean dirty) {

		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.dirty, // 
					dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean old_dirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old_dirty, dirty);
	}

	/**
	 * Stores the detached entity this dto was created from.
	 * 
	 * @param entity
	 *            the detached entity
	 * 
	 * @generated
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Returns the mapping context.
	 * 
	 * @generated
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;

		if (this.$$mappingContext != null) {

			temp = this.$$mappingContext;

		} else if (MappingContext.getCurrent() != null) {

			temp = MappingContext.getCurrent();

		} else {

			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;

		}

		return temp;
	}

	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		final Boolean old_disposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old_disposed, true);
	}

	/**
	 * Gets the pf.
	 * 
	 * @return the pf
	 * 
	 * @generated
	 */
	public MpayFreeRebateDto getPf() {

		checkDisposed();
		if (!$$pfResolved && (this.pf == null)) {
			if (!$$pfResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				$$pfResolved = true;
				final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						this.entityDetached, this.getClass(), MpayFreeRebateDto.class, "pf");
				this.pf = (MpayFreeRebateDto) resolver.resolve();
			}
			return this.pf;

		} else {

			return this.pf;

		}
	}

	/**
	 * Sets the pf.
	 * 
	 * @param pf
	 *            the new pf
	 * 
	 * @generated
	 */
	public void setPf(final MpayFreeRebateDto pf) {
		checkDisposed();
		this.$$pfResolved = true;
		if (log.isDebugEnabled() && !(this.pf == pf)) {
			log.debug("firePropertyChange(\"pf\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.pf, // 
					pf, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final MpayFreeRebateDto old_pf = this.pf;
		this.pf = pf;
		firePropertyChange("pf", old_pf, pf);
	}

	/**
	 * Checks if is $$pfResolved.
	 * 
	 * @return true, if is $$pfResolved
	 * @generated
	 */
	public boolean is$$pfResolved() {
		return this.$$pfResolved;

	}

	/**
	 * Gets the pay.
	 * 
	 * @return the pay
	 * 
	 * @generated
	 */
	public double getPay() {

		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pay;

	}

	/**
	 * Sets the pay.
	 * 
	 * @param pay
	 *            the new pay
	 * 
	 * @generated
	 */
	public void setPay(double pay) {
		checkDisposed();
		if (log.isDebugEnabled() && !(this.pay == pay)) {
			log.debug("firePropertyChange(\"pay\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.pay, // 
					pay, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Double old_pay = this.pay;
		this.pay = pay;
		firePropertyChange("pay", old_pay, pay);
	}

	/**
	 * Gets the nof.
	 * 
	 * @return the nof
	 * 
	 * @generated
	 */
	public double getNof() {

		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return nof;

	}

	/**
	 * Sets the nof.
	 * 
	 * @param nof
	 *            the new nof
	 * 
	 * @generated
	 */
	public void setNof(double nof) {
		checkDisposed();
		if (log.isDebugEnabled() && !(this.nof == nof)) {
			log.debug("firePropertyChange(\"nof\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.nof, // 
					nof, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Double old_nof = this.nof;
		this.nof = nof;
		firePropertyChange("nof", old_nof, nof);
	}

	/**
	 * Gets the rest.
	 * 
	 * @return the rest
	 * 
	 * @generated
	 */
	public PayFreeSeqDto getRest() {

		checkDisposed();
		if (!$$restResolved && (this.rest == null)) {
			if (!$$restResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				$$restResolved = true;
				final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						this.entityDetached, this.getClass(), PayFreeSeqDto.class, "rest");
				this.rest = (PayFreeSeqDto) resolver.resolve();
			}
			return this.rest;

		} else {

			return this.rest;

		}
	}

	/**
	 * Sets the rest.
	 * 
	 * @param rest
	 *            the new rest
	 * 
	 * @generated
	 */
	public void setRest(final PayFreeSeqDto rest) {
		checkDisposed();
		this.$$restResolved = true;
		if (log.isDebugEnabled() && !(this.rest == rest)) {
			log.debug("firePropertyChange(\"rest\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.rest, // 
					rest, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final PayFreeSeqDto old_rest = this.rest;
		this.rest = rest;
		firePropertyChange("rest", old_rest, rest);
	}

	/**
	 * Checks if is $$restResolved.
	 * 
	 * @return true, if is $$restResolved
	 * @generated
	 */
	public boolean is$$restResolved() {
		return this.$$restResolved;

	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {

		final Object source = event.getSource();

	}

}
