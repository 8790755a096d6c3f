/*
 * JPA entity for table WS83 that records one error report header: a CCID, a processed flag, a file
 * name, a message number and a sequence id, with a lazy link to an OSInterchangeHead and an
 * eagerly loaded list of BID_ReportErrorItem children. Public accessors first reject disposed
 * objects and then go through the _persistence_get/_persistence_set methods, which check the fetch
 * group before they touch a field. The headEntry link is kept in a ValueHolder so it can load
 * lazily. Link setters keep both sides of each association in step. Before the first insert,
 * fillContent stamps the creation date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * SEQ 								: auto generated id from sequence
 * 
 * PROCESSED		: (default: "false") the processed status ( true = processed, false = did not ) 
 * MESSAGE_NUMBER	: message number
 * CCID
 * FILE_NAME
 * 
 */
 
@Entity
@Table(name = "WS83")
@SuppressWarnings("all")
public class BID_ReportErrorHead extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	static final long serialVersionUID = -5777132341365807669L;
	private static Logger log = LoggerFactory.getLogger(BID_ReportErrorHead.class);

	private static IPersistenceService persistenceService;

		public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Lazy link to the owning head. Code reads and writes it through _persistence_headEntry_vh
	 * rather than the field, so the value holder can load the head on demand.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
			
	
	/**
	 * The items own the relation through their headEntry field. orphanRemoval deletes items
	 * dropped from this list, and REMOVE deletes every item when this head is deleted.
	 */
	@JoinColumn(name="ERROR_ITEMS_ID")
	@OneToMany(mappedBy="headEntry", fetch=FetchType.EAGER, orphanRemoval = true, cascade =  {CascadeType.REMOVE})
	private List<BID_ReportErrorItem> errorItems;
	

@Column(name="CCID")
	private long ccid;

@Column(name="PROCESSED")
	private boolean processed;

@Column(name="FILE_NAME")
	private String fileName;

@Column(name="MESSAGE_NUMBER")
	private long messageNumber;

/**
 * With allocationSize 1, each insert takes exactly one value from the WS83_SEQ sequence, so there
 * are no preallocated blocks.
 */
@SequenceGenerator(name="WS83_SEQ", allocationSize=1)
@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS83_SEQ")
@Hidden
@Column(name="SEQ")
	private int seq;

/**
 * Value holder for headEntry. It is neither persisted nor serialized to XML, and it is created on
 * first use by _persistence_initialize_headEntry_vh.
 */
@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
    
