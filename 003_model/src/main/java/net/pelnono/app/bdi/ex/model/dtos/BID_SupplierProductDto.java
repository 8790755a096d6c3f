/*
 * A supplier product record held as a JavaBean-style data transfer object, with scalar fields, an
 * id and version pair, and one many-to-one link to an OSInterchangeHeadDto that is loaded lazily.
 * Each setX method rejects use after dispose, stores the value and reports the change through one
 * shared PropertyChangeSupport, so bound listeners see every edit. Getters never throw; they only
 * log at debug level once the object is disposed. The link to the head is resolved on first access
 * from the detached entity passed to initialize and the mapping context captured at construction,
 * so initialize has to run before getHeadEntry for lazy loading to happen. setHeadEntry keeps both
 * sides of the link in step by removing this DTO from the old head's collection and adding it to
 * the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Marks the class for the mapping runtime; it is also a PropertyChangeListener, so it can be
 * registered on other beans' change support.
 */
@IsDto
public class BID_SupplierProductDto implements IDto, Serializable, PropertyChangeListener {
	 /**
	  * One logger shared by all instances; most of its calls are debug or trace output around
	  * property changes and access after dispose.
	  */
	 private static Logger log = LoggerFactory.getLogger(BID_SupplierProductDto.class);
	 
	 

	/**
	 * Created with this DTO as the event source, so every PropertyChangeEvent fired here reports
	 * this instance. The field is protected and non-final, which is why firePropertyChange checks
	 * it for null.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	 /**
	  * Set to true only by dispose, and no shown code sets it back to false. While true,
	  * checkDisposed throws from every method that calls it.
	  */
	 @Dispose
	 private boolean disposed;
		/**
		 * The dirty state indicator signals, that the dto has been modified after loading.
		 */
		 @Dirty
		 private transient boolean dirty;
		 

		/**
		 * The mapping context.
		 */
		@Hidden
		protected MappingContext $$mappingContext;
		
		/**
	 * The detached entity behind this dto, set by initialize.
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * True once initialize has been called with a non-null entity, and false for a DTO built in
	 * memory. It checks only for that link, not whether the entity's data matches this DTO.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Builds a new list on each call holding only this class's fully qualified name, so callers
	 * may change the result without affecting later calls.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto");
		return result;
	}
	

	/**
	 * Each new instance gets a random UUID string as its id before it is ever saved; setId or
	 * mapping code can replace it later.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	/**
	 * Together with id, compared by equalVersions to tell whether two copies hold the same saved
	 * state.
	 */
	@Version
	private int version;
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	@ReadOnly
	private EChangeType changeType;
	/**
	 * Loaded lazily by getHeadEntry. A depth of 0 limits how far filtering follows this reference.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Becomes true after a lazy load succeeds or after any explicit assignment through
	 * internalSetHeadEntry. It stops later reads from loading again, even when the stored head is
	 * null.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	private String countryCode;
	private long supplierId;
	private String supplierProductId;
	private String cpc;
	private String deliveryDate;
	private String expirationFlag;
	private int packageUnit;
	private String packageUnitMantatory;
	private String businessCaseCode;
	private int invoicingParty;
	private int handlingChargeParty;
	private int logisticPartner;
	private String positionTypeCode;
	private String bonusCode;
	private String consumerDeliveryOption;
	private String blocked_Webshop;
	private String blocked_WWS;
	private String reverseCharge;
	private String discountableFlag;
	
	 /**
	  * Captures or repairs the mapping context before any getter can need it for lazy loading.
	  */
	 public BID_SupplierProductDto() {
		 this.installLazyCollections();
	 }
	
	 /**
	  * Stores the current mapping context. If that context is in to-entity mapping mode, it is
	  * released and a new context is created, made current and stored in its place, and a warning
	  * is logged. When there is no current context the field stays null, and getMappingContext
	  * decides what to use later.
	  */
	 protected void installLazyCollections() {
		    $$mappingContext = MappingContext.getCurrent();
		    if(!($$mappingContext == null) && $$mappingContext.isToEntityMapping()) {
		      MappingContext.getCurrent().unmakeCurrent();
		      $$mappingContext = new MappingContext();
		      $$mappingContext.makeCurrent();
		      log.warn("recreated invalid context");
		    }
	 }
	
