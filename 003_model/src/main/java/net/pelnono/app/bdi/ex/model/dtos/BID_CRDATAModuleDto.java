/*
 * Data transfer object for the BID_CRDATAModule entity, holding its plain fields, a lazily
 * resolved many-to-one head and a containment list of products. Each setter first calls
 * checkDisposed, stores the value and reports the change through the shared propertyChangeSupport,
 * so bound views see every edit. The head is fetched on first getHead from the detached entity set
 * by initialize, and setHead keeps the head's module list in step. Product membership changes when
 * a product's setModule_ref is called; the internalAddToProducts and internalRemoveFromProducts
 * methods here update the list and fire the "products" event.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Marked as a DTO; it is a listener, Serializable, and reports changes through
 * PropertyChangeSupport.
 */
@IsDto
public class BID_CRDATAModuleDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static, so it is shared by all instances and never part of the serialized state.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAModuleDto.class);

	/**
	 * propertyChangeSupport of IDto to firePropertyChange events
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * disposed set true if this IDto is disposed. All calls to set values will
	 * cause an exception
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured in installLazyCollections at construction and preferred by getMappingContext over
	 * the current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only through initialize; a non-null value makes isPersisted true and is the source
	 * getHead resolves the head from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Persisted means an entity was attached with initialize, not that the id or version has any
	 * given value.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new one-element list on every call, so callers may change it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto");
		return result;
	}

	/**
	 * Each new instance gets a random UUID string, so two new DTOs have distinct ids before
	 * saving; setId can replace it, and the products list reads it lazily.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared, together with id, by equalVersions.
	 */
	@Version
	private int version;

	@javax.validation.Valid
	private java.util.Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private long supplierId;

	private String moduleName;

	private String description;

	@javax.validation.Valid
	private java.util.Date validFrom;

	@javax.validation.Valid
	private java.util.Date validTo;

	/**
	 * Filled on demand by getHead; a null value alone does not mean there is no head, see
	 * $$headResolved.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_CRDATAHeadDto head;

	/**
	 * True once the head was loaded or set, so a head that is really null is not loaded again on
	 * each getHead.
	 */
	@Hidden
	private boolean $$headResolved;

	/**
	 * Replaced in the constructor by an OppositeContainmentDtoList; only internalGetProducts falls
	 * back to a plain ArrayList when it is null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_CRDATAProductDto> products;

	/**
	 * All instances run installLazyCollections here, so the products list exists as soon as
	 * construction ends.
	 */
	public BID_CRDATAModuleDto() {
		installLazyCollections();
	}

	/**
	 * If the current context maps toward entities, it is unmade and replaced by a fresh current
	 * context, so the products list is not bound to a to-entity mapping; a warning is logged each
	 * time.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// The list filters products by "module_ref.id" and gets the id from a supplier, so a later
		// setId changes the key it uses; the intersection cast makes the lambda serializable, so
		// the DTO stays Serializable.
		products = new OppositeContainmentDtoList<>(getMappingContext(), BID_CRDATAProductDto.class, this,
				"module_ref.id", (Supplier<Object> & Serializable) () -> this.getId(),this);

	}

	/**
	 * @return disposed
	 */
	public boolean isDisposed() {
		return this.disposed;
	}

	/**
	 * @param listener
	 *            will be called if one of the properties of this IDto changes
	 *            can only be used to get notified of a change the deregistration
	 *            needs to be handled by the client
	 */
	@Override
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * @param event
	 *            the name of the property to listen on
	 * @param listener
	 *            will be called if the property event on this IDto changes
	 *            can only be used to get notified of a change the deregistration
	 *            needs to be handled by the client
	 */
	@Override
	public void addPropertyChangeListener(String event, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", event, listener);
		this.propertyChangeSupport.addPropertyChangeListener(event, listener);
	}

	/**
	 * @param listener
	 *            removes the property change listener from the listener list on
	 *            this IDto
	 */
	@Override
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * @param event
	 *            the name of the property to remove of this IDto
	 * @param listener
	 *            the PropertyChangeListener to remove
	 */

	@Override
	public void removePropertyChangeListener(String event, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", event, listener);

		this.propertyChangeSupport.removePropertyChangeListener(event, listener);
	}

	/**
	 * @param propertyName
	 *            identifies the property that has changed
	 * @param oldValue
	 *            contains the old property value
	 * @param newValue
	 *            contains the new property value of this IDto
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Firing is skipped when the support object is null; PropertyChangeSupport itself sends no
		// event when old and new values are equal and non-null.
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * @return dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @param dirty
	 *            true will set this IDto's dirty property
	 */
	public void setDirty(boolean dirty) {
		// Unlike most setters here, an unchanged value returns at once without logging or firing.
		checkDisposed(); // no more changes allowed, if the IDto is disposed
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * @param entity
	 *            initializes this IDto with a plain entity object.It does NOT
	 *            initialize any child reference
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * The DTO's own context comes first, then the current one; only when both are null is a new
	 * context created and stored in the field, without making it current, so later calls return
	 * that same context.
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
	 * Guards every setter plus getHead and getProducts; the other getters only log a debug line
	 * once disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			// The message includes this object's toString to show which DTO was used after
			// dispose.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * marks the IDto as disposed. No more changes to values can be done
	 * after calling this method.
	 */
	@Dispose
	public void dispose() {
		// Calling dispose twice is a no-op, so "disposed" is fired at most once, with old value
		// false and new value true.
		if (this.isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.class;
	}

	/**
	 * Still returns the id after dispose, logging instead of throwing, so keys and listeners can
	 * still read it.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * The trace guard compares by reference, but the event is still fired each time; with id "a"
	 * set to an equal "a", PropertyChangeSupport drops the event because the values are equal.
	 */
	public void setId(final String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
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

	/**
	 * Returns early on an equal value, so setting version 3 on a DTO already at 3 neither logs nor
	 * fires.
	 */
	public void setVersion(final int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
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
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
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

	/**
	 * The int is boxed to Integer for the event, so setting 5 over 5 reaches no listener, because
	 * equal non-null values are not reported.
	 */
	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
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

	public void setSeq(final int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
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

	/**
	 * Boxed to Long for the event; unlike setVersion, no early return, so the field is always
	 * written.
	 */
	public void setCcid(final long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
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

	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed,
					processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boolean boxing lets PropertyChangeSupport skip the event when the flag does not change.
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);

		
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
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierId,
					supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);

		
	}

	public String getModuleName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.moduleName;
	}

	/**
	 * Reference comparison only limits the trace line; notification depends on String.equals
	 * inside PropertyChangeSupport.
	 */
	public void setModuleName(final String moduleName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.moduleName != moduleName) {
			log.trace("firePropertyChange(\"moduleName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.moduleName,
					moduleName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldModuleName = this.moduleName;
		this.moduleName = moduleName;
		firePropertyChange("moduleName", oldModuleName, moduleName);

		
	}

	public String getDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.description;
	}

	public void setDescription(final String description) {
		checkDisposed();
		if (log.isTraceEnabled() && this.description != description) {
			log.trace("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", this.hashCode(), this.description,
					description, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);

		
	}

	public java.util.Date getValidFrom() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.validFrom;
	}

	/**
	 * The same Date object is stored, not a copy, so a later change to the passed Date changes
	 * this field without any event.
	 */
	public void setValidFrom(final java.util.Date validFrom) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFrom != validFrom) {
			log.trace("firePropertyChange(\"validFrom\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validFrom,
					validFrom, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldValidFrom = this.validFrom;
		this.validFrom = validFrom;
		firePropertyChange("validFrom", oldValidFrom, validFrom);

		
	}

	public java.util.Date getValidTo() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.validTo;
	}

	public void setValidTo(final java.util.Date validTo) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validTo != validTo) {
			log.trace("firePropertyChange(\"validTo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.validTo, validTo,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldValidTo = this.validTo;
		this.validTo = validTo;
		firePropertyChange("validTo", oldValidTo, validTo);

		
	}

	/**
	 * Loads only while unresolved and null: with entityDetached set and no to-entity mapping, the
	 * resolver fetches "head" and marks it resolved; with no detached entity it returns null and
	 * stays unresolved, so a later initialize still allows loading.
	 */
	public net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto getHead() {
		checkDisposed();
		if (!$$headResolved && this.head == null) {
			if (!$$headResolved && this.entityDetached != null && !(getMappingContext().isToEntityMapping())) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), BID_CRDATAHeadDto.class,
						"head");
				this.head = (net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto) resolver.resolve();
				$$headResolved = true;
			}
			return this.head;
		} else {
			return this.head;
		}
	}

	/**
	 * Passing null to an unresolved DTO first loads the current head so it can be detached; then
	 * the old head drops this module, the field is set, and the new head adds it.
	 */
	public void setHead(final net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto head) {
		checkDisposed();
		if (head == null && !$$headResolved) {
			this.getHead();
		}
		if (this.head != null) {
			this.head.internalRemoveFromModules(this);
		}
		internalSetHead(head);
		if (this.head != null) {
			this.head.internalAddToModules(this);
		}
	}

	/**
	 * Sets the field and fires "head" without touching the head's module list, so it is meant for
	 * the opposite side's bookkeeping; it always marks the head resolved.
	 */
	public void internalSetHead(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto head) {
		if (log.isTraceEnabled() && this.head != head) {
			log.trace("firePropertyChange(\"head\", {}, {}, {} ) to {} listeners", this.hashCode(), this.head, head,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto oldHead = this.head;
		this.head = head;
		firePropertyChange("head", oldHead, head);
		$$headResolved = true;
	}

	
	/**
	 * Lets callers tell an unloaded head from one known to be null.
	 */
	public boolean is$$headResolved() {
		return $$headResolved;
	}

	/**
	 * Read-only view; changes must go through addToProducts, removeFromProducts or setProducts so
	 * the product's module_ref stays in step.
	 */
	public List<BID_CRDATAProductDto> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * Creates an empty ArrayList if the field is null, so callers never get null.
	 */
	public List<BID_CRDATAProductDto> internalGetProducts() {
		if (products == null) {
			this.products = new ArrayList<BID_CRDATAProductDto>();
		}
		return this.products;
	}

	/**
	 * by adding an opposite containment to the list the backside reference is set
	 * to <code>this</code>
	 */
	public void addToProducts(final BID_CRDATAProductDto bID_CRDATAProductDto) {
		checkDisposed();
		// Membership is driven from the product side: setting its module_ref to this is the only
		// step taken here.
		bID_CRDATAProductDto.setModule_ref(this);
	}

	/**
	 * removing from an opposite containment causes a set null on the opposite side
	 */
	public void removeFromProducts(final BID_CRDATAProductDto bID_CRDATAProductDto) {
		checkDisposed();
		// The cast picks the setModule_ref overload that takes this DTO type, since a bare null
		// would be ambiguous.
		bID_CRDATAProductDto.setModule_ref((net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto) null);
	}

	/**
	 * this (internal) method is called by the opposite containment from <br>
	 * <code>bID_CRDATAProductDto.setModule_ref</code><br>
	 * to register the container on the containee side.
	 */
	public void internalAddToProducts(final BID_CRDATAProductDto bID_CRDATAProductDto) {
		// In mapping mode nothing is added or fired, and the list is left as it is.
		if ( MappingContext.isMappingMode()) return;
		long startTime = System.currentTimeMillis();
		List<BID_CRDATAProductDto > oldList = null;
		List<BID_CRDATAProductDto> currentList = internalGetProducts();
		// A copy is taken before the add because passing the same list as old and new value would
		// make PropertyChangeSupport see equal values and send no event.
		Object previousProducts;
		if (currentList instanceof AbstractOppositeDtoList) {
			previousProducts = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			previousProducts = new ArrayList<>(currentList);
		}
		currentList.add(bID_CRDATAProductDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), previousProducts, currentList,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Events go out when no service is registered for the product class or when that service
		// has event notifications turned on.
		IDTOService dtoService = DtoServiceAccess.getService(bID_CRDATAProductDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), previousProducts, internalGetProducts(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", previousProducts, currentList);
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) products time {}ms", (endTime - startTime));
		}
	}

	/**
	 * this (internal) method is called by the opposite containment from <br>
	 * <code>bID_CRDATAProductDto.setModule_ref</code><br>
	 * to unregister the container from the containee side.
	 */
	public void internalRemoveFromProducts(final BID_CRDATAProductDto bID_CRDATAProductDto) {
		// Outside mapping mode it snapshots, removes and may fire "products"; in mapping mode it
		// only removes, without timing or events, unlike internalAddToProducts, which does nothing
		// in that mode.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CRDATAProductDto > oldList = null;
			Object previousProducts;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				previousProducts = ((AbstractOppositeDtoList)internalGetProducts()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousProducts = new ArrayList<>(internalGetProducts());
			}
			// Removal uses the list's own remove, so a product that is not in the list leaves it
			// unchanged.
			internalGetProducts().remove(bID_CRDATAProductDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_CRDATAProductDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), previousProducts, internalGetProducts(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				 firePropertyChange("products", previousProducts, internalGetProducts());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove products (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetProducts().remove(bID_CRDATAProductDto);
		}
	}

	/**
	 * Existing products are detached from an array copy, since each removeFromProducts can shrink
	 * the live list and break iteration; a null argument leaves the list empty.
	 */
	public void setProducts(List<BID_CRDATAProductDto> products) {
		checkDisposed();
		for (net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto dto : internalGetProducts()
				.toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto[this.products.size()])) {
			removeFromProducts(dto);
		}
		if (products == null) {
			return;
		}
		// Each product is attached through addToProducts, so duplicates in the argument become
		// separate addToProducts calls.
		for (net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto dto : products) {
			addToProducts(dto);
		}
	}

	

	/**
	 * True only for the same class, a null-safe equal id and the same version; two DTOs with id
	 * "x" at versions 2 and 3 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_CRDATAModuleDto other = (BID_CRDATAModuleDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;

		if (other.version != version)
			return false;
		return true;
	}

	/**
	 * Any event delivered here only has its source read; no state on this DTO changes.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
	}

	
}
