/*
 * Holds one reference-list item of a despatch advice as a detachable data object with scalar
 * fields and two many-to-one links, one to a message and one to an advice item, and reports every
 * change to registered listeners. Each setter first calls checkDisposed, then stores the value and
 * fires a change event through one shared PropertyChangeSupport. The two links are loaded lazily
 * from the detached entity passed to initialize, using the current MappingContext. Setting a link
 * also updates the reference-item collection on the old and the new owner.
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

import net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem;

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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as a bean that fires change events to others and as a listener itself, and returns the
 * entity class its data maps to.
 */
@IsDto
public class BID_DESADVReferenceListItemDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_DESADVReferenceListItemDto.class);

	/**
	 * Shared by every setter, dirty and dispose; events go to all listeners added here, whether
	 * they were added for every property or for one named property.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Becomes true only once; after that every setter and both link getters throw through
	 * checkDisposed, while the plain getters only log at debug level.
	 */
	@Dispose
	private boolean disposed; // false

	/**
	 * Transient, so a deserialized copy starts with dirty false whatever the original held.
	 */
	@Dirty
	private transient boolean dirty = false;

	/**
	 * Context used to resolve lazy links; it is taken from MappingContext.getCurrent() at
	 * construction and may be null.
	 */
	@Hidden
	protected MappingContext $$mappingContext; // null
	/**
	 * Entity given to initialize; the lazy link getters resolve from it, and isPersisted treats
	 * non-null as persisted.
	 */
	@Hidden
	protected Object entityDetached;
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new one-element list holding only this class's own qualified name, so callers may
	 * change it freely.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVReferenceListItemDto");
		return result;
	}

	/**
	 * A fresh random UUID string is assigned in the constructor, so two new objects never start
	 * with the same id unless setId changes it.
	 */
	@Id
	private String id; // java.util.UUID.randomUUID().toString(), 
	@Version
	private int version; // 0, 
	@Valid
	private Date creationDate; // null, 
	private int creationTime; // 0, 
	@Hidden
	private int seq; // 0, 
	private long ccid; // 0, 
	private boolean processed; // false, 
	private String referenceCode; // null, 
	private String referenceNumber; // null, 
	@Properties(properties = {@Property(key="date_time", value="SECOND")})
	@Valid
	private Date referenceDate; // null, 
	private int referenceTime; // 0, 
	private long itemNumber; // 0, 
	/**
	 * Filled by setMessage or by lazy resolution in getMessage; null can mean either not yet
	 * loaded or no message at all, and $$messageResolved tells the two apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_DESADVMessageDto message; // null, 
	/**
	 * Set after one resolution attempt or any internal set, so a null message is not looked up
	 * again on later calls.
	 */
	@Hidden
	private boolean $$messageResolved = false; // false
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_DESADVDespatchAdviceItemDto adviceItem; // null, 
	@Hidden
	private boolean $$adviceItemResolved = false; // false

	public BID_DESADVReferenceListItemDto() {
		id = UUID.randomUUID().toString();
		installLazyCollections();
	}

	/**
	 * If the current context is mapping DTOs into entities, it is taken off and replaced by a new
	 * current context, so lazy loading from this object does not run inside that mapping.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Null check is there because the field is protected and not final, so a subclass could clear
	 * it. PropertyChangeSupport itself skips the event when old and new are equal and both
	 * non-null.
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
	 * Returns at once when the value is unchanged, so no event fires for a repeated set; a
	 * disposed object throws before that check.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * Must be called before the link getters can load anything, because they resolve only when
	 * entityDetached is set.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Order of choice is this object's own context, then the current one, then a new context that
	 * is kept in $$mappingContext so later calls get the same instance.
	 */
	public MappingContext getMappingContext(){
		MappingContext temp = null;
		if($$mappingContext != null){
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null)  {
			temp = MappingContext.getCurrent();
		}else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Calling it again does nothing, so the "disposed" event fires at most once, with old value
	 * false and new value true.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return BID_DESADVReferenceListItem.class;
	}

	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Unlike setVersion there is no early return; for "a" to an equal "a" PropertyChangeSupport
	 * drops the event, but null to null still fires.
	 */
	public void setId(String id) {
		checkDisposed();
		// Compares references, so an equal but distinct string is still logged as a change.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Early return when unchanged, so setting 3 over 3 fires nothing, though a disposed object
	 * still throws first.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed before the assignment so the event carries the previous value; 5 replaced by 7
		// fires Integer 5 to Integer 7.
		Integer integer = this.version;
		this.version = version;
		firePropertyChange("version", integer, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", integer, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.seq;
		this.seq = seq;
		firePropertyChange("seq", integer, seq);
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
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Long boxing keeps the full value; setting ccid from 0 to 42 fires Long 0 to Long 42.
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

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);
	}

	public String getReferenceCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceCode != referenceCode) {
			log.trace("firePropertyChange(\"referenceCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.referenceCode, referenceCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String referenceCode1 = this.referenceCode;
		this.referenceCode = referenceCode;
		firePropertyChange("referenceCode", referenceCode1, referenceCode);
	}

	public String getReferenceNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceNumber != referenceNumber) {
			log.trace("firePropertyChange(\"referenceNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.referenceNumber, referenceNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String referenceNumber1 = this.referenceNumber;
		this.referenceNumber = referenceNumber;
		firePropertyChange("referenceNumber", referenceNumber1, referenceNumber);
	}

	public Date getReferenceDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceDate;
	}

	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceDate != referenceDate) {
			log.trace("firePropertyChange(\"referenceDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.referenceDate, referenceDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date referenceDate1 = this.referenceDate;
		this.referenceDate = referenceDate;
		firePropertyChange("referenceDate", referenceDate1, referenceDate);
	}

	public int getReferenceTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return referenceTime;
	}

	public void setReferenceTime(int referenceTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceTime != referenceTime) {
			log.trace("firePropertyChange(\"referenceTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.referenceTime, referenceTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer integer = this.referenceTime;
		this.referenceTime = referenceTime;
		firePropertyChange("referenceTime", integer, referenceTime);
	}

	public long getItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return itemNumber;
	}

	public void setItemNumber(long itemNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.itemNumber != itemNumber) {
			log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.itemNumber, itemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long l = this.itemNumber;
		this.itemNumber = itemNumber;
		firePropertyChange("itemNumber", l, itemNumber);
	}

	/**
	 * Unlike the plain getters, this throws when disposed, because it may start a lazy lookup.
	 */
	public BID_DESADVMessageDto getMessage() {
		checkDisposed();
		// Resolution is tried only while the link is still null and not yet resolved; a message
		// already set is returned as is.
		if (!$$messageResolved && message == null) {
			// Skips lookup while the context is mapping to entities, and then returns null without
			// marking the link resolved, so a later call can still load it.
			if(!$$messageResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = 
					new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_DESADVMessageDto.class, "message");
				this.message = (BID_DESADVMessageDto) resolver.resolve();
				$$messageResolved = true;
			}
			return this.message;
		}
		return message;
	}

	/**
	 * Keeps both sides of the link in step: the item is taken out of the old message's reference
	 * items and added to the new one's.
	 */
	public void setMessage(BID_DESADVMessageDto message) {
		checkDisposed();
		// When clearing, the old message is loaded first so that its collection can be told to
		// drop this item.
		if (message == null && !$$messageResolved) {
			getMessage();
		}

		if(this.message != null){
			this.message.internalRemoveFromReferenceItems(this);
		}
		// Goes through internalSetMessage so the event fires and the link counts as resolved even
		// when set to null.
		internalSetMessage(message);
		if(this.message != null) {
			this.message.internalAddToReferenceItems(this);
		}
	}

	/**
	 * Sets the field without touching either message's collection; setMessage does that around
	 * this call.
	 */
	public void internalSetMessage(BID_DESADVMessageDto message) {
		if(log.isTraceEnabled() && this.message != message) {
			log.trace("firePropertyChange(\"message\", {}, {}, {} ) to {} listeners", this.hashCode(), this.message, message, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_DESADVMessageDto message1 = this.message;
		this.message = message;
		firePropertyChange("message", message1, message);
		// Marked resolved after the event, so a null set here stops getMessage from looking the
		// link up again.
		$$messageResolved = true;
	}

	public boolean is$$messageResolved() {
		return $$messageResolved;
	}

	/**
	 * Works like getMessage: throws when disposed, and resolves "adviceItem" from the detached
	 * entity at most once unless the context is mapping to entities.
	 */
	public BID_DESADVDespatchAdviceItemDto getAdviceItem() {
		checkDisposed();
		if (!$$adviceItemResolved && adviceItem == null) {
			if(!$$adviceItemResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = 
					new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_DESADVDespatchAdviceItemDto.class, "adviceItem");
				this.adviceItem = (BID_DESADVDespatchAdviceItemDto) resolver.resolve();
				$$adviceItemResolved = true;
			}
			return this.adviceItem;
		}
		return adviceItem;
	}

	/**
	 * Same steps as setMessage: for null, the old advice item is loaded first, this item leaves
	 * the old owner's reference items and joins the new one's.
	 */
	public void setAdviceItem(BID_DESADVDespatchAdviceItemDto adviceItem) {
		checkDisposed();
		if (adviceItem == null && !$$adviceItemResolved) {
			getAdviceItem();
		}

		if(this.adviceItem != null){
			this.adviceItem.internalRemoveFromReferenceItems(this);
		}
		internalSetAdviceItem(adviceItem);
		if(this.adviceItem != null) {
			this.adviceItem.internalAddToReferenceItems(this);
		}
	}

	/**
	 * Sets the field, fires "adviceItem" and marks the link resolved, leaving both owners'
	 * collections unchanged.
	 */
	public void internalSetAdviceItem(BID_DESADVDespatchAdviceItemDto adviceItem) {
		if(log.isTraceEnabled() && this.adviceItem != adviceItem) {
			log.trace("firePropertyChange(\"adviceItem\", {}, {}, {} ) to {} listeners", this.hashCode(), this.adviceItem, adviceItem, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_DESADVDespatchAdviceItemDto adviceItem1 = this.adviceItem;
		this.adviceItem = adviceItem;
		firePropertyChange("adviceItem", adviceItem1, adviceItem);
		$$adviceItemResolved = true;
	}

	public boolean is$$adviceItemResolved() {
		return $$adviceItemResolved;
	}

	/**
	 * True only for the same class with the same id and the same version: ids "x" and "x" with
	 * versions 3 and 3 match, versions 3 and 4 do not. Both ids null also counts as equal.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_DESADVReferenceListItemDto other = (BID_DESADVReferenceListItemDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	/**
	 * Receives change events from objects it is registered on; it reads the event source and does
	 * nothing further.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
	}

}
