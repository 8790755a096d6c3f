/*
 * Holds the data of one BID_CRDATAProduct entity as a bean that fires property-change events, can
 * be disposed, and loads its module reference lazily. Setters first reject use after dispose(),
 * then store the value and notify listeners through the shared PropertyChangeSupport, while most
 * getters only log a debug line when disposed. The mapping context captured at construction and
 * the detached entity passed to initialize() together drive the lazy loading of module_ref through
 * LazyManyToOneResolver. Setting module_ref also updates the module's product collection, so both
 * sides of the link stay consistent.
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

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct;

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
public class BID_CRDATAProductDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; setters build their trace message, including the listener count,
	 * only when trace logging is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAProductDto.class);

	/* Change support */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true it is never reset; from then on setters and getModule_ref throw through
	 * checkDisposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Taken from MappingContext.getCurrent() in the constructor and may be null; getMappingContext
	 * supplies a fallback in that case.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize(); it decides isPersisted() and is the source that getModule_ref
	 * resolves from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * A freshly constructed DTO reports false even though it already has a generated id, until
	 * initialize() receives a non-null entity.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * The list always holds exactly one entry, this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto");

		return result;
	}

	/**
	 * Every new instance gets its own random UUID string, so fresh DTOs are distinct until setId
	 * overwrites the value.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id in equalVersions.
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

	private String cpc;

	@Valid
	private Date validFrom;

	@Valid
	private Date validTo;

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_CRDATAModuleDto module_ref;

	/**
	 * Records that a lazy lookup or an explicit assignment has already happened, so a null
	 * module_ref is not looked up again on every read.
	 */
	@Hidden
	private boolean $$module_refResolved;

	public BID_CRDATAProductDto() {
		/* installing a mappingContext */
		this.installLazyCollections();
	}

	protected void installLazyCollections() {
		// install a mapping context
		this.$$mappingContext = MappingContext.getCurrent();
		if (this.$$mappingContext != null) { // InSession mapping
			// A current context that is in to-entity mode is dropped and replaced by a new context
			// made current, and the warning records that replacement; getModule_ref skips lazy
			// loading under a to-entity context.
			if (this.$$mappingContext.isToEntityMapping()) { // but in a inconsistent
																// state - to Entity mapping
				// wrong mapping - get fresh context
				MappingContext.getCurrent().unmakeCurrent();
				$$mappingContext = new MappingContext(); // create new mapping context
				$$mappingContext.makeCurrent(); // make that new context current
				log.warn("recreated invalid context");

			}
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

	/*
	 * If called with equal non-null newValue and oldValue, no event is fired.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Events go out only while the support object is present; the field is protected and
		// non-final.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/*
	 * indicates the modified status of the object
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// An unchanged value returns before logging or firing, so toggling false to false is
		// silent.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed because PropertyChangeSupport compares with equals and suppresses
		// the event when both values are equal and non-null.
		Boolean old = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old, dirty);
	}

	/* keeps the detached entity for lazy resolution of references */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * The order is the captured context, then the current one (not stored), and otherwise a new
	 * context that is stored, so later calls with no current context return that same instance.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp =null;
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
	 * The message appends this object's toString, which identifies the instance that was disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()){
		throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());}
	}

	/**
	 * Idempotent: the first call fires "disposed" from false to true, and later calls return with
	 * no event.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		Boolean old = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old, true);
	}

	public Class<?> getEntityClass() {
		return BID_CRDATAProduct.class;
	}

	/**
	 * Reading after dispose is allowed; it only logs at debug level, unlike the setters.
	 */
	public String getId() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The reference test decides only whether to trace; equal but distinct strings are still
		// traced, yet PropertyChangeSupport fires nothing for them.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.id;
		this.id = id;
		// There is no early return here: null to null still fires, because PropertyChangeSupport
		// fires whenever either value is null, while "a" to an equal "a" does not.
		firePropertyChange("id", old, id);
	}

	public int getVersion() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// For example, setVersion(3) on a DTO at version 3 returned early above, so an event fires
		// only on a real change.
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}

	public Date getCreationDate() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date old = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", old, creationDate);
	}

	public int getCreationTime() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime,
					creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed values let setting 5 over 5 pass through without an event, since
		// PropertyChangeSupport treats equal Integers as no change.
		Integer old = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", old, creationTime);
	}

	public int getSeq() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer old = this.seq;
		this.seq = seq;
		firePropertyChange("seq", old, seq);
	}

	public long getCcid() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Same boxing rule: equal long values produce no event.
		Long old = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", old, ccid);
	}

	public boolean getProcessed() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed,
					processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean old = this.processed;
		this.processed = processed;
		firePropertyChange("processed", old, processed);
	}

	public String getCpc() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}

	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", old, cpc);
	}

	public Date getValidFrom() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFrom != validFrom) {
			log.trace("firePropertyChange(\"validFrom\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validFrom,
					validFrom, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date old = this.validFrom;
		this.validFrom = validFrom;
		firePropertyChange("validFrom", old, validFrom);
	}

	public Date getValidTo() {
		if( this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return validTo;
	}

	public void setValidTo(Date validTo) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validTo != validTo) {
			log.trace("firePropertyChange(\"validTo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validTo, validTo,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date old = this.validTo;
		this.validTo = validTo;
		firePropertyChange("validTo", old, validTo);
	}

	public BID_CRDATAModuleDto getModule_ref() {
		// This getter throws after dispose, unlike the other getters, which only log.
		checkDisposed();
		// Lazy loading needs all four conditions: not yet resolved, field null, a detached entity
		// present, and a context not in to-entity mode; if initialize() has not run, the flag
		// stays false so a later read can still resolve.
		if (!this.$$module_refResolved && module_ref == null) {
			// lazily resolve the reference from the detached entity
			if (!this.$$module_refResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached,
						this.getClass(), BID_CRDATAModuleDto.class, "module_ref");
				this.module_ref = (BID_CRDATAModuleDto) resolver.resolve();
				// The flag is set even when the resolver returns null, so an empty reference is
				// looked up once only.
				this.$$module_refResolved = true;
			}
		}
		return module_ref;
	}

	public void setModule_ref(BID_CRDATAModuleDto module_ref) {
		checkDisposed();
		// When clearing to null, any still-unloaded current module is loaded first so the removal
		// below reaches the module that really held this product.
		if (module_ref == null && !this.$$module_refResolved) {
			this.getModule_ref();
		}
		// reflect change on inverse side
		if (this.module_ref != null) {
			// The old module drops this product before the field changes, so it no longer lists
			// it.
			this.module_ref.internalRemoveFromProducts(this);
		}
		// This also marks the reference resolved, so the new value, null included, is not replaced
		// by a later lazy lookup.
		internalSetModule_ref(module_ref);
		// reflect change on inverse side
		if (this.module_ref != null) {
			// After the switch, the new module records this product, so both sides agree.
			this.module_ref.internalAddToProducts(this);
		}
	}

	/**
	 * Unlike setModule_ref, this does not check disposal and does not touch the module's product
	 * collection.
	 */
	public void internalSetModule_ref(BID_CRDATAModuleDto module_ref) {
		if (log.isTraceEnabled()&& this.module_ref != module_ref) {
			log.trace("firePropertyChange(\"module_ref\", {}, {}, {} ) to {} listeners", this.hashCode(), this.module_ref,
					module_ref, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_CRDATAModuleDto old = this.module_ref;
		this.module_ref = module_ref;
		firePropertyChange("module_ref", old, module_ref);
		// Set after firing, so listeners see the new value before the flag changes; an explicit
		// null stays null on later reads.
		$$module_refResolved = true;
	}

	public boolean is$$module_refResolved() {
		return $$module_refResolved;
	}

	/**
	 * True only for the exact same class with the same id (two nulls count as equal) and the same
	 * version; for example id "a" at version 1 against id "a" at version 2 gives false, and a
	 * subclass instance always gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_CRDATAProductDto other = (BID_CRDATAProductDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (other.version != version) {
			return false;
		}
		return true;
	}

	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
