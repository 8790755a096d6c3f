/*
 * Holds the fields of one condition record as a change-notifying transfer object tied to the
 * BID_Condition entity class, plus a lazily loaded many-to-one link to an OSInterchangeHeadDto.
 * Setters call checkDisposed, store the value and publish the old and new values through the
 * shared PropertyChangeSupport, while plain getters only log after disposal. The head link is
 * loaded on first read from the detached entity passed to initialize, using a
 * LazyManyToOneResolver within the mapping context captured at construction or supplied later.
 * Setting the head also keeps that head's conditions collection in step by unlinking this object
 * from the old head and adding it to the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_Condition;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_ConditionDto implements IDto, Serializable, PropertyChangeListener {

    // create Logger for the entity
    private static Logger log = LoggerFactory.getLogger(BID_ConditionDto.class);

    /**
     * The Propertychangesupport.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Set once by dispose and never cleared in this class; afterwards setters and getHeadEntry
     * throw, while the other getters still return values.
     */
    @Dispose
    private boolean disposed;
    /**
     * Transient, so a deserialized copy always starts with dirty false whatever the sender held.
     */
    @Dirty
    private transient boolean dirty;

    /**
     * Captured in the constructor and preferred by getMappingContext over whatever context is
     * current at call time.
     */
    @Hidden
    protected MappingContext $$mappingContext;
    /**
     * Stays null until initialize is called; the non-null value makes isPersisted true and is the
     * source the head link is resolved from.
     */
    @Hidden
    protected Object entityDetached;

    public boolean isPersisted() {
        return entityDetached != null;
    }

    public ArrayList<String> getSubtypes() {
        ArrayList<String> result = new ArrayList<String>();
        // A fresh list is built on each call and holds only this class's own name.
        result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ConditionDto");
        return result;
    }

    /**
     * Defaults to a random UUID string, so each new object has a distinct id before it is ever
     * persisted; setId may still replace it, with null too.
     */
    @Id
    private String id = UUID.randomUUID().toString();

    /**
     * Compared together with id in equalVersions.
     */
    @Version
    private int version;

    @Valid
    private java.util.Date creationDate;

    private int creationTime;

    @Hidden
    private int seq;

    private long ccid;

    private boolean processed;

    @ReadOnly
    private EChangeType changeType;

    @DomainReference
    @FilterDepth(depth = 0)
    private OSInterchangeHeadDto headEntry;

    /**
     * Once true, getHeadEntry never runs the resolver again for this object; it is set by a
     * resolve, even one that yields null, or by any internalSetHeadEntry call.
     */
    @Hidden
    private boolean $$headEntryResolved;

    private String conditionCode;

    private String conditionDescription;

    private String conditionTypeCode;

    public BID_ConditionDto() {
        // Runs on every construction, so creating this object may change which MappingContext is
        // current.
        installLazyCollections();
    }

    protected void installLazyCollections() {
        $$mappingContext = MappingContext.getCurrent();
        // A current context in to-entity mode is not kept: it is unmade current and a fresh
        // context is made current and stored in its place, with a warning logged.
        if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
            MappingContext.getCurrent().unmakeCurrent();
            // re-create
            $$mappingContext = new MappingContext();
            $$mappingContext.makeCurrent();
            log.warn("recreated invalid context");
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // PropertyChangeSupport skips the event when old and new are equal and non-null, so a
        // setter given the value it already holds notifies nobody.
        if (propertyChangeSupport != null) {
            propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        checkDisposed();

        // Unlike most setters this returns early, so an unchanged flag produces neither a trace
        // line nor an event.
        if (this.dirty == dirty) {
            return;
        }

        if (log.isTraceEnabled()) {
            log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }

    public void initialize(Object entity) {
        this.entityDetached = entity;
    }

    /**
     * Order of preference is the stored context, then the current one, then a new one; only the
     * last case is stored in $$mappingContext, so later calls reuse it.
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
        if (isDisposed())
            throw new RuntimeException("Object already disposed: " + this);
    }

    @Dispose
    public void dispose() {
        // Makes dispose idempotent: the disposed event fires once, from false to true, and a
        // second call does nothing.
        if (isDisposed())
            return;
        Boolean oldDisposed = disposed;
        disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }

    public Class<?> getEntityClass() {
        return BID_Condition.class;
    }

    public String getId() {

        // Reads after dispose are allowed and only logged at debug level, unlike writes, which
        // throw.
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.id;
    }

    public void setId(String id) {

        checkDisposed();

        // The trace check compares references, so two equal but distinct strings are still logged
        // as a change.
        if (log.isTraceEnabled() && this.id != id) {
            log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        // No early return here; for example setId("a") when id already equals "a" assigns the same
        // value and the support fires no event because the values are equal.
        String oldId = this.id;
        this.id = id;
        firePropertyChange("id", oldId, id);

    }

    public int getVersion() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.version;
    }

    public void setVersion(int version) {

        checkDisposed();

        // An unchanged version returns before tracing or notifying, matching setDirty.
        if (this.version == version) {
            return;
        }

        if (log.isTraceEnabled()) {
            log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Integer oldVersion = this.version;
        this.version = version;
        firePropertyChange("version", oldVersion, version);

    }

    public java.util.Date getCreationDate() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {

        checkDisposed();

        if (log.isTraceEnabled() && this.creationDate != creationDate) {
            log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        java.util.Date oldCreationDate = this.creationDate;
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

        if (log.isTraceEnabled() && this.creationTime != creationTime) {
            log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Integer oldCreationTime = this.creationTime;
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

        if (log.isTraceEnabled() && this.seq != seq) {
            log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Integer oldSeq = this.seq;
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

        if (log.isTraceEnabled() && this.ccid != ccid) {
            log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        // Boxing the primitives lets PropertyChangeSupport compare them with equals, so re-setting
        // ccid to the same number, say 42, fires no event.
        Long oldCcid = this.ccid;
        this.ccid = ccid;
        firePropertyChange("ccid", oldCcid, ccid);

    }

    public boolean getProcessed() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.processed;
    }

    public void setProcessed(boolean processed) {

        checkDisposed();

        if (log.isTraceEnabled() && this.processed != processed) {
            log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Boolean oldProcessed = this.processed;
        this.processed = processed;
        firePropertyChange("processed", oldProcessed, processed);

    }

    public EChangeType getChangeType() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.changeType;
    }

    public void setChangeType(EChangeType changeType) {

        checkDisposed();

        if (log.isTraceEnabled() && this.changeType != changeType) {
            log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        EChangeType oldChangeType = this.changeType;
        this.changeType = changeType;
        firePropertyChange("changeType", oldChangeType, changeType);

    }

    /**
     * Unlike the other getters this one throws after dispose, because it may resolve and assign
     * the link.
     */
    public OSInterchangeHeadDto getHeadEntry() {

        checkDisposed();

        // The resolver is tried only while the link is unresolved and still null; a value set
        // directly is returned as is.
        if (!$$headEntryResolved && headEntry == null) {

            // Without an entity, or while mapping toward the entity, nothing is resolved and the
            // flag stays false, so a later call after initialize can still load the link.
            if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
                LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");

                this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
                // Marked even when resolve returns null, so a missing head is not looked up again
                // on each read.
                $$headEntryResolved = true;
            }

            return headEntry;
        } else {

            return headEntry;
        }

    }

    public void setHeadEntry(OSInterchangeHeadDto headEntry) {
        checkDisposed();

        // Clearing an unresolved link first loads the current head, so the inverse removal below
        // can reach the head this object is actually attached to.
        if (headEntry == null && !$$headEntryResolved) {
            // Make sure the "key" is resolved, then we can do lazy initialization
            getHeadEntry();
        }

        // The old head must drop this object before the field is replaced, or it would keep a
        // stale entry in its conditions.
        if (this.headEntry != null) { // manage the inverse side
            this.headEntry.internalRemoveFromConditions(this);
        }

        // Goes through internalSetHeadEntry so the event is fired and the resolved flag set on the
        // same path used from outside.
        internalSetHeadEntry(headEntry);

        // Adds to the new head only after the field holds it, so the head sees this object already
        // pointing at it.
        if (this.headEntry != null) { // manage the inverse side
            this.headEntry.internalAddToConditions(this);
        }
    }

    /**
     * Changes only this side of the link: it neither checks disposal nor touches either head's
     * conditions.
     */
    public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {

        if (log.isTraceEnabled() && this.headEntry != headEntry) {
            log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        OSInterchangeHeadDto oldHeadEntry = this.headEntry;
        this.headEntry = headEntry;
        firePropertyChange("headEntry", oldHeadEntry, headEntry);

        // After any direct assignment, including null, getHeadEntry returns the field and never
        // overwrites it with a resolved value.
        $$headEntryResolved = true;
    }

    public boolean is$$headEntryResolved() {
        return $$headEntryResolved;
    }

    public String getConditionCode() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.conditionCode;
    }

    public void setConditionCode(String conditionCode) {

        checkDisposed();

        if (log.isTraceEnabled() && this.conditionCode != conditionCode) {
            log.trace("firePropertyChange(\"conditionCode\", {}, {}, {} ) to {} listeners", hashCode(), this.conditionCode, conditionCode, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldConditionCode = this.conditionCode;
        this.conditionCode = conditionCode;
        firePropertyChange("conditionCode", oldConditionCode, conditionCode);

    }

    public String getConditionDescription() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.conditionDescription;
    }

    public void setConditionDescription(String conditionDescription) {

        checkDisposed();

        if (log.isTraceEnabled() && this.conditionDescription != conditionDescription) {
            log.trace("firePropertyChange(\"conditionDescription\", {}, {}, {} ) to {} listeners", hashCode(), this.conditionDescription, conditionDescription, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldConditionDescription = this.conditionDescription;
        this.conditionDescription = conditionDescription;
        firePropertyChange("conditionDescription", oldConditionDescription, conditionDescription);

    }

    public String getConditionTypeCode() {

        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.conditionTypeCode;
    }

    public void setConditionTypeCode(String conditionTypeCode) {

        checkDisposed();

        if (log.isTraceEnabled() && this.conditionTypeCode != conditionTypeCode) {
            log.trace("firePropertyChange(\"conditionTypeCode\", {}, {}, {} ) to {} listeners", hashCode(), this.conditionTypeCode, conditionTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldConditionTypeCode = this.conditionTypeCode;
        this.conditionTypeCode = conditionTypeCode;
        firePropertyChange("conditionTypeCode", oldConditionTypeCode, conditionTypeCode);

    }

    /**
     * Returns true if the given object is a dto of the same class with the same id and version.
     */
    public boolean equalVersions(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass never counts as an equal version.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BID_ConditionDto other = (BID_ConditionDto) obj;
        // Two null ids count as the same id; a null id never matches a non-null one.
        if (this.id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        // With equal ids, differing versions are enough to report false, e.g. version 3 against
        // version 4.
        if (other.version != this.version) {
            return false;
        }
        return true;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        event.getSource();
    }

}