/**
	 * Releases all used resources. The states of disposed oobjects are undetermined.
	 * Overwrite in subclasses to perform disposal on subresources.
	 * 
	 * <b>Important:</b> Executes {@link super.dispose() } in the end. 
	 */
	@Override
	@Dispose
	public void dispose()
	{
		// Makes dispose idempotent: a second call does nothing, and super.dispose is not run
		// twice.
		if (isDisposed())
			return;

		// The finally block runs super.dispose even when the early return is taken or when an
		// item's dispose throws.
		try {
			if(_persistence_get_errorItems() != null){
				for (BID_ReportErrorItem _errorItems : (List<BID_ReportErrorItem>) _persistence_get_errorItems()) {
				_errorItems.dispose();
			}
				// Drops the list after its items are disposed, so this object no longer holds
				// references to disposed children.
				_persistence_set_errorItems(null);
			
			}
			return;
		}
		finally {
			super.dispose();
		}
	}

	/**
	 * Checks, if the object is already disposed, and throws a runtime exception in order to prevent further processing with this object.
	 */
	private void checkDisposed() {
		// Guard called by the public accessors. The internal* methods skip it, so the other side
		// of an association can still update this object.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
    

public int getSeq() {
	checkDisposed();
	return _persistence_get_seq();
}
public void setSeq(int seq) {
	checkDisposed();
	_persistence_set_seq(seq);
}
public long getCcid() {
	checkDisposed();
	return _persistence_get_ccid();
}
public void setCcid(long ccid) {
	checkDisposed();
	_persistence_set_ccid(ccid);
}
public boolean getProcessed() {
	checkDisposed();
	return _persistence_get_processed();
}
public void setProcessed(boolean processed) {
	checkDisposed();
	_persistence_set_processed(processed);
}
public long getMessageNumber() {
	checkDisposed();
	return _persistence_get_messageNumber();
}
public void setMessageNumber(long messageNumber) {
	checkDisposed();
	_persistence_set_messageNumber(messageNumber);
}
public String getFileName() {
	checkDisposed();
	return _persistence_get_fileName();
}
public void setFileName(String fileName) {
	checkDisposed();
	_persistence_set_fileName(fileName);
}




	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// The old head must be detached before the field is overwritten, or the reference to it is
		// lost. Passing null only detaches; passing the current head removes it and then adds it
		// back.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromReportErrorHeads(this);
		}
		internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToReportErrorHeads(this);
		}
	}
	
	/**
	 * Sets only this side of the link, with no back-reference update and no disposal check. It is
	 * meant for the other entity's own setter.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}
	
	
	
	 public List<BID_ReportErrorItem> getErrorItems() {
		 checkDisposed();
		 // Read-only view of the live list. Changes must go through addToErrorItems or
		 // removeFromErrorItems so each item's headEntry stays consistent, and direct mutation
		 // throws UnsupportedOperationException.
		 return Collections.unmodifiableList(internalGetErrorItems());
	}
	
	public void setErrorItems(List<BID_ReportErrorItem> errorItems) {
		// Iterates over a copy, so the loop is not affected if detaching an item changes the live
		// list. A null argument throws NullPointerException only after all old items have been
		// detached.
		ArrayList<BID_ReportErrorItem> oldValues = new ArrayList<>(internalGetErrorItems());
		for (BID_ReportErrorItem oldElement : oldValues) {
			removeFromErrorItems(oldElement);
		}
		for (BID_ReportErrorItem newElement : errorItems) {
			addToErrorItems(newElement);
		}
	}
	
	
	/**
	 * Creates an empty list on first use, so callers never get null.
	 */
	public List<BID_ReportErrorItem> internalGetErrorItems() {
		if (_persistence_get_errorItems() == null) {
			_persistence_set_errorItems(new ArrayList<BID_ReportErrorItem>());
		}
		return _persistence_get_errorItems();
	}
	
	public void addToErrorItems(BID_ReportErrorItem errorItems) {
		checkDisposed();
		// Delegates to the item's own setter to change ownership. A null argument throws
		// NullPointerException.
		errorItems.setHeadEntry(this);
	}
	
	public void removeFromErrorItems(BID_ReportErrorItem errorItems) {
		checkDisposed();
		errorItems.setHeadEntry(null);
	}
	
	public void internalAddToErrorItems(BID_ReportErrorItem errorItems) {
		// Null is ignored, so the list never holds null entries.
		if(errorItems == null)
			return;
		internalGetErrorItems().add(errorItems);
	}
	
	public void internalRemoveFromErrorItems(BID_ReportErrorItem errorItems) {
		// Removes the first equal element. An item that is not in the list leaves it unchanged.
		internalGetErrorItems().remove(errorItems);
	}
        
    /**
     * Called from prePersistHook. Both creation fields come from one Date, so the date and time
     * match. processed is forced to false, overriding any value set before the first persist.
     */
    public void fillContent() {
		Date _date = new Date();
			setCreationDate(_date); 
			setCreationTime(DateHelper.getTime(getCreationDate()));
		// fill attributes
		_persistence_set_processed(false);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities(){ 
		// Returns a new empty list on each call.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	/**
	 * Always false, so no full superindex rebuild is requested.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}@PrePersist
	protected void prePersistHook() {
		try {
					fillContent();
		} catch (Exception e) {
			// The exception is logged and then rethrown, so a failure in fillContent aborts the
			// persist.
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
					}
	
	@PostUpdate
	protected void postUpdateHook() {
				 		}

// generated persistence code after this ...

@Override
public Object _persistence_post_clone()
{
super._persistence_post_clone();
if(_persistence_headEntry_vh != null )
{
					 		// Clones the value holder so the copy does not share lazy-load state
					 		// with the original.
					 		_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
						}
		// Clears the fetch group, session and primary key, so the clone starts detached from the
		// original's persistence context.
		_persistence_fetchGroup=null;
		_persistence_session = null;
		_persistence_primaryKey = null;
				return this; 
}
@Override
public Object _persistence_new(PersistenceObject original) {
		return new BID_ReportErrorHead();
}
@Override
public Object _persistence_get(java.lang.String attributeName) {
		// Names are compared by reference with ==, so callers must pass interned strings such as
		// literals. Unmatched names fall through to the superclass, and primitive fields are
		// returned boxed.
		if(attributeName =="processed"){
			return processed;
		}
		else if(attributeName =="fileName"){
			return fileName;
		}
		else if(attributeName =="messageNumber"){
			return messageNumber;
		}
		else if(attributeName =="ccid"){
			return ccid;
		}
		else if(attributeName =="headEntry"){
			return headEntry;
		}
		else if(attributeName =="errorItems"){
			return errorItems;
		}
		else if(attributeName =="seq"){
			return seq;
		}
		return super._persistence_get(attributeName);
}

@Override
public void _persistence_set(java.lang.String attributeName, Object attributeValue) {
		if(attributeName =="processed"){
			// The unboxing cast throws NullPointerException for null on primitive fields such as
			// processed, messageNumber, ccid and seq.
			processed = (Boolean) attributeValue;
			return;
		}
		else if(attributeName =="fileName"){
			fileName = (String) attributeValue;
			return;
		}
		else if(attributeName =="messageNumber"){
			messageNumber = (Long) attributeValue;
			return;
		}
		else if(attributeName =="ccid"){
			ccid = (Long) attributeValue;
			return;
		}
		else if(attributeName =="headEntry"){
			headEntry = (OSInterchangeHead) attributeValue;
			return;
		}
		else if(attributeName =="errorItems"){
			errorItems = (List<BID_ReportErrorItem>) attributeValue;
			return;
		}
		else if(attributeName =="seq"){
			seq = (Integer) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
}
public boolean _persistence_get_processed()
{
  // Checks that the attribute is fetched under the current fetch group before the field is read.
  _persistence_checkFetched("processed");
  return this.processed;
}

	
public void _persistence_set_processed(boolean processed)
{
  _persistence_checkFetchedForSet("processed");
  this.processed = processed; 
}
public String _persistence_get_fileName()
{
  _persistence_checkFetched("fileName");
  return this.fileName;
}

	
public void _persistence_set_fileName(String fileName)
{
  _persistence_checkFetchedForSet("fileName");
  this.fileName = fileName; 
}
public long _persistence_get_messageNumber()
{
  _persistence_checkFetched("messageNumber");
  return this.messageNumber;
}

	
public void _persistence_set_messageNumber(long messageNumber)
{
  _persistence_checkFetchedForSet("messageNumber");
  this.messageNumber = messageNumber; 
}
public long _persistence_get_ccid()
{
  _persistence_checkFetched("ccid");
  return this.ccid;
}

	
public void _persistence_set_ccid(long ccid)
{
  _persistence_checkFetchedForSet("ccid");
  this.ccid = ccid; 
}


protected void _persistence_initialize_headEntry_vh() {
	if (_persistence_headEntry_vh == null) {
		// Wraps the current field value and marks the holder as newly weaved, so
		// _persistence_get_headEntry_vh resynchronises it on first access.
		_persistence_headEntry_vh = new ValueHolder(headEntry);
	    _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
	}
}

public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
	_persistence_initialize_headEntry_vh();
	// For a coordinated or newly created holder, the value is read through the getter and written
	// back if it differs, so the holder and the field agree before the holder is returned.
	if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
		{
			OSInterchangeHead newValue = this._persistence_get_headEntry();
			if (newValue != _persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(newValue);
			}
		}
	}

	return _persistence_headEntry_vh;
}

public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
	this._persistence_headEntry_vh = valueHolder;
	// An instantiated holder's value is copied into the field. Otherwise the field is cleared and
	// the value is left to load later from the holder.
	if (valueHolder.isInstantiated()) {
		OSInterchangeHead value = this._persistence_get_headEntry();
		Object newValue = valueHolder.getValue();
		if (value != newValue) {
			this._persistence_set_headEntry((OSInterchangeHead) newValue);
		}
	} else {
		headEntry = null;
	}
}

