/*
 * Holds one line item of an inventory report request as a mutable bean whose setters report
 * changes to registered PropertyChangeListeners, so bound views and mappers can follow edits field
 * by field. Each instance starts with a random UUID id and binds to a MappingContext at
 * construction. getRequest uses that context to resolve the parent request lazily from the
 * detached entity stored by initialize. The parent link is kept two-way: setRequest removes this
 * item from the old request's item list and adds it to the new one, while internalSetRequest only
 * assigns the field and fires the event. After dispose, the setX methods, setDirty and getRequest
 * throw, while the plain getters only log and still return their value.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequestItem;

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

@IsDto
public class BID_InventoryReportRequestItemDto
		implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static logger. In the setters, trace output is wrapped in isTraceEnabled so the argument
	 * array and listener count are built only when tracing is on.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_InventoryReportRequestItemDto.class);

	/**
	 * Every add, remove and fire method in this class goes through this one instance, created with
	 * this DTO as the event source. PropertyChangeSupport drops an event when the old and new
	 * values are equal and non-null, so listeners only see real changes.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Starts false and is set once by dispose; nothing in this class clears it again, so disposal
	 * is permanent for the instance.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so under default serialization a deserialized copy starts with dirty false
	 * whatever the sender's value was.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Bound in installLazyCollections at construction, or created on demand by getMappingContext;
	 * getRequest hands it to the lazy resolver.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize. A non-null value makes isPersisted return true and is the source
	 * from which getRequest resolves the parent request.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Persistence is inferred only from whether an entity was passed to initialize; a new DTO with
	 * its generated id reports false until then.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new single-element list holding this class's fully qualified name on every call, so
	 * a caller that changes the list does not affect later calls.
	 */
	public java.util.ArrayList<String> getSubtypes() {
		java.util.ArrayList<String> result = new java.util.ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestItemDto");
		return result;
	}

	/**
	 * Each instance gets a fresh random UUID string at creation, before any setter runs;
	 * equalVersions compares instances by this field alone.
	 */
	@Id
	private String id = java.util.UUID.randomUUID().toString();

	/**
	 * Primitive long, so it defaults to 0 rather than null when never set.
	 */
	private long ccid;

	private boolean processed;

	private Long itemNumber;

	private String cpc;

	private String eanCode;

	private String productCode;

	private String productGroupCode;

	private String productGroupDescription;

	private String productDescription1;

	private String productDescription2;

	private String productDescription3;

	private String producerProductId;

	private String brandDescription;

	private String crFlag;

	private Float stockQuantity;

	private Float receivedQuantity;

	private Float issueQuantity;

	private Float backlogQuantity;

	private Float openQuantity;

	private Float stockInTransitQuantity;

	private Float stockInDeliveryQuantity;

	private String unitCode;

	private String currencyCode;

	private Float salesPrice;

	private Float netPrice;

	private Float netPurchasePrice;

	private Float stockValue;

	@Valid
	private java.util.Date lastGoodsReceiptDate;

	private Float stockTurnover;

	private Float averageTimeOnStock;

	/**
	 * Parent request. Stays null until getRequest resolves it lazily or a request is assigned
	 * through setRequest or internalSetRequest.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto request;

	/**
	 * Becomes true once the parent has been looked up or assigned. After that getRequest never
	 * queries again, even when the stored request is null.
	 */
	@Hidden
	private boolean $$requestResolved;

	/**
	 * Binding the mapping context here means it is fixed as soon as the DTO exists, before any
	 * field is set.
	 */
	public BID_InventoryReportRequestItemDto() {
		installLazyCollections();
	}

	/**
	 * Takes the current MappingContext. A context that maps toward entities is not kept: it is
	 * unmade as current, and a fresh context is made current and stored here. As a side effect,
	 * later calls to MappingContext.getCurrent return the new context, not the replaced one.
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

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike the field setters, this returns before firing when the value is unchanged, so calling
	 * setDirty(true) twice fires a single event. It still throws after dispose.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The old value is captured as a Boolean before the assignment so the event carries both
		// states, for example false then true.
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * Stores the entity exactly as given, without copying it and without a disposed check. From
	 * then on isPersisted is true and getRequest can resolve the parent from this entity.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Precedence is the context stored on this DTO, then the current context, then a newly created
	 * one. Only the last case stores its result, so with no stored and no current context, the
	 * first call creates a context and a second call returns that same instance.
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
	 * Guards every mutating path. The exception message includes this object's toString so the
	 * offending instance can be identified in logs.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Idempotent: a second call returns at once, so listeners receive the disposed event exactly
	 * once, with old value false and new value true.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean b = disposed;
		disposed = true;
		// firePropertyChange will return without doing anything if
		// propertyChangeSupport == null
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return BID_InventoryReportRequestItem.class;
	}

	/**
	 * Like every plain getter below, this only logs at debug level after disposal and still
	 * returns the stored value; no exception is thrown.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Pattern shared by the field setters: reject the call if disposed, trace-log when the
	 * reference differs, remember the old value, assign, then fire. The reference check affects
	 * only logging. Whether listeners are told is decided by PropertyChangeSupport using equals:
	 * replacing "a" with another String equal to "a" is logged but fires nothing, while null to
	 * null still fires.
	 */
	public void setId(String id) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.id, id,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();

		// For a primitive the trace check compares values. The event boxes both sides to Long, so
		// setting ccid from 5 to 5 fires nothing because the boxed values are equal.
		if (log.isTraceEnabled() && (this.ccid != ccid)) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ccid, ccid,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	/**
	 * The old value is boxed to Boolean for the event, so setting processed to its current value
	 * produces no notification.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.processed, processed,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
	}

	public Long getItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return itemNumber;
	}

	/**
	 * Long references are compared only for the trace message. Setting itemNumber from one Long
	 * 1000 object to another Long 1000 object logs a change, but no event fires because
	 * Long.equals reports them equal.
	 */
	public void setItemNumber(Long itemNumber) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.itemNumber != itemNumber) {
				log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.itemNumber, itemNumber,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Long itemNumber1 = this.itemNumber;
		this.itemNumber = itemNumber;
		firePropertyChange("itemNumber", itemNumber1, itemNumber);
	}

	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}

	public void setCpc(String cpc) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.cpc != cpc) {
				log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String cpc1 = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", cpc1, cpc);
	}

	public String getEanCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return eanCode;
	}

	public void setEanCode(String eanCode) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.eanCode != eanCode) {
				log.trace("firePropertyChange(\"eanCode\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), this.eanCode, eanCode, propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String eanCode1 = this.eanCode;
		this.eanCode = eanCode;
		firePropertyChange("eanCode", eanCode1, eanCode);
	}

	public String getProductCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productCode;
	}

	public void setProductCode(String productCode) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productCode != productCode) {
				log.trace("firePropertyChange(\"productCode\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productCode, productCode,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productCode1 = this.productCode;
		this.productCode = productCode;
		firePropertyChange("productCode", productCode1, productCode);
	}

	public String getProductGroupCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productGroupCode;
	}

	public void setProductGroupCode(String productGroupCode) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productGroupCode != productGroupCode) {
				log.trace("firePropertyChange(\"productGroupCode\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productGroupCode, productGroupCode,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productGroupCode1 = this.productGroupCode;
		this.productGroupCode = productGroupCode;
		firePropertyChange("productGroupCode", productGroupCode1, productGroupCode);
	}

	public String getProductGroupDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productGroupDescription;
	}

	public void setProductGroupDescription(String productGroupDescription) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productGroupDescription != productGroupDescription) {
				log.trace("firePropertyChange(\"productGroupDescription\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productGroupDescription, productGroupDescription,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productGroupDescription1 = this.productGroupDescription;
		this.productGroupDescription = productGroupDescription;
		firePropertyChange("productGroupDescription", productGroupDescription1, productGroupDescription);
	}

	public String getProductDescription1() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription1;
	}

	public void setProductDescription1(String productDescription1) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productDescription1 != productDescription1) {
				log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productDescription1, productDescription1,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productDescription11 = this.productDescription1;
		this.productDescription1 = productDescription1;
		firePropertyChange("productDescription1", productDescription11, productDescription1);
	}

	public String getProductDescription2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription2;
	}

	public void setProductDescription2(String productDescription2) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productDescription2 != productDescription2) {
				log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productDescription2, productDescription2,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productDescription21 = this.productDescription2;
		this.productDescription2 = productDescription2;
		firePropertyChange("productDescription2", productDescription21, productDescription2);
	}

	public String getProductDescription3() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription3;
	}

	public void setProductDescription3(String productDescription3) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.productDescription3 != productDescription3) {
				log.trace("firePropertyChange(\"productDescription3\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.productDescription3, productDescription3,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String productDescription31 = this.productDescription3;
		this.productDescription3 = productDescription3;
		firePropertyChange("productDescription3", productDescription31, productDescription3);
	}

	public String getProducerProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return producerProductId;
	}

	public void setProducerProductId(String producerProductId) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.producerProductId != producerProductId) {
				log.trace("firePropertyChange(\"producerProductId\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.producerProductId, producerProductId,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String producerProductId1 = this.producerProductId;
		this.producerProductId = producerProductId;
		firePropertyChange("producerProductId", producerProductId1, producerProductId);
	}

	public String getBrandDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.brandDescription != brandDescription) {
				log.trace("firePropertyChange(\"brandDescription\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.brandDescription, brandDescription,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String brandDescription1 = this.brandDescription;
		this.brandDescription = brandDescription;
		firePropertyChange("brandDescription", brandDescription1, brandDescription);
	}

	public String getCrFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return crFlag;
	}

	public void setCrFlag(String crFlag) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.crFlag != crFlag) {
				log.trace("firePropertyChange(\"crFlag\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), this.crFlag, crFlag, propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String crFlag1 = this.crFlag;
		this.crFlag = crFlag;
		firePropertyChange("crFlag", crFlag1, crFlag);
	}

	public Float getStockQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return stockQuantity;
	}

	/**
	 * Float values in the event are compared with Float.equals, which compares bit patterns.
	 * Replacing 2.5f with another boxed 2.5f fires nothing, NaN replaced by NaN fires nothing, but
	 * 0.0f replaced by -0.0f fires, since their bits differ.
	 */
	public void setStockQuantity(Float stockQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.stockQuantity != stockQuantity) {
				log.trace("firePropertyChange(\"stockQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.stockQuantity, stockQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float stockQuantity1 = this.stockQuantity;
		this.stockQuantity = stockQuantity;
		firePropertyChange("stockQuantity", stockQuantity1, stockQuantity);
	}

	public Float getReceivedQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return receivedQuantity;
	}

	public void setReceivedQuantity(Float receivedQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.receivedQuantity != receivedQuantity) {
				log.trace("firePropertyChange(\"receivedQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.receivedQuantity, receivedQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float receivedQuantity1 = this.receivedQuantity;
		this.receivedQuantity = receivedQuantity;
		firePropertyChange("receivedQuantity", receivedQuantity1, receivedQuantity);
	}

	public Float getIssueQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return issueQuantity;
	}

	public void setIssueQuantity(Float issueQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.issueQuantity != issueQuantity) {
				log.trace("firePropertyChange(\"issueQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.issueQuantity, issueQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float issueQuantity1 = this.issueQuantity;
		this.issueQuantity = issueQuantity;
		firePropertyChange("issueQuantity", issueQuantity1, issueQuantity);
	}

	public Float getBacklogQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return backlogQuantity;
	}

	public void setBacklogQuantity(Float backlogQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.backlogQuantity != backlogQuantity) {
				log.trace("firePropertyChange(\"backlogQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.backlogQuantity, backlogQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float backlogQuantity1 = this.backlogQuantity;
		this.backlogQuantity = backlogQuantity;
		firePropertyChange("backlogQuantity", backlogQuantity1, backlogQuantity);
	}

	public Float getOpenQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return openQuantity;
	}

	public void setOpenQuantity(Float openQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.openQuantity != openQuantity) {
				log.trace("firePropertyChange(\"openQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.openQuantity, openQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float openQuantity1 = this.openQuantity;
		this.openQuantity = openQuantity;
		firePropertyChange("openQuantity", openQuantity1, openQuantity);
	}

	public Float getStockInTransitQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return stockInTransitQuantity;
	}

	public void setStockInTransitQuantity(Float stockInTransitQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.stockInTransitQuantity != stockInTransitQuantity) {
				log.trace("firePropertyChange(\"stockInTransitQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.stockInTransitQuantity, stockInTransitQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float stockInTransitQuantity1 = this.stockInTransitQuantity;
		this.stockInTransitQuantity = stockInTransitQuantity;
		firePropertyChange("stockInTransitQuantity", stockInTransitQuantity1, stockInTransitQuantity);
	}

	public Float getStockInDeliveryQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return stockInDeliveryQuantity;
	}

	/**
	 * Same Float rules as the other quantities: an equal boxed value causes no event, and a null
	 * old value with a non-null new value always fires.
	 */
	public void setStockInDeliveryQuantity(Float stockInDeliveryQuantity) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.stockInDeliveryQuantity != stockInDeliveryQuantity) {
				log.trace("firePropertyChange(\"stockInDeliveryQuantity\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.stockInDeliveryQuantity, stockInDeliveryQuantity,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float stockInDeliveryQuantity1 = this.stockInDeliveryQuantity;
		this.stockInDeliveryQuantity = stockInDeliveryQuantity;
		firePropertyChange("stockInDeliveryQuantity", stockInDeliveryQuantity1, stockInDeliveryQuantity);
	}

	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.unitCode != unitCode) {
				log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), this.unitCode, unitCode, propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String unitCode1 = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", unitCode1, unitCode);
	}

	public String getCurrencyCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.currencyCode != currencyCode) {
				log.trace("firePropertyChange(\"currencyCode\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.currencyCode, currencyCode,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		String currencyCode1 = this.currencyCode;
		this.currencyCode = currencyCode;
		firePropertyChange("currencyCode", currencyCode1, currencyCode);
	}

	public Float getSalesPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesPrice;
	}

	/**
	 * Price fields follow the same Float equality rules. Setting salesPrice from null to null
	 * still passes a null-to-null event to PropertyChangeSupport, which fires it because the
	 * values are not both non-null.
	 */
	public void setSalesPrice(Float salesPrice) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.salesPrice != salesPrice) {
				log.trace("firePropertyChange(\"salesPrice\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.salesPrice, salesPrice,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float salesPrice1 = this.salesPrice;
		this.salesPrice = salesPrice;
		firePropertyChange("salesPrice", salesPrice1, salesPrice);
	}

	public Float getNetPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netPrice;
	}

	public void setNetPrice(Float netPrice) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.netPrice != netPrice) {
				log.trace("firePropertyChange(\"netPrice\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.netPrice, netPrice,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float netPrice1 = this.netPrice;
		this.netPrice = netPrice;
		firePropertyChange("netPrice", netPrice1, netPrice);
	}

	public Float getNetPurchasePrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netPurchasePrice;
	}

	public void setNetPurchasePrice(Float netPurchasePrice) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.netPurchasePrice != netPurchasePrice) {
				log.trace("firePropertyChange(\"netPurchasePrice\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.netPurchasePrice, netPurchasePrice,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float netPurchasePrice1 = this.netPurchasePrice;
		this.netPurchasePrice = netPurchasePrice;
		firePropertyChange("netPurchasePrice", netPurchasePrice1, netPurchasePrice);
	}

	public Float getStockValue() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return stockValue;
	}

	public void setStockValue(Float stockValue) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.stockValue != stockValue) {
				log.trace("firePropertyChange(\"stockValue\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.stockValue, stockValue,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float stockValue1 = this.stockValue;
		this.stockValue = stockValue;
		firePropertyChange("stockValue", stockValue1, stockValue);
	}

	public java.util.Date getLastGoodsReceiptDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lastGoodsReceiptDate;
	}

	/**
	 * The Date is stored as given, not copied, so if the caller mutates that Date object
	 * afterwards this DTO's value changes with no event being fired.
	 */
	public void setLastGoodsReceiptDate(java.util.Date lastGoodsReceiptDate) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.lastGoodsReceiptDate != lastGoodsReceiptDate) {
				log.trace("firePropertyChange(\"lastGoodsReceiptDate\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.lastGoodsReceiptDate, lastGoodsReceiptDate,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		java.util.Date lastGoodsReceiptDate1 = this.lastGoodsReceiptDate;
		this.lastGoodsReceiptDate = lastGoodsReceiptDate;
		firePropertyChange("lastGoodsReceiptDate", lastGoodsReceiptDate1, lastGoodsReceiptDate);
	}

	public Float getStockTurnover() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return stockTurnover;
	}

	public void setStockTurnover(Float stockTurnover) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.stockTurnover != stockTurnover) {
				log.trace("firePropertyChange(\"stockTurnover\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.stockTurnover, stockTurnover,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float stockTurnover1 = this.stockTurnover;
		this.stockTurnover = stockTurnover;
		firePropertyChange("stockTurnover", stockTurnover1, stockTurnover);
	}

	public Float getAverageTimeOnStock() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return averageTimeOnStock;
	}

	public void setAverageTimeOnStock(Float averageTimeOnStock) {
		checkDisposed();

		if (log.isTraceEnabled()) {
			if (this.averageTimeOnStock != averageTimeOnStock) {
				log.trace("firePropertyChange(\"averageTimeOnStock\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.averageTimeOnStock, averageTimeOnStock,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		Float averageTimeOnStock1 = this.averageTimeOnStock;
		this.averageTimeOnStock = averageTimeOnStock;
		firePropertyChange("averageTimeOnStock", averageTimeOnStock1, averageTimeOnStock);
	}

	/**
	 * Resolves the parent lazily. The lookup runs only when no earlier lookup or assignment
	 * happened, the field is null, an entity was given to initialize and the mapping context does
	 * not map toward entities. Unlike the plain getters, this throws after dispose.
	 */
	public BID_InventoryReportRequestDto getRequest() {
		checkDisposed();
		if (!$$requestResolved && request == null) {
			if (!$$requestResolved && entityDetached != null) {
				// During to-entity mapping no lookup is made and the resolved flag stays false, so
				// a later call in another context can still resolve the parent.
				if (!getMappingContext().isToEntityMapping()) {
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
							entityDetached, this.getClass(), BID_InventoryReportRequestDto.class, "request");
					this.request = (BID_InventoryReportRequestDto) resolver.resolve();
					// Marked as resolved even if the resolver returned null, so a missing parent
					// is not looked up again on every call.
					$$requestResolved = true;
				}
			}
			return request;
		}
		return request;
	}

	/**
	 * Sets the request and keeps the request items of the old and the new
	 * request in sync with this item.
	 */
	public void setRequest(net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto request) {
		// The order matters. The old parent must be known and removed from its item list before
		// the field is overwritten; otherwise it would keep a stale reference to this item.
		checkDisposed();
		// in case another vo is set, the current has to "disjoin(" from me
		if (request == null && !$$requestResolved) {
			getRequest();
		}
		// Setting the same request again removes this item from it and then re-adds it, so the
		// request's own list logic sees both calls.
		if (this.request != null) {
			this.request.internalRemoveFromRequestItems(this);
		}
		// now set and add me if necessary
		internalSetRequest(request);
		if (this.request != null) {
			this.request.internalAddToRequestItems(this);
		}
	}

	/**
	 * Assigns and fires without a disposed check and without touching either request's item list.
	 * It also sets the resolved flag, so a later getRequest never replaces this value with a
	 * lazily resolved one.
	 */
	public void internalSetRequest(
			net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto request) {
		if (log.isTraceEnabled()) {
			if (this.request != request) {
				log.trace("firePropertyChange(\"request\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.request, request,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
		}
		net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto request1 = this.request;
		this.request = request;
		firePropertyChange("request", request1, request);
		// The flag is set after the event fires, so a listener that calls getRequest during the
		// event may still see the flag as false.
		this.$$requestResolved = true;
	}

	/**
	 * Lets callers tell an unresolved parent from one that was looked up or assigned and is null.
	 */
	public boolean is$$requestResolved() {
		return this.$$requestResolved;
	}

	/**
	 * Checks, if this instances persistent available values equals the passed objects persisted values.
	 * @param obj the object for which the passed parameters should be checked
	 * @return true, if available persisted values are equal
	 */
	public boolean equalVersions(final Object obj) {
		// Besides the identity and null shortcuts, only the runtime class and the id decide the
		// result. Two items with the same id but different quantities are equal versions, and a
		// subclass instance never equals this class.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BID_InventoryReportRequestItemDto other = (BID_InventoryReportRequestItemDto) obj;
		// Two instances whose ids were both set to null count as equal versions; a null id never
		// equals a non-null one.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
