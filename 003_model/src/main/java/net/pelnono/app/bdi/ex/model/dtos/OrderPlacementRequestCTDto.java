/*
 * Holds the header and address fields of an order placement request as a bean whose setters notify
 * registered PropertyChangeListeners through one PropertyChangeSupport per instance. Every setter
 * first calls checkDisposed, so writes throw once dispose() has run. Getters only log at debug
 * level in that state and still return the stored value. The constructor captures the current
 * MappingContext and rejects one that maps to entities, and getMappingContext later falls back to
 * MappingContext.getCurrent() or a new context. equalVersions treats two instances of the exact
 * same class as equal when their id fields match.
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

/**
 * Serializable, but the logger is static and dirty is transient, so a deserialized instance always
 * starts with dirty set to false.
 */
@IsDto
public class OrderPlacementRequestCTDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances, so the setter debug messages include hashCode() to tell instances
	 * apart in the log.
	 */
	private static Logger log = LoggerFactory.getLogger(OrderPlacementRequestCTDto.class);
	/**
	 * Created with this as the event source, so every event fired through it reports this DTO as
	 * its source. All add, remove and fire methods route through this one object.
	 */
	protected PropertyChangeSupport  propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Starts false and is set to true only by dispose(). No method shown resets it, so disposal is
	 * one-way.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Changed only through setDirty, which fires a "dirty" event on each real change.
	 */
	@Dirty
	private transient boolean dirty;


	/**
	 * Captured in the constructor and possibly null there. getMappingContext stores a value here
	 * only when neither this field nor MappingContext.getCurrent() supplies a context.
	 */
	@Hidden
	protected MappingContext  $$mappingContext;

	/**
	 * Written only by initialize, which stores the given reference as is.
	 */
	@Hidden
	protected Object entityDetached;


	/**
	 * Each new instance gets a random UUID string, so two fresh instances have different ids until
	 * setId gives them the same one.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	private long ccid;

	private int cid;

	private int archive_cid;

	private int seq;

	@Valid
	private BigDecimal customerGLN;

	@Valid
	private BigDecimal supplierId;

	private String customerOrderNumber;

	@Valid
	private Date salesDate;

	private String orderComment;

	private String processingTypeCode;

	private String checkOrder;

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

	public  OrderPlacementRequestCTDto () {
		// Runs at construction, so building this DTO while the current context is mapping toward
		// an entity fails at once with a RuntimeException.
		installLazyCollections();

	}

	protected void installLazyCollections() {
		
		// The field keeps whatever getCurrent() returns, including null when no context is active.
		$$mappingContext = MappingContext.getCurrent();
		// A null context passes this check, and so does one that is not a to-entity mapping.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			throw new RuntimeException("Wrong context");
		}
	}

	public boolean isDisposed () {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
	    // PropertyChangeSupport keeps duplicate registrations, so adding the same listener twice
	    // makes it receive each event twice.
	    log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		 propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
	    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		// A listener registered under a property name receives only events whose name matches it,
		// such as "cid" or "dirty".
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
	     log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		// Removes one registration of the listener. A listener added twice needs two removals
		// before it stops receiving events.
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
	    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// PropertyChangeSupport sends nothing when the old and new values are both non-null and
		// equal. For example, setCid(5) on an instance whose cid is already 5 compares Integer 5
		// with Integer 5, so no listener hears it.
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		// The disposal check comes before the equality test, so a disposed instance throws even
		// when the value would not change.
		checkDisposed();
		// Setting the same value returns early, so no "dirty" event and no log line are produced.
		if(this.dirty == dirty){
			return;
		}

		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value is boxed before the field is overwritten so the event carries both the
		// previous and the new state.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Prefers the stored context, then the current one from MappingContext.getCurrent(). Only in
	 * the last case does it create a context and store it in the field. A context found through
	 * getCurrent() is returned without being stored, so the next call looks it up again.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
  		} else if(MappingContext.getCurrent() != null) {
  			temp = MappingContext.getCurrent();
  		} else {
  			$$mappingContext = new MappingContext();	
  			temp = $$mappingContext;
  		}
  		return temp;
	}

	/**
	 * Use this method at the begin of every setter call.
	 */
	private void checkDisposed() {
		// The exception text uses this object's toString.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose () {
		// A second call returns here without firing, so listeners see the "disposed" change from
		// false to true at most once.
		if(isDisposed()){
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		// Fired after the flag is set, so a listener reacting to this event already sees
		// isDisposed() return true.
		firePropertyChange("disposed", oldDisposed, true);
	}


	public String getId() {
		// Getters only log a disposed state and still return the field, so reads keep working
		// after dispose().
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The log guard compares references. An equal but distinct String is still logged,
		// although firePropertyChange then sends no event because it compares with equals.
		if(log.isDebugEnabled() && !(this.id == id)) {
			log.debug("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		// Changing the id changes what equalVersions compares, because the id is its only key.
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
		// For primitive fields == compares values, so the log line appears only on a real change.
		if(log.isDebugEnabled() && !(this.ccid == ccid)) {
			log.debug("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The long is boxed to Long so PropertyChangeSupport can compare and deliver it as an
		// Object.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}


	public int getCid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cid;
	}

	public void setCid(int cid) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.cid == cid)) {
			log.debug("firePropertyChange(\"cid\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.cid, cid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The int fields below follow the same pattern: cid, archive_cid and seq are boxed to
		// Integer before the event is fired.
		Integer oldCid = this.cid;
		this.cid = cid;
		firePropertyChange("cid", oldCid, cid);
	}


	public int getArchive_cid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return archive_cid;
	}

	public void setArchive_cid(int archive_cid) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.archive_cid == archive_cid)) {
			log.debug("firePropertyChange(\"archive_cid\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.archive_cid, archive_cid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldArchive_cid = this.archive_cid;
		this.archive_cid = archive_cid;
		firePropertyChange("archive_cid", oldArchive_cid, archive_cid);
	}


	public int getSeq() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.seq == seq)) {
			log.debug("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}


	public BigDecimal getCustomerGLN() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerGLN;
	}

	/**
	 * BigDecimal.equals also compares scale, so replacing 1.0 with 1.00 counts as a change and
	 * listeners are notified even though the numbers are equal in value.
	 */
	public void setCustomerGLN(BigDecimal customerGLN) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.customerGLN == customerGLN)) {
			log.debug("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}


	public BigDecimal getSupplierId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierId;
	}

	/**
	 * Follows the same scale-sensitive comparison as setCustomerGLN when deciding whether an event
	 * reaches listeners.
	 */
	public void setSupplierId(BigDecimal supplierId) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.supplierId == supplierId)) {
			log.debug("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}


	public String getCustomerOrderNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(String customerOrderNumber) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.customerOrderNumber == customerOrderNumber)) {
			log.debug("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}


	public Date getSalesDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return salesDate;
	}

	/**
	 * The given Date reference is stored as is. Mutating that Date object later changes this field
	 * without firing any event.
	 */
	public void setSalesDate(Date salesDate) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.salesDate == salesDate)) {
			log.debug("firePropertyChange(\"salesDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.salesDate, salesDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldSalesDate = this.salesDate;
		this.salesDate = salesDate;
		firePropertyChange("salesDate", oldSalesDate, salesDate);
	}


	public String getOrderComment() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderComment;
	}

	public void setOrderComment(String orderComment) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.orderComment == orderComment)) {
			log.debug("firePropertyChange(\"orderComment\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.orderComment, orderComment, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldOrderComment = this.orderComment;
		this.orderComment = orderComment;
		firePropertyChange("orderComment", oldOrderComment, orderComment);
	}


	public String getProcessingTypeCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processingTypeCode;
	}

	public void setProcessingTypeCode(String processingTypeCode) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.processingTypeCode == processingTypeCode)) {
			log.debug("firePropertyChange(\"processingTypeCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.processingTypeCode, processingTypeCode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldProcessingTypeCode = this.processingTypeCode;
		this.processingTypeCode = processingTypeCode;
		firePropertyChange("processingTypeCode", oldProcessingTypeCode, processingTypeCode);
	}


	public String getCheckOrder() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkOrder;
	}

	/**
	 * Like the other String setters, a null to null change sends no event, while null to any
	 * non-null value does.
	 */
	public void setCheckOrder(String checkOrder) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.checkOrder == checkOrder)) {
			log.debug("firePropertyChange(\"checkOrder\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.checkOrder, checkOrder, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCheckOrder = this.checkOrder;
		this.checkOrder = checkOrder;
		firePropertyChange("checkOrder", oldCheckOrder, checkOrder);
	}


	public String getName1() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name1;
	}

	/**
	 * The address and contact setters from here to setEmail all share the same check, log, assign
	 * and fire sequence, differing only in the property name.
	 */
	public void setName1(String name1) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.name1 == name1)) {
			log.debug("firePropertyChange(\"name1\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.name1, name1, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldName1 = this.name1;
		this.name1 = name1;
		firePropertyChange("name1", oldName1, name1);
	}


	public String getName2() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name2;
	}

	public void setName2(String name2) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.name2 == name2)) {
			log.debug("firePropertyChange(\"name2\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.name2, name2, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldName2 = this.name2;
		this.name2 = name2;
		firePropertyChange("name2", oldName2, name2);
	}


	public String getCareOf() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return careOf;
	}

	public void setCareOf(String careOf) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.careOf == careOf)) {
			log.debug("firePropertyChange(\"careOf\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.careOf, careOf, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCareOf = this.careOf;
		this.careOf = careOf;
		firePropertyChange("careOf", oldCareOf, careOf);
	}


	public String getStreet() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return street;
	}

	public void setStreet(String street) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.street == street)) {
			log.debug("firePropertyChange(\"street\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.street, street, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldStreet = this.street;
		this.street = street;
		firePropertyChange("street", oldStreet, street);
	}


	public String getPostalCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.postalCode == postalCode)) {
			log.debug("firePropertyChange(\"postalCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.postalCode, postalCode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldPostalCode = this.postalCode;
		this.postalCode = postalCode;
		firePropertyChange("postalCode", oldPostalCode, postalCode);
	}


	public String getCity() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return city;
	}

	public void setCity(String city) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.city == city)) {
			log.debug("firePropertyChange(\"city\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.city, city, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCity = this.city;
		this.city = city;
		firePropertyChange("city", oldCity, city);
	}


	public String getPhone() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return phone;
	}

	public void setPhone(String phone) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.phone == phone)) {
			log.debug("firePropertyChange(\"phone\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.phone, phone, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldPhone = this.phone;
		this.phone = phone;
		firePropertyChange("phone", oldPhone, phone);
	}


	public String getMobile() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return mobile;
	}

	public void setMobile(String mobile) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.mobile == mobile)) {
			log.debug("firePropertyChange(\"mobile\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.mobile, mobile, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldMobile = this.mobile;
		this.mobile = mobile;
		firePropertyChange("mobile", oldMobile, mobile);
	}


	public String getFax() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return fax;
	}

	public void setFax(String fax) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.fax == fax)) {
			log.debug("firePropertyChange(\"fax\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.fax, fax, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldFax = this.fax;
		this.fax = fax;
		firePropertyChange("fax", oldFax, fax);
	}


	public String getEmail() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return email;
	}

	/**
	 * The last property setter. Its event name "email" must match what listeners registered by
	 * name expect.
	 */
	public void setEmail(String email) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.email == email)) {
			log.debug("firePropertyChange(\"email\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.email, email, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldEmail = this.email;
		this.email = email;
		firePropertyChange("email", oldEmail, email);
	}

	/**
	 * Compares only the runtime class and id. Two instances with the same id but different address
	 * or order fields return true, and two instances whose ids are both null also match.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass() comparison means an instance of a subclass never matches an instance of this
		// class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		OrderPlacementRequestCTDto other = (OrderPlacementRequestCTDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Called when this DTO is registered as a listener elsewhere. The body reads the event source
	 * and leaves every field of this DTO unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
	}

}
