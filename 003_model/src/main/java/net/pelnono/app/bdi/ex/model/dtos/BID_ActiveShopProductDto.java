/*
 * Holds one product row linked to an interchange head record, as a bean that reports every field
 * change to registered listeners through a shared PropertyChangeSupport. A disposed flag guards
 * all setters and getHeadEntry, which throw once dispose has run, while the other getters only
 * log. The headEntry link is loaded lazily: initialize stores the detached entity, and the first
 * getHeadEntry call passes it with a MappingContext to a LazyManyToOneResolver. setHeadEntry keeps
 * both sides of the link in step by removing this object from the old head's product collection
 * and adding it to the new one's.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;

import javax.validation.Valid;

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
 * Marked as a DTO for the runtime, and it listens for property changes as well as firing them.
 */
@IsDto
@SuppressWarnings("all")
public class BID_ActiveShopProductDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static and shared by every instance; the setters use it for trace output and the getters for
	 * debug output.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ActiveShopProductDto.class);
    /**
     * Events from this support name this object as their source; firePropertyChange still checks
     * it for null because the field is protected and not final.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Becomes true only through dispose and is never reset here, so a disposed instance stays
	 * disposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts out not dirty, whatever the sender held.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The mapping context this instance took over when it was built, or a new one that
	 * getMappingContext created later; it is null when no context was current at construction.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity passed to initialize. A non-null value makes isPersisted true and is what lets
	 * getHeadEntry resolve the head lazily.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Depends only on whether initialize was called with a non-null entity, not on the id or
	 * version.
	 */
	public boolean isPersisted() {
		if(entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new list on each call, holding only this class's own fully qualified name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto");
		return result;
	}

	/**
	 * Every new instance gets its own random UUID string at construction, so an unsaved DTO
	 * already has a distinct id; setId can replace it, null included.
	 */
	@Id
	private String id = java.util.UUID.randomUUID().toString();

	/**
	 * Compared by equalVersions together with id.
	 */
	@Version
	private int version;

	@Valid
		private java.util.Date creationDate;

		private int creationTime;

	@Hidden
	private int seq;

		private long ccid;

		private boolean processed;

	@ReadOnly
	private EChangeType changeType;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;

		private String cpc;

		private String customerGLN;

		private String deeplink;

	private int localStock;

		private int availabilityCentralWarehouse;

		private boolean field_online;

		private String promotionID;

		private float price;

	/**
	 * Runs installLazyCollections so the instance adopts the thread's current mapping context from
	 * the moment it is built.
	 */
	public BID_ActiveShopProductDto() {
		installLazyCollections();
	}

	/**
	 * If the current context is in to-entity mode, it is unmade as current and a new context is
	 * made current in its place, so any later lazy resolution on this thread does not run inside a
	 * to-entity mapping. If no context is current, the field stays null.
	 */
	protected void installLazyCollections() {
		// take over the context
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
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns at once when the value is unchanged, so calling setDirty(true) twice fires only one
	 * "dirty" event.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",this.hashCode(),this.dirty,dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Expected to run before getHeadEntry when the head should be loaded lazily; passing null
	 * makes isPersisted false and turns lazy loading off.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * Prefers the instance's own context, then the thread's current one, and otherwise creates a
	 * new context and keeps it in the field so later calls reuse it. That new context is not made
	 * current.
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
	 * The message is built with this object's toString, so it names the instance that was used
	 * after disposal.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Idempotent: only the first call fires a "disposed" event, going from false to true; later
	 * calls return without firing.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public java.lang.Class<?> getEntityClass(){
			return net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.class;
	}

	/**
	 * The getters for plain fields only log at debug level after disposal and still return the
	 * value; only the setters and getHeadEntry throw.
	 */
	public String getId(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * Fires even when the value is unchanged. The trace check compares by reference, so equal but
	 * distinct strings are still logged, while PropertyChangeSupport drops an event whose old and
	 * new values are equal and non-null.
	 */
	public void setId(String id){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",this.hashCode(),this.id,id, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old value is read before the assignment so the event can carry both the previous and
		// the new value.
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * Unlike most setters here, returns early when the value is unchanged, so setting version 3 on
	 * an instance already at 3 neither logs nor fires.
	 */
	public void setVersion(int version){
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",this.hashCode(),this.version,version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public java.util.Date getCreationDate(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	public void setCreationDate(java.util.Date creationDate){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",this.hashCode(),this.creationDate,creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	/**
	 * The primitives are boxed for the event, so setCreationTime(5) on an instance already holding
	 * 5 passes two equal Integer objects and PropertyChangeSupport fires nothing.
	 */
	public void setCreationTime(int creationTime){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",this.hashCode(),this.creationTime,creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(int seq){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",this.hashCode(),this.seq,seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	/**
	 * The long is boxed to Long for the event; equal old and new values are suppressed the same
	 * way as for the int fields.
	 */
	public void setCcid(long ccid){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",this.hashCode(),this.ccid,ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",this.hashCode(),this.processed,processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.changeType != changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",this.hashCode(),this.changeType,changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Unlike the plain getters, this throws once disposed. It tries the resolver only while the
	 * head is unresolved and still null, so a head set directly or already loaded is returned as
	 * it is.
	 */
	public OSInterchangeHeadDto getHeadEntry(){
		checkDisposed();
		if (!$$headEntryResolved
				&& headEntry == null) {
			// The resolver runs only when initialize supplied an entity and the context is not in
			// to-entity mode. If entityDetached is null, the flag stays false, so a later call
			// after initialize can still load the head.
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached , this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				// Once loaded, the result is cached and the flag is set, so later calls return it,
				// even a null, without resolving again.
				this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			return this.headEntry;
		}
		return this.headEntry;
	}

	/**
	 * Passing null first loads the current head if it is not yet resolved, so the old head can be
	 * found and this product removed from its collection before the link is cleared.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry){
		checkDisposed();
		if(headEntry == null) {
			if (headEntry == null && !$$headEntryResolved) {
				getHeadEntry();
			}
		}
		if (this.headEntry != null) {
			// The old head drops this product before the field changes, and the new head adds it
			// afterwards, so each head's collection matches the link.
			this.headEntry.internalRemoveFromActiveShopProducts(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToActiveShopProducts(this);
		}
	}

	/**
	 * Sets the field and fires "headEntry" without checking disposal and without touching either
	 * head's product collection; setHeadEntry wraps it with those collection updates.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry){
		if (log.isTraceEnabled()) {
			if(this.headEntry != headEntry) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",this.hashCode(),this.headEntry,headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marks the link as resolved even when it is set to null, so getHeadEntry does not
		// overwrite a value set on purpose by resolving it lazily.
		$$headEntryResolved = true;
	}

	/**
	 * Reports whether the head link has been loaded or set yet, without starting a load.
	 */
	public boolean is$$headEntryResolved(){
		return this.$$headEntryResolved;
	}

	public String getCpc(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}

	public void setCpc(String cpc){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.cpc != cpc) {
				log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",this.hashCode(),this.cpc,cpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getCustomerGLN(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerGLN;
	}

	public void setCustomerGLN(String customerGLN){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.customerGLN != customerGLN) {
				log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners",this.hashCode(),this.customerGLN,customerGLN, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public String getDeeplink(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.deeplink;
	}

	public void setDeeplink(String deeplink){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.deeplink != deeplink) {
				log.trace("firePropertyChange(\"deeplink\", {}, {}, {} ) to {} listeners",this.hashCode(),this.deeplink,deeplink, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldDeeplink = this.deeplink;
		this.deeplink = deeplink;
		firePropertyChange("deeplink", oldDeeplink, deeplink);
	}

	public int getLocalStock(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.localStock;
	}

	public void setLocalStock(int localStock){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.localStock != localStock) {
				log.trace("firePropertyChange(\"localStock\", {}, {}, {} ) to {} listeners",this.hashCode(),this.localStock,localStock, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldLocalStock = this.localStock;
		this.localStock = localStock;
		firePropertyChange("localStock", oldLocalStock, localStock);
	}

	public int getAvailabilityCentralWarehouse(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.availabilityCentralWarehouse;
	}

	public void setAvailabilityCentralWarehouse(int availabilityCentralWarehouse){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.availabilityCentralWarehouse != availabilityCentralWarehouse) {
				log.trace("firePropertyChange(\"availabilityCentralWarehouse\", {}, {}, {} ) to {} listeners",this.hashCode(),this.availabilityCentralWarehouse,availabilityCentralWarehouse, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldAvailabilityCentralWarehouse = this.availabilityCentralWarehouse;
		this.availabilityCentralWarehouse = availabilityCentralWarehouse;
		firePropertyChange("availabilityCentralWarehouse", oldAvailabilityCentralWarehouse, availabilityCentralWarehouse);
	}

	public boolean getField_online(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.field_online;
	}

	public void setField_online(boolean field_online){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.field_online != field_online) {
				log.trace("firePropertyChange(\"field_online\", {}, {}, {} ) to {} listeners",this.hashCode(),this.field_online,field_online, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Boolean oldField_online = this.field_online;
		this.field_online = field_online;
		firePropertyChange("field_online", oldField_online, field_online);
	}

	public String getPromotionID(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.promotionID;
	}

	public void setPromotionID(String promotionID){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.promotionID != promotionID) {
				log.trace("firePropertyChange(\"promotionID\", {}, {}, {} ) to {} listeners",this.hashCode(),this.promotionID,promotionID, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldPromotionID = this.promotionID;
		this.promotionID = promotionID;
		firePropertyChange("promotionID", oldPromotionID, promotionID);
	}

	public float getPrice(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.price;
	}

	/**
	 * The float is boxed to Float for the event, so a price set to the value already held fires
	 * nothing, while the trace check compares the primitives with !=.
	 */
	public void setPrice(float price){
		checkDisposed();
		if (log.isTraceEnabled()) {
			if(this.price != price) {
				log.trace("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners",this.hashCode(),this.price,price, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Float oldPrice = this.price;
		this.price = price;
		firePropertyChange("price", oldPrice, price);
	}

    /**
     * True for the same instance, or for an object of exactly this class whose id matches (two
     * null ids count as equal) and whose version is the same; for example, equal ids with versions
     * 2 and 3 give false. No other fields are compared.
     */
    public boolean equalVersions(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires exactly the same runtime class, so a subclass instance with equal id and
		// version still gives false.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_ActiveShopProductDto other = (BID_ActiveShopProductDto)obj;
        if (this.id == null) {
             if (other.id != null) {
                 return false;
             }
         } else if (!this.id.equals(other.id)) {
             return false;
         }
        if (other.version != this.version)
        	return false;
		return true;
    }

	public void propertyChange(PropertyChangeEvent event) {
			event.getSource();

	}


}
