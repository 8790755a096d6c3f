/*
 * Holds one sales report request line item as a bindable data object whose setters store the new
 * value and then report the change through a shared PropertyChangeSupport. The scalar fields carry
 * product, price, voucher and timing values. The parent request is loaded lazily from the detached
 * entity through a mapping-context resolver. The extension-field list is an opposite-containment
 * list keyed on "requestItem.id". setRequest keeps the request's item list in step through its
 * internal add and remove calls, while adding or removing an extension field only calls
 * setRequestItem on that field. After dispose, setters and association accessors throw, but scalar
 * getters only log.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem;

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
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements PropertyChangeListener as well as IDto, so an instance can be handed as the listener
 * argument to its own extension-field list.
 */
@IsDto
public class BID_SalesReportRequestItemDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Static, so one logger serves every instance. Trace output in the setters is built only when
	 * trace is enabled, which avoids allocating the argument arrays on normal runs.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_SalesReportRequestItemDto.class);

	/**
	 * Uses this DTO as the event source, so each event a listener receives carries this DTO and
	 * not the support object.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Turns true once in dispose and is never reset by the code here. checkDisposed reads it to
	 * stop any further mutation.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and comes back as false after deserialization. setDirty
	 * is the only writer.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured by installLazyCollections when the object is built. getMappingContext prefers it
	 * over the current context and creates it if it is still null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize. A non-null value makes isPersisted true and is the source getRequest
	 * resolves the parent request from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Persistence is judged only by whether initialize was given a non-null entity. A DTO built in
	 * memory reports false until then, even if its id matches a stored row.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a fresh one-element list on every call, holding this class's fully qualified name.
	 * Callers may modify the result without affecting later calls.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto");
		return result;
	}

	/**
	 * Each new instance starts with its own random UUID string, so two freshly built DTOs never
	 * share an id. setId can replace it, and both equalVersions and the extension-list supplier
	 * read whatever value is current.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Primitive, so it defaults to 0 and can never be null. setCcid boxes it to Long only for the
	 * change event.
	 */
	private long ccid;

	private boolean processed;

	private Long itemNumber;

	private String itemId;

	private String cpc;

	private String eanCode;

	private String productCode;

	private String productDescription1;

	private String productDescription2;

	private String productDescription3;

	private String producerProductId;

	private String brandDescription;

	private String crFlag;

	private Long salesQuantity;

	/**
	 * Marked for cascaded bean validation. The Date is stored by reference in setSalesDate, so
	 * mutating the passed object later changes this field without firing any event.
	 */
	@Valid
	private Date salesDate;

	/**
	 * Primitive int defaulting to 0, unlike the boxed numeric fields around it, which default to
	 * null.
	 */
	private int salesTime;

	private String unitCode;

	private String currencyCode;

	private Float salesPrice;

	private Float netPrice;

	private Float grossPrice;

	private Float netPurchasePrice;

	private Float netMargin;

	private Float netYield;

	private Long turnoverPeriod;

	private String serialNumber;

	private Long salesChannel;

	private Long voucherNumber;

	private Long voucherItemNumber;

	private Long voucherCanceled;

	/**
	 * Null until getRequest resolves it or setRequest or internalSetRequest assigns it. The filter
	 * depth of 0 is an annotation read by the filtering code, not by this class.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_SalesReportRequestDto request;

	/**
	 * Records that the request was already loaded or assigned. This lets getRequest trust a null
	 * request instead of running the resolver again on every call.
	 */
	@Hidden
	private boolean $$requestResolved;

	/**
	 * Starts as an OppositeContainmentDtoList created in installLazyCollections. It is replaced by
	 * a plain ArrayList only if internalGetExtensionFields ever finds it null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SalesReportRequestExtensionFieldDto> extensionFields;

	/**
	 * Every instance gets its lazy list and mapping context during construction, before any setter
	 * can run.
	 */
	public BID_SalesReportRequestItemDto() {
		installLazyCollections();
	}

	/**
	 * First settles which mapping context this DTO uses. A current context that is in to-entity
	 * mapping mode is not kept: it is unmade, and a new context is created, made current and
	 * stored, with a warning logged. Otherwise the current context, which may be null, is stored
	 * as found. The extension list is then built with the context from getMappingContext.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old context is unmade before the new one becomes current, so code running
			// afterwards sees the replacement rather than the to-entity context.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// The id is passed as a supplier rather than a value, so a later setId is seen by the
		// list. The intersection cast with Serializable makes the lambda serializable together
		// with the DTO.
		extensionFields = new OppositeContainmentDtoList<BID_SalesReportRequestExtensionFieldDto>(getMappingContext(),
				BID_SalesReportRequestExtensionFieldDto.class, (BID_SalesReportRequestItemDto) this, "requestItem.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Listeners added here get events for every property, including "dirty", "disposed", "request"
	 * and "extensionFields".
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Register a property change listener for a specific property
	 * 
	 * @param propertyName
	 * @param listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Unregister a property change listener added before on a specific property
	 * 
	 * @param propertyName
	 * @param listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport skips the event when old and new values are both non-null and equal.
	 * For example, setting itemId from "A" to an equal "A" notifies nobody, while null to null
	 * still fires. The null guard only matters if a subclass clears the support field.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike the other setters, this returns early when the value does not change, so repeated
	 * setDirty(true) calls fire at most one event. It still throws on a disposed DTO before that
	 * check.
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
		// The old primitive is boxed before the field is overwritten, so the event carries the
		// previous value.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the entity reference. No fields are copied from it here; it serves as the later
	 * source for the lazy request lookup and for isPersisted.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * Resolution order: the stored context, then the current one, then a newly created context.
	 * Only the newly created one is saved in the field, so with no stored context the result
	 * follows whatever context is current at each call.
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
	 * The exception message embeds this object's toString, so the failing instance can be
	 * identified from the log.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Idempotent: a second call returns at once, so the "disposed" event goes out only once, from
	 * false to true. Listeners stay registered and still receive that event.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Names the entity class this DTO maps to, which mapping code can use to pair the DTO with its
	 * persistent counterpart.
	 */
	public Class<?> getEntityClass() {
		return BID_SalesReportRequestItem.class;
	}

	/**
	 * Scalar getters only log at debug level on a disposed DTO and still return the stored value.
	 * They never throw, unlike setters and the association getters.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Changing the id changes the result of equalVersions and the value the extension list's
	 * supplier returns. The "id" event fires after the field is updated.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.id, id, propertyChangeSupport.getPropertyChangeListeners().length });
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
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed to Long so the event compares object values: unchanged values such as 5 to 5
		// produce no notification.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	/**
	 * Uses a get prefix rather than is for a primitive boolean; callers must use this exact name.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	/**
	 * Follows the shared setter sequence: fail if disposed, optionally trace, keep the old value,
	 * assign, then fire. Listeners that call the getter inside the event therefore already see the
	 * new value.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public Long getItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return itemNumber;
	}

	/**
	 * Accepts null, which clears the number. The event then reports the old value against null.
	 */
	public void setItemNumber(Long itemNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.itemNumber != itemNumber) {
			log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.itemNumber, itemNumber, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldItemNumber = this.itemNumber;
		this.itemNumber = itemNumber;
		firePropertyChange("itemNumber", oldItemNumber, itemNumber);
	}

	public String getItemId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return itemId;
	}

	/**
	 * Same sequence as the other scalar setters. Nothing here checks the format or length of the
	 * string.
	 */
	public void setItemId(String itemId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.itemId != itemId) {
			log.trace("firePropertyChange(\"itemId\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.itemId, itemId, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldItemId = this.itemId;
		this.itemId = itemId;
		firePropertyChange("itemId", oldItemId, itemId);
	}

	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}

	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getEanCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return eanCode;
	}

	/**
	 * Stored exactly as given, without trimming or checks.
	 */
	public void setEanCode(String eanCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.eanCode != eanCode) {
			log.trace("firePropertyChange(\"eanCode\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.eanCode, eanCode, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldEanCode = this.eanCode;
		this.eanCode = eanCode;
		firePropertyChange("eanCode", oldEanCode, eanCode);
	}

	public String getProductCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productCode;
	}

	public void setProductCode(String productCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productCode != productCode) {
			log.trace("firePropertyChange(\"productCode\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.productCode, productCode, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldProductCode = this.productCode;
		this.productCode = productCode;
		firePropertyChange("productCode", oldProductCode, productCode);
	}

	public String getProductDescription1() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription1;
	}

	/**
	 * The three product description fields are independent: each setter changes and reports only
	 * its own property.
	 */
	public void setProductDescription1(String productDescription1) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription1 != productDescription1) {
			log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.productDescription1, productDescription1,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldProductDescription1 = this.productDescription1;
		this.productDescription1 = productDescription1;
		firePropertyChange("productDescription1", oldProductDescription1, productDescription1);
	}

	public String getProductDescription2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription2;
	}

	public void setProductDescription2(String productDescription2) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription2 != productDescription2) {
			log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.productDescription2, productDescription2,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldProductDescription2 = this.productDescription2;
		this.productDescription2 = productDescription2;
		firePropertyChange("productDescription2", oldProductDescription2, productDescription2);
	}

	public String getProductDescription3() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription3;
	}

	public void setProductDescription3(String productDescription3) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription3 != productDescription3) {
			log.trace("firePropertyChange(\"productDescription3\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.productDescription3, productDescription3,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldProductDescription3 = this.productDescription3;
		this.productDescription3 = productDescription3;
		firePropertyChange("productDescription3", oldProductDescription3, productDescription3);
	}

	public String getProducerProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return producerProductId;
	}

	/**
	 * Fires "producerProductId" with the stored and new values. An equal non-null string fires
	 * nothing, because firePropertyChange delegates to PropertyChangeSupport.
	 */
	public void setProducerProductId(String producerProductId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.producerProductId != producerProductId) {
			log.trace("firePropertyChange(\"producerProductId\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.producerProductId, producerProductId,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldProducerProductId = this.producerProductId;
		this.producerProductId = producerProductId;
		firePropertyChange("producerProductId", oldProducerProductId, producerProductId);
	}

	public String getBrandDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		checkDisposed();
		if (log.isTraceEnabled() && this.brandDescription != brandDescription) {
			log.trace("firePropertyChange(\"brandDescription\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.brandDescription, brandDescription,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldBrandDescription = this.brandDescription;
		this.brandDescription = brandDescription;
		firePropertyChange("brandDescription", oldBrandDescription, brandDescription);
	}

	public String getCrFlag() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return crFlag;
	}

	/**
	 * Stored exactly as passed. This class gives the flag no fixed set of values.
	 */
	public void setCrFlag(String crFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.crFlag != crFlag) {
			log.trace("firePropertyChange(\"crFlag\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.crFlag, crFlag, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCrFlag = this.crFlag;
		this.crFlag = crFlag;
		firePropertyChange("crFlag", oldCrFlag, crFlag);
	}

	public Long getSalesQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesQuantity;
	}

	/**
	 * Accepts any Long, including null and negative values, since no range is checked here.
	 */
	public void setSalesQuantity(Long salesQuantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesQuantity != salesQuantity) {
			log.trace("firePropertyChange(\"salesQuantity\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.salesQuantity, salesQuantity,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldSalesQuantity = this.salesQuantity;
		this.salesQuantity = salesQuantity;
		firePropertyChange("salesQuantity", oldSalesQuantity, salesQuantity);
	}

	public Date getSalesDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesDate;
	}

	/**
	 * The old reference is captured before assignment. If a caller mutated the stored Date in
	 * place and passes it back, old and new are the same object and no event fires.
	 */
	public void setSalesDate(Date salesDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesDate != salesDate) {
			log.trace("firePropertyChange(\"salesDate\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.salesDate, salesDate,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldSalesDate = this.salesDate;
		this.salesDate = salesDate;
		firePropertyChange("salesDate", oldSalesDate, salesDate);
	}

	public int getSalesTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesTime;
	}

	/**
	 * Both values are boxed to Integer for the event, so setting 0 over the default 0 produces no
	 * notification.
	 */
	public void setSalesTime(int salesTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesTime != salesTime) {
			log.trace("firePropertyChange(\"salesTime\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.salesTime, salesTime,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSalesTime = this.salesTime;
		this.salesTime = salesTime;
		firePropertyChange("salesTime", oldSalesTime, salesTime);
	}

	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.unitCode != unitCode) {
			log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.unitCode, unitCode, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldUnitCode = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
	}

	public String getCurrencyCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currencyCode;
	}

	/**
	 * Stored as given. The price fields are kept separately and are not converted or checked
	 * against this code.
	 */
	public void setCurrencyCode(String currencyCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.currencyCode != currencyCode) {
			log.trace("firePropertyChange(\"currencyCode\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.currencyCode, currencyCode,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCurrencyCode = this.currencyCode;
		this.currencyCode = currencyCode;
		firePropertyChange("currencyCode", oldCurrencyCode, currencyCode);
	}

	public Float getSalesPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesPrice;
	}

	/**
	 * Each price field is stored independently: this class computes none of them from the others,
	 * so callers must keep them consistent.
	 */
	public void setSalesPrice(Float salesPrice) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesPrice != salesPrice) {
			log.trace("firePropertyChange(\"salesPrice\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.salesPrice, salesPrice,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldSalesPrice = this.salesPrice;
		this.salesPrice = salesPrice;
		firePropertyChange("salesPrice", oldSalesPrice, salesPrice);
	}

	public Float getNetPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netPrice;
	}

	public void setNetPrice(Float netPrice) {
		checkDisposed();
		if (log.isTraceEnabled() && this.netPrice != netPrice) {
			log.trace("firePropertyChange(\"netPrice\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.netPrice, netPrice, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldNetPrice = this.netPrice;
		this.netPrice = netPrice;
		firePropertyChange("netPrice", oldNetPrice, netPrice);
	}

	public Float getGrossPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return grossPrice;
	}

	public void setGrossPrice(Float grossPrice) {
		checkDisposed();
		if (log.isTraceEnabled() && this.grossPrice != grossPrice) {
			log.trace("firePropertyChange(\"grossPrice\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.grossPrice, grossPrice, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldGrossPrice = this.grossPrice;
		this.grossPrice = grossPrice;
		firePropertyChange("grossPrice", oldGrossPrice, grossPrice);
	}

	public Float getNetPurchasePrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netPurchasePrice;
	}

	public void setNetPurchasePrice(Float netPurchasePrice) {
		checkDisposed();
		if (log.isTraceEnabled() && this.netPurchasePrice != netPurchasePrice) {
			log.trace("firePropertyChange(\"netPurchasePrice\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.netPurchasePrice, netPurchasePrice,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldNetPurchasePrice = this.netPurchasePrice;
		this.netPurchasePrice = netPurchasePrice;
		firePropertyChange("netPurchasePrice", oldNetPurchasePrice, netPurchasePrice);
	}

	public Float getNetMargin() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netMargin;
	}

	/**
	 * Stored as given, without being derived from the net and purchase prices here.
	 */
	public void setNetMargin(Float netMargin) {
		checkDisposed();
		if (log.isTraceEnabled() && this.netMargin != netMargin) {
			log.trace("firePropertyChange(\"netMargin\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.netMargin, netMargin, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldNetMargin = this.netMargin;
		this.netMargin = netMargin;
		firePropertyChange("netMargin", oldNetMargin, netMargin);
	}

	public Float getNetYield() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netYield;
	}

	public void setNetYield(Float netYield) {
		checkDisposed();
		if (log.isTraceEnabled() && this.netYield != netYield) {
			log.trace("firePropertyChange(\"netYield\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.netYield, netYield, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Float oldNetYield = this.netYield;
		this.netYield = netYield;
		firePropertyChange("netYield", oldNetYield, netYield);
	}

	public Long getTurnoverPeriod() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return turnoverPeriod;
	}

	/**
	 * Plain Long holder. Null is allowed and is reported as the new value.
	 */
	public void setTurnoverPeriod(Long turnoverPeriod) {
		checkDisposed();
		if (log.isTraceEnabled() && this.turnoverPeriod != turnoverPeriod) {
			log.trace("firePropertyChange(\"turnoverPeriod\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.turnoverPeriod, turnoverPeriod,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldTurnoverPeriod = this.turnoverPeriod;
		this.turnoverPeriod = turnoverPeriod;
		firePropertyChange("turnoverPeriod", oldTurnoverPeriod, turnoverPeriod);
	}

	public String getSerialNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.serialNumber != serialNumber) {
			log.trace("firePropertyChange(\"serialNumber\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.serialNumber, serialNumber,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldSerialNumber = this.serialNumber;
		this.serialNumber = serialNumber;
		firePropertyChange("serialNumber", oldSerialNumber, serialNumber);
	}

	public Long getSalesChannel() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesChannel;
	}

	public void setSalesChannel(Long salesChannel) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesChannel != salesChannel) {
			log.trace("firePropertyChange(\"salesChannel\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.salesChannel, salesChannel,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldSalesChannel = this.salesChannel;
		this.salesChannel = salesChannel;
		firePropertyChange("salesChannel", oldSalesChannel, salesChannel);
	}

	public Long getVoucherNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return voucherNumber;
	}

	/**
	 * The voucher number, voucher item number and cancel value are set separately, so a listener
	 * may see one voucher field change before the others are set.
	 */
	public void setVoucherNumber(Long voucherNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.voucherNumber != voucherNumber) {
			log.trace("firePropertyChange(\"voucherNumber\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.voucherNumber, voucherNumber,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldVoucherNumber = this.voucherNumber;
		this.voucherNumber = voucherNumber;
		firePropertyChange("voucherNumber", oldVoucherNumber, voucherNumber);
	}

	public Long getVoucherItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return voucherItemNumber;
	}

	public void setVoucherItemNumber(Long voucherItemNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.voucherItemNumber != voucherItemNumber) {
			log.trace("firePropertyChange(\"voucherItemNumber\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.voucherItemNumber, voucherItemNumber,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldVoucherItemNumber = this.voucherItemNumber;
		this.voucherItemNumber = voucherItemNumber;
		firePropertyChange("voucherItemNumber", oldVoucherItemNumber, voucherItemNumber);
	}

	public Long getVoucherCanceled() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return voucherCanceled;
	}

	public void setVoucherCanceled(Long voucherCanceled) {
		checkDisposed();
		if (log.isTraceEnabled() && this.voucherCanceled != voucherCanceled) {
			log.trace("firePropertyChange(\"voucherCanceled\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.voucherCanceled, voucherCanceled,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldVoucherCanceled = this.voucherCanceled;
		this.voucherCanceled = voucherCanceled;
		firePropertyChange("voucherCanceled", oldVoucherCanceled, voucherCanceled);
	}

	/**
	 * A resolved flag or a non-null request short-circuits the lookup. Otherwise the resolver runs
	 * only when an entity is attached and the context is not in to-entity mode. With no entity the
	 * result is null and the flag stays false, so a later call after initialize can still resolve.
	 */
	public BID_SalesReportRequestDto getRequest() {
		checkDisposed();
		if ($$requestResolved || request != null) {
			return request;
		}
		// Skipping resolution in to-entity mapping mode means a DTO being mapped back to an entity
		// does not start loading its parent.
		if (!$$requestResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), BID_SalesReportRequestDto.class, "request");
			request = (BID_SalesReportRequestDto) resolver.resolve();
			// Marked resolved even if the resolver returned null, so a missing parent is looked up
			// only once.
			$$requestResolved = true;
		}
		return request;
	}

	/**
	 * Moving an item from request A to request B runs A.internalRemoveFromRequestItems(this), then
	 * assigns B and fires "request", then runs B.internalAddToRequestItems(this). Passing the
	 * current request again removes and re-adds the item on that same request.
	 */
	public void setRequest(BID_SalesReportRequestDto request) {
		checkDisposed();
		if (request == null && !$$requestResolved) {
			// make sure the opposite gets loaded before setting this to null
			getRequest();
		}
		// The old parent is read from the field after the lazy load above, so an unloaded parent
		// is still detached from this item.
		if (this.request != null) {
			this.request.internalRemoveFromRequestItems(this);
		}
		internalSetRequest(request);
		if (this.request != null) {
			this.request.internalAddToRequestItems(this);
		}
	}

	/**
	 * Assigns and fires without touching either request's item list and without a disposed check,
	 * so callers must keep both sides in step themselves.
	 */
	public void internalSetRequest(BID_SalesReportRequestDto request) {
		if (log.isTraceEnabled() && this.request != request) {
			log.trace("firePropertyChange(\"request\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.request, request, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_SalesReportRequestDto oldRequest = this.request;
		this.request = request;
		firePropertyChange("request", oldRequest, request);
		// Setting the flag here means an explicit null assignment sticks: getRequest will not
		// resolve the old parent back in.
		$$requestResolved = true;
	}

	/**
	 * Exposes whether the parent has been loaded or assigned, which lets callers avoid triggering
	 * the lazy lookup.
	 */
	public boolean is$$requestResolved() {
		return $$requestResolved;
	}

	/**
	 * Returns a read-only view, so items cannot be added or removed through it. Changes must go
	 * through addToExtensionFields, removeFromExtensionFields or setExtensionFields.
	 */
	public List<BID_SalesReportRequestExtensionFieldDto> getExtensionFields() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExtensionFields());
	}

	/**
	 * Never returns null. If the field is null, it is replaced by an empty ArrayList, which is not
	 * linked to any mapping context.
	 */
	public List<BID_SalesReportRequestExtensionFieldDto> internalGetExtensionFields() {
		if (extensionFields == null) {
			extensionFields = new ArrayList<BID_SalesReportRequestExtensionFieldDto>();
		}
		return extensionFields;
	}

	/**
	 * Does not touch the list here. It only points the field DTO at this item through
	 * setRequestItem, and a null argument throws NullPointerException.
	 */
	public void addToExtensionFields(BID_SalesReportRequestExtensionFieldDto bID_SalesReportRequestExtensionFieldDto) {
		checkDisposed();
		bID_SalesReportRequestExtensionFieldDto.setRequestItem(this);
	}

	/**
	 * Clears the field DTO's back reference by setting it to null. The list here is not modified
	 * directly.
	 */
	public void removeFromExtensionFields(
			BID_SalesReportRequestExtensionFieldDto bID_SalesReportRequestExtensionFieldDto) {
		checkDisposed();
		bID_SalesReportRequestExtensionFieldDto.setRequestItem(null);
	}

	/**
	 * In mapping mode the whole body is skipped, so nothing is added and no event fires. Outside
	 * mapping mode the dto is appended with List.add, which does not reject duplicates.
	 */
	public void internalAddToExtensionFields(
			BID_SalesReportRequestExtensionFieldDto bID_SalesReportRequestExtensionFieldDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_SalesReportRequestExtensionFieldDto> oldList = null;
			List<BID_SalesReportRequestExtensionFieldDto> oldValue;
			List<BID_SalesReportRequestExtensionFieldDto> currentList = internalGetExtensionFields();
			// A snapshot of the list is taken as the old value because the list is changed in
			// place. Passing the same list object as both old and new would make
			// PropertyChangeSupport treat them as equal and drop the event.
			if (currentList instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_SalesReportRequestExtensionFieldDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) extensionFields time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldValue = new ArrayList<BID_SalesReportRequestExtensionFieldDto>(currentList);
			}
			// The element is added to the live list, so views returned earlier by
			// getExtensionFields show it at once.
			currentList.add(bID_SalesReportRequestExtensionFieldDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"extensionFields\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, currentList,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(bID_SalesReportRequestExtensionFieldDto.getClass());
			// The event fires when no service is registered for the field's class, or when the
			// registered service has event notifications switched on. Otherwise the list changes
			// silently.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"extensionFields\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetExtensionFields(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("extensionFields", oldValue, currentList);
			}
			// Timing is logged in stages, copy, add and notify, only when debug logging is on.
			// startTime is reset after each stage so each figure covers one stage.
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) extensionFields time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Unlike the add method, this removes the element even in mapping mode; only the snapshot and
	 * the event are skipped there.
	 */
	public void internalRemoveFromExtensionFields(
			BID_SalesReportRequestExtensionFieldDto bID_SalesReportRequestExtensionFieldDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_SalesReportRequestExtensionFieldDto> oldList = null;
			List<BID_SalesReportRequestExtensionFieldDto> oldValue;
			// Same snapshot rule as in the add method: copy first so the old and new values are
			// distinct lists.
			if (internalGetExtensionFields() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_SalesReportRequestExtensionFieldDto>) internalGetExtensionFields())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				oldValue = new ArrayList<BID_SalesReportRequestExtensionFieldDto>(internalGetExtensionFields());
			}
			// List.remove drops only the first matching element and does nothing if the dto is
			// absent, though the event still fires with equal contents.
			internalGetExtensionFields().remove(bID_SalesReportRequestExtensionFieldDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess
					.getService(bID_SalesReportRequestExtensionFieldDto.getClass());
			// Uses the same notification rule as the add method: fire when no service is
			// registered, or when the service allows events.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"extensionFields\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetExtensionFields(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("extensionFields", oldValue, internalGetExtensionFields());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove extensionFields (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetExtensionFields().remove(bID_SalesReportRequestExtensionFieldDto);
		}
	}

	/**
	 * Replaces the contents in two passes. Given current [a, b] and argument [b, c], it calls
	 * removeFromExtensionFields for a and b, then addToExtensionFields for b and c. A null
	 * argument just detaches every current field.
	 */
	public void setExtensionFields(List<BID_SalesReportRequestExtensionFieldDto> extensionFields) {
		checkDisposed();
		for (BID_SalesReportRequestExtensionFieldDto dto : internalGetExtensionFields()
				.toArray(new BID_SalesReportRequestExtensionFieldDto[this.extensionFields.size()])) {
			removeFromExtensionFields(dto);
		}
		if (extensionFields == null) {
			return;
		}
		for (BID_SalesReportRequestExtensionFieldDto dto : extensionFields) {
			addToExtensionFields(dto);
		}
	}

	/**
	 * Compares the ids of the current and the given dto.
	 */
	public boolean equalVersions(Object obj) {
		// Only the ids are compared, so two instances with the same id but different prices count
		// as equal here.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so an instance of a subclass never matches an
		// instance of this class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		BID_SalesReportRequestItemDto other = (BID_SalesReportRequestItemDto) obj;
		// Two instances whose ids are both null are treated as equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Receives events as the listener object handed to the extension-field list in
	 * installLazyCollections. The body only reads the event source, so it changes no state here.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
