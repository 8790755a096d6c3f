/*
 * JPA entity for one inventory report request row: header values (ccid, a processed flag, three
 * ILN numbers, a reference date), a lazily loaded link to an OSInterchangeHead and an eagerly
 * loaded list of BID_InventoryReportRequestItem children. Public getters and setters first call
 * checkDisposed and then go through the _persistence_get_/_persistence_set_ accessors, which check
 * the EclipseLink fetch group before touching a field. The head link is updated on both sides by
 * calling the head's internal add/remove methods, while child items are attached and detached
 * through each item's setRequest. After dispose runs, every public accessor that calls
 * checkDisposed throws.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The persistent class for the WS67 database table.
 * 
 */
@Entity

@Table(name="WS67")
@DiscriminatorValue("WS67")
public class BID_InventoryReportRequest implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedRest {
    /**
     * Used only by prePersistHook, which logs an exception here before rethrowing it.
     */
    private static Logger log = LoggerFactory.getLogger(BID_InventoryReportRequest.class);
    /**
     * Not stored in the table; dispose sets it to true and checkDisposed reads it.
     */
    @Transient
    @Dispose
    private boolean disposed;
    private static IPersistenceService persistenceService;
    /**
     * Returns the fixed persistence unit name "BID".
     */
    public static String getPersistenceUnit() {
        return "BID";
    }
    public static String GetMultiTenantPropertyID() {
        return "";
    }
    
 
	/**
	 * Every new instance gets a random UUID string as its key when it is constructed, so the key
	 * exists before the first persist. The 36-character UUID text fits within the column length of
	 * 48.
	 */
	@Column(name="ID", length=48)
	@Id
	private String id = UUID.randomUUID().toString();
	
	
	@Column(name="CCID")
	private long ccid;
	
	/**
	 * prePersistHook calls fillContent, which sets this to false, so any value set before the
	 * first persist is overwritten.
	 */
	@Column(name="PROCESSED")
	private boolean processed;
	
	/**
	 * These ILN columns are primitive longs, so an unset value is stored as 0, never as NULL.
	 */
	@Column(name="SENDERILN")
	private long senderILN;
	
	
	@Column(name="RECEIVERILN")
	private long receiverILN;
	
	
	@Column(name="CUSTOMERILN")
	private long customerILN;
	
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
	 * when stored; the field may be null.
	 */
	@Column(name="REFERENCE_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date referenceDate;
	
	
	//bi-directional many-to-one association to OSInterchangeHead 
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	
	
	//bi-directional one-to-many association to BID_InventoryReportRequestItem 
	@JoinColumn(name="REQUEST_ITEMS_ID")
	@OneToMany(mappedBy="request" ,cascade={CascadeType.REMOVE},orphanRemoval=true,fetch=FetchType.EAGER)
	private List<BID_InventoryReportRequestItem> requestItems;
	static final long serialVersionUID = -3137316026520337472L;
	
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}
	
	/**
	 * Called first by the public getters, setters and add/remove methods; the internal* methods do
	 * not call it.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * A second call returns at once. Each child item is disposed and the list reference is then
	 * dropped. The finally block marks this object disposed even if a child's dispose throws.
	 */
	@Dispose
	public void dispose(){
		if(isDisposed()){
			return;
		}
		try{
			// Reads the raw field rather than internalGetRequestItems, so a null list is not
			// replaced with a new empty list only to be discarded.
			if (this._persistence_get_requestItems() != null){
				for(BID_InventoryReportRequestItem itemBID_InventoryReportRequestItem: (List<BID_InventoryReportRequestItem>) this._persistence_get_requestItems()){
					itemBID_InventoryReportRequestItem.dispose();
				}
				this._persistence_set_requestItems(null);
			}
		}finally{
			disposed = true;
		}
	}
	

	
	
    /**
     * JPA needs a no-argument constructor; only the field initialisers run, so id already holds a
     * fresh UUID.
     */
    public BID_InventoryReportRequest () {
    }
    
