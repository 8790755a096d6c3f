/*
 * JPA entity for the "WS79" table in the "BID" persistence unit: a request row with a few numeric
 * fields, a processed flag, a lazy link to an OSInterchangeHead and an eager list of
 * BID_SalesReportRequestItem children. Public getters and setters first reject use after
 * dispose(), then go through the _persistence_get_/_persistence_set_ accessors, which ask
 * EclipseLink to load any attribute that the current fetch group left out. The head link is kept
 * in step from both sides by setHeadEntry, and item membership is changed by calling setRequest on
 * the item. Before each persist, fillContent clears the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS79")
@DiscriminatorValue("WS79")
public class BID_SalesReportRequest implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedRest {

	/**
	 * Used only by prePersistHook to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SalesReportRequest.class);

	/**
	 * Transient, so it is never stored; once true, every accessor that calls checkDisposed throws.
	 */
	@Dispose
	@Transient
	private boolean disposed;

	@Dispose
	public boolean isDisposed() {
		return this.disposed;
	}

	/**
	 * Guard at the top of the public accessors and of the add and remove methods; it throws a
	 * RuntimeException that includes this object's toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Disposes each child item before dropping the list; a second call returns at once.
	 */
	@Dispose
	public void dispose() {
		if (this.isDisposed())
			return;
		// dispose dependent infrastructure
		try {
			// Reading through the accessor may first ask EclipseLink to load the list if the fetch
			// group left it out.
			if (_persistence_get_requestItems() != null) {
				for (BID_SalesReportRequestItem list : (List<BID_SalesReportRequestItem>) _persistence_get_requestItems()) {
					list.dispose();
				}
				this._persistence_set_requestItems(null);
			}
		} finally {
			this.disposed = true;
		}
	}

	/**
	 * The key is set when the object is built, so a new entity already has a non-null id before it
	 * is persisted; the 36-character UUID text fits the 48-character column.
	 */
	@Column(name = "ID", length = 48)
	@Id
	private String id = UUID.randomUUID().toString();

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "SENDERILN")
	private long senderILN;

	@Column(name = "RECEIVERILN")
	private long receiverILN;

	@Column(name = "CUSTOMERILN")
	private long customerILN;

	/**
	 * The association is loaded lazily, so headEntry must be read through
	 * _persistence_get_headEntry and never directly.
	 */
	@JoinColumn(name = "HEAD_ENTRY_ID")
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	private OSInterchangeHead headEntry;

	/**
	 * Owned by the item side (mappedBy "request"). It is loaded eagerly, removing the request
	 * removes its items, and an item taken out of the list is deleted as an orphan.
	 */
	@JoinColumn(name = "REQUEST_ITEMS_ID")
	@OneToMany(cascade = CascadeType.REMOVE, fetch = javax.persistence.FetchType.EAGER, mappedBy = "request", orphanRemoval = true)
	private List<BID_SalesReportRequestItem> requestItems;

	public String getId() {
		this.checkDisposed();
		return this._persistence_get_id();
	}

	public void setId(String id) {
		this.checkDisposed();
		this._persistence_set_id(id);
	}

	public long getCcid() {
		this.checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		this.checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		this.checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		this.checkDisposed();
		this._persistence_set_processed(processed);
	}

	public long getSenderILN() {
		this.checkDisposed();
		return this._persistence_get_senderILN();
	}

	public void setSenderILN(long senderILN) {
		this.checkDisposed();
		this._persistence_set_senderILN(senderILN);
	}

	public long getReceiverILN() {
		this.checkDisposed();
		return this._persistence_get_receiverILN();
	}

	public void setReceiverILN(long receiverILN) {
		this.checkDisposed();
		this._persistence_set_receiverILN(receiverILN);
	}

	public long getCustomerILN() {
		this.checkDisposed();
		return this._persistence_get_customerILN();
	}

	public void setCustomerILN(long customerILN) {
		this.checkDisposed();
		this._persistence_set_customerILN(customerILN);
	}

	public OSInterchangeHead getHeadEntry() {
		this.checkDisposed();
		return this._persistence_get_headEntry();
	}

	/**
	 * Detaches from the old head before the field changes, because afterwards the old head can no
	 * longer be reached; then it attaches to the new one. Passing null only detaches.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		this.checkDisposed();
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromSalesReportRequests(this);
		}
		this.internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToSalesReportRequests(this);
		}
	}

	/**
	 * internal setter only.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}

	public List<BID_SalesReportRequestItem> getRequestItems() {
		this.checkDisposed();
		// Returns a read-only view, so callers change membership through addToRequestItems and
		// removeFromRequestItems rather than by editing the list.
		return java.util.Collections.unmodifiableList(this.internalGetRequestItems());
	}

	/**
	 * Replaces all items. It walks a copy of the current list so the loop still works if detaching
	 * an item changes the live list, and a null argument throws only after the old items are
	 * already detached.
	 */
	public void setRequestItems(List<BID_SalesReportRequestItem> requestItems) {
		for (BID_SalesReportRequestItem _oldElement : new java.util.ArrayList<>(this.internalGetRequestItems())) {
			this.removeFromRequestItems(_oldElement);
		}
		for (BID_SalesReportRequestItem _newElement : requestItems) {
			this.addToRequestItems(_newElement);
		}
	}

	/**
	 * internal getter only that ensures not null. This allows to work on the
	 * collection without having to deal with null.
	 */
	public List<BID_SalesReportRequestItem> internalGetRequestItems() {
		if (this._persistence_get_requestItems() == null) {
			this._persistence_set_requestItems(new java.util.ArrayList<>());
		}
		return this._persistence_get_requestItems();
	}

	/**
	 * Does not touch this entity's list itself; it only hands this request to the item's
	 * setRequest.
	 */
	public void addToRequestItems(BID_SalesReportRequestItem bID_SalesReportRequestItem) {
		this.checkDisposed();
		bID_SalesReportRequestItem.setRequest(this);
	}

	public void removeFromRequestItems(BID_SalesReportRequestItem bID_SalesReportRequestItem) {
		this.checkDisposed();
		bID_SalesReportRequestItem.setRequest(null);
	}

	/**
	 * internal adder only. Does not set containers.This method should only be
	 * called from inside entity classes.
	 */
	public void internalAddToRequestItems(BID_SalesReportRequestItem bID_SalesReportRequestItem) {
		if (bID_SalesReportRequestItem == null)
			return;
		this.internalGetRequestItems().add(bID_SalesReportRequestItem);
	}

	/**
	 * internal remover only. Does not reset containers. This method should
	 * only be called from inside entity classes.
	 */
	public void internalRemoveFromRequestItems(BID_SalesReportRequestItem bID_SalesReportRequestItem) {
		// Removes the first equal element, and equality is by id; an item that is not in the list
		// leaves it unchanged.
		this.internalGetRequestItems().remove(bID_SalesReportRequestItem);
	}

	/**
	 * Called from prePersistHook, so every newly persisted request starts with processed set to
	 * false, whatever value was set before.
	 */
	public void fillContent() {
		this._persistence_set_processed(false);
	}

	/**
	 * Two entities are considered equal versions if they are of the same class
	 * and have the same id.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_SalesReportRequest other = (BID_SalesReportRequest) obj;
		if (this._persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!this._persistence_get_id().equals(other._persistence_get_id()))
			return false;

		return true;
	}

	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
	}

	@javax.persistence.PreRemove()
	protected void preRemove() {
	}

	/**
	 * Always returns a new empty list; the superindex methods below do no work.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	static final long serialVersionUID = -6139168070606088551L;

	/**
	 * Runs before EclipseLink inserts the row. Any exception from fillContent is logged and then
	 * rethrown, so the persist still fails.
	 */
	@javax.persistence.PrePersist()
	protected void prePersistHook() {
		try {
			this.fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@javax.persistence.PostPersist()
	protected void postPersistHook() {
	}

	@javax.persistence.PostUpdate()
	protected void postUpdateHook() {
	}

	/**
	 * Holds the primary key that EclipseLink sets through _persistence_setId; it is separate from
	 * the id column field.
	 */
	protected transient Object _persistence_primaryKey;

	protected transient CacheKey _persistence_cacheKey;

	/**
	 * Value holder behind the lazy headEntry link; it is created on first use by
	 * _persistence_initialize_headEntry_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;

	protected transient boolean _persistence_shouldRefreshFetchGroup;

	protected transient Session _persistence_session;

	protected transient List _persistence_relationshipInfo;

	protected transient Link _persistence_href;

	protected transient ItemLinks _persistence_links;

	/**
	 * After a shallow copy, gives the copy its own value holder so that loading the head in one
	 * object cannot change the other. It also clears the fetch group, session and cached key so
	 * the copy is not tied to the original's session.
	 */
	public Object _persistence_post_clone() {
		if (_persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Object.clone cannot fail here because the class implements Cloneable, yet any Throwable is
	 * rethrown unchanged through sneakyThrow.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public Object _persistence_getId() {
		return this._persistence_primaryKey;
	}

	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	public Object _persistence_new(PersistenceObject factory) {
		return new BID_SalesReportRequest();
	}

	/**
	 * Reads the raw field for the named attribute, with no fetch check and no value-holder sync;
	 * any other name returns null. Primitive fields come back boxed.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "processed") {
			return processed;
		}
		if (attributeName == "receiverILN") {
			return receiverILN;
		}
		if (attributeName == "ccid") {
			return ccid;
		}
		if (attributeName == "headEntry") {
			return headEntry;
		}
		if (attributeName == "requestItems") {
			return requestItems;
		}
		if (attributeName == "id") {
			return id;
		}
		if (attributeName == "senderILN") {
			return senderILN;
		}
		if (attributeName == "customerILN") {
			return customerILN;
		}
		return null;
	}

	/**
	 * Writes the raw field for the named attribute without fetch checks; an unknown name is
	 * ignored. A null value for a primitive attribute throws while unboxing.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attributeName == "receiverILN") {
			this.receiverILN = (Long) value;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attributeName == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attributeName == "requestItems") {
			this.requestItems = (List) value;
			return;
		}
		if (attributeName == "id") {
			this.id = (String) value;
			return;
		}
		if (attributeName == "senderILN") {
			this.senderILN = (Long) value;
			return;
		}
		if (attributeName == "customerILN") {
			this.customerILN = (Long) value;
			return;
		}
	}

	/**
	 * Each attribute follows the same pattern: getters call _persistence_checkFetched and setters
	 * call _persistence_checkFetchedForSet before touching the field, so an attribute left out of
	 * a partial fetch is loaded first.
	 */
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this.processed = processed;
	}

	public long _persistence_get_receiverILN() {
		this._persistence_checkFetched("receiverILN");
		return this.receiverILN;
	}

	public void _persistence_set_receiverILN(long receiverILN) {
		this._persistence_checkFetchedForSet("receiverILN");
		this.receiverILN = receiverILN;
	}

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this.ccid = ccid;
	}

	/**
	 * Wraps the current field value in a new holder marked newly created, so a head set before any
	 * load is still held.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);

		}
	}

	/**
	 * When the holder is still coordinated with the field, or is newly created, it re-reads the
	 * head and pushes any difference back into the holder before returning it.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// Keep the value holder in sync with the attribute.
			OSInterchangeHead newHeadEntry = (OSInterchangeHead) this._persistence_get_headEntry();
			if (newHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(newHeadEntry);
			}

		}
		return _persistence_headEntry_vh;
	}

	/**
	 * An instantiated holder decides the field value. A holder that is not yet instantiated clears
	 * the field, so the next read goes through the holder and loads the head. A null holder
	 * throws.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		_persistence_headEntry_vh = headEntry_vh;
		if (_persistence_headEntry_vh.isInstantiated()) {
			OSInterchangeHead newHeadEntry = (OSInterchangeHead) this._persistence_get_headEntry();
			if (newHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry((OSInterchangeHead) _persistence_headEntry_vh.getValue());
			}
		} else {
			this.headEntry = null;
		}
	}

	/**
	 * Always takes the value from the holder, which may load the head at this point, and caches it
	 * in the field.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * Writes the new head into both the field and the holder so that the two always agree.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}

	public List _persistence_get_requestItems() {
		this._persistence_checkFetched("requestItems");
		return this.requestItems;
	}

	public void _persistence_set_requestItems(List requestItems) {
		this._persistence_checkFetchedForSet("requestItems");
		this.requestItems = requestItems;
	}

	public String _persistence_get_id() {
		this._persistence_checkFetched("id");
		return this.id;
	}

	public void _persistence_set_id(String id) {
		this._persistence_checkFetchedForSet("id");
		this.id = id;
	}

	public long _persistence_get_senderILN() {
		this._persistence_checkFetched("senderILN");
		return this.senderILN;
	}

	public void _persistence_set_senderILN(long senderILN) {
		this._persistence_checkFetchedForSet("senderILN");
		this.senderILN = senderILN;
	}

	public long _persistence_get_customerILN() {
		this._persistence_checkFetched("customerILN");
		return this.customerILN;
	}

	public void _persistence_set_customerILN(long customerILN) {
		this._persistence_checkFetchedForSet("customerILN");
		this.customerILN = customerILN;
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		_persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public void _persistence_resetFetchGroup() {
	}

	/**
	 * Return if this attribute is fetched.
	 * Used or internal EclipseLink®. Do not use.
	 */
	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	/**
	 * Check if the attribute is fetched and if not process it according to
	 * the fetch group.
	 * Used or internal EclipseLink®. Do not use.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}

	}

	/**
	 * Check if the attribute is fetched and if not process it according to
	 * the optimize data fetch type.
	 * Used for internal EclipseLink®. Do not use.
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}

	}

	/**
	 * Used for internal EclipseLink® support.
	 */
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	/**
	 * Used for internal EclipseLink® support.
	 */
	public void _persistence_setRelationships(List relationships) {
		this._persistence_relationshipInfo = relationships;
	}

	/**
	 * Used for internal EclipseLink® JPARS support.
	 */
	public Link _persistence_getHref() {
		return _persistence_href;
	}

	/**
	 * Used for internal EclipseLink® JPARS support.
	 */
	public void _persistence_setHref(Link link) {
		this._persistence_href = link;
	}

	/**
	 * Used for internal EclipseLink® JPARS support.
	 */
	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	/**
	 * Used for internal EclipseLink® JPARS support.
	 */
	public void _persistence_setLinks(ItemLinks links) {
		this._persistence_links = links;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
