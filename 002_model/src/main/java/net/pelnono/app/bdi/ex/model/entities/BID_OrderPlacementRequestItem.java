/*
 * Maps one item row of an order placement request to table WS51 and lets EclipseLink track and
 * load its fields. Each public getter and setter first rejects use after dispose(), then goes
 * through a _persistence_get_/_persistence_set_ pair. That pair checks the current fetch group
 * and, on a set, reports the old and new value to the registered PropertyChangeListener before
 * writing the field. For equals and hashCode, identity is the id string alone, which starts as a
 * random UUID. The remaining _persistence_ members hold per-instance state that EclipseLink sets
 * and reads: primary key, cache key, session, fetch group and REST links.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The unique index rejects a second row with the same CCID and CUSTOMER_ITEM_NUMBER pair, so an
 * item number can appear only once per ccid value. The index on CUSTOMER_ORDER_NUMBER is not
 * unique, so many items can share one order number.
 */
@Entity
@Table(name = "WS51",
		indexes = {
				@Index(name = "BI_D__ORDR_PLCMNT_RQUST_ITMI1", unique = true, columnList = "CCID, CUSTOMER_ITEM_NUMBER"),
				@Index(name = "BI_D__ORDR_PLCMNT_RQUST_ITMI2", columnList = "CUSTOMER_ORDER_NUMBER")})