	public String getId() {
		checkDisposed();
		return _persistence_get_id();
	}
	public void setId(String id) {
		checkDisposed();
		this._persistence_set_id(id);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	public long getSenderILN() {
		checkDisposed();
		return _persistence_get_senderILN();
	}
	public void setSenderILN(long senderILN) {
		checkDisposed();
		this._persistence_set_senderILN(senderILN);
	}

	public long getReceiverILN() {
		checkDisposed();
		return _persistence_get_receiverILN();
	}
	public void setReceiverILN(long receiverILN) {
		checkDisposed();
		this._persistence_set_receiverILN(receiverILN);
	}

	public long getCustomerILN() {
		checkDisposed();
		return _persistence_get_customerILN();
	}
	public void setCustomerILN(long customerILN) {
		checkDisposed();
		this._persistence_set_customerILN(customerILN);
	}

	public Date getReferenceDate() {
		checkDisposed();
		return _persistence_get_referenceDate();
	}
	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		this._persistence_set_referenceDate(referenceDate);
	}

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
	}
	/**
	 * The old head must be read and told to drop this request before internalSetHeadEntry
	 * overwrites the reference. Example: moving from head A to head B removes this request from
	 * A's collection and then adds it to B's; passing null only removes it from A.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (this._persistence_get_headEntry() != null){
			this._persistence_get_headEntry().internalRemoveFromInventoryReportRequests(this);
		}
		internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null){
			this._persistence_get_headEntry().internalAddToInventoryReportRequests(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposal check and no call on either head.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}

	/**
	 * Returns a read-only view of the live list, so callers change membership through
	 * addToRequestItems and removeFromRequestItems. On a new object this yields an empty list,
	 * never null.
	 */
	public List<BID_InventoryReportRequestItem> getRequestItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRequestItems());
	}
	/**
	 * The old items are walked over a copy, because each removal goes through the item's
	 * setRequest, which may change the live list while it is traversed. A null argument throws
	 * NullPointerException in the second loop, after all old items have already been removed.
	 */
	public void setRequestItems(List<BID_InventoryReportRequestItem> requestItems) {
		// remove the old items
		for(BID_InventoryReportRequestItem oldElement : new ArrayList<BID_InventoryReportRequestItem>(internalGetRequestItems())){
			removeFromRequestItems(oldElement);
		}

		//  add the new items
		for(BID_InventoryReportRequestItem newElement : requestItems){
			addToRequestItems(newElement);
		}
		
	}

	/**
	 * Creates an empty list on first use, so callers never get null; the returned list is the
	 * live, mutable one.
	 */
	public List<BID_InventoryReportRequestItem> internalGetRequestItems() {
		if(this._persistence_get_requestItems() == null){
			this._persistence_set_requestItems(new ArrayList<BID_InventoryReportRequestItem>());
		}
		return this._persistence_get_requestItems();
	}
	
	/**
	 * Does not touch this object's list itself; it calls the item's setRequest with this object. A
	 * null element throws NullPointerException.
	 */
	public void addToRequestItems(BID_InventoryReportRequestItem element) {
		checkDisposed();
		element.setRequest(this);
	}
	
	/**
	 * Detaches the item by setting its request to null through the item; a null element throws
	 * NullPointerException.
	 */
	public void removeFromRequestItems(BID_InventoryReportRequestItem element) {
		checkDisposed();
		element.setRequest(null);
	}
	
	/**
	 * A null element is ignored; duplicates are not checked, so adding the same item twice leaves
	 * two entries.
	 */
	public void internalAddToRequestItems(BID_InventoryReportRequestItem element) {
		if(element == null){
			return;
		}
		internalGetRequestItems().add(element);
	}
	
	/**
	 * List.remove drops only the first matching entry; an element that is not in the list leaves
	 * it unchanged.
	 */
	public void internalRemoveFromRequestItems(BID_InventoryReportRequestItem element) {
		internalGetRequestItems().remove(element);
	}



	/**
	 * Runs from prePersistHook before each insert and resets processed through the fetch-checked
	 * setter.
	 */
	public void fillContent(){
		this._persistence_set_processed(false);
	}

		/**
		 * Equality depends only on the exact class and the id; other fields are ignored. Two
		 * instances with id "x" are equal even if their dates differ, and two instances whose ids
		 * are both null are also equal.
		 */
		public boolean equalVersions(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			BID_InventoryReportRequest other = (BID_InventoryReportRequest) obj;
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
    
    /**
     * Matches equals by hashing only the id. With a null id the result is 31*1+0 = 31; otherwise
     * it is 31 + id.hashCode(). Changing the id through setId while the object sits in a
     * hash-based set makes it unreachable there.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());
        return result;
    }
    
	@PreRemove
	protected void preRemove() {
	}
	/**
	 * Returns a new empty list on each call, and the superindex methods below do nothing or report
	 * false.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager){
	}
	public static boolean needsFullySuperindexRebuild(){
		return false;	
	}

	/**
	 * The exception is logged and rethrown, so a failure in fillContent aborts the persist.
	 */
	@PrePersist
	protected void prePersistHook(){
		try{
			fillContent();
			
			
		}catch(Exception e){
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	
	}
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}
/**
 * After a shallow clone, the copy gets its own clone of the head value holder, so setting the head
 * on the copy does not change the original's holder. The fetch group, session and cached key are
 * cleared so the copy is not tied to the original's session or cache entry.
 */
public Object _persistence_post_clone() {
							if(_persistence_headEntry_vh != null) {
                    _persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
                }
                                            _persistence_fetchGroup = null;
            _persistence_session = null;
        _persistence_primaryKey = null;
            return this;
}

/**
 * Object.clone copies fields only, so the original and the copy share the same requestItems list
 * object. Any Throwable is passed through rethrow unchanged.
 */
public Object _persistence_shallow_clone() {
    try {
        return super.clone();
    } catch (java.lang.Throwable thrn) {
        throw rethrow(thrn);
    }
}

/**
 * Holds the key object set through _persistence_setId; it is kept apart from the id column field
 * and is cleared by _persistence_post_clone.
 */
protected transient Object _persistence_primaryKey;

public Object _persistence_getId() {
    return _persistence_primaryKey;
}

public void _persistence_setId(Object _persistence_id) {
    _persistence_primaryKey = _persistence_id;
}

protected transient CacheKey _persistence_cacheKey;

public CacheKey _persistence_getCacheKey() {
    return _persistence_cacheKey;
}

public void _persistence_setCacheKey(CacheKey cacheKey) {
    this._persistence_cacheKey = cacheKey;
}

/**
 * Returns a fresh instance with a new random id; the original argument is not read.
 */
public Object _persistence_new(PersistenceObject original) {
    return new BID_InventoryReportRequest();
}

/**
 * Returns the raw field for the given attribute name without the fetch check or the value holder,
 * so headEntry may not reflect a value that has not yet been loaded; an unknown name returns null.
 */
public Object _persistence_get(String attributeName) {
    if (attributeName == "processed") {return processed;}
    if (attributeName == "receiverILN") {return receiverILN;}
    if (attributeName == "ccid") {return ccid;}
    if (attributeName == "headEntry") {return headEntry;}
    if (attributeName == "requestItems") {return requestItems;}
    if (attributeName == "id") {return id;}
    if (attributeName == "senderILN") {return senderILN;}
    if (attributeName == "referenceDate") {return referenceDate;}
    if (attributeName == "customerILN") {return customerILN;}
    return null;
}

/**
 * Values are cast to wrapper types, so passing null for a primitive attribute such as ccid throws
 * NullPointerException on unboxing. headEntry is written directly, bypassing its value holder. An
 * unknown name is ignored.
 */
public void _persistence_set(String attributeName, Object value) {
    if (attributeName == "processed") {this.processed = (Boolean)value; return;}
    if (attributeName == "receiverILN") {this.receiverILN = (Long)value; return;}
    if (attributeName == "ccid") {this.ccid = (Long)value; return;}
    if (attributeName == "headEntry") {this.headEntry = (OSInterchangeHead)value; return;}
    if (attributeName == "requestItems") {this.requestItems = (List)value; return;}
    if (attributeName == "id") {this.id = (String)value; return;}
    if (attributeName == "senderILN") {this.senderILN = (Long)value; return;}
    if (attributeName == "referenceDate") {this.referenceDate = (Date)value; return;}
    if (attributeName == "customerILN") {this.customerILN = (Long)value; return;}
}

/**
 * Each _persistence_get_ accessor first calls _persistence_checkFetched, so an attribute outside
 * the current fetch group is handed to EntityManagerImpl before the field is read; the setters use
 * the ForSet variant.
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
 * Value holder that carries the lazily loaded head; _persistence_get_headEntry copies its value
 * into the headEntry field on each read.
 */
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

/**
 * Wraps the current field value on first use and flags the holder as newly created, which makes
 * _persistence_get_headEntry_vh synchronise it.
 */
protected void _persistence_initialize_headEntry_vh() {
    if (_persistence_headEntry_vh == null) {
        _persistence_headEntry_vh = new ValueHolder(this.headEntry);
        _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
    }
}

/**
 * When the holder is coordinated with the field or newly created, the current head is read and
 * pushed back through the setter if it differs by identity.
 */
public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    if (_persistence_headEntry_vh.isCoordinatedWithProperty()|| _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
        OSInterchangeHead newValue = this._persistence_get_headEntry();
        if(newValue != _persistence_headEntry_vh.getValue()) {
            this._persistence_set_headEntry(newValue);
        }
    }
    return _persistence_headEntry_vh;
}

