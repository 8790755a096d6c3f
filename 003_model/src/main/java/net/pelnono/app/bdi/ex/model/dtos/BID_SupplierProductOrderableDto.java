/*
 * Holds one supplier-product-orderable record as a JavaBean. Its fields are exposed through
 * getters and setters, and the set methods refuse to run after disposal and report each change
 * through the shared propertyChangeSupport. The record points to one OSInterchangeHeadDto head
 * entry. On first read, that entry is resolved lazily from the detached entity through the mapping
 * context, and changing it keeps the head's own collection in step through internal add and remove
 * calls. In the expected order, the constructor settles the mapping context, initialize attaches
 * the detached entity, the accessors run, and dispose ends use of the object.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable;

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
public class BID_SupplierProductOrderableDto implements IDto, Serializable, PropertyChangeListener {
    /**
     * One logger is shared by all instances, and the trace calls below sit behind isTraceEnabled
     * so their argument arrays are built only when tracing is on.
     */
    private static Logger log = LoggerFactory.getLogger(BID_SupplierProductOrderableDto.class);
    /**
     * The events fired here carry this DTO as their source. The field is not transient, so it is
     * serialized with the object; the standard PropertyChangeSupport writes out only listeners
     * that are themselves Serializable.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * This flag goes from false to true only in dispose, and nothing in this class sets it back.
     */
    @Dispose
    private boolean disposed;
    /**
     * Because the field is transient, a deserialized copy starts clean (false) whatever the
     * original's state was.
     */
    @Dirty
    private transient boolean dirty;
    /**
     * The constructor captures this from the current context, and it may stay null;
     * getMappingContext supplies a fallback in that case.
     */
    @Hidden
    protected MappingContext $$mappingContext;
    /**
     * initialize sets this. A non-null value makes isPersisted true and lets getHeadEntry resolve
     * the head entry lazily.
     */
    @Hidden
    protected Object entityDetached;

    /**
     * The result depends only on whether initialize received a non-null entity; id and version
     * play no part.
     */
    public boolean isPersisted() {
        if (entityDetached != null) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new list on every call, holding only this class's fully qualified name, so callers
     * may change it freely.
     */
    public ArrayList<String> getSubtypes() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductOrderableDto");
        return result;
    }

    /**
     * A random UUID is drawn for every new instance, so two fresh DTOs never share an id unless
     * setId overwrites one.
     */
    @Id
    private String id = UUID.randomUUID().toString();
    /**
     * The version starts at 0 and changes only through setVersion. equalVersions compares it
     * together with id.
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
    @ReadOnly
    private EChangeType changeType;
    /**
     * A null here does not by itself mean there is no head entry, because it may simply not be
     * resolved yet; the resolved flag below tells the two cases apart.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private OSInterchangeHeadDto headEntry;
    /**
     * This becomes true after a lazy resolution attempt or any explicit set. From then on
     * getHeadEntry returns the field as it is, even if it is null.
     */
    @Hidden
    private boolean $$headEntryResolved;
    private long customerId;
    private String cpc;
    private String businessCase;
    private long logisticPartner;
    private String pricelistCode;
    private long supplierId;
    private String supplierProductId;
    private String consumerDeliveryOption;
    private String promotionSalesOption;
    private String blockedWWS;
    private String blockedWebshop;
    private float price;
    private String stockIndicator;

    /**
     * Settling the mapping context must happen before any lazy reference is read, because
     * getHeadEntry passes that context to its resolver.
     */
    public BID_SupplierProductOrderableDto() {
        installLazyCollections();
    }

    /**
     * If the current context is a to-entity mapping, this unbinds it, creates a fresh context,
     * makes that one current and keeps it here, logging a warning. Otherwise the current context,
     * which may be null, is stored unchanged.
     */
    protected void installLazyCollections() {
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

    /**
     * Listeners registered here receive every property event this DTO fires, including dirty and
     * disposed.
     */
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
     * The standard PropertyChangeSupport sends nothing when the old and new values are equal and
     * non-null. That makes setting an unchanged value silent even in setters that have no early
     * return.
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
     * This returns early when the value is unchanged, so listeners see only real transitions.
     * Calling it after dispose throws.
     */
    public void setDirty(boolean dirty) {
        checkDisposed();
        if (this.dirty == dirty) { return; }
        if (log.isTraceEnabled()) {
            log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        // The old value is boxed before the field is overwritten, so the event carries the true
        // previous state.
        Boolean b = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", b, dirty);
    }

    /**
     * This only stores the reference. Later lazy resolution uses it as the source object, and it
     * also decides isPersisted.
     */
    public void initialize(Object entity) {
        entityDetached = entity;
    }

    /**
     * The context is chosen in a fixed order: the context stored here, then the current one (which
     * is returned but not stored), then a new one that is stored, so later calls reuse it.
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

    /**
     * Every set method and getHeadEntry use this as their guard. The exception message includes
     * this object's toString.
     */
    private void checkDisposed() {
        if (isDisposed()) { throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString()); }
    }

    @Dispose
    public void dispose() {
        if (isDisposed()) { return; }
        // The old value is captured before the flag changes, so the event reports false to true.
        Boolean b = disposed;
        this.disposed = true;
        firePropertyChange("disposed", b, true);
    }

    /**
     * This tells mapping code which entity type the DTO corresponds to.
     */
    public Class<?> getEntityClass() {
        return BID_SupplierProductOrderable.class;
    }

    /**
     * Unlike the set methods, the plain getters still return the value after disposal and only
     * write a debug line.
     */
    public String getId() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return id;
    }

    /**
     * No equality early return is made here. For example, setting the same non-null string again
     * still assigns the field, but PropertyChangeSupport drops the event because old and new are
     * equal.
     */
    public void setId(String id) {
        checkDisposed();
        if (log.isTraceEnabled() && this.id != id) {
            log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String id1 = this.id;
        this.id = id;
        firePropertyChange("id", id1, id);
    }

    public int getVersion() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return version;
    }

    /**
     * This returns without firing an event when the version is unchanged. For example,
     * setVersion(3) on version 3 does nothing.
     */
    public void setVersion(int version) {
        checkDisposed();
        if (this.version == version) { return; }
        if (log.isTraceEnabled()) {
            log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        // The old int is boxed to Integer because the event API takes Object values.
        Integer integer = this.version;
        this.version = version;
        firePropertyChange("version", integer, version);
    }

    public Date getCreationDate() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        checkDisposed();
        if (log.isTraceEnabled() && this.creationDate != creationDate) {
            log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Date creationDate1 = this.creationDate;
        this.creationDate = creationDate;
        firePropertyChange("creationDate", creationDate1, creationDate);
    }

    public int getCreationTime() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return creationTime;
    }

    /**
     * The time is an int stored separately from creationDate; nothing in this class links the two
     * values.
     */
    public void setCreationTime(int creationTime) {
        checkDisposed();
        if (log.isTraceEnabled() && this.creationTime != creationTime) {
            log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Integer integer = this.creationTime;
        this.creationTime = creationTime;
        firePropertyChange("creationTime", integer, creationTime);
    }

    public int getSeq() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return seq;
    }

    public void setSeq(int seq) {
        checkDisposed();
        if (log.isTraceEnabled() && this.seq != seq) {
            log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Integer integer = this.seq;
        this.seq = seq;
        firePropertyChange("seq", integer, seq);
    }

    public long getCcid() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return ccid;
    }

    /**
     * The longs are boxed into Long for the event. Equal values such as 5 and 5 compare equal, so
     * no event is sent.
     */
    public void setCcid(long ccid) {
        checkDisposed();
        if (log.isTraceEnabled() && this.ccid != ccid) {
            log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Long l = this.ccid;
        this.ccid = ccid;
        firePropertyChange("ccid", l, ccid);
    }

    public boolean getProcessed() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return processed;
    }

    /**
     * The event is suppressed when the flag is unchanged, because the boxed Boolean values compare
     * equal.
     */
    public void setProcessed(boolean processed) {
        checkDisposed();
        if (log.isTraceEnabled() && this.processed != processed) {
            log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Boolean b = this.processed;
        this.processed = processed;
        firePropertyChange("processed", b, processed);
    }

    public EChangeType getChangeType() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return changeType;
    }

    /**
     * Enum values are compared by identity in the trace guard, and PropertyChangeSupport likewise
     * treats the same constant as equal.
     */
    public void setChangeType(EChangeType changeType) {
        checkDisposed();
        if (log.isTraceEnabled() && this.changeType != changeType) {
            log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        EChangeType changeType1 = this.changeType;
        this.changeType = changeType;
        firePropertyChange("changeType", changeType1, changeType);
    }

    /**
     * Unlike the plain getters, this throws after disposal. That matters because resolution needs
     * a usable mapping context.
     */
    public OSInterchangeHeadDto getHeadEntry() {
        checkDisposed();
        // Resolution is tried only while no value has been set and no earlier attempt has been
        // made.
        if (!$$headEntryResolved && headEntry == null) {
            // Resolution needs a detached entity, and it is skipped during to-entity mapping.
            // Under either condition the method returns the field unchanged, which is null, and no
            // resolution attempt is recorded.
            if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
                // The resolver receives the mapping context, the detached entity, this class, the
                // target DTO type and the property name "headEntry"; its result is cast to the
                // head entry type.
                LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
                headEntry = (OSInterchangeHeadDto) resolver.resolve();
                // The flag is set even when resolution yields null, so later reads do not resolve
                // again.
                $$headEntryResolved = true;
            }
            return headEntry;
        } else {
            return headEntry;
        }
    }

    /**
     * This keeps both sides of the link consistent: it detaches this record from the previous
     * head, stores the new head, and then registers with the new one.
     */
    public void setHeadEntry(OSInterchangeHeadDto headEntry) {
        checkDisposed();
        // This runs only when clearing the reference while it is still unresolved, so the lazily
        // loaded old head is known and can be detached below.
        if (headEntry == null && !$$headEntryResolved) {
            // resolve the lazy reference first so the old head entry can be detached
            getHeadEntry();
        }
        // This removes the record from the old head's collection before the field is replaced.
        if (this.headEntry != null) {
            this.headEntry.internalRemoveFromSupplierProductsOrderable(this);
        }
        internalSetHeadEntry(headEntry);
        // Registration uses the field rather than the parameter, so it reflects what
        // internalSetHeadEntry actually stored.
        if (this.headEntry != null) {
            this.headEntry.internalAddToSupplierProductsOrderable(this);
        }
    }

    /**
     * This sets the field and fires an event without a disposal check and without touching the
     * head's collection, leaving the bidirectional update to the caller, as setHeadEntry does.
     */
    public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
        if (log.isTraceEnabled() && this.headEntry != headEntry) {
            log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        OSInterchangeHeadDto headEntry1 = this.headEntry;
        this.headEntry = headEntry;
        firePropertyChange("headEntry", headEntry1, headEntry);
        // Marking the reference resolved stops a later getHeadEntry from replacing an explicitly
        // set value, including an explicit null.
        this.$$headEntryResolved = true;
    }

    /**
     * Mapping code can ask whether the head reference has already been loaded or set, without
     * triggering resolution.
     */
    public boolean is$$headEntryResolved() {
        return this.$$headEntryResolved;
    }

    public long getCustomerId() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return customerId;
    }

    /**
     * This follows the same pattern as the other set methods: guard, optional trace, capture the
     * old value, assign, then fire.
     */
    public void setCustomerId(long customerId) {
        checkDisposed();
        if (log.isTraceEnabled() && this.customerId != customerId) {
            log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.customerId, customerId, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Long l = this.customerId;
        this.customerId = customerId;
        firePropertyChange("customerId", l, customerId);
    }

    public String getCpc() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return cpc;
    }

    public void setCpc(String cpc) {
        checkDisposed();
        if (log.isTraceEnabled() && this.cpc != cpc) {
            log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String cpc1 = this.cpc;
        this.cpc = cpc;
        firePropertyChange("cpc", cpc1, cpc);
    }

    public String getBusinessCase() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return businessCase;
    }

    public void setBusinessCase(String businessCase) {
        checkDisposed();
        if (log.isTraceEnabled() && this.businessCase != businessCase) {
            log.trace("firePropertyChange(\"businessCase\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.businessCase, businessCase, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String businessCase1 = this.businessCase;
        this.businessCase = businessCase;
        firePropertyChange("businessCase", businessCase1, businessCase);
    }

    public long getLogisticPartner() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return logisticPartner;
    }

    public void setLogisticPartner(long logisticPartner) {
        checkDisposed();
        if (log.isTraceEnabled() && this.logisticPartner != logisticPartner) {
            log.trace("firePropertyChange(\"logisticPartner\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.logisticPartner, logisticPartner, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Long l = this.logisticPartner;
        this.logisticPartner = logisticPartner;
        firePropertyChange("logisticPartner", l, logisticPartner);
    }

    public String getPricelistCode() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return pricelistCode;
    }

    /**
     * Strings are compared by reference in the trace guard, but by equals inside
     * PropertyChangeSupport, so an equal but distinct string produces a trace line and no event.
     */
    public void setPricelistCode(String pricelistCode) {
        checkDisposed();
        if (log.isTraceEnabled() && this.pricelistCode != pricelistCode) {
            log.trace("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.pricelistCode, pricelistCode, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String pricelistCode1 = this.pricelistCode;
        this.pricelistCode = pricelistCode;
        firePropertyChange("pricelistCode", pricelistCode1, pricelistCode);
    }

    public long getSupplierId() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        checkDisposed();
        if (log.isTraceEnabled() && this.supplierId != supplierId) {
            log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Long l = this.supplierId;
        this.supplierId = supplierId;
        firePropertyChange("supplierId", l, supplierId);
    }

    public String getSupplierProductId() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return supplierProductId;
    }

    public void setSupplierProductId(String supplierProductId) {
        checkDisposed();
        if (log.isTraceEnabled() && this.supplierProductId != supplierProductId) {
            log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.supplierProductId, supplierProductId, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String supplierProductId1 = this.supplierProductId;
        this.supplierProductId = supplierProductId;
        firePropertyChange("supplierProductId", supplierProductId1, supplierProductId);
    }

    public String getConsumerDeliveryOption() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return consumerDeliveryOption;
    }

    public void setConsumerDeliveryOption(String consumerDeliveryOption) {
        checkDisposed();
        if (log.isTraceEnabled() && this.consumerDeliveryOption != consumerDeliveryOption) {
            log.trace("firePropertyChange(\"consumerDeliveryOption\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.consumerDeliveryOption, consumerDeliveryOption, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String consumerDeliveryOption1 = this.consumerDeliveryOption;
        this.consumerDeliveryOption = consumerDeliveryOption;
        firePropertyChange("consumerDeliveryOption", consumerDeliveryOption1, consumerDeliveryOption);
    }

    public String getPromotionSalesOption() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return promotionSalesOption;
    }

    public void setPromotionSalesOption(String promotionSalesOption) {
        checkDisposed();
        if (log.isTraceEnabled() && this.promotionSalesOption != promotionSalesOption) {
            log.trace("firePropertyChange(\"promotionSalesOption\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.promotionSalesOption, promotionSalesOption, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String promotionSalesOption1 = this.promotionSalesOption;
        this.promotionSalesOption = promotionSalesOption;
        firePropertyChange("promotionSalesOption", promotionSalesOption1, promotionSalesOption);
    }

    public String getBlockedWWS() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return blockedWWS;
    }

    public void setBlockedWWS(String blockedWWS) {
        checkDisposed();
        if (log.isTraceEnabled() && this.blockedWWS != blockedWWS) {
            log.trace("firePropertyChange(\"blockedWWS\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.blockedWWS, blockedWWS, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String blockedWWS1 = this.blockedWWS;
        this.blockedWWS = blockedWWS;
        firePropertyChange("blockedWWS", blockedWWS1, blockedWWS);
    }

    public String getBlockedWebshop() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return blockedWebshop;
    }

    public void setBlockedWebshop(String blockedWebshop) {
        checkDisposed();
        if (log.isTraceEnabled() && this.blockedWebshop != blockedWebshop) {
            log.trace("firePropertyChange(\"blockedWebshop\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.blockedWebshop, blockedWebshop, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String blockedWebshop1 = this.blockedWebshop;
        this.blockedWebshop = blockedWebshop;
        firePropertyChange("blockedWebshop", blockedWebshop1, blockedWebshop);
    }

    public float getPrice() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return price;
    }

    /**
     * The event compares the boxed Float values with equals. For example, setPrice(2.5f) when the
     * price is already 2.5f stores the same value and sends no event.
     */
    public void setPrice(float price) {
        checkDisposed();
        if (log.isTraceEnabled() && this.price != price) {
            log.trace("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.price, price, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        Float f = this.price;
        this.price = price;
        firePropertyChange("price", f, price);
    }

    public String getStockIndicator() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return stockIndicator;
    }

    /**
     * This is the last plain setter and applies the same disposal guard and event firing as the
     * others.
     */
    public void setStockIndicator(String stockIndicator) {
        checkDisposed();
        if (log.isTraceEnabled() && this.stockIndicator != stockIndicator) {
            log.trace("firePropertyChange(\"stockIndicator\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.stockIndicator, stockIndicator, propertyChangeSupport.getPropertyChangeListeners().length });
        }
        String stockIndicator1 = this.stockIndicator;
        this.stockIndicator = stockIndicator;
        firePropertyChange("stockIndicator", stockIndicator1, stockIndicator);
    }

    /**
     * Two DTOs match only when they have the same runtime class, the same id (null matching only
     * null) and the same version. For example, two objects with id "a" and versions 1 and 2 are
     * not equal versions.
     */
    public boolean equalVersions(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class check is used, so a subclass instance with the same id and version does
        // not match.
        if (getClass() != obj.getClass())
            return false;
        BID_SupplierProductOrderableDto other = (BID_SupplierProductOrderableDto) obj;
        // The id comparison handles null: a null id matches only another null id.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (other.version != this.version)
            return false;
        return true;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        event.getSource();
    }

}
