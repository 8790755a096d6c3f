/*
 * A bean-style data transfer object for the entity class that getEntityClass returns. It holds an
 * id, a version, creation date and time, seq, ccid, a processed flag, byte content and a
 * many-to-one link to an exportable item DTO. Each setter first checks disposal, then stores the
 * value and reports the change through one shared PropertyChangeSupport. The exportable item is
 * resolved lazily from the entity handed to initialize, using a mapping context. Setting it
 * updates the item-note collection on both the old and the new item. Disposal is one-way:
 * afterwards every setter and getExportableItem throw, while the other getters only log.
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

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemNote;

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

@IsDto
public class BID_XRechnungExportableItemNoteDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Shared by all instances; the trace messages in the setters are built only when trace logging
	 * is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemNoteDto.class);
	
	  /**
	   * Holds the listeners registered through the add methods; every property event of this
	   * object goes out through it.
	   */
	  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);
	
	/**
	 * Set only by dispose and never cleared, so a disposed object stays disposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and a deserialized copy starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured in the constructor; getMappingContext falls back to the current or a new context
	 * when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Set by initialize; a non-null value makes isPersisted true and is the source for lazy
	 * resolution of exportableItem.
	 */
	@Hidden
	protected Object entityDetached;
	
	public boolean isPersisted() {
		if (entityDetached != null)
			return true;
		return false;
	}
	

	/**
	 * Builds a new list on every call, holding only this class's fully qualified name, so callers
	 * may change it freely.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemNoteDto");
		
		return result;
	}
	

	

	/**
	 * Each new instance gets its own random UUID string, so unsaved DTOs already have distinct
	 * ids; setId can replace it.
	 */
	@Id
	private 	String	id =	UUID.randomUUID().toString();
	@Version
	
	private 	int	version;
	
	@Valid
	private 	Date	creationDate;
	
	
	private 	int	creationTime;
	@Hidden
	
	private 	int	seq;
	
	
	private 	long	ccid;
	
	
	private 	boolean	processed;
	@Properties(properties={
		@Property(
			key="type",
			value="richTextArea"
		)
	})
	@Valid
	
	private 	byte[]	content;
	/**
	 * A null value is ambiguous: it may mean "no item" or "not yet loaded", and the resolved flag
	 * below tells the two apart.
	 */
	@DomainReference
	@FilterDepth(
		depth=0
	)
	
	private 	BID_XRechnungExportableItemDto 	exportableItem;
	/**
	 * Becomes true after a successful lazy resolution or any internalSetExportableItem call; from
	 * then on getExportableItem no longer calls the resolver.
	 */
	@Hidden
	private boolean $$exportableItemResolved;
	
	/**
	 * The default constructor
	 */
	public BID_XRechnungExportableItemNoteDto() {
		installLazyCollections();
	}
	
	/**
	 * checks whether the $$mappingContext is faulty
	 */
	protected void installLazyCollections(){
		// If the current context maps in the to-entity direction, it is unmade and a new context
		// is made current and kept here, with a warning logged.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	
	  @Override
	  public boolean isDisposed() {
	    return disposed;
	  }
	  
	  public void addPropertyChangeListener(PropertyChangeListener listener) {
		    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		    propertyChangeSupport.addPropertyChangeListener(listener);
		  }

		  public void addPropertyChangeListener(String propertyName,
		      PropertyChangeListener listener) {
		    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
		        propertyName, listener);
		    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
		  }

		  public void removePropertyChangeListener(PropertyChangeListener listener) {
		    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		    propertyChangeSupport.removePropertyChangeListener(listener);
		  }

		  public void removePropertyChangeListener(String propertyName,
		      PropertyChangeListener listener) {
		    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",
		        propertyName, listener);
		    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
		  }

		  /**
		   * PropertyChangeSupport skips the event when old and new values are equal and non-null.
		   * For example, setSeq(5) when seq is already 5 compares two equal Integers and notifies
		   * no one. A different byte array with the same bytes still fires, because arrays compare
		   * by identity.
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
			   * Unlike the other setters, it returns early when the value is unchanged, but only
			   * after the disposal check, so a disposed object throws even for a no-op.
			   */
			  public void setDirty(boolean dirty) {
			    checkDisposed();
			    if(this.dirty == dirty) return;
			    if (log.isTraceEnabled()) {
			    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
			    			propertyChangeSupport.getPropertyChangeListeners().length);
			    }
			    
			    
				Boolean oldDirty = this.dirty;
			    this.dirty = dirty;
			    firePropertyChange("dirty", oldDirty, dirty);
			  }
			  

			public void initialize(Object entity) {
			    
			   entityDetached = entity;
			
			
				  
			}
			  
			
  /**
   * Lookup order: the stored context, then the current context (returned without being stored),
   * and only when both are null a new context that is stored and reused.
   */
  public MappingContext getMappingContext(){
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else {
			if (MappingContext.getCurrent() != null) {
				temp = MappingContext.getCurrent();
			} else {
				$$mappingContext = new MappingContext();
				temp = $$mappingContext;
			}
		}
		return temp;
	}
  
	/**
	 * Guards every setter and getExportableItem; the plain getters only log at debug level
	 * instead.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
			  
  	
  	/**
  	 * Idempotent: only the first call fires "disposed" from false to true, and later calls return
  	 * at once.
  	 */
  	@Dispose
	public void dispose() {
		if (isDisposed()) return;
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
		
		
	}
	
	public Class<?> getEntityClass() {
		return BID_XRechnungExportableItemNote.class;
	}


	/**
	 * Reading a disposed object is allowed; it only logs at debug level.
	 */
	public String getId() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return id;
	}
	
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id !=id) { 
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(),this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		String oldId = this.id;
		this.id = id;
		
		firePropertyChange("id", oldId, id);
		
		
	}
	

	public int getVersion() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return version;
	}
	
	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version) return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version,
			propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		
		Integer oldVersion = this.version;
		this.version = version;
		
		firePropertyChange("version", oldVersion, version);
		
		
	}
	

	public Date getCreationDate() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate !=creationDate) { 
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(),this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		
		firePropertyChange("creationDate", oldCreationDate, creationDate);
		
		
	}
	

	public int getCreationTime() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime !=creationTime) { 
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(),this.creationTime, creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		
		firePropertyChange("creationTime", oldCreationTime, creationTime);
		
		
	}
	

	public int getSeq() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq !=seq) { 
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(),this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		Integer oldSeq = this.seq;
		this.seq = seq;
		
		firePropertyChange("seq", oldSeq, seq);
		
		
	}
	
	
	public long getCcid() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid !=ccid) { 
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(),this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		
		firePropertyChange("ccid", oldCcid, ccid);
		
		
	}
	

	public boolean getProcessed() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed !=processed) { 
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(),this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		
		firePropertyChange("processed", oldProcessed, processed);
		
		
	}
	

	public byte[] getContent() {
		if (isDisposed()) { log.debug("!!!!{} isDisposed!!!", this); }
		return content;
	}
	
	public void setContent(byte[] content) {
		checkDisposed();
		if (log.isTraceEnabled() && this.content !=content) { 
			log.trace("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", hashCode(),this.content, content,
					propertyChangeSupport.getPropertyChangeListeners().length); 
			}
			
			
		byte[] oldContent = this.content;
		this.content = content;
		
		firePropertyChange("content", oldContent, content);
		
		
	}
	

	/**
	 * Resolution runs only when the item is unresolved, the field is null, an entity was given to
	 * initialize, and the mapping context is not in to-entity mode. If any of these fails, the
	 * field is returned as is and the flag stays false, so a later call can try again. After one
	 * successful resolution, later calls return the cached value, even if it is null.
	 */
	public BID_XRechnungExportableItemDto getExportableItem() {
		checkDisposed();
		
		if (!$$exportableItemResolved && exportableItem == null) { 
			if (!$$exportableItemResolved) {
				if (entityDetached!= null && !(getMappingContext().isToEntityMapping())) {
						// The resolver is given the mapping context, the detached entity, this
						// class, the target DTO class and the property name "exportableItem".
						LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,  this.getClass(), BID_XRechnungExportableItemDto.class, "exportableItem");
						exportableItem = (BID_XRechnungExportableItemDto)resolver.resolve();
						$$exportableItemResolved = true;
				}
			}
			
			
			return exportableItem; 
		}
		return exportableItem;
	}


	/**
	 * Keeps both sides of the relation in step. Moving a note from item A to item B calls
	 * A.internalRemoveFromItemNotes(note), stores B and fires an event, then calls
	 * B.internalAddToItemNotes(note).
	 */
	public void setExportableItem(BID_XRechnungExportableItemDto  exportableItem) {
		checkDisposed();
		// eager resolve in order to keep all bidirectional relations valid!!!
		if (exportableItem == null && !$$exportableItemResolved) {
			// When clearing an unresolved link, the old item is loaded first so that it can be
			// told to drop this note.
			getExportableItem();
		}	
		if(this.exportableItem != null) {
			this.exportableItem.internalRemoveFromItemNotes(this);
		}
		internalSetExportableItem(exportableItem);
		if(this.exportableItem != null) {
			this.exportableItem.internalAddToItemNotes(this);
		}
	}
	
	/**
	 * Changes only this side: there is no disposal check and no call back into the item, which
	 * lets the item update its own collection through this method without looping back.
	 */
	public void internalSetExportableItem(BID_XRechnungExportableItemDto exportableItem) {
		if (log.isTraceEnabled() && this.exportableItem !=exportableItem) {
			log.trace("firePropertyChange(\"exportableItem\", {}, {}, {} ) to {} listeners",
							hashCode(), this.exportableItem, exportableItem,
							propertyChangeSupport.getPropertyChangeListeners().length);
		}

		BID_XRechnungExportableItemDto oldExportableItem = this.exportableItem;
		this.exportableItem = exportableItem;

		firePropertyChange("exportableItem", oldExportableItem, exportableItem);
		// Marks the link resolved so a later getExportableItem never overwrites an explicitly set
		// value, including an explicit null.
		this.$$exportableItemResolved = true;
		
		
	}	
	
	public boolean is$$exportableItemResolved(){
		return $$exportableItemResolved;
	}
		
	
	
	
	  /**
	   * Weaker than full equality. It requires the same runtime class, equal ids (two null ids
	   * count as equal) and an identical version. For example, two copies with id "x" and versions
	   * 3 and 4 return false.
	   */
	  public boolean equalVersions(Object obj) {
	    if (this == obj)
	      return true;
	    if (obj == null)
	      return false;
	    if (getClass() != obj.getClass())
	      return false;
	    BID_XRechnungExportableItemNoteDto other = (BID_XRechnungExportableItemNoteDto) obj;
	    if(id == null){
	      if(other.id != null)
	        return false;
	    }
	    else if (!id.equals(other.id))
	      return false;
	    
	    if(other.version != version)
	    	return false;
	    return true;
	  }
	  
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		
	}
}
