/*
 * Holds one cash-discount row (percent and days) of an XRechnung invoice as a bean, with
 * bookkeeping fields and a many-to-one link to its parent BID_XRechnungDto, and reports every
 * change through PropertyChangeSupport. Construction captures a MappingContext. initialize stores
 * the detached entity, which makes the object count as persisted and lets getXRechnung load the
 * parent lazily through LazyManyToOneResolver on first access. setXRechnung keeps both sides of
 * the link in step by calling the parent's internal add and remove methods around
 * internalSetXRechnung. After dispose, every setter and getXRechnung throw, while the plain
 * getters only log at debug level.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_XRechnungCashDiscountDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static, so one logger is shared by every instance; every trace message below is built only
	 * when trace is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungCashDiscountDto.class);

	/**
	 * Receives every firePropertyChange in this class. Because it is created with this as source,
	 * each event names this DTO.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


	/**
	 * Flips from false to true once in dispose and is never reset, so a disposed object stays
	 * unusable.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so Java serialization does not carry it and a deserialized copy starts as not
	 * dirty.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; while it is null the object counts as new and getXRechnung has
	 * nothing to resolve from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Persisted means an entity was handed to initialize, not that any store was checked.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * The list always holds exactly one name, this class's own, so the class reports no further
	 * subtypes.
	 */
	public ArrayList<String> getSubtypes() {
		 ArrayList<String> result = new ArrayList<>();
			result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungCashDiscountDto");
		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();
	@Version
	private int version;
	@Valid
	private java.util.Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	/**
	 * Declares the display pattern "###,##0.00", under which 1234.5 would read as 1,234.50.
	 */
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	@Valid
	private java.math.BigDecimal percent;
	private int days;
	@DomainReference
	@FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung;

	/**
	 * Set once the parent link has been loaded or assigned, so a later getXRechnung neither
	 * resolves again nor overwrites an assigned value.
	 */
	@Hidden
	private boolean $$xRechnungResolved;

	/**
	 * The constructor of BID_XRechnungCashDiscountDto.
	 */
	public BID_XRechnungCashDiscountDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		// When a DTO is built while the current context maps toward entities, that context is
		// taken off the thread and a fresh one is made current in its place, and a warning is
		// logged.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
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

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// A null support object means no event is sent, rather than an exception being thrown.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike most setters, this returns early when the value is unchanged, so no event is fired.
	 * The disposed check still runs first and throws on a disposed object.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Looks in a fixed order: the context stored on this object, then the thread's current one
	 * (not stored), and only if both are missing a new context, which is kept for later calls.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			// The message appends this object's toString, so the exception shows which object was
			// used after dispose.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Returns the entity class for this transfer object.
	 */
	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.class;
	}

	public String getId() {
		// Reading after dispose is allowed and only logged at debug level, unlike writing.
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		// The trace check compares references, so an equal but distinct String is still logged as
		// a change. PropertyChangeSupport itself sends no event when old and new are equal and
		// non-null.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The primitives are boxed so they can be passed as event values. Setting the same number
		// again therefore yields equal boxes, and PropertyChangeSupport fires no event.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public java.util.Date getCreationDate() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.creationDate;
	}

	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public java.math.BigDecimal getPercent() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.percent;
	}

	public void setPercent(java.math.BigDecimal percent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.percent != percent) {
			log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.percent, percent, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.math.BigDecimal oldPercent = this.percent;
		this.percent = percent;
		firePropertyChange("percent", oldPercent, percent);
	}

	public int getDays() {
		if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
		return this.days;
	}

	public void setDays(int days) {
		checkDisposed();
		if (log.isTraceEnabled() && this.days != days) {
			log.trace("firePropertyChange(\"days\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.days, days, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldDays = this.days;
		this.days = days;
		firePropertyChange("days", oldDays, days);
	}

	public net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto getXRechnung() {
		// Unlike the other getters, this one throws after dispose instead of only logging.
		checkDisposed();
		if ($$xRechnungResolved == false && xRechnung == null) {
			// Resolution needs a detached entity and a context that is not mapping toward
			// entities. If either is missing, the flag stays false so a later call tries again.
			// Once resolved, the flag is true even when the result is null, so no further lookups
			// happen.
			if ($$xRechnungResolved == false && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto.class, "xRechnung");
				xRechnung = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto) resolver.resolve();
				$$xRechnungResolved = true;
			}
			return xRechnung;
		} else
			return xRechnung;
	}

	public void setXRechnung(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung) {
		checkDisposed();
		// Passing null before the link was loaded first resolves the current parent, so the next
		// step can detach this row from that parent's cash discounts.
		if (xRechnung == null && $$xRechnungResolved == false) {
			getXRechnung();
		}

		// The order matters: remove from the old parent, assign, then add to the new parent, so
		// each parent's internal list follows the field.
		if (this.xRechnung != null) {
			((BID_XRechnungDto) this.xRechnung).internalRemoveFromCashDiscounts(this);
		}
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			((BID_XRechnungDto) this.xRechnung).internalAddToCashDiscounts(this);
		}
	}

	/**
	 * Changes only this side of the link and does not touch the parent's collection. It marks the
	 * link as resolved, so a later getXRechnung returns this value instead of loading one.
	 */
	public void internalSetXRechnung(net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
			log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
		firePropertyChange("xRechnung", oldXRechnung, xRechnung);
		$$xRechnungResolved = true;
	}

	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}

	/**
	 * Two objects match only if they are of the same class, have null-safe equal ids and have
	 * equal version numbers. For example, the same id with versions 3 and 4 gives false; two
	 * objects with null ids and version 0 give true.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungCashDiscountDto other = (BID_XRechnungCashDiscountDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent originalEvent) {
		Object source = originalEvent.getSource();
	}

}
