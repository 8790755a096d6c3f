package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_DESADVOrderTextItem;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_DESADVOrderTextItemDto implements IDto, Serializable, PropertyChangeListener {
	
	/** The log. */
	private static Logger log = LoggerFactory.getLogger(BID_DESADVOrderTextItemDto.class);
	
	/** The property change support. */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/** The disposed. */
	@Dispose
	private boolean disposed;
	
	/**
	 * Return the disposed state of the dto. In disposed state writing the dto
	 * throws an exception.
	 */
	public boolean isDisposed() {
		return disposed;
	}
	
	/**
	 * Adds the property change listener.
	 *
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the property change listener.
	 *
	 * @param propertyName the property name
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the property change listener.
	 *
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the property change listener.
	 *
	 * @param propertyName the property name
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Fire property change.
	 *
	 * @param propertyName the property name
	 * @param oldValue the old value
	 * @param newValue the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Firing is skipped when the support object is null.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	/**
	 * Being transient, the flag is not serialized, so a deserialized copy starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Gets the dirty.
	 *
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Sets the dirty.
	 *
	 * @param dirty the dirty to set
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Unchanged values return early, so no event is sent for a no-op.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The value is boxed because listeners receive objects.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);	
	}
	
	@Hidden
	protected Object entityDetached;
	
	/**
	 * Initialize is called after creating the entity.
	 *
	 * @param entity the entity
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	
	/** The mapping context. */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Gets the mapping context.
	 *
	 * @return the mapping context
	 */
	public MappingContext getMappingContext(){
		MappingContext temp = null;
		// An own context wins. The thread's current context is used without being stored. Only
		// when neither exists is a new one created and kept.
		if($$mappingContext != null){
			temp = $$mappingContext;
		} else if(MappingContext.getCurrent()!=null){
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	/**
	 * Installs the lazy collections within this dto.
	 */
	protected void installLazyCollections(){
		// A current context that is mapping toward entities is not reused. It is replaced by a
		// fresh context that is made current for the thread.
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	/**
	 * Throws a RuntimeException if the dto is already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Disposes the dto.
	 */
	@Dispose
	public void dispose() {
		// Disposing twice is harmless; the "disposed" event fires only on the first call.
		// Afterwards every setter throws, while most getters only log. Listeners stay registered.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	/**
	 * Returns the entity class for this dto.
	 *
	 * @return the entity class
	 */
	public Class<?> getEntityClass(){
		return BID_DESADVOrderTextItem.class;
	}

	/**
	 * Returns the subtypes for the dto.
	 *
	 * @return the subtypes
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		// The list holds only this class's own name.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVOrderTextItemDto");
		return result;
	}
	
	/**
	 * Checks if is persisted.
	 *
	 * @return true, if is persisted
	 */
	public boolean isPersisted(){
		// True only after initialize received a non-null entity; a dto built through the
		// constructor alone reports false.
		if(entityDetached != null){
			return true;
		}
		return false;
	}
	
	@Id
	private String id;
	
	@Version
	private int version;
	
	@Valid
	private Date creationDate;
	
	private int creationTime;
	
	@Hidden
	private int seq;
	
	private long ccid;
	
	private boolean processed;
	
	private String textQualifier;
	
	private String textLine;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_DESADVDespatchAdviceItemDto despatchAdviceItem;
	
	@Hidden
	private boolean $$despatchAdviceItemResolved;
	
	/**
	 * Constructor for BID_DESADVOrderTextItemDto
	 */
	public BID_DESADVOrderTextItemDto() {
		// Every new dto gets a random UUID id, so two fresh instances never compare equal in
		// equalVersions unless an id is assigned.
		this.id = UUID.randomUUID().toString();
		installLazyCollections();
	}
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * Sets the id.
	 *
	 * @param id the id to set
	 */
	public void setId(String id) {
		checkDisposed();
		// The trace check compares by identity, so an equal but distinct value is logged even
		// though no event may follow.
		if(log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		// No equality guard here. PropertyChangeSupport still drops the event when old and new are
		// equal and non-null, but passing null to null fires it.
		firePropertyChange("id", oldId, id);	
	}
	
	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public int getVersion() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	/**
	 * Sets the version.
	 *
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);	
	}
	
	/**
	 * Gets the creationDate.
	 *
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	/**
	 * Sets the creationDate.
	 *
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);	
	}
	
	/**
	 * Gets the creationTime.
	 *
	 * @return the creationTime
	 */
	public int getCreationTime() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	/**
	 * Sets the creationTime.
	 *
	 * @param creationTime the creationTime to set
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if(log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);	
	}
	
	/**
	 * Gets the seq.
	 *
	 * @return the seq
	 */
	public int getSeq() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	/**
	 * Sets the seq.
	 *
	 * @param seq the seq to set
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);	
	}
	
	/**
	 * Gets the ccid.
	 *
	 * @return the ccid
	 */
	public long getCcid() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	/**
	 * Sets the ccid.
	 *
	 * @param ccid the ccid to set
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);	
	}
	
	/**
	 * Gets the processed.
	 *
	 * @return the processed
	 */
	public boolean getProcessed() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	/**
	 * Sets the processed.
	 *
	 * @param processed the processed to set
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);	
	}
	
	/**
	 * Gets the textQualifier.
	 *
	 * @return the textQualifier
	 */
	public String getTextQualifier() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.textQualifier;
	}
	
	/**
	 * Sets the textQualifier.
	 *
	 * @param textQualifier the textQualifier to set
	 */
	public void setTextQualifier(String textQualifier) {
		checkDisposed();
		if(log.isTraceEnabled() && this.textQualifier != textQualifier) {
			log.trace("firePropertyChange(\"textQualifier\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.textQualifier, textQualifier, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldTextQualifier = this.textQualifier;
		this.textQualifier = textQualifier;
		firePropertyChange("textQualifier", oldTextQualifier, textQualifier);	
	}
	
	/**
	 * Gets the textLine.
	 *
	 * @return the textLine
	 */
	public String getTextLine() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.textLine;
	}
	
	/**
	 * Sets the textLine.
	 *
	 * @param textLine the textLine to set
	 */
	public void setTextLine(String textLine) {
		checkDisposed();
		if(log.isTraceEnabled() && this.textLine != textLine) {
			log.trace("firePropertyChange(\"textLine\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.textLine, textLine, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldTextLine = this.textLine;
		this.textLine = textLine;
		firePropertyChange("textLine", oldTextLine, textLine);	
	}
	
	/**
	 * Gets the despatchAdviceItem.
	 *
	 * @return the despatchAdviceItem
	 */
	public BID_DESADVDespatchAdviceItemDto getDespatchAdviceItem() {
		// Unlike the other getters, this one throws on a disposed dto instead of only logging.
		checkDisposed();
		// Once the link is marked resolved, or already holds a value, the stored value is returned
		// as is, even when it is null. The resolver therefore runs at most once per instance.
		if($$despatchAdviceItemResolved || despatchAdviceItem != null){
			return despatchAdviceItem;
		}
		// The lazy load runs only for a dto created from an entity (entityDetached set) and never
		// during a dto-to-entity mapping. In any other case the getter returns null and leaves the
		// flag unset, so a later call can still resolve.
		if(!$$despatchAdviceItemResolved && entityDetached != null && !(getMappingContext().isToEntityMapping())) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_DESADVDespatchAdviceItemDto.class, "despatchAdviceItem");
			this.despatchAdviceItem = (BID_DESADVDespatchAdviceItemDto) resolver.resolve();
			// This is set even when the resolver returns null, so an empty link is not fetched
			// again.
			this.$$despatchAdviceItemResolved = true;
		}
		return despatchAdviceItem;
	}
	
	/**
	 * Sets the despatchAdviceItem.
	 *
	 * @param despatchadviceitem_orderTextItemsDto the despatchAdviceItem to set
	 */
	public void setDespatchAdviceItem(BID_DESADVDespatchAdviceItemDto despatchadviceitem_orderTextItemsDto) {
		checkDisposed();
		// Clearing a link that was never loaded resolves it first, so the previous parent is known
		// and can drop this item from its order text items. Without this, that parent would keep a
		// stale entry.
		if(despatchadviceitem_orderTextItemsDto == null && !$$despatchAdviceItemResolved){
			getDespatchAdviceItem();
		}
			
		// The order matters: detach from the old parent, store the new one, then attach to it.
		// Both sides of the relation then agree after every call.
		if(this.despatchAdviceItem != null) {
			this.despatchAdviceItem.internalRemoveFromOrderTextItems(this);
		}
		internalSetDespatchAdviceItem(despatchadviceitem_orderTextItemsDto);
		if(this.despatchAdviceItem != null) {
			this.despatchAdviceItem.internalAddToOrderTextItems(this);
		}
	}
	
	/**
	 * Internal set despatchAdviceItem.
	 *
	 * @param dto the dto
	 */
	public void internalSetDespatchAdviceItem(BID_DESADVDespatchAdviceItemDto dto) {
		// This updates only this side of the relation and does not check the disposed state.
		// Callers that need both sides consistent use setDespatchAdviceItem.
		if(log.isTraceEnabled() && this.despatchAdviceItem != dto) {
			log.trace("firePropertyChange(\"despatchAdviceItem\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.despatchAdviceItem, dto, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BID_DESADVDespatchAdviceItemDto oldDespatchAdviceItem = this.despatchAdviceItem;
		this.despatchAdviceItem = dto;
		firePropertyChange("despatchAdviceItem", oldDespatchAdviceItem, dto);
		// An explicit set counts as resolved, so a later getter call never replaces the value with
		// a lazily loaded one.
		$$despatchAdviceItemResolved = true;
	}
	
	/**
	 * Check if the despatchAdviceItem is resolved in lazy mode
	 */
	public boolean is$$despatchAdviceItemResolved() {
		return $$despatchAdviceItemResolved;
	}
	
	/**
	 * Equal versions.
	 *
	 * @param obj the obj
	 * @return true, if successful
	 */
	public boolean equalVersions(Object obj)	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Only the exact same class matches; a subclass instance is never equal.
		if (getClass() != obj.getClass())
			return false;
		BID_DESADVOrderTextItemDto other = (BID_DESADVOrderTextItemDto) obj;
		// Two null ids count as equal; otherwise the ids must be equal strings.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// Matching ids with differing versions are treated as different states of the same record.
		if (other.version != version)
			return false;
		return true;
	}
	
	/**
	 * Property change.
	 *
	 * @param event the event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// The event source is read but nothing else is done with the event.
		Object source = event.getSource();
	}
	
	
}
