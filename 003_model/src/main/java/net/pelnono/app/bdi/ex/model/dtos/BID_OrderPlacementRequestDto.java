/*
 * A bean-style transfer object for an order placement request, holding plain values, address
 * fields, two enum fields and a lazily loaded many-to-one link to an OSInterchangeHeadDto. Each
 * setter checks disposal, stores the value and fires a PropertyChangeEvent through the shared
 * PropertyChangeSupport; getters only log when the object is disposed. The constructor captures a
 * MappingContext, and initialize supplies the detached entity; getHeadEntry uses both to resolve
 * the head entry on first access. setHeadEntry keeps the link two-sided by removing this DTO from
 * the old head's collection and adding it to the new one. Disposal is one-way: afterwards setters,
 * setDirty and getHeadEntry throw.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_OrderPlacementRequestDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One static logger serves all instances; the trace calls in the setters are guarded by
	 * isTraceEnabled so their argument lists, including the listener count, are only built when
	 * tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementRequestDto.class); 

	
	/**
	 * Reports true once initialize has been given a non-null entity; a DTO built with new and
	 * filled by setters alone reports false.
	 */
	public boolean isPersisted() {
		if (this.entityDetached != null) {
			return true;
		}
	  return false; 
	}

	/**
	 * Builds a new list on each call holding a single name, this class's own fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto");
		return result;
	}
	
	/**
	 * Every setter and dispose fire through this one support object, with this DTO as the event
	 * source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);
	
	/**
	 * Goes from false to true in dispose and is never reset.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so it is not serialized and a deserialized copy starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured by installLazyCollections at construction; getMappingContext falls back to the
	 * current or a new context when it is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity passed to initialize; a non-null value marks the DTO as persisted and is the
	 * source the head entry is lazily resolved from.
	 */
	@Hidden
	protected Object entityDetached;
		
				/**
				 * A random UUID string is assigned at construction, so each new DTO has its own id
				 * before it is stored; equalVersions compares nothing but this field.
				 */
				@Id
					private String id = UUID.randomUUID().toString();
			
		
		private long ccid;
		
		private boolean processed;
		
		private long customerGLN;
		
		private long supplierId;
		
		private String customerOrderNumber;
		
						@Valid
					private Date salesDate;
			
		
		private String orderComment;
		
		private EProcessingTypeCode processingTypeCode;
		
		private EYesNo checkOrder;
		
		private String name1;
		
		private String name2;
		
		private String careOf;
		
		private String street;
		
		private String postalCode;
		
		private String city;
		
		private String phone;
		
		private String mobile;
		
		private String fax;
		
		private String email;
		
				@DomainReference
		@FilterDepth(depth = 0)
					private OSInterchangeHeadDto headEntry;
			
		/**
		 * True after a lazy resolution or any internalSetHeadEntry call, even one that stores
		 * null, so a later getHeadEntry does not overwrite an explicit value with one loaded from
		 * the entity.
		 */
		@Hidden
	private boolean $$headEntryResolved;
	
	
	

	/**
	 * Installs the mapping context before any field is set, so getHeadEntry has a context to
	 * resolve with.
	 */
	public BID_OrderPlacementRequestDto() {
		super();
			this.installLazyCollections();
					}
			 
	/**
	 * Takes whatever context is current; if none is current the field stays null and
	 * getMappingContext decides later.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// safeguard: a current context that maps to entities must not be reused by a new Dto
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old context is unmade current before the new one is made current, so DTOs
			// constructed afterwards find the fresh context and skip this branch.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		}		
	
	public boolean isDisposed() {
		return this.disposed;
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

	/**
	 * The null check guards the call; PropertyChangeSupport itself sends no event when old and new
	 * values are equal and non-null.
	 */
	public void firePropertyChange(String propertName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Throws when disposed; returns early without an event when the flag does not change.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		// The boxed Boolean lets the old value travel as an Object in the event.
		Boolean oldDirty;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Only stores the reference; no field values are copied from the entity here.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Prefers the context captured at construction, then the current one, and only then creates a
	 * new context. Example: with none captured and none current, the first call creates and stores
	 * a context, so later calls return that same instance; a current context used as fallback is
	 * returned but not stored.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if(this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			this.$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * The message includes toString of this DTO, so the failing object can be identified in the
	 * stack trace.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: "+this);
	}

	/**
	 * Calling it again returns at once, so "disposed" fires only once; listeners stay registered.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed;
		oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_OrderPlacementRequest.class;
	}
	
	/**
	 * Getters still return the value after disposal and only log at debug level; only setters
	 * throw.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.id;
	}

	/**
	 * Unlike setDirty there is no early return; the trace check compares references, so two equal
	 * but distinct strings still log, while the event itself is suppressed by the support object
	 * as equal.
	 */
	public void setId(String id) {
		this.checkDisposed();
		String oldId;
		if (log.isTraceEnabled() && this.id!=id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.ccid;
	}

	public void setCcid(long ccid) {
		this.checkDisposed();
		// The long is boxed so the event carries it as an Object; setting the same number again
		// fires nothing because the boxed values are equal.
		Long oldCcid;
		if (log.isTraceEnabled() && this.ccid!=ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	
	/**
	 * The boolean property uses a get prefix rather than is, so bean tools look it up as
	 * getProcessed.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.processed;
	}

	public void setProcessed(boolean processed) {
		this.checkDisposed();
		Boolean oldProcessed;
		if (log.isTraceEnabled() && this.processed!=processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	public long getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.customerGLN;
	}

	public void setCustomerGLN(long customerGLN) {
		this.checkDisposed();
		Long oldCustomerGLN;
		if (log.isTraceEnabled() && this.customerGLN!=customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}
	
	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.checkDisposed();
		Long oldSupplierId;
		if (log.isTraceEnabled() && this.supplierId!=supplierId) {
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}
	
	public String getCustomerOrderNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.customerOrderNumber;
	}

	public void setCustomerOrderNumber(String customerOrderNumber) {
		this.checkDisposed();
		String oldCustomerOrderNumber;
		if (log.isTraceEnabled() && this.customerOrderNumber!=customerOrderNumber) {
			log.trace("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}
	
	public Date getSalesDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.salesDate;
	}

	/**
	 * The Date object passed in is stored as given, so changing that object later alters this DTO
	 * without firing an event.
	 */
	public void setSalesDate(Date salesDate) {
		this.checkDisposed();
		Date oldSalesDate;
		if (log.isTraceEnabled() && this.salesDate!=salesDate) {
			log.trace("firePropertyChange(\"salesDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.salesDate, salesDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldSalesDate = this.salesDate;
		this.salesDate = salesDate;
		firePropertyChange("salesDate", oldSalesDate, salesDate);
	}
	
	public String getOrderComment() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.orderComment;
	}

	public void setOrderComment(String orderComment) {
		this.checkDisposed();
		String oldOrderComment;
		if (log.isTraceEnabled() && this.orderComment!=orderComment) {
			log.trace("firePropertyChange(\"orderComment\", {}, {}, {} ) to {} listeners", this.hashCode(), this.orderComment, orderComment, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldOrderComment = this.orderComment;
		this.orderComment = orderComment;
		firePropertyChange("orderComment", oldOrderComment, orderComment);
	}
	
	public EProcessingTypeCode getProcessingTypeCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		// enum value type
				return this.processingTypeCode;
	}

	/**
	 * Enum values are compared by reference in the trace check, which for enums matches equality.
	 */
	public void setProcessingTypeCode(EProcessingTypeCode processingTypeCode) {
		this.checkDisposed();
		EProcessingTypeCode oldProcessingTypeCode;
		if (log.isTraceEnabled() && this.processingTypeCode!=processingTypeCode) {
			log.trace("firePropertyChange(\"processingTypeCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processingTypeCode, processingTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldProcessingTypeCode = this.processingTypeCode;
		this.processingTypeCode = processingTypeCode;
		firePropertyChange("processingTypeCode", oldProcessingTypeCode, processingTypeCode);
	}
	
	public EYesNo getCheckOrder() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		// enum value type
				return this.checkOrder;
	}

	public void setCheckOrder(EYesNo checkOrder) {
		this.checkDisposed();
		EYesNo oldCheckOrder;
		if (log.isTraceEnabled() && this.checkOrder!=checkOrder) {
			log.trace("firePropertyChange(\"checkOrder\", {}, {}, {} ) to {} listeners", this.hashCode(), this.checkOrder, checkOrder, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCheckOrder = this.checkOrder;
		this.checkOrder = checkOrder;
		firePropertyChange("checkOrder", oldCheckOrder, checkOrder);
	}
	
	public String getName1() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.name1;
	}

	public void setName1(String name1) {
		this.checkDisposed();
		String oldName1;
		if (log.isTraceEnabled() && this.name1!=name1) {
			log.trace("firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name1, name1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldName1 = this.name1;
		this.name1 = name1;
		firePropertyChange("name1", oldName1, name1);
	}
	
	public String getName2() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.name2;
	}

	public void setName2(String name2) {
		this.checkDisposed();
		String oldName2;
		if (log.isTraceEnabled() && this.name2!=name2) {
			log.trace("firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name2, name2, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldName2 = this.name2;
		this.name2 = name2;
		firePropertyChange("name2", oldName2, name2);
	}
	
	public String getCareOf() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.careOf;
	}

	public void setCareOf(String careOf) {
		this.checkDisposed();
		String oldCareOf;
		if (log.isTraceEnabled() && this.careOf!=careOf) {
			log.trace("firePropertyChange(\"careOf\", {}, {}, {} ) to {} listeners", this.hashCode(), this.careOf, careOf, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCareOf = this.careOf;
		this.careOf = careOf;
		firePropertyChange("careOf", oldCareOf, careOf);
	}
	
	public String getStreet() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.street;
	}

	public void setStreet(String street) {
		this.checkDisposed();
		String oldStreet;
		if (log.isTraceEnabled() && this.street!=street) {
			log.trace("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", this.hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldStreet = this.street;
		this.street = street;
		firePropertyChange("street", oldStreet, street);
	}
	
	public String getPostalCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.checkDisposed();
		String oldPostalCode;
		if (log.isTraceEnabled() && this.postalCode!=postalCode) {
			log.trace("firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.postalCode, postalCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldPostalCode = this.postalCode;
		this.postalCode = postalCode;
		firePropertyChange("postalCode", oldPostalCode, postalCode);
	}
	
	public String getCity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.city;
	}

	public void setCity(String city) {
		this.checkDisposed();
		String oldCity;
		if (log.isTraceEnabled() && this.city!=city) {
			log.trace("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", this.hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldCity = this.city;
		this.city = city;
		firePropertyChange("city", oldCity, city);
	}
	
	public String getPhone() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.phone;
	}

	public void setPhone(String phone) {
		this.checkDisposed();
		String oldPhone;
		if (log.isTraceEnabled() && this.phone!=phone) {
			log.trace("firePropertyChange(\"phone\", {}, {}, {} ) to {} listeners", this.hashCode(), this.phone, phone, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldPhone = this.phone;
		this.phone = phone;
		firePropertyChange("phone", oldPhone, phone);
	}
	
	public String getMobile() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.mobile;
	}

	public void setMobile(String mobile) {
		this.checkDisposed();
		String oldMobile;
		if (log.isTraceEnabled() && this.mobile!=mobile) {
			log.trace("firePropertyChange(\"mobile\", {}, {}, {} ) to {} listeners", this.hashCode(), this.mobile, mobile, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldMobile = this.mobile;
		this.mobile = mobile;
		firePropertyChange("mobile", oldMobile, mobile);
	}
	
	public String getFax() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.fax;
	}

	public void setFax(String fax) {
		this.checkDisposed();
		String oldFax;
		if (log.isTraceEnabled() && this.fax!=fax) {
			log.trace("firePropertyChange(\"fax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fax, fax, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldFax = this.fax;
		this.fax = fax;
		firePropertyChange("fax", oldFax, fax);
	}
	
	public String getEmail() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

				return this.email;
	}

	public void setEmail(String email) {
		this.checkDisposed();
		String oldEmail;
		if (log.isTraceEnabled() && this.email!=email) {
			log.trace("firePropertyChange(\"email\", {}, {}, {} ) to {} listeners", this.hashCode(), this.email, email, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldEmail = this.email;
		this.email = email;
		firePropertyChange("email", oldEmail, email);
	}
	
	/**
	 * Throws when disposed, unlike the other getters. Resolution is only tried while the head
	 * entry is null and not yet resolved.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		this.checkDisposed();
		if (!$$headEntryResolved && this.headEntry == null) {
			// With no detached entity there is nothing to resolve from; null is returned without
			// setting the flag, so a later initialize still allows resolution.
			if(this.$$headEntryResolved || this.entityDetached == null) {
				return this.headEntry; 
			} else if(this.getMappingContext().isToEntityMapping()) {
				return this.headEntry; 
			} else {
				// The resolver loads the "headEntry" property of the detached entity as an
				// OSInterchangeHeadDto; the flag is then set even if the result is null, so the
				// resolver runs at most once.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
		}
		return this.headEntry;
	}

	/**
	 * Keeps both sides of the link in step: remove from the old head, store, add to the new head.
	 * Example: moving from head A to head B calls A's remove with this, stores B and fires
	 * "headEntry", then calls B's add with this.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		this.checkDisposed();

    // resolve lazy dto when setting to null
		if(headEntry == null && !this.$$headEntryResolved) {
			getHeadEntry();
		}

		// Runs even when the new head equals the old one, which then removes and re-adds this DTO.
		if(this.headEntry != null) {
					this.headEntry.internalRemoveFromOrderPlacementRequests(this);
				}

		internalSetHeadEntry(headEntry);
		
		if(this.headEntry != null) {
					this.headEntry.internalAddToOrderPlacementRequests(this);
				}

	}
	
	/**
	 * Changes only this side of the link: no disposed check and no call on either head, so code
	 * that maintains the other side itself can use it without looping back.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		OSInterchangeHeadDto oldHeadEntry;
		if (log.isTraceEnabled() && this.headEntry!=headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Set after the event, so even an explicit null counts as resolved and is not replaced by
		// a later lazy load.
		this.$$headEntryResolved = true;
		
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
						
	/**
	 * Compares exact runtime class and the id only; two DTOs with the same id but different field
	 * values count as equal, and an instance of a subclass is never equal to this one.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_OrderPlacementRequestDto other = (BID_OrderPlacementRequestDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Reads the event source and discards it, so events delivered to this DTO change none of its
	 * state.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource(); 
	}
}