/**
 * When the new holder is instantiated, the field is brought into line through the setter;
 * otherwise the field is cleared, so the next read takes the head from the holder.
 */
public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface _persistence_headEntry_vh) {
    this._persistence_headEntry_vh = _persistence_headEntry_vh;
if (_persistence_headEntry_vh.isInstantiated()) {
OSInterchangeHead oldValue = this._persistence_get_headEntry();
        Object newValue = _persistence_headEntry_vh.getValue();
        if(oldValue != newValue) {
            this._persistence_set_headEntry((OSInterchangeHead) newValue);
        }
    }else{
        this.headEntry = null;
    }
}

/**
 * Each read refreshes the field from the holder, and this may load the head on first access.
 */
public OSInterchangeHead _persistence_get_headEntry() {
    this._persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    return headEntry;
}

/**
 * The holder's current value is read into the field before it is overwritten. Both the field and
 * the holder then receive the new head, so they agree.
 */
public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
    this._persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    this.headEntry = headEntry;
				_persistence_headEntry_vh.setValue(headEntry);
			}

/**
 * Unlike headEntry, the eagerly fetched item list has no value holder and is read straight from
 * the field.
 */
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

public Date _persistence_get_referenceDate() {
    this._persistence_checkFetched("referenceDate");
    return this.referenceDate;
}

