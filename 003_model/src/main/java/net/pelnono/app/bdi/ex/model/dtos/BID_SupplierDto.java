/*
 * Holds one supplier record of an interchange as a bindable transfer object. Each setter first
 * rejects writes after disposal, then stores the value and reports the old and new value through
 * the shared PropertyChangeSupport; getters only log when read after disposal. The head entry link
 * is two-sided and lazy. getHeadEntry loads it once from the entity given to initialize, using the
 * mapping context captured at construction, and setHeadEntry keeps the head's suppliers list in
 * step. Lazy loading therefore needs initialize to have run with an entity, and dispose ends all
 * writes.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_Supplier;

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

/**
 * Object.equals and hashCode are not overridden, so collections and maps compare instances by
 * reference; only equalVersions compares id and version.
 */
@IsDto
public class BID_SupplierDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Shared by all instances. The trace calls are wrapped in isTraceEnabled, so the listener
	 * count is only computed while tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SupplierDto.class);
	
	/**
	 * Created with this DTO as the event source. Every setter, setDirty and dispose notify through
	 * it, and listeners registered through the add methods below receive those events
	 * synchronously.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never cleared; checkDisposed reads it before every write except
	 * internalSetHeadEntry.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts as not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	
	/** mapping context of this dto */
	@Hidden
	protected MappingContext $$mappingContext;
		
	/**
	 * Doubles as the persisted marker read by isPersisted and as the source from which
	 * getHeadEntry resolves the head lazily; it stays null until initialize is called.
	 */
	@Hidden
	protected Object entityDetached;
	/**
	 * True only after initialize has been given a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	/**
	 * Returns a new list holding only this class's name on every call.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		// The fully qualified name is a literal, so it must be changed by hand if the class is
		// moved or renamed.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto");
		return result;
	}
	
	/**
	 * Every new instance gets a random UUID. Mapping from an existing entity overwrites it through
	 * setId.
	 */
	@Id
	private String 	id = UUID.randomUUID().toString();
	
	/**
	 * Compared together with id in equalVersions. Its setter skips an unchanged value before
	 * notifying.
	 */
	@Version
	private int 	version;
	
	/**
	 * The setter and getter pass the Date reference itself, so a caller that later mutates that
	 * Date also changes this field without any event.
	 */
	@Valid
	private java.util.Date 	creationDate;
	
	private int 	creationTime;
	
	@Hidden
	private int 	seq;
	
	/**
	 * Primitive, so 0 is both the default before any set and an explicit 0; the two cannot be told
	 * apart. The same holds for the other int, long and boolean fields.
	 */
	private long 	ccid;
	
	private boolean 	processed;
	
	/**
	 * The annotation does not block writes: setChangeType accepts values like any other setter.
	 */
	@ReadOnly
	private EChangeType 	changeType;
	
	
	/**
	 * Null means either no head or not yet resolved, which is why the separate resolved flag below
	 * is needed to tell the two apart.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto 	headEntry;
	/**
	 * Becomes true after a lazy load or any call to internalSetHeadEntry, and is never reset to
	 * false.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	
	
	private long 	supplierId;
	
	/**
	 * Stored as a long, so any leading zeros in the source value are not kept.
	 */
	private long 	supplierGLN;
	
	private String 	name1;
	
	private String 	name2;
	
	private String 	street;
	
	private String 	poBox;
	
	private String 	countryCode;
	
	private String 	postalCode;
	
	private String 	postalCodePoBox;
	
	private String 	city;
	
	private String 	orderableFlag;
	
	
	
	/**
	 * Construction checks the thread's current mapping context, so a DTO created during
	 * DTO-to-entity mapping gets a fresh context instead.
	 */
	public BID_SupplierDto() {
		// Captures the mapping context at construction time, so a later lazy head load uses the
		// context that was current when this DTO was made, not when it is read.
		installLazyCollections();

	}

	/**
	 * Stores the thread's current MappingContext, which may be null. If that context maps toward
	 * entities, it is unmade and a new one is made current for the rest of the thread, with a
	 * warning logged.
	 */
	protected void installLazyCollections() {
			$$mappingContext = MappingContext.getCurrent();
			// A null context is stored as null; getMappingContext later falls back to the thread's
			// context or a new one.
			if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
				MappingContext.getCurrent().unmakeCurrent();
				// The replacement stays current on the thread after this constructor returns, so
				// DTOs created afterwards on the same thread pick it up instead of the one that
				// was unmade.
				$$mappingContext = new MappingContext();
				$$mappingContext.makeCurrent();
				log.warn("recreated invalid context");
			}
	}


	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Listeners added here receive every property event of this DTO. The named variant below
	 * restricts delivery to one name, for example only "headEntry" changes.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport keeps unnamed and named registrations apart, so this removes only a
	 * listener added without a property name.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends no event when old and new values are equal and non-null. Setters
	 * that box unchanged primitives therefore notify no one.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * An unchanged value returns early, so no event is sent and the disposed check still runs
	 * first.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before the assignment so the event carries the previous state;
		// the same pattern appears in every setter.
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * Keeps the entity reference without copying any value from it. Passing null makes isPersisted
	 * false again and stops getHeadEntry from loading lazily.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * returns the current mapping context - if not already set the new one will
	 * be returned.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			// Only this branch stores a newly created context. With no thread context, repeated
			// calls return that same instance instead of a fresh one each time.
			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	/**
	 * Throws an unchecked RuntimeException whose message includes this object's toString. Because
	 * setters call it before touching any field, a disposed DTO keeps its last values unchanged.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Idempotent, so the "disposed" event fires only once. Afterwards setters throw, while most
	 * getters only log at debug level and still return the value.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}				
		/**
		 * Returns a class constant rather than the attached entity's runtime class, so the result
		 * is the same before and after initialize.
		 */
		public Class<?> getEntityClass() {
			return BID_Supplier.class;
		}
		/**
		 * Reading after dispose is allowed; it is only logged.
		 */
		public String getId() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.id;
		}
		
		/**
		 * Accepts null. Changing the id changes the identity that equalVersions compares, and
		 * there is no early return on an unchanged id.
		 */
		public void setId(String id) {
			checkDisposed();
			// The trace guard compares references, but the event itself is still filtered by
			// equals inside PropertyChangeSupport.
			if(log.isTraceEnabled() && this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String id1 = this.id;
			this.id = id;
			firePropertyChange("id", id1, id);
		}
		public int getVersion() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.version;
		}
		
		public void setVersion(int version) {
			checkDisposed();
			// Only this setter and setDirty return early on an equal value. The other setters
			// always call firePropertyChange and rely on PropertyChangeSupport's equality check to
			// drop unchanged values.
			if(this.version == version) {
				return;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Integer i = this.version;
			this.version = version;
			firePropertyChange("version", i, version);
		}
		public java.util.Date getCreationDate() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.creationDate;
		}
		
		/**
		 * PropertyChangeSupport compares Dates with equals, which uses the time value, so passing
		 * a different Date object with the same time sends no event.
		 */
		public void setCreationDate(java.util.Date creationDate) {
			checkDisposed();
			if(log.isTraceEnabled() && this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			java.util.Date creationDate1 = this.creationDate;
			this.creationDate = creationDate;
			firePropertyChange("creationDate", creationDate1, creationDate);
		}
		public int getCreationTime() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.creationTime;
		}
		
		public void setCreationTime(int creationTime) {
			checkDisposed();
			if(log.isTraceEnabled() && this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Integer i = this.creationTime;
			this.creationTime = creationTime;
			firePropertyChange("creationTime", i, creationTime);
		}
		public int getSeq() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.seq;
		}
		
		public void setSeq(int seq) {
			checkDisposed();
			if(log.isTraceEnabled() && this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Integer i = this.seq;
			this.seq = seq;
			firePropertyChange("seq", i, seq);
		}
		public long getCcid() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.ccid;
		}
		
		public void setCcid(long ccid) {
			checkDisposed();
			if(log.isTraceEnabled() && this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Long l = this.ccid;
			this.ccid = ccid;
			firePropertyChange("ccid", l, ccid);
		}
		public boolean getProcessed() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.processed;
		}
		
		public void setProcessed(boolean processed) {
			checkDisposed();
			if(log.isTraceEnabled() && this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Boolean b = this.processed;
			this.processed = processed;
			firePropertyChange("processed", b, processed);
		}
		public EChangeType getChangeType() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.changeType;
		}
		
		/**
		 * Enum constants are singletons, so the reference comparison in the trace guard agrees
		 * with equals here.
		 */
		public void setChangeType(EChangeType changeType) {
			checkDisposed();
			if(log.isTraceEnabled() && this.changeType != changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			EChangeType changeType1 = this.changeType;
			this.changeType = changeType;
			firePropertyChange("changeType", changeType1, changeType);
		}
	/**
	 * Resolves the head entry lazily at most once, and only when an entity is attached and the
	 * context is not mapping to entities. If those conditions fail, the flag stays false, so a
	 * later call tries again. Unlike the plain getters, this one throws once disposed.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
	// A head that is already assigned is returned as is, even if the resolved flag is still false.
	if(!this.$$headEntryResolved && this.headEntry == null) {
		// If there is no stored context and no thread context, the first getMappingContext call
		// stores a new one, so the second call for the resolver gets that same instance.
		if(!this.$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// The resolver gets the attached entity, this DTO class, the target DTO class and the
			// property name. Its result is cast, so any other type would throw ClassCastException
			// here.
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
			this.headEntry = (OSInterchangeHeadDto)resolver.resolve();
			// Set even when the resolver returns null, so an entity without a head is not queried
			// again on later calls.
			this.$$headEntryResolved = true;
		}
		
		return this.headEntry;
	} else { 
		return this.headEntry;
	}
	}
	
	/**
	 * When clearing an unresolved head, it is loaded first so the old head can still be unlinked.
	 * Order matters: remove from the old head's suppliers, assign, then add to the new head's
	 * suppliers.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
			if(headEntry == null && !this.$$headEntryResolved) {
				getHeadEntry();
			}
			if(this.headEntry != null) {
				// Setting the same head again still removes this supplier and then adds it back,
				// so the head's list sees both steps.
				this.headEntry.internalRemoveFromSuppliers(this);
		}
		internalSetHeadEntry(headEntry);
			if(this.headEntry != null) {
				this.headEntry.internalAddToSuppliers(this);
		}
	}
	
	/**
	 * Assigns without the disposed check and without touching the head's suppliers list. It marks
	 * the link resolved, so a later getHeadEntry never replaces this value with a lazily loaded
	 * one.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry,  headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto headEntry1 = this.headEntry;
		this.headEntry = headEntry;
		 	firePropertyChange("headEntry", headEntry1, headEntry);
				// Set only after the event fires, so listeners reacting to this change still see
				// is$$headEntryResolved as it was before the call.
				$$headEntryResolved = true;
	}
	public boolean is$$headEntryResolved() {
		return this.$$headEntryResolved;
	} 
		public long getSupplierId() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.supplierId;
		}
		
		/**
		 * No range check is made; any long, including 0 or a negative value, is stored and
		 * reported.
		 */
		public void setSupplierId(long supplierId) {
			checkDisposed();
			if(log.isTraceEnabled() && this.supplierId != supplierId) {
				log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Long supplierId1 = this.supplierId;
			this.supplierId = supplierId;
			firePropertyChange("supplierId", supplierId1, supplierId);
		}
		public long getSupplierGLN() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.supplierGLN;
		}
		
		public void setSupplierGLN(long supplierGLN) {
			checkDisposed();
			if(log.isTraceEnabled() && this.supplierGLN != supplierGLN) {
				log.trace("firePropertyChange(\"supplierGLN\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierGLN, supplierGLN, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Long supplierGLN1 = this.supplierGLN;
			this.supplierGLN = supplierGLN;
			firePropertyChange("supplierGLN", supplierGLN1, supplierGLN);
		}
		public String getName1() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.name1;
		}
		
		/**
		 * String setters accept null and keep empty or padded text as given. Equality is checked
		 * with equals, so the same text in a new String object sends no event.
		 */
		public void setName1(String name1) {
			checkDisposed();
			if(log.isTraceEnabled() && this.name1 != name1) {
				log.trace("firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners", hashCode(), this.name1, name1, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String name11 = this.name1;
			this.name1 = name1;
			firePropertyChange("name1", name11, name1);
		}
		public String getName2() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.name2;
		}
		
		public void setName2(String name2) {
			checkDisposed();
			if(log.isTraceEnabled() && this.name2 != name2) {
				log.trace("firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners", hashCode(), this.name2, name2, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String name21 = this.name2;
			this.name2 = name2;
			firePropertyChange("name2", name21, name2);
		}
		public String getStreet() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.street;
		}
		
		public void setStreet(String street) {
			checkDisposed();
			if(log.isTraceEnabled() && this.street != street) {
				log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String street1 = this.street;
			this.street = street;
			firePropertyChange("street", street1, street);
		}
		public String getPoBox() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.poBox;
		}
		
		public void setPoBox(String poBox) {
			checkDisposed();
			if(log.isTraceEnabled() && this.poBox != poBox) {
				log.trace("firePropertyChange(\"poBox\", {}, {}, {} ) to {} listeners", hashCode(), this.poBox, poBox, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String poBox1 = this.poBox;
			this.poBox = poBox;
			firePropertyChange("poBox", poBox1, poBox);
		}
		public String getCountryCode() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.countryCode;
		}
		
		public void setCountryCode(String countryCode) {
			checkDisposed();
			if(log.isTraceEnabled() && this.countryCode != countryCode) {
				log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", hashCode(), this.countryCode, countryCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String countryCode1 = this.countryCode;
			this.countryCode = countryCode;
			firePropertyChange("countryCode", countryCode1, countryCode);
		}
		public String getPostalCode() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.postalCode;
		}
		
		public void setPostalCode(String postalCode) {
			checkDisposed();
			if(log.isTraceEnabled() && this.postalCode != postalCode) {
				log.trace("firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners", hashCode(), this.postalCode, postalCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String postalCode1 = this.postalCode;
			this.postalCode = postalCode;
			firePropertyChange("postalCode", postalCode1, postalCode);
		}
		public String getPostalCodePoBox() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.postalCodePoBox;
		}
		
		public void setPostalCodePoBox(String postalCodePoBox) {
			checkDisposed();
			if(log.isTraceEnabled() && this.postalCodePoBox != postalCodePoBox) {
				log.trace("firePropertyChange(\"postalCodePoBox\", {}, {}, {} ) to {} listeners", hashCode(), this.postalCodePoBox, postalCodePoBox, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String postalCodePoBox1 = this.postalCodePoBox;
			this.postalCodePoBox = postalCodePoBox;
			firePropertyChange("postalCodePoBox", postalCodePoBox1, postalCodePoBox);
		}
		public String getCity() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.city;
		}
		
		public void setCity(String city) {
			checkDisposed();
			if(log.isTraceEnabled() && this.city != city) {
				log.trace("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String city1 = this.city;
			this.city = city;
			firePropertyChange("city", city1, city);
		}
		public String getOrderableFlag() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.orderableFlag;
		}
		
		public void setOrderableFlag(String orderableFlag) {
			checkDisposed();
			if(log.isTraceEnabled() && this.orderableFlag != orderableFlag) {
				log.trace("firePropertyChange(\"orderableFlag\", {}, {}, {} ) to {} listeners", hashCode(), this.orderableFlag, orderableFlag, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String orderableFlag1 = this.orderableFlag;
			this.orderableFlag = orderableFlag;
			firePropertyChange("orderableFlag", orderableFlag1, orderableFlag);
		}
	
	/**
	 * Equal means the same concrete class, the same id (two null ids match) and the same version
	 * number. Other fields are ignored.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes rather than using instanceof means a subclass instance never matches
		// this class, in either direction.
		if (getClass() != obj.getClass())
			return false;
		BID_SupplierDto other = (BID_SupplierDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// Example: equal ids with versions 3 and 4 return false, while 3 and 3 return true even if
		// name1 differs.
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	
	}
}
