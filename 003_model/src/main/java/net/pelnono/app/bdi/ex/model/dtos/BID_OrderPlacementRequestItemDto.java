/*
 * Holds one item of an order placement request (order and item numbers, product, quantity, price,
 * delivery data and references) as a data transfer object tied to the
 * BID_OrderPlacementRequestItem entity class. Each setter first rejects calls on a disposed
 * object, then stores the value and reports the old and new value to listeners through a shared
 * PropertyChangeSupport. The constructor captures a MappingContext, and getMappingContext falls
 * back to the current or a new one when none is held. initialize stores the entity the object was
 * built from, which is what isPersisted checks, and equalVersions compares instances by class and
 * id only.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequestItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_OrderPlacementRequestItemDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * log for this class
	 */
	private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementRequestItemDto.class);

	/**
	 * Forward PropertyChangeEvents
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set to true only by dispose and never cleared here; once true, every setter throws while
	 * getters keep returning values.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the original held.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Holds the object passed to initialize; isPersisted reports true exactly when this is
	 * non-null.
	 */
	@Hidden
	protected Object entityDetached;

	@Override
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call, holding just this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto");
		return result;
	}

	/**
	 * Each instance starts with its own random UUID string; setId may replace it, including with
	 * null.
	 */
	@Id
	private String id = java.util.UUID.randomUUID().toString();

	/**
	 * Primitive long fields such as this one read as 0 until set and can never be null.
	 */
	private long ccid;

	private String customerOrderNumber;

	private long customerItemNumber;

	private String supplierProductId;

	@Valid
	private java.math.BigDecimal orderQuantity;

	private String pricelistCode;

	/**
	 * With this pattern, 1234.5 is shown as "1,234.50" and 1.23456 as "1.2346": two to four
	 * fraction digits with grouping by thousands.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "#,###,###,##0.00##") })
	@Valid
	private java.math.BigDecimal expectedPrice;

	@Valid
	private java.util.Date expectedDeliveryDate;

	private String commissionContent;

	private long deliveryGLN;

	private String onlineReference;

	public BID_OrderPlacementRequestItemDto() {
		installLazyCollections();
	}

	/**
	 * Stores the current MappingContext; if that context is in to-entity mode, it is taken off as
	 * current and a fresh context is created and made current instead, so later code also sees the
	 * new context.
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

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	@Override
	public void firePropertyChange(String propertyName, Object oldState, Object newState) {
		// Guards against the protected support field having been set to null, in which case
		// changes are applied without any event.
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldState, newState);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returning here means an unchanged dirty flag produces neither a trace line nor an event;
		// checkDisposed runs first, so even a no-op call throws on a disposed object.
		if (this.dirty == dirty) {
			return;
		}
		// The trace message counts listeners, so it is built only when trace logging is on.
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	@Override
	public void initialize(Object entity) {
		// Keeps the given reference as is; passing null makes isPersisted report false again.
		this.entityDetached = entity;

	}

	@Override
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
	 * The message embeds this object's toString, so the exception identifies which DTO was used
	 * after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * dispose this object by setting a flag
	 */
	@Dispose
	public void dispose() {
		// A second dispose returns here, so the "disposed" event fires at most once per object.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	@Override
	public Class<?> getEntityClass() {
		return BID_OrderPlacementRequestItem.class;
	}

	public String getId() {
		// Reading after dispose is allowed and only logs at debug level, unlike the setters, which
		// throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The trace check compares references, while PropertyChangeSupport suppresses the event
		// only when old and new values are both non-null and equal by equals, so two equal strings
		// from different instances are traced but not announced.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing to Long lets PropertyChangeSupport compare by value: calling setCcid(5) twice
		// fires an event only on the first call.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public String getCustomerOrderNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(String customerOrderNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerOrderNumber != customerOrderNumber) {
			log.trace("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", hashCode(),
					this.customerOrderNumber, customerOrderNumber,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}

	public long getCustomerItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerItemNumber;
	}

	public void setCustomerItemNumber(long customerItemNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerItemNumber != customerItemNumber) {
			log.trace("firePropertyChange(\"customerItemNumber\", {}, {}, {} ) to {} listeners", hashCode(),
					this.customerItemNumber, customerItemNumber,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// As with ccid, setting the same number again fires no event.
		Long oldCustomerItemNumber = this.customerItemNumber;
		this.customerItemNumber = customerItemNumber;
		firePropertyChange("customerItemNumber", oldCustomerItemNumber, customerItemNumber);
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
			log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(),
					this.supplierProductId, supplierProductId,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}

	public java.math.BigDecimal getOrderQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderQuantity;
	}

	public void setOrderQuantity(java.math.BigDecimal orderQuantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.orderQuantity != orderQuantity) {
			log.trace("firePropertyChange(\"orderQuantity\", {}, {}, {} ) to {} listeners", hashCode(),
					this.orderQuantity, orderQuantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// BigDecimal equality includes scale, so changing 1.0 to 1.00 still fires an event even
		// though the amounts are numerically equal.
		java.math.BigDecimal oldOrderQuantity = this.orderQuantity;
		this.orderQuantity = orderQuantity;
		firePropertyChange("orderQuantity", oldOrderQuantity, orderQuantity);
	}

	public String getPricelistCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistCode;
	}

	public void setPricelistCode(String pricelistCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pricelistCode != pricelistCode) {
			log.trace("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", hashCode(),
					this.pricelistCode, pricelistCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPricelistCode = this.pricelistCode;
		this.pricelistCode = pricelistCode;
		firePropertyChange("pricelistCode", oldPricelistCode, pricelistCode);
	}

	public java.math.BigDecimal getExpectedPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expectedPrice;
	}

	public void setExpectedPrice(java.math.BigDecimal expectedPrice) {
		checkDisposed();
		if (log.isTraceEnabled() && this.expectedPrice != expectedPrice) {
			log.trace("firePropertyChange(\"expectedPrice\", {}, {}, {} ) to {} listeners", hashCode(),
					this.expectedPrice, expectedPrice, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The same scale rule applies here: 10.5 and 10.50 count as different prices for
		// listeners.
		java.math.BigDecimal oldExpectedPrice = this.expectedPrice;
		this.expectedPrice = expectedPrice;
		firePropertyChange("expectedPrice", oldExpectedPrice, expectedPrice);
	}

	public java.util.Date getExpectedDeliveryDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expectedDeliveryDate;
	}

	public void setExpectedDeliveryDate(java.util.Date expectedDeliveryDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.expectedDeliveryDate != expectedDeliveryDate) {
			log.trace("firePropertyChange(\"expectedDeliveryDate\", {}, {}, {} ) to {} listeners", hashCode(),
					this.expectedDeliveryDate, expectedDeliveryDate,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The Date is stored by reference, so later changes made by the caller to that Date object
		// alter this field without any event.
		java.util.Date oldExpectedDeliveryDate = this.expectedDeliveryDate;
		this.expectedDeliveryDate = expectedDeliveryDate;
		firePropertyChange("expectedDeliveryDate", oldExpectedDeliveryDate, expectedDeliveryDate);
	}

	public String getCommissionContent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commissionContent;
	}

	public void setCommissionContent(String commissionContent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.commissionContent != commissionContent) {
			log.trace("firePropertyChange(\"commissionContent\", {}, {}, {} ) to {} listeners", hashCode(),
					this.commissionContent, commissionContent,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCommissionContent = this.commissionContent;
		this.commissionContent = commissionContent;
		firePropertyChange("commissionContent", oldCommissionContent, commissionContent);
	}

	public long getDeliveryGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deliveryGLN;
	}

	public void setDeliveryGLN(long deliveryGLN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.deliveryGLN != deliveryGLN) {
			log.trace("firePropertyChange(\"deliveryGLN\", {}, {}, {} ) to {} listeners", hashCode(), this.deliveryGLN,
					deliveryGLN, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// An unset GLN reads as 0, since the field is a primitive long.
		Long oldDeliveryGLN = this.deliveryGLN;
		this.deliveryGLN = deliveryGLN;
		firePropertyChange("deliveryGLN", oldDeliveryGLN, deliveryGLN);
	}

	public String getOnlineReference() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineReference;
	}

	public void setOnlineReference(String onlineReference) {
		checkDisposed();
		if (log.isTraceEnabled() && this.onlineReference != onlineReference) {
			log.trace("firePropertyChange(\"onlineReference\", {}, {}, {} ) to {} listeners", hashCode(),
					this.onlineReference, onlineReference,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOnlineReference = this.onlineReference;
		this.onlineReference = onlineReference;
		firePropertyChange("onlineReference", oldOnlineReference, onlineReference);
	}

	/**
	 * Two instances count as the same version when they have the same runtime class and equal ids
	 * (or both null ids); all other fields are ignored, so items differing only in quantity still
	 * match. A subclass instance never matches because getClass is compared.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_OrderPlacementRequestItemDto other = (BID_OrderPlacementRequestItemDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Receiving an event only reads its source; no field of this object changes and nothing is
	 * forwarded.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
