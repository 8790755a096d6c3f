package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemReferencedDocument;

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

/** 
 * DTO for 
 * <em>BID_XRechnungExportableItemReferencedDocument</em>.
 */
@IsDto
public class BID_XRechnungExportableItemReferencedDocumentDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory
			.getLogger(BID_XRechnungExportableItemReferencedDocumentDto.class);
	
	/**
	 * The PropertyChangeSupport instance.
	 * Used to notify listeners about attribute and reference changes.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Not transient, so a serialized disposed dto stays disposed after deserialization.
	 */
	@Dispose
	private boolean disposed;
	
	@Dirty
	private transient boolean dirty;
	
	// mapping context used for lazy resolving
	@Hidden
	protected MappingContext $$mappingContext;
	// dto is detached from an entity when != null	
	@Hidden
	protected Object entityDetached;
	
	/**
	 * check, if the dto is detached from an entity
	 */
	public boolean isPersisted() {
		// True whenever initialize received a non-null entity, whether or not that entity was ever
		// saved.
		if(entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the fully qualified names of this dto type.
	 */
	public ArrayList<String> getSubtypes() {
		// A new list on every call, holding only this type's name, so callers may modify it
		// freely.
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemReferencedDocumentDto");
		return result;
	}
	
	@Id
	private String id = UUID.randomUUID().toString();
	@Version
	private int version;
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	private String issuerAssignedId;
	private String typeCode;
	private String referenceTypeCode;
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungExportableItemDto exportableItem;
	@Hidden
	private boolean $$exportableItemResolved;

	/** 
	 * BID_XRechnungExportableItemReferencedDocumentDto
	 * <br>Constructor to support mapping framework.
	 */
	public BID_XRechnungExportableItemReferencedDocumentDto() {
		this.installLazyCollections();
	}

	/**
	 * Takes the current mapping context; a context mapping to entities
	 * is replaced by a new current one.
	 */
	protected void installLazyCollections() {
		// Assignment inside the condition: the field always takes the current context, and a
		// current context mapping to entities is replaced by a fresh one that becomes current.
		if (($$mappingContext = MappingContext.getCurrent()) != null && $$mappingContext.isToEntityMapping()) {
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
	 * Adds the specified property change listener to the listener list.
	 * The PropertyChangeListener is informed about property and reference changes.
	 *
	 * @param listener the property change listener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		}
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the specified property change listener for a certain property to the listener list.
	 * The PropertyChangeListener is informed about changes of the specified property.
	 *
	 * @param propertyName the name of the property to listen on
	 * @param listener     the property change listener to be added
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		}
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the specified property change listener from the listener list.
	 *
	 * @param listener the property change listener to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		}
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the specified property change listener for a certain property from the listener list.
	 *
	 * @param propertyName the name of the observed property
	 * @param listener     the property change listener to be removed
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		}
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Notifies all listeners about a property change.
	 *
	 * @param propertyName the name of the changed property
	 * @param oldValue old value of the property
	 * @param newValue new value of the property
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Events go through PropertyChangeSupport, which fires nothing when old and new values are
		// both non-null and equal. Setters without an early return therefore still stay silent for
		// an equal non-null value.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returns early on an unchanged value, so no "dirty" event is fired and nothing is logged.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled())
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		// Boxed so it can be passed as the Object old value; the same pattern appears in every
		// primitive setter.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;		
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * For internal use only
	 */
	public void initialize(Object entity) {
	    this.entityDetached = entity;
	}
	
	/**
	 * For internal use only
	 */
	public MappingContext getMappingContext() {
		// Prefers the stored context, then the current one. Only when neither exists is a new
		// context stored in the field; it is not made current.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		}
		else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		}
		else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;	
		}
		return temp;
	} 
	
	private void checkDisposed() {
		if (isDisposed()) {
			// Thrown by every setter and by getExportableItem once the dto is disposed.
			throw new RuntimeException("Object already disposed: " +this);
		}
	}
	
	/**
	 * Idempotent: only the first call flips the flag and fires a "disposed" event. After that
	 * every setter and getExportableItem throws, while the other getters still return values and
	 * only log at debug level.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		Boolean oldDisposed = disposed;
		// setting flag disposed -> a repeated dispose of this dto will be stopped
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	/**
	 * The entity class this dto maps to, used together with the entity stored by initialize.
	 */
	public Class<?> getEntityClass() {
		return BID_XRechnungExportableItemReferencedDocument.class;
	}
	
	public String getId() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id)
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		// the id attribute may be set to any value (even null, if the generator is selected);
		// when adding it to an entity, it may be set to another value (even null)
		String oldId = this.id;
		this.id = id;		
		// No early return here, so a null to null or equal value still reaches firePropertyChange;
		// the support class filters equal non-null values only.
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	public void setVersion(int version) {
		checkDisposed();
		// Same early return as setDirty: an unchanged version fires no event.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled())
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldVersion = this.version;
		this.version = version;		
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate)
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		// the creationDate attribute may be set to any value (even null, if the generator is selected);
		// when adding it to an entity, it may be set to another value (even null)
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;		
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime)
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;		
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq)
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldSeq = this.seq;
		this.seq = seq;		
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid)
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		Long oldCcid = this.ccid;
		this.ccid = ccid;		
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed)
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean oldProcessed = this.processed;
		this.processed = processed;		
		firePropertyChange("processed", oldProcessed, processed);
	}

	public String getIssuerAssignedId() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.issuerAssignedId;
	}
	
	public void setIssuerAssignedId(String issuerAssignedId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.issuerAssignedId != issuerAssignedId)
			log.trace("firePropertyChange(\"issuerAssignedId\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.issuerAssignedId, issuerAssignedId, propertyChangeSupport.getPropertyChangeListeners().length);
		// the issuerAssignedId attribute may be set to any value (even null, if the generator is selected);
		// when adding it to an entity, it may be set to another value (even null)
		String oldIssuerAssignedId = this.issuerAssignedId;
		this.issuerAssignedId = issuerAssignedId;		
		firePropertyChange("issuerAssignedId", oldIssuerAssignedId, issuerAssignedId);
	}

	public String getTypeCode() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.typeCode;
	}
	
	public void setTypeCode(String typeCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.typeCode != typeCode)
			log.trace("firePropertyChange(\"typeCode\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.typeCode, typeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		// the typeCode attribute may be set to any value (even null, if the generator is selected);
		// when adding it to an entity, it may be set to another value (even null)
		String oldTypeCode = this.typeCode;
		this.typeCode = typeCode;		
		firePropertyChange("typeCode", oldTypeCode, typeCode);
	}

	public String getReferenceTypeCode() {
		if (log.isDebugEnabled() && isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.referenceTypeCode;
	}
	
	public void setReferenceTypeCode(String referenceTypeCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.referenceTypeCode != referenceTypeCode)
			log.trace("firePropertyChange(\"referenceTypeCode\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.referenceTypeCode, referenceTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		// the referenceTypeCode attribute may be set to any value (even null, if the generator is selected);
		// when adding it to an entity, it may be set to another value (even null)
		String oldReferenceTypeCode = this.referenceTypeCode;
		this.referenceTypeCode = referenceTypeCode;		
		firePropertyChange("referenceTypeCode", oldReferenceTypeCode, referenceTypeCode);
	}

	public BID_XRechnungExportableItemDto getExportableItem() {
		checkDisposed();
	
		// resolve entity reference
		if(!$$exportableItemResolved && exportableItem == null) {
			// The inner check of the resolved flag repeats the outer one; the mapping direction is
			// tested each time because the context may change between calls.
			if(!$$exportableItemResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(),
						BID_XRechnungExportableItemDto.class, "exportableItem");
				exportableItem = (BID_XRechnungExportableItemDto) resolver.resolve();
				$$exportableItemResolved = true;
		   	}
		   	return exportableItem;
		}
	
		return this.exportableItem;
	}
	
	public void setExportableItem(BID_XRechnungExportableItemDto exportableItem) {
		checkDisposed();
		
		// initialize the lazy loading
		if(exportableItem == null && !$$exportableItemResolved) {
		    getExportableItem();
		}
		
		// remove this dto from the opposite side of the bidirectional reference
		if (this.exportableItem != null) {
			this.exportableItem.internalRemoveFromItemReferencedDocuments(this);
		}
		
		internalSetExportableItem(exportableItem);
		
		// add this dto to the opposite side of the bidirectional reference
		if (this.exportableItem != null) {
			this.exportableItem.internalAddToItemReferencedDocuments(this);
		}
	}

	/**
	 * Sets only this side and never touches the opposite collection; it also skips the disposed
	 * check. Marking the reference resolved keeps a later getExportableItem from overwriting this
	 * value with a lazy load.
	 */
	public void internalSetExportableItem(BID_XRechnungExportableItemDto exportableItem) {
		if (log.isTraceEnabled() && this.exportableItem != exportableItem)
			log.trace("firePropertyChange(\"exportableItem\", {}, {}, {} ) to {} listeners", 
					hashCode(), this.exportableItem, exportableItem, propertyChangeSupport.getPropertyChangeListeners().length);
		BID_XRechnungExportableItemDto oldExportableItem = this.exportableItem;
		this.exportableItem = exportableItem;		
		firePropertyChange("exportableItem", oldExportableItem, exportableItem);
		// set the internal resolver flag
		$$exportableItemResolved = true;
	}

	public boolean is$$exportableItemResolved() {
		return $$exportableItemResolved;
	}

	/**
	 * Compares two dtos by their id and version attributes
	 * @param obj	another dto to compare
	 * @return	true, if the current dto represents the same version, otherwise false
	 */
	public boolean equalVersions(Object obj) {
		// Matches only the exact same class, so a subclass instance never counts as equal. Two
		// null ids are equal; the versions must also match, e.g. id "a" with version 3 against id
		// "a" with version 4 gives false.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_XRechnungExportableItemReferencedDocumentDto other = (BID_XRechnungExportableItemReferencedDocumentDto) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		
		if (other.version != this.version) {
			return false;
		}
				
		return true;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