	 public boolean isDisposed() {
	  	return disposed;
	 }
	 /**
	  * Listeners added here get events for every property, including "dirty" and "disposed".
	  * Events fire in the caller's thread, inside the setter.
	  */
	 public void addPropertyChangeListener(PropertyChangeListener listener) {
	  	log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Registers for a single property name, such as "headEntry". The name must match the string
     * passed to firePropertyChange exactly.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    	log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    	log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    	log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
    /**
     * The null guard matters only if a subclass clears propertyChangeSupport. As with
     * java.beans.PropertyChangeSupport, no event is sent when the old and new values are equal and
     * non-null, but a change from null to null is still reported.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    	if (propertyChangeSupport != null) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    	}
    }
    
    public boolean isDirty(){
  		return dirty;
  	}
  	
  	/**
  	 * Unlike most setters, this returns early when the value does not change, so no trace output
  	 * and no event occur. It still throws after dispose, so a disposed DTO cannot be marked clean
  	 * or dirty.
  	 */
  	public void setDirty(boolean dirty){
  		checkDisposed();
  		if ((this.dirty == dirty)) {
  			return;
  		}
  		if(log.isTraceEnabled()){
  			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
  		}
  		// Boxed so the event carries Boolean values; with primitives the change support would fire
  		// a different overload.
  		Boolean oldDirty = this.dirty;
  		this.dirty = dirty;
  		firePropertyChange("dirty", oldDirty, dirty);
  	}
  	
  	
  	  /**
  	   * Stores the entity reference as given and does not copy it. From then on isPersisted
  	   * returns true and getHeadEntry can resolve the head lazily from this entity.
  	   */
  	  public void initialize(Object entity){
	
		entityDetached = entity;
	}
	
  	
	/**
	 * Returns the mapping context.
	 * 
	 * @return the mapping context
	 */
	public MappingContext getMappingContext() {
		// Uses the context stored on this DTO first, then the current context without storing it,
		// and only when both are missing creates a new context and keeps it. Repeated calls
		// therefore return the same object once one has been stored.
		MappingContext temp = null;
		if($$mappingContext!=null) {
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
	 * The message includes this object's toString, which helps when reading a stack trace to find
	 * which DTO was used after dispose.
	 */
	private void checkDisposed() {
		if(this.isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Calling dispose twice does nothing the second time. The first call fires "disposed" with the
	 * change false to true, but registered listeners are not removed.
	 */
	@Dispose
	public void dispose() {
		if(this.isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
        disposed = true;
        firePropertyChange("disposed", oldDisposed, disposed);
	}

	/**
	 * Names the entity type that this DTO is mapped to and from.
	 */
	public Class<?> getEntityClass() {
		return BID_SupplierProduct.class;
	}
	/**
	 * Reading after dispose is allowed and only logs, whereas setId throws. Code that reads old
	 * DTOs keeps working, but no further edits are possible.
	 */
	public String getId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	/**
	 * There is no early return here. An equal id still runs the assignment, and it is left to
	 * PropertyChangeSupport to suppress the event when old and new values are equal.
	 */
	public void setId(String id){
		checkDisposed();
		if(log.isTraceEnabled() && (this.id != id)) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	/**
	 * Returns early when the value is unchanged, like setDirty, so assigning the same version is a
	 * complete no-op apart from the dispose check.
	 */
	public void setVersion(int version){
		checkDisposed();
		if ((this.version == version)) {
			return;
		}
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	public void setCreationDate(Date creationDate){
		checkDisposed();
		if(log.isTraceEnabled() && (this.creationDate != creationDate)) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Only the reference is stored. Changing the Date object later alters this DTO's value
		// without firing any event.
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	public void setCreationTime(int creationTime){
		checkDisposed();
		if(log.isTraceEnabled() && (this.creationTime != creationTime)) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The int is boxed to Integer for the event. Example: changing from 5 to 5 gives two equal
		// Integers, so no event is sent; changing from 5 to 6 fires one event.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	public void setSeq(int seq){
		checkDisposed();
		if(log.isTraceEnabled() && (this.seq != seq)) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	public void setCcid(long ccid){
		checkDisposed();
		if(log.isTraceEnabled() && (this.ccid != ccid)) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Long so the event compares values. A long that is passed in unchanged therefore
		// produces no event.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	public void setProcessed(boolean processed){
		checkDisposed();
		if(log.isTraceEnabled() && (this.processed != processed)) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}
	public void setChangeType(EChangeType changeType){
		checkDisposed();
		if(log.isTraceEnabled() && (this.changeType != changeType)) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// An enum value, so comparing by reference for the trace check and by equals for the event
		// give the same answer.
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Throws after dispose, unlike the other getters, because reading may start a lazy load. A
	 * load happens only when the head is still null, no resolution has been recorded, initialize
	 * has supplied an entity, and the mapping context is not in to-entity mode. If any of these
	 * fails, null is returned and the flag stays false, so a later call made after initialize can
	 * still load it.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if(!$$headEntryResolved && this.headEntry == null) {
			LazyManyToOneResolver resolver = null;
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The resolver is given the detached entity and the property name "headEntry", and
				// it returns the matching head DTO through the current mapping context. Its result
				// is stored, and the flag is set even if that result is null.
				resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				this.headEntry=(OSInterchangeHeadDto)resolver.resolve();
				$$headEntryResolved = true;
			}
			return headEntry;
		} 
		else 
		{
		return headEntry;
		}
	}
	/**
	 * Passing null before any load first calls getHeadEntry, so the current head is known and this
	 * DTO can be removed from that head's collection. Example: with the head set to A, calling
	 * setHeadEntry(B) removes this DTO from A, stores B, fires "headEntry" and adds this DTO to B.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry){
		checkDisposed();
		if(headEntry == null && !$$headEntryResolved){
			this.getHeadEntry();
		}
		if(this.headEntry != null) {
			this.headEntry.internalRemoveFromSupplierProducts(this);
		}
		// This must run between the remove and the add. Otherwise the old head would keep this DTO
		// in its collection, or the new head would receive it while the field still pointed to the
		// old one.
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
			this.headEntry.internalAddToSupplierProducts(this);
		}
	}
	
	/**
	 * Sets only this side of the link. It does not check for dispose and does not update any
	 * head's collection. It always marks the reference as resolved, so a later getHeadEntry will
	 * not replace the value with a lazy load.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry){
		if(log.isTraceEnabled() && (this.headEntry != headEntry)) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		this.$$headEntryResolved = true;
	}
	
	
	
	/**
	 * Lets callers see whether reading headEntry could still trigger a lazy load without starting
	 * one.
	 */
	public boolean is$$headEntryResolved(){
		return this.$$headEntryResolved;
	}

	public String getCountryCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.countryCode;
	}
	/**
	 * Like the other String setters, the event compares values with equals, so assigning an equal
	 * but different String object fires no event.
	 */
	public void setCountryCode(String countryCode){
		checkDisposed();
		if(log.isTraceEnabled() && (this.countryCode != countryCode)) {
			log.trace("firePropertyChange(\"countryCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.countryCode, countryCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCountryCode = this.countryCode;
		this.countryCode = countryCode;
		firePropertyChange("countryCode", oldCountryCode, countryCode);
	}

	public long getSupplierId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierId;
	}
	public void setSupplierId(long supplierId){
		checkDisposed();
		if(log.isTraceEnabled() && (this.supplierId != supplierId)) {
			log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierId, supplierId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	public String getSupplierProductId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierProductId;
	}
	public void setSupplierProductId(String supplierProductId){
		checkDisposed();
		if(log.isTraceEnabled() && (this.supplierProductId != supplierProductId)) {
			log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierProductId, supplierProductId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}

	public String getCpc() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}
	public void setCpc(String cpc){
		checkDisposed();
		if(log.isTraceEnabled() && (this.cpc != cpc)) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getDeliveryDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.deliveryDate;
	}
	public void setDeliveryDate(String deliveryDate){
		checkDisposed();
		if(log.isTraceEnabled() && (this.deliveryDate != deliveryDate)) {
			log.trace("firePropertyChange(\"deliveryDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.deliveryDate, deliveryDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDeliveryDate = this.deliveryDate;
		this.deliveryDate = deliveryDate;
		firePropertyChange("deliveryDate", oldDeliveryDate, deliveryDate);
	}

	public String getExpirationFlag() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.expirationFlag;
	}
	public void setExpirationFlag(String expirationFlag){
		checkDisposed();
		if(log.isTraceEnabled() && (this.expirationFlag != expirationFlag)) {
			log.trace("firePropertyChange(\"expirationFlag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.expirationFlag, expirationFlag, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldExpirationFlag = this.expirationFlag;
		this.expirationFlag = expirationFlag;
		firePropertyChange("expirationFlag", oldExpirationFlag, expirationFlag);
	}

	public int getPackageUnit() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.packageUnit;
	}
	public void setPackageUnit(int packageUnit){
		checkDisposed();
		if(log.isTraceEnabled() && (this.packageUnit != packageUnit)) {
			log.trace("firePropertyChange(\"packageUnit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.packageUnit, packageUnit, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so the change support can compare the values. Example: changing packageUnit from 0
		// to 12 fires one event with the old value 0 and the new value 12.
		Integer oldPackageUnit = this.packageUnit;
		this.packageUnit = packageUnit;
		firePropertyChange("packageUnit", oldPackageUnit, packageUnit);
	}

	public String getPackageUnitMantatory() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.packageUnitMantatory;
	}
	public void setPackageUnitMantatory(String packageUnitMantatory){
		checkDisposed();
		if(log.isTraceEnabled() && (this.packageUnitMantatory != packageUnitMantatory)) {
			log.trace("firePropertyChange(\"packageUnitMantatory\", {}, {}, {} ) to {} listeners", this.hashCode(), this.packageUnitMantatory, packageUnitMantatory, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPackageUnitMantatory = this.packageUnitMantatory;
		this.packageUnitMantatory = packageUnitMantatory;
		firePropertyChange("packageUnitMantatory", oldPackageUnitMantatory, packageUnitMantatory);
	}

	public String getBusinessCaseCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.businessCaseCode;
	}
	public void setBusinessCaseCode(String businessCaseCode){
		checkDisposed();
		if(log.isTraceEnabled() && (this.businessCaseCode != businessCaseCode)) {
			log.trace("firePropertyChange(\"businessCaseCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.businessCaseCode, businessCaseCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBusinessCaseCode = this.businessCaseCode;
		this.businessCaseCode = businessCaseCode;
		firePropertyChange("businessCaseCode", oldBusinessCaseCode, businessCaseCode);
	}

	public int getInvoicingParty() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.invoicingParty;
	}
	public void setInvoicingParty(int invoicingParty){
		checkDisposed();
		if(log.isTraceEnabled() && (this.invoicingParty != invoicingParty)) {
			log.trace("firePropertyChange(\"invoicingParty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.invoicingParty, invoicingParty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldInvoicingParty = this.invoicingParty;
		this.invoicingParty = invoicingParty;
		firePropertyChange("invoicingParty", oldInvoicingParty, invoicingParty);
	}

	public int getHandlingChargeParty() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.handlingChargeParty;
	}
	public void setHandlingChargeParty(int handlingChargeParty){
		checkDisposed();
		if(log.isTraceEnabled() && (this.handlingChargeParty != handlingChargeParty)) {
			log.trace("firePropertyChange(\"handlingChargeParty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.handlingChargeParty, handlingChargeParty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldHandlingChargeParty = this.handlingChargeParty;
		this.handlingChargeParty = handlingChargeParty;
		firePropertyChange("handlingChargeParty", oldHandlingChargeParty, handlingChargeParty);
	}

	public int getLogisticPartner() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.logisticPartner;
	}
	public void setLogisticPartner(int logisticPartner){
		checkDisposed();
		if(log.isTraceEnabled() && (this.logisticPartner != logisticPartner)) {
			log.trace("firePropertyChange(\"logisticPartner\", {}, {}, {} ) to {} listeners", this.hashCode(), this.logisticPartner, logisticPartner, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldLogisticPartner = this.logisticPartner;
		this.logisticPartner = logisticPartner;
		firePropertyChange("logisticPartner", oldLogisticPartner, logisticPartner);
	}

	public String getPositionTypeCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.positionTypeCode;
	}
	public void setPositionTypeCode(String positionTypeCode){
		checkDisposed();
		if(log.isTraceEnabled() && (this.positionTypeCode != positionTypeCode)) {
			log.trace("firePropertyChange(\"positionTypeCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.positionTypeCode, positionTypeCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPositionTypeCode = this.positionTypeCode;
		this.positionTypeCode = positionTypeCode;
		firePropertyChange("positionTypeCode", oldPositionTypeCode, positionTypeCode);
	}

	public String getBonusCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.bonusCode;
	}
	public void setBonusCode(String bonusCode){
		checkDisposed();
		if(log.isTraceEnabled() && (this.bonusCode != bonusCode)) {
			log.trace("firePropertyChange(\"bonusCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bonusCode, bonusCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBonusCode = this.bonusCode;
		this.bonusCode = bonusCode;
		firePropertyChange("bonusCode", oldBonusCode, bonusCode);
	}

	public String getConsumerDeliveryOption() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.consumerDeliveryOption;
	}
	public void setConsumerDeliveryOption(String consumerDeliveryOption){
		checkDisposed();
		if(log.isTraceEnabled() && (this.consumerDeliveryOption != consumerDeliveryOption)) {
			log.trace("firePropertyChange(\"consumerDeliveryOption\", {}, {}, {} ) to {} listeners", this.hashCode(), this.consumerDeliveryOption, consumerDeliveryOption, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldConsumerDeliveryOption = this.consumerDeliveryOption;
		this.consumerDeliveryOption = consumerDeliveryOption;
		firePropertyChange("consumerDeliveryOption", oldConsumerDeliveryOption, consumerDeliveryOption);
	}

	public String getBlocked_Webshop() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.blocked_Webshop;
	}
	public void setBlocked_Webshop(String blocked_Webshop){
		checkDisposed();
		if(log.isTraceEnabled() && (this.blocked_Webshop != blocked_Webshop)) {
			log.trace("firePropertyChange(\"blocked_Webshop\", {}, {}, {} ) to {} listeners", this.hashCode(), this.blocked_Webshop, blocked_Webshop, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBlocked_Webshop = this.blocked_Webshop;
		this.blocked_Webshop = blocked_Webshop;
		firePropertyChange("blocked_Webshop", oldBlocked_Webshop, blocked_Webshop);
	}

	public String getBlocked_WWS() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.blocked_WWS;
	}
	public void setBlocked_WWS(String blocked_WWS){
		checkDisposed();
		if(log.isTraceEnabled() && (this.blocked_WWS != blocked_WWS)) {
			log.trace("firePropertyChange(\"blocked_WWS\", {}, {}, {} ) to {} listeners", this.hashCode(), this.blocked_WWS, blocked_WWS, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBlocked_WWS = this.blocked_WWS;
		this.blocked_WWS = blocked_WWS;
		firePropertyChange("blocked_WWS", oldBlocked_WWS, blocked_WWS);
	}

	public String getReverseCharge() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.reverseCharge;
	}
	public void setReverseCharge(String reverseCharge){
		checkDisposed();
		if(log.isTraceEnabled() && (this.reverseCharge != reverseCharge)) {
			log.trace("firePropertyChange(\"reverseCharge\", {}, {}, {} ) to {} listeners", this.hashCode(), this.reverseCharge, reverseCharge, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReverseCharge = this.reverseCharge;
		this.reverseCharge = reverseCharge;
		firePropertyChange("reverseCharge", oldReverseCharge, reverseCharge);
	}

	public String getDiscountableFlag() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.discountableFlag;
	}
	public void setDiscountableFlag(String discountableFlag){
		checkDisposed();
		if(log.isTraceEnabled() && (this.discountableFlag != discountableFlag)) {
			log.trace("firePropertyChange(\"discountableFlag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.discountableFlag, discountableFlag, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDiscountableFlag = this.discountableFlag;
		this.discountableFlag = discountableFlag;
		firePropertyChange("discountableFlag", oldDiscountableFlag, discountableFlag);
	}
	
	/**
	 * Compares concrete classes rather than using instanceof, so a subclass instance never
	 * matches. Two DTOs match when their ids are equal or both null and their version numbers are
	 * the same. Example: id "a" at version 3 against id "a" at version 4 returns false. This is
	 * separate from equals, which this class does not override.
	 */
	public boolean equalVersions(Object obj) {
	  if (this == obj)
	   return true;
	  if (obj == null)
	   return false;
	  if (getClass() != obj.getClass())
	   return false;
	  BID_SupplierProductDto other = (BID_SupplierProductDto) obj;
	  if (this.id == null) {
	   if (other.id != null)
	    return false;
	  } else if (!this.id.equals(other.id))
	   return false;
	  if (other.version != this.version)
	   return false;
	  return true;
 }

    /**
     * Receives events from any change support this DTO has been registered with. The body reads
     * the event source and changes no state on this object.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
    	Object source = event.getSource();
    }
}