public OSInterchangeHead _persistence_get_headEntry()
{
  _persistence_checkFetched("headEntry");
  _persistence_initialize_headEntry_vh();
  // The field is refreshed from the holder on every read. This is where the lazy head actually
  // gets loaded.
  this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
  return this.headEntry;
}

	
public void _persistence_set_headEntry(OSInterchangeHead headEntry)
{
  _persistence_checkFetchedForSet("headEntry");
  _persistence_initialize_headEntry_vh();
  this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
  this.headEntry = headEntry;
  // Updating the holder as well as the field means the next read from the holder returns the new
  // head rather than a stale one.
  _persistence_headEntry_vh.setValue(headEntry); 
}
public List _persistence_get_errorItems()
{
  _persistence_checkFetched("errorItems");
  // Unlike headEntry, the item list has no value holder: it is eager and is read straight from the
  // field.
  return this.errorItems;
}

	
public void _persistence_set_errorItems(List errorItems)
{
  _persistence_checkFetchedForSet("errorItems");
  this.errorItems = errorItems; 
}
public int _persistence_get_seq()
{
  _persistence_checkFetched("seq");
  return this.seq;
}

	
public void _persistence_set_seq(int seq)
{
  _persistence_checkFetchedForSet("seq");
  this.seq = seq; 
}

}
