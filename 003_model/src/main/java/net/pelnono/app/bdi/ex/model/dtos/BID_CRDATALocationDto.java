/*
 * Holds one location record as a change-notifying data object paired with the BID_CRDATALocation
 * entity. Each scalar setter throws once the object is disposed; otherwise it swaps the field and
 * fires a PropertyChangeEvent through the shared propertyChangeSupport. The head reference is
 * loaded lazily from the detached entity on first read. The two child lists are built in the
 * constructor against the current MappingContext and keyed by "location.id" with this object's id.
 * Children join or leave a list through their own setLocation, while the internal add and remove
 * methods edit the list and fire a list-level event only outside mapping mode.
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

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation;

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
 * Implements PropertyChangeListener as well as IDto, and is Serializable, which is why the id
 * suppliers handed to the child lists are cast to Serializable too.
 */
@IsDto
public class BID_CRDATALocationDto
		implements
			IDto,
			Serializable,
			PropertyChangeListener {

	/**
	 * Shared by all instances; setter trace messages are guarded by isTraceEnabled, so their
	 * argument arrays are built only when trace logging is on.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_CRDATALocationDto.class);

	/**
	 * Every event fired by this object goes through here with this object as its source, reaching
	 * listeners added by the four registration methods below.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/**
	 * Set once by dispose and never cleared; after that, setters, getHead and the list getters
	 * throw through checkDisposed, while scalar getters only log.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Being transient, a deserialized copy starts with dirty false whatever the original held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Context captured by installLazyCollections, or created on demand by getMappingContext, and
	 * given to both child lists and to the head resolver.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set by initialize; a non-null value means persisted and is the source the lazy head lookup
	 * reads from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Answers only from whether initialize received a non-null entity; nothing is looked up.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * A new list is built per call, holding just this class's own fully qualified name, so callers
	 * may change it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto");
		return result;
	}

	/**
	 * Each new instance gets a random UUID string, so fresh objects differ until setId or mapping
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

	private long customerGLN;

	private long customerId;

	/**
	 * Null here can mean either not loaded yet or truly absent; $$headResolved tells the two
	 * apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
    private BID_CRDATAHeadDto head;

	/**
	 * Becomes true after a successful lazy lookup or any internalSetHead call, and is never reset.
	 */
	@Hidden
	private boolean $$headResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_CRDATAAvailableModuleDto> availableModules;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_CRDATAProductStatusDto> productStatus;

	/**
	 * Both child lists are installed here, so every instance starts with them in place, bound to
	 * whatever MappingContext getMappingContext yields at construction.
	 */
	public BID_CRDATALocationDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {

		$$mappingContext = MappingContext.getCurrent();
		// A current context marked for to-entity mapping is not reused: it is unmade, a fresh
		// context is made current in its place and a warning is logged, so the child lists never
		// bind to the to-entity context.
		if ($$mappingContext != null
				&& $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}

		// The id is passed as a supplier rather than a value, so the list can read the id at use
		// time even after setId; the intersection cast makes the lambda serializable along with
		// this object.
		availableModules = new OppositeContainmentDtoList<BID_CRDATAAvailableModuleDto>(
				getMappingContext(),
				BID_CRDATAAvailableModuleDto.class, this,
				"location.id", (Supplier<Object> & Serializable) () -> getId(),
				this);
		productStatus = new OppositeContainmentDtoList<BID_CRDATAProductStatusDto>(
				getMappingContext(), BID_CRDATAProductStatusDto.class,
				this, "location.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * The four registration methods delegate straight to propertyChangeSupport; the named variants
	 * receive only events whose name matches, such as "head" or "availableModules".
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
	 * setters without their own equality test still notify only on real changes; setCcid(5) on a
	 * ccid of 5 fires nothing.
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
	 * Returns early when the value is unchanged, so no trace and no event; a disposed object
	 * throws even when asked for the value it already has.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.dirty, dirty,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the entity reference; no fields are read from it here. Afterwards isPersisted is
	 * true and getHead may resolve the head from it.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Prefers this object's own context, then the current one, and only when both are absent
	 * creates and keeps a new one; a current context is returned but not stored, so later calls
	 * may return a different current context.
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
	 * Message text uses toString of this object, and the exception is unchecked so callers need no
	 * throws clause.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(
					new StringBuilder("Object already disposed: ")
							.append(this).toString());
	}

	/**
	 * A second call returns early without a second event; head and child lists are left as they
	 * are.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, Boolean.TRUE);
	}

	public Class<?> getEntityClass() {
		return BID_CRDATALocation.class;
	}

	/**
	 * Still returns the id after dispose, only logging at debug; the other scalar getters below
	 * behave the same way.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * No early return here; an identical id still reaches firePropertyChange, which drops it
	 * because both strings are equal. The trace guard compares references, so equal but distinct
	 * strings are still traced.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.id, id,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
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
	 * Same early-return rule as setDirty; the old value is boxed so it can be passed as the
	 * event's old value.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.version, version,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Integer oldVersion = this.version;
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
	 * Stores the given Date reference as is, with no copy; an equal Date yields no event through
	 * firePropertyChange.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace(
					"firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.creationDate,
							creationDate, propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Date oldCreationDate = this.creationDate;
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
	 * Equal ints box to equal Integers, so setting the same time fires nothing even without an
	 * early return.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace(
					"firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
					new Object[] {
							hashCode(),
							this.creationTime,
							creationTime,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime,
				creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	/**
	 * Same pattern as setCreationTime, for the hidden seq field.
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace(
					"firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.seq, seq,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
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
	 * Long boxing makes the equality test in firePropertyChange apply, as in the ccid example
	 * there.
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace(
					"firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.ccid, ccid,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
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

	/**
	 * Boolean values are boxed the same way, so only a real flip from false to true or back
	 * reaches listeners.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.processed,
							processed, propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public long getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerGLN;
	}

	/**
	 * Same boxing and no-early-return pattern as setCcid.
	 */
	public void setCustomerGLN(long customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
			log.trace(
					"firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.customerGLN,
							customerGLN, propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Long oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public long getCustomerId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerId;
	}

	/**
	 * Same boxing and no-early-return pattern as setCcid.
	 */
	public void setCustomerId(long customerId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerId != customerId) {
			log.trace(
					"firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.customerId,
							customerId, propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Long oldCustomerId = this.customerId;
		this.customerId = customerId;
		firePropertyChange("customerId", oldCustomerId, customerId);
	}

	/**
	 * Resolves at most once: when not yet resolved, head is null, a detached entity exists and the
	 * context is not in to-entity mapping, a LazyManyToOneResolver loads "head" from
	 * entityDetached and the flag is set. A new object without an entity gets null and stays
	 * unresolved, so a later initialize still allows a lookup; a head set earlier is returned as
	 * is.
	 */
	public BID_CRDATAHeadDto getHead() {
		checkDisposed();
		if (!$$headResolved) {
			if (head == null) {
				// The lookup is skipped while the context reports to-entity mapping, so reading
				// head during that mapping causes no load.
				if (!$$headResolved && entityDetached != null
						&& !getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), entityDetached, getClass(),
							BID_CRDATAHeadDto.class, "head");
					head = (BID_CRDATAHeadDto) resolver
							.resolve();
					$$headResolved = true;
				}
			}
		}
		return this.head;
	}

	/**
	 * Passing null first runs getHead, so a head not yet loaded is fetched and then receives
	 * internalRemoveFromLocations. Order matters: detach from the old head, set the field and
	 * fire, then attach to the new head.
	 */
	public void setHead(BID_CRDATAHeadDto head) {
		checkDisposed();
		if (head == null && !$$headResolved) {
			getHead();
		}
		if (this.head != null) {
			this.head.internalRemoveFromLocations(this);
		}
		internalSetHead(head);
		if (this.head != null) {
			this.head.internalAddToLocations(this);
		}
	}

	/**
	 * Sets the field and fires without touching either head's location list, and marks the head
	 * resolved so getHead never replaces an explicit value, including null, with a lookup.
	 */
	public void internalSetHead(BID_CRDATAHeadDto head) {
		if (log.isTraceEnabled() && this.head != head) {
			log.trace(
					"firePropertyChange(\"head\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(), this.head, head,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		BID_CRDATAHeadDto oldHead = this.head;
		this.head = head;
		firePropertyChange("head", oldHead, head);
		$$headResolved = true;
	}

	public boolean is$$headResolved() {
		return this.$$headResolved;
	}

	/**
	 * The returned view is read-only but reflects later changes; calling add on it throws
	 * UnsupportedOperationException, so callers use addToAvailableModules.
	 */
	public List<BID_CRDATAAvailableModuleDto> getAvailableModules() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAvailableModules());
	}

	/**
	 * Falls back to a plain ArrayList when the field is null; such a list takes the non-copy
	 * branch in the internal add and remove methods.
	 */
	public List<BID_CRDATAAvailableModuleDto> internalGetAvailableModules() {
		if (this.availableModules == null) {
			this.availableModules = new ArrayList<BID_CRDATAAvailableModuleDto>();
		}
		return this.availableModules;
	}

	/**
	 * Only calls the child's setLocation with this object; this method never touches the list
	 * itself, and a null child throws NullPointerException.
	 */
	public void addToAvailableModules(
			BID_CRDATAAvailableModuleDto availableModule) {
		checkDisposed();
		availableModule.setLocation(this);
	}

	/**
	 * Clears the child's location by calling setLocation(null); like the add method, it does not
	 * touch the list.
	 */
	public void removeFromAvailableModules(
			BID_CRDATAAvailableModuleDto availableModule) {
		checkDisposed();
		availableModule.setLocation(null);
	}

	/**
	 * In mapping mode nothing is added and no event is fired. Outside it, the old list is
	 * snapshotted, the child appended and "availableModules" fired, but only when no DTO service
	 * exists for the child class or that service has send notifications set. This method does not
	 * check for duplicates.
	 */
	public void internalAddToAvailableModules(
			BID_CRDATAAvailableModuleDto availableModule) {
		if (!MappingContext.isMappingMode()) {
			// Timing feeds only the debug lines; startTime is moved forward after each stage so
			// each message reports that stage alone.
			long startTime = System.currentTimeMillis();
			List<BID_CRDATAAvailableModuleDto> oldList = null;
			List<BID_CRDATAAvailableModuleDto> currentList = internalGetAvailableModules();
			// The snapshot must be taken before the add: if old and new were the same list,
			// PropertyChangeSupport would see equal values and drop the event.
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = (List<BID_CRDATAAvailableModuleDto>) ((AbstractOppositeDtoList) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalAdd (start -> after copy) availableModules time {}ms",
							Long.valueOf(endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CRDATAAvailableModuleDto>(
						currentList);
			}
			currentList.add(availableModule);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalAdd (after copy -> add) products time {}ms",
						Long.valueOf(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"availableModules\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), oldList, currentList,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(availableModule.getClass());
			// A missing service counts as permission to notify, so children whose class has no
			// registered service always produce the event.
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet()
					== true)) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"availableModules\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldList,
									internalGetAvailableModules(), propertyChangeSupport
											.getPropertyChangeListeners().length });
				}
				firePropertyChange("availableModules", oldList,
						currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalAdd (add -> end) availableModules time {}ms",
						Long.valueOf(endTime - startTime));
			}
		}
	}

	/**
	 * Unlike the add method, mapping mode still removes the child, just without snapshot or event.
	 * In the ArrayList case, removing an absent child changes nothing, the copy equals the list
	 * and the event is dropped.
	 */
	public void internalRemoveFromAvailableModules(
			BID_CRDATAAvailableModuleDto availableModule) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CRDATAAvailableModuleDto> oldList = null;
			if (internalGetAvailableModules() instanceof AbstractOppositeDtoList) {
				oldList = (List<BID_CRDATAAvailableModuleDto>) ((AbstractOppositeDtoList<BID_CRDATAAvailableModuleDto>) internalGetAvailableModules())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							Long.valueOf(endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CRDATAAvailableModuleDto>(
						internalGetAvailableModules());
			}
			internalGetAvailableModules().remove(availableModule);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove (after copy -> after remove) products time {}ms",
						Long.valueOf(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(availableModule.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet()
					== true)) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"availableModules\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldList,
									internalGetAvailableModules(), propertyChangeSupport
											.getPropertyChangeListeners().length });
				}
				firePropertyChange("availableModules", oldList,
						internalGetAvailableModules());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove availableModules (after remove) -> end) time {}ms",
						Long.valueOf(endTime - startTime));
			}
		} else {
			internalGetAvailableModules().remove(availableModule);
		}
	}

	/**
	 * Walks an array copy because each removal goes through the child's setLocation(null), which
	 * may change this list during the walk. All current children are removed first; then each
	 * given child is added, or, for a null argument, the list is simply left empty.
	 */
	public void setAvailableModules(
			List<BID_CRDATAAvailableModuleDto> availableModules) {
		checkDisposed();
		for (BID_CRDATAAvailableModuleDto dto : internalGetAvailableModules()
				.toArray(new BID_CRDATAAvailableModuleDto[this.availableModules
						.size()])) {
			removeFromAvailableModules(dto);
		}
		if (availableModules == null) {
			return;
		}
		for (BID_CRDATAAvailableModuleDto dto : availableModules) {
			addToAvailableModules(dto);
		}
	}

	/**
	 * Read-only view of the product status list, with the same rules as getAvailableModules.
	 */
	public List<BID_CRDATAProductStatusDto> getProductStatus() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductStatus());
	}

	/**
	 * Same null fallback to a plain ArrayList as internalGetAvailableModules.
	 */
	public List<BID_CRDATAProductStatusDto> internalGetProductStatus() {
		if (this.productStatus == null) {
			this.productStatus = new ArrayList<BID_CRDATAProductStatusDto>();
		}
		return this.productStatus;
	}

	/**
	 * Delegates to the item's setLocation with this object, leaving the list itself untouched.
	 */
	public void addToProductStatus(
			BID_CRDATAProductStatusDto productStatusItem) {
		checkDisposed();
		productStatusItem.setLocation(this);
	}

	/**
	 * Delegates to setLocation(null) on the item.
	 */
	public void removeFromProductStatus(
			BID_CRDATAProductStatusDto productStatusItem) {
		checkDisposed();
		productStatusItem.setLocation(null);
	}

	/**
	 * Same flow as internalAddToAvailableModules: nothing happens in mapping mode; otherwise
	 * snapshot, append, and fire "productStatus" when no service exists or its notifications are
	 * on.
	 */
	public void internalAddToProductStatus(
			BID_CRDATAProductStatusDto productStatusItem) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CRDATAProductStatusDto> oldList = null;
			List<BID_CRDATAProductStatusDto> currentList = internalGetProductStatus();
			// As with availableModules, the copy must precede the add so that old and new values
			// differ and the event survives.
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = (List<BID_CRDATAProductStatusDto>) ((AbstractOppositeDtoList) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalAdd (start -> after copy) productStatus time {}ms",
							Long.valueOf(endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CRDATAProductStatusDto>(
						currentList);
			}
			currentList.add(productStatusItem);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalAdd (after copy -> add) products time {}ms",
						Long.valueOf(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"productStatus\", {}, {}, {} ) to {} listeners",
						new Object[] { hashCode(), oldList, currentList,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(productStatusItem.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet()
					== true)) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"productStatus\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldList,
									internalGetProductStatus(), propertyChangeSupport
											.getPropertyChangeListeners().length });
				}
				firePropertyChange("productStatus", oldList,
						currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalAdd (add -> end) productStatus time {}ms",
						Long.valueOf(endTime - startTime));
			}
		}
	}

	/**
	 * Same flow as internalRemoveFromAvailableModules, including the plain removal without event
	 * in mapping mode.
	 */
	public void internalRemoveFromProductStatus(
			BID_CRDATAProductStatusDto productStatusItem) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CRDATAProductStatusDto> oldList = null;
			if (internalGetProductStatus() instanceof AbstractOppositeDtoList) {
				oldList = (List<BID_CRDATAProductStatusDto>) ((AbstractOppositeDtoList<BID_CRDATAProductStatusDto>) internalGetProductStatus())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							Long.valueOf(endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CRDATAProductStatusDto>(
						internalGetProductStatus());
			}
			internalGetProductStatus().remove(productStatusItem);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove (after copy -> after remove) products time {}ms",
						Long.valueOf(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(productStatusItem.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet()
					== true)) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"productStatus\", {}, {}, {} ) to {} listeners",
							new Object[] { hashCode(), oldList,
									internalGetProductStatus(), propertyChangeSupport
											.getPropertyChangeListeners().length });
				}
				firePropertyChange("productStatus", oldList,
						internalGetProductStatus());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove productStatus (after remove) -> end) time {}ms",
						Long.valueOf(endTime - startTime));
			}
		} else {
			internalGetProductStatus().remove(productStatusItem);
		}
	}

	/**
	 * Same clear-then-add sequence as setAvailableModules, walking an array copy while items
	 * detach themselves through setLocation(null).
	 */
	public void setProductStatus(
			List<BID_CRDATAProductStatusDto> productStatus) {
		checkDisposed();
		for (BID_CRDATAProductStatusDto dto : internalGetProductStatus()
				.toArray(new BID_CRDATAProductStatusDto[this.productStatus
						.size()])) {
			removeFromProductStatus(dto);
		}
		if (productStatus == null) {
			return;
		}
		for (BID_CRDATAProductStatusDto dto : productStatus) {
			addToProductStatus(dto);
		}
	}

	/**
	 * Equal only for the same concrete class, the same id (two null ids count as equal) and the
	 * same version; all other fields are ignored. Two objects with id "a" and versions 3 and 4
	 * compare false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_CRDATALocationDto other = (BID_CRDATALocationDto) obj;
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
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

	}
}
