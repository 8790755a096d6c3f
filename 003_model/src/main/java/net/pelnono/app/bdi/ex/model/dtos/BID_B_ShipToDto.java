/*
 * Counterpart of the seller and ship-from holders for the BID_B_ShipTo entity; besides partnerId
 * and partnerILN it keeps six String fields: name1, name2, street, countryCode, postalCode and
 * city. Each setter follows one sequence: refuse if disposed, optionally trace, keep the old
 * value, assign, then fire an event named after the field through the shared
 * PropertyChangeSupport. The dirty and disposed flags use the same event channel, and getters keep
 * working after dispose apart from a debug log. A mapping context is captured at construction and
 * resolved lazily by getMappingContext, while isPersisted reflects only whether initialize
 * received a non-null entity.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;

@IsBean
public class BID_B_ShipToDto implements IDto, Serializable,
		java.beans.PropertyChangeListener {
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory
			.getLogger(BID_B_ShipToDto.class);

	/**
	 * One support object per instance, with this object as the source of every event; listeners
	 * registered by name hear only events with that property name.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(
			this);

	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is lost in serialization and reads back as false.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Filled from MappingContext.getCurrent() in installLazyCollections; it may stay null until
	 * getMappingContext creates and stores one.
	 */
	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached;

	/**
	 * Depends solely on entityDetached; a freshly constructed instance reports false until
	 * initialize stores an entity.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The only constructor, so every instance tries to capture a mapping context at creation.
	 */
	public BID_B_ShipToDto() {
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

	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// The guard skips firing when the protected support field is null instead of throwing.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * The disposal check runs before the equality shortcut, so any call on a disposed instance
	 * throws.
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
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);

	}

	/**
	 * Replaces any earlier entity; passing null makes isPersisted false again.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * The second branch returns the current context without storing it, so a later call may return
	 * a different one if the current context changes; only the created fallback is cached.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		} else {
			this.$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: only the first call flips the flag and fires "disposed" with old false and new
	 * true.
	 */
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_B_ShipTo.class;
	}

	private long partnerId;

	private long partnerILN;

	/**
	 * The six String fields start as null and accept null from their setters; no length or format
	 * rule is enforced here.
	 */
	private String name1;

	private String name2;

	private String street;

	private String countryCode;

	private String postalCode;

	private String city;

	public long getPartnerId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerId;
	}

	/**
	 * Boxing partnerId lets PropertyChangeSupport compare by equals, so setting 42 over 42 fires
	 * no event.
	 */
	public void setPartnerId(final long partnerId) {
		this.checkDisposed();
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
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.partnerILN;
	}

	public void setPartnerILN(final long partnerILN) {
		this.checkDisposed();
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

	public String getName1() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name1;
	}

	/**
	 * The trace test uses reference inequality, so a different String object with the same text is
	 * still logged, while the event itself is compared by equals and suppressed in that case.
	 */
	public void setName1(final String name1) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.name1 != name1) {
			log.trace(
					"firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.name1, name1,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName1 = this.name1;
		this.name1 = name1;
		// When both old and new are null, PropertyChangeSupport still fires, so setName1(null) on
		// a null field notifies listeners.
		firePropertyChange("name1", oldName1, name1);

	}

	public String getName2() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name2;
	}

	public void setName2(final String name2) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.name2 != name2) {
			log.trace(
					"firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.name2, name2,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName2 = this.name2;
		this.name2 = name2;
		firePropertyChange("name2", oldName2, name2);

	}

	public String getStreet() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.street;
	}

	/**
	 * Same sequence as setName1; for example, replacing street "A" with "B" fires old "A" and new
	 * "B", while "A" over an equal "A" fires nothing.
	 */
	public void setStreet(final String street) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.street != street) {
			log.trace(
					"firePropertyChange(\"street\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.street, street,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldStreet = this.street;
		this.street = street;
		firePropertyChange("street", oldStreet, street);

	}

	public String getCountryCode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.countryCode;
	}

	/**
	 * Any string is accepted, including an empty one; nothing here checks the value against a
	 * list.
	 */
	public void setCountryCode(final String countryCode) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.countryCode != countryCode) {
			log.trace(
					"firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.countryCode, countryCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCountryCode = this.countryCode;
		this.countryCode = countryCode;
		firePropertyChange("countryCode", oldCountryCode, countryCode);

	}

	public String getPostalCode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.postalCode;
	}

	public void setPostalCode(final String postalCode) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.postalCode != postalCode) {
			log.trace(
					"firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.postalCode, postalCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPostalCode = this.postalCode;
		this.postalCode = postalCode;
		firePropertyChange("postalCode", oldPostalCode, postalCode);

	}

	public String getCity() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.city;
	}

	/**
	 * None of the setters reads another field, so they can be called in any order.
	 */
	public void setCity(final String city) {
		this.checkDisposed();
		if (log.isTraceEnabled() && this.city != city) {
			log.trace(
					"firePropertyChange(\"city\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.city, city,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCity = this.city;
		this.city = city;
		firePropertyChange("city", oldCity, city);

	}

	@Override
	public void propertyChange(final java.beans.PropertyChangeEvent event) {
		final Object $source = event.getSource();
	}
}
