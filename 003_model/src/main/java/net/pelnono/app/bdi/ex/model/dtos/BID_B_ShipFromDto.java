/*
 * Holds the same two long values as the seller holder but belongs to the BID_B_ShipFrom entity,
 * and getEntityClass is what ties an instance to that type. Values reach listeners through one
 * PropertyChangeSupport, with the object itself as source. The dirty and disposed flags use the
 * same channel under the names "dirty" and "disposed". A disposed instance still answers getters
 * with a debug log, but any setter or setDirty throws a RuntimeException.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;

@IsBean
public class BID_B_ShipFromDto implements IDto, Serializable,
		java.beans.PropertyChangeListener {
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory
			.getLogger(BID_B_ShipFromDto.class);

	/**
	 * Created per instance in the field initializer, before the constructor body calls
	 * installLazyCollections.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(
			this);

	@Dispose
	private boolean disposed;

	/**
	 * Not serialized, so a copy read back from a stream has dirty false.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached;

	/**
	 * Ignores the mapping context and the dirty flag; only entityDetached counts.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	public BID_B_ShipFromDto() {
		installLazyCollections();
	}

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

	/**
	 * The null guard keeps the call harmless if the protected support field is cleared; with no
	 * listeners registered, the call does nothing.
	 */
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
	 * The disposal check comes first, so a disposed object throws even for a call that changes
	 * nothing, such as setDirty(false) when it is already clean.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();

		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before the assignment so the event carries the real previous
		// state, for example false followed by true.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);

	}

	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * For example, with no captured context and none current, the first call creates one and
	 * stores it, and a second call then returns that same instance from the first branch.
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

	/**
	 * Shared guard for every mutator; the exception message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Fires "disposed" from false to true once per instance; later calls return before firing.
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
		return net.pelnono.app.bdi.ex.model.entities.BID_B_ShipFrom.class;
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
	 * Throws when disposed; otherwise it assigns and always calls firePropertyChange, which stays
	 * silent when the boxed old and new values are equal.
	 */
	public void setPartnerId(final long partnerId) {
		checkDisposed();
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

	public void setPartnerILN(final long partnerILN) {
		checkDisposed();
		// Only at trace level and only for a real change does it fetch the listener array just to
		// count it, so that copy is skipped otherwise.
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
