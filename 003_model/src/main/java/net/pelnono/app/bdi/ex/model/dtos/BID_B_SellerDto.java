/*
 * Data holder for the BID_B_Seller entity, carrying two long values, partnerId and partnerILN.
 * Changes to those values, and to its dirty and disposed flags, go out through one shared
 * PropertyChangeSupport. Once dispose has run, the setters and setDirty refuse to work, while the
 * getters only log a debug line and still return the value. The constructor captures the current
 * MappingContext, and isPersisted depends only on whether initialize has stored a non-null entity.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;

@IsBean
public class BID_B_SellerDto implements IDto, Serializable,
		java.beans.PropertyChangeListener {
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory
			.getLogger(BID_B_SellerDto.class);

	/**
	 * Listener registry with this object as event source; every add, remove and fire call in the
	 * class goes through it.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(
			this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false, whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached;

	/**
	 * True only while a non-null entity is held; calling initialize(null) turns it back to false.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	public BID_B_SellerDto() {
		installLazyCollections();
	}

	/**
	 * Runs from the constructor, so the field holds whichever MappingContext is current at
	 * creation time, possibly null, which getMappingContext handles later.
	 */
	protected void installLazyCollections() {
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext
				.getCurrent();
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * The disposal check comes before the no-change test, so even setting the same value on a
	 * disposed object throws.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();

		// Equal values return without logging or firing, so listeners see only real transitions.
		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);

	}

	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * Resolution order is the context captured at construction, then the current one (returned but
	 * not stored), then a fresh context that is kept in the field so later calls reuse it.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		} else {
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns early, so the "disposed" event fires at most once per instance; the
	 * flag is never reset.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_B_Seller.class;
	}

	private long partnerId;

	private long partnerILN;

	public long getPartnerId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerId;
	}

	/**
	 * Always calls firePropertyChange, and PropertyChangeSupport drops the event when the boxed
	 * old and new Long values are equal; for example, setting 7 over 7 notifies nobody.
	 */
	public void setPartnerId(final long partnerId) {
		checkDisposed();
		// The trace line is written only when the value actually changes.
		if (log.isTraceEnabled() && this.partnerId != partnerId) {
			log.trace(
					"firePropertyChange(\"partnerId\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.partnerId, partnerId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldPartnerId = this.partnerId;
		this.partnerId = partnerId;
		firePropertyChange("partnerId", oldPartnerId, partnerId);

	}

	public long getPartnerILN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerILN;
	}

	/**
	 * Follows the same steps as setPartnerId: it throws after dispose, and an unchanged value
	 * produces no notification.
	 */
	public void setPartnerILN(final long partnerILN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.partnerILN != partnerILN) {
			log.trace(
					"firePropertyChange(\"partnerILN\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.partnerILN, partnerILN,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldPartnerILN = this.partnerILN;
		this.partnerILN = partnerILN;
		firePropertyChange("partnerILN", oldPartnerILN, partnerILN);

	}

	@Override
	public void propertyChange(final java.beans.PropertyChangeEvent event) {
		final Object $source = event.getSource();
	}
}
