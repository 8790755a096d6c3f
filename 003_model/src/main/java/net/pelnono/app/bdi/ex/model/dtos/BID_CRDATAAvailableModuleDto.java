/*
 * Carries the fields of one BID_CRDATAAvailableModule entity and reports each change through a
 * PropertyChangeSupport to registered listeners. A disposed flag guards the object: once it is
 * set, setters and getLocation throw, while plain getters only log and still return their value.
 * Calling initialize with an entity marks the object as persisted and lets getLocation load the
 * location lazily through a LazyManyToOneResolver, using the MappingContext chosen by
 * getMappingContext. setLocation keeps both sides of the link in step by calling back into the old
 * and new location DTOs around the field update.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_CRDATAAvailableModuleDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * Static, so one logger serves every instance; the trace calls in the setters are wrapped in
	 * isTraceEnabled so the listener count is not computed when tracing is off.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAAvailableModuleDto.class);

	/**
	 * Created with this object as the event source, so every event fired by the setters carries
	 * this DTO as its source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set only by dispose and never reset here, so a disposed DTO stays disposed for its whole
	 * life.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured by installLazyCollections at construction and preferred over the current context by
	 * getMappingContext.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Assigned only through initialize; a non-null value is what isPersisted and the lazy location
	 * lookup test for.
	 */
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call holding just this class's qualified name, so callers may
	 * change it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAAvailableModuleDto");
		return result;
	}

	/**
	 * Each new DTO gets a fresh random UUID string, so it has a distinct id even before it is
	 * persisted; setId can replace it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
	 */
	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private long supplierId;

	private String moduleName;

	@Valid
	private Date validFrom;

	@Valid
	private Date validTo;

	private String cr_block;

	private String creditBlock;

	private String initialPlacement;

	@DomainReference
	@FilterDepth(depth=0)
	private BID_CRDATALocationDto location;

	/**
	 * Turns true after a lazy lookup or any internalSetLocation call and is never set back to
	 * false here, so the resolver runs at most once per object.
	 */
	@Hidden
	private boolean $$locationResolved;

	public BID_CRDATAAvailableModuleDto() {
		installLazyCollections();
	}

	/**
	 * If the current context is a to-entity mapping context, it is unmade and a new context is
	 * created and made current in its place, so this DTO never keeps a context meant for the other
	 * mapping direction. A null current context is stored as null and left for getMappingContext
	 * to handle.
	 */
	protected void installLazyCollections() {
		this.$$mappingContext = MappingContext.getCurrent();
		if (this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()) {
            MappingContext.getCurrent().unmakeCurrent();
            this.$$mappingContext = new MappingContext();
            this.$$mappingContext.makeCurrent();
            log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport skips the event when old and new values are equal and both non-null,
	 * so a setter called with an unchanged value, such as setSeq(5) while seq is 5, notifies no
	 * one even without its own early return.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike most setters, this returns before logging or firing when the value is unchanged; a
	 * disposed object throws even then.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();

		if (this.dirty == dirty) {
			return;
		}
        if (log.isTraceEnabled()) {
            log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
        }
		// Boxed so the listener receives a Boolean old value.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only keeps the reference; no field values are copied from the entity here.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Picks the first available of: the context stored on this object, the current context, or a
	 * new context that is then stored. Example: built with no current context and still none at
	 * call time, the first call creates and caches a context and later calls return that same one.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null)
			temp = this.$$mappingContext;
		else if (MappingContext.getCurrent() != null)
			temp = MappingContext.getCurrent();
		else {
			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	/**
	 * Includes toString in the message so the log shows which object was used after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling it again does nothing, so the "disposed" event goes from false to true exactly once.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		Boolean oldDisposed = disposed;
		this.disposed = true;

		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_CRDATAAvailableModule.class;
	}

	/**
	 * Getters do not throw after dispose; they log at debug level and return the stored value.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * No early return: the trace guard compares references, and whether listeners hear about it is
	 * left to firePropertyChange's equality check.
	 */
	public void setId(String id) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.id != id) {
			this.log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldId = this.id;
		this.id = id;

		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	/**
	 * Returns early on an equal value, as setDirty does, so neither a trace nor an event follows.
	 */
	public void setVersion(int version) {
		checkDisposed();

		if (this.version == version) {
			return;
		}
        if (this.log.isTraceEnabled()) {
            this.log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
		final Integer oldVersion = this.version;
		this.version = version;

		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	/**
	 * Stores the caller's Date reference itself, so later changes made to that Date object fire no
	 * event.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.creationDate != creationDate) {
			this.log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;

		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.creationTime != creationTime) {
			this.log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Integer because firePropertyChange takes objects; the same boxing happens in
		// the other primitive setters.
		final Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;

		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.seq != seq) {
			this.log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Integer oldSeq = this.seq;
		this.seq = seq;

		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.ccid != ccid) {
			this.log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Long oldCcid = this.ccid;
		this.ccid = ccid;

		firePropertyChange("ccid", oldCcid, ccid);
	}

	/**
	 * Uses the get prefix for a boolean, so bean tools looking for isProcessed will not find it.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.processed != processed) {
			this.log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean oldProcessed = this.processed;
		this.processed = processed;

		firePropertyChange("processed", oldProcessed, processed);
	}

	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierId;
	}
	
	public void setSupplierId(long supplierId) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.supplierId != supplierId) {
			this.log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierId, supplierId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;

		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	public String getModuleName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.moduleName;
	}
	
	public void setModuleName(String moduleName) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.moduleName != moduleName) {
			this.log.trace("firePropertyChange(\"moduleName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.moduleName, moduleName, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldModuleName = this.moduleName;
		this.moduleName = moduleName;

		firePropertyChange("moduleName", oldModuleName, moduleName);
	}

	public Date getValidFrom() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.validFrom;
	}
	
	public void setValidFrom(Date validFrom) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.validFrom != validFrom) {
			this.log.trace("firePropertyChange(\"validFrom\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validFrom, validFrom, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Date oldValidFrom = this.validFrom;
		this.validFrom = validFrom;

		firePropertyChange("validFrom", oldValidFrom, validFrom);
	}

	public Date getValidTo() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.validTo;
	}
	
	public void setValidTo(Date validTo) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.validTo != validTo) {
			this.log.trace("firePropertyChange(\"validTo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validTo, validTo, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Date oldValidTo = this.validTo;
		this.validTo = validTo;

		firePropertyChange("validTo", oldValidTo, validTo);
	}

	public String getCr_block() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cr_block;
	}
	
	public void setCr_block(String cr_block) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.cr_block != cr_block) {
			this.log.trace("firePropertyChange(\"cr_block\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cr_block, cr_block, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldCr_block = this.cr_block;
		this.cr_block = cr_block;

		firePropertyChange("cr_block", oldCr_block, cr_block);
	}

	public String getCreditBlock() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creditBlock;
	}
	
	public void setCreditBlock(String creditBlock) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.creditBlock != creditBlock) {
			this.log.trace("firePropertyChange(\"creditBlock\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creditBlock, creditBlock, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldCreditBlock = this.creditBlock;
		this.creditBlock = creditBlock;

		firePropertyChange("creditBlock", oldCreditBlock, creditBlock);
	}

	public String getInitialPlacement() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.initialPlacement;
	}
	
	public void setInitialPlacement(String initialPlacement) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.initialPlacement != initialPlacement) {
			this.log.trace("firePropertyChange(\"initialPlacement\", {}, {}, {} ) to {} listeners", this.hashCode(), this.initialPlacement, initialPlacement, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldInitialPlacement = this.initialPlacement;
		this.initialPlacement = initialPlacement;

		firePropertyChange("initialPlacement", oldInitialPlacement, initialPlacement);
	}

	/**
	 * Lazy lookup runs only when all hold: not yet resolved, location still null, an entity was
	 * given to initialize, and the mapping context is not a to-entity context. If no entity is set
	 * yet, the flag stays false, so a call after initialize can still resolve.
	 */
	public BID_CRDATALocationDto getLocation() {
		checkDisposed();

        if (!this.$$locationResolved && this.location == null) {
            if (!this.$$locationResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
                // The resolver is given the context, the detached entity, this DTO class, the
                // target DTO class and the property name "location"; its result is cast to the
                // location DTO type.
                LazyManyToOneResolver resolver =
                new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
                                            this.getClass(),
                                            net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto.class, "location");
                this.location = (BID_CRDATALocationDto) resolver.resolve();
                // Set even when resolve returns null, so a missing location is not looked up
                // again.
                this.$$locationResolved = true;
            }
		}

		return this.location;
	}
	
	/**
	 * When clearing to null before any lookup, getLocation runs first so the location currently
	 * held by the entity is loaded and can be unlinked below.
	 */
	public void setLocation(BID_CRDATALocationDto location) {
		checkDisposed();

		if (location == null && !this.$$locationResolved) {
			this.getLocation();
		}
		// Example: moving from location A to B calls A.internalRemoveFromAvailableModules(this),
		// sets the field to B and fires "location", then calls
		// B.internalAddToAvailableModules(this).
		if (this.location != null)
			this.location.internalRemoveFromAvailableModules(this);
		internalSetLocation(location);
		if (this.location != null)
			this.location.internalAddToAvailableModules(this);
	}

	/**
	 * Updates only this side and skips the disposed check; setLocation adds the calls on the
	 * location DTOs around it.
	 */
	public void internalSetLocation(BID_CRDATALocationDto location) {
		if (this.log.isTraceEnabled() && this.location != location) {
			this.log.trace("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", this.hashCode(), this.location, location, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final BID_CRDATALocationDto oldLocation = this.location;
		this.location = location;

		firePropertyChange("location", oldLocation, location);
		// Set after the event, so a listener that reads is$$locationResolved while handling
		// "location" still sees the previous value.
		this.$$locationResolved = true;
	}

	public boolean is$$locationResolved() {
		return this.$$locationResolved;
	}

	/**
	 * Exact class match is required, so a subclass instance never matches; ids are equal when both
	 * are null or equal by equals, and versions must match. Example: two DTOs with id "x" and
	 * versions 3 and 4 return false. No other field is compared.
	 */
	public boolean equalVersions(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BID_CRDATAAvailableModuleDto other = (BID_CRDATAAvailableModuleDto) obj;
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
        if (other.version != this.version) {
			return false;
		}
		return true;
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
	}

}
