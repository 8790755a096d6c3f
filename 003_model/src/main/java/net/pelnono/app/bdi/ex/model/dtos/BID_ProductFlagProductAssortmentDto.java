/*
 * Carries the fields of one BID_ProductFlagProductAssortment entity between layers and reports
 * each change to registered listeners. Every setter first calls checkDisposed, then swaps the
 * field and fires a property change through the shared propertyChangeSupport. The plain getters
 * only log when the object is disposed, but the two reference getters throw. The headEntry and
 * product references load lazily: once initialize has stored a detached entity, the first getter
 * call builds a LazyManyToOneResolver with the current mapping context, and a per-reference
 * resolved flag stops any later load. setProduct also keeps the product's assortment collection in
 * step with this side.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAssortment;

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
public class BID_ProductFlagProductAssortmentDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; trace arguments are built only when trace is enabled, so the
	 * listener count lookup costs nothing otherwise.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagProductAssortmentDto.class);

	/**
	 * Created with this object as event source; setDirty, dispose and every setter publish through
	 * it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true, it stays true: dispose never resets it, and setters and reference getters throw
	 * from then on.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false, whatever the sender had.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured by installLazyCollections at construction; getMappingContext prefers it over the
	 * current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value makes isPersisted true and is the source the lazy
	 * reference resolvers read from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Reports only whether initialize received a non-null entity, not whether that entity is
	 * stored anywhere.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call, holding just this class's qualified name, so callers may
	 * modify it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAssortmentDto");
		return result;
	}

	/**
	 * Defaults to a fresh random UUID string, so two new DTOs never share an id before setId
	 * replaces it.
	 */
	@Id
	private String id = java.util.UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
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
	 * Becomes true after a lazy load or any setHeadEntry call (null included) and then blocks all
	 * further resolution.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	@Hidden
	private String cpc;

	@Hidden
	private String customerGLN;

	private long supplierId;

	private String type;

	private String code;

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_ProductFlagProductDto product;
	/**
	 * Same role as the headEntry flag, but for product; internalSetProduct also sets it.
	 */
	@Hidden
	private boolean $$productResolved;

	public BID_ProductFlagProductAssortmentDto() {
		super();
		installLazyCollections();

	}

	/**
	 * When the current context is mapping toward entities, it is unmade and a fresh context
	 * becomes current, so DTO-side lazy loading is not run inside an entity mapping pass.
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

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * The null check allows calls while propertyChangeSupport is unset. PropertyChangeSupport
	 * itself drops the event when old and new values are equal and non-null.
	 */
	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Setting the value it already has returns before firing, so listeners see only real
	 * transitions, for example false to true.
	 */
	public void setDirty(final boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		// firePropertyChange may see new data
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;

		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Keeps the reference as given; later lazy getters read references from this object.
	 */
	public void initialize(final Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Order of preference: own context, then the current one, then a new context that is stored.
	 * The current one is not stored, so later calls may return a different current context.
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

	/**
	 * The message includes toString, which identifies the offending instance in logs.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns early, so "disposed" fires once, from false to true.
	 * Listeners and field values are left in place.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		// firePropertyChange may see new data
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_ProductFlagProductAssortment.class;
	}

	/**
	 * Reads are still permitted after disposal; only a debug line records them.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * The trace check compares references, but the event filter uses equals, so an equal but
	 * distinct id string logs a trace line and fires no event.
	 */
	public void setId(final String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldId = this.id;
		this.id = id;
		// firePropertyChange may see new data
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * Unlike most setters here, an unchanged version returns before firing or logging.
	 */
	public void setVersion(final int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		// firePropertyChange may see new data
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length });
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

	public void setCreationDate(final java.util.Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		// firePropertyChange may see new data
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxing to Integer lets the int values go through the Object-based firePropertyChange;
		// equal boxed values produce no event.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		// firePropertyChange may see new data
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(final int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		// firePropertyChange may see new data
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		// firePropertyChange may see new data
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		// firePropertyChange may see new data
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}

	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		// firePropertyChange may see new data
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Returns a cached non-null value or an already-resolved state immediately. Otherwise it loads
	 * only when a detached entity exists and the context is not mapping toward entities. Neither
	 * skip case sets the flag, so a later initialize can still trigger the load.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (this.$$headEntryResolved || (this.headEntry != null)) {
			return this.headEntry;
		}
		if (!this.$$headEntryResolved) {
			if (entityDetached != null) {
				if (!this.getMappingContext().isToEntityMapping()) {
					// getMappingContext may create and store a context here if none existed; the
					// resolver reads "headEntry" from the detached entity.
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(),
							OSInterchangeHeadDto.class, "headEntry");
					headEntry = (OSInterchangeHeadDto) resolver.resolve();
					$$headEntryResolved = true;
				}
			}
		}
		return this.headEntry;
	}

	/**
	 * No opposite-side bookkeeping is done for headEntry; only this field changes.
	 */
	public void setHeadEntry(final OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		// firePropertyChange may see new data
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// inhibit loading if headEntry set to but still unloaded
		$$headEntryResolved = true;

	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}

	public void setCpc(final String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		// firePropertyChange may see new data
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerGLN;
	}

	public void setCustomerGLN(final String customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		// firePropertyChange may see new data
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierId;
	}

	public void setSupplierId(final long supplierId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierId != supplierId) {
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		// firePropertyChange may see new data
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	public String getType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.type;
	}

	public void setType(final String type) {
		checkDisposed();
		if (log.isTraceEnabled() && this.type != type) {
			log.trace("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.type, type, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldType = this.type;
		this.type = type;
		// firePropertyChange may see new data
		firePropertyChange("type", oldType, type);
	}

	public String getCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.code;
	}

	public void setCode(final String code) {
		checkDisposed();
		if (log.isTraceEnabled() && this.code != code) {
			log.trace("firePropertyChange(\"code\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.code, code, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCode = this.code;
		this.code = code;
		// firePropertyChange may see new data
		firePropertyChange("code", oldCode, code);
	}

	/**
	 * Same lazy rules as getHeadEntry, applied to the "product" reference of the detached entity.
	 */
	public BID_ProductFlagProductDto getProduct() {
		checkDisposed();
		if (this.$$productResolved || (this.product != null)) {
			return this.product;
		}
		if (!this.$$productResolved) {
			if (entityDetached != null) {
				if (!this.getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(),
							BID_ProductFlagProductDto.class, "product");
					product = (BID_ProductFlagProductDto) resolver.resolve();
					$$productResolved = true;
				}
			}
		}
		return this.product;
	}

	/**
	 * Order matters: the old product drops this from its assortments before the field changes, and
	 * the new product adds it afterwards. Moving from A to B runs
	 * A.internalRemoveFromAssortments(this), then fires "product" from A to B, then
	 * B.internalAddToAssortments(this).
	 */
	public void setProduct(final BID_ProductFlagProductDto product) {
		checkDisposed();
		// load former value from DB if not loaded
		if (product == null && !this.$$productResolved) {
			getProduct();
		}
		if (this.product != null) {
			// remove this from old opposite
			this.product.internalRemoveFromAssortments(this);
		}
		// internal set new value
		internalSetProduct(product);
		if (this.product != null) {
			// add this to new opposite
			this.product.internalAddToAssortments(this);
		}
	}

	/**
	 * only internal use for unidirectional/bidirectional composition handling.
	 * <b>It is not intended, that this method is used by appliation code.</b>
	 */
	public void internalSetProduct(final BID_ProductFlagProductDto product) {
		// Changes only this side of the relation and marks it resolved; the product's assortment
		// collection is left untouched.
		if (log.isTraceEnabled() && this.product != product) {
			log.trace("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(), this.product,
					product, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_ProductFlagProductDto oldProduct = this.product;
		this.product = product;
		// firePropertyChange may see new data
		firePropertyChange("product", oldProduct, product);
		// inhibit loading if product set to but still unloaded
		$$productResolved = true;

	}

	public boolean is$$productResolved() {
		return $$productResolved;
	}

	/**
	 * True only for the same exact class (subclasses never match), equal ids with null treated as
	 * equal to null, and equal versions. For example, the same id with versions 3 and 4 gives
	 * false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ProductFlagProductAssortmentDto other = (BID_ProductFlagProductAssortmentDto) obj;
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
		Object source = event.getSource();

	}
}