public void _persistence_set_referenceDate(Date referenceDate) {
    this._persistence_checkFetchedForSet("referenceDate");
    this.referenceDate = referenceDate;
}

public long _persistence_get_customerILN() {
    this._persistence_checkFetched("customerILN");
    return this.customerILN;
}

public void _persistence_set_customerILN(long customerILN) {
    this._persistence_checkFetchedForSet("customerILN");
    this.customerILN = customerILN;
}

/**
 * Not serialised, and cleared in _persistence_post_clone so a copy is not bound to this object's
 * session.
 */
protected transient Session _persistence_session;

public Session _persistence_getSession() {
    return this._persistence_session;
}

public void _persistence_setSession(Session session) {
    this._persistence_session = session;
}

@Transient
@XmlTransient
protected FetchGroup _persistence_fetchGroup;

public FetchGroup _persistence_getFetchGroup() {
    return this._persistence_fetchGroup;
}

public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
    this._persistence_fetchGroup = fetchGroup;
}

protected transient boolean _persistence_shouldRefreshFetchGroup;

public boolean _persistence_shouldRefreshFetchGroup() {
    return _persistence_shouldRefreshFetchGroup;
}

public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
    this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
}

/**
 * Does nothing; the fetch group stays as set until _persistence_setFetchGroup or
 * _persistence_post_clone changes it.
 */
public void _persistence_resetFetchGroup() {
}

/**
 * A null fetch group counts as fully loaded, so every attribute is then reported as fetched.
 */
public boolean _persistence_isAttributeFetched(String attribute) {
    return (_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute);
}

public void _persistence_checkFetched(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)){
        EntityManagerImpl.processUnfetchedAttribute(this, attribute);
    }
}

public void _persistence_checkFetchedForSet(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)){
        EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
    }
}

/**
 * Plain holders for relationship and link metadata; no other method in this class reads them.
 */
protected transient List _persistence_relationshipInfo;

public List _persistence_getRelationships() {
    return _persistence_relationshipInfo;
}

public void _persistence_setRelationships(List relationshipInfo) {
    _persistence_relationshipInfo = relationshipInfo;
}

protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;

public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
    return _persistence_href;
}

public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
    _persistence_href = href;
}

protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;

public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
    return _persistence_links;
}

public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
    _persistence_links = links;
}

/**
 * T is inferred as RuntimeException at the call site, so a checked Throwable can be thrown without
 * being declared. The method never returns normally, and its return type only lets callers write
 * throw rethrow(...).
 */
private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
}
}
