/*
 * Holds one order placement request item as an observable data transfer object. Each property
 * setter first rejects changes once the object is disposed, then stores the value and reports the
 * old and new values through a shared PropertyChangeSupport. The dirty flag and the disposed flag
 * use the same event path, and dispose() is one-way: afterwards setters throw, while getters still
 * return their values and only log. Construction captures the current MappingContext and refuses
 * to run inside a to-entity mapping, and getMappingContext() later falls back to the current
 * context or a newly created one. For version comparison, identity is the UUID string id alone.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class OrderPlacementRequestItemCTDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory
			.getLogger(OrderPlacementRequestItemCTDto.class);
	/**
	 * propertyChangeSupport to maintain the observer pattern
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Starts false, and only dispose() sets it, never back to false; every setter and setDirty
	 * consult it through checkDisposed().
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts clean (false) whatever the sender held; it changes
	 * only through setDirty, which fires a "dirty" event.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Context captured at construction from MappingContext.getCurrent(); it may be null, in which
	 * case getMappingContext() resolves one lazily.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Null until initialize() is called with an entity.
	 */
	@Hidden
	protected java.lang.Object entityDetached;

	/**
	 * Each instance gets its own UUID string, so two separately built DTOs differ in equalVersions
	 * until setId gives them the same id.
	 */
	@Id
	// key property, initialized with a random UUID
	private String id = UUID.randomUUID().toString();

	/**
	 * Primitive long, so it reads 0 until setCcid is called; unlike id, it plays no part in
	 * equalVersions.
	 */
	private long ccid;

	@Valid
	private BigDecimal customerOrderNumber;

	@Valid
	private BigDecimal customerItemNumber;

	private String supplierProductId;

	@Valid
	private BigDecimal orderQuantity;

	private String pricelistCode;

	@Valid
	private BigDecimal expectedPrice;

	@Valid
	private Date expectedDeliveryDate;

	private String commissionContent;

	@Valid
	private BigDecimal deliveryGLN;

	private String onlineReference;

	/**
	 * Runs the context check at once, so constructing this DTO while the current MappingContext
	 * maps toward entities throws.
	 */
	public OrderPlacementRequestItemCTDto() {
		installLazyCollections();
	}

	/**
	 * Stores the current context even when it is null, and throws RuntimeException("Wrong
	 * context") when that context reports isToEntityMapping().
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			throw new RuntimeException("Wrong context");
		}
	}

    public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Listeners added here receive every property event, including "dirty" and "disposed"; the
	 * named overload limits a listener to one property name.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName,
				listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName,
				listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Delegates to PropertyChangeSupport, which skips notification when old and new are both
	 * non-null and equal by equals(); e.g. setting orderQuantity from 5 to another BigDecimal 5
	 * fires nothing, but 5 to 5.0 fires because BigDecimal.equals also compares scale.
	 */
	public void firePropertyChange(String property, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(property, oldValue, newValue);
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Throws on a disposed DTO; when the flag is unchanged it returns early, so a true-to-true
	 * call neither logs nor fires.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(),
					this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

    public void initialize(java.lang.Object entity){
		this.entityDetached = entity;
	}
	
	/**
	 * Resolution order: the stored context; else MappingContext.getCurrent(), which is returned
	 * without being stored; else a new MappingContext, which is stored so later calls return that
	 * same instance.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null){
			temp = $$mappingContext;
		}else if(MappingContext.getCurrent()!= null){
			temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
/**
* throws a RuntimeException when the Dto is already disposed 
*/
private void checkDisposed() {
	// The message embeds toString(), which this class does not override, so it shows the class
	// name and hash code.
	if (isDisposed()) {
		throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
	}
}
/**
 * Idempotent: the first call sets disposed and fires "disposed" from false to true, and later
 * calls return at once without an event. Listeners and field values are left in place.
 */
@Dispose
public void dispose() {
	if (isDisposed()) {
		return;
	}
	Boolean oldDisposed = disposed;
	this.disposed = true;
	firePropertyChange("disposed", oldDisposed, true);
}
	/**
	 * After disposal the value is still returned; the only effect is a debug log line.
	 */
	public String getId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * No null or format check is made: a null id is accepted, and equalVersions treats two null
	 * ids as matching.
	 */
	public void setId(String id) {
		checkDisposed();
		// The log gate uses reference inequality, so distinct but equal strings still log, even
		// though PropertyChangeSupport may then suppress the event.
		if (log.isDebugEnabled() && this.id != id) {
			log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(),
					this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public long getCcid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ccid != ccid) {
			log.debug("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(),
					this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Long for the event, so repeating a value such as 42 to 42 compares equal and
		// fires nothing.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public BigDecimal getCustomerOrderNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(BigDecimal customerOrderNumber) {
		checkDisposed();
		if (log.isDebugEnabled() && this.customerOrderNumber != customerOrderNumber) {
			log.debug("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", hashCode(),
					this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}

	public BigDecimal getCustomerItemNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerItemNumber;
	}

	public void setCustomerItemNumber(BigDecimal customerItemNumber) {
		checkDisposed();
		if (log.isDebugEnabled() && this.customerItemNumber != customerItemNumber) {
			log.debug("firePropertyChange(\"customerItemNumber\", {}, {}, {} ) to {} listeners", hashCode(),
					this.customerItemNumber, customerItemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldCustomerItemNumber = this.customerItemNumber;
		this.customerItemNumber = customerItemNumber;
		firePropertyChange("customerItemNumber", oldCustomerItemNumber, customerItemNumber);
	}

	public String getSupplierProductId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierProductId;
	}

	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
		if (log.isDebugEnabled() && this.supplierProductId != supplierProductId) {
			log.debug("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(),
					this.supplierProductId, supplierProductId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}

	public BigDecimal getOrderQuantity() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderQuantity;
	}

	public void setOrderQuantity(BigDecimal orderQuantity) {
		checkDisposed();
		if (log.isDebugEnabled() && this.orderQuantity != orderQuantity) {
			log.debug("firePropertyChange(\"orderQuantity\", {}, {}, {} ) to {} listeners", hashCode(),
					this.orderQuantity, orderQuantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldOrderQuantity = this.orderQuantity;
		this.orderQuantity = orderQuantity;
		firePropertyChange("orderQuantity", oldOrderQuantity, orderQuantity);
	}

	public String getPricelistCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pricelistCode;
	}

	public void setPricelistCode(String pricelistCode) {
		checkDisposed();
		if (log.isDebugEnabled() && this.pricelistCode != pricelistCode) {
			log.debug("firePropertyChange(\"pricelistCode\", {}, {}, {} ) to {} listeners", hashCode(),
					this.pricelistCode, pricelistCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPricelistCode = this.pricelistCode;
		this.pricelistCode = pricelistCode;
		firePropertyChange("pricelistCode", oldPricelistCode, pricelistCode);
	}

	public BigDecimal getExpectedPrice() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expectedPrice;
	}

	public void setExpectedPrice(BigDecimal expectedPrice) {
		checkDisposed();
		if (log.isDebugEnabled() && this.expectedPrice != expectedPrice) {
			log.debug("firePropertyChange(\"expectedPrice\", {}, {}, {} ) to {} listeners", hashCode(),
					this.expectedPrice, expectedPrice, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldExpectedPrice = this.expectedPrice;
		this.expectedPrice = expectedPrice;
		firePropertyChange("expectedPrice", oldExpectedPrice, expectedPrice);
	}

	public Date getExpectedDeliveryDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expectedDeliveryDate;
	}

	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		checkDisposed();
		if (log.isDebugEnabled() && this.expectedDeliveryDate != expectedDeliveryDate) {
			log.debug("firePropertyChange(\"expectedDeliveryDate\", {}, {}, {} ) to {} listeners", hashCode(),
					this.expectedDeliveryDate, expectedDeliveryDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldExpectedDeliveryDate = this.expectedDeliveryDate;
		this.expectedDeliveryDate = expectedDeliveryDate;
		firePropertyChange("expectedDeliveryDate", oldExpectedDeliveryDate, expectedDeliveryDate);
	}

	public String getCommissionContent() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commissionContent;
	}

	public void setCommissionContent(String commissionContent) {
		checkDisposed();
		if (log.isDebugEnabled() && this.commissionContent != commissionContent) {
			log.debug("firePropertyChange(\"commissionContent\", {}, {}, {} ) to {} listeners", hashCode(),
					this.commissionContent, commissionContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCommissionContent = this.commissionContent;
		this.commissionContent = commissionContent;
		firePropertyChange("commissionContent", oldCommissionContent, commissionContent);
	}

	public BigDecimal getDeliveryGLN() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deliveryGLN;
	}

	/**
	 * Follows the same order as the other setters (disposed check, debug log, assign, fire); the
	 * value is stored as given, with no range or digit check.
	 */
	public void setDeliveryGLN(BigDecimal deliveryGLN) {
		checkDisposed();
		if (log.isDebugEnabled() && this.deliveryGLN != deliveryGLN) {
			log.debug("firePropertyChange(\"deliveryGLN\", {}, {}, {} ) to {} listeners", hashCode(),
					this.deliveryGLN, deliveryGLN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldDeliveryGLN = this.deliveryGLN;
		this.deliveryGLN = deliveryGLN;
		firePropertyChange("deliveryGLN", oldDeliveryGLN, deliveryGLN);
	}

	public String getOnlineReference() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return onlineReference;
	}

	public void setOnlineReference(String onlineReference) {
		checkDisposed();
		if (log.isDebugEnabled() && this.onlineReference != onlineReference) {
			log.debug("firePropertyChange(\"onlineReference\", {}, {}, {} ) to {} listeners", hashCode(),
					this.onlineReference, onlineReference, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOnlineReference = this.onlineReference;
		this.onlineReference = onlineReference;
		firePropertyChange("onlineReference", oldOnlineReference, onlineReference);
	}


	/**
	 * Equal versions mean the same runtime class and ids equal by equals(); other fields are
	 * ignored, so two DTOs with id "A" but different orderQuantity return true, while a subclass
	 * instance never matches an instance of this class.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderPlacementRequestItemCTDto other = (OrderPlacementRequestItemCTDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;

		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