@DiscriminatorValue("WS51")
public class BID_OrderPlacementRequestItem implements IEntity, Cloneable,
		PersistenceWeaved, PersistenceEntity, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker,
		PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static Logger log = LoggerFactory
			.getLogger(BID_OrderPlacementRequestItem.class);

	// Set once by dispose() and never cleared; while it is true, every public getter and setter
	// throws. @Transient keeps it out of the table.
	@Transient
	@Dispose
	private boolean disposed = false;

	private static IPersistenceService persistenceService;
	
	/**
	 * returns the persistence-unit this entity has been assigned to.
	 * 
	 * @return String
	 */ 
	public static String getPersistenceUnit() {
		return "BID";
	}
	/**
	 * returns the name of the multi tenant property-ID, the entity has been marked for. If no multitenant-property has been defined, an
	 * empty String is returned.
	 * 
	 * @return String
	 */  
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	// Filled at construction with a 36-character random UUID string, which fits the 48-character
	// column; a value set later replaces it.
	@Column(length = 48, name = "ID")
	@Id
	private String id = java.util.UUID.randomUUID().toString();
	@Column(name = "CCID")
	private long ccid;
	@Column(name = "CUSTOMER_ORDER_NUMBER")
	private String customerOrderNumber;
	@Column(name = "CUSTOMER_ITEM_NUMBER")
	private long customerItemNumber;
	@Column(name = "SUPPLIER_PRODUCT_ID")
	private String supplierProductId;
	@Column(name = "ORDER_QUANTITY")
	@Valid
	private java.math.BigDecimal orderQuantity;
	@Column(name = "PRICELIST_CODE")
	private String pricelistCode;
	// Holds up to 14 digits with 4 after the point, so at most 10 before it. The display pattern
	// shows two to four decimals, e.g. 1234.5 appears as 1,234.50.
	@Column(precision = 14, scale = 4, name = "EXPECTED_PRICE")
	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private java.math.BigDecimal expectedPrice;
	// TemporalType.DATE stores only the calendar day, so any time of day carried by the Date is
	// not kept.
	@Column(name = "EXPECTED_DELIVERY_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private java.util.Date expectedDeliveryDate;
	@Column(name = "COMMISSION_CONTENT")
	private String commissionContent;
	@Column(name = "DELIVERYGLN")
	private long deliveryGLN;
	@Column(name = "ONLINE_REFERENCE")
	private String onlineReference;

	// JPA needs a no-argument constructor; field initialisers still run here, so every new
	// instance gets its own random id.
	public BID_OrderPlacementRequestItem() {
		super();
	}


	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	
	// Guard called first by every public getter and setter; the exception message includes this
	// object's toString().
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// A second call returns at once. Only the flag changes; the field values stay as they were.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		disposed = true;
	}

	// Each public accessor follows one pattern: check disposal, then delegate to the matching
	// _persistence_ method so that fetch-group checks and change events apply, rather than
	// touching the field directly.
	public String getId() {
		checkDisposed();

		return _persistence_get_id();
	}
	
	public void setId(final String id) {
		checkDisposed();

		_persistence_set_id(id);
	}

	public long getCcid() {
		checkDisposed();

		return _persistence_get_ccid();
	}
	public void setCcid(final long ccid) {
		checkDisposed();

		_persistence_set_ccid(ccid);
	}
	public String getCustomerOrderNumber() {
		checkDisposed();

		return _persistence_get_customerOrderNumber();
	}
	public void setCustomerOrderNumber(final String customerOrderNumber) {
		checkDisposed();

		_persistence_set_customerOrderNumber(customerOrderNumber);
	}
	public long getCustomerItemNumber() {
		checkDisposed();

		return _persistence_get_customerItemNumber();
	}
	public void setCustomerItemNumber(final long customerItemNumber) {
		checkDisposed();

		_persistence_set_customerItemNumber(customerItemNumber);
	}
	public String getSupplierProductId() {
		checkDisposed();

		return _persistence_get_supplierProductId();
	}
	public void setSupplierProductId(final String supplierProductId) {
		checkDisposed();

		_persistence_set_supplierProductId(supplierProductId);
	}
	public java.math.BigDecimal getOrderQuantity() {
		checkDisposed();

		return _persistence_get_orderQuantity();
	}
	public void setOrderQuantity(final java.math.BigDecimal orderQuantity) {
		checkDisposed();

		_persistence_set_orderQuantity(orderQuantity);
	}
	public String getPricelistCode() {
		checkDisposed();

		return _persistence_get_pricelistCode();
	}
	public void setPricelistCode(final String pricelistCode) {
		checkDisposed();

		_persistence_set_pricelistCode(pricelistCode);
	}
	public java.math.BigDecimal getExpectedPrice() {
		checkDisposed();

		return _persistence_get_expectedPrice();
	}
	public void setExpectedPrice(final java.math.BigDecimal expectedPrice) {
		checkDisposed();

		_persistence_set_expectedPrice(expectedPrice);
	}
	public java.util.Date getExpectedDeliveryDate() {
		checkDisposed();

		return _persistence_get_expectedDeliveryDate();
	}
	public void setExpectedDeliveryDate(final java.util.Date expectedDeliveryDate) {
		checkDisposed();

		_persistence_set_expectedDeliveryDate(expectedDeliveryDate);
	}
	public String getCommissionContent() {
		checkDisposed();

		return _persistence_get_commissionContent();
	}
	public void setCommissionContent(final String commissionContent) {
		checkDisposed();

		_persistence_set_commissionContent(commissionContent);
	}
	public long getDeliveryGLN() {
		checkDisposed();

		return _persistence_get_deliveryGLN();
	}
	public void setDeliveryGLN(final long deliveryGLN) {
		checkDisposed();

		_persistence_set_deliveryGLN(deliveryGLN);
	}
	public String getOnlineReference() {
		checkDisposed();

		return _persistence_get_onlineReference();
	}
	public void setOnlineReference(final String onlineReference) {
		checkDisposed();

		_persistence_set_onlineReference(onlineReference);
	}

	// Compares by class and id only. The same reference is equal; null or a different runtime
	// class, including a subclass, is not; and two null ids count as equal. It reads the id
	// through _persistence_get_id rather than getId, so it still works on a disposed object.
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass()) 
			return false;
		BID_OrderPlacementRequestItem other = (BID_OrderPlacementRequestItem) obj;

		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null) return false;
		} else if(!_persistence_get_id().equals(other._persistence_get_id())) return false;
		return true;
	}
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	// Only the id contributes, matching equals. The result is 31 * 1 + id.hashCode(), or 31 when
	// id is null. Changing id through setId after the object is stored in a hash set or map leaves
	// it under its old hash there.
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime	
		         * result	
		         + (_persistence_get_id() == null ? 0 : 	
		         		_persistence_get_id().hashCode());
		return result;
	}

	// JPA callback run before the entity is removed. Its body is empty, so removal runs no extra
	// step from this class.
	@PreRemove
	protected void preRemove() {
	}

	/** 
	 * Returns the superindex entities of this entity; there are none.
	 *
	 * @return List<Class<? extends IEntity>>
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Builds a new empty list on each call, so a caller that adds to it changes nothing
		// shared.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		
		return superindexes;
	}

	/**
	 * This entity has no superindexes, so there is nothing to update.
	 * 
	 * @param entityManager
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	/**
	 * Indicates whether a full rebuild of the superindexes is necessary; never for this entity.
	 * 
	 * @return boolean
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	// Does nothing, in line with needsFullySuperindexRebuild() returning false.
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	// The post-persist and post-update callbacks are empty, so saving triggers no follow-up work
	// here.
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	static final long serialVersionUID = -3275178304490365724L;

	// Cached primary key that EclipseLink reads and writes through
	// _persistence_getId/_persistence_setId. Unlike id, it is transient and is not a mapped
	// column.
	protected transient Object _persistence_primaryKey;
    protected transient CacheKey _persistence_cacheKey;
    protected transient PropertyChangeListener _persistence_listener;

    // Uses @Transient and @XmlTransient instead of the transient modifier, so it is left out of
    // both persistence and XML binding. A null value means every attribute counts as fetched.
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;
    // Stored only for EclipseLink to read and write through the accessors below; this class never
    // acts on it itself.
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient Session _persistence_session;

    protected transient List _persistence_relationshipInfo;
    protected transient Link _persistence_href;
    protected transient ItemLinks _persistence_links;


    // Clears the listener, fetch group, session and primary key on a copy, so the copy is not tied
    // to the source's change tracking or session. The cache key, refresh flag and REST links stay
    // as copied.
    public Object _persistence_post_clone() {
         _persistence_listener = null;
         _persistence_fetchGroup = null;
         _persistence_session = null;
         _persistence_primaryKey = null;
        
          
        return this;
    }
    // Field-by-field copy through Object.clone, which works because the class implements
    // Cloneable. Any Throwable is passed to sneakyThrow and rethrown unchanged.
    public Object _persistence_shallow_clone() {
        try
        {
            return super.clone();
        } catch(Throwable e)
        {
          throw sneakyThrow(e);
        }
    }

    // Returns EclipseLink's cached primary key, which is separate from getId(); getId() returns
    // the id column.
    public Object _persistence_getId()
    {
        return this._persistence_primaryKey;
    }

    public void _persistence_setId(Object id)
    {
       this._persistence_primaryKey = id;
    }

    public CacheKey _persistence_getCacheKey() {
            return this._persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey cacheKey) {
            this._persistence_cacheKey = cacheKey;
    }

    // Ignores the source argument and returns a blank instance with its own random id.
    public Object _persistence_new(PersistenceObject source) { return new BID_OrderPlacementRequestItem();}

    // Reads a field by attribute name without reflection. Names are compared with ==, so a match
    // needs the same String instance as these literals, as interned constants are. An unknown name
    // returns null, and long fields come back boxed as Long.
    public Object _persistence_get(String attribute) {
        if (attribute == "commissionContent") return (Object) this.commissionContent;
        if (attribute == "deliveryGLN") return (Object) this.deliveryGLN;
        if (attribute == "expectedPrice") return (Object) this.expectedPrice;
        if (attribute == "ccid") return (Object) this.ccid;
        if (attribute == "expectedDeliveryDate") return (Object) this.expectedDeliveryDate;
        if (attribute == "onlineReference") return (Object) this.onlineReference;
        if (attribute == "customerItemNumber") return (Object) this.customerItemNumber;
        if (attribute == "id") return (Object) this.id;
        if (attribute == "pricelistCode") return (Object) this.pricelistCode;
        if (attribute == "supplierProductId") return (Object) this.supplierProductId;
        if (attribute == "customerOrderNumber") return (Object) this.customerOrderNumber;
        if (attribute == "orderQuantity") return (Object) this.orderQuantity;

        return null;
    }

    // Writes the field directly, with no fetch check, no disposal check and no change event. For
    // ccid, customerItemNumber and deliveryGLN the value is unboxed from Long, so null throws
    // NullPointerException and a value of another type throws ClassCastException. An unknown name
    // is ignored.
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "commissionContent") {
            this.commissionContent = (String) value;
            return;
        }
        if (attribute == "deliveryGLN") {
            this.deliveryGLN = (Long) value;
            return;
        }
        if (attribute == "expectedPrice") {
            this.expectedPrice = (java.math.BigDecimal) value;
            return;
        }
        if (attribute == "ccid") {
            this.ccid = (Long) value;
            return;
        }
        if (attribute == "expectedDeliveryDate") {
            this.expectedDeliveryDate = (java.util.Date) value;
            return;
        }
        if (attribute == "onlineReference") {
            this.onlineReference = (String) value;
            return;
        }
        if (attribute == "customerItemNumber") {
            this.customerItemNumber = (Long) value;
            return;
        }
        if (attribute == "id") {
            this.id = (String) value;
            return;
        }
        if (attribute == "pricelistCode") {
            this.pricelistCode = (String) value;
            return;
        }
        if (attribute == "supplierProductId") {
            this.supplierProductId = (String) value;
            return;
        }
        if (attribute == "customerOrderNumber") {
            this.customerOrderNumber = (String) value;
            return;
        }
        if (attribute == "orderQuantity") {
            this.orderQuantity = (java.math.BigDecimal) value;
            return;
        }
    }

    public String _persistence_get_commissionContent() {
        _persistence_checkFetched("commissionContent");
        return this.commissionContent;
    }

    // The order of steps matters: the fetch check runs before the old value is read for the change
    // event, and the field is written last, so the listener receives the previous value.
    public void _persistence_set_commissionContent(String commissionContent) {
        _persistence_checkFetchedForSet("commissionContent");
        _persistence_propertyChange("commissionContent", this.commissionContent, commissionContent);
        this.commissionContent = commissionContent;
    }

    public long _persistence_get_deliveryGLN() {
        _persistence_checkFetched("deliveryGLN");
        return this.deliveryGLN;
    }

    // Both values are boxed into new Long objects, which are never the same reference. So whenever
    // a listener is set, _persistence_propertyChange fires even if the number is unchanged, e.g.
    // when 7 is set over 7.
    public void _persistence_set_deliveryGLN(long deliveryGLN) {
        _persistence_checkFetchedForSet("deliveryGLN");
        _persistence_propertyChange("deliveryGLN", new Long(this.deliveryGLN), new Long(deliveryGLN));
        this.deliveryGLN = deliveryGLN;
    }

    public java.math.BigDecimal _persistence_get_expectedPrice() {
        _persistence_checkFetched("expectedPrice");
        return this.expectedPrice;
    }

    public void _persistence_set_expectedPrice(java.math.BigDecimal expectedPrice) {
        _persistence_checkFetchedForSet("expectedPrice");
        _persistence_propertyChange("expectedPrice", this.expectedPrice, expectedPrice);
        this.expectedPrice = expectedPrice;
    }

    public long _persistence_get_ccid() {
        _persistence_checkFetched("ccid");
        return this.ccid;
    }

    public void _persistence_set_ccid(long ccid) {
        _persistence_checkFetchedForSet("ccid");
        _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
        this.ccid = ccid;
    }

    public java.util.Date _persistence_get_expectedDeliveryDate() {
        _persistence_checkFetched("expectedDeliveryDate");
        return this.expectedDeliveryDate;
    }

    public void _persistence_set_expectedDeliveryDate(java.util.Date expectedDeliveryDate) {
        _persistence_checkFetchedForSet("expectedDeliveryDate");
        _persistence_propertyChange("expectedDeliveryDate", this.expectedDeliveryDate, expectedDeliveryDate);
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String _persistence_get_onlineReference() {
        _persistence_checkFetched("onlineReference");
        return this.onlineReference;
    }

    public void _persistence_set_onlineReference(String onlineReference) {
        _persistence_checkFetchedForSet("onlineReference");
        _persistence_propertyChange("onlineReference", this.onlineReference, onlineReference);
        this.onlineReference = onlineReference;
    }

    public long _persistence_get_customerItemNumber() {
        _persistence_checkFetched("customerItemNumber");
        return this.customerItemNumber;
    }

    public void _persistence_set_customerItemNumber(long customerItemNumber) {
        _persistence_checkFetchedForSet("customerItemNumber");
        _persistence_propertyChange("customerItemNumber", new Long(this.customerItemNumber), new Long(customerItemNumber));
        this.customerItemNumber = customerItemNumber;
    }

    public String _persistence_get_id() {
        _persistence_checkFetched("id");
        return this.id;
    }

    // Replacing id here also changes the results of equals and hashCode.
    public void _persistence_set_id(String id) {
        _persistence_checkFetchedForSet("id");
        _persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    public String _persistence_get_pricelistCode() {
        _persistence_checkFetched("pricelistCode");
        return this.pricelistCode;
    }

    public void _persistence_set_pricelistCode(String pricelistCode) {
        _persistence_checkFetchedForSet("pricelistCode");
        _persistence_propertyChange("pricelistCode", this.pricelistCode, pricelistCode);
        this.pricelistCode = pricelistCode;
    }

    public String _persistence_get_supplierProductId() {
        _persistence_checkFetched("supplierProductId");
        return this.supplierProductId;
    }

    public void _persistence_set_supplierProductId(String supplierProductId) {
        _persistence_checkFetchedForSet("supplierProductId");
        _persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
        this.supplierProductId = supplierProductId;
    }

    public String _persistence_get_customerOrderNumber() {
        _persistence_checkFetched("customerOrderNumber");
        return this.customerOrderNumber;
    }

    public void _persistence_set_customerOrderNumber(String customerOrderNumber) {
        _persistence_checkFetchedForSet("customerOrderNumber");
        _persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, customerOrderNumber);
        this.customerOrderNumber = customerOrderNumber;
    }

    public java.math.BigDecimal _persistence_get_orderQuantity() {
        _persistence_checkFetched("orderQuantity");
        return this.orderQuantity;
    }

    public void _persistence_set_orderQuantity(java.math.BigDecimal orderQuantity) {
        _persistence_checkFetchedForSet("orderQuantity");
        _persistence_propertyChange("orderQuantity", this.orderQuantity, orderQuantity);
        this.orderQuantity = orderQuantity;
    }


    
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return this._persistence_listener;
    }
    
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }
    
    // Sends nothing when no listener is registered. The != test compares references, so null to
    // null or the very same String instance is skipped, while an equal but distinct String still
    // produces an event.
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if (this._persistence_listener != null && oldValue != newValue) {
            this._persistence_listener.propertyChange(new java.beans.PropertyChangeEvent(this, property, oldValue, newValue));
        }
	}
	
	// Session that EclipseLink attaches to this instance; _persistence_post_clone resets it to
	// null on a copy.
	public Session _persistence_getSession() {
        return this._persistence_session;
	}
	
    public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
	}
	
    public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
	}
	
	public boolean  _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
	}
	
	public void  _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
     }
     
	// Body is empty, so the fetch group stays as it was last set.
	public void  _persistence_resetFetchGroup() {
	}


	// True when no fetch group is set, meaning the object counts as fully loaded, or when the
	// group contains the attribute.
	public boolean _persistence_isAttributeFetched(String attribute) {
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
	}
		
	// Runs before every tracked read. An attribute outside the fetch group is handed to
	// EntityManagerImpl.processUnfetchedAttribute before the field is returned.
	public void _persistence_checkFetched(String attribute) {
		if(! _persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, attribute);
        }
	}

	// Same test for writes, using processUnfetchedAttributeForSet, so an unfetched attribute is
	// dealt with before its old value is reported and replaced.
	public void _persistence_checkFetchedForSet(String attribute) {
		if(! _persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker) this, attribute);
        }
	}
	
	// Relationship info, href and links are REST metadata that EclipseLink sets; this class only
	// stores and returns them.
	public List _persistence_getRelationships() {
        return this._persistence_relationshipInfo;
	}
	
	public void _persistence_setRelationships(List links) {
        this._persistence_relationshipInfo = links;
	}
	
	public Link _persistence_getHref() {
        return this._persistence_href;
	}
	
	public void _persistence_setHref(Link link) {
        this._persistence_href = link;
	}
	
	public ItemLinks _persistence_getLinks() {
        return this._persistence_links;
	}
	
	public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
	}

	// rethrows the given exception without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so it never fails and the throwable propagates as
		// it is. The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
		throw (T) thrown;
	}

}
