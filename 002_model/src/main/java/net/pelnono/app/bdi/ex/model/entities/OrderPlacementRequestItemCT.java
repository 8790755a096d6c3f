/*
 * Maps the columns of table WS51 to a JPA entity keyed by a String id that starts out as a random
 * UUID. Every public getter and setter first checks the disposed flag. It then goes through a
 * _persistence_get_ or _persistence_set_ accessor, which checks the attribute against the current
 * fetch group. A setter also reports the old and new value to the registered
 * PropertyChangeListener before writing the field. Equality and hash code rest on the id alone.
 * The remaining _persistence_ members hold per-instance EclipseLink state: primary key, cache key,
 * session, fetch group, relationship info and REST links.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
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

/**
 * The persistent class for the WS51 database table.
 * 
 */
@Entity
@Table(name="WS51")
@DiscriminatorValue(value="WS51")
public class OrderPlacementRequestItemCT implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	@Transient
	@Dispose
	private boolean disposed;
	/**
	 * Each new instance gets a fresh random UUID string before it is ever persisted. This includes
	 * instances made by _persistence_new, so equals can tell two unsaved items apart.
	 */
	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	/**
	 * Primitive, so an unset value reads as 0 rather than null.
	 */
	@Column(name="CCID")
	private long ccid;

	@Column(name="CUSTOMER_ORDER_NUMBER")
	@Valid
	private BigDecimal customerOrderNumber;

	@Column(name="CUSTOMER_ITEM_NUMBER")
	@Valid
	private BigDecimal customerItemNumber;

	@Column(name="SUPPLIER_PRODUCT_ID")
	private String supplierProductId;

	@Column(name="ORDER_QUANTITY")
	@Valid
	private BigDecimal orderQuantity;

	@Column(name="PRICELIST_CODE")
	private String pricelistCode;

	@Column(name="EXPECTED_PRICE")
	@Valid
	private BigDecimal expectedPrice;

	/**
	 * Stored as an SQL DATE, so only the date part survives a round trip through the table.
	 */
	@Column(name="EXPECTED_DELIVERY_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date expectedDeliveryDate;

	@Column(name="COMMISSION_CONTENT")
	private String commissionContent;

	@Column(name="DELIVERYGLN")
	@Valid
	private BigDecimal deliveryGLN;

	@Column(name="ONLINE_REFERENCE")
	private String onlineReference;
	static final long serialVersionUID = 4683519162221486631L;
	/**
	 * These _persistence_ fields are not mapped columns; EclipseLink reads and writes them through
	 * the matching _persistence_ accessors below. All of them except the fetch group are
	 * Java-transient.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	protected transient PropertyChangeListener _persistence_listener;
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient Link _persistence_href;
	protected transient ItemLinks _persistence_links;


	/**
	 * getId
	 * 
	 * @return String
	 */
	public String getId() {
	    // Every public accessor starts with this check, so a disposed instance fails at once
	    // instead of handing out its data.
	    checkDisposed();

		// Reads through the fetch-aware accessor rather than the raw field. An attribute left out
		// of a partial fetch is therefore handled before its value is returned.
		return this._persistence_get_id();
	}

	/**
	 * setId
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
	    checkDisposed();

		// Changing the id also changes equals and hashCode. An instance already held in a HashSet
		// or used as a map key can no longer be found after this call.
		this._persistence_set_id(id);
	}


	/**
	 * getCcid
	 * 
	 * @return long
	 */
	public long getCcid() {
	    checkDisposed();

		return this._persistence_get_ccid();
	}

	/**
	 * setCcid
	 * @param ccid
	 *            the ccid to set
	 */
	public void setCcid(long ccid) {
	    checkDisposed();

		this._persistence_set_ccid(ccid);
	}


	/**
	 * getCustomerOrderNumber
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getCustomerOrderNumber() {
	    checkDisposed();

		return this._persistence_get_customerOrderNumber();
	}

	/**
	 * setCustomerOrderNumber
	 * @param customerOrderNumber
	 *            the customerOrderNumber to set
	 */
	public void setCustomerOrderNumber(BigDecimal customerOrderNumber) {
	    checkDisposed();

		this._persistence_set_customerOrderNumber(customerOrderNumber);
	}


	/**
	 * getCustomerItemNumber
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getCustomerItemNumber() {
	    checkDisposed();

		return this._persistence_get_customerItemNumber();
	}

	/**
	 * setCustomerItemNumber
	 * @param customerItemNumber
	 *            the customerItemNumber to set
	 */
	public void setCustomerItemNumber(BigDecimal customerItemNumber) {
	    checkDisposed();

		this._persistence_set_customerItemNumber(customerItemNumber);
	}


	/**
	 * getSupplierProductId
	 * 
	 * @return String
	 */
	public String getSupplierProductId() {
	    checkDisposed();

		return this._persistence_get_supplierProductId();
	}

	/**
	 * setSupplierProductId
	 * @param supplierProductId
	 *            the supplierProductId to set
	 */
	public void setSupplierProductId(String supplierProductId) {
	    checkDisposed();

		this._persistence_set_supplierProductId(supplierProductId);
	}


	/**
	 * getOrderQuantity
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getOrderQuantity() {
	    checkDisposed();

		return this._persistence_get_orderQuantity();
	}

	/**
	 * setOrderQuantity
	 * @param orderQuantity
	 *            the orderQuantity to set
	 */
	public void setOrderQuantity(BigDecimal orderQuantity) {
	    checkDisposed();

		this._persistence_set_orderQuantity(orderQuantity);
	}


	/**
	 * getPricelistCode
	 * 
	 * @return String
	 */
	public String getPricelistCode() {
	    checkDisposed();

		return this._persistence_get_pricelistCode();
	}

	/**
	 * setPricelistCode
	 * @param pricelistCode
	 *            the pricelistCode to set
	 */
	public void setPricelistCode(String pricelistCode) {
	    checkDisposed();

		this._persistence_set_pricelistCode(pricelistCode);
	}


	/**
	 * getExpectedPrice
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getExpectedPrice() {
	    checkDisposed();

		return this._persistence_get_expectedPrice();
	}

	/**
	 * setExpectedPrice
	 * @param expectedPrice
	 *            the expectedPrice to set
	 */
	public void setExpectedPrice(BigDecimal expectedPrice) {
	    checkDisposed();

		this._persistence_set_expectedPrice(expectedPrice);
	}


	/**
	 * getExpectedDeliveryDate
	 * 
	 * @return java.util.Date
	 */
	public Date getExpectedDeliveryDate() {
	    checkDisposed();

		return this._persistence_get_expectedDeliveryDate();
	}

	/**
	 * setExpectedDeliveryDate
	 * @param expectedDeliveryDate
	 *            the expectedDeliveryDate to set
	 */
	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
	    checkDisposed();

		this._persistence_set_expectedDeliveryDate(expectedDeliveryDate);
	}


	/**
	 * getCommissionContent
	 * 
	 * @return String
	 */
	public String getCommissionContent() {
	    checkDisposed();

		return this._persistence_get_commissionContent();
	}

	/**
	 * setCommissionContent
	 * @param commissionContent
	 *            the commissionContent to set
	 */
	public void setCommissionContent(String commissionContent) {
	    checkDisposed();

		this._persistence_set_commissionContent(commissionContent);
	}


	/**
	 * getDeliveryGLN
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getDeliveryGLN() {
	    checkDisposed();

		return this._persistence_get_deliveryGLN();
	}

	/**
	 * setDeliveryGLN
	 * @param deliveryGLN
	 *            the deliveryGLN to set
	 */
	public void setDeliveryGLN(BigDecimal deliveryGLN) {
	    checkDisposed();

		this._persistence_set_deliveryGLN(deliveryGLN);
	}


	/**
	 * getOnlineReference
	 * 
	 * @return String
	 */
	public String getOnlineReference() {
	    checkDisposed();

		return this._persistence_get_onlineReference();
	}

	/**
	 * setOnlineReference
	 * @param onlineReference
	 *            the onlineReference to set
	 */
	public void setOnlineReference(String onlineReference) {
	    checkDisposed();

		this._persistence_set_onlineReference(onlineReference);
	}
   /**
	 * Checks equality of this entity to the provided one by delegating to {@link #equalVersions(Object other)}.
	 * 
	 * @param obj The instance to check for equality.
	 * @return true If this entity is equal to the other one, otherwise return false.
	 */
	@Override
	public boolean equals(final Object obj) {
		// Equality is by id only and ignores every other column. Two instances with the same id
		// compare equal even when their prices or quantities differ.
		return this.equalVersions(obj);

	}

	/**
	 * Checks equality by comparing the class and the {@link getId() id}s of both objects.
	 * 
	 * @param obj The instance to check for equality.
	 * @return true If this entity is equal to the other one, otherwise return false.
	 */
	public boolean equalVersions(final Object obj) {

		// Reads the id through _persistence_get_id, not getId, so comparing or hashing a disposed
		// instance does not throw.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals an instance of this
		// class even with the same id.
		if (this.getClass() != obj.getClass())
			return false;

		final OrderPlacementRequestItemCT other = (OrderPlacementRequestItemCT) obj;

		// Two null ids count as equal, and a null id never equals a non-null one.
		if (this._persistence_get_id() == null) {
			if (other._persistence_get_id() != null) {
				return false;
			}
		} else if (!this._persistence_get_id().equals(other._persistence_get_id())) {
			return false;
		}

		return true;
	}

	/**
	 * Calculates hashcode considering the {@link getId() id}.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: a null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the String
		// hash of the id, in int arithmetic that may wrap.
		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
	}

	/**
	 * IEntity - Entity Lifecycle
	 */

	@PreRemove
	protected void preRemove() {

	}

	/**
	 * Leaves every field at its default except id, which the field initializer fills with a random
	 * UUID.
	 */
	public OrderPlacementRequestItemCT() {
	}

	@Dispose
	public boolean isDisposed() {

		return this.disposed;
	}

	/**
	 * Throws an unchecked RuntimeException. Building the message calls toString; with no override
	 * here that is Object.toString, which in turn calls the id-based hashCode.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns at once, and no method here sets the flag back to false.
	 */
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}

		this.disposed = true;
	}	


	/**
	 * Meant for a copy made by _persistence_shallow_clone. It drops the listener, fetch group,
	 * session and primary key, so the copy neither reports changes to the original's listener nor
	 * shares its session state.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Field-by-field copy through Object.clone, which is allowed because the class implements
	 * Cloneable. The copy shares the same Date instance with the original.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable E) {
			// rethrow passes any failure on unchanged, including a checked
			// CloneNotSupportedException, without this method having to declare it.
			throw rethrow(E);
		}
	}

	/**
	 * Primary key cached for EclipseLink, kept apart from the id field. It is null until set and
	 * is cleared again by _persistence_post_clone.
	 */
	public Object _persistence_getId() {
		return this._persistence_primaryKey;
	}

	public void _persistence_setId(Object primaryKey) {
		this._persistence_primaryKey = primaryKey;
	}

	public CacheKey _persistence_getCacheKey() {
		return this._persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	/**
	 * Factory for blank instances. The parent argument is not used, and each result gets its own
	 * random id.
	 */
	public Object _persistence_new(PersistenceObject parent) {
		return new OrderPlacementRequestItemCT();
	}

	/**
	 * Raw read that skips the disposed check, the fetch checks and change events. Names are
	 * compared with ==, so only the same String instance, such as an interned literal, matches. An
	 * unknown name returns null, and ccid comes back boxed as a Long.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "commissionContent") {
			return commissionContent;
		} else		if (attributeName == "deliveryGLN") {
			return deliveryGLN;
		} else		if (attributeName == "expectedPrice") {
			return expectedPrice;
		} else		if (attributeName == "ccid") {
			return ccid;
		} else		if (attributeName == "expectedDeliveryDate") {
			return expectedDeliveryDate;
		} else		if (attributeName == "onlineReference") {
			return onlineReference;
		} else		if (attributeName == "customerItemNumber") {
			return customerItemNumber;
		} else		if (attributeName == "id") {
			return id;
		} else		if (attributeName == "pricelistCode") {
			return pricelistCode;
		} else		if (attributeName == "supplierProductId") {
			return supplierProductId;
		} else		if (attributeName == "customerOrderNumber") {
			return customerOrderNumber;
		} else		if (attributeName == "orderQuantity") {
			return orderQuantity;
		}
		return null;
	}

	/**
	 * Raw write with the same == name matching and no change event; an unknown name is ignored.
	 * Each value is cast to its field type, so a wrong type throws ClassCastException. A null for
	 * ccid throws NullPointerException on unboxing.
	 */
	public void _persistence_set(String attributeName, Object attributeValue) {
		if (attributeName == "commissionContent") {
			this.commissionContent = (String) attributeValue;
			return;
		}
		if (attributeName == "deliveryGLN") {
			this.deliveryGLN = (BigDecimal) attributeValue;
			return;
		}
		if (attributeName == "expectedPrice") {
			this.expectedPrice = (BigDecimal) attributeValue;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (Long) attributeValue;
			return;
		}
		if (attributeName == "expectedDeliveryDate") {
			this.expectedDeliveryDate = (Date) attributeValue;
			return;
		}
		if (attributeName == "onlineReference") {
			this.onlineReference = (String) attributeValue;
			return;
		}
		if (attributeName == "customerItemNumber") {
			this.customerItemNumber = (BigDecimal) attributeValue;
			return;
		}
		if (attributeName == "id") {
			this.id = (String) attributeValue;
			return;
		}
		if (attributeName == "pricelistCode") {
			this.pricelistCode = (String) attributeValue;
			return;
		}
		if (attributeName == "supplierProductId") {
			this.supplierProductId = (String) attributeValue;
			return;
		}
		if (attributeName == "customerOrderNumber") {
			this.customerOrderNumber = (BigDecimal) attributeValue;
			return;
		}
		if (attributeName == "orderQuantity") {
			this.orderQuantity = (BigDecimal) attributeValue;
			return;
		}
	}

	public String _persistence_get_commissionContent() {
		_persistence_checkFetched("commissionContent");
		return commissionContent;
	}

	public void _persistence_set_commissionContent(String commissionContent) {
		_persistence_checkFetchedForSet("commissionContent");
			// Fires the event before the assignment so the listener receives the old value. If the
			// assignment came first, the new value would be passed as both old and new.
			_persistence_propertyChange("commissionContent", this.commissionContent, commissionContent);
		this.commissionContent = commissionContent;
	}

	public BigDecimal _persistence_get_deliveryGLN() {
		_persistence_checkFetched("deliveryGLN");
		return deliveryGLN;
	}

	public void _persistence_set_deliveryGLN(BigDecimal deliveryGLN) {
		_persistence_checkFetchedForSet("deliveryGLN");
			_persistence_propertyChange("deliveryGLN", this.deliveryGLN, deliveryGLN);
		this.deliveryGLN = deliveryGLN;
	}

	public BigDecimal _persistence_get_expectedPrice() {
		_persistence_checkFetched("expectedPrice");
		return expectedPrice;
	}

	public void _persistence_set_expectedPrice(BigDecimal expectedPrice) {
		_persistence_checkFetchedForSet("expectedPrice");
			_persistence_propertyChange("expectedPrice", this.expectedPrice, expectedPrice);
		this.expectedPrice = expectedPrice;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
			// Boxing into two new Long objects makes oldValue != newValue true every time. So
			// whenever a listener is set, an event fires even when the same number is set again,
			// for example 5 to 5.
			_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	public Date _persistence_get_expectedDeliveryDate() {
		_persistence_checkFetched("expectedDeliveryDate");
		return expectedDeliveryDate;
	}

	public void _persistence_set_expectedDeliveryDate(Date expectedDeliveryDate) {
		_persistence_checkFetchedForSet("expectedDeliveryDate");
			_persistence_propertyChange("expectedDeliveryDate", this.expectedDeliveryDate, expectedDeliveryDate);
		this.expectedDeliveryDate = expectedDeliveryDate;
	}

	public String _persistence_get_onlineReference() {
		_persistence_checkFetched("onlineReference");
		return onlineReference;
	}

	public void _persistence_set_onlineReference(String onlineReference) {
		_persistence_checkFetchedForSet("onlineReference");
			_persistence_propertyChange("onlineReference", this.onlineReference, onlineReference);
		this.onlineReference = onlineReference;
	}

	public BigDecimal _persistence_get_customerItemNumber() {
		_persistence_checkFetched("customerItemNumber");
		return customerItemNumber;
	}

	public void _persistence_set_customerItemNumber(BigDecimal customerItemNumber) {
		_persistence_checkFetchedForSet("customerItemNumber");
			_persistence_propertyChange("customerItemNumber", this.customerItemNumber, customerItemNumber);
		this.customerItemNumber = customerItemNumber;
	}

	/**
	 * Serves equals, hashCode and getId. It runs the fetch check but not the disposed check.
	 */
	public String _persistence_get_id() {
		_persistence_checkFetched("id");
		return id;
	}

	public void _persistence_set_id(String id) {
		_persistence_checkFetchedForSet("id");
			_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public String _persistence_get_pricelistCode() {
		_persistence_checkFetched("pricelistCode");
		return pricelistCode;
	}

	public void _persistence_set_pricelistCode(String pricelistCode) {
		_persistence_checkFetchedForSet("pricelistCode");
			_persistence_propertyChange("pricelistCode", this.pricelistCode, pricelistCode);
		this.pricelistCode = pricelistCode;
	}

	public String _persistence_get_supplierProductId() {
		_persistence_checkFetched("supplierProductId");
		return supplierProductId;
	}

	public void _persistence_set_supplierProductId(String supplierProductId) {
		_persistence_checkFetchedForSet("supplierProductId");
			_persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
		this.supplierProductId = supplierProductId;
	}

	public BigDecimal _persistence_get_customerOrderNumber() {
		_persistence_checkFetched("customerOrderNumber");
		return customerOrderNumber;
	}

	public void _persistence_set_customerOrderNumber(BigDecimal customerOrderNumber) {
		_persistence_checkFetchedForSet("customerOrderNumber");
			_persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, customerOrderNumber);
		this.customerOrderNumber = customerOrderNumber;
	}

	public BigDecimal _persistence_get_orderQuantity() {
		_persistence_checkFetched("orderQuantity");
		return orderQuantity;
	}

	public void _persistence_set_orderQuantity(BigDecimal orderQuantity) {
		_persistence_checkFetchedForSet("orderQuantity");
			_persistence_propertyChange("orderQuantity", this.orderQuantity, orderQuantity);
		this.orderQuantity = orderQuantity;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		_persistence_listener = propertyChangeListener;
	}

	/**
	 * Compares by reference: setting a distinct but equal String or BigDecimal still fires an
	 * event, while passing the very same object fires none. With no listener registered, nothing
	 * is sent.
	 */
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		if (_persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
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
		_persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public void _persistence_resetFetchGroup() {
	}

	/**
	 * A null fetch group counts every attribute as fetched. Otherwise only the names the group
	 * contains count as fetched.
	 */
	public boolean _persistence_isAttributeFetched(String attributeName) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attributeName);
	}

	/**
	 * Used by every getter. EntityManagerImpl decides how to handle a read of an attribute that a
	 * partial fetch left out.
	 */
	public void _persistence_checkFetched(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, attributeName);
		}
	}

	/**
	 * Setter counterpart. It runs first in each setter, ahead of the change event that reads the
	 * current field value.
	 */
	public void _persistence_checkFetchedForSet(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker) this, attributeName);
		}
	}

	/**
	 * Relationship info, href and links are only stored and handed back here; no other method of
	 * this class reads them.
	 */
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List relationships) {
		_persistence_relationshipInfo = relationships;
	}

	public Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(Link href) {
		_persistence_href = href;
	}

	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(ItemLinks links) {
		_persistence_links = links;
	}

	/**
	 * The cast to T is unchecked and erased, so t is thrown as it is and callers need not declare
	 * checked exceptions. The RuntimeException return type only lets a caller write throw
	 * rethrow(e).
	 */
	private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
